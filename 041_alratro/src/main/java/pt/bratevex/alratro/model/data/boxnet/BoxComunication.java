/*
 * Maps one row of table T_BOX_COMUNICATION onto a mutable bean, with typed getters, fluent setters
 * and a generic way to read and write attributes by name. Hibernate access goes through the
 * session factory named by SESSION_FACTORY_NAME. getDataSetInstance builds a HibernateDataSet from
 * that factory, the comma-joined primary key list and the shared BoxComunicationFieldAttributes
 * instance. The inner Relations class turns attribute names into criteria paths and chains into
 * the Relations of Individuo and TableCategories. The string-based setter parses text into each
 * type. Dotted names such as "individuo.x" create the related bean on demand and forward the rest
 * of the name to it.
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
 * Bean with relations and attributes definitions for the table T_BOX_COMUNICATION,
 * hibernate sessionFactory alratro.
 *
 **/
public class BoxComunication extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<BoxComunication>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLECATEGORIES = "tableCategories";
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String MESSAGE = "message";
        public static final String AVAILABLE = "available";
        public static final String READ = "read";
        public static final String CREATIONDATE = "creationDate";

        /**
         * Builds a new list on each call with nine names. INDIVIDUO and TABLECATEGORIES are
         * declared above but not added, so callers iterating this list see only the scalar
         * attributes.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(ID);
            _fields.add(TITLE);
            _fields.add(DESCRIPTION);
            _fields.add(MESSAGE);
            _fields.add(AVAILABLE);
            _fields.add(READ);
            _fields.add(CREATIONDATE);
            return _fields;
        }
    }

    /**
     * Shared by every instance and by getDataSetInstance; getDefinitions hands back this same
     * object rather than one per bean.
     */
    public static BoxComunicationFieldAttributes FieldAttributes = new BoxComunicationFieldAttributes();

    @Override
    public BoxComunicationFieldAttributes getDefinitions() {
        return BoxComunication.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Being an inner class, Relations is bound to an enclosing bean, which is why FK and the
         * relation methods build it through an instance with the qualified new. currentPath is the
         * path reached so far; FK passes null for the root.
         */
        public Relations(String currentPath) {
            super(BoxComunication.this, currentPath);
        }

        public String CREATIONDATE() {
            return buildPath("creationDate");
        }

        public String READ() {
            return buildPath("read");
        }

        public String AVAILABLE() {
            return buildPath("available");
        }

        public String MESSAGE() {
            return buildPath("message");
        }

        public String DESCRIPTION() {
            return buildPath("description");
        }

        public String TITLE() {
            return buildPath("title");
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway Individuo only to host its inner Relations, seeded with this level's
         * "individuo" path. A chain such as FK().individuo() therefore continues the path into
         * that bean's attributes.
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        /**
         * Same hand-off for TableCategories, seeded with the "tableCategories" path.
         */
        public pt.bratevex.alratro.model.data.boxnet.TableCategories.Relations tableCategories() {
            pt.bratevex.alratro.model.data.boxnet.TableCategories c = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            return c.new Relations(buildPath("tableCategories"));
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

    }

    /**
     * Carries no data; it exists only as the outer instance that FK needs to construct Relations.
     */
    private static BoxComunication dummyObj = new BoxComunication();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<BoxComunication> getDataSet() {
        return BoxComunication.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<BoxComunication> getDataSetInstance() {
        // Creates a new data set on each call. It passes the primary key as a comma-joined string
        // ("id" here) and the shared attribute definitions.
        return new HibernateDataSet(BoxComunication.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name against each attribute ignoring case and returns null for an unknown or
     * null name. It never follows dotted paths, so "individuo.nome" yields null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("creationDate".equalsIgnoreCase(attributeName))
            return this.creationDate;
        if ("read".equalsIgnoreCase(attributeName))
            return this.read;
        if ("available".equalsIgnoreCase(attributeName))
            return this.available;
        if ("message".equalsIgnoreCase(attributeName))
            return this.message;
        if ("description".equalsIgnoreCase(attributeName))
            return this.description;
        if ("title".equalsIgnoreCase(attributeName))
            return this.title;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("tableCategories".equalsIgnoreCase(attributeName))
            return this.tableCategories;
        return null;
    }

    /**
     * Every test runs and none returns early. Each cast throws ClassCastException when the value's
     * type does not match the attribute, e.g. an Integer passed for "id".
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("creationDate".equalsIgnoreCase(attributeName))
            this.creationDate = (java.util.Date) attributeValue;
        if ("read".equalsIgnoreCase(attributeName))
            this.read = (String) attributeValue;
        if ("available".equalsIgnoreCase(attributeName))
            this.available = (String) attributeValue;
        if ("message".equalsIgnoreCase(attributeName))
            this.message = (String) attributeValue;
        if ("description".equalsIgnoreCase(attributeName))
            this.description = (String) attributeValue;
        if ("title".equalsIgnoreCase(attributeName))
            this.title = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        // This prefix test is case-sensitive, unlike the exact-name tests. For "individuo.nome", a
        // missing Individuo is created first and then receives "nome" with the value, since split
        // with limit 2 keeps everything after the first dot.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCategories".equalsIgnoreCase(attributeName))
            this.tableCategories = (pt.bratevex.alratro.model.data.boxnet.TableCategories) attributeValue;
        // Same forwarding for tableCategories; with "tableCategories.a.b" the nested bean receives
        // "a.b".
        if (attributeName != null && attributeName.startsWith("tableCategories.")) {
            if (this.tableCategories == null)
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            this.tableCategories.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first use and then cached in the static field. The method is synchronized
        // so that concurrent first calls do not create two lists. Callers receive the shared list
        // itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. For example, ["id"] gives "id", and a list
     * ["a","b"] would give "a,b".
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
        return BoxComunicationFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return BoxComunication.getPKFieldList();
    }

    /**
     * False here, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (BoxComunication.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise a null value becomes the empty
     * string and any other value its trimmed toString. A null name throws NullPointerException at
     * the contains call.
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

    private Long codeAluno;
    private Long codeCurso;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private pt.bratevex.alratro.model.data.boxnet.TableCategories tableCategories;
    private Long id;
    private String title;
    private String description;
    private String message;
    private String available;
    private String read;
    private java.util.Date creationDate;
    /**
     * Static and shared by all instances; it is filled only through getPKFieldList, so read it via
     * that method.
     */
    private static java.util.List<String> pkFieldList;

    public BoxComunication() {
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public BoxComunication setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public BoxComunication setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public BoxComunication setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public pt.bratevex.alratro.model.data.boxnet.TableCategories getTableCategories() {
        return this.tableCategories;
    }

    public BoxComunication setTableCategories(pt.bratevex.alratro.model.data.boxnet.TableCategories tableCategories) {
        this.tableCategories = tableCategories;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public BoxComunication setId(Long id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public BoxComunication setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public BoxComunication setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public BoxComunication setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getAvailable() {
        return this.available;
    }

    public BoxComunication setAvailable(String available) {
        this.available = available;
        return this;
    }

    public String getRead() {
        return this.read;
    }

    public BoxComunication setRead(String read) {
        this.read = read;
        return this;
    }

    public java.util.Date getCreationDate() {
        return this.creationDate;
    }

    public BoxComunication setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text of the form class@hexhash [codeAluno='..' codeCurso='..' ], and omits
        // every other attribute, including id.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals with a BoxComunication parameter and compares the two toString
     * texts, which include hashCode() and both codes. A null other throws NullPointerException.
     */
    public boolean equals(BoxComunication other) {
        return toString().equals(other.toString());
    }

    /**
     * Converts text into each attribute's type. For the numeric and date attributes, null or ""
     * sets the value to null. The string attributes store the text unchanged, including "".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("creationDate".equalsIgnoreCase(attributeName))
            this.creationDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("read".equalsIgnoreCase(attributeName))
            this.read = attributeValue;
        if ("available".equalsIgnoreCase(attributeName))
            this.available = attributeValue;
        if ("message".equalsIgnoreCase(attributeName))
            this.message = attributeValue;
        if ("description".equalsIgnoreCase(attributeName))
            this.description = attributeValue;
        if ("title".equalsIgnoreCase(attributeName))
            this.title = attributeValue;
        // Only a value exactly equal to "" counts as empty. " 7 " is trimmed to 7, but a blank
        // such as "  " trims to "" and makes Long.valueOf throw NumberFormatException, as any
        // non-numeric text does.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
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
        // A plain "individuo" value is read as the related key. "42" replaces any current bean
        // with a new Individuo whose idIndividuo is set from "42", and an empty value drops the
        // relation.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        // Same for tableCategories, with the value set on its "id" attribute.
        if ("tableCategories".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableCategories = null;
            else {
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
                this.tableCategories.setAttributeFromString("id", attributeValue);
            }
        }
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the factory's current session rather than opening a new one, so it follows whatever
     * session context that factory uses.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
