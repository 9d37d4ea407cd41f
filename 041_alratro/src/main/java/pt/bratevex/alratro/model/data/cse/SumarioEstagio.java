/*
 * Maps one SumarioEstagio row, keyed by a single Long id, with five more plain fields and two
 * associations: estagios to Estagios and funcionarios to Funcionarios. Name-based accessors read
 * and write fields by case-insensitive name. The setters also accept dotted names such as
 * "estagios.id", creating the related bean if needed and forwarding the remainder to it. FK()
 * returns a Relations object whose methods produce criteria paths and can step into the Relations
 * of either associated bean. The static getProxy and getInstance methods fetch rows through
 * Hibernate's load and get, beginning and committing a transaction only when the current session
 * has none active.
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
 * Bean with relations and attributes definitions for the table SumarioEstagio,
 * hibernate sessionFactory alratro.
 *
 **/
public class SumarioEstagio extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SumarioEstagio>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String AGENDADO = "agendado";
        public static final String DATA = "data";
        public static final String DESCRICAO = "descricao";
        public static final String HORAFIM = "horaFim";
        public static final String HORAINICIO = "horaInicio";
        public static final String ID = "id";
        /**
         * ESTAGIOS and FUNCIONARIOS exist as names, but values() below leaves them out and lists
         * only the six plain fields; toString prints the same six.
         */
        public static final String ESTAGIOS = "estagios";
        public static final String FUNCIONARIOS = "funcionarios";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AGENDADO);
            _fields.add(DATA);
            _fields.add(DESCRICAO);
            _fields.add(HORAFIM);
            _fields.add(HORAINICIO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to each HibernateDataSet
     * from getDataSetInstance.
     */
    public static SumarioEstagioFieldAttributes FieldAttributes = new SumarioEstagioFieldAttributes();

    @Override
    public SumarioEstagioFieldAttributes getDefinitions() {
        return SumarioEstagio.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(SumarioEstagio.this, currentPath);
        }

        /**
         * Creates a throwaway Estagios only to own the nested Relations, which starts from this
         * path plus "estagios"; calls can then chain as FK().estagios() followed by an Estagios
         * path method.
         */
        public pt.bratevex.alratro.model.data.cse.Estagios.Relations estagios() {
            pt.bratevex.alratro.model.data.cse.Estagios c = new pt.bratevex.alratro.model.data.cse.Estagios();
            return c.new Relations(buildPath("estagios"));
        }

        /**
         * Same pattern for the Funcionarios association, which lives in another package.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public String AGENDADO() {
            return buildPath("agendado");
        }

        public String DATA() {
            return buildPath("data");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String HORAFIM() {
            return buildPath("horaFim");
        }

        public String HORAINICIO() {
            return buildPath("horaInicio");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Outer instance needed to create the non-static inner Relations in FK().
     */
    private static SumarioEstagio dummyObj = new SumarioEstagio();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<SumarioEstagio> getDataSet() {
        return SumarioEstagio.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SumarioEstagio> getDataSetInstance() {
        // Creates a new HibernateDataSet per call; the key string passed here is "id", from
        // getPKFieldListAsString.
        return new HibernateDataSet(SumarioEstagio.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * This case-insensitive lookup also returns the two association objects, which Fields.values()
     * leaves out; an unknown or null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("agendado".equalsIgnoreCase(attributeName))
            return this.agendado;
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("estagios".equalsIgnoreCase(attributeName))
            return this.estagios;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("horaFim".equalsIgnoreCase(attributeName))
            return this.horaFim;
        if ("horaInicio".equalsIgnoreCase(attributeName))
            return this.horaInicio;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * The checks run in sequence rather than as else-ifs; since the names differ, at most one
     * branch applies to a given name. A name equal to "estagios" replaces the whole reference. The
     * prefix test is case-sensitive, so "Estagios.id" matches neither branch and is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("estagios".equalsIgnoreCase(attributeName))
            this.estagios = (pt.bratevex.alratro.model.data.cse.Estagios) attributeValue;
        if (attributeName != null && attributeName.startsWith("estagios.")) {
            // Creates an empty Estagios the first time a nested name arrives, so later nested
            // names fill the same object. The split with limit 2 keeps the rest intact, so
            // "estagios.a.b" forwards "a.b".
            if (this.estagios == null)
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
            this.estagios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The casts throw ClassCastException for a value of another type, e.g. an Integer for
        // horaFim, and null clears the field.
        if ("agendado".equalsIgnoreCase(attributeName))
            this.agendado = (String) attributeValue;
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("horaFim".equalsIgnoreCase(attributeName))
            this.horaFim = (Long) attributeValue;
        if ("horaInicio".equalsIgnoreCase(attributeName))
            this.horaInicio = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation of a one-element list holding "id"; every later call returns
        // that same list, so adding to it would change the key for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key "id" no comma is written, so the result is "id".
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
        return SumarioEstagioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SumarioEstagio.getPKFieldList();
    }

    /**
     * False while the list holds only "id".
     */
    public boolean isCompositePK() {
        return (SumarioEstagio.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names such as "estagios.id" are resolved by the inherited path parser. Plain names
     * come from getAttribute, with null turned into "" and other values trimmed; a null name
     * throws NullPointerException.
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

    private String agendado;
    private java.util.Date data;
    private String descricao;
    /**
     * Association fields, filled either through their setters or through dotted names in
     * setAttribute and setAttributeFromString.
     */
    private pt.bratevex.alratro.model.data.cse.Estagios estagios;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long horaFim;
    private Long horaInicio;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public SumarioEstagio() {
    }

    public SumarioEstagio(Long id) {
        this.id = id;
    }

    public String getAgendado() {
        return this.agendado;
    }

    public SumarioEstagio setAgendado(String agendado) {
        this.agendado = agendado;
        return this;
    }

    public java.util.Date getData() {
        return this.data;
    }

    public SumarioEstagio setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public SumarioEstagio setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Estagios getEstagios() {
        return this.estagios;
    }

    public SumarioEstagio setEstagios(pt.bratevex.alratro.model.data.cse.Estagios estagios) {
        this.estagios = estagios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public SumarioEstagio setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getHoraFim() {
        return this.horaFim;
    }

    public SumarioEstagio setHoraFim(Long horaFim) {
        this.horaFim = horaFim;
        return this;
    }

    public Long getHoraInicio() {
        return this.horaInicio;
    }

    public SumarioEstagio setHoraInicio(Long horaInicio) {
        this.horaInicio = horaInicio;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public SumarioEstagio setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hex part comes from hashCode, which this class does not override. The associations
        // are left out, so printing never walks into Estagios or Funcionarios.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AGENDADO).append("='").append(getAgendado()).append("' ");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.HORAFIM).append("='").append(getHoraFim()).append("' ");
        buffer.append(Fields.HORAINICIO).append("='").append(getHoraInicio()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is used only when the argument's static type is SumarioEstagio. Because
     * toString embeds the hash, equal strings also need equal results from the inherited hashCode.
     * A null argument throws NullPointerException.
     */
    public boolean equals(SumarioEstagio other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested names are forwarded in text form to the related bean's own
        // setAttributeFromString, which first creates that bean if it is null, as in setAttribute.
        if (attributeName != null && attributeName.startsWith("estagios.")) {
            if (this.estagios == null)
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
            this.estagios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "estagios" value becomes a new Estagios whose "id" is set from the text, e.g.
        // "12"; null or "" clears the association. A plain "funcionarios" name has no branch here
        // and leaves that field unchanged.
        if ("estagios".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.estagios = null;
            else {
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
                this.estagios.setAttributeFromString("id", attributeValue);
            }
        }
        if ("agendado".equalsIgnoreCase(attributeName))
            this.agendado = attributeValue;
        // null or "" gives null; other text goes to AttributeParser.toDate untrimmed.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // The text is trimmed before parsing, so " 900 " becomes 900. A blank " " is not caught by
        // the empty check and makes Long.valueOf throw NumberFormatException.
        if ("horaFim".equalsIgnoreCase(attributeName))
            this.horaFim = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicio".equalsIgnoreCase(attributeName))
            this.horaInicio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load may return an uninitialized proxy without querying; for a missing row, Hibernate throws
     * ObjectNotFoundException only when the proxy is first used. The caller's session and
     * transaction are used as given.
     */
    public static SumarioEstagio getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (SumarioEstagio) session.load(SumarioEstagio.class, id);
    }

    public static SumarioEstagio getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so that only a transaction begun
        // here is committed and a caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        SumarioEstagio result = (SumarioEstagio) session.load(SumarioEstagio.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static SumarioEstagio getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get queries the row when needed and returns null if no row has this id, unlike load.
        return (SumarioEstagio) session.get(SumarioEstagio.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but with get, so a missing row yields
     * null instead of a proxy.
     */
    public static SumarioEstagio getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        SumarioEstagio result = (SumarioEstagio) session.get(SumarioEstagio.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
