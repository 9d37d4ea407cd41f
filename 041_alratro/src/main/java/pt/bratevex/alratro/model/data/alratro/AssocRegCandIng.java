/*
 * Maps a Hibernate entity of the alratro session factory whose only attribute is a reference to
 * TableRegCand from the css package; it declares no primary-key names. setAttribute stores typed
 * objects, while setAttributeFromString turns text into values. With setAttributeFromString, a
 * dotted name creates the referenced bean when absent and forwards the remainder, and the bare
 * name builds a TableRegCand holding only its code. FK() supplies Relations for criteria paths,
 * and getDataSetInstance builds a Hibernate data set from the class, factory, joined key names and
 * shared definitions.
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
 * Bean with relations and attributes definitions for the table AssocRegCandIng,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocRegCandIng extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocRegCandIng>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Only plain column names belong here, and the relation name is not added, so the returned
         * list is empty.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared through getDefinitions by all instances and handed to every data set that
     * getDataSetInstance creates.
     */
    public static AssocRegCandIngFieldAttributes FieldAttributes = new AssocRegCandIngFieldAttributes();

    @Override
    public AssocRegCandIngFieldAttributes getDefinitions() {
        return AssocRegCandIng.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocRegCandIng.this, currentPath);
        }

        /**
         * The new TableRegCand is only an outer instance for its Relations; the path passed on is
         * this one extended by "tableRegCand".
         */
        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

    }

    /**
     * Serves FK() as the outer instance of each new Relations.
     */
    private static AssocRegCandIng dummyObj = new AssocRegCandIng();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call gives a new Relations starting from a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocRegCandIng> getDataSet() {
        return AssocRegCandIng.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocRegCandIng> getDataSetInstance() {
        // A new data set is built on every call; with no key names the key string passed in joins
        // nothing.
        return new HibernateDataSet(AssocRegCandIng.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Only "tableRegCand" in any letter case is recognised; anything else, null included,
        // returns null.
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name stores the value cast to TableRegCand, so an object of another type throws
        // ClassCastException.
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        // A case-sensitive dotted prefix creates the reference when it is null and forwards
        // everything after the first dot, so "tableRegCand.x" sets "x" on the nested bean.
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the list under the class lock; nothing is added, so it stays empty unless
        // a caller changes the returned list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Puts a comma between names, so ["a","b"] gives "a,b"; with no names the result has no
        // characters.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AssocRegCandIngFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocRegCandIng.getPKFieldList();
    }

    public boolean isCompositePK() {
        // A key counts as composite only with more than one name, which this empty list cannot
        // give.
        return (AssocRegCandIng.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited path parser; a null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to an empty string, and other values are trimmed after toString.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private static java.util.List<String> pkFieldList;

    public AssocRegCandIng() {
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public AssocRegCandIng setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // With no plain columns, only the class name, hexadecimal hashCode and an empty bracket
        // pair are printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocRegCandIng other) {
        // Equality of toString output, so the result follows class name and hashCode; this
        // overload is picked only for an AssocRegCandIng static type, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths are handled first and converted by the nested bean; a bare name never
        // matches this test because it has no dot.
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name builds a reference from a key alone. Null or empty clears it; any other
        // text replaces any earlier object with a new TableRegCand whose only value set here is
        // codeRegCand.
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Uses the factory's current-context session, so a session must already be bound in that
        // context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
