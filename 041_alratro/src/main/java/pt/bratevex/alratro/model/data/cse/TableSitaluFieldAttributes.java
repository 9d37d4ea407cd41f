/*
 * Defines the attribute metadata of TableSitalu. The static block creates one definition per
 * attribute, none of them mandatory, with codeSitAlu typed Long and the other two typed String.
 * createDefinitionsMap collects them keyed by getName(). Unlike the TableSitProf and TableSitbolsa
 * definitions, these set no database schema or table.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSitalu}.
 */
public class TableSitaluFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition codeSitAlu;
    public static DataSetAttributeDefinition descSitAlu;

    public TableSitaluFieldAttributes() {
    }

    /**
     * Returns null, so TableSitalu.getDescriptionField reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are filled during class initialization, which is complete before any
        // instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(codeSitAlu.getName(), codeSitAlu);
        definitions.put(descSitAlu.getName(), descSitAlu);
        return definitions;
    }

    static {
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitalu.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        codeSitAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitalu.class, "codeSitAlu")
            .setMandatory(false)
            .setType(Long.class);
        descSitAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitalu.class, "descSitAlu")
            .setMandatory(false)
            .setType(String.class);
    }
}
