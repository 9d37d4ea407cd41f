/*
 * Maps one Hibernate entity, with a Long key codeNaciona, four String columns and a set of
 * TableProjEntidade, bound to the session factory named by SESSION_FACTORY_NAME. Attributes can be
 * read and written by name through case-insensitive string matching, or turned into dotted
 * criteria paths through the inner Relations class, which FK() starts from a shared dummy
 * instance. Primary-key information comes from a lazily built static list, and it feeds both
 * getDataSetInstance and the key helpers. The static lookup methods open a transaction on the
 * current session only when none is active, and they commit only the transaction they opened.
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
 * Bean with relations and attributes definitions for the table TableNaciona,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableNaciona extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableNaciona>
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
         * These names are reused by values(), toString() and the primary-key list, so renaming one
         * changes all three.
         */
        public static final String CODENACIONA = "codeNaciona";
        public static final String DESCNACIONA = "descNaciona";
        public static final String DESCPAIS = "descPais";
        public static final String ISO = "iso";
        public static final String RECINSTCUR = "recInstCur";
        public static final String TABLEPROJENTIDADES = "tableProjEntidades";

        /**
         * Returns a new list on each call holding the five column names. TABLEPROJENTIDADES, the
         * collection relation, is not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODENACIONA);
            _fields.add(DESCNACIONA);
            _fields.add(DESCPAIS);
            _fields.add(ISO);
            _fields.add(RECINSTCUR);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance and by each data set that
     * getDataSetInstance builds.
     */
    public static TableNacionaFieldAttributes FieldAttributes = new TableNacionaFieldAttributes();

    @Override
    public TableNacionaFieldAttributes getDefinitions() {
        return TableNaciona.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix carried from the enclosing relation. A null prefix is what
         * FK() passes for the root.
         */
        public Relations(String currentPath) {
            super(TableNaciona.this, currentPath);
        }

        /**
         * A throwaway TableProjEntidade is created only because Relations is an inner class and
         * needs an enclosing instance. The new Relations continues the path from
         * "tableProjEntidades".
         */
        public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.Relations tableProjEntidades() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade c = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            return c.new Relations(buildPath("tableProjEntidades"));
        }

        public String CODENACIONA() {
            return buildPath("codeNaciona");
        }

        public String DESCNACIONA() {
            return buildPath("descNaciona");
        }

        public String DESCPAIS() {
            return buildPath("descPais");
        }

        public String ISO() {
            return buildPath("iso");
        }

        public String RECINSTCUR() {
            return buildPath("recInstCur");
        }

    }

    /**
     * Supplies the enclosing instance that the inner Relations class needs. It is created during
     * class initialization and never changed.
     */
    private static TableNaciona dummyObj = new TableNaciona();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableNaciona> getDataSet() {
        return TableNaciona.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableNaciona> getDataSetInstance() {
        // A new HibernateDataSet is built on every call. The key string passed in is
        // "codeNaciona", from getPKFieldListAsString.
        return new HibernateDataSet(TableNaciona.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case, so "ISO" and "iso" both read the same field. An unknown name
     * returns null, the same result as a known field holding null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeNaciona".equalsIgnoreCase(attributeName))
            return this.codeNaciona;
        if ("descNaciona".equalsIgnoreCase(attributeName))
            return this.descNaciona;
        if ("descPais".equalsIgnoreCase(attributeName))
            return this.descPais;
        if ("iso".equalsIgnoreCase(attributeName))
            return this.iso;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            return this.recInstCur;
        if ("tableProjEntidades".equalsIgnoreCase(attributeName))
            return this.tableProjEntidades;
        return null;
    }

    /**
     * Every if is checked in turn, and an unknown name changes nothing. A value of the wrong type
     * throws ClassCastException. The Set cast is unchecked, so its element types are not verified
     * here.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeNaciona".equalsIgnoreCase(attributeName))
            this.codeNaciona = (Long) attributeValue;
        if ("descNaciona".equalsIgnoreCase(attributeName))
            this.descNaciona = (String) attributeValue;
        if ("descPais".equalsIgnoreCase(attributeName))
            this.descPais = (String) attributeValue;
        if ("iso".equalsIgnoreCase(attributeName))
            this.iso = (String) attributeValue;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            this.recInstCur = (String) attributeValue;
        if ("tableProjEntidades".equalsIgnoreCase(attributeName))
            this.tableProjEntidades = (java.util.Set<pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // This method is synchronized, so two threads cannot both build the list. It holds just
        // codeNaciona, and the same mutable list is handed to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODENACIONA);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. With the single key the result is "codeNaciona", and
     * isCompositePK returns false.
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
        return TableNacionaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableNaciona.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableNaciona.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "a.b" go to the inherited path parser instead of a direct field
        // read.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // null becomes the empty string, and other values are trimmed, so " abc " is returned as
        // "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeNaciona;
    private String descNaciona;
    private String descPais;
    private String iso;
    private String recInstCur;
    private java.util.Set<pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade> tableProjEntidades;
    private static java.util.List<String> pkFieldList;

    public TableNaciona() {
    }

    public TableNaciona(Long codeNaciona) {
        this.codeNaciona = codeNaciona;
    }

    public Long getCodeNaciona() {
        return this.codeNaciona;
    }

    public TableNaciona setCodeNaciona(Long codeNaciona) {
        this.codeNaciona = codeNaciona;
        return this;
    }

    public String getDescNaciona() {
        return this.descNaciona;
    }

    public TableNaciona setDescNaciona(String descNaciona) {
        this.descNaciona = descNaciona;
        return this;
    }

    public String getDescPais() {
        return this.descPais;
    }

    public TableNaciona setDescPais(String descPais) {
        this.descPais = descPais;
        return this;
    }

    public String getIso() {
        return this.iso;
    }

    public TableNaciona setIso(String iso) {
        this.iso = iso;
        return this;
    }

    public String getRecInstCur() {
        return this.recInstCur;
    }

    public TableNaciona setRecInstCur(String recInstCur) {
        this.recInstCur = recInstCur;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade> getTableProjEntidades() {
        return this.tableProjEntidades;
    }

    public TableNaciona setTableProjEntidades(java.util.Set<pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade> tableProjEntidades) {
        this.tableProjEntidades = tableProjEntidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output includes the class name, the hex of hashCode() and the five column values,
        // but not tableProjEntidades.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODENACIONA).append("='").append(getCodeNaciona()).append("' ");
        buffer.append(Fields.DESCNACIONA).append("='").append(getDescNaciona()).append("' ");
        buffer.append(Fields.DESCPAIS).append("='").append(getDescPais()).append("' ");
        buffer.append(Fields.ISO).append("='").append(getIso()).append("' ");
        buffer.append(Fields.RECINSTCUR).append("='").append(getRecInstCur()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableNaciona other) {
        // Compares the toString() outputs, so the hashCode hex takes part in the result along with
        // the column values. other must be non-null. Because this is an overload taking
        // TableNaciona, calls made through equals(Object) do not select it.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For codeNaciona, null or "" gives null. Otherwise the text is trimmed and parsed, so "
        // 42 " gives 42. A value of only spaces trims to "" and throws NumberFormatException, as
        // does any non-numeric text. tableProjEntidades cannot be set from a string.
        if ("codeNaciona".equalsIgnoreCase(attributeName))
            this.codeNaciona = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descNaciona".equalsIgnoreCase(attributeName))
            this.descNaciona = attributeValue;
        if ("descPais".equalsIgnoreCase(attributeName))
            this.descPais = attributeValue;
        if ("iso".equalsIgnoreCase(attributeName))
            this.iso = attributeValue;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            this.recInstCur = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableNaciona getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate load returns a proxy that may not query the database yet. A missing row may
        // only surface as an exception when the proxy is first used.
        return (TableNaciona) session.load(TableNaciona.class, id);
    }

    public static TableNaciona getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that this method commits only a
        // transaction it began itself and leaves the caller's open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableNaciona result = (TableNaciona) session.load(TableNaciona.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableNaciona getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate get queries the row and returns null when no row has this id, unlike load in
        // getProxy.
        return (TableNaciona) session.get(TableNaciona.class, id);
    }

    public static TableNaciona getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableNaciona result = (TableNaciona) session.get(TableNaciona.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
