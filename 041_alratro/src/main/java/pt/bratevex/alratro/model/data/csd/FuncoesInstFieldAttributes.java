package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FuncoesInst}.
 */
public class FuncoesInstFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableExercidaPor;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableTipoFuncInst;
    public static DataSetAttributeDefinition tableTipoRemun;

    public FuncoesInstFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableExercidaPor.getName(), tableExercidaPor);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableTipoFuncInst.getName(), tableTipoFuncInst);
        definitions.put(tableTipoRemun.getName(), tableTipoRemun);
        return definitions;
    }

    static {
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
    }
}
