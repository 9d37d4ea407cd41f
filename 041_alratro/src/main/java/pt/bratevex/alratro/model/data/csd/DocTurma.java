/*
 * Maps one row of T_DOC_TURMA to a bean keyed by a composite DocTurmaId, with scalar properties
 * for dates, hour counts and codes and seven related beans from several packages. String-keyed
 * setters accept plain names, dotted paths into a related bean or into the key, and for the id a
 * colon-joined string that is split across the key's fields in the order
 * DocTurmaId.Fields.values() gives. The primary key list is copied once from that same field
 * order, and getAttributeAsString writes the id back in it, which ties the two string forms to one
 * field order. Static helpers load a bean by DocTurmaId through Hibernate, opening and committing
 * a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table T_DOC_TURMA,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocTurma extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocTurma>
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
         * values() below lists only the nine scalar names from AGRUPAMENTO to NUMBERHORASEMNL; the
         * relation, ID and code constants are left out of it.
         */
        public static final String AGRUPAMENTO = "agrupamento";
        public static final String DATAFINALASSOCIACAO = "dataFinalAssociacao";
        public static final String DATAINICIALASSOCIACAO = "dataInicialAssociacao";
        public static final String DESCAGRUPAMENTO = "descAgrupamento";
        public static final String FACTORPOND = "factorPond";
        public static final String FORMAOBTREMUNERACAO = "formaObtRemuneracao";
        public static final String REMUNERAVEL = "remuneravel";
        public static final String NUMBERHORAANUAL = "numberHoraAnual";
        public static final String NUMBERHORASEMNL = "numberHoraSemnl";
        public static final String CURSOS = "cursos";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEFUNCAODOC = "tableFuncaoDoc";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String TABLEREGIMEFREQ = "tableRegimeFreq";
        public static final String TABLETIPOSOCUPACAO = "tableTiposOcupacao";
        public static final String TURMA = "turma";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDOCTURMA = "codeDocTurma";
        public static final String CODEDOCENTE = "codeDocente";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AGRUPAMENTO);
            _fields.add(DATAFINALASSOCIACAO);
            _fields.add(DATAINICIALASSOCIACAO);
            _fields.add(DESCAGRUPAMENTO);
            _fields.add(FACTORPOND);
            _fields.add(FORMAOBTREMUNERACAO);
            _fields.add(REMUNERAVEL);
            _fields.add(NUMBERHORAANUAL);
            _fields.add(NUMBERHORASEMNL);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every DocTurma and passed to each data set built by
     * getDataSetInstance.
     */
    public static DocTurmaFieldAttributes FieldAttributes = new DocTurmaFieldAttributes();

    @Override
    public DocTurmaFieldAttributes getDefinitions() {
        return DocTurma.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocTurma.this, currentPath);
        }

        /**
         * id() continues a path into the key's own properties through DocTurmaId.Relations, while
         * ID() returns the path of the key property itself as a string.
         */
        public DocTurmaId.Relations id() {
            DocTurmaId c = new DocTurmaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method creates a throwaway related bean only to host its inner Relations,
         * with the current path extended by the property name.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.Relations tableFuncaoDoc() {
            pt.bratevex.alratro.model.data.csd.TableFuncaoDoc c = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            return c.new Relations(buildPath("tableFuncaoDoc"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimeFreq.Relations tableRegimeFreq() {
            pt.bratevex.alratro.model.data.cse.TableRegimeFreq c = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            return c.new Relations(buildPath("tableRegimeFreq"));
        }

        public pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.Relations tableTiposOcupacao() {
            pt.bratevex.alratro.model.data.csh.TableTiposOcupacao c = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            return c.new Relations(buildPath("tableTiposOcupacao"));
        }

        public pt.bratevex.alratro.model.data.cse.Turma.Relations turma() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turma"));
        }

        public String AGRUPAMENTO() {
            return buildPath("agrupamento");
        }

        public String DATAFINALASSOCIACAO() {
            return buildPath("dataFinalAssociacao");
        }

        public String DATAINICIALASSOCIACAO() {
            return buildPath("dataInicialAssociacao");
        }

        public String DESCAGRUPAMENTO() {
            return buildPath("descAgrupamento");
        }

        public String FACTORPOND() {
            return buildPath("factorPond");
        }

        public String NUMBERHORAANUAL() {
            return buildPath("numberHoraAnual");
        }

        public String NUMBERHORASEMNL() {
            return buildPath("numberHoraSemnl");
        }

    }

    private static DocTurma dummyObj = new DocTurma();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // dummyObj is the enclosing instance the inner Relations needs; each call returns a new
        // Relations with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocTurma> getDataSet() {
        return DocTurma.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocTurma> getDataSetInstance() {
        // The key string is the comma-joined list of DocTurmaId field names, taken from
        // getPKFieldListAsString.
        return new HibernateDataSet(DocTurma.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case and return the field as stored, so id yields the DocTurmaId
     * object and relations yield related beans; unknown or dotted names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("agrupamento".equalsIgnoreCase(attributeName))
            return this.agrupamento;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("dataFinalAssociacao".equalsIgnoreCase(attributeName))
            return this.dataFinalAssociacao;
        if ("dataInicialAssociacao".equalsIgnoreCase(attributeName))
            return this.dataInicialAssociacao;
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            return this.descAgrupamento;
        if ("factorPond".equalsIgnoreCase(attributeName))
            return this.factorPond;
        if ("formaObtRemuneracao".equalsIgnoreCase(attributeName))
            return this.formaObtRemuneracao;
        if ("remuneravel".equalsIgnoreCase(attributeName))
            return this.remuneravel;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("numberHoraAnual".equalsIgnoreCase(attributeName))
            return this.numberHoraAnual;
        if ("numberHoraSemnl".equalsIgnoreCase(attributeName))
            return this.numberHoraSemnl;
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            return this.tableFuncaoDoc;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreq;
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName))
            return this.tableTiposOcupacao;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A plain "id" must carry a DocTurmaId object, or the cast throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csd.DocTurmaId) attributeValue;
        // Dotted paths use a case-sensitive prefix test; the related bean or key is created when
        // missing and receives the text after the first dot, so "id.x" creates an empty DocTurmaId
        // if needed and sets its property x.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.DocTurmaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            this.tableFuncaoDoc = (pt.bratevex.alratro.model.data.csd.TableFuncaoDoc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName))
            this.tableTiposOcupacao = (pt.bratevex.alratro.model.data.csh.TableTiposOcupacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposOcupacao.")) {
            if (this.tableTiposOcupacao == null)
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            this.tableTiposOcupacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (pt.bratevex.alratro.model.data.cse.Turma) attributeValue;
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast to the property type: agrupamento and the hour counts need Long,
        // the dates java.util.Date and the rest String, and any other type throws
        // ClassCastException.
        if ("agrupamento".equalsIgnoreCase(attributeName))
            this.agrupamento = (Long) attributeValue;
        if ("dataFinalAssociacao".equalsIgnoreCase(attributeName))
            this.dataFinalAssociacao = (java.util.Date) attributeValue;
        if ("dataInicialAssociacao".equalsIgnoreCase(attributeName))
            this.dataInicialAssociacao = (java.util.Date) attributeValue;
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = (String) attributeValue;
        if ("factorPond".equalsIgnoreCase(attributeName))
            this.factorPond = (String) attributeValue;
        if ("formaObtRemuneracao".equalsIgnoreCase(attributeName))
            this.formaObtRemuneracao = (String) attributeValue;
        if ("remuneravel".equalsIgnoreCase(attributeName))
            this.remuneravel = (String) attributeValue;
        if ("numberHoraAnual".equalsIgnoreCase(attributeName))
            this.numberHoraAnual = (Long) attributeValue;
        if ("numberHoraSemnl".equalsIgnoreCase(attributeName))
            this.numberHoraSemnl = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock by copying DocTurmaId.Fields.values() in order; later
        // calls return the same list, so later changes to the key fields do not show up here.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DocTurmaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key field names with commas, for example two fields a and b give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DocTurmaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocTurma.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True whenever DocTurmaId lists more than one field, so the key is treated as composite.
        return (DocTurma.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The id is written as each key field's string form in DocTurmaId.Fields.values() order,
        // joined by ':'; parts rendering as 10 and 20 give "10:20", and a null id gives only the
        // colons, one fewer than there are fields. The match is exact, so "ID" skips this and goes
        // to getAttribute.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DocTurmaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths such as "turma.x" are resolved by the inherited parser; plain names give ""
        // for null and the trimmed toString of any other value.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key object; it is null on a new bean until set, or until a dotted "id." path or a
     * plain "id" string creates it.
     */
    private DocTurmaId id;
    private Long agrupamento;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private java.util.Date dataFinalAssociacao;
    private java.util.Date dataInicialAssociacao;
    private String descAgrupamento;
    private String factorPond;
    private String formaObtRemuneracao;
    private String remuneravel;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long numberHoraAnual;
    private Long numberHoraSemnl;
    private pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq;
    private pt.bratevex.alratro.model.data.csh.TableTiposOcupacao tableTiposOcupacao;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    private static java.util.List<String> pkFieldList;

    public DocTurma() {
    }

    /**
     * Sets only the key; every other property starts as null.
     */
    public DocTurma(DocTurmaId id) {
        this.id = id;
    }

    public DocTurmaId getId() {
        return this.id;
    }

    public DocTurma setId(DocTurmaId id) {
        this.id = id;
        return this;
    }

    public Long getAgrupamento() {
        return this.agrupamento;
    }

    public DocTurma setAgrupamento(Long agrupamento) {
        this.agrupamento = agrupamento;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public DocTurma setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public java.util.Date getDataFinalAssociacao() {
        return this.dataFinalAssociacao;
    }

    public DocTurma setDataFinalAssociacao(java.util.Date dataFinalAssociacao) {
        this.dataFinalAssociacao = dataFinalAssociacao;
        return this;
    }

    public java.util.Date getDataInicialAssociacao() {
        return this.dataInicialAssociacao;
    }

    public DocTurma setDataInicialAssociacao(java.util.Date dataInicialAssociacao) {
        this.dataInicialAssociacao = dataInicialAssociacao;
        return this;
    }

    public String getDescAgrupamento() {
        return this.descAgrupamento;
    }

    public DocTurma setDescAgrupamento(String descAgrupamento) {
        this.descAgrupamento = descAgrupamento;
        return this;
    }

    public String getFactorPond() {
        return this.factorPond;
    }

    public DocTurma setFactorPond(String factorPond) {
        this.factorPond = factorPond;
        return this;
    }

    public String getFormaObtRemuneracao() {
        return this.formaObtRemuneracao;
    }

    public DocTurma setFormaObtRemuneracao(String formaObtRemuneracao) {
        this.formaObtRemuneracao = formaObtRemuneracao;
        return this;
    }

    public String getRemuneravel() {
        return this.remuneravel;
    }

    public DocTurma setRemuneravel(String remuneravel) {
        this.remuneravel = remuneravel;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public DocTurma setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getNumberHoraAnual() {
        return this.numberHoraAnual;
    }

    public DocTurma setNumberHoraAnual(Long numberHoraAnual) {
        this.numberHoraAnual = numberHoraAnual;
        return this;
    }

    public Long getNumberHoraSemnl() {
        return this.numberHoraSemnl;
    }

    public DocTurma setNumberHoraSemnl(Long numberHoraSemnl) {
        this.numberHoraSemnl = numberHoraSemnl;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc getTableFuncaoDoc() {
        return this.tableFuncaoDoc;
    }

    public DocTurma setTableFuncaoDoc(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc) {
        this.tableFuncaoDoc = tableFuncaoDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public DocTurma setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimeFreq getTableRegimeFreq() {
        return this.tableRegimeFreq;
    }

    public DocTurma setTableRegimeFreq(pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq) {
        this.tableRegimeFreq = tableRegimeFreq;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableTiposOcupacao getTableTiposOcupacao() {
        return this.tableTiposOcupacao;
    }

    public DocTurma setTableTiposOcupacao(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao tableTiposOcupacao) {
        this.tableTiposOcupacao = tableTiposOcupacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public DocTurma setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, the hexadecimal hash code and seven scalar properties; the id,
        // the relations, formaObtRemuneracao and remuneravel do not appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AGRUPAMENTO).append("='").append(getAgrupamento()).append("' ");
        buffer.append(Fields.DATAFINALASSOCIACAO).append("='").append(getDataFinalAssociacao()).append("' ");
        buffer.append(Fields.DATAINICIALASSOCIACAO).append("='").append(getDataInicialAssociacao()).append("' ");
        buffer.append(Fields.DESCAGRUPAMENTO).append("='").append(getDescAgrupamento()).append("' ");
        buffer.append(Fields.FACTORPOND).append("='").append(getFactorPond()).append("' ");
        buffer.append(Fields.NUMBERHORAANUAL).append("='").append(getNumberHoraAnual()).append("' ");
        buffer.append(Fields.NUMBERHORASEMNL).append("='").append(getNumberHoraSemnl()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DocTurma other) {
        // Compares the toString renderings, so it depends only on what toString prints, hash code
        // included; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // An exact "id" builds a fresh DocTurmaId by giving part i of the colon-split value to key
        // field i, in DocTurmaId.Fields.values() order, and replaces any existing key; "10:20"
        // sets the first two fields to 10 and 20.
        if ("id".equals(attributeName)) {
            DocTurmaId newID = new DocTurmaId();
            // A null value throws NullPointerException, and String.split drops trailing empty
            // parts, so "10:" yields one part; a value with fewer parts than key fields throws
            // ArrayIndexOutOfBoundsException at the loop below.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DocTurmaId.Fields.values()) {
                // Extra parts beyond the number of key fields are ignored; each part is parsed by
                // the key bean's own string setter.
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Unlike the plain "id" branch, a dotted path changes one key field and keeps the rest of
        // an existing key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csd.DocTurmaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted paths for each relation create the related bean when missing and forward the rest
        // of the path; the prefix tests are case-sensitive.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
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
        if (attributeName != null && attributeName.startsWith("tableTiposOcupacao.")) {
            if (this.tableTiposOcupacao == null)
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            this.tableTiposOcupacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name builds a new related bean holding only its key, here codeCurso,
        // from the given text, replacing any existing bean; null or "" clears the relation.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        // Same pattern, but the text becomes the related bean's id.
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        // Same pattern, but the text becomes codeTipoOcup of the related bean.
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTiposOcupacao = null;
            else {
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
                this.tableTiposOcupacao.setAttributeFromString("codeTipoOcup", attributeValue);
            }
        }
        // Same pattern, with the text as the related bean's id; funcionarios, tableFuncaoDoc and
        // tableRegimeFreq have no bare-name branch, so those names change nothing here.
        if ("turma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turma = null;
            else {
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
                this.turma.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" clears the value; other text is trimmed and parsed, so " 3 " gives 3, while
        // whitespace-only or non-numeric text throws NumberFormatException.
        if ("agrupamento".equalsIgnoreCase(attributeName))
            this.agrupamento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Null or "" clears the date; any other text is converted by AttributeParser.toDate.
        if ("dataFinalAssociacao".equalsIgnoreCase(attributeName))
            this.dataFinalAssociacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataInicialAssociacao".equalsIgnoreCase(attributeName))
            this.dataInicialAssociacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // String properties take the text as given, with no trimming.
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = attributeValue;
        if ("factorPond".equalsIgnoreCase(attributeName))
            this.factorPond = attributeValue;
        if ("formaObtRemuneracao".equalsIgnoreCase(attributeName))
            this.formaObtRemuneracao = attributeValue;
        if ("remuneravel".equalsIgnoreCase(attributeName))
            this.remuneravel = attributeValue;
        // Parsed like agrupamento: trimmed, with null or "" giving null.
        if ("numberHoraAnual".equalsIgnoreCase(attributeName))
            this.numberHoraAnual = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberHoraSemnl".equalsIgnoreCase(attributeName))
            this.numberHoraSemnl = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized Hibernate proxy without querying, so a missing row
     * is only reported when the proxy is first used; a null id gives null.
     */
    public static DocTurma getProxy(Session session, pt.bratevex.alratro.model.data.csd.DocTurmaId id) {
        if (id == null)
            return null;
        return (DocTurma) session.load(DocTurma.class, id);
    }

    public static DocTurma getProxy(pt.bratevex.alratro.model.data.csd.DocTurmaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction is begun and committed here only when none was active on entry, so a
        // caller's own transaction is left open and uncommitted.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocTurma result = (DocTurma) session.load(DocTurma.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get queries or reuses the session's cached instance and returns null when no row
     * matches the key.
     */
    public static DocTurma getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csd.DocTurmaId id) {
        if (id == null)
            return null;
        return (DocTurma) session.get(DocTurma.class, id);
    }

    /**
     * Like getProxy(DocTurmaId) but with session.get, so the row is read at once and null comes
     * back when no row matches the key.
     */
    public static DocTurma getInstance(pt.bratevex.alratro.model.data.csd.DocTurmaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocTurma result = (DocTurma) session.get(DocTurma.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
