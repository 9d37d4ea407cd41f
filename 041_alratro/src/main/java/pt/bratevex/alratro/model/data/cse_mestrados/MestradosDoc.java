/*
 * Holds one Hibernate-mapped record keyed by a string id, with three dates, an upload user, a
 * validation user, a validation flag and links to one Mestrados and one TableDocMestrado. Besides
 * plain getters and chained setters, it offers access by attribute name.
 * getAttributeNoGraphNavigation reads a field, and setAttribute and setAttributeFromString write
 * one. A dotted name such as "mestrados.id" is passed on to the linked bean. Relations and FK()
 * build property path strings for criteria, starting from a static dummy instance. The static
 * lookups and the data set use the "alratro" session factory. Shared state is static: the lazily
 * built key list, the field definitions and the dummy instance.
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
 * Bean with relations and attributes definitions for the table MestradosDoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class MestradosDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MestradosDoc>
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
         * The by-name accessors below match these same strings case-insensitively, so a constant
         * and its literal there must stay equal.
         */
        public static final String DATAULTALTERACAO = "dataUltAlteracao";
        public static final String DATAUPLOAD = "dataUpload";
        public static final String DATAVALIDACAO = "dataValidacao";
        public static final String ID = "id";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String USERUPLOAD = "userUpload";
        public static final String USERVALIDACAO = "userValidacao";
        public static final String VALIDADO = "validado";
        public static final String MESTRADOS = "mestrados";
        public static final String TABLEDOCMESTRADO = "tableDocMestrado";

        /**
         * Builds a new list on every call, so callers may change it freely. It holds only the
         * eight scalar attributes and leaves out the two associations, MESTRADOS and
         * TABLEDOCMESTRADO.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATAULTALTERACAO);
            _fields.add(DATAUPLOAD);
            _fields.add(DATAVALIDACAO);
            _fields.add(ID);
            _fields.add(IDDOCUMENTO);
            _fields.add(USERUPLOAD);
            _fields.add(USERVALIDACAO);
            _fields.add(VALIDADO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; getDefinitions returns it, and
     * getDataSetInstance hands it to every data set it builds.
     */
    public static MestradosDocFieldAttributes FieldAttributes = new MestradosDocFieldAttributes();

    @Override
    public MestradosDocFieldAttributes getDefinitions() {
        return MestradosDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing bean; currentPath is whatever prefix has been
         * walked so far, and FK() passes null.
         */
        public Relations(String currentPath) {
            super(MestradosDoc.this, currentPath);
        }

        /**
         * Creates a throwaway Mestrados only because its inner Relations class needs an enclosing
         * instance. It passes the path extended by "mestrados", so later calls keep descending
         * from that association.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado.Relations tableDocMestrado() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado c = new pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado();
            return c.new Relations(buildPath("tableDocMestrado"));
        }

        /**
         * Each attribute method returns the current path extended by one attribute name, for use
         * as a criteria property; the literal must match the Fields constant of the same name.
         */
        public String DATAULTALTERACAO() {
            return buildPath("dataUltAlteracao");
        }

        public String DATAUPLOAD() {
            return buildPath("dataUpload");
        }

        public String DATAVALIDACAO() {
            return buildPath("dataValidacao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

        public String USERUPLOAD() {
            return buildPath("userUpload");
        }

        public String USERVALIDACAO() {
            return buildPath("userValidacao");
        }

        public String VALIDADO() {
            return buildPath("validado");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create the inner Relations class;
     * its fields are never read.
     */
    private static MestradosDoc dummyObj = new MestradosDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the starting path, so every call on the returned object builds from this
        // entity itself.
        return dummyObj.new Relations(null);
    }

    public IDataSet<MestradosDoc> getDataSet() {
        return MestradosDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MestradosDoc> getDataSetInstance() {
        // Creates a new data set on each call. The key names are passed as one comma-joined
        // string, which with the single key is "id".
        return new HibernateDataSet(MestradosDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched case-insensitively, so "ID" and "id" both return the id. Associations come
     * back as bean objects, and dotted paths are not followed here. The result is null both for an
     * unset attribute and for an unknown name, so callers cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dataUltAlteracao".equalsIgnoreCase(attributeName))
            return this.dataUltAlteracao;
        if ("dataUpload".equalsIgnoreCase(attributeName))
            return this.dataUpload;
        if ("dataValidacao".equalsIgnoreCase(attributeName))
            return this.dataValidacao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("tableDocMestrado".equalsIgnoreCase(attributeName))
            return this.tableDocMestrado;
        if ("userUpload".equalsIgnoreCase(attributeName))
            return this.userUpload;
        if ("userValidacao".equalsIgnoreCase(attributeName))
            return this.userValidacao;
        if ("validado".equalsIgnoreCase(attributeName))
            return this.validado;
        return null;
    }

    /**
     * The branches are separate ifs, not else-ifs, but a given name matches at most one of them. A
     * name beginning with "mestrados." creates a Mestrados if none is linked and forwards the text
     * after the first dot. Because split is limited to two parts, "mestrados.a.b" forwards "a.b"
     * intact. The prefix checks are case-sensitive, while the exact-name checks are not. Unknown
     * names change nothing, and a value of the wrong type throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDocMestrado".equalsIgnoreCase(attributeName))
            this.tableDocMestrado = (pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDocMestrado.")) {
            if (this.tableDocMestrado == null)
                this.tableDocMestrado = new pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado();
            this.tableDocMestrado.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dataUltAlteracao".equalsIgnoreCase(attributeName))
            this.dataUltAlteracao = (java.util.Date) attributeValue;
        if ("dataUpload".equalsIgnoreCase(attributeName))
            this.dataUpload = (java.util.Date) attributeValue;
        if ("dataValidacao".equalsIgnoreCase(attributeName))
            this.dataValidacao = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (String) attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (String) attributeValue;
        if ("userUpload".equalsIgnoreCase(attributeName))
            this.userUpload = (String) attributeValue;
        if ("userValidacao".equalsIgnoreCase(attributeName))
            this.userValidacao = (String) attributeValue;
        if ("validado".equalsIgnoreCase(attributeName))
            this.validado = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call and reused after. The method is synchronized, so
        // concurrent first callers cannot create two lists. Callers get the shared static list
        // itself, so any change they make is seen by every instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Puts a comma before every name except the first. With the single key it returns "id"; with
     * keys "a" and "b" it would return "a,b".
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
        return MestradosDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MestradosDoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only "id" in the key list, this returns false.
        return (MestradosDoc.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it. Dotted names go to the
     * inherited path parser. Other names are read through getAttribute: null becomes "", and any
     * other value is trimmed, so a stored " x " reads back as "x".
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

    private java.util.Date dataUltAlteracao;
    private java.util.Date dataUpload;
    private java.util.Date dataValidacao;
    private String id;
    private String idDocumento;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado tableDocMestrado;
    private String userUpload;
    private String userValidacao;
    private String validado;
    /**
     * Shared by all instances; it stays null until getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public MestradosDoc() {
    }

    /**
     * Sets only the key; every other field, including both associations, stays null.
     */
    public MestradosDoc(String id) {
        this.id = id;
    }

    public java.util.Date getDataUltAlteracao() {
        return this.dataUltAlteracao;
    }

    /**
     * Each setter returns this, so calls can be chained, e.g. new
     * MestradosDoc("1").setIdDocumento("2").setValidado("S").
     */
    public MestradosDoc setDataUltAlteracao(java.util.Date dataUltAlteracao) {
        this.dataUltAlteracao = dataUltAlteracao;
        return this;
    }

    public java.util.Date getDataUpload() {
        return this.dataUpload;
    }

    public MestradosDoc setDataUpload(java.util.Date dataUpload) {
        this.dataUpload = dataUpload;
        return this;
    }

    public java.util.Date getDataValidacao() {
        return this.dataValidacao;
    }

    public MestradosDoc setDataValidacao(java.util.Date dataValidacao) {
        this.dataValidacao = dataValidacao;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public MestradosDoc setId(String id) {
        this.id = id;
        return this;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public MestradosDoc setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public MestradosDoc setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado getTableDocMestrado() {
        return this.tableDocMestrado;
    }

    public MestradosDoc setTableDocMestrado(pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado tableDocMestrado) {
        this.tableDocMestrado = tableDocMestrado;
        return this;
    }

    public String getUserUpload() {
        return this.userUpload;
    }

    public MestradosDoc setUserUpload(String userUpload) {
        this.userUpload = userUpload;
        return this;
    }

    public String getUserValidacao() {
        return this.userValidacao;
    }

    public MestradosDoc setUserValidacao(String userValidacao) {
        this.userValidacao = userValidacao;
        return this;
    }

    public String getValidado() {
        return this.validado;
    }

    public MestradosDoc setValidado(String validado) {
        this.validado = validado;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hash code, then lists the eight scalar fields.
        // The two associations are left out, so documents that differ only in their linked beans
        // print the same field list.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAULTALTERACAO).append("='").append(getDataUltAlteracao()).append("' ");
        buffer.append(Fields.DATAUPLOAD).append("='").append(getDataUpload()).append("' ");
        buffer.append(Fields.DATAVALIDACAO).append("='").append(getDataValidacao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append(Fields.USERUPLOAD).append("='").append(getUserUpload()).append("' ");
        buffer.append(Fields.USERVALIDACAO).append("='").append(getUserValidacao()).append("' ");
        buffer.append(Fields.VALIDADO).append("='").append(getValidado()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString text, hash code prefix included, so two instances are equal only
     * if every listed field and their hashCode values agree. other must not be null. The parameter
     * type is MestradosDoc, not Object, so this method is chosen only when the argument's static
     * type is MestradosDoc.
     */
    public boolean equals(MestradosDoc other) {
        return toString().equals(other.toString());
    }

    /**
     * Sets an attribute from text. Dotted names are handled as in setAttribute, creating the
     * linked bean if needed and forwarding the rest of the name. A plain association name with a
     * non-empty value links a new bean whose only set field is "id". For example,
     * "tableDocMestrado" with "7" gives a TableDocMestrado with id "7". A null or "" value unlinks
     * the association.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDocMestrado.")) {
            if (this.tableDocMestrado == null)
                this.tableDocMestrado = new pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado();
            this.tableDocMestrado.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                // A new instance is created each time, so any fields set earlier on the linked
                // Mestrados are dropped, not just its id.
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableDocMestrado".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDocMestrado = null;
            else {
                this.tableDocMestrado = new pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado();
                this.tableDocMestrado.setAttributeFromString("id", attributeValue);
            }
        }
        // For the dates, a null or "" value gives null; any other text goes through
        // AttributeParser.toDate.
        if ("dataUltAlteracao".equalsIgnoreCase(attributeName))
            this.dataUltAlteracao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataUpload".equalsIgnoreCase(attributeName))
            this.dataUpload = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataValidacao".equalsIgnoreCase(attributeName))
            this.dataValidacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Unlike the dates and associations, the string fields store "" as given rather than
        // turning it into null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue;
        if ("userUpload".equalsIgnoreCase(attributeName))
            this.userUpload = attributeValue;
        if ("userValidacao".equalsIgnoreCase(attributeName))
            this.userValidacao = attributeValue;
        if ("validado".equalsIgnoreCase(attributeName))
            this.validado = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session instead of opening a new one, so it shares
        // whatever session the factory binds to the calling context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. load may return an uninitialised proxy
     * without querying. If no row has the id, Hibernate raises ObjectNotFoundException only when
     * the proxy is first used, not here.
     */
    public static MestradosDoc getProxy(Session session, String id) {
        if (id == null)
            return null;
        return (MestradosDoc) session.load(MestradosDoc.class, id);
    }

    public static MestradosDoc getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so this method begins and commits one
        // only if it started it. A caller's own transaction is left open for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MestradosDoc result = (MestradosDoc) session.load(MestradosDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * A null id returns null. get reads the row at once, from the session cache or the database,
     * and returns null when no row has the id.
     */
    public static MestradosDoc getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        return (MestradosDoc) session.get(MestradosDoc.class, id);
    }

    public static MestradosDoc getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(String): the read joins the caller's active
        // transaction if there is one. Otherwise it runs in a short transaction that this method
        // begins and commits.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        MestradosDoc result = (MestradosDoc) session.get(MestradosDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
