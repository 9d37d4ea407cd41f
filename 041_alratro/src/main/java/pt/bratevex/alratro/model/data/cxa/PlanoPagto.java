/*
 * Maps one row of a Hibernate entity in the alratro session factory to a bean with typed fields.
 * It also exposes those fields through string-keyed access, so generic framework code can read and
 * write them without knowing the class. Reads go through getAttributeNoGraphNavigation and
 * getAttributeAsString. Writes go through setAttribute for typed values and setAttributeFromString
 * for text, and both step into the associated Contascorrentes for names prefixed with
 * "contascorrentes.". The static FieldAttributes and the lazily built key list holding only id are
 * shared by all instances and feed getDataSetInstance; lookups by id open and commit a transaction
 * only when none is active.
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
 * Bean with relations and attributes definitions for the table PlanoPagto,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoPagto extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoPagto>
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
         * Each constant is the property name used as the key by the string-based accessors below,
         * so renaming a property means changing the constant, the dispatch branches and the
         * Relations method together.
         */
        public static final String CONTASCORRENTESPROXYFROMID = "contascorrentesProxyFromId";
        public static final String DATEREGISTO = "dateRegisto";
        public static final String ESTADO = "estado";
        public static final String ID = "id";
        public static final String MOTIVODESCONTO = "motivoDesconto";
        public static final String NUMBERPRESTPPAGTOINCUMP = "numberPrestPpagtoIncump";
        public static final String NUMBERPRESTACOES = "numberPrestacoes";
        public static final String PERCDESCONTO = "percDesconto";
        public static final String TABLEMOEDASPROXYFROMID = "tableMoedasProxyFromId";
        public static final String VLTOTAL = "vlTotal";
        /**
         * These three name associations, not scalar columns; values() leaves them out, so code
         * iterating values() sees only the ten scalar properties.
         */
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String PLANOPAGTOITEMS = "planoPagtoItems";
        public static final String PLANOPAGTOPRESTS = "planoPagtoPrests";

        /**
         * Builds a new list on every call, so a caller may modify it without affecting others; the
         * order matches the order toString prints the fields in.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONTASCORRENTESPROXYFROMID);
            _fields.add(DATEREGISTO);
            _fields.add(ESTADO);
            _fields.add(ID);
            _fields.add(MOTIVODESCONTO);
            _fields.add(NUMBERPRESTPPAGTOINCUMP);
            _fields.add(NUMBERPRESTACOES);
            _fields.add(PERCDESCONTO);
            _fields.add(TABLEMOEDASPROXYFROMID);
            _fields.add(VLTOTAL);
            return _fields;
        }
    }

    /**
     * Shared definitions instance; creating it first initialises PlanoPagtoFieldAttributes, whose
     * static block fills every per-attribute definition before this constructor runs.
     */
    public static PlanoPagtoFieldAttributes FieldAttributes = new PlanoPagtoFieldAttributes();

    /**
     * Returns the static instance rather than a per-bean copy, so every PlanoPagto reports the
     * same definitions object.
     */
    @Override
    public PlanoPagtoFieldAttributes getDefinitions() {
        return PlanoPagto.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class, each Relations is bound to a PlanoPagto instance, which is passed up
         * as the owner together with the path prefix accumulated so far.
         */
        public Relations(String currentPath) {
            super(PlanoPagto.this, currentPath);
        }

        /**
         * Starts a Relations of the associated Contascorrentes whose prefix is this level's path
         * extended by the property name, so calls chain across tables, e.g. FK().contascorrentes()
         * followed by one of that class's attribute methods. The throwaway Contascorrentes exists
         * only to serve as the outer object.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        /**
         * Same chaining for the item set; the path names the collection property, so attribute
         * paths built from the result are qualified by "planoPagtoItems".
         */
        public pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem.Relations planoPagtoItems() {
            pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem c = new pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem();
            return c.new Relations(buildPath("planoPagtoItems"));
        }

        public pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest.Relations planoPagtoPrests() {
            pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest c = new pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest();
            return c.new Relations(buildPath("planoPagtoPrests"));
        }

        /**
         * Each of these returns buildPath applied to the matching property name, i.e. the name
         * qualified by whatever prefix this Relations carries, for use in criteria.
         */
        public String CONTASCORRENTESPROXYFROMID() {
            return buildPath("contascorrentesProxyFromId");
        }

        public String DATEREGISTO() {
            return buildPath("dateRegisto");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MOTIVODESCONTO() {
            return buildPath("motivoDesconto");
        }

        public String NUMBERPRESTPPAGTOINCUMP() {
            return buildPath("numberPrestPpagtoIncump");
        }

        public String NUMBERPRESTACOES() {
            return buildPath("numberPrestacoes");
        }

        public String PERCDESCONTO() {
            return buildPath("percDesconto");
        }

        public String TABLEMOEDASPROXYFROMID() {
            return buildPath("tableMoedasProxyFromId");
        }

        public String VLTOTAL() {
            return buildPath("vlTotal");
        }

    }

    /**
     * Single shared outer instance for FK(); it carries no data and exists so the inner Relations
     * class can be instantiated from static code.
     */
    private static PlanoPagto dummyObj = new PlanoPagto();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null prefix means no parent path has been accumulated yet.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a new dataset object.
     */
    public IDataSet<PlanoPagto> getDataSet() {
        return PlanoPagto.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoPagto> getDataSetInstance() {
        // Constructs a new HibernateDataSet on every call, bound to the alratro factory, with the
        // comma-joined key list (here just "id") and the shared attribute definitions.
        return new HibernateDataSet(PlanoPagto.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively against every property, including both sets and the
     * attached Contascorrentes. An unknown name and a property whose value is null both return
     * null, so callers cannot tell them apart; a dotted name matches nothing here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("contascorrentesProxyFromId".equalsIgnoreCase(attributeName))
            return this.contascorrentesProxyFromId;
        if ("dateRegisto".equalsIgnoreCase(attributeName))
            return this.dateRegisto;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("motivoDesconto".equalsIgnoreCase(attributeName))
            return this.motivoDesconto;
        if ("numberPrestPpagtoIncump".equalsIgnoreCase(attributeName))
            return this.numberPrestPpagtoIncump;
        if ("numberPrestacoes".equalsIgnoreCase(attributeName))
            return this.numberPrestacoes;
        if ("percDesconto".equalsIgnoreCase(attributeName))
            return this.percDesconto;
        if ("planoPagtoItems".equalsIgnoreCase(attributeName))
            return this.planoPagtoItems;
        if ("planoPagtoPrests".equalsIgnoreCase(attributeName))
            return this.planoPagtoPrests;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableMoedasProxyFromId;
        if ("vlTotal".equalsIgnoreCase(attributeName))
            return this.vlTotal;
        return null;
    }

    /**
     * Tests every branch in turn without returning early, and an unmatched name changes nothing.
     * Each value is cast to the property's declared type, so passing an Integer for estado throws
     * ClassCastException instead of converting.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. If no Contascorrentes is
        // attached yet, an empty one is created, then the remainder after the first dot is handed
        // to it: "contascorrentes.numberConta" split with limit 2 gives ["contascorrentes",
        // "numberConta"], and "contascorrentes.a.b" passes on "a.b".
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only the id field changes here; unlike setContascorrentesProxyFromId, the
        // contascorrentes object is left as it was.
        if ("contascorrentesProxyFromId".equalsIgnoreCase(attributeName))
            this.contascorrentesProxyFromId = (Long) attributeValue;
        if ("dateRegisto".equalsIgnoreCase(attributeName))
            this.dateRegisto = (java.util.Date) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("motivoDesconto".equalsIgnoreCase(attributeName))
            this.motivoDesconto = (Long) attributeValue;
        if ("numberPrestPpagtoIncump".equalsIgnoreCase(attributeName))
            this.numberPrestPpagtoIncump = (Long) attributeValue;
        if ("numberPrestacoes".equalsIgnoreCase(attributeName))
            this.numberPrestacoes = (Long) attributeValue;
        if ("percDesconto".equalsIgnoreCase(attributeName))
            this.percDesconto = (Long) attributeValue;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = (Long) attributeValue;
        if ("vlTotal".equalsIgnoreCase(attributeName))
            this.vlTotal = (java.math.BigDecimal) attributeValue;
        // The generic casts are unchecked, so the element type is not verified at this point; a
        // set holding other objects fails only when its elements are later used as PlanoPagtoItem
        // or PlanoPagtoPrest.
        if ("planoPagtoItems".equalsIgnoreCase(attributeName))
            this.planoPagtoItems = (java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem>) attributeValue;
        if ("planoPagtoPrests".equalsIgnoreCase(attributeName))
            this.planoPagtoPrests = (java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy initialisation: the first caller builds the list, and later callers
        // receive the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Only id is added, so after initialisation the list holds one element and
            // isCompositePK returns false.
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and puts no separator before the first, so the single key
        // yields "id"; keys a and b would yield "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * PlanoPagtoFieldAttributes returns null here, so this bean nominates no description
     * attribute.
     */
    public String getDescriptionField() {
        return PlanoPagtoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoPagto.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PlanoPagto.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot goes to the inherited path parser instead of the flat lookup.
     * Otherwise null becomes the empty string and any other value is converted with toString and
     * trimmed, so a vlTotal of 12.50 yields "12.50". A null attributeName throws
     * NullPointerException at the contains check.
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
     * Kept in step with contascorrentesProxyFromId by that property's setter, but not by
     * setContascorrentes, setAttribute or setAttributeFromString.
     */
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private Long contascorrentesProxyFromId;
    private java.util.Date dateRegisto;
    private Long estado;
    private Long id;
    private Long motivoDesconto;
    private Long numberPrestPpagtoIncump;
    private Long numberPrestacoes;
    private Long percDesconto;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem> planoPagtoItems;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest> planoPagtoPrests;
    private Long tableMoedasProxyFromId;
    private java.math.BigDecimal vlTotal;
    /**
     * Static, so every instance shares it; it stays null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public PlanoPagto() {
    }

    /**
     * Creates a bean carrying only its key; every other property stays null.
     */
    public PlanoPagto(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public PlanoPagto setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public Long getContascorrentesProxyFromId() {
        return this.contascorrentesProxyFromId;
    }

    /**
     * Also replaces contascorrentes with a new Contascorrentes built from the same id, or with
     * null when the id is null, so the object and the id stay in step after this call.
     */
    public PlanoPagto setContascorrentesProxyFromId(Long contascorrentesProxyFromId) {
        this.contascorrentesProxyFromId = contascorrentesProxyFromId;
        this.contascorrentes = contascorrentesProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.Contascorrentes(contascorrentesProxyFromId);
        return this;
    }

    public java.util.Date getDateRegisto() {
        return this.dateRegisto;
    }

    public PlanoPagto setDateRegisto(java.util.Date dateRegisto) {
        this.dateRegisto = dateRegisto;
        return this;
    }

    public Long getEstado() {
        return this.estado;
    }

    public PlanoPagto setEstado(Long estado) {
        this.estado = estado;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PlanoPagto setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getMotivoDesconto() {
        return this.motivoDesconto;
    }

    public PlanoPagto setMotivoDesconto(Long motivoDesconto) {
        this.motivoDesconto = motivoDesconto;
        return this;
    }

    public Long getNumberPrestPpagtoIncump() {
        return this.numberPrestPpagtoIncump;
    }

    public PlanoPagto setNumberPrestPpagtoIncump(Long numberPrestPpagtoIncump) {
        this.numberPrestPpagtoIncump = numberPrestPpagtoIncump;
        return this;
    }

    public Long getNumberPrestacoes() {
        return this.numberPrestacoes;
    }

    public PlanoPagto setNumberPrestacoes(Long numberPrestacoes) {
        this.numberPrestacoes = numberPrestacoes;
        return this;
    }

    public Long getPercDesconto() {
        return this.percDesconto;
    }

    public PlanoPagto setPercDesconto(Long percDesconto) {
        this.percDesconto = percDesconto;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem> getPlanoPagtoItems() {
        return this.planoPagtoItems;
    }

    public PlanoPagto setPlanoPagtoItems(java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem> planoPagtoItems) {
        this.planoPagtoItems = planoPagtoItems;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest> getPlanoPagtoPrests() {
        return this.planoPagtoPrests;
    }

    public PlanoPagto setPlanoPagtoPrests(java.util.Set<pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest> planoPagtoPrests) {
        this.planoPagtoPrests = planoPagtoPrests;
        return this;
    }

    public Long getTableMoedasProxyFromId() {
        return this.tableMoedasProxyFromId;
    }

    public PlanoPagto setTableMoedasProxyFromId(Long tableMoedasProxyFromId) {
        this.tableMoedasProxyFromId = tableMoedasProxyFromId;
        return this;
    }

    public java.math.BigDecimal getVlTotal() {
        return this.vlTotal;
    }

    public PlanoPagto setVlTotal(java.math.BigDecimal vlTotal) {
        this.vlTotal = vlTotal;
        return this;
    }

    @Override
    public String toString() {
        // Prints the ten scalar properties in Fields.values() order as name='value' followed by a
        // space, with null printing as 'null'; the association and both sets are left out. The
        // prefix is the class name, "@" and the hexadecimal hashCode.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONTASCORRENTESPROXYFROMID).append("='").append(getContascorrentesProxyFromId()).append("' ");
        buffer.append(Fields.DATEREGISTO).append("='").append(getDateRegisto()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MOTIVODESCONTO).append("='").append(getMotivoDesconto()).append("' ");
        buffer.append(Fields.NUMBERPRESTPPAGTOINCUMP).append("='").append(getNumberPrestPpagtoIncump()).append("' ");
        buffer.append(Fields.NUMBERPRESTACOES).append("='").append(getNumberPrestacoes()).append("' ");
        buffer.append(Fields.PERCDESCONTO).append("='").append(getPercDesconto()).append("' ");
        buffer.append(Fields.TABLEMOEDASPROXYFROMID).append("='").append(getTableMoedasProxyFromId()).append("' ");
        buffer.append(Fields.VLTOTAL).append("='").append(getVlTotal()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares only the text from " [" onward, so the class name and hash prefix are ignored, and
     * two beans with the same ten scalar values are equal even when their sets or attached
     * Contascorrentes differ. A null other throws NullPointerException. As an overload taking
     * PlanoPagto, it is chosen only when the argument's static type is PlanoPagto.
     */
    public boolean equals(PlanoPagto other) {
        String thisString = toString();
        String otherString = other.toString();
        return thisString.substring(thisString.indexOf(" [")).equals(otherString.substring(otherString.indexOf(" [")));
    }

    /**
     * Parses text into the typed properties: for numeric and date properties, null or "" clears
     * the property, and otherwise the text is parsed. A blank value such as "  " is not "", so it
     * trims to "" and Long.valueOf throws NumberFormatException, as it does for any non-numeric
     * text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested names are handled first and passed on as text to the attached, or newly created,
        // Contascorrentes; the exact name "contascorrentes" has no dot, so it never reaches this
        // branch.
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare value for the association is taken as the account's numberConta: "123" replaces
        // any previous object with a new Contascorrentes whose numberConta is set from "123",
        // while null or "" clears it.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        // Like setAttribute, this updates only the id and leaves contascorrentes untouched.
        if ("contascorrentesProxyFromId".equalsIgnoreCase(attributeName))
            this.contascorrentesProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Date text goes to AttributeParser.toDate; only null and "" short-circuit to null before
        // that call.
        if ("dateRegisto".equalsIgnoreCase(attributeName))
            this.dateRegisto = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("motivoDesconto".equalsIgnoreCase(attributeName))
            this.motivoDesconto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberPrestPpagtoIncump".equalsIgnoreCase(attributeName))
            this.numberPrestPpagtoIncump = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberPrestacoes".equalsIgnoreCase(attributeName))
            this.numberPrestacoes = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("percDesconto".equalsIgnoreCase(attributeName))
            this.percDesconto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Parsed with the BigDecimal string constructor, so the scale follows the text: "10.50"
        // keeps two decimal places and "1e3" is accepted as 1E+3.
        if ("vlTotal".equalsIgnoreCase(attributeName))
            this.vlTotal = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Asks the alratro factory afresh for its current session on each call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session, and a null id returns null without touching it. Session.load may
     * return an uninitialised proxy without querying, so a missing row surfaces only when the
     * proxy is first used.
     */
    public static PlanoPagto getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PlanoPagto) session.load(PlanoPagto.class, id);
    }

    /**
     * Wraps load in a transaction only when the current session has none active, and commits only
     * a transaction it began itself, leaving a caller's transaction open.
     */
    public static PlanoPagto getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlanoPagto result = (PlanoPagto) session.load(PlanoPagto.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this id, unlike load, which hands back a proxy
     * regardless.
     */
    public static PlanoPagto getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PlanoPagto) session.get(PlanoPagto.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with get, so the result is either a loaded
     * bean or null.
     */
    public static PlanoPagto getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlanoPagto result = (PlanoPagto) session.get(PlanoPagto.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
