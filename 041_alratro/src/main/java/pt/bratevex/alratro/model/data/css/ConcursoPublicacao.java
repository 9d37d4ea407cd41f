/*
 * Maps one Hibernate-managed row that has a Long id and two optional links, one to a
 * PeriodosCandidatura and one to a TableTipoPubConcurso. Values are reached through typed getters
 * and setters and also by attribute name. Name-based reads go through
 * getAttributeNoGraphNavigation or getAttributeAsString. Name-based writes go through setAttribute
 * or setAttributeFromString, which forward a dotted name such as "periodosCandidatura.x" to the
 * linked bean. Static helpers look up the factory named by SESSION_FACTORY_NAME to build a
 * HibernateDataSet or fetch a row by id, and FK() starts a chain of Relations objects that build
 * criteria paths.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConcursoPublicacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConcursoPublicacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConcursoPublicacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String PERIODOSCANDIDATURA = "periodosCandidatura";
        public static final String TABLETIPOPUBCONCURSO = "tableTipoPubConcurso";

        /**
         * Builds a new list on each call holding only ID; the two relation names declared above
         * are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance and handed to each data set this class
     * builds.
     */
    public static ConcursoPublicacaoFieldAttributes FieldAttributes = new ConcursoPublicacaoFieldAttributes();

    @Override
    public ConcursoPublicacaoFieldAttributes getDefinitions() {
        return ConcursoPublicacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is bound to a ConcursoPublicacao; currentPath
         * is the prefix built so far and is null at the root made by FK().
         */
        public Relations(String currentPath) {
            super(ConcursoPublicacao.this, currentPath);
        }

        /**
         * A throwaway PeriodosCandidatura serves only as the enclosing instance of its Relations,
         * which receives this path extended with "periodosCandidatura" so later calls keep
         * nesting.
         */
        public pt.bratevex.alratro.model.data.css.PeriodosCandidatura.Relations periodosCandidatura() {
            pt.bratevex.alratro.model.data.css.PeriodosCandidatura c = new pt.bratevex.alratro.model.data.css.PeriodosCandidatura();
            return c.new Relations(buildPath("periodosCandidatura"));
        }

        public pt.bratevex.alratro.model.data.css.TableTipoPubConcurso.Relations tableTipoPubConcurso() {
            pt.bratevex.alratro.model.data.css.TableTipoPubConcurso c = new pt.bratevex.alratro.model.data.css.TableTipoPubConcurso();
            return c.new Relations(buildPath("tableTipoPubConcurso"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Static enclosing instance that lets the static FK() create an inner Relations object.
     */
    private static ConcursoPublicacao dummyObj = new ConcursoPublicacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConcursoPublicacao> getDataSet() {
        return ConcursoPublicacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConcursoPublicacao> getDataSetInstance() {
        // Creates a new data set on each call, passing the key names joined by commas (here "id")
        // and the shared FieldAttributes; the factory is looked up by the current
        // SESSION_FACTORY_NAME.
        return new HibernateDataSet(ConcursoPublicacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "ID" returns the id; null, unknown and dotted names all
     * return null, since nothing here looks into the linked beans.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("periodosCandidatura".equalsIgnoreCase(attributeName))
            return this.periodosCandidatura;
        if ("tableTipoPubConcurso".equalsIgnoreCase(attributeName))
            return this.tableTipoPubConcurso;
        return null;
    }

    /**
     * Whole-field names match case-insensitively, but the dotted prefixes use case-sensitive
     * startsWith. An unknown name is ignored, null clears a field, and a value of the wrong type
     * throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("periodosCandidatura".equalsIgnoreCase(attributeName))
            this.periodosCandidatura = (pt.bratevex.alratro.model.data.css.PeriodosCandidatura) attributeValue;
        // For "periodosCandidatura.id" the split with limit 2 yields "id", which is set on the
        // linked bean after an empty one is created if none is linked; "periodosCandidatura.a.b"
        // passes "a.b" on whole.
        if (attributeName != null && attributeName.startsWith("periodosCandidatura.")) {
            if (this.periodosCandidatura == null)
                this.periodosCandidatura = new pt.bratevex.alratro.model.data.css.PeriodosCandidatura();
            this.periodosCandidatura.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoPubConcurso".equalsIgnoreCase(attributeName))
            this.tableTipoPubConcurso = (pt.bratevex.alratro.model.data.css.TableTipoPubConcurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoPubConcurso.")) {
            if (this.tableTipoPubConcurso == null)
                this.tableTipoPubConcurso = new pt.bratevex.alratro.model.data.css.TableTipoPubConcurso();
            this.tableTipoPubConcurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock so concurrent first calls cannot both create it; every
        // caller then receives the same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; the single key here gives "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConcursoPublicacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConcursoPublicacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConcursoPublicacao.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it first. A dotted name is
     * resolved by the inherited getAttributeAsStringParseBeanPath; otherwise null becomes "" and
     * any other value becomes its trimmed toString, so id 42 gives "42".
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

    private Long id;
    private pt.bratevex.alratro.model.data.css.PeriodosCandidatura periodosCandidatura;
    private pt.bratevex.alratro.model.data.css.TableTipoPubConcurso tableTipoPubConcurso;
    private static java.util.List<String> pkFieldList;

    public ConcursoPublicacao() {
    }

    public ConcursoPublicacao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls chain, e.g. new
     * ConcursoPublicacao().setId(7L).setTableTipoPubConcurso(t).
     */
    public ConcursoPublicacao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.PeriodosCandidatura getPeriodosCandidatura() {
        return this.periodosCandidatura;
    }

    public ConcursoPublicacao setPeriodosCandidatura(pt.bratevex.alratro.model.data.css.PeriodosCandidatura periodosCandidatura) {
        this.periodosCandidatura = periodosCandidatura;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableTipoPubConcurso getTableTipoPubConcurso() {
        return this.tableTipoPubConcurso;
    }

    public ConcursoPublicacao setTableTipoPubConcurso(pt.bratevex.alratro.model.data.css.TableTipoPubConcurso tableTipoPubConcurso) {
        this.tableTipoPubConcurso = tableTipoPubConcurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders only the class name, the hash code in hex and the id; the two links are not read
        // here.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the whole toString rendering of both objects; other must not be null, since its
     * toString is called.
     */
    public boolean equals(ConcursoPublicacao other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded to the linked bean's own setAttributeFromString, creating that
     * bean when absent; the bare relation names have no branch here and leave the links unchanged.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("periodosCandidatura.")) {
            if (this.periodosCandidatura == null)
                this.periodosCandidatura = new pt.bratevex.alratro.model.data.css.PeriodosCandidatura();
            this.periodosCandidatura.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoPubConcurso.")) {
            if (this.tableTipoPubConcurso == null)
                this.tableTipoPubConcurso = new pt.bratevex.alratro.model.data.css.TableTipoPubConcurso();
            this.tableTipoPubConcurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ConcursoPublicacao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return an uninitialized proxy without querying, so a missing row only shows up
        // as an exception when the proxy is first used.
        return (ConcursoPublicacao) session.load(ConcursoPublicacao.class, id);
    }

    public static ConcursoPublicacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun only when the caller has none, and only that one is committed, so
        // a caller's own transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConcursoPublicacao result = (ConcursoPublicacao) session.load(ConcursoPublicacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConcursoPublicacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns the loaded object, or null when no row has this id, using the caller's
        // session and transaction as they are.
        return (ConcursoPublicacao) session.get(ConcursoPublicacao.class, id);
    }

    public static ConcursoPublicacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConcursoPublicacao result = (ConcursoPublicacao) session.get(ConcursoPublicacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
