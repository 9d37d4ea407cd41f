/*
 * Declares the typed attribute metadata for EmolLetivo: one static definition per attribute, built
 * once in the static initializer, and a case-insensitive name-to-definition map assembled from
 * them when the inherited machinery asks for it. The id attribute is mandatory and typed as the
 * composite key class EmolLetivoId, while the four related-table attributes are optional and typed
 * as their bean classes.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EmolLetivo}.
 */
public class EmolLetivoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned by the static block at the end of the class during class initialization, which runs
     * before any constructor, so they are already set when createDefinitionsMap runs on an
     * instance unless reassigned.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition emolumes;
    public static DataSetAttributeDefinition tableIvas;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableMoedas;

    public EmolLetivoFieldAttributes() {
    }

    /**
     * Returns null because no attribute of this bean is designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), and the map ignores case, so a lookup finds
        // a definition whatever the letter case of the requested name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(emolumes.getName(), emolumes);
        definitions.put(tableIvas.getName(), tableIvas);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableMoedas.getName(), tableMoedas);
        return definitions;
    }

    static {
        // The casts are needed because the chained setters are typed to return a more general type
        // than DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivo.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.EmolLetivoId.class);
        emolumes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivo.class, "emolumes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Emolumes.class);
        tableIvas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivo.class, "tableIvas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableIvas.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivo.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivo.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
    }
}
