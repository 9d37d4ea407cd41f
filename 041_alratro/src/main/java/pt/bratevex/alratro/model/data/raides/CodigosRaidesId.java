/*
 * Holds the composite key of CodigosRaides, a Long codigo and a String tabela, with the same
 * name-based accessors and metadata as the other alratro beans. Value-based equals and hashCode
 * make two keys with the same parts interchangeable, as Hibernate requires of composite
 * identifiers. getIdAsString and setAttributeFromString produce and read each part's text, which
 * CodigosRaides joins and splits with ':'. getPKFieldList adds no names, so this class reports no
 * key fields of its own.
 */
package pt.bratevex.alratro.model.data.raides;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link CodigosRaides},
 * hibernate sessionFactory alratro.
 *
 **/
public class CodigosRaidesId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CodigosRaidesId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODIGO = "codigo";
        public static final String TABELA = "tabela";

        /**
         * The order codigo then tabela is the order getIdAsString and CodigosRaides use to join or
         * split the key text, so changing it changes that format.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODIGO);
            _fields.add(TABELA);
            return _fields;
        }
    }

    public static CodigosRaidesIdFieldAttributes FieldAttributes = new CodigosRaidesIdFieldAttributes();

    @Override
    public CodigosRaidesIdFieldAttributes getDefinitions() {
        return CodigosRaidesId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CodigosRaidesId.this, currentPath);
        }

        public String CODIGO() {
            return buildPath("codigo");
        }

        public String TABELA() {
            return buildPath("tabela");
        }

    }

    /**
     * Gives FK() an enclosing instance for the inner Relations class.
     */
    private static CodigosRaidesId dummyObj = new CodigosRaidesId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CodigosRaidesId> getDataSet() {
        return CodigosRaidesId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CodigosRaidesId> getDataSetInstance() {
        // The key argument is empty here, because getPKFieldList adds no names.
        return new HibernateDataSet(CodigosRaidesId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codigo".equalsIgnoreCase(attributeName))
            return this.codigo;
        if ("tabela".equalsIgnoreCase(attributeName))
            return this.tabela;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // codigo must be given as a Long; an Integer or String value throws ClassCastException.
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = (Long) attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // No names are added here, so getPKFieldListAsString yields no names and isCompositePK
        // returns false.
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
        return CodigosRaidesIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CodigosRaidesId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CodigosRaidesId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Otherwise null becomes the empty string
        // and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codigo;
    private String tabela;
    private static java.util.List<String> pkFieldList;

    public CodigosRaidesId() {
    }

    public CodigosRaidesId(Long codigo, String tabela) {
        this.codigo = codigo;
        this.tabela = tabela;
    }

    public Long getCodigo() {
        return this.codigo;
    }

    public CodigosRaidesId setCodigo(Long codigo) {
        this.codigo = codigo;
        return this;
    }

    public String getTabela() {
        return this.tabela;
    }

    public CodigosRaidesId setTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins each part's text in Fields order with ':', so codigo 42 with tabela "CURSO" gives
        // "42:CURSO". The separator is added only after existing text, so a null codigo with
        // tabela "CURSO" gives just "CURSO".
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // The hash in this text comes from the value-based hashCode below, so keys with equal
        // parts produce equal text.
        buffer.append(Fields.CODIGO).append("='").append(getCodigo()).append("' ");
        buffer.append(Fields.TABELA).append("='").append(getTabela()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload compared by toString text; a null argument throws NullPointerException. Code
     * calling equals(Object) reaches the override below instead.
     */
    public boolean equals(CodigosRaidesId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // instanceof rejects null and unrelated types, so only keys with equal codigo and tabela,
        // nulls included, compare equal.
        if (!(other instanceof CodigosRaidesId))
            return false;
        CodigosRaidesId castOther = (CodigosRaidesId) other;
        return java.util.Objects.equals(this.codigo, castOther.codigo)
            && java.util.Objects.equals(this.tabela, castOther.tabela);
    }

    @Override
    public int hashCode() {
        // Combines the parts with multipliers 17 and 37, counting null parts as 0. When both parts
        // are null the result is 37 * (37 * 17) = 23273. It uses the same fields as equals, so
        // equal keys share a hash code.
        int result = 17;
        result = 37 * result + (this.codigo == null ? 0 : this.codigo.hashCode());
        result = 37 * result + (this.tabela == null ? 0 : this.tabela.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears codigo. Otherwise the text is trimmed and parsed, so " 42 "
        // becomes 42, and non-numeric text throws NumberFormatException.
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
