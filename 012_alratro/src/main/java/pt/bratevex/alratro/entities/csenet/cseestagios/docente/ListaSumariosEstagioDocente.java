/*
 * Teacher stage listing internship summaries, limited to those whose teacher code matches the
 * current teacher code; it also names the teacher summary-entry stage for the list's links.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.docente;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaSumariosEstagio;
import pt.bratevex.alratro.model.data.cse.SumarioEstagio;

@StageDefinition(service = "CSEEstagiosDocenteService", name = "Sumários do estágio (docente)")
@View(target = "cseestagios/ListaSumariosEstagio.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaSumariosEstagioDocente extends AbstractListaSumariosEstagio {

	/**
	 * With no teacher code it returns the never-matching SQL filter 1=2.
	 */
	@Override
	public Filter aplicarFiltroDocente(){
		try {
			if (getCodeDocente()==null){
				// no teacher in context: match nothing
				return new Filter(FilterType.SQL, "1=2");
			}
			// Unlike the student side, no dataset lookup is needed: the teacher code is compared
			// directly with CODEFUNCIONARIO through the summary's foreign-key path.
			return new Filter(SumarioEstagio.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodeDocente());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When an exception is caught, the stack trace is printed and null is returned, not the
		// 1=2 filter.
		return null;
	}

	public String getStageLancarSumario(){
		return LancarSumarioEstagioDocente.class.getSimpleName();
	}

}
