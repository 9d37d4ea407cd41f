/*
 * Holds the three String values that make up a ConfigEmail key (autenticarEnvioEmail,
 * userAutenticacao and pswdAutenticacao) and exposes them by name to the dataset framework.
 * Fields.values() fixes their order. getIdAsString, ConfigEmail's "id" string form and
 * ConfigEmail.setAttributeFromString all rely on that order to join or split the values with ':'.
 * equals(Object) and hashCode both compare the three values, and the static pkFieldList and
 * FieldAttributes are shared by every instance.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfigEmail},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigEmailId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigEmailId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String AUTENTICARENVIOEMAIL = "autenticarEnvioEmail";
        public static final String USERAUTENTICACAO = "userAutenticacao";
        public static final String PSWDAUTENTICACAO = "pswdAutenticacao";

        /**
         * Builds a new list on each call, so callers may modify the result without affecting later
         * calls. Its order defines the ':'-separated string form of the key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AUTENTICARENVIOEMAIL);
            _fields.add(USERAUTENTICACAO);
            _fields.add(PSWDAUTENTICACAO);
            return _fields;
        }
    }

    /**
     * Shared attribute definitions; getDefinitions returns them, and every dataset created here
     * receives them.
     */
    public static ConfigEmailIdFieldAttributes FieldAttributes = new ConfigEmailIdFieldAttributes();

    @Override
    public ConfigEmailIdFieldAttributes getDefinitions() {
        return ConfigEmailId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigEmailId.this, currentPath);
        }

    }

    /**
     * Exists only to enclose the Relations instances that FK creates, since the inner class needs
     * an outer ConfigEmailId.
     */
    private static ConfigEmailId dummyObj = new ConfigEmailId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigEmailId> getDataSet() {
        return ConfigEmailId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigEmailId> getDataSetInstance() {
        // The key-name argument is an empty string here, because getPKFieldList adds no names in
        // this class.
        return new HibernateDataSet(ConfigEmailId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so "USERAUTENTICACAO" returns userAutenticacao; an unknown or
     * null name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("autenticarEnvioEmail".equalsIgnoreCase(attributeName))
            return this.autenticarEnvioEmail;
        if ("userAutenticacao".equalsIgnoreCase(attributeName))
            return this.userAutenticacao;
        if ("pswdAutenticacao".equalsIgnoreCase(attributeName))
            return this.pswdAutenticacao;
        return null;
    }

    /**
     * Each value is cast to String, so a value of another type throws ClassCastException. Passing
     * null clears the field, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("autenticarEnvioEmail".equalsIgnoreCase(attributeName))
            this.autenticarEnvioEmail = (String) attributeValue;
        if ("userAutenticacao".equalsIgnoreCase(attributeName))
            this.userAutenticacao = (String) attributeValue;
        if ("pswdAutenticacao".equalsIgnoreCase(attributeName))
            this.pswdAutenticacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty on the first call and the same list is returned afterwards. Nothing in
        // this class adds to it, so isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return ConfigEmailIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigEmailId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfigEmailId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the base class path parser. Otherwise the value is trimmed, so " abc "
     * becomes "abc", and null becomes "". A null name throws NullPointerException at contains.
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

    private String autenticarEnvioEmail;
    private String userAutenticacao;
    private String pswdAutenticacao;
    private static java.util.List<String> pkFieldList;

    public ConfigEmailId() {
    }

    /**
     * Joins the three values in Fields order with ':', with null values written as "": "S", null,
     * "u" gives "S::u". Because getAttributeAsString trims, surrounding spaces are dropped, so the
     * string does not always reproduce the raw values.
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    public String getAutenticarEnvioEmail() {
        return this.autenticarEnvioEmail;
    }

    public ConfigEmailId setAutenticarEnvioEmail(String autenticarEnvioEmail) {
        this.autenticarEnvioEmail = autenticarEnvioEmail;
        return this;
    }

    public String getUserAutenticacao() {
        return this.userAutenticacao;
    }

    public ConfigEmailId setUserAutenticacao(String userAutenticacao) {
        this.userAutenticacao = userAutenticacao;
        return this;
    }

    public String getPswdAutenticacao() {
        return this.pswdAutenticacao;
    }

    public ConfigEmailId setPswdAutenticacao(String pswdAutenticacao) {
        this.pswdAutenticacao = pswdAutenticacao;
        return this;
    }

    /**
     * Appends each field as name='value' after ClassName@hexHash, so a null value prints as
     * 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AUTENTICARENVIOEMAIL).append("='").append(getAutenticarEnvioEmail()).append("' ");
        buffer.append(Fields.USERAUTENTICACAO).append("='").append(getUserAutenticacao()).append("' ");
        buffer.append(Fields.PSWDAUTENTICACAO).append("='").append(getPswdAutenticacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString texts, which include the class name, the three values and hashCode();
     * since hashCode is computed from the same three fields, equal values give equal texts. A null
     * argument throws NullPointerException.
     */
    public boolean equals(ConfigEmailId other) {
        return toString().equals(other.toString());
    }

    /**
     * Compares the three fields with Objects.equals, so two nulls count as equal. Because the
     * check uses instanceof, an instance of a subclass can also compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConfigEmailId))
            return false;
        ConfigEmailId castOther = (ConfigEmailId) other;
        return java.util.Objects.equals(this.autenticarEnvioEmail, castOther.autenticarEnvioEmail)
            && java.util.Objects.equals(this.userAutenticacao, castOther.userAutenticacao)
            && java.util.Objects.equals(this.pswdAutenticacao, castOther.pswdAutenticacao);
    }

    /**
     * Combines the fields as result = 37 * result + fieldHash, starting from 17 and using 0 for
     * null, which keeps it consistent with equals. With all three fields null, the steps are 629,
     * 23273, then 861101. The int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.autenticarEnvioEmail == null ? 0 : this.autenticarEnvioEmail.hashCode());
        result = 37 * result + (this.userAutenticacao == null ? 0 : this.userAutenticacao.hashCode());
        result = 37 * result + (this.pswdAutenticacao == null ? 0 : this.pswdAutenticacao.hashCode());
        return result;
    }

    /**
     * Stores the raw string, untrimmed, for a name matched ignoring case; unknown names are
     * ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("autenticarEnvioEmail".equalsIgnoreCase(attributeName))
            this.autenticarEnvioEmail = attributeValue;
        if ("userAutenticacao".equalsIgnoreCase(attributeName))
            this.userAutenticacao = attributeValue;
        if ("pswdAutenticacao".equalsIgnoreCase(attributeName))
            this.pswdAutenticacao = attributeValue;
    }

    /**
     * Returns the current-context session of the "alratro" factory, just as ConfigEmail.getSession
     * does.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
