/*
 * Maps a TableRegCand row keyed by a Long codeRegCand with five String columns. Generic code can
 * read and write each column by name, as an object or as text. Besides the data-set and Relations
 * helpers, the class offers static lookups by id. getProxy uses Session.load and getInstance uses
 * Session.get, each with one variant taking a caller's session and one using the alratro current
 * session. The current-session variants begin and commit a transaction only when none is active,
 * so a transaction the caller already has open stays in place.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableRegCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRegCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRegCand>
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
         * Names keep their exact casing, which is the text Relations and toString use; the name
         * lookups below ignore case.
         */
        public static final String ALTADMITIDO = "altAdmitido";
        public static final String CODEREGCAND = "codeRegCand";
        public static final String DESCREGCAND = "descRegCand";
        public static final String DESCREGABRV = "descregabrv";
        public static final String DESCRITIVO = "descritivo";
        public static final String PERPEDCREDUC = "perPedCredUc";

        /**
         * Builds a fresh list on each call, in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALTADMITIDO);
            _fields.add(CODEREGCAND);
            _fields.add(DESCREGCAND);
            _fields.add(DESCREGABRV);
            _fields.add(DESCRITIVO);
            _fields.add(PERPEDCREDUC);
            return _fields;
        }
    }

    /**
     * Shared definitions object, created when this class is initialised.
     */
    public static TableRegCandFieldAttributes FieldAttributes = new TableRegCandFieldAttributes();

    @Override
    public TableRegCandFieldAttributes getDefinitions() {
        return TableRegCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the path builder to the enclosing bean, with currentPath as the prefix for
            // column names.
            super(TableRegCand.this, currentPath);
        }

        public String ALTADMITIDO() {
            return buildPath("altAdmitido");
        }

        public String CODEREGCAND() {
            return buildPath("codeRegCand");
        }

        public String DESCREGCAND() {
            return buildPath("descRegCand");
        }

        public String DESCREGABRV() {
            return buildPath("descregabrv");
        }

        public String DESCRITIVO() {
            return buildPath("descritivo");
        }

        public String PERPEDCREDUC() {
            return buildPath("perPedCredUc");
        }

    }

    /**
     * Exists only so FK can create the inner Relations class, which needs an enclosing instance.
     */
    private static TableRegCand dummyObj = new TableRegCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts the builder at this bean rather than under a parent relation.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRegCand> getDataSet() {
        return TableRegCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRegCand> getDataSetInstance() {
        // Each call creates a new data set with the alratro factory, the key string "codeRegCand"
        // and the shared definitions.
        return new HibernateDataSet(TableRegCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each test ignores case and returns on the first match; an unknown name returns null.
        if ("altAdmitido".equalsIgnoreCase(attributeName))
            return this.altAdmitido;
        if ("codeRegCand".equalsIgnoreCase(attributeName))
            return this.codeRegCand;
        if ("descRegCand".equalsIgnoreCase(attributeName))
            return this.descRegCand;
        if ("descregabrv".equalsIgnoreCase(attributeName))
            return this.descregabrv;
        if ("descritivo".equalsIgnoreCase(attributeName))
            return this.descritivo;
        if ("perPedCredUc".equalsIgnoreCase(attributeName))
            return this.perPedCredUc;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test runs even after a match. Values are cast, so a wrong type throws
        // ClassCastException, and an unknown name changes nothing.
        if ("altAdmitido".equalsIgnoreCase(attributeName))
            this.altAdmitido = (String) attributeValue;
        if ("codeRegCand".equalsIgnoreCase(attributeName))
            this.codeRegCand = (Long) attributeValue;
        if ("descRegCand".equalsIgnoreCase(attributeName))
            this.descRegCand = (String) attributeValue;
        if ("descregabrv".equalsIgnoreCase(attributeName))
            this.descregabrv = (String) attributeValue;
        if ("descritivo".equalsIgnoreCase(attributeName))
            this.descritivo = (String) attributeValue;
        if ("perPedCredUc".equalsIgnoreCase(attributeName))
            this.perPedCredUc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled with codeRegCand on the first call under the class lock; every later call returns
        // that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEREGCAND);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // With the single key name this yields "codeRegCand".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableRegCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRegCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only codeRegCand listed, this returns false.
        return (TableRegCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved through the bean-path parser instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, e.g. " AB " returns "AB".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String altAdmitido;
    /**
     * Primary-key column; every static lookup below takes its value as the id.
     */
    private Long codeRegCand;
    private String descRegCand;
    private String descregabrv;
    private String descritivo;
    private String perPedCredUc;
    private static java.util.List<String> pkFieldList;

    public TableRegCand() {
    }

    /**
     * Sets only the key; every other column stays null.
     */
    public TableRegCand(Long codeRegCand) {
        this.codeRegCand = codeRegCand;
    }

    public String getAltAdmitido() {
        return this.altAdmitido;
    }

    public TableRegCand setAltAdmitido(String altAdmitido) {
        this.altAdmitido = altAdmitido;
        return this;
    }

    public Long getCodeRegCand() {
        return this.codeRegCand;
    }

    public TableRegCand setCodeRegCand(Long codeRegCand) {
        this.codeRegCand = codeRegCand;
        return this;
    }

    public String getDescRegCand() {
        return this.descRegCand;
    }

    public TableRegCand setDescRegCand(String descRegCand) {
        this.descRegCand = descRegCand;
        return this;
    }

    public String getDescregabrv() {
        return this.descregabrv;
    }

    public TableRegCand setDescregabrv(String descregabrv) {
        this.descregabrv = descregabrv;
        return this;
    }

    public String getDescritivo() {
        return this.descritivo;
    }

    public TableRegCand setDescritivo(String descritivo) {
        this.descritivo = descritivo;
        return this;
    }

    public String getPerPedCredUc() {
        return this.perPedCredUc;
    }

    public TableRegCand setPerPedCredUc(String perPedCredUc) {
        this.perPedCredUc = perPedCredUc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash in hex and each field in Fields order; a null field
        // appears as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALTADMITIDO).append("='").append(getAltAdmitido()).append("' ");
        buffer.append(Fields.CODEREGCAND).append("='").append(getCodeRegCand()).append("' ");
        buffer.append(Fields.DESCREGCAND).append("='").append(getDescRegCand()).append("' ");
        buffer.append(Fields.DESCREGABRV).append("='").append(getDescregabrv()).append("' ");
        buffer.append(Fields.DESCRITIVO).append("='").append(getDescritivo()).append("' ");
        buffer.append(Fields.PERPEDCREDUC).append("='").append(getPerPedCredUc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableRegCand other) {
        // Compares the full toString text. The compiler picks it only when the argument's static
        // type is TableRegCand, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // String columns keep the text exactly as passed, untrimmed.
        if ("altAdmitido".equalsIgnoreCase(attributeName))
            this.altAdmitido = attributeValue;
        // Null or "" clears the key. Any other text is trimmed and parsed, so " 3 " gives 3L and
        // "abc" throws NumberFormatException.
        if ("codeRegCand".equalsIgnoreCase(attributeName))
            this.codeRegCand = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descRegCand".equalsIgnoreCase(attributeName))
            this.descRegCand = attributeValue;
        if ("descregabrv".equalsIgnoreCase(attributeName))
            this.descregabrv = attributeValue;
        if ("descritivo".equalsIgnoreCase(attributeName))
            this.descritivo = attributeValue;
        if ("perPedCredUc".equalsIgnoreCase(attributeName))
            this.perPedCredUc = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableRegCand getProxy(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Hibernate's load may hand back an uninitialised proxy without querying the database. A
        // missing row is then reported only when the proxy is first used. No transaction is
        // handled here; that is left to the caller.
        return (TableRegCand) session.load(TableRegCand.class, id);
    }

    public static TableRegCand getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so this method commits only one it
        // began itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            // Opens a transaction only for the duration of this lookup.
            session.beginTransaction();
        }
        // Same load semantics as the other overload: the result may be a proxy that has not yet
        // been read from the database.
        TableRegCand result = (TableRegCand) session.load(TableRegCand.class, id);
        if (!activeTransaction) {
            // Commits only the transaction begun above; a caller's open transaction is left
            // running.
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableRegCand getInstanceForSession(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Unlike load, Hibernate's get returns a real instance, either from the session cache or
        // from a query, and returns null when no row has this id.
        return (TableRegCand) session.get(TableRegCand.class, id);
    }

    public static TableRegCand getInstance(Long id) {
        // A null id returns null before any session or transaction is touched.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already active, so only one started here is committed.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns null if no row matches; the caller must check for that.
        TableRegCand result = (TableRegCand) session.get(TableRegCand.class, id);
        if (!activeTransaction) {
            // Commits only the transaction begun above, leaving any caller transaction open.
            session.getTransaction().commit();
        }
        return result;
    }

}
