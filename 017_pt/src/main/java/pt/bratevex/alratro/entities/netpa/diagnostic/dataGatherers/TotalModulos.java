/*
 * Collects per-year and per-type totals from the AlraTro database for a diagnostic report, keeping
 * one lazily loaded list per metric. Most getters run an Oracle query through an SQLDataSet on the
 * instance's session, but only while their field is still null and getIncluirOperacoes() returns
 * "S". They store the resulting rows and return that same list afterwards. calculateData calls
 * every getter in a fixed sequence and advances cacheBuildCount after each one, so
 * getCacheBuildCount and getCacheBuildTotal can report progress out of 27 steps. Query rows carry
 * the columns key, desc and value, and some also carry value2 to value4.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;

/**
 * Metric lists are filled either by calculateData or on demand by any public getter. Both paths
 * share the same fields, so whichever runs first does the query.
 */
public class TotalModulos extends AbstractAlraTroDataGatherer {

	/**
	 * These caches belong to each instance of this class. Each one is filled at
	 * most once, and nothing shown here clears it. Later calls, including later runs of
	 * calculateData, return the first result and do not query again.
	 */
	private List<GenericBeanAttributes>	AlertasAlertasPorAno					= null;
	private List<GenericBeanAttributes>	AlertasConsultasPorAno					= null;
	private List<GenericBeanAttributes>	CSEInscricoes							= null;
	private List<GenericBeanAttributes>	CSEPostgradAlunosFormacaoAvancada		= null;
	private List<GenericBeanAttributes>	CSETurmas								= null;
	private List<GenericBeanAttributes>	CSHHorariosAnoLectivo					= null;
	private List<GenericBeanAttributes>	CSHHorasPorAnoLectivo					= null;
	private List<GenericBeanAttributes>	CSSCandidatosPorAnoLectivo				= null;
	private List<GenericBeanAttributes>	CSSExportadosCSEPorAnoLectivo			= null;
	private List<GenericBeanAttributes>	CSSnetCandidatosFonteAnoLectivo			= null;
	private List<GenericBeanAttributes>	CXADocumentos							= null;
	private List<GenericBeanAttributes>	CXAIndividuosContaCorrente				= null;
	private List<GenericBeanAttributes>	CXAISTotalDocumentosExportados			= null;
	private List<GenericBeanAttributes>	CXAPropinasEmolumentos					= null;
	private List<GenericBeanAttributes>	DOCUMENTOSnetRequisicoesPorAno			= null;
	private List<GenericBeanAttributes>	FUCPorAnoLectivo						= null;
	private List<GenericBeanAttributes>	LNDnetAlunosENotasPorAnoLectivo			= null;
	private List<GenericBeanAttributes>	LNDnetPautasPorAnoLectivo				= null;
	private List<GenericBeanAttributes>	MSDAlunosComEECCCalculadas				= null;
	private List<GenericBeanAttributes>	MSDDisciplinasComEECCCalculadas			= null;
	private List<GenericBeanAttributes>	RAIDESAlunosProcessadosPorTipo			= null;
	private List<GenericBeanAttributes>	RENATESDocentesProcessadosPorTipo		= null;
	private List<GenericBeanAttributes>	SIAInscritosFontePorAnoLectivo			= null;
	private List<GenericBeanAttributes>	SIEnetInscritosFontePorAnoLectivo		= null;
	private List<GenericBeanAttributes>	SMDnetSumarioPorAnoLectivo				= null;
	/**
	 * Each increment follows a getter call. If a getter throws, the remaining steps are skipped
	 * and this stays at the number of steps that finished, below cacheBuildTotal.
	 */
	private Integer			cacheBuildCount								= 0;
	/**
	 * Equals the number of getter calls in calculateData, counting the two delegated ones. A step
	 * added there or removed needs this changed to match, or the reported progress will not reach
	 * or will pass the total.
	 */
	private Integer			cacheBuildTotal								= 27;

