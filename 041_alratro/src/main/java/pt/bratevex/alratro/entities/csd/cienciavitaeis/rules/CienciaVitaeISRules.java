package pt.bratevex.alratro.entities.csd.cienciavitaeis.rules;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Rules of the Ciência Vitae integration of the teachers' service (CSD): the Ciência ID of a teacher is kept as an
 * identification code (CodigoIdentificacao) of the teacher's individual, of the identification type configured as
 * the Ciência ID type ({@link CSEPostGradConfiguration#getTipoIdentificacaoCienciaID()}).
 * <p>
 * The Ciência Vitae curriculum API is an outside service with no client in this build: the API is reported as not
 * available and its person lookups answer a failed result.
 */
@RuleGroup(name = "CienciaVitaeISRules")
public abstract class CienciaVitaeISRules extends AbstractRuleGroup {

	/**
	 * The manager is looked up once, when the class is loaded, so the registry must already be
	 * available before this class is first used.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CienciaVitaeISRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// This key matches the name of the @ContextParameter field alratro. Keep the two in step
		// if either is renamed.
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CienciaVitaeISRules.class, parameters);
	}

	/** The rules for a request (the context is not needed by these rules). */
	public static CienciaVitaeISRules getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, RuleGroupException {
		// The context is ignored, so both overloads build the rule group from the same parameters.
		return getInstance(alratro);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The identification codes of the individual of the Ciência ID type (none when the type is not configured). */
	private List<CodigoIdentificacao> getCodigosCiencia(Long idIndividuo, Long tipoCiencia) throws DataSetException {
		// tipoCiencia must not be null here, since toString is called on it. Both callers check it
		// before calling.
		return CodigoIdentificacao.getDataSetInstance().query()
				.equals(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), idIndividuo == null ? null : idIndividuo.toString())
				.equals(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(), tipoCiencia.toString())
				.asList();
	}

	/**
	 * Associates the Ciência ID to the teacher (employee): updates the teacher's Ciência ID code, or adds it when the
	 * teacher has none.
	 */
	@RuleExecution(name = "associaCienciaIdAoFuncionario", description = "Associa o Ciência ID ao funcionário")
	public RuleResult<Boolean> associaCienciaIdAoFuncionario(Funcionarios funcionario, String cienciaId) {
		try {
			Long tipoCiencia = CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID();
			// Without a configured type there is no code type to store the Ciência ID under, so an
			// error result is answered and nothing is written.
			if (tipoCiencia == null)
				return new RuleResult<Boolean>(new ConfigurationException("O tipo de identificação do Ciência ID não está configurado"));

			// The id of the loaded individual is preferred. When no individual object is attached,
			// the raw individual id of the employee is used instead.
			Long idIndividuo = funcionario.getIndividuo() != null ? funcionario.getIndividuo().getIdIndividuo() : funcionario.getIndividuoId();
			List<CodigoIdentificacao> codigos = getCodigosCiencia(idIndividuo, tipoCiencia);

			// When the individual has no code of this type, a new one is inserted. Otherwise only
			// the first one found is updated, and any others are left as they are.
			if (codigos.isEmpty()) {
				CodigoIdentificacao codigo = new CodigoIdentificacao();
				codigo.setIndividuo(Individuo.getProxy(idIndividuo));
				codigo.setTableTipoCodIdentificacao(TableTipoCodIdentificacao.getDataSetInstance().get(tipoCiencia.toString()));
				codigo.setCodigo(cienciaId);
				CodigoIdentificacao.getDataSetInstance().insert(codigo);
			} else {
				CodigoIdentificacao codigo = codigos.get(0);
				codigo.setCodigo(cienciaId);
				CodigoIdentificacao.getDataSetInstance().update(codigo);
			}
			// Success with the value true. Any failure, including one from the data set, is
			// returned as an error result rather than thrown.
			return new RuleResult<Boolean>(true, true);
		} catch (Exception e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** The Ciência ID of the individual (a null result when it has none). */
	@RuleExecution(name = "getCienciaIdByIdIndividuo", description = "Obtém o Ciência ID do indivíduo")
	public RuleResult<String> getCienciaIdByIdIndividuo(Long idIndividuo) {
		try {
			Long tipoCiencia = CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID();
			// A missing type or a missing individual is not an error: the answer is a success with
			// no Ciência ID.
			if (tipoCiencia == null || idIndividuo == null)
				return new RuleResult<String>(true, null);

			List<CodigoIdentificacao> codigos = getCodigosCiencia(idIndividuo, tipoCiencia);
			// When the individual has several codes of this type, the first one returned by the
			// query is used.
			return new RuleResult<String>(true, codigos.isEmpty() ? null : codigos.get(0).getCodigo());
		} catch (Exception e) {
			return new RuleResult<String>(e);
		}
	}

	/** The person data of the Ciência Vitae curriculum of the given Ciência ID, in the given language. */
	@RuleExecution(name = "getPersonInfo", description = "Obtém os dados da pessoa no Ciência Vitae")
	public RuleResult<Map<String, Object>> getPersonInfo(String cienciaId, String language) {
		// This always fails with a configuration error, whatever the arguments.
		return new RuleResult<Map<String, Object>>(new ConfigurationException("A API do Ciência Vitae não está disponível"));
	}

	/** Whether the Ciência Vitae curriculum API can be used. */
	public Boolean isCurriculumApiAvailable() {
		// Always false, in step with getPersonInfo, which always answers a failed result.
		return false;
	}
}
