package pt.bratevex.alratro.model.routines;

import static pt.bratevex.alratro.model.routines.Routines.describe;
import static pt.bratevex.alratro.model.routines.Routines.text;
import static pt.bratevex.alratro.model.routines.Routines.value;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * The current accounts' functions (MANU_CXA, CXA.P_MANU_CXA): descriptions of the accounts' codes, the accounts of
 * students, candidates, staff and entities, and what an account's items owe and were paid (receipts not annulled).
 */
public class CXARoutines {

	/** The receipt R is a credit line's (payment type 6) of a cancelled credit note: as the note, it counts no more. */
	private static final String CREDITO_ANULADO = "EXISTS (SELECT 1 FROM CXA.T_NOTA_CRED_DET D JOIN CXA.T_NOTA_CRED N ON N.ID_IFINANCEIRA = D.ID_IFINANCEIRA"
			+ " AND N.ID_SERIE = D.ID_SERIE AND N.NR_NOTA_CRED = D.NR_NOTA_CRED WHERE R.CD_TIPPAG = 6 AND D.NR_CONTA = R.NR_CONTA"
			+ " AND D.NR_RECEBIMENTO = R.NR_RECEBIMENTO AND N.ESTADO = 'A')";

	/** What the receipts not annulled (nor a cancelled credit note's) paid of the account's item. */
	private static final String PAGO = "(SELECT NVL(SUM(RI.VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS RI JOIN CXA.T_RECEBIMENTOS R"
			+ " ON R.NR_CONTA = RI.NR_CONTA AND R.NR_RECEBIMENTO = RI.NR_RECEBIMENTO WHERE R.DT_ANULACAO IS NULL AND NOT " + CREDITO_ANULADO
			+ " AND RI.NR_CONTA = I.NR_CONTA AND RI.ITEM_CONTA = I.ITEM_CONTA)";

	/** The account's items not annulled, with I.VL_TOTAL and what was paid of each. */
	private static final String ITEMS = " FROM CXA.T_ITEMSCC I WHERE NVL(I.CD_ANULADO, 'N') = 'N' AND I.NR_CONTA = ?";

	/**
	 * Going through toString turns any numeric type the driver returns into a BigDecimal. Null
	 * stays null, and non-numeric text throws NumberFormatException.
	 */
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

	/** The description of a credit reason (the second argument, S/N, does not change it). */
	public static String devolveDsTbmotivoCrd(Connection c, Long motivo, String flag) throws SQLException {
		return devolveDsTbmotivoCrd(c, motivo);
	}

	/** The value with two decimals followed by the currency's sign. */
	public static String descMoeda(Connection c, BigDecimal valor, Long moeda) throws SQLException {
		if (valor == null)
			return null;
		String sigla = describe(c, "CXA.T_TBMOEDAS", "DS_SIGLA", "CD_MOEDA", moeda);
		// HALF_UP gives 12.345 as "12.35". toPlainString avoids exponent forms such as 1E+3.
		// Without a sign, only the number is returned.
		return valor.setScale(2, RoundingMode.HALF_UP).toPlainString() + (sigla == null ? "" : " " + sigla);
	}

	/** The value with the sign of the reference currency (the configured one). */
	public static String descMoedaRef(Connection c, BigDecimal valor) throws SQLException {
		// MIN picks one currency when the configuration has several rows. With none, a null
		// currency is passed on.
		Object moeda = value(c, "SELECT MIN(CD_MOEDA) FROM CXA.T_CONFIG_CXA");
		return descMoeda(c, valor, moeda == null ? null : ((Number) moeda).longValue());
	}

