/*
 * Data bean for the CalInscDiscip table of the "alratro" Hibernate session factory. It holds a
 * single Plandisc reference, and its composite primary key is made of four paths inside that
 * reference. Relations.plandisc extends a criteria path into Plandisc's own Relations.
 * setAttribute and setAttributeFromString send names that start with "plandisc." to the nested
 * Plandisc and create it when it is missing. getDataSetInstance passes the comma-joined key paths
 * to a new HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CalInscDiscip,
 * hibernate sessionFactory alratro.
 *
 **/
public class CalInscDiscip extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CalInscDiscip>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PLANDISC = "plandisc";

        /**
         * Builds a new list on each call; nothing is added to it, so it is returned empty.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static CalInscDiscipFieldAttributes FieldAttributes = new CalInscDiscipFieldAttributes();

    @Override
    public CalInscDiscipFieldAttributes getDefinitions() {
        return CalInscDiscip.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CalInscDiscip.this, currentPath);
        }

        /**
         * Creates a new Plandisc only to act as the enclosing instance for its inner Relations,
         * which receives a path built from "plandisc".
         */
        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandisc() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandisc"));
        }

    }

    private static CalInscDiscip dummyObj = new CalInscDiscip();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CalInscDiscip> getDataSet() {
        return CalInscDiscip.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CalInscDiscip> getDataSetInstance() {
        return new HibernateDataSet(CalInscDiscip.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // A null name or any other name returns null, as does a plandisc field that is null.
        if ("plandisc".equalsIgnoreCase(attributeName))
            return this.plandisc;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("plandisc".equalsIgnoreCase(attributeName))
            this.plandisc = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        // This prefix check is case-sensitive, unlike the equalsIgnoreCase test above. split with
        // limit 2 keeps everything after the first dot, so "plandisc.id.codeCurso" reaches
        // Plandisc.setAttribute as "id.codeCurso".
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            // A missing Plandisc is created here, so nested values can be set before the parent
            // object exists.
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Four keys in a fixed order, each a path through plandisc.id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("plandisc.id.codeCurso");
            pkFieldList.add("plandisc.id.codePlano");
            pkFieldList.add("plandisc.id.codeRamo");
            pkFieldList.add("plandisc.id.codeDiscip");
        }
        return pkFieldList;
    }

    /**
     * With the four keys the result is
     * "plandisc.id.codeCurso,plandisc.id.codePlano,plandisc.id.codeRamo,plandisc.id.codeDiscip".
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
        return CalInscDiscipFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CalInscDiscip.getPKFieldList();
    }

    /**
     * Returns true, since the key list has four entries.
     */
    public boolean isCompositePK() {
        return (CalInscDiscip.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Plandisc plandisc;
    private static java.util.List<String> pkFieldList;

    public CalInscDiscip() {
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandisc() {
        return this.plandisc;
    }

    public CalInscDiscip setPlandisc(pt.bratevex.alratro.model.data.cse.Plandisc plandisc) {
        this.plandisc = plandisc;
        return this;
    }

    /**
     * No field is written between the brackets, so the result holds only the class name and
     * hashCode() in hex.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString output, which here holds only the class name and hashCode(); a null
     * argument throws NullPointerException.
     */
    public boolean equals(CalInscDiscip other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first and update the nested Plandisc, creating it if needed. An
     * exact "plandisc" then either clears the reference when the value is null or empty, or
     * replaces it.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandisc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandisc = null;
            else {
                // Makes a new Plandisc, which drops any nested values set earlier, and hands the
                // whole string to it as "id".
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandisc.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Returns the current session of the "alratro" factory, the same factory that
     * getDataSetInstance uses.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
