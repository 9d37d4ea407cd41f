/*
 * Maps one row of the PreReqMat table for the Hibernate session factory named alratro, holding its
 * composite key as a PreReqMatId and an optional link to a MatriculasSiaOpt. Generic code reads
 * and writes the row by attribute name through getAttribute, setAttribute and their string forms.
 * A dotted name such as "id.numberMatricula" is handed on to the key or to the linked object. The
 * key names come from PreReqMatId.Fields and are cached in a static list that feeds the
 * HibernateDataSet built by getDataSetInstance.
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
 * Bean with relations and attributes definitions for the table PreReqMat,
 * hibernate sessionFactory alratro.
 *
 **/
public class PreReqMat extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreReqMat>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String MATRICULA = "matricula";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String NUMBERMATRICULA = "numberMatricula";
        public static final String IDPREREQUISITO = "idPreRequisito";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions returns this object rather
     * than building a new one.
     */
    public static PreReqMatFieldAttributes FieldAttributes = new PreReqMatFieldAttributes();

    @Override
    public PreReqMatFieldAttributes getDefinitions() {
        return PreReqMat.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PreReqMat.this, currentPath);
        }

        public PreReqMatId.Relations id() {
            // A throwaway PreReqMatId is needed only because Relations is an inner class and must
            // be created from an instance; the returned relations carry the "id" path, so the
            // key's attribute paths are built beneath it.
            PreReqMatId c = new PreReqMatId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt.Relations matricula() {
            pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt c = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
            return c.new Relations(buildPath("matricula"));
        }

    }

    /**
     * Enclosing instance for the static FK(); it never holds row data.
     */
    private static PreReqMat dummyObj = new PreReqMat();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PreReqMat> getDataSet() {
        return PreReqMat.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreReqMat> getDataSetInstance() {
        // Builds a new data set on every call, passing the key names joined by
        // getPKFieldListAsString.
        return new HibernateDataSet(PreReqMat.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case; any other name, including a dotted one, yields null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("matricula".equalsIgnoreCase(attributeName))
            return this.matricula;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs, not else-ifs, so every rule is tested; the casts throw
        // ClassCastException when the value has another type.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.sia_optico.PreReqMatId) attributeValue;
        // The prefix test is case-sensitive, unlike the plain names. The key is created on first
        // use and receives the rest of the name after the first dot, so "id.numberMatricula" sets
        // numberMatricula on the key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.PreReqMatId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("matricula".equalsIgnoreCase(attributeName))
            this.matricula = (pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt) attributeValue;
        // A split limit of 2 keeps deeper paths whole: "matricula.a.b" hands "a.b" to
        // MatriculasSiaOpt.
        if (attributeName != null && attributeName.startsWith("matricula.")) {
            if (this.matricula == null)
                this.matricula = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
            this.matricula.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from PreReqMatId.Fields.values(); later calls return
        // the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PreReqMatId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no trailing separator, e.g.
        // "codeLectivo,numberMatricula,idPreRequisito".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PreReqMatFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreReqMat.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PreReqMat.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The match is exact and case-sensitive. Each key part is rendered by PreReqMatId and
        // joined with ':' in Fields.values() order, so "L1", 15 and "A" give "L1:15:A". With no
        // key, nothing is appended that makes the buffer non-empty, so the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PreReqMatId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Values are converted with toString() and trimmed, and a missing value becomes "" rather
        // than null.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PreReqMatId id;
    private pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt matricula;
    private static java.util.List<String> pkFieldList;

    public PreReqMat() {
    }

    public PreReqMat(PreReqMatId id) {
        this.id = id;
    }

    public PreReqMat(PreReqMatId id, pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt matricula) {
        this.id = id;
        this.matricula = matricula;
    }

    public PreReqMatId getId() {
        return this.id;
    }

    public PreReqMat setId(PreReqMatId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt getMatricula() {
        return this.matricula;
    }

    public PreReqMat setMatricula(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt matricula) {
        this.matricula = matricula;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name and the hash appear; the brackets stay empty.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload taking PreReqMat, not an override of equals(Object), so collections never call
     * it; it compares the two toString results.
     */
    public boolean equals(PreReqMat other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The value needs one part per key field, in Fields.values() order and separated by ':' as
        // in "L1:15:A". String.split drops trailing empty parts, so "L1:15:" yields two parts and
        // reading the third throws ArrayIndexOutOfBoundsException.
        if ("id".equals(attributeName)) {
            PreReqMatId newID = new PreReqMatId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PreReqMatId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.PreReqMatId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("matricula.")) {
            if (this.matricula == null)
                this.matricula = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
            this.matricula.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An empty or null value clears the link; any other value becomes the id of a newly
        // created MatriculasSiaOpt that holds only that id.
        if ("matricula".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.matricula = null;
            else {
                this.matricula = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
                this.matricula.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static PreReqMat getProxy(Session session, pt.bratevex.alratro.model.data.sia_optico.PreReqMatId id) {
        if (id == null)
            return null;
        // Hibernate's load may return a proxy without querying, so a missing row shows up as an
        // exception on first access rather than as null.
        return (PreReqMat) session.load(PreReqMat.class, id);
    }

    public static PreReqMat getProxy(pt.bratevex.alratro.model.data.sia_optico.PreReqMatId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already has a transaction, so this method commits only a
        // transaction it began itself and leaves an outer one open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PreReqMat result = (PreReqMat) session.load(PreReqMat.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PreReqMat getInstanceForSession(Session session, pt.bratevex.alratro.model.data.sia_optico.PreReqMatId id) {
        if (id == null)
            return null;
        // Hibernate's get returns null when no row matches the key.
        return (PreReqMat) session.get(PreReqMat.class, id);
    }

    public static PreReqMat getInstance(pt.bratevex.alratro.model.data.sia_optico.PreReqMatId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(id), but uses get, so an unknown key returns null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PreReqMat result = (PreReqMat) session.get(PreReqMat.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
