/*
 * Maps one Cargo row for the alratro Hibernate session factory: four scalar columns, links to
 * Funcionarios, TableCargo and TableMoedas, and a set of CargoInst. Generic code reaches the
 * fields by name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A
 * dotted name such as "tableCargo.x" creates the related bean when it is absent and forwards the
 * rest of the name to it. Relations builds criteria paths, with FK() starting from the root. The
 * static getDataSetInstance, getProxy and getInstance methods tie the class, its single-key PK
 * list and CargoFieldAttributes to that session factory.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Cargo,
 * hibernate sessionFactory alratro.
 *
 **/
public class Cargo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Cargo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLECARGO = "tableCargo";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String CARGOINSTS = "cargoInsts";

        /**
         * Returns only the four scalar names (dateFim, dateInicio, descricao, id) and leaves out
         * the relation names. A new list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every
     * HibernateDataSet that getDataSetInstance builds.
     */
    public static CargoFieldAttributes FieldAttributes = new CargoFieldAttributes();

    @Override
    public CargoFieldAttributes getDefinitions() {
        return Cargo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for this level of the path; FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(Cargo.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway bean of the target type only to act as outer
         * instance for its Relations, and passes this path extended with the relation name. Calls
         * can therefore chain, e.g. FK().tableCargo() followed by a column method of
         * TableCargo.Relations.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csp.TableCargo.Relations tableCargo() {
            pt.bratevex.alratro.model.data.csp.TableCargo c = new pt.bratevex.alratro.model.data.csp.TableCargo();
            return c.new Relations(buildPath("tableCargo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.csp.CargoInst.Relations cargoInsts() {
            pt.bratevex.alratro.model.data.csp.CargoInst c = new pt.bratevex.alratro.model.data.csp.CargoInst();
            return c.new Relations(buildPath("cargoInsts"));
        }

        /**
         * Column methods return the full criteria path string for a scalar attribute instead of a
         * nested Relations.
         */
        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Serves only as outer instance for the Relations built by FK(); no data is ever put in it.
     */
    private static Cargo dummyObj = new Cargo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Cargo> getDataSet() {
        return Cargo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Cargo> getDataSetInstance() {
        // Builds a new data set on each call, keyed by the PK string "id" from
        // getPKFieldListAsString.
        return new HibernateDataSet(Cargo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively against fields only, with no dot handling; any other name,
     * including null, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cargoInsts".equalsIgnoreCase(attributeName))
            return this.cargoInsts;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableCargo".equalsIgnoreCase(attributeName))
            return this.tableCargo;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        return null;
    }

    /**
     * Plain names are matched case-insensitively and the value is cast to the field type, so a
     * value of the wrong type throws ClassCastException. A null name matches nothing and leaves
     * the bean unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Dotted prefixes are matched case-sensitively. For "funcionarios.x" the related bean is
        // created if missing and receives "x", the part after the first dot from split("\\.", 2).
        // Deeper paths keep their remaining dots, so "tableMoedas.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCargo".equalsIgnoreCase(attributeName))
            this.tableCargo = (pt.bratevex.alratro.model.data.csp.TableCargo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCargo.")) {
            if (this.tableCargo == null)
                this.tableCargo = new pt.bratevex.alratro.model.data.csp.TableCargo();
            this.tableCargo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cargoInsts".equalsIgnoreCase(attributeName))
            this.cargoInsts = (java.util.Set<pt.bratevex.alratro.model.data.csp.CargoInst>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list lazily on the first call. It is synchronized so that concurrent first
        // calls build only one list, and every later call returns that same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the PK names with commas; with the single entry here the result is "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CargoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Cargo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the list holds only id.
        return (Cargo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser. The name must be non-null, because
        // contains is called on it first.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes "" and any other value is trimmed, so a descricao of " Chefe "
        // reads as "Chefe".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Set<pt.bratevex.alratro.model.data.csp.CargoInst> cargoInsts;
    /** column DT_FIM */
    private java.util.Date dateFim;
    /** column DT_INICIO */
    private java.util.Date dateInicio;
    private String descricao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private pt.bratevex.alratro.model.data.csp.TableCargo tableCargo;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    /**
     * Cache for getPKFieldList, shared by all instances and null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public Cargo() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public Cargo(Long id) {
        this.id = id;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csp.CargoInst> getCargoInsts() {
        return this.cargoInsts;
    }

    /**
     * Setters return this so that calls can be chained, e.g. new
     * Cargo().setId(1L).setDescricao(...).
     */
    public Cargo setCargoInsts(java.util.Set<pt.bratevex.alratro.model.data.csp.CargoInst> cargoInsts) {
        this.cargoInsts = cargoInsts;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public Cargo setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public Cargo setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Cargo setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Cargo setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Cargo setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCargo getTableCargo() {
        return this.tableCargo;
    }

    public Cargo setTableCargo(pt.bratevex.alratro.model.data.csp.TableCargo tableCargo) {
        this.tableCargo = tableCargo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Cargo setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    @Override
    public String toString() {
        // Holds the class name, hashCode in hex and the four scalar fields only; relation fields
        // are left out of the text.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, which includes the hashCode hex as well as the four scalar
     * values. other must be non-null, or toString throws NullPointerException.
     */
    public boolean equals(Cargo other) {
        return toString().equals(other.toString());
    }

    /**
     * Nested prefixes are handled first and create the related bean as setAttribute does; plain
     * names are then parsed from text. Of the relations, only tableMoedas accepts a plain key: a
     * non-empty value builds a new TableMoedas whose codeMoeda is parsed from it, replacing any
     * earlier object.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCargo.")) {
            if (this.tableCargo == null)
                this.tableCargo = new pt.bratevex.alratro.model.data.csp.TableCargo();
            this.tableCargo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            // Both null and "" clear the link.
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Dates are parsed by AttributeParser.toDate unless the text is null or empty, in which
        // case null is stored.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Stored as given, so "" stays "" rather than becoming null.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // The text is trimmed before parsing, so " 42 " gives 42L; non-numeric text throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound by the factory's current-session context; no transaction is
        // started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load may return an uninitialised proxy without querying the database. A null id returns null
     * before the session is touched.
     */
    public static Cargo getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Cargo) session.load(Cargo.class, id);
    }

    public static Cargo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // This method begins and commits its own transaction only when the caller has none active;
        // an existing transaction is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Cargo result = (Cargo) session.load(Cargo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get queries the database or uses the session cache, and returns null when no row has this
     * id, unlike load.
     */
    public static Cargo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Cargo) session.get(Cargo.class, id);
    }

    /**
     * Handles transactions the same way as getProxy(Long) but uses get, so the result is null for
     * an unknown id.
     */
    public static Cargo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Cargo result = (Cargo) session.get(Cargo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
