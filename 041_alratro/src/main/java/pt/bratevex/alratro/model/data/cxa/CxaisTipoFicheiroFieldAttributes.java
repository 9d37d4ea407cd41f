/*
 * Builds the two String definitions of CxaisTipoFicheiro once in the static initializer and serves
 * them by name from a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CxaisTipoFicheiro}.
 */
public class CxaisTipoFicheiroFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descTipo;
    public static DataSetAttributeDefinition tipo;

    public CxaisTipoFicheiroFieldAttributes() {
    }

    /**
     * Returns null, so no description attribute is declared for CxaisTipoFicheiro.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName; the static block has already set both fields
        // before any instance calls this method.
        definitions.put(descTipo.getName(), descTipo);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Both attributes are optional Strings, and neither has a database schema or table set.
        descTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisTipoFicheiro.class, "descTipo")
            .setMandatory(false)
            .setType(String.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisTipoFicheiro.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
