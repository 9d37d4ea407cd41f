/*
 * Describes the three properties of DetalhesRecibo as DataSetAttributeDefinition objects: id is a
 * mandatory DetalhesReciboId, while recibos and tableMoedas are optional associations. A static
 * initializer builds the definitions once, when the class is initialized. createDefinitionsMap
 * then gathers them into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalhesRecibo}.
 */
public class DetalhesReciboFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition recibos;
    public static DataSetAttributeDefinition tableMoedas;

    public DetalhesReciboFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, and the case-insensitive map lets a lookup of
        // "TABLEMOEDAS" find the same entry as "tableMoedas".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(recibos.getName(), recibos);
        definitions.put(tableMoedas.getName(), tableMoedas);
        return definitions;
    }

    static {
        // Runs at class initialization, before any instance exists, so these static fields are set
        // by the time createDefinitionsMap can run on an instance.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesRecibo.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.DetalhesReciboId.class);
        recibos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesRecibo.class, "recibos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Recibos.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhesRecibo.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
    }
}
