/*
 * Maps a T_DETALHE_HORARIO_REF row to a bean keyed by a DetalheHorarioRefId object, linked to
 * Funcionarios, HorarioReferencia, TableSala and Turma, and holding two raw Long columns. Generic
 * code reads and writes the bean by attribute name: getAttributeNoGraphNavigation and setAttribute
 * handle objects, while getAttributeAsString and setAttributeFromString handle text. Dotted names
 * such as turma.id are passed on to the linked bean, which is created when a write finds it
 * absent. The static getProxy and getInstance methods fetch rows through the alratro session
 * factory, opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_DETALHE_HORARIO_REF,
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalheHorarioRef extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalheHorarioRef>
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
        public static final String HORARIOREFERENCIA = "horarioReferencia";
        public static final String TABLESALA = "tableSala";
        public static final String TURMA = "turma";
        public static final String ID = "id";
        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String NUMBERAULA = "numberAula";
        public static final String NUMBERDETALHE = "numberDetalhe";

        /**
         * Returns only funcionariosId and tableSalaId, so toString, which is built from these
         * names, shows just those two values.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FUNCIONARIOSID);
            _fields.add(TABLESALAID);
            return _fields;
        }
    }

    /**
     * One shared definition object, returned by getDefinitions and passed to every data set.
     */
    public static DetalheHorarioRefFieldAttributes FieldAttributes = new DetalheHorarioRefFieldAttributes();

    @Override
    public DetalheHorarioRefFieldAttributes getDefinitions() {
        return DetalheHorarioRef.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DetalheHorarioRef.this, currentPath);
        }

        /**
         * Each navigation method creates a new target bean only to serve as the outer instance of
         * its Relations, handing it the path built for this attribute, so calls can be chained
         * into nested criteria paths.
         */
        public DetalheHorarioRefId.Relations id() {
            DetalheHorarioRefId c = new DetalheHorarioRefId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID returns the path string of the key itself, whereas id() continues navigation into the
         * key's own fields.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csh.HorarioReferencia.Relations horarioReferencia() {
            pt.bratevex.alratro.model.data.csh.HorarioReferencia c = new pt.bratevex.alratro.model.data.csh.HorarioReferencia();
            return c.new Relations(buildPath("horarioReferencia"));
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

    /**
     * Gives static FK() an outer instance from which to create Relations.
     */
    private static DetalheHorarioRef dummyObj = new DetalheHorarioRef();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a path at the root; a null currentPath means no prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalheHorarioRef> getDataSet() {
        return DetalheHorarioRef.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalheHorarioRef> getDataSetInstance() {
        // Builds a new data set on each call, passing the composite key names joined with commas.
        return new HibernateDataSet(DetalheHorarioRef.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches case-insensitively and returns linked beans exactly as stored; unknown names give
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("horarioReferencia".equalsIgnoreCase(attributeName))
            return this.horarioReferencia;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            return this.tableSalaId;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact name replaces the whole key object, while an id. prefix changes one field of
        // the key, creating an empty key first if none exists.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId) attributeValue;
        // Prefix checks are case-sensitive, unlike the exact-name checks, and a null name skips
        // them instead of throwing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId();
            // split with limit 2 cuts only at the first dot, so id.a.b passes a.b on to the key
            // bean.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Writing funcionarios.x when no Funcionarios is linked first creates an empty one, so the
        // link is not null after such a write.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("horarioReferencia".equalsIgnoreCase(attributeName))
            this.horarioReferencia = (pt.bratevex.alratro.model.data.csh.HorarioReferencia) attributeValue;
        if (attributeName != null && attributeName.startsWith("horarioReferencia.")) {
            if (this.horarioReferencia == null)
                this.horarioReferencia = new pt.bratevex.alratro.model.data.csh.HorarioReferencia();
            this.horarioReferencia.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Raw Long columns; a value of any other type fails the cast with ClassCastException.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call by copying DetalheHorarioRefId.Fields.values() and reused
        // afterwards. Synchronization keeps concurrent first calls from building it twice, and
        // callers receive the shared list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DetalheHorarioRefId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With key names a, b and c the result is a,b,c.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DetalheHorarioRefFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalheHorarioRef.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when the key class lists more than one field.
        return (DetalheHorarioRef.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact, case-sensitive match joins the key's field texts with ':' in the key's Fields
        // order, the same form that setAttributeFromString splits for id. A separator is added
        // only after non-empty text, so with a null id every part is empty and the result is an
        // empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DetalheHorarioRefId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to getAttributeAsStringParseBeanPath; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Missing values read as an empty string and others are trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; its text form is one value per DetalheHorarioRefId field, joined with ':'.
     */
    private DetalheHorarioRefId id;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    /**
     * funcionariosId and tableSalaId are stored apart from the funcionarios and tableSala objects,
     * and setting one leaves the other unchanged.
     */
    private Long funcionariosId;
    private pt.bratevex.alratro.model.data.csh.HorarioReferencia horarioReferencia;
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    private Long tableSalaId;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    private static java.util.List<String> pkFieldList;

    public DetalheHorarioRef() {
    }

    public DetalheHorarioRef(DetalheHorarioRefId id) {
        this.id = id;
    }

    public DetalheHorarioRefId getId() {
        return this.id;
    }

    public DetalheHorarioRef setId(DetalheHorarioRefId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public DetalheHorarioRef setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public DetalheHorarioRef setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.HorarioReferencia getHorarioReferencia() {
        return this.horarioReferencia;
    }

    public DetalheHorarioRef setHorarioReferencia(pt.bratevex.alratro.model.data.csh.HorarioReferencia horarioReferencia) {
        this.horarioReferencia = horarioReferencia;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public DetalheHorarioRef setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    public Long getTableSalaId() {
        return this.tableSalaId;
    }

    public DetalheHorarioRef setTableSalaId(Long tableSalaId) {
        this.tableSalaId = tableSalaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public DetalheHorarioRef setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists only the two Long columns from Fields.values(), after the class name and hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.TABLESALAID).append("='").append(getTableSalaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalheHorarioRef other) {
        // Compares toString texts, which cover the class name, hashCode and the two Long columns
        // only; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A case-sensitive id expects one ':'-separated value per key field in
        // DetalheHorarioRefId.Fields order, and each piece is parsed by the key's own
        // setAttributeFromString. Extra pieces are ignored, while fewer pieces than fields throw
        // ArrayIndexOutOfBoundsException and a null value throws NullPointerException. split drops
        // trailing empty strings, so a text such as 1:2: yields two pieces, not three.
        if ("id".equals(attributeName)) {
            DetalheHorarioRefId newID = new DetalheHorarioRefId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DetalheHorarioRefId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after every piece is parsed, so a failure
            // part-way leaves the previous id in place.
            this.id = newID;
        }
        // Prefixed names edit one field of the existing key, creating an empty key if none is set.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted paths into links create the linked bean when absent, then pass the rest of the
        // path and the text on. The bare names funcionarios and tableSala have no branch in this
        // method, so those links are set from text only through such paths.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("horarioReferencia.")) {
            if (this.horarioReferencia == null)
                this.horarioReferencia = new pt.bratevex.alratro.model.data.csh.HorarioReferencia();
            this.horarioReferencia.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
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
        // A bare horarioReferencia or turma value is read as the linked bean's id text. Null or an
        // empty string clears the link; anything else builds a new bean and sets its id from that
        // text.
        if ("horarioReferencia".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.horarioReferencia = null;
            else {
                this.horarioReferencia = new pt.bratevex.alratro.model.data.csh.HorarioReferencia();
                this.horarioReferencia.setAttributeFromString("id", attributeValue);
            }
        }
        if ("turma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turma = null;
            else {
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
                this.turma.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or an empty string clears the value; other text is trimmed and parsed as a Long,
        // throwing NumberFormatException if it is not numeric.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and whatever transaction it holds. Hibernate's load may return an
     * uninitialized proxy without querying, so a missing row shows up only when the proxy is first
     * used.
     */
    public static DetalheHorarioRef getProxy(Session session, pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId id) {
        if (id == null)
            return null;
        return (DetalheHorarioRef) session.load(DetalheHorarioRef.class, id);
    }

    public static DetalheHorarioRef getProxy(pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Reuses an active transaction, or otherwise begins one and commits it after the call, so
        // the caller's transaction state is left as it was found.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalheHorarioRef result = (DetalheHorarioRef) session.load(DetalheHorarioRef.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static DetalheHorarioRef getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId id) {
        if (id == null)
            return null;
        // get queries at once and returns null when no row has this id, unlike load.
        return (DetalheHorarioRef) session.get(DetalheHorarioRef.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but it uses get, so the result is a loaded bean
     * or null.
     */
    public static DetalheHorarioRef getInstance(pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalheHorarioRef result = (DetalheHorarioRef) session.get(DetalheHorarioRef.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
