/*
 * Maps one row of the alratro session factory to a bean holding three Long columns and four
 * related beans, reachable by typed getters and chaining setters as well as by name. Generic
 * readers use getAttributeNoGraphNavigation and getAttributeAsString. Generic writers use
 * setAttribute for typed values or setAttributeFromString for text. For both writers, a dotted
 * name such as "cursos.x" creates the related bean if needed and forwards the rest of the name to
 * it. The inner Relations class builds criteria paths that chain across beans. getDataSetInstance
 * wraps the class, its three-part key and the shared FieldAttributes in a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table CfgCursoExportaCse,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgCursoExportaCse extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgCursoExportaCse>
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
         * toString uses the three column constants. The relation constants CURSOINSTITUIC to
         * TABLETIPALU are not part of values().
         */
        public static final String CODEPLANOCSE = "codePlanoCse";
        public static final String CODERAMOCSE = "codeRamoCse";
        public static final String EDICAOCSEID = "edicaoCseId";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String CURSOS = "cursos";
        public static final String TABLEREGCAND = "tableRegCand";
        public static final String TABLETIPALU = "tableTipalu";

        /**
         * Returns a new list on each call with only the three Long column names, in declaration
         * order, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPLANOCSE);
            _fields.add(CODERAMOCSE);
            _fields.add(EDICAOCSEID);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by getDefinitions and by every data set that
     * getDataSetInstance builds. Constructing it initialises CfgCursoExportaCseFieldAttributes and
     * so runs that class's static block.
     */
    public static CfgCursoExportaCseFieldAttributes FieldAttributes = new CfgCursoExportaCseFieldAttributes();

    @Override
    public CfgCursoExportaCseFieldAttributes getDefinitions() {
        return CfgCursoExportaCse.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is a non-static inner class, so each instance needs an enclosing
         * CfgCursoExportaCse. currentPath is the prefix walked so far; FK() passes null for the
         * root.
         */
        public Relations(String currentPath) {
            super(CfgCursoExportaCse.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the target bean only to host that
         * bean's own inner Relations. The new Relations is seeded with this path extended by the
         * relation name, so calls can chain from one bean into the next.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipalu() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipalu"));
        }

        /**
         * Column methods end a chain by returning the finished path string for that column instead
         * of another Relations object.
         */
        public String CODEPLANOCSE() {
            return buildPath("codePlanoCse");
        }

        public String CODERAMOCSE() {
            return buildPath("codeRamoCse");
        }

        public String EDICAOCSEID() {
            return buildPath("edicaoCseId");
        }

    }

    /**
     * Static instance that exists only as the enclosing object for Relations in FK(); FK() never
     * reads its field values.
     */
    private static CfgCursoExportaCse dummyObj = new CfgCursoExportaCse();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level route to the same data set; a new one is created on every call.
     */
    public IDataSet<CfgCursoExportaCse> getDataSet() {
        return CfgCursoExportaCse.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgCursoExportaCse> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call. It gets the factory named by
        // SESSION_FACTORY_NAME at call time and the key string
        // "tableRegCand.codeRegCand,cursoInstituic.id.codeInstituic,cursoInstituic.id.codeCurso".
        // SESSION_FACTORY_NAME is not final, so changing it redirects both this and getSession.
        return new HibernateDataSet(CfgCursoExportaCse.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches direct property names only, ignoring case, so "CODEPLANOCSE" returns codePlanoCse;
     * dotted paths are not walked here. An unknown name returns null, the same result as a known
     * field that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePlanoCse".equalsIgnoreCase(attributeName))
            return this.codePlanoCse;
        if ("codeRamoCse".equalsIgnoreCase(attributeName))
            return this.codeRamoCse;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("edicaoCseId".equalsIgnoreCase(attributeName))
            return this.edicaoCseId;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            return this.tableTipalu;
        return null;
    }

    /**
     * The checks are independent and none returns early, but any name can match at most one
     * branch. An exact relation name, in any case, replaces that bean by casting the value, which
     * throws ClassCastException on a wrong type. A dotted name is matched case-sensitively: it
     * creates the related bean when null and passes on the text after the first dot. For example,
     * "cursoInstituic.id.codeCurso" reaches CursoInstituic as "id.codeCurso". A null or unknown
     * name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            this.tableTipalu = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns must be given as Long; any other type fails the cast.
        if ("codePlanoCse".equalsIgnoreCase(attributeName))
            this.codePlanoCse = (Long) attributeValue;
        if ("codeRamoCse".equalsIgnoreCase(attributeName))
            this.codeRamoCse = (Long) attributeValue;
        if ("edicaoCseId".equalsIgnoreCase(attributeName))
            this.edicaoCseId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so together with this null check the list is filled once
        // even if threads race on the first call, and the same list instance is returned
        // afterwards. The key is composite: the TableRegCand code plus both parts of the
        // CursoInstituic id, each written as a bean path.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("tableRegCand.codeRegCand");
            pkFieldList.add("cursoInstituic.id.codeInstituic");
            pkFieldList.add("cursoInstituic.id.codeCurso");
        }
        return pkFieldList;
    }

    /**
     * Joins the key paths with commas and no spaces. A comma is added only before the second and
     * later entries, so three paths give "a,b,c".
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
        return CfgCursoExportaCseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgCursoExportaCse.getPKFieldList();
    }

    /**
     * True here, because getPKFieldList holds three key paths.
     */
    public boolean isCompositePK() {
        return (CfgCursoExportaCse.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null, since contains() is called on it directly. Dotted names go
     * to the base-class path parser. A plain name is read through getAttribute: null becomes ""
     * and any other value becomes trimmed text, so a codePlanoCse of 42 gives "42".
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
     * Relations are held as related beans rather than raw ids. pkFieldList is static, shared by
     * all instances and filled lazily by getPKFieldList.
     */
    private Long codePlanoCse;
    private Long codeRamoCse;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long edicaoCseId;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu;
    private static java.util.List<String> pkFieldList;

    public CfgCursoExportaCse() {
    }

    public Long getCodePlanoCse() {
        return this.codePlanoCse;
    }

    /**
     * Setters return this so calls can chain, e.g. new
     * CfgCursoExportaCse().setCodePlanoCse(1L).setCodeRamoCse(2L).
     */
    public CfgCursoExportaCse setCodePlanoCse(Long codePlanoCse) {
        this.codePlanoCse = codePlanoCse;
        return this;
    }

    public Long getCodeRamoCse() {
        return this.codeRamoCse;
    }

    public CfgCursoExportaCse setCodeRamoCse(Long codeRamoCse) {
        this.codeRamoCse = codeRamoCse;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public CfgCursoExportaCse setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public CfgCursoExportaCse setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getEdicaoCseId() {
        return this.edicaoCseId;
    }

    public CfgCursoExportaCse setEdicaoCseId(Long edicaoCseId) {
        this.edicaoCseId = edicaoCseId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public CfgCursoExportaCse setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipalu() {
        return this.tableTipalu;
    }

    public CfgCursoExportaCse setTableTipalu(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu) {
        this.tableTipalu = tableTipalu;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, hashCode() in hex and only the three Long columns. Related beans
        // are left out, so rows that differ only in their relations print the same column part.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPLANOCSE).append("='").append(getCodePlanoCse()).append("' ");
        buffer.append(Fields.CODERAMOCSE).append("='").append(getCodeRamoCse()).append("' ");
        buffer.append(Fields.EDICAOCSEID).append("='").append(getEdicaoCseId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Object) rather than overriding it, so it is chosen only when the
     * argument's static type is CfgCursoExportaCse. It compares toString text, which includes
     * hashCode() in hex as well as the three columns. A null argument throws NullPointerException.
     */
    public boolean equals(CfgCursoExportaCse other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first and forwarded as text to the related bean, which is created
     * on demand. An exact relation name then replaces the bean: null or "" clears it. Otherwise a
     * new bean gets its key from the text: "id" for cursoInstituic, "codeCurso" for cursos and
     * "codeRegCand" for tableRegCand. tableTipalu has no such branch, so the bare name
     * "tableTipalu" changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // Numbers are trimmed before parsing, so " 7 " becomes 7. The empty check runs before
        // trimming, so text of only spaces reaches Long.valueOf("") and throws
        // NumberFormatException, as does any non-numeric text.
        if ("codePlanoCse".equalsIgnoreCase(attributeName))
            this.codePlanoCse = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamoCse".equalsIgnoreCase(attributeName))
            this.codeRamoCse = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("edicaoCseId".equalsIgnoreCase(attributeName))
            this.edicaoCseId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the Hibernate current session of the factory named by SESSION_FACTORY_NAME, so it
     * relies on that factory's current-session context being configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
