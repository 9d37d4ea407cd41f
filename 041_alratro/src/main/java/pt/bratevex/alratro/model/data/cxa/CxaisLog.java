/*
 * Maps rows of T_CXAIS_LOG in the "alratro" Hibernate session factory. Each row has a Long id key,
 * a String estado, a Blob ficheiro and a link to a CxaisTipoFicheiro bean. Name-based setters
 * accept dotted names beginning with "cxaisTipoFicheiro." and forward them to the linked bean,
 * creating it if needed. The static getProxy and getInstance methods fetch rows by id through
 * Hibernate's load and get. The one-argument forms open and commit a transaction only when none is
 * already active.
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
 * Bean with relations and attributes definitions for the table T_CXAIS_LOG,
 * hibernate sessionFactory alratro.
 *
 **/
public class CxaisLog extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CxaisLog>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ESTADO = "estado";
        public static final String FICHEIRO = "ficheiro";
        public static final String ID = "id";
        /**
         * This constant names the link to CxaisTipoFicheiro, but values() lists only estado,
         * ficheiro and id.
         */
        public static final String CXAISTIPOFICHEIRO = "cxaisTipoFicheiro";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ESTADO);
            _fields.add(FICHEIRO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Creating this instance initializes CxaisLogFieldAttributes before any bean reads the
     * definitions.
     */
    public static CxaisLogFieldAttributes FieldAttributes = new CxaisLogFieldAttributes();

    @Override
    public CxaisLogFieldAttributes getDefinitions() {
        return CxaisLog.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CxaisLog.this, currentPath);
        }

        /**
         * Builds a Relations object for the linked bean whose path is this one extended by
         * "cxaisTipoFicheiro", so calls on it produce paths that run through the link.
         */
        public pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro.Relations cxaisTipoFicheiro() {
            pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro c = new pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro();
            return c.new Relations(buildPath("cxaisTipoFicheiro"));
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String FICHEIRO() {
            return buildPath("ficheiro");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Enclosing instance that FK() needs to create the inner Relations class from static code.
     */
    private static CxaisLog dummyObj = new CxaisLog();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CxaisLog> getDataSet() {
        return CxaisLog.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CxaisLog> getDataSetInstance() {
        return new HibernateDataSet(CxaisLog.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the linked bean object itself; dotted names such as "cxaisTipoFicheiro.x" do not
        // match any branch here and return null.
        if ("cxaisTipoFicheiro".equalsIgnoreCase(attributeName))
            return this.cxaisTipoFicheiro;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("ficheiro".equalsIgnoreCase(attributeName))
            return this.ficheiro;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact, case-insensitive match replaces the whole linked bean; the value must be a
        // CxaisTipoFicheiro or the cast throws.
        if ("cxaisTipoFicheiro".equalsIgnoreCase(attributeName))
            this.cxaisTipoFicheiro = (pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro) attributeValue;
        // This prefix test is case-sensitive, unlike the exact match above. If no linked bean
        // exists yet, one is created before the call is forwarded.
        if (attributeName != null && attributeName.startsWith("cxaisTipoFicheiro.")) {
            if (this.cxaisTipoFicheiro == null)
                this.cxaisTipoFicheiro = new pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro();
            // Splits at the first dot only, so "cxaisTipoFicheiro.a.b" forwards "a.b" to the
            // linked bean.
            this.cxaisTipoFicheiro.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        // ficheiro is stored as the Blob reference it is given.
        if ("ficheiro".equalsIgnoreCase(attributeName))
            this.ficheiro = (java.sql.Blob) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, with "id" as the only key name.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key name the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CxaisLogFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CxaisLog.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CxaisLog.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "cxaisTipoFicheiro.x" go to the inherited path parser; plain names
        // give "" for null or the trimmed text.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro cxaisTipoFicheiro;
    private String estado;
    private java.sql.Blob ficheiro;
    private Long id;
    /**
     * Stays null until getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public CxaisLog() {
    }

    /**
     * Sets only the key; every other attribute stays null.
     */
    public CxaisLog(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro getCxaisTipoFicheiro() {
        return this.cxaisTipoFicheiro;
    }

    public CxaisLog setCxaisTipoFicheiro(pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro cxaisTipoFicheiro) {
        this.cxaisTipoFicheiro = cxaisTipoFicheiro;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public CxaisLog setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public java.sql.Blob getFicheiro() {
        return this.ficheiro;
    }

    public CxaisLog setFicheiro(java.sql.Blob ficheiro) {
        this.ficheiro = ficheiro;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CxaisLog setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints estado, ficheiro and id, but not the linked bean. The Blob appears through its
        // own toString.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.FICHEIRO).append("='").append(getFicheiro()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString texts, so the linked bean plays no part in the result and the hex of
     * hashCode() does. This is an overload, not an override of Object.equals.
     */
    public boolean equals(CxaisLog other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Creates the linked bean when it is missing and forwards the part after the first dot as
        // text. A bare "cxaisTipoFicheiro" and "ficheiro" have no branch, so those names are
        // ignored here.
        if (attributeName != null && attributeName.startsWith("cxaisTipoFicheiro.")) {
            if (this.cxaisTipoFicheiro == null)
                this.cxaisTipoFicheiro = new pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro();
            this.cxaisTipoFicheiro.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // estado is stored untrimmed as given.
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        // Null or "" clears id; other text is trimmed and parsed, so " 5" gives 5.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null. Otherwise this uses the caller's session and Hibernate load, which
     * can return an uninitialized proxy without querying the database.
     */
    public static CxaisLog getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (CxaisLog) session.load(CxaisLog.class, id);
    }

    /**
     * Uses the factory's current session instead of one passed in by the caller.
     */
    public static CxaisLog getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction, so that only a transaction
        // opened here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Hibernate load may return a proxy whose data is fetched only when it is first accessed.
        CxaisLog result = (CxaisLog) session.load(CxaisLog.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses Hibernate get, which queries the database and returns null when no row has that id.
     */
    public static CxaisLog getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (CxaisLog) session.get(CxaisLog.class, id);
    }

    /**
     * Follows the same transaction rule as getProxy(Long) but uses get, so a missing row gives
     * null instead of a proxy.
     */
    public static CxaisLog getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If the caller's transaction is already active, it is neither started nor committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CxaisLog result = (CxaisLog) session.get(CxaisLog.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
