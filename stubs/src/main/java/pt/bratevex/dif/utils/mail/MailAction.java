/* Stand-in for the maker's web framework (pt.bratevex.dif): MailAction. */
package pt.bratevex.dif.utils.mail;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;

/** A mail to send: addresses, subject, body, kind and attachments. */
public class MailAction {

    private Long id;

    private String addressFrom;

    private String addressTo;

    private String addressCC;

    private String addressBCC;

    private String subject;

    private String body;

    private MailType type = MailType.TEXT;

    private List<DocumentRepositoryEntry> documentRepositoryEntries = new ArrayList<DocumentRepositoryEntry>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(String addressFrom) {
        this.addressFrom = addressFrom;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    public String getAddressCC() {
        return addressCC;
    }

    public void setAddressCC(String addressCC) {
        this.addressCC = addressCC;
    }

    public String getAddressBCC() {
        return addressBCC;
    }

    public void setAddressBCC(String addressBCC) {
        this.addressBCC = addressBCC;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public MailType getType() {
        return type;
    }

    public void setType(MailType type) {
        this.type = type;
    }

    public List<DocumentRepositoryEntry> getDocumentRepositoryEntries() {
        return documentRepositoryEntries;
    }

    public void setDocumentRepositoryEntries(List<DocumentRepositoryEntry> documentRepositoryEntries) {
        this.documentRepositoryEntries = documentRepositoryEntries;
    }
}
