/*
 * Declares the attribute metadata for the Propreco bean: one mandatory id typed as the composite
 * key class ProprecoId, and four optional references to related table beans. A static block builds
 * each definition once when the class is loaded. createDefinitionsMap then gathers those shared
 * static definitions into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Propreco}.
 */
public class ProprecoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared static definitions, assigned only by the static block below, so every instance and
     * every map built here reuses the same objects.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableCcustos;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tablePrecos;
    public static DataSetAttributeDefinition tablePropinas;

    public ProprecoFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call from the static fields. The static block has run at
        // class load, so none of them is null here. Because the map is case-insensitive, a lookup
        // of "TABLEPRECOS" finds the same entry as "tablePrecos".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableCcustos.getName(), tableCcustos);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tablePrecos.getName(), tablePrecos);
        definitions.put(tablePropinas.getName(), tablePropinas);
        return definitions;
    }

    static {
        // Only id is mandatory; the four related-table attributes are optional. The chained
        // setters' result is cast back to DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Propreco.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ProprecoId.class);
        tableCcustos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Propreco.class, "tableCcustos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCcustos.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Propreco.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tablePrecos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Propreco.class, "tablePrecos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TablePrecos.class);
        tablePropinas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Propreco.class, "tablePropinas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TablePropinas.class);
    }
}
