/*
 * Bean for a two-column Hibernate table in the alratro session factory, with a Long key
 * codeTipoActiv and a String descTipoActiv. Callers read and write values either through typed
 * getters and chained setters, or by attribute name. By name, matching ignores case, and an
 * unknown name is ignored or yields null. Static helpers expose the single-column primary key,
 * build a HibernateDataSet that pairs this class with the shared FieldAttributes definitions, and
 * create Relations objects that turn attribute names into criteria paths.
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
 * Bean with relations and attributes definitions for the table TableTipoActiv,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoActiv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoActiv>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOACTIV = "codeTipoActiv";
        public static final String DESCTIPOACTIV = "descTipoActiv";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOACTIV);
            _fields.add(DESCTIPOACTIV);
            return _fields;
        }
    }

    /**
     * One shared definitions instance. Creating it initializes TableTipoActivFieldAttributes,
     * whose static block builds the definitions this bean reports.
     */
    public static TableTipoActivFieldAttributes FieldAttributes = new TableTipoActivFieldAttributes();

    @Override
    public TableTipoActivFieldAttributes getDefinitions() {
        return TableTipoActiv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipoActiv.this, currentPath);
        }

        public String CODETIPOACTIV() {
            return buildPath("codeTipoActiv");
        }

        public String DESCTIPOACTIV() {
            return buildPath("descTipoActiv");
        }

    }

    /**
     * Relations is an inner, non-static class, so it needs an enclosing instance. This empty bean
     * serves FK(), so callers need no object of their own.
     */
    private static TableTipoActiv dummyObj = new TableTipoActiv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoActiv> getDataSet() {
        return TableTipoActiv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoActiv> getDataSetInstance() {
        // Each call builds a new data set from the factory named by SESSION_FACTORY_NAME, the key
        // string "codeTipoActiv" and the shared definitions.
        return new HibernateDataSet(TableTipoActiv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "CODETIPOACTIV" returns codeTipoActiv. An unknown name returns
        // null, the same result as a stored null.
        if ("codeTipoActiv".equalsIgnoreCase(attributeName))
            return this.codeTipoActiv;
        if ("descTipoActiv".equalsIgnoreCase(attributeName))
            return this.descTipoActiv;
        return null;
    }

    /**
     * An unknown name changes nothing. A value of the wrong class throws ClassCastException; for
     * example, an Integer for codeTipoActiv fails because the cast requires Long.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipoActiv".equalsIgnoreCase(attributeName))
            this.codeTipoActiv = (Long) attributeValue;
        if ("descTipoActiv".equalsIgnoreCase(attributeName))
            this.descTipoActiv = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on first use under the class lock. Callers receive the shared list itself,
        // so they must not modify it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOACTIV);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas. With the single key here the result is "codeTipoActiv".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoActivFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoActiv.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is one key field, so this returns false.
        return (TableTipoActiv.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited getAttributeAsStringParseBeanPath. Plain names are read
        // with getAttribute: null becomes "" and any other value is trimmed, so a descTipoActiv of
        // " Aula " gives "Aula".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipoActiv;
    private String descTipoActiv;
    private static java.util.List<String> pkFieldList;

    public TableTipoActiv() {
    }

    public Long getCodeTipoActiv() {
        return this.codeTipoActiv;
    }

    public TableTipoActiv setCodeTipoActiv(Long codeTipoActiv) {
        this.codeTipoActiv = codeTipoActiv;
        return this;
    }

    public String getDescTipoActiv() {
        return this.descTipoActiv;
    }

    public TableTipoActiv setDescTipoActiv(String descTipoActiv) {
        this.descTipoActiv = descTipoActiv;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as "...TableTipoActiv@<hash in hex> [codeTipoActiv='7'
        // descTipoActiv='null' ]". A null field prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOACTIV).append("='").append(getCodeTipoActiv()).append("' ");
        buffer.append(Fields.DESCTIPOACTIV).append("='").append(getDescTipoActiv()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoActiv other) {
        // Beans match only when their toString texts are identical, hash part included. A null
        // other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipoActiv".equalsIgnoreCase(attributeName))
            this.codeTipoActiv = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored exactly as given, without trimming.
        if ("descTipoActiv".equalsIgnoreCase(attributeName))
            this.descTipoActiv = attributeValue;
    }

    public Session getSession() {
        // Asks the alratro factory for its current session instead of opening a new one, so calls
        // share whatever getCurrentSession hands back.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
