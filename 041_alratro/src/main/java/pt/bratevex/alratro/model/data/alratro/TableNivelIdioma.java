/*
 * Represents one record with attributes categoria, id and nivel in the alratro Hibernate session
 * factory, keyed by id. It gives the framework case-insensitive, name-based access to those
 * attributes as objects or strings. A lazily built key list supplies getDataSetInstance, which
 * pairs this class with the session factory, the key names and the shared FieldAttributes in a new
 * HibernateDataSet. Relations, reached through FK() on a static placeholder bean, produces
 * property paths for criteria, and equals compares the attribute part of toString.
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
 * Bean with relations and attributes definitions for the table TableNivelIdioma,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableNivelIdioma extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableNivelIdioma>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CATEGORIA = "categoria";
        public static final String ID = "id";
        public static final String NIVEL = "nivel";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CATEGORIA);
            _fields.add(ID);
            _fields.add(NIVEL);
            return _fields;
        }
    }

    /**
     * One definitions object for all instances, returned by getDefinitions and given to each data
     * set.
     */
    public static TableNivelIdiomaFieldAttributes FieldAttributes = new TableNivelIdiomaFieldAttributes();

    @Override
    public TableNivelIdiomaFieldAttributes getDefinitions() {
        return TableNivelIdioma.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableNivelIdioma.this, currentPath);
        }

        public String CATEGORIA() {
            return buildPath("categoria");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NIVEL() {
            return buildPath("nivel");
        }

    }

    /**
     * Needed as the enclosing instance for the inner Relations class so that FK() can be static;
     * its own fields are never set.
     */
    private static TableNivelIdioma dummyObj = new TableNivelIdioma();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts Relations with a null current path, leaving path construction to the inherited
        // buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableNivelIdioma> getDataSet() {
        return TableNivelIdioma.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableNivelIdioma> getDataSetInstance() {
        // Creates a new HibernateDataSet per call, with "id" as the key string.
        return new HibernateDataSet(TableNivelIdioma.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each name is compared ignoring case; a name matching none of the three returns null.
        if ("categoria".equalsIgnoreCase(attributeName))
            return this.categoria;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nivel".equalsIgnoreCase(attributeName))
            return this.nivel;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent ifs, but at most one can match a given name. Unknown names
        // change nothing, and a value of the wrong type, such as a String for id, raises
        // ClassCastException.
        if ("categoria".equalsIgnoreCase(attributeName))
            this.categoria = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nivel".equalsIgnoreCase(attributeName))
            this.nivel = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized initialisation: the first caller creates the list with the single
        // entry id, and all later callers get that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Emits key names separated by commas in list order. With one key the loop emits just
        // "id"; keys a and b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableNivelIdiomaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableNivelIdioma.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for the key list as built here, which has one entry.
        return (TableNivelIdioma.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are bean paths and are resolved by the inherited parser rather than by
        // getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to an empty string; anything else is converted with toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String categoria;
    private Long id;
    private String nivel;
    private static java.util.List<String> pkFieldList;

    public TableNivelIdioma() {
    }

    public String getCategoria() {
        return this.categoria;
    }

    public TableNivelIdioma setCategoria(String categoria) {
        this.categoria = categoria;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableNivelIdioma setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNivel() {
        return this.nivel;
    }

    public TableNivelIdioma setNivel(String nivel) {
        this.nivel = nivel;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The identity hash in this prefix differs between distinct objects, which is why equals
        // compares only the text from " [" onward.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CATEGORIA).append("='").append(getCategoria()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NIVEL).append("='").append(getNivel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableNivelIdioma other) {
        // Compares class names first, then the text of toString from " [" onward, skipping the
        // identity hash. For example, two beans with categoria A, id 1 and nivel B both give "
        // [categoria='A' id='1' nivel='B' ]" and are equal. A null other throws
        // NullPointerException.
        String mine = toString();
        String theirs = other.toString();
        return getClass().getName().equals(other.getClass().getName())
                && mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // String attributes are stored as given, without trimming or turning empty text into null.
        if ("categoria".equalsIgnoreCase(attributeName))
            this.categoria = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nivel".equalsIgnoreCase(attributeName))
            this.nivel = attributeValue;
    }

    public Session getSession() {
        // Current session of the alratro factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
