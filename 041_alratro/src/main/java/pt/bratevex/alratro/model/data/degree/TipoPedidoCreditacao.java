/*
 * Maps a TipoPedidoCreditacao row in the alratro session factory to a bean with ten scalar
 * properties and two related beans. Properties can be read and written by name, as objects or
 * parsed from strings. Dotted names are forwarded to the related bean. Relations and FK() build
 * property paths for criteria. getDataSetInstance wires the class, factory, key list and shared
 * FieldAttributes into a HibernateDataSet. getProxy and getInstance load by id, opening a
 * transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.degree;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TipoPedidoCreditacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TipoPedidoCreditacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TipoPedidoCreditacao>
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
         * Property-name constants, used as toString labels and as the primary key name, matching
         * the strings tested in the by-name getters and setters.
         */
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String ITENSDISPONIVEIS = "itensDisponiveis";
        public static final String MOSTRAAVISO = "mostraAviso";
        public static final String ATIVO = "ativo";
        public static final String NOME = "nome";
        public static final String TIPOCALCULO = "tipoCalculo";
        public static final String VALOR = "valor";
        public static final String VALORMAXIMO = "valorMaximo";
        public static final String VALORMINIMO = "valorMinimo";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Returns a new list on each call with the ten scalar names in declaration order; the two
         * relation names TABLEEMOLUME and TABLEREGCAND are not added.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(ITENSDISPONIVEIS);
            _fields.add(MOSTRAAVISO);
            _fields.add(ATIVO);
            _fields.add(NOME);
            _fields.add(TIPOCALCULO);
            _fields.add(VALOR);
            _fields.add(VALORMAXIMO);
            _fields.add(VALORMINIMO);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance, returned by getDefinitions and passed
     * to each HibernateDataSet this class creates.
     */
    public static TipoPedidoCreditacaoFieldAttributes FieldAttributes = new TipoPedidoCreditacaoFieldAttributes();

    @Override
    public TipoPedidoCreditacaoFieldAttributes getDefinitions() {
        return TipoPedidoCreditacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Non-static inner class, so every Relations needs an enclosing bean; this is why FK()
         * goes through dummyObj.
         */
        public Relations(String currentPath) {
            super(TipoPedidoCreditacao.this, currentPath);
        }

        /**
         * Creates a throwaway TableEmolume only to instantiate its Relations. It passes on the
         * path built for tableEmolume, so further calls on the result extend that path.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * Each scalar accessor returns the inherited buildPath result for its property name under
         * the current path.
         */
        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String ITENSDISPONIVEIS() {
            return buildPath("itensDisponiveis");
        }

        public String MOSTRAAVISO() {
            return buildPath("mostraAviso");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String TIPOCALCULO() {
            return buildPath("tipoCalculo");
        }

        public String VALOR() {
            return buildPath("valor");
        }

        public String VALORMAXIMO() {
            return buildPath("valorMaximo");
        }

        public String VALORMINIMO() {
            return buildPath("valorMinimo");
        }

    }

    /**
     * Placeholder instance that exists only as the enclosing object for Relations. It is created
     * during static initialization, after SESSION_FACTORY_NAME and FieldAttributes.
     */
    private static TipoPedidoCreditacao dummyObj = new TipoPedidoCreditacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passing null as the current path makes this Relations the starting point of a path
        // chain.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TipoPedidoCreditacao> getDataSet() {
        return TipoPedidoCreditacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TipoPedidoCreditacao> getDataSetInstance() {
        // Each call builds a new HibernateDataSet. Because the key list holds only id,
        // getPKFieldListAsString passes "id".
        return new HibernateDataSet(TipoPedidoCreditacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Resolves only direct properties, by case-insensitive name, and returns the related beans
     * themselves rather than their fields. An unknown name and a property holding null both give
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("itensDisponiveis".equalsIgnoreCase(attributeName))
            return this.itensDisponiveis;
        if ("mostraAviso".equalsIgnoreCase(attributeName))
            return this.mostraAviso;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tipoCalculo".equalsIgnoreCase(attributeName))
            return this.tipoCalculo;
        if ("valor".equalsIgnoreCase(attributeName))
            return this.valor;
        if ("valorMaximo".equalsIgnoreCase(attributeName))
            return this.valorMaximo;
        if ("valorMinimo".equalsIgnoreCase(attributeName))
            return this.valorMinimo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent ifs rather than else-if, so each name is compared against
        // every branch. A plain name and a dotted name never both match, since the dotted test
        // needs the trailing dot.
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        // The dotted test is case-sensitive, unlike the plain test above. For
        // "tableEmolume.codeEmolume", split with limit 2 leaves "codeEmolume"; for
        // "tableEmolume.a.b" it leaves "a.b" for the related bean to handle. A missing related
        // bean is first created empty so the value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Values are cast directly, so a value of the wrong type throws ClassCastException; null
        // is accepted for every property.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("itensDisponiveis".equalsIgnoreCase(attributeName))
            this.itensDisponiveis = (String) attributeValue;
        if ("mostraAviso".equalsIgnoreCase(attributeName))
            this.mostraAviso = (String) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("tipoCalculo".equalsIgnoreCase(attributeName))
            this.tipoCalculo = (String) attributeValue;
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = (java.math.BigDecimal) attributeValue;
        if ("valorMaximo".equalsIgnoreCase(attributeName))
            this.valorMaximo = (java.math.BigDecimal) attributeValue;
        if ("valorMinimo".equalsIgnoreCase(attributeName))
            this.valorMinimo = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // synchronized makes concurrent first calls build the list only once, and the same list
        // object is then returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces: one key gives "id", and two keys would give
        // "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TipoPedidoCreditacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TipoPedidoCreditacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false here, since the list built by getPKFieldList holds only id.
        return (TipoPedidoCreditacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dot means a path into a related bean, handed to the inherited parser. A null name
        // throws NullPointerException at this call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // getAttribute is inherited. A null value becomes the empty string; any other value is
        // rendered with toString and trimmed, so a valor of 12.50 gives "12.50".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descricao;
    private Long id;
    private String itensDisponiveis;
    private String mostraAviso;
    private String ativo;
    private String nome;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private String tipoCalculo;
    private java.math.BigDecimal valor;
    private java.math.BigDecimal valorMaximo;
    private java.math.BigDecimal valorMinimo;
    /**
     * Shared by all instances, and stays null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public TipoPedidoCreditacao() {
    }

    public TipoPedidoCreditacao(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TipoPedidoCreditacao setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TipoPedidoCreditacao setId(Long id) {
        this.id = id;
        return this;
    }

    public String getItensDisponiveis() {
        return this.itensDisponiveis;
    }

    public TipoPedidoCreditacao setItensDisponiveis(String itensDisponiveis) {
        this.itensDisponiveis = itensDisponiveis;
        return this;
    }

    public String getMostraAviso() {
        return this.mostraAviso;
    }

    public TipoPedidoCreditacao setMostraAviso(String mostraAviso) {
        this.mostraAviso = mostraAviso;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public TipoPedidoCreditacao setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public TipoPedidoCreditacao setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public TipoPedidoCreditacao setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public TipoPedidoCreditacao setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public String getTipoCalculo() {
        return this.tipoCalculo;
    }

    public TipoPedidoCreditacao setTipoCalculo(String tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
        return this;
    }

    public java.math.BigDecimal getValor() {
        return this.valor;
    }

    public TipoPedidoCreditacao setValor(java.math.BigDecimal valor) {
        this.valor = valor;
        return this;
    }

    public java.math.BigDecimal getValorMaximo() {
        return this.valorMaximo;
    }

    public TipoPedidoCreditacao setValorMaximo(java.math.BigDecimal valorMaximo) {
        this.valorMaximo = valorMaximo;
        return this;
    }

    public java.math.BigDecimal getValorMinimo() {
        return this.valorMinimo;
    }

    public TipoPedidoCreditacao setValorMinimo(java.math.BigDecimal valorMinimo) {
        this.valorMinimo = valorMinimo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hashCode, then lists the ten scalar properties in
        // quotes; the two related beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ITENSDISPONIVEIS).append("='").append(getItensDisponiveis()).append("' ");
        buffer.append(Fields.MOSTRAAVISO).append("='").append(getMostraAviso()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.TIPOCALCULO).append("='").append(getTipoCalculo()).append("' ");
        buffer.append(Fields.VALOR).append("='").append(getValor()).append("' ");
        buffer.append(Fields.VALORMAXIMO).append("='").append(getValorMaximo()).append("' ");
        buffer.append(Fields.VALORMINIMO).append("='").append(getValorMinimo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The parameter type is TipoPedidoCreditacao, so this overloads rather than overrides
     * Object.equals. It compares the whole toString text, hashCode part included, and throws
     * NullPointerException when other is null.
     */
    public boolean equals(TipoPedidoCreditacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths go to the related bean's own string setter, creating that bean if it is
        // missing. These checks run before the plain relation checks below.
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name treats the string as the related row's key. Null or empty clears
        // the relation; any other value replaces it with a new TableEmolume whose codeEmolume is
        // set from the string.
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // Same rule as tableEmolume: null or empty clears the relation, otherwise a new
        // TableRegCand gets codeRegCand from the string.
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Only null and the exact empty string become null. Other text is trimmed and parsed, so "
        // 42 " gives 42, and non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("itensDisponiveis".equalsIgnoreCase(attributeName))
            this.itensDisponiveis = attributeValue;
        if ("mostraAviso".equalsIgnoreCase(attributeName))
            this.mostraAviso = attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("tipoCalculo".equalsIgnoreCase(attributeName))
            this.tipoCalculo = attributeValue;
        // BigDecimal parsing keeps the written scale, so "10.50" stays 10.50 with two decimals;
        // non-numeric text throws NumberFormatException.
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("valorMaximo".equalsIgnoreCase(attributeName))
            this.valorMaximo = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("valorMinimo".equalsIgnoreCase(attributeName))
            this.valorMinimo = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory, not a newly
        // opened one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. load may return an uninitialized proxy without querying, and a
     * missing row surfaces only when that proxy is first used.
     */
    public static TipoPedidoCreditacao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TipoPedidoCreditacao) session.load(TipoPedidoCreditacao.class, id);
    }

    public static TipoPedidoCreditacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already open, so it commits only one it started
        // itself and leaves a caller's transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TipoPedidoCreditacao result = (TipoPedidoCreditacao) session.load(TipoPedidoCreditacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, get queries at once and returns null when no row has this id.
     */
    public static TipoPedidoCreditacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TipoPedidoCreditacao) session.get(TipoPedidoCreditacao.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long) but with get, so the result is either a loaded
     * bean or null.
     */
    public static TipoPedidoCreditacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TipoPedidoCreditacao result = (TipoPedidoCreditacao) session.get(TipoPedidoCreditacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
