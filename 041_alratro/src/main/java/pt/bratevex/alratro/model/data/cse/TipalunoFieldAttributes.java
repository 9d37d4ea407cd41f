/*
 * Defines one attribute definition for each of the four Tipaluno properties and hands them to the
 * inherited lookup code through a case-insensitive map. Each definition is bound to schema CSE and
 * table T_TIPALUNO. The static block builds them once, when the class initializes, so every
 * instance shares the same objects, and createDefinitionsMap reads fields that were assigned
 * before any instance existed. Only id is mandatory. Its type is the composite key bean
 * TipalunoId, while histPeriodos and tableTipalu are typed by their related beans and codePublico
 * is a String.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Tipaluno}, table T_TIPALUNO.
 */
public class TipalunoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition histPeriodos;
    public static DataSetAttributeDefinition tableTipalu;

    public TipalunoFieldAttributes() {
    }

    /**
     * Returns null, so Tipaluno declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's own getName, and the map ignores case, so a lookup for
        // "ID" or "codepublico" reaches the same entry as the exact name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(histPeriodos.getName(), histPeriodos);
        definitions.put(tableTipalu.getName(), tableTipalu);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tipaluno.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TipalunoId.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tipaluno.class, "codePublico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(false)
            .setType(String.class);
        histPeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tipaluno.class, "histPeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.HistPeriodos.class);
        tableTipalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tipaluno.class, "tableTipalu")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
    }
}
