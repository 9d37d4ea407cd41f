package pt.bratevex.alratro.model.rules.cvp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.hibernate.SQLQuery;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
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
 * The rules of CVP; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CVP", parentGroup = "NETPA")
public abstract class CVPRules extends AbstractRuleGroup {

	private static IRulesManager manager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CVPRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CVPRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** Payment states (PAGAMENTO_DOCENTE.CD_ESTADO): created, awaiting approval (coordinator notified), approved, teacher notified, closed. */
	public static final String ESTADO_CRIADO = "C";

	public static final String ESTADO_POR_APROVAR = "P";

	public static final String ESTADO_APROVADO = "A";

	public static final String ESTADO_DOCENTE_NOTIFICADO = "N";

	public static final String ESTADO_FECHADO = "F";

	/** The ids of the payments with details on the course and unit given (either may be null), null when neither is. */
	private List<String> getIdsPagamentosComDetalhe(Long codeCurso, Long codeDiscip) throws DataSetException {
		if (codeCurso == null && codeDiscip == null)
			return null;
		Query<DetalhePagamentoDocente> query = alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query();
		if (codeCurso != null)
			query.equals("cursos.codeCurso", codeCurso);
		if (codeDiscip != null)
			query.equals("tableDiscip.codeDiscip", codeDiscip);
		List<String> ids = new ArrayList<String>();
		for (DetalhePagamentoDocente detalhe : query.asList())
			if (detalhe.getPagamentoDocente() != null && !ids.contains(detalhe.getPagamentoDocente().getId().toString()))
				ids.add(detalhe.getPagamentoDocente().getId().toString());
		return ids;
	}

