/*
 * Maps one row keyed by a Long id, holding six scalar columns and references to eight related
 * beans from several packages, through the "alratro" session factory. Name-based setters send a
 * plain name to its column or reference, and a dotted name such as "tableLectivo.codeLectivo" to
 * the related bean, creating that bean when absent. setAttributeFromString can also turn a plain
 * reference name plus key text into a new related bean holding only that key. Relations lets
 * criteria paths walk from this table into the related tables' own Relations.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableEmolCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEmolCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEmolCand>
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
         * The first six constants name scalar columns; the eight after VALOR name related beans.
         */
        public static final String DESCMINIMOCANDIDATOS = "descMinimoCandidatos";
        public static final String DESCPERCENTAGEM = "descPercentagem";
        public static final String ID = "id";
        public static final String TABLEEMOLUMEID = "tableEmolumeId";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String VALOR = "valor";
        public static final String CURSOCAND = "cursoCand";
        public static final String CURSOCANDEDICAO = "cursoCandEdicao";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLEENTTIPO = "tableEntTipo";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Only the six scalar names are listed, so code that iterates values() never sees the
         * eight reference names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCMINIMOCANDIDATOS);
            _fields.add(DESCPERCENTAGEM);
            _fields.add(ID);
            _fields.add(TABLEEMOLUMEID);
            _fields.add(TABLELECTIVOID);
            _fields.add(VALOR);
            return _fields;
        }
    }

    /**
     * One shared definitions object for every instance, handed to each data set as well.
     */
    public static TableEmolCandFieldAttributes FieldAttributes = new TableEmolCandFieldAttributes();

    @Override
    public TableEmolCandFieldAttributes getDefinitions() {
        return TableEmolCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEmolCand.this, currentPath);
        }

        public String DESCMINIMOCANDIDATOS() {
            return buildPath("descMinimoCandidatos");
        }

        public String DESCPERCENTAGEM() {
            return buildPath("descPercentagem");
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway related bean is created only to serve as the enclosing instance of its inner
         * Relations, whose path starts from this path extended by "cursoCand"; the same pattern in
         * the methods below lets calls chain from FK() into each related table.
         */
        public pt.bratevex.alratro.model.data.css.CursoCand.Relations cursoCand() {
            pt.bratevex.alratro.model.data.css.CursoCand c = new pt.bratevex.alratro.model.data.css.CursoCand();
            return c.new Relations(buildPath("cursoCand"));
        }

        public pt.bratevex.alratro.model.data.css.CursoCandEdicao.Relations cursoCandEdicao() {
            pt.bratevex.alratro.model.data.css.CursoCandEdicao c = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            return c.new Relations(buildPath("cursoCandEdicao"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntTipo.Relations tableEntTipo() {
            pt.bratevex.alratro.model.data.cxa.TableEntTipo c = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
            return c.new Relations(buildPath("tableEntTipo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * Returns a path to the plain Long column, unlike tableEmolume(), which returns the
         * related bean's Relations.
         */
        public String TABLEEMOLUMEID() {
            return buildPath("tableEmolumeId");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String VALOR() {
            return buildPath("valor");
        }

    }

    /**
     * Gives FK() an enclosing instance, since the inner Relations class cannot be built without
     * one.
     */
    private static TableEmolCand dummyObj = new TableEmolCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEmolCand> getDataSet() {
        return TableEmolCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEmolCand> getDataSetInstance() {
        // Each call builds a new data set, keyed by "id".
        return new HibernateDataSet(TableEmolCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For a reference name the related bean object itself is returned, not its key. Matching
     * ignores case, and unknown or unset names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descMinimoCandidatos".equalsIgnoreCase(attributeName))
            return this.descMinimoCandidatos;
        if ("descPercentagem".equalsIgnoreCase(attributeName))
            return this.descPercentagem;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursoCand".equalsIgnoreCase(attributeName))
            return this.cursoCand;
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            return this.cursoCandEdicao;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableEmolumeId".equalsIgnoreCase(attributeName))
            return this.tableEmolumeId;
        if ("tableEntTipo".equalsIgnoreCase(attributeName))
            return this.tableEntTipo;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("valor".equalsIgnoreCase(attributeName))
            return this.valor;
        return null;
    }

    /**
     * Each branch is tested in turn with no else, but the names are distinct and no dotted prefix
     * is a prefix of another, so at most one branch acts. Plain names are matched
     * case-insensitively; values are cast unchecked and throw ClassCastException on the wrong
     * type.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descMinimoCandidatos".equalsIgnoreCase(attributeName))
            this.descMinimoCandidatos = (Long) attributeValue;
        if ("descPercentagem".equalsIgnoreCase(attributeName))
            this.descPercentagem = (java.math.BigDecimal) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        // A plain reference name replaces the whole related bean with the given object; a dotted
        // name keeps the existing bean and changes only one of its attributes.
        if ("cursoCand".equalsIgnoreCase(attributeName))
            this.cursoCand = (pt.bratevex.alratro.model.data.css.CursoCand) attributeValue;
        // The prefix test is case-sensitive, unlike the plain test, so "CURSOCAND.x" matches
        // neither branch and is ignored. The dot also keeps "cursoCandEdicao.x" out, because after
        // "cursoCand" comes 'E', not '.'.
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            // Splitting with limit 2 cuts at the first dot only: "cursoCand.a.b" passes "a.b" on,
            // so deeper paths recurse through the related bean's own setAttribute.
            this.cursoCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            this.cursoCandEdicao = (pt.bratevex.alratro.model.data.css.CursoCandEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        // Because of the trailing dot, "tableEmolumeId" never reaches this branch; it is set as
        // the Long column further down.
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntTipo".equalsIgnoreCase(attributeName))
            this.tableEntTipo = (pt.bratevex.alratro.model.data.cxa.TableEntTipo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntTipo.")) {
            if (this.tableEntTipo == null)
                this.tableEntTipo = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
            this.tableEntTipo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolumeId".equalsIgnoreCase(attributeName))
            this.tableEmolumeId = (Long) attributeValue;
        // This id is a String column, unlike tableEmolumeId, so a Long value throws
        // ClassCastException here.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        // Needs an actual BigDecimal; a Double or Long throws ClassCastException.
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create a single list, which all instances
        // then share.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Commas go only between names, so the single key gives "id".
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
        return TableEmolCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEmolCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only "id" is registered, so this returns false.
        return (TableEmolCand.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name such as "tableLectivo.codeLectivo" is resolved by the inherited parser;
     * attributeName must not be null. Other names return the trimmed text of whatever getAttribute
     * yields, so a valor of 12.50 gives "12.50" and null gives "".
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

    private Long descMinimoCandidatos;
    private java.math.BigDecimal descPercentagem;
    private Long id;
    /**
     * Each related bean can be set whole, or is created empty on demand when a dotted name targets
     * it.
     */
    private pt.bratevex.alratro.model.data.css.CursoCand cursoCand;
    private pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    /**
     * Kept separately from the tableEmolume reference; nothing in this class copies one into the
     * other.
     */
    private Long tableEmolumeId;
    private pt.bratevex.alratro.model.data.cxa.TableEntTipo tableEntTipo;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private java.math.BigDecimal valor;
    private static java.util.List<String> pkFieldList;

    public TableEmolCand() {
    }

    public Long getDescMinimoCandidatos() {
        return this.descMinimoCandidatos;
    }

    /**
     * Setters return this so calls chain, as in new TableEmolCand().setId(1L).setValor(v).
     */
    public TableEmolCand setDescMinimoCandidatos(Long descMinimoCandidatos) {
        this.descMinimoCandidatos = descMinimoCandidatos;
        return this;
    }

    public java.math.BigDecimal getDescPercentagem() {
        return this.descPercentagem;
    }

    public TableEmolCand setDescPercentagem(java.math.BigDecimal descPercentagem) {
        this.descPercentagem = descPercentagem;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableEmolCand setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCand getCursoCand() {
        return this.cursoCand;
    }

    public TableEmolCand setCursoCand(pt.bratevex.alratro.model.data.css.CursoCand cursoCand) {
        this.cursoCand = cursoCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCandEdicao getCursoCandEdicao() {
        return this.cursoCandEdicao;
    }

    public TableEmolCand setCursoCandEdicao(pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao) {
        this.cursoCandEdicao = cursoCandEdicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public TableEmolCand setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public Long getTableEmolumeId() {
        return this.tableEmolumeId;
    }

    public TableEmolCand setTableEmolumeId(Long tableEmolumeId) {
        this.tableEmolumeId = tableEmolumeId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntTipo getTableEntTipo() {
        return this.tableEntTipo;
    }

    public TableEmolCand setTableEntTipo(pt.bratevex.alratro.model.data.cxa.TableEntTipo tableEntTipo) {
        this.tableEntTipo = tableEntTipo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public TableEmolCand setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TableEmolCand setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public TableEmolCand setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public TableEmolCand setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public TableEmolCand setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public java.math.BigDecimal getValor() {
        return this.valor;
    }

    public TableEmolCand setValor(java.math.BigDecimal valor) {
        this.valor = valor;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the six scalar columns are printed, after the class name and hex hash code; related
        // beans are left out, and null columns print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCMINIMOCANDIDATOS).append("='").append(getDescMinimoCandidatos()).append("' ");
        buffer.append(Fields.DESCPERCENTAGEM).append("='").append(getDescPercentagem()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLEEMOLUMEID).append("='").append(getTableEmolumeId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.VALOR).append("='").append(getValor()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEmolCand other) {
        // Compares toString outputs, so the hash code and the six scalar columns take part but the
        // related beans do not; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Numeric columns clear on null or exactly "" and otherwise parse trimmed text; "  " trims
        // to "" and Long.valueOf then throws NumberFormatException, as does any non-numeric text.
        if ("descMinimoCandidatos".equalsIgnoreCase(attributeName))
            this.descMinimoCandidatos = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal parses the trimmed text, so " 12.50 " gives 12.50 with scale 2, and "1e3" is
        // accepted as 1E+3.
        if ("descPercentagem".equalsIgnoreCase(attributeName))
            this.descPercentagem = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted names come before plain ones and forward the text unparsed to the related bean's
        // setAttributeFromString, which does its own conversion; a missing bean is created first.
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntTipo.")) {
            if (this.tableEntTipo == null)
                this.tableEntTipo = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
            this.tableEntTipo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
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
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name with null or "" clears the reference. Any other text builds a new
        // CursoCand that replaces the old one, dropping its other attributes, and receives the
        // text under "codeCurso", so "7" yields a bean holding only that key.
        if ("cursoCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoCand = null;
            else {
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
                this.cursoCand.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                // A previously held TableEmolume is discarded, not updated, and tableEmolumeId is
                // left as it was.
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableEntTipo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntTipo = null;
            else {
                this.tableEntTipo = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
                this.tableEntTipo.setAttributeFromString("codeEntTipo", attributeValue);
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
                // The key text goes through unconverted; turning it into the key's type is left to
                // TableLectivo.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // Parsed from trimmed text like the other Long columns, so " 3" gives 3L.
        if ("tableEmolumeId".equalsIgnoreCase(attributeName))
            this.tableEmolumeId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored exactly as given, surrounding spaces included, since this column is a String.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        // Same rule as descPercentagem: null or "" clears, other text is trimmed and parsed as
        // BigDecimal.
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the "alratro" factory's current context rather than opening
        // a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
