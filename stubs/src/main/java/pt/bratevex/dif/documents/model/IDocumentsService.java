/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.documents.model.IDocumentsService. */
package pt.bratevex.dif.documents.model;

public interface IDocumentsService {
}