	/**
	 * Steps run one after another on the calling thread. An exception from any step propagates at
	 * once and stops the rest of the sequence.
	 */
	@Override
	protected void calculateData() throws NumberFormatException,
			DataSetException, InstantiationException, IllegalAccessException {
		
		// The count is reset so that a repeated run reports progress from zero. The cached lists
		// themselves are not cleared, so a repeated run only counts the steps and does not reload
		// any data.
		cacheBuildCount = 0;
		
		getAlertasAlertasPorAno();
		cacheBuildCount++;
		getAlertasConsultasPorAno();
		cacheBuildCount++;
		// These two steps take their data from the TotalEscaloes gatherer for the same AlraTro
		// instance. Any caching of that data happens there.
		getCSDDocentesAnoLectivo();
		cacheBuildCount++;
		getCSEAlunosAnoLectivo();
		cacheBuildCount++;
		getCSEInscricoes();
		cacheBuildCount++;
		getCSEPostgradAlunosFormacaoAvancada();
		cacheBuildCount++;
		getCSETurmas();
		cacheBuildCount++;
		getCSHHorariosAnoLectivo();
		cacheBuildCount++;
		getCSHHorasPorAnoLectivo();
		cacheBuildCount++;
		getCSSCandidatosPorAnoLectivo();
		cacheBuildCount++;
		getCSSExportadosCSEPorAnoLectivo();
		cacheBuildCount++;
		getCSSnetCandidatosFonteAnoLectivo();
		cacheBuildCount++;
		getCXADocumentos();
		cacheBuildCount++;
		getCXAIndividuosContaCorrente();
		cacheBuildCount++;
		getCXAISTotalDocumentosExportados();
		cacheBuildCount++;
		getCXAPropinasEmolumentos();
		cacheBuildCount++;
		getDOCUMENTOSnetRequisicoesPorAno();
		cacheBuildCount++;
		getFUCPorAnoLectivo();
		cacheBuildCount++;
		getLNDnetAlunosENotasPorAnoLectivo();
		cacheBuildCount++;
		getLNDnetPautasPorAnoLectivo();
		cacheBuildCount++;
		getMSDAlunosComEECCCalculadas();
		cacheBuildCount++;
		getMSDDisciplinasComEECCCalculadas();
		cacheBuildCount++;
		getRAIDESAlunosProcessadosPorTipo();
		cacheBuildCount++;
		getRENATESDocentesProcessadosPorTipo();
		cacheBuildCount++;
		getSIAInscritosFontePorAnoLectivo();
		cacheBuildCount++;
		getSIEnetInscritosFontePorAnoLectivo();
		cacheBuildCount++;
		getSMDnetSumarioPorAnoLectivo();
		cacheBuildCount++;
	}

	public List<GenericBeanAttributes> getAlertasAlertasPorAno()
			throws NumberFormatException, DataSetException {
		// When the flag is anything but "S", nothing is stored and null is returned; every later
		// call checks the flag again. When it is "S", an empty list is stored without any query,
		// so this metric always holds no rows.
		if ((AlertasAlertasPorAno == null) && ("S".equals(getIncluirOperacoes())) ) {

			AlertasAlertasPorAno = new ArrayList<GenericBeanAttributes>();
		}
		return AlertasAlertasPorAno;
	}

	/**
	 * Same gate as getAlertasAlertasPorAno: an empty list is cached with no query, and null comes
	 * back while the flag is not "S".
	 */
	public List<GenericBeanAttributes> getAlertasConsultasPorAno()
			throws NumberFormatException, DataSetException {
		if ((AlertasConsultasPorAno == null) && ("S".equals(getIncluirOperacoes())) ) {

			AlertasConsultasPorAno = new ArrayList<GenericBeanAttributes>();
		}
		return AlertasConsultasPorAno;
	}

