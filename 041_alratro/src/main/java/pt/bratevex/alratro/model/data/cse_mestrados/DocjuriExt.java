/*
 * Maps one DocjuriExt row of the alratro Hibernate session factory to a bean and gives generic,
 * name-based access to it. Callers can read and write properties by attribute name through
 * setAttribute, setAttributeFromString and getAttributeNoGraphNavigation. Dotted names such as
 * "tableInstProv.x" are forwarded to the related TableHabilitacoes or TableInstProv bean, which is
 * created on demand. The nested Fields class holds the attribute names, and Relations builds
 * criteria paths starting from FK(). The static lookup methods load rows by the Long primary key
 * codeDocjuriExt, opening and committing a transaction themselves when the current session has
 * none active.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DocjuriExt,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocjuriExt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocjuriExt>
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
         * Property-name constants used by toString, getPKFieldList and callers that work by
         * attribute name.
         */
        public static final String CODEACTIVO = "codeActivo";
        public static final String CODEDOCJURIEXT = "codeDocjuriExt";
        public static final String CODESEXO = "codeSexo";
        public static final String DESCEMAIL = "descEmail";
        public static final String NAMEDOCJURIEXT = "nameDocjuriExt";
        public static final String NUMBERTELEFONE = "numberTelefone";
        public static final String TABLEHABILITACOES = "tableHabilitacoes";
        public static final String TABLEINSTPROV = "tableInstProv";

        /**
         * Returns a new list on every call, so callers may change it freely. It holds only the six
         * scalar names and leaves out TABLEHABILITACOES and TABLEINSTPROV.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTIVO);
            _fields.add(CODEDOCJURIEXT);
            _fields.add(CODESEXO);
            _fields.add(DESCEMAIL);
            _fields.add(NAMEDOCJURIEXT);
            _fields.add(NUMBERTELEFONE);
            return _fields;
        }
    }

    /**
     * Shared attribute definitions, returned by getDefinitions and passed to every data set built
     * by getDataSetInstance.
     */
    public static DocjuriExtFieldAttributes FieldAttributes = new DocjuriExtFieldAttributes();

    @Override
    public DocjuriExtFieldAttributes getDefinitions() {
        return DocjuriExt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is bound to an enclosing DocjuriExt.
         * currentPath is the path already walked and is null at the root (see FK).
         */
        public Relations(String currentPath) {
            super(DocjuriExt.this, currentPath);
        }

        /**
         * A throwaway TableHabilitacoes is created only to serve as the enclosing instance that
         * its inner Relations class needs. The new Relations starts from the path buildPath makes
         * from "tableHabilitacoes", so further navigation continues from here.
         */
        public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.Relations tableHabilitacoes() {
            pt.bratevex.alratro.model.data.alratro.TableHabilitacoes c = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            return c.new Relations(buildPath("tableHabilitacoes"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

        /**
         * Each of these returns the built path for one scalar attribute, for use as a property
         * name in criteria.
         */
        public String CODEACTIVO() {
            return buildPath("codeActivo");
        }

        public String CODEDOCJURIEXT() {
            return buildPath("codeDocjuriExt");
        }

        public String CODESEXO() {
            return buildPath("codeSexo");
        }

        public String DESCEMAIL() {
            return buildPath("descEmail");
        }

        public String NAMEDOCJURIEXT() {
            return buildPath("nameDocjuriExt");
        }

        public String NUMBERTELEFONE() {
            return buildPath("numberTelefone");
        }

    }

    /**
     * Enclosing instance for FK(). Since Relations is non-static, it cannot be created without
     * some DocjuriExt, and this one is shared by all callers.
     */
    private static DocjuriExt dummyObj = new DocjuriExt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocjuriExt> getDataSet() {
        return DocjuriExt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocjuriExt> getDataSetInstance() {
        // Creates a new data set on each call, wired to the alratro session factory, the
        // comma-joined key names ("codeDocjuriExt") and the shared FieldAttributes.
        return new HibernateDataSet(DocjuriExt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a direct field by name, ignoring case, so "CODESEXO" and "codeSexo" both return
     * codeSexo. Related beans are returned as objects and not followed into, and an unknown or
     * null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("codeDocjuriExt".equalsIgnoreCase(attributeName))
            return this.codeDocjuriExt;
        if ("codeSexo".equalsIgnoreCase(attributeName))
            return this.codeSexo;
        if ("descEmail".equalsIgnoreCase(attributeName))
            return this.descEmail;
        if ("nameDocjuriExt".equalsIgnoreCase(attributeName))
            return this.nameDocjuriExt;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            return this.numberTelefone;
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName))
            return this.tableHabilitacoes;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        return null;
    }

    /**
     * Every test runs, not just the first match, but the names are distinct, so at most one branch
     * fires. A dotted name such as "tableInstProv.a.b" is split once at the first dot:
     * TableInstProv is created if absent and "a.b" is passed to its setAttribute. The prefix test
     * is case-sensitive, unlike the exact-name tests, and each cast throws ClassCastException if
     * the value has the wrong type.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName))
            this.tableHabilitacoes = (pt.bratevex.alratro.model.data.alratro.TableHabilitacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableHabilitacoes.")) {
            if (this.tableHabilitacoes == null)
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
        if ("codeDocjuriExt".equalsIgnoreCase(attributeName))
            this.codeDocjuriExt = (Long) attributeValue;
        if ("codeSexo".equalsIgnoreCase(attributeName))
            this.codeSexo = (String) attributeValue;
        if ("descEmail".equalsIgnoreCase(attributeName))
            this.descEmail = (String) attributeValue;
        if ("nameDocjuriExt".equalsIgnoreCase(attributeName))
            this.nameDocjuriExt = (String) attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the key list lazily on the first call, and is synchronized so that concurrent
        // first calls do not both create it. Every later call returns that same list object, which
        // holds only codeDocjuriExt.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDOCJURIEXT);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. With the single key here the result is
     * "codeDocjuriExt"; with two keys a and b it would be "a,b".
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
        return DocjuriExtFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocjuriExt.getPKFieldList();
    }

    /**
     * False for this bean, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (DocjuriExt.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise a null value becomes the empty
     * string and any other value is converted with toString and trimmed, so a codeSexo of " M "
     * yields "M". A null attributeName throws NullPointerException at contains.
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

    private String codeActivo;
    private Long codeDocjuriExt;
    private String codeSexo;
    private String descEmail;
    private String nameDocjuriExt;
    private Long numberTelefone;
    private pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoes;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    /**
     * Shared, lazily built key list, read only through getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public DocjuriExt() {
    }

    /**
     * Sets only the primary key, leaving every other field null.
     */
    public DocjuriExt(Long codeDocjuriExt) {
        this.codeDocjuriExt = codeDocjuriExt;
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public DocjuriExt setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    public Long getCodeDocjuriExt() {
        return this.codeDocjuriExt;
    }

    public DocjuriExt setCodeDocjuriExt(Long codeDocjuriExt) {
        this.codeDocjuriExt = codeDocjuriExt;
        return this;
    }

    public String getCodeSexo() {
        return this.codeSexo;
    }

    public DocjuriExt setCodeSexo(String codeSexo) {
        this.codeSexo = codeSexo;
        return this;
    }

    public String getDescEmail() {
        return this.descEmail;
    }

    public DocjuriExt setDescEmail(String descEmail) {
        this.descEmail = descEmail;
        return this;
    }

    public String getNameDocjuriExt() {
        return this.nameDocjuriExt;
    }

    public DocjuriExt setNameDocjuriExt(String nameDocjuriExt) {
        this.nameDocjuriExt = nameDocjuriExt;
        return this;
    }

    public Long getNumberTelefone() {
        return this.numberTelefone;
    }

    public DocjuriExt setNumberTelefone(Long numberTelefone) {
        this.numberTelefone = numberTelefone;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes getTableHabilitacoes() {
        return this.tableHabilitacoes;
    }

    public DocjuriExt setTableHabilitacoes(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoes) {
        this.tableHabilitacoes = tableHabilitacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public DocjuriExt setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    @Override
    public String toString() {
        // Lists only the six scalar fields; the two related beans are left out.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append(Fields.CODEDOCJURIEXT).append("='").append(getCodeDocjuriExt()).append("' ");
        buffer.append(Fields.CODESEXO).append("='").append(getCodeSexo()).append("' ");
        buffer.append(Fields.DESCEMAIL).append("='").append(getDescEmail()).append("' ");
        buffer.append(Fields.NAMEDOCJURIEXT).append("='").append(getNameDocjuriExt()).append("' ");
        buffer.append(Fields.NUMBERTELEFONE).append("='").append(getNumberTelefone()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DocjuriExt other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are split at the first dot and forwarded to the related bean's own
     * setAttributeFromString. A bare relation name treats the text as that relation's key: "7" for
     * tableInstProv creates a new TableInstProv and sets its codeInstituicao from "7", while null
     * or "" clears the relation. Long fields map null or "" to null and otherwise parse the
     * trimmed text, so " 42 " becomes 42L and non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableHabilitacoes.")) {
            if (this.tableHabilitacoes == null)
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableHabilitacoes = null;
            else {
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
                this.tableHabilitacoes.setAttributeFromString("codeHabilitacoes", attributeValue);
            }
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
        if ("codeDocjuriExt".equalsIgnoreCase(attributeName))
            this.codeDocjuriExt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeSexo".equalsIgnoreCase(attributeName))
            this.codeSexo = attributeValue;
        if ("descEmail".equalsIgnoreCase(attributeName))
            this.descEmail = attributeValue;
        if ("nameDocjuriExt".equalsIgnoreCase(attributeName))
            this.nameDocjuriExt = attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context by the alratro factory; it does not begin a
     * transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Session.load, which may return an uninitialised proxy without querying, so a missing
     * row may surface only when the proxy is accessed. A null id returns null without touching the
     * session.
     */
    public static DocjuriExt getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (DocjuriExt) session.load(DocjuriExt.class, id);
    }

    /**
     * Works like the Session variant but uses the current session. If no transaction is active it
     * begins one and commits it after the load; otherwise it joins the caller's transaction and
     * leaves the commit to the caller.
     */
    public static DocjuriExt getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocjuriExt result = (DocjuriExt) session.load(DocjuriExt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses Session.get, which reads from the session or the database and returns null when no row
     * has this id.
     */
    public static DocjuriExt getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (DocjuriExt) session.get(DocjuriExt.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but returns a loaded instance or null.
     */
    public static DocjuriExt getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocjuriExt result = (DocjuriExt) session.get(DocjuriExt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
