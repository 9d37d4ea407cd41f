/*
 * Maps a table row onto a Hibernate-managed bean and lets the data-set framework read and write
 * its properties by name. The scalar properties id and ordem and four references to other beans
 * are read through getAttributeNoGraphNavigation and written through setAttribute or
 * setAttributeFromString. A dotted name such as "contrato.id" creates the related bean if it is
 * absent and passes the rest of the path to it. Relations and FK() build criteria path strings,
 * while getDataSetInstance, getProxy and getInstance reach the database through the session
 * factory named by SESSION_FACTORY_NAME, with id as the only key.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ContParticipante,
 * hibernate sessionFactory alratro.
 *
 **/
public class ContParticipante extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContParticipante>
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
        public static final String ORDEM = "ordem";
        public static final String CONTRATO = "contrato";
        public static final String FUNCIONARIOSBYCDDOCENTE = "funcionariosByCdDocente";
        public static final String FUNCIONARIOSBYCDFUNCIONARIO = "funcionariosByCdFuncionario";
        public static final String TABLEPROJTIPOPART = "tableProjTipoPart";

        /**
         * Builds a new list on each call holding only ID and ORDEM; the four relation-name
         * constants are left out, so callers iterating it see the scalar columns only.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; getDefinitions and getDataSetInstance both
     * hand out this same reference.
     */
    public static ContParticipanteFieldAttributes FieldAttributes = new ContParticipanteFieldAttributes();

    @Override
    public ContParticipanteFieldAttributes getDefinitions() {
        return ContParticipante.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here as the starting point of a path chain.
         */
        public Relations(String currentPath) {
            super(ContParticipante.this, currentPath);
        }

        /**
         * Creates a target bean because Relations is an inner class and the c.new expression needs
         * an enclosing instance. The name passed through buildPath becomes the new Relations' base
         * path, so FK().contrato().ID() adds one segment per call.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Contrato.Relations contrato() {
            pt.bratevex.alratro.model.data.web_projeto.Contrato c = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            return c.new Relations(buildPath("contrato"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocente() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocente"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdFuncionario() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdFuncionario"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart.Relations tableProjTipoPart() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart c = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
            return c.new Relations(buildPath("tableProjTipoPart"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Gives FK() an enclosing instance for the inner Relations class; nothing shown here sets its
     * fields.
     */
    private static ContParticipante dummyObj = new ContParticipante();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContParticipante> getDataSet() {
        return ContParticipante.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContParticipante> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call; the key string is "id" because
        // getPKFieldList holds that single name.
        return new HibernateDataSet(ContParticipante.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names only and ignores case, so "ORDEM" returns ordem. A dotted path or an
     * unknown name falls through to null, which callers cannot tell apart from a property whose
     * value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("contrato".equalsIgnoreCase(attributeName))
            return this.contrato;
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocente;
        if ("funcionariosByCdFuncionario".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdFuncionario;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("tableProjTipoPart".equalsIgnoreCase(attributeName))
            return this.tableProjTipoPart;
        return null;
    }

    /**
     * Each if is tested in turn rather than as an else chain, but a given name can satisfy at most
     * one of them, and an unmatched name is silently ignored. Exact names match regardless of
     * case, while the dotted-prefix checks use startsWith and are case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // The cast throws ClassCastException if the value is not a Contrato; null is accepted and
        // clears the reference.
        if ("contrato".equalsIgnoreCase(attributeName))
            this.contrato = (pt.bratevex.alratro.model.data.web_projeto.Contrato) attributeValue;
        // For "contrato.protocolo.id", the split with limit 2 yields "contrato" and
        // "protocolo.id". The remainder goes to Contrato.setAttribute, which repeats the same step
        // for its own protocolo relation.
        if (attributeName != null && attributeName.startsWith("contrato.")) {
            // If no Contrato is set, an empty one is created so the nested write can succeed on a
            // fresh bean; that new object then has only this one attribute filled.
            if (this.contrato == null)
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            this.contrato.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocente = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdFuncionario".equalsIgnoreCase(attributeName))
            this.funcionariosByCdFuncionario = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncionario.")) {
            if (this.funcionariosByCdFuncionario == null)
                this.funcionariosByCdFuncionario = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncionario.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjTipoPart".equalsIgnoreCase(attributeName))
            this.tableProjTipoPart = (pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjTipoPart.")) {
            if (this.tableProjTipoPart == null)
                this.tableProjTipoPart = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
            this.tableProjTipoPart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The cast to Long means an Integer or String value throws ClassCastException; text input
        // belongs in setAttributeFromString.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Fills the static list lazily on the first call, and synchronized makes concurrent first
        // calls build it only once. The same list object is returned every time, so callers must
        // treat it as read-only.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas: [id] gives "id", and a two-key list [a, b] would give
        // "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ContParticipanteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContParticipante.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the key list holds exactly one name.
        return (ContParticipante.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null attributeName throws NullPointerException here. Dotted paths go to the inherited
        // bean-path parser. Plain names go through getAttribute, where null becomes "" and any
        // other value is trimmed, so an ordem of 5 gives "5".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.web_projeto.Contrato contrato;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncionario;
    private Long id;
    private Long ordem;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart tableProjTipoPart;
    /**
     * Static and shared by all instances; it stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public ContParticipante() {
    }

    public ContParticipante(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Contrato getContrato() {
        return this.contrato;
    }

    public ContParticipante setContrato(pt.bratevex.alratro.model.data.web_projeto.Contrato contrato) {
        this.contrato = contrato;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocente() {
        return this.funcionariosByCdDocente;
    }

    public ContParticipante setFuncionariosByCdDocente(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente) {
        this.funcionariosByCdDocente = funcionariosByCdDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdFuncionario() {
        return this.funcionariosByCdFuncionario;
    }

    public ContParticipante setFuncionariosByCdFuncionario(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncionario) {
        this.funcionariosByCdFuncionario = funcionariosByCdFuncionario;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ContParticipante setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ContParticipante setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart getTableProjTipoPart() {
        return this.tableProjTipoPart;
    }

    public ContParticipante setTableProjTipoPart(pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart tableProjTipoPart) {
        this.tableProjTipoPart = tableProjTipoPart;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash code in hex and the two scalar fields, for example
        // "...ContParticipante@1f [id='7' ordem='null' ]". Relations are left out, so formatting
        // never touches related beans.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ContParticipante other) {
        // This overloads Object.equals rather than overriding it, so it is chosen only when the
        // argument's static type is ContParticipante. Two beans are equal when their toString
        // texts match, hash-code text included, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted prefixes are handled first, and each passes the remainder as text to the related
        // bean's own setAttributeFromString. Only contrato and tableProjTipoPart also accept a
        // bare value; the two Funcionarios relations are set by dotted names alone.
        if (attributeName != null && attributeName.startsWith("contrato.")) {
            if (this.contrato == null)
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            this.contrato.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncionario.")) {
            if (this.funcionariosByCdFuncionario == null)
                this.funcionariosByCdFuncionario = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncionario.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjTipoPart.")) {
            if (this.tableProjTipoPart == null)
                this.tableProjTipoPart = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
            this.tableProjTipoPart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contrato".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contrato = null;
            else {
                // A bare value is read as the related key: "12" yields a new Contrato whose id is
                // 12, which replaces any previous reference instead of changing it.
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
                this.contrato.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjTipoPart".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjTipoPart = null;
            else {
                this.tableProjTipoPart = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
                this.tableProjTipoPart.setAttributeFromString("id", attributeValue);
            }
        }
        // The empty check runs before trim, so " 42 " becomes 42, but a blank "   " reaches
        // Long.valueOf as "" and throws NumberFormatException, as does any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Uses the current-context session of the factory named by SESSION_FACTORY_NAME, the same
        // factory that getProxy(Long) and getInstance use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ContParticipante getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // session.load may return an uninitialised proxy without running a query. If the row does
        // not exist, Hibernate reports it only when the proxy is first used, unlike
        // getInstanceForSession, which returns null.
        return (ContParticipante) session.load(ContParticipante.class, id);
    }

    public static ContParticipante getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and commits a transaction only when none is active, so a call made inside a
        // caller's transaction joins it and leaves the commit to the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContParticipante result = (ContParticipante) session.load(ContParticipante.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ContParticipante getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // session.get checks the session cache or the database and returns null when no row has
        // this id.
        return (ContParticipante) session.get(ContParticipante.class, id);
    }

    public static ContParticipante getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy(Long), but it uses get, so the result is a loaded
        // instance or null.
        ContParticipante result = (ContParticipante) session.get(ContParticipante.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
