/*
 * Maps the Estatisticas table, whose only property is the composite key EstatisticasId, onto the
 * framework's generic by-name bean API. Attributes are read and written by name, as objects or as
 * strings. Names starting with "id." are passed down to the key bean, which is created on first
 * use. Static helpers supply the primary-key name list, a HibernateDataSet for the table, and
 * lookups by key through the "alratro" factory's current session; they open and commit a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Estatisticas,
 * hibernate sessionFactory alratro.
 *
 **/
public class Estatisticas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Estatisticas>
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
        public static final String CODECURSO = "codeCurso";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared metadata instance returned by getDefinitions and handed to each data set built here.
     */
    public static EstatisticasFieldAttributes FieldAttributes = new EstatisticasFieldAttributes();

    @Override
    public EstatisticasFieldAttributes getDefinitions() {
        return Estatisticas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Estatisticas.this, currentPath);
        }

        /**
         * Hands the key's Relations this path extended by "id", so its column methods build paths
         * that run through the key property.
         */
        public EstatisticasId.Relations id() {
            EstatisticasId c = new EstatisticasId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Exists only so the static FK() can create an inner Relations, which needs an enclosing
     * instance.
     */
    private static Estatisticas dummyObj = new Estatisticas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the start of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Estatisticas> getDataSet() {
        return Estatisticas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Estatisticas> getDataSetInstance() {
        // Builds a new data set on every call, passing the key columns as one comma-separated
        // string, here "codeCurso,codeLectivo,codePlano,codeRamo".
        return new HibernateDataSet(Estatisticas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Name match ignores case; any other name yields null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.EstatisticasId) attributeValue;
        // A dotted name such as "id.codeRamo" is split once at the first dot, so the key receives
        // "codeRamo". This prefix test is case-sensitive, unlike the plain "id" test above.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.EstatisticasId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list under the class lock, copying the four key names from
        // EstatisticasId.Fields in declaration order. The same list object is returned to every
        // caller, so changes made through it are seen everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EstatisticasId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Four names give three commas; each pass calls the synchronized getter again but gets the
        // same list.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EstatisticasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Estatisticas.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the four key columns copied above, this returns true.
        return (Estatisticas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Case-sensitive match. Joins the key's values with colons in Fields order, so codeCurso
        // 12, codeLectivo "A1", codePlano 3 and codeRamo 0 give "12:A1:3:0", the layout
        // setAttributeFromString reads back.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EstatisticasId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths are resolved by the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private EstatisticasId id;
    private static java.util.List<String> pkFieldList;

    public Estatisticas() {
    }

    public Estatisticas(EstatisticasId id) {
        this.id = id;
    }

    public EstatisticasId getId() {
        return this.id;
    }

    public Estatisticas setId(EstatisticasId id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and hash code are printed; no columns appear between the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Estatisticas other) {
        // This is an overload rather than an override of equals(Object), so collections and
        // Hibernate never call it; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            EstatisticasId newID = new EstatisticasId();
            // Splits on colons and assigns the parts to the key fields in Fields order:
            // "12:A1:3:0" sets codeCurso 12, codeLectivo "A1", codePlano 3 and codeRamo 0. Fewer
            // than four parts, including trailing empty parts that split drops, end in
            // ArrayIndexOutOfBoundsException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EstatisticasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.EstatisticasId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Estatisticas getProxy(Session session, pt.bratevex.alratro.model.data.cse.EstatisticasId id) {
        if (id == null)
            return null;
        // load returns a proxy without reading the row, so a missing row surfaces only when the
        // proxy is first used.
        return (Estatisticas) session.load(Estatisticas.class, id);
    }

    public static Estatisticas getProxy(pt.bratevex.alratro.model.data.cse.EstatisticasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins a transaction the caller has already started; otherwise it opens one and commits
        // it right after the load.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Estatisticas result = (Estatisticas) session.load(Estatisticas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Estatisticas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.EstatisticasId id) {
        if (id == null)
            return null;
        // get reads the row at once and returns null when no row has this key.
        return (Estatisticas) session.get(Estatisticas.class, id);
    }

    public static Estatisticas getInstance(pt.bratevex.alratro.model.data.cse.EstatisticasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Estatisticas result = (Estatisticas) session.get(Estatisticas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
