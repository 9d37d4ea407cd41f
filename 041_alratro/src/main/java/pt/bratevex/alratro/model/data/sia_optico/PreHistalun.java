/*
 * Maps the PreHistalun table onto the framework's generic bean interface; its only attribute is a
 * reference to an Alunos bean. Callers read and write that reference by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A dotted name such as
 * "alunos.x" is forwarded to the Alunos bean, which is created on demand. Static members hold
 * state shared by every instance: the attribute definitions, a placeholder instance that anchors
 * Relations for criteria paths, and a lazily built primary-key list that nothing here fills. Data
 * sets and sessions both come from the "alratro" Hibernate session factory.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PreHistalun,
 * hibernate sessionFactory alratro.
 *
 **/
public class PreHistalun extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreHistalun>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ALUNOS = "alunos";

        /**
         * Builds a new list on every call and adds nothing to it, so the list is always empty even
         * though ALUNOS is declared above.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance. Creating it here initializes
     * PreHistalunFieldAttributes, whose static block builds the alunos definition.
     */
    public static PreHistalunFieldAttributes FieldAttributes = new PreHistalunFieldAttributes();

    @Override
    public PreHistalunFieldAttributes getDefinitions() {
        return PreHistalun.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PreHistalun.this, currentPath);
        }

        /**
         * The throwaway Alunos exists only as the enclosing object its inner Relations class
         * needs. The path passed on is this relation's path extended with "alunos".
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

    }

    /**
     * Exists only so that static FK() can create an inner Relations, which needs an enclosing
     * instance.
     */
    private static PreHistalun dummyObj = new PreHistalun();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the root of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PreHistalun> getDataSet() {
        return PreHistalun.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreHistalun> getDataSetInstance() {
        // Each call builds a new data set from the class, the shared session factory, the
        // comma-joined key names and the shared definitions.
        return new HibernateDataSet(PreHistalun.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "ALUNOS" also returns the reference. Any other name, or null,
        // gives null.
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value must be an Alunos or null, otherwise a ClassCastException is thrown; null
        // clears the reference.
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        // Unlike the exact match above, this prefix test is case-sensitive. A missing Alunos is
        // created first so the nested call has a target. Splitting with a limit of 2 keeps the
        // rest of the path intact, so "alunos.a.b" passes "a.b" on to Alunos.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create a single list. No key name is ever
        // added here, so the shared list this returns stays empty unless a caller changes it.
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
        return PreHistalunFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreHistalun.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key list is empty, so this returns false.
        return (PreHistalun.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved as bean paths before any single-attribute lookup. A null name
        // throws a NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string rather than null, and any other value is
        // trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private static java.util.List<String> pkFieldList;

    public PreHistalun() {
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public PreHistalun setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and hash code appear, because the bean lists no plain fields between
        // the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PreHistalun other) {
        // Compares the toString texts, which hold only the class name and hash code. A null
        // argument throws a NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This branch runs before the exact-name branch. A value for "alunos.id" lands on a new
        // Alunos if none exists yet.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName)) {
            // An exact "alunos" name treats the string as the Alunos id. Null or empty clears the
            // reference. Any other text replaces the reference with a fresh Alunos whose id is set
            // from that text, dropping any earlier Alunos.
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the factory's current session, so the result depends on the session context
        // Hibernate is configured with.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
