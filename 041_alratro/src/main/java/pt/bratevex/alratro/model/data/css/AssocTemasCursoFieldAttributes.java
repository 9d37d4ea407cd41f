/*
 * Creates the five attribute descriptors of AssocTemasCurso once, in a static block, and returns
 * them in a map keyed by attribute name that ignores case. Only id, typed as AssocTemasCursoId, is
 * mandatory; the three relation objects and the Long tableRegCandProxyFromId are optional.
 * AssocTemasCurso keeps one shared instance of this class and returns it from getDefinitions.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocTemasCurso}.
 */
public class AssocTemasCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursoCand;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableRegCandProxyFromId;
    public static DataSetAttributeDefinition tableTemas;

    public AssocTemasCursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is declared as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, so a lookup by "ID" or "id" finds the same
        // entry. The static fields are set during class initialization, before any instance can
        // reach this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cursoCand.getName(), cursoCand);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableRegCandProxyFromId.getName(), tableRegCandProxyFromId);
        definitions.put(tableTemas.getName(), tableTemas);
        return definitions;
    }

    static {
        // Each definition records the owning class, the attribute name, whether the attribute is
        // mandatory and its Java type; for id the type is the composite key class.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCurso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.AssocTemasCursoId.class);
        cursoCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCurso.class, "cursoCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCand.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCurso.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableRegCandProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCurso.class, "tableRegCandProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableTemas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCurso.class, "tableTemas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableTemas.class);
    }
}
