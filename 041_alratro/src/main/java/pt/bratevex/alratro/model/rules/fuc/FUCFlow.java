package pt.bratevex.alratro.model.rules.fuc;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;

/**
 * The flow of the FUCs: the moves of a FUC between its states (see EstadoFUC: in edition, finished, validated,
 * published) and its removal; instances come from the flow manager (getInstance), with their context parameters
 * filled.
 */
@Flow(name = "FUCFlow", parentGroup = "NETPA")
public abstract class FUCFlow extends AbstractFlow {

	private static IFlowManager manager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static FUCFlow getInstance(ISIGESDirectory alratro, String profile) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("profile", profile);
		return manager.getFlowInstance(FUCFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The profile the flow is used by ("docentes", "funcionarios"...) */
	@ContextParameter
	protected String profile;

	private static FlowActionResult<Boolean> failed(Exception e) {
		return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
	}

	private FichaRules getFichaRules() throws Exception {
		return FichaRules.getInstance(alratro, profile);
	}

	/** Moves the FUC to the state when the move is allowed, recording the note (if any) in its changes */
	private FlowActionResult<Boolean> mudarEstado(Fuc fuc, boolean permitido, EstadoFUC novoEstado, String nota) {
		try {
			if (fuc == null)
				throw new DataSetException("FUC inexistente");
			if (!permitido)
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			fuc.setEstado(novoEstado.getId());
			if (nota != null)
				fuc.setAlteracoes(nota);
			alratro.getFUC().getFucDataSet().update(fuc);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "finalizarFUC", description = "Finaliza a FUC (em edição)")
	public FlowActionResult<Boolean> finalizarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			return mudarEstado(fuc, getFichaRules().canFinalizar(funcionarioUser, fuc).isSuccess(), EstadoFUC.FINALIZADA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Sends a finished or validated FUC back to edition, with the reason */
	@FlowAction(name = "invalidarFUC", description = "Devolve a FUC à edição, com a razão")
	public FlowActionResult<Boolean> invalidarFUC(IFuncionarioUser funcionarioUser, Fuc fuc, String razaoInvalidacao) {
		try {
			return mudarEstado(fuc, getFichaRules().canInvalidarFUC(funcionarioUser, fuc), EstadoFUC.EDICAO, razaoInvalidacao);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Releases the user's lock on the edition of the FUC of the school year, institution and course unit */
	@FlowAction(name = "invalidarLockFUC", description = "Liberta a edição da FUC pelo utilizador")
	public FlowActionResult<Boolean> invalidarLockFUC(String codeLectivo, Long codeInstituic, Long codeDiscip,
			Long codeFuncionario) {
		FUCLockerPool.removeLocker(codeLectivo, codeInstituic, codeDiscip, codeFuncionario);
		return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
	}

	@FlowAction(name = "publicarFUC", description = "Publica a FUC (válida)")
	public FlowActionResult<Boolean> publicarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			return mudarEstado(fuc, getFichaRules().canPublicar(funcionarioUser, fuc).isSuccess(), EstadoFUC.PUBLICADA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Removes the FUC (only while in edition) */
	@FlowAction(name = "removerFuc", description = "Remove a FUC (em edição)")
	public FlowActionResult<Boolean> removerFuc(IFuncionarioUser funcionarioUser, Long fucId) {
		try {
			FichaRules fichaRules = getFichaRules();
			Fuc fuc = fichaRules.getFUC(fucId);
			if (fuc == null)
				throw new DataSetException("FUC inexistente: " + fucId);
			if (!fichaRules.canRemoverFUC(funcionarioUser, fuc))
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, alratro.getFUC().getFucDataSet().delete(fuc));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Takes a published FUC back to validated */
	@FlowAction(name = "removerPublicacaoFUC", description = "Remove a publicação da FUC")
	public FlowActionResult<Boolean> removerPublicacaoFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			return mudarEstado(fuc, getFichaRules().canRemoverPublicacaoFUC(funcionarioUser, fuc), EstadoFUC.VALIDA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "validarFUC", description = "Valida a FUC (finalizada)")
	public FlowActionResult<Boolean> validarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			return mudarEstado(fuc, getFichaRules().canValidarFUC(funcionarioUser, fuc), EstadoFUC.VALIDA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}
}
