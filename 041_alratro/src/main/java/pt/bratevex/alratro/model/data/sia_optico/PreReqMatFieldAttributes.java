/*
 * Holds the two attribute definitions of PreReqMat, set once in the static block, and gathers them
 * into a case-insensitive map keyed by name for the data set layer.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreReqMat}.
 */
public class PreReqMatFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition matricula;

    public PreReqMatFieldAttributes() {
    }

    /**
     * Always null: no attribute of PreReqMat serves as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(matricula.getName(), matricula);
        return definitions;
    }

    static {
        // The composite key is the only mandatory attribute and is typed as PreReqMatId; the link
        // to MatriculasSiaOpt is optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMat.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.sia_optico.PreReqMatId.class);
        matricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMat.class, "matricula")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt.class);
    }
}
