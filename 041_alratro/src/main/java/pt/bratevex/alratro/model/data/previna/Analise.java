/*
 * Maps a row of a table in the alratro session factory to a bean holding ativa, id, a
 * tableLectivoId string and a separate TableLectivo reference, and gives generic code access to
 * every attribute by name. It follows the same pattern as the other beans: typed or text setters,
 * forwarding of "tableLectivo." names to a TableLectivo created on demand, Relations for criteria
 * paths and a HibernateDataSet keyed on id. Static lookups fetch a row by id either as a proxy
 * from Session.load or as a loaded object or null from Session.get. The variants without a Session
 * begin and commit a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.previna;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Analise,
 * hibernate sessionFactory alratro.
 *
 **/
public class Analise extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Analise>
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
         * TABLELECTIVO names the object reference and TABLELECTIVOID the plain string column. The
         * two are separate fields, and setting one never updates the other.
         */
        public static final String ATIVA = "ativa";
        public static final String ID = "id";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Returns a new list of the three scalar names; TABLELECTIVO is left out, so callers
         * iterating these names skip the reference.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVA);
            _fields.add(ID);
            _fields.add(TABLELECTIVOID);
            return _fields;
        }
    }

    /**
     * One shared instance serves getDefinitions and getDataSetInstance for all Analise objects.
     */
    public static AnaliseFieldAttributes FieldAttributes = new AnaliseFieldAttributes();

    @Override
    public AnaliseFieldAttributes getDefinitions() {
        return Analise.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Analise.this, currentPath);
        }

        /**
         * A throwaway TableLectivo is created only as the enclosing instance for its Relations,
         * which continues the path extended by "tableLectivo".
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Each attribute method passes the literal field name to the inherited buildPath.
         */
        public String ATIVA() {
            return buildPath("ativa");
        }

        public String ID() {
            return buildPath("id");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

    }

    /**
     * Exists only so FK() has an enclosing instance for the inner Relations class.
     */
    private static Analise dummyObj = new Analise();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes this Relations the start of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Analise> getDataSet() {
        return Analise.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Analise> getDataSetInstance() {
        // A new data set is created on every call, with "id" as the key string.
        return new HibernateDataSet(Analise.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively; an unknown name and an unset field both return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativa".equalsIgnoreCase(attributeName))
            return this.ativa;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        return null;
    }

    /**
     * Separate ifs, so unknown or null names change nothing. The prefix test is case-sensitive,
     * while exact names are matched without regard to case.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // For "tableLectivo.codeLectivo", everything after the first dot is passed to
        // TableLectivo.setAttribute, and the object is created first if the field is null.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Casts need the exact wrapper type; an Integer for ativa or id throws ClassCastException.
        if ("ativa".equalsIgnoreCase(attributeName))
            this.ativa = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The class lock makes the first caller build the list. The same mutable list is then
        // returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joined key names; here the single key gives "id".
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
        return AnaliseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Analise.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Analise.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser. Otherwise null becomes "" and any other
     * value is printed and trimmed. The name must not be null.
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

    private Long ativa;
    private Long id;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private static java.util.List<String> pkFieldList;

    public Analise() {
    }

    /**
     * Sets only the key, leaving the other fields null.
     */
    public Analise(Long id) {
        this.id = id;
    }

    public Long getAtiva() {
        return this.ativa;
    }

    public Analise setAtiva(Long ativa) {
        this.ativa = ativa;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Analise setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Analise setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public Analise setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode and the three scalar fields; the tableLectivo
        // object is not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVA).append("='").append(getAtiva()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload taking Analise that compares the full toString texts; other must not be null.
     */
    public boolean equals(Analise other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A "tableLectivo." name is forwarded, with the nested text parsed by TableLectivo, which
        // is created first if missing. The exact-name checks below do not match such names.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            // Null or "" clears the reference. Any other text builds a new TableLectivo with
            // codeLectivo set to that text, while tableLectivoId is left as it was.
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("ativa".equalsIgnoreCase(attributeName))
            this.ativa = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The string column is stored without trimming, and "" is kept as "".
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
    }

    /**
     * Hibernate's current session for the alratro factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before Hibernate is called. Otherwise Session.load returns an
     * instance for the id without checking that the row exists; a missing row shows up only when
     * the instance is first used.
     */
    public static Analise getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Analise) session.load(Analise.class, id);
    }

    /**
     * Uses the factory's current session and wraps the load in a transaction only if the caller
     * has none open.
     */
    public static Analise getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The state is read before beginning, so the method commits only a transaction it started
        // itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Analise result = (Analise) session.load(Analise.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads the row and returns null when no row has this id; null id also returns
     * null without touching the session.
     */
    public static Analise getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Analise) session.get(Analise.class, id);
    }

    /**
     * Like getInstanceForSession, but on the current session, beginning and committing a
     * transaction only when none was already active.
     */
    public static Analise getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Analise result = (Analise) session.get(Analise.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
