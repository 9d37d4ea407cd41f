/*
 * Defines the three attributes of TableMotivosCoincide, codeMostraDet, codePublico and descMotivo,
 * all as optional Strings. They are created once in the static initializer and stored in public
 * static fields. On request they are copied into a fresh map keyed by each definition's name, in
 * the same order as TableMotivosCoincide.Fields.values.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMotivosCoincide}.
 */
public class TableMotivosCoincideFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeMostraDet;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition descMotivo;

    public TableMotivosCoincideFieldAttributes() {
    }

    /**
     * Returns null, which TableMotivosCoincide.getDescriptionField passes on as is.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, holding the same three shared definition objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeMostraDet.getName(), codeMostraDet);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(descMotivo.getName(), descMotivo);
        return definitions;
    }

    static {
        // Each definition is tied to TableMotivosCoincide.class by its constructor and to a Java
        // type by setType, here String for all three.
        codeMostraDet = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotivosCoincide.class, "codeMostraDet")
            .setMandatory(false)
            .setType(String.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotivosCoincide.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        descMotivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotivosCoincide.class, "descMotivo")
            .setMandatory(false)
            .setType(String.class);
    }
}
