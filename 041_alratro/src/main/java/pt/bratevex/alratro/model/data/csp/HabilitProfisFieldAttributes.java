/*
 * Static attribute definitions for the ten persistent properties of HabilitProfis: its key, five
 * plain columns and four linked beans. These definitions serve as the bean's shared
 * FieldAttributes. The static block creates each one at class initialization with its bean class,
 * property name, type and mandatory flag. createDefinitionsMap then gathers them into a map keyed
 * by those names.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HabilitProfis}.
 */
public class HabilitProfisFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is assigned once in the static block below. Adding a property needs a field here,
     * a definition there and a put in createDefinitionsMap.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition nameEmpresa;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableProfissao;
    public static DataSetAttributeDefinition tableReljuridica;

    public HabilitProfisFieldAttributes() {
    }

    /**
     * Returns null, so no column of HabilitProfis is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, keyed by each definition's getName() and looked up
        // ignoring case. A property missing from these puts is absent from the map even if its
        // field is defined.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(nameEmpresa.getName(), nameEmpresa);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableProfissao.getName(), tableProfissao);
        definitions.put(tableReljuridica.getName(), tableReljuridica);
        return definitions;
    }

    static {
        // The key is the only mandatory attribute, and it is typed as the composite key class
        // rather than its Long parts.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csp.HabilitProfisId.class);
        // Every other attribute is optional. Linked beans are typed by their bean classes, e.g.
        // funcionarios as Funcionarios.
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        nameEmpresa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "nameEmpresa")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableProfissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "tableProfissao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableProfissao.class);
        tableReljuridica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitProfis.class, "tableReljuridica")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableReljuridica.class);
    }
}
