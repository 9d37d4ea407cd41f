/*
 * Maps one row of the EctsPeriodoOpcao table for the Hibernate session factory named "alratro". A
 * row holds a composite key object (EctsPeriodoOpcaoId) and an optional link to a TablePeriodos
 * row. Generic callers read and write attributes by name through getAttribute/setAttribute and
 * their string forms; a dotted name such as "id.codeGrupo" is passed on to the nested bean, which
 * is created if absent. Relations builds criteria paths and FieldAttributes supplies definitions
 * to the data sets. The static getProxy/getInstance helpers fetch rows by key, opening and
 * committing a transaction on the current session only when none is already active.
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
 * Bean with relations and attributes definitions for the table EctsPeriodoOpcao,
 * hibernate sessionFactory alratro.
 *
 **/
public class EctsPeriodoOpcao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EctsPeriodoOpcao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUPO = "codeGrupo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object: getDefinitions returns it and every data set built by
     * getDataSetInstance receives it.
     */
    public static EctsPeriodoOpcaoFieldAttributes FieldAttributes = new EctsPeriodoOpcaoFieldAttributes();

    @Override
    public EctsPeriodoOpcaoFieldAttributes getDefinitions() {
        return EctsPeriodoOpcao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for every path this object builds. FK passes null for a path
         * that starts at this table, and nested relations pass the path built so far.
         */
        public Relations(String currentPath) {
            super(EctsPeriodoOpcao.this, currentPath);
        }

        /**
         * Returns the key bean's Relations rooted at this path plus "id", so its CODEDISCIP(),
         * CODEDURACAO() and CODEGRUPO() give column paths through the composite key. A throwaway
         * EctsPeriodoOpcaoId is created because an inner-class instance needs an outer object.
         */
        public EctsPeriodoOpcaoId.Relations id() {
            EctsPeriodoOpcaoId c = new EctsPeriodoOpcaoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the linked period row: the returned TablePeriodos.Relations extends the
         * path with "tablePeriodos", so calls can chain into that table's columns.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

    }

    /**
     * Exists so that the static FK() has an outer instance from which to create the inner
     * Relations class.
     */
    private static EctsPeriodoOpcao dummyObj = new EctsPeriodoOpcao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EctsPeriodoOpcao> getDataSet() {
        return EctsPeriodoOpcao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EctsPeriodoOpcao> getDataSetInstance() {
        // Builds a new data set on every call. It receives the key field names joined by commas
        // (from getPKFieldList) and the shared FieldAttributes.
        return new HibernateDataSet(EctsPeriodoOpcao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively and the raw field is returned. Any other name, including a
     * dotted path, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        return null;
    }

    /**
     * The branches are independent tests. A plain name ("id", "tablePeriodos", in any case)
     * replaces the field after a cast, which throws ClassCastException for a value of the wrong
     * type. A dotted name creates the nested bean if it is missing and passes on the rest of the
     * name. The dotted checks use startsWith and so are case-sensitive, unlike the plain-name
     * checks.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId();
            // split with limit 2 cuts only at the first dot, so "id.a.b" passes "a.b" to the key
            // bean unchanged.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the class lock from the key bean's Fields.values(). The same
        // list object is returned on every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EctsPeriodoOpcaoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces, so the names a, b and c give "a,b,c" and an empty
     * list gives "". getPKFieldList is called on each loop step, but it returns the same cached
     * list each time.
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
        return EctsPeriodoOpcaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EctsPeriodoOpcao.getPKFieldList();
    }

    /**
     * True only when more than one key field name is listed.
     */
    public boolean isCompositePK() {
        return (EctsPeriodoOpcao.getPKFieldList().size() > 1);
    }

    /**
     * For "id" (case-sensitive) the key is flattened into its field values joined by ':' in the
     * key bean's Fields order. For example, codeDiscip 12, codeDuracao "S1" and codeGrupo 3 give
     * "12:S1:3", and a null key gives one empty piece per field ("::" for three). Other dotted
     * names go to the base-class path parser. Plain names give the trimmed text of the value, or
     * "" for null. A null name throws NullPointerException at the contains check.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EctsPeriodoOpcaoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key. It may be null; the "id." setters create it on demand.
     */
    private EctsPeriodoOpcaoId id;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    /**
     * Cache for getPKFieldList, filled on the first call.
     */
    private static java.util.List<String> pkFieldList;

    public EctsPeriodoOpcao() {
    }

    public EctsPeriodoOpcao(EctsPeriodoOpcaoId id) {
        this.id = id;
    }

    public EctsPeriodoOpcaoId getId() {
        return this.id;
    }

    public EctsPeriodoOpcao setId(EctsPeriodoOpcaoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public EctsPeriodoOpcao setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name and hashCode in hex, followed by an empty bracket pair, because no
        // attribute values are listed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EctsPeriodoOpcao other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id" the text is split on ':' and each piece is parsed, by position, into the matching
     * key field: the reverse of getAttributeAsString, so "12:S1:3" rebuilds codeDiscip 12,
     * codeDuracao "S1" and codeGrupo 3. String.split drops trailing empty pieces, and fewer pieces
     * than key fields throws ArrayIndexOutOfBoundsException. A null value throws
     * NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            EctsPeriodoOpcaoId newID = new EctsPeriodoOpcaoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EctsPeriodoOpcaoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tablePeriodos value is taken as the linked row's codePeriodo. A null or "" value
        // clears the link; any other value creates a new TablePeriodos with only that attribute
        // set.
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Session.load, which may return an uninitialised proxy without querying the database; a
     * missing row then fails only when the proxy is first used. A null id gives null.
     */
    public static EctsPeriodoOpcao getProxy(Session session, pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId id) {
        if (id == null)
            return null;
        return (EctsPeriodoOpcao) session.load(EctsPeriodoOpcao.class, id);
    }

    /**
     * Loads through the factory's current session. If no transaction is active, it begins one and
     * commits it right after the load; otherwise the caller's transaction is left untouched and
     * still open.
     */
    public static EctsPeriodoOpcao getProxy(pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EctsPeriodoOpcao result = (EctsPeriodoOpcao) session.load(EctsPeriodoOpcao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries at once and returns null when no row has that key.
     */
    public static EctsPeriodoOpcao getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId id) {
        if (id == null)
            return null;
        return (EctsPeriodoOpcao) session.get(EctsPeriodoOpcao.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but Session.get returns either a loaded row or
     * null rather than a proxy.
     */
    public static EctsPeriodoOpcao getInstance(pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EctsPeriodoOpcao result = (EctsPeriodoOpcao) session.get(EctsPeriodoOpcao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
