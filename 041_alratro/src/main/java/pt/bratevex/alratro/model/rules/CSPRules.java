/*
 * Creates employees and lists the teachers of a subject, using the CSP, CSD and ALRATRO data sets
 * of the ISIGESDirectory that the rules manager puts in the alratro field when getInstance builds
 * an instance. inserirFuncionario first stores or loads the individual. It then takes a code from
 * obterNovoCodigoFuncionario when none is given, and stores the employee linked to that
 * individual. getDocentesDisciplina turns the teacher codes of class assignments into an
 * unexecuted employee query.
 */
package pt.bratevex.alratro.model.rules;

import java.util.HashMap;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CSP; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CSP", parentGroup = "NETPA")
public abstract class CSPRules extends AbstractRuleGroup {

	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CSPRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CSPRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;


	@RuleExecution(name = "obterNovoCodigoFuncionario", description = "Obtém um código de funcionário novo (o seguinte ao maior)")
	public RuleResult<Long> obterNovoCodigoFuncionario() {
		try {
			// Only non-null codes are asked for, highest first, and only the first row is kept, so
			// the list holds at most the current highest code.
			List<Funcionarios> funcionarios = alratro.getCSP().getFuncionariosDataSet().query().isNotNull("codeFuncionario")
					.sortBy("codeFuncionario", SortMode.DESCENDING).filterResults(0, 1).asList();
			// Existing codes 3, 7 and 12 give 13, and having no coded employee gives 1; a failure
			// comes back inside the result rather than being thrown.
			return new RuleResult<Long>(true, funcionarios.isEmpty() ? 1L : funcionarios.get(0).getCodeFuncionario() + 1);
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	@RuleExecution(name = "inserirFuncionario", description = "Cria o funcionário (e o indivíduo, quando ainda não existe)")
	public RuleResult<Boolean> inserirFuncionario(Long idIndividuo, Long codeFuncionario, String nome, Date dateNascimento, Character sexo,
			Long codeTipoId, Long identificacao, Date dateEmissaoId, Date dateValidadeId, Long codeNaciona, String numberContribuinte,
			Long codePaisFiscal, Long codeArqbi, String digitoConfirmacao) {
		try {
			Individuo individuo;
			// When an id is given, the other person arguments are ignored and the stored
			// individual is reused unchanged.
			if (idIndividuo == null) {
				// A new person with the identification and fiscal data given (already validated by the caller)
				individuo = new Individuo();
				individuo.setNameCompleto(nome);
				individuo.setNome(nome);
				individuo.setDateNascimento(dateNascimento);
				individuo.setSexo(sexo);
				individuo.setTableTiposIdByCdTipoIdId(codeTipoId);
				// A null number stays null rather than becoming the text "null".
				individuo.setAttribute("identificacao", identificacao == null ? null : identificacao.toString());
				individuo.setDateEmisId(dateEmissaoId);
				individuo.setDateValdId(dateValidadeId);
				individuo.setTableNacionaByCdNacionaId(codeNaciona);
				individuo.setNumberContribuinte(numberContribuinte);
				individuo.setTableNacionaByCdPaisFiscalId(codePaisFiscal);
				individuo.setTableArqbiId(codeArqbi);
				individuo.setDigConfCc(digitoConfirmacao);
				// The object returned by insert replaces the local one, and the employee below
				// takes its id from it.
				individuo = alratro.getALRATRO().getIndividuoDataSet().insert(individuo);
			} else {
				individuo = alratro.getALRATRO().getIndividuoDataSet().get(idIndividuo.toString());
				// An unknown id ends the rule with a failed result before any employee is
				// inserted.
				if (individuo == null)
					return new RuleResult<Boolean>(new DataSetException("Indivíduo " + idIndividuo + " inexistente"));
			}
			Long codigo = codeFuncionario;
			// Without a code the next one is computed, and a failed lookup ends the rule with that
			// lookup's exception.
			if (codigo == null) {
				RuleResult<Long> novo = obterNovoCodigoFuncionario();
				if (!novo.isSuccess())
					return new RuleResult<Boolean>(novo.getException());
				codigo = novo.getResult();
			}
			Funcionarios funcionario = new Funcionarios();
			funcionario.setCodeFuncionario(codigo);
			funcionario.setIndividuo(individuo);
			funcionario.setIndividuoId(individuo.getIdIndividuo());
			// New employees always start with the active flag 'S'.
			funcionario.setActivo('S');
			alratro.getCSP().getFuncionariosDataSet().insert(funcionario);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** The teachers of the classes of the subject in the school year and period (narrowed by the caller to classes). */
	public Query<Funcionarios> getDocentesDisciplina(String codeLectivo, String codeDuracao, Long codeDiscip) throws DataSetException {
		List<Long> docentes = new ArrayList<Long>();
		// Collects distinct, non-null teacher codes, so rows with teachers 4, 4, null and 9 give
		// [4, 9].
		for (DocTurma docTurma : alratro.getCSD().getDocTurmaDataSet().query().equals("id.codeLectivo", codeLectivo)
				.equals("id.codeDuracao", codeDuracao).equals("id.codeDiscip", codeDiscip).asList())
			if (docTurma.getId().getCodeDocente() != null && !docentes.contains(docTurma.getId().getCodeDocente()))
				docentes.add(docTurma.getId().getCodeDocente());
		// No teacher: a condition no employee meets
		Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();
		if (docentes.isEmpty())
			query.isNull("codeFuncionario");
		else
			query.in("codeFuncionario", docentes);
		// The query is returned unexecuted and sorted by the individual's full name, so the caller
		// can add conditions before running it.
		return query.sortBy("individuo.nameCompleto");
	}
}
