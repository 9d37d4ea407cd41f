/*
 * Maps one DefProrrogacao row for the Hibernate factory named by SESSION_FACTORY_NAME and lets
 * framework code read and write its properties by name. Scalar columns, including Long id columns
 * of related rows, are plain fields. Six related beans are held as objects that can be set whole,
 * set from a key string, or filled one nested attribute at a time through dotted names such as
 * "cursos.x". Fields.values() lists only the scalar names, and those are what toString prints.
 * Relations builds criteria paths that continue into the related beans' own Relations classes. The
 * primary key is the single field id.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DefProrrogacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class DefProrrogacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DefProrrogacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String TITULO = "titulo";
        public static final String VALOR = "valor";
        public static final String CURSOANOLETIVOINSTANCEFROMID = "cursoAnoLetivoInstanceFromId";
        public static final String NUMERO = "numero";
        public static final String OBRIGAINSCRICAOLETIVA = "obrigaInscricaoLetiva";
        public static final String TABLEEMOLUMEID = "tableEmolumeId";
        public static final String TABLEEMOLUMEINSTANCEFROMID = "tableEmolumeInstanceFromId";
        public static final String TABLEPROPINASID = "tablePropinasId";
        public static final String TABLEPROPINASINSTANCEFROMID = "tablePropinasInstanceFromId";
        public static final String TIPOTAXA = "tipoTaxa";
        public static final String CURSOANOLETIVO = "cursoAnoLetivo";
        public static final String CURSOS = "cursos";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPROPINAS = "tablePropinas";
        public static final String TABLETIPALU = "tableTipalu";

        /**
         * Returns a new list of the eleven scalar names only; the six relation constants above are
         * left out, so toString and any loop over values() skip related beans.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TITULO);
            _fields.add(VALOR);
            _fields.add(CURSOANOLETIVOINSTANCEFROMID);
            _fields.add(NUMERO);
            _fields.add(OBRIGAINSCRICAOLETIVA);
            _fields.add(TABLEEMOLUMEID);
            _fields.add(TABLEEMOLUMEINSTANCEFROMID);
            _fields.add(TABLEPROPINASID);
            _fields.add(TABLEPROPINASINSTANCEFROMID);
            _fields.add(TIPOTAXA);
            return _fields;
        }
    }

    /**
     * Shared attribute definitions, returned by getDefinitions and passed to every data set that
     * getDataSetInstance builds.
     */
    public static DefProrrogacaoFieldAttributes FieldAttributes = new DefProrrogacaoFieldAttributes();

    @Override
    public DefProrrogacaoFieldAttributes getDefinitions() {
        return DefProrrogacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class tied to an enclosing DefProrrogacao; currentPath is the
         * prefix that buildPath extends, and it is null when created through FK.
         */
        public Relations(String currentPath) {
            super(DefProrrogacao.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

        public String VALOR() {
            return buildPath("valor");
        }

        /**
         * Each relation method creates an empty related bean only to reach its inner Relations. It
         * seeds that Relations with the path built for this relation, so calls on the result
         * extend the path, as in FK().cursos() followed by one of the Cursos path methods.
         */
        public pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.Relations cursoAnoLetivo() {
            pt.bratevex.alratro.model.data.cse.CursoAnoLetivo c = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            return c.new Relations(buildPath("cursoAnoLetivo"));
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TablePropinas.Relations tablePropinas() {
            pt.bratevex.alratro.model.data.cxa.TablePropinas c = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
            return c.new Relations(buildPath("tablePropinas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipalu() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipalu"));
        }

        /**
         * The Long id columns are also offered as plain paths, so a criterion can name either the
         * scalar column or a path through the related bean.
         */
        public String CURSOANOLETIVOINSTANCEFROMID() {
            return buildPath("cursoAnoLetivoInstanceFromId");
        }

        public String NUMERO() {
            return buildPath("numero");
        }

        public String OBRIGAINSCRICAOLETIVA() {
            return buildPath("obrigaInscricaoLetiva");
        }

        public String TABLEEMOLUMEID() {
            return buildPath("tableEmolumeId");
        }

        public String TABLEEMOLUMEINSTANCEFROMID() {
            return buildPath("tableEmolumeInstanceFromId");
        }

        public String TABLEPROPINASID() {
            return buildPath("tablePropinasId");
        }

        public String TABLEPROPINASINSTANCEFROMID() {
            return buildPath("tablePropinasInstanceFromId");
        }

        public String TIPOTAXA() {
            return buildPath("tipoTaxa");
        }

    }

    /**
     * Serves as the enclosing instance that FK needs, since Relations cannot be created without
     * one.
     */
    private static DefProrrogacao dummyObj = new DefProrrogacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a separate data set.
     */
    public IDataSet<DefProrrogacao> getDataSet() {
        return DefProrrogacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DefProrrogacao> getDataSetInstance() {
        // Builds a new data set on each call, passing the key string "id" from
        // getPKFieldListAsString together with FieldAttributes.
        return new HibernateDataSet(DefProrrogacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "TITULO" returns titulo. Relation names return the bean object
     * itself, not its key. Unknown names return null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("valor".equalsIgnoreCase(attributeName))
            return this.valor;
        if ("cursoAnoLetivo".equalsIgnoreCase(attributeName))
            return this.cursoAnoLetivo;
        if ("cursoAnoLetivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursoAnoLetivoInstanceFromId;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("numero".equalsIgnoreCase(attributeName))
            return this.numero;
        if ("obrigaInscricaoLetiva".equalsIgnoreCase(attributeName))
            return this.obrigaInscricaoLetiva;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableEmolumeId".equalsIgnoreCase(attributeName))
            return this.tableEmolumeId;
        if ("tableEmolumeInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableEmolumeInstanceFromId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tablePropinas".equalsIgnoreCase(attributeName))
            return this.tablePropinas;
        if ("tablePropinasId".equalsIgnoreCase(attributeName))
            return this.tablePropinasId;
        if ("tablePropinasInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tablePropinasInstanceFromId;
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            return this.tableTipalu;
        if ("tipoTaxa".equalsIgnoreCase(attributeName))
            return this.tipoTaxa;
        return null;
    }

    /**
     * Scalar names cast the value to the field's type and throw ClassCastException on a mismatch,
     * for example an Integer for numero; unknown names, including null, change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = (java.math.BigDecimal) attributeValue;
        if ("cursoAnoLetivo".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivo = (pt.bratevex.alratro.model.data.cse.CursoAnoLetivo) attributeValue;
        // Dotted names are split once at the first dot and the remainder is forwarded, so
        // "cursoAnoLetivo.a.b" hands "a.b" to the related bean, creating that bean first if it is
        // absent. This prefix check is case-sensitive, unlike the whole-name checks.
        if (attributeName != null && attributeName.startsWith("cursoAnoLetivo.")) {
            if (this.cursoAnoLetivo == null)
                this.cursoAnoLetivo = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            this.cursoAnoLetivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Whole-object assignment and dotted assignment are separate checks, so a bean assigned
        // whole can later be refined with "cursos.x" names without being replaced.
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePropinas".equalsIgnoreCase(attributeName))
            this.tablePropinas = (pt.bratevex.alratro.model.data.cxa.TablePropinas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePropinas.")) {
            if (this.tablePropinas == null)
                this.tablePropinas = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
            this.tablePropinas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            this.tableTipalu = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Setting an id column here stores only the number and does not rebuild the related bean,
        // unlike setCursoAnoLetivoInstanceFromId.
        if ("cursoAnoLetivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivoInstanceFromId = (Long) attributeValue;
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = (Long) attributeValue;
        // obrigaInscricaoLetiva and tipoTaxa take the cast String as given, with no trimming or
        // checking.
        if ("obrigaInscricaoLetiva".equalsIgnoreCase(attributeName))
            this.obrigaInscricaoLetiva = (String) attributeValue;
        if ("tableEmolumeId".equalsIgnoreCase(attributeName))
            this.tableEmolumeId = (Long) attributeValue;
        if ("tableEmolumeInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableEmolumeInstanceFromId = (Long) attributeValue;
        if ("tablePropinasId".equalsIgnoreCase(attributeName))
            this.tablePropinasId = (Long) attributeValue;
        if ("tablePropinasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tablePropinasInstanceFromId = (Long) attributeValue;
        if ("tipoTaxa".equalsIgnoreCase(attributeName))
            this.tipoTaxa = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock with the single entry "id"; the live list is returned,
        // so a caller's change affects every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key name the result is just "id"; two names a and b would give "a,b".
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
     * Forwards to DefProrrogacaoFieldAttributes, so every instance reports the same value.
     */
    public String getDescriptionField() {
        return DefProrrogacaoFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return DefProrrogacao.getPKFieldList();
    }

    /**
     * False while the list holds only "id".
     */
    public boolean isCompositePK() {
        return (DefProrrogacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "cursos.x" go to the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null renders as "" and other values are trimmed, so a titulo of " Abc " gives "Abc" and
        // a valor of 12.50 gives "12.50".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * cursoAnoLetivo, tableEmolume and tablePropinas each have a matching Long InstanceFromId
     * column; only the InstanceFromId setters keep the bean in step with that number.
     */
    private pt.bratevex.alratro.model.data.cse.CursoAnoLetivo cursoAnoLetivo;
    private Long cursoAnoLetivoInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long numero;
    private String obrigaInscricaoLetiva;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private Long tableEmolumeId;
    private Long tableEmolumeInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cxa.TablePropinas tablePropinas;
    private Long tablePropinasId;
    private Long tablePropinasInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu;
    private String tipoTaxa;
    /**
     * A BigDecimal keeps the scale of parsed text, so "12.50" stays 12.50 and does not become
     * 12.5.
     */
    private java.math.BigDecimal valor;
    private String titulo;
    private Long id;
    /**
     * Filled lazily by getPKFieldList; read it only through that method so the list exists before
     * use.
     */
    private static java.util.List<String> pkFieldList;

    public DefProrrogacao() {
    }

    public pt.bratevex.alratro.model.data.cse.CursoAnoLetivo getCursoAnoLetivo() {
        return this.cursoAnoLetivo;
    }

    /**
     * Sets the bean directly and leaves cursoAnoLetivoInstanceFromId unchanged.
     */
    public DefProrrogacao setCursoAnoLetivo(pt.bratevex.alratro.model.data.cse.CursoAnoLetivo cursoAnoLetivo) {
        this.cursoAnoLetivo = cursoAnoLetivo;
        return this;
    }

    public Long getCursoAnoLetivoInstanceFromId() {
        return this.cursoAnoLetivoInstanceFromId;
    }

    public DefProrrogacao setCursoAnoLetivoInstanceFromId(Long cursoAnoLetivoInstanceFromId) {
        this.cursoAnoLetivoInstanceFromId = cursoAnoLetivoInstanceFromId;
        // A non-null id replaces the related bean with a new CursoAnoLetivo built from that id,
        // discarding the earlier object and any nested values; null clears both the number and the
        // bean.
        this.cursoAnoLetivo = cursoAnoLetivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo(cursoAnoLetivoInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public DefProrrogacao setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getNumero() {
        return this.numero;
    }

    public DefProrrogacao setNumero(Long numero) {
        this.numero = numero;
        return this;
    }

    public String getObrigaInscricaoLetiva() {
        return this.obrigaInscricaoLetiva;
    }

    public DefProrrogacao setObrigaInscricaoLetiva(String obrigaInscricaoLetiva) {
        this.obrigaInscricaoLetiva = obrigaInscricaoLetiva;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    /**
     * Sets the bean directly; tableEmolumeId and tableEmolumeInstanceFromId stay as they were.
     */
    public DefProrrogacao setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public Long getTableEmolumeId() {
        return this.tableEmolumeId;
    }

    /**
     * Stores only the number; tableEmolume is left as it is, unlike setTableEmolumeInstanceFromId.
     */
    public DefProrrogacao setTableEmolumeId(Long tableEmolumeId) {
        this.tableEmolumeId = tableEmolumeId;
        return this;
    }

    public Long getTableEmolumeInstanceFromId() {
        return this.tableEmolumeInstanceFromId;
    }

    public DefProrrogacao setTableEmolumeInstanceFromId(Long tableEmolumeInstanceFromId) {
        this.tableEmolumeInstanceFromId = tableEmolumeInstanceFromId;
        // Follows the same pattern as setCursoAnoLetivoInstanceFromId: a non-null id rebuilds
        // tableEmolume from it, and null clears it.
        this.tableEmolume = tableEmolumeInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.TableEmolume(tableEmolumeInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public DefProrrogacao setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TablePropinas getTablePropinas() {
        return this.tablePropinas;
    }

    /**
     * Sets the bean directly; the two tablePropinas id columns keep their values.
     */
    public DefProrrogacao setTablePropinas(pt.bratevex.alratro.model.data.cxa.TablePropinas tablePropinas) {
        this.tablePropinas = tablePropinas;
        return this;
    }

    public Long getTablePropinasId() {
        return this.tablePropinasId;
    }

    /**
     * Stores only the number and leaves tablePropinas as it is.
     */
    public DefProrrogacao setTablePropinasId(Long tablePropinasId) {
        this.tablePropinasId = tablePropinasId;
        return this;
    }

    public Long getTablePropinasInstanceFromId() {
        return this.tablePropinasInstanceFromId;
    }

    public DefProrrogacao setTablePropinasInstanceFromId(Long tablePropinasInstanceFromId) {
        this.tablePropinasInstanceFromId = tablePropinasInstanceFromId;
        // A non-null id rebuilds tablePropinas from that id, and null clears it, so earlier nested
        // values on the bean are lost.
        this.tablePropinas = tablePropinasInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.TablePropinas(tablePropinasInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipalu() {
        return this.tableTipalu;
    }

    public DefProrrogacao setTableTipalu(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu) {
        this.tableTipalu = tableTipalu;
        return this;
    }

    public String getTipoTaxa() {
        return this.tipoTaxa;
    }

    public DefProrrogacao setTipoTaxa(String tipoTaxa) {
        this.tipoTaxa = tipoTaxa;
        return this;
    }

    public java.math.BigDecimal getValor() {
        return this.valor;
    }

    public DefProrrogacao setValor(java.math.BigDecimal valor) {
        this.valor = valor;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public DefProrrogacao setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public DefProrrogacao setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the eleven scalar values in Fields order after the class name and hexadecimal
        // hashCode; related beans are not printed, and null values print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.VALOR).append("='").append(getValor()).append("' ");
        buffer.append(Fields.CURSOANOLETIVOINSTANCEFROMID).append("='").append(getCursoAnoLetivoInstanceFromId()).append("' ");
        buffer.append(Fields.NUMERO).append("='").append(getNumero()).append("' ");
        buffer.append(Fields.OBRIGAINSCRICAOLETIVA).append("='").append(getObrigaInscricaoLetiva()).append("' ");
        buffer.append(Fields.TABLEEMOLUMEID).append("='").append(getTableEmolumeId()).append("' ");
        buffer.append(Fields.TABLEEMOLUMEINSTANCEFROMID).append("='").append(getTableEmolumeInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEPROPINASID).append("='").append(getTablePropinasId()).append("' ");
        buffer.append(Fields.TABLEPROPINASINSTANCEFROMID).append("='").append(getTablePropinasInstanceFromId()).append("' ");
        buffer.append(Fields.TIPOTAXA).append("='").append(getTipoTaxa()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is DefProrrogacao; it compares
     * toString text, which includes the hashCode hex and leaves out related beans, and a null
     * argument throws NullPointerException.
     */
    public boolean equals(DefProrrogacao other) {
        return toString().equals(other.toString());
    }

    /**
     * Values are parsed by field type: null or "" becomes null, Long and BigDecimal text is
     * trimmed before parsing, and String fields are stored as given. For example, a valor of "
     * 3.50 " becomes 3.50, while "abc" or a blank "  " throws NumberFormatException from
     * Long.valueOf or the BigDecimal constructor.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // Dotted names create the related bean if it is absent and pass the remainder after the
        // first dot to that bean's own setAttributeFromString, so parsing follows the related
        // bean's field types.
        if (attributeName != null && attributeName.startsWith("cursoAnoLetivo.")) {
            if (this.cursoAnoLetivo == null)
                this.cursoAnoLetivo = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            this.cursoAnoLetivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePropinas.")) {
            if (this.tablePropinas == null)
                this.tablePropinas = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
            this.tablePropinas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name treats the string as the related bean's key and builds a new bean
        // each time, dropping nested values set earlier; "" or null clears the relation instead.
        if ("cursoAnoLetivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoAnoLetivo = null;
            else {
                this.cursoAnoLetivo = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
                // Only the key attribute is filled, by parsing the same string through the new
                // bean's setAttributeFromString.
                this.cursoAnoLetivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                // The key attribute name differs per related bean; for Cursos it is codeCurso, so
                // "cursos" with "7" passes "7" on as codeCurso.
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                // For TableEmolume the key attribute is codeEmolume.
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // For TableLectivo the key attribute is codeLectivo.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tablePropinas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePropinas = null;
            else {
                this.tablePropinas = new pt.bratevex.alratro.model.data.cxa.TablePropinas();
                // For TablePropinas the key attribute is codePropina.
                this.tablePropinas.setAttributeFromString("codePropina", attributeValue);
            }
        }
        // Parsing this column does not rebuild cursoAnoLetivo, unlike
        // setCursoAnoLetivoInstanceFromId; the same holds for the tableEmolume and tablePropinas
        // id columns below.
        if ("cursoAnoLetivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivoInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obrigaInscricaoLetiva".equalsIgnoreCase(attributeName))
            this.obrigaInscricaoLetiva = attributeValue;
        if ("tableEmolumeId".equalsIgnoreCase(attributeName))
            this.tableEmolumeId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableEmolumeInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableEmolumeInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tablePropinasId".equalsIgnoreCase(attributeName))
            this.tablePropinasId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tablePropinasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tablePropinasInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoTaxa".equalsIgnoreCase(attributeName))
            this.tipoTaxa = attributeValue;
    }

    /**
     * Returns the factory's current-context session instead of opening a new one, so calls within
     * the same context share a session.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
