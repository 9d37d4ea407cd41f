/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor, the work of a server process run in the background by a GenericServerProcessWorker. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.Map;

public interface IServerProcessExecutor {

	public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language);
}
