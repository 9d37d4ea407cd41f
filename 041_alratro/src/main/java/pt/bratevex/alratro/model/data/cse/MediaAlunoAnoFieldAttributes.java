/*
 * Defines the four attribute definitions of MediaAlunoAno as static objects, built once in the
 * static block during class initialisation. id is mandatory and Long. codeASCur is an optional
 * Long, media an optional BigDecimal, and alunos an optional reference typed as the Alunos class.
 * createDefinitionsMap puts the same objects into a case-insensitive map keyed by each
 * definition's name. getDescriptionField returns null, so no description attribute is named.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MediaAlunoAno}.
 */
public class MediaAlunoAnoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition media;
    public static DataSetAttributeDefinition alunos;

    public MediaAlunoAnoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by getName(), not by the Java field name; the case-insensitive map
        // lets "ID" and "id" resolve to the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunos.getName(), alunos);
        definitions.put(media.getName(), media);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // This block finishes during class initialisation, before any constructor runs, so the map
        // above never reads an unset field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MediaAlunoAno.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MediaAlunoAno.class, "codeASCur")
            .setMandatory(false)
            .setType(Long.class);
        media = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MediaAlunoAno.class, "media")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MediaAlunoAno.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
    }
}
