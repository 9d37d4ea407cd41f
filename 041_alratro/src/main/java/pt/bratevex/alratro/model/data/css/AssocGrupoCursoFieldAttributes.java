/*
 * Holds the attribute metadata for AssocGrupoCurso. Its static initializer defines each
 * attribute's name, Java type and mandatory flag, and createDefinitionsMap collects the shared
 * static definitions into a case-insensitive map keyed by name. AssocGrupoCurso keeps one instance
 * of this class as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocGrupoCurso}.
 */
public class AssocGrupoCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition copiaMedia;
    public static DataSetAttributeDefinition cursoCand;
    public static DataSetAttributeDefinition ntMinima;
    public static DataSetAttributeDefinition tableGrupoPr;

    public AssocGrupoCursoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is set up as the description field;
     * AssocGrupoCurso.getDescriptionField passes this value straight through.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is keyed by each definition's own name and ignores case, so a lookup of
        // "NTMINIMA" finds ntMinima.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(activo.getName(), activo);
        definitions.put(copiaMedia.getName(), copiaMedia);
        definitions.put(cursoCand.getName(), cursoCand);
        definitions.put(ntMinima.getName(), ntMinima);
        definitions.put(tableGrupoPr.getName(), tableGrupoPr);
        return definitions;
    }

    static {
        // Only the composite key is mandatory. Its type is AssocGrupoCursoId rather than a scalar,
        // matching the bean's id field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCurso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.AssocGrupoCursoId.class);
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCurso.class, "activo")
            .setMandatory(false)
            .setType(String.class);
        copiaMedia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCurso.class, "copiaMedia")
            .setMandatory(false)
            .setType(String.class);
        cursoCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCurso.class, "cursoCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCand.class);
        ntMinima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCurso.class, "ntMinima")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        tableGrupoPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCurso.class, "tableGrupoPr")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableGrupoPr.class);
    }
}
