/*
 * Describes each attribute of the Itemscc bean as a DataSetAttributeDefinition held in a public
 * static field. A static initializer builds all 27 definitions when the class is initialized, each
 * with its property name, Java type and mandatory flag, and for most of them the table T_ITEMSCC.
 * createDefinitionsMap, the override required by AbstractBeanAttributesDefinition, gathers the
 * same fields into a CaseInsensitiveHashMap keyed by each definition's getName(). Class
 * initialization runs the static block before any instance can exist, so every field is already
 * set when an instance calls createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Itemscc}, table T_ITEMSCC.
 */
public class ItemsccFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The only attribute marked mandatory; its type is ItemsccId rather than a scalar or a related
     * bean.
     */
    public static DataSetAttributeDefinition id;
    /**
     * Together with codePreco and codeProduto, one of the three definitions built without a
     * database table.
     */
    public static DataSetAttributeDefinition cobrancaCoerciva;
    public static DataSetAttributeDefinition codeAnulado;
    public static DataSetAttributeDefinition codeTipoItem;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition contascorrentesId;
    /**
     * Typed as the related ContascorrentesPartilha bean, like contascorrentes and ifinanceira,
     * which also have plain Long companions ending in Id.
     */
    public static DataSetAttributeDefinition contascorrentesPartilha;
    public static DataSetAttributeDefinition dateActItemDivida;
    public static DataSetAttributeDefinition dateAutomatica;
    public static DataSetAttributeDefinition datefimpag;
    public static DataSetAttributeDefinition descItem;
    /**
     * Collection-valued attribute typed as a raw java.util.Set, so the element type is not
     * recorded in this definition; recebItemses is built the same way.
     */
    public static DataSetAttributeDefinition detalhesFacturas;
    public static DataSetAttributeDefinition idOrigem;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition ifinanceiraId;
    public static DataSetAttributeDefinition itemFacturado;
    public static DataSetAttributeDefinition pagoRecDev;
    public static DataSetAttributeDefinition pctDesconto;
    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition recebItemses;
    public static DataSetAttributeDefinition tableIvas;
    public static DataSetAttributeDefinition tableLectivoByCdLectAlu;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tipoIdOrigem;
    /**
     * Typed as BigDecimal, the only attribute here with that type.
     */
    public static DataSetAttributeDefinition vlTotal;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codeProduto;

    /**
     * Has nothing to set, because every definition lives in static fields filled by the static
     * block.
     */
    public ItemsccFieldAttributes() {
    }

    /**
     * Returns null for this bean, so a caller asking for the description field gets null and must
     * handle it.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Supplies the base class with the name-to-definition lookup for Itemscc, built from the
     * static fields.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, so two calls return separate map objects holding the
        // same definition instances.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each static field needs its own put line here. A field that is declared and initialized
        // but not put is missing from the lookup, and a field that is put but not initialized in
        // the static block makes getName() throw a NullPointerException.
        definitions.put(cobrancaCoerciva.getName(), cobrancaCoerciva);
        definitions.put(id.getName(), id);
        definitions.put(codeAnulado.getName(), codeAnulado);
        definitions.put(codeTipoItem.getName(), codeTipoItem);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(contascorrentesId.getName(), contascorrentesId);
        definitions.put(contascorrentesPartilha.getName(), contascorrentesPartilha);
        definitions.put(dateActItemDivida.getName(), dateActItemDivida);
        definitions.put(dateAutomatica.getName(), dateAutomatica);
        definitions.put(datefimpag.getName(), datefimpag);
        definitions.put(descItem.getName(), descItem);
        definitions.put(detalhesFacturas.getName(), detalhesFacturas);
        definitions.put(idOrigem.getName(), idOrigem);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(ifinanceiraId.getName(), ifinanceiraId);
        definitions.put(itemFacturado.getName(), itemFacturado);
        definitions.put(pagoRecDev.getName(), pagoRecDev);
        definitions.put(pctDesconto.getName(), pctDesconto);
        definitions.put(registerId.getName(), registerId);
        definitions.put(recebItemses.getName(), recebItemses);
        definitions.put(tableIvas.getName(), tableIvas);
        definitions.put(tableLectivoByCdLectAlu.getName(), tableLectivoByCdLectAlu);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tipoIdOrigem.getName(), tipoIdOrigem);
        definitions.put(vlTotal.getName(), vlTotal);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codeProduto.getName(), codeProduto);
        // With 27 distinct names the returned map holds 27 entries, one per static field.
        return definitions;
    }

    static {
        // The block assigns the 27 fields in a different order from the map, which is fine because
        // the map is only read after class initialization completes. Each chain's result is cast
        // back to DataSetAttributeDefinition so it can be stored in the typed field.
        codeProduto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "codeProduto")
            .setMandatory(false)
            .setType(Long.class);
        // Like codeProduto just above, this is a Long attribute with no call to setDatabaseTable.
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "codePreco")
            .setMandatory(false)
            .setType(Long.class);
        cobrancaCoerciva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "cobrancaCoerciva")
            .setMandatory(false)
            .setType(String.class);
        // The only chain that calls setMandatory(true); every other definition passes false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "id")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ItemsccId.class);
        // Typed as Character, as are codeTipoItem and itemFacturado, so each of these holds a
        // single character rather than a String.
        codeAnulado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "codeAnulado")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Character.class);
        codeTipoItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "codeTipoItem")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Character.class);
        // Typed with the Contascorrentes bean class itself, while contascorrentesId records the
        // related key as a plain Long.
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "contascorrentes")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        contascorrentesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "contascorrentesId")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Long.class);
        contascorrentesPartilha = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "contascorrentesPartilha")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha.class);
        // The three date attributes, this one, dateAutomatica and datefimpag, use java.util.Date
        // rather than a java.time type.
        dateActItemDivida = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "dateActItemDivida")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAutomatica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "dateAutomatica")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datefimpag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "datefimpag")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "descItem")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(String.class);
        // Declared as java.util.Set, the same as recebItemses, so this definition says nothing
        // about what the set contains.
        detalhesFacturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "detalhesFacturas")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(java.util.Set.class);
        idOrigem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "idOrigem")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "ifinanceira")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        ifinanceiraId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "ifinanceiraId")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Long.class);
        itemFacturado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "itemFacturado")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Character.class);
        // Typed as String, like descItem and cobrancaCoerciva, rather than the Character type the
        // one-character flags use.
        pagoRecDev = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "pagoRecDev")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(String.class);
        // Typed as Long, so any fractional part of this value cannot be represented by this
        // definition.
        pctDesconto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "pctDesconto")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Long.class);
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "registerId")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Long.class);
        recebItemses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "recebItemses")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableIvas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "tableIvas")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableIvas.class);
        // The only type taken from the cse package; every other bean type here comes from cxa.
        tableLectivoByCdLectAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "tableLectivoByCdLectAlu")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "tableMoedas")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tipoIdOrigem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "tipoIdOrigem")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(Long.class);
        // The last assignment in the block. A new attribute needs a field, a chain here and a put
        // in createDefinitionsMap, or the map and the fields fall out of step.
        vlTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Itemscc.class, "vlTotal")
            .setDatabaseTable("T_ITEMSCC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
