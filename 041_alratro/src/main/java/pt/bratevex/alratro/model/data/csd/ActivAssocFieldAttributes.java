/*
 * Builds, at class initialisation, a typed definition for each of the seven attributes of
 * ActivAssoc. It exposes them both as public static fields and as a case-insensitive map from name
 * to definition. The static block fills the fields before createDefinitionsMap can read them,
 * which class loading guarantees. Every map is built from those same shared objects. Only id is
 * marked mandatory.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ActivAssoc}.
 */
public class ActivAssocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition descActividade;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition tableLocalTrab;

    public ActivAssocFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of ActivAssoc is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's own name, so lookups such as "DATEINICIO" or
        // "dateinicio" both find dateInicio; every instance's map holds the same static definition
        // objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(id.getName(), id);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(descActividade.getName(), descActividade);
        definitions.put(linkInfo.getName(), linkInfo);
        return definitions;
    }

    static {
        // The two relation attributes carry the related bean class as their type rather than a
        // value type such as Long or String.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        // id is the only mandatory attribute here, and it is typed as Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descActividade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "descActividade")
            .setMandatory(false)
            .setType(String.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
    }
}
