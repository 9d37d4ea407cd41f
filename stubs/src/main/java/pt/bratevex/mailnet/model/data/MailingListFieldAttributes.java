/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): attribute metadata of MailingList, one definition per column of MAILNET.MAILING_LIST. */
package pt.bratevex.mailnet.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MailingListFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "id")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition name = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "name")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("NAME")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition subject = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "subject")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("SUBJECT")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition mailBody = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "mailBody")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("MAIL_BODY")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition profileId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "profileId")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("PROFILE_ID")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition targetId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "targetId")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("TARGET_ID")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition recipients = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "recipients")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("RECIPIENTS")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition customRecipients = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "customRecipients")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("CUSTOM_RECIPIENTS")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition emailOption = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "emailOption")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("EMAIL_OPTION")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition sendType = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "sendType")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("SEND_TYPE")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition type = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "type")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("TYPE")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition sendDate = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "sendDate")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("SEND_DATE")
			.setMandatory(false)
			.setType(java.util.Date.class);

	public static DataSetAttributeDefinition totalRecipients = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "totalRecipients")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("TOTAL_RECIPIENTS")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition totalEmptyEmail = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "totalEmptyEmail")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("TOTAL_EMPTY_EMAIL")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition totalInvalidEmail = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "totalInvalidEmail")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("TOTAL_INVALID_EMAIL")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition totalSendEmail = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "totalSendEmail")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("TOTAL_SEND_EMAIL")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition account = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "account")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("ACCOUNT_ID")
			.setMandatory(false)
			.setType(Account.class);

	public static DataSetAttributeDefinition customTargetList = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MailingList.class, "customTargetList")
			.setDatabaseSchema("MAILNET")
			.setDatabaseTable("MAILING_LIST")
			.setDatabaseId("CUSTOM_TARGET_LIST_ID")
			.setMandatory(false)
			.setType(CustomTargetList.class);

	public static String getDescriptionField() {
		return "name";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( name.getName(), name );
		definitionFieldAttributes.put( subject.getName(), subject );
		definitionFieldAttributes.put( mailBody.getName(), mailBody );
		definitionFieldAttributes.put( profileId.getName(), profileId );
		definitionFieldAttributes.put( targetId.getName(), targetId );
		definitionFieldAttributes.put( recipients.getName(), recipients );
		definitionFieldAttributes.put( customRecipients.getName(), customRecipients );
		definitionFieldAttributes.put( emailOption.getName(), emailOption );
		definitionFieldAttributes.put( sendType.getName(), sendType );
		definitionFieldAttributes.put( type.getName(), type );
		definitionFieldAttributes.put( sendDate.getName(), sendDate );
		definitionFieldAttributes.put( totalRecipients.getName(), totalRecipients );
		definitionFieldAttributes.put( totalEmptyEmail.getName(), totalEmptyEmail );
		definitionFieldAttributes.put( totalInvalidEmail.getName(), totalInvalidEmail );
		definitionFieldAttributes.put( totalSendEmail.getName(), totalSendEmail );
		definitionFieldAttributes.put( account.getName(), account );
		definitionFieldAttributes.put( customTargetList.getName(), customTargetList );
		return definitionFieldAttributes;
	}
}
