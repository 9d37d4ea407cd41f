/*
 * Holds one PrescPlano row, made up of a Long id, two Long counts and a reference to a Planos
 * object, with chained setters. Name-based setters match plain names ignoring case. They route
 * "planos."-prefixed paths into a Planos created on demand, so nested values can be filled in from
 * flat attribute names. Relations, reached through FK(), builds criteria paths and continues into
 * Planos.Relations through planos(). getDataSetInstance wraps the class in a HibernateDataSet on
 * the "alratro" factory, with "id" as its primary key string.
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
 * Bean with relations and attributes definitions for the table PrescPlano,
 * hibernate sessionFactory alratro.
 *
 **/
public class PrescPlano extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PrescPlano>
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
        public static final String NUMBERMAXINSPRESC = "numberMaxInsPresc";
        public static final String NUMBERMAXINSC = "numberMaxInsc";
        public static final String PLANOS = "planos";

        /**
         * The returned list holds ID, NUMBERMAXINSPRESC and NUMBERMAXINSC in that order; PLANOS is
         * not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NUMBERMAXINSPRESC);
            _fields.add(NUMBERMAXINSC);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every PrescPlano through getDefinitions.
     */
    public static PrescPlanoFieldAttributes FieldAttributes = new PrescPlanoFieldAttributes();

    @Override
    public PrescPlanoFieldAttributes getDefinitions() {
        return PrescPlano.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for built paths; FK() passes null to start at this bean.
         */
        public Relations(String currentPath) {
            super(PrescPlano.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a Planos only to get an enclosing instance for its inner Relations, whose paths
         * then start under "planos", letting criteria chain into Planos attributes.
         */
        public pt.bratevex.alratro.model.data.cse.Planos.Relations planos() {
            pt.bratevex.alratro.model.data.cse.Planos c = new pt.bratevex.alratro.model.data.cse.Planos();
            return c.new Relations(buildPath("planos"));
        }

        public String NUMBERMAXINSPRESC() {
            return buildPath("numberMaxInsPresc");
        }

        public String NUMBERMAXINSC() {
            return buildPath("numberMaxInsc");
        }

    }

    /**
     * Exists only to be the enclosing instance that FK() needs for an inner Relations.
     */
    private static PrescPlano dummyObj = new PrescPlano();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PrescPlano> getDataSet() {
        return PrescPlano.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PrescPlano> getDataSetInstance() {
        return new HibernateDataSet(PrescPlano.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For "planos" this returns the related Planos object itself, not its key. Any unknown name
     * returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberMaxInsPresc".equalsIgnoreCase(attributeName))
            return this.numberMaxInsPresc;
        if ("numberMaxInsc".equalsIgnoreCase(attributeName))
            return this.numberMaxInsc;
        if ("planos".equalsIgnoreCase(attributeName))
            return this.planos;
        return null;
    }

    /**
     * Each check is independent, and equalsIgnoreCase with a null name is false, so a null name
     * changes nothing. Plain names are cast, and a value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("planos".equalsIgnoreCase(attributeName))
            this.planos = (pt.bratevex.alratro.model.data.cse.Planos) attributeValue;
        // The prefix test is case-sensitive, unlike the plain-name checks. split with limit 2
        // keeps the rest of the path whole, so "planos.cursos.id" passes "cursos.id" to
        // Planos.setAttribute.
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberMaxInsPresc".equalsIgnoreCase(attributeName))
            this.numberMaxInsPresc = (Long) attributeValue;
        if ("numberMaxInsc".equalsIgnoreCase(attributeName))
            this.numberMaxInsc = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The key list holds only "id", so getPKFieldListAsString gives "id" and isCompositePK
        // returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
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
        return PrescPlanoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PrescPlano.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PrescPlano.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the base class path parser. Otherwise a null value becomes "" and other
     * values are trimmed.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long numberMaxInsPresc;
    private Long numberMaxInsc;
    private pt.bratevex.alratro.model.data.cse.Planos planos;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public PrescPlano() {
    }

    public Long getId() {
        return this.id;
    }

    public PrescPlano setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getNumberMaxInsPresc() {
        return this.numberMaxInsPresc;
    }

    public PrescPlano setNumberMaxInsPresc(Long numberMaxInsPresc) {
        this.numberMaxInsPresc = numberMaxInsPresc;
        return this;
    }

    public Long getNumberMaxInsc() {
        return this.numberMaxInsc;
    }

    public PrescPlano setNumberMaxInsc(Long numberMaxInsc) {
        this.numberMaxInsc = numberMaxInsc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Planos getPlanos() {
        return this.planos;
    }

    public PrescPlano setPlanos(pt.bratevex.alratro.model.data.cse.Planos planos) {
        this.planos = planos;
        return this;
    }

    /**
     * Lists only id and the two counts; the related Planos is not printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NUMBERMAXINSPRESC).append("='").append(getNumberMaxInsPresc()).append("' ");
        buffer.append(Fields.NUMBERMAXINSC).append("='").append(getNumberMaxInsc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Chosen when the argument's static type is PrescPlano, and compares toString output. This
     * class declares no equals(Object) or hashCode, so those are inherited.
     */
    public boolean equals(PrescPlano other) {
        return toString().equals(other.toString());
    }

    /**
     * A null or empty value clears the numeric fields. Otherwise the value is trimmed and parsed
     * with Long.valueOf, which throws NumberFormatException on non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Creates the Planos only when it is missing, so several "planos.x" calls fill the same
        // object.
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value replaces any existing Planos with a new one whose "id" is set from the
        // string by Planos.setAttributeFromString. null or "" drops the reference.
        if ("planos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planos = null;
            else {
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
                this.planos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("numberMaxInsPresc".equalsIgnoreCase(attributeName))
            this.numberMaxInsPresc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMaxInsc".equalsIgnoreCase(attributeName))
            this.numberMaxInsc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Gives the current session of the same factory that getDataSetInstance uses.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
