/*
 * Bean for the ViewInsPlanodisciplinaTodas mapping on the "alratro" session factory. It holds Long
 * and String columns plus references to a Cursos bean and a TableDiscip bean, with the String id
 * as its single key. Attributes can be read and set by name, either from typed objects or by
 * parsing strings. Dotted names are forwarded to the related bean, which is created when missing.
 * Relations and FK() produce property paths for criteria. The static getProxy and getInstance
 * helpers fetch rows by id through session.load or session.get, opening and committing a
 * transaction only when none is active on the current session.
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
 * Bean with relations and attributes definitions for the table ViewInsPlanodisciplinaTodas,
 * hibernate sessionFactory alratro.
 *
 **/
public class ViewInsPlanodisciplinaTodas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ViewInsPlanodisciplinaTodas>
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
         * These constants are used by toString for its labels and by getPKFieldList for the key
         * name, so changing one changes both the printed text and the data set key.
         */
        public static final String CODEASCUR = "codeASCur";
        public static final String CODEDURINSCRICAO = "codeDurInscricao";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODEOPCAO = "codeOpcao";
        public static final String CODEPLANO = "codePlano";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODERAMO = "codeRamo";
        public static final String CODEDURINSCRMAE = "codedurinscrmae";
        public static final String DESCDISCIP = "descDiscip";
        public static final String DESCOPCAO = "descOpcao";
        public static final String CODEESTAGIO = "codeEstagio";
        public static final String CODEPROJECTO = "codeProjecto";
        public static final String TESEDISSERTACAO = "teseDissertacao";
        public static final String ID = "id";
        public static final String TABLEDISCIPID = "tableDiscipId";
        public static final String CODEACTIVA = "codeActiva";
        public static final String CODEOPCACT = "codeOpcAct";
        public static final String CURSOACTIVO = "cursoActivo";
        public static final String PLANOACTIVO = "planoActivo";
        public static final String RAMOACTIVO = "ramoActivo";
        public static final String CICLO = "ciclo";
        public static final String CURSOS = "cursos";
        public static final String TABLEDISCIP = "tableDiscip";

        /**
         * Returns a new list of 22 names in declaration order. CURSOS and TABLEDISCIP, the two
         * relation names, are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            _fields.add(CODEDURINSCRICAO);
            _fields.add(CODEDURACAO);
            _fields.add(CODEGRUPO);
            _fields.add(CODEOPCAO);
            _fields.add(CODEPLANO);
            _fields.add(CODEPESPECIAL);
            _fields.add(CODERAMO);
            _fields.add(CODEDURINSCRMAE);
            _fields.add(DESCDISCIP);
            _fields.add(DESCOPCAO);
            _fields.add(CODEESTAGIO);
            _fields.add(CODEPROJECTO);
            _fields.add(TESEDISSERTACAO);
            _fields.add(ID);
            _fields.add(TABLEDISCIPID);
            _fields.add(CODEACTIVA);
            _fields.add(CODEOPCACT);
            _fields.add(CURSOACTIVO);
            _fields.add(PLANOACTIVO);
            _fields.add(RAMOACTIVO);
            _fields.add(CICLO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and passed to each data set from
     * getDataSetInstance.
     */
    public static ViewInsPlanodisciplinaTodasFieldAttributes FieldAttributes = new ViewInsPlanodisciplinaTodasFieldAttributes();

    @Override
    public ViewInsPlanodisciplinaTodasFieldAttributes getDefinitions() {
        return ViewInsPlanodisciplinaTodas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds this path builder to the enclosing bean. currentPath is the prefix that buildPath
         * extends, and FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(ViewInsPlanodisciplinaTodas.this, currentPath);
        }

        /**
         * Creates a Cursos object only to reach its inner Relations class. The new Relations
         * starts from this level's path extended by "cursos", so calls such as FK().cursos() can
         * continue into that bean's own paths.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        /**
         * Returns the inherited buildPath result for the column name under this Relations' current
         * path. Path methods exist for 13 columns: the same ones that toString prints.
         * codeEstagio, codeProjecto, teseDissertacao, codeActiva, codeOpcAct, cursoActivo,
         * planoActivo, ramoActivo and ciclo have none.
         */
        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CODEDURINSCRICAO() {
            return buildPath("codeDurInscricao");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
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

        public String CODEPESPECIAL() {
            return buildPath("codePespecial");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        public String CODEDURINSCRMAE() {
            return buildPath("codedurinscrmae");
        }

        public String DESCDISCIP() {
            return buildPath("descDiscip");
        }

        public String DESCOPCAO() {
            return buildPath("descOpcao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String TABLEDISCIPID() {
            return buildPath("tableDiscipId");
        }

    }

    /**
     * Shared instance that lets the static FK() create the non-static inner Relations class.
     */
    private static ViewInsPlanodisciplinaTodas dummyObj = new ViewInsPlanodisciplinaTodas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null path marks the root, so paths built from this object begin at this entity.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ViewInsPlanodisciplinaTodas> getDataSet() {
        return ViewInsPlanodisciplinaTodas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ViewInsPlanodisciplinaTodas> getDataSetInstance() {
        // Builds a new data set on each call. It passes the key string "id", because the key list
        // holds only Fields.ID, along with the shared definitions.
        return new HibernateDataSet(ViewInsPlanodisciplinaTodas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name without regard to case and returns the matching field. For cursos and
     * tableDiscip that is the related bean object itself. Unknown names return null, and dotted
     * paths are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            return this.codeDurInscricao;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        if ("codeOpcao".equalsIgnoreCase(attributeName))
            return this.codeOpcao;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codePespecial".equalsIgnoreCase(attributeName))
            return this.codePespecial;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("codedurinscrmae".equalsIgnoreCase(attributeName))
            return this.codedurinscrmae;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("descDiscip".equalsIgnoreCase(attributeName))
            return this.descDiscip;
        if ("descOpcao".equalsIgnoreCase(attributeName))
            return this.descOpcao;
        if ("codeEstagio".equalsIgnoreCase(attributeName))
            return this.codeEstagio;
        if ("codeProjecto".equalsIgnoreCase(attributeName))
            return this.codeProjecto;
        if ("teseDissertacao".equalsIgnoreCase(attributeName))
            return this.teseDissertacao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            return this.tableDiscipId;
        if ("codeActiva".equalsIgnoreCase(attributeName))
            return this.codeActiva;
        if ("codeOpcAct".equalsIgnoreCase(attributeName))
            return this.codeOpcAct;
        if ("cursoActivo".equalsIgnoreCase(attributeName))
            return this.cursoActivo;
        if ("planoActivo".equalsIgnoreCase(attributeName))
            return this.planoActivo;
        if ("ramoActivo".equalsIgnoreCase(attributeName))
            return this.ramoActivo;
        if ("ciclo".equalsIgnoreCase(attributeName))
            return this.ciclo;
        return null;
    }

    /**
     * Every branch is an independent if, so each call checks all names. An exact match casts the
     * value to the field's type, so passing, for example, a String for codeASCur throws
     * ClassCastException, while null clears the field. Relation branches come first, but their
     * order does not change the result because a name matches at most one exact test.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // The startsWith prefix checks are case-sensitive, unlike the exact-name tests. The null
        // guard stops a null name from throwing here. split with limit 2 keeps the rest of the
        // path intact: "cursos.a.b" forwards "a.b" to the Cursos bean.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // codeASCur, codeGrupo, codeOpcao, codePlano, codePespecial, codeRamo and tableDiscipId
        // take Long values. The other scalar columns, including id, take String.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            this.codeDurInscricao = (String) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
        if ("codeOpcao".equalsIgnoreCase(attributeName))
            this.codeOpcao = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codePespecial".equalsIgnoreCase(attributeName))
            this.codePespecial = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("codedurinscrmae".equalsIgnoreCase(attributeName))
            this.codedurinscrmae = (String) attributeValue;
        if ("descDiscip".equalsIgnoreCase(attributeName))
            this.descDiscip = (String) attributeValue;
        if ("descOpcao".equalsIgnoreCase(attributeName))
            this.descOpcao = (String) attributeValue;
        if ("codeEstagio".equalsIgnoreCase(attributeName))
            this.codeEstagio = (String) attributeValue;
        if ("codeProjecto".equalsIgnoreCase(attributeName))
            this.codeProjecto = (String) attributeValue;
        if ("teseDissertacao".equalsIgnoreCase(attributeName))
            this.teseDissertacao = (String) attributeValue;
        // id is a String here, matching the String key used by the constructor and the static
        // lookup helpers.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (String) attributeValue;
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipId = (Long) attributeValue;
        if ("codeActiva".equalsIgnoreCase(attributeName))
            this.codeActiva = (String) attributeValue;
        if ("codeOpcAct".equalsIgnoreCase(attributeName))
            this.codeOpcAct = (String) attributeValue;
        if ("cursoActivo".equalsIgnoreCase(attributeName))
            this.cursoActivo = (String) attributeValue;
        if ("planoActivo".equalsIgnoreCase(attributeName))
            this.planoActivo = (String) attributeValue;
        if ("ramoActivo".equalsIgnoreCase(attributeName))
            this.ramoActivo = (String) attributeValue;
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. With the single key here, the result is just "id".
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
        return ViewInsPlanodisciplinaTodasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ViewInsPlanodisciplinaTodas.getPKFieldList();
    }

    /**
     * Always false for this class, since the key list has exactly one entry.
     */
    public boolean isCompositePK() {
        return (ViewInsPlanodisciplinaTodas.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited bean-path parser. Otherwise the value from getAttribute
     * is trimmed after toString, and null becomes "". A null name throws NullPointerException at
     * contains.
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

    private Long codeASCur;
    private String codeDurInscricao;
    private String codeDuracao;
    private Long codeGrupo;
    private Long codeOpcao;
    private Long codePlano;
    private Long codePespecial;
    private Long codeRamo;
    private String codedurinscrmae;
    /**
     * Reference to the related Cursos bean. setAttributeFromString fills only its codeCurso when
     * given the plain name "cursos".
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private String descDiscip;
    private String descOpcao;
    private String codeEstagio;
    private String codeProjecto;
    private String teseDissertacao;
    /**
     * The single primary key column, named by Fields.ID in getPKFieldList and used as the lookup
     * key by getProxy, getInstance and getInstanceForSession.
     */
    private String id;
    /**
     * Reference to the related TableDiscip bean, held alongside the plain Long column
     * tableDiscipId. The two fields are set independently, and no code here keeps them in step.
     */
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private Long tableDiscipId;
    private String codeActiva;
    private String codeOpcAct;
    private String cursoActivo;
    private String planoActivo;
    private String ramoActivo;
    private String ciclo;
    /**
     * Static and lazily filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public ViewInsPlanodisciplinaTodas() {
    }

    /**
     * Sets only the key. Every other field stays null.
     */
    public ViewInsPlanodisciplinaTodas(String id) {
        this.id = id;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public ViewInsPlanodisciplinaTodas setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public String getCodeDurInscricao() {
        return this.codeDurInscricao;
    }

    public ViewInsPlanodisciplinaTodas setCodeDurInscricao(String codeDurInscricao) {
        this.codeDurInscricao = codeDurInscricao;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public ViewInsPlanodisciplinaTodas setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public ViewInsPlanodisciplinaTodas setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public Long getCodeOpcao() {
        return this.codeOpcao;
    }

    public ViewInsPlanodisciplinaTodas setCodeOpcao(Long codeOpcao) {
        this.codeOpcao = codeOpcao;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public ViewInsPlanodisciplinaTodas setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodePespecial() {
        return this.codePespecial;
    }

    public ViewInsPlanodisciplinaTodas setCodePespecial(Long codePespecial) {
        this.codePespecial = codePespecial;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public ViewInsPlanodisciplinaTodas setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public String getCodedurinscrmae() {
        return this.codedurinscrmae;
    }

    public ViewInsPlanodisciplinaTodas setCodedurinscrmae(String codedurinscrmae) {
        this.codedurinscrmae = codedurinscrmae;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public ViewInsPlanodisciplinaTodas setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getDescDiscip() {
        return this.descDiscip;
    }

    public ViewInsPlanodisciplinaTodas setDescDiscip(String descDiscip) {
        this.descDiscip = descDiscip;
        return this;
    }

    public String getDescOpcao() {
        return this.descOpcao;
    }

    public ViewInsPlanodisciplinaTodas setDescOpcao(String descOpcao) {
        this.descOpcao = descOpcao;
        return this;
    }

    public String getCodeEstagio() {
        return this.codeEstagio;
    }

    public ViewInsPlanodisciplinaTodas setCodeEstagio(String codeEstagio) {
        this.codeEstagio = codeEstagio;
        return this;
    }

    public String getCodeProjecto() {
        return this.codeProjecto;
    }

    public ViewInsPlanodisciplinaTodas setCodeProjecto(String codeProjecto) {
        this.codeProjecto = codeProjecto;
        return this;
    }

    public String getTeseDissertacao() {
        return this.teseDissertacao;
    }

    public ViewInsPlanodisciplinaTodas setTeseDissertacao(String teseDissertacao) {
        this.teseDissertacao = teseDissertacao;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public ViewInsPlanodisciplinaTodas setId(String id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public ViewInsPlanodisciplinaTodas setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public Long getTableDiscipId() {
        return this.tableDiscipId;
    }

    public ViewInsPlanodisciplinaTodas setTableDiscipId(Long tableDiscipId) {
        this.tableDiscipId = tableDiscipId;
        return this;
    }

    public String getCodeActiva() {
        return this.codeActiva;
    }

    public ViewInsPlanodisciplinaTodas setCodeActiva(String codeActiva) {
        this.codeActiva = codeActiva;
        return this;
    }

    public String getCodeOpcAct() {
        return this.codeOpcAct;
    }

    public ViewInsPlanodisciplinaTodas setCodeOpcAct(String codeOpcAct) {
        this.codeOpcAct = codeOpcAct;
        return this;
    }

    public String getCursoActivo() {
        return this.cursoActivo;
    }

    public ViewInsPlanodisciplinaTodas setCursoActivo(String cursoActivo) {
        this.cursoActivo = cursoActivo;
        return this;
    }

    public String getPlanoActivo() {
        return this.planoActivo;
    }

    public ViewInsPlanodisciplinaTodas setPlanoActivo(String planoActivo) {
        this.planoActivo = planoActivo;
        return this;
    }

    public String getRamoActivo() {
        return this.ramoActivo;
    }

    public ViewInsPlanodisciplinaTodas setRamoActivo(String ramoActivo) {
        this.ramoActivo = ramoActivo;
        return this;
    }

    public String getCiclo() {
        return this.ciclo;
    }

    public ViewInsPlanodisciplinaTodas setCiclo(String ciclo) {
        this.ciclo = ciclo;
        return this;
    }

    /**
     * Prints the class name and hex hashCode, then label='value' pairs for 13 columns, each
     * followed by a space. A null value prints as 'null', for example codeGrupo='null'. The
     * relation beans and the nine columns without Relations path methods are not printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CODEDURINSCRICAO).append("='").append(getCodeDurInscricao()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append(Fields.CODEOPCAO).append("='").append(getCodeOpcao()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODEPESPECIAL).append("='").append(getCodePespecial()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.CODEDURINSCRMAE).append("='").append(getCodedurinscrmae()).append("' ");
        buffer.append(Fields.DESCDISCIP).append("='").append(getDescDiscip()).append("' ");
        buffer.append(Fields.DESCOPCAO).append("='").append(getDescOpcao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLEDISCIPID).append("='").append(getTableDiscipId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals for this type and compares full toString output, which starts with the
     * class name and hex hashCode before the column values. A null argument throws
     * NullPointerException.
     */
    public boolean equals(ViewInsPlanodisciplinaTodas other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into fields. Dotted prefixes are handled first and forwarded to the related bean
     * after the first dot, creating that bean if it is missing. Exact relation names come next,
     * then plain columns.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The plain name "cursos" replaces the reference with a new Cursos whose codeCurso is
        // parsed from the string. "tableDiscip" below does the same with codeDiscip. An empty
        // string or null clears the reference.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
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
        // Long columns map null or "" to null and otherwise parse the trimmed text, so " 42 "
        // becomes 42. A whitespace-only value is not equal to "", so it trims to "" and
        // Long.valueOf throws NumberFormatException, as does any non-numeric text.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String columns take the value as given, with no trimming, and an empty string stays ""
        // rather than becoming null.
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            this.codeDurInscricao = attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeOpcao".equalsIgnoreCase(attributeName))
            this.codeOpcao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePespecial".equalsIgnoreCase(attributeName))
            this.codePespecial = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codedurinscrmae".equalsIgnoreCase(attributeName))
            this.codedurinscrmae = attributeValue;
        if ("descDiscip".equalsIgnoreCase(attributeName))
            this.descDiscip = attributeValue;
        if ("descOpcao".equalsIgnoreCase(attributeName))
            this.descOpcao = attributeValue;
        if ("codeEstagio".equalsIgnoreCase(attributeName))
            this.codeEstagio = attributeValue;
        if ("codeProjecto".equalsIgnoreCase(attributeName))
            this.codeProjecto = attributeValue;
        if ("teseDissertacao".equalsIgnoreCase(attributeName))
            this.teseDissertacao = attributeValue;
        // The key is stored exactly as passed; an empty string stays "" instead of being turned
        // into null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue;
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeActiva".equalsIgnoreCase(attributeName))
            this.codeActiva = attributeValue;
        if ("codeOpcAct".equalsIgnoreCase(attributeName))
            this.codeOpcAct = attributeValue;
        if ("cursoActivo".equalsIgnoreCase(attributeName))
            this.cursoActivo = attributeValue;
        if ("planoActivo".equalsIgnoreCase(attributeName))
            this.planoActivo = attributeValue;
        if ("ramoActivo".equalsIgnoreCase(attributeName))
            this.ramoActivo = attributeValue;
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory. Which session that is depends on the
     * factory's configured current-session binding.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and returns whatever session.load gives for the id. In Hibernate
     * that can be an uninitialized proxy, where a missing row shows up only when the proxy is
     * first accessed. A null id returns null without touching the session.
     */
    public static ViewInsPlanodisciplinaTodas getProxy(Session session, String id) {
        if (id == null)
            return null;
        return (ViewInsPlanodisciplinaTodas) session.load(ViewInsPlanodisciplinaTodas.class, id);
    }

    /**
     * Same lookup as the overload above, but against the current session of the "alratro" factory,
     * wrapped in a transaction when none is running.
     */
    public static ViewInsPlanodisciplinaTodas getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction. This method then begins and
        // commits only a transaction it opened itself, and never commits a caller's transaction.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ViewInsPlanodisciplinaTodas result = (ViewInsPlanodisciplinaTodas) session.load(ViewInsPlanodisciplinaTodas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns the row's object, or null when no row has this id. A null id returns
     * null before the session is used.
     */
    public static ViewInsPlanodisciplinaTodas getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        return (ViewInsPlanodisciplinaTodas) session.get(ViewInsPlanodisciplinaTodas.class, id);
    }

    /**
     * Like getInstanceForSession, but it uses the factory's current session and begins and commits
     * a transaction only if none was active. The result is null when no row matches the id.
     */
    public static ViewInsPlanodisciplinaTodas getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ViewInsPlanodisciplinaTodas result = (ViewInsPlanodisciplinaTodas) session.get(ViewInsPlanodisciplinaTodas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
