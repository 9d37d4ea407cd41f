/*
 * Holds the attribute definitions for the PalavrasChave bean. A static initializer builds one
 * DataSetAttributeDefinition for id, which is mandatory and typed as the composite key
 * PalavrasChaveId, and one each for the optional mestrados and tablePalavrasChaveTese links.
 * createDefinitionsMap gathers them into a case-insensitive map keyed by each definition's name.
 * The static fields are set when the class is initialized, which happens before any instance is
 * made, so the map builder sees them filled.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PalavrasChave}.
 */
public class PalavrasChaveFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition tablePalavrasChaveTese;

    public PalavrasChaveFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of PalavrasChave is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map on each call; keys match regardless of case, so a lookup of "ID" or
        // "Mestrados" finds the same definition, and a repeated name would replace the earlier
        // entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(tablePalavrasChaveTese.getName(), tablePalavrasChaveTese);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PalavrasChave.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PalavrasChave.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        tablePalavrasChaveTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PalavrasChave.class, "tablePalavrasChaveTese")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese.class);
    }
}
