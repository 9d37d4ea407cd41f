/*
 * Represents one record, keyed by a Long id, that points to one Mestrados and holds a set of
 * TableOd, and it adds access by attribute name on top of its getters and setters.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match names
 * case-insensitively, and dotted names starting with "mestrados." are passed on to a Mestrados
 * that is created on demand. The inner Relations class builds criteria paths, and the static
 * helpers read the bean through the "alratro" session factory, beginning and committing a
 * transaction only when none is already active.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table MestradoOds,
 * hibernate sessionFactory alratro.
 *
 **/
public class MestradoOds extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MestradoOds>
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
        public static final String MESTRADOS = "mestrados";
        public static final String TABLEODS = "tableOds";

        /**
         * Returns a new list on each call holding only the id name; MESTRADOS and TABLEODS are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions returns it and
     * getDataSetInstance passes it to each data set.
     */
    public static MestradoOdsFieldAttributes FieldAttributes = new MestradoOdsFieldAttributes();

    @Override
    public MestradoOdsFieldAttributes getDefinitions() {
        return MestradoOds.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(MestradoOds.this, currentPath);
        }

        /**
         * Builds a throwaway Mestrados only to create its inner Relations, handing over this path
         * extended by "mestrados", so chained calls such as FK().mestrados().ID() address the
         * nested id.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableOd.Relations tableOds() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableOd c = new pt.bratevex.alratro.model.data.cse_mestrados.TableOd();
            return c.new Relations(buildPath("tableOds"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Relations is a non-static inner class and needs an enclosing instance; this single empty
     * bean fills that role for FK().
     */
    private static MestradoOds dummyObj = new MestradoOds();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MestradoOds> getDataSet() {
        return MestradoOds.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MestradoOds> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, wired to this class, the factory named by
        // SESSION_FACTORY_NAME at call time, the comma-joined key list ("id") and the shared
        // definitions.
        return new HibernateDataSet(MestradoOds.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Checks the name against each attribute in turn, ignoring case; an unset value, an unknown
     * name, a dotted name and a null name all return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("tableOds".equalsIgnoreCase(attributeName))
            return this.tableOds;
        return null;
    }

    /**
     * The tests are independent ifs, so a name can match at most one of them; a null name matches
     * none and leaves the bean untouched, and a value of the wrong type throws ClassCastException
     * at its cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. For "mestrados.id" the
        // split keeps everything after the first dot, "id", and sets it on the nested Mestrados,
        // first creating an empty one if the reference is null.
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableOds".equalsIgnoreCase(attributeName))
            this.tableOds = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.TableOd>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on the first call under the class lock and reused afterwards; every caller
        // receives this same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key here the result is just "id".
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
        return MestradoOdsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MestradoOds.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (MestradoOds.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser; otherwise a null value gives "" and any
     * other value its toString() with surrounding blanks trimmed. A null name throws
     * NullPointerException at contains.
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

    private Long id;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.TableOd> tableOds;
    private static java.util.List<String> pkFieldList;

    public MestradoOds() {
    }

    public MestradoOds(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public MestradoOds setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public MestradoOds setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.TableOd> getTableOds() {
        return this.tableOds;
    }

    public MestradoOds setTableOds(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.TableOd> tableOds) {
        this.tableOds = tableOds;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so collections never call it; it compares
     * the two toString() texts, which include class name and hashCode() besides the id, and a null
     * argument throws NullPointerException.
     */
    public boolean equals(MestradoOds other) {
        return toString().equals(other.toString());
    }

    /**
     * Null or exactly "" clears the target. A bare "mestrados" key replaces the reference with a
     * new Mestrados holding just that id, e.g. " 17" gives a parent with id 17; whitespace-only
     * text becomes "" after trimming and throws NumberFormatException. A "tableOds" name matches
     * no branch and changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialised proxy without reading the database, so a missing
     * row surfaces only when the proxy is first used; a null id returns null at once.
     */
    public static MestradoOds getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (MestradoOds) session.load(MestradoOds.class, id);
    }

    public static MestradoOds getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction open, so this method commits only
        // a transaction it began itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MestradoOds result = (MestradoOds) session.load(MestradoOds.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row and returns null when no row has that id.
     */
    public static MestradoOds getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (MestradoOds) session.get(MestradoOds.class, id);
    }

    public static MestradoOds getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MestradoOds result = (MestradoOds) session.get(MestradoOds.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
