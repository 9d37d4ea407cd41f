package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OutrasActiv}.
 */
public class OutrasActivFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableTipoActiv;

    public OutrasActivFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableTipoActiv.getName(), tableTipoActiv);
        return definitions;
    }

    static {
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
    }
}
