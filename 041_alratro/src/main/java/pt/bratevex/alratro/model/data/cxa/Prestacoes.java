/*
 * Holds one row of the table named in the class comment as a bean whose key is a PrestacoesId
 * object, with scalar attributes and four references to other beans. By-name access works like
 * PlanoPagtoPrest but also accepts dotted names such as "tableIvas.x": the part after the first
 * dot is passed to the referenced bean, which is created empty when missing. The data-set layer
 * sees the key as the separate field names of PrestacoesId.Fields, and under the name "id" it is
 * read and written as one colon-joined string. Hibernate lookups go through the alratro factory's
 * current session, opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Prestacoes,
 * hibernate sessionFactory alratro.
 *
 **/
public class Prestacoes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Prestacoes>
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
         * Only the first six constants appear in values() and in toString; the reference names, id
         * and the key-part names are declared but left out of both.
         */
        public static final String CODEMULTAC = "codeMultAc";
        public static final String DATEPROPINA = "datePropina";
        public static final String DATEVENCIMENTO = "dateVencimento";
        public static final String DESCPRESTACAO = "descPrestacao";
        public static final String TABLEMOEDASPROXYFROMID = "tableMoedasProxyFromId";
        public static final String VLVALOR = "vlValor";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEIVAS = "tableIvas";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERPRESTACAO = "numberPrestacao";

        /**
         * Returns a new list of the six scalar names only, so anything iterating it sees neither
         * the key nor the references.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMULTAC);
            _fields.add(DATEPROPINA);
            _fields.add(DATEVENCIMENTO);
            _fields.add(DESCPRESTACAO);
            _fields.add(TABLEMOEDASPROXYFROMID);
            _fields.add(VLVALOR);
            return _fields;
        }
    }

    public static PrestacoesFieldAttributes FieldAttributes = new PrestacoesFieldAttributes();

    @Override
    public PrestacoesFieldAttributes getDefinitions() {
        return Prestacoes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Same role as in PlanoPagtoPrest: the path given here goes to the superclass, and each
         * method hands its name to the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(Prestacoes.this, currentPath);
        }

        /**
         * Moves into the key: a throwaway PrestacoesId is created only to own the inner Relations,
         * whose paths start from this helper's "id" path.
         */
        public PrestacoesId.Relations id() {
            PrestacoesId c = new PrestacoesId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the key as a whole, whereas id() returns a helper for reaching its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * The four reference methods repeat the id() pattern, each rooting the other bean's
         * Relations at this bean's path to that reference.
         */
        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableIvas.Relations tableIvas() {
            pt.bratevex.alratro.model.data.cxa.TableIvas c = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            return c.new Relations(buildPath("tableIvas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public String CODEMULTAC() {
            return buildPath("codeMultAc");
        }

        public String DATEPROPINA() {
            return buildPath("datePropina");
        }

        public String DATEVENCIMENTO() {
            return buildPath("dateVencimento");
        }

        public String DESCPRESTACAO() {
            return buildPath("descPrestacao");
        }

        public String TABLEMOEDASPROXYFROMID() {
            return buildPath("tableMoedasProxyFromId");
        }

        public String VLVALOR() {
            return buildPath("vlValor");
        }

    }

    /**
     * Enclosing instance that FK needs, because Relations is an inner class.
     */
    private static Prestacoes dummyObj = new Prestacoes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts at this entity; helpers from id() or the reference methods carry a
        // prefix instead.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Prestacoes> getDataSet() {
        return Prestacoes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Prestacoes> getDataSetInstance() {
        // The key string handed over lists the PrestacoesId field names joined by commas, not
        // "id".
        return new HibernateDataSet(Prestacoes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reference names return the referenced bean itself, not its key. Dotted names such as
     * "tableIvas.x" are not resolved here and return null, as does any unknown name.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeMultAc".equalsIgnoreCase(attributeName))
            return this.codeMultAc;
        if ("datePropina".equalsIgnoreCase(attributeName))
            return this.datePropina;
        if ("dateVencimento".equalsIgnoreCase(attributeName))
            return this.dateVencimento;
        if ("descPrestacao".equalsIgnoreCase(attributeName))
            return this.descPrestacao;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("tableIvas".equalsIgnoreCase(attributeName))
            return this.tableIvas;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableMoedasProxyFromId;
        if ("vlValor".equalsIgnoreCase(attributeName))
            return this.vlValor;
        return null;
    }

    /**
     * Every test runs, so the exact-name and prefix forms are checked independently. Exact names
     * ignore case but the prefix tests do not, so "TableIvas.x" matches nothing. A null name
     * passes none of the tests and changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.PrestacoesId) attributeValue;
        // For "id.x" an empty PrestacoesId is created when needed, and split("\\.", 2) passes
        // everything after the first dot, so "id.a.b" hands "a.b" to the key bean.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.PrestacoesId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        // The reference prefixes work the same way: on a bean with no reference yet, setting one
        // nested attribute leaves a new reference object with only that attribute filled.
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableIvas".equalsIgnoreCase(attributeName))
            this.tableIvas = (pt.bratevex.alratro.model.data.cxa.TableIvas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast, so a String passed for codeMultAc throws ClassCastException.
        // Setting tableMoedasProxyFromId here does not touch tableMoedas, unlike its setter.
        if ("codeMultAc".equalsIgnoreCase(attributeName))
            this.codeMultAc = (Character) attributeValue;
        if ("datePropina".equalsIgnoreCase(attributeName))
            this.datePropina = (java.util.Date) attributeValue;
        if ("dateVencimento".equalsIgnoreCase(attributeName))
            this.dateVencimento = (java.util.Date) attributeValue;
        if ("descPrestacao".equalsIgnoreCase(attributeName))
            this.descPrestacao = (String) attributeValue;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = (Long) attributeValue;
        if ("vlValor".equalsIgnoreCase(attributeName))
            this.vlValor = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The key list is the PrestacoesId field names in their Fields.values() order, copied once
        // and cached. With more than one name, isCompositePK returns true and
        // getPKFieldListAsString joins them as "a,b".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PrestacoesId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return PrestacoesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Prestacoes.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Prestacoes.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact-case match on "id" builds one string from the key parts in PrestacoesId.Fields
        // order, separated by colons; a missing key gives each part as empty. A colon is added
        // only once the buffer holds text, so parts "2" and "7" give "2:7", parts "" and "7" give
        // "7", and a null key yields an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PrestacoesId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, "id.x" among them, go to the inherited path parser; "ID" in another
        // case skips the join above and goes to getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; this object is what load and get below receive as the identifier.
     */
    private PrestacoesId id;
    private Character codeMultAc;
    private java.util.Date datePropina;
    private java.util.Date dateVencimento;
    private String descPrestacao;
    /**
     * References to other beans; setAttribute and setAttributeFromString create them empty when a
     * dotted name targets a missing one.
     */
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    /**
     * Kept beside tableMoedas; only setTableMoedasProxyFromId updates both.
     */
    private Long tableMoedasProxyFromId;
    private java.math.BigDecimal vlValor;
    private static java.util.List<String> pkFieldList;

    public Prestacoes() {
    }

    public Prestacoes(PrestacoesId id) {
        this.id = id;
    }

    public PrestacoesId getId() {
        return this.id;
    }

    public Prestacoes setId(PrestacoesId id) {
        this.id = id;
        return this;
    }

    public Character getCodeMultAc() {
        return this.codeMultAc;
    }

    public Prestacoes setCodeMultAc(Character codeMultAc) {
        this.codeMultAc = codeMultAc;
        return this;
    }

    public java.util.Date getDatePropina() {
        return this.datePropina;
    }

    public Prestacoes setDatePropina(java.util.Date datePropina) {
        this.datePropina = datePropina;
        return this;
    }

    public java.util.Date getDateVencimento() {
        return this.dateVencimento;
    }

    public Prestacoes setDateVencimento(java.util.Date dateVencimento) {
        this.dateVencimento = dateVencimento;
        return this;
    }

    public String getDescPrestacao() {
        return this.descPrestacao;
    }

    public Prestacoes setDescPrestacao(String descPrestacao) {
        this.descPrestacao = descPrestacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public Prestacoes setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableIvas getTableIvas() {
        return this.tableIvas;
    }

    public Prestacoes setTableIvas(pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas) {
        this.tableIvas = tableIvas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Prestacoes setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Prestacoes setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public Long getTableMoedasProxyFromId() {
        return this.tableMoedasProxyFromId;
    }

    public Prestacoes setTableMoedasProxyFromId(Long tableMoedasProxyFromId) {
        this.tableMoedasProxyFromId = tableMoedasProxyFromId;
        // Keeps the reference in step with the Long: a non-null value builds a new TableMoedas
        // from it, and null clears the reference. setTableMoedas does not update the Long in
        // return.
        this.tableMoedas = tableMoedasProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.TableMoedas(tableMoedasProxyFromId);
        return this;
    }

    public java.math.BigDecimal getVlValor() {
        return this.vlValor;
    }

    public Prestacoes setVlValor(java.math.BigDecimal vlValor) {
        this.vlValor = vlValor;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the six scalar attributes are printed; the key and the references are left out, so
        // two beans that differ only in key print the same fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMULTAC).append("='").append(getCodeMultAc()).append("' ");
        buffer.append(Fields.DATEPROPINA).append("='").append(getDatePropina()).append("' ");
        buffer.append(Fields.DATEVENCIMENTO).append("='").append(getDateVencimento()).append("' ");
        buffer.append(Fields.DESCPRESTACAO).append("='").append(getDescPrestacao()).append("' ");
        buffer.append(Fields.TABLEMOEDASPROXYFROMID).append("='").append(getTableMoedasProxyFromId()).append("' ");
        buffer.append(Fields.VLVALOR).append("='").append(getVlValor()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Prestacoes other) {
        // An overload of equals built on toString output: it carries the field coverage above plus
        // the hash prefix, collections calling equals(Object) never use it, and a null argument
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // An exact-case "id" splits the value on ":" and gives the parts to the key fields in
        // PrestacoesId.Fields order, so "2:7" sets the first field from "2" and the second from
        // "7". Extra parts are ignored and too few throw ArrayIndexOutOfBoundsException; because
        // split drops trailing empty parts, "2:" counts as one part. A null value throws
        // NullPointerException.
        if ("id".equals(attributeName)) {
            PrestacoesId newID = new PrestacoesId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PrestacoesId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // The dotted forms mirror setAttribute but pass the text on to the nested bean's own
        // string parser, creating that bean when it is missing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.PrestacoesId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tableLectivo value is taken as that bean's codeLectivo and builds a fresh
        // TableLectivo, replacing any existing one; null or empty clears it. Plain ifinanceira and
        // tableIvas have no branch here and are ignored.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Likewise for tableMoedas through codeMoeda; tableMoedasProxyFromId is left unchanged.
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Only the first character is kept and nothing is trimmed: "AB" gives 'A' and " A" gives a
        // space.
        if ("codeMultAc".equalsIgnoreCase(attributeName))
            this.codeMultAc = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("datePropina".equalsIgnoreCase(attributeName))
            this.datePropina = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateVencimento".equalsIgnoreCase(attributeName))
            this.dateVencimento = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descPrestacao".equalsIgnoreCase(attributeName))
            this.descPrestacao = attributeValue;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The text is trimmed and then parsed exactly, so " 12.50 " gives 12.50 with scale 2;
        // non-numeric text throws NumberFormatException.
        if ("vlValor".equalsIgnoreCase(attributeName))
            this.vlValor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load may return a proxy without querying the database; a null key returns null before
     * Hibernate is reached.
     */
    public static Prestacoes getProxy(Session session, pt.bratevex.alratro.model.data.cxa.PrestacoesId id) {
        if (id == null)
            return null;
        return (Prestacoes) session.load(Prestacoes.class, id);
    }

    public static Prestacoes getProxy(pt.bratevex.alratro.model.data.cxa.PrestacoesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Only a transaction started here is committed here; an already active one is left to the
        // caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Prestacoes result = (Prestacoes) session.load(Prestacoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Prestacoes getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.PrestacoesId id) {
        if (id == null)
            return null;
        // get returns null when no row matches the key.
        return (Prestacoes) session.get(Prestacoes.class, id);
    }

    public static Prestacoes getInstance(pt.bratevex.alratro.model.data.cxa.PrestacoesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same begin-and-commit rule as getProxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Prestacoes result = (Prestacoes) session.get(Prestacoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
