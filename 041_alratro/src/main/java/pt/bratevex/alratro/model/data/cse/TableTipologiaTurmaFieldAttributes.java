/*
 * Defines the three attributes of TableTipologiaTurma for the data-set layer: sigla and tipologia
 * as optional strings, and id as a mandatory Long. The static block builds all three when the
 * class loads. createDefinitionsMap gathers them into a case-insensitive map keyed by each
 * definition's name. getDescriptionField returns null, so the bean declares no description
 * attribute.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipologiaTurma}.
 */
public class TableTipologiaTurmaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition sigla;
    public static DataSetAttributeDefinition tipologia;
    public static DataSetAttributeDefinition id;

    public TableTipologiaTurmaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), so the map can later be searched with any
        // letter case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(sigla.getName(), sigla);
        definitions.put(tipologia.getName(), tipologia);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        sigla = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipologiaTurma.class, "sigla")
            .setMandatory(false)
            .setType(String.class);
        tipologia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipologiaTurma.class, "tipologia")
            .setMandatory(false)
            .setType(String.class);
        // The only mandatory definition; id is also the single field that TableTipologiaTurma
        // lists as its primary key.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipologiaTurma.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
