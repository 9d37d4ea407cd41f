/*
 * Maps a Hibernate entity in the "alratro" session factory whose key is a ProprecoId and which
 * links to four related entities. Generic code reads and writes its fields by name through
 * getAttribute-style methods, and dotted names such as "tablePrecos.x" are forwarded to the
 * related object, which is created on demand. The static methods load instances through the
 * factory's current session and open a transaction only when none is active. The inner Relations
 * class builds property paths for criteria queries. The key field names are read from
 * ProprecoId.Fields and cached in a static list shared by all instances.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Propreco,
 * hibernate sessionFactory alratro.
 *
 **/
public class Propreco extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Propreco>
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
         * CODELECTIVO and CODEPROPINA match the attribute names setAttributeFromString sets on a
         * new TableLectivo and TablePropinas when given a plain string.
         */
        public static final String TABLECCUSTOS = "tableCcustos";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPRECOS = "tablePrecos";
        public static final String TABLEPROPINAS = "tablePropinas";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";

        /**
         * Builds and returns a new empty list on every call, so the constants above are not
         * enumerated through this method.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One instance is shared by getDefinitions and by every data set created in
     * getDataSetInstance.
     */
    public static ProprecoFieldAttributes FieldAttributes = new ProprecoFieldAttributes();

    @Override
    public ProprecoFieldAttributes getDefinitions() {
        return Propreco.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Each Relations object is bound to its enclosing Propreco and carries the path built so
         * far; FK() starts it with a null path at the root.
         */
        public Relations(String currentPath) {
            super(Propreco.this, currentPath);
        }

        /**
         * The new ProprecoId only supplies the enclosing instance that the inner Relations class
         * needs. The path is extended with "id" so that calls on the returned object continue from
         * the key.
         */
        public ProprecoId.Relations id() {
            ProprecoId c = new ProprecoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path string itself instead of a nested Relations, for use where a property
         * name is expected.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * The same pattern is used for all four relations: a throwaway instance that is never
         * loaded or saved, and a path extended with the relation's field name.
         */
        public pt.bratevex.alratro.model.data.csp.TableCcustos.Relations tableCcustos() {
            pt.bratevex.alratro.model.data.csp.TableCcustos c = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            return c.new Relations(buildPath("tableCcustos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TablePrecos.Relations tablePrecos() {
            pt.bratevex.alratro.model.data.cxa.TablePrecos c = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            return c.new Relations(buildPath("tablePrecos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TablePropinas.Relations tablePropinas() {
            pt.bratevex.alratro.model.data.cxa.TablePropinas c = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
            return c.new Relations(buildPath("tablePropinas"));
        }

    }

    /**
     * Lets the static FK() create an inner Relations, which cannot be instantiated without an
     * enclosing Propreco.
     */
    private static Propreco dummyObj = new Propreco();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Propreco> getDataSet() {
        return Propreco.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Propreco> getDataSetInstance() {
        // Creates a new data set on each call, tied to the "alratro" factory, the comma-joined key
        // field names and the shared FieldAttributes.
        return new HibernateDataSet(Propreco.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches only the five direct field names, ignoring case, and returns the stored object. Any
     * other name, dotted paths included, yields null, because no related object is navigated here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            return this.tableCcustos;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            return this.tablePrecos;
        if ("tablePropinas".equalsIgnoreCase(attributeName))
            return this.tablePropinas;
        return null;
    }

    /**
     * A direct name, matched ignoring case, casts the value to the field type, so a value of the
     * wrong class throws ClassCastException. For a dotted name such as "tablePrecos.a.b", split
     * with limit 2 gives "a.b", and the related object handles that remainder, deeper dots
     * included. The prefix checks are case-sensitive, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ProprecoId) attributeValue;
        // The null check guards startsWith; equalsIgnoreCase already returns false for a null
        // argument, so the direct-name checks need no guard.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ProprecoId();
            // A missing ProprecoId is created first, so setting one key part at a time builds the
            // key piece by piece.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            this.tableCcustos = (pt.bratevex.alratro.model.data.csp.TableCcustos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            this.tablePrecos = (pt.bratevex.alratro.model.data.cxa.TablePrecos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePropinas".equalsIgnoreCase(attributeName))
            this.tablePropinas = (pt.bratevex.alratro.model.data.cxa.TablePropinas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePropinas.")) {
            if (this.tablePropinas == null)
                this.tablePropinas = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
            this.tablePropinas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first callers build the cached list only once. Every
        // caller then receives the same static list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ProprecoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: a list [a, b] gives "a,b", and an empty list gives "".
     * Every call to getPKFieldList inside the loop re-enters the synchronized method.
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
        return ProprecoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Propreco.getPKFieldList();
    }

    /**
     * True only when ProprecoId.Fields lists more than one key field.
     */
    public boolean isCompositePK() {
        return (Propreco.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact, case-sensitive "id" yields each key part joined by ':' in the order of
        // ProprecoId.Fields.values(). When getId() is null, each part is empty, so two fields
        // produce ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ProprecoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A null attributeName fails here with NullPointerException. Dotted paths go to the
        // inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes "", and any other value is converted with toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ProprecoId id;
    private pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos;
    private pt.bratevex.alratro.model.data.cxa.TablePropinas tablePropinas;
    /**
     * Filled lazily by getPKFieldList and then reused for the life of the class.
     */
    private static java.util.List<String> pkFieldList;

    public Propreco() {
    }

    public Propreco(ProprecoId id) {
        this.id = id;
    }

    public ProprecoId getId() {
        return this.id;
    }

    public Propreco setId(ProprecoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCcustos getTableCcustos() {
        return this.tableCcustos;
    }

    public Propreco setTableCcustos(pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos) {
        this.tableCcustos = tableCcustos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Propreco setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TablePrecos getTablePrecos() {
        return this.tablePrecos;
    }

    public Propreco setTablePrecos(pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos) {
        this.tablePrecos = tablePrecos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TablePropinas getTablePropinas() {
        return this.tablePropinas;
    }

    public Propreco setTablePropinas(pt.bratevex.alratro.model.data.cxa.TablePropinas tablePropinas) {
        this.tablePropinas = tablePropinas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is Propreco. A null argument throws NullPointerException.
     */
    public boolean equals(Propreco other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This is the inverse of getAttributeAsString("id"): parts are assigned by position, and
        // there must be at least one part per key field or indexing throws
        // ArrayIndexOutOfBoundsException. Java's split drops trailing empty parts, so "5:" gives
        // one part and ":" gives none. A null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            ProprecoId newID = new ProprecoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ProprecoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // As in setAttribute, the key is created when missing and the part after the first dot is
        // handed down, here as a string for the key to convert.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ProprecoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePropinas.")) {
            if (this.tablePropinas == null)
                this.tablePropinas = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
            this.tablePropinas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain string replaces the relation with a new TableLectivo whose codeLectivo is that
        // string, for example "X" gives a TableLectivo with codeLectivo "X". Null or "" clears the
        // relation instead. This comes after the dotted branches, but a name cannot match both.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // This follows the same rule as tableLectivo, with the string stored as codePropina on a
        // new TablePropinas.
        if ("tablePropinas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePropinas = null;
            else {
                this.tablePropinas = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
                this.tablePropinas.setAttributeFromString("codePropina", attributeValue);
            }
        }
    }

    public Session getSession() {
        // The session returned depends on how the "alratro" factory binds its current session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialized proxy without querying, and it fails on first
     * access if no row exists. A null id returns null before the session is used.
     */
    public static Propreco getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ProprecoId id) {
        if (id == null)
            return null;
        return (Propreco) session.load(Propreco.class, id);
    }

    public static Propreco getProxy(pt.bratevex.alratro.model.data.cxa.ProprecoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun only when none is active, and only that one is committed. A
        // caller's open transaction is left running.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Propreco result = (Propreco) session.load(Propreco.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Propreco getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ProprecoId id) {
        if (id == null)
            return null;
        // Unlike load, get queries the session or the database and returns null when no row has
        // this key.
        return (Propreco) session.get(Propreco.class, id);
    }

    public static Propreco getInstance(pt.bratevex.alratro.model.data.cxa.ProprecoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same begin-and-commit-only-if-needed pattern as getProxy, so the calling code's
        // transaction state is unchanged.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Propreco result = (Propreco) session.get(Propreco.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
