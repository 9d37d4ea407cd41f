/*
 * Maps one row of the Modlects table, reached through the "alratro" Hibernate session factory, to
 * a bean with a composite key object ModlectsId, five Long attributes and two related beans,
 * RegimesAluno and TableMoedas. Attributes are read and written by name, and names prefixed with
 * "id.", "regimesAluno." or "tableMoedas." are handed to the nested bean, which is created on
 * demand. The primary key list is copied from ModlectsId.Fields.values(), and under the name "id"
 * the whole key is turned into, and parsed from, one colon-separated string. Static helpers fetch
 * an instance by key with Session.get or Session.load, beginning and committing a transaction
 * themselves only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Modlects,
 * hibernate sessionFactory alratro.
 *
 **/
public class Modlects extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Modlects>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEORDEM = "codeOrdem";
        public static final String CODEAMBITOINSC = "codeAmbitoInsc";
        public static final String CODEANOFIN = "codeAnoFin";
        public static final String CODEANOINI = "codeAnoIni";
        public static final String TIPALUNO = "tipAluno";
        public static final String REGIMESALUNO = "regimesAluno";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Returns a new list holding only the five Long attributes CODEORDEM through TIPALUNO, in
         * that order; the other constants above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEORDEM);
            _fields.add(CODEAMBITOINSC);
            _fields.add(CODEANOFIN);
            _fields.add(CODEANOINI);
            _fields.add(TIPALUNO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and handed out by getDefinitions and
     * getDataSetInstance.
     */
    public static ModlectsFieldAttributes FieldAttributes = new ModlectsFieldAttributes();

    @Override
    public ModlectsFieldAttributes getDefinitions() {
        return Modlects.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Modlects.this, currentPath);
        }

        /**
         * Creates a throwaway ModlectsId only to act as the enclosing instance for its Relations,
         * so paths can continue into the key's own fields under "id". ID() below returns the "id"
         * path itself as a string.
         */
        public ModlectsId.Relations id() {
            ModlectsId c = new ModlectsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same approach for related beans: a new RegimesAluno exists only as the enclosing
         * instance for its Relations, built from buildPath("regimesAluno").
         */
        public pt.bratevex.alratro.model.data.cse.RegimesAluno.Relations regimesAluno() {
            pt.bratevex.alratro.model.data.cse.RegimesAluno c = new pt.bratevex.alratro.model.data.cse.RegimesAluno();
            return c.new Relations(buildPath("regimesAluno"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public String CODEORDEM() {
            return buildPath("codeOrdem");
        }

        public String CODEAMBITOINSC() {
            return buildPath("codeAmbitoInsc");
        }

        public String CODEANOFIN() {
            return buildPath("codeAnoFin");
        }

        public String CODEANOINI() {
            return buildPath("codeAnoIni");
        }

        public String TIPALUNO() {
            return buildPath("tipAluno");
        }

    }

    /**
     * Holds no data; it serves only as the enclosing instance for the Relations objects FK()
     * creates.
     */
    private static Modlects dummyObj = new Modlects();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Modlects> getDataSet() {
        return Modlects.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Modlects> getDataSetInstance() {
        // The key string is built from the ModlectsId field names, so a composite key reaches the
        // data set as a comma-separated list.
        return new HibernateDataSet(Modlects.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case. For id, regimesAluno and tableMoedas the nested object itself
        // is returned, not one of its fields, and an unknown name returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            return this.codeOrdem;
        if ("codeAmbitoInsc".equalsIgnoreCase(attributeName))
            return this.codeAmbitoInsc;
        if ("codeAnoFin".equalsIgnoreCase(attributeName))
            return this.codeAnoFin;
        if ("codeAnoIni".equalsIgnoreCase(attributeName))
            return this.codeAnoIni;
        if ("tipAluno".equalsIgnoreCase(attributeName))
            return this.tipAluno;
        if ("regimesAluno".equalsIgnoreCase(attributeName))
            return this.regimesAluno;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Whole names are matched with equalsIgnoreCase, but the prefixes below use case-sensitive
        // startsWith, so "ID" sets id while "ID.x" is ignored.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ModlectsId) attributeValue;
        // Only the first dot splits the name, so "id.a.b" becomes ["id", "a.b"] and
        // ModlectsId.setAttribute receives "a.b". A missing nested object is created first so the
        // call has a target, and an existing one is changed in place.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ModlectsId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("regimesAluno".equalsIgnoreCase(attributeName))
            this.regimesAluno = (pt.bratevex.alratro.model.data.cse.RegimesAluno) attributeValue;
        if (attributeName != null && attributeName.startsWith("regimesAluno.")) {
            if (this.regimesAluno == null)
                this.regimesAluno = new pt.bratevex.alratro.model.data.cse.RegimesAluno();
            this.regimesAluno.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each cast is to Long, so a value of another type throws ClassCastException. A name that
        // matches no branch leaves the bean unchanged.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = (Long) attributeValue;
        if ("codeAmbitoInsc".equalsIgnoreCase(attributeName))
            this.codeAmbitoInsc = (Long) attributeValue;
        if ("codeAnoFin".equalsIgnoreCase(attributeName))
            this.codeAnoFin = (Long) attributeValue;
        if ("codeAnoIni".equalsIgnoreCase(attributeName))
            this.codeAnoIni = (Long) attributeValue;
        if ("tipAluno".equalsIgnoreCase(attributeName))
            this.tipAluno = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from ModlectsId.Fields.values(), so its length is
        // whatever ModlectsId lists. The same mutable list is returned on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ModlectsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, so two key fields named a and b give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ModlectsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Modlects.getPKFieldList();
    }

    /**
     * True when ModlectsId lists more than one key field.
     */
    public boolean isCompositePK() {
        return (Modlects.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. Each key value comes from
        // ModlectsId.getAttributeAsString and is joined with ':', but a colon is added only once
        // sb is non-empty. A null id therefore gives "", and the parts "", "5", "7" give "5:7".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ModlectsId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited path parser; a null name fails here with
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key object; it stays null until set through the constructor, setId or one of
     * the attribute setters.
     */
    private ModlectsId id;
    private Long codeOrdem;
    private Long codeAmbitoInsc;
    private Long codeAnoFin;
    private Long codeAnoIni;
    private Long tipAluno;
    private pt.bratevex.alratro.model.data.cse.RegimesAluno regimesAluno;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private static java.util.List<String> pkFieldList;

    public Modlects() {
    }

    /**
     * Sets only the key; every other attribute starts as null.
     */
    public Modlects(ModlectsId id) {
        this.id = id;
    }

    public ModlectsId getId() {
        return this.id;
    }

    public Modlects setId(ModlectsId id) {
        this.id = id;
        return this;
    }

    public Long getCodeOrdem() {
        return this.codeOrdem;
    }

    public Long getCodeAmbitoInsc() {
        return this.codeAmbitoInsc;
    }

    public Long getCodeAnoFin() {
        return this.codeAnoFin;
    }

    public Long getCodeAnoIni() {
        return this.codeAnoIni;
    }

    public Long getTipAluno() {
        return this.tipAluno;
    }

    public Modlects setCodeOrdem(Long codeOrdem) {
        this.codeOrdem = codeOrdem;
        return this;
    }

    public Modlects setCodeAmbitoInsc(Long codeAmbitoInsc) {
        this.codeAmbitoInsc = codeAmbitoInsc;
        return this;
    }

    public Modlects setCodeAnoFin(Long codeAnoFin) {
        this.codeAnoFin = codeAnoFin;
        return this;
    }

    public Modlects setCodeAnoIni(Long codeAnoIni) {
        this.codeAnoIni = codeAnoIni;
        return this;
    }

    public Modlects setTipAluno(Long tipAluno) {
        this.tipAluno = tipAluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.RegimesAluno getRegimesAluno() {
        return this.regimesAluno;
    }

    public Modlects setRegimesAluno(pt.bratevex.alratro.model.data.cse.RegimesAluno regimesAluno) {
        this.regimesAluno = regimesAluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Modlects setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Writes only the five Long attributes, with null shown as null; the key and related beans
        // are left out.
        buffer.append(Fields.CODEORDEM).append("='").append(getCodeOrdem()).append("' ");
        buffer.append(Fields.CODEAMBITOINSC).append("='").append(getCodeAmbitoInsc()).append("' ");
        buffer.append(Fields.CODEANOFIN).append("='").append(getCodeAnoFin()).append("' ");
        buffer.append(Fields.CODEANOINI).append("='").append(getCodeAnoIni()).append("' ");
        buffer.append(Fields.TIPALUNO).append("='").append(getTipAluno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Each string is cut at " [", so the class name and hash code are dropped and only the five
     * values written by toString are compared. A null argument throws NullPointerException.
     */
    public boolean equals(Modlects other) {
        String mine = toString();
        String theirs = other.toString();
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The value must hold at least as many ':'-separated parts as ModlectsId.Fields.values()
        // has entries, assigned in that order. String.split drops trailing empty parts, so "5:"
        // yields one part, and too few parts throw ArrayIndexOutOfBoundsException. this.id is
        // replaced only after every part is parsed, so a failure keeps the old key. A null value
        // throws NullPointerException.
        if ("id".equals(attributeName)) {
            ModlectsId newID = new ModlectsId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ModlectsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Same prefix handling as setAttribute: the part after the first dot goes to the nested
        // bean's string setter, and the nested bean is created if missing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ModlectsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("regimesAluno.")) {
            if (this.regimesAluno == null)
                this.regimesAluno = new pt.bratevex.alratro.model.data.cse.RegimesAluno();
            this.regimesAluno.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or "" value clears the relation. Any other value replaces the current object with
        // a new TableMoedas whose codeMoeda is set from the string, so "X" gives a bean holding
        // only codeMoeda X.
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Null or "" becomes null; otherwise the value is trimmed and parsed, so " 3 " gives 3.
        // Text of only spaces, or any non-numeric text, throws NumberFormatException.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAmbitoInsc".equalsIgnoreCase(attributeName))
            this.codeAmbitoInsc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAnoFin".equalsIgnoreCase(attributeName))
            this.codeAnoFin = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAnoIni".equalsIgnoreCase(attributeName))
            this.codeAnoIni = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipAluno".equalsIgnoreCase(attributeName))
            this.tipAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Hibernate's Session.load may return an
     * uninitialized proxy without querying, so a missing row shows up as ObjectNotFoundException
     * when the proxy is first used, not here.
     */
    public static Modlects getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ModlectsId id) {
        if (id == null)
            return null;
        return (Modlects) session.load(Modlects.class, id);
    }

    public static Modlects getProxy(pt.bratevex.alratro.model.data.cxa.ModlectsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so that only a transaction begun
        // here is committed, and a caller's transaction is left open under the caller's control.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Modlects result = (Modlects) session.load(Modlects.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries at once and returns null when no row has this key.
     */
    public static Modlects getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ModlectsId id) {
        if (id == null)
            return null;
        return (Modlects) session.get(Modlects.class, id);
    }

    /**
     * Same transaction handling as the session-less getProxy, but uses Session.get, so a missing
     * row gives null.
     */
    public static Modlects getInstance(pt.bratevex.alratro.model.data.cxa.ModlectsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Modlects result = (Modlects) session.get(Modlects.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
