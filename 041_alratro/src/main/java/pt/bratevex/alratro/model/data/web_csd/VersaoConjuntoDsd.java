/*
 * Maps a versioned request record keyed by a numeric id, with dates, free-text fields, a version
 * number and four links to other beans, two of them to Funcionarios. Generic name-based access
 * reaches both the scalar fields and the linked beans. Dotted names such as "conjuntoDsd.id" are
 * split at the first dot and forwarded to the linked bean, which is created empty when absent.
 * Relations objects from FK() chain into the linked beans' own Relations to extend criteria paths.
 * Static helpers load rows by id through the Hibernate current session, starting a transaction
 * only when none is active.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table VersaoConjuntoDsd,
 * hibernate sessionFactory alratro.
 *
 **/
public class VersaoConjuntoDsd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<VersaoConjuntoDsd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATAESTADO = "dataEstado";
        public static final String DATAPEDIDO = "dataPedido";
        public static final String ID = "id";
        public static final String MOTIVO = "motivo";
        public static final String OBSERVACOES = "observacoes";
        public static final String RESHOMOLOGACAO = "reshomologacao";
        public static final String VERSAO = "versao";
        public static final String CONJUNTODSD = "conjuntoDsd";
        public static final String FUNCIONARIOSBYUSERESTADO = "funcionariosByUserEstado";
        public static final String FUNCIONARIOSBYUSERPEDIDO = "funcionariosByUserPedido";
        public static final String TABLEESTADOALTPEDIDO = "tableEstadoAltPedido";

        /**
         * Lists only the seven scalar attributes and leaves out the four relation names above, so
         * code iterating these values never sees conjuntoDsd, tableEstadoAltPedido or either
         * Funcionarios link.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATAESTADO);
            _fields.add(DATAPEDIDO);
            _fields.add(ID);
            _fields.add(MOTIVO);
            _fields.add(OBSERVACOES);
            _fields.add(RESHOMOLOGACAO);
            _fields.add(VERSAO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance and by each data set that
     * getDataSetInstance builds.
     */
    public static VersaoConjuntoDsdFieldAttributes FieldAttributes = new VersaoConjuntoDsdFieldAttributes();

    @Override
    public VersaoConjuntoDsdFieldAttributes getDefinitions() {
        return VersaoConjuntoDsd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix given to the base class; it is null when the object comes from
         * FK().
         */
        public Relations(String currentPath) {
            super(VersaoConjuntoDsd.this, currentPath);
        }

        /**
         * Creates a throwaway ConjuntoDsd only to host its inner Relations. That Relations starts
         * from this object's path extended with "conjuntoDsd", so FK().conjuntoDsd() carries the
         * criteria path on into the linked bean's attributes.
         */
        public pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd.Relations conjuntoDsd() {
            pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd c = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd();
            return c.new Relations(buildPath("conjuntoDsd"));
        }

        /**
         * Both Funcionarios links return the same Relations type; only the path segment,
         * funcionariosByUserEstado or funcionariosByUserPedido, tells them apart.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByUserEstado() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByUserEstado"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByUserPedido() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByUserPedido"));
        }

        /**
         * Lets a path reach the lookup's CODEESTADO or DESCESTADO through the tableEstadoAltPedido
         * link.
         */
        public pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido.Relations tableEstadoAltPedido() {
            pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido c = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            return c.new Relations(buildPath("tableEstadoAltPedido"));
        }

        public String DATAESTADO() {
            return buildPath("dataEstado");
        }

        public String DATAPEDIDO() {
            return buildPath("dataPedido");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MOTIVO() {
            return buildPath("motivo");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String RESHOMOLOGACAO() {
            return buildPath("reshomologacao");
        }

        public String VERSAO() {
            return buildPath("versao");
        }

    }

    /**
     * Exists to act as the enclosing instance that the inner Relations class needs.
     */
    private static VersaoConjuntoDsd dummyObj = new VersaoConjuntoDsd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<VersaoConjuntoDsd> getDataSet() {
        return VersaoConjuntoDsd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<VersaoConjuntoDsd> getDataSetInstance() {
        // A new data set is built on each call, with the key string "id" taken from
        // getPKFieldListAsString.
        return new HibernateDataSet(VersaoConjuntoDsd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Covers the four linked beans as well as the seven scalars, and does no dotted-path handling.
     * Unknown names and null fields both yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("conjuntoDsd".equalsIgnoreCase(attributeName))
            return this.conjuntoDsd;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            return this.dataEstado;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            return this.dataPedido;
        if ("funcionariosByUserEstado".equalsIgnoreCase(attributeName))
            return this.funcionariosByUserEstado;
        if ("funcionariosByUserPedido".equalsIgnoreCase(attributeName))
            return this.funcionariosByUserPedido;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("motivo".equalsIgnoreCase(attributeName))
            return this.motivo;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("reshomologacao".equalsIgnoreCase(attributeName))
            return this.reshomologacao;
        if ("tableEstadoAltPedido".equalsIgnoreCase(attributeName))
            return this.tableEstadoAltPedido;
        if ("versao".equalsIgnoreCase(attributeName))
            return this.versao;
        return null;
    }

    /**
     * The branches are independent ifs, so every name is checked against every case. An exact
     * relation name replaces the linked bean, while a dotted name writes into it.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("conjuntoDsd".equalsIgnoreCase(attributeName))
            this.conjuntoDsd = (pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd) attributeValue;
        // The prefix test is case-sensitive, whereas the exact-name tests ignore case. split with
        // limit 2 keeps everything after the first dot, so "conjuntoDsd.a.b" forwards "a.b" for
        // the linked bean to resolve further. A missing bean is created empty first.
        if (attributeName != null && attributeName.startsWith("conjuntoDsd.")) {
            if (this.conjuntoDsd == null)
                this.conjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd();
            this.conjuntoDsd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByUserEstado".equalsIgnoreCase(attributeName))
            this.funcionariosByUserEstado = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByUserEstado.")) {
            if (this.funcionariosByUserEstado == null)
                this.funcionariosByUserEstado = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserEstado.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByUserPedido".equalsIgnoreCase(attributeName))
            this.funcionariosByUserPedido = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByUserPedido.")) {
            if (this.funcionariosByUserPedido == null)
                this.funcionariosByUserPedido = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserPedido.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstadoAltPedido".equalsIgnoreCase(attributeName))
            this.tableEstadoAltPedido = (pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido) attributeValue;
        // Writing "tableEstadoAltPedido.codeEstado" creates a detached TableEstadoAltPedido if
        // needed and sets its code on it, without loading any stored row.
        if (attributeName != null && attributeName.startsWith("tableEstadoAltPedido.")) {
            if (this.tableEstadoAltPedido == null)
                this.tableEstadoAltPedido = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            this.tableEstadoAltPedido.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values must already have the field's type; a String given for a date fails the
        // cast with ClassCastException, so text input belongs in setAttributeFromString.
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = (java.util.Date) attributeValue;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("reshomologacao".equalsIgnoreCase(attributeName))
            this.reshomologacao = (String) attributeValue;
        if ("versao".equalsIgnoreCase(attributeName))
            this.versao = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock; the same mutable single-entry list holding "id" is
        // returned on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, which yields just "id" here.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return VersaoConjuntoDsdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return VersaoConjuntoDsd.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False because the key list holds only id.
        return (VersaoConjuntoDsd.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes ""; anything else, a linked bean included, is rendered through its
        // own toString and then trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd conjuntoDsd;
    private java.util.Date dataEstado;
    private java.util.Date dataPedido;
    /**
     * Two independent links to the same Funcionarios type; each is set, read and path-built
     * separately.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserEstado;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserPedido;
    private Long id;
    private String motivo;
    private String observacoes;
    private String reshomologacao;
    private pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido tableEstadoAltPedido;
    private Long versao;
    private static java.util.List<String> pkFieldList;

    public VersaoConjuntoDsd() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public VersaoConjuntoDsd(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd getConjuntoDsd() {
        return this.conjuntoDsd;
    }

    public VersaoConjuntoDsd setConjuntoDsd(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd conjuntoDsd) {
        this.conjuntoDsd = conjuntoDsd;
        return this;
    }

    public java.util.Date getDataEstado() {
        return this.dataEstado;
    }

    public VersaoConjuntoDsd setDataEstado(java.util.Date dataEstado) {
        this.dataEstado = dataEstado;
        return this;
    }

    public java.util.Date getDataPedido() {
        return this.dataPedido;
    }

    public VersaoConjuntoDsd setDataPedido(java.util.Date dataPedido) {
        this.dataPedido = dataPedido;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByUserEstado() {
        return this.funcionariosByUserEstado;
    }

    public VersaoConjuntoDsd setFuncionariosByUserEstado(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserEstado) {
        this.funcionariosByUserEstado = funcionariosByUserEstado;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByUserPedido() {
        return this.funcionariosByUserPedido;
    }

    public VersaoConjuntoDsd setFuncionariosByUserPedido(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserPedido) {
        this.funcionariosByUserPedido = funcionariosByUserPedido;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public VersaoConjuntoDsd setId(Long id) {
        this.id = id;
        return this;
    }

    public String getMotivo() {
        return this.motivo;
    }

    public VersaoConjuntoDsd setMotivo(String motivo) {
        this.motivo = motivo;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public VersaoConjuntoDsd setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getReshomologacao() {
        return this.reshomologacao;
    }

    public VersaoConjuntoDsd setReshomologacao(String reshomologacao) {
        this.reshomologacao = reshomologacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido getTableEstadoAltPedido() {
        return this.tableEstadoAltPedido;
    }

    public VersaoConjuntoDsd setTableEstadoAltPedido(pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido tableEstadoAltPedido) {
        this.tableEstadoAltPedido = tableEstadoAltPedido;
        return this;
    }

    public Long getVersao() {
        return this.versao;
    }

    public VersaoConjuntoDsd setVersao(Long versao) {
        this.versao = versao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders only the seven scalar fields and omits the linked beans, so printing reads none
        // of them.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAESTADO).append("='").append(getDataEstado()).append("' ");
        buffer.append(Fields.DATAPEDIDO).append("='").append(getDataPedido()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MOTIVO).append("='").append(getMotivo()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.RESHOMOLOGACAO).append("='").append(getReshomologacao()).append("' ");
        buffer.append(Fields.VERSAO).append("='").append(getVersao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Rests on toString, so two objects that differ only in their linked beans compare equal when
     * the hashCode and the scalars match; a null other throws NullPointerException.
     */
    public boolean equals(VersaoConjuntoDsd other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first: the text after the first dot goes to the linked bean's
        // own string setter, and the bean is created if absent. For example, "conjuntoDsd.id" with
        // "7" calls setAttributeFromString("id", "7") on the ConjuntoDsd.
        if (attributeName != null && attributeName.startsWith("conjuntoDsd.")) {
            if (this.conjuntoDsd == null)
                this.conjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd();
            this.conjuntoDsd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByUserEstado.")) {
            if (this.funcionariosByUserEstado == null)
                this.funcionariosByUserEstado = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserEstado.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByUserPedido.")) {
            if (this.funcionariosByUserPedido == null)
                this.funcionariosByUserPedido = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserPedido.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstadoAltPedido.")) {
            if (this.tableEstadoAltPedido == null)
                this.tableEstadoAltPedido = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            this.tableEstadoAltPedido.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare conjuntoDsd value is read as the linked row's id: "7" replaces any existing link
        // with a new ConjuntoDsd whose id is set from "7", while null or "" removes the link. The
        // other three links have no bare-name case here, so only their dotted forms take effect.
        if ("conjuntoDsd".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.conjuntoDsd = null;
            else {
                this.conjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd();
                this.conjuntoDsd.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or empty text clears the date; any other text is converted by
        // AttributeParser.toDate, which decides which formats are accepted.
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Whitespace-only input is not treated as empty: it is trimmed to "" and Long.valueOf
        // throws NumberFormatException, as it does for non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields are stored as given, with no trimming, and an empty string stays empty
        // rather than becoming null.
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("reshomologacao".equalsIgnoreCase(attributeName))
            this.reshomologacao = attributeValue;
        if ("versao".equalsIgnoreCase(attributeName))
            this.versao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current contextual session rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. load may hand back an uninitialized proxy without querying, so a
     * missing row may only surface when the proxy is first used; a null id returns null before the
     * session is touched.
     */
    public static VersaoConjuntoDsd getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (VersaoConjuntoDsd) session.load(VersaoConjuntoDsd.class, id);
    }

    /**
     * Uses the current session and begins a transaction only when none is active, then commits
     * only that one, so a caller's open transaction is left running.
     */
    public static VersaoConjuntoDsd getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        VersaoConjuntoDsd result = (VersaoConjuntoDsd) session.load(VersaoConjuntoDsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get returns the row, from the session or by querying, or null when no row has this id; a
     * null id returns null straight away.
     */
    public static VersaoConjuntoDsd getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (VersaoConjuntoDsd) session.get(VersaoConjuntoDsd.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with get, so the result is null when no row
     * matches.
     */
    public static VersaoConjuntoDsd getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        VersaoConjuntoDsd result = (VersaoConjuntoDsd) session.get(VersaoConjuntoDsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
