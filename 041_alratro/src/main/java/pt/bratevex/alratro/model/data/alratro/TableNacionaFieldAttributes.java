/*
 * Describes the six attributes of TableNaciona as DataSetAttributeDefinition objects. Each is
 * built once in the static initializer with its name, Java type and mandatory flag. They are
 * exposed both as public static fields and, through createDefinitionsMap, as a map keyed by
 * attribute name. The static block runs when the class is first initialised, before any instance
 * exists, so createDefinitionsMap always finds the fields set.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableNaciona}.
 */
public class TableNacionaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only codeNaciona is built as mandatory; the other five definitions are optional.
     */
    public static DataSetAttributeDefinition codeNaciona;
    public static DataSetAttributeDefinition descNaciona;
    public static DataSetAttributeDefinition descPais;
    public static DataSetAttributeDefinition iso;
    public static DataSetAttributeDefinition recInstCur;
    /**
     * Typed as java.util.Set rather than a scalar, unlike the other five, so it describes a
     * collection-valued attribute.
     */
    public static DataSetAttributeDefinition tableProjEntidades;

    public TableNacionaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null here, so TableNaciona reports no description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call, and each definition is stored under its own
        // getName(). The key set therefore follows the names the static block gave the
        // definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeNaciona.getName(), codeNaciona);
        definitions.put(descNaciona.getName(), descNaciona);
        definitions.put(descPais.getName(), descPais);
        definitions.put(iso.getName(), iso);
        definitions.put(recInstCur.getName(), recInstCur);
        definitions.put(tableProjEntidades.getName(), tableProjEntidades);
        return definitions;
    }

    static {
        // The cast lets the result of the setter chain be stored in the typed static field.
        codeNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNaciona.class, "codeNaciona")
            .setMandatory(true)
            .setType(Long.class);
        descNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNaciona.class, "descNaciona")
            .setMandatory(false)
            .setType(String.class);
        descPais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNaciona.class, "descPais")
            .setMandatory(false)
            .setType(String.class);
        iso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNaciona.class, "iso")
            .setMandatory(false)
            .setType(String.class);
        recInstCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNaciona.class, "recInstCur")
            .setMandatory(false)
            .setType(String.class);
        tableProjEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNaciona.class, "tableProjEntidades")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
