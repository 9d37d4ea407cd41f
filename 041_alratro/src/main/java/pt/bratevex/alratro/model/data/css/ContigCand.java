/*
 * Maps one row of the ContigCand table, in the alratro Hibernate session factory, to a bean with a
 * composite ContigCandId key, links to a Candidatos row and a TableContigente row, and a numeric
 * codeOrdem. Generic code reads and writes attributes by name, including dotted paths such as
 * id.<field> that are passed down to the nested bean. Values are also converted to and from
 * strings, with the key written as colon-separated parts. Relations builds dotted criteria paths
 * starting from FK(). The static getProxy and getInstance methods use the factory's current
 * session, and they open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table ContigCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class ContigCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContigCand>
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
         * Attribute names as used in criteria paths and by-name access; toString also uses
         * CODEORDEM as its label.
         */
        public static final String CODEORDEM = "codeOrdem";
        public static final String CANDIDATOS = "candidatos";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String ID = "id";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODECONTIGENTE = "codeContigente";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call, holding only CODEORDEM.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEORDEM);
            return _fields;
        }
    }

    /**
     * Shared by every ContigCand; getDefinitions returns it and getDataSetInstance passes it to
     * each new HibernateDataSet.
     */
    public static ContigCandFieldAttributes FieldAttributes = new ContigCandFieldAttributes();

    @Override
    public ContigCandFieldAttributes getDefinitions() {
        return ContigCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ContigCand, which is handed to the
         * superclass along with the path so far; FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(ContigCand.this, currentPath);
        }

        /**
         * A throwaway ContigCandId supplies the enclosing instance its Relations requires, and the
         * path is extended with the id segment so further calls continue from it.
         */
        public ContigCandId.Relations id() {
            ContigCandId c = new ContigCandId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        public String CODEORDEM() {
            return buildPath("codeOrdem");
        }

    }

    /**
     * Never persisted or changed; it exists only as the enclosing instance that FK() needs to
     * create Relations from a static method.
     */
    private static ContigCand dummyObj = new ContigCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts at the root path, so FK().candidatos() yields Relations positioned at the
        // candidatos segment.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContigCand> getDataSet() {
        return ContigCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContigCand> getDataSetInstance() {
        // Each call creates a new data set on the alratro factory, passing the key names joined by
        // commas and the shared FieldAttributes.
        return new HibernateDataSet(ContigCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the four direct members are matched, ignoring case; any other name, dotted paths
     * included, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            return this.codeOrdem;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        return null;
    }

    /**
     * The checks are independent, with no else, but an exact name contains no dot, so no name
     * matches two branches. Exact names ignore case, while the dotted prefixes are case-sensitive.
     * A value of the wrong type fails the cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.ContigCandId) attributeValue;
        // The nested bean is created if missing, and split with limit 2 passes everything after
        // the first dot, so a deeper path keeps its remaining dots.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ContigCandId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, on first use, from the key class's field names; synchronized so that two
        // threads cannot both see null and build the list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ContigCandId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: names a and b give "a,b", and an empty list
     * gives "".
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
        return ContigCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContigCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ContigCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            // Key parts are joined with ':' in the order of ContigCandId.Fields.values(), the same
            // order setAttributeFromString reads them back. With no id, every part is empty, so a
            // two-part key renders as ":".
            for (String field : ContigCandId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A null name gets past the id check and throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Other values are returned as trimmed strings, and a null value gives "" rather than
        // "null".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ContigCandId id;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private Long codeOrdem;
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private static java.util.List<String> pkFieldList;

    public ContigCand() {
    }

    public ContigCand(ContigCandId id) {
        this.id = id;
    }

    public ContigCandId getId() {
        return this.id;
    }

    public ContigCand setId(ContigCandId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public ContigCand setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public Long getCodeOrdem() {
        return this.codeOrdem;
    }

    public ContigCand setCodeOrdem(Long codeOrdem) {
        this.codeOrdem = codeOrdem;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public ContigCand setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders only the class name, the hex hash code and codeOrdem; codeOrdem 3 gives
        // ...[codeOrdem='3' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEORDEM).append("='").append(getCodeOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Object) rather than overriding it, so it applies only when the
     * argument's static type is ContigCand. It compares the two toString renderings and throws
     * NullPointerException for a null argument.
     */
    public boolean equals(ContigCand other) {
        return toString().equals(other.toString());
    }

    /**
     * Only "id", "candidatos" and "codeOrdem" have whole-value branches, so a bare
     * "tableContigente" sets nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ContigCandId newID = new ContigCandId();
            // "a:b" gives the first key field a and the second b. split drops trailing empty
            // strings, so "7:" yields a single element. Fewer elements than key fields throws
            // ArrayIndexOutOfBoundsException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ContigCandId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ContigCandId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty string is taken as the related row's id: a new Candidatos with only that id
        // set is created, not loaded from the database.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        // The value is trimmed before parsing, so " 12 " gives 12. A blank " " passes the empty
        // check, and Long.valueOf then throws NumberFormatException, as it does for any
        // non-numeric text.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without running a query, so a missing row is
     * reported only when the proxy is first used. A null id returns null without using the
     * session.
     */
    public static ContigCand getProxy(Session session, pt.bratevex.alratro.model.data.css.ContigCandId id) {
        if (id == null)
            return null;
        return (ContigCand) session.load(ContigCand.class, id);
    }

    public static ContigCand getProxy(pt.bratevex.alratro.model.data.css.ContigCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction is begun and committed here only when the caller has none active; a
        // transaction that is already active is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContigCand result = (ContigCand) session.load(ContigCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get queries now, or uses the session cache, and returns null when no row has this
     * key.
     */
    public static ContigCand getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.ContigCandId id) {
        if (id == null)
            return null;
        return (ContigCand) session.get(ContigCand.class, id);
    }

    public static ContigCand getInstance(pt.bratevex.alratro.model.data.css.ContigCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContigCand result = (ContigCand) session.get(ContigCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
