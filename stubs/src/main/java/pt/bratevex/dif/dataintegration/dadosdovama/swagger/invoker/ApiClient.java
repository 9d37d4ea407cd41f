/* Stand-in for the dadosdovama.pt open-data API client (pt.bratevex.dif.dataintegration.dadosdovama.swagger): invoker.ApiClient, keeps the API key (no network). */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.invoker;

public class ApiClient {

    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
