/*
 * Maps one row of the CursoExt data to a bean with a Long code and a String description, and
 * exposes both through string-keyed get and set methods as well as typed accessors. Metadata comes
 * from the shared CursoExtFieldAttributes instance, and the key list, which holds only
 * codeCursoExt, is built lazily and shared by all callers. getDataSetInstance combines the alratro
 * session factory, the comma-joined key list and that metadata into a HibernateDataSet. Relations
 * and FK() produce property path strings for building criteria.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CursoExt,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoExt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoExt>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * These strings match the bean property names used by the string-keyed accessors and by
         * the primary key list.
         */
        public static final String CODECURSOEXT = "codeCursoExt";
        public static final String DESCCURSOEXT = "descCursoExt";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSOEXT);
            _fields.add(DESCCURSOEXT);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every CursoExt and passed to each data set built by
     * getDataSetInstance.
     */
    public static CursoExtFieldAttributes FieldAttributes = new CursoExtFieldAttributes();

    @Override
    public CursoExtFieldAttributes getDefinitions() {
        return CursoExt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CursoExt.this, currentPath);
        }

        public String CODECURSOEXT() {
            return buildPath("codeCursoExt");
        }

        public String DESCCURSOEXT() {
            return buildPath("descCursoExt");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this unused bean supplies it,
     * so FK() can build one without the caller creating a CursoExt.
     */
    private static CursoExt dummyObj = new CursoExt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CursoExt> getDataSet() {
        return CursoExt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoExt> getDataSetInstance() {
        // A new data set is built on each call; the key string here is "codeCursoExt" because the
        // key list has a single entry.
        return new HibernateDataSet(CursoExt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case; any other name, including a dotted path, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCursoExt".equalsIgnoreCase(attributeName))
            return this.codeCursoExt;
        if ("descCursoExt".equalsIgnoreCase(attributeName))
            return this.descCursoExt;
        return null;
    }

    /**
     * The value is cast to the property's type, so a wrong type such as an Integer for
     * codeCursoExt throws ClassCastException; an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCursoExt".equalsIgnoreCase(attributeName))
            this.codeCursoExt = (Long) attributeValue;
        if ("descCursoExt".equalsIgnoreCase(attributeName))
            this.descCursoExt = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock, so threads calling this for the first time
        // at the same moment still share a single list, and every later call returns that same
        // list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECURSOEXT);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Entries are joined with commas and no spaces, for example a key list of a and b gives
        // "a,b"; the single key here gives "codeCursoExt".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CursoExtFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoExt.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this bean, whose key list has one entry.
        return (CursoExt.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited path parser; for plain names a null value
        // becomes "" and any other value is rendered with toString and trimmed, so a description
        // of " Artes " returns "Artes".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCursoExt;
    private String descCursoExt;
    private static java.util.List<String> pkFieldList;

    public CursoExt() {
    }

    public Long getCodeCursoExt() {
        return this.codeCursoExt;
    }

    public CursoExt setCodeCursoExt(Long codeCursoExt) {
        this.codeCursoExt = codeCursoExt;
        return this;
    }

    public String getDescCursoExt() {
        return this.descCursoExt;
    }

    public CursoExt setDescCursoExt(String descCursoExt) {
        this.descCursoExt = descCursoExt;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text carries the class name, the hexadecimal hash code and both properties, each
        // written as name='value' followed by a space.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSOEXT).append("='").append(getCodeCursoExt()).append("' ");
        buffer.append(Fields.DESCCURSOEXT).append("='").append(getDescCursoExt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CursoExt other) {
        // Compares the two toString renderings, which include the hash code as well as the field
        // values; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCursoExt".equalsIgnoreCase(attributeName))
            this.codeCursoExt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descCursoExt".equalsIgnoreCase(attributeName))
            this.descCursoExt = attributeValue;
    }

    public Session getSession() {
        // Uses the current session of the alratro factory, so it depends on how that factory binds
        // sessions to the caller.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
