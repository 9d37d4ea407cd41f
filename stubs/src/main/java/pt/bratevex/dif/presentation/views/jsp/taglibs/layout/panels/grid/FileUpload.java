/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.FileUpload,
 * a grid column that shows a download link to the record's repository document and, unless read-only, a form to upload or delete it. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.net.URLConnection;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.utils.config.ConfigurationException;

public class FileUpload extends AbstractCalcField {

    /** What the upload column's request asks: add the uploaded document or delete it. */
    public enum Action {
        ADD, DEL
    }

    private IDIFContext context;
    private String attribute;
    private String businessIdValue;
    private String formName;
    private String formAction;
    private String formDocumentId;
    private String formBusinessId;
    private String formFileId;
    private String downloadText = "download";

    public FileUpload() {
    }

    /**
     * @param attribute       the record attribute holding the repository document id
     * @param businessIdValue the record attribute holding the business id sent with the form
     * @param formName        the form that posts the upload/delete
     * @param formAction      the form field that carries the {@link Action}
     * @param formDocumentId  the form field that carries the document id
     * @param formBusinessId  the form field that carries the business id
     * @param formFileId      the form's file field
     */
    public FileUpload(IDIFContext context, String attribute, String businessIdValue, String formName, String formAction,
            String formDocumentId, String formBusinessId, String formFileId) {
        this.context = context;
        this.attribute = attribute;
        this.businessIdValue = businessIdValue;
        this.formName = formName;
        this.formAction = formAction;
        this.formDocumentId = formDocumentId;
        this.formBusinessId = formBusinessId;
        this.formFileId = formFileId;
    }

    /** Whether the column only shows the download link (no upload/delete); false by default. */
    public Boolean getReadOnly() {
        return false;
    }

    /** The text of the download link. */
    public FileUpload setDownloadText(String downloadText) {
        this.downloadText = downloadText;
        return this;
    }

    /** The file extension the content's leading bytes show (null when unknown). */
    protected String getFileExtension(byte[] content) {
        if (content == null || content.length < 4)
            return null;
        if (content[0] == '%' && content[1] == 'P' && content[2] == 'D' && content[3] == 'F')
            return "pdf";
        if ((content[0] & 0xFF) == 0x89 && content[1] == 'P' && content[2] == 'N' && content[3] == 'G')
            return "png";
        if ((content[0] & 0xFF) == 0xFF && (content[1] & 0xFF) == 0xD8)
            return "jpg";
        if (content[0] == 'G' && content[1] == 'I' && content[2] == 'F')
            return "gif";
        if (content[0] == 'P' && content[1] == 'K')
            return "zip";
        if ((content[0] & 0xFF) == 0xD0 && (content[1] & 0xFF) == 0xCF && (content[2] & 0xFF) == 0x11
                && (content[3] & 0xFF) == 0xE0)
            return "doc";
        return null;
    }

    /** The link attribute naming the MIME type of the extension ("" when unknown). */
    protected String getMimeType(String fileExtension) {
        if (fileExtension == null)
            return "";
        String mimeType = URLConnection.guessContentTypeFromName("file." + fileExtension);
        return mimeType == null ? "" : "type=\"" + mimeType + "\"";
    }

    @Override
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {
        String documentId = attribute == null ? "" : getAttributeAsString(record, attribute);
        String businessId = businessIdValue == null ? "" : getAttributeAsString(record, businessIdValue);
        String stage = context == null ? "" : context.getStage();
        StringBuilder html = new StringBuilder();

        if (documentId != null && !documentId.isEmpty())
            html.append("<a href=\"doc?stage=").append(stage).append("&id=").append(documentId).append("\">")
                    .append(downloadText).append("</a>");

        if (!Boolean.TRUE.equals(getReadOnly())) {
            html.append("<form name=\"").append(formName).append("\" method=\"post\" enctype=\"multipart/form-data\" action=\"page?stage=")
                    .append(stage).append("\">");
            html.append("<input type=\"hidden\" name=\"").append(formBusinessId).append("\" value=\"").append(businessId).append("\"/>");
            html.append("<input type=\"hidden\" name=\"").append(formDocumentId).append("\" value=\"").append(documentId).append("\"/>");
            if (documentId != null && !documentId.isEmpty()) {
                html.append("<input type=\"hidden\" name=\"").append(formAction).append("\" value=\"").append(Action.DEL).append("\"/>");
                html.append("<input type=\"submit\" value=\"x\"/>");
            } else {
                html.append("<input type=\"hidden\" name=\"").append(formAction).append("\" value=\"").append(Action.ADD).append("\"/>");
                html.append("<input type=\"file\" name=\"").append(formFileId).append("\" onchange=\"this.form.submit()\"/>");
            }
            html.append("</form>");
        }
        return html.toString();
    }
}
