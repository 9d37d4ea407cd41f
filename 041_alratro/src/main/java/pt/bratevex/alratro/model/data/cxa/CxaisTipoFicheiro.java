/*
 * Maps one row of CxaisTipoFicheiro for the alratro session factory. The bean has two String
 * attributes, descTipo and tipo, and tipo is its single primary key. Name-based accessors ignore
 * case and have no nested beans to follow; CxaisPedidos passes the remainder of its dotted
 * "cxaisTipoFicheiro." names to them. Relations builds criteria paths, starting either from FK()
 * or from a parent bean's relation. getDataSetInstance combines the class, the session factory,
 * the key list and the shared FieldAttributes into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CxaisTipoFicheiro,
 * hibernate sessionFactory alratro.
 *
 **/
public class CxaisTipoFicheiro extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CxaisTipoFicheiro>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCTIPO = "descTipo";
        public static final String TIPO = "tipo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCTIPO);
            _fields.add(TIPO);
            return _fields;
        }
    }

    public static CxaisTipoFicheiroFieldAttributes FieldAttributes = new CxaisTipoFicheiroFieldAttributes();

    @Override
    public CxaisTipoFicheiroFieldAttributes getDefinitions() {
        return CxaisTipoFicheiro.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is null when the object is created by FK(); when reached from
         * CxaisPedidos.Relations.cxaisTipoFicheiro, it is the path built so far.
         */
        public Relations(String currentPath) {
            super(CxaisTipoFicheiro.this, currentPath);
        }

        public String DESCTIPO() {
            return buildPath("descTipo");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Exists only so the static FK() can create the non-static inner Relations.
     */
    private static CxaisTipoFicheiro dummyObj = new CxaisTipoFicheiro();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CxaisTipoFicheiro> getDataSet() {
        return CxaisTipoFicheiro.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CxaisTipoFicheiro> getDataSetInstance() {
        return new HibernateDataSet(CxaisTipoFicheiro.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns null both for an unknown or null name and for an attribute that is not set.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descTipo".equalsIgnoreCase(attributeName))
            return this.descTipo;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * Casts the value to String, so any other type throws ClassCastException. An unknown name
     * changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descTipo".equalsIgnoreCase(attributeName))
            this.descTipo = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the one-entry key list, tipo, lazily under synchronization; the same list object
        // is returned on each call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.TIPO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key the joined result is just "tipo", with no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CxaisTipoFicheiroFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CxaisTipoFicheiro.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, because tipo is the only key.
        return (CxaisTipoFicheiro.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the base class path parser. Otherwise null becomes an empty string
        // and other values are trimmed, so a tipo of " X " reads back as "X".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descTipo;
    private String tipo;
    private static java.util.List<String> pkFieldList;

    public CxaisTipoFicheiro() {
    }

    public String getDescTipo() {
        return this.descTipo;
    }

    public CxaisTipoFicheiro setDescTipo(String descTipo) {
        this.descTipo = descTipo;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public CxaisTipoFicheiro setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Includes the hashCode text, which equals therefore also compares.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCTIPO).append("='").append(getDescTipo()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CxaisTipoFicheiro other) {
        // True only when both toString results match, hashCode text included. A null argument
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Stores the text unchanged, with no trimming and no conversion of empty text to null.
        if ("descTipo".equalsIgnoreCase(attributeName))
            this.descTipo = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context by the alratro factory, without opening
        // a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
