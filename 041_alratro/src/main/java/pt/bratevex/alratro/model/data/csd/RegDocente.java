/*
 * Holds one row of table T_REG_DOCENTE as five scalar columns plus ten references to related
 * beans, and lets generic code read and write them by name. getAttributeNoGraphNavigation reads a
 * field. setAttribute assigns an already typed value. setAttributeFromString parses text first.
 * Both setters pass dotted names such as "tableLectivo.x" on to the related bean, creating it when
 * null. The inner Relations class builds criteria paths across tables, starting from FK().
 * getDataSetInstance builds a HibernateDataSet from the "alratro" session factory, the key list
 * (only idRegDoc) and the shared definitions in RegDocenteFieldAttributes.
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
 * Bean with relations and attributes definitions for the table T_REG_DOCENTE,
 * hibernate sessionFactory alratro.
 *
 **/
public class RegDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RegDocente>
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
         * The first five constants name scalar columns and the last ten name related beans. Each
         * string must equal the field name used in the attribute methods below, or name-based
         * access will miss it.
         */
        public static final String CODEREGENCIA = "codeRegencia";
        public static final String IDREGDOC = "idRegDoc";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLETIPOREGENCIAID = "tableTipoRegenciaId";
        public static final String CURSOSBYCDCURSO = "cursosByCdCurso";
        public static final String CURSOSBYFILTROCURSO = "cursosByFiltroCurso";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEAREAS = "tableAreas";
        public static final String TABLEDEPART = "tableDepart";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String TABLETIPOREGENCIA = "tableTipoRegencia";

        /**
         * Builds a new list on every call, so callers may change it freely. It holds only the five
         * scalar column names and leaves out the ten relation names, the same five that toString
         * prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEREGENCIA);
            _fields.add(IDREGDOC);
            _fields.add(TABLEINSTITUICID);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLETIPOREGENCIAID);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set from
     * getDataSetInstance. Creating it first runs the static block of RegDocenteFieldAttributes, so
     * all fifteen definition fields are already set.
     */
    public static RegDocenteFieldAttributes FieldAttributes = new RegDocenteFieldAttributes();

    @Override
    public RegDocenteFieldAttributes getDefinitions() {
        return RegDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as passed by FK(), starts the path at this bean. Every navigation
         * and column method below extends this prefix through buildPath.
         */
        public Relations(String currentPath) {
            super(RegDocente.this, currentPath);
        }

        /**
         * A throwaway Cursos is created only because an inner Relations needs an enclosing
         * instance. The returned Relations carries this path extended by "cursosByCdCurso", so the
         * chain can continue into the Cursos columns. The nine methods after this one repeat the
         * pattern for the other related beans.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursosByCdCurso() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursosByCdCurso"));
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursosByFiltroCurso() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursosByFiltroCurso"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoRegencia.Relations tableTipoRegencia() {
            pt.bratevex.alratro.model.data.csd.TableTipoRegencia c = new pt.bratevex.alratro.model.data.csd.TableTipoRegencia();
            return c.new Relations(buildPath("tableTipoRegencia"));
        }

        /**
         * The uppercase methods end a chain by returning the full path to one column of this table
         * as a plain String for criteria. The argument must match the field name in Fields.
         */
        public String CODEREGENCIA() {
            return buildPath("codeRegencia");
        }

        public String IDREGDOC() {
            return buildPath("idRegDoc");
        }

        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLETIPOREGENCIAID() {
            return buildPath("tableTipoRegenciaId");
        }

    }

    /**
     * Static instance whose only use here is to be the enclosing instance that FK() needs to build
     * an inner Relations.
     */
    private static RegDocente dummyObj = new RegDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a fresh Relations with a null path, so chains started from separate
        // FK() calls never share a prefix.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so every call yields a new data set rather than a cached
     * one.
     */
    public IDataSet<RegDocente> getDataSet() {
        return RegDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RegDocente> getDataSetInstance() {
        // A new data set is built on each call. The key string passed here is "idRegDoc", since
        // the key list has exactly one entry.
        return new HibernateDataSet(RegDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the flat name without regard to case and returns the raw field, including related
     * bean objects. A dotted name, an unknown name or null matches no branch and yields null,
     * because equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeRegencia".equalsIgnoreCase(attributeName))
            return this.codeRegencia;
        if ("cursosByCdCurso".equalsIgnoreCase(attributeName))
            return this.cursosByCdCurso;
        if ("cursosByFiltroCurso".equalsIgnoreCase(attributeName))
            return this.cursosByFiltroCurso;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("idRegDoc".equalsIgnoreCase(attributeName))
            return this.idRegDoc;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("tableTipoRegencia".equalsIgnoreCase(attributeName))
            return this.tableTipoRegencia;
        if ("tableTipoRegenciaId".equalsIgnoreCase(attributeName))
            return this.tableTipoRegenciaId;
        return null;
    }

    /**
     * Every check runs, with no else between them, and the names are distinct, so at most one
     * branch acts. An exact relation name replaces the reference with the cast value, and a value
     * of another type throws ClassCastException. Exact names match without regard to case, but the
     * dotted prefixes use case-sensitive startsWith, so "TableAreas.x" is ignored. Unknown or null
     * names change nothing and raise no error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursosByCdCurso".equalsIgnoreCase(attributeName))
            this.cursosByCdCurso = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // The split limit of 2 keeps later dots in the remainder. For example,
        // "cursosByCdCurso.a.b" hands "a.b" to the Cursos bean, which can recurse. A missing
        // related bean is created empty first, so nested setting on a fresh RegDocente builds the
        // object graph.
        if (attributeName != null && attributeName.startsWith("cursosByCdCurso.")) {
            if (this.cursosByCdCurso == null)
                this.cursosByCdCurso = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursosByCdCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursosByFiltroCurso".equalsIgnoreCase(attributeName))
            this.cursosByFiltroCurso = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursosByFiltroCurso.")) {
            if (this.cursosByFiltroCurso == null)
                this.cursosByFiltroCurso = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursosByFiltroCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoRegencia".equalsIgnoreCase(attributeName))
            this.tableTipoRegencia = (pt.bratevex.alratro.model.data.csd.TableTipoRegencia) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoRegencia.")) {
            if (this.tableTipoRegencia == null)
                this.tableTipoRegencia = new pt.bratevex.alratro.model.data.csd.TableTipoRegencia();
            this.tableTipoRegencia.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The scalar columns are cast directly. The four numeric ones need a Long and
        // tableLectivoId needs a String. An Integer, for example, throws ClassCastException, while
        // null simply clears the field.
        if ("codeRegencia".equalsIgnoreCase(attributeName))
            this.codeRegencia = (Long) attributeValue;
        if ("idRegDoc".equalsIgnoreCase(attributeName))
            this.idRegDoc = (Long) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tableTipoRegenciaId".equalsIgnoreCase(attributeName))
            this.tableTipoRegenciaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call under the class lock, then the same list object is
        // returned every time. Anything a caller adds to it changes the key seen by
        // getPKFieldListAsString, isCompositePK and getPKFields.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDREGDOC);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, e.g. ["a","b"] gives "a,b". With the single
     * key here the result is "idRegDoc".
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

    /**
     * Passes through RegDocenteFieldAttributes.getDescriptionField, which returns null, so this
     * bean declares no description field.
     */
    public String getDescriptionField() {
        return RegDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RegDocente.getPKFieldList();
    }

    /**
     * With one entry in the key list this returns false.
     */
    public boolean isCompositePK() {
        return (RegDocente.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is handed to getAttributeAsStringParseBeanPath. Any other name is read with
     * getAttribute, turning null into "" and trimming otherwise, so " X " becomes "X". A null
     * attributeName throws NullPointerException at contains.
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
     * Each related bean and its matching *Id scalar (tableInstituic/tableInstituicId,
     * tableLectivo/tableLectivoId, tableTipoRegencia/tableTipoRegenciaId) are separate fields. No
     * shown setter updates one when the other changes.
     */
    private Long codeRegencia;
    private pt.bratevex.alratro.model.data.cse.Cursos cursosByCdCurso;
    private pt.bratevex.alratro.model.data.cse.Cursos cursosByFiltroCurso;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long idRegDoc;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long tableInstituicId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private pt.bratevex.alratro.model.data.csd.TableTipoRegencia tableTipoRegencia;
    private Long tableTipoRegenciaId;
    /**
     * Null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public RegDocente() {
    }

    public Long getCodeRegencia() {
        return this.codeRegencia;
    }

    /**
     * Setters return this so calls can chain, e.g. new
     * RegDocente().setIdRegDoc(1L).setCodeRegencia(2L).
     */
    public RegDocente setCodeRegencia(Long codeRegencia) {
        this.codeRegencia = codeRegencia;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursosByCdCurso() {
        return this.cursosByCdCurso;
    }

    public RegDocente setCursosByCdCurso(pt.bratevex.alratro.model.data.cse.Cursos cursosByCdCurso) {
        this.cursosByCdCurso = cursosByCdCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursosByFiltroCurso() {
        return this.cursosByFiltroCurso;
    }

    public RegDocente setCursosByFiltroCurso(pt.bratevex.alratro.model.data.cse.Cursos cursosByFiltroCurso) {
        this.cursosByFiltroCurso = cursosByFiltroCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public RegDocente setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getIdRegDoc() {
        return this.idRegDoc;
    }

    public RegDocente setIdRegDoc(Long idRegDoc) {
        this.idRegDoc = idRegDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public RegDocente setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    public RegDocente setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public RegDocente setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public RegDocente setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public RegDocente setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public RegDocente setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public RegDocente setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public RegDocente setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoRegencia getTableTipoRegencia() {
        return this.tableTipoRegencia;
    }

    public RegDocente setTableTipoRegencia(pt.bratevex.alratro.model.data.csd.TableTipoRegencia tableTipoRegencia) {
        this.tableTipoRegencia = tableTipoRegencia;
        return this;
    }

    public Long getTableTipoRegenciaId() {
        return this.tableTipoRegenciaId;
    }

    public RegDocente setTableTipoRegenciaId(Long tableTipoRegenciaId) {
        this.tableTipoRegenciaId = tableTipoRegenciaId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix uses the class name and hashCode in hex, and only the five scalar columns
        // follow. Related beans are left out, so printing never walks the object graph.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEREGENCIA).append("='").append(getCodeRegencia()).append("' ");
        buffer.append(Fields.IDREGDOC).append("='").append(getIdRegDoc()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLETIPOREGENCIAID).append("='").append(getTableTipoRegenciaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(RegDocente other) {
        // Compares the full toString text, hash prefix included. The result is true only when
        // hashCode and all five scalar values print alike, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded to the related bean as in setAttribute, creating it if null. An
     * exact relation name has a branch for only six relations, and there the text is taken as the
     * related row's key. funcionarios, tableAreas, tableDepart and tableTipoRegencia have no such
     * branch, so their bare names are ignored here.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursosByCdCurso.")) {
            if (this.cursosByCdCurso == null)
                this.cursosByCdCurso = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursosByCdCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursosByFiltroCurso.")) {
            if (this.cursosByFiltroCurso == null)
                this.cursosByFiltroCurso = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursosByFiltroCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoRegencia.")) {
            if (this.tableTipoRegencia == null)
                this.tableTipoRegencia = new pt.bratevex.alratro.model.data.csd.TableTipoRegencia();
            this.tableTipoRegencia.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For example, ("cursosByCdCurso", "X") replaces any existing Cursos with a new one whose
        // only set attribute is codeCurso, taken from "X". null or "" clears the reference
        // instead. The five branches below follow the same rule with their own key attribute.
        if ("cursosByCdCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursosByCdCurso = null;
            else {
                this.cursosByCdCurso = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursosByCdCurso.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("cursosByFiltroCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursosByFiltroCurso = null;
            else {
                this.cursosByFiltroCurso = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursosByFiltroCurso.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // Only null or exactly "" give null. Other text is trimmed and parsed, so " 42 " gives 42.
        // Whitespace-only text passes the empty check, trims to "" and throws
        // NumberFormatException, as does non-numeric text.
        if ("codeRegencia".equalsIgnoreCase(attributeName))
            this.codeRegencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idRegDoc".equalsIgnoreCase(attributeName))
            this.idRegDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The text is stored as given: not trimmed, and "" is kept rather than turned into null,
        // unlike the numeric columns.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        if ("tableTipoRegenciaId".equalsIgnoreCase(attributeName))
            this.tableTipoRegenciaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the same "alratro" factory that getDataSetInstance uses.
     * Which session counts as current depends on that factory's Hibernate configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
