/*
 * Maps a row of the Disarea table for the alratro Hibernate session factory: a composite DisareaId
 * key, a numberCreEur decimal and links to TableAreas and TableDiscip. Generic code reads and
 * writes properties by name through getAttribute/setAttribute and their string variants. Names
 * prefixed with id., tableAreas. or tableDiscip. are handed on to the nested bean, which is
 * created when absent. Relations from FK() builds criteria paths across id, tableAreas and
 * tableDiscip. getProxy and getInstance load rows by key through the factory's current session,
 * opening a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Disarea,
 * hibernate sessionFactory alratro.
 *
 **/
public class Disarea extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Disarea>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERCREEUR = "numberCreEur";
        public static final String TABLEAREAS = "tableAreas";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String ID = "id";
        public static final String CODEAREA = "codeArea";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Lists only numberCreEur. The other constants name key parts and relations and are not
         * included, so callers iterating this list see one name. A new list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERCREEUR);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to each
     * HibernateDataSet.
     */
    public static DisareaFieldAttributes FieldAttributes = new DisareaFieldAttributes();

    @Override
    public DisareaFieldAttributes getDefinitions() {
        return Disarea.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Disarea.this, currentPath);
        }

        /**
         * A throwaway DisareaId exists only to host its Relations, which start from this class's
         * path to id.
         */
        public DisareaId.Relations id() {
            DisareaId c = new DisareaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation accessor creates a fresh target bean only as the enclosing instance of its
         * Relations, starting from this path plus the relation name.
         */
        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public String NUMBERCREEUR() {
            return buildPath("numberCreEur");
        }

    }

    private static Disarea dummyObj = new Disarea();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Uses the shared dummy instance as enclosing object and a null path, so the result is a
        // root for building paths.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Disarea> getDataSet() {
        return Disarea.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Disarea> getDataSetInstance() {
        // Each call builds a new HibernateDataSet with the comma-joined key names taken from
        // DisareaId.Fields and the shared FieldAttributes.
        return new HibernateDataSet(Disarea.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched ignoring case; unknown names, and dotted paths, yield null here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            return this.numberCreEur;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact name id replaces the whole key; a non-null value that is not a DisareaId makes
        // the cast throw ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.DisareaId) attributeValue;
        // For a name starting with id., only the part after the first dot is passed to the key's
        // setter, and an empty key is created first if needed. The prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DisareaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name replaces the TableAreas object, and a tableAreas. prefix sets a property
        // on the existing or newly created one.
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Same handling for TableDiscip: replace on the bare name, delegate on the dotted prefix.
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null value clears the field; a non-BigDecimal value, such as a Double, makes the cast
        // throw ClassCastException.
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the class lock and then reused. It copies the DisareaId field
        // order, and the same list object is handed to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DisareaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, in DisareaId.Fields order.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DisareaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Disarea.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when DisareaId lists more than one key field.
        return (Disarea.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The whole key is rendered as its parts joined by colons in DisareaId.Fields order. A
        // null key gives only empty parts, one colon fewer than the number of fields. This match
        // is case-sensitive.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DisareaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain values are trimmed, and null becomes the empty string. attributeName must be
        // non-null for the contains test above.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; it may stay null until set, and the dotted setters create it on demand.
     */
    private DisareaId id;
    /**
     * Decimal value kept as a BigDecimal, so its scale survives; 12.50 keeps two decimals.
     */
    private java.math.BigDecimal numberCreEur;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    /**
     * Cache behind getPKFieldList; null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public Disarea() {
    }

    public Disarea(DisareaId id) {
        this.id = id;
    }

    public DisareaId getId() {
        return this.id;
    }

    public Disarea setId(DisareaId id) {
        this.id = id;
        return this;
    }

    public java.math.BigDecimal getNumberCreEur() {
        return this.numberCreEur;
    }

    public Disarea setNumberCreEur(java.math.BigDecimal numberCreEur) {
        this.numberCreEur = numberCreEur;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public Disarea setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Disarea setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only numberCreEur after the class name and hex hash code, so differences in key
        // or relations do not show.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NUMBERCREEUR).append("='").append(getNumberCreEur()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of equals(Object), so hash-based collections do not use it. It
     * compares toString outputs, which include hashCode(), and other must be non-null.
     */
    public boolean equals(Disarea other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The key arrives as colon-separated parts in DisareaId.Fields order, matching what
        // getAttributeAsString("id") produces, and each part goes to DisareaId's string setter.
        // attributeValue must be non-null and hold at least one part per field, or values[count]
        // throws.
        if ("id".equals(attributeName)) {
            DisareaId newID = new DisareaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DisareaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names are routed to the nested bean's own string setter, creating that bean first
        // if it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DisareaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableDiscip value becomes the codeDiscip of a new TableDiscip, replacing any
        // existing object, and null or empty clears the link. So tableDiscip.codeDiscip sets
        // codeDiscip on the current bean and keeps its other properties, while tableDiscip starts
        // from a fresh bean.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // Only null or the exact empty string become null. Otherwise the trimmed text must parse
        // as a BigDecimal, so " 7.5 " gives 7.5 and "x" throws NumberFormatException.
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current-context session of the alratro factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Disarea getProxy(Session session, pt.bratevex.alratro.model.data.cse.DisareaId id) {
        // A null key returns null without touching the session. Session.load returns a proxy
        // without checking that the row exists, so a missing row only surfaces when the proxy is
        // first used.
        if (id == null)
            return null;
        return (Disarea) session.load(Disarea.class, id);
    }

    public static Disarea getProxy(pt.bratevex.alratro.model.data.cse.DisareaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Starts a transaction only when none is active and commits only the one it started,
        // leaving an open transaction belonging to the caller for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disarea result = (Disarea) session.load(Disarea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Disarea getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.DisareaId id) {
        if (id == null)
            return null;
        // Session.get returns null when no row has this key, unlike getProxy.
        return (Disarea) session.get(Disarea.class, id);
    }

    public static Disarea getInstance(pt.bratevex.alratro.model.data.cse.DisareaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: begin and commit only when no transaction was
        // already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disarea result = (Disarea) session.get(Disarea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
