/*
 * Student stage listing internship summaries, limited to the current student's internships:
 * aplicarFiltroAluno looks up the student record from the code in context, then filters summaries
 * by the student id of their internship.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.aluno;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaSumariosEstagio;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.SumarioEstagio;

@StageDefinition(service = "CSEEstagiosAlunoService", name = "Sumários do estágio (aluno)")
@View(target = "cseestagios/ListaSumariosEstagio.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaSumariosEstagioAluno  extends AbstractListaSumariosEstagio{

	/**
	 * SQL filter 1=2 matches no rows; it is returned both when no student code is set and when the
	 * lookup or filter building throws.
	 */
	@Override
	public Filter aplicarFiltroAluno(){
		try {
			if (getCodeAluno()==null){
				// no student in context: match nothing
				return new Filter(FilterType.SQL, "1=2");
			}
			// The code from context is the key into the students dataset; the filter needs the
			// record's numeric id, not the code itself.
			Alunos aluno = (Alunos)alratro.getCSE().getAlunosDataSet().get(getCodeAluno());
			// Follows the foreign-key path from summary to internship to IDALUNO, comparing
			// against the id converted to a string.
			return new Filter(SumarioEstagio.FK().estagios().IDALUNO(), FilterType.EQUALS, aluno.getIdAluno().toString());
		} catch (Exception e) {
			// On any lookup failure the stack trace is printed and an always-false filter is
			// returned.
			e.printStackTrace();
		}
		return new Filter(FilterType.SQL, "1=2");
	}

	/**
	 * Names the entry stage that the list view links to for entering a summary.
	 */
	public String getStageLancarSumario(){
		return LancarSumarioEstagioAluno.class.getSimpleName();
	}

}
