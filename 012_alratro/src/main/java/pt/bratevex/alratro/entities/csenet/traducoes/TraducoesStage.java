/*
 * Lets a user view and edit English translations of chosen columns for a chosen set of rows of an
 * entity table. The encrypted identifier carries the entity class name, the column list and the id
 * list. init and execute read it, and execute also builds the entity bean and publishes field
 * names, read-only flags and a title for the view. The AJAX handler getTraducoesTable builds a
 * grid over those rows with a calculated translation column per edited column, and on a PUT it
 * deletes, updates or inserts the matching Dicionario row. Schema and table names are derived
 * lazily from the bean's first attribute definition and cached in fields that all methods share.
 */
package pt.bratevex.alratro.entities.csenet.traducoes;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.controller.InvalidAccessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.DIFModel;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.alratro.entities.csenet.traducoes.calcfields.TranslateCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Dicionario;
import pt.bratevex.alratro.model.data.alratro.DicionarioId;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.crypto.exeption.CryptoException;

@StageDefinition(name = "TraducoesStage", service = "TraducoesStageService")
@View(target = "csenet/traducoes/TraducoesStage.jsp")
public class TraducoesStage {

	@Parameter
	protected String appFilter;

	/**
	 * Schema name cached by getAppFilterValue; null means it has not been derived yet.
	 */
	protected String appFilterValue;
	/**
	 * Entity bean created by reflection from tableClassName; the schema, table and column-name
	 * helpers all read its attribute definitions, so it must be set before they run.
	 */
	protected IBeanAttributesDataSet beanInstance;
	
	@Context
	protected IDIFContext context;
	
	@Parameter(scope = ParameterScope.SESSION)
	protected String currentLanguage;
	
	protected String fieldValue;
	
	/**
	 * Encrypted JSON holding tableClassName, columnList and idList, read by init and execute.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, trusted = true)
	protected String identifier;
	
	@InjectMessages
	protected Map<String, String> messages;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@Parameter
	protected String tableFilter;
	
	/**
	 * Table name cached by getTableFilterValue; null means it has not been derived yet.
	 */
	protected String tableFilterValue;
	
	/**
	 * Key values set by getDicionario from the colon-split row id and then used as query filters
	 * when not blank.
	 */
	protected String vlChave1 = null;
	protected String vlChave2 = null;
	protected String vlChave3 = null;
	protected String vlChave4 = null;
	protected String vlChave5 = null;

	
	/**
	 * Comma-separated bean property names whose translations are edited, read from the identifier.
	 */
	private String columnList;
	/**
	 * Comma-separated row ids, used as the IN filter of the grid.
	 */
	private String idList;
	private List<String> ids;
	private String tableClassName;
	
	
	

	
	
