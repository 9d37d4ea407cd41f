/*
 * Builds one attribute definition for each of four properties of Coorientador and exposes them
 * both as public static fields and as a map keyed by name. The static block runs when the class is
 * initialised, before any instance exists. This means every field is already filled by the time
 * createDefinitionsMap reads them. That method then keys each definition by the value of its own
 * getName().
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Coorientador}.
 */
public class CoorientadorFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only id is marked mandatory, and its type is CoorientadorId; docjuriExt, funcionarios and
     * mestrados are optional and typed to their own bean classes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition docjuriExt;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition mestrados;

    public CoorientadorFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, and keys come from getName() rather than from the field
        // names, so a definition renamed in the static block is found under its new name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(docjuriExt.getName(), docjuriExt);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(mestrados.getName(), mestrados);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Coorientador.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.CoorientadorId.class);
        docjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Coorientador.class, "docjuriExt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Coorientador.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Coorientador.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
    }
}
