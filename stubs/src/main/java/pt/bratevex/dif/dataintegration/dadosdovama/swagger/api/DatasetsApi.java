/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataintegration.dadosdovama.swagger.api.DatasetsApi. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.api;

public class DatasetsApi {
}
