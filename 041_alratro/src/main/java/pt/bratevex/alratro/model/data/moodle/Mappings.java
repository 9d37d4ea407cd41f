/*
 * Maps one row of a table in the Hibernate session factory named alratro to a bean with ten scalar
 * columns and a TableDiscip reference, and lets generic code reach every column by name. Values
 * come in through setAttribute as typed objects or through setAttributeFromString as text that is
 * parsed. Names with a "tableDiscip." prefix are forwarded to the referenced TableDiscip, which is
 * created on demand. Relations, reached through FK(), turns column names into criteria paths.
 * getDataSetInstance wraps the class, its session factory, the key list and the shared
 * MappingsFieldAttributes in a HibernateDataSet, and the key list is built lazily and shared by
 * all instances.
 */
package pt.bratevex.alratro.model.data.moodle;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Mappings,
 * hibernate sessionFactory alratro.
 *
 **/
public class Mappings extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Mappings>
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
         * Each constant spells an attribute exactly as the private field is named, so these
         * strings, the Relations methods and the name checks in the accessors must be kept in step
         * when a column is renamed.
         */
        public static final String CODEATIVO = "codeAtivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String CODETURMA = "codeTurma";
        public static final String ID = "id";
        public static final String MOODLECATEGORYID = "moodleCategoryId";
        public static final String MOODLEID = "moodleId";
        public static final String TABLEDISCIP = "tableDiscip";

        /**
         * Builds a new list on every call with the ten scalar names in declaration order;
         * TABLEDISCIP is not added, so code that iterates values() sees columns only and never the
         * TableDiscip reference.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEATIVO);
            _fields.add(CODECURSO);
            _fields.add(CODEDURACAO);
            _fields.add(CODELECTIVO);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(CODETURMA);
            _fields.add(ID);
            _fields.add(MOODLECATEGORYID);
            _fields.add(MOODLEID);
            return _fields;
        }
    }

    /**
     * One static instance serves every Mappings object; getDefinitions and getDataSetInstance both
     * hand out this same object.
     */
    public static MappingsFieldAttributes FieldAttributes = new MappingsFieldAttributes();

    @Override
    public MappingsFieldAttributes getDefinitions() {
        return Mappings.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing Mappings instance and the path prefix go to AbstractRelations, whose
         * buildPath produces every path string below.
         */
        public Relations(String currentPath) {
            super(Mappings.this, currentPath);
        }

        /**
         * A throwaway TableDiscip is created only to act as the enclosing instance of its inner
         * Relations class, which receives this path extended by "tableDiscip", so calls can chain
         * from Mappings into TableDiscip attributes.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        /**
         * Each attribute method passes the literal field name to buildPath, so the result depends
         * on the path this Relations was created with.
         */
        public String CODEATIVO() {
            return buildPath("codeAtivo");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        public String CODETURMA() {
            return buildPath("codeTurma");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MOODLECATEGORYID() {
            return buildPath("moodleCategoryId");
        }

        public String MOODLEID() {
            return buildPath("moodleId");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create the inner Relations class.
     * Static initialisers run in text order, so it is created after FieldAttributes.
     */
    private static Mappings dummyObj = new Mappings();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks this Relations as the starting point of a criteria path rather than a
        // step under another bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Mappings> getDataSet() {
        return Mappings.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Mappings> getDataSetInstance() {
        // A new HibernateDataSet is created on every call, with "id" as the key string because
        // getPKFieldList holds that single name.
        return new HibernateDataSet(Mappings.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "MOODLEID" returns moodleId. Both an unknown name and an
     * unset field give null, and callers cannot tell them apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAtivo".equalsIgnoreCase(attributeName))
            return this.codeAtivo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("moodleCategoryId".equalsIgnoreCase(attributeName))
            return this.moodleCategoryId;
        if ("moodleId".equalsIgnoreCase(attributeName))
            return this.moodleId;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        return null;
    }

    /**
     * The checks are separate ifs rather than an else chain, so every test runs and any name that
     * matches none of them changes nothing. A null name matches none: equalsIgnoreCase(null) is
     * false and the prefix test checks for null first.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. For
        // "tableDiscip.codeDiscip", split with limit 2 keeps everything after the first dot, so
        // "codeDiscip" is set on the TableDiscip, which is created first if the field is null.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each cast requires the value's exact wrapper type; for example an Integer passed for
        // codeCurso throws ClassCastException, while null is stored as null.
        if ("codeAtivo".equalsIgnoreCase(attributeName))
            this.codeAtivo = (Character) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("moodleCategoryId".equalsIgnoreCase(attributeName))
            this.moodleCategoryId = (Long) attributeValue;
        if ("moodleId".equalsIgnoreCase(attributeName))
            this.moodleId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The class lock makes the first caller create the list while any concurrent caller waits.
        // Later calls return that same list, so changes made through the returned reference are
        // seen by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, for example keys a and b give "a,b"; with
        // the single key here the result is "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return MappingsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Mappings.getPKFieldList();
    }

    public boolean isCompositePK() {
        // One key is listed, so this returns false.
        return (Mappings.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "tableDiscip.codeDiscip" is resolved by the inherited path parser.
        // The name must not be null, because contains is called on it.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A missing or null value becomes the empty string, and any other value is printed with
        // toString and trimmed, so " 7 " text becomes "7".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Fields are boxed types, so null stands for "not set" both in setAttributeFromString and in
     * getAttributeNoGraphNavigation.
     */
    private Character codeAtivo;
    private Long codeCurso;
    private String codeDuracao;
    private String codeLectivo;
    private Long codePlano;
    private Long codeRamo;
    private String codeTurma;
    private Long id;
    private Long moodleCategoryId;
    private Long moodleId;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    /**
     * Stays null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public Mappings() {
    }

    public Character getCodeAtivo() {
        return this.codeAtivo;
    }

    /**
     * Every setter returns this, so calls can be chained, for example new
     * Mappings().setId(1L).setMoodleId(2L).
     */
    public Mappings setCodeAtivo(Character codeAtivo) {
        this.codeAtivo = codeAtivo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public Mappings setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public Mappings setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public Mappings setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public Mappings setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public Mappings setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public Mappings setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Mappings setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getMoodleCategoryId() {
        return this.moodleCategoryId;
    }

    public Mappings setMoodleCategoryId(Long moodleCategoryId) {
        this.moodleCategoryId = moodleCategoryId;
        return this;
    }

    public Long getMoodleId() {
        return this.moodleId;
    }

    public Mappings setMoodleId(Long moodleId) {
        this.moodleId = moodleId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Mappings setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name, "@" and the hex hashCode, then each of the ten
        // scalar fields as name='value'; tableDiscip is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEATIVO).append("='").append(getCodeAtivo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MOODLECATEGORYID).append("='").append(getMoodleCategoryId()).append("' ");
        buffer.append(Fields.MOODLEID).append("='").append(getMoodleId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Mappings other) {
        // Overloads rather than overrides equals, so it is picked only when the argument's static
        // type is Mappings. It compares the toString texts in full, and other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The prefix case runs before the exact-name case. For a name like "tableDiscip.x" only
        // the forwarding branch matches, and the nested text is parsed by TableDiscip.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            // Null or empty text clears the reference. Any other text creates a new TableDiscip
            // whose codeDiscip is set from that text, replacing any object already held.
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("codeAtivo".equalsIgnoreCase(attributeName))
            this.codeAtivo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("moodleCategoryId".equalsIgnoreCase(attributeName))
            this.moodleCategoryId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("moodleId".equalsIgnoreCase(attributeName))
            this.moodleId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns Hibernate's current session for the alratro factory, so what "current" means
        // depends on that factory's session context configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