	/**
	 * Looks up the TotalEscaloes gatherer for this AlraTro instance through ALRATRODataGatherers
	 * and returns its teaching-staff list. The reflection exceptions in the signature come from
	 * that lookup. The getIncluirOperacoes gate here does not apply to it.
	 */
	public List<GenericBeanAttributes> getCSDDocentesAnoLectivo()
			throws NumberFormatException, DataSetException,
			InstantiationException, IllegalAccessException {
		return ALRATRODataGatherers.getInstance(TotalEscaloes.class,
				getAlratroInstance()).getDocentesAnoLectivo();
	}

	/**
	 * Delegates to the same TotalEscaloes gatherer as getCSDDocentesAnoLectivo, returning its
	 * student list instead.
	 */
	public List<GenericBeanAttributes> getCSEAlunosAnoLectivo()
			throws NumberFormatException, DataSetException,
			InstantiationException, IllegalAccessException {
		return ALRATRODataGatherers.getInstance(TotalEscaloes.class,
				getAlratroInstance()).getAlunosAnoLectivo();
	}

	public List<GenericBeanAttributes> getCSEInscricoes()
			throws NumberFormatException, DataSetException {
		if ((CSEInscricoes == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts INSCRI rows per CD_LECTIVO. Grouping and ordering use the raw code, while key
			// and desc show the value formatted by CALC.LECT_FORMATADO, so rows follow the raw
			// code's order. The quoted lower-case aliases keep Oracle from upper-casing the column
			// names.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM INSCRI GROUP  BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			// If query() throws DataSetException, the field stays null and the next call runs the
			// query again.
			CSEInscricoes = queryDataset.query().asList();
		}
		return CSEInscricoes;
	}

	public List<GenericBeanAttributes> getCSEPostgradAlunosFormacaoAvancada()
			throws NumberFormatException, DataSetException {
		if ((CSEPostgradAlunosFormacaoAvancada == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Groups VWMESTRADOS rows by the four-digit year of DT_FIM. Rows with no DT_FIM are
			// excluded, so key is a year like 2019 rather than a formatted lective code.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT TO_CHAR(DT_FIM,'YYYY') \"key\", TO_CHAR(DT_FIM,'YYYY') \"desc\", COUNT(*) \"value\" FROM VWMESTRADOS\n" +
					"WHERE DT_FIM IS NOT NULL GROUP BY TO_CHAR(DT_FIM,'YYYY') ORDER BY TO_CHAR(DT_FIM,'YYYY')", SQLDialect.ORACLE);
			CSEPostgradAlunosFormacaoAvancada = queryDataset.query().asList();
		}
		return CSEPostgradAlunosFormacaoAvancada;
	}

	public List<GenericBeanAttributes> getCSETurmas()
			throws NumberFormatException, DataSetException {
		if ((CSETurmas == null) && ("S".equals(getIncluirOperacoes())) ) {
			// One row per CD_LECTIVO holding the number of TURMA rows for it, in the same key,
			// desc and value layout as getCSEInscricoes.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\" FROM TURMA\n" +
					"GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			CSETurmas = queryDataset.query().asList();
		}
		return CSETurmas;
	}

	public List<GenericBeanAttributes> getCSHHorariosAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((CSHHorariosAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts distinct lective-institution-period triples, built by joining the
			// concatenated codes, across the three CSH tables. A period that appears under several
			// reference fields of the same institution and year is counted once.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CH.CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CH.CD_LECTIVO) \"desc\",\n" +
					"       COUNT(DISTINCT CH.CD_LECTIVO||'-'||CH.CD_INSTITUICAO||'-'||HR.ID_PERIODO) \"value\"\n" +
					"  FROM CSH.T_HORARIO_REFERENCIA   HR,\n" +
					"       CSH.T_CONFIG_INSTITUICAO   CI,\n" +
					"       CSH.T_CONFIGURACAO_HORARIO CH\n" +
					" WHERE CI.CD_INSTITUICAO = CH.CD_INSTITUICAO\n" +
					"   AND CI.CD_LECTIVO = CH.CD_LECTIVO\n" +
					"   AND CH.CAMPO_REFERENCIA = HR.CAMPO_REFERENCIA\n" +
					" GROUP BY CH.CD_LECTIVO\n" +
					" ORDER BY CH.CD_LECTIVO", SQLDialect.ORACLE);
			CSHHorariosAnoLectivo = queryDataset.query().asList();
		}
		return CSHHorariosAnoLectivo;
	}

