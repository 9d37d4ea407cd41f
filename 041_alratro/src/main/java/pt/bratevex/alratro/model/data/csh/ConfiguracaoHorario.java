/*
 * Maps a row of T_CONFIGURACAO_HORARIO to a bean keyed by a ConfiguracaoHorarioId and linked to
 * ConfigInstituicao twice, as an object and as a separate ConfigInstituicaoId. Generic code reads
 * and writes it by attribute name. Names beginning with "id.", "configInstituicao." or
 * "configInstituicaoId." are forwarded to the nested bean, which is created on demand, while plain
 * names set fields directly. The key names are copied once from ConfiguracaoHorarioId.Fields into
 * a shared static list; that order joins the key with ':' in getAttributeAsString and splits it
 * back in setAttributeFromString. Static helpers load or get rows through the factory's current
 * session, opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_CONFIGURACAO_HORARIO,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfiguracaoHorario extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfiguracaoHorario>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String CELULADISPONIVEL = "celulaDisponivel";
        public static final String DURACAOCELULA = "duracaoCelula";
        public static final String CONFIGINSTITUICAO = "configInstituicao";
        public static final String CONFIGINSTITUICAOID = "configInstituicaoId";
        public static final String ID = "id";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String DIASEMANA = "diaSemana";
        public static final String HORAINICIO = "horaInicio";

        /**
         * More names are declared above, but values() returns only campoReferencia,
         * celulaDisponivel and duracaoCelula, and toString uses the same three.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPOREFERENCIA);
            _fields.add(CELULADISPONIVEL);
            _fields.add(DURACAOCELULA);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to each data set.
     */
    public static ConfiguracaoHorarioFieldAttributes FieldAttributes = new ConfiguracaoHorarioFieldAttributes();

    @Override
    public ConfiguracaoHorarioFieldAttributes getDefinitions() {
        return ConfiguracaoHorario.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfiguracaoHorario.this, currentPath);
        }

        /**
         * A throwaway ConfiguracaoHorarioId serves only as the enclosing instance. The returned
         * Relations is rooted at the path built for "id", so its methods extend that path.
         */
        public ConfiguracaoHorarioId.Relations id() {
            ConfiguracaoHorarioId c = new ConfiguracaoHorarioId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path text for the key itself, whereas id() returns navigable relations for
         * the key's parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern as id(): the new object only encloses the returned Relations, which starts
         * from the "configInstituicao" path; configInstituicaoId() below does the same.
         */
        public pt.bratevex.alratro.model.data.csh.ConfigInstituicao.Relations configInstituicao() {
            pt.bratevex.alratro.model.data.csh.ConfigInstituicao c = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            return c.new Relations(buildPath("configInstituicao"));
        }

        public pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId.Relations configInstituicaoId() {
            pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId c = new pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId();
            return c.new Relations(buildPath("configInstituicaoId"));
        }

        public String CAMPOREFERENCIA() {
            return buildPath("campoReferencia");
        }

        public String CELULADISPONIVEL() {
            return buildPath("celulaDisponivel");
        }

        public String DURACAOCELULA() {
            return buildPath("duracaoCelula");
        }

    }

    /**
     * Enclosing instance for the Relations objects that FK creates.
     */
    private static ConfiguracaoHorario dummyObj = new ConfiguracaoHorario();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfiguracaoHorario> getDataSet() {
        return ConfiguracaoHorario.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfiguracaoHorario> getDataSetInstance() {
        // Builds a new HibernateDataSet per call, passing the comma-joined key names from
        // getPKFieldListAsString.
        return new HibernateDataSet(ConfiguracaoHorario.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case. Dotted names match no branch here and return null, as
     * unknown names do.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            return this.campoReferencia;
        if ("celulaDisponivel".equalsIgnoreCase(attributeName))
            return this.celulaDisponivel;
        if ("configInstituicao".equalsIgnoreCase(attributeName))
            return this.configInstituicao;
        if ("configInstituicaoId".equalsIgnoreCase(attributeName))
            return this.configInstituicaoId;
        if ("duracaoCelula".equalsIgnoreCase(attributeName))
            return this.duracaoCelula;
        return null;
    }

    /**
     * The checks are independent ifs, and exact names are compared ignoring case while prefixes
     * such as "id." are matched case-sensitively. A prefixed name creates the nested bean if it is
     * missing and forwards the rest of the name. The split with limit 2 keeps further dots, so
     * "configInstituicao.id.codeLectivo" passes "id.codeLectivo" on.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("configInstituicao".equalsIgnoreCase(attributeName))
            this.configInstituicao = (pt.bratevex.alratro.model.data.csh.ConfigInstituicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("configInstituicao.")) {
            if (this.configInstituicao == null)
                this.configInstituicao = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            this.configInstituicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("configInstituicaoId".equalsIgnoreCase(attributeName))
            this.configInstituicaoId = (pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("configInstituicaoId.")) {
            if (this.configInstituicaoId == null)
                this.configInstituicaoId = new pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId();
            this.configInstituicaoId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Casts without conversion, so a value of the wrong type throws ClassCastException.
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = (Long) attributeValue;
        if ("celulaDisponivel".equalsIgnoreCase(attributeName))
            this.celulaDisponivel = (String) attributeValue;
        if ("duracaoCelula".equalsIgnoreCase(attributeName))
            this.duracaoCelula = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConfiguracaoHorarioId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces, so key names a and b give "a,b".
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
        return ConfiguracaoHorarioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfiguracaoHorario.getPKFieldList();
    }

    /**
     * True when the key has more than one part.
     */
    public boolean isCompositePK() {
        return (ConfiguracaoHorario.getPKFieldList().size() > 1);
    }

    /**
     * The exact, case-sensitive name "id" builds the key text by joining each key field's string
     * form with ':'. Each part is "" when id is null, and a colon is added only once the buffer is
     * non-empty, so empty leading parts add no separator. Other dotted names go to the inherited
     * path parser. Plain values are trimmed, and null becomes "".
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfiguracaoHorarioId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key object whose parts are set through the "id" and "id." branches of the setters.
     */
    private ConfiguracaoHorarioId id;
    /** column CAMPO_REFERENCIA */
    private Long campoReferencia;
    private String celulaDisponivel;
    private pt.bratevex.alratro.model.data.csh.ConfigInstituicao configInstituicao;
    /**
     * Key of the related ConfigInstituicao, held beside the configInstituicao object. Each is set
     * independently, and setting one does not change the other.
     */
    private pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId configInstituicaoId;
    private String duracaoCelula;
    private static java.util.List<String> pkFieldList;

    public ConfiguracaoHorario() {
    }

    public ConfiguracaoHorario(ConfiguracaoHorarioId id) {
        this.id = id;
    }

    public ConfiguracaoHorarioId getId() {
        return this.id;
    }

    public ConfiguracaoHorario setId(ConfiguracaoHorarioId id) {
        this.id = id;
        return this;
    }

    public Long getCampoReferencia() {
        return this.campoReferencia;
    }

    public ConfiguracaoHorario setCampoReferencia(Long campoReferencia) {
        this.campoReferencia = campoReferencia;
        return this;
    }

    public String getCelulaDisponivel() {
        return this.celulaDisponivel;
    }

    public ConfiguracaoHorario setCelulaDisponivel(String celulaDisponivel) {
        this.celulaDisponivel = celulaDisponivel;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.ConfigInstituicao getConfigInstituicao() {
        return this.configInstituicao;
    }

    public ConfiguracaoHorario setConfigInstituicao(pt.bratevex.alratro.model.data.csh.ConfigInstituicao configInstituicao) {
        this.configInstituicao = configInstituicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId getConfigInstituicaoId() {
        return this.configInstituicaoId;
    }

    public ConfiguracaoHorario setConfigInstituicaoId(pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId configInstituicaoId) {
        this.configInstituicaoId = configInstituicaoId;
        return this;
    }

    public String getDuracaoCelula() {
        return this.duracaoCelula;
    }

    public ConfiguracaoHorario setDuracaoCelula(String duracaoCelula) {
        this.duracaoCelula = duracaoCelula;
        return this;
    }

    @Override
    public String toString() {
        // Shows the class name, the hex hashCode and the three plain columns; id and both
        // configInstituicao fields are left out.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CAMPOREFERENCIA).append("='").append(getCampoReferencia()).append("' ");
        buffer.append(Fields.CELULADISPONIVEL).append("='").append(getCelulaDisponivel()).append("' ");
        buffer.append(Fields.DURACAOCELULA).append("='").append(getDuracaoCelula()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is selected at compile time for a ConfiguracaoHorario argument. It compares
     * toString text, which covers only the three plain columns and the hashCode value, and it
     * requires a non-null other.
     */
    public boolean equals(ConfiguracaoHorario other) {
        return toString().equals(other.toString());
    }

    /**
     * The case-sensitive name "id" expects the text that getAttributeAsString("id") produces. The
     * value is split on ':' and assigned to the key fields in
     * ConfiguracaoHorarioId.Fields.values() order, so it must be non-null with at least one part
     * per key field; split drops trailing empty parts, so "5:" yields one element. The new key
     * replaces id entirely, whereas "id.x" updates one part of the existing key or of a newly
     * created one.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ConfiguracaoHorarioId newID = new ConfiguracaoHorarioId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfiguracaoHorarioId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("configInstituicao.")) {
            if (this.configInstituicao == null)
                this.configInstituicao = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            this.configInstituicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("configInstituicaoId.")) {
            if (this.configInstituicaoId == null)
                this.configInstituicaoId = new pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId();
            this.configInstituicaoId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value builds a fresh ConfigInstituicao and hands it the whole text as its
        // "id"; a null or empty value clears the link.
        if ("configInstituicao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.configInstituicao = null;
            else {
                this.configInstituicao = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
                this.configInstituicao.setAttributeFromString("id", attributeValue);
            }
        }
        // A null or "" value gives null; any other text is trimmed and parsed, so " 15 " gives 15
        // and non-numeric text throws NumberFormatException. The two text fields below are stored
        // untrimmed.
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("celulaDisponivel".equalsIgnoreCase(attributeName))
            this.celulaDisponivel = attributeValue;
        if ("duracaoCelula".equalsIgnoreCase(attributeName))
            this.duracaoCelula = attributeValue;
    }

    /**
     * Current session of the factory named by SESSION_FACTORY_NAME, the same one the static
     * helpers below use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Session.load may return an
     * uninitialised proxy instead of querying, so a missing row shows up only when the proxy is
     * used.
     */
    public static ConfiguracaoHorario getProxy(Session session, pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId id) {
        if (id == null)
            return null;
        return (ConfiguracaoHorario) session.load(ConfiguracaoHorario.class, id);
    }

    /**
     * If no transaction is active, this begins one and commits it after the load. Otherwise it
     * joins the caller's transaction and leaves the commit to the caller.
     */
    public static ConfiguracaoHorario getProxy(pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfiguracaoHorario result = (ConfiguracaoHorario) session.load(ConfiguracaoHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get uses the session cache or queries the database, and returns null when no row
     * matches the id.
     */
    public static ConfiguracaoHorario getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId id) {
        if (id == null)
            return null;
        return (ConfiguracaoHorario) session.get(ConfiguracaoHorario.class, id);
    }

    /**
     * Handles the transaction the same way as getProxy(id), but uses Session.get, so a missing row
     * gives null here.
     */
    public static ConfiguracaoHorario getInstance(pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfiguracaoHorario result = (ConfiguracaoHorario) session.get(ConfiguracaoHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
