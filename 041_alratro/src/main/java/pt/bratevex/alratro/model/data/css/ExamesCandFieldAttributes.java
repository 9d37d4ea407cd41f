/*
 * Holds the attribute metadata for ExamesCand. The static initializer creates one definition per
 * property, with only id mandatory, and createDefinitionsMap returns a new case-insensitive map of
 * them keyed by name. ExamesCand exposes one shared instance through its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ExamesCand}.
 */
public class ExamesCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition tableNotasExame;

    public ExamesCandFieldAttributes() {
    }

    /**
     * Returns null; ExamesCand.getDescriptionField forwards this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(tableNotasExame.getName(), tableNotasExame);
        return definitions;
    }

    static {
        // Unlike the key definitions, these carry no schema, table or column. The two relations
        // are optional and typed by their bean classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ExamesCand.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.ExamesCandId.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ExamesCand.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        tableNotasExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ExamesCand.class, "tableNotasExame")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableNotasExame.class);
    }
}
