/*
 * Describes the three key parts of ComprovativoCandId for the data-set layer. A static initializer
 * builds a definition for each, all mandatory, with codeCandidato typed as Long and the other two
 * as String. createDefinitionsMap puts them into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComprovativoCandId}.
 */
public class ComprovativoCandIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition tipoComprovativo;

    public ComprovativoCandIdFieldAttributes() {
    }

    /**
     * Returns null, so the key class names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Returns a new map per call, built from the shared static definitions. Lookups ignore case,
     * so "CODELECTIVO" finds codeLectivo.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(tipoComprovativo.getName(), tipoComprovativo);
        return definitions;
    }

    static {
        // Every part is required, in line with all three taking part in the key's equals and
        // hashCode.
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComprovativoCandId.class, "codeCandidato")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComprovativoCandId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        tipoComprovativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComprovativoCandId.class, "tipoComprovativo")
            .setMandatory(true)
            .setType(String.class);
    }
}
