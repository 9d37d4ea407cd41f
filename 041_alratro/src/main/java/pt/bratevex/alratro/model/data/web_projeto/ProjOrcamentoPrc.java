/*
 * Maps the ProjOrcamentoPrc table, held by the "alratro" Hibernate session factory, onto a bean.
 * Its scalar amounts and ids are Long. It has two single-valued links, projParceiro and projeto,
 * and a Set of ProjOrcamento. The bean supports name-driven reads and writes, and dotted names are
 * forwarded into the linked beans, which are created on demand. Relations builds criteria paths
 * from a shared dummy instance. Four static lookups fetch rows by id: getProxy uses Session.load
 * and getInstance uses Session.get, and the single-argument forms open and commit a transaction
 * only when none is active.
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
 * Bean with relations and attributes definitions for the table ProjOrcamentoPrc,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjOrcamentoPrc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjOrcamentoPrc>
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
         * The constants name the bean's attributes. values() returns a new list of the four scalar
         * names only; the three relation names are not in it.
         */
        public static final String ID = "id";
        public static final String PROJPARCEIROID = "projParceiroId";
        public static final String VLMONTANTESOLICITADO = "vlMontanteSolicitado";
        public static final String VLMONTANTETOTAL = "vlMontanteTotal";
        public static final String PROJPARCEIRO = "projParceiro";
        public static final String PROJETO = "projeto";
        public static final String PROJORCAMENTOS = "projOrcamentos";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(PROJPARCEIROID);
            _fields.add(VLMONTANTESOLICITADO);
            _fields.add(VLMONTANTETOTAL);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all instances and by every HibernateDataSet this class
     * creates.
     */
    public static ProjOrcamentoPrcFieldAttributes FieldAttributes = new ProjOrcamentoPrcFieldAttributes();

    @Override
    public ProjOrcamentoPrcFieldAttributes getDefinitions() {
        return ProjOrcamentoPrc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ProjOrcamentoPrc.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway target bean only to act as the enclosing
         * instance of its Relations. That Relations continues from the path built here, so links
         * can chain.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjParceiro.Relations projParceiro() {
            pt.bratevex.alratro.model.data.web_projeto.ProjParceiro c = new pt.bratevex.alratro.model.data.web_projeto.ProjParceiro();
            return c.new Relations(buildPath("projParceiro"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        /**
         * The set-valued link is navigated the same way as a single link, through ProjOrcamento's
         * Relations under the "projOrcamentos" prefix.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento.Relations projOrcamentos() {
            pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento c = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento();
            return c.new Relations(buildPath("projOrcamentos"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String PROJPARCEIROID() {
            return buildPath("projParceiroId");
        }

        public String VLMONTANTESOLICITADO() {
            return buildPath("vlMontanteSolicitado");
        }

        public String VLMONTANTETOTAL() {
            return buildPath("vlMontanteTotal");
        }

    }

    /**
     * A shared enclosing instance that FK() uses to create root Relations. It holds no data.
     */
    private static ProjOrcamentoPrc dummyObj = new ProjOrcamentoPrc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjOrcamentoPrc> getDataSet() {
        return ProjOrcamentoPrc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjOrcamentoPrc> getDataSetInstance() {
        // Each call builds a new HibernateDataSet over this class, the configured factory, the key
        // string "id" and FieldAttributes.
        return new HibernateDataSet(ProjOrcamentoPrc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched ignoring case. Unknown or dotted names return null, which is
        // indistinguishable from a null attribute.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projOrcamentos".equalsIgnoreCase(attributeName))
            return this.projOrcamentos;
        if ("projParceiro".equalsIgnoreCase(attributeName))
            return this.projParceiro;
        if ("projParceiroId".equalsIgnoreCase(attributeName))
            return this.projParceiroId;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("vlMontanteSolicitado".equalsIgnoreCase(attributeName))
            return this.vlMontanteSolicitado;
        if ("vlMontanteTotal".equalsIgnoreCase(attributeName))
            return this.vlMontanteTotal;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test runs and none uses else. A value of the wrong type throws ClassCastException,
        // and an unknown name is ignored.
        if ("projParceiro".equalsIgnoreCase(attributeName))
            this.projParceiro = (pt.bratevex.alratro.model.data.web_projeto.ProjParceiro) attributeValue;
        // A case-sensitive prefix match, split at the first dot. For example, "projParceiro.id"
        // creates projParceiro when it is null and sets "id" on it.
        if (attributeName != null && attributeName.startsWith("projParceiro.")) {
            if (this.projParceiro == null)
                this.projParceiro = new pt.bratevex.alratro.model.data.web_projeto.ProjParceiro();
            this.projParceiro.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("projParceiroId".equalsIgnoreCase(attributeName))
            this.projParceiroId = (Long) attributeValue;
        // Both amounts are stored as Long, so they hold whole numbers only.
        if ("vlMontanteSolicitado".equalsIgnoreCase(attributeName))
            this.vlMontanteSolicitado = (Long) attributeValue;
        if ("vlMontanteTotal".equalsIgnoreCase(attributeName))
            this.vlMontanteTotal = (Long) attributeValue;
        // The cast is unchecked: a Set is accepted whatever its element type. The set is stored as
        // the given reference, so later changes to it are seen by this bean.
        if ("projOrcamentos".equalsIgnoreCase(attributeName))
            this.projOrcamentos = (java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock and then reused. Every caller shares this one mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names. Here the single key gives "id".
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
        return ProjOrcamentoPrcFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjOrcamentoPrc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ProjOrcamentoPrc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to getAttributeAsStringParseBeanPath. Otherwise a null value gives ""
        // and any other value gives its trimmed toString(). A null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * projParceiroId is a plain Long held next to the projParceiro object, and setting one does
     * not change the other.
     */
    private Long id;
    private java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento> projOrcamentos;
    private pt.bratevex.alratro.model.data.web_projeto.ProjParceiro projParceiro;
    private Long projParceiroId;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private Long vlMontanteSolicitado;
    private Long vlMontanteTotal;
    private static java.util.List<String> pkFieldList;

    public ProjOrcamentoPrc() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public ProjOrcamentoPrc(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public ProjOrcamentoPrc setId(Long id) {
        this.id = id;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento> getProjOrcamentos() {
        return this.projOrcamentos;
    }

    /**
     * Stores the given set reference as is. Passing null clears the link.
     */
    public ProjOrcamentoPrc setProjOrcamentos(java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento> projOrcamentos) {
        this.projOrcamentos = projOrcamentos;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.ProjParceiro getProjParceiro() {
        return this.projParceiro;
    }

    public ProjOrcamentoPrc setProjParceiro(pt.bratevex.alratro.model.data.web_projeto.ProjParceiro projParceiro) {
        this.projParceiro = projParceiro;
        return this;
    }

    public Long getProjParceiroId() {
        return this.projParceiroId;
    }

    public ProjOrcamentoPrc setProjParceiroId(Long projParceiroId) {
        this.projParceiroId = projParceiroId;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjOrcamentoPrc setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public Long getVlMontanteSolicitado() {
        return this.vlMontanteSolicitado;
    }

    public ProjOrcamentoPrc setVlMontanteSolicitado(Long vlMontanteSolicitado) {
        this.vlMontanteSolicitado = vlMontanteSolicitado;
        return this;
    }

    public Long getVlMontanteTotal() {
        return this.vlMontanteTotal;
    }

    public ProjOrcamentoPrc setVlMontanteTotal(Long vlMontanteTotal) {
        this.vlMontanteTotal = vlMontanteTotal;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Shows class name, "@", hex hashCode and the four scalar fields as name='value'. The
        // linked objects and the set are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PROJPARCEIROID).append("='").append(getProjParceiroId()).append("' ");
        buffer.append(Fields.VLMONTANTESOLICITADO).append("='").append(getVlMontanteSolicitado()).append("' ");
        buffer.append(Fields.VLMONTANTETOTAL).append("='").append(getVlMontanteTotal()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjOrcamentoPrc other) {
        // Equal only when the full toString() texts match, the hashCode part included. A null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths are handled first and forwarded, after the first dot, to the linked bean's
        // string setter; the bean is created when missing. The plain names follow. Any name not
        // listed here, projOrcamentos included, is ignored.
        if (attributeName != null && attributeName.startsWith("projParceiro.")) {
            if (this.projParceiro == null)
                this.projParceiro = new pt.bratevex.alratro.model.data.web_projeto.ProjParceiro();
            this.projParceiro.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain link value is read as the linked row's id. Null or "" clears the link; otherwise
        // a new stub carrying only that id replaces the old object.
        if ("projParceiro".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projParceiro = null;
            else {
                this.projParceiro = new pt.bratevex.alratro.model.data.web_projeto.ProjParceiro();
                this.projParceiro.setAttributeFromString("id", attributeValue);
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
        // Null or exactly "" become null. Other text is trimmed and parsed, so " 12 " gives 12,
        // while whitespace-only or non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("projParceiroId".equalsIgnoreCase(attributeName))
            this.projParceiroId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vlMontanteSolicitado".equalsIgnoreCase(attributeName))
            this.vlMontanteSolicitado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vlMontanteTotal".equalsIgnoreCase(attributeName))
            this.vlMontanteTotal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session. SESSION_FACTORY_NAME is public and non-final, so
        // reassigning it changes which factory every method here uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProjOrcamentoPrc getProxy(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Session.load can return an uninitialized proxy without querying the database. A missing
        // row then surfaces as an exception when the proxy is first used, not as null.
        return (ProjOrcamentoPrc) session.load(ProjOrcamentoPrc.class, id);
    }

    public static ProjOrcamentoPrc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running. A transaction opened here is
        // committed straight after the load, while an existing one is left for its owner to
        // finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjOrcamentoPrc result = (ProjOrcamentoPrc) session.load(ProjOrcamentoPrc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProjOrcamentoPrc getInstanceForSession(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Session.get returns null when no row has this id.
        return (ProjOrcamentoPrc) session.get(ProjOrcamentoPrc.class, id);
    }

    public static ProjOrcamentoPrc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same rule as getProxy: the method opens and commits a transaction only when none is
        // active on the current session.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike getProxy, this gives null when no row matches the id.
        ProjOrcamentoPrc result = (ProjOrcamentoPrc) session.get(ProjOrcamentoPrc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
