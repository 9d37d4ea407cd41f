/*
 * Holds the two static attribute definitions of CxaisFicheiro, both optional, and returns them in
 * a map keyed by name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CxaisFicheiro}.
 */
public class CxaisFicheiroFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idUltExec;
    public static DataSetAttributeDefinition tipo;

    public CxaisFicheiroFieldAttributes() {
    }

    /**
     * Returns null, which CxaisFicheiro's getDescriptionField forwards unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both puts read fields that the static block set during class initialization.
        definitions.put(idUltExec.getName(), idUltExec);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Neither definition has a schema or table set; idUltExec is typed Long and tipo is typed
        // String.
        idUltExec = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisFicheiro.class, "idUltExec")
            .setMandatory(false)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisFicheiro.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
