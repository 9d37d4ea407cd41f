/*
 * Holds one static DataSetAttributeDefinition for each property of TableCursosProv and gives them
 * to the base class as a name-to-definition map. The static initializer builds each definition
 * once, with its property name, its Java type and mandatory set to false. That block runs when the
 * class is initialised, so the fields are already set by the time createDefinitionsMap runs on an
 * instance.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCursosProv}.
 */
public class TableCursosProvFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition publico;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeOficial;
    public static DataSetAttributeDefinition descCurso;
    public static DataSetAttributeDefinition tableGrausCurso;

    public TableCursosProvFieldAttributes() {
    }

    /**
     * Always returns null, so no property of TableCursosProv is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, keyed by each definition's getName() and holding all five
        // definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(publico.getName(), publico);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeOficial.getName(), codeOficial);
        definitions.put(descCurso.getName(), descCurso);
        definitions.put(tableGrausCurso.getName(), tableGrausCurso);
        return definitions;
    }

    static {
        // The result of the chained setters is cast back so it can be stored in the typed static
        // field.
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCursosProv.class, "publico")
            .setMandatory(false)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCursosProv.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCursosProv.class, "codeOficial")
            .setMandatory(false)
            .setType(String.class);
        descCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCursosProv.class, "descCurso")
            .setMandatory(false)
            .setType(String.class);
        // Typed with the TableGrausCurso bean class from the cse package rather than a scalar
        // wrapper, so this attribute holds a related object.
        tableGrausCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCursosProv.class, "tableGrausCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
    }
}
