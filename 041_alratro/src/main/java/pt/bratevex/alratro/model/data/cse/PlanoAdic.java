/*
 * Holds one PlanoAdic row, a Long id and a String namePlano, and exposes it through typed
 * accessors and through the framework's name-based attribute interface. Name-based getters and
 * setters match names without regard to case and ignore names they do not know, while the string
 * setter converts text to the field type. The key is the single field id: getPKFieldList builds
 * that list lazily, and getDataSetInstance passes it, comma-joined, together with
 * PlanoAdicFieldAttributes to a HibernateDataSet on the "alratro" session factory. Relations,
 * reached through FK(), yields property paths for criteria.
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
 * Bean with relations and attributes definitions for the table PlanoAdic,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoAdic extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoAdic>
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
        public static final String NAMEPLANO = "namePlano";

        /**
         * Builds a new list on each call, in the order id, namePlano, so callers may change it
         * without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NAMEPLANO);
            return _fields;
        }
    }

    public static PlanoAdicFieldAttributes FieldAttributes = new PlanoAdicFieldAttributes();

    @Override
    public PlanoAdicFieldAttributes getDefinitions() {
        return PlanoAdic.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PlanoAdic.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String NAMEPLANO() {
            return buildPath("namePlano");
        }

    }

    private static PlanoAdic dummyObj = new PlanoAdic();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The inner Relations class needs an enclosing instance, so the shared dummyObj supplies
        // it. The null argument means there is no current path yet.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoAdic> getDataSet() {
        return PlanoAdic.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoAdic> getDataSetInstance() {
        // Builds a new data set on every call. The key argument is the comma-joined key list,
        // which is "id" for this class.
        return new HibernateDataSet(PlanoAdic.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "ID" and "id" both return this.id. Any other name gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("namePlano".equalsIgnoreCase(attributeName))
            return this.namePlano;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Casts without checks, so a value of the wrong type throws ClassCastException. An unknown
        // name leaves the bean unchanged.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("namePlano".equalsIgnoreCase(attributeName))
            this.namePlano = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the shared key list on the first call, and synchronized ensures that concurrent
        // first calls create it only once. The same mutable list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and puts no comma before the first; with the single key
        // this yields "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanoAdicFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoAdic.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PlanoAdic.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "a.b" is resolved by the inherited bean-path parser. A plain name
        // gives the trimmed toString of its value, or "" when the value is null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private String namePlano;
    private static java.util.List<String> pkFieldList;

    public PlanoAdic() {
    }

    public Long getId() {
        return this.id;
    }

    public PlanoAdic setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNamePlano() {
        return this.namePlano;
    }

    public PlanoAdic setNamePlano(String namePlano) {
        this.namePlano = namePlano;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, "@", the hashCode in hex, then each field as name='value'
        // inside brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NAMEPLANO).append("='").append(getNamePlano()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so the result depends on the class name, the hashCode value and
     * both field values. A null argument throws NullPointerException.
     */
    public boolean equals(PlanoAdic other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears id. Otherwise the trimmed text goes to Long.valueOf, which throws
        // NumberFormatException for input such as "12a".
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("namePlano".equalsIgnoreCase(attributeName))
            this.namePlano = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
