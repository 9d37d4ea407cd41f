/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataintegration.dadosdovama.swagger.api.OrganizationsApi. */
package pt.bratevex.dif.dataintegration.dadosdovama.swagger.api;

public class OrganizationsApi {
}
