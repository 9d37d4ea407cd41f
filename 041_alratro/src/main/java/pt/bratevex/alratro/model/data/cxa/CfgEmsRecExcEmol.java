/*
 * Maps one row of the CfgEmsRecExcEmol table in the alratro Hibernate session factory: a Long id
 * plus references to an Ifinanceira and a TableEmolume. Callers set fields through typed fluent
 * setters or by name through setAttribute and setAttributeFromString. In those by-name methods a
 * dotted name such as "tableEmolume.x" is routed to the referenced bean, which is created first if
 * it is null. Static metadata is shared by all instances and fed into the HibernateDataSet that
 * getDataSetInstance builds: the field definitions, the primary-key list holding only "id", and a
 * dummy instance used by FK().
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgEmsRecExcEmol,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgEmsRecExcEmol extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgEmsRecExcEmol>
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

        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEEMOLUME = "tableEmolume";

        /**
         * Lists only ID. IFINANCEIRA and TABLEEMOLUME are constants but are not added. A new list
         * is built on every call, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance through getDefinitions and handed to each
     * HibernateDataSet. Creating it initialises CfgEmsRecExcEmolFieldAttributes, which runs that
     * class's static block.
     */
    public static CfgEmsRecExcEmolFieldAttributes FieldAttributes = new CfgEmsRecExcEmolFieldAttributes();

    @Override
    public CfgEmsRecExcEmolFieldAttributes getDefinitions() {
        return CfgEmsRecExcEmol.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgEmsRecExcEmol.this, currentPath);
        }

        /**
         * Creates a throwaway Ifinanceira only to host its inner Relations. That Relations starts
         * at this path extended by "ifinanceira", so further calls keep walking into Ifinanceira's
         * names. tableEmolume() below does the same for TableEmolume.
         */
        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

    }

    /**
     * Relations is a non-static inner class, so FK() needs an enclosing object to create one; this
     * shared instance supplies it.
     */
    private static CfgEmsRecExcEmol dummyObj = new CfgEmsRecExcEmol();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the starting path; the relation methods then extend it through buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgEmsRecExcEmol> getDataSet() {
        return CfgEmsRecExcEmol.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgEmsRecExcEmol> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call. It is given the alratro session factory,
        // the key as a comma-joined string ("id" here) and the shared FieldAttributes.
        return new HibernateDataSet(CfgEmsRecExcEmol.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the plain name case-insensitively and returns the first match. Any other name,
     * dotted paths included, gives null, which cannot be told apart from an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        return null;
    }

    /**
     * Each test runs independently, so a name that matches nothing changes nothing. A
     * whole-relation name replaces the reference, and a value of the wrong runtime type throws
     * ClassCastException. The dotted prefix is compared case-sensitively, unlike the plain names.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            // split with limit 2 cuts only at the first dot. For example, "ifinanceira.a.b" passes
            // "a.b" on, so the referenced bean can recurse further. The referenced object is
            // changed in place, not copied.
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list on the first call, under the class lock, so concurrent first
        // calls cannot build two lists. Every caller gets the same live list object, so adding to
        // it would change the key for all instances.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the keys with commas and no spaces. ["id"] gives "id", and a two-key list
        // ["a","b"] would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CfgEmsRecExcEmolFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgEmsRecExcEmol.getPKFieldList();
    }

    /**
     * False here, since the list holds the single key id.
     */
    public boolean isCompositePK() {
        return (CfgEmsRecExcEmol.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at contains. Dotted names go to the inherited path
     * parser. Otherwise a null value becomes "" and anything else becomes its trimmed toString;
     * for example, id 42 gives "42".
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

    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public CfgEmsRecExcEmol() {
    }

    public Long getId() {
        return this.id;
    }

    public CfgEmsRecExcEmol setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public CfgEmsRecExcEmol setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public CfgEmsRecExcEmol setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the id. Both references are left out, so they play no part in equals below.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so Java picks it only when the argument's
     * static type is CfgEmsRecExcEmol. It compares the whole toString text, including the class
     * name and hexadecimal hash code. A null argument throws NullPointerException.
     */
    public boolean equals(CfgEmsRecExcEmol other) {
        return toString().equals(other.toString());
    }

    /**
     * For id, null or "" clears the field. Other text is trimmed and parsed with Long.valueOf, so
     * " 7 " gives 7. Non-numeric text, or blank text that trims to empty, throws
     * NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "tableEmolume" value creates a new TableEmolume whose codeEmolume is set from
        // the text, replacing any earlier reference. Null or "" clears the reference.
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the session bound to the alratro factory's current-session context, as
        // Hibernate's getCurrentSession defines it.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
