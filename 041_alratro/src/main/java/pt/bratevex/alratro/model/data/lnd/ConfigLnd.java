/*
 * Maps a row of a Hibernate entity in the alratro session factory to a bean of settings, almost
 * all held as strings, with string-keyed read and write access for framework code. It has no
 * related objects, so its Relations class only qualifies property names and setAttribute never
 * descends into a dotted path. getAttributeNoGraphNavigation and both setters dispatch on
 * case-insensitive name matches; setAttributeFromString converts text only for the Character, Long
 * and BigDecimal properties and stores the rest verbatim. The key list holding only id is built
 * lazily and shared, and lookups by id open and commit a transaction only when the current session
 * has none active.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigLnd,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigLnd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigLnd>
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
         * Property-name constants used as keys by every string-based accessor; values() returns
         * all twenty of them.
         */
        public static final String ACTSEGPAUTAS = "actSegPautas";
        public static final String ALUACTCSE = "aluActCse";
        public static final String ASSOCIADOCENTEPAUTA = "associaDocentePauta";
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String CRIARPAUTA = "criarPauta";
        public static final String CRIARPAUTASPARATODASTURMAS = "criarPautasParaTodasTurmas";
        public static final String DIASFIMLANCNOTAS = "diasFimLancNotas";
        public static final String DIASINILANCNOTAS = "diasIniLancNotas";
        public static final String DOCALTDATAS = "docAltDatas";
        public static final String ELMTODASPAUTAS = "elmTodasPautas";
        public static final String EXISTENTMINIMP = "existeNtMinImp";
        public static final String EXPORTARPAUTAASSINADA = "exportarPautaAssinada";
        public static final String FINALPAUTA = "finalPauta";
        public static final String ID = "id";
        public static final String IMPLNCPAUTASEMEXAME = "impLncPautaSemExame";
        public static final String IMPPAUTALANC = "impPautaLanc";
        public static final String MESESCONSPAUTA = "mesesConsPauta";
        public static final String MOSTRARTIPOALUNO = "mostrarTipoAluno";
        public static final String NTMINIMP = "ntMinImp";

        /**
         * Builds a new list on each call, in the same order toString prints the fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTSEGPAUTAS);
            _fields.add(ALUACTCSE);
            _fields.add(ASSOCIADOCENTEPAUTA);
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(CRIARPAUTA);
            _fields.add(CRIARPAUTASPARATODASTURMAS);
            _fields.add(DIASFIMLANCNOTAS);
            _fields.add(DIASINILANCNOTAS);
            _fields.add(DOCALTDATAS);
            _fields.add(ELMTODASPAUTAS);
            _fields.add(EXISTENTMINIMP);
            _fields.add(EXPORTARPAUTAASSINADA);
            _fields.add(FINALPAUTA);
            _fields.add(ID);
            _fields.add(IMPLNCPAUTASEMEXAME);
            _fields.add(IMPPAUTALANC);
            _fields.add(MESESCONSPAUTA);
            _fields.add(MOSTRARTIPOALUNO);
            _fields.add(NTMINIMP);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions; creating it initialises
     * ConfigLndFieldAttributes when this class is initialised.
     */
    public static ConfigLndFieldAttributes FieldAttributes = new ConfigLndFieldAttributes();

    /**
     * Returns the static instance, so all beans share one definitions object.
     */
    @Override
    public ConfigLndFieldAttributes getDefinitions() {
        return ConfigLnd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Bound to the enclosing ConfigLnd through the inner-class reference, which is passed to
         * the superclass along with the accumulated path.
         */
        public Relations(String currentPath) {
            super(ConfigLnd.this, currentPath);
        }

        /**
         * Every method here returns buildPath for one property name; none returns another table's
         * Relations, because this bean holds no associations.
         */
        public String ACTSEGPAUTAS() {
            return buildPath("actSegPautas");
        }

        public String ALUACTCSE() {
            return buildPath("aluActCse");
        }

        public String ASSOCIADOCENTEPAUTA() {
            return buildPath("associaDocentePauta");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String CRIARPAUTA() {
            return buildPath("criarPauta");
        }

        public String CRIARPAUTASPARATODASTURMAS() {
            return buildPath("criarPautasParaTodasTurmas");
        }

        public String DIASFIMLANCNOTAS() {
            return buildPath("diasFimLancNotas");
        }

        public String DIASINILANCNOTAS() {
            return buildPath("diasIniLancNotas");
        }

        public String DOCALTDATAS() {
            return buildPath("docAltDatas");
        }

        public String ELMTODASPAUTAS() {
            return buildPath("elmTodasPautas");
        }

        public String EXISTENTMINIMP() {
            return buildPath("existeNtMinImp");
        }

        public String EXPORTARPAUTAASSINADA() {
            return buildPath("exportarPautaAssinada");
        }

        public String FINALPAUTA() {
            return buildPath("finalPauta");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IMPLNCPAUTASEMEXAME() {
            return buildPath("impLncPautaSemExame");
        }

        public String IMPPAUTALANC() {
            return buildPath("impPautaLanc");
        }

        public String MESESCONSPAUTA() {
            return buildPath("mesesConsPauta");
        }

        public String MOSTRARTIPOALUNO() {
            return buildPath("mostrarTipoAluno");
        }

        public String NTMINIMP() {
            return buildPath("ntMinImp");
        }

    }

    /**
     * Empty instance serving only as the outer object for the Relations built by FK().
     */
    private static ConfigLnd dummyObj = new ConfigLnd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Null prefix: no parent path has been accumulated.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigLnd> getDataSet() {
        return ConfigLnd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigLnd> getDataSetInstance() {
        // A new HibernateDataSet per call, using the alratro factory, the key string "id" and the
        // shared definitions.
        return new HibernateDataSet(ConfigLnd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup, so "ATIVO" and "ativo" both return the ativo field. Unknown names
     * and null-valued properties both yield null, and a dotted name matches nothing here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("actSegPautas".equalsIgnoreCase(attributeName))
            return this.actSegPautas;
        if ("aluActCse".equalsIgnoreCase(attributeName))
            return this.aluActCse;
        if ("associaDocentePauta".equalsIgnoreCase(attributeName))
            return this.associaDocentePauta;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("criarPauta".equalsIgnoreCase(attributeName))
            return this.criarPauta;
        if ("criarPautasParaTodasTurmas".equalsIgnoreCase(attributeName))
            return this.criarPautasParaTodasTurmas;
        if ("diasFimLancNotas".equalsIgnoreCase(attributeName))
            return this.diasFimLancNotas;
        if ("diasIniLancNotas".equalsIgnoreCase(attributeName))
            return this.diasIniLancNotas;
        if ("docAltDatas".equalsIgnoreCase(attributeName))
            return this.docAltDatas;
        if ("elmTodasPautas".equalsIgnoreCase(attributeName))
            return this.elmTodasPautas;
        if ("existeNtMinImp".equalsIgnoreCase(attributeName))
            return this.existeNtMinImp;
        if ("exportarPautaAssinada".equalsIgnoreCase(attributeName))
            return this.exportarPautaAssinada;
        if ("finalPauta".equalsIgnoreCase(attributeName))
            return this.finalPauta;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("impLncPautaSemExame".equalsIgnoreCase(attributeName))
            return this.impLncPautaSemExame;
        if ("impPautaLanc".equalsIgnoreCase(attributeName))
            return this.impPautaLanc;
        if ("mesesConsPauta".equalsIgnoreCase(attributeName))
            return this.mesesConsPauta;
        if ("mostrarTipoAluno".equalsIgnoreCase(attributeName))
            return this.mostrarTipoAluno;
        if ("ntMinImp".equalsIgnoreCase(attributeName))
            return this.ntMinImp;
        return null;
    }

    /**
     * Each branch casts to the declared field type, so aluActCse needs a Character, id a Long and
     * ntMinImp a BigDecimal; a String for aluActCse throws ClassCastException. Every branch is
     * tested and none returns early, and an unknown name is ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("actSegPautas".equalsIgnoreCase(attributeName))
            this.actSegPautas = (String) attributeValue;
        if ("aluActCse".equalsIgnoreCase(attributeName))
            this.aluActCse = (Character) attributeValue;
        if ("associaDocentePauta".equalsIgnoreCase(attributeName))
            this.associaDocentePauta = (String) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("criarPauta".equalsIgnoreCase(attributeName))
            this.criarPauta = (String) attributeValue;
        if ("criarPautasParaTodasTurmas".equalsIgnoreCase(attributeName))
            this.criarPautasParaTodasTurmas = (String) attributeValue;
        if ("diasFimLancNotas".equalsIgnoreCase(attributeName))
            this.diasFimLancNotas = (String) attributeValue;
        if ("diasIniLancNotas".equalsIgnoreCase(attributeName))
            this.diasIniLancNotas = (String) attributeValue;
        if ("docAltDatas".equalsIgnoreCase(attributeName))
            this.docAltDatas = (String) attributeValue;
        if ("elmTodasPautas".equalsIgnoreCase(attributeName))
            this.elmTodasPautas = (String) attributeValue;
        if ("existeNtMinImp".equalsIgnoreCase(attributeName))
            this.existeNtMinImp = (String) attributeValue;
        if ("exportarPautaAssinada".equalsIgnoreCase(attributeName))
            this.exportarPautaAssinada = (String) attributeValue;
        if ("finalPauta".equalsIgnoreCase(attributeName))
            this.finalPauta = (String) attributeValue;
        // A null value clears the key; a non-Long such as an Integer 5 is rejected by the cast
        // rather than widened.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("impLncPautaSemExame".equalsIgnoreCase(attributeName))
            this.impLncPautaSemExame = (String) attributeValue;
        if ("impPautaLanc".equalsIgnoreCase(attributeName))
            this.impPautaLanc = (String) attributeValue;
        if ("mesesConsPauta".equalsIgnoreCase(attributeName))
            this.mesesConsPauta = (String) attributeValue;
        if ("mostrarTipoAluno".equalsIgnoreCase(attributeName))
            this.mostrarTipoAluno = (String) attributeValue;
        if ("ntMinImp".equalsIgnoreCase(attributeName))
            this.ntMinImp = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized, so concurrent first callers build the list only once; later calls return
        // the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joined key names; with id as the only key, the result is "id".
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

    /**
     * Forwards to the definitions class, so the bean and its definitions report the same
     * description attribute.
     */
    public String getDescriptionField() {
        return ConfigLndFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigLnd.getPKFieldList();
    }

    /**
     * False while id is the only key in the list.
     */
    public boolean isCompositePK() {
        return (ConfigLnd.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and any other value
     * is trimmed, so a stored ativo of " abc " reads back as "abc" and an aluActCse of 'x' as "x".
     * A null attributeName throws NullPointerException at the contains check.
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
     * The settings are plain strings with no parsing or validation; only aluActCse, id and
     * ntMinImp have other types.
     */
    private String actSegPautas;
    /**
     * Single character; setAttributeFromString keeps only the first character of the text it
     * receives.
     */
    private Character aluActCse;
    private String associaDocentePauta;
    private String ativo;
    private String tituloPar;
    private String criarPauta;
    private String criarPautasParaTodasTurmas;
    private String diasFimLancNotas;
    private String diasIniLancNotas;
    private String docAltDatas;
    private String elmTodasPautas;
    private String existeNtMinImp;
    private String exportarPautaAssinada;
    private String finalPauta;
    private Long id;
    private String impLncPautaSemExame;
    private String impPautaLanc;
    private String mesesConsPauta;
    private String mostrarTipoAluno;
    private java.math.BigDecimal ntMinImp;
    /**
     * Shared by all ConfigLnd instances and filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigLnd() {
    }

    /**
     * Only the key is set; every setting stays null.
     */
    public ConfigLnd(Long id) {
        this.id = id;
    }

    public String getActSegPautas() {
        return this.actSegPautas;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ConfigLnd(1L).setAtivo(a).setCriarPauta(b).
     */
    public ConfigLnd setActSegPautas(String actSegPautas) {
        this.actSegPautas = actSegPautas;
        return this;
    }

    public Character getAluActCse() {
        return this.aluActCse;
    }

    /**
     * Stores the Character as given, including null; the first-character extraction happens only
     * in setAttributeFromString.
     */
    public ConfigLnd setAluActCse(Character aluActCse) {
        this.aluActCse = aluActCse;
        return this;
    }

    public String getAssociaDocentePauta() {
        return this.associaDocentePauta;
    }

    public ConfigLnd setAssociaDocentePauta(String associaDocentePauta) {
        this.associaDocentePauta = associaDocentePauta;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigLnd setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigLnd setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public String getCriarPauta() {
        return this.criarPauta;
    }

    public ConfigLnd setCriarPauta(String criarPauta) {
        this.criarPauta = criarPauta;
        return this;
    }

    public String getCriarPautasParaTodasTurmas() {
        return this.criarPautasParaTodasTurmas;
    }

    public ConfigLnd setCriarPautasParaTodasTurmas(String criarPautasParaTodasTurmas) {
        this.criarPautasParaTodasTurmas = criarPautasParaTodasTurmas;
        return this;
    }

    public String getDiasFimLancNotas() {
        return this.diasFimLancNotas;
    }

    public ConfigLnd setDiasFimLancNotas(String diasFimLancNotas) {
        this.diasFimLancNotas = diasFimLancNotas;
        return this;
    }

    public String getDiasIniLancNotas() {
        return this.diasIniLancNotas;
    }

    public ConfigLnd setDiasIniLancNotas(String diasIniLancNotas) {
        this.diasIniLancNotas = diasIniLancNotas;
        return this;
    }

    public String getDocAltDatas() {
        return this.docAltDatas;
    }

    public ConfigLnd setDocAltDatas(String docAltDatas) {
        this.docAltDatas = docAltDatas;
        return this;
    }

    public String getElmTodasPautas() {
        return this.elmTodasPautas;
    }

    public ConfigLnd setElmTodasPautas(String elmTodasPautas) {
        this.elmTodasPautas = elmTodasPautas;
        return this;
    }

    public String getExisteNtMinImp() {
        return this.existeNtMinImp;
    }

    public ConfigLnd setExisteNtMinImp(String existeNtMinImp) {
        this.existeNtMinImp = existeNtMinImp;
        return this;
    }

    public String getExportarPautaAssinada() {
        return this.exportarPautaAssinada;
    }

    public ConfigLnd setExportarPautaAssinada(String exportarPautaAssinada) {
        this.exportarPautaAssinada = exportarPautaAssinada;
        return this;
    }

    public String getFinalPauta() {
        return this.finalPauta;
    }

    public ConfigLnd setFinalPauta(String finalPauta) {
        this.finalPauta = finalPauta;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The key is not validated and null is accepted, though getInstance and getProxy treat a null
     * id as no row.
     */
    public ConfigLnd setId(Long id) {
        this.id = id;
        return this;
    }

    public String getImpLncPautaSemExame() {
        return this.impLncPautaSemExame;
    }

    public ConfigLnd setImpLncPautaSemExame(String impLncPautaSemExame) {
        this.impLncPautaSemExame = impLncPautaSemExame;
        return this;
    }

    public String getImpPautaLanc() {
        return this.impPautaLanc;
    }

    public ConfigLnd setImpPautaLanc(String impPautaLanc) {
        this.impPautaLanc = impPautaLanc;
        return this;
    }

    public String getMesesConsPauta() {
        return this.mesesConsPauta;
    }

    public ConfigLnd setMesesConsPauta(String mesesConsPauta) {
        this.mesesConsPauta = mesesConsPauta;
        return this;
    }

    public String getMostrarTipoAluno() {
        return this.mostrarTipoAluno;
    }

    public ConfigLnd setMostrarTipoAluno(String mostrarTipoAluno) {
        this.mostrarTipoAluno = mostrarTipoAluno;
        return this;
    }

    public java.math.BigDecimal getNtMinImp() {
        return this.ntMinImp;
    }

    /**
     * The value keeps whatever scale it has, and that scale shows in toString and therefore in
     * equals: 1.0 and 1.00 print differently.
     */
    public ConfigLnd setNtMinImp(java.math.BigDecimal ntMinImp) {
        this.ntMinImp = ntMinImp;
        return this;
    }

    @Override
    public String toString() {
        // Prints all twenty properties in Fields order as name='value' with a trailing space each,
        // with null printing as 'null'. The prefix is the class name, "@" and the hexadecimal
        // hashCode.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTSEGPAUTAS).append("='").append(getActSegPautas()).append("' ");
        buffer.append(Fields.ALUACTCSE).append("='").append(getAluActCse()).append("' ");
        buffer.append(Fields.ASSOCIADOCENTEPAUTA).append("='").append(getAssociaDocentePauta()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.CRIARPAUTA).append("='").append(getCriarPauta()).append("' ");
        buffer.append(Fields.CRIARPAUTASPARATODASTURMAS).append("='").append(getCriarPautasParaTodasTurmas()).append("' ");
        buffer.append(Fields.DIASFIMLANCNOTAS).append("='").append(getDiasFimLancNotas()).append("' ");
        buffer.append(Fields.DIASINILANCNOTAS).append("='").append(getDiasIniLancNotas()).append("' ");
        buffer.append(Fields.DOCALTDATAS).append("='").append(getDocAltDatas()).append("' ");
        buffer.append(Fields.ELMTODASPAUTAS).append("='").append(getElmTodasPautas()).append("' ");
        buffer.append(Fields.EXISTENTMINIMP).append("='").append(getExisteNtMinImp()).append("' ");
        buffer.append(Fields.EXPORTARPAUTAASSINADA).append("='").append(getExportarPautaAssinada()).append("' ");
        buffer.append(Fields.FINALPAUTA).append("='").append(getFinalPauta()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IMPLNCPAUTASEMEXAME).append("='").append(getImpLncPautaSemExame()).append("' ");
        buffer.append(Fields.IMPPAUTALANC).append("='").append(getImpPautaLanc()).append("' ");
        buffer.append(Fields.MESESCONSPAUTA).append("='").append(getMesesConsPauta()).append("' ");
        buffer.append(Fields.MOSTRARTIPOALUNO).append("='").append(getMostrarTipoAluno()).append("' ");
        buffer.append(Fields.NTMINIMP).append("='").append(getNtMinImp()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the entire toString text of both beans and throws NullPointerException for a null
     * other. As an overload taking ConfigLnd, it is picked only when the argument's static type is
     * ConfigLnd; otherwise Object.equals applies.
     */
    public boolean equals(ConfigLnd other) {
        return toString().equals(other.toString());
    }

    /**
     * Text for String settings is stored exactly as given, with no trimming, and "" stays ""
     * rather than becoming null. Only aluActCse, id and ntMinImp turn null or "" into null and
     * parse anything else.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("actSegPautas".equalsIgnoreCase(attributeName))
            this.actSegPautas = attributeValue;
        // Keeps the first character only: "abc" yields 'a' and " x" yields a space, because the
        // text is not trimmed first.
        if ("aluActCse".equalsIgnoreCase(attributeName))
            this.aluActCse = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("associaDocentePauta".equalsIgnoreCase(attributeName))
            this.associaDocentePauta = attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("criarPauta".equalsIgnoreCase(attributeName))
            this.criarPauta = attributeValue;
        if ("criarPautasParaTodasTurmas".equalsIgnoreCase(attributeName))
            this.criarPautasParaTodasTurmas = attributeValue;
        if ("diasFimLancNotas".equalsIgnoreCase(attributeName))
            this.diasFimLancNotas = attributeValue;
        if ("diasIniLancNotas".equalsIgnoreCase(attributeName))
            this.diasIniLancNotas = attributeValue;
        if ("docAltDatas".equalsIgnoreCase(attributeName))
            this.docAltDatas = attributeValue;
        if ("elmTodasPautas".equalsIgnoreCase(attributeName))
            this.elmTodasPautas = attributeValue;
        if ("existeNtMinImp".equalsIgnoreCase(attributeName))
            this.existeNtMinImp = attributeValue;
        if ("exportarPautaAssinada".equalsIgnoreCase(attributeName))
            this.exportarPautaAssinada = attributeValue;
        if ("finalPauta".equalsIgnoreCase(attributeName))
            this.finalPauta = attributeValue;
        // Trimmed before parsing, so " 42 " gives 42, while "  " passes the empty check, trims to
        // "" and throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("impLncPautaSemExame".equalsIgnoreCase(attributeName))
            this.impLncPautaSemExame = attributeValue;
        if ("impPautaLanc".equalsIgnoreCase(attributeName))
            this.impPautaLanc = attributeValue;
        if ("mesesConsPauta".equalsIgnoreCase(attributeName))
            this.mesesConsPauta = attributeValue;
        if ("mostrarTipoAluno".equalsIgnoreCase(attributeName))
            this.mostrarTipoAluno = attributeValue;
        // BigDecimal string parsing keeps the written scale, so "9.50" stays 9.50; non-numeric
        // text throws NumberFormatException.
        if ("ntMinImp".equalsIgnoreCase(attributeName))
            this.ntMinImp = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Asks the alratro factory for its current session on every call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller-supplied session, and a null id returns null without touching it. load can
     * hand back a proxy without querying, so a missing id may surface only on first access.
     */
    public static ConfigLnd getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigLnd) session.load(ConfigLnd.class, id);
    }

    /**
     * Begins a transaction only if none is active and commits only the one it began, so a call
     * made inside a caller's transaction leaves that transaction open.
     */
    public static ConfigLnd getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigLnd result = (ConfigLnd) session.load(ConfigLnd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get returns null when no row has this id, instead of a proxy.
     */
    public static ConfigLnd getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigLnd) session.get(ConfigLnd.class, id);
    }

    /**
     * Same transaction rule as getProxy(Long), with get instead of load; a null id returns null
     * before any session is touched.
     */
    public static ConfigLnd getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigLnd result = (ConfigLnd) session.get(ConfigLnd.class, id);
        // Committed here only when this method began the transaction itself.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
