/*
 * Maps a row of a table under the "alratro" session factory as a bean with a Long key, a String
 * description and an optional link to a TableEmolume. Attributes are read and written by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and names
 * prefixed "tableEmolume." are forwarded to the linked bean, which is created on demand. The
 * lazily built primary-key list holds only codeGrupoPr and feeds getPKFields, isCompositePK and
 * the HibernateDataSet from getDataSetInstance. Relations, reached through FK(), builds criteria
 * paths that can continue into TableEmolume.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableGrupoPr,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableGrupoPr extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableGrupoPr>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEGRUPOPR = "codeGrupoPr";
        public static final String DESCGRUPOPR = "descGrupoPr";
        public static final String TABLEEMOLUME = "tableEmolume";

        /**
         * Lists only the two scalar attributes, leaving out the tableEmolume link, and returns a
         * new list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEGRUPOPR);
            _fields.add(DESCGRUPOPR);
            return _fields;
        }
    }

    /**
     * One definitions object, built when the class loads and returned by every getDefinitions
     * call.
     */
    public static TableGrupoPrFieldAttributes FieldAttributes = new TableGrupoPrFieldAttributes();

    @Override
    public TableGrupoPrFieldAttributes getDefinitions() {
        return TableGrupoPr.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableGrupoPr.this, currentPath);
        }

        /**
         * A new TableEmolume is made only to serve as the enclosing instance of its inner
         * Relations; the returned builder extends the current path with "tableEmolume", so its
         * calls name columns of the linked table.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        public String CODEGRUPOPR() {
            return buildPath("codeGrupoPr");
        }

        public String DESCGRUPOPR() {
            return buildPath("descGrupoPr");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this one empty bean supplies
     * it, so FK() need not create a bean per call.
     */
    private static TableGrupoPr dummyObj = new TableGrupoPr();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableGrupoPr> getDataSet() {
        return TableGrupoPr.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableGrupoPr> getDataSetInstance() {
        // Builds a new data set on each call, passing the comma-joined key names, here
        // "codeGrupoPr", and the shared attribute definitions.
        return new HibernateDataSet(TableGrupoPr.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "CODEGRUPOPR" returns codeGrupoPr; an unknown name yields null,
     * just as an unset attribute does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeGrupoPr".equalsIgnoreCase(attributeName))
            return this.codeGrupoPr;
        if ("descGrupoPr".equalsIgnoreCase(attributeName))
            return this.descGrupoPr;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent and none returns early; a name matching no branch leaves the
        // bean unchanged, and a value of the wrong type fails its cast with ClassCastException.
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        // The prefix test is case-sensitive, unlike the whole-name tests. For
        // "tableEmolume.codeEmolume" a TableEmolume is created if none is linked, and splitting at
        // the first dot hands it "codeEmolume", so deeper paths pass on intact.
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeGrupoPr".equalsIgnoreCase(attributeName))
            this.codeGrupoPr = (Long) attributeValue;
        if ("descGrupoPr".equalsIgnoreCase(attributeName))
            this.descGrupoPr = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and reused afterwards; the method is synchronized, so concurrent
        // first calls cannot both create the list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEGRUPOPR);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Puts a comma before every name but the first, with no spaces; with the single key here
        // the result is "codeGrupoPr".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableGrupoPrFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableGrupoPr.getPKFieldList();
    }

    /**
     * False while the key list holds only codeGrupoPr.
     */
    public boolean isCompositePK() {
        return (TableGrupoPr.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes the empty string and other values are trimmed, so a description "
        // X " reads as "X".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeGrupoPr;
    private String descGrupoPr;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private static java.util.List<String> pkFieldList;

    public TableGrupoPr() {
    }

    public Long getCodeGrupoPr() {
        return this.codeGrupoPr;
    }

    public TableGrupoPr setCodeGrupoPr(Long codeGrupoPr) {
        this.codeGrupoPr = codeGrupoPr;
        return this;
    }

    public String getDescGrupoPr() {
        return this.descGrupoPr;
    }

    public TableGrupoPr setDescGrupoPr(String descGrupoPr) {
        this.descGrupoPr = descGrupoPr;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public TableGrupoPr setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, "@", the hexadecimal hashCode and the bracketed code and
        // description, e.g. "[codeGrupoPr='3' descGrupoPr='null' ]"; the linked TableEmolume is
        // not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEGRUPOPR).append("='").append(getCodeGrupoPr()).append("' ");
        buffer.append(Fields.DESCGRUPOPR).append("='").append(getDescGrupoPr()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a TableGrupoPr, so it overloads Object.equals rather than overriding it. Compares code
     * and description, each null-safe, and ignores tableEmolume; a null argument throws
     * NullPointerException.
     */
    public boolean equals(TableGrupoPr other) {
        return (getCodeGrupoPr() == null ? other.getCodeGrupoPr() == null : getCodeGrupoPr().equals(other.getCodeGrupoPr()))
            && (getDescGrupoPr() == null ? other.getDescGrupoPr() == null : getDescGrupoPr().equals(other.getDescGrupoPr()));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A dotted name reaches the nested bean, which is created first if absent; the text after
        // the first dot becomes its attribute name.
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            // Null or empty text unlinks; any other text replaces the link with a new TableEmolume
            // whose codeEmolume is set from that text, e.g. "12".
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // Null or "" gives null; otherwise the text is trimmed and parsed, so " 42 " gives 42L,
        // while blank text such as "  " or non-digits throws NumberFormatException.
        if ("codeGrupoPr".equalsIgnoreCase(attributeName))
            this.codeGrupoPr = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given, with no trimming and no turning "" into null.
        if ("descGrupoPr".equalsIgnoreCase(attributeName))
            this.descGrupoPr = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
