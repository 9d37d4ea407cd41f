/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model.Resource. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.client.model;

public class Resource {
}
