/*
 * Edits the rows of a database table chosen by editorIDParam, an encoded JSON object whose ID is
 * the table path and NAME its title. customizeParameters decodes it, builds beanInstance for that
 * table and adds a required, request-scoped configForm parameter per mandatory attribute; init
 * decodes it again, sets the insert, update and delete flags and publishes them as stage results.
 * The configTable AJAX handler serves the grid from beanInstance's dataset and checks the protect
 * and unprotect features on writes. Both customizers make primary-key columns and fields readonly.
 */
package pt.bratevex.alratro.entities.sigesbo.tabs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONObject;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.controller.InvalidAccessException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.model.ModelEntityAnalyzer;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.IGeneratedFieldsCustomizer;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.InputDefinitionList;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ColumnsDefinitionList;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.IGeneratedColumnsCustomizer;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.GridColumn;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.forms.AbstractInputDefinition;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

@StageDefinition(name = "ALRATRO Back Office Configuração tabela", service = "SIGESBOTabsService")
@BusinessNode(name = "AlraTro BO/AlraTro Tabelas/AlraTro Tabelas (editor)")
@View(target = "sigesbo/SIGESBOTableEditor.jsp")
@Callback
public class SIGESBOTableEditor extends AbstractALRATROStage implements IGeneratedFieldsCustomizer, IGeneratedColumnsCustomizer {

    /**
     * Read again from the request in customizeParameters; when blank, customizeParameters, init
     * and getConfigTable do no table setup.
     */
    @Parameter(trusted=true)		//trusted: the param is not sanitized.
    protected String editorIDParam; //encoded JSON with the table ID and NAME.
    
    /**
     * Checked for the session when a PUT sets protegido to N and when building the unprotect link
     * for rows whose protegido is S.
     */
    @Feature(id = "alratro_tables_desprotegerRegisto", name = "AlraTro BO/AlraTro Tabelas/Desproteger registos", activeByDefault = true, accessGroup = "cse_users")
    protected IFeature featureDesprotegerRegisto;
    /**
     * Checked for the session when a PUT or POST sets protegido to S and when building the protect
     * link for rows whose protegido is not S.
     */
    @Feature(id = "alratro_tables_protegerRegisto", name = "AlraTro BO/AlraTro Tabelas/Proteger registos", activeByDefault = true, accessGroup = "cse_users")
    protected IFeature featureProtegerRegisto;

    @Parameter
    protected String filter;
    
    /**
     * Besides the injected texts, init adds a title entry holding the decoded NAME; getConfigTable
     * reads the refusal and link texts from it.
     */
    @InjectMessages
    protected Map<String, String> messages;

    /**
     * Assigned only in customizeParameters; it stays null while editorIDParam is blank, which is
     * why both customizers test it for null.
     */
    private IBeanAttributesDataSet beanInstance = null;
    
    /**
     * Set in init, all true or all false for a closed table; passed to the grid response and
     * published as stage results.
     */
    private boolean canDelete;
    private boolean canInsert;
    /**
     * canUpdate also decides whether the protegidoAction column is added.
     */
    private boolean canUpdate;

    
    /**
     * Table paths, as they appear in the decoded ID, whose grid allows no insert, update or
     * delete; matched by exact, case-sensitive equality.
     */
    private List<String> closedTables = Arrays.asList(new String[] {
	    		"CSE.T_TBREGRAS_INSC",
	    		"CSE.T_TBFORMULAS",
	    		"CSE.T_TBITENS_FCUR",
	    		"CSE.T_TBREGRA_INS_EPO",
	    		"CSE.T_TBITEMSCONT",
	    		"CSE.T_TBESTRUTURA_DISCIP"
		    });
    
    private String tablePathInDB;
    private String tableTitle;

    /**
     * Set in init when the bean defines a protegido attribute; enables the protegido write checks
     * and calculated fields in getConfigTable.
     */
    private boolean temProtegido = false;
    
    @Override
    public ColumnsDefinitionList customizeColumnList(ColumnsDefinitionList autoColumns) {
	// Primary-key columns become readonly so keys can't be edited in the grid; skipped when
	// beanInstance is null or has no key fields.
	if ((beanInstance != null) && (beanInstance.getPKFields() != null) && (!beanInstance.getPKFields().isEmpty())) {
	    for (GridColumn gridColumn : autoColumns.getList()) {
		if (beanInstance.getPKFields().contains(gridColumn.getAttribute())) {
		    gridColumn.setReadonly(true);
		}
	    }
	}
	
	//Make the protegido column readonly and move it to the end.
	GridColumn protegido = autoColumns.getColumn("protegido");
	// Removing and re-adding the column is what moves it to the end; the columns appended next
	// stay after it.
	if(protegido != null) {	 
	    protegido.setReadonly(true);
	    autoColumns.removeColumn(protegido);
	    autoColumns.addColumn(protegido);
	    
	    //Hidden boolean column, decoded from S to true and N to false.
	    GridColumn newColumn = new GridColumn();
	    // Must match the protegidoCalc calculated field added in getConfigTable; init also
	    // publishes this name as readonlycolumn.
	    newColumn.setAttribute("protegidoCalc");
	    newColumn.setHidden(true);
	    newColumn.setReadonly(true);
	    autoColumns.addColumn(newColumn);
	    
	    //Action column to protect/unprotect records
	    if (canUpdate) {
		newColumn = new GridColumn();
		newColumn.setWidth("90px");
		newColumn.setTitle("");
		newColumn.setAttribute("protegidoAction");
		newColumn.setReadonly(true);
		autoColumns.addColumn(newColumn);
	    }
	}
	
	//Change the registerId column to readonly.
	GridColumn registerId = autoColumns.getColumn("registerId");
	// registerId is also removed from the form inputs and from the parsed PUT attributes in
	// getConfigTable.
	if(registerId != null) {
	    registerId.setReadonly(true);
	}
	
	return autoColumns;
    }

