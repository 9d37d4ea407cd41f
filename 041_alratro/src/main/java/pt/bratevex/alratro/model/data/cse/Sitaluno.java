/*
 * Represents one row of student situation data, identified by a SitalunoId key and holding
 * codePublico plus references to HistPeriodos and TableSitalu beans. Generic code can read and
 * write values by attribute name through getAttribute, setAttribute and their string forms. Dotted
 * names such as "tableSitalu.x" are handed on to the related bean, which is created when it is
 * missing. Static helpers use the "alratro" session factory to build a HibernateDataSet, load
 * proxies or instances by key, and produce criteria path strings through the Relations inner
 * class. The key field list is built lazily from SitalunoId.Fields and cached in a static field.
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
 * Bean with relations and attributes definitions for the table T_SITALUNO,
 * hibernate sessionFactory alratro.
 *
 **/
public class Sitaluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Sitaluno>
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
         * Attribute name constants; they must match the property names used in the string
         * comparisons in the accessor methods below.
         */
        public static final String CODEPUBLICO = "codePublico";
        public static final String HISTPERIODOS = "histPeriodos";
        public static final String TABLESITALU = "tableSitalu";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODESITALU = "codeSitAlu";

        /**
         * Builds a new list on each call, so callers may change it without side effects; it
         * contains CODEPUBLICO alone.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICO);
            return _fields;
        }
    }

    /**
     * One instance shared by getDefinitions and by every data set built in getDataSetInstance.
     */
    public static SitalunoFieldAttributes FieldAttributes = new SitalunoFieldAttributes();

    @Override
    public SitalunoFieldAttributes getDefinitions() {
        return Sitaluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null as the path, so a chain starts at this bean; nested calls pass on the
         * path built so far.
         */
        public Relations(String currentPath) {
            super(Sitaluno.this, currentPath);
        }

        /**
         * A throwaway SitalunoId is created only because the inner Relations class needs an
         * enclosing instance; it carries no data.
         */
        public SitalunoId.Relations id() {
            SitalunoId c = new SitalunoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of the key itself as a string, whereas id() returns an object used to
         * go on into the key's own fields.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.HistPeriodos.Relations histPeriodos() {
            pt.bratevex.alratro.model.data.cse.HistPeriodos c = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            return c.new Relations(buildPath("histPeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitalu.Relations tableSitalu() {
            pt.bratevex.alratro.model.data.cse.TableSitalu c = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            return c.new Relations(buildPath("tableSitalu"));
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

    }

    /**
     * Holds no data; it exists only to be the enclosing instance for Relations objects created by
     * FK().
     */
    private static Sitaluno dummyObj = new Sitaluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Sitaluno> getDataSet() {
        return Sitaluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Sitaluno> getDataSetInstance() {
        // Creates a new data set on each call, passing the comma-joined key field names and the
        // shared FieldAttributes.
        return new HibernateDataSet(Sitaluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively and only direct properties are handled; an unknown name, a
     * dotted name or null returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            return this.histPeriodos;
        if ("tableSitalu".equalsIgnoreCase(attributeName))
            return this.tableSitalu;
        return null;
    }

    /**
     * The checks are separate ifs, not else-if, so each branch is tested independently. A dotted
     * name is split at its first dot: "histPeriodos.a.b" passes "a.b" on to a HistPeriodos, which
     * is created if null. Prefix tests are case-sensitive while exact names are not, a null name
     * changes nothing, and a value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.SitalunoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.SitalunoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            this.histPeriodos = (pt.bratevex.alratro.model.data.cse.HistPeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitalu".equalsIgnoreCase(attributeName))
            this.tableSitalu = (pt.bratevex.alratro.model.data.cse.TableSitalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitalu.")) {
            if (this.tableSitalu == null)
                this.tableSitalu = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitalu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : SitalunoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so a key list [a, b] gives "a,b" and a single key gives its
     * name alone.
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
        return SitalunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Sitaluno.getPKFieldList();
    }

    /**
     * True when the key spans more than one field.
     */
    public boolean isCompositePK() {
        return (Sitaluno.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact name "id" is treated as the key: its parts are joined with ':' in
     * SitalunoId.Fields order, and a null id gives empty parts, so a two-field key gives ":".
     * Dotted names go to the inherited path parser, other values are trimmed and null becomes "".
     * A null attributeName throws NullPointerException at the contains check.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : SitalunoId.Fields.values()) {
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

    private SitalunoId id;
    private String codePublico;
    private pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos;
    private pt.bratevex.alratro.model.data.cse.TableSitalu tableSitalu;
    /**
     * Null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public Sitaluno() {
    }

    /**
     * Sets the key only; the other properties stay null.
     */
    public Sitaluno(SitalunoId id) {
        this.id = id;
    }

    public SitalunoId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public Sitaluno setId(SitalunoId id) {
        this.id = id;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public Sitaluno setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.HistPeriodos getHistPeriodos() {
        return this.histPeriodos;
    }

    public Sitaluno setHistPeriodos(pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos) {
        this.histPeriodos = histPeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitalu getTableSitalu() {
        return this.tableSitalu;
    }

    public Sitaluno setTableSitalu(pt.bratevex.alratro.model.data.cse.TableSitalu tableSitalu) {
        this.tableSitalu = tableSitalu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, the hex hashCode and codePublico; neither the key nor the
        // related beans appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString renderings; other must not be null.
     */
    public boolean equals(Sitaluno other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id" the value is split on ':' and the parts are assigned in SitalunoId.Fields order, so
     * "A:B" sets A on the first field and B on the second. Fewer parts than fields throws
     * ArrayIndexOutOfBoundsException. A plain "histPeriodos" value is treated as that bean's id,
     * and null or "" clears the reference.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            SitalunoId newID = new SitalunoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : SitalunoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.SitalunoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitalu.")) {
            if (this.tableSitalu == null)
                this.tableSitalu = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histPeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histPeriodos = null;
            else {
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
                this.histPeriodos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
    }

    /**
     * Returns the factory's current session, which callers must use inside whatever transaction
     * context they manage.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialized proxy without querying; a missing row surfaces
     * as ObjectNotFoundException only when the proxy is first accessed.
     */
    public static Sitaluno getProxy(Session session, pt.bratevex.alratro.model.data.cse.SitalunoId id) {
        if (id == null)
            return null;
        return (Sitaluno) session.load(Sitaluno.class, id);
    }

    /**
     * Begins a transaction only when none is active and commits only that one, so a caller's own
     * transaction is left open and untouched.
     */
    public static Sitaluno getProxy(pt.bratevex.alratro.model.data.cse.SitalunoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Sitaluno result = (Sitaluno) session.load(Sitaluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get queries at once and returns null when no row has this key.
     */
    public static Sitaluno getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.SitalunoId id) {
        if (id == null)
            return null;
        return (Sitaluno) session.get(Sitaluno.class, id);
    }

    /**
     * Same transaction handling as the proxy variant, but it uses get, so a missing row yields
     * null rather than a proxy.
     */
    public static Sitaluno getInstance(pt.bratevex.alratro.model.data.cse.SitalunoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Sitaluno result = (Sitaluno) session.get(Sitaluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
