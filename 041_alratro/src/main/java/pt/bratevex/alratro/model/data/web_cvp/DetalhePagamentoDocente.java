/*
 * Maps one DetalhePagamentoDocente record to a bean that the generic data layer can read and write
 * by attribute name. The record is keyed by a Long id and linked to a Cursos, a PagamentoDocente
 * and a TableDiscip. Name-based reads and writes match the four names case-insensitively. Dotted
 * names are passed down to the related bean; when set from text, a plain relation name becomes a
 * new related bean carrying only its key. Relations, reached through FK(), builds criteria paths
 * across the three relations. getDataSetInstance and getSession bind the bean to the Hibernate
 * factory named by SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the table DetalhePagamentoDocente,
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalhePagamentoDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalhePagamentoDocente>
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
        public static final String CURSOS = "cursos";
        public static final String PAGAMENTODOCENTE = "pagamentoDocente";
        public static final String TABLEDISCIP = "tableDiscip";

        /**
         * Builds a new list on each call, holding only "id".
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions and getDataSetInstance both return this same
     * instance.
     */
    public static DetalhePagamentoDocenteFieldAttributes FieldAttributes = new DetalhePagamentoDocenteFieldAttributes();

    @Override
    public DetalhePagamentoDocenteFieldAttributes getDefinitions() {
        return DetalhePagamentoDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DetalhePagamentoDocente.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method creates a throwaway instance of the related bean only to host its
         * inner Relations. It passes buildPath of the relation name, so calls on the returned
         * object extend the path. pagamentoDocente and tableDiscip below follow the same pattern.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente.Relations pagamentoDocente() {
            pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente c = new pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente();
            return c.new Relations(buildPath("pagamentoDocente"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

    }

    /**
     * Serves as the outer instance for the Relations built by FK(); it never carries data.
     */
    private static DetalhePagamentoDocente dummyObj = new DetalhePagamentoDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path; FK() is the starting point for chaining relation paths
        // from this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalhePagamentoDocente> getDataSet() {
        return DetalhePagamentoDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalhePagamentoDocente> getDataSetInstance() {
        // Creates a new HibernateDataSet each time, using the factory named by
        // SESSION_FACTORY_NAME at call time, the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(DetalhePagamentoDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the four names case-insensitively and returns null for anything else, including
     * dotted paths and null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("pagamentoDocente".equalsIgnoreCase(attributeName))
            return this.pagamentoDocente;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        return null;
    }

    /**
     * The checks run in sequence without else, so each name triggers at most one branch. An exact
     * name like "cursos" replaces the whole related bean, and a wrong type fails the cast with
     * ClassCastException. "cursos.x" never matches that exact test; it writes into the existing or
     * newly created Cursos instead.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // The prefix test is case-sensitive. Splitting with a limit of 2 keeps deeper paths
        // intact: "cursos.a.b" hands "a.b" to the Cursos bean to resolve further.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pagamentoDocente".equalsIgnoreCase(attributeName))
            this.pagamentoDocente = (pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente) attributeValue;
        if (attributeName != null && attributeName.startsWith("pagamentoDocente.")) {
            if (this.pagamentoDocente == null)
                this.pagamentoDocente = new pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente();
            this.pagamentoDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily builds the one-entry list ["id"] under the class lock and returns that same
        // shared list to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, adding a comma only between entries; with the single key
     * here the result is "id".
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
        return DetalhePagamentoDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalhePagamentoDocente.getPKFieldList();
    }

    /**
     * Returns false with the single key that getPKFieldList builds.
     */
    public boolean isCompositePK() {
        return (DetalhePagamentoDocente.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, since contains is called on it. Dotted paths use the
     * inherited bean-path parser. Otherwise a null value becomes "" and any other value its
     * trimmed toString.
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

    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente pagamentoDocente;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public DetalhePagamentoDocente() {
    }

    public Long getId() {
        return this.id;
    }

    public DetalhePagamentoDocente setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public DetalhePagamentoDocente setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente getPagamentoDocente() {
        return this.pagamentoDocente;
    }

    public DetalhePagamentoDocente setPagamentoDocente(pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente pagamentoDocente) {
        this.pagamentoDocente = pagamentoDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public DetalhePagamentoDocente setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    /**
     * Only the id goes inside the brackets and the three relations are left out. Two beans with
     * the same id but different related objects therefore print the same apart from the identity
     * hash.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalhePagamentoDocente other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first and forward the rest of the path to the related bean,
     * creating it if missing. A plain relation name instead treats the text as that bean's key:
     * "cursos" sets codeCurso, "pagamentoDocente" sets id and "tableDiscip" sets codeDiscip on a
     * new bean. For example, ("tableDiscip", "301") yields a fresh TableDiscip whose codeDiscip is
     * set from "301".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or an exact "" clears the id. Other text is trimmed and parsed, so a blank "  " or
        // non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("pagamentoDocente.")) {
            if (this.pagamentoDocente == null)
                this.pagamentoDocente = new pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente();
            this.pagamentoDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name always discards the current related bean, including values set
        // earlier through dotted names. Null or "" leaves the relation null.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("pagamentoDocente".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pagamentoDocente = null;
            else {
                this.pagamentoDocente = new pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente();
                this.pagamentoDocente.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
    }

    /**
     * Returns the current session of the named factory rather than opening one;
     * SESSION_FACTORY_NAME is read on every call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
