/*
 * Declares three mandatory attribute definitions for MatrizCesRamosId, named row, row2 and row3,
 * and maps them to the columns COD_ESTABELECIMENTO, COD_CURSO and COD_RAMO. The static block
 * builds them once when the class loads, so they are non-null before any instance exists, and
 * createDefinitionsMap then gathers them into a lookup keyed by name.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatrizCesRamosId}.
 */
public class MatrizCesRamosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition row;
    public static DataSetAttributeDefinition row2;
    public static DataSetAttributeDefinition row3;

    public MatrizCesRamosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description field is defined for this type, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so a lookup for "ROW2" finds row2 just as "row2" does.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(row.getName(), row);
        definitions.put(row2.getName(), row2);
        definitions.put(row3.getName(), row3);
        return definitions;
    }

    static {
        // Each setter in the chain returns a broader type, so the finished chain is cast back to
        // DataSetAttributeDefinition.
        row = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamosId.class, "row")
            .setMandatory(true)
            .setDatabaseId("COD_ESTABELECIMENTO")
            .setType(String.class);
        row2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamosId.class, "row2")
            .setMandatory(true)
            .setDatabaseId("COD_CURSO")
            .setType(String.class);
        // row3 is typed Long, while the other two columns are String.
        row3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamosId.class, "row3")
            .setMandatory(true)
            .setDatabaseId("COD_RAMO")
            .setType(Long.class);
    }
}
