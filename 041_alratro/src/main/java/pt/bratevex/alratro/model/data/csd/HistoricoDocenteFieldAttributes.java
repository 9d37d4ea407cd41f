/*
 * Holds the attribute metadata for HistoricoDocente beans. The static block builds seven
 * DataSetAttributeDefinition fields once, each giving the bean class, property name, Java type and
 * mandatory flag. createDefinitionsMap then gathers them into a case-insensitive map keyed by each
 * definition's name. Only id is marked mandatory, and only funcionarios carries a database id. The
 * JVM finishes the static block before any constructor of this class runs, so the map builder
 * always finds the fields assigned.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistoricoDocente}.
 */
public class HistoricoDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned only in the static block, but public and non-final, so
     * a reassignment elsewhere changes what every later createDefinitionsMap call returns.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateFinal;
    public static DataSetAttributeDefinition dateInicial;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition horasContPeriodo;
    public static DataSetAttributeDefinition horasContratadas;
    public static DataSetAttributeDefinition tableLectivo;

    public HistoricoDocenteFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of HistoricoDocente is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call. Keys are the definition names and lookups ignore case,
        // so DATEFINAL finds the dateFinal entry. Two definitions with the same name would leave
        // only the one put last.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(dateFinal.getName(), dateFinal);
        definitions.put(dateInicial.getName(), dateInicial);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(horasContPeriodo.getName(), horasContPeriodo);
        definitions.put(horasContratadas.getName(), horasContratadas);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csd.HistoricoDocenteId.class);
        dateFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "dateFinal")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "dateInicial")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // This is the one definition here that is given a database id, CD_DOCENTE, besides its
        // type and mandatory flag.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "funcionarios")
            .setDatabaseId("CD_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        horasContPeriodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "horasContPeriodo")
            .setMandatory(false)
            .setType(String.class);
        horasContratadas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "horasContratadas")
            .setMandatory(false)
            .setType(String.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocente.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
