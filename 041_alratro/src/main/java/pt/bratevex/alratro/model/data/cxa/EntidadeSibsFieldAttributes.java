/*
 * Holds one shared attribute definition for each of the six properties of EntidadeSibs, giving the
 * property's name, whether it is mandatory and its Java type. The static block fills the fields
 * when the class is initialised, which happens before any instance exists, so
 * createDefinitionsMap, an instance method, always finds them set. That method then hands them to
 * the base class as a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EntidadeSibs}.
 */
public class EntidadeSibsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contaBanc;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition semIniTerDig;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableTippag;

    public EntidadeSibsFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call. Because the map ignores case, a lookup of "CONTABANC" finds
     * the contaBanc definition, and two names differing only in case would overwrite each other.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contaBanc.getName(), contaBanc);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(semIniTerDig.getName(), semIniTerDig);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableTippag.getName(), tableTippag);
        return definitions;
    }

    static {
        // Only id, the composite key typed as EntidadeSibsId, is mandatory, and the other five may
        // be null. The cast narrows the result of the chained setters back to
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibs.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.EntidadeSibsId.class);
        contaBanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibs.class, "contaBanc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ContaBanc.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibs.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        semIniTerDig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibs.class, "semIniTerDig")
            .setMandatory(false)
            .setType(Long.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibs.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableTippag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibs.class, "tableTippag")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableTippag.class);
    }
}
