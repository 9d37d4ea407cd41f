/*
 * Declares the definitions of the key parts codeTippag and idcontabanc of AssocTippagContasId,
 * both mandatory and typed Long, and puts them into a case-insensitive map keyed by each
 * definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocTippagContasId}.
 */
public class AssocTippagContasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTippag;
    public static DataSetAttributeDefinition idcontabanc;

    public AssocTippagContasIdFieldAttributes() {
    }

    /**
     * Returns null, so no field is named as this key's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTippag.getName(), codeTippag);
        definitions.put(idcontabanc.getName(), idcontabanc);
        return definitions;
    }

    static {
        // Filled once when the class initialises, before createDefinitionsMap can read them; the
        // cast turns each chained setter result back into a DataSetAttributeDefinition.
        codeTippag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTippagContasId.class, "codeTippag")
            .setMandatory(true)
            .setType(Long.class);
        idcontabanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTippagContasId.class, "idcontabanc")
            .setMandatory(true)
            .setType(Long.class);
    }
}
