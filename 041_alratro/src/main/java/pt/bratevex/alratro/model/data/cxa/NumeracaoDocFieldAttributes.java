/*
 * Builds one shared set of attribute definitions for the NumeracaoDoc bean. A static initializer
 * creates one DataSetAttributeDefinition per property, giving each a type and a mandatory flag,
 * and giving two of the dates a database column id. createDefinitionsMap then gathers those same
 * static objects into a map keyed by each definition's own name. Because the definitions are
 * static, every instance of this class hands out the same definition objects. Class initialization
 * always runs the static block before any instance exists, so the map is never filled from unset
 * fields.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NumeracaoDoc}.
 */
public class NumeracaoDocFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * This is the only mandatory attribute, and it is typed as the composite key bean
     * NumeracaoDocId rather than as a scalar value.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateFinal;
    public static DataSetAttributeDefinition dateInicial;
    public static DataSetAttributeDefinition dateUltDoc;
    public static DataSetAttributeDefinition descSerie;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition limInferior;
    public static DataSetAttributeDefinition serie;
    public static DataSetAttributeDefinition serieIncTipDoc;
    public static DataSetAttributeDefinition serieRic;
    public static DataSetAttributeDefinition tipoSerie;

    public NumeracaoDocFieldAttributes() {
    }

    /**
     * Returns null, so this bean names no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, holding all eleven static definitions. Adding a property
        // therefore needs a static field, its initializer in the static block and a put here, or
        // the map will not know it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(dateFinal.getName(), dateFinal);
        definitions.put(dateInicial.getName(), dateInicial);
        definitions.put(dateUltDoc.getName(), dateUltDoc);
        definitions.put(descSerie.getName(), descSerie);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(limInferior.getName(), limInferior);
        definitions.put(serie.getName(), serie);
        definitions.put(serieIncTipDoc.getName(), serieIncTipDoc);
        definitions.put(serieRic.getName(), serieRic);
        definitions.put(tipoSerie.getName(), tipoSerie);
        return definitions;
    }

    static {
        // Runs once at class initialization, before any constructor or static method of this
        // class, so createDefinitionsMap never sees these fields still null.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.NumeracaoDocId.class);
        // Only this definition and dateInicial set a database id; every other definition here
        // leaves it unset.
        dateFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "dateFinal")
            .setDatabaseId("DT_FINAL")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "dateInicial")
            .setDatabaseId("DT_INICIAL")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateUltDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "dateUltDoc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "descSerie")
            .setMandatory(false)
            .setType(String.class);
        // Typed as the related Ifinanceira bean, so this attribute holds an object reference
        // rather than a key value.
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        // The only numeric attribute in this set, typed Long.
        limInferior = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "limInferior")
            .setMandatory(false)
            .setType(Long.class);
        serie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "serie")
            .setMandatory(false)
            .setType(String.class);
        serieIncTipDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "serieIncTipDoc")
            .setMandatory(false)
            .setType(String.class);
        serieRic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "serieRic")
            .setMandatory(false)
            .setType(String.class);
        tipoSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NumeracaoDoc.class, "tipoSerie")
            .setMandatory(false)
            .setType(String.class);
    }
}
