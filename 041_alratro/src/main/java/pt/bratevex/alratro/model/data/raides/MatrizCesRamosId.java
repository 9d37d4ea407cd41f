/*
 * Holds the three-part composite key of MatrizCesRamos (row, row2, row3) and exposes it to the
 * data-set layer by attribute name. The name-based readers and setters match names ignoring case
 * and pass over unknown names, while Fields.values fixes the order that getIdAsString uses. All
 * instances share the static state: the session factory name, the FieldAttributes definitions, a
 * dummy instance for building Relations paths, and a lazily created list of key names.
 * equals(Object) and hashCode both use the three fields directly, so keys with equal fields hash
 * alike.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link MatrizCesRamos},
 * hibernate sessionFactory alratro.
 *
 **/
public class MatrizCesRamosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MatrizCesRamosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ROW = "row";
        public static final String ROW2 = "row2";
        public static final String ROW3 = "row3";

        /**
         * Returns a new list on every call, in the order row, row2, row3. getIdAsString follows
         * this order, so reordering it changes every id string.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ROW);
            _fields.add(ROW2);
            _fields.add(ROW3);
            return _fields;
        }
    }

    public static MatrizCesRamosIdFieldAttributes FieldAttributes = new MatrizCesRamosIdFieldAttributes();

    @Override
    public MatrizCesRamosIdFieldAttributes getDefinitions() {
        return MatrizCesRamosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an outer MatrizCesRamosId instance. That
         * instance and the starting path are handed to AbstractRelations.
         */
        public Relations(String currentPath) {
            super(MatrizCesRamosId.this, currentPath);
        }

        public String ROW() {
            return buildPath("row");
        }

        public String ROW2() {
            return buildPath("row2");
        }

        public String ROW3() {
            return buildPath("row3");
        }

    }

    private static MatrizCesRamosId dummyObj = new MatrizCesRamosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call builds a new Relations with a null starting path, using the field-less
        // dummyObj as its outer instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<MatrizCesRamosId> getDataSet() {
        return MatrizCesRamosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MatrizCesRamosId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It is bound to whatever factory
        // SESSION_FACTORY_NAME names at that moment, the comma-joined key names, and the shared
        // FieldAttributes.
        return new HibernateDataSet(MatrizCesRamosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // "ROW2" reads row2 because case is ignored. An unknown name returns null, the same result
        // as a known field that is null.
        if ("row".equalsIgnoreCase(attributeName))
            return this.row;
        if ("row2".equalsIgnoreCase(attributeName))
            return this.row2;
        if ("row3".equalsIgnoreCase(attributeName))
            return this.row3;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The casts throw ClassCastException when the type is wrong, for example a String given
        // for row3. An unknown name changes nothing.
        if ("row".equalsIgnoreCase(attributeName))
            this.row = (String) attributeValue;
        if ("row2".equalsIgnoreCase(attributeName))
            this.row2 = (String) attributeValue;
        if ("row3".equalsIgnoreCase(attributeName))
            this.row3 = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty on the first call, and nothing in this class adds to it. Callers get the
        // same mutable list, so anything they add is seen by every instance and by isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and no spaces, so [row, row2] gives "row,row2" and an empty
        // list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return MatrizCesRamosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MatrizCesRamosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Reads the static pkFieldList rather than the three fields, so it is false while that
        // list is empty.
        return (MatrizCesRamosId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited bean-path parser, and a null name throws
        // NullPointerException here. Otherwise null becomes "" and other values are trimmed, so "
        // x " becomes "x".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String row;
    private String row2;
    private Long row3;
    private static java.util.List<String> pkFieldList;

    public MatrizCesRamosId() {
    }

    public MatrizCesRamosId(String row, String row2, Long row3) {
        this.row = row;
        this.row2 = row2;
        this.row3 = row3;
    }

    public String getRow() {
        return this.row;
    }

    public MatrizCesRamosId setRow(String row) {
        this.row = row;
        return this;
    }

    public String getRow2() {
        return this.row2;
    }

    public MatrizCesRamosId setRow2(String row2) {
        this.row2 = row2;
        return this;
    }

    public Long getRow3() {
        return this.row3;
    }

    public MatrizCesRamosId setRow3(Long row3) {
        this.row3 = row3;
        return this;
    }

    public String getIdAsString() {
        // A ':' is added only once the buffer is non-empty. String forms "A", "B" and "5" give
        // "A:B:5", but "", "B" and "5" give "B:5".
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as "...MatrizCesRamosId@<hex> [row='A' row2='null' row3='5' ]". Null
        // fields print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ROW).append("='").append(getRow()).append("' ");
        buffer.append(Fields.ROW2).append("='").append(getRow2()).append("' ");
        buffer.append(Fields.ROW3).append("='").append(getRow3()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(MatrizCesRamosId other) {
        // This overload is chosen only when the argument's static type is MatrizCesRamosId. It
        // compares toString output, so a null argument throws NullPointerException, and the
        // runtime class names must also match.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MatrizCesRamosId))
            return false;
        MatrizCesRamosId castOther = (MatrizCesRamosId) other;
        return java.util.Objects.equals(this.row, castOther.row)
            && java.util.Objects.equals(this.row2, castOther.row2)
            && java.util.Objects.equals(this.row3, castOther.row3);
    }

    @Override
    public int hashCode() {
        // Folds the three fields with 17 and 37, counting null as 0 and letting int overflow wrap.
        // With all fields null the result is 17*37*37*37 = 861101.
        int result = 17;
        result = 37 * result + (this.row == null ? 0 : this.row.hashCode());
        result = 37 * result + (this.row2 == null ? 0 : this.row2.hashCode());
        result = 37 * result + (this.row3 == null ? 0 : this.row3.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("row".equalsIgnoreCase(attributeName))
            this.row = attributeValue;
        if ("row2".equalsIgnoreCase(attributeName))
            this.row2 = attributeValue;
        // Null or "" gives null. Otherwise the value is trimmed and parsed, so " 42 " gives 42,
        // while "abc" or a blank " " throws NumberFormatException.
        if ("row3".equalsIgnoreCase(attributeName))
            this.row3 = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Calls getCurrentSession, so the session returned depends on the factory's
        // current-session context rather than being newly opened here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
