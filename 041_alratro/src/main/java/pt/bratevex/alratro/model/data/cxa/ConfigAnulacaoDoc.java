/*
 * Maps the ConfigAnulacaoDoc table of the alratro Hibernate session factory as two String columns,
 * limiteAnulacao and tipoDoc, with tipoDoc alone as the primary key. Values are read and written
 * through the fluent getters and setters, or by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString, all matching names case-insensitively. Shared static
 * state backs the data set and the criteria paths built by Relations: FieldAttributes, the key
 * list built on first use, and the dummy instance behind FK().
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
 * Bean with relations and attributes definitions for the table ConfigAnulacaoDoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigAnulacaoDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigAnulacaoDoc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String LIMITEANULACAO = "limiteAnulacao";
        public static final String TIPODOC = "tipoDoc";

        /**
         * Lists both columns in declaration order and builds a new list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(LIMITEANULACAO);
            _fields.add(TIPODOC);
            return _fields;
        }
    }

    public static ConfigAnulacaoDocFieldAttributes FieldAttributes = new ConfigAnulacaoDocFieldAttributes();

    @Override
    public ConfigAnulacaoDocFieldAttributes getDefinitions() {
        return ConfigAnulacaoDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigAnulacaoDoc.this, currentPath);
        }

        /**
         * Returns this bean's path extended by "limiteAnulacao", for use as a criteria property
         * name. TIPODOC below does the same for "tipoDoc".
         */
        public String LIMITEANULACAO() {
            return buildPath("limiteAnulacao");
        }

        public String TIPODOC() {
            return buildPath("tipoDoc");
        }

    }

    private static ConfigAnulacaoDoc dummyObj = new ConfigAnulacaoDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations is a non-static inner class, so the shared dummy instance supplies the
        // enclosing object, and null is the starting path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigAnulacaoDoc> getDataSet() {
        return ConfigAnulacaoDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigAnulacaoDoc> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call, keyed by the string "tipoDoc" that
        // getPKFieldListAsString produces.
        return new HibernateDataSet(ConfigAnulacaoDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the first case-insensitive match, or null for any other name, so an unknown name
     * looks the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("limiteAnulacao".equalsIgnoreCase(attributeName))
            return this.limiteAnulacao;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            return this.tipoDoc;
        return null;
    }

    /**
     * Both fields are Strings, so any other runtime type throws ClassCastException. Unknown names
     * change nothing, because each test runs on its own.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("limiteAnulacao".equalsIgnoreCase(attributeName))
            this.limiteAnulacao = (String) attributeValue;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            this.tipoDoc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, with tipoDoc as its only key; every caller gets the
        // same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.TIPODOC);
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
        return ConfigAnulacaoDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigAnulacaoDoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, since the list holds only tipoDoc.
        return (ConfigAnulacaoDoc.getPKFieldList().size() > 1);
    }

    /**
     * Trims the value, so a stored " A " reads back as "A". A null value gives "", and dotted
     * names go to the inherited path parser.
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

    private String limiteAnulacao;
    private String tipoDoc;
    private static java.util.List<String> pkFieldList;

    public ConfigAnulacaoDoc() {
    }

    public String getLimiteAnulacao() {
        return this.limiteAnulacao;
    }

    public ConfigAnulacaoDoc setLimiteAnulacao(String limiteAnulacao) {
        this.limiteAnulacao = limiteAnulacao;
        return this;
    }

    public String getTipoDoc() {
        return this.tipoDoc;
    }

    public ConfigAnulacaoDoc setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // A null field is printed as the text null. For example, an unset limiteAnulacao appears
        // as limiteAnulacao='null'.
        buffer.append(Fields.LIMITEANULACAO).append("='").append(getLimiteAnulacao()).append("' ");
        buffer.append(Fields.TIPODOC).append("='").append(getTipoDoc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload of equals, not an override. It compares the toString text, hash code included,
     * and throws NullPointerException for a null argument.
     */
    public boolean equals(ConfigAnulacaoDoc other) {
        return toString().equals(other.toString());
    }

    /**
     * Stores the text as given: no trimming, and "" is not turned into null, so "" and null stay
     * distinct values here.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("limiteAnulacao".equalsIgnoreCase(attributeName))
            this.limiteAnulacao = attributeValue;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            this.tipoDoc = attributeValue;
    }

    public Session getSession() {
        // Returns the current-context session of the alratro factory, the same factory
        // getDataSetInstance uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
