/*
 * Attribute metadata of ReciboNotaCredDet. A static block builds one DataSetAttributeDefinition
 * each for id, reciboNotaCred and tableMoedas, with id the only mandatory one, and
 * createDefinitionsMap gathers them into a case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboNotaCredDet}.
 */
public class ReciboNotaCredDetFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition reciboNotaCred;
    public static DataSetAttributeDefinition tableMoedas;

    public ReciboNotaCredDetFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description of this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName, i.e. the names given in the static block, and the map ignores
        // case, so "TableMoedas" finds the same entry as "tableMoedas".
        definitions.put(id.getName(), id);
        definitions.put(reciboNotaCred.getName(), reciboNotaCred);
        definitions.put(tableMoedas.getName(), tableMoedas);
        return definitions;
    }

    static {
        // Runs at class initialisation, which happens before any instance exists, so
        // createDefinitionsMap never reads these fields while they are unset.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDet.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ReciboNotaCredDetId.class);
        reciboNotaCred = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDet.class, "reciboNotaCred")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ReciboNotaCred.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDet.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
    }
}
