/*
 * Maps a ContItems row to a bean keyed by the composite ContItemsId, linked to TableItemscont, two
 * TablePeriodos roles, TableSitalu and TableTipalu. Fields are read and written by name, and
 * dotted names such as "tableSitalu.x" are passed on to the linked bean. The whole key can travel
 * as one colon-separated string through getAttributeAsString and setAttributeFromString. Static
 * members supply the shared attribute definitions, a key list copied from ContItemsId.Fields, a
 * HibernateDataSet on the "alratro" factory, and lookups by id through Hibernate's load and get.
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
 * Bean with relations and attributes definitions for the table ContItems,
 * hibernate sessionFactory alratro.
 *
 **/
public class ContItems extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContItems>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEITEMSCONT = "tableItemscont";
        public static final String TABLEPERIODOSBYPERIODOINS = "tablePeriodosByPeriodoIns";
        public static final String TABLEPERIODOSBYVLDURACAO = "tablePeriodosByVlDuracao";
        public static final String TABLESITALU = "tableSitalu";
        public static final String TABLETIPALU = "tableTipalu";
        public static final String ID = "id";
        public static final String CODEASCUR = "codeASCur";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEINDEX = "codeIndex";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns an empty list on every call, so none of the names declared above is enumerated
         * through it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared by all ContItems beans through getDefinitions and passed to every HibernateDataSet
     * built below.
     */
    public static ContItemsFieldAttributes FieldAttributes = new ContItemsFieldAttributes();

    @Override
    public ContItemsFieldAttributes getDefinitions() {
        return ContItems.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ContItems.this, currentPath);
        }

        /**
         * The key is itself a bean, so id() continues the path into ContItemsId.Relations, while
         * ID() below returns the "id" path as a plain string.
         */
        public ContItemsId.Relations id() {
            ContItemsId c = new ContItemsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.TableItemscont.Relations tableItemscont() {
            // The empty instance exists only as the enclosing object that an inner Relations class
            // requires. Each relation method below follows the same pattern.
            pt.bratevex.alratro.model.data.cse.TableItemscont c = new pt.bratevex.alratro.model.data.cse.TableItemscont();
            return c.new Relations(buildPath("tableItemscont"));
        }

        /**
         * Each TablePeriodos role has its own method. Both return the same Relations type, but the
         * paths they build differ by segment name.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodosByPeriodoIns() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodosByPeriodoIns"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodosByVlDuracao() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodosByVlDuracao"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitalu.Relations tableSitalu() {
            pt.bratevex.alratro.model.data.cse.TableSitalu c = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            return c.new Relations(buildPath("tableSitalu"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipalu() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipalu"));
        }

    }

    /**
     * Enclosing instance for the Relations objects that FK() creates; none of its fields are set.
     */
    private static ContItems dummyObj = new ContItems();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContItems> getDataSet() {
        return ContItems.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContItems> getDataSetInstance() {
        // A new data set is built on each call. Its key string is the ContItemsId field names
        // joined by commas.
        return new HibernateDataSet(ContItems.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case. An unknown name, including any dotted path, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableItemscont".equalsIgnoreCase(attributeName))
            return this.tableItemscont;
        if ("tablePeriodosByPeriodoIns".equalsIgnoreCase(attributeName))
            return this.tablePeriodosByPeriodoIns;
        if ("tablePeriodosByVlDuracao".equalsIgnoreCase(attributeName))
            return this.tablePeriodosByVlDuracao;
        if ("tableSitalu".equalsIgnoreCase(attributeName))
            return this.tableSitalu;
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            return this.tableTipalu;
        return null;
    }

    /**
     * Each relation has two branches. The exact-name branch casts the value. The case-sensitive
     * prefix branch creates the linked bean if it is missing and hands it the rest of the name. A
     * null name matches no branch.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.ContItemsId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ContItemsId();
            // Split with limit 2 removes only the first segment, so "id.x.y" passes "x.y" on to
            // the ContItemsId.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableItemscont".equalsIgnoreCase(attributeName))
            this.tableItemscont = (pt.bratevex.alratro.model.data.cse.TableItemscont) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableItemscont.")) {
            if (this.tableItemscont == null)
                this.tableItemscont = new pt.bratevex.alratro.model.data.cse.TableItemscont();
            this.tableItemscont.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodosByPeriodoIns".equalsIgnoreCase(attributeName))
            this.tablePeriodosByPeriodoIns = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodosByPeriodoIns.")) {
            if (this.tablePeriodosByPeriodoIns == null)
                this.tablePeriodosByPeriodoIns = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByPeriodoIns.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodosByVlDuracao".equalsIgnoreCase(attributeName))
            this.tablePeriodosByVlDuracao = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodosByVlDuracao.")) {
            if (this.tablePeriodosByVlDuracao == null)
                this.tablePeriodosByVlDuracao = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByVlDuracao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitalu".equalsIgnoreCase(attributeName))
            this.tableSitalu = (pt.bratevex.alratro.model.data.cse.TableSitalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitalu.")) {
            if (this.tableSitalu == null)
                this.tableSitalu = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitalu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        // Built once under the class lock by copying ContItemsId.Fields.values() in order. Later
        // calls return the same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ContItemsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Key fields a and b give "a,b"; an empty key list gives "".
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
        return ContItemsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContItems.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True whenever ContItemsId.Fields.values() lists more than one field.
        return (ContItems.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lowercase "id" takes this branch; "ID" falls through to getAttribute
        // below. Each key field's string is joined with ':', so three fields holding 10, 2 and 7
        // give "10:2:7".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ContItemsId.Fields.values()) {
                // The separator is added only once some text exists. With a null id every part is
                // "", so the result is "" rather than a row of colons.
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited path parser. A null name fails the "id" test above and
        // then throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ContItemsId id;
    private pt.bratevex.alratro.model.data.cse.TableItemscont tableItemscont;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByPeriodoIns;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByVlDuracao;
    private pt.bratevex.alratro.model.data.cse.TableSitalu tableSitalu;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu;
    private static java.util.List<String> pkFieldList;

    public ContItems() {
    }

    /**
     * Sets only the key; every relation starts null.
     */
    public ContItems(ContItemsId id) {
        this.id = id;
    }

    public ContItemsId getId() {
        return this.id;
    }

    public ContItems setId(ContItemsId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableItemscont getTableItemscont() {
        return this.tableItemscont;
    }

    public ContItems setTableItemscont(pt.bratevex.alratro.model.data.cse.TableItemscont tableItemscont) {
        this.tableItemscont = tableItemscont;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodosByPeriodoIns() {
        return this.tablePeriodosByPeriodoIns;
    }

    public ContItems setTablePeriodosByPeriodoIns(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByPeriodoIns) {
        this.tablePeriodosByPeriodoIns = tablePeriodosByPeriodoIns;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodosByVlDuracao() {
        return this.tablePeriodosByVlDuracao;
    }

    public ContItems setTablePeriodosByVlDuracao(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByVlDuracao) {
        this.tablePeriodosByVlDuracao = tablePeriodosByVlDuracao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitalu getTableSitalu() {
        return this.tableSitalu;
    }

    public ContItems setTableSitalu(pt.bratevex.alratro.model.data.cse.TableSitalu tableSitalu) {
        this.tableSitalu = tableSitalu;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipalu() {
        return this.tableTipalu;
    }

    public ContItems setTableTipalu(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu) {
        this.tableTipalu = tableTipalu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No field is printed, so the text holds only the class name and the hex hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals. Since toString prints no fields, two beans
     * compare equal only when their hash codes match, and a null other throws
     * NullPointerException.
     */
    public boolean equals(ContItems other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Rebuilds the whole key from one string such as "10:2:7", assigning the parts to the
        // ContItemsId fields by position. The current id is replaced only after every part has
        // been set.
        if ("id".equals(attributeName)) {
            ContItemsId newID = new ContItemsId();
            // A null value throws NullPointerException. Split drops trailing empty parts, so "10:"
            // gives one part. Any array shorter than the field count throws
            // ArrayIndexOutOfBoundsException before this.id changes, and extra parts are ignored.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ContItemsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names are handled after the whole-key branch, and each creates its linked bean
        // first if it is missing. These prefix tests are case-sensitive.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ContItemsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableItemscont.")) {
            if (this.tableItemscont == null)
                this.tableItemscont = new pt.bratevex.alratro.model.data.cse.TableItemscont();
            this.tableItemscont.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodosByPeriodoIns.")) {
            if (this.tablePeriodosByPeriodoIns == null)
                this.tablePeriodosByPeriodoIns = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByPeriodoIns.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodosByVlDuracao.")) {
            if (this.tablePeriodosByVlDuracao == null)
                this.tablePeriodosByVlDuracao = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByVlDuracao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitalu.")) {
            if (this.tableSitalu == null)
                this.tableSitalu = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only the two TablePeriodos roles accept a bare value. A null or empty value clears the
        // link; other text becomes the codePeriodo of a new TablePeriodos, so "3" yields a period
        // whose codePeriodo is set from "3". Bare names of the other relations change nothing
        // here.
        if ("tablePeriodosByPeriodoIns".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodosByPeriodoIns = null;
            else {
                this.tablePeriodosByPeriodoIns = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodosByPeriodoIns.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        if ("tablePeriodosByVlDuracao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodosByVlDuracao = null;
            else {
                this.tablePeriodosByVlDuracao = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodosByVlDuracao.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory on each call instead of opening
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Load returns a proxy that need not read the row yet, so a missing
     * row shows up only when the proxy is first accessed, as Hibernate's ObjectNotFoundException.
     */
    public static ContItems getProxy(Session session, pt.bratevex.alratro.model.data.cse.ContItemsId id) {
        if (id == null)
            return null;
        return (ContItems) session.load(ContItems.class, id);
    }

    public static ContItems getProxy(pt.bratevex.alratro.model.data.cse.ContItemsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun only if none is active, and only a transaction begun here is
        // committed, so a caller's own transaction stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The proxy is returned after the commit and is not necessarily initialized, so reading it
        // later still depends on its session.
        ContItems result = (ContItems) session.load(ContItems.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, get reads the row now and returns null when no row has this key.
     */
    public static ContItems getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.ContItemsId id) {
        if (id == null)
            return null;
        return (ContItems) session.get(ContItems.class, id);
    }

    /**
     * Handles the transaction like getProxy(id) but uses get. The bean is therefore loaded before
     * the commit, and the result is null when no row matches.
     */
    public static ContItems getInstance(pt.bratevex.alratro.model.data.cse.ContItemsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContItems result = (ContItems) session.get(ContItems.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
