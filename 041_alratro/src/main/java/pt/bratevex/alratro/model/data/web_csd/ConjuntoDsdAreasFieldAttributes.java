/*
 * Describes two attributes of ConjuntoDsdAreas for the data-set layer: a mandatory "id" typed as
 * ConjuntoDsdAreasId and an optional "tableAreas" typed as TableAreas. The static block builds
 * both definitions once, at class initialization. createDefinitionsMap later collects them into a
 * map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConjuntoDsdAreas}.
 */
public class ConjuntoDsdAreasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableAreas;

    public ConjuntoDsdAreasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static definitions, which the static block has already filled, because class
        // initialization completes before any instance method runs. A fresh map is built on every
        // call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableAreas.getName(), tableAreas);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdAreas.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId.class);
        tableAreas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdAreas.class, "tableAreas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreas.class);
    }
}
