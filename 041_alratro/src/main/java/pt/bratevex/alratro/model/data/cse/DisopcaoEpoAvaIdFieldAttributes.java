/*
 * Defines the four attribute definitions of DisopcaoEpoAvaId and hands them to the base class as a
 * map keyed by attribute name. Each one is a mandatory Long. The definitions are static and built
 * once by the static initializer, so every instance shares them, and createDefinitionsMap only
 * reads them.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisopcaoEpoAvaId}.
 */
public class DisopcaoEpoAvaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block below, which runs when the class initializes, so these are set
     * before any instance can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGruAva;
    public static DataSetAttributeDefinition codeGrupo;

    public DisopcaoEpoAvaIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this key serves as a description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call. Because the map ignores case, a lookup of "CODEGRUPO"
        // finds codeGrupo.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGruAva.getName(), codeGruAva);
        definitions.put(codeGrupo.getName(), codeGrupo);
        return definitions;
    }

    static {
        // Unlike the table-bound definitions elsewhere in this package, these set no schema, table
        // or column, only the mandatory flag and the type.
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoEpoAvaId.class, "codeAvalia")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoEpoAvaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoEpoAvaId.class, "codeGruAva")
            .setMandatory(true)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoEpoAvaId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
