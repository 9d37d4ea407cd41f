/*
 * Maps one DocCurso row, keyed by a single Long id and holding scalar values and three related
 * beans, and lets generic code read and write all of them by name. A dotted name such as
 * "tableLectivo.codeLectivo" is split at its first dot, the related bean is created when missing,
 * and the rest of the name is forwarded to it. The InstanceFromId setters rebuild the related bean
 * from a key value, keeping the two in step. Relations and FK() build criteria paths, and
 * getDataSetInstance and getSession reach Hibernate through the "alratro" session factory.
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
 * Bean with relations and attributes definitions for the table DocCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocCurso>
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
         * CURSOINSTITUIC, CURSOINSTITUICINSTANCEFROMID and TABLELECTIVO name relation properties
         * rather than scalar values.
         */
        public static final String ID = "id";
        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String OBRIGATORIO = "obrigatorio";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLELECTIVOINSTANCEFROMID = "tableLectivoInstanceFromId";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String CURSOINSTITUICINSTANCEFROMID = "cursoInstituicInstanceFromId";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Builds a new list on each call holding only the five scalar names; the three relation
         * names are not included, which matches the five values toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CODEDOCUMENTO);
            _fields.add(OBRIGATORIO);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLELECTIVOINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * Shared definitions object; getDefinitions returns it and getDataSetInstance passes it to
     * each data set.
     */
    public static DocCursoFieldAttributes FieldAttributes = new DocCursoFieldAttributes();

    @Override
    public DocCursoFieldAttributes getDefinitions() {
        return DocCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Passes the enclosing bean and the starting path to the inherited constructor; each
            // String method below gives one property name to buildPath.
            super(DocCurso.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            // A throwaway CursoInstituic serves only as the enclosing instance its inner Relations
            // needs. The path built for "cursoInstituic" becomes that Relations' current path, so
            // its own names build on it, as in DocCurso.FK().cursoInstituic() followed by one of
            // its methods.
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituicId.Relations cursoInstituicInstanceFromId() {
            pt.bratevex.alratro.model.data.css.CursoInstituicId c = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            // Same pattern for the key bean, starting from the "cursoInstituicInstanceFromId"
            // path.
            return c.new Relations(buildPath("cursoInstituicInstanceFromId"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            // Same pattern for TableLectivo from the cse package, starting from the "tableLectivo"
            // path.
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String CODEDOCUMENTO() {
            return buildPath("codeDocumento");
        }

        public String OBRIGATORIO() {
            return buildPath("obrigatorio");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLELECTIVOINSTANCEFROMID() {
            return buildPath("tableLectivoInstanceFromId");
        }

    }

    /**
     * Enclosing instance for FK(); nothing else in the class reads it.
     */
    private static DocCurso dummyObj = new DocCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocCurso> getDataSet() {
        return DocCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocCurso> getDataSetInstance() {
        // Builds a new data set on each call; the key string passed here is "id", since
        // getPKFieldList holds only that name.
        return new HibernateDataSet(DocCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match on a single name: relation names return the bean itself, while
        // dotted names and unknown names return null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            return this.codeDocumento;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursoInstituicInstanceFromId;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            return this.obrigatorio;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoInstanceFromId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The branches are independent ifs, so plain and dotted names are both checked in one
        // pass; exact matches ignore case but the dotted prefixes are case-sensitive. A value of
        // the wrong type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        // The trailing dot keeps "cursoInstituic." from matching "cursoInstituicInstanceFromId.x".
        // Split with limit 2 cuts at the first dot only, so "cursoInstituic.a.b" forwards "a.b" to
        // the related bean's setAttribute. A missing bean is created first, so the value lands in
        // a new empty object.
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoInstituicInstanceFromId = (pt.bratevex.alratro.model.data.css.CursoInstituicId) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // Same create-then-forward step as for cursoInstituic: "tableLectivo.codeLectivo" forwards
        // "codeLectivo" to a TableLectivo.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = (Long) attributeValue;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = (String) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        // As for the course key, this leaves tableLectivo unchanged, unlike
        // setTableLectivoInstanceFromId.
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            // Created once under the method's lock and holding only "id", so isCompositePK is
            // false and the joined string is "id".
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return DocCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DocCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser. Otherwise the value is read by name,
        // null becomes "" and other values are trimmed; a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private Long codeDocumento;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    /**
     * Key of the related CursoInstituic; setting it through its setter also rebuilds
     * cursoInstituic.
     */
    private pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId;
    private String obrigatorio;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    /**
     * String key of the related TableLectivo; setting it through its setter also rebuilds
     * tableLectivo.
     */
    private String tableLectivoInstanceFromId;
    private static java.util.List<String> pkFieldList;

    public DocCurso() {
    }

    public Long getId() {
        return this.id;
    }

    public DocCurso setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getCodeDocumento() {
        return this.codeDocumento;
    }

    public DocCurso setCodeDocumento(Long codeDocumento) {
        this.codeDocumento = codeDocumento;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    /**
     * Sets only the bean; cursoInstituicInstanceFromId keeps its old value, so the two can
     * disagree after this call.
     */
    public DocCurso setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituicId getCursoInstituicInstanceFromId() {
        return this.cursoInstituicInstanceFromId;
    }

    public DocCurso setCursoInstituicInstanceFromId(pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId) {
        this.cursoInstituicInstanceFromId = cursoInstituicInstanceFromId;
        // Rebuilds the related bean from the key through CursoInstituic's key constructor,
        // replacing any bean set before; a null key clears both fields.
        this.cursoInstituic = cursoInstituicInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.CursoInstituic(cursoInstituicInstanceFromId);
        return this;
    }

    public String getObrigatorio() {
        return this.obrigatorio;
    }

    public DocCurso setObrigatorio(String obrigatorio) {
        this.obrigatorio = obrigatorio;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public DocCurso setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        // Like setCursoInstituic, this leaves tableLectivoInstanceFromId untouched.
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public DocCurso setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public String getTableLectivoInstanceFromId() {
        return this.tableLectivoInstanceFromId;
    }

    public DocCurso setTableLectivoInstanceFromId(String tableLectivoInstanceFromId) {
        this.tableLectivoInstanceFromId = tableLectivoInstanceFromId;
        // Replaces tableLectivo with a new TableLectivo made from the string, or with null when
        // the string is null; an empty string still creates a bean.
        this.tableLectivo = tableLectivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash code and the five scalar values only; the related beans
        // are not printed, so they play no part in equals(DocCurso).
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CODEDOCUMENTO).append("='").append(getCodeDocumento()).append("' ");
        buffer.append(Fields.OBRIGATORIO).append("='").append(getObrigatorio()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLELECTIVOINSTANCEFROMID).append("='").append(getTableLectivoInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload taking DocCurso that compares toString output, so beans that differ only in
     * their related objects are not told apart by it. A null argument throws NullPointerException.
     */
    public boolean equals(DocCurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted names are handled before plain ones: the related bean is created when missing,
        // and the text after the first dot goes to its setAttributeFromString.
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
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name is read as that bean's key. Non-empty text builds a fresh
        // CursoInstituic whose "id" is set from the text, replacing any bean already held; null or
        // empty text clears it. cursoInstituicInstanceFromId is left as it was.
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        // Same handling for tableLectivo, whose key property is "codeLectivo": "L1" yields a new
        // TableLectivo with codeLectivo set from "L1".
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // These Strings are stored as given, untrimmed, and empty text stays empty rather than
        // becoming null.
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = attributeValue;
    }

    public Session getSession() {
        // Like DocCandId.getSession, this depends on the current-session context configured for
        // the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
