/*
 * Maps a row of table T_PLANDISC_ATRIB in schema CSE for the alratro session factory. Each row has
 * a composite PlandiscAtribId key, a Long codeASCur and three linked beans: Plandisc,
 * PlanoEspecial and TablePeriodos. Callers can read and write fields by name, as objects or as
 * strings. A dotted name such as "plandisc.x" creates the linked bean if it is absent and hands
 * the rest of the path to it. The nested Relations class builds dotted criteria paths. The static
 * lookup methods load rows through the factory's current Hibernate session, and the primary-key
 * name list is cached in a static field shared by all instances.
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
 * Bean with relations and attributes definitions for the table T_PLANDISC_ATRIB,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlandiscAtrib extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlandiscAtrib>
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
         * Attribute names as plain strings. They are used for criteria paths, toString and the
         * name checks in the accessors below.
         */
        public static final String CODEASCUR = "codeASCur";
        public static final String PLANDISC = "plandisc";
        public static final String PLANOESPECIAL = "planoEspecial";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns a new one-element list holding only CODEASCUR. The other constants are available
         * as names but are not part of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance. getDefinitions returns it, and it is also
     * handed to each HibernateDataSet built by getDataSetInstance.
     */
    public static PlandiscAtribFieldAttributes FieldAttributes = new PlandiscAtribFieldAttributes();

    @Override
    public PlandiscAtribFieldAttributes getDefinitions() {
        return PlandiscAtrib.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix built so far. FK() passes null for the root, and each
         * navigation method passes the extended path on.
         */
        public Relations(String currentPath) {
            super(PlandiscAtrib.this, currentPath);
        }

        /**
         * Builds a throwaway bean only so that its inner Relations can be created with the
         * extended path. This lets calls chain, for example FK().id().CODECURSO().
         */
        public PlandiscAtribId.Relations id() {
            PlandiscAtribId c = new PlandiscAtribId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path string itself rather than a Relations object. Use it when the whole key
         * is the criteria target instead of one of its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandisc() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandisc"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEspecial.Relations planoEspecial() {
            pt.bratevex.alratro.model.data.cse.PlanoEspecial c = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            return c.new Relations(buildPath("planoEspecial"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

    }

    /**
     * Relations is an inner class, so it needs an enclosing instance. This shared empty bean
     * serves as that instance for FK().
     */
    private static PlandiscAtrib dummyObj = new PlandiscAtrib();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlandiscAtrib> getDataSet() {
        return PlandiscAtrib.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlandiscAtrib> getDataSetInstance() {
        // The dataset receives the comma-joined key names, here
        // "codeCurso,codeDiscip,codePespecial,codePlano,codeRamo", taken from
        // PlandiscAtribId.Fields.
        return new HibernateDataSet(PlandiscAtrib.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, and dotted paths are not followed here. An unknown name returns
     * null rather than throwing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("plandisc".equalsIgnoreCase(attributeName))
            return this.plandisc;
        if ("planoEspecial".equalsIgnoreCase(attributeName))
            return this.planoEspecial;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        return null;
    }

    /**
     * The branches are independent ifs, not else-ifs. A bare name matches ignoring case, while a
     * dotted prefix must match case exactly. A value of the wrong type throws ClassCastException,
     * and an unknown name is silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlandiscAtribId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlandiscAtribId();
            // Splitting with limit 2 keeps any deeper dots in the remainder. For example,
            // "plandisc.id.x" passes "id.x" on to the Plandisc bean.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandisc".equalsIgnoreCase(attributeName))
            this.plandisc = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEspecial".equalsIgnoreCase(attributeName))
            this.planoEspecial = (pt.bratevex.alratro.model.data.cse.PlanoEspecial) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEspecial.")) {
            if (this.planoEspecial == null)
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            this.planoEspecial.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily filled once under the class lock. Every instance then shares the same list, in
        // PlandiscAtribId.Fields order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PlandiscAtribId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no trailing separator. An empty list gives "".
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
        return PlandiscAtribFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlandiscAtrib.getPKFieldList();
    }

    /**
     * True here, because the list copies all five key parts of PlandiscAtribId.
     */
    public boolean isCompositePK() {
        return (PlandiscAtrib.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact-case "id" gets the composite form: the five key parts are joined with ':' in
     * Fields order. For example, key (1,2,null,4,5) gives "1:2::4:5", and a null id gives "::::".
     * A null attributeName throws at contains().
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PlandiscAtribId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited path parser. Other names are read through getAttribute
        // and trimmed, and null becomes "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PlandiscAtribId id;
    private Long codeASCur;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandisc;
    private pt.bratevex.alratro.model.data.cse.PlanoEspecial planoEspecial;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    /**
     * Static cache shared by all instances and filled by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public PlandiscAtrib() {
    }

    public PlandiscAtrib(PlandiscAtribId id) {
        this.id = id;
    }

    public PlandiscAtribId getId() {
        return this.id;
    }

    /**
     * The setters return this, so calls can be chained, for example new
     * PlandiscAtrib().setId(k).setCodeASCur(5L).
     */
    public PlandiscAtrib setId(PlandiscAtribId id) {
        this.id = id;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public PlandiscAtrib setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandisc() {
        return this.plandisc;
    }

    public PlandiscAtrib setPlandisc(pt.bratevex.alratro.model.data.cse.Plandisc plandisc) {
        this.plandisc = plandisc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEspecial getPlanoEspecial() {
        return this.planoEspecial;
    }

    public PlandiscAtrib setPlanoEspecial(pt.bratevex.alratro.model.data.cse.PlanoEspecial planoEspecial) {
        this.planoEspecial = planoEspecial;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public PlandiscAtrib setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hex hash code and codeASCur only. The id and the
        // linked beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override of equals(Object). It compares toString output, so the
     * hash code and codeASCur must both print the same. A null argument throws
     * NullPointerException.
     */
    public boolean equals(PlandiscAtrib other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id" the value must hold five ':'-separated parts in PlandiscAtribId.Fields order, such
     * as "1:2:3:4:5". String.split drops trailing empty parts, so "1:2:3::" yields only three
     * parts and the loop throws ArrayIndexOutOfBoundsException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            PlandiscAtribId newID = new PlandiscAtribId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PlandiscAtribId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlandiscAtribId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEspecial.")) {
            if (this.planoEspecial == null)
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            this.planoEspecial.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the linked bean's key as text. Null or "" clears the link,
        // and any other value replaces the link with a fresh bean. Plandisc and PlanoEspecial
        // receive the value as "id", while TablePeriodos receives it as "codePeriodo".
        if ("plandisc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandisc = null;
            else {
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandisc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("planoEspecial".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEspecial = null;
            else {
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
                this.planoEspecial.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // Only null and the exact "" count as empty. The trim happens after that check, so
        // whitespace-only text reaches Long.valueOf and throws NumberFormatException, as does any
        // non-numeric text.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the alratro factory's current context. No transaction is
     * started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying. A missing row then surfaces
     * only when the proxy is first accessed, and the caller owns both the session and its
     * transaction.
     */
    public static PlandiscAtrib getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlandiscAtribId id) {
        if (id == null)
            return null;
        return (PlandiscAtrib) session.load(PlandiscAtrib.class, id);
    }

    public static PlandiscAtrib getProxy(pt.bratevex.alratro.model.data.cse.PlandiscAtribId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed here only when the caller had none active. A
        // caller's own transaction is left untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlandiscAtrib result = (PlandiscAtrib) session.load(PlandiscAtrib.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PlandiscAtrib getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlandiscAtribId id) {
        if (id == null)
            return null;
        // Session.get queries the session or the database and returns null when no row has this
        // key.
        return (PlandiscAtrib) session.get(PlandiscAtrib.class, id);
    }

    public static PlandiscAtrib getInstance(pt.bratevex.alratro.model.data.cse.PlandiscAtribId id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy(id): begin and commit only if none was active.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlandiscAtrib result = (PlandiscAtrib) session.get(PlandiscAtrib.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
