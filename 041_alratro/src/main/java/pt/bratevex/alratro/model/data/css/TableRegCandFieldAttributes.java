/*
 * Builds the attribute definitions for the TableRegCand bean. A static block creates one
 * DataSetAttributeDefinition per column, recording its bean class, attribute name, whether it is
 * mandatory and its Java type. createDefinitionsMap then gathers all six into a map keyed by each
 * definition's getName(). The definitions are static fields filled in the static initializer, so
 * they are set before any instance exists, and a map built on an instance always sees them
 * non-null.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRegCand}.
 */
public class TableRegCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition altAdmitido;
    public static DataSetAttributeDefinition codeRegCand;
    public static DataSetAttributeDefinition descRegCand;
    public static DataSetAttributeDefinition descregabrv;
    public static DataSetAttributeDefinition descritivo;
    public static DataSetAttributeDefinition perPedCredUc;

    public TableRegCandFieldAttributes() {
    }

    /**
     * Always returns null, so any bean that delegates here reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call; if two definitions returned the same getName(), the
        // later put would replace the earlier one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(altAdmitido.getName(), altAdmitido);
        definitions.put(codeRegCand.getName(), codeRegCand);
        definitions.put(descRegCand.getName(), descRegCand);
        definitions.put(descregabrv.getName(), descregabrv);
        definitions.put(descritivo.getName(), descritivo);
        definitions.put(perPedCredUc.getName(), perPedCredUc);
        return definitions;
    }

    static {
        altAdmitido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "altAdmitido")
            .setMandatory(false)
            .setType(String.class);
        // codeRegCand is the only one of the six marked mandatory and the only one typed Long; the
        // other five are optional Strings.
        codeRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "codeRegCand")
            .setMandatory(true)
            .setType(Long.class);
        descRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "descRegCand")
            .setMandatory(false)
            .setType(String.class);
        descregabrv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "descregabrv")
            .setMandatory(false)
            .setType(String.class);
        descritivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "descritivo")
            .setMandatory(false)
            .setType(String.class);
        perPedCredUc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "perPedCredUc")
            .setMandatory(false)
            .setType(String.class);
    }
}
