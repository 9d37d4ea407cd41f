package pt.bratevex.alratro.entities.netpa.messages;

/**
 * One message read from a row of the messages spreadsheet of MessageExportImport: where it belongs
 * (framework version, provider, application, service and stage, by id and name), its id and the
 * (translated) text to import.
 */
public class MessageObject {

    private final String difVersion;
    private final String providerId;
    private final String providerName;
    private final String applicationId;
    private final String applicationName;
    private final String serviceId;
    private final String serviceName;
    private final String stageId;
    private final String messageId;
    private final String messageDescription;

    /**
     * Every value is stored exactly as given, with no check for null or blank.
     */
    public MessageObject(String difVersion, String providerId, String providerName, String applicationId, String applicationName,
            String serviceId, String serviceName, String stageId, String messageId, String messageDescription) {
        this.difVersion = difVersion;
        this.providerId = providerId;
        this.providerName = providerName;
        this.applicationId = applicationId;
        this.applicationName = applicationName;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.stageId = stageId;
        this.messageId = messageId;
        this.messageDescription = messageDescription;
    }

    /**
     * The id and the text are the only values read back from this object.
     */
    public String getMessageId() {
        return messageId;
    }

    public String getMessageDescription() {
        return messageDescription;
    }
}
