/*
 * Defines the attribute metadata for TableEmolume. The static block builds six
 * DataSetAttributeDefinition fields once, each binding a property name to a Java type and a
 * mandatory flag. An instance hands them to the inherited machinery through createDefinitionsMap,
 * where each definition is keyed by its own name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEmolume}.
 */
public class TableEmolumeFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition codeEmolume;
    public static DataSetAttributeDefinition descEmolume;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition tableClassemol;
    public static DataSetAttributeDefinition tableIvas;

    public TableEmolumeFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of TableEmolume is declared as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, so it relies on the static block having assigned them; a null
        // field would throw on getName(). Keys come from the definitions themselves, so they
        // always match the property names given to the constructors.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(activo.getName(), activo);
        definitions.put(codeEmolume.getName(), codeEmolume);
        definitions.put(descEmolume.getName(), descEmolume);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(tableClassemol.getName(), tableClassemol);
        definitions.put(tableIvas.getName(), tableIvas);
        return definitions;
    }

    static {
        // Only codeEmolume is mandatory, typed Long. ifinanceira, tableClassemol and tableIvas are
        // typed as related bean classes rather than scalar values.
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolume.class, "activo")
            .setMandatory(false)
            .setType(String.class);
        codeEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolume.class, "codeEmolume")
            .setMandatory(true)
            .setType(Long.class);
        descEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolume.class, "descEmolume")
            .setMandatory(false)
            .setType(String.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolume.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        tableClassemol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolume.class, "tableClassemol")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableClassemol.class);
        tableIvas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolume.class, "tableIvas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableIvas.class);
    }
}
