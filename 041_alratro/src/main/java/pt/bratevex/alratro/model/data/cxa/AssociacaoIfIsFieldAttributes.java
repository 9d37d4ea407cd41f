/*
 * Declares the two attribute definitions of AssociacaoIfIs, the mandatory id key and the optional
 * tableInstituic link, and exposes them in a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssociacaoIfIs}.
 */
public class AssociacaoIfIsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableInstituic;

    public AssociacaoIfIsFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableInstituic.getName(), tableInstituic);
        return definitions;
    }

    static {
        // Set once at class initialisation, before createDefinitionsMap reads them; the cast turns
        // each chained result back into a DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssociacaoIfIs.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId.class);
        // The link is optional and tied to the database identifier ID_INSTITUICAO, while its Java
        // type is TableInstituic.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssociacaoIfIs.class, "tableInstituic")
            .setDatabaseId("ID_INSTITUICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
    }
}
