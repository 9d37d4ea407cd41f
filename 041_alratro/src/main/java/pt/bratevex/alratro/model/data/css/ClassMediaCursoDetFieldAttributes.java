/*
 * Builds one attribute definition per ClassMediaCursoDet property and exposes them as a lookup
 * keyed by name. The static block assigns all four before any instance method can run. Only id is
 * mandatory. The two relations are typed with their bean classes, and tableNotasInstanceFromId is
 * a Long.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ClassMediaCursoDet}.
 */
public class ClassMediaCursoDetFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared; each field is set once in the static block below.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition classMediaCurso;
    public static DataSetAttributeDefinition tableNotas;
    public static DataSetAttributeDefinition tableNotasInstanceFromId;

    public ClassMediaCursoDetFieldAttributes() {
    }

    /**
     * Returns null, so ClassMediaCursoDet reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each definition's getName(), held in a case-insensitive map so lookups match in
        // any letter case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(classMediaCurso.getName(), classMediaCurso);
        definitions.put(tableNotas.getName(), tableNotas);
        definitions.put(tableNotasInstanceFromId.getName(), tableNotasInstanceFromId);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCursoDet.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // The relation definitions take the linked bean's class as their type, not its key type.
        classMediaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCursoDet.class, "classMediaCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.ClassMediaCurso.class);
        tableNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCursoDet.class, "tableNotas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableNotas.class);
        tableNotasInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCursoDet.class, "tableNotasInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
