/*
 * Maps an association row on the alratro session factory that ties an activity to a Funcionarios
 * bean and a TableLocalTrab bean. The activity has a Long id key, start and end dates, a
 * description text and a link text. Only the two related beans have typed getters and setters; the
 * other five fields are reached by attribute name, compared case-insensitively. In the name-based
 * setters, a "funcionarios." or "tableLocalTrab." prefix is forwarded to the related bean.
 * Relations and FK() build criteria paths into both related tables, and getDataSetInstance wraps
 * the class in a HibernateDataSet keyed on id.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ActivAssoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class ActivAssoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ActivAssoc>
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
         * Only the two relation names have constants; the other attributes are referred to by
         * literal strings in this class.
         */
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLELOCALTRAB = "tableLocalTrab";

        /**
         * Returns a new, empty list on each call; the constants above are not added to it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ActivAssocFieldAttributes FieldAttributes = new ActivAssocFieldAttributes();

    @Override
    public ActivAssocFieldAttributes getDefinitions() {
        return ActivAssoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class it is bound to an enclosing ActivAssoc; currentPath is the prefix
         * buildPath extends, and it is null at the FK() root.
         */
        public Relations(String currentPath) {
            super(ActivAssoc.this, currentPath);
        }

        /**
         * Creates a throwaway Funcionarios only to act as enclosing instance for its Relations,
         * rooted at the "funcionarios" path, so a criteria path can go on into that table;
         * tableLocalTrab() does the same for TableLocalTrab.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

    }

    /**
     * Data-free enclosing instance that FK() needs to create inner Relations objects.
     */
    private static ActivAssoc dummyObj = new ActivAssoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ActivAssoc> getDataSet() {
        return ActivAssoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ActivAssoc> getDataSetInstance() {
        // Creates a new data set on each call, with the key string "id" and the shared
        // FieldAttributes.
        return new HibernateDataSet(ActivAssoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the field for a plain name among the seven fields, compared case-insensitively;
     * dotted paths and unknown or null names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("descActividade".equalsIgnoreCase(attributeName))
            return this.descActividade;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        return null;
    }

    /**
     * Each if is tested on its own, and values are cast to the field type. The dates need a
     * java.util.Date and id a Long; any other type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Case-sensitive prefix: "funcionarios.x" creates the Funcionarios bean if absent, splits
        // at the first dot only and passes "x" and the value to that bean's setAttribute. The
        // "tableLocalTrab." branch below works the same way.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("descActividade".equalsIgnoreCase(attributeName))
            this.descActividade = (String) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock, holding the single key "id"; callers get this same
        // mutable list each time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names; with only "id" the result is "id".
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
        return ActivAssocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ActivAssoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ActivAssoc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Otherwise a null value becomes "" and any
        // other value its trimmed toString. A null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private Long id;
    private java.util.Date dateInicio;
    private java.util.Date dateFim;
    private String descActividade;
    private String linkInfo;
    private static java.util.List<String> pkFieldList;

    public ActivAssoc() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public ActivAssoc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public ActivAssoc setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No field values are printed, so the text is just the class name, the hex hashCode and
        // "[]", and equals below compares only those.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of Object.equals; a null argument throws NullPointerException.
     */
    public boolean equals(ActivAssoc other) {
        return toString().equals(other.toString());
    }

    /**
     * Here only dotted forms reach the related beans. A plain "funcionarios" or "tableLocalTrab"
     * name matches no branch and changes nothing, and so do unknown and null names.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or exactly "" gives null; otherwise the trimmed text is parsed, so " 7 " gives 7,
        // while spaces alone or non-digits throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Both dates follow one rule: null or "" clears the field, and any other text goes to
        // AttributeParser.toDate unchanged.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descActividade".equalsIgnoreCase(attributeName))
            this.descActividade = attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
    }

    public Session getSession() {
        // Looks up the current-context session of the alratro factory on each call.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
