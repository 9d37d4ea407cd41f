/*
 * Maps the OrientaTese table of the "alratro" Hibernate session factory to a bean whose attributes
 * can also be read and written by name. Fields holds the attribute-name constants, and the inner
 * Relations class builds dotted criteria paths from a root that FK() returns. The name-based
 * accessors match names case-insensitively. A dotted name creates the related bean on demand and
 * passes the rest of the path down to it. The static loaders use the factory's current session and
 * open and commit a transaction only when the caller has none. The primary key is the single
 * attribute "id", kept in a lazily built static list that also feeds the HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table OrientaTese,
 * hibernate sessionFactory alratro.
 *
 **/
public class OrientaTese extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OrientaTese>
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
         * Each constant spells an attribute exactly as the bean names it; the first eleven are
         * scalar columns and the last six name related beans.
         */
        public static final String ALUNOEXTERNO = "alunoExterno";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODETIPO = "codeTipo";
        public static final String CONCLUIU = "concluiu";
        public static final String CURSOEXTERNO = "cursoExterno";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCTESE = "descTese";
        public static final String ID = "id";
        public static final String LINKINFO = "linkInfo";
        /**
         * These six relation names are not included in the list that values() returns.
         */
        public static final String ALUNOS = "alunos";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLECLASSACT = "tableClassAct";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLEORIENTACAO = "tableOrientacao";
        public static final String TABLEPROVA = "tableProva";

        /**
         * Builds a new list on every call holding only the eleven scalar names in declaration
         * order, so a caller can modify it without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALUNOEXTERNO);
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(CODETIPO);
            _fields.add(CONCLUIU);
            _fields.add(CURSOEXTERNO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCTESE);
            _fields.add(ID);
            _fields.add(LINKINFO);
            return _fields;
        }
    }

    /**
     * A single shared definitions object, returned by getDefinitions and passed to every
     * HibernateDataSet that getDataSetInstance creates.
     */
    public static OrientaTeseFieldAttributes FieldAttributes = new OrientaTeseFieldAttributes();

    @Override
    public OrientaTeseFieldAttributes getDefinitions() {
        return OrientaTese.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath, inherited from AbstractRelations, extends with
         * each attribute or relation name; FK() passes null to start at the root.
         */
        public Relations(String currentPath) {
            super(OrientaTese.this, currentPath);
        }

        /**
         * Creates a throwaway Alunos only because an inner Relations needs an enclosing instance.
         * It passes this object's path extended by "alunos", so calls can chain, as in
         * FK().alunos() yielding Relations for paths under alunos. The other five relation methods
         * work the same way for their own targets.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableClassAct.Relations tableClassAct() {
            pt.bratevex.alratro.model.data.csd.TableClassAct c = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            return c.new Relations(buildPath("tableClassAct"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.csd.TableOrientacao.Relations tableOrientacao() {
            pt.bratevex.alratro.model.data.csd.TableOrientacao c = new pt.bratevex.alratro.model.data.csd.TableOrientacao();
            return c.new Relations(buildPath("tableOrientacao"));
        }

        public pt.bratevex.alratro.model.data.csd.TableProva.Relations tableProva() {
            pt.bratevex.alratro.model.data.csd.TableProva c = new pt.bratevex.alratro.model.data.csd.TableProva();
            return c.new Relations(buildPath("tableProva"));
        }

        /**
         * Each scalar method returns the path to that attribute under the current prefix, for use
         * as a criteria property name.
         */
        public String ALUNOEXTERNO() {
            return buildPath("alunoExterno");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODETIPO() {
            return buildPath("codeTipo");
        }

        public String CONCLUIU() {
            return buildPath("concluiu");
        }

        public String CURSOEXTERNO() {
            return buildPath("cursoExterno");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCTESE() {
            return buildPath("descTese");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LINKINFO() {
            return buildPath("linkInfo");
        }

    }

    /**
     * Exists only to provide the enclosing instance that FK() needs in order to create a Relations
     * object.
     */
    private static OrientaTese dummyObj = new OrientaTese();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so the paths that follow start at this entity's own
        // attributes.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call returns a new data set rather than a cached
     * one.
     */
    public IDataSet<OrientaTese> getDataSet() {
        return OrientaTese.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OrientaTese> getDataSetInstance() {
        // Each call builds a new HibernateDataSet bound to the "alratro" factory, with the key
        // string from getPKFieldListAsString ("id") and the shared FieldAttributes.
        return new HibernateDataSet(OrientaTese.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares names ignoring case and covers both scalars and related beans, but not dotted
     * paths. An unknown name returns null, which a caller cannot tell apart from a known attribute
     * whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alunoExterno".equalsIgnoreCase(attributeName))
            return this.alunoExterno;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("concluiu".equalsIgnoreCase(attributeName))
            return this.concluiu;
        if ("cursoExterno".equalsIgnoreCase(attributeName))
            return this.cursoExterno;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descTese".equalsIgnoreCase(attributeName))
            return this.descTese;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        if ("tableClassAct".equalsIgnoreCase(attributeName))
            return this.tableClassAct;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableOrientacao".equalsIgnoreCase(attributeName))
            return this.tableOrientacao;
        if ("tableProva".equalsIgnoreCase(attributeName))
            return this.tableProva;
        return null;
    }

    /**
     * Every check runs independently with no else, and a name that matches nothing is silently
     * ignored. A null name matches no branch, because equalsIgnoreCase(null) is false and every
     * startsWith check is guarded. The dotted-prefix checks use startsWith, which is
     * case-sensitive, so "Alunos.x" is ignored while "ALUNOS" still sets the bean. Each cast
     * throws ClassCastException if the value has the wrong type.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            // The split is limited to 2 parts, so "alunos.a.b" passes "a.b" to the related bean,
            // which can resolve the next level itself. A missing related bean is first created
            // empty so the nested value has somewhere to go.
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableClassAct".equalsIgnoreCase(attributeName))
            this.tableClassAct = (pt.bratevex.alratro.model.data.csd.TableClassAct) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableClassAct.")) {
            if (this.tableClassAct == null)
                this.tableClassAct = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            this.tableClassAct.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableOrientacao".equalsIgnoreCase(attributeName))
            this.tableOrientacao = (pt.bratevex.alratro.model.data.csd.TableOrientacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableOrientacao.")) {
            if (this.tableOrientacao == null)
                this.tableOrientacao = new pt.bratevex.alratro.model.data.csd.TableOrientacao();
            this.tableOrientacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProva".equalsIgnoreCase(attributeName))
            this.tableProva = (pt.bratevex.alratro.model.data.csd.TableProva) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProva.")) {
            if (this.tableProva == null)
                this.tableProva = new pt.bratevex.alratro.model.data.csd.TableProva();
            this.tableProva.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunoExterno".equalsIgnoreCase(attributeName))
            this.alunoExterno = (String) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (Character) attributeValue;
        if ("concluiu".equalsIgnoreCase(attributeName))
            this.concluiu = (String) attributeValue;
        if ("cursoExterno".equalsIgnoreCase(attributeName))
            this.cursoExterno = (String) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descTese".equalsIgnoreCase(attributeName))
            this.descTese = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call only, and the method is synchronized so that concurrent first
        // calls cannot build two lists. Every caller receives the same list object, so any change
        // a caller makes to it changes the key list for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. The single key here gives "id", and a list of "a" and "b"
     * would give "a,b". getPKFieldList is called again on each iteration, which takes the class
     * lock every time.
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
        return OrientaTeseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OrientaTese.getPKFieldList();
    }

    /**
     * Returns false here, because the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (OrientaTese.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited getAttributeAsStringParseBeanPath. Any other name is
     * read through getAttribute, and its toString() is trimmed, so a value of " x " becomes "x". A
     * null value gives an empty string, and a null name throws NullPointerException at contains.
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
     * The related beans are held as direct references, so the name-based setters can create them
     * and fill them in place.
     */
    private String alunoExterno;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private Long codeAluno;
    private Long codeCurso;
    private Character codeTipo;
    private String concluiu;
    private String cursoExterno;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descTese;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private String linkInfo;
    private pt.bratevex.alratro.model.data.csd.TableClassAct tableClassAct;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.csd.TableOrientacao tableOrientacao;
    private pt.bratevex.alratro.model.data.csd.TableProva tableProva;
    /**
     * A lazily built cache shared by all instances; only getPKFieldList assigns it.
     */
    private static java.util.List<String> pkFieldList;

    public OrientaTese() {
    }

    /**
     * Sets only the key and leaves every other attribute and relation null.
     */
    public OrientaTese(Long id) {
        this.id = id;
    }

    public String getAlunoExterno() {
        return this.alunoExterno;
    }

    /**
     * Every setter returns this so calls can chain, as in new
     * OrientaTese().setId(5L).setDescTese("x").
     */
    public OrientaTese setAlunoExterno(String alunoExterno) {
        this.alunoExterno = alunoExterno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public OrientaTese setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public OrientaTese setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public OrientaTese setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Character getCodeTipo() {
        return this.codeTipo;
    }

    public OrientaTese setCodeTipo(Character codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    public String getConcluiu() {
        return this.concluiu;
    }

    public OrientaTese setConcluiu(String concluiu) {
        this.concluiu = concluiu;
        return this;
    }

    public String getCursoExterno() {
        return this.cursoExterno;
    }

    public OrientaTese setCursoExterno(String cursoExterno) {
        this.cursoExterno = cursoExterno;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public OrientaTese setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public OrientaTese setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescTese() {
        return this.descTese;
    }

    public OrientaTese setDescTese(String descTese) {
        this.descTese = descTese;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public OrientaTese setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public OrientaTese setId(Long id) {
        this.id = id;
        return this;
    }

    public String getLinkInfo() {
        return this.linkInfo;
    }

    public OrientaTese setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableClassAct getTableClassAct() {
        return this.tableClassAct;
    }

    public OrientaTese setTableClassAct(pt.bratevex.alratro.model.data.csd.TableClassAct tableClassAct) {
        this.tableClassAct = tableClassAct;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public OrientaTese setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableOrientacao getTableOrientacao() {
        return this.tableOrientacao;
    }

    public OrientaTese setTableOrientacao(pt.bratevex.alratro.model.data.csd.TableOrientacao tableOrientacao) {
        this.tableOrientacao = tableOrientacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableProva getTableProva() {
        return this.tableProva;
    }

    public OrientaTese setTableProva(pt.bratevex.alratro.model.data.csd.TableProva tableProva) {
        this.tableProva = tableProva;
        return this;
    }

    /**
     * Lists the class name, hashCode() in hex and the eleven scalar attributes, and leaves out all
     * six related beans; a null value prints as 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALUNOEXTERNO).append("='").append(getAlunoExterno()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append(Fields.CONCLUIU).append("='").append(getConcluiu()).append("' ");
        buffer.append(Fields.CURSOEXTERNO).append("='").append(getCursoExterno()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCTESE).append("='").append(getDescTese()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LINKINFO).append("='").append(getLinkInfo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This method overloads equals rather than overriding equals(Object), so collections and other
     * code calling equals(Object) never reach it. It compares toString output, which includes
     * hashCode() and the eleven scalars but none of the relations. A null argument throws
     * NullPointerException.
     */
    public boolean equals(OrientaTese other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first and passed to the related bean's own string setter, creating
     * that bean if it is missing. Plain "alunos" replaces any existing Alunos with a new one that
     * has only its id set from the string. The other five relations have no plain-name branch, so
     * a bare "funcionarios" is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableClassAct.")) {
            if (this.tableClassAct == null)
                this.tableClassAct = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            this.tableClassAct.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableOrientacao.")) {
            if (this.tableOrientacao == null)
                this.tableOrientacao = new pt.bratevex.alratro.model.data.csd.TableOrientacao();
            this.tableOrientacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProva.")) {
            if (this.tableProva == null)
                this.tableProva = new pt.bratevex.alratro.model.data.csd.TableProva();
            this.tableProva.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("alunoExterno".equalsIgnoreCase(attributeName))
            this.alunoExterno = attributeValue;
        // A null or exactly empty value gives null; otherwise the trimmed text is parsed, so " 42
        // " gives 42. A value of spaces only trims to "" and throws NumberFormatException, as any
        // non-numeric text does.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Keeps only the first character, so "AB" gives 'A' and " A" gives ' ', because nothing is
        // trimmed here.
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("concluiu".equalsIgnoreCase(attributeName))
            this.concluiu = attributeValue;
        if ("cursoExterno".equalsIgnoreCase(attributeName))
            this.cursoExterno = attributeValue;
        // Non-empty text is converted by AttributeParser.toDate; plain string attributes such as
        // descTese are stored untrimmed, and "" is kept as "".
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descTese".equalsIgnoreCase(attributeName))
            this.descTese = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory without starting a transaction; the
     * caller manages one if needed.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load can return an uninitialized proxy without querying the database; if the row is
     * missing, Hibernate raises ObjectNotFoundException only when the proxy is first initialized.
     * A null id returns null before the session is touched.
     */
    public static OrientaTese getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (OrientaTese) session.load(OrientaTese.class, id);
    }

    /**
     * Joins the caller's transaction if one is active. Otherwise it begins a transaction just for
     * the load and commits it before returning, so the proxy comes back after that transaction has
     * ended.
     */
    public static OrientaTese getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        OrientaTese result = (OrientaTese) session.load(OrientaTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get hits the session cache or the database and returns null when no row has that id.
     */
    public static OrientaTese getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (OrientaTese) session.get(OrientaTese.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long) but calls get, so the object is loaded
     * (or found to be absent, giving null) before any transaction it opened is committed.
     */
    public static OrientaTese getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        OrientaTese result = (OrientaTese) session.get(OrientaTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
