/*
 * Maps a row of the RamosCcusto table in the alratro session factory, holding only a composite
 * RamosCcustoId key and a link to a TableCcustos bean from the csp package. The name-based getters
 * and setters accept "id", "tableCcustos" and dotted paths beneath them. For a dotted path they
 * first create the key or related bean when it is null, then pass the rest of the path on. The
 * static key-name cache built from RamosCcustoId feeds the comma-joined key string given to each
 * new HibernateDataSet. The static lookups run on the factory's current session and open and
 * commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table RamosCcusto,
 * hibernate sessionFactory alratro.
 *
 **/
public class RamosCcusto extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RamosCcusto>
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
         * values() returns none of these constants.
         */
        public static final String TABLECCUSTOS = "tableCcustos";
        public static final String ID = "id";
        public static final String CODEASCUR = "codeASCur";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Always a new empty list, since the bean has no plain columns besides its key and
         * relation; code iterating it does nothing for this table.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static RamosCcustoFieldAttributes FieldAttributes = new RamosCcustoFieldAttributes();

    @Override
    public RamosCcustoFieldAttributes getDefinitions() {
        return RamosCcusto.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the parent's prefix, or null when created at the root by FK().
         */
        public Relations(String currentPath) {
            super(RamosCcusto.this, currentPath);
        }

        public RamosCcustoId.Relations id() {
            RamosCcustoId c = new RamosCcustoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway TableCcustos only hosts its Relations, which continue the path from
         * "tableCcustos".
         */
        public pt.bratevex.alratro.model.data.csp.TableCcustos.Relations tableCcustos() {
            pt.bratevex.alratro.model.data.csp.TableCcustos c = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            return c.new Relations(buildPath("tableCcustos"));
        }

    }

    private static RamosCcusto dummyObj = new RamosCcusto();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<RamosCcusto> getDataSet() {
        return RamosCcusto.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RamosCcusto> getDataSetInstance() {
        // A new data set on each call, keyed by the comma-joined RamosCcustoId key names and
        // sharing the static FieldAttributes.
        return new HibernateDataSet(RamosCcusto.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of the two fields; any other name, dotted paths included, returns
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            return this.tableCcustos;
        return null;
    }

    /**
     * Exact names ignore case while the "id." and "tableCcustos." prefixes are case-sensitive.
     * split with limit 2 hands the remainder, further dots included, to the key or related bean,
     * creating it first when null. A value of the wrong type throws ClassCastException, and any
     * other name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.RamosCcustoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.RamosCcustoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            this.tableCcustos = (pt.bratevex.alratro.model.data.csp.TableCcustos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from RamosCcustoId's key fields and then shared by all
        // instances; the cached list itself is returned.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : RamosCcustoId.Fields.values()) {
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
        return RamosCcustoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RamosCcusto.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (RamosCcusto.getPKFieldList().size() > 1);
    }

    /**
     * For the exact name "id", key parts are joined with ':' in field order, each empty when id is
     * null. Dotted names go to the inherited path parser. Other names are read through
     * getAttribute, with null as "" and values trimmed. A null name throws at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : RamosCcustoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private RamosCcustoId id;
    private pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos;
    private static java.util.List<String> pkFieldList;

    public RamosCcusto() {
    }

    public RamosCcusto(RamosCcustoId id) {
        this.id = id;
    }

    public RamosCcustoId getId() {
        return this.id;
    }

    public RamosCcusto setId(RamosCcustoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCcustos getTableCcustos() {
        return this.tableCcustos;
    }

    public RamosCcusto setTableCcustos(pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos) {
        this.tableCcustos = tableCcustos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No attribute is listed, so the text holds only the class name and hashCode in hex.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Because toString carries no attribute, this compares only class name and hashCode. It
     * overloads Object.equals rather than overriding it, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(RamosCcusto other) {
        return toString().equals(other.toString());
    }

    /**
     * The exact name "id" needs one ':'-separated part per RamosCcustoId key field, in order.
     * split drops trailing empty parts, and too few parts throw ArrayIndexOutOfBoundsException
     * before id is assigned. A whole "tableCcustos" value is not handled here, only dotted paths
     * beneath it.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            RamosCcustoId newID = new RamosCcustoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : RamosCcustoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.RamosCcustoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load may return a proxy without querying, so a missing row shows up as
     * ObjectNotFoundException on first use rather than as null.
     */
    public static RamosCcusto getProxy(Session session, pt.bratevex.alratro.model.data.cse.RamosCcustoId id) {
        if (id == null)
            return null;
        return (RamosCcusto) session.load(RamosCcusto.class, id);
    }

    public static RamosCcusto getProxy(pt.bratevex.alratro.model.data.cse.RamosCcustoId id) {
        if (id == null)
            return null;
        // Reuses an active transaction, or opens one and commits it around the load; a caller's
        // transaction is left uncommitted.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        RamosCcusto result = (RamosCcusto) session.load(RamosCcusto.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static RamosCcusto getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.RamosCcustoId id) {
        if (id == null)
            return null;
        // get returns null when no row has this key.
        return (RamosCcusto) session.get(RamosCcusto.class, id);
    }

    public static RamosCcusto getInstance(pt.bratevex.alratro.model.data.cse.RamosCcustoId id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy, wrapped around an immediate get.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        RamosCcusto result = (RamosCcusto) session.get(RamosCcusto.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
