/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): attribute metadata of CustomTargetList, one definition per column of MAILNET.CUSTOM_TARGET_LIST. */
package pt.bratevex.mailnet.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class CustomTargetListFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "id")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition accountId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "accountId")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("ACCOUNT_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition name = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "name")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("NAME")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition profileId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "profileId")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("PROFILE_ID")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition profileConfiguration = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "profileConfiguration")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("PROFILE_CONFIGURATION")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition configuration = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "configuration")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("CONFIGURATION")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition creationUser = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "creationUser")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("CREATION_USER")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition creationDate = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(CustomTargetList.class, "creationDate")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("CUSTOM_TARGET_LIST")
			.setDatabaseId("CREATION_DATE")
			.setMandatory(false)
			.setType(java.util.Date.class);

	public static String getDescriptionField() {
		return "name";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( accountId.getName(), accountId );
		definitionFieldAttributes.put( name.getName(), name );
		definitionFieldAttributes.put( profileId.getName(), profileId );
		definitionFieldAttributes.put( profileConfiguration.getName(), profileConfiguration );
		definitionFieldAttributes.put( configuration.getName(), configuration );
		definitionFieldAttributes.put( creationUser.getName(), creationUser );
		definitionFieldAttributes.put( creationDate.getName(), creationDate );
		return definitionFieldAttributes;
	}
}
