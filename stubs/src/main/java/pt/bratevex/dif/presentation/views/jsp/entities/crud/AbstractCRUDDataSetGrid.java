/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDDataSetGrid -
 * the base of a stage listing the records of a data set in a grid (its records and REST actions come by AJAX): the context, the id
 * of the record a delete asks for, and the message of an error. */
package pt.bratevex.dif.presentation.views.jsp.entities.crud;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.model.dataset.DataSetException;

public abstract class AbstractCRUDDataSetGrid<T> implements IStageInstance {

    @Context
    protected IDIFContext context;

    /** The id of the record the grid asks to delete. */
    @Parameter
    protected String idToDelete;

    /** The grid's page: its records come by AJAX, so there is nothing to prepare. */
    @Execute
    public void run() throws DataSetException {
    }

    /** The message to show for the error: the one of its deepest cause that has one (else the exception's class name). */
    protected String getErrorMessage(Exception e) {
        String message = null;
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause())
            if (t.getMessage() != null)
                message = t.getMessage();
        return message != null ? message : e == null ? null : e.getClass().getSimpleName();
    }
}
