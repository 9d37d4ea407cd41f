/*
 * Hibernate bean for a ConjuntoDsdAreas row in the "alratro" factory, keyed by a composite
 * ConjuntoDsdAreasId and linked to a TableAreas bean. Access by name works as in ConjuntoDsd:
 * plain names match ignoring case, and dotted names go to the key or the linked bean, which is
 * created when absent. The key's field names come from ConjuntoDsdAreasId.Fields. As text, the
 * whole key is those field values joined with ':' in that order, written by getAttributeAsString
 * and parsed back by setAttributeFromString. The lookup helpers take the key object and handle
 * transactions as in ConjuntoDsd.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConjuntoDsdAreas,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConjuntoDsdAreas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConjuntoDsdAreas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEAREAS = "tableAreas";
        public static final String ID = "id";
        public static final String IDCONJUNTO = "idConjunto";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances and returned by getDefinitions.
     */
    public static ConjuntoDsdAreasFieldAttributes FieldAttributes = new ConjuntoDsdAreasFieldAttributes();

    @Override
    public ConjuntoDsdAreasFieldAttributes getDefinitions() {
        return ConjuntoDsdAreas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConjuntoDsdAreas.this, currentPath);
        }

        /**
         * id() leads into the key's own Relations, so a path can reach each key field; ID() ends
         * the path at the key itself.
         */
        public ConjuntoDsdAreasId.Relations id() {
            ConjuntoDsdAreasId c = new ConjuntoDsdAreasId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway TableAreas is created only to be the enclosing instance of its inner
         * Relations.
         */
        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs; nothing is stored in it.
     */
    private static ConjuntoDsdAreas dummyObj = new ConjuntoDsdAreas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConjuntoDsdAreas> getDataSet() {
        return ConjuntoDsdAreas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConjuntoDsdAreas> getDataSetInstance() {
        // The key names arrive comma-joined from getPKFieldListAsString, so the data set sees each
        // part of the composite key.
        return new HibernateDataSet(ConjuntoDsdAreas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only two names are known, compared ignoring case; any other name, or null, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        return null;
    }

    /**
     * A dotted "id." name writes one key part on the existing key, or on a new ConjuntoDsdAreasId
     * when there is none. The prefix tests match case exactly, while the plain-name tests ignore
     * case.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key's field names once, in ConjuntoDsdAreasId.Fields order, and the
        // ':'-joined text form of the key uses the same order. The same shared list is returned on
        // every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConjuntoDsdAreasId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joined in key order; two key names x and y would give "x,y".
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
        return ConjuntoDsdAreasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConjuntoDsdAreas.getPKFieldList();
    }

    /**
     * True only when ConjuntoDsdAreasId lists more than one field.
     */
    public boolean isCompositePK() {
        return (ConjuntoDsdAreas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Here "id" must match case exactly. Each key field's text is appended with ':' between
        // parts, so key values 3 and 7 give "3:7"; with a null key every part is "", so two fields
        // give ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConjuntoDsdAreasId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other names are handled as in ConjuntoDsd: dotted paths go to the parser, null becomes
        // "" and other values become their trimmed text.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key object; its parts are reached through the "id." forms of the setters.
     */
    private ConjuntoDsdAreasId id;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private static java.util.List<String> pkFieldList;

    public ConjuntoDsdAreas() {
    }

    public ConjuntoDsdAreas(ConjuntoDsdAreasId id) {
        this.id = id;
    }

    public ConjuntoDsdAreasId getId() {
        return this.id;
    }

    public ConjuntoDsdAreas setId(ConjuntoDsdAreasId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public ConjuntoDsdAreas setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Since toString shows no attributes, this is true only when both beans print the same class
     * name and hash code; a null argument throws NullPointerException.
     */
    public boolean equals(ConjuntoDsdAreas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the text on ':' and assigns the parts to the key fields by position, so "3:7"
        // sets the first field from "3" and the second from "7". attributeValue must be non-null
        // and have at least one part per key field, or the split or the array index throws. A
        // fresh key object then replaces the old one.
        if ("id".equals(attributeName)) {
            ConjuntoDsdAreasId newID = new ConjuntoDsdAreasId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConjuntoDsdAreasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // The dotted form updates only one key part, creating the key first if it is absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Nested TableAreas attributes are forwarded after the first dot, and a missing bean is
        // created first.
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Session.load may return an uninitialised proxy, so a missing row
     * fails only when the proxy is first used.
     */
    public static ConjuntoDsdAreas getProxy(Session session, pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId id) {
        if (id == null)
            return null;
        return (ConjuntoDsdAreas) session.load(ConjuntoDsdAreas.class, id);
    }

    public static ConjuntoDsdAreas getProxy(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and commits a transaction only when the caller has none running; an outer
        // transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsdAreas result = (ConjuntoDsdAreas) session.load(ConjuntoDsdAreas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this composite key.
     */
    public static ConjuntoDsdAreas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId id) {
        if (id == null)
            return null;
        return (ConjuntoDsdAreas) session.get(ConjuntoDsdAreas.class, id);
    }

    public static ConjuntoDsdAreas getInstance(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy, but the row is actually read, so a missing key yields
        // null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsdAreas result = (ConjuntoDsdAreas) session.get(ConjuntoDsdAreas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
