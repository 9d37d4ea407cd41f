/*
 * Hibernate bean keyed by the Long idIfinanceira, with six text attributes, four single-bean
 * references and a Set of NumeracaoDoc. The framework reads every one of these by name through
 * getAttributeNoGraphNavigation. setAttribute accepts typed objects, and for four relations it
 * also takes dotted names, creating the related bean and forwarding the rest of the name.
 * setAttributeFromString parses text: it forwards dotted names for the same four relations and
 * turns a plain tablePostais value into a stub bean that carries only an id. getDataSetInstance
 * links a HibernateDataSet to the alratro session factory with the key string "idIfinanceira".
 * Relations builds criteria paths that can continue into the related beans. The key list, the
 * definitions and the instance behind FK() are static and shared.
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
 * Bean with relations and attributes definitions for the table Ifinanceira,
 * hibernate sessionFactory alratro.
 *
 **/
public class Ifinanceira extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Ifinanceira>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ABREVIATURA = "abreviatura";
        public static final String IDCREDORDD = "idCredorDd";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String MORADA = "morada";
        public static final String NOME = "nome";
        public static final String ACTIVA = "activa";
        public static final String NUMBERCONTRIBUINTE = "numberContribuinte";
        public static final String TABLEBALCAO = "tableBalcao";
        public static final String TABLEENTBANC = "tableEntbanc";
        public static final String TABLENATURAL = "tableNatural";
        public static final String TABLEPOSTAIS = "tablePostais";
        public static final String NUMERACAODOCS = "numeracaoDocs";

        /**
         * Returns a new list on each call holding only the seven plain columns; the five relation
         * names declared above are not added.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ABREVIATURA);
            _fields.add(IDCREDORDD);
            _fields.add(IDIFINANCEIRA);
            _fields.add(MORADA);
            _fields.add(NOME);
            _fields.add(ACTIVA);
            _fields.add(NUMBERCONTRIBUINTE);
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions and getDataSetInstance both hand out this same
     * instance.
     */
    public static IfinanceiraFieldAttributes FieldAttributes = new IfinanceiraFieldAttributes();

    @Override
    public IfinanceiraFieldAttributes getDefinitions() {
        return Ifinanceira.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Ifinanceira.this, currentPath);
        }

        /**
         * Creates a throwaway TableBalcao only to reach its inner Relations, rooted at the path
         * built for "tableBalcao", so calls on the result build paths beneath that relation.
         */
        public pt.bratevex.alratro.model.data.cxa.TableBalcao.Relations tableBalcao() {
            pt.bratevex.alratro.model.data.cxa.TableBalcao c = new pt.bratevex.alratro.model.data.cxa.TableBalcao();
            return c.new Relations(buildPath("tableBalcao"));
        }

        /**
         * Some targets live in the alratro package rather than cxa. Each is still instantiated
         * only to reach its Relations.
         */
        public pt.bratevex.alratro.model.data.alratro.TableEntbanc.Relations tableEntbanc() {
            pt.bratevex.alratro.model.data.alratro.TableEntbanc c = new pt.bratevex.alratro.model.data.alratro.TableEntbanc();
            return c.new Relations(buildPath("tableEntbanc"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNatural.Relations tableNatural() {
            pt.bratevex.alratro.model.data.alratro.TableNatural c = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            return c.new Relations(buildPath("tableNatural"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostais() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostais"));
        }

        /**
         * The set-valued relation is navigated the same way as the single references; the
         * NumeracaoDoc Relations continues the path built for "numeracaoDocs".
         */
        public pt.bratevex.alratro.model.data.cxa.NumeracaoDoc.Relations numeracaoDocs() {
            pt.bratevex.alratro.model.data.cxa.NumeracaoDoc c = new pt.bratevex.alratro.model.data.cxa.NumeracaoDoc();
            return c.new Relations(buildPath("numeracaoDocs"));
        }

        public String ABREVIATURA() {
            return buildPath("abreviatura");
        }

        public String IDCREDORDD() {
            return buildPath("idCredorDd");
        }

        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String MORADA() {
            return buildPath("morada");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String ACTIVA() {
            return buildPath("activa");
        }

        public String NUMBERCONTRIBUINTE() {
            return buildPath("numberContribuinte");
        }

    }

    /**
     * Used only as the enclosing instance that FK() needs to create the inner Relations class.
     */
    private static Ifinanceira dummyObj = new Ifinanceira();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, so the paths built begin at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Ifinanceira> getDataSet() {
        return Ifinanceira.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Ifinanceira> getDataSetInstance() {
        // A new data set is made on each call; the key argument is "idIfinanceira", the result of
        // getPKFieldListAsString.
        return new HibernateDataSet(Ifinanceira.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names ignoring case and returns the value as stored. The related beans and the
     * NumeracaoDoc set come back as objects; unknown names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("abreviatura".equalsIgnoreCase(attributeName))
            return this.abreviatura;
        if ("idCredorDd".equalsIgnoreCase(attributeName))
            return this.idCredorDd;
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("morada".equalsIgnoreCase(attributeName))
            return this.morada;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("activa".equalsIgnoreCase(attributeName))
            return this.activa;
        if ("numberContribuinte".equalsIgnoreCase(attributeName))
            return this.numberContribuinte;
        if ("numeracaoDocs".equalsIgnoreCase(attributeName))
            return this.numeracaoDocs;
        if ("tableBalcao".equalsIgnoreCase(attributeName))
            return this.tableBalcao;
        if ("tableEntbanc".equalsIgnoreCase(attributeName))
            return this.tableEntbanc;
        if ("tableNatural".equalsIgnoreCase(attributeName))
            return this.tableNatural;
        if ("tablePostais".equalsIgnoreCase(attributeName))
            return this.tablePostais;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A plain relation name takes the whole related bean; a value of another type makes the
        // cast throw ClassCastException.
        if ("tableBalcao".equalsIgnoreCase(attributeName))
            this.tableBalcao = (pt.bratevex.alratro.model.data.cxa.TableBalcao) attributeValue;
        // The prefix check is case-sensitive, unlike the plain names. The related bean is created
        // when null, and only the text after the first dot is passed on, so deeper paths continue
        // in that bean's own setAttribute.
        if (attributeName != null && attributeName.startsWith("tableBalcao.")) {
            if (this.tableBalcao == null)
                this.tableBalcao = new pt.bratevex.alratro.model.data.cxa.TableBalcao();
            this.tableBalcao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntbanc".equalsIgnoreCase(attributeName))
            this.tableEntbanc = (pt.bratevex.alratro.model.data.alratro.TableEntbanc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntbanc.")) {
            if (this.tableEntbanc == null)
                this.tableEntbanc = new pt.bratevex.alratro.model.data.alratro.TableEntbanc();
            this.tableEntbanc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNatural".equalsIgnoreCase(attributeName))
            this.tableNatural = (pt.bratevex.alratro.model.data.alratro.TableNatural) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNatural.")) {
            if (this.tableNatural == null)
                this.tableNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNatural.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostais".equalsIgnoreCase(attributeName))
            this.tablePostais = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Every check runs with no early return, but because the names differ, a plain name sets
        // at most one field.
        if ("abreviatura".equalsIgnoreCase(attributeName))
            this.abreviatura = (String) attributeValue;
        if ("idCredorDd".equalsIgnoreCase(attributeName))
            this.idCredorDd = (String) attributeValue;
        // The key must arrive as a Long; an Integer or a String makes this cast throw
        // ClassCastException.
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("morada".equalsIgnoreCase(attributeName))
            this.morada = (String) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("activa".equalsIgnoreCase(attributeName))
            this.activa = (String) attributeValue;
        if ("numberContribuinte".equalsIgnoreCase(attributeName))
            this.numberContribuinte = (String) attributeValue;
        // Unchecked cast: the Set reference is stored as given, so an element of the wrong type
        // fails only when it is read as a NumeracaoDoc.
        if ("numeracaoDocs".equalsIgnoreCase(attributeName))
            this.numeracaoDocs = (java.util.Set<pt.bratevex.alratro.model.data.cxa.NumeracaoDoc>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the shared key list on first use; synchronized so that concurrent first calls
        // cannot create two lists. Every call returns the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDIFINANCEIRA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; with the single key here the result is
        // "idIfinanceira".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return IfinanceiraFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Ifinanceira.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Ifinanceira.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "tableBalcao.x" go to the base class path parser; a null name
        // throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; other values are trimmed after toString.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String abreviatura;
    private String idCredorDd;
    private Long idIfinanceira;
    private String morada;
    private String nome;
    private String activa;
    private String numberContribuinte;
    /**
     * The set has no entry in Fields.values(), in toString or in setAttributeFromString; it is
     * reached only through its getter, its setter and the name-based getAttribute and
     * setAttribute.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.NumeracaoDoc> numeracaoDocs;
    private pt.bratevex.alratro.model.data.cxa.TableBalcao tableBalcao;
    private pt.bratevex.alratro.model.data.alratro.TableEntbanc tableEntbanc;
    private pt.bratevex.alratro.model.data.alratro.TableNatural tableNatural;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais;
    /**
     * Shared by all instances and filled once by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Ifinanceira() {
    }

    public String getAbreviatura() {
        return this.abreviatura;
    }

    public Ifinanceira setAbreviatura(String abreviatura) {
        this.abreviatura = abreviatura;
        return this;
    }

    public String getIdCredorDd() {
        return this.idCredorDd;
    }

    public Ifinanceira setIdCredorDd(String idCredorDd) {
        this.idCredorDd = idCredorDd;
        return this;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    public Ifinanceira setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public String getMorada() {
        return this.morada;
    }

    public Ifinanceira setMorada(String morada) {
        this.morada = morada;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public Ifinanceira setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getActiva() {
        return this.activa;
    }

    public Ifinanceira setActiva(String activa) {
        this.activa = activa;
        return this;
    }

    public String getNumberContribuinte() {
        return this.numberContribuinte;
    }

    public Ifinanceira setNumberContribuinte(String numberContribuinte) {
        this.numberContribuinte = numberContribuinte;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.NumeracaoDoc> getNumeracaoDocs() {
        return this.numeracaoDocs;
    }

    public Ifinanceira setNumeracaoDocs(java.util.Set<pt.bratevex.alratro.model.data.cxa.NumeracaoDoc> numeracaoDocs) {
        // Keeps the caller's set itself, so later changes the caller makes to that set show
        // through this bean.
        this.numeracaoDocs = numeracaoDocs;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableBalcao getTableBalcao() {
        return this.tableBalcao;
    }

    public Ifinanceira setTableBalcao(pt.bratevex.alratro.model.data.cxa.TableBalcao tableBalcao) {
        this.tableBalcao = tableBalcao;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableEntbanc getTableEntbanc() {
        return this.tableEntbanc;
    }

    public Ifinanceira setTableEntbanc(pt.bratevex.alratro.model.data.alratro.TableEntbanc tableEntbanc) {
        this.tableEntbanc = tableEntbanc;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNatural getTableNatural() {
        return this.tableNatural;
    }

    public Ifinanceira setTableNatural(pt.bratevex.alratro.model.data.alratro.TableNatural tableNatural) {
        this.tableNatural = tableNatural;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostais() {
        return this.tablePostais;
    }

    public Ifinanceira setTablePostais(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais) {
        this.tablePostais = tablePostais;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the seven plain attributes only; the related beans and the set are neither read
        // nor shown.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ABREVIATURA).append("='").append(getAbreviatura()).append("' ");
        buffer.append(Fields.IDCREDORDD).append("='").append(getIdCredorDd()).append("' ");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.MORADA).append("='").append(getMorada()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.ACTIVA).append("='").append(getActiva()).append("' ");
        buffer.append(Fields.NUMBERCONTRIBUINTE).append("='").append(getNumberContribuinte()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Ifinanceira other) {
        // Compares the full toString text, including hashCode, so the related beans and the set do
        // not take part; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Creates the related bean when it is null, then forwards the text after the first dot to
        // that bean's setAttributeFromString, so parsing follows that bean's rules.
        if (attributeName != null && attributeName.startsWith("tableBalcao.")) {
            if (this.tableBalcao == null)
                this.tableBalcao = new pt.bratevex.alratro.model.data.cxa.TableBalcao();
            this.tableBalcao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntbanc.")) {
            if (this.tableEntbanc == null)
                this.tableEntbanc = new pt.bratevex.alratro.model.data.alratro.TableEntbanc();
            this.tableEntbanc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNatural.")) {
            if (this.tableNatural == null)
                this.tableNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNatural.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tablePostais value is taken as the related key. For example, "12" replaces any
        // existing bean with a new TablePostais whose id is set from "12", and null or empty
        // clears the reference.
        if ("tablePostais".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostais = null;
            else {
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                this.tablePostais.setAttributeFromString("id", attributeValue);
            }
        }
        // Text attributes are stored as given, without trimming, and an empty string stays empty
        // rather than becoming null.
        if ("abreviatura".equalsIgnoreCase(attributeName))
            this.abreviatura = attributeValue;
        if ("idCredorDd".equalsIgnoreCase(attributeName))
            this.idCredorDd = attributeValue;
        // Null or empty text clears the key; other text is trimmed and parsed, so " 5 " gives 5.
        // Whitespace-only or non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("morada".equalsIgnoreCase(attributeName))
            this.morada = attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("activa".equalsIgnoreCase(attributeName))
            this.activa = attributeValue;
        if ("numberContribuinte".equalsIgnoreCase(attributeName))
            this.numberContribuinte = attributeValue;
    }

    public Session getSession() {
        // Uses the factory's current session, so a current-session context must be available for
        // the alratro factory when this is called.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
