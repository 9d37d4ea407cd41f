/*
 * Maps an Itemsprops row: a composite ItemspropsId key, four Long codes, two BigDecimal ECTS
 * bounds, and seven links to related beans in the cse, cxa and alratro packages. Values are
 * reached through typed fluent accessors or by name. The name-based setters also accept dotted
 * paths such as tableMoedas.x: they create the related bean when it is absent and forward the rest
 * of the path to it. The key is written and parsed as colon-joined parts in ItemspropsId.Fields
 * order. Static helpers load rows by key from the Hibernate factory named by SESSION_FACTORY_NAME,
 * joining a caller's transaction when one is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Itemsprops,
 * hibernate sessionFactory alratro.
 *
 **/
public class Itemsprops extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Itemsprops>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String MINECTSCALCLECT = "minEctsCalcLect";
        public static final String MAXECTSCALCLECT = "maxEctsCalcLect";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLEPERIODOSBYCDDURINS = "tablePeriodosByCdDurIns";
        public static final String TABLEPERIODOSBYCDDURACAO = "tablePeriodosByCdDuracao";
        public static final String TABLETIPDIS = "tableTipdis";
        public static final String TABLETIPINS = "tableTipins";
        public static final String TABLEITEMS = "tableItems";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String CODESUBITEM = "codesubitem";
        public static final String NUMBERINDICE = "numberIndice";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Lists six plain columns, codeCurso, codePespecial, codePlano, codeRamo, minEctsCalcLect
         * and maxEctsCalcLect, in that order. The id and link names declared above are not
         * included. A new list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEPESPECIAL);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(MINECTSCALCLECT);
            _fields.add(MAXECTSCALCLECT);
            return _fields;
        }
    }

    /**
     * Shared by every instance; creating it initializes ItemspropsFieldAttributes.
     */
    public static ItemspropsFieldAttributes FieldAttributes = new ItemspropsFieldAttributes();

    @Override
    public ItemspropsFieldAttributes getDefinitions() {
        return Itemsprops.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Itemsprops.this, currentPath);
        }

        /**
         * Returns the key's own Relations, built on the id path so that its columns can be named
         * beneath id. A fresh ItemspropsId is created only to host that inner object.
         */
        public ItemspropsId.Relations id() {
            ItemspropsId c = new ItemspropsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Every link method follows this pattern: a new instance of the related bean hosts its
         * Relations, built on this link's path, so a criteria path can continue into that bean's
         * columns.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        /**
         * Both TablePeriodos links share a type, so only their path names, tablePeriodosByCdDurIns
         * and tablePeriodosByCdDuracao, tell the two joins apart.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodosByCdDurIns() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodosByCdDurIns"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodosByCdDuracao() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodosByCdDuracao"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipdis.Relations tableTipdis() {
            pt.bratevex.alratro.model.data.cse.TableTipdis c = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            return c.new Relations(buildPath("tableTipdis"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipins.Relations tableTipins() {
            pt.bratevex.alratro.model.data.cse.TableTipins c = new pt.bratevex.alratro.model.data.cse.TableTipins();
            return c.new Relations(buildPath("tableTipins"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableItem.Relations tableItems() {
            pt.bratevex.alratro.model.data.cxa.TableItem c = new pt.bratevex.alratro.model.data.cxa.TableItem();
            return c.new Relations(buildPath("tableItems"));
        }

        /**
         * Column paths for the four Long codes, built on this object's current path.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEPESPECIAL() {
            return buildPath("codePespecial");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

    }

    /**
     * Kept only as the enclosing instance that FK() needs to create the inner Relations.
     */
    private static Itemsprops dummyObj = new Itemsprops();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Itemsprops> getDataSet() {
        return Itemsprops.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Itemsprops> getDataSetInstance() {
        // Creates a new data set per call. Its key string is made of ItemspropsId's field names,
        // taken through getPKFieldList.
        return new HibernateDataSet(Itemsprops.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns stored values as they are, including whole related beans for link names, without
     * following dotted paths. Names match ignoring case, and an unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codePespecial".equalsIgnoreCase(attributeName))
            return this.codePespecial;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableItems".equalsIgnoreCase(attributeName))
            return this.tableItems;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tablePeriodosByCdDurIns".equalsIgnoreCase(attributeName))
            return this.tablePeriodosByCdDurIns;
        if ("tablePeriodosByCdDuracao".equalsIgnoreCase(attributeName))
            return this.tablePeriodosByCdDuracao;
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            return this.tableTipdis;
        if ("tableTipins".equalsIgnoreCase(attributeName))
            return this.tableTipins;
        if ("minEctsCalcLect".equalsIgnoreCase(attributeName))
            return this.minEctsCalcLect;
        if ("maxEctsCalcLect".equalsIgnoreCase(attributeName))
            return this.maxEctsCalcLect;
        return null;
    }

    /**
     * The checks are independent, so a single call can match at most one whole name or one prefix.
     * A whole value is cast to the field's type and throws ClassCastException on a mismatch.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ItemspropsId) attributeValue;
        // The prefix check is case-sensitive, unlike the whole-name checks. If no key exists, one
        // is created first, and the text after the first dot is forwarded, so id.x passes x.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ItemspropsId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if ("tableItems".equalsIgnoreCase(attributeName))
            this.tableItems = (pt.bratevex.alratro.model.data.cxa.TableItem) attributeValue;
        // The same pattern applies to every link: the related bean is created if absent and split
        // with limit 2 forwards the rest of the name, so tableItems.a.b hands a.b to
        // TableItem.setAttribute.
        if (attributeName != null && attributeName.startsWith("tableItems.")) {
            if (this.tableItems == null)
                this.tableItems = new pt.bratevex.alratro.model.data.cxa.TableItem();
            this.tableItems.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodosByCdDurIns".equalsIgnoreCase(attributeName))
            this.tablePeriodosByCdDurIns = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodosByCdDurIns.")) {
            if (this.tablePeriodosByCdDurIns == null)
                this.tablePeriodosByCdDurIns = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByCdDurIns.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodosByCdDuracao".equalsIgnoreCase(attributeName))
            this.tablePeriodosByCdDuracao = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodosByCdDuracao.")) {
            if (this.tablePeriodosByCdDuracao == null)
                this.tablePeriodosByCdDuracao = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByCdDuracao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            this.tableTipdis = (pt.bratevex.alratro.model.data.cse.TableTipdis) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipins".equalsIgnoreCase(attributeName))
            this.tableTipins = (pt.bratevex.alratro.model.data.cse.TableTipins) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipins.")) {
            if (this.tableTipins == null)
                this.tableTipins = new pt.bratevex.alratro.model.data.cse.TableTipins();
            this.tableTipins.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The Long codes and BigDecimal bounds are cast directly from the value.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codePespecial".equalsIgnoreCase(attributeName))
            this.codePespecial = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("minEctsCalcLect".equalsIgnoreCase(attributeName))
            this.minEctsCalcLect = (java.math.BigDecimal) attributeValue;
        if ("maxEctsCalcLect".equalsIgnoreCase(attributeName))
            this.maxEctsCalcLect = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once from ItemspropsId.Fields.values() under the class lock and reused afterwards.
        // The key names of Itemsprops are therefore exactly those of its id class, in the same
        // order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ItemspropsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ItemspropsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Itemsprops.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when ItemspropsId lists more than one field name.
        return (Itemsprops.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name id takes this path. Each part comes from the key's
        // getAttributeAsString and the parts are joined with colons, so two parts 5 and 7 give
        // 5:7. A null id gives empty parts, which leaves only the colons.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ItemspropsId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name goes to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes an empty string, and other values are trimmed after toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key. It stays null until a constructor, setter or name-based call sets it, and
     * an id. name creates it on demand.
     */
    private ItemspropsId id;
    private Long codeCurso;
    private Long codePespecial;
    private Long codePlano;
    private Long codeRamo;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cxa.TableItem tableItems;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByCdDurIns;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByCdDuracao;
    private pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis;
    private pt.bratevex.alratro.model.data.cse.TableTipins tableTipins;
    /**
     * The ECTS bounds are BigDecimal, so parsed decimal text keeps its exact digits and scale.
     */
    private java.math.BigDecimal minEctsCalcLect;
    private java.math.BigDecimal maxEctsCalcLect;
    /**
     * Cache of key names, filled once by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Itemsprops() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Itemsprops(ItemspropsId id) {
        this.id = id;
    }

    public ItemspropsId getId() {
        return this.id;
    }

    /**
     * The setters return this so calls can be chained, e.g. new
     * Itemsprops(id).setCodeCurso(1L).setCodePlano(2L).
     */
    public Itemsprops setId(ItemspropsId id) {
        this.id = id;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public Itemsprops setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodePespecial() {
        return this.codePespecial;
    }

    public Itemsprops setCodePespecial(Long codePespecial) {
        this.codePespecial = codePespecial;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public Itemsprops setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public Itemsprops setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Itemsprops setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableItem getTableItems() {
        return this.tableItems;
    }

    public Itemsprops setTableItems(pt.bratevex.alratro.model.data.cxa.TableItem tableItems) {
        this.tableItems = tableItems;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Itemsprops setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodosByCdDurIns() {
        return this.tablePeriodosByCdDurIns;
    }

    public Itemsprops setTablePeriodosByCdDurIns(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByCdDurIns) {
        this.tablePeriodosByCdDurIns = tablePeriodosByCdDurIns;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodosByCdDuracao() {
        return this.tablePeriodosByCdDuracao;
    }

    public Itemsprops setTablePeriodosByCdDuracao(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodosByCdDuracao) {
        this.tablePeriodosByCdDuracao = tablePeriodosByCdDuracao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipdis getTableTipdis() {
        return this.tableTipdis;
    }

    public Itemsprops setTableTipdis(pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis) {
        this.tableTipdis = tableTipdis;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipins getTableTipins() {
        return this.tableTipins;
    }

    public Itemsprops setTableTipins(pt.bratevex.alratro.model.data.cse.TableTipins tableTipins) {
        this.tableTipins = tableTipins;
        return this;
    }

    public java.math.BigDecimal getMinEctsCalcLect() {
        return this.minEctsCalcLect;
    }

    public Itemsprops setMinEctsCalcLect(java.math.BigDecimal minEctsCalcLect) {
        this.minEctsCalcLect = minEctsCalcLect;
        return this;
    }

    public java.math.BigDecimal getMaxEctsCalcLect() {
        return this.maxEctsCalcLect;
    }

    public Itemsprops setMaxEctsCalcLect(java.math.BigDecimal maxEctsCalcLect) {
        this.maxEctsCalcLect = maxEctsCalcLect;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the four Long codes after the class name and hash; a null code prints as
        // null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEPESPECIAL).append("='").append(getCodePespecial()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares only the text from the first " [" onward, which drops the class name and hash. Two
     * beans are therefore equal here when their four codes print the same, whatever their id,
     * links or bounds. With codeCurso 10 and the other three codes null, both sides read
     * [codeCurso='10' codePespecial='null' codePlano='null' codeRamo='null' ].
     */
    public boolean equals(Itemsprops other) {
        if (other == null)
            return false;
        String mine = toString();
        String theirs = other.toString();
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses the colon-joined form that getAttributeAsString(id) produces, giving part n to
        // the nth name in ItemspropsId.Fields.values(). A null value throws NullPointerException,
        // and fewer parts than fields throws ArrayIndexOutOfBoundsException. String.split drops
        // trailing empty parts, so 5: yields one part. this.id is replaced only after every part
        // is set.
        if ("id".equals(attributeName)) {
            ItemspropsId newID = new ItemspropsId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ItemspropsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Sets one key part from text and keeps the other parts of an existing key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ItemspropsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names create the related bean if absent and forward the rest of the name as text.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodosByCdDurIns.")) {
            if (this.tablePeriodosByCdDurIns == null)
                this.tablePeriodosByCdDurIns = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByCdDurIns.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodosByCdDuracao.")) {
            if (this.tablePeriodosByCdDuracao == null)
                this.tablePeriodosByCdDuracao = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodosByCdDuracao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipins.")) {
            if (this.tableTipins == null)
                this.tableTipins = new pt.bratevex.alratro.model.data.cse.TableTipins();
            this.tableTipins.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableItems.")) {
            if (this.tableItems == null)
                this.tableItems = new pt.bratevex.alratro.model.data.cxa.TableItem();
            this.tableItems.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name takes the related row's code as text. Null or empty text clears the
        // link; otherwise a new TableDiscip holding only codeDiscip replaces any earlier bean.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // Here the code goes into codeMoeda of a new TableMoedas.
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Both TablePeriodos links store the text as codePeriodo.
        if ("tablePeriodosByCdDurIns".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodosByCdDurIns = null;
            else {
                this.tablePeriodosByCdDurIns = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodosByCdDurIns.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        if ("tablePeriodosByCdDuracao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodosByCdDuracao = null;
            else {
                this.tablePeriodosByCdDuracao = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodosByCdDuracao.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // The text is trimmed and then parsed. Null or empty text clears the field, while
        // whitespace-only or non-numeric text throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePespecial".equalsIgnoreCase(attributeName))
            this.codePespecial = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the scale as written, so 1.50 stays 1.50 with scale 2. Null and empty
        // text follow the same rules as the codes.
        if ("minEctsCalcLect".equalsIgnoreCase(attributeName))
            this.minEctsCalcLect = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("maxEctsCalcLect".equalsIgnoreCase(attributeName))
            this.maxEctsCalcLect = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session rather than a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Itemsprops getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ItemspropsId id) {
        // A null key returns null without touching the session. session.load may return a proxy
        // without reading the database, so a missing row only surfaces when the proxy is first
        // used.
        if (id == null)
            return null;
        return (Itemsprops) session.load(Itemsprops.class, id);
    }

    public static Itemsprops getProxy(pt.bratevex.alratro.model.data.cxa.ItemspropsId id) {
        if (id == null)
            return null;
        // Works in the factory's current session. It opens and commits its own transaction only
        // when none is active, so a caller's running transaction is neither started nor committed
        // here.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Because load may defer the read, a proxy returned after the commit can still need its
        // session when it is first used.
        Itemsprops result = (Itemsprops) session.load(Itemsprops.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Itemsprops getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ItemspropsId id) {
        if (id == null)
            return null;
        // session.get reads the row at once and returns null when no row has this key.
        return (Itemsprops) session.get(Itemsprops.class, id);
    }

    public static Itemsprops getInstance(pt.bratevex.alratro.model.data.cxa.ItemspropsId id) {
        if (id == null)
            return null;
        // Uses the same transaction handling as getProxy(id), but get reads the row before any
        // commit and returns null if it is missing.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Itemsprops result = (Itemsprops) session.get(Itemsprops.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
