/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDForm -
 * the base of a stage editing one record of a data set in the form "crudform": shows the record of the "id" parameter (none for a
 * new one) and, on submit with no parameter errors, fills the record from the parameters, runs beforeCommit, inserts or updates
 * it and redirects as the stage says. */
package pt.bratevex.dif.presentation.views.jsp.entities.crud;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;

public abstract class AbstractCRUDForm<T> implements IStageInstance {

    @Context
    protected IDIFContext context;

    @InjectParameterErrors
    protected ParameterErrors errors;

    @InjectMessages
    protected Map<String, String> messages;

    /** The id of the record edited; null for a new one. */
    @Parameter
    protected String id;

    public abstract IDataSet<T> getDataSet();

    /** Fills the stage's parameters from the record. */
    protected abstract void setParameterValuesFromRecord(T record) throws DataSetException;

    /** Fills the record from the stage's parameters. */
    protected abstract T setRecordWithParametersValues(T record) throws DataSetException;

    /** Runs before the record is saved. */
    protected void beforeCommit(T record) throws Exception {
    }

    /** The view after the record was saved: null to show the form again (or when the stage redirected itself). */
    protected ViewObject doRedirectAfterCommit() {
        return null;
    }

    /** Shows the form, with the values of the record edited. */
    @Execute
    public void start() throws DataSetException {
        T record = id == null ? null : getDataSet().get(id);
        if (record != null)
            setParameterValuesFromRecord(record);
    }

    /** Saves the record of the form, unless its parameters have errors (then the form is shown again). */
    @OnSubmit("crudform")
    public ViewObject commitForm() throws DataSetException {
        if (errors != null && errors.hasErrors())
            return null;
        T record = id == null ? getDataSet().newDataInstance() : getDataSet().get(id);
        if (record == null)
            throw new DataSetException("No record with id " + id + " to edit");
        record = setRecordWithParametersValues(record);
        try {
            beforeCommit(record);
        } catch (DataSetException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSetException(e);
        }
        if (id == null)
            getDataSet().insert(record);
        else
            getDataSet().update(record);
        return doRedirectAfterCommit();
    }
}
