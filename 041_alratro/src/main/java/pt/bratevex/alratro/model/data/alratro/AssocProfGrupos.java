/*
 * Maps a Hibernate entity of the alratro session factory whose only attribute is a reference to
 * TableGrupoProf and which declares no primary-key names. The bean is read and written through the
 * typed accessors or by attribute name. With a dotted name such as "tableGrupoProf.x", the bean
 * creates the referenced object when it is absent and passes the rest of the name to it. FK()
 * hands out Relations objects for building criteria paths, and getDataSetInstance combines the
 * class, the factory, the joined key names and the shared attribute definitions.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table AssocProfGrupos,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocProfGrupos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocProfGrupos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEGRUPOPROF = "tableGrupoProf";

        /**
         * Lists plain column names only; the one relation name above is not added, so this list is
         * always empty.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object, shared by every instance through getDefinitions and passed into each
     * data set that getDataSetInstance builds.
     */
    public static AssocProfGruposFieldAttributes FieldAttributes = new AssocProfGruposFieldAttributes();

    @Override
    public AssocProfGruposFieldAttributes getDefinitions() {
        return AssocProfGrupos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocProfGrupos.this, currentPath);
        }

        /**
         * A new TableGrupoProf serves only as the outer instance of its Relations, which continues
         * from this path extended by the relation name.
         */
        public pt.bratevex.alratro.model.data.alratro.TableGrupoProf.Relations tableGrupoProf() {
            pt.bratevex.alratro.model.data.alratro.TableGrupoProf c = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            return c.new Relations(buildPath("tableGrupoProf"));
        }

    }

    /**
     * Used only by FK() as the outer instance of new Relations objects.
     */
    private static AssocProfGrupos dummyObj = new AssocProfGrupos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocProfGrupos> getDataSet() {
        return AssocProfGrupos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocProfGrupos> getDataSetInstance() {
        // Builds a new data set on every call; because there are no key names, the key string
        // passed here joins nothing.
        return new HibernateDataSet(AssocProfGrupos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case; any other name, including null, gives null.
        if ("tableGrupoProf".equalsIgnoreCase(attributeName))
            return this.tableGrupoProf;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name replaces the reference with the value cast to TableGrupoProf, so a value
        // of another type throws ClassCastException.
        if ("tableGrupoProf".equalsIgnoreCase(attributeName))
            this.tableGrupoProf = (pt.bratevex.alratro.model.data.alratro.TableGrupoProf) attributeValue;
        // The dotted prefix is matched case-sensitively, and the null check guards startsWith. A
        // TableGrupoProf is created when none is set, and everything after the first dot is passed
        // on: "tableGrupoProf.a.b" forwards "a.b" with the same value.
        if (attributeName != null && attributeName.startsWith("tableGrupoProf.")) {
            if (this.tableGrupoProf == null)
                this.tableGrupoProf = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProf.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list lazily on the first call; synchronized, so concurrent first
        // calls create it only once. No names are added, and the same mutable list is returned
        // each time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with a comma before every name but the first, so ["a","b"] gives
        // "a,b"; with this empty list the loop does not run.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AssocProfGruposFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocProfGrupos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only with two or more key names, so false while the list is empty.
        return (AssocProfGrupos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dotted name goes to the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; any other value is trimmed, so " x " gives "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProf;
    private static java.util.List<String> pkFieldList;

    public AssocProfGrupos() {
    }

    public pt.bratevex.alratro.model.data.alratro.TableGrupoProf getTableGrupoProf() {
        return this.tableGrupoProf;
    }

    public AssocProfGrupos setTableGrupoProf(pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProf) {
        this.tableGrupoProf = tableGrupoProf;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocProfGrupos other) {
        // Compares toString output, which for this bean holds only the class name and hashCode; a
        // null argument throws NullPointerException. The parameter type makes this an overload of
        // Object.equals, chosen only when the static type is AssocProfGrupos.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only dotted paths are handled, and the conversion is left to the nested bean's own
        // setAttributeFromString; the bare name "tableGrupoProf" leaves this bean unchanged.
        if (attributeName != null && attributeName.startsWith("tableGrupoProf.")) {
            if (this.tableGrupoProf == null)
                this.tableGrupoProf = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProf.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        // Returns the factory's current-context session instead of opening a new one, so the
        // result depends on how that factory binds sessions.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
