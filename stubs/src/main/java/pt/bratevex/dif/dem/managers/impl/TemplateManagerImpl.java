/* Stand-in for the maker's web framework (pt.bratevex.dif): the template manager, giving the content of the templates kept in the
 * framework's template repository (ITemplateRepositoryService). */
package pt.bratevex.dif.dem.managers.impl;

import pt.bratevex.dif.dem.managers.ITemplateManager;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryServicesImpl;
import pt.bratevex.dif.dem.managers.impl.model.data.TemplateRepository;
import pt.bratevex.dif.model.dataset.DataSetException;

public class TemplateManagerImpl implements ITemplateManager {

    public String getTemplateContent(String templateID, String language) {
        try {
            TemplateRepository any = null;
            for (TemplateRepository template: new DIFRepositoryServicesImpl().getTemplateRepositoryDataSet().query()
                    .equals("templateID", templateID).asList()) {
                if (language != null && language.equalsIgnoreCase(template.getLanguage()))
                    return template.getContent();
                any = any == null ? template : any;
            }
            return any == null ? null : any.getContent();
        } catch (DataSetException e) {
            throw new IllegalStateException("Cannot read the template " + templateID, e);
        }
    }
}
