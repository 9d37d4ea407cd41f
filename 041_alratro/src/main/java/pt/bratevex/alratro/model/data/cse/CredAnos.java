/*
 * Maps a row with a four-part composite key (CredAnosId) and one optional Long, numberCredito, for
 * the Hibernate session factory "alratro". Generic code reads and writes fields by name through
 * getAttribute, setAttribute and their string forms. Names beginning "id." are passed on to the
 * key bean, and the whole key travels as colon-joined text. Static helpers load rows by key
 * through the current session, opening and committing a transaction only when none is active. The
 * primary-key field list is copied lazily from CredAnosId.Fields and shared statically.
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
 * Bean with relations and attributes definitions for the table CredAnos,
 * hibernate sessionFactory alratro.
 *
 **/
public class CredAnos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CredAnos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERCREDITO = "numberCredito";
        public static final String ID = "id";
        public static final String CODEASCUR = "codeASCur";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns a fresh list on each call holding only numberCredito; the key parts are listed
         * by CredAnosId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERCREDITO);
            return _fields;
        }
    }

    /**
     * Shared static definitions object, handed to each HibernateDataSet and returned by
     * getDefinitions from every instance.
     */
    public static CredAnosFieldAttributes FieldAttributes = new CredAnosFieldAttributes();

    @Override
    public CredAnosFieldAttributes getDefinitions() {
        return CredAnos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CredAnos.this, currentPath);
        }

        /**
         * A throwaway key bean supplies the enclosing instance for the key's Relations, whose path
         * is built on the one returned for "id", so its accessors yield paths nested under id.
         */
        public CredAnosId.Relations id() {
            CredAnosId c = new CredAnosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String NUMBERCREDITO() {
            return buildPath("numberCredito");
        }

    }

    /**
     * Exists only so the static FK() can create an inner Relations, which needs an enclosing
     * instance.
     */
    private static CredAnos dummyObj = new CredAnos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CredAnos> getDataSet() {
        return CredAnos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CredAnos> getDataSetInstance() {
        // Builds a new data set on each call from the named session factory, the comma-joined key
        // names and the shared field definitions.
        return new HibernateDataSet(CredAnos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case; any other name, including a dotted path, yields null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberCredito".equalsIgnoreCase(attributeName))
            return this.numberCredito;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs, not else-ifs, so each name is tested against every branch;
        // a value of the wrong type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.CredAnosId) attributeValue;
        // Unlike the "id" test, this prefix test is case-sensitive; a missing key bean is created
        // first so a single key part can be set on its own.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.CredAnosId();
            // Splitting with limit 2 keeps everything after the first dot, so "id.codeCurso"
            // passes "codeCurso" to the key.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberCredito".equalsIgnoreCase(attributeName))
            this.numberCredito = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so concurrent first calls fill the list only once; the same list object
        // goes to every caller, so a change to it is seen everywhere, including by isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CredAnosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // For the four key names this yields "codeASCur,codeCurso,codePlano,codeRamo".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CredAnosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CredAnos.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CredAnos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match. The key parts are joined with ':' in Fields order, so codes
        // 1, 2, 3, 4 give "1:2:3:4", the form setAttributeFromString("id") splits; a null key
        // gives "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CredAnosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names are resolved by the inherited bean-path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null values become "" and others are trimmed, so passing the result to
        // setAttributeFromString turns empty text back into a null numberCredito.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private CredAnosId id;
    private Long numberCredito;
    private static java.util.List<String> pkFieldList;

    public CredAnos() {
    }

    public CredAnos(CredAnosId id) {
        this.id = id;
    }

    public CredAnosId getId() {
        return this.id;
    }

    public CredAnos setId(CredAnosId id) {
        this.id = id;
        return this;
    }

    public Long getNumberCredito() {
        return this.numberCredito;
    }

    public CredAnos setNumberCredito(Long numberCredito) {
        this.numberCredito = numberCredito;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NUMBERCREDITO).append("='").append(getNumberCredito()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so it runs only when the argument's static
     * type is CredAnos. It compares the full toString text, which holds the hex hashCode as well
     * as numberCredito, and a null argument throws NullPointerException.
     */
    public boolean equals(CredAnos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            CredAnosId newID = new CredAnosId();
            // Parts are assigned in Fields order, so "1:2:3:4" sets codeASCur 1, codeCurso 2,
            // codePlano 3 and codeRamo 4. Fewer than four parts throws
            // ArrayIndexOutOfBoundsException, and the new key replaces the old one only after
            // every part has parsed.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CredAnosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.CredAnosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or exactly empty text clears the value; any other text is trimmed and parsed, so
        // whitespace-only or non-numeric text throws NumberFormatException.
        if ("numberCredito".equalsIgnoreCase(attributeName))
            this.numberCredito = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load returns a proxy, possibly without querying the database, so a missing row
     * shows up when the proxy is first used, not here.
     */
    public static CredAnos getProxy(Session session, pt.bratevex.alratro.model.data.cse.CredAnosId id) {
        if (id == null)
            return null;
        return (CredAnos) session.load(CredAnos.class, id);
    }

    public static CredAnos getProxy(pt.bratevex.alratro.model.data.cse.CredAnosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed only when the caller has none, so an existing
        // transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CredAnos result = (CredAnos) session.load(CredAnos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CredAnos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.CredAnosId id) {
        if (id == null)
            return null;
        // Unlike load, get queries at once and returns null when no row has this key.
        return (CredAnos) session.get(CredAnos.class, id);
    }

    public static CredAnos getInstance(pt.bratevex.alratro.model.data.cse.CredAnosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy: the row is read inside the transaction and
        // returned after the commit.
        CredAnos result = (CredAnos) session.get(CredAnos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
