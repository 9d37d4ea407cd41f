/*
 * Maps one HistoricoDocente row of the alratro Hibernate session factory: a composite
 * HistoricoDocenteId key, links to Funcionarios and TableLectivo, two dates and two hour values
 * kept as text. Name-based access (setAttribute, setAttributeFromString, getAttributeAsString)
 * descends into nested beans for dotted names and creates a nested bean when it is absent. The key
 * travels as text joined by ':'. Relations builds criteria paths, getDataSetInstance wraps the
 * class in a HibernateDataSet, and the session-less lookups open and commit a transaction only
 * when none is active.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table HistoricoDocente,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistoricoDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistoricoDocente>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFINAL = "dateFinal";
        public static final String DATEINICIAL = "dateInicial";
        public static final String HORASCONTPERIODO = "horasContPeriodo";
        public static final String HORASCONTRATADAS = "horasContratadas";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String ID = "id";
        /**
         * Same text as the property that setAttributeFromString sets on a new TableLectivo when it
         * is given a plain tableLectivo value.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEHISTORICODOCENTE = "codehistoricodocente";

        /**
         * Builds a new list on each call, holding only the four scalar names. ID, the two code
         * names and the relation names are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFINAL);
            _fields.add(DATEINICIAL);
            _fields.add(HORASCONTPERIODO);
            _fields.add(HORASCONTRATADAS);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every
     * HibernateDataSet this class creates.
     */
    public static HistoricoDocenteFieldAttributes FieldAttributes = new HistoricoDocenteFieldAttributes();

    @Override
    public HistoricoDocenteFieldAttributes getDefinitions() {
        return HistoricoDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix accumulated so far. FK() passes null to start at this table's
         * root.
         */
        public Relations(String currentPath) {
            super(HistoricoDocente.this, currentPath);
        }

        /**
         * Creates a throwaway target bean only because its Relations is an inner class that needs
         * an enclosing instance. The extended path is handed on so further calls keep chaining
         * from the new segment.
         */
        public HistoricoDocenteId.Relations id() {
            HistoricoDocenteId c = new HistoricoDocenteId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID() ends navigation with the key path as text, whereas id() continues into the key's
         * own fields.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String DATEFINAL() {
            return buildPath("dateFinal");
        }

        public String DATEINICIAL() {
            return buildPath("dateInicial");
        }

        public String HORASCONTPERIODO() {
            return buildPath("horasContPeriodo");
        }

        public String HORASCONTRATADAS() {
            return buildPath("horasContratadas");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create a Relations.
     */
    private static HistoricoDocente dummyObj = new HistoricoDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistoricoDocente> getDataSet() {
        return HistoricoDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistoricoDocente> getDataSetInstance() {
        // Creates a new dataset on each call, bound to the named session factory. It receives the
        // key names joined by commas, for example "a,b" for two key fields.
        return new HibernateDataSet(HistoricoDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names without regard to case and reads only this object's own fields, so dotted
     * paths are not followed here. Any other name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateFinal".equalsIgnoreCase(attributeName))
            return this.dateFinal;
        if ("dateInicial".equalsIgnoreCase(attributeName))
            return this.dateInicial;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("horasContPeriodo".equalsIgnoreCase(attributeName))
            return this.horasContPeriodo;
        if ("horasContratadas".equalsIgnoreCase(attributeName))
            return this.horasContratadas;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    /**
     * The tests run one after another with no else, and at most one matches a given name. A null
     * or unknown name changes nothing. Exact names match case-insensitively, while the dotted
     * prefixes below are case-sensitive. Values are cast to the field type, so a value of the
     * wrong class throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csd.HistoricoDocenteId) attributeValue;
        // For a dotted name, the nested bean is created if it is null and receives the rest after
        // the first dot. For example, "funcionarios.a.b" passes "a.b" to
        // Funcionarios.setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.HistoricoDocenteId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFinal".equalsIgnoreCase(attributeName))
            this.dateFinal = (java.util.Date) attributeValue;
        if ("dateInicial".equalsIgnoreCase(attributeName))
            this.dateInicial = (java.util.Date) attributeValue;
        if ("horasContPeriodo".equalsIgnoreCase(attributeName))
            this.horasContPeriodo = (String) attributeValue;
        if ("horasContratadas".equalsIgnoreCase(attributeName))
            this.horasContratadas = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key names from HistoricoDocenteId once, under synchronization, so concurrent
        // first calls build a single list. Callers receive the cached list itself, so changing it
        // changes what every later call sees.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : HistoricoDocenteId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces. With no key fields, the result is the
        // empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return HistoricoDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistoricoDocente.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when HistoricoDocenteId lists more than one key field.
        return (HistoricoDocente.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Unlike most name tests here, "id" matches case-sensitively. Each key field's string
        // value is joined by ':' in HistoricoDocenteId field order. A null id gives empty parts,
        // for example ":" for two fields. setAttributeFromString parses this same format.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : HistoricoDocenteId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must be non-null from here on. Dotted paths go to the inherited bean-path
        // parser. Plain names are read through getAttribute and returned trimmed, with null turned
        // into "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private HistoricoDocenteId id;
    private java.util.Date dateFinal;
    private java.util.Date dateInicial;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private String horasContPeriodo;
    private String horasContratadas;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Stays null until the first getPKFieldList call fills it, and is shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public HistoricoDocente() {
    }

    public HistoricoDocente(HistoricoDocenteId id) {
        this.id = id;
    }

    public HistoricoDocenteId getId() {
        return this.id;
    }

    public HistoricoDocente setId(HistoricoDocenteId id) {
        this.id = id;
        return this;
    }

    public java.util.Date getDateFinal() {
        return this.dateFinal;
    }

    public HistoricoDocente setDateFinal(java.util.Date dateFinal) {
        this.dateFinal = dateFinal;
        return this;
    }

    public java.util.Date getDateInicial() {
        return this.dateInicial;
    }

    public HistoricoDocente setDateInicial(java.util.Date dateInicial) {
        this.dateInicial = dateInicial;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public HistoricoDocente setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public String getHorasContPeriodo() {
        return this.horasContPeriodo;
    }

    public HistoricoDocente setHorasContPeriodo(String horasContPeriodo) {
        this.horasContPeriodo = horasContPeriodo;
        return this;
    }

    public String getHorasContratadas() {
        return this.horasContratadas;
    }

    public HistoricoDocente setHorasContratadas(String horasContratadas) {
        this.horasContratadas = horasContratadas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public HistoricoDocente setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Includes the class name, the hex hashCode and the four scalar fields. id and the
        // relations are not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFINAL).append("='").append(getDateFinal()).append("' ");
        buffer.append(Fields.DATEINICIAL).append("='").append(getDateInicial()).append("' ");
        buffer.append(Fields.HORASCONTPERIODO).append("='").append(getHorasContPeriodo()).append("' ");
        buffer.append(Fields.HORASCONTRATADAS).append("='").append(getHorasContratadas()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so the result depends on hashCode and the four scalar fields and
     * ignores id and the relations. Because it takes a HistoricoDocente rather than Object, it
     * overloads equals instead of overriding it, and collections do not call it.
     */
    public boolean equals(HistoricoDocente other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses getAttributeAsString("id"). The value is split on ':' and each part is set on a
        // new key in field order; for example, "10:3" sets "10" on the first key field and "3" on
        // the second. The value needs at least as many parts as there are key fields, otherwise
        // values[count] throws. The old key is replaced only after all parts are set.
        if ("id".equals(attributeName)) {
            HistoricoDocenteId newID = new HistoricoDocenteId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HistoricoDocenteId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.HistoricoDocenteId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tableLectivo value is taken as the related row's code. A new TableLectivo
        // holding only codeLectivo replaces the current one, and null or "" clears the link.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Null or empty text clears the date, and any other text goes to AttributeParser.toDate.
        // The hour fields below store the text unchanged, so "" stays "".
        if ("dateFinal".equalsIgnoreCase(attributeName))
            this.dateFinal = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicial".equalsIgnoreCase(attributeName))
            this.dateInicial = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("horasContPeriodo".equalsIgnoreCase(attributeName))
            this.horasContPeriodo = attributeValue;
        if ("horasContratadas".equalsIgnoreCase(attributeName))
            this.horasContratadas = attributeValue;
    }

    /**
     * Returns the factory's current session instead of opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying the database, so a missing
     * row shows up only when the proxy is first used. A null id returns null without touching the
     * session.
     */
    public static HistoricoDocente getProxy(Session session, pt.bratevex.alratro.model.data.csd.HistoricoDocenteId id) {
        if (id == null)
            return null;
        return (HistoricoDocente) session.load(HistoricoDocente.class, id);
    }

    public static HistoricoDocente getProxy(pt.bratevex.alratro.model.data.csd.HistoricoDocenteId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only if the caller has none, and commits only a transaction it
        // began itself. A caller's open transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistoricoDocente result = (HistoricoDocente) session.load(HistoricoDocente.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads the row, or the session's cached copy, and returns null when no row has
     * this id.
     */
    public static HistoricoDocente getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csd.HistoricoDocenteId id) {
        if (id == null)
            return null;
        return (HistoricoDocente) session.get(HistoricoDocente.class, id);
    }

    public static HistoricoDocente getInstance(pt.bratevex.alratro.model.data.csd.HistoricoDocenteId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Handles the transaction the same way as getProxy, but uses get, so the result is a
        // loaded object or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistoricoDocente result = (HistoricoDocente) session.get(HistoricoDocente.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
