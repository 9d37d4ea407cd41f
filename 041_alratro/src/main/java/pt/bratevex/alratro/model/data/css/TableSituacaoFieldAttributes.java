/*
 * Holds the two attribute definitions of TableSituacao, both optional, the code typed Long and the
 * description String, created once in a static block and collected into a map keyed by each
 * definition's getName() whenever createDefinitionsMap is called.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSituacao}.
 */
public class TableSituacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeSituacao;
    public static DataSetAttributeDefinition descSituacao;

    public TableSituacaoFieldAttributes() {
    }

    /**
     * Always null, and TableSituacao.getDescriptionField passes this value on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSituacao.getName(), codeSituacao);
        definitions.put(descSituacao.getName(), descSituacao);
        return definitions;
    }

    static {
        // Runs once at class initialisation, before any instance can exist, so
        // createDefinitionsMap never reads these fields while they are unset.
        codeSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSituacao.class, "codeSituacao")
            .setMandatory(false)
            .setType(Long.class);
        descSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSituacao.class, "descSituacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
