/*
 * Holds the metadata for the three TablePalavrasChaveTese attributes: codePalavraChave, a
 * mandatory Long, and the optional Strings descPalavraChave and idioma. The static block creates
 * each definition once per class load. createDefinitionsMap then gathers them into a map keyed by
 * name for the AbstractBeanAttributesDefinition base.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePalavrasChaveTese}.
 */
public class TablePalavrasChaveTeseFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePalavraChave;
    public static DataSetAttributeDefinition descPalavraChave;
    public static DataSetAttributeDefinition idioma;

    public TablePalavrasChaveTeseFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block fills these fields before any instance can call this method, so getName
        // never runs on null here.
        definitions.put(codePalavraChave.getName(), codePalavraChave);
        definitions.put(descPalavraChave.getName(), descPalavraChave);
        definitions.put(idioma.getName(), idioma);
        return definitions;
    }

    static {
        // Only the key is mandatory. Its Long type matches the field that
        // TablePalavrasChaveTese.setAttribute casts to.
        codePalavraChave = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePalavrasChaveTese.class, "codePalavraChave")
            .setMandatory(true)
            .setType(Long.class);
        descPalavraChave = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePalavrasChaveTese.class, "descPalavraChave")
            .setMandatory(false)
            .setType(String.class);
        idioma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePalavrasChaveTese.class, "idioma")
            .setMandatory(false)
            .setType(String.class);
    }
}
