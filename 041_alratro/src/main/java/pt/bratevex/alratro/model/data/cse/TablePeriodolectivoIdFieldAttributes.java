/*
 * Defines the two key attributes of TablePeriodolectivoId, both mandatory Strings, built once in
 * the static initializer and gathered by name into a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePeriodolectivoId}.
 */
public class TablePeriodolectivoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;

    public TablePeriodolectivoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map per call; both definitions are already set, because creating an instance
        // initializes the class first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Both key parts are mandatory here, whereas at entity level only id is.
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivoId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivoId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
