/*
 * Maps rows of the DadosAlunoSupl table, whose primary key is the composite DadosAlunoSuplId
 * (codeCurso, codeAluno, numberCiclo) and which links to an Alunos bean. Access by name sends
 * "id." and "alunos." paths to the nested beans, creating them when absent. getAttributeAsString
 * and setAttributeFromString carry the whole key as one colon-separated string. The primary key
 * list is copied from DadosAlunoSuplId.Fields. Static loaders fetch rows by key, either in a
 * caller's session or in the current session of the "alratro" factory, opening and committing a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table DadosAlunoSupl,
 * hibernate sessionFactory alratro.
 *
 **/
public class DadosAlunoSupl extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DadosAlunoSupl>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ALUNOS = "alunos";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String NUMBERCICLO = "numberCiclo";

        /**
         * Returns a new, empty list on each call; the key part names are listed in
         * DadosAlunoSuplId.Fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static DadosAlunoSuplFieldAttributes FieldAttributes = new DadosAlunoSuplFieldAttributes();

    @Override
    public DadosAlunoSuplFieldAttributes getDefinitions() {
        return DadosAlunoSupl.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DadosAlunoSupl.this, currentPath);
        }

        /**
         * Returns the relations of the embedded key, so paths to its parts extend from the one
         * built for "id".
         */
        public DadosAlunoSuplId.Relations id() {
            DadosAlunoSuplId c = new DadosAlunoSuplId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path to the key as a whole, whereas id() allows descending into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

    }

    private static DadosAlunoSupl dummyObj = new DadosAlunoSupl();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DadosAlunoSupl> getDataSet() {
        return DadosAlunoSupl.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DadosAlunoSupl> getDataSetInstance() {
        // Passes "codeCurso,codeAluno,numberCiclo" as the key names, taken from the list built by
        // getPKFieldList.
        return new HibernateDataSet(DadosAlunoSupl.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Exposes only the key object and the Alunos association; key parts are reached through the
     * key bean.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        return null;
    }

    /**
     * The checks are independent: "id" and "alunos" match ignoring case, the "id." and "alunos."
     * prefixes are case-sensitive, and the text after the first dot goes to the nested bean, which
     * is created when null.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the three key part names once, in the order codeCurso, codeAluno, numberCiclo,
        // under the class lock; callers get the shared list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DadosAlunoSuplId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return DadosAlunoSuplFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DadosAlunoSupl.getPKFieldList();
    }

    /**
     * True here, as the list holds three names.
     */
    public boolean isCompositePK() {
        return (DadosAlunoSupl.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // This name is matched case-sensitively, unlike the name lookups in setAttribute and
        // getAttributeNoGraphNavigation.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DadosAlunoSuplId.Fields.values()) {
                // A colon is added only once the buffer is non-empty, so empty leading parts
                // vanish. With no key the result is "", and with codeCurso null, codeAluno 5 and
                // numberCiclo 'A' it is "5:A".
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private DadosAlunoSuplId id;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private static java.util.List<String> pkFieldList;

    public DadosAlunoSupl() {
    }

    public DadosAlunoSupl(DadosAlunoSuplId id) {
        this.id = id;
    }

    public DadosAlunoSuplId getId() {
        return this.id;
    }

    public DadosAlunoSupl setId(DadosAlunoSuplId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public DadosAlunoSupl setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    @Override
    public String toString() {
        // The text holds only the class name and the hash code, because no columns are listed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals and compares only the class name and hash code
     * through toString; a null argument throws NullPointerException.
     */
    public boolean equals(DadosAlunoSupl other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Matched case-sensitively. The text must give the key parts in Fields order, so
        // "12:345:A" sets codeCurso 12, codeAluno 345 and numberCiclo 'A'.
        if ("id".equals(attributeName)) {
            DadosAlunoSuplId newID = new DadosAlunoSuplId();
            // A null value throws NullPointerException here. Because split drops trailing empty
            // parts, text with fewer than three parts throws ArrayIndexOutOfBoundsException inside
            // the loop.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DadosAlunoSuplId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has been parsed, so a failed parse leaves
            // the previous key in place.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty string clears the link; otherwise a new Alunos is built with only its id
        // set from the text.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses session.load, which may return an uninitialised proxy without querying the database; a
     * null key returns null without touching the session.
     */
    public static DadosAlunoSupl getProxy(Session session, pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId id) {
        if (id == null)
            return null;
        return (DadosAlunoSupl) session.load(DadosAlunoSupl.class, id);
    }

    public static DadosAlunoSupl getProxy(pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so that only a transaction begun
        // here is committed and an outer one stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DadosAlunoSupl result = (DadosAlunoSupl) session.load(DadosAlunoSupl.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns the row or null when no row has this key; a null key returns null
     * without a lookup.
     */
    public static DadosAlunoSupl getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId id) {
        if (id == null)
            return null;
        return (DadosAlunoSupl) session.get(DadosAlunoSupl.class, id);
    }

    /**
     * Handles the transaction as getProxy(id) does, but uses session.get, so a missing row gives
     * null.
     */
    public static DadosAlunoSupl getInstance(pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DadosAlunoSupl result = (DadosAlunoSupl) session.get(DadosAlunoSupl.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
