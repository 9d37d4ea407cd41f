/*
 * Adds to the teacher service base the listing and editing of specialist titles, which are
 * certificates in an area, obtained in some form and recognised by an entity.
 * getTitulosEspecialista serves one grid that shows the titles and also carries out the grid's
 * REST actions. New records from a POST are built by hand there so the owner and the "current"
 * flag can be set. execute picks the default for the current-only filter, and
 * marcarTituloComoAtual switches which of a teacher's titles is current, inside a transaction. The
 * other AJAX methods feed the area, entity and obtention-form combo boxes.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.dadosdocente.calcfields.TitulosEspecialistaActionsCalcField;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp;
import pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp;
import pt.bratevex.alratro.model.data.csp.TituloEspecialista;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractTitulosEspecialista extends AbstractServicoDocente {

	/**
	 * When true, the grid shows only titles marked current ("S"); execute sets the default before
	 * the filter form can change it.
	 */
	@Parameter(linkToForm = "filterForm")
	protected Boolean filtroAtual;

	/**
	 * Holds the employee code and title id joined by a separator, as split by
	 * marcarTituloComoAtual.
	 */
	@Parameter(linkToForm = "formMarcarAtual")
	protected String idMarcarAtual;

	@Parameter(linkToForm = "tituloEspecialistaDet", constraints = "required")
	protected String tecampoArea;

	@Parameter(linkToForm = "tituloEspecialistaDet")
	protected String tecampoAtual;

	@Parameter(linkToForm = "tituloEspecialistaDet", constraints = "date, required")
	protected Date tecampoDataObtencao;

	@Parameter(linkToForm = "tituloEspecialistaDet", constraints = "date")
	protected Date tecampoDataValidade;

	@Parameter(linkToForm = "tituloEspecialistaDet", constraints = "required")
	protected Long tecampoDocente;

	@Parameter(linkToForm = "tituloEspecialistaDet", constraints = "required")
	protected Long tecampoEntidade;

	@Parameter(linkToForm = "tituloEspecialistaDet", constraints = "required")
	protected Long tecampoFormaObtencao;

	@Parameter(linkToForm = "tituloEspecialistaDet")
	protected String tecampoObservacoes;

	public AbstractTitulosEspecialista() {

	}

	@Override
	@Execute
	public void execute() throws DataSetException, ConfigurationException, ALRATROException, NetpaUserPreferencesException,
			InternalFrameworkException, IdentityManagerException {

		// Runs the base setup first: error reset and the Ciência Vitae id preload.
		super.execute();

		try {
			// When a single teacher is in view, all of their titles are listed; in the
			// all-teachers listing only current titles show by default.
			if (getIsDocente() || getCodeDocenteFilled()) {
				this.filtroAtual = false;
			} else {
				this.filtroAtual = true;
			}
		} catch (NetpaUserPreferencesException e) {
		}
	}

	public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
		// Rows are grouped by teacher name only in the all-teachers listing; one teacher's titles
		// need no grouping.
		if (getCodeDocenteFilled() || getIsDocente()) {
			return null;
		}
		return "funcionarios_individuo_nameCompleto";
	}

	@OnAJAX("tabAreas")
	public IJSONResponse getTabAreas() throws DataSetException {
		JSONResponseDataSetComboBox<TableAreas> response = new JSONResponseDataSetComboBox<TableAreas>(alratro.getCSE().getTableAreasDataSet(),
				"descArea", true);
		// Only areas flagged active ("S") are offered for new titles.
		response.addFilter(new Filter("ativa", FilterType.EQUALS, "S"));
		return response;
	}

	@OnAJAX("tabEntidades")
	public IJSONResponse getTabEntidades() {
		JSONResponseDataSetComboBox<TableReconhecimentoEsp> response = new JSONResponseDataSetComboBox<TableReconhecimentoEsp>(alratro.getCSP()
				.getTableReconhecimentoEspDataSet(), "nome", false);
		return response;
	}

	@OnAJAX("tabFormasObtencao")
	public IJSONResponse getTabFormasObtencao() throws DataSetException {
		JSONResponseDataSetComboBox<TableFormaObtencaoEsp> response = new JSONResponseDataSetComboBox<TableFormaObtencaoEsp>(alratro.getCSP()
				.getTableFormaObtencaoEspDataSet(), "descricao", false);

		return response;
	}

	@OnAJAX("titulosEspecialista")
	public IJSONResponse getTitulosEspecialista() throws HibernateException, NetpaUserPreferencesException, DataSetException, ParseException,
			ConfigurationException {

		// The order here only lists the columns the grid returns; foreign-key paths reach into the
		// joined tables added below.
		String[] fields = {
				// ID
				"id",
				// Docente
				TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO(), TituloEspecialista.FK().funcionarios().individuo().NAMECOMPLETO(),
				// Forma Obtenção
				TituloEspecialista.FK().tableFormaObtencaoEsp().CODIGO(), TituloEspecialista.FK().tableFormaObtencaoEsp().DESCRICAO(),
				// Area
				TituloEspecialista.FK().tableAreas().CODEAREA(), TituloEspecialista.FK().tableAreas().DESCAREA(),
				// Entidade certificadora
				TituloEspecialista.FK().tableReconhecimentoEsp().CODIGO(), TituloEspecialista.FK().tableReconhecimentoEsp().NOME(),
				// Outros
				"dateObtencao", "dateValidade", "observacoes",
				"atual"

		};

		JSONResponseDataSetGrid<TituloEspecialista> response = new JSONResponseDataSetGrid<TituloEspecialista>(alratro.getCSP().getTituloEspecialistaDataSet(),
				fields);

		// Enables the grid's REST handling. POST is also handled by hand further down.
		response.setHandleRESTActions(true, true, true, true, null);
		// descAtual shows the "S"/"N" flag as a checked/unchecked yes/no, while descAtualDetail
		// decodes it to plain text for the detail view.
		response.addCalculatedField("descAtual", new Checked2("atual", "S", messages.get("sim"), messages.get("nao")));
		Map<String, String> simnao = new HashMap();
		simnao.put("N", messages.get("nao"));
		simnao.put("S", messages.get("sim"));
		response.addCalculatedField("descAtualDetail", new Decode("atual",simnao));
		response.addCalculatedField("accoes", new TitulosEspecialistaActionsCalcField(messages));

		response.addJoin(TituloEspecialista.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(TituloEspecialista.FK().funcionarios().individuo(), JoinType.NORMAL);
		response.addJoin(TituloEspecialista.FK().tableFormaObtencaoEsp(), JoinType.NORMAL);
		// Outer join on areas so titles without an area still appear; the other joins require a
		// match.
		response.addJoin(TituloEspecialista.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TituloEspecialista.FK().tableReconhecimentoEsp(), JoinType.NORMAL);

		// The mandatory name sort keeps each teacher's rows together for the grouping column in
		// getColunaAgrupadora. Inside each teacher, or for a single teacher, the newest obtention
		// date comes first.
		if (!getCodeDocenteFilled() && !getIsDocente()) {
			response.addMandatorySort(new Sort(SortMode.ASCENDING, TituloEspecialista.FK().funcionarios().individuo().NAMECOMPLETO()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateObtencao"));
		} else {
			response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateObtencao"));
		}

		// An explicit teacher code takes precedence; a logged-in teacher without one sees only
		// their own titles.
		if (this.codeDocente != null) {
			response.addFilter(new Filter(TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
		} else if (getIsDocente()) {
			response.addFilter(new Filter(TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente()
					.toString()));
		} 

	// A numeric filter is matched as an employee code: "0123" becomes 123 and matches "123". Any
	// text that fails to parse, e.g. "Ana", becomes a name LIKE "%Ana%".
	if (this.filtroDocente != null) {
				try {
					this.filtroDocente = (new Long(this.filtroDocente)).toString();
					response.addFilter(new Filter(TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, this.filtroDocente));
				} catch (Exception e) {
					response.addFilter(new Filter(TituloEspecialista.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%"
							+ this.filtroDocente + "%"));
				}
			}

			// Unboxes filtroAtual, so it relies on execute or the filter form having set it.
			if (this.filtroAtual) {
				response.addFilter(new Filter("atual", FilterType.EQUALS, "S"));
			}
			
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		// A POST with body attributes is a create from the grid; the record is built here instead
		// of bound directly from the request.
		if ( RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0) {

			String codDocente = null;
			// The owner comes from the logged-in teacher first, then from codeDocente, and only
			// then from the request body.
			if(getIsDocente()) {
				codDocente = getCodigoDocente();
			} else if(this.codeDocente != null) {
				codDocente = this.codeDocente.toString();
			} else {
				codDocente = params.get("funcionarios.codeFuncionario");
			}
			// Se o docente nao possuir titulo anterior, o novo titulo deve ser 
			// marcado como sendo o atual
			String atual = "S";
			Query<TituloEspecialista> query = alratro.getCSP().getTituloEspecialistaDataSet().query()
					.equals(TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO(), codDocente);
			// A teacher with no titles gets the new one as current; with one or more existing
			// titles it is saved as not current ("N").
			if (query.count() > 0l) {
				atual = "N";
			} 
			Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(codDocente);

			TituloEspecialista newRecord = new TituloEspecialista();
			newRecord.setFuncionarios(docente);
			newRecord.setAtual(atual);
			
			// Each related entity is loaded by the code sent in the body; a missing key leaves
			// that relation unset.
			String value = params.get(TituloEspecialista.FK().tableFormaObtencaoEsp().CODIGO());
			if(value != null) {
				TableFormaObtencaoEsp formaObtencaoEsp = (TableFormaObtencaoEsp) alratro.getCSP().getTableFormaObtencaoEspDataSet().get(value);
				newRecord.setTableFormaObtencaoEsp(formaObtencaoEsp);					
			}

			value = params.get(TituloEspecialista.FK().tableAreas().CODEAREA());
			if(value != null) {
				TableAreas area = alratro.getCSE().getTableAreasDataSet().get(value);
				newRecord.setTableAreas(area);					
			}  

			value = params.get(TituloEspecialista.FK().tableReconhecimentoEsp().CODIGO());
			if(value != null) {
				TableReconhecimentoEsp entidade  = (TableReconhecimentoEsp) alratro.getCSP().getTableReconhecimentoEspDataSet().get(value);
				newRecord.setTableReconhecimentoEsp(entidade);					
			}

			value = params.get("dateObtencao");
			// Empty or missing date strings leave the date unset; a malformed one raises the
			// declared ParseException.
			if(!StringUtils.isEmpty(value)) {
				Date dataObtencao = DateUtils.stringToSimpleDate(value);
				newRecord.setDateObtencao(dataObtencao);
			}

			value = params.get("dateValidade");
			if(!StringUtils.isEmpty(value)) {
				Date dataValidade = DateUtils.stringToSimpleDate(value);
				newRecord.setDateValidade(dataValidade);
			}

			value = params.get("observacoes");
			if(value != null) {
				newRecord.setObservacoes(value);
			}

			// The insert returns the persisted record, and its generated id is then used to fetch
			// the row the grid receives as the action response.
			newRecord = (TituloEspecialista) response.getDataSet().insert(newRecord);
			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
		}

		return response;
	}

	@OnSubmit("formMarcarAtual")
	public void marcarTituloComoAtual() throws DataSetException {
		if (this.idMarcarAtual != null) {
			// split takes a regular expression, and ids[1] needs at least one separator match;
			// without one this line's result has a single element and the next access throws
			// ArrayIndexOutOfBoundsException.
			String[] ids = this.idMarcarAtual.split(".#.");
			String codeFuncionario = ids[0];
			String id = ids[1];
			Query<TituloEspecialista> query = alratro.getCSP().getTituloEspecialistaDataSet().query()
					.addFilter(new Filter(TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeFuncionario));

			Session session = alratro.getCSP().getTituloEspecialistaDataSet().getSession();
			// A transaction is opened only if none is running, and only that one is committed or
			// rolled back here; an outer transaction stays with its caller.
			boolean isActive = session.getTransaction().isActive();
			if (!isActive)
				session.beginTransaction();
			try {

				for (TituloEspecialista tituloEspecialista : query.asList()) {

					// Every current title is cleared before the chosen id is checked, so the
					// chosen one ends as "S" even if it already was. E.g. titles 7 ("S") and 9
					// ("N") with id 9 end as 7 "N", 9 "S".
					if (tituloEspecialista.getAtual().equals("S")) {
						tituloEspecialista.setAtual("N");
						tituloEspecialista = (TituloEspecialista) alratro.getCSP().getTituloEspecialistaDataSet().update(tituloEspecialista);
						// After the update, the merged instance replaces the loop variable so the
						// id check below acts on the session-managed copy.
						tituloEspecialista = (TituloEspecialista) alratro.getCSP().getTituloEspecialistaDataSet().getSession().merge(tituloEspecialista);
					}

					if (tituloEspecialista.getId().toString().equals(id)) {
						tituloEspecialista.setAtual("S");
						tituloEspecialista = (TituloEspecialista) alratro.getCSP().getTituloEspecialistaDataSet().update(tituloEspecialista);
						tituloEspecialista = (TituloEspecialista) alratro.getCSP().getTituloEspecialistaDataSet().getSession().merge(tituloEspecialista);
					}
				}

				if (!isActive)
					session.getTransaction().commit();
			} catch (Exception e) {
				if (!isActive)
					session.getTransaction().rollback();
				// DataSetException keeps its type for callers; any other failure is wrapped in a
				// RuntimeException after the rollback.
				if (e instanceof DataSetException)
					throw (DataSetException) e;
				throw new RuntimeException(e);
			}
		}
	}
}
