/*
 * Defines the four attribute definitions of CurriculumModelos once, in a static block, each with a
 * mandatory flag and Java type but no schema, table or database id. createDefinitionsMap collects
 * them into a case-insensitive map keyed by name, and CurriculumModelos shares one instance of
 * this class as FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CurriculumModelos}.
 */
public class CurriculumModelosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition areasConfig;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition documentId;
    public static DataSetAttributeDefinition id;

    public CurriculumModelosFieldAttributes() {
    }

    /**
     * Returns null, so the bean names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map from the same static definitions, which the static block sets
        // before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(areasConfig.getName(), areasConfig);
        definitions.put(descricao.getName(), descricao);
        definitions.put(documentId.getName(), documentId);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        areasConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumModelos.class, "areasConfig")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumModelos.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        documentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumModelos.class, "documentId")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only mandatory attribute, matching the single primary key of
        // CurriculumModelos.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumModelos.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
