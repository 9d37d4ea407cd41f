/*
 * Represents one database row for the alratro Hibernate session factory as a mutable bean. The
 * bean holds a composite key, scalar columns, many-to-one relations and two child collections.
 * Generic framework code reads and writes any property by name: getAttributeNoGraphNavigation and
 * setAttribute work on typed objects, while getAttributeAsString and setAttributeFromString work
 * on text. Dotted names are handed on to the related bean, which is created empty when it is
 * absent. The nested Relations class turns property names into criteria paths, starting from FK().
 * Static helpers build a HibernateDataSet and fetch rows or proxies by key through the factory's
 * current session, opening and committing a transaction only when none is already active.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_INSCRI,
 * hibernate sessionFactory alratro.
 *
 **/
public class Inscri extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Inscri>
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
         * Each constant equals the literal that the name-based accessors further down compare
         * against. Renaming a bean property therefore means changing the constant, the literals in
         * setAttribute, getAttributeNoGraphNavigation, setAttributeFromString and the matching
         * Relations method together.
         */
        public static final String CODEASCUR = "codeASCur";
        public static final String CODEDISMAE = "codeDisMae";
        public static final String CODETURMAC = "codeTurmaC";
        public static final String CODETURMAE = "codeTurmaE";
        public static final String CODETURMAL = "codeTurmaL";
        public static final String CODETURMAO = "codeTurmaO";
        public static final String CODETURMAOT = "codeTurmaOt";
        public static final String CODETURMAOU = "codeTurmaOu";
        public static final String CODETURMAP = "codeTurmaP";
        public static final String CODETURMAS = "codeTurmaS";
        public static final String CODETURMAT = "codeTurmaT";
        public static final String CODETURMATC = "codeTurmaTc";
        public static final String CODETURMATP = "codeTurmaTp";
        public static final String DATEFIMINS = "dateFimIns";
        public static final String DATEINSCRI = "dateInscri";
        public static final String IDTIPOCURRICULAR = "idTipoCurricular";
        public static final String NUMBERNOTFIN = "numberNotFin";
        public static final String REGISTERID = "registerId";
        public static final String TABLEDISCIPID = "tableDiscipId";
        public static final String TABLEGRUPOSID = "tableGruposId";
        public static final String TABLESTATUSID = "tableStatusId";
        public static final String TABLETIPINSID = "tableTipinsId";
        /**
         * From here on the constants name related beans and collections rather than plain columns.
         * values() leaves all of them out, and so does toString.
         */
        public static final String HISTPERIODOS = "histPeriodos";
        public static final String PLANOEDICAO = "planoEdicao";
        public static final String PLANOESPECIAL = "planoEspecial";
        public static final String RAMOS = "ramos";
        public static final String RAMOSID = "ramosId";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEEPOAVABYINSCRAVATBEPOAVAFK = "tableEpoavaByInscrAvaTbepoavaFk";
        public static final String TABLEEPOAVABYINSCRINSTBEPOAVAFK = "tableEpoavaByInscrInsTbepoavaFk";
        public static final String TABLEGRUPOS = "tableGrupos";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String TABLEMETODOSCURSO = "tableMetodosCurso";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String TABLEQUALITA = "tableQualita";
        public static final String TABLESTATUS = "tableStatus";
        public static final String TABLETIPALUBYCDTIPALUE = "tableTipaluByCdTipaluE";
        public static final String TABLETIPALUBYCDTIPALUL = "tableTipaluByCdTipaluL";
        public static final String TABLETIPALUBYCDTIPALUOT = "tableTipaluByCdTipaluOt";
        public static final String TABLETIPALUBYCDTIPALUOU = "tableTipaluByCdTipaluOu";
        public static final String TABLETIPALUBYCDTIPALUP = "tableTipaluByCdTipaluP";
        public static final String TABLETIPALUBYCDTIPALUS = "tableTipaluByCdTipaluS";
        public static final String TABLETIPALUBYCDTIPALUT = "tableTipaluByCdTipaluT";
        public static final String TABLETIPALUBYCDTIPALUTC = "tableTipaluByCdTipaluTc";
        public static final String TABLETIPALUBYCDTIPALUTP = "tableTipaluByCdTipaluTp";
        public static final String TABLETIPDIS = "tableTipdis";
        public static final String TABLETIPINS = "tableTipins";
        public static final String ALTMETODOAVAS = "altMetodoAvas";
        public static final String AVALUNOS = "avalunos";
        /**
         * ID and the five names after it are also outside values(). Apart from "id", none of them
         * is matched by setAttribute, getAttributeNoGraphNavigation or setAttributeFromString in
         * this class, so passing them to those methods changes or returns nothing.
         */
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on every call, so a caller may sort or trim it without affecting later
         * calls. The list holds the 22 scalar column names, from codeASCur to tableTipinsId, in
         * declaration order, which is the same set and order that toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            _fields.add(CODEDISMAE);
            _fields.add(CODETURMAC);
            _fields.add(CODETURMAE);
            _fields.add(CODETURMAL);
            _fields.add(CODETURMAO);
            _fields.add(CODETURMAOT);
            _fields.add(CODETURMAOU);
            _fields.add(CODETURMAP);
            _fields.add(CODETURMAS);
            _fields.add(CODETURMAT);
            _fields.add(CODETURMATC);
            _fields.add(CODETURMATP);
            _fields.add(DATEFIMINS);
            _fields.add(DATEINSCRI);
            _fields.add(IDTIPOCURRICULAR);
            _fields.add(NUMBERNOTFIN);
            _fields.add(REGISTERID);
            _fields.add(TABLEDISCIPID);
            _fields.add(TABLEGRUPOSID);
            _fields.add(TABLESTATUSID);
            _fields.add(TABLETIPINSID);
            return _fields;
        }
    }

    /**
     * One shared definitions object for every instance. getDefinitions and getDataSetInstance both
     * hand out this same object, so a change made through one caller is seen by all. Being a
     * public non-final static, it can also be replaced as a whole.
     */
    public static InscriFieldAttributes FieldAttributes = new InscriFieldAttributes();

    @Override
    public InscriFieldAttributes getDefinitions() {
        return Inscri.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the enclosing Inscri instance and a path prefix in the superclass. FK passes null
         * as the prefix for the top-level entry point, and each navigation method below passes the
         * path built so far.
         */
        public Relations(String currentPath) {
            super(Inscri.this, currentPath);
        }

        /**
         * Returns the Relations of the key class so that criteria can reach individual key columns
         * beneath id. ID() below instead yields the path to the key object itself. A fresh
         * InscriId is created only because an inner Relations object needs an enclosing instance.
         */
        public InscriId.Relations id() {
            InscriId c = new InscriId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the key property as a single value, with no navigation into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Every navigation method follows this pattern. A throwaway instance of the related bean
         * serves as the enclosing object of its Relations, and the new prefix is this level's path
         * extended with the property name. Calls can therefore be chained across several joins,
         * for example FK().tableDiscip() returns TableDiscip relations whose prefix is
         * buildPath("tableDiscip").
         */
        public pt.bratevex.alratro.model.data.cse.HistPeriodos.Relations histPeriodos() {
            pt.bratevex.alratro.model.data.cse.HistPeriodos c = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            return c.new Relations(buildPath("histPeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEdicao.Relations planoEdicao() {
            pt.bratevex.alratro.model.data.cse.PlanoEdicao c = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            return c.new Relations(buildPath("planoEdicao"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEspecial.Relations planoEspecial() {
            pt.bratevex.alratro.model.data.cse.PlanoEspecial c = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            return c.new Relations(buildPath("planoEspecial"));
        }

        /**
         * ramos and ramosId are two separate properties with their own paths. Choosing one of them
         * does not reach the other.
         */
        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramos() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramos"));
        }

        public pt.bratevex.alratro.model.data.cse.RamosId.Relations ramosId() {
            pt.bratevex.alratro.model.data.cse.RamosId c = new pt.bratevex.alratro.model.data.cse.RamosId();
            return c.new Relations(buildPath("ramosId"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        /**
         * TableEpoava is reached through two distinct properties. The property name in the path
         * decides which link the criteria follow, so swapping these two methods joins through the
         * other foreign key without any error.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoavaByInscrAvaTbepoavaFk() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoavaByInscrAvaTbepoavaFk"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoavaByInscrInsTbepoavaFk() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoavaByInscrInsTbepoavaFk"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrupos.Relations tableGrupos() {
            pt.bratevex.alratro.model.data.cse.TableGrupos c = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            return c.new Relations(buildPath("tableGrupos"));
        }

        /**
         * This related type lives in the alratro data package while most others are in cse. The
         * path pattern is otherwise the same.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

        public pt.bratevex.alratro.model.data.cse.TableMetodosCurso.Relations tableMetodosCurso() {
            pt.bratevex.alratro.model.data.cse.TableMetodosCurso c = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            return c.new Relations(buildPath("tableMetodosCurso"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStatus.Relations tableStatus() {
            pt.bratevex.alratro.model.data.cse.TableStatus c = new pt.bratevex.alratro.model.data.cse.TableStatus();
            return c.new Relations(buildPath("tableStatus"));
        }

        /**
         * TableTipalu is reached through nine separate properties, one per suffix. Each of the
         * nine methods below builds a path on its own property name, so criteria on one suffix
         * never filter another.
         */
        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluE() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluE"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluL() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluL"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluOt() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluOt"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluOu() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluOu"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluP() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluP"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluS() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluS"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluT() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluT"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluTc() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluTc"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipaluByCdTipaluTp() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipaluByCdTipaluTp"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipdis.Relations tableTipdis() {
            pt.bratevex.alratro.model.data.cse.TableTipdis c = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            return c.new Relations(buildPath("tableTipdis"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipins.Relations tableTipins() {
            pt.bratevex.alratro.model.data.cse.TableTipins c = new pt.bratevex.alratro.model.data.cse.TableTipins();
            return c.new Relations(buildPath("tableTipins"));
        }

        /**
         * altMetodoAvas and avalunos are collection properties. Their paths lead through a set of
         * child rows rather than a single related row, and the related type of altMetodoAvas comes
         * from the web_cse package.
         */
        public pt.bratevex.alratro.model.data.web_cse.AltMetodoAva.Relations altMetodoAvas() {
            pt.bratevex.alratro.model.data.web_cse.AltMetodoAva c = new pt.bratevex.alratro.model.data.web_cse.AltMetodoAva();
            return c.new Relations(buildPath("altMetodoAvas"));
        }

        public pt.bratevex.alratro.model.data.cse.Avaluno.Relations avalunos() {
            pt.bratevex.alratro.model.data.cse.Avaluno c = new pt.bratevex.alratro.model.data.cse.Avaluno();
            return c.new Relations(buildPath("avalunos"));
        }

        /**
         * Scalar path methods end navigation and return the path string itself. They cover exactly
         * the 22 names listed by Fields.values().
         */
        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CODEDISMAE() {
            return buildPath("codeDisMae");
        }

        public String CODETURMAC() {
            return buildPath("codeTurmaC");
        }

        public String CODETURMAE() {
            return buildPath("codeTurmaE");
        }

        public String CODETURMAL() {
            return buildPath("codeTurmaL");
        }

        public String CODETURMAO() {
            return buildPath("codeTurmaO");
        }

        public String CODETURMAOT() {
            return buildPath("codeTurmaOt");
        }

        public String CODETURMAOU() {
            return buildPath("codeTurmaOu");
        }

        public String CODETURMAP() {
            return buildPath("codeTurmaP");
        }

        public String CODETURMAS() {
            return buildPath("codeTurmaS");
        }

        public String CODETURMAT() {
            return buildPath("codeTurmaT");
        }

        public String CODETURMATC() {
            return buildPath("codeTurmaTc");
        }

        public String CODETURMATP() {
            return buildPath("codeTurmaTp");
        }

        /**
         * Date column paths. Values compared against them are java.util.Date objects, matching the
         * field types.
         */
        public String DATEFIMINS() {
            return buildPath("dateFimIns");
        }

        public String DATEINSCRI() {
            return buildPath("dateInscri");
        }

        public String IDTIPOCURRICULAR() {
            return buildPath("idTipoCurricular");
        }

        public String NUMBERNOTFIN() {
            return buildPath("numberNotFin");
        }

        public String REGISTERID() {
            return buildPath("registerId");
        }

        /**
         * These four return paths to plain key columns held directly on this bean. They differ
         * from tableDiscip(), tableGrupos(), tableStatus() and tableTipins(), which navigate into
         * the related beans.
         */
        public String TABLEDISCIPID() {
            return buildPath("tableDiscipId");
        }

        public String TABLEGRUPOSID() {
            return buildPath("tableGruposId");
        }

        public String TABLESTATUSID() {
            return buildPath("tableStatusId");
        }

        public String TABLETIPINSID() {
            return buildPath("tableTipinsId");
        }

    }

    /**
     * Static instance used only as the enclosing object for the Relations created by FK(). No code
     * in this class sets any field on it.
     */
    private static Inscri dummyObj = new Inscri();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations object, so separate criteria built from separate calls
        // start from separate objects.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance route to the data set for callers that only hold an IBeanAttributesDataSet. It
     * ignores this object's values and returns a data set for the whole table.
     */
    public IDataSet<Inscri> getDataSet() {
        return Inscri.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Inscri> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call. It uses the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key field names and the shared field attributes.
        // Because SESSION_FACTORY_NAME is a public non-final static, reassigning it redirects this
        // call and every session lookup further down.
        return new HibernateDataSet(Inscri.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Resolves one property name, compared without regard to case, straight to its field.
     * Relations and collections are returned as the objects themselves. Dotted names, unknown
     * names and null all fall through to the final null, so a null result cannot tell an unset
     * field from an unknown name. For example, "CODETURMAC" returns codeTurmaC.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("altMetodoAvas".equalsIgnoreCase(attributeName))
            return this.altMetodoAvas;
        if ("avalunos".equalsIgnoreCase(attributeName))
            return this.avalunos;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("codeDisMae".equalsIgnoreCase(attributeName))
            return this.codeDisMae;
        if ("codeTurmaC".equalsIgnoreCase(attributeName))
            return this.codeTurmaC;
        if ("codeTurmaE".equalsIgnoreCase(attributeName))
            return this.codeTurmaE;
        if ("codeTurmaL".equalsIgnoreCase(attributeName))
            return this.codeTurmaL;
        if ("codeTurmaO".equalsIgnoreCase(attributeName))
            return this.codeTurmaO;
        if ("codeTurmaOt".equalsIgnoreCase(attributeName))
            return this.codeTurmaOt;
        if ("codeTurmaOu".equalsIgnoreCase(attributeName))
            return this.codeTurmaOu;
        if ("codeTurmaP".equalsIgnoreCase(attributeName))
            return this.codeTurmaP;
        if ("codeTurmaS".equalsIgnoreCase(attributeName))
            return this.codeTurmaS;
        if ("codeTurmaT".equalsIgnoreCase(attributeName))
            return this.codeTurmaT;
        if ("codeTurmaTc".equalsIgnoreCase(attributeName))
            return this.codeTurmaTc;
        if ("codeTurmaTp".equalsIgnoreCase(attributeName))
            return this.codeTurmaTp;
        if ("dateFimIns".equalsIgnoreCase(attributeName))
            return this.dateFimIns;
        if ("dateInscri".equalsIgnoreCase(attributeName))
            return this.dateInscri;
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            return this.histPeriodos;
        if ("idTipoCurricular".equalsIgnoreCase(attributeName))
            return this.idTipoCurricular;
        if ("numberNotFin".equalsIgnoreCase(attributeName))
            return this.numberNotFin;
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            return this.planoEdicao;
        if ("planoEspecial".equalsIgnoreCase(attributeName))
            return this.planoEspecial;
        if ("ramos".equalsIgnoreCase(attributeName))
            return this.ramos;
        if ("ramosId".equalsIgnoreCase(attributeName))
            return this.ramosId;
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            return this.tableDiscipId;
        if ("tableEpoavaByInscrAvaTbepoavaFk".equalsIgnoreCase(attributeName))
            return this.tableEpoavaByInscrAvaTbepoavaFk;
        if ("tableEpoavaByInscrInsTbepoavaFk".equalsIgnoreCase(attributeName))
            return this.tableEpoavaByInscrInsTbepoavaFk;
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            return this.tableGrupos;
        if ("tableGruposId".equalsIgnoreCase(attributeName))
            return this.tableGruposId;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        if ("tableMetodosCurso".equalsIgnoreCase(attributeName))
            return this.tableMetodosCurso;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableStatus".equalsIgnoreCase(attributeName))
            return this.tableStatus;
        if ("tableStatusId".equalsIgnoreCase(attributeName))
            return this.tableStatusId;
        if ("tableTipaluByCdTipaluE".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluE;
        if ("tableTipaluByCdTipaluL".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluL;
        if ("tableTipaluByCdTipaluOt".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluOt;
        if ("tableTipaluByCdTipaluOu".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluOu;
        if ("tableTipaluByCdTipaluP".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluP;
        if ("tableTipaluByCdTipaluS".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluS;
        if ("tableTipaluByCdTipaluT".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluT;
        if ("tableTipaluByCdTipaluTc".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluTc;
        if ("tableTipaluByCdTipaluTp".equalsIgnoreCase(attributeName))
            return this.tableTipaluByCdTipaluTp;
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            return this.tableTipdis;
        if ("tableTipins".equalsIgnoreCase(attributeName))
            return this.tableTipins;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            return this.tableTipinsId;
        return null;
    }

    /**
     * Assigns a value by property name, casting to the field's type, so a value of the wrong type
     * throws ClassCastException. The tests are separate ifs with no early return, so every test
     * runs on each call, and an unknown name changes nothing. Bare names compare without case, but
     * the dotted-prefix tests use startsWith and are case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.InscriId) attributeValue;
        // A dotted name such as id.x creates the key object when it is missing and passes
        // everything after the first dot on to it. split with limit 2 keeps any deeper dots, so
        // id.a.b forwards a.b to the key object.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.InscriId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Relation properties follow the same pair of rules. The bare name replaces the whole
        // related object, and null clears it. The dotted form edits the existing related object,
        // or a new empty one created when the field is null.
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            this.histPeriodos = (pt.bratevex.alratro.model.data.cse.HistPeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            this.planoEdicao = (pt.bratevex.alratro.model.data.cse.PlanoEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEspecial".equalsIgnoreCase(attributeName))
            this.planoEspecial = (pt.bratevex.alratro.model.data.cse.PlanoEspecial) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEspecial.")) {
            if (this.planoEspecial == null)
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            this.planoEspecial.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramos".equalsIgnoreCase(attributeName))
            this.ramos = (pt.bratevex.alratro.model.data.cse.Ramos) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramosId".equalsIgnoreCase(attributeName))
            this.ramosId = (pt.bratevex.alratro.model.data.cse.RamosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramosId.")) {
            if (this.ramosId == null)
                this.ramosId = new pt.bratevex.alratro.model.data.cse.RamosId();
            this.ramosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoavaByInscrAvaTbepoavaFk".equalsIgnoreCase(attributeName))
            this.tableEpoavaByInscrAvaTbepoavaFk = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoavaByInscrAvaTbepoavaFk.")) {
            if (this.tableEpoavaByInscrAvaTbepoavaFk == null)
                this.tableEpoavaByInscrAvaTbepoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByInscrAvaTbepoavaFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoavaByInscrInsTbepoavaFk".equalsIgnoreCase(attributeName))
            this.tableEpoavaByInscrInsTbepoavaFk = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoavaByInscrInsTbepoavaFk.")) {
            if (this.tableEpoavaByInscrInsTbepoavaFk == null)
                this.tableEpoavaByInscrInsTbepoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByInscrInsTbepoavaFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            this.tableGrupos = (pt.bratevex.alratro.model.data.cse.TableGrupos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMetodosCurso".equalsIgnoreCase(attributeName))
            this.tableMetodosCurso = (pt.bratevex.alratro.model.data.cse.TableMetodosCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMetodosCurso.")) {
            if (this.tableMetodosCurso == null)
                this.tableMetodosCurso = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            this.tableMetodosCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatus".equalsIgnoreCase(attributeName))
            this.tableStatus = (pt.bratevex.alratro.model.data.cse.TableStatus) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatus.")) {
            if (this.tableStatus == null)
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatus.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluE".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluE = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluE.")) {
            if (this.tableTipaluByCdTipaluE == null)
                this.tableTipaluByCdTipaluE = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluE.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluL".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluL = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluL.")) {
            if (this.tableTipaluByCdTipaluL == null)
                this.tableTipaluByCdTipaluL = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluL.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluOt".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluOt = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluOt.")) {
            if (this.tableTipaluByCdTipaluOt == null)
                this.tableTipaluByCdTipaluOt = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluOt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluOu".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluOu = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluOu.")) {
            if (this.tableTipaluByCdTipaluOu == null)
                this.tableTipaluByCdTipaluOu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluOu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluP".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluP = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluP.")) {
            if (this.tableTipaluByCdTipaluP == null)
                this.tableTipaluByCdTipaluP = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluP.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluS".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluS = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluS.")) {
            if (this.tableTipaluByCdTipaluS == null)
                this.tableTipaluByCdTipaluS = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluS.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluT".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluT = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluT.")) {
            if (this.tableTipaluByCdTipaluT == null)
                this.tableTipaluByCdTipaluT = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluT.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluTc".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluTc = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluTc.")) {
            if (this.tableTipaluByCdTipaluTc == null)
                this.tableTipaluByCdTipaluTc = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluTc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipaluByCdTipaluTp".equalsIgnoreCase(attributeName))
            this.tableTipaluByCdTipaluTp = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluTp.")) {
            if (this.tableTipaluByCdTipaluTp == null)
                this.tableTipaluByCdTipaluTp = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluTp.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            this.tableTipdis = (pt.bratevex.alratro.model.data.cse.TableTipdis) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipins".equalsIgnoreCase(attributeName))
            this.tableTipins = (pt.bratevex.alratro.model.data.cse.TableTipins) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipins.")) {
            if (this.tableTipins == null)
                this.tableTipins = new pt.bratevex.alratro.model.data.cse.TableTipins();
            // Forwarding happens first, so the related bean already holds the value before the key
            // copy below runs.
            this.tableTipins.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
            // Copies the value only while tableTipinsId is still null, so a key set earlier by any
            // route is kept. A later tableTipinsId entry still overwrites it. The value must be a
            // Long, or the cast throws.
            if ("tableTipins.codeTipIns".equalsIgnoreCase(attributeName) && this.tableTipinsId == null) // a grouped query reads the kind's key
                this.tableTipinsId = (Long) attributeValue;
        }
        // Scalar fields take the value as given. Long fields need a Long object: an Integer such
        // as 5 fails the cast, because a reference cast does not convert between number types.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("codeDisMae".equalsIgnoreCase(attributeName))
            this.codeDisMae = (Long) attributeValue;
        if ("codeTurmaC".equalsIgnoreCase(attributeName))
            this.codeTurmaC = (String) attributeValue;
        if ("codeTurmaE".equalsIgnoreCase(attributeName))
            this.codeTurmaE = (String) attributeValue;
        if ("codeTurmaL".equalsIgnoreCase(attributeName))
            this.codeTurmaL = (String) attributeValue;
        if ("codeTurmaO".equalsIgnoreCase(attributeName))
            this.codeTurmaO = (String) attributeValue;
        if ("codeTurmaOt".equalsIgnoreCase(attributeName))
            this.codeTurmaOt = (String) attributeValue;
        if ("codeTurmaOu".equalsIgnoreCase(attributeName))
            this.codeTurmaOu = (String) attributeValue;
        if ("codeTurmaP".equalsIgnoreCase(attributeName))
            this.codeTurmaP = (String) attributeValue;
        if ("codeTurmaS".equalsIgnoreCase(attributeName))
            this.codeTurmaS = (String) attributeValue;
        if ("codeTurmaT".equalsIgnoreCase(attributeName))
            this.codeTurmaT = (String) attributeValue;
        if ("codeTurmaTc".equalsIgnoreCase(attributeName))
            this.codeTurmaTc = (String) attributeValue;
        if ("codeTurmaTp".equalsIgnoreCase(attributeName))
            this.codeTurmaTp = (String) attributeValue;
        // Date fields accept any java.util.Date, including its subclasses, and keep the same
        // object rather than a copy.
        if ("dateFimIns".equalsIgnoreCase(attributeName))
            this.dateFimIns = (java.util.Date) attributeValue;
        if ("dateInscri".equalsIgnoreCase(attributeName))
            this.dateInscri = (java.util.Date) attributeValue;
        if ("idTipoCurricular".equalsIgnoreCase(attributeName))
            this.idTipoCurricular = (String) attributeValue;
        // numberNotFin must already be a BigDecimal. A Double or a String fails the cast.
        if ("numberNotFin".equalsIgnoreCase(attributeName))
            this.numberNotFin = (java.math.BigDecimal) attributeValue;
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipId = (Long) attributeValue;
        if ("tableGruposId".equalsIgnoreCase(attributeName))
            this.tableGruposId = (Long) attributeValue;
        if ("tableStatusId".equalsIgnoreCase(attributeName))
            this.tableStatusId = (Long) attributeValue;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = (Long) attributeValue;
        // Collections are replaced as a whole. There is no dotted form for them, so a name such as
        // avalunos.x is ignored. The cast is unchecked, so elements of the wrong type only fail
        // later, when they are read as the declared type.
        if ("altMetodoAvas".equalsIgnoreCase(attributeName))
            this.altMetodoAvas = (java.util.Set<pt.bratevex.alratro.model.data.web_cse.AltMetodoAva>) attributeValue;
        if ("avalunos".equalsIgnoreCase(attributeName))
            this.avalunos = (java.util.Set<pt.bratevex.alratro.model.data.cse.Avaluno>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, from the key class's field names in their order. Every
        // later call returns this same list, so a caller that modifies it changes the key list for
        // all users, including getPKFieldListAsString and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : InscriId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces. For key fields a and b the result is
        // "a,b", and a single field gives just its name. getPKFieldList is called on each pass,
        // but after the first build it only returns the stored list.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to a static method of the field attributes class, so every instance reports the
     * same description field whatever its values.
     */
    public String getDescriptionField() {
        return InscriFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Inscri.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key class contributes more than one field name. With a single key
        // field the result is false.
        return (Inscri.getPKFieldList().size() > 1);
    }

    /**
     * Text form of a property. "id" is matched exactly, with case, and yields the key fields
     * joined by colons in InscriId.Fields order. With no key object each part is empty, so a key
     * of two fields gives ":". A null name is not "id", so it reaches contains and throws
     * NullPointerException.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : InscriId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any dotted name goes to the superclass path parser, not to the by-name lookup, so
        // related values such as tableDiscip.x are read through that parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes empty text and any other value is trimmed after toString, so a stored "A  "
        // prints as "A". A date prints in Date.toString form here.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key object. getAttributeAsString and setAttributeFromString convert it to and from
     * a colon-separated string, one part per key field.
     */
    private InscriId id;
    /**
     * Child collections. They change only through whole-set setters or setAttribute, and they are
     * not part of toString or equals.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.web_cse.AltMetodoAva> altMetodoAvas;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Avaluno> avalunos;
    private Long codeASCur;
    private Long codeDisMae;
    /** column CD_TURMA_C */
    private String codeTurmaC;
    /** column CD_TURMA_E */
    private String codeTurmaE;
    /** column CD_TURMA_L */
    private String codeTurmaL;
    /** column CD_TURMA_O */
    private String codeTurmaO;
    private String codeTurmaOt;
    private String codeTurmaOu;
    /** column CD_TURMA_P */
    private String codeTurmaP;
    /** column CD_TURMA_S */
    private String codeTurmaS;
    /** column CD_TURMA_T */
    private String codeTurmaT;
    private String codeTurmaTc;
    /** column CD_TURMA_TP */
    private String codeTurmaTp;
    /**
     * Both dates accept a Date through setAttribute, or text through AttributeParser.toDate in
     * setAttributeFromString. Empty text clears them.
     */
    private java.util.Date dateFimIns;
    private java.util.Date dateInscri;
    private pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos;
    private String idTipoCurricular;
    /** column NR_NOT_FIN */
    private java.math.BigDecimal numberNotFin;
    private pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao;
    private pt.bratevex.alratro.model.data.cse.PlanoEspecial planoEspecial;
    private pt.bratevex.alratro.model.data.cse.Ramos ramos;
    /**
     * Held as its own related object alongside ramos, and setting one never updates the other.
     * setAttributeFromString has no bare-name branch for it, only the ramosId.x dotted form.
     */
    private pt.bratevex.alratro.model.data.cse.RamosId ramosId;
    private Long registerId;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    /**
     * Plain key value kept next to the tableDiscip relation. The two are set independently, so
     * code that reads both must set both.
     */
    private Long tableDiscipId;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByInscrAvaTbepoavaFk;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByInscrInsTbepoavaFk;
    private pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos;
    private Long tableGruposId;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    private pt.bratevex.alratro.model.data.cse.TableMetodosCurso tableMetodosCurso;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    private pt.bratevex.alratro.model.data.cse.TableStatus tableStatus;
    private Long tableStatusId;
    /**
     * Nine separate links to the same related type. Each is written only through its own name or
     * dotted prefix, never through another suffix's name.
     */
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluE;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluL;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluOt;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluOu;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluP;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluS;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluT;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluTc;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluTp;
    private pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis;
    private pt.bratevex.alratro.model.data.cse.TableTipins tableTipins;
    /**
     * Besides its own name, setAttribute fills this from tableTipins.codeTipIns, but only when it
     * is still null.
     */
    private Long tableTipinsId;
    /**
     * Filled lazily by getPKFieldList and null until the first call. It is shared by the whole
     * class.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. Hibernate needs a no-argument constructor, and dummyObj uses this
     * one too.
     */
    public Inscri() {
    }

    /**
     * Sets only the key, leaving every other field null until it is assigned.
     */
    public Inscri(InscriId id) {
        this.id = id;
    }

    public InscriId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained, for example new
     * Inscri().setId(k).setRegisterId(5L). Each setter stores the reference it is given without
     * copying.
     */
    public Inscri setId(InscriId id) {
        this.id = id;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_cse.AltMetodoAva> getAltMetodoAvas() {
        return this.altMetodoAvas;
    }

    public Inscri setAltMetodoAvas(java.util.Set<pt.bratevex.alratro.model.data.web_cse.AltMetodoAva> altMetodoAvas) {
        this.altMetodoAvas = altMetodoAvas;
        return this;
    }

    /**
     * Returns the stored set itself, so adding to or removing from it changes this bean's
     * collection directly.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cse.Avaluno> getAvalunos() {
        return this.avalunos;
    }

    public Inscri setAvalunos(java.util.Set<pt.bratevex.alratro.model.data.cse.Avaluno> avalunos) {
        this.avalunos = avalunos;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public Inscri setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public Long getCodeDisMae() {
        return this.codeDisMae;
    }

    public Inscri setCodeDisMae(Long codeDisMae) {
        this.codeDisMae = codeDisMae;
        return this;
    }

    public String getCodeTurmaC() {
        return this.codeTurmaC;
    }

    public Inscri setCodeTurmaC(String codeTurmaC) {
        this.codeTurmaC = codeTurmaC;
        return this;
    }

    public String getCodeTurmaE() {
        return this.codeTurmaE;
    }

    public Inscri setCodeTurmaE(String codeTurmaE) {
        this.codeTurmaE = codeTurmaE;
        return this;
    }

    public String getCodeTurmaL() {
        return this.codeTurmaL;
    }

    public Inscri setCodeTurmaL(String codeTurmaL) {
        this.codeTurmaL = codeTurmaL;
        return this;
    }

    public String getCodeTurmaO() {
        return this.codeTurmaO;
    }

    public Inscri setCodeTurmaO(String codeTurmaO) {
        this.codeTurmaO = codeTurmaO;
        return this;
    }

    public String getCodeTurmaOt() {
        return this.codeTurmaOt;
    }

    public Inscri setCodeTurmaOt(String codeTurmaOt) {
        this.codeTurmaOt = codeTurmaOt;
        return this;
    }

    public String getCodeTurmaOu() {
        return this.codeTurmaOu;
    }

    public Inscri setCodeTurmaOu(String codeTurmaOu) {
        this.codeTurmaOu = codeTurmaOu;
        return this;
    }

    public String getCodeTurmaP() {
        return this.codeTurmaP;
    }

    public Inscri setCodeTurmaP(String codeTurmaP) {
        this.codeTurmaP = codeTurmaP;
        return this;
    }

    public String getCodeTurmaS() {
        return this.codeTurmaS;
    }

    public Inscri setCodeTurmaS(String codeTurmaS) {
        this.codeTurmaS = codeTurmaS;
        return this;
    }

    public String getCodeTurmaT() {
        return this.codeTurmaT;
    }

    public Inscri setCodeTurmaT(String codeTurmaT) {
        this.codeTurmaT = codeTurmaT;
        return this;
    }

    public String getCodeTurmaTc() {
        return this.codeTurmaTc;
    }

    public Inscri setCodeTurmaTc(String codeTurmaTc) {
        this.codeTurmaTc = codeTurmaTc;
        return this;
    }

    public String getCodeTurmaTp() {
        return this.codeTurmaTp;
    }

    public Inscri setCodeTurmaTp(String codeTurmaTp) {
        this.codeTurmaTp = codeTurmaTp;
        return this;
    }

    public java.util.Date getDateFimIns() {
        return this.dateFimIns;
    }

    public Inscri setDateFimIns(java.util.Date dateFimIns) {
        this.dateFimIns = dateFimIns;
        return this;
    }

    public java.util.Date getDateInscri() {
        return this.dateInscri;
    }

    public Inscri setDateInscri(java.util.Date dateInscri) {
        this.dateInscri = dateInscri;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.HistPeriodos getHistPeriodos() {
        return this.histPeriodos;
    }

    public Inscri setHistPeriodos(pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos) {
        this.histPeriodos = histPeriodos;
        return this;
    }

    public String getIdTipoCurricular() {
        return this.idTipoCurricular;
    }

    public Inscri setIdTipoCurricular(String idTipoCurricular) {
        this.idTipoCurricular = idTipoCurricular;
        return this;
    }

    public java.math.BigDecimal getNumberNotFin() {
        return this.numberNotFin;
    }

    public Inscri setNumberNotFin(java.math.BigDecimal numberNotFin) {
        this.numberNotFin = numberNotFin;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEdicao getPlanoEdicao() {
        return this.planoEdicao;
    }

    public Inscri setPlanoEdicao(pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao) {
        this.planoEdicao = planoEdicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEspecial getPlanoEspecial() {
        return this.planoEspecial;
    }

    public Inscri setPlanoEspecial(pt.bratevex.alratro.model.data.cse.PlanoEspecial planoEspecial) {
        this.planoEspecial = planoEspecial;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Ramos getRamos() {
        return this.ramos;
    }

    public Inscri setRamos(pt.bratevex.alratro.model.data.cse.Ramos ramos) {
        this.ramos = ramos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.RamosId getRamosId() {
        return this.ramosId;
    }

    public Inscri setRamosId(pt.bratevex.alratro.model.data.cse.RamosId ramosId) {
        this.ramosId = ramosId;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    public Inscri setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    /**
     * Does not touch tableDiscipId. setTableDiscipId does not touch this relation either.
     */
    public Inscri setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public Long getTableDiscipId() {
        return this.tableDiscipId;
    }

    public Inscri setTableDiscipId(Long tableDiscipId) {
        this.tableDiscipId = tableDiscipId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoavaByInscrAvaTbepoavaFk() {
        return this.tableEpoavaByInscrAvaTbepoavaFk;
    }

    public Inscri setTableEpoavaByInscrAvaTbepoavaFk(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByInscrAvaTbepoavaFk) {
        this.tableEpoavaByInscrAvaTbepoavaFk = tableEpoavaByInscrAvaTbepoavaFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoavaByInscrInsTbepoavaFk() {
        return this.tableEpoavaByInscrInsTbepoavaFk;
    }

    public Inscri setTableEpoavaByInscrInsTbepoavaFk(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByInscrInsTbepoavaFk) {
        this.tableEpoavaByInscrInsTbepoavaFk = tableEpoavaByInscrInsTbepoavaFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrupos getTableGrupos() {
        return this.tableGrupos;
    }

    public Inscri setTableGrupos(pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos) {
        this.tableGrupos = tableGrupos;
        return this;
    }

    public Long getTableGruposId() {
        return this.tableGruposId;
    }

    public Inscri setTableGruposId(Long tableGruposId) {
        this.tableGruposId = tableGruposId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public Inscri setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableMetodosCurso getTableMetodosCurso() {
        return this.tableMetodosCurso;
    }

    public Inscri setTableMetodosCurso(pt.bratevex.alratro.model.data.cse.TableMetodosCurso tableMetodosCurso) {
        this.tableMetodosCurso = tableMetodosCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public Inscri setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    public Inscri setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStatus getTableStatus() {
        return this.tableStatus;
    }

    public Inscri setTableStatus(pt.bratevex.alratro.model.data.cse.TableStatus tableStatus) {
        this.tableStatus = tableStatus;
        return this;
    }

    public Long getTableStatusId() {
        return this.tableStatusId;
    }

    public Inscri setTableStatusId(Long tableStatusId) {
        this.tableStatusId = tableStatusId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluE() {
        return this.tableTipaluByCdTipaluE;
    }

    public Inscri setTableTipaluByCdTipaluE(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluE) {
        this.tableTipaluByCdTipaluE = tableTipaluByCdTipaluE;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluL() {
        return this.tableTipaluByCdTipaluL;
    }

    public Inscri setTableTipaluByCdTipaluL(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluL) {
        this.tableTipaluByCdTipaluL = tableTipaluByCdTipaluL;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluOt() {
        return this.tableTipaluByCdTipaluOt;
    }

    public Inscri setTableTipaluByCdTipaluOt(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluOt) {
        this.tableTipaluByCdTipaluOt = tableTipaluByCdTipaluOt;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluOu() {
        return this.tableTipaluByCdTipaluOu;
    }

    public Inscri setTableTipaluByCdTipaluOu(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluOu) {
        this.tableTipaluByCdTipaluOu = tableTipaluByCdTipaluOu;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluP() {
        return this.tableTipaluByCdTipaluP;
    }

    public Inscri setTableTipaluByCdTipaluP(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluP) {
        this.tableTipaluByCdTipaluP = tableTipaluByCdTipaluP;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluS() {
        return this.tableTipaluByCdTipaluS;
    }

    public Inscri setTableTipaluByCdTipaluS(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluS) {
        this.tableTipaluByCdTipaluS = tableTipaluByCdTipaluS;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluT() {
        return this.tableTipaluByCdTipaluT;
    }

    public Inscri setTableTipaluByCdTipaluT(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluT) {
        this.tableTipaluByCdTipaluT = tableTipaluByCdTipaluT;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluTc() {
        return this.tableTipaluByCdTipaluTc;
    }

    public Inscri setTableTipaluByCdTipaluTc(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluTc) {
        this.tableTipaluByCdTipaluTc = tableTipaluByCdTipaluTc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipaluByCdTipaluTp() {
        return this.tableTipaluByCdTipaluTp;
    }

    public Inscri setTableTipaluByCdTipaluTp(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipaluByCdTipaluTp) {
        this.tableTipaluByCdTipaluTp = tableTipaluByCdTipaluTp;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipdis getTableTipdis() {
        return this.tableTipdis;
    }

    public Inscri setTableTipdis(pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis) {
        this.tableTipdis = tableTipdis;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipins getTableTipins() {
        return this.tableTipins;
    }

    /**
     * Does not update tableTipinsId. Only the dotted tableTipins.codeTipIns path in setAttribute
     * links the two.
     */
    public Inscri setTableTipins(pt.bratevex.alratro.model.data.cse.TableTipins tableTipins) {
        this.tableTipins = tableTipins;
        return this;
    }

    public Long getTableTipinsId() {
        return this.tableTipinsId;
    }

    public Inscri setTableTipinsId(Long tableTipinsId) {
        this.tableTipinsId = tableTipinsId;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name and the hex hashCode, then the 22 scalar values as name='value'
        // pairs. The key, relations and collections are left out, and a null value prints as
        // 'null'. For example: codeTurmaC='A' codeTurmaE='null'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CODEDISMAE).append("='").append(getCodeDisMae()).append("' ");
        buffer.append(Fields.CODETURMAC).append("='").append(getCodeTurmaC()).append("' ");
        buffer.append(Fields.CODETURMAE).append("='").append(getCodeTurmaE()).append("' ");
        buffer.append(Fields.CODETURMAL).append("='").append(getCodeTurmaL()).append("' ");
        buffer.append(Fields.CODETURMAO).append("='").append(getCodeTurmaO()).append("' ");
        buffer.append(Fields.CODETURMAOT).append("='").append(getCodeTurmaOt()).append("' ");
        buffer.append(Fields.CODETURMAOU).append("='").append(getCodeTurmaOu()).append("' ");
        buffer.append(Fields.CODETURMAP).append("='").append(getCodeTurmaP()).append("' ");
        buffer.append(Fields.CODETURMAS).append("='").append(getCodeTurmaS()).append("' ");
        buffer.append(Fields.CODETURMAT).append("='").append(getCodeTurmaT()).append("' ");
        buffer.append(Fields.CODETURMATC).append("='").append(getCodeTurmaTc()).append("' ");
        buffer.append(Fields.CODETURMATP).append("='").append(getCodeTurmaTp()).append("' ");
        buffer.append(Fields.DATEFIMINS).append("='").append(getDateFimIns()).append("' ");
        buffer.append(Fields.DATEINSCRI).append("='").append(getDateInscri()).append("' ");
        buffer.append(Fields.IDTIPOCURRICULAR).append("='").append(getIdTipoCurricular()).append("' ");
        buffer.append(Fields.NUMBERNOTFIN).append("='").append(getNumberNotFin()).append("' ");
        buffer.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        buffer.append(Fields.TABLEDISCIPID).append("='").append(getTableDiscipId()).append("' ");
        buffer.append(Fields.TABLEGRUPOSID).append("='").append(getTableGruposId()).append("' ");
        buffer.append(Fields.TABLESTATUSID).append("='").append(getTableStatusId()).append("' ");
        buffer.append(Fields.TABLETIPINSID).append("='").append(getTableTipinsId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes an Inscri parameter, so it is chosen only when the argument's static type is Inscri;
     * calls made through Object use equals(Object). It compares toString output, which includes
     * the hex hashCode, so two instances match only if their hash codes agree as well as all 22
     * scalar values. The key is not compared, and a null argument throws NullPointerException.
     */
    public boolean equals(Inscri other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute, used to fill the bean from strings. The ifs run in
     * sequence with no early return, and an unknown name changes nothing. Numeric and date text is
     * parsed into the field types, while string columns are stored as they are.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            InscriId newID = new InscriId();
            // The text is split on colons and the parts go to the key fields in InscriId.Fields
            // order. Fewer parts than fields throws ArrayIndexOutOfBoundsException, and extra
            // parts are ignored. split drops trailing empty parts, so "7:" counts as one part.
            // Null text throws NullPointerException. When this branch runs, a new key object
            // replaces the old one.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : InscriId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names are forwarded as text to the related object, which is created empty when
        // missing, just as in setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.InscriId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEspecial.")) {
            if (this.planoEspecial == null)
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            this.planoEspecial.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ramosId.")) {
            if (this.ramosId == null)
                this.ramosId = new pt.bratevex.alratro.model.data.cse.RamosId();
            this.ramosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoavaByInscrAvaTbepoavaFk.")) {
            if (this.tableEpoavaByInscrAvaTbepoavaFk == null)
                this.tableEpoavaByInscrAvaTbepoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByInscrAvaTbepoavaFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoavaByInscrInsTbepoavaFk.")) {
            if (this.tableEpoavaByInscrInsTbepoavaFk == null)
                this.tableEpoavaByInscrInsTbepoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByInscrInsTbepoavaFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMetodosCurso.")) {
            if (this.tableMetodosCurso == null)
                this.tableMetodosCurso = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            this.tableMetodosCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStatus.")) {
            if (this.tableStatus == null)
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatus.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluE.")) {
            if (this.tableTipaluByCdTipaluE == null)
                this.tableTipaluByCdTipaluE = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluE.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluL.")) {
            if (this.tableTipaluByCdTipaluL == null)
                this.tableTipaluByCdTipaluL = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluL.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluOt.")) {
            if (this.tableTipaluByCdTipaluOt == null)
                this.tableTipaluByCdTipaluOt = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluOt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluOu.")) {
            if (this.tableTipaluByCdTipaluOu == null)
                this.tableTipaluByCdTipaluOu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluOu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluP.")) {
            if (this.tableTipaluByCdTipaluP == null)
                this.tableTipaluByCdTipaluP = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluP.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluS.")) {
            if (this.tableTipaluByCdTipaluS == null)
                this.tableTipaluByCdTipaluS = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluS.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluT.")) {
            if (this.tableTipaluByCdTipaluT == null)
                this.tableTipaluByCdTipaluT = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluT.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluTc.")) {
            if (this.tableTipaluByCdTipaluTc == null)
                this.tableTipaluByCdTipaluTc = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluTc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipaluByCdTipaluTp.")) {
            if (this.tableTipaluByCdTipaluTp == null)
                this.tableTipaluByCdTipaluTp = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipaluByCdTipaluTp.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipins.")) {
            if (this.tableTipins == null)
                this.tableTipins = new pt.bratevex.alratro.model.data.cse.TableTipins();
            this.tableTipins.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name with text builds a new related bean holding only that key,
        // replacing the previous object. Null or empty text clears the relation instead. The tests
        // are case-insensitive, unlike the "id" test above.
        if ("histPeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histPeriodos = null;
            else {
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
                this.histPeriodos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEdicao = null;
            else {
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
                this.planoEdicao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("planoEspecial".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEspecial = null;
            else {
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
                this.planoEspecial.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ramos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ramos = null;
            else {
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
                this.ramos.setAttributeFromString("id", attributeValue);
            }
        }
        // tableDiscip, tableInstProv, tableQualita and tableStatus put the text into a named key
        // property of the related bean rather than into "id". That property name must match what
        // the related class accepts.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableEpoavaByInscrAvaTbepoavaFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoavaByInscrAvaTbepoavaFk = null;
            else {
                this.tableEpoavaByInscrAvaTbepoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoavaByInscrAvaTbepoavaFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEpoavaByInscrInsTbepoavaFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoavaByInscrInsTbepoavaFk = null;
            else {
                this.tableEpoavaByInscrInsTbepoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoavaByInscrInsTbepoavaFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableStatus".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStatus = null;
            else {
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
                this.tableStatus.setAttributeFromString("codeStatus", attributeValue);
            }
        }
        // The empty check comes before the trim. Whitespace-only text therefore reaches
        // Long.valueOf as "" and throws NumberFormatException, while " 42 " becomes 42.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDisMae".equalsIgnoreCase(attributeName))
            this.codeDisMae = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String columns keep the text exactly, with no trim. Empty text stays "" rather than
        // becoming null, unlike the numeric and date fields.
        if ("codeTurmaC".equalsIgnoreCase(attributeName))
            this.codeTurmaC = attributeValue;
        if ("codeTurmaE".equalsIgnoreCase(attributeName))
            this.codeTurmaE = attributeValue;
        if ("codeTurmaL".equalsIgnoreCase(attributeName))
            this.codeTurmaL = attributeValue;
        if ("codeTurmaO".equalsIgnoreCase(attributeName))
            this.codeTurmaO = attributeValue;
        if ("codeTurmaOt".equalsIgnoreCase(attributeName))
            this.codeTurmaOt = attributeValue;
        if ("codeTurmaOu".equalsIgnoreCase(attributeName))
            this.codeTurmaOu = attributeValue;
        if ("codeTurmaP".equalsIgnoreCase(attributeName))
            this.codeTurmaP = attributeValue;
        if ("codeTurmaS".equalsIgnoreCase(attributeName))
            this.codeTurmaS = attributeValue;
        if ("codeTurmaT".equalsIgnoreCase(attributeName))
            this.codeTurmaT = attributeValue;
        if ("codeTurmaTc".equalsIgnoreCase(attributeName))
            this.codeTurmaTc = attributeValue;
        if ("codeTurmaTp".equalsIgnoreCase(attributeName))
            this.codeTurmaTp = attributeValue;
        // Date text goes to AttributeParser.toDate without trimming, and the formats accepted are
        // decided there.
        if ("dateFimIns".equalsIgnoreCase(attributeName))
            this.dateFimIns = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInscri".equalsIgnoreCase(attributeName))
            this.dateInscri = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("idTipoCurricular".equalsIgnoreCase(attributeName))
            this.idTipoCurricular = attributeValue;
        // BigDecimal keeps the scale of the text, so "12.50" is stored with two decimals and
        // prints back as 12.50, not 12.5. Non-numeric text throws NumberFormatException.
        if ("numberNotFin".equalsIgnoreCase(attributeName))
            this.numberNotFin = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableGruposId".equalsIgnoreCase(attributeName))
            this.tableGruposId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableStatusId".equalsIgnoreCase(attributeName))
            this.tableStatusId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns whatever session the alratro factory's current-session context holds, rather than
     * opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses load, which may return an uninitialised proxy without running a query. A missing row
     * then surfaces as an exception when the proxy is first used, not here. A null key returns
     * null without touching the session.
     */
    public static Inscri getProxy(Session session, pt.bratevex.alratro.model.data.cse.InscriId id) {
        if (id == null)
            return null;
        return (Inscri) session.load(Inscri.class, id);
    }

    public static Inscri getProxy(pt.bratevex.alratro.model.data.cse.InscriId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens a transaction only when none is active, and commits only the transaction it
        // opened, so a caller's transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Inscri result = (Inscri) session.load(Inscri.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get hits the session cache or the database and returns null when no row has that key, unlike
     * load.
     */
    public static Inscri getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.InscriId id) {
        if (id == null)
            return null;
        return (Inscri) session.get(Inscri.class, id);
    }

    public static Inscri getInstance(pt.bratevex.alratro.model.data.cse.InscriId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(id). The result is an initialised instance or null
        // rather than a proxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Inscri result = (Inscri) session.get(Inscri.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
