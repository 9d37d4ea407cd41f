/*
 * Holds the attribute definitions of TableClaarmSeresp: descricao as String, id as Long and the
 * relation tablePostoMilitar typed with the related bean class. The static block builds all three
 * when the class initializes, so they are set before createDefinitionsMap can run.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClaarmSeresp}.
 */
public class TableClaarmSerespFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These public static fields are read by createDefinitionsMap at call time; reassigning one
     * changes every later map.
     */
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tablePostoMilitar;

    public TableClaarmSerespFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map per call, keyed by each definition's getName(); the three names are distinct.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(tablePostoMilitar.getName(), tablePostoMilitar);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClaarmSeresp.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClaarmSeresp.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        // The relation gets a definition of its own even though the bean's Fields.values() leaves
        // it out. All three definitions, id included, are optional.
        tablePostoMilitar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClaarmSeresp.class, "tablePostoMilitar")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostoMilitar.class);
    }
}
