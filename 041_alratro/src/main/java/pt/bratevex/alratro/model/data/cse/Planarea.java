/*
 * Maps a row of a Hibernate-managed table in the alratro factory. The row is identified by the
 * five-part PlanareaId and holds two BigDecimal credit bounds and a link to a TableAreas bean.
 * Name-based accessors read and write properties ignoring case, and forward dotted names such as
 * "id.codeArea" or "tableAreas.x" to the nested bean, creating it when absent. The composite key
 * can also be handled as one text value: getAttributeAsString("id") joins the five parts with ':',
 * and setAttributeFromString("id", ...) splits such text back in the same order. The static
 * getInstance and getProxy methods load a row by key through Hibernate, opening and committing a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Planarea,
 * hibernate sessionFactory alratro.
 *
 **/
public class Planarea extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Planarea>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERMAXCREEUR = "numberMaxCreEur";
        public static final String NUMBERMINCREEUR = "numberMinCreEur";
        public static final String TABLEAREAS = "tableAreas";
        /**
         * ID names the composite key as a whole; CODEAREA to CODERAMO use the same spelling as
         * PlanareaId's key part names.
         */
        public static final String ID = "id";
        public static final String CODEAREA = "codeArea";
        public static final String CODECICLO = "codeCiclo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns only the two credit bounds, max first and then min; the key parts and the
         * TableAreas link are not listed.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERMAXCREEUR);
            _fields.add(NUMBERMINCREEUR);
            return _fields;
        }
    }

    public static PlanareaFieldAttributes FieldAttributes = new PlanareaFieldAttributes();

    @Override
    public PlanareaFieldAttributes getDefinitions() {
        return Planarea.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Planarea.this, currentPath);
        }

        public PlanareaId.Relations id() {
            // ID() yields the path to the key as a single value. This method instead returns
            // PlanareaId's Relations, so paths to single key parts can be built under id.
            PlanareaId c = new PlanareaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

        public String NUMBERMAXCREEUR() {
            return buildPath("numberMaxCreEur");
        }

        public String NUMBERMINCREEUR() {
            return buildPath("numberMinCreEur");
        }

    }

    /**
     * Static instance serving only as the outer object for the Relations created by FK.
     */
    private static Planarea dummyObj = new Planarea();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Planarea> getDataSet() {
        return Planarea.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Planarea> getDataSetInstance() {
        // The key names come from getPKFieldListAsString, here the five PlanareaId parts joined by
        // commas.
        return new HibernateDataSet(Planarea.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Only the key, the two bounds and the link are reachable here; key part names such as
        // codeArea return null, as do unknown names.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberMaxCreEur".equalsIgnoreCase(attributeName))
            return this.numberMaxCreEur;
        if ("numberMinCreEur".equalsIgnoreCase(attributeName))
            return this.numberMinCreEur;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlanareaId) attributeValue;
        // Nested key parts are set on the existing PlanareaId, or on a new one if id is null,
        // using the text after the first dot, so "id.codeRamo" sets codeRamo.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanareaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A value of a type other than BigDecimal throws ClassCastException.
        if ("numberMaxCreEur".equalsIgnoreCase(attributeName))
            this.numberMaxCreEur = (java.math.BigDecimal) attributeValue;
        if ("numberMinCreEur".equalsIgnoreCase(attributeName))
            this.numberMinCreEur = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            // Copies PlanareaId's five part names in their declared order, giving codeArea,
            // codeCiclo, codeCurso, codePlano and codeRamo. The list is built once under the class
            // lock and then shared.
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PlanareaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // With the five key parts this yields "codeArea,codeCiclo,codeCurso,codePlano,codeRamo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanareaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Planarea.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True while the key list holds the five parts copied from PlanareaId.
        return (Planarea.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact name "id" (case-sensitive here) is rendered as its parts joined by ':', so
        // parts 1, 2, 3, 4, 5 give "1:2:3:4:5". With a null id, only empty strings are appended,
        // and because a colon is added only after text exists, the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PlanareaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names use the base class path parser; a null name would throw at this
        // contains call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Non-null values are trimmed; BigDecimal text keeps its scale, so 6.0 stays "6.0".
        return value.toString().trim();
    }

    /**
     * Composite key object that Hibernate uses to identify the row in getInstance and getProxy.
     */
    private PlanareaId id;
    private java.math.BigDecimal numberMaxCreEur;
    private java.math.BigDecimal numberMinCreEur;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private static java.util.List<String> pkFieldList;

    public Planarea() {
    }

    public Planarea(PlanareaId id) {
        // Sets only the key; the bounds and the link stay null.
        this.id = id;
    }

    public PlanareaId getId() {
        return this.id;
    }

    public Planarea setId(PlanareaId id) {
        this.id = id;
        return this;
    }

    public java.math.BigDecimal getNumberMaxCreEur() {
        return this.numberMaxCreEur;
    }

    public Planarea setNumberMaxCreEur(java.math.BigDecimal numberMaxCreEur) {
        this.numberMaxCreEur = numberMaxCreEur;
        return this;
    }

    public java.math.BigDecimal getNumberMinCreEur() {
        return this.numberMinCreEur;
    }

    public Planarea setNumberMinCreEur(java.math.BigDecimal numberMinCreEur) {
        this.numberMinCreEur = numberMinCreEur;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public Planarea setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the two credit bounds are printed after the class name and hash code; the key and
        // the link are omitted.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NUMBERMAXCREEUR).append("='").append(getNumberMaxCreEur()).append("' ");
        buffer.append(Fields.NUMBERMINCREEUR).append("='").append(getNumberMinCreEur()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Planarea other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Here "id" must match exactly. The text is split on ':' and assigned to the five parts in
        // PlanareaId.Fields order, so "1:2:3:4:5" sets codeArea to 1 and so on through codeRamo 5.
        // Fewer than five pieces throw ArrayIndexOutOfBoundsException, and a null value throws
        // NullPointerException at split.
        if ("id".equals(attributeName)) {
            PlanareaId newID = new PlanareaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PlanareaId.Fields.values()) {
                // Each part goes through PlanareaId.setAttributeFromString, so an empty piece
                // becomes null and non-numeric text throws NumberFormatException.
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after all five parts have parsed, so a failure
            // leaves the previous id untouched.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanareaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The TableAreas link is created when missing and receives the text after the first dot.
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberMaxCreEur".equalsIgnoreCase(attributeName))
            this.numberMaxCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberMinCreEur".equalsIgnoreCase(attributeName))
            this.numberMinCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Planarea getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlanareaId id) {
        // A null key returns null without touching the session.
        if (id == null)
            return null;
        // Session.load may return an uninitialised proxy without querying, so a missing row only
        // shows up when the proxy is first used.
        return (Planarea) session.load(Planarea.class, id);
    }

    public static Planarea getProxy(pt.bratevex.alratro.model.data.cse.PlanareaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction open, so this method commits only a
        // transaction it began itself and leaves an outer one alone.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Planarea result = (Planarea) session.load(Planarea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Planarea getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlanareaId id) {
        if (id == null)
            return null;
        // Session.get returns null when no row has this key, unlike the proxy returned by
        // getProxy.
        return (Planarea) session.get(Planarea.class, id);
    }

    public static Planarea getInstance(pt.bratevex.alratro.model.data.cse.PlanareaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Uses the same transaction handling as getProxy(PlanareaId), but fetches the row at once
        // through get.
        Planarea result = (Planarea) session.get(Planarea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
