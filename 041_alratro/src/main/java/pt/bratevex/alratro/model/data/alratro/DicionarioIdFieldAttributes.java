/*
 * Holds the attribute definitions for the five parts of the DicionarioId key; all are mandatory,
 * numberRegisto is typed Long and the others String. The static block creates them when the class
 * is initialized. createDefinitionsMap gathers them into a map keyed by each definition's name,
 * and DicionarioId passes that map to its data sets.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DicionarioId}.
 */
public class DicionarioIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campo;
    public static DataSetAttributeDefinition numberRegisto;
    public static DataSetAttributeDefinition owner;
    public static DataSetAttributeDefinition sigla;
    public static DataSetAttributeDefinition tabela;

    public DicionarioIdFieldAttributes() {
    }

    /**
     * Returns null, so the key bean names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, which are already set because class initialization runs before
        // any constructor.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campo.getName(), campo);
        definitions.put(numberRegisto.getName(), numberRegisto);
        definitions.put(owner.getName(), owner);
        definitions.put(sigla.getName(), sigla);
        definitions.put(tabela.getName(), tabela);
        return definitions;
    }

    static {
        // Every key part is marked mandatory; numberRegisto is the only part that is not a String.
        campo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DicionarioId.class, "campo")
            .setMandatory(true)
            .setType(String.class);
        numberRegisto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DicionarioId.class, "numberRegisto")
            .setMandatory(true)
            .setType(Long.class);
        owner = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DicionarioId.class, "owner")
            .setMandatory(true)
            .setType(String.class);
        sigla = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DicionarioId.class, "sigla")
            .setMandatory(true)
            .setType(String.class);
        tabela = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DicionarioId.class, "tabela")
            .setMandatory(true)
            .setType(String.class);
    }
}
