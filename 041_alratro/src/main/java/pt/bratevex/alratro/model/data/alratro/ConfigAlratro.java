/*
 * ConfigAlratro is a persistent bean for one configuration row of the "alratro" session factory.
 * The row is keyed by a single Long id and holds scalar settings, two logo blobs and links to a
 * TablePostais bean and a TablePostaisId bean. Generic code reads and writes it by attribute name:
 * getAttributeNoGraphNavigation and setAttribute match names ignoring case, and
 * setAttributeFromString parses text. A dotted name such as "tablePostais.id" is handed to the
 * linked bean, which is created first if missing. Relations, reached through FK(), builds criteria
 * path strings, while getDataSetInstance, getProxy and getInstance obtain data sets and persistent
 * instances through HibernateUtil's factory.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigAlratro,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigAlratro extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigAlratro>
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
         * Property names shared by the accessors, toString and criteria paths; TABLEPOSTAIS and
         * TABLEPOSTAISID name the two linked beans rather than scalar columns.
         */
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String DADOSFISCDESC = "dadosFiscDesc";
        public static final String DIASNAOUTEIS = "diasNaoUteis";
        public static final String ID = "id";
        public static final String LSTLOGOFOOTER = "lstLogoFooter";
        public static final String LSTLOGOHEADER = "lstLogoHeader";
        public static final String NIFOBRIGATORIO = "nifObrigatorio";
        public static final String TABLETIPOSIDID = "tableTiposIdId";
        public static final String VALIDANIFESTRANGEIRO = "validaNifEstrangeiro";
        public static final String TABLEPOSTAIS = "tablePostais";
        public static final String TABLEPOSTAISID = "tablePostaisId";

        /**
         * Builds a fresh list on every call, so callers may modify it freely. It holds the ten
         * scalar names in the same order toString prints them, and leaves out TABLEPOSTAIS and
         * TABLEPOSTAISID.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(DADOSFISCDESC);
            _fields.add(DIASNAOUTEIS);
            _fields.add(ID);
            _fields.add(LSTLOGOFOOTER);
            _fields.add(LSTLOGOHEADER);
            _fields.add(NIFOBRIGATORIO);
            _fields.add(TABLETIPOSIDID);
            _fields.add(VALIDANIFESTRANGEIRO);
            return _fields;
        }
    }

    /**
     * One static definitions object for the whole class: getDefinitions returns this same instance
     * for every bean, and getDataSetInstance passes it to each new data set.
     */
    public static ConfigAlratroFieldAttributes FieldAttributes = new ConfigAlratroFieldAttributes();

    @Override
    public ConfigAlratroFieldAttributes getDefinitions() {
        return ConfigAlratro.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Each Relations is bound to the ConfigAlratro that created it, and currentPath is the
         * prefix that buildPath extends; null marks the root, which is what FK() passes.
         */
        public Relations(String currentPath) {
            super(ConfigAlratro.this, currentPath);
        }

        /**
         * Creates a throwaway TablePostais only to own the nested Relations, whose path continues
         * from this one, so chained calls extend the criteria path one relation at a time.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostais() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostais"));
        }

        /**
         * Same pattern for the TablePostaisId link; the name given to buildPath must match the
         * property name that setAttribute and getAttributeNoGraphNavigation use.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisId"));
        }

        /**
         * Each upper-case method returns the path of one scalar attribute under the current
         * prefix, for use as a criteria property name.
         */
        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String DADOSFISCDESC() {
            return buildPath("dadosFiscDesc");
        }

        public String DIASNAOUTEIS() {
            return buildPath("diasNaoUteis");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LSTLOGOFOOTER() {
            return buildPath("lstLogoFooter");
        }

        public String LSTLOGOHEADER() {
            return buildPath("lstLogoHeader");
        }

        public String NIFOBRIGATORIO() {
            return buildPath("nifObrigatorio");
        }

        public String TABLETIPOSIDID() {
            return buildPath("tableTiposIdId");
        }

        public String VALIDANIFESTRANGEIRO() {
            return buildPath("validaNifEstrangeiro");
        }

    }

    /**
     * Static instance that only serves as the enclosing object for the Relations that FK() builds,
     * since an inner class needs one.
     */
    private static ConfigAlratro dummyObj = new ConfigAlratro();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned Relations start at the root of ConfigAlratro.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigAlratro> getDataSet() {
        return ConfigAlratro.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigAlratro> getDataSetInstance() {
        // Each call builds a new HibernateDataSet over the "alratro" factory; the key string
        // passed is "id", from getPKFieldListAsString.
        return new HibernateDataSet(ConfigAlratro.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up one direct property by name, ignoring case, without following dots. An unknown name
     * or a null argument returns null. Unlike Fields.values(), it also answers for tablePostais
     * and tablePostaisId.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("dadosFiscDesc".equalsIgnoreCase(attributeName))
            return this.dadosFiscDesc;
        if ("diasNaoUteis".equalsIgnoreCase(attributeName))
            return this.diasNaoUteis;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("lstLogoFooter".equalsIgnoreCase(attributeName))
            return this.lstLogoFooter;
        if ("lstLogoHeader".equalsIgnoreCase(attributeName))
            return this.lstLogoHeader;
        if ("nifObrigatorio".equalsIgnoreCase(attributeName))
            return this.nifObrigatorio;
        if ("tablePostais".equalsIgnoreCase(attributeName))
            return this.tablePostais;
        if ("tablePostaisId".equalsIgnoreCase(attributeName))
            return this.tablePostaisId;
        if ("tableTiposIdId".equalsIgnoreCase(attributeName))
            return this.tableTiposIdId;
        if ("validaNifEstrangeiro".equalsIgnoreCase(attributeName))
            return this.validaNifEstrangeiro;
        return null;
    }

    /**
     * Assigns one property by name, ignoring case for exact names. The value is cast to the
     * property's type, so a wrong type throws ClassCastException, and an unknown name changes
     * nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tablePostais".equalsIgnoreCase(attributeName))
            this.tablePostais = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        // The prefix test is case-sensitive and includes the dot, so "tablePostaisId.x" does not
        // match here. For "tablePostais.id", split with limit 2 yields "tablePostais" and "id",
        // and only "id" is passed on; "tablePostais.a.b" would pass "a.b" whole.
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            // Creating the linked bean on demand lets a caller fill a relation field by field
            // before it exists.
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostaisId".equalsIgnoreCase(attributeName))
            this.tablePostaisId = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        // Same on-demand creation and delegation for the TablePostaisId link.
        if (attributeName != null && attributeName.startsWith("tablePostaisId.")) {
            if (this.tablePostaisId == null)
                this.tablePostaisId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("dadosFiscDesc".equalsIgnoreCase(attributeName))
            this.dadosFiscDesc = (String) attributeValue;
        if ("diasNaoUteis".equalsIgnoreCase(attributeName))
            this.diasNaoUteis = (String) attributeValue;
        // Long properties need a Long value; an Integer argument throws ClassCastException rather
        // than being converted.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        // The blobs are assigned only here or through their setters; setAttributeFromString has no
        // branch for them.
        if ("lstLogoFooter".equalsIgnoreCase(attributeName))
            this.lstLogoFooter = (java.sql.Blob) attributeValue;
        if ("lstLogoHeader".equalsIgnoreCase(attributeName))
            this.lstLogoHeader = (java.sql.Blob) attributeValue;
        if ("nifObrigatorio".equalsIgnoreCase(attributeName))
            this.nifObrigatorio = (String) attributeValue;
        if ("tableTiposIdId".equalsIgnoreCase(attributeName))
            this.tableTiposIdId = (Long) attributeValue;
        if ("validaNifEstrangeiro".equalsIgnoreCase(attributeName))
            this.validaNifEstrangeiro = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy initialisation under the class lock, so concurrent first calls build a single list.
        // The same mutable list, holding only "id", is returned on every call.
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
        return ConfigAlratroFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigAlratro.getPKFieldList();
    }

    /**
     * False for this class, since the key list has exactly one entry.
     */
    public boolean isCompositePK() {
        return (ConfigAlratro.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Other names are read with the inherited
     * getAttribute, a null value becomes "" and anything else is converted with toString and
     * trimmed, so a tituloPar of "  Config " gives "Config". A null name throws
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
     * Settings are held as given; this class neither parses nor validates the string-typed values.
     */
    private String ativo;
    private String tituloPar;
    private String dadosFiscDesc;
    private String diasNaoUteis;
    private Long id;
    private java.sql.Blob lstLogoFooter;
    private java.sql.Blob lstLogoHeader;
    private String nifObrigatorio;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais;
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisId;
    private Long tableTiposIdId;
    private String validaNifEstrangeiro;
    /**
     * Shared by all instances and filled on the first call of getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigAlratro() {
    }

    /**
     * Sets only the key, leaving every other property null.
     */
    public ConfigAlratro(Long id) {
        this.id = id;
    }

    public String getAtivo() {
        return this.ativo;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * ConfigAlratro(1L).setAtivo(a).setTituloPar(t).
     */
    public ConfigAlratro setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigAlratro setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public String getDadosFiscDesc() {
        return this.dadosFiscDesc;
    }

    public ConfigAlratro setDadosFiscDesc(String dadosFiscDesc) {
        this.dadosFiscDesc = dadosFiscDesc;
        return this;
    }

    public String getDiasNaoUteis() {
        return this.diasNaoUteis;
    }

    public ConfigAlratro setDiasNaoUteis(String diasNaoUteis) {
        this.diasNaoUteis = diasNaoUteis;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConfigAlratro setId(Long id) {
        this.id = id;
        return this;
    }

    public java.sql.Blob getLstLogoFooter() {
        return this.lstLogoFooter;
    }

    public ConfigAlratro setLstLogoFooter(java.sql.Blob lstLogoFooter) {
        this.lstLogoFooter = lstLogoFooter;
        return this;
    }

    public java.sql.Blob getLstLogoHeader() {
        return this.lstLogoHeader;
    }

    public ConfigAlratro setLstLogoHeader(java.sql.Blob lstLogoHeader) {
        this.lstLogoHeader = lstLogoHeader;
        return this;
    }

    public String getNifObrigatorio() {
        return this.nifObrigatorio;
    }

    public ConfigAlratro setNifObrigatorio(String nifObrigatorio) {
        this.nifObrigatorio = nifObrigatorio;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostais() {
        return this.tablePostais;
    }

    public ConfigAlratro setTablePostais(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais) {
        this.tablePostais = tablePostais;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisId() {
        return this.tablePostaisId;
    }

    public ConfigAlratro setTablePostaisId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisId) {
        this.tablePostaisId = tablePostaisId;
        return this;
    }

    public Long getTableTiposIdId() {
        return this.tableTiposIdId;
    }

    public ConfigAlratro setTableTiposIdId(Long tableTiposIdId) {
        this.tableTiposIdId = tableTiposIdId;
        return this;
    }

    public String getValidaNifEstrangeiro() {
        return this.validaNifEstrangeiro;
    }

    public ConfigAlratro setValidaNifEstrangeiro(String validaNifEstrangeiro) {
        this.validaNifEstrangeiro = validaNifEstrangeiro;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and hex hash code, followed by each scalar property
        // as name='value' in Fields.values() order. The linked beans are not printed, and blobs
        // appear through their own toString.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.DADOSFISCDESC).append("='").append(getDadosFiscDesc()).append("' ");
        buffer.append(Fields.DIASNAOUTEIS).append("='").append(getDiasNaoUteis()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LSTLOGOFOOTER).append("='").append(getLstLogoFooter()).append("' ");
        buffer.append(Fields.LSTLOGOHEADER).append("='").append(getLstLogoHeader()).append("' ");
        buffer.append(Fields.NIFOBRIGATORIO).append("='").append(getNifObrigatorio()).append("' ");
        buffer.append(Fields.TABLETIPOSIDID).append("='").append(getTableTiposIdId()).append("' ");
        buffer.append(Fields.VALIDANIFESTRANGEIRO).append("='").append(getValidaNifEstrangeiro()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so only calls whose argument has static type
     * ConfigAlratro reach it. It compares the whole toString text, hash code part included, and a
     * null argument throws NullPointerException.
     */
    public boolean equals(ConfigAlratro other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute: dotted paths are delegated first, then exact names are
     * matched ignoring case, and unknown names change nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostaisId.")) {
            if (this.tablePostaisId == null)
                this.tablePostaisId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "tablePostais" value is read as the linked row's id. null or "" clears the link;
        // anything else replaces any earlier linked bean with a new TablePostais whose id is set
        // from the text.
        if ("tablePostais".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostais = null;
            else {
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                this.tablePostais.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("dadosFiscDesc".equalsIgnoreCase(attributeName))
            this.dadosFiscDesc = attributeValue;
        if ("diasNaoUteis".equalsIgnoreCase(attributeName))
            this.diasNaoUteis = attributeValue;
        // null or "" gives null; otherwise the trimmed text is parsed, so " 42 " gives 42L. Text
        // of only spaces, or any non-numeric text, throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nifObrigatorio".equalsIgnoreCase(attributeName))
            this.nifObrigatorio = attributeValue;
        // Parsed exactly like id above.
        if ("tableTiposIdId".equalsIgnoreCase(attributeName))
            this.tableTiposIdId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("validaNifEstrangeiro".equalsIgnoreCase(attributeName))
            this.validaNifEstrangeiro = attributeValue;
    }

    /**
     * Returns the factory's current session, so which session comes back depends on how that
     * factory binds sessions.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Session.load may return an
     * uninitialised proxy without querying, and a missing row then surfaces as
     * ObjectNotFoundException on first access.
     */
    public static ConfigAlratro getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigAlratro) session.load(ConfigAlratro.class, id);
    }

    public static ConfigAlratro getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so that this method commits only a
        // transaction it began itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigAlratro result = (ConfigAlratro) session.load(ConfigAlratro.class, id);
        // Commits only the transaction begun above.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this id, whereas getProxy may hand back a proxy for
     * a missing row.
     */
    public static ConfigAlratro getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigAlratro) session.get(ConfigAlratro.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with Session.get, so a missing row returns
     * null.
     */
    public static ConfigAlratro getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigAlratro result = (ConfigAlratro) session.get(ConfigAlratro.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
