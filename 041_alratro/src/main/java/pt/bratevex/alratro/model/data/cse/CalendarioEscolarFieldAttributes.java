/*
 * Builds one typed attribute definition for each CalendarioEscolar property and exposes them both
 * as static fields and as a map keyed by name. The static block creates every definition when the
 * class is initialized. Each definition is bound to CalendarioEscolar with a Java type and a
 * mandatory flag. createDefinitionsMap only gathers those ready objects, so it relies on the
 * static block having run, which class initialization ensures before any instance exists.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CalendarioEscolar}.
 */
public class CalendarioEscolarFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static block below. Of the eight definitions, id is the only mandatory
     * one; the rest accept a missing value.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition descricaoEn;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tablePeriodolectivo;

    public CalendarioEscolarFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the descriptive one for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a fresh map with one entry per definition, keyed by that definition's
        // getName(). The values are the shared static objects themselves, not copies.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(activo.getName(), activo);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(descricaoEn.getName(), descricaoEn);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        return definitions;
    }

    static {
        // id is typed Long and is the only mandatory attribute. The two date attributes use
        // java.util.Date.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "activo")
            .setMandatory(false)
            .setType(String.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        descricaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "descricaoEn")
            .setMandatory(false)
            .setType(String.class);
        // The two table attributes are typed by their related bean classes, TableInstituic and
        // TablePeriodolectivo, rather than by a key type, so values set through them are whole
        // related objects.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalendarioEscolar.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
    }
}
