/*
 * Holds one LogEmissaoSaft record for the Hibernate session factory named by SESSION_FACTORY_NAME,
 * with a single Long key, id, and a link to an Ifinanceira kept both as an object and as a
 * separate ifinanceiraId value. Besides fluent getters and setters, values can be read and written
 * by property name: getAttributeNoGraphNavigation and setAttribute match names without regard to
 * case, setAttributeFromString parses text into Long, BigDecimal or Date, and names beginning with
 * "ifinanceira." are passed on to a lazily created Ifinanceira. Static members share one
 * attribute-definition object, one primary-key list and one template instance for FK(), and build
 * a new HibernateDataSet on each request.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table LogEmissaoSaft,
 * hibernate sessionFactory alratro.
 *
 **/
public class LogEmissaoSaft extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<LogEmissaoSaft>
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
         * Property names as spelled by the accessors below. toString and getPKFieldList read these
         * constants, while getAttributeNoGraphNavigation, setAttribute, setAttributeFromString and
         * Relations repeat the same spellings as string literals, so renaming a property means
         * changing both places.
         */
        public static final String ANULACAODOCS = "anulacaoDocs";
        public static final String CANCCMPVAZIOS = "cancCmpVazios";
        public static final String CODEESTADO = "codeEstado";
        public static final String DATEEMISSAOSAFT = "dateEmissaoSaft";
        public static final String ID = "id";
        public static final String CODEPOSTAL = "codePostal";
        public static final String CONCELHO = "concelho";
        public static final String DESCMOTIVO = "descMotivo";
        public static final String DESCPOSTAL = "descPostal";
        public static final String DISTRITO = "distrito";
        public static final String ESPACOFISCAL = "espacoFiscal";
        public static final String IFINANCEIRAID = "ifinanceiraId";
        public static final String INCLUIRCURSOPRODUTO = "incluirCursoProduto";
        public static final String INCLUIRSERIESINT = "incluirSeriesInt";
        public static final String LOCALIDADE = "localidade";
        public static final String MORADA = "morada";
        public static final String MOTISECODE = "motIseCode";
        public static final String MOTISEDESC = "motIseDesc";
        public static final String NIF = "nif";
        public static final String NOME = "nome";
        public static final String NOMEFICHEIRO = "nomeFicheiro";
        public static final String NUMBERDOCFT = "numberDocFt";
        public static final String NUMBERDOCFTEXP = "numberDocFtExp";
        public static final String NUMBERDOCNC = "numberDocNc";
        public static final String NUMBERDOCNCEXP = "numberDocNcExp";
        public static final String NUMBERDOCRB = "numberDocRb";
        public static final String NUMBERDOCRBEXP = "numberDocRbExp";
        public static final String NUMBERDOCRE = "numberDocRe";
        public static final String NUMBERDOCREEXP = "numberDocReExp";
        public static final String NUMBERDOCTOTAL = "numberDocTotal";
        public static final String NUMBERDOCTOTALEXP = "numberDocTotalExp";
        public static final String NUMBERTOTALPAY = "numberTotalPay";
        public static final String NUMBERTOTALPAYEXT = "numberTotalPayExt";
        public static final String VLDOCFT = "vlDocFt";
        public static final String VLDOCFTEXP = "vlDocFtExp";
        public static final String VLDOCNC = "vlDocNc";
        public static final String VLDOCNCEXP = "vlDocNcExp";
        public static final String VLDOCRB = "vlDocRb";
        public static final String VLDOCRBEXP = "vlDocRbExp";
        public static final String VLDOCRE = "vlDocRe";
        public static final String VLDOCREEXP = "vlDocReExp";
        /**
         * Names the Ifinanceira association rather than a plain value; it is the one constant that
         * values() leaves out.
         */
        public static final String IFINANCEIRA = "ifinanceira";

        /**
         * Builds a new list on each call. It holds the 41 names above other than IFINANCEIRA, in
         * declaration order, so a caller may change the returned list without affecting later
         * calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ANULACAODOCS);
            _fields.add(CANCCMPVAZIOS);
            _fields.add(CODEESTADO);
            _fields.add(DATEEMISSAOSAFT);
            _fields.add(ID);
            _fields.add(CODEPOSTAL);
            _fields.add(CONCELHO);
            _fields.add(DESCMOTIVO);
            _fields.add(DESCPOSTAL);
            _fields.add(DISTRITO);
            _fields.add(ESPACOFISCAL);
            _fields.add(IFINANCEIRAID);
            _fields.add(INCLUIRCURSOPRODUTO);
            _fields.add(INCLUIRSERIESINT);
            _fields.add(LOCALIDADE);
            _fields.add(MORADA);
            _fields.add(MOTISECODE);
            _fields.add(MOTISEDESC);
            _fields.add(NIF);
            _fields.add(NOME);
            _fields.add(NOMEFICHEIRO);
            _fields.add(NUMBERDOCFT);
            _fields.add(NUMBERDOCFTEXP);
            _fields.add(NUMBERDOCNC);
            _fields.add(NUMBERDOCNCEXP);
            _fields.add(NUMBERDOCRB);
            _fields.add(NUMBERDOCRBEXP);
            _fields.add(NUMBERDOCRE);
            _fields.add(NUMBERDOCREEXP);
            _fields.add(NUMBERDOCTOTAL);
            _fields.add(NUMBERDOCTOTALEXP);
            _fields.add(NUMBERTOTALPAY);
            _fields.add(NUMBERTOTALPAYEXT);
            _fields.add(VLDOCFT);
            _fields.add(VLDOCFTEXP);
            _fields.add(VLDOCNC);
            _fields.add(VLDOCNCEXP);
            _fields.add(VLDOCRB);
            _fields.add(VLDOCRBEXP);
            _fields.add(VLDOCRE);
            _fields.add(VLDOCREEXP);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance and by getDataSetInstance. Since it is a
     * public non-final static, replacing it changes what getDefinitions and newly built data sets
     * see.
     */
    public static LogEmissaoSaftFieldAttributes FieldAttributes = new LogEmissaoSaftFieldAttributes();

    /**
     * Returns the shared static FieldAttributes, not a per-instance object, so every
     * LogEmissaoSaft reports identical definitions.
     */
    @Override
    public LogEmissaoSaftFieldAttributes getDefinitions() {
        return LogEmissaoSaft.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is tied to an enclosing LogEmissaoSaft and
         * to the path prefix given here; FK passes null to start at this entity's root.
         */
        public Relations(String currentPath) {
            super(LogEmissaoSaft.this, currentPath);
        }

        /**
         * Builds the path segment for the association under the current prefix and hands it to a
         * Relations of a fresh Ifinanceira, so that object's attribute methods produce paths
         * nested under ifinanceira. The new Ifinanceira only serves as the enclosing instance that
         * the inner Relations requires.
         */
        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        /**
         * Each attribute method only combines the current prefix with a literal property name
         * through buildPath. None reads a field value, so results depend only on the path the
         * Relations was created with.
         */
        public String ANULACAODOCS() {
            return buildPath("anulacaoDocs");
        }

        public String CANCCMPVAZIOS() {
            return buildPath("cancCmpVazios");
        }

        public String CODEESTADO() {
            return buildPath("codeEstado");
        }

        public String CODEPOSTAL() {
            return buildPath("codePostal");
        }

        public String CONCELHO() {
            return buildPath("concelho");
        }

        public String DESCMOTIVO() {
            return buildPath("descMotivo");
        }

        public String DESCPOSTAL() {
            return buildPath("descPostal");
        }

        public String DISTRITO() {
            return buildPath("distrito");
        }

        public String ESPACOFISCAL() {
            return buildPath("espacoFiscal");
        }

        /**
         * Path to the raw key property, as opposed to ifinanceira(), which descends into the
         * associated entity's own properties.
         */
        public String IFINANCEIRAID() {
            return buildPath("ifinanceiraId");
        }

        public String INCLUIRCURSOPRODUTO() {
            return buildPath("incluirCursoProduto");
        }

        public String INCLUIRSERIESINT() {
            return buildPath("incluirSeriesInt");
        }

        public String LOCALIDADE() {
            return buildPath("localidade");
        }

        public String MORADA() {
            return buildPath("morada");
        }

        public String MOTISECODE() {
            return buildPath("motIseCode");
        }

        public String MOTISEDESC() {
            return buildPath("motIseDesc");
        }

        public String NIF() {
            return buildPath("nif");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String NOMEFICHEIRO() {
            return buildPath("nomeFicheiro");
        }

        public String NUMBERDOCFT() {
            return buildPath("numberDocFt");
        }

        public String NUMBERDOCFTEXP() {
            return buildPath("numberDocFtExp");
        }

        public String NUMBERDOCNC() {
            return buildPath("numberDocNc");
        }

        public String NUMBERDOCNCEXP() {
            return buildPath("numberDocNcExp");
        }

        public String NUMBERDOCRB() {
            return buildPath("numberDocRb");
        }

        public String NUMBERDOCRBEXP() {
            return buildPath("numberDocRbExp");
        }

        public String NUMBERDOCRE() {
            return buildPath("numberDocRe");
        }

        public String NUMBERDOCREEXP() {
            return buildPath("numberDocReExp");
        }

        public String NUMBERDOCTOTAL() {
            return buildPath("numberDocTotal");
        }

        public String NUMBERDOCTOTALEXP() {
            return buildPath("numberDocTotalExp");
        }

        public String NUMBERTOTALPAY() {
            return buildPath("numberTotalPay");
        }

        public String NUMBERTOTALPAYEXT() {
            return buildPath("numberTotalPayExt");
        }

        public String VLDOCFT() {
            return buildPath("vlDocFt");
        }

        public String VLDOCFTEXP() {
            return buildPath("vlDocFtExp");
        }

        public String VLDOCNC() {
            return buildPath("vlDocNc");
        }

        public String VLDOCNCEXP() {
            return buildPath("vlDocNcExp");
        }

        public String VLDOCRB() {
            return buildPath("vlDocRb");
        }

        public String VLDOCRBEXP() {
            return buildPath("vlDocRbExp");
        }

        public String VLDOCRE() {
            return buildPath("vlDocRe");
        }

        public String VLDOCREEXP() {
            return buildPath("vlDocReExp");
        }

    }

    /**
     * Template instance created during class initialisation, after FieldAttributes. It is used
     * only as the enclosing object that FK() needs to create an inner Relations.
     */
    private static LogEmissaoSaft dummyObj = new LogEmissaoSaft();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Builds a new Relations on each call from the shared template with a null prefix; the
        // template's own field values play no part.
        return dummyObj.new Relations(null);
    }

    /**
     * Ignores this object's state and delegates to the static factory, so each call returns a new
     * data set for the whole table.
     */
    public IDataSet<LogEmissaoSaft> getDataSet() {
        return LogEmissaoSaft.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<LogEmissaoSaft> getDataSetInstance() {
        // Creates a new HibernateDataSet per call from the entity class, the factory looked up by
        // SESSION_FACTORY_NAME at call time, the key list joined as "id", and the shared
        // FieldAttributes.
        return new HibernateDataSet(LogEmissaoSaft.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up a single property by name, ignoring case, trying the checks in order and returning
     * at the first match; for example "NIF" and "nif" both return this.nif. Dotted paths such as
     * "ifinanceira.nome" match no check here and yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("anulacaoDocs".equalsIgnoreCase(attributeName))
            return this.anulacaoDocs;
        if ("dateEmissaoSaft".equalsIgnoreCase(attributeName))
            return this.dateEmissaoSaft;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cancCmpVazios".equalsIgnoreCase(attributeName))
            return this.cancCmpVazios;
        if ("codeEstado".equalsIgnoreCase(attributeName))
            return this.codeEstado;
        if ("codePostal".equalsIgnoreCase(attributeName))
            return this.codePostal;
        if ("concelho".equalsIgnoreCase(attributeName))
            return this.concelho;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            return this.descMotivo;
        if ("descPostal".equalsIgnoreCase(attributeName))
            return this.descPostal;
        if ("distrito".equalsIgnoreCase(attributeName))
            return this.distrito;
        if ("espacoFiscal".equalsIgnoreCase(attributeName))
            return this.espacoFiscal;
        // Returns the linked Ifinanceira object itself, which may be null even when ifinanceiraId
        // holds a value, since the two are stored independently.
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            return this.ifinanceiraId;
        if ("incluirCursoProduto".equalsIgnoreCase(attributeName))
            return this.incluirCursoProduto;
        if ("incluirSeriesInt".equalsIgnoreCase(attributeName))
            return this.incluirSeriesInt;
        if ("localidade".equalsIgnoreCase(attributeName))
            return this.localidade;
        if ("morada".equalsIgnoreCase(attributeName))
            return this.morada;
        if ("motIseCode".equalsIgnoreCase(attributeName))
            return this.motIseCode;
        if ("motIseDesc".equalsIgnoreCase(attributeName))
            return this.motIseDesc;
        if ("nif".equalsIgnoreCase(attributeName))
            return this.nif;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("nomeFicheiro".equalsIgnoreCase(attributeName))
            return this.nomeFicheiro;
        if ("numberDocFt".equalsIgnoreCase(attributeName))
            return this.numberDocFt;
        if ("numberDocFtExp".equalsIgnoreCase(attributeName))
            return this.numberDocFtExp;
        if ("numberDocNc".equalsIgnoreCase(attributeName))
            return this.numberDocNc;
        if ("numberDocNcExp".equalsIgnoreCase(attributeName))
            return this.numberDocNcExp;
        if ("numberDocRb".equalsIgnoreCase(attributeName))
            return this.numberDocRb;
        if ("numberDocRbExp".equalsIgnoreCase(attributeName))
            return this.numberDocRbExp;
        if ("numberDocRe".equalsIgnoreCase(attributeName))
            return this.numberDocRe;
        if ("numberDocReExp".equalsIgnoreCase(attributeName))
            return this.numberDocReExp;
        if ("numberDocTotal".equalsIgnoreCase(attributeName))
            return this.numberDocTotal;
        if ("numberDocTotalExp".equalsIgnoreCase(attributeName))
            return this.numberDocTotalExp;
        if ("numberTotalPay".equalsIgnoreCase(attributeName))
            return this.numberTotalPay;
        if ("numberTotalPayExt".equalsIgnoreCase(attributeName))
            return this.numberTotalPayExt;
        if ("vlDocFt".equalsIgnoreCase(attributeName))
            return this.vlDocFt;
        if ("vlDocFtExp".equalsIgnoreCase(attributeName))
            return this.vlDocFtExp;
        if ("vlDocNc".equalsIgnoreCase(attributeName))
            return this.vlDocNc;
        if ("vlDocNcExp".equalsIgnoreCase(attributeName))
            return this.vlDocNcExp;
        if ("vlDocRb".equalsIgnoreCase(attributeName))
            return this.vlDocRb;
        if ("vlDocRbExp".equalsIgnoreCase(attributeName))
            return this.vlDocRbExp;
        if ("vlDocRe".equalsIgnoreCase(attributeName))
            return this.vlDocRe;
        if ("vlDocReExp".equalsIgnoreCase(attributeName))
            return this.vlDocReExp;
        // An unknown or null name also ends here, so a null result cannot tell a missing property
        // from one whose value is null.
        return null;
    }

    /**
     * Assigns a value by property name, casting it to the field's declared type. Every check runs
     * in turn without returning early, names compare without regard to case, and a name that
     * matches nothing, including null, changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // Assigning the association leaves ifinanceiraId untouched; nothing in this class keeps
        // the two fields in step.
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        // Unlike the other checks, this prefix test is case-sensitive: "ifinanceira.x" is
        // forwarded, while "IFINANCEIRA.x" matches nothing and is ignored. A missing Ifinanceira
        // is created first, so setting a nested property can make ifinanceira non-null.
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            // Splits at the first dot only, so "ifinanceira.a.b" forwards "a.b" to the Ifinanceira
            // and leaves the remaining dots for it to handle.
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("anulacaoDocs".equalsIgnoreCase(attributeName))
            this.anulacaoDocs = (String) attributeValue;
        if ("dateEmissaoSaft".equalsIgnoreCase(attributeName))
            this.dateEmissaoSaft = (java.util.Date) attributeValue;
        // Casts are exact: a value of the wrong class, such as an Integer 5 for id, throws
        // ClassCastException, while null passes every cast and clears the field.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cancCmpVazios".equalsIgnoreCase(attributeName))
            this.cancCmpVazios = (String) attributeValue;
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = (String) attributeValue;
        if ("codePostal".equalsIgnoreCase(attributeName))
            this.codePostal = (String) attributeValue;
        if ("concelho".equalsIgnoreCase(attributeName))
            this.concelho = (String) attributeValue;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            this.descMotivo = (String) attributeValue;
        if ("descPostal".equalsIgnoreCase(attributeName))
            this.descPostal = (String) attributeValue;
        if ("distrito".equalsIgnoreCase(attributeName))
            this.distrito = (String) attributeValue;
        if ("espacoFiscal".equalsIgnoreCase(attributeName))
            this.espacoFiscal = (String) attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = (Long) attributeValue;
        if ("incluirCursoProduto".equalsIgnoreCase(attributeName))
            this.incluirCursoProduto = (String) attributeValue;
        if ("incluirSeriesInt".equalsIgnoreCase(attributeName))
            this.incluirSeriesInt = (String) attributeValue;
        if ("localidade".equalsIgnoreCase(attributeName))
            this.localidade = (String) attributeValue;
        if ("morada".equalsIgnoreCase(attributeName))
            this.morada = (String) attributeValue;
        if ("motIseCode".equalsIgnoreCase(attributeName))
            this.motIseCode = (String) attributeValue;
        if ("motIseDesc".equalsIgnoreCase(attributeName))
            this.motIseDesc = (String) attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = (String) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("nomeFicheiro".equalsIgnoreCase(attributeName))
            this.nomeFicheiro = (String) attributeValue;
        if ("numberDocFt".equalsIgnoreCase(attributeName))
            this.numberDocFt = (Long) attributeValue;
        if ("numberDocFtExp".equalsIgnoreCase(attributeName))
            this.numberDocFtExp = (Long) attributeValue;
        if ("numberDocNc".equalsIgnoreCase(attributeName))
            this.numberDocNc = (Long) attributeValue;
        if ("numberDocNcExp".equalsIgnoreCase(attributeName))
            this.numberDocNcExp = (Long) attributeValue;
        if ("numberDocRb".equalsIgnoreCase(attributeName))
            this.numberDocRb = (Long) attributeValue;
        if ("numberDocRbExp".equalsIgnoreCase(attributeName))
            this.numberDocRbExp = (Long) attributeValue;
        if ("numberDocRe".equalsIgnoreCase(attributeName))
            this.numberDocRe = (Long) attributeValue;
        if ("numberDocReExp".equalsIgnoreCase(attributeName))
            this.numberDocReExp = (Long) attributeValue;
        if ("numberDocTotal".equalsIgnoreCase(attributeName))
            this.numberDocTotal = (Long) attributeValue;
        if ("numberDocTotalExp".equalsIgnoreCase(attributeName))
            this.numberDocTotalExp = (Long) attributeValue;
        if ("numberTotalPay".equalsIgnoreCase(attributeName))
            this.numberTotalPay = (Long) attributeValue;
        if ("numberTotalPayExt".equalsIgnoreCase(attributeName))
            this.numberTotalPayExt = (Long) attributeValue;
        if ("vlDocFt".equalsIgnoreCase(attributeName))
            this.vlDocFt = (java.math.BigDecimal) attributeValue;
        if ("vlDocFtExp".equalsIgnoreCase(attributeName))
            this.vlDocFtExp = (java.math.BigDecimal) attributeValue;
        if ("vlDocNc".equalsIgnoreCase(attributeName))
            this.vlDocNc = (java.math.BigDecimal) attributeValue;
        if ("vlDocNcExp".equalsIgnoreCase(attributeName))
            this.vlDocNcExp = (java.math.BigDecimal) attributeValue;
        if ("vlDocRb".equalsIgnoreCase(attributeName))
            this.vlDocRb = (java.math.BigDecimal) attributeValue;
        if ("vlDocRbExp".equalsIgnoreCase(attributeName))
            this.vlDocRbExp = (java.math.BigDecimal) attributeValue;
        if ("vlDocRe".equalsIgnoreCase(attributeName))
            this.vlDocRe = (java.math.BigDecimal) attributeValue;
        if ("vlDocReExp".equalsIgnoreCase(attributeName))
            this.vlDocReExp = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the key list on first use. The method is synchronized, so concurrent first calls
        // cannot both create it. The key is the single property id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        // Returns the shared static list itself, so any change a caller makes is seen by every
        // later call, including isCompositePK and getPKFieldListAsString.
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, putting a comma before each name but the
     * first. With the single key this gives "id"; a two-name list a, b would give "a,b".
     * getPKFieldList is called again on each pass, taking its lock each time.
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
     * Defers to LogEmissaoSaftFieldAttributes.getDescriptionField, so the description property is
     * fixed per class, not per object.
     */
    public String getDescriptionField() {
        return LogEmissaoSaftFieldAttributes.getDescriptionField();
    }

    /**
     * Instance access to the shared static key list; the same list object is returned, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return LogEmissaoSaft.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed; with the single id key it returns false.
     */
    public boolean isCompositePK() {
        return (LogEmissaoSaft.getPKFieldList().size() > 1);
    }

    /**
     * Names containing a dot are resolved by getAttributeAsStringParseBeanPath; others go through
     * getAttribute. A null name throws NullPointerException at the contains call.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string. Any other value is rendered with toString and trimmed, so
        // a stored "  x  " comes back as "x" and a BigDecimal 12.50 as "12.50".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Instance state has one field per property name in Fields, all of reference or wrapper types,
     * with null meaning that no value is set.
     */
    private String anulacaoDocs;
    private java.util.Date dateEmissaoSaft;
    private Long id;
    private String cancCmpVazios;
    private String codeEstado;
    private String codePostal;
    private String concelho;
    private String descMotivo;
    private String descPostal;
    private String distrito;
    private String espacoFiscal;
    /**
     * The association object and its raw key are separate fields. setIfinanceira, setIfinanceiraId
     * and the name-based setters each change only one of the two.
     */
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private Long ifinanceiraId;
    private String incluirCursoProduto;
    private String incluirSeriesInt;
    private String localidade;
    private String morada;
    private String motIseCode;
    private String motIseDesc;
    private String nif;
    private String nome;
    /** column NOME_FICHEIRO */
    private String nomeFicheiro;
    /**
     * Count properties held as Long; setAttributeFromString parses them with Long.valueOf.
     */
    private Long numberDocFt;
    private Long numberDocFtExp;
    private Long numberDocNc;
    private Long numberDocNcExp;
    private Long numberDocRb;
    private Long numberDocRbExp;
    private Long numberDocRe;
    private Long numberDocReExp;
    private Long numberDocTotal;
    private Long numberDocTotalExp;
    private Long numberTotalPay;
    private Long numberTotalPayExt;
    /**
     * Amount properties held as BigDecimal and parsed from text with the BigDecimal string
     * constructor, which keeps the written scale. So "12.50" and "12.5" give values whose toString
     * differs, which also makes equals tell them apart.
     */
    private java.math.BigDecimal vlDocFt;
    private java.math.BigDecimal vlDocFtExp;
    private java.math.BigDecimal vlDocNc;
    private java.math.BigDecimal vlDocNcExp;
    private java.math.BigDecimal vlDocRb;
    private java.math.BigDecimal vlDocRbExp;
    private java.math.BigDecimal vlDocRe;
    private java.math.BigDecimal vlDocReExp;
    /**
     * Cache for getPKFieldList. It has no initializer, so it stays null until the first call fills
     * it.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * No-argument constructor, used to create the static template; every field starts null.
     */
    public LogEmissaoSaft() {
    }

    public java.util.Date getDateEmissaoSaft() {
        return this.dateEmissaoSaft;
    }

    /**
     * Setters assign the value as given and return this, so calls chain, for example new
     * LogEmissaoSaft().setId(7L).setCodeEstado("A"). None of them validates or converts.
     */
    public LogEmissaoSaft setDateEmissaoSaft(java.util.Date dateEmissaoSaft) {
        this.dateEmissaoSaft = dateEmissaoSaft;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public LogEmissaoSaft setId(Long id) {
        this.id = id;
        return this;
    }

    public String getAnulacaoDocs() {
        return this.anulacaoDocs;
    }

    public LogEmissaoSaft setAnulacaoDocs(String anulacaoDocs) {
        this.anulacaoDocs = anulacaoDocs;
        return this;
    }

    public String getCancCmpVazios() {
        return this.cancCmpVazios;
    }

    public LogEmissaoSaft setCancCmpVazios(String cancCmpVazios) {
        this.cancCmpVazios = cancCmpVazios;
        return this;
    }

    public String getCodeEstado() {
        return this.codeEstado;
    }

    public LogEmissaoSaft setCodeEstado(String codeEstado) {
        this.codeEstado = codeEstado;
        return this;
    }

    public String getCodePostal() {
        return this.codePostal;
    }

    public LogEmissaoSaft setCodePostal(String codePostal) {
        this.codePostal = codePostal;
        return this;
    }

    public String getConcelho() {
        return this.concelho;
    }

    public LogEmissaoSaft setConcelho(String concelho) {
        this.concelho = concelho;
        return this;
    }

    public String getDescMotivo() {
        return this.descMotivo;
    }

    public LogEmissaoSaft setDescMotivo(String descMotivo) {
        this.descMotivo = descMotivo;
        return this;
    }

    public String getDescPostal() {
        return this.descPostal;
    }

    public LogEmissaoSaft setDescPostal(String descPostal) {
        this.descPostal = descPostal;
        return this;
    }

    public String getDistrito() {
        return this.distrito;
    }

    public LogEmissaoSaft setDistrito(String distrito) {
        this.distrito = distrito;
        return this;
    }

    public String getEspacoFiscal() {
        return this.espacoFiscal;
    }

    public LogEmissaoSaft setEspacoFiscal(String espacoFiscal) {
        this.espacoFiscal = espacoFiscal;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    /**
     * Changes only the association object; ifinanceiraId keeps its old value.
     */
    public LogEmissaoSaft setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getIfinanceiraId() {
        return this.ifinanceiraId;
    }

    /**
     * Changes only the raw key; the held Ifinanceira object, if any, is left as it was.
     */
    public LogEmissaoSaft setIfinanceiraId(Long ifinanceiraId) {
        this.ifinanceiraId = ifinanceiraId;
        return this;
    }

    public String getIncluirCursoProduto() {
        return this.incluirCursoProduto;
    }

    public LogEmissaoSaft setIncluirCursoProduto(String incluirCursoProduto) {
        this.incluirCursoProduto = incluirCursoProduto;
        return this;
    }

    public String getIncluirSeriesInt() {
        return this.incluirSeriesInt;
    }

    public LogEmissaoSaft setIncluirSeriesInt(String incluirSeriesInt) {
        this.incluirSeriesInt = incluirSeriesInt;
        return this;
    }

    public String getLocalidade() {
        return this.localidade;
    }

    public LogEmissaoSaft setLocalidade(String localidade) {
        this.localidade = localidade;
        return this;
    }

    public String getMorada() {
        return this.morada;
    }

    public LogEmissaoSaft setMorada(String morada) {
        this.morada = morada;
        return this;
    }

    public String getMotIseCode() {
        return this.motIseCode;
    }

    public LogEmissaoSaft setMotIseCode(String motIseCode) {
        this.motIseCode = motIseCode;
        return this;
    }

    public String getMotIseDesc() {
        return this.motIseDesc;
    }

    public LogEmissaoSaft setMotIseDesc(String motIseDesc) {
        this.motIseDesc = motIseDesc;
        return this;
    }

    public String getNif() {
        return this.nif;
    }

    public LogEmissaoSaft setNif(String nif) {
        this.nif = nif;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public LogEmissaoSaft setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getNomeFicheiro() {
        return this.nomeFicheiro;
    }

    public LogEmissaoSaft setNomeFicheiro(String nomeFicheiro) {
        this.nomeFicheiro = nomeFicheiro;
        return this;
    }

    public Long getNumberDocFt() {
        return this.numberDocFt;
    }

    public LogEmissaoSaft setNumberDocFt(Long numberDocFt) {
        this.numberDocFt = numberDocFt;
        return this;
    }

    public Long getNumberDocFtExp() {
        return this.numberDocFtExp;
    }

    public LogEmissaoSaft setNumberDocFtExp(Long numberDocFtExp) {
        this.numberDocFtExp = numberDocFtExp;
        return this;
    }

    public Long getNumberDocNc() {
        return this.numberDocNc;
    }

    public LogEmissaoSaft setNumberDocNc(Long numberDocNc) {
        this.numberDocNc = numberDocNc;
        return this;
    }

    public Long getNumberDocNcExp() {
        return this.numberDocNcExp;
    }

    public LogEmissaoSaft setNumberDocNcExp(Long numberDocNcExp) {
        this.numberDocNcExp = numberDocNcExp;
        return this;
    }

    public Long getNumberDocRb() {
        return this.numberDocRb;
    }

    public LogEmissaoSaft setNumberDocRb(Long numberDocRb) {
        this.numberDocRb = numberDocRb;
        return this;
    }

    public Long getNumberDocRbExp() {
        return this.numberDocRbExp;
    }

    public LogEmissaoSaft setNumberDocRbExp(Long numberDocRbExp) {
        this.numberDocRbExp = numberDocRbExp;
        return this;
    }

    public Long getNumberDocRe() {
        return this.numberDocRe;
    }

    public LogEmissaoSaft setNumberDocRe(Long numberDocRe) {
        this.numberDocRe = numberDocRe;
        return this;
    }

    public Long getNumberDocReExp() {
        return this.numberDocReExp;
    }

    public LogEmissaoSaft setNumberDocReExp(Long numberDocReExp) {
        this.numberDocReExp = numberDocReExp;
        return this;
    }

    public Long getNumberDocTotal() {
        return this.numberDocTotal;
    }

    public LogEmissaoSaft setNumberDocTotal(Long numberDocTotal) {
        this.numberDocTotal = numberDocTotal;
        return this;
    }

    public Long getNumberDocTotalExp() {
        return this.numberDocTotalExp;
    }

    public LogEmissaoSaft setNumberDocTotalExp(Long numberDocTotalExp) {
        this.numberDocTotalExp = numberDocTotalExp;
        return this;
    }

    public Long getNumberTotalPay() {
        return this.numberTotalPay;
    }

    public LogEmissaoSaft setNumberTotalPay(Long numberTotalPay) {
        this.numberTotalPay = numberTotalPay;
        return this;
    }

    public Long getNumberTotalPayExt() {
        return this.numberTotalPayExt;
    }

    public LogEmissaoSaft setNumberTotalPayExt(Long numberTotalPayExt) {
        this.numberTotalPayExt = numberTotalPayExt;
        return this;
    }

    public java.math.BigDecimal getVlDocFt() {
        return this.vlDocFt;
    }

    public LogEmissaoSaft setVlDocFt(java.math.BigDecimal vlDocFt) {
        this.vlDocFt = vlDocFt;
        return this;
    }

    public java.math.BigDecimal getVlDocFtExp() {
        return this.vlDocFtExp;
    }

    public LogEmissaoSaft setVlDocFtExp(java.math.BigDecimal vlDocFtExp) {
        this.vlDocFtExp = vlDocFtExp;
        return this;
    }

    public java.math.BigDecimal getVlDocNc() {
        return this.vlDocNc;
    }

    public LogEmissaoSaft setVlDocNc(java.math.BigDecimal vlDocNc) {
        this.vlDocNc = vlDocNc;
        return this;
    }

    public java.math.BigDecimal getVlDocNcExp() {
        return this.vlDocNcExp;
    }

    public LogEmissaoSaft setVlDocNcExp(java.math.BigDecimal vlDocNcExp) {
        this.vlDocNcExp = vlDocNcExp;
        return this;
    }

    public java.math.BigDecimal getVlDocRb() {
        return this.vlDocRb;
    }

    public LogEmissaoSaft setVlDocRb(java.math.BigDecimal vlDocRb) {
        this.vlDocRb = vlDocRb;
        return this;
    }

    public java.math.BigDecimal getVlDocRbExp() {
        return this.vlDocRbExp;
    }

    public LogEmissaoSaft setVlDocRbExp(java.math.BigDecimal vlDocRbExp) {
        this.vlDocRbExp = vlDocRbExp;
        return this;
    }

    public java.math.BigDecimal getVlDocRe() {
        return this.vlDocRe;
    }

    public LogEmissaoSaft setVlDocRe(java.math.BigDecimal vlDocRe) {
        this.vlDocRe = vlDocRe;
        return this;
    }

    public java.math.BigDecimal getVlDocReExp() {
        return this.vlDocReExp;
    }

    public LogEmissaoSaft setVlDocReExp(java.math.BigDecimal vlDocReExp) {
        this.vlDocReExp = vlDocReExp;
        return this;
    }

    /**
     * Writes the class name, "@", the hex of hashCode(), then name='value' pairs in a fixed order,
     * with null values shown as 'null', for example nif='null'. The id, dateEmissaoSaft and
     * ifinanceira fields are not written, so equals below does not compare them.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ANULACAODOCS).append("='").append(getAnulacaoDocs()).append("' ");
        buffer.append(Fields.CANCCMPVAZIOS).append("='").append(getCancCmpVazios()).append("' ");
        buffer.append(Fields.CODEESTADO).append("='").append(getCodeEstado()).append("' ");
        buffer.append(Fields.CODEPOSTAL).append("='").append(getCodePostal()).append("' ");
        buffer.append(Fields.CONCELHO).append("='").append(getConcelho()).append("' ");
        buffer.append(Fields.DESCMOTIVO).append("='").append(getDescMotivo()).append("' ");
        buffer.append(Fields.DESCPOSTAL).append("='").append(getDescPostal()).append("' ");
        buffer.append(Fields.DISTRITO).append("='").append(getDistrito()).append("' ");
        buffer.append(Fields.ESPACOFISCAL).append("='").append(getEspacoFiscal()).append("' ");
        buffer.append(Fields.IFINANCEIRAID).append("='").append(getIfinanceiraId()).append("' ");
        buffer.append(Fields.INCLUIRCURSOPRODUTO).append("='").append(getIncluirCursoProduto()).append("' ");
        buffer.append(Fields.INCLUIRSERIESINT).append("='").append(getIncluirSeriesInt()).append("' ");
        buffer.append(Fields.LOCALIDADE).append("='").append(getLocalidade()).append("' ");
        buffer.append(Fields.MORADA).append("='").append(getMorada()).append("' ");
        buffer.append(Fields.MOTISECODE).append("='").append(getMotIseCode()).append("' ");
        buffer.append(Fields.MOTISEDESC).append("='").append(getMotIseDesc()).append("' ");
        buffer.append(Fields.NIF).append("='").append(getNif()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.NOMEFICHEIRO).append("='").append(getNomeFicheiro()).append("' ");
        buffer.append(Fields.NUMBERDOCFT).append("='").append(getNumberDocFt()).append("' ");
        buffer.append(Fields.NUMBERDOCFTEXP).append("='").append(getNumberDocFtExp()).append("' ");
        buffer.append(Fields.NUMBERDOCNC).append("='").append(getNumberDocNc()).append("' ");
        buffer.append(Fields.NUMBERDOCNCEXP).append("='").append(getNumberDocNcExp()).append("' ");
        buffer.append(Fields.NUMBERDOCRB).append("='").append(getNumberDocRb()).append("' ");
        buffer.append(Fields.NUMBERDOCRBEXP).append("='").append(getNumberDocRbExp()).append("' ");
        buffer.append(Fields.NUMBERDOCRE).append("='").append(getNumberDocRe()).append("' ");
        buffer.append(Fields.NUMBERDOCREEXP).append("='").append(getNumberDocReExp()).append("' ");
        buffer.append(Fields.NUMBERDOCTOTAL).append("='").append(getNumberDocTotal()).append("' ");
        buffer.append(Fields.NUMBERDOCTOTALEXP).append("='").append(getNumberDocTotalExp()).append("' ");
        buffer.append(Fields.NUMBERTOTALPAY).append("='").append(getNumberTotalPay()).append("' ");
        buffer.append(Fields.NUMBERTOTALPAYEXT).append("='").append(getNumberTotalPayExt()).append("' ");
        buffer.append(Fields.VLDOCFT).append("='").append(getVlDocFt()).append("' ");
        buffer.append(Fields.VLDOCFTEXP).append("='").append(getVlDocFtExp()).append("' ");
        buffer.append(Fields.VLDOCNC).append("='").append(getVlDocNc()).append("' ");
        buffer.append(Fields.VLDOCNCEXP).append("='").append(getVlDocNcExp()).append("' ");
        buffer.append(Fields.VLDOCRB).append("='").append(getVlDocRb()).append("' ");
        buffer.append(Fields.VLDOCRBEXP).append("='").append(getVlDocRbExp()).append("' ");
        buffer.append(Fields.VLDOCRE).append("='").append(getVlDocRe()).append("' ");
        buffer.append(Fields.VLDOCREEXP).append("='").append(getVlDocReExp()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString() results, so it depends on hashCode() and on every written field,
     * and it throws NullPointerException when other is null. It is an overload taking
     * LogEmissaoSaft, not equals(Object), so collections and code holding the argument as Object
     * do not call it.
     */
    public boolean equals(LogEmissaoSaft other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. String properties take the text as given, untrimmed, while
     * Long, BigDecimal and Date properties are parsed, and null or empty text clears them. The
     * bare name "ifinanceira" has no branch; only dotted names starting with "ifinanceira." reach
     * the association, with the same case-sensitive prefix and first-dot split as setAttribute.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // String properties like this one store the text unchanged, so an empty string stays an
        // empty string rather than becoming null.
        if ("anulacaoDocs".equalsIgnoreCase(attributeName))
            this.anulacaoDocs = attributeValue;
        // Only null and the exact empty string become null. Other text is trimmed before parsing,
        // so " 42 " gives 42, while "abc", or a blank such as "  " that trims to empty, throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("cancCmpVazios".equalsIgnoreCase(attributeName))
            this.cancCmpVazios = attributeValue;
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = attributeValue;
        if ("codePostal".equalsIgnoreCase(attributeName))
            this.codePostal = attributeValue;
        if ("concelho".equalsIgnoreCase(attributeName))
            this.concelho = attributeValue;
        // Non-empty text is converted by AttributeParser.toDate; null and the empty string clear
        // the date.
        if ("dateEmissaoSaft".equalsIgnoreCase(attributeName))
            this.dateEmissaoSaft = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descMotivo".equalsIgnoreCase(attributeName))
            this.descMotivo = attributeValue;
        if ("descPostal".equalsIgnoreCase(attributeName))
            this.descPostal = attributeValue;
        if ("distrito".equalsIgnoreCase(attributeName))
            this.distrito = attributeValue;
        if ("espacoFiscal".equalsIgnoreCase(attributeName))
            this.espacoFiscal = attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("incluirCursoProduto".equalsIgnoreCase(attributeName))
            this.incluirCursoProduto = attributeValue;
        if ("incluirSeriesInt".equalsIgnoreCase(attributeName))
            this.incluirSeriesInt = attributeValue;
        if ("localidade".equalsIgnoreCase(attributeName))
            this.localidade = attributeValue;
        if ("morada".equalsIgnoreCase(attributeName))
            this.morada = attributeValue;
        if ("motIseCode".equalsIgnoreCase(attributeName))
            this.motIseCode = attributeValue;
        if ("motIseDesc".equalsIgnoreCase(attributeName))
            this.motIseDesc = attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("nomeFicheiro".equalsIgnoreCase(attributeName))
            this.nomeFicheiro = attributeValue;
        if ("numberDocFt".equalsIgnoreCase(attributeName))
            this.numberDocFt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocFtExp".equalsIgnoreCase(attributeName))
            this.numberDocFtExp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocNc".equalsIgnoreCase(attributeName))
            this.numberDocNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocNcExp".equalsIgnoreCase(attributeName))
            this.numberDocNcExp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocRb".equalsIgnoreCase(attributeName))
            this.numberDocRb = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocRbExp".equalsIgnoreCase(attributeName))
            this.numberDocRbExp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocRe".equalsIgnoreCase(attributeName))
            this.numberDocRe = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocReExp".equalsIgnoreCase(attributeName))
            this.numberDocReExp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocTotal".equalsIgnoreCase(attributeName))
            this.numberDocTotal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDocTotalExp".equalsIgnoreCase(attributeName))
            this.numberDocTotalExp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberTotalPay".equalsIgnoreCase(attributeName))
            this.numberTotalPay = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberTotalPayExt".equalsIgnoreCase(attributeName))
            this.numberTotalPayExt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Null and empty text are handled as for the Long fields. Trimmed text goes to new
        // BigDecimal, which throws NumberFormatException for text such as "1,5".
        if ("vlDocFt".equalsIgnoreCase(attributeName))
            this.vlDocFt = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocFtExp".equalsIgnoreCase(attributeName))
            this.vlDocFtExp = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocNc".equalsIgnoreCase(attributeName))
            this.vlDocNc = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocNcExp".equalsIgnoreCase(attributeName))
            this.vlDocNcExp = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocRb".equalsIgnoreCase(attributeName))
            this.vlDocRb = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocRbExp".equalsIgnoreCase(attributeName))
            this.vlDocRbExp = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocRe".equalsIgnoreCase(attributeName))
            this.vlDocRe = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlDocReExp".equalsIgnoreCase(attributeName))
            this.vlDocReExp = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Asks the factory named by SESSION_FACTORY_NAME for its current session instead of opening
     * one. The session's scope and closing are governed by that factory's configuration, not by
     * this bean.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
