/*
 * Defines the six attributes of DispreceId, each mandatory and typed Long, for the data-set
 * framework. The static block creates the definitions once at class initialisation.
 * createDefinitionsMap then gathers them by name into a case-insensitive map, and DispreceId
 * shares one instance through its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DispreceId}.
 */
public class DispreceIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeNivel;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition numberConjunt;

    public DispreceIdFieldAttributes() {
    }

    /**
     * Always null: the key defines no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static definitions are already set by class initialisation before any instance can
        // call this. Lookups ignore case, so "codecurso" finds codeCurso.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeNivel.getName(), codeNivel);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(numberConjunt.getName(), numberConjunt);
        return definitions;
    }

    static {
        // Each name matches a DispreceId field and Fields constant; the cast narrows the chained
        // setters' result back to DataSetAttributeDefinition.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DispreceId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DispreceId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeNivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DispreceId.class, "codeNivel")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DispreceId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DispreceId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
        numberConjunt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DispreceId.class, "numberConjunt")
            .setMandatory(true)
            .setType(Long.class);
    }
}
