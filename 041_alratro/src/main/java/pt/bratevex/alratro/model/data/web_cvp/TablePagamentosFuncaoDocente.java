/*
 * Maps one row of a table of the "alratro" Hibernate session factory to a bean with two scalar
 * properties (id, valorDia) and three related beans (Cursos, TableFuncaoDoc, TableLectivo). The
 * same properties can be read and written by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. Dotted names such as "cursos.x" are passed on to the
 * related bean, which is created first when it is absent. Relations and FK build criteria paths
 * that start at this bean. getDataSetInstance wraps the class in a HibernateDataSet keyed by the
 * single primary-key name "id", using the attribute definitions shared through FieldAttributes.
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
 * Bean with relations and attributes definitions for the table TablePagamentosFuncaoDocente,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePagamentosFuncaoDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePagamentosFuncaoDocente>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * Property names. ID is also the only entry that getPKFieldList puts in the primary-key
         * list.
         */
        public static final String ID = "id";
        public static final String VALORDIA = "valorDia";
        public static final String CURSOS = "cursos";
        public static final String TABLEFUNCAODOC = "tableFuncaoDoc";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Returns a new list on every call, holding only the two scalar names, id then valorDia;
         * the three relation names are left out. Changing the returned list does not affect later
         * calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(VALORDIA);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each new HibernateDataSet.
     * Constructing it first runs the static block of TablePagamentosFuncaoDocenteFieldAttributes,
     * which fills in the definitions.
     */
    public static TablePagamentosFuncaoDocenteFieldAttributes FieldAttributes = new TablePagamentosFuncaoDocenteFieldAttributes();

    @Override
    public TablePagamentosFuncaoDocenteFieldAttributes getDefinitions() {
        return TablePagamentosFuncaoDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class, each Relations is bound to an enclosing bean instance. currentPath is
         * the prefix built so far and is null at the root.
         */
        public Relations(String currentPath) {
            super(TablePagamentosFuncaoDocente.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String VALORDIA() {
            return buildPath("valorDia");
        }

        /**
         * A throwaway Cursos is created only so that its inner Relations can be instantiated. That
         * Relations starts from the path that buildPath returns for "cursos", so chained calls
         * such as FK().cursos() keep extending a path that begins at this bean.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.Relations tableFuncaoDoc() {
            pt.bratevex.alratro.model.data.csd.TableFuncaoDoc c = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            return c.new Relations(buildPath("tableFuncaoDoc"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

    }

    /**
     * Static instance that exists only so FK can create inner Relations objects without a real
     * row.
     */
    private static TablePagamentosFuncaoDocente dummyObj = new TablePagamentosFuncaoDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null path makes the returned Relations the root of a criteria path. Each call
        // returns a fresh object.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePagamentosFuncaoDocente> getDataSet() {
        return TablePagamentosFuncaoDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePagamentosFuncaoDocente> getDataSetInstance() {
        // Creates a new data set on every call. It is bound to the session factory named by
        // SESSION_FACTORY_NAME at that moment, the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(TablePagamentosFuncaoDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name ignoring case and returns the raw field, including related beans as
     * objects. Dotted paths are not followed here, and an unknown or null name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("valorDia".equalsIgnoreCase(attributeName))
            return this.valorDia;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            return this.tableFuncaoDoc;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    /**
     * The checks are separate if statements with no else. An exact name is assigned through a
     * cast, so a value of the wrong type throws ClassCastException. An unknown name changes
     * nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("valorDia".equalsIgnoreCase(attributeName))
            this.valorDia = (java.math.BigDecimal) attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // Names with this prefix forward the rest of the name to the related bean, creating an
        // empty one first if the field is null. For example, "cursos.codeCurso" splits into
        // "cursos" and "codeCurso", and "cursos.a.b" forwards "a.b", so deeper paths recurse. This
        // prefix test is case-sensitive, unlike the exact-name checks.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            this.tableFuncaoDoc = (pt.bratevex.alratro.model.data.csd.TableFuncaoDoc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        // The synchronized lazy initialization builds the list once. The same shared list object
        // is then returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas; with the single key here the result is "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TablePagamentosFuncaoDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePagamentosFuncaoDocente.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false here, because the list holds one name.
        return (TablePagamentosFuncaoDocente.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. A null name throws NullPointerException at
        // this call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string rather than null; any other value is converted
        // with toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private java.math.BigDecimal valorDia;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Filled lazily by getPKFieldList; it has no static initializer.
     */
    private static java.util.List<String> pkFieldList;

    public TablePagamentosFuncaoDocente() {
    }

    public Long getId() {
        return this.id;
    }

    public TablePagamentosFuncaoDocente setId(Long id) {
        this.id = id;
        return this;
    }

    public java.math.BigDecimal getValorDia() {
        return this.valorDia;
    }

    public TablePagamentosFuncaoDocente setValorDia(java.math.BigDecimal valorDia) {
        this.valorDia = valorDia;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public TablePagamentosFuncaoDocente setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc getTableFuncaoDoc() {
        return this.tableFuncaoDoc;
    }

    public TablePagamentosFuncaoDocente setTableFuncaoDoc(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc) {
        this.tableFuncaoDoc = tableFuncaoDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TablePagamentosFuncaoDocente setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No field values are appended, so the text holds only the class name and the hexadecimal
        // hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePagamentosFuncaoDocente other) {
        // Compares the toString texts of the two beans. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or exactly empty text yields null. Any other text is trimmed and parsed, so
        // non-numeric input throws NumberFormatException. For example, " 12 " becomes 12L and
        // "3.50" becomes BigDecimal 3.50.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("valorDia".equalsIgnoreCase(attributeName))
            this.valorDia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name builds a new related bean holding only its key: "cursos" sets
        // codeCurso and "tableLectivo" sets codeLectivo from the given text. Empty or null text
        // clears the reference instead.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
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

    public Session getSession() {
        // Looks up the factory by name on every call. Which session getCurrentSession returns
        // depends on how that factory is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
