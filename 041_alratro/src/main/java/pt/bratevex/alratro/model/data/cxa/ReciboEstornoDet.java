/*
 * Hibernate entity for the alratro session factory whose identity is the four-value composite key
 * held in id and which may point to one TableMoedas row. Callers read and write attributes by
 * name, as objects or as strings, and dotted names such as "id.idserie" or "tableMoedas.x" are
 * passed on to the nested bean; Relations, reached from FK(), builds criteria paths the same way.
 * The static key-name list is built once from ReciboEstornoDetId.Fields and feeds both the
 * HibernateDataSet and the composite-key check. The static lookup methods work inside the caller's
 * transaction when one is active, and otherwise open and commit their own.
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
 * Bean with relations and attributes definitions for the table ReciboEstornoDet,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboEstornoDet extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboEstornoDet>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idifinanceira";
        public static final String IDSERIE = "idserie";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERRECBESTORNO = "numberRecbEstorno";

        /**
         * Returns a new empty list on each call; the key column names are enumerated by
         * ReciboEstornoDetId.Fields.values() instead, which getPKFieldList and the "id" string
         * conversions use.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared definitions instance, created when this class is initialized and returned by
     * getDefinitions() for every bean.
     */
    public static ReciboEstornoDetFieldAttributes FieldAttributes = new ReciboEstornoDetFieldAttributes();

    @Override
    public ReciboEstornoDetFieldAttributes getDefinitions() {
        return ReciboEstornoDet.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReciboEstornoDet.this, currentPath);
        }

        /**
         * Hands a path built from "id" to a key Relations, so its field methods, such as
         * IDSERIE(), extend that path rather than start afresh.
         */
        public ReciboEstornoDetId.Relations id() {
            ReciboEstornoDetId c = new ReciboEstornoDetId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the TableMoedas association: its Relations continues from the
         * "tableMoedas" path.
         */
        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

    }

    /**
     * FK() uses this as the enclosing instance that an inner Relations requires.
     */
    private static ReciboEstornoDet dummyObj = new ReciboEstornoDet();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes no current path, so this Relations is the starting point for criteria paths on
        // this entity.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboEstornoDet> getDataSet() {
        return ReciboEstornoDet.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboEstornoDet> getDataSetInstance() {
        // Builds a new data set on each call, passing the comma-joined key names
        // "idifinanceira,idserie,numberItem,numberRecbEstorno" and the shared attribute
        // definitions.
        return new HibernateDataSet(ReciboEstornoDet.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Name match ignores case, so "ID" and "TableMoedas" also resolve; any other name, dotted ones
     * included, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        return null;
    }

    /**
     * Unknown names are ignored without error, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. A missing id is created
        // first so that a single key part can be set on an empty bean; split with limit 2 keeps
        // any further dots, so "id.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the class lock from the four key field names; later calls return
        // the same shared list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ReciboEstornoDetId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return ReciboEstornoDetFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboEstornoDet.getPKFieldList();
    }

    /**
     * Four key fields make this true.
     */
    public boolean isCompositePK() {
        return (ReciboEstornoDet.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Joins the four key values with ':' in Fields order, so key 1,2,3,4 gives "1:2:3:4". With
        // no id every part is empty and the length test stays at zero, so no separator is added
        // and the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ReciboEstornoDetId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go through the inherited bean-path parser; plain names are read
        // through getAttribute, with null shown as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ReciboEstornoDetId id;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    /**
     * Shared by all instances and filled on first use by getPKFieldList().
     */
    private static java.util.List<String> pkFieldList;

    public ReciboEstornoDet() {
    }

    public ReciboEstornoDet(ReciboEstornoDetId id) {
        this.id = id;
    }

    public ReciboEstornoDetId getId() {
        return this.id;
    }

    public ReciboEstornoDet setId(ReciboEstornoDetId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public ReciboEstornoDet setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No attributes are listed between the brackets, so the text carries only the class name
        // and hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload, not an override of equals(Object): it compares toString() texts, hence class name
     * and hashCode(); a null argument throws NullPointerException.
     */
    public boolean equals(ReciboEstornoDet other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ReciboEstornoDetId newID = new ReciboEstornoDetId();
            // Expects the key parts in Fields order separated by ':', such as "1:2:3:4". Fewer
            // than four parts throws ArrayIndexOutOfBoundsException, a null value throws
            // NullPointerException, and the new key replaces the old one only after all parts
            // parse.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ReciboEstornoDetId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Sets one key part on the existing key, creating the key first if absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The plain name sets the association from a currency code: null or "" clears it, and
        // anything else replaces it with a new TableMoedas whose codeMoeda is the given text,
        // without loading that row.
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ReciboEstornoDet getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId id) {
        if (id == null)
            return null;
        // load() may hand back an uninitialized proxy without querying, so a missing row surfaces
        // only when the proxy is first used; the caller owns the session and its transaction.
        return (ReciboEstornoDet) session.load(ReciboEstornoDet.class, id);
    }

    public static ReciboEstornoDet getProxy(pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins the caller's transaction if one is active; otherwise opens one here and commits it
        // right after loading, leaving any outer transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReciboEstornoDet result = (ReciboEstornoDet) session.load(ReciboEstornoDet.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ReciboEstornoDet getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId id) {
        if (id == null)
            return null;
        // Unlike getProxy, get() reads from the database or session cache and returns null when no
        // row has this key.
        return (ReciboEstornoDet) session.get(ReciboEstornoDet.class, id);
    }

    public static ReciboEstornoDet getInstance(pt.bratevex.alratro.model.data.cxa.ReciboEstornoDetId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(ReciboEstornoDetId).
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReciboEstornoDet result = (ReciboEstornoDet) session.get(ReciboEstornoDet.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
