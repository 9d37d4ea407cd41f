/*
 * Bean for a three-column Hibernate table in the alratro session factory: a Long key codeTipo plus
 * the String columns descTipo and disponivel. Values move through typed getters and chained
 * setters, or by attribute name. By name, matching ignores case, an unknown name is ignored or
 * yields null, and only codeTipo is converted from text. Static helpers expose the single-column
 * primary key, build a HibernateDataSet that pairs this class with the shared FieldAttributes
 * definitions, and hand out Relations objects that build criteria paths for each attribute.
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
 * Bean with relations and attributes definitions for the table TableTipoAulaSum,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoAulaSum extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoAulaSum>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DISPONIVEL = "disponivel";
        public static final String CODETIPO = "codeTipo";
        public static final String DESCTIPO = "descTipo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DISPONIVEL);
            _fields.add(CODETIPO);
            _fields.add(DESCTIPO);
            return _fields;
        }
    }

    /**
     * One shared definitions instance. Creating it runs the static block of
     * TableTipoAulaSumFieldAttributes, which builds the three definitions.
     */
    public static TableTipoAulaSumFieldAttributes FieldAttributes = new TableTipoAulaSumFieldAttributes();

    @Override
    public TableTipoAulaSumFieldAttributes getDefinitions() {
        return TableTipoAulaSum.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipoAulaSum.this, currentPath);
        }

        public String CODETIPO() {
            return buildPath("codeTipo");
        }

        public String DESCTIPO() {
            return buildPath("descTipo");
        }

        public String DISPONIVEL() {
            return buildPath("disponivel");
        }

    }

    /**
     * Relations is an inner, non-static class and needs an enclosing instance. This empty bean
     * provides one for FK().
     */
    private static TableTipoAulaSum dummyObj = new TableTipoAulaSum();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoAulaSum> getDataSet() {
        return TableTipoAulaSum.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoAulaSum> getDataSetInstance() {
        // Each call creates a new data set from the factory named by SESSION_FACTORY_NAME, the key
        // string "codeTipo" and the shared definitions.
        return new HibernateDataSet(TableTipoAulaSum.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the field whose name matches, ignoring case, so "DISPONIVEL" yields disponivel.
        // Any other name gives null, which callers cannot tell apart from a stored null.
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("descTipo".equalsIgnoreCase(attributeName))
            return this.descTipo;
        if ("disponivel".equalsIgnoreCase(attributeName))
            return this.disponivel;
        return null;
    }

    /**
     * Each test stands alone, but the three names differ, so at most one field changes. An unknown
     * name is ignored. A value of the wrong class throws ClassCastException, for example a String
     * given for codeTipo.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (Long) attributeValue;
        if ("descTipo".equalsIgnoreCase(attributeName))
            this.descTipo = (String) attributeValue;
        if ("disponivel".equalsIgnoreCase(attributeName))
            this.disponivel = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on first use under the class lock. Every caller receives this same list
        // instance, so it must not be modified.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas. With the single key here the result is "codeTipo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoAulaSumFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoAulaSum.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is one key field, so this returns false.
        return (TableTipoAulaSum.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited getAttributeAsStringParseBeanPath. Plain names are read
        // through getAttribute: null becomes "" and any other value is trimmed, so a codeTipo of 3
        // gives "3".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipo;
    private String descTipo;
    private String disponivel;
    private static java.util.List<String> pkFieldList;

    public TableTipoAulaSum() {
    }

    public Long getCodeTipo() {
        return this.codeTipo;
    }

    public TableTipoAulaSum setCodeTipo(Long codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    public String getDescTipo() {
        return this.descTipo;
    }

    public TableTipoAulaSum setDescTipo(String descTipo) {
        this.descTipo = descTipo;
        return this;
    }

    public String getDisponivel() {
        return this.disponivel;
    }

    public TableTipoAulaSum setDisponivel(String disponivel) {
        this.disponivel = disponivel;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as "...TableTipoAulaSum@<hash in hex> [codeTipo='3' descTipo='null'
        // disponivel='S' ]". Fields appear in this order, not the order used in Fields.values().
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append(Fields.DESCTIPO).append("='").append(getDescTipo()).append("' ");
        buffer.append(Fields.DISPONIVEL).append("='").append(getDisponivel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoAulaSum other) {
        // Beans match only when their toString texts are identical, hash part included. A null
        // other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only codeTipo is converted from text. disponivel and descTipo keep the text exactly as
        // given, including null.
        if ("disponivel".equalsIgnoreCase(attributeName))
            this.disponivel = attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipo".equalsIgnoreCase(attributeName))
            this.descTipo = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current session rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
