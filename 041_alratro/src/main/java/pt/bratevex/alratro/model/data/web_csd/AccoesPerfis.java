/*
 * Maps one row of the AccoesPerfis table, holding references to an Accoes and a Perfis beside its
 * own Long id, as a Hibernate bean with a case-insensitive, name-based attribute API. Plain names
 * set or read the three fields directly, while "accoes." and "perfis." paths are forwarded to the
 * nested beans, which are created on demand. Relations chains criteria paths into both linked
 * beans' own Relations. The static getProxy and getInstance helpers load rows by id through
 * session.load or session.get, in a supplied session or the "alratro" factory's current one.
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
 * Bean with relations and attributes definitions for the table AccoesPerfis,
 * hibernate sessionFactory alratro.
 *
 **/
public class AccoesPerfis extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AccoesPerfis>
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
        public static final String ACCOES = "accoes";
        public static final String PERFIS = "perfis";

        /**
         * Returns a new list holding only ID; the relation names ACCOES and PERFIS are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared definitions instance returned by getDefinitions and handed to every data set.
     */
    public static AccoesPerfisFieldAttributes FieldAttributes = new AccoesPerfisFieldAttributes();

    @Override
    public AccoesPerfisFieldAttributes getDefinitions() {
        return AccoesPerfis.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AccoesPerfis.this, currentPath);
        }

        /**
         * A throwaway Accoes hosts the nested Relations, whose paths start from this object's
         * "accoes" path, so FK().accoes().ID() chains into the Accoes id column.
         */
        public pt.bratevex.alratro.model.data.web_csd.Accoes.Relations accoes() {
            pt.bratevex.alratro.model.data.web_csd.Accoes c = new pt.bratevex.alratro.model.data.web_csd.Accoes();
            return c.new Relations(buildPath("accoes"));
        }

        /**
         * Same pattern for Perfis; the new instance serves only as the enclosing object.
         */
        public pt.bratevex.alratro.model.data.web_csd.Perfis.Relations perfis() {
            pt.bratevex.alratro.model.data.web_csd.Perfis c = new pt.bratevex.alratro.model.data.web_csd.Perfis();
            return c.new Relations(buildPath("perfis"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Data-free enclosing instance required by the non-static Relations class; used only by FK.
     */
    private static AccoesPerfis dummyObj = new AccoesPerfis();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AccoesPerfis> getDataSet() {
        return AccoesPerfis.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AccoesPerfis> getDataSetInstance() {
        // Creates a new HibernateDataSet per call with key string "id" and the shared definitions.
        return new HibernateDataSet(AccoesPerfis.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the linked beans themselves for "accoes" and "perfis", not their ids; unknown or
     * dotted names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("accoes".equalsIgnoreCase(attributeName))
            return this.accoes;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("perfis".equalsIgnoreCase(attributeName))
            return this.perfis;
        return null;
    }

    /**
     * Checks are independent: a plain relation name must carry a bean of the right class, or the
     * cast throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("accoes".equalsIgnoreCase(attributeName))
            this.accoes = (pt.bratevex.alratro.model.data.web_csd.Accoes) attributeValue;
        // A dotted path creates the nested Accoes if missing and passes it the text after the
        // first dot, e.g. "accoes.descricao" calls Accoes.setAttribute("descricao", value); the
        // prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("accoes.")) {
            if (this.accoes == null)
                this.accoes = new pt.bratevex.alratro.model.data.web_csd.Accoes();
            this.accoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("perfis".equalsIgnoreCase(attributeName))
            this.perfis = (pt.bratevex.alratro.model.data.web_csd.Perfis) attributeValue;
        if (attributeName != null && attributeName.startsWith("perfis.")) {
            if (this.perfis == null)
                this.perfis = new pt.bratevex.alratro.model.data.web_csd.Perfis();
            this.perfis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Its position does not matter, since every name matches at most one branch.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock and then returned as the same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return AccoesPerfisFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AccoesPerfis.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AccoesPerfis.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names such as "perfis.x" go to the inherited bean-path parser; plain names give ""
     * for null and the trimmed toString otherwise; a null name throws NullPointerException.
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

    private pt.bratevex.alratro.model.data.web_csd.Accoes accoes;
    private Long id;
    private pt.bratevex.alratro.model.data.web_csd.Perfis perfis;
    private static java.util.List<String> pkFieldList;

    public AccoesPerfis() {
    }

    public AccoesPerfis(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.web_csd.Accoes getAccoes() {
        return this.accoes;
    }

    public AccoesPerfis setAccoes(pt.bratevex.alratro.model.data.web_csd.Accoes accoes) {
        this.accoes = accoes;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public AccoesPerfis setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.Perfis getPerfis() {
        return this.perfis;
    }

    public AccoesPerfis setPerfis(pt.bratevex.alratro.model.data.web_csd.Perfis perfis) {
        this.perfis = perfis;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only id is rendered, so the linked beans affect neither toString nor equals.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, which holds the class name, the hex hashCode and id; a null
     * argument throws NullPointerException.
     */
    public boolean equals(AccoesPerfis other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths build the missing nested bean and forward the rest of the path to its
        // string setter, e.g. "accoes.id" with "7" sets the nested Accoes id to 7.
        if (attributeName != null && attributeName.startsWith("accoes.")) {
            if (this.accoes == null)
                this.accoes = new pt.bratevex.alratro.model.data.web_csd.Accoes();
            this.accoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("perfis.")) {
            if (this.perfis == null)
                this.perfis = new pt.bratevex.alratro.model.data.web_csd.Perfis();
            this.perfis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "accoes" string is taken as an Accoes id: null or empty clears the link,
        // otherwise a new Accoes holding only that id replaces any existing one.
        if ("accoes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.accoes = null;
            else {
                this.accoes = new pt.bratevex.alratro.model.data.web_csd.Accoes();
                this.accoes.setAttributeFromString("id", attributeValue);
            }
        }
        // Only null and the exact empty string become null; other text is trimmed and parsed, so
        // "abc" throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load returns a reference that Hibernate may leave unloaded until first use; a null
     * id returns null without touching the session.
     */
    public static AccoesPerfis getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (AccoesPerfis) session.load(AccoesPerfis.class, id);
    }

    /**
     * Uses the "alratro" current session, joining an active transaction or else beginning one and
     * committing it before the reference is returned.
     */
    public static AccoesPerfis getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AccoesPerfis result = (AccoesPerfis) session.load(AccoesPerfis.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns the loaded row, or null when the id has no row.
     */
    public static AccoesPerfis getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (AccoesPerfis) session.get(AccoesPerfis.class, id);
    }

    /**
     * Same transaction rule as getProxy(Long), but fetches with session.get, so a missing id
     * yields null.
     */
    public static AccoesPerfis getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AccoesPerfis result = (AccoesPerfis) session.get(AccoesPerfis.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
