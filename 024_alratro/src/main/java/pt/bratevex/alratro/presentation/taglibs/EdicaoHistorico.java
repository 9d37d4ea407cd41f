/*
 * JSP tag component that builds a stage call named after the Historico class's simple name. It
 * forwards the inherited id as componentID and the loadFunctionName tag attribute as parameters.
 */
package pt.bratevex.alratro.presentation.taglibs;

import pt.bratevex.dif.presentation.views.jsp.taglibs.integration.AbstractComponentBuildOnStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.integration.StageToCall;
import pt.bratevex.alratro.entities.cse.aluno.Historico;

public class EdicaoHistorico extends AbstractComponentBuildOnStage {

	private static final long	serialVersionUID	= 7226720178041952324L;
	private String				    loadFunctionName;

	protected StageToCall buildDefinition() {
		return new StageToCall(Historico.class.getSimpleName())
				.addParameterIfNotNull("componentID", id)
				.addParameterIfNotNull("loadFunctionName", this.loadFunctionName);
	}

	@Override
	protected void cleanUp() {
		// Parent state is cleared first, then this tag's own attribute is reset, so a later use
		// starts with a null loadFunctionName unless the setter runs again.
		super.cleanUp();
        this.loadFunctionName = null;
	}


  public String getLoadFunctionName() {
    return loadFunctionName;
  }

  public void setLoadFunctionName(String loadFunctionName) {
    this.loadFunctionName = loadFunctionName;
  }
}
