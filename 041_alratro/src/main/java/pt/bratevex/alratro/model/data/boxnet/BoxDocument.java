/*
 * Maps one row of table T_BOX_DOCUMENT to a bean bound to the Hibernate session factory named
 * "alratro". Callers can reach its attributes by name: getAttributeNoGraphNavigation, setAttribute
 * and setAttributeFromString match names case-insensitively, and pass dotted names such as
 * "individuo.x" on to the related Individuo or TableCategories bean. The inner Relations class
 * turns attribute names into criteria paths, and FK() gives the root of those paths. The static
 * lookup methods use the factory's current session, and begin and commit a transaction only when
 * none is active. State shared by all instances is the static FieldAttributes definitions and the
 * lazily built primary-key list.
 */
package pt.bratevex.alratro.model.data.boxnet;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_BOX_DOCUMENT,
 * hibernate sessionFactory alratro.
 *
 **/
public class BoxDocument extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<BoxDocument>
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
         * Each constant equals the Java field name that the dispatch methods below match as string
         * literals, so renaming a field means changing both the constant and those literals.
         */
        public static final String APPROVED = "approved";
        public static final String AVAILABLE = "available";
        public static final String CANUPLOAD = "canUpload";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String DESCRIPTION = "description";
        public static final String ID = "id";
        public static final String LINKDOC = "linkDoc";
        public static final String OBSERVATIONS = "observations";
        public static final String READ = "read";
        public static final String TITLE = "title";
        public static final String TYPE = "type";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLECATEGORIES = "tableCategories";
        public static final String CREATIONDATE = "creationDate";
        public static final String UPLOADDATE = "uploadDate";
        public static final String READDATE = "readDate";
        public static final String EXPIRATIONDATE = "expirationDate";
        public static final String ORIGINAPP = "originApp";
        public static final String ORIGINTABLE = "originTable";
        public static final String ORIGINROWID = "originRowid";

        /**
         * Builds a new list on every call, so callers may change it freely; it holds the 19 scalar
         * attribute names and not INDIVIDUO or TABLECATEGORIES, the two attributes that hold
         * related beans.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(APPROVED);
            _fields.add(AVAILABLE);
            _fields.add(CANUPLOAD);
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(DESCRIPTION);
            _fields.add(ID);
            _fields.add(LINKDOC);
            _fields.add(OBSERVATIONS);
            _fields.add(READ);
            _fields.add(TITLE);
            _fields.add(TYPE);
            _fields.add(CREATIONDATE);
            _fields.add(UPLOADDATE);
            _fields.add(READDATE);
            _fields.add(EXPIRATIONDATE);
            _fields.add(ORIGINAPP);
            _fields.add(ORIGINTABLE);
            _fields.add(ORIGINROWID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; creating it loads
     * BoxDocumentFieldAttributes, whose static block fills in all the attribute definitions first.
     */
    public static BoxDocumentFieldAttributes FieldAttributes = new BoxDocumentFieldAttributes();

    @Override
    public BoxDocumentFieldAttributes getDefinitions() {
        return BoxDocument.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path given here is the prefix each accessor extends through the inherited buildPath;
         * FK() passes null to start at the root entity.
         */
        public Relations(String currentPath) {
            super(BoxDocument.this, currentPath);
        }

        public String ORIGINROWID() {
            return buildPath("originRowid");
        }

        public String ORIGINTABLE() {
            return buildPath("originTable");
        }

        public String ORIGINAPP() {
            return buildPath("originApp");
        }

        public String EXPIRATIONDATE() {
            return buildPath("expirationDate");
        }

        public String READDATE() {
            return buildPath("readDate");
        }

        public String UPLOADDATE() {
            return buildPath("uploadDate");
        }

        public String CREATIONDATE() {
            return buildPath("creationDate");
        }

        /**
         * A throwaway Individuo is built only because an inner Relations object needs an enclosing
         * instance; the returned Relations starts at the "individuo" path, so its own accessors
         * give nested paths.
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        /**
         * Same pattern as individuo(): the new TableCategories only serves as the enclosing
         * instance for a Relations rooted at the "tableCategories" path.
         */
        public pt.bratevex.alratro.model.data.boxnet.TableCategories.Relations tableCategories() {
            pt.bratevex.alratro.model.data.boxnet.TableCategories c = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            return c.new Relations(buildPath("tableCategories"));
        }

        public String APPROVED() {
            return buildPath("approved");
        }

        public String AVAILABLE() {
            return buildPath("available");
        }

        public String CANUPLOAD() {
            return buildPath("canUpload");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String DESCRIPTION() {
            return buildPath("description");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LINKDOC() {
            return buildPath("linkDoc");
        }

        public String OBSERVATIONS() {
            return buildPath("observations");
        }

        public String READ() {
            return buildPath("read");
        }

        public String TITLE() {
            return buildPath("title");
        }

        public String TYPE() {
            return buildPath("type");
        }

    }

    /**
     * Serves only as the enclosing instance for FK(), so building relation paths does not create a
     * new bean each time.
     */
    private static BoxDocument dummyObj = new BoxDocument();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call gets a new HibernateDataSet, not a cached one.
     */
    public IDataSet<BoxDocument> getDataSet() {
        return BoxDocument.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<BoxDocument> getDataSetInstance() {
        // The key string passed here is "id", because getPKFieldList holds only Fields.ID; the
        // shared FieldAttributes supplies the type and mandatory metadata.
        return new HibernateDataSet(BoxDocument.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "ORIGINAPP" returns originApp. Related beans come back as
     * whole objects and not as their fields. An unknown or null name falls through to null, the
     * same result as an attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("originRowid".equalsIgnoreCase(attributeName))
            return this.originRowid;
        if ("originTable".equalsIgnoreCase(attributeName))
            return this.originTable;
        if ("originApp".equalsIgnoreCase(attributeName))
            return this.originApp;
        if ("expirationDate".equalsIgnoreCase(attributeName))
            return this.expirationDate;
        if ("readDate".equalsIgnoreCase(attributeName))
            return this.readDate;
        if ("uploadDate".equalsIgnoreCase(attributeName))
            return this.uploadDate;
        if ("creationDate".equalsIgnoreCase(attributeName))
            return this.creationDate;
        if ("approved".equalsIgnoreCase(attributeName))
            return this.approved;
        if ("available".equalsIgnoreCase(attributeName))
            return this.available;
        if ("canUpload".equalsIgnoreCase(attributeName))
            return this.canUpload;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("description".equalsIgnoreCase(attributeName))
            return this.description;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("linkDoc".equalsIgnoreCase(attributeName))
            return this.linkDoc;
        if ("observations".equalsIgnoreCase(attributeName))
            return this.observations;
        if ("read".equalsIgnoreCase(attributeName))
            return this.read;
        if ("tableCategories".equalsIgnoreCase(attributeName))
            return this.tableCategories;
        if ("title".equalsIgnoreCase(attributeName))
            return this.title;
        if ("type".equalsIgnoreCase(attributeName))
            return this.type;
        return null;
    }

    /**
     * The checks are independent ifs with no else, and a name that matches nothing changes
     * nothing. Each value is cast to the field's type, so a wrong type, such as an Integer for id,
     * throws ClassCastException, while a null value just clears the field. Plain names match
     * case-insensitively, but the "individuo." and "tableCategories." prefix tests are
     * case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("originRowid".equalsIgnoreCase(attributeName))
            this.originRowid = (String) attributeValue;
        if ("originTable".equalsIgnoreCase(attributeName))
            this.originTable = (String) attributeValue;
        if ("originApp".equalsIgnoreCase(attributeName))
            this.originApp = (String) attributeValue;
        if ("expirationDate".equalsIgnoreCase(attributeName))
            this.expirationDate = (java.util.Date) attributeValue;
        if ("readDate".equalsIgnoreCase(attributeName))
            this.readDate = (java.util.Date) attributeValue;
        if ("uploadDate".equalsIgnoreCase(attributeName))
            this.uploadDate = (java.util.Date) attributeValue;
        if ("creationDate".equalsIgnoreCase(attributeName))
            this.creationDate = (java.util.Date) attributeValue;
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        // Creates an empty Individuo first so that a nested set never lands on null. split with
        // limit 2 keeps everything after the first dot, so "individuo.a.b" passes "a.b" on to
        // Individuo.setAttribute.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCategories".equalsIgnoreCase(attributeName))
            this.tableCategories = (pt.bratevex.alratro.model.data.boxnet.TableCategories) attributeValue;
        // Same nested handling as for individuo: a TableCategories is created if missing, and the
        // text after the first dot is passed on.
        if (attributeName != null && attributeName.startsWith("tableCategories.")) {
            if (this.tableCategories == null)
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            this.tableCategories.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("approved".equalsIgnoreCase(attributeName))
            this.approved = (String) attributeValue;
        if ("available".equalsIgnoreCase(attributeName))
            this.available = (String) attributeValue;
        if ("canUpload".equalsIgnoreCase(attributeName))
            this.canUpload = (String) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("description".equalsIgnoreCase(attributeName))
            this.description = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("linkDoc".equalsIgnoreCase(attributeName))
            this.linkDoc = (String) attributeValue;
        if ("observations".equalsIgnoreCase(attributeName))
            this.observations = (String) attributeValue;
        if ("read".equalsIgnoreCase(attributeName))
            this.read = (String) attributeValue;
        if ("title".equalsIgnoreCase(attributeName))
            this.title = (String) attributeValue;
        if ("type".equalsIgnoreCase(attributeName))
            this.type = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use under the class lock, so concurrent first calls cannot each create a
        // list. The same mutable list is returned to every caller, so adding to it would change
        // the key that getPKFieldListAsString and isCompositePK report.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; with the single key "id" the result is "id",
     * and two keys would give "a,b".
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

    /**
     * Always null here, because BoxDocumentFieldAttributes.getDescriptionField returns null.
     */
    public String getDescriptionField() {
        return BoxDocumentFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return BoxDocument.getPKFieldList();
    }

    /**
     * False for this table, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (BoxDocument.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Other names give "" for a null value, and
     * otherwise the trimmed toString, so a title of "  Report " gives "Report". A null name throws
     * NullPointerException at contains.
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

    /**
     * approved, available, canUpload and read are kept as raw strings; no code here reads them as
     * flags.
     */
    private String approved;
    private String available;
    private String canUpload;
    private Long codeAluno;
    private Long codeCurso;
    private String description;
    private Long id;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private String linkDoc;
    private String observations;
    private String read;
    private pt.bratevex.alratro.model.data.boxnet.TableCategories tableCategories;
    private String title;
    private String type;
    private java.util.Date creationDate;
    private java.util.Date uploadDate;
    private java.util.Date readDate;
    private java.util.Date expirationDate;
    private String originApp;
    private String originTable;
    private String originRowid;
    /**
     * Null until getPKFieldList first runs, then shared by every caller.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Hibernate needs a no-argument constructor to create entities; it is also used by dummyObj
     * and by the nested-path setters of other beans.
     */
    public BoxDocument() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public BoxDocument(Long id) {
        this.id = id;
    }

    public String getApproved() {
        return this.approved;
    }

    /**
     * Like every setter below, returns this so calls can be chained, e.g. new
     * BoxDocument(5L).setTitle("t").setType("x").
     */
    public BoxDocument setApproved(String approved) {
        this.approved = approved;
        return this;
    }

    public String getAvailable() {
        return this.available;
    }

    public BoxDocument setAvailable(String available) {
        this.available = available;
        return this;
    }

    public String getCanUpload() {
        return this.canUpload;
    }

    public BoxDocument setCanUpload(String canUpload) {
        this.canUpload = canUpload;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public BoxDocument setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public BoxDocument setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public BoxDocument setDescription(String description) {
        this.description = description;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public BoxDocument setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public BoxDocument setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public String getLinkDoc() {
        return this.linkDoc;
    }

    public BoxDocument setLinkDoc(String linkDoc) {
        this.linkDoc = linkDoc;
        return this;
    }

    public String getObservations() {
        return this.observations;
    }

    public BoxDocument setObservations(String observations) {
        this.observations = observations;
        return this;
    }

    public String getRead() {
        return this.read;
    }

    public BoxDocument setRead(String read) {
        this.read = read;
        return this;
    }

    public pt.bratevex.alratro.model.data.boxnet.TableCategories getTableCategories() {
        return this.tableCategories;
    }

    public BoxDocument setTableCategories(pt.bratevex.alratro.model.data.boxnet.TableCategories tableCategories) {
        this.tableCategories = tableCategories;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public BoxDocument setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getType() {
        return this.type;
    }

    public BoxDocument setType(String type) {
        this.type = type;
        return this;
    }

    public java.util.Date getCreationDate() {
        return this.creationDate;
    }

    public BoxDocument setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public java.util.Date getUploadDate() {
        return this.uploadDate;
    }

    public BoxDocument setUploadDate(java.util.Date uploadDate) {
        this.uploadDate = uploadDate;
        return this;
    }

    public java.util.Date getReadDate() {
        return this.readDate;
    }

    public BoxDocument setReadDate(java.util.Date readDate) {
        this.readDate = readDate;
        return this;
    }

    public java.util.Date getExpirationDate() {
        return this.expirationDate;
    }

    public BoxDocument setExpirationDate(java.util.Date expirationDate) {
        this.expirationDate = expirationDate;
        return this;
    }

    public String getOriginApp() {
        return this.originApp;
    }

    public BoxDocument setOriginApp(String originApp) {
        this.originApp = originApp;
        return this;
    }

    public String getOriginTable() {
        return this.originTable;
    }

    public BoxDocument setOriginTable(String originTable) {
        this.originTable = originTable;
        return this;
    }

    public String getOriginRowid() {
        return this.originRowid;
    }

    public BoxDocument setOriginRowid(String originRowid) {
        this.originRowid = originRowid;
        return this;
    }

    @Override
    public String toString() {
        // Begins with the class name and the hex of hashCode(), then lists only the 12 plain
        // fields from approved to type, so the dates, origin fields and related beans never
        // appear.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.APPROVED).append("='").append(getApproved()).append("' ");
        buffer.append(Fields.AVAILABLE).append("='").append(getAvailable()).append("' ");
        buffer.append(Fields.CANUPLOAD).append("='").append(getCanUpload()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.DESCRIPTION).append("='").append(getDescription()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LINKDOC).append("='").append(getLinkDoc()).append("' ");
        buffer.append(Fields.OBSERVATIONS).append("='").append(getObservations()).append("' ");
        buffer.append(Fields.READ).append("='").append(getRead()).append("' ");
        buffer.append(Fields.TITLE).append("='").append(getTitle()).append("' ");
        buffer.append(Fields.TYPE).append("='").append(getType()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, so the result depends on hashCode() and the 12 listed fields,
     * and it ignores the dates, origin fields and related beans. A null argument throws
     * NullPointerException. This overload takes a BoxDocument, so code that calls equals(Object)
     * does not reach it.
     */
    public boolean equals(BoxDocument other) {
        return toString().equals(other.toString());
    }

    /**
     * Turns text into each field's type. For Long and Date fields, null or "" gives null. Long
     * values are trimmed before parsing, so " 42 " gives 42L, but "   " passes the empty check and
     * then Long.valueOf("") throws NumberFormatException, as any non-numeric text does. Dates are
     * parsed by AttributeParser.toDate. String fields keep the text as given, "" included.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("originRowid".equalsIgnoreCase(attributeName))
            this.originRowid = attributeValue;
        if ("originTable".equalsIgnoreCase(attributeName))
            this.originTable = attributeValue;
        if ("originApp".equalsIgnoreCase(attributeName))
            this.originApp = attributeValue;
        if ("expirationDate".equalsIgnoreCase(attributeName))
            this.expirationDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("readDate".equalsIgnoreCase(attributeName))
            this.readDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("uploadDate".equalsIgnoreCase(attributeName))
            this.uploadDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("creationDate".equalsIgnoreCase(attributeName))
            this.creationDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // A dotted name passes the text after the first dot to the related bean's own string
        // setter, after creating the bean if it is absent.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCategories.")) {
            if (this.tableCategories == null)
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            this.tableCategories.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "individuo" treats the text as the related key: "17" replaces any current bean
        // with a new Individuo whose idIndividuo is set from "17", and null or "" clears the link.
        // The bare "tableCategories" name below does the same through the "id" attribute.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("tableCategories".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableCategories = null;
            else {
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
                this.tableCategories.setAttributeFromString("id", attributeValue);
            }
        }
        if ("approved".equalsIgnoreCase(attributeName))
            this.approved = attributeValue;
        if ("available".equalsIgnoreCase(attributeName))
            this.available = attributeValue;
        if ("canUpload".equalsIgnoreCase(attributeName))
            this.canUpload = attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("description".equalsIgnoreCase(attributeName))
            this.description = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("linkDoc".equalsIgnoreCase(attributeName))
            this.linkDoc = attributeValue;
        if ("observations".equalsIgnoreCase(attributeName))
            this.observations = attributeValue;
        if ("read".equalsIgnoreCase(attributeName))
            this.read = attributeValue;
        if ("title".equalsIgnoreCase(attributeName))
            this.title = attributeValue;
        if ("type".equalsIgnoreCase(attributeName))
            this.type = attributeValue;
    }

    /**
     * Returns the factory's current session, so which session this is depends on how that factory
     * binds current sessions.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without querying, so a missing row shows up
     * only when the proxy is first used; a null id returns null without touching the session.
     */
    public static BoxDocument getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (BoxDocument) session.load(BoxDocument.class, id);
    }

    public static BoxDocument getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so only a transaction begun here
        // is committed and a caller's transaction is left running.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        BoxDocument result = (BoxDocument) session.load(BoxDocument.class, id);
        if (!activeTransaction) {
            // The transaction begun here is committed before the proxy is returned, so whether the
            // proxy can still load its row later depends on the session staying usable after this
            // commit.
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads from the session or the database and returns null when no row has this id.
     */
    public static BoxDocument getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (BoxDocument) session.get(BoxDocument.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but session.get returns a loaded object, or
     * null when the id is absent; a null id returns null before any session is opened.
     */
    public static BoxDocument getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        BoxDocument result = (BoxDocument) session.get(BoxDocument.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
