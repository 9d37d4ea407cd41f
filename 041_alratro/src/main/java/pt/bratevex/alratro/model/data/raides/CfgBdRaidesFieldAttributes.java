/*
 * Defines attribute metadata for the CfgBdRaides bean. The static initializer builds two optional
 * String attributes, codEstEnsInst and estabEnsino, once and keeps them in public static fields.
 * createDefinitionsMap then gathers them into a CaseInsensitiveHashMap keyed by each definition's
 * name.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgBdRaides}.
 */
public class CfgBdRaidesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codEstEnsInst;
    public static DataSetAttributeDefinition estabEnsino;

    public CfgBdRaidesFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is marked as the description field, so callers get null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, which class initialization fills in before any instance can
        // exist to call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codEstEnsInst.getName(), codEstEnsInst);
        definitions.put(estabEnsino.getName(), estabEnsino);
        return definitions;
    }

    static {
        // The chain's result is cast back so it can be stored in the typed field.
        codEstEnsInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgBdRaides.class, "codEstEnsInst")
            .setMandatory(false)
            .setType(String.class);
        estabEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgBdRaides.class, "estabEnsino")
            .setMandatory(false)
            .setType(String.class);
    }
}
