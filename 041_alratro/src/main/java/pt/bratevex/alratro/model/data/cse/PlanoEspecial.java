/*
 * Holds one PlanoEspecial row whose key is a composite PlanoEspecialId object, plus a description,
 * a set of PlandiscAtrib and a reference to a Planos. The name-based setters route "id." and
 * "planos." paths into the key object and the Planos, creating each one when it is absent. The
 * exact name "id" in the string getter and string setter packs all key fields into one
 * colon-separated string. The key field list is copied from PlanoEspecialId.Fields.values() and,
 * comma-joined, configures the HibernateDataSet on the "alratro" factory. Static lookups by key
 * join an active transaction on the current session, or begin and commit their own.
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
 * Bean with relations and attributes definitions for the table PlanoEspecial,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoEspecial extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoEspecial>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCPESPECIAL = "descPespecial";
        public static final String PLANOS = "planos";
        public static final String PLANDISCATRIBS = "plandiscAtribs";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODEPLANO = "codePlano";

        /**
         * Lists only descPespecial. The key, planos and plandiscAtribs are left out, although
         * their names are defined above.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCPESPECIAL);
            return _fields;
        }
    }

    public static PlanoEspecialFieldAttributes FieldAttributes = new PlanoEspecialFieldAttributes();

    @Override
    public PlanoEspecialFieldAttributes getDefinitions() {
        return PlanoEspecial.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PlanoEspecial.this, currentPath);
        }

        /**
         * Gives a path into the key object's own Relations, for criteria on individual key fields.
         * ID() below gives the path of the key as a whole.
         */
        public PlanoEspecialId.Relations id() {
            PlanoEspecialId c = new PlanoEspecialId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Planos.Relations planos() {
            pt.bratevex.alratro.model.data.cse.Planos c = new pt.bratevex.alratro.model.data.cse.Planos();
            return c.new Relations(buildPath("planos"));
        }

        public pt.bratevex.alratro.model.data.cse.PlandiscAtrib.Relations plandiscAtribs() {
            // A throwaway PlandiscAtrib supplies the Relations, and its path points at the
            // plandiscAtribs collection property.
            pt.bratevex.alratro.model.data.cse.PlandiscAtrib c = new pt.bratevex.alratro.model.data.cse.PlandiscAtrib();
            return c.new Relations(buildPath("plandiscAtribs"));
        }

        public String DESCPESPECIAL() {
            return buildPath("descPespecial");
        }

    }

    private static PlanoEspecial dummyObj = new PlanoEspecial();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoEspecial> getDataSet() {
        return PlanoEspecial.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoEspecial> getDataSetInstance() {
        return new HibernateDataSet(PlanoEspecial.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case. "plandiscAtribs" returns the Set itself, and "id" returns the
        // whole key object.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descPespecial".equalsIgnoreCase(attributeName))
            return this.descPespecial;
        if ("plandiscAtribs".equalsIgnoreCase(attributeName))
            return this.plandiscAtribs;
        if ("planos".equalsIgnoreCase(attributeName))
            return this.planos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // "id" replaces the whole key object. "id.<field>" forwards the rest of the name to the
        // existing PlanoEspecialId, or to a newly created one, so a series of such calls builds
        // the key one field at a time.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlanoEspecialId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanoEspecialId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planos".equalsIgnoreCase(attributeName))
            this.planos = (pt.bratevex.alratro.model.data.cse.Planos) attributeValue;
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descPespecial".equalsIgnoreCase(attributeName))
            this.descPespecial = (String) attributeValue;
        if ("plandiscAtribs".equalsIgnoreCase(attributeName))
            this.plandiscAtribs = (java.util.Set<pt.bratevex.alratro.model.data.cse.PlandiscAtrib>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the field names from PlanoEspecialId.Fields.values() once, in that order.
        // isCompositePK returns true when two or more names are copied.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PlanoEspecialId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key field names with commas; for two key fields named a and b the result is
        // "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanoEspecialFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoEspecial.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PlanoEspecial.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact, case-sensitive name "id" joins each key field's string value with ':' in
        // PlanoEspecialId.Fields order, so key values 1 and 5 give "1:5". A null key contributes
        // an empty part for each field, so three fields would give "::".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PlanoEspecialId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths, including "id.<field>", go through the inherited bean-path parser.
        // Plain names give the trimmed value, or "" for null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PlanoEspecialId id;
    private String descPespecial;
    /**
     * Holds the related PlandiscAtrib rows. The setters here assign the set only as a whole.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.PlandiscAtrib> plandiscAtribs;
    private pt.bratevex.alratro.model.data.cse.Planos planos;
    private static java.util.List<String> pkFieldList;

    public PlanoEspecial() {
    }

    public PlanoEspecial(PlanoEspecialId id) {
        this.id = id;
    }

    public PlanoEspecialId getId() {
        return this.id;
    }

    public PlanoEspecial setId(PlanoEspecialId id) {
        this.id = id;
        return this;
    }

    public String getDescPespecial() {
        return this.descPespecial;
    }

    public PlanoEspecial setDescPespecial(String descPespecial) {
        this.descPespecial = descPespecial;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.PlandiscAtrib> getPlandiscAtribs() {
        return this.plandiscAtribs;
    }

    public PlanoEspecial setPlandiscAtribs(java.util.Set<pt.bratevex.alratro.model.data.cse.PlandiscAtrib> plandiscAtribs) {
        this.plandiscAtribs = plandiscAtribs;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Planos getPlanos() {
        return this.planos;
    }

    public PlanoEspecial setPlanos(pt.bratevex.alratro.model.data.cse.Planos planos) {
        this.planos = planos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the description appears in the text; the key and the relations are omitted.
        buffer.append(Fields.DESCPESPECIAL).append("='").append(getDescPespecial()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PlanoEspecial other) {
        // Compares toString output, which holds the class name, the hashCode in hex and the
        // description. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The exact name "id" expects the format produced by getAttributeAsString: one
        // ':'-separated part per key field, in field order. The value must not be null, and a
        // value with fewer parts than key fields throws ArrayIndexOutOfBoundsException.
        // String.split drops trailing empty parts, so "5:" counts as one part. Extra parts are
        // ignored, and the new key object replaces the old one.
        if ("id".equals(attributeName)) {
            PlanoEspecialId newID = new PlanoEspecialId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PlanoEspecialId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // An "id." path updates only the named field and keeps the rest of the existing key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanoEspecialId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "planos" value is read as the key of a Planos: null or "" clears the reference,
        // and any other text creates a Planos with only "id" set from it.
        if ("planos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planos = null;
            else {
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
                this.planos.setAttributeFromString("id", attributeValue);
            }
        }
        // The description is stored exactly as given, without trimming.
        if ("descPespecial".equalsIgnoreCase(attributeName))
            this.descPespecial = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static PlanoEspecial getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlanoEspecialId id) {
        if (id == null)
            return null;
        // Hibernate load may return an uninitialised proxy, and a missing row only shows when that
        // proxy is first used. The caller owns the session and its transaction.
        return (PlanoEspecial) session.load(PlanoEspecial.class, id);
    }

    public static PlanoEspecial getProxy(pt.bratevex.alratro.model.data.cse.PlanoEspecialId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Commits only a transaction this method began itself; when an outer transaction is
        // active, commit is left to the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlanoEspecial result = (PlanoEspecial) session.load(PlanoEspecial.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PlanoEspecial getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlanoEspecialId id) {
        if (id == null)
            return null;
        // Hibernate get returns null when no row has this composite key.
        return (PlanoEspecial) session.get(PlanoEspecial.class, id);
    }

    public static PlanoEspecial getInstance(pt.bratevex.alratro.model.data.cse.PlanoEspecialId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins an active transaction, or begins one and commits it after the get, so a missing
        // row yields null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlanoEspecial result = (PlanoEspecial) session.get(PlanoEspecial.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
