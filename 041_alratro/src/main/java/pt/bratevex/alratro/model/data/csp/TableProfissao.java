/*
 * Bean for TableProfissao rows, with a Long code as its single key and a String description, bound
 * to the Hibernate session factory named by SESSION_FACTORY_NAME. Name-based access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, each matching names
 * case-insensitively, while the typed setters return this so calls can chain. Attribute metadata
 * lives in one shared TableProfissaoFieldAttributes object, and the key list is built lazily;
 * getDataSetInstance combines both into a new HibernateDataSet. FK() gives a Relations object for
 * building criteria paths.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableProfissao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProfissao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProfissao>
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
         * These values are the exact property names that the name-based accessors and Relations
         * repeat as literals, so all of those places must change together.
         */
        public static final String CODEPROFISSAO = "codeProfissao";
        public static final String DESCPROFISSAO = "descProfissao";

        public static java.util.List<String> values() {
            // Each call builds a new list in declaration order, so callers may modify the result
            // freely.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPROFISSAO);
            _fields.add(DESCPROFISSAO);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions returns it and each data set receives it.
     */
    public static TableProfissaoFieldAttributes FieldAttributes = new TableProfissaoFieldAttributes();

    @Override
    public TableProfissaoFieldAttributes getDefinitions() {
        return TableProfissao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The enclosing bean is passed as the path owner; FK() supplies null as the starting
            // path.
            super(TableProfissao.this, currentPath);
        }

        public String CODEPROFISSAO() {
            return buildPath("codeProfissao");
        }

        public String DESCPROFISSAO() {
            return buildPath("descProfissao");
        }

    }

    /**
     * Relations is a non-static inner class, so it needs an outer instance; this static bean
     * provides one for FK().
     */
    private static TableProfissao dummyObj = new TableProfissao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProfissao> getDataSet() {
        return TableProfissao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProfissao> getDataSetInstance() {
        // Every call creates a new data set, keyed by the joined key names, here "codeProfissao".
        return new HibernateDataSet(TableProfissao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "CODEPROFISSAO" works too; a name that matches neither
        // property returns null.
        if ("codeProfissao".equalsIgnoreCase(attributeName))
            return this.codeProfissao;
        if ("descProfissao".equalsIgnoreCase(attributeName))
            return this.descProfissao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An unknown name changes nothing and null is stored as given, but a value of the wrong
        // type, for example a String for the code, throws ClassCastException.
        if ("codeProfissao".equalsIgnoreCase(attributeName))
            this.codeProfissao = (Long) attributeValue;
        if ("descProfissao".equalsIgnoreCase(attributeName))
            this.descProfissao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once while holding the class lock; later calls return the same list instance, so
        // changing it would change the key seen by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPROFISSAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Separators go only before entries after the first: with one entry, i is 0 and the result
        // is just "codeProfissao".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableProfissaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProfissao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the single key added in getPKFieldList, the size is 1 and this returns false.
        return (TableProfissao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "a.b" are resolved by the inherited parser rather than by this
        // bean's fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value turns into the empty string and any other value is trimmed, so " x "
        // becomes "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeProfissao;
    private String descProfissao;
    private static java.util.List<String> pkFieldList;

    public TableProfissao() {
    }

    public Long getCodeProfissao() {
        return this.codeProfissao;
    }

    public TableProfissao setCodeProfissao(Long codeProfissao) {
        this.codeProfissao = codeProfissao;
        return this;
    }

    public String getDescProfissao() {
        return this.descProfissao;
    }

    public TableProfissao setDescProfissao(String descProfissao) {
        this.descProfissao = descProfissao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The result joins the class name, the hex hashCode(), and each property in quotes,
        // printing null for an unset value.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPROFISSAO).append("='").append(getCodeProfissao()).append("' ");
        buffer.append(Fields.DESCPROFISSAO).append("='").append(getDescProfissao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProfissao other) {
        // Equality here needs the full rendering to match, hashCode() included, not just the two
        // values; passing null throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeProfissao".equalsIgnoreCase(attributeName))
            this.codeProfissao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descProfissao".equalsIgnoreCase(attributeName))
            this.descProfissao = attributeValue;
    }

    public Session getSession() {
        // Uses the current session of the named factory as its configured context defines it,
        // rather than opening a session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
