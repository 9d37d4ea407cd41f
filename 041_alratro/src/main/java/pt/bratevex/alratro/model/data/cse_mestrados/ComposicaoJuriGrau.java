/*
 * Maps one ComposicaoJuriGrau row onto the generic bean framework: a Long id plus links to a
 * TableFuncJuri and a TableGrausCurso. Callers read and write attributes by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. Dotted names such as
 * "tableGrausCurso.x" create the linked bean when it is missing and pass the rest of the name on
 * to it. The Relations inner class, reached through FK, builds criteria paths across these links.
 * getDataSetInstance ties the class to the "alratro" Hibernate session factory, its primary-key
 * string and the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ComposicaoJuriGrau,
 * hibernate sessionFactory alratro.
 *
 **/
public class ComposicaoJuriGrau extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ComposicaoJuriGrau>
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
        public static final String TABLEFUNCJURI = "tableFuncJuri";
        public static final String TABLEGRAUSCURSO = "tableGrausCurso";

        /**
         * Only ID is added; the two reference names stay out of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared definitions object serves every instance through getDefinitions.
     */
    public static ComposicaoJuriGrauFieldAttributes FieldAttributes = new ComposicaoJuriGrauFieldAttributes();

    @Override
    public ComposicaoJuriGrauFieldAttributes getDefinitions() {
        return ComposicaoJuriGrau.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ComposicaoJuriGrau.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * The new TableFuncJuri exists only to act as the outer instance of its inner Relations,
         * which continues the path under "tableFuncJuri".
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.Relations tableFuncJuri() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri c = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            return c.new Relations(buildPath("tableFuncJuri"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCurso() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCurso"));
        }

    }

    /**
     * Outer instance for FK, since the inner Relations class needs one; it carries no row data.
     */
    private static ComposicaoJuriGrau dummyObj = new ComposicaoJuriGrau();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, the starting point for paths from this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ComposicaoJuriGrau> getDataSet() {
        return ComposicaoJuriGrau.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ComposicaoJuriGrau> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, with the primary-key string "id" and the
        // shared FieldAttributes.
        return new HibernateDataSet(ComposicaoJuriGrau.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match without regard to case; an unknown name yields null rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            return this.tableFuncJuri;
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            return this.tableGrausCurso;
        return null;
    }

    /**
     * A whole name is matched without regard to case and replaces the field; a value of the wrong
     * type throws ClassCastException. A dotted prefix is matched with case. It creates the linked
     * bean if that is null and hands it the part after the first dot, so "tableFuncJuri.x" sets x
     * on the TableFuncJuri. Unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            this.tableFuncJuri = (pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            this.tableGrausCurso = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock; every caller gets the same list, holding just "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key here the result is "id".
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

    public String getDescriptionField() {
        return ComposicaoJuriGrauFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ComposicaoJuriGrau.getPKFieldList();
    }

    /**
     * False here, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (ComposicaoJuriGrau.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at contains. Dotted names go to the path parser.
     * Other values come back trimmed, with null turned into an empty string.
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

    private pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public ComposicaoJuriGrau() {
    }

    public Long getId() {
        return this.id;
    }

    public ComposicaoJuriGrau setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri getTableFuncJuri() {
        return this.tableFuncJuri;
    }

    public ComposicaoJuriGrau setTableFuncJuri(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri) {
        this.tableFuncJuri = tableFuncJuri;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCurso() {
        return this.tableGrausCurso;
    }

    public ComposicaoJuriGrau setTableGrausCurso(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso) {
        this.tableGrausCurso = tableGrausCurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name, the hash code in hex and the id appear; the two links are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so two objects match only when class name, hash code and id all
     * agree. It overloads rather than overrides Object.equals, so code that calls equals(Object),
     * such as collections, does not reach it. A null argument throws NullPointerException.
     */
    public boolean equals(ComposicaoJuriGrau other) {
        return toString().equals(other.toString());
    }

    /**
     * For id, a null or empty string stores null; otherwise the trimmed text is parsed, so " 42 "
     * becomes 42 and non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableGrausCurso value becomes the codeGrau of a new linked bean; null or empty
        // clears the link.
        if ("tableGrausCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCurso = null;
            else {
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCurso.setAttributeFromString("codeGrau", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the factory's current session, so the caller sees whatever session is bound to
        // its context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
