/*
 * Maps a CargoInst row for the alratro session factory: a Long id plus links to one Cargo and one
 * TableInstituic. Name-based access works as in Cargo: plain names read or write fields, and
 * dotted names such as "cargo.descricao" create the related bean when absent and forward the rest.
 * setAttributeFromString also accepts a plain key for each link and builds a bean holding only
 * that key. Relations and FK() build criteria paths, and getDataSetInstance ties the class, its
 * one-field PK list and CargoInstFieldAttributes to the session factory.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CargoInst,
 * hibernate sessionFactory alratro.
 *
 **/
public class CargoInst extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CargoInst>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CARGO = "cargo";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String ID = "id";

        /**
         * Returns only id; cargo and tableInstituic are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared definitions object, reused by every data set from getDataSetInstance.
     */
    public static CargoInstFieldAttributes FieldAttributes = new CargoInstFieldAttributes();

    @Override
    public CargoInstFieldAttributes getDefinitions() {
        return CargoInst.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CargoInst.this, currentPath);
        }

        /**
         * Creates a throwaway Cargo only as outer instance, so the returned Relations extends this
         * path with "cargo" and can chain into Cargo's relations and column methods.
         */
        public pt.bratevex.alratro.model.data.csp.Cargo.Relations cargo() {
            pt.bratevex.alratro.model.data.csp.Cargo c = new pt.bratevex.alratro.model.data.csp.Cargo();
            return c.new Relations(buildPath("cargo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Outer instance for FK(); it is never given data.
     */
    private static CargoInst dummyObj = new CargoInst();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CargoInst> getDataSet() {
        return CargoInst.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CargoInst> getDataSetInstance() {
        return new HibernateDataSet(CargoInst.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up fields case-insensitively; a dotted or unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cargo".equalsIgnoreCase(attributeName))
            return this.cargo;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        return null;
    }

    /**
     * Plain names cast the value, so a non-Long id throws ClassCastException. Dotted prefixes are
     * matched case-sensitively; they create the linked bean if needed and pass on the text after
     * the first dot. For example, "cargo.tableMoedas.codeMoeda" reaches Cargo.setAttribute as
     * "tableMoedas.codeMoeda", which recurses once more.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cargo".equalsIgnoreCase(attributeName))
            this.cargo = (pt.bratevex.alratro.model.data.csp.Cargo) attributeValue;
        if (attributeName != null && attributeName.startsWith("cargo.")) {
            if (this.cargo == null)
                this.cargo = new pt.bratevex.alratro.model.data.csp.Cargo();
            this.cargo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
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
        // Built once and then returned as the same list each time; synchronized so that two first
        // callers do not both build it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the PK names with commas, which yields "id" here.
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
        return CargoInstFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CargoInst.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CargoInst.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; a null name fails on the contains call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Cargo cargo;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public CargoInst() {
    }

    public Long getId() {
        return this.id;
    }

    public CargoInst setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Cargo getCargo() {
        return this.cargo;
    }

    public CargoInst setCargo(pt.bratevex.alratro.model.data.csp.Cargo cargo) {
        this.cargo = cargo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public CargoInst setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Holds only the class name and the hashCode hex, with no field values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Relies on toString, so the result depends only on class name and hashCode. A null argument
     * throws NullPointerException.
     */
    public boolean equals(CargoInst other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The id text is trimmed and parsed; null or "" gives null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("cargo.")) {
            if (this.cargo == null)
                this.cargo = new pt.bratevex.alratro.model.data.csp.Cargo();
            this.cargo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain key string replaces cargo with a new Cargo holding only that id, e.g. "17" gives
        // a Cargo whose id is 17L through Cargo.setAttributeFromString. null or "" clears the
        // link.
        if ("cargo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cargo = null;
            else {
                this.cargo = new pt.bratevex.alratro.model.data.csp.Cargo();
                this.cargo.setAttributeFromString("id", attributeValue);
            }
        }
        // In the same way, the text becomes the codeInstituic of a new TableInstituic, replacing
        // any earlier one.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the current session of the alratro factory; any transaction is left for the
        // caller to manage.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
