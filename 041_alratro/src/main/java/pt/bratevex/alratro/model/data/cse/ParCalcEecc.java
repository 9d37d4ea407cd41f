/*
 * Hibernate-mapped bean with a Long id key, two text columns (descricao and modoCalcEecc) and a
 * set of ParCalcEeccCur children. Generic code reads and writes properties by name through
 * setAttribute, setAttributeFromString and getAttributeAsString. Relations builds criteria paths
 * that can move on to the children. The static getProxy and getInstance helpers fetch a row by id
 * from the alratro session factory, starting and committing a transaction only when none is
 * active. Their Session-taking variants use the caller's session as it is.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ParCalcEecc,
 * hibernate sessionFactory alratro.
 *
 **/
public class ParCalcEecc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ParCalcEecc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String MODOCALCEECC = "modoCalcEecc";
        public static final String PARCALCEECCCURS = "parCalcEeccCurs";

        /**
         * Lists the three scalar names only. The parCalcEeccCurs collection is left out, so
         * toString skips it as well.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(MODOCALCEECC);
            return _fields;
        }
    }

    /**
     * Shared definitions for every instance and for each data set built by getDataSetInstance.
     */
    public static ParCalcEeccFieldAttributes FieldAttributes = new ParCalcEeccFieldAttributes();

    @Override
    public ParCalcEeccFieldAttributes getDefinitions() {
        return ParCalcEecc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ParCalcEecc.this, currentPath);
        }

        /**
         * Steps into the child type: the new ParCalcEeccCur.Relations starts from this builder's
         * path for parCalcEeccCurs, so its own paths continue from there.
         */
        public pt.bratevex.alratro.model.data.cse.ParCalcEeccCur.Relations parCalcEeccCurs() {
            pt.bratevex.alratro.model.data.cse.ParCalcEeccCur c = new pt.bratevex.alratro.model.data.cse.ParCalcEeccCur();
            return c.new Relations(buildPath("parCalcEeccCurs"));
        }

        /**
         * Each of these returns the path of one scalar column for criteria use.
         */
        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MODOCALCEECC() {
            return buildPath("modoCalcEecc");
        }

    }

    /**
     * Exists so FK() has an enclosing object for the inner Relations class.
     */
    private static ParCalcEecc dummyObj = new ParCalcEecc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ParCalcEecc> getDataSet() {
        return ParCalcEecc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ParCalcEecc> getDataSetInstance() {
        // New data set per call. The key string is "id" because getPKFieldList holds that one
        // name.
        return new HibernateDataSet(ParCalcEecc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive direct lookup. The collection is returned as held, and unknown names give
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("modoCalcEecc".equalsIgnoreCase(attributeName))
            return this.modoCalcEecc;
        if ("parCalcEeccCurs".equalsIgnoreCase(attributeName))
            return this.parCalcEeccCurs;
        return null;
    }

    /**
     * Values must match the field types (String, Long, or a Set for parCalcEeccCurs), else the
     * cast throws ClassCastException. The Set cast is unchecked, so wrong element types show up
     * only when the set is read.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("modoCalcEecc".equalsIgnoreCase(attributeName))
            this.modoCalcEecc = (String) attributeValue;
        if ("parCalcEeccCurs".equalsIgnoreCase(attributeName))
            this.parCalcEeccCurs = (java.util.Set<pt.bratevex.alratro.model.data.cse.ParCalcEeccCur>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and holding only "id", which makes isCompositePK false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key name, the loop yields "id" and adds no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ParCalcEeccFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ParCalcEecc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ParCalcEecc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser, while plain names use getAttribute. A null
        // value comes back as "", and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descricao;
    private Long id;
    private String modoCalcEecc;
    /**
     * Children mapped to this row; null until set.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.ParCalcEeccCur> parCalcEeccCurs;
    private static java.util.List<String> pkFieldList;

    public ParCalcEecc() {
    }

    public ParCalcEecc(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ParCalcEecc setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ParCalcEecc setId(Long id) {
        this.id = id;
        return this;
    }

    public String getModoCalcEecc() {
        return this.modoCalcEecc;
    }

    public ParCalcEecc setModoCalcEecc(String modoCalcEecc) {
        this.modoCalcEecc = modoCalcEecc;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.ParCalcEeccCur> getParCalcEeccCurs() {
        return this.parCalcEeccCurs;
    }

    public ParCalcEecc setParCalcEeccCurs(java.util.Set<pt.bratevex.alratro.model.data.cse.ParCalcEeccCur> parCalcEeccCurs) {
        this.parCalcEeccCurs = parCalcEeccCurs;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash in hex and the three scalar fields; the child set is not
        // shown.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MODOCALCEECC).append("='").append(getModoCalcEecc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload taking ParCalcEecc that compares toString text, which includes hashCode(). A null
     * argument throws NullPointerException.
     */
    public boolean equals(ParCalcEecc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Text columns are stored as given, so "" stays "" and is not trimmed. Only id is parsed:
        // null or "" gives null, and " 7 " gives 7L. Names not listed, parCalcEeccCurs included,
        // are ignored.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("modoCalcEecc".equalsIgnoreCase(attributeName))
            this.modoCalcEecc = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ParCalcEecc getProxy(Session session, Long id) {
        // Session.load may return an uninitialized proxy without reading the row, so a missing id
        // shows up only when the proxy is first used.
        if (id == null)
            return null;
        return (ParCalcEecc) session.load(ParCalcEecc.class, id);
    }

    public static ParCalcEecc getProxy(Long id) {
        if (id == null)
            return null;
        // Uses the current session. If no transaction is active, one is started and committed
        // around the load; otherwise the caller's transaction is left open.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ParCalcEecc result = (ParCalcEecc) session.load(ParCalcEecc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ParCalcEecc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get reads the row, or returns null when no row has that id.
        return (ParCalcEecc) session.get(ParCalcEecc.class, id);
    }

    public static ParCalcEecc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long), but with get, so the result is a loaded
        // object or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ParCalcEecc result = (ParCalcEecc) session.get(ParCalcEecc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
