/*
 * Holds one definition per NotasCand property, created in the static initializer before any
 * instance can call createDefinitionsMap, and exposes them as static fields and as a map keyed by
 * each definition's name. The id definition is mandatory and typed as the key class NotasCandId.
 * The candidatos and tableNotas relations are optional and typed as their related beans.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotasCand}.
 */
public class NotasCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition tableNotas;

    public NotasCandFieldAttributes() {
    }

    /**
     * Returns null, so no property is designated as the description of a NotasCand row.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, holding the three definitions under their own names.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(tableNotas.getName(), tableNotas);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCand.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.NotasCandId.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCand.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        tableNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCand.class, "tableNotas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableNotas.class);
    }
}
