/*
 * Maps rows of T_CURRICULUM_DOC to a Hibernate entity keyed by a single Long id, with four other
 * column fields and links to a CurriculumModelos and a Funcionarios bean. Generic code reads and
 * writes attributes by name. getAttributeNoGraphNavigation and setAttribute cover every field, and
 * dotted names are handed to the linked bean. setAttributeFromString parses text into dates and
 * Longs. Fields.values, toString and the toString-based equals cover only the five column fields.
 * The static lookups open and commit a transaction on the current session only when none is
 * active.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_CURRICULUM_DOC,
 * hibernate sessionFactory alratro.
 *
 **/
public class CurriculumDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CurriculumDoc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String APRESENTACAO = "apresentacao";
        public static final String AREASCONF = "areasConf";
        public static final String DOCUMENTDATE = "documentDate";
        public static final String DOCUMENTID = "documentId";
        public static final String ID = "id";
        public static final String CURRICULUMMODELOS = "curriculumModelos";
        public static final String FUNCIONARIOS = "funcionarios";

        /**
         * Lists only the five column attributes and leaves out the two relation names. Code that
         * iterates this list therefore never touches the linked beans.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(APRESENTACAO);
            _fields.add(AREASCONF);
            _fields.add(DOCUMENTDATE);
            _fields.add(DOCUMENTID);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by every getDefinitions call and handed to each data
     * set.
     */
    public static CurriculumDocFieldAttributes FieldAttributes = new CurriculumDocFieldAttributes();

    @Override
    public CurriculumDocFieldAttributes getDefinitions() {
        return CurriculumDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The Relations objects returned by curriculumModelos() and funcionarios() start from the
         * path built here, so chained calls produce dotted criteria paths.
         */
        public Relations(String currentPath) {
            super(CurriculumDoc.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.web_csd.CurriculumModelos.Relations curriculumModelos() {
            // This throwaway instance only supplies the enclosing object that the inner Relations
            // class requires.
            pt.bratevex.alratro.model.data.web_csd.CurriculumModelos c = new pt.bratevex.alratro.model.data.web_csd.CurriculumModelos();
            return c.new Relations(buildPath("curriculumModelos"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public String APRESENTACAO() {
            return buildPath("apresentacao");
        }

        public String AREASCONF() {
            return buildPath("areasConf");
        }

        public String DOCUMENTDATE() {
            return buildPath("documentDate");
        }

        public String DOCUMENTID() {
            return buildPath("documentId");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Template that lets FK create the inner Relations class without a caller-supplied instance.
     */
    private static CurriculumDoc dummyObj = new CurriculumDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CurriculumDoc> getDataSet() {
        return CurriculumDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CurriculumDoc> getDataSetInstance() {
        // The key list passed here is "id", taken from getPKFieldListAsString.
        return new HibernateDataSet(CurriculumDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and covers all seven fields, the relations included. Unknown or
     * dotted names yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("apresentacao".equalsIgnoreCase(attributeName))
            return this.apresentacao;
        if ("areasConf".equalsIgnoreCase(attributeName))
            return this.areasConf;
        if ("curriculumModelos".equalsIgnoreCase(attributeName))
            return this.curriculumModelos;
        if ("documentDate".equalsIgnoreCase(attributeName))
            return this.documentDate;
        if ("documentId".equalsIgnoreCase(attributeName))
            return this.documentId;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Relations are checked first. A bare name replaces the linked bean. A dotted prefix,
        // which is case-sensitive, creates the linked bean when it is null and passes on the text
        // after the first dot. Every test is a separate if, and a value of the wrong type throws
        // ClassCastException.
        if ("curriculumModelos".equalsIgnoreCase(attributeName))
            this.curriculumModelos = (pt.bratevex.alratro.model.data.web_csd.CurriculumModelos) attributeValue;
        if (attributeName != null && attributeName.startsWith("curriculumModelos.")) {
            if (this.curriculumModelos == null)
                this.curriculumModelos = new pt.bratevex.alratro.model.data.web_csd.CurriculumModelos();
            this.curriculumModelos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("apresentacao".equalsIgnoreCase(attributeName))
            this.apresentacao = (String) attributeValue;
        if ("areasConf".equalsIgnoreCase(attributeName))
            this.areasConf = (String) attributeValue;
        // documentDate must be a java.util.Date or null.
        if ("documentDate".equalsIgnoreCase(attributeName))
            this.documentDate = (java.util.Date) attributeValue;
        if ("documentId".equalsIgnoreCase(attributeName))
            this.documentId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled once, under the class lock, with just id. Every later call returns
        // that same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key the result is "id". More keys would be joined with commas and no
        // spaces.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CurriculumDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CurriculumDoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is one key field, so this is false.
        return (CurriculumDoc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. Dotted paths go to the inherited bean-path parser. Other
        // values are read through getAttribute: null becomes "", and text is trimmed, so a stored
        // " abc " comes back as "abc".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String apresentacao;
    private String areasConf;
    private pt.bratevex.alratro.model.data.web_csd.CurriculumModelos curriculumModelos;
    private java.util.Date documentDate;
    /** column DOCUMENT_ID */
    private Long documentId;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    /**
     * Primary key; getProxy and getInstance look entities up by this value.
     */
    private Long id;
    /**
     * Cache for getPKFieldList; it stays null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public CurriculumDoc() {
    }

    public CurriculumDoc(Long id) {
        this.id = id;
    }

    public String getApresentacao() {
        return this.apresentacao;
    }

    public CurriculumDoc setApresentacao(String apresentacao) {
        this.apresentacao = apresentacao;
        return this;
    }

    public String getAreasConf() {
        return this.areasConf;
    }

    public CurriculumDoc setAreasConf(String areasConf) {
        this.areasConf = areasConf;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.CurriculumModelos getCurriculumModelos() {
        return this.curriculumModelos;
    }

    public CurriculumDoc setCurriculumModelos(pt.bratevex.alratro.model.data.web_csd.CurriculumModelos curriculumModelos) {
        this.curriculumModelos = curriculumModelos;
        return this;
    }

    public java.util.Date getDocumentDate() {
        return this.documentDate;
    }

    public CurriculumDoc setDocumentDate(java.util.Date documentDate) {
        this.documentDate = documentDate;
        return this;
    }

    public Long getDocumentId() {
        return this.documentId;
    }

    public CurriculumDoc setDocumentId(Long documentId) {
        this.documentId = documentId;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public CurriculumDoc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CurriculumDoc setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Relations are left out, so building this text never touches the linked beans.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.APRESENTACAO).append("='").append(getApresentacao()).append("' ");
        buffer.append(Fields.AREASCONF).append("='").append(getAreasConf()).append("' ");
        buffer.append(Fields.DOCUMENTDATE).append("='").append(getDocumentDate()).append("' ");
        buffer.append(Fields.DOCUMENTID).append("='").append(getDocumentId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CurriculumDoc other) {
        // Compares the full toString text, hash code part included; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths are handled first: they create the linked bean when it is null and pass on
        // the text after the first dot. A bare curriculumModelos name is read as the linked bean's
        // id. An empty or null value clears the link, and any other value builds a new
        // CurriculumModelos with that id. funcionarios can only be reached through dotted paths
        // here.
        if (attributeName != null && attributeName.startsWith("curriculumModelos.")) {
            if (this.curriculumModelos == null)
                this.curriculumModelos = new pt.bratevex.alratro.model.data.web_csd.CurriculumModelos();
            this.curriculumModelos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("curriculumModelos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.curriculumModelos = null;
            else {
                this.curriculumModelos = new pt.bratevex.alratro.model.data.web_csd.CurriculumModelos();
                this.curriculumModelos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("apresentacao".equalsIgnoreCase(attributeName))
            this.apresentacao = attributeValue;
        if ("areasConf".equalsIgnoreCase(attributeName))
            this.areasConf = attributeValue;
        if ("documentDate".equalsIgnoreCase(attributeName))
            this.documentDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("documentId".equalsIgnoreCase(attributeName))
            this.documentId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the alratro factory's current context rather than opening a
        // new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CurriculumDoc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return an uninitialized proxy without running a query, so a row that does not
        // exist shows up only when the proxy is first used.
        return (CurriculumDoc) session.load(CurriculumDoc.class, id);
    }

    public static CurriculumDoc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed here only when the caller has none active, which
        // leaves any outer transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CurriculumDoc result = (CurriculumDoc) session.load(CurriculumDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CurriculumDoc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns null when no row has this id.
        return (CurriculumDoc) session.get(CurriculumDoc.class, id);
    }

    public static CurriculumDoc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction rule as getProxy, but get queries the session or database
        // before the commit and returns null when the row is absent.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CurriculumDoc result = (CurriculumDoc) session.get(CurriculumDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
