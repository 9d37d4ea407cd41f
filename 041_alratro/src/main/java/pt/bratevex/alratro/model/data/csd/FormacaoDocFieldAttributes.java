/*
 * Holds the attribute metadata for FormacaoDoc: one static definition per bean property, giving
 * its name, Java type and whether it is mandatory. The static initializer builds all twelve
 * definitions when the class is initialized. createDefinitionsMap later collects them into a
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FormacaoDoc}.
 */
public class FormacaoDocFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The name given to each definition must match the bean property name used by FormacaoDoc's
     * accessors, because the map keys are taken from these names.
     */
    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descCurso;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition numberDias;
    public static DataSetAttributeDefinition numberHoras;
    public static DataSetAttributeDefinition tableClassAct;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableNaciona;

    public FormacaoDocFieldAttributes() {
    }

    /**
     * No attribute is marked as the description field, so FormacaoDoc.getDescriptionField also
     * yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static fields being set; class initialization runs the static block before
        // any instance exists, so none is null here. Keys ignore case, so "DATEFIM" finds dateFim.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descCurso.getName(), descCurso);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(linkInfo.getName(), linkInfo);
        definitions.put(numberDias.getName(), numberDias);
        definitions.put(numberHoras.getName(), numberHoras);
        definitions.put(tableClassAct.getName(), tableClassAct);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableNaciona.getName(), tableNaciona);
        return definitions;
    }

    static {
        // Types mirror the bean fields, including numberHoras as String beside numberDias as Long.
        // id is the only mandatory attribute, matching the single primary key of FormacaoDoc.
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "codeTipo")
            .setMandatory(false)
            .setType(Character.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "descCurso")
            .setMandatory(false)
            .setType(String.class);
        // Relation attributes carry the related bean class as their type rather than a wrapper
        // type.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
        numberDias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "numberDias")
            .setMandatory(false)
            .setType(Long.class);
        numberHoras = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "numberHoras")
            .setMandatory(false)
            .setType(String.class);
        tableClassAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "tableClassAct")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableClassAct.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FormacaoDoc.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
    }
}
