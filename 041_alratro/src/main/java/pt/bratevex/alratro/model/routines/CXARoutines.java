package pt.bratevex.alratro.model.routines;

import static pt.bratevex.alratro.model.routines.Routines.describe;
import static pt.bratevex.alratro.model.routines.Routines.text;
import static pt.bratevex.alratro.model.routines.Routines.value;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * The current accounts' functions (MANU_CXA, CXA.P_MANU_CXA): descriptions of the accounts' codes, the accounts of
 * students, candidates, staff and entities, and what an account's items owe and were paid (receipts not annulled).
 */
public class CXARoutines {

	/** What the receipts not annulled paid of the account's item. */
	private static final String PAGO = "(SELECT NVL(SUM(RI.VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS RI JOIN CXA.T_RECEBIMENTOS R"
			+ " ON R.NR_CONTA = RI.NR_CONTA AND R.NR_RECEBIMENTO = RI.NR_RECEBIMENTO WHERE R.DT_ANULACAO IS NULL"
			+ " AND RI.NR_CONTA = I.NR_CONTA AND RI.ITEM_CONTA = I.ITEM_CONTA)";

	/** The account's items not annulled, with I.VL_TOTAL and what was paid of each. */
	private static final String ITEMS = " FROM CXA.T_ITEMSCC I WHERE NVL(I.CD_ANULADO, 'N') = 'N' AND I.NR_CONTA = ?";

	private static BigDecimal number(Object v) {
		return v == null ? null : new BigDecimal(v.toString());
	}

	public static String devolveDsEmolume(Connection c, Long emolumento) throws SQLException {
		return describe(c, "CXA.T_TBEMOLUME", "DS_EMOLUME", "CD_EMOLUME", emolumento);
	}

	public static String devolveDsPropina(Connection c, Long propina) throws SQLException {
		return describe(c, "CXA.T_TBPROPINAS", "DS_PROPINA", "CD_PROPINA", propina);
	}

	public static String devolveDsPreco(Connection c, Long preco) throws SQLException {
		return describe(c, "CXA.T_TBPRECOS", "DS_PRECO", "CD_PRECO", preco);
	}

	public static String devolveDsTbmotivoCrd(Connection c, Long motivo) throws SQLException {
		return describe(c, "CXA.T_TBMOTIVO_CRD", "DS_MOTIVO", "CD_MOTIVO", motivo);
	}

	/** The value with two decimals followed by the currency's sign. */
	public static String descMoeda(Connection c, BigDecimal valor, Long moeda) throws SQLException {
		if (valor == null)
			return null;
		String sigla = describe(c, "CXA.T_TBMOEDAS", "DS_SIGLA", "CD_MOEDA", moeda);
		return valor.setScale(2, RoundingMode.HALF_UP).toPlainString() + (sigla == null ? "" : " " + sigla);
	}

	/** The value with the sign of the reference currency (the configured one). */
	public static String descMoedaRef(Connection c, BigDecimal valor) throws SQLException {
		Object moeda = value(c, "SELECT MIN(CD_MOEDA) FROM CXA.T_CONFIG_CXA");
		return descMoeda(c, valor, moeda == null ? null : ((Number) moeda).longValue());
	}

