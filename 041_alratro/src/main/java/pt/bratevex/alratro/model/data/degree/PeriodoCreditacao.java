/*
 * Maps one row of the PeriodoCreditacao table in the alratro Hibernate session factory to a bean.
 * Its attributes can be read and written by name as well as through chained getters and setters.
 * Dotted names such as "cursos.x" are passed on to a Cursos bean that is created when absent, so
 * generic code can fill nested values without building the graph first. The nested Relations class
 * builds criteria paths for this table and its cursos link, starting from the shared dummy
 * instance behind FK(). Data access goes through a HibernateDataSet built from the same factory
 * name, the comma-joined key list and the static FieldAttributes definitions.
 */
package pt.bratevex.alratro.model.data.degree;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PeriodoCreditacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodoCreditacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodoCreditacao>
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
        public static final String ATIVO = "ativo";
        public static final String DATAINICIO = "dataInicio";
        public static final String DATAFIM = "dataFim";
        public static final String CURSOSID = "cursosId";
        /**
         * CURSOS names the related Cursos object rather than a column, and values() below leaves
         * it out.
         */
        public static final String CURSOS = "cursos";

        /**
         * A new list is built on every call, so callers may change it without affecting others;
         * the order is id, ativo, dataInicio, dataFim, cursosId.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ATIVO);
            _fields.add(DATAINICIO);
            _fields.add(DATAFIM);
            _fields.add(CURSOSID);
            return _fields;
        }
    }

    /**
     * Creating this instance initialises PeriodoCreditacaoFieldAttributes, whose static block
     * fills every definition before the constructor runs.
     */
    public static PeriodoCreditacaoFieldAttributes FieldAttributes = new PeriodoCreditacaoFieldAttributes();

    /**
     * Every bean returns the same static definitions object, not a copy of its own.
     */
    @Override
    public PeriodoCreditacaoFieldAttributes getDefinitions() {
        return PeriodoCreditacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class, each Relations is bound to a PeriodoCreditacao instance, which is
         * handed to the superclass with the path prefix built so far; FK() passes null here.
         */
        public Relations(String currentPath) {
            super(PeriodoCreditacao.this, currentPath);
        }

        /**
         * Steps across the cursos link: a throwaway Cursos bean exists only to own the next
         * Relations, whose prefix is this path extended with "cursos", so calls can chain from
         * FK().cursos() into the Cursos column methods.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String DATAINICIO() {
            return buildPath("dataInicio");
        }

        public String DATAFIM() {
            return buildPath("dataFim");
        }

        public String CURSOSID() {
            return buildPath("cursosId");
        }

    }

    /**
     * Shared instance used only to create root Relations objects; none of its fields are set in
     * this class.
     */
    private static PeriodoCreditacao dummyObj = new PeriodoCreditacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodoCreditacao> getDataSet() {
        return PeriodoCreditacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodoCreditacao> getDataSetInstance() {
        // Builds a new data set on each call; with the single key column the key string passed in
        // is "id".
        return new HibernateDataSet(PeriodoCreditacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and never follows dotted paths; an unknown or null name returns
     * null, the same result as a field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("dataInicio".equalsIgnoreCase(attributeName))
            return this.dataInicio;
        if ("dataFim".equalsIgnoreCase(attributeName))
            return this.dataFim;
        if ("cursosId".equalsIgnoreCase(attributeName))
            return this.cursosId;
        return null;
    }

    /**
     * The tests are separate ifs, not else-if, and equalsIgnoreCase is false for null, so a null
     * or unknown name changes nothing. Each value is cast to the field's type, so passing an
     * Integer for id throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // Unlike the plain-name checks, this prefix test is case-sensitive. Splitting with limit 2
        // keeps later dots, so "cursos.a.b" hands "a.b" to the Cursos bean, which is created first
        // if the field is null.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("dataInicio".equalsIgnoreCase(attributeName))
            this.dataInicio = (java.util.Date) attributeValue;
        if ("dataFim".equalsIgnoreCase(attributeName))
            this.dataFim = (java.util.Date) attributeValue;
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock so concurrent first calls create only one list; the
        // same list object is then handed to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces; with the one key the loop runs once and yields
     * "id".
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
        // Delegates to the definitions class, which returns null for this bean.
        return PeriodoCreditacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PeriodoCreditacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the key list holds only id.
        return (PeriodoCreditacao.getPKFieldList().size() > 1);
    }

    /**
     * Any dot sends the name to the inherited bean-path parser. Otherwise null becomes "" and
     * other values are rendered with toString and trimmed, so " S " gives "S". A null name throws
     * NullPointerException at contains.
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

    /**
     * cursos holds the related Cursos bean while cursosId keeps the raw id column; each setter
     * changes only its own field, so nothing in this class keeps the two in step.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long id;
    private String ativo;
    private java.util.Date dataInicio;
    private java.util.Date dataFim;
    private Long cursosId;
    /**
     * Filled by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public PeriodoCreditacao() {
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public PeriodoCreditacao setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PeriodoCreditacao setId(Long id) {
        this.id = id;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public PeriodoCreditacao setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public java.util.Date getDataInicio() {
        return this.dataInicio;
    }

    public PeriodoCreditacao setDataInicio(java.util.Date dataInicio) {
        this.dataInicio = dataInicio;
        return this;
    }

    public java.util.Date getDataFim() {
        return this.dataFim;
    }

    public PeriodoCreditacao setDataFim(java.util.Date dataFim) {
        this.dataFim = dataFim;
        return this;
    }

    public Long getCursosId() {
        return this.cursosId;
    }

    public PeriodoCreditacao setCursosId(Long cursosId) {
        this.cursosId = cursosId;
        return this;
    }

    /**
     * Starts with the class name, "@" and hashCode in hex, then writes each scalar field as
     * name='value'; the cursos object is not included and null fields print as null.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.DATAINICIO).append("='").append(getDataInicio()).append("' ");
        buffer.append(Fields.DATAFIM).append("='").append(getDataFim()).append("' ");
        buffer.append(Fields.CURSOSID).append("='").append(getCursosId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PeriodoCreditacao other) {
        // This overloads rather than overrides Object.equals, so collections that call
        // equals(Object) never reach it. Two beans match only when their toString texts match,
        // hashCode part included; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the field; otherwise the trimmed text is parsed, so " 17 "
        // becomes 17 and non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        // Non-empty text goes to AttributeParser.toDate without trimming; null or empty clears the
        // date.
        if ("dataInicio".equalsIgnoreCase(attributeName))
            this.dataInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataFim".equalsIgnoreCase(attributeName))
            this.dataFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Same nested handling as in setAttribute: the Cursos bean is created if absent and
        // receives the rest of the path as a string value.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare cursos value is taken as a course code: a new Cursos replaces any existing one
        // and gets the value as codeCurso, so nested values set earlier on the old bean are lost.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session, so which session comes back depends on the
        // caller's session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
