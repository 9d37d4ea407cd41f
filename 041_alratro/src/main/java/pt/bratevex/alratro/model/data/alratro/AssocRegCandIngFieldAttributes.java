/*
 * Declares the one attribute of AssocRegCandIng: a reference typed as TableRegCand from the css
 * package that is not mandatory. The static block builds it once, and createDefinitionsMap returns
 * it keyed by its name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocRegCandIng}.
 */
public class AssocRegCandIngFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableRegCand;

    public AssocRegCandIngFieldAttributes() {
    }

    /**
     * Returns null, so AssocRegCandIng reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableRegCand.getName(), tableRegCand);
        return definitions;
    }

    static {
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocRegCandIng.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
    }
}
