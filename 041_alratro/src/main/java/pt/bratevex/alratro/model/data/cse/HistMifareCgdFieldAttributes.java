/*
 * Declares the metadata for the four HistMifareCgd attributes. id is the only mandatory one and is
 * typed Long, tipo is String, dateInicio is Date, and alunos is typed as the Alunos bean. The
 * static block creates each definition once, and createDefinitionsMap collects them by name into a
 * case-insensitive map for the dataset layer.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistMifareCgd}.
 */
public class HistMifareCgdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition alunos;

    public HistMifareCgdFieldAttributes() {
    }

    /**
     * Returns null, which HistMifareCgd.getDescriptionField passes through unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is keyed by getName(), so a lookup finds each definition whatever the case of
        // the requested name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tipo.getName(), tipo);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(alunos.getName(), alunos);
        return definitions;
    }

    static {
        // This mandatory flag lines up with id being the sole entry in
        // HistMifareCgd.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistMifareCgd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistMifareCgd.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistMifareCgd.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // alunos is typed as the related bean class rather than as its key type.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistMifareCgd.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
    }
}
