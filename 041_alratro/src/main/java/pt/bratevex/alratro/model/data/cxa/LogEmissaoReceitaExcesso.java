/*
 * Maps one row of the LogEmissaoReceitaExcesso table, reached through the Hibernate session
 * factory named "alratro", to a bean with the attributes id, numberConta and situacao. Attributes
 * can be read and written by name, matched without regard to case, either as objects or as strings
 * that are parsed to Long where the attribute needs it. Metadata comes from the shared
 * FieldAttributes instance, and the primary key is the single field "id". getDataSetInstance
 * combines these with the session factory into a HibernateDataSet, and FK() starts a Relations
 * object that yields property path strings for criteria.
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
 * Bean with relations and attributes definitions for the table LogEmissaoReceitaExcesso,
 * hibernate sessionFactory alratro.
 *
 **/
public class LogEmissaoReceitaExcesso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<LogEmissaoReceitaExcesso>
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

        public static final String SITUACAO = "situacao";
        public static final String NUMBERCONTA = "numberConta";

        /**
         * Builds a fresh list on every call, so a caller may change it without affecting others;
         * the order is ID, SITUACAO, NUMBERCONTA.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(SITUACAO);
            _fields.add(NUMBERCONTA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions and getDataSetInstance both
     * hand out this same object.
     */
    public static LogEmissaoReceitaExcessoFieldAttributes FieldAttributes = new LogEmissaoReceitaExcessoFieldAttributes();

    @Override
    public LogEmissaoReceitaExcessoFieldAttributes getDefinitions() {
        return LogEmissaoReceitaExcesso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean and currentPath go to AbstractRelations; each accessor below passes
         * its attribute name to buildPath, which works from this path.
         */
        public Relations(String currentPath) {
            super(LogEmissaoReceitaExcesso.this, currentPath);
        }

        public String NUMBERCONTA() {
            return buildPath("numberConta");
        }

        public String SITUACAO() {
            return buildPath("situacao");
        }

    }

    /**
     * Holds no data; it exists only to serve as the enclosing instance that the inner Relations
     * class needs.
     */
    private static LogEmissaoReceitaExcesso dummyObj = new LogEmissaoReceitaExcesso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passing null as the current path starts the chain at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<LogEmissaoReceitaExcesso> getDataSet() {
        return LogEmissaoReceitaExcesso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<LogEmissaoReceitaExcesso> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call; the key string passed is "id", because
        // getPKFieldList holds only Fields.ID.
        return new HibernateDataSet(LogEmissaoReceitaExcesso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "ID" also returns id. An unknown name returns null, the
        // same result as a known attribute whose value is null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberConta".equalsIgnoreCase(attributeName))
            return this.numberConta;
        if ("situacao".equalsIgnoreCase(attributeName))
            return this.situacao;
        return null;
    }

    /**
     * Unknown names are ignored without error. Null is accepted for every attribute, but a value
     * of the wrong type fails with ClassCastException, e.g. an Integer given for "id", since the
     * cast is to Long.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = (Long) attributeValue;
        if ("situacao".equalsIgnoreCase(attributeName))
            this.situacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, lazily, under the class lock taken by synchronized. The same mutable list
        // is returned on every call, so a caller that changes it changes the key list for all
        // users.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with the single entry "id" the result is
        // just "id". getPKFieldList is called again on each pass, taking the class lock each time.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return LogEmissaoReceitaExcessoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return LogEmissaoReceitaExcesso.getPKFieldList();
    }

    /**
     * Always false here, because the key list only ever holds Fields.ID.
     */
    public boolean isCompositePK() {
        return (LogEmissaoReceitaExcesso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Names containing a dot are resolved as a path through related beans by the inherited
        // parser; a null name fails here with NullPointerException. A null value becomes "", and
        // any other value is trimmed, so " A " gives "A".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long numberConta;
    private String situacao;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public LogEmissaoReceitaExcesso() {
    }

    public Long getId() {
        return this.id;
    }

    public LogEmissaoReceitaExcesso setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getNumberConta() {
        return this.numberConta;
    }

    public LogEmissaoReceitaExcesso setNumberConta(Long numberConta) {
        this.numberConta = numberConta;
        return this;
    }

    public String getSituacao() {
        return this.situacao;
    }

    public LogEmissaoReceitaExcesso setSituacao(String situacao) {
        this.situacao = situacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only id and situacao are written, and a null shows as null, e.g. id 7 with no situacao
        // gives "...@1a2b [id='7' situacao='null' ]".
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.SITUACAO).append("='").append(getSituacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(LogEmissaoReceitaExcesso other) {
        // Compares the full toString text, so the class name and the hex hashCode prefix take part
        // in the comparison along with id and situacao. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or "" value becomes null; otherwise the text is trimmed and parsed, so " 42 "
        // gives 42. Text made only of spaces passes the empty check and then Long.valueOf("")
        // throws NumberFormatException, as does any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // situacao is stored exactly as given: it is not trimmed, and "" is kept rather than
        // turned into null.
        if ("situacao".equalsIgnoreCase(attributeName))
            this.situacao = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the factory's current-session context instead of opening a
        // new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
