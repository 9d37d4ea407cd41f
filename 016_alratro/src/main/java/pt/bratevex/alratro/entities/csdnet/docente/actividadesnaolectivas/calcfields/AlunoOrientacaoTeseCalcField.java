/*
 * Turns a thesis-supervision record into display text for a grid's calculated column. Records of
 * type "I" are looked up in the CSE student data set, and all others in the CSD external-student
 * data set. Each student found is cached in this instance by its course-student key, so later rows
 * for the same student skip the query. The field id picks the output: course and student
 * ("cursoaluno"), course only ("curso") or student only ("aluno").
 */
package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas.calcfields;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.AlunoExt;
import pt.bratevex.alratro.model.data.csd.OrientaTese;
import pt.bratevex.alratro.model.data.cse.Alunos;

public class AlunoOrientacaoTeseCalcField extends AbstractCalcField {

	/**
	 * Internal and external students get separate caches because both use the same key format, so
	 * one map would mix the two sources.
	 */
	Map<String, Alunos> listaAlunos = new HashMap<String, Alunos>();
	Map<String, AlunoExt> listaAlunosExt = new HashMap<String, AlunoExt>();
	ISIGESInstance alratro;

	public AlunoOrientacaoTeseCalcField(ISIGESInstance alratro) {
		this.alratro = alratro;
	}

	@Override
	public String getOrderByField() {
		// Tells the grid to sort by course code, then student code, in the same order as the
		// lookup key.
		return "codeCurso-codeAluno";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		OrientaTese registo = (OrientaTese) record;

		// Course 9119 and student 42 give the key "9119-42".
		String key = registo.getCodeCurso().toString() + "-" + registo.getCodeAluno().toString();

		String desc = null;

		try {
			// Internal students ("I") come from CSE, all others are external students from CSD
			if ("I".equals(registo.getCodeTipo())) {
				Alunos aluno;
				if (!listaAlunos.containsKey(key)) {
					aluno = alratro.getCSE().getAlunosDataSet().query().equals(Alunos.FK().id().CODECURSO(), registo.getCodeCurso().toString()).
							equals(Alunos.FK().id().CODEALUNO(), registo.getCodeAluno().toString()).singleValue();
					listaAlunos.put(key, aluno);
				}
				else {
					aluno = listaAlunos.get(key);
				}

				// Any other field id leaves desc null, so the grid gets null for that column.
				if ("cursoaluno".equals(calcFieldID))
					desc = aluno.getCursos().getNameCurso() + " (" + 
							aluno.getCursos().getCodeCurso().toString() + ") - " +
							aluno.getIndividuo().getNameCompleto() + " (" +
							aluno.getId().getCodeAluno().toString() + ")";
				else if ("curso".equals(calcFieldID))
					desc = aluno.getCursos().getNameCurso() + " (" + 
							aluno.getCursos().getCodeCurso().toString() + ")";
				else if ("aluno".equals(calcFieldID))
					desc = aluno.getIndividuo().getNameCompleto() + " (" +
							aluno.getId().getCodeAluno().toString() + ")";
			}
			else {
				AlunoExt alunoExt;
				if (!listaAlunosExt.containsKey(key)) {
					// The record's course and student codes are matched against the
					// external-course and external-student key columns.
					alunoExt = alratro.getCSD().getAlunoExtDataSet().query().equals(AlunoExt.FK().id().
									CODECURSOEXT(), registo.getCodeCurso().toString()).
							equals(AlunoExt.FK().id().CODEALUNOEXT(), registo.getCodeAluno().toString()).
							singleValue();
					listaAlunosExt.put(key, alunoExt);
				}
				else {
					alunoExt = listaAlunosExt.get(key);
				}

				if ("cursoaluno".equals(calcFieldID))
					desc = alunoExt.getCursoExt().getDescCursoExt() + " (" + 
							alunoExt.getCursoExt().getCodeCursoExt().toString() + ") - " +
							alunoExt.getNameAlunoExt() + " (" +
							alunoExt.getId().getCodeAlunoExt().toString() + ")";
				else if ("curso".equals(calcFieldID))
					desc = alunoExt.getCursoExt().getDescCursoExt() + " (" + 
							alunoExt.getCursoExt().getCodeCursoExt().toString() + ")";
				else if ("aluno".equals(calcFieldID))
					desc = alunoExt.getNameAlunoExt() + " (" +
							alunoExt.getId().getCodeAlunoExt().toString() + ")";
			}
		} catch (DataSetException e) { }

		// If a query throws DataSetException, nothing is cached for that key and null is returned.
		return desc;
	}

}
