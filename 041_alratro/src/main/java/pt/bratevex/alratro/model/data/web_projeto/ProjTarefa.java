/*
 * Maps a ProjTarefa row onto a bean with five plain properties and one link to a Projeto. The
 * by-name accessors let generic code read and fill the bean. Names of the form "projeto.x" are
 * routed to the linked Projeto, which is created on demand. FK and Relations produce criteria
 * paths through nested Relations objects. getDataSetInstance combines the alratro session factory,
 * the key string and the shared FieldAttributes into a HibernateDataSet. ProjTarefaParticipante
 * embeds this bean as its projTarefa link and forwards dotted names into it.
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
 * Bean with relations and attributes definitions for the table ProjTarefa,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjTarefa extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjTarefa>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESIGNACAO = "designacao";
        public static final String DESCRICAO = "descricao";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEFIM = "dateFim";
        public static final String ID = "id";
        public static final String PROJETO = "projeto";

        /**
         * Returns a fresh list of the five plain names, with ID last. PROJETO is left out, so the
         * link never appears among them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESIGNACAO);
            _fields.add(DESCRICAO);
            _fields.add(DATEINICIO);
            _fields.add(DATEFIM);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One instance is shared by getDefinitions and by every data set that getDataSetInstance
     * builds. Creating it forces ProjTarefaFieldAttributes to run its static block.
     */
    public static ProjTarefaFieldAttributes FieldAttributes = new ProjTarefaFieldAttributes();

    /**
     * The return type is narrowed to the concrete definitions class, so callers get the typed
     * static fields without a cast.
     */
    @Override
    public ProjTarefaFieldAttributes getDefinitions() {
        return ProjTarefa.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is tied to a ProjTarefa outer instance, which
         * is passed up as the owner together with the path prefix.
         */
        public Relations(String currentPath) {
            super(ProjTarefa.this, currentPath);
        }

        public String DESIGNACAO() {
            return buildPath("designacao");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        /**
         * The new Projeto exists only as the outer instance for Projeto.Relations. The path built
         * for "projeto" becomes that object's starting path, so chained calls continue from it.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Serves only as the outer instance for the Relations created in FK. It is built when the
     * class is initialized.
     */
    private static ProjTarefa dummyObj = new ProjTarefa();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations on each call, with a null path marking the root.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjTarefa> getDataSet() {
        return ProjTarefa.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjTarefa> getDataSetInstance() {
        // A new HibernateDataSet is built on every call. Its key argument is the comma-joined key
        // list, which is "id" for this table.
        return new HibernateDataSet(ProjTarefa.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Each name is compared ignoring case, and the first hit returns. Unknown or null names return
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("designacao".equalsIgnoreCase(attributeName))
            return this.designacao;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        return null;
    }

    /**
     * Branch order has no effect, because any name matches at most one exact branch. A wrong value
     * type throws ClassCastException from the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("designacao".equalsIgnoreCase(attributeName))
            this.designacao = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        // The dotted form is checked case-sensitively, and split(…, 2) forwards everything after
        // the first dot: "projeto.x.y" sends "x.y" to the Projeto, creating it first if it is
        // null.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy setup under the class lock. The same mutable list is returned afterwards, shared
        // with isCompositePK and getPKFieldListAsString.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Re-reads the key list on each loop pass and puts a comma before every name except the first.
     * One key gives "id", and two keys would give "a,b".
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
        return ProjTarefaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjTarefa.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the single key added in getPKFieldList, this returns false.
        return (ProjTarefa.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names are resolved by the inherited path parser, so "projeto.x" reads from the linked
     * Projeto. A null name fails on contains with NullPointerException.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value is reported as "" and any other value is trimmed, so callers never get
        // null from this method.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private String designacao;
    private static java.util.List<String> pkFieldList;

    public ProjTarefa() {
    }

    public Long getId() {
        return this.id;
    }

    public ProjTarefa setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjTarefa setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public ProjTarefa setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public ProjTarefa setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ProjTarefa setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getDesignacao() {
        return this.designacao;
    }

    public ProjTarefa setDesignacao(String designacao) {
        this.designacao = designacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, the hexadecimal hashCode and the five plain fields in Fields
        // order. projeto is omitted.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESIGNACAO).append("='").append(getDesignacao()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString outputs, so both the hashCode text and every plain field must match. A
     * null argument throws NullPointerException.
     */
    public boolean equals(ProjTarefa other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("designacao".equalsIgnoreCase(attributeName))
            this.designacao = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Empty or null text clears the date; otherwise AttributeParser.toDate parses it. dateFim
        // below follows the same rule.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // A missing Projeto is created before the text after the first dot is forwarded, so
        // "projeto.id" builds a link holding just that key.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "projeto" string is taken as the Projeto's key. Empty clears the link; otherwise
        // a new Projeto replaces the old one and gets the text as its "id".
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or empty gives null; other text is trimmed and parsed, so " 7 " gives 7.
        // Whitespace-only or non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on each call and returns its current
        // session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
