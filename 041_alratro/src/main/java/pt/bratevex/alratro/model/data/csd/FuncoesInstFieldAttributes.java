/*
 * Builds one static attribute definition per FuncoesInst property, giving each a name, a type and
 * a mandatory flag, and serves them keyed by name through createDefinitionsMap. The static
 * initializer fills every field when the class loads, before any instance can exist, so the map
 * builder never reads an unset field. Only id is marked mandatory. Relation attributes are typed
 * by their bean classes and the rest by Long, Date or String.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FuncoesInst}.
 */
public class FuncoesInstFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by all instances and assigned once in the static block below. Each must be non-null
     * before createDefinitionsMap runs, since that method calls getName() on every one of them.
     */
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition descFuncao;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition tableExercidaPor;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableTipoFuncInst;
    public static DataSetAttributeDefinition tableTipoRemun;

    public FuncoesInstFieldAttributes() {
    }

    /**
     * Returns null on every call, so no FuncoesInst attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call, holding all eleven static definitions.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys match without regard to case, so "DATEINICIO" and "dateInicio" find the same
        // definition. Two names differing only in case would overwrite each other; every name
        // registered here is distinct ignoring case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableExercidaPor.getName(), tableExercidaPor);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableTipoFuncInst.getName(), tableTipoFuncInst);
        definitions.put(tableTipoRemun.getName(), tableTipoRemun);
        definitions.put(id.getName(), id);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(descFuncao.getName(), descFuncao);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(linkInfo.getName(), linkInfo);
        return definitions;
    }

    static {
        // Relation attributes take the related bean class as their type: funcionarios and
        // tableLocalTrab point into the csp package, and the other relations into csd.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableExercidaPor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "tableExercidaPor")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableExercidaPor.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableTipoFuncInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "tableTipoFuncInst")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoFuncInst.class);
        tableTipoRemun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "tableTipoRemun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoRemun.class);
        // id is the only attribute flagged mandatory, and it is typed Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descFuncao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "descFuncao")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncoesInst.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
    }
}
