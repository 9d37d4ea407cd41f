/*
 * Student stage for the logged-in student's advanced training (Mestrados) records, identified by
 * the course and student codes from getNetPAUser(). The "formacaoavancada" AJAX call returns a
 * grid of the student's records, newest start date first, and refuses deletes outside state "P".
 * "inscricoes" lists the enrolments the post-grad rules allow as a basis for a new record.
 * "novaFormacao" creates a record in state "P", tied to an enrolment or not, and notifies staff.
 * The rules object and the has-records flag are computed lazily and then kept for the life of the
 * instance.
 */
package pt.bratevex.alratro.entities.postgrad.alunos;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.UnsupportedDataSetFeature;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.DataSetRESTfulExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rgpd.api.exceptions.RGPDException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.postgrad.AbstractListaFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.InscriCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.MestradoInfoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.NovaFormacaoInscricoesActionsCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Minha Formação Avançada",
		service = "MinhasFormacoesAvancadasService")
@View(target = "postgrad/alunos/MinhasFormacoesAvancadas.jsp")
@Callback
public class MinhasFormacoesAvancadas extends AbstractListaFormacaoAvancada {

	/**
	 * Required and bound to the form "camposInsercaoForm"; it is read only by
	 * novaFormacaoAvancada, and only when no registerID is given.
	 */
	@Parameter(constraints = "required", linkToForm = "camposInsercaoForm")
	protected Date insertDataInicio;
	/**
	 * Title of the new record; novaFormacaoAvancada copies it as given.
	 */
	@Parameter(constraints = "required", linkToForm = "camposInsercaoForm")
	protected String insertTitulo;

	@Parameter
	protected String mestradoid;

	/**
	 * Enrolment registerId to link the new record to; when blank, the record is created without an
	 * enrolment if configuration allows it.
	 */
	@Parameter
	protected String registerID;

	/**
	 * Lazily filled by getRulesCSEPostGrad; null means not yet fetched.
	 */
	private CSEPostGradRules csePostGradRules = null;

	/**
	 * Boxed so that null can mean "not yet computed"; after the first call to
	 * isHasFormacaoAvancadaRecords the value is reused.
	 */
	private Boolean hasFormacaoAvancadaRecords = null;

	@Override
	@OnAJAX("formacaoavancada")
	public IJSONResponse getFormacoes()
			throws Exception {

		// Starts from the shared base grid and then adds the joins, filters and sort for the
		// current student.
		JSONResponseDataSetGrid<Mestrados> response = getFormacoesBase(false);
		NetpaPreferences user = getNetPAUser();

		MestradoInfoCalcField ucCalc = new MestradoInfoCalcField(messages, context.getLanguage());
		response.addCalculatedField("fullDesc", ucCalc);

		// The joins to alunos and tableSitTese let the filters below use student codes and let the
		// delete check read the thesis situation code.
		response.addJoin(Mestrados.FK().alunos(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL);

		response.setHandleRESTActions(true, false, false, true, null);

		// Both course and student code must match, so the grid shows only the logged-in student's
		// records.
		response.addFilter(new Filter(Mestrados.FK().alunos().id().CODECURSO(), FilterType.EQUALS, user.getCodeCurso()));
		response.addFilter(new Filter(Mestrados.FK().alunos().id().CODEALUNO(), FilterType.EQUALS, user.getCodeAluno()));

		response.addMandatorySort(new Sort(SortMode.DESCENDING, "dateInicio"));

		// Deleting is only accepted while the record is still in state "P"
		if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			// For a delete, the record id comes from the JSON request body and the record is
			// loaded through the grid's own RESTful executor.
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			DataSetRESTfulExecutor<Mestrados> executor = response.getRESTfulExecutor();
			Mestrados mestradosRecord = executor.getRecordFromQuery(params.get("id"));

			// Any situation code other than "P" gets an unsuccessful action response holding the
			// message and the record.
			if (!"P".equals(mestradosRecord.getTableSitTese().getCodeSitTese())) {
				response.setActionResponse(new RESTfullResponse(messages.get("soPodeEliminarQuandoEmPreenchimento"), false, mestradosRecord));
			}
		}

		return response;
	}

	@OnAJAX("inscricoes")
	public IJSONResponse getInscricoesParaformacaoAvancada() throws NumberFormatException, MissingContextException,
	DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {

		NetpaPreferences user = getNetPAUser();

		// The grid wraps an in-memory list from the rules, keyed by "registerId", which is the
		// value later sent back as registerID.
		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>
		(new ListDataSet<Inscri>(Inscri.class, "registerId",
				getRulesCSEPostGrad().
				getInscricoesPossiveisParaFormacoesAvancadasDoAluno(Long.parseLong(user.getCodeCurso()), Long.parseLong(user.getCodeAluno())).getResult()));

		// One calculated field instance serves both the "ucDesc" and "ucType" columns.
		InscriCalcField inscriCalcField = new InscriCalcField(context.getLanguage());
		response.addCalculatedField("ucDesc", inscriCalcField);
		response.addCalculatedField("ucType", inscriCalcField);
		// The actions column is given the student's existing advanced training records. The codes
		// are parsed with Long.parseLong, so non-numeric codes throw NumberFormatException.
		response.addCalculatedField("actions", new NovaFormacaoInscricoesActionsCalcField(messages, getRulesCSEPostGrad().
				getFormacoesAvancadasDoAluno(Long.parseLong(user.getCodeCurso()), Long.parseLong(user.getCodeAluno())).getResult().asList()));

		return response;
	}

