package pt.bratevex.alratro.model.rules.fuc;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The rules on the FUCs (the course unit records: one per course unit, school year and institution, that goes through
 * edition, finished, validated and published, see EstadoFUC); instances come from the rules manager (getInstance), with
 * their context parameters filled.
 */
@RuleGroup(name = "FichaRules", parentGroup = "NETPA")
public abstract class FichaRules extends AbstractRuleGroup {

	private static IRulesManager manager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static FichaRules getInstance(ISIGESDirectory alratro, String profile) throws MissingContextException,
			RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("profile", profile);
		return manager.getRuleGroupInstance(FichaRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The profile the rules are used by ("docentes", "funcionarios"...) */
	@ContextParameter
	protected String profile;

	/** Whether the FUC is in the state */
	private static boolean isEstado(Fuc fuc, EstadoFUC estado) {
		return fuc != null && estado.getId().equals(fuc.getEstado());
	}

	/** Whether the user is an employee (he has an employee code) */
	private static boolean isFuncionario(IFuncionarioUser funcionarioUser) {
		return funcionarioUser != null && funcionarioUser.getCodeFuncionario() != null;
	}

	/** The success result of a "can" rule, or its failure with the reason */
	private static RuleResult<String> canResult(boolean can, String reason) {
		RuleResult<String> result = new RuleResult<String>(can, can ? null : reason);
		if (!can)
			result.setErrorMessage(reason);
		return result;
	}

	@RuleEvaluation(name = "canCriarFUC", description = "O utilizador pode criar a FUC da unidade curricular no ano lectivo")
	public boolean canCriarFUC(IFuncionarioUser funcionarioUser, String codeLectivo, Long codeDiscip) throws DataSetException {
		if (!isFuncionario(funcionarioUser) || codeLectivo == null || codeDiscip == null)
			return false;
		return alratro.getFUC().getFucDataSet().query().equals(Fuc.Fields.TABLEDISCIPID, codeDiscip.toString())
				.equals(Fuc.Fields.TABLELECTIVOID, codeLectivo).count() == 0;
	}

	@RuleEvaluation(name = "canCriarFUCUploadExterno", description = "O utilizador pode criar a FUC carregando um documento externo")
	public boolean canCriarFUCUploadExterno(IFuncionarioUser funcionarioUser, String codeLectivo, Long codeDiscip,
			Long codeInstituic) throws DataSetException, ConfigurationException {
		return Boolean.TRUE.equals(FUCConfiguration.getInstance().getPermiteCarregarFUCExternas())
				&& isFuncionario(funcionarioUser) && codeLectivo != null && codeDiscip != null
				&& getFUC(codeDiscip, codeInstituic, codeLectivo) == null;
	}

	@RuleEvaluation(name = "canEditarFUC", description = "O utilizador pode editar a FUC (em edição)")
	public boolean canEditarFUC(IFuncionarioUser funcionarioUser, Long fucId) throws DataSetException {
		return isFuncionario(funcionarioUser) && isEstado(getFUC(fucId), EstadoFUC.EDICAO);
	}

	/**
	 * Whether the teachers may change the model of the FUC (the configuration's areas): FUCConfiguration's
	 * docentePodeAlterarModelo "S".
	 */
	@RuleEvaluation(name = "canEditarModelo", description = "O docente pode alterar o modelo da FUC")
	public boolean canEditarModelo() throws ConfigurationException {
		return "S".equals(FUCConfiguration.getInstance().getDocentePodeAlterarModelo());
	}

	@RuleExecution(name = "canFinalizar", description = "O utilizador pode finalizar a FUC (em edição)")
	public RuleResult<String> canFinalizar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		if (!isFuncionario(funcionarioUser))
			return canResult(false, "O utilizador não é funcionário");
		return canResult(isEstado(fuc, EstadoFUC.EDICAO), "A FUC não se encontra em edição");
	}

