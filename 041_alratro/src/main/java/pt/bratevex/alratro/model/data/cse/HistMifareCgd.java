/*
 * Holds one row of the HistMifareCgd table for the alratro Hibernate session factory, with typed
 * fields and fluent setters that return this. The dataset framework reads and writes fields by
 * name through the attribute methods. Names may be plain ("tipo") or dotted ("alunos.x"), and
 * dotted names are forwarded to an Alunos that is created on demand. Relations builds criteria
 * paths from a root, and HistMifareCgdFieldAttributes supplies type metadata. getDataSetInstance
 * joins that metadata with the key list "id" to build a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table HistMifareCgd,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistMifareCgd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistMifareCgd>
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
        public static final String TIPO = "tipo";
        public static final String DATEINICIO = "dateInicio";
        public static final String ALUNOS = "alunos";

        /**
         * Returns a new list on each call with the three plain attribute names; ALUNOS, a
         * relation, is not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TIPO);
            _fields.add(DATEINICIO);
            return _fields;
        }
    }

    /**
     * One shared metadata object that getDefinitions returns for every bean. Its static
     * definitions are filled when HistMifareCgdFieldAttributes is initialised.
     */
    public static HistMifareCgdFieldAttributes FieldAttributes = new HistMifareCgdFieldAttributes();

    @Override
    public HistMifareCgdFieldAttributes getDefinitions() {
        return HistMifareCgd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is bound to a HistMifareCgd. The
         * currentPath is passed on to AbstractRelations, and FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(HistMifareCgd.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        /**
         * Extends the current path by "alunos" and returns the Alunos Relations, so calls can be
         * chained from FK(). A throwaway Alunos is built only so it can own the inner Relations
         * instance.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

    }

    /**
     * Holds no data. It exists only so that the static FK() can instantiate the inner Relations
     * class.
     */
    private static HistMifareCgd dummyObj = new HistMifareCgd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistMifareCgd> getDataSet() {
        return HistMifareCgd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistMifareCgd> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. It passes the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key list (here just "id") and the shared
        // attribute metadata.
        return new HibernateDataSet(HistMifareCgd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and does not follow dots. An unknown name returns null, the same
     * result as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        return null;
    }

    /**
     * Every check runs, and a plain name matches at most one branch. The value is cast to the
     * field's type, so a value of another type throws ClassCastException. The "alunos." prefix is
     * matched case-sensitively and split once at the first dot: "alunos.id" passes "id" to a new
     * or existing Alunos, and "alunos.x.y" passes "x.y".
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list on the first call and caches it in the static pkFieldList. The method is
        // synchronized so that concurrent first calls do not both build it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas, so ["id"] gives "id" and a list [a, b] would give "a,b".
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
        return HistMifareCgdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistMifareCgd.getPKFieldList();
    }

    /**
     * Returns false here, because the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (HistMifareCgd.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath. A plain name gives "" when its value
     * is null and otherwise the trimmed toString, so a date comes out in Date.toString form.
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

    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private Long id;
    private String tipo;
    private java.util.Date dateInicio;
    private static java.util.List<String> pkFieldList;

    public HistMifareCgd() {
    }

    public Long getId() {
        return this.id;
    }

    public HistMifareCgd setId(Long id) {
        this.id = id;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public HistMifareCgd setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public HistMifareCgd setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public HistMifareCgd setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    @Override
    public String toString() {
        // Lists id, tipo and dateInicio after the class name and the hex hashCode; alunos is left
        // out.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, and compares toString output. Because that
     * output begins with the hashCode, the result depends on hashCode as well as on id, tipo and
     * dateInicio.
     */
    public boolean equals(HistMifareCgd other) {
        return toString().equals(other.toString());
    }

    /**
     * Trims id and parses it with Long.valueOf, so "abc" throws NumberFormatException. dateInicio
     * goes through AttributeParser.toDate, and null or "" clears either field. tipo is stored
     * verbatim. A plain "alunos" value replaces the relation with a new Alunos whose id is parsed
     * from the text, while "alunos.x" updates the existing Alunos or a new one.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Returns the current session of the alratro factory and opens no transaction here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
