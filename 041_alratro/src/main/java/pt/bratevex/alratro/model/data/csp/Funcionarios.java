/*
 * Maps a Funcionarios row, keyed by codeFuncionario, to a bean with typed fields, single related
 * beans and sets of related rows, and gives generic access to all of them by attribute name. Plain
 * names are matched case-insensitively for reads and writes; dotted names are forwarded to a
 * related bean, created when missing, with the rest of the path, and text input is parsed per
 * field type in setAttributeFromString. Static helpers provide the key list, a HibernateDataSet on
 * the session factory named by SESSION_FACTORY_NAME, and a Relations builder for criteria paths,
 * all sharing one FuncionariosFieldAttributes instance.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Funcionarios,
 * hibernate sessionFactory alratro.
 *
 **/
public class Funcionarios extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Funcionarios>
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
         * Holds 38 attribute names: 26 scalar columns, then five single relations and seven
         * collections. The accessors below compare string literals instead of these constants, so
         * a rename must change both.
         */
        public static final String ACTIVO = "activo";
        /**
         * Also used as the only primary-key name in getPKFieldList.
         */
        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String CODESITESPDOC = "codeSitEspDoc";
        public static final String DATECARREIRA = "dateCarreira";
        public static final String DATEFUNCPUB = "dateFuncPub";
        public static final String DESCPROVASAGREGACAO = "descProvasAgregacao";
        public static final String DESCPROVASAPTIDAO = "descProvasAptidao";
        public static final String DESCPROVASCOORDCIENTIFICA = "descProvasCoordCientifica";
        public static final String DESCTITULOESPECIALISTA = "descTituloEspecialista";
        public static final String DOCENTE = "docente";
        /**
         * Names the scalar column, not the individuo relation named further down.
         */
        public static final String INDIVIDUOID = "individuoId";
        public static final String NUMBERCARTAO = "numberCartao";
        public static final String NUMBERORDEM = "numberOrdem";
        public static final String NUMBERPROCESSO = "numberProcesso";
        public static final String ORIENTADOR = "orientador";
        public static final String USERNETPA = "userNetpa";
        public static final String USERNETPAPASS = "userNetpaPass";
        public static final String ORIENTADOR1CICLO = "orientador1Ciclo";
        public static final String ORIENTADOR2CICLO = "orientador2Ciclo";
        public static final String ORIENTADOR3CICLO = "orientador3Ciclo";
        public static final String ORIENTADORPUB = "orientadorPub";
        public static final String PROVASAGREGACAO = "provasAgregacao";
        public static final String PROVASAPTIDAO = "provasAptidao";
        public static final String PROVASCOORDCIENTIFICA = "provasCoordCientifica";
        /**
         * Scalar key column, separate from the tableInstituic relation below; the two live in
         * different fields and nothing in this class keeps them in step.
         */
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String TITULOESPECIALISTA = "tituloEspecialista";
        /**
         * Constants from here on name relations and collections, which values() leaves out.
         */
        public static final String INDIVIDUO = "individuo";
        public static final String TABLEDEPART = "tableDepart";
        public static final String TABLEGRUFUNC = "tableGruFunc";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLEUNIORG = "tableUniOrg";
        /**
         * The last seven constants name Set-valued collections; setAttributeFromString has no
         * branch for them, so they are set only from objects.
         */
        public static final String CURRICULUMDOCS = "curriculumDocs";
        public static final String DOCTURMAS = "docTurmas";
        public static final String FUNCEDIFICIOS = "funcEdificios";
        public static final String FUNCSALAS = "funcSalas";
        public static final String HISTORICODOCENTES = "historicoDocentes";
        public static final String ORIENTADORS = "orientadors";
        public static final String REVISAONOTASES = "revisaoNotases";

        /**
         * Returns a new list of the 26 scalar names in declaration order, the same order toString
         * prints; relations and collections are excluded.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVO);
            _fields.add(CODEFUNCIONARIO);
            _fields.add(CODESITESPDOC);
            _fields.add(DATECARREIRA);
            _fields.add(DATEFUNCPUB);
            _fields.add(DESCPROVASAGREGACAO);
            _fields.add(DESCPROVASAPTIDAO);
            _fields.add(DESCPROVASCOORDCIENTIFICA);
            _fields.add(DESCTITULOESPECIALISTA);
            _fields.add(DOCENTE);
            _fields.add(INDIVIDUOID);
            _fields.add(NUMBERCARTAO);
            _fields.add(NUMBERORDEM);
            _fields.add(NUMBERPROCESSO);
            _fields.add(ORIENTADOR);
            _fields.add(USERNETPA);
            _fields.add(USERNETPAPASS);
            _fields.add(ORIENTADOR1CICLO);
            _fields.add(ORIENTADOR2CICLO);
            _fields.add(ORIENTADOR3CICLO);
            _fields.add(ORIENTADORPUB);
            _fields.add(PROVASAGREGACAO);
            _fields.add(PROVASAPTIDAO);
            _fields.add(PROVASCOORDCIENTIFICA);
            _fields.add(TABLEINSTITUICID);
            _fields.add(TITULOESPECIALISTA);
            return _fields;
        }
    }

    /**
     * Built once at class initialisation, before dummyObj, and shared by every bean and by each
     * data set from getDataSetInstance.
     */
    public static FuncionariosFieldAttributes FieldAttributes = new FuncionariosFieldAttributes();

    /**
     * Returns the shared static instance, so every Funcionarios bean reports the same definitions.
     */
    @Override
    public FuncionariosFieldAttributes getDefinitions() {
        return Funcionarios.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the path walked so far; FK passes null to start at this table.
         */
        public Relations(String currentPath) {
            super(Funcionarios.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway bean of the target type only to reach its inner
         * Relations, giving it this path extended by the property name, so FK().individuo()
         * continues with Individuo's own attribute methods.
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        /**
         * The target beans come from several packages; only the property name on Funcionarios,
         * here tableDepart, enters the path.
         */
        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

        /**
         * The bean handed to the new Relations is a fresh one, so field values of this
         * Funcionarios never enter the path.
         */
        public pt.bratevex.alratro.model.data.csp.TableGruFunc.Relations tableGruFunc() {
            pt.bratevex.alratro.model.data.csp.TableGruFunc c = new pt.bratevex.alratro.model.data.csp.TableGruFunc();
            return c.new Relations(buildPath("tableGruFunc"));
        }

        /**
         * tableInstituic() leads to the related bean's attributes, while TABLEINSTITUICID() below
         * names the scalar column; both exist as separate paths.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.csp.TableUniOrg.Relations tableUniOrg() {
            pt.bratevex.alratro.model.data.csp.TableUniOrg c = new pt.bratevex.alratro.model.data.csp.TableUniOrg();
            return c.new Relations(buildPath("tableUniOrg"));
        }

        /**
         * Collection properties work the same way: the segment is the set's property name and the
         * returned Relations belongs to the element type, CurriculumDoc.
         */
        public pt.bratevex.alratro.model.data.web_csd.CurriculumDoc.Relations curriculumDocs() {
            pt.bratevex.alratro.model.data.web_csd.CurriculumDoc c = new pt.bratevex.alratro.model.data.web_csd.CurriculumDoc();
            return c.new Relations(buildPath("curriculumDocs"));
        }

        public pt.bratevex.alratro.model.data.csd.DocTurma.Relations docTurmas() {
            pt.bratevex.alratro.model.data.csd.DocTurma c = new pt.bratevex.alratro.model.data.csd.DocTurma();
            return c.new Relations(buildPath("docTurmas"));
        }

        /**
         * funcEdificios and funcSalas both lead into the csh package, each to its own element
         * type.
         */
        public pt.bratevex.alratro.model.data.csh.FuncEdificio.Relations funcEdificios() {
            pt.bratevex.alratro.model.data.csh.FuncEdificio c = new pt.bratevex.alratro.model.data.csh.FuncEdificio();
            return c.new Relations(buildPath("funcEdificios"));
        }

        public pt.bratevex.alratro.model.data.csh.FuncSala.Relations funcSalas() {
            pt.bratevex.alratro.model.data.csh.FuncSala c = new pt.bratevex.alratro.model.data.csh.FuncSala();
            return c.new Relations(buildPath("funcSalas"));
        }

        /**
         * historicoDocentes leads into the csd package; the segment is the plural field name.
         */
        public pt.bratevex.alratro.model.data.csd.HistoricoDocente.Relations historicoDocentes() {
            pt.bratevex.alratro.model.data.csd.HistoricoDocente c = new pt.bratevex.alratro.model.data.csd.HistoricoDocente();
            return c.new Relations(buildPath("historicoDocentes"));
        }

        /**
         * orientadors() is the collection of Orientador rows, distinct from ORIENTADOR() below,
         * which is a String column of this table.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Orientador.Relations orientadors() {
            pt.bratevex.alratro.model.data.cse_mestrados.Orientador c = new pt.bratevex.alratro.model.data.cse_mestrados.Orientador();
            return c.new Relations(buildPath("orientadors"));
        }

        /**
         * The segment is the field name revisaoNotases, while the returned Relations is that of
         * the element class RevisaoNotas.
         */
        public pt.bratevex.alratro.model.data.web_cse.RevisaoNotas.Relations revisaoNotases() {
            pt.bratevex.alratro.model.data.web_cse.RevisaoNotas c = new pt.bratevex.alratro.model.data.web_cse.RevisaoNotas();
            return c.new Relations(buildPath("revisaoNotases"));
        }

        /**
         * Scalar path methods end a chain and return the path to one column; their literals
         * duplicate the Fields constants.
         */
        public String ACTIVO() {
            return buildPath("activo");
        }

        public String CODEFUNCIONARIO() {
            return buildPath("codeFuncionario");
        }

        public String CODESITESPDOC() {
            return buildPath("codeSitEspDoc");
        }

        public String DATECARREIRA() {
            return buildPath("dateCarreira");
        }

        public String DATEFUNCPUB() {
            return buildPath("dateFuncPub");
        }

        public String DESCPROVASAGREGACAO() {
            return buildPath("descProvasAgregacao");
        }

        public String DESCPROVASAPTIDAO() {
            return buildPath("descProvasAptidao");
        }

        public String DESCPROVASCOORDCIENTIFICA() {
            return buildPath("descProvasCoordCientifica");
        }

        public String DESCTITULOESPECIALISTA() {
            return buildPath("descTituloEspecialista");
        }

        public String DOCENTE() {
            return buildPath("docente");
        }

        /**
         * Path to the plain individuoId column, distinct from the path through the individuo()
         * relation.
         */
        public String INDIVIDUOID() {
            return buildPath("individuoId");
        }

        public String NUMBERCARTAO() {
            return buildPath("numberCartao");
        }

        public String NUMBERORDEM() {
            return buildPath("numberOrdem");
        }

        public String NUMBERPROCESSO() {
            return buildPath("numberProcesso");
        }

        /**
         * A String column path, separate from the orientadors() relation and from the three
         * orientador*Ciclo columns.
         */
        public String ORIENTADOR() {
            return buildPath("orientador");
        }

        public String USERNETPA() {
            return buildPath("userNetpa");
        }

        public String USERNETPAPASS() {
            return buildPath("userNetpaPass");
        }

        /**
         * Each cycle column has its own path method; the digit is part of the property name.
         */
        public String ORIENTADOR1CICLO() {
            return buildPath("orientador1Ciclo");
        }

        public String ORIENTADOR2CICLO() {
            return buildPath("orientador2Ciclo");
        }

        public String ORIENTADOR3CICLO() {
            return buildPath("orientador3Ciclo");
        }

        public String ORIENTADORPUB() {
            return buildPath("orientadorPub");
        }

        public String PROVASAGREGACAO() {
            return buildPath("provasAgregacao");
        }

        public String PROVASAPTIDAO() {
            return buildPath("provasAptidao");
        }

        public String PROVASCOORDCIENTIFICA() {
            return buildPath("provasCoordCientifica");
        }

        /**
         * Path to the tableInstituicId column; use tableInstituic() to reach attributes of the
         * related bean instead.
         */
        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

        public String TITULOESPECIALISTA() {
            return buildPath("tituloEspecialista");
        }

    }

    /**
     * Serves only as the enclosing instance needed to create Relations in FK; none of its fields
     * are set.
     */
    private static Funcionarios dummyObj = new Funcionarios();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a fresh root Relations on each call, so separate chains start from separate
        // objects.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call builds a new data set.
     */
    public IDataSet<Funcionarios> getDataSet() {
        return Funcionarios.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Funcionarios> getDataSetInstance() {
        // Each call builds a new HibernateDataSet from the factory named by SESSION_FACTORY_NAME,
        // the key string "codeFuncionario" and the shared FieldAttributes; SESSION_FACTORY_NAME is
        // a mutable static, so reassigning it redirects later calls and getSession.
        return new HibernateDataSet(Funcionarios.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Covers all 38 fields, relations and collections included, matching the name
     * case-insensitively; unknown or dotted names yield null, indistinguishable from a null field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Test order has no effect here, since no two literals are equal ignoring case, so a name
        // matches at most one branch.
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            return this.codeFuncionario;
        if ("codeSitEspDoc".equalsIgnoreCase(attributeName))
            return this.codeSitEspDoc;
        // Sets are returned as the stored reference, so a caller that adds or removes elements
        // changes this bean's collection directly.
        if ("curriculumDocs".equalsIgnoreCase(attributeName))
            return this.curriculumDocs;
        if ("dateCarreira".equalsIgnoreCase(attributeName))
            return this.dateCarreira;
        if ("dateFuncPub".equalsIgnoreCase(attributeName))
            return this.dateFuncPub;
        if ("descProvasAgregacao".equalsIgnoreCase(attributeName))
            return this.descProvasAgregacao;
        if ("descProvasAptidao".equalsIgnoreCase(attributeName))
            return this.descProvasAptidao;
        if ("descProvasCoordCientifica".equalsIgnoreCase(attributeName))
            return this.descProvasCoordCientifica;
        if ("descTituloEspecialista".equalsIgnoreCase(attributeName))
            return this.descTituloEspecialista;
        if ("docTurmas".equalsIgnoreCase(attributeName))
            return this.docTurmas;
        if ("docente".equalsIgnoreCase(attributeName))
            return this.docente;
        if ("funcEdificios".equalsIgnoreCase(attributeName))
            return this.funcEdificios;
        if ("funcSalas".equalsIgnoreCase(attributeName))
            return this.funcSalas;
        if ("historicoDocentes".equalsIgnoreCase(attributeName))
            return this.historicoDocentes;
        // individuo returns the related bean while individuoId returns the separate Long column;
        // each must be asked for by its own name.
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("individuoId".equalsIgnoreCase(attributeName))
            return this.individuoId;
        if ("numberCartao".equalsIgnoreCase(attributeName))
            return this.numberCartao;
        if ("numberOrdem".equalsIgnoreCase(attributeName))
            return this.numberOrdem;
        if ("numberProcesso".equalsIgnoreCase(attributeName))
            return this.numberProcesso;
        // "orientador" and "orientadors" differ by the final s and return a String and a Set
        // respectively.
        if ("orientador".equalsIgnoreCase(attributeName))
            return this.orientador;
        if ("userNetpa".equalsIgnoreCase(attributeName))
            return this.userNetpa;
        if ("userNetpaPass".equalsIgnoreCase(attributeName))
            return this.userNetpaPass;
        if ("orientador1Ciclo".equalsIgnoreCase(attributeName))
            return this.orientador1Ciclo;
        if ("orientador2Ciclo".equalsIgnoreCase(attributeName))
            return this.orientador2Ciclo;
        if ("orientador3Ciclo".equalsIgnoreCase(attributeName))
            return this.orientador3Ciclo;
        if ("orientadorPub".equalsIgnoreCase(attributeName))
            return this.orientadorPub;
        if ("orientadors".equalsIgnoreCase(attributeName))
            return this.orientadors;
        if ("provasAgregacao".equalsIgnoreCase(attributeName))
            return this.provasAgregacao;
        if ("provasAptidao".equalsIgnoreCase(attributeName))
            return this.provasAptidao;
        if ("provasCoordCientifica".equalsIgnoreCase(attributeName))
            return this.provasCoordCientifica;
        if ("revisaoNotases".equalsIgnoreCase(attributeName))
            return this.revisaoNotases;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        if ("tableGruFunc".equalsIgnoreCase(attributeName))
            return this.tableGruFunc;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        // tableInstituicId returns the Long column; tableInstituic above returns the related bean.
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        if ("tableUniOrg".equalsIgnoreCase(attributeName))
            return this.tableUniOrg;
        if ("tituloEspecialista".equalsIgnoreCase(attributeName))
            return this.tituloEspecialista;
        // Reached for unknown names and for null, since equalsIgnoreCase(null) is false for every
        // literal.
        return null;
    }

    /**
     * Every test is a separate if, so all are checked in turn, and a null name matches nothing.
     * Plain names cast the value straight into the field, so a value of the wrong type throws
     * ClassCastException, e.g. the String "S" for activo, which needs a Character.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        // Dotted prefixes are matched case-sensitively. The related bean is created if missing and
        // receives the text after the first dot, so "individuo.nome" passes "nome" to
        // Individuo.setAttribute; deeper paths keep their remaining dots.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tableDepart name stores the given object; a dotted one edits the existing bean
        // or a new empty one.
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGruFunc".equalsIgnoreCase(attributeName))
            this.tableGruFunc = (pt.bratevex.alratro.model.data.csp.TableGruFunc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGruFunc.")) {
            if (this.tableGruFunc == null)
                this.tableGruFunc = new pt.bratevex.alratro.model.data.csp.TableGruFunc();
            this.tableGruFunc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Setting tableInstituic here leaves tableInstituicId untouched, and setting
        // tableInstituicId later leaves this bean untouched.
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableUniOrg is the last related bean; its dotted form is handled the same way.
        if ("tableUniOrg".equalsIgnoreCase(attributeName))
            this.tableUniOrg = (pt.bratevex.alratro.model.data.csp.TableUniOrg) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableUniOrg.")) {
            if (this.tableUniOrg == null)
                this.tableUniOrg = new pt.bratevex.alratro.model.data.csp.TableUniOrg();
            this.tableUniOrg.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // activo and docente need Character; codeFuncionario, codeSitEspDoc, individuoId,
        // numberOrdem and tableInstituicId need Long; the two dates need java.util.Date; every
        // other scalar needs String.
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (Character) attributeValue;
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = (Long) attributeValue;
        if ("codeSitEspDoc".equalsIgnoreCase(attributeName))
            this.codeSitEspDoc = (Long) attributeValue;
        if ("dateCarreira".equalsIgnoreCase(attributeName))
            this.dateCarreira = (java.util.Date) attributeValue;
        if ("dateFuncPub".equalsIgnoreCase(attributeName))
            this.dateFuncPub = (java.util.Date) attributeValue;
        if ("descProvasAgregacao".equalsIgnoreCase(attributeName))
            this.descProvasAgregacao = (String) attributeValue;
        if ("descProvasAptidao".equalsIgnoreCase(attributeName))
            this.descProvasAptidao = (String) attributeValue;
        if ("descProvasCoordCientifica".equalsIgnoreCase(attributeName))
            this.descProvasCoordCientifica = (String) attributeValue;
        if ("descTituloEspecialista".equalsIgnoreCase(attributeName))
            this.descTituloEspecialista = (String) attributeValue;
        if ("docente".equalsIgnoreCase(attributeName))
            this.docente = (Character) attributeValue;
        // Assigning individuoId does not touch the individuo bean.
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = (Long) attributeValue;
        if ("numberCartao".equalsIgnoreCase(attributeName))
            this.numberCartao = (String) attributeValue;
        // numberOrdem is a Long here but numberCartao and numberProcesso are Strings, so the value
        // types differ among the number fields.
        if ("numberOrdem".equalsIgnoreCase(attributeName))
            this.numberOrdem = (Long) attributeValue;
        if ("numberProcesso".equalsIgnoreCase(attributeName))
            this.numberProcesso = (String) attributeValue;
        if ("orientador".equalsIgnoreCase(attributeName))
            this.orientador = (String) attributeValue;
        if ("userNetpa".equalsIgnoreCase(attributeName))
            this.userNetpa = (String) attributeValue;
        if ("userNetpaPass".equalsIgnoreCase(attributeName))
            this.userNetpaPass = (String) attributeValue;
        if ("orientador1Ciclo".equalsIgnoreCase(attributeName))
            this.orientador1Ciclo = (String) attributeValue;
        if ("orientador2Ciclo".equalsIgnoreCase(attributeName))
            this.orientador2Ciclo = (String) attributeValue;
        if ("orientador3Ciclo".equalsIgnoreCase(attributeName))
            this.orientador3Ciclo = (String) attributeValue;
        if ("orientadorPub".equalsIgnoreCase(attributeName))
            this.orientadorPub = (String) attributeValue;
        if ("provasAgregacao".equalsIgnoreCase(attributeName))
            this.provasAgregacao = (String) attributeValue;
        if ("provasAptidao".equalsIgnoreCase(attributeName))
            this.provasAptidao = (String) attributeValue;
        if ("provasCoordCientifica".equalsIgnoreCase(attributeName))
            this.provasCoordCientifica = (String) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        if ("tituloEspecialista".equalsIgnoreCase(attributeName))
            this.tituloEspecialista = (String) attributeValue;
        // Collection casts are unchecked for the element type, so a Set holding other objects is
        // accepted here and fails only when an element is later used as the expected type. No
        // dotted form exists for collections.
        if ("curriculumDocs".equalsIgnoreCase(attributeName))
            this.curriculumDocs = (java.util.Set<pt.bratevex.alratro.model.data.web_csd.CurriculumDoc>) attributeValue;
        if ("docTurmas".equalsIgnoreCase(attributeName))
            this.docTurmas = (java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma>) attributeValue;
        if ("funcEdificios".equalsIgnoreCase(attributeName))
            this.funcEdificios = (java.util.Set<pt.bratevex.alratro.model.data.csh.FuncEdificio>) attributeValue;
        if ("funcSalas".equalsIgnoreCase(attributeName))
            this.funcSalas = (java.util.Set<pt.bratevex.alratro.model.data.csh.FuncSala>) attributeValue;
        if ("historicoDocentes".equalsIgnoreCase(attributeName))
            this.historicoDocentes = (java.util.Set<pt.bratevex.alratro.model.data.csd.HistoricoDocente>) attributeValue;
        // orientadors expects a Set, while orientador above expects a String.
        if ("orientadors".equalsIgnoreCase(attributeName))
            this.orientadors = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador>) attributeValue;
        if ("revisaoNotases".equalsIgnoreCase(attributeName))
            this.revisaoNotases = (java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with codeFuncionario as the single key; later calls
        // return the same list object, so changes to it affect every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEFUNCIONARIO);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas; the single key here gives "codeFuncionario", while two keys a
     * and b would give "a,b".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Forwards to the static method of FuncionariosFieldAttributes.
     */
    public String getDescriptionField() {
        return FuncionariosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Funcionarios.getPKFieldList();
    }

    /**
     * False for this table, as the key list holds only codeFuncionario.
     */
    public boolean isCompositePK() {
        return (Funcionarios.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, since contains runs first. Dotted names go to the inherited
     * path parser; otherwise a null value becomes "" and anything else is converted with toString
     * and trimmed, e.g. activo 'S' gives "S" and a set gives its toString text.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Single-character flag; setAttributeFromString stores only the first character of its input.
     */
    private Character activo;
    /**
     * Primary key used by getPKFieldList and the data set.
     */
    private Long codeFuncionario;
    private Long codeSitEspDoc;
    /**
     * Collections stay null until assigned through a setter or setAttribute; nothing in this class
     * creates them.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.web_csd.CurriculumDoc> curriculumDocs;
    /**
     * Two date columns typed as java.util.Date; text input goes through AttributeParser.toDate.
     */
    private java.util.Date dateCarreira;
    private java.util.Date dateFuncPub;
    private String descProvasAgregacao;
    private String descProvasAptidao;
    private String descProvasCoordCientifica;
    private String descTituloEspecialista;
    private java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> docTurmas;
    private Character docente;
    private java.util.Set<pt.bratevex.alratro.model.data.csh.FuncEdificio> funcEdificios;
    private java.util.Set<pt.bratevex.alratro.model.data.csh.FuncSala> funcSalas;
    private java.util.Set<pt.bratevex.alratro.model.data.csd.HistoricoDocente> historicoDocentes;
    /**
     * Related bean that setAttribute or setAttributeFromString may create empty to receive a
     * nested value.
     */
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    /**
     * Plain Long column kept apart from individuo; no code here copies the related bean's key into
     * it.
     */
    private Long individuoId;
    private String numberCartao;
    private Long numberOrdem;
    private String numberProcesso;
    /**
     * Plain String column; see orientadors for the related collection.
     */
    private String orientador;
    private String userNetpa;
    private String userNetpaPass;
    private String orientador1Ciclo;
    private String orientador2Ciclo;
    private String orientador3Ciclo;
    private String orientadorPub;
    /**
     * Set of related Orientador rows, separate from the String field orientador.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador> orientadors;
    private String provasAgregacao;
    private String provasAptidao;
    private String provasCoordCientifica;
    private java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas> revisaoNotases;
    /**
     * Related department bean; setAttributeFromString fills it only through dotted names.
     */
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    private pt.bratevex.alratro.model.data.csp.TableGruFunc tableGruFunc;
    /**
     * Related bean; a plain-text assignment in setAttributeFromString creates a new one holding
     * only codeInstituic.
     */
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    /**
     * Plain Long column, independent of tableInstituic.
     */
    private Long tableInstituicId;
    private pt.bratevex.alratro.model.data.csp.TableUniOrg tableUniOrg;
    private String tituloEspecialista;
    /**
     * Lazily filled by getPKFieldList; read it through that method.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null, including codeFuncionario and all collections.
     */
    public Funcionarios() {
    }

    public Character getActivo() {
        return this.activo;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * Funcionarios().setCodeFuncionario(10L).setActivo('S').
     */
    public Funcionarios setActivo(Character activo) {
        this.activo = activo;
        return this;
    }

    public Long getCodeFuncionario() {
        return this.codeFuncionario;
    }

    public Funcionarios setCodeFuncionario(Long codeFuncionario) {
        this.codeFuncionario = codeFuncionario;
        return this;
    }

    public Long getCodeSitEspDoc() {
        return this.codeSitEspDoc;
    }

    public Funcionarios setCodeSitEspDoc(Long codeSitEspDoc) {
        this.codeSitEspDoc = codeSitEspDoc;
        return this;
    }

    /**
     * Returns the stored set itself, which may be null.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.web_csd.CurriculumDoc> getCurriculumDocs() {
        return this.curriculumDocs;
    }

    /**
     * Stores the given set itself, so later changes by the caller show up in this bean.
     */
    public Funcionarios setCurriculumDocs(java.util.Set<pt.bratevex.alratro.model.data.web_csd.CurriculumDoc> curriculumDocs) {
        this.curriculumDocs = curriculumDocs;
        return this;
    }

    public java.util.Date getDateCarreira() {
        return this.dateCarreira;
    }

    public Funcionarios setDateCarreira(java.util.Date dateCarreira) {
        this.dateCarreira = dateCarreira;
        return this;
    }

    public java.util.Date getDateFuncPub() {
        return this.dateFuncPub;
    }

    public Funcionarios setDateFuncPub(java.util.Date dateFuncPub) {
        this.dateFuncPub = dateFuncPub;
        return this;
    }

    public String getDescProvasAgregacao() {
        return this.descProvasAgregacao;
    }

    public Funcionarios setDescProvasAgregacao(String descProvasAgregacao) {
        this.descProvasAgregacao = descProvasAgregacao;
        return this;
    }

    public String getDescProvasAptidao() {
        return this.descProvasAptidao;
    }

    public Funcionarios setDescProvasAptidao(String descProvasAptidao) {
        this.descProvasAptidao = descProvasAptidao;
        return this;
    }

    public String getDescProvasCoordCientifica() {
        return this.descProvasCoordCientifica;
    }

    public Funcionarios setDescProvasCoordCientifica(String descProvasCoordCientifica) {
        this.descProvasCoordCientifica = descProvasCoordCientifica;
        return this;
    }

    public String getDescTituloEspecialista() {
        return this.descTituloEspecialista;
    }

    public Funcionarios setDescTituloEspecialista(String descTituloEspecialista) {
        this.descTituloEspecialista = descTituloEspecialista;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> getDocTurmas() {
        return this.docTurmas;
    }

    public Funcionarios setDocTurmas(java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> docTurmas) {
        this.docTurmas = docTurmas;
        return this;
    }

    public Character getDocente() {
        return this.docente;
    }

    public Funcionarios setDocente(Character docente) {
        this.docente = docente;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.FuncEdificio> getFuncEdificios() {
        return this.funcEdificios;
    }

    public Funcionarios setFuncEdificios(java.util.Set<pt.bratevex.alratro.model.data.csh.FuncEdificio> funcEdificios) {
        this.funcEdificios = funcEdificios;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.FuncSala> getFuncSalas() {
        return this.funcSalas;
    }

    public Funcionarios setFuncSalas(java.util.Set<pt.bratevex.alratro.model.data.csh.FuncSala> funcSalas) {
        this.funcSalas = funcSalas;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.HistoricoDocente> getHistoricoDocentes() {
        return this.historicoDocentes;
    }

    public Funcionarios setHistoricoDocentes(java.util.Set<pt.bratevex.alratro.model.data.csd.HistoricoDocente> historicoDocentes) {
        this.historicoDocentes = historicoDocentes;
        return this;
    }

    /**
     * May return an otherwise empty Individuo created by setAttribute or setAttributeFromString to
     * hold a single nested value.
     */
    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    /**
     * Replaces the related bean only; individuoId keeps its value.
     */
    public Funcionarios setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public Long getIndividuoId() {
        return this.individuoId;
    }

    /**
     * Changes only the Long column; the individuo bean, if any, keeps its own key.
     */
    public Funcionarios setIndividuoId(Long individuoId) {
        this.individuoId = individuoId;
        return this;
    }

    public String getNumberCartao() {
        return this.numberCartao;
    }

    public Funcionarios setNumberCartao(String numberCartao) {
        this.numberCartao = numberCartao;
        return this;
    }

    public Long getNumberOrdem() {
        return this.numberOrdem;
    }

    public Funcionarios setNumberOrdem(Long numberOrdem) {
        this.numberOrdem = numberOrdem;
        return this;
    }

    public String getNumberProcesso() {
        return this.numberProcesso;
    }

    public Funcionarios setNumberProcesso(String numberProcesso) {
        this.numberProcesso = numberProcesso;
        return this;
    }

    public String getOrientador() {
        return this.orientador;
    }

    public Funcionarios setOrientador(String orientador) {
        this.orientador = orientador;
        return this;
    }

    public String getUserNetpa() {
        return this.userNetpa;
    }

    public Funcionarios setUserNetpa(String userNetpa) {
        this.userNetpa = userNetpa;
        return this;
    }

    public String getUserNetpaPass() {
        return this.userNetpaPass;
    }

    public Funcionarios setUserNetpaPass(String userNetpaPass) {
        this.userNetpaPass = userNetpaPass;
        return this;
    }

    public String getOrientador1Ciclo() {
        return this.orientador1Ciclo;
    }

    public Funcionarios setOrientador1Ciclo(String orientador1Ciclo) {
        this.orientador1Ciclo = orientador1Ciclo;
        return this;
    }

    public String getOrientador2Ciclo() {
        return this.orientador2Ciclo;
    }

    public Funcionarios setOrientador2Ciclo(String orientador2Ciclo) {
        this.orientador2Ciclo = orientador2Ciclo;
        return this;
    }

    public String getOrientador3Ciclo() {
        return this.orientador3Ciclo;
    }

    public Funcionarios setOrientador3Ciclo(String orientador3Ciclo) {
        this.orientador3Ciclo = orientador3Ciclo;
        return this;
    }

    public String getOrientadorPub() {
        return this.orientadorPub;
    }

    public Funcionarios setOrientadorPub(String orientadorPub) {
        this.orientadorPub = orientadorPub;
        return this;
    }

    /**
     * Returns the stored set, which stays null until assigned.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador> getOrientadors() {
        return this.orientadors;
    }

    public Funcionarios setOrientadors(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador> orientadors) {
        this.orientadors = orientadors;
        return this;
    }

    public String getProvasAgregacao() {
        return this.provasAgregacao;
    }

    public Funcionarios setProvasAgregacao(String provasAgregacao) {
        this.provasAgregacao = provasAgregacao;
        return this;
    }

    public String getProvasAptidao() {
        return this.provasAptidao;
    }

    public Funcionarios setProvasAptidao(String provasAptidao) {
        this.provasAptidao = provasAptidao;
        return this;
    }

    public String getProvasCoordCientifica() {
        return this.provasCoordCientifica;
    }

    public Funcionarios setProvasCoordCientifica(String provasCoordCientifica) {
        this.provasCoordCientifica = provasCoordCientifica;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas> getRevisaoNotases() {
        return this.revisaoNotases;
    }

    public Funcionarios setRevisaoNotases(java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas> revisaoNotases) {
        this.revisaoNotases = revisaoNotases;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    /**
     * Replaces the related bean wholesale; nested values written earlier through dotted names go
     * with the old object.
     */
    public Funcionarios setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableGruFunc getTableGruFunc() {
        return this.tableGruFunc;
    }

    public Funcionarios setTableGruFunc(pt.bratevex.alratro.model.data.csp.TableGruFunc tableGruFunc) {
        this.tableGruFunc = tableGruFunc;
        return this;
    }

    /**
     * Like getIndividuo, may return a bean created on demand holding only the nested values set so
     * far.
     */
    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Funcionarios setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    /**
     * Changes only the scalar column; the tableInstituic bean is not updated.
     */
    public Funcionarios setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    /**
     * May return a bean created on demand by a dotted-name write.
     */
    public pt.bratevex.alratro.model.data.csp.TableUniOrg getTableUniOrg() {
        return this.tableUniOrg;
    }

    public Funcionarios setTableUniOrg(pt.bratevex.alratro.model.data.csp.TableUniOrg tableUniOrg) {
        this.tableUniOrg = tableUniOrg;
        return this;
    }

    public String getTituloEspecialista() {
        return this.tituloEspecialista;
    }

    public Funcionarios setTituloEspecialista(String tituloEspecialista) {
        this.tituloEspecialista = tituloEspecialista;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The header is the class name, '@' and hashCode() in hex, then the 26 scalar fields in
        // values() order; relations and collections are never printed, and a null field appears as
        // 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.CODEFUNCIONARIO).append("='").append(getCodeFuncionario()).append("' ");
        buffer.append(Fields.CODESITESPDOC).append("='").append(getCodeSitEspDoc()).append("' ");
        // Dates print through Date.toString, so the text depends on the default time zone.
        buffer.append(Fields.DATECARREIRA).append("='").append(getDateCarreira()).append("' ");
        buffer.append(Fields.DATEFUNCPUB).append("='").append(getDateFuncPub()).append("' ");
        buffer.append(Fields.DESCPROVASAGREGACAO).append("='").append(getDescProvasAgregacao()).append("' ");
        buffer.append(Fields.DESCPROVASAPTIDAO).append("='").append(getDescProvasAptidao()).append("' ");
        buffer.append(Fields.DESCPROVASCOORDCIENTIFICA).append("='").append(getDescProvasCoordCientifica()).append("' ");
        buffer.append(Fields.DESCTITULOESPECIALISTA).append("='").append(getDescTituloEspecialista()).append("' ");
        buffer.append(Fields.DOCENTE).append("='").append(getDocente()).append("' ");
        // individuoId and tableInstituicId are printed, but not the related beans they sit beside.
        buffer.append(Fields.INDIVIDUOID).append("='").append(getIndividuoId()).append("' ");
        buffer.append(Fields.NUMBERCARTAO).append("='").append(getNumberCartao()).append("' ");
        buffer.append(Fields.NUMBERORDEM).append("='").append(getNumberOrdem()).append("' ");
        buffer.append(Fields.NUMBERPROCESSO).append("='").append(getNumberProcesso()).append("' ");
        buffer.append(Fields.ORIENTADOR).append("='").append(getOrientador()).append("' ");
        buffer.append(Fields.USERNETPA).append("='").append(getUserNetpa()).append("' ");
        buffer.append(Fields.USERNETPAPASS).append("='").append(getUserNetpaPass()).append("' ");
        buffer.append(Fields.ORIENTADOR1CICLO).append("='").append(getOrientador1Ciclo()).append("' ");
        buffer.append(Fields.ORIENTADOR2CICLO).append("='").append(getOrientador2Ciclo()).append("' ");
        buffer.append(Fields.ORIENTADOR3CICLO).append("='").append(getOrientador3Ciclo()).append("' ");
        buffer.append(Fields.ORIENTADORPUB).append("='").append(getOrientadorPub()).append("' ");
        buffer.append(Fields.PROVASAGREGACAO).append("='").append(getProvasAgregacao()).append("' ");
        buffer.append(Fields.PROVASAPTIDAO).append("='").append(getProvasAptidao()).append("' ");
        buffer.append(Fields.PROVASCOORDCIENTIFICA).append("='").append(getProvasCoordCientifica()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        // The last scalar is followed by "]", so the output always ends with "' ]".
        buffer.append(Fields.TITULOESPECIALISTA).append("='").append(getTituloEspecialista()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is Funcionarios. It compares the full toString text, header included, so the
     * class name and hashCode() must match along with all 26 scalar values; other must not be
     * null.
     */
    public boolean equals(Funcionarios other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted prefixes come first and pass the remaining text, unparsed, to the related bean's own
     * setAttributeFromString; only the five single relations have such branches.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableDepart, tableGruFunc and tableUniOrg get text only through dotted names, since no
        // plain-name branch below handles them.
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGruFunc.")) {
            if (this.tableGruFunc == null)
                this.tableGruFunc = new pt.bratevex.alratro.model.data.csp.TableGruFunc();
            this.tableGruFunc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted tableInstituic name edits the current bean in place, whereas the plain name
        // further down replaces it with a new bean or null.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableUniOrg.")) {
            if (this.tableUniOrg == null)
                this.tableUniOrg = new pt.bratevex.alratro.model.data.csp.TableUniOrg();
            this.tableUniOrg.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only individuo and tableInstituic take a plain-text key here: null or "" clears the
        // link, otherwise a new Individuo with just idIndividuo set replaces any existing one.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                // Any previous Individuo, with whatever fields it held, is discarded.
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        // For tableInstituic the text becomes the new bean's codeInstituic.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Null or "" gives null; otherwise only the first character is kept, untrimmed, so "Sim"
        // gives 'S' and " S" gives a space.
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Long fields: null or exactly "" give null, other text is trimmed and parsed, so " 123 "
        // gives 123; whitespace-only or non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeSitEspDoc".equalsIgnoreCase(attributeName))
            this.codeSitEspDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Non-empty date text is parsed by AttributeParser.toDate, so accepted formats and
        // failures are decided there.
        if ("dateCarreira".equalsIgnoreCase(attributeName))
            this.dateCarreira = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFuncPub".equalsIgnoreCase(attributeName))
            this.dateFuncPub = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // String fields store the text as given, without trimming; an empty string stays ""
        // instead of becoming null as the numeric fields do.
        if ("descProvasAgregacao".equalsIgnoreCase(attributeName))
            this.descProvasAgregacao = attributeValue;
        if ("descProvasAptidao".equalsIgnoreCase(attributeName))
            this.descProvasAptidao = attributeValue;
        if ("descProvasCoordCientifica".equalsIgnoreCase(attributeName))
            this.descProvasCoordCientifica = attributeValue;
        if ("descTituloEspecialista".equalsIgnoreCase(attributeName))
            this.descTituloEspecialista = attributeValue;
        // Same first-character rule as activo.
        if ("docente".equalsIgnoreCase(attributeName))
            this.docente = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Sets only the scalar column; an individuo bean is neither created nor changed.
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberCartao".equalsIgnoreCase(attributeName))
            this.numberCartao = attributeValue;
        // numberOrdem is parsed as Long, but numberCartao and numberProcesso around it are kept as
        // raw text.
        if ("numberOrdem".equalsIgnoreCase(attributeName))
            this.numberOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberProcesso".equalsIgnoreCase(attributeName))
            this.numberProcesso = attributeValue;
        if ("orientador".equalsIgnoreCase(attributeName))
            this.orientador = attributeValue;
        if ("userNetpa".equalsIgnoreCase(attributeName))
            this.userNetpa = attributeValue;
        if ("userNetpaPass".equalsIgnoreCase(attributeName))
            this.userNetpaPass = attributeValue;
        if ("orientador1Ciclo".equalsIgnoreCase(attributeName))
            this.orientador1Ciclo = attributeValue;
        if ("orientador2Ciclo".equalsIgnoreCase(attributeName))
            this.orientador2Ciclo = attributeValue;
        if ("orientador3Ciclo".equalsIgnoreCase(attributeName))
            this.orientador3Ciclo = attributeValue;
        if ("orientadorPub".equalsIgnoreCase(attributeName))
            this.orientadorPub = attributeValue;
        if ("provasAgregacao".equalsIgnoreCase(attributeName))
            this.provasAgregacao = attributeValue;
        if ("provasAptidao".equalsIgnoreCase(attributeName))
            this.provasAptidao = attributeValue;
        if ("provasCoordCientifica".equalsIgnoreCase(attributeName))
            this.provasCoordCientifica = attributeValue;
        // Parsed like the other Long fields and kept separate from tableInstituic.
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Last branch; a name matching none of the tests, such as a collection name, leaves the
        // bean unchanged.
        if ("tituloEspecialista".equalsIgnoreCase(attributeName))
            this.tituloEspecialista = attributeValue;
    }

    /**
     * Uses getCurrentSession on the named factory, so the session returned depends on the
     * current-session context configured for it, not on this bean.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
