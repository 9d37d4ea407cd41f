/*
 * Holds one T_DOC_ENTREGAR row keyed by a composite DocEntregarId, with two plain columns and four
 * references to other mapped beans, and offers generic name-based access next to typed fluent
 * setters. setAttribute and setAttributeFromString route a flat or dotted attribute name to a
 * field, creating a missing referenced bean on demand and handing the rest of the path to it;
 * getAttributeAsString turns values back into text, joining key parts with ':'. Relations objects
 * build criteria paths from the FK() root. The static lookups get the alratro session factory
 * through HibernateUtil and read by id, opening and committing a transaction only when the current
 * session has none active.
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
 * Bean with relations and attributes definitions for the table T_DOC_ENTREGAR,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocEntregar extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocEntregar>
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
         * Attribute names as used by the generic accessors; the CODE* constants name parts of the
         * composite key held in DocEntregarId, not fields of this class.
         */
        public static final String OBRIGATORIO = "obrigatorio";
        public static final String REGISTERID = "registerId";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String TABLEDOCCAND = "tableDocCand";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEREGCAND = "tableRegCand";
        public static final String ID = "id";
        public static final String CODECONTIGENTE = "codeContigente";
        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Returns a fresh list with only obrigatorio and registerId, the columns stored directly
         * on this bean; key parts and references are not listed, and toString prints exactly these
         * two.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(OBRIGATORIO);
            _fields.add(REGISTERID);
            return _fields;
        }
    }

    /**
     * Shared definitions object created once at class load; constructing it runs
     * DocEntregarFieldAttributes' static block first, so its static definitions are set before
     * this instance is used. Every bean returns this same object from getDefinitions and passes it
     * to each new HibernateDataSet.
     */
    public static DocEntregarFieldAttributes FieldAttributes = new DocEntregarFieldAttributes();

    @Override
    public DocEntregarFieldAttributes getDefinitions() {
        return DocEntregar.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing bean; a null currentPath marks the root used by
         * FK(), and each navigation method below appends its own name through buildPath.
         */
        public Relations(String currentPath) {
            super(DocEntregar.this, currentPath);
        }

        /**
         * Navigates into the key: a throwaway DocEntregarId is needed only because its Relations
         * is an inner class, so FK().id().CODELECTIVO() yields the path for codeLectivo under id.
         */
        public DocEntregarId.Relations id() {
            DocEntregarId c = new DocEntregarId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for each referenced bean: a new empty instance of the target class supplies
         * the enclosing object for its Relations, whose path continues from this one.
         */
        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        public pt.bratevex.alratro.model.data.css.TableDocCand.Relations tableDocCand() {
            pt.bratevex.alratro.model.data.css.TableDocCand c = new pt.bratevex.alratro.model.data.css.TableDocCand();
            return c.new Relations(buildPath("tableDocCand"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * Leaf attributes return the built path string rather than another Relations, which ends a
         * chain.
         */
        public String OBRIGATORIO() {
            return buildPath("obrigatorio");
        }

        public String REGISTERID() {
            return buildPath("registerId");
        }

    }

    /**
     * Enclosing instance for the root Relations returned by FK(); it is never populated.
     */
    private static DocEntregar dummyObj = new DocEntregar();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, so code holding a bean can get a dataset without naming
     * the class.
     */
    public IDataSet<DocEntregar> getDataSet() {
        return DocEntregar.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocEntregar> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, wired with the alratro session factory, the
        // comma-separated key names codeContigente,codeDocumento,codeLectivo and the shared
        // FieldAttributes.
        return new HibernateDataSet(DocEntregar.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns a field by its flat name, compared case-insensitively, so REGISTERID and registerId
     * both match; dotted paths and unknown names fall through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            return this.obrigatorio;
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        if ("tableDocCand".equalsIgnoreCase(attributeName))
            return this.tableDocCand;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        return null;
    }

    /**
     * Assigns a value by name with a cast to the field's type, so a wrong-typed value throws
     * ClassCastException. Exact names match case-insensitively, but dotted prefixes are
     * case-sensitive: tableLectivo.codeLectivo creates an empty TableLectivo if none is set and
     * passes codeLectivo on. Splitting with limit 2 keeps deeper paths whole, so tableRegCand.a.b
     * hands a.b to the referenced bean. Unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.DocEntregarId) attributeValue;
        // The null check guards startsWith; the equalsIgnoreCase calls already accept a null name.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.DocEntregarId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDocCand".equalsIgnoreCase(attributeName))
            this.tableDocCand = (pt.bratevex.alratro.model.data.css.TableDocCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDocCand.")) {
            if (this.tableDocCand == null)
                this.tableDocCand = new pt.bratevex.alratro.model.data.css.TableDocCand();
            this.tableDocCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = (String) attributeValue;
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily fills the cached key-name list from DocEntregarId.Fields once; synchronized on
        // the class so concurrent first calls cannot build two lists. Callers get the cached list
        // itself, so a change made to it is seen by every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DocEntregarId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas in list order, giving
     * codeContigente,codeDocumento,codeLectivo; each loop pass re-reads the same cached list.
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

    /**
     * Delegates to the definitions class, which returns null, so this bean has no description
     * field.
     */
    public String getDescriptionField() {
        return DocEntregarFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocEntregar.getPKFieldList();
    }

    /**
     * True for this bean, since the key list holds three names.
     */
    public boolean isCompositePK() {
        return (DocEntregar.getPKFieldList().size() > 1);
    }

    /**
     * The id case writes the key as its three parts in Fields order joined by ':', so
     * codeContigente 5, codeDocumento 12 and codeLectivo A1 give 5:12:A1, the form
     * setAttributeFromString splits; a null id gives an empty string. Other dotted names go to the
     * inherited bean-path parser, and plain names give the trimmed text or an empty string for
     * null. Only id is matched case-sensitively, and a null name throws NullPointerException at
     * contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DocEntregarId.Fields.values()) {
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
     * Composite key; the only attribute marked mandatory in DocEntregarFieldAttributes.
     */
    private DocEntregarId id;
    private String obrigatorio;
    private Long registerId;
    /**
     * References to other mapped beans; the generic setters create them on demand when a dotted
     * path targets one that is still null.
     */
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private pt.bratevex.alratro.model.data.css.TableDocCand tableDocCand;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    /**
     * Cache for getPKFieldList, null until its first call.
     */
    private static java.util.List<String> pkFieldList;

    public DocEntregar() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public DocEntregar(DocEntregarId id) {
        this.id = id;
    }

    public DocEntregarId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public DocEntregar setId(DocEntregarId id) {
        this.id = id;
        return this;
    }

    public String getObrigatorio() {
        return this.obrigatorio;
    }

    public DocEntregar setObrigatorio(String obrigatorio) {
        this.obrigatorio = obrigatorio;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    public DocEntregar setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public DocEntregar setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableDocCand getTableDocCand() {
        return this.tableDocCand;
    }

    public DocEntregar setTableDocCand(pt.bratevex.alratro.model.data.css.TableDocCand tableDocCand) {
        this.tableDocCand = tableDocCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public DocEntregar setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public DocEntregar setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hash code in hex and only the two plain columns; the
        // key and references are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.OBRIGATORIO).append("='").append(getObrigatorio()).append("' ");
        buffer.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of equals(Object): it is chosen only when the argument's static
     * type is DocEntregar, compares the whole toString text including the hash part, and throws
     * NullPointerException for a null argument.
     */
    public boolean equals(DocEntregar other) {
        return toString().equals(other.toString());
    }

    /**
     * Text form of setAttribute. For id the value is split on ':' and the parts are assigned in
     * DocEntregarId.Fields order, so 5:12:A1 sets codeContigente 5, codeDocumento 12 and
     * codeLectivo A1; fewer than three parts throw ArrayIndexOutOfBoundsException and a null value
     * throws NullPointerException. Dotted names create the referenced bean if needed and delegate
     * the remainder.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            DocEntregarId newID = new DocEntregarId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DocEntregarId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.DocEntregarId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDocCand.")) {
            if (this.tableDocCand == null)
                this.tableDocCand = new pt.bratevex.alratro.model.data.css.TableDocCand();
            this.tableDocCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name takes a code: null or empty clears the reference, otherwise a new
        // TableLectivo holding only codeLectivo replaces any existing one.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Same for tableRegCand, with the value stored as codeRegCand on the new bean.
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = attributeValue;
        // Null or empty text clears registerId; otherwise the trimmed text is parsed, so
        // non-numeric text throws NumberFormatException.
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the alratro factory's current context; no transaction is
     * started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate load, which may return an uninitialised proxy without querying, so a missing
     * row shows up only when the proxy is first used. A null id returns null before the session is
     * touched.
     */
    public static DocEntregar getProxy(Session session, pt.bratevex.alratro.model.data.css.DocEntregarId id) {
        if (id == null)
            return null;
        return (DocEntregar) session.load(DocEntregar.class, id);
    }

    public static DocEntregar getProxy(pt.bratevex.alratro.model.data.css.DocEntregarId id) {
        if (id == null)
            return null;
        // Opens a transaction only when none is active and commits only the one it opened, so a
        // caller's surrounding transaction keeps running.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocEntregar result = (DocEntregar) session.load(DocEntregar.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Reads through the caller's session without touching its transaction; a null id returns null.
     */
    public static DocEntregar getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.DocEntregarId id) {
        if (id == null)
            return null;
        return (DocEntregar) session.get(DocEntregar.class, id);
    }

    /**
     * Unlike getProxy, session.get returns a loaded object (from the session cache or a query) and
     * returns null when no row matches the id.
     */
    public static DocEntregar getInstance(pt.bratevex.alratro.model.data.css.DocEntregarId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocEntregar result = (DocEntregar) session.get(DocEntregar.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
