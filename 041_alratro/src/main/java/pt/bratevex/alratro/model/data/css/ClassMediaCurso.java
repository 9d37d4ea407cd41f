/*
 * Maps a ClassMediaCurso row, keyed by a Long id, holding descricao, a CursoInstituic link and
 * that link's id form. Generic code reads and writes it by attribute name through the
 * string-dispatch methods, which forward dotted names such as "cursoInstituic.x" to the nested
 * bean. Relations objects, obtained through FK(), build property paths for criteria.
 * getDataSetInstance joins the primary-key list and the shared FieldAttributes into a
 * HibernateDataSet. The static lookup helpers use the "alratro" factory's current session, and
 * begin and commit a transaction only when the caller has none active.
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
 * Bean with relations and attributes definitions for the table ClassMediaCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class ClassMediaCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ClassMediaCurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        /**
         * Names the id-form relation to CursoInstituic; values() does not include it or
         * CURSOINSTITUIC.
         */
        public static final String CURSOINSTITUICINSTANCEFROMID = "cursoInstituicInstanceFromId";

        /**
         * Builds a new list on each call with only the two scalar columns, in the order descricao,
         * id.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by every instance, returned by getDefinitions and passed to
     * each data set.
     */
    public static ClassMediaCursoFieldAttributes FieldAttributes = new ClassMediaCursoFieldAttributes();

    @Override
    public ClassMediaCursoFieldAttributes getDefinitions() {
        return ClassMediaCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it is bound to the enclosing ClassMediaCurso.
         * currentPath is the prefix that buildPath uses for every name asked for through this
         * object.
         */
        public Relations(String currentPath) {
            super(ClassMediaCurso.this, currentPath);
        }

        /**
         * Starts a nested Relations on a fresh CursoInstituic, using the path built for
         * "cursoInstituic" as its prefix, so calls can be chained across beans.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituicId.Relations cursoInstituicInstanceFromId() {
            pt.bratevex.alratro.model.data.css.CursoInstituicId c = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            return c.new Relations(buildPath("cursoInstituicInstanceFromId"));
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Exists only so the static FK() has an enclosing instance for the inner Relations class.
     */
    private static ClassMediaCurso dummyObj = new ClassMediaCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes this the root of a chain, for example FK().DESCRICAO() or
        // FK().cursoInstituic()….
        return dummyObj.new Relations(null);
    }

    public IDataSet<ClassMediaCurso> getDataSet() {
        return ClassMediaCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ClassMediaCurso> getDataSetInstance() {
        // A new data set is built on each call, using the class, the named session factory, the
        // comma-joined key names and the shared FieldAttributes.
        return new HibernateDataSet(ClassMediaCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case; any other name, and a null name, returns null. Dotted paths
     * are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursoInstituicInstanceFromId;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * The checks are separate ifs, not else-ifs, and each name matches at most one of them. Plain
     * names match ignoring case, but the dotted prefixes are compared case-sensitively. An unknown
     * name is silently ignored, and a value of the wrong type causes a ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        // For "cursoInstituic.descricao", a CursoInstituic is created if none exists yet.
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            // Splitting with a limit of 2 keeps any deeper path whole, so "cursoInstituic.a.b"
            // forwards "a.b" to the nested bean.
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoInstituicInstanceFromId = (pt.bratevex.alratro.model.data.css.CursoInstituicId) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized, so concurrent first calls build the list only once. Every caller then
        // receives the same list instance, which holds the single entry "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. With the one key, i=0 adds no comma and the
     * result is "id"; two keys a and b would give "a,b".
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
        return ClassMediaCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ClassMediaCurso.getPKFieldList();
    }

    /**
     * Always false here, because the key list has one entry.
     */
    public boolean isCompositePK() {
        return (ClassMediaCurso.getPKFieldList().size() > 1);
    }

    /**
     * A name with a dot goes to getAttributeAsStringParseBeanPath. Otherwise a null value becomes
     * "" and any other value is its toString() with surrounding whitespace trimmed.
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
     * The relation object and its id form are separate fields. setCursoInstituicInstanceFromId
     * keeps them in step, but the other setters change only their own field.
     */
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId;
    private String descricao;
    private Long id;
    /**
     * Assigned lazily by getPKFieldList; read it through that method rather than directly.
     */
    private static java.util.List<String> pkFieldList;

    public ClassMediaCurso() {
    }

    public ClassMediaCurso(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    /**
     * Changes only the relation field; cursoInstituicInstanceFromId keeps its previous value.
     */
    public ClassMediaCurso setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituicId getCursoInstituicInstanceFromId() {
        return this.cursoInstituicInstanceFromId;
    }

    public ClassMediaCurso setCursoInstituicInstanceFromId(pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId) {
        this.cursoInstituicInstanceFromId = cursoInstituicInstanceFromId;
        // Rebuilds the relation object from the id form, or clears it when the argument is null,
        // so both fields describe the same link.
        this.cursoInstituic = cursoInstituicInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.CursoInstituic(cursoInstituicInstanceFromId);
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ClassMediaCurso setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ClassMediaCurso setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hex hashCode, then lists only descricao and
        // id; relations are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The result is true only when both toString texts match, so it depends on hashCode() as well
     * as descricao and id. Passing null throws NullPointerException.
     */
    public boolean equals(ClassMediaCurso other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded the same way as in setAttribute, creating the nested bean on
     * demand. The checks are independent ifs.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty value clears the link. Any other text becomes the id of a fresh
        // CursoInstituic, which then carries only that id.
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Both null and "" give null. Other text is trimmed before parsing, so " 42 " gives 42,
        // and non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Otherwise Hibernate's load is used,
     * which may return an uninitialised proxy without querying the database; a missing row
     * surfaces only when the proxy is initialised.
     */
    public static ClassMediaCurso getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ClassMediaCurso) session.load(ClassMediaCurso.class, id);
    }

    /**
     * Uses the named factory's current session. The transaction is begun and committed here only
     * when none is active, so an open caller transaction is joined and left for the caller to
     * finish.
     */
    public static ClassMediaCurso getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ClassMediaCurso result = (ClassMediaCurso) session.load(ClassMediaCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ClassMediaCurso getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, Hibernate's get queries when needed and returns null when no row has this
        // id.
        return (ClassMediaCurso) session.get(ClassMediaCurso.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but uses get, so it returns a loaded instance
     * or null.
     */
    public static ClassMediaCurso getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ClassMediaCurso result = (ClassMediaCurso) session.get(ClassMediaCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
