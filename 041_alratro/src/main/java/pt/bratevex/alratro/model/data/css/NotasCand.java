/*
 * Hibernate-mapped bean for a row keyed by a three-part NotasCandId and linked to a Candidatos and
 * a TableNotas, reachable through the "alratro" session factory. Name-based setters route a plain
 * name to its field, and route a dotted name such as "candidatos.x" to the nested bean, creating
 * that bean when absent. The primary-key name list is taken lazily from NotasCandId.Fields and
 * cached in a static list that getDataSetInstance, getPKFields and isCompositePK all read. The
 * static instance getters open and commit a transaction only when the current session has none
 * active, so they work inside or outside a caller's transaction.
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
 * Bean with relations and attributes definitions for the table NotasCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class NotasCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotasCand>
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
         * Property names for the name-based accessors; CODECANDIDATO, CODELECTIVO and CODENOTA
         * name parts of the composite id, not fields of this class.
         */
        public static final String CANDIDATOS = "candidatos";
        public static final String TABLENOTAS = "tableNotas";
        public static final String ID = "id";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODENOTA = "codeNota";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Single shared definitions object, returned by getDefinitions and handed to every data set
     * that getDataSetInstance builds.
     */
    public static NotasCandFieldAttributes FieldAttributes = new NotasCandFieldAttributes();

    @Override
    public NotasCandFieldAttributes getDefinitions() {
        return NotasCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NotasCand.this, currentPath);
        }

        /**
         * Creates a throwaway NotasCandId only to serve as the enclosing instance of its
         * Relations, whose path continues from this one's "id" segment, so key parts are reached
         * as FK().id().CODENOTA().
         */
        public NotasCandId.Relations id() {
            NotasCandId c = new NotasCandId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Like id(), a throwaway related bean is created only so that its inner Relations can be
         * instantiated under the "candidatos" segment.
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.TableNotas.Relations tableNotas() {
            pt.bratevex.alratro.model.data.css.TableNotas c = new pt.bratevex.alratro.model.data.css.TableNotas();
            return c.new Relations(buildPath("tableNotas"));
        }

    }

    /**
     * Shared instance that FK uses as the enclosing object needed to create a Relations.
     */
    private static NotasCand dummyObj = new NotasCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, so the returned Relations starts at this class's root.
        return dummyObj.new Relations(null);
    }

    public IDataSet<NotasCand> getDataSet() {
        return NotasCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotasCand> getDataSetInstance() {
        // Builds a new data set on each call, passing the comma-joined key names, here
        // "codeCandidato,codeLectivo,codeNota", and the shared FieldAttributes.
        return new HibernateDataSet(NotasCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and returns the raw field without following dotted paths;
     * an unknown name yields null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("tableNotas".equalsIgnoreCase(attributeName))
            return this.tableNotas;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The branches are independent ifs: an exact name replaces the whole field by a cast,
        // throwing ClassCastException for a value of the wrong type, while a name with the
        // case-sensitive prefix "id." is handed to the nested key, minus that prefix, e.g.
        // "codeNota" from "id.codeNota".
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.NotasCandId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.NotasCandId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            // split with limit 2 cuts only at the first dot, so "candidatos.a.b" passes "a.b" on
            // and deeper paths are resolved by the nested bean itself.
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNotas".equalsIgnoreCase(attributeName))
            this.tableNotas = (pt.bratevex.alratro.model.data.css.TableNotas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily builds the list under the class lock on first call and then returns the same
        // shared list object every time, so callers must not modify it; it holds codeCandidato,
        // codeLectivo and codeNota in that order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : NotasCandId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, calling the synchronized getter on each
        // step.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return NotasCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotasCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True for this class, because the key list has three entries.
        return (NotasCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Case-sensitive "id" renders the key's parts in NotasCandId.Fields order joined by ':',
        // e.g. codeCandidato 5, codeLectivo "L1" and codeNota 12 give "5:L1:12"; a ':' is added
        // only once the buffer is non-empty.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : NotasCandId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths are resolved by the inherited bean-path parser; attributeName must not be
        // null, since contains is called on it.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Other names are read through the inherited getAttribute; null becomes "" and any other
        // value its trimmed toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key, null until set by a constructor, setId or one of the name-based setters.
     */
    private NotasCandId id;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.TableNotas tableNotas;
    /**
     * Key-name cache shared by all instances and filled by the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public NotasCand() {
    }

    public NotasCand(NotasCandId id) {
        this.id = id;
    }

    public NotasCandId getId() {
        return this.id;
    }

    public NotasCand setId(NotasCandId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public NotasCand setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableNotas getTableNotas() {
        return this.tableNotas;
    }

    public NotasCand setTableNotas(pt.bratevex.alratro.model.data.css.TableNotas tableNotas) {
        this.tableNotas = tableNotas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name and hex hash code, followed by an empty bracketed list.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload takes a NotasCand, so it does not override Object.equals; it compares the two
     * toString results and throws NullPointerException when other is null.
     */
    public boolean equals(NotasCand other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Case-sensitive "id" parses the ':'-joined form, e.g. "5:L1:12" sets codeCandidato 5,
        // codeLectivo "L1" and codeNota 12; fewer than three parts throws
        // ArrayIndexOutOfBoundsException, String.split drops trailing empty parts so "5:L1:" also
        // has too few, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            NotasCandId newID = new NotasCandId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : NotasCandId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.NotasCandId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "candidatos" name is read as the related row's key: null or empty clears the
        // link, otherwise a new Candidatos is created and given the string as its "id"; names
        // matching no branch leave the bean unchanged.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and returns Hibernate's load result, which may be an uninitialised
     * proxy whose missing row only shows when it is first accessed.
     */
    public static NotasCand getProxy(Session session, pt.bratevex.alratro.model.data.css.NotasCandId id) {
        if (id == null)
            return null;
        return (NotasCand) session.load(NotasCand.class, id);
    }

    public static NotasCand getProxy(pt.bratevex.alratro.model.data.css.NotasCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction opened
        // here is committed here and a caller's transaction is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NotasCand result = (NotasCand) session.load(NotasCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static NotasCand getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.NotasCandId id) {
        if (id == null)
            return null;
        // Unlike getProxy, session.get reads the row and returns null when no row has this key.
        return (NotasCand) session.get(NotasCand.class, id);
    }

    public static NotasCand getInstance(pt.bratevex.alratro.model.data.css.NotasCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy, but the result is a loaded row or null.
        NotasCand result = (NotasCand) session.get(NotasCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
