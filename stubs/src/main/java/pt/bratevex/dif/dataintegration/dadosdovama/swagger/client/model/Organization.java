/* Stand-in for the dadosdovama.pt open-data API client (pt.bratevex.dif.dataintegration.dadosdovama.swagger): client.model.Organization, a plain bean. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model;

public class Organization {

    private String id;

    private String name;

    private String description;

    private String slug;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Organization slug(String slug) {
        this.slug = slug;
        return this;
    }
}
