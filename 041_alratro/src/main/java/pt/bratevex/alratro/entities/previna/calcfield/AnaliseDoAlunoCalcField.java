package pt.bratevex.alratro.entities.previna.calcfield;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.previna.Analise;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The result of a student in a PREVINA (school success) analysis, for the grids of students: "analise_aluno_sigla" (the
 * abbreviation of the student's classification, or the "descartada" text when the student was left out of the analysis)
 * and "analise_aluno_cor" (the classification's colour; none when left out). The results of the page's students are read
 * at once (PREVINA.ANALISE_ALUNO: ID_ANALISE, CD_ALUNO, SIGLA, COR, DESCARTADO), the generated model having no class for
 * them.
 */
public class AnaliseDoAlunoCalcField extends AbstractCalcField {

	/**
	 * Left open on purpose: ler appends one "?" per student and then the closing parenthesis.
	 */
	private static final String SQL = "SELECT CD_ALUNO, SIGLA, COR, DESCARTADO FROM PREVINA.ANALISE_ALUNO WHERE ID_ANALISE = ? AND CD_ALUNO IN (";

	private final String codeAlunoField;

	private final Long analiseID;

	private final String descartada;

	/** The results read, by student code */
	private final Map<String, GenericBeanAttributes> resultados = new HashMap<String, GenericBeanAttributes>();

	/**
	 * @param codeAlunoField the record's attribute path with the student code
	 * @param analiseID      the analysis
	 * @param descartada     the text shown for a student left out of the analysis
	 */
	public AnaliseDoAlunoCalcField(String codeAlunoField, Long analiseID, String descartada) {
		this.codeAlunoField = codeAlunoField;
		this.analiseID = analiseID;
		this.descartada = descartada;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// A LinkedHashSet puts each student in the IN list once, however many of the page's
		// records share the student, and keeps the page's order.
		Set<Long> alunos = new LinkedHashSet<Long>();
		for (IBeanAttributes record : results)
			alunos.add(codeAluno(record));
		// Records whose student code is not all digits give null. It is dropped here so that no
		// null is bound as a parameter.
		alunos.remove(null);
		ler(alunos);
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		Long codeAluno = codeAluno(record);
		if (codeAluno == null)
			return "";
		// This covers a record that was not in the list given to prepareData. A student who was
		// already read is never queried again, even when he had no row.
		if (!resultados.containsKey(codeAluno.toString()))
			ler(java.util.Collections.singleton(codeAluno));
		GenericBeanAttributes resultado = resultados.get(codeAluno.toString());
		if (resultado == null)
			return "";
		// Only "S", in either case, means left out. Null or any other value counts as a kept
		// student.
		boolean foiDescartada = "S".equalsIgnoreCase(resultado.getAttributeAsString("DESCARTADO"));
		if ("analise_aluno_cor".equals(calcFieldID))
			return foiDescartada ? "" : resultado.getAttributeAsString("COR");
		return foiDescartada ? descartada : resultado.getAttributeAsString("SIGLA");
	}

	private Long codeAluno(Object record) {
		String value = getAttributeAsString(record, codeAlunoField);
		// Surrounding blanks are ignored, but anything other than digits after trimming gives
		// null. For example, " 1234 " gives 1234, while "12a" and "-5" give null.
		return value == null || !value.trim().matches("\\d+") ? null : Long.valueOf(value.trim());
	}

	/** Reads the results of the students (those with none are remembered as such). */
	@SuppressWarnings("unchecked")
	private void ler(Set<Long> alunos) throws ConfigurationException {
		// With no analysis nothing is read, so getValue returns "" for every student.
		if (alunos.isEmpty() || analiseID == null)
			return;
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(analiseID);
		StringBuilder sql = new StringBuilder(SQL);
		for (Long aluno : alunos) {
			// parameters already holds analiseID, so a size of 1 means this is the first student
			// and needs no comma. For three students the SQL ends in "?, ?, ?)".
			sql.append(parameters.size() == 1 ? "?" : ", ?");
			parameters.add(aluno);
			// The student is marked as read before the query runs. One with no ANALISE_ALUNO row
			// stays mapped to null, so getValue returns "" for him without another query.
			resultados.put(aluno.toString(), null);
		}
		try {
			// Rows are keyed by CD_ALUNO as a string, the same key getValue looks up with
			// codeAluno.toString().
			for (GenericBeanAttributes linha : new SQLDataSet<GenericBeanAttributes>(
					new Analise().getSession(), sql.append(")").toString(), SQLDialect.ORACLE, parameters).query().asList())
				resultados.put(linha.getAttributeAsString("CD_ALUNO"), linha);
		} catch (DataSetException e) {
			// Read failures reach the grid as a ConfigurationException, the only checked exception
			// these methods declare.
			throw new ConfigurationException(e.getMessage(), e);
		}
	}
}
