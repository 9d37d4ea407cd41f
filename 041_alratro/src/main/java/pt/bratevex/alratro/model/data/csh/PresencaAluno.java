/*
 * Represents one PresencaAluno row: an id key, a datePresenca timestamp, and references to Alunos,
 * AlunosId and TableSala beans, all reachable by property name. setAttribute and
 * setAttributeFromString take a plain name or a dotted path such as "tableSala.x". For a dotted
 * path they create the referenced bean if it is missing and pass the rest of the path down to it.
 * Relations objects chain into the related beans' own Relations to build criteria paths. Static
 * finders fetch rows by id through the "alratro" session factory, using either the caller's
 * session or the current one.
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
 * Bean with relations and attributes definitions for the table PresencaAluno,
 * hibernate sessionFactory alratro.
 *
 **/
public class PresencaAluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PresencaAluno>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEPRESENCA = "datePresenca";
        public static final String ID = "id";
        public static final String ALUNOS = "alunos";
        public static final String ALUNOSID = "alunosId";
        public static final String TABLESALA = "tableSala";

        /**
         * Lists only the two scalar columns; the relation names ALUNOS, ALUNOSID and TABLESALA are
         * constants but are not returned here.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEPRESENCA);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * A single shared definitions object that getDefinitions returns for every instance.
     */
    public static PresencaAlunoFieldAttributes FieldAttributes = new PresencaAlunoFieldAttributes();

    @Override
    public PresencaAlunoFieldAttributes getDefinitions() {
        return PresencaAluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class it is tied to an enclosing PresencaAluno, which the base class
         * receives along with the path prefix.
         */
        public Relations(String currentPath) {
            super(PresencaAluno.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            // A throwaway Alunos is created only to host its inner Relations, which receives this
            // path extended with "alunos" so criteria can continue into Alunos properties.
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.AlunosId.Relations alunosId() {
            pt.bratevex.alratro.model.data.cse.AlunosId c = new pt.bratevex.alratro.model.data.cse.AlunosId();
            return c.new Relations(buildPath("alunosId"));
        }

        public pt.bratevex.alratro.model.data.csh.TableSala.Relations tableSala() {
            pt.bratevex.alratro.model.data.csh.TableSala c = new pt.bratevex.alratro.model.data.csh.TableSala();
            return c.new Relations(buildPath("tableSala"));
        }

        public String DATEPRESENCA() {
            return buildPath("datePresenca");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Provides the enclosing instance that FK() needs to create a Relations from a static method.
     */
    private static PresencaAluno dummyObj = new PresencaAluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PresencaAluno> getDataSet() {
        return PresencaAluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PresencaAluno> getDataSetInstance() {
        // Each call builds a new dataset keyed by the single "id" column returned from
        // getPKFieldListAsString.
        return new HibernateDataSet(PresencaAluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, and an unknown name returns null; relation names return the
        // referenced bean object itself.
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("alunosId".equalsIgnoreCase(attributeName))
            return this.alunosId;
        if ("datePresenca".equalsIgnoreCase(attributeName))
            return this.datePresenca;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Plain names are matched ignoring case, but the dotted prefixes below are case-sensitive.
        // "alunosId.x" does not match "alunos." because the character after "alunos" is 'I', not a
        // dot.
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            // split with limit 2 keeps any deeper dots, so "alunos.a.b" passes "a.b" on to
            // Alunos.setAttribute.
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunosId".equalsIgnoreCase(attributeName))
            this.alunosId = (pt.bratevex.alratro.model.data.cse.AlunosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunosId.")) {
            if (this.alunosId == null)
                this.alunosId = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.alunosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSala".equalsIgnoreCase(attributeName))
            this.tableSala = (pt.bratevex.alratro.model.data.csh.TableSala) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("datePresenca".equalsIgnoreCase(attributeName))
            this.datePresenca = (java.sql.Timestamp) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on the first call with the single key field "id"; synchronized keeps concurrent
        // first calls from creating two lists.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With one key field, the result is just "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PresencaAlunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PresencaAluno.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only "id" registered, this returns false.
        return (PresencaAluno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "tableSala.x" go to the base class path parser. Other names use
        // getAttribute and yield "" for null and trimmed text otherwise.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private pt.bratevex.alratro.model.data.cse.AlunosId alunosId;
    private java.sql.Timestamp datePresenca;
    private Long id;
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    /**
     * Stays null until getPKFieldList first fills it.
     */
    private static java.util.List<String> pkFieldList;

    public PresencaAluno() {
    }

    public PresencaAluno(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public PresencaAluno setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.AlunosId getAlunosId() {
        return this.alunosId;
    }

    public PresencaAluno setAlunosId(pt.bratevex.alratro.model.data.cse.AlunosId alunosId) {
        this.alunosId = alunosId;
        return this;
    }

    public java.sql.Timestamp getDatePresenca() {
        return this.datePresenca;
    }

    public PresencaAluno setDatePresenca(java.sql.Timestamp datePresenca) {
        this.datePresenca = datePresenca;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PresencaAluno setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public PresencaAluno setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only datePresenca and id are printed; the related beans are left out.
        buffer.append(Fields.DATEPRESENCA).append("='").append(getDatePresenca()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PresencaAluno other) {
        // Compares the toString output, so the argument must be non-null or a NullPointerException
        // is thrown.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths are checked first, and each one creates the referenced bean only when it is
        // missing. A call with "alunos.id" followed by one with "alunos.x" therefore fills the
        // same Alunos object.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunosId.")) {
            if (this.alunosId == null)
                this.alunosId = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.alunosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "alunos" value is taken as the Alunos id. It replaces any existing bean with a
        // new one whose "id" is set from the text, and null or empty text clears the reference.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("datePresenca".equalsIgnoreCase(attributeName))
            this.datePresenca = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static PresencaAluno getProxy(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Session.load can hand back an uninitialized proxy without querying, and a missing row is
        // reported only when the proxy is first used.
        return (PresencaAluno) session.load(PresencaAluno.class, id);
    }

    public static PresencaAluno getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so only a transaction begun here is
        // committed and an outer caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PresencaAluno result = (PresencaAluno) session.load(PresencaAluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PresencaAluno getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, Session.get returns null when no row has this id.
        return (PresencaAluno) session.get(PresencaAluno.class, id);
    }

    public static PresencaAluno getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy(Long): it begins a transaction only when
        // none is active and commits only what it began.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PresencaAluno result = (PresencaAluno) session.get(PresencaAluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
