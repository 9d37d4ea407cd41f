/*
 * Maps one row of the AlunosPautas table for the alratro Hibernate session factory, keyed by a
 * composite AlunosPautasId and linked to seven related beans. Name-based access works as in the
 * sibling beans: typed values go through setAttribute, parsed text through setAttributeFromString,
 * and dotted names are forwarded to the related or key bean. The composite key is rendered as text
 * by joining its parts with colons and parsed back by splitting on colons, in the field order of
 * AlunosPautasId.Fields.values(), which also supplies the primary-key list. Static lookups use the
 * current session, opening a transaction only if none is active.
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
 * Bean with relations and attributes definitions for the table AlunosPautas,
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunosPautas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunosPautas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ALTPELODOC = "altPeloDoc";
        public static final String CODEIMPORTARALUNO = "codeImportarAluno";
        public static final String DATEALTSTANOTA = "datealtstanota";
        public static final String DATENOTA = "dateNota";
        public static final String EXPORTADO = "exportado";
        public static final String IMPORTADOEXCEL = "importadoExcel";
        public static final String METODOLANCAMENTO = "metodoLancamento";
        public static final String NUMBERNOTA = "numberNota";
        public static final String PROTEGIDO = "protegido";
        public static final String ALUNOS = "alunos";
        public static final String AVALUNO = "avaluno";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String PAUTAS = "pautas";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLEQUALITA = "tableQualita";
        public static final String TABLESTAEPO = "tableStaepo";
        public static final String TABLESTATUS = "tableStatus";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPAUTA = "codePauta";

        /**
         * The names from ALUNOS to the end cover relations, the id and names such as CODEALUNO
         * that have no field in this class. This method returns only the nine scalar names above
         * them, in a new list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALTPELODOC);
            _fields.add(CODEIMPORTARALUNO);
            _fields.add(DATEALTSTANOTA);
            _fields.add(DATENOTA);
            _fields.add(EXPORTADO);
            _fields.add(IMPORTADOEXCEL);
            _fields.add(METODOLANCAMENTO);
            _fields.add(NUMBERNOTA);
            _fields.add(PROTEGIDO);
            return _fields;
        }
    }

    /**
     * Shared metadata instance; creating it here loads AlunosPautasFieldAttributes and runs its
     * static setup.
     */
    public static AlunosPautasFieldAttributes FieldAttributes = new AlunosPautasFieldAttributes();

    @Override
    public AlunosPautasFieldAttributes getDefinitions() {
        return AlunosPautas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AlunosPautas.this, currentPath);
        }

        /**
         * Returns the key bean's own Relations with its path extended by id, so chained calls
         * reach the parts of the composite key.
         */
        public AlunosPautasId.Relations id() {
            AlunosPautasId c = new AlunosPautasId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path of the whole key, whereas id() allows descending into the key's fields.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method builds an empty related bean only to host its inner Relations,
         * extending the current path by the relation name.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.Avaluno.Relations avaluno() {
            pt.bratevex.alratro.model.data.cse.Avaluno c = new pt.bratevex.alratro.model.data.cse.Avaluno();
            return c.new Relations(buildPath("avaluno"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.lnd.Pautas.Relations pautas() {
            pt.bratevex.alratro.model.data.lnd.Pautas c = new pt.bratevex.alratro.model.data.lnd.Pautas();
            return c.new Relations(buildPath("pautas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStaepo.Relations tableStaepo() {
            pt.bratevex.alratro.model.data.cse.TableStaepo c = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            return c.new Relations(buildPath("tableStaepo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStatus.Relations tableStatus() {
            pt.bratevex.alratro.model.data.cse.TableStatus c = new pt.bratevex.alratro.model.data.cse.TableStatus();
            return c.new Relations(buildPath("tableStatus"));
        }

        /**
         * Each scalar accessor combines its column name with this Relations' current path through
         * buildPath.
         */
        public String ALTPELODOC() {
            return buildPath("altPeloDoc");
        }

        public String CODEIMPORTARALUNO() {
            return buildPath("codeImportarAluno");
        }

        public String DATEALTSTANOTA() {
            return buildPath("datealtstanota");
        }

        public String DATENOTA() {
            return buildPath("dateNota");
        }

        public String EXPORTADO() {
            return buildPath("exportado");
        }

        public String IMPORTADOEXCEL() {
            return buildPath("importadoExcel");
        }

        public String METODOLANCAMENTO() {
            return buildPath("metodoLancamento");
        }

        public String NUMBERNOTA() {
            return buildPath("numberNota");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

    }

    /**
     * This placeholder outer instance is needed to create the inner Relations from a static
     * method; it holds no row data.
     */
    private static AlunosPautas dummyObj = new AlunosPautas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations on the shared dummyObj, with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunosPautas> getDataSet() {
        return AlunosPautas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunosPautas> getDataSetInstance() {
        // Builds a new data set on each call, given the bean class, the alratro factory, the
        // comma-joined key field names and the shared metadata.
        return new HibernateDataSet(AlunosPautas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and returns raw field values. id returns the whole
     * AlunosPautasId object and relations return the beans as stored, while dotted names, unknown
     * names and null all return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("altPeloDoc".equalsIgnoreCase(attributeName))
            return this.altPeloDoc;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("avaluno".equalsIgnoreCase(attributeName))
            return this.avaluno;
        if ("codeImportarAluno".equalsIgnoreCase(attributeName))
            return this.codeImportarAluno;
        if ("datealtstanota".equalsIgnoreCase(attributeName))
            return this.datealtstanota;
        if ("dateNota".equalsIgnoreCase(attributeName))
            return this.dateNota;
        if ("exportado".equalsIgnoreCase(attributeName))
            return this.exportado;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("importadoExcel".equalsIgnoreCase(attributeName))
            return this.importadoExcel;
        if ("metodoLancamento".equalsIgnoreCase(attributeName))
            return this.metodoLancamento;
        if ("numberNota".equalsIgnoreCase(attributeName))
            return this.numberNota;
        if ("pautas".equalsIgnoreCase(attributeName))
            return this.pautas;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableStaepo".equalsIgnoreCase(attributeName))
            return this.tableStaepo;
        if ("tableStatus".equalsIgnoreCase(attributeName))
            return this.tableStatus;
        return null;
    }

    /**
     * A bare relation or id name stores the given object after a cast, so a value of the wrong
     * type throws ClassCastException. A dotted name is split at its first dot, and the remainder
     * is set on the related or key bean, which is created empty if absent. For example, id.x with
     * the value 5 creates an AlunosPautasId if needed and calls its setAttribute with x and 5.
     * Unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.lnd.AlunosPautasId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.AlunosPautasId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Bare relation names ignore case, but dotted prefixes such as alunos. are checked
        // case-sensitively, so Alunos.x is not forwarded.
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("avaluno".equalsIgnoreCase(attributeName))
            this.avaluno = (pt.bratevex.alratro.model.data.cse.Avaluno) attributeValue;
        if (attributeName != null && attributeName.startsWith("avaluno.")) {
            if (this.avaluno == null)
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
            this.avaluno.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pautas".equalsIgnoreCase(attributeName))
            this.pautas = (pt.bratevex.alratro.model.data.lnd.Pautas) attributeValue;
        if (attributeName != null && attributeName.startsWith("pautas.")) {
            if (this.pautas == null)
                this.pautas = new pt.bratevex.alratro.model.data.lnd.Pautas();
            this.pautas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStaepo".equalsIgnoreCase(attributeName))
            this.tableStaepo = (pt.bratevex.alratro.model.data.cse.TableStaepo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStaepo.")) {
            if (this.tableStaepo == null)
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatus".equalsIgnoreCase(attributeName))
            this.tableStatus = (pt.bratevex.alratro.model.data.cse.TableStatus) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatus.")) {
            if (this.tableStatus == null)
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatus.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("altPeloDoc".equalsIgnoreCase(attributeName))
            this.altPeloDoc = (String) attributeValue;
        if ("codeImportarAluno".equalsIgnoreCase(attributeName))
            this.codeImportarAluno = (Character) attributeValue;
        // Both date fields are java.util.Date, so a java.sql.Timestamp value also passes the cast,
        // being a subclass.
        if ("datealtstanota".equalsIgnoreCase(attributeName))
            this.datealtstanota = (java.util.Date) attributeValue;
        if ("dateNota".equalsIgnoreCase(attributeName))
            this.dateNota = (java.util.Date) attributeValue;
        if ("exportado".equalsIgnoreCase(attributeName))
            this.exportado = (String) attributeValue;
        if ("importadoExcel".equalsIgnoreCase(attributeName))
            this.importadoExcel = (String) attributeValue;
        if ("metodoLancamento".equalsIgnoreCase(attributeName))
            this.metodoLancamento = (String) attributeValue;
        // numberNota must arrive as a BigDecimal; a Double or an Integer would fail the cast.
        if ("numberNota".equalsIgnoreCase(attributeName))
            this.numberNota = (java.math.BigDecimal) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key bean's field names once, under the method's lock, and later calls return
        // that same list. The primary key is therefore the fields of AlunosPautasId, in their
        // listed order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Names are copied in order, so the key list matches the order used to join and split
            // composite key text.
            for (String field : AlunosPautasId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key field names with commas: for example, three fields a, b and c give "a,b,c",
     * the form handed to HibernateDataSet.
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

    public String getDescriptionField() {
        return AlunosPautasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        // Returns the cached shared list itself, so any change a caller makes to it affects every
        // later key lookup.
        return AlunosPautas.getPKFieldList();
    }

    /**
     * Returns true whenever AlunosPautasId.Fields.values() lists more than one field.
     */
    public boolean isCompositePK() {
        return (AlunosPautas.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact lowercase name id takes the composite branch: each key field is rendered by
     * the key bean and the parts are joined with colons. For example, key parts 10, B and 7 give
     * "10:B:7", the form that setAttributeFromString splits apart again.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AlunosPautasId.Fields.values()) {
                // A separator is added only once the buffer is non-empty. An empty leading part
                // therefore adds no colon, so the parts "", B and 7 give "B:7", and a null key
                // gives an empty string.
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser. Plain names are read through
        // getAttribute; null becomes an empty string, and other values become their trimmed
        // toString.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; it is the identifier passed to session.load and session.get below.
     */
    private AlunosPautasId id;
    private String altPeloDoc;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private pt.bratevex.alratro.model.data.cse.Avaluno avaluno;
    private Character codeImportarAluno;
    private java.util.Date datealtstanota;
    private java.util.Date dateNota;
    private String exportado;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private String importadoExcel;
    private String metodoLancamento;
    private java.math.BigDecimal numberNota;
    private pt.bratevex.alratro.model.data.lnd.Pautas pautas;
    private String protegido;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    private pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepo;
    private pt.bratevex.alratro.model.data.cse.TableStatus tableStatus;
    /**
     * Cache for getPKFieldList; it stays null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public AlunosPautas() {
    }

    /**
     * Sets only the composite key; every other field and relation stays null.
     */
    public AlunosPautas(AlunosPautasId id) {
        this.id = id;
    }

    public AlunosPautasId getId() {
        return this.id;
    }

    public AlunosPautas setId(AlunosPautasId id) {
        this.id = id;
        return this;
    }

    public String getAltPeloDoc() {
        return this.altPeloDoc;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public AlunosPautas setAltPeloDoc(String altPeloDoc) {
        this.altPeloDoc = altPeloDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public AlunosPautas setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Avaluno getAvaluno() {
        return this.avaluno;
    }

    public AlunosPautas setAvaluno(pt.bratevex.alratro.model.data.cse.Avaluno avaluno) {
        this.avaluno = avaluno;
        return this;
    }

    public Character getCodeImportarAluno() {
        return this.codeImportarAluno;
    }

    public AlunosPautas setCodeImportarAluno(Character codeImportarAluno) {
        this.codeImportarAluno = codeImportarAluno;
        return this;
    }

    /**
     * Returns the stored Date object itself, so changing that object changes this bean.
     */
    public java.util.Date getDatealtstanota() {
        return this.datealtstanota;
    }

    public java.util.Date getDateNota() {
        return this.dateNota;
    }

    public AlunosPautas setDatealtstanota(java.util.Date datealtstanota) {
        this.datealtstanota = datealtstanota;
        return this;
    }

    public AlunosPautas setDateNota(java.util.Date dateNota) {
        this.dateNota = dateNota;
        return this;
    }

    public String getExportado() {
        return this.exportado;
    }

    public AlunosPautas setExportado(String exportado) {
        this.exportado = exportado;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public AlunosPautas setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public String getImportadoExcel() {
        return this.importadoExcel;
    }

    public AlunosPautas setImportadoExcel(String importadoExcel) {
        this.importadoExcel = importadoExcel;
        return this;
    }

    public String getMetodoLancamento() {
        return this.metodoLancamento;
    }

    public AlunosPautas setMetodoLancamento(String metodoLancamento) {
        this.metodoLancamento = metodoLancamento;
        return this;
    }

    /**
     * numberNota is a BigDecimal, so its scale is kept as it was set, and "12.50" and "12.5" print
     * differently in toString.
     */
    public java.math.BigDecimal getNumberNota() {
        return this.numberNota;
    }

    public AlunosPautas setNumberNota(java.math.BigDecimal numberNota) {
        this.numberNota = numberNota;
        return this;
    }

    public pt.bratevex.alratro.model.data.lnd.Pautas getPautas() {
        return this.pautas;
    }

    public AlunosPautas setPautas(pt.bratevex.alratro.model.data.lnd.Pautas pautas) {
        this.pautas = pautas;
        return this;
    }

    public String getProtegido() {
        return this.protegido;
    }

    public AlunosPautas setProtegido(String protegido) {
        this.protegido = protegido;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public AlunosPautas setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    public AlunosPautas setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStaepo getTableStaepo() {
        return this.tableStaepo;
    }

    public AlunosPautas setTableStaepo(pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepo) {
        this.tableStaepo = tableStaepo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStatus getTableStatus() {
        return this.tableStatus;
    }

    public AlunosPautas setTableStatus(pt.bratevex.alratro.model.data.cse.TableStatus tableStatus) {
        this.tableStatus = tableStatus;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hex hash code and the nine scalar fields. The key and all
        // relations are left out, so two rows that differ only in key print the same apart from
        // the hash code.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALTPELODOC).append("='").append(getAltPeloDoc()).append("' ");
        buffer.append(Fields.CODEIMPORTARALUNO).append("='").append(getCodeImportarAluno()).append("' ");
        buffer.append(Fields.DATEALTSTANOTA).append("='").append(getDatealtstanota()).append("' ");
        buffer.append(Fields.DATENOTA).append("='").append(getDateNota()).append("' ");
        buffer.append(Fields.EXPORTADO).append("='").append(getExportado()).append("' ");
        buffer.append(Fields.IMPORTADOEXCEL).append("='").append(getImportadoExcel()).append("' ");
        buffer.append(Fields.METODOLANCAMENTO).append("='").append(getMetodoLancamento()).append("' ");
        buffer.append(Fields.NUMBERNOTA).append("='").append(getNumberNota()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override of Object.equals, and it compares toString output.
     * Because that output includes the hash code and omits the key and relations, the result
     * depends on hashCode as well as on the scalar fields. A null argument throws
     * NullPointerException.
     */
    public boolean equals(AlunosPautas other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into fields, and every check runs in sequence. Dotted paths are forwarded to the
     * related or key bean, which is created if absent. A bare relation name is read as that bean's
     * key and set on a new bean through the attribute it names: id for alunos, avaluno and
     * tableEpoava, and codeQualita, codeStaEpo or codeStatus for the others. Null or empty text
     * clears the relation. funcionarios and pautas have no bare-name branch here, so they can be
     * set only through dotted paths.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This check is case-sensitive, so only the exact name id is parsed as a composite key.
        // The text must hold at least one colon-separated part per key field, in
        // AlunosPautasId.Fields.values() order, so "10:B:7" sets three fields to 10, B and 7.
        // split drops trailing empty parts, so "10:B:" has only two parts; too few parts throw
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            AlunosPautasId newID = new AlunosPautasId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AlunosPautasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is assigned only after every part has been parsed, so a parse failure leaves
            // the old key in place.
            this.id = newID;
        }
        // Names like id.x reach this branch after the exact id check fails, and set one key part
        // on the existing key or on a fresh empty one.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.AlunosPautasId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("avaluno.")) {
            if (this.avaluno == null)
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
            this.avaluno.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("pautas.")) {
            if (this.pautas == null)
                this.pautas = new pt.bratevex.alratro.model.data.lnd.Pautas();
            this.pautas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStaepo.")) {
            if (this.tableStaepo == null)
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStatus.")) {
            if (this.tableStatus == null)
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatus.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare alunos value is the related bean's id: "123" yields a new Alunos whose id
        // attribute is parsed from "123", replacing any previous bean rather than updating it.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("avaluno".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.avaluno = null;
            else {
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
                this.avaluno.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                // TableQualita is keyed here through its codeQualita attribute rather than id, and
                // TableStaepo and TableStatus below follow the same pattern.
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableStaepo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStaepo = null;
            else {
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
                this.tableStaepo.setAttributeFromString("codeStaEpo", attributeValue);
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
        // Plain String fields are stored as given, without trimming, so " x " keeps its spaces.
        if ("altPeloDoc".equalsIgnoreCase(attributeName))
            this.altPeloDoc = attributeValue;
        // Only the first character is kept, so "Yes" gives 'Y'.
        if ("codeImportarAluno".equalsIgnoreCase(attributeName))
            this.codeImportarAluno = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Date text is converted by AttributeParser.toDate; null or empty text gives null.
        if ("datealtstanota".equalsIgnoreCase(attributeName))
            this.datealtstanota = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateNota".equalsIgnoreCase(attributeName))
            this.dateNota = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("exportado".equalsIgnoreCase(attributeName))
            this.exportado = attributeValue;
        if ("importadoExcel".equalsIgnoreCase(attributeName))
            this.importadoExcel = attributeValue;
        if ("metodoLancamento".equalsIgnoreCase(attributeName))
            this.metodoLancamento = attributeValue;
        // BigDecimal parsing trims first, so " 12.5 " becomes 12.5 with scale 1. Text that is not
        // a decimal number throws NumberFormatException.
        if ("numberNota".equalsIgnoreCase(attributeName))
            this.numberNota = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue;
    }

    /**
     * Returns the alratro factory's current-context session without beginning a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without running a query, so a missing row
     * shows up only on first access. A null id returns null.
     */
    public static AlunosPautas getProxy(Session session, pt.bratevex.alratro.model.data.lnd.AlunosPautasId id) {
        if (id == null)
            return null;
        return (AlunosPautas) session.load(AlunosPautas.class, id);
    }

    /**
     * Begins and commits a transaction only if the current session has none active, and leaves a
     * caller's transaction untouched. The proxy is returned after that commit, so it has to be
     * first touched while a session can still initialize it.
     */
    public static AlunosPautas getProxy(pt.bratevex.alratro.model.data.lnd.AlunosPautasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AlunosPautas result = (AlunosPautas) session.load(AlunosPautas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row from the session cache or the database and returns null when no
     * row has this composite key.
     */
    public static AlunosPautas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.lnd.AlunosPautasId id) {
        if (id == null)
            return null;
        return (AlunosPautas) session.get(AlunosPautas.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy, but returns a loaded instance, or null when
     * the row is absent.
     */
    public static AlunosPautas getInstance(pt.bratevex.alratro.model.data.lnd.AlunosPautasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AlunosPautas result = (AlunosPautas) session.get(AlunosPautas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
