/*
 * Holds the two-String composite key of ConfigCse and exposes it to the generic bean framework
 * through typed getters and setters and by attribute name, with case ignored. Fields lists the two
 * names in the order that getIdAsString and toString use. FieldAttributes is the single shared
 * metadata object, and a dummy instance lets FK build Relations paths. getDataSetInstance and
 * getSession reach the Hibernate session factory named by SESSION_FACTORY_NAME, and equals and
 * hashCode both depend on exactly the two fields.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfigCse},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCseId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCseId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String INSMELCORRESP = "insMelCorresp";
        public static final String MOSTRANOTANAOVALDLIST = "mostraNotaNaoValdList";

        /**
         * Returns a new list on each call with insMelCorresp first, which fixes the order of the
         * parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(INSMELCORRESP);
            _fields.add(MOSTRANOTANAOVALDLIST);
            return _fields;
        }
    }

    public static ConfigCseIdFieldAttributes FieldAttributes = new ConfigCseIdFieldAttributes();

    @Override
    public ConfigCseIdFieldAttributes getDefinitions() {
        return ConfigCseId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Needs an enclosing ConfigCseId; FK supplies the shared dummyObj and a null path.
         */
        public Relations(String currentPath) {
            super(ConfigCseId.this, currentPath);
        }

        public String INSMELCORRESP() {
            return buildPath("insMelCorresp");
        }

        public String MOSTRANOTANAOVALDLIST() {
            return buildPath("mostraNotaNaoValdList");
        }

    }

    /**
     * Used only as the enclosing instance for FK; its two fields stay null.
     */
    private static ConfigCseId dummyObj = new ConfigCseId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCseId> getDataSet() {
        return ConfigCseId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCseId> getDataSetInstance() {
        // Builds a new data set on each call from the shared FieldAttributes and the comma-joined
        // key names; while the key-name list is empty, that string is "".
        return new HibernateDataSet(ConfigCseId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown or null names return null, and matching ignores case, so "insmelcorresp" reads
     * insMelCorresp.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("insMelCorresp".equalsIgnoreCase(attributeName))
            return this.insMelCorresp;
        if ("mostraNotaNaoValdList".equalsIgnoreCase(attributeName))
            return this.mostraNotaNaoValdList;
        return null;
    }

    /**
     * Both casts are to String, so any non-String value throws ClassCastException; a null value
     * clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("insMelCorresp".equalsIgnoreCase(attributeName))
            this.insMelCorresp = (String) attributeValue;
        if ("mostraNotaNaoValdList".equalsIgnoreCase(attributeName))
            this.mostraNotaNaoValdList = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The same lazy, synchronized, shared list as in ComissaoCursoId; this class never adds
        // names to it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Puts "," only between entries, so ["a"] gives "a" and an empty list gives "".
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
        return ConfigCseIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCseId.getPKFieldList();
    }

    /**
     * Counts the names in the shared pkFieldList, not the fields of this bean; it returns false
     * while that list is empty.
     */
    public boolean isCompositePK() {
        return (ConfigCseId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Plain names are read, with null becoming
        // "" and any other value trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String insMelCorresp;
    private String mostraNotaNaoValdList;
    /**
     * Static, so every ConfigCseId shares it.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigCseId() {
    }

    public ConfigCseId(String insMelCorresp, String mostraNotaNaoValdList) {
        this.insMelCorresp = insMelCorresp;
        this.mostraNotaNaoValdList = mostraNotaNaoValdList;
    }

    public String getInsMelCorresp() {
        return this.insMelCorresp;
    }

    public ConfigCseId setInsMelCorresp(String insMelCorresp) {
        this.insMelCorresp = insMelCorresp;
        return this;
    }

    public String getMostraNotaNaoValdList() {
        return this.mostraNotaNaoValdList;
    }

    public ConfigCseId setMostraNotaNaoValdList(String mostraNotaNaoValdList) {
        this.mostraNotaNaoValdList = mostraNotaNaoValdList;
        return this;
    }

    public String getIdAsString() {
        // Joins the two parts with ':', as in "X:Y". A null insMelCorresp gives only the second
        // part with no leading colon, and two nulls give "".
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The printed hash follows the current field values, so two equal keys of the same class
        // print the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.INSMELCORRESP).append("='").append(getInsMelCorresp()).append("' ");
        buffer.append(Fields.MOSTRANOTANAOVALDLIST).append("='").append(getMostraNotaNaoValdList()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only for a ConfigCseId-typed argument. It compares the toString
     * texts, so the class name, the hash and both printed values must all match.
     */
    public boolean equals(ConfigCseId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConfigCseId))
            return false;
        ConfigCseId castOther = (ConfigCseId) other;
        // Objects.equals treats two nulls as equal, which matches hashCode using 0 for null.
        return java.util.Objects.equals(this.insMelCorresp, castOther.insMelCorresp)
            && java.util.Objects.equals(this.mostraNotaNaoValdList, castOther.mostraNotaNaoValdList);
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 17 * 37 * 37 = 23273; each non-null field adds its
        // String hash after the multiply.
        int result = 17;
        result = 37 * result + (this.insMelCorresp == null ? 0 : this.insMelCorresp.hashCode());
        result = 37 * result + (this.mostraNotaNaoValdList == null ? 0 : this.mostraNotaNaoValdList.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Unlike the Long parts of ComissaoCursoId, both values are stored as given: nothing is
        // trimmed and "" stays "".
        if ("insMelCorresp".equalsIgnoreCase(attributeName))
            this.insMelCorresp = attributeValue;
        if ("mostraNotaNaoValdList".equalsIgnoreCase(attributeName))
            this.mostraNotaNaoValdList = attributeValue;
    }

    public Session getSession() {
        // Looks the factory up by SESSION_FACTORY_NAME on each call and returns Hibernate's
        // current session for it, so it relies on the current-session context configured for that
        // factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
