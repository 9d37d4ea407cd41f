/*
 * Holds one PlanoEdicao row with a Long key id, a name, a number and a reference to a Planos. It
 * exposes the row through typed accessors, the framework's name-based attribute interface and
 * Hibernate lookups by id. The name-based setters accept dotted paths starting with "planos." and
 * pass the rest of the path to the Planos object, creating that object first when it is absent.
 * The single-field key list feeds getDataSetInstance, which pairs it with
 * PlanoEdicaoFieldAttributes in a HibernateDataSet on the "alratro" factory. The static getProxy
 * and getInstance open and commit a transaction on the current session only when none is active.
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
 * Bean with relations and attributes definitions for the table PlanoEdicao,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoEdicao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoEdicao>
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
        public static final String NOME = "nome";
        public static final String NUMERO = "numero";
        public static final String PLANOS = "planos";

        /**
         * Lists only the scalar fields id, nome and numero, not planos, and builds a fresh list
         * per call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NOME);
            _fields.add(NUMERO);
            return _fields;
        }
    }

    public static PlanoEdicaoFieldAttributes FieldAttributes = new PlanoEdicaoFieldAttributes();

    @Override
    public PlanoEdicaoFieldAttributes getDefinitions() {
        return PlanoEdicao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PlanoEdicao.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Planos.Relations planos() {
            // A throwaway Planos exists only to host its inner Relations. Those Relations receive
            // the path to "planos" built from this object's path, so callers can continue the path
            // into Planos attributes.
            pt.bratevex.alratro.model.data.cse.Planos c = new pt.bratevex.alratro.model.data.cse.Planos();
            return c.new Relations(buildPath("planos"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String NUMERO() {
            return buildPath("numero");
        }

    }

    private static PlanoEdicao dummyObj = new PlanoEdicao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // dummyObj serves as the enclosing instance that the inner Relations class requires. The
        // null argument means the paths start with no current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoEdicao> getDataSet() {
        return PlanoEdicao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoEdicao> getDataSetInstance() {
        // Creates a new data set per call, keyed by the comma-joined key list, which here is "id".
        return new HibernateDataSet(PlanoEdicao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("numero".equalsIgnoreCase(attributeName))
            return this.numero;
        // Returns the Planos object itself, not its key. A dotted name such as "planos.id" matches
        // no branch here and gives null.
        if ("planos".equalsIgnoreCase(attributeName))
            return this.planos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The whole-object case and the "planos." prefix case are separate checks. The prefix test
        // is case-sensitive, while the plain-name tests ignore case.
        if ("planos".equalsIgnoreCase(attributeName))
            this.planos = (pt.bratevex.alratro.model.data.cse.Planos) attributeValue;
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            // For "planos.id", the split with limit 2 yields "id", and that name is forwarded to
            // the Planos setter. A longer path such as "planos.x.y" forwards "x.y" intact.
            this.planos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the shared key list on the first call; synchronized ensures concurrent first
        // calls create it once. The same mutable list goes to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names, which with the single key gives "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanoEdicaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoEdicao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PlanoEdicao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "planos.id" go through the inherited bean-path parser. Plain names
        // give the trimmed value, or "" for null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private String nome;
    private Long numero;
    /**
     * Reference to the related Planos. It may be null, and the string setter either creates it,
     * replaces it or clears it.
     */
    private pt.bratevex.alratro.model.data.cse.Planos planos;
    private static java.util.List<String> pkFieldList;

    public PlanoEdicao() {
    }

    public PlanoEdicao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public PlanoEdicao setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public PlanoEdicao setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public Long getNumero() {
        return this.numero;
    }

    public PlanoEdicao setNumero(Long numero) {
        this.numero = numero;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Planos getPlanos() {
        return this.planos;
    }

    public PlanoEdicao setPlanos(pt.bratevex.alratro.model.data.cse.Planos planos) {
        this.planos = planos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only id, nome and numero appear in the text; planos is left out.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.NUMERO).append("='").append(getNumero()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PlanoEdicao other) {
        // Compares toString output, which includes the hashCode in hex as well as the three
        // fields. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested paths are forwarded with the part after the first dot, creating the Planos first
        // when it is absent, as in setAttribute.
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "planos" value is read as the key of a Planos. Null or "" removes the reference.
        // Any other text replaces it with a new Planos whose only set attribute is "id", so "42"
        // becomes a Planos whose id is parsed from "42" by Planos' own string setter.
        if ("planos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planos = null;
            else {
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
                this.planos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory, not a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static PlanoEdicao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate load may return an uninitialised proxy without querying, so a missing row only
        // surfaces when the proxy is first used. The caller owns the session and its transaction.
        return (PlanoEdicao) session.load(PlanoEdicao.class, id);
    }

    public static PlanoEdicao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so this method commits only one it
        // began itself. When it joins an outer transaction, commit is left to the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Uses load rather than get, so the result may be a proxy whose state is fetched later.
        PlanoEdicao result = (PlanoEdicao) session.load(PlanoEdicao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PlanoEdicao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate get queries the database or uses the session cache, and returns null when no
        // row has this id.
        return (PlanoEdicao) session.get(PlanoEdicao.class, id);
    }

    public static PlanoEdicao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same pattern as getProxy: join an active transaction, or begin one and
        // commit it after the lookup.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike getProxy, a missing row yields null here rather than a proxy.
        PlanoEdicao result = (PlanoEdicao) session.get(PlanoEdicao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