    @Override
    public InputDefinitionList customizeFieldList(InputDefinitionList autoFields) {
	//Remove the registerId field from the forms.
	autoFields.removeInput("registerId");
	
	if ((beanInstance != null) && (beanInstance.getPKFields() != null) && (!beanInstance.getPKFields().isEmpty())) {
	    for (AbstractInputDefinition field : autoFields.getList()) {
		if (beanInstance.getPKFields().contains(field.getDataSourceAttribute())) {
		    field.setReadonly(true);
		}
	    }
	}
	return autoFields;
    }

    /**
     * The only code that assigns beanInstance; init dereferences beanInstance whenever
     * editorIDParam is not blank, so init relies on this having already run with that value.
     */
    @CustomParameters
    protected void customizeParameters(IParameters parameters) throws ParameterException, ConfigurationException, ClassNotFoundException, IllegalAccessException, InstantiationException, UnsupportedEncodingException, CryptoException {
	IStageInstance stage = this;
	
	editorIDParam = (String) stage.getContext().getRequest().getParameter("editorIDParam");
	
	if (StringUtils.isNotBlank(editorIDParam)) {
	    //Decode and get the information from the JSON object.
	    JSONObject infoReceived = DIFEncryptator.decodeToJSON(editorIDParam);
	    // JSONObject.getString throws when ID or NAME is missing, so a decoded object lacking
	    // either key ends setup here.
	    tablePathInDB = infoReceived.getString("ID");
	    tableTitle = infoReceived.getString("NAME");
	    
	    // All registered IParameter implementations are candidates; those listing the attribute
	    // type's class name among their supported classes are used.
	    List<IParameter> parametersImpl = DIFIoCRegistry.getRegistry().getImplementations(IParameter.class);
	    // The second argument is a model package name; the resulting bean's attribute definitions
	    // drive the form parameters below and the grid and protegido setup later.
	    beanInstance = ModelEntityAnalyzer.dataBaseTableToClassInstance(tablePathInDB, "pt.bratevex.alratro.model.data");
	    for(Map.Entry<String, AttributeDefinition> entry : beanInstance.getDefinitions().getDefinitions().entrySet()) {
		AttributeDefinition attrDef = entry.getValue();
		if(attrDef.isMandatory()) {
		    //Create a form parameter for each parameter type that supports the attribute's type.
		    attrDef.getType().equals(Long.class);
		    for(IParameter iParameter : parametersImpl) {
			if(iParameter.getSupportedClasses().contains(attrDef.getType().getName())) {
			    // Named configForm plus the attribute key, e.g. key codigo gives configFormcodigo;
			    // one call per matching implementation, all under that same name.
			    IParameter newParam = parameters.addStageParameter(iParameter.getClass(), "configForm" + entry.getKey(), ParameterScope.REQUEST, null, null);
			    newParam.setFormLinked("configForm");
			    if(attrDef.isMandatory()) {
				((IEditableParameter) newParam).setRequired(attrDef.isMandatory());
			    }
			}
		    }
		}
	    }
	}
    }
    

