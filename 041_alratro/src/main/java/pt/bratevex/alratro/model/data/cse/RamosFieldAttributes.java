/*
 * Describes the fifteen attributes of Ramos as static definitions. These are the mandatory key id
 * of type RamosId, links to Planos, PlanosId and TableTipRamo, a BigDecimal ectsRamo, and optional
 * String columns for the rest. The static block sets every definition once when the class is
 * initialised, and createDefinitionsMap gathers them into a name-keyed map on each call.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Ramos}.
 */
public class RamosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only id is mandatory; every other definition below is optional.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeActivo;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition ectsRamo;
    public static DataSetAttributeDefinition epocasRestricao;
    public static DataSetAttributeDefinition nameRamo;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition observacoesEn;
    /**
     * planos and planosId are separate definitions, typed as the related Planos bean and its key
     * class PlanosId respectively.
     */
    public static DataSetAttributeDefinition planos;
    public static DataSetAttributeDefinition planosId;
    public static DataSetAttributeDefinition siglaRamo;
    public static DataSetAttributeDefinition siglaRamoEn;
    public static DataSetAttributeDefinition statusRestricao;
    public static DataSetAttributeDefinition tableTipRamo;
    public static DataSetAttributeDefinition tipInsRestricao;

    public RamosFieldAttributes() {
    }

    /**
     * Returns null: no attribute is named as the description field for Ramos.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call with all fifteen definitions keyed by getName(). A
        // definition added to the fields and static block must also be put here, or name lookups
        // will not find it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(ectsRamo.getName(), ectsRamo);
        definitions.put(epocasRestricao.getName(), epocasRestricao);
        definitions.put(nameRamo.getName(), nameRamo);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(observacoesEn.getName(), observacoesEn);
        definitions.put(planos.getName(), planos);
        definitions.put(planosId.getName(), planosId);
        definitions.put(siglaRamo.getName(), siglaRamo);
        definitions.put(siglaRamoEn.getName(), siglaRamoEn);
        definitions.put(statusRestricao.getName(), statusRestricao);
        definitions.put(tableTipRamo.getName(), tableTipRamo);
        definitions.put(tipInsRestricao.getName(), tipInsRestricao);
        return definitions;
    }

    static {
        // The key is mandatory and typed as the composite RamosId; the cast brings the chained
        // setters' result back to the field type.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.RamosId.class);
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "codeActivo")
            .setMandatory(false)
            .setType(String.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        // ectsRamo is the only numeric column here, typed BigDecimal so decimal values keep their
        // exact scale.
        ectsRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "ectsRamo")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        epocasRestricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "epocasRestricao")
            .setMandatory(false)
            .setType(String.class);
        nameRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "nameRamo")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        observacoesEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "observacoesEn")
            .setMandatory(false)
            .setType(String.class);
        // Relation attributes are typed with bean classes rather than scalar types, so their
        // values are Planos, PlanosId and, further down, TableTipRamo objects.
        planos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "planos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Planos.class);
        planosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "planosId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanosId.class);
        // The short and English name columns come in pairs (siglaRamo/siglaRamoEn,
        // observacoes/observacoesEn), each pair member being its own optional String definition.
        siglaRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "siglaRamo")
            .setMandatory(false)
            .setType(String.class);
        siglaRamoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "siglaRamoEn")
            .setMandatory(false)
            .setType(String.class);
        statusRestricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "statusRestricao")
            .setMandatory(false)
            .setType(String.class);
        tableTipRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "tableTipRamo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipRamo.class);
        tipInsRestricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ramos.class, "tipInsRestricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
