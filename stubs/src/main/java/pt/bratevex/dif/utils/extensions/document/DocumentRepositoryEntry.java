/* Stand-in for the maker's web framework (pt.bratevex.dif): DocumentRepositoryEntry. */
package pt.bratevex.dif.utils.extensions.document;

import java.util.Date;

/** A document kept in the document repository: its bytes and what describes them. */
public class DocumentRepositoryEntry implements Cloneable, java.io.Serializable {

    private Long id;

    private String name;

    private String description;

    private String fileName;

    private String mimeType;

    private byte[] bytes;

    private Date creationDate;

    private String creatorID;

    private Long categoryID;

    private boolean deleteRequested;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() throws DocumentRepositoryException {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public Long getSize() {
        return bytes == null ? 0L : bytes.length;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatorID() {
        return creatorID;
    }

    public void setCreatorID(String creatorID) {
        this.creatorID = creatorID;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    /** Whether the user asked for this document to be removed (in an upload field). */
    public boolean isDeleteRequested() {
        return deleteRequested;
    }

    public void setDeleteRequested(boolean deleteRequested) {
        this.deleteRequested = deleteRequested;
    }

    /** A copy of the entry (the bytes shared). */
    public DocumentRepositoryEntry copy() {
        try {
            return (DocumentRepositoryEntry) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Document[" + id + ", " + fileName + "]";
    }
}