    /**
     * Serves the grid data for configTable; when no table was decoded it returns null instead of a
     * response.
     */
    @OnAJAX(value = "configTable")
    public IJSONResponse getConfigTable() throws DataSetException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, AuthorizationManagerException, InvalidAccessException {
	
	if(StringUtils.isBlank(tablePathInDB)) {
	    return null;
	}
	
	IDataSet dataSet = beanInstance.getDataSet();
	
	JSONResponseDataSetGrid response = new JSONResponseDataSetGrid(dataSet);
	// REST writes are enabled with the flags from init; for a closed table all three are false.
	response.setHandleRESTActions(true, canInsert, canUpdate, canDelete);
	response.addDefaultSort(new Sort(SortMode.ASCENDING, dataSet.getIDFieldName()));
	ModelEntityAnalyzer.addAllFields(response, beanInstance.getClass(), dataSet);
	ModelEntityAnalyzer.addTextFilterToAllFields(response, beanInstance.getClass(), filter);
	ModelEntityAnalyzer.applyNecessaryRelations(response, beanInstance.getClass(), false);

	

	if(temProtegido) {
		//On updates, check the user may change the protegido value; on inserts, that he may protect
		if (context.getRequest().getRestAction() == RESTAction.PUT || context.getRequest().getRestAction() == RESTAction.POST) {
		    Map params = response.getBeanAttributesFromJSONRequestBody(context);
		    String protegidoNewValue = StringUtils.toStringOrNull(params.get("protegido"));

		    //Dont allow registerId to be updated.
		    if (context.getRequest().getRestAction() == RESTAction.PUT)
			params.remove("registerId");
		    // Only S and N are checked: S needs the protect feature, N (on updates) the unprotect
		    // feature; other values pass unchecked.
		    if( StringUtils.isNotBlank(protegidoNewValue)) {
			// Example: a POST with protegido S from a session without the protect feature throws,
			// while a POST with N passes, because the unprotect check applies only to PUT.
			boolean proteger = protegidoNewValue.equals("S");
			boolean desproteger = protegidoNewValue.equals("N");
			if(proteger && !featureProtegerRegisto.hasAccess(context.getSession())) {
			    throw new InvalidAccessException(messages.get("naoPodeProtegerRegisto"));
			}
			if(desproteger && context.getRequest().getRestAction() == RESTAction.PUT && !featureDesprotegerRegisto.hasAccess(context.getSession())) {
			    throw new InvalidAccessException(messages.get("naoPodeDesprotegerRegisto"));
			}
		    }
		}
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S,true,N,false"));
		// Per row, adds at most one link calling changeProtegidoValue with the row ID and target
		// value: N for rows whose protegido is S, S otherwise, only when the session has the
		// matching feature.
		response.addCalculatedField("protegidoAction", new AbstractActionCalcField() {

		    @Override
		    protected List<String> getActions(Object record) {
			List<String> list = new ArrayList<>();
			IBeanAttributesDataSet bean = (IBeanAttributesDataSet) record;
			try {
			    if (bean.getAttributeAsString("protegido").equals("S")) {
				// allow to unprotect
				if(featureDesprotegerRegisto.hasAccess(context.getSession())) {
				    String value;

				    if (dataSet.isCompositeID()) {
					value = bean.getAttributeAsString("id");
				    } else {
					value = bean.getAttributeAsString(dataSet.getIDFieldName());
				    }

				    // The ID is HTML-escaped and then JavaScript-escaped because it is placed in a
				    // quoted script argument inside an href attribute.
				    list.add("<a href=\"javascript:changeProtegidoValue('"
					    + StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(value))
					    + "','" + "N" + "');\">" + messages.get("desproteger") + "</a>");
				}

				
			    } else {
				// allow to protect
				if(featureProtegerRegisto.hasAccess(context.getSession())) {
				    String value;

				    if (dataSet.isCompositeID()) {
					value = bean.getAttributeAsString("id");
				    } else {
					value = bean.getAttributeAsString(dataSet.getIDFieldName());
				    }

				    list.add("<a href=\"javascript:changeProtegidoValue('"
				    	+ StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(value))
				    	+ "','" + "S" + "');\">" + messages.get("proteger") + "</a>");
				}
				
			    }
			    
			} catch (AuthorizationManagerException e) {
			    // A failed access check only prints the stack trace; since the link is added after
			    // the check, the row then gets no links.
			    e.printStackTrace();
			}
			return list;
		    }
		});
	    }
	    

	
	return response;
    }
    
    /**
     * Derives the per-table state, then publishes beanClass, readonlycolumn and the three flags as
     * stage results and sets the title message.
     */
    @Override
    @Init
    public void init() throws IllegalAccessException, ClassNotFoundException, InstantiationException, CryptoException, UnsupportedEncodingException {
	if (StringUtils.isNotBlank(editorIDParam)) {
	    //Decode and get the information from the JSON object.
	    JSONObject infoReceived = DIFEncryptator.decodeToJSON(editorIDParam);
	    tablePathInDB = infoReceived.getString("ID");
	    tableTitle = infoReceived.getString("NAME");

	    /**
	     * Records can be (un)protected only when the table has a protegido column.
	     */
	    temProtegido = (beanInstance.getDefinitions().getDefinition("protegido") != null);

	    //All true until said against :)
	    canInsert = true;
	    canUpdate = true;
	    canDelete = true;
	    
	    // Example: a decoded ID of CSE.T_TBFORMULAS makes all three flags false, so no insert,
	    // update or delete is offered and the protegidoAction column is not added.
	    if (isClosedTable()) {
		//A closed table cannot be modified.
		canInsert = false;
		canUpdate = false;
		canDelete = false;
	    }
	    
	    messages.put("title", tableTitle);
	    
	    context.addStageResult("beanClass", beanInstance.getClass());
	    context.addStageResult("readonlycolumn", temProtegido ? "protegidoCalc" : null);
	    context.addStageResult("canInsert", canInsert);
	    context.addStageResult("canUpdate", canUpdate);
	    context.addStageResult("canDelete", canDelete);
	}
    }

    private boolean isClosedTable() {
	return closedTables.contains(tablePathInDB);
    }
    
    
}
