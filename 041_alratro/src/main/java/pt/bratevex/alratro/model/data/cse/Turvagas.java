/*
 * Hibernate entity bean from the "alratro" session factory, identified by a composite `TurvagasId`
 * and optionally linked to a `TableTipalu`. It exposes its properties by string name: plain names
 * address its own fields, and dotted names such as "id.codeTurma" are passed on to the nested
 * bean, which is created first if absent. `Relations` and `FK()` build criteria paths through the
 * id and the link. The static loaders use the factory's current session, opening and committing a
 * transaction only when none is already active. The primary key names are copied lazily from
 * `TurvagasId.Fields` into a static list shared by all instances.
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
 * Bean with relations and attributes definitions for the table Turvagas,
 * hibernate sessionFactory alratro.
 *
 **/
public class Turvagas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Turvagas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLETIPALU = "tableTipalu";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        /**
         * Builds a fresh, empty list on each call; none of the constants above are added to it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object for the class; `getDefinitions` returns it for every instance.
     */
    public static TurvagasFieldAttributes FieldAttributes = new TurvagasFieldAttributes();

    @Override
    public TurvagasFieldAttributes getDefinitions() {
        return Turvagas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Turvagas.this, currentPath);
        }

        /**
         * Passes the path built for "id" on as the nested `Relations`' current path, so its column
         * methods build on it (for example `FK().id().CODETURMA()`).
         */
        public TurvagasId.Relations id() {
            TurvagasId c = new TurvagasId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipalu() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipalu"));
        }

    }

    /**
     * `Relations` is an inner class and needs an enclosing instance, so static `FK()` borrows this
     * otherwise unused bean.
     */
    private static Turvagas dummyObj = new Turvagas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the root of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Turvagas> getDataSet() {
        return Turvagas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Turvagas> getDataSetInstance() {
        // Each call creates a new data set and passes the key names joined by commas, here
        // "codeDiscip,codeDuracao,codeLectivo,codeTurma".
        return new HibernateDataSet(Turvagas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match without regard to case; unknown names and null give null, not an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            return this.tableTipalu;
        return null;
    }

    /**
     * The checks are separate ifs, not else-ifs, so each one is tested. "id" replaces the whole
     * key, while "id.codeTurma" creates an empty id if needed and hands "codeTurma" to it; the
     * split limit of 2 keeps any further dots in the remainder. A null name matches nothing. A
     * value of the wrong type throws `ClassCastException`. The dotted prefixes are matched with
     * case, the plain names without.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TurvagasId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurvagasId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            this.tableTipalu = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Runs under the class lock and fills the list only once, with the four `TurvagasId` field
        // names in order, so `isCompositePK` is true. Callers get the shared list itself, and
        // changing it affects every instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TurvagasId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no trailing separator; an empty list would give "".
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
        return TurvagasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Turvagas.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Turvagas.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact "id" returns the key's four parts joined by ':' in `Fields` order, for
     * example codeDiscip 5, codeDuracao "S1", codeLectivo "L", codeTurma "T1" gives "5:S1:L:T1". A
     * colon is added only once the buffer holds text, so a null id gives "". Dotted names are
     * resolved as bean paths. Other values are trimmed, and null becomes "". A null name throws
     * `NullPointerException` at `contains`.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TurvagasId.Fields.values()) {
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
     * Composite key; null until it is set, given to the constructor, or created by a dotted "id."
     * assignment.
     */
    private TurvagasId id;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu;
    /**
     * Lazily filled cache of key names, shared across instances and guarded by the synchronized
     * getter.
     */
    private static java.util.List<String> pkFieldList;

    public Turvagas() {
    }

    public Turvagas(TurvagasId id) {
        this.id = id;
    }

    public TurvagasId getId() {
        return this.id;
    }

    public Turvagas setId(TurvagasId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipalu() {
        return this.tableTipalu;
    }

    public Turvagas setTableTipalu(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu) {
        this.tableTipalu = tableTipalu;
        return this;
    }

    /**
     * Prints only the class name, the hash code and empty brackets; no property values appear.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of `Object.equals`. It compares `toString` texts and throws
     * `NullPointerException` when `other` is null.
     */
    public boolean equals(Turvagas other) {
        return toString().equals(other.toString());
    }

    /**
     * The exact "id" splits the value on ':' and assigns the parts in `Fields` order, so
     * "5:S1:L:T1" sets codeDiscip 5, codeDuracao "S1", codeLectivo "L" and codeTurma "T1". Fewer
     * than four parts throw `ArrayIndexOutOfBoundsException`, and because `split` drops trailing
     * empty strings, "5:S1::" also fails. A null value throws `NullPointerException`.
     * `tableTipalu` can be set from a string only through a dotted path.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            TurvagasId newID = new TurvagasId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TurvagasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurvagasId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * `load` may return an uninitialized proxy without reading the database; a null id returns
     * null before the session is touched.
     */
    public static Turvagas getProxy(Session session, pt.bratevex.alratro.model.data.cse.TurvagasId id) {
        if (id == null)
            return null;
        return (Turvagas) session.load(Turvagas.class, id);
    }

    /**
     * Opens a transaction only when none is active and commits only the one it opened, leaving a
     * caller's transaction open.
     */
    public static Turvagas getProxy(pt.bratevex.alratro.model.data.cse.TurvagasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Turvagas result = (Turvagas) session.load(Turvagas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * `get` returns the real instance, or null when no row matches the key.
     */
    public static Turvagas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TurvagasId id) {
        if (id == null)
            return null;
        return (Turvagas) session.get(Turvagas.class, id);
    }

    /**
     * Same pattern as the proxy variant: a transaction is started and committed only when the
     * current session has none active.
     */
    public static Turvagas getInstance(pt.bratevex.alratro.model.data.cse.TurvagasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Turvagas result = (Turvagas) session.get(Turvagas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
