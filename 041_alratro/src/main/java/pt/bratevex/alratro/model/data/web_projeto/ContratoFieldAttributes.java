/*
 * Describes each attribute of Contrato as a DataSetAttributeDefinition. A static initializer
 * builds one definition per attribute, with its mandatory flag and Java type, and
 * createDefinitionsMap gathers them into a map keyed by each definition's name. The definitions
 * are static, so they exist once the class is initialized, which happens before any instance can
 * call createDefinitionsMap. Every instance shares them.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Contrato}.
 */
public class ContratoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and not final, so reassigning any of these from outside changes what every
     * later map built here contains.
     */
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idDocContrato;
    public static DataSetAttributeDefinition idFileBundle;
    public static DataSetAttributeDefinition protocolo;
    public static DataSetAttributeDefinition referencia;

    public ContratoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Contrato is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call with nine entries, one per static definition, keyed by
        // getName(). If two definitions had the same name, only the later put would remain.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(idDocContrato.getName(), idDocContrato);
        definitions.put(idFileBundle.getName(), idFileBundle);
        definitions.put(protocolo.getName(), protocolo);
        definitions.put(referencia.getName(), referencia);
        return definitions;
    }

    static {
        // Only id is mandatory. The three dates use java.util.Date; id, idDocContrato and
        // idFileBundle use Long; protocolo uses the Protocolo bean; descricao and referencia use
        // String. Each chain's result is cast back to DataSetAttributeDefinition to fit the field.
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idDocContrato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "idDocContrato")
            .setMandatory(false)
            .setType(Long.class);
        idFileBundle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "idFileBundle")
            .setMandatory(false)
            .setType(Long.class);
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
        referencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contrato.class, "referencia")
            .setMandatory(false)
            .setType(String.class);
    }
}
