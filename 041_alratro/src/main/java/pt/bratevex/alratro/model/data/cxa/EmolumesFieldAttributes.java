/*
 * Declares the attribute metadata of the Emolumes bean, with one static DataSetAttributeDefinition
 * per property. Each definition is built once in the static initializer from its owning class,
 * name, mandatory flag and Java type. createDefinitionsMap gathers them into a case-insensitive
 * map keyed by each definition's name, which the inherited AbstractBeanAttributesDefinition logic
 * uses for lookups. Only the composite key id is mandatory; the other six properties are optional.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Emolumes}.
 */
public class EmolumesFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by all instances; it is assigned in the static block below, so it is
     * already non-null by the time any instance exists.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeActivo;
    public static DataSetAttributeDefinition tableCcustos;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableIvas;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tablePrecos;

    public EmolumesFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Emolumes is designated as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() and the map ignores case, so a lookup of "TABLEPRECOS" finds
        // the tablePrecos entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(tableCcustos.getName(), tableCcustos);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableIvas.getName(), tableIvas);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tablePrecos.getName(), tablePrecos);
        return definitions;
    }

    static {
        // Relations are typed with the bean class of the related entity or key rather than a
        // scalar, so id is typed as EmolumesId.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.EmolumesId.class);
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "codeActivo")
            .setMandatory(false)
            .setType(String.class);
        tableCcustos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "tableCcustos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCcustos.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableIvas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "tableIvas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableIvas.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tablePrecos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Emolumes.class, "tablePrecos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TablePrecos.class);
    }
}
