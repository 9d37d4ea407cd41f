/*
 * Builds one static DataSetAttributeDefinition for each of four GruposCand properties, recording
 * whether it is mandatory and its Java type, and hands them out as a map keyed by attribute name.
 * The static block runs when the class is initialised, before any instance can exist, so
 * createDefinitionsMap always finds the four fields set.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link GruposCand}.
 */
public class GruposCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition tableGrupoPr;
    public static DataSetAttributeDefinition tableStatusGruposPr;

    public GruposCandFieldAttributes() {
    }

    /**
     * Returns null, so no GruposCand property is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), and the map ignores letter case, so a lookup
        // of "ID" finds the same entry as "id".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(tableGrupoPr.getName(), tableGrupoPr);
        definitions.put(tableStatusGruposPr.getName(), tableStatusGruposPr);
        return definitions;
    }

    static {
        // Only id is mandatory and typed as a Long; the other three are optional and typed as the
        // related beans, so validation that reads these definitions will require only the key.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(GruposCand.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(GruposCand.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        tableGrupoPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(GruposCand.class, "tableGrupoPr")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableGrupoPr.class);
        tableStatusGruposPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(GruposCand.class, "tableStatusGruposPr")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableStatusGruposPr.class);
    }
}
