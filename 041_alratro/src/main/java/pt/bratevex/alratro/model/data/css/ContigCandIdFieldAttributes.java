/*
 * Defines the three parts of the ContigCandId key as DataSetAttributeDefinitions, all of them
 * mandatory, and returns them in a map keyed by part name. The static block fills the fields when
 * the class loads, so they are set before any instance builds its map.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContigCandId}.
 */
public class ContigCandIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeContigente;
    public static DataSetAttributeDefinition codeLectivo;

    public ContigCandIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Keys come from each definition's own getName, so lookups use the same names the static block
     * passed to the constructors. A new map is built on every call.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeContigente.getName(), codeContigente);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Both numeric parts are typed Long and codeLectivo is typed String, matching the casts in
        // ContigCandId.setAttribute.
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCandId.class, "codeCandidato")
            .setMandatory(true)
            .setType(Long.class);
        codeContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCandId.class, "codeContigente")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCandId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
