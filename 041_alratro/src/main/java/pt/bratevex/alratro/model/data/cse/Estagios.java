/*
 * Maps one row of the Estagios table for the "alratro" Hibernate session factory. A row is keyed
 * by a single Long id and has two more Long columns (idAluno, idInscri), three many-to-one links
 * (Funcionarios, TableStatus, TableTipoEstagio) and a set of EstagiosLocal rows. Generic code
 * reads and writes attributes by name through getAttribute/setAttribute and their string forms;
 * dotted names such as "tableStatus.x" are passed on to the linked bean, which is created when
 * absent. Relations builds criteria paths, and FieldAttributes feeds the data sets from
 * getDataSetInstance. The static getProxy/getInstance helpers look rows up by id, opening and
 * committing a transaction only when the current session has none active.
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
 * Bean with relations and attributes definitions for the table Estagios,
 * hibernate sessionFactory alratro.
 *
 **/
public class Estagios extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Estagios>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String IDALUNO = "idAluno";
        public static final String IDINSCRI = "idInscri";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLESTATUS = "tableStatus";
        public static final String TABLETIPOESTAGIO = "tableTipoEstagio";
        public static final String ESTAGIOSLOCALS = "estagiosLocals";

        /**
         * Lists only the three scalar columns, in the order id, idAluno, idInscri; none of the
         * relation names is included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(IDALUNO);
            _fields.add(IDINSCRI);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set.
     */
    public static EstagiosFieldAttributes FieldAttributes = new EstagiosFieldAttributes();

    @Override
    public EstagiosFieldAttributes getDefinitions() {
        return Estagios.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK passes null to start a path at this table; nested relations pass the path built so
         * far.
         */
        public Relations(String currentPath) {
            super(Estagios.this, currentPath);
        }

        /**
         * Each relation method returns the target bean's Relations rooted at this path plus the
         * relation name, so calls can chain, for example FK().tableStatus() followed by a column
         * method of TableStatus.Relations. A throwaway target bean is created only to serve as the
         * outer instance.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStatus.Relations tableStatus() {
            pt.bratevex.alratro.model.data.cse.TableStatus c = new pt.bratevex.alratro.model.data.cse.TableStatus();
            return c.new Relations(buildPath("tableStatus"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipoEstagio.Relations tableTipoEstagio() {
            pt.bratevex.alratro.model.data.cse.TableTipoEstagio c = new pt.bratevex.alratro.model.data.cse.TableTipoEstagio();
            return c.new Relations(buildPath("tableTipoEstagio"));
        }

        /**
         * estagiosLocals is a set of rows, and this path leads through it to EstagiosLocal
         * columns.
         */
        public pt.bratevex.alratro.model.data.cse.EstagiosLocal.Relations estagiosLocals() {
            pt.bratevex.alratro.model.data.cse.EstagiosLocal c = new pt.bratevex.alratro.model.data.cse.EstagiosLocal();
            return c.new Relations(buildPath("estagiosLocals"));
        }

        /**
         * Column paths for the scalar attributes, built by appending the column name in the same
         * way.
         */
        public String ID() {
            return buildPath("id");
        }

        public String IDALUNO() {
            return buildPath("idAluno");
        }

        public String IDINSCRI() {
            return buildPath("idInscri");
        }

    }

    /**
     * Outer instance needed by the static FK() to create the inner Relations class.
     */
    private static Estagios dummyObj = new Estagios();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Estagios> getDataSet() {
        return Estagios.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Estagios> getDataSetInstance() {
        // The key string passed here is "id", the only name getPKFieldList holds.
        return new HibernateDataSet(Estagios.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively and the raw field is returned, for estagiosLocals the Set
     * itself. Unknown or dotted names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("estagiosLocals".equalsIgnoreCase(attributeName))
            return this.estagiosLocals;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idAluno".equalsIgnoreCase(attributeName))
            return this.idAluno;
        if ("idInscri".equalsIgnoreCase(attributeName))
            return this.idInscri;
        if ("tableStatus".equalsIgnoreCase(attributeName))
            return this.tableStatus;
        if ("tableTipoEstagio".equalsIgnoreCase(attributeName))
            return this.tableTipoEstagio;
        return null;
    }

    /**
     * A plain name replaces the field after a cast, which throws ClassCastException for a wrong
     * type. Dotted names for the three many-to-one links cut at the first dot, create the linked
     * bean if it is null and pass on the remainder. The dotted checks are case-sensitive.
     * estagiosLocals accepts only a whole Set, cast without checking its element type, and has no
     * dotted form.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatus".equalsIgnoreCase(attributeName))
            this.tableStatus = (pt.bratevex.alratro.model.data.cse.TableStatus) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatus.")) {
            if (this.tableStatus == null)
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatus.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoEstagio".equalsIgnoreCase(attributeName))
            this.tableTipoEstagio = (pt.bratevex.alratro.model.data.cse.TableTipoEstagio) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoEstagio.")) {
            if (this.tableTipoEstagio == null)
                this.tableTipoEstagio = new pt.bratevex.alratro.model.data.cse.TableTipoEstagio();
            this.tableTipoEstagio.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The three numeric columns take Long values only; an Integer for id fails the cast.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = (Long) attributeValue;
        if ("idInscri".equalsIgnoreCase(attributeName))
            this.idInscri = (Long) attributeValue;
        if ("estagiosLocals".equalsIgnoreCase(attributeName))
            this.estagiosLocals = (java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosLocal>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with the single key "id", so isCompositePK is false and
        // getPKFieldListAsString gives "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key this is just "id".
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
        return EstagiosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Estagios.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Estagios.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the base-class path parser. Others give the trimmed text of the value, or
     * "" for null. A null name throws NullPointerException at the contains check.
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

    /**
     * Linked EstagiosLocal rows. The field stays null until it is set, and the getter returns it
     * without creating a set.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosLocal> estagiosLocals;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private Long idAluno;
    private Long idInscri;
    private pt.bratevex.alratro.model.data.cse.TableStatus tableStatus;
    private pt.bratevex.alratro.model.data.cse.TableTipoEstagio tableTipoEstagio;
    private static java.util.List<String> pkFieldList;

    public Estagios() {
    }

    /**
     * Sets only the key; every other attribute stays null.
     */
    public Estagios(Long id) {
        this.id = id;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosLocal> getEstagiosLocals() {
        return this.estagiosLocals;
    }

    public Estagios setEstagiosLocals(java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosLocal> estagiosLocals) {
        this.estagiosLocals = estagiosLocals;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Estagios setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Estagios setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdAluno() {
        return this.idAluno;
    }

    public Estagios setIdAluno(Long idAluno) {
        this.idAluno = idAluno;
        return this;
    }

    public Long getIdInscri() {
        return this.idInscri;
    }

    public Estagios setIdInscri(Long idInscri) {
        this.idInscri = idInscri;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStatus getTableStatus() {
        return this.tableStatus;
    }

    public Estagios setTableStatus(pt.bratevex.alratro.model.data.cse.TableStatus tableStatus) {
        this.tableStatus = tableStatus;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipoEstagio getTableTipoEstagio() {
        return this.tableTipoEstagio;
    }

    public Estagios setTableTipoEstagio(pt.bratevex.alratro.model.data.cse.TableTipoEstagio tableTipoEstagio) {
        this.tableTipoEstagio = tableTipoEstagio;
        return this;
    }

    /**
     * Lists the three scalar columns but none of the relations, so building the text never reads
     * the linked beans or the set.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDALUNO).append("='").append(getIdAluno()).append("' ");
        buffer.append(Fields.IDINSCRI).append("='").append(getIdInscri()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Estagios other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names for the three links are passed on as strings to the linked bean, which is
     * created if missing. Among the plain link names only tableStatus is handled. Names that match
     * no branch leave the bean unchanged.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStatus.")) {
            if (this.tableStatus == null)
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatus.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoEstagio.")) {
            if (this.tableTipoEstagio == null)
                this.tableTipoEstagio = new pt.bratevex.alratro.model.data.cse.TableTipoEstagio();
            this.tableTipoEstagio.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The text is taken as the status row's codeStatus. A null or "" value clears the link,
        // and anything else creates a new TableStatus with only that attribute set.
        if ("tableStatus".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStatus = null;
            else {
                this.tableStatus = new pt.bratevex.alratro.model.data.cse.TableStatus();
                this.tableStatus.setAttributeFromString("codeStatus", attributeValue);
            }
        }
        // A null or "" value gives null. Other text is trimmed and then parsed with Long.valueOf,
        // so " 42 " becomes 42 and "4x" throws NumberFormatException. A value of only spaces is
        // not treated as empty: it trims to "" and fails to parse.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idInscri".equalsIgnoreCase(attributeName))
            this.idInscri = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Same current-session lookup that the static helpers use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying the database; a missing row
     * then fails only when the proxy is first used. A null id gives null.
     */
    public static Estagios getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Estagios) session.load(Estagios.class, id);
    }

    /**
     * Loads through the factory's current session. If no transaction is active, it begins one and
     * commits it right after the load; otherwise the caller's transaction stays open and
     * untouched.
     */
    public static Estagios getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Estagios result = (Estagios) session.load(Estagios.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries at once and returns null when no row has this id.
     */
    public static Estagios getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Estagios) session.get(Estagios.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but it returns either the loaded row or null
     * rather than a proxy.
     */
    public static Estagios getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Estagios result = (Estagios) session.get(Estagios.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
