/*
 * Maps one row of the JuriTese table for the alratro Hibernate session factory. The bean has a
 * Long id as its only key, nine plain columns and seven references to other beans. Generic code
 * reads values through getAttributeNoGraphNavigation and writes them through setAttribute for
 * typed objects or setAttributeFromString for text to parse. Both setters follow dotted names such
 * as alunos.x into the referenced bean, creating it when absent. The Relations inner class,
 * started from FK(), turns property names into criteria path strings, and the static getProxy and
 * getInstance methods fetch a row by id through a Hibernate Session.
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
 * Bean with relations and attributes definitions for the table JuriTese,
 * hibernate sessionFactory alratro.
 *
 **/
public class JuriTese extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<JuriTese>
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
         * These are the property names used by Hibernate and by the string-keyed accessors. The
         * first nine are plain columns; the last seven name referenced beans.
         */
        public static final String ALUNOEXTERNO = "alunoExterno";
        public static final String CODETIPO = "codeTipo";
        public static final String CURSOEXTERNO = "cursoExterno";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCTESE = "descTese";
        public static final String DOCENTEEXTERNO = "docenteExterno";
        public static final String ID = "id";
        public static final String LINKINFO = "linkInfo";
        public static final String ALUNOS = "alunos";
        public static final String FUNCIONARIOSBYCDDOCENTE = "funcionariosByCdDocente";
        public static final String FUNCIONARIOSBYCDDOCENTEAVAL = "funcionariosByCdDocenteAval";
        public static final String TABLECLASSACT = "tableClassAct";
        public static final String TABLEFUNCJURI = "tableFuncJuri";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLEPROVA = "tableProva";

        /**
         * Returns a new list holding only the nine plain columns and leaving out the seven
         * relation names. toString prints the same nine in this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALUNOEXTERNO);
            _fields.add(CODETIPO);
            _fields.add(CURSOEXTERNO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCTESE);
            _fields.add(DOCENTEEXTERNO);
            _fields.add(ID);
            _fields.add(LINKINFO);
            return _fields;
        }
    }

    /**
     * Shared metadata object, returned by getDefinitions for every JuriTese and passed to each
     * data set built by getDataSetInstance.
     */
    public static JuriTeseFieldAttributes FieldAttributes = new JuriTeseFieldAttributes();

    @Override
    public JuriTeseFieldAttributes getDefinitions() {
        return JuriTese.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the path already walked; it is null at the root reached through FK().
         */
        public Relations(String currentPath) {
            super(JuriTese.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway bean only to reach its inner Relations class.
         * It passes this path extended by the property name, so chained calls such as
         * FK().alunos() continue the path into the other bean's properties.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocente() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocente"));
        }

        /**
         * Uses the same Funcionarios type as funcionariosByCdDocente but its own property name, so
         * the two references build different paths.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocenteAval() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocenteAval"));
        }

        public pt.bratevex.alratro.model.data.csd.TableClassAct.Relations tableClassAct() {
            pt.bratevex.alratro.model.data.csd.TableClassAct c = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            return c.new Relations(buildPath("tableClassAct"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.Relations tableFuncJuri() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri c = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            return c.new Relations(buildPath("tableFuncJuri"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.csd.TableProva.Relations tableProva() {
            pt.bratevex.alratro.model.data.csd.TableProva c = new pt.bratevex.alratro.model.data.csd.TableProva();
            return c.new Relations(buildPath("tableProva"));
        }

        /**
         * Each leaf method returns the finished path string for one column, for use as a criteria
         * property name.
         */
        public String ALUNOEXTERNO() {
            return buildPath("alunoExterno");
        }

        public String CODETIPO() {
            return buildPath("codeTipo");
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

        public String DOCENTEEXTERNO() {
            return buildPath("docenteExterno");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LINKINFO() {
            return buildPath("linkInfo");
        }

    }

    /**
     * Static instance used here only to enclose the Relations returned by FK(), since an inner
     * class needs an outer object.
     */
    private static JuriTese dummyObj = new JuriTese();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path means the returned Relations begins a path at JuriTese.
        return dummyObj.new Relations(null);
    }

    public IDataSet<JuriTese> getDataSet() {
        // Ignores this instance's values and just calls the static getDataSetInstance.
        return JuriTese.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<JuriTese> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from the alratro factory, the key list as a
        // comma string (here just id) and the shared FieldAttributes.
        return new HibernateDataSet(JuriTese.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up one direct property by case-insensitive name and returns the stored object,
     * including referenced beans as they are held. A dotted path such as alunos.x matches no
     * branch here and, like an unknown name, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alunoExterno".equalsIgnoreCase(attributeName))
            return this.alunoExterno;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("cursoExterno".equalsIgnoreCase(attributeName))
            return this.cursoExterno;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descTese".equalsIgnoreCase(attributeName))
            return this.descTese;
        if ("docenteExterno".equalsIgnoreCase(attributeName))
            return this.docenteExterno;
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocente;
        if ("funcionariosByCdDocenteAval".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocenteAval;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        if ("tableClassAct".equalsIgnoreCase(attributeName))
            return this.tableClassAct;
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            return this.tableFuncJuri;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableProva".equalsIgnoreCase(attributeName))
            return this.tableProva;
        return null;
    }

    /**
     * Every branch is tested in turn, with no early return. An exact name, compared without case,
     * replaces the field with the cast value. A name that starts with a relation name plus a dot,
     * compared with case, hands the rest of the path to that bean.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        // For alunos.x, the bean is created if null and then receives x with the same value. split
        // with limit 2 keeps any deeper dots, so alunos.a.b passes a.b on.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocente = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The trailing dot stops this prefix from matching funcionariosByCdDocenteAval.x, because
        // after Docente that name has A, not a dot.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdDocenteAval".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocenteAval = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocenteAval.")) {
            if (this.funcionariosByCdDocenteAval == null)
                this.funcionariosByCdDocenteAval = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocenteAval.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableClassAct".equalsIgnoreCase(attributeName))
            this.tableClassAct = (pt.bratevex.alratro.model.data.csd.TableClassAct) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableClassAct.")) {
            if (this.tableClassAct == null)
                this.tableClassAct = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            this.tableClassAct.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            this.tableFuncJuri = (pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProva".equalsIgnoreCase(attributeName))
            this.tableProva = (pt.bratevex.alratro.model.data.csd.TableProva) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProva.")) {
            if (this.tableProva == null)
                this.tableProva = new pt.bratevex.alratro.model.data.csd.TableProva();
            this.tableProva.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns are cast directly, so a value of the wrong type, such as a String for
        // codeTipo or an Integer for id, throws ClassCastException. A null value is stored as it
        // is.
        if ("alunoExterno".equalsIgnoreCase(attributeName))
            this.alunoExterno = (String) attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (Character) attributeValue;
        if ("cursoExterno".equalsIgnoreCase(attributeName))
            this.cursoExterno = (String) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descTese".equalsIgnoreCase(attributeName))
            this.descTese = (String) attributeValue;
        if ("docenteExterno".equalsIgnoreCase(attributeName))
            this.docenteExterno = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily builds the shared key list while holding the class lock, with id as its one
        // entry. As a result getPKFieldListAsString yields id and isCompositePK returns false.
        // Callers get the list itself, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas; with the single entry id, no separator appears.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the metadata class, whose value decides which attribute describes a row.
     */
    public String getDescriptionField() {
        return JuriTeseFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared list from getPKFieldList, so changes made by a caller are seen by every
     * JuriTese.
     */
    public java.util.List<String> getPKFields() {
        return JuriTese.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (JuriTese.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException here. Dotted names go to the inherited bean-path
        // parser instead of getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and any other value becomes trimmed text, so a Date or a
        // referenced bean is shown through its own toString.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Fields hold column values directly. The seven bean-typed fields reference other mapped rows
     * and are filled either by Hibernate or by the setters and attribute methods here.
     */
    private String alunoExterno;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private Character codeTipo;
    private String cursoExterno;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descTese;
    private String docenteExterno;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocenteAval;
    private Long id;
    private String linkInfo;
    private pt.bratevex.alratro.model.data.csd.TableClassAct tableClassAct;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.csd.TableProva tableProva;
    /**
     * Created on the first getPKFieldList call and then shared by every JuriTese.
     */
    private static java.util.List<String> pkFieldList;

    public JuriTese() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public JuriTese(Long id) {
        this.id = id;
    }

    public String getAlunoExterno() {
        return this.alunoExterno;
    }

    public JuriTese setAlunoExterno(String alunoExterno) {
        this.alunoExterno = alunoExterno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * JuriTese(1L).setCodeTipo('T').setDescTese(text).
     */
    public JuriTese setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public Character getCodeTipo() {
        return this.codeTipo;
    }

    public JuriTese setCodeTipo(Character codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    public String getCursoExterno() {
        return this.cursoExterno;
    }

    public JuriTese setCursoExterno(String cursoExterno) {
        this.cursoExterno = cursoExterno;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public JuriTese setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public JuriTese setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescTese() {
        return this.descTese;
    }

    public JuriTese setDescTese(String descTese) {
        this.descTese = descTese;
        return this;
    }

    public String getDocenteExterno() {
        return this.docenteExterno;
    }

    public JuriTese setDocenteExterno(String docenteExterno) {
        this.docenteExterno = docenteExterno;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocente() {
        return this.funcionariosByCdDocente;
    }

    public JuriTese setFuncionariosByCdDocente(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente) {
        this.funcionariosByCdDocente = funcionariosByCdDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocenteAval() {
        return this.funcionariosByCdDocenteAval;
    }

    public JuriTese setFuncionariosByCdDocenteAval(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocenteAval) {
        this.funcionariosByCdDocenteAval = funcionariosByCdDocenteAval;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public JuriTese setId(Long id) {
        this.id = id;
        return this;
    }

    public String getLinkInfo() {
        return this.linkInfo;
    }

    public JuriTese setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableClassAct getTableClassAct() {
        return this.tableClassAct;
    }

    public JuriTese setTableClassAct(pt.bratevex.alratro.model.data.csd.TableClassAct tableClassAct) {
        this.tableClassAct = tableClassAct;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri getTableFuncJuri() {
        return this.tableFuncJuri;
    }

    public JuriTese setTableFuncJuri(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri) {
        this.tableFuncJuri = tableFuncJuri;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public JuriTese setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableProva getTableProva() {
        return this.tableProva;
    }

    public JuriTese setTableProva(pt.bratevex.alratro.model.data.csd.TableProva tableProva) {
        this.tableProva = tableProva;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hex hash, then prints the nine plain columns in
        // Fields.values() order. Referenced beans are not touched.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALUNOEXTERNO).append("='").append(getAlunoExterno()).append("' ");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append(Fields.CURSOEXTERNO).append("='").append(getCursoExterno()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCTESE).append("='").append(getDescTese()).append("' ");
        buffer.append(Fields.DOCENTEEXTERNO).append("='").append(getDocenteExterno()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LINKINFO).append("='").append(getLinkInfo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is JuriTese. It compares
     * toString text, which includes the hex hashCode, so the result depends on how hashCode
     * behaves for this class. A null argument throws NullPointerException.
     */
    public boolean equals(JuriTese other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into typed values. Dotted prefixes are handled first: the referenced bean is
     * created if needed and the rest of the path goes to that bean's own setAttributeFromString.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocenteAval.")) {
            if (this.funcionariosByCdDocenteAval == null)
                this.funcionariosByCdDocenteAval = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocenteAval.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableClassAct.")) {
            if (this.tableClassAct == null)
                this.tableClassAct = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            this.tableClassAct.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProva.")) {
            if (this.tableProva == null)
                this.tableProva = new pt.bratevex.alratro.model.data.csd.TableProva();
            this.tableProva.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Of the seven relations, only alunos accepts a bare value here. Null or empty clears it;
        // otherwise a new Alunos with that text as its id replaces any bean already held. Bare
        // names of the other relations match no branch and are ignored.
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
        // Keeps only the first character, so AB becomes 'A'. Null or empty becomes null.
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("cursoExterno".equalsIgnoreCase(attributeName))
            this.cursoExterno = attributeValue;
        // Null or empty gives null. Any other text goes to AttributeParser.toDate, whose parsing
        // rules decide which formats are accepted.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descTese".equalsIgnoreCase(attributeName))
            this.descTese = attributeValue;
        if ("docenteExterno".equalsIgnoreCase(attributeName))
            this.docenteExterno = attributeValue;
        // Trims the text before parsing, so ' 42 ' becomes 42L. Non-numeric text makes
        // Long.valueOf throw NumberFormatException before the assignment, so id keeps its old
        // value.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
    }

    /**
     * Returns the current session of the alratro factory; which session that is depends on how the
     * factory's context is set up.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and handles no transactions. Hibernate's load returns a reference
     * that may be filled lazily, so a missing row may only surface when the object is first used.
     * A null id returns null without touching the session.
     */
    public static JuriTese getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (JuriTese) session.load(JuriTese.class, id);
    }

    public static JuriTese getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only the one it began. A
        // transaction the caller is already running is neither ended nor committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may return an uninitialised reference whose fields are read from the database on
        // first access.
        JuriTese result = (JuriTese) session.load(JuriTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get looks the row up in the caller's session and returns null when no row has
     * this id.
     */
    public static JuriTese getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (JuriTese) session.get(JuriTese.class, id);
    }

    public static JuriTese getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Wraps the lookup in its own transaction only when the current session has none, and
        // commits it afterward. An existing transaction stays open for the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // get reads the row at once, from the session or the database, and returns null for a
        // missing id.
        JuriTese result = (JuriTese) session.get(JuriTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
