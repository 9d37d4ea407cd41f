/*
 * Holds one record of twenty-one properties: three Strings (anoLetivo, idEstEnsino, utilGravacao),
 * three date values, the Long registerId and fourteen Long totals. Framework code can reach them
 * through typed getters and setters, and also by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. All three name-based methods compare case-insensitively
 * against the same literals listed in Fields, so a new property has to be added to each of them
 * and to toString. The key list is built lazily, shared by every caller, and feeds both
 * getDataSetInstance and isCompositePK. FK creates Relations objects from a static placeholder
 * bean, and these turn property names into criteria paths.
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
 * Bean with relations and attributes definitions for the table Raides0,
 * hibernate sessionFactory alratro.
 *
 **/
public class Raides0 extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Raides0>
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
         * These are the exact spellings that the name-based getters and setters compare against,
         * ignoring case, and that toString prints as labels.
         */
        public static final String ANOLETIVO = "anoLetivo";
        public static final String DATAFINREFERENCIA = "dataFinReferencia";
        public static final String DATAGRAVACAO = "dataGravacao";
        public static final String DATAINIREFERENCIA = "dataIniReferencia";
        public static final String IDESTENSINO = "idEstEnsino";
        public static final String REGISTERID = "registerId";
        public static final String TOTAIS1ANO = "totais1ano";
        public static final String TOTAIS1ANO1CICLO = "totais1ano1ciclo";
        public static final String TOTAIS1ANO2CICLO = "totais1ano2ciclo";
        public static final String TOTAIS1ANO3CICLO = "totais1ano3ciclo";
        public static final String TOTAIS1ANOCTESP = "totais1anoCtesp";
        public static final String TOTAIS1ANOESPC = "totais1anoEspc";
        public static final String TOTAIS1ANOMI = "totais1anoMi";
        public static final String TOTAISINSC = "totaisInsc";
        public static final String TOTAISINSC1CICLO = "totaisInsc1ciclo";
        public static final String TOTAISINSC2CICLO = "totaisInsc2ciclo";
        public static final String TOTAISINSC3CICLO = "totaisInsc3ciclo";
        public static final String TOTAISINSCCTESP = "totaisInscCtesp";
        public static final String TOTAISINSCESPC = "totaisInscEspc";
        public static final String TOTAISINSCMI = "totaisInscMi";
        public static final String UTILGRAVACAO = "utilGravacao";

        /**
         * Builds a new list on each call, holding all 21 names in declaration order, so a caller
         * can change its copy without touching the constants.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ANOLETIVO);
            _fields.add(DATAFINREFERENCIA);
            _fields.add(DATAGRAVACAO);
            _fields.add(DATAINIREFERENCIA);
            _fields.add(IDESTENSINO);
            _fields.add(REGISTERID);
            _fields.add(TOTAIS1ANO);
            _fields.add(TOTAIS1ANO1CICLO);
            _fields.add(TOTAIS1ANO2CICLO);
            _fields.add(TOTAIS1ANO3CICLO);
            _fields.add(TOTAIS1ANOCTESP);
            _fields.add(TOTAIS1ANOESPC);
            _fields.add(TOTAIS1ANOMI);
            _fields.add(TOTAISINSC);
            _fields.add(TOTAISINSC1CICLO);
            _fields.add(TOTAISINSC2CICLO);
            _fields.add(TOTAISINSC3CICLO);
            _fields.add(TOTAISINSCCTESP);
            _fields.add(TOTAISINSCESPC);
            _fields.add(TOTAISINSCMI);
            _fields.add(UTILGRAVACAO);
            return _fields;
        }
    }

    /**
     * A single definitions object serves the class: getDefinitions returns this same instance for
     * every bean, and getDataSetInstance passes it to each data set it creates.
     */
    public static Raides0FieldAttributes FieldAttributes = new Raides0FieldAttributes();

    @Override
    public Raides0FieldAttributes getDefinitions() {
        return Raides0.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so Raides0.this (here always dummyObj when reached through
         * FK) becomes the owning bean passed to the base along with the starting path.
         */
        public Relations(String currentPath) {
            super(Raides0.this, currentPath);
        }

        /**
         * Each accessor gives buildPath the same literal that Fields holds, which keeps criteria
         * paths in step with name-based access. Renaming a property means changing it here too.
         */
        public String ANOLETIVO() {
            return buildPath("anoLetivo");
        }

        public String DATAFINREFERENCIA() {
            return buildPath("dataFinReferencia");
        }

        public String DATAGRAVACAO() {
            return buildPath("dataGravacao");
        }

        public String DATAINIREFERENCIA() {
            return buildPath("dataIniReferencia");
        }

        public String IDESTENSINO() {
            return buildPath("idEstEnsino");
        }

        public String REGISTERID() {
            return buildPath("registerId");
        }

        public String TOTAIS1ANO() {
            return buildPath("totais1ano");
        }

        public String TOTAIS1ANO1CICLO() {
            return buildPath("totais1ano1ciclo");
        }

        public String TOTAIS1ANO2CICLO() {
            return buildPath("totais1ano2ciclo");
        }

        public String TOTAIS1ANO3CICLO() {
            return buildPath("totais1ano3ciclo");
        }

        public String TOTAIS1ANOCTESP() {
            return buildPath("totais1anoCtesp");
        }

        public String TOTAIS1ANOESPC() {
            return buildPath("totais1anoEspc");
        }

        /**
         * Like its siblings, this only forwards a fixed property name to buildPath and keeps no
         * state between calls.
         */
        public String TOTAIS1ANOMI() {
            return buildPath("totais1anoMi");
        }

        public String TOTAISINSC() {
            return buildPath("totaisInsc");
        }

        public String TOTAISINSC1CICLO() {
            return buildPath("totaisInsc1ciclo");
        }

        public String TOTAISINSC2CICLO() {
            return buildPath("totaisInsc2ciclo");
        }

        public String TOTAISINSC3CICLO() {
            return buildPath("totaisInsc3ciclo");
        }

        public String TOTAISINSCCTESP() {
            return buildPath("totaisInscCtesp");
        }

        public String TOTAISINSCESPC() {
            return buildPath("totaisInscEspc");
        }

        public String TOTAISINSCMI() {
            return buildPath("totaisInscMi");
        }

        /**
         * This is the last accessor. Any new property needs a matching method here to be reachable
         * in criteria paths.
         */
        public String UTILGRAVACAO() {
            return buildPath("utilGravacao");
        }

    }

    /**
     * Relations cannot be created without an enclosing instance. This placeholder bean supplies
     * one, so FK can stay static. It is initialised with the other static fields before any static
     * method can run.
     */
    private static Raides0 dummyObj = new Raides0();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a fresh Relations on each call, with null as its starting path. Every result
        // shares dummyObj as its owner.
        return dummyObj.new Relations(null);
    }

    /**
     * Gives instance-level access to the same kind of data set that the static factory builds,
     * with no link to this bean's field values.
     */
    public IDataSet<Raides0> getDataSet() {
        return Raides0.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Raides0> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call instead of caching one. It is built from
        // the alratro session factory, the comma-joined key string (here "registerId") and the
        // shared FieldAttributes.
        return new HibernateDataSet(Raides0.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Checks names in turn with case-insensitive comparisons, so "ANOLETIVO" and "anoLetivo"
        // both return anoLetivo. An unknown name falls through to null, which looks the same as a
        // known property whose value is null.
        if ("anoLetivo".equalsIgnoreCase(attributeName))
            return this.anoLetivo;
        if ("dataFinReferencia".equalsIgnoreCase(attributeName))
            return this.dataFinReferencia;
        if ("dataGravacao".equalsIgnoreCase(attributeName))
            return this.dataGravacao;
        if ("dataIniReferencia".equalsIgnoreCase(attributeName))
            return this.dataIniReferencia;
        if ("idEstEnsino".equalsIgnoreCase(attributeName))
            return this.idEstEnsino;
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("totais1ano".equalsIgnoreCase(attributeName))
            return this.totais1ano;
        if ("totais1ano1ciclo".equalsIgnoreCase(attributeName))
            return this.totais1ano1ciclo;
        if ("totais1ano2ciclo".equalsIgnoreCase(attributeName))
            return this.totais1ano2ciclo;
        if ("totais1ano3ciclo".equalsIgnoreCase(attributeName))
            return this.totais1ano3ciclo;
        if ("totais1anoCtesp".equalsIgnoreCase(attributeName))
            return this.totais1anoCtesp;
        if ("totais1anoEspc".equalsIgnoreCase(attributeName))
            return this.totais1anoEspc;
        if ("totais1anoMi".equalsIgnoreCase(attributeName))
            return this.totais1anoMi;
        if ("totaisInsc".equalsIgnoreCase(attributeName))
            return this.totaisInsc;
        if ("totaisInsc1ciclo".equalsIgnoreCase(attributeName))
            return this.totaisInsc1ciclo;
        if ("totaisInsc2ciclo".equalsIgnoreCase(attributeName))
            return this.totaisInsc2ciclo;
        if ("totaisInsc3ciclo".equalsIgnoreCase(attributeName))
            return this.totaisInsc3ciclo;
        if ("totaisInscCtesp".equalsIgnoreCase(attributeName))
            return this.totaisInscCtesp;
        if ("totaisInscEspc".equalsIgnoreCase(attributeName))
            return this.totaisInscEspc;
        if ("totaisInscMi".equalsIgnoreCase(attributeName))
            return this.totaisInscMi;
        if ("utilGravacao".equalsIgnoreCase(attributeName))
            return this.utilGravacao;
        // Reached only when no literal matched, so misspelled names fail silently instead of
        // throwing.
        return null;
    }

    /**
     * Stores the value without parsing it. The object must already have the field's exact Java
     * type (String, java.util.Date, java.sql.Timestamp or Long), or the cast throws
     * ClassCastException. Null is accepted for every field. An unknown name leaves the bean
     * unchanged, and because the literals are distinct, at most one branch matches.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("anoLetivo".equalsIgnoreCase(attributeName))
            this.anoLetivo = (String) attributeValue;
        if ("dataFinReferencia".equalsIgnoreCase(attributeName))
            this.dataFinReferencia = (java.util.Date) attributeValue;
        // Only a java.sql.Timestamp fits here. A plain java.util.Date, which the two reference
        // dates accept, throws ClassCastException for this field.
        if ("dataGravacao".equalsIgnoreCase(attributeName))
            this.dataGravacao = (java.sql.Timestamp) attributeValue;
        if ("dataIniReferencia".equalsIgnoreCase(attributeName))
            this.dataIniReferencia = (java.util.Date) attributeValue;
        if ("idEstEnsino".equalsIgnoreCase(attributeName))
            this.idEstEnsino = (String) attributeValue;
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
        // The boxed type must be Long: setAttribute("totais1ano", 5) passes an Integer and fails
        // the cast, while 5L works.
        if ("totais1ano".equalsIgnoreCase(attributeName))
            this.totais1ano = (Long) attributeValue;
        if ("totais1ano1ciclo".equalsIgnoreCase(attributeName))
            this.totais1ano1ciclo = (Long) attributeValue;
        if ("totais1ano2ciclo".equalsIgnoreCase(attributeName))
            this.totais1ano2ciclo = (Long) attributeValue;
        if ("totais1ano3ciclo".equalsIgnoreCase(attributeName))
            this.totais1ano3ciclo = (Long) attributeValue;
        if ("totais1anoCtesp".equalsIgnoreCase(attributeName))
            this.totais1anoCtesp = (Long) attributeValue;
        if ("totais1anoEspc".equalsIgnoreCase(attributeName))
            this.totais1anoEspc = (Long) attributeValue;
        if ("totais1anoMi".equalsIgnoreCase(attributeName))
            this.totais1anoMi = (Long) attributeValue;
        if ("totaisInsc".equalsIgnoreCase(attributeName))
            this.totaisInsc = (Long) attributeValue;
        if ("totaisInsc1ciclo".equalsIgnoreCase(attributeName))
            this.totaisInsc1ciclo = (Long) attributeValue;
        if ("totaisInsc2ciclo".equalsIgnoreCase(attributeName))
            this.totaisInsc2ciclo = (Long) attributeValue;
        if ("totaisInsc3ciclo".equalsIgnoreCase(attributeName))
            this.totaisInsc3ciclo = (Long) attributeValue;
        if ("totaisInscCtesp".equalsIgnoreCase(attributeName))
            this.totaisInscCtesp = (Long) attributeValue;
        if ("totaisInscEspc".equalsIgnoreCase(attributeName))
            this.totaisInscEspc = (Long) attributeValue;
        if ("totaisInscMi".equalsIgnoreCase(attributeName))
            this.totaisInscMi = (Long) attributeValue;
        if ("utilGravacao".equalsIgnoreCase(attributeName))
            this.utilGravacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so concurrent first calls cannot build two lists. After
        // creation, every caller gets this same mutable list, so anything added to it changes the
        // key for all beans and data sets.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // numbered on insert: RAIDES0's gravarDadosRaides returns the new record's registerId
            pkFieldList.add(Fields.REGISTERID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. With the single key here the result is
        // "registerId"; a second name would give "registerId,name2".
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called on each turn of the loop. After the first call it only returns
        // the cached list, so each call sees the same contents.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Forwards to the static definitions class, so every instance reports the same description
     * field.
     */
    public String getDescriptionField() {
        return Raides0FieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Raides0.getPKFieldList();
    }

    /**
     * Returns false while the key list holds only registerId. It becomes true only if more names
     * are added to pkFieldList.
     */
    public boolean isCompositePK() {
        return (Raides0.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must be non-null, because contains is called on it directly. Dotted names
        // such as a relation path go to the inherited path parser instead of a direct property
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "", so a missing value and an empty String render the same way.
        if (value == null)
            return "";
        // Any other value is rendered with toString and trimmed. For example, totaisInsc holding
        // 42L gives "42".
        return value.toString().trim();
    }

    /**
     * These fields are read and written directly by the name-based methods, which bypass the typed
     * setters.
     */
    private String anoLetivo;
    private java.util.Date dataFinReferencia;
    /**
     * dataGravacao is a java.sql.Timestamp, while the two reference dates are java.util.Date.
     * setAttribute and setAttributeFromString both depend on this difference.
     */
    private java.sql.Timestamp dataGravacao;
    private java.util.Date dataIniReferencia;
    private String idEstEnsino;
    /**
     * registerId is the only column in the key list built by getPKFieldList.
     */
    private Long registerId;
    private Long totais1ano;
    private Long totais1ano1ciclo;
    private Long totais1ano2ciclo;
    private Long totais1ano3ciclo;
    private Long totais1anoCtesp;
    private Long totais1anoEspc;
    private Long totais1anoMi;
    private Long totaisInsc;
    private Long totaisInsc1ciclo;
    private Long totaisInsc2ciclo;
    private Long totaisInsc3ciclo;
    private Long totaisInscCtesp;
    private Long totaisInscEspc;
    private Long totaisInscMi;
    private String utilGravacao;
    /**
     * Stays null until getPKFieldList first runs, so read it only through that method.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. Hibernate needs a no-argument constructor to create entities, and
     * dummyObj uses it as well.
     */
    public Raides0() {
    }

    public String getAnoLetivo() {
        return this.anoLetivo;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * Raides0().setAnoLetivo(a).setTotaisInsc(5L).
     */
    public Raides0 setAnoLetivo(String anoLetivo) {
        this.anoLetivo = anoLetivo;
        return this;
    }

    public java.util.Date getDataFinReferencia() {
        return this.dataFinReferencia;
    }

    public Raides0 setDataFinReferencia(java.util.Date dataFinReferencia) {
        this.dataFinReferencia = dataFinReferencia;
        return this;
    }

    public java.sql.Timestamp getDataGravacao() {
        return this.dataGravacao;
    }

    /**
     * Takes the java.sql.Timestamp type the field holds. Callers with a java.util.Date must wrap
     * it, as setAttributeFromString does.
     */
    public Raides0 setDataGravacao(java.sql.Timestamp dataGravacao) {
        this.dataGravacao = dataGravacao;
        return this;
    }

    public java.util.Date getDataIniReferencia() {
        return this.dataIniReferencia;
    }

    public Raides0 setDataIniReferencia(java.util.Date dataIniReferencia) {
        this.dataIniReferencia = dataIniReferencia;
        return this;
    }

    public String getIdEstEnsino() {
        return this.idEstEnsino;
    }

    public Raides0 setIdEstEnsino(String idEstEnsino) {
        this.idEstEnsino = idEstEnsino;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    /**
     * Changing registerId changes which record the data set treats this bean as, because it is the
     * whole key.
     */
    public Raides0 setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    public Long getTotais1ano() {
        return this.totais1ano;
    }

    public Raides0 setTotais1ano(Long totais1ano) {
        this.totais1ano = totais1ano;
        return this;
    }

    public Long getTotais1ano1ciclo() {
        return this.totais1ano1ciclo;
    }

    public Raides0 setTotais1ano1ciclo(Long totais1ano1ciclo) {
        this.totais1ano1ciclo = totais1ano1ciclo;
        return this;
    }

    public Long getTotais1ano2ciclo() {
        return this.totais1ano2ciclo;
    }

    public Raides0 setTotais1ano2ciclo(Long totais1ano2ciclo) {
        this.totais1ano2ciclo = totais1ano2ciclo;
        return this;
    }

    public Long getTotais1ano3ciclo() {
        return this.totais1ano3ciclo;
    }

    public Raides0 setTotais1ano3ciclo(Long totais1ano3ciclo) {
        this.totais1ano3ciclo = totais1ano3ciclo;
        return this;
    }

    public Long getTotais1anoCtesp() {
        return this.totais1anoCtesp;
    }

    public Raides0 setTotais1anoCtesp(Long totais1anoCtesp) {
        this.totais1anoCtesp = totais1anoCtesp;
        return this;
    }

    public Long getTotais1anoEspc() {
        return this.totais1anoEspc;
    }

    public Raides0 setTotais1anoEspc(Long totais1anoEspc) {
        this.totais1anoEspc = totais1anoEspc;
        return this;
    }

    public Long getTotais1anoMi() {
        return this.totais1anoMi;
    }

    public Raides0 setTotais1anoMi(Long totais1anoMi) {
        this.totais1anoMi = totais1anoMi;
        return this;
    }

    public Long getTotaisInsc() {
        return this.totaisInsc;
    }

    public Raides0 setTotaisInsc(Long totaisInsc) {
        this.totaisInsc = totaisInsc;
        return this;
    }

    public Long getTotaisInsc1ciclo() {
        return this.totaisInsc1ciclo;
    }

    public Raides0 setTotaisInsc1ciclo(Long totaisInsc1ciclo) {
        this.totaisInsc1ciclo = totaisInsc1ciclo;
        return this;
    }

    public Long getTotaisInsc2ciclo() {
        return this.totaisInsc2ciclo;
    }

    public Raides0 setTotaisInsc2ciclo(Long totaisInsc2ciclo) {
        this.totaisInsc2ciclo = totaisInsc2ciclo;
        return this;
    }

    public Long getTotaisInsc3ciclo() {
        return this.totaisInsc3ciclo;
    }

    public Raides0 setTotaisInsc3ciclo(Long totaisInsc3ciclo) {
        this.totaisInsc3ciclo = totaisInsc3ciclo;
        return this;
    }

    public Long getTotaisInscCtesp() {
        return this.totaisInscCtesp;
    }

    public Raides0 setTotaisInscCtesp(Long totaisInscCtesp) {
        this.totaisInscCtesp = totaisInscCtesp;
        return this;
    }

    public Long getTotaisInscEspc() {
        return this.totaisInscEspc;
    }

    public Raides0 setTotaisInscEspc(Long totaisInscEspc) {
        this.totaisInscEspc = totaisInscEspc;
        return this;
    }

    public Long getTotaisInscMi() {
        return this.totaisInscMi;
    }

    public Raides0 setTotaisInscMi(Long totaisInscMi) {
        this.totaisInscMi = totaisInscMi;
        return this;
    }

    public String getUtilGravacao() {
        return this.utilGravacao;
    }

    /**
     * The value is stored as given. Unlike the Long fields, an empty String is kept rather than
     * turned into null.
     */
    public Raides0 setUtilGravacao(String utilGravacao) {
        this.utilGravacao = utilGravacao;
        return this;
    }

    @Override
    public String toString() {
        // Starts with the class name, "@" and the hex hash code, then lists every property as
        // name='value' in Fields order. A null prints as 'null', and totaisInsc of 42 prints as
        // totaisInsc='42'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ANOLETIVO).append("='").append(getAnoLetivo()).append("' ");
        buffer.append(Fields.DATAFINREFERENCIA).append("='").append(getDataFinReferencia()).append("' ");
        buffer.append(Fields.DATAGRAVACAO).append("='").append(getDataGravacao()).append("' ");
        buffer.append(Fields.DATAINIREFERENCIA).append("='").append(getDataIniReferencia()).append("' ");
        buffer.append(Fields.IDESTENSINO).append("='").append(getIdEstEnsino()).append("' ");
        buffer.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        buffer.append(Fields.TOTAIS1ANO).append("='").append(getTotais1ano()).append("' ");
        buffer.append(Fields.TOTAIS1ANO1CICLO).append("='").append(getTotais1ano1ciclo()).append("' ");
        buffer.append(Fields.TOTAIS1ANO2CICLO).append("='").append(getTotais1ano2ciclo()).append("' ");
        buffer.append(Fields.TOTAIS1ANO3CICLO).append("='").append(getTotais1ano3ciclo()).append("' ");
        buffer.append(Fields.TOTAIS1ANOCTESP).append("='").append(getTotais1anoCtesp()).append("' ");
        buffer.append(Fields.TOTAIS1ANOESPC).append("='").append(getTotais1anoEspc()).append("' ");
        buffer.append(Fields.TOTAIS1ANOMI).append("='").append(getTotais1anoMi()).append("' ");
        buffer.append(Fields.TOTAISINSC).append("='").append(getTotaisInsc()).append("' ");
        buffer.append(Fields.TOTAISINSC1CICLO).append("='").append(getTotaisInsc1ciclo()).append("' ");
        buffer.append(Fields.TOTAISINSC2CICLO).append("='").append(getTotaisInsc2ciclo()).append("' ");
        buffer.append(Fields.TOTAISINSC3CICLO).append("='").append(getTotaisInsc3ciclo()).append("' ");
        buffer.append(Fields.TOTAISINSCCTESP).append("='").append(getTotaisInscCtesp()).append("' ");
        buffer.append(Fields.TOTAISINSCESPC).append("='").append(getTotaisInscEspc()).append("' ");
        buffer.append(Fields.TOTAISINSCMI).append("='").append(getTotaisInscMi()).append("' ");
        buffer.append(Fields.UTILGRAVACAO).append("='").append(getUtilGravacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two complete toString renderings, so the hash-code prefix and every field take
     * part. other must be non-null. Because the parameter type is Raides0, this overloads
     * equals(Object) and is chosen only when the argument's static type is Raides0.
     */
    public boolean equals(Raides0 other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into each field's type. For dates and Longs, null or "" becomes null, while the
     * three String properties store the text as given, including "". Each name is tested
     * independently, and an unknown name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("anoLetivo".equalsIgnoreCase(attributeName))
            this.anoLetivo = attributeValue;
        // Date parsing is delegated to AttributeParser.toDate, so the accepted formats and the
        // behaviour on bad text are set there.
        if ("dataFinReferencia".equalsIgnoreCase(attributeName))
            this.dataFinReferencia = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Parses with the same toDate call, then wraps the result's millisecond time in a
        // java.sql.Timestamp to match the field type.
        if ("dataGravacao".equalsIgnoreCase(attributeName))
            this.dataGravacao = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("dataIniReferencia".equalsIgnoreCase(attributeName))
            this.dataIniReferencia = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("idEstEnsino".equalsIgnoreCase(attributeName))
            this.idEstEnsino = attributeValue;
        // Trims before parsing, so " 42 " gives 42L. Whitespace-only text passes the emptiness
        // test and then makes Long.valueOf("") throw NumberFormatException, as non-numeric text
        // does.
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1ano".equalsIgnoreCase(attributeName))
            this.totais1ano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1ano1ciclo".equalsIgnoreCase(attributeName))
            this.totais1ano1ciclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1ano2ciclo".equalsIgnoreCase(attributeName))
            this.totais1ano2ciclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1ano3ciclo".equalsIgnoreCase(attributeName))
            this.totais1ano3ciclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1anoCtesp".equalsIgnoreCase(attributeName))
            this.totais1anoCtesp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1anoEspc".equalsIgnoreCase(attributeName))
            this.totais1anoEspc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totais1anoMi".equalsIgnoreCase(attributeName))
            this.totais1anoMi = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInsc".equalsIgnoreCase(attributeName))
            this.totaisInsc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInsc1ciclo".equalsIgnoreCase(attributeName))
            this.totaisInsc1ciclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInsc2ciclo".equalsIgnoreCase(attributeName))
            this.totaisInsc2ciclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInsc3ciclo".equalsIgnoreCase(attributeName))
            this.totaisInsc3ciclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInscCtesp".equalsIgnoreCase(attributeName))
            this.totaisInscCtesp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInscEspc".equalsIgnoreCase(attributeName))
            this.totaisInscEspc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("totaisInscMi".equalsIgnoreCase(attributeName))
            this.totaisInscMi = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The last branch, like the first, stores String input untrimmed. This differs from the
        // numeric branches, which trim first.
        if ("utilGravacao".equalsIgnoreCase(attributeName))
            this.utilGravacao = attributeValue;
    }

    /**
     * Returns the alratro factory's current session through getCurrentSession, so which session
     * comes back depends on the factory's configured current-session context rather than on this
     * bean.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
