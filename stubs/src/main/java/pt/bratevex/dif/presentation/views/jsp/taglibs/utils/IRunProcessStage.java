/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage, a stage that runs a server process in two steps: reading its parameters, then running. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.utils;

import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;

public interface IRunProcessStage {

	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException;

	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException;
}
