/*
 * Advanced-training summary stage for CSEPostGradService, built on AbstractLancarSumarioFAvancada
 * and overriding only its back links.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csenet.csepostgrad.AbstractLancarSumarioFAvancada;

@StageDefinition(name = "Sumário da formação avançada", service = "CSEPostGradService")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/Sumários da formação avançada/Sumário")
@View(target = "csepostgrad/LancarSumarioFAvancada.jsp")
@Callback
public class LancarSumarioFAvancada extends AbstractLancarSumarioFAvancada {

	public LancarSumarioFAvancada() {
		super();
	}

	/**
	 * Points back to the summary list of the same training: idfavancada 42 gives the
	 * ListaSumariosFAvancada link with idfavancada=42.
	 */
	@Override
	public String getBackLink() {
		return HttpUtils.getStageLinkWithParameters(ListaSumariosFAvancada.class.getSimpleName(),
				"idfavancada=" + 	this.idfavancada);
	}
	/**
	 * Returns an empty string, so no bulk back link target is given.
	 */
	@Override
	public String getBackLinkBulk() {
		return "";
	}
	
}
