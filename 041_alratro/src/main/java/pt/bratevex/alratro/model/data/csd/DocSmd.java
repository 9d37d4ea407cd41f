/*
 * Maps a record with a Long key id, a String entregue and a Long idDocumento to a bean, together
 * with two related beans, SumariosAulas and TableDocSmd. String-keyed getters and setters accept
 * either a plain property name or a dotted path into a related bean; the setters create that
 * related bean on demand and forward the rest of the path. Metadata comes from the shared
 * DocSmdFieldAttributes, and the key list holds only id. Static helpers load a bean by id through
 * Hibernate, either in a session the caller gives or in the current alratro session, and open and
 * commit a transaction there only when none is already active.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DocSmd,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocSmd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocSmd>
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
         * values() returns only the three scalar names; the two relation names exist as constants
         * but are left out of that list.
         */
        public static final String ENTREGUE = "entregue";
        public static final String ID = "id";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String SUMARIOSAULAS = "sumariosAulas";
        public static final String TABLEDOCSMD = "tableDocSmd";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ENTREGUE);
            _fields.add(ID);
            _fields.add(IDDOCUMENTO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every DocSmd and passed to each data set built by
     * getDataSetInstance.
     */
    public static DocSmdFieldAttributes FieldAttributes = new DocSmdFieldAttributes();

    @Override
    public DocSmdFieldAttributes getDefinitions() {
        return DocSmd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocSmd.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway related bean only to host its inner Relations,
         * whose current path is this one extended by the property name, so calls can chain from
         * DocSmd into that bean's own attribute paths.
         */
        public pt.bratevex.alratro.model.data.csd.SumariosAulas.Relations sumariosAulas() {
            pt.bratevex.alratro.model.data.csd.SumariosAulas c = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            return c.new Relations(buildPath("sumariosAulas"));
        }

        public pt.bratevex.alratro.model.data.csd.TableDocSmd.Relations tableDocSmd() {
            pt.bratevex.alratro.model.data.csd.TableDocSmd c = new pt.bratevex.alratro.model.data.csd.TableDocSmd();
            return c.new Relations(buildPath("tableDocSmd"));
        }

        public String ENTREGUE() {
            return buildPath("entregue");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

    }

    /**
     * Supplies the enclosing instance that FK() needs to create the inner Relations; each call to
     * FK() returns a new Relations with a null current path.
     */
    private static DocSmd dummyObj = new DocSmd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocSmd> getDataSet() {
        return DocSmd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocSmd> getDataSetInstance() {
        // The key string passed here is "id", since the key list has one entry.
        return new HibernateDataSet(DocSmd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case; relation properties are returned as the related bean
     * objects, and unknown or dotted names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("entregue".equalsIgnoreCase(attributeName))
            return this.entregue;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        if ("sumariosAulas".equalsIgnoreCase(attributeName))
            return this.sumariosAulas;
        if ("tableDocSmd".equalsIgnoreCase(attributeName))
            return this.tableDocSmd;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Exact names are compared ignoring case, but the dotted prefixes below are compared with
        // startsWith, which is case-sensitive, so "SumariosAulas.x" matches neither form and is
        // ignored.
        if ("sumariosAulas".equalsIgnoreCase(attributeName))
            this.sumariosAulas = (pt.bratevex.alratro.model.data.csd.SumariosAulas) attributeValue;
        // split with limit 2 keeps everything after the first dot, so "tableDocSmd.a.b" creates
        // the related bean if it is missing and forwards "a.b" to it.
        if (attributeName != null && attributeName.startsWith("sumariosAulas.")) {
            if (this.sumariosAulas == null)
                this.sumariosAulas = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            this.sumariosAulas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDocSmd".equalsIgnoreCase(attributeName))
            this.tableDocSmd = (pt.bratevex.alratro.model.data.csd.TableDocSmd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDocSmd.")) {
            if (this.tableDocSmd == null)
                this.tableDocSmd = new pt.bratevex.alratro.model.data.csd.TableDocSmd();
            this.tableDocSmd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast to the property type, so passing, for example, an Integer for id
        // throws ClassCastException.
        if ("entregue".equalsIgnoreCase(attributeName))
            this.entregue = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with the single key "id", and the same list instance is
        // returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return DocSmdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocSmd.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false for this bean, since its key list holds only id.
        return (DocSmd.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; plain names give "" for null and the trimmed
        // toString of any other value, so an id of 7 gives "7".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String entregue;
    private Long id;
    private Long idDocumento;
    private pt.bratevex.alratro.model.data.csd.SumariosAulas sumariosAulas;
    private pt.bratevex.alratro.model.data.csd.TableDocSmd tableDocSmd;
    private static java.util.List<String> pkFieldList;

    public DocSmd() {
    }

    /**
     * Sets only the key; every other property starts as null.
     */
    public DocSmd(Long id) {
        this.id = id;
    }

    public String getEntregue() {
        return this.entregue;
    }

    public DocSmd setEntregue(String entregue) {
        this.entregue = entregue;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public DocSmd setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdDocumento() {
        return this.idDocumento;
    }

    public DocSmd setIdDocumento(Long idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.SumariosAulas getSumariosAulas() {
        return this.sumariosAulas;
    }

    public DocSmd setSumariosAulas(pt.bratevex.alratro.model.data.csd.SumariosAulas sumariosAulas) {
        this.sumariosAulas = sumariosAulas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableDocSmd getTableDocSmd() {
        return this.tableDocSmd;
    }

    public DocSmd setTableDocSmd(pt.bratevex.alratro.model.data.csd.TableDocSmd tableDocSmd) {
        this.tableDocSmd = tableDocSmd;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ENTREGUE).append("='").append(getEntregue()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DocSmd other) {
        // Compares entregue, id and idDocumento one by one with a null-safe test; the related
        // beans are not compared, and a null argument throws NullPointerException.
        return sameValue(getEntregue(), other.getEntregue()) && sameValue(getId(), other.getId())
                && sameValue(getIdDocumento(), other.getIdDocumento());
    }

    private static boolean sameValue(Object a, Object b) {
        // Two nulls count as equal; a null and a non-null value never do.
        return a == null ? b == null : a.equals(b);
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only dotted paths reach the related beans here: a bare relation name such as
        // "sumariosAulas" matches no branch and changes nothing.
        if (attributeName != null && attributeName.startsWith("sumariosAulas.")) {
            if (this.sumariosAulas == null)
                this.sumariosAulas = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            this.sumariosAulas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDocSmd.")) {
            if (this.tableDocSmd == null)
                this.tableDocSmd = new pt.bratevex.alratro.model.data.csd.TableDocSmd();
            this.tableDocSmd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("entregue".equalsIgnoreCase(attributeName))
            this.entregue = attributeValue;
        // Null or "" becomes null; other text is trimmed and parsed, so " 15 " gives 15, while
        // whitespace-only or non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized Hibernate proxy without querying, so a missing row
     * is only reported when the proxy is first used; a null id gives null without touching the
     * session.
     */
    public static DocSmd getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (DocSmd) session.load(DocSmd.class, id);
    }

    public static DocSmd getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction is opened and later committed here only when none was active on entry,
        // so a caller's own transaction is left open, uncommitted and not rolled back.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocSmd result = (DocSmd) session.load(DocSmd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get queries or reuses the session's cached instance and returns null when no row has
     * that id.
     */
    public static DocSmd getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (DocSmd) session.get(DocSmd.class, id);
    }

    /**
     * Like getProxy(Long) but with session.get, so the row is read at once and null is returned if
     * no row has that id.
     */
    public static DocSmd getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocSmd result = (DocSmd) session.get(DocSmd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
