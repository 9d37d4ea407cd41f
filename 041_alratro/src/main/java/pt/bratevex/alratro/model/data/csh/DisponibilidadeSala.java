/*
 * Maps one DisponibilidadeSala row, keyed by a composite DisponibilidadeSalaId and carrying
 * free-text observacoes, onto the framework's string-named attribute API. Generic code reads or
 * writes fields by name. Names beginning with "id." are forwarded to the key object, which is
 * created on demand. Primary-key names are copied once from DisponibilidadeSalaId.Fields and
 * joined for the HibernateDataSet that is built on each call. Static lookups fetch rows through
 * the Hibernate session factory named by SESSION_FACTORY_NAME, and they open and commit a
 * transaction themselves only when none is already active.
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
 * Bean with relations and attributes definitions for the table DisponibilidadeSala,
 * hibernate sessionFactory alratro.
 *
 **/
public class DisponibilidadeSala extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DisponibilidadeSala>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String OBSERVACOES = "observacoes";
        public static final String ID = "id";
        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String CODESALA = "codeSala";

        public static java.util.List<String> values() {
            // Only observacoes is listed here; the key column names are listed by
            // DisponibilidadeSalaId.Fields.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * A single definitions object is created when this class initializes, and both getDefinitions
     * and getDataSetInstance hand out this same instance.
     */
    public static DisponibilidadeSalaFieldAttributes FieldAttributes = new DisponibilidadeSalaFieldAttributes();

    @Override
    public DisponibilidadeSalaFieldAttributes getDefinitions() {
        return DisponibilidadeSala.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DisponibilidadeSala.this, currentPath);
        }

        public DisponibilidadeSalaId.Relations id() {
            // This throwaway key instance exists only to supply the enclosing object its inner
            // Relations needs, and that Relations continues the path from "id".
            DisponibilidadeSalaId c = new DisponibilidadeSalaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * This empty static bean serves only as the enclosing object that FK needs to create a
     * Relations; it holds no row data.
     */
    private static DisponibilidadeSala dummyObj = new DisponibilidadeSala();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DisponibilidadeSala> getDataSet() {
        return DisponibilidadeSala.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DisponibilidadeSala> getDataSetInstance() {
        // Builds a new data set on every call. It uses the factory looked up by
        // SESSION_FACTORY_NAME at call time and the key names joined as
        // "campoReferencia,codeSala".
        return new HibernateDataSet(DisponibilidadeSala.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Name matching ignores case, so "ID" and "Observacoes" both work; any other name,
        // including a dotted path, returns null here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId) attributeValue;
        // A nested name such as "id.codeSala" creates the key if it is missing, then passes the
        // part after the first dot ("codeSala") to the key's own setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily, once, under the class lock from DisponibilidadeSalaId.Fields, giving
        // [campoReferencia, codeSala]. Every caller receives this same list object, so a change
        // made through one caller is seen by all of them.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DisponibilidadeSalaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces, giving "campoReferencia,codeSala"; an empty
        // list gives an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DisponibilidadeSalaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DisponibilidadeSala.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here because the key list has two names.
        return (DisponibilidadeSala.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The key is rendered as its parts joined by ':' in DisponibilidadeSalaId.Fields order, so
        // key (7, 3) gives "7:3". A null key gives "" because the buffer stays empty and never
        // receives a separator. This match is case-sensitive.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DisponibilidadeSalaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException at this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null values become "" and other values are trimmed, so " a " comes back as "a".
        return value.toString().trim();
    }

    private DisponibilidadeSalaId id;
    private String observacoes;
    /**
     * Cache for getPKFieldList, shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public DisponibilidadeSala() {
    }

    public DisponibilidadeSala(DisponibilidadeSalaId id) {
        this.id = id;
    }

    public DisponibilidadeSalaId getId() {
        return this.id;
    }

    public DisponibilidadeSala setId(DisponibilidadeSalaId id) {
        this.id = id;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public DisponibilidadeSala setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hash code and observacoes, for example
        // "...DisponibilidadeSala@<hash> [observacoes='x' ]"; the key is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DisponibilidadeSala other) {
        // Compares the two toString forms, which include hashCode and observacoes; a null other
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses a key string such as "7:3" by splitting on ':' and assigning the parts to the key
        // fields in order, then replaces the whole key. String.split drops trailing empty parts,
        // so "7:" yields one part and throws ArrayIndexOutOfBoundsException. Extra parts are
        // ignored, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            DisponibilidadeSalaId newID = new DisponibilidadeSalaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DisponibilidadeSalaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted name reuses the existing key, creating one if it is null, and parses only the
        // named part.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory; what that context is
     * depends on the Hibernate configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Works inside the caller's session and transaction. load may return an uninitialized proxy
     * without querying, so a missing row shows up only when the proxy is first used.
     */
    public static DisponibilidadeSala getProxy(Session session, pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId id) {
        if (id == null)
            return null;
        return (DisponibilidadeSala) session.load(DisponibilidadeSala.class, id);
    }

    public static DisponibilidadeSala getProxy(pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and later commits a transaction only when none is active; if the caller already
        // has one, it is left open for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // As in the other overload, the result may be a proxy that has not read its row yet.
        DisponibilidadeSala result = (DisponibilidadeSala) session.load(DisponibilidadeSala.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static DisponibilidadeSala getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId id) {
        if (id == null)
            return null;
        // Unlike load, get queries at once and returns null when no row has this key.
        return (DisponibilidadeSala) session.get(DisponibilidadeSala.class, id);
    }

    public static DisponibilidadeSala getInstance(pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: a transaction started here is committed before
        // the method returns.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DisponibilidadeSala result = (DisponibilidadeSala) session.get(DisponibilidadeSala.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
