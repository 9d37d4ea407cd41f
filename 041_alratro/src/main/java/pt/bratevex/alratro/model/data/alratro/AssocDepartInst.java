/*
 * Maps a row of the alratro factory through a single link to TableInstituic. Attributes are read
 * and written by name: "tableInstituic.x" paths go to the linked bean, which is created first when
 * absent, and a bare text value is read as that bean's codeInstituic. Its key-name list stays
 * empty, and it shares the dataset, Relations and session helpers of the other beans.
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
 * Bean with relations and attributes definitions for the table T_ASSOC_DEPART_INST,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocDepartInst extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocDepartInst>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEINSTITUIC = "tableInstituic";

        /**
         * Returns a new empty list on each call, leaving out the TABLEINSTITUIC constant.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static AssocDepartInstFieldAttributes FieldAttributes = new AssocDepartInstFieldAttributes();

    @Override
    public AssocDepartInstFieldAttributes getDefinitions() {
        return AssocDepartInst.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocDepartInst.this, currentPath);
        }

        /**
         * Makes a blank TableInstituic only to own the returned Relations, continuing from the
         * path built for "tableInstituic".
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

    }

    /**
     * Empty shared instance on which FK() creates each root Relations.
     */
    private static AssocDepartInst dummyObj = new AssocDepartInst();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocDepartInst> getDataSet() {
        return AssocDepartInst.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocDepartInst> getDataSetInstance() {
        // Creates a new dataset on each call; the key-name argument comes from the empty list
        // below, so it names no field.
        return new HibernateDataSet(AssocDepartInst.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only "tableInstituic", in any case, is readable here; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        return null;
    }

    /**
     * A bare name (any case) stores the value after a cast, so another type throws
     * ClassCastException; a "tableInstituic." prefix (exact case) creates the bean when null and
     * forwards the rest, keeping later dots.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Never filled, so isCompositePK returns false and getPKFieldListAsString names nothing.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return AssocDepartInstFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocDepartInst.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocDepartInst.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go through bean-path parsing; others are read through getAttribute, with null
     * becoming "" and text trimmed. A null name throws NullPointerException.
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

    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private static java.util.List<String> pkFieldList;

    public AssocDepartInst() {
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public AssocDepartInst setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and hex hash code appear, never the link.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString results, so it reduces to class name and hashCode(); collections call
     * equals(Object) instead.
     */
    public boolean equals(AssocDepartInst other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A prefixed name updates the linked bean in place, creating it first when null.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare value is the linked row's codeInstituic: null or "" clears the link, and other
        // text replaces it with a new TableInstituic holding only that field.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
    }

    /**
     * Returns the current session of the "alratro" factory, whose scope follows that factory's
     * configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
