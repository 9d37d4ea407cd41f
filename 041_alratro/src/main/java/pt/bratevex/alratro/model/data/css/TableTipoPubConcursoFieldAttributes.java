/*
 * Holds the attribute metadata for TableTipoPubConcurso. The static block defines descricao and
 * descricaoEn as optional Strings and id as an optional Long, and createDefinitionsMap gathers the
 * three into a case-insensitive map keyed by each definition's name. The bean keeps one shared
 * instance of this class and passes it to every data set it creates.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoPubConcurso}.
 */
public class TableTipoPubConcursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition descricaoEn;
    public static DataSetAttributeDefinition id;

    public TableTipoPubConcursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so the bean's getDescriptionField also returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(descricaoEn.getName(), descricaoEn);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoPubConcurso.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        descricaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoPubConcurso.class, "descricaoEn")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoPubConcurso.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
