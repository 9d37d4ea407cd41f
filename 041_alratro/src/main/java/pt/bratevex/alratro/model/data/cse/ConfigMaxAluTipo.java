/*
 * Maps a ConfigMaxAluTipo row to a bean keyed by a single Long, codeInstituic, with a link to a
 * TableInstituic that can also be held as a bare id in tableInstituicInstanceFromId. Generic code
 * reads and writes fields by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Names such as "tableInstituic.x" are passed on to the linked bean.
 * Static members supply the shared attribute definitions, the lazily built key list and a
 * HibernateDataSet bound to the "alratro" session factory. Relations builds dotted criteria paths,
 * starting from FK().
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
 * Bean with relations and attributes definitions for the table ConfigMaxAluTipo,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigMaxAluTipo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigMaxAluTipo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String TABLEINSTITUICINSTANCEFROMID = "tableInstituicInstanceFromId";
        public static final String TABLEINSTITUIC = "tableInstituic";

        /**
         * Lists codeInstituic and tableInstituicInstanceFromId but not TABLEINSTITUIC. A new list
         * is built on every call, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTITUIC);
            _fields.add(TABLEINSTITUICINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * One shared instance serves every bean of this class through getDefinitions and is passed to
     * each HibernateDataSet.
     */
    public static ConfigMaxAluTipoFieldAttributes FieldAttributes = new ConfigMaxAluTipoFieldAttributes();

    @Override
    public ConfigMaxAluTipoFieldAttributes getDefinitions() {
        return ConfigMaxAluTipo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigMaxAluTipo.this, currentPath);
        }

        /**
         * Inner Relations classes need an enclosing instance, so an empty TableInstituic is
         * created only to host the returned Relations, which starts from this path's
         * "tableInstituic" segment.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public String CODEINSTITUIC() {
            return buildPath("codeInstituic");
        }

        public String TABLEINSTITUICINSTANCEFROMID() {
            return buildPath("tableInstituicInstanceFromId");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create a Relations object; none of
     * its fields are set here.
     */
    private static ConfigMaxAluTipo dummyObj = new ConfigMaxAluTipo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigMaxAluTipo> getDataSet() {
        return ConfigMaxAluTipo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigMaxAluTipo> getDataSetInstance() {
        // Creates a new data set on each call. Its key string comes from getPKFieldListAsString,
        // which for this table is just "codeInstituic".
        return new HibernateDataSet(ConfigMaxAluTipo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case. An unknown name returns null, the same result as a known field
     * that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            return this.codeInstituic;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableInstituicInstanceFromId;
        return null;
    }

    /**
     * The checks are separate ifs, but any one name matches at most one of them; a null name
     * matches none, and nothing changes. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        // Unlike the exact names, this prefix test is case-sensitive. A missing TableInstituic is
        // created first, and split with limit 2 strips only the first segment, so
        // "tableInstituic.a.b" passes "a.b" on to the linked bean.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = (Long) attributeValue;
        // Unlike setTableInstituicInstanceFromId, this branch leaves tableInstituic unchanged.
        if ("tableInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableInstituicInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once. Every later caller
        // gets the same shared list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINSTITUIC);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and adds no trailing comma: two keys a and b give "a,b",
        // and the single key here gives "codeInstituic".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConfigMaxAluTipoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigMaxAluTipo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this class, because getPKFieldList builds a one-entry list.
        return (ConfigMaxAluTipo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser, and a null name throws
        // NullPointerException here. Otherwise a null value becomes "" and any other value is
        // trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeInstituic;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long tableInstituicInstanceFromId;
    private static java.util.List<String> pkFieldList;

    public ConfigMaxAluTipo() {
    }

    public Long getCodeInstituic() {
        return this.codeInstituic;
    }

    public ConfigMaxAluTipo setCodeInstituic(Long codeInstituic) {
        this.codeInstituic = codeInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public ConfigMaxAluTipo setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicInstanceFromId() {
        return this.tableInstituicInstanceFromId;
    }

    public ConfigMaxAluTipo setTableInstituicInstanceFromId(Long tableInstituicInstanceFromId) {
        this.tableInstituicInstanceFromId = tableInstituicInstanceFromId;
        // Keeps the relation in step with the id. Any existing TableInstituic is replaced by a new
        // one built from the id, and null clears both fields.
        this.tableInstituic = tableInstituicInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableInstituic(tableInstituicInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hex hashCode is part of the text, so two beans with equal codeInstituic and
        // tableInstituicInstanceFromId still print differently when their hash codes differ. The
        // tableInstituic field itself is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTITUIC).append("='").append(getCodeInstituic()).append("' ");
        buffer.append(Fields.TABLEINSTITUICINSTANCEFROMID).append("='").append(getTableInstituicInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so collections still use the inherited
     * equals. It compares toString output and throws NullPointerException if other is null.
     */
    public boolean equals(ConfigMaxAluTipo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            // A null or empty value clears the link. Any other text becomes the codeInstituic of a
            // new TableInstituic, so "15" yields a TableInstituic whose codeInstituic is set from
            // "15".
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableInstituicInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Looks up the "alratro" factory on each call and returns its current session rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
