/*
 * Maps a table row keyed by the numeric codeInstituicao, with four text columns and a link to a
 * TableNaciona bean, to a bean that the generic data-set layer reads and writes by attribute name.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match names
 * case-insensitively. Names that start with tableNaciona. are split at the first dot and forwarded
 * to a nested TableNaciona, which is created when needed. The static lookups fetch rows by key
 * through the session factory named by SESSION_FACTORY_NAME, and they begin and commit a
 * transaction only when the caller has none open.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableInstProv,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableInstProv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableInstProv>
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
         * The accessors below repeat these values as literals; TABLENACIONA names the link to
         * TableNaciona, not a column.
         */
        public static final String CODEPUBLICO = "codePublico";
        public static final String TIPO = "tipo";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODEOFICIAL = "codeOficial";
        public static final String DESCINSTITUICAO = "descInstituicao";
        public static final String TABLENACIONA = "tableNaciona";

        /**
         * Lists only the five column names; TABLENACIONA is not added, so code that iterates this
         * list never sees the link.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICO);
            _fields.add(TIPO);
            _fields.add(CODEINSTITUICAO);
            _fields.add(CODEOFICIAL);
            _fields.add(DESCINSTITUICAO);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions returns this object, not a copy.
     */
    public static TableInstProvFieldAttributes FieldAttributes = new TableInstProvFieldAttributes();

    @Override
    public TableInstProvFieldAttributes getDefinitions() {
        return TableInstProv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Gives the relations base this bean as the outer instance and the path prefix; FK passes
         * null for a root path.
         */
        public Relations(String currentPath) {
            super(TableInstProv.this, currentPath);
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        /**
         * Creates a throwaway TableNaciona only to serve as the enclosing instance of its
         * Relations, and passes the path built for tableNaciona as that object's prefix, so
         * FK().tableNaciona() continues the path into the linked bean's own accessors.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public String CODEINSTITUICAO() {
            return buildPath("codeInstituicao");
        }

        public String CODEOFICIAL() {
            return buildPath("codeOficial");
        }

        public String DESCINSTITUICAO() {
            return buildPath("descInstituicao");
        }

    }

    /**
     * Used only as the enclosing instance for the Relations objects that FK returns.
     */
    private static TableInstProv dummyObj = new TableInstProv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableInstProv> getDataSet() {
        return TableInstProv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableInstProv> getDataSetInstance() {
        // Builds a new data set on each call, keyed by codeInstituicao, the only name in the key
        // list.
        return new HibernateDataSet(TableInstProv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Exact names only, ignoring case; tableNaciona returns the linked bean itself, and an
        // unmatched or dotted name returns null.
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            return this.codeInstituicao;
        if ("codeOficial".equalsIgnoreCase(attributeName))
            return this.codeOficial;
        if ("descInstituicao".equalsIgnoreCase(attributeName))
            return this.descInstituicao;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The casts are unchecked, so a value of the wrong type throws ClassCastException; null
        // clears the field, and an unknown name changes nothing.
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        // Unlike the exact-name tests, this prefix test is case-sensitive. For
        // tableNaciona.codeNaciona, the split with limit 2 yields codeNaciona, and any further
        // dots stay in the remainder for the nested bean to handle; a missing nested bean is
        // created first so the value has an object to land on.
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = (Long) attributeValue;
        if ("codeOficial".equalsIgnoreCase(attributeName))
            this.codeOficial = (String) attributeValue;
        if ("descInstituicao".equalsIgnoreCase(attributeName))
            this.descInstituicao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock with the single key codeInstituicao; every caller gets
        // the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINSTITUICAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With one key the result is codeInstituicao, with no commas.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableInstProvFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableInstProv.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, because only one key name is ever added.
        return (TableInstProv.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; plain names give "" for null and otherwise
        // trimmed text, e.g. 40 for a key of 40.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Key column, and the Long id type that the Hibernate lookups below take.
     */
    private Long codeInstituicao;
    private String codeOficial;
    private String descInstituicao;
    /**
     * Linked bean; setAttribute and setAttributeFromString create it when a dotted name arrives
     * while it is still null.
     */
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private String tipo;
    private String codePublico;
    private static java.util.List<String> pkFieldList;

    public TableInstProv() {
    }

    /**
     * Sets only codeOficial, the one attribute marked mandatory in TableInstProvFieldAttributes;
     * the key and every other field stay null.
     */
    public TableInstProv(String codeOficial) {
        this.codeOficial = codeOficial;
    }

    public Long getCodeInstituicao() {
        return this.codeInstituicao;
    }

    /**
     * Setters return this for chaining, e.g. new
     * TableInstProv(c).setCodeInstituicao(40L).setTipo(t).
     */
    public TableInstProv setCodeInstituicao(Long codeInstituicao) {
        this.codeInstituicao = codeInstituicao;
        return this;
    }

    public String getCodeOficial() {
        return this.codeOficial;
    }

    public TableInstProv setCodeOficial(String codeOficial) {
        this.codeOficial = codeOficial;
        return this;
    }

    public String getDescInstituicao() {
        return this.descInstituicao;
    }

    public TableInstProv setDescInstituicao(String descInstituicao) {
        this.descInstituicao = descInstituicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    /**
     * Stores the given reference as it is; passing null unlinks the nested bean.
     */
    public TableInstProv setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableInstProv setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableInstProv setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the five column fields after the class name and hexadecimal hashCode; the linked
        // TableNaciona is left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.CODEINSTITUICAO).append("='").append(getCodeInstituicao()).append("' ");
        buffer.append(Fields.CODEOFICIAL).append("='").append(getCodeOficial()).append("' ");
        buffer.append(Fields.DESCINSTITUICAO).append("='").append(getDescInstituicao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals, so it is chosen only when the argument's static type is
     * TableInstProv; the text it compares is the output of toString above.
     */
    public boolean equals(TableInstProv other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Text columns store the string as given, untrimmed, and empty text stays empty.
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        // Dotted names go to the nested bean's own string parser after the split at the first dot;
        // the bean is created first if it is null.
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name takes a key: null or empty unlinks, and any other text replaces the
        // current bean with a new one whose codeNaciona is set from that text, so values set
        // earlier on the old bean are discarded.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // Null or empty clears the key; other text is trimmed and parsed, so " 40 " becomes 40,
        // and non-numeric text throws NumberFormatException.
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeOficial".equalsIgnoreCase(attributeName))
            this.codeOficial = attributeValue;
        if ("descInstituicao".equalsIgnoreCase(attributeName))
            this.descInstituicao = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load may return a proxy without querying, and a
     * missing row shows up only when that proxy is first used; a null id returns null without
     * calling load.
     */
    public static TableInstProv getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableInstProv) session.load(TableInstProv.class, id);
    }

    public static TableInstProv getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so this method begins and commits
        // only its own and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableInstProv result = (TableInstProv) session.load(TableInstProv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableInstProv getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get reads from the session or the database now and returns null when no row has this
        // key, unlike the load-based getProxy.
        return (TableInstProv) session.get(TableInstProv.class, id);
    }

    public static TableInstProv getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: begin only if none is active, and commit only
        // what was begun here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns null if no row matches; the read happens before the commit below, when this
        // method started that transaction.
        TableInstProv result = (TableInstProv) session.get(TableInstProv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
