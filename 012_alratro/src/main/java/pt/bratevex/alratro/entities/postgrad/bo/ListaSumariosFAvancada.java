package pt.bratevex.alratro.entities.postgrad.bo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;

/**
 * The summaries list of the back-office CSE post-graduations, offered under the "postgrad"
 * application; its "enter summary" action opens this application's LancarSumarioFAvancada.
 */
@StageDefinition(name = "Sumários da formação avançada", service = "ListaFormacaoAvancadaService")
@View(target = "csepostgrad/ListaSumariosFAvancada.jsp")
public class ListaSumariosFAvancada extends pt.bratevex.alratro.entities.csepostgrad.ListaSumariosFAvancada {

	/**
	 * Goes by simple class name, so renaming this package's LancarSumarioFAvancada changes the
	 * stage opened.
	 */
	@Override
	public String getStageLancarSumario() {
		return LancarSumarioFAvancada.class.getSimpleName();
	}

}
