/*
 * Maps one row of the TableAreasFuc table, keyed by a single Long id, for the Hibernate session
 * factory named alratro. Besides plain getters and fluent setters, it gives access by attribute
 * name. getAttributeNoGraphNavigation and setAttribute take typed objects, setAttributeFromString
 * parses text and getAttributeAsString renders text, with dotted names forwarded to the related
 * Configuracao or IdiomasDic bean. Relations builds criteria path strings, while FieldAttributes
 * and the primary-key list feed a HibernateDataSet. The static lookup methods fetch rows through
 * the current session and open and commit a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.fuc;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableAreasFuc,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAreasFuc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAreasFuc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CATEGORIA = "categoria";
        public static final String CONTENTID = "contentId";
        public static final String COSTUMIZAVEL = "costumizavel";
        public static final String GERADOR = "gerador";
        public static final String ID = "id";
        public static final String NOMEAREA = "nomeArea";
        public static final String NUMBERMAXCARACTERES = "numberMaxCaracteres";
        public static final String OBRIGATORIO = "obrigatorio";
        public static final String ORDEM = "ordem";
        public static final String PUBLICO = "publico";
        public static final String TIPO = "tipo";
        public static final String TITULOVISIVEL = "tituloVisivel";
        public static final String CONFIGURACAO = "configuracao";
        public static final String IDIOMASDIC = "idiomasDic";

        /**
         * Lists only the twelve scalar column names, in declaration order, and leaves out the two
         * relation names configuracao and idiomasDic. A new list is built on every call, so a
         * caller may change it without affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CATEGORIA);
            _fields.add(CONTENTID);
            _fields.add(COSTUMIZAVEL);
            _fields.add(GERADOR);
            _fields.add(ID);
            _fields.add(NOMEAREA);
            _fields.add(NUMBERMAXCARACTERES);
            _fields.add(OBRIGATORIO);
            _fields.add(ORDEM);
            _fields.add(PUBLICO);
            _fields.add(TIPO);
            _fields.add(TITULOVISIVEL);
            return _fields;
        }
    }

    /**
     * This is the single shared metadata instance; creating it here loads
     * TableAreasFucFieldAttributes, whose static block fills its definitions first.
     */
    public static TableAreasFucFieldAttributes FieldAttributes = new TableAreasFucFieldAttributes();

    @Override
    public TableAreasFucFieldAttributes getDefinitions() {
        // Every instance returns the same static metadata object.
        return TableAreasFuc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableAreasFuc.this, currentPath);
        }

        /**
         * Creates a throwaway Configuracao only to host its inner Relations, extending this
         * Relations' path with configuracao so that chained calls reach nested attributes.
         */
        public pt.bratevex.alratro.model.data.fuc.Configuracao.Relations configuracao() {
            pt.bratevex.alratro.model.data.fuc.Configuracao c = new pt.bratevex.alratro.model.data.fuc.Configuracao();
            return c.new Relations(buildPath("configuracao"));
        }

        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        /**
         * Each scalar accessor passes its column name to buildPath, which combines it with the
         * path this Relations was created with.
         */
        public String CATEGORIA() {
            return buildPath("categoria");
        }

        public String CONTENTID() {
            return buildPath("contentId");
        }

        public String COSTUMIZAVEL() {
            return buildPath("costumizavel");
        }

        public String GERADOR() {
            return buildPath("gerador");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOMEAREA() {
            return buildPath("nomeArea");
        }

        public String NUMBERMAXCARACTERES() {
            return buildPath("numberMaxCaracteres");
        }

        public String OBRIGATORIO() {
            return buildPath("obrigatorio");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

        public String PUBLICO() {
            return buildPath("publico");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        public String TITULOVISIVEL() {
            return buildPath("tituloVisivel");
        }

    }

    /**
     * This placeholder outer instance is needed because Relations is an inner class; it carries no
     * row data.
     */
    private static TableAreasFuc dummyObj = new TableAreasFuc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations tied to the shared dummyObj, with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAreasFuc> getDataSet() {
        return TableAreasFuc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAreasFuc> getDataSetInstance() {
        // Builds a new data set on every call. It passes the bean class, the alratro session
        // factory, the primary-key names joined by commas (here just id) and the shared attribute
        // metadata.
        return new HibernateDataSet(TableAreasFuc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and returns the raw field value, relations included,
     * without following dotted paths. An unknown name or null yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("categoria".equalsIgnoreCase(attributeName))
            return this.categoria;
        if ("configuracao".equalsIgnoreCase(attributeName))
            return this.configuracao;
        if ("contentId".equalsIgnoreCase(attributeName))
            return this.contentId;
        if ("costumizavel".equalsIgnoreCase(attributeName))
            return this.costumizavel;
        if ("gerador".equalsIgnoreCase(attributeName))
            return this.gerador;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("nomeArea".equalsIgnoreCase(attributeName))
            return this.nomeArea;
        if ("numberMaxCaracteres".equalsIgnoreCase(attributeName))
            return this.numberMaxCaracteres;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            return this.obrigatorio;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("publico".equalsIgnoreCase(attributeName))
            return this.publico;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("tituloVisivel".equalsIgnoreCase(attributeName))
            return this.tituloVisivel;
        return null;
    }

    /**
     * A bare relation name stores the given object as it is. A dotted name such as configuracao.id
     * is split at its first dot, and the rest, id, is set on the related bean, which is created
     * empty first if absent. The bare match ignores case, but the dotted prefix check does not, so
     * Configuracao.id is not forwarded. Values are cast to each field's type, so an object of the
     * wrong type throws ClassCastException; unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("configuracao".equalsIgnoreCase(attributeName))
            this.configuracao = (pt.bratevex.alratro.model.data.fuc.Configuracao) attributeValue;
        if (attributeName != null && attributeName.startsWith("configuracao.")) {
            if (this.configuracao == null)
                this.configuracao = new pt.bratevex.alratro.model.data.fuc.Configuracao();
            // Splitting with a limit of 2 keeps deeper paths intact: configuracao.a.b passes a.b
            // down for the related bean to resolve in turn.
            this.configuracao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("categoria".equalsIgnoreCase(attributeName))
            this.categoria = (String) attributeValue;
        if ("contentId".equalsIgnoreCase(attributeName))
            this.contentId = (String) attributeValue;
        if ("costumizavel".equalsIgnoreCase(attributeName))
            this.costumizavel = (Character) attributeValue;
        if ("gerador".equalsIgnoreCase(attributeName))
            this.gerador = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nomeArea".equalsIgnoreCase(attributeName))
            this.nomeArea = (String) attributeValue;
        if ("numberMaxCaracteres".equalsIgnoreCase(attributeName))
            this.numberMaxCaracteres = (Long) attributeValue;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = (Character) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("tituloVisivel".equalsIgnoreCase(attributeName))
            this.tituloVisivel = (Character) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily on the first call and then shared. The method is synchronized
        // so concurrent first calls create a single list, and the same list object is returned
        // every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with the single id key this yields "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableAreasFucFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAreasFuc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only the id entry in the key list, this returns false.
        return (TableAreasFuc.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser; other names are read through
     * getAttribute. Null is rendered as an empty string, and other values as their toString with
     * surrounding whitespace trimmed, so a categoria of " A1 " comes back as "A1". A null name
     * fails on the contains check.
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

    private String categoria;
    private pt.bratevex.alratro.model.data.fuc.Configuracao configuracao;
    private String contentId;
    private Character costumizavel;
    private String gerador;
    private Long id;
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    private String nomeArea;
    private Long numberMaxCaracteres;
    private Character obrigatorio;
    private Long ordem;
    private String publico;
    private String tipo;
    private Character tituloVisivel;
    /**
     * Cache for getPKFieldList; it stays null until that method first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableAreasFuc() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public TableAreasFuc(Long id) {
        this.id = id;
    }

    public String getCategoria() {
        return this.categoria;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * TableAreasFuc(1L).setCategoria(c).setOrdem(2L).
     */
    public TableAreasFuc setCategoria(String categoria) {
        this.categoria = categoria;
        return this;
    }

    public pt.bratevex.alratro.model.data.fuc.Configuracao getConfiguracao() {
        return this.configuracao;
    }

    public TableAreasFuc setConfiguracao(pt.bratevex.alratro.model.data.fuc.Configuracao configuracao) {
        this.configuracao = configuracao;
        return this;
    }

    public String getContentId() {
        return this.contentId;
    }

    public TableAreasFuc setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public Character getCostumizavel() {
        return this.costumizavel;
    }

    public TableAreasFuc setCostumizavel(Character costumizavel) {
        this.costumizavel = costumizavel;
        return this;
    }

    public String getGerador() {
        return this.gerador;
    }

    public TableAreasFuc setGerador(String gerador) {
        this.gerador = gerador;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableAreasFuc setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    public TableAreasFuc setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    public String getNomeArea() {
        return this.nomeArea;
    }

    public TableAreasFuc setNomeArea(String nomeArea) {
        this.nomeArea = nomeArea;
        return this;
    }

    public Long getNumberMaxCaracteres() {
        return this.numberMaxCaracteres;
    }

    public TableAreasFuc setNumberMaxCaracteres(Long numberMaxCaracteres) {
        this.numberMaxCaracteres = numberMaxCaracteres;
        return this;
    }

    public Character getObrigatorio() {
        return this.obrigatorio;
    }

    public TableAreasFuc setObrigatorio(Character obrigatorio) {
        this.obrigatorio = obrigatorio;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public TableAreasFuc setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public String getPublico() {
        return this.publico;
    }

    public TableAreasFuc setPublico(String publico) {
        this.publico = publico;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableAreasFuc setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public Character getTituloVisivel() {
        return this.tituloVisivel;
    }

    public TableAreasFuc setTituloVisivel(Character tituloVisivel) {
        this.tituloVisivel = tituloVisivel;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hex hash code and the twelve scalar fields, with a null field
        // shown as the text null. The two relations are not printed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CATEGORIA).append("='").append(getCategoria()).append("' ");
        buffer.append(Fields.CONTENTID).append("='").append(getContentId()).append("' ");
        buffer.append(Fields.COSTUMIZAVEL).append("='").append(getCostumizavel()).append("' ");
        buffer.append(Fields.GERADOR).append("='").append(getGerador()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOMEAREA).append("='").append(getNomeArea()).append("' ");
        buffer.append(Fields.NUMBERMAXCARACTERES).append("='").append(getNumberMaxCaracteres()).append("' ");
        buffer.append(Fields.OBRIGATORIO).append("='").append(getObrigatorio()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append(Fields.PUBLICO).append("='").append(getPublico()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.TITULOVISIVEL).append("='").append(getTituloVisivel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is TableAreasFuc. It compares toString output, which includes the hash code, so
     * two instances match only if their hash codes and printed scalar fields agree. Relations are
     * not compared, and a null argument throws NullPointerException.
     */
    public boolean equals(TableAreasFuc other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into each field's type. Dotted names are forwarded to the related bean, which is
     * created if needed. A bare configuracao value is treated as that bean's id: it builds a new
     * Configuracao holding only that id, and null or empty text clears it. idiomasDic has no
     * bare-name branch here, so it can be set only through a dotted path. Empty text sets any
     * typed field to null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("configuracao.")) {
            if (this.configuracao == null)
                this.configuracao = new pt.bratevex.alratro.model.data.fuc.Configuracao();
            this.configuracao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("configuracao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.configuracao = null;
            else {
                this.configuracao = new pt.bratevex.alratro.model.data.fuc.Configuracao();
                this.configuracao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("categoria".equalsIgnoreCase(attributeName))
            this.categoria = attributeValue;
        if ("contentId".equalsIgnoreCase(attributeName))
            this.contentId = attributeValue;
        // Character fields keep only the first character, so "Yes" is stored as 'Y'; null or empty
        // text gives null.
        if ("costumizavel".equalsIgnoreCase(attributeName))
            this.costumizavel = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("gerador".equalsIgnoreCase(attributeName))
            this.gerador = attributeValue;
        // Numeric text is trimmed before parsing, so " 42 " becomes 42L. Whitespace-only text is
        // not empty, trims to "" and throws NumberFormatException, as does any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nomeArea".equalsIgnoreCase(attributeName))
            this.nomeArea = attributeValue;
        if ("numberMaxCaracteres".equalsIgnoreCase(attributeName))
            this.numberMaxCaracteres = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        if ("tituloVisivel".equalsIgnoreCase(attributeName))
            this.tituloVisivel = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
    }

    /**
     * Returns the alratro factory's current-context session without beginning a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without querying the database, so a missing
     * row shows up only when the proxy is first accessed. A null id returns null before Hibernate
     * is called.
     */
    public static TableAreasFuc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableAreasFuc) session.load(TableAreasFuc.class, id);
    }

    /**
     * The load is wrapped in a transaction only when the current session has none active, and that
     * transaction is committed afterwards. If the caller already has a transaction, it is left
     * open for the caller to finish. The returned proxy is initialized only when first touched, so
     * that has to happen while a session can still serve it.
     */
    public static TableAreasFuc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableAreasFuc result = (TableAreasFuc) session.load(TableAreasFuc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row from the session cache or the database and returns null when no
     * row has that id.
     */
    public static TableAreasFuc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableAreasFuc) session.get(TableAreasFuc.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but returns a loaded instance, or null
     * when the row is absent.
     */
    public static TableAreasFuc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableAreasFuc result = (TableAreasFuc) session.get(TableAreasFuc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
