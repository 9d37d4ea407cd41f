/*
 * Maps one Lote record to a bean that the generic data layer can read and write by attribute name.
 * The record has a Long id key, four dates, a nome and a tipo. Name-based reads and writes match
 * the seven names case-insensitively, and setAttributeFromString converts text into dates and
 * numbers. Relations, reached through FK(), builds criteria paths; Lote has no relations, so these
 * are plain column paths. Static lookups by id return either a Hibernate proxy (load) or a loaded
 * row (get), with or without a caller-supplied session. The no-session variants open and commit a
 * transaction when none is active.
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
 * Bean with relations and attributes definitions for the table Lote,
 * hibernate sessionFactory alratro.
 *
 **/
public class Lote extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Lote>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEATUALIZACAOPAGAMENTOS = "dateAtualizacaoPagamentos";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String ID = "id";
        public static final String NOME = "nome";
        public static final String TIPO = "tipo";

        /**
         * Builds a new list on each call with all seven names in the same order as the constants.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEATUALIZACAOPAGAMENTOS);
            _fields.add(DATECRIACAO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(ID);
            _fields.add(NOME);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set.
     */
    public static LoteFieldAttributes FieldAttributes = new LoteFieldAttributes();

    @Override
    public LoteFieldAttributes getDefinitions() {
        return Lote.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Lote.this, currentPath);
        }

        /**
         * Each method returns buildPath of one column name; no method here leads on to another
         * table.
         */
        public String DATEATUALIZACAOPAGAMENTOS() {
            return buildPath("dateAtualizacaoPagamentos");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Serves as the outer instance for the Relations built by FK(); it never carries data.
     */
    private static Lote dummyObj = new Lote();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, making FK() the starting point for Lote criteria paths.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Lote> getDataSet() {
        return Lote.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Lote> getDataSetInstance() {
        // Creates a new HibernateDataSet each time, using the factory named by
        // SESSION_FACTORY_NAME at call time, the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(Lote.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the seven names case-insensitively and returns null for any other name, including
     * dotted names and null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateAtualizacaoPagamentos".equalsIgnoreCase(attributeName))
            return this.dateAtualizacaoPagamentos;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * Each value must match its field's type. Date fields accept java.util.Date or a subclass such
     * as java.sql.Timestamp, and any other type throws ClassCastException. An unknown name changes
     * nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dateAtualizacaoPagamentos".equalsIgnoreCase(attributeName))
            this.dateAtualizacaoPagamentos = (java.util.Date) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily builds the one-entry list ["id"] under the class lock; every caller shares that
        // list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, adding a comma only between entries; here the result is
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
        return LoteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Lote.getPKFieldList();
    }

    /**
     * Returns false with the single key that getPKFieldList builds.
     */
    public boolean isCompositePK() {
        return (Lote.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. Dotted names go to the inherited path parser. Otherwise a
     * null value yields "", and a date yields its Date.toString text, trimmed.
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

    private java.util.Date dateAtualizacaoPagamentos;
    private java.util.Date dateCriacao;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private Long id;
    private String nome;
    private String tipo;
    private static java.util.List<String> pkFieldList;

    public Lote() {
    }

    /**
     * Sets only the key; the dates, nome and tipo stay null.
     */
    public Lote(Long id) {
        this.id = id;
    }

    public java.util.Date getDateAtualizacaoPagamentos() {
        return this.dateAtualizacaoPagamentos;
    }

    public Lote setDateAtualizacaoPagamentos(java.util.Date dateAtualizacaoPagamentos) {
        this.dateAtualizacaoPagamentos = dateAtualizacaoPagamentos;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public Lote setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public Lote setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public Lote setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Lote setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public Lote setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public Lote setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes all seven fields in Fields order after the class name and the hex identity hash,
        // each quoted, so a null shows as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEATUALIZACAOPAGAMENTOS).append("='").append(getDateAtualizacaoPagamentos()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Removes the identity hash before comparing, so "...Lote@1b6d [id='3' ...]" becomes "...Lote
     * [id='3' ...]". Two Lotes are therefore equal when every field prints the same. This
     * overloads rather than overrides equals(Object), so it runs only when the argument's static
     * type is Lote. A null other throws NullPointerException.
     */
    public boolean equals(Lote other) {
        return toString().replaceFirst("@[0-9a-f]+ \\[", " [").equals(other.toString().replaceFirst("@[0-9a-f]+ \\[", " ["));
    }

    /**
     * For the four dates and the id, null or an exact "" clears the field. Other date text goes to
     * AttributeParser.toDate, and id text is trimmed and parsed with Long.valueOf, so non-numeric
     * or blank text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("dateAtualizacaoPagamentos".equalsIgnoreCase(attributeName))
            this.dateAtualizacaoPagamentos = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // nome and tipo are stored exactly as given, so "" stays "" rather than becoming null, and
        // spaces are kept.
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate's load, which may return an uninitialised proxy without reading the row;
     * touching a proxy for a missing id throws ObjectNotFoundException. A null id returns null
     * before the session is used.
     */
    public static Lote getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Lote) session.load(Lote.class, id);
    }

    /**
     * Joins a transaction already active on the current session. Otherwise it begins one and
     * commits it right after the load, so a caller without a transaction still gets a result.
     */
    public static Lote getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Lote result = (Lote) session.load(Lote.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses Hibernate's get, which reads the row through the given session and returns null when no
     * row has this id.
     */
    public static Lote getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Lote) session.get(Lote.class, id);
    }

    /**
     * Opens and commits a transaction only when none is active on the current session, as
     * getProxy(Long) does. It returns the loaded Lote or null if the id has no row.
     */
    public static Lote getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Lote result = (Lote) session.get(Lote.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