	public List<GenericBeanAttributes> getCSHHorasPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((CSHHorasPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// The value is the summed DURACAO_AULA of the joined rows divided by 60, and Oracle
			// division keeps fractions. For example, lesson rows of 90, 60 and 30 give 180 / 60 =
			// 3, while 90 and 60 give 150 / 60 = 2.5.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CI.CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CI.CD_LECTIVO) \"desc\", (SUM(DURACAO_AULA) / 60) \"value\"\n" +
					"FROM   CSH.T_HORARIO_REFERENCIA HR, CSH.T_CONFIG_INSTITUICAO CI, CSH.T_CONFIGURACAO_HORARIO CH\n" +
					"WHERE  CI.CD_INSTITUICAO = CH.CD_INSTITUICAO\n" +
					"AND    CI.CD_LECTIVO     = CH.CD_LECTIVO\n" +
					"AND    CH.CAMPO_REFERENCIA = HR.CAMPO_REFERENCIA\n" +
					"GROUP BY CI.CD_LECTIVO\n" +
					"ORDER BY CI.CD_LECTIVO", SQLDialect.ORACLE);
			CSHHorasPorAnoLectivo = queryDataset.query().asList();
		}
		return CSHHorasPorAnoLectivo;
	}

	public List<GenericBeanAttributes> getCSSCandidatosPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((CSSCandidatosPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts CANDIDATOS rows per lective year.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM CANDIDATOS GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			CSSCandidatosPorAnoLectivo = queryDataset.query().asList();
		}
		return CSSCandidatosPorAnoLectivo;
	}

	public List<GenericBeanAttributes> getCSSExportadosCSEPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((CSSExportadosCSEPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts CAND_ALUNOS rows per lective year, with the same layout as
			// getCSSCandidatosPorAnoLectivo.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM CAND_ALUNOS GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			CSSExportadosCSEPorAnoLectivo = queryDataset.query().asList();
		}
		return CSSExportadosCSEPorAnoLectivo;
	}

	public List<GenericBeanAttributes> getCSSnetCandidatosFonteAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((CSSnetCandidatosFonteAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// The inner query outer-joins each candidate to COMPROVATIVO_CAND and keeps distinct
			// (year, candidate, type) triples. The value counts triples of type 'C', and value2
			// counts every other triple, including candidates with no proof, whose type is null.
			// For example, (c1,'C'), (c1,'X') and (c2,null) give value 1 and value2 2.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\",\n" +
					"       COUNT(DECODE(TIPO_COMPROVATIVO, 'C', 1, null)) \"value\",\n" +
					"       COUNT(*) - COUNT(DECODE(TIPO_COMPROVATIVO, 'C', 1, null)) \"value2\"\n" +
					"  FROM (SELECT DISTINCT C.CD_LECTIVO, C.CD_CANDIDATO, CC.TIPO_COMPROVATIVO\n" +
					"          FROM CANDIDATOS C, COMPROVATIVO_CAND CC\n" +
					"         WHERE C.CD_LECTIVO = CC.CD_LECTIVO(+)\n" +
					"           AND C.CD_CANDIDATO = CC.CD_CANDIDATO(+))\n" +
					" GROUP BY CD_LECTIVO\n" +
					" ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			CSSnetCandidatosFonteAnoLectivo = queryDataset.query().asList();
		}
		return CSSnetCandidatosFonteAnoLectivo;
	}

	public List<GenericBeanAttributes> getCXADocumentos()
			throws NumberFormatException, DataSetException {
		if ((CXADocumentos == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Each UNION ALL branch counts one table per DT_EMISSAO year and puts zeros in the
			// other three columns. The outer SUM then merges them into one row per year. For
			// example, a year with 5 invoices and 3 receipts gives value 5, value2 3, value3 0 and
			// value4 0. A year appears only if at least one table has rows with that emission
			// year.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT ANO \"key\", ANO \"desc\",\n" +
					"       SUM(FACTURAS) \"value\", SUM(RECIBOS) \"value2\", SUM(NOTAS_CREDITO) \"value3\", SUM(REEMBOLSOS) \"value4\"\n" +
					"  FROM (SELECT TO_CHAR(DT_EMISSAO, 'YYYY') ANO,\n" +
					"               COUNT(*) FACTURAS, 0 RECIBOS, 0 NOTAS_CREDITO, 0 REEMBOLSOS FROM FACTURAS\n" +
					"         WHERE DT_EMISSAO IS NOT NULL GROUP BY TO_CHAR(DT_EMISSAO, 'YYYY')\n" +
					"        UNION ALL SELECT TO_CHAR(DT_EMISSAO, 'YYYY') ANO,\n" +
					"               0 FACTURAS, COUNT(*) RECIBOS, 0 NOTAS_CREDITO, 0 REEMBOLSOS FROM RECIBOS\n" +
					"         WHERE DT_EMISSAO IS NOT NULL GROUP BY TO_CHAR(DT_EMISSAO, 'YYYY')\n" +
					"        UNION ALL SELECT TO_CHAR(DT_EMISSAO, 'YYYY') ANO,\n" +
					"               0 FACTURAS, 0 RECIBOS, COUNT(*) NOTAS_CREDITO, 0 REEMBOLSOS\n" +
					"          FROM NOTA_CRED WHERE DT_EMISSAO IS NOT NULL GROUP BY TO_CHAR(DT_EMISSAO, 'YYYY')\n" +
					"        UNION ALL SELECT TO_CHAR(DT_EMISSAO, 'YYYY') ANO,\n" +
					"               0 FACTURAS, 0 RECIBOS, 0 NOTAS_CREDITO, COUNT(*) REEMBOLSOS\n" +
					"          FROM REEMBOLSO WHERE DT_EMISSAO IS NOT NULL GROUP BY TO_CHAR(DT_EMISSAO, 'YYYY'))\n" +
					" GROUP BY ANO ORDER BY ANO", SQLDialect.ORACLE);
			CXADocumentos = queryDataset.query().asList();
		}
		return CXADocumentos;
	}

	public List<GenericBeanAttributes> getCXAISTotalDocumentosExportados()
			throws NumberFormatException, DataSetException {
		if ((CXAISTotalDocumentosExportados == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts CXA.T_CXAIS_LOG rows whose ESTADO is 'S', grouped and ordered by TIPO, so key
			// holds the type code itself.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT TIPO \"key\", TIPO \"desc\", COUNT(*) \"value\"\n" +
					"FROM CXA.T_CXAIS_LOG WHERE ESTADO = 'S' GROUP BY TIPO ORDER BY TIPO", SQLDialect.ORACLE);
			CXAISTotalDocumentosExportados = queryDataset.query().asList();
		}
		return CXAISTotalDocumentosExportados;
	}

	public List<GenericBeanAttributes> getCXAIndividuosContaCorrente()
			throws NumberFormatException, DataSetException {
		if ((CXAIndividuosContaCorrente == null) && ("S".equals(getIncluirOperacoes())) ) {
			// DECODE turns each CC_TYPE code into a readable label, and any code outside the five
			// listed gets a null label. Rows are ordered by count, largest first, so key is not
			// sorted.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT TIPO \"key\", TIPO \"desc\", TOTAL \"value\" FROM (\n" +
					"SELECT DECODE(CC_TYPE, 'A', 'Alunos', 'P', 'Pré-Candidatos', 'C', 'Candidatos', 'E', 'Entidades', 'F', 'Funcionário') TIPO,\n" +
					"       COUNT(*) TOTAL\n" +
					"  FROM CONTASCORRENTES GROUP BY CC_TYPE) ORDER BY TOTAL DESC", SQLDialect.ORACLE);
			CXAIndividuosContaCorrente = queryDataset.query().asList();
		}
		return CXAIndividuosContaCorrente;
	}

	public List<GenericBeanAttributes> getCXAPropinasEmolumentos()
			throws NumberFormatException, DataSetException {
		if ((CXAPropinasEmolumentos == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Only items of type 'P' or 'E' are read. The value counts the 'P' items and value2
			// the 'E' items in each DT_VENCIMENTO year. For example, 4 P and 2 E items due in one
			// year give value 4 and value2 2.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT TO_CHAR(ICC.DT_VENCIMENTO, 'YYYY') \"key\", TO_CHAR(ICC.DT_VENCIMENTO, 'YYYY') \"desc\",\n" +
					"       COUNT(DECODE(CD_TIPO_ITEM, 'P', 1, null)) \"value\",\n" +
					"       COUNT(DECODE(CD_TIPO_ITEM, 'E', 1, null)) \"value2\"\n" +
					"  FROM ITEMSCC icc\n" +
					" WHERE CD_TIPO_ITEM IN ('P', 'E') GROUP BY TO_CHAR(ICC.DT_VENCIMENTO, 'YYYY')\n" +
					" ORDER BY TO_CHAR(ICC.DT_VENCIMENTO, 'YYYY')", SQLDialect.ORACLE);
			CXAPropinasEmolumentos = queryDataset.query().asList();
		}
		return CXAPropinasEmolumentos;
	}

	/**
	 * Gives the steps finished so far in the current or last calculateData run. After a full run
	 * this is 27, the same as getCacheBuildTotal.
	 */
	@Override
	public Integer getCacheBuildCount() {
		return cacheBuildCount;
	}

	/**
	 * A fixed total, unaffected by getIncluirOperacoes, so it counts gated steps that ran no query
	 * too.
	 */
	@Override
	public Integer getCacheBuildTotal() {
		return cacheBuildTotal;
	}

	public List<GenericBeanAttributes> getDOCUMENTOSnetRequisicoesPorAno()
			throws NumberFormatException, DataSetException {
		if ((DOCUMENTOSnetRequisicoesPorAno == null) && ("S".equals(getIncluirOperacoes())) ) {
			// The key is the year of PR.DT_PEDIDO. The lower-case 'yyyy' mask gives the same
			// four-digit year as 'YYYY' in Oracle.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT TO_CHAR(PR.DT_PEDIDO,'yyyy') \"key\", TO_CHAR(PR.DT_PEDIDO,'yyyy') \"desc\", COUNT(*) \"value\"\n" +
					"FROM  REQUISICAO_DOCUMENTOS RD, PEDIDO_REQUISICOES PR\n" +
					"GROUP BY TO_CHAR(PR.DT_PEDIDO,'yyyy')\n" +
					"ORDER BY TO_CHAR(PR.DT_PEDIDO,'yyyy')", SQLDialect.ORACLE);
			DOCUMENTOSnetRequisicoesPorAno = queryDataset.query().asList();
		}
		return DOCUMENTOSnetRequisicoesPorAno;
	}

	public List<GenericBeanAttributes> getFUCPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((FUCPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts FUC rows per lective year.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM FUC GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			FUCPorAnoLectivo = queryDataset.query().asList();
		}
		return FUCPorAnoLectivo;
	}

	public List<GenericBeanAttributes> getLNDnetAlunosENotasPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((LNDnetAlunosENotasPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// COUNT(*) counts every ALUNOS_PAUTAS row, and COUNT(NR_NOTA) counts only rows with a
			// non-null NR_NOTA. For example, 10 rows with 7 grades give value 10 and value2 7.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\", COUNT(NR_NOTA) \"value2\"\n" +
					"FROM ALUNOS_PAUTAS GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			LNDnetAlunosENotasPorAnoLectivo = queryDataset.query().asList();
		}
		return LNDnetAlunosENotasPorAnoLectivo;
	}

	public List<GenericBeanAttributes> getLNDnetPautasPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((LNDnetPautasPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts PAUTAS rows per lective year.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM PAUTAS GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			LNDnetPautasPorAnoLectivo = queryDataset.query().asList();
		}
		return LNDnetPautasPorAnoLectivo;
	}

	public List<GenericBeanAttributes> getMSDAlunosComEECCCalculadas()
			throws NumberFormatException, DataSetException {
		if ((MSDAlunosComEECCCalculadas == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts INSCRI rows per lective year, but only those whose NR_DIS_EECC is set.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM INSCRI I WHERE I.NR_DIS_EECC IS NOT NULL GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			MSDAlunosComEECCCalculadas = queryDataset.query().asList();
		}
		return MSDAlunosComEECCCalculadas;
	}

	public List<GenericBeanAttributes> getMSDDisciplinasComEECCCalculadas()
			throws NumberFormatException, DataSetException {
		if ((MSDDisciplinasComEECCCalculadas == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Counts ESCALAS_EECC_DIS rows per lective year. With no ORDER BY, the row order is
			// whatever Oracle returns.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM ESCALAS_EECC_DIS GROUP BY CD_LECTIVO", SQLDialect.ORACLE);
			MSDDisciplinasComEECCCalculadas = queryDataset.query().asList();
		}
		return MSDDisciplinasComEECCCalculadas;
	}

	public List<GenericBeanAttributes> getRAIDESAlunosProcessadosPorTipo()
			throws NumberFormatException, DataSetException {
		if ((RAIDESAlunosProcessadosPorTipo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// DECODE maps M, D and MB to labels, and any other TIPO_ALUNO gives a null key.
			// Grouping is on the raw code and there is no ORDER BY, so the row order is not fixed.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT TIPO_ALUNO \"key\", TIPO_ALUNO \"desc\", TOTAL \"value\" FROM (\n" +
					"SELECT DECODE(TIPO_ALUNO, 'M', 'Matriculados\\Inscritos',\n" +
					"                           'D', 'Diplomados',\n" +
					"                           'MB', 'Em mobilidade') TIPO_ALUNO, COUNT(*) TOTAL\n" +
					"FROM RAIDES.T_DADOS_LOG GROUP BY TIPO_ALUNO)", SQLDialect.ORACLE);
			RAIDESAlunosProcessadosPorTipo = queryDataset.query().asList();
		}
		return RAIDESAlunosProcessadosPorTipo;
	}

	public List<GenericBeanAttributes> getRENATESDocentesProcessadosPorTipo()
			throws NumberFormatException, DataSetException {
		if ((RENATESDocentesProcessadosPorTipo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// For each ANO, value counts 'T' entries and value2 counts 'D' entries. Entries of
			// other types still make their year appear, but add to neither count.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT ANO \"key\", ANO \"desc\", COUNT(DECODE(TIPO, 'T', 1, null)) \"value\" ,\n" +
					"       COUNT(DECODE(TIPO, 'D', 1, null)) \"value2\"\n" +
					"  FROM RENATES.T_LOG_EXP_RENATES GROUP BY ANO ORDER BY ANO", SQLDialect.ORACLE);
			RENATESDocentesProcessadosPorTipo = queryDataset.query().asList();
		}
		return RENATESDocentesProcessadosPorTipo;
	}

	public List<GenericBeanAttributes> getSIAInscritosFontePorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((SIAInscritosFontePorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// S counts HISTALUN rows per year. W counts distinct enrolment numbers with CD_ESTADO
			// 'D' and PROGRAMA 'W'. The outer join keeps every S year, and NVL turns a missing W
			// into 0. The value is S minus W and value2 is W. For example, S 100 and W 30 give
			// value 70 and value2 30. Years present only in W are dropped.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					" SELECT CALC.LECT_FORMATADO(S.CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(S.CD_LECTIVO) \"desc\",\n" +
					"        NVL(S.TOTAL, 0) - NVL(W.TOTAL, 0) \"value\",\n" +
					"        NVL(W.TOTAL, 0) \"value2\"\n" +
					"   FROM (SELECT M.CD_LECTIVO, COUNT(DISTINCT M.NR_MATRICULA) TOTAL\n" +
					"           FROM MATRICULAS_SIA_OPT M, TENTATIVAS_SIA_OPT T\n" +
					"          WHERE T.CD_LECTIVO = M.CD_LECTIVO\n" +
					"            AND T.NR_MATRICULA = M.NR_MATRICULA AND CD_ESTADO = 'D'\n" +
					"            AND PROGRAMA = 'W' GROUP BY M.CD_LECTIVO) W,\n" +
					"        (SELECT CD_LECTIVO, COUNT(*) TOTAL FROM HISTALUN GROUP BY CD_LECTIVO) S\n" +
					"  WHERE W.CD_LECTIVO(+) = S.CD_LECTIVO ORDER BY W.CD_LECTIVO", SQLDialect.ORACLE);
			SIAInscritosFontePorAnoLectivo = queryDataset.query().asList();
		}
		return SIAInscritosFontePorAnoLectivo;
	}

	public List<GenericBeanAttributes> getSIEnetInscritosFontePorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((SIEnetInscritosFontePorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// Each branch counts one table per year and zeroes the other column, and the outer SUM
			// merges them. The value is the INSCRI_EXAMES_DISCIP count, and value2 is the INSCRI
			// count minus it. For example, 200 and 50 give value 50 and value2 150. If the second
			// table has more rows for a year, value2 is negative.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\"," +
							"       SUM(TOTAL_ALRATRO) - SUM(TOTAL_SIE) \"value2\", SUM(TOTAL_SIE) \"value\"\n" +
							"  FROM (SELECT CD_LECTIVO, COUNT(*) TOTAL_ALRATRO, 0 TOTAL_SIE\n" +
							"          FROM INSCRI GROUP BY CD_LECTIVO UNION ALL\n" +
							"        SELECT CD_LECTIVO, 0 TOTAL_ALRATRO, COUNT(*) TOTAL_SIE\n" +
							"          FROM INSCRI_EXAMES_DISCIP GROUP BY CD_LECTIVO)\n" +
							" GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			SIEnetInscritosFontePorAnoLectivo = queryDataset.query().asList();
		}
		return SIEnetInscritosFontePorAnoLectivo;
	}

	public List<GenericBeanAttributes> getSMDnetSumarioPorAnoLectivo()
			throws NumberFormatException, DataSetException {
		if ((SMDnetSumarioPorAnoLectivo == null) && ("S".equals(getIncluirOperacoes())) ) {
			// The inner join counts one row per DETALHE_AULA matched to its summary. A summary
			// with three detail rows adds 3, and a summary with no details adds nothing.
			SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(),
					"SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
					"FROM SUMARIOS_AULAS SA, DETALHE_AULA DA WHERE SA.CD_SUMARIO = DA.CD_SUMARIO\n" +
					"GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO", SQLDialect.ORACLE);
			SMDnetSumarioPorAnoLectivo = queryDataset.query().asList();
		}
		return SMDnetSumarioPorAnoLectivo;
	}
}
