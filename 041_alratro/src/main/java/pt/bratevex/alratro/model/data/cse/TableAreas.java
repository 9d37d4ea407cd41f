/*
 * Holds one row with four fields: a Long key codeArea and three Strings, ativa, descAbrevArea and
 * descArea. Generic code reaches each by name regardless of case. setAttribute takes typed
 * objects, while setAttributeFromString converts text, parsing only codeArea. Static state is
 * shared by all instances: the factory name used for data sets and sessions, one FieldAttributes
 * object, and a key list built once holding codeArea alone. FK returns Relations, whose four
 * methods produce criteria paths from the same literals.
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
 * Bean with relations and attributes definitions for the table TableAreas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAreas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAreas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ATIVA = "ativa";
        public static final String CODEAREA = "codeArea";
        public static final String DESCABREVAREA = "descAbrevArea";
        public static final String DESCAREA = "descArea";

        /**
         * Lists ATIVA first, the order toString also uses, which differs from the order the
         * private fields are declared in.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVA);
            _fields.add(CODEAREA);
            _fields.add(DESCABREVAREA);
            _fields.add(DESCAREA);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every TableAreas bean and by each data set from
     * getDataSetInstance.
     */
    public static TableAreasFieldAttributes FieldAttributes = new TableAreasFieldAttributes();

    @Override
    public TableAreasFieldAttributes getDefinitions() {
        return TableAreas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the Relations to the enclosing bean; FK always passes dummyObj with a null
            // path.
            super(TableAreas.this, currentPath);
        }

        public String ATIVA() {
            return buildPath("ativa");
        }

        public String CODEAREA() {
            return buildPath("codeArea");
        }

        public String DESCABREVAREA() {
            return buildPath("descAbrevArea");
        }

        public String DESCAREA() {
            return buildPath("descArea");
        }

    }

    private static TableAreas dummyObj = new TableAreas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAreas> getDataSet() {
        return TableAreas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAreas> getDataSetInstance() {
        // Each call creates a new HibernateDataSet keyed by "codeArea" with the shared
        // definitions.
        return new HibernateDataSet(TableAreas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Each name is tested in turn; an unknown name, or a known field that is still null, returns
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativa".equalsIgnoreCase(attributeName))
            return this.ativa;
        if ("codeArea".equalsIgnoreCase(attributeName))
            return this.codeArea;
        if ("descAbrevArea".equalsIgnoreCase(attributeName))
            return this.descAbrevArea;
        if ("descArea".equalsIgnoreCase(attributeName))
            return this.descArea;
        return null;
    }

    /**
     * No else separates the tests, but the four names differ, so at most one field is set.
     * codeArea needs a Long and the others a String, otherwise the cast throws ClassCastException;
     * an unknown name leaves the bean unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("ativa".equalsIgnoreCase(attributeName))
            this.ativa = (String) attributeValue;
        if ("codeArea".equalsIgnoreCase(attributeName))
            this.codeArea = (Long) attributeValue;
        if ("descAbrevArea".equalsIgnoreCase(attributeName))
            this.descAbrevArea = (String) attributeValue;
        if ("descArea".equalsIgnoreCase(attributeName))
            this.descArea = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The first call builds the list with codeArea as the only key. Later calls return that
        // same list, which callers must not modify.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEAREA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Adds a comma before every name but the first; here the loop runs once and yields
        // "codeArea".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableAreasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAreas.getPKFieldList();
    }

    public boolean isCompositePK() {
        // One key, so this is false.
        return (TableAreas.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and other values are
     * trimmed, so a codeArea of 5 gives "5".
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

    private Long codeArea;
    private String descAbrevArea;
    private String descArea;
    private String ativa;
    /**
     * Null until getPKFieldList first runs, then shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public TableAreas() {
    }

    public Long getCodeArea() {
        return this.codeArea;
    }

    public TableAreas setCodeArea(Long codeArea) {
        this.codeArea = codeArea;
        return this;
    }

    public String getDescAbrevArea() {
        return this.descAbrevArea;
    }

    public TableAreas setDescAbrevArea(String descAbrevArea) {
        this.descAbrevArea = descAbrevArea;
        return this;
    }

    public String getDescArea() {
        return this.descArea;
    }

    public TableAreas setDescArea(String descArea) {
        this.descArea = descArea;
        return this;
    }

    public String getAtiva() {
        return this.ativa;
    }

    public TableAreas setAtiva(String ativa) {
        this.ativa = ativa;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hex hashCode(), so two beans with equal fields compare
        // equal below only when their hash codes also match.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVA).append("='").append(getAtiva()).append("' ");
        buffer.append(Fields.CODEAREA).append("='").append(getCodeArea()).append("' ");
        buffer.append(Fields.DESCABREVAREA).append("='").append(getDescAbrevArea()).append("' ");
        buffer.append(Fields.DESCAREA).append("='").append(getDescArea()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of equals(Object), and it throws NullPointerException when
     * other is null.
     */
    public boolean equals(TableAreas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("ativa".equalsIgnoreCase(attributeName))
            this.ativa = attributeValue;
        // Text is parsed only for codeArea: null or "" give null and " 7 " gives 7. Blank text
        // like " " or non-digits throws NumberFormatException. The three String fields are stored
        // untrimmed.
        if ("codeArea".equalsIgnoreCase(attributeName))
            this.codeArea = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descAbrevArea".equalsIgnoreCase(attributeName))
            this.descAbrevArea = attributeValue;
        if ("descArea".equalsIgnoreCase(attributeName))
            this.descArea = attributeValue;
    }

    /**
     * Returns the current-context session of the "alratro" factory rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
