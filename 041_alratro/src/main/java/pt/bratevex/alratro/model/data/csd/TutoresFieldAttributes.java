/*
 * Describes each persisted attribute of Tutores as a DataSetAttributeDefinition and exposes them
 * through a case-insensitive map keyed by name. The static initializer builds every definition
 * once, with its name, mandatory flag and Java type. That block runs when the class is
 * initialized, before any constructor can run, so createDefinitionsMap always finds every field
 * set. Three relation attributes point at Cursos, Funcionarios and TableLectivo, while tutorias is
 * typed as a raw Set and so is seen as a collection-valued attribute.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Tutores}.
 */
public class TutoresFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Definitions are static, so every TutoresFieldAttributes instance shares the same seven
     * objects built in the static block below.
     */
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idFileBundle;
    public static DataSetAttributeDefinition maxTutorados;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tutorias;

    public TutoresFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is configured as the human-readable description field of a
     * Tutores row.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), and because the map ignores case, a lookup
        // by "MAXTUTORADOS" finds the same entry as one by "maxTutorados".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursos.getName(), cursos);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(idFileBundle.getName(), idFileBundle);
        definitions.put(maxTutorados.getName(), maxTutorados);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tutorias.getName(), tutorias);
        return definitions;
    }

    static {
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only attribute here marked mandatory; all other definitions set the flag to
        // false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idFileBundle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "idFileBundle")
            .setMandatory(false)
            .setType(Long.class);
        maxTutorados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "maxTutorados")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // Declared with the raw java.util.Set type, so no element type is recorded for tutorias in
        // its definition.
        tutorias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutores.class, "tutorias")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
