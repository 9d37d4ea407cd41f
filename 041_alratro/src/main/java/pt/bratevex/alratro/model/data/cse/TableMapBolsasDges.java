/*
 * Maps the alratro table TableMapBolsasDges to a Serializable bean with two String properties,
 * mapeamento and tipo, which together form a composite primary key. Properties are reached through
 * fluent setters and getters, or by case-insensitive name through setAttribute,
 * setAttributeFromString and getAttributeNoGraphNavigation. FK() yields a Relations object for
 * building criteria paths. getDataSetInstance wraps the class in a HibernateDataSet on the factory
 * named by SESSION_FACTORY_NAME, passing the key string "tipo,mapeamento" and the static
 * FieldAttributes.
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
 * Bean with relations and attributes definitions for the table TableMapBolsasDges,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMapBolsasDges extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMapBolsasDges>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String MAPEAMENTO = "mapeamento";
        public static final String TIPO = "tipo";

        /**
         * Returns a fresh list on each call, ordered mapeamento then tipo. This differs from the
         * key order in getPKFieldList.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(MAPEAMENTO);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * Shared static definitions passed to every data set this class creates.
     */
    public static TableMapBolsasDgesFieldAttributes FieldAttributes = new TableMapBolsasDgesFieldAttributes();

    @Override
    public TableMapBolsasDgesFieldAttributes getDefinitions() {
        return TableMapBolsasDges.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is null for the root object that FK() returns.
         */
        public Relations(String currentPath) {
            super(TableMapBolsasDges.this, currentPath);
        }

        public String MAPEAMENTO() {
            return buildPath("mapeamento");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Exists only to serve as the enclosing instance an inner Relations requires, because FK() is
     * static.
     */
    private static TableMapBolsasDges dummyObj = new TableMapBolsasDges();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMapBolsasDges> getDataSet() {
        return TableMapBolsasDges.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMapBolsasDges> getDataSetInstance() {
        // A new data set is built on every call, and the session factory is looked up by name each
        // time.
        return new HibernateDataSet(TableMapBolsasDges.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown names and a null name return null, as does an unset property.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("mapeamento".equalsIgnoreCase(attributeName))
            return this.mapeamento;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * Both properties are Strings, so a non-String value throws ClassCastException. Unknown names
     * are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("mapeamento".equalsIgnoreCase(attributeName))
            this.mapeamento = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock, with tipo before mapeamento. That order fixes the
        // output of getPKFieldListAsString as "tipo,mapeamento".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.TIPO);
            pkFieldList.add(Fields.MAPEAMENTO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Trace: at i=0 the loop appends "tipo"; at i=1 it appends "," and then "mapeamento".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableMapBolsasDgesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMapBolsasDges.getPKFieldList();
    }

    /**
     * True here, since the key has two names.
     */
    public boolean isCompositePK() {
        return (TableMapBolsasDges.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null. A dotted name goes to the inherited path parser, and a null
     * value comes back as "".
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

    private String mapeamento;
    private String tipo;
    private static java.util.List<String> pkFieldList;

    public TableMapBolsasDges() {
    }

    public String getMapeamento() {
        return this.mapeamento;
    }

    public TableMapBolsasDges setMapeamento(String mapeamento) {
        this.mapeamento = mapeamento;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableMapBolsasDges setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, "@", the hex hashCode and both properties, e.g.
        // "...TableMapBolsasDges@<hex> [mapeamento='A' tipo='B' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.MAPEAMENTO).append("='").append(getMapeamento()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so other must be non-null. As an overload of equals(Object), it
     * applies only when the static argument type is TableMapBolsasDges.
     */
    public boolean equals(TableMapBolsasDges other) {
        return toString().equals(other.toString());
    }

    /**
     * Both values are stored as given, including null and "", with no trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("mapeamento".equalsIgnoreCase(attributeName))
            this.mapeamento = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    /**
     * Returns the factory's current-context session via Hibernate's getCurrentSession.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
