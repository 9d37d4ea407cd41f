/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.content.model.ContentManagerFactory. */
package pt.bratevex.dif.content.model;

public class ContentManagerFactory {
}