	@RuleEvaluation(name = "canGravarAreaFUC", description = "O utilizador pode gravar as áreas da FUC (em edição)")
	public boolean canGravarAreaFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.EDICAO);
	}

	@RuleEvaluation(name = "canGravarAulaPlaneadaFUC", description = "O utilizador pode gravar as aulas planeadas da FUC (em edição)")
	public boolean canGravarAulaPlaneadaFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canGravarAreaFUC(funcionarioUser, fuc);
	}

	/** A finished or validated FUC may be sent back to edition */
	@RuleEvaluation(name = "canInvalidarFUC", description = "O utilizador pode invalidar a FUC (finalizada ou válida)")
	public boolean canInvalidarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && (isEstado(fuc, EstadoFUC.FINALIZADA) || isEstado(fuc, EstadoFUC.VALIDA));
	}

	@RuleEvaluation(name = "canModificarFUCUploadExterno", description = "O utilizador pode substituir o documento externo da FUC")
	public boolean canModificarFUCUploadExterno(IFuncionarioUser funcionarioUser, Fuc fuc) throws ConfigurationException {
		return Boolean.TRUE.equals(FUCConfiguration.getInstance().getPermiteCarregarFUCExternas())
				&& isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.EDICAO);
	}

	@RuleExecution(name = "canPublicar", description = "O utilizador pode publicar a FUC (válida)")
	public RuleResult<String> canPublicar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		if (!funcionarioPodePublicar(funcionarioUser))
			return canResult(false, "O utilizador não pode publicar FUCs");
		return canResult(isEstado(fuc, EstadoFUC.VALIDA), "A FUC não se encontra válida");
	}

	/** Only a FUC still in edition may be removed */
	@RuleEvaluation(name = "canRemoverFUC", description = "O utilizador pode remover a FUC (em edição)")
	public boolean canRemoverFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.EDICAO);
	}

	@RuleEvaluation(name = "canRemoverPublicacaoFUC", description = "O utilizador pode remover a publicação da FUC (publicada)")
	public boolean canRemoverPublicacaoFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return funcionarioPodePublicar(funcionarioUser) && isEstado(fuc, EstadoFUC.PUBLICADA);
	}

	@RuleEvaluation(name = "canValidarFUC", description = "O utilizador pode validar a FUC (finalizada)")
	public boolean canValidarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.FINALIZADA);
	}

	/** Publishing is done by the staff: an employee that is not a teacher */
	@RuleEvaluation(name = "funcionarioPodePublicar", description = "O funcionário pode publicar FUCs")
	public boolean funcionarioPodePublicar(IFuncionarioUser funcionarioUser) {
		if (!isFuncionario(funcionarioUser))
			return false;
		return !(funcionarioUser instanceof FuncionarioUser) || !((FuncionarioUser) funcionarioUser).isDocente();
	}

	/**
	 * The FUC of the id.
	 *
	 * @param fucId the FUC
	 * @return the FUC, or null
	 */
	@RuleExecution(name = "getFUC", description = "Obtém uma FUC")
	public Fuc getFUC(Long fucId) throws DataSetException {
		return fucId == null ? null : alratro.getFUC().getFucDataSet().get(fucId.toString());
	}

	/**
	 * The FUC of the course unit, institution and school year.
	 *
	 * @param codeDiscip    the course unit
	 * @param codeInstituic the institution, null for the FUC with no institution
	 * @param codeLectivo   the school year
	 * @return the FUC, or null
	 */
	@RuleExecution(name = "getFUC", description = "Obtém a FUC de uma unidade curricular, instituição e ano lectivo")
	public Fuc getFUC(Long codeDiscip, Long codeInstituic, String codeLectivo) throws DataSetException {
		if (codeDiscip == null || codeLectivo == null)
			return null;
		Query<Fuc> query = alratro.getFUC().getFucDataSet().query().equals(Fuc.Fields.TABLEDISCIPID, codeDiscip.toString())
				.equals(Fuc.Fields.TABLELECTIVOID, codeLectivo);
		if (codeInstituic == null)
			query.isNull(Fuc.Fields.TABLEINSTITUIC);
		else
			query.equals(Fuc.FK().tableInstituic().CODEINSTITUIC(), codeInstituic.toString());
		return query.singleValue();
	}

	@RuleEvaluation(name = "haveAccaoFinalizar", description = "A FUC tem a acção de finalizar para o utilizador")
	public boolean haveAccaoFinalizar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canFinalizar(funcionarioUser, fuc).isSuccess();
	}

	@RuleEvaluation(name = "haveAccaoPublicar", description = "A FUC tem a acção de publicar para o utilizador")
	public boolean haveAccaoPublicar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canPublicar(funcionarioUser, fuc).isSuccess();
	}

	@RuleEvaluation(name = "haveAccaoValidar", description = "A FUC tem a acção de validar para o utilizador")
	public boolean haveAccaoValidar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canValidarFUC(funcionarioUser, fuc);
	}

	/**
	 * Whether the FUC of the course unit, institution and school year is published. The FUC is one per course unit,
	 * so the course, plan and branch it is seen from do not change the answer.
	 */
	@RuleEvaluation(name = "isFUCPublicada", description = "A FUC da unidade curricular está publicada")
	public Boolean isFUCPublicada(Long codeDiscip, Long codeInstituic, String codeLectivo, Long codeCurso, Long codePlano,
			Long codeRamo) throws DataSetException {
		return isEstado(getFUC(codeDiscip, codeInstituic, codeLectivo), EstadoFUC.PUBLICADA);
	}

	/**
	 * Whether the FUC of the course unit, institution and school year is published, seen from a course, plan, branch
	 * and duration of the course unit (they do not change the answer).
	 */
	@RuleEvaluation(name = "isFUCPublicada", description = "A FUC da unidade curricular está publicada")
	public Boolean isFUCPublicada(Long codeDiscip, Long codeInstituic, String codeLectivo, Long codeCurso, Long codePlano,
			Long codeRamo, String codeDuracao) throws DataSetException {
		return isFUCPublicada(codeDiscip, codeInstituic, codeLectivo, codeCurso, codePlano, codeRamo);
	}
}
