/* Stand-in for the maker's web framework (pt.bratevex.dif): the template repository data service. */
package pt.bratevex.dif.dem.managers.impl.model;

import pt.bratevex.dif.dem.managers.impl.model.data.TemplateRepository;
import pt.bratevex.dif.model.dataset.IDataSet;

public interface ITemplateRepositoryService {

    IDataSet<TemplateRepository> getTemplateRepositoryDataSet();
}
