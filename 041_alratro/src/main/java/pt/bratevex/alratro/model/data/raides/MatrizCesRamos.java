/*
 * Maps one row, keyed by a MatrizCesRamosId, with nineteen plain attributes to Hibernate through
 * the alratro session factory. Most attributes are strings; cicloLicBietapicas and duracao are
 * Long and ects is BigDecimal. getAttributeNoGraphNavigation and setAttribute work on typed
 * values. getAttributeAsString and setAttributeFromString convert to and from text: they parse the
 * numeric attributes and treat the key as its parts joined by ':'. Names starting with "id." go to
 * the key object, which is created when absent. The key-name list is taken once from
 * MatrizCesRamosId.Fields and cached.
 */
package pt.bratevex.alratro.model.data.raides;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table MatrizCesRamos,
 * hibernate sessionFactory alratro.
 *
 **/
public class MatrizCesRamos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MatrizCesRamos>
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
         * Each constant equals the field name used by the name-based accessors, the Relations
         * paths and toString.
         */
        public static final String ATIVO = "ativo";
        public static final String ATIVODESCRICAO = "ativoDescricao";
        public static final String CICLOLICBIETAPICAS = "cicloLicBietapicas";
        public static final String CITEF2013 = "citeF2013";
        public static final String CODCITEF2013 = "codCiteF2013";
        public static final String CURSOPARCERIA = "cursoParceria";
        public static final String DOUTCURRIC = "doutCurric";
        public static final String DURACAO = "duracao";
        public static final String ECTS = "ects";
        public static final String GRAUCURSO = "grauCurso";
        public static final String GRAUNOME = "grauNome";
        public static final String NOMECURSO = "nomeCurso";
        public static final String NOMECURSOEN = "nomeCursoEn";
        public static final String NOMERAMO = "nomeRamo";
        public static final String NOMERAMOEN = "nomeRamoEn";
        public static final String NOMEESTABELECIMENTO = "nomeestabelecimento";
        public static final String REGIMEFREQ = "regimefreq";
        public static final String UNIDDUR = "uniddur";
        public static final String UNIDDURDESCRICAO = "uniddurDescricao";
        public static final String ID = "id";
        public static final String ROW = "row";
        public static final String ROW2 = "row2";
        public static final String ROW3 = "row3";

        /**
         * Returns a new list of the nineteen plain attribute names in declaration order. ID and
         * the ROW constants are left out, so callers iterating it never see the key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(ATIVODESCRICAO);
            _fields.add(CICLOLICBIETAPICAS);
            _fields.add(CITEF2013);
            _fields.add(CODCITEF2013);
            _fields.add(CURSOPARCERIA);
            _fields.add(DOUTCURRIC);
            _fields.add(DURACAO);
            _fields.add(ECTS);
            _fields.add(GRAUCURSO);
            _fields.add(GRAUNOME);
            _fields.add(NOMECURSO);
            _fields.add(NOMECURSOEN);
            _fields.add(NOMERAMO);
            _fields.add(NOMERAMOEN);
            _fields.add(NOMEESTABELECIMENTO);
            _fields.add(REGIMEFREQ);
            _fields.add(UNIDDUR);
            _fields.add(UNIDDURDESCRICAO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances. Creating it initializes
     * MatrizCesRamosFieldAttributes.
     */
    public static MatrizCesRamosFieldAttributes FieldAttributes = new MatrizCesRamosFieldAttributes();

    @Override
    public MatrizCesRamosFieldAttributes getDefinitions() {
        return MatrizCesRamos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path built so far to this enclosing instance; FK() passes a null path.
         */
        public Relations(String currentPath) {
            super(MatrizCesRamos.this, currentPath);
        }

        /**
         * Navigates into the key parts. The fresh MatrizCesRamosId only supplies the enclosing
         * instance its inner Relations class requires, and its paths extend "id".
         */
        public MatrizCesRamosId.Relations id() {
            MatrizCesRamosId c = new MatrizCesRamosId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the key as a whole, for criteria on the complete key rather than on one part.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * From here on, each method returns the path for one plain attribute by passing its exact
         * field name to buildPath. Renaming a field means changing the string here as well.
         */
        public String ATIVO() {
            return buildPath("ativo");
        }

        public String ATIVODESCRICAO() {
            return buildPath("ativoDescricao");
        }

        public String CICLOLICBIETAPICAS() {
            return buildPath("cicloLicBietapicas");
        }

        public String CITEF2013() {
            return buildPath("citeF2013");
        }

        public String CODCITEF2013() {
            return buildPath("codCiteF2013");
        }

        public String CURSOPARCERIA() {
            return buildPath("cursoParceria");
        }

        public String DOUTCURRIC() {
            return buildPath("doutCurric");
        }

        public String DURACAO() {
            return buildPath("duracao");
        }

        public String ECTS() {
            return buildPath("ects");
        }

        public String GRAUCURSO() {
            return buildPath("grauCurso");
        }

        public String GRAUNOME() {
            return buildPath("grauNome");
        }

        public String NOMECURSO() {
            return buildPath("nomeCurso");
        }

        public String NOMECURSOEN() {
            return buildPath("nomeCursoEn");
        }

        public String NOMERAMO() {
            return buildPath("nomeRamo");
        }

        public String NOMERAMOEN() {
            return buildPath("nomeRamoEn");
        }

        public String NOMEESTABELECIMENTO() {
            return buildPath("nomeestabelecimento");
        }

        public String REGIMEFREQ() {
            return buildPath("regimefreq");
        }

        public String UNIDDUR() {
            return buildPath("uniddur");
        }

        public String UNIDDURDESCRICAO() {
            return buildPath("uniddurDescricao");
        }

    }

    /**
     * Exists only so that the static FK() has an enclosing instance for the inner Relations class.
     */
    private static MatrizCesRamos dummyObj = new MatrizCesRamos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MatrizCesRamos> getDataSet() {
        // Delegates to the static factory, so each call builds a new data set.
        return MatrizCesRamos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MatrizCesRamos> getDataSetInstance() {
        // Passes the comma-joined key-part names taken from MatrizCesRamosId.Fields and the shared
        // attribute definitions. The session factory is looked up by name on every call.
        return new HibernateDataSet(MatrizCesRamos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches ignoring case, and the first match wins. "id" returns the key object itself; any
        // unknown or dotted name returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("ativoDescricao".equalsIgnoreCase(attributeName))
            return this.ativoDescricao;
        if ("cicloLicBietapicas".equalsIgnoreCase(attributeName))
            return this.cicloLicBietapicas;
        if ("citeF2013".equalsIgnoreCase(attributeName))
            return this.citeF2013;
        if ("codCiteF2013".equalsIgnoreCase(attributeName))
            return this.codCiteF2013;
        if ("cursoParceria".equalsIgnoreCase(attributeName))
            return this.cursoParceria;
        if ("doutCurric".equalsIgnoreCase(attributeName))
            return this.doutCurric;
        if ("duracao".equalsIgnoreCase(attributeName))
            return this.duracao;
        if ("ects".equalsIgnoreCase(attributeName))
            return this.ects;
        if ("grauCurso".equalsIgnoreCase(attributeName))
            return this.grauCurso;
        if ("grauNome".equalsIgnoreCase(attributeName))
            return this.grauNome;
        if ("nomeCurso".equalsIgnoreCase(attributeName))
            return this.nomeCurso;
        if ("nomeCursoEn".equalsIgnoreCase(attributeName))
            return this.nomeCursoEn;
        if ("nomeRamo".equalsIgnoreCase(attributeName))
            return this.nomeRamo;
        if ("nomeRamoEn".equalsIgnoreCase(attributeName))
            return this.nomeRamoEn;
        if ("nomeestabelecimento".equalsIgnoreCase(attributeName))
            return this.nomeestabelecimento;
        if ("regimefreq".equalsIgnoreCase(attributeName))
            return this.regimefreq;
        if ("uniddur".equalsIgnoreCase(attributeName))
            return this.uniddur;
        if ("uniddurDescricao".equalsIgnoreCase(attributeName))
            return this.uniddurDescricao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every branch is tested even after a match, and the typed branches throw
        // ClassCastException on a wrong value type. For example, an Integer for duracao fails
        // because that field is a Long.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.raides.MatrizCesRamosId) attributeValue;
        // The "id." prefix test is case-sensitive, unlike the names above. For "id.x", the key is
        // created if absent and "x", the text after the first dot, is set on it with the same
        // value.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.raides.MatrizCesRamosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("ativoDescricao".equalsIgnoreCase(attributeName))
            this.ativoDescricao = (String) attributeValue;
        if ("cicloLicBietapicas".equalsIgnoreCase(attributeName))
            this.cicloLicBietapicas = (Long) attributeValue;
        if ("citeF2013".equalsIgnoreCase(attributeName))
            this.citeF2013 = (String) attributeValue;
        if ("codCiteF2013".equalsIgnoreCase(attributeName))
            this.codCiteF2013 = (String) attributeValue;
        if ("cursoParceria".equalsIgnoreCase(attributeName))
            this.cursoParceria = (String) attributeValue;
        if ("doutCurric".equalsIgnoreCase(attributeName))
            this.doutCurric = (String) attributeValue;
        if ("duracao".equalsIgnoreCase(attributeName))
            this.duracao = (Long) attributeValue;
        // ects must arrive as a BigDecimal; a Double or a String fails the cast.
        if ("ects".equalsIgnoreCase(attributeName))
            this.ects = (java.math.BigDecimal) attributeValue;
        if ("grauCurso".equalsIgnoreCase(attributeName))
            this.grauCurso = (String) attributeValue;
        if ("grauNome".equalsIgnoreCase(attributeName))
            this.grauNome = (String) attributeValue;
        if ("nomeCurso".equalsIgnoreCase(attributeName))
            this.nomeCurso = (String) attributeValue;
        if ("nomeCursoEn".equalsIgnoreCase(attributeName))
            this.nomeCursoEn = (String) attributeValue;
        if ("nomeRamo".equalsIgnoreCase(attributeName))
            this.nomeRamo = (String) attributeValue;
        if ("nomeRamoEn".equalsIgnoreCase(attributeName))
            this.nomeRamoEn = (String) attributeValue;
        if ("nomeestabelecimento".equalsIgnoreCase(attributeName))
            this.nomeestabelecimento = (String) attributeValue;
        if ("regimefreq".equalsIgnoreCase(attributeName))
            this.regimefreq = (String) attributeValue;
        if ("uniddur".equalsIgnoreCase(attributeName))
            this.uniddur = (String) attributeValue;
        if ("uniddurDescricao".equalsIgnoreCase(attributeName))
            this.uniddurDescricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from MatrizCesRamosId.Fields.values(). The same list
        // object is then returned to every caller, so a caller that changes it changes the key
        // list for all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : MatrizCesRamosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the cached names with commas and no spaces; names a and b give "a,b", and an empty
        // list gives an empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        // Returns null from the definitions class, so no attribute is the description.
        return MatrizCesRamosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        // Returns the cached static list itself, not a copy.
        return MatrizCesRamos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when the key has more than one part name.
        return (MatrizCesRamos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match. The key is written as its parts, each read through
        // MatrizCesRamosId.getAttributeAsString and joined by ':' in MatrizCesRamosId.Fields
        // order. A ':' is added only once text exists, so a null key gives an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : MatrizCesRamosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must not be null. Dotted paths, such as a single key part, are resolved by
        // the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names go through the inherited getAttribute. null becomes "" and other values are
        // trimmed, so an ects of 7.50 comes back as "7.50".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key object. setId or setAttribute("id", ...) replaces it whole, and the dotted "id."
     * paths create it when it is absent.
     */
    private MatrizCesRamosId id;
    private String ativo;
    private String ativoDescricao;
    /**
     * cicloLicBietapicas and duracao are Long and ects is BigDecimal; setAttributeFromString
     * parses these from text, and the rest are stored as text.
     */
    private Long cicloLicBietapicas;
    private String citeF2013;
    private String codCiteF2013;
    private String cursoParceria;
    private String doutCurric;
    private Long duracao;
    private java.math.BigDecimal ects;
    private String grauCurso;
    private String grauNome;
    private String nomeCurso;
    private String nomeCursoEn;
    private String nomeRamo;
    private String nomeRamoEn;
    private String nomeestabelecimento;
    private String regimefreq;
    private String uniddur;
    private String uniddurDescricao;
    /**
     * Built and cached by getPKFieldList; null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public MatrizCesRamos() {
    }

    public MatrizCesRamos(MatrizCesRamosId id) {
        // Sets only the key; every plain attribute starts null.
        this.id = id;
    }

    public MatrizCesRamosId getId() {
        return this.id;
    }

    public MatrizCesRamos setId(MatrizCesRamosId id) {
        this.id = id;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * MatrizCesRamos(id).setAtivo("S").setDuracao(3L).
     */
    public MatrizCesRamos setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getAtivoDescricao() {
        return this.ativoDescricao;
    }

    public MatrizCesRamos setAtivoDescricao(String ativoDescricao) {
        this.ativoDescricao = ativoDescricao;
        return this;
    }

    public Long getCicloLicBietapicas() {
        return this.cicloLicBietapicas;
    }

    public MatrizCesRamos setCicloLicBietapicas(Long cicloLicBietapicas) {
        this.cicloLicBietapicas = cicloLicBietapicas;
        return this;
    }

    public String getCiteF2013() {
        return this.citeF2013;
    }

    public MatrizCesRamos setCiteF2013(String citeF2013) {
        this.citeF2013 = citeF2013;
        return this;
    }

    public String getCodCiteF2013() {
        return this.codCiteF2013;
    }

    public MatrizCesRamos setCodCiteF2013(String codCiteF2013) {
        this.codCiteF2013 = codCiteF2013;
        return this;
    }

    public String getCursoParceria() {
        return this.cursoParceria;
    }

    public MatrizCesRamos setCursoParceria(String cursoParceria) {
        this.cursoParceria = cursoParceria;
        return this;
    }

    public String getDoutCurric() {
        return this.doutCurric;
    }

    public MatrizCesRamos setDoutCurric(String doutCurric) {
        this.doutCurric = doutCurric;
        return this;
    }

    public Long getDuracao() {
        return this.duracao;
    }

    public MatrizCesRamos setDuracao(Long duracao) {
        this.duracao = duracao;
        return this;
    }

    public java.math.BigDecimal getEcts() {
        return this.ects;
    }

    public MatrizCesRamos setEcts(java.math.BigDecimal ects) {
        this.ects = ects;
        return this;
    }

    public String getGrauCurso() {
        return this.grauCurso;
    }

    public MatrizCesRamos setGrauCurso(String grauCurso) {
        this.grauCurso = grauCurso;
        return this;
    }

    public String getGrauNome() {
        return this.grauNome;
    }

    public MatrizCesRamos setGrauNome(String grauNome) {
        this.grauNome = grauNome;
        return this;
    }

    public String getNomeCurso() {
        return this.nomeCurso;
    }

    public MatrizCesRamos setNomeCurso(String nomeCurso) {
        this.nomeCurso = nomeCurso;
        return this;
    }

    public String getNomeCursoEn() {
        return this.nomeCursoEn;
    }

    public MatrizCesRamos setNomeCursoEn(String nomeCursoEn) {
        this.nomeCursoEn = nomeCursoEn;
        return this;
    }

    public String getNomeRamo() {
        return this.nomeRamo;
    }

    public MatrizCesRamos setNomeRamo(String nomeRamo) {
        this.nomeRamo = nomeRamo;
        return this;
    }

    public String getNomeRamoEn() {
        return this.nomeRamoEn;
    }

    public MatrizCesRamos setNomeRamoEn(String nomeRamoEn) {
        this.nomeRamoEn = nomeRamoEn;
        return this;
    }

    public String getNomeestabelecimento() {
        return this.nomeestabelecimento;
    }

    public MatrizCesRamos setNomeestabelecimento(String nomeestabelecimento) {
        this.nomeestabelecimento = nomeestabelecimento;
        return this;
    }

    public String getRegimefreq() {
        return this.regimefreq;
    }

    public MatrizCesRamos setRegimefreq(String regimefreq) {
        this.regimefreq = regimefreq;
        return this;
    }

    public String getUniddur() {
        return this.uniddur;
    }

    public MatrizCesRamos setUniddur(String uniddur) {
        this.uniddur = uniddur;
        return this;
    }

    public String getUniddurDescricao() {
        return this.uniddurDescricao;
    }

    public MatrizCesRamos setUniddurDescricao(String uniddurDescricao) {
        this.uniddurDescricao = uniddurDescricao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode in hex, the same shape as Object.toString.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Lists the nineteen plain attributes in Fields order, each as name='value' with null
        // shown as 'null'. The key is not printed.
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.ATIVODESCRICAO).append("='").append(getAtivoDescricao()).append("' ");
        buffer.append(Fields.CICLOLICBIETAPICAS).append("='").append(getCicloLicBietapicas()).append("' ");
        buffer.append(Fields.CITEF2013).append("='").append(getCiteF2013()).append("' ");
        buffer.append(Fields.CODCITEF2013).append("='").append(getCodCiteF2013()).append("' ");
        buffer.append(Fields.CURSOPARCERIA).append("='").append(getCursoParceria()).append("' ");
        buffer.append(Fields.DOUTCURRIC).append("='").append(getDoutCurric()).append("' ");
        buffer.append(Fields.DURACAO).append("='").append(getDuracao()).append("' ");
        buffer.append(Fields.ECTS).append("='").append(getEcts()).append("' ");
        buffer.append(Fields.GRAUCURSO).append("='").append(getGrauCurso()).append("' ");
        buffer.append(Fields.GRAUNOME).append("='").append(getGrauNome()).append("' ");
        buffer.append(Fields.NOMECURSO).append("='").append(getNomeCurso()).append("' ");
        buffer.append(Fields.NOMECURSOEN).append("='").append(getNomeCursoEn()).append("' ");
        buffer.append(Fields.NOMERAMO).append("='").append(getNomeRamo()).append("' ");
        buffer.append(Fields.NOMERAMOEN).append("='").append(getNomeRamoEn()).append("' ");
        buffer.append(Fields.NOMEESTABELECIMENTO).append("='").append(getNomeestabelecimento()).append("' ");
        buffer.append(Fields.REGIMEFREQ).append("='").append(getRegimefreq()).append("' ");
        buffer.append(Fields.UNIDDUR).append("='").append(getUniddur()).append("' ");
        buffer.append(Fields.UNIDDURDESCRICAO).append("='").append(getUniddurDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(MatrizCesRamos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Exact match on "id". The text is split on ':' and the parts are assigned in
        // MatrizCesRamosId.Fields order to a new key, which replaces the old one only after every
        // part is set. The text needs one part per key field; with fewer, values[count] throws
        // ArrayIndexOutOfBoundsException. Because split drops trailing empty parts, a text ending
        // in ':' counts one part fewer.
        if ("id".equals(attributeName)) {
            MatrizCesRamosId newID = new MatrizCesRamosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : MatrizCesRamosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted key path creates the key if needed and forwards the rest of the name; "id.x"
        // sets x on the key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.raides.MatrizCesRamosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Text attributes store the value as given, with no trimming, and null stays null.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("ativoDescricao".equalsIgnoreCase(attributeName))
            this.ativoDescricao = attributeValue;
        // Only null or exactly "" clears the value. Other text is trimmed and parsed, so " 4 "
        // gives 4L, while "4.5" makes Long.valueOf throw NumberFormatException.
        if ("cicloLicBietapicas".equalsIgnoreCase(attributeName))
            this.cicloLicBietapicas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("citeF2013".equalsIgnoreCase(attributeName))
            this.citeF2013 = attributeValue;
        if ("codCiteF2013".equalsIgnoreCase(attributeName))
            this.codCiteF2013 = attributeValue;
        if ("cursoParceria".equalsIgnoreCase(attributeName))
            this.cursoParceria = attributeValue;
        if ("doutCurric".equalsIgnoreCase(attributeName))
            this.doutCurric = attributeValue;
        // Same rule as cicloLicBietapicas: " 3 " gives 3L.
        if ("duracao".equalsIgnoreCase(attributeName))
            this.duracao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the written scale: " 7.50 " gives 7.50 and "180" gives 180. Text that
        // is not a decimal number throws NumberFormatException.
        if ("ects".equalsIgnoreCase(attributeName))
            this.ects = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("grauCurso".equalsIgnoreCase(attributeName))
            this.grauCurso = attributeValue;
        if ("grauNome".equalsIgnoreCase(attributeName))
            this.grauNome = attributeValue;
        if ("nomeCurso".equalsIgnoreCase(attributeName))
            this.nomeCurso = attributeValue;
        if ("nomeCursoEn".equalsIgnoreCase(attributeName))
            this.nomeCursoEn = attributeValue;
        if ("nomeRamo".equalsIgnoreCase(attributeName))
            this.nomeRamo = attributeValue;
        if ("nomeRamoEn".equalsIgnoreCase(attributeName))
            this.nomeRamoEn = attributeValue;
        if ("nomeestabelecimento".equalsIgnoreCase(attributeName))
            this.nomeestabelecimento = attributeValue;
        if ("regimefreq".equalsIgnoreCase(attributeName))
            this.regimefreq = attributeValue;
        if ("uniddur".equalsIgnoreCase(attributeName))
            this.uniddur = attributeValue;
        if ("uniddurDescricao".equalsIgnoreCase(attributeName))
            this.uniddurDescricao = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current-context session; no transaction is begun here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static MatrizCesRamos getProxy(Session session, pt.bratevex.alratro.model.data.raides.MatrizCesRamosId id) {
        // A null id returns null without touching the session. load may return an uninitialized
        // proxy without reading the row; the get-based methods read it and return null when no row
        // exists.
        if (id == null)
            return null;
        return (MatrizCesRamos) session.load(MatrizCesRamos.class, id);
    }

    public static MatrizCesRamos getProxy(pt.bratevex.alratro.model.data.raides.MatrizCesRamosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction. A transaction is begun and
        // committed here only when none was active, so an outer one stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MatrizCesRamos result = (MatrizCesRamos) session.load(MatrizCesRamos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static MatrizCesRamos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.raides.MatrizCesRamosId id) {
        if (id == null)
            return null;
        // Uses the caller's session and transaction as they are, and returns null when no row has
        // this key.
        return (MatrizCesRamos) session.get(MatrizCesRamos.class, id);
    }

    public static MatrizCesRamos getInstance(pt.bratevex.alratro.model.data.raides.MatrizCesRamosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same begin-and-commit-only-if-needed pattern as getProxy, but uses get, so
        // the row is read now and null means no match.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MatrizCesRamos result = (MatrizCesRamos) session.get(MatrizCesRamos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
