/* Stand-in for the dadosdovama.pt open-data API client (pt.bratevex.dif.dataintegration.dadosdovama.swagger): api.OrganizationsApi, organizations kept in memory by id or slug (no network). */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.api;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model.Organization;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker.ApiClient;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker.ApiException;

public class OrganizationsApi {

    private static final Map<String, Organization> ORGANIZATIONS = new ConcurrentHashMap<String, Organization>();

    private final ApiClient apiClient = new ApiClient();

    public ApiClient getApiClient() {
        return apiClient;
    }

    public Organization getOrganization(String org, String xFields) throws ApiException {
        Organization result = org == null ? null : ORGANIZATIONS.get(org);
        if (result == null) {
            throw new ApiException(HttpURLConnection.HTTP_NOT_FOUND, "Organization " + org + " not found");
        }
        return result;
    }

    /** Stores the organization, giving it an id (and its slug when it has none). */
    public Organization createOrganization(Organization payload, String xFields) throws ApiException {
        if (payload == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "No organization");
        }
        payload.setId(UUID.randomUUID().toString());
        if (payload.getSlug() == null) {
            payload.setSlug(payload.getId());
        }
        ORGANIZATIONS.put(payload.getId(), payload);
        ORGANIZATIONS.put(payload.getSlug(), payload);
        return payload;
    }
}
