/*
 * Defines the two attribute definitions of DocInscricaoId, both mandatory. createDefinitionsMap
 * puts them into a case-insensitive map for the framework, using fields that the static block has
 * already set during class initialization.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocInscricaoId}.
 */
public class DocInscricaoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition codeLectivo;

    public DocInscricaoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Typed Long, matching the cast in DocInscricaoId.setAttribute and the Long.valueOf parse
        // in setAttributeFromString.
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricaoId.class, "codeDocumento")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricaoId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
