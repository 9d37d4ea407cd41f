/*
 * Maps one row of a Hibernate table with three string attributes, tipo, codeturno and descricao,
 * where codeturno is the only primary key field, bound to the session factory named alratro.
 * Attributes are read and written by name through methods that match names case-insensitively and
 * dispatch to the private fields. Because every field is a string, setAttributeFromString stores
 * text without any parsing. getDataSetInstance combines the shared FieldAttributes with the key
 * string "codeturno" into a HibernateDataSet, and FK() gives a Relations object for building
 * criteria paths.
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
 * Bean with relations and attributes definitions for the table TableTurnos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTurnos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTurnos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TIPO = "tipo";
        public static final String CODETURNO = "codeturno";
        public static final String DESCRICAO = "descricao";

        /**
         * Lists the names in the order tipo, codeturno, descricao, in a new list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(TIPO);
            _fields.add(CODETURNO);
            _fields.add(DESCRICAO);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by all beans and by every data set built here.
     */
    public static TableTurnosFieldAttributes FieldAttributes = new TableTurnosFieldAttributes();

    @Override
    public TableTurnosFieldAttributes getDefinitions() {
        return TableTurnos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path prefix given here is passed to AbstractRelations; FK() gives null for this
         * table itself.
         */
        public Relations(String currentPath) {
            super(TableTurnos.this, currentPath);
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        public String CODETURNO() {
            return buildPath("codeturno");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

    }

    /**
     * Needed because Relations is an inner class: FK() creates it through this instance.
     */
    private static TableTurnos dummyObj = new TableTurnos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTurnos> getDataSet() {
        return TableTurnos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTurnos> getDataSetInstance() {
        // The data set receives "codeturno" as its key string.
        return new HibernateDataSet(TableTurnos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * An unrecognised name gives null, just as an unset field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("codeturno".equalsIgnoreCase(attributeName))
            return this.codeturno;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        return null;
    }

    /**
     * Each value is cast to String, so a value of another type throws ClassCastException. Unknown
     * names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("codeturno".equalsIgnoreCase(attributeName))
            this.codeturno = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily built once under the class lock; later calls return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETURNO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the one key codeturno, the loop appends it without a comma and returns "codeturno".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTurnosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTurnos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key has a single field, so this returns false.
        return (TableTurnos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name containing a dot is treated as a path into related beans and resolved by the
        // inherited parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // null turns into "", and other values lose surrounding blanks; a codeturno of "T1 " is
        // returned as "T1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeturno;
    private String descricao;
    private String tipo;
    /**
     * Null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableTurnos() {
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableTurnos setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getCodeturno() {
        return this.codeturno;
    }

    public TableTurnos setCodeturno(String codeturno) {
        this.codeturno = codeturno;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableTurnos setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives, for example, [tipo='null' codeturno='T1' descricao='null' ], after the class name
        // and hexadecimal hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.CODETURNO).append("='").append(getCodeturno()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTurnos other) {
        // Compares the two toString texts in full, so the hashCode part has to match too.
        return toString().equals(other.toString());
    }

    /**
     * Every field is a string, so the text is stored as given; null and "" are kept as they are
     * and are not turned into null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        if ("codeturno".equalsIgnoreCase(attributeName))
            this.codeturno = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
    }

    public Session getSession() {
        // Returns the contextual session of the alratro factory; it opens no new session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
