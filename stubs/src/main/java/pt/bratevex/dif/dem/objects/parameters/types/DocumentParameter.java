/* Stand-in for the maker's web framework (pt.bratevex.dif): a document (uploaded file) parameter, whose value is a document
 * repository entry. From a request it takes an entry given as such; a string names no entry. */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;

public class DocumentParameter extends AbstractParameter<DocumentRepositoryEntry> {

    @Override
    protected DocumentRepositoryEntry convertFromString(String value) {
        return null;
    }

    @Override
    public boolean isStringSetterSupported() {
        return false;
    }

    public List<String> getSupportedClasses() {
        return Collections.singletonList(DocumentRepositoryEntry.class.getName());
    }
}
