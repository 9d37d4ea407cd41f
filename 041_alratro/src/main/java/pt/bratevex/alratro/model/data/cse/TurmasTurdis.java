/*
 * Represents a row of CSE.T_TURMAS_TURDIS for Hibernate: a TurmasTurdisId composite key plus links
 * to a Turma and a TurmasCurso. Name-based setters send plain names to fields. Dotted names such
 * as "id.codeCurso" go to the nested bean, which is created when absent. getAttributeAsString and
 * setAttributeFromString("id") convert the key to and from one colon-separated string in
 * TurmasTurdisId.Fields order. The key name list is copied once from TurmasTurdisId.Fields into a
 * shared static list that feeds getDataSetInstance and isCompositePK. The static getProxy and
 * getInstance methods fetch a row by key, opening and committing a transaction only when none is
 * active.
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
 * Bean with relations and attributes definitions for the table T_TURMAS_TURDIS,
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmasTurdis extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmasTurdis>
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
         * The last six constants repeat the key part names of TurmasTurdisId.Fields.
         */
        public static final String TURMA = "turma";
        public static final String TURMASCURSO = "turmasCurso";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String PERIODO = "periodo";
        public static final String TURMAUNICA = "turmaUnica";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * A shared definitions object, created once at class initialization and returned by
     * getDefinitions.
     */
    public static TurmasTurdisFieldAttributes FieldAttributes = new TurmasTurdisFieldAttributes();

    @Override
    public TurmasTurdisFieldAttributes getDefinitions() {
        return TurmasTurdis.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Each Relations is bound to an enclosing TurmasTurdis and starts from the given path.
         */
        public Relations(String currentPath) {
            super(TurmasTurdis.this, currentPath);
        }

        /**
         * Builds a fresh TurmasTurdisId only to host its inner Relations, rooted at this path plus
         * "id". Chained calls such as FK().id().CODECURSO() can then reach into the key.
         */
        public TurmasTurdisId.Relations id() {
            TurmasTurdisId c = new TurmasTurdisId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of the id itself, for criteria on the whole key rather than on one
         * part.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Follows the same pattern as id(): a throwaway Turma hosts the Relations that continue
         * the path through turma, and turmasCurso() does the same through TurmasCurso.
         */
        public pt.bratevex.alratro.model.data.cse.Turma.Relations turma() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turma"));
        }

        public pt.bratevex.alratro.model.data.cse.TurmasCurso.Relations turmasCurso() {
            pt.bratevex.alratro.model.data.cse.TurmasCurso c = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            return c.new Relations(buildPath("turmasCurso"));
        }

    }

    /**
     * The enclosing instance that FK needs, because Relations is an inner class.
     */
    private static TurmasTurdis dummyObj = new TurmasTurdis();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes these Relations the root of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmasTurdis> getDataSet() {
        return TurmasTurdis.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmasTurdis> getDataSetInstance() {
        // Creates a new data set on each call. The key list passed is the six TurmasTurdisId part
        // names joined by commas.
        return new HibernateDataSet(TurmasTurdis.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the nested objects themselves, matching names ignoring case. Dotted names are not
     * resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        if ("turmasCurso".equalsIgnoreCase(attributeName))
            return this.turmasCurso;
        return null;
    }

    /**
     * Exact names, ignoring case, replace a whole object. The value must be of that object's type,
     * or ClassCastException follows.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TurmasTurdisId) attributeValue;
        // A prefixed name creates the nested bean if it is missing and passes it the text after
        // the first dot. Splitting with limit 2 keeps any further dots, so "id.codeCurso" forwards
        // "codeCurso".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmasTurdisId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (pt.bratevex.alratro.model.data.cse.Turma) attributeValue;
        // The trailing dot in the prefix keeps "turma." from matching names that start with
        // "turmasCurso". These prefix checks are case-sensitive, unlike the exact-name checks.
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turmasCurso".equalsIgnoreCase(attributeName))
            this.turmasCurso = (pt.bratevex.alratro.model.data.cse.TurmasCurso) attributeValue;
        // Because the limit is 2, "turmasCurso.id.codeCurso" forwards "id.codeCurso" to the
        // TurmasCurso, which handles the next level.
        if (attributeName != null && attributeName.startsWith("turmasCurso.")) {
            if (this.turmasCurso == null)
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            this.turmasCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Fills the list on the first call from TurmasTurdisId.Fields.values(), giving six names.
        // Because the method is synchronized, concurrent first callers fill only one list. The
        // shared list itself is returned, so a caller's change affects every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TurmasTurdisId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Gives "codeCurso,codeDiscip,codeLectivo,periodo,turma,turmaUnica".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmasTurdisFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmasTurdis.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the list is filled with six names.
        return (TurmasTurdis.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact name "id" (case-sensitive) is written part by part with ':' in
        // TurmasTurdisId.Fields order, the format setAttributeFromString("id") parses back. A
        // colon is added only after something has been written, so empty leading parts add none,
        // and a null id gives "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TurmasTurdisId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name goes to the base class's path parsing.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "". Any other value, including a nested bean, is shown as its
        // toString, trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key, set through the constructor, setId or the name-based setters. turma and turmasCurso
     * may stay null.
     */
    private TurmasTurdisId id;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    private pt.bratevex.alratro.model.data.cse.TurmasCurso turmasCurso;
    private static java.util.List<String> pkFieldList;

    public TurmasTurdis() {
    }

    public TurmasTurdis(TurmasTurdisId id) {
        this.id = id;
    }

    public TurmasTurdisId getId() {
        return this.id;
    }

    public TurmasTurdis setId(TurmasTurdisId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public TurmasTurdis setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TurmasCurso getTurmasCurso() {
        return this.turmasCurso;
    }

    public TurmasTurdis setTurmasCurso(pt.bratevex.alratro.model.data.cse.TurmasCurso turmasCurso) {
        this.turmasCurso = turmasCurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmasTurdis other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses a string such as "7:12:L:P:T:U" into a new key, assigning parts in
        // TurmasTurdisId.Fields order, so this one sets codeCurso 7 and codeDiscip 12. Parts
        // beyond six are ignored, and fewer than six throw ArrayIndexOutOfBoundsException.
        // String.split drops trailing empty parts, so "7:12:L:P::" also throws. A null value
        // throws NullPointerException.
        if ("id".equals(attributeName)) {
            TurmasTurdisId newID = new TurmasTurdisId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TurmasTurdisId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The old key is replaced only after all six parts have been parsed, so a failure
            // partway leaves id unchanged.
            this.id = newID;
        }
        // A dotted name sends the text after the first dot to the nested bean, creating the bean
        // if it is absent. As in setAttribute, these prefix checks are case-sensitive.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmasTurdisId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turmasCurso.")) {
            if (this.turmasCurso == null)
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            this.turmasCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "turma" value is taken as the Turma's key string. null or "" clears the link,
        // and anything else becomes a new Turma holding only that key, replacing any existing
        // object.
        if ("turma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turma = null;
            else {
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
                this.turma.setAttributeFromString("id", attributeValue);
            }
        }
        // turmasCurso follows the same rule: the value becomes the id of a new TurmasCurso.
        if ("turmasCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turmasCurso = null;
            else {
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
                this.turmasCurso.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load returns a proxy that may be uninitialized,
     * without checking that the row exists, so a missing row shows up only when the proxy is first
     * used.
     */
    public static TurmasTurdis getProxy(Session session, pt.bratevex.alratro.model.data.cse.TurmasTurdisId id) {
        if (id == null)
            return null;
        return (TurmasTurdis) session.load(TurmasTurdis.class, id);
    }

    /**
     * Uses this factory's current session. If no transaction is active, it begins one around the
     * load and commits it afterwards; otherwise it leaves the caller's transaction alone.
     */
    public static TurmasTurdis getProxy(pt.bratevex.alratro.model.data.cse.TurmasTurdisId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TurmasTurdis result = (TurmasTurdis) session.load(TurmasTurdis.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, get reads the row (or the session cache) and returns null when no row
     * matches.
     */
    public static TurmasTurdis getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TurmasTurdisId id) {
        if (id == null)
            return null;
        return (TurmasTurdis) session.get(TurmasTurdis.class, id);
    }

    /**
     * Uses the same transaction handling as the one-argument getProxy, but calls get, so a missing
     * row gives null.
     */
    public static TurmasTurdis getInstance(pt.bratevex.alratro.model.data.cse.TurmasTurdisId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TurmasTurdis result = (TurmasTurdis) session.get(TurmasTurdis.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
