/*
 * Declares the attribute metadata for ComissaoCurso beans. Three static DataSetAttributeDefinition
 * entries are built once in the static initializer, and createDefinitionsMap gathers them into a
 * case-insensitive map for the framework base class. Only id is mandatory. alunos and histalun are
 * optional and are typed with the Alunos and Histalun bean classes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComissaoCurso}.
 */
public class ComissaoCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field holds one definition and is assigned only in the static block below;
     * createDefinitionsMap reads all three.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition histalun;

    public ComissaoCursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * The static block has finished before any instance exists, so the three fields read here are
     * already assigned; each entry is keyed by the definition's own getName().
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunos.getName(), alunos);
        definitions.put(histalun.getName(), histalun);
        return definitions;
    }

    static {
        // id is typed with the composite-key class ComissaoCursoId, so the key is one bean-valued
        // attribute rather than four separate attributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCurso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ComissaoCursoId.class);
        // alunos and histalun take related bean classes as their types, not plain values, and both
        // may be left empty.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCurso.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCurso.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
    }
}
