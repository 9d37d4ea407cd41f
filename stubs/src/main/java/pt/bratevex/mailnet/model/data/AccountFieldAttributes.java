/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): attribute metadata of Account, one definition per column of MAILNET.ACCOUNT. */
package pt.bratevex.mailnet.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class AccountFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Account.class, "id")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("ACCOUNT")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition name = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Account.class, "name")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("ACCOUNT")
			.setDatabaseId("NAME")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition comQuestAccountId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Account.class, "comQuestAccountId")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("ACCOUNT")
			.setDatabaseId("COMQUEST_ACCOUNT_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static String getDescriptionField() {
		return "name";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( name.getName(), name );
		definitionFieldAttributes.put( comQuestAccountId.getName(), comQuestAccountId );
		return definitionFieldAttributes;
	}
}
