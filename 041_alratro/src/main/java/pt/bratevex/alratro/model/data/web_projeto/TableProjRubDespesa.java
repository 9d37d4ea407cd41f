/*
 * Holds one row of TableProjRubDespesa for the Hibernate session factory named by
 * SESSION_FACTORY_NAME: a description, an id key and a many-to-one link to TableProjProgFin.
 * Fields are read and written by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. A name prefixed with tableProjProgFin. is forwarded to the linked
 * TableProjProgFin, which is created when missing. Relations builds criteria paths that can
 * continue into TableProjProgFin, and getDataSetInstance and getSession reach the database through
 * that factory.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableProjRubDespesa,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProjRubDespesa extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProjRubDespesa>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String TABLEPROJPROGFIN = "tableProjProgFin";

        /**
         * Returns a new list holding only the two column names; tableProjProgFin is left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    public static TableProjRubDespesaFieldAttributes FieldAttributes = new TableProjRubDespesaFieldAttributes();

    @Override
    public TableProjRubDespesaFieldAttributes getDefinitions() {
        return TableProjRubDespesa.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableProjRubDespesa.this, currentPath);
        }

        /**
         * Builds a TableProjProgFin only to reach its inner Relations, so a chain such as
         * FK().tableProjProgFin().NOME() carries the path on to that table's columns.
         */
        public pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin.Relations tableProjProgFin() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin c = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
            return c.new Relations(buildPath("tableProjProgFin"));
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Serves only as the enclosing instance FK needs for the inner Relations class.
     */
    private static TableProjRubDespesa dummyObj = new TableProjRubDespesa();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProjRubDespesa> getDataSet() {
        return TableProjRubDespesa.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProjRubDespesa> getDataSetInstance() {
        // Each call creates a new dataset bound to the named factory, with key string "id" and the
        // shared FieldAttributes.
        return new HibernateDataSet(TableProjRubDespesa.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the three field names, ignoring case. The link is returned as the object itself, and
     * an unknown or null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableProjProgFin".equalsIgnoreCase(attributeName))
            return this.tableProjProgFin;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableProjProgFin".equalsIgnoreCase(attributeName))
            this.tableProjProgFin = (pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin) attributeValue;
        // Case-sensitive prefix test. For tableProjProgFin.nome, split with limit 2 leaves nome,
        // which is set on the linked object, created empty first if the field was null. A deeper
        // path such as tableProjProgFin.tableProjAmbito.id passes on tableProjAmbito.id for that
        // object to split again.
        if (attributeName != null && attributeName.startsWith("tableProjProgFin.")) {
            if (this.tableProjProgFin == null)
                this.tableProjProgFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
            this.tableProjProgFin.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        // The casts are unchecked, so a non-Long id throws ClassCastException; a name that matches
        // nothing changes no field.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build: the first call creates the one-element list, and every later
        // call returns that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; with only id the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableProjRubDespesaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProjRubDespesa.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the list holds only id.
        return (TableProjRubDespesa.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must be non-null. Dotted paths go to the base-class parser; otherwise null
        // becomes an empty string and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descricao;
    private Long id;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin tableProjProgFin;
    private static java.util.List<String> pkFieldList;

    public TableProjRubDespesa() {
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableProjRubDespesa setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableProjRubDespesa setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin getTableProjProgFin() {
        return this.tableProjProgFin;
    }

    public TableProjRubDespesa setTableProjProgFin(pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin tableProjProgFin) {
        this.tableProjProgFin = tableProjProgFin;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode and the two columns; the linked TableProjProgFin
        // is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProjRubDespesa other) {
        // Overloads rather than overrides Object.equals and compares the whole toString results; a
        // null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableProjProgFin.")) {
            if (this.tableProjProgFin == null)
                this.tableProjProgFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
            this.tableProjProgFin.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableProjProgFin value is taken as the linked row's key. A null or empty value
        // clears the link. Other text replaces it with a new TableProjProgFin whose
        // setAttributeFromString receives the text under id, so "3" gives a new object with id 3
        // and its other fields null.
        if ("tableProjProgFin".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjProgFin = null;
            else {
                this.tableProjProgFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
                this.tableProjProgFin.setAttributeFromString("id", attributeValue);
            }
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // A null or empty value gives null. Other text is trimmed and parsed, so blank or
        // non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