	/** The value rounded to cents. */
	public static BigDecimal arredondaValor(Connection c, BigDecimal valor) {
		// HALF_UP rounds halves away from zero: 2.005 gives 2.01 and -2.005 gives -2.01.
		return valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP);
	}

	/** The value rounded to cents (the currency's, given second). */
	public static BigDecimal arredondaValor(Connection c, BigDecimal valor, Long moeda) {
		// The currency is not used, so every currency is rounded to two decimals.
		return arredondaValor(c, valor);
	}

	public static Long ccAluno(Connection c, Long curso, Long aluno) throws SQLException {
		// MIN returns the lowest account number when several accounts match.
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
		// An annulled item counts as paid. A null VL_TOTAL is taken as 0, so such an item is
		// always paid. Overpayment also gives S.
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
		// A null from itemPago (no answer for the item) stays null rather than turning into S.
		return pago == null ? null : "S".equals(pago) ? "N" : "S";
	}

	/** What the account's items not annulled still owe. */
	public static BigDecimal calcDividaConta(Connection c, Long conta) throws SQLException {
		// GREATEST keeps an overpaid item from lowering what the others owe. With items of 100 (30
		// paid) and 50 (80 paid), the debt is 70 + 0 = 70, not 40.
		return number(value(c, "SELECT NVL(SUM(GREATEST(NVL(I.VL_TOTAL, 0) - " + PAGO + ", 0)), 0)" + ITEMS, conta));
	}

	/** The account's balance: its receipts not annulled (nor a cancelled credit note's) less its items not annulled. */
	public static BigDecimal calcSaldoConta(Connection c, Long conta) throws SQLException {
		// Both placeholders take the account, the first for the receipts and the second for the
		// items. Receipts count whole, whether or not they were applied to items. With 150
		// received and 200 of items the balance is -50.
		return number(value(c, "SELECT (SELECT NVL(SUM(VL_RECEBIDO), 0) FROM CXA.T_RECEBIMENTOS R WHERE DT_ANULACAO IS NULL AND NOT " + CREDITO_ANULADO
				+ " AND NR_CONTA = ?)"
				+ " - (SELECT NVL(SUM(I.VL_TOTAL), 0)" + ITEMS + ") FROM DUAL", conta, conta));
	}

	/** The balance of all the person's accounts. */
	public static BigDecimal calcSaldoIndividuo(Connection c, Long individuo) throws SQLException {
		BigDecimal total = BigDecimal.ZERO;
		// A person with no accounts gets 0, not null.
		for (Object conta : Routines.column(c, "SELECT NR_CONTA FROM CXA.T_CONTASCORRENTES WHERE ID_INDIVIDUO = ?", individuo))
			total = total.add(calcSaldoConta(c, ((Number) conta).longValue()));
		return total;
	}

	/** What of the receipt is not spent on items (none once refunded, nor of a cancelled credit note's). */
	public static BigDecimal valorRecebDisponivel(Connection c, Long conta, Long recebimento) throws SQLException {
		// Example: a receipt of 100 with 60 applied to items leaves 40. A receipt of a cancelled
		// credit note gives 0. The query returns no row for an unknown receipt.
		return number(value(c, "SELECT CASE WHEN " + CREDITO_ANULADO + " THEN 0 ELSE DECODE(R.REEMBOLSADO, 'S', 0, R.VL_RECEBIDO)"
				+ " - (SELECT NVL(SUM(RI.VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS RI WHERE RI.NR_CONTA = R.NR_CONTA AND RI.NR_RECEBIMENTO = R.NR_RECEBIMENTO) END FROM CXA.T_RECEBIMENTOS R"
				+ " WHERE R.NR_CONTA = ? AND R.NR_RECEBIMENTO = ?", conta, recebimento));
	}

	/** What the receipts not annulled paid of the payment plan's instalment (the amounts associated with it, in its currency). */
	public static BigDecimal valorPagoPpagtoPrest(Connection c, Long prestacao, Long moeda, String flag) throws SQLException {
		// The currency and flag are not used, and with no account and item every amount of the
		// instalment counts.
		return valorPagoPpagtoPrestItem(c, prestacao, null, null);
	}

	/** What the receipts not annulled paid of the instalment, of one item of the account when given. */
	public static BigDecimal valorPagoPpagtoPrestItem(Connection c, Long prestacao, Long conta, Long item) throws SQLException {
		// The account is bound twice, once for the null test and once for the match. With a null
		// account, every amount of the instalment counts. NOT EXISTS excludes only amounts whose
		// receipt exists and is annulled.
		return number(value(c, "SELECT NVL(SUM(P.VL_ASSOCIADO), 0) FROM RECEB_PPAGTO_PREST P WHERE P.ID_PPAGTO_PREST = ?"
				+ " AND (CAST(? AS BIGINT) IS NULL OR P.NR_CONTA = ? AND P.ITEM_CONTA = ?) AND NOT EXISTS (SELECT 1 FROM CXA.T_RECEBIMENTOS R"
				+ " WHERE R.NR_CONTA = P.NR_CONTA AND R.NR_RECEBIMENTO = P.NR_RECEBIMENTO AND R.DT_ANULACAO IS NOT NULL)", prestacao, conta, conta,
				item));
	}

	/**
	 * CXA.F_PERMITIR_CALCULO_PROPINA: S when the tuition of the student's account may be calculated for the school year (the
	 * student's enrolment of the year active in the treasury, with a study plan and with subjects when those are checked
	 * (S)); otherwise the reason.
	 */
	public static String permitirCalculoPropina(Connection c, Long conta, String lectivo, String validaPlano, String validaInscricoes)
			throws SQLException {
		List<Object> historico = Routines.row(c, "SELECT H.CD_ACT_CXA, H.CD_PLANO, (SELECT COUNT(*) FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = H.CD_LECTIVO"
				+ " AND I.CD_CURSO = H.CD_CURSO AND I.CD_ALUNO = H.CD_ALUNO) FROM CXA.T_CONTASCORRENTES CC JOIN CSE.T_HISTALUN H"
				+ " ON H.CD_CURSO = CC.CD_CURSO AND H.CD_ALUNO = CC.CD_ALUNO WHERE CC.NR_CONTA = ? AND H.CD_LECTIVO = ?", conta, lectivo);
		// The checks run in this order and the first that fails gives the message returned.
		if (historico == null)
			return "A conta corrente não pertence a um aluno matriculado no ano letivo";
		// String.valueOf turns a null CD_ACT_CXA into "null", which fails the check instead of
		// throwing.
		if (!"S".equals(String.valueOf(historico.get(0))))
			return "A matrícula do aluno no ano letivo não está ativa na tesouraria";
		// Plans and enrolments are checked only when their flag is exactly "S".
		if ("S".equals(validaPlano) && historico.get(1) == null)
			return "O aluno não tem plano de estudos no ano letivo";
		// COUNT(*) always yields a number, so the cast cannot meet a null.
		if ("S".equals(validaInscricoes) && ((Number) historico.get(2)).longValue() == 0)
			return "O aluno não tem inscrições no ano letivo";
		return "S";
	}

	/**
	 * CXA.P_CALC_PROPINAS.VALIDA_PROPINA_SN: S when the tuition (of the year, price table and modality) is offered to the
	 * account: it has no items of its own (CXA.T_ITEMSPROPS) tied to courses, or one tied to no course or to the account's
	 * course; N when all its items are tied to other courses.
	 */
	public static String validaPropinaSn(Connection c, Long conta, String lectivo, Long preco, Long propina, Long modalidade) throws SQLException {
		// The LEFT JOIN keeps the account row when no item matches, so both counts are 0 and the
		// answer is S. COUNT(P.CD_CURSO) counts only the items tied to a course. With items for
		// courses 5 and 7 and an account of course 9 the answer is N; one more item with no course
		// makes it S. An unknown account gives no row.
		return text(c, "SELECT CASE WHEN COUNT(P.CD_CURSO) > 0 AND COUNT(CASE WHEN P.CD_CURSO IS NULL OR P.CD_CURSO = CC.CD_CURSO THEN 1 END) = 0"
				+ " THEN 'N' ELSE 'S' END FROM CXA.T_CONTASCORRENTES CC LEFT JOIN CXA.T_ITEMSPROPS P ON P.CD_LECTIVO = ? AND P.CD_PRECO = ?"
				+ " AND P.CD_PROPINA = ? AND P.CD_MODALIDADE = ? WHERE CC.NR_CONTA = ? GROUP BY CC.NR_CONTA", lectivo, preco, propina, modalidade, conta);
	}

	/** MANU_CXAIS.DEVOLVE_NR_EXTERNO: the number of the account's holder (student, candidate or entity) in the outside financial system. */
	public static String devolveNrExterno(Connection c, Long conta, String flag) throws SQLException {
		return text(c, "SELECT COALESCE(A.NR_EXTERNO, CA.NR_EXTERNO, E.NR_EXTERNO) FROM CXA.T_CONTASCORRENTES CC"
				+ " LEFT JOIN CSE.T_ALUNOS A ON A.CD_CURSO = CC.CD_CURSO AND A.CD_ALUNO = CC.CD_ALUNO"
				+ " LEFT JOIN CSS.T_CANDIDATOS CA ON CA.CD_LECTIVO = CC.CD_LECTIVO AND CA.CD_CANDIDATO = CC.CD_CANDIDATO"
				+ " LEFT JOIN CXA.T_TBENTIDADES E ON E.CD_ENTIDAD = CC.CD_ENTIDAD WHERE CC.NR_CONTA = ?", conta);
	}

	/** MANU_CXA.DEVOLVE_SERIE_DOC: the series of the institution's documents of the type (F, NC, R, RE). */
	public static String devolveSerieDoc(Connection c, Long ifinanceira, Long serie, String tipoDoc) throws SQLException {
		// The key columns are comma-separated and the values follow in the same order.
		return describe(c, "CXA.T_NUMERACAO_DOC", "SERIE", "ID_IFINANCEIRA,ID_SERIE,TIPO_DOC", ifinanceira, serie, tipoDoc);
	}

	/** FATURACAO.DEVOLVE_NR_DOCUMENTO: the document's number as printed: its type, series and number (FT A/12), the type left out where the series holds it. */
	public static String devolveNrDocumento(Connection c, Long ifinanceira, Long serie, Long numero, String tipoDoc) throws SQLException {
		// The number is bound first because its ? comes first in the SELECT. With type FT, series
		// A and number 12 this gives "FT A/12", or "A/12" when SERIE_INC_TIP_DOC is 'S'.
		return text(c, "SELECT CASE WHEN SERIE_INC_TIP_DOC = 'S' THEN '' ELSE TIPO_DOC || ' ' END || SERIE || '/' || ? FROM CXA.T_NUMERACAO_DOC"
				+ " WHERE ID_IFINANCEIRA = ? AND ID_SERIE = ? AND TIPO_DOC = ?", numero, ifinanceira, serie, tipoDoc);
	}

	/** CALC.DESC_ESTADO_DOC: the state of a financial document, of those CXARules issues (N normal, A annulled); another code has none. */
	public static String descEstadoDoc(Connection c, String estado, String tipo) {
		return "N".equals(estado) ? "Normal" : "A".equals(estado) ? "Anulado" : null;
	}

	/** MANU_CXA.DEVOLVE_DS_ESTADO_RECEB: a receipt's state, as a document's. */
	public static String descEstadoDoc(Connection c, String estado) {
		return descEstadoDoc(c, estado, null);
	}

	/** MANU_CXA.DEVOLVE_DS_TIPO_SERIE: a series' type, as 019's numbering list shows it: P primary, any other secondary. */
	public static String devolveDsTipoSerie(Connection c, String tipo) {
		return tipo == null ? null : "P".equals(tipo) ? "Primária" : "Secundária";
	}

	/** MANU_CXA.DEVOLVE_DS_PRODUTO_ITEM: the description of the item's product: the tuition (items P, A) or the fee (E) it charges. */
	public static String devolveDsProdutoItem(Connection c, Long conta, Long item) throws SQLException {
		List<Object> i = Routines.row(c, "SELECT CD_TIPO_ITEM, CD_PRODUTO FROM CXA.T_ITEMSCC WHERE NR_CONTA = ? AND ITEM_CONTA = ?", conta, item);
		Long produto = i == null || i.get(1) == null ? null : ((Number) i.get(1)).longValue();
		// A missing item gives an empty type, so the method returns null.
		String tipo = i == null || i.get(0) == null ? "" : i.get(0).toString();
		return "E".equals(tipo) ? devolveDsEmolume(c, produto) : "P".equals(tipo) || "A".equals(tipo) ? devolveDsPropina(c, produto) : null;
	}

	/** The invoice's total: the values of the account items it invoices. */
	public static BigDecimal devolveTotalFactura(Connection c, Long ifinanceira, Long serie, Long factura) throws SQLException {
		return number(value(c, "SELECT SUM(I.VL_TOTAL) FROM CXA.T_DETALHES_FACTURA D JOIN CXA.T_ITEMSCC I ON I.NR_CONTA = D.NR_CONTA"
				+ " AND I.ITEM_CONTA = D.ITEM_CONTA WHERE D.IDIFINANCEIRA = ? AND D.IDSERIE = ? AND D.NR_FACTURA = ?", ifinanceira, serie, factura));
	}

	/** The credit note's total: the values credited by its lines. */
	public static BigDecimal devolveTotalNotaCred(Connection c, Long ifinanceira, Long serie, Long nota) throws SQLException {
		return number(value(c, "SELECT SUM(VL_CREDITO) FROM CXA.T_NOTA_CRED_DET WHERE ID_IFINANCEIRA = ? AND ID_SERIE = ? AND NR_NOTA_CRED = ?",
				ifinanceira, serie, nota));
	}

	/** The item's type: P tuition, E fee, M fine... */
	public static String devolveTipoItemcc(Connection c, Long conta, Long item) throws SQLException {
		return describe(c, "CXA.T_ITEMSCC", "CD_TIPO_ITEM", "NR_CONTA,ITEM_CONTA", conta, item);
	}

	/** MANU_CXA.TIPO_ITEMCC: an item type's label (P tuition, E fee, M late interest, as CXAParametros' codes and the grids read them); another code as it is. */
	public static String tipoItemcc(Connection c, String tipo) {
		// The null check is needed because a switch on a null String throws NullPointerException.
		return tipo == null ? null : switch (tipo) {
		case "P" -> "Propina";
		case "E" -> "Emolumento";
		case "M" -> "Juros de mora";
		default -> tipo;
		};
	}

	/** MANU_CXA.DATA_PRORROGACAO_ITEM: the date to which the item's due date was extended; no table here holds an extension, so none (null). */
	public static java.sql.Timestamp dataProrrogacaoItem(Connection c, Long conta, Long produto, String tipo, java.sql.Timestamp vencimento, Long item) {
		return null;
	}

	/** MANU_CXA.DEVOLVE_DS_CONTA_PARTILHA: a shared item's other account (of the two, the one not shown), as its number and holder; null when not shared. */
	public static String devolveDsContaPartilha(Connection c, Long conta, Long partilha, Long mostrada) throws SQLException {
		// Example: conta 10, partilha 20. When 20 is the account shown, this gives "10 - holder";
		// otherwise it gives "20 - holder". A share pointing at the account itself gives null.
		Long outra = partilha != null && partilha.equals(mostrada) ? conta : partilha;
		return partilha == null || partilha.equals(conta) ? null : outra + " - " + nomeAssocConta(c, outra);
	}

	/**
	 * CALC.TIPO_MODALIDADE: a modality type's label, as 027's tree shows it after its order ("Regime X ..."): the regime's
	 * description, the student type's, the curricular years and the scope, those given; "Genérico" (the generic type) with none.
	 */
	public static String tipoModalidade(Connection c, String regime, Long tipAluno, Long anoIni, Long anoFin, Long ambito) throws SQLException {
		java.util.StringJoiner tipo = new java.util.StringJoiner(" - ");
		if (regime != null)
			tipo.add(regime);
		if (tipAluno != null)
			tipo.add(String.valueOf(CSERoutines.devolveDsTipalu(c, tipAluno)));
		// Year texts: only one year, or both equal, gives "2º ano"; only the first gives "A partir
		// do 2º ano"; 1 and 3 give "Do 1º ao 3º ano". The parts are joined with " - " in the order
		// regime, student type, years, scope.
		if (anoIni != null || anoFin != null)
			tipo.add(anoIni == null || anoIni.equals(anoFin) ? (anoIni == null ? anoFin : anoIni) + "º ano" : anoFin == null ? "A partir do " + anoIni + "º ano" : "Do " + anoIni + "º ao " + anoFin + "º ano");
		if (ambito != null)
			tipo.add("Âmbito " + ambito);
		return tipo.length() == 0 ? "Genérico" : tipo.toString();
	}

	/** MANU_CXA.DESC_PRESTACAO: an instalment's label, as CriarPrestacoesPropinaWizard writes it: "description - Nª - Prestação (Month) - Ano letivo de year", the month of its due date (else its date). */
	public static String descPrestacao(Connection c, String descricao, Long prestacao, java.sql.Timestamp data, String lectivo, java.sql.Timestamp vencimento) {
		java.sql.Timestamp mes = vencimento != null ? vencimento : data;
		// The month is named in Portuguese and its first letter is capitalised, e.g. March gives
		// "Março". The timestamp is read in the JVM's default time zone.
		String nome = mes == null ? null : mes.toLocalDateTime().getMonth().getDisplayName(java.time.format.TextStyle.FULL, new java.util.Locale("pt", "PT"));
		return descricao + " - " + prestacao + "ª - Prestação" + (nome == null ? "" : " (" + nome.substring(0, 1).toUpperCase() + nome.substring(1) + ")")
				+ " - Ano letivo de " + lectivo;
	}

	public static String descItemcc(Connection c, Long conta, Long item) throws SQLException {
		return describe(c, "CXA.T_ITEMSCC", "DS_ITEM", "NR_CONTA,ITEM_CONTA", conta, item);
	}

	/** What the receipts not annulled (nor a cancelled credit note's) paid of the item, those naming the invoice and received in the days given when given. */
	public static BigDecimal valorPagoRef(Connection c, Long conta, Long item, Long ifinanceira, Long serie, Long factura, java.sql.Timestamp de,
			java.sql.Timestamp ate, String flag) throws SQLException {
		StringBuilder sql = new StringBuilder("SELECT NVL(SUM(RI.VL_RECEBIDO), 0) FROM CXA.T_RECEB_ITEMS RI JOIN CXA.T_RECEBIMENTOS R"
				+ " ON R.NR_CONTA = RI.NR_CONTA AND R.NR_RECEBIMENTO = RI.NR_RECEBIMENTO WHERE R.DT_ANULACAO IS NULL AND NOT " + CREDITO_ANULADO
				+ " AND RI.NR_CONTA = ? AND RI.ITEM_CONTA = ?");
		// The condition and value arrays are matched by index, so a new filter must go into both
		// at the same position to keep the placeholders in step.
		List<Object> args = new java.util.ArrayList<Object>(java.util.Arrays.asList(conta, item));
		// The start is truncated to its day and the receipt date is truncated before the end test.
		// With an end at midnight of a day, receipts made later that day still count.
		String[] conditions = { " AND RI.ID_IFINANCEIRA = ?", " AND RI.ID_SERIE = ?", " AND RI.NR_FACTURA = ?", " AND R.DT_RECEBIMENTO >= TRUNC(?)",
				" AND TRUNC(R.DT_RECEBIMENTO) <= ?" };
		Object[] values = { ifinanceira, serie, factura, de, ate };
		for (int i = 0; i < values.length; i++)
			if (values[i] != null) {
				sql.append(conditions[i]);
				args.add(values[i]);
			}
		return number(value(c, sql.toString(), args.toArray()));
	}

	public static BigDecimal valorPagoRef(Connection c, Long conta, Long item, Long ifinanceira, Long serie, Long factura, java.sql.Timestamp de,
			java.sql.Timestamp ate) throws SQLException {
		return valorPagoRef(c, conta, item, ifinanceira, serie, factura, de, ate, null);
	}

	public static BigDecimal valorPagoRef(Connection c, Long conta, Long item, Long ifinanceira, Long serie, Long factura) throws SQLException {
		return valorPagoRef(c, conta, item, ifinanceira, serie, factura, null, null, null);
	}

	public static BigDecimal valorPagoRef(Connection c, Long conta, Long item) throws SQLException {
		return valorPagoRef(c, conta, item, null, null, null, null, null, null);
	}

	/** S when the receipt was refunded. */
	public static String recebReembolsado(Connection c, Long conta, Long recebimento) throws SQLException {
		String reembolsado = describe(c, "CXA.T_RECEBIMENTOS", "REEMBOLSADO", "NR_CONTA,NR_RECEBIMENTO", conta, recebimento);
		// Any other value, including no receipt found, gives N.
		return "S".equals(reembolsado) ? "S" : "N";
	}

	/** What of the receipt is not spent on items (the receipt's amounts are in its currency, the third argument). */
	public static BigDecimal valorRecebDisponivel(Connection c, Long conta, Long recebimento, Long moeda) throws SQLException {
		return valorRecebDisponivel(c, conta, recebimento);
	}

	/**
	 * MANU_CXA.CONVERTE_MOEDA_REF: the value in the reference currency (the configured one). The database keeps no exchange rates,
	 * so a value in the reference currency (or in none) is itself and one in another currency is unknown (null).
	 */
	public static BigDecimal converteMoedaRef(Connection c, BigDecimal valor, Long moeda, java.sql.Timestamp data) throws SQLException {
		Object referencia = value(c, "SELECT MIN(CD_MOEDA) FROM CXA.T_CONFIG_CXA");
		// Comparing with a primitive long unboxes moeda, so the comparison is numeric, not by
		// identity. With reference 1, currency 1 returns the value and currency 2 returns null.
		// With no configuration, the value comes back as it is.
		return moeda == null || referencia == null || moeda == ((Number) referencia).longValue() ? valor : null;
	}

	public static BigDecimal converteMoedaRef(Connection c, BigDecimal valor, Long moeda) throws SQLException {
		return converteMoedaRef(c, valor, moeda, null);
	}

	/** The value in the reference currency with its sign. */
	public static String descMoedaConvRef(Connection c, BigDecimal valor, Long moeda) throws SQLException {
		// A value that cannot be converted is null, and descMoeda then returns null rather than a
		// sign alone.
		return descMoedaRef(c, converteMoedaRef(c, valor, moeda, null));
	}

	/** What credit notes credited of the invoice's line. */
	public static BigDecimal devolveVlItemFactNc(Connection c, Long ifinanceira, Long serie, Long factura, Long item) throws SQLException {
		return number(value(c, "SELECT NVL(SUM(VL_CREDITO), 0) FROM CXA.T_NOTA_CRED_DET WHERE ID_IFINANCEIRA_FACT = ? AND ID_SERIE_FACT = ? AND NR_FACTURA = ?"
				+ " AND NR_ITEM_FACT = ?", ifinanceira, serie, factura, item));
	}

	/** The bank account's description (the second argument, S/N, does not change it). */
	public static String devolveDsContaBanc(Connection c, Long conta, String flag) throws SQLException {
		return describe(c, "CXA.T_CONTA_BANC", "DESCRICAO", "ID", conta);
	}

	/** Appends the condition on the value (its parameter), unless the value is null. */
	private static void and(StringBuilder sql, List<Object> args, String condition, Object value) {
		// The parameter and its condition are added together or not at all, which keeps the ?
		// marks in step with args.
		if (value != null && args.add(value))
			sql.append(condition);
	}

	private static void execute(Connection c, String sql, Object... args) throws SQLException {
		try (java.sql.PreparedStatement s = c.prepareStatement(sql)) {
			// JDBC parameters are 1-based, hence i + 1, and args must follow the order of the ?
			// marks.
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			s.executeUpdate();
		}
	}

	/**
	 * CXA.F_EMITIR_FATURAS_LOTE_WEB: invoices, as one batch (its number returned, the invoices' ID_EMISSAO_FAT), the items not
	 * cancelled nor invoiced of the accounts of the types (A, C, F, E; courses excluded left out), of the item types (P, E, M),
	 * institution and school year (or later ones, letivoPosterior 'S') given, due in the dates (tipoData 'V'), of a value
	 * (zero only with fatItensValorZero 'S'): one invoice per account and institution, or per item (agrupamento 'I'), in the
	 * institution's invoice series in force, to the account's entity with opcFatEnt 'S'. The other options are not applied.
	 */
	public static Long emitirFaturasLoteWeb(Connection c, Long instituicao, String tiposConta, String tiposItem, java.sql.Timestamp inicio,
			java.sql.Timestamp fim, String tipoData, String lectivo, String histAtivo, String histInscricao, String p10, String p11,
			Long emolumento, String semDadosFiscais, String dadosFiscaisInvalidos, String agrupamento, String opcFatEnt, String p17,
			String atribRefMB, String cursosExclusao, String tiposAluno, String situacoesAluno, String ignorarSuspensos, String emolumentos,
			String propinas, String letivoPosterior, String fatItensPag, String fatItensValorZero) throws SQLException {
		// The batch number is one past the highest ID_EMISSAO_FAT in CXA.T_FACTURAS, so the first
		// batch ever is 1, and every invoice this call writes carries it.
		long lote = number(value(c, "SELECT NVL(MAX(ID_EMISSAO_FAT), 0) + 1 FROM CXA.T_FACTURAS")).longValue();
		List<Object> args = new java.util.ArrayList<Object>(java.util.Arrays.asList(tiposConta, tiposItem));
		StringBuilder sql = new StringBuilder("SELECT I.NR_CONTA, I.ITEM_CONTA, I.ID_IFINANCEIRA, I.DS_ITEM, I.VL_TOTAL, CC.CD_ENTIDAD"
				+ " FROM CXA.T_ITEMSCC I JOIN CXA.T_CONTASCORRENTES CC ON CC.NR_CONTA = I.NR_CONTA WHERE NVL(I.CD_ANULADO, 'N') = 'N'"
				+ " AND NVL(I.ITEM_FACTURADO, 'N') <> 'S' AND NOT EXISTS (SELECT 1 FROM CXA.T_DETALHES_FACTURA D WHERE D.NR_CONTA = I.NR_CONTA"
				+ " AND D.ITEM_CONTA = I.ITEM_CONTA) AND INSTR(',' || ? || ',', ',' || CC.CC_TYPE || ',') > 0"
				+ " AND INSTR(',' || ? || ',', ',' || I.CD_TIPO_ITEM || ',') > 0");
		// Each list is wrapped in commas on both sides, so a code matches only whole: ",3,5,"
		// holds ",3," but not ",33,". An account with no course compares as -1, so it is excluded
		// only when the list names -1.
		and(sql, args, " AND INSTR(',' || ? || ',', ',' || NVL(CC.CD_CURSO, -1) || ',') = 0", cursosExclusao);
		and(sql, args, " AND I.ID_IFINANCEIRA = ?", instituicao);
		// and() skips the condition when lectivo is null, so letivoPosterior then has no effect.
		and(sql, args, "S".equals(letivoPosterior) ? " AND I.CD_LECT_ALU >= ?" : " AND I.CD_LECT_ALU = ?", lectivo);
		and(sql, args, " AND I.DT_VENCIMENTO >= ?", "V".equals(tipoData) ? inicio : null);
		and(sql, args, " AND I.DT_VENCIMENTO <= ?", "V".equals(tipoData) ? fim : null);
		if (!"S".equals(fatItensValorZero))
			sql.append(" AND NVL(I.VL_TOTAL, 0) <> 0");
		sql.append(" ORDER BY I.NR_CONTA, I.ID_IFINANCEIRA, I.ITEM_CONTA");
		java.util.Map<String, List<Object[]>> faturas = new java.util.LinkedHashMap<String, List<Object[]>>();
		try (java.sql.PreparedStatement items = c.prepareStatement(sql.toString())) {
			for (int i = 0; i < args.size(); i++)
				items.setObject(i + 1, args.get(i));
			java.sql.ResultSet rs = items.executeQuery();
			while (rs.next()) {
				// CD_ENTIDAD is read with getObject so that an account with no entity inserts a
				// null entity rather than 0.
				Object[] item = { rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getString(4), rs.getBigDecimal(5), rs.getObject(6) };
				// One invoice per account and institution, e.g. key "10:2"; with agrupamento 'I'
				// the item joins the key ("10:2:7"), so each item gets its own invoice. The
				// LinkedHashMap keeps the query's order, so invoices are numbered by account, then
				// institution.
				faturas.computeIfAbsent(item[0] + ":" + item[2] + ("I".equals(agrupamento) ? ":" + item[1] : ""), k -> new java.util.ArrayList<Object[]>()).add(item);
			}
		}
		for (List<Object[]> linhas : faturas.values()) {
			Object ifinanceira = linhas.get(0)[2];
			// A null start or end date counts as open on that side. When several series are in
			// force, the lowest ID_SERIE is used.
			Object serie = value(c, "SELECT MIN(ID_SERIE) FROM CXA.T_NUMERACAO_DOC WHERE ID_IFINANCEIRA = ? AND TIPO_DOC = 'F'"
					+ " AND NVL(DT_INICIAL, SYSDATE) <= SYSDATE AND NVL(DT_FINAL, SYSDATE) >= SYSDATE", ifinanceira);
			// Invoices of groups handled earlier in the loop have already been written through
			// this connection when this is thrown.
			if (serie == null)
				throw new SQLException("Não existe série de faturas em vigor para a instituição financeira " + ifinanceira);
			// The next number after the series' highest invoice, e.g. 41 gives 42. With no invoice
			// in the series yet, MAX is null, and the series' LIM_INFERIOR is used, or 1 when that
			// is null too.
			Object numero = value(c, "SELECT NVL(MAX(NR_FACTURA) + 1, (SELECT NVL(MAX(LIM_INFERIOR), 1) FROM CXA.T_NUMERACAO_DOC WHERE ID_IFINANCEIRA = ?"
					+ " AND ID_SERIE = ? AND TIPO_DOC = 'F')) FROM CXA.T_FACTURAS WHERE ID_IFINANCEIRA = ? AND ID_SERIE = ?", ifinanceira, serie, ifinanceira, serie);
			// All lines of a group share one account, so the first line's entity stands for the
			// whole invoice.
			execute(c, "INSERT INTO CXA.T_FACTURAS (ID_IFINANCEIRA, ID_SERIE, NR_FACTURA, CD_ESTADO, NR_CONTA, DT_CRIACAO,"
					+ " ID_EMISSAO_FAT, CD_ENTIDAD) VALUES (?, ?, ?, 'N', ?, CURRENT_TIMESTAMP, ?, ?)", ifinanceira, serie, numero, linhas.get(0)[0], lote,
					"S".equals(opcFatEnt) ? linhas.get(0)[5] : null);
			// Lines are numbered from 1 within each invoice, in item order, because of the ORDER
			// BY.
			long nrItem = 0;
			for (Object[] item : linhas) {
				execute(c, "INSERT INTO CXA.T_DETALHES_FACTURA (IDIFINANCEIRA, IDSERIE, NR_FACTURA, NR_ITEM, ID_IFINANCEIRA,"
						+ " ID_SERIE, DS_ITEM, NR_CONTA, ITEM_CONTA, VL_TOTAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", ifinanceira, serie, numero, ++nrItem,
						ifinanceira, serie, item[3], item[0], item[1], item[4]);
				// Marking the item keeps it out of later batches through the ITEM_FACTURADO
				// filter, besides the NOT EXISTS on the invoice details.
				execute(c, "UPDATE CXA.T_ITEMSCC SET ITEM_FACTURADO = 'S' WHERE NR_CONTA = ? AND ITEM_CONTA = ?", item[0], item[1]);
			}
		}
		return lote;
	}

	/** CALC_REFERENCIASMB.REFERENCIAMB: the active (A) ATM reference of an account's item (REFERENCIAS); the flag (S/N) does not change it. */
	public static String referenciaMB(Connection c, Long ifinanceira, Long conta, Long item, String flag) throws SQLException {
		// MIN picks one reference when several are active.
		return text(c, "SELECT MIN(REFERENCIA) FROM REFERENCIAS WHERE CD_ESTADO = 'A' AND ID_IFINANCEIRA = ? AND NR_CONTA = ? AND ITEM_CONTA = ?",
				ifinanceira, conta, item);
	}

	public static String referenciaMB(Connection c, Long ifinanceira, Long conta, Long item) throws SQLException {
		return referenciaMB(c, ifinanceira, conta, item, "N");
	}

	/** CALC_REFERENCIASMB.REFERENCIAMB_PREST_PPAGTO: the active ATM reference of a payment plan's instalment (type P). */
	public static String referenciaMBPrestPpagto(Connection c, Long prestacao, String flag) throws SQLException {
		return text(c, "SELECT MIN(REFERENCIA) FROM REFERENCIAS WHERE TIPO = 'P' AND CD_ESTADO = 'A' AND ID_PPAGTO_PREST = ?", prestacao);
	}

	public static String referenciaMBPrestPpagto(Connection c, Long prestacao) throws SQLException {
		return referenciaMBPrestPpagto(c, prestacao, "N");
	}

	/** A payment plan's states by code (CXARules: 0 requested, 1 active, 2 in default, 4 rejected), in the order of the plan's state dates. */
	private static final String[] ESTADOS_PPAGTO = { "Pedido", "Ativo", "Em incumprimento", "Concluído", "Rejeitado", "Cancelado", "Expirado",
			"Substituído" };

	/** MANU_CXA.DEVOLVE_DS_ESTADO_PPAGTO: the description of a payment plan's state. */
	public static String devolveDsEstadoPpagto(Connection c, Long estado) {
		// The code is the array index, so 2 gives "Em incumprimento" and 8 or a negative gives
		// null. This order must match the dates array in devolveDtEstadoPpagto.
		return estado == null || estado < 0 || estado >= ESTADOS_PPAGTO.length ? null : ESTADOS_PPAGTO[estado.intValue()];
	}

	/** MANU_CXA.DEVOLVE_DT_ESTADO_PPAGTO: the date the plan took its state, of its dates given in the states' order. */
	public static java.sql.Timestamp devolveDtEstadoPpagto(Connection c, Long estado, java.sql.Timestamp registo, java.sql.Timestamp activo,
			java.sql.Timestamp incumprimento, java.sql.Timestamp concluido, java.sql.Timestamp rejeitado, java.sql.Timestamp cancelado,
			java.sql.Timestamp expirado, java.sql.Timestamp substituido) {
		// Same order as ESTADOS_PPAGTO, so a state's code picks its date.
		java.sql.Timestamp[] datas = { registo, activo, incumprimento, concluido, rejeitado, cancelado, expirado, substituido };
		return estado == null || estado < 0 || estado >= datas.length ? null : datas[estado.intValue()];
	}

	/** MANU_CXA.DEVOLVE_PPAGTO_ITEM: the payment plan (requested, active, in default or concluded) that holds the account's item. */
	public static Long devolvePpagtoItem(Connection c, Long conta, Long item) throws SQLException {
		// MAX returns the highest plan id when several plans in these states hold the item.
		Object plano = value(c, "SELECT MAX(P.ID) FROM CXA.T_PLANO_PAGTO_ITEM I JOIN CXA.T_PLANO_PAGTO P ON P.ID = I.ID_PLANO_PAGTO"
				+ " WHERE I.NR_CONTA = ? AND I.ITEM_CONTA = ? AND P.ESTADO IN (0, 1, 2, 3)", conta, item);
		return plano == null ? null : ((Number) plano).longValue();
	}

	/** MANU_CXA.DEVOLVE_CAE_ITEM: the economic activity code (CAE) of the financial institution that charges the item. */
	public static String devolveCaeItem(Connection c, Long conta, Long item) throws SQLException {
		return text(c, "SELECT F.CAE FROM CXA.T_ITEMSCC I JOIN CXA.T_IFINANCEIRA F ON F.ID_IFINANCEIRA = I.ID_IFINANCEIRA"
				+ " WHERE I.NR_CONTA = ? AND I.ITEM_CONTA = ?", conta, item);
	}

	/** The item's fines (VWMULTAS_ITEM) neither annulled nor yet incorporated in an item. */
	private static final String MULTAS = " FROM VWMULTAS_ITEM WHERE NVL(CD_ANULADO, 'N') = 'N' AND NVL(CD_INCORPORADO, 'N') = 'N'"
			+ " AND NR_CONTA = ? AND ITEM_CONTA = ?";

	/** CALC_MULTAS.DEVOLVE_VALOR_CALC_MULTA: what the item's pending fines add up to, none when it has none. */
	public static BigDecimal devolveValorCalcMulta(Connection c, Long conta, Long item) throws SQLException {
		// SUM over no fines is null, so an item without pending fines gives null.
		return number(value(c, "SELECT SUM(VL_MULTA)" + MULTAS, conta, item));
	}

	/** CALC_MULTAS.DEVOLVE_DESC_CALC_MULTA: the item's pending fines, one line (date: value) each. */
	public static String devolveDescCalcMulta(Connection c, Long conta, Long item) throws SQLException {
		// Fines are ordered by date and separated by a line feed (CHR(10)); the date is written as
		// DD-MM-YYYY.
		return text(c, "SELECT LISTAGG(TO_CHAR(DT_MULTA, 'DD-MM-YYYY') || ': ' || VL_MULTA, CHR(10)) WITHIN GROUP (ORDER BY DT_MULTA)" + MULTAS,
				conta, item);
	}

	/** MANU_CXA.DESC_RECEBIMENTO: the receipt as listed: its number, payment type and date. */
	public static String descRecebimento(Connection c, Long conta, Long recebimento) throws SQLException {
		// The LEFT JOIN keeps a receipt whose payment type has no description; that part of the
		// text is then left empty.
		return text(c, "SELECT R.NR_RECEBIMENTO || ' - ' || T.DS_TIPPAG || ' - ' || TO_CHAR(R.DT_RECEBIMENTO, 'DD-MM-YYYY') FROM CXA.T_RECEBIMENTOS R"
				+ " LEFT JOIN CXA.T_TBTIPPAG T ON T.CD_TIPPAG = R.CD_TIPPAG WHERE R.NR_CONTA = ? AND R.NR_RECEBIMENTO = ?", conta, recebimento);
	}
}
