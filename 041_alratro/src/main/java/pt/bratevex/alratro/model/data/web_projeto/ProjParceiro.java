/*
 * Maps one ProjParceiro row through Hibernate's "alratro" session factory, holding six plain
 * values (email, id, contact name, notes, phone number, order) and four links to related beans.
 * Generic code reads and writes these by name through getAttributeNoGraphNavigation, setAttribute
 * and setAttributeFromString. A dotted name such as "projeto.x" creates the related bean if needed
 * and hands the rest of the name to it. FK() starts a Relations chain for criteria paths, and
 * getDataSetInstance builds a HibernateDataSet from the key list and the shared
 * ProjParceiroFieldAttributes. The static getInstance and getProxy helpers load by id, opening a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table ProjParceiro,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjParceiro extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjParceiro>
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
         * These constants are the same strings that the name-based accessors below compare
         * against, ignoring case.
         */
        public static final String EMAIL = "email";
        public static final String ID = "id";
        public static final String NOMECONTACTO = "nomeContacto";
        public static final String NOTAS = "notas";
        public static final String NUMBERTELEFONE = "numberTelefone";
        public static final String ORDEM = "ordem";
        public static final String PROJETO = "projeto";
        public static final String TABLEPAPELPARCEIRO = "tablePapelParceiro";
        public static final String TABLEPROJENTIDADE = "tableProjEntidade";
        public static final String TABLEPROJNATUREZA = "tableProjNatureza";

        /**
         * Returns only the six non-relation names, in this order; the four relation names above
         * are not included. A new list is built on each call, so a caller can change it without
         * affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(EMAIL);
            _fields.add(ID);
            _fields.add(NOMECONTACTO);
            _fields.add(NOTAS);
            _fields.add(NUMBERTELEFONE);
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * Shared metadata instance: getDefinitions returns it, and every HibernateDataSet built below
     * receives it.
     */
    public static ProjParceiroFieldAttributes FieldAttributes = new ProjParceiroFieldAttributes();

    @Override
    public ProjParceiroFieldAttributes getDefinitions() {
        return ProjParceiro.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ProjParceiro.this, currentPath);
        }

        /**
         * Each navigation method builds a throwaway related bean only because that bean's inner
         * Relations class needs an enclosing instance. The Relations object it returns carries on
         * from the path built for this segment, which lets calls chain from table to table.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro.Relations tablePapelParceiro() {
            pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro c = new pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro();
            return c.new Relations(buildPath("tablePapelParceiro"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.Relations tableProjEntidade() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade c = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            return c.new Relations(buildPath("tableProjEntidade"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.Relations tableProjNatureza() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza c = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            return c.new Relations(buildPath("tableProjNatureza"));
        }

        /**
         * Attribute methods end a chain: each returns the path string for one plain attribute
         * rather than another Relations object.
         */
        public String EMAIL() {
            return buildPath("email");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOMECONTACTO() {
            return buildPath("nomeContacto");
        }

        public String NOTAS() {
            return buildPath("notas");
        }

        public String NUMBERTELEFONE() {
            return buildPath("numberTelefone");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Supplies the enclosing instance that FK() needs, so callers can start a chain without
     * creating a bean.
     */
    private static ProjParceiro dummyObj = new ProjParceiro();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A new Relations object is returned on every call, so separate chains do not share one
        // object.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjParceiro> getDataSet() {
        return ProjParceiro.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjParceiro> getDataSetInstance() {
        // A new dataset is created on each call; its key string is "id" and its metadata is
        // FieldAttributes.
        return new HibernateDataSet(ProjParceiro.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case. Relation names return the related bean itself, not its id,
     * and any unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("email".equalsIgnoreCase(attributeName))
            return this.email;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nomeContacto".equalsIgnoreCase(attributeName))
            return this.nomeContacto;
        if ("notas".equalsIgnoreCase(attributeName))
            return this.notas;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            return this.numberTelefone;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tablePapelParceiro".equalsIgnoreCase(attributeName))
            return this.tablePapelParceiro;
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            return this.tableProjEntidade;
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            return this.tableProjNatureza;
        return null;
    }

    /**
     * Every branch is tested in turn. An exact relation name stores the object cast to that bean
     * type. A name starting with a relation name and a dot (a case-sensitive prefix check) creates
     * the related bean if it is null and passes on the text after the first dot, so
     * "tableProjEntidade.a.b" hands "a.b" to it. A null name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePapelParceiro".equalsIgnoreCase(attributeName))
            this.tablePapelParceiro = (pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePapelParceiro.")) {
            if (this.tablePapelParceiro == null)
                this.tablePapelParceiro = new pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro();
            this.tablePapelParceiro.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            this.tableProjEntidade = (pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            this.tableProjNatureza = (pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain attributes are cast directly, to String for the text values and to Long for id and
        // ordem, so passing an Integer for ordem throws ClassCastException; unknown names are
        // ignored without error.
        if ("email".equalsIgnoreCase(attributeName))
            this.email = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nomeContacto".equalsIgnoreCase(attributeName))
            this.nomeContacto = (String) attributeValue;
        if ("notas".equalsIgnoreCase(attributeName))
            this.notas = (String) attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = (String) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use; the method is synchronized so two threads cannot both create the
        // list. Every caller gets the same list object, so a change made through one reference
        // shows in every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names; with the single key this yields "id", which
        // getDataSetInstance passes to HibernateDataSet.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProjParceiroFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        // Returns the shared key list itself, not a copy.
        return ProjParceiro.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only id.
        return (ProjParceiro.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dotted name goes to the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null gives "", and other values are trimmed after toString, so notas stored as " x "
        // comes back as "x" and ordem 3 as "3".
        return value.toString().trim();
    }

    /**
     * Plain column values, named exactly as the Fields constants and the strings tested in the
     * name-based accessors.
     */
    private String email;
    private Long id;
    private String nomeContacto;
    private String notas;
    private String numberTelefone;
    private Long ordem;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro tablePapelParceiro;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ProjParceiro() {
    }

    /**
     * Sets only the key; every other attribute and relation stays null.
     */
    public ProjParceiro(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return this.email;
    }

    public ProjParceiro setEmail(String email) {
        this.email = email;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjParceiro setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNomeContacto() {
        return this.nomeContacto;
    }

    public ProjParceiro setNomeContacto(String nomeContacto) {
        this.nomeContacto = nomeContacto;
        return this;
    }

    public String getNotas() {
        return this.notas;
    }

    public ProjParceiro setNotas(String notas) {
        this.notas = notas;
        return this;
    }

    public String getNumberTelefone() {
        return this.numberTelefone;
    }

    public ProjParceiro setNumberTelefone(String numberTelefone) {
        this.numberTelefone = numberTelefone;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ProjParceiro setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjParceiro setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro getTablePapelParceiro() {
        return this.tablePapelParceiro;
    }

    public ProjParceiro setTablePapelParceiro(pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro tablePapelParceiro) {
        this.tablePapelParceiro = tablePapelParceiro;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade getTableProjEntidade() {
        return this.tableProjEntidade;
    }

    public ProjParceiro setTableProjEntidade(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade) {
        this.tableProjEntidade = tableProjEntidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza getTableProjNatureza() {
        return this.tableProjNatureza;
    }

    public ProjParceiro setTableProjNatureza(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza) {
        this.tableProjNatureza = tableProjNatureza;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists the six plain attributes and leaves out the relations; a null value prints as null
        // inside the quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.EMAIL).append("='").append(getEmail()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOMECONTACTO).append("='").append(getNomeContacto()).append("' ");
        buffer.append(Fields.NOTAS).append("='").append(getNotas()).append("' ");
        buffer.append(Fields.NUMBERTELEFONE).append("='").append(getNumberTelefone()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjParceiro other) {
        // An overload on ProjParceiro rather than equals(Object). It compares toString text, which
        // includes the class name, the hex hashCode and all six plain values, so a difference in
        // any of those gives false; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are forwarded before the exact-name checks, creating the related bean when
        // it is null, so "projeto.id" with "3" sets the id of a new or existing Projeto.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePapelParceiro.")) {
            if (this.tablePapelParceiro == null)
                this.tablePapelParceiro = new pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro();
            this.tablePapelParceiro.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value is treated as the related id: "8" replaces projeto with a new Projeto
        // holding only id 8 and drops any earlier instance, while null or "" clears it.
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        // tableProjEntidade and tableProjNatureza follow the same rule: an empty value clears the
        // relation, and any other value creates a fresh bean with only its id set.
        if ("tableProjEntidade".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjEntidade = null;
            else {
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
                this.tableProjEntidade.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjNatureza = null;
            else {
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
                this.tableProjNatureza.setAttributeFromString("id", attributeValue);
            }
        }
        // Text attributes take the string as given, untrimmed, including null and "".
        if ("email".equalsIgnoreCase(attributeName))
            this.email = attributeValue;
        // Numeric attributes map null or "" to null and otherwise trim and parse with
        // Long.valueOf, so " 15 " gives 15, while "1.5" or text of only spaces throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nomeContacto".equalsIgnoreCase(attributeName))
            this.nomeContacto = attributeValue;
        if ("notas".equalsIgnoreCase(attributeName))
            this.notas = attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Needs Hibernate's current-session context set up for the factory named by
        // SESSION_FACTORY_NAME; the session returned is whichever one that context has bound.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProjParceiro getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may hand back an uninitialised proxy without querying, and a missing row surfaces
        // only when the proxy is first accessed.
        return (ProjParceiro) session.load(ProjParceiro.class, id);
    }

    public static ProjParceiro getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Only a transaction begun here is committed; when the caller already has one active, it
        // is used and left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjParceiro result = (ProjParceiro) session.load(ProjParceiro.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProjParceiro getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns null when no row matches; the caller's session and transaction are used as
        // they are.
        return (ProjParceiro) session.get(ProjParceiro.class, id);
    }

    public static ProjParceiro getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Tracks whether this call owns the transaction, as getProxy does, so a transaction the
        // caller already started is neither committed nor ended here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike getProxy, this uses get, which queries at once and returns null for an unknown
        // id.
        ProjParceiro result = (ProjParceiro) session.get(ProjParceiro.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
