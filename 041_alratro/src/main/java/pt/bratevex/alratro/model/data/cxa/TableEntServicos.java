/*
 * Maps a persisted row holding a Long id and one link to TableEntidades, and exposes both to a
 * generic data layer by attribute name. Callers read and write fields through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. These methods match
 * names case-insensitively and pass dotted names such as "tableEntidades.nameEntidad" on to the
 * linked TableEntidades. Static helpers build a HibernateDataSet from the "alratro" session
 * factory, the primary-key list and the shared TableEntServicosFieldAttributes. FK() starts a
 * Relations chain for criteria paths, and the key list is built lazily on first request and shared
 * by every instance.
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
 * Bean with relations and attributes definitions for the table TableEntServicos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEntServicos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEntServicos>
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
        public static final String TABLEENTIDADES = "tableEntidades";

        /**
         * Only ID is listed, because TABLEENTIDADES names a relation rather than a column of this
         * row.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Creating this instance loads TableEntServicosFieldAttributes, whose static block builds the
     * id and tableEntidades definitions that getDataSetInstance hands to every data set.
     */
    public static TableEntServicosFieldAttributes FieldAttributes = new TableEntServicosFieldAttributes();

    @Override
    public TableEntServicosFieldAttributes getDefinitions() {
        return TableEntServicos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEntServicos.this, currentPath);
        }

        /**
         * Builds a throwaway TableEntidades only so it can own the inner Relations. That Relations
         * extends this chain's path by "tableEntidades", so FK().tableEntidades() continues into
         * that table's columns.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

    }

    /**
     * An inner Relations needs an outer instance; FK() reuses this one instead of creating a bean
     * on every call.
     */
    private static TableEntServicos dummyObj = new TableEntServicos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEntServicos> getDataSet() {
        return TableEntServicos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEntServicos> getDataSetInstance() {
        // A new data set is created on each call; its key argument is the comma-joined key list,
        // which here is just "id".
        return new HibernateDataSet(TableEntServicos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns null both for an unknown name and for an unset field, so a caller cannot tell the
     * two cases apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        return null;
    }

    /**
     * The checks are not chained with else, but any name matches at most one branch: the plain
     * comparisons ignore case, while the prefix check is case-sensitive and needs a trailing dot.
     * A value of the wrong type fails with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        // Splits at the first dot only. For example, "tableEntidades.tableEntTipo.codeEntTipo"
        // passes "tableEntTipo.codeEntTipo" to the linked TableEntidades, which splits again, and
        // each missing bean is created on the way down.
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Being synchronized stops two first callers from both building the list; the same mutable
        // list is returned every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key the loop yields "id"; with two keys it would yield "a,b", with no
        // leading comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEntServicosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEntServicos.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableEntServicos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser. attributeName must not be null, because
        // contains would throw.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // A null value becomes "" and any other value is trimmed; for example, a Long 7 gives "7".
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private static java.util.List<String> pkFieldList;
    private Long id;

    public TableEntServicos() {
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public TableEntServicos setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No field is appended, so the text holds only the class name and the hex hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals and compares toString output, which here holds
     * only the class name and hashCode. A null other throws NullPointerException.
     */
    public boolean equals(TableEntServicos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain value is read as the linked row's code: "42" creates a new TableEntidades with
        // codeEntidad 42. This replaces any earlier link rather than updating it.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the named factory's current session, so the configured session context decides
        // how long it lives.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
