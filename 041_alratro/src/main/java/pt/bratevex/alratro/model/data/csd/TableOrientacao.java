/*
 * Maps one row of TableOrientacao on the "alratro" Hibernate session factory to a bean with a Long
 * key codeOrientacao and a String descOrientacao. Callers reach the columns through typed getters
 * and chainable setters, or by name through the attribute methods, which ignore case.
 * getDataSetInstance joins the static FieldAttributes metadata, the lazily built key list and the
 * named session factory into a HibernateDataSet. Relations, obtained through FK(), builds criteria
 * paths from the column names.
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
 * Bean with relations and attributes definitions for the table TableOrientacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableOrientacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableOrientacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEORIENTACAO = "codeOrientacao";
        public static final String DESCORIENTACAO = "descOrientacao";

        /**
         * Builds a new list on every call, in declaration order, so a caller that changes it
         * affects no one else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEORIENTACAO);
            _fields.add(DESCORIENTACAO);
            return _fields;
        }
    }

    public static TableOrientacaoFieldAttributes FieldAttributes = new TableOrientacaoFieldAttributes();

    @Override
    public TableOrientacaoFieldAttributes getDefinitions() {
        return TableOrientacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableOrientacao.this, currentPath);
        }

        public String CODEORIENTACAO() {
            return buildPath("codeOrientacao");
        }

        public String DESCORIENTACAO() {
            return buildPath("descOrientacao");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so this static bean supplies
     * one to FK().
     */
    private static TableOrientacao dummyObj = new TableOrientacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableOrientacao> getDataSet() {
        return TableOrientacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableOrientacao> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call from the class, the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key names ("codeOrientacao" here) and the shared
        // attribute metadata.
        return new HibernateDataSet(TableOrientacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Name matching ignores case, so "CODEORIENTACAO" returns codeOrientacao; an unknown name
     * returns null, the same result as an unset column.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeOrientacao".equalsIgnoreCase(attributeName))
            return this.codeOrientacao;
        if ("descOrientacao".equalsIgnoreCase(attributeName))
            return this.descOrientacao;
        return null;
    }

    /**
     * An unknown name leaves the bean unchanged. A value of the wrong type, such as an Integer for
     * codeOrientacao, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeOrientacao".equalsIgnoreCase(attributeName))
            this.codeOrientacao = (Long) attributeValue;
        if ("descOrientacao".equalsIgnoreCase(attributeName))
            this.descOrientacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so only one thread builds the list; every later call returns
        // that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEORIENTACAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; one key gives "codeOrientacao", two would
        // give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableOrientacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableOrientacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableOrientacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "" and any other value is trimmed, so a descOrientacao of " Sul "
        // yields "Sul".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeOrientacao;
    private String descOrientacao;
    private static java.util.List<String> pkFieldList;

    public TableOrientacao() {
    }

    public Long getCodeOrientacao() {
        return this.codeOrientacao;
    }

    public TableOrientacao setCodeOrientacao(Long codeOrientacao) {
        this.codeOrientacao = codeOrientacao;
        return this;
    }

    public String getDescOrientacao() {
        return this.descOrientacao;
    }

    public TableOrientacao setDescOrientacao(String descOrientacao) {
        this.descOrientacao = descOrientacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name, the hashCode in hex and then each column, e.g.
        // "...TableOrientacao@1f [codeOrientacao='5' descOrientacao='null' ]"; a null column is
        // printed as the word null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEORIENTACAO).append("='").append(getCodeOrientacao()).append("' ");
        buffer.append(Fields.DESCORIENTACAO).append("='").append(getDescOrientacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableOrientacao other) {
        // Compares the full toString text, hash part included, so every character of both strings
        // must match; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeOrientacao".equalsIgnoreCase(attributeName))
            this.codeOrientacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descOrientacao".equalsIgnoreCase(attributeName))
            this.descOrientacao = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