	/**
	 * Returns the same rules instance on every call once it has been fetched for this stage.
	 */
	public CSEPostGradRules getRulesCSEPostGrad() throws MissingContextException, RuleGroupException {
		if (csePostGradRules == null) {
			csePostGradRules = CSEPostGradRules.getInstance(alratro);
		}
		return csePostGradRules;
	}

	public boolean isHasFormacaoAvancadaRecords() throws MissingContextException, DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {
		if (hasFormacaoAvancadaRecords == null) {
			NetpaPreferences user = getNetPAUser();
			// True when the rules return at least one record for the student's course and code.
			hasFormacaoAvancadaRecords = CSEPostGradRules.getInstance(alratro).getFormacoesAvancadasDoAluno
					(NumericUtils.toLong(user.getCodeCurso()), NumericUtils.toLong(user.getCodeAluno())).getResult().count() > 0 ? true : false;
		}
		return hasFormacaoAvancadaRecords;
	}


	@OnAJAX("novaFormacao")
	@Override
	public Map<String, String> novaFormacaoAvancada() throws NetpaUserPreferencesException, DataSetException, BusinessException, MissingContextException, RuleGroupException, IOException, RGPDException, ConfigurationException {

		// Creation is blocked by configuration before any data is read.
		if (!CSEPostGradConfiguration.getInstance().getPermiteCriacaoPosGraduacao()) {
			throw new BusinessException("Não é permitido criar novos registos de Formação Avançada");
		}

		// Without an enrolment, creation is allowed only when configuration permits records with
		// no enrolment.
		if (!CSEPostGradConfiguration.getInstance().getPermiteCriacaoPosGraduacaoSemInscricaoADisciplina() &&
				StringUtils.isBlank(registerID)) {
			throw new BusinessException("Não é permitido criar novos registos de Formação Avançada sem associação a uma inscrição");
		}

		Mestrados mestrado = new Mestrados();

		// Loads the single student row for the logged-in user to attach to the new record.
		Alunos aluno = (Alunos) alratro.getCSE().getAlunosDataSet().query().
				equals(Alunos.FK().id().CODECURSO(), getNetPAUser().getCodeCurso()).
				equals(Alunos.FK().id().CODEALUNO(), getNetPAUser().getCodeAluno()).singleValue();

		mestrado.setAlunos(aluno);
		mestrado.setTitulo(insertTitulo);
		// A new record starts in situation "P" dated now, with tipoDoutor "P" and zero copies.
		mestrado.setTableSitTese((TableSitTese) alratro.getCSE_MESTRADOS().
				getTableSitTeseDataSet().get("P"));
		mestrado.setDateSitTese(new Date());
		mestrado.setTipoDoutor("P");
		mestrado.setNumberExemplares(Long.valueOf(0));

		if (StringUtils.isNotBlank(registerID)) {
			// The enrolment must belong to the same course and student; a foreign or unknown
			// registerId returns null and is rejected.
			Inscri inscri = (Inscri) alratro.getCSE().getInscriDataSet().query().equals("registerId", registerID).
					equals(Inscri.FK().id().CODECURSO(), getNetPAUser().getCodeCurso()).
					equals(Inscri.FK().id().CODEALUNO(), getNetPAUser().getCodeAluno()).singleValue();
			if (inscri == null) {
				throw new BusinessException("A inscrição indicada não pertence ao aluno");
			}

			// When an enrolment is linked, its date is used for both the enrolment date and the
			// start date, and insertDataInicio is ignored.
			mestrado.setIdInscri(NumericUtils.toLong(registerID));
			mestrado.setDateInscricao(inscri.getDateInscri());
			mestrado.setDateInicio(inscri.getDateInscri());
		} else {
			// With no enrolment, the start date comes from the form, or the current date if none
			// was sent.
			mestrado.setDateInicio(insertDataInicio == null ? new Date() : insertDataInicio);
		}


		// The record returned by insert is kept, since its id is needed for the response and for
		// the notification.
		mestrado = (Mestrados) alratro.getCSE_MESTRADOS().getMestradosDataSet().insert(mestrado);

		HashMap<String, String> results = new HashMap<String, String>();

		// The new id is returned under "mestradoid", the same name as this stage's parameter.
		results.put("mestradoid", mestrado.getId().toString());

		// Staff are notified only after the insert has succeeded, so the notification gets the
		// stored record.
		getRulesCSEPostGrad().notifyFuncionariosCriacaoFormacaoAvancada(mestrado, context.getLanguage());

		return results;
	}

}