	/**
	 * Builds, without saving, a new English Dicionario row for one field of the record. Owner and
	 * table come from the cached schema and table, and the registry number is one above the
	 * current highest. The translation gets an (EN) prefix when it lacks one. The record's id is
	 * split on colons, and each part is paired with the database column of the PK field at the
	 * same position, so the PK field order must match the order of the id parts.
	 */
	public Dicionario createDicionario(IBeanAttributesDataSet record, String campo, String translation) throws SQLException, DataSetException, InstantiationException, IllegalAccessException {

		record.getDataSet();
		String owner = getAppFilterValue();		
		String table = getTableFilterValue();
		String sigla = "EN";
		
		DicionarioId dicionarioId = new DicionarioId();
		dicionarioId.setOwner(owner);
		dicionarioId.setTabela(table);
		dicionarioId.setCampo(campo);
		dicionarioId.setSigla(sigla);
		dicionarioId.setNumberRegisto(getNextNumberRegisto(owner, table, campo, sigla));
		
		Dicionario dicionario = new  Dicionario();
		dicionario.setId(dicionarioId);

		// Example: Hello becomes (EN) Hello, while (EN) Hello is stored unchanged.
		if (translation.startsWith("(EN)")) {
			dicionario.setTraducao(translation);	
		} else {
			dicionario.setTraducao("(EN) " + translation);
		}
		
		dicionario.setProtegido("N");

		// Example: id 12:A on a two-field key gives vlChave1 12 and vlChave2 A, each paired with
		// its PK column name.
		String[] compositeId = record.getAttributeAsString("id").split(":");
		ArrayList<String> idFields = new ArrayList<>();
		for (String pkField : record.getPKFields()) {
			idFields.add(getColumnDatabaseName("id." + pkField));
		}
		
		switch (compositeId.length) {
			case 2:
				dicionario.setVlChave1(compositeId[0]);
				dicionario.setChave1(idFields.get(0));
				dicionario.setVlChave2(compositeId[1]);
				dicionario.setChave2(idFields.get(1));
				break;
			case 3:
				dicionario.setVlChave1(compositeId[0]);
				dicionario.setChave1(idFields.get(0));
				dicionario.setVlChave2(compositeId[1]);
				dicionario.setChave2(idFields.get(1));
				dicionario.setVlChave3(compositeId[2]);
				dicionario.setChave3(idFields.get(2));
				break;
			case 4:
				dicionario.setVlChave1(compositeId[0]);
				dicionario.setChave1(idFields.get(0));
				dicionario.setVlChave2(compositeId[1]);
				dicionario.setChave2(idFields.get(1));
				dicionario.setVlChave3(compositeId[2]);
				dicionario.setChave3(idFields.get(2));
				dicionario.setVlChave4(compositeId[3]);
				dicionario.setChave4(idFields.get(3));
				break;
			case 5:
				dicionario.setVlChave1(compositeId[0]);
				dicionario.setChave1(idFields.get(0));
				dicionario.setVlChave2(compositeId[1]);
				dicionario.setChave2(idFields.get(1));
				dicionario.setVlChave3(compositeId[2]);
				dicionario.setChave3(idFields.get(2));
				dicionario.setVlChave4(compositeId[3]);
				dicionario.setChave4(idFields.get(3));
				dicionario.setVlChave5(compositeId[4]);
				dicionario.setChave5(idFields.get(4));
				break;
			default:
				dicionario.setVlChave1(compositeId[0]);
				// An id with one part, or more than five, fills only key 1, and its column is the
				// id attribute's own database id.
				dicionario.setChave1(beanInstance.getDefinitions().getDefinition("id").getDatabaseId());
				break;
		}
		return dicionario;
	}
	

	
	
	/**
	 * Does nothing unless identifier is present. Otherwise it reads the class name and lists from
	 * the identifier. When idList is not blank, it creates the bean if needed and puts into the
	 * stage results what the view needs: the id field name, the columns to translate, the
	 * description field, read-only flags and values for the app and table filters. It also sets a
	 * title message from the table's business name.
	 */
	@Execute
	public void execute() throws IllegalAccessException, ClassNotFoundException, InstantiationException, CryptoException, UnsupportedEncodingException, SQLException {
		
		if(StringUtils.isNotBlank(identifier)){
			JSONObject infoJson = DIFEncryptator.decodeToJSON(identifier);
			tableClassName = infoJson.getString("tableClassName");
			columnList = infoJson.getString("columnList");
			idList = infoJson.getString("idList");
			
			if(StringUtils.isNotBlank(idList) ){
				
				if(beanInstance==null){
					Class<IBeanAttributesDataSet> classTable= (Class<IBeanAttributesDataSet>) Class.forName(tableClassName);
					beanInstance= classTable.newInstance();
				}
				if(beanInstance != null){
					IDataSet dataSet = beanInstance.getDataSet();
					// Composite keys are addressed through the single id property; simple keys use
					// the dataset's own id field name.
					if (dataSet.isCompositeID()) {
						context.getStageResults().put("idFieldName", "id");	
					} else {
						context.getStageResults().put("idFieldName", beanInstance.getDataSet().getIDFieldName());
					}
					
					ids = CollectionUtils.toListFromCommaSeparatedString(idList);
					//busca campos para popular presentation
					List<String> columns = new ArrayList<>();
					if(StringUtils.isNotBlank(columnList)){
						columns = Arrays.asList(columnList.split(","));
						context.getStageResults().put("columnsToTranslate", columns);
					}
					// The description field is published separately only when it is not already
					// among the translated columns.
					if(!columns.contains(beanInstance.getDescriptionField()))
						context.getStageResults().put("descFieldName", beanInstance.getDescriptionField());
					
					//campos readonly
					context.getStageResults().put("tableFilterReadonly", StringUtils.isNotBlank(tableClassName));
					context.getStageResults().put("appFilterReadonly", StringUtils.isNotBlank(tableClassName));
					// Both values come from the bean's first attribute definition, which is why
					// the bean is created before these calls.
					context.getStageResults().put("appFilterValue", StringUtils.isNotBlank(tableClassName) ? getAppFilterValue() : "");
					context.getStageResults().put("tableFilterValue", StringUtils.isNotBlank(tableClassName) ? StringUtils.camelCaseToString(getTableFilterValue()) : "");
					
					if(StringUtils.isNotBlank(tableClassName)){
						AttributeDefinition firstTableFieldDefintion = (AttributeDefinition) beanInstance.getDefinitions().getDefinitions().values().iterator().next();
						messages.put("title", DIFModel.getTableBusinessName(firstTableFieldDefintion.getDatabaseTable()));
					}
					
				}
			}
		
		}
		
		
	}
	
