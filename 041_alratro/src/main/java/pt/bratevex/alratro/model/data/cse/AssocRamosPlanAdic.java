/*
 * Links a Ramos bean and a PlanoAdic bean, held as two object references rather than scalar
 * columns. Name-based access forwards dotted names into those related beans. A name such as
 * "ramos.id.codeCurso" is split at its first dot, and the rest goes to the related bean's own
 * setter, which is created first if it is null. The primary key is given only as paths into the
 * two related beans. The Relations inner class continues criteria paths into the Relations of
 * PlanoAdic and Ramos. The definitions object, the dummy instance and the key list are static and
 * shared by every instance.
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
 * Bean with relations and attributes definitions for the table AssocRamosPlanAdic,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocRamosPlanAdic extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocRamosPlanAdic>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PLANOADIC = "planoAdic";
        public static final String RAMOS = "ramos";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object, passed to every data set built here.
     */
    public static AssocRamosPlanAdicFieldAttributes FieldAttributes = new AssocRamosPlanAdicFieldAttributes();

    @Override
    public AssocRamosPlanAdicFieldAttributes getDefinitions() {
        return AssocRamosPlanAdic.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Needs an enclosing AssocRamosPlanAdic, which FK supplies through the static dummy
         * object.
         */
        public Relations(String currentPath) {
            super(AssocRamosPlanAdic.this, currentPath);
        }

        /**
         * Creates a throwaway PlanoAdic only to host its inner Relations, handing it this path
         * extended by "planoAdic" so further calls continue from there.
         */
        public pt.bratevex.alratro.model.data.cse.PlanoAdic.Relations planoAdic() {
            pt.bratevex.alratro.model.data.cse.PlanoAdic c = new pt.bratevex.alratro.model.data.cse.PlanoAdic();
            return c.new Relations(buildPath("planoAdic"));
        }

        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramos() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramos"));
        }

    }

    private static AssocRamosPlanAdic dummyObj = new AssocRamosPlanAdic();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path means path building starts here with no parent prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocRamosPlanAdic> getDataSet() {
        return AssocRamosPlanAdic.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocRamosPlanAdic> getDataSetInstance() {
        // Builds a new data set on each call, with the key string
        // "ramos.id.codeCurso,ramos.id.codePlano,ramos.id.codeRamo,planoAdic.id".
        return new HibernateDataSet(AssocRamosPlanAdic.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the related bean object itself, not a key value; unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("planoAdic".equalsIgnoreCase(attributeName))
            return this.planoAdic;
        if ("ramos".equalsIgnoreCase(attributeName))
            return this.ramos;
        return null;
    }

    /**
     * An exact name, in any case, replaces the reference with a cast, so a wrong type throws
     * ClassCastException. A dotted name is prefix-matched case-sensitively: "planoAdic.id" with
     * value v becomes planoAdic.setAttribute("id", v), after creating an empty PlanoAdic if
     * needed.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("planoAdic".equalsIgnoreCase(attributeName))
            this.planoAdic = (pt.bratevex.alratro.model.data.cse.PlanoAdic) attributeValue;
        // The null check protects startsWith; the equalsIgnoreCase calls return false for null on
        // their own.
        if (attributeName != null && attributeName.startsWith("planoAdic.")) {
            if (this.planoAdic == null)
                this.planoAdic = new pt.bratevex.alratro.model.data.cse.PlanoAdic();
            // A split limit of 2 keeps later dots in the remainder, so "planoAdic.a.b" passes
            // "a.b" down for the nested bean to resolve.
            this.planoAdic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramos".equalsIgnoreCase(attributeName))
            this.ramos = (pt.bratevex.alratro.model.data.cse.Ramos) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock: three paths into the Ramos id and one to
        // the PlanoAdic id. Their order fixes the order in getPKFieldListAsString, and callers
        // receive the shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("ramos.id.codeCurso");
            pkFieldList.add("ramos.id.codePlano");
            pkFieldList.add("ramos.id.codeRamo");
            pkFieldList.add("planoAdic.id");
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
        return AssocRamosPlanAdicFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocRamosPlanAdic.getPKFieldList();
    }

    /**
     * With the four key paths above this returns true.
     */
    public boolean isCompositePK() {
        return (AssocRamosPlanAdic.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Plain names give "" for null and otherwise the
     * trimmed toString of the related bean.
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
     * Both references start null; the dotted-name setters create them on demand.
     */
    private pt.bratevex.alratro.model.data.cse.PlanoAdic planoAdic;
    private pt.bratevex.alratro.model.data.cse.Ramos ramos;
    private static java.util.List<String> pkFieldList;

    public AssocRamosPlanAdic() {
    }

    public pt.bratevex.alratro.model.data.cse.PlanoAdic getPlanoAdic() {
        return this.planoAdic;
    }

    public AssocRamosPlanAdic setPlanoAdic(pt.bratevex.alratro.model.data.cse.PlanoAdic planoAdic) {
        this.planoAdic = planoAdic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Ramos getRamos() {
        return this.ramos;
    }

    public AssocRamosPlanAdic setRamos(pt.bratevex.alratro.model.data.cse.Ramos ramos) {
        this.ramos = ramos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the class name and hashCode, with nothing between the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output; a null argument throws NullPointerException.
     */
    public boolean equals(AssocRamosPlanAdic other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names create the related bean if it is missing and forward the rest of the name as
     * text. The plain name "ramos" rebuilds the reference: null or "" sets it to null, and any
     * other text goes to a new Ramos as its "id" attribute, replacing any earlier Ramos.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("planoAdic.")) {
            if (this.planoAdic == null)
                this.planoAdic = new pt.bratevex.alratro.model.data.cse.PlanoAdic();
            this.planoAdic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ramos = null;
            else {
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
                this.ramos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Returns Hibernate's current session for the alratro factory, so it depends on the context
     * that binds it.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
