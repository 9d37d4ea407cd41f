/*
 * Represents a row whose only value is a reference to TableIngress, which also serves as its
 * primary key through the path "tableIngress.codeIngress". Generic code reads it with
 * getAttributeNoGraphNavigation and writes it with setAttribute or setAttributeFromString, where
 * dotted names are forwarded to a TableIngress created on demand. FK() and the Relations class
 * build criteria paths, and getDataSetInstance hands the class, the alratro session factory, the
 * key string and the shared FieldAttributes to a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table CalValMatPorFingresso,
 * hibernate sessionFactory alratro.
 *
 **/
public class CalValMatPorFingresso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CalValMatPorFingresso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEINGRESS = "tableIngress";

        /**
         * Only scalar columns are listed, as in ConfigCurso; this bean's sole member is a
         * relation, so each call returns a new empty list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static CalValMatPorFingressoFieldAttributes FieldAttributes = new CalValMatPorFingressoFieldAttributes();

    @Override
    public CalValMatPorFingressoFieldAttributes getDefinitions() {
        return CalValMatPorFingresso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CalValMatPorFingresso.this, currentPath);
        }

        /**
         * The TableIngress instance exists only as the enclosing object for its own Relations;
         * buildPath extends the current path with "tableIngress" so that TableIngress paths chain
         * after it.
         */
        public pt.bratevex.alratro.model.data.alratro.TableIngress.Relations tableIngress() {
            pt.bratevex.alratro.model.data.alratro.TableIngress c = new pt.bratevex.alratro.model.data.alratro.TableIngress();
            return c.new Relations(buildPath("tableIngress"));
        }

    }

    /**
     * Holds no data; it is the enclosing instance the static FK() needs to create inner Relations
     * objects.
     */
    private static CalValMatPorFingresso dummyObj = new CalValMatPorFingresso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CalValMatPorFingresso> getDataSet() {
        return CalValMatPorFingresso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CalValMatPorFingresso> getDataSetInstance() {
        // A new data set is built on each call, and the key string passed here is
        // "tableIngress.codeIngress".
        return new HibernateDataSet(CalValMatPorFingresso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("tableIngress".equalsIgnoreCase(attributeName))
            return this.tableIngress;
        return null;
    }

    /**
     * An exact name in any case replaces the reference, and the value must be a TableIngress or
     * the cast throws. A name starting with "tableIngress." (case-sensitive) creates the reference
     * if it is absent and forwards the rest of the name. Splitting with limit 2 keeps deeper paths
     * whole, so "tableIngress.a.b" forwards "a.b".
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableIngress".equalsIgnoreCase(attributeName))
            this.tableIngress = (pt.bratevex.alratro.model.data.alratro.TableIngress) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIngress.")) {
            if (this.tableIngress == null)
                this.tableIngress = new pt.bratevex.alratro.model.data.alratro.TableIngress();
            this.tableIngress.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock; callers get the shared list itself, so a change made
        // through any caller affects every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("tableIngress.codeIngress");
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas; with the one key here the result is
        // "tableIngress.codeIngress" and has no comma.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CalValMatPorFingressoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CalValMatPorFingresso.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CalValMatPorFingresso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser, and a null name throws here. A null value
        // becomes an empty string, and any other value is trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.alratro.TableIngress tableIngress;
    private static java.util.List<String> pkFieldList;

    public CalValMatPorFingresso() {
    }

    public pt.bratevex.alratro.model.data.alratro.TableIngress getTableIngress() {
        return this.tableIngress;
    }

    public CalValMatPorFingresso setTableIngress(pt.bratevex.alratro.model.data.alratro.TableIngress tableIngress) {
        this.tableIngress = tableIngress;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No column values are printed, so the text is only the class name, an at sign, the hex
        // hash code and "[]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality rests on the toString text, which holds the hash code, so two beans match only when
     * those codes match. This overload is not reached through equals(Object), and a null argument
     * throws.
     */
    public boolean equals(CalValMatPorFingresso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only dotted paths are handled here; a bare "tableIngress" name changes nothing.
        if (attributeName != null && attributeName.startsWith("tableIngress.")) {
            if (this.tableIngress == null)
                this.tableIngress = new pt.bratevex.alratro.model.data.alratro.TableIngress();
            this.tableIngress.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
