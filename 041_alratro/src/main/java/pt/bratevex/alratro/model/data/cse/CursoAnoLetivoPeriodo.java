/*
 * Holds one row of the CursoAnoLetivoPeriodo mapping of the alratro session factory as a mutable
 * bean: scalar columns, two related beans (cursoAnoLetivo and tablePeriodos) and a single key, id.
 * Other code reads and writes it by attribute name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. A dotted name such as "cursoAnoLetivo.id" is split once
 * and passed to the related bean, which is created empty when absent. Static helpers expose the
 * key list, a HibernateDataSet bound to the same factory and the shared
 * CursoAnoLetivoPeriodoFieldAttributes. The inner Relations class builds property paths for
 * criteria, and setters return the bean so calls can be chained.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CursoAnoLetivoPeriodo,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoAnoLetivoPeriodo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoAnoLetivoPeriodo>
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
         * Property names used by the name-based accessors below, which compare against the same
         * literal strings, so a name changed on one side alone is no longer found by the other.
         */
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String DATEINICIOENTFA = "dateInicioEntFa";
        public static final String DATELIMENTFA = "dateLimEntFa";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CURSOANOLETIVOINSTANCEFROMID = "cursoAnoLetivoInstanceFromId";
        public static final String DATELMTANULACALCPROP = "dateLmtAnulaCalcProp";
        public static final String CURSOANOLETIVO = "cursoAnoLetivo";
        public static final String TABLEPERIODOS = "tablePeriodos";

        /**
         * Returns a new list on each call holding the seven scalar names in declaration order; the
         * two relation names, CURSOANOLETIVO and TABLEPERIODOS, are not included, so callers that
         * iterate it see only plain columns.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CODECURSO);
            _fields.add(DATEINICIOENTFA);
            _fields.add(DATELIMENTFA);
            _fields.add(CODELECTIVO);
            _fields.add(CURSOANOLETIVOINSTANCEFROMID);
            _fields.add(DATELMTANULACALCPROP);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all beans of this class; getDefinitions and
     * getDataSetInstance both hand out this same instance.
     */
    public static CursoAnoLetivoPeriodoFieldAttributes FieldAttributes = new CursoAnoLetivoPeriodoFieldAttributes();

    @Override
    public CursoAnoLetivoPeriodoFieldAttributes getDefinitions() {
        return CursoAnoLetivoPeriodo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing bean; currentPath is the prefix built so far,
         * and it is null at the root because FK passes null.
         */
        public Relations(String currentPath) {
            super(CursoAnoLetivoPeriodo.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String DATEINICIOENTFA() {
            return buildPath("dateInicioEntFa");
        }

        public String DATELIMENTFA() {
            return buildPath("dateLimEntFa");
        }

        /**
         * Steps into the related CursoAnoLetivo. A throwaway CursoAnoLetivo is created only so
         * that its inner Relations can be instantiated, and that builder starts from
         * buildPath("cursoAnoLetivo"), so FK().cursoAnoLetivo() continues the path from that
         * prefix.
         */
        public pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.Relations cursoAnoLetivo() {
            pt.bratevex.alratro.model.data.cse.CursoAnoLetivo c = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            return c.new Relations(buildPath("cursoAnoLetivo"));
        }

        /**
         * The same hop for the tablePeriodos relation, returning the TablePeriodos path builder
         * rooted at buildPath("tablePeriodos").
         */
        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CURSOANOLETIVOINSTANCEFROMID() {
            return buildPath("cursoAnoLetivoInstanceFromId");
        }

        public String DATELMTANULACALCPROP() {
            return buildPath("dateLmtAnulaCalcProp");
        }

    }

    /**
     * Static instance that exists so the static FK method can create the non-static inner
     * Relations, which needs an enclosing object.
     */
    private static CursoAnoLetivoPeriodo dummyObj = new CursoAnoLetivoPeriodo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root builder with no prefix on every call; chained calls such as
        // FK().tablePeriodos() then extend the path one relation at a time.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, so code holding a bean can reach its data set without
     * naming the class.
     */
    public IDataSet<CursoAnoLetivoPeriodo> getDataSet() {
        return CursoAnoLetivoPeriodo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoAnoLetivoPeriodo> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call. It is wired to the factory named by
        // SESSION_FACTORY_NAME at call time, to the comma-joined key list (here just "id") and to
        // the shared FieldAttributes.
        return new HibernateDataSet(CursoAnoLetivoPeriodo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively against each field and returns the raw value without
     * following dotted paths. An unknown name and a field holding null both give null, so the
     * result alone cannot tell them apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("dateInicioEntFa".equalsIgnoreCase(attributeName))
            return this.dateInicioEntFa;
        if ("dateLimEntFa".equalsIgnoreCase(attributeName))
            return this.dateLimEntFa;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("cursoAnoLetivo".equalsIgnoreCase(attributeName))
            return this.cursoAnoLetivo;
        if ("cursoAnoLetivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursoAnoLetivoInstanceFromId;
        if ("dateLmtAnulaCalcProp".equalsIgnoreCase(attributeName))
            return this.dateLmtAnulaCalcProp;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        return null;
    }

    /**
     * Every test runs in turn rather than stopping at the first match, but any one name matches at
     * most one branch. Whole names assign the field through a cast, so a value of the wrong type
     * throws ClassCastException. Dotted names are forwarded: "cursoAnoLetivo.id" splits at the
     * first dot into "cursoAnoLetivo" and "id", and "id" is set on the related bean;
     * "tablePeriodos.a.b" passes "a.b" down for the next level to split again.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("dateInicioEntFa".equalsIgnoreCase(attributeName))
            this.dateInicioEntFa = (java.util.Date) attributeValue;
        if ("dateLimEntFa".equalsIgnoreCase(attributeName))
            this.dateLimEntFa = (java.util.Date) attributeValue;
        if ("cursoAnoLetivo".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivo = (pt.bratevex.alratro.model.data.cse.CursoAnoLetivo) attributeValue;
        // This prefix test is case-sensitive and needs the dot, unlike the whole-name tests. The
        // null check is required because startsWith would throw on null, while equalsIgnoreCase
        // already accepts null.
        if (attributeName != null && attributeName.startsWith("cursoAnoLetivo.")) {
            if (this.cursoAnoLetivo == null)
                this.cursoAnoLetivo = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            this.cursoAnoLetivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("cursoAnoLetivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivoInstanceFromId = (Long) attributeValue;
        if ("dateLmtAnulaCalcProp".equalsIgnoreCase(attributeName))
            this.dateLmtAnulaCalcProp = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the key list lazily, once; the method is synchronized so that concurrent first
        // calls do not build two lists. Every caller receives the same list object, so adding to
        // it changes the key for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; ["id"] gives "id", and a two-key list
        // ["a","b"] would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        // Delegates to the definitions class, which returns null for this bean.
        return CursoAnoLetivoPeriodoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoAnoLetivoPeriodo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when there is more than one key column; with the single "id" key built above,
        // the result is false.
        return (CursoAnoLetivoPeriodo.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it. Dotted paths go to the
     * inherited bean-path parser. Otherwise the value from getAttribute becomes text: null gives
     * "", and any other value is trimmed, so a Date appears in its toString form.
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
     * The only text column; setAttributeFromString stores it as given, without trimming it or
     * turning "" into null.
     */
    private String codeLectivo;
    private pt.bratevex.alratro.model.data.cse.CursoAnoLetivo cursoAnoLetivo;
    /**
     * Key of the related CursoAnoLetivo. setCursoAnoLetivoInstanceFromId keeps cursoAnoLetivo in
     * step with it, while setAttribute and setAttributeFromString assign this field alone.
     */
    private Long cursoAnoLetivoInstanceFromId;
    private java.util.Date dateLmtAnulaCalcProp;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private java.util.Date dateLimEntFa;
    private java.util.Date dateInicioEntFa;
    private Long codeCurso;
    private Long id;
    /**
     * Shared by all instances and filled lazily by getPKFieldList; it stays null until the first
     * call.
     */
    private static java.util.List<String> pkFieldList;

    public CursoAnoLetivoPeriodo() {
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public CursoAnoLetivoPeriodo setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.CursoAnoLetivo getCursoAnoLetivo() {
        return this.cursoAnoLetivo;
    }

    public CursoAnoLetivoPeriodo setCursoAnoLetivo(pt.bratevex.alratro.model.data.cse.CursoAnoLetivo cursoAnoLetivo) {
        this.cursoAnoLetivo = cursoAnoLetivo;
        return this;
    }

    public Long getCursoAnoLetivoInstanceFromId() {
        return this.cursoAnoLetivoInstanceFromId;
    }

    /**
     * Sets the id and replaces cursoAnoLetivo with a new CursoAnoLetivo built from that id, or
     * with null when the id is null, discarding any related bean set before.
     */
    public CursoAnoLetivoPeriodo setCursoAnoLetivoInstanceFromId(Long cursoAnoLetivoInstanceFromId) {
        this.cursoAnoLetivoInstanceFromId = cursoAnoLetivoInstanceFromId;
        this.cursoAnoLetivo = cursoAnoLetivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo(cursoAnoLetivoInstanceFromId);
        return this;
    }

    public java.util.Date getDateLmtAnulaCalcProp() {
        return this.dateLmtAnulaCalcProp;
    }

    public CursoAnoLetivoPeriodo setDateLmtAnulaCalcProp(java.util.Date dateLmtAnulaCalcProp) {
        this.dateLmtAnulaCalcProp = dateLmtAnulaCalcProp;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public CursoAnoLetivoPeriodo setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public java.util.Date getDateLimEntFa() {
        return this.dateLimEntFa;
    }

    public CursoAnoLetivoPeriodo setDateLimEntFa(java.util.Date dateLimEntFa) {
        this.dateLimEntFa = dateLimEntFa;
        return this;
    }

    public java.util.Date getDateInicioEntFa() {
        return this.dateInicioEntFa;
    }

    public CursoAnoLetivoPeriodo setDateInicioEntFa(java.util.Date dateInicioEntFa) {
        this.dateInicioEntFa = dateInicioEntFa;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public CursoAnoLetivoPeriodo setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CursoAnoLetivoPeriodo setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hex hash code and then only the scalar fields, each as
        // name='value' followed by a space; relations are left out. For example, id 5 and
        // codeCurso 12 start the list as [id='5' codeCurso='12' and so on.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.DATEINICIOENTFA).append("='").append(getDateInicioEntFa()).append("' ");
        buffer.append(Fields.DATELIMENTFA).append("='").append(getDateLimEntFa()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CURSOANOLETIVOINSTANCEFROMID).append("='").append(getCursoAnoLetivoInstanceFromId()).append("' ");
        buffer.append(Fields.DATELMTANULACALCPROP).append("='").append(getDateLmtAnulaCalcProp()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload takes this class, not Object, so it is chosen only when the argument's static
     * type is CursoAnoLetivoPeriodo. Two beans compare equal only when their toString texts match,
     * and that text includes the class name and hashCode(). A null argument throws
     * NullPointerException.
     */
    public boolean equals(CursoAnoLetivoPeriodo other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text for one attribute. For Long fields, null or exactly "" becomes null; anything
     * else is trimmed and passed to Long.valueOf, so " 42 " gives 42 and "abc" throws
     * NumberFormatException. Date fields go through AttributeParser.toDate under the same null
     * rule.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateInicioEntFa".equalsIgnoreCase(attributeName))
            this.dateInicioEntFa = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateLimEntFa".equalsIgnoreCase(attributeName))
            this.dateLimEntFa = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if (attributeName != null && attributeName.startsWith("cursoAnoLetivo.")) {
            if (this.cursoAnoLetivo == null)
                this.cursoAnoLetivo = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            this.cursoAnoLetivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name with text replaces the related bean with a fresh one holding only
        // its key; ("cursoAnoLetivo", "9") gives a CursoAnoLetivo whose id is parsed from "9", and
        // null or "" unlinks it.
        if ("cursoAnoLetivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoAnoLetivo = null;
            else {
                this.cursoAnoLetivo = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
                this.cursoAnoLetivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                // TablePeriodos is keyed here by codePeriodo rather than id.
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("cursoAnoLetivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivoInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateLmtAnulaCalcProp".equalsIgnoreCase(attributeName))
            this.dateLmtAnulaCalcProp = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    public Session getSession() {
        // Returns the factory's current session; whether a session is bound and a transaction is
        // open depends on how Hibernate's current-session context is configured, so callers manage
        // transactions themselves.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
