/*
 * Maps a row with a two-part key (MapeamentosId, holding codigoini and tabela) and an optional
 * link to a CodigosRaides row, through the alratro Hibernate session factory. Generic code reads
 * and writes attributes by name. Plain names hit fields directly. Names starting with "id." or
 * "codigosRaides." go to the nested object. The whole key can also travel as one text, with its
 * parts joined by ':' in MapeamentosId.Fields order. A cached key-name list taken from
 * MapeamentosId.Fields drives the data set factory and isCompositePK.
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
 * Bean with relations and attributes definitions for the table Mapeamentos,
 * hibernate sessionFactory alratro.
 *
 **/
public class Mapeamentos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Mapeamentos>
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
         * CODIGOINI and TABELA name the key parts, which are reached as "id.codigoini" and
         * "id.tabela". The key list itself comes from MapeamentosId.Fields, not from these
         * constants.
         */
        public static final String CODIGOSRAIDES = "codigosRaides";
        public static final String ID = "id";
        public static final String CODIGOINI = "codigoini";
        public static final String TABELA = "tabela";

        /**
         * Returns a new empty list on each call; none of the constants above are added.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static MapeamentosFieldAttributes FieldAttributes = new MapeamentosFieldAttributes();

    @Override
    public MapeamentosFieldAttributes getDefinitions() {
        return Mapeamentos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Mapeamentos.this, currentPath);
        }

        /**
         * The new MapeamentosId only supplies the enclosing instance that its inner Relations
         * class requires. Its part paths extend "id".
         */
        public MapeamentosId.Relations id() {
            MapeamentosId c = new MapeamentosId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the key as a whole, unlike id(), which navigates into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.raides.CodigosRaides.Relations codigosRaides() {
            pt.bratevex.alratro.model.data.raides.CodigosRaides c = new pt.bratevex.alratro.model.data.raides.CodigosRaides();
            return c.new Relations(buildPath("codigosRaides"));
        }

    }

    private static Mapeamentos dummyObj = new Mapeamentos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Uses the shared dummy object with a null current path as the start of criteria paths for
        // this class.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Mapeamentos> getDataSet() {
        return Mapeamentos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Mapeamentos> getDataSetInstance() {
        // Builds a new data set on each call. The key string passed is "codigoini,tabela".
        return new HibernateDataSet(Mapeamentos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches the two direct attributes, ignoring case. Dotted names such as "id.codigoini"
        // match neither and return null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codigosRaides".equalsIgnoreCase(attributeName))
            return this.codigosRaides;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each branch is tested even after an earlier match. The typed branches throw
        // ClassCastException on a wrong value type. "id" and "codigosRaides" match in any case,
        // but the dotted prefixes are case-sensitive.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.raides.MapeamentosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            // For "id.codigoini", the key is created if absent and "codigoini" is set on it with
            // the same value. This lets a key be filled one part at a time.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.raides.MapeamentosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codigosRaides".equalsIgnoreCase(attributeName))
            this.codigosRaides = (pt.bratevex.alratro.model.data.raides.CodigosRaides) attributeValue;
        if (attributeName != null && attributeName.startsWith("codigosRaides.")) {
            // The link is handled the same way: a missing CodigosRaides is created empty before
            // the nested name is set on it.
            if (this.codigosRaides == null)
                this.codigosRaides = new pt.bratevex.alratro.model.data.raides.CodigosRaides();
            this.codigosRaides.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The first call copies the MapeamentosId field names, giving ["codigoini", "tabela"].
        // Later calls return that same cached list to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : MapeamentosId.Fields.values()) {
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
        return MapeamentosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Mapeamentos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the key list has two names.
        return (Mapeamentos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact match only, so "ID" takes the generic path below. The key is written as its parts
        // joined by ':' in MapeamentosId.Fields order; codigoini "A1" and tabela "T" give "A1:T".
        // A ':' is added only after some text, so a null key gives an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : MapeamentosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must not be null here. Dotted paths go to the inherited bean-path parser.
        // Other names are read through getAttribute; null becomes "" and any other value is
        // trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private MapeamentosId id;
    private pt.bratevex.alratro.model.data.raides.CodigosRaides codigosRaides;
    private static java.util.List<String> pkFieldList;

    public Mapeamentos() {
    }

    public Mapeamentos(MapeamentosId id) {
        this.id = id;
    }

    public MapeamentosId getId() {
        return this.id;
    }

    public Mapeamentos setId(MapeamentosId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.raides.CodigosRaides getCodigosRaides() {
        return this.codigosRaides;
    }

    public Mapeamentos setCodigosRaides(pt.bratevex.alratro.model.data.raides.CodigosRaides codigosRaides) {
        this.codigosRaides = codigosRaides;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Mapeamentos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This is the inverse of the "id" case in getAttributeAsString. "A1:T" is split on ':' and
        // its parts are assigned in MapeamentosId.Fields order: codigoini = "A1", tabela = "T".
        // The text needs one part per key field; with fewer, values[count] throws
        // ArrayIndexOutOfBoundsException. Because split drops trailing empty parts, "A1:" also
        // counts as one part.
        if ("id".equals(attributeName)) {
            MapeamentosId newID = new MapeamentosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : MapeamentosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after every part has been set.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.raides.MapeamentosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("codigosRaides.")) {
            if (this.codigosRaides == null)
                this.codigosRaides = new pt.bratevex.alratro.model.data.raides.CodigosRaides();
            this.codigosRaides.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "codigosRaides" text is taken as the linked row's id. null or "" clears the
        // link; any other text creates a fresh CodigosRaides and passes the text to its "id"
        // attribute.
        if ("codigosRaides".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.codigosRaides = null;
            else {
                this.codigosRaides = new pt.bratevex.alratro.model.data.raides.CodigosRaides();
                this.codigosRaides.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Does no transaction handling. load may return an uninitialized proxy, whereas get returns
     * null when no row exists.
     */
    public static Mapeamentos getProxy(Session session, pt.bratevex.alratro.model.data.raides.MapeamentosId id) {
        if (id == null)
            return null;
        return (Mapeamentos) session.load(Mapeamentos.class, id);
    }

    public static Mapeamentos getProxy(pt.bratevex.alratro.model.data.raides.MapeamentosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Only a transaction begun here is committed; an outer transaction stays open for the
        // caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Mapeamentos result = (Mapeamentos) session.load(Mapeamentos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Mapeamentos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.raides.MapeamentosId id) {
        if (id == null)
            return null;
        return (Mapeamentos) session.get(Mapeamentos.class, id);
    }

    public static Mapeamentos getInstance(pt.bratevex.alratro.model.data.raides.MapeamentosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Mapeamentos result = (Mapeamentos) session.get(Mapeamentos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
