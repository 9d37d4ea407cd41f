/*
 * Maps a ProjProrrogacao row onto a bean with four plain properties and one link to a Projeto.
 * Generic code reads and writes properties by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. A dotted name such as "projeto.x" is split at the first
 * dot and the rest is forwarded to the linked Projeto, which is created if it is missing.
 * Relations and FK build criteria paths starting from a shared dummy instance. getDataSetInstance
 * bundles the class, the session factory, the primary-key string and the static FieldAttributes
 * into a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table ProjProrrogacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjProrrogacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjProrrogacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String OBSERVACOES = "observacoes";
        public static final String ID = "id";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEFIM = "dateFim";
        public static final String PROJETO = "projeto";

        /**
         * Returns the four plain attribute names in declaration order. PROJETO is defined above
         * but is not added, so code that iterates this list sees only the plain columns.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(OBSERVACOES);
            _fields.add(ID);
            _fields.add(DATEINICIO);
            _fields.add(DATEFIM);
            return _fields;
        }
    }

    /**
     * Created during class initialization, which also triggers the static block of
     * ProjProrrogacaoFieldAttributes. getDefinitions and getDataSetInstance both hand out this one
     * shared instance.
     */
    public static ProjProrrogacaoFieldAttributes FieldAttributes = new ProjProrrogacaoFieldAttributes();

    @Override
    public ProjProrrogacaoFieldAttributes getDefinitions() {
        return ProjProrrogacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing ProjProrrogacao is passed up as the owner. currentPath is the prefix built
         * so far and is null at the root.
         */
        public Relations(String currentPath) {
            super(ProjProrrogacao.this, currentPath);
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String ID() {
            return buildPath("id");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        /**
         * A throwaway Projeto is created only to serve as the outer instance for its inner
         * Relations. That Relations takes the path built for "projeto" as its current path, so
         * later calls on it extend that path.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

    }

    /**
     * Exists only to be the outer instance that FK needs, because Relations is a non-static inner
     * class.
     */
    private static ProjProrrogacao dummyObj = new ProjProrrogacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjProrrogacao> getDataSet() {
        return ProjProrrogacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjProrrogacao> getDataSetInstance() {
        // Builds a new data set on every call rather than caching one. The key string comes from
        // getPKFieldListAsString, which gives "id" here.
        return new HibernateDataSet(ProjProrrogacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, and the first match wins. An unknown or null name returns
     * null rather than failing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        return null;
    }

    /**
     * Each branch casts the value to the field's type, so a value of the wrong type throws
     * ClassCastException. A name that matches no branch changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        // Unlike the exact matches above, this prefix test is case-sensitive. Splitting with a
        // limit of 2 keeps deeper paths whole, so "projeto.a.b" forwards "a.b" to the Projeto.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Initialized lazily under the class lock. Every later call returns the same list object,
        // so anything added to it changes the key that all callers see.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. With the single key added here, the
        // result is just "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProjProrrogacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjProrrogacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only Fields.ID is added to the key list, so the size is 1 and this returns false.
        return (ProjProrrogacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException here. Dotted paths go to the inherited path
        // parser instead of getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string and any other value is trimmed, so " x " comes
        // back as "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private Long id;
    private String observacoes;
    private static java.util.List<String> pkFieldList;

    public ProjProrrogacao() {
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjProrrogacao setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public ProjProrrogacao setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public ProjProrrogacao setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjProrrogacao setId(Long id) {
        this.id = id;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public ProjProrrogacao setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hexadecimal hashCode, then lists each plain field as
        // name='value'. The projeto link is not included, and a null field prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality here means equal toString renderings, which include the hashCode text and the plain
     * fields but not projeto. A null other throws NullPointerException.
     */
    public boolean equals(ProjProrrogacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        // Null or empty text gives null; otherwise the trimmed text is parsed, so " 12 " yields
        // 12. Blank text such as "  " passes the empty check, and Long.valueOf then throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Date text reaches AttributeParser.toDate only when it is non-empty. Both dates follow
        // the same null-for-empty rule.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // A nested name creates the Projeto if it is missing before forwarding the remainder.
        // Setting "projeto.id" on a fresh bean therefore leaves a Projeto that holds only that
        // value.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "projeto" value is treated as the linked row's key. Empty or null clears the
        // link; otherwise a new Projeto replaces any existing one and receives the text under
        // "id".
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME, which is read
        // at call time.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
