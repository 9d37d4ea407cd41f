/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): attribute metadata of MailingListEntries, one definition per column of MAILNET.MAILING_LIST_ENTRIES. */
package pt.bratevex.mailnet.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MailingListEntriesFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingListEntries.class, "id")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST_ENTRIES")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition name = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingListEntries.class, "name")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST_ENTRIES")
			.setDatabaseId("NAME")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition email = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingListEntries.class, "email")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST_ENTRIES")
			.setDatabaseId("EMAIL")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition status = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingListEntries.class, "status")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST_ENTRIES")
			.setDatabaseId("STATUS")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition selected = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingListEntries.class, "selected")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST_ENTRIES")
			.setDatabaseId("SELECTED")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition mailingList = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingListEntries.class, "mailingList")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST_ENTRIES")
			.setDatabaseId("MAILING_LIST_ID")
			.setMandatory(false)
			.setType(MailingList.class);

	public static String getDescriptionField() {
		return "email";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( name.getName(), name );
		definitionFieldAttributes.put( email.getName(), email );
		definitionFieldAttributes.put( status.getName(), status );
		definitionFieldAttributes.put( selected.getName(), selected );
		definitionFieldAttributes.put( mailingList.getName(), mailingList );
		return definitionFieldAttributes;
	}
}
