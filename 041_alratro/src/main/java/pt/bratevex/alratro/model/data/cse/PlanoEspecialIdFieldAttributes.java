/*
 * Defines the three PlanoEspecialId key attributes codeCurso, codePespecial and codePlano, each a
 * mandatory Long, built once in the static initializer. createDefinitionsMap indexes these shared
 * definitions by name in a case-insensitive map, and PlanoEspecialId holds an instance as its
 * FieldAttributes. getDescriptionField returns null, so no description attribute is named.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoEspecialId}.
 */
public class PlanoEspecialIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codePespecial;
    public static DataSetAttributeDefinition codePlano;

    public PlanoEspecialIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Runs after the static block, so all three fields are set; each key comes from the
        // definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codePespecial.getName(), codePespecial);
        definitions.put(codePlano.getName(), codePlano);
        return definitions;
    }

    static {
        // All three are mandatory and typed Long, the same type PlanoEspecialId.setAttribute casts
        // to.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecialId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codePespecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecialId.class, "codePespecial")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEspecialId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
    }
}
