/*
 * Maps one row of table T_ACCOES, keyed by a single Long id, as a Hibernate bean with four scalar
 * fields and a case-insensitive, name-based attribute API beside its chained setters. String input
 * is converted in setAttributeFromString, where only id needs parsing. Static helpers load a row
 * by id either as a reference (getProxy, via session.load) or as a fetched instance or null
 * (getInstance, via session.get), each in a supplied session or the "alratro" factory's current
 * session. Data sets come from getDataSetInstance, and criteria paths from FK.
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
 * Bean with relations and attributes definitions for the table T_ACCOES,
 * hibernate sessionFactory alratro.
 *
 **/
public class Accoes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Accoes>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ACCAO = "accao";
        public static final String APLICACAO = "aplicacao";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";

        /**
         * Returns a new list of all four column names in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACCAO);
            _fields.add(APLICACAO);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared definitions instance returned by getDefinitions and passed to every data set.
     */
    public static AccoesFieldAttributes FieldAttributes = new AccoesFieldAttributes();

    @Override
    public AccoesFieldAttributes getDefinitions() {
        return Accoes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Every path this object builds starts from the given prefix; FK passes null for the
            // root, while AccoesPerfis passes its "accoes" path.
            super(Accoes.this, currentPath);
        }

        public String ACCAO() {
            return buildPath("accao");
        }

        public String APLICACAO() {
            return buildPath("aplicacao");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Holds no data; it only serves as the enclosing instance the non-static Relations class
     * requires.
     */
    private static Accoes dummyObj = new Accoes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Accoes> getDataSet() {
        return Accoes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Accoes> getDataSetInstance() {
        // A new HibernateDataSet on each call, keyed by the single column "id".
        return new HibernateDataSet(Accoes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive, so "ID" returns the id field; unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("accao".equalsIgnoreCase(attributeName))
            return this.accao;
        if ("aplicacao".equalsIgnoreCase(attributeName))
            return this.aplicacao;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Independent, case-insensitive checks; an unknown name is ignored, and a value of the wrong
     * type, such as an Integer for id, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("accao".equalsIgnoreCase(attributeName))
            this.accao = (String) attributeValue;
        if ("aplicacao".equalsIgnoreCase(attributeName))
            this.aplicacao = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock; afterwards the same list instance goes to every
        // caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With one key the loop never appends a comma, so the result is just "id".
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
        return AccoesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Accoes.getPKFieldList();
    }

    /**
     * False, since only id is in the key list.
     */
    public boolean isCompositePK() {
        return (Accoes.getPKFieldList().size() > 1);
    }

    /**
     * Plain names yield "" for null and the trimmed toString otherwise, e.g. id 42 gives "42";
     * dotted names go to the inherited bean-path parser, and a null name throws
     * NullPointerException.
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

    private String accao;
    private String aplicacao;
    private String descricao;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public Accoes() {
    }

    /**
     * Sets only the key; the other three fields stay null.
     */
    public Accoes(Long id) {
        this.id = id;
    }

    public String getAccao() {
        return this.accao;
    }

    public Accoes setAccao(String accao) {
        this.accao = accao;
        return this;
    }

    public String getAplicacao() {
        return this.aplicacao;
    }

    public Accoes setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Accoes setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Accoes setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // All four fields are rendered, so two renderings differ whenever any field, or the hex
        // hashCode after the class name, differs.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACCAO).append("='").append(getAccao()).append("' ");
        buffer.append(Fields.APLICACAO).append("='").append(getAplicacao()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Accoes other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("accao".equalsIgnoreCase(attributeName))
            this.accao = attributeValue;
        if ("aplicacao".equalsIgnoreCase(attributeName))
            this.aplicacao = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Only null and the exact empty string become null; anything else is trimmed and must
        // parse as a long, e.g. " 42 " gives 42, while "abc" makes Long.valueOf throw
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Returns a reference from session.load without necessarily querying; with Hibernate a missing
     * row surfaces as ObjectNotFoundException only when the reference is first used. A null id
     * returns null before the session is touched.
     */
    public static Accoes getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Accoes) session.load(Accoes.class, id);
    }

    /**
     * Works in the "alratro" current session, joining the caller's active transaction if there is
     * one and otherwise wrapping the load in its own transaction.
     */
    public static Accoes getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembered so that only a transaction started here is committed here; a caller's
        // transaction is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Accoes result = (Accoes) session.load(Accoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns a loaded instance, or null when no row has this id.
     */
    public static Accoes getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Accoes) session.get(Accoes.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but fetches through session.get, so a missing
     * row yields null rather than a reference.
     */
    public static Accoes getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Accoes result = (Accoes) session.get(Accoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
