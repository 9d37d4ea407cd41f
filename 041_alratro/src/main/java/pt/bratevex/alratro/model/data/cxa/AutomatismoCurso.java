/*
 * Maps one row of the AutomatismoCurso table in the alratro Hibernate session factory to a bean,
 * and exposes its properties both by name and through typed getters and setters. setAttribute,
 * setAttributeFromString and getAttributeAsString dispatch on the attribute name, and dotted names
 * such as "cursos.x" are forwarded to the related bean. The key is an AutomatismoCursoId. Its
 * field list feeds the lazily built static pkFieldList, the comma list handed to HibernateDataSet,
 * and the colon-joined id text. The static lookup helpers go through the named session factory and
 * open and commit a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table AutomatismoCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class AutomatismoCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AutomatismoCurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEACTCSE = "codeActCse";
        public static final String CODEACTCXA = "codeActCxa";
        public static final String CODEACTIVO = "codeActivo";
        public static final String CODEANOINI = "codeAnoIni";
        public static final String CODENACIONAL = "codeNacional";
        public static final String SITUACOESALUNO = "situacoesAluno";
        public static final String TIPOSALUNO = "tiposAluno";
        public static final String CURSOS = "cursos";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLEITENSAUTO = "tableItensAuto";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODENIVEL = "codeNivel";

        /**
         * Builds a new list on each call holding only the seven scalar column names, the same
         * seven that toString prints. The key, the relation names, CODECURSO and CODENIVEL are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTCSE);
            _fields.add(CODEACTCXA);
            _fields.add(CODEACTIVO);
            _fields.add(CODEANOINI);
            _fields.add(CODENACIONAL);
            _fields.add(SITUACOESALUNO);
            _fields.add(TIPOSALUNO);
            return _fields;
        }
    }

    /**
     * Single shared definitions instance returned by getDefinitions and passed to every
     * HibernateDataSet that getDataSetInstance creates.
     */
    public static AutomatismoCursoFieldAttributes FieldAttributes = new AutomatismoCursoFieldAttributes();

    @Override
    public AutomatismoCursoFieldAttributes getDefinitions() {
        return AutomatismoCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Hands the enclosing bean and the path prefix to AbstractRelations; FK() passes null as
         * the prefix for a root path.
         */
        public Relations(String currentPath) {
            super(AutomatismoCurso.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway related bean only to instantiate its inner
         * Relations, passing buildPath of the property name as the new prefix, so calls can chain
         * into deeper criteria paths.
         */
        public AutomatismoCursoId.Relations id() {
            AutomatismoCursoId c = new AutomatismoCursoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path to the whole id property, while id() returns a Relations object for
         * navigating into its key fields.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableItensAuto.Relations tableItensAuto() {
            pt.bratevex.alratro.model.data.cxa.TableItensAuto c = new pt.bratevex.alratro.model.data.cxa.TableItensAuto();
            return c.new Relations(buildPath("tableItensAuto"));
        }

        /**
         * The scalar path methods return the property path as a string for use in criteria, with
         * no further navigation.
         */
        public String CODEACTCSE() {
            return buildPath("codeActCse");
        }

        public String CODEACTCXA() {
            return buildPath("codeActCxa");
        }

        public String CODEACTIVO() {
            return buildPath("codeActivo");
        }

        public String CODEANOINI() {
            return buildPath("codeAnoIni");
        }

        public String CODENACIONAL() {
            return buildPath("codeNacional");
        }

        public String SITUACOESALUNO() {
            return buildPath("situacoesAluno");
        }

        public String TIPOSALUNO() {
            return buildPath("tiposAluno");
        }

    }

    /**
     * Serves as the enclosing instance that FK() needs to create a Relations object.
     */
    private static AutomatismoCurso dummyObj = new AutomatismoCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AutomatismoCurso> getDataSet() {
        return AutomatismoCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AutomatismoCurso> getDataSetInstance() {
        // Creates a new data set on every call from the named session factory, the comma-separated
        // key list and the shared FieldAttributes.
        return new HibernateDataSet(AutomatismoCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively against each property. An unknown name returns null, the
     * same as a property whose value is null, and dotted paths are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeActCse".equalsIgnoreCase(attributeName))
            return this.codeActCse;
        if ("codeActCxa".equalsIgnoreCase(attributeName))
            return this.codeActCxa;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("codeAnoIni".equalsIgnoreCase(attributeName))
            return this.codeAnoIni;
        if ("codeNacional".equalsIgnoreCase(attributeName))
            return this.codeNacional;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("situacoesAluno".equalsIgnoreCase(attributeName))
            return this.situacoesAluno;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableItensAuto".equalsIgnoreCase(attributeName))
            return this.tableItensAuto;
        if ("tiposAluno".equalsIgnoreCase(attributeName))
            return this.tiposAluno;
        return null;
    }

    /**
     * Plain names are matched case-insensitively, but dotted prefixes such as "cursos." are
     * matched case-sensitively by startsWith. An unknown name changes nothing, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId) attributeValue;
        // For "id.x" the key object is created if absent. split with limit 2 keeps everything
        // after the first dot, so "id.a.b" forwards "a.b" to AutomatismoCursoId.setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableItensAuto".equalsIgnoreCase(attributeName))
            this.tableItensAuto = (pt.bratevex.alratro.model.data.cxa.TableItensAuto) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableItensAuto.")) {
            if (this.tableItensAuto == null)
                this.tableItensAuto = new pt.bratevex.alratro.model.data.cxa.TableItensAuto();
            this.tableItensAuto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeActCse".equalsIgnoreCase(attributeName))
            this.codeActCse = (Long) attributeValue;
        if ("codeActCxa".equalsIgnoreCase(attributeName))
            this.codeActCxa = (Long) attributeValue;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
        if ("codeAnoIni".equalsIgnoreCase(attributeName))
            this.codeAnoIni = (Long) attributeValue;
        if ("codeNacional".equalsIgnoreCase(attributeName))
            this.codeNacional = (Long) attributeValue;
        if ("situacoesAluno".equalsIgnoreCase(attributeName))
            this.situacoesAluno = (String) attributeValue;
        if ("tiposAluno".equalsIgnoreCase(attributeName))
            this.tiposAluno = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on the first call from the key's field names and kept in the static field;
        // synchronized so that concurrent first calls do not both build it. The same list object
        // is returned every time, so a caller that changes it changes it for everyone.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AutomatismoCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: key fields a and b give "a,b", and a single
     * key field gives just its name.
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
        return AutomatismoCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AutomatismoCurso.getPKFieldList();
    }

    /**
     * True only when the key has more than one field.
     */
    public boolean isCompositePK() {
        return (AutomatismoCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match. Writes each key field's text in key order separated by ':',
        // so values 3 and 7 give "3:7". With no id every part is empty, so two key fields give
        // ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AutomatismoCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A dotted path is resolved by the inherited getAttributeAsStringParseBeanPath. A null
        // name throws NullPointerException here, since contains is called on it.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null values become an empty string and other values are trimmed, so "  X " reads as "X".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AutomatismoCursoId id;
    private Long codeActCse;
    private Long codeActCxa;
    private String codeActivo;
    private Long codeAnoIni;
    private Long codeNacional;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private String situacoesAluno;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private pt.bratevex.alratro.model.data.cxa.TableItensAuto tableItensAuto;
    private String tiposAluno;
    /**
     * Shared by all instances and filled lazily by getPKFieldList; it is null until the first
     * call.
     */
    private static java.util.List<String> pkFieldList;

    public AutomatismoCurso() {
    }

    public AutomatismoCurso(AutomatismoCursoId id) {
        this.id = id;
    }

    public AutomatismoCursoId getId() {
        return this.id;
    }

    public AutomatismoCurso setId(AutomatismoCursoId id) {
        this.id = id;
        return this;
    }

    public Long getCodeActCse() {
        return this.codeActCse;
    }

    public AutomatismoCurso setCodeActCse(Long codeActCse) {
        this.codeActCse = codeActCse;
        return this;
    }

    public Long getCodeActCxa() {
        return this.codeActCxa;
    }

    public AutomatismoCurso setCodeActCxa(Long codeActCxa) {
        this.codeActCxa = codeActCxa;
        return this;
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public AutomatismoCurso setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    public Long getCodeAnoIni() {
        return this.codeAnoIni;
    }

    public AutomatismoCurso setCodeAnoIni(Long codeAnoIni) {
        this.codeAnoIni = codeAnoIni;
        return this;
    }

    public Long getCodeNacional() {
        return this.codeNacional;
    }

    public AutomatismoCurso setCodeNacional(Long codeNacional) {
        this.codeNacional = codeNacional;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public AutomatismoCurso setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getSituacoesAluno() {
        return this.situacoesAluno;
    }

    public AutomatismoCurso setSituacoesAluno(String situacoesAluno) {
        this.situacoesAluno = situacoesAluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public AutomatismoCurso setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableItensAuto getTableItensAuto() {
        return this.tableItensAuto;
    }

    public AutomatismoCurso setTableItensAuto(pt.bratevex.alratro.model.data.cxa.TableItensAuto tableItensAuto) {
        this.tableItensAuto = tableItensAuto;
        return this;
    }

    public String getTiposAluno() {
        return this.tiposAluno;
    }

    public AutomatismoCurso setTiposAluno(String tiposAluno) {
        this.tiposAluno = tiposAluno;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, '@' and the hex hash code, then the seven scalar fields in
        // quotes; id and the relations are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTCSE).append("='").append(getCodeActCse()).append("' ");
        buffer.append(Fields.CODEACTCXA).append("='").append(getCodeActCxa()).append("' ");
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append(Fields.CODEANOINI).append("='").append(getCodeAnoIni()).append("' ");
        buffer.append(Fields.CODENACIONAL).append("='").append(getCodeNacional()).append("' ");
        buffer.append(Fields.SITUACOESALUNO).append("='").append(getSituacoesAluno()).append("' ");
        buffer.append(Fields.TIPOSALUNO).append("='").append(getTiposAluno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AutomatismoCurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Inverse of getAttributeAsString("id"). The text is split on ':' and the parts are
        // assigned to key fields in the order of AutomatismoCursoId.Fields.values(), so "3:7" sets
        // the first field from "3" and the second from "7". Fewer parts than key fields throws
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException at split.
        if ("id".equals(attributeName)) {
            AutomatismoCursoId newID = new AutomatismoCursoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AutomatismoCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names create the related bean if absent and forward the rest of the path, as
        // setAttribute does, but converting from text.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableItensAuto.")) {
            if (this.tableItensAuto == null)
                this.tableItensAuto = new pt.bratevex.alratro.model.data.cxa.TableItensAuto();
            this.tableItensAuto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name takes the related key. Null or "" clears the relation; any other
        // value replaces it with a new Cursos holding only codeCurso. tableEmolume below works the
        // same way with codeEmolume. tableItensAuto has no plain-name branch, so only its dotted
        // form is handled.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // Numeric fields map null or "" to null; otherwise the text is trimmed and parsed with
        // Long.valueOf, so " 12 " gives 12. Non-numeric text, including a blank string that trims
        // to "", throws NumberFormatException.
        if ("codeActCse".equalsIgnoreCase(attributeName))
            this.codeActCse = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeActCxa".equalsIgnoreCase(attributeName))
            this.codeActCxa = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String fields are stored as given, without trimming and without mapping "" to null.
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
        if ("codeAnoIni".equalsIgnoreCase(attributeName))
            this.codeAnoIni = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeNacional".equalsIgnoreCase(attributeName))
            this.codeNacional = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("situacoesAluno".equalsIgnoreCase(attributeName))
            this.situacoesAluno = attributeValue;
        if ("tiposAluno".equalsIgnoreCase(attributeName))
            this.tiposAluno = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory, the same session the
     * static lookups use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load does not check the database and may return an uninitialized proxy, so a missing row
     * only surfaces when the proxy is first accessed. A null id returns null without reaching
     * Hibernate.
     */
    public static AutomatismoCurso getProxy(Session session, pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId id) {
        if (id == null)
            return null;
        return (AutomatismoCurso) session.load(AutomatismoCurso.class, id);
    }

    public static AutomatismoCurso getProxy(pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId id) {
        if (id == null)
            return null;
        // Starts a transaction only if none is active and commits only that one, so a caller's own
        // transaction stays open and under the caller's control.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AutomatismoCurso result = (AutomatismoCurso) session.load(AutomatismoCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AutomatismoCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId id) {
        if (id == null)
            return null;
        // get reads from the session or the database and returns null when no row has this id,
        // unlike getProxy.
        return (AutomatismoCurso) session.get(AutomatismoCurso.class, id);
    }

    public static AutomatismoCurso getInstance(pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AutomatismoCurso result = (AutomatismoCurso) session.get(AutomatismoCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
