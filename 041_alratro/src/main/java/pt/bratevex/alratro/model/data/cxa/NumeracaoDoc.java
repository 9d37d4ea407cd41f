/*
 * Maps one document numbering series, keyed by a composite NumeracaoDocId, to the generic dataset
 * layer and to Hibernate. Attributes are read and written by name, and names starting with "id."
 * or "ifinanceira." are passed on to the key object or to the Ifinanceira bean, each created on
 * demand. The whole key travels as text joined by ':' through getAttributeAsString and
 * setAttributeFromString. Key names are copied once from NumeracaoDocId.Fields into a static list
 * that getDataSetInstance joins for HibernateDataSet. The static getProxy, getInstance and
 * getInstanceForSession methods load rows by key, opening and committing a transaction on the
 * current session only when none is active.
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
 * Bean with relations and attributes definitions for the table NumeracaoDoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class NumeracaoDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NumeracaoDoc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFINAL = "dateFinal";
        public static final String DATEINICIAL = "dateInicial";
        public static final String DATEULTDOC = "dateUltDoc";
        public static final String DESCSERIE = "descSerie";
        public static final String LIMINFERIOR = "limInferior";
        public static final String SERIE = "serie";
        public static final String SERIEINCTIPDOC = "serieIncTipDoc";
        public static final String SERIERIC = "serieRic";
        public static final String TIPOSERIE = "tipoSerie";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String TIPODOC = "tipoDoc";

        /**
         * Lists the nine plain columns only, the same nine that toString prints; id, ifinanceira
         * and the IDIFINANCEIRA, IDSERIE and TIPODOC names are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFINAL);
            _fields.add(DATEINICIAL);
            _fields.add(DATEULTDOC);
            _fields.add(DESCSERIE);
            _fields.add(LIMINFERIOR);
            _fields.add(SERIE);
            _fields.add(SERIEINCTIPDOC);
            _fields.add(SERIERIC);
            _fields.add(TIPOSERIE);
            return _fields;
        }
    }

    /**
     * Shared by all instances and returned by getDefinitions; creating it initializes
     * NumeracaoDocFieldAttributes.
     */
    public static NumeracaoDocFieldAttributes FieldAttributes = new NumeracaoDocFieldAttributes();

    @Override
    public NumeracaoDocFieldAttributes getDefinitions() {
        return NumeracaoDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NumeracaoDoc.this, currentPath);
        }

        /**
         * Hosts the key's own Relations on a new, empty NumeracaoDocId and extends the path with
         * "id", so criteria can step into the key's parts.
         */
        public NumeracaoDocId.Relations id() {
            NumeracaoDocId c = new NumeracaoDocId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path to the key as a whole, whereas id() allows steps into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Follows the same pattern for the Ifinanceira reference: a throwaway bean only serves as
         * the enclosing instance.
         */
        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public String DATEFINAL() {
            return buildPath("dateFinal");
        }

        public String DATEINICIAL() {
            return buildPath("dateInicial");
        }

        public String DATEULTDOC() {
            return buildPath("dateUltDoc");
        }

        public String DESCSERIE() {
            return buildPath("descSerie");
        }

        public String LIMINFERIOR() {
            return buildPath("limInferior");
        }

        public String SERIE() {
            return buildPath("serie");
        }

        public String SERIEINCTIPDOC() {
            return buildPath("serieIncTipDoc");
        }

        public String SERIERIC() {
            return buildPath("serieRic");
        }

        public String TIPOSERIE() {
            return buildPath("tipoSerie");
        }

    }

    /**
     * Serves as the enclosing instance for the inner Relations built by FK(); it holds no data.
     */
    private static NumeracaoDoc dummyObj = new NumeracaoDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<NumeracaoDoc> getDataSet() {
        return NumeracaoDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NumeracaoDoc> getDataSetInstance() {
        // Creates a new dataset on each call, with the key passed as the comma-joined names from
        // getPKFieldList.
        return new HibernateDataSet(NumeracaoDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up one direct field, ignoring case; key parts such as "id.x", unknown names and null
     * all give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateFinal".equalsIgnoreCase(attributeName))
            return this.dateFinal;
        if ("dateInicial".equalsIgnoreCase(attributeName))
            return this.dateInicial;
        if ("dateUltDoc".equalsIgnoreCase(attributeName))
            return this.dateUltDoc;
        if ("descSerie".equalsIgnoreCase(attributeName))
            return this.descSerie;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("limInferior".equalsIgnoreCase(attributeName))
            return this.limInferior;
        if ("serie".equalsIgnoreCase(attributeName))
            return this.serie;
        if ("serieIncTipDoc".equalsIgnoreCase(attributeName))
            return this.serieIncTipDoc;
        if ("serieRic".equalsIgnoreCase(attributeName))
            return this.serieRic;
        if ("tipoSerie".equalsIgnoreCase(attributeName))
            return this.tipoSerie;
        return null;
    }

    /**
     * Every test runs, so the exact name and the dotted prefix are checked separately. Unknown
     * names are ignored, and a value of the wrong type throws ClassCastException at its cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.NumeracaoDocId) attributeValue;
        // A dotted name fills one key part, creating an empty NumeracaoDocId first if none exists;
        // split with limit 2 passes everything after the first dot on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.NumeracaoDocId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        // Does the same for the Ifinanceira reference; like the key prefix test, this one is
        // case-sensitive, unlike the plain names.
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFinal".equalsIgnoreCase(attributeName))
            this.dateFinal = (java.util.Date) attributeValue;
        if ("dateInicial".equalsIgnoreCase(attributeName))
            this.dateInicial = (java.util.Date) attributeValue;
        if ("dateUltDoc".equalsIgnoreCase(attributeName))
            this.dateUltDoc = (java.util.Date) attributeValue;
        if ("descSerie".equalsIgnoreCase(attributeName))
            this.descSerie = (String) attributeValue;
        if ("limInferior".equalsIgnoreCase(attributeName))
            this.limInferior = (Long) attributeValue;
        if ("serie".equalsIgnoreCase(attributeName))
            this.serie = (String) attributeValue;
        if ("serieIncTipDoc".equalsIgnoreCase(attributeName))
            this.serieIncTipDoc = (String) attributeValue;
        if ("serieRic".equalsIgnoreCase(attributeName))
            this.serieRic = (String) attributeValue;
        if ("tipoSerie".equalsIgnoreCase(attributeName))
            this.tipoSerie = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from the key's own field names, in their order; that
        // order is also the order of the parts in the ':'-joined text of the key.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : NumeracaoDocId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so names a and b give "a,b".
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
        return NumeracaoDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NumeracaoDoc.getPKFieldList();
    }

    /**
     * True when NumeracaoDocId.Fields lists more than one name.
     */
    public boolean isCompositePK() {
        return (NumeracaoDoc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact, case-sensitive match that runs before the dotted-path test. It renders each
        // key field's text in NumeracaoDocId.Fields order, joined by ':', so parts 5 and 7 give
        // "5:7". With no key set each part is empty, so a two-part key gives ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : NumeracaoDocId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names: null becomes an empty string, and anything else becomes its trimmed
        // toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; getAttributeAsString and setAttributeFromString convert it to and from its
     * ':'-joined text form.
     */
    private NumeracaoDocId id;
    /** column DT_FINAL */
    private java.util.Date dateFinal;
    /** column DT_INICIAL */
    private java.util.Date dateInicial;
    private java.util.Date dateUltDoc;
    private String descSerie;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private Long limInferior;
    private String serie;
    private String serieIncTipDoc;
    private String serieRic;
    private String tipoSerie;
    /**
     * Cached key names, shared by all instances and filled only by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public NumeracaoDoc() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public NumeracaoDoc(NumeracaoDocId id) {
        this.id = id;
    }

    public NumeracaoDocId getId() {
        return this.id;
    }

    /**
     * Setters return this, so calls can be chained.
     */
    public NumeracaoDoc setId(NumeracaoDocId id) {
        this.id = id;
        return this;
    }

    public java.util.Date getDateFinal() {
        return this.dateFinal;
    }

    public NumeracaoDoc setDateFinal(java.util.Date dateFinal) {
        this.dateFinal = dateFinal;
        return this;
    }

    public java.util.Date getDateInicial() {
        return this.dateInicial;
    }

    public NumeracaoDoc setDateInicial(java.util.Date dateInicial) {
        this.dateInicial = dateInicial;
        return this;
    }

    public java.util.Date getDateUltDoc() {
        return this.dateUltDoc;
    }

    public NumeracaoDoc setDateUltDoc(java.util.Date dateUltDoc) {
        this.dateUltDoc = dateUltDoc;
        return this;
    }

    public String getDescSerie() {
        return this.descSerie;
    }

    public NumeracaoDoc setDescSerie(String descSerie) {
        this.descSerie = descSerie;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public NumeracaoDoc setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getLimInferior() {
        return this.limInferior;
    }

    public NumeracaoDoc setLimInferior(Long limInferior) {
        this.limInferior = limInferior;
        return this;
    }

    public String getSerie() {
        return this.serie;
    }

    public NumeracaoDoc setSerie(String serie) {
        this.serie = serie;
        return this;
    }

    public String getSerieIncTipDoc() {
        return this.serieIncTipDoc;
    }

    public NumeracaoDoc setSerieIncTipDoc(String serieIncTipDoc) {
        this.serieIncTipDoc = serieIncTipDoc;
        return this;
    }

    public String getSerieRic() {
        return this.serieRic;
    }

    public NumeracaoDoc setSerieRic(String serieRic) {
        this.serieRic = serieRic;
        return this;
    }

    public String getTipoSerie() {
        return this.tipoSerie;
    }

    public NumeracaoDoc setTipoSerie(String tipoSerie) {
        this.tipoSerie = tipoSerie;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode in hex; id and ifinanceira are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFINAL).append("='").append(getDateFinal()).append("' ");
        buffer.append(Fields.DATEINICIAL).append("='").append(getDateInicial()).append("' ");
        buffer.append(Fields.DATEULTDOC).append("='").append(getDateUltDoc()).append("' ");
        buffer.append(Fields.DESCSERIE).append("='").append(getDescSerie()).append("' ");
        buffer.append(Fields.LIMINFERIOR).append("='").append(getLimInferior()).append("' ");
        buffer.append(Fields.SERIE).append("='").append(getSerie()).append("' ");
        buffer.append(Fields.SERIEINCTIPDOC).append("='").append(getSerieIncTipDoc()).append("' ");
        buffer.append(Fields.SERIERIC).append("='").append(getSerieRic()).append("' ");
        buffer.append(Fields.TIPOSERIE).append("='").append(getTipoSerie()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals rather than overriding Object.equals, and compares the whole toString text:
     * the hash and the nine listed fields take part, but the key does not. A null other throws
     * NullPointerException.
     */
    public boolean equals(NumeracaoDoc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses the ':'-joined form from getAttributeAsString, so "5:7" sets the first key field
        // from "5" and the second from "7". A null value throws NullPointerException, and too few
        // pieces throw ArrayIndexOutOfBoundsException; split drops trailing empty strings, so "5:"
        // counts as one piece, and extra pieces are ignored. The new key replaces the old one only
        // after every part is set, so a failure leaves id unchanged.
        if ("id".equals(attributeName)) {
            NumeracaoDocId newID = new NumeracaoDocId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : NumeracaoDocId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Sets one key part by dotted name, on the current key or on a new empty one.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.NumeracaoDocId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only dotted names reach Ifinanceira here; a bare "ifinanceira" name sets nothing in this
        // method.
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Empty or null text clears a date; other text is parsed by AttributeParser.toDate.
        if ("dateFinal".equalsIgnoreCase(attributeName))
            this.dateFinal = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicial".equalsIgnoreCase(attributeName))
            this.dateInicial = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateUltDoc".equalsIgnoreCase(attributeName))
            this.dateUltDoc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descSerie".equalsIgnoreCase(attributeName))
            this.descSerie = attributeValue;
        // The value is trimmed before parsing, so " 100 " gives 100; text that is not a whole
        // number throws NumberFormatException.
        if ("limInferior".equalsIgnoreCase(attributeName))
            this.limInferior = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("serie".equalsIgnoreCase(attributeName))
            this.serie = attributeValue;
        if ("serieIncTipDoc".equalsIgnoreCase(attributeName))
            this.serieIncTipDoc = attributeValue;
        if ("serieRic".equalsIgnoreCase(attributeName))
            this.serieRic = attributeValue;
        if ("tipoSerie".equalsIgnoreCase(attributeName))
            this.tipoSerie = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load may return an uninitialized proxy without
     * querying, and a missing row only shows when the proxy is first used.
     */
    public static NumeracaoDoc getProxy(Session session, pt.bratevex.alratro.model.data.cxa.NumeracaoDocId id) {
        if (id == null)
            return null;
        return (NumeracaoDoc) session.load(NumeracaoDoc.class, id);
    }

    public static NumeracaoDoc getProxy(pt.bratevex.alratro.model.data.cxa.NumeracaoDocId id) {
        if (id == null)
            return null;
        // Works on the current session of the "alratro" factory.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins a caller's transaction when one is active; otherwise it opens one here and commits
        // only that one, leaving any caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NumeracaoDoc result = (NumeracaoDoc) session.load(NumeracaoDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static NumeracaoDoc getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.NumeracaoDocId id) {
        if (id == null)
            return null;
        // Unlike load, get queries at once and returns null when no row has this key.
        return (NumeracaoDoc) session.get(NumeracaoDoc.class, id);
    }

    public static NumeracaoDoc getInstance(pt.bratevex.alratro.model.data.cxa.NumeracaoDocId id) {
        if (id == null)
            return null;
        // Uses the same transaction handling as getProxy, but with get, so the result is a loaded
        // bean or null.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NumeracaoDoc result = (NumeracaoDoc) session.get(NumeracaoDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
