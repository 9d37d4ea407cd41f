/*
 * Defines the two attributes of PalavrasChaveId in a static initializer: idMestrado and
 * codePalavraChave, both mandatory and typed Long. createDefinitionsMap puts them in a
 * case-insensitive map keyed by each definition's name, and getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PalavrasChaveId}.
 */
public class PalavrasChaveIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idMestrado;
    public static DataSetAttributeDefinition codePalavraChave;

    public PalavrasChaveIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // PalavrasChaveId.getDescriptionField forwards this null, so the key bean names no
        // description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map on each call; keys match regardless of case, so "IDMESTRADO" finds
        // idMestrado's definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idMestrado.getName(), idMestrado);
        definitions.put(codePalavraChave.getName(), codePalavraChave);
        return definitions;
    }

    static {
        idMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PalavrasChaveId.class, "idMestrado")
            .setMandatory(true)
            .setType(Long.class);
        codePalavraChave = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PalavrasChaveId.class, "codePalavraChave")
            .setMandatory(true)
            .setType(Long.class);
    }
}
