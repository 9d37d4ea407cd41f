/*
 * Maps a row that carries an idDocumento string and a three-part composite key held in a
 * ComprovativoCandId, bound to the "alratro" Hibernate session factory. Callers write attributes
 * by name as objects or as text, and a dotted name such as "id.codeLectivo" is forwarded to the
 * key object, which is created on demand. Relations builds property paths for criteria queries,
 * and static loaders fetch rows by key through the factory's current session. Attribute metadata
 * lives in the shared static FieldAttributes, and the primary-key name list is built lazily from
 * ComprovativoCandId.Fields and cached in a static field.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ComprovativoCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class ComprovativoCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ComprovativoCand>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDDOCUMENTO = "idDocumento";
        public static final String ID = "id";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String TIPOCOMPROVATIVO = "tipoComprovativo";

        /**
         * Returns a new list holding only idDocumento, even though the key-part names are also
         * declared above. The key parts are listed by ComprovativoCandId.Fields.values(), and
         * toString prints just this one field.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDDOCUMENTO);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions. Creating it here also runs
     * ComprovativoCandFieldAttributes' static initializer, which fills the definitions its map is
     * built from.
     */
    public static ComprovativoCandFieldAttributes FieldAttributes = new ComprovativoCandFieldAttributes();

    @Override
    public ComprovativoCandFieldAttributes getDefinitions() {
        return ComprovativoCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ComprovativoCand.this, currentPath);
        }

        /**
         * Hands back the key's own Relations with "id" as its starting path, so the key-part path
         * methods build beneath that path.
         */
        public ComprovativoCandId.Relations id() {
            ComprovativoCandId c = new ComprovativoCandId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

    }

    /**
     * Never populated; it exists only as the outer instance that the inner Relations class needs.
     */
    private static ComprovativoCand dummyObj = new ComprovativoCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null starting path means the returned Relations builds paths from this entity rather
        // than from under a parent relation.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ComprovativoCand> getDataSet() {
        return ComprovativoCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ComprovativoCand> getDataSetInstance() {
        // A new data set is created on each call. It receives the named session factory, the
        // comma-joined key names "codeCandidato,codeLectivo,tipoComprovativo" and the shared
        // attribute definitions.
        return new HibernateDataSet(ComprovativoCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads only the two direct fields, matching names case-insensitively. Any other name,
     * including a dotted path, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        return null;
    }

    /**
     * The tests are not exclusive, so a name runs through every test it matches. "id" replaces the
     * whole key. A name starting with "id." (case-sensitive) creates the key if absent and
     * forwards the remainder, e.g. "id.codeLectivo" passes "codeLectivo" on. "idDocumento" does
     * not start with "id.", so it reaches only the last test. A value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.ComprovativoCandId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ComprovativoCandId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once and cached, and synchronized keeps two threads from both creating it. It
        // copies the three key-part names in Fields order, so isCompositePK is true. The same list
        // object is handed to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ComprovativoCandId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, e.g.
        // "codeCandidato,codeLectivo,tipoComprovativo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ComprovativoCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ComprovativoCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ComprovativoCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. A ':' is added only once the
        // buffer is non-empty, so a null key gives "". Empty leading parts also lose their
        // separators: a null codeCandidato with "L1" and "T" gives "L1:T", while 12, "L1", null
        // gives "12:L1:".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ComprovativoCandId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names are resolved by the inherited bean-path parser. A null name throws
        // NullPointerException at this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes the empty string, and other values are trimmed, so leading or trailing
        // blanks are lost.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ComprovativoCandId id;
    private String idDocumento;
    /**
     * Class-wide cache of key names, filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public ComprovativoCand() {
    }

    public ComprovativoCand(ComprovativoCandId id) {
        this.id = id;
    }

    public ComprovativoCandId getId() {
        return this.id;
    }

    public ComprovativoCand setId(ComprovativoCandId id) {
        this.id = id;
        return this;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public ComprovativoCand setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString outputs. Those outputs hold the hash code and idDocumento, but not
     * the key. A null argument throws NullPointerException. As an overload, this method is chosen
     * only when the argument's static type is ComprovativoCand; collections call equals(Object).
     */
    public boolean equals(ComprovativoCand other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects at least three ':'-separated parts in key order: "12:L1:T" sets codeCandidato
        // 12, codeLectivo "L1" and tipoComprovativo "T". Fewer parts throw
        // ArrayIndexOutOfBoundsException, and because String.split drops trailing empty parts,
        // "12::" also fails. Extra parts are ignored. The key is replaced only after every part
        // has been set on the new object.
        if ("id".equals(attributeName)) {
            ComprovativoCandId newID = new ComprovativoCandId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ComprovativoCandId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Same forwarding as in setAttribute, but the key object converts the text itself, e.g.
        // parsing codeCandidato as a long.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ComprovativoCandId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Calls session.load with the caller's session, without starting a transaction. A null key
     * returns null before the session is touched.
     */
    public static ComprovativoCand getProxy(Session session, pt.bratevex.alratro.model.data.css.ComprovativoCandId id) {
        if (id == null)
            return null;
        return (ComprovativoCand) session.load(ComprovativoCand.class, id);
    }

    public static ComprovativoCand getProxy(pt.bratevex.alratro.model.data.css.ComprovativoCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens a transaction only when none is active and commits only the one it opened, so a
        // caller's own transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ComprovativoCand result = (ComprovativoCand) session.load(ComprovativoCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ComprovativoCand getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.ComprovativoCandId id) {
        if (id == null)
            return null;
        // session.get returns null when no row matches the key, unlike load.
        return (ComprovativoCand) session.get(ComprovativoCand.class, id);
    }

    public static ComprovativoCand getInstance(pt.bratevex.alratro.model.data.css.ComprovativoCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: begin only if none is active, and commit only
        // what was begun here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ComprovativoCand result = (ComprovativoCand) session.get(ComprovativoCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
