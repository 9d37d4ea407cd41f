/*
 * Declares the metadata for the four LoteCurso attributes: id is a mandatory Long, while cursos,
 * lote and observacoes are optional and typed Cursos, Lote and String. The static block builds the
 * shared definitions once, when the class is initialised. createDefinitionsMap then indexes them
 * by name in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link LoteCurso}.
 */
public class LoteCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition lote;
    public static DataSetAttributeDefinition observacoes;

    public LoteCursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is marked as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its getName value, and because the map ignores case a
        // lookup for "ID" finds the id definition. The static fields are already set, since the
        // static block runs before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursos.getName(), cursos);
        definitions.put(lote.getName(), lote);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Only id is marked mandatory; the two relations and the text are optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteCurso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteCurso.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        lote = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteCurso.class, "lote")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cvp.Lote.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteCurso.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
    }
}
