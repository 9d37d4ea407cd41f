/*
 * Maps one HistBolsas row, keyed by a single Long id, to five related beans and lets generic code
 * read and write them by attribute name. getAttributeNoGraphNavigation and setAttribute match
 * names without regard to case. Dotted names such as "histalun.id" are split at the first dot and
 * forwarded to the related bean, which is created on demand. FK() starts a Relations chain whose
 * methods build criteria paths into related tables. getDataSetInstance and getSession both look up
 * the Hibernate factory named by SESSION_FACTORY_NAME, and the key list is built once and cached
 * in a static field.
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
 * Bean with relations and attributes definitions for the table HistBolsas,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistBolsas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistBolsas>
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
         * Name constants for criteria and attribute lookups; values() returns only ID, so the
         * relation names here are not part of that list.
         */
        public static final String ID = "id";
        public static final String HISTALUN = "histalun";
        public static final String TABLEINSTBOLSA = "tableInstBolsa";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLESITBOLSA = "tableSitbolsa";
        public static final String TABLETIPOSBOLSA = "tableTiposBolsa";

        /**
         * Builds a fresh list on each call, so callers may change it without affecting later
         * calls; its single entry is "id".
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One metadata instance shared by every HistBolsas. Creating it here runs the static block of
     * HistBolsasFieldAttributes, which fills in the definitions.
     */
    public static HistBolsasFieldAttributes FieldAttributes = new HistBolsasFieldAttributes();

    @Override
    public HistBolsasFieldAttributes getDefinitions() {
        return HistBolsas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing HistBolsas handed to the base is the instance that created this Relations,
         * which for FK() is the shared dummyObj.
         */
        public Relations(String currentPath) {
            super(HistBolsas.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway bean of the target type because an inner
         * Relations needs an enclosing instance. It then passes buildPath's extension of the
         * current path with the relation name, so FK().histalun() yields a Histalun.Relations
         * built from "histalun".
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.cse.TableInstBolsa.Relations tableInstBolsa() {
            pt.bratevex.alratro.model.data.cse.TableInstBolsa c = new pt.bratevex.alratro.model.data.cse.TableInstBolsa();
            return c.new Relations(buildPath("tableInstBolsa"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitbolsa.Relations tableSitbolsa() {
            pt.bratevex.alratro.model.data.cse.TableSitbolsa c = new pt.bratevex.alratro.model.data.cse.TableSitbolsa();
            return c.new Relations(buildPath("tableSitbolsa"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTiposBolsa.Relations tableTiposBolsa() {
            pt.bratevex.alratro.model.data.cse.TableTiposBolsa c = new pt.bratevex.alratro.model.data.cse.TableTiposBolsa();
            return c.new Relations(buildPath("tableTiposBolsa"));
        }

    }

    /**
     * Static instance used only as the outer object for Relations created by FK(); this class
     * never sets its fields.
     */
    private static HistBolsas dummyObj = new HistBolsas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null current path, and all of them share
        // dummyObj as their enclosing instance.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance; the result does not depend on this bean's field values.
     */
    public IDataSet<HistBolsas> getDataSet() {
        return HistBolsas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistBolsas> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call from three inputs: the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key names (here just "id") and the shared
        // FieldAttributes. A changed factory name therefore affects later calls.
        return new HibernateDataSet(HistBolsas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches exact names without regard to case and returns the field itself; a dotted or unknown
     * name gets null here, since no branch splits paths.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("tableInstBolsa".equalsIgnoreCase(attributeName))
            return this.tableInstBolsa;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableSitbolsa".equalsIgnoreCase(attributeName))
            return this.tableSitbolsa;
        if ("tableTiposBolsa".equalsIgnoreCase(attributeName))
            return this.tableTiposBolsa;
        return null;
    }

    /**
     * The checks are separate ifs, but any one name can match at most one branch. An exact
     * relation name replaces the whole related bean, and a value of the wrong type fails its cast
     * with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests, so "HISTALUN.id" matches
        // no branch. A missing related bean is created first so the nested value has somewhere to
        // go.
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            // split with limit 2 keeps deeper paths intact: "histalun.id.codeAluno" forwards
            // "id.codeAluno" to Histalun.setAttribute.
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstBolsa".equalsIgnoreCase(attributeName))
            this.tableInstBolsa = (pt.bratevex.alratro.model.data.cse.TableInstBolsa) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstBolsa.")) {
            if (this.tableInstBolsa == null)
                this.tableInstBolsa = new pt.bratevex.alratro.model.data.cse.TableInstBolsa();
            this.tableInstBolsa.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitbolsa".equalsIgnoreCase(attributeName))
            this.tableSitbolsa = (pt.bratevex.alratro.model.data.cse.TableSitbolsa) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitbolsa.")) {
            if (this.tableSitbolsa == null)
                this.tableSitbolsa = new pt.bratevex.alratro.model.data.cse.TableSitbolsa();
            this.tableSitbolsa.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTiposBolsa".equalsIgnoreCase(attributeName))
            this.tableTiposBolsa = (pt.bratevex.alratro.model.data.cse.TableTiposBolsa) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposBolsa.")) {
            if (this.tableTiposBolsa == null)
                this.tableTiposBolsa = new pt.bratevex.alratro.model.data.cse.TableTiposBolsa();
            this.tableTiposBolsa.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once; later calls return
        // the same cached, mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; with the single key this yields "id", and an
     * empty list would yield "".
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
        return HistBolsasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistBolsas.getPKFieldList();
    }

    /**
     * False with the single "id" key built by getPKFieldList.
     */
    public boolean isCompositePK() {
        return (HistBolsas.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null, since contains is called on it first. Dotted paths go to the
     * inherited path parser. Otherwise a null value becomes "" and any other value becomes its
     * trimmed toString, so " 5 " reads as "5".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Related beans; each stays null until it is set directly or created on demand by a dotted
     * setAttribute or setAttributeFromString call.
     */
    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private pt.bratevex.alratro.model.data.cse.TableInstBolsa tableInstBolsa;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.cse.TableSitbolsa tableSitbolsa;
    private pt.bratevex.alratro.model.data.cse.TableTiposBolsa tableTiposBolsa;
    /**
     * Cache for getPKFieldList, shared by all instances and filled on first use.
     */
    private static java.util.List<String> pkFieldList;
    /**
     * Sole primary key, listed as "id" by getPKFieldList.
     */
    private Long id;

    public HistBolsas() {
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * HistBolsas().setHistalun(h).setTableMoedas(m).
     */
    public HistBolsas setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableInstBolsa getTableInstBolsa() {
        return this.tableInstBolsa;
    }

    public HistBolsas setTableInstBolsa(pt.bratevex.alratro.model.data.cse.TableInstBolsa tableInstBolsa) {
        this.tableInstBolsa = tableInstBolsa;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public HistBolsas setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitbolsa getTableSitbolsa() {
        return this.tableSitbolsa;
    }

    public HistBolsas setTableSitbolsa(pt.bratevex.alratro.model.data.cse.TableSitbolsa tableSitbolsa) {
        this.tableSitbolsa = tableSitbolsa;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTiposBolsa getTableTiposBolsa() {
        return this.tableTiposBolsa;
    }

    public HistBolsas setTableTiposBolsa(pt.bratevex.alratro.model.data.cse.TableTiposBolsa tableTiposBolsa) {
        this.tableTiposBolsa = tableTiposBolsa;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and hashCode appear, since the brackets enclose no fields, so two
        // beans give the same text only when their hash codes match.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is HistBolsas. A null argument throws NullPointerException when toString is
     * called on it.
     */
    public boolean equals(HistBolsas other) {
        return toString().equals(other.toString());
    }

    /**
     * Converts text into typed values. Prefixed names are forwarded to the related bean, which is
     * created first if absent. The bare names histalun and tableMoedas rebuild their related bean
     * from a key string.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or exactly "" clears id. Other text is trimmed and parsed, so " 42 " becomes
        // 42L, while non-numeric or whitespace-only text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // As in setAttribute, everything after the first dot is forwarded, so
        // "tableMoedas.codeMoeda" sends "codeMoeda" to the TableMoedas bean.
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstBolsa.")) {
            if (this.tableInstBolsa == null)
                this.tableInstBolsa = new pt.bratevex.alratro.model.data.cse.TableInstBolsa();
            this.tableInstBolsa.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitbolsa.")) {
            if (this.tableSitbolsa == null)
                this.tableSitbolsa = new pt.bratevex.alratro.model.data.cse.TableSitbolsa();
            this.tableSitbolsa.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTiposBolsa.")) {
            if (this.tableTiposBolsa == null)
                this.tableTiposBolsa = new pt.bratevex.alratro.model.data.cse.TableTiposBolsa();
            this.tableTiposBolsa.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value always replaces histalun with a new bean whose id is set from the
        // text, dropping any earlier nested values; empty or null clears the reference.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        // tableMoedas is identified by its codeMoeda attribute, so a value such as "7" yields a
        // fresh TableMoedas whose codeMoeda that bean sets from "7".
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
    }

    /**
     * Returns the session bound to the current context of the factory named by
     * SESSION_FACTORY_NAME, as Hibernate's getCurrentSession does, so a session context must be
     * active for the caller.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
