/*
 * Holds the static attribute definitions for TableDocumentos, giving each column's name, Java type
 * and optional status; they are built once when the class loads. TableDocumentos keeps one
 * instance and hands it to its data sets, which look definitions up by name through
 * createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.documentos;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDocumentos}.
 */
public class TableDocumentosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set by the static block below; the names given there must equal the bean's attribute names,
     * because they become the map keys.
     */
    public static DataSetAttributeDefinition ciclo;
    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition resumo;
    public static DataSetAttributeDefinition templateGerLote;

    public TableDocumentosFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as this table's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so a lookup of "CODEDOCUMENTO" finds the codeDocumento entry. The
        // static fields are already set here, because class initialisation finishes before any
        // instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ciclo.getName(), ciclo);
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(resumo.getName(), resumo);
        definitions.put(templateGerLote.getName(), templateGerLote);
        return definitions;
    }

    static {
        // Each definition is marked optional and typed to match the bean field, e.g. Long for
        // codeDocumento, which is the type setAttribute casts to.
        ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocumentos.class, "ciclo")
            .setMandatory(false)
            .setType(Character.class);
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocumentos.class, "codeDocumento")
            .setMandatory(false)
            .setType(Long.class);
        resumo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocumentos.class, "resumo")
            .setMandatory(false)
            .setType(String.class);
        templateGerLote = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocumentos.class, "templateGerLote")
            .setMandatory(false)
            .setType(String.class);
    }
}
