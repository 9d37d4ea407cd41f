/*
 * Builds the grid-cell text for a thesis-supervision record (OrientaTese). For type "I" it looks
 * up the student, joined to course and person, and formats the course and student. It caches each
 * lookup in listaAlunos for the life of the instance. Any other type joins the external course and
 * student strings. A DataSetException leaves the result as it was, so the cell gets null.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.calcfields;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.OrientaTese;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;

public class AlunoOrientacaoTeseCalcField extends AbstractCalcField {

  /**
   * Keyed by "course-student", so course 12 and student 345 give "12-345". A null lookup result is
   * stored too, so a missing student is queried only once.
   */
  Map<String, Alunos> listaAlunos = new HashMap<String, Alunos>();
  ISIGESInstance      alratro;

  public AlunoOrientacaoTeseCalcField(ISIGESInstance alratro) {

    this.alratro = alratro;
  }

  @Override
  public String getOrderByField() {

    return null;
  }

  @Override
  public String getValue(Object record, String calcFieldID) {

    OrientaTese registo = (OrientaTese) record;
    String desc = null;
    try {

      if ("I".equals(registo.getCodeTipo().toString())) {
        String key = registo.getAlunos().getId().getCodeCurso().toString() + "-" + registo.getAlunos().getId().getCodeAluno().toString();
        Alunos aluno;
        Cursos curso = null;

        if (!this.listaAlunos.containsKey(key)) {
          aluno = this.alratro.getCSE().getAlunosDataSet().query()
            .equals(Alunos.FK().id().CODECURSO(), registo.getAlunos().getId().getCodeCurso().toString())
            .equals(Alunos.FK().id().CODEALUNO(), registo.getAlunos().getId().getCodeAluno().toString())
            .addJoin(Alunos.FK().cursos(), JoinType.NORMAL)
            .addJoin(Alunos.FK().individuo(), JoinType.NORMAL).singleValue();
          this.listaAlunos.put(key, aluno);
        } else {
          aluno = this.listaAlunos.get(key);
        }

        // A student that is not found gives "n/d". Otherwise the text reads like "Course name (12)
        // - Full name (345)".
        if (aluno == null) {
          desc = "n/d";
        } else {
          curso = aluno.getCursos();
          desc = curso.getNameCurso() +
                 " (" +
                 curso.getCodeCurso().toString() +
                 ")" +
                 " - " +
                 aluno.getIndividuo().getNameCompleto() +
                 " (" +
                 aluno.getId().getCodeAluno().toString() +
                 ")";
        }
      } else {
        desc = registo.getCursoExterno() + " - " + registo.getAlunoExterno();
      }
    } catch (DataSetException e) {
    }

    return desc;
  }
}
