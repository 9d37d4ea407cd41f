/*
 * Holds one row of the PedidoDet table of the alratro Hibernate session factory, with id as its
 * only key and a link to one Pedido. Its columns can be read and written through typed getters and
 * fluent setters or by name. Names match case-insensitively, and a dotted name starting with
 * pedido. creates the Pedido if it is absent and passes the rest of the name to it. Every instance
 * shares the static definitions in PedidoDetFieldAttributes, the key list and the factory name,
 * and each new HibernateDataSet is built from them. Relations objects, rooted at a shared dummy
 * instance, build criteria paths, and pedido() continues into Pedido's own Relations.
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
 * Bean with relations and attributes definitions for the table PedidoDet,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoDet extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoDet>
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
         * Each constant is the exact attribute name that the name-based accessors below compare
         * against.
         */
        public static final String ID = "id";
        public static final String CAMPO = "campo";
        public static final String CONDUPDATE = "condUpdate";
        public static final String DESCACTUAL = "descActual";
        public static final String DESCNOVO = "descNovo";
        public static final String TABELA = "tabela";
        public static final String VLNOVO = "vlNovo";
        public static final String PEDIDO = "pedido";

        /**
         * Builds a new list on every call, holding the seven plain column names in declaration
         * order. PEDIDO is not included, so a caller walking this list never reaches the link.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CAMPO);
            _fields.add(CONDUPDATE);
            _fields.add(DESCACTUAL);
            _fields.add(DESCNOVO);
            _fields.add(TABELA);
            _fields.add(VLNOVO);
            return _fields;
        }
    }

    /**
     * All instances share this object and getDefinitions returns it. Creating it initialises
     * PedidoDetFieldAttributes, whose static block fills the definition fields.
     */
    public static PedidoDetFieldAttributes FieldAttributes = new PedidoDetFieldAttributes();

    @Override
    public PedidoDetFieldAttributes getDefinitions() {
        return PedidoDet.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here so that path building starts at this bean's root.
         */
        public Relations(String currentPath) {
            super(PedidoDet.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway Pedido is created only because Pedido.Relations is an inner class and needs
         * an outer instance. The path built for pedido becomes the prefix of the returned object,
         * so its builders name columns of the linked Pedido.
         */
        public pt.bratevex.alratro.model.data.alratro.Pedido.Relations pedido() {
            pt.bratevex.alratro.model.data.alratro.Pedido c = new pt.bratevex.alratro.model.data.alratro.Pedido();
            return c.new Relations(buildPath("pedido"));
        }

        public String CAMPO() {
            return buildPath("campo");
        }

        public String CONDUPDATE() {
            return buildPath("condUpdate");
        }

        public String DESCACTUAL() {
            return buildPath("descActual");
        }

        public String DESCNOVO() {
            return buildPath("descNovo");
        }

        public String TABELA() {
            return buildPath("tabela");
        }

        public String VLNOVO() {
            return buildPath("vlNovo");
        }

    }

    /**
     * Serves as the outer instance for the root Relations that FK() creates. It holds no row data
     * and is shared by all callers.
     */
    private static PedidoDet dummyObj = new PedidoDet();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null path, so a chain such as FK().pedido()
        // starts from this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoDet> getDataSet() {
        return PedidoDet.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoDet> getDataSetInstance() {
        // Builds a new data set on every call from the class, the factory looked up by
        // SESSION_FACTORY_NAME, the key list joined by getPKFieldListAsString (here the single
        // name id) and the shared FieldAttributes.
        return new HibernateDataSet(PedidoDet.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches each plain name case-insensitively and returns the raw field value; pedido returns
     * the linked object itself. A dotted or unknown name matches nothing and yields null, so a
     * null result can mean either an unset field or a name that was not found.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("campo".equalsIgnoreCase(attributeName))
            return this.campo;
        if ("condUpdate".equalsIgnoreCase(attributeName))
            return this.condUpdate;
        if ("descActual".equalsIgnoreCase(attributeName))
            return this.descActual;
        if ("descNovo".equalsIgnoreCase(attributeName))
            return this.descNovo;
        if ("pedido".equalsIgnoreCase(attributeName))
            return this.pedido;
        if ("tabela".equalsIgnoreCase(attributeName))
            return this.tabela;
        if ("vlNovo".equalsIgnoreCase(attributeName))
            return this.vlNovo;
        return null;
    }

    /**
     * The tests run one after another with no else, but no two can match the same name, so at most
     * one branch applies, and a null name changes nothing. A cast throws ClassCastException when
     * the value has a different type, for example an Integer passed for id.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("pedido".equalsIgnoreCase(attributeName))
            this.pedido = (pt.bratevex.alratro.model.data.alratro.Pedido) attributeValue;
        // A nested name goes to the linked Pedido. For pedido.estado, split with limit 2 gives
        // pedido and estado, so the Pedido receives estado; a deeper name such as pedido.a.b
        // passes a.b on. This prefix test is case-sensitive, unlike the plain-name tests.
        if (attributeName != null && attributeName.startsWith("pedido.")) {
            // An empty Pedido is created so that a nested attribute has a target on a row that has
            // no link yet.
            if (this.pedido == null)
                this.pedido = new pt.bratevex.alratro.model.data.alratro.Pedido();
            this.pedido.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("campo".equalsIgnoreCase(attributeName))
            this.campo = (String) attributeValue;
        if ("condUpdate".equalsIgnoreCase(attributeName))
            this.condUpdate = (String) attributeValue;
        if ("descActual".equalsIgnoreCase(attributeName))
            this.descActual = (String) attributeValue;
        if ("descNovo".equalsIgnoreCase(attributeName))
            this.descNovo = (String) attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = (String) attributeValue;
        if ("vlNovo".equalsIgnoreCase(attributeName))
            this.vlNovo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, so concurrent first calls create only one
        // list. The same mutable list is returned every time, so anything a caller adds changes
        // the key seen by every instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces. The single key id gives id, two keys a
        // and b would give a,b, and an empty list would give the empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PedidoDetFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoDet.getPKFieldList();
    }

    public boolean isCompositePK() {
        // This is false while the key list holds only id, and true only once the list has two or
        // more names.
        return (PedidoDet.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is resolved by the inherited bean-path parser. Otherwise a null value
        // becomes the empty string and any other value is converted with toString and trimmed, so
        // a campo of " x " comes back as x. A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String campo;
    private String condUpdate;
    private String descActual;
    private String descNovo;
    private pt.bratevex.alratro.model.data.alratro.Pedido pedido;
    private String tabela;
    private String vlNovo;
    private Long id;
    /**
     * Key name list shared by all instances; it stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public PedidoDet() {
    }

    public String getCampo() {
        return this.campo;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * PedidoDet().setCampo(a).setTabela(b).
     */
    public PedidoDet setCampo(String campo) {
        this.campo = campo;
        return this;
    }

    public String getCondUpdate() {
        return this.condUpdate;
    }

    public PedidoDet setCondUpdate(String condUpdate) {
        this.condUpdate = condUpdate;
        return this;
    }

    public String getDescActual() {
        return this.descActual;
    }

    public PedidoDet setDescActual(String descActual) {
        this.descActual = descActual;
        return this;
    }

    public String getDescNovo() {
        return this.descNovo;
    }

    public PedidoDet setDescNovo(String descNovo) {
        this.descNovo = descNovo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Pedido getPedido() {
        return this.pedido;
    }

    public PedidoDet setPedido(pt.bratevex.alratro.model.data.alratro.Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public String getTabela() {
        return this.tabela;
    }

    public PedidoDet setTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    public String getVlNovo() {
        return this.vlNovo;
    }

    public PedidoDet setVlNovo(String vlNovo) {
        this.vlNovo = vlNovo;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoDet setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        // Prints the seven plain columns after a prefix of the class name and the hex hash code.
        // pedido is left out, so printing a row never walks into the linked Pedido.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CAMPO).append("='").append(getCampo()).append("' ");
        buffer.append(Fields.CONDUPDATE).append("='").append(getCondUpdate()).append("' ");
        buffer.append(Fields.DESCACTUAL).append("='").append(getDescActual()).append("' ");
        buffer.append(Fields.DESCNOVO).append("='").append(getDescNovo()).append("' ");
        buffer.append(Fields.TABELA).append("='").append(getTabela()).append("' ");
        buffer.append(Fields.VLNOVO).append("='").append(getVlNovo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads Object.equals rather than overriding it, so it is chosen only when the
     * argument's static type is PedidoDet. Cutting each string at the first " [" drops the class
     * name and hash code, so two rows match when their seven printed values match. pedido is not
     * compared, and a null argument throws NullPointerException.
     */
    public boolean equals(PedidoDet other) {
        String thisValue = toString();
        String otherValue = other.toString();
        return thisValue.substring(thisValue.indexOf(" [")).equals(otherValue.substring(otherValue.indexOf(" [")));
    }

    /**
     * Parses the text according to each field's type. String columns are stored as given, while id
     * is trimmed and read with Long.valueOf, and null or the empty string stores null. Text made
     * only of spaces passes the empty check, and then Long.valueOf throws NumberFormatException,
     * as it does for any non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("pedido.")) {
            if (this.pedido == null)
                this.pedido = new pt.bratevex.alratro.model.data.alratro.Pedido();
            this.pedido.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain value for pedido replaces any Pedido already linked with a new one and passes
        // the text to it under the name id. Null or the empty string unlinks the Pedido instead.
        if ("pedido".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pedido = null;
            else {
                this.pedido = new pt.bratevex.alratro.model.data.alratro.Pedido();
                this.pedido.setAttributeFromString("id", attributeValue);
            }
        }
        if ("campo".equalsIgnoreCase(attributeName))
            this.campo = attributeValue;
        if ("condUpdate".equalsIgnoreCase(attributeName))
            this.condUpdate = attributeValue;
        if ("descActual".equalsIgnoreCase(attributeName))
            this.descActual = attributeValue;
        if ("descNovo".equalsIgnoreCase(attributeName))
            this.descNovo = attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = attributeValue;
        if ("vlNovo".equalsIgnoreCase(attributeName))
            this.vlNovo = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the alratro factory; which session that
     * is depends on how the factory is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
