/*
 * Hibernate-mapped bean whose key is a ParCalcEeccCurId object and which points to a parent
 * ParCalcEecc. Name-based access accepts plain names and also dotted ones starting with "id." or
 * "parCalcEecc.". For a dotted name it creates the missing key or parent object and hands the rest
 * of the name to it. The key's text form joins the parts named by ParCalcEeccCurId.Fields with
 * ':'. setAttributeFromString("id", ...) splits that same form back, so both follow that list's
 * order. The static helpers load rows from the alratro factory in the same way as ParCalcEecc.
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
 * Bean with relations and attributes definitions for the table ParCalcEeccCur,
 * hibernate sessionFactory alratro.
 *
 **/
public class ParCalcEeccCur extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ParCalcEeccCur>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PARCALCEECC = "parCalcEecc";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String IDPAR = "idpar";

        /**
         * Returns an empty list, so toString shows no fields; the key names come from
         * ParCalcEeccCurId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared definitions for every instance and every data set of this type.
     */
    public static ParCalcEeccCurFieldAttributes FieldAttributes = new ParCalcEeccCurFieldAttributes();

    @Override
    public ParCalcEeccCurFieldAttributes getDefinitions() {
        return ParCalcEeccCur.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ParCalcEeccCur.this, currentPath);
        }

        /**
         * Returns the key's own Relations, rooted at this builder's path for id, so paths into
         * single key parts can be built.
         */
        public ParCalcEeccCurId.Relations id() {
            ParCalcEeccCurId c = new ParCalcEeccCurId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path of the whole key property, as opposed to id(), which steps into it.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Steps to the parent. ParCalcEecc.Relations.parCalcEeccCurs() leads back here, so paths
         * can go either way.
         */
        public pt.bratevex.alratro.model.data.cse.ParCalcEecc.Relations parCalcEecc() {
            pt.bratevex.alratro.model.data.cse.ParCalcEecc c = new pt.bratevex.alratro.model.data.cse.ParCalcEecc();
            return c.new Relations(buildPath("parCalcEecc"));
        }

    }

    /**
     * Gives FK() an enclosing object for the inner Relations class.
     */
    private static ParCalcEeccCur dummyObj = new ParCalcEeccCur();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ParCalcEeccCur> getDataSet() {
        return ParCalcEeccCur.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ParCalcEeccCur> getDataSetInstance() {
        // The key string lists the names from ParCalcEeccCurId.Fields, joined by commas.
        return new HibernateDataSet(ParCalcEeccCur.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the key and the parent are held directly; other names give null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("parCalcEecc".equalsIgnoreCase(attributeName))
            return this.parCalcEecc;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A plain id replaces the whole key. The value must be a ParCalcEeccCurId or null, else
        // ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId) attributeValue;
        // For "id.x", a missing key is created first and then "x" goes to its setAttribute. Split
        // with limit 2 keeps later dots, so "id.a.b" passes "a.b". This prefix test is
        // case-sensitive, unlike the plain-name test above.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("parCalcEecc".equalsIgnoreCase(attributeName))
            this.parCalcEecc = (pt.bratevex.alratro.model.data.cse.ParCalcEecc) attributeValue;
        // Same for the parent: "parCalcEecc.descricao" creates a ParCalcEecc if needed and sets
        // its descricao.
        if (attributeName != null && attributeName.startsWith("parCalcEecc.")) {
            if (this.parCalcEecc == null)
                this.parCalcEecc = new pt.bratevex.alratro.model.data.cse.ParCalcEecc();
            this.parCalcEecc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, with the key part names in ParCalcEeccCurId.Fields
        // order and without an "id." prefix.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ParCalcEeccCurId.Fields.values()) {
                pkFieldList.add(field);
            }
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
        return ParCalcEeccCurFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ParCalcEeccCur.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when ParCalcEeccCurId lists more than one part.
        return (ParCalcEeccCur.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match. Each key part is read as text and joined with ':'. A null
        // key gives "", because no separator is added while the buffer is still empty.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ParCalcEeccCurId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "parCalcEecc.descricao", go to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Key object; setAttribute and setAttributeFromString create it when a dotted "id." name
     * arrives and it is still null.
     */
    private ParCalcEeccCurId id;
    private pt.bratevex.alratro.model.data.cse.ParCalcEecc parCalcEecc;
    private static java.util.List<String> pkFieldList;

    public ParCalcEeccCur() {
    }

    public ParCalcEeccCur(ParCalcEeccCurId id) {
        this.id = id;
    }

    public ParCalcEeccCurId getId() {
        return this.id;
    }

    public ParCalcEeccCur setId(ParCalcEeccCurId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.ParCalcEecc getParCalcEecc() {
        return this.parCalcEecc;
    }

    public ParCalcEeccCur setParCalcEecc(pt.bratevex.alratro.model.data.cse.ParCalcEecc parCalcEecc) {
        this.parCalcEecc = parCalcEecc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the class name and hash appear before the brackets close, since Fields.values() is
        // empty.
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload comparing toString text; a null argument throws NullPointerException.
     */
    public boolean equals(ParCalcEeccCur other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the text form made by getAttributeAsString("id") and assigns the parts in
        // ParCalcEeccCurId.Fields order. If that list names two parts, "3:12" gives them "3" and
        // "12". Null text throws NullPointerException. Split drops trailing empty parts, so text
        // with fewer parts than fields throws ArrayIndexOutOfBoundsException.
        if ("id".equals(attributeName)) {
            ParCalcEeccCurId newID = new ParCalcEeccCurId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ParCalcEeccCurId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has been set, so a part that fails to
            // parse leaves the old key in place.
            this.id = newID;
        }
        // Dotted key parts update the existing key in place, creating one first if none is set.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("parCalcEecc.")) {
            if (this.parCalcEecc == null)
                this.parCalcEecc = new pt.bratevex.alratro.model.data.cse.ParCalcEecc();
            this.parCalcEecc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain value is taken as the parent's id: "8" gives a new ParCalcEecc holding only id
        // 8, while null or "" clears the parent. Any previous parent object is replaced, not
        // updated.
        if ("parCalcEecc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.parCalcEecc = null;
            else {
                this.parCalcEecc = new pt.bratevex.alratro.model.data.cse.ParCalcEecc();
                this.parCalcEecc.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ParCalcEeccCur getProxy(Session session, pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId id) {
        if (id == null)
            return null;
        // Session.load may hand back an uninitialized proxy, so a missing row shows up only when
        // the proxy is first used.
        return (ParCalcEeccCur) session.load(ParCalcEeccCur.class, id);
    }

    public static ParCalcEeccCur getProxy(pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is started and committed here only when none is already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ParCalcEeccCur result = (ParCalcEeccCur) session.load(ParCalcEeccCur.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ParCalcEeccCur getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId id) {
        if (id == null)
            return null;
        // Session.get returns the loaded row, or null when no row has that key.
        return (ParCalcEeccCur) session.get(ParCalcEeccCur.class, id);
    }

    public static ParCalcEeccCur getInstance(pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but the result is a loaded object or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ParCalcEeccCur result = (ParCalcEeccCur) session.get(ParCalcEeccCur.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
