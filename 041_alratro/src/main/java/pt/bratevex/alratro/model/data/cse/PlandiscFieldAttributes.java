/*
 * Creates, when the class is loaded, one DataSetAttributeDefinition for each of 48 Plandisc
 * properties and keeps them in public static fields. Every definition is placed in schema CSE and
 * table T_PLANDISC. Only id is mandatory; the rest are optional and typed as Character, Long,
 * String, BigDecimal or a bean class. createDefinitionsMap collects the same 48 objects into a new
 * map keyed by each definition's name, so all instances share one set of definitions.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Plandisc}, table T_PLANDISC.
 */
public class PlandiscFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed with the PlandiscId bean rather than a scalar, and the one definition in this class
     * marked mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ciclo;
    public static DataSetAttributeDefinition codeActiva;
    /**
     * Each field stays null until the static block at the end of the class assigns it. Being
     * public and not final, a field reassigned from outside changes what later calls of
     * createDefinitionsMap put in the map, and a null one makes that method throw
     * NullPointerException.
     */
    public static DataSetAttributeDefinition codeDurInscricao;
    public static DataSetAttributeDefinition codeEstagio;
    public static DataSetAttributeDefinition codeObrigat;
    public static DataSetAttributeDefinition codeProjecto;
    public static DataSetAttributeDefinition codenuclear;
    /**
     * The 24 hour fields are all BigDecimal. Most come in threes: a base name plus AsncDistancia
     * and SncDistancia variants. hourLaborat, hourTotalContacto and hourTotalTrabalho stand alone.
     */
    public static DataSetAttributeDefinition hourEstagio;
    public static DataSetAttributeDefinition hourEstagioAsncDistancia;
    public static DataSetAttributeDefinition hourEstagioSncDistancia;
    public static DataSetAttributeDefinition hourLaborat;
    public static DataSetAttributeDefinition hourOrientacao;
    public static DataSetAttributeDefinition hourOrientacaoAsncDistancia;
    public static DataSetAttributeDefinition hourOrientacaoSncDistancia;
    public static DataSetAttributeDefinition hourOutra;
    public static DataSetAttributeDefinition hourOutraAsncDistancia;
    public static DataSetAttributeDefinition hourOutraSncDistancia;
    public static DataSetAttributeDefinition hourPratica;
    public static DataSetAttributeDefinition hourPraticaAsncDistancia;
    public static DataSetAttributeDefinition hourPraticaSncDistancia;
    /**
     * The base name is spelled hourSeminar while its two variants use the stem hourSeminario.
     * Lookups must use each definition's own name, and these spellings differ.
     */
    public static DataSetAttributeDefinition hourSeminar;
    public static DataSetAttributeDefinition hourSeminarioAsncDistancia;
    public static DataSetAttributeDefinition hourSeminarioSncDistancia;
    public static DataSetAttributeDefinition hourTeoPra;
    public static DataSetAttributeDefinition hourTeoPraAsncDistancia;
    public static DataSetAttributeDefinition hourTeoPraSncDistancia;
    public static DataSetAttributeDefinition hourTeorica;
    public static DataSetAttributeDefinition hourTeoricaAsncDistancia;
    public static DataSetAttributeDefinition hourTeoricaSncDistancia;
    public static DataSetAttributeDefinition hourTotalContacto;
    public static DataSetAttributeDefinition hourTotalTrabalho;
    /**
     * The only definition whose type comes from the alratro data package rather than this cse
     * package.
     */
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition modoAprvDisModl;
    public static DataSetAttributeDefinition modoConjunto;
    public static DataSetAttributeDefinition numberCoefici;
    public static DataSetAttributeDefinition numberConjModoVarios;
    public static DataSetAttributeDefinition numberCreEur;
    public static DataSetAttributeDefinition numberCredito;
    public static DataSetAttributeDefinition publico;
    public static DataSetAttributeDefinition ramos;
    public static DataSetAttributeDefinition tableComponenteFormacao;
    public static DataSetAttributeDefinition tableDiscip;
    /**
     * tableEstruturaDiscip and tableGrupos are typed as bean classes, while their ProxyFromId and
     * InstanceFromId companions are a String and a Long, so code reading them must expect
     * different value types.
     */
    public static DataSetAttributeDefinition tableEstruturaDiscip;
    public static DataSetAttributeDefinition tableEstruturaDiscipProxyFromId;
    public static DataSetAttributeDefinition tableGrupos;
    public static DataSetAttributeDefinition tableGruposInstanceFromId;
    public static DataSetAttributeDefinition tableTipdis;

    public PlandiscFieldAttributes() {
    }

    /**
     * Returns null, so no Plandisc property is named as the description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is rebuilt on every call, but its values are the shared static definitions, so
        // changing one definition is seen through every map. All 48 names differ, so no entry
        // replaces another.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(ciclo.getName(), ciclo);
        definitions.put(codeActiva.getName(), codeActiva);
        definitions.put(codeDurInscricao.getName(), codeDurInscricao);
        definitions.put(codeEstagio.getName(), codeEstagio);
        definitions.put(codeObrigat.getName(), codeObrigat);
        definitions.put(codeProjecto.getName(), codeProjecto);
        definitions.put(codenuclear.getName(), codenuclear);
        definitions.put(hourEstagio.getName(), hourEstagio);
        definitions.put(hourEstagioAsncDistancia.getName(), hourEstagioAsncDistancia);
        definitions.put(hourEstagioSncDistancia.getName(), hourEstagioSncDistancia);
        definitions.put(hourLaborat.getName(), hourLaborat);
        definitions.put(hourOrientacao.getName(), hourOrientacao);
        definitions.put(hourOrientacaoAsncDistancia.getName(), hourOrientacaoAsncDistancia);
        definitions.put(hourOrientacaoSncDistancia.getName(), hourOrientacaoSncDistancia);
        definitions.put(hourOutra.getName(), hourOutra);
        definitions.put(hourOutraAsncDistancia.getName(), hourOutraAsncDistancia);
        definitions.put(hourOutraSncDistancia.getName(), hourOutraSncDistancia);
        definitions.put(hourPratica.getName(), hourPratica);
        definitions.put(hourPraticaAsncDistancia.getName(), hourPraticaAsncDistancia);
        definitions.put(hourPraticaSncDistancia.getName(), hourPraticaSncDistancia);
        definitions.put(hourSeminar.getName(), hourSeminar);
        definitions.put(hourSeminarioAsncDistancia.getName(), hourSeminarioAsncDistancia);
        definitions.put(hourSeminarioSncDistancia.getName(), hourSeminarioSncDistancia);
        definitions.put(hourTeoPra.getName(), hourTeoPra);
        definitions.put(hourTeoPraAsncDistancia.getName(), hourTeoPraAsncDistancia);
        definitions.put(hourTeoPraSncDistancia.getName(), hourTeoPraSncDistancia);
        definitions.put(hourTeorica.getName(), hourTeorica);
        definitions.put(hourTeoricaAsncDistancia.getName(), hourTeoricaAsncDistancia);
        definitions.put(hourTeoricaSncDistancia.getName(), hourTeoricaSncDistancia);
        definitions.put(hourTotalContacto.getName(), hourTotalContacto);
        definitions.put(hourTotalTrabalho.getName(), hourTotalTrabalho);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(modoAprvDisModl.getName(), modoAprvDisModl);
        definitions.put(modoConjunto.getName(), modoConjunto);
        definitions.put(numberCoefici.getName(), numberCoefici);
        definitions.put(numberConjModoVarios.getName(), numberConjModoVarios);
        definitions.put(numberCreEur.getName(), numberCreEur);
        definitions.put(numberCredito.getName(), numberCredito);
        definitions.put(publico.getName(), publico);
        definitions.put(ramos.getName(), ramos);
        definitions.put(tableComponenteFormacao.getName(), tableComponenteFormacao);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableEstruturaDiscip.getName(), tableEstruturaDiscip);
        definitions.put(tableEstruturaDiscipProxyFromId.getName(), tableEstruturaDiscipProxyFromId);
        definitions.put(tableGrupos.getName(), tableGrupos);
        definitions.put(tableGruposInstanceFromId.getName(), tableGruposInstanceFromId);
        // A definition added to this class needs a put here as well as an assignment in the static
        // block, or it will not appear in the map.
        definitions.put(tableTipdis.getName(), tableTipdis);
        return definitions;
    }

    static {
        // Every definition below repeats schema CSE and table T_PLANDISC. The chained setters
        // build the object, and the cast gives the chain's result the field's type.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlandiscId.class);
        // ciclo, codeActiva and codeObrigat are the three Character-typed definitions.
        ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "ciclo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Character.class);
        codeActiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeActiva")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Character.class);
        // The only definition that calls setDatabaseId, giving it the database id
        // CD_DUR_INSCRICAO; none of the others sets one.
        codeDurInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeDurInscricao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setDatabaseId("CD_DUR_INSCRICAO")
            .setMandatory(false)
            .setType(String.class);
        // codeEstagio and codeProjecto are Long, unlike the Character-typed codeActiva and
        // codeObrigat, although all four share the code prefix.
        codeEstagio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeEstagio")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        codeObrigat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeObrigat")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Character.class);
        codeProjecto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeProjecto")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        // Its name is written codenuclear, unlike the camel-case names around it; keep it as
        // written when looking it up.
        codenuclear = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codenuclear")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
        // The hour definitions from here down to hourTotalTrabalho are BigDecimal, so their values
        // keep a decimal scale instead of being held as whole numbers.
        hourEstagio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourEstagio")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourEstagioAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourEstagioAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourEstagioSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourEstagioSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // hourLaborat has no distance variants, unlike the hour groups around it.
        hourLaborat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourLaborat")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourOrientacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourOrientacao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourOrientacaoAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourOrientacaoAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourOrientacaoSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourOrientacaoSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourOutra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourOutra")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourOutraAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourOutraAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourOutraSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourOutraSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourPratica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourPratica")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourPraticaAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourPraticaAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourPraticaSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourPraticaSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Named hourSeminar, while the next two definitions use hourSeminario as their stem.
        hourSeminar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourSeminar")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourSeminarioAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourSeminarioAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourSeminarioSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourSeminarioSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTeoPra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTeoPra")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTeoPraAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTeoPraAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTeoPraSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTeoPraSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTeorica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTeorica")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTeoricaAsncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTeoricaAsncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTeoricaSncDistancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTeoricaSncDistancia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // hourTotalContacto and hourTotalTrabalho are separate optional definitions; nothing in
        // this class derives them from the other hour values.
        hourTotalContacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTotalContacto")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourTotalTrabalho = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "hourTotalTrabalho")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Typed with a bean from the alratro package, not cse like the other bean-typed
        // definitions.
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "idiomasDic")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        modoAprvDisModl = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "modoAprvDisModl")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
        modoConjunto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "modoConjunto")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
        // numberCoefici and numberCreEur are BigDecimal, while numberConjModoVarios and
        // numberCredito are Long, so only the first pair can hold fractions.
        numberCoefici = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "numberCoefici")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberConjModoVarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "numberConjModoVarios")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        numberCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "numberCreEur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberCredito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "numberCredito")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        // modoAprvDisModl, modoConjunto and publico are plain optional Strings with no database id
        // of their own.
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "publico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
        // From here the bean-typed definitions name their related classes by full package path;
        // the map stores them no differently from scalar ones.
        ramos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "ramos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Ramos.class);
        tableComponenteFormacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableComponenteFormacao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableEstruturaDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableEstruturaDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip.class);
        // Typed String, although tableEstruturaDiscip just above is typed with the
        // TableEstruturaDiscip bean.
        tableEstruturaDiscipProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableEstruturaDiscipProxyFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
        tableGrupos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableGrupos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrupos.class);
        // Typed Long, while tableGrupos above is typed with the TableGrupos bean.
        tableGruposInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableGruposInstanceFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        // The last assignment. After it all 48 fields are non-null, which createDefinitionsMap
        // relies on because it calls getName on each.
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableTipdis")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
    }
}
