package pt.bratevex.alratro.entities.postgrad.bo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;

/**
 * The summary stage of the back-office CSE post-graduations, offered under the "postgrad"
 * application. Single summaries go back to the summaries list as there; bulk launches, made from
 * the advanced training list, go back to it.
 */
@StageDefinition(name = "Sumário da formação avançada", service = "ListaFormacaoAvancadaService")
@View(target = "csepostgrad/LancarSumarioFAvancada.jsp")
@Callback
public class LancarSumarioFAvancada extends pt.bratevex.alratro.entities.csepostgrad.LancarSumarioFAvancada {

	public LancarSumarioFAvancada() {
		super();
	}

	/**
	 * Links by the simple class name of this package's ListaFormacaoAvancadaDocente, so renaming
	 * that class changes the stage the bulk launch returns to.
	 */
	@Override
	public String getBackLinkBulk() {
		return HttpUtils.getStageLink(ListaFormacaoAvancadaDocente.class.getSimpleName());
	}

}
