/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.TranslatorEngine, runs the rows through the
 * mappings into an exporter: init, processValues per row (target field -> value read from the row's mapped attribute, translated
 * by the dictionary), terminate, getResult. */
package pt.bratevex.dif.translator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import pt.bratevex.dif.translator.exception.TranslatorException;
import pt.bratevex.utils.common.IBeanAttributes;

public class TranslatorEngine<T> {

    private final TranslatorMappings translatorMappings;

    private final ITranslatorExporter<T> exporter;

    public TranslatorEngine(TranslatorMappings translatorMappings, ITranslatorExporter<T> exporter) {
        this.translatorMappings = translatorMappings;
        this.exporter = exporter;
    }

    public TranslatorMappings getTranslatorMappings() {
        return translatorMappings;
    }

    public ITranslatorExporter<T> getExporter() {
        return exporter;
    }

    /** Exports the rows (beans with attributes, or maps) and returns the exporter's result. */
    public T execute(Collection<?> rows) throws TranslatorException {
        try {
            exporter.init(translatorMappings);
            if (rows != null) {
                for (Object row : rows) {
                    exporter.processValues(translate(row));
                }
            }
            exporter.terminate();
            return exporter.getResult();
        } catch (RuntimeException e) {
            throw new TranslatorException(e);
        }
    }

    private HashMap<String, String> translate(Object row) {
        HashMap<String, String> values = new HashMap<String, String>();
        for (Entry<String, String> mapping : translatorMappings.getMappings().entrySet()) {
            String value = read(row, mapping.getKey());
            FieldsDictionary dictionary = translatorMappings.getFieldsDictionary();
            values.put(mapping.getValue(), dictionary == null ? value : dictionary.translate(mapping.getValue(), value));
        }
        return values;
    }

    private static String read(Object row, String attribute) {
        if (row instanceof IBeanAttributes)
            return ((IBeanAttributes) row).getAttributeAsString(attribute);
        if (row instanceof Map) {
            Object value = ((Map<?, ?>) row).get(attribute);
            return value == null ? "" : value.toString();
        }
        return "";
    }
}
