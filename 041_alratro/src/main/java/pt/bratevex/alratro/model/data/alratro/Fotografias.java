/*
 * Holds one photograph record with a Long id, two String columns and the image as a java.sql.Blob.
 * The record can be read and written by attribute name as well as through typed getters and fluent
 * setters. id is the single primary-key field; it is registered lazily in a shared static list,
 * and that list also feeds the data set built for the named session factory. Text input is parsed
 * only for id, binaryStream and estado. Attribute metadata comes from the shared
 * FotografiasFieldAttributes instance.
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
 * Bean with relations and attributes definitions for the table T_FOTOGRAFIAS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Fotografias extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Fotografias>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String BINARYSTREAM = "binaryStream";
        public static final String ESTADO = "estado";
        public static final String FOTOGRAFIA = "fotografia";

        /**
         * Builds a new list on each call in declaration order, so callers can change it without
         * affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(BINARYSTREAM);
            _fields.add(ESTADO);
            _fields.add(FOTOGRAFIA);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances; getDefinitions returns it and each data
     * set receives it.
     */
    public static FotografiasFieldAttributes FieldAttributes = new FotografiasFieldAttributes();

    @Override
    public FotografiasFieldAttributes getDefinitions() {
        return Fotografias.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean and currentPath go to the base class; FK() starts a path with null.
         */
        public Relations(String currentPath) {
            super(Fotografias.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String BINARYSTREAM() {
            return buildPath("binaryStream");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String FOTOGRAFIA() {
            return buildPath("fotografia");
        }

    }

    /**
     * Gives FK() an enclosing instance for the inner Relations class.
     */
    private static Fotografias dummyObj = new Fotografias();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Fotografias> getDataSet() {
        return Fotografias.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Fotografias> getDataSetInstance() {
        // Each call builds a new HibernateDataSet with the primary-key string "id" and looks up
        // the session factory by name.
        return new HibernateDataSet(Fotografias.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "Estado" returns estado; an unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("binaryStream".equalsIgnoreCase(attributeName))
            return this.binaryStream;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("fotografia".equalsIgnoreCase(attributeName))
            return this.fotografia;
        return null;
    }

    /**
     * Each branch casts to the field's type, so a String passed for id throws ClassCastException,
     * and fotografia must be a java.sql.Blob. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("binaryStream".equalsIgnoreCase(attributeName))
            this.binaryStream = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("fotografia".equalsIgnoreCase(attributeName))
            this.fotografia = (java.sql.Blob) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, so concurrent first callers get the same
        // list, starting with the single entry id. The shared list itself is returned, so a caller
        // that adds to it changes the key for every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key this yields "id"; more entries would be joined with commas.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return FotografiasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Fotografias.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Gives false while id is the only name in the list.
        return (Fotografias.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited path parser; plain names are read directly.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed; for fotografia the text is the Blob's own
        // toString().
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String binaryStream;
    private String estado;
    private java.sql.Blob fotografia;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public Fotografias() {
    }

    public String getBinaryStream() {
        return this.binaryStream;
    }

    public Fotografias setBinaryStream(String binaryStream) {
        this.binaryStream = binaryStream;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public Fotografias setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public java.sql.Blob getFotografia() {
        return this.fotografia;
    }

    public Fotografias setFotografia(java.sql.Blob fotografia) {
        this.fotografia = fotografia;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Fotografias setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.BINARYSTREAM).append("='").append(getBinaryStream()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        // The Blob is printed through its toString, not through its content.
        buffer.append(Fields.FOTOGRAFIA).append("='").append(getFotografia()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Fotografias other) {
        // Compares the toString text; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("binaryStream".equalsIgnoreCase(attributeName))
            this.binaryStream = attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the named factory instead of opening
        // a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
