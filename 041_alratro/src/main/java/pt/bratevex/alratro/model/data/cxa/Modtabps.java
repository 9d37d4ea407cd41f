/*
 * Hibernate bean for the Modtabps table, keyed by a ModtabpsId composite id. It holds a Long
 * codeDefault, two single associations (propreco, tableModalidades) and a set of Modlects.
 * Attributes are read and written by name, and dotted names such as "id.x" are handed to the
 * nested bean, which is created on demand. The primary-key field list is copied once from
 * ModtabpsId.Fields. Static lookups use Session.load or Session.get and open and commit a
 * transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table Modtabps,
 * hibernate sessionFactory alratro.
 *
 **/
public class Modtabps extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Modtabps>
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
         * values() lists only codeDefault, the only plain column. The other constants name
         * associations, the id and key parts, and are used only as named constants.
         */
        public static final String CODEDEFAULT = "codeDefault";
        public static final String PROPRECO = "propreco";
        public static final String TABLEMODALIDADES = "tableModalidades";
        public static final String MODLECTSES = "modlectses";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDEFAULT);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions for every Modtabps.
     */
    public static ModtabpsFieldAttributes FieldAttributes = new ModtabpsFieldAttributes();

    @Override
    public ModtabpsFieldAttributes getDefinitions() {
        return Modtabps.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Modtabps.this, currentPath);
        }

        /**
         * A throwaway ModtabpsId provides the enclosing instance for its Relations, rooted at the
         * "id" path, so criteria can reach individual key parts. ID() returns the path string
         * itself.
         */
        public ModtabpsId.Relations id() {
            ModtabpsId c = new ModtabpsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each association follows the same pattern: a new empty bean of the target class supplies
         * a Relations rooted under this attribute's path. modlectses, a Set, is navigated the same
         * way through Modlects.Relations.
         */
        public pt.bratevex.alratro.model.data.cxa.Propreco.Relations propreco() {
            pt.bratevex.alratro.model.data.cxa.Propreco c = new pt.bratevex.alratro.model.data.cxa.Propreco();
            return c.new Relations(buildPath("propreco"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableModalidades.Relations tableModalidades() {
            pt.bratevex.alratro.model.data.cxa.TableModalidades c = new pt.bratevex.alratro.model.data.cxa.TableModalidades();
            return c.new Relations(buildPath("tableModalidades"));
        }

        public pt.bratevex.alratro.model.data.cxa.Modlects.Relations modlectses() {
            pt.bratevex.alratro.model.data.cxa.Modlects c = new pt.bratevex.alratro.model.data.cxa.Modlects();
            return c.new Relations(buildPath("modlectses"));
        }

        public String CODEDEFAULT() {
            return buildPath("codeDefault");
        }

    }

    /**
     * Needed because static FK() must have an enclosing instance to create the inner Relations.
     */
    private static Modtabps dummyObj = new Modtabps();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Modtabps> getDataSet() {
        return Modtabps.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Modtabps> getDataSetInstance() {
        // Creates a new dataset per call. Its key-field string is the comma-joined ModtabpsId
        // field names returned by getPKFieldListAsString.
        return new HibernateDataSet(Modtabps.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns stored objects as they are: the id bean, the Set and the associated beans, with no
     * dotted-path navigation.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeDefault".equalsIgnoreCase(attributeName))
            return this.codeDefault;
        if ("modlectses".equalsIgnoreCase(attributeName))
            return this.modlectses;
        if ("propreco".equalsIgnoreCase(attributeName))
            return this.propreco;
        if ("tableModalidades".equalsIgnoreCase(attributeName))
            return this.tableModalidades;
        return null;
    }

    /**
     * Whole names are matched ignoring case and assigned with a cast, while the "id.", "propreco."
     * and "tableModalidades." prefixes are case-sensitive. A dotted name is split at its first dot
     * only, and the missing nested bean is created first. For example, "propreco.id.x" passes
     * "id.x" to Propreco.setAttribute. modlectses can only be replaced whole, through an unchecked
     * cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ModtabpsId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ModtabpsId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("propreco".equalsIgnoreCase(attributeName))
            this.propreco = (pt.bratevex.alratro.model.data.cxa.Propreco) attributeValue;
        if (attributeName != null && attributeName.startsWith("propreco.")) {
            if (this.propreco == null)
                this.propreco = new pt.bratevex.alratro.model.data.cxa.Propreco();
            this.propreco.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableModalidades".equalsIgnoreCase(attributeName))
            this.tableModalidades = (pt.bratevex.alratro.model.data.cxa.TableModalidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableModalidades.")) {
            if (this.tableModalidades == null)
                this.tableModalidades = new pt.bratevex.alratro.model.data.cxa.TableModalidades();
            this.tableModalidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeDefault".equalsIgnoreCase(attributeName))
            this.codeDefault = (Long) attributeValue;
        if ("modlectses".equalsIgnoreCase(attributeName))
            this.modlectses = (java.util.Set<pt.bratevex.alratro.model.data.cxa.Modlects>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies ModtabpsId.Fields.values() on the first call, under the class lock; later calls
        // return the same cached, mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ModtabpsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas; an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ModtabpsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Modtabps.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when ModtabpsId contributes more than one field name.
        return (Modtabps.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It joins each key part in
        // ModtabpsId.Fields.values() order with ':'. A colon is added only after non-empty text,
        // so a null id gives "" rather than a row of colons.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ModtabpsId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser; plain names give "" for null and
        // trimmed text otherwise.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ModtabpsId id;
    private Long codeDefault;
    /**
     * Set of related Modlects, only ever replaced whole by the setters shown.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.Modlects> modlectses;
    private pt.bratevex.alratro.model.data.cxa.Propreco propreco;
    private pt.bratevex.alratro.model.data.cxa.TableModalidades tableModalidades;
    private static java.util.List<String> pkFieldList;

    public Modtabps() {
    }

    /**
     * Sets only the key; codeDefault and the associations stay null.
     */
    public Modtabps(ModtabpsId id) {
        this.id = id;
    }

    public ModtabpsId getId() {
        return this.id;
    }

    public Modtabps setId(ModtabpsId id) {
        this.id = id;
        return this;
    }

    public Long getCodeDefault() {
        return this.codeDefault;
    }

    public Modtabps setCodeDefault(Long codeDefault) {
        this.codeDefault = codeDefault;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.Modlects> getModlectses() {
        return this.modlectses;
    }

    public Modtabps setModlectses(java.util.Set<pt.bratevex.alratro.model.data.cxa.Modlects> modlectses) {
        this.modlectses = modlectses;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Propreco getPropreco() {
        return this.propreco;
    }

    public Modtabps setPropreco(pt.bratevex.alratro.model.data.cxa.Propreco propreco) {
        this.propreco = propreco;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableModalidades getTableModalidades() {
        return this.tableModalidades;
    }

    public Modtabps setTableModalidades(pt.bratevex.alratro.model.data.cxa.TableModalidades tableModalidades) {
        this.tableModalidades = tableModalidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only codeDefault is printed after the class name and hash, so the id and associations
        // never appear in this text.
        buffer.append(Fields.CODEDEFAULT).append("='").append(getCodeDefault()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so only codeDefault and the hashCode text decide the result. A
     * null argument throws.
     */
    public boolean equals(Modtabps other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Exact-case "id" splits the value on ':' and assigns the parts in
        // ModtabpsId.Fields.values() order. The value needs at least one part per field.
        // String.split drops trailing empty strings, so "A:1:" yields two parts, and a short array
        // throws ArrayIndexOutOfBoundsException. A null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            ModtabpsId newID = new ModtabpsId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ModtabpsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names are delegated after the first dot, creating the nested bean if it is null,
        // exactly as in setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ModtabpsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("propreco.")) {
            if (this.propreco == null)
                this.propreco = new pt.bratevex.alratro.model.data.cxa.Propreco();
            this.propreco.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableModalidades.")) {
            if (this.tableModalidades == null)
                this.tableModalidades = new pt.bratevex.alratro.model.data.cxa.TableModalidades();
            this.tableModalidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "propreco" value is parsed as the Propreco id: null or "" clears the association,
        // and anything else replaces it with a new Propreco holding only that id. A bare
        // "tableModalidades" or "modlectses" name matches no branch and is ignored.
        if ("propreco".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.propreco = null;
            else {
                this.propreco = new pt.bratevex.alratro.model.data.cxa.Propreco();
                this.propreco.setAttributeFromString("id", attributeValue);
            }
        }
        // Same parsing as the key parts of ModlectsId: null or "" gives null, otherwise the
        // trimmed text is parsed and non-numeric text throws NumberFormatException.
        if ("codeDefault".equalsIgnoreCase(attributeName))
            this.codeDefault = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Current session of the alratro factory, bound as the Hibernate configuration decides.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying the database; if no row
     * exists, Hibernate reports it when the proxy is first used. A null id returns null before the
     * session is touched.
     */
    public static Modtabps getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ModtabpsId id) {
        if (id == null)
            return null;
        return (Modtabps) session.load(Modtabps.class, id);
    }

    public static Modtabps getProxy(pt.bratevex.alratro.model.data.cxa.ModtabpsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is started here only if the caller has none, and is then committed right
        // after the load; an existing caller transaction is left for the caller to commit.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Modtabps result = (Modtabps) session.load(Modtabps.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the instance from the session or the database, or null when no row has
     * that id.
     */
    public static Modtabps getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ModtabpsId id) {
        if (id == null)
            return null;
        return (Modtabps) session.get(Modtabps.class, id);
    }

    public static Modtabps getInstance(pt.bratevex.alratro.model.data.cxa.ModtabpsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The same begin-only-if-inactive, commit-only-what-was-begun pattern as getProxy, here
        // around Session.get.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Modtabps result = (Modtabps) session.get(Modtabps.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
