/*
 * Declares the attribute metadata for CredAnosId: four mandatory Long attributes, codeASCur,
 * codeCurso, codePlano and codeRamo. The static initializer builds each definition once, and
 * createDefinitionsMap gathers them into a CaseInsensitiveHashMap keyed by each definition's own
 * name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CredAnosId}.
 */
public class CredAnosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each is set only by the static block below; createDefinitionsMap reads all four, so they
     * must be non-null before it runs.
     */
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public CredAnosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call, keyed by each definition's getName(), so the keys follow the
     * names passed in the static block.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // Runs once when the class initializes, before any instance can call createDefinitionsMap,
        // so the fields it reads are already set.
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CredAnosId.class, "codeASCur")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CredAnosId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CredAnosId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CredAnosId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
