/*
 * Maps a bean identified by a ControloFcurId composite key, with an optional link to a
 * TableItensFcur bean, on the session factory named by SESSION_FACTORY_NAME. Name-based setters
 * route dotted names such as "id.codeCurso" to the nested bean, creating it when missing. The
 * key's six part names serve as this bean's primary-key names, and the whole key converts to and
 * from one colon-separated string. Static getProxy and getInstance fetch a row by key through
 * Hibernate's load and get, opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_CONTROLO_FCUR,
 * hibernate sessionFactory alratro.
 *
 **/
public class ControloFcur extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ControloFcur>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEITENSFCUR = "tableItensFcur";
        public static final String ID = "id";
        public static final String CODECICLO = "codeCiclo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINDEX = "codeIndex";
        public static final String CODEITEM = "codeItem";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ControloFcurFieldAttributes FieldAttributes = new ControloFcurFieldAttributes();

    @Override
    public ControloFcurFieldAttributes getDefinitions() {
        return ControloFcur.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ControloFcur.this, currentPath);
        }

        /**
         * Returns the key's Relations rooted at the path built for id, so key columns are reached
         * as FK().id().CODECURSO().
         */
        public ControloFcurId.Relations id() {
            ControloFcurId c = new ControloFcurId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the linked TableItensFcur bean; the new instance exists only to host
         * its inner Relations.
         */
        public pt.bratevex.alratro.model.data.cse.TableItensFcur.Relations tableItensFcur() {
            pt.bratevex.alratro.model.data.cse.TableItensFcur c = new pt.bratevex.alratro.model.data.cse.TableItensFcur();
            return c.new Relations(buildPath("tableItensFcur"));
        }

    }

    /**
     * Exists only so FK() can create the inner Relations class, which needs an enclosing instance.
     */
    private static ControloFcur dummyObj = new ControloFcur();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ControloFcur> getDataSet() {
        return ControloFcur.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ControloFcur> getDataSetInstance() {
        // Builds a new HibernateDataSet per call with the key names
        // "codeCiclo,codeCurso,codeIndex,codeItem,codePlano,codeRamo" from getPKFieldListAsString.
        return new HibernateDataSet(ControloFcur.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Direct fields only, matched ignoring case; dotted paths and unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableItensFcur".equalsIgnoreCase(attributeName))
            return this.tableItensFcur;
        return null;
    }

    /**
     * Exact names match ignoring case and assign with a cast. A name starting with "id." or
     * "tableItensFcur." (case-sensitive prefix) is split once at the first dot and the rest is
     * passed to the nested bean, created if null: "id.codePlano" with 4L sets the key's codePlano
     * to 4, and "tableItensFcur.a.b" passes "a.b" on.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.ControloFcurId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ControloFcurId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableItensFcur".equalsIgnoreCase(attributeName))
            this.tableItensFcur = (pt.bratevex.alratro.model.data.cse.TableItensFcur) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableItensFcur.")) {
            if (this.tableItensFcur == null)
                this.tableItensFcur = new pt.bratevex.alratro.model.data.cse.TableItensFcur();
            this.tableItensFcur.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, with the six ControloFcurId names in their Fields
        // order; later calls return this same list, which makes isCompositePK true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ControloFcurId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the six names in list order.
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
        return ControloFcurFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ControloFcur.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ControloFcur.getPKFieldList().size() > 1);
    }

    /**
     * The exact name "id" joins the key's parts with colons in Fields order, each via
     * ControloFcurId.getAttributeAsString; with a null id every part is "", the length check never
     * adds a colon and the result is "". Other dotted names go through the bean-path parser, the
     * rest are trimmed with null shown as "", and a null name throws NullPointerException.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ControloFcurId.Fields.values()) {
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
     * Held by reference: dotted setAttribute calls change this key object in place, so any other
     * holder of it sees the change.
     */
    private ControloFcurId id;
    private pt.bratevex.alratro.model.data.cse.TableItensFcur tableItensFcur;
    /**
     * Backing list for getPKFieldList, built on first call.
     */
    private static java.util.List<String> pkFieldList;

    public ControloFcur() {
    }

    public ControloFcur(ControloFcurId id) {
        this.id = id;
    }

    public ControloFcurId getId() {
        return this.id;
    }

    public ControloFcur setId(ControloFcurId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableItensFcur getTableItensFcur() {
        return this.tableItensFcur;
    }

    public ControloFcur setTableItensFcur(pt.bratevex.alratro.model.data.cse.TableItensFcur tableItensFcur) {
        this.tableItensFcur = tableItensFcur;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ControloFcur other) {
        return toString().equals(other.toString());
    }

    /**
     * The exact name "id" (case-sensitive) splits the value on colons and assigns the pieces to a
     * new key in Fields order, so "1:2:3:4:5:6" sets codeCiclo to 1 through codeRamo to 6. A null
     * value throws NullPointerException, and fewer than six pieces throws
     * ArrayIndexOutOfBoundsException; split drops trailing empty pieces, so "1:2:3:4:5:" has five.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ControloFcurId newID = new ControloFcurId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ControloFcurId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names go to the nested bean as in setAttribute, creating it first when it is
        // null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ControloFcurId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableItensFcur.")) {
            if (this.tableItensFcur == null)
                this.tableItensFcur = new pt.bratevex.alratro.model.data.cse.TableItensFcur();
            this.tableItensFcur.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session; a null id gives null. load may hand back an uninitialized proxy
     * without querying, so a missing row only shows up when the proxy is first used.
     */
    public static ControloFcur getProxy(Session session, pt.bratevex.alratro.model.data.cse.ControloFcurId id) {
        if (id == null)
            return null;
        return (ControloFcur) session.load(ControloFcur.class, id);
    }

    /**
     * Begins a transaction only when the current session has none active and commits only the one
     * it began, leaving a caller's own transaction open.
     */
    public static ControloFcur getProxy(pt.bratevex.alratro.model.data.cse.ControloFcurId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ControloFcur result = (ControloFcur) session.load(ControloFcur.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get returns null when no row matches the key, unlike load.
     */
    public static ControloFcur getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.ControloFcurId id) {
        if (id == null)
            return null;
        return (ControloFcur) session.get(ControloFcur.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but through get, so a missing row yields null.
     */
    public static ControloFcur getInstance(pt.bratevex.alratro.model.data.cse.ControloFcurId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ControloFcur result = (ControloFcur) session.get(ControloFcur.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
