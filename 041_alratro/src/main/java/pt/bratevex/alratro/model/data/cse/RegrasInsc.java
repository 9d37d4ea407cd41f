/*
 * Maps one RegrasInsc row for the alratro session factory: six Long codes, an id key and three
 * references, to CfgRegInsc, TablePeriodos and TableRegrasInsc. Generic code reaches the fields by
 * name, ignoring case, through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Both setters also accept a reference name followed by a dot; they create
 * the referenced object on demand and forward the rest of the name to it. Relations turns
 * attribute and reference names into criteria paths starting from FK(), and getDataSetInstance
 * wraps the class, session factory, "id" key string and FieldAttributes in a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table RegrasInsc,
 * hibernate sessionFactory alratro.
 *
 **/
public class RegrasInsc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RegrasInsc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODEOPCAO = "codeOpcao";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String ID = "id";
        public static final String CFGREGINSC = "cfgRegInsc";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String TABLEREGRASINSC = "tableRegrasInsc";

        /**
         * Lists the six codes and ID in declaration order; the three reference names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEDISCIP);
            _fields.add(CODEGRUPO);
            _fields.add(CODEOPCAO);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * A single definitions object, shared by every instance through getDefinitions and passed to
     * each new data set.
     */
    public static RegrasInscFieldAttributes FieldAttributes = new RegrasInscFieldAttributes();

    @Override
    public RegrasInscFieldAttributes getDefinitions() {
        return RegrasInsc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // currentPath is null for the root Relations that FK() returns, and holds the path
            // built so far for a nested one.
            super(RegrasInsc.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.CfgRegInsc.Relations cfgRegInsc() {
            // Each reference method makes a throwaway bean only to serve as the outer instance for
            // its inner Relations. That Relations continues from this path plus the reference
            // name, so FK().cfgRegInsc() starts a path inside cfgRegInsc.
            pt.bratevex.alratro.model.data.cse.CfgRegInsc c = new pt.bratevex.alratro.model.data.cse.CfgRegInsc();
            return c.new Relations(buildPath("cfgRegInsc"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            // TablePeriodos comes from the alratro data package, unlike the two cse references.
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegrasInsc.Relations tableRegrasInsc() {
            pt.bratevex.alratro.model.data.cse.TableRegrasInsc c = new pt.bratevex.alratro.model.data.cse.TableRegrasInsc();
            return c.new Relations(buildPath("tableRegrasInsc"));
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

        public String CODEOPCAO() {
            return buildPath("codeOpcao");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        /**
         * Unlike RegistoFolha and RegistoPapel, this bean also gives its key id a path method.
         */
        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Outer instance for FK(), so paths can be built without loading a row.
     */
    private static RegrasInsc dummyObj = new RegrasInsc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<RegrasInsc> getDataSet() {
        return RegrasInsc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RegrasInsc> getDataSetInstance() {
        // Builds a new data set on each call, keyed by the string "id" from
        // getPKFieldListAsString.
        return new HibernateDataSet(RegrasInsc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names only, ignoring case. Unknown names and unset fields both return null,
     * and referenced objects are returned as stored, not copied.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cfgRegInsc".equalsIgnoreCase(attributeName))
            return this.cfgRegInsc;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        if ("codeOpcao".equalsIgnoreCase(attributeName))
            return this.codeOpcao;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("tableRegrasInsc".equalsIgnoreCase(attributeName))
            return this.tableRegrasInsc;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The ifs are independent, and unmatched names are ignored. A cast throws
        // ClassCastException when the value has the wrong type; e.g. an Integer for codeCurso
        // fails because a Long is required.
        if ("cfgRegInsc".equalsIgnoreCase(attributeName))
            this.cfgRegInsc = (pt.bratevex.alratro.model.data.cse.CfgRegInsc) attributeValue;
        // The prefix test is case-sensitive. "cfgRegInsc.x" splits at the first dot into
        // ["cfgRegInsc", "x"] and calls setAttribute("x", value) on the existing CfgRegInsc, or on
        // a new one when the field is null. A plain cfgRegInsc key processed later replaces that
        // object.
        if (attributeName != null && attributeName.startsWith("cfgRegInsc.")) {
            if (this.cfgRegInsc == null)
                this.cfgRegInsc = new pt.bratevex.alratro.model.data.cse.CfgRegInsc();
            this.cfgRegInsc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegrasInsc".equalsIgnoreCase(attributeName))
            this.tableRegrasInsc = (pt.bratevex.alratro.model.data.cse.TableRegrasInsc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegrasInsc.")) {
            if (this.tableRegrasInsc == null)
                this.tableRegrasInsc = new pt.bratevex.alratro.model.data.cse.TableRegrasInsc();
            this.tableRegrasInsc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Codes must arrive as Long objects; text input goes through setAttributeFromString
        // instead.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
        if ("codeOpcao".equalsIgnoreCase(attributeName))
            this.codeOpcao = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized creation of the shared one-element key list ["id"]. The same mutable
        // list is returned to every caller, so isCompositePK stays false only while nobody adds to
        // it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with only id the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return RegrasInscFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RegrasInsc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (RegrasInsc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser before any lookup. A null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to "" and any other value to its trimmed toString, so codeCurso 12 gives "12".
        // A reference prints its own toString.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * State read and written by name above and by the fluent setters below; each setter returns
     * this for chaining.
     */
    private pt.bratevex.alratro.model.data.cse.CfgRegInsc cfgRegInsc;
    private Long codeCurso;
    private Long codeDiscip;
    private Long codeGrupo;
    private Long codeOpcao;
    private Long codePlano;
    private Long codeRamo;
    private Long id;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private pt.bratevex.alratro.model.data.cse.TableRegrasInsc tableRegrasInsc;
    private static java.util.List<String> pkFieldList;

    public RegrasInsc() {
    }

    public pt.bratevex.alratro.model.data.cse.CfgRegInsc getCfgRegInsc() {
        return this.cfgRegInsc;
    }

    public RegrasInsc setCfgRegInsc(pt.bratevex.alratro.model.data.cse.CfgRegInsc cfgRegInsc) {
        this.cfgRegInsc = cfgRegInsc;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public RegrasInsc setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public RegrasInsc setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public RegrasInsc setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public Long getCodeOpcao() {
        return this.codeOpcao;
    }

    public RegrasInsc setCodeOpcao(Long codeOpcao) {
        this.codeOpcao = codeOpcao;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public RegrasInsc setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public RegrasInsc setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public RegrasInsc setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public RegrasInsc setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegrasInsc getTableRegrasInsc() {
        return this.tableRegrasInsc;
    }

    public RegrasInsc setTableRegrasInsc(pt.bratevex.alratro.model.data.cse.TableRegrasInsc tableRegrasInsc) {
        this.tableRegrasInsc = tableRegrasInsc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode, the six codes and id. The three references are
        // left out, so they are not traversed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append(Fields.CODEOPCAO).append("='").append(getCodeOpcao()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(RegrasInsc other) {
        // Overloads rather than overrides Object.equals, so hash-based collections don't call it.
        // It compares the whole toString output, hashCode included, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested text keys are handled first. Each reuses or creates the referenced object and
        // passes the part after the first dot to that object's setAttributeFromString. The prefix
        // test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("cfgRegInsc.")) {
            if (this.cfgRegInsc == null)
                this.cfgRegInsc = new pt.bratevex.alratro.model.data.cse.CfgRegInsc();
            this.cfgRegInsc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegrasInsc.")) {
            if (this.tableRegrasInsc == null)
                this.tableRegrasInsc = new pt.bratevex.alratro.model.data.cse.TableRegrasInsc();
            this.tableRegrasInsc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name takes the referenced key as text. Null or empty text clears the
        // reference; any other text builds a fresh CfgRegInsc and sets its id, so "7" gives a new
        // CfgRegInsc with id set from "7". This replaces any object that earlier nested keys had
        // filled.
        if ("cfgRegInsc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cfgRegInsc = null;
            else {
                this.cfgRegInsc = new pt.bratevex.alratro.model.data.cse.CfgRegInsc();
                this.cfgRegInsc.setAttributeFromString("id", attributeValue);
            }
        }
        // Same pattern, but the text goes to the TablePeriodos attribute codePeriodo. A plain
        // tableRegrasInsc name has no branch here and is ignored.
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // Null or empty text gives null; otherwise the text is trimmed and parsed, so " 12 "
        // becomes 12L. Whitespace-only text trims to empty, and Long.valueOf then throws
        // NumberFormatException, as it does for "12.0".
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeOpcao".equalsIgnoreCase(attributeName))
            this.codeOpcao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // id is parsed like the codes. Because toString prints id, setting it here also changes
        // what equals compares.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current-context session through Hibernate's getCurrentSession
        // rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
