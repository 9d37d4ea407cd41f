/*
 * Maps a row of the ALRATRO ingress table onto a Hibernate bean with a Long key, two text fields
 * and a set of linked AssocRegCandIng rows. Generic code reads and writes the attributes by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match
 * names without regard to case. FK() and the inner Relations build criteria paths, including a
 * step into AssocRegCandIng. getDataSetInstance wraps the class in a HibernateDataSet keyed by
 * codeIngress and described by the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableIngress,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableIngress extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableIngress>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEINGRESS = "codeIngress";
        public static final String DESCINGRESS = "descIngress";
        public static final String RECINSTCUR = "recInstCur";
        public static final String ASSOCREGCANDINGS = "assocRegCandIngs";

        /**
         * Returns the three plain attribute names in a new list; ASSOCREGCANDINGS is not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINGRESS);
            _fields.add(DESCINGRESS);
            _fields.add(RECINSTCUR);
            return _fields;
        }
    }

    public static TableIngressFieldAttributes FieldAttributes = new TableIngressFieldAttributes();

    @Override
    public TableIngressFieldAttributes getDefinitions() {
        return TableIngress.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableIngress.this, currentPath);
        }

        /**
         * A throwaway AssocRegCandIng exists only to own that class's inner Relations, which
         * starts from buildPath("assocRegCandIngs"), so further calls extend that path.
         */
        public pt.bratevex.alratro.model.data.alratro.AssocRegCandIng.Relations assocRegCandIngs() {
            pt.bratevex.alratro.model.data.alratro.AssocRegCandIng c = new pt.bratevex.alratro.model.data.alratro.AssocRegCandIng();
            return c.new Relations(buildPath("assocRegCandIngs"));
        }

        public String CODEINGRESS() {
            return buildPath("codeIngress");
        }

        public String DESCINGRESS() {
            return buildPath("descIngress");
        }

        public String RECINSTCUR() {
            return buildPath("recInstCur");
        }

    }

    /**
     * Static instance that gives FK() the enclosing object the inner Relations class needs.
     */
    private static TableIngress dummyObj = new TableIngress();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableIngress> getDataSet() {
        return TableIngress.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableIngress> getDataSetInstance() {
        // Builds a new data set on each call, bound to the "alratro" factory, the key string
        // "codeIngress" and the shared FieldAttributes.
        return new HibernateDataSet(TableIngress.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field by case-insensitive name, the linked set included; an unknown or null name
     * gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("assocRegCandIngs".equalsIgnoreCase(attributeName))
            return this.assocRegCandIngs;
        if ("codeIngress".equalsIgnoreCase(attributeName))
            return this.codeIngress;
        if ("descIngress".equalsIgnoreCase(attributeName))
            return this.descIngress;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            return this.recInstCur;
        return null;
    }

    /**
     * A value of the wrong type fails with ClassCastException. The cast to Set is unchecked, so
     * the element type is not verified here. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeIngress".equalsIgnoreCase(attributeName))
            this.codeIngress = (Long) attributeValue;
        if ("descIngress".equalsIgnoreCase(attributeName))
            this.descIngress = (String) attributeValue;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            this.recInstCur = (String) attributeValue;
        if ("assocRegCandIngs".equalsIgnoreCase(attributeName))
            this.assocRegCandIngs = (java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocRegCandIng>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the class lock with the single key codeIngress; every later call
        // returns the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINGRESS);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with one key the result is just "codeIngress".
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
        return TableIngressFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableIngress.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, as the key list holds one name.
        return (TableIngress.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; a null name throws NullPointerException at
        // contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes ""; other values give their trimmed toString, so a codeIngress of 7 yields
        // "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Starts null; in this class, only setAssocRegCandIngs and setAttribute assign it.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocRegCandIng> assocRegCandIngs;
    private Long codeIngress;
    private String descIngress;
    private String recInstCur;
    private static java.util.List<String> pkFieldList;

    public TableIngress() {
    }

    public java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocRegCandIng> getAssocRegCandIngs() {
        return this.assocRegCandIngs;
    }

    public TableIngress setAssocRegCandIngs(java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocRegCandIng> assocRegCandIngs) {
        this.assocRegCandIngs = assocRegCandIngs;
        return this;
    }

    public Long getCodeIngress() {
        return this.codeIngress;
    }

    public TableIngress setCodeIngress(Long codeIngress) {
        this.codeIngress = codeIngress;
        return this;
    }

    public String getDescIngress() {
        return this.descIngress;
    }

    public TableIngress setDescIngress(String descIngress) {
        this.descIngress = descIngress;
        return this;
    }

    public String getRecInstCur() {
        return this.recInstCur;
    }

    public TableIngress setRecInstCur(String recInstCur) {
        this.recInstCur = recInstCur;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The class name, "@" and the hex hashCode, then the three plain fields as name='value';
        // the linked set is left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINGRESS).append("='").append(getCodeIngress()).append("' ");
        buffer.append(Fields.DESCINGRESS).append("='").append(getDescIngress()).append("' ");
        buffer.append(Fields.RECINSTCUR).append("='").append(getRecInstCur()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload of equals, not an override of equals(Object), so calls through an Object
     * reference do not reach it. It compares the full toString text, hex hashCode included, and a
     * null other throws NullPointerException.
     */
    public boolean equals(TableIngress other) {
        return toString().equals(other.toString());
    }

    /**
     * Only the three plain fields can be set from text, and "assocRegCandIngs" matches no branch
     * and changes nothing. For codeIngress, null or "" gives null, " 12 " gives 12L, and blank or
     * non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeIngress".equalsIgnoreCase(attributeName))
            this.codeIngress = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descIngress".equalsIgnoreCase(attributeName))
            this.descIngress = attributeValue;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            this.recInstCur = attributeValue;
    }

    /**
     * Returns whatever session the "alratro" factory reports as current.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
