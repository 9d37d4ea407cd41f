/*
 * Declares the six attribute definitions of ContParticipante, fills them in a static initializer
 * and hands them over as a map keyed by name that ignores case. Four are typed as related beans
 * and two as Long, and only id is mandatory. ContParticipante keeps one shared instance of this
 * class in its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContParticipante}.
 */
public class ContParticipanteFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition contrato;
    public static DataSetAttributeDefinition funcionariosByCdDocente;
    public static DataSetAttributeDefinition funcionariosByCdFuncionario;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition tableProjTipoPart;

    public ContParticipanteFieldAttributes() {
    }

    /**
     * No description field is defined, and ContParticipante.getDescriptionField forwards this
     * null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built from the static fields, which class initialisation has already set by the time any
        // instance exists. Lookups ignore case, so "Ordem" and "ordem" reach the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(contrato.getName(), contrato);
        definitions.put(funcionariosByCdDocente.getName(), funcionariosByCdDocente);
        definitions.put(funcionariosByCdFuncionario.getName(), funcionariosByCdFuncionario);
        definitions.put(id.getName(), id);
        definitions.put(ordem.getName(), ordem);
        definitions.put(tableProjTipoPart.getName(), tableProjTipoPart);
        return definitions;
    }

    static {
        contrato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContParticipante.class, "contrato")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Contrato.class);
        // Two definitions share the type Funcionarios and differ only by name, so the map keeps
        // them as separate entries.
        funcionariosByCdDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContParticipante.class, "funcionariosByCdDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByCdFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContParticipante.class, "funcionariosByCdFuncionario")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // The one mandatory attribute, matching the single key field that
        // ContParticipante.getPKFieldList returns.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContParticipante.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContParticipante.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        tableProjTipoPart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContParticipante.class, "tableProjTipoPart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart.class);
    }
}
