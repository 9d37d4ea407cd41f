package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Plandisc}, table T_PLANDISC.
 */
public class PlandiscFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ciclo;
    public static DataSetAttributeDefinition codeActiva;
    public static DataSetAttributeDefinition codeDurInscricao;
    public static DataSetAttributeDefinition codeEstagio;
    public static DataSetAttributeDefinition codeObrigat;
    public static DataSetAttributeDefinition codeProjecto;
    public static DataSetAttributeDefinition codenuclear;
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
    public static DataSetAttributeDefinition tableEstruturaDiscip;
    public static DataSetAttributeDefinition tableEstruturaDiscipProxyFromId;
    public static DataSetAttributeDefinition tableGrupos;
    public static DataSetAttributeDefinition tableGruposInstanceFromId;
    public static DataSetAttributeDefinition tableTipdis;

    public PlandiscFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(ciclo.getName(), ciclo);
        definitions.put(codeActiva.getName(), codeActiva);
        definitions.put(codeDurInscricao.getName(), codeDurInscricao);
        definitions.put(codeEstagio.getName(), codeEstagio);
        definitions.put(codeObrigat.getName(), codeObrigat);
        definitions.put(codeProjecto.getName(), codeProjecto);
        definitions.put(codenuclear.getName(), codenuclear);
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
        definitions.put(tableTipdis.getName(), tableTipdis);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlandiscId.class);
        ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "ciclo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Character.class);
        codeActiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeActiva")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        codeDurInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeDurInscricao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setDatabaseId("CD_DUR_INSCRICAO")
            .setMandatory(false)
            .setType(String.class);
        codeEstagio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeEstagio")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        codeObrigat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeObrigat")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        codeProjecto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codeProjecto")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        codenuclear = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "codenuclear")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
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
        numberCoefici = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "numberCoefici")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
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
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "publico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(String.class);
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
        tableGruposInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableGruposInstanceFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(Long.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Plandisc.class, "tableTipdis")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
    }
}
