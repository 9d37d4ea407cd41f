/*
 * Holds the attribute metadata for OutrasActiv: one static DataSetAttributeDefinition per column
 * or relation, each created in the static initializer from the bean class, the attribute name, a
 * mandatory flag and a Java type. createDefinitionsMap collects the thirteen definitions into a
 * case-insensitive map keyed by name, so lookups ignore case. Only idActiv is mandatory, and it is
 * the column OutrasActiv lists as its primary key.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OutrasActiv}.
 */
public class OutrasActivFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block. Class initialization completes before any instance exists, so
     * createDefinitionsMap never finds these null.
     */
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition idActiv;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition detalhes;
    public static DataSetAttributeDefinition ligacoes;
    public static DataSetAttributeDefinition horasPrevistas;
    public static DataSetAttributeDefinition horasGastas;
    public static DataSetAttributeDefinition periodicidade;
    public static DataSetAttributeDefinition actividadeLectiva;
    /**
     * These three are typed with related bean classes; they are the same three names for which
     * OutrasActiv supports dotted navigation.
     */
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableTipoActiv;

    public OutrasActivFieldAttributes() {
    }

    /**
     * Always null; OutrasActiv.getDescriptionField returns this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, and the order of the puts does not affect lookups. Keys
        // ignore case, so names differing only by case would keep only the later definition; all
        // thirteen names here are distinct.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableTipoActiv.getName(), tableTipoActiv);
        definitions.put(idActiv.getName(), idActiv);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(descricao.getName(), descricao);
        definitions.put(detalhes.getName(), detalhes);
        definitions.put(ligacoes.getName(), ligacoes);
        definitions.put(horasPrevistas.getName(), horasPrevistas);
        definitions.put(horasGastas.getName(), horasGastas);
        definitions.put(periodicidade.getName(), periodicidade);
        definitions.put(actividadeLectiva.getName(), actividadeLectiva);
        return definitions;
    }

    static {
        // Each chain sets the mandatory flag and the type on the new definition, then casts the
        // result back to DataSetAttributeDefinition before storing it.
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableTipoActiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "tableTipoActiv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoActiv.class);
        // The single mandatory definition. It is typed Long, matching the Long.valueOf parsing in
        // OutrasActiv.setAttributeFromString.
        idActiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "idActiv")
            .setMandatory(true)
            .setType(Long.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        detalhes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "detalhes")
            .setMandatory(false)
            .setType(String.class);
        ligacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "ligacoes")
            .setMandatory(false)
            .setType(String.class);
        // Typed Long, so the hours are whole numbers; OutrasActiv parses their text with
        // Long.valueOf after trimming.
        horasPrevistas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "horasPrevistas")
            .setMandatory(false)
            .setType(Long.class);
        horasGastas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "horasGastas")
            .setMandatory(false)
            .setType(Long.class);
        periodicidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "periodicidade")
            .setMandatory(false)
            .setType(String.class);
        actividadeLectiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutrasActiv.class, "actividadeLectiva")
            .setMandatory(false)
            .setType(String.class);
    }
}
