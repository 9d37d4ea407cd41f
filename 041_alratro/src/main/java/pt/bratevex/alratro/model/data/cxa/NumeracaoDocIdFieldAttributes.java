/*
 * Defines the three attribute definitions of the NumeracaoDocId key bean, all of them mandatory.
 * The static block fills the fields at class initialization, and createDefinitionsMap collects
 * them into a map keyed by name, so the map is never built from null fields.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NumeracaoDocId}.
 */
public class NumeracaoDocIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition tipoDoc;

    public NumeracaoDocIdFieldAttributes() {
    }

    /**
     * Returns null, so the key bean names no description attribute;
     * NumeracaoDocId.getDescriptionField forwards to this method.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, holding exactly the three definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(tipoDoc.getName(), tipoDoc);
        return definitions;
    }

    static {
        // Only idIfinanceira is given a database id; idSerie and tipoDoc leave it unset.
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDocId.class, "idIfinanceira")
            .setDatabaseId("ID_IFINANCEIRA")
            .setMandatory(true)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDocId.class, "idSerie")
            .setMandatory(true)
            .setType(Long.class);
        tipoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDocId.class, "tipoDoc")
            .setMandatory(true)
            .setType(String.class);
    }
}
