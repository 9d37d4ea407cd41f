/*
 * Maps the alratro table TableLocalexame to a Serializable bean holding a Long codeLocal key,
 * three String fields, and references to TableNaciona, TableNatural and TablePostais beans.
 * Callers reach properties through typed getters and fluent setters, or by name through the
 * attribute methods. These match plain names case-insensitively and forward dotted names such as
 * "tableNaciona.codeNaciona" to the referenced bean, creating that bean when it is absent. FK()
 * and the inner Relations class build property paths for criteria. getDataSetInstance wraps the
 * class in a HibernateDataSet on the session factory named by SESSION_FACTORY_NAME, passing the
 * primary-key list and the static FieldAttributes.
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
 * Bean with relations and attributes definitions for the table TableLocalexame,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableLocalexame extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableLocalexame>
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
         * Property name constants. CODELOCAL is also the single primary-key field returned by
         * getPKFieldList.
         */
        public static final String CODELOCAL = "codeLocal";
        public static final String DESCLOCAL = "descLocal";
        public static final String DESCMORADA = "descMorada";
        public static final String HOMEPAGE = "homePage";
        /**
         * Names of the three referenced beans. These are left out of values() and toString().
         */
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLENATURAL = "tableNatural";
        public static final String TABLEPOSTAIS = "tablePostais";

        /**
         * Returns a fresh list on each call, so callers may modify it. It holds only the four
         * scalar names, in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELOCAL);
            _fields.add(DESCLOCAL);
            _fields.add(DESCMORADA);
            _fields.add(HOMEPAGE);
            return _fields;
        }
    }

    /**
     * Shared static definitions, created when the class is initialized and handed to every
     * HibernateDataSet this class builds.
     */
    public static TableLocalexameFieldAttributes FieldAttributes = new TableLocalexameFieldAttributes();

    @Override
    public TableLocalexameFieldAttributes getDefinitions() {
        return TableLocalexame.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean is passed up. currentPath is null for the root object returned by
         * FK().
         */
        public Relations(String currentPath) {
            super(TableLocalexame.this, currentPath);
        }

        /**
         * Builds a throwaway TableNaciona only so its inner Relations can be instantiated, passing
         * buildPath("tableNaciona") as that object's current path. The TableNatural and
         * TablePostais methods below follow the same pattern.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNatural.Relations tableNatural() {
            pt.bratevex.alratro.model.data.alratro.TableNatural c = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            return c.new Relations(buildPath("tableNatural"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostais() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostais"));
        }

        /**
         * Each attribute method returns the path for a scalar property, built from this Relations'
         * current path.
         */
        public String CODELOCAL() {
            return buildPath("codeLocal");
        }

        public String DESCLOCAL() {
            return buildPath("descLocal");
        }

        public String DESCMORADA() {
            return buildPath("descMorada");
        }

        public String HOMEPAGE() {
            return buildPath("homePage");
        }

    }

    /**
     * Static instance that serves only as the enclosing object an inner Relations needs, since
     * FK() is static.
     */
    private static TableLocalexame dummyObj = new TableLocalexame();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so the returned data set does not depend on this bean's
     * field values.
     */
    public IDataSet<TableLocalexame> getDataSet() {
        return TableLocalexame.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableLocalexame> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. It looks up the session factory by name and
        // passes the comma-joined key string, here "codeLocal".
        return new HibernateDataSet(TableLocalexame.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names case-insensitively, so "CODELOCAL" returns codeLocal. An unknown name
     * returns null, the same as a property whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLocal".equalsIgnoreCase(attributeName))
            return this.codeLocal;
        if ("descLocal".equalsIgnoreCase(attributeName))
            return this.descLocal;
        if ("descMorada".equalsIgnoreCase(attributeName))
            return this.descMorada;
        if ("homePage".equalsIgnoreCase(attributeName))
            return this.homePage;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableNatural".equalsIgnoreCase(attributeName))
            return this.tableNatural;
        if ("tablePostais".equalsIgnoreCase(attributeName))
            return this.tablePostais;
        return null;
    }

    /**
     * Assigns by name using independent if statements rather than else-if. A plain relation name
     * casts the value directly, so a value of the wrong class throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        // The dotted prefix check is case-sensitive. For "tableNaciona.codeNaciona", a
        // TableNaciona is created if none is set and "codeNaciona" is passed to its setAttribute.
        // Split with limit 2 keeps deeper paths whole, so "tableNaciona.x.y" passes "x.y".
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNatural".equalsIgnoreCase(attributeName))
            this.tableNatural = (pt.bratevex.alratro.model.data.alratro.TableNatural) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNatural.")) {
            if (this.tableNatural == null)
                this.tableNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNatural.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostais".equalsIgnoreCase(attributeName))
            this.tablePostais = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalars are cast to their field types. codeLocal accepts only a Long, so an Integer
        // value throws ClassCastException.
        if ("codeLocal".equalsIgnoreCase(attributeName))
            this.codeLocal = (Long) attributeValue;
        if ("descLocal".equalsIgnoreCase(attributeName))
            this.descLocal = (String) attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = (String) attributeValue;
        if ("homePage".equalsIgnoreCase(attributeName))
            this.homePage = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized initialization builds the list once. The same list object is returned
        // on every later call, so any change to it is seen by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODELOCAL);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas. With one key the result is just "codeLocal".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the attribute class, which returns null.
     */
    public String getDescriptionField() {
        return TableLocalexameFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableLocalexame.getPKFieldList();
    }

    /**
     * False here, since the key list holds one name.
     */
    public boolean isCompositePK() {
        return (TableLocalexame.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null, because contains is called on it first. Dotted paths go to
     * the inherited bean-path parser.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "". Any other value is rendered with toString and trimmed, so a
        // descLocal of " Sala 2 " yields "Sala 2" and a codeLocal of 42 yields "42".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeLocal;
    private String descLocal;
    private String descMorada;
    private String homePage;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private pt.bratevex.alratro.model.data.alratro.TableNatural tableNatural;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais;
    /**
     * Shared across all instances and filled lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public TableLocalexame() {
    }

    public Long getCodeLocal() {
        return this.codeLocal;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * TableLocalexame().setCodeLocal(1L).setDescLocal("A").
     */
    public TableLocalexame setCodeLocal(Long codeLocal) {
        this.codeLocal = codeLocal;
        return this;
    }

    public String getDescLocal() {
        return this.descLocal;
    }

    public TableLocalexame setDescLocal(String descLocal) {
        this.descLocal = descLocal;
        return this;
    }

    public String getDescMorada() {
        return this.descMorada;
    }

    public TableLocalexame setDescMorada(String descMorada) {
        this.descMorada = descMorada;
        return this;
    }

    public String getHomePage() {
        return this.homePage;
    }

    public TableLocalexame setHomePage(String homePage) {
        this.homePage = homePage;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public TableLocalexame setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNatural getTableNatural() {
        return this.tableNatural;
    }

    public TableLocalexame setTableNatural(pt.bratevex.alratro.model.data.alratro.TableNatural tableNatural) {
        this.tableNatural = tableNatural;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostais() {
        return this.tablePostais;
    }

    public TableLocalexame setTablePostais(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais) {
        this.tablePostais = tablePostais;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output is the class name, "@", the hex hashCode, then the four scalar properties in
        // quotes, e.g. "...TableLocalexame@<hex> [codeLocal='1' descLocal='null' descMorada='null'
        // homePage='null' ]". Referenced beans are not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELOCAL).append("='").append(getCodeLocal()).append("' ");
        buffer.append(Fields.DESCLOCAL).append("='").append(getDescLocal()).append("' ");
        buffer.append(Fields.DESCMORADA).append("='").append(getDescMorada()).append("' ");
        buffer.append(Fields.HOMEPAGE).append("='").append(getHomePage()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString renderings, so other must be non-null. This overloads
     * equals(Object) rather than overriding it, so it is chosen only when the argument's static
     * type is TableLocalexame.
     */
    public boolean equals(TableLocalexame other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses string input by name. The dotted-path branches run first and forward the rest of the
     * name to the referenced bean's own setAttributeFromString, creating that bean when it is
     * null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNatural.")) {
            if (this.tableNatural == null)
                this.tableNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNatural.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name replaces the reference with a new bean whose key, here
        // codeNaciona, is set from the string. null or "" clears the reference instead.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // Same rule, but the TablePostais key attribute is "id".
        if ("tablePostais".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostais = null;
            else {
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                this.tablePostais.setAttributeFromString("id", attributeValue);
            }
        }
        // null or "" gives null. Otherwise the trimmed text is parsed, so " 15 " becomes 15L, and
        // non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("codeLocal".equalsIgnoreCase(attributeName))
            this.codeLocal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields take the string as given, without trimming.
        if ("descLocal".equalsIgnoreCase(attributeName))
            this.descLocal = attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = attributeValue;
        if ("homePage".equalsIgnoreCase(attributeName))
            this.homePage = attributeValue;
    }

    /**
     * Uses Hibernate's getCurrentSession, so the session returned is the one bound to the
     * factory's current context rather than a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
