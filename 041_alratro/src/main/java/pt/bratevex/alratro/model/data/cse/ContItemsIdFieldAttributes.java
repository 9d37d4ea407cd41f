/*
 * Declares the attribute metadata for the composite key bean ContItemsId. The static block builds
 * seven definitions, each bound to ContItemsId and a property name, all mandatory; six are typed
 * Long and codeDuracao is typed String. createDefinitionsMap puts them into a case-insensitive map
 * keyed by name. These names and types must stay in step with the fields and casts in ContItemsId,
 * whose setAttribute casts codeDuracao to String and the rest to Long.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContItemsId}.
 */
public class ContItemsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeIndex;
    public static DataSetAttributeDefinition codePespecial;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public ContItemsIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its own name in a map that ignores case, so "codeascur"
        // and "codeASCur" reach the same entry. The static fields are non-null here because class
        // initialisation runs the static block before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeIndex.getName(), codeIndex);
        definitions.put(codePespecial.getName(), codePespecial);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codeASCur")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        // This is the only key part typed String rather than Long, matching the String field in
        // ContItemsId.
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeIndex = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codeIndex")
            .setMandatory(true)
            .setType(Long.class);
        codePespecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codePespecial")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItemsId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
