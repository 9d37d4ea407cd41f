/*
 * Holds shared metadata for the three key parts of InstParceriaId, all marked mandatory:
 * idMestrado and codeInstituicao as Long and nacional as String. The static initializer builds
 * them once at class initialization, and createDefinitionsMap collects the same objects into a map
 * keyed by name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link InstParceriaId}.
 */
public class InstParceriaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idMestrado;
    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition nacional;

    public InstParceriaIdFieldAttributes() {
    }

    /**
     * Returns null, so no description field is named for the key.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Returns a new map on each call. The three definitions have distinct names, so none
     * overwrites another.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idMestrado.getName(), idMestrado);
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(nacional.getName(), nacional);
        return definitions;
    }

    static {
        idMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceriaId.class, "idMestrado")
            .setMandatory(true)
            .setType(Long.class);
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceriaId.class, "codeInstituicao")
            .setMandatory(true)
            .setType(Long.class);
        nacional = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceriaId.class, "nacional")
            .setMandatory(true)
            .setType(String.class);
    }
}
