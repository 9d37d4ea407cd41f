/*
 * Hibernate-mapped bean for the Emolumes table, keyed by the composite EmolumesId and linked to
 * cost-centre, emolume, VAT, currency and price beans. Attributes can be read and written through
 * typed accessors, through case-insensitive names, or through dotted paths such as "tableIvas.x",
 * which create the related bean on demand and forward the rest of the path. String input for the
 * key uses a colon-separated form that matches what getAttributeAsString("id") produces. Static
 * lookup helpers load or get rows by key, either in a caller's session or in the current session,
 * where they open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Emolumes,
 * hibernate sessionFactory alratro.
 *
 **/
public class Emolumes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Emolumes>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEACTIVO = "codeActivo";
        public static final String TABLECCUSTOS = "tableCcustos";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLEIVAS = "tableIvas";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLEPRECOS = "tablePrecos";
        public static final String ID = "id";
        public static final String CODEEMOLUME = "codeEmolume";
        public static final String CODEPRECO = "codePreco";

        /**
         * Returns only codeActivo, even though more name constants are declared above; toString
         * lists just the names this method includes.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTIVO);
            return _fields;
        }
    }

    /**
     * Shared definitions instance, returned by getDefinitions and passed to each data set built by
     * getDataSetInstance.
     */
    public static EmolumesFieldAttributes FieldAttributes = new EmolumesFieldAttributes();

    @Override
    public EmolumesFieldAttributes getDefinitions() {
        return Emolumes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Emolumes.this, currentPath);
        }

        /**
         * Each navigation method creates a throwaway instance of the target bean only to host its
         * inner Relations, rooted at this bean's path plus the relation name, so paths chain, as
         * in FK().tableIvas() followed by one of its attribute methods.
         */
        public EmolumesId.Relations id() {
            EmolumesId c = new EmolumesId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csp.TableCcustos.Relations tableCcustos() {
            pt.bratevex.alratro.model.data.csp.TableCcustos c = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            return c.new Relations(buildPath("tableCcustos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableIvas.Relations tableIvas() {
            pt.bratevex.alratro.model.data.cxa.TableIvas c = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            return c.new Relations(buildPath("tableIvas"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cxa.TablePrecos.Relations tablePrecos() {
            pt.bratevex.alratro.model.data.cxa.TablePrecos c = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            return c.new Relations(buildPath("tablePrecos"));
        }

        public String CODEACTIVO() {
            return buildPath("codeActivo");
        }

    }

    /**
     * Serves only as the enclosing instance required to create the inner Relations from the static
     * FK() method.
     */
    private static Emolumes dummyObj = new Emolumes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Emolumes> getDataSet() {
        return Emolumes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Emolumes> getDataSetInstance() {
        // A fresh data set is built on each call, with the key columns given by
        // getPKFieldListAsString as the comma-joined names from EmolumesId.Fields.values().
        return new HibernateDataSet(Emolumes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, and only direct fields are returned; a dotted name or an unknown name
     * yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            return this.tableCcustos;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableIvas".equalsIgnoreCase(attributeName))
            return this.tableIvas;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            return this.tablePrecos;
        return null;
    }

    /**
     * Exact names replace the whole field, with a cast that throws ClassCastException on the wrong
     * type. A name starting with "relation." creates that bean if it is missing and forwards the
     * remainder, so "tableIvas.a.b" passes "a.b" on. The prefix tests are case-sensitive, while
     * exact-name tests are not, and the null checks keep a null name from reaching startsWith.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.EmolumesId) attributeValue;
        // split with a limit of 2 cuts only at the first dot, which keeps deeper paths intact for
        // the nested bean.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.EmolumesId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            this.tableCcustos = (pt.bratevex.alratro.model.data.csp.TableCcustos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableIvas".equalsIgnoreCase(attributeName))
            this.tableIvas = (pt.bratevex.alratro.model.data.cxa.TableIvas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            this.tablePrecos = (pt.bratevex.alratro.model.data.cxa.TablePrecos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EmolumesId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names in list order; an empty list would give "".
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
        return EmolumesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Emolumes.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when EmolumesId contributes more than one field name.
        return (Emolumes.getPKFieldList().size() > 1);
    }

    /**
     * The exact, case-sensitive name "id" is rendered as the key parts joined with ':' in
     * EmolumesId.Fields.values() order, the same layout that setAttributeFromString("id", ...)
     * splits. With a null id every part is empty, leaving only the separators. Other names follow
     * the dotted-path or trim rules below.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EmolumesId.Fields.values()) {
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
     * Composite key object; it is replaced as a whole by setId or setAttribute("id"), and created
     * on demand when a dotted "id." name is set.
     */
    private EmolumesId id;
    private String codeActivo;
    private pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos;
    private static java.util.List<String> pkFieldList;

    public Emolumes() {
    }

    /**
     * Sets only the key; codeActivo and every related bean stay null until they are set
     * separately.
     */
    public Emolumes(EmolumesId id) {
        this.id = id;
    }

    public EmolumesId getId() {
        return this.id;
    }

    public Emolumes setId(EmolumesId id) {
        this.id = id;
        return this;
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public Emolumes setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCcustos getTableCcustos() {
        return this.tableCcustos;
    }

    public Emolumes setTableCcustos(pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos) {
        this.tableCcustos = tableCcustos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public Emolumes setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableIvas getTableIvas() {
        return this.tableIvas;
    }

    public Emolumes setTableIvas(pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas) {
        this.tableIvas = tableIvas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Emolumes setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TablePrecos getTablePrecos() {
        return this.tablePrecos;
    }

    public Emolumes setTablePrecos(pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos) {
        this.tablePrecos = tablePrecos;
        return this;
    }

    @Override
    public String toString() {
        // Only codeActivo appears, because the text is built from the class name, the hexadecimal
        // hashCode and that single field.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload used only when the static argument type is Emolumes; it compares toString text, so
     * only the class name, hashCode() and codeActivo take part, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(Emolumes other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the value on ':' and assigns the parts to the key fields in
        // EmolumesId.Fields.values() order. A null value throws NullPointerException, and fewer
        // parts than fields throws ArrayIndexOutOfBoundsException. Because String.split drops
        // trailing empty strings, a value ending in ':' has fewer parts than expected.
        if ("id".equals(attributeName)) {
            EmolumesId newID = new EmolumesId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EmolumesId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names create the related bean if it is missing and forward the string form of the
        // remaining path to it.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.EmolumesId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tableEmolume value is treated as the code of the related row: an empty or null
        // value clears the link, and any other value creates a new TableEmolume holding only
        // codeEmolume. Plain tableCcustos, tableIvas and tablePrecos names match no branch here
        // and are ignored.
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // Works like the tableEmolume case above, storing the value in codeMoeda of a new
        // TableMoedas.
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load returns a possibly uninitialized proxy without checking that the row
     * exists; a null key returns null before the session is used.
     */
    public static Emolumes getProxy(Session session, pt.bratevex.alratro.model.data.cxa.EmolumesId id) {
        if (id == null)
            return null;
        return (Emolumes) session.load(Emolumes.class, id);
    }

    /**
     * Uses the current session of the "alratro" factory. If no transaction is active, it begins
     * one and commits it after the load; if the caller already has one, that transaction is left
     * open and untouched.
     */
    public static Emolumes getProxy(pt.bratevex.alratro.model.data.cxa.EmolumesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Emolumes result = (Emolumes) session.load(Emolumes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get reads the row, or returns null when no row has this key.
     */
    public static Emolumes getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.EmolumesId id) {
        if (id == null)
            return null;
        return (Emolumes) session.get(Emolumes.class, id);
    }

    /**
     * Same transaction handling as getProxy(EmolumesId): a transaction is started and committed
     * here only when the current session has none active, and the result is null when no row
     * matches.
     */
    public static Emolumes getInstance(pt.bratevex.alratro.model.data.cxa.EmolumesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Emolumes result = (Emolumes) session.get(Emolumes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
