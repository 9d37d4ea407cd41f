/*
 * Maps a row of an "alratro" table whose identity is the four-part TableClassanaliticaId and whose
 * only other column is codeanalitica. Name-based access treats "id" as the whole key object, and a
 * name such as "id.codeCurso" as one key field, which is routed to the embedded key and created on
 * demand. As text, the key is its fields joined by ':' in TableClassanaliticaId.Fields order, and
 * setAttributeFromString splits such text back. Lookups by key go through Hibernate: getProxy uses
 * session.load, and getInstance and getInstanceForSession use session.get.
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
 * Bean with relations and attributes definitions for the table TableClassanalitica,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClassanalitica extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClassanalitica>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEANALITICA = "codeanalitica";
        public static final String ID = "id";
        public static final String CODEASCUR = "codeASCur";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Lists only codeanalitica; the names of the key fields come from
         * TableClassanaliticaId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEANALITICA);
            return _fields;
        }
    }

    public static TableClassanaliticaFieldAttributes FieldAttributes = new TableClassanaliticaFieldAttributes();

    @Override
    public TableClassanaliticaFieldAttributes getDefinitions() {
        return TableClassanalitica.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableClassanalitica.this, currentPath);
        }

        /**
         * Returns Relations for the key's own fields, nested under the "id" path; the fresh
         * TableClassanaliticaId only acts as the enclosing instance.
         */
        public TableClassanaliticaId.Relations id() {
            TableClassanaliticaId c = new TableClassanaliticaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String CODEANALITICA() {
            return buildPath("codeanalitica");
        }

    }

    /**
     * Holds no data; it only serves as the enclosing instance for Relations in FK().
     */
    private static TableClassanalitica dummyObj = new TableClassanalitica();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClassanalitica> getDataSet() {
        return TableClassanalitica.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClassanalitica> getDataSetInstance() {
        return new HibernateDataSet(TableClassanalitica.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the whole key object for "id"; a dotted name like "id.codeCurso" matches nothing
     * here and yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeanalitica".equalsIgnoreCase(attributeName))
            return this.codeanalitica;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A value for "id" that is not a TableClassanaliticaId throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TableClassanaliticaId) attributeValue;
        // The prefix test is case-sensitive, and split with limit 2 keeps everything after the
        // first dot. So "id.codeCurso" passes "codeCurso" to the key, and an empty key is created
        // first if none exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TableClassanaliticaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeanalitica".equalsIgnoreCase(attributeName))
            this.codeanalitica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copied once from the key's field list, giving codeASCur, codeCurso, codePlano and
        // codeRamo in that order; synchronized keeps concurrent first calls from building it
        // twice.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableClassanaliticaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * With the four key fields this yields "codeASCur,codeCurso,codePlano,codeRamo".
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
        return TableClassanaliticaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClassanalitica.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableClassanalitica.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match. Each key field's text is appended, with a ':' added only
        // once something has been written, so a key of 1, 2, 3, 4 gives "1:2:3:4" and a null key
        // gives no text.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableClassanaliticaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "id.codeCurso", go to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private TableClassanaliticaId id;
    private String codeanalitica;
    private static java.util.List<String> pkFieldList;

    public TableClassanalitica() {
    }

    public TableClassanalitica(TableClassanaliticaId id) {
        this.id = id;
    }

    public TableClassanaliticaId getId() {
        return this.id;
    }

    public TableClassanalitica setId(TableClassanaliticaId id) {
        this.id = id;
        return this;
    }

    public String getCodeanalitica() {
        return this.codeanalitica;
    }

    public TableClassanalitica setCodeanalitica(String codeanalitica) {
        this.codeanalitica = codeanalitica;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text carries codeanalitica only, not the key.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEANALITICA).append("='").append(getCodeanalitica()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableClassanalitica other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Case-sensitive. The text must hold one ':'-separated part per key field in Fields order,
        // so "1:2:3:4" sets codeASCur to 1 through codeRamo to 4. Fewer parts, including trailing
        // empty parts that String.split discards, throw ArrayIndexOutOfBoundsException, and a null
        // value throws NullPointerException. Because the new key is assigned only at the end, a
        // failure leaves the old key in place.
        if ("id".equals(attributeName)) {
            TableClassanaliticaId newID = new TableClassanaliticaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableClassanaliticaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Same routing as in setAttribute, except that the key parses the text itself.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TableClassanaliticaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeanalitica".equalsIgnoreCase(attributeName))
            this.codeanalitica = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may hand back an uninitialized proxy without querying, so a missing row shows
     * up only when the proxy is first used; a null id short-circuits to null.
     */
    public static TableClassanalitica getProxy(Session session, pt.bratevex.alratro.model.data.cse.TableClassanaliticaId id) {
        if (id == null)
            return null;
        return (TableClassanalitica) session.load(TableClassanalitica.class, id);
    }

    public static TableClassanalitica getProxy(pt.bratevex.alratro.model.data.cse.TableClassanaliticaId id) {
        if (id == null)
            return null;
        // Uses the factory's current session. If no transaction is active, one is begun around the
        // load and committed straight after; a transaction already under way is left to its owner.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableClassanalitica result = (TableClassanalitica) session.load(TableClassanalitica.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns null when no row has this key, unlike load.
     */
    public static TableClassanalitica getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TableClassanaliticaId id) {
        if (id == null)
            return null;
        return (TableClassanalitica) session.get(TableClassanalitica.class, id);
    }

    public static TableClassanalitica getInstance(pt.bratevex.alratro.model.data.cse.TableClassanaliticaId id) {
        if (id == null)
            return null;
        // As in getProxy, a transaction is opened and committed only when none is active, so
        // callers inside their own transaction keep control of it.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableClassanalitica result = (TableClassanalitica) session.get(TableClassanalitica.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
