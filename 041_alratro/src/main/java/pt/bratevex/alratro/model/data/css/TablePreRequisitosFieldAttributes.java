/*
 * Describes the four optional TablePreRequisitos columns, a Long codePreReq and three Strings, and
 * exposes them in a case-insensitive map keyed by name. The definitions live in static fields that
 * the static block creates once at class initialisation. createDefinitionsMap can therefore read
 * them from any instance.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePreRequisitos}.
 */
public class TablePreRequisitosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePreReq;
    public static DataSetAttributeDefinition descprereq;
    public static DataSetAttributeDefinition permitenota;
    public static DataSetAttributeDefinition tema;

    public TablePreRequisitosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description column is named, so callers get null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // A lookup by "TEMA" or "tema" finds the same entry because the map ignores key case.
        definitions.put(codePreReq.getName(), codePreReq);
        definitions.put(descprereq.getName(), descprereq);
        definitions.put(permitenota.getName(), permitenota);
        definitions.put(tema.getName(), tema);
        return definitions;
    }

    static {
        // Each definition records the owning class, the attribute name, whether a value is
        // required and the Java type used for conversion.
        codePreReq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePreRequisitos.class, "codePreReq")
            .setMandatory(false)
            .setType(Long.class);
        descprereq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePreRequisitos.class, "descprereq")
            .setMandatory(false)
            .setType(String.class);
        permitenota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePreRequisitos.class, "permitenota")
            .setMandatory(false)
            .setType(String.class);
        tema = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePreRequisitos.class, "tema")
            .setMandatory(false)
            .setType(String.class);
    }
}
