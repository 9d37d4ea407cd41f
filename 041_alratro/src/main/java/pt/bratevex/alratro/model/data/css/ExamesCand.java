/*
 * Hibernate-mapped bean for the ExamesCand table, keyed by the composite ExamesCandId and linked
 * to Candidatos and TableNotasExame. Generic callers read and write its properties by name through
 * getAttributeNoGraphNavigation, setAttribute and the string variants; a dotted name such as
 * "id.codeExame" is routed to the nested bean, which is created on demand. Key metadata comes from
 * ExamesCandId.Fields and feeds the lazily built pkFieldList, which getDataSetInstance passes to
 * HibernateDataSet together with the shared FieldAttributes. The static lookups begin a
 * transaction on the current session of the "alratro" factory only when none is active, and they
 * commit only a transaction they began.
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
 * Bean with relations and attributes definitions for the table ExamesCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class ExamesCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ExamesCand>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CANDIDATOS = "candidatos";
        public static final String TABLENOTASEXAME = "tableNotasExame";
        public static final String ID = "id";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODEEXAME = "codeExame";
        public static final String CODELECTIVO = "codeLectivo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * A single shared definitions object, returned by getDefinitions and handed to every
     * HibernateDataSet this class creates.
     */
    public static ExamesCandFieldAttributes FieldAttributes = new ExamesCandFieldAttributes();

    @Override
    public ExamesCandFieldAttributes getDefinitions() {
        return ExamesCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The constructor binds to the enclosing ExamesCand, which is why FK() needs the dummyObj
         * instance; FK() passes null as the starting path.
         */
        public Relations(String currentPath) {
            super(ExamesCand.this, currentPath);
        }

        /**
         * A throwaway ExamesCandId exists only as the enclosing instance of its inner Relations,
         * which continues the current path under "id".
         */
        public ExamesCandId.Relations id() {
            ExamesCandId c = new ExamesCandId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A blank Candidatos serves only to own the nested Relations, whose path continues under
         * "candidatos".
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        /**
         * Same pattern for TableNotasExame, extending the path with "tableNotasExame".
         */
        public pt.bratevex.alratro.model.data.css.TableNotasExame.Relations tableNotasExame() {
            pt.bratevex.alratro.model.data.css.TableNotasExame c = new pt.bratevex.alratro.model.data.css.TableNotasExame();
            return c.new Relations(buildPath("tableNotasExame"));
        }

    }

    /**
     * Enclosing instance for FK(); nothing in this class reads or stores data through it.
     */
    private static ExamesCand dummyObj = new ExamesCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ExamesCand> getDataSet() {
        return ExamesCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ExamesCand> getDataSetInstance() {
        // Builds a new data set on each call. The PK string here is
        // "codeCandidato,codeExame,codeLectivo", which is the ExamesCandId.Fields names joined by
        // commas.
        return new HibernateDataSet(ExamesCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches whole names, ignoring case, and returns the held reference itself. A dotted path or
     * an unknown name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("tableNotasExame".equalsIgnoreCase(attributeName))
            return this.tableNotasExame;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Whole-name matches ignore case, but the dotted-prefix checks below are case-sensitive,
        // so "ID.codeExame" sets nothing. A value of the wrong type fails with ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.ExamesCandId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            // The key is created on demand so that a nested write works on a fresh bean. split
            // with limit 2 passes "codeExame" down from "id.codeExame" and keeps any further dots
            // for the child to handle.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ExamesCandId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNotasExame".equalsIgnoreCase(attributeName))
            this.tableNotasExame = (pt.bratevex.alratro.model.data.css.TableNotasExame) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNotasExame.")) {
            if (this.tableNotasExame == null)
                this.tableNotasExame = new pt.bratevex.alratro.model.data.css.TableNotasExame();
            this.tableNotasExame.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized build of the shared list from the three key names. Later calls return
        // the same list object, so a caller that changes it changes it for everyone.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ExamesCandId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no trailing separator: three names give two commas.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ExamesCandFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared cached list itself, not a new one.
     */
    public java.util.List<String> getPKFields() {
        return ExamesCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the list holds the three key names.
        return (ExamesCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match that joins each key part with ':'. For example,
        // codeCandidato 7, codeExame 12 and codeLectivo "A1" give "7:12:A1". A separator is added
        // only once the buffer already holds text, so a null id gives an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ExamesCandId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted path goes to the superclass parser. A null name throws
        // NullPointerException at this line.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null values become an empty string; other values are converted to text and trimmed.
        return value.toString().trim();
    }

    private ExamesCandId id;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.TableNotasExame tableNotasExame;
    /**
     * Class-wide cache filled by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ExamesCand() {
    }

    /**
     * Sets only the key; the relations stay null until set or loaded.
     */
    public ExamesCand(ExamesCandId id) {
        this.id = id;
    }

    public ExamesCandId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public ExamesCand setId(ExamesCandId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public ExamesCand setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableNotasExame getTableNotasExame() {
        return this.tableNotasExame;
    }

    public ExamesCand setTableNotasExame(pt.bratevex.alratro.model.data.css.TableNotasExame tableNotasExame) {
        this.tableNotasExame = tableNotasExame;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and the hashCode in hex appear; no field values are printed between
        // the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ExamesCand other) {
        // This overloads equals(Object) rather than overriding it, so collections do not use it.
        // It compares toString output and throws NullPointerException on a null argument.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Case-sensitive "id" match. The value is split on ':' and the parts are assigned in
        // Fields order, so "7:12:A1" yields 7, 12 and "A1". Fewer than three parts raise
        // ArrayIndexOutOfBoundsException, and a null value raises NullPointerException.
        if ("id".equals(attributeName)) {
            ExamesCandId newID = new ExamesCandId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ExamesCandId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after every part has been set, so a failure
            // leaves this.id unchanged.
            this.id = newID;
        }
        // The prefix match is case-sensitive, unlike the equalsIgnoreCase checks for the relation
        // names below.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ExamesCandId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNotasExame.")) {
            if (this.tableNotasExame == null)
                this.tableNotasExame = new pt.bratevex.alratro.model.data.css.TableNotasExame();
            this.tableNotasExame.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A whole relation name carries the related row's key string. A null or empty value clears
        // the link; anything else builds a new Candidatos and gives it that string as its "id".
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableNotasExame".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNotasExame = null;
            else {
                this.tableNotasExame = new pt.bratevex.alratro.model.data.css.TableNotasExame();
                this.tableNotasExame.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Current session of the "alratro" factory, the same one getProxy and getInstance use when
        // no session is passed in.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load may return an uninitialised proxy, so the row is
     * read, and a missing row reported, only when the proxy is first used.
     */
    public static ExamesCand getProxy(Session session, pt.bratevex.alratro.model.data.css.ExamesCandId id) {
        if (id == null)
            return null;
        return (ExamesCand) session.load(ExamesCand.class, id);
    }

    public static ExamesCand getProxy(pt.bratevex.alratro.model.data.css.ExamesCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running so that only a transaction started
        // here gets committed; an outer transaction is left to its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ExamesCand result = (ExamesCand) session.load(ExamesCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ExamesCand getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.ExamesCandId id) {
        if (id == null)
            return null;
        // Hibernate's get returns null when no row has this key, instead of returning a proxy.
        return (ExamesCand) session.get(ExamesCand.class, id);
    }

    public static ExamesCand getInstance(pt.bratevex.alratro.model.data.css.ExamesCandId id) {
        // A null key returns null without touching the session.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same begin-only-if-inactive, commit-only-if-begun pattern as getProxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ExamesCand result = (ExamesCand) session.get(ExamesCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
