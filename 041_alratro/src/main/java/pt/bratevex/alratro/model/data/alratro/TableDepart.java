/*
 * Represents one row of the TableDepart table of the "alratro" Hibernate session factory. It holds
 * a Long key codeDepart, the Strings descDepart and codePublico, a reference to another
 * TableDepart row, and a Set of AssocDepartInst rows. Properties are read and written through
 * typed chainable accessors or by name. The name-based setters follow a "tableDepart." prefix into
 * the referenced row and create that row when it is absent. FK() and Relations build dotted
 * criteria paths that can go down into the self-reference or the link set, and getDataSetInstance
 * wraps the class in a HibernateDataSet keyed by codeDepart.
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
 * Bean with relations and attributes definitions for the table TableDepart,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDepart extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDepart>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPUBLICO = "codePublico";
        public static final String CODEDEPART = "codeDepart";
        public static final String DESCDEPART = "descDepart";
        /**
         * TABLEDEPART and ASSOCDEPARTINSTS name the relation properties, and values() below leaves
         * them out.
         */
        public static final String TABLEDEPART = "tableDepart";
        public static final String ASSOCDEPARTINSTS = "assocDepartInsts";

        /**
         * Returns a new list of the three scalar names in the order codePublico, codeDepart,
         * descDepart.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICO);
            _fields.add(CODEDEPART);
            _fields.add(DESCDEPART);
            return _fields;
        }
    }

    public static TableDepartFieldAttributes FieldAttributes = new TableDepartFieldAttributes();

    @Override
    public TableDepartFieldAttributes getDefinitions() {
        return TableDepart.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDepart.this, currentPath);
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        /**
         * Creates a spare TableDepart only to serve as the enclosing instance of a new Relations
         * whose path is extended with "tableDepart". This lets calls chain, e.g.
         * FK().tableDepart().DESCDEPART() builds a path through the referenced row.
         */
        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

        /**
         * The returned AssocDepartInst.Relations carries the path on under "assocDepartInsts", so
         * criteria can reach attributes of the linked rows.
         */
        public pt.bratevex.alratro.model.data.alratro.AssocDepartInst.Relations assocDepartInsts() {
            pt.bratevex.alratro.model.data.alratro.AssocDepartInst c = new pt.bratevex.alratro.model.data.alratro.AssocDepartInst();
            return c.new Relations(buildPath("assocDepartInsts"));
        }

        public String CODEDEPART() {
            return buildPath("codeDepart");
        }

        public String DESCDEPART() {
            return buildPath("descDepart");
        }

    }

    /**
     * Relations is an inner class and FK() is static, so creating one needs this enclosing
     * TableDepart instance.
     */
    private static TableDepart dummyObj = new TableDepart();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDepart> getDataSet() {
        return TableDepart.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDepart> getDataSetInstance() {
        // Builds a new data set on each call from the named session factory, the comma-joined key
        // names (here just "codeDepart") and FieldAttributes.
        return new HibernateDataSet(TableDepart.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the relation objects as they are and does not follow dots. A dotted name or null
     * matches nothing and gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("assocDepartInsts".equalsIgnoreCase(attributeName))
            return this.assocDepartInsts;
        if ("codeDepart".equalsIgnoreCase(attributeName))
            return this.codeDepart;
        if ("descDepart".equalsIgnoreCase(attributeName))
            return this.descDepart;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        return null;
    }

    /**
     * The tests are independent ifs, so every branch is checked for each name. A value of the
     * wrong type throws ClassCastException at its cast, and null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        // This prefix test is case-sensitive, unlike the equalsIgnoreCase tests. For
        // "tableDepart.tableDepart.descDepart", split with limit 2 passes "tableDepart.descDepart"
        // to the referenced row, and that row repeats the step. Each missing row is created before
        // descDepart is set two levels down.
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeDepart".equalsIgnoreCase(attributeName))
            this.codeDepart = (Long) attributeValue;
        if ("descDepart".equalsIgnoreCase(attributeName))
            this.descDepart = (String) attributeValue;
        // The cast to a generic Set is unchecked, so element types are not checked at this point.
        if ("assocDepartInsts".equalsIgnoreCase(attributeName))
            this.assocDepartInsts = (java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocDepartInst>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock, so concurrent first calls create the list once.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDEPART);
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
        return TableDepartFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDepart.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableDepart.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "tableDepart.descDepart" go to the inherited path parser. A null
        // name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "". Other values are converted with toString and trimmed, so for
        // the related row the result is that row's own toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The link rows to AssocDepartInst and the reference to another TableDepart both stay null
     * until set, because the constructor assigns nothing.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocDepartInst> assocDepartInsts;
    private Long codeDepart;
    private String descDepart;
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    private String codePublico;
    private static java.util.List<String> pkFieldList;

    public TableDepart() {
    }

    public java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocDepartInst> getAssocDepartInsts() {
        return this.assocDepartInsts;
    }

    public TableDepart setAssocDepartInsts(java.util.Set<pt.bratevex.alratro.model.data.alratro.AssocDepartInst> assocDepartInsts) {
        this.assocDepartInsts = assocDepartInsts;
        return this;
    }

    public Long getCodeDepart() {
        return this.codeDepart;
    }

    public TableDepart setCodeDepart(Long codeDepart) {
        this.codeDepart = codeDepart;
        return this;
    }

    public String getDescDepart() {
        return this.descDepart;
    }

    public TableDepart setDescDepart(String descDepart) {
        this.descDepart = descDepart;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    public TableDepart setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableDepart setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the three scalar properties are printed, so the related row and the link set do not
        // appear. Nulls print as the word null, e.g. codePublico='null'.
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.CODEDEPART).append("='").append(getCodeDepart()).append("' ");
        buffer.append(Fields.DESCDEPART).append("='").append(getDescDepart()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality holds only when the two toString texts match, and those texts include hashCode() in
     * hex and the three scalar values. The parameter type makes this an overload of
     * equals(Object), and a null argument throws NullPointerException.
     */
    public boolean equals(TableDepart other) {
        return toString().equals(other.toString());
    }

    /**
     * Handles only the text-convertible properties and the "tableDepart." prefix. The names
     * "tableDepart" and "assocDepartInsts" on their own change nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty value clears codeDepart, and " 7 " parses to 7L. Text that is only
        // whitespace or not numeric makes Long.valueOf throw NumberFormatException.
        if ("codeDepart".equalsIgnoreCase(attributeName))
            this.codeDepart = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descDepart".equalsIgnoreCase(attributeName))
            this.descDepart = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
