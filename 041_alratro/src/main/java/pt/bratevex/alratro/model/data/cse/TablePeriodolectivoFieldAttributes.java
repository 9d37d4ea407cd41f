/*
 * Declares one attribute definition per property of TablePeriodolectivo, recording its name,
 * whether it is mandatory and its Java type. The static initializer builds every definition once,
 * when the class is initialized. Later, createDefinitionsMap gathers the same ten objects into a
 * case-insensitive map keyed by name. That method is an instance method, and creating an instance
 * initializes the class first, so the static fields are already set when it runs.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePeriodolectivo}.
 */
public class TablePeriodolectivoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is assigned in the static block below and shared by every instance.
     */
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition codeinscricao;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition docTurmas;
    /**
     * References and keys come in pairs: tableLectivo holds a TableLectivo while tableLectivoId is
     * a String, and tablePeriodos pairs with a Long tablePeriodosId.
     */
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tablePeriodosId;

    public TablePeriodolectivoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this entity is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call with keys from each definition's getName(). Because
        // the map ignores case, two names differing only in case would leave only the later
        // definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(id.getName(), id);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(codeinscricao.getName(), codeinscricao);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(docTurmas.getName(), docTurmas);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tablePeriodosId.getName(), tablePeriodosId);
        return definitions;
    }

    static {
        // Every definition is tied to TablePeriodolectivo.class and a property name, configured by
        // chained setters, then cast back to DataSetAttributeDefinition before being stored.
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // id is the only mandatory attribute here, and its type is the composite key class rather
        // than a scalar.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        codeinscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "codeinscricao")
            .setMandatory(false)
            .setType(String.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // docTurmas is typed only as java.util.Set, so no element type is recorded.
        docTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "docTurmas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tablePeriodosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodolectivo.class, "tablePeriodosId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
