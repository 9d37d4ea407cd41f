/*
 * Maps rows of PedidosSuspensao in the "alratro" Hibernate session factory to a bean. The bean
 * exposes its attributes by name, both as objects and as strings, and its inner Relations class
 * builds criteria paths through the composite key and the Contascorrentes relation.
 * getDataSetInstance creates a HibernateDataSet from the session factory, the comma-joined key
 * field names and the shared FieldAttributes. The static helpers fetch instances with Session.load
 * or Session.get, opening and committing a transaction only when the current session has none. Two
 * pieces of static state are shared: the lazily built key-field list and a dummy instance used to
 * create Relations objects.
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
 * Bean with relations and attributes definitions for the table PedidosSuspensao,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidosSuspensao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidosSuspensao>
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
         * Only DATEFIMSUSP and DATEINISUSP are returned by values() below. toString prints the
         * same two. The other constants are plain names.
         */
        public static final String DATEFIMSUSP = "dateFimSusp";
        public static final String DATEINISUSP = "dateIniSusp";
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String ID = "id";
        public static final String CODEPEDIDOSUSPENSAO = "codePedidoSuspensao";
        public static final String DATEPEDIDO = "datePedido";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIMSUSP);
            _fields.add(DATEINISUSP);
            return _fields;
        }
    }

    /**
     * This single definitions object serves every instance through getDefinitions and is handed to
     * each HibernateDataSet.
     */
    public static PedidosSuspensaoFieldAttributes FieldAttributes = new PedidosSuspensaoFieldAttributes();

    @Override
    public PedidosSuspensaoFieldAttributes getDefinitions() {
        return PedidosSuspensao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing bean. currentPath is the prefix
         * gathered so far, and FK() starts it at null.
         */
        public Relations(String currentPath) {
            super(PedidosSuspensao.this, currentPath);
        }

        /**
         * Returns a navigator for the key's own attributes so that paths can go one level deeper.
         * The new PedidosSuspensaoId exists only to act as the enclosing instance of its
         * Relations.
         */
        public PedidosSuspensaoId.Relations id() {
            PedidosSuspensaoId c = new PedidosSuspensaoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Unlike id(), this returns the path string for the key itself rather than a navigator.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Like id(), this creates a throwaway Contascorrentes only to construct its Relations with
         * the extended path.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        public String DATEFIMSUSP() {
            return buildPath("dateFimSusp");
        }

        public String DATEINISUSP() {
            return buildPath("dateIniSusp");
        }

    }

    /**
     * Exists only as the enclosing instance that FK() needs to create Relations.
     */
    private static PedidosSuspensao dummyObj = new PedidosSuspensao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes this the root of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidosSuspensao> getDataSet() {
        return PedidosSuspensao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidosSuspensao> getDataSetInstance() {
        // A new data set is created on every call. The key fields are passed as one comma-joined
        // string, such as "a,b" for a two-field key.
        return new HibernateDataSet(PedidosSuspensao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched without regard to case, and an unknown name returns null. Dotted names
     * such as "id.x" match none of these checks, so they also return null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("dateFimSusp".equalsIgnoreCase(attributeName))
            return this.dateFimSusp;
        if ("dateIniSusp".equalsIgnoreCase(attributeName))
            return this.dateIniSusp;
        return null;
    }

    /**
     * The checks are independent rather than else-if. An exact name assigns the value after a
     * cast, and a value of the wrong type throws ClassCastException. A name with a "prefix." form
     * creates the related object if it is null, then hands it the rest of the name.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId) attributeValue;
        // startsWith is case-sensitive, unlike the equalsIgnoreCase checks, so "ID.x" is not
        // routed to the key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId();
            // A split limit of 2 keeps any deeper dots in the remainder: "id.a.b" passes "a.b" on
            // to the key.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFimSusp".equalsIgnoreCase(attributeName))
            this.dateFimSusp = (java.util.Date) attributeValue;
        if ("dateIniSusp".equalsIgnoreCase(attributeName))
            this.dateIniSusp = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once, from the key class's field names, under the class lock, and
        // later calls return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PedidosSuspensaoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // The key names are joined with commas: ["a","b"] gives "a,b", and an empty list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PedidosSuspensaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidosSuspensao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key counts as composite when the key class lists more than one field.
        return (PedidosSuspensao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The match here is case-sensitive. It joins each key field's string value with ':' in
        // Fields.values() order, giving the same layout that setAttributeFromString("id", ...)
        // splits. A null id yields empty parts, so a two-field key gives ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PedidosSuspensaoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A dotted path is resolved by the inherited bean-path parser instead of by getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value gives an empty string. Any other value is converted with toString and
        // trimmed, so " x " becomes "x".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PedidosSuspensaoId id;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private java.util.Date dateFimSusp;
    private java.util.Date dateIniSusp;
    /**
     * Static, so it is shared by all instances; the synchronized getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;
    /**
     * Has no getter or setter; it is read and written only through the name-based attribute
     * methods.
     */
    private String estado;

    public PedidosSuspensao() {
    }

    public PedidosSuspensao(PedidosSuspensaoId id) {
        this.id = id;
    }

    public PedidosSuspensaoId getId() {
        return this.id;
    }

    public PedidosSuspensao setId(PedidosSuspensaoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public PedidosSuspensao setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public java.util.Date getDateFimSusp() {
        return this.dateFimSusp;
    }

    public PedidosSuspensao setDateFimSusp(java.util.Date dateFimSusp) {
        this.dateFimSusp = dateFimSusp;
        return this;
    }

    public java.util.Date getDateIniSusp() {
        return this.dateIniSusp;
    }

    public PedidosSuspensao setDateIniSusp(java.util.Date dateIniSusp) {
        this.dateIniSusp = dateIniSusp;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output includes the class name and hashCode in hex, as well as the two dates.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIMSUSP).append("='").append(getDateFimSusp()).append("' ");
        buffer.append(Fields.DATEINISUSP).append("='").append(getDateIniSusp()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a PedidosSuspensao rather than Object, so callers that use equals(Object), such as
     * collections, do not reach it. It compares full toString output, hashCode part included, and
     * a null argument throws NullPointerException.
     */
    public boolean equals(PedidosSuspensao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The value is split on ':' and the parts are assigned to key fields in Fields.values()
        // order. For example, "x:y" sets the first field to "x" and the second to "y". Fewer parts
        // than fields throws ArrayIndexOutOfBoundsException, and a null value throws
        // NullPointerException. The new key replaces the old one entirely.
        if ("id".equals(attributeName)) {
            PedidosSuspensaoId newID = new PedidosSuspensaoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PedidosSuspensaoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty value clears the relation. Any other value creates a new Contascorrentes
        // whose numberConta is set from the string, so a previously held object is dropped rather
        // than updated.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        // A null or empty string clears the date. Anything else is parsed by
        // AttributeParser.toDate.
        if ("dateFimSusp".equalsIgnoreCase(attributeName))
            this.dateFimSusp = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateIniSusp".equalsIgnoreCase(attributeName))
            this.dateIniSusp = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    /**
     * Returns the factory's current session, not a newly opened one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return a proxy without reading the row. A null id returns null before
     * Hibernate is called.
     */
    public static PedidosSuspensao getProxy(Session session, pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId id) {
        if (id == null)
            return null;
        return (PedidosSuspensao) session.load(PedidosSuspensao.class, id);
    }

    public static PedidosSuspensao getProxy(pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction is begun and committed here only if the caller had none active. An
        // existing transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidosSuspensao result = (PedidosSuspensao) session.load(PedidosSuspensao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads the row, or finds it in the session cache, and returns null when no row
     * matches, whereas load returns a proxy.
     */
    public static PedidosSuspensao getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId id) {
        if (id == null)
            return null;
        return (PedidosSuspensao) session.get(PedidosSuspensao.class, id);
    }

    public static PedidosSuspensao getInstance(pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same conditional begin and commit as getProxy, so the lookup works both inside
        // and outside a caller's transaction.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidosSuspensao result = (PedidosSuspensao) session.get(PedidosSuspensao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
