/*
 * Maps one lookup row made of a numeric code, which is the sole primary key, and a text
 * description. The row can be set through fluent typed setters or through generic access by
 * attribute name. Name-based reads and writes match names case-insensitively and skip unknown
 * names, while TableEstadoAltPedidoFieldAttributes supplies the shared attribute definitions.
 * Relations objects, obtained from FK(), turn attribute names into criteria path strings.
 * getDataSetInstance combines the session factory named by SESSION_FACTORY_NAME, the key list and
 * those definitions into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableEstadoAltPedido,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEstadoAltPedido extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEstadoAltPedido>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEESTADO = "codeEstado";
        public static final String DESCESTADO = "descEstado";

        /**
         * Returns a new list on each call, in declaration order, so a caller that edits it does
         * not change what later calls return.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEESTADO);
            _fields.add(DESCESTADO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance and by each data set that
     * getDataSetInstance builds.
     */
    public static TableEstadoAltPedidoFieldAttributes FieldAttributes = new TableEstadoAltPedidoFieldAttributes();

    @Override
    public TableEstadoAltPedidoFieldAttributes getDefinitions() {
        return TableEstadoAltPedido.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix handed to the base class: FK passes null, and
         * VersaoConjuntoDsd's relation passes its own built path, so CODEESTADO() reached through
         * that relation is built on the longer path.
         */
        public Relations(String currentPath) {
            super(TableEstadoAltPedido.this, currentPath);
        }

        public String CODEESTADO() {
            return buildPath("codeEstado");
        }

        public String DESCESTADO() {
            return buildPath("descEstado");
        }

    }

    /**
     * Exists to act as the enclosing instance that the inner Relations class needs before it can
     * be constructed.
     */
    private static TableEstadoAltPedido dummyObj = new TableEstadoAltPedido();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEstadoAltPedido> getDataSet() {
        return TableEstadoAltPedido.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEstadoAltPedido> getDataSetInstance() {
        // A new data set is built on every call, and the key string it receives is "codeEstado",
        // produced by getPKFieldListAsString.
        return new HibernateDataSet(TableEstadoAltPedido.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns null both for an unknown name and for a field that is null, so callers cannot tell
     * the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeEstado".equalsIgnoreCase(attributeName))
            return this.codeEstado;
        if ("descEstado".equalsIgnoreCase(attributeName))
            return this.descEstado;
        return null;
    }

    /**
     * Unknown names are ignored. A value of the wrong type fails the cast with ClassCastException,
     * so an Integer given for codeEstado fails because only Long is accepted.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = (Long) attributeValue;
        if ("descEstado".equalsIgnoreCase(attributeName))
            this.descEstado = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock, so concurrent first calls create the list once; the
        // same mutable list instance is returned to every caller afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEESTADO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, giving "codeEstado" for this single-key table; a
        // two-name list a, b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEstadoAltPedidoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEstadoAltPedido.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here because the key list holds only codeEstado.
        return (TableEstadoAltPedido.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser instead of this class's own lookup; a
        // null name throws NullPointerException at this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string and other values are trimmed, so a description of
        // " X " comes back as "X".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEstado;
    private String descEstado;
    private static java.util.List<String> pkFieldList;

    public TableEstadoAltPedido() {
    }

    public Long getCodeEstado() {
        return this.codeEstado;
    }

    public TableEstadoAltPedido setCodeEstado(Long codeEstado) {
        this.codeEstado = codeEstado;
        return this;
    }

    public String getDescEstado() {
        return this.descEstado;
    }

    public TableEstadoAltPedido setDescEstado(String descEstado) {
        this.descEstado = descEstado;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEESTADO).append("='").append(getCodeEstado()).append("' ");
        buffer.append(Fields.DESCESTADO).append("='").append(getDescEstado()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEstadoAltPedido other) {
        // Equality rests on toString, so the class name, the hashCode in hex and both field values
        // must all match; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    /**
     * Null or empty input clears codeEstado; otherwise the trimmed text is parsed. For example, "
     * 12 " gives 12L, while "abc" or a whitespace-only string throws NumberFormatException because
     * the emptiness check runs before trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descEstado".equalsIgnoreCase(attributeName))
            this.descEstado = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current contextual session rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
