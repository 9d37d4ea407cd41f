/*
 * Holds one row of the TableGrupos table as a bean used through Hibernate, with plain getters and
 * fluent setters plus access to fields by name. Data access goes through getDataSetInstance, which
 * joins the session factory named by SESSION_FACTORY_NAME, the primary-key list and the static
 * FieldAttributes definitions. Criteria paths are built from FK(), whose Relations methods return
 * a path string per attribute and can step into the related TableInstituic. setAttribute and
 * setAttributeFromString write fields by name and forward dotted names into the related bean, the
 * latter parsing text. getAttributeAsString reads values back as trimmed text.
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
 * Bean with relations and attributes definitions for the table TableGrupos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableGrupos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableGrupos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEGRUPO = "codeGrupo";
        public static final String DESCGRUPO = "descGrupo";
        public static final String TIPOGRUPO = "tipoGrupo";
        public static final String TABLEINSTITUIC = "tableInstituic";

        public static java.util.List<String> values() {
            // Returns a new list on each call, in the order added, so a caller may change it
            // without affecting later calls.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEGRUPO);
            _fields.add(DESCGRUPO);
            _fields.add(TIPOGRUPO);
            return _fields;
        }
    }

    /**
     * One instance shared by the whole class; getDefinitions and getDataSetInstance both hand out
     * this same object.
     */
    public static TableGruposFieldAttributes FieldAttributes = new TableGruposFieldAttributes();

    @Override
    public TableGruposFieldAttributes getDefinitions() {
        return TableGrupos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean is passed to AbstractRelations as owner together with the path so
         * far; FK passes null as the starting path.
         */
        public Relations(String currentPath) {
            super(TableGrupos.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            // A throwaway TableInstituic exists only to host an inner Relations object. That
            // object starts from the path built for "tableInstituic", so calls on it extend the
            // path into the related table's attributes.
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

        public String DESCGRUPO() {
            return buildPath("descGrupo");
        }

        public String TIPOGRUPO() {
            return buildPath("tipoGrupo");
        }

    }

    /**
     * Needed because Relations is an inner class and can only be created from an enclosing
     * instance; FK uses this one for that.
     */
    private static TableGrupos dummyObj = new TableGrupos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableGrupos> getDataSet() {
        return TableGrupos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableGrupos> getDataSetInstance() {
        // Creates a new data set on each call, bound to the named session factory, the
        // comma-joined key list (here just "codeGrupo") and the shared FieldAttributes.
        return new HibernateDataSet(TableGrupos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "CODEGRUPO" returns codeGrupo; "tableInstituic"
        // returns the whole related bean, and an unknown or null name returns null.
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        if ("descGrupo".equalsIgnoreCase(attributeName))
            return this.descGrupo;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tipoGrupo".equalsIgnoreCase(attributeName))
            return this.tipoGrupo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact "tableInstituic" replaces the reference with the given bean; null clears it,
        // and a value of another type throws ClassCastException.
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        // A dotted name such as "tableInstituic.codeInstituic" creates the related bean if absent
        // and forwards only the text after the first dot, so "tableInstituic.a.b" passes "a.b" on.
        // This prefix check is case-sensitive, unlike the equalsIgnoreCase checks around it.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each check runs on its own and unknown names are ignored without error; the casts throw
        // ClassCastException when the value has the wrong type.
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
        if ("descGrupo".equalsIgnoreCase(attributeName))
            this.descGrupo = (String) attributeValue;
        if ("tipoGrupo".equalsIgnoreCase(attributeName))
            this.tipoGrupo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once, on the first call; because the method is synchronized,
        // concurrent first calls cannot both create it. The same list object is returned every
        // time, so editing it changes the key list for every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEGRUPO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; with the single key here the result is
        // "codeGrupo".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableGruposFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableGrupos.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableGrupos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is resolved by the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string and any other value is trimmed, so a descGrupo
        // of " A " comes back as "A".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeGrupo;
    private String descGrupo;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private String tipoGrupo;
    private static java.util.List<String> pkFieldList;

    public TableGrupos() {
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public TableGrupos setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public String getDescGrupo() {
        return this.descGrupo;
    }

    public TableGrupos setDescGrupo(String descGrupo) {
        this.descGrupo = descGrupo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public TableGrupos setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public String getTipoGrupo() {
        return this.tipoGrupo;
    }

    public TableGrupos setTipoGrupo(String tipoGrupo) {
        this.tipoGrupo = tipoGrupo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode() in hex, then each plain field as name='value',
        // with null printed as 'null'; the related bean is not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append(Fields.DESCGRUPO).append("='").append(getDescGrupo()).append("' ");
        buffer.append(Fields.TIPOGRUPO).append("='").append(getTipoGrupo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableGrupos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are forwarded to the related bean as text, creating the bean first if it is
        // absent, in the same way as setAttribute.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            // Null or empty text drops the relation. Any other text builds a new TableInstituic
            // whose codeInstituic is set from it, so "7" yields a bean holding only that code and
            // replaces any earlier bean along with its other fields.
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Null or empty text clears the key; otherwise the text is trimmed and parsed, so " 42 "
        // gives 42. Text that is blank after trimming, or not a number, throws
        // NumberFormatException.
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields keep the value as given, untrimmed; an empty string stays empty instead of
        // becoming null.
        if ("descGrupo".equalsIgnoreCase(attributeName))
            this.descGrupo = attributeValue;
        if ("tipoGrupo".equalsIgnoreCase(attributeName))
            this.tipoGrupo = attributeValue;
    }

    public Session getSession() {
        // Delegates to Hibernate's getCurrentSession on the named factory, so which session comes
        // back depends on that factory's current-session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
