/*
 * Produces grid text for a thesis-jury record (JuriTese), and one instance serves several columns
 * chosen by calcFieldID. "avaliado" yields a description of who was assessed, and "tipoCalc" and
 * other IDs yield short literal codes. Internal records ("I") resolve a student or an assessing
 * staff member through queries cached in two maps. External records ("E") use the stored external
 * strings. The result starts as "-" and stays so for any unmatched case, including a caught
 * DataSetException.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.calcfields;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.JuriTese;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.utils.common.StringUtils;

public class AlunoParticipacaoJuriTeseCalcField extends AbstractCalcField {

  /**
   * Both caches live as long as this instance and also keep null results, so each key is queried
   * at most once. Student keys are "course-student" and staff keys are the staff code.
   */
  Map<String, Alunos>      listaAlunos = new HashMap<String, Alunos>();
  Map<String, Funcionarios> listaDocentes = new HashMap<String, Funcionarios>();
  ISIGESInstance alratro;

  public AlunoParticipacaoJuriTeseCalcField(ISIGESInstance alratro) {

    this.alratro = alratro;
  }

  @Override
  public String getOrderByField() {

    return null;
  }

  @Override
  public String getValue(Object record, String calcFieldID) {

    String desc = "-";
    JuriTese registo = (JuriTese) record;

    try {
      if ("I".equals(registo.getCodeTipo().toString())) {
        // With no linked student, the record is described through its assessing staff member
        // instead.
        if (registo.getAlunos() != null) {
          if ("avaliado".equals(calcFieldID)) {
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
            desc = "IA";
          }
        } else {
          // When "avaliado" is asked but no assessing staff member is linked, the result is "ID",
          // not "-".
          if ("avaliado".equals(calcFieldID) && registo.getFuncionariosByCdDocenteAval() != null) {
            String key = registo.getFuncionariosByCdDocenteAval().getCodeFuncionario().toString();
            Funcionarios docente;

            if (!listaDocentes.containsKey(key)) {
              docente = this.alratro.getCSP().getFuncionariosDataSet().query()                
                .equals("codeFuncionario", registo.getFuncionariosByCdDocenteAval().getCodeFuncionario().toString())
                .addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL).singleValue();
              listaDocentes.put(key, docente);
            } else {
              docente = listaDocentes.get(key);
            }

            if (docente == null) {
              desc = "n/d";
            } else {              
              // Formatted as "Full name (code)", for example "Full name (77)".
              desc = docente.getIndividuo().getNameCompleto() +
                     " (" +
                     docente.getCodeFuncionario().toString() +
                     ")";
            }
          } else
            desc = "ID";
        }
      } else if ("E".equals(registo.getCodeTipo().toString())){
        // Both tests are negated isNotEmpty, so this branch runs only when the external course and
        // the external student are both empty.
        if (!StringUtils.isNotEmpty(registo.getCursoExterno()) && !StringUtils.isNotEmpty(registo.getAlunoExterno())) {
          if (StringUtils.isNotEmpty(registo.getDocenteExterno())) {
            if ("avaliado".equals(calcFieldID)) {
              desc = StringUtils.nvl(registo.getDocenteExterno(), "-");
            } else
              desc = "ED";
          } else
            if ("tipoCalc".equals(calcFieldID)) {
            desc = "O";
          }
        } else {
          // At least one of course or student is set here, and a missing part becomes an empty
          // string, so a course "X" with no student gives "X - ".
          if ("avaliado".equals(calcFieldID)) {
            desc = StringUtils.nvl(registo.getCursoExterno(), "") +
                   " - " +
                   StringUtils.nvl(registo.getAlunoExterno(), "");
          } else
            desc = "EA";
        }
      } else {
        // Types other than "I" and "E" give "O" for "tipoCalc" and "-" for any other field.
        if ("tipoCalc".equals(calcFieldID)) 
          desc = "O";
      }
    } catch (DataSetException e) {
    }

    return desc;
  }
}
