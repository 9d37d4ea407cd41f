/*
 * Maps a row of a table in the alratro session factory to a bean with two string attributes,
 * codEstEnsInst and estabEnsino, where estabEnsino is the only key. There is no reference to
 * another bean, so both setters just assign strings, and no name is forwarded. Relations turns
 * attribute names into criteria paths starting from FK(). getDataSetInstance wraps the class, its
 * factory, the key name and the shared CfgBdRaidesFieldAttributes in a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table CfgBdRaides,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgBdRaides extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgBdRaides>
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
         * These names must match the private fields exactly, since the accessors compare against
         * the same literals.
         */
        public static final String CODESTENSINST = "codEstEnsInst";
        public static final String ESTABENSINO = "estabEnsino";

        /**
         * Returns a new list on every call, with both names in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESTENSINST);
            _fields.add(ESTABENSINO);
            return _fields;
        }
    }

    /**
     * One shared definitions object returned by getDefinitions for every instance and passed to
     * each data set.
     */
    public static CfgBdRaidesFieldAttributes FieldAttributes = new CfgBdRaidesFieldAttributes();

    @Override
    public CfgBdRaidesFieldAttributes getDefinitions() {
        return CfgBdRaides.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Stores the enclosing bean and path prefix for buildPath, which is inherited from
         * AbstractRelations.
         */
        public Relations(String currentPath) {
            super(CfgBdRaides.this, currentPath);
        }

        /**
         * Only codEstEnsInst has a path method; estabEnsino has none in Relations.
         */
        public String CODESTENSINST() {
            return buildPath("codEstEnsInst");
        }

    }

    /**
     * Present only as the enclosing instance that FK() needs.
     */
    private static CfgBdRaides dummyObj = new CfgBdRaides();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the start of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgBdRaides> getDataSet() {
        return CfgBdRaides.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgBdRaides> getDataSetInstance() {
        // A new data set on every call, keyed on "estabEnsino".
        return new HibernateDataSet(CfgBdRaides.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively; an unknown name and an unset field both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codEstEnsInst".equalsIgnoreCase(attributeName))
            return this.codEstEnsInst;
        if ("estabEnsino".equalsIgnoreCase(attributeName))
            return this.estabEnsino;
        return null;
    }

    /**
     * Values must be Strings or null, since any other type makes the cast throw
     * ClassCastException; unknown and null names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codEstEnsInst".equalsIgnoreCase(attributeName))
            this.codEstEnsInst = (String) attributeValue;
        if ("estabEnsino".equalsIgnoreCase(attributeName))
            this.estabEnsino = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then shared and returned as the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ESTABENSINO);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key here the result is "estabEnsino".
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
        return CfgBdRaidesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgBdRaides.getPKFieldList();
    }

    public boolean isCompositePK() {
        // One key, so false.
        return (CfgBdRaides.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and any other value
     * is trimmed. The name must not be null.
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
     * Both columns are plain strings, and estabEnsino is the key used by the data set.
     */
    private String codEstEnsInst;
    private String estabEnsino;
    private static java.util.List<String> pkFieldList;

    public CfgBdRaides() {
    }

    public String getCodEstEnsInst() {
        return this.codEstEnsInst;
    }

    public CfgBdRaides setCodEstEnsInst(String codEstEnsInst) {
        this.codEstEnsInst = codEstEnsInst;
        return this;
    }

    public String getEstabEnsino() {
        return this.estabEnsino;
    }

    public CfgBdRaides setEstabEnsino(String estabEnsino) {
        this.estabEnsino = estabEnsino;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // After the class name and hex hashCode, only codEstEnsInst is printed; the key
        // estabEnsino does not appear in the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESTENSINST).append("='").append(getCodEstEnsInst()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload taking CfgBdRaides that compares the two toString texts; other must not be null.
     */
    public boolean equals(CfgBdRaides other) {
        return toString().equals(other.toString());
    }

    /**
     * Text is stored exactly as given, with no trimming or conversion, so "" stays "" and null
     * stays null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codEstEnsInst".equalsIgnoreCase(attributeName))
            this.codEstEnsInst = attributeValue;
        if ("estabEnsino".equalsIgnoreCase(attributeName))
            this.estabEnsino = attributeValue;
    }

    /**
     * Hibernate's current session for the alratro factory, as configured by that factory's session
     * context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
