/*
 * Maps one row of a table in the alratro Hibernate session factory to a bean, and exposes it to a
 * generic data layer by attribute name. Values come in through typed setters, setAttribute or
 * setAttributeFromString. In the last two, a dotted name such as "tableMoedas.x" is forwarded to
 * the related bean, which is created if it is missing. Values go out through
 * getAttributeNoGraphNavigation and getAttributeAsString. The key field list is built once from
 * NotaCredDetId.Fields and shared by the data set factory, isCompositePK and the string forms.
 * Static lookups use the factory's current session and open and commit a transaction only when
 * none is active.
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
 * Bean with relations and attributes definitions for the table NotaCredDet,
 * hibernate sessionFactory alratro.
 *
 **/
public class NotaCredDet extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotaCredDet>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CONTASCORRENTESID = "contascorrentesId";
        public static final String TIPOCRED = "tipoCred";
        public static final String VLCREDITO = "vlCredito";
        public static final String DETALHESFACTURA = "detalhesFactura";
        public static final String RECEBIMENTOS = "recebimentos";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLEMOTIVOCRD = "tableMotivoCrd";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String NUMBERITEMCRED = "numberItemCred";
        public static final String NUMBERNOTACRED = "numberNotaCred";

        /**
         * Lists only the three plain column attributes, the same three that toString prints, and
         * leaves out the key and the four related beans.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONTASCORRENTESID);
            _fields.add(TIPOCRED);
            _fields.add(VLCREDITO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions and getDataSetInstance both
     * hand out this same reference.
     */
    public static NotaCredDetFieldAttributes FieldAttributes = new NotaCredDetFieldAttributes();

    @Override
    public NotaCredDetFieldAttributes getDefinitions() {
        return NotaCredDet.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The given path is the prefix that buildPath extends; FK() passes null here.
         */
        public Relations(String currentPath) {
            super(NotaCredDet.this, currentPath);
        }

        /**
         * Each navigation method builds a throwaway bean of the target type because that type's
         * Relations is an inner class and needs an enclosing instance. It then returns a Relations
         * whose path is this one extended by the property name, here "id".
         */
        public NotaCredDetId.Relations id() {
            NotaCredDetId c = new NotaCredDetId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.DetalhesFactura.Relations detalhesFactura() {
            pt.bratevex.alratro.model.data.cxa.DetalhesFactura c = new pt.bratevex.alratro.model.data.cxa.DetalhesFactura();
            return c.new Relations(buildPath("detalhesFactura"));
        }

        public pt.bratevex.alratro.model.data.cxa.Recebimentos.Relations recebimentos() {
            pt.bratevex.alratro.model.data.cxa.Recebimentos c = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
            return c.new Relations(buildPath("recebimentos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.Relations tableMotivoCrd() {
            pt.bratevex.alratro.model.data.cxa.TableMotivoCrd c = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            return c.new Relations(buildPath("tableMotivoCrd"));
        }

        /**
         * These return the finished path string for a plain column instead of a further Relations,
         * so they end a navigation chain.
         */
        public String CONTASCORRENTESID() {
            return buildPath("contascorrentesId");
        }

        public String TIPOCRED() {
            return buildPath("tipoCred");
        }

        public String VLCREDITO() {
            return buildPath("vlCredito");
        }

    }

    /**
     * Enclosing instance for FK(); Relations is a non-static inner class, so a bean must exist
     * before one can be created.
     */
    private static NotaCredDet dummyObj = new NotaCredDet();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Entry point for criteria paths at this table, built on the shared dummyObj with a null
        // current path.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level route to the same factory as getDataSetInstance, so a caller holding any bean
     * can get a data set for the table.
     */
    public IDataSet<NotaCredDet> getDataSet() {
        return NotaCredDet.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotaCredDet> getDataSetInstance() {
        // Builds a new data set on each call. The key is passed as the comma-joined list from
        // getPKFieldListAsString, and the shared FieldAttributes supply the column definitions.
        return new HibernateDataSet(NotaCredDet.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field by name without following dots, comparing case-insensitively, so "VLCREDITO"
     * and "vlCredito" both return vlCredito. Unknown names, a null name and an unset field all
     * return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            return this.contascorrentesId;
        if ("detalhesFactura".equalsIgnoreCase(attributeName))
            return this.detalhesFactura;
        if ("recebimentos".equalsIgnoreCase(attributeName))
            return this.recebimentos;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableMotivoCrd".equalsIgnoreCase(attributeName))
            return this.tableMotivoCrd;
        if ("tipoCred".equalsIgnoreCase(attributeName))
            return this.tipoCred;
        if ("vlCredito".equalsIgnoreCase(attributeName))
            return this.vlCredito;
        return null;
    }

    /**
     * Each test runs in turn with no early return, and a value of the wrong type throws
     * ClassCastException at its cast. A null name matches nothing and leaves the bean unchanged.
     * Whole-name matches ignore case, but the dotted-prefix checks are case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.NotaCredDetId) attributeValue;
        // A name like "id.x" creates the key if it is missing and passes the rest after the first
        // dot, "x", to it. Split with limit 2 keeps later dots, so "id.a.b" forwards "a.b" for the
        // nested bean to resolve.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.NotaCredDetId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("detalhesFactura".equalsIgnoreCase(attributeName))
            this.detalhesFactura = (pt.bratevex.alratro.model.data.cxa.DetalhesFactura) attributeValue;
        if (attributeName != null && attributeName.startsWith("detalhesFactura.")) {
            if (this.detalhesFactura == null)
                this.detalhesFactura = new pt.bratevex.alratro.model.data.cxa.DetalhesFactura();
            this.detalhesFactura.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("recebimentos".equalsIgnoreCase(attributeName))
            this.recebimentos = (pt.bratevex.alratro.model.data.cxa.Recebimentos) attributeValue;
        if (attributeName != null && attributeName.startsWith("recebimentos.")) {
            if (this.recebimentos == null)
                this.recebimentos = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
            this.recebimentos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMotivoCrd".equalsIgnoreCase(attributeName))
            this.tableMotivoCrd = (pt.bratevex.alratro.model.data.cxa.TableMotivoCrd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMotivoCrd.")) {
            if (this.tableMotivoCrd == null)
                this.tableMotivoCrd = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns are cast directly: contascorrentesId needs a Long and vlCredito a
        // BigDecimal, so passing an Integer or a Double throws ClassCastException.
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            this.contascorrentesId = (Long) attributeValue;
        if ("tipoCred".equalsIgnoreCase(attributeName))
            this.tipoCred = (String) attributeValue;
        if ("vlCredito".equalsIgnoreCase(attributeName))
            this.vlCredito = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and cached in the static field for all instances. The method is
        // synchronized so that two threads cannot fill the list at once. Callers receive the
        // cached list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : NotaCredDetId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key field names with commas, with none before the first: key fields "a" and "b"
     * would give "a,b", and a single field gives just its name.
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
        return NotaCredDetFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotaCredDet.getPKFieldList();
    }

    /**
     * True only when NotaCredDetId.Fields supplies more than one key field.
     */
    public boolean isCompositePK() {
        return (NotaCredDet.getPKFieldList().size() > 1);
    }

    /**
     * The key is rendered as its field strings joined by ':', in NotaCredDetId.Fields order. With
     * a null key each part is empty, so three key fields would give "::". This "id" match is
     * case-sensitive, unlike the one in setAttribute.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : NotaCredDetId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name is resolved by the inherited path parser instead of getAttribute.
        // A null name throws NullPointerException here, since only "id" was tested before this
        // point.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names go through the inherited getAttribute and the value's toString is trimmed: a
        // BigDecimal of 10.50 yields "10.50", and a null value yields the empty string.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Key object; the "id." dotted forms in both setters fill it part by part.
     */
    private NotaCredDetId id;
    private Long contascorrentesId;
    private pt.bratevex.alratro.model.data.cxa.DetalhesFactura detalhesFactura;
    private pt.bratevex.alratro.model.data.cxa.Recebimentos recebimentos;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrd;
    private String tipoCred;
    private java.math.BigDecimal vlCredito;
    /**
     * Key-name cache shared by all instances, filled lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public NotaCredDet() {
    }

    /**
     * Sets only the key; every other field stays null until it is set.
     */
    public NotaCredDet(NotaCredDetId id) {
        this.id = id;
    }

    public NotaCredDetId getId() {
        return this.id;
    }

    /**
     * The setters return this so that calls can be chained, for example new
     * NotaCredDet().setTipoCred(t).setVlCredito(v).
     */
    public NotaCredDet setId(NotaCredDetId id) {
        this.id = id;
        return this;
    }

    public Long getContascorrentesId() {
        return this.contascorrentesId;
    }

    public NotaCredDet setContascorrentesId(Long contascorrentesId) {
        this.contascorrentesId = contascorrentesId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.DetalhesFactura getDetalhesFactura() {
        return this.detalhesFactura;
    }

    public NotaCredDet setDetalhesFactura(pt.bratevex.alratro.model.data.cxa.DetalhesFactura detalhesFactura) {
        this.detalhesFactura = detalhesFactura;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Recebimentos getRecebimentos() {
        return this.recebimentos;
    }

    public NotaCredDet setRecebimentos(pt.bratevex.alratro.model.data.cxa.Recebimentos recebimentos) {
        this.recebimentos = recebimentos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public NotaCredDet setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd getTableMotivoCrd() {
        return this.tableMotivoCrd;
    }

    public NotaCredDet setTableMotivoCrd(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrd) {
        this.tableMotivoCrd = tableMotivoCrd;
        return this;
    }

    public String getTipoCred() {
        return this.tipoCred;
    }

    public NotaCredDet setTipoCred(String tipoCred) {
        this.tipoCred = tipoCred;
        return this;
    }

    public java.math.BigDecimal getVlCredito() {
        return this.vlCredito;
    }

    public NotaCredDet setVlCredito(java.math.BigDecimal vlCredito) {
        this.vlCredito = vlCredito;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hex hashCode and the three plain columns; the key and the
        // related beans are not included.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONTASCORRENTESID).append("='").append(getContascorrentesId()).append("' ");
        buffer.append(Fields.TIPOCRED).append("='").append(getTipoCred()).append("' ");
        buffer.append(Fields.VLCREDITO).append("='").append(getVlCredito()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals rather than overriding it, so it is chosen only when the argument's
     * static type is NotaCredDet. It compares the toString text, which includes the hashCode
     * value, and a null argument throws NullPointerException.
     */
    public boolean equals(NotaCredDet other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute for values that arrive as strings. As there, every test is
     * checked in turn, and a null name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            NotaCredDetId newID = new NotaCredDetId();
            // The text must hold one ':'-separated part per key field, in NotaCredDetId.Fields
            // order, as getAttributeAsString("id") writes it. String.split drops trailing empty
            // parts, so a value with fewer parts than key fields throws
            // ArrayIndexOutOfBoundsException. A null value throws NullPointerException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : NotaCredDetId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.NotaCredDetId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("detalhesFactura.")) {
            if (this.detalhesFactura == null)
                this.detalhesFactura = new pt.bratevex.alratro.model.data.cxa.DetalhesFactura();
            this.detalhesFactura.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("recebimentos.")) {
            if (this.recebimentos == null)
                this.recebimentos = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
            this.recebimentos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMotivoCrd.")) {
            if (this.tableMotivoCrd == null)
                this.tableMotivoCrd = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain related-bean name takes that bean's key as text. An empty or null value clears
        // the reference; any other value creates a new bean holding only that key, which replaces
        // any bean already there.
        if ("detalhesFactura".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.detalhesFactura = null;
            else {
                this.detalhesFactura = new pt.bratevex.alratro.model.data.cxa.DetalhesFactura();
                this.detalhesFactura.setAttributeFromString("id", attributeValue);
            }
        }
        if ("recebimentos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.recebimentos = null;
            else {
                this.recebimentos = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
                this.recebimentos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                // This related bean is identified by its codeMoeda attribute rather than by id.
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // The empty check runs before trimming, so " 42 " becomes 42. A blank value such as " "
        // passes the check, reaches Long.valueOf("") and throws NumberFormatException.
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            this.contascorrentesId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoCred".equalsIgnoreCase(attributeName))
            this.tipoCred = attributeValue;
        // The amount follows the same rule: " 12.30 " becomes a BigDecimal of 12.30 with its scale
        // kept, and non-numeric text throws NumberFormatException.
        if ("vlCredito".equalsIgnoreCase(attributeName))
            this.vlCredito = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns the factory's current session without beginning a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before the session is touched. session.load returns a proxy without
     * checking that the row exists, so a missing row surfaces as an exception only when the proxy
     * is first used.
     */
    public static NotaCredDet getProxy(Session session, pt.bratevex.alratro.model.data.cxa.NotaCredDetId id) {
        if (id == null)
            return null;
        return (NotaCredDet) session.load(NotaCredDet.class, id);
    }

    /**
     * Uses the factory's current session, begins a transaction only when none is active and
     * commits only the one it began, so an open transaction belonging to the caller is left
     * running.
     */
    public static NotaCredDet getProxy(pt.bratevex.alratro.model.data.cxa.NotaCredDetId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NotaCredDet result = (NotaCredDet) session.load(NotaCredDet.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row, or returns null when no row has that key, unlike the proxies from
     * getProxy.
     */
    public static NotaCredDet getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.NotaCredDetId id) {
        if (id == null)
            return null;
        return (NotaCredDet) session.get(NotaCredDet.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but the object is read through session.get, so a
     * missing row gives null.
     */
    public static NotaCredDet getInstance(pt.bratevex.alratro.model.data.cxa.NotaCredDetId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NotaCredDet result = (NotaCredDet) session.get(NotaCredDet.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
