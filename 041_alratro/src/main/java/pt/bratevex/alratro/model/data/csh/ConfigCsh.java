/*
 * Maps one configuration row of the alratro session factory as a bean with a numeric
 * idConfiguracao, an embedded ConfigCshId held in id, and four String settings. Name-based
 * accessors sit beside the plain getters and setters. Attributes are read and written by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. Names beginning
 * with "id." are forwarded to the embedded ConfigCshId, which is created on demand. getPKFieldList
 * makes idConfiguracao the sole key, and getDataSetInstance hands that key string and
 * FieldAttributes to a HibernateDataSet. The static lookups use the factory's current session and
 * begin and commit a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigCsh,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCsh extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCsh>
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
         * ID, IDCONFIGURACAO and VLDSOBHORINST are declared here, but values() below lists only
         * the four String settings.
         */
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String CORAULASNREG = "corAulasNreg";
        public static final String CORAULASREG = "corAulasReg";
        public static final String ID = "id";
        public static final String IDCONFIGURACAO = "idConfiguracao";
        public static final String VLDSOBHORINST = "vldSobHorInst";

        /**
         * Builds a new list on each call, so callers may change it freely. The order is ativo,
         * tituloPar, corAulasNreg, corAulasReg.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(CORAULASNREG);
            _fields.add(CORAULASREG);
            return _fields;
        }
    }

    /**
     * One shared static definitions object, returned by every instance's getDefinitions and passed
     * to each data set built by getDataSetInstance.
     */
    public static ConfigCshFieldAttributes FieldAttributes = new ConfigCshFieldAttributes();

    @Override
    public ConfigCshFieldAttributes getDefinitions() {
        return ConfigCsh.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ConfigCsh. That is why FK() goes
         * through dummyObj and id() creates a throwaway ConfigCshId.
         */
        public Relations(String currentPath) {
            super(ConfigCsh.this, currentPath);
        }

        /**
         * Continues the path into the embedded key, so criteria can reach vldSobHorInst under
         * "id".
         */
        public ConfigCshId.Relations id() {
            ConfigCshId c = new ConfigCshId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String CORAULASNREG() {
            return buildPath("corAulasNreg");
        }

        public String CORAULASREG() {
            return buildPath("corAulasReg");
        }

    }

    /**
     * Exists only as the enclosing instance needed to construct the inner Relations in FK().
     */
    private static ConfigCsh dummyObj = new ConfigCsh();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCsh> getDataSet() {
        return ConfigCsh.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCsh> getDataSetInstance() {
        // Creates a new data set on each call. The key string comes from getPKFieldListAsString,
        // which here is "idConfiguracao".
        return new HibernateDataSet(ConfigCsh.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched case-insensitively, so "IDCONFIGURACAO" returns idConfiguracao. An
        // unknown name returns null, which cannot be told apart from a field that is null.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            return this.idConfiguracao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("corAulasNreg".equalsIgnoreCase(attributeName))
            return this.corAulasNreg;
        if ("corAulasReg".equalsIgnoreCase(attributeName))
            return this.corAulasReg;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each if is tested in turn rather than as else-if. The casts throw ClassCastException
        // when the value has the wrong type, for example an Integer for idConfiguracao.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            this.idConfiguracao = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.ConfigCshId) attributeValue;
        // For a dotted name such as "id.vldSobHorInst", this creates the key object if it is
        // absent and passes the part after the first dot to ConfigCshId.setAttribute. This prefix
        // test is case-sensitive, unlike the plain-name tests.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.ConfigCshId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("corAulasNreg".equalsIgnoreCase(attributeName))
            this.corAulasNreg = (String) attributeValue;
        if ("corAulasReg".equalsIgnoreCase(attributeName))
            this.corAulasReg = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list once, under the class lock, and returns that same instance afterwards.
        // Anything a caller adds to the returned list is seen by every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // the configurations are numbered rows (SIGESBO's parameter screens add and activate them by number)
            pkFieldList.add(Fields.IDCONFIGURACAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas. A single key gives "idConfiguracao" with no separator.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConfigCshFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCsh.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false here, because the key list holds exactly one name.
        return (ConfigCsh.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It renders the embedded key
        // as its fields joined by colons and uses empty text for a null key. With the single field
        // vldSobHorInst, a key value of 5 gives "5".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfigCshId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths are resolved by the inherited bean-path parser instead of
        // getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A plain name goes through the inherited getAttribute. A null result becomes an empty
        // string, and any other value is returned as trimmed toString() text.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The embedded key object. It is null until it is set directly or created lazily by an "id."
     * branch of the setters.
     */
    private ConfigCshId id;
    private Long idConfiguracao;
    private String ativo;
    private String tituloPar;
    private String corAulasNreg;
    private String corAulasReg;
    /**
     * Filled lazily by getPKFieldList and shared across all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigCsh() {
    }

    public ConfigCsh(ConfigCshId id) {
        this.id = id;
    }

    public Long getIdConfiguracao() {
        return this.idConfiguracao;
    }

    public ConfigCsh setIdConfiguracao(Long idConfiguracao) {
        this.idConfiguracao = idConfiguracao;
        return this;
    }

    public ConfigCshId getId() {
        return this.id;
    }

    public ConfigCsh setId(ConfigCshId id) {
        this.id = id;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigCsh setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigCsh setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public String getCorAulasNreg() {
        return this.corAulasNreg;
    }

    public ConfigCsh setCorAulasNreg(String corAulasNreg) {
        this.corAulasNreg = corAulasNreg;
        return this;
    }

    public String getCorAulasReg() {
        return this.corAulasReg;
    }

    public ConfigCsh setCorAulasReg(String corAulasReg) {
        this.corAulasReg = corAulasReg;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the four String settings are printed after the class name and hash; id and
        // idConfiguracao do not appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.CORAULASNREG).append("='").append(getCorAulasNreg()).append("' ");
        buffer.append(Fields.CORAULASREG).append("='").append(getCorAulasReg()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads, rather than overrides, equals(Object). It compares the full toString() text,
     * which starts with the class name and hashCode() and then lists the four settings. A null
     * argument throws NullPointerException.
     */
    public boolean equals(ConfigCsh other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or blank text clears idConfiguracao. Otherwise the trimmed text is parsed, so " 12
        // " gives 12L, and non-numeric text throws NumberFormatException.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            this.idConfiguracao = attributeValue == null || attributeValue.trim().isEmpty() ? null : Long.valueOf(attributeValue.trim());
        // "id" expects colon-separated parts in ConfigCshId.Fields order, so "2.5" sets
        // vldSobHorInst to 2.5. A null value throws NullPointerException, and fewer parts than
        // fields throws ArrayIndexOutOfBoundsException.
        if ("id".equals(attributeName)) {
            ConfigCshId newID = new ConfigCshId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfigCshId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted "id." names are forwarded as string values to the key object, which is created
        // first if it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.ConfigCshId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The String settings are stored exactly as given, without trimming or null checks.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("corAulasNreg".equalsIgnoreCase(attributeName))
            this.corAulasNreg = attributeValue;
        if ("corAulasReg".equalsIgnoreCase(attributeName))
            this.corAulasReg = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and load, which can return an uninitialized proxy without reading
     * the row. A null id returns null before reaching Hibernate.
     */
    public static ConfigCsh getProxy(Session session, pt.bratevex.alratro.model.data.csh.ConfigCshId id) {
        if (id == null)
            return null;
        return (ConfigCsh) session.load(ConfigCsh.class, id);
    }

    public static ConfigCsh getProxy(pt.bratevex.alratro.model.data.csh.ConfigCshId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already open, so that only a transaction started here
        // is committed and an outer caller's transaction is left alone.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCsh result = (ConfigCsh) session.load(ConfigCsh.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigCsh getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.ConfigCshId id) {
        if (id == null)
            return null;
        // get reads from the session cache or the database, and returns null when no row has this
        // key.
        return (ConfigCsh) session.get(ConfigCsh.class, id);
    }

    public static ConfigCsh getInstance(pt.bratevex.alratro.model.data.csh.ConfigCshId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same begin-only-if-inactive pattern as getProxy, but uses get, so the row is actually
        // read and a missing row gives null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCsh result = (ConfigCsh) session.get(ConfigCsh.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
