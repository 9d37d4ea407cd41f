/*
 * Represents one CursoCandMedia row as a Hibernate-backed bean with a single Long id as primary
 * key. It holds the scalar fields calculo and two Long ids, plus references to a CursoInstituic
 * (also settable through a CursoInstituicId) and a TableRegCand. Generic code reads and writes
 * properties by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. In these methods, dotted names such as "tableRegCand.x" are forwarded to
 * the related bean, which is created empty when absent. The Relations inner class and FK() build
 * criteria paths. getDataSetInstance combines the class, the "alratro" session factory, the
 * primary-key string and the shared FieldAttributes into a new HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CursoCandMedia,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoCandMedia extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoCandMedia>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CALCULO = "calculo";
        public static final String ID = "id";
        public static final String TABLEREGCANDID = "tableRegCandId";
        public static final String TABLEREGCANDINSTANCEFROMID = "tableRegCandInstanceFromId";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String CURSOINSTITUICINSTANCEFROMID = "cursoInstituicInstanceFromId";
        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Builds a new list on every call holding only CALCULO, ID, TABLEREGCANDID and
         * TABLEREGCANDINSTANCEFROMID. The relation names CURSOINSTITUIC,
         * CURSOINSTITUICINSTANCEFROMID and TABLEREGCAND are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CALCULO);
            _fields.add(ID);
            _fields.add(TABLEREGCANDID);
            _fields.add(TABLEREGCANDINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each HibernateDataSet. Static
     * initializers run in textual order, so it exists before dummyObj is created.
     */
    public static CursoCandMediaFieldAttributes FieldAttributes = new CursoCandMediaFieldAttributes();

    @Override
    public CursoCandMediaFieldAttributes getDefinitions() {
        return CursoCandMedia.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix handed down from an enclosing Relations, or null when FK()
         * creates the root of a path.
         */
        public Relations(String currentPath) {
            super(CursoCandMedia.this, currentPath);
        }

        /**
         * Creates a throwaway related bean only to reach its inner Relations class. It passes the
         * path built for this segment as that object's current path, so further calls on it extend
         * the chain.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituicId.Relations cursoInstituicInstanceFromId() {
            pt.bratevex.alratro.model.data.css.CursoInstituicId c = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            return c.new Relations(buildPath("cursoInstituicInstanceFromId"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * Leaf methods return the finished path string for a scalar property of this bean instead
         * of another Relations object.
         */
        public String CALCULO() {
            return buildPath("calculo");
        }

        public String ID() {
            return buildPath("id");
        }

        public String TABLEREGCANDID() {
            return buildPath("tableRegCandId");
        }

        public String TABLEREGCANDINSTANCEFROMID() {
            return buildPath("tableRegCandInstanceFromId");
        }

    }

    /**
     * Used only as the outer instance for Relations objects created by FK(); it carries no data.
     */
    private static CursoCandMedia dummyObj = new CursoCandMedia();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CursoCandMedia> getDataSet() {
        return CursoCandMedia.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoCandMedia> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. The key argument is the comma-joined
        // primary-key list, here just "id".
        return new HibernateDataSet(CursoCandMedia.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the property name exactly, ignoring case, and returns the raw field value, relation
     * objects included, without following dotted paths. A dotted, unknown or null name yields
     * null, since equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("calculo".equalsIgnoreCase(attributeName))
            return this.calculo;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursoInstituicInstanceFromId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            return this.tableRegCandId;
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableRegCandInstanceFromId;
        return null;
    }

    /**
     * Every branch is tested in turn, but no two accept the same name, so at most one applies.
     * Exact names match ignoring case, while the dotted prefixes are case-sensitive. A value of
     * the wrong type fails with ClassCastException at the cast, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        // For "cursoInstituic.id", split with limit 2 keeps everything after the first dot and
        // forwards "id". A deeper name such as "cursoInstituic.a.b" passes "a.b" on for the
        // related bean to resolve. An empty bean is created first when none is set.
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Unlike setCursoInstituicInstanceFromId, this assignment leaves cursoInstituic unchanged.
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoInstituicInstanceFromId = (pt.bratevex.alratro.model.data.css.CursoInstituicId) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("calculo".equalsIgnoreCase(attributeName))
            this.calculo = (Character) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = (Long) attributeValue;
        // Stores the Long only; tableRegCand is not rebuilt as it is by
        // setTableRegCandInstanceFromId.
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call while holding the class lock, so concurrent first callers
        // end up with one list. That same ArrayList instance is returned to every caller
        // afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the keys with commas, calling getPKFieldList on each pass. With the single key
        // here the result is "id"; keys "a" and "b" would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CursoCandMediaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoCandMedia.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this bean, since the list holds only ID.
        return (CursoCandMedia.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null, because contains is called on it directly. A dotted name
        // goes to the inherited bean-path parser. Otherwise the value from getAttribute is
        // trimmed, and null becomes the empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Character calculo;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId;
    private Long id;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private Long tableRegCandId;
    private Long tableRegCandInstanceFromId;
    /**
     * Static, so shared by all instances; getPKFieldList fills it on first use.
     */
    private static java.util.List<String> pkFieldList;

    public CursoCandMedia() {
    }

    public Character getCalculo() {
        return this.calculo;
    }

    public CursoCandMedia setCalculo(Character calculo) {
        this.calculo = calculo;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public CursoCandMedia setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituicId getCursoInstituicInstanceFromId() {
        return this.cursoInstituicInstanceFromId;
    }

    /**
     * Also replaces cursoInstituic with a new CursoInstituic built from the given key, or clears
     * it on null, so the two fields agree when set through this method.
     */
    public CursoCandMedia setCursoInstituicInstanceFromId(pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId) {
        this.cursoInstituicInstanceFromId = cursoInstituicInstanceFromId;
        this.cursoInstituic = cursoInstituicInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.CursoInstituic(cursoInstituicInstanceFromId);
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CursoCandMedia setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public CursoCandMedia setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public Long getTableRegCandId() {
        return this.tableRegCandId;
    }

    public CursoCandMedia setTableRegCandId(Long tableRegCandId) {
        this.tableRegCandId = tableRegCandId;
        return this;
    }

    public Long getTableRegCandInstanceFromId() {
        return this.tableRegCandInstanceFromId;
    }

    /**
     * Also replaces tableRegCand with a new TableRegCand built from the Long, or clears it when
     * the Long is null.
     */
    public CursoCandMedia setTableRegCandInstanceFromId(Long tableRegCandInstanceFromId) {
        this.tableRegCandInstanceFromId = tableRegCandInstanceFromId;
        this.tableRegCand = tableRegCandInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.TableRegCand(tableRegCandInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hashCode, then lists the four scalar fields as
        // name='value'. Relation objects are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CALCULO).append("='").append(getCalculo()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLEREGCANDID).append("='").append(getTableRegCandId()).append("' ");
        buffer.append(Fields.TABLEREGCANDINSTANCEFROMID).append("='").append(getTableRegCandInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString renderings, so the result depends on the hashCode prefix and the
     * scalar fields and ignores the relations. other must not be null.
     */
    public boolean equals(CursoCandMedia other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into the typed fields. Dotted names go to the related bean's own
     * setAttributeFromString. A bare relation name builds a new related bean keyed by the text.
     * Null or "" clears the target.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The text becomes the "id" of a fresh CursoInstituic, replacing any existing one rather
        // than updating it.
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                // TableRegCand is keyed by "codeRegCand" rather than "id".
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        if ("calculo".equalsIgnoreCase(attributeName))
            this.calculo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory, so what counts as current depends
        // on that factory's current-session configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
