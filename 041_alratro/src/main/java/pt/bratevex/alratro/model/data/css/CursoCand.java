/*
 * Maps a CursoCand row to a bean with a Long key, four String columns and links to other beans.
 * Generic code can read and set any of them by name, including dotted paths into related beans.
 * setAttribute and setAttributeFromString send a name either to a local field or, for a prefix
 * such as "tableMoedas.", to the related bean, which they create when absent. The nested Relations
 * class builds criteria paths through the same relations, starting from the placeholder behind FK.
 * Static helpers fetch instances from the Hibernate factory named by SESSION_FACTORY_NAME, either
 * as lazy proxies or as loaded rows, and open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table CursoCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoCand>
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
         * values() below returns only the first five names, the plain columns; the eight relation
         * names declared after them are left out of it.
         */
        public static final String CODECURSO = "codeCurso";
        public static final String CURSOUCI = "cursoUci";
        public static final String NAMECURSO = "nameCurso";
        public static final String NUMBERVAGASCUR = "numbervagascur";
        public static final String UCI = "uci";
        public static final String CURSOCAND = "cursoCand";
        public static final String TABLEAREACURSO = "tableAreaCurso";
        public static final String TABLECCUSTOS = "tableCcustos";
        public static final String TABLEGRAUSCURSO = "tableGrausCurso";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLEREGIMEFREQ = "tableRegimeFreq";
        public static final String CURSOINSTITUICS = "cursoInstituics";
        public static final String TABLEEMOLCANDS = "tableEmolCands";

        /**
         * Builds a new list on each call, holding the five column names in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CURSOUCI);
            _fields.add(NAMECURSO);
            _fields.add(NUMBERVAGASCUR);
            _fields.add(UCI);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions for every instance.
     */
    public static CursoCandFieldAttributes FieldAttributes = new CursoCandFieldAttributes();

    @Override
    public CursoCandFieldAttributes getDefinitions() {
        return CursoCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Bound to the enclosing CursoCand; currentPath is the prefix that buildPath extends, and
         * it is null at the root created by FK.
         */
        public Relations(String currentPath) {
            super(CursoCand.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the target bean only to host its
         * Relations, whose current path is this relation's built path, so calls can chain across
         * beans. For example, FK().tableMoedas() returns TableMoedas relations rooted at the path
         * built for tableMoedas.
         */
        public pt.bratevex.alratro.model.data.css.CursoCand.Relations cursoCand() {
            pt.bratevex.alratro.model.data.css.CursoCand c = new pt.bratevex.alratro.model.data.css.CursoCand();
            return c.new Relations(buildPath("cursoCand"));
        }

        public pt.bratevex.alratro.model.data.css.TableAreaCurso.Relations tableAreaCurso() {
            pt.bratevex.alratro.model.data.css.TableAreaCurso c = new pt.bratevex.alratro.model.data.css.TableAreaCurso();
            return c.new Relations(buildPath("tableAreaCurso"));
        }

        public pt.bratevex.alratro.model.data.csp.TableCcustos.Relations tableCcustos() {
            pt.bratevex.alratro.model.data.csp.TableCcustos c = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            return c.new Relations(buildPath("tableCcustos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCurso() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCurso"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimeFreq.Relations tableRegimeFreq() {
            pt.bratevex.alratro.model.data.cse.TableRegimeFreq c = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            return c.new Relations(buildPath("tableRegimeFreq"));
        }

        /**
         * The two collection relations, cursoInstituics and tableEmolCands, chain in the same way
         * as the single-valued ones.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituics() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituics"));
        }

        public pt.bratevex.alratro.model.data.css.TableEmolCand.Relations tableEmolCands() {
            pt.bratevex.alratro.model.data.css.TableEmolCand c = new pt.bratevex.alratro.model.data.css.TableEmolCand();
            return c.new Relations(buildPath("tableEmolCands"));
        }

        /**
         * Column accessors return the built path for one property without creating any bean.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CURSOUCI() {
            return buildPath("cursoUci");
        }

        public String NAMECURSO() {
            return buildPath("nameCurso");
        }

        public String NUMBERVAGASCUR() {
            return buildPath("numbervagascur");
        }

        public String UCI() {
            return buildPath("uci");
        }

    }

    /**
     * Placeholder whose only use is to host the Relations returned by FK.
     */
    private static CursoCand dummyObj = new CursoCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CursoCand> getDataSet() {
        return CursoCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoCand> getDataSetInstance() {
        // Builds a new data set on each call, passing "codeCurso" as its primary-key list along
        // with the shared definitions.
        return new HibernateDataSet(CursoCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up one property ignoring case, relations and sets included, with no dotted-path
     * handling; an unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("cursoCand".equalsIgnoreCase(attributeName))
            return this.cursoCand;
        if ("cursoInstituics".equalsIgnoreCase(attributeName))
            return this.cursoInstituics;
        if ("cursoUci".equalsIgnoreCase(attributeName))
            return this.cursoUci;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            return this.nameCurso;
        if ("numbervagascur".equalsIgnoreCase(attributeName))
            return this.numbervagascur;
        if ("tableAreaCurso".equalsIgnoreCase(attributeName))
            return this.tableAreaCurso;
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            return this.tableCcustos;
        if ("tableEmolCands".equalsIgnoreCase(attributeName))
            return this.tableEmolCands;
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            return this.tableGrausCurso;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreq;
        if ("uci".equalsIgnoreCase(attributeName))
            return this.uci;
        return null;
    }

    /**
     * Each branch is tested in turn with no else. A whole relation is replaced when the name
     * matches exactly, ignoring case, while a dotted prefix is matched case-sensitively.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursoCand".equalsIgnoreCase(attributeName))
            this.cursoCand = (pt.bratevex.alratro.model.data.css.CursoCand) attributeValue;
        // A dotted name is passed on to the related bean, and an empty one is created first if the
        // field is null. Setting "cursoCand.codeCurso" to 5L on a fresh bean therefore leaves
        // cursoCand as a new CursoCand with codeCurso 5.
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            // Splitting with limit 2 keeps the remainder whole, so "tableMoedas.a.b" passes "a.b"
            // to the child, which applies the same rule again.
            this.cursoCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreaCurso".equalsIgnoreCase(attributeName))
            this.tableAreaCurso = (pt.bratevex.alratro.model.data.css.TableAreaCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreaCurso.")) {
            if (this.tableAreaCurso == null)
                this.tableAreaCurso = new pt.bratevex.alratro.model.data.css.TableAreaCurso();
            this.tableAreaCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCcustos".equalsIgnoreCase(attributeName))
            this.tableCcustos = (pt.bratevex.alratro.model.data.csp.TableCcustos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            this.tableGrausCurso = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            this.tableRegimeFreq = (pt.bratevex.alratro.model.data.cse.TableRegimeFreq) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("cursoUci".equalsIgnoreCase(attributeName))
            this.cursoUci = (String) attributeValue;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            this.nameCurso = (String) attributeValue;
        if ("numbervagascur".equalsIgnoreCase(attributeName))
            this.numbervagascur = (String) attributeValue;
        if ("uci".equalsIgnoreCase(attributeName))
            this.uci = (String) attributeValue;
        // The sets are stored as passed, without copying; the unchecked casts do not check element
        // types.
        if ("cursoInstituics".equalsIgnoreCase(attributeName))
            this.cursoInstituics = (java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic>) attributeValue;
        if ("tableEmolCands".equalsIgnoreCase(attributeName))
            this.tableEmolCands = (java.util.Set<pt.bratevex.alratro.model.data.css.TableEmolCand>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock, holding only codeCurso, so isCompositePK returns
        // false while the list keeps that single entry.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECURSO);
        }
        return pkFieldList;
    }

    /**
     * With the single key name, the result is "codeCurso".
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
        return CursoCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CursoCand.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. A dotted name goes to the base class's path parser; any
     * other name is read through getAttribute, with null returned as an empty string and other
     * values trimmed.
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

    /** column CD_CURSO */
    private Long codeCurso;
    /**
     * Link to another CursoCand row, of this same class.
     */
    private pt.bratevex.alratro.model.data.css.CursoCand cursoCand;
    private java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic> cursoInstituics;
    private String cursoUci;
    private String nameCurso;
    /**
     * Typed String, unlike codeCurso, so setAttribute casts it to String and
     * setAttributeFromString stores the text as given.
     */
    private String numbervagascur;
    private pt.bratevex.alratro.model.data.css.TableAreaCurso tableAreaCurso;
    private pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos;
    private java.util.Set<pt.bratevex.alratro.model.data.css.TableEmolCand> tableEmolCands;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq;
    private String uci;
    private static java.util.List<String> pkFieldList;

    public CursoCand() {
    }

    public CursoCand(Long codeCurso) {
        this.codeCurso = codeCurso;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public CursoCand setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCand getCursoCand() {
        return this.cursoCand;
    }

    public CursoCand setCursoCand(pt.bratevex.alratro.model.data.css.CursoCand cursoCand) {
        this.cursoCand = cursoCand;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic> getCursoInstituics() {
        return this.cursoInstituics;
    }

    public CursoCand setCursoInstituics(java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic> cursoInstituics) {
        this.cursoInstituics = cursoInstituics;
        return this;
    }

    public String getCursoUci() {
        return this.cursoUci;
    }

    public CursoCand setCursoUci(String cursoUci) {
        this.cursoUci = cursoUci;
        return this;
    }

    public String getNameCurso() {
        return this.nameCurso;
    }

    public CursoCand setNameCurso(String nameCurso) {
        this.nameCurso = nameCurso;
        return this;
    }

    public String getNumbervagascur() {
        return this.numbervagascur;
    }

    public CursoCand setNumbervagascur(String numbervagascur) {
        this.numbervagascur = numbervagascur;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableAreaCurso getTableAreaCurso() {
        return this.tableAreaCurso;
    }

    public CursoCand setTableAreaCurso(pt.bratevex.alratro.model.data.css.TableAreaCurso tableAreaCurso) {
        this.tableAreaCurso = tableAreaCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCcustos getTableCcustos() {
        return this.tableCcustos;
    }

    public CursoCand setTableCcustos(pt.bratevex.alratro.model.data.csp.TableCcustos tableCcustos) {
        this.tableCcustos = tableCcustos;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.TableEmolCand> getTableEmolCands() {
        return this.tableEmolCands;
    }

    public CursoCand setTableEmolCands(java.util.Set<pt.bratevex.alratro.model.data.css.TableEmolCand> tableEmolCands) {
        this.tableEmolCands = tableEmolCands;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCurso() {
        return this.tableGrausCurso;
    }

    public CursoCand setTableGrausCurso(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso) {
        this.tableGrausCurso = tableGrausCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public CursoCand setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimeFreq getTableRegimeFreq() {
        return this.tableRegimeFreq;
    }

    public CursoCand setTableRegimeFreq(pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq) {
        this.tableRegimeFreq = tableRegimeFreq;
        return this;
    }

    public String getUci() {
        return this.uci;
    }

    public CursoCand setUci(String uci) {
        this.uci = uci;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists only the five column values and never the relations, so printing reads no related
        // beans or collections.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CURSOUCI).append("='").append(getCursoUci()).append("' ");
        buffer.append(Fields.NAMECURSO).append("='").append(getNameCurso()).append("' ");
        buffer.append(Fields.NUMBERVAGASCUR).append("='").append(getNumbervagascur()).append("' ");
        buffer.append(Fields.UCI).append("='").append(getUci()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * A null argument gives false. Otherwise only the text from " [" onward is compared, which
     * ignores the class name and hash code. Two beans with the same five column values are
     * therefore equal even when their relations differ.
     */
    public boolean equals(CursoCand other) {
        if (other == null)
            return false;
        String thisString = toString();
        String otherString = other.toString();
        return thisString.substring(thisString.indexOf(" [")).equals(otherString.substring(otherString.indexOf(" [")));
    }

    /**
     * Dotted names are handled first and delegate as in setAttribute. Each bare-name branch below
     * is then checked on its own, whether or not an earlier branch matched.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreaCurso.")) {
            if (this.tableAreaCurso == null)
                this.tableAreaCurso = new pt.bratevex.alratro.model.data.css.TableAreaCurso();
            this.tableAreaCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCcustos.")) {
            if (this.tableCcustos == null)
                this.tableCcustos = new pt.bratevex.alratro.model.data.csp.TableCcustos();
            this.tableCcustos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only three relations accept a bare key string: cursoCand, tableGrausCurso and
        // tableMoedas. Null or empty text clears the link; any other text builds a new related
        // bean holding just that key, so "7" gives a CursoCand with codeCurso 7.
        if ("cursoCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoCand = null;
            else {
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
                this.cursoCand.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        // The key property differs per target: codeGrau here and codeMoeda for tableMoedas, each
        // parsed by that bean's own setAttributeFromString.
        if ("tableGrausCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCurso = null;
            else {
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCurso.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // The text is trimmed before parsing, so " 42 " gives 42, while text of only spaces, or
        // any non-digits, throws NumberFormatException. The four String columns are stored
        // untrimmed.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("cursoUci".equalsIgnoreCase(attributeName))
            this.cursoUci = attributeValue;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            this.nameCurso = attributeValue;
        if ("numbervagascur".equalsIgnoreCase(attributeName))
            this.numbervagascur = attributeValue;
        if ("uci".equalsIgnoreCase(attributeName))
            this.uci = attributeValue;
    }

    /**
     * Returns the factory's current session, so the caller shares whatever session the factory has
     * bound to the current context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Hibernate load, which returns a proxy that need not query the
     * database at once; a missing row then shows up on first access rather than here.
     */
    public static CursoCand getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (CursoCand) session.load(CursoCand.class, id);
    }

    /**
     * Runs load on the current session inside a transaction. An already active transaction is
     * reused and left open; otherwise one is begun here and committed before returning.
     */
    public static CursoCand getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CursoCand result = (CursoCand) session.load(CursoCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate get reads from the session or the database at once and returns null when no row
     * has that key.
     */
    public static CursoCand getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (CursoCand) session.get(CursoCand.class, id);
    }

    /**
     * Handles the transaction the same way as getProxy(Long) but uses get, so the result is a
     * loaded bean or null.
     */
    public static CursoCand getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CursoCand result = (CursoCand) session.get(CursoCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
