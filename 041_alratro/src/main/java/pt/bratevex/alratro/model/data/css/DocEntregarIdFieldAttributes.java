/*
 * Declares the attribute metadata for the DocEntregarId key bean. A static initializer builds
 * three mandatory definitions, each bound to schema CSS and table T_DOC_ENTREGAR.
 * createDefinitionsMap then gathers them into a case-insensitive map keyed by each definition's
 * name, building a new map on every call.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocEntregarId}, table T_DOC_ENTREGAR.
 */
public class DocEntregarIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are shared, mutable statics: any code that reassigns one changes it for every instance
     * and for every map built afterwards.
     */
    public static DataSetAttributeDefinition codeContigente;
    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition codeLectivo;

    public DocEntregarIdFieldAttributes() {
    }

    /**
     * Returns null to every caller, so no attribute is named as this bean's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), and the map is case-insensitive, so lookups
        // ignore the letter case of the key.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeContigente.getName(), codeContigente);
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Runs once when the class loads, so the statics are set before any instance can build its
        // map. Each definition chains schema, table, column, mandatory flag and Java type;
        // codeLectivo is the only String-typed one.
        codeContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregarId.class, "codeContigente")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setDatabaseId("CD_CONTIGENTE")
            .setMandatory(true)
            .setType(Long.class);
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregarId.class, "codeDocumento")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregarId.class, "codeLectivo")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
    }
}
