/*
 * Holds the three attribute definitions for Configuracao and exposes them through
 * createDefinitionsMap, keyed by each definition's name. The static block runs at class
 * initialisation, before any instance is constructed, so the map never sees a null definition.
 */
package pt.bratevex.alratro.model.data.fuc;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Configuracao}.
 */
public class ConfiguracaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;

    public ConfiguracaoFieldAttributes() {
    }

    /**
     * Configuracao names no description field; the bean's getDescriptionField forwards this null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // id is mandatory and typed Long, matching the bean's Long key; the two relation
        // attributes are optional and typed with their bean classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Configuracao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Configuracao.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Configuracao.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
