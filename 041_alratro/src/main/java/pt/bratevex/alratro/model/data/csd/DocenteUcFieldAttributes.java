/*
 * Holds the data-set definitions of DocenteUc's four attributes: the key object, which is
 * mandatory and typed DocenteUcId, and three optional relations typed by their bean classes. The
 * static block creates them when the class loads, and createDefinitionsMap gathers them into a
 * case-insensitive map keyed by name. Unlike DocTurmaIdFieldAttributes, these definitions set no
 * schema, table or column.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocenteUc}.
 */
public class DocenteUcFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by every instance; createDefinitionsMap reads these fields each time it
     * builds a map.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableLectivo;

    public DocenteUcFieldAttributes() {
    }

    /**
     * Null means DocenteUc has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // The id is the only mandatory attribute here; the three relations may stay null.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUc.class, "id")
            .setMandatory(true)
            .setType(DocenteUcId.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUc.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUc.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
