/*
 * Declares the attribute definitions that ComposicaoJuriGrau exposes through its shared
 * FieldAttributes. These are a mandatory Long id plus optional TableFuncJuri and TableGrausCurso
 * references, matching the bean's own field types. The static block fills the three fields once,
 * at class initialization. createDefinitionsMap gathers them into a name-keyed, case-insensitive
 * map.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComposicaoJuriGrau}.
 */
public class ComposicaoJuriGrauFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableFuncJuri;
    public static DataSetAttributeDefinition tableGrausCurso;

    public ComposicaoJuriGrauFieldAttributes() {
    }

    /**
     * Always null; ComposicaoJuriGrau.getDescriptionField passes this on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reuses the static definitions, so every map built here shares the same three objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableFuncJuri.getName(), tableFuncJuri);
        definitions.put(tableGrausCurso.getName(), tableGrausCurso);
        return definitions;
    }

    static {
        // Class initialization runs this before any constructor or instance method, so
        // createDefinitionsMap never sees these fields unset.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComposicaoJuriGrau.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableFuncJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComposicaoJuriGrau.class, "tableFuncJuri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.class);
        tableGrausCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComposicaoJuriGrau.class, "tableGrausCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
    }
}
