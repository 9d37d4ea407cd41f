/*
 * Maps an EmolLetivo row, keyed by a composite EmolLetivoId, with links to Emolumes, TableIvas,
 * TableLectivo and TableMoedas, and lets framework code read and write them by name or dotted
 * path. For a name like "tableMoedas.x", setAttribute and setAttributeFromString create the linked
 * object if absent and forward the rest of the name to it. The primary-key name list is copied
 * lazily from EmolLetivoId.Fields, and the composite id is read and written as colon-joined text.
 * Static helpers load rows through the "alratro" session factory, opening a transaction only when
 * none is active.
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
 * Bean with relations and attributes definitions for the table EmolLetivo,
 * hibernate sessionFactory alratro.
 *
 **/
public class EmolLetivo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EmolLetivo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String EMOLUMES = "emolumes";
        public static final String TABLEIVAS = "tableIvas";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEEMOLUMENTO = "codeemolumento";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared definition set, returned by getDefinitions and given to every data set built by
     * getDataSetInstance.
     */
    public static EmolLetivoFieldAttributes FieldAttributes = new EmolLetivoFieldAttributes();

    @Override
    public EmolLetivoFieldAttributes getDefinitions() {
        return EmolLetivo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EmolLetivo.this, currentPath);
        }

        /**
         * Creates a throwaway EmolLetivoId only to supply the enclosing object its inner Relations
         * needs. The path built here for "id" becomes that Relations' starting path, so key
         * columns are addressed under "id".
         */
        public EmolLetivoId.Relations id() {
            EmolLetivoId c = new EmolLetivoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the id property as a whole, for criteria on the entire key rather than one of
         * its columns.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Every association method follows the same pattern: an empty target bean is created only
         * to build its Relations, which continues the path from "emolumes".
         */
        public pt.bratevex.alratro.model.data.cxa.Emolumes.Relations emolumes() {
            pt.bratevex.alratro.model.data.cxa.Emolumes c = new pt.bratevex.alratro.model.data.cxa.Emolumes();
            return c.new Relations(buildPath("emolumes"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableIvas.Relations tableIvas() {
            pt.bratevex.alratro.model.data.cxa.TableIvas c = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            return c.new Relations(buildPath("tableIvas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

    }

    /**
     * Placeholder enclosing instance for FK; FK does not read its fields.
     */
    private static EmolLetivo dummyObj = new EmolLetivo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EmolLetivo> getDataSet() {
        return EmolLetivo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EmolLetivo> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, passing the comma-joined key names from
        // getPKFieldListAsString as the primary key.
        return new HibernateDataSet(EmolLetivo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns only direct properties, matched case-insensitively. Dotted paths are not resolved
     * here, and an unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("emolumes".equalsIgnoreCase(attributeName))
            return this.emolumes;
        if ("tableIvas".equalsIgnoreCase(attributeName))
            return this.tableIvas;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        return null;
    }

    /**
     * The branches do not exclude each other. An exact name replaces the object through a cast,
     * which throws ClassCastException on a wrong type. A "prefix." name such as
     * "tableMoedas.codeMoeda" keeps or creates the object and forwards "codeMoeda". The startsWith
     * prefix test is case-sensitive, unlike the exact-name test.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.EmolLetivoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.EmolLetivoId();
            // A split limit of 2 cuts at the first dot only, so "id.a.b" forwards "a.b" for the
            // key object to handle.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("emolumes".equalsIgnoreCase(attributeName))
            this.emolumes = (pt.bratevex.alratro.model.data.cxa.Emolumes) attributeValue;
        if (attributeName != null && attributeName.startsWith("emolumes.")) {
            if (this.emolumes == null)
                this.emolumes = new pt.bratevex.alratro.model.data.cxa.Emolumes();
            this.emolumes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableIvas".equalsIgnoreCase(attributeName))
            this.tableIvas = (pt.bratevex.alratro.model.data.cxa.TableIvas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, by copying EmolLetivoId.Fields.values() in order. This
        // keeps the key column order here the same as the one used for the id text in
        // getAttributeAsString and setAttributeFromString.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EmolLetivoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, e.g. "a,b" for two names; this string is the
        // primary-key argument in getDataSetInstance.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EmolLetivoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EmolLetivo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when EmolLetivoId.Fields lists more than one name.
        return (EmolLetivo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact, case-sensitive "id" formats the composite key as colon-separated parts in
        // EmolLetivoId.Fields order. A ':' is added only after the buffer holds text, so with no
        // id every part is empty and the result is an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EmolLetivoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser. A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private EmolLetivoId id;
    private pt.bratevex.alratro.model.data.cxa.Emolumes emolumes;
    private pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    /**
     * Lazy cache filled by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public EmolLetivo() {
    }

    public EmolLetivo(EmolLetivoId id) {
        this.id = id;
    }

    public EmolLetivoId getId() {
        return this.id;
    }

    public EmolLetivo setId(EmolLetivoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Emolumes getEmolumes() {
        return this.emolumes;
    }

    public EmolLetivo setEmolumes(pt.bratevex.alratro.model.data.cxa.Emolumes emolumes) {
        this.emolumes = emolumes;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableIvas getTableIvas() {
        return this.tableIvas;
    }

    public EmolLetivo setTableIvas(pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas) {
        this.tableIvas = tableIvas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public EmolLetivo setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public EmolLetivo setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EmolLetivo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects one ':'-separated part per EmolLetivoId field, assigned by position. A null
        // value throws NullPointerException. String.split drops trailing empty strings, so "5:2:"
        // yields two parts, and a third field throws ArrayIndexOutOfBoundsException. The new key
        // is assigned to this.id only after every part is set, so a failure leaves the old id in
        // place.
        if ("id".equals(attributeName)) {
            EmolLetivoId newID = new EmolLetivoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EmolLetivoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Updates the existing linked object in place, creating an empty one first when it is
        // null, and forwards only the text after the first dot.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.EmolLetivoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("emolumes.")) {
            if (this.emolumes == null)
                this.emolumes = new pt.bratevex.alratro.model.data.cxa.Emolumes();
            this.emolumes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain association name takes the linked row's key as text. Null or an empty string
        // clears the link; anything else replaces the object with a new stub carrying only that
        // key, which is "id" for Emolumes.
        if ("emolumes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.emolumes = null;
            else {
                this.emolumes = new pt.bratevex.alratro.model.data.cxa.Emolumes();
                this.emolumes.setAttributeFromString("id", attributeValue);
            }
        }
        // TableLectivo stubs carry their key in "codeLectivo".
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // TableMoedas stubs carry their key in "codeMoeda".
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the context-bound session of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Session.load, which may return an uninitialized proxy without
     * querying the database. A missing row then surfaces as an exception only when the proxy is
     * first used. A null id returns null without touching the session.
     */
    public static EmolLetivo getProxy(Session session, pt.bratevex.alratro.model.data.cxa.EmolLetivoId id) {
        if (id == null)
            return null;
        return (EmolLetivo) session.load(EmolLetivo.class, id);
    }

    public static EmolLetivo getProxy(pt.bratevex.alratro.model.data.cxa.EmolLetivoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only if none is running and commits only the one it began, so a
        // caller's transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EmolLetivo result = (EmolLetivo) session.load(EmolLetivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static EmolLetivo getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.EmolLetivoId id) {
        if (id == null)
            return null;
        // Session.get reads from the session cache or the database, and returns null when no row
        // has this id.
        return (EmolLetivo) session.get(EmolLetivo.class, id);
    }

    public static EmolLetivo getInstance(pt.bratevex.alratro.model.data.cxa.EmolLetivoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Handles transactions the same way as getProxy, but uses get, so the entity is loaded (or
        // found missing) before any commit made here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EmolLetivo result = (EmolLetivo) session.get(EmolLetivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
