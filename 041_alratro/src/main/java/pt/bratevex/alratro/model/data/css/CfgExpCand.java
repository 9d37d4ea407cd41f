/*
 * Represents one CfgExpCand row of the alratro session factory as a bean of two Long and five
 * String properties, keyed by id alone. Properties can be accessed through typed getters and
 * chaining setters. They can also be accessed by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString, which all match names without regard to case. Relations
 * yields path strings for criteria, and FK() starts them from a shared dummy instance.
 * getDataSetInstance wraps the class, the key list and the shared FieldAttributes in a new
 * HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgExpCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgExpCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgExpCand>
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
         * Each constant equals its property name, and values() lists all seven in declaration
         * order.
         */
        public static final String ID = "id";
        public static final String DESTINONETPA = "destinoNetpa";
        public static final String DISPNETPAAPOSEXP = "dispNetpaAposExp";
        public static final String DISPNETPAAPOSEXPCURSOS = "dispNetpaAposExpCursos";
        public static final String NOVOCODIGO = "novoCodigo";
        public static final String UTILNUMCSE = "utilNumCse";
        public static final String UTLNUMLETIVO = "utlNumLetivo";

        /**
         * Returns a new list on each call, so callers may modify it without affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DESTINONETPA);
            _fields.add(DISPNETPAAPOSEXP);
            _fields.add(DISPNETPAAPOSEXPCURSOS);
            _fields.add(NOVOCODIGO);
            _fields.add(UTILNUMCSE);
            _fields.add(UTLNUMLETIVO);
            return _fields;
        }
    }

    /**
     * Shared definitions object; creating it initialises CfgExpCandFieldAttributes and so builds
     * its static definitions.
     */
    public static CfgExpCandFieldAttributes FieldAttributes = new CfgExpCandFieldAttributes();

    @Override
    public CfgExpCandFieldAttributes getDefinitions() {
        return CfgExpCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is a non-static inner class. FK() passes null as the root prefix.
         */
        public Relations(String currentPath) {
            super(CfgExpCand.this, currentPath);
        }

        /**
         * Each method ends a path at a column, returning what buildPath makes from the current
         * prefix and the property name. There are no relation methods, so paths cannot continue
         * past this bean.
         */
        public String ID() {
            return buildPath("id");
        }

        public String DESTINONETPA() {
            return buildPath("destinoNetpa");
        }

        public String DISPNETPAAPOSEXP() {
            return buildPath("dispNetpaAposExp");
        }

        public String DISPNETPAAPOSEXPCURSOS() {
            return buildPath("dispNetpaAposExpCursos");
        }

        public String NOVOCODIGO() {
            return buildPath("novoCodigo");
        }

        public String UTILNUMCSE() {
            return buildPath("utilNumCse");
        }

        public String UTLNUMLETIVO() {
            return buildPath("utlNumLetivo");
        }

    }

    /**
     * Exists only as the enclosing instance for Relations in FK().
     */
    private static CfgExpCand dummyObj = new CfgExpCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgExpCand> getDataSet() {
        return CfgExpCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgExpCand> getDataSetInstance() {
        // Creates a new data set on each call, with key string "id" from getPKFieldListAsString
        // and the factory named by SESSION_FACTORY_NAME at call time.
        return new HibernateDataSet(CfgExpCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches property names ignoring case, so "ID" returns id. Unknown names and unset properties
     * both yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("destinoNetpa".equalsIgnoreCase(attributeName))
            return this.destinoNetpa;
        if ("dispNetpaAposExp".equalsIgnoreCase(attributeName))
            return this.dispNetpaAposExp;
        if ("dispNetpaAposExpCursos".equalsIgnoreCase(attributeName))
            return this.dispNetpaAposExpCursos;
        if ("novoCodigo".equalsIgnoreCase(attributeName))
            return this.novoCodigo;
        if ("utilNumCse".equalsIgnoreCase(attributeName))
            return this.utilNumCse;
        if ("utlNumLetivo".equalsIgnoreCase(attributeName))
            return this.utlNumLetivo;
        return null;
    }

    /**
     * Values are cast to the property's type: Long for id and novoCodigo, String for the rest. A
     * mismatched type throws ClassCastException. Null or unknown names change nothing, and dotted
     * names are not forwarded because there are no relations.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("destinoNetpa".equalsIgnoreCase(attributeName))
            this.destinoNetpa = (String) attributeValue;
        if ("dispNetpaAposExp".equalsIgnoreCase(attributeName))
            this.dispNetpaAposExp = (String) attributeValue;
        if ("dispNetpaAposExpCursos".equalsIgnoreCase(attributeName))
            this.dispNetpaAposExpCursos = (String) attributeValue;
        if ("novoCodigo".equalsIgnoreCase(attributeName))
            this.novoCodigo = (Long) attributeValue;
        if ("utilNumCse".equalsIgnoreCase(attributeName))
            this.utilNumCse = (String) attributeValue;
        if ("utlNumLetivo".equalsIgnoreCase(attributeName))
            this.utlNumLetivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the method's lock; the key is the single column id, and the same list
        // instance is returned on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With a single key the loop appends no comma, so the result is just "id".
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
        return CfgExpCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgExpCand.getPKFieldList();
    }

    /**
     * False while the key list holds only id.
     */
    public boolean isCompositePK() {
        return (CfgExpCand.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null, since contains() is called on it. Dotted names go to the
     * base-class path parser. For other names a null value gives "" and anything else gives
     * trimmed text, so a destinoNetpa of " X " returns "X".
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
     * pkFieldList is static and shared by every instance.
     */
    private Long id;
    private String destinoNetpa;
    private String dispNetpaAposExp;
    private String dispNetpaAposExpCursos;
    private Long novoCodigo;
    private String utilNumCse;
    private String utlNumLetivo;
    private static java.util.List<String> pkFieldList;

    public CfgExpCand() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so they can be chained.
     */
    public CfgExpCand setId(Long id) {
        this.id = id;
        return this;
    }

    public String getDestinoNetpa() {
        return this.destinoNetpa;
    }

    public CfgExpCand setDestinoNetpa(String destinoNetpa) {
        this.destinoNetpa = destinoNetpa;
        return this;
    }

    public String getDispNetpaAposExp() {
        return this.dispNetpaAposExp;
    }

    public CfgExpCand setDispNetpaAposExp(String dispNetpaAposExp) {
        this.dispNetpaAposExp = dispNetpaAposExp;
        return this;
    }

    public String getDispNetpaAposExpCursos() {
        return this.dispNetpaAposExpCursos;
    }

    public CfgExpCand setDispNetpaAposExpCursos(String dispNetpaAposExpCursos) {
        this.dispNetpaAposExpCursos = dispNetpaAposExpCursos;
        return this;
    }

    public Long getNovoCodigo() {
        return this.novoCodigo;
    }

    public CfgExpCand setNovoCodigo(Long novoCodigo) {
        this.novoCodigo = novoCodigo;
        return this;
    }

    public String getUtilNumCse() {
        return this.utilNumCse;
    }

    public CfgExpCand setUtilNumCse(String utilNumCse) {
        this.utilNumCse = utilNumCse;
        return this;
    }

    public String getUtlNumLetivo() {
        return this.utlNumLetivo;
    }

    public CfgExpCand setUtlNumLetivo(String utlNumLetivo) {
        this.utlNumLetivo = utlNumLetivo;
        return this;
    }

    @Override
    public String toString() {
        // Lists the class name, hashCode() in hex and all seven properties; null properties print
        // as 'null'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DESTINONETPA).append("='").append(getDestinoNetpa()).append("' ");
        buffer.append(Fields.DISPNETPAAPOSEXP).append("='").append(getDispNetpaAposExp()).append("' ");
        buffer.append(Fields.DISPNETPAAPOSEXPCURSOS).append("='").append(getDispNetpaAposExpCursos()).append("' ");
        buffer.append(Fields.NOVOCODIGO).append("='").append(getNovoCodigo()).append("' ");
        buffer.append(Fields.UTILNUMCSE).append("='").append(getUtilNumCse()).append("' ");
        buffer.append(Fields.UTLNUMLETIVO).append("='").append(getUtlNumLetivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals(Object) rather than overriding it. It compares toString output, which
     * includes hashCode() in hex as well as the seven properties. A null argument throws
     * NullPointerException.
     */
    public boolean equals(CfgExpCand other) {
        return toString().equals(other.toString());
    }

    /**
     * String properties are stored as given, so "" and untrimmed text are kept. id and novoCodigo
     * turn null or "" into null and otherwise parse the trimmed text, e.g. " 15" gives 15. Text of
     * only spaces, or any non-numeric text, throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("destinoNetpa".equalsIgnoreCase(attributeName))
            this.destinoNetpa = attributeValue;
        if ("dispNetpaAposExp".equalsIgnoreCase(attributeName))
            this.dispNetpaAposExp = attributeValue;
        if ("dispNetpaAposExpCursos".equalsIgnoreCase(attributeName))
            this.dispNetpaAposExpCursos = attributeValue;
        if ("novoCodigo".equalsIgnoreCase(attributeName))
            this.novoCodigo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("utilNumCse".equalsIgnoreCase(attributeName))
            this.utilNumCse = attributeValue;
        if ("utlNumLetivo".equalsIgnoreCase(attributeName))
            this.utlNumLetivo = attributeValue;
    }

    /**
     * Returns the Hibernate current session of the factory named by SESSION_FACTORY_NAME.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
