/*
 * Maps one row, keyed by a PlanosId value, to Hibernate through the alratro session factory, and
 * lets generic code read and write its attribute by name. Name-based access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A name starting with
 * "id." is passed on to the key object without that prefix, and the key object is created when it
 * is absent. The static key-name list is built once and shared; it feeds both the data set factory
 * and isCompositePK. The lookups that take no session open and commit a transaction only when none
 * is active.
 */
package pt.bratevex.alratro.model.data.raides;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table MapeamentoCursos,
 * hibernate sessionFactory alratro.
 *
 **/
public class MapeamentoCursos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoCursos>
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

        /**
         * Returns a new empty list on each call, because ID is not added. Code that iterates
         * values() for this class therefore sees no attribute names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Every instance shares this object through getDefinitions. Creating it initializes
     * MapeamentoCursosFieldAttributes, whose static block builds the id definition.
     */
    public static MapeamentoCursosFieldAttributes FieldAttributes = new MapeamentoCursosFieldAttributes();

    @Override
    public MapeamentoCursosFieldAttributes getDefinitions() {
        return MapeamentoCursos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(MapeamentoCursos.this, currentPath);
        }

        /**
         * The new PlanosId only supplies the enclosing instance that its inner Relations class
         * requires. Its paths then extend the path built from "id".
         */
        public pt.bratevex.alratro.model.data.cse.PlanosId.Relations id() {
            pt.bratevex.alratro.model.data.cse.PlanosId c = new pt.bratevex.alratro.model.data.cse.PlanosId();
            return c.new Relations(buildPath("id"));
        }

    }

    /**
     * Relations is an inner class, so the static FK() needs an instance of this class to create
     * one.
     */
    private static MapeamentoCursos dummyObj = new MapeamentoCursos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MapeamentoCursos> getDataSet() {
        return MapeamentoCursos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MapeamentoCursos> getDataSetInstance() {
        // Builds a new data set on each call. It passes the comma-joined key list, here just "id",
        // and the shared attribute definitions.
        return new HibernateDataSet(MapeamentoCursos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The match ignores case, so "ID" also returns the key. Any other name, dotted paths
        // included, returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlanosId) attributeValue;
        // The cast above throws ClassCastException if the value is not a PlanosId. This prefix
        // test is case-sensitive: for "id.x" the key is created if needed, and "x", the text after
        // the first dot, is set on it.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock. After that the same list object is returned
        // to every caller, so a change made by one caller is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and no spaces. The single key name here gives "id"; two
        // names a and b would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return MapeamentoCursosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MapeamentoCursos.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (MapeamentoCursos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. Dotted paths go to the inherited bean-path parser. Plain
        // names are read through getAttribute; null becomes "" and any other value is trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.PlanosId id;
    private static java.util.List<String> pkFieldList;

    public MapeamentoCursos() {
    }

    public MapeamentoCursos(pt.bratevex.alratro.model.data.cse.PlanosId id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.PlanosId getId() {
        return this.id;
    }

    public MapeamentoCursos setId(pt.bratevex.alratro.model.data.cse.PlanosId id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(MapeamentoCursos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only dotted key paths are handled here. The key is created if needed and receives the
        // text after the first dot. A plain "id" name changes nothing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static MapeamentoCursos getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlanosId id) {
        // A null id returns null before the session is used. session.load may return a proxy
        // without reading the row, unlike session.get, which returns null when no row exists.
        if (id == null)
            return null;
        return (MapeamentoCursos) session.load(MapeamentoCursos.class, id);
    }

    public static MapeamentoCursos getProxy(pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction. Only a transaction begun here is
        // committed, and an outer one stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MapeamentoCursos result = (MapeamentoCursos) session.load(MapeamentoCursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static MapeamentoCursos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        return (MapeamentoCursos) session.get(MapeamentoCursos.class, id);
    }

    public static MapeamentoCursos getInstance(pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MapeamentoCursos result = (MapeamentoCursos) session.get(MapeamentoCursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
