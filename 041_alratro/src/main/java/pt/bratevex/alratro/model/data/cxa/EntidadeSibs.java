/*
 * Maps a row keyed by a separate EntidadeSibsId object, linking it to ContaBanc, Ifinanceira,
 * TableMoedas and TableTippag and holding a Long semIniTerDig. Its key list is copied from
 * EntidadeSibsId.Fields.values(). The id attribute is converted to and from text by joining or
 * splitting the key parts on ':' in that same order. Name-based setters either replace a whole
 * link or, for a prefixed name, create the linked bean and forward the remainder. Static getProxy
 * and getInstance look rows up by key through Hibernate's load and get, opening and committing a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table EntidadeSibs,
 * hibernate sessionFactory alratro.
 *
 **/
public class EntidadeSibs extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EntidadeSibs>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String SEMINITERDIG = "semIniTerDig";
        public static final String CONTABANC = "contaBanc";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLETIPPAG = "tableTippag";
        public static final String ID = "id";
        public static final String ENTIDADE = "entidade";
        public static final String IDIFINANCEIRA = "idIfinanceira";

        /**
         * Lists only semIniTerDig, although constants for id and every link are defined above.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(SEMINITERDIG);
            return _fields;
        }
    }

    /**
     * Shared metadata instance, returned by getDefinitions and passed into each new data set.
     */
    public static EntidadeSibsFieldAttributes FieldAttributes = new EntidadeSibsFieldAttributes();

    @Override
    public EntidadeSibsFieldAttributes getDefinitions() {
        return EntidadeSibs.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EntidadeSibs.this, currentPath);
        }

        /**
         * id() continues the path into the key's own Relations, while ID() below returns the id
         * path as a plain string.
         */
        public EntidadeSibsId.Relations id() {
            EntidadeSibsId c = new EntidadeSibsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each link method creates a throwaway bean of the target class only to root its Relations
         * at this path extended by the link name.
         */
        public pt.bratevex.alratro.model.data.cxa.ContaBanc.Relations contaBanc() {
            pt.bratevex.alratro.model.data.cxa.ContaBanc c = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            return c.new Relations(buildPath("contaBanc"));
        }

        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableTippag.Relations tableTippag() {
            pt.bratevex.alratro.model.data.cxa.TableTippag c = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            return c.new Relations(buildPath("tableTippag"));
        }

        public String SEMINITERDIG() {
            return buildPath("semIniTerDig");
        }

    }

    /**
     * The inner Relations class needs an enclosing instance; this one exists only for FK().
     */
    private static EntidadeSibs dummyObj = new EntidadeSibs();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EntidadeSibs> getDataSet() {
        return EntidadeSibs.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EntidadeSibs> getDataSetInstance() {
        // A new data set is created on each call, with the comma-joined key names and this class's
        // attribute metadata.
        return new HibernateDataSet(EntidadeSibs.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched case-insensitively; any other name, including a dotted path, returns null
     * here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contaBanc".equalsIgnoreCase(attributeName))
            return this.contaBanc;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("semIniTerDig".equalsIgnoreCase(attributeName))
            return this.semIniTerDig;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableTippag".equalsIgnoreCase(attributeName))
            return this.tableTippag;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.EntidadeSibsId) attributeValue;
        // A dotted id path creates the key object if missing and forwards the part after the first
        // dot, e.g. "id.x" passes "x" to EntidadeSibsId.setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.EntidadeSibsId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contaBanc".equalsIgnoreCase(attributeName))
            this.contaBanc = (pt.bratevex.alratro.model.data.cxa.ContaBanc) attributeValue;
        // The same create-then-forward rule applies to every link; the prefix test is
        // case-sensitive, unlike the exact-name checks.
        if (attributeName != null && attributeName.startsWith("contaBanc.")) {
            if (this.contaBanc == null)
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            this.contaBanc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTippag".equalsIgnoreCase(attributeName))
            this.tableTippag = (pt.bratevex.alratro.model.data.cxa.TableTippag) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTippag.")) {
            if (this.tableTippag == null)
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            this.tableTippag.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Casts directly to Long, so a value of another type throws ClassCastException.
        if ("semIniTerDig".equalsIgnoreCase(attributeName))
            this.semIniTerDig = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock from EntidadeSibsId's field list. The same list object
        // is returned to every later caller, and its order also drives the id string format.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EntidadeSibsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names in list order; an empty list yields an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EntidadeSibsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EntidadeSibs.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EntidadeSibs.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The id attribute is matched case-sensitively and rendered as its key parts joined by
        // ':', e.g. parts 5 and 7 give "5:7". A null id makes every part empty and gives "". A
        // separator is added only after non-empty content, so an empty part followed by 7 gives
        // "7".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EntidadeSibsId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser; plain names are read and
        // trimmed, and null becomes an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key is a separate object whose part order is defined by EntidadeSibsId.Fields.values().
     */
    private EntidadeSibsId id;
    private pt.bratevex.alratro.model.data.cxa.ContaBanc contaBanc;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private Long semIniTerDig;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.cxa.TableTippag tableTippag;
    private static java.util.List<String> pkFieldList;

    public EntidadeSibs() {
    }

    /**
     * Only the key is set; the links and semIniTerDig start null.
     */
    public EntidadeSibs(EntidadeSibsId id) {
        this.id = id;
    }

    public EntidadeSibsId getId() {
        return this.id;
    }

    public EntidadeSibs setId(EntidadeSibsId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.ContaBanc getContaBanc() {
        return this.contaBanc;
    }

    public EntidadeSibs setContaBanc(pt.bratevex.alratro.model.data.cxa.ContaBanc contaBanc) {
        this.contaBanc = contaBanc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public EntidadeSibs setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getSemIniTerDig() {
        return this.semIniTerDig;
    }

    public EntidadeSibs setSemIniTerDig(Long semIniTerDig) {
        this.semIniTerDig = semIniTerDig;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public EntidadeSibs setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableTippag getTableTippag() {
        return this.tableTippag;
    }

    public EntidadeSibs setTableTippag(pt.bratevex.alratro.model.data.cxa.TableTippag tableTippag) {
        this.tableTippag = tableTippag;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only semIniTerDig appears besides the class name and the hash code.
        buffer.append(Fields.SEMINITERDIG).append("='").append(getSemIniTerDig()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EntidadeSibs other) {
        // This overload's equality rests on the toString text: class name, hash code and
        // semIniTerDig.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Inverse of getAttributeAsString("id"): the value is split on ':' and each part is
        // assigned, in EntidadeSibsId.Fields order, to a new key object that replaces the current
        // one. So "5:7" sets the first key field to 5 and the second to 7.
        if ("id".equals(attributeName)) {
            EntidadeSibsId newID = new EntidadeSibsId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EntidadeSibsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A single key part can be changed through "id.<name>", which creates the key object first
        // if there is none.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.EntidadeSibsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Prefixed paths for all four links are applied through the linked bean's own string
        // setter; ifinanceira can be changed only this way, as no exact-name branch for it
        // follows.
        if (attributeName != null && attributeName.startsWith("contaBanc.")) {
            if (this.contaBanc == null)
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            this.contaBanc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTippag.")) {
            if (this.tableTippag == null)
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            this.tableTippag.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link value is taken as the linked row's key, and null or empty clears the link.
        // Otherwise a fresh bean holding only that key replaces the link, using id for ContaBanc,
        // codeMoeda for TableMoedas and codeTippag for TableTippag.
        if ("contaBanc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contaBanc = null;
            else {
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
                this.contaBanc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        if ("tableTippag".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTippag = null;
            else {
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
                this.tableTippag.setAttributeFromString("codeTippag", attributeValue);
            }
        }
        // Null or empty clears the value; other text is trimmed and parsed as a Long, so
        // non-numeric or blank text throws NumberFormatException.
        if ("semIniTerDig".equalsIgnoreCase(attributeName))
            this.semIniTerDig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the alratro factory's current session without starting a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session, and a null key returns null. Hibernate's load may return an
     * uninitialized proxy without querying, so a missing row only shows up when the proxy is first
     * accessed.
     */
    public static EntidadeSibs getProxy(Session session, pt.bratevex.alratro.model.data.cxa.EntidadeSibsId id) {
        if (id == null)
            return null;
        return (EntidadeSibs) session.load(EntidadeSibs.class, id);
    }

    public static EntidadeSibs getProxy(pt.bratevex.alratro.model.data.cxa.EntidadeSibsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is started only when none is active, and only that one is committed below,
        // so a caller's own transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EntidadeSibs result = (EntidadeSibs) session.load(EntidadeSibs.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get returns null when no row has the key; a null key also returns null without
     * touching the session.
     */
    public static EntidadeSibs getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.EntidadeSibsId id) {
        if (id == null)
            return null;
        return (EntidadeSibs) session.get(EntidadeSibs.class, id);
    }

    public static EntidadeSibs getInstance(pt.bratevex.alratro.model.data.cxa.EntidadeSibsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy: an existing transaction is reused and left
        // uncommitted, otherwise one is opened and committed around the get.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EntidadeSibs result = (EntidadeSibs) session.get(EntidadeSibs.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
