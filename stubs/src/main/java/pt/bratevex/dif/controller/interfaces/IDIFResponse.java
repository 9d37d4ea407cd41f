/* Stand-in for the maker's web framework (pt.bratevex.dif): the response of a request - the stage instance that served it. */
package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public interface IDIFResponse {

    IStageInstance getStageInstance();

    void setStageInstance(IStageInstance stageInstance);
}
