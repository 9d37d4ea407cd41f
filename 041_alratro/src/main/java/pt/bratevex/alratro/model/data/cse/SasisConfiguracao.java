/*
 * Maps one configuration row for the "alratro" session factory, with id as its only primary key.
 * Callers can read and write properties by name through case-insensitive string matching: as typed
 * objects, or as strings parsed into Long or Date. The inner Relations class builds dotted
 * property paths for criteria, and FK() supplies a root instance of it. getDataSetInstance wires
 * this class, the named session factory, the primary-key string and the shared FieldAttributes
 * into a new HibernateDataSet. The primary-key list is a lazily built static shared by all
 * instances.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table SasisConfiguracao,
 * hibernate sessionFactory alratro.
 *
 **/
public class SasisConfiguracao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SasisConfiguracao>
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
         * These constant values are the exact property names matched in the name-based accessors
         * and passed to buildPath in Relations, so renaming one means changing all three places.
         */
        public static final String ID = "id";
        public static final String CONSAPENASINSCPERINSC = "consApenasInscPerInsc";
        public static final String DATEFINVALDMUDANCACURSO = "dateFinValdMudancaCurso";
        public static final String DATEINIVALDMUDANCACURSO = "dateIniValdMudancaCurso";
        public static final String EPOAVAIGNDTULTDADOSACAD = "epoAvaIgnDtUltDadosAcad";
        public static final String EPOAVAIGNOBTERECTSANT = "epoAvaIgnObterEctsAnt";
        public static final String EPOAVAIGNOBTERECTSATUAL = "epoAvaIgnObterEctsAtual";
        public static final String FORMASINGCONCNACACESSO = "formasIngConcNacAcesso";
        public static final String FORMASINGMUDANCACURSO = "formasIngMudancaCurso";
        public static final String MESPAGTOPROPINA = "mesPagtoPropina";
        public static final String MODOCONTMUDANCACURSO = "modoContMudancaCurso";
        public static final String MODOCONTNRINSCRICOES = "modoContNrInscricoes";
        public static final String MODOOBTERDADOSANOSANT = "modoObterDadosAnosAnt";
        public static final String NUMBERDIASPERINSC = "numberDiasPerInsc";
        public static final String NUMBERPRESTACOES = "numberPrestacoes";
        public static final String OBTENCAOANOCURRICULAR = "obtencaoAnoCurricular";
        public static final String SITUAALUDESISTENTE = "situaAluDesistente";
        public static final String SITUAALUGRADUADO = "situaAluGraduado";
        public static final String STAAVAIGNDTULTDADOSACAD = "staAvaIgnDtUltDadosAcad";
        public static final String TIPINSIGNOBTERECTSANT = "tipInsIgnObterEctsAnt";
        public static final String TIPINSIGNOBTERECTSATUAL = "tipInsIgnObterEctsAtual";
        public static final String TIPOSALUTRABESTUDANTE = "tiposAluTrabEstudante";

        /**
         * Each call builds a new list of the twenty-two names, in declaration order with ID first,
         * so a caller can change it without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CONSAPENASINSCPERINSC);
            _fields.add(DATEFINVALDMUDANCACURSO);
            _fields.add(DATEINIVALDMUDANCACURSO);
            _fields.add(EPOAVAIGNDTULTDADOSACAD);
            _fields.add(EPOAVAIGNOBTERECTSANT);
            _fields.add(EPOAVAIGNOBTERECTSATUAL);
            _fields.add(FORMASINGCONCNACACESSO);
            _fields.add(FORMASINGMUDANCACURSO);
            _fields.add(MESPAGTOPROPINA);
            _fields.add(MODOCONTMUDANCACURSO);
            _fields.add(MODOCONTNRINSCRICOES);
            _fields.add(MODOOBTERDADOSANOSANT);
            _fields.add(NUMBERDIASPERINSC);
            _fields.add(NUMBERPRESTACOES);
            _fields.add(OBTENCAOANOCURRICULAR);
            _fields.add(SITUAALUDESISTENTE);
            _fields.add(SITUAALUGRADUADO);
            _fields.add(STAAVAIGNDTULTDADOSACAD);
            _fields.add(TIPINSIGNOBTERECTSANT);
            _fields.add(TIPINSIGNOBTERECTSATUAL);
            _fields.add(TIPOSALUTRABESTUDANTE);
            return _fields;
        }
    }

    /**
     * This one instance is shared by every object of the class and by every data set from
     * getDataSetInstance.
     */
    public static SasisConfiguracaoFieldAttributes FieldAttributes = new SasisConfiguracaoFieldAttributes();

    @Override
    public SasisConfiguracaoFieldAttributes getDefinitions() {
        // Returns the shared static instance, not a per-object copy, so all beans report the same
        // definitions.
        return SasisConfiguracao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing SasisConfiguracao, which the super
         * call receives. FK() passes null as the path for the root level.
         */
        public Relations(String currentPath) {
            super(SasisConfiguracao.this, currentPath);
        }

        /**
         * Each method here hands buildPath the literal property name, matching the Fields constant
         * of the same name.
         */
        public String ID() {
            return buildPath("id");
        }

        public String CONSAPENASINSCPERINSC() {
            return buildPath("consApenasInscPerInsc");
        }

        public String DATEFINVALDMUDANCACURSO() {
            return buildPath("dateFinValdMudancaCurso");
        }

        public String DATEINIVALDMUDANCACURSO() {
            return buildPath("dateIniValdMudancaCurso");
        }

        public String EPOAVAIGNDTULTDADOSACAD() {
            return buildPath("epoAvaIgnDtUltDadosAcad");
        }

        public String EPOAVAIGNOBTERECTSANT() {
            return buildPath("epoAvaIgnObterEctsAnt");
        }

        public String EPOAVAIGNOBTERECTSATUAL() {
            return buildPath("epoAvaIgnObterEctsAtual");
        }

        public String FORMASINGCONCNACACESSO() {
            return buildPath("formasIngConcNacAcesso");
        }

        public String FORMASINGMUDANCACURSO() {
            return buildPath("formasIngMudancaCurso");
        }

        public String MESPAGTOPROPINA() {
            return buildPath("mesPagtoPropina");
        }

        public String MODOCONTMUDANCACURSO() {
            return buildPath("modoContMudancaCurso");
        }

        public String MODOCONTNRINSCRICOES() {
            return buildPath("modoContNrInscricoes");
        }

        public String MODOOBTERDADOSANOSANT() {
            return buildPath("modoObterDadosAnosAnt");
        }

        public String NUMBERDIASPERINSC() {
            return buildPath("numberDiasPerInsc");
        }

        public String NUMBERPRESTACOES() {
            return buildPath("numberPrestacoes");
        }

        public String OBTENCAOANOCURRICULAR() {
            return buildPath("obtencaoAnoCurricular");
        }

        public String SITUAALUDESISTENTE() {
            return buildPath("situaAluDesistente");
        }

        public String SITUAALUGRADUADO() {
            return buildPath("situaAluGraduado");
        }

        public String STAAVAIGNDTULTDADOSACAD() {
            return buildPath("staAvaIgnDtUltDadosAcad");
        }

        public String TIPINSIGNOBTERECTSANT() {
            return buildPath("tipInsIgnObterEctsAnt");
        }

        public String TIPINSIGNOBTERECTSATUAL() {
            return buildPath("tipInsIgnObterEctsAtual");
        }

        public String TIPOSALUTRABESTUDANTE() {
            return buildPath("tiposAluTrabEstudante");
        }

    }

    /**
     * Exists only to give FK() an enclosing instance for the inner Relations class; it is created
     * once when the class is initialized.
     */
    private static SasisConfiguracao dummyObj = new SasisConfiguracao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call returns a new root Relations with a null current path.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so every call yields a new data set rather than one kept on
     * the bean.
     */
    public IDataSet<SasisConfiguracao> getDataSet() {
        return SasisConfiguracao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SasisConfiguracao> getDataSetInstance() {
        // The key string passed here is "id", since getPKFieldList holds that single name.
        // FieldAttributes is the shared definitions object. HibernateDataSet is created as a raw
        // type and returned as IDataSet<SasisConfiguracao>.
        return new HibernateDataSet(SasisConfiguracao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, so "NUMBERPRESTACOES" returns numberPrestacoes, and the
     * first match returns at once. Any unknown name returns null, the same as a known field that
     * is null, so the result alone cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("consApenasInscPerInsc".equalsIgnoreCase(attributeName))
            return this.consApenasInscPerInsc;
        if ("dateFinValdMudancaCurso".equalsIgnoreCase(attributeName))
            return this.dateFinValdMudancaCurso;
        if ("dateIniValdMudancaCurso".equalsIgnoreCase(attributeName))
            return this.dateIniValdMudancaCurso;
        if ("epoAvaIgnDtUltDadosAcad".equalsIgnoreCase(attributeName))
            return this.epoAvaIgnDtUltDadosAcad;
        if ("epoAvaIgnObterEctsAnt".equalsIgnoreCase(attributeName))
            return this.epoAvaIgnObterEctsAnt;
        if ("epoAvaIgnObterEctsAtual".equalsIgnoreCase(attributeName))
            return this.epoAvaIgnObterEctsAtual;
        if ("formasIngConcNacAcesso".equalsIgnoreCase(attributeName))
            return this.formasIngConcNacAcesso;
        if ("formasIngMudancaCurso".equalsIgnoreCase(attributeName))
            return this.formasIngMudancaCurso;
        if ("mesPagtoPropina".equalsIgnoreCase(attributeName))
            return this.mesPagtoPropina;
        if ("modoContMudancaCurso".equalsIgnoreCase(attributeName))
            return this.modoContMudancaCurso;
        if ("modoContNrInscricoes".equalsIgnoreCase(attributeName))
            return this.modoContNrInscricoes;
        if ("modoObterDadosAnosAnt".equalsIgnoreCase(attributeName))
            return this.modoObterDadosAnosAnt;
        if ("numberDiasPerInsc".equalsIgnoreCase(attributeName))
            return this.numberDiasPerInsc;
        if ("numberPrestacoes".equalsIgnoreCase(attributeName))
            return this.numberPrestacoes;
        if ("obtencaoAnoCurricular".equalsIgnoreCase(attributeName))
            return this.obtencaoAnoCurricular;
        if ("situaAluDesistente".equalsIgnoreCase(attributeName))
            return this.situaAluDesistente;
        if ("situaAluGraduado".equalsIgnoreCase(attributeName))
            return this.situaAluGraduado;
        if ("staAvaIgnDtUltDadosAcad".equalsIgnoreCase(attributeName))
            return this.staAvaIgnDtUltDadosAcad;
        if ("tipInsIgnObterEctsAnt".equalsIgnoreCase(attributeName))
            return this.tipInsIgnObterEctsAnt;
        if ("tipInsIgnObterEctsAtual".equalsIgnoreCase(attributeName))
            return this.tipInsIgnObterEctsAtual;
        if ("tiposAluTrabEstudante".equalsIgnoreCase(attributeName))
            return this.tiposAluTrabEstudante;
        return null;
    }

    /**
     * Each test runs even after a match, but the names differ, so at most one field is assigned.
     * An unknown name changes nothing and raises no error. A value of the wrong runtime type, such
     * as an Integer for id, throws ClassCastException at the cast, while null is stored as is.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("consApenasInscPerInsc".equalsIgnoreCase(attributeName))
            this.consApenasInscPerInsc = (String) attributeValue;
        if ("dateFinValdMudancaCurso".equalsIgnoreCase(attributeName))
            this.dateFinValdMudancaCurso = (java.util.Date) attributeValue;
        if ("dateIniValdMudancaCurso".equalsIgnoreCase(attributeName))
            this.dateIniValdMudancaCurso = (java.util.Date) attributeValue;
        if ("epoAvaIgnDtUltDadosAcad".equalsIgnoreCase(attributeName))
            this.epoAvaIgnDtUltDadosAcad = (String) attributeValue;
        if ("epoAvaIgnObterEctsAnt".equalsIgnoreCase(attributeName))
            this.epoAvaIgnObterEctsAnt = (String) attributeValue;
        if ("epoAvaIgnObterEctsAtual".equalsIgnoreCase(attributeName))
            this.epoAvaIgnObterEctsAtual = (String) attributeValue;
        if ("formasIngConcNacAcesso".equalsIgnoreCase(attributeName))
            this.formasIngConcNacAcesso = (String) attributeValue;
        if ("formasIngMudancaCurso".equalsIgnoreCase(attributeName))
            this.formasIngMudancaCurso = (String) attributeValue;
        if ("mesPagtoPropina".equalsIgnoreCase(attributeName))
            this.mesPagtoPropina = (Long) attributeValue;
        if ("modoContMudancaCurso".equalsIgnoreCase(attributeName))
            this.modoContMudancaCurso = (String) attributeValue;
        if ("modoContNrInscricoes".equalsIgnoreCase(attributeName))
            this.modoContNrInscricoes = (String) attributeValue;
        if ("modoObterDadosAnosAnt".equalsIgnoreCase(attributeName))
            this.modoObterDadosAnosAnt = (String) attributeValue;
        if ("numberDiasPerInsc".equalsIgnoreCase(attributeName))
            this.numberDiasPerInsc = (Long) attributeValue;
        if ("numberPrestacoes".equalsIgnoreCase(attributeName))
            this.numberPrestacoes = (Long) attributeValue;
        if ("obtencaoAnoCurricular".equalsIgnoreCase(attributeName))
            this.obtencaoAnoCurricular = (String) attributeValue;
        if ("situaAluDesistente".equalsIgnoreCase(attributeName))
            this.situaAluDesistente = (String) attributeValue;
        if ("situaAluGraduado".equalsIgnoreCase(attributeName))
            this.situaAluGraduado = (String) attributeValue;
        if ("staAvaIgnDtUltDadosAcad".equalsIgnoreCase(attributeName))
            this.staAvaIgnDtUltDadosAcad = (String) attributeValue;
        if ("tipInsIgnObterEctsAnt".equalsIgnoreCase(attributeName))
            this.tipInsIgnObterEctsAnt = (String) attributeValue;
        if ("tipInsIgnObterEctsAtual".equalsIgnoreCase(attributeName))
            this.tipInsIgnObterEctsAtual = (String) attributeValue;
        if ("tiposAluTrabEstudante".equalsIgnoreCase(attributeName))
            this.tiposAluTrabEstudante = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so only one thread builds the list. Every call then returns
        // the same list object, so an element a caller adds or removes changes the key list for
        // all instances and for isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; with the single key the result is "id".
     * getPKFieldList is called again on each pass, so each call takes its lock.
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
     * Delegates to the static method of SasisConfiguracaoFieldAttributes, so every instance gives
     * the same answer.
     */
    public String getDescriptionField() {
        return SasisConfiguracaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SasisConfiguracao.getPKFieldList();
    }

    /**
     * With only "id" in the list, the size is 1 and this returns false.
     */
    public boolean isCompositePK() {
        return (SasisConfiguracao.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot, such as "a.b", goes to bean-path parsing instead of a direct
     * lookup. Otherwise a null value becomes "" and any other value is trimmed, so a string "  S "
     * yields "S" and a Date yields its toString() text. A null attributeName throws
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
     * The field order here differs from the Fields constants: id is declared last but is listed
     * first in values() and toString().
     */
    private String consApenasInscPerInsc;
    private java.util.Date dateFinValdMudancaCurso;
    private java.util.Date dateIniValdMudancaCurso;
    private String epoAvaIgnDtUltDadosAcad;
    private String epoAvaIgnObterEctsAnt;
    private String epoAvaIgnObterEctsAtual;
    private String formasIngConcNacAcesso;
    private String formasIngMudancaCurso;
    private Long mesPagtoPropina;
    private String modoContMudancaCurso;
    private String modoContNrInscricoes;
    private String modoObterDadosAnosAnt;
    private Long numberDiasPerInsc;
    private Long numberPrestacoes;
    private String obtencaoAnoCurricular;
    private String situaAluDesistente;
    private String situaAluGraduado;
    private String staAvaIgnDtUltDadosAcad;
    private String tipInsIgnObterEctsAnt;
    private String tipInsIgnObterEctsAtual;
    private String tiposAluTrabEstudante;
    private Long id;
    /**
     * Stays null until the first getPKFieldList call, then holds the list shared by all callers.
     */
    private static java.util.List<String> pkFieldList;

    public SasisConfiguracao() {
    }

    public String getConsApenasInscPerInsc() {
        return this.consApenasInscPerInsc;
    }

    /**
     * Like every setter below, this one returns this so calls can be chained, for example new
     * SasisConfiguracao().setId(1L).setNumberPrestacoes(3L).
     */
    public SasisConfiguracao setConsApenasInscPerInsc(String consApenasInscPerInsc) {
        this.consApenasInscPerInsc = consApenasInscPerInsc;
        return this;
    }

    public java.util.Date getDateFinValdMudancaCurso() {
        return this.dateFinValdMudancaCurso;
    }

    public SasisConfiguracao setDateFinValdMudancaCurso(java.util.Date dateFinValdMudancaCurso) {
        this.dateFinValdMudancaCurso = dateFinValdMudancaCurso;
        return this;
    }

    public java.util.Date getDateIniValdMudancaCurso() {
        return this.dateIniValdMudancaCurso;
    }

    public SasisConfiguracao setDateIniValdMudancaCurso(java.util.Date dateIniValdMudancaCurso) {
        this.dateIniValdMudancaCurso = dateIniValdMudancaCurso;
        return this;
    }

    public String getEpoAvaIgnDtUltDadosAcad() {
        return this.epoAvaIgnDtUltDadosAcad;
    }

    public SasisConfiguracao setEpoAvaIgnDtUltDadosAcad(String epoAvaIgnDtUltDadosAcad) {
        this.epoAvaIgnDtUltDadosAcad = epoAvaIgnDtUltDadosAcad;
        return this;
    }

    public String getEpoAvaIgnObterEctsAnt() {
        return this.epoAvaIgnObterEctsAnt;
    }

    public SasisConfiguracao setEpoAvaIgnObterEctsAnt(String epoAvaIgnObterEctsAnt) {
        this.epoAvaIgnObterEctsAnt = epoAvaIgnObterEctsAnt;
        return this;
    }

    public String getEpoAvaIgnObterEctsAtual() {
        return this.epoAvaIgnObterEctsAtual;
    }

    public SasisConfiguracao setEpoAvaIgnObterEctsAtual(String epoAvaIgnObterEctsAtual) {
        this.epoAvaIgnObterEctsAtual = epoAvaIgnObterEctsAtual;
        return this;
    }

    public String getFormasIngConcNacAcesso() {
        return this.formasIngConcNacAcesso;
    }

    public SasisConfiguracao setFormasIngConcNacAcesso(String formasIngConcNacAcesso) {
        this.formasIngConcNacAcesso = formasIngConcNacAcesso;
        return this;
    }

    public String getFormasIngMudancaCurso() {
        return this.formasIngMudancaCurso;
    }

    public SasisConfiguracao setFormasIngMudancaCurso(String formasIngMudancaCurso) {
        this.formasIngMudancaCurso = formasIngMudancaCurso;
        return this;
    }

    public Long getMesPagtoPropina() {
        return this.mesPagtoPropina;
    }

    /**
     * Stores the Long as given; nothing here checks its range.
     */
    public SasisConfiguracao setMesPagtoPropina(Long mesPagtoPropina) {
        this.mesPagtoPropina = mesPagtoPropina;
        return this;
    }

    public String getModoContMudancaCurso() {
        return this.modoContMudancaCurso;
    }

    public SasisConfiguracao setModoContMudancaCurso(String modoContMudancaCurso) {
        this.modoContMudancaCurso = modoContMudancaCurso;
        return this;
    }

    public String getModoContNrInscricoes() {
        return this.modoContNrInscricoes;
    }

    public SasisConfiguracao setModoContNrInscricoes(String modoContNrInscricoes) {
        this.modoContNrInscricoes = modoContNrInscricoes;
        return this;
    }

    public String getModoObterDadosAnosAnt() {
        return this.modoObterDadosAnosAnt;
    }

    public SasisConfiguracao setModoObterDadosAnosAnt(String modoObterDadosAnosAnt) {
        this.modoObterDadosAnosAnt = modoObterDadosAnosAnt;
        return this;
    }

    public Long getNumberDiasPerInsc() {
        return this.numberDiasPerInsc;
    }

    public SasisConfiguracao setNumberDiasPerInsc(Long numberDiasPerInsc) {
        this.numberDiasPerInsc = numberDiasPerInsc;
        return this;
    }

    public Long getNumberPrestacoes() {
        return this.numberPrestacoes;
    }

    public SasisConfiguracao setNumberPrestacoes(Long numberPrestacoes) {
        this.numberPrestacoes = numberPrestacoes;
        return this;
    }

    public String getObtencaoAnoCurricular() {
        return this.obtencaoAnoCurricular;
    }

    public SasisConfiguracao setObtencaoAnoCurricular(String obtencaoAnoCurricular) {
        this.obtencaoAnoCurricular = obtencaoAnoCurricular;
        return this;
    }

    public String getSituaAluDesistente() {
        return this.situaAluDesistente;
    }

    public SasisConfiguracao setSituaAluDesistente(String situaAluDesistente) {
        this.situaAluDesistente = situaAluDesistente;
        return this;
    }

    public String getSituaAluGraduado() {
        return this.situaAluGraduado;
    }

    public SasisConfiguracao setSituaAluGraduado(String situaAluGraduado) {
        this.situaAluGraduado = situaAluGraduado;
        return this;
    }

    public String getStaAvaIgnDtUltDadosAcad() {
        return this.staAvaIgnDtUltDadosAcad;
    }

    public SasisConfiguracao setStaAvaIgnDtUltDadosAcad(String staAvaIgnDtUltDadosAcad) {
        this.staAvaIgnDtUltDadosAcad = staAvaIgnDtUltDadosAcad;
        return this;
    }

    public String getTipInsIgnObterEctsAnt() {
        return this.tipInsIgnObterEctsAnt;
    }

    public SasisConfiguracao setTipInsIgnObterEctsAnt(String tipInsIgnObterEctsAnt) {
        this.tipInsIgnObterEctsAnt = tipInsIgnObterEctsAnt;
        return this;
    }

    public String getTipInsIgnObterEctsAtual() {
        return this.tipInsIgnObterEctsAtual;
    }

    public SasisConfiguracao setTipInsIgnObterEctsAtual(String tipInsIgnObterEctsAtual) {
        this.tipInsIgnObterEctsAtual = tipInsIgnObterEctsAtual;
        return this;
    }

    public String getTiposAluTrabEstudante() {
        return this.tiposAluTrabEstudante;
    }

    public SasisConfiguracao setTiposAluTrabEstudante(String tiposAluTrabEstudante) {
        this.tiposAluTrabEstudante = tiposAluTrabEstudante;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public SasisConfiguracao setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hex of hashCode(), then lists every property
        // as name='value' in Fields order. A null field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CONSAPENASINSCPERINSC).append("='").append(getConsApenasInscPerInsc()).append("' ");
        buffer.append(Fields.DATEFINVALDMUDANCACURSO).append("='").append(getDateFinValdMudancaCurso()).append("' ");
        buffer.append(Fields.DATEINIVALDMUDANCACURSO).append("='").append(getDateIniValdMudancaCurso()).append("' ");
        buffer.append(Fields.EPOAVAIGNDTULTDADOSACAD).append("='").append(getEpoAvaIgnDtUltDadosAcad()).append("' ");
        buffer.append(Fields.EPOAVAIGNOBTERECTSANT).append("='").append(getEpoAvaIgnObterEctsAnt()).append("' ");
        buffer.append(Fields.EPOAVAIGNOBTERECTSATUAL).append("='").append(getEpoAvaIgnObterEctsAtual()).append("' ");
        buffer.append(Fields.FORMASINGCONCNACACESSO).append("='").append(getFormasIngConcNacAcesso()).append("' ");
        buffer.append(Fields.FORMASINGMUDANCACURSO).append("='").append(getFormasIngMudancaCurso()).append("' ");
        buffer.append(Fields.MESPAGTOPROPINA).append("='").append(getMesPagtoPropina()).append("' ");
        buffer.append(Fields.MODOCONTMUDANCACURSO).append("='").append(getModoContMudancaCurso()).append("' ");
        buffer.append(Fields.MODOCONTNRINSCRICOES).append("='").append(getModoContNrInscricoes()).append("' ");
        buffer.append(Fields.MODOOBTERDADOSANOSANT).append("='").append(getModoObterDadosAnosAnt()).append("' ");
        buffer.append(Fields.NUMBERDIASPERINSC).append("='").append(getNumberDiasPerInsc()).append("' ");
        buffer.append(Fields.NUMBERPRESTACOES).append("='").append(getNumberPrestacoes()).append("' ");
        buffer.append(Fields.OBTENCAOANOCURRICULAR).append("='").append(getObtencaoAnoCurricular()).append("' ");
        buffer.append(Fields.SITUAALUDESISTENTE).append("='").append(getSituaAluDesistente()).append("' ");
        buffer.append(Fields.SITUAALUGRADUADO).append("='").append(getSituaAluGraduado()).append("' ");
        buffer.append(Fields.STAAVAIGNDTULTDADOSACAD).append("='").append(getStaAvaIgnDtUltDadosAcad()).append("' ");
        buffer.append(Fields.TIPINSIGNOBTERECTSANT).append("='").append(getTipInsIgnObterEctsAnt()).append("' ");
        buffer.append(Fields.TIPINSIGNOBTERECTSATUAL).append("='").append(getTipInsIgnObterEctsAtual()).append("' ");
        buffer.append(Fields.TIPOSALUTRABESTUDANTE).append("='").append(getTiposAluTrabEstudante()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(SasisConfiguracao other) {
        // Compares the whole toString text, including the class name and the hashCode hex, so two
        // beans match only if both of those also agree. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    /**
     * For Long and Date fields, null or exactly "" becomes null. Any other text is parsed: numbers
     * are trimmed first, so " 12 " becomes 12L, but a blank-only value like "  " is not equal to
     * "" and reaches Long.valueOf("") after trimming, throwing NumberFormatException, as any
     * non-numeric text does. String fields store the value untrimmed, including null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("consApenasInscPerInsc".equalsIgnoreCase(attributeName))
            this.consApenasInscPerInsc = attributeValue;
        // Date text goes to AttributeParser.toDate untrimmed, so the accepted format and its
        // failure handling are set there.
        if ("dateFinValdMudancaCurso".equalsIgnoreCase(attributeName))
            this.dateFinValdMudancaCurso = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateIniValdMudancaCurso".equalsIgnoreCase(attributeName))
            this.dateIniValdMudancaCurso = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("epoAvaIgnDtUltDadosAcad".equalsIgnoreCase(attributeName))
            this.epoAvaIgnDtUltDadosAcad = attributeValue;
        if ("epoAvaIgnObterEctsAnt".equalsIgnoreCase(attributeName))
            this.epoAvaIgnObterEctsAnt = attributeValue;
        if ("epoAvaIgnObterEctsAtual".equalsIgnoreCase(attributeName))
            this.epoAvaIgnObterEctsAtual = attributeValue;
        if ("formasIngConcNacAcesso".equalsIgnoreCase(attributeName))
            this.formasIngConcNacAcesso = attributeValue;
        if ("formasIngMudancaCurso".equalsIgnoreCase(attributeName))
            this.formasIngMudancaCurso = attributeValue;
        if ("mesPagtoPropina".equalsIgnoreCase(attributeName))
            this.mesPagtoPropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("modoContMudancaCurso".equalsIgnoreCase(attributeName))
            this.modoContMudancaCurso = attributeValue;
        if ("modoContNrInscricoes".equalsIgnoreCase(attributeName))
            this.modoContNrInscricoes = attributeValue;
        if ("modoObterDadosAnosAnt".equalsIgnoreCase(attributeName))
            this.modoObterDadosAnosAnt = attributeValue;
        if ("numberDiasPerInsc".equalsIgnoreCase(attributeName))
            this.numberDiasPerInsc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberPrestacoes".equalsIgnoreCase(attributeName))
            this.numberPrestacoes = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obtencaoAnoCurricular".equalsIgnoreCase(attributeName))
            this.obtencaoAnoCurricular = attributeValue;
        if ("situaAluDesistente".equalsIgnoreCase(attributeName))
            this.situaAluDesistente = attributeValue;
        if ("situaAluGraduado".equalsIgnoreCase(attributeName))
            this.situaAluGraduado = attributeValue;
        if ("staAvaIgnDtUltDadosAcad".equalsIgnoreCase(attributeName))
            this.staAvaIgnDtUltDadosAcad = attributeValue;
        if ("tipInsIgnObterEctsAnt".equalsIgnoreCase(attributeName))
            this.tipInsIgnObterEctsAnt = attributeValue;
        if ("tipInsIgnObterEctsAtual".equalsIgnoreCase(attributeName))
            this.tipInsIgnObterEctsAtual = attributeValue;
        if ("tiposAluTrabEstudante".equalsIgnoreCase(attributeName))
            this.tiposAluTrabEstudante = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by the same name used for data sets and returns its current
        // session. Per Hibernate, this is the session bound to the context configured for that
        // factory, not a newly opened one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
