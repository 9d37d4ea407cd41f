/*
 * Holds the attribute metadata for HistoricoDocenteId. The static block builds one mandatory
 * String definition for each of the two key parts, and createDefinitionsMap puts both into a new
 * case-insensitive map keyed by their names. getDescriptionField returns null, so no description
 * attribute is named.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistoricoDocenteId}.
 */
public class HistoricoDocenteIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codehistoricodocente;

    public HistoricoDocenteIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codehistoricodocente.getName(), codehistoricodocente);
        return definitions;
    }

    static {
        // Both key parts are declared mandatory, whereas among HistoricoDocente's attributes only
        // id is.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocenteId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codehistoricodocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistoricoDocenteId.class, "codehistoricodocente")
            .setMandatory(true)
            .setType(String.class);
    }
}
