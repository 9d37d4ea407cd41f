/*
 * Declares the metadata for the three components of ProprecoId, all marked mandatory: codeLectivo
 * as String, and codePreco and codePropina as Long. A static block builds these definitions once.
 * createDefinitionsMap gathers them into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProprecoId}.
 */
public class ProprecoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once in the static block and shared by every instance.
     */
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;

    public ProprecoIdFieldAttributes() {
    }

    /**
     * Always null, so ProprecoId.getDescriptionField also returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new case-insensitive map on each call, so "codepreco" and "codePreco" find the same
        // definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        return definitions;
    }

    static {
        // All three parts are mandatory, as each is needed for the key. The declared types match
        // the casts that ProprecoId.setAttribute performs.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProprecoId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProprecoId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProprecoId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
    }
}
