/*
 * Hibernate-backed bean for a TablePagamentoCategoria row. It has a single Long id key, a
 * BigDecimal valorHora and links to a Cursos, a TableCategoria and a TableLectivo. Values are
 * reached through typed fluent accessors or by name. getAttributeNoGraphNavigation and
 * setAttribute match names case-insensitively and forward dotted names to the related bean,
 * creating it when absent. setAttributeFromString does the same from text, parsing numbers and
 * turning a plain relation value into that bean's key. Relations builds criteria paths, and
 * getDataSetInstance and getSession use the factory named by SESSION_FACTORY_NAME.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TablePagamentoCategoria,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePagamentoCategoria extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePagamentoCategoria>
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
        public static final String VALORHORA = "valorHora";
        public static final String CURSOS = "cursos";
        public static final String TABLECATEGORIA = "tableCategoria";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Returns a new list holding only id and valorHora; the three relation names are not in
         * it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(VALORHORA);
            return _fields;
        }
    }

    /**
     * Shared definitions object handed to every data set; creating it initializes
     * TablePagamentoCategoriaFieldAttributes.
     */
    public static TablePagamentoCategoriaFieldAttributes FieldAttributes = new TablePagamentoCategoriaFieldAttributes();

    @Override
    public TablePagamentoCategoriaFieldAttributes getDefinitions() {
        return TablePagamentoCategoria.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path prefix to AbstractRelations; FK() starts with a
         * null prefix.
         */
        public Relations(String currentPath) {
            super(TablePagamentoCategoria.this, currentPath);
        }

        /**
         * Path of the id property under the current prefix.
         */
        public String ID() {
            return buildPath("id");
        }

        public String VALORHORA() {
            return buildPath("valorHora");
        }

        /**
         * Builds a new empty Cursos only to host its inner Relations, extending the current path
         * with cursos, so FK().cursos() can chain into Cursos properties.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.csp.TableCategoria.Relations tableCategoria() {
            pt.bratevex.alratro.model.data.csp.TableCategoria c = new pt.bratevex.alratro.model.data.csp.TableCategoria();
            return c.new Relations(buildPath("tableCategoria"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

    }

    /**
     * Holds no data; it only serves as the outer instance for the root Relations returned by FK.
     */
    private static TablePagamentoCategoria dummyObj = new TablePagamentoCategoria();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePagamentoCategoria> getDataSet() {
        return TablePagamentoCategoria.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePagamentoCategoria> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call with the key string "id" from
        // getPKFieldListAsString and the shared FieldAttributes; the session factory is looked up
        // by name every time.
        return new HibernateDataSet(TablePagamentoCategoria.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup over the five fields; an unknown or null name returns null, just
     * like an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("valorHora".equalsIgnoreCase(attributeName))
            return this.valorHora;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("tableCategoria".equalsIgnoreCase(attributeName))
            return this.tableCategoria;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    /**
     * Each test runs independently, but exact names and dotted prefixes exclude each other, so at
     * most one field changes per call. A value of the wrong class throws ClassCastException, and
     * null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("valorHora".equalsIgnoreCase(attributeName))
            this.valorHora = (java.math.BigDecimal) attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // For "cursos.codeCurso", the split with limit 2 passes "codeCurso" to the Cursos bean,
        // which is first created empty if absent; "cursos.a.b" passes "a.b" on. The prefix test is
        // case-sensitive.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCategoria".equalsIgnoreCase(attributeName))
            this.tableCategoria = (pt.bratevex.alratro.model.data.csp.TableCategoria) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCategoria.")) {
            if (this.tableCategoria == null)
                this.tableCategoria = new pt.bratevex.alratro.model.data.csp.TableCategoria();
            this.tableCategoria.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily builds the key list once under the class lock. The same mutable ArrayList is
        // returned to all callers, so any change to it also alters getPKFieldListAsString and
        // isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names: the single key gives "id", and two keys a and b would give "a,b".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Null, because the attributes class returns null.
     */
    public String getDescriptionField() {
        return TablePagamentoCategoriaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePagamentoCategoria.getPKFieldList();
    }

    /**
     * False, since only id is in the key list.
     */
    public boolean isCompositePK() {
        return (TablePagamentoCategoria.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Other names are read through
     * getAttribute; null becomes "" and any other value is trimmed text, so a valorHora of 12.50
     * gives "12.50".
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

    private Long id;
    private java.math.BigDecimal valorHora;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private pt.bratevex.alratro.model.data.csp.TableCategoria tableCategoria;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public TablePagamentoCategoria() {
    }

    public Long getId() {
        return this.id;
    }

    public TablePagamentoCategoria setId(Long id) {
        this.id = id;
        return this;
    }

    public java.math.BigDecimal getValorHora() {
        return this.valorHora;
    }

    public TablePagamentoCategoria setValorHora(java.math.BigDecimal valorHora) {
        this.valorHora = valorHora;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public TablePagamentoCategoria setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCategoria getTableCategoria() {
        return this.tableCategoria;
    }

    public TablePagamentoCategoria setTableCategoria(pt.bratevex.alratro.model.data.csp.TableCategoria tableCategoria) {
        this.tableCategoria = tableCategoria;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TablePagamentoCategoria setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the fully qualified class name, "@", the hex hashCode and empty brackets,
        // with no field values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of Object.equals; it compares toString output, which here holds
     * only the class name and hash code.
     */
    public boolean equals(TablePagamentoCategoria other) {
        return toString().equals(other.toString());
    }

    /**
     * null or "" clears id or valorHora; other text is trimmed and parsed, so " 42 " gives 42L and
     * "12.5" gives 12.5. A whitespace-only value passes the empty test, trims to "" and throws
     * NumberFormatException, as does any non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("valorHora".equalsIgnoreCase(attributeName))
            this.valorHora = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // A dotted name creates the related bean if it is missing and passes the rest of the path,
        // after the first dot, to that bean's setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCategoria.")) {
            if (this.tableCategoria == null)
                this.tableCategoria = new pt.bratevex.alratro.model.data.csp.TableCategoria();
            this.tableCategoria.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation value replaces the related bean with a new one keyed by the text:
        // cursos sets codeCurso, tableCategoria sets id and tableLectivo sets codeLectivo.
        // Anything set earlier on the old bean is lost, and null or "" clears the relation.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableCategoria".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableCategoria = null;
            else {
                this.tableCategoria = new pt.bratevex.alratro.model.data.csp.TableCategoria();
                this.tableCategoria.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
    }

    /**
     * Returns Hibernate's current-context session from the factory named by SESSION_FACTORY_NAME,
     * which is looked up on every call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
