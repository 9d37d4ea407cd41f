/*
 * Builds a definition for each attribute of TableInstAcolMob, with its name, Java type and
 * mandatory flag. The static initializer stores them in public static fields before any instance
 * exists, so createDefinitionsMap always finds them set and gathers them into a fresh map keyed by
 * each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableInstAcolMob}.
 */
public class TableInstAcolMobFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition descInstituicao;
    public static DataSetAttributeDefinition tableNacionaId;

    public TableInstAcolMobFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, which TableInstAcolMob.getDescriptionField passes on unchanged.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // A new map is built on each call; keys come from getName(), so each one matches the
        // string given to that definition's constructor.
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(descInstituicao.getName(), descInstituicao);
        definitions.put(tableNacionaId.getName(), tableNacionaId);
        return definitions;
    }

    static {
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstAcolMob.class, "codeInstituicao")
            .setMandatory(false)
            .setType(Long.class);
        descInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstAcolMob.class, "descInstituicao")
            .setMandatory(false)
            .setType(String.class);
        // tableNacionaId is held as a plain Long rather than as a related bean, so no nested
        // attributes can be reached through it.
        tableNacionaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstAcolMob.class, "tableNacionaId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
