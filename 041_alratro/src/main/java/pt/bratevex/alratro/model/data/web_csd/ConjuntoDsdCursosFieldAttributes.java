/*
 * Describes the two attributes of ConjuntoDsdCursos for the data-set layer: a mandatory "id" of
 * type ConjuntoDsdCursosId and an optional "cursos" of type Cursos. Both are created once in the
 * static block. createDefinitionsMap gathers them into a new map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConjuntoDsdCursos}.
 */
public class ConjuntoDsdCursosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursos;

    public ConjuntoDsdCursosFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map from the static fields. A definition added to the static
        // block is found in the map only if it is also put here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cursos.getName(), cursos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdCursos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdCursos.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
    }
}
