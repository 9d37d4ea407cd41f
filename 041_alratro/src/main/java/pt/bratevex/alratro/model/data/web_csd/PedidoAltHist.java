/*
 * Maps a PedidoAltHist row of the alratro session factory to a bean holding three plain properties
 * and links to four related beans: Funcionarios, PedidoAltUsd, TableEstadoAltPedido and
 * VersaoConjuntoDsd. Generic code reads and writes properties by name. Dotted names such as
 * "funcionarios.x" are forwarded to the related bean, which is created on demand when absent.
 * Relations lets criteria paths step from this table into each related table's own Relations, and
 * getDataSetInstance builds a HibernateDataSet from the session factory, the key list and the
 * shared FieldAttributes.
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
 * Bean with relations and attributes definitions for the table PedidoAltHist,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoAltHist extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoAltHist>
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
         * Holds constants for both the relation names and the plain property names; Fields.ID is
         * the name getPKFieldList uses as the primary key.
         */
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String PEDIDOALTUSD = "pedidoAltUsd";
        public static final String TABLEESTADOALTPEDIDO = "tableEstadoAltPedido";
        public static final String VERSAOCONJUNTODSD = "versaoConjuntoDsd";
        public static final String MOTIVO = "motivo";
        public static final String DATAESTADO = "dataEstado";
        public static final String ID = "id";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DATAESTADO);
            _fields.add(MOTIVO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and passed to every data set built here.
     */
    public static PedidoAltHistFieldAttributes FieldAttributes = new PedidoAltHistFieldAttributes();

    @Override
    public PedidoAltHistFieldAttributes getDefinitions() {
        return PedidoAltHist.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PedidoAltHist.this, currentPath);
        }

        /**
         * Creates a throwaway Funcionarios only to host its inner Relations, whose path comes from
         * buildPath("funcionarios"), so calls can chain into that table's attributes.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * Same pattern for PedidoAltUsd, continuing through buildPath("pedidoAltUsd").
         */
        public pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd.Relations pedidoAltUsd() {
            pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd c = new pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd();
            return c.new Relations(buildPath("pedidoAltUsd"));
        }

        public pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido.Relations tableEstadoAltPedido() {
            pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido c = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            return c.new Relations(buildPath("tableEstadoAltPedido"));
        }

        public pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd.Relations versaoConjuntoDsd() {
            pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd c = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            return c.new Relations(buildPath("versaoConjuntoDsd"));
        }

        /**
         * Plain properties end a path and return it as a string instead of another Relations.
         */
        public String MOTIVO() {
            return buildPath("motivo");
        }

        public String DATAESTADO() {
            return buildPath("dataEstado");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Only exists to act as the enclosing instance that FK needs to create the inner Relations.
     */
    private static PedidoAltHist dummyObj = new PedidoAltHist();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, whereas the relation methods above pass paths built
        // with buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoAltHist> getDataSet() {
        return PedidoAltHist.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoAltHist> getDataSetInstance() {
        // Creates a new data set on each call, keyed by "id" from getPKFieldListAsString.
        return new HibernateDataSet(PedidoAltHist.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names without regard to case and returns related beans as they are. Dotted names are
     * not resolved here, and any unknown name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            return this.dataEstado;
        if ("motivo".equalsIgnoreCase(attributeName))
            return this.motivo;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("pedidoAltUsd".equalsIgnoreCase(attributeName))
            return this.pedidoAltUsd;
        if ("tableEstadoAltPedido".equalsIgnoreCase(attributeName))
            return this.tableEstadoAltPedido;
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName))
            return this.versaoConjuntoDsd;
        return null;
    }

    /**
     * The checks have no else, so a plain name and its dotted form are handled separately. A plain
     * relation name replaces the related bean, and a value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = (java.util.Date) attributeValue;
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = (String) attributeValue;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The prefix match is case-sensitive, unlike the plain-name checks. For
        // "funcionarios.nome", split with limit 2 gives "funcionarios" and "nome", so
        // setAttribute("nome", value) runs on the Funcionarios, which is created first if null.
        // Deeper paths such as "funcionarios.x.y" pass "x.y" down whole.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pedidoAltUsd".equalsIgnoreCase(attributeName))
            this.pedidoAltUsd = (pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd) attributeValue;
        // Same forwarding for PedidoAltUsd; because a new bean is created when absent, writing one
        // nested property leaves its other properties at their defaults.
        if (attributeName != null && attributeName.startsWith("pedidoAltUsd.")) {
            if (this.pedidoAltUsd == null)
                this.pedidoAltUsd = new pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd();
            this.pedidoAltUsd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstadoAltPedido".equalsIgnoreCase(attributeName))
            this.tableEstadoAltPedido = (pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstadoAltPedido.")) {
            if (this.tableEstadoAltPedido == null)
                this.tableEstadoAltPedido = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            this.tableEstadoAltPedido.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName))
            this.versaoConjuntoDsd = (pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd) attributeValue;
        if (attributeName != null && attributeName.startsWith("versaoConjuntoDsd.")) {
            if (this.versaoConjuntoDsd == null)
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            this.versaoConjuntoDsd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and reused afterwards; synchronized so concurrent first calls
        // create the list once.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key id this yields "id"; more keys would be joined by commas.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PedidoAltHistFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoAltHist.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only id.
        return (PedidoAltHist.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to the empty string; other values are converted with toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd pedidoAltUsd;
    private pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido tableEstadoAltPedido;
    private pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd versaoConjuntoDsd;
    private String motivo;
    private java.util.Date dataEstado;
    private Long id;
    /**
     * Has no initializer, so it stays null until getPKFieldList fills it on first use.
     */
    private static java.util.List<String> pkFieldList;

    public PedidoAltHist() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public PedidoAltHist setId(Long id) {
        this.id = id;
        return this;
    }

    public java.util.Date getDataEstado() {
        return this.dataEstado;
    }

    public PedidoAltHist setDataEstado(java.util.Date dataEstado) {
        this.dataEstado = dataEstado;
        return this;
    }

    public String getMotivo() {
        return this.motivo;
    }

    public PedidoAltHist setMotivo(String motivo) {
        this.motivo = motivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public PedidoAltHist setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd getPedidoAltUsd() {
        return this.pedidoAltUsd;
    }

    public PedidoAltHist setPedidoAltUsd(pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd pedidoAltUsd) {
        this.pedidoAltUsd = pedidoAltUsd;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido getTableEstadoAltPedido() {
        return this.tableEstadoAltPedido;
    }

    public PedidoAltHist setTableEstadoAltPedido(pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido tableEstadoAltPedido) {
        this.tableEstadoAltPedido = tableEstadoAltPedido;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd getVersaoConjuntoDsd() {
        return this.versaoConjuntoDsd;
    }

    public PedidoAltHist setVersaoConjuntoDsd(pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd versaoConjuntoDsd) {
        this.versaoConjuntoDsd = versaoConjuntoDsd;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PedidoAltHist other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = attributeValue;
        // Dotted names are forwarded as in setAttribute, except that the nested bean receives the
        // text through its own setAttributeFromString and does its own parsing.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("pedidoAltUsd.")) {
            if (this.pedidoAltUsd == null)
                this.pedidoAltUsd = new pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd();
            this.pedidoAltUsd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstadoAltPedido.")) {
            if (this.tableEstadoAltPedido == null)
                this.tableEstadoAltPedido = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            this.tableEstadoAltPedido.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("versaoConjuntoDsd.")) {
            if (this.versaoConjuntoDsd == null)
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            this.versaoConjuntoDsd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain pedidoAltUsd name is read as a key: "17" replaces the bean with a new
        // PedidoAltUsd whose id is set from "17" through its own setAttributeFromString, while
        // null or empty text removes the link.
        if ("pedidoAltUsd".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pedidoAltUsd = null;
            else {
                this.pedidoAltUsd = new pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd();
                this.pedidoAltUsd.setAttributeFromString("id", attributeValue);
            }
        }
        // Same key handling for versaoConjuntoDsd. These plain-name checks come after the
        // dotted-path checks, but a name cannot be both plain and dotted, so the order does not
        // change the outcome.
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.versaoConjuntoDsd = null;
            else {
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
                this.versaoConjuntoDsd.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on every call, so a change to that public
        // static field redirects later sessions.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
