/*
 * Backs a stage whose form registers a debit adhesion for the current account held in
 * globalNumberConta. init loads the Individuo linked to that account into beanParameter. The
 * form's AJAX load returns the bean with its financial institution joined. The submit handler
 * gathers the institution's creditor id, the account's individual and a NIB, then calls
 * CXARules.criarRegistoAdesaoDebitoConta inside a session transaction, committing or rolling back
 * on the rule result. Two further AJAX endpoints list active institutions that have a creditor id
 * and report when none exists.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.text.SimpleDateFormat;
import java.util.Date;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;

@StageDefinition(name = "Registo Adesao Debito Conta Corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Registo Adesao Debito Conta Corrente")
@View(target = "cxa/clientes/RegistoAdesaoDebitoContaCorrente.jsp")
@Callback
public class RegistoAdesaoDebitoContaCorrente extends AbstractALRATROStage {

	/**
	 * Bound to the form; the extra required fields force iban, bicSwift, dateAdesaoAdc and
	 * ifinanceira to be filled. init replaces it with the database row, and the submit handler
	 * reads every input from it.
	 */
	@ParameterBean(linkToForm = "registoAdesaoDebitoContaForm",
			additionalRequiredFields = { "iban", "bicSwift", "dateAdesaoAdc", "ifinanceira" })
	protected Individuo beanParameter;

	@Context
	protected IDIFContext context;

	/**
	 * The rule links the form's dateLimiteAdc field to this parameter, with value "S" and action
	 * DISABLE.
	 */
	@Parameter(linkToForm = "registoAdesaoDebitoContaForm", preventSQLInjection = true)
	@Rule(ruleId = "dependent", parameters = "registoAdesaoDebitoContaFormdateLimiteAdc", value = "S",
			action = ParameterRuleAction.DISABLE)
	protected String dataLimiteAdesaoCheck;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * Holds the last account loaded by getContaCorrente; it is reused while its number still
	 * equals globalNumberConta.
	 */
	Contascorrentes contaCorrenteCache = null;

	/**
	 * A Portuguese IBAN has 25 characters: "PT", two check digits, then 21 characters.
	 * substring(4, 25) returns those 21 characters as the NIB. A longer string is cut at 25, and a
	 * null, short or non-"PT" value throws.
	 */
	public String extrairNIB(String iban) {
		if (iban != null && iban.length() >= 25 && iban.startsWith("PT")) {
			return iban.substring(4, 25);
		} else {
			throw new IllegalArgumentException("IBAN inválido ou não português.");
		}
	}

	/**
	 * Both null and -1 mean no account and return null. Otherwise the account is fetched again
	 * only when the cache is empty or holds a different number, so repeated calls for the same
	 * account reuse one instance.
	 */
	public synchronized Contascorrentes getContaCorrente() {
		if (globalNumberConta != null && globalNumberConta != -1) {
			if (contaCorrenteCache == null
					|| !contaCorrenteCache.getNumberConta().equals(this.globalNumberConta)) {
				contaCorrenteCache = Contascorrentes.getInstance(this.globalNumberConta);
			}

			return contaCorrenteCache;
		} else {
			return null;
		}
	}

	/**
	 * Returns false when the account number is null. Otherwise it returns true when the trimmed
	 * text of the dataset built from the Oracle function call is non-empty.
	 */
	@SuppressWarnings("unused")
	private boolean getInstituicaoFinanceiraConta() throws Exception {

		boolean result = false;

		if(globalNumberConta == null)
			return result;

		if (globalNumberConta != null) {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT MANU_CXA" + ".DEVOLVE_IFINANCEIRA_CONTA(" + globalNumberConta + ") FROM DUAL");

			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			String resultSQL = sqlDS.toString().trim();
			if (resultSQL.length() > 0) {
				result = true;
			}
		}

		return result;
	}

	@OnAJAX("obterInstituicoesFinanceirasAJAX")
	public IJSONResponse getObterInstituicoesFinanceiras() throws DataSetException {
		// Feeds the institution grid with rows where activa is "S" and idCredorDd is set, ordered
		// by idIfinanceira ascending, with REST action handling switched on.
		JSONResponseDataSetGrid<Ifinanceira> response = new JSONResponseDataSetGrid<>(Ifinanceira.getDataSetInstance());
		response.addFields(Ifinanceira.Fields.values());
		response.addFilter(new Filter("activa", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("idCredorDd", FilterType.IS_NOT_NULL));
		response.sortBy("idIfinanceira", SortMode.ASCENDING);
		response.setHandleRESTActions(true, true, true, true, null);
		return response;
	}

	@Override
	@Init
	public void init() throws Exception {
		super.init();

		// With no account number, init stops here, and beanParameter keeps whatever the form
		// bound.
		if(CommonUtils.anyNull(globalNumberConta))	return;

		// Adds the ifinanceira id, creditor id and relation path to the Individuo fields, so the
		// form can show the institution. The filter goes through the contascorrenteses relation,
		// using the account number as a string.
		Query<Individuo> query = Individuo.getDataSetInstance().query()
				.addFields(Individuo.Fields.values());
				query.addField(Individuo.FK().path());
				query.addField(Individuo.FK().ifinanceira().IDIFINANCEIRA());
				query.addField(Individuo.FK().ifinanceira().IDCREDORDD());
				query.addField(Individuo.FK().ifinanceira().path());
				query.equals(Individuo.FK().contascorrenteses().NUMBERCONTA(),globalNumberConta.toString());

		Individuo result = query.singleValue();

		if (result != null) {
			beanParameter = result;
		} else {
			context.addResultMessage("error", (String) messages.get("registoAdesaoDebitoConta"),
					(String) messages.get("contaCorrenteNaoEncontrada"), true, true);
		}
	}

	@OnAJAX("registoAdesaoDebitoContaForm")
	public Individuo loadRegistoAdesaoDebitoContaForm()
			throws DataSetException, IllegalAccessException, InstantiationException {
		// The left outer join still loads an individual who has no institution, leaving that
		// relation empty.
		Individuo individuoBean = (Individuo) Form.loadBeanEagerRelations(context, Individuo.class)
				.leftOuterJoin(Individuo.FK().ifinanceira().path()).getBean();

		return individuoBean;
	}

	@OnAJAXSubmit("registoAdesaoDebitoContaForm")
	public boolean submitRegistoAdesaoDebitoContaForm() {
		// With parameter errors the handler skips all database work, shows mensagemGravarErro as
		// an "info" message and returns false.
		if (!(parameterErrors.hasErrors())) {
			try {
				// A null or -1 account skips the block and falls through to the generic error
				// message below.
				if (globalNumberConta != null && globalNumberConta != -1) {
					// The rule call and the commit or rollback below all run inside this
					// transaction; an exception thrown after this point is printed and the
					// transaction is rolled back in the catch block.
					ALRATROFactory.openTransaction(null);

					alratro.getSession().beginTransaction();

					Long numberConta = globalNumberConta;

					// Requires a non-null institution id on the bean. A missing id or row raises
					// an exception here, which the catch block handles.
					Ifinanceira ifinanceira = (Ifinanceira) Ifinanceira.getDataSetInstance().query().equals("idIfinanceira",
							beanParameter.getIfinanceiraId().toString()).singleValue();
					String credorDD = ifinanceira.getIdCredorDd();

					// The individual id passed to the rule comes from the account's owner, not
					// from beanParameter.
					Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().equals("numberConta",
							globalNumberConta.toString()).singleValue();
					Long individuoId = contascorrentes.getIndividuo().getIdIndividuo();

					Individuo beanParameterInDB = (Individuo) Individuo.getDataSetInstance().query().equals(Individuo.FK().IDINDIVIDUO(),
							individuoId.toString()).singleValue();

					// Both dates go to the rule as yyyy-MM-dd strings. The limit date is optional
					// and is passed as null when absent, while a null adhesion date makes format
					// throw.
					SimpleDateFormat sdfSaida = new SimpleDateFormat("yyyy-MM-dd");
					Date dataAdesaoDate = beanParameter.getDateAdesaoAdc();

					Date dataLimiteDate = beanParameter.getDateLimiteAdc() != null ? beanParameter.getDateLimiteAdc() : null;

					String dataAdesaoFormatada = sdfSaida.format(dataAdesaoDate);
					String dataLimiteAdesaoFormatada = dataLimiteDate != null ? sdfSaida
							.format(dataLimiteDate) : null;

					String nib = ""; 

					// A NIB entered on the bean takes precedence. Otherwise it is derived from the
					// IBAN, and an invalid IBAN throws into the catch block.
					if(beanParameter.getNib() == null) {
						String nibFromIBAN = ""; 

						nibFromIBAN = this.extrairNIB(beanParameter.getIban());
						
						nib = nibFromIBAN;
					} else {
						nib = beanParameter.getNib();
					}
					

					RuleResult<String> result = CXARules.getInstance(alratro).criarRegistoAdesaoDebitoConta(
							numberConta, nib, credorDD, dataAdesaoFormatada, dataLimiteAdesaoFormatada, beanParameter.getIfinanceiraId(),
							beanParameter.getIban(), beanParameter.getBicSwift(), individuoId);

					// Success commits and returns true. Failure rolls back and shows the rule's
					// exception message when there is one, otherwise the generic save error.
					if (result.isSuccess()) {
						alratro.getSession().getTransaction().commit();

						context.addResultMessage("info", (String) messages.get("registoAdesaoDebitoConta"),
								(String) messages.get("mensagemGravarSucesso"), true, true);

						return true;
					} else {
						alratro.getSession().getTransaction().rollback();

						context.addResultMessage("error", (String) messages.get("registoAdesaoDebitoConta"),
								(result.getException() != null ? result.getException().getMessage()
										: (String) messages.get("mensagemGravarErro")),
								true, true);

						return false;
					}

				}
			} catch (Exception e) {
				// Rolls back only a transaction that is still active, then continues to the
				// generic error message and the false return below.
				e.printStackTrace();
				if (alratro.getSession().getTransaction().isActive()) {
					alratro.getSession().getTransaction().rollback();
				}
			}

			context.addResultMessage("error", (String) messages.get("registoAdesaoDebitoConta"),
					(String) messages.get("mensagemGravarErro"), true, true);
		} else {
			context.addResultMessage("info", (String) messages.get("registoAdesaoDebitoConta"),
					(String) messages.get("mensagemGravarErro"), true, true);
		}
		return false;
	}

	@OnAJAX("validarInstituicoesFinanceirasAJAX")
	public JSONResponse validaInstituicoesFinanceiras() throws DataSetException {
		// Looks for an active institution that has a creditor id. When none is found it returns a
		// response carrying a title and an error message; when one is found it returns null.
		JSONResponse response = new JSONResponse(true);
		
		boolean devolveInstituicaoFinanceiras = false;

		Ifinanceira ifinanceira = (Ifinanceira) Ifinanceira.getDataSetInstance().query()
				.addFilter(new Filter("activa", FilterType.EQUALS, "S"))
				.addFilter(new Filter("idCredorDd", FilterType.IS_NOT_NULL)).singleValue();

		if(ifinanceira == null) {
			devolveInstituicaoFinanceiras = true;
			response.addItem("responseTitle", (String) messages.get("registoAdesaoDebitoConta"));
			response.addItem("responseMsg", (String) messages.get("erroInstituicaoFinanceiraNaoEncontrada"));
			return response;
		} else {
			return null;
		}
		
	}

}
