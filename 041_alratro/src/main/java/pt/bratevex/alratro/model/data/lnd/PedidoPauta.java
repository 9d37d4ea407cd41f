/*
 * Maps the PedidoPauta table of the "alratro" Hibernate session factory to a bean with six scalar
 * columns and a link to one Pautas row. Callers can read and write attributes by name.
 * setAttribute takes typed objects and setAttributeFromString parses text, and both pass names
 * prefixed with "pautas." on to a Pautas that is created when needed. Relations, reached through
 * FK(), builds property paths for criteria. The static lookups fetch a row by id through the
 * current Hibernate session and open and commit a transaction only when none is active.
 * getDataSetInstance wraps the table in a HibernateDataSet keyed by a primary-key list that holds
 * only "id".
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PedidoPauta,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoPauta extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoPauta>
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
         * These constants are the property names used by toString, by values() and by the
         * primary-key list, so changing one renames the attribute everywhere these are used.
         */
        public static final String CODEDOCENTE = "codeDocente";
        public static final String DATAESTADO = "dataEstado";
        public static final String DATAPEDIDO = "dataPedido";
        public static final String ESTADO = "estado";
        public static final String ID = "id";
        public static final String MOTIVO = "motivo";
        public static final String PAUTAS = "pautas";

        /**
         * Returns a new list on each call, in a fixed order, so callers may change it without
         * affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDOCENTE);
            _fields.add(DATAESTADO);
            _fields.add(DATAPEDIDO);
            _fields.add(ESTADO);
            _fields.add(ID);
            _fields.add(MOTIVO);
            return _fields;
        }
    }

    /**
     * A single shared definitions object; getDefinitions and every HibernateDataSet built by
     * getDataSetInstance receive this same instance.
     */
    public static PedidoPautaFieldAttributes FieldAttributes = new PedidoPautaFieldAttributes();

    @Override
    public PedidoPautaFieldAttributes getDefinitions() {
        return PedidoPauta.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path is null at the root, as FK() passes it; nested relation objects receive the
         * path built so far.
         */
        public Relations(String currentPath) {
            super(PedidoPauta.this, currentPath);
        }

        /**
         * A throwaway Pautas is created only because Pautas.Relations is an inner class that needs
         * an enclosing instance. The path is extended with "pautas", so later calls on the
         * returned object build their names beneath that relation.
         */
        public pt.bratevex.alratro.model.data.lnd.Pautas.Relations pautas() {
            pt.bratevex.alratro.model.data.lnd.Pautas c = new pt.bratevex.alratro.model.data.lnd.Pautas();
            return c.new Relations(buildPath("pautas"));
        }

        /**
         * Each attribute method returns its property name combined with the current path by
         * buildPath.
         */
        public String CODEDOCENTE() {
            return buildPath("codeDocente");
        }

        public String DATAESTADO() {
            return buildPath("dataEstado");
        }

        public String DATAPEDIDO() {
            return buildPath("dataPedido");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MOTIVO() {
            return buildPath("motivo");
        }

    }

    /**
     * Exists only so that FK() has an enclosing instance for the inner Relations class; its field
     * values are never read here.
     */
    private static PedidoPauta dummyObj = new PedidoPauta();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts the chain at this table.
        return dummyObj.new Relations(null);
    }

    /**
     * Builds a new data set on each call rather than caching one.
     */
    public IDataSet<PedidoPauta> getDataSet() {
        return PedidoPauta.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoPauta> getDataSetInstance() {
        // The key list is passed as a comma-joined string; with only "id" in it, that string is
        // "id".
        return new HibernateDataSet(PedidoPauta.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared without regard to case, so "ESTADO" and "estado" both return estado. A
     * null or unknown name matches no branch and returns null, the same result as a field whose
     * value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDocente".equalsIgnoreCase(attributeName))
            return this.codeDocente;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            return this.dataEstado;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            return this.dataPedido;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("motivo".equalsIgnoreCase(attributeName))
            return this.motivo;
        if ("pautas".equalsIgnoreCase(attributeName))
            return this.pautas;
        return null;
    }

    /**
     * Each test is independent rather than else-if, and at most one matches a given name. A name
     * such as "pautas.codePauta" is split at its first dot only, creating a Pautas if none is
     * linked and passing it "codePauta". The prefix test is case-sensitive, unlike the plain
     * names. The casts throw ClassCastException on a value of the wrong type, for example an
     * Integer for codeDocente.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("pautas".equalsIgnoreCase(attributeName))
            this.pautas = (pt.bratevex.alratro.model.data.lnd.Pautas) attributeValue;
        if (attributeName != null && attributeName.startsWith("pautas.")) {
            if (this.pautas == null)
                this.pautas = new pt.bratevex.alratro.model.data.lnd.Pautas();
            this.pautas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = (Long) attributeValue;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = (java.util.Date) attributeValue;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = (java.util.Date) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, and the same shared list is returned to
        // every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: one key gives "id", and two keys would give "a,b".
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
     * Delegates to the static method of the attributes class, so every instance returns the same
     * value.
     */
    public String getDescriptionField() {
        return PedidoPautaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoPauta.getPKFieldList();
    }

    /**
     * Returns false here, because the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (PedidoPauta.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved through getAttributeAsStringParseBeanPath, and a plain name
     * through getAttribute. A null value becomes "", and other values are trimmed, so an estado of
     * " A " gives "A". A null name throws NullPointerException at contains.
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

    private Long codeDocente;
    private java.util.Date dataEstado;
    private java.util.Date dataPedido;
    private String estado;
    private Long id;
    private String motivo;
    /**
     * The linked Pautas row, which setAttribute and setAttributeFromString create when they
     * receive a "pautas." path.
     */
    private pt.bratevex.alratro.model.data.lnd.Pautas pautas;
    /**
     * Shared by all instances and filled on the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public PedidoPauta() {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public PedidoPauta(Long id) {
        this.id = id;
    }

    public Long getCodeDocente() {
        return this.codeDocente;
    }

    /**
     * Every setter returns this, so calls can be chained, as in setEstado(x).setMotivo(y).
     */
    public PedidoPauta setCodeDocente(Long codeDocente) {
        this.codeDocente = codeDocente;
        return this;
    }

    public java.util.Date getDataEstado() {
        return this.dataEstado;
    }

    public PedidoPauta setDataEstado(java.util.Date dataEstado) {
        this.dataEstado = dataEstado;
        return this;
    }

    public java.util.Date getDataPedido() {
        return this.dataPedido;
    }

    public PedidoPauta setDataPedido(java.util.Date dataPedido) {
        this.dataPedido = dataPedido;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public PedidoPauta setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoPauta setId(Long id) {
        this.id = id;
        return this;
    }

    public String getMotivo() {
        return this.motivo;
    }

    public PedidoPauta setMotivo(String motivo) {
        this.motivo = motivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.lnd.Pautas getPautas() {
        return this.pautas;
    }

    public PedidoPauta setPautas(pt.bratevex.alratro.model.data.lnd.Pautas pautas) {
        this.pautas = pautas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hashCode, then lists the six scalar fields; the
        // linked Pautas is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDOCENTE).append("='").append(getCodeDocente()).append("' ");
        buffer.append(Fields.DATAESTADO).append("='").append(getDataEstado()).append("' ");
        buffer.append(Fields.DATAPEDIDO).append("='").append(getDataPedido()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MOTIVO).append("='").append(getMotivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Two objects count as equal when their toString outputs match. This overload takes a
     * PedidoPauta, so calls made through Object.equals do not reach it, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(PedidoPauta other) {
        return toString().equals(other.toString());
    }

    /**
     * Null or exactly "" clears a numeric or date field. Other text is trimmed and parsed, so " 42
     * " gives 42L, while "abc" or a blank "  " throws NumberFormatException. Dates are parsed by
     * AttributeParser.toDate. estado and motivo are stored exactly as given, without trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("pautas.")) {
            if (this.pautas == null)
                this.pautas = new pt.bratevex.alratro.model.data.lnd.Pautas();
            this.pautas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = attributeValue;
    }

    /**
     * Returns the session bound to the current context by the "alratro" factory, so every caller
     * in that context shares it.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Hibernate's load may return a proxy
     * without reading the row; if the row is absent, that shows up as an ObjectNotFoundException
     * only when the proxy is first used.
     */
    public static PedidoPauta getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoPauta) session.load(PedidoPauta.class, id);
    }

    public static PedidoPauta getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction state is captured before anything begins, so only a transaction started
        // here is committed, and a caller's open transaction is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoPauta result = (PedidoPauta) session.load(PedidoPauta.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get reads the row at once and returns null when no row has that id.
     */
    public static PedidoPauta getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoPauta) session.get(PedidoPauta.class, id);
    }

    /**
     * Follows the same pattern as getProxy(Long), but uses get, so a missing row gives null rather
     * than a proxy.
     */
    public static PedidoPauta getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoPauta result = (PedidoPauta) session.get(PedidoPauta.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
