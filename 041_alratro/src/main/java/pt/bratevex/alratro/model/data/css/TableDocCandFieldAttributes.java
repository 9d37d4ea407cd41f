/*
 * Sets up, in a static initializer, the definitions for TableDocCand's two columns and returns
 * them keyed by name in a case-insensitive map. codeDocumento is an optional Long, descDocumento
 * an optional String, and no description field is declared.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDocCand}.
 */
public class TableDocCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition descDocumento;

    public TableDocCandFieldAttributes() {
    }

    /**
     * The null returned here reaches callers through TableDocCand.getDescriptionField.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Both static fields are assigned during class initialization, which finishes before this
     * instance method can run; using getName() as the key lets "CODEDOCUMENTO" find codeDocumento.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(descDocumento.getName(), descDocumento);
        return definitions;
    }

    static {
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocCand.class, "codeDocumento")
            .setMandatory(false)
            .setType(Long.class);
        descDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocCand.class, "descDocumento")
            .setMandatory(false)
            .setType(String.class);
    }
}
