/*
 * Builds the three mandatory attribute definitions of EctsPeriodoOpcaoId once in a static
 * initializer: codeDiscip and codeGrupo typed Long, codeDuracao typed String. createDefinitionsMap
 * returns them keyed by each definition's name. These types match the ones
 * EctsPeriodoOpcaoId.setAttributeFromString produces.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EctsPeriodoOpcaoId}.
 */
public class EctsPeriodoOpcaoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeGrupo;

    public EctsPeriodoOpcaoIdFieldAttributes() {
    }

    /**
     * Returns null: the key has no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static block having set all three fields at class load. Each call builds a
        // new map.
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeGrupo.getName(), codeGrupo);
        return definitions;
    }

    static {
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoOpcaoId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoOpcaoId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoOpcaoId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