	/** The value rounded to cents. */
	public static BigDecimal arredondaValor(Connection c, BigDecimal valor) {
		return valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP);
	}

	public static Long ccAluno(Connection c, Long curso, Long aluno) throws SQLException {
		return toLong(value(c, "SELECT MIN(NR_CONTA) FROM CXA.T_CONTASCORRENTES WHERE CD_CURSO = ? AND CD_ALUNO = ?", curso, aluno));
	}

	public static Long ccCandidato(Connection c, String lectivo, Long candidato) throws SQLException {
		return toLong(value(c, "SELECT MIN(NR_CONTA) FROM CXA.T_CONTASCORRENTES WHERE CD_LECT_CAND = ? AND CD_CANDIDATO = ?", lectivo,
				candidato));
	}

	public static Long ccEntidade(Connection c, Long entidade) throws SQLException {
		return toLong(value(c, "SELECT MIN(NR_CONTA) FROM CXA.T_CONTASCORRENTES WHERE CD_ENTIDAD = ?", entidade));
	}

	public static Long ccFuncionario(Connection c, Long funcionario) throws SQLException {
		return toLong(value(c, "SELECT MIN(NR_CONTA) FROM CXA.T_CONTASCORRENTES WHERE CD_FUNC = ?", funcionario));
	}

	private static Long toLong(Object v) {
		return v == null ? null : ((Number) v).longValue();
	}

	public static Long devolveCursoConta(Connection c, Long conta) throws SQLException {
		return toLong(value(c, "SELECT CD_CURSO FROM CXA.T_CONTASCORRENTES WHERE NR_CONTA = ?", conta));
	}

	/** The name of the account's holder: its student, candidate, staff member, entity or person. */
	public static String nomeAssocConta(Connection c, Long conta) throws SQLException {
		return text(c, "SELECT COALESCE(IA.NM_COMPLETO, IC.NM_COMPLETO, IF_.NM_COMPLETO, E.NM_ENTIDAD, I.NM_COMPLETO)"
				+ " FROM CXA.T_CONTASCORRENTES CC"
				+ " LEFT JOIN CSE.T_ALUNOS A ON A.CD_CURSO = CC.CD_CURSO AND A.CD_ALUNO = CC.CD_ALUNO"
				+ " LEFT JOIN ALRATRO.T_INDIVIDUO IA ON IA.ID_INDIVIDUO = A.ID_INDIVIDUO"
				+ " LEFT JOIN CSS.T_CANDIDATOS CA ON CA.CD_LECTIVO = CC.CD_LECT_CAND AND CA.CD_CANDIDATO = CC.CD_CANDIDATO"
				+ " LEFT JOIN ALRATRO.T_INDIVIDUO IC ON IC.ID_INDIVIDUO = CA.ID_INDIVIDUO"
				+ " LEFT JOIN CSP.T_FUNCIONARIOS F ON F.CD_FUNCIONARIO = CC.CD_FUNC"
				+ " LEFT JOIN ALRATRO.T_INDIVIDUO IF_ ON IF_.ID_INDIVIDUO = F.ID_INDIVIDUO"
				+ " LEFT JOIN CXA.T_TBENTIDADES E ON E.CD_ENTIDAD = CC.CD_ENTIDAD"
				+ " LEFT JOIN ALRATRO.T_INDIVIDUO I ON I.ID_INDIVIDUO = CC.ID_INDIVIDUO WHERE CC.NR_CONTA = ?", conta);
	}

	/** What the receipts paid of the item (in the item's currency). */
	public static BigDecimal valorPago(Connection c, Long conta, Long item) throws SQLException {
		return number(value(c, "SELECT " + PAGO + " FROM CXA.T_ITEMSCC I WHERE I.NR_CONTA = ? AND I.ITEM_CONTA = ?", conta, item));
	}

	/** S when the item is paid in full (or annulled), N otherwise. */
	public static String itemPago(Connection c, Long conta, Long item) throws SQLException {
		return text(c, "SELECT CASE WHEN NVL(I.CD_ANULADO, 'N') = 'S' OR " + PAGO + " >= NVL(I.VL_TOTAL, 0) THEN 'S' ELSE 'N' END"
				+ " FROM CXA.T_ITEMSCC I WHERE I.NR_CONTA = ? AND I.ITEM_CONTA = ?", conta, item);
	}

	/** The item paid in full (by any receipt, whichever invoice it names). */
	public static String itemPago(Connection c, Long conta, Long item, String referencia, Long ifinanceira, Long serie, Long factura)
			throws SQLException {
		return itemPago(c, conta, item);
	}

	/** S when the item, not annulled, is not yet paid in full. */
	public static String itemDivida(Connection c, Long conta, Long item) throws SQLException {
		String pago = itemPago(c, conta, item);
		return pago == null ? null : "S".equals(pago) ? "N" : "S";
	}

	/** What the account's items not annulled still owe. */
	public static BigDecimal calcDividaConta(Connection c, Long conta) throws SQLException {
		return number(value(c, "SELECT NVL(SUM(GREATEST(NVL(I.VL_TOTAL, 0) - " + PAGO + ", 0)), 0)" + ITEMS, conta));
	}

	/** The account's balance: its receipts not annulled less its items not annulled. */
	public static BigDecimal calcSaldoConta(Connection c, Long conta) throws SQLException {
		return number(value(c, "SELECT (SELECT NVL(SUM(VL_RECEBIDO), 0) FROM CXA.T_RECEBIMENTOS WHERE DT_ANULACAO IS NULL AND NR_CONTA = ?)"
				+ " - (SELECT NVL(SUM(I.VL_TOTAL), 0)" + ITEMS + ") FROM DUAL", conta, conta));
	}

	/** The balance of all the person's accounts. */
	public static BigDecimal calcSaldoIndividuo(Connection c, Long individuo) throws SQLException {
		BigDecimal total = BigDecimal.ZERO;
		for (Object conta : Routines.column(c, "SELECT NR_CONTA FROM CXA.T_CONTASCORRENTES WHERE ID_INDIVIDUO = ?", individuo))
			total = total.add(calcSaldoConta(c, ((Number) conta).longValue()));
		return total;
	}

	/** What of the receipt is not spent on items. */
	public static BigDecimal valorRecebDisponivel(Connection c, Long conta, Long recebimento) throws SQLException {
		return number(value(c, "SELECT R.VL_RECEBIDO - (SELECT NVL(SUM(RI.VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS RI"
				+ " WHERE RI.NR_CONTA = R.NR_CONTA AND RI.NR_RECEBIMENTO = R.NR_RECEBIMENTO) FROM CXA.T_RECEBIMENTOS R"
				+ " WHERE R.NR_CONTA = ? AND R.NR_RECEBIMENTO = ?", conta, recebimento));
	}
}
