/*
 * Reuses the advanced-training edit stage under CSEPostGradService, taking its view and messages
 * from EdicaoFormacaoAvancada.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.postgrad.edicao.EdicaoFormacaoAvancada;

@StageDefinition(name = "Edicão Formação Avançada", service = "CSEPostGradService")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/Edição de formação avançada")
@View(target = "postgrad/edicao/EdicaoFormacaoAvancada.jsp")
@Callback
@IncludeMessagesFromStages("EdicaoFormacaoAvancada")
public class EdicaoPostGrad extends EdicaoFormacaoAvancada {
	
	public EdicaoPostGrad() {
		super();
	}
	
	/**
	 * When isAcessoIndevido is true for the current user, overrideAcessoIndevido is called; a null
	 * user skips this. The template is set to diftemplate in every case.
	 */
	@Init
	public void init() throws Exception {
		if (getUser() != null) {
			if (getUser().isAcessoIndevido()) {
				getUser().overrideAcessoIndevido();
			}
		}
		context.getViewConfig().setTemplateID("diftemplate");
	}
	
}
