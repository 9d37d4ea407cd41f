/*
 * Builds the attribute metadata for the ReservaEquipSalas bean. It defines two optional relation
 * attributes: reservaSalas, typed as ReservaSalas, and tableEquipamentos, typed as
 * TableEquipamentos. The static block creates each one once and stores it in a public static
 * field. createDefinitionsMap later files both under their own getName() values.
 */
package pt.bratevex.alratro.model.data.web_csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReservaEquipSalas}.
 */
public class ReservaEquipSalasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition reservaSalas;
    public static DataSetAttributeDefinition tableEquipamentos;

    public ReservaEquipSalasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block runs when the class is initialised, before any instance can call this,
        // so neither field is null here. Each call builds a new map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(reservaSalas.getName(), reservaSalas);
        definitions.put(tableEquipamentos.getName(), tableEquipamentos);
        return definitions;
    }

    static {
        reservaSalas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReservaEquipSalas.class, "reservaSalas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csh.ReservaSalas.class);
        tableEquipamentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReservaEquipSalas.class, "tableEquipamentos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableEquipamentos.class);
    }
}
