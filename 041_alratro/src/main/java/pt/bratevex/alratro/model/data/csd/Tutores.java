/*
 * Maps a tutor row as a Hibernate bean on the "alratro" session factory. It has a Long id key, the
 * Long columns idFileBundle and maxTutorados, single links to Cursos, Funcionarios and
 * TableLectivo, and a set of Tutoria. Generic code reads and writes it by case-insensitive
 * attribute name; dotted names such as "cursos.x" are passed to the linked bean, which is created
 * empty when missing. Relations from FK() chain into the linked beans' own Relations to build
 * criteria paths. The static getInstance and getProxy methods fetch by id and manage a transaction
 * only when the current session has none active.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Tutores,
 * hibernate sessionFactory alratro.
 *
 **/
public class Tutores extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Tutores>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String IDFILEBUNDLE = "idFileBundle";
        public static final String MAXTUTORADOS = "maxTutorados";
        public static final String CURSOS = "cursos";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TUTORIAS = "tutorias";

        /**
         * Lists only the three scalar columns; the relation names declared above are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(IDFILEBUNDLE);
            _fields.add(MAXTUTORADOS);
            return _fields;
        }
    }

    /**
     * Single definitions object returned by getDefinitions for every Tutores instance and passed
     * to each new data set.
     */
    public static TutoresFieldAttributes FieldAttributes = new TutoresFieldAttributes();

    @Override
    public TutoresFieldAttributes getDefinitions() {
        return Tutores.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix extended by buildPath and passed on to linked beans'
         * Relations; FK() starts it at null.
         */
        public Relations(String currentPath) {
            super(Tutores.this, currentPath);
        }

        /**
         * Creates a throwaway Cursos bean only to host its inner Relations, seeded with this path
         * extended by "cursos", so criteria paths can chain from tutor to course fields.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        /**
         * Same pattern for the Funcionarios link: a new bean hosts a Relations whose prefix is
         * this path plus "funcionarios".
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * Same pattern for TableLectivo, extending the path with "tableLectivo".
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * tutorias is a set of Tutoria, but its paths are built the same way as the single links.
         */
        public pt.bratevex.alratro.model.data.csd.Tutoria.Relations tutorias() {
            pt.bratevex.alratro.model.data.csd.Tutoria c = new pt.bratevex.alratro.model.data.csd.Tutoria();
            return c.new Relations(buildPath("tutorias"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDFILEBUNDLE() {
            return buildPath("idFileBundle");
        }

        public String MAXTUTORADOS() {
            return buildPath("maxTutorados");
        }

    }

    /**
     * Enclosing instance for FK(), needed because Relations is an inner class.
     */
    private static Tutores dummyObj = new Tutores();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Tutores> getDataSet() {
        return Tutores.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Tutores> getDataSetInstance() {
        // Builds a new data set per call, keyed by "id" and bound to the "alratro" session
        // factory.
        return new HibernateDataSet(Tutores.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For relation names it returns the linked bean or the set itself, not a key; unknown names
     * and unset fields both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            return this.idFileBundle;
        if ("maxTutorados".equalsIgnoreCase(attributeName))
            return this.maxTutorados;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tutorias".equalsIgnoreCase(attributeName))
            return this.tutorias;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate if statements and each tests a different name, so at most one
        // branch runs. A bare "cursos" stores the object, cast to Cursos.
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. The text after the first
        // dot is passed on, e.g. "cursos.a.b" hands "a.b" to Cursos. A missing Cursos is created
        // empty first so the nested value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Same delegation for Funcionarios, creating the bean when it is null.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // Same delegation for TableLectivo.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar columns are cast to Long, so an Integer value throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = (Long) attributeValue;
        if ("maxTutorados".equalsIgnoreCase(attributeName))
            this.maxTutorados = (Long) attributeValue;
        // The set reference is stored as given, not copied, and the generic cast does not check
        // its elements; tutorias has no dotted form here.
        if ("tutorias".equalsIgnoreCase(attributeName))
            this.tutorias = (java.util.Set<pt.bratevex.alratro.model.data.csd.Tutoria>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first use and shared; synchronized so concurrent first calls produce a
        // single list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names; with only id the result is "id".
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
        return TutoresFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Tutores.getPKFieldList();
    }

    /**
     * False, as the key list holds only id.
     */
    public boolean isCompositePK() {
        return (Tutores.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names, e.g. into a linked bean, go to the inherited path parser. Otherwise null
     * becomes "" and other values are converted with toString() and trimmed.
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
     * The relation fields hold whole beans or a set; only id, idFileBundle and maxTutorados are
     * plain values.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private Long idFileBundle;
    private Long maxTutorados;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private java.util.Set<pt.bratevex.alratro.model.data.csd.Tutoria> tutorias;
    private static java.util.List<String> pkFieldList;

    public Tutores() {
    }

    public Tutores(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public Tutores setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Tutores setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Tutores setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdFileBundle() {
        return this.idFileBundle;
    }

    public Tutores setIdFileBundle(Long idFileBundle) {
        this.idFileBundle = idFileBundle;
        return this;
    }

    public Long getMaxTutorados() {
        return this.maxTutorados;
    }

    public Tutores setMaxTutorados(Long maxTutorados) {
        this.maxTutorados = maxTutorados;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Tutores setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.Tutoria> getTutorias() {
        return this.tutorias;
    }

    public Tutores setTutorias(java.util.Set<pt.bratevex.alratro.model.data.csd.Tutoria> tutorias) {
        this.tutorias = tutorias;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the scalar columns are printed; the linked beans and the tutorias set are not read.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDFILEBUNDLE).append("='").append(getIdFileBundle()).append("' ");
        buffer.append(Fields.MAXTUTORADOS).append("='").append(getMaxTutorados()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString() output, which covers only the class name, the hashCode() hex and the
     * three scalar columns; a null argument throws NullPointerException.
     */
    public boolean equals(Tutores other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first. The rest after the first dot goes to the linked bean's
        // own setAttributeFromString, and the bean is created if it is missing.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "cursos" replaces the link with a new Cursos whose only value is codeCurso taken
        // from the text, e.g. "12"; null or "" clears the link instead. Values set earlier on the
        // old bean through "cursos." names are dropped.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        // Same rule for tableLectivo: the text becomes codeLectivo on a new bean, and null or ""
        // clears the link.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Only null and the exact empty string map to null. Other text is trimmed and parsed, so
        // "5 " gives 5L and "abc" throws NumberFormatException. A bare "funcionarios" or
        // "tutorias" has no branch here and is ignored.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("maxTutorados".equalsIgnoreCase(attributeName))
            this.maxTutorados = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may hand back an uninitialised proxy without a query; an absent id is noticed
     * only when the proxy is accessed.
     */
    public static Tutores getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Tutores) session.load(Tutores.class, id);
    }

    /**
     * Uses the factory's current session. The begin and commit run only when no transaction was
     * already active, leaving any outer transaction to whoever opened it.
     */
    public static Tutores getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Tutores result = (Tutores) session.load(Tutores.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get on the caller's session returns null when no Tutores row has this id.
     */
    public static Tutores getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Tutores) session.get(Tutores.class, id);
    }

    /**
     * Current-session variant of getInstanceForSession; it wraps the lookup in its own transaction
     * only if none is active.
     */
    public static Tutores getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Tutores result = (Tutores) session.get(Tutores.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
