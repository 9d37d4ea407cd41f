/*
 * Builds the attribute metadata for ActExtraAlu once, in the static block: the Long id is the only
 * mandatory entry, the four text columns are optional Strings, and the two relations are optional
 * and typed by their bean classes, Alunos and TableActivExtra. ActExtraAlu keeps one instance of
 * this class and hands it to its HibernateDataSet, and createDefinitionsMap exposes the seven
 * static definitions in a case-insensitive map keyed by each one's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ActExtraAlu}.
 */
public class ActExtraAluFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descActExtra;
    public static DataSetAttributeDefinition valido;
    public static DataSetAttributeDefinition tableActivExtra;

    public ActExtraAluFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description; ActExtraAlu.getDescriptionField
     * passes this value through.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having run, which class initialisation ensures before any
        // instance exists; a definition added to the static block reaches the map only if it is
        // also put here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunos.getName(), alunos);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descActExtra.getName(), descActExtra);
        definitions.put(valido.getName(), valido);
        definitions.put(tableActivExtra.getName(), tableActivExtra);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "dateFim")
            .setMandatory(false)
            .setType(String.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "dateInicio")
            .setMandatory(false)
            .setType(String.class);
        descActExtra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "descActExtra")
            .setMandatory(false)
            .setType(String.class);
        valido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "valido")
            .setMandatory(false)
            .setType(String.class);
        tableActivExtra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActExtraAlu.class, "tableActivExtra")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableActivExtra.class);
    }
}