	private Query<PagamentoDocente> getPagamentosQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente, String codePeriodo,
			Long idLote, String... estados) throws DataSetException {
		Query<PagamentoDocente> query = alratro.getWEB_CVP().getPagamentoDocenteDataSet().query();
		if (codeLectivo != null)
			query.equals("tableLectivo.codeLectivo", codeLectivo);
		if (codeDocente != null)
			query.equals("funcionarios.codeFuncionario", codeDocente);
		if (codePeriodo != null)
			query.equals("tablePeriodos.codePeriodo", codePeriodo);
		if (idLote != null)
			query.equals("lote.id", idLote);
		List<String> ids = getIdsPagamentosComDetalhe(codeCurso, codeDiscip);
		if (ids != null)
			query.in("id", ids);
		if (estados.length > 0)
			query.in("codeEstado", Arrays.asList(estados));
		return query;
	}

	@RuleExecution(name = "getListaPagamentosQuery", description = "Obtém os pagamentos a docentes dos filtros")
	public RuleResult<Query<PagamentoDocente>> getListaPagamentosQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente,
			String codePeriodo, Long idLote) {
		try {
			return new RuleResult<Query<PagamentoDocente>>(true, getPagamentosQuery(codeCurso, codeDiscip, codeLectivo, codeDocente, codePeriodo, idLote));
		} catch (DataSetException e) {
			return new RuleResult<Query<PagamentoDocente>>(e);
		}
	}

	/** The payments of the filters awaiting approval (the coordinator notified). */
	@RuleExecution(name = "getListaPagamentosPorAprovarQuery", description = "Obtém os pagamentos a docentes por aprovar")
	public Query<PagamentoDocente> getListaPagamentosPorAprovarQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente,
			String codePeriodo, Long idLote) throws DataSetException {
		return getPagamentosQuery(codeCurso, codeDiscip, codeLectivo, codeDocente, codePeriodo, idLote, ESTADO_POR_APROVAR);
	}

	/** The payments of the filters to close (the teacher notified). */
	@RuleExecution(name = "getListaPagamentosPorFecharQuery", description = "Obtém os pagamentos a docentes por fechar")
	public Query<PagamentoDocente> getListaPagamentosPorFecharQuery(Long codeCurso, Long codeDiscip, String codeLectivo, Long codeDocente,
			String codePeriodo, Long idLote) throws DataSetException {
		return getPagamentosQuery(codeCurso, codeDiscip, codeLectivo, codeDocente, codePeriodo, idLote, ESTADO_DOCENTE_NOTIFICADO);
	}

	/** The payment details of the batch (course, unit and school year when given). */
	@RuleExecution(name = "getListaDetalhesPagamentosQuery", description = "Obtém os detalhes dos pagamentos do lote")
	public RuleResult<Query<DetalhePagamentoDocente>> getListaDetalhesPagamentosQuery(Long codeCurso, String codeLectivo, Long codeDiscip, Long idLote) {
		Query<DetalhePagamentoDocente> query = alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query();
		if (codeCurso != null)
			query.equals("cursos.codeCurso", codeCurso);
		if (codeDiscip != null)
			query.equals("tableDiscip.codeDiscip", codeDiscip);
		if (codeLectivo != null)
			query.equals("pagamentoDocente.tableLectivo.codeLectivo", codeLectivo);
		if (idLote != null)
			query.equals("pagamentoDocente.lote.id", idLote);
		return new RuleResult<Query<DetalhePagamentoDocente>>(true, query);
	}

	/**
	 * The teachers of the batch to notify (the one given, when given); scope "N" keeps only those with approved payments
	 * not yet notified.
	 */
	@RuleExecution(name = "getListaDocentesNotificarQuery", description = "Obtém os docentes do lote a notificar")
	public RuleResult<Query<LoteDocente>> getListaDocentesNotificarQuery(Long idLote, Long codeDocente, String ambito) {
		try {
			Query<LoteDocente> query = alratro.getWEB_CVP().getLoteDocenteDataSet().query().equals("lote.id", idLote);
			if (codeDocente != null)
				query.equals("funcionarios.codeFuncionario", codeDocente);
			if ("N".equals(ambito)) {
				List<String> docentes = new ArrayList<String>();
				for (PagamentoDocente pagamento : getPagamentosQuery(null, null, null, codeDocente, null, idLote, ESTADO_APROVADO).asList())
					if (pagamento.getFuncionarios() != null && !docentes.contains(pagamento.getFuncionarios().getCodeFuncionario().toString()))
						docentes.add(pagamento.getFuncionarios().getCodeFuncionario().toString());
				query.in("funcionarios.codeFuncionario", docentes);
			}
			return new RuleResult<Query<LoteDocente>>(true, query);
		} catch (DataSetException e) {
			return new RuleResult<Query<LoteDocente>>(e);
		}
	}

	/** Whether the batch (school year, teacher when given) has payments past the coordinators' notification. */
	@RuleExecution(name = "existemCoordenadoresNotificados", description = "Verifica se já foram notificados coordenadores no lote")
	public RuleResult<Boolean> existemCoordenadoresNotificados(String codeLectivo, Long idLote, String codeDocente) {
		try {
			boolean existem = getPagamentosQuery(null, null, codeLectivo, codeDocente == null ? null : Long.valueOf(codeDocente), null, idLote,
					ESTADO_POR_APROVAR, ESTADO_APROVADO, ESTADO_DOCENTE_NOTIFICADO, ESTADO_FECHADO).count() > 0;
			return new RuleResult<Boolean>(true, existem);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Whether the batch (school year, teacher when given) has payments whose teachers were notified. */
	@RuleExecution(name = "existemDocentesNotificados", description = "Verifica se já foram notificados docentes no lote")
	public RuleResult<Boolean> existemDocentesNotificados(String codeLectivo, Long idLote, String codeDocente) {
		try {
			boolean existem = getPagamentosQuery(null, null, codeLectivo, codeDocente == null ? null : Long.valueOf(codeDocente), null, idLote,
					ESTADO_DOCENTE_NOTIFICADO, ESTADO_FECHADO).count() > 0;
			return new RuleResult<Boolean>(true, existem);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Deletes the payment (with its details). */
	@RuleExecution(name = "apagaPagamentoDocente", description = "Apaga um pagamento a docente")
	public RuleResult<Boolean> apagaPagamentoDocente(String pagamentoDocenteId) {
		try {
			for (DetalhePagamentoDocente detalhe : alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query()
					.equals("pagamentoDocente.id", pagamentoDocenteId).asList())
				alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().delete(detalhe);
			boolean apagado = alratro.getWEB_CVP().getPagamentoDocenteDataSet().delete(pagamentoDocenteId);
			return new RuleResult<Boolean>(apagado, apagado);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Sets the state of the payment (CD_ESTADO holds the state letter, which the generated model types as a number). */
	void alteraEstado(Long pagamentoDocenteId, String estado) {
		SQLQuery query = alratro.getSession().createSQLQuery("UPDATE PAGAMENTO_DOCENTE SET CD_ESTADO = :estado WHERE ID = :id");
		query.setParameter("estado", estado);
		query.setParameter("id", pagamentoDocenteId);
		query.executeUpdate();
	}
}
