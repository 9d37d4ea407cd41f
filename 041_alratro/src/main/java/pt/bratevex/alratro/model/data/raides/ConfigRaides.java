/*
 * Maps one row of the ConfigRaides table in the alratro Hibernate session factory and offers
 * name-based access alongside typed getters and chaining setters. Attribute names appear in
 * several places that must stay in step: the Fields constants, the Relations path builders, the
 * case-insensitive if-chains in getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, and a definition in ConfigRaidesFieldAttributes. Loading goes through
 * getInstance and getProxy, which reuse the current session's transaction or open and commit their
 * own. getDataSetInstance builds a HibernateDataSet from the factory, the single primary key "id"
 * and the shared FieldAttributes.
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
 * Bean with relations and attributes definitions for the table ConfigRaides,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigRaides extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigRaides>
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
         * Each constant equals the Java field it names, and the same string is repeated as a
         * literal in Relations and the if-chains, so renaming a column means changing all of them
         * together.
         */
        public static final String ALUNOSACTIVOSCSE = "alunosActivosCse";
        public static final String ANOLECTMATINS = "anoLectMatIns";
        public static final String ANOLECTSEM = "anoLectSem";
        public static final String ANOSANTHISTACT = "anosAntHistAct";
        public static final String CODEPAISENSSECDEF = "codePaisEnsSecDef";
        public static final String CODEPAISHABANTDEF = "codePaisHabAntDef";
        public static final String CURSOSEXCLUIR = "cursosExcluir";
        public static final String DATAREFFINAL = "dataRefFinal";
        public static final String DATAREFINICIAL = "dataRefInicial";
        public static final String FORMAINGRGA = "formaIngRga";
        public static final String ID = "id";
        public static final String INSTITEXCLUIR = "institExcluir";
        public static final String MOBILIDADEEXCLUIR = "mobilidadeExcluir";
        public static final String SITDIPLOMADO = "sitDiplomado";
        public static final String SITALUEXCLUIR = "sitaluExcluir";
        public static final String TIPINSEXCECTSAPRV = "tipInsExcEctsAprv";
        public static final String TIPINSEXCECTSINSC = "tipInsExcEctsInsc";
        public static final String TIPALUEXCLUIR = "tipaluExcluir";
        public static final String TIPOESTABSECDEF = "tipoEstabSecDef";

        /**
         * Builds a fresh list on each call, holding all nineteen names in declaration order, so a
         * caller may change it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALUNOSACTIVOSCSE);
            _fields.add(ANOLECTMATINS);
            _fields.add(ANOLECTSEM);
            _fields.add(ANOSANTHISTACT);
            _fields.add(CODEPAISENSSECDEF);
            _fields.add(CODEPAISHABANTDEF);
            _fields.add(CURSOSEXCLUIR);
            _fields.add(DATAREFFINAL);
            _fields.add(DATAREFINICIAL);
            _fields.add(FORMAINGRGA);
            _fields.add(ID);
            _fields.add(INSTITEXCLUIR);
            _fields.add(MOBILIDADEEXCLUIR);
            _fields.add(SITDIPLOMADO);
            _fields.add(SITALUEXCLUIR);
            _fields.add(TIPINSEXCECTSAPRV);
            _fields.add(TIPINSEXCECTSINSC);
            _fields.add(TIPALUEXCLUIR);
            _fields.add(TIPOESTABSECDEF);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every ConfigRaides; getDefinitions and getDataSetInstance
     * both hand out this same instance.
     */
    public static ConfigRaidesFieldAttributes FieldAttributes = new ConfigRaidesFieldAttributes();

    @Override
    public ConfigRaidesFieldAttributes getDefinitions() {
        return ConfigRaides.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ConfigRaides, which is passed to
         * AbstractRelations together with currentPath.
         */
        public Relations(String currentPath) {
            super(ConfigRaides.this, currentPath);
        }

        /**
         * Each method passes its attribute's literal name to buildPath; the literals match the
         * Fields constants, so a path built here names the same property as Fields does.
         */
        public String ALUNOSACTIVOSCSE() {
            return buildPath("alunosActivosCse");
        }

        public String ANOLECTMATINS() {
            return buildPath("anoLectMatIns");
        }

        public String ANOLECTSEM() {
            return buildPath("anoLectSem");
        }

        public String ANOSANTHISTACT() {
            return buildPath("anosAntHistAct");
        }

        public String CODEPAISENSSECDEF() {
            return buildPath("codePaisEnsSecDef");
        }

        public String CODEPAISHABANTDEF() {
            return buildPath("codePaisHabAntDef");
        }

        public String CURSOSEXCLUIR() {
            return buildPath("cursosExcluir");
        }

        public String DATAREFFINAL() {
            return buildPath("dataRefFinal");
        }

        public String DATAREFINICIAL() {
            return buildPath("dataRefInicial");
        }

        public String FORMAINGRGA() {
            return buildPath("formaIngRga");
        }

        public String ID() {
            return buildPath("id");
        }

        public String INSTITEXCLUIR() {
            return buildPath("institExcluir");
        }

        public String MOBILIDADEEXCLUIR() {
            return buildPath("mobilidadeExcluir");
        }

        public String SITDIPLOMADO() {
            return buildPath("sitDiplomado");
        }

        public String SITALUEXCLUIR() {
            return buildPath("sitaluExcluir");
        }

        public String TIPINSEXCECTSAPRV() {
            return buildPath("tipInsExcEctsAprv");
        }

        public String TIPINSEXCECTSINSC() {
            return buildPath("tipInsExcEctsInsc");
        }

        public String TIPALUEXCLUIR() {
            return buildPath("tipaluExcluir");
        }

        public String TIPOESTABSECDEF() {
            return buildPath("tipoEstabSecDef");
        }

    }

    /**
     * Used by FK because the inner Relations class cannot be instantiated without an outer
     * ConfigRaides object.
     */
    private static ConfigRaides dummyObj = new ConfigRaides();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path and returns a new Relations on each call.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance; the data set returned does not depend on this bean's
     * values.
     */
    public IDataSet<ConfigRaides> getDataSet() {
        return ConfigRaides.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigRaides> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, bound to the factory named by
        // SESSION_FACTORY_NAME, with the key string from getPKFieldListAsString (here "id") and
        // the shared FieldAttributes.
        return new HibernateDataSet(ConfigRaides.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "ID" or "Id" both return the id field. A name with no
     * match also returns null, which callers cannot tell apart from an attribute whose value is
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alunosActivosCse".equalsIgnoreCase(attributeName))
            return this.alunosActivosCse;
        if ("anoLectMatIns".equalsIgnoreCase(attributeName))
            return this.anoLectMatIns;
        if ("anoLectSem".equalsIgnoreCase(attributeName))
            return this.anoLectSem;
        if ("anosAntHistAct".equalsIgnoreCase(attributeName))
            return this.anosAntHistAct;
        if ("codePaisEnsSecDef".equalsIgnoreCase(attributeName))
            return this.codePaisEnsSecDef;
        if ("codePaisHabAntDef".equalsIgnoreCase(attributeName))
            return this.codePaisHabAntDef;
        if ("cursosExcluir".equalsIgnoreCase(attributeName))
            return this.cursosExcluir;
        if ("dataRefFinal".equalsIgnoreCase(attributeName))
            return this.dataRefFinal;
        if ("dataRefInicial".equalsIgnoreCase(attributeName))
            return this.dataRefInicial;
        if ("formaIngRga".equalsIgnoreCase(attributeName))
            return this.formaIngRga;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("institExcluir".equalsIgnoreCase(attributeName))
            return this.institExcluir;
        if ("mobilidadeExcluir".equalsIgnoreCase(attributeName))
            return this.mobilidadeExcluir;
        if ("sitDiplomado".equalsIgnoreCase(attributeName))
            return this.sitDiplomado;
        if ("sitaluExcluir".equalsIgnoreCase(attributeName))
            return this.sitaluExcluir;
        if ("tipInsExcEctsAprv".equalsIgnoreCase(attributeName))
            return this.tipInsExcEctsAprv;
        if ("tipInsExcEctsInsc".equalsIgnoreCase(attributeName))
            return this.tipInsExcEctsInsc;
        if ("tipaluExcluir".equalsIgnoreCase(attributeName))
            return this.tipaluExcluir;
        if ("tipoEstabSecDef".equalsIgnoreCase(attributeName))
            return this.tipoEstabSecDef;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test is evaluated, but no two names are equal ignoring case, so at most one field
        // changes, and an unknown name is ignored without error. The value must already have the
        // field's type: the String "5" for id throws ClassCastException, while null clears the
        // field.
        if ("alunosActivosCse".equalsIgnoreCase(attributeName))
            this.alunosActivosCse = (String) attributeValue;
        if ("anoLectMatIns".equalsIgnoreCase(attributeName))
            this.anoLectMatIns = (String) attributeValue;
        if ("anoLectSem".equalsIgnoreCase(attributeName))
            this.anoLectSem = (String) attributeValue;
        if ("anosAntHistAct".equalsIgnoreCase(attributeName))
            this.anosAntHistAct = (String) attributeValue;
        if ("codePaisEnsSecDef".equalsIgnoreCase(attributeName))
            this.codePaisEnsSecDef = (Long) attributeValue;
        if ("codePaisHabAntDef".equalsIgnoreCase(attributeName))
            this.codePaisHabAntDef = (Long) attributeValue;
        if ("cursosExcluir".equalsIgnoreCase(attributeName))
            this.cursosExcluir = (String) attributeValue;
        if ("dataRefFinal".equalsIgnoreCase(attributeName))
            this.dataRefFinal = (java.util.Date) attributeValue;
        if ("dataRefInicial".equalsIgnoreCase(attributeName))
            this.dataRefInicial = (java.util.Date) attributeValue;
        if ("formaIngRga".equalsIgnoreCase(attributeName))
            this.formaIngRga = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("institExcluir".equalsIgnoreCase(attributeName))
            this.institExcluir = (String) attributeValue;
        if ("mobilidadeExcluir".equalsIgnoreCase(attributeName))
            this.mobilidadeExcluir = (String) attributeValue;
        if ("sitDiplomado".equalsIgnoreCase(attributeName))
            this.sitDiplomado = (String) attributeValue;
        if ("sitaluExcluir".equalsIgnoreCase(attributeName))
            this.sitaluExcluir = (String) attributeValue;
        if ("tipInsExcEctsAprv".equalsIgnoreCase(attributeName))
            this.tipInsExcEctsAprv = (String) attributeValue;
        if ("tipInsExcEctsInsc".equalsIgnoreCase(attributeName))
            this.tipInsExcEctsInsc = (String) attributeValue;
        if ("tipaluExcluir".equalsIgnoreCase(attributeName))
            this.tipaluExcluir = (String) attributeValue;
        if ("tipoEstabSecDef".equalsIgnoreCase(attributeName))
            this.tipoEstabSecDef = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and returned as the same list afterwards; it holds just
        // "id", which is why isCompositePK is false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no trailing separator: ["id"] gives "id", and a
        // two-key list ["a","b"] would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * ConfigRaidesFieldAttributes returns null here, so no attribute is designated as the
     * description.
     */
    public String getDescriptionField() {
        return ConfigRaidesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigRaides.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed; with the single "id" key this returns
     * false.
     */
    public boolean isCompositePK() {
        return (ConfigRaides.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted path such as "x.y" is handed to the inherited bean-path parser instead of the
        // single-attribute lookup below.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes an empty string and other values are trimmed, so a stored " 2020 " comes
        // back as "2020" and a Date yields its toString form.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Field types must match the casts in setAttribute, the parsing in setAttributeFromString and
     * the types in ConfigRaidesFieldAttributes: Long for the two country codes, id and
     * tipoEstabSecDef, Date for the two reference dates, String for the rest.
     */
    private String alunosActivosCse;
    private String anoLectMatIns;
    private String anoLectSem;
    private String anosAntHistAct;
    private Long codePaisEnsSecDef;
    private Long codePaisHabAntDef;
    private String cursosExcluir;
    private java.util.Date dataRefFinal;
    private java.util.Date dataRefInicial;
    private String formaIngRga;
    private Long id;
    private String institExcluir;
    private String mobilidadeExcluir;
    private String sitDiplomado;
    private String sitaluExcluir;
    private String tipInsExcEctsAprv;
    private String tipInsExcEctsInsc;
    private String tipaluExcluir;
    private Long tipoEstabSecDef;
    /**
     * Cache behind getPKFieldList; it has no initializer, so it stays null until that method's
     * first call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigRaides() {
    }

    /**
     * Sets only the primary key, leaving every other attribute null.
     */
    public ConfigRaides(Long id) {
        this.id = id;
    }

    public String getAlunosActivosCse() {
        return this.alunosActivosCse;
    }

    /**
     * Setters return this, so several can be chained on one bean.
     */
    public ConfigRaides setAlunosActivosCse(String alunosActivosCse) {
        this.alunosActivosCse = alunosActivosCse;
        return this;
    }

    public String getAnoLectMatIns() {
        return this.anoLectMatIns;
    }

    public ConfigRaides setAnoLectMatIns(String anoLectMatIns) {
        this.anoLectMatIns = anoLectMatIns;
        return this;
    }

    public String getAnoLectSem() {
        return this.anoLectSem;
    }

    public ConfigRaides setAnoLectSem(String anoLectSem) {
        this.anoLectSem = anoLectSem;
        return this;
    }

    public String getAnosAntHistAct() {
        return this.anosAntHistAct;
    }

    public ConfigRaides setAnosAntHistAct(String anosAntHistAct) {
        this.anosAntHistAct = anosAntHistAct;
        return this;
    }

    public Long getCodePaisEnsSecDef() {
        return this.codePaisEnsSecDef;
    }

    public ConfigRaides setCodePaisEnsSecDef(Long codePaisEnsSecDef) {
        this.codePaisEnsSecDef = codePaisEnsSecDef;
        return this;
    }

    public Long getCodePaisHabAntDef() {
        return this.codePaisHabAntDef;
    }

    public ConfigRaides setCodePaisHabAntDef(Long codePaisHabAntDef) {
        this.codePaisHabAntDef = codePaisHabAntDef;
        return this;
    }

    public String getCursosExcluir() {
        return this.cursosExcluir;
    }

    public ConfigRaides setCursosExcluir(String cursosExcluir) {
        this.cursosExcluir = cursosExcluir;
        return this;
    }

    public java.util.Date getDataRefFinal() {
        return this.dataRefFinal;
    }

    public ConfigRaides setDataRefFinal(java.util.Date dataRefFinal) {
        this.dataRefFinal = dataRefFinal;
        return this;
    }

    public java.util.Date getDataRefInicial() {
        return this.dataRefInicial;
    }

    public ConfigRaides setDataRefInicial(java.util.Date dataRefInicial) {
        this.dataRefInicial = dataRefInicial;
        return this;
    }

    public String getFormaIngRga() {
        return this.formaIngRga;
    }

    public ConfigRaides setFormaIngRga(String formaIngRga) {
        this.formaIngRga = formaIngRga;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConfigRaides setId(Long id) {
        this.id = id;
        return this;
    }

    public String getInstitExcluir() {
        return this.institExcluir;
    }

    public ConfigRaides setInstitExcluir(String institExcluir) {
        this.institExcluir = institExcluir;
        return this;
    }

    public String getMobilidadeExcluir() {
        return this.mobilidadeExcluir;
    }

    public ConfigRaides setMobilidadeExcluir(String mobilidadeExcluir) {
        this.mobilidadeExcluir = mobilidadeExcluir;
        return this;
    }

    public String getSitDiplomado() {
        return this.sitDiplomado;
    }

    public ConfigRaides setSitDiplomado(String sitDiplomado) {
        this.sitDiplomado = sitDiplomado;
        return this;
    }

    public String getSitaluExcluir() {
        return this.sitaluExcluir;
    }

    public ConfigRaides setSitaluExcluir(String sitaluExcluir) {
        this.sitaluExcluir = sitaluExcluir;
        return this;
    }

    public String getTipInsExcEctsAprv() {
        return this.tipInsExcEctsAprv;
    }

    public ConfigRaides setTipInsExcEctsAprv(String tipInsExcEctsAprv) {
        this.tipInsExcEctsAprv = tipInsExcEctsAprv;
        return this;
    }

    public String getTipInsExcEctsInsc() {
        return this.tipInsExcEctsInsc;
    }

    public ConfigRaides setTipInsExcEctsInsc(String tipInsExcEctsInsc) {
        this.tipInsExcEctsInsc = tipInsExcEctsInsc;
        return this;
    }

    public String getTipaluExcluir() {
        return this.tipaluExcluir;
    }

    public ConfigRaides setTipaluExcluir(String tipaluExcluir) {
        this.tipaluExcluir = tipaluExcluir;
        return this;
    }

    public Long getTipoEstabSecDef() {
        return this.tipoEstabSecDef;
    }

    public ConfigRaides setTipoEstabSecDef(Long tipoEstabSecDef) {
        this.tipoEstabSecDef = tipoEstabSecDef;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix is the class name and the hash code in hex, then every attribute follows in
        // Fields order as name='value', with null values printed as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALUNOSACTIVOSCSE).append("='").append(getAlunosActivosCse()).append("' ");
        buffer.append(Fields.ANOLECTMATINS).append("='").append(getAnoLectMatIns()).append("' ");
        buffer.append(Fields.ANOLECTSEM).append("='").append(getAnoLectSem()).append("' ");
        buffer.append(Fields.ANOSANTHISTACT).append("='").append(getAnosAntHistAct()).append("' ");
        buffer.append(Fields.CODEPAISENSSECDEF).append("='").append(getCodePaisEnsSecDef()).append("' ");
        buffer.append(Fields.CODEPAISHABANTDEF).append("='").append(getCodePaisHabAntDef()).append("' ");
        buffer.append(Fields.CURSOSEXCLUIR).append("='").append(getCursosExcluir()).append("' ");
        buffer.append(Fields.DATAREFFINAL).append("='").append(getDataRefFinal()).append("' ");
        buffer.append(Fields.DATAREFINICIAL).append("='").append(getDataRefInicial()).append("' ");
        buffer.append(Fields.FORMAINGRGA).append("='").append(getFormaIngRga()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.INSTITEXCLUIR).append("='").append(getInstitExcluir()).append("' ");
        buffer.append(Fields.MOBILIDADEEXCLUIR).append("='").append(getMobilidadeExcluir()).append("' ");
        buffer.append(Fields.SITDIPLOMADO).append("='").append(getSitDiplomado()).append("' ");
        buffer.append(Fields.SITALUEXCLUIR).append("='").append(getSitaluExcluir()).append("' ");
        buffer.append(Fields.TIPINSEXCECTSAPRV).append("='").append(getTipInsExcEctsAprv()).append("' ");
        buffer.append(Fields.TIPINSEXCECTSINSC).append("='").append(getTipInsExcEctsInsc()).append("' ");
        buffer.append(Fields.TIPALUEXCLUIR).append("='").append(getTipaluExcluir()).append("' ");
        buffer.append(Fields.TIPOESTABSECDEF).append("='").append(getTipoEstabSecDef()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload takes ConfigRaides rather than Object, so it is chosen only when the
     * argument's static type is ConfigRaides; it compares the full toString output, hash code
     * prefix included.
     */
    public boolean equals(ConfigRaides other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into the field's type: String fields take the value as given, Long fields use
     * Long.valueOf on the trimmed text, and the two dates go through AttributeParser.toDate. An
     * unknown name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("alunosActivosCse".equalsIgnoreCase(attributeName))
            this.alunosActivosCse = attributeValue;
        if ("anoLectMatIns".equalsIgnoreCase(attributeName))
            this.anoLectMatIns = attributeValue;
        if ("anoLectSem".equalsIgnoreCase(attributeName))
            this.anoLectSem = attributeValue;
        if ("anosAntHistAct".equalsIgnoreCase(attributeName))
            this.anosAntHistAct = attributeValue;
        // Only null or exactly "" clear the field; " 42 " becomes 42L after trimming, but a blank
        // "  " is not "" and, once trimmed, makes Long.valueOf throw NumberFormatException, as
        // does any non-numeric text.
        if ("codePaisEnsSecDef".equalsIgnoreCase(attributeName))
            this.codePaisEnsSecDef = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePaisHabAntDef".equalsIgnoreCase(attributeName))
            this.codePaisHabAntDef = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("cursosExcluir".equalsIgnoreCase(attributeName))
            this.cursosExcluir = attributeValue;
        // Null or empty text clears the date; any other text is passed untrimmed to
        // AttributeParser.toDate.
        if ("dataRefFinal".equalsIgnoreCase(attributeName))
            this.dataRefFinal = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataRefInicial".equalsIgnoreCase(attributeName))
            this.dataRefInicial = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("formaIngRga".equalsIgnoreCase(attributeName))
            this.formaIngRga = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("institExcluir".equalsIgnoreCase(attributeName))
            this.institExcluir = attributeValue;
        if ("mobilidadeExcluir".equalsIgnoreCase(attributeName))
            this.mobilidadeExcluir = attributeValue;
        if ("sitDiplomado".equalsIgnoreCase(attributeName))
            this.sitDiplomado = attributeValue;
        if ("sitaluExcluir".equalsIgnoreCase(attributeName))
            this.sitaluExcluir = attributeValue;
        if ("tipInsExcEctsAprv".equalsIgnoreCase(attributeName))
            this.tipInsExcEctsAprv = attributeValue;
        if ("tipInsExcEctsInsc".equalsIgnoreCase(attributeName))
            this.tipInsExcEctsInsc = attributeValue;
        if ("tipaluExcluir".equalsIgnoreCase(attributeName))
            this.tipaluExcluir = attributeValue;
        if ("tipoEstabSecDef".equalsIgnoreCase(attributeName))
            this.tipoEstabSecDef = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context of the alratro factory rather than opening
     * a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before the session is touched. session.load may hand back an
     * uninitialized proxy without querying, so a missing row only shows up as
     * ObjectNotFoundException when the proxy is first used.
     */
    public static ConfigRaides getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigRaides) session.load(ConfigRaides.class, id);
    }

    public static ConfigRaides getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so only a transaction opened here is
        // committed and a caller's transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigRaides result = (ConfigRaides) session.load(ConfigRaides.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigRaides getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // session.get reads from the session cache or the database at once and returns null when
        // no row has this id, unlike getProxy.
        return (ConfigRaides) session.get(ConfigRaides.class, id);
    }

    public static ConfigRaides getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy(Long), but the result is a loaded entity or null.
        ConfigRaides result = (ConfigRaides) session.get(ConfigRaides.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
