/*
 * Maps rows of T_MATRICULAS_SIA_OPT through the alratro Hibernate session factory as a
 * MatriculasSiaOptId key plus a linked PreHistalun. Both are reachable by name through
 * setAttribute, setAttributeFromString and getAttributeAsString, where a dotted name such as
 * "id.x" is forwarded to the nested bean with the part after the first dot. The primary-key name
 * list is copied lazily from MatriculasSiaOptId.Fields and joined with commas to build the
 * HibernateDataSet returned by getDataSetInstance. The static getProxy and getInstance helpers
 * load a row by key with Session.load or Session.get. The variants without a session argument open
 * and commit a transaction on the current session only when none is active.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_MATRICULAS_SIA_OPT,
 * hibernate sessionFactory alratro.
 *
 **/
public class MatriculasSiaOpt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MatriculasSiaOpt>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PREHISTALUN = "preHistalun";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String NUMBERMATRICULA = "numberMatricula";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static MatriculasSiaOptFieldAttributes FieldAttributes = new MatriculasSiaOptFieldAttributes();

    @Override
    public MatriculasSiaOptFieldAttributes getDefinitions() {
        return MatriculasSiaOpt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(MatriculasSiaOpt.this, currentPath);
        }

        /**
         * Creates a throwaway MatriculasSiaOptId only to serve as the enclosing instance its inner
         * Relations class needs. The path is extended by "id", so key attributes can be addressed
         * below it.
         */
        public MatriculasSiaOptId.Relations id() {
            MatriculasSiaOptId c = new MatriculasSiaOptId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path to the id property as a plain string, instead of a Relations object for
         * navigating into it.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Works like id(), but the PreHistalun instance only hosts its Relations and the path is
         * extended by "preHistalun".
         */
        public pt.bratevex.alratro.model.data.sia_optico.PreHistalun.Relations preHistalun() {
            pt.bratevex.alratro.model.data.sia_optico.PreHistalun c = new pt.bratevex.alratro.model.data.sia_optico.PreHistalun();
            return c.new Relations(buildPath("preHistalun"));
        }

    }

    /**
     * Serves as the enclosing instance for the inner Relations class, so FK() can build one
     * without a real row.
     */
    private static MatriculasSiaOpt dummyObj = new MatriculasSiaOpt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MatriculasSiaOpt> getDataSet() {
        return MatriculasSiaOpt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MatriculasSiaOpt> getDataSetInstance() {
        // A new data set is made on each call; its key argument is the comma-joined key names from
        // getPKFieldListAsString.
        return new HibernateDataSet(MatriculasSiaOpt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Covers only the two direct properties; any other name yields null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("preHistalun".equalsIgnoreCase(attributeName))
            return this.preHistalun;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs. A bare "id", matched without regard to case, assigns the
        // whole key. A name starting with "id." (case-sensitive) creates the key on demand and
        // forwards everything after the first dot, so "id.a.b" reaches the key as "a.b". A value
        // of the wrong type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("preHistalun".equalsIgnoreCase(attributeName))
            this.preHistalun = (pt.bratevex.alratro.model.data.sia_optico.PreHistalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("preHistalun.")) {
            if (this.preHistalun == null)
                this.preHistalun = new pt.bratevex.alratro.model.data.sia_optico.PreHistalun();
            this.preHistalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled once, on the first call and under the class lock, by copying
        // MatriculasSiaOptId.Fields.values() in its order; later calls return the same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : MatriculasSiaOptId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // For example, key names a and b give "a,b", a single name gives just that name, and an
        // empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return MatriculasSiaOptFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MatriculasSiaOpt.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key has more than one field.
        return (MatriculasSiaOpt.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It joins each key field's
        // string with ':' in MatriculasSiaOptId.Fields order and writes an empty segment per field
        // when id is null, so two fields with no id give ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : MatriculasSiaOptId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser. A plain name returns the value's
        // trimmed toString, or "" when the value is null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private MatriculasSiaOptId id;
    private pt.bratevex.alratro.model.data.sia_optico.PreHistalun preHistalun;
    private static java.util.List<String> pkFieldList;

    public MatriculasSiaOpt() {
    }

    public MatriculasSiaOpt(MatriculasSiaOptId id) {
        this.id = id;
    }

    public MatriculasSiaOptId getId() {
        return this.id;
    }

    public MatriculasSiaOpt setId(MatriculasSiaOptId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.sia_optico.PreHistalun getPreHistalun() {
        return this.preHistalun;
    }

    public MatriculasSiaOpt setPreHistalun(pt.bratevex.alratro.model.data.sia_optico.PreHistalun preHistalun) {
        this.preHistalun = preHistalun;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and hashCode() in hex are printed; no property values appear between
        // the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(MatriculasSiaOpt other) {
        // Compares the rendered strings, so the outcome rests on the class name and hashCode()
        // alone. A null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the value on ':' and assigns the segments in MatriculasSiaOptId.Fields order, so
        // "A:B" sets the first field to A and the second to B. String.split drops trailing empty
        // segments, so "A:" yields only one segment. Fewer segments than fields throws
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            MatriculasSiaOptId newID = new MatriculasSiaOptId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : MatriculasSiaOptId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted key name creates the key on demand and passes the part after the first dot
        // along with the raw string.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only dotted preHistalun names are handled here; a bare "preHistalun" changes nothing.
        if (attributeName != null && attributeName.startsWith("preHistalun.")) {
            if (this.preHistalun == null)
                this.preHistalun = new pt.bratevex.alratro.model.data.sia_optico.PreHistalun();
            this.preHistalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        // Returns the session Hibernate binds to the current context of the alratro factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static MatriculasSiaOpt getProxy(Session session, pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId id) {
        if (id == null)
            return null;
        // Session.load may return an uninitialized proxy without querying, so a missing row
        // surfaces only when the proxy is first used.
        return (MatriculasSiaOpt) session.load(MatriculasSiaOpt.class, id);
    }

    public static MatriculasSiaOpt getProxy(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so a transaction is begun and
        // committed here only when none was active, leaving a caller's own transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MatriculasSiaOpt result = (MatriculasSiaOpt) session.load(MatriculasSiaOpt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static MatriculasSiaOpt getInstanceForSession(Session session, pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId id) {
        if (id == null)
            return null;
        // Session.get queries the database, or uses the session cache, and returns null when no
        // row has this key.
        return (MatriculasSiaOpt) session.get(MatriculasSiaOpt.class, id);
    }

    public static MatriculasSiaOpt getInstance(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Uses the same transaction handling as getProxy(id) but calls Session.get, so a missing
        // row gives null.
        MatriculasSiaOpt result = (MatriculasSiaOpt) session.get(MatriculasSiaOpt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
