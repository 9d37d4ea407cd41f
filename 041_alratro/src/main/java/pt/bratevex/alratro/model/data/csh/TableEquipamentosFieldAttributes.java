/*
 * Declares the attribute metadata for TableEquipamentos: eight static definitions, one per bean
 * attribute including the five references and the set. Each is built once in the static
 * initializer with its mandatory flag and Java type. createDefinitionsMap collects them into a map
 * keyed by each definition's getName(). Every instance made by the no-argument constructor works
 * from these same static fields.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEquipamentos}.
 */
public class TableEquipamentosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * All eight definitions are optional, the key codeEquipamento included.
     */
    public static DataSetAttributeDefinition codeEquipamento;
    /**
     * Declared with the raw java.util.Set type, so the element class EquipamentoSala is not
     * recorded in the definition.
     */
    public static DataSetAttributeDefinition equipamentoSalas;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableSala;
    public static DataSetAttributeDefinition tableSitequipamento;
    public static DataSetAttributeDefinition tableTipoequipamento;
    public static DataSetAttributeDefinition tiposRequisicao;

    public TableEquipamentosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is declared; TableEquipamentos.getDescriptionField returns this
        // null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Static initialization has filled every field before any instance method runs, so none of
        // these getName() calls sees null; a fresh map is built on each call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEquipamento.getName(), codeEquipamento);
        definitions.put(equipamentoSalas.getName(), equipamentoSalas);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableSala.getName(), tableSala);
        definitions.put(tableSitequipamento.getName(), tableSitequipamento);
        definitions.put(tableTipoequipamento.getName(), tableTipoequipamento);
        definitions.put(tiposRequisicao.getName(), tiposRequisicao);
        return definitions;
    }

    static {
        // Each chain configures the new definition, and the cast stores the chained result as a
        // DataSetAttributeDefinition; each reference is typed with its bean class, as tableSala
        // uses TableSala.
        codeEquipamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "codeEquipamento")
            .setMandatory(false)
            .setType(Long.class);
        equipamentoSalas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "equipamentoSalas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // The reference types come from three packages: csp for funcionarios, alratro for
        // tableInstituic and csh for the rest.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "tableSala")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
        tableSitequipamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "tableSitequipamento")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSitequipamento.class);
        tableTipoequipamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "tableTipoequipamento")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableTipoequipamento.class);
        tiposRequisicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEquipamentos.class, "tiposRequisicao")
            .setMandatory(false)
            .setType(String.class);
    }
}
