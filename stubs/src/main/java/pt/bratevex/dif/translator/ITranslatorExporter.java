/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.ITranslatorExporter, the receiver of the
 * translated rows of a TranslatorEngine run, building a result of type T. */
package pt.bratevex.dif.translator;

import java.util.HashMap;

public interface ITranslatorExporter<T> {

    /** Called first, with the mappings in use. */
    void init(TranslatorMappings translatorMappings);

    /** Called for each row: the target field names and their (translated) values. */
    void processValues(HashMap<String, String> values);

    /** Called after the last row. */
    void terminate();

    T getResult();
}
