/*
 * Bean for a two-column Hibernate table in the alratro session factory, with a Long key codigo and
 * a String tipo. Values move through typed getters and chained setters, or by attribute name. By
 * name, matching ignores case and an unknown name is ignored or yields null. Static helpers expose
 * the single-column primary key, build a HibernateDataSet from this class, that key and the shared
 * FieldAttributes definitions, and create Relations objects for building criteria paths.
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
 * Bean with relations and attributes definitions for the table TableTipoFuncInst,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoFuncInst extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoFuncInst>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODIGO = "codigo";
        public static final String TIPO = "tipo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODIGO);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * One shared definitions instance. Creating it initializes TableTipoFuncInstFieldAttributes,
     * whose static block builds both definitions.
     */
    public static TableTipoFuncInstFieldAttributes FieldAttributes = new TableTipoFuncInstFieldAttributes();

    @Override
    public TableTipoFuncInstFieldAttributes getDefinitions() {
        return TableTipoFuncInst.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipoFuncInst.this, currentPath);
        }

        public String CODIGO() {
            return buildPath("codigo");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Relations is an inner, non-static class and needs an enclosing instance. This empty bean
     * supplies it for FK().
     */
    private static TableTipoFuncInst dummyObj = new TableTipoFuncInst();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoFuncInst> getDataSet() {
        return TableTipoFuncInst.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoFuncInst> getDataSetInstance() {
        // Each call creates a new data set from the factory named by SESSION_FACTORY_NAME, the key
        // string "codigo" and the shared definitions.
        return new HibernateDataSet(TableTipoFuncInst.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "TIPO" returns tipo. Any other name returns null, the same
        // result as a stored null.
        if ("codigo".equalsIgnoreCase(attributeName))
            return this.codigo;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * An unknown name changes nothing. A value of the wrong class throws ClassCastException, for
     * example an Integer for codigo, whose cast requires Long.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on first use under the class lock. Callers share this one list instance and
        // must not modify it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODIGO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas. With the single key here the result is "codigo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoFuncInstFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoFuncInst.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is one key field, so this returns false.
        return (TableTipoFuncInst.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited getAttributeAsStringParseBeanPath. Plain names are read
        // with getAttribute: null becomes "" and any other value is trimmed, so a tipo of "A "
        // gives "A".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codigo;
    private String tipo;
    private static java.util.List<String> pkFieldList;

    public TableTipoFuncInst() {
    }

    public Long getCodigo() {
        return this.codigo;
    }

    public TableTipoFuncInst setCodigo(Long codigo) {
        this.codigo = codigo;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableTipoFuncInst setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as "...TableTipoFuncInst@<hash in hex> [codigo='1' tipo='null' ]". A
        // null field prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODIGO).append("='").append(getCodigo()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoFuncInst other) {
        // Beans match only when their toString texts are identical, hash part included. A null
        // other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    /**
     * Returns the alratro factory's current session rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
