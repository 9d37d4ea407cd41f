/*
 * Maps one row of the Pautas table in the alratro session factory, keyed by codePauta alone, with
 * 22 scalar columns of String, Long and Date type plus 11 references to other beans: Cursos, four
 * Funcionarios roles, TableDiscip, TableEpoava, TableInstituic, TableLectivo, TablePeriodos and
 * TableSitPauta. getAttributeNoGraphNavigation reads any of the 33 fields by name ignoring case.
 * setAttribute and setAttributeFromString also accept dotted paths such as
 * "tableDiscip.codeDiscip", creating the referenced bean when it is null and forwarding the rest
 * of the path to it. Metadata comes from the shared PautasFieldAttributes instance,
 * getDataSetInstance builds a data set per call, and FK() starts a chain of Relations objects that
 * build criteria paths across the referenced beans.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Pautas,
 * hibernate sessionFactory alratro.
 *
 **/
public class Pautas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Pautas>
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
         * Scalar column names; values() below returns these 22 in this order.
         */
        public static final String ALERTANOVOSALUNOS = "alertaNovosAlunos";
        public static final String CODEAUTOINCLUIR = "codeAutoIncluir";
        public static final String CODELOCAL = "codeLocal";
        public static final String CODEMOSTRAMELHORIAS = "codeMostraMelhorias";
        public static final String CODEPAUTA = "codePauta";
        public static final String CODESTAEPO = "codeStaEpo";
        public static final String CODETURMA = "codeTurma";
        public static final String DATACONSULTA = "dataConsulta";
        public static final String DATEAVALIA = "dateAvalia";
        public static final String DATEEXPIRACAO = "dateExpiracao";
        public static final String DATELANCNOTAS = "dateLancNotas";
        public static final String HORAFINALCONSULTA = "horaFinalConsulta";
        public static final String HORAINICIOCONSULTA = "horaInicioConsulta";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String LANCANONIMO = "lancAnonimo";
        public static final String OBSPAUTA = "obsPauta";
        public static final String SALA = "sala";
        public static final String TEMASSINATURAINSTITUCIONAL = "temAssinaturaInstitucional";
        public static final String TEMASSINATURAPESSOAL = "temAssinaturaPessoal";
        public static final String TIPO = "tipo";
        public static final String USERDISPONIB = "userDisponib";
        public static final String USEREXPORTCSE = "userExportCse";
        /**
         * Names of the 11 references to other beans; values() leaves them out, though
         * getAttributeNoGraphNavigation and setAttribute accept them.
         */
        public static final String CURSOS = "cursos";
        public static final String FUNCIONARIOSBYCDDOCENTE = "funcionariosByCdDocente";
        public static final String FUNCIONARIOSBYCDFUNCCRIOU = "funcionariosByCdFuncCriou";
        public static final String FUNCIONARIOSBYCDFUNCEXPORT = "funcionariosByCdFuncExport";
        public static final String FUNCIONARIOSBYCDFUNCLANCA = "funcionariosByCdFuncLanca";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String TABLESITPAUTA = "tableSitPauta";

        /**
         * Returns a new list on each call holding the 22 scalar column names only, in declaration
         * order, so code iterating it never sees the reference names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALERTANOVOSALUNOS);
            _fields.add(CODEAUTOINCLUIR);
            _fields.add(CODELOCAL);
            _fields.add(CODEMOSTRAMELHORIAS);
            _fields.add(CODEPAUTA);
            _fields.add(CODESTAEPO);
            _fields.add(CODETURMA);
            _fields.add(DATACONSULTA);
            _fields.add(DATEAVALIA);
            _fields.add(DATEEXPIRACAO);
            _fields.add(DATELANCNOTAS);
            _fields.add(HORAFINALCONSULTA);
            _fields.add(HORAINICIOCONSULTA);
            _fields.add(IDDOCUMENTO);
            _fields.add(LANCANONIMO);
            _fields.add(OBSPAUTA);
            _fields.add(SALA);
            _fields.add(TEMASSINATURAINSTITUCIONAL);
            _fields.add(TEMASSINATURAPESSOAL);
            _fields.add(TIPO);
            _fields.add(USERDISPONIB);
            _fields.add(USEREXPORTCSE);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and passed to every data set built by
     * getDataSetInstance.
     */
    public static PautasFieldAttributes FieldAttributes = new PautasFieldAttributes();

    @Override
    public PautasFieldAttributes getDefinitions() {
        return Pautas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class, so each Relations is tied to an enclosing Pautas; the current path goes
         * with it to AbstractRelations and every method below extends it through buildPath.
         */
        public Relations(String currentPath) {
            super(Pautas.this, currentPath);
        }

        /**
         * Creates a throwaway Cursos only to host its inner Relations, whose base path is what
         * buildPath returns for "cursos"; FK().cursos() then continues with the methods of
         * Cursos.Relations.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        /**
         * Four methods return Funcionarios.Relations, one per Funcionarios reference; they differ
         * only in the path segment passed to buildPath, for example "funcionariosByCdDocente"
         * here.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocente() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocente"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdFuncCriou() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdFuncCriou"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdFuncExport() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdFuncExport"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdFuncLanca() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdFuncLanca"));
        }

        /**
         * Each remaining reference method follows the same pattern: a new empty target bean hosts
         * a Relations whose base path is this path extended by the reference name.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public pt.bratevex.alratro.model.data.lnd.TableSitPauta.Relations tableSitPauta() {
            pt.bratevex.alratro.model.data.lnd.TableSitPauta c = new pt.bratevex.alratro.model.data.lnd.TableSitPauta();
            return c.new Relations(buildPath("tableSitPauta"));
        }

        /**
         * Scalar columns return plain path strings and end the chain, unlike the reference methods
         * above, which return further Relations objects.
         */
        public String ALERTANOVOSALUNOS() {
            return buildPath("alertaNovosAlunos");
        }

        public String CODEAUTOINCLUIR() {
            return buildPath("codeAutoIncluir");
        }

        public String CODELOCAL() {
            return buildPath("codeLocal");
        }

        public String CODEMOSTRAMELHORIAS() {
            return buildPath("codeMostraMelhorias");
        }

        public String CODEPAUTA() {
            return buildPath("codePauta");
        }

        public String CODESTAEPO() {
            return buildPath("codeStaEpo");
        }

        public String CODETURMA() {
            return buildPath("codeTurma");
        }

        public String DATACONSULTA() {
            return buildPath("dataConsulta");
        }

        public String DATEAVALIA() {
            return buildPath("dateAvalia");
        }

        public String DATEEXPIRACAO() {
            return buildPath("dateExpiracao");
        }

        public String DATELANCNOTAS() {
            return buildPath("dateLancNotas");
        }

        public String HORAFINALCONSULTA() {
            return buildPath("horaFinalConsulta");
        }

        public String HORAINICIOCONSULTA() {
            return buildPath("horaInicioConsulta");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

        public String LANCANONIMO() {
            return buildPath("lancAnonimo");
        }

        public String OBSPAUTA() {
            return buildPath("obsPauta");
        }

        public String SALA() {
            return buildPath("sala");
        }

        public String TEMASSINATURAINSTITUCIONAL() {
            return buildPath("temAssinaturaInstitucional");
        }

        public String TEMASSINATURAPESSOAL() {
            return buildPath("temAssinaturaPessoal");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        public String USERDISPONIB() {
            return buildPath("userDisponib");
        }

        public String USEREXPORTCSE() {
            return buildPath("userExportCse");
        }

    }

    /**
     * Enclosing instance the static FK() needs to create a Relations; nothing else in this class
     * uses it.
     */
    private static Pautas dummyObj = new Pautas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call gives a fresh Relations with a null current path, bound to the shared bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Pautas> getDataSet() {
        return Pautas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Pautas> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from the class, the alratro session factory,
        // the key string "codePauta" and FieldAttributes.
        return new HibernateDataSet(Pautas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name against all 33 fields ignoring case, references included, and returns the
     * field itself without following dotted paths; a null, dotted or unknown name returns null,
     * the same as an unset field. For example "cursos.codeCurso" returns null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alertaNovosAlunos".equalsIgnoreCase(attributeName))
            return this.alertaNovosAlunos;
        if ("codeAutoIncluir".equalsIgnoreCase(attributeName))
            return this.codeAutoIncluir;
        if ("codeLocal".equalsIgnoreCase(attributeName))
            return this.codeLocal;
        if ("codeMostraMelhorias".equalsIgnoreCase(attributeName))
            return this.codeMostraMelhorias;
        if ("codePauta".equalsIgnoreCase(attributeName))
            return this.codePauta;
        if ("codeStaEpo".equalsIgnoreCase(attributeName))
            return this.codeStaEpo;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        // References come back as the bean objects, not their keys, so "cursos" returns the held
        // Cursos instance or null.
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("dataConsulta".equalsIgnoreCase(attributeName))
            return this.dataConsulta;
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            return this.dateAvalia;
        if ("dateExpiracao".equalsIgnoreCase(attributeName))
            return this.dateExpiracao;
        if ("dateLancNotas".equalsIgnoreCase(attributeName))
            return this.dateLancNotas;
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocente;
        if ("funcionariosByCdFuncCriou".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdFuncCriou;
        if ("funcionariosByCdFuncExport".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdFuncExport;
        if ("funcionariosByCdFuncLanca".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdFuncLanca;
        if ("horaFinalConsulta".equalsIgnoreCase(attributeName))
            return this.horaFinalConsulta;
        if ("horaInicioConsulta".equalsIgnoreCase(attributeName))
            return this.horaInicioConsulta;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        if ("lancAnonimo".equalsIgnoreCase(attributeName))
            return this.lancAnonimo;
        if ("obsPauta".equalsIgnoreCase(attributeName))
            return this.obsPauta;
        if ("sala".equalsIgnoreCase(attributeName))
            return this.sala;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("tableSitPauta".equalsIgnoreCase(attributeName))
            return this.tableSitPauta;
        if ("temAssinaturaInstitucional".equalsIgnoreCase(attributeName))
            return this.temAssinaturaInstitucional;
        if ("temAssinaturaPessoal".equalsIgnoreCase(attributeName))
            return this.temAssinaturaPessoal;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("userDisponib".equalsIgnoreCase(attributeName))
            return this.userDisponib;
        if ("userExportCse".equalsIgnoreCase(attributeName))
            return this.userExportCse;
        return null;
    }

    /**
     * Every branch is checked with no early return: an exact reference name assigns the given
     * bean, a name that starts with a reference name plus a dot forwards the rest to that bean,
     * and a scalar name assigns the cast value. Exact names match ignoring case, but the dotted
     * prefixes are case-sensitive, so "Cursos.codeCurso" matches nothing and is ignored; an
     * unknown or null name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // When cursos is null an empty Cursos is created first, so a dotted set on a fresh Pautas
        // leaves a Cursos holding only the assigned attribute. The split happens at the first dot
        // only, so "cursos.a.b" forwards "a.b" to the Cursos bean's own setAttribute.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocente = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The four Funcionarios references follow the same pattern under separate prefixes; the
        // trailing dot keeps them apart, so "funcionariosByCdDocente.x" never touches
        // funcionariosByCdFuncLanca.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdFuncCriou".equalsIgnoreCase(attributeName))
            this.funcionariosByCdFuncCriou = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncCriou.")) {
            if (this.funcionariosByCdFuncCriou == null)
                this.funcionariosByCdFuncCriou = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncCriou.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdFuncExport".equalsIgnoreCase(attributeName))
            this.funcionariosByCdFuncExport = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncExport.")) {
            if (this.funcionariosByCdFuncExport == null)
                this.funcionariosByCdFuncExport = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncExport.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdFuncLanca".equalsIgnoreCase(attributeName))
            this.funcionariosByCdFuncLanca = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncLanca.")) {
            if (this.funcionariosByCdFuncLanca == null)
                this.funcionariosByCdFuncLanca = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncLanca.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableDiscip and the following bean references repeat the cursos pattern: assign on the
        // exact name, create when null and forward on the dotted prefix.
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableSitPauta can be set here as a bean or through a path, but setAttributeFromString
        // has no plain-name branch for it.
        if ("tableSitPauta".equalsIgnoreCase(attributeName))
            this.tableSitPauta = (pt.bratevex.alratro.model.data.lnd.TableSitPauta) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitPauta.")) {
            if (this.tableSitPauta == null)
                this.tableSitPauta = new pt.bratevex.alratro.model.data.lnd.TableSitPauta();
            this.tableSitPauta.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar columns are cast as given: String, Long and java.util.Date. A Date column given
        // text throws ClassCastException, so text input belongs in setAttributeFromString.
        if ("alertaNovosAlunos".equalsIgnoreCase(attributeName))
            this.alertaNovosAlunos = (String) attributeValue;
        if ("codeAutoIncluir".equalsIgnoreCase(attributeName))
            this.codeAutoIncluir = (Long) attributeValue;
        if ("codeLocal".equalsIgnoreCase(attributeName))
            this.codeLocal = (String) attributeValue;
        if ("codeMostraMelhorias".equalsIgnoreCase(attributeName))
            this.codeMostraMelhorias = (Long) attributeValue;
        if ("codePauta".equalsIgnoreCase(attributeName))
            this.codePauta = (Long) attributeValue;
        if ("codeStaEpo".equalsIgnoreCase(attributeName))
            this.codeStaEpo = (Long) attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
        // The four date columns take java.util.Date values as they are; setAttributeFromString is
        // the path that parses them from text.
        if ("dataConsulta".equalsIgnoreCase(attributeName))
            this.dataConsulta = (java.util.Date) attributeValue;
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            this.dateAvalia = (java.util.Date) attributeValue;
        if ("dateExpiracao".equalsIgnoreCase(attributeName))
            this.dateExpiracao = (java.util.Date) attributeValue;
        if ("dateLancNotas".equalsIgnoreCase(attributeName))
            this.dateLancNotas = (java.util.Date) attributeValue;
        if ("horaFinalConsulta".equalsIgnoreCase(attributeName))
            this.horaFinalConsulta = (Long) attributeValue;
        if ("horaInicioConsulta".equalsIgnoreCase(attributeName))
            this.horaInicioConsulta = (Long) attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (String) attributeValue;
        if ("lancAnonimo".equalsIgnoreCase(attributeName))
            this.lancAnonimo = (String) attributeValue;
        if ("obsPauta".equalsIgnoreCase(attributeName))
            this.obsPauta = (String) attributeValue;
        if ("sala".equalsIgnoreCase(attributeName))
            this.sala = (String) attributeValue;
        if ("temAssinaturaInstitucional".equalsIgnoreCase(attributeName))
            this.temAssinaturaInstitucional = (String) attributeValue;
        if ("temAssinaturaPessoal".equalsIgnoreCase(attributeName))
            this.temAssinaturaPessoal = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("userDisponib".equalsIgnoreCase(attributeName))
            this.userDisponib = (String) attributeValue;
        if ("userExportCse".equalsIgnoreCase(attributeName))
            this.userExportCse = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created under the class lock on the first call; afterwards the same mutable list,
        // holding only codePauta, is returned to every caller, so a change made by one caller is
        // seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPAUTA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces; with the single key the result is
        // "codePauta", which getDataSetInstance passes to the data set.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        // Forwards the null from PautasFieldAttributes.getDescriptionField.
        return PautasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Pautas.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only codePauta is registered, so this returns false.
        return (Pautas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null; any name containing a dot goes to the inherited
        // getAttributeAsStringParseBeanPath instead of the plain lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // getAttribute is inherited; a null result becomes "" and any other value is turned into
        // text and trimmed, so a Date prints through its own toString and a reference through the
        // referenced bean's toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String alertaNovosAlunos;
    private Long codeAutoIncluir;
    private String codeLocal;
    private Long codeMostraMelhorias;
    /**
     * Primary key column, the only entry in getPKFieldList.
     */
    private Long codePauta;
    private Long codeStaEpo;
    private String codeTurma;
    /**
     * Reference to a Cursos bean; setAttributeFromString("cursos", key) replaces it with a new
     * Cursos holding only codeCurso.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private java.util.Date dataConsulta;
    private java.util.Date dateAvalia;
    private java.util.Date dateExpiracao;
    private java.util.Date dateLancNotas;
    /**
     * Four separate references to Funcionarios beans, each reached by its own name and path
     * prefix.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncCriou;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncExport;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncLanca;
    private Long horaFinalConsulta;
    private Long horaInicioConsulta;
    private String idDocumento;
    private String lancAnonimo;
    private String obsPauta;
    private String sala;
    /**
     * References filled by setTableDiscip and the like, or created on demand by the dotted-path
     * branches of setAttribute and setAttributeFromString.
     */
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private pt.bratevex.alratro.model.data.lnd.TableSitPauta tableSitPauta;
    private String temAssinaturaInstitucional;
    private String temAssinaturaPessoal;
    private String tipo;
    private String userDisponib;
    private String userExportCse;
    /**
     * Key name list shared by all instances, created on demand by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Pautas() {
    }

    public String getAlertaNovosAlunos() {
        return this.alertaNovosAlunos;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * Pautas().setCodePauta(5L).setSala("A1").
     */
    public Pautas setAlertaNovosAlunos(String alertaNovosAlunos) {
        this.alertaNovosAlunos = alertaNovosAlunos;
        return this;
    }

    public Long getCodeAutoIncluir() {
        return this.codeAutoIncluir;
    }

    public Pautas setCodeAutoIncluir(Long codeAutoIncluir) {
        this.codeAutoIncluir = codeAutoIncluir;
        return this;
    }

    public String getCodeLocal() {
        return this.codeLocal;
    }

    public Pautas setCodeLocal(String codeLocal) {
        this.codeLocal = codeLocal;
        return this;
    }

    public Long getCodeMostraMelhorias() {
        return this.codeMostraMelhorias;
    }

    public Pautas setCodeMostraMelhorias(Long codeMostraMelhorias) {
        this.codeMostraMelhorias = codeMostraMelhorias;
        return this;
    }

    public Long getCodePauta() {
        return this.codePauta;
    }

    public Pautas setCodePauta(Long codePauta) {
        this.codePauta = codePauta;
        return this;
    }

    public Long getCodeStaEpo() {
        return this.codeStaEpo;
    }

    public Pautas setCodeStaEpo(Long codeStaEpo) {
        this.codeStaEpo = codeStaEpo;
        return this;
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public Pautas setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    /**
     * Setting a reference replaces the whole bean, while dotted paths in setAttribute change
     * attributes of the bean already held here.
     */
    public Pautas setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public java.util.Date getDataConsulta() {
        return this.dataConsulta;
    }

    public Pautas setDataConsulta(java.util.Date dataConsulta) {
        this.dataConsulta = dataConsulta;
        return this;
    }

    public java.util.Date getDateAvalia() {
        return this.dateAvalia;
    }

    public Pautas setDateAvalia(java.util.Date dateAvalia) {
        this.dateAvalia = dateAvalia;
        return this;
    }

    public java.util.Date getDateExpiracao() {
        return this.dateExpiracao;
    }

    public Pautas setDateExpiracao(java.util.Date dateExpiracao) {
        this.dateExpiracao = dateExpiracao;
        return this;
    }

    public java.util.Date getDateLancNotas() {
        return this.dateLancNotas;
    }

    public Pautas setDateLancNotas(java.util.Date dateLancNotas) {
        this.dateLancNotas = dateLancNotas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocente() {
        return this.funcionariosByCdDocente;
    }

    public Pautas setFuncionariosByCdDocente(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente) {
        this.funcionariosByCdDocente = funcionariosByCdDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdFuncCriou() {
        return this.funcionariosByCdFuncCriou;
    }

    public Pautas setFuncionariosByCdFuncCriou(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncCriou) {
        this.funcionariosByCdFuncCriou = funcionariosByCdFuncCriou;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdFuncExport() {
        return this.funcionariosByCdFuncExport;
    }

    public Pautas setFuncionariosByCdFuncExport(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncExport) {
        this.funcionariosByCdFuncExport = funcionariosByCdFuncExport;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdFuncLanca() {
        return this.funcionariosByCdFuncLanca;
    }

    public Pautas setFuncionariosByCdFuncLanca(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncLanca) {
        this.funcionariosByCdFuncLanca = funcionariosByCdFuncLanca;
        return this;
    }

    public Long getHoraFinalConsulta() {
        return this.horaFinalConsulta;
    }

    public Pautas setHoraFinalConsulta(Long horaFinalConsulta) {
        this.horaFinalConsulta = horaFinalConsulta;
        return this;
    }

    public Long getHoraInicioConsulta() {
        return this.horaInicioConsulta;
    }

    public Pautas setHoraInicioConsulta(Long horaInicioConsulta) {
        this.horaInicioConsulta = horaInicioConsulta;
        return this;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public Pautas setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    public String getLancAnonimo() {
        return this.lancAnonimo;
    }

    public Pautas setLancAnonimo(String lancAnonimo) {
        this.lancAnonimo = lancAnonimo;
        return this;
    }

    public String getObsPauta() {
        return this.obsPauta;
    }

    public Pautas setObsPauta(String obsPauta) {
        this.obsPauta = obsPauta;
        return this;
    }

    public String getSala() {
        return this.sala;
    }

    public Pautas setSala(String sala) {
        this.sala = sala;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Pautas setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public Pautas setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Pautas setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Pautas setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public Pautas setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.lnd.TableSitPauta getTableSitPauta() {
        return this.tableSitPauta;
    }

    public Pautas setTableSitPauta(pt.bratevex.alratro.model.data.lnd.TableSitPauta tableSitPauta) {
        this.tableSitPauta = tableSitPauta;
        return this;
    }

    public String getTemAssinaturaInstitucional() {
        return this.temAssinaturaInstitucional;
    }

    public Pautas setTemAssinaturaInstitucional(String temAssinaturaInstitucional) {
        this.temAssinaturaInstitucional = temAssinaturaInstitucional;
        return this;
    }

    public String getTemAssinaturaPessoal() {
        return this.temAssinaturaPessoal;
    }

    public Pautas setTemAssinaturaPessoal(String temAssinaturaPessoal) {
        this.temAssinaturaPessoal = temAssinaturaPessoal;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public Pautas setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getUserDisponib() {
        return this.userDisponib;
    }

    public Pautas setUserDisponib(String userDisponib) {
        this.userDisponib = userDisponib;
        return this;
    }

    public String getUserExportCse() {
        return this.userExportCse;
    }

    public Pautas setUserExportCse(String userExportCse) {
        this.userExportCse = userExportCse;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hash code, then lists the 22 scalar columns as
        // name='value', with null shown as 'null'; the 11 references are left out, so their
        // contents never appear here.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALERTANOVOSALUNOS).append("='").append(getAlertaNovosAlunos()).append("' ");
        buffer.append(Fields.CODEAUTOINCLUIR).append("='").append(getCodeAutoIncluir()).append("' ");
        buffer.append(Fields.CODELOCAL).append("='").append(getCodeLocal()).append("' ");
        buffer.append(Fields.CODEMOSTRAMELHORIAS).append("='").append(getCodeMostraMelhorias()).append("' ");
        buffer.append(Fields.CODEPAUTA).append("='").append(getCodePauta()).append("' ");
        buffer.append(Fields.CODESTAEPO).append("='").append(getCodeStaEpo()).append("' ");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append(Fields.DATACONSULTA).append("='").append(getDataConsulta()).append("' ");
        buffer.append(Fields.DATEAVALIA).append("='").append(getDateAvalia()).append("' ");
        buffer.append(Fields.DATEEXPIRACAO).append("='").append(getDateExpiracao()).append("' ");
        buffer.append(Fields.DATELANCNOTAS).append("='").append(getDateLancNotas()).append("' ");
        buffer.append(Fields.HORAFINALCONSULTA).append("='").append(getHoraFinalConsulta()).append("' ");
        buffer.append(Fields.HORAINICIOCONSULTA).append("='").append(getHoraInicioConsulta()).append("' ");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append(Fields.LANCANONIMO).append("='").append(getLancAnonimo()).append("' ");
        buffer.append(Fields.OBSPAUTA).append("='").append(getObsPauta()).append("' ");
        buffer.append(Fields.SALA).append("='").append(getSala()).append("' ");
        buffer.append(Fields.TEMASSINATURAINSTITUCIONAL).append("='").append(getTemAssinaturaInstitucional()).append("' ");
        buffer.append(Fields.TEMASSINATURAPESSOAL).append("='").append(getTemAssinaturaPessoal()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.USERDISPONIB).append("='").append(getUserDisponib()).append("' ");
        buffer.append(Fields.USEREXPORTCSE).append("='").append(getUserExportCse()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Pautas other) {
        // Equality here is equality of the toString text, so it depends on the hash code prefix
        // and the scalar columns only, not on the references. Its parameter type makes this an
        // overload of Object.equals, so callers working through equals(Object), such as
        // collections, do not reach it; other must not be null.
        return toString().equals(other.toString());
    }

    /**
     * Dotted reference paths are handled first and forwarded with the raw text. After that, six
     * references accept a plain key string: cursos, tableDiscip, tableEpoava, tableInstituic,
     * tableLectivo and tablePeriodos. Scalar columns are parsed from the text. The four
     * Funcionarios references and tableSitPauta have no plain-name branch, so setting them by
     * plain name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Prefixes are case-sensitive here too; "cursos.codeCurso" splits at the first dot and
        // forwards "codeCurso" with the unparsed text, leaving the parsing to the Cursos bean, and
        // a null cursos is first replaced by an empty one.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The Funcionarios, tableDiscip, tableEpoava, tableInstituic, tableLectivo, tablePeriodos
        // and tableSitPauta path branches below repeat the cursos pattern, each under its own
        // prefix.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncCriou.")) {
            if (this.funcionariosByCdFuncCriou == null)
                this.funcionariosByCdFuncCriou = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncCriou.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncExport.")) {
            if (this.funcionariosByCdFuncExport == null)
                this.funcionariosByCdFuncExport = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncExport.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncLanca.")) {
            if (this.funcionariosByCdFuncLanca == null)
                this.funcionariosByCdFuncLanca = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncLanca.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitPauta.")) {
            if (this.tableSitPauta == null)
                this.tableSitPauta = new pt.bratevex.alratro.model.data.lnd.TableSitPauta();
            this.tableSitPauta.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name takes the referenced row's key as text: null or "" clears the
        // reference, and anything else replaces it with a new Cursos holding only codeCurso, so
        // attributes of the bean held before are dropped.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                // TableDiscip receives the text under codeDiscip; the value is not trimmed here,
                // so any parsing or trimming happens in the target bean.
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                // TableEpoava receives the key under "id" rather than a code-prefixed name like
                // the other references.
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                // The remaining references pass the text under codeInstituic, codeLectivo and
                // codePeriodo in the same way.
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // String columns store the text untouched, so "" stays empty rather than becoming null,
        // and no trimming happens.
        if ("alertaNovosAlunos".equalsIgnoreCase(attributeName))
            this.alertaNovosAlunos = attributeValue;
        // Numeric columns: null or "" gives null, other text is trimmed and parsed, so " 3 " gives
        // 3L, while whitespace-only or non-numeric text throws NumberFormatException from
        // Long.valueOf.
        if ("codeAutoIncluir".equalsIgnoreCase(attributeName))
            this.codeAutoIncluir = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLocal".equalsIgnoreCase(attributeName))
            this.codeLocal = attributeValue;
        if ("codeMostraMelhorias".equalsIgnoreCase(attributeName))
            this.codeMostraMelhorias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePauta".equalsIgnoreCase(attributeName))
            this.codePauta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeStaEpo".equalsIgnoreCase(attributeName))
            this.codeStaEpo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
        // Date columns: null or "" gives null, and other text goes untrimmed to
        // AttributeParser.toDate, which decides the accepted format and what happens on text it
        // cannot read.
        if ("dataConsulta".equalsIgnoreCase(attributeName))
            this.dataConsulta = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            this.dateAvalia = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateExpiracao".equalsIgnoreCase(attributeName))
            this.dateExpiracao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateLancNotas".equalsIgnoreCase(attributeName))
            this.dateLancNotas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // horaFinalConsulta and horaInicioConsulta are Long columns and parse like the other
        // numeric ones.
        if ("horaFinalConsulta".equalsIgnoreCase(attributeName))
            this.horaFinalConsulta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicioConsulta".equalsIgnoreCase(attributeName))
            this.horaInicioConsulta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue;
        if ("lancAnonimo".equalsIgnoreCase(attributeName))
            this.lancAnonimo = attributeValue;
        if ("obsPauta".equalsIgnoreCase(attributeName))
            this.obsPauta = attributeValue;
        if ("sala".equalsIgnoreCase(attributeName))
            this.sala = attributeValue;
        if ("temAssinaturaInstitucional".equalsIgnoreCase(attributeName))
            this.temAssinaturaInstitucional = attributeValue;
        if ("temAssinaturaPessoal".equalsIgnoreCase(attributeName))
            this.temAssinaturaPessoal = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        if ("userDisponib".equalsIgnoreCase(attributeName))
            this.userDisponib = attributeValue;
        if ("userExportCse".equalsIgnoreCase(attributeName))
            this.userExportCse = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context by the alratro factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
