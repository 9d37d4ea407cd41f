/*
 * Maps the Controle table, whose rows are identified by an embedded ControleId key and linked to
 * one TablePeriodos. Attributes are read and written by name, and names with an "id." or
 * "tablePeriodos." prefix are passed to the nested object, which is created on demand. The key is
 * also rendered as, and parsed from, a colon-joined string in ControleId field order. Static
 * helpers fetch rows by key through the alratro factory's current session, opening and committing
 * a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table Controle,
 * hibernate sessionFactory alratro.
 *
 **/
public class Controle extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Controle>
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
        public static final String CODEASCUR = "codeASCur";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ControleFieldAttributes FieldAttributes = new ControleFieldAttributes();

    @Override
    public ControleFieldAttributes getDefinitions() {
        return Controle.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Controle.this, currentPath);
        }

        /**
         * Returns the key bean's Relations rooted at the path built for "id", so the key's parts
         * can be addressed below it.
         */
        public ControleId.Relations id() {
            ControleId c = new ControleId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Uses the same pattern for the linked period, rooted at the path built for
         * "tablePeriodos".
         */
        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

    }

    /**
     * Static root object for FK(), which needs an enclosing instance to create the inner
     * Relations.
     */
    private static Controle dummyObj = new Controle();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Controle> getDataSet() {
        return Controle.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Controle> getDataSetInstance() {
        return new HibernateDataSet(Controle.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the two direct properties are matched, ignoring case; dotted names return null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact match replaces the whole key object, and the value must be a ControleId or a
        // ClassCastException is thrown.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.ControleId) attributeValue;
        // The prefix test is case-sensitive, unlike the exact match above. The key is created if
        // missing, and only the text after the first dot is passed on, so "id.codeCurso" sets
        // codeCurso on the key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ControleId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        // split with a limit of 2 keeps any further dots, so "tablePeriodos.a.b" passes "a.b" on
        // to the linked object.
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
        // Copies the key bean's field names once, inside a synchronized method so concurrent first
        // calls build one list. The same mutable list is returned afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ControleId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names, so "a" and "b" become "a,b"; this string is what
     * getDataSetInstance passes to the data set.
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
        return ControleFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Controle.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when ControleId declares more than one field name.
        return (Controle.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact name "id" renders the whole key as its parts' strings joined by colons in
        // ControleId field order. With a null key every part is empty, so no separator is ever
        // added and the result is the empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ControleId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names are resolved by the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ControleId id;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private static java.util.List<String> pkFieldList;

    public Controle() {
    }

    public Controle(ControleId id) {
        this.id = id;
    }

    public ControleId getId() {
        return this.id;
    }

    public Controle setId(ControleId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public Controle setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Controle other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses the colon form produced by getAttributeAsString("id") and replaces the key with a
        // new one. The value must not be null and must split into at least one part per ControleId
        // field, or NullPointerException or ArrayIndexOutOfBoundsException is thrown. String.split
        // drops trailing empty parts, so a value ending in colons yields fewer parts.
        if ("id".equals(attributeName)) {
            ControleId newID = new ControleId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ControleId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted key name updates the existing key in place, creating it first if it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ControleId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            // A null or empty value unlinks the period. Any other value becomes the codePeriodo of
            // a new TablePeriodos, which replaces the linked object rather than changing it.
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

    public static Controle getProxy(Session session, pt.bratevex.alratro.model.data.cse.ControleId id) {
        // Hibernate's load may return an uninitialised proxy without reading the row, so a missing
        // row surfaces only when the proxy is used.
        if (id == null)
            return null;
        return (Controle) session.load(Controle.class, id);
    }

    public static Controle getProxy(pt.bratevex.alratro.model.data.cse.ControleId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembering whether a transaction was already running means this method commits only a
        // transaction it began, and leaves a caller's open transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Controle result = (Controle) session.load(Controle.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Controle getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.ControleId id) {
        if (id == null)
            return null;
        // Unlike load, get reads the row and returns null when it does not exist.
        return (Controle) session.get(Controle.class, id);
    }

    public static Controle getInstance(pt.bratevex.alratro.model.data.cse.ControleId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(ControleId): a transaction is begun and committed
        // only when none is active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Controle result = (Controle) session.get(Controle.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
