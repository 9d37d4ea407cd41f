/* Stand-in for the maker's web framework (pt.bratevex.dif): the response of a request, keeping the stage instance that served it. */
package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class DIFResponse implements IDIFResponse {

    private IStageInstance stageInstance;

    public IStageInstance getStageInstance() {
        return stageInstance;
    }

    public void setStageInstance(IStageInstance stageInstance) {
        this.stageInstance = stageInstance;
    }
}
