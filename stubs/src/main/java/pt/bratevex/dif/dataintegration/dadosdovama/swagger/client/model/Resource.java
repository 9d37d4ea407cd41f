/* Stand-in for the dadosdovama.pt open-data API client (pt.bratevex.dif.dataintegration.dadosdovama.swagger): client.model.Resource, a plain bean. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model;

public class Resource {

    public enum TypeEnum {
        MAIN, DOCUMENTATION, UPDATE, API, CODE, OTHER
    }

    public enum FiletypeEnum {
        FILE, REMOTE
    }

    private String title;

    private String description;

    private TypeEnum type;

    private FiletypeEnum filetype;

    private String format;

    private String mime;

    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public FiletypeEnum getFiletype() {
        return filetype;
    }

    public void setFiletype(FiletypeEnum filetype) {
        this.filetype = filetype;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getUrl() {
        return url;
    }

    public Resource url(String url) {
        this.url = url;
        return this;
    }
}
