/*
 * Defines the twelve attributes of ColabProj, each with its name, whether it is mandatory and its
 * Java type. Five are typed as related bean classes and the rest as Long, Date or String. A static
 * initializer creates every definition when the class is first initialized. createDefinitionsMap
 * collects all twelve into a map keyed by each definition's name, for the single instance that
 * ColabProj keeps in its static FieldAttributes.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ColabProj}.
 */
public class ColabProjFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and static, so any code may read or replace them, and createDefinitionsMap reads
     * whatever they hold when it runs.
     */
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition descCofinancia;
    public static DataSetAttributeDefinition descProjecto;
    public static DataSetAttributeDefinition equipa;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition tableAlcance;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableOrientacao;

    public ColabProjFieldAttributes() {
    }

    /**
     * Returns null, which ColabProj.getDescriptionField passes on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Must run after the static block, which class initialization ensures. A definition left
        // null would make getName throw NullPointerException.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableAlcance.getName(), tableAlcance);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableOrientacao.getName(), tableOrientacao);
        definitions.put(id.getName(), id);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(descCofinancia.getName(), descCofinancia);
        definitions.put(descProjecto.getName(), descProjecto);
        definitions.put(equipa.getName(), equipa);
        definitions.put(linkInfo.getName(), linkInfo);
        return definitions;
    }

    static {
        // Related beans are typed by their own classes, matching the casts in
        // ColabProj.setAttribute.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableAlcance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableAlcance")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableAlcance.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableOrientacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableOrientacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableOrientacao.class);
        // id is the only mandatory attribute, in line with it being ColabProj's single primary-key
        // field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Dates are typed java.util.Date, the same type ColabProj stores after parsing with
        // AttributeParser.toDate.
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descCofinancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "descCofinancia")
            .setMandatory(false)
            .setType(String.class);
        descProjecto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "descProjecto")
            .setMandatory(false)
            .setType(String.class);
        equipa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "equipa")
            .setMandatory(false)
            .setType(String.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
    }
}