	/**
	 * Lazily derives and caches the schema of the bean's first attribute definition; after the
	 * first call the cached value is returned without consulting the bean.
	 */
	public String getAppFilterValue() throws SQLException {
		if (appFilterValue == null) {
			AttributeDefinition firstTableFieldDefintion = (AttributeDefinition) beanInstance.getDefinitions().getDefinitions().values().iterator().next();
			appFilterValue = firstTableFieldDefintion.getDatabaseSchema();
		}
		return appFilterValue;
	}
	

	
	/**
	 * Maps a bean property to its database column name, returning an empty string when the bean is
	 * missing or the property has no definition. On a composite key, a name such as id.codigo is
	 * resolved inside a new instance of the id attribute's type. Any other name, including an
	 * id.-prefixed one on a simple key, is looked up on the bean as given.
	 */
	public String getColumnDatabaseName(String column) throws InstantiationException, IllegalAccessException {

		String columnWithoutId = column;
		String result = "";
		
		if (beanInstance != null) {
			if (column.startsWith("id.") && beanInstance.isCompositePK()) {
				columnWithoutId = column.split("\\.")[1];
				IBeanAttributesDataSet idBeanAttributes = (IBeanAttributesDataSet) beanInstance.getDefinitions().getDefinition("id").getType().newInstance();
				AttributeDefinition definition = idBeanAttributes.getDefinitions().getDefinition(columnWithoutId);
				if (definition != null) {
					result = definition.getDatabaseId();
				}
			} else {
				AttributeDefinition definition = beanInstance.getDefinitions().getDefinition(columnWithoutId);
				if (definition != null) {
					result = definition.getDatabaseId();
				}
			}
		}
		
		return result;		
	} 
	
	
	/**
	 * Looks up the existing Dicionario row for one schema, table, column and language whose key
	 * values match the colon-split row id; up to five parts are assigned to the key fields.
	 */
	public Dicionario getDicionario(String schema, String table, String field, String language, String id) throws DataSetException, SQLException {
		String[] compositeId = id.split(":");
		switch (compositeId.length) {
			case 2:
				vlChave1 = compositeId[0];
				vlChave2 = compositeId[1];
				break;
			case 3:
				vlChave1 = compositeId[0];
				vlChave2 = compositeId[1];
				vlChave3 = compositeId[2];
				break;
			case 4:
				vlChave1 = compositeId[0];
				vlChave2 = compositeId[1];
				vlChave3 = compositeId[2];
				vlChave4 = compositeId[3];
				break;
			case 5:
				vlChave1 = compositeId[0];
				vlChave2 = compositeId[1];
				vlChave3 = compositeId[2];
				vlChave4 = compositeId[3];
				vlChave5 = compositeId[4];
				break;
			default:
				vlChave1 = compositeId[0];
				break;
		}
		
		Query<Dicionario> query =  Dicionario.getDataSetInstance()
				.query()
				.equals(Dicionario.FK().id().OWNER(), schema)
				.equals(Dicionario.FK().id().TABELA(), table)
				.equals(Dicionario.FK().id().CAMPO(), field)
				.equals(Dicionario.FK().id().SIGLA(), language)
				.equals("vlChave1", vlChave1);
		
		// Key values 2 to 5 filter the query only when they are not blank.
		if (StringUtils.isNotBlank(vlChave2)) {
			query.equals("vlChave2", vlChave2);
		}
		if (StringUtils.isNotBlank(vlChave3)) {
			query.equals("vlChave3", vlChave3);
		}
		if (StringUtils.isNotBlank(vlChave4)) {
			query.equals("vlChave4", vlChave4);
		}
		if (StringUtils.isNotBlank(vlChave5)) {
			query.equals("vlChave5", vlChave5);
		}

		return (Dicionario)query.singleValue();
	}
	
