/*
 * Describes each attribute of Itemsprops for the data-set layer. The static block builds one
 * DataSetAttributeDefinition per attribute, giving its name, mandatory flag and Java type, and
 * createDefinitionsMap gathers them into a case-insensitive map keyed by each definition's name.
 * The fields are static and assigned during class initialisation, which Java completes before any
 * constructor runs, so every instance sees the same, already built definitions when the map is
 * created.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Itemsprops}.
 */
public class ItemspropsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The composite key attribute; the static block marks it mandatory and types it as
     * ItemspropsId, while the other thirteen attributes are optional.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codePespecial;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableItems;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tablePeriodosByCdDurIns;
    public static DataSetAttributeDefinition tablePeriodosByCdDuracao;
    public static DataSetAttributeDefinition tableTipdis;
    public static DataSetAttributeDefinition tableTipins;
    /**
     * Typed as BigDecimal, as is maxEctsCalcLect, so decimal values keep their exact scale.
     */
    public static DataSetAttributeDefinition minEctsCalcLect;
    public static DataSetAttributeDefinition maxEctsCalcLect;

    public ItemspropsFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Itemsprops is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call. Keys come from getName and match regardless of case,
        // so two names differing only in case would share one entry and the later put would
        // replace the earlier. All fourteen static definitions are added.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codePespecial.getName(), codePespecial);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableItems.getName(), tableItems);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tablePeriodosByCdDurIns.getName(), tablePeriodosByCdDurIns);
        definitions.put(tablePeriodosByCdDuracao.getName(), tablePeriodosByCdDuracao);
        definitions.put(tableTipdis.getName(), tableTipdis);
        definitions.put(tableTipins.getName(), tableTipins);
        definitions.put(minEctsCalcLect.getName(), minEctsCalcLect);
        definitions.put(maxEctsCalcLect.getName(), maxEctsCalcLect);
        return definitions;
    }

    static {
        // Each definition is bound to the Itemsprops class and an attribute name, then given its
        // flags and type through chained setters; the result is cast back to
        // DataSetAttributeDefinition to fit the field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ItemspropsId.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codePespecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "codePespecial")
            .setMandatory(false)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        // The only definition here given an explicit database id, CODESUBITEM, whose text matches,
        // ignoring case, the codesubitem key attribute of ItemspropsId.
        tableItems = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tableItems")
            .setMandatory(false)
            .setDatabaseId("CODESUBITEM")
            .setType(pt.bratevex.alratro.model.data.cxa.TableItem.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        // This definition and tablePeriodosByCdDuracao share the TablePeriodos type and differ
        // only by name, so code must pick between them by name, not by type.
        tablePeriodosByCdDurIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tablePeriodosByCdDurIns")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tablePeriodosByCdDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tablePeriodosByCdDuracao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tableTipdis")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
        tableTipins = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "tableTipins")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipins.class);
        minEctsCalcLect = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "minEctsCalcLect")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        maxEctsCalcLect = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemsprops.class, "maxEctsCalcLect")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
