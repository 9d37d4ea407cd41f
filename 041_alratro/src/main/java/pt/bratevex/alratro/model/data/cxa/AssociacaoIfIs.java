/*
 * Maps an AssociacaoIfIs row, made of a composite AssociacaoIfIsId key and an optional link to
 * TableInstituic. Generic code reads and writes both by name, and dotted names such as
 * "id.idIfinanceira" or "tableInstituic.x" are forwarded to the nested bean, which is created on
 * demand. The key's string form is its two parts joined by ':', and setAttributeFromString("id",
 * ...) parses that form back. Static methods load rows by key through the "alratro" factory,
 * opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table AssociacaoIfIs,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssociacaoIfIs extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssociacaoIfIs>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDINSTITUICAO = "idInstituicao";

        /**
         * Returns an empty list, so toString prints no field values for this bean.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static AssociacaoIfIsFieldAttributes FieldAttributes = new AssociacaoIfIsFieldAttributes();

    @Override
    public AssociacaoIfIsFieldAttributes getDefinitions() {
        return AssociacaoIfIs.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssociacaoIfIs.this, currentPath);
        }

        /**
         * Starts an AssociacaoIfIsId.Relations rooted at the "id" path, so
         * FK().id().IDIFINANCEIRA() yields a path through the key; a throwaway key bean supplies
         * the enclosing instance.
         */
        public AssociacaoIfIsId.Relations id() {
            AssociacaoIfIsId c = new AssociacaoIfIsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same chaining for the linked institution, rooted at the "tableInstituic" path.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

    }

    /**
     * Enclosing instance that FK() needs, since Relations is an inner class.
     */
    private static AssociacaoIfIs dummyObj = new AssociacaoIfIs();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssociacaoIfIs> getDataSet() {
        return AssociacaoIfIs.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssociacaoIfIs> getDataSetInstance() {
        return new HibernateDataSet(AssociacaoIfIs.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the nested beans as stored; a dotted name matches neither check and gives null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        return null;
    }

    /**
     * Each check runs on its own, and at most one acts for a given name. "id" and "tableInstituic"
     * compare ignoring case, while the dotted prefixes are case-sensitive. A dotted name creates
     * the nested bean when it is null and passes on the rest after the first dot, so
     * "id.idInstituicao" sets idInstituicao on the key. A wrong value type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock by copying the key's field names, giving
        // [idIfinanceira, idInstituicao]; isCompositePK therefore returns true and
        // getPKFieldListAsString gives "idIfinanceira,idInstituicao".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AssociacaoIfIsId.Fields.values()) {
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
        return AssociacaoIfIsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssociacaoIfIs.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssociacaoIfIs.getPKFieldList().size() > 1);
    }

    /**
     * Exactly "id" (case-sensitive) gives the key parts joined by ':', so 4 and 11 give "4:11";
     * with no key both parts are empty and no separator is added, so the result is "". Other names
     * follow the usual dotted or plain handling.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AssociacaoIfIsId.Fields.values()) {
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

    private AssociacaoIfIsId id;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private static java.util.List<String> pkFieldList;

    public AssociacaoIfIs() {
    }

    public AssociacaoIfIs(AssociacaoIfIsId id) {
        this.id = id;
    }

    public AssociacaoIfIsId getId() {
        return this.id;
    }

    public AssociacaoIfIs setId(AssociacaoIfIsId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public AssociacaoIfIs setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    /**
     * Holds no field values, only the class name and hashCode in hex.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload used when the argument's static type is AssociacaoIfIs; it compares toString text,
     * which holds only the class name and hashCode, so the result follows the inherited hashCode.
     * other must not be null.
     */
    public boolean equals(AssociacaoIfIs other) {
        return toString().equals(other.toString());
    }

    /**
     * As in setAttribute, each check runs on its own. For exactly "id" the value is split on ':'
     * and fed to the key parts in field order, so "4:11" sets idIfinanceira 4 and idInstituicao
     * 11; fewer than two parts throws ArrayIndexOutOfBoundsException and null throws
     * NullPointerException. The new key replaces the old one.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            AssociacaoIfIsId newID = new AssociacaoIfIsId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AssociacaoIfIsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain institution value is taken as its codeInstituic, so a new TableInstituic holding
        // only that code replaces the current one; null or "" clears the link.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialised proxy without querying, and a missing row shows
     * only when the proxy is first used; a null id returns null.
     */
    public static AssociacaoIfIs getProxy(Session session, pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId id) {
        if (id == null)
            return null;
        return (AssociacaoIfIs) session.load(AssociacaoIfIs.class, id);
    }

    /**
     * Joins the caller's transaction when one is active; otherwise it begins one and commits right
     * after the load.
     */
    public static AssociacaoIfIs getProxy(pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssociacaoIfIs result = (AssociacaoIfIs) session.load(AssociacaoIfIs.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get queries the row, or reuses one already in the session, and returns null when
     * no row has this key.
     */
    public static AssociacaoIfIs getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId id) {
        if (id == null)
            return null;
        return (AssociacaoIfIs) session.get(AssociacaoIfIs.class, id);
    }

    /**
     * Same transaction handling as getProxy, but with get, so a missing row gives null.
     */
    public static AssociacaoIfIs getInstance(pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssociacaoIfIs result = (AssociacaoIfIs) session.get(AssociacaoIfIs.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