	/**
	 * Same lazy derivation as getTableFilterValue, cached in its own field.
	 */
	public String getFieldValue() {
		if (fieldValue == null) {
			AttributeDefinition firstTableFieldDefintion = (AttributeDefinition) beanInstance.getDefinitions().getDefinitions().values().iterator().next();
			fieldValue = firstTableFieldDefintion.getDatabaseTable();
		}
		return fieldValue;
	} 
	
	
	/**
	 * Takes the row that the descending sort by registry number puts first for this owner, table,
	 * field and language, and returns its number plus one. When no row exists, numbering starts at
	 * 1. For example, existing numbers 1, 2 and 5 give 6.
	 */
	private Long getNextNumberRegisto(String owner, String table, String campo, String sigla) throws DataSetException {
		Long result = 1l;
		Dicionario dicionario = (Dicionario) Dicionario.getDataSetInstance().query()
		.equals(Dicionario.FK().id().OWNER(), owner)
		.equals(Dicionario.FK().id().TABELA(), table)
		.equals(Dicionario.FK().id().CAMPO(), campo)
		.equals(Dicionario.FK().id().SIGLA(), sigla)
		.sortBy(Dicionario.FK().id().NUMBERREGISTO(), SortMode.DESCENDING)
		.singleValue();
		
		if (dicionario != null) {
			return dicionario.getId().getNumberRegisto() + 1;
		}
		
		return result;
	}
	
	
	/**
	 * Lazily derives and caches the table name of the bean's first attribute definition.
	 */
	public String getTableFilterValue() {
		if (tableFilterValue == null) {
			AttributeDefinition firstTableFieldDefintion = (AttributeDefinition) beanInstance.getDefinitions().getDefinitions().values().iterator().next();
			tableFilterValue = firstTableFieldDefintion.getDatabaseTable();
		}
		
		return tableFilterValue;
	} 
	
	
	/**
	 * Serves the translation grid over AJAX and returns null when the class name or id list is
	 * missing. The grid shows the id, the description field and each listed column other than the
	 * description (compared ignoring case). Each such column is paired with a calculated column
	 * named after it plus Translation. Rows are limited to the ids in idList and sorted by the id
	 * field. On a PUT, the edited translation is also applied to the Dicionario table before the
	 * response is returned.
	 */
	@OnAJAX("traducoesTable")
	public IJSONResponse getTraducoesTable() throws DataSetException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, InvalidAccessException, SQLException {
		
		if(StringUtils.isBlank(tableClassName) || StringUtils.isBlank(idList))
			return null;
		
		if(beanInstance==null){
			Class<IBeanAttributesDataSet> classTable= (Class<IBeanAttributesDataSet>) Class.forName(tableClassName);
			beanInstance= classTable.newInstance();
		}
				
	
		IDataSet dataSet = beanInstance.getDataSet();
		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid(dataSet);
		
		
		if (dataSet.isCompositeID()) {
			response.addField("id");	
		} else {
			response.addField(beanInstance.getDataSet().getIDFieldName());
		}
		
		if(StringUtils.isNotBlank(beanInstance.getDescriptionField()))
			response.addField(beanInstance.getDescriptionField());
		
		
		if(StringUtils.isNotBlank(columnList)){
			String columnDatabaseName = "";
			for(String column : columnList.split(",")){
				if(!column.equalsIgnoreCase(beanInstance.getDescriptionField())) {
					response.addField(column);					
					columnDatabaseName = getColumnDatabaseName(column);
					// Each TranslateCalcField receives the table, schema and database column name,
					// plus whether the key is composite.
					response.addCalculatedField(column+"Translation", new TranslateCalcField(getTableFilterValue(), getAppFilterValue(), columnDatabaseName, dataSet.isCompositeID()));
				}
			}
		}
		
		if (dataSet.isCompositeID()) {
			response.addFilter(new Filter("id", FilterType.IN, idList));	
		} else {
			response.addFilter(new Filter(dataSet.getIDFieldName() , FilterType.IN, idList));
		}
		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, dataSet.getIDFieldName()));
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
            String id = params.get("id");
            String translation = null;
            String columnToTranslate = null;
            // When several translation keys are present, the last matching column in columnList
            // wins.
            for (String column : columnList.split(",")) {
            	if (params.containsKey(column + "Translation")) {
            		columnToTranslate = column;
            		translation = params.get(column + "Translation");
            	}
            }

			// The edited row is read back through the grid's REST executor, so the action response
			// carries it.
			IBeanAttributes record = (IBeanAttributes) response.getRESTfulExecutor().get(id).getData();
            Dicionario dictionary = columnToTranslate == null ? null : getDicionario(getAppFilterValue(), getTableFilterValue(), getColumnDatabaseName(columnToTranslate), "EN", id);

            // A blank translation deletes an existing entry, and a non-blank one updates the
            // existing entry or inserts a new one. A blank translation with no existing entry
            // changes nothing and sets no action response.
            if (StringUtils.isBlank(translation) && dictionary != null) {
		        Dicionario.getDataSetInstance().delete(dictionary);				        	
                response.setActionResponse(new RESTfullResponse(true, record));
            } else if (StringUtils.isNotBlank(translation)) {
    			if (dictionary != null) {
    				// Same (EN) prefix rule as createDicionario.
    				if (translation.startsWith("(EN)")) {
    					dictionary.setTraducao(translation);	
    				} else {
    					dictionary.setTraducao("(EN) " + translation);
    				}
    				dictionary = (Dicionario) Dicionario.getDataSetInstance().update(dictionary);
    				response.setActionResponse(new RESTfullResponse(true, record));
    			} else {
    				// The column passed here is already a database name, which createDicionario
    				// stores as the field.
    				Dicionario dicionario = createDicionario((IBeanAttributesDataSet) response.getRESTfulExecutor().get(id).getData(), getColumnDatabaseName(columnToTranslate), translation);
    				dictionary = (Dicionario) Dicionario.getDataSetInstance().insert(dicionario);
    				response.setActionResponse(new RESTfullResponse(true, record));
    			}            	
            }
        }		
			
		return response;
	}

	
	/**
	 * Reads the class name, column list and id list from identifier; unlike execute, it does not
	 * first check that identifier is present.
	 */
	@Init
	public void init() throws UnsupportedEncodingException, CryptoException {
		
		JSONObject infoJson = DIFEncryptator.decodeToJSON(identifier);
		tableClassName = infoJson.getString("tableClassName");
		columnList = infoJson.getString("columnList");
		idList = infoJson.getString("idList");
		
		
	}
	
	private String queryDatabaseName(String column) throws SQLException {

		return "";
	}
	

	
	
}
