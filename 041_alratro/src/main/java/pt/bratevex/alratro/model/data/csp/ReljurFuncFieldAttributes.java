/*
 * Describes the attributes of a ReljurFunc bean for the dataset layer. Each attribute gets a name,
 * a Java type and a mandatory flag. A static block builds one shared DataSetAttributeDefinition
 * per attribute when the class loads. createDefinitionsMap then gathers those static objects into
 * a map keyed by each attribute's name. Every instance therefore reads the same definitions.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReljurFunc}.
 */
public class ReljurFuncFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared across all instances and assigned only in the static block below. They are already
     * non-null by the time any instance exists to call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition categorias;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableAdmissaoContrato;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableReljuridica;

    public ReljurFuncFieldAttributes() {
    }

    /**
     * No attribute is chosen as the description field, so callers always receive null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, keyed by getName() of each definition, with all nine
        // attributes. A new attribute needs a static field, an entry in the static block and a put
        // here; otherwise lookups by its name miss.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(categorias.getName(), categorias);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableAdmissaoContrato.getName(), tableAdmissaoContrato);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableReljuridica.getName(), tableReljuridica);
        return definitions;
    }

    static {
        // Each definition is bound to ReljurFunc.class and to the attribute name, and the chained
        // setters record the optionality and value type. Relation attributes such as this one are
        // typed to the related bean class rather than to a key value.
        categorias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "categorias")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Categorias.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only attribute of ReljurFunc marked mandatory; the other eight are optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        tableAdmissaoContrato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "tableAdmissaoContrato")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableReljuridica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReljurFunc.class, "tableReljuridica")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableReljuridica.class);
    }
}
