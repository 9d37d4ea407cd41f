/*
 * Holds static metadata for the six attributes of ActCurrAlu: the composite key id, links to
 * Alunos and TableActCurr, a Long order code and two String values. Only id is mandatory. The
 * static block creates the definitions once at class initialization, and createDefinitionsMap
 * collects them into a map keyed by name. ActCurrAlu shares a single instance of this class
 * through its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ActCurrAlu}.
 */
public class ActCurrAluFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set only in the static block, which runs at class initialization and so before
     * ActCurrAlu.FieldAttributes is constructed.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition codeOrdem;
    public static DataSetAttributeDefinition descActCurr;
    public static DataSetAttributeDefinition valido;
    public static DataSetAttributeDefinition tableActCurr;

    public ActCurrAluFieldAttributes() {
    }

    /**
     * Returns null; ActCurrAlu.getDescriptionField forwards this value, so the bean has no
     * description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map per call, with one entry for each of the six definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunos.getName(), alunos);
        definitions.put(codeOrdem.getName(), codeOrdem);
        definitions.put(descActCurr.getName(), descActCurr);
        definitions.put(valido.getName(), valido);
        definitions.put(tableActCurr.getName(), tableActCurr);
        return definitions;
    }

    static {
        // id is the only attribute marked mandatory; its type is the three-part key class
        // ActCurrAluId.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAlu.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ActCurrAluId.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAlu.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        codeOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAlu.class, "codeOrdem")
            .setMandatory(false)
            .setType(Long.class);
        descActCurr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAlu.class, "descActCurr")
            .setMandatory(false)
            .setType(String.class);
        valido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAlu.class, "valido")
            .setMandatory(false)
            .setType(String.class);
        tableActCurr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAlu.class, "tableActCurr")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableActCurr.class);
    }
}
