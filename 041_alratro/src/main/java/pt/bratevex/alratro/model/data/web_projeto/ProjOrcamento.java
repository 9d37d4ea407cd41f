/*
 * Holds one ProjOrcamento row: a Long id, seven further scalar values (four Longs, a String
 * description and two BigDecimal unit values) and links to ProjOrcamentoPrc, Projeto and
 * TableProjRubDespesa. Values can be read and written by name, with dotted names such as
 * "projeto.id" handed to the linked bean, or parsed from text through setAttributeFromString.
 * Static helpers give the key list, the shared definitions and a HibernateDataSet on the "alratro"
 * factory. Further static helpers look rows up by id through load (a proxy) or get (the row or
 * null); the variants without a session argument begin and commit a transaction only when none is
 * active.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ProjOrcamento,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjOrcamento extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjOrcamento>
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
         * The name-based accessors below test the same names as literals, ignoring case; toString
         * and Fields.values use these constants.
         */
        public static final String ID = "id";
        public static final String QTDATRIBUIDA = "qtdAtribuida";
        public static final String DESCRICAO = "descricao";
        public static final String ORDEM = "ordem";
        public static final String NUMBERDESPESA = "numberDespesa";
        public static final String QTDSOLICITADA = "qtdSolicitada";
        public static final String VLUNITATRIBUIDO = "vlUnitAtribuido";
        public static final String VLUNITSOLICITADO = "vlUnitSolicitado";
        public static final String PROJORCAMENTOPRC = "projOrcamentoPrc";
        public static final String PROJETO = "projeto";
        public static final String TABLEPROJRUBDESPESA = "tableProjRubDespesa";

        /**
         * Returns the eight scalar names, id included, in a fresh list on each call; the three
         * relation names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(QTDATRIBUIDA);
            _fields.add(DESCRICAO);
            _fields.add(ORDEM);
            _fields.add(NUMBERDESPESA);
            _fields.add(QTDSOLICITADA);
            _fields.add(VLUNITATRIBUIDO);
            _fields.add(VLUNITSOLICITADO);
            return _fields;
        }
    }

    /**
     * Definitions shared by all instances; constructing it here initialises
     * ProjOrcamentoFieldAttributes before any instance asks for them.
     */
    public static ProjOrcamentoFieldAttributes FieldAttributes = new ProjOrcamentoFieldAttributes();

    @Override
    public ProjOrcamentoFieldAttributes getDefinitions() {
        return ProjOrcamento.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ProjOrcamento.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway target bean only as the enclosing instance of
         * that bean's Relations, starting it at this path extended by the relation name so paths
         * can chain across beans.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc.Relations projOrcamentoPrc() {
            pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc c = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc();
            return c.new Relations(buildPath("projOrcamentoPrc"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa.Relations tableProjRubDespesa() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa c = new pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa();
            return c.new Relations(buildPath("tableProjRubDespesa"));
        }

        /**
         * Each scalar path method returns the current path extended by one column name; under FK()
         * the current path starts as null.
         */
        public String ID() {
            return buildPath("id");
        }

        public String QTDATRIBUIDA() {
            return buildPath("qtdAtribuida");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

        public String NUMBERDESPESA() {
            return buildPath("numberDespesa");
        }

        public String QTDSOLICITADA() {
            return buildPath("qtdSolicitada");
        }

        public String VLUNITATRIBUIDO() {
            return buildPath("vlUnitAtribuido");
        }

        public String VLUNITSOLICITADO() {
            return buildPath("vlUnitSolicitado");
        }

    }

    private static ProjOrcamento dummyObj = new ProjOrcamento();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations at a null path, with dummyObj as its required
        // enclosing instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjOrcamento> getDataSet() {
        return ProjOrcamento.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjOrcamento> getDataSetInstance() {
        // A new HibernateDataSet on each call, given the "alratro" factory, the key string "id"
        // and the shared FieldAttributes.
        return new HibernateDataSet(ProjOrcamento.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up all eleven fields ignoring case; a dotted or unlisted name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projOrcamentoPrc".equalsIgnoreCase(attributeName))
            return this.projOrcamentoPrc;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("qtdAtribuida".equalsIgnoreCase(attributeName))
            return this.qtdAtribuida;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("numberDespesa".equalsIgnoreCase(attributeName))
            return this.numberDespesa;
        if ("qtdSolicitada".equalsIgnoreCase(attributeName))
            return this.qtdSolicitada;
        if ("tableProjRubDespesa".equalsIgnoreCase(attributeName))
            return this.tableProjRubDespesa;
        if ("vlUnitAtribuido".equalsIgnoreCase(attributeName))
            return this.vlUnitAtribuido;
        if ("vlUnitSolicitado".equalsIgnoreCase(attributeName))
            return this.vlUnitSolicitado;
        return null;
    }

    /**
     * Relation branches come first, then scalars. The tests are not chained with else, but at most
     * one matches a given name. Each cast needs the exact type, so an Integer for qtdAtribuida or
     * a Double for vlUnitAtribuido throws ClassCastException; text values go through
     * setAttributeFromString instead.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("projOrcamentoPrc".equalsIgnoreCase(attributeName))
            this.projOrcamentoPrc = (pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc) attributeValue;
        // The dotted prefix test is case-sensitive. A missing linked bean is created and receives
        // everything after the first dot, so "projOrcamentoPrc.id" sets id on that
        // ProjOrcamentoPrc.
        if (attributeName != null && attributeName.startsWith("projOrcamentoPrc.")) {
            if (this.projOrcamentoPrc == null)
                this.projOrcamentoPrc = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc();
            this.projOrcamentoPrc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjRubDespesa".equalsIgnoreCase(attributeName))
            this.tableProjRubDespesa = (pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjRubDespesa.")) {
            if (this.tableProjRubDespesa == null)
                this.tableProjRubDespesa = new pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa();
            this.tableProjRubDespesa.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("qtdAtribuida".equalsIgnoreCase(attributeName))
            this.qtdAtribuida = (Long) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
        if ("numberDespesa".equalsIgnoreCase(attributeName))
            this.numberDespesa = (Long) attributeValue;
        if ("qtdSolicitada".equalsIgnoreCase(attributeName))
            this.qtdSolicitada = (Long) attributeValue;
        // Both unit values need BigDecimal instances, not Long.
        if ("vlUnitAtribuido".equalsIgnoreCase(attributeName))
            this.vlUnitAtribuido = (java.math.BigDecimal) attributeValue;
        if ("vlUnitSolicitado".equalsIgnoreCase(attributeName))
            this.vlUnitSolicitado = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled on the first call under the class lock; every later call returns that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joined key names; with the single ID key the result is "id".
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
        return ProjOrcamentoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjOrcamento.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the list holds only ID.
        return (ProjOrcamento.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException here; dotted paths go to the inherited bean-path
        // resolver.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null reads as "", and other values as trimmed text, so a descricao of "  abc  " reads as
        // "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc projOrcamentoPrc;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private Long qtdAtribuida;
    private String descricao;
    private Long ordem;
    private Long numberDespesa;
    private Long qtdSolicitada;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa tableProjRubDespesa;
    private java.math.BigDecimal vlUnitAtribuido;
    private java.math.BigDecimal vlUnitSolicitado;
    /**
     * Shared by all instances; null until getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public ProjOrcamento() {
    }

    /**
     * Sets only id; every other field and link stays null.
     */
    public ProjOrcamento(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public ProjOrcamento setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc getProjOrcamentoPrc() {
        return this.projOrcamentoPrc;
    }

    public ProjOrcamento setProjOrcamentoPrc(pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc projOrcamentoPrc) {
        this.projOrcamentoPrc = projOrcamentoPrc;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjOrcamento setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public Long getQtdAtribuida() {
        return this.qtdAtribuida;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public Long getNumberDespesa() {
        return this.numberDespesa;
    }

    public ProjOrcamento setQtdAtribuida(Long qtdAtribuida) {
        this.qtdAtribuida = qtdAtribuida;
        return this;
    }

    public ProjOrcamento setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public ProjOrcamento setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public ProjOrcamento setNumberDespesa(Long numberDespesa) {
        this.numberDespesa = numberDespesa;
        return this;
    }

    public Long getQtdSolicitada() {
        return this.qtdSolicitada;
    }

    public ProjOrcamento setQtdSolicitada(Long qtdSolicitada) {
        this.qtdSolicitada = qtdSolicitada;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa getTableProjRubDespesa() {
        return this.tableProjRubDespesa;
    }

    public ProjOrcamento setTableProjRubDespesa(pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa tableProjRubDespesa) {
        this.tableProjRubDespesa = tableProjRubDespesa;
        return this;
    }

    public java.math.BigDecimal getVlUnitAtribuido() {
        return this.vlUnitAtribuido;
    }

    public ProjOrcamento setVlUnitAtribuido(java.math.BigDecimal vlUnitAtribuido) {
        this.vlUnitAtribuido = vlUnitAtribuido;
        return this;
    }

    public java.math.BigDecimal getVlUnitSolicitado() {
        return this.vlUnitSolicitado;
    }

    public ProjOrcamento setVlUnitSolicitado(java.math.BigDecimal vlUnitSolicitado) {
        this.vlUnitSolicitado = vlUnitSolicitado;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name, "@", the hex hash code, then each scalar as name='value' in
        // Fields.values order. The linked beans are left out, and a null value prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.QTDATRIBUIDA).append("='").append(getQtdAtribuida()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append(Fields.NUMBERDESPESA).append("='").append(getNumberDespesa()).append("' ");
        buffer.append(Fields.QTDSOLICITADA).append("='").append(getQtdSolicitada()).append("' ");
        buffer.append(Fields.VLUNITATRIBUIDO).append("='").append(getVlUnitAtribuido()).append("' ");
        buffer.append(Fields.VLUNITSOLICITADO).append("='").append(getVlUnitSolicitado()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString text, so the hash code and all eight scalars must match. It overloads
     * Object.equals, so it applies only when the argument is statically a ProjOrcamento, and null
     * throws NullPointerException.
     */
    public boolean equals(ProjOrcamento other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first and sent to the linked bean's own string setter, which
        // creates the bean when it is absent.
        if (attributeName != null && attributeName.startsWith("projOrcamentoPrc.")) {
            if (this.projOrcamentoPrc == null)
                this.projOrcamentoPrc = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc();
            this.projOrcamentoPrc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjRubDespesa.")) {
            if (this.tableProjRubDespesa == null)
                this.tableProjRubDespesa = new pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa();
            this.tableProjRubDespesa.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name carries the linked row's id as text: null or "" clears the link,
        // and other text replaces it with a new bean whose id is parsed from that text. A plain
        // "tableProjRubDespesa" has no branch and is ignored.
        if ("projOrcamentoPrc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projOrcamentoPrc = null;
            else {
                this.projOrcamentoPrc = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc();
                this.projOrcamentoPrc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        // The numeric fields follow one rule: null or "" gives null, otherwise the trimmed text is
        // parsed. So " 7 " gives 7, while "  " or "7.5" throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("qtdAtribuida".equalsIgnoreCase(attributeName))
            this.qtdAtribuida = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // descricao is stored as given; it is not trimmed, and "" is not turned into null.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDespesa".equalsIgnoreCase(attributeName))
            this.numberDespesa = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("qtdSolicitada".equalsIgnoreCase(attributeName))
            this.qtdSolicitada = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the written scale, so "12.50" stays 12.50 with scale 2; a comma decimal
        // such as "12,50" throws NumberFormatException.
        if ("vlUnitAtribuido".equalsIgnoreCase(attributeName))
            this.vlUnitAtribuido = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlUnitSolicitado".equalsIgnoreCase(attributeName))
            this.vlUnitSolicitado = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // The current session of the "alratro" factory; getInstance and getProxy(Long) use the
        // same session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProjOrcamento getProxy(Session session, Long id) {
        // A null id returns null without touching the session. Otherwise load returns a proxy,
        // which Hibernate may fill only on first access; if no row has this id, that first access
        // fails rather than this call.
        if (id == null)
            return null;
        return (ProjOrcamento) session.load(ProjOrcamento.class, id);
    }

    public static ProjOrcamento getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed and a caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load returns a proxy; a missing row is reported when the proxy is first used, not here.
        ProjOrcamento result = (ProjOrcamento) session.load(ProjOrcamento.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, get reads the row now, from the session or the database, and returns null
     * when no row has this id.
     */
    public static ProjOrcamento getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ProjOrcamento) session.get(ProjOrcamento.class, id);
    }

    public static ProjOrcamento getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long): begin and commit only when no transaction
        // was active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Gives the loaded row, or null when the id has no row.
        ProjOrcamento result = (ProjOrcamento) session.get(ProjOrcamento.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
