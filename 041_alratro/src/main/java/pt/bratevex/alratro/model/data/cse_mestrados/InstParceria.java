/*
 * Maps one row of InstParceria in the alratro Hibernate session factory. The row is keyed by the
 * composite InstParceriaId (idMestrado, codeInstituicao, nacional) and holds ordem plus references
 * to Mestrados, TableInstEstrg and TableInstProv. Generic code reaches fields by name through
 * setAttribute, getAttributeAsString and setAttributeFromString, which pass dotted names such as
 * "id.nacional" down to the nested bean. In string form the key is written as colon-joined parts
 * like "7:42:S". Relations and FK build dotted criteria paths, while the static getters load rows
 * by key on the current session, opening a transaction when none is active.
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
 * Bean with relations and attributes definitions for the table InstParceria,
 * hibernate sessionFactory alratro.
 *
 **/
public class InstParceria extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<InstParceria>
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
         * The constants name both the bean's own attributes and the three key parts of
         * InstParceriaId. Only values() decides which of them are listed.
         */
        public static final String ORDEM = "ordem";
        public static final String MESTRADOS = "mestrados";
        public static final String TABLEINSTESTRG = "tableInstEstrg";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String ID = "id";
        public static final String IDMESTRADO = "idMestrado";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String NACIONAL = "nacional";

        /**
         * Returns a new list on each call holding only ORDEM. Callers iterating it, including
         * toString, see none of the relation or key names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * A single shared definitions object, returned by getDefinitions for every instance and handed
     * to each HibernateDataSet.
     */
    public static InstParceriaFieldAttributes FieldAttributes = new InstParceriaFieldAttributes();

    @Override
    public InstParceriaFieldAttributes getDefinitions() {
        return InstParceria.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing InstParceria and a starting path. FK passes
         * null, so paths start at this bean.
         */
        public Relations(String currentPath) {
            super(InstParceria.this, currentPath);
        }

        /**
         * Creates a throwaway InstParceriaId only because its Relations is an inner class that
         * needs an enclosing instance. The returned builder continues from the path built for
         * "id", so key parts such as IDMESTRADO resolve beneath it.
         */
        public InstParceriaId.Relations id() {
            InstParceriaId c = new InstParceriaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * mestrados, tableInstEstrg and tableInstProv follow the same pattern. Each returns the
         * related bean's own Relations, continuing from this bean's path plus the attribute name.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstEstrg.Relations tableInstEstrg() {
            pt.bratevex.alratro.model.data.alratro.TableInstEstrg c = new pt.bratevex.alratro.model.data.alratro.TableInstEstrg();
            return c.new Relations(buildPath("tableInstEstrg"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Holds no data. It exists only to be the enclosing instance that FK needs to create a
     * Relations.
     */
    private static InstParceria dummyObj = new InstParceria();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<InstParceria> getDataSet() {
        return InstParceria.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<InstParceria> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call from the "alratro" session factory, the key
        // string "idMestrado,codeInstituicao,nacional" and the shared FieldAttributes.
        return new HibernateDataSet(InstParceria.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up a field directly by case-insensitive name, so "ORDEM" returns ordem. Unknown names
     * and null return null, and dotted paths are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("tableInstEstrg".equalsIgnoreCase(attributeName))
            return this.tableInstEstrg;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        return null;
    }

    /**
     * A bare name such as "mestrados" replaces the whole field with the cast value, so a value of
     * the wrong type throws ClassCastException. A dotted name such as "id.idMestrado" goes to the
     * nested bean with its first segment removed, here "idMestrado"; the nested bean is created
     * empty first if the field is null. The prefix check is case-sensitive while the bare-name
     * check is not, and a null name matches nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstEstrg".equalsIgnoreCase(attributeName))
            this.tableInstEstrg = (pt.bratevex.alratro.model.data.alratro.TableInstEstrg) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstEstrg.")) {
            if (this.tableInstEstrg == null)
                this.tableInstEstrg = new pt.bratevex.alratro.model.data.alratro.TableInstEstrg();
            this.tableInstEstrg.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, lazily, under the class lock of this synchronized method by copying the
        // three names from InstParceriaId.Fields.values(). The same list object is returned
        // afterwards, so a caller that modifies it changes it for every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : InstParceriaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, giving "idMestrado,codeInstituicao,nacional".
     * getPKFieldList is called on each loop step but returns the same cached list.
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
        return InstParceriaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return InstParceria.getPKFieldList();
    }

    /**
     * Returns true here because the key list has three names.
     */
    public boolean isCompositePK() {
        return (InstParceria.getPKFieldList().size() > 1);
    }

    /**
     * For "id", the three key parts are joined with ':' in Fields order. For example, idMestrado
     * 7, codeInstituicao 42 and nacional "S" give "7:42:S", the form setAttributeFromString
     * splits. The ':' is added only once the buffer has content, so a null id yields an empty
     * string. Other names give trimmed toString output, or "" for null, and a null name throws
     * NullPointerException at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : InstParceriaId.Fields.values()) {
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
     * The composite key, set through the constructor, setId or the "id" and "id." attribute paths.
     */
    private InstParceriaId id;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private Long ordem;
    private pt.bratevex.alratro.model.data.alratro.TableInstEstrg tableInstEstrg;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    /**
     * A cache filled by getPKFieldList; it stays null until that method's first call.
     */
    private static java.util.List<String> pkFieldList;

    public InstParceria() {
    }

    public InstParceria(InstParceriaId id) {
        this.id = id;
    }

    public InstParceriaId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * InstParceria().setId(key).setOrdem(1L).
     */
    public InstParceria setId(InstParceriaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public InstParceria setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public InstParceria setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstEstrg getTableInstEstrg() {
        return this.tableInstEstrg;
    }

    public InstParceria setTableInstEstrg(pt.bratevex.alratro.model.data.alratro.TableInstEstrg tableInstEstrg) {
        this.tableInstEstrg = tableInstEstrg;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public InstParceria setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    /**
     * Lists only ordem after the class name and the hexadecimal hashCode, so the text also varies
     * with whatever hashCode returns for this object.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of Object.equals. It compares toString output, so it rests on
     * ordem and hashCode and ignores id and the relations. A null argument throws
     * NullPointerException.
     */
    public boolean equals(InstParceria other) {
        return toString().equals(other.toString());
    }

    /**
     * An exact, case-sensitive "id" splits the value on ':' and assigns the parts by position in
     * InstParceriaId.Fields order, so "7:42:S" sets 7, 42 and "S". Fewer than three parts throw
     * ArrayIndexOutOfBoundsException, including trailing empty parts that String.split drops, as
     * in "7:42:". A null value throws NullPointerException. The existing key is replaced only
     * after all three parts have been set.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            InstParceriaId newID = new InstParceriaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : InstParceriaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted name goes to the nested bean with its first segment removed; the nested bean is
        // created empty if absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstEstrg.")) {
            if (this.tableInstEstrg == null)
                this.tableInstEstrg = new pt.bratevex.alratro.model.data.alratro.TableInstEstrg();
            this.tableInstEstrg.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "mestrados" value is read as the related bean's id, and a bare "tableInstProv"
        // value as its codeInstituicao. Null or empty clears the reference instead.
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        // Text of only spaces passes the empty check, trims to "" and makes Long.valueOf throw
        // NumberFormatException, as any non-numeric text does.
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the "alratro" factory rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load returns a proxy without checking that the row exists. A missing row surfaces as
     * an exception when the proxy is first used, whereas get returns null.
     */
    public static InstParceria getProxy(Session session, pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId id) {
        if (id == null)
            return null;
        return (InstParceria) session.load(InstParceria.class, id);
    }

    /**
     * Begins a transaction only if none is active and commits only the one it began. A caller's
     * own transaction is left running untouched.
     */
    public static InstParceria getProxy(pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        InstParceria result = (InstParceria) session.load(InstParceria.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row matches the id.
     */
    public static InstParceria getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId id) {
        if (id == null)
            return null;
        return (InstParceria) session.get(InstParceria.class, id);
    }

    /**
     * Follows the same transaction rule as getProxy: begin only when none is active and commit
     * only what was begun here.
     */
    public static InstParceria getInstance(pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        InstParceria result = (InstParceria) session.get(InstParceria.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
