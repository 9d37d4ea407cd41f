/*
 * Holds the four static attribute definitions for Analise, built in the static block, and supplies
 * them to the framework as a map keyed by each definition's name. The static block completes
 * before an instance can be created, so createDefinitionsMap sees all four fields set.
 */
package pt.bratevex.alratro.model.data.previna;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Analise}.
 */
public class AnaliseFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition ativa;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;

    public AnaliseFieldAttributes() {
    }

    /**
     * Null means Analise defines no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Four entries, including the tableLectivo reference and the separate tableLectivoId
        // string.
        definitions.put(ativa.getName(), ativa);
        definitions.put(id.getName(), id);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        return definitions;
    }

    static {
        ativa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Analise.class, "ativa")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only one of the four definitions marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Analise.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Analise.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Analise.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
    }
}
