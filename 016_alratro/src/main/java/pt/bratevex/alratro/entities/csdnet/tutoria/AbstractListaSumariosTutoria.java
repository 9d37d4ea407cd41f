/*
 * Backs the list of a tutoria's schedule entries and summaries. The session-scoped tutoriaid fixes
 * which tutoria is shown. init loads that tutoria with its tutor, course, student and school year
 * and publishes their labels, and getListaSumarios serves the AJAX grid of its SumariosApoio
 * records. novoAgendamento inserts a new schedule entry from novoAgendamentoTutoriaForm, and
 * subclasses supply the grid's action column and the name of the summary stage.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import java.util.Date;
import java.util.HashMap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.SumariosApoio;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractListaSumariosTutoria extends AbstractALRATROStage {

	/**
	 * Message texts; the grid's "tipo" column reads its "agendamento" and "sumario" labels from
	 * here.
	 */
	@InjectMessages
	protected static HashMap<String, String> messages;

	/**
	 * These required fields come from novoAgendamentoTutoriaForm, and novoAgendamento copies them
	 * into the new schedule entry.
	 */
	@Parameter(linkToForm = "novoAgendamentoTutoriaForm", constraints = "required")
	public Date		 dataNovoAgendamentoTutoria;

	@Parameter(linkToForm = "novoAgendamentoTutoriaForm", constraints = "required")
	public Long		 docenteNovoAgendamentoTutoria;

	@Parameter(linkToForm = "novoAgendamentoTutoriaForm", constraints = "required")
	public Long		 horaNovoAgendamentoTutoria;

	// Injections
	@InjectDocente
	protected DocenteUser	 docente;
	@InjectFuncionario
	protected FuncionarioUser	 funcionario;
	/**
	 * Session scope keeps the value across later requests in the same session, including the AJAX
	 * grid call and the form submit. Both of those call toString on it, so it must be set.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long		 tutoriaid;

	@Context
	IDIFContext context;

	/**
	 * Supplies the grid's "action" column; each subclass decides which actions a row offers.
	 */
	public abstract ICalcField getAcoesCalcField();

	public String getCodeDocente() throws NetpaUserPreferencesException, ConfigurationException {

		NetpaPreferences netPAUser = NetpaUserPreferences.getUserPreferences(this.context);

		if (!netPAUser.isDocente()) {
			return null;
		}

		return netPAUser.getCodeFuncionario();
	}

	public Boolean getIsStageAluno() {

		NetpaPreferences netPAUser = null;

		try {
			netPAUser = NetpaUserPreferences.getUserPreferences(this.context);

			if (!netPAUser.isAluno()) {

				return false;

			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}

	}

	public Boolean getIsStageDocente() throws NetpaUserPreferencesException, ConfigurationException, InternalFrameworkException, IdentityManagerException, ALRATROException {

		if (this.getCodeDocente() == null) {
			return false;
		}

		return true;
	}

	/**
	 * Lists every SumariosApoio field plus the linked summary's description. LEFT_OUTER_JOIN keeps
	 * entries that have no summary yet, and the filter on the tutoria id limits rows to the
	 * current tutoria. For students getReadOnly is true, so the last three REST action flags are
	 * passed as false; for everyone else they are true.
	 */
	@OnAJAX("listaSumarios")
	public IJSONResponse getListaSumarios() throws InternalFrameworkException, NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException {

		JSONResponseDataSetGrid<SumariosApoio> response = new JSONResponseDataSetGrid<SumariosApoio>(SumariosApoio.getDataSetInstance());

		response.addFields(SumariosApoio.Fields.values());


		response.addField(SumariosApoio.FK().sumariosAulas().DESCRICAO(),JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("tipo", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				SumariosApoio sumario = (SumariosApoio) record;
				// A row with no linked SumariosAulas is a plain schedule entry; once submitSumario
				// links a summary, it shows the "sumario" label instead.
				if (sumario.getSumariosAulas() == null){
					return messages.get("agendamento");
				} else {
					return messages.get("sumario");
				}
			}
		});

		response.addCalculatedField("action", this.getAcoesCalcField());

		response.addJoin(SumariosApoio.FK().tutoria(),JoinType.NORMAL);
		response.addFilter(new Filter(SumariosApoio.FK().tutoria().ID(),FilterType.EQUALS,this.tutoriaid.toString()));

		boolean readOnly = this.getReadOnly();
		response.setHandleRESTActions(true, !readOnly, !readOnly, !readOnly);

		return response;

	}

	public Boolean getReadOnly() {

		return this.getIsStageAluno();

	}



	public abstract String getStageLancarSumario();

	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException, DataSetException {

		NetpaUserPreferences.getUserPreferences(this.context);

		if (this.tutoriaid != null) {

			Query<Tutoria> tutoriaQuery = Tutoria
					.getDataSetInstance()
					.query()
					.equals("id", this.tutoriaid.toString())
					.addField(Tutoria.FK().tutores().funcionarios().CODEFUNCIONARIO())
					.addField(Tutoria.FK().tutores().funcionarios().individuo().NAMECOMPLETO())
					.addField(Tutoria.FK().histalun().alunos().cursos().CODECURSO())
					.addField(Tutoria.FK().histalun().alunos().cursos().NAMECURSO())
					.addField(Tutoria.FK().histalun().alunos().id().CODEALUNO())
					.addField(Tutoria.FK().histalun().alunos().individuo().NAMECOMPLETO())
					.addJoin(Tutoria.FK().tutores().funcionarios(), JoinType.NORMAL)
					.addJoin(Tutoria.FK().tutores().funcionarios().individuo(), JoinType.NORMAL)
					.addJoin(Tutoria.FK().histalun().alunos().cursos(), JoinType.NORMAL)
					.addJoin(Tutoria.FK().histalun().alunos(), JoinType.NORMAL)
					.addJoin(Tutoria.FK().histalun().alunos().individuo(), JoinType.NORMAL)
					.addJoin(Tutoria.FK().histalun().tableLectivo(), JoinType.NORMAL);

			// The code assumes the school year code has at least 4 characters and inserts a dash
			// after the fourth, e.g. "12345678" becomes "1234-5678"; a shorter code makes
			// substring throw.
			Tutoria tutoria = (Tutoria) tutoriaQuery.singleValue();
			String anoLetivo = tutoria.getHistalun().getTableLectivo().getCodeLectivo();
			String codeLectivo = anoLetivo.substring(0,4) + "-" +anoLetivo.substring(4);

			this.context.addStageResult("anoLetivo", codeLectivo);
			this.context.addStageResult("codigoTutor", tutoria.getTutores().getFuncionarios().getCodeFuncionario());
			this.context.addStageResult("nomeTutor", tutoria.getTutores().getFuncionarios().getIndividuo().getNameCompleto());
			this.context.addStageResult("codigoCurso", tutoria.getHistalun().getCursos().getCodeCurso());
			this.context.addStageResult("nomeCurso", tutoria.getHistalun().getCursos().getNameCurso());
			this.context.addStageResult("codigoAluno", tutoria.getHistalun().getAlunos().getId().getCodeAluno());
			this.context.addStageResult("nomeAluno", tutoria.getHistalun().getAlunos().getIndividuo().getNameCompleto());

		}


	}

	/**
	 * Picks the staff member for the new entry. For a user who is not a staff member it is the
	 * tutoria's tutor; otherwise it is the user's own staff record, looked up by their code.
	 */
	@OnSubmit("novoAgendamentoTutoriaForm")
	public void novoAgendamento() throws Exception {

		NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(this.context);

		Funcionarios docente = null;

		if (!userPreferences.getIsDocente()) {

			Tutoria tutoria = Tutoria
					.getDataSetInstance()
					.query()
					.equals("id",this.tutoriaid.toString())
							.addJoin(Tutoria.FK().tutores().funcionarios(), JoinType.NORMAL)
							.singleValue();

			docente = tutoria.getTutores().getFuncionarios();

		}else{

			docente = this.alratro.getCSP().getFuncionariosDataSet().get(userPreferences.getCodeFuncionario());

		}

		SumariosApoio sumario = new SumariosApoio();
		// The tutoria is linked by its session id through Tutoria.getProxy, with no further query
		// here.
		sumario.setTutoria(Tutoria.getProxy(this.tutoriaid));
		sumario.setData(this.dataNovoAgendamentoTutoria);
		sumario.setHora(this.horaNovoAgendamentoTutoria);
		sumario.setFuncionarios(docente);

		// Only entries created by non-students get pendente set to "N"; an entry created by a
		// student is inserted without a value for it.
		if (!userPreferences.isAluno()) {

			sumario.setPendente("N");

		}

		sumario = sumario.getDataSet().insert(sumario);

	}


}
