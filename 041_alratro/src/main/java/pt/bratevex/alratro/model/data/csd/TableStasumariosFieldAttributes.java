/*
 * Holds the attribute metadata for TableStasumarios: ten definitions, each built once in the
 * static initializer from the bean class, an attribute name, a not-mandatory flag and a Java type.
 * codeStaSum is typed Long and the other nine are typed String. The framework base class gets its
 * lookup table through createDefinitionsMap, which puts these same static objects into a
 * case-insensitive map keyed by each definition's name. Every instance therefore shares one set of
 * definitions.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableStasumarios}.
 */
public class TableStasumariosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and static, set once by the static block. Its type is Long, unlike every other
     * attribute here, so values for it are expected as Long rather than String.
     */
    public static DataSetAttributeDefinition codeStaSum;
    public static DataSetAttributeDefinition descStaSum;
    public static DataSetAttributeDefinition codePublica;
    public static DataSetAttributeDefinition dispAccao;
    public static DataSetAttributeDefinition dispCoDocencia;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition contabilizaHorasMarcadas;
    public static DataSetAttributeDefinition notificarAluno;
    public static DataSetAttributeDefinition notificarFuncionario;
    public static DataSetAttributeDefinition emailCorpo;

    public TableStasumariosFieldAttributes() {
    }

    /**
     * Always returns null. A bean that delegates its own getDescriptionField here passes that null
     * on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), which carries the string given to each constructor, such as
        // "codeStaSum". Because the map ignores case, "CODESTASUM" finds the same entry. The
        // static block runs during class initialization, before any instance exists, so none of
        // these fields is null when this runs.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeStaSum.getName(), codeStaSum);
        definitions.put(descStaSum.getName(), descStaSum);
        definitions.put(codePublica.getName(), codePublica);
        definitions.put(dispAccao.getName(), dispAccao);
        definitions.put(dispCoDocencia.getName(), dispCoDocencia);
        definitions.put(protegido.getName(), protegido);
        definitions.put(contabilizaHorasMarcadas.getName(), contabilizaHorasMarcadas);
        definitions.put(notificarAluno.getName(), notificarAluno);
        definitions.put(notificarFuncionario.getName(), notificarFuncionario);
        definitions.put(emailCorpo.getName(), emailCorpo);
        return definitions;
    }

    static {
        // Definitions are built in a different order than they are declared or put in the map.
        // Only the name matters for lookups, so that order has no effect. All ten are marked not
        // mandatory.
        dispAccao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "dispAccao")
            .setMandatory(false)
            .setType(String.class);
        codePublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "codePublica")
            .setMandatory(false)
            .setType(String.class);
        codeStaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "codeStaSum")
            .setMandatory(false)
            .setType(Long.class);
        descStaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "descStaSum")
            .setMandatory(false)
            .setType(String.class);
        dispCoDocencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "dispCoDocencia")
            .setMandatory(false)
            .setType(String.class);
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "protegido")
            .setMandatory(false)
            .setType(String.class);
        contabilizaHorasMarcadas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "contabilizaHorasMarcadas")
            .setMandatory(false)
            .setType(String.class);
        notificarAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "notificarAluno")
            .setMandatory(false)
            .setType(String.class);
        notificarFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "notificarFuncionario")
            .setMandatory(false)
            .setType(String.class);
        emailCorpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "emailCorpo")
            .setMandatory(false)
            .setType(String.class);
    }
}
