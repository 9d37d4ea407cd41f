/*
 * Maps a two-column table, holding a numeric key and a description text, to a bean that the shared
 * data-set layer reads and writes by attribute name. getDataSetInstance builds a HibernateDataSet
 * from the session factory name, the key list and the static definitions in
 * TableSituacaoRequisicaoFieldAttributes. Generic code uses the name-based accessors, which ignore
 * case, while FK builds Relations objects for criteria paths. Equality here compares the two field
 * values directly.
 */
package pt.bratevex.alratro.model.data.documentos;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableSituacaoRequisicao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSituacaoRequisicao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSituacaoRequisicao>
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
         * These literals must match the strings compared in the attribute accessors and the names
         * registered in the definitions class.
         */
        public static final String CODESITUACAOREQUISICAO = "codeSituacaoRequisicao";
        public static final String DESCRICAO = "descricao";

        /**
         * Returns a fresh list on each call, with the key first and then descricao.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITUACAOREQUISICAO);
            _fields.add(DESCRICAO);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by getDefinitions and by every data set this class builds.
     */
    public static TableSituacaoRequisicaoFieldAttributes FieldAttributes = new TableSituacaoRequisicaoFieldAttributes();

    @Override
    public TableSituacaoRequisicaoFieldAttributes getDefinitions() {
        return TableSituacaoRequisicao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds to the enclosing bean and keeps currentPath as the prefix for buildPath; FK passes
         * null to start at this table.
         */
        public Relations(String currentPath) {
            super(TableSituacaoRequisicao.this, currentPath);
        }

        public String CODESITUACAOREQUISICAO() {
            return buildPath("codeSituacaoRequisicao");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

    }

    /**
     * Enclosing instance that lets the static FK method create the inner Relations class.
     */
    private static TableSituacaoRequisicao dummyObj = new TableSituacaoRequisicao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSituacaoRequisicao> getDataSet() {
        return TableSituacaoRequisicao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSituacaoRequisicao> getDataSetInstance() {
        // Each call creates a new data set whose key argument is "codeSituacaoRequisicao".
        return new HibernateDataSet(TableSituacaoRequisicao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive match; an unknown name returns null, the same result as a null column.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeSituacaoRequisicao".equalsIgnoreCase(attributeName))
            return this.codeSituacaoRequisicao;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        return null;
    }

    /**
     * The value must already be a Long for the key and a String for descricao, otherwise
     * ClassCastException is thrown; unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeSituacaoRequisicao".equalsIgnoreCase(attributeName))
            this.codeSituacaoRequisicao = (Long) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily built under the class lock, so only one list is created and every later call
        // returns it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITUACAOREQUISICAO);
        }
        return pkFieldList;
    }

    /**
     * A single-entry list gives "codeSituacaoRequisicao" with no comma.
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
        return TableSituacaoRequisicaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSituacaoRequisicao.getPKFieldList();
    }

    /**
     * False, because only one key name is registered.
     */
    public boolean isCompositePK() {
        return (TableSituacaoRequisicao.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser; otherwise null gives "" and other values
     * are trimmed, e.g. a key of 3 gives "3".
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

    /**
     * Both values may be null, matching the optional definitions.
     */
    private Long codeSituacaoRequisicao;
    private String descricao;
    private static java.util.List<String> pkFieldList;

    public TableSituacaoRequisicao() {
    }

    public Long getCodeSituacaoRequisicao() {
        return this.codeSituacaoRequisicao;
    }

    public TableSituacaoRequisicao setCodeSituacaoRequisicao(Long codeSituacaoRequisicao) {
        this.codeSituacaoRequisicao = codeSituacaoRequisicao;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableSituacaoRequisicao setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as ClassName@1a2b [codeSituacaoRequisicao='3' descricao='null' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITUACAOREQUISICAO).append("='").append(getCodeSituacaoRequisicao()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Uses Objects.equals for each field, so two nulls count as equal; (1, "Aberta") equals (1,
     * "Aberta") but not (1, null). other must not be null.
     */
    public boolean equals(TableSituacaoRequisicao other) {
        return java.util.Objects.equals(getCodeSituacaoRequisicao(), other.getCodeSituacaoRequisicao())
            && java.util.Objects.equals(getDescricao(), other.getDescricao());
    }

    /**
     * The key text is trimmed before parsing, so " 4 " becomes 4, and null or "" clears it. A
     * blank " " or non-numeric text throws NumberFormatException. descricao is stored as given.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeSituacaoRequisicao".equalsIgnoreCase(attributeName))
            this.codeSituacaoRequisicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
