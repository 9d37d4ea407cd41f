/*
 * Holds one record keyed by a DisopcaoId, with five plain values and six related beans, and gives
 * name-based access to all of them. setAttribute and setAttributeFromString take either a direct
 * name or a dotted path such as "tableDiscip.codeDiscip"; for a path they create the related bean
 * if it is missing and pass it the rest of the name. The key becomes text by joining the
 * DisopcaoId parts with ':', and it is parsed back by splitting on ':', both in DisopcaoId.Fields
 * order. The static getProxy and getInstance methods load rows through Hibernate, beginning and
 * committing a transaction only when the current session has none active.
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
 * Bean with relations and attributes definitions for the table T_DISOPCAO,
 * hibernate sessionFactory alratro.
 *
 **/
public class Disopcao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Disopcao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDURINSCRICAO = "codeDurInscricao";
        public static final String NUMBERCREEUR = "numberCreEur";
        public static final String PUBLICO = "publico";
        public static final String PUBMOBINCOMING = "pubmobincoming";
        public static final String PUBMOBOUTGOING = "pubmoboutgoing";
        public static final String IDIOMASDIC = "idiomasDic";
        public static final String TABLECOMPONENTEFORMACAO = "tableComponenteFormacao";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEGRUPOS = "tableGrupos";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String TABLETIPDIS = "tableTipdis";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";

        /**
         * Lists only the five plain value names and leaves out the key and relation constants
         * above; they come in the same order that toString prints them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDURINSCRICAO);
            _fields.add(NUMBERCREEUR);
            _fields.add(PUBLICO);
            _fields.add(PUBMOBINCOMING);
            _fields.add(PUBMOBOUTGOING);
            return _fields;
        }
    }

    /**
     * Definitions shared by all Disopcao instances; getDefinitions returns them and every data set
     * receives them.
     */
    public static DisopcaoFieldAttributes FieldAttributes = new DisopcaoFieldAttributes();

    @Override
    public DisopcaoFieldAttributes getDefinitions() {
        return Disopcao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for the inherited buildPath: FK passes null for the top level,
         * and the nested relation methods pass the path built so far.
         */
        public Relations(String currentPath) {
            super(Disopcao.this, currentPath);
        }

        /**
         * A new empty DisopcaoId is created only because its Relations is an inner class; the
         * nested object starts from buildPath("id"), so further calls extend the key's path.
         */
        public DisopcaoId.Relations id() {
            DisopcaoId c = new DisopcaoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path of the key as a whole, while id() lets a caller go on into the key's own
         * parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Every relation method here follows the same pattern: an empty bean of the related type
         * hosts a Relations whose prefix is this level's path to that relation.
         */
        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.Relations tableComponenteFormacao() {
            pt.bratevex.alratro.model.data.cse.TableComponenteFormacao c = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            return c.new Relations(buildPath("tableComponenteFormacao"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrupos.Relations tableGrupos() {
            pt.bratevex.alratro.model.data.cse.TableGrupos c = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            return c.new Relations(buildPath("tableGrupos"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipdis.Relations tableTipdis() {
            pt.bratevex.alratro.model.data.cse.TableTipdis c = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            return c.new Relations(buildPath("tableTipdis"));
        }

        public String CODEDURINSCRICAO() {
            return buildPath("codeDurInscricao");
        }

        public String NUMBERCREEUR() {
            return buildPath("numberCreEur");
        }

        public String PUBLICO() {
            return buildPath("publico");
        }

        public String PUBMOBINCOMING() {
            return buildPath("pubmobincoming");
        }

        public String PUBMOBOUTGOING() {
            return buildPath("pubmoboutgoing");
        }

    }

    /**
     * Enclosing instance needed to create the inner Relations returned by FK; it holds no data.
     */
    private static Disopcao dummyObj = new Disopcao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Disopcao> getDataSet() {
        return Disopcao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Disopcao> getDataSetInstance() {
        // The key columns come from getPKFieldListAsString, that is, the DisopcaoId part names
        // joined with commas.
        return new HibernateDataSet(Disopcao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Covers the key and the eleven other attributes but does not follow dotted paths; a null or
     * unmatched name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            return this.codeDurInscricao;
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            return this.numberCreEur;
        if ("publico".equalsIgnoreCase(attributeName))
            return this.publico;
        if ("pubmobincoming".equalsIgnoreCase(attributeName))
            return this.pubmobincoming;
        if ("pubmoboutgoing".equalsIgnoreCase(attributeName))
            return this.pubmoboutgoing;
        if ("tableComponenteFormacao".equalsIgnoreCase(attributeName))
            return this.tableComponenteFormacao;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            return this.tableGrupos;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            return this.tableTipdis;
        return null;
    }

    /**
     * An exact name match, ignoring case, replaces the whole field; a value of another type fails
     * the cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.DisopcaoId) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. For "id.x" the key is
        // created if it is null and then receives setAttribute("x", value). split with limit 2
        // keeps any later dots, so "id.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DisopcaoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableComponenteFormacao".equalsIgnoreCase(attributeName))
            this.tableComponenteFormacao = (pt.bratevex.alratro.model.data.cse.TableComponenteFormacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableComponenteFormacao.")) {
            if (this.tableComponenteFormacao == null)
                this.tableComponenteFormacao = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            this.tableComponenteFormacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            this.tableGrupos = (pt.bratevex.alratro.model.data.cse.TableGrupos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            this.tableTipdis = (pt.bratevex.alratro.model.data.cse.TableTipdis) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain values are assigned by cast, so numberCreEur must be a BigDecimal or null, and the
        // other four must be Strings or null.
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            this.codeDurInscricao = (String) attributeValue;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = (java.math.BigDecimal) attributeValue;
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = (String) attributeValue;
        if ("pubmobincoming".equalsIgnoreCase(attributeName))
            this.pubmobincoming = (String) attributeValue;
        if ("pubmoboutgoing".equalsIgnoreCase(attributeName))
            this.pubmoboutgoing = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from DisopcaoId.Fields.values and then reused; the
        // list itself is returned, so changes a caller makes are seen by every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DisopcaoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key part names with commas and no spaces; parts a and b would give "a,b".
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
        return DisopcaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Disopcao.getPKFieldList();
    }

    /**
     * True only when DisopcaoId lists more than one key part.
     */
    public boolean isCompositePK() {
        return (Disopcao.getPKFieldList().size() > 1);
    }

    /**
     * Only "id", matched with case, takes this branch: the key parts are joined with ':', and each
     * part is empty when id is null, so a null id gives only the separators. Dotted names go to
     * the inherited path parser, and any other value becomes "" for null or else its trimmed text.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DisopcaoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; it stays null until it is set directly or created by a dotted setAttribute or
     * setAttributeFromString call.
     */
    private DisopcaoId id;
    /** column CD_DUR_INSCRICAO */
    private String codeDurInscricao;
    /**
     * Related beans are held as whole objects, and the dotted setters create them on demand when a
     * path reaches them.
     */
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    /**
     * Kept as BigDecimal, so setAttributeFromString parses it with new BigDecimal and keeps the
     * scale of the text; for example "6.0" stays at scale 1.
     */
    private java.math.BigDecimal numberCreEur;
    private String publico;
    private String pubmobincoming;
    private String pubmoboutgoing;
    private pt.bratevex.alratro.model.data.cse.TableComponenteFormacao tableComponenteFormacao;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis;
    private static java.util.List<String> pkFieldList;

    public Disopcao() {
    }

    /**
     * Sets only the key; every other attribute starts as null.
     */
    public Disopcao(DisopcaoId id) {
        this.id = id;
    }

    public DisopcaoId getId() {
        return this.id;
    }

    public Disopcao setId(DisopcaoId id) {
        this.id = id;
        return this;
    }

    public String getCodeDurInscricao() {
        return this.codeDurInscricao;
    }

    /**
     * Setters return this so that several calls can be chained on one bean.
     */
    public Disopcao setCodeDurInscricao(String codeDurInscricao) {
        this.codeDurInscricao = codeDurInscricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    public Disopcao setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    public java.math.BigDecimal getNumberCreEur() {
        return this.numberCreEur;
    }

    public Disopcao setNumberCreEur(java.math.BigDecimal numberCreEur) {
        this.numberCreEur = numberCreEur;
        return this;
    }

    public String getPublico() {
        return this.publico;
    }

    public Disopcao setPublico(String publico) {
        this.publico = publico;
        return this;
    }

    public String getPubmobincoming() {
        return this.pubmobincoming;
    }

    public Disopcao setPubmobincoming(String pubmobincoming) {
        this.pubmobincoming = pubmobincoming;
        return this;
    }

    public String getPubmoboutgoing() {
        return this.pubmoboutgoing;
    }

    public Disopcao setPubmoboutgoing(String pubmoboutgoing) {
        this.pubmoboutgoing = pubmoboutgoing;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableComponenteFormacao getTableComponenteFormacao() {
        return this.tableComponenteFormacao;
    }

    public Disopcao setTableComponenteFormacao(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao tableComponenteFormacao) {
        this.tableComponenteFormacao = tableComponenteFormacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Disopcao setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrupos getTableGrupos() {
        return this.tableGrupos;
    }

    public Disopcao setTableGrupos(pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos) {
        this.tableGrupos = tableGrupos;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public Disopcao setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipdis getTableTipdis() {
        return this.tableTipdis;
    }

    public Disopcao setTableTipdis(pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis) {
        this.tableTipdis = tableTipdis;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text lists only the five plain values; the key and the related beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDURINSCRICAO).append("='").append(getCodeDurInscricao()).append("' ");
        buffer.append(Fields.NUMBERCREEUR).append("='").append(getNumberCreEur()).append("' ");
        buffer.append(Fields.PUBLICO).append("='").append(getPublico()).append("' ");
        buffer.append(Fields.PUBMOBINCOMING).append("='").append(getPubmobincoming()).append("' ");
        buffer.append(Fields.PUBMOBOUTGOING).append("='").append(getPubmoboutgoing()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, so two beans match only if their hash codes and five plain
     * values print the same. other must not be null. Java picks this overload over equals(Object)
     * only when the argument's static type is Disopcao.
     */
    public boolean equals(Disopcao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // "id", matched with case, rebuilds the key from text shaped like the output of
        // getAttributeAsString("id"): the value is split on ':' and each piece goes to the
        // DisopcaoId field at the same position in Fields order. The value must not be null and
        // must give one piece per field, and String.split drops trailing empty pieces.
        if ("id".equals(attributeName)) {
            DisopcaoId newID = new DisopcaoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DisopcaoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted path hands the rest of the name to the related bean's own
        // setAttributeFromString, creating that bean first if it is null; "tableGrupos.x" builds a
        // TableGrupos when needed and sets x on it.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DisopcaoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableComponenteFormacao.")) {
            if (this.tableComponenteFormacao == null)
                this.tableComponenteFormacao = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            this.tableComponenteFormacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableDiscip value is taken as a codeDiscip: null or "" clears the relation, and
        // any other value replaces it with a new TableDiscip holding just that code, dropping the
        // previous object.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // The same rule applies to tablePeriodos, whose bare value is stored as codePeriodo on a
        // new TablePeriodos.
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // Text values are stored as given, untrimmed and with "" kept, unlike numberCreEur.
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            this.codeDurInscricao = attributeValue;
        // Null or "" clears the value; other text is trimmed and parsed, so " 7.5 " becomes 7.5,
        // and text that does not parse throws NumberFormatException.
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = attributeValue;
        if ("pubmobincoming".equalsIgnoreCase(attributeName))
            this.pubmobincoming = attributeValue;
        if ("pubmoboutgoing".equalsIgnoreCase(attributeName))
            this.pubmoboutgoing = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory; the bean opens and closes none itself.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before the session is touched. Hibernate's load may return an
     * uninitialised proxy without querying, and a row that does not exist is then reported only
     * when the proxy is used, not here.
     */
    public static Disopcao getProxy(Session session, pt.bratevex.alratro.model.data.cse.DisopcaoId id) {
        if (id == null)
            return null;
        return (Disopcao) session.load(Disopcao.class, id);
    }

    /**
     * Uses the current session. If no transaction is active it begins one and commits it right
     * after load; otherwise it leaves the caller's transaction alone, so the caller's own commit
     * or rollback still applies.
     */
    public static Disopcao getProxy(pt.bratevex.alratro.model.data.cse.DisopcaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disopcao result = (Disopcao) session.load(Disopcao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get reads from the session cache or the database at once and returns null when no row has
     * this key; the caller owns the session and its transaction.
     */
    public static Disopcao getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.DisopcaoId id) {
        if (id == null)
            return null;
        return (Disopcao) session.get(Disopcao.class, id);
    }

    /**
     * Handles the transaction the same way as getProxy but uses get, so a missing row gives null
     * rather than a proxy.
     */
    public static Disopcao getInstance(pt.bratevex.alratro.model.data.cse.DisopcaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disopcao result = (Disopcao) session.get(Disopcao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
