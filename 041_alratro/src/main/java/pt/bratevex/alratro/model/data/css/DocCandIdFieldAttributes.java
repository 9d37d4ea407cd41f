/*
 * Defines the four components of DocCand's composite key as typed, mandatory attribute definitions
 * bound to DocCandId and collects them into a case-insensitive map keyed by name. The static block
 * assigns the fields once at class initialisation, before createDefinitionsMap can run on any
 * instance.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocCandId}.
 */
public class DocCandIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeContigente;
    public static DataSetAttributeDefinition codeDocumento;

    public DocCandIdFieldAttributes() {
    }

    /**
     * Returns null: the key has no description attribute, and DocCandId.getDescriptionField
     * forwards this result.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call; a lookup using any casing of a component name finds its
        // definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeContigente.getName(), codeContigente);
        definitions.put(codeDocumento.getName(), codeDocumento);
        return definitions;
    }

    static {
        // All four are mandatory; the declared types, a String and then three Longs, match the
        // casts in DocCandId.setAttribute, where a value of another type fails.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCandId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCandId.class, "codeCandidato")
            .setMandatory(true)
            .setType(Long.class);
        codeContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCandId.class, "codeContigente")
            .setMandatory(true)
            .setType(Long.class);
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCandId.class, "codeDocumento")
            .setMandatory(true)
            .setType(Long.class);
    }
}
