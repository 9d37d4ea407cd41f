/*
 * Describes the two attributes of NomesCursosId for the dataset layer: a static block builds one
 * definition per attribute when the class loads, and createDefinitionsMap gathers them into a
 * case-insensitive map keyed by each definition's name, so "codecurso" and "CODECURSO" find the
 * same entry.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NomesCursosId}.
 */
public class NomesCursosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeLectivo;

    public NomesCursosIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the description field of this key.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Both parts are required; codeCurso is typed Long and codeLectivo String.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NomesCursosId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NomesCursosId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
