/*
 * Maps a ClassMediaCursoDet row, keyed by a Long id, that links to a ClassMediaCurso and to a
 * TableNotas. The TableNotas link is also kept as a Long in tableNotasInstanceFromId.
 * Attribute-name dispatch methods read and write the fields and pass dotted names down to the
 * linked beans. Relations objects from FK() build criteria paths. getDataSetInstance combines the
 * key list and the shared FieldAttributes into a HibernateDataSet on the "alratro" factory.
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
 * Bean with relations and attributes definitions for the table ClassMediaCursoDet,
 * hibernate sessionFactory alratro.
 *
 **/
public class ClassMediaCursoDet extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ClassMediaCursoDet>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String TABLENOTASINSTANCEFROMID = "tableNotasInstanceFromId";
        public static final String CLASSMEDIACURSO = "classMediaCurso";
        public static final String TABLENOTAS = "tableNotas";

        /**
         * Returns a new list holding only the two scalar names, id then tableNotasInstanceFromId;
         * the two relation names are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TABLENOTASINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * Shared by all instances and handed to every data set built by getDataSetInstance.
     */
    public static ClassMediaCursoDetFieldAttributes FieldAttributes = new ClassMediaCursoDetFieldAttributes();

    @Override
    public ClassMediaCursoDetFieldAttributes getDefinitions() {
        return ClassMediaCursoDet.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class tied to an enclosing ClassMediaCursoDet; currentPath is the prefix that
         * buildPath applies to each name.
         */
        public Relations(String currentPath) {
            super(ClassMediaCursoDet.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.ClassMediaCurso.Relations classMediaCurso() {
            pt.bratevex.alratro.model.data.css.ClassMediaCurso c = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
            return c.new Relations(buildPath("classMediaCurso"));
        }

        /**
         * Continues the path into TableNotas by giving a fresh TableNotas's Relations the path
         * built for "tableNotas".
         */
        public pt.bratevex.alratro.model.data.css.TableNotas.Relations tableNotas() {
            pt.bratevex.alratro.model.data.css.TableNotas c = new pt.bratevex.alratro.model.data.css.TableNotas();
            return c.new Relations(buildPath("tableNotas"));
        }

        /**
         * Returns a path string rather than a Relations object, because on this bean
         * tableNotasInstanceFromId is a plain Long.
         */
        public String TABLENOTASINSTANCEFROMID() {
            return buildPath("tableNotasInstanceFromId");
        }

    }

    /**
     * Gives the static FK() an enclosing instance for the inner Relations class.
     */
    private static ClassMediaCursoDet dummyObj = new ClassMediaCursoDet();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ClassMediaCursoDet> getDataSet() {
        return ClassMediaCursoDet.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ClassMediaCursoDet> getDataSetInstance() {
        // Builds a new data set on each call from the class, the named factory, the joined key
        // names ("id") and FieldAttributes.
        return new HibernateDataSet(ClassMediaCursoDet.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case; unknown and null names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("classMediaCurso".equalsIgnoreCase(attributeName))
            return this.classMediaCurso;
        if ("tableNotas".equalsIgnoreCase(attributeName))
            return this.tableNotas;
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNotasInstanceFromId;
        return null;
    }

    /**
     * Each name matches at most one of these independent ifs. Plain names ignore case, but the
     * dotted prefixes are case-sensitive. Unknown names do nothing, and a mistyped value causes a
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("classMediaCurso".equalsIgnoreCase(attributeName))
            this.classMediaCurso = (pt.bratevex.alratro.model.data.css.ClassMediaCurso) attributeValue;
        // For "classMediaCurso.descricao" a ClassMediaCurso is created if needed, and the text
        // after the first dot, here "descricao", is set on it.
        if (attributeName != null && attributeName.startsWith("classMediaCurso.")) {
            if (this.classMediaCurso == null)
                this.classMediaCurso = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
            this.classMediaCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNotas".equalsIgnoreCase(attributeName))
            this.tableNotas = (pt.bratevex.alratro.model.data.css.TableNotas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Sets only the Long field; unlike setTableNotasInstanceFromId, tableNotas is left
        // unchanged.
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNotasInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build; all callers share the single returned list, which contains only
        // "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key, the loop adds no comma and returns "id".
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
        return ClassMediaCursoDetFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ClassMediaCursoDet.getPKFieldList();
    }

    /**
     * False here, since only "id" is a key.
     */
    public boolean isCompositePK() {
        return (ClassMediaCursoDet.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath. Otherwise null gives "" and other
     * values are trimmed toString() text.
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

    private Long id;
    private pt.bratevex.alratro.model.data.css.ClassMediaCurso classMediaCurso;
    private pt.bratevex.alratro.model.data.css.TableNotas tableNotas;
    /**
     * Holds the TableNotas link as a number; setTableNotasInstanceFromId derives tableNotas from
     * it.
     */
    private Long tableNotasInstanceFromId;
    private static java.util.List<String> pkFieldList;

    public ClassMediaCursoDet() {
    }

    public Long getId() {
        return this.id;
    }

    public ClassMediaCursoDet setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.ClassMediaCurso getClassMediaCurso() {
        return this.classMediaCurso;
    }

    /**
     * Changes only this field; nothing else on the bean depends on it.
     */
    public ClassMediaCursoDet setClassMediaCurso(pt.bratevex.alratro.model.data.css.ClassMediaCurso classMediaCurso) {
        this.classMediaCurso = classMediaCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableNotas getTableNotas() {
        return this.tableNotas;
    }

    public ClassMediaCursoDet setTableNotas(pt.bratevex.alratro.model.data.css.TableNotas tableNotas) {
        this.tableNotas = tableNotas;
        return this;
    }

    public Long getTableNotasInstanceFromId() {
        return this.tableNotasInstanceFromId;
    }

    /**
     * Also replaces tableNotas with a new TableNotas whose code is this value (for example 7 gives
     * a TableNotas with code 7), or with null when the value is null.
     */
    public ClassMediaCursoDet setTableNotasInstanceFromId(Long tableNotasInstanceFromId) {
        this.tableNotasInstanceFromId = tableNotasInstanceFromId;
        this.tableNotas = tableNotasInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.TableNotas().setCodeNota(tableNotasInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and hex hashCode, then id and
        // tableNotasInstanceFromId; the relations are not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLENOTASINSTANCEFROMID).append("='").append(getTableNotasInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString texts, so the result depends on hashCode() as well as the two listed
     * fields. A null argument throws NullPointerException.
     */
    public boolean equals(ClassMediaCursoDet other) {
        return toString().equals(other.toString());
    }

    /**
     * The Long fields treat null and "" as null and otherwise parse the trimmed text. Non-numeric
     * input makes Long.valueOf throw NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("classMediaCurso.")) {
            if (this.classMediaCurso == null)
                this.classMediaCurso = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
            this.classMediaCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Empty or null clears the link; other text becomes the id of a new ClassMediaCurso,
        // parsed by that bean's own setAttributeFromString.
        if ("classMediaCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.classMediaCurso = null;
            else {
                this.classMediaCurso = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
                this.classMediaCurso.setAttributeFromString("id", attributeValue);
            }
        }
        // Only the Long is set here; tableNotas is not rebuilt from it.
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNotasInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the named factory's current session; no transaction is started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
