/*
 * Represents the two-part key of ConfigInstituicao, codeInstituicao (Long) and codeLectivo
 * (String), and exposes it to a generic framework through name-based access.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString dispatch on names
 * compared ignoring case. getIdAsString joins the field strings with ':' in Fields.values() order.
 * Static state is shared by all instances: FieldAttributes, dummyObj and the lazily created
 * pkFieldList. getDataSetInstance combines the session factory named by SESSION_FACTORY_NAME with
 * the key-name string and the definitions, and equals(Object) and hashCode both use exactly the
 * two code fields, so keys compare by value.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfigInstituicao},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigInstituicaoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigInstituicaoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call, so callers may change it freely. The order here fixes
         * the order of the parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTITUICAO);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * Shared definitions instance, returned by getDefinitions and passed to each HibernateDataSet.
     */
    public static ConfigInstituicaoIdFieldAttributes FieldAttributes = new ConfigInstituicaoIdFieldAttributes();

    @Override
    public ConfigInstituicaoIdFieldAttributes getDefinitions() {
        return ConfigInstituicaoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null path, as FK passes, roots the relation at this class; otherwise buildPath extends
         * the given path.
         */
        public Relations(String currentPath) {
            super(ConfigInstituicaoId.this, currentPath);
        }

        public String CODEINSTITUICAO() {
            return buildPath("codeInstituicao");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Serves only as the enclosing instance that inner Relations objects need, as FK uses it.
     */
    private static ConfigInstituicaoId dummyObj = new ConfigInstituicaoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigInstituicaoId> getDataSet() {
        return ConfigInstituicaoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigInstituicaoId> getDataSetInstance() {
        // Builds a new data set on every call; no instance is cached.
        return new HibernateDataSet(ConfigInstituicaoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case. An unknown name yields null, the same result as an unset
     * field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            return this.codeInstituicao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * Casts without conversion, so a value of the wrong type throws ClassCastException; an unknown
     * name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces; a list of "a" and "b" gives "a,b".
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
        return ConfigInstituicaoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigInstituicaoId.getPKFieldList();
    }

    /**
     * True only when the shared list holds two or more names.
     */
    public boolean isCompositePK() {
        return (ConfigInstituicaoId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to the inherited bean-path parser. Otherwise a null value becomes "" and any
     * other value is trimmed, so " X " gives "X".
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

    /** column CD_INSTITUICAO */
    private Long codeInstituicao;
    /** column CD_LECTIVO */
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public ConfigInstituicaoId() {
    }

    public ConfigInstituicaoId(Long codeInstituicao, String codeLectivo) {
        this.codeInstituicao = codeInstituicao;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeInstituicao() {
        return this.codeInstituicao;
    }

    public ConfigInstituicaoId setCodeInstituicao(Long codeInstituicao) {
        this.codeInstituicao = codeInstituicao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ConfigInstituicaoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    /**
     * A colon is added only when the buffer is already non-empty. codeInstituicao 7 with
     * codeLectivo "B" gives "7:B", but a null codeInstituicao leaves the buffer empty, so the
     * result is just "B".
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
        // Prints the class name and the hex hashCode before the fields. Because hashCode depends
        // only on the two codes, keys that are equal produce equal strings.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTITUICAO).append("='").append(getCodeInstituicao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen at compile time only when the argument's static type is
     * ConfigInstituicaoId; other calls go to equals(Object). It calls other.toString(), so other
     * must be non-null.
     */
    public boolean equals(ConfigInstituicaoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConfigInstituicaoId))
            return false;
        ConfigInstituicaoId castOther = (ConfigInstituicaoId) other;
        return java.util.Objects.equals(this.codeInstituicao, castOther.codeInstituicao)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Combines the fields with 17 and 37, a null field adding 0. With both fields null the
        // result is 37*(37*17) = 23273. It agrees with equals because both use the same two
        // fields.
        int result = 17;
        result = 37 * result + (this.codeInstituicao == null ? 0 : this.codeInstituicao.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or "" value gives null; any other text is trimmed and parsed, so " 42 " gives 42
        // and non-numeric text throws NumberFormatException. codeLectivo is stored as given,
        // without trimming.
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME, whose lifecycle
     * follows that factory's current-session context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
