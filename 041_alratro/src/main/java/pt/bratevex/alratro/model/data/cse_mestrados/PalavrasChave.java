/*
 * Maps a PalavrasChave row whose identity is a PalavrasChaveId and which links to a Mestrados and
 * a TablePalavrasChaveTese. Generic code reads and writes attributes by name. Plain names address
 * this bean, while names with a prefix such as "mestrados." are passed on to the related bean,
 * which is created on demand. A key travels as text: getAttributeAsString joins the
 * PalavrasChaveId parts with ':' and setAttributeFromString splits them back in the same field
 * order. Static helpers fetch rows from the "alratro" factory either as lazy proxies or as loaded
 * instances, beginning and committing a transaction when none is active.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PalavrasChave,
 * hibernate sessionFactory alratro.
 *
 **/
public class PalavrasChave extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PalavrasChave>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String MESTRADOS = "mestrados";
        public static final String TABLEPALAVRASCHAVETESE = "tablePalavrasChaveTese";
        public static final String ID = "id";
        public static final String IDMESTRADO = "idMestrado";
        public static final String CODEPALAVRACHAVE = "codePalavraChave";

        /**
         * Returns a new, empty list on each call; the constants above are not included in it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static PalavrasChaveFieldAttributes FieldAttributes = new PalavrasChaveFieldAttributes();

    @Override
    public PalavrasChaveFieldAttributes getDefinitions() {
        return PalavrasChave.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PalavrasChave.this, currentPath);
        }

        /**
         * Returns a builder for the key's own parts, rooted at this builder's path plus "id". The
         * new PalavrasChaveId only serves as the enclosing instance its inner Relations class
         * requires.
         */
        public PalavrasChaveId.Relations id() {
            PalavrasChaveId c = new PalavrasChaveId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path to the whole key, whereas id() descends into the key's parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            // Follows the same pattern as id(): a throwaway instance provides the enclosing object
            // for the related bean's Relations.
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese.Relations tablePalavrasChaveTese() {
            pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese c = new pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese();
            return c.new Relations(buildPath("tablePalavrasChaveTese"));
        }

    }

    private static PalavrasChave dummyObj = new PalavrasChave();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a fresh builder with a null starting path, using dummyObj as the
        // enclosing instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PalavrasChave> getDataSet() {
        return PalavrasChave.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PalavrasChave> getDataSetInstance() {
        // The key names joined here come from PalavrasChaveId's fields, through getPKFieldList.
        return new HibernateDataSet(PalavrasChave.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the three stored fields can be read here; any other name, dotted ones included, returns
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("tablePalavrasChaveTese".equalsIgnoreCase(attributeName))
            return this.tablePalavrasChaveTese;
        return null;
    }

    /**
     * Every test runs, with no else. An exact name, matched ignoring case, replaces the whole
     * object with the cast value. A name starting with a prefix, matched case-sensitively,
     * forwards the rest to that object's setAttribute, creating an empty object first if needed.
     * split with limit 2 keeps deeper paths intact, so "mestrados.x.y" forwards "x.y".
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePalavrasChaveTese".equalsIgnoreCase(attributeName))
            this.tablePalavrasChaveTese = (pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePalavrasChaveTese.")) {
            if (this.tablePalavrasChaveTese == null)
                this.tablePalavrasChaveTese = new pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese();
            this.tablePalavrasChaveTese.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once from PalavrasChaveId's field names, so this bean's key names are the key
        // class's parts. synchronized so that concurrent first calls build a single list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PalavrasChaveId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, for example "a,b"; an empty list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PalavrasChaveFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PalavrasChave.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PalavrasChave.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive "id" renders the key as its parts joined with ':' in
        // PalavrasChaveId field order, the format setAttributeFromString("id") reads back. A
        // separator is added only after some text, so with no id set every part is empty and the
        // result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PalavrasChaveId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names are resolved through related beans by the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key, converted to and from colon-separated text by getAttributeAsString and
     * setAttributeFromString.
     */
    private PalavrasChaveId id;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese tablePalavrasChaveTese;
    private static java.util.List<String> pkFieldList;

    public PalavrasChave() {
    }

    public PalavrasChave(PalavrasChaveId id) {
        this.id = id;
    }

    public PalavrasChaveId getId() {
        return this.id;
    }

    public PalavrasChave setId(PalavrasChaveId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public PalavrasChave setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese getTablePalavrasChaveTese() {
        return this.tablePalavrasChaveTese;
    }

    public PalavrasChave setTablePalavrasChaveTese(pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese tablePalavrasChaveTese) {
        this.tablePalavrasChaveTese = tablePalavrasChaveTese;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No fields are printed, so the result is only the class name, '@', the hexadecimal
        // hashCode and " []".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equal only when the toString forms match, which here compares just the class name and
     * hashCode. A null argument throws NullPointerException.
     */
    public boolean equals(PalavrasChave other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses "a:b:..." into a new key, assigning the parts in PalavrasChaveId field order, the
        // reverse of getAttributeAsString. Extra parts are ignored, and fewer parts than fields
        // throw ArrayIndexOutOfBoundsException. split drops trailing empty strings, so text ending
        // in ':' has fewer parts. A null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            PalavrasChaveId newID = new PalavrasChaveId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PalavrasChaveId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A prefixed name updates one part of the existing key or of a related bean, creating an
        // empty one first when it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePalavrasChaveTese.")) {
            if (this.tablePalavrasChaveTese == null)
                this.tablePalavrasChaveTese = new pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese();
            this.tablePalavrasChaveTese.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name carries the related row's key as text. Empty or null clears the
        // link; otherwise a new Mestrados is created with its "id" set from that text.
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePalavrasChaveTese".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePalavrasChaveTese = null;
            else {
                // For this relation the text is set as the related bean's codePalavraChave rather
                // than as an "id".
                this.tablePalavrasChaveTese = new pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese();
                this.tablePalavrasChaveTese.setAttributeFromString("codePalavraChave", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying the database, so a missing
     * row shows up only when the proxy is first used. A null id returns null.
     */
    public static PalavrasChave getProxy(Session session, pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId id) {
        if (id == null)
            return null;
        return (PalavrasChave) session.load(PalavrasChave.class, id);
    }

    public static PalavrasChave getProxy(pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId id) {
        if (id == null)
            return null;
        // Uses the context-bound session. If the caller already has an active transaction it is
        // reused and left open; otherwise one is begun here and committed right after the load.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PalavrasChave result = (PalavrasChave) session.load(PalavrasChave.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PalavrasChave getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId id) {
        if (id == null)
            return null;
        // Session.get returns null when no row has this id.
        return (PalavrasChave) session.get(PalavrasChave.class, id);
    }

    public static PalavrasChave getInstance(pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId id) {
        if (id == null)
            return null;
        // Handles transactions the same way as getProxy(id), but uses get, so a missing row yields
        // null instead of a proxy.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PalavrasChave result = (PalavrasChave) session.get(PalavrasChave.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
