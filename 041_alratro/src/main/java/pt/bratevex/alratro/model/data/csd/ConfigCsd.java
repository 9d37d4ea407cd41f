/*
 * Maps the T_CONFIG_CSD configuration row for the "alratro" Hibernate session factory: eleven
 * plain columns, a numeric idConfiguracao named as the primary-key field, and a ConfigCsdId value
 * held in id. Name-based access goes through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, where "id" is either a whole ConfigCsdId or, as "id.x", one of its
 * parts. getAttributeAsString and setAttributeFromString turn a whole id into a colon-joined
 * string and back. Static helpers load a row by ConfigCsdId through a given session or the
 * factory's current one, opening a transaction only when none is active. getInstance() fetches the
 * configured row through ALRATROConfigs.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_CONFIG_CSD,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCsd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCsd>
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
         * toString labels each value with these constants, while Relations and the attribute
         * methods repeat the names as literals, so a renamed attribute must change in both places.
         */
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String CODETIPODTHORALANCASUM = "codeTipoDtHoraLancaSum";
        public static final String CODETIPODTHORALANCASUMINI = "codeTipoDtHoraLancaSumIni";
        public static final String DIASLANCAMENTOSUM = "diasLancamentoSum";
        public static final String DIASLANCAMENTOSUMINI = "diasLancamentoSumIni";
        public static final String DIASREADONLYSUMLANCADO = "diasReadonlySumLancado";
        public static final String LIMITEFACTORDSD = "limiteFactorDsd";
        public static final String MINSDISPSUMARIOANTESAULA = "minsDispSumarioAntesAula";
        public static final String TIPODISPSUMARIO = "tipoDispSumario";
        public static final String UNIDDISPSUMARIO = "unidDispSumario";
        public static final String ID = "id";
        public static final String IDCONFIGURACAO = "idConfiguracao";
        public static final String CODOCENCIA = "coDocencia";
        public static final String OBRIGAPRESENCAS = "obrigaPresencas";
        public static final String PERMITEAGRUPMESMONOME = "permiteAgrupMesmoNome";
        public static final String RESTRINGEDATAS = "restringeDatas";

        /**
         * Lists the eleven plain columns in declaration order. ID, IDCONFIGURACAO and the last
         * four constants are left out, and toString prints the same eleven.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(CODETIPODTHORALANCASUM);
            _fields.add(CODETIPODTHORALANCASUMINI);
            _fields.add(DIASLANCAMENTOSUM);
            _fields.add(DIASLANCAMENTOSUMINI);
            _fields.add(DIASREADONLYSUMLANCADO);
            _fields.add(LIMITEFACTORDSD);
            _fields.add(MINSDISPSUMARIOANTESAULA);
            _fields.add(TIPODISPSUMARIO);
            _fields.add(UNIDDISPSUMARIO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances and returned by getDefinitions.
     */
    public static ConfigCsdFieldAttributes FieldAttributes = new ConfigCsdFieldAttributes();

    @Override
    public ConfigCsdFieldAttributes getDefinitions() {
        return ConfigCsd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Created through FK() or through a parent's relation method, always with a ConfigCsd as
         * the enclosing bean.
         */
        public Relations(String currentPath) {
            super(ConfigCsd.this, currentPath);
        }

        /**
         * id() steps into ConfigCsdId's own relations for paths below id, while ID() returns the
         * path of id itself as a string.
         */
        public ConfigCsdId.Relations id() {
            ConfigCsdId c = new ConfigCsdId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each upper-case method returns the criteria path for one column, built from this
         * object's current path.
         */
        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String CODETIPODTHORALANCASUM() {
            return buildPath("codeTipoDtHoraLancaSum");
        }

        public String CODETIPODTHORALANCASUMINI() {
            return buildPath("codeTipoDtHoraLancaSumIni");
        }

        public String DIASLANCAMENTOSUM() {
            return buildPath("diasLancamentoSum");
        }

        public String DIASLANCAMENTOSUMINI() {
            return buildPath("diasLancamentoSumIni");
        }

        public String DIASREADONLYSUMLANCADO() {
            return buildPath("diasReadonlySumLancado");
        }

        public String LIMITEFACTORDSD() {
            return buildPath("limiteFactorDsd");
        }

        public String MINSDISPSUMARIOANTESAULA() {
            return buildPath("minsDispSumarioAntesAula");
        }

        public String TIPODISPSUMARIO() {
            return buildPath("tipoDispSumario");
        }

        public String UNIDDISPSUMARIO() {
            return buildPath("unidDispSumario");
        }

    }

    /**
     * Used only as the outer instance for FK(); its data is never read here.
     */
    private static ConfigCsd dummyObj = new ConfigCsd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, from which each Relations method builds its own path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCsd> getDataSet() {
        return ConfigCsd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCsd> getDataSetInstance() {
        // Keyed on idConfiguracao, since getPKFieldListAsString yields "idConfiguracao" for the
        // single key.
        return new HibernateDataSet(ConfigCsd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The lookup ignores case. "id" returns the whole ConfigCsdId object, not a string form,
        // and unknown names give null.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            return this.idConfiguracao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("codeTipoDtHoraLancaSum".equalsIgnoreCase(attributeName))
            return this.codeTipoDtHoraLancaSum;
        if ("codeTipoDtHoraLancaSumIni".equalsIgnoreCase(attributeName))
            return this.codeTipoDtHoraLancaSumIni;
        if ("diasLancamentoSum".equalsIgnoreCase(attributeName))
            return this.diasLancamentoSum;
        if ("diasLancamentoSumIni".equalsIgnoreCase(attributeName))
            return this.diasLancamentoSumIni;
        if ("diasReadonlySumLancado".equalsIgnoreCase(attributeName))
            return this.diasReadonlySumLancado;
        if ("limiteFactorDsd".equalsIgnoreCase(attributeName))
            return this.limiteFactorDsd;
        if ("minsDispSumarioAntesAula".equalsIgnoreCase(attributeName))
            return this.minsDispSumarioAntesAula;
        if ("tipoDispSumario".equalsIgnoreCase(attributeName))
            return this.tipoDispSumario;
        if ("unidDispSumario".equalsIgnoreCase(attributeName))
            return this.unidDispSumario;
        return null;
    }

    /**
     * As in the other beans, every test runs with no else, and a value of the wrong type fails its
     * cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            this.idConfiguracao = (Long) attributeValue;
        // A plain "id" must be a ConfigCsdId. "id.part" creates an empty ConfigCsdId if needed and
        // sets only that part, leaving the other parts as they were.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csd.ConfigCsdId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.ConfigCsdId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        // Character columns expect a Character and Long columns a Long, so a one-character String
        // or an Integer fails the cast.
        if ("codeTipoDtHoraLancaSum".equalsIgnoreCase(attributeName))
            this.codeTipoDtHoraLancaSum = (Character) attributeValue;
        if ("codeTipoDtHoraLancaSumIni".equalsIgnoreCase(attributeName))
            this.codeTipoDtHoraLancaSumIni = (Character) attributeValue;
        if ("diasLancamentoSum".equalsIgnoreCase(attributeName))
            this.diasLancamentoSum = (Long) attributeValue;
        if ("diasLancamentoSumIni".equalsIgnoreCase(attributeName))
            this.diasLancamentoSumIni = (Long) attributeValue;
        if ("diasReadonlySumLancado".equalsIgnoreCase(attributeName))
            this.diasReadonlySumLancado = (Long) attributeValue;
        if ("limiteFactorDsd".equalsIgnoreCase(attributeName))
            this.limiteFactorDsd = (String) attributeValue;
        if ("minsDispSumarioAntesAula".equalsIgnoreCase(attributeName))
            this.minsDispSumarioAntesAula = (Long) attributeValue;
        if ("tipoDispSumario".equalsIgnoreCase(attributeName))
            this.tipoDispSumario = (String) attributeValue;
        if ("unidDispSumario".equalsIgnoreCase(attributeName))
            this.unidDispSumario = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy synchronized initialization, and the resulting list is shared by all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // the configurations are numbered rows (SIGESBO's parameter screens add and activate them by number)
            pkFieldList.add(Fields.IDCONFIGURACAO);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so with the one key listed the result is "idConfiguracao".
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
        return ConfigCsdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCsd.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only idConfiguracao.
        return (ConfigCsd.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The whole id is rendered as its ConfigCsdId parts, in the order of
        // ConfigCsdId.Fields.values(), joined by ':'. A null id gives an empty string for each
        // part, so with two parts the values 3 and "A" become "3:A" and a null id becomes ":".
        // Only the exact lower-case "id" takes this path.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfigCsdId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other names follow the same rules as in the other beans: dotted paths go to the
        // inherited parser, null becomes "", and values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * id and idConfiguracao are separate fields. getPKFieldList names idConfiguracao as the key,
     * while the lookup helpers below take a ConfigCsdId.
     */
    private ConfigCsdId id;
    private Long idConfiguracao;
    private String ativo;
    private String tituloPar;
    private Character codeTipoDtHoraLancaSum;
    private Character codeTipoDtHoraLancaSumIni;
    private Long diasLancamentoSum;
    private Long diasLancamentoSumIni;
    private Long diasReadonlySumLancado;
    private String limiteFactorDsd;
    private Long minsDispSumarioAntesAula;
    private String tipoDispSumario;
    private String unidDispSumario;
    private static java.util.List<String> pkFieldList;

    public ConfigCsd() {
    }

    /**
     * Sets only id, leaving idConfiguracao and the columns null.
     */
    public ConfigCsd(ConfigCsdId id) {
        this.id = id;
    }

    public Long getIdConfiguracao() {
        return this.idConfiguracao;
    }

    public ConfigCsd setIdConfiguracao(Long idConfiguracao) {
        this.idConfiguracao = idConfiguracao;
        return this;
    }

    public ConfigCsdId getId() {
        return this.id;
    }

    public ConfigCsd setId(ConfigCsdId id) {
        this.id = id;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigCsd setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigCsd setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public Character getCodeTipoDtHoraLancaSum() {
        return this.codeTipoDtHoraLancaSum;
    }

    public ConfigCsd setCodeTipoDtHoraLancaSum(Character codeTipoDtHoraLancaSum) {
        this.codeTipoDtHoraLancaSum = codeTipoDtHoraLancaSum;
        return this;
    }

    public Character getCodeTipoDtHoraLancaSumIni() {
        return this.codeTipoDtHoraLancaSumIni;
    }

    public ConfigCsd setCodeTipoDtHoraLancaSumIni(Character codeTipoDtHoraLancaSumIni) {
        this.codeTipoDtHoraLancaSumIni = codeTipoDtHoraLancaSumIni;
        return this;
    }

    public Long getDiasLancamentoSum() {
        return this.diasLancamentoSum;
    }

    public ConfigCsd setDiasLancamentoSum(Long diasLancamentoSum) {
        this.diasLancamentoSum = diasLancamentoSum;
        return this;
    }

    public Long getDiasLancamentoSumIni() {
        return this.diasLancamentoSumIni;
    }

    public ConfigCsd setDiasLancamentoSumIni(Long diasLancamentoSumIni) {
        this.diasLancamentoSumIni = diasLancamentoSumIni;
        return this;
    }

    public Long getDiasReadonlySumLancado() {
        return this.diasReadonlySumLancado;
    }

    public ConfigCsd setDiasReadonlySumLancado(Long diasReadonlySumLancado) {
        this.diasReadonlySumLancado = diasReadonlySumLancado;
        return this;
    }

    public String getLimiteFactorDsd() {
        return this.limiteFactorDsd;
    }

    public ConfigCsd setLimiteFactorDsd(String limiteFactorDsd) {
        this.limiteFactorDsd = limiteFactorDsd;
        return this;
    }

    public Long getMinsDispSumarioAntesAula() {
        return this.minsDispSumarioAntesAula;
    }

    public ConfigCsd setMinsDispSumarioAntesAula(Long minsDispSumarioAntesAula) {
        this.minsDispSumarioAntesAula = minsDispSumarioAntesAula;
        return this;
    }

    public String getTipoDispSumario() {
        return this.tipoDispSumario;
    }

    public ConfigCsd setTipoDispSumario(String tipoDispSumario) {
        this.tipoDispSumario = tipoDispSumario;
        return this;
    }

    public String getUnidDispSumario() {
        return this.unidDispSumario;
    }

    public ConfigCsd setUnidDispSumario(String unidDispSumario) {
        this.unidDispSumario = unidDispSumario;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each column is printed as name='value' followed by a space, with null printed as the
        // word null, for example ativo='S' .
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.CODETIPODTHORALANCASUM).append("='").append(getCodeTipoDtHoraLancaSum()).append("' ");
        buffer.append(Fields.CODETIPODTHORALANCASUMINI).append("='").append(getCodeTipoDtHoraLancaSumIni()).append("' ");
        buffer.append(Fields.DIASLANCAMENTOSUM).append("='").append(getDiasLancamentoSum()).append("' ");
        buffer.append(Fields.DIASLANCAMENTOSUMINI).append("='").append(getDiasLancamentoSumIni()).append("' ");
        buffer.append(Fields.DIASREADONLYSUMLANCADO).append("='").append(getDiasReadonlySumLancado()).append("' ");
        buffer.append(Fields.LIMITEFACTORDSD).append("='").append(getLimiteFactorDsd()).append("' ");
        buffer.append(Fields.MINSDISPSUMARIOANTESAULA).append("='").append(getMinsDispSumarioAntesAula()).append("' ");
        buffer.append(Fields.TIPODISPSUMARIO).append("='").append(getTipoDispSumario()).append("' ");
        buffer.append(Fields.UNIDDISPSUMARIO).append("='").append(getUnidDispSumario()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConfigCsd other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Unlike the other Long columns, blank text counts as empty here because the trimmed
        // string is checked, so "  " gives null and " 5 " becomes 5.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            this.idConfiguracao = attributeValue == null || attributeValue.trim().isEmpty() ? null : Long.valueOf(attributeValue.trim());
        // Reverses getAttributeAsString. The string is split on ':' and each piece goes, in
        // ConfigCsdId.Fields.values() order, to that part's string setter, so "3:A" gives the
        // parts "3" and "A". A null string throws NullPointerException. Fewer pieces than parts
        // throws ArrayIndexOutOfBoundsException, and because String.split drops trailing empty
        // pieces, "3:" fails with two parts. Extra pieces are ignored, and the name match is
        // case-sensitive.
        if ("id".equals(attributeName)) {
            ConfigCsdId newID = new ConfigCsdId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfigCsdId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted name updates one part of the existing id, creating an empty id first if there
        // is none.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.ConfigCsdId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        // Only the first character is kept, so "XY" stores 'X'. Null or "" clears the field, but "
        // " is kept as a space.
        if ("codeTipoDtHoraLancaSum".equalsIgnoreCase(attributeName))
            this.codeTipoDtHoraLancaSum = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeTipoDtHoraLancaSumIni".equalsIgnoreCase(attributeName))
            this.codeTipoDtHoraLancaSumIni = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Null or exactly "" clears the field. Other text is trimmed and parsed, so "  " or
        // non-numeric text throws NumberFormatException.
        if ("diasLancamentoSum".equalsIgnoreCase(attributeName))
            this.diasLancamentoSum = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("diasLancamentoSumIni".equalsIgnoreCase(attributeName))
            this.diasLancamentoSumIni = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("diasReadonlySumLancado".equalsIgnoreCase(attributeName))
            this.diasReadonlySumLancado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String columns are stored as given, including "" and any surrounding spaces.
        if ("limiteFactorDsd".equalsIgnoreCase(attributeName))
            this.limiteFactorDsd = attributeValue;
        if ("minsDispSumarioAntesAula".equalsIgnoreCase(attributeName))
            this.minsDispSumarioAntesAula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoDispSumario".equalsIgnoreCase(attributeName))
            this.tipoDispSumario = attributeValue;
        if ("unidDispSumario".equalsIgnoreCase(attributeName))
            this.unidDispSumario = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session; nothing here opens, begins or closes it.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /** The record of this configuration table (its first one), or null if it has none. */
    public static ConfigCsd getInstance() {
        // The checked DataSetException is rethrown as an unchecked IllegalStateException with the
        // original as its cause, so callers need no throws clause.
        try {
            return pt.bratevex.alratro.model.rules.ALRATROConfigs.getConfigCSD();
        } catch (pt.bratevex.dif.model.dataset.DataSetException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses Session.load on the caller's session, which may return an uninitialized proxy without
     * querying. A missing row then surfaces as an exception only when the proxy is first used,
     * unlike getInstanceForSession. A null id returns null without touching the session.
     */
    public static ConfigCsd getProxy(Session session, pt.bratevex.alratro.model.data.csd.ConfigCsdId id) {
        if (id == null)
            return null;
        return (ConfigCsd) session.load(ConfigCsd.class, id);
    }

    public static ConfigCsd getProxy(pt.bratevex.alratro.model.data.csd.ConfigCsdId id) {
        // A null id returns null before the session is fetched.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The caller's transaction state is recorded, so a transaction is begun and committed here
        // only when none was active, and an existing one is left for its owner to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCsd result = (ConfigCsd) session.load(ConfigCsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigCsd getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csd.ConfigCsdId id) {
        if (id == null)
            return null;
        // Session.get returns the row from the session cache or the database, or null when no row
        // has that id.
        return (ConfigCsd) session.get(ConfigCsd.class, id);
    }

    public static ConfigCsd getInstance(pt.bratevex.alratro.model.data.csd.ConfigCsdId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(id), but with get, so the result is a loaded
        // object or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCsd result = (ConfigCsd) session.get(ConfigCsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
