/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag, a tag of a stage's page, knowing the stage instance it renders. */
package pt.bratevex.dif.presentation.views.jsp.taglibs;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public abstract class AbstractInnerDIFTag {

	private IStageInstance stageInstance;

	/** The stage instance whose page the tag is in. */
	public IStageInstance getStageInstance() {
		return stageInstance;
	}

	public void setStageInstance(IStageInstance stageInstance) {
		this.stageInstance = stageInstance;
	}
}
