/*
 * Maps T_DETALHE_AULA rows to a bean keyed by DetalheAulaId and linked to Funcionarios, Ocupacoes,
 * SumariosAulas, TableSala and Turma. The framework reads and writes it by name: setAttribute and
 * setAttributeFromString either set a field directly or, for a name such as "turma.x", create the
 * related bean if it is missing and pass it the text after the first dot. Key names are copied
 * once from DetalheAulaId.Fields into the shared pkFieldList, which drives isCompositePK and the
 * key string given to HibernateDataSet. The static getInstance and getProxy methods look rows up
 * through the SESSION_FACTORY_NAME factory.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_DETALHE_AULA,
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalheAula extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalheAula>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String TABLESALAID = "tableSalaId";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String OCUPACOES = "ocupacoes";
        public static final String SUMARIOSAULAS = "sumariosAulas";
        public static final String TABLESALA = "tableSala";
        public static final String TURMA = "turma";
        public static final String ID = "id";
        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String DATEOCUPACAO = "dateOcupacao";
        public static final String NUMBEROCUPACAO = "numberOcupacao";
        public static final String NUMBERDETALHE = "numberDetalhe";

        /**
         * Lists only funcionariosId and tableSalaId, the two plain scalar fields; toString renders
         * the same two.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FUNCIONARIOSID);
            _fields.add(TABLESALAID);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions, and passed to each HibernateDataSet built
     * by getDataSetInstance.
     */
    public static DetalheAulaFieldAttributes FieldAttributes = new DetalheAulaFieldAttributes();

    @Override
    public DetalheAulaFieldAttributes getDefinitions() {
        return DetalheAula.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DetalheAula.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway bean only to create its inner Relations, passing
         * this path extended by the relation name, so chained calls such as FK().turma() build
         * nested criteria paths.
         */
        public DetalheAulaId.Relations id() {
            DetalheAulaId c = new DetalheAulaId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID() returns the path to the key as a whole, while id() allows navigating into its
         * parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csh.Ocupacoes.Relations ocupacoes() {
            pt.bratevex.alratro.model.data.csh.Ocupacoes c = new pt.bratevex.alratro.model.data.csh.Ocupacoes();
            return c.new Relations(buildPath("ocupacoes"));
        }

        public pt.bratevex.alratro.model.data.csd.SumariosAulas.Relations sumariosAulas() {
            pt.bratevex.alratro.model.data.csd.SumariosAulas c = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            return c.new Relations(buildPath("sumariosAulas"));
        }

        public pt.bratevex.alratro.model.data.csh.TableSala.Relations tableSala() {
            pt.bratevex.alratro.model.data.csh.TableSala c = new pt.bratevex.alratro.model.data.csh.TableSala();
            return c.new Relations(buildPath("tableSala"));
        }

        public pt.bratevex.alratro.model.data.cse.Turma.Relations turma() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turma"));
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String TABLESALAID() {
            return buildPath("tableSalaId");
        }

    }

    private static DetalheAula dummyObj = new DetalheAula();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Inner Relations instances need an enclosing bean; the static dummyObj supplies it, and
        // the null path marks the root.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalheAula> getDataSet() {
        return DetalheAula.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalheAula> getDataSetInstance() {
        // Builds a new data set on each call from the SESSION_FACTORY_NAME factory, describing the
        // key by getPKFieldListAsString, which is the DetalheAulaId field names joined by commas.
        return new HibernateDataSet(DetalheAula.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches names ignoring case and returns the stored object itself, including whole
        // related beans, without following dotted paths; an unknown name gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("ocupacoes".equalsIgnoreCase(attributeName))
            return this.ocupacoes;
        if ("sumariosAulas".equalsIgnoreCase(attributeName))
            return this.sumariosAulas;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            return this.tableSalaId;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The branches are independent ifs: a whole name such as "id" is compared ignoring case,
        // but the "id." prefix test is case-sensitive, so "ID.x" matches neither and is ignored.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.DetalheAulaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            // A missing key is created on demand, so a nested name can be set before any key
            // exists.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.DetalheAulaId();
            // Splitting with limit 2 keeps deeper paths intact: "id.a.b" passes "a.b" to the key's
            // own setAttribute.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ocupacoes".equalsIgnoreCase(attributeName))
            this.ocupacoes = (pt.bratevex.alratro.model.data.csh.Ocupacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("ocupacoes.")) {
            if (this.ocupacoes == null)
                this.ocupacoes = new pt.bratevex.alratro.model.data.csh.Ocupacoes();
            this.ocupacoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("sumariosAulas".equalsIgnoreCase(attributeName))
            this.sumariosAulas = (pt.bratevex.alratro.model.data.csd.SumariosAulas) attributeValue;
        if (attributeName != null && attributeName.startsWith("sumariosAulas.")) {
            if (this.sumariosAulas == null)
                this.sumariosAulas = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            this.sumariosAulas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSala".equalsIgnoreCase(attributeName))
            this.tableSala = (pt.bratevex.alratro.model.data.csh.TableSala) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (pt.bratevex.alratro.model.data.cse.Turma) attributeValue;
        // The same create-then-delegate pattern used for id applies to each relation.
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar ids are plain casts, so a non-Long value throws ClassCastException and null
        // clears the field.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copied once, under the class lock, from DetalheAulaId.Fields.values() in that order;
        // later calls return the same shared, mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DetalheAulaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, so [a, b] becomes "a,b"; an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DetalheAulaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalheAula.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when DetalheAulaId lists more than one key field, as the pkFieldList copy reflects.
        return (DetalheAula.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Renders the key as its parts joined by ':' in DetalheAulaId.Fields order; a null key
        // still yields one empty slot per part, so three parts would give "::". This "id" test is
        // case-sensitive, unlike getAttributeNoGraphNavigation.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DetalheAulaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser; plain names go through
        // getAttribute, with null returned as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; setAttributeFromString("id", ...) replaces it as a whole, while names of the
     * form "id.x" update one part.
     */
    private DetalheAulaId id;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    /**
     * Held beside the funcionarios relation as a plain value; setting one does not change the
     * other.
     */
    private Long funcionariosId;
    private pt.bratevex.alratro.model.data.csh.Ocupacoes ocupacoes;
    private pt.bratevex.alratro.model.data.csd.SumariosAulas sumariosAulas;
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    /**
     * Like funcionariosId, this is set independently of the tableSala relation field.
     */
    private Long tableSalaId;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    /**
     * Shared by all instances and filled lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public DetalheAula() {
    }

    public DetalheAula(DetalheAulaId id) {
        this.id = id;
    }

    public DetalheAulaId getId() {
        return this.id;
    }

    public DetalheAula setId(DetalheAulaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public DetalheAula setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public DetalheAula setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.Ocupacoes getOcupacoes() {
        return this.ocupacoes;
    }

    public DetalheAula setOcupacoes(pt.bratevex.alratro.model.data.csh.Ocupacoes ocupacoes) {
        this.ocupacoes = ocupacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.SumariosAulas getSumariosAulas() {
        return this.sumariosAulas;
    }

    public DetalheAula setSumariosAulas(pt.bratevex.alratro.model.data.csd.SumariosAulas sumariosAulas) {
        this.sumariosAulas = sumariosAulas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public DetalheAula setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    public Long getTableSalaId() {
        return this.tableSalaId;
    }

    public DetalheAula setTableSalaId(Long tableSalaId) {
        this.tableSalaId = tableSalaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public DetalheAula setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Shows only the two scalar ids after the class name and hash code; the key and the
        // relations are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.TABLESALAID).append("='").append(getTableSalaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalheAula other) {
        // Compares the strings from toString, so only the class name, the hash code,
        // funcionariosId and tableSalaId take part.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses a text key such as "a:b:c" by splitting on ':' and assigning the parts to
        // DetalheAulaId.Fields in order; extra parts are ignored, too few parts throw
        // ArrayIndexOutOfBoundsException, and split drops trailing empty strings, so "5::" counts
        // as one part.
        if ("id".equals(attributeName)) {
            DetalheAulaId newID = new DetalheAulaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DetalheAulaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A single-part update creates the key if it is missing and passes the text after the
        // first dot to the key's setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.DetalheAulaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each relation follows the same pattern; the bare names funcionarios, sumariosAulas and
        // tableSala match no branch in this method and leave the bean unchanged.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ocupacoes.")) {
            if (this.ocupacoes == null)
                this.ocupacoes = new pt.bratevex.alratro.model.data.csh.Ocupacoes();
            this.ocupacoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("sumariosAulas.")) {
            if (this.sumariosAulas == null)
                this.sumariosAulas = new pt.bratevex.alratro.model.data.csd.SumariosAulas();
            this.sumariosAulas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related bean's id as text: null or empty clears the link,
        // and anything else replaces it with a new Ocupacoes holding only that id.
        if ("ocupacoes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ocupacoes = null;
            else {
                this.ocupacoes = new pt.bratevex.alratro.model.data.csh.Ocupacoes();
                this.ocupacoes.setAttributeFromString("id", attributeValue);
            }
        }
        // Turma gets the same handling; the new Turma parses the id text itself.
        if ("turma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turma = null;
            else {
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
                this.turma.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" clears the id; otherwise the trimmed text is parsed, so " 7 " gives 7 and
        // non-numeric text throws NumberFormatException.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the SESSION_FACTORY_NAME factory; no transaction is
        // started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static DetalheAula getProxy(Session session, pt.bratevex.alratro.model.data.csh.DetalheAulaId id) {
        // Uses Hibernate load, which may return an uninitialised proxy without querying, so a
        // missing row shows up only when the proxy is first used; a null id returns null without
        // touching the session.
        if (id == null)
            return null;
        return (DetalheAula) session.load(DetalheAula.class, id);
    }

    public static DetalheAula getProxy(pt.bratevex.alratro.model.data.csh.DetalheAulaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already open, so only a transaction started here is
        // committed and an outer caller's transaction is left untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalheAula result = (DetalheAula) session.load(DetalheAula.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static DetalheAula getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.DetalheAulaId id) {
        if (id == null)
            return null;
        // Uses Hibernate get, which queries the database or uses the session cache and returns
        // null when no row has this key.
        return (DetalheAula) session.get(DetalheAula.class, id);
    }

    public static DetalheAula getInstance(pt.bratevex.alratro.model.data.csh.DetalheAulaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Handles transactions as getProxy does: it begins one only if none is active and commits
        // only what it began.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalheAula result = (DetalheAula) session.get(DetalheAula.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
