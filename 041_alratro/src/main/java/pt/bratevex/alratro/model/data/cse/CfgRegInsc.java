/*
 * Maps one row of a table in the session factory named by SESSION_FACTORY_NAME to a bean with a
 * single Long key (id), six scalar columns and a link to a Disopcao bean. Beyond the fluent
 * getters and setters, fields can be read and written by case-insensitive name, or parsed from
 * text by setAttributeFromString. Dotted names starting with disopcao. are forwarded to the linked
 * bean, which is created when absent. Relations builds dotted criteria paths, getDataSetInstance
 * wraps the class in a HibernateDataSet, and the static getProxy and getInstance helpers look rows
 * up by id.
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
 * Bean with relations and attributes definitions for the table CfgRegInsc,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgRegInsc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgRegInsc>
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
         * Property names used by toString and the key list. The name-based accessors below repeat
         * the same spellings as literals, so a rename must change both.
         */
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String ID = "id";
        public static final String OBRIGATRASO = "obrigatraso";
        public static final String OBRIGCOMUM = "obrigcomum";
        public static final String DISOPCAO = "disopcao";

        /**
         * Builds a new list on each call, so callers may change it freely. It holds seven names in
         * declaration order, starting with CODECURSO.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEDISCIP);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(ID);
            _fields.add(OBRIGATRASO);
            _fields.add(OBRIGCOMUM);
            return _fields;
        }
    }

    /**
     * A single shared definitions object. Creating it initializes CfgRegInscFieldAttributes, whose
     * static block fills in the definitions before getDefinitions can hand the object out.
     */
    public static CfgRegInscFieldAttributes FieldAttributes = new CfgRegInscFieldAttributes();

    @Override
    public CfgRegInscFieldAttributes getDefinitions() {
        return CfgRegInsc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that the inherited buildPath extends. FK() passes null to
         * start a path at the root.
         */
        public Relations(String currentPath) {
            super(CfgRegInsc.this, currentPath);
        }

        /**
         * A throwaway Disopcao exists only to be the enclosing instance that its inner Relations
         * needs. The new Relations starts from buildPath("disopcao"), so calls can chain from
         * FK().disopcao() into the columns of Disopcao.
         */
        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcao() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcao"));
        }

        /**
         * Each column method returns buildPath for that property name under the current prefix,
         * ready to use in criteria.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        public String ID() {
            return buildPath("id");
        }

        public String OBRIGATRASO() {
            return buildPath("obrigatraso");
        }

        public String OBRIGCOMUM() {
            return buildPath("obrigcomum");
        }

    }

    /**
     * Needed because Relations is an inner class and needs an enclosing instance. FK() never reads
     * this object's fields.
     */
    private static CfgRegInsc dummyObj = new CfgRegInsc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgRegInsc> getDataSet() {
        return CfgRegInsc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgRegInsc> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It passes the comma-joined key names,
        // which here is just id, and the shared FieldAttributes.
        return new HibernateDataSet(CfgRegInsc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name without regard to case against the eight fields, disopcao included. An
     * unknown or null name returns null, the same as an unset field, so callers cannot tell the
     * two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("disopcao".equalsIgnoreCase(attributeName))
            return this.disopcao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("obrigatraso".equalsIgnoreCase(attributeName))
            return this.obrigatraso;
        if ("obrigcomum".equalsIgnoreCase(attributeName))
            return this.obrigcomum;
        return null;
    }

    /**
     * Unknown names are ignored without error. A value of the wrong type throws ClassCastException
     * at the cast. The exact-name checks ignore case, but the disopcao. prefix check does not.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("disopcao".equalsIgnoreCase(attributeName))
            this.disopcao = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        // For a dotted name, everything after the first dot goes to the related bean; for example,
        // disopcao.id passes id on. A missing Disopcao is created first, so writing any nested
        // attribute leaves disopcao non-null.
        if (attributeName != null && attributeName.startsWith("disopcao.")) {
            if (this.disopcao == null)
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("obrigatraso".equalsIgnoreCase(attributeName))
            this.obrigatraso = (String) attributeValue;
        if ("obrigcomum".equalsIgnoreCase(attributeName))
            this.obrigcomum = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock. Every caller receives this same list, so it must not be
        // modified.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. With the single key here the result is id; a two-part key a
     * and b would give a,b, in list order.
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
        return CfgRegInscFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgRegInsc.getPKFieldList();
    }

    /**
     * Always false here, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (CfgRegInsc.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it. Dotted paths go to the
     * inherited path parser. Otherwise a null value becomes an empty string and any other value
     * becomes its trimmed text; for example, a Long 42 gives 42.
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

    private Long codeCurso;
    private Long codeDiscip;
    private Long codePlano;
    private Long codeRamo;
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcao;
    private Long id;
    private String obrigatraso;
    private String obrigcomum;
    /**
     * Shared by getPKFieldList; it stays null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. The constructor below sets only the key.
     */
    public CfgRegInsc() {
    }

    public CfgRegInsc(Long id) {
        this.id = id;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    /**
     * Setters return this so calls can chain, e.g. new CfgRegInsc(1L).setCodeCurso(5L).
     */
    public CfgRegInsc setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public CfgRegInsc setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public CfgRegInsc setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public CfgRegInsc setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcao() {
        return this.disopcao;
    }

    public CfgRegInsc setDisopcao(pt.bratevex.alratro.model.data.cse.Disopcao disopcao) {
        this.disopcao = disopcao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CfgRegInsc setId(Long id) {
        this.id = id;
        return this;
    }

    public String getObrigatraso() {
        return this.obrigatraso;
    }

    public CfgRegInsc setObrigatraso(String obrigatraso) {
        this.obrigatraso = obrigatraso;
        return this;
    }

    public String getObrigcomum() {
        return this.obrigcomum;
    }

    public CfgRegInsc setObrigcomum(String obrigcomum) {
        this.obrigcomum = obrigcomum;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hashCode in hex, then lists the seven column
        // values in quotes, with null printed as null. disopcao is not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.OBRIGATRASO).append("='").append(getObrigatraso()).append("' ");
        buffer.append(Fields.OBRIGCOMUM).append("='").append(getObrigcomum()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the strings built by toString, so two beans match only when hashCode and all seven
     * listed values agree. disopcao plays no part, and other must not be null.
     */
    public boolean equals(CfgRegInsc other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into the typed fields. For the Long fields, null or exactly empty text gives
     * null; otherwise the trimmed text is parsed, so " 12 " gives 12, while blank or non-numeric
     * text throws NumberFormatException. The String fields keep the value exactly as given,
     * including an empty string.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The prefix check is case-sensitive, and the remainder after the first dot is parsed by a
        // Disopcao that is created here if missing.
        if (attributeName != null && attributeName.startsWith("disopcao.")) {
            if (this.disopcao == null)
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value is taken as the key of the related row. A new Disopcao replaces any
        // existing one, and the text is passed on as its id, so 7 leads to
        // setAttributeFromString("id", "7") on that Disopcao. Null or empty text clears the link.
        if ("disopcao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcao = null;
            else {
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
                this.disopcao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obrigatraso".equalsIgnoreCase(attributeName))
            this.obrigatraso = attributeValue;
        if ("obrigcomum".equalsIgnoreCase(attributeName))
            this.obrigcomum = attributeValue;
    }

    /**
     * Returns the factory's current session; the scope of that session depends on how the factory
     * is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying, so a missing row only shows
     * up when the proxy is used. A null id returns null without touching the session.
     */
    public static CfgRegInsc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (CfgRegInsc) session.load(CfgRegInsc.class, id);
    }

    /**
     * Works like the session-taking version, but on the factory's current session.
     */
    public static CfgRegInsc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed here only when none was active. A transaction the
        // caller already started is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgRegInsc result = (CfgRegInsc) session.load(CfgRegInsc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this id, unlike load.
     */
    public static CfgRegInsc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (CfgRegInsc) session.get(CfgRegInsc.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but calls Session.get, so a missing
     * row gives null.
     */
    public static CfgRegInsc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgRegInsc result = (CfgRegInsc) session.get(CfgRegInsc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
