/*
 * Maps one row of the Orientador table of the alratro session factory to a bean keyed by an
 * OrientadorId object, holding references to DocjuriExt, Funcionarios and Mestrados beans and a
 * Long ordem. Generic code reads and writes attributes by name; a dotted name such as mestrados.id
 * is split at its first dot and passed on to the nested bean, which is created if absent. The
 * composite key also travels as one string of OrientadorId field values joined by colons, written
 * by getAttributeAsString and read back by setAttributeFromString in the same field order. Static
 * helpers fetch instances through a session and start and commit a transaction only when none is
 * already active.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Orientador,
 * hibernate sessionFactory alratro.
 *
 **/
public class Orientador extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Orientador>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ORDEM = "ordem";
        public static final String DOCJURIEXT = "docjuriExt";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String MESTRADOS = "mestrados";
        public static final String ID = "id";
        public static final String IDMESTRADO = "idMestrado";
        public static final String CODEORIENTADOR = "codeOrientador";
        public static final String INTERNO = "interno";

        /**
         * Returns a new list that holds only ORDEM; the key and relation constants above are not
         * in it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ORDEM);
            return _fields;
        }
    }

    public static OrientadorFieldAttributes FieldAttributes = new OrientadorFieldAttributes();

    @Override
    public OrientadorFieldAttributes getDefinitions() {
        return Orientador.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Orientador.this, currentPath);
        }

        /**
         * Starts a nested Relations on a new OrientadorId, whose path starts from the one built
         * here for id, so criteria can reach the key's own fields; the relation methods below do
         * the same for their target beans.
         */
        public OrientadorId.Relations id() {
            OrientadorId c = new OrientadorId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.Relations docjuriExt() {
            pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt c = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            return c.new Relations(buildPath("docjuriExt"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Static enclosing instance for the inner Relations that FK() returns.
     */
    private static Orientador dummyObj = new Orientador();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Orientador> getDataSet() {
        return Orientador.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Orientador> getDataSetInstance() {
        return new HibernateDataSet(Orientador.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the stored objects themselves, including the whole related beans rather than their
     * keys; an unknown name and a null field both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            return this.docjuriExt;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        return null;
    }

    /**
     * Each relation accepts two kinds of name. The bare name, matched ignoring case, replaces the
     * whole object with the cast value. A name that starts with the relation and a dot, matched
     * with case, creates the nested bean if absent and forwards the rest of the name: split with
     * limit 2, mestrados.id forwards id to Mestrados.setAttribute, and mestrados.a.b would forward
     * a.b.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            this.docjuriExt = (pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt) attributeValue;
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            this.docjuriExt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call by copying OrientadorId.Fields.values(), so the key names are
        // the OrientadorId field names rather than id; the list is then cached and shared.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : OrientadorId.Fields.values()) {
                pkFieldList.add(field);
            }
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
        return OrientadorFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Orientador.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only if OrientadorId.Fields lists more than one name.
        return (Orientador.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Renders the whole key as each OrientadorId field's string value, in Fields order, joined
        // with colons. With a null id every part is empty, so two key fields give a single colon.
        // This test is case-sensitive, unlike the others, so ID falls through to the code below.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : OrientadorId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser. Plain names are read and trimmed,
        // with null mapped to an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private OrientadorId id;
    private pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private Long ordem;
    private static java.util.List<String> pkFieldList;

    public Orientador() {
    }

    public Orientador(OrientadorId id) {
        this.id = id;
    }

    public OrientadorId getId() {
        return this.id;
    }

    public Orientador setId(OrientadorId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt getDocjuriExt() {
        return this.docjuriExt;
    }

    public Orientador setDocjuriExt(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt) {
        this.docjuriExt = docjuriExt;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Orientador setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public Orientador setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public Orientador setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only ordem is printed after the class name and hash code; the key and the related beans
        // are left out.
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Orientador other) {
        // Compares the two toString results, which contain the class name, the hex hashCode and
        // ordem; the key and relations take no part. other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reads a key in the colon-joined form that getAttributeAsString writes. The value is
        // split on colons and the n-th part goes to the n-th OrientadorId field, so with two key
        // fields a:b sets the first from a and the second from b. The new key then replaces the
        // old one whole.
        if ("id".equals(attributeName)) {
            OrientadorId newID = new OrientadorId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : OrientadorId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names go to the nested bean's own string setter, which is created first if
        // absent, as in setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            this.docjuriExt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare docjuriExt or mestrados value is taken as the related bean's key. Null or empty
        // clears the link; anything else builds a new bean that holds only that key, in
        // codeDocjuriExt or id.
        if ("docjuriExt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.docjuriExt = null;
            else {
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
                this.docjuriExt.setAttributeFromString("codeDocjuriExt", attributeValue);
            }
        }
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load returns a reference, possibly an uninitialized proxy, without checking that the
     * row exists, so a missing row shows up only when the proxy is used. A null id returns null
     * without touching the session.
     */
    public static Orientador getProxy(Session session, pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId id) {
        if (id == null)
            return null;
        return (Orientador) session.load(Orientador.class, id);
    }

    public static Orientador getProxy(pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction started
        // here is committed and an outer transaction is left to its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Orientador result = (Orientador) session.load(Orientador.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Orientador getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId id) {
        if (id == null)
            return null;
        // Session.get reads the row, or returns null when no row has this id.
        return (Orientador) session.get(Orientador.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy, but with get, so the row is loaded (or null
     * is returned) before any transaction opened here is committed.
     */
    public static Orientador getInstance(pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Orientador result = (Orientador) session.get(Orientador.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
