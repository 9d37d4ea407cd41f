/*
 * Maps a row identified by a two-part composite key, AlunoExtId, with an optional CursoExt
 * reference and a name, and gives generic access to these attributes by name. setAttribute and
 * setAttributeFromString route plain names to fields and dotted names such as "id.codeAlunoExt"
 * into the nested bean, creating it if absent. getAttributeAsString and setAttributeFromString
 * read and write the whole key as colon-joined text. The static helpers look up rows through the
 * Hibernate session factory named by SESSION_FACTORY_NAME, opening and committing a transaction
 * only when none is active. Primary-key names come from AlunoExtId.Fields and are cached lazily in
 * pkFieldList.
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
 * Bean with relations and attributes definitions for the table AlunoExt,
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunoExt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunoExt>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NAMEALUNOEXT = "nameAlunoExt";
        public static final String CURSOEXT = "cursoExt";
        public static final String ID = "id";
        public static final String CODEALUNOEXT = "codeAlunoExt";
        public static final String CODECURSOEXT = "codeCursoExt";

        /**
         * Lists only nameAlunoExt; the key parts are listed in AlunoExtId.Fields, and cursoExt is
         * a reference.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NAMEALUNOEXT);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each HibernateDataSet built by
     * getDataSetInstance.
     */
    public static AlunoExtFieldAttributes FieldAttributes = new AlunoExtFieldAttributes();

    @Override
    public AlunoExtFieldAttributes getDefinitions() {
        return AlunoExt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AlunoExt.this, currentPath);
        }

        /**
         * Creates a throwaway AlunoExtId only to obtain its inner Relations, seeded with this path
         * extended by "id", so its CODEALUNOEXT and CODECURSOEXT calls yield nested paths.
         */
        public AlunoExtId.Relations id() {
            AlunoExtId c = new AlunoExtId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csd.CursoExt.Relations cursoExt() {
            pt.bratevex.alratro.model.data.csd.CursoExt c = new pt.bratevex.alratro.model.data.csd.CursoExt();
            return c.new Relations(buildPath("cursoExt"));
        }

        public String NAMEALUNOEXT() {
            return buildPath("nameAlunoExt");
        }

    }

    /**
     * Any instance can serve as the outer object for Relations; FK reuses this one, so no bean is
     * created per call.
     */
    private static AlunoExt dummyObj = new AlunoExt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned object the root from which nested paths are built.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunoExt> getDataSet() {
        return AlunoExt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunoExt> getDataSetInstance() {
        // Creates a new data set on each call, keyed by the comma-joined key names, here
        // "codeAlunoExt,codeCursoExt".
        return new HibernateDataSet(AlunoExt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursoExt".equalsIgnoreCase(attributeName))
            return this.cursoExt;
        if ("nameAlunoExt".equalsIgnoreCase(attributeName))
            return this.nameAlunoExt;
        return null;
    }

    /**
     * Each check runs in turn without else, but the plain and dotted forms of a name cannot both
     * match. A value of the wrong type throws ClassCastException, and an unknown name is ignored.
     * Dotted prefixes are matched case-sensitively, unlike the plain names.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csd.AlunoExtId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.AlunoExtId();
            // Splitting with limit 2 keeps everything after the first dot, so "id.codeAlunoExt"
            // passes "codeAlunoExt" on to the key bean.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoExt".equalsIgnoreCase(attributeName))
            this.cursoExt = (pt.bratevex.alratro.model.data.csd.CursoExt) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoExt.")) {
            if (this.cursoExt == null)
                this.cursoExt = new pt.bratevex.alratro.model.data.csd.CursoExt();
            this.cursoExt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("nameAlunoExt".equalsIgnoreCase(attributeName))
            this.nameAlunoExt = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Because the method is synchronized, concurrent first calls build the list only once;
        // later calls return the same shared list, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Copies the key bean's field names, giving ["codeAlunoExt", "codeCursoExt"], so
            // isCompositePK returns true.
            for (String field : AlunoExtId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Puts commas only between names, with no trailing separator.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AlunoExtFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AlunoExt.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AlunoExt.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains would throw.
     */
    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It builds the whole key as
        // colon-joined parts in AlunoExtId.Fields order, so codeAlunoExt 12 and codeCursoExt 34
        // give "12:34"; with no id, each part is empty and the result is ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AlunoExtId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value is rendered as the empty string rather than "null"; other values are
        // trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AlunoExtId id;
    private pt.bratevex.alratro.model.data.csd.CursoExt cursoExt;
    private String nameAlunoExt;
    private static java.util.List<String> pkFieldList;

    public AlunoExt() {
    }

    public AlunoExt(AlunoExtId id) {
        this.id = id;
    }

    public AlunoExtId getId() {
        return this.id;
    }

    public AlunoExt setId(AlunoExtId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.CursoExt getCursoExt() {
        return this.cursoExt;
    }

    public AlunoExt setCursoExt(pt.bratevex.alratro.model.data.csd.CursoExt cursoExt) {
        this.cursoExt = cursoExt;
        return this;
    }

    public String getNameAlunoExt() {
        return this.nameAlunoExt;
    }

    public AlunoExt setNameAlunoExt(String nameAlunoExt) {
        this.nameAlunoExt = nameAlunoExt;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hexadecimal hashCode goes into the text, and equals(AlunoExt) compares the whole
        // string, hash included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NAMEALUNOEXT).append("='").append(getNameAlunoExt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object); other must not be null.
     */
    public boolean equals(AlunoExt other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses getAttributeAsString for the key, so "12:34" sets codeAlunoExt to 12 and
        // codeCursoExt to 34. The value must not be null. split drops trailing empty parts, so
        // "12:" or ":" yields fewer than two parts and throws ArrayIndexOutOfBoundsException.
        if ("id".equals(attributeName)) {
            AlunoExtId newID = new AlunoExtId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AlunoExtId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has parsed, so a failed parse leaves the
            // old id in place.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.AlunoExtId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoExt.")) {
            if (this.cursoExt == null)
                this.cursoExt = new pt.bratevex.alratro.model.data.csd.CursoExt();
            this.cursoExt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("nameAlunoExt".equalsIgnoreCase(attributeName))
            this.nameAlunoExt = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load can return an uninitialised proxy without querying the database; a missing row surfaces
     * only when the proxy is accessed. The caller owns the session and its transaction.
     */
    public static AlunoExt getProxy(Session session, pt.bratevex.alratro.model.data.csd.AlunoExtId id) {
        if (id == null)
            return null;
        return (AlunoExt) session.load(AlunoExt.class, id);
    }

    public static AlunoExt getProxy(pt.bratevex.alratro.model.data.csd.AlunoExtId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Reuses the caller's transaction if one is active; otherwise it wraps the load in its own
        // transaction and commits it, so an existing transaction is never committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AlunoExt result = (AlunoExt) session.load(AlunoExt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AlunoExt getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csd.AlunoExtId id) {
        if (id == null)
            return null;
        // get returns null when no row has this key, instead of returning a proxy.
        return (AlunoExt) session.get(AlunoExt.class, id);
    }

    /**
     * Uses the same transaction handling as the session-free getProxy, but calls get, so a missing
     * row yields null.
     */
    public static AlunoExt getInstance(pt.bratevex.alratro.model.data.csd.AlunoExtId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AlunoExt result = (AlunoExt) session.get(AlunoExt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
