/*
 * Maps a row of the SumariosApoio table in the alratro Hibernate session factory to a bean holding
 * a date, an hour number, a pendente text, numeric ids and three related beans: funcionarios,
 * sumariosAulas and tutoria. Generic code reads and writes attributes by name, and dotted names
 * such as "tutoria.id" are forwarded to the related bean, which is created on demand. Relations
 * and FK build criteria paths that can continue into the related beans' own Relations. Static
 * lookups load a row by id; those without a session argument use the current session, beginning
 * and committing a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table SumariosApoio,
 * hibernate sessionFactory alratro.
 *
 **/
public class SumariosApoio extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SumariosApoio>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATA = "data";
        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String HORA = "hora";
        public static final String ID = "id";
        public static final String PENDENTE = "pendente";
        public static final String TUTORIAID = "tutoriaId";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String SUMARIOSAULAS = "sumariosAulas";
        public static final String TUTORIA = "tutoria";

        /**
         * Lists only the six scalar attributes, in alphabetical order; the relation names
         * FUNCIONARIOS, SUMARIOSAULAS and TUTORIA are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATA);
            _fields.add(FUNCIONARIOSID);
            _fields.add(HORA);
            _fields.add(ID);
            _fields.add(PENDENTE);
            _fields.add(TUTORIAID);
            return _fields;
        }
    }

    public static SumariosApoioFieldAttributes FieldAttributes = new SumariosApoioFieldAttributes();

    @Override
    public SumariosApoioFieldAttributes getDefinitions() {
        return SumariosApoio.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(SumariosApoio.this, currentPath);
        }

        /**
         * A new Funcionarios serves only as the enclosing instance its inner Relations needs; the
         * path built here for "funcionarios" becomes that Relations' current path, so further
         * calls on it continue from this relation.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.SumariosAulas.Relations sumariosAulas() {
            pt.bratevex.alratro.model.data.csd.SumariosAulas c = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            return c.new Relations(buildPath("sumariosAulas"));
        }

        public pt.bratevex.alratro.model.data.csd.Tutoria.Relations tutoria() {
            pt.bratevex.alratro.model.data.csd.Tutoria c = new pt.bratevex.alratro.model.data.csd.Tutoria();
            return c.new Relations(buildPath("tutoria"));
        }

        /**
         * Each attribute method returns the path string that buildPath makes from the current path
         * and this property name.
         */
        public String DATA() {
            return buildPath("data");
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String HORA() {
            return buildPath("hora");
        }

        public String ID() {
            return buildPath("id");
        }

        public String PENDENTE() {
            return buildPath("pendente");
        }

        public String TUTORIAID() {
            return buildPath("tutoriaId");
        }

    }

    /**
     * Enclosing instance for the Relations returned by FK, needed because Relations is an inner
     * class.
     */
    private static SumariosApoio dummyObj = new SumariosApoio();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<SumariosApoio> getDataSet() {
        return SumariosApoio.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SumariosApoio> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call with the alratro session factory, the key
        // string "id" and the shared FieldAttributes.
        return new HibernateDataSet(SumariosApoio.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the related bean objects themselves for funcionarios, sumariosAulas and tutoria and
     * does not follow dotted names; an unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("hora".equalsIgnoreCase(attributeName))
            return this.hora;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("pendente".equalsIgnoreCase(attributeName))
            return this.pendente;
        if ("sumariosAulas".equalsIgnoreCase(attributeName))
            return this.sumariosAulas;
        if ("tutoria".equalsIgnoreCase(attributeName))
            return this.tutoria;
        if ("tutoriaId".equalsIgnoreCase(attributeName))
            return this.tutoriaId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Assigning a related bean leaves the matching id field untouched, so funcionarios and
        // funcionariosId are set independently.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // A dotted name is split at its first dot only, so "funcionarios.a.b" forwards "a.b"; this
        // prefix test is case-sensitive, unlike the plain-name tests, and a missing Funcionarios
        // is created empty before the rest is set on it.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("sumariosAulas".equalsIgnoreCase(attributeName))
            this.sumariosAulas = (pt.bratevex.alratro.model.data.csd.SumariosAulas) attributeValue;
        if (attributeName != null && attributeName.startsWith("sumariosAulas.")) {
            if (this.sumariosAulas == null)
                this.sumariosAulas = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            this.sumariosAulas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tutoria".equalsIgnoreCase(attributeName))
            this.tutoria = (pt.bratevex.alratro.model.data.csd.Tutoria) attributeValue;
        if (attributeName != null && attributeName.startsWith("tutoria.")) {
            if (this.tutoria == null)
                this.tutoria = new pt.bratevex.alratro.model.data.csd.Tutoria();
            this.tutoria.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast to their field types, so a value of another type throws
        // ClassCastException; a name that matches no branch changes nothing.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("hora".equalsIgnoreCase(attributeName))
            this.hora = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("pendente".equalsIgnoreCase(attributeName))
            this.pendente = (String) attributeValue;
        if ("tutoriaId".equalsIgnoreCase(attributeName))
            this.tutoriaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and shared by all callers; the single key is id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, which gives just "id" here.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return SumariosApoioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SumariosApoio.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only with more than one key name; with id alone it is false.
        return (SumariosApoio.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; other names give "" for null and trimmed text
        // otherwise, and a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date data;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private Long hora;
    private Long id;
    private String pendente;
    private pt.bratevex.alratro.model.data.csd.SumariosAulas sumariosAulas;
    private pt.bratevex.alratro.model.data.csd.Tutoria tutoria;
    private Long tutoriaId;
    /**
     * Null until the first call to getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public SumariosApoio() {
    }

    /**
     * Sets only the key; every other attribute and related bean stays null.
     */
    public SumariosApoio(Long id) {
        this.id = id;
    }

    public java.util.Date getData() {
        return this.data;
    }

    public SumariosApoio setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    /**
     * Only the object reference is stored; funcionariosId is a separate field and is not derived
     * from it.
     */
    public SumariosApoio setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public SumariosApoio setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public Long getHora() {
        return this.hora;
    }

    public SumariosApoio setHora(Long hora) {
        this.hora = hora;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public SumariosApoio setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPendente() {
        return this.pendente;
    }

    public SumariosApoio setPendente(String pendente) {
        this.pendente = pendente;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.SumariosAulas getSumariosAulas() {
        return this.sumariosAulas;
    }

    public SumariosApoio setSumariosAulas(pt.bratevex.alratro.model.data.csd.SumariosAulas sumariosAulas) {
        this.sumariosAulas = sumariosAulas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.Tutoria getTutoria() {
        return this.tutoria;
    }

    public SumariosApoio setTutoria(pt.bratevex.alratro.model.data.csd.Tutoria tutoria) {
        this.tutoria = tutoria;
        return this;
    }

    public Long getTutoriaId() {
        return this.tutoriaId;
    }

    public SumariosApoio setTutoriaId(Long tutoriaId) {
        this.tutoriaId = tutoriaId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The related beans are not written, so only the six scalar fields and the hash-code text
        // appear, and only those take part in equals.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.HORA).append("='").append(getHora()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PENDENTE).append("='").append(getPendente()).append("' ");
        buffer.append(Fields.TUTORIAID).append("='").append(getTutoriaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(SumariosApoio other) {
        // Overloads equals(Object) instead of overriding it, and compares the whole toString text,
        // hash-code part included.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names create the related bean when absent and pass the remainder after the first
        // dot to its own setAttributeFromString, so "tutoria.id" with "5" becomes a call with "id"
        // and "5" on the Tutoria.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("sumariosAulas.")) {
            if (this.sumariosAulas == null)
                this.sumariosAulas = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            this.sumariosAulas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tutoria.")) {
            if (this.tutoria == null)
                this.tutoria = new pt.bratevex.alratro.model.data.csd.Tutoria();
            this.tutoria.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "tutoria" value is taken as the id of a new Tutoria, and null or "" clears the
        // relation; the plain names funcionarios and sumariosAulas have no branch here and are
        // ignored.
        if ("tutoria".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tutoria = null;
            else {
                this.tutoria = new pt.bratevex.alratro.model.data.csd.Tutoria();
                this.tutoria.setAttributeFromString("id", attributeValue);
            }
        }
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("hora".equalsIgnoreCase(attributeName))
            this.hora = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("pendente".equalsIgnoreCase(attributeName))
            this.pendente = attributeValue;
        if ("tutoriaId".equalsIgnoreCase(attributeName))
            this.tutoriaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static SumariosApoio getProxy(Session session, Long id) {
        // A null id returns null without touching the session; Session.load may hand back an
        // uninitialised proxy without querying, and a missing row is only reported when that proxy
        // is first used.
        if (id == null)
            return null;
        return (SumariosApoio) session.load(SumariosApoio.class, id);
    }

    public static SumariosApoio getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so that only a transaction begun
        // here is committed and an outer one is left for its owner to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        SumariosApoio result = (SumariosApoio) session.load(SumariosApoio.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static SumariosApoio getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get reads the row as needed and returns null when no row has this id, unlike
        // getProxy.
        return (SumariosApoio) session.get(SumariosApoio.class, id);
    }

    public static SumariosApoio getInstance(Long id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy(Long), but with Session.get, so an absent row
        // yields null.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        SumariosApoio result = (SumariosApoio) session.get(SumariosApoio.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
