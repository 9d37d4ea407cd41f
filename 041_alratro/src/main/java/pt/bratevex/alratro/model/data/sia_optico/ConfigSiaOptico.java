/*
 * Maps one row of the ConfigSiaOptico table to a Hibernate bean and offers its columns in three
 * ways: typed fluent getters and setters, access by name, and Relations objects that build
 * criteria path strings. The name-based methods (getAttributeNoGraphNavigation, setAttribute,
 * setAttributeFromString) compare names case-insensitively against the same strings held in
 * Fields. getDataSetInstance creates a HibernateDataSet from the class, the session factory named
 * by SESSION_FACTORY_NAME, the comma-joined key list and the shared FieldAttributes. The primary
 * key is the single "id" property, kept in a static list built on first use. The static getProxy
 * and getInstance lookups use the factory's current session and open a transaction around the read
 * only when none is already active.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigSiaOptico,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigSiaOptico extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigSiaOptico>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {
        /**
         * Each value is a bean property name. setAttribute, setAttributeFromString and
         * getAttributeNoGraphNavigation test the same literals with equalsIgnoreCase, and toString
         * prints these constants as labels. When a property is renamed, the constant and every
         * matching literal must change together, or lookups through the constant silently fall
         * through.
         */
        public static final String MODOESCTURMAS = "modoEscTurmas";
        public static final String MODOESCTURINSDEF = "modoEscTurInsDef";
        public static final String DATAINITURMAS = "dataIniTurmas";
        public static final String DATAFINTURMAS = "dataFinTurmas";
        public static final String MODODTVENC = "modoDtVenc";
        public static final String DATEVENCEMOLPROP = "dateVencEmolProp";
        public static final String DATEVENCEMOL = "dateVencEmol";
        public static final String VENCFIXAEMOLPROPDIAS = "vencFixaEmolPropDias";
        public static final String VENCPROPDIAS = "vencPropDias";
        public static final String VENCFIXAPROPDTLIM = "vencFixaPropDtLim";
        public static final String VENCEMOLPROPDIAS = "vencEmolPropDias";
        public static final String VENCFIXAEMOLPROPDTLIM = "vencFixaEmolPropDtLim";
        public static final String ENVIAREMAILALUNOSIMPORTADOS = "enviarEmailAlunosImportados";
        public static final String ASSUNTEMAILALUNOSIMPORTADOS = "assuntEmailAlunosImportados";
        public static final String TEMPLTEMAILALUNOSIMPORTADOS = "templtEmailAlunosImportados";
        public static final String ENVIAREMAIL = "enviarEmail";
        public static final String ENVIAEMAILMATINVALIDA = "enviaEmailMatInvalida";
        public static final String TEMPLATEEMAIL = "templateEmail";
        public static final String IMPRESSAOAUTO = "impressaoAuto";
        public static final String IMPRESSAODUPLI = "impressaoDupli";
        public static final String IMPRIMIRDOCINSC = "imprimirDocInsc";
        public static final String MOSTRARDOCINS = "mostrarDocIns";
        public static final String GERARCC = "gerarCc";
        public static final String GERARPROPINAS = "gerarPropinas";
        public static final String CALCPROPSVALD = "calcPropSVald";
        public static final String RECALCULARMODALIDADE = "recalcularModalidade";
        public static final String GERARFACTURA = "gerarFactura";
        public static final String GERARFACTPREST = "gerarFactPrest";
        public static final String ATRIBUIRREFMB = "atribuirRefMb";
        public static final String IMPRIMIRREFMB = "imprimirRefMb";
        public static final String IMPRIMIRDUPLICADOREFMB = "imprimirDuplicadoRefMb";
        public static final String INTDOCATIVA = "intDocAtiva";
        public static final String AMBITOINTDOC = "ambitoIntDoc";
        public static final String LISTADOCATIVA = "listaDocAtiva";
        public static final String PMCRIARCC = "pmCriarCc";
        public static final String PMCALCPROP = "pmCalcProp";
        public static final String PMPERMITEESCMODALIDADE = "pmPermiteEscModalidade";
        public static final String PMFACTPROP = "pmFactProp";
        public static final String PMFACTPREST = "pmFactPrest";
        public static final String PMATRBREFMB = "pmAtrbRefmb";
        public static final String PMAUTOCXA = "pmAutoCxa";
        public static final String PMAUTOCXACOMHIST = "pmAutoCxaComHist";
        public static final String AMBITOESCTURMAS = "ambitoEscTurmas";
        public static final String AMBITOESCTURDEF = "ambitoEscTurDef";
        public static final String IMPESCTURCOMPORG = "impEscTurCompOrg";
        public static final String IMPESCTURCOMPDUP = "impEscTurCompDup";
        public static final String IMPESCTURPLANOPAG = "impEscTurPlanopag";
        public static final String IMPESCTURHORARIO = "impEscTurHorario";
        public static final String MANTERTURMASINATIVAS = "manterTurmasInativas";
        public static final String EXEPREPMAT = "exePrepMat";
        public static final String DATEINIPREP = "dateIniPrep";
        public static final String DATEFIMPREP = "dateFimPrep";
        public static final String PMTIPALUATRB = "pmTipAluAtrb";
        public static final String PMSITALUATRB = "pmSitAluAtrb";
        public static final String PMMNTTIPALU = "pmMntTipAlu";
        public static final String PMMANTERATIVOHISTORICO = "pmManterAtivoHistorico";
        public static final String PMALTERACAOREGESTUDO = "pmAlteracaoRegEstudo";
        public static final String PMAMBITOALTREGESTD = "pmAmbitoAltRegEstd";
        public static final String PMINSCDISCIP = "pmInscDiscip";
        public static final String PMMODODTVENC = "pmModoDtVenc";
        public static final String PMDATAVENC = "pmDataVenc";
        public static final String PMDATAVENCXDIAS = "pmDataVencXDias";
        public static final String DISPONFICHAALUNO = "disponFichaaluno";
        public static final String MANUFICHAALUNO = "manuFichaaluno";
        public static final String TORNARDEFENITIVAS = "tornarDefenitivas";
        public static final String IGNPREINSCRIVALIDAR = "ignPreInscriValidar";
        public static final String VLDMATPORFINGRESSO = "vldMatPorFingresso";
        public static final String REJEITARINSCRICOES = "rejeitarInscricoes";
        public static final String ALTERACAOACESSO = "alteracaoAcesso";
        public static final String AMBITOALTTACESSO = "ambitoAltTacesso";
        public static final String ALTERACAOTURUNI = "alteracaoTurUni";
        public static final String AMBITOALTTUNICA = "ambitoAltTunica";
        public static final String ALTERACAOREGIME = "alteracaoRegime";
        public static final String AMBITOALTREGFREQ = "ambitoAltRegFreq";
        public static final String ALTERACAOREGESTUDO = "alteracaoRegEstudo";
        public static final String AMBITOALTREGESTD = "ambitoAltRegEstd";
        public static final String ALTERACAOPLANO = "alteracaoPlano";
        public static final String AMBITOALTPLANO = "ambitoAltPlano";
        public static final String ALTERACAORAMO = "alteracaoRamo";
        public static final String AMBITOALTRAMO = "ambitoAltRamo";
        public static final String ALTERACAOTIPOALUNO = "alteracaoTipoaluno";
        public static final String AMBITOALTTIPALU = "ambitoAltTipalu";
        public static final String ALTERACAOASCUR = "alteracaoAscur";
        public static final String AMBITOALTASCUR = "ambitoAltAscur";
        public static final String ATRB1TURDISP = "atrb1TurDisp";
        public static final String BASEATRIBTURMAS = "baseAtribTurmas";
        public static final String ATRBTURDISADIANTALUNO = "atrbturdisadiantaluno";
        public static final String ATRBTURDISANOALUALUNO = "atrbTurDisAnoaluAluno";
        public static final String ATRBTURDISATRAS = "atrbTurDisAtras";
        public static final String DISPTURGENERICAS = "dispTurGenericas";
        public static final String TURMASGENERICAS = "turmasGenericas";
        public static final String ATRBTURDISANOALUCURSO = "atrbTurDisAnoaluCurso";
        public static final String ATRBTURDISADIANTCURSO = "atrbTurDisAdiantCurso";
        public static final String TURMAACESSOEXCLUSIVA = "turmaAcessoExclusiva";
        public static final String ESCOLHERTURMAACESSO = "escolherTurmaAcesso";
        public static final String TURMASACESSO = "turmasAcesso";
        public static final String ACTLISTATURAUTORIZ = "actListaTurAutoriz";

        /**
         * Every constant from here down has a path method in Relations, and the block above has
         * none.
         */
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String CREDAUTOARRED = "credAutoArred";
        public static final String CREDAUTODATAEQUIV = "credAutoDataEquiv";
        public static final String CREDAUTOEPOCA = "credAutoEpoca";
        public static final String CREDAUTOOPCAODTEQUIV = "credAutoOpcaoDtEquiv";
        public static final String DATAFINAL = "dataFinal";
        public static final String DATAINICIAL = "dataInicial";
        public static final String DIASAVISOINIINSC = "diasAvisoIniInsc";
        public static final String EXECCREDAUTO = "execCredAuto";
        public static final String EXECCREDAUTOHISTANT = "execCredAutoHistAnt";
        /**
         * The only primary key property. getPKFieldList adds this constant, so
         * getPKFieldListAsString yields "id" and isCompositePK is false.
         */
        public static final String ID = "id";
        public static final String PERIODOSDISP = "periodosDisp";
        public static final String TABLETIPINSID = "tableTipinsId";
        public static final String TABLETIPINSINSTANCEFROMID = "tableTipinsInstanceFromId";
        /**
         * Names the TablePeriodolectivo relation. setAttribute and setAttributeFromString also
         * accept it as a dotted prefix, as in "tablePeriodolectivo.id", to write into the related
         * bean.
         */
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";

        /**
         * Creates a new ArrayList on every call, so a caller may modify the returned list without
         * affecting other callers or the constants.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // The order of these adds is the order of the returned list: get(0) is "modoEscTurmas"
            // and the last entry is "tableTipinsInstanceFromId".
            _fields.add(MODOESCTURMAS);
            _fields.add(MODOESCTURINSDEF);
            _fields.add(DATAINITURMAS);
            _fields.add(DATAFINTURMAS);
            _fields.add(MODODTVENC);
            _fields.add(DATEVENCEMOLPROP);
            _fields.add(DATEVENCEMOL);
            _fields.add(VENCFIXAEMOLPROPDIAS);
            _fields.add(VENCPROPDIAS);
            _fields.add(VENCFIXAPROPDTLIM);
            _fields.add(VENCEMOLPROPDIAS);
            _fields.add(VENCFIXAEMOLPROPDTLIM);
            _fields.add(ENVIAREMAILALUNOSIMPORTADOS);
            _fields.add(ASSUNTEMAILALUNOSIMPORTADOS);
            _fields.add(TEMPLTEMAILALUNOSIMPORTADOS);
            _fields.add(ENVIAREMAIL);
            _fields.add(ENVIAEMAILMATINVALIDA);
            _fields.add(TEMPLATEEMAIL);
            _fields.add(IMPRESSAOAUTO);
            _fields.add(IMPRESSAODUPLI);
            _fields.add(IMPRIMIRDOCINSC);
            _fields.add(MOSTRARDOCINS);
            _fields.add(GERARCC);
            _fields.add(GERARPROPINAS);
            _fields.add(CALCPROPSVALD);
            _fields.add(RECALCULARMODALIDADE);
            _fields.add(GERARFACTURA);
            _fields.add(GERARFACTPREST);
            _fields.add(ATRIBUIRREFMB);
            _fields.add(IMPRIMIRREFMB);
            _fields.add(IMPRIMIRDUPLICADOREFMB);
            _fields.add(INTDOCATIVA);
            _fields.add(AMBITOINTDOC);
            _fields.add(LISTADOCATIVA);
            _fields.add(PMCRIARCC);
            _fields.add(PMCALCPROP);
            _fields.add(PMPERMITEESCMODALIDADE);
            _fields.add(PMFACTPROP);
            _fields.add(PMFACTPREST);
            _fields.add(PMATRBREFMB);
            _fields.add(PMAUTOCXA);
            _fields.add(PMAUTOCXACOMHIST);
            _fields.add(AMBITOESCTURMAS);
            _fields.add(AMBITOESCTURDEF);
            _fields.add(IMPESCTURCOMPORG);
            _fields.add(IMPESCTURCOMPDUP);
            _fields.add(IMPESCTURPLANOPAG);
            _fields.add(IMPESCTURHORARIO);
            _fields.add(MANTERTURMASINATIVAS);
            _fields.add(EXEPREPMAT);
            _fields.add(DATEINIPREP);
            _fields.add(DATEFIMPREP);
            _fields.add(PMTIPALUATRB);
            _fields.add(PMSITALUATRB);
            _fields.add(PMMNTTIPALU);
            _fields.add(PMMANTERATIVOHISTORICO);
            _fields.add(PMALTERACAOREGESTUDO);
            _fields.add(PMAMBITOALTREGESTD);
            _fields.add(PMINSCDISCIP);
            _fields.add(PMMODODTVENC);
            _fields.add(PMDATAVENC);
            _fields.add(PMDATAVENCXDIAS);
            _fields.add(DISPONFICHAALUNO);
            _fields.add(MANUFICHAALUNO);
            _fields.add(TORNARDEFENITIVAS);
            _fields.add(IGNPREINSCRIVALIDAR);
            _fields.add(VLDMATPORFINGRESSO);
            _fields.add(REJEITARINSCRICOES);
            _fields.add(ALTERACAOACESSO);
            _fields.add(AMBITOALTTACESSO);
            _fields.add(ALTERACAOTURUNI);
            _fields.add(AMBITOALTTUNICA);
            _fields.add(ALTERACAOREGIME);
            _fields.add(AMBITOALTREGFREQ);
            _fields.add(ALTERACAOREGESTUDO);
            _fields.add(AMBITOALTREGESTD);
            _fields.add(ALTERACAOPLANO);
            _fields.add(AMBITOALTPLANO);
            _fields.add(ALTERACAORAMO);
            _fields.add(AMBITOALTRAMO);
            _fields.add(ALTERACAOTIPOALUNO);
            _fields.add(AMBITOALTTIPALU);
            _fields.add(ALTERACAOASCUR);
            _fields.add(AMBITOALTASCUR);
            _fields.add(ATRB1TURDISP);
            _fields.add(BASEATRIBTURMAS);
            _fields.add(ATRBTURDISADIANTALUNO);
            _fields.add(ATRBTURDISANOALUALUNO);
            _fields.add(ATRBTURDISATRAS);
            _fields.add(DISPTURGENERICAS);
            _fields.add(TURMASGENERICAS);
            _fields.add(ATRBTURDISANOALUCURSO);
            _fields.add(ATRBTURDISADIANTCURSO);
            _fields.add(TURMAACESSOEXCLUSIVA);
            _fields.add(ESCOLHERTURMAACESSO);
            _fields.add(TURMASACESSO);
            _fields.add(ACTLISTATURAUTORIZ);
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(CREDAUTOARRED);
            _fields.add(CREDAUTODATAEQUIV);
            _fields.add(CREDAUTOEPOCA);
            _fields.add(CREDAUTOOPCAODTEQUIV);
            _fields.add(DATAFINAL);
            _fields.add(DATAINICIAL);
            _fields.add(DIASAVISOINIINSC);
            _fields.add(EXECCREDAUTO);
            _fields.add(EXECCREDAUTOHISTANT);
            _fields.add(ID);
            _fields.add(PERIODOSDISP);
            _fields.add(TABLETIPINSID);
            _fields.add(TABLETIPINSINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * A single definitions object, created during class initialisation and shared. getDefinitions
     * returns it for every bean, and getDataSetInstance passes it to each new HibernateDataSet.
     * The field is public, static and not final, so reassigning it changes what later calls of
     * both methods receive.
     */
    public static ConfigSiaOpticoFieldAttributes FieldAttributes = new ConfigSiaOpticoFieldAttributes();

    /**
     * Returns the shared static object rather than one per instance, so every ConfigSiaOptico
     * reports the same definitions.
     */
    @Override
    public ConfigSiaOpticoFieldAttributes getDefinitions() {
        return ConfigSiaOptico.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ConfigSiaOptico. The constructor
         * hands that bean and the prefix path to AbstractRelations. FK passes a null currentPath
         * to start a path at this table.
         */
        public Relations(String currentPath) {
            // ConfigSiaOptico.this is the bean this Relations was created from; for FK that bean
            // is dummyObj.
            super(ConfigSiaOptico.this, currentPath);
        }

        /**
         * Continues a path into the related table. A new TablePeriodolectivo is created because
         * c.new Relations needs an enclosing instance; its values are never used.
         */
        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            // buildPath runs in this outer Relations, so the child Relations starts from this
            // object's full prefix plus "tablePeriodolectivo", and each of its own methods extends
            // that path further.
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        /**
         * Each String method below passes its property name to buildPath, which combines it with
         * this object's current path. The spelling matches the Fields constant of the same
         * upper-case name.
         */
        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String CREDAUTOARRED() {
            return buildPath("credAutoArred");
        }

        public String CREDAUTODATAEQUIV() {
            return buildPath("credAutoDataEquiv");
        }

        public String CREDAUTOEPOCA() {
            return buildPath("credAutoEpoca");
        }

        public String CREDAUTOOPCAODTEQUIV() {
            return buildPath("credAutoOpcaoDtEquiv");
        }

        public String DATAFINAL() {
            return buildPath("dataFinal");
        }

        public String DATAINICIAL() {
            return buildPath("dataInicial");
        }

        public String DIASAVISOINIINSC() {
            return buildPath("diasAvisoIniInsc");
        }

        public String EXECCREDAUTO() {
            return buildPath("execCredAuto");
        }

        public String EXECCREDAUTOHISTANT() {
            return buildPath("execCredAutoHistAnt");
        }

        /**
         * Path to the single primary key property, the one getPKFieldList lists.
         */
        public String ID() {
            return buildPath("id");
        }

        public String PERIODOSDISP() {
            return buildPath("periodosDisp");
        }

        public String TABLETIPINSID() {
            return buildPath("tableTipinsId");
        }

        /**
         * Path methods cover only the properties from ativo to tableTipinsInstanceFromId, plus the
         * tablePeriodolectivo relation. The other properties in Fields have no method here.
         */
        public String TABLETIPINSINSTANCEFROMID() {
            return buildPath("tableTipinsInstanceFromId");
        }

    }

    /**
     * Static bean created during class initialisation, after FieldAttributes. It is used only as
     * the enclosing instance that FK needs to create a Relations, and nothing in this class sets
     * its attributes.
     */
    private static ConfigSiaOptico dummyObj = new ConfigSiaOptico();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations on every call, with a null current path. For example,
        // FK().tablePeriodolectivo() begins a path that runs into the related table.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level route to the static factory. The data set returned does not depend on this
     * bean's values.
     */
    public IDataSet<ConfigSiaOptico> getDataSet() {
        return ConfigSiaOptico.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigSiaOptico> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call, with nothing cached. It passes
        // ConfigSiaOptico.class, the factory named by SESSION_FACTORY_NAME, the key string "id"
        // and the shared FieldAttributes, so every caller gets its own data set object.
        return new HibernateDataSet(ConfigSiaOptico.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Finds a single property by exact name, ignoring case, by testing each known name in turn and
     * returning on the first match. A dotted path such as "tablePeriodolectivo.id", an unknown
     * name and a null name all fall through to null, the same result as a known property that is
     * unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The order of these tests cannot change the result, because no two literals are equal
        // when case is ignored. A new property needs a branch here, in setAttribute and in
        // setAttributeFromString.
        if ("modoEscTurmas".equalsIgnoreCase(attributeName))
            return this.modoEscTurmas;
        if ("modoEscTurInsDef".equalsIgnoreCase(attributeName))
            return this.modoEscTurInsDef;
        if ("dataIniTurmas".equalsIgnoreCase(attributeName))
            return this.dataIniTurmas;
        if ("dataFinTurmas".equalsIgnoreCase(attributeName))
            return this.dataFinTurmas;
        if ("modoDtVenc".equalsIgnoreCase(attributeName))
            return this.modoDtVenc;
        if ("dateVencEmolProp".equalsIgnoreCase(attributeName))
            return this.dateVencEmolProp;
        if ("dateVencEmol".equalsIgnoreCase(attributeName))
            return this.dateVencEmol;
        if ("vencFixaEmolPropDias".equalsIgnoreCase(attributeName))
            return this.vencFixaEmolPropDias;
        if ("vencPropDias".equalsIgnoreCase(attributeName))
            return this.vencPropDias;
        if ("vencFixaPropDtLim".equalsIgnoreCase(attributeName))
            return this.vencFixaPropDtLim;
        if ("vencEmolPropDias".equalsIgnoreCase(attributeName))
            return this.vencEmolPropDias;
        if ("vencFixaEmolPropDtLim".equalsIgnoreCase(attributeName))
            return this.vencFixaEmolPropDtLim;
        if ("enviarEmailAlunosImportados".equalsIgnoreCase(attributeName))
            return this.enviarEmailAlunosImportados;
        if ("assuntEmailAlunosImportados".equalsIgnoreCase(attributeName))
            return this.assuntEmailAlunosImportados;
        if ("templtEmailAlunosImportados".equalsIgnoreCase(attributeName))
            return this.templtEmailAlunosImportados;
        if ("enviarEmail".equalsIgnoreCase(attributeName))
            return this.enviarEmail;
        if ("enviaEmailMatInvalida".equalsIgnoreCase(attributeName))
            return this.enviaEmailMatInvalida;
        if ("templateEmail".equalsIgnoreCase(attributeName))
            return this.templateEmail;
        if ("impressaoAuto".equalsIgnoreCase(attributeName))
            return this.impressaoAuto;
        if ("impressaoDupli".equalsIgnoreCase(attributeName))
            return this.impressaoDupli;
        if ("imprimirDocInsc".equalsIgnoreCase(attributeName))
            return this.imprimirDocInsc;
        if ("mostrarDocIns".equalsIgnoreCase(attributeName))
            return this.mostrarDocIns;
        if ("gerarCc".equalsIgnoreCase(attributeName))
            return this.gerarCc;
        if ("gerarPropinas".equalsIgnoreCase(attributeName))
            return this.gerarPropinas;
        if ("calcPropSVald".equalsIgnoreCase(attributeName))
            return this.calcPropSVald;
        if ("recalcularModalidade".equalsIgnoreCase(attributeName))
            return this.recalcularModalidade;
        if ("gerarFactura".equalsIgnoreCase(attributeName))
            return this.gerarFactura;
        if ("gerarFactPrest".equalsIgnoreCase(attributeName))
            return this.gerarFactPrest;
        if ("atribuirRefMb".equalsIgnoreCase(attributeName))
            return this.atribuirRefMb;
        if ("imprimirRefMb".equalsIgnoreCase(attributeName))
            return this.imprimirRefMb;
        if ("imprimirDuplicadoRefMb".equalsIgnoreCase(attributeName))
            return this.imprimirDuplicadoRefMb;
        if ("intDocAtiva".equalsIgnoreCase(attributeName))
            return this.intDocAtiva;
        if ("ambitoIntDoc".equalsIgnoreCase(attributeName))
            return this.ambitoIntDoc;
        if ("listaDocAtiva".equalsIgnoreCase(attributeName))
            return this.listaDocAtiva;
        if ("pmCriarCc".equalsIgnoreCase(attributeName))
            return this.pmCriarCc;
        if ("pmCalcProp".equalsIgnoreCase(attributeName))
            return this.pmCalcProp;
        if ("pmPermiteEscModalidade".equalsIgnoreCase(attributeName))
            return this.pmPermiteEscModalidade;
        if ("pmFactProp".equalsIgnoreCase(attributeName))
            return this.pmFactProp;
        if ("pmFactPrest".equalsIgnoreCase(attributeName))
            return this.pmFactPrest;
        if ("pmAtrbRefmb".equalsIgnoreCase(attributeName))
            return this.pmAtrbRefmb;
        if ("pmAutoCxa".equalsIgnoreCase(attributeName))
            return this.pmAutoCxa;
        if ("pmAutoCxaComHist".equalsIgnoreCase(attributeName))
            return this.pmAutoCxaComHist;
        if ("ambitoEscTurmas".equalsIgnoreCase(attributeName))
            return this.ambitoEscTurmas;
        if ("ambitoEscTurDef".equalsIgnoreCase(attributeName))
            return this.ambitoEscTurDef;
        if ("impEscTurCompOrg".equalsIgnoreCase(attributeName))
            return this.impEscTurCompOrg;
        if ("impEscTurCompDup".equalsIgnoreCase(attributeName))
            return this.impEscTurCompDup;
        if ("impEscTurPlanopag".equalsIgnoreCase(attributeName))
            return this.impEscTurPlanopag;
        if ("impEscTurHorario".equalsIgnoreCase(attributeName))
            return this.impEscTurHorario;
        if ("manterTurmasInativas".equalsIgnoreCase(attributeName))
            return this.manterTurmasInativas;
        if ("exePrepMat".equalsIgnoreCase(attributeName))
            return this.exePrepMat;
        if ("dateIniPrep".equalsIgnoreCase(attributeName))
            return this.dateIniPrep;
        if ("dateFimPrep".equalsIgnoreCase(attributeName))
            return this.dateFimPrep;
        if ("pmTipAluAtrb".equalsIgnoreCase(attributeName))
            return this.pmTipAluAtrb;
        if ("pmSitAluAtrb".equalsIgnoreCase(attributeName))
            return this.pmSitAluAtrb;
        if ("pmMntTipAlu".equalsIgnoreCase(attributeName))
            return this.pmMntTipAlu;
        if ("pmManterAtivoHistorico".equalsIgnoreCase(attributeName))
            return this.pmManterAtivoHistorico;
        if ("pmAlteracaoRegEstudo".equalsIgnoreCase(attributeName))
            return this.pmAlteracaoRegEstudo;
        if ("pmAmbitoAltRegEstd".equalsIgnoreCase(attributeName))
            return this.pmAmbitoAltRegEstd;
        if ("pmInscDiscip".equalsIgnoreCase(attributeName))
            return this.pmInscDiscip;
        if ("pmModoDtVenc".equalsIgnoreCase(attributeName))
            return this.pmModoDtVenc;
        if ("pmDataVenc".equalsIgnoreCase(attributeName))
            return this.pmDataVenc;
        if ("pmDataVencXDias".equalsIgnoreCase(attributeName))
            return this.pmDataVencXDias;
        if ("disponFichaaluno".equalsIgnoreCase(attributeName))
            return this.disponFichaaluno;
        if ("manuFichaaluno".equalsIgnoreCase(attributeName))
            return this.manuFichaaluno;
        if ("tornarDefenitivas".equalsIgnoreCase(attributeName))
            return this.tornarDefenitivas;
        if ("ignPreInscriValidar".equalsIgnoreCase(attributeName))
            return this.ignPreInscriValidar;
        if ("vldMatPorFingresso".equalsIgnoreCase(attributeName))
            return this.vldMatPorFingresso;
        if ("rejeitarInscricoes".equalsIgnoreCase(attributeName))
            return this.rejeitarInscricoes;
        if ("alteracaoAcesso".equalsIgnoreCase(attributeName))
            return this.alteracaoAcesso;
        if ("ambitoAltTacesso".equalsIgnoreCase(attributeName))
            return this.ambitoAltTacesso;
        if ("alteracaoTurUni".equalsIgnoreCase(attributeName))
            return this.alteracaoTurUni;
        if ("ambitoAltTunica".equalsIgnoreCase(attributeName))
            return this.ambitoAltTunica;
        if ("alteracaoRegime".equalsIgnoreCase(attributeName))
            return this.alteracaoRegime;
        if ("ambitoAltRegFreq".equalsIgnoreCase(attributeName))
            return this.ambitoAltRegFreq;
        if ("alteracaoRegEstudo".equalsIgnoreCase(attributeName))
            return this.alteracaoRegEstudo;
        if ("ambitoAltRegEstd".equalsIgnoreCase(attributeName))
            return this.ambitoAltRegEstd;
        if ("alteracaoPlano".equalsIgnoreCase(attributeName))
            return this.alteracaoPlano;
        if ("ambitoAltPlano".equalsIgnoreCase(attributeName))
            return this.ambitoAltPlano;
        if ("alteracaoRamo".equalsIgnoreCase(attributeName))
            return this.alteracaoRamo;
        if ("ambitoAltRamo".equalsIgnoreCase(attributeName))
            return this.ambitoAltRamo;
        if ("alteracaoTipoaluno".equalsIgnoreCase(attributeName))
            return this.alteracaoTipoaluno;
        if ("ambitoAltTipalu".equalsIgnoreCase(attributeName))
            return this.ambitoAltTipalu;
        if ("alteracaoAscur".equalsIgnoreCase(attributeName))
            return this.alteracaoAscur;
        if ("ambitoAltAscur".equalsIgnoreCase(attributeName))
            return this.ambitoAltAscur;
        if ("atrb1TurDisp".equalsIgnoreCase(attributeName))
            return this.atrb1TurDisp;
        if ("baseAtribTurmas".equalsIgnoreCase(attributeName))
            return this.baseAtribTurmas;
        if ("atrbturdisadiantaluno".equalsIgnoreCase(attributeName))
            return this.atrbturdisadiantaluno;
        if ("atrbTurDisAnoaluAluno".equalsIgnoreCase(attributeName))
            return this.atrbTurDisAnoaluAluno;
        if ("atrbTurDisAtras".equalsIgnoreCase(attributeName))
            return this.atrbTurDisAtras;
        if ("dispTurGenericas".equalsIgnoreCase(attributeName))
            return this.dispTurGenericas;
        if ("turmasGenericas".equalsIgnoreCase(attributeName))
            return this.turmasGenericas;
        if ("atrbTurDisAnoaluCurso".equalsIgnoreCase(attributeName))
            return this.atrbTurDisAnoaluCurso;
        if ("atrbTurDisAdiantCurso".equalsIgnoreCase(attributeName))
            return this.atrbTurDisAdiantCurso;
        if ("turmaAcessoExclusiva".equalsIgnoreCase(attributeName))
            return this.turmaAcessoExclusiva;
        if ("escolherTurmaAcesso".equalsIgnoreCase(attributeName))
            return this.escolherTurmaAcesso;
        if ("turmasAcesso".equalsIgnoreCase(attributeName))
            return this.turmasAcesso;
        if ("actListaTurAutoriz".equalsIgnoreCase(attributeName))
            return this.actListaTurAutoriz;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("credAutoArred".equalsIgnoreCase(attributeName))
            return this.credAutoArred;
        if ("credAutoDataEquiv".equalsIgnoreCase(attributeName))
            return this.credAutoDataEquiv;
        if ("credAutoEpoca".equalsIgnoreCase(attributeName))
            return this.credAutoEpoca;
        if ("credAutoOpcaoDtEquiv".equalsIgnoreCase(attributeName))
            return this.credAutoOpcaoDtEquiv;
        if ("dataFinal".equalsIgnoreCase(attributeName))
            return this.dataFinal;
        if ("dataInicial".equalsIgnoreCase(attributeName))
            return this.dataInicial;
        if ("diasAvisoIniInsc".equalsIgnoreCase(attributeName))
            return this.diasAvisoIniInsc;
        if ("execCredAuto".equalsIgnoreCase(attributeName))
            return this.execCredAuto;
        if ("execCredAutoHistAnt".equalsIgnoreCase(attributeName))
            return this.execCredAutoHistAnt;
        // Only the bare key name matches; "ID" and "Id" match too, since case is ignored.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("periodosDisp".equalsIgnoreCase(attributeName))
            return this.periodosDisp;
        // Returns the related TablePeriodolectivo object itself, not a key value.
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            return this.tableTipinsId;
        if ("tableTipinsInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableTipinsInstanceFromId;
        // Reached for unknown, dotted or null names.
        return null;
    }

    /**
     * Assigns by exact name, ignoring case, and casts the value to the field's type with no
     * conversion, so the caller must pass the right class. setAttribute("id", 5) boxes 5 to
     * Integer and the (Long) cast throws ClassCastException, while 5L works. Null is accepted for
     * every field, and an unknown name changes nothing and raises no error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // These are independent ifs, not an else-if chain, so every test runs on every call even
        // after a match. Because the names are distinct, at most one of the exact-name branches
        // assigns.
        if ("modoEscTurmas".equalsIgnoreCase(attributeName))
            this.modoEscTurmas = (String) attributeValue;
        if ("modoEscTurInsDef".equalsIgnoreCase(attributeName))
            this.modoEscTurInsDef = (String) attributeValue;
        // Date fields take a java.util.Date or a subclass of it. A String here fails the cast
        // instead of being parsed; setAttributeFromString is the method that parses text.
        if ("dataIniTurmas".equalsIgnoreCase(attributeName))
            this.dataIniTurmas = (java.util.Date) attributeValue;
        if ("dataFinTurmas".equalsIgnoreCase(attributeName))
            this.dataFinTurmas = (java.util.Date) attributeValue;
        if ("modoDtVenc".equalsIgnoreCase(attributeName))
            this.modoDtVenc = (String) attributeValue;
        if ("dateVencEmolProp".equalsIgnoreCase(attributeName))
            this.dateVencEmolProp = (java.util.Date) attributeValue;
        if ("dateVencEmol".equalsIgnoreCase(attributeName))
            this.dateVencEmol = (java.util.Date) attributeValue;
        // Numeric fields are Long, so an Integer, BigDecimal or other Number type throws
        // ClassCastException here.
        if ("vencFixaEmolPropDias".equalsIgnoreCase(attributeName))
            this.vencFixaEmolPropDias = (Long) attributeValue;
        if ("vencPropDias".equalsIgnoreCase(attributeName))
            this.vencPropDias = (Long) attributeValue;
        if ("vencFixaPropDtLim".equalsIgnoreCase(attributeName))
            this.vencFixaPropDtLim = (java.util.Date) attributeValue;
        if ("vencEmolPropDias".equalsIgnoreCase(attributeName))
            this.vencEmolPropDias = (Long) attributeValue;
        if ("vencFixaEmolPropDtLim".equalsIgnoreCase(attributeName))
            this.vencFixaEmolPropDtLim = (java.util.Date) attributeValue;
        if ("enviarEmailAlunosImportados".equalsIgnoreCase(attributeName))
            this.enviarEmailAlunosImportados = (String) attributeValue;
        if ("assuntEmailAlunosImportados".equalsIgnoreCase(attributeName))
            this.assuntEmailAlunosImportados = (String) attributeValue;
        if ("templtEmailAlunosImportados".equalsIgnoreCase(attributeName))
            this.templtEmailAlunosImportados = (String) attributeValue;
        if ("enviarEmail".equalsIgnoreCase(attributeName))
            this.enviarEmail = (String) attributeValue;
        if ("enviaEmailMatInvalida".equalsIgnoreCase(attributeName))
            this.enviaEmailMatInvalida = (String) attributeValue;
        if ("templateEmail".equalsIgnoreCase(attributeName))
            this.templateEmail = (String) attributeValue;
        if ("impressaoAuto".equalsIgnoreCase(attributeName))
            this.impressaoAuto = (String) attributeValue;
        if ("impressaoDupli".equalsIgnoreCase(attributeName))
            this.impressaoDupli = (String) attributeValue;
        if ("imprimirDocInsc".equalsIgnoreCase(attributeName))
            this.imprimirDocInsc = (String) attributeValue;
        if ("mostrarDocIns".equalsIgnoreCase(attributeName))
            this.mostrarDocIns = (String) attributeValue;
        if ("gerarCc".equalsIgnoreCase(attributeName))
            this.gerarCc = (String) attributeValue;
        if ("gerarPropinas".equalsIgnoreCase(attributeName))
            this.gerarPropinas = (String) attributeValue;
        if ("calcPropSVald".equalsIgnoreCase(attributeName))
            this.calcPropSVald = (String) attributeValue;
        if ("recalcularModalidade".equalsIgnoreCase(attributeName))
            this.recalcularModalidade = (String) attributeValue;
        if ("gerarFactura".equalsIgnoreCase(attributeName))
            this.gerarFactura = (String) attributeValue;
        if ("gerarFactPrest".equalsIgnoreCase(attributeName))
            this.gerarFactPrest = (String) attributeValue;
        if ("atribuirRefMb".equalsIgnoreCase(attributeName))
            this.atribuirRefMb = (String) attributeValue;
        if ("imprimirRefMb".equalsIgnoreCase(attributeName))
            this.imprimirRefMb = (String) attributeValue;
        if ("imprimirDuplicadoRefMb".equalsIgnoreCase(attributeName))
            this.imprimirDuplicadoRefMb = (String) attributeValue;
        if ("intDocAtiva".equalsIgnoreCase(attributeName))
            this.intDocAtiva = (String) attributeValue;
        if ("ambitoIntDoc".equalsIgnoreCase(attributeName))
            this.ambitoIntDoc = (String) attributeValue;
        if ("listaDocAtiva".equalsIgnoreCase(attributeName))
            this.listaDocAtiva = (String) attributeValue;
        if ("pmCriarCc".equalsIgnoreCase(attributeName))
            this.pmCriarCc = (String) attributeValue;
        if ("pmCalcProp".equalsIgnoreCase(attributeName))
            this.pmCalcProp = (String) attributeValue;
        if ("pmPermiteEscModalidade".equalsIgnoreCase(attributeName))
            this.pmPermiteEscModalidade = (String) attributeValue;
        if ("pmFactProp".equalsIgnoreCase(attributeName))
            this.pmFactProp = (String) attributeValue;
        if ("pmFactPrest".equalsIgnoreCase(attributeName))
            this.pmFactPrest = (String) attributeValue;
        if ("pmAtrbRefmb".equalsIgnoreCase(attributeName))
            this.pmAtrbRefmb = (String) attributeValue;
        if ("pmAutoCxa".equalsIgnoreCase(attributeName))
            this.pmAutoCxa = (String) attributeValue;
        if ("pmAutoCxaComHist".equalsIgnoreCase(attributeName))
            this.pmAutoCxaComHist = (String) attributeValue;
        if ("ambitoEscTurmas".equalsIgnoreCase(attributeName))
            this.ambitoEscTurmas = (String) attributeValue;
        if ("ambitoEscTurDef".equalsIgnoreCase(attributeName))
            this.ambitoEscTurDef = (String) attributeValue;
        if ("impEscTurCompOrg".equalsIgnoreCase(attributeName))
            this.impEscTurCompOrg = (String) attributeValue;
        if ("impEscTurCompDup".equalsIgnoreCase(attributeName))
            this.impEscTurCompDup = (String) attributeValue;
        if ("impEscTurPlanopag".equalsIgnoreCase(attributeName))
            this.impEscTurPlanopag = (String) attributeValue;
        if ("impEscTurHorario".equalsIgnoreCase(attributeName))
            this.impEscTurHorario = (String) attributeValue;
        if ("manterTurmasInativas".equalsIgnoreCase(attributeName))
            this.manterTurmasInativas = (String) attributeValue;
        if ("exePrepMat".equalsIgnoreCase(attributeName))
            this.exePrepMat = (String) attributeValue;
        if ("dateIniPrep".equalsIgnoreCase(attributeName))
            this.dateIniPrep = (java.util.Date) attributeValue;
        if ("dateFimPrep".equalsIgnoreCase(attributeName))
            this.dateFimPrep = (java.util.Date) attributeValue;
        if ("pmTipAluAtrb".equalsIgnoreCase(attributeName))
            this.pmTipAluAtrb = (String) attributeValue;
        if ("pmSitAluAtrb".equalsIgnoreCase(attributeName))
            this.pmSitAluAtrb = (String) attributeValue;
        if ("pmMntTipAlu".equalsIgnoreCase(attributeName))
            this.pmMntTipAlu = (String) attributeValue;
        if ("pmManterAtivoHistorico".equalsIgnoreCase(attributeName))
            this.pmManterAtivoHistorico = (String) attributeValue;
        if ("pmAlteracaoRegEstudo".equalsIgnoreCase(attributeName))
            this.pmAlteracaoRegEstudo = (String) attributeValue;
        if ("pmAmbitoAltRegEstd".equalsIgnoreCase(attributeName))
            this.pmAmbitoAltRegEstd = (String) attributeValue;
        if ("pmInscDiscip".equalsIgnoreCase(attributeName))
            this.pmInscDiscip = (String) attributeValue;
        if ("pmModoDtVenc".equalsIgnoreCase(attributeName))
            this.pmModoDtVenc = (String) attributeValue;
        if ("pmDataVenc".equalsIgnoreCase(attributeName))
            this.pmDataVenc = (java.util.Date) attributeValue;
        if ("pmDataVencXDias".equalsIgnoreCase(attributeName))
            this.pmDataVencXDias = (Long) attributeValue;
        if ("disponFichaaluno".equalsIgnoreCase(attributeName))
            this.disponFichaaluno = (String) attributeValue;
        if ("manuFichaaluno".equalsIgnoreCase(attributeName))
            this.manuFichaaluno = (String) attributeValue;
        if ("tornarDefenitivas".equalsIgnoreCase(attributeName))
            this.tornarDefenitivas = (String) attributeValue;
        if ("ignPreInscriValidar".equalsIgnoreCase(attributeName))
            this.ignPreInscriValidar = (String) attributeValue;
        if ("vldMatPorFingresso".equalsIgnoreCase(attributeName))
            this.vldMatPorFingresso = (String) attributeValue;
        if ("rejeitarInscricoes".equalsIgnoreCase(attributeName))
            this.rejeitarInscricoes = (String) attributeValue;
        if ("alteracaoAcesso".equalsIgnoreCase(attributeName))
            this.alteracaoAcesso = (String) attributeValue;
        if ("ambitoAltTacesso".equalsIgnoreCase(attributeName))
            this.ambitoAltTacesso = (String) attributeValue;
        if ("alteracaoTurUni".equalsIgnoreCase(attributeName))
            this.alteracaoTurUni = (String) attributeValue;
        if ("ambitoAltTunica".equalsIgnoreCase(attributeName))
            this.ambitoAltTunica = (String) attributeValue;
        if ("alteracaoRegime".equalsIgnoreCase(attributeName))
            this.alteracaoRegime = (String) attributeValue;
        if ("ambitoAltRegFreq".equalsIgnoreCase(attributeName))
            this.ambitoAltRegFreq = (String) attributeValue;
        if ("alteracaoRegEstudo".equalsIgnoreCase(attributeName))
            this.alteracaoRegEstudo = (String) attributeValue;
        if ("ambitoAltRegEstd".equalsIgnoreCase(attributeName))
            this.ambitoAltRegEstd = (String) attributeValue;
        if ("alteracaoPlano".equalsIgnoreCase(attributeName))
            this.alteracaoPlano = (String) attributeValue;
        if ("ambitoAltPlano".equalsIgnoreCase(attributeName))
            this.ambitoAltPlano = (String) attributeValue;
        if ("alteracaoRamo".equalsIgnoreCase(attributeName))
            this.alteracaoRamo = (String) attributeValue;
        if ("ambitoAltRamo".equalsIgnoreCase(attributeName))
            this.ambitoAltRamo = (String) attributeValue;
        if ("alteracaoTipoaluno".equalsIgnoreCase(attributeName))
            this.alteracaoTipoaluno = (String) attributeValue;
        if ("ambitoAltTipalu".equalsIgnoreCase(attributeName))
            this.ambitoAltTipalu = (String) attributeValue;
        if ("alteracaoAscur".equalsIgnoreCase(attributeName))
            this.alteracaoAscur = (String) attributeValue;
        if ("ambitoAltAscur".equalsIgnoreCase(attributeName))
            this.ambitoAltAscur = (String) attributeValue;
        if ("atrb1TurDisp".equalsIgnoreCase(attributeName))
            this.atrb1TurDisp = (String) attributeValue;
        if ("baseAtribTurmas".equalsIgnoreCase(attributeName))
            this.baseAtribTurmas = (String) attributeValue;
        if ("atrbturdisadiantaluno".equalsIgnoreCase(attributeName))
            this.atrbturdisadiantaluno = (String) attributeValue;
        if ("atrbTurDisAnoaluAluno".equalsIgnoreCase(attributeName))
            this.atrbTurDisAnoaluAluno = (String) attributeValue;
        if ("atrbTurDisAtras".equalsIgnoreCase(attributeName))
            this.atrbTurDisAtras = (String) attributeValue;
        if ("dispTurGenericas".equalsIgnoreCase(attributeName))
            this.dispTurGenericas = (String) attributeValue;
        if ("turmasGenericas".equalsIgnoreCase(attributeName))
            this.turmasGenericas = (String) attributeValue;
        if ("atrbTurDisAnoaluCurso".equalsIgnoreCase(attributeName))
            this.atrbTurDisAnoaluCurso = (String) attributeValue;
        if ("atrbTurDisAdiantCurso".equalsIgnoreCase(attributeName))
            this.atrbTurDisAdiantCurso = (String) attributeValue;
        if ("turmaAcessoExclusiva".equalsIgnoreCase(attributeName))
            this.turmaAcessoExclusiva = (String) attributeValue;
        if ("escolherTurmaAcesso".equalsIgnoreCase(attributeName))
            this.escolherTurmaAcesso = (String) attributeValue;
        if ("turmasAcesso".equalsIgnoreCase(attributeName))
            this.turmasAcesso = (String) attributeValue;
        if ("actListaTurAutoriz".equalsIgnoreCase(attributeName))
            this.actListaTurAutoriz = (String) attributeValue;
        // Replaces the whole related object; the value must already be a TablePeriodolectivo or
        // null.
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        // Dotted names write into the related bean. The name is split at the first dot only, so
        // "tablePeriodolectivo.id" becomes "id", and "tablePeriodolectivo.a.b" passes "a.b" on
        // unchanged. Unlike the exact-name tests, startsWith is case-sensitive, so
        // "TablePeriodolectivo.id" matches neither branch and is ignored. The null check is needed
        // because startsWith, unlike equalsIgnoreCase, throws on a null name.
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            // Creates an empty related bean when none is set, so writing a nested value creates
            // the relation as a side effect. The new bean holds only the attribute being written.
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            // The value is passed through unchanged, so the related bean's own setAttribute
            // decides which type it must have.
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The tests below come after the relation branches, but the order still has no effect,
        // because each name matches at most one test.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("credAutoArred".equalsIgnoreCase(attributeName))
            this.credAutoArred = (String) attributeValue;
        if ("credAutoDataEquiv".equalsIgnoreCase(attributeName))
            this.credAutoDataEquiv = (java.util.Date) attributeValue;
        if ("credAutoEpoca".equalsIgnoreCase(attributeName))
            this.credAutoEpoca = (Long) attributeValue;
        if ("credAutoOpcaoDtEquiv".equalsIgnoreCase(attributeName))
            this.credAutoOpcaoDtEquiv = (Long) attributeValue;
        if ("dataFinal".equalsIgnoreCase(attributeName))
            this.dataFinal = (java.util.Date) attributeValue;
        if ("dataInicial".equalsIgnoreCase(attributeName))
            this.dataInicial = (java.util.Date) attributeValue;
        if ("diasAvisoIniInsc".equalsIgnoreCase(attributeName))
            this.diasAvisoIniInsc = (String) attributeValue;
        if ("execCredAuto".equalsIgnoreCase(attributeName))
            this.execCredAuto = (String) attributeValue;
        if ("execCredAutoHistAnt".equalsIgnoreCase(attributeName))
            this.execCredAutoHistAnt = (String) attributeValue;
        // Sets the primary key field; like the other numeric fields, it takes a Long or null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("periodosDisp".equalsIgnoreCase(attributeName))
            this.periodosDisp = (String) attributeValue;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = (Long) attributeValue;
        // Writes only tableTipinsInstanceFromId. setTableTipinsInstanceFromId also copies the
        // value into tableTipinsId.
        if ("tableTipinsInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableTipinsInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first call. The method is synchronized on the class, so concurrent first calls
        // cannot both create the list, and every later call returns the same instance.
        if (pkFieldList == null) {
            // Holds exactly one entry, Fields.ID, so the key is never composite.
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        // Returns the shared static list itself, not a copy. Callers must not modify it, because
        // getPKFields, getPKFieldListAsString, isCompositePK and getDataSetInstance all read this
        // same list.
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, placing a comma before every entry except the first. One
     * key gives "id", and a list holding "a" and "b" would give "a,b". getDataSetInstance passes
     * this string to HibernateDataSet.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called for the size check and again for each element. It is
        // synchronized, but after the first call it only returns the cached list.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static method on ConfigSiaOpticoFieldAttributes, so the answer is the same
     * for every bean.
     */
    public String getDescriptionField() {
        return ConfigSiaOpticoFieldAttributes.getDescriptionField();
    }

    /**
     * Instance view of the static key list; the same shared list is returned, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return ConfigSiaOptico.getPKFieldList();
    }

    /**
     * True only when there is more than one key; with the single "id" key the result is false.
     */
    public boolean isCompositePK() {
        return (ConfigSiaOptico.getPKFieldList().size() > 1);
    }

    /**
     * Converts a property to text. A name containing a dot is handed whole to
     * getAttributeAsStringParseBeanPath; otherwise the value from getAttribute is rendered with
     * toString() and trimmed. So a String " S " comes back as "S". The name must not be null,
     * because contains is called on it first.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string, and trimming reduces an all-blank value to "" as well. An
        // empty result therefore cannot tell an unset property from one set to "" or to blanks.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Plain state with no defaults: a bean made with either constructor starts with every field
     * null except, for the second constructor, id.
     */
    private String ativo;
    private String tituloPar;
    private String credAutoArred;
    private java.util.Date credAutoDataEquiv;
    private Long credAutoEpoca;
    private Long credAutoOpcaoDtEquiv;
    private java.util.Date dataFinal;
    private java.util.Date dataInicial;
    private String diasAvisoIniInsc;
    private String execCredAuto;
    private String execCredAutoHistAnt;
    private Long id;
    private String periodosDisp;
    /**
     * Holds the related object, not a foreign key value. Setting a nested attribute through
     * setAttribute or setAttributeFromString creates it when it is null.
     */
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    /**
     * tableTipinsId and tableTipinsInstanceFromId are plain Long values, not relations.
     * setTableTipinsInstanceFromId writes the same value into both.
     */
    private Long tableTipinsId;
    private Long tableTipinsInstanceFromId;
    /**
     * Date fields hold java.util.Date references, and Long fields hold boxed values that may be
     * null. Unboxing a getter result into a primitive long therefore needs a null check first.
     */
    private java.util.Date dataFinTurmas;
    private java.util.Date dataIniTurmas;
    private String modoEscTurInsDef;
    private String modoEscTurmas;
    private String modoDtVenc;
    private java.util.Date dateVencEmolProp;
    private java.util.Date dateVencEmol;
    private Long vencFixaEmolPropDias;
    private Long vencPropDias;
    private java.util.Date vencFixaPropDtLim;
    private Long vencEmolPropDias;
    private java.util.Date vencFixaEmolPropDtLim;
    private String enviarEmailAlunosImportados;
    private String assuntEmailAlunosImportados;
    private String templtEmailAlunosImportados;
    private String enviarEmail;
    private String enviaEmailMatInvalida;
    private String templateEmail;
    private String impressaoAuto;
    private String impressaoDupli;
    private String imprimirDocInsc;
    private String mostrarDocIns;
    private String gerarCc;
    private String gerarPropinas;
    private String calcPropSVald;
    private String recalcularModalidade;
    private String gerarFactura;
    private String gerarFactPrest;
    private String atribuirRefMb;
    private String imprimirRefMb;
    private String imprimirDuplicadoRefMb;
    private String intDocAtiva;
    private String ambitoIntDoc;
    private String listaDocAtiva;
    private String pmCriarCc;
    private String pmCalcProp;
    private String pmPermiteEscModalidade;
    private String pmFactProp;
    private String pmFactPrest;
    private String pmAtrbRefmb;
    private String pmAutoCxa;
    private String pmAutoCxaComHist;
    private String ambitoEscTurmas;
    private String ambitoEscTurDef;
    private String impEscTurCompOrg;
    private String impEscTurCompDup;
    private String impEscTurPlanopag;
    private String impEscTurHorario;
    private String manterTurmasInativas;
    private String exePrepMat;
    private java.util.Date dateIniPrep;
    private java.util.Date dateFimPrep;
    private String pmTipAluAtrb;
    private String pmSitAluAtrb;
    private String pmMntTipAlu;
    private String pmManterAtivoHistorico;
    private String pmAlteracaoRegEstudo;
    private String pmAmbitoAltRegEstd;
    private String pmInscDiscip;
    private String pmModoDtVenc;
    private java.util.Date pmDataVenc;
    private Long pmDataVencXDias;
    private String disponFichaaluno;
    private String manuFichaaluno;
    private String tornarDefenitivas;
    private String ignPreInscriValidar;
    private String vldMatPorFingresso;
    private String rejeitarInscricoes;
    private String alteracaoAcesso;
    private String ambitoAltTacesso;
    private String alteracaoTurUni;
    private String ambitoAltTunica;
    private String alteracaoRegime;
    private String ambitoAltRegFreq;
    private String alteracaoRegEstudo;
    private String ambitoAltRegEstd;
    private String alteracaoPlano;
    private String ambitoAltPlano;
    private String alteracaoRamo;
    private String ambitoAltRamo;
    private String alteracaoTipoaluno;
    private String ambitoAltTipalu;
    private String alteracaoAscur;
    private String ambitoAltAscur;
    private String atrb1TurDisp;
    private String baseAtribTurmas;
    private String atrbturdisadiantaluno;
    private String atrbTurDisAnoaluAluno;
    private String atrbTurDisAtras;
    private String dispTurGenericas;
    private String turmasGenericas;
    private String atrbTurDisAnoaluCurso;
    private String atrbTurDisAdiantCurso;
    private String turmaAcessoExclusiva;
    private String escolherTurmaAcesso;
    private String turmasAcesso;
    private String actListaTurAutoriz;
    /**
     * Has no initializer, so it stays null until getPKFieldList builds it on first use.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. dummyObj is created through this constructor, and it is the
     * no-argument form Hibernate uses to instantiate entities.
     */
    public ConfigSiaOptico() {
    }

    /**
     * Getters return the stored reference directly, and null when the property was never set or
     * loaded.
     */
    public String getModoEscTurmas() {
        return this.modoEscTurmas;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * ConfigSiaOptico().setAtivo("S").setId(3L). None of them checks the value.
     */
    public ConfigSiaOptico setModoEscTurmas(String modoEscTurmas) {
        this.modoEscTurmas = modoEscTurmas;
        return this;
    }

    public String getModoEscTurInsDef() {
        return this.modoEscTurInsDef;
    }

    public ConfigSiaOptico setModoEscTurInsDef(String modoEscTurInsDef) {
        this.modoEscTurInsDef = modoEscTurInsDef;
        return this;
    }

    public java.util.Date getDataIniTurmas() {
        return this.dataIniTurmas;
    }

    /**
     * The Date is stored by reference, not copied, so later changes to the caller's Date object
     * show through this bean. The matching getter likewise hands out the stored object.
     */
    public ConfigSiaOptico setDataIniTurmas(java.util.Date dataIniTurmas) {
        this.dataIniTurmas = dataIniTurmas;
        return this;
    }

    public java.util.Date getDataFinTurmas() {
        return this.dataFinTurmas;
    }

    public ConfigSiaOptico setDataFinTurmas(java.util.Date dataFinTurmas) {
        this.dataFinTurmas = dataFinTurmas;
        return this;
    }

    public String getModoDtVenc() {
        return this.modoDtVenc;
    }

    public ConfigSiaOptico setModoDtVenc(String modoDtVenc) {
        this.modoDtVenc = modoDtVenc;
        return this;
    }

    public java.util.Date getDateVencEmolProp() {
        return this.dateVencEmolProp;
    }

    public ConfigSiaOptico setDateVencEmolProp(java.util.Date dateVencEmolProp) {
        this.dateVencEmolProp = dateVencEmolProp;
        return this;
    }

    public java.util.Date getDateVencEmol() {
        return this.dateVencEmol;
    }

    public ConfigSiaOptico setDateVencEmol(java.util.Date dateVencEmol) {
        this.dateVencEmol = dateVencEmol;
        return this;
    }

    /**
     * May return null; the value is a boxed Long.
     */
    public Long getVencFixaEmolPropDias() {
        return this.vencFixaEmolPropDias;
    }

    public ConfigSiaOptico setVencFixaEmolPropDias(Long vencFixaEmolPropDias) {
        this.vencFixaEmolPropDias = vencFixaEmolPropDias;
        return this;
    }

    public Long getVencPropDias() {
        return this.vencPropDias;
    }

    public ConfigSiaOptico setVencPropDias(Long vencPropDias) {
        this.vencPropDias = vencPropDias;
        return this;
    }

    public java.util.Date getVencFixaPropDtLim() {
        return this.vencFixaPropDtLim;
    }

    public ConfigSiaOptico setVencFixaPropDtLim(java.util.Date vencFixaPropDtLim) {
        this.vencFixaPropDtLim = vencFixaPropDtLim;
        return this;
    }

    public Long getVencEmolPropDias() {
        return this.vencEmolPropDias;
    }

    public ConfigSiaOptico setVencEmolPropDias(Long vencEmolPropDias) {
        this.vencEmolPropDias = vencEmolPropDias;
        return this;
    }

    public java.util.Date getVencFixaEmolPropDtLim() {
        return this.vencFixaEmolPropDtLim;
    }

    public ConfigSiaOptico setVencFixaEmolPropDtLim(java.util.Date vencFixaEmolPropDtLim) {
        this.vencFixaEmolPropDtLim = vencFixaEmolPropDtLim;
        return this;
    }

    public String getEnviarEmailAlunosImportados() {
        return this.enviarEmailAlunosImportados;
    }

    public ConfigSiaOptico setEnviarEmailAlunosImportados(String enviarEmailAlunosImportados) {
        this.enviarEmailAlunosImportados = enviarEmailAlunosImportados;
        return this;
    }

    public String getAssuntEmailAlunosImportados() {
        return this.assuntEmailAlunosImportados;
    }

    public ConfigSiaOptico setAssuntEmailAlunosImportados(String assuntEmailAlunosImportados) {
        this.assuntEmailAlunosImportados = assuntEmailAlunosImportados;
        return this;
    }

    public String getTempltEmailAlunosImportados() {
        return this.templtEmailAlunosImportados;
    }

    public ConfigSiaOptico setTempltEmailAlunosImportados(String templtEmailAlunosImportados) {
        this.templtEmailAlunosImportados = templtEmailAlunosImportados;
        return this;
    }

    public String getEnviarEmail() {
        return this.enviarEmail;
    }

    public ConfigSiaOptico setEnviarEmail(String enviarEmail) {
        this.enviarEmail = enviarEmail;
        return this;
    }

    public String getEnviaEmailMatInvalida() {
        return this.enviaEmailMatInvalida;
    }

    public ConfigSiaOptico setEnviaEmailMatInvalida(String enviaEmailMatInvalida) {
        this.enviaEmailMatInvalida = enviaEmailMatInvalida;
        return this;
    }

    public String getTemplateEmail() {
        return this.templateEmail;
    }

    public ConfigSiaOptico setTemplateEmail(String templateEmail) {
        this.templateEmail = templateEmail;
        return this;
    }

    public String getImpressaoAuto() {
        return this.impressaoAuto;
    }

    public ConfigSiaOptico setImpressaoAuto(String impressaoAuto) {
        this.impressaoAuto = impressaoAuto;
        return this;
    }

    public String getImpressaoDupli() {
        return this.impressaoDupli;
    }

    public ConfigSiaOptico setImpressaoDupli(String impressaoDupli) {
        this.impressaoDupli = impressaoDupli;
        return this;
    }

    public String getImprimirDocInsc() {
        return this.imprimirDocInsc;
    }

    public ConfigSiaOptico setImprimirDocInsc(String imprimirDocInsc) {
        this.imprimirDocInsc = imprimirDocInsc;
        return this;
    }

    public String getMostrarDocIns() {
        return this.mostrarDocIns;
    }

    public ConfigSiaOptico setMostrarDocIns(String mostrarDocIns) {
        this.mostrarDocIns = mostrarDocIns;
        return this;
    }

    public String getGerarCc() {
        return this.gerarCc;
    }

    public ConfigSiaOptico setGerarCc(String gerarCc) {
        this.gerarCc = gerarCc;
        return this;
    }

    public String getGerarPropinas() {
        return this.gerarPropinas;
    }

    public ConfigSiaOptico setGerarPropinas(String gerarPropinas) {
        this.gerarPropinas = gerarPropinas;
        return this;
    }

    public String getCalcPropSVald() {
        return this.calcPropSVald;
    }

    public ConfigSiaOptico setCalcPropSVald(String calcPropSVald) {
        this.calcPropSVald = calcPropSVald;
        return this;
    }

    public String getRecalcularModalidade() {
        return this.recalcularModalidade;
    }

    public ConfigSiaOptico setRecalcularModalidade(String recalcularModalidade) {
        this.recalcularModalidade = recalcularModalidade;
        return this;
    }

    public String getGerarFactura() {
        return this.gerarFactura;
    }

    public ConfigSiaOptico setGerarFactura(String gerarFactura) {
        this.gerarFactura = gerarFactura;
        return this;
    }

    public String getGerarFactPrest() {
        return this.gerarFactPrest;
    }

    public ConfigSiaOptico setGerarFactPrest(String gerarFactPrest) {
        this.gerarFactPrest = gerarFactPrest;
        return this;
    }

    public String getAtribuirRefMb() {
        return this.atribuirRefMb;
    }

    public ConfigSiaOptico setAtribuirRefMb(String atribuirRefMb) {
        this.atribuirRefMb = atribuirRefMb;
        return this;
    }

    public String getImprimirRefMb() {
        return this.imprimirRefMb;
    }

    public ConfigSiaOptico setImprimirRefMb(String imprimirRefMb) {
        this.imprimirRefMb = imprimirRefMb;
        return this;
    }

    public String getImprimirDuplicadoRefMb() {
        return this.imprimirDuplicadoRefMb;
    }

    public ConfigSiaOptico setImprimirDuplicadoRefMb(String imprimirDuplicadoRefMb) {
        this.imprimirDuplicadoRefMb = imprimirDuplicadoRefMb;
        return this;
    }

    public String getIntDocAtiva() {
        return this.intDocAtiva;
    }

    public ConfigSiaOptico setIntDocAtiva(String intDocAtiva) {
        this.intDocAtiva = intDocAtiva;
        return this;
    }

    public String getAmbitoIntDoc() {
        return this.ambitoIntDoc;
    }

    public ConfigSiaOptico setAmbitoIntDoc(String ambitoIntDoc) {
        this.ambitoIntDoc = ambitoIntDoc;
        return this;
    }

    public String getListaDocAtiva() {
        return this.listaDocAtiva;
    }

    public ConfigSiaOptico setListaDocAtiva(String listaDocAtiva) {
        this.listaDocAtiva = listaDocAtiva;
        return this;
    }

    public String getPmCriarCc() {
        return this.pmCriarCc;
    }

    public ConfigSiaOptico setPmCriarCc(String pmCriarCc) {
        this.pmCriarCc = pmCriarCc;
        return this;
    }

    public String getPmCalcProp() {
        return this.pmCalcProp;
    }

    public ConfigSiaOptico setPmCalcProp(String pmCalcProp) {
        this.pmCalcProp = pmCalcProp;
        return this;
    }

    public String getPmPermiteEscModalidade() {
        return this.pmPermiteEscModalidade;
    }

    public ConfigSiaOptico setPmPermiteEscModalidade(String pmPermiteEscModalidade) {
        this.pmPermiteEscModalidade = pmPermiteEscModalidade;
        return this;
    }

    public String getPmFactProp() {
        return this.pmFactProp;
    }

    public ConfigSiaOptico setPmFactProp(String pmFactProp) {
        this.pmFactProp = pmFactProp;
        return this;
    }

    public String getPmFactPrest() {
        return this.pmFactPrest;
    }

    public ConfigSiaOptico setPmFactPrest(String pmFactPrest) {
        this.pmFactPrest = pmFactPrest;
        return this;
    }

    public String getPmAtrbRefmb() {
        return this.pmAtrbRefmb;
    }

    public ConfigSiaOptico setPmAtrbRefmb(String pmAtrbRefmb) {
        this.pmAtrbRefmb = pmAtrbRefmb;
        return this;
    }

    public String getPmAutoCxa() {
        return this.pmAutoCxa;
    }

    public ConfigSiaOptico setPmAutoCxa(String pmAutoCxa) {
        this.pmAutoCxa = pmAutoCxa;
        return this;
    }

    public String getPmAutoCxaComHist() {
        return this.pmAutoCxaComHist;
    }

    public ConfigSiaOptico setPmAutoCxaComHist(String pmAutoCxaComHist) {
        this.pmAutoCxaComHist = pmAutoCxaComHist;
        return this;
    }

    public String getAmbitoEscTurmas() {
        return this.ambitoEscTurmas;
    }

    public ConfigSiaOptico setAmbitoEscTurmas(String ambitoEscTurmas) {
        this.ambitoEscTurmas = ambitoEscTurmas;
        return this;
    }

    public String getAmbitoEscTurDef() {
        return this.ambitoEscTurDef;
    }

    public ConfigSiaOptico setAmbitoEscTurDef(String ambitoEscTurDef) {
        this.ambitoEscTurDef = ambitoEscTurDef;
        return this;
    }

    public String getImpEscTurCompOrg() {
        return this.impEscTurCompOrg;
    }

    public ConfigSiaOptico setImpEscTurCompOrg(String impEscTurCompOrg) {
        this.impEscTurCompOrg = impEscTurCompOrg;
        return this;
    }

    public String getImpEscTurCompDup() {
        return this.impEscTurCompDup;
    }

    public ConfigSiaOptico setImpEscTurCompDup(String impEscTurCompDup) {
        this.impEscTurCompDup = impEscTurCompDup;
        return this;
    }

    public String getImpEscTurPlanopag() {
        return this.impEscTurPlanopag;
    }

    public ConfigSiaOptico setImpEscTurPlanopag(String impEscTurPlanopag) {
        this.impEscTurPlanopag = impEscTurPlanopag;
        return this;
    }

    public String getImpEscTurHorario() {
        return this.impEscTurHorario;
    }

    public ConfigSiaOptico setImpEscTurHorario(String impEscTurHorario) {
        this.impEscTurHorario = impEscTurHorario;
        return this;
    }

    public String getManterTurmasInativas() {
        return this.manterTurmasInativas;
    }

    public ConfigSiaOptico setManterTurmasInativas(String manterTurmasInativas) {
        this.manterTurmasInativas = manterTurmasInativas;
        return this;
    }

    public String getExePrepMat() {
        return this.exePrepMat;
    }

    public ConfigSiaOptico setExePrepMat(String exePrepMat) {
        this.exePrepMat = exePrepMat;
        return this;
    }

    public java.util.Date getDateIniPrep() {
        return this.dateIniPrep;
    }

    public ConfigSiaOptico setDateIniPrep(java.util.Date dateIniPrep) {
        this.dateIniPrep = dateIniPrep;
        return this;
    }

    public java.util.Date getDateFimPrep() {
        return this.dateFimPrep;
    }

    public ConfigSiaOptico setDateFimPrep(java.util.Date dateFimPrep) {
        this.dateFimPrep = dateFimPrep;
        return this;
    }

    public String getPmTipAluAtrb() {
        return this.pmTipAluAtrb;
    }

    public ConfigSiaOptico setPmTipAluAtrb(String pmTipAluAtrb) {
        this.pmTipAluAtrb = pmTipAluAtrb;
        return this;
    }

    public String getPmSitAluAtrb() {
        return this.pmSitAluAtrb;
    }

    public ConfigSiaOptico setPmSitAluAtrb(String pmSitAluAtrb) {
        this.pmSitAluAtrb = pmSitAluAtrb;
        return this;
    }

    public String getPmMntTipAlu() {
        return this.pmMntTipAlu;
    }

    public ConfigSiaOptico setPmMntTipAlu(String pmMntTipAlu) {
        this.pmMntTipAlu = pmMntTipAlu;
        return this;
    }

    public String getPmManterAtivoHistorico() {
        return this.pmManterAtivoHistorico;
    }

    public ConfigSiaOptico setPmManterAtivoHistorico(String pmManterAtivoHistorico) {
        this.pmManterAtivoHistorico = pmManterAtivoHistorico;
        return this;
    }

    public String getPmAlteracaoRegEstudo() {
        return this.pmAlteracaoRegEstudo;
    }

    public ConfigSiaOptico setPmAlteracaoRegEstudo(String pmAlteracaoRegEstudo) {
        this.pmAlteracaoRegEstudo = pmAlteracaoRegEstudo;
        return this;
    }

    public String getPmAmbitoAltRegEstd() {
        return this.pmAmbitoAltRegEstd;
    }

    public ConfigSiaOptico setPmAmbitoAltRegEstd(String pmAmbitoAltRegEstd) {
        this.pmAmbitoAltRegEstd = pmAmbitoAltRegEstd;
        return this;
    }

    public String getPmInscDiscip() {
        return this.pmInscDiscip;
    }

    public ConfigSiaOptico setPmInscDiscip(String pmInscDiscip) {
        this.pmInscDiscip = pmInscDiscip;
        return this;
    }

    public String getPmModoDtVenc() {
        return this.pmModoDtVenc;
    }

    public ConfigSiaOptico setPmModoDtVenc(String pmModoDtVenc) {
        this.pmModoDtVenc = pmModoDtVenc;
        return this;
    }

    public java.util.Date getPmDataVenc() {
        return this.pmDataVenc;
    }

    public ConfigSiaOptico setPmDataVenc(java.util.Date pmDataVenc) {
        this.pmDataVenc = pmDataVenc;
        return this;
    }

    public Long getPmDataVencXDias() {
        return this.pmDataVencXDias;
    }

    public ConfigSiaOptico setPmDataVencXDias(Long pmDataVencXDias) {
        this.pmDataVencXDias = pmDataVencXDias;
        return this;
    }

    public String getDisponFichaaluno() {
        return this.disponFichaaluno;
    }

    public ConfigSiaOptico setDisponFichaaluno(String disponFichaaluno) {
        this.disponFichaaluno = disponFichaaluno;
        return this;
    }

    public String getManuFichaaluno() {
        return this.manuFichaaluno;
    }

    public ConfigSiaOptico setManuFichaaluno(String manuFichaaluno) {
        this.manuFichaaluno = manuFichaaluno;
        return this;
    }

    public String getTornarDefenitivas() {
        return this.tornarDefenitivas;
    }

    public ConfigSiaOptico setTornarDefenitivas(String tornarDefenitivas) {
        this.tornarDefenitivas = tornarDefenitivas;
        return this;
    }

    public String getIgnPreInscriValidar() {
        return this.ignPreInscriValidar;
    }

    public ConfigSiaOptico setIgnPreInscriValidar(String ignPreInscriValidar) {
        this.ignPreInscriValidar = ignPreInscriValidar;
        return this;
    }

    public String getVldMatPorFingresso() {
        return this.vldMatPorFingresso;
    }

    public ConfigSiaOptico setVldMatPorFingresso(String vldMatPorFingresso) {
        this.vldMatPorFingresso = vldMatPorFingresso;
        return this;
    }

    public String getRejeitarInscricoes() {
        return this.rejeitarInscricoes;
    }

    public ConfigSiaOptico setRejeitarInscricoes(String rejeitarInscricoes) {
        this.rejeitarInscricoes = rejeitarInscricoes;
        return this;
    }

    public String getAlteracaoAcesso() {
        return this.alteracaoAcesso;
    }

    public ConfigSiaOptico setAlteracaoAcesso(String alteracaoAcesso) {
        this.alteracaoAcesso = alteracaoAcesso;
        return this;
    }

    public String getAmbitoAltTacesso() {
        return this.ambitoAltTacesso;
    }

    public ConfigSiaOptico setAmbitoAltTacesso(String ambitoAltTacesso) {
        this.ambitoAltTacesso = ambitoAltTacesso;
        return this;
    }

    public String getAlteracaoTurUni() {
        return this.alteracaoTurUni;
    }

    public ConfigSiaOptico setAlteracaoTurUni(String alteracaoTurUni) {
        this.alteracaoTurUni = alteracaoTurUni;
        return this;
    }

    public String getAmbitoAltTunica() {
        return this.ambitoAltTunica;
    }

    public ConfigSiaOptico setAmbitoAltTunica(String ambitoAltTunica) {
        this.ambitoAltTunica = ambitoAltTunica;
        return this;
    }

    public String getAlteracaoRegime() {
        return this.alteracaoRegime;
    }

    public ConfigSiaOptico setAlteracaoRegime(String alteracaoRegime) {
        this.alteracaoRegime = alteracaoRegime;
        return this;
    }

    public String getAmbitoAltRegFreq() {
        return this.ambitoAltRegFreq;
    }

    public ConfigSiaOptico setAmbitoAltRegFreq(String ambitoAltRegFreq) {
        this.ambitoAltRegFreq = ambitoAltRegFreq;
        return this;
    }

    public String getAlteracaoRegEstudo() {
        return this.alteracaoRegEstudo;
    }

    public ConfigSiaOptico setAlteracaoRegEstudo(String alteracaoRegEstudo) {
        this.alteracaoRegEstudo = alteracaoRegEstudo;
        return this;
    }

    public String getAmbitoAltRegEstd() {
        return this.ambitoAltRegEstd;
    }

    public ConfigSiaOptico setAmbitoAltRegEstd(String ambitoAltRegEstd) {
        this.ambitoAltRegEstd = ambitoAltRegEstd;
        return this;
    }

    public String getAlteracaoPlano() {
        return this.alteracaoPlano;
    }

    public ConfigSiaOptico setAlteracaoPlano(String alteracaoPlano) {
        this.alteracaoPlano = alteracaoPlano;
        return this;
    }

    public String getAmbitoAltPlano() {
        return this.ambitoAltPlano;
    }

    public ConfigSiaOptico setAmbitoAltPlano(String ambitoAltPlano) {
        this.ambitoAltPlano = ambitoAltPlano;
        return this;
    }

    public String getAlteracaoRamo() {
        return this.alteracaoRamo;
    }

    public ConfigSiaOptico setAlteracaoRamo(String alteracaoRamo) {
        this.alteracaoRamo = alteracaoRamo;
        return this;
    }

    public String getAmbitoAltRamo() {
        return this.ambitoAltRamo;
    }

    public ConfigSiaOptico setAmbitoAltRamo(String ambitoAltRamo) {
        this.ambitoAltRamo = ambitoAltRamo;
        return this;
    }

    public String getAlteracaoTipoaluno() {
        return this.alteracaoTipoaluno;
    }

    public ConfigSiaOptico setAlteracaoTipoaluno(String alteracaoTipoaluno) {
        this.alteracaoTipoaluno = alteracaoTipoaluno;
        return this;
    }

    public String getAmbitoAltTipalu() {
        return this.ambitoAltTipalu;
    }

    public ConfigSiaOptico setAmbitoAltTipalu(String ambitoAltTipalu) {
        this.ambitoAltTipalu = ambitoAltTipalu;
        return this;
    }

    public String getAlteracaoAscur() {
        return this.alteracaoAscur;
    }

    public ConfigSiaOptico setAlteracaoAscur(String alteracaoAscur) {
        this.alteracaoAscur = alteracaoAscur;
        return this;
    }

    public String getAmbitoAltAscur() {
        return this.ambitoAltAscur;
    }

    public ConfigSiaOptico setAmbitoAltAscur(String ambitoAltAscur) {
        this.ambitoAltAscur = ambitoAltAscur;
        return this;
    }

    public String getAtrb1TurDisp() {
        return this.atrb1TurDisp;
    }

    public ConfigSiaOptico setAtrb1TurDisp(String atrb1TurDisp) {
        this.atrb1TurDisp = atrb1TurDisp;
        return this;
    }

    public String getBaseAtribTurmas() {
        return this.baseAtribTurmas;
    }

    public ConfigSiaOptico setBaseAtribTurmas(String baseAtribTurmas) {
        this.baseAtribTurmas = baseAtribTurmas;
        return this;
    }

    public String getAtrbturdisadiantaluno() {
        return this.atrbturdisadiantaluno;
    }

    public ConfigSiaOptico setAtrbturdisadiantaluno(String atrbturdisadiantaluno) {
        this.atrbturdisadiantaluno = atrbturdisadiantaluno;
        return this;
    }

    public String getAtrbTurDisAnoaluAluno() {
        return this.atrbTurDisAnoaluAluno;
    }

    public ConfigSiaOptico setAtrbTurDisAnoaluAluno(String atrbTurDisAnoaluAluno) {
        this.atrbTurDisAnoaluAluno = atrbTurDisAnoaluAluno;
        return this;
    }

    public String getAtrbTurDisAtras() {
        return this.atrbTurDisAtras;
    }

    public ConfigSiaOptico setAtrbTurDisAtras(String atrbTurDisAtras) {
        this.atrbTurDisAtras = atrbTurDisAtras;
        return this;
    }

    public String getDispTurGenericas() {
        return this.dispTurGenericas;
    }

    public ConfigSiaOptico setDispTurGenericas(String dispTurGenericas) {
        this.dispTurGenericas = dispTurGenericas;
        return this;
    }

    public String getTurmasGenericas() {
        return this.turmasGenericas;
    }

    public ConfigSiaOptico setTurmasGenericas(String turmasGenericas) {
        this.turmasGenericas = turmasGenericas;
        return this;
    }

    public String getAtrbTurDisAnoaluCurso() {
        return this.atrbTurDisAnoaluCurso;
    }

    public ConfigSiaOptico setAtrbTurDisAnoaluCurso(String atrbTurDisAnoaluCurso) {
        this.atrbTurDisAnoaluCurso = atrbTurDisAnoaluCurso;
        return this;
    }

    public String getAtrbTurDisAdiantCurso() {
        return this.atrbTurDisAdiantCurso;
    }

    public ConfigSiaOptico setAtrbTurDisAdiantCurso(String atrbTurDisAdiantCurso) {
        this.atrbTurDisAdiantCurso = atrbTurDisAdiantCurso;
        return this;
    }

    public String getTurmaAcessoExclusiva() {
        return this.turmaAcessoExclusiva;
    }

    public ConfigSiaOptico setTurmaAcessoExclusiva(String turmaAcessoExclusiva) {
        this.turmaAcessoExclusiva = turmaAcessoExclusiva;
        return this;
    }

    public String getEscolherTurmaAcesso() {
        return this.escolherTurmaAcesso;
    }

    public ConfigSiaOptico setEscolherTurmaAcesso(String escolherTurmaAcesso) {
        this.escolherTurmaAcesso = escolherTurmaAcesso;
        return this;
    }

    public String getTurmasAcesso() {
        return this.turmasAcesso;
    }

    public ConfigSiaOptico setTurmasAcesso(String turmasAcesso) {
        this.turmasAcesso = turmasAcesso;
        return this;
    }

    public String getActListaTurAutoriz() {
        return this.actListaTurAutoriz;
    }

    public ConfigSiaOptico setActListaTurAutoriz(String actListaTurAutoriz) {
        this.actListaTurAutoriz = actListaTurAutoriz;
        return this;
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public ConfigSiaOptico(Long id) {
        this.id = id;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigSiaOptico setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigSiaOptico setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public String getCredAutoArred() {
        return this.credAutoArred;
    }

    public ConfigSiaOptico setCredAutoArred(String credAutoArred) {
        this.credAutoArred = credAutoArred;
        return this;
    }

    public java.util.Date getCredAutoDataEquiv() {
        return this.credAutoDataEquiv;
    }

    public ConfigSiaOptico setCredAutoDataEquiv(java.util.Date credAutoDataEquiv) {
        this.credAutoDataEquiv = credAutoDataEquiv;
        return this;
    }

    public Long getCredAutoEpoca() {
        return this.credAutoEpoca;
    }

    public ConfigSiaOptico setCredAutoEpoca(Long credAutoEpoca) {
        this.credAutoEpoca = credAutoEpoca;
        return this;
    }

    public Long getCredAutoOpcaoDtEquiv() {
        return this.credAutoOpcaoDtEquiv;
    }

    public ConfigSiaOptico setCredAutoOpcaoDtEquiv(Long credAutoOpcaoDtEquiv) {
        this.credAutoOpcaoDtEquiv = credAutoOpcaoDtEquiv;
        return this;
    }

    public java.util.Date getDataFinal() {
        return this.dataFinal;
    }

    public ConfigSiaOptico setDataFinal(java.util.Date dataFinal) {
        this.dataFinal = dataFinal;
        return this;
    }

    public java.util.Date getDataInicial() {
        return this.dataInicial;
    }

    public ConfigSiaOptico setDataInicial(java.util.Date dataInicial) {
        this.dataInicial = dataInicial;
        return this;
    }

    public String getDiasAvisoIniInsc() {
        return this.diasAvisoIniInsc;
    }

    public ConfigSiaOptico setDiasAvisoIniInsc(String diasAvisoIniInsc) {
        this.diasAvisoIniInsc = diasAvisoIniInsc;
        return this;
    }

    public String getExecCredAuto() {
        return this.execCredAuto;
    }

    public ConfigSiaOptico setExecCredAuto(String execCredAuto) {
        this.execCredAuto = execCredAuto;
        return this;
    }

    public String getExecCredAutoHistAnt() {
        return this.execCredAutoHistAnt;
    }

    public ConfigSiaOptico setExecCredAutoHistAnt(String execCredAutoHistAnt) {
        this.execCredAutoHistAnt = execCredAutoHistAnt;
        return this;
    }

    /**
     * Returns the key that getPKFieldList names, which is null on a new bean until it is set or
     * loaded.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Replaces the identifier in place without any check. Hibernate does not accept a changed
     * identifier on an instance it already manages.
     */
    public ConfigSiaOptico setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPeriodosDisp() {
        return this.periodosDisp;
    }

    public ConfigSiaOptico setPeriodosDisp(String periodosDisp) {
        this.periodosDisp = periodosDisp;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    /**
     * Only the object reference changes; this bean has no separate key field for the relation.
     */
    public ConfigSiaOptico setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public Long getTableTipinsId() {
        return this.tableTipinsId;
    }

    /**
     * Writes only tableTipinsId; tableTipinsInstanceFromId keeps its old value.
     */
    public ConfigSiaOptico setTableTipinsId(Long tableTipinsId) {
        this.tableTipinsId = tableTipinsId;
        return this;
    }

    public Long getTableTipinsInstanceFromId() {
        return this.tableTipinsInstanceFromId;
    }

    /**
     * Writes the same value into tableTipinsInstanceFromId and tableTipinsId. After
     * setTableTipinsInstanceFromId(9L), both getters return 9.
     */
    public ConfigSiaOptico setTableTipinsInstanceFromId(Long tableTipinsInstanceFromId) {
        this.tableTipinsInstanceFromId = tableTipinsInstanceFromId;
        this.tableTipinsId = tableTipinsInstanceFromId;
        return this;
    }

    /**
     * Builds a single-line dump: the class name, "@", the hexadecimal hashCode, then each property
     * in Fields order as name='value'. A null value appears as 'null', and id 7 appears as id='7'.
     * The related TablePeriodolectivo is not printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hash code is part of the text, so two beans whose printed properties all match still
        // give different strings when their hashCode values differ.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.MODOESCTURMAS).append("='").append(getModoEscTurmas()).append("' ");
        buffer.append(Fields.MODOESCTURINSDEF).append("='").append(getModoEscTurInsDef()).append("' ");
        buffer.append(Fields.DATAINITURMAS).append("='").append(getDataIniTurmas()).append("' ");
        buffer.append(Fields.DATAFINTURMAS).append("='").append(getDataFinTurmas()).append("' ");
        buffer.append(Fields.MODODTVENC).append("='").append(getModoDtVenc()).append("' ");
        buffer.append(Fields.DATEVENCEMOLPROP).append("='").append(getDateVencEmolProp()).append("' ");
        buffer.append(Fields.DATEVENCEMOL).append("='").append(getDateVencEmol()).append("' ");
        buffer.append(Fields.VENCFIXAEMOLPROPDIAS).append("='").append(getVencFixaEmolPropDias()).append("' ");
        buffer.append(Fields.VENCPROPDIAS).append("='").append(getVencPropDias()).append("' ");
        buffer.append(Fields.VENCFIXAPROPDTLIM).append("='").append(getVencFixaPropDtLim()).append("' ");
        buffer.append(Fields.VENCEMOLPROPDIAS).append("='").append(getVencEmolPropDias()).append("' ");
        buffer.append(Fields.VENCFIXAEMOLPROPDTLIM).append("='").append(getVencFixaEmolPropDtLim()).append("' ");
        buffer.append(Fields.ENVIAREMAILALUNOSIMPORTADOS).append("='").append(getEnviarEmailAlunosImportados()).append("' ");
        buffer.append(Fields.ASSUNTEMAILALUNOSIMPORTADOS).append("='").append(getAssuntEmailAlunosImportados()).append("' ");
        buffer.append(Fields.TEMPLTEMAILALUNOSIMPORTADOS).append("='").append(getTempltEmailAlunosImportados()).append("' ");
        buffer.append(Fields.ENVIAREMAIL).append("='").append(getEnviarEmail()).append("' ");
        buffer.append(Fields.ENVIAEMAILMATINVALIDA).append("='").append(getEnviaEmailMatInvalida()).append("' ");
        buffer.append(Fields.TEMPLATEEMAIL).append("='").append(getTemplateEmail()).append("' ");
        buffer.append(Fields.IMPRESSAOAUTO).append("='").append(getImpressaoAuto()).append("' ");
        buffer.append(Fields.IMPRESSAODUPLI).append("='").append(getImpressaoDupli()).append("' ");
        buffer.append(Fields.IMPRIMIRDOCINSC).append("='").append(getImprimirDocInsc()).append("' ");
        buffer.append(Fields.MOSTRARDOCINS).append("='").append(getMostrarDocIns()).append("' ");
        buffer.append(Fields.GERARCC).append("='").append(getGerarCc()).append("' ");
        buffer.append(Fields.GERARPROPINAS).append("='").append(getGerarPropinas()).append("' ");
        buffer.append(Fields.CALCPROPSVALD).append("='").append(getCalcPropSVald()).append("' ");
        buffer.append(Fields.RECALCULARMODALIDADE).append("='").append(getRecalcularModalidade()).append("' ");
        buffer.append(Fields.GERARFACTURA).append("='").append(getGerarFactura()).append("' ");
        buffer.append(Fields.GERARFACTPREST).append("='").append(getGerarFactPrest()).append("' ");
        buffer.append(Fields.ATRIBUIRREFMB).append("='").append(getAtribuirRefMb()).append("' ");
        buffer.append(Fields.IMPRIMIRREFMB).append("='").append(getImprimirRefMb()).append("' ");
        buffer.append(Fields.IMPRIMIRDUPLICADOREFMB).append("='").append(getImprimirDuplicadoRefMb()).append("' ");
        buffer.append(Fields.INTDOCATIVA).append("='").append(getIntDocAtiva()).append("' ");
        buffer.append(Fields.AMBITOINTDOC).append("='").append(getAmbitoIntDoc()).append("' ");
        buffer.append(Fields.LISTADOCATIVA).append("='").append(getListaDocAtiva()).append("' ");
        buffer.append(Fields.PMCRIARCC).append("='").append(getPmCriarCc()).append("' ");
        buffer.append(Fields.PMCALCPROP).append("='").append(getPmCalcProp()).append("' ");
        buffer.append(Fields.PMPERMITEESCMODALIDADE).append("='").append(getPmPermiteEscModalidade()).append("' ");
        buffer.append(Fields.PMFACTPROP).append("='").append(getPmFactProp()).append("' ");
        buffer.append(Fields.PMFACTPREST).append("='").append(getPmFactPrest()).append("' ");
        buffer.append(Fields.PMATRBREFMB).append("='").append(getPmAtrbRefmb()).append("' ");
        buffer.append(Fields.PMAUTOCXA).append("='").append(getPmAutoCxa()).append("' ");
        buffer.append(Fields.PMAUTOCXACOMHIST).append("='").append(getPmAutoCxaComHist()).append("' ");
        buffer.append(Fields.AMBITOESCTURMAS).append("='").append(getAmbitoEscTurmas()).append("' ");
        buffer.append(Fields.AMBITOESCTURDEF).append("='").append(getAmbitoEscTurDef()).append("' ");
        buffer.append(Fields.IMPESCTURCOMPORG).append("='").append(getImpEscTurCompOrg()).append("' ");
        buffer.append(Fields.IMPESCTURCOMPDUP).append("='").append(getImpEscTurCompDup()).append("' ");
        buffer.append(Fields.IMPESCTURPLANOPAG).append("='").append(getImpEscTurPlanopag()).append("' ");
        buffer.append(Fields.IMPESCTURHORARIO).append("='").append(getImpEscTurHorario()).append("' ");
        buffer.append(Fields.MANTERTURMASINATIVAS).append("='").append(getManterTurmasInativas()).append("' ");
        buffer.append(Fields.EXEPREPMAT).append("='").append(getExePrepMat()).append("' ");
        buffer.append(Fields.DATEINIPREP).append("='").append(getDateIniPrep()).append("' ");
        buffer.append(Fields.DATEFIMPREP).append("='").append(getDateFimPrep()).append("' ");
        buffer.append(Fields.PMTIPALUATRB).append("='").append(getPmTipAluAtrb()).append("' ");
        buffer.append(Fields.PMSITALUATRB).append("='").append(getPmSitAluAtrb()).append("' ");
        buffer.append(Fields.PMMNTTIPALU).append("='").append(getPmMntTipAlu()).append("' ");
        buffer.append(Fields.PMMANTERATIVOHISTORICO).append("='").append(getPmManterAtivoHistorico()).append("' ");
        buffer.append(Fields.PMALTERACAOREGESTUDO).append("='").append(getPmAlteracaoRegEstudo()).append("' ");
        buffer.append(Fields.PMAMBITOALTREGESTD).append("='").append(getPmAmbitoAltRegEstd()).append("' ");
        buffer.append(Fields.PMINSCDISCIP).append("='").append(getPmInscDiscip()).append("' ");
        buffer.append(Fields.PMMODODTVENC).append("='").append(getPmModoDtVenc()).append("' ");
        buffer.append(Fields.PMDATAVENC).append("='").append(getPmDataVenc()).append("' ");
        buffer.append(Fields.PMDATAVENCXDIAS).append("='").append(getPmDataVencXDias()).append("' ");
        buffer.append(Fields.DISPONFICHAALUNO).append("='").append(getDisponFichaaluno()).append("' ");
        buffer.append(Fields.MANUFICHAALUNO).append("='").append(getManuFichaaluno()).append("' ");
        buffer.append(Fields.TORNARDEFENITIVAS).append("='").append(getTornarDefenitivas()).append("' ");
        buffer.append(Fields.IGNPREINSCRIVALIDAR).append("='").append(getIgnPreInscriValidar()).append("' ");
        buffer.append(Fields.VLDMATPORFINGRESSO).append("='").append(getVldMatPorFingresso()).append("' ");
        buffer.append(Fields.REJEITARINSCRICOES).append("='").append(getRejeitarInscricoes()).append("' ");
        buffer.append(Fields.ALTERACAOACESSO).append("='").append(getAlteracaoAcesso()).append("' ");
        buffer.append(Fields.AMBITOALTTACESSO).append("='").append(getAmbitoAltTacesso()).append("' ");
        buffer.append(Fields.ALTERACAOTURUNI).append("='").append(getAlteracaoTurUni()).append("' ");
        buffer.append(Fields.AMBITOALTTUNICA).append("='").append(getAmbitoAltTunica()).append("' ");
        buffer.append(Fields.ALTERACAOREGIME).append("='").append(getAlteracaoRegime()).append("' ");
        buffer.append(Fields.AMBITOALTREGFREQ).append("='").append(getAmbitoAltRegFreq()).append("' ");
        buffer.append(Fields.ALTERACAOREGESTUDO).append("='").append(getAlteracaoRegEstudo()).append("' ");
        buffer.append(Fields.AMBITOALTREGESTD).append("='").append(getAmbitoAltRegEstd()).append("' ");
        buffer.append(Fields.ALTERACAOPLANO).append("='").append(getAlteracaoPlano()).append("' ");
        buffer.append(Fields.AMBITOALTPLANO).append("='").append(getAmbitoAltPlano()).append("' ");
        buffer.append(Fields.ALTERACAORAMO).append("='").append(getAlteracaoRamo()).append("' ");
        buffer.append(Fields.AMBITOALTRAMO).append("='").append(getAmbitoAltRamo()).append("' ");
        buffer.append(Fields.ALTERACAOTIPOALUNO).append("='").append(getAlteracaoTipoaluno()).append("' ");
        buffer.append(Fields.AMBITOALTTIPALU).append("='").append(getAmbitoAltTipalu()).append("' ");
        buffer.append(Fields.ALTERACAOASCUR).append("='").append(getAlteracaoAscur()).append("' ");
        buffer.append(Fields.AMBITOALTASCUR).append("='").append(getAmbitoAltAscur()).append("' ");
        buffer.append(Fields.ATRB1TURDISP).append("='").append(getAtrb1TurDisp()).append("' ");
        buffer.append(Fields.BASEATRIBTURMAS).append("='").append(getBaseAtribTurmas()).append("' ");
        buffer.append(Fields.ATRBTURDISADIANTALUNO).append("='").append(getAtrbturdisadiantaluno()).append("' ");
        buffer.append(Fields.ATRBTURDISANOALUALUNO).append("='").append(getAtrbTurDisAnoaluAluno()).append("' ");
        buffer.append(Fields.ATRBTURDISATRAS).append("='").append(getAtrbTurDisAtras()).append("' ");
        buffer.append(Fields.DISPTURGENERICAS).append("='").append(getDispTurGenericas()).append("' ");
        buffer.append(Fields.TURMASGENERICAS).append("='").append(getTurmasGenericas()).append("' ");
        buffer.append(Fields.ATRBTURDISANOALUCURSO).append("='").append(getAtrbTurDisAnoaluCurso()).append("' ");
        buffer.append(Fields.ATRBTURDISADIANTCURSO).append("='").append(getAtrbTurDisAdiantCurso()).append("' ");
        buffer.append(Fields.TURMAACESSOEXCLUSIVA).append("='").append(getTurmaAcessoExclusiva()).append("' ");
        buffer.append(Fields.ESCOLHERTURMAACESSO).append("='").append(getEscolherTurmaAcesso()).append("' ");
        buffer.append(Fields.TURMASACESSO).append("='").append(getTurmasAcesso()).append("' ");
        buffer.append(Fields.ACTLISTATURAUTORIZ).append("='").append(getActListaTurAutoriz()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.CREDAUTOARRED).append("='").append(getCredAutoArred()).append("' ");
        buffer.append(Fields.CREDAUTODATAEQUIV).append("='").append(getCredAutoDataEquiv()).append("' ");
        buffer.append(Fields.CREDAUTOEPOCA).append("='").append(getCredAutoEpoca()).append("' ");
        buffer.append(Fields.CREDAUTOOPCAODTEQUIV).append("='").append(getCredAutoOpcaoDtEquiv()).append("' ");
        buffer.append(Fields.DATAFINAL).append("='").append(getDataFinal()).append("' ");
        buffer.append(Fields.DATAINICIAL).append("='").append(getDataInicial()).append("' ");
        buffer.append(Fields.DIASAVISOINIINSC).append("='").append(getDiasAvisoIniInsc()).append("' ");
        buffer.append(Fields.EXECCREDAUTO).append("='").append(getExecCredAuto()).append("' ");
        buffer.append(Fields.EXECCREDAUTOHISTANT).append("='").append(getExecCredAutoHistAnt()).append("' ");
        // The key is printed near the end, in the same position it holds in Fields.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PERIODOSDISP).append("='").append(getPeriodosDisp()).append("' ");
        buffer.append(Fields.TABLETIPINSID).append("='").append(getTableTipinsId()).append("' ");
        buffer.append(Fields.TABLETIPINSINSTANCEFROMID).append("='").append(getTableTipinsInstanceFromId()).append("' ");
        // The trailing space after the last entry stays inside the bracket, as in
        // "tableTipinsInstanceFromId='null' ]".
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString output of both beans. This is an overload taking ConfigSiaOptico,
     * so calls through an Object reference and calls from collections reach the inherited
     * equals(Object) instead. A null argument throws NullPointerException. The result depends on
     * hashCode, which toString prints, and ignores tablePeriodolectivo, which it omits.
     */
    public boolean equals(ConfigSiaOptico other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into each property's type. Strings are stored as given, without trimming. Date
     * fields go through AttributeParser.toDate. Long fields are trimmed and then read with
     * Long.valueOf, so " 42 " becomes 42L. Unknown names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("modoEscTurmas".equalsIgnoreCase(attributeName))
            this.modoEscTurmas = attributeValue;
        if ("modoEscTurInsDef".equalsIgnoreCase(attributeName))
            this.modoEscTurInsDef = attributeValue;
        // Only null and the exact empty string become null. Any other text, whitespace included,
        // goes to AttributeParser.toDate unchanged, and that method decides which formats it
        // accepts and how it fails.
        if ("dataIniTurmas".equalsIgnoreCase(attributeName))
            this.dataIniTurmas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataFinTurmas".equalsIgnoreCase(attributeName))
            this.dataFinTurmas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("modoDtVenc".equalsIgnoreCase(attributeName))
            this.modoDtVenc = attributeValue;
        if ("dateVencEmolProp".equalsIgnoreCase(attributeName))
            this.dateVencEmolProp = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateVencEmol".equalsIgnoreCase(attributeName))
            this.dateVencEmol = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // A blank such as " " passes the empty test, trims to "" and makes Long.valueOf throw
        // NumberFormatException. Long.valueOf accepts only an optional sign and decimal digits, so
        // "1.0" or a value beyond the long range throws as well.
        if ("vencFixaEmolPropDias".equalsIgnoreCase(attributeName))
            this.vencFixaEmolPropDias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vencPropDias".equalsIgnoreCase(attributeName))
            this.vencPropDias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vencFixaPropDtLim".equalsIgnoreCase(attributeName))
            this.vencFixaPropDtLim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("vencEmolPropDias".equalsIgnoreCase(attributeName))
            this.vencEmolPropDias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vencFixaEmolPropDtLim".equalsIgnoreCase(attributeName))
            this.vencFixaEmolPropDtLim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("enviarEmailAlunosImportados".equalsIgnoreCase(attributeName))
            this.enviarEmailAlunosImportados = attributeValue;
        if ("assuntEmailAlunosImportados".equalsIgnoreCase(attributeName))
            this.assuntEmailAlunosImportados = attributeValue;
        if ("templtEmailAlunosImportados".equalsIgnoreCase(attributeName))
            this.templtEmailAlunosImportados = attributeValue;
        if ("enviarEmail".equalsIgnoreCase(attributeName))
            this.enviarEmail = attributeValue;
        if ("enviaEmailMatInvalida".equalsIgnoreCase(attributeName))
            this.enviaEmailMatInvalida = attributeValue;
        if ("templateEmail".equalsIgnoreCase(attributeName))
            this.templateEmail = attributeValue;
        if ("impressaoAuto".equalsIgnoreCase(attributeName))
            this.impressaoAuto = attributeValue;
        if ("impressaoDupli".equalsIgnoreCase(attributeName))
            this.impressaoDupli = attributeValue;
        if ("imprimirDocInsc".equalsIgnoreCase(attributeName))
            this.imprimirDocInsc = attributeValue;
        if ("mostrarDocIns".equalsIgnoreCase(attributeName))
            this.mostrarDocIns = attributeValue;
        if ("gerarCc".equalsIgnoreCase(attributeName))
            this.gerarCc = attributeValue;
        if ("gerarPropinas".equalsIgnoreCase(attributeName))
            this.gerarPropinas = attributeValue;
        if ("calcPropSVald".equalsIgnoreCase(attributeName))
            this.calcPropSVald = attributeValue;
        if ("recalcularModalidade".equalsIgnoreCase(attributeName))
            this.recalcularModalidade = attributeValue;
        if ("gerarFactura".equalsIgnoreCase(attributeName))
            this.gerarFactura = attributeValue;
        if ("gerarFactPrest".equalsIgnoreCase(attributeName))
            this.gerarFactPrest = attributeValue;
        if ("atribuirRefMb".equalsIgnoreCase(attributeName))
            this.atribuirRefMb = attributeValue;
        if ("imprimirRefMb".equalsIgnoreCase(attributeName))
            this.imprimirRefMb = attributeValue;
        if ("imprimirDuplicadoRefMb".equalsIgnoreCase(attributeName))
            this.imprimirDuplicadoRefMb = attributeValue;
        if ("intDocAtiva".equalsIgnoreCase(attributeName))
            this.intDocAtiva = attributeValue;
        if ("ambitoIntDoc".equalsIgnoreCase(attributeName))
            this.ambitoIntDoc = attributeValue;
        if ("listaDocAtiva".equalsIgnoreCase(attributeName))
            this.listaDocAtiva = attributeValue;
        if ("pmCriarCc".equalsIgnoreCase(attributeName))
            this.pmCriarCc = attributeValue;
        if ("pmCalcProp".equalsIgnoreCase(attributeName))
            this.pmCalcProp = attributeValue;
        if ("pmPermiteEscModalidade".equalsIgnoreCase(attributeName))
            this.pmPermiteEscModalidade = attributeValue;
        if ("pmFactProp".equalsIgnoreCase(attributeName))
            this.pmFactProp = attributeValue;
        if ("pmFactPrest".equalsIgnoreCase(attributeName))
            this.pmFactPrest = attributeValue;
        if ("pmAtrbRefmb".equalsIgnoreCase(attributeName))
            this.pmAtrbRefmb = attributeValue;
        if ("pmAutoCxa".equalsIgnoreCase(attributeName))
            this.pmAutoCxa = attributeValue;
        if ("pmAutoCxaComHist".equalsIgnoreCase(attributeName))
            this.pmAutoCxaComHist = attributeValue;
        if ("ambitoEscTurmas".equalsIgnoreCase(attributeName))
            this.ambitoEscTurmas = attributeValue;
        if ("ambitoEscTurDef".equalsIgnoreCase(attributeName))
            this.ambitoEscTurDef = attributeValue;
        if ("impEscTurCompOrg".equalsIgnoreCase(attributeName))
            this.impEscTurCompOrg = attributeValue;
        if ("impEscTurCompDup".equalsIgnoreCase(attributeName))
            this.impEscTurCompDup = attributeValue;
        if ("impEscTurPlanopag".equalsIgnoreCase(attributeName))
            this.impEscTurPlanopag = attributeValue;
        if ("impEscTurHorario".equalsIgnoreCase(attributeName))
            this.impEscTurHorario = attributeValue;
        if ("manterTurmasInativas".equalsIgnoreCase(attributeName))
            this.manterTurmasInativas = attributeValue;
        if ("exePrepMat".equalsIgnoreCase(attributeName))
            this.exePrepMat = attributeValue;
        // Same null-or-empty rule as the other date fields; any parse failure comes from
        // AttributeParser.toDate.
        if ("dateIniPrep".equalsIgnoreCase(attributeName))
            this.dateIniPrep = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimPrep".equalsIgnoreCase(attributeName))
            this.dateFimPrep = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("pmTipAluAtrb".equalsIgnoreCase(attributeName))
            this.pmTipAluAtrb = attributeValue;
        if ("pmSitAluAtrb".equalsIgnoreCase(attributeName))
            this.pmSitAluAtrb = attributeValue;
        if ("pmMntTipAlu".equalsIgnoreCase(attributeName))
            this.pmMntTipAlu = attributeValue;
        if ("pmManterAtivoHistorico".equalsIgnoreCase(attributeName))
            this.pmManterAtivoHistorico = attributeValue;
        if ("pmAlteracaoRegEstudo".equalsIgnoreCase(attributeName))
            this.pmAlteracaoRegEstudo = attributeValue;
        if ("pmAmbitoAltRegEstd".equalsIgnoreCase(attributeName))
            this.pmAmbitoAltRegEstd = attributeValue;
        if ("pmInscDiscip".equalsIgnoreCase(attributeName))
            this.pmInscDiscip = attributeValue;
        if ("pmModoDtVenc".equalsIgnoreCase(attributeName))
            this.pmModoDtVenc = attributeValue;
        if ("pmDataVenc".equalsIgnoreCase(attributeName))
            this.pmDataVenc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // For example, "30" gives 30L and "" gives null.
        if ("pmDataVencXDias".equalsIgnoreCase(attributeName))
            this.pmDataVencXDias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("disponFichaaluno".equalsIgnoreCase(attributeName))
            this.disponFichaaluno = attributeValue;
        if ("manuFichaaluno".equalsIgnoreCase(attributeName))
            this.manuFichaaluno = attributeValue;
        if ("tornarDefenitivas".equalsIgnoreCase(attributeName))
            this.tornarDefenitivas = attributeValue;
        if ("ignPreInscriValidar".equalsIgnoreCase(attributeName))
            this.ignPreInscriValidar = attributeValue;
        if ("vldMatPorFingresso".equalsIgnoreCase(attributeName))
            this.vldMatPorFingresso = attributeValue;
        if ("rejeitarInscricoes".equalsIgnoreCase(attributeName))
            this.rejeitarInscricoes = attributeValue;
        if ("alteracaoAcesso".equalsIgnoreCase(attributeName))
            this.alteracaoAcesso = attributeValue;
        if ("ambitoAltTacesso".equalsIgnoreCase(attributeName))
            this.ambitoAltTacesso = attributeValue;
        if ("alteracaoTurUni".equalsIgnoreCase(attributeName))
            this.alteracaoTurUni = attributeValue;
        if ("ambitoAltTunica".equalsIgnoreCase(attributeName))
            this.ambitoAltTunica = attributeValue;
        if ("alteracaoRegime".equalsIgnoreCase(attributeName))
            this.alteracaoRegime = attributeValue;
        if ("ambitoAltRegFreq".equalsIgnoreCase(attributeName))
            this.ambitoAltRegFreq = attributeValue;
        if ("alteracaoRegEstudo".equalsIgnoreCase(attributeName))
            this.alteracaoRegEstudo = attributeValue;
        if ("ambitoAltRegEstd".equalsIgnoreCase(attributeName))
            this.ambitoAltRegEstd = attributeValue;
        if ("alteracaoPlano".equalsIgnoreCase(attributeName))
            this.alteracaoPlano = attributeValue;
        if ("ambitoAltPlano".equalsIgnoreCase(attributeName))
            this.ambitoAltPlano = attributeValue;
        if ("alteracaoRamo".equalsIgnoreCase(attributeName))
            this.alteracaoRamo = attributeValue;
        if ("ambitoAltRamo".equalsIgnoreCase(attributeName))
            this.ambitoAltRamo = attributeValue;
        if ("alteracaoTipoaluno".equalsIgnoreCase(attributeName))
            this.alteracaoTipoaluno = attributeValue;
        if ("ambitoAltTipalu".equalsIgnoreCase(attributeName))
            this.ambitoAltTipalu = attributeValue;
        if ("alteracaoAscur".equalsIgnoreCase(attributeName))
            this.alteracaoAscur = attributeValue;
        if ("ambitoAltAscur".equalsIgnoreCase(attributeName))
            this.ambitoAltAscur = attributeValue;
        if ("atrb1TurDisp".equalsIgnoreCase(attributeName))
            this.atrb1TurDisp = attributeValue;
        if ("baseAtribTurmas".equalsIgnoreCase(attributeName))
            this.baseAtribTurmas = attributeValue;
        if ("atrbturdisadiantaluno".equalsIgnoreCase(attributeName))
            this.atrbturdisadiantaluno = attributeValue;
        if ("atrbTurDisAnoaluAluno".equalsIgnoreCase(attributeName))
            this.atrbTurDisAnoaluAluno = attributeValue;
        if ("atrbTurDisAtras".equalsIgnoreCase(attributeName))
            this.atrbTurDisAtras = attributeValue;
        if ("dispTurGenericas".equalsIgnoreCase(attributeName))
            this.dispTurGenericas = attributeValue;
        if ("turmasGenericas".equalsIgnoreCase(attributeName))
            this.turmasGenericas = attributeValue;
        if ("atrbTurDisAnoaluCurso".equalsIgnoreCase(attributeName))
            this.atrbTurDisAnoaluCurso = attributeValue;
        if ("atrbTurDisAdiantCurso".equalsIgnoreCase(attributeName))
            this.atrbTurDisAdiantCurso = attributeValue;
        if ("turmaAcessoExclusiva".equalsIgnoreCase(attributeName))
            this.turmaAcessoExclusiva = attributeValue;
        if ("escolherTurmaAcesso".equalsIgnoreCase(attributeName))
            this.escolherTurmaAcesso = attributeValue;
        if ("turmasAcesso".equalsIgnoreCase(attributeName))
            this.turmasAcesso = attributeValue;
        if ("actListaTurAutoriz".equalsIgnoreCase(attributeName))
            this.actListaTurAutoriz = attributeValue;
        // Forwards dotted names to the related bean's own string parser, creating that bean first
        // when it is null. "tablePeriodolectivo.id" with "12" becomes setAttributeFromString("id",
        // "12") on the TablePeriodolectivo. As in setAttribute, the prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            // split with a limit of 2 keeps any further dots in the remainder, so
            // "tablePeriodolectivo.x.y" forwards "x.y".
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare relation name takes the related key as text. Null or "" clears the relation,
        // and any other value replaces it with a new TablePeriodolectivo whose only set attribute
        // is its id.
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                // A fresh object is created even when one already exists, so nested values set
                // earlier through "tablePeriodolectivo." are discarded.
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                // The text is parsed by the related bean's own rule for "id"; for example, "5"
                // there is read by that bean, not here.
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        // Like the other String fields, this is stored exactly as given: "" stays "" and does not
        // become null.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("credAutoArred".equalsIgnoreCase(attributeName))
            this.credAutoArred = attributeValue;
        if ("credAutoDataEquiv".equalsIgnoreCase(attributeName))
            this.credAutoDataEquiv = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Blank text such as "  " throws NumberFormatException here, as it does for the other Long
        // fields.
        if ("credAutoEpoca".equalsIgnoreCase(attributeName))
            this.credAutoEpoca = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("credAutoOpcaoDtEquiv".equalsIgnoreCase(attributeName))
            this.credAutoOpcaoDtEquiv = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dataFinal".equalsIgnoreCase(attributeName))
            this.dataFinal = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataInicial".equalsIgnoreCase(attributeName))
            this.dataInicial = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("diasAvisoIniInsc".equalsIgnoreCase(attributeName))
            this.diasAvisoIniInsc = attributeValue;
        if ("execCredAuto".equalsIgnoreCase(attributeName))
            this.execCredAuto = attributeValue;
        if ("execCredAutoHistAnt".equalsIgnoreCase(attributeName))
            this.execCredAutoHistAnt = attributeValue;
        // The key parses like the other Long fields, so "7" sets id to 7L and "" clears it.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("periodosDisp".equalsIgnoreCase(attributeName))
            this.periodosDisp = attributeValue;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipinsInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableTipinsInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the factory's current-context session instead of opening a new one, so it is shared
     * with other code in that context. Transaction handling is left to the caller.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction as they are. A null id returns null without
     * touching the session.
     */
    public static ConfigSiaOptico getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // session.load may return an uninitialised proxy without querying the database. If the row
        // is absent, Hibernate reports it only when the proxy is first initialised, as
        // ObjectNotFoundException.
        return (ConfigSiaOptico) session.load(ConfigSiaOptico.class, id);
    }

    /**
     * Same lookup on the factory's current session. A transaction is begun and committed around
     * the load only when none is active; an already active transaction is left for its owner to
     * finish.
     */
    public static ConfigSiaOptico getProxy(Long id) {
        if (id == null)
            return null;
        // getCurrentSession gives the session bound to the current context, so the load joins any
        // work already in that session.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Read before anything is begun, so the commit below runs only for a transaction this
        // method started.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Uses load rather than get, so an absent row is not detected here.
        ConfigSiaOptico result = (ConfigSiaOptico) session.load(ConfigSiaOptico.class, id);
        if (!activeTransaction) {
            // Commits only a transaction this method began; a caller's transaction is not
            // committed here.
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns an instance already held by the session or reads the row, and returns
     * null when no row has this id, unlike the load used by getProxy.
     */
    public static ConfigSiaOptico getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigSiaOptico) session.get(ConfigSiaOptico.class, id);
    }

    /**
     * Like getProxy(Long) but with session.get: it begins and commits a transaction only when none
     * is active. It returns a loaded bean, or null when the id is null or no row matches.
     */
    public static ConfigSiaOptico getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The read happens inside the transaction, before the commit below.
        ConfigSiaOptico result = (ConfigSiaOptico) session.get(ConfigSiaOptico.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        // Null when no row matches, whereas getProxy does not report an absent row at lookup time.
        return result;
    }

}
