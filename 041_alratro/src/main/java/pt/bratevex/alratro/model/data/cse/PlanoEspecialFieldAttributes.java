/*
 * Describes each attribute of PlanoEspecial as a DataSetAttributeDefinition holding its owning
 * class, property name, mandatory flag and Java type. The static initializer builds the four
 * definitions once, when the class is first initialised. createDefinitionsMap then indexes those
 * same objects by name in a case-insensitive map for the dataset layer. Only id is marked
 * mandatory.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoEspecial}.
 */
public class PlanoEspecialFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so every instance of this class and every map it builds refers to the same four
     * objects.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descPespecial;
    public static DataSetAttributeDefinition plandiscAtribs;
    public static DataSetAttributeDefinition planos;

    public PlanoEspecialFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has already run by now, so none of the four fields is null; keys come
        // from each definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descPespecial.getName(), descPespecial);
        definitions.put(plandiscAtribs.getName(), plandiscAtribs);
        definitions.put(planos.getName(), planos);
        return definitions;
    }

    static {
        // The cast turns the setter chain's result back into a DataSetAttributeDefinition; id is
        // typed as the composite key class, and plandiscAtribs only as a raw Set, so no element
        // type is recorded.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecial.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEspecialId.class);
        descPespecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecial.class, "descPespecial")
            .setMandatory(false)
            .setType(String.class);
        plandiscAtribs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecial.class, "plandiscAtribs")
            .setMandatory(false)
            .setType(java.util.Set.class);
        planos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecial.class, "planos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Planos.class);
    }
}
