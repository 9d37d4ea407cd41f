/*
 * Hibernate-mapped bean for CandAlunos rows, keyed by the composite CandAlunosId, linked to an
 * Alunos and a Candidatos bean, and holding two String attributes. Generic access goes through
 * name-based getters and setters. Plain names reach fields directly, while dotted paths such as
 * "id.codeAluno" create the nested bean when it is absent and forward the rest of the name to it.
 * The key's string form joins its parts with ':' in CandAlunosId.Fields order, and
 * setAttributeFromString splits it back in that same order. Static helpers build a
 * HibernateDataSet and load rows through the "alratro" factory's current session, opening a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table CandAlunos,
 * hibernate sessionFactory alratro.
 *
 **/
public class CandAlunos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CandAlunos>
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
         * Names of every mapped property, including codeAluno and codeCurso, which are parts of
         * CandAlunosId rather than fields of this class.
         */
        public static final String AUTOMATICO = "automatico";
        public static final String UTILEXPCSE = "utilExpCse";
        public static final String ALUNOS = "alunos";
        public static final String CANDIDATOS = "candidatos";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";

        /**
         * Lists only automatico and utilExpCse, so code iterating this list sees just the plain
         * value attributes. The key, its parts and both relations are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AUTOMATICO);
            _fields.add(UTILEXPCSE);
            return _fields;
        }
    }

    /**
     * Single shared definitions object: getDefinitions returns it and getDataSetInstance passes it
     * to every new data set.
     */
    public static CandAlunosFieldAttributes FieldAttributes = new CandAlunosFieldAttributes();

    @Override
    public CandAlunosFieldAttributes getDefinitions() {
        return CandAlunos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to this bean instance. The starting path comes from the caller,
         * and FK() passes null.
         */
        public Relations(String currentPath) {
            super(CandAlunos.this, currentPath);
        }

        /**
         * A throwaway CandAlunosId is created only because its Relations is an inner class that
         * needs an enclosing instance. The returned builder continues the path under "id".
         */
        public CandAlunosId.Relations id() {
            CandAlunosId c = new CandAlunosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the Alunos link, whose bean lives in the cse package rather than css.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public String AUTOMATICO() {
            return buildPath("automatico");
        }

        public String UTILEXPCSE() {
            return buildPath("utilExpCse");
        }

    }

    /**
     * Enclosing instance for FK(), since static code cannot create the inner Relations class
     * without one.
     */
    private static CandAlunos dummyObj = new CandAlunos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CandAlunos> getDataSet() {
        return CandAlunos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CandAlunos> getDataSetInstance() {
        // The key field string comes from CandAlunosId's field order, giving
        // "codeAluno,codeCurso". A new data set is built on each call.
        return new HibernateDataSet(CandAlunos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Handles plain names only, compared ignoring case. Dotted paths and unknown names return
     * null, just as an unset field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("automatico".equalsIgnoreCase(attributeName))
            return this.automatico;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("utilExpCse".equalsIgnoreCase(attributeName))
            return this.utilExpCse;
        return null;
    }

    /**
     * Each property is checked by its own independent if, and a name cannot match both the exact
     * form and the dotted prefix. Exact names ignore case, but prefixes are case-sensitive. For
     * example, "id.codeAluno" with 5L first creates a missing key, then forwards "codeAluno", the
     * text after the first dot, so that key part becomes 5. A value of the wrong type fails its
     * cast with ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.CandAlunosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.CandAlunosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("automatico".equalsIgnoreCase(attributeName))
            this.automatico = (String) attributeValue;
        if ("utilExpCse".equalsIgnoreCase(attributeName))
            this.utilExpCse = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from CandAlunosId.Fields. Later calls return the same
        // mutable list object, so a caller that modifies it changes the key list for everyone.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CandAlunosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces: ["codeAluno","codeCurso"] gives
     * "codeAluno,codeCurso".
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
        return CandAlunosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CandAlunos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True for this class, because the key list holds both CandAlunosId parts.
        return (CandAlunos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. The parts are joined with
        // ':' in CandAlunosId.Fields order, so codeAluno 12 and codeCurso 3 give "12:3". A
        // separator is added only once the buffer is non-empty. As a result, a null id gives ""
        // and an empty first part gives just "3".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CandAlunosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths go to the superclass path parser. Plain names are read through
        // getAttribute and trimmed, with null becoming the empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key. The "id." paths in both setters create it on demand before setting one of its
     * parts.
     */
    private CandAlunosId id;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private String automatico;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private String utilExpCse;
    /**
     * Cache behind getPKFieldList, shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public CandAlunos() {
    }

    public CandAlunos(CandAlunosId id) {
        this.id = id;
    }

    public CandAlunosId getId() {
        return this.id;
    }

    public CandAlunos setId(CandAlunosId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public CandAlunos setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public String getAutomatico() {
        return this.automatico;
    }

    public CandAlunos setAutomatico(String automatico) {
        this.automatico = automatico;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public CandAlunos setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public String getUtilExpCse() {
        return this.utilExpCse;
    }

    public CandAlunos setUtilExpCse(String utilExpCse) {
        this.utilExpCse = utilExpCse;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hash code and only the two plain attributes. The key and
        // the relations are omitted.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AUTOMATICO).append("='").append(getAutomatico()).append("' ");
        buffer.append(Fields.UTILEXPCSE).append("='").append(getUtilExpCse()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CandAlunos other) {
        // This is an overload, not an override of Object.equals, so collections never call it. It
        // compares toString output, which means the inherited hashCode plus the two plain
        // attributes; the key takes no direct part.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The exact, case-sensitive "id" parses a ':'-joined key such as "12:3" into codeAluno 12
        // and codeCurso 3, then replaces the whole key. The text must split into at least one part
        // per key field, or indexing values fails. split drops trailing empty parts, so "12:"
        // yields only one part.
        if ("id".equals(attributeName)) {
            CandAlunosId newID = new CandAlunosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CandAlunosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.CandAlunosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted paths forward the rest of the name to the related bean, creating it first when it
        // is absent.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related row's key as text. null or "" unlinks the
        // relation; anything else links a new bean that holds only that key and is not loaded from
        // the database.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        // Plain strings are stored exactly as given: not trimmed, and not turned into null when
        // empty.
        if ("automatico".equalsIgnoreCase(attributeName))
            this.automatico = attributeValue;
        if ("utilExpCse".equalsIgnoreCase(attributeName))
            this.utilExpCse = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the "alratro" session factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CandAlunos getProxy(Session session, pt.bratevex.alratro.model.data.css.CandAlunosId id) {
        // Uses the caller's session. load can return an uninitialized proxy without querying, and
        // a missing row then surfaces as an exception only when the proxy is first used. A null
        // key returns null instead of reaching Hibernate.
        if (id == null)
            return null;
        return (CandAlunos) session.load(CandAlunos.class, id);
    }

    public static CandAlunos getProxy(pt.bratevex.alratro.model.data.css.CandAlunosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only the one it began. This
        // lets it run both inside a caller's transaction and on its own.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CandAlunos result = (CandAlunos) session.load(CandAlunos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CandAlunos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.CandAlunosId id) {
        if (id == null)
            return null;
        // get returns the real row, from the session or the database, or null when no row has this
        // key.
        return (CandAlunos) session.get(CandAlunos.class, id);
    }

    public static CandAlunos getInstance(pt.bratevex.alratro.model.data.css.CandAlunosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: an active transaction is reused and left open,
        // otherwise one is opened and committed around the lookup.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CandAlunos result = (CandAlunos) session.get(CandAlunos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
