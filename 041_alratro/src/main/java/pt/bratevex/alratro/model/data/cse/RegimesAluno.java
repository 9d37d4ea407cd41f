/*
 * Maps a two-column String row, coderegimealuno and descregimealuno, with coderegimealuno as the
 * single primary-key name. Values are reached through typed accessors or by case-insensitive
 * attribute name. Criteria paths come from the inner Relations class via FK(), and
 * getDataSetInstance opens a HibernateDataSet on the factory named by SESSION_FACTORY_NAME with
 * that key name.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table RegimesAluno,
 * hibernate sessionFactory alratro.
 *
 **/
public class RegimesAluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RegimesAluno>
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
         * Lower-case names matching the fields; values() keeps key-then-description order.
         */
        public static final String CODEREGIMEALUNO = "coderegimealuno";
        public static final String DESCREGIMEALUNO = "descregimealuno";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEREGIMEALUNO);
            _fields.add(DESCREGIMEALUNO);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and handed to each data set.
     */
    public static RegimesAlunoFieldAttributes FieldAttributes = new RegimesAlunoFieldAttributes();

    @Override
    public RegimesAlunoFieldAttributes getDefinitions() {
        return RegimesAluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class bound to an enclosing RegimesAluno; each method passes one attribute name to
         * the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(RegimesAluno.this, currentPath);
        }

        public String CODEREGIMEALUNO() {
            return buildPath("coderegimealuno");
        }

        public String DESCREGIMEALUNO() {
            return buildPath("descregimealuno");
        }

    }

    /**
     * Enclosing instance that FK() needs to create a Relations.
     */
    private static RegimesAluno dummyObj = new RegimesAluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<RegimesAluno> getDataSet() {
        return RegimesAluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RegimesAluno> getDataSetInstance() {
        // Creates a new data set per call; the key string passed here is "coderegimealuno".
        return new HibernateDataSet(RegimesAluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Ignores case, so "CodeRegimeAluno" matches; unknown or null names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("coderegimealuno".equalsIgnoreCase(attributeName))
            return this.coderegimealuno;
        if ("descregimealuno".equalsIgnoreCase(attributeName))
            return this.descregimealuno;
        return null;
    }

    /**
     * Unknown names are ignored; a non-String value throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("coderegimealuno".equalsIgnoreCase(attributeName))
            this.coderegimealuno = (String) attributeValue;
        if ("descregimealuno".equalsIgnoreCase(attributeName))
            this.descregimealuno = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The first call creates the shared list holding just coderegimealuno; synchronized so
        // concurrent first calls cannot build two lists. Callers get the live list, so adding to
        // it changes the key for every later data set.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEREGIMEALUNO);
        }
        return pkFieldList;
    }

    /**
     * With the single key name this returns "coderegimealuno"; more names would be comma-joined.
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
        return RegimesAlunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RegimesAluno.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is one key name, so this is false unless more are added to the shared list.
        return (RegimesAluno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Trims on read, so a stored " A " comes back as "A", even though setAttributeFromString
        // stores text untrimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String coderegimealuno;
    private String descregimealuno;
    private static java.util.List<String> pkFieldList;

    public RegimesAluno() {
    }

    public String getCoderegimealuno() {
        return this.coderegimealuno;
    }

    public RegimesAluno setCoderegimealuno(String coderegimealuno) {
        this.coderegimealuno = coderegimealuno;
        return this;
    }

    public String getDescregimealuno() {
        return this.descregimealuno;
    }

    public RegimesAluno setDescregimealuno(String descregimealuno) {
        this.descregimealuno = descregimealuno;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No hashCode is defined in this class, so the inherited one supplies the hex value in
        // this text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEREGIMEALUNO).append("='").append(getCoderegimealuno()).append("' ");
        buffer.append(Fields.DESCREGIMEALUNO).append("='").append(getDescregimealuno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload used only for a RegimesAluno-typed argument. The text includes the inherited hash
     * code, so whether two instances with equal values match depends on that hashCode. Null throws
     * NullPointerException.
     */
    public boolean equals(RegimesAluno other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Stores text as given, without trimming or turning "" into null, unlike the Long-keyed
        // beans.
        if ("coderegimealuno".equalsIgnoreCase(attributeName))
            this.coderegimealuno = attributeValue;
        if ("descregimealuno".equalsIgnoreCase(attributeName))
            this.descregimealuno = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the named factory, bound to the calling context rather
        // than newly opened.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
