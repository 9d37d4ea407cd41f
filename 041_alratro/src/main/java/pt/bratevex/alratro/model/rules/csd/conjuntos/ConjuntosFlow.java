/*
 * Handles sets of USD change requests (ConjuntoDsd) and their numbered versions
 * (VersaoConjuntoDsd), moving each version through the states in TableEstadoAltPedido. The
 * getInstance overloads hand alratro, context and user to the IFlowManager, which fills the
 * @ContextParameter fields that every action then uses to reach the data sets. Creating a set
 * inserts the set, then its first version in elaboration, then links the set to that version;
 * copying a set and opening a version clone the PedidoAltUsd rows of one version into another.
 * State actions go through mudarEstado, and every public action returns a FAILED FlowActionResult
 * holding the exception instead of throwing.
 */
package pt.bratevex.alratro.model.rules.csd.conjuntos;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.CSDConstants;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of Conjuntos; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "Conjuntos", parentGroup = "NETPA")
public abstract class ConjuntosFlow extends AbstractFlow {

	/**
	 * Resolved once, when the class loads, and shared by every getInstance call.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	/** The instance for an employee (or teacher) user. */
	public static ConjuntosFlow getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.FuncionarioUser user) throws MissingContextException, FlowException {
		// The cast picks the AbstractALRATROUser overload; without it the call would select this
		// same method again.
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	/** The instance for an employee user given by its interface (the ALRATRO users implement it as FuncionarioUser). */
	public static ConjuntosFlow getInstance(ISIGESDirectory alratro, IDIFContext context, pt.bratevex.alratro.users.IFuncionarioUser user) throws MissingContextException, FlowException {
		// A null user passes the check and goes on as null; any other implementation is rejected
		// with MissingContextException rather than failing later with a ClassCastException.
		if (user != null && !(user instanceof AbstractALRATROUser))
			throw new MissingContextException("The user of " + ConjuntosFlow.class.getSimpleName() + " must be an ALRATRO user: " + user.getClass().getName());
		return getInstance(alratro, context, (AbstractALRATROUser) user);
	}

	public static ConjuntosFlow getInstance(ISIGESDirectory alratro, IDIFContext context, AbstractALRATROUser user) throws MissingContextException, FlowException {
		// The keys are the names of the three @ContextParameter fields below, so a field rename
		// needs the matching key changed.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		parameters.put("user", user);
		return manager.getFlowInstance(ConjuntosFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	@ContextParameter
	protected AbstractALRATROUser user;

	/** The rules of the sets, with this flow's context. */
	public ConjuntosRules getConjuntosRules() throws MissingContextException, RuleGroupException {
		// Builds a rules instance on each call from the same three context values this flow holds.
		return ConjuntosRules.getInstance(alratro, context, user);
	}

	private TableEstadoAltPedido getEstado(Long codeEstado) throws DataSetException {
		TableEstadoAltPedido estado = alratro.getWEBCSD().getTableEstadoAltPedidoDataSet().get(codeEstado);
		// An unknown state code becomes an exception, so no version or request is ever stored with
		// a null state by this path.
		if (estado == null)
			throw new DataSetException("Estado inexistente: " + codeEstado);
		return estado;
	}

	private VersaoConjuntoDsd getVersao(Long idVersao) throws DataSetException {
		// A null id skips the lookup, so a null id and an id that is not found both end in the
		// same exception (the message then shows "null").
		VersaoConjuntoDsd versao = idVersao == null ? null : alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().get(idVersao);
		if (versao == null)
			throw new DataSetException("Versão de conjunto inexistente: " + idVersao);
		return versao;
	}

	/**
	 * The result holds no value and the exception, so callers of the actions check getResult
	 * instead of catching.
	 */
	private static FlowActionResult<VersaoConjuntoDsd> failed(Exception e) {
		return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.FAILED, null, e);
	}

	/** Creates a set and its first version (in preparation), asked by the person. */
	private VersaoConjuntoDsd criarConjunto(String descricao, String codeInstituicao, String codeLectivo, String periodos,
			String observacoes, Long codeFuncionario) throws DataSetException {
		// The set is inserted before its version because the version refers to it; the set is then
		// updated to point back at the version, so this link takes two writes.
		ConjuntoDsd conjunto = new ConjuntoDsd();
		conjunto.setDescricao(descricao);
		// A null or blank institution leaves it unset; text that is not a number throws
		// NumberFormatException, which the public actions turn into FAILED.
		if (codeInstituicao != null && !codeInstituicao.trim().isEmpty())
			conjunto.setTableInstituic(alratro.getALRATRO().getTableInstituicDataSet().get(Long.valueOf(codeInstituicao.trim())));
		conjunto.setTableLectivo(alratro.getCSE().getTableLectivoDataSet().get(codeLectivo));
		// This check runs before any insert, so an unknown school year writes nothing.
		if (conjunto.getTableLectivo() == null)
			throw new DataSetException("Ano lectivo inexistente: " + codeLectivo);
		conjunto.setPeriodos(periodos);
		conjunto.setCriadoAuto("N");
		alratro.getWEBCSD().getConjuntoDsdDataSet().insert(conjunto);

		// A set created here always starts at version number 1.
		VersaoConjuntoDsd versao = novaVersao(conjunto, 1L, observacoes, codeFuncionario);
		conjunto.setVersaoConjuntoDsd(versao);
		alratro.getWEBCSD().getConjuntoDsdDataSet().update(conjunto);
		return versao;
	}

	private VersaoConjuntoDsd novaVersao(ConjuntoDsd conjunto, Long numero, String observacoes, Long codeFuncionario)
			throws DataSetException {
		VersaoConjuntoDsd versao = new VersaoConjuntoDsd();
		versao.setConjuntoDsd(conjunto);
		versao.setVersao(numero);
		versao.setObservacoes(observacoes);
		versao.setDataPedido(new Date());
		versao.setDataEstado(new Date());
		// With no codeFuncionario, both the requesting user and the state user stay null;
		// otherwise the state user is the requester.
		versao.setFuncionariosByUserPedido(codeFuncionario == null ? null : alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario));
		versao.setFuncionariosByUserEstado(versao.getFuncionariosByUserPedido());
		// Every new version starts in elaboration, whether it comes from criarConjunto or
		// abrirVersao.
		versao.setTableEstadoAltPedido(getEstado(CSDConstants.ESTADO_EM_ELABORACAO));
		return alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().insert(versao);
	}

	/** Copies the requests of a version into another. */
	private void copiarPedidos(VersaoConjuntoDsd origem, VersaoConjuntoDsd destino, Long codeFuncionario) throws DataSetException {
		// Each request of the origin version becomes a new row on the destination; the original
		// rows and their states are left as they are.
		for (PedidoAltUsd pedido : alratro.getWEBCSD().getPedidoAltUsdDataSet().query().equals("versaoConjuntoDsd.id", origem.getId())
				.asList()) {
			PedidoAltUsd copia = new PedidoAltUsd();
			copia.setTurma(pedido.getTurma());
			copia.setTablePeriodolectivo(pedido.getTablePeriodolectivo());
			copia.setFuncionariosByCdDocente(pedido.getFuncionariosByCdDocente());
			copia.setTableFuncaoDoc(pedido.getTableFuncaoDoc());
			copia.setNumberHoraAnual(pedido.getNumberHoraAnual());
			copia.setNumberHoraSemnl(pedido.getNumberHoraSemnl());
			copia.setDescAgrupamento(pedido.getDescAgrupamento());
			// These setters return the request, which lets the calls chain.
			copia.setMotivo(pedido.getMotivo()).setDataInicio(pedido.getDataInicio()).setDataFim(pedido.getDataFim()).setRequisitos(pedido.getRequisitos());
			copia.setObjectivo(pedido.getObjectivo());
			// Users and dates come from the destination version, not from the copied request, so
			// the copies look as if asked when that version was created.
			copia.setFuncionariosByUserPedido(destino.getFuncionariosByUserPedido());
			copia.setFuncionariosByUserEstado(destino.getFuncionariosByUserPedido());
			copia.setDataPedido(destino.getDataPedido()).setDataEstado(destino.getDataPedido());
			copia.setTableEstadoAltPedido(getEstado(CSDConstants.ESTADO_EM_ELABORACAO));
			copia.setVersaoConjuntoDsd(destino);
			alratro.getWEBCSD().getPedidoAltUsdDataSet().insert(copia);
		}
	}

	/** Moves the version to the state, by the person, with the reason, when it is in one of the states it may leave. */
	private FlowActionResult<VersaoConjuntoDsd> mudarEstado(Long codeFuncionario, Long idVersao, String motivo, Long novoEstado,
			Long... estadosPermitidos) {
		try {
			VersaoConjuntoDsd versao = getVersao(idVersao);
			// A version with no state gives null here, which equals no allowed state, so it is
			// refused.
			Long atual = versao.getTableEstadoAltPedido() == null ? null : versao.getTableEstadoAltPedido().getCodeEstado();
			boolean permitido = false;
			// Example: concluirConjunto allows only ESTADO_EM_ELABORACAO; a version in that state
			// passes, while one in ESTADO_ELABORADO throws, and the catch below returns FAILED.
			for (Long estado : estadosPermitidos)
				permitido |= estado.equals(atual);
			if (!permitido)
				throw new DataSetException("O conjunto não está num estado que permita esta operação");
			// State, reason, date and user change only after the check passes, and nothing is
			// stored until the update below.
			versao.setTableEstadoAltPedido(getEstado(novoEstado));
			versao.setMotivo(motivo);
			versao.setDataEstado(new Date());
			versao.setFuncionariosByUserEstado(codeFuncionario == null ? null
					: alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario));
			return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.SUCCESS,
					alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().update(versao));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Stores the homologation's result (S or N) on the version the state change left. */
	private FlowActionResult<VersaoConjuntoDsd> comResultadoHomologacao(FlowActionResult<VersaoConjuntoDsd> result, String resultado) {
		// A failed state change passes through as it is, so no homologation result is written for
		// it.
		if (result.getResult() != FlowActionResults.SUCCESS)
			return result;
		try {
			// This second update comes after the state change is stored; if it throws, the result
			// is FAILED but the new state stays stored.
			result.getValue().setReshomologacao(resultado);
			return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.SUCCESS, alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().update(result.getValue()));
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "inserirConjunto", description = "Cria um conjunto de pedidos de USD (e a sua primeira versão, em elaboração)")
	public FlowActionResult<VersaoConjuntoDsd> inserirConjunto(String descricao, String codeInstituicao, String codeLectivo,
			String periodos, String observacoes, Long codeFuncionario, String cursos, String areas, String departamentos) {
		// Any exception from creating the set, such as an unknown school year, becomes a FAILED
		// result.
		try {
			return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.SUCCESS,
					criarConjunto(descricao, codeInstituicao, codeLectivo, periodos, observacoes, codeFuncionario));
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "copiarConjunto", description = "Cria um novo conjunto com os pedidos de uma versão de outro")
	public FlowActionResult<VersaoConjuntoDsd> copiarConjunto(String descricao, String codeInstituicao, String codeLectivo,
			String periodos, String observacoes, Long codeFuncionario, Long idVersaoCopiar) {
		try {
			// The source version is looked up first, so an unknown id fails before any set is
			// created.
			VersaoConjuntoDsd origem = getVersao(idVersaoCopiar);
			VersaoConjuntoDsd versao = criarConjunto(descricao, codeInstituicao, codeLectivo, periodos, observacoes, codeFuncionario);
			copiarPedidos(origem, versao, codeFuncionario);
			return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.SUCCESS, versao);
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "eliminarConjunto", description = "Elimina a versão em elaboração de um conjunto (e os seus pedidos; o conjunto, se era a única)")
	public FlowActionResult<VersaoConjuntoDsd> eliminarConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		try {
			VersaoConjuntoDsd versao = getVersao(idVersao);
			// Only a version in elaboration can be deleted; a version with no state is refused as
			// well.
			if (versao.getTableEstadoAltPedido() == null
					|| !CSDConstants.ESTADO_EM_ELABORACAO.equals(versao.getTableEstadoAltPedido().getCodeEstado()))
				throw new DataSetException("Só um conjunto em elaboração pode ser eliminado");
			// The requests are deleted before the version they point to.
			for (PedidoAltUsd pedido : alratro.getWEBCSD().getPedidoAltUsdDataSet().query().equals("versaoConjuntoDsd.id", idVersao)
					.asList())
				alratro.getWEBCSD().getPedidoAltUsdDataSet().delete(pedido);
			ConjuntoDsd conjunto = versao.getConjuntoDsd();
			// Finds the other version of the same set with the highest number; example: with
			// versions 1, 2 and 3, deleting 3 leaves anterior at version 2.
			VersaoConjuntoDsd anterior = null;
			if (conjunto != null)
				for (VersaoConjuntoDsd outra : alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().query()
						.equals("conjuntoDsd.id", conjunto.getId()).asList())
					if (!outra.getId().equals(idVersao) && (anterior == null || outra.getVersao() > anterior.getVersao()))
						anterior = outra;
			// With no other version left, the set is unlinked and updated first, then the version
			// and then the set are deleted, so neither row points at a row that is already gone.
			if (conjunto != null && anterior == null) {
				conjunto.setVersaoConjuntoDsd(null);
				alratro.getWEBCSD().getConjuntoDsdDataSet().update(conjunto);
				alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().delete(versao);
				alratro.getWEBCSD().getConjuntoDsdDataSet().delete(conjunto);
			} else {
				// The set goes back to its highest remaining version; a version that belongs to no
				// set is just deleted.
				if (conjunto != null) {
					conjunto.setVersaoConjuntoDsd(anterior);
					alratro.getWEBCSD().getConjuntoDsdDataSet().update(conjunto);
				}
				alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().delete(versao);
			}
			// The deleted version is returned as the result's value.
			return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.SUCCESS, versao);
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "concluirConjunto", description = "Conclui a elaboração do conjunto")
	public FlowActionResult<VersaoConjuntoDsd> concluirConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		// Moves a version in elaboration to elaborated; cancelarConjunto below moves it back.
		return mudarEstado(codeFuncionario, idVersao, motivo, CSDConstants.ESTADO_ELABORADO, CSDConstants.ESTADO_EM_ELABORACAO);
	}

	@FlowAction(name = "cancelarConjunto", description = "Devolve o conjunto elaborado à elaboração")
	public FlowActionResult<VersaoConjuntoDsd> cancelarConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		return mudarEstado(codeFuncionario, idVersao, motivo, CSDConstants.ESTADO_EM_ELABORACAO, CSDConstants.ESTADO_ELABORADO);
	}

	@FlowAction(name = "aprovarConjunto", description = "Aprova o conjunto elaborado")
	public FlowActionResult<VersaoConjuntoDsd> aprovarConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		// Approval and non-approval both start from elaborated; non-approval sets the
		// not-homologated state taken from PedidosUSDFlow.
		return mudarEstado(codeFuncionario, idVersao, motivo, CSDConstants.ESTADO_APROVADO, CSDConstants.ESTADO_ELABORADO);
	}

	@FlowAction(name = "naoAprovarConjunto", description = "Não aprova o conjunto elaborado")
	public FlowActionResult<VersaoConjuntoDsd> naoAprovarConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		return mudarEstado(codeFuncionario, idVersao, motivo, PedidosUSDFlow.ESTADO_NAO_HOMOLOGADO, CSDConstants.ESTADO_ELABORADO);
	}

	@FlowAction(name = "homologarConjunto", description = "Homologa o conjunto aprovado")
	public FlowActionResult<VersaoConjuntoDsd> homologarConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		// Homologation starts from approved and, once the state change succeeds, stores "S" as the
		// result ("N" for the refusal below).
		return comResultadoHomologacao(mudarEstado(codeFuncionario, idVersao, motivo, PedidosUSDFlow.ESTADO_HOMOLOGADO,
				CSDConstants.ESTADO_APROVADO), "S");
	}

	@FlowAction(name = "naoHomologarConjunto", description = "Não homologa o conjunto aprovado")
	public FlowActionResult<VersaoConjuntoDsd> naoHomologarConjunto(Long codeFuncionario, Long idVersao, String motivo) {
		return comResultadoHomologacao(mudarEstado(codeFuncionario, idVersao, motivo, PedidosUSDFlow.ESTADO_NAO_HOMOLOGADO,
				CSDConstants.ESTADO_APROVADO), "N");
	}

	@FlowAction(name = "abrirVersao", description = "Abre uma nova versão (em elaboração, com os mesmos pedidos) de um conjunto fechado")
	public FlowActionResult<VersaoConjuntoDsd> abrirVersao(Long codeFuncionario, Long idVersao, String motivo) {
		try {
			VersaoConjuntoDsd atual = getVersao(idVersao);
			ConjuntoDsd conjunto = atual.getConjuntoDsd();
			// The new number is one above the source's, with a missing number counted as 0;
			// example: version 3 opens version 4, and a null number opens version 1.
			VersaoConjuntoDsd versao = novaVersao(conjunto, (atual.getVersao() == null ? 0L : atual.getVersao()) + 1,
					atual.getObservacoes(), codeFuncionario);
			// The reason is set after novaVersao has inserted the version, so it needs this second
			// update.
			versao.setMotivo(motivo);
			versao = alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().update(versao);
			// The requests are copied after the new version is stored, so the copies can point at
			// it.
			copiarPedidos(atual, versao, codeFuncionario);
			// The set now points at the new version; earlier versions and their requests stay in
			// place.
			conjunto.setVersaoConjuntoDsd(versao);
			alratro.getWEBCSD().getConjuntoDsdDataSet().update(conjunto);
			return new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.SUCCESS, versao);
		} catch (Exception e) {
			return failed(e);
		}
	}
}
