/* Stand-in for the dadosdovama.pt open-data API client (pt.bratevex.dif.dataintegration.dadosdovama.swagger): api.DatasetsApi, datasets kept in memory by id or slug (no network). */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.api;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model.Dataset;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker.ApiClient;
import pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker.ApiException;

public class DatasetsApi {

    private static final Map<String, Dataset> DATASETS = new ConcurrentHashMap<String, Dataset>();

    private final ApiClient apiClient = new ApiClient();

    public ApiClient getApiClient() {
        return apiClient;
    }

    public Dataset getDataset(String dataset, String xFields) throws ApiException {
        Dataset result = dataset == null ? null : DATASETS.get(dataset);
        if (result == null) {
            throw new ApiException(HttpURLConnection.HTTP_NOT_FOUND, "Dataset " + dataset + " not found");
        }
        return result;
    }

    /** Stores the dataset, giving it an id and a slug. */
    public Dataset createDataset(Dataset payload, String xFields) throws ApiException {
        if (payload == null) {
            throw new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, "No dataset");
        }
        payload.setId(UUID.randomUUID().toString());
        if (payload.getSlug() == null) {
            payload.setSlug(payload.getId());
        }
        DATASETS.put(payload.getId(), payload);
        DATASETS.put(payload.getSlug(), payload);
        return payload;
    }

    /** Replaces the dataset with the id or slug. */
    public Dataset updateDataset(String dataset, Dataset payload, String xFields) throws ApiException {
        getDataset(dataset, xFields);
        DATASETS.put(dataset, payload);
        if (payload.getId() != null) {
            DATASETS.put(payload.getId(), payload);
        }
        return payload;
    }
}
