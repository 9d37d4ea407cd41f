/*
 * Holds one configuration row reached through the Hibernate session factory named by
 * SESSION_FACTORY_NAME, with every column in a nullable wrapper field. Callers read and write
 * those fields through fluent typed accessors or through the name-keyed methods. The name-keyed
 * methods match most names ignoring case and forward "id." paths into the ConfigCseId key.
 * getAttributeAsString renders values back as text. Relations objects from FK() turn the same
 * names into criteria paths, and getDataSetInstance combines this class, its key list and the
 * shared FieldAttributes into a HibernateDataSet. The static lookups at the end begin and commit a
 * transaction only when none is already active on the current session.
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
 * Bean with relations and attributes definitions for the table ConfigCse,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCse extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCse>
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
         * Each constant is the property name for one column; the same strings appear as literals
         * in the name-keyed methods and in the buildPath calls of Relations, so renaming a
         * property means changing every one of those places.
         */
        public static final String ACTIVARTIPALUALUNOREP = "activarTipaluAlunoRep";
        public static final String ACTIVARTIPALUDISCIPADI = "activarTipaluDiscipAdi";
        public static final String ACTIVARTIPALUDISCIPATR = "activarTipaluDiscipAtr";
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String DESCONTAMELHORIA = "descontaMelhoria";
        public static final String EPOCAEQUIVMAN = "epocaEquivMan";
        public static final String EPOCAINSAUTO = "epocaInsAuto";
        public static final String EPOCAINSFREQAUTO = "epocaInsFreqAuto";
        public static final String EPOCAMELAUTO = "epocaMelAuto";
        public static final String ESCORDTUNICAS = "escOrdTunicas";
        public static final String MAXIMOINSCRITOS = "maximoInscritos";
        public static final String MODOESCTUNICA = "modoEscTunica";
        public static final String NUMBEREXTERNOAUTO = "numberExternoAuto";
        public static final String REGISTOSUBTURMA = "registoSubTurma";
        public static final String STAEPOPAGTOFORAPRAZO = "staEpoPagtoForaPrazo";
        public static final String SUPLPONTO25 = "suplPonto25";
        public static final String SUPLPONTO31 = "suplPonto31";
        public static final String SUPLPONTO41 = "suplPonto41";
        public static final String TABLETIPALUBYTIPALUALUNOREPROVADOID = "tableTipaluByTipaluAlunoReprovadoId";
        public static final String TABLETIPALUBYTIPALUDISCIPADIANTADAID = "tableTipaluByTipaluDiscipAdiantadaId";
        public static final String TABLETIPALUBYTIPALUDISCIPATRASADAID = "tableTipaluByTipaluDiscipAtrasadaId";
        public static final String TIPOASSOCDISCIPFA = "tipoAssocDiscipFa";
        public static final String VAGASEXCLUSIVAS = "vagasExclusivas";
        public static final String VAGASTIPOCURRICULAR = "vagasTipoCurricular";
        /**
         * ID names the ConfigCseId key object and IDCONFIGURACAO names the Long that
         * getPKFieldList reports as the primary key.
         */
        public static final String ID = "id";
        public static final String IDCONFIGURACAO = "idConfiguracao";
        public static final String INSMELCORRESP = "insMelCorresp";
        public static final String MOSTRANOTANAOVALDLIST = "mostraNotaNaoValdList";

        /**
         * Builds a fresh list on each call, so a caller may change its copy without affecting
         * later calls. It holds the 25 constants from ACTIVARTIPALUALUNOREP to VAGASTIPOCURRICULAR
         * in declaration order, the same order toString prints. The four constants from ID onward
         * are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVARTIPALUALUNOREP);
            _fields.add(ACTIVARTIPALUDISCIPADI);
            _fields.add(ACTIVARTIPALUDISCIPATR);
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(DESCONTAMELHORIA);
            _fields.add(EPOCAEQUIVMAN);
            _fields.add(EPOCAINSAUTO);
            _fields.add(EPOCAINSFREQAUTO);
            _fields.add(EPOCAMELAUTO);
            _fields.add(ESCORDTUNICAS);
            _fields.add(MAXIMOINSCRITOS);
            _fields.add(MODOESCTUNICA);
            _fields.add(NUMBEREXTERNOAUTO);
            _fields.add(REGISTOSUBTURMA);
            _fields.add(STAEPOPAGTOFORAPRAZO);
            _fields.add(SUPLPONTO25);
            _fields.add(SUPLPONTO31);
            _fields.add(SUPLPONTO41);
            _fields.add(TABLETIPALUBYTIPALUALUNOREPROVADOID);
            _fields.add(TABLETIPALUBYTIPALUDISCIPADIANTADAID);
            _fields.add(TABLETIPALUBYTIPALUDISCIPATRASADAID);
            _fields.add(TIPOASSOCDISCIPFA);
            _fields.add(VAGASEXCLUSIVAS);
            _fields.add(VAGASTIPOCURRICULAR);
            return _fields;
        }
    }

    /**
     * One shared definitions object: getDefinitions returns it and getDataSetInstance hands it to
     * every HibernateDataSet. Because it is not final, reassigning it changes what all later calls
     * receive.
     */
    public static ConfigCseFieldAttributes FieldAttributes = new ConfigCseFieldAttributes();

    @Override
    public ConfigCseFieldAttributes getDefinitions() {
        // Returns the class-wide object rather than anything held by this instance, so every
        // ConfigCse gives the same result.
        return ConfigCse.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing ConfigCse and the caller's current path to AbstractRelations; FK()
         * supplies dummyObj as the enclosing instance and null as the path.
         */
        public Relations(String currentPath) {
            super(ConfigCse.this, currentPath);
        }

        /**
         * Steps into the composite key. A throwaway ConfigCseId serves as the enclosing instance
         * its own Relations needs, and the path built for "id" becomes that Relations' current
         * path, so key fields are addressed under this entity's id property.
         */
        public ConfigCseId.Relations id() {
            ConfigCseId c = new ConfigCseId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the key property as a whole, for criteria that compare the entire key rather
         * than one of its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each method from here on returns the criteria path for one column, built from the same
         * property name as the matching Fields constant.
         */
        public String ACTIVARTIPALUALUNOREP() {
            return buildPath("activarTipaluAlunoRep");
        }

        public String ACTIVARTIPALUDISCIPADI() {
            return buildPath("activarTipaluDiscipAdi");
        }

        public String ACTIVARTIPALUDISCIPATR() {
            return buildPath("activarTipaluDiscipAtr");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String DESCONTAMELHORIA() {
            return buildPath("descontaMelhoria");
        }

        public String EPOCAEQUIVMAN() {
            return buildPath("epocaEquivMan");
        }

        public String EPOCAINSAUTO() {
            return buildPath("epocaInsAuto");
        }

        public String EPOCAINSFREQAUTO() {
            return buildPath("epocaInsFreqAuto");
        }

        public String EPOCAMELAUTO() {
            return buildPath("epocaMelAuto");
        }

        public String ESCORDTUNICAS() {
            return buildPath("escOrdTunicas");
        }

        public String MAXIMOINSCRITOS() {
            return buildPath("maximoInscritos");
        }

        public String MODOESCTUNICA() {
            return buildPath("modoEscTunica");
        }

        public String NUMBEREXTERNOAUTO() {
            return buildPath("numberExternoAuto");
        }

        public String REGISTOSUBTURMA() {
            return buildPath("registoSubTurma");
        }

        public String STAEPOPAGTOFORAPRAZO() {
            return buildPath("staEpoPagtoForaPrazo");
        }

        public String SUPLPONTO25() {
            return buildPath("suplPonto25");
        }

        public String SUPLPONTO31() {
            return buildPath("suplPonto31");
        }

        public String SUPLPONTO41() {
            return buildPath("suplPonto41");
        }

        /**
         * These three paths end at Long properties of this class rather than at related beans, so
         * they return plain strings and no further Relations object is offered.
         */
        public String TABLETIPALUBYTIPALUALUNOREPROVADOID() {
            return buildPath("tableTipaluByTipaluAlunoReprovadoId");
        }

        public String TABLETIPALUBYTIPALUDISCIPADIANTADAID() {
            return buildPath("tableTipaluByTipaluDiscipAdiantadaId");
        }

        public String TABLETIPALUBYTIPALUDISCIPATRASADAID() {
            return buildPath("tableTipaluByTipaluDiscipAtrasadaId");
        }

        public String TIPOASSOCDISCIPFA() {
            return buildPath("tipoAssocDiscipFa");
        }

        public String VAGASEXCLUSIVAS() {
            return buildPath("vagasExclusivas");
        }

        public String VAGASTIPOCURRICULAR() {
            return buildPath("vagasTipoCurricular");
        }

    }

    /**
     * Used only as the enclosing object for the Relations that FK() creates. It is built at class
     * initialization, after FieldAttributes, through the empty constructor, so all of its fields
     * stay null.
     */
    private static ConfigCse dummyObj = new ConfigCse();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call makes a new Relations with a null current path, and all of them share the
        // single dummyObj, so paths can be built without any loaded row.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance; the data set it returns does not depend on this
     * object's values.
     */
    public IDataSet<ConfigCse> getDataSet() {
        return ConfigCse.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCse> getDataSetInstance() {
        // Builds a new data set on each call from four inputs: the class, the factory looked up by
        // SESSION_FACTORY_NAME, the comma-joined key names (currently "idConfiguracao") and the
        // shared FieldAttributes.
        return new HibernateDataSet(ConfigCse.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name with each property in turn, ignoring case, so "ATIVO" and "ativo" both
     * return the ativo field. An unknown name returns null, the same result as a known property
     * that is unset. Dotted paths are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // idConfiguracao and id are checked here even though Fields.values() leaves them out, so
        // they stay reachable by name.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            return this.idConfiguracao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("activarTipaluAlunoRep".equalsIgnoreCase(attributeName))
            return this.activarTipaluAlunoRep;
        if ("activarTipaluDiscipAdi".equalsIgnoreCase(attributeName))
            return this.activarTipaluDiscipAdi;
        if ("activarTipaluDiscipAtr".equalsIgnoreCase(attributeName))
            return this.activarTipaluDiscipAtr;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("descontaMelhoria".equalsIgnoreCase(attributeName))
            return this.descontaMelhoria;
        if ("epocaEquivMan".equalsIgnoreCase(attributeName))
            return this.epocaEquivMan;
        if ("epocaInsAuto".equalsIgnoreCase(attributeName))
            return this.epocaInsAuto;
        if ("epocaInsFreqAuto".equalsIgnoreCase(attributeName))
            return this.epocaInsFreqAuto;
        if ("epocaMelAuto".equalsIgnoreCase(attributeName))
            return this.epocaMelAuto;
        if ("escOrdTunicas".equalsIgnoreCase(attributeName))
            return this.escOrdTunicas;
        if ("maximoInscritos".equalsIgnoreCase(attributeName))
            return this.maximoInscritos;
        if ("modoEscTunica".equalsIgnoreCase(attributeName))
            return this.modoEscTunica;
        if ("numberExternoAuto".equalsIgnoreCase(attributeName))
            return this.numberExternoAuto;
        if ("registoSubTurma".equalsIgnoreCase(attributeName))
            return this.registoSubTurma;
        if ("staEpoPagtoForaPrazo".equalsIgnoreCase(attributeName))
            return this.staEpoPagtoForaPrazo;
        if ("suplPonto25".equalsIgnoreCase(attributeName))
            return this.suplPonto25;
        if ("suplPonto31".equalsIgnoreCase(attributeName))
            return this.suplPonto31;
        if ("suplPonto41".equalsIgnoreCase(attributeName))
            return this.suplPonto41;
        if ("tableTipaluByTipaluAlunoReprovadoId".equalsIgnoreCase(attributeName))
            return this.tableTipaluByTipaluAlunoReprovadoId;
        if ("tableTipaluByTipaluDiscipAdiantadaId".equalsIgnoreCase(attributeName))
            return this.tableTipaluByTipaluDiscipAdiantadaId;
        if ("tableTipaluByTipaluDiscipAtrasadaId".equalsIgnoreCase(attributeName))
            return this.tableTipaluByTipaluDiscipAtrasadaId;
        if ("tipoAssocDiscipFa".equalsIgnoreCase(attributeName))
            return this.tipoAssocDiscipFa;
        if ("vagasExclusivas".equalsIgnoreCase(attributeName))
            return this.vagasExclusivas;
        if ("vagasTipoCurricular".equalsIgnoreCase(attributeName))
            return this.vagasTipoCurricular;
        return null;
    }

    /**
     * Casts the value to the field's wrapper type, so a value of another type throws
     * ClassCastException (an Integer for a Long field, for example), while null clears the field.
     * Unknown names are ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            this.idConfiguracao = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.ConfigCseId) attributeValue;
        // A name such as "id.x" creates the key object if it is absent and forwards the rest of
        // the name. Unlike the plain-name checks, this prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ConfigCseId();
            // The limit 2 splits only at the first dot, so "id.a.b" reaches ConfigCseId as "a.b".
            // The dot is escaped because split takes a regular expression.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The one-character flags here take a Character, so passing the String "S" throws
        // ClassCastException, whereas setAttributeFromString accepts that text.
        if ("activarTipaluAlunoRep".equalsIgnoreCase(attributeName))
            this.activarTipaluAlunoRep = (Character) attributeValue;
        if ("activarTipaluDiscipAdi".equalsIgnoreCase(attributeName))
            this.activarTipaluDiscipAdi = (Character) attributeValue;
        if ("activarTipaluDiscipAtr".equalsIgnoreCase(attributeName))
            this.activarTipaluDiscipAtr = (Character) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("descontaMelhoria".equalsIgnoreCase(attributeName))
            this.descontaMelhoria = (Character) attributeValue;
        if ("epocaEquivMan".equalsIgnoreCase(attributeName))
            this.epocaEquivMan = (Long) attributeValue;
        if ("epocaInsAuto".equalsIgnoreCase(attributeName))
            this.epocaInsAuto = (Long) attributeValue;
        if ("epocaInsFreqAuto".equalsIgnoreCase(attributeName))
            this.epocaInsFreqAuto = (Long) attributeValue;
        if ("epocaMelAuto".equalsIgnoreCase(attributeName))
            this.epocaMelAuto = (Long) attributeValue;
        if ("escOrdTunicas".equalsIgnoreCase(attributeName))
            this.escOrdTunicas = (String) attributeValue;
        if ("maximoInscritos".equalsIgnoreCase(attributeName))
            this.maximoInscritos = (Character) attributeValue;
        if ("modoEscTunica".equalsIgnoreCase(attributeName))
            this.modoEscTunica = (String) attributeValue;
        if ("numberExternoAuto".equalsIgnoreCase(attributeName))
            this.numberExternoAuto = (String) attributeValue;
        if ("registoSubTurma".equalsIgnoreCase(attributeName))
            this.registoSubTurma = (String) attributeValue;
        if ("staEpoPagtoForaPrazo".equalsIgnoreCase(attributeName))
            this.staEpoPagtoForaPrazo = (Long) attributeValue;
        if ("suplPonto25".equalsIgnoreCase(attributeName))
            this.suplPonto25 = (String) attributeValue;
        if ("suplPonto31".equalsIgnoreCase(attributeName))
            this.suplPonto31 = (String) attributeValue;
        if ("suplPonto41".equalsIgnoreCase(attributeName))
            this.suplPonto41 = (String) attributeValue;
        if ("tableTipaluByTipaluAlunoReprovadoId".equalsIgnoreCase(attributeName))
            this.tableTipaluByTipaluAlunoReprovadoId = (Long) attributeValue;
        if ("tableTipaluByTipaluDiscipAdiantadaId".equalsIgnoreCase(attributeName))
            this.tableTipaluByTipaluDiscipAdiantadaId = (Long) attributeValue;
        if ("tableTipaluByTipaluDiscipAtrasadaId".equalsIgnoreCase(attributeName))
            this.tableTipaluByTipaluDiscipAtrasadaId = (Long) attributeValue;
        if ("tipoAssocDiscipFa".equalsIgnoreCase(attributeName))
            this.tipoAssocDiscipFa = (String) attributeValue;
        if ("vagasExclusivas".equalsIgnoreCase(attributeName))
            this.vagasExclusivas = (Character) attributeValue;
        if ("vagasTipoCurricular".equalsIgnoreCase(attributeName))
            this.vagasTipoCurricular = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list once, on first use; synchronized keeps two threads from both creating
        // it. Every caller receives the same list object, so adding to it or removing from it
        // changes the key for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // the configurations are numbered rows (SIGESBO's parameter screens add and activate them by number)
            pkFieldList.add(Fields.IDCONFIGURACAO);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, putting a comma before every name except the
     * first: keys a and b give "a,b", and the current single key gives "idConfiguracao".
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
        // Taken from a static of ConfigCseFieldAttributes, not from this instance or from the
        // FieldAttributes field.
        return ConfigCseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        // Instance view of the shared list, so changes made through it affect getPKFieldList as
        // well.
        return ConfigCse.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is listed; with the single idConfiguracao entry it
        // returns false.
        return (ConfigCse.getPKFieldList().size() > 1);
    }

    /**
     * Renders a property as text: the whole key as colon-joined parts, dotted paths through the
     * inherited bean-path parser, and anything else through getAttribute. A null name throws
     * NullPointerException at the contains check.
     */
    public String getAttributeAsString(String attributeName) {
        // Only the exact lowercase "id" takes this branch; other casings fall through to
        // getAttribute.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfigCseId.Fields.values()) {
                // A colon is added only once the buffer holds text, so when id is null every piece
                // is "" and the result is "" rather than a row of colons.
                // setAttributeFromString("id", ...) splits this format back apart in the same
                // field order.
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Names such as "id.x" go to the inherited getAttributeAsStringParseBeanPath instead of a
        // direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // An unknown or unset property prints as "", not as "null".
        if (value == null)
            return "";
        // Surrounding spaces are dropped, so the text " x " comes back as "x" and a Long 7 as "7".
        return value.toString().trim();
    }

    /**
     * Composite key object, set through setId, setAttribute("id.x") or setAttributeFromString;
     * toString and equals leave it out.
     */
    private ConfigCseId id;
    /**
     * Numeric key that getPKFieldList names as the primary key; it is also absent from toString,
     * and therefore from equals.
     */
    private Long idConfiguracao;
    /**
     * Character fields hold one character each; setAttributeFromString keeps only the first
     * character of the text it is given.
     */
    private Character activarTipaluAlunoRep;
    private Character activarTipaluDiscipAdi;
    private Character activarTipaluDiscipAtr;
    private String ativo;
    private String tituloPar;
    private Character descontaMelhoria;
    /**
     * For Long fields, setAttributeFromString trims the text before parsing it and throws
     * NumberFormatException on non-numeric input.
     */
    private Long epocaEquivMan;
    private Long epocaInsAuto;
    private Long epocaInsFreqAuto;
    private Long epocaMelAuto;
    private String escOrdTunicas;
    private Character maximoInscritos;
    private String modoEscTunica;
    private String numberExternoAuto;
    private String registoSubTurma;
    private Long staEpoPagtoForaPrazo;
    private String suplPonto25;
    private String suplPonto31;
    private String suplPonto41;
    private Long tableTipaluByTipaluAlunoReprovadoId;
    private Long tableTipaluByTipaluDiscipAdiantadaId;
    private Long tableTipaluByTipaluDiscipAtrasadaId;
    private String tipoAssocDiscipFa;
    private Character vagasExclusivas;
    private String vagasTipoCurricular;
    /**
     * Filled lazily by getPKFieldList and shared by all instances; having no initializer, it stays
     * null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Lets instances be created reflectively, as Hibernate does, and is used for dummyObj; every
     * field starts null.
     */
    public ConfigCse() {
    }

    /**
     * Sets only the key object; idConfiguracao, the listed primary key, stays null.
     */
    public ConfigCse(ConfigCseId id) {
        this.id = id;
    }

    public Long getIdConfiguracao() {
        return this.idConfiguracao;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ConfigCse().setIdConfiguracao(1L).setTituloPar("x").
     */
    public ConfigCse setIdConfiguracao(Long idConfiguracao) {
        this.idConfiguracao = idConfiguracao;
        return this;
    }

    public ConfigCseId getId() {
        return this.id;
    }

    public ConfigCse setId(ConfigCseId id) {
        this.id = id;
        return this;
    }

    public Character getActivarTipaluAlunoRep() {
        return this.activarTipaluAlunoRep;
    }

    public ConfigCse setActivarTipaluAlunoRep(Character activarTipaluAlunoRep) {
        this.activarTipaluAlunoRep = activarTipaluAlunoRep;
        return this;
    }

    public Character getActivarTipaluDiscipAdi() {
        return this.activarTipaluDiscipAdi;
    }

    public ConfigCse setActivarTipaluDiscipAdi(Character activarTipaluDiscipAdi) {
        this.activarTipaluDiscipAdi = activarTipaluDiscipAdi;
        return this;
    }

    public Character getActivarTipaluDiscipAtr() {
        return this.activarTipaluDiscipAtr;
    }

    public ConfigCse setActivarTipaluDiscipAtr(Character activarTipaluDiscipAtr) {
        this.activarTipaluDiscipAtr = activarTipaluDiscipAtr;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigCse setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigCse setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public Character getDescontaMelhoria() {
        return this.descontaMelhoria;
    }

    public ConfigCse setDescontaMelhoria(Character descontaMelhoria) {
        this.descontaMelhoria = descontaMelhoria;
        return this;
    }

    public Long getEpocaEquivMan() {
        return this.epocaEquivMan;
    }

    public ConfigCse setEpocaEquivMan(Long epocaEquivMan) {
        this.epocaEquivMan = epocaEquivMan;
        return this;
    }

    public Long getEpocaInsAuto() {
        return this.epocaInsAuto;
    }

    public ConfigCse setEpocaInsAuto(Long epocaInsAuto) {
        this.epocaInsAuto = epocaInsAuto;
        return this;
    }

    public Long getEpocaInsFreqAuto() {
        return this.epocaInsFreqAuto;
    }

    public ConfigCse setEpocaInsFreqAuto(Long epocaInsFreqAuto) {
        this.epocaInsFreqAuto = epocaInsFreqAuto;
        return this;
    }

    public Long getEpocaMelAuto() {
        return this.epocaMelAuto;
    }

    public ConfigCse setEpocaMelAuto(Long epocaMelAuto) {
        this.epocaMelAuto = epocaMelAuto;
        return this;
    }

    public String getEscOrdTunicas() {
        return this.escOrdTunicas;
    }

    public ConfigCse setEscOrdTunicas(String escOrdTunicas) {
        this.escOrdTunicas = escOrdTunicas;
        return this;
    }

    public Character getMaximoInscritos() {
        return this.maximoInscritos;
    }

    public ConfigCse setMaximoInscritos(Character maximoInscritos) {
        this.maximoInscritos = maximoInscritos;
        return this;
    }

    public String getModoEscTunica() {
        return this.modoEscTunica;
    }

    public ConfigCse setModoEscTunica(String modoEscTunica) {
        this.modoEscTunica = modoEscTunica;
        return this;
    }

    public String getNumberExternoAuto() {
        return this.numberExternoAuto;
    }

    public ConfigCse setNumberExternoAuto(String numberExternoAuto) {
        this.numberExternoAuto = numberExternoAuto;
        return this;
    }

    public String getRegistoSubTurma() {
        return this.registoSubTurma;
    }

    public ConfigCse setRegistoSubTurma(String registoSubTurma) {
        this.registoSubTurma = registoSubTurma;
        return this;
    }

    public Long getStaEpoPagtoForaPrazo() {
        return this.staEpoPagtoForaPrazo;
    }

    public ConfigCse setStaEpoPagtoForaPrazo(Long staEpoPagtoForaPrazo) {
        this.staEpoPagtoForaPrazo = staEpoPagtoForaPrazo;
        return this;
    }

    public String getSuplPonto25() {
        return this.suplPonto25;
    }

    public ConfigCse setSuplPonto25(String suplPonto25) {
        this.suplPonto25 = suplPonto25;
        return this;
    }

    public String getSuplPonto31() {
        return this.suplPonto31;
    }

    public ConfigCse setSuplPonto31(String suplPonto31) {
        this.suplPonto31 = suplPonto31;
        return this;
    }

    public String getSuplPonto41() {
        return this.suplPonto41;
    }

    public ConfigCse setSuplPonto41(String suplPonto41) {
        this.suplPonto41 = suplPonto41;
        return this;
    }

    public Long getTableTipaluByTipaluAlunoReprovadoId() {
        return this.tableTipaluByTipaluAlunoReprovadoId;
    }

    public ConfigCse setTableTipaluByTipaluAlunoReprovadoId(Long tableTipaluByTipaluAlunoReprovadoId) {
        this.tableTipaluByTipaluAlunoReprovadoId = tableTipaluByTipaluAlunoReprovadoId;
        return this;
    }

    public Long getTableTipaluByTipaluDiscipAdiantadaId() {
        return this.tableTipaluByTipaluDiscipAdiantadaId;
    }

    public ConfigCse setTableTipaluByTipaluDiscipAdiantadaId(Long tableTipaluByTipaluDiscipAdiantadaId) {
        this.tableTipaluByTipaluDiscipAdiantadaId = tableTipaluByTipaluDiscipAdiantadaId;
        return this;
    }

    public Long getTableTipaluByTipaluDiscipAtrasadaId() {
        return this.tableTipaluByTipaluDiscipAtrasadaId;
    }

    public ConfigCse setTableTipaluByTipaluDiscipAtrasadaId(Long tableTipaluByTipaluDiscipAtrasadaId) {
        this.tableTipaluByTipaluDiscipAtrasadaId = tableTipaluByTipaluDiscipAtrasadaId;
        return this;
    }

    public String getTipoAssocDiscipFa() {
        return this.tipoAssocDiscipFa;
    }

    public ConfigCse setTipoAssocDiscipFa(String tipoAssocDiscipFa) {
        this.tipoAssocDiscipFa = tipoAssocDiscipFa;
        return this;
    }

    public Character getVagasExclusivas() {
        return this.vagasExclusivas;
    }

    public ConfigCse setVagasExclusivas(Character vagasExclusivas) {
        this.vagasExclusivas = vagasExclusivas;
        return this;
    }

    public String getVagasTipoCurricular() {
        return this.vagasTipoCurricular;
    }

    public ConfigCse setVagasTipoCurricular(String vagasTipoCurricular) {
        this.vagasTipoCurricular = vagasTipoCurricular;
        return this;
    }

    @Override
    public String toString() {
        // Writes the class name, "@", the hash code in hex and " [". Then it writes each of the 25
        // Fields.values() properties as name='value' followed by a space, and closes with "]".
        // Null values print as 'null'. The key fields id and idConfiguracao do not appear.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVARTIPALUALUNOREP).append("='").append(getActivarTipaluAlunoRep()).append("' ");
        buffer.append(Fields.ACTIVARTIPALUDISCIPADI).append("='").append(getActivarTipaluDiscipAdi()).append("' ");
        buffer.append(Fields.ACTIVARTIPALUDISCIPATR).append("='").append(getActivarTipaluDiscipAtr()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.DESCONTAMELHORIA).append("='").append(getDescontaMelhoria()).append("' ");
        buffer.append(Fields.EPOCAEQUIVMAN).append("='").append(getEpocaEquivMan()).append("' ");
        buffer.append(Fields.EPOCAINSAUTO).append("='").append(getEpocaInsAuto()).append("' ");
        buffer.append(Fields.EPOCAINSFREQAUTO).append("='").append(getEpocaInsFreqAuto()).append("' ");
        buffer.append(Fields.EPOCAMELAUTO).append("='").append(getEpocaMelAuto()).append("' ");
        buffer.append(Fields.ESCORDTUNICAS).append("='").append(getEscOrdTunicas()).append("' ");
        buffer.append(Fields.MAXIMOINSCRITOS).append("='").append(getMaximoInscritos()).append("' ");
        buffer.append(Fields.MODOESCTUNICA).append("='").append(getModoEscTunica()).append("' ");
        buffer.append(Fields.NUMBEREXTERNOAUTO).append("='").append(getNumberExternoAuto()).append("' ");
        buffer.append(Fields.REGISTOSUBTURMA).append("='").append(getRegistoSubTurma()).append("' ");
        buffer.append(Fields.STAEPOPAGTOFORAPRAZO).append("='").append(getStaEpoPagtoForaPrazo()).append("' ");
        buffer.append(Fields.SUPLPONTO25).append("='").append(getSuplPonto25()).append("' ");
        buffer.append(Fields.SUPLPONTO31).append("='").append(getSuplPonto31()).append("' ");
        buffer.append(Fields.SUPLPONTO41).append("='").append(getSuplPonto41()).append("' ");
        buffer.append(Fields.TABLETIPALUBYTIPALUALUNOREPROVADOID).append("='").append(getTableTipaluByTipaluAlunoReprovadoId()).append("' ");
        buffer.append(Fields.TABLETIPALUBYTIPALUDISCIPADIANTADAID).append("='").append(getTableTipaluByTipaluDiscipAdiantadaId()).append("' ");
        buffer.append(Fields.TABLETIPALUBYTIPALUDISCIPATRASADAID).append("='").append(getTableTipaluByTipaluDiscipAtrasadaId()).append("' ");
        buffer.append(Fields.TIPOASSOCDISCIPFA).append("='").append(getTipoAssocDiscipFa()).append("' ");
        buffer.append(Fields.VAGASEXCLUSIVAS).append("='").append(getVagasExclusivas()).append("' ");
        buffer.append(Fields.VAGASTIPOCURRICULAR).append("='").append(getVagasTipoCurricular()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConfigCse other) { // the fields, after the class name and identity that toString begins with
        // Compares only the text from the first " [" onward, so two objects with equal values in
        // the 25 listed properties are equal even when their keys differ, and a null other throws
        // NullPointerException. The parameter type is ConfigCse, so this overloads rather than
        // overrides equals(Object), which collections and Objects.equals still call.
        return toString().substring(toString().indexOf(" [")).equals(other.toString().substring(other.toString().indexOf(" [")));
    }

    /**
     * Parses text into each field's type: Strings are stored as given, Characters take the first
     * character, and Longs are trimmed and parsed. Unknown names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Here null, empty and blank text all give null because the text is trimmed before the
        // emptiness check; e.g. " 12 " gives 12L.
        if ("idConfiguracao".equalsIgnoreCase(attributeName))
            this.idConfiguracao = attributeValue == null || attributeValue.trim().isEmpty() ? null : Long.valueOf(attributeValue.trim());
        // The exact name "id" rebuilds the whole key from colon-separated text, one part per
        // ConfigCseId field in Fields.values() order. A null value throws NullPointerException and
        // too few parts throw ArrayIndexOutOfBoundsException. String.split drops trailing empty
        // parts, so "5:" yields one part; extra parts are ignored.
        if ("id".equals(attributeName)) {
            ConfigCseId newID = new ConfigCseId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfigCseId.Fields.values()) {
                // values[count] follows Fields.values() order, so the text must list the key parts
                // in that same order.
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has been parsed, so a failure partway
            // leaves the previous id untouched.
            this.id = newID;
        }
        // Same "id." forwarding as setAttribute, but the text is passed on for ConfigCseId to
        // parse.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ConfigCseId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only null or "" give null; otherwise the first character is kept, so "abc" stores 'a'
        // and " " stores a space.
        if ("activarTipaluAlunoRep".equalsIgnoreCase(attributeName))
            this.activarTipaluAlunoRep = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("activarTipaluDiscipAdi".equalsIgnoreCase(attributeName))
            this.activarTipaluDiscipAdi = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("activarTipaluDiscipAtr".equalsIgnoreCase(attributeName))
            this.activarTipaluDiscipAtr = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // String fields are stored untrimmed, and "" stays "" rather than becoming null.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("descontaMelhoria".equalsIgnoreCase(attributeName))
            this.descontaMelhoria = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Unlike idConfiguracao, only null or exactly "" give null here: blank text passes the
        // check, trims to "", and Long.valueOf then throws NumberFormatException.
        if ("epocaEquivMan".equalsIgnoreCase(attributeName))
            this.epocaEquivMan = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("epocaInsAuto".equalsIgnoreCase(attributeName))
            this.epocaInsAuto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("epocaInsFreqAuto".equalsIgnoreCase(attributeName))
            this.epocaInsFreqAuto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("epocaMelAuto".equalsIgnoreCase(attributeName))
            this.epocaMelAuto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("escOrdTunicas".equalsIgnoreCase(attributeName))
            this.escOrdTunicas = attributeValue;
        if ("maximoInscritos".equalsIgnoreCase(attributeName))
            this.maximoInscritos = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("modoEscTunica".equalsIgnoreCase(attributeName))
            this.modoEscTunica = attributeValue;
        if ("numberExternoAuto".equalsIgnoreCase(attributeName))
            this.numberExternoAuto = attributeValue;
        if ("registoSubTurma".equalsIgnoreCase(attributeName))
            this.registoSubTurma = attributeValue;
        if ("staEpoPagtoForaPrazo".equalsIgnoreCase(attributeName))
            this.staEpoPagtoForaPrazo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("suplPonto25".equalsIgnoreCase(attributeName))
            this.suplPonto25 = attributeValue;
        if ("suplPonto31".equalsIgnoreCase(attributeName))
            this.suplPonto31 = attributeValue;
        if ("suplPonto41".equalsIgnoreCase(attributeName))
            this.suplPonto41 = attributeValue;
        if ("tableTipaluByTipaluAlunoReprovadoId".equalsIgnoreCase(attributeName))
            this.tableTipaluByTipaluAlunoReprovadoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipaluByTipaluDiscipAdiantadaId".equalsIgnoreCase(attributeName))
            this.tableTipaluByTipaluDiscipAdiantadaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipaluByTipaluDiscipAtrasadaId".equalsIgnoreCase(attributeName))
            this.tableTipaluByTipaluDiscipAtrasadaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoAssocDiscipFa".equalsIgnoreCase(attributeName))
            this.tipoAssocDiscipFa = attributeValue;
        if ("vagasExclusivas".equalsIgnoreCase(attributeName))
            this.vagasExclusivas = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("vagasTipoCurricular".equalsIgnoreCase(attributeName))
            this.vagasTipoCurricular = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, whose scope is set by the Hibernate
        // configuration; this method starts no transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /** The record of this configuration table (its first one), or null if it has none. */
    public static ConfigCse getInstance() {
        try {
            // Turns the checked DataSetException into an IllegalStateException that carries it as
            // the cause, so callers need no throws clause.
            return pt.bratevex.alratro.model.rules.ALRATROConfigs.getConfigCSE();
        } catch (pt.bratevex.dif.model.dataset.DataSetException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ConfigCse getProxy(Session session, pt.bratevex.alratro.model.data.cse.ConfigCseId id) {
        // A null key returns null without touching the session.
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialized proxy without querying, so an absent row
        // shows up as an error on first use of the proxy, not here. Use getInstanceForSession when
        // an absent row must give null.
        return (ConfigCse) session.load(ConfigCse.class, id);
    }

    public static ConfigCse getProxy(pt.bratevex.alratro.model.data.cse.ConfigCseId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed; an outer transaction is left for its owner to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The proxy may read its state lazily, which needs its session still open at first access.
        // If the commit below ends the session, getInstance(id), which loads the row at once,
        // avoids that.
        ConfigCse result = (ConfigCse) session.load(ConfigCse.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigCse getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.ConfigCseId id) {
        // Unlike getInstance(id), uses the caller's session and leaves all transaction handling to
        // the caller.
        if (id == null)
            return null;
        // get queries the database, or the session cache, immediately and returns null when no row
        // has this key.
        return (ConfigCse) session.get(ConfigCse.class, id);
    }

    public static ConfigCse getInstance(pt.bratevex.alratro.model.data.cse.ConfigCseId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(id), but with get, so the result is already loaded
        // or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCse result = (ConfigCse) session.get(ConfigCse.class, id);
        if (!activeTransaction) {
            // The commit happens before the return, so the object comes from this short
            // transaction when none was active beforehand.
            session.getTransaction().commit();
        }
        return result;
    }

}
