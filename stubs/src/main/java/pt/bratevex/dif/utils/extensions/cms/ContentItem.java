/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.extensions.cms.ContentItem - a text kept by the
 * content manager: its id, name, content and the user who created it. */
package pt.bratevex.dif.utils.extensions.cms;

public class ContentItem implements Cloneable {

    private String id;
    private String name;
    private String content;
    private String creatorID;

    public ContentItem() {
    }

    public ContentItem(String name, String content, String creatorID) {
        this.name = name;
        this.content = content;
        this.creatorID = creatorID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatorID() {
        return creatorID;
    }

    public void setCreatorID(String creatorID) {
        this.creatorID = creatorID;
    }

    public ContentItem copy() {
        try {
            return (ContentItem) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
