/*
 * Maps an entity of the "alratro" Hibernate session factory with two attributes, idUltExec (Long)
 * and tipo (String), and declares no primary-key name. Name-based accessors convert values to and
 * from Object and text. The shared CxaisFicheiroFieldAttributes instance supplies type metadata
 * for both attributes. getDataSetInstance builds a new HibernateDataSet from the session factory,
 * the empty key string and those definitions. FK() builds criteria paths for both attributes
 * through Relations.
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
 * Bean with relations and attributes definitions for the table CxaisFicheiro,
 * hibernate sessionFactory alratro.
 *
 **/
public class CxaisFicheiro extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CxaisFicheiro>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDULTEXEC = "idUltExec";
        public static final String TIPO = "tipo";

        /**
         * Lists the two attribute names in declaration order: idUltExec, then tipo.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDULTEXEC);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * Creating this instance initializes CxaisFicheiroFieldAttributes, so both static definitions
     * exist before the bean uses them.
     */
    public static CxaisFicheiroFieldAttributes FieldAttributes = new CxaisFicheiroFieldAttributes();

    @Override
    public CxaisFicheiroFieldAttributes getDefinitions() {
        return CxaisFicheiro.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CxaisFicheiro.this, currentPath);
        }

        public String IDULTEXEC() {
            return buildPath("idUltExec");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Enclosing instance for the Relations objects that FK() creates from static code.
     */
    private static CxaisFicheiro dummyObj = new CxaisFicheiro();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CxaisFicheiro> getDataSet() {
        return CxaisFicheiro.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CxaisFicheiro> getDataSetInstance() {
        // The key-name argument is built from an empty list, so it has no names in it.
        return new HibernateDataSet(CxaisFicheiro.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Both names are compared ignoring case; anything else returns null.
        if ("idUltExec".equalsIgnoreCase(attributeName))
            return this.idUltExec;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs rather than else-if; since the two names differ, at most one
        // assignment runs. Wrong value types throw ClassCastException.
        if ("idUltExec".equalsIgnoreCase(attributeName))
            this.idUltExec = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Adds no names, so the list stays empty. getPKFieldListAsString then returns text with no
        // names, and isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the empty key list the loop body never runs.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CxaisFicheiroFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CxaisFicheiro.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CxaisFicheiro.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are parsed as bean paths by the inherited helper; plain names give "" for
        // null or the trimmed text otherwise.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idUltExec;
    private String tipo;
    /**
     * Left null until the first getPKFieldList call replaces it with an empty list.
     */
    private static java.util.List<String> pkFieldList;

    public CxaisFicheiro() {
    }

    public Long getIdUltExec() {
        return this.idUltExec;
    }

    public CxaisFicheiro setIdUltExec(Long idUltExec) {
        this.idUltExec = idUltExec;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public CxaisFicheiro setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints both attributes as name='value' after the class name and the hex of hashCode().
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDULTEXEC).append("='").append(getIdUltExec()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality depends on the whole toString text, including the hex of hashCode(), not on the two
     * attributes alone.
     */
    public boolean equals(CxaisFicheiro other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // idUltExec becomes null for null or "" and is otherwise parsed after trimming;
        // non-numeric text throws NumberFormatException.
        if ("idUltExec".equalsIgnoreCase(attributeName))
            this.idUltExec = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // tipo is stored exactly as given, without trimming, so "" stays "" and " x " keeps its
        // spaces.
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's contextual session without opening a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
