/*
 * Maps a row of the ActCurrAlu table for Hibernate and lets generic code read and write its fields
 * by name. Its identity is the three-part ActCurrAluId key, and it holds optional links to Alunos
 * and TableActCurr plus an order code, a description and a validity flag. setAttribute and
 * setAttributeFromString accept either a plain attribute name or a dotted path: for a path they
 * create the linked object when it is missing and hand it the rest of the path.
 * getAttributeAsString renders values back to text, joining the key parts with ':'. The static
 * getInstance and getProxy methods, getSession and getDataSetInstance all reach the database
 * through the session factory named by SESSION_FACTORY_NAME, and open and commit a transaction
 * only when none is active.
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
 * Bean with relations and attributes definitions for the table ActCurrAlu,
 * hibernate sessionFactory alratro.
 *
 **/
public class ActCurrAlu extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ActCurrAlu>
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
         * Property names used in paths and in toString; the three key names repeat those of
         * ActCurrAluId.Fields.
         */
        public static final String CODEORDEM = "codeOrdem";
        public static final String DESCACTCURR = "descActCurr";
        public static final String VALIDO = "valido";
        public static final String ALUNOS = "alunos";
        public static final String TABLEACTCURR = "tableActCurr";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODENIVEL = "codeNivel";

        /**
         * Builds a new list on every call holding only codeOrdem, descActCurr and valido; relation
         * and key names are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEORDEM);
            _fields.add(DESCACTCURR);
            _fields.add(VALIDO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all ActCurrAlu instances; creating it initializes
     * ActCurrAluFieldAttributes, whose static block fills in the definitions.
     */
    public static ActCurrAluFieldAttributes FieldAttributes = new ActCurrAluFieldAttributes();

    @Override
    public ActCurrAluFieldAttributes getDefinitions() {
        return ActCurrAlu.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing ActCurrAlu, so a Relations can only be made
         * through an instance, which is why FK needs dummyObj.
         */
        public Relations(String currentPath) {
            super(ActCurrAlu.this, currentPath);
        }

        /**
         * Starts an ActCurrAluId.Relations whose path continues under "id", so the key columns can
         * be addressed as nested paths of this bean. The new ActCurrAluId only serves as the
         * enclosing instance of that inner class.
         */
        public ActCurrAluId.Relations id() {
            ActCurrAluId c = new ActCurrAluId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the linked Alunos: the throwaway instance only hosts the inner
         * Relations, and navigation continues from the "alunos" path.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableActCurr.Relations tableActCurr() {
            pt.bratevex.alratro.model.data.cse.TableActCurr c = new pt.bratevex.alratro.model.data.cse.TableActCurr();
            return c.new Relations(buildPath("tableActCurr"));
        }

        /**
         * Scalar attributes return a plain path string instead of a Relations, since there is
         * nothing further to navigate.
         */
        public String CODEORDEM() {
            return buildPath("codeOrdem");
        }

        public String DESCACTCURR() {
            return buildPath("descActCurr");
        }

    }

    /**
     * Created once at class load and carries no data; it only acts as the outer instance for FK.
     */
    private static ActCurrAlu dummyObj = new ActCurrAlu();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the Relations start at this bean rather than beneath another one.
        return dummyObj.new Relations(null);
    }

    /**
     * Each call returns a new data set object.
     */
    public IDataSet<ActCurrAlu> getDataSet() {
        return ActCurrAlu.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ActCurrAlu> getDataSetInstance() {
        // The data set receives the comma-joined key names "codeCurso,codeAluno,codeNivel" and the
        // shared attribute definitions, and opens sessions through the alratro factory.
        return new HibernateDataSet(ActCurrAlu.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and returns the field as stored, linked objects included;
     * unknown names and null give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            return this.codeOrdem;
        if ("descActCurr".equalsIgnoreCase(attributeName))
            return this.descActCurr;
        if ("valido".equalsIgnoreCase(attributeName))
            return this.valido;
        if ("tableActCurr".equalsIgnoreCase(attributeName))
            return this.tableActCurr;
        return null;
    }

    /**
     * The tests are independent, and at most one matches a given name. An exact, case-insensitive
     * match replaces the whole field, while a case-sensitive "id.", "alunos." or "tableActCurr."
     * prefix edits the linked object. A value of the wrong type throws ClassCastException, null
     * clears the field, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.ActCurrAluId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            // An empty key is created on first use, so the key can be filled one part per call.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ActCurrAluId();
            // The split limit of 2 passes on everything after the first dot, so for "id.codeAluno"
            // the key receives "codeAluno".
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableActCurr".equalsIgnoreCase(attributeName))
            this.tableActCurr = (pt.bratevex.alratro.model.data.cse.TableActCurr) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableActCurr.")) {
            if (this.tableActCurr == null)
                this.tableActCurr = new pt.bratevex.alratro.model.data.cse.TableActCurr();
            this.tableActCurr.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = (Long) attributeValue;
        if ("descActCurr".equalsIgnoreCase(attributeName))
            this.descActCurr = (String) attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, from ActCurrAluId.Fields.values(), giving
        // ["codeCurso","codeAluno","codeNivel"]; callers receive the shared cached list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ActCurrAluId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // For the three key names this yields "codeCurso,codeAluno,codeNivel": a comma goes before
        // every name except the first.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Forwards to the definitions class, which returns null.
     */
    public String getDescriptionField() {
        return ActCurrAluFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ActCurrAlu.getPKFieldList();
    }

    /**
     * True here, because the key list built above always holds three names.
     */
    public boolean isCompositePK() {
        return (ActCurrAlu.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A case-sensitive match, unlike getAttributeNoGraphNavigation. Key parts are joined with
        // ':' in ActCurrAluId.Fields order, so codes 12, 345 and 1 give "12:345:1", the format
        // that setAttributeFromString splits back. With no id, every part is empty and the length
        // check never adds a separator, so the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ActCurrAluId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any name containing a dot goes to the inherited bean-path parser instead of a single
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names go through the inherited getAttribute; null becomes "", and any other value
        // is rendered with toString and trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; getProxy, getInstance and the "id" text format all depend on it.
     */
    private ActCurrAluId id;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private Long codeOrdem;
    private String descActCurr;
    private String valido; // S when valid: the supplement's activity lists filter on it
    private pt.bratevex.alratro.model.data.cse.TableActCurr tableActCurr;
    /**
     * Cache for getPKFieldList, filled on the first call and guarded by that method's class lock.
     */
    private static java.util.List<String> pkFieldList;

    public ActCurrAlu() {
    }

    /**
     * Creates a bean around a known key before any other field is set.
     */
    public ActCurrAlu(ActCurrAluId id) {
        this.id = id;
    }

    public ActCurrAluId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public ActCurrAlu setId(ActCurrAluId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public ActCurrAlu setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public Long getCodeOrdem() {
        return this.codeOrdem;
    }

    public ActCurrAlu setCodeOrdem(Long codeOrdem) {
        this.codeOrdem = codeOrdem;
        return this;
    }

    public String getDescActCurr() {
        return this.descActCurr;
    }

    public ActCurrAlu setDescActCurr(String descActCurr) {
        this.descActCurr = descActCurr;
        return this;
    }

    public String getValido() {
        return this.valido;
    }

    public ActCurrAlu setValido(String valido) {
        this.valido = valido;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableActCurr getTableActCurr() {
        return this.tableActCurr;
    }

    public ActCurrAlu setTableActCurr(pt.bratevex.alratro.model.data.cse.TableActCurr tableActCurr) {
        this.tableActCurr = tableActCurr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only codeOrdem and descActCurr are printed, after the class name and hex hashCode.
        buffer.append(Fields.CODEORDEM).append("='").append(getCodeOrdem()).append("' ");
        buffer.append(Fields.DESCACTCURR).append("='").append(getDescActCurr()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString renderings. Because this overload takes an ActCurrAlu, it is picked
     * only when the argument's static type is ActCurrAlu, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(ActCurrAlu other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. "id" expects the ':'-joined form from
     * getAttributeAsString: "12:345:1" sets codeCurso 12, codeAluno 345 and codeNivel 1 on a
     * brand-new key that replaces the old one. A value with fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ActCurrAluId newID = new ActCurrAluId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ActCurrAluId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted paths go to the linked object, which is created if absent, and keep the rest of
        // the path through the split limit of 2.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.ActCurrAluId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableActCurr.")) {
            if (this.tableActCurr == null)
                this.tableActCurr = new pt.bratevex.alratro.model.data.cse.TableActCurr();
            this.tableActCurr.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Text gives only the Alunos key, so a new Alunos is built holding just that id; null or
        // "" clears the link instead.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        // null or "" clears codeOrdem; any other value is trimmed and parsed, so " 7 " gives 7,
        // and non-numeric text throws NumberFormatException.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String fields are stored exactly as given, without trimming.
        if ("descActCurr".equalsIgnoreCase(attributeName))
            this.descActCurr = attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = attributeValue;
    }

    public Session getSession() {
        // getCurrentSession returns the session that the alratro factory binds to the current
        // context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load returns a proxy that is filled from the database only on first access, so a missing row
     * shows up at that point rather than here; a null id returns null instead of calling
     * Hibernate.
     */
    public static ActCurrAlu getProxy(Session session, pt.bratevex.alratro.model.data.cse.ActCurrAluId id) {
        if (id == null)
            return null;
        return (ActCurrAlu) session.load(ActCurrAlu.class, id);
    }

    /**
     * Uses the current session and, only when no transaction is active, wraps the load in a
     * transaction it begins and commits itself; a transaction the caller already started is left
     * open.
     */
    public static ActCurrAlu getProxy(pt.bratevex.alratro.model.data.cse.ActCurrAluId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ActCurrAlu result = (ActCurrAlu) session.load(ActCurrAlu.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike load, get reads the row through the session and returns null when no row has this
     * key.
     */
    public static ActCurrAlu getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.ActCurrAluId id) {
        if (id == null)
            return null;
        return (ActCurrAlu) session.get(ActCurrAlu.class, id);
    }

    /**
     * Same transaction handling as getProxy, but with get, so the row is read now and a missing
     * row gives null.
     */
    public static ActCurrAlu getInstance(pt.bratevex.alratro.model.data.cse.ActCurrAluId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ActCurrAlu result = (ActCurrAlu) session.get(ActCurrAlu.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
