/*
 * Maps a ModPropMatric row whose identity is the composite ModPropMatricId and which links to a
 * cxa Modtabps record. Name-based access handles plain names and dotted paths: a name such as
 * "id.x" or "modtabps.x" creates the nested bean when it is missing and forwards the rest of the
 * name to it, while "id" given as text is parsed by position from a colon-separated string. The
 * primary-key names come from ModPropMatricId.Fields. Static getProxy and getInstance methods load
 * a row by key, either in a given Hibernate session or in the current alratro session, which opens
 * and commits a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ModPropMatric,
 * hibernate sessionFactory alratro.
 *
 **/
public class ModPropMatric extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ModPropMatric>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String MODTABPS = "modtabps";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String PERIODO = "periodo";
        public static final String CODEPROPINA = "codePropina";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEMODALIDADE = "codeModalidade";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ModPropMatricFieldAttributes FieldAttributes = new ModPropMatricFieldAttributes();

    @Override
    public ModPropMatricFieldAttributes getDefinitions() {
        return ModPropMatric.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ModPropMatric.this, currentPath);
        }

        /**
         * Returns the key bean's Relations rooted at this path plus "id", so its column methods
         * produce nested paths; the new ModPropMatricId exists only to be the enclosing instance.
         */
        public ModPropMatricId.Relations id() {
            ModPropMatricId c = new ModPropMatricId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * The path to the key itself as a String, for use where a path rather than a builder is
         * needed.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the linked Modtabps record, rooted at this path plus "modtabps".
         */
        public pt.bratevex.alratro.model.data.cxa.Modtabps.Relations modtabps() {
            pt.bratevex.alratro.model.data.cxa.Modtabps c = new pt.bratevex.alratro.model.data.cxa.Modtabps();
            return c.new Relations(buildPath("modtabps"));
        }

    }

    private static ModPropMatric dummyObj = new ModPropMatric();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ModPropMatric> getDataSet() {
        return ModPropMatric.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ModPropMatric> getDataSetInstance() {
        return new HibernateDataSet(ModPropMatric.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the two stored objects are matched; any other name, including the other Fields
     * constants, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("modtabps".equalsIgnoreCase(attributeName))
            return this.modtabps;
        return null;
    }

    /**
     * A plain name replaces the whole object. A prefixed name creates the nested bean if it is
     * null and passes on everything after the first dot, e.g. "id.codeAluno" sets codeAluno on the
     * key. The prefix tests are case-sensitive, while plain names ignore case.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("modtabps".equalsIgnoreCase(attributeName))
            this.modtabps = (pt.bratevex.alratro.model.data.cxa.Modtabps) attributeValue;
        if (attributeName != null && attributeName.startsWith("modtabps.")) {
            if (this.modtabps == null)
                this.modtabps = new pt.bratevex.alratro.model.data.cxa.Modtabps();
            this.modtabps.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Takes its names from the key bean's Fields, so they carry no "id." prefix; the list is
        // built once and shared.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ModPropMatricId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas in ModPropMatricId.Fields order.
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
        return ModPropMatricFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ModPropMatric.getPKFieldList();
    }

    /**
     * True when ModPropMatricId.Fields lists more than one name.
     */
    public boolean isCompositePK() {
        return (ModPropMatric.getPKFieldList().size() > 1);
    }

    /**
     * An exact, case-sensitive "id" returns the key as its fields' text joined by ':' in
     * ModPropMatricId.Fields order. With a null id every part is "", and since a separator is
     * added only after text exists, the result is "".
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ModPropMatricId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ModPropMatricId id;
    private pt.bratevex.alratro.model.data.cxa.Modtabps modtabps;
    private static java.util.List<String> pkFieldList;

    public ModPropMatric() {
    }

    /**
     * Sets only the key; modtabps stays null until it is set or loaded.
     */
    public ModPropMatric(ModPropMatricId id) {
        this.id = id;
    }

    public ModPropMatricId getId() {
        return this.id;
    }

    public ModPropMatric setId(ModPropMatricId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Modtabps getModtabps() {
        return this.modtabps;
    }

    public ModPropMatric setModtabps(pt.bratevex.alratro.model.data.cxa.Modtabps modtabps) {
        this.modtabps = modtabps;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No attributes are listed, so the text is only the class name and hash code, in the form
        // ModPropMatric@<hex hash> [].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares that text, so the result depends only on the class name and hashCode(); a null
     * argument throws NullPointerException.
     */
    public boolean equals(ModPropMatric other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // An exact "id" rebuilds the key from text in the form getAttributeAsString("id")
        // produces, assigning split parts by position in ModPropMatricId.Fields order.
        // String.split drops trailing empty parts, so text with fewer parts than fields throws
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            ModPropMatricId newID = new ModPropMatricId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ModPropMatricId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Prefixed names create the nested bean when needed and hand it the rest of the name, as
        // setAttribute does.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("modtabps.")) {
            if (this.modtabps == null)
                this.modtabps = new pt.bratevex.alratro.model.data.cxa.Modtabps();
            this.modtabps.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain modtabps value is read as the linked record's key: null or "" clears the link,
        // and any other text creates a new Modtabps with only its id filled in, a reference rather
        // than a loaded record.
        if ("modtabps".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.modtabps = null;
            else {
                this.modtabps = new pt.bratevex.alratro.model.data.cxa.Modtabps();
                this.modtabps.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialised proxy without querying, so a missing row shows up
     * only when the proxy is first used; a null id returns null before the session is touched.
     */
    public static ModPropMatric getProxy(Session session, pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId id) {
        if (id == null)
            return null;
        return (ModPropMatric) session.load(ModPropMatric.class, id);
    }

    public static ModPropMatric getProxy(pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins a transaction already running on the current session; otherwise it begins one and
        // commits it right after the load, leaving the caller's transaction state as it was.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ModPropMatric result = (ModPropMatric) session.load(ModPropMatric.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ModPropMatric getInstanceForSession(Session session, pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId id) {
        if (id == null)
            return null;
        // session.get returns the row from the session cache or the database, and returns null
        // when no row has that key.
        return (ModPropMatric) session.get(ModPropMatric.class, id);
    }

    public static ModPropMatric getInstance(pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but with session.get, so the result is a loaded
        // object or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ModPropMatric result = (ModPropMatric) session.get(ModPropMatric.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
