/*
 * Maps one EquipamentoSala row, identified by a composite EquipamentoSalaId and linked to a
 * TableSala object, onto the framework's string-named attribute API. Names starting with "id." or
 * "tableSala." are forwarded to the key or the related object, each created on demand, while exact
 * names replace the whole object. Primary-key names are copied once from EquipamentoSalaId.Fields
 * and joined for the HibernateDataSet built on each call. Static lookups load rows through the
 * Hibernate session factory named by SESSION_FACTORY_NAME and manage a transaction only when none
 * is already active.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table EquipamentoSala,
 * hibernate sessionFactory alratro.
 *
 **/
public class EquipamentoSala extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EquipamentoSala>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLESALA = "tableSala";
        public static final String ID = "id";
        public static final String CODEEQUIPAMENTO = "codeEquipamento";
        public static final String CODESALA = "codeSala";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * A shared definitions instance is created at class initialization and returned by
     * getDefinitions.
     */
    public static EquipamentoSalaFieldAttributes FieldAttributes = new EquipamentoSalaFieldAttributes();

    @Override
    public EquipamentoSalaFieldAttributes getDefinitions() {
        return EquipamentoSala.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EquipamentoSala.this, currentPath);
        }

        public EquipamentoSalaId.Relations id() {
            // A fresh key object is created only to act as the enclosing instance of its inner
            // Relations, which continues the path from "id".
            EquipamentoSalaId c = new EquipamentoSalaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csh.TableSala.Relations tableSala() {
            // The same pattern applies to the related TableSala, whose Relations continues the
            // path from "tableSala".
            pt.bratevex.alratro.model.data.csh.TableSala c = new pt.bratevex.alratro.model.data.csh.TableSala();
            return c.new Relations(buildPath("tableSala"));
        }

    }

    /**
     * This empty static bean serves only as the enclosing object for the Relations that FK
     * creates.
     */
    private static EquipamentoSala dummyObj = new EquipamentoSala();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EquipamentoSala> getDataSet() {
        return EquipamentoSala.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EquipamentoSala> getDataSetInstance() {
        // Builds a new data set on each call, using the factory looked up by name at call time and
        // the comma-joined key field names.
        return new HibernateDataSet(EquipamentoSala.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The match ignores case: "id" returns the key, "tableSala" returns the related object,
        // and anything else returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.EquipamentoSalaId) attributeValue;
        // A name like "id.<field>" creates the key if needed and passes the text after the first
        // dot to the key's setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.EquipamentoSalaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSala".equalsIgnoreCase(attributeName))
            this.tableSala = (pt.bratevex.alratro.model.data.csh.TableSala) attributeValue;
        // Likewise, "tableSala.<field>" fills a TableSala created on demand, so setting one
        // related field does not require an existing TableSala.
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, from EquipamentoSalaId.Fields; every caller receives
        // this same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EquipamentoSalaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joined with no spaces, so names a and b give "a,b"; an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EquipamentoSalaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EquipamentoSala.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key list has more than one name.
        return (EquipamentoSala.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The key is rendered as its parts joined by ':' in EquipamentoSalaId.Fields order. A null
        // key adds nothing for each part and gives "". This "id" match is case-sensitive.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EquipamentoSalaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null becomes "" and other values are trimmed.
        return value.toString().trim();
    }

    private EquipamentoSalaId id;
    /**
     * The related TableSala is reachable by name as "tableSala" and through "tableSala." paths.
     */
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    private static java.util.List<String> pkFieldList;

    public EquipamentoSala() {
    }

    public EquipamentoSala(EquipamentoSalaId id) {
        this.id = id;
    }

    public EquipamentoSalaId getId() {
        return this.id;
    }

    public EquipamentoSala setId(EquipamentoSalaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public EquipamentoSala setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the class name and hex hash code; no field values appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EquipamentoSala other) {
        // Compares the toString forms, which here carry only the class name and hash code; a null
        // other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits a key string on ':' and sets the parts in EquipamentoSalaId.Fields order before
        // replacing the key. String.split drops trailing empty parts, so "5:" yields one part.
        // Fewer parts than key fields throws ArrayIndexOutOfBoundsException, and a null value
        // throws NullPointerException.
        if ("id".equals(attributeName)) {
            EquipamentoSalaId newID = new EquipamentoSalaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EquipamentoSalaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted key name updates only the named part of the existing key, creating the key when
        // it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.EquipamentoSalaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The text after the first dot is parsed by TableSala itself, on an instance created when
        // none is set.
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. load can return an uninitialized proxy, so a missing row shows up
     * only when the proxy is first accessed.
     */
    public static EquipamentoSala getProxy(Session session, pt.bratevex.alratro.model.data.csh.EquipamentoSalaId id) {
        if (id == null)
            return null;
        return (EquipamentoSala) session.load(EquipamentoSala.class, id);
    }

    public static EquipamentoSala getProxy(pt.bratevex.alratro.model.data.csh.EquipamentoSalaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so one is begun and committed here
        // only when none was; an outer transaction is left for its owner to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The result may be a lazy proxy, as in the other getProxy overload.
        EquipamentoSala result = (EquipamentoSala) session.load(EquipamentoSala.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static EquipamentoSala getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.EquipamentoSalaId id) {
        if (id == null)
            return null;
        // get reads at once and returns null when no row has this key.
        return (EquipamentoSala) session.get(EquipamentoSala.class, id);
    }

    public static EquipamentoSala getInstance(pt.bratevex.alratro.model.data.csh.EquipamentoSalaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: a transaction begun here is committed before
        // returning.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns null when no row matches the key.
        EquipamentoSala result = (EquipamentoSala) session.get(EquipamentoSala.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
