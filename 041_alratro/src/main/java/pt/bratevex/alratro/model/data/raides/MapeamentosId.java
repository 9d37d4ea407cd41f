/*
 * Holds the two-part key of Mapeamentos, the strings codigoini and tabela. It has the same
 * name-based read and write methods as the row beans, so generic code can fill the key part by
 * part. Fields.values() fixes the part order, codigoini then tabela; getIdAsString here and the
 * ':'-joined key text in Mapeamentos both follow it. equals(Object) and hashCode compare both
 * parts by value. The class's own key-name list is empty, so it is not treated as a composite key.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Mapeamentos},
 * hibernate sessionFactory alratro.
 *
 **/
public class MapeamentosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODIGOINI = "codigoini";
        public static final String TABELA = "tabela";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // This order defines every ':'-joined key text: position 0 is codigoini and position 1
            // is tabela.
            _fields.add(CODIGOINI);
            _fields.add(TABELA);
            return _fields;
        }
    }

    public static MapeamentosIdFieldAttributes FieldAttributes = new MapeamentosIdFieldAttributes();

    @Override
    public MapeamentosIdFieldAttributes getDefinitions() {
        return MapeamentosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(MapeamentosId.this, currentPath);
        }

        /**
         * String paths to the two key parts. They extend the path this Relations was created with,
         * such as "id" when reached through Mapeamentos.id().
         */
        public String CODIGOINI() {
            return buildPath("codigoini");
        }

        public String TABELA() {
            return buildPath("tabela");
        }

    }

    private static MapeamentosId dummyObj = new MapeamentosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MapeamentosId> getDataSet() {
        return MapeamentosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MapeamentosId> getDataSetInstance() {
        // The key-name list is empty, so the key string passed here is empty.
        return new HibernateDataSet(MapeamentosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codigoini".equalsIgnoreCase(attributeName))
            return this.codigoini;
        if ("tabela".equalsIgnoreCase(attributeName))
            return this.tabela;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values must be Strings or null; anything else makes the cast throw ClassCastException.
        if ("codigoini".equalsIgnoreCase(attributeName))
            this.codigoini = (String) attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates an empty list and never adds to it. As a result getPKFieldListAsString returns
        // an empty string and isCompositePK is false.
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
        return MapeamentosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MapeamentosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (MapeamentosId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codigoini;
    private String tabela;
    private static java.util.List<String> pkFieldList;

    public MapeamentosId() {
    }

    public MapeamentosId(String codigoini, String tabela) {
        this.codigoini = codigoini;
        this.tabela = tabela;
    }

    public String getCodigoini() {
        return this.codigoini;
    }

    public MapeamentosId setCodigoini(String codigoini) {
        this.codigoini = codigoini;
        return this;
    }

    public String getTabela() {
        return this.tabela;
    }

    public MapeamentosId setTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts in Fields order with ':'. Each part is read through
        // getAttributeAsString, so it is trimmed and null becomes ""; " A1 " and "T" give "A1:T".
        // A separator is written only after some text, so an empty first part leaves it out.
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each part is quoted, and a null prints as 'null'. The hash shown comes from the
        // value-based hashCode below, so keys with equal parts render identically.
        buffer.append(Fields.CODIGOINI).append("='").append(getCodigoini()).append("' ");
        buffer.append(Fields.TABELA).append("='").append(getTabela()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(MapeamentosId other) {
        // Compares the rendered text, which holds the class name, the value-based hashCode and
        // both parts. This overload is chosen only when the argument's static type is
        // MapeamentosId.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares both parts null-safely through Objects.equals. Anything that is not a
        // MapeamentosId, null included, is unequal.
        if (this == other)
            return true;
        if (!(other instanceof MapeamentosId))
            return false;
        MapeamentosId castOther = (MapeamentosId) other;
        return java.util.Objects.equals(this.codigoini, castOther.codigoini)
            && java.util.Objects.equals(this.tabela, castOther.tabela);
    }

    @Override
    public int hashCode() {
        // Combines the parts with 17 and 37, counting a null part as 0, consistent with equals.
        // For example, both parts null gives 37 * (37 * 17) = 23273.
        int result = 17;
        result = 37 * result + (this.codigoini == null ? 0 : this.codigoini.hashCode());
        result = 37 * result + (this.tabela == null ? 0 : this.tabela.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Stores the text as given, without trimming; getAttributeAsString trims on the way out.
        if ("codigoini".equalsIgnoreCase(attributeName))
            this.codigoini = attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
