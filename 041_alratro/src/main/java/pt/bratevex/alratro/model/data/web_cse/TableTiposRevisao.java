/*
 * Maps one row of a Hibernate table in the alratro session factory to a bean keyed by
 * codeTipoRevisao, with six scalar properties and two references to TableEmolume beans. Scalar
 * properties are read and written by name through case-insensitive matching. A name made of a
 * relation name, a dot and more text is forwarded to the referenced TableEmolume, which is created
 * when absent. Fields and Relations supply property names and criteria paths, with Relations
 * chaining into TableEmolume.Relations for both references. getDataSetInstance builds a data set
 * from the session factory, the key list and the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableTiposRevisao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTiposRevisao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTiposRevisao>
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
         * The last two constants name the TableEmolume relations; the other six name scalar
         * properties.
         */
        public static final String CODETIPOREVISAO = "codeTipoRevisao";
        public static final String FUNCVALIDAPEDIDO = "funcValidaPedido";
        public static final String NUMBERDIASPEDIRPROVA = "numberDiasPedirProva";
        public static final String NUMBERDIASPEDIRREV = "numberDiasPedirRev";
        public static final String NUMBERDIASRESPDOC = "numberDiasRespDoc";
        public static final String PERATRIBNOTAINFEXAM = "perAtribNotaInfExam";
        public static final String TABLEEMOLUMEBYCDEMOLUME = "tableEmolumeByCdEmolume";
        public static final String TABLEEMOLUMEBYCDEMOLUMEPROVA = "tableEmolumeByCdEmolumeProva";

        /**
         * Lists only the six scalar names; the two relation names are left out, so code iterating
         * values() never sees them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOREVISAO);
            _fields.add(FUNCVALIDAPEDIDO);
            _fields.add(NUMBERDIASPEDIRPROVA);
            _fields.add(NUMBERDIASPEDIRREV);
            _fields.add(NUMBERDIASRESPDOC);
            _fields.add(PERATRIBNOTAINFEXAM);
            return _fields;
        }
    }

    /**
     * One definitions instance shared by every bean of this class and by each data set built
     * below.
     */
    public static TableTiposRevisaoFieldAttributes FieldAttributes = new TableTiposRevisaoFieldAttributes();

    @Override
    public TableTiposRevisaoFieldAttributes getDefinitions() {
        return TableTiposRevisao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTiposRevisao.this, currentPath);
        }

        /**
         * Creates a new TableEmolume only as the enclosing instance for its inner Relations. That
         * Relations gets as its current path the path built here for this relation.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmolume"));
        }

        /**
         * Same as above for the second reference, using its own relation name as the path segment.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmolumeProva() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmolumeProva"));
        }

        public String CODETIPOREVISAO() {
            return buildPath("codeTipoRevisao");
        }

        public String FUNCVALIDAPEDIDO() {
            return buildPath("funcValidaPedido");
        }

        public String NUMBERDIASPEDIRPROVA() {
            return buildPath("numberDiasPedirProva");
        }

        public String NUMBERDIASPEDIRREV() {
            return buildPath("numberDiasPedirRev");
        }

        public String NUMBERDIASRESPDOC() {
            return buildPath("numberDiasRespDoc");
        }

        public String PERATRIBNOTAINFEXAM() {
            return buildPath("perAtribNotaInfExam");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean only serves
     * FK().
     */
    private static TableTiposRevisao dummyObj = new TableTiposRevisao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTiposRevisao> getDataSet() {
        return TableTiposRevisao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTiposRevisao> getDataSetInstance() {
        // A new data set on every call; its key argument is "codeTipoRevisao".
        return new HibernateDataSet(TableTiposRevisao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Relation names return the referenced TableEmolume itself, or null if none is set. A
        // dotted name such as "tableEmolumeByCdEmolume.codeEmolume" matches no branch here and
        // returns null.
        if ("codeTipoRevisao".equalsIgnoreCase(attributeName))
            return this.codeTipoRevisao;
        if ("funcValidaPedido".equalsIgnoreCase(attributeName))
            return this.funcValidaPedido;
        if ("numberDiasPedirProva".equalsIgnoreCase(attributeName))
            return this.numberDiasPedirProva;
        if ("numberDiasPedirRev".equalsIgnoreCase(attributeName))
            return this.numberDiasPedirRev;
        if ("numberDiasRespDoc".equalsIgnoreCase(attributeName))
            return this.numberDiasRespDoc;
        if ("perAtribNotaInfExam".equalsIgnoreCase(attributeName))
            return this.perAtribNotaInfExam;
        if ("tableEmolumeByCdEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmolume;
        if ("tableEmolumeByCdEmolumeProva".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmolumeProva;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact relation name replaces the reference with the given object, which must be a
        // TableEmolume or null.
        if ("tableEmolumeByCdEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        // A dotted name goes to the referenced bean with its first segment removed. Split with
        // limit 2 turns "tableEmolumeByCdEmolume.x.y" into "x.y", so deeper paths pass on whole.
        // An empty TableEmolume is created first if none is set. Unlike the exact matches, this
        // prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmolume.")) {
            if (this.tableEmolumeByCdEmolume == null)
                this.tableEmolumeByCdEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolumeByCdEmolumeProva".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmolumeProva = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        // "tableEmolumeByCdEmolumeProva.x" never matches the earlier prefix, because after
        // "tableEmolumeByCdEmolume" comes "P" rather than a dot. Each dotted name therefore
        // reaches exactly one relation.
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmolumeProva.")) {
            if (this.tableEmolumeByCdEmolumeProva == null)
                this.tableEmolumeByCdEmolumeProva = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmolumeProva.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The casts follow the field types: Long for the code and the three day counts, String for
        // funcValidaPedido and perAtribNotaInfExam. A value of another type throws
        // ClassCastException, and null clears the field.
        if ("codeTipoRevisao".equalsIgnoreCase(attributeName))
            this.codeTipoRevisao = (Long) attributeValue;
        if ("funcValidaPedido".equalsIgnoreCase(attributeName))
            this.funcValidaPedido = (String) attributeValue;
        if ("numberDiasPedirProva".equalsIgnoreCase(attributeName))
            this.numberDiasPedirProva = (Long) attributeValue;
        if ("numberDiasPedirRev".equalsIgnoreCase(attributeName))
            this.numberDiasPedirRev = (Long) attributeValue;
        if ("numberDiasRespDoc".equalsIgnoreCase(attributeName))
            this.numberDiasRespDoc = (Long) attributeValue;
        if ("perAtribNotaInfExam".equalsIgnoreCase(attributeName))
            this.perAtribNotaInfExam = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock, holding only codeTipoRevisao; the same list is
        // returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOREVISAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names with no spaces, e.g. keys a and b give "a,b"; here the result
        // is "codeTipoRevisao".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTiposRevisaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTiposRevisao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the key list holds one name.
        return (TableTiposRevisao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "tableEmolumeByCdEmolume.codeEmolume" go to the bean-path parser.
        // Otherwise null becomes "" and other values are trimmed. The name must not be null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipoRevisao;
    private String funcValidaPedido;
    private Long numberDiasPedirProva;
    private Long numberDiasPedirRev;
    private Long numberDiasRespDoc;
    private String perAtribNotaInfExam;
    /**
     * The two references are read and set by name but left out of Fields.values() and toString.
     */
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmolume;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmolumeProva;
    private static java.util.List<String> pkFieldList;

    public TableTiposRevisao() {
    }

    public Long getCodeTipoRevisao() {
        return this.codeTipoRevisao;
    }

    public TableTiposRevisao setCodeTipoRevisao(Long codeTipoRevisao) {
        this.codeTipoRevisao = codeTipoRevisao;
        return this;
    }

    public String getFuncValidaPedido() {
        return this.funcValidaPedido;
    }

    public TableTiposRevisao setFuncValidaPedido(String funcValidaPedido) {
        this.funcValidaPedido = funcValidaPedido;
        return this;
    }

    public Long getNumberDiasPedirProva() {
        return this.numberDiasPedirProva;
    }

    public TableTiposRevisao setNumberDiasPedirProva(Long numberDiasPedirProva) {
        this.numberDiasPedirProva = numberDiasPedirProva;
        return this;
    }

    public Long getNumberDiasPedirRev() {
        return this.numberDiasPedirRev;
    }

    public TableTiposRevisao setNumberDiasPedirRev(Long numberDiasPedirRev) {
        this.numberDiasPedirRev = numberDiasPedirRev;
        return this;
    }

    public Long getNumberDiasRespDoc() {
        return this.numberDiasRespDoc;
    }

    public TableTiposRevisao setNumberDiasRespDoc(Long numberDiasRespDoc) {
        this.numberDiasRespDoc = numberDiasRespDoc;
        return this;
    }

    public String getPerAtribNotaInfExam() {
        return this.perAtribNotaInfExam;
    }

    public TableTiposRevisao setPerAtribNotaInfExam(String perAtribNotaInfExam) {
        this.perAtribNotaInfExam = perAtribNotaInfExam;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmolume() {
        return this.tableEmolumeByCdEmolume;
    }

    public TableTiposRevisao setTableEmolumeByCdEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmolume) {
        this.tableEmolumeByCdEmolume = tableEmolumeByCdEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmolumeProva() {
        return this.tableEmolumeByCdEmolumeProva;
    }

    public TableTiposRevisao setTableEmolumeByCdEmolumeProva(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmolumeProva) {
        this.tableEmolumeByCdEmolumeProva = tableEmolumeByCdEmolumeProva;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the six scalar properties are printed, so two beans that differ only in their
        // TableEmolume references give strings that differ at most in the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOREVISAO).append("='").append(getCodeTipoRevisao()).append("' ");
        buffer.append(Fields.FUNCVALIDAPEDIDO).append("='").append(getFuncValidaPedido()).append("' ");
        buffer.append(Fields.NUMBERDIASPEDIRPROVA).append("='").append(getNumberDiasPedirProva()).append("' ");
        buffer.append(Fields.NUMBERDIASPEDIRREV).append("='").append(getNumberDiasPedirRev()).append("' ");
        buffer.append(Fields.NUMBERDIASRESPDOC).append("='").append(getNumberDiasRespDoc()).append("' ");
        buffer.append(Fields.PERATRIBNOTAINFEXAM).append("='").append(getPerAtribNotaInfExam()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTiposRevisao other) {
        // Compares toString forms, so the two TableEmolume references play no part in the result.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first and forwarded as text to the referenced bean, which is
        // created if absent. As in setAttribute, the Prova prefix cannot match this first test.
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmolume.")) {
            if (this.tableEmolumeByCdEmolume == null)
                this.tableEmolumeByCdEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmolumeProva.")) {
            if (this.tableEmolumeByCdEmolumeProva == null)
                this.tableEmolumeByCdEmolumeProva = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmolumeProva.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An exact relation name takes the referenced bean's key as text. Null or empty clears the
        // reference. Anything else replaces it with a new TableEmolume whose codeEmolume is set
        // from that text by its own setAttributeFromString, e.g. "7" yields a fresh bean built
        // from "7". The previous object is discarded, not updated.
        if ("tableEmolumeByCdEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmolume = null;
            else {
                this.tableEmolumeByCdEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolumeByCdEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableEmolumeByCdEmolumeProva".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmolumeProva = null;
            else {
                this.tableEmolumeByCdEmolumeProva = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolumeByCdEmolumeProva.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // Numeric properties turn null or empty into null and otherwise trim and parse as a long,
        // e.g. " 30 " gives 30. Text of only spaces, or non-numeric text, throws
        // NumberFormatException, because the empty check comes before trimming.
        if ("codeTipoRevisao".equalsIgnoreCase(attributeName))
            this.codeTipoRevisao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text properties are stored exactly as given: no trimming, and an empty string stays
        // empty instead of becoming null.
        if ("funcValidaPedido".equalsIgnoreCase(attributeName))
            this.funcValidaPedido = attributeValue;
        if ("numberDiasPedirProva".equalsIgnoreCase(attributeName))
            this.numberDiasPedirProva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDiasPedirRev".equalsIgnoreCase(attributeName))
            this.numberDiasPedirRev = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDiasRespDoc".equalsIgnoreCase(attributeName))
            this.numberDiasRespDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("perAtribNotaInfExam".equalsIgnoreCase(attributeName))
            this.perAtribNotaInfExam = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session instead of opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
