/*
 * Hibernate entity bean whose key is the composite TablePostaisId (codePostal plus codeSubcod) and
 * whose only other attribute is descPostal. The generic accessors let callers address a key part
 * as "id.codePostal": the part after the first dot is forwarded to the id object, which is created
 * on demand. The plain name id reads or writes the whole key, in text form as colon-separated
 * parts. The primary-key name list is taken from TablePostaisId.Fields, so datasets receive the
 * key parts rather than id. Loading, dataset creation and FK() path building follow the same
 * pattern as TablePeriodos, against the "alratro" session factory.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TablePostais,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePostais extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePostais>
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
         * CODEPOSTAL and CODESUBCOD name the key parts held inside id; they are not fields of this
         * class.
         */
        public static final String DESCPOSTAL = "descPostal";
        public static final String ID = "id";
        public static final String CODEPOSTAL = "codePostal";
        public static final String CODESUBCOD = "codeSubcod";

        /**
         * Lists only descPostal: the key is left out, and its parts are listed by
         * TablePostaisId.Fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCPOSTAL);
            return _fields;
        }
    }

    public static TablePostaisFieldAttributes FieldAttributes = new TablePostaisFieldAttributes();

    @Override
    public TablePostaisFieldAttributes getDefinitions() {
        return TablePostais.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePostais.this, currentPath);
        }

        /**
         * Continues the path into the embedded key, so FK().id().CODEPOSTAL() builds a path to
         * codePostal under id; ID() stops at id itself.
         */
        public TablePostaisId.Relations id() {
            TablePostaisId c = new TablePostaisId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DESCPOSTAL() {
            return buildPath("descPostal");
        }

    }

    private static TablePostais dummyObj = new TablePostais();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePostais> getDataSet() {
        return TablePostais.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePostais> getDataSetInstance() {
        return new HibernateDataSet(TablePostais.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the whole id and descPostal are recognised here; a dotted name such as id.codePostal
     * returns null from this method.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descPostal".equalsIgnoreCase(attributeName))
            return this.descPostal;
        return null;
    }

    /**
     * Three independent checks: id replaces the key object (any other type throws
     * ClassCastException), names starting with "id." are forwarded to the key, and descPostal is
     * set directly. Other names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        // This prefix test is case-sensitive, unlike the other checks. split with limit 2 keeps
        // everything after the first dot, so "id.codePostal" forwards "codePostal" to the key,
        // creating the key first if it is absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descPostal".equalsIgnoreCase(attributeName))
            this.descPostal = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key parts from TablePostaisId.Fields, giving [codePostal, codeSubcod].
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TablePostaisId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * With both key parts this yields "codePostal,codeSubcod", which getDataSetInstance passes to
     * HibernateDataSet.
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
        return TablePostaisFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePostais.getPKFieldList();
    }

    /**
     * True while the list holds both key parts.
     */
    public boolean isCompositePK() {
        return (TablePostais.getPKFieldList().size() > 1);
    }

    /**
     * An exact, case-sensitive match on "id" joins each key part's text with ':' in Fields order,
     * e.g. codePostal 1000 and codeSubcod 5 give "1000:5". The separator is added only after
     * something has been written, so a null id gives an empty string.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TablePostaisId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as id.codeSubcod, are resolved by
        // getAttributeAsStringParseBeanPath.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private TablePostaisId id;
    private String descPostal;
    private static java.util.List<String> pkFieldList;

    public TablePostais() {
    }

    public TablePostais(TablePostaisId id) {
        this.id = id;
    }

    public TablePostaisId getId() {
        return this.id;
    }

    public TablePostais setId(TablePostaisId id) {
        this.id = id;
        return this;
    }

    public String getDescPostal() {
        return this.descPostal;
    }

    public TablePostais setDescPostal(String descPostal) {
        this.descPostal = descPostal;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only descPostal is printed; the key does not appear in the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCPOSTAL).append("='").append(getDescPostal()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePostais other) {
        return toString().equals(other.toString());
    }

    /**
     * Inverse of getAttributeAsString for id: the value is split on ':' and the parts are assigned
     * in TablePostaisId.Fields order, so "1000:5" sets codePostal 1000 and codeSubcod 5 on a new
     * key. Fewer than two parts throws ArrayIndexOutOfBoundsException, extra parts are ignored,
     * and a null value throws NullPointerException at split.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            TablePostaisId newID = new TablePostaisId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TablePostaisId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after both parts have parsed, so a failure leaves the
            // previous id in place.
            this.id = newID;
        }
        // A dotted name creates the key on demand and converts only the named part, leaving the
        // other part unchanged.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descPostal".equalsIgnoreCase(attributeName))
            this.descPostal = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TablePostais getProxy(Session session, pt.bratevex.alratro.model.data.alratro.TablePostaisId id) {
        if (id == null)
            return null;
        // load may return a proxy without querying; a missing row shows up only when the proxy is
        // used.
        return (TablePostais) session.load(TablePostais.class, id);
    }

    public static TablePostais getProxy(pt.bratevex.alratro.model.data.alratro.TablePostaisId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and commits a transaction only when the caller has none active, as in
        // TablePeriodos.getProxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePostais result = (TablePostais) session.load(TablePostais.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TablePostais getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.TablePostaisId id) {
        if (id == null)
            return null;
        // The whole key object is passed as the identifier; get returns null when no row matches
        // it.
        return (TablePostais) session.get(TablePostais.class, id);
    }

    public static TablePostais getInstance(pt.bratevex.alratro.model.data.alratro.TablePostaisId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same owned-transaction pattern as getProxy, but using get, so a missing row yields null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePostais result = (TablePostais) session.get(TablePostais.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
