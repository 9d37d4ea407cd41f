/*
 * Maps one PagamentoDocente row as a bean that can be read and written by attribute name, from
 * either typed objects or text, as well as through fluent setters that return the bean. Plain
 * names are matched ignoring case. Names with the prefixes funcionarios., lote., tableLectivo. or
 * tablePeriodos. are passed on to a nested bean, which is created when absent. FK() and the inner
 * Relations class build criteria paths, including paths into the pagamentoAulas and pagamentoDsds
 * collections. The static getProxy and getInstance methods load a row by id, either from a given
 * session or from the factory's current session, and begin a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PagamentoDocente,
 * hibernate sessionFactory alratro.
 *
 **/
public class PagamentoDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PagamentoDocente>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEESTADO = "codeEstado";
        public static final String ID = "id";
        public static final String VALORTOTAL = "valorTotal";
        public static final String VALORUNIDADE = "valorUnidade";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String LOTE = "lote";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String PAGAMENTOAULAS = "pagamentoAulas";
        public static final String PAGAMENTODSDS = "pagamentoDsds";

        /**
         * Returns a new list of the four scalar names, in the order toString prints them; the six
         * relation and collection names declared above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEESTADO);
            _fields.add(ID);
            _fields.add(VALORTOTAL);
            _fields.add(VALORUNIDADE);
            return _fields;
        }
    }

    /**
     * One definitions object shared by the class; getDefinitions returns it and every data set
     * built here receives it.
     */
    public static PagamentoDocenteFieldAttributes FieldAttributes = new PagamentoDocenteFieldAttributes();

    @Override
    public PagamentoDocenteFieldAttributes getDefinitions() {
        return PagamentoDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath marks the root, as FK() passes it; nested relations receive the path
         * built so far.
         */
        public Relations(String currentPath) {
            super(PagamentoDocente.this, currentPath);
        }

        /**
         * A throwaway Funcionarios is created only because its Relations is an inner class that
         * needs an enclosing object; the path continues from "funcionarios". The other relation
         * methods below follow the same pattern.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.web_cvp.Lote.Relations lote() {
            pt.bratevex.alratro.model.data.web_cvp.Lote c = new pt.bratevex.alratro.model.data.web_cvp.Lote();
            return c.new Relations(buildPath("lote"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        /**
         * The path runs through the pagamentoAulas collection into PagamentoAula's own Relations,
         * so its column methods extend the path from "pagamentoAulas".
         */
        public pt.bratevex.alratro.model.data.web_cvp.PagamentoAula.Relations pagamentoAulas() {
            pt.bratevex.alratro.model.data.web_cvp.PagamentoAula c = new pt.bratevex.alratro.model.data.web_cvp.PagamentoAula();
            return c.new Relations(buildPath("pagamentoAulas"));
        }

        public pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd.Relations pagamentoDsds() {
            pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd c = new pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd();
            return c.new Relations(buildPath("pagamentoDsds"));
        }

        public String CODEESTADO() {
            return buildPath("codeEstado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String VALORTOTAL() {
            return buildPath("valorTotal");
        }

        public String VALORUNIDADE() {
            return buildPath("valorUnidade");
        }

    }

    /**
     * Exists only as the enclosing instance that FK() needs for the non-static Relations class.
     */
    private static PagamentoDocente dummyObj = new PagamentoDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root Relations on each call, so separately built paths do not share state.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PagamentoDocente> getDataSet() {
        return PagamentoDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PagamentoDocente> getDataSetInstance() {
        // Builds a new data set on each call, looking up the factory by SESSION_FACTORY_NAME each
        // time and passing the key string "id".
        return new HibernateDataSet(PagamentoDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A case-insensitive lookup that returns the field object itself, collections included;
     * unknown names and unset fields both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeEstado".equalsIgnoreCase(attributeName))
            return this.codeEstado;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("lote".equalsIgnoreCase(attributeName))
            return this.lote;
        if ("pagamentoAulas".equalsIgnoreCase(attributeName))
            return this.pagamentoAulas;
        if ("pagamentoDsds".equalsIgnoreCase(attributeName))
            return this.pagamentoDsds;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("valorTotal".equalsIgnoreCase(attributeName))
            return this.valorTotal;
        if ("valorUnidade".equalsIgnoreCase(attributeName))
            return this.valorUnidade;
        return null;
    }

    /**
     * Checks run one after another, with no early return. An exact relation name assigns the given
     * object after a cast, and a wrong type throws ClassCastException. A prefixed name such as
     * "lote.id" strips the part up to the first dot and sets "id" on the lote, creating a new Lote
     * first when none is set. A null name matches nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The prefix test is case-sensitive while the exact names ignore case, so "Funcionarios.x"
        // matches neither check and is ignored. With split limit 2, "funcionarios.a.b" passes
        // "a.b" on intact.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("lote".equalsIgnoreCase(attributeName))
            this.lote = (pt.bratevex.alratro.model.data.web_cvp.Lote) attributeValue;
        if (attributeName != null && attributeName.startsWith("lote.")) {
            if (this.lote == null)
                this.lote = new pt.bratevex.alratro.model.data.web_cvp.Lote();
            this.lote.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("valorTotal".equalsIgnoreCase(attributeName))
            this.valorTotal = (java.math.BigDecimal) attributeValue;
        if ("valorUnidade".equalsIgnoreCase(attributeName))
            this.valorUnidade = (java.math.BigDecimal) attributeValue;
        // The set is stored as given. The cast to a generic Set is unchecked, so its elements are
        // not type-checked here, but a value that is not a Set still throws ClassCastException.
        if ("pagamentoAulas".equalsIgnoreCase(attributeName))
            this.pagamentoAulas = (java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoAula>) attributeValue;
        if ("pagamentoDsds".equalsIgnoreCase(attributeName))
            this.pagamentoDsds = (java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the one-entry key list lazily under the class lock; later calls return the same
        // list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single "id" entry this yields "id"; more entries would be joined with commas.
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
        return PagamentoDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PagamentoDocente.getPKFieldList();
    }

    /**
     * Returns false with the one-entry list built by getPKFieldList.
     */
    public boolean isCompositePK() {
        return (PagamentoDocente.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names are followed by getAttributeAsStringParseBeanPath; plain names use
     * getAttribute, turning null into "" and trimming the text, so a valorTotal of 12.50 gives
     * "12.50". attributeName must not be null.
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

    private String codeEstado;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private pt.bratevex.alratro.model.data.web_cvp.Lote lote;
    private java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoAula> pagamentoAulas;
    private java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd> pagamentoDsds;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private java.math.BigDecimal valorTotal;
    private java.math.BigDecimal valorUnidade;
    /**
     * Static key list shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public PagamentoDocente() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public PagamentoDocente(Long id) {
        this.id = id;
    }

    public String getCodeEstado() {
        return this.codeEstado;
    }

    public PagamentoDocente setCodeEstado(String codeEstado) {
        this.codeEstado = codeEstado;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public PagamentoDocente setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PagamentoDocente setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cvp.Lote getLote() {
        return this.lote;
    }

    public PagamentoDocente setLote(pt.bratevex.alratro.model.data.web_cvp.Lote lote) {
        this.lote = lote;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoAula> getPagamentoAulas() {
        return this.pagamentoAulas;
    }

    public PagamentoDocente setPagamentoAulas(java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoAula> pagamentoAulas) {
        this.pagamentoAulas = pagamentoAulas;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd> getPagamentoDsds() {
        return this.pagamentoDsds;
    }

    public PagamentoDocente setPagamentoDsds(java.util.Set<pt.bratevex.alratro.model.data.web_cvp.PagamentoDsd> pagamentoDsds) {
        this.pagamentoDsds = pagamentoDsds;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public PagamentoDocente setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public PagamentoDocente setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public java.math.BigDecimal getValorTotal() {
        return this.valorTotal;
    }

    public PagamentoDocente setValorTotal(java.math.BigDecimal valorTotal) {
        this.valorTotal = valorTotal;
        return this;
    }

    public java.math.BigDecimal getValorUnidade() {
        return this.valorUnidade;
    }

    public PagamentoDocente setValorUnidade(java.math.BigDecimal valorUnidade) {
        this.valorUnidade = valorUnidade;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash code in hex and the four scalar values; relations and
        // the two collections are left out, so toString does not read them.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEESTADO).append("='").append(getCodeEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.VALORTOTAL).append("='").append(getValorTotal()).append("' ");
        buffer.append(Fields.VALORUNIDADE).append("='").append(getValorUnidade()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, which includes the hash code; other must not be null. The
     * parameter is PagamentoDocente, so this is an overload, and calls typed as Object use the
     * inherited equals.
     */
    public boolean equals(PagamentoDocente other) {
        return toString().equals(other.toString());
    }

    /**
     * Handles text input. Prefixed names are forwarded to the nested bean's own
     * setAttributeFromString. An exact relation name treats the text as that relation's key:
     * "lote" with "42" sets lote to a new Lote whose id is parsed from "42". The exact name
     * funcionarios and the two collections have no case here, so they leave the bean unchanged.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("lote.")) {
            if (this.lote == null)
                this.lote = new pt.bratevex.alratro.model.data.web_cvp.Lote();
            this.lote.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or empty text clears the relation. Any other text replaces the current Lote with a
        // new one, which discards values set earlier through "lote." paths.
        if ("lote".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.lote = null;
            else {
                this.lote = new pt.bratevex.alratro.model.data.web_cvp.Lote();
                this.lote.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // The text becomes the codeLectivo of the new TableLectivo; for tablePeriodos the
                // key that is set is codePeriodo.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // Unlike the other fields, only the empty string becomes null; null stays null and other
        // text is kept untrimmed, so " A " stays " A ".
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = "".equals(attributeValue) ? null : attributeValue;
        // " 15 " gives 15, while blank but non-empty text such as "  " trims to "" and
        // Long.valueOf throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The decimal keeps the scale written in the text: "12.50" gives scale 2 and "12.5" gives
        // scale 1. Text that is not a number throws NumberFormatException.
        if ("valorTotal".equalsIgnoreCase(attributeName))
            this.valorTotal = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("valorUnidade".equalsIgnoreCase(attributeName))
            this.valorUnidade = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns the named factory's current session; transaction handling is left to the caller.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before the session is used. session.load may return an uninitialized
     * proxy without querying, so a missing row shows up as an exception when the proxy is first
     * used, not as null.
     */
    public static PagamentoDocente getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PagamentoDocente) session.load(PagamentoDocente.class, id);
    }

    /**
     * Same as the overload above, but uses the factory's current session instead of one passed in.
     */
    public static PagamentoDocente getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed here and a caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PagamentoDocente result = (PagamentoDocente) session.load(PagamentoDocente.class, id);
        // Commits only when the transaction was begun above.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns null when no row has that id, unlike the proxy returned by getProxy.
     */
    public static PagamentoDocente getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PagamentoDocente) session.get(PagamentoDocente.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long): it begins a transaction only if none
     * is active and commits only the one it began.
     */
    public static PagamentoDocente getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PagamentoDocente result = (PagamentoDocente) session.get(PagamentoDocente.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
