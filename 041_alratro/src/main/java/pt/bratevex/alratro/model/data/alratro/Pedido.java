/*
 * Maps a row of the Pedido table of the alratro session factory to a bean of eight columns, with
 * the Long id as the single primary key. idPedido is a separate String column and not part of the
 * key. Plain names are matched ignoring case, setAttributeFromString parses text into Long or
 * Date, and the typed setters return the bean for chaining. Static lookups fetch a bean by id from
 * a Hibernate session, either as a proxy through load or as a loaded row through get. The variants
 * without a session open and commit a transaction only when the current session has none.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Pedido,
 * hibernate sessionFactory alratro.
 *
 **/
public class Pedido extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Pedido>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DADOSPEDIDO = "dadosPedido";
        public static final String DATEPEDIDO = "datePedido";
        public static final String DESCPEDIDO = "descPedido";
        public static final String ESTADO = "estado";
        public static final String ID = "id";
        public static final String IDPEDIDO = "idPedido";
        public static final String OBSERVACOES = "observacoes";
        public static final String TIPOPEDIDO = "tipoPedido";

        /**
         * Builds a new list on each call, in the same alphabetical order that toString uses.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DADOSPEDIDO);
            _fields.add(DATEPEDIDO);
            _fields.add(DESCPEDIDO);
            _fields.add(ESTADO);
            _fields.add(ID);
            _fields.add(IDPEDIDO);
            _fields.add(OBSERVACOES);
            _fields.add(TIPOPEDIDO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every Pedido, and getDefinitions returns it.
     */
    public static PedidoFieldAttributes FieldAttributes = new PedidoFieldAttributes();

    @Override
    public PedidoFieldAttributes getDefinitions() {
        return Pedido.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The enclosing Pedido is required because Relations is an inner class. currentPath is
            // the prefix that every column method extends, and FK passes null for a path that
            // starts at this table.
            super(Pedido.this, currentPath);
        }

        /**
         * Each column method returns one column's path under the current prefix, for use in
         * criteria.
         */
        public String DADOSPEDIDO() {
            return buildPath("dadosPedido");
        }

        public String DATEPEDIDO() {
            return buildPath("datePedido");
        }

        public String DESCPEDIDO() {
            return buildPath("descPedido");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDPEDIDO() {
            return buildPath("idPedido");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String TIPOPEDIDO() {
            return buildPath("tipoPedido");
        }

    }

    /**
     * Used only as the enclosing instance that FK needs to create Relations. Its own fields are
     * never read here.
     */
    private static Pedido dummyObj = new Pedido();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Pedido> getDataSet() {
        return Pedido.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Pedido> getDataSetInstance() {
        // A new data set is built on each call, with the key string "id".
        return new HibernateDataSet(Pedido.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the raw field, so datePedido comes back as a Date and not as text. Unknown, dotted
     * or null names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dadosPedido".equalsIgnoreCase(attributeName))
            return this.dadosPedido;
        if ("datePedido".equalsIgnoreCase(attributeName))
            return this.datePedido;
        if ("descPedido".equalsIgnoreCase(attributeName))
            return this.descPedido;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idPedido".equalsIgnoreCase(attributeName))
            return this.idPedido;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tipoPedido".equalsIgnoreCase(attributeName))
            return this.tipoPedido;
        return null;
    }

    /**
     * Every test runs, but at most one name can match. Casts throw ClassCastException on a wrong
     * type; datePedido accepts any java.util.Date, including subclasses. Unknown names change
     * nothing, and null clears the matched field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dadosPedido".equalsIgnoreCase(attributeName))
            this.dadosPedido = (String) attributeValue;
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = (java.util.Date) attributeValue;
        if ("descPedido".equalsIgnoreCase(attributeName))
            this.descPedido = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idPedido".equalsIgnoreCase(attributeName))
            this.idPedido = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("tipoPedido".equalsIgnoreCase(attributeName))
            this.tipoPedido = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on the first call under the class lock. Every caller receives the same
        // mutable list, and the data sets depend on it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key the loop runs once and yields "id". A second key would give "id,x".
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
        return PedidoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Pedido.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, because the key list holds one name.
        return (Pedido.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited bean-path parser. Otherwise the value's toString is
        // trimmed, so datePedido is rendered by Date.toString, and null gives "". A null name
        // throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String dadosPedido;
    private java.util.Date datePedido;
    private String descPedido;
    private String estado;
    private Long id;
    private String idPedido;
    private String observacoes;
    private String tipoPedido;
    private static java.util.List<String> pkFieldList;

    public Pedido() {
    }

    public Pedido(Long id) {
        // Sets only the key and leaves the other seven columns null.
        this.id = id;
    }

    public String getDadosPedido() {
        return this.dadosPedido;
    }

    public Pedido setDadosPedido(String dadosPedido) {
        this.dadosPedido = dadosPedido;
        return this;
    }

    public java.util.Date getDatePedido() {
        return this.datePedido;
    }

    public Pedido setDatePedido(java.util.Date datePedido) {
        this.datePedido = datePedido;
        return this;
    }

    public String getDescPedido() {
        return this.descPedido;
    }

    public Pedido setDescPedido(String descPedido) {
        this.descPedido = descPedido;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public Pedido setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Pedido setId(Long id) {
        this.id = id;
        return this;
    }

    public String getIdPedido() {
        return this.idPedido;
    }

    public Pedido setIdPedido(String idPedido) {
        this.idPedido = idPedido;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public Pedido setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getTipoPedido() {
        return this.tipoPedido;
    }

    public Pedido setTipoPedido(String tipoPedido) {
        this.tipoPedido = tipoPedido;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hashCode hex, then lists all eight fields in
        // quotes, with null shown as "null".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DADOSPEDIDO).append("='").append(getDadosPedido()).append("' ");
        buffer.append(Fields.DATEPEDIDO).append("='").append(getDatePedido()).append("' ");
        buffer.append(Fields.DESCPEDIDO).append("='").append(getDescPedido()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDPEDIDO).append("='").append(getIdPedido()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.TIPOPEDIDO).append("='").append(getTipoPedido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Pedido other) {
        // Compares the toString texts, so equality needs matching hashCode values as well as all
        // eight fields. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // String columns are stored untrimmed and unchecked. For datePedido and id, null or ""
        // clears the field; other text is parsed.
        if ("dadosPedido".equalsIgnoreCase(attributeName))
            this.dadosPedido = attributeValue;
        // The date text is parsed by AttributeParser.toDate, so the formats accepted are whatever
        // that parser allows.
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descPedido".equalsIgnoreCase(attributeName))
            this.descPedido = attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        // The text is trimmed, then parsed. Text of only spaces passes the empty test, trims to ""
        // and throws NumberFormatException, as non-numeric text also does.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idPedido".equalsIgnoreCase(attributeName))
            this.idPedido = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("tipoPedido".equalsIgnoreCase(attributeName))
            this.tipoPedido = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the same alratro factory that the static lookups and
        // getDataSetInstance use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Pedido getProxy(Session session, Long id) {
        // A null id returns null without touching the session. Otherwise Hibernate's load returns
        // a proxy that may not query the table yet, and a missing row surfaces as
        // ObjectNotFoundException when the proxy is first used.
        if (id == null)
            return null;
        return (Pedido) session.load(Pedido.class, id);
    }

    public static Pedido getProxy(Long id) {
        // Uses the current session of the alratro factory and returns null for a null id before
        // any session work.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so that only a transaction begun
        // here is committed and a caller's own transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Pedido result = (Pedido) session.load(Pedido.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Pedido getInstanceForSession(Session session, Long id) {
        // Hibernate's get reads the row, or returns an instance the session already holds, and
        // returns null when no row has this id. A null id returns null first.
        if (id == null)
            return null;
        return (Pedido) session.get(Pedido.class, id);
    }

    public static Pedido getInstance(Long id) {
        // Applies the same transaction rule as getProxy(Long): begin and commit only when none is
        // active. The result is null for a null id or for an id with no row.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Pedido result = (Pedido) session.get(Pedido.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
