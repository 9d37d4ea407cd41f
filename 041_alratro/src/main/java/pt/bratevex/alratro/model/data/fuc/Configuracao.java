/*
 * Maps one Configuracao row, keyed by a Long id and linked to a TableInstituic and a TableLectivo,
 * and offers name-based access alongside plain getters and setters. The static FK() and inner
 * Relations build dotted criteria paths across these links. getDataSetInstance wraps the class in
 * a HibernateDataSet using the shared ConfiguracaoFieldAttributes and the primary-key string. The
 * static lookup helpers use either a given session or the current session of the factory named by
 * SESSION_FACTORY_NAME. setAttribute and setAttributeFromString accept dotted names and create
 * missing related beans on the way, so a caller can fill a nested value without building the graph
 * first.
 */
package pt.bratevex.alratro.model.data.fuc;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Configuracao,
 * hibernate sessionFactory alratro.
 *
 **/
public class Configuracao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Configuracao>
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
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Lists only the plain column id; the two relation names declared above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Single shared definitions object, returned by getDefinitions and passed to every data set
     * this class creates; creating it initialises ConfiguracaoFieldAttributes and so builds its
     * static definitions.
     */
    public static ConfiguracaoFieldAttributes FieldAttributes = new ConfiguracaoFieldAttributes();

    @Override
    public ConfiguracaoFieldAttributes getDefinitions() {
        return Configuracao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Configuracao.this, currentPath);
        }

        /**
         * A throwaway TableInstituic is created only to act as the outer instance for its own
         * Relations, whose path is this path extended with tableInstituic, so path calls can chain
         * from one bean to the next.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Static instance whose only role is to serve as the enclosing object for the Relations
     * created by FK().
     */
    private static Configuracao dummyObj = new Configuracao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path marks the root of a chain.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Configuracao> getDataSet() {
        return Configuracao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Configuracao> getDataSetInstance() {
        // Each call returns a new data set; the primary key is passed as the comma-joined string
        // from getPKFieldListAsString, which here is just id.
        return new HibernateDataSet(Configuracao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Resolves only direct attributes, comparing names without regard to case; an unknown or null
     * name yields null rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name replaces the related object with the given value, which must be a
        // TableInstituic or null, or the cast throws ClassCastException.
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        // A dotted name is forwarded to the related bean, which is created first if absent. split
        // with limit 2 keeps everything after the first dot, so tableInstituic.a.b hands a.b down.
        // This prefix test is case-sensitive, unlike the exact-name checks.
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
        // id must arrive as a Long or null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the method's lock; the same list object is then returned to
        // every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas; a single key gives id, and keys a and b would give a,b.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConfiguracaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Configuracao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the list holds one name.
        return (Configuracao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser; a null name fails here with
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string and any other value its trimmed toString, e.g.
        // an id of 7 gives 7.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public Configuracao() {
    }

    public Configuracao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public Configuracao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Configuracao setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Configuracao setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only id is printed besides the class name and hash code, so related beans never appear
        // in the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Configuracao other) {
        // Compares toString output, so the result depends on hashCode() as well as on id; other
        // must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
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
        // A plain value becomes a new TableInstituic carrying that value as codeInstituic,
        // replacing any existing related object; null or empty text clears the link.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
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
        // Null or empty text gives null; otherwise the trimmed text is parsed, e.g. " 42 " gives
        // 42. Whitespace alone trims to empty, which makes Long.valueOf throw
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Configuracao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialised proxy without querying, so a missing row
        // surfaces only when the proxy is first used.
        return (Configuracao) session.load(Configuracao.class, id);
    }

    public static Configuracao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Starts a transaction only when none is active and commits only the one it started,
        // leaving a transaction the caller opened untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Configuracao result = (Configuracao) session.load(Configuracao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Configuracao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get queries as needed and returns null when no row has this id.
        return (Configuracao) session.get(Configuracao.class, id);
    }

    public static Configuracao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Configuracao result = (Configuracao) session.get(Configuracao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
