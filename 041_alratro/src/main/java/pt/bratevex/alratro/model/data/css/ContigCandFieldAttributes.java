/*
 * Holds one shared DataSetAttributeDefinition per ContigCand property and returns them in a map
 * keyed by each definition's name whenever the base class asks for its definitions. The static
 * initializer builds the definitions once. Only id is marked mandatory. candidatos, codeOrdem and
 * tableContigente are optional, and each records the Java type its value must have.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContigCand}.
 */
public class ContigCandFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Filled once by the static block below and shared by every instance. They are already set
     * when createDefinitionsMap reads them, because class initialization runs that block before
     * any instance can exist.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition codeOrdem;
    public static DataSetAttributeDefinition tableContigente;

    public ContigCandFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call, keyed by the name each definition carries, so the keys match
     * the property names passed to the constructors in the static block.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(codeOrdem.getName(), codeOrdem);
        definitions.put(tableContigente.getName(), tableContigente);
        return definitions;
    }

    static {
        // Records the key class ContigCandId for id, the related bean classes for candidatos and
        // tableContigente, and Long for codeOrdem.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCand.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.ContigCandId.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCand.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        codeOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCand.class, "codeOrdem")
            .setMandatory(false)
            .setType(Long.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCand.class, "tableContigente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
    }
}
