/*
 * Defines the five attributes of TableDocSmd, all marked optional: codeDocumento as Long, the two
 * descriptions as String and both related collections as java.util.Set. The static block fills the
 * public fields once, and createDefinitionsMap puts them into a case-insensitive map keyed by
 * name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDocSmd}.
 */
public class TableDocSmdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition descDocumento;
    public static DataSetAttributeDefinition descritivo;
    public static DataSetAttributeDefinition docSmds;
    public static DataSetAttributeDefinition tableDocSmdLects;

    public TableDocSmdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Returns a new map on each call. All five fields are set by the static block before any
        // instance can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(descDocumento.getName(), descDocumento);
        definitions.put(descritivo.getName(), descritivo);
        definitions.put(docSmds.getName(), docSmds);
        definitions.put(tableDocSmdLects.getName(), tableDocSmdLects);
        return definitions;
    }

    static {
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "codeDocumento")
            .setMandatory(false)
            .setType(Long.class);
        descDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "descDocumento")
            .setMandatory(false)
            .setType(String.class);
        descritivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "descritivo")
            .setMandatory(false)
            .setType(String.class);
        // The type is recorded only as the raw Set class, so the definition carries no information
        // about the DocSmd element type. The same holds for tableDocSmdLects below.
        docSmds = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "docSmds")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableDocSmdLects = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "tableDocSmdLects")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
