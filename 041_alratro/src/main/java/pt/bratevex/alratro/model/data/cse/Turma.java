/*
 * Represents one Turma row, keyed by the composite TurmaId, with scalar columns, related beans and
 * two sets of child beans, and exposes all of them to the data-set framework by name. Reads and
 * writes by name can go down dotted paths: a prefix such as "cursos." creates the related bean if
 * it is missing and hands it the rest of the name. Static helpers fetch instances from the alratro
 * Hibernate factory. The helpers without a session argument open and commit their own transaction
 * only when the caller has none. Definitions, a dummy Relations host and the lazily built key-name
 * list are static and shared.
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
 * Bean with relations and attributes definitions for the table Turma,
 * hibernate sessionFactory alratro.
 *
 **/
public class Turma extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Turma>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEASCUR = "codeASCur";
        public static final String CURSOSID = "cursosId";
        public static final String DISPDSD = "dispDsd";
        public static final String ESTADO = "estado";
        public static final String NUMBERINCRVAG = "numberIncrVag";
        public static final String NUMBERLIMMAX = "numberLimMax";
        public static final String NUMBERMAXALU = "numberMaxAlu";
        public static final String NUMBERMINALU = "numberMinAlu";
        public static final String PLANOEDICAOID = "planoEdicaoId";
        public static final String TABLEREGIMEFREQID = "tableRegimeFreqId";
        public static final String TABLETIPOLOGIATURMAID = "tableTipologiaTurmaId";
        /**
         * Names of the related beans and child sets. In setAttribute, any of these except
         * docTurmas and turmasTurdises can also be followed by a dot and a nested attribute.
         */
        public static final String CURSOS = "cursos";
        public static final String PLANOEDICAO = "planoEdicao";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String TABLEREGIMEFREQ = "tableRegimeFreq";
        public static final String TABLETIPOLOGIATURMA = "tableTipologiaTurma";
        public static final String DOCTURMAS = "docTurmas";
        public static final String TURMASTURDISES = "turmasTurdises";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        /**
         * Returns a fresh list of the eleven scalar column names only. It leaves out the relation
         * and set names, id, and the four code constants after it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            _fields.add(CURSOSID);
            _fields.add(DISPDSD);
            _fields.add(ESTADO);
            _fields.add(NUMBERINCRVAG);
            _fields.add(NUMBERLIMMAX);
            _fields.add(NUMBERMAXALU);
            _fields.add(NUMBERMINALU);
            _fields.add(PLANOEDICAOID);
            _fields.add(TABLEREGIMEFREQID);
            _fields.add(TABLETIPOLOGIATURMAID);
            return _fields;
        }
    }

    /**
     * Built eagerly and shared. getDefinitions returns it, and every data set from
     * getDataSetInstance receives it.
     */
    public static TurmaFieldAttributes FieldAttributes = new TurmaFieldAttributes();

    @Override
    public TurmaFieldAttributes getDefinitions() {
        return Turma.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds this Relations to the enclosing Turma and to the path prefix built so far.
            super(Turma.this, currentPath);
        }

        /**
         * Steps into the key. The new TurmaId exists only to host a nested Relations whose prefix
         * is this path extended with "id".
         */
        public TurmaId.Relations id() {
            TurmaId c = new TurmaId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path to the whole key as a string, while id() continues into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Every relation method follows the same pattern. A throwaway bean of the target type
         * hosts a Relations rooted at this path plus the relation name, so criteria paths can be
         * chained from one entity into the next.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEdicao.Relations planoEdicao() {
            pt.bratevex.alratro.model.data.cse.PlanoEdicao c = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            return c.new Relations(buildPath("planoEdicao"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimeFreq.Relations tableRegimeFreq() {
            pt.bratevex.alratro.model.data.cse.TableRegimeFreq c = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            return c.new Relations(buildPath("tableRegimeFreq"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipologiaTurma.Relations tableTipologiaTurma() {
            pt.bratevex.alratro.model.data.cse.TableTipologiaTurma c = new pt.bratevex.alratro.model.data.cse.TableTipologiaTurma();
            return c.new Relations(buildPath("tableTipologiaTurma"));
        }

        /**
         * docTurmas leads into a bean from the csd package, while the other relations stay in cse.
         */
        public pt.bratevex.alratro.model.data.csd.DocTurma.Relations docTurmas() {
            pt.bratevex.alratro.model.data.csd.DocTurma c = new pt.bratevex.alratro.model.data.csd.DocTurma();
            return c.new Relations(buildPath("docTurmas"));
        }

        public pt.bratevex.alratro.model.data.cse.TurmasTurdis.Relations turmasTurdises() {
            pt.bratevex.alratro.model.data.cse.TurmasTurdis c = new pt.bratevex.alratro.model.data.cse.TurmasTurdis();
            return c.new Relations(buildPath("turmasTurdises"));
        }

        /**
         * Scalar column paths end the chain and return plain strings instead of another Relations.
         */
        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CURSOSID() {
            return buildPath("cursosId");
        }

        public String DISPDSD() {
            return buildPath("dispDsd");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String NUMBERINCRVAG() {
            return buildPath("numberIncrVag");
        }

        public String NUMBERLIMMAX() {
            return buildPath("numberLimMax");
        }

        public String NUMBERMAXALU() {
            return buildPath("numberMaxAlu");
        }

        public String NUMBERMINALU() {
            return buildPath("numberMinAlu");
        }

        public String PLANOEDICAOID() {
            return buildPath("planoEdicaoId");
        }

        public String TABLEREGIMEFREQID() {
            return buildPath("tableRegimeFreqId");
        }

        public String TABLETIPOLOGIATURMAID() {
            return buildPath("tableTipologiaTurmaId");
        }

    }

    /**
     * Relations is a non-static inner class, so FK needs an enclosing instance. This shared empty
     * Turma is used only for that.
     */
    private static Turma dummyObj = new Turma();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null starting path gives paths that begin at Turma itself, with no prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Turma> getDataSet() {
        return Turma.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Turma> getDataSetInstance() {
        // A new data set is built on every call. Its key-name string comes from
        // getPKFieldListAsString, which follows TurmaId's fields.
        return new HibernateDataSet(Turma.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Related beans and their foreign-key columns, such as cursos and cursosId, are separate
        // attributes here. Names match ignoring case, and any unknown name yields null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("cursosId".equalsIgnoreCase(attributeName))
            return this.cursosId;
        if ("dispDsd".equalsIgnoreCase(attributeName))
            return this.dispDsd;
        if ("docTurmas".equalsIgnoreCase(attributeName))
            return this.docTurmas;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("numberIncrVag".equalsIgnoreCase(attributeName))
            return this.numberIncrVag;
        if ("numberLimMax".equalsIgnoreCase(attributeName))
            return this.numberLimMax;
        if ("numberMaxAlu".equalsIgnoreCase(attributeName))
            return this.numberMaxAlu;
        if ("numberMinAlu".equalsIgnoreCase(attributeName))
            return this.numberMinAlu;
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            return this.planoEdicao;
        if ("planoEdicaoId".equalsIgnoreCase(attributeName))
            return this.planoEdicaoId;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreq;
        if ("tableRegimeFreqId".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreqId;
        if ("tableTipologiaTurma".equalsIgnoreCase(attributeName))
            return this.tableTipologiaTurma;
        if ("tableTipologiaTurmaId".equalsIgnoreCase(attributeName))
            return this.tableTipologiaTurmaId;
        if ("turmasTurdises".equalsIgnoreCase(attributeName))
            return this.turmasTurdises;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The branches are independent ifs, so every one that matches runs. Exact names match
        // ignoring case, but the dotted prefixes below are case-sensitive, so "ID.x" matches
        // neither form.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TurmaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            // When no key exists yet, an empty TurmaId is created so the nested part has an object
            // to land in.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmaId();
            // The split is limited to 2 pieces, so only the first dot splits: "id.a.b" passes
            // "a.b" on unchanged.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            this.planoEdicao = (pt.bratevex.alratro.model.data.cse.PlanoEdicao) attributeValue;
        // For example, "planoEdicao.id" splits into "planoEdicao" and "id". A PlanoEdicao is
        // created if the field is null, and its setAttribute("id", value) is called.
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            this.tableRegimeFreq = (pt.bratevex.alratro.model.data.cse.TableRegimeFreq) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipologiaTurma".equalsIgnoreCase(attributeName))
            this.tableTipologiaTurma = (pt.bratevex.alratro.model.data.cse.TableTipologiaTurma) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipologiaTurma.")) {
            if (this.tableTipologiaTurma == null)
                this.tableTipologiaTurma = new pt.bratevex.alratro.model.data.cse.TableTipologiaTurma();
            this.tableTipologiaTurma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar branches cast directly, so a value of another class throws ClassCastException,
        // and null clears the field.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = (Long) attributeValue;
        if ("dispDsd".equalsIgnoreCase(attributeName))
            this.dispDsd = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("numberIncrVag".equalsIgnoreCase(attributeName))
            this.numberIncrVag = (Long) attributeValue;
        if ("numberLimMax".equalsIgnoreCase(attributeName))
            this.numberLimMax = (Long) attributeValue;
        if ("numberMaxAlu".equalsIgnoreCase(attributeName))
            this.numberMaxAlu = (Long) attributeValue;
        if ("numberMinAlu".equalsIgnoreCase(attributeName))
            this.numberMinAlu = (Long) attributeValue;
        if ("planoEdicaoId".equalsIgnoreCase(attributeName))
            this.planoEdicaoId = (Long) attributeValue;
        if ("tableRegimeFreqId".equalsIgnoreCase(attributeName))
            this.tableRegimeFreqId = (Long) attributeValue;
        if ("tableTipologiaTurmaId".equalsIgnoreCase(attributeName))
            this.tableTipologiaTurmaId = (Long) attributeValue;
        // The child sets are replaced as a whole and have no dotted form. The cast is unchecked,
        // so element types are not checked at this point.
        if ("docTurmas".equalsIgnoreCase(attributeName))
            this.docTurmas = (java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma>) attributeValue;
        if ("turmasTurdises".equalsIgnoreCase(attributeName))
            this.turmasTurdises = (java.util.Set<pt.bratevex.alratro.model.data.cse.TurmasTurdis>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, while holding the class lock, from TurmaId.Fields.values(), so the key
        // names and their order follow TurmaId. Later calls return the same shared, mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TurmaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Calls getPKFieldList on each pass and joins the names with commas and no spaces: names a
        // and b give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Turma.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when TurmaId's Fields.values() returns more than one name.
        return (Turma.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It renders each key part
        // through TurmaId.getAttributeAsString and joins them with ':' in TurmaId.Fields order.
        // With no key set, every part renders empty.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TurmaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to getAttributeAsStringParseBeanPath. Plain names are turned into
        // strings and trimmed, and null becomes an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key may be null on a new bean. The dotted setters create it when first needed.
     */
    private TurmaId id;
    private Long codeASCur;
    /**
     * cursos and cursosId are kept separately, and setting one does not change the other. The same
     * holds for planoEdicao, tableRegimeFreq and tableTipologiaTurma and their Id columns.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long cursosId;
    private String dispDsd;
    private java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> docTurmas;
    private String estado;
    private Long numberIncrVag;
    private Long numberLimMax;
    private Long numberMaxAlu;
    private Long numberMinAlu;
    private pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao;
    private Long planoEdicaoId;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq;
    private Long tableRegimeFreqId;
    private pt.bratevex.alratro.model.data.cse.TableTipologiaTurma tableTipologiaTurma;
    private Long tableTipologiaTurmaId;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.TurmasTurdis> turmasTurdises;
    /**
     * Shared by all instances. It is null until the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Turma() {
    }

    /**
     * Sets only the key, and every other field starts null.
     */
    public Turma(TurmaId id) {
        this.id = id;
    }

    public TurmaId getId() {
        return this.id;
    }

    /**
     * Every setter returns this, so calls can be chained, for example new
     * Turma().setEstado(e).setCursosId(c).
     */
    public Turma setId(TurmaId id) {
        this.id = id;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public Turma setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public Turma setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getCursosId() {
        return this.cursosId;
    }

    public Turma setCursosId(Long cursosId) {
        this.cursosId = cursosId;
        return this;
    }

    public String getDispDsd() {
        return this.dispDsd;
    }

    public Turma setDispDsd(String dispDsd) {
        this.dispDsd = dispDsd;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> getDocTurmas() {
        return this.docTurmas;
    }

    public Turma setDocTurmas(java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> docTurmas) {
        this.docTurmas = docTurmas;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public Turma setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public Long getNumberIncrVag() {
        return this.numberIncrVag;
    }

    public Turma setNumberIncrVag(Long numberIncrVag) {
        this.numberIncrVag = numberIncrVag;
        return this;
    }

    public Long getNumberLimMax() {
        return this.numberLimMax;
    }

    public Turma setNumberLimMax(Long numberLimMax) {
        this.numberLimMax = numberLimMax;
        return this;
    }

    public Long getNumberMaxAlu() {
        return this.numberMaxAlu;
    }

    public Turma setNumberMaxAlu(Long numberMaxAlu) {
        this.numberMaxAlu = numberMaxAlu;
        return this;
    }

    public Long getNumberMinAlu() {
        return this.numberMinAlu;
    }

    public Turma setNumberMinAlu(Long numberMinAlu) {
        this.numberMinAlu = numberMinAlu;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEdicao getPlanoEdicao() {
        return this.planoEdicao;
    }

    public Turma setPlanoEdicao(pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao) {
        this.planoEdicao = planoEdicao;
        return this;
    }

    public Long getPlanoEdicaoId() {
        return this.planoEdicaoId;
    }

    public Turma setPlanoEdicaoId(Long planoEdicaoId) {
        this.planoEdicaoId = planoEdicaoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Turma setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public Turma setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimeFreq getTableRegimeFreq() {
        return this.tableRegimeFreq;
    }

    public Turma setTableRegimeFreq(pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq) {
        this.tableRegimeFreq = tableRegimeFreq;
        return this;
    }

    public Long getTableRegimeFreqId() {
        return this.tableRegimeFreqId;
    }

    public Turma setTableRegimeFreqId(Long tableRegimeFreqId) {
        this.tableRegimeFreqId = tableRegimeFreqId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipologiaTurma getTableTipologiaTurma() {
        return this.tableTipologiaTurma;
    }

    public Turma setTableTipologiaTurma(pt.bratevex.alratro.model.data.cse.TableTipologiaTurma tableTipologiaTurma) {
        this.tableTipologiaTurma = tableTipologiaTurma;
        return this;
    }

    public Long getTableTipologiaTurmaId() {
        return this.tableTipologiaTurmaId;
    }

    public Turma setTableTipologiaTurmaId(Long tableTipologiaTurmaId) {
        this.tableTipologiaTurmaId = tableTipologiaTurmaId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.TurmasTurdis> getTurmasTurdises() {
        return this.turmasTurdises;
    }

    public Turma setTurmasTurdises(java.util.Set<pt.bratevex.alratro.model.data.cse.TurmasTurdis> turmasTurdises) {
        this.turmasTurdises = turmasTurdises;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists only the eleven scalar columns. The key, related beans and child sets are not
        // printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CURSOSID).append("='").append(getCursosId()).append("' ");
        buffer.append(Fields.DISPDSD).append("='").append(getDispDsd()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.NUMBERINCRVAG).append("='").append(getNumberIncrVag()).append("' ");
        buffer.append(Fields.NUMBERLIMMAX).append("='").append(getNumberLimMax()).append("' ");
        buffer.append(Fields.NUMBERMAXALU).append("='").append(getNumberMaxAlu()).append("' ");
        buffer.append(Fields.NUMBERMINALU).append("='").append(getNumberMinAlu()).append("' ");
        buffer.append(Fields.PLANOEDICAOID).append("='").append(getPlanoEdicaoId()).append("' ");
        buffer.append(Fields.TABLEREGIMEFREQID).append("='").append(getTableRegimeFreqId()).append("' ");
        buffer.append(Fields.TABLETIPOLOGIATURMAID).append("='").append(getTableTipologiaTurmaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Turma other) {
        // Java chooses this overload only when the argument's static type is Turma. It compares
        // toString output, which holds the class name, hashCode and the scalar columns. A null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The exact name "id" rebuilds the whole key from a ':'-joined string, the reverse of
        // getAttributeAsString("id"). Parts are assigned in TurmaId.Fields order, so "a:b" gives
        // the first field "a" and the second "b". The value must be non-null and hold a part for
        // each field.
        if ("id".equals(attributeName)) {
            TurmaId newID = new TurmaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TurmaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted "id." name sets one key part from its string form and creates an empty key
        // first if none exists. For example, "id.x" with "5" calls
        // TurmaId.setAttributeFromString("x", "5").
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names for related beans work the same way: the part after the first dot goes to
        // that bean's own setAttributeFromString. The prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipologiaTurma.")) {
            if (this.tableTipologiaTurma == null)
                this.tableTipologiaTurma = new pt.bratevex.alratro.model.data.cse.TableTipologiaTurma();
            this.tableTipologiaTurma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name treats the string as the target's key. Null or "" clears the
        // relation. Otherwise a new Cursos replaces any existing one and carries only codeCurso.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        // planoEdicao and tablePeriodolectivo take the value as their "id", and tableDiscip takes
        // it as "codeDiscip". tableRegimeFreq and tableTipologiaTurma have no bare-name branch in
        // this method.
        if ("planoEdicao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEdicao = null;
            else {
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
                this.planoEdicao.setAttributeFromString("id", attributeValue);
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
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        // Numeric columns map null or "" to null and otherwise trim and parse, so " 12 " gives 12.
        // A blank "  " or non-digit text throws NumberFormatException. Id columns are set
        // independently of their related beans.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text columns are stored exactly as given, with no trimming and no mapping of "" to null.
        if ("dispDsd".equalsIgnoreCase(attributeName))
            this.dispDsd = attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("numberIncrVag".equalsIgnoreCase(attributeName))
            this.numberIncrVag = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberLimMax".equalsIgnoreCase(attributeName))
            this.numberLimMax = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMaxAlu".equalsIgnoreCase(attributeName))
            this.numberMaxAlu = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMinAlu".equalsIgnoreCase(attributeName))
            this.numberMinAlu = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("planoEdicaoId".equalsIgnoreCase(attributeName))
            this.planoEdicaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRegimeFreqId".equalsIgnoreCase(attributeName))
            this.tableRegimeFreqId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipologiaTurmaId".equalsIgnoreCase(attributeName))
            this.tableTipologiaTurmaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the named factory's current session and does not begin a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load may return an uninitialized proxy without
     * querying, so a missing row only shows up when the proxy is first used. A null id returns
     * null before Hibernate is reached.
     */
    public static Turma getProxy(Session session, pt.bratevex.alratro.model.data.cse.TurmaId id) {
        if (id == null)
            return null;
        return (Turma) session.load(Turma.class, id);
    }

    public static Turma getProxy(pt.bratevex.alratro.model.data.cse.TurmaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction. It begins and commits one only
        // when there was none, so an outer transaction is left to its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Turma result = (Turma) session.load(Turma.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get returns null when no row has this key, unlike load, which may hand back a
     * proxy.
     */
    public static Turma getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TurmaId id) {
        if (id == null)
            return null;
        return (Turma) session.get(Turma.class, id);
    }

    /**
     * Handles transactions the same way as getProxy(TurmaId) but uses get, so the result is either
     * a loaded instance or null.
     */
    public static Turma getInstance(pt.bratevex.alratro.model.data.cse.TurmaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Turma result = (Turma) session.get(Turma.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
