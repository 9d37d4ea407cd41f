/* Stand-in for the dadosdovama.pt open-data API client (pt.bratevex.dif.dataintegration.dadosdovama.swagger): client.model.Dataset, a plain bean; the organization is held as the JSON object the API returns. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model;

import org.threeten.bp.OffsetDateTime;
import java.util.List;

import com.google.gson.internal.LinkedTreeMap;

public class Dataset {

    public enum FrequencyEnum {
        UNKNOWN, PUNCTUAL, CONTINUOUS, HOURLY, DAILY, WEEKLY, MONTHLY, ANNUAL
    }

    private String id;

    private String slug;

    private String title;

    private String description;

    private Object organization;

    private FrequencyEnum frequency;

    private List<Object> resources;

    private OffsetDateTime createdAt;

    private OffsetDateTime lastModified;

    private OffsetDateTime lastUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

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

    public Object getOrganization() {
        return organization;
    }

    /** Kept as the API's JSON object (id, name, slug, description). */
    public void setOrganization(Organization organization) {
        if (organization == null) {
            this.organization = null;
            return;
        }
        LinkedTreeMap<String, Object> json = new LinkedTreeMap<String, Object>();
        json.put("id", organization.getId());
        json.put("name", organization.getName());
        json.put("slug", organization.getSlug());
        json.put("description", organization.getDescription());
        this.organization = json;
    }

    public FrequencyEnum getFrequency() {
        return frequency;
    }

    public void setFrequency(FrequencyEnum frequency) {
        this.frequency = frequency;
    }

    public List<Object> getResources() {
        return resources;
    }

    public void setResources(List<Object> resources) {
        this.resources = resources;
    }

    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    public Dataset createdAt(OffsetDateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public OffsetDateTime getLastModified() {
        return lastModified;
    }

    public Dataset lastModified(OffsetDateTime lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public OffsetDateTime getLastUpdate() {
        return lastUpdate;
    }

    public Dataset lastUpdate(OffsetDateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }
}
