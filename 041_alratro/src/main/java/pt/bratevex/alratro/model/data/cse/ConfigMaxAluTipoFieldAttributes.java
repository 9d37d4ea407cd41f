/*
 * Builds the three attribute definitions used by ConfigMaxAluTipo: codeInstituic and
 * tableInstituicInstanceFromId typed Long, and tableInstituic typed as TableInstituic, none of
 * them mandatory. They are created once in the static initializer and collected into a fresh map
 * by createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigMaxAluTipo}.
 */
public class ConfigMaxAluTipoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeInstituic;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicInstanceFromId;

    public ConfigMaxAluTipoFieldAttributes() {
    }

    /**
     * Always null, so ConfigMaxAluTipo.getDescriptionField also returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // All three definitions go into the map, including tableInstituic, which
        // ConfigMaxAluTipo.Fields.values() leaves out.
        definitions.put(codeInstituic.getName(), codeInstituic);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicInstanceFromId.getName(), tableInstituicInstanceFromId);
        return definitions;
    }

    static {
        // The static fields have no initializer of their own. They stay null until this block runs
        // at class initialization, which happens before any instance exists to call
        // createDefinitionsMap.
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigMaxAluTipo.class, "codeInstituic")
            .setMandatory(false)
            .setType(Long.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigMaxAluTipo.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableInstituicInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigMaxAluTipo.class, "tableInstituicInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
