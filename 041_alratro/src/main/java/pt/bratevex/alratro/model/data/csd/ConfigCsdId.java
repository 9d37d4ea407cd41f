/*
 * Implements the composite primary key of ConfigCsd as four String columns, which can be read and
 * written either through typed getters and fluent setters or by case-insensitive attribute name.
 * Fields lists the names in a fixed order, and that order drives getIdAsString. Relations builds
 * criteria paths for these columns, and a static dummy instance lets FK() create one without a
 * real key. getDataSetInstance and getSession both look up the Hibernate session factory named by
 * SESSION_FACTORY_NAME. Equality and hashing use all four values.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfigCsd},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCsdId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCsdId>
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
         * These names must match the Java field names below, because the attribute accessors
         * compare against the same strings.
         */
        public static final String CODOCENCIA = "coDocencia";
        public static final String OBRIGAPRESENCAS = "obrigaPresencas";
        public static final String PERMITEAGRUPMESMONOME = "permiteAgrupMesmoNome";
        public static final String RESTRINGEDATAS = "restringeDatas";

        /**
         * Builds a new list on each call, so callers can change it without affecting later calls.
         * Its order is the order getIdAsString uses to join the key parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODOCENCIA);
            _fields.add(OBRIGAPRESENCAS);
            _fields.add(PERMITEAGRUPMESMONOME);
            _fields.add(RESTRINGEDATAS);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions().
     */
    public static ConfigCsdIdFieldAttributes FieldAttributes = new ConfigCsdIdFieldAttributes();

    @Override
    public ConfigCsdIdFieldAttributes getDefinitions() {
        return ConfigCsdId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing ConfigCsdId to the base class along with the path prefix; a null
         * prefix is what FK() uses.
         */
        public Relations(String currentPath) {
            super(ConfigCsdId.this, currentPath);
        }

        public String CODOCENCIA() {
            return buildPath("coDocencia");
        }

        public String OBRIGAPRESENCAS() {
            return buildPath("obrigaPresencas");
        }

        public String PERMITEAGRUPMESMONOME() {
            return buildPath("permiteAgrupMesmoNome");
        }

        public String RESTRINGEDATAS() {
            return buildPath("restringeDatas");
        }

    }

    /**
     * Exists only because an inner Relations object needs an enclosing instance; its key values
     * stay null.
     */
    private static ConfigCsdId dummyObj = new ConfigCsdId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a fresh Relations object on each call, with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCsdId> getDataSet() {
        return ConfigCsdId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCsdId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, passing the comma-joined key field names
        // and the shared attribute definitions.
        return new HibernateDataSet(ConfigCsdId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name without regard to case, so "CODOCENCIA" returns coDocencia. An unknown name
     * returns null, the same result as a known attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("coDocencia".equalsIgnoreCase(attributeName))
            return this.coDocencia;
        if ("obrigaPresencas".equalsIgnoreCase(attributeName))
            return this.obrigaPresencas;
        if ("permiteAgrupMesmoNome".equalsIgnoreCase(attributeName))
            return this.permiteAgrupMesmoNome;
        if ("restringeDatas".equalsIgnoreCase(attributeName))
            return this.restringeDatas;
        return null;
    }

    /**
     * Casts the value to String, so a value of any other type throws ClassCastException. An
     * unrecognised name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("coDocencia".equalsIgnoreCase(attributeName))
            this.coDocencia = (String) attributeValue;
        if ("obrigaPresencas".equalsIgnoreCase(attributeName))
            this.obrigaPresencas = (String) attributeValue;
        if ("permiteAgrupMesmoNome".equalsIgnoreCase(attributeName))
            this.permiteAgrupMesmoNome = (String) attributeValue;
        if ("restringeDatas".equalsIgnoreCase(attributeName))
            this.restringeDatas = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list lazily, inside a synchronized method, and returns that same shared
        // mutable list to every caller. Nothing in this class adds entries, so it stays empty
        // unless a caller fills it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces, for example ["a","b"] gives "a,b". An empty list
     * gives "".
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
        return ConfigCsdIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCsdId.getPKFieldList();
    }

    /**
     * True only when more than one name is registered; with the empty list it is false.
     */
    public boolean isCompositePK() {
        return (ConfigCsdId.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot is handed to the path parser. Otherwise a null value becomes "" and
     * any other value is trimmed, so " S " becomes "S".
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

    private String coDocencia;
    private String obrigaPresencas;
    private String permiteAgrupMesmoNome;
    private String restringeDatas;
    /**
     * Static, so one list is shared by all instances and by getPKFieldListAsString.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigCsdId() {
    }

    public ConfigCsdId(String coDocencia, String obrigaPresencas, String permiteAgrupMesmoNome, String restringeDatas) {
        this.coDocencia = coDocencia;
        this.obrigaPresencas = obrigaPresencas;
        this.permiteAgrupMesmoNome = permiteAgrupMesmoNome;
        this.restringeDatas = restringeDatas;
    }

    public String getCoDocencia() {
        return this.coDocencia;
    }

    public ConfigCsdId setCoDocencia(String coDocencia) {
        this.coDocencia = coDocencia;
        return this;
    }

    public String getObrigaPresencas() {
        return this.obrigaPresencas;
    }

    public ConfigCsdId setObrigaPresencas(String obrigaPresencas) {
        this.obrigaPresencas = obrigaPresencas;
        return this;
    }

    public String getPermiteAgrupMesmoNome() {
        return this.permiteAgrupMesmoNome;
    }

    public ConfigCsdId setPermiteAgrupMesmoNome(String permiteAgrupMesmoNome) {
        this.permiteAgrupMesmoNome = permiteAgrupMesmoNome;
        return this;
    }

    public String getRestringeDatas() {
        return this.restringeDatas;
    }

    public ConfigCsdId setRestringeDatas(String restringeDatas) {
        this.restringeDatas = restringeDatas;
        return this;
    }

    /**
     * A colon is added only once the buffer is non-empty. Trace: coDocencia "A", obrigaPresencas
     * null, permiteAgrupMesmoNome "S", restringeDatas " N " gives "A", then "A:", then "A::S",
     * then "A::S:N".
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

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output starts with the class name and the hex hashCode, followed by each field as
        // name='value'; a null value prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODOCENCIA).append("='").append(getCoDocencia()).append("' ");
        buffer.append(Fields.OBRIGAPRESENCAS).append("='").append(getObrigaPresencas()).append("' ");
        buffer.append(Fields.PERMITEAGRUPMESMONOME).append("='").append(getPermiteAgrupMesmoNome()).append("' ");
        buffer.append(Fields.RESTRINGEDATAS).append("='").append(getRestringeDatas()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString text, which includes the class name and hash. Java picks this
     * overload only when the argument's static type is ConfigCsdId; otherwise equals(Object) runs.
     */
    public boolean equals(ConfigCsdId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConfigCsdId))
            return false;
        ConfigCsdId castOther = (ConfigCsdId) other;
        // Objects.equals makes the comparison null-safe, so two keys whose fields are all null are
        // equal.
        return java.util.Objects.equals(this.coDocencia, castOther.coDocencia)
            && java.util.Objects.equals(this.obrigaPresencas, castOther.obrigaPresencas)
            && java.util.Objects.equals(this.permiteAgrupMesmoNome, castOther.permiteAgrupMesmoNome)
            && java.util.Objects.equals(this.restringeDatas, castOther.restringeDatas);
    }

    @Override
    public int hashCode() {
        // Uses a 17/37 accumulation in which a null field adds 0, consistent with equals. With all
        // four fields null the result is 17·37⁴ = 31860737.
        int result = 17;
        result = 37 * result + (this.coDocencia == null ? 0 : this.coDocencia.hashCode());
        result = 37 * result + (this.obrigaPresencas == null ? 0 : this.obrigaPresencas.hashCode());
        result = 37 * result + (this.permiteAgrupMesmoNome == null ? 0 : this.permiteAgrupMesmoNome.hashCode());
        result = 37 * result + (this.restringeDatas == null ? 0 : this.restringeDatas.hashCode());
        return result;
    }

    /**
     * Same matching as setAttribute, but it takes the text as-is with no cast or conversion. An
     * unrecognised name is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("coDocencia".equalsIgnoreCase(attributeName))
            this.coDocencia = attributeValue;
        if ("obrigaPresencas".equalsIgnoreCase(attributeName))
            this.obrigaPresencas = attributeValue;
        if ("permiteAgrupMesmoNome".equalsIgnoreCase(attributeName))
            this.permiteAgrupMesmoNome = attributeValue;
        if ("restringeDatas".equalsIgnoreCase(attributeName))
            this.restringeDatas = attributeValue;
    }

    /**
     * Returns the factory's current session rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
