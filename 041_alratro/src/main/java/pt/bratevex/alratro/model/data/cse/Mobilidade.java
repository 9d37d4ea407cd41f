/*
 * Holds one Mobilidade row from the "alratro" Hibernate session factory. It has scalar columns id,
 * idAluno, modo and tableNacionaId, plus eight references to other beans, two of them from the
 * model.data.alratro package and the rest from cse. Attributes are read and written by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A dotted name is
 * passed on to the matching nested bean, which is created if absent. Relations and FK produce
 * criteria path strings, and getDataSetInstance wraps the class, session factory, key list and
 * shared FieldAttributes into a HibernateDataSet. The primary-key list is built lazily once and
 * held statically.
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
 * Bean with relations and attributes definitions for the table Mobilidade,
 * hibernate sessionFactory alratro.
 *
 **/
public class Mobilidade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Mobilidade>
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
         * The constants cover both scalar columns and relation property names; the relation names
         * match the strings used in the name-based accessors below.
         */
        public static final String ID = "id";
        public static final String IDALUNO = "idAluno";
        public static final String MODO = "modo";
        public static final String TABLENACIONAID = "tableNacionaId";
        public static final String RAMOS = "ramos";
        public static final String TABLEAREAESTUDO = "tableAreaEstudo";
        public static final String TABLEINSTACOLMOB = "tableInstAcolMob";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String TABLEPROGMOBILIDADE = "tableProgMobilidade";
        public static final String TABLETIPOPROGMOB = "tableTipoProgMob";

        /**
         * Returns only the four scalar columns ID, IDALUNO, MODO and TABLENACIONAID; none of the
         * eight relation names is included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(IDALUNO);
            _fields.add(MODO);
            _fields.add(TABLENACIONAID);
            return _fields;
        }
    }

    /**
     * There is a single definitions object for the class, shared by every bean and passed to each
     * data set built below. Creating it runs MobilidadeFieldAttributes' own initialisation first.
     */
    public static MobilidadeFieldAttributes FieldAttributes = new MobilidadeFieldAttributes();

    @Override
    public MobilidadeFieldAttributes getDefinitions() {
        return Mobilidade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as passed by FK, roots the paths at this bean. Nested Relations
         * receive the parent's path already extended by the property name.
         */
        public Relations(String currentPath) {
            super(Mobilidade.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method creates a fresh, empty target bean only to reach its inner
         * Relations class, which needs an enclosing instance. The result is prefixed with this
         * path plus the property name, so calls can chain from Mobilidade into the related bean's
         * attributes.
         */
        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramos() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableAreaEstudo.Relations tableAreaEstudo() {
            pt.bratevex.alratro.model.data.cse.TableAreaEstudo c = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            return c.new Relations(buildPath("tableAreaEstudo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableInstAcolMob.Relations tableInstAcolMob() {
            pt.bratevex.alratro.model.data.cse.TableInstAcolMob c = new pt.bratevex.alratro.model.data.cse.TableInstAcolMob();
            return c.new Relations(buildPath("tableInstAcolMob"));
        }

        /**
         * TableInstituic and TableNaciona are taken from the model.data.alratro package, while the
         * other related beans come from cse.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableProgMobilidade.Relations tableProgMobilidade() {
            pt.bratevex.alratro.model.data.cse.TableProgMobilidade c = new pt.bratevex.alratro.model.data.cse.TableProgMobilidade();
            return c.new Relations(buildPath("tableProgMobilidade"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipoProgMob.Relations tableTipoProgMob() {
            pt.bratevex.alratro.model.data.cse.TableTipoProgMob c = new pt.bratevex.alratro.model.data.cse.TableTipoProgMob();
            return c.new Relations(buildPath("tableTipoProgMob"));
        }

        /**
         * The scalar path methods only extend the current path by the column name; they create no
         * objects.
         */
        public String IDALUNO() {
            return buildPath("idAluno");
        }

        public String MODO() {
            return buildPath("modo");
        }

        public String TABLENACIONAID() {
            return buildPath("tableNacionaId");
        }

    }

    /**
     * Gives the static FK() an enclosing instance for the non-static inner Relations class; it
     * carries no row data.
     */
    private static Mobilidade dummyObj = new Mobilidade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The returned Relations has a null path, so its paths start at Mobilidade itself.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Mobilidade> getDataSet() {
        return Mobilidade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Mobilidade> getDataSetInstance() {
        // Each call creates a new data set; the key string passed along is "id".
        return new HibernateDataSet(Mobilidade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * There are twelve names, matched case-insensitively. tableNaciona returns the related bean,
     * while tableNacionaId returns the separate Long column. Any other name yields null, as does
     * an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idAluno".equalsIgnoreCase(attributeName))
            return this.idAluno;
        if ("modo".equalsIgnoreCase(attributeName))
            return this.modo;
        if ("ramos".equalsIgnoreCase(attributeName))
            return this.ramos;
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            return this.tableAreaEstudo;
        if ("tableInstAcolMob".equalsIgnoreCase(attributeName))
            return this.tableInstAcolMob;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            return this.tableNacionaId;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tableProgMobilidade".equalsIgnoreCase(attributeName))
            return this.tableProgMobilidade;
        if ("tableTipoProgMob".equalsIgnoreCase(attributeName))
            return this.tableTipoProgMob;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A value of the wrong type fails at the cast with ClassCastException. Each name matches
        // at most one branch, because a plain name such as "ramos" can never also start with
        // "ramos.", so the order of the tests does not change the result.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ramos".equalsIgnoreCase(attributeName))
            this.ramos = (pt.bratevex.alratro.model.data.cse.Ramos) attributeValue;
        // The dot in the prefix keeps this branch from matching names such as "ramosX". The test
        // is case-sensitive, unlike the plain-name comparisons.
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            // split("\\.", 2) keeps everything after the first dot. For example, "ramos.a.b"
            // forwards "a.b" to Ramos.setAttribute, which resolves the rest of the path itself.
            this.ramos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            this.tableAreaEstudo = (pt.bratevex.alratro.model.data.cse.TableAreaEstudo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstAcolMob".equalsIgnoreCase(attributeName))
            this.tableInstAcolMob = (pt.bratevex.alratro.model.data.cse.TableInstAcolMob) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstAcolMob.")) {
            if (this.tableInstAcolMob == null)
                this.tableInstAcolMob = new pt.bratevex.alratro.model.data.cse.TableInstAcolMob();
            this.tableInstAcolMob.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        // For example, "tableInstituic.codeInstituic" creates a TableInstituic if none is held yet
        // and passes "codeInstituic" with the value on to that bean.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProgMobilidade".equalsIgnoreCase(attributeName))
            this.tableProgMobilidade = (pt.bratevex.alratro.model.data.cse.TableProgMobilidade) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProgMobilidade.")) {
            if (this.tableProgMobilidade == null)
                this.tableProgMobilidade = new pt.bratevex.alratro.model.data.cse.TableProgMobilidade();
            this.tableProgMobilidade.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoProgMob".equalsIgnoreCase(attributeName))
            this.tableTipoProgMob = (pt.bratevex.alratro.model.data.cse.TableTipoProgMob) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoProgMob.")) {
            if (this.tableTipoProgMob == null)
                this.tableTipoProgMob = new pt.bratevex.alratro.model.data.cse.TableTipoProgMob();
            this.tableTipoProgMob.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The scalar columns are assigned last. idAluno and tableNacionaId must be Long and modo
        // must be String, otherwise the cast throws.
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = (Long) attributeValue;
        if ("modo".equalsIgnoreCase(attributeName))
            this.modo = (String) attributeValue;
        // tableNacionaId is stored independently of the tableNaciona reference; setting one leaves
        // the other unchanged.
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so concurrent first calls build the list only once. The same
        // list object is returned to every caller, so changing it would change the key for all of
        // them.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and puts no separator before the first. With the single key
     * "id" the result is "id".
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
        return MobilidadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Mobilidade.getPKFieldList();
    }

    /**
     * Returns false for this bean because the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (Mobilidade.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted path such as "tableNaciona.codeNaciona" goes to the inherited bean-path parser.
        // Plain names go through getAttribute, with null mapped to "" and any other value trimmed.
        // A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * id is the sole primary-key column, as getPKFieldList shows.
     */
    private Long id;
    private Long idAluno;
    private String modo;
    private pt.bratevex.alratro.model.data.cse.Ramos ramos;
    private pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo;
    private pt.bratevex.alratro.model.data.cse.TableInstAcolMob tableInstAcolMob;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    /**
     * This raw column sits alongside the tableNaciona reference; the bean does nothing to keep the
     * two consistent.
     */
    private Long tableNacionaId;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private pt.bratevex.alratro.model.data.cse.TableProgMobilidade tableProgMobilidade;
    private pt.bratevex.alratro.model.data.cse.TableTipoProgMob tableTipoProgMob;
    /**
     * Stays null until the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Mobilidade() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Each setter returns this, so calls can be chained, for example new
     * Mobilidade().setId(5L).setModo("P").
     */
    public Mobilidade setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdAluno() {
        return this.idAluno;
    }

    public Mobilidade setIdAluno(Long idAluno) {
        this.idAluno = idAluno;
        return this;
    }

    public String getModo() {
        return this.modo;
    }

    public Mobilidade setModo(String modo) {
        this.modo = modo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Ramos getRamos() {
        return this.ramos;
    }

    public Mobilidade setRamos(pt.bratevex.alratro.model.data.cse.Ramos ramos) {
        this.ramos = ramos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreaEstudo getTableAreaEstudo() {
        return this.tableAreaEstudo;
    }

    public Mobilidade setTableAreaEstudo(pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo) {
        this.tableAreaEstudo = tableAreaEstudo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableInstAcolMob getTableInstAcolMob() {
        return this.tableInstAcolMob;
    }

    public Mobilidade setTableInstAcolMob(pt.bratevex.alratro.model.data.cse.TableInstAcolMob tableInstAcolMob) {
        this.tableInstAcolMob = tableInstAcolMob;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Mobilidade setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public Mobilidade setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public Long getTableNacionaId() {
        return this.tableNacionaId;
    }

    public Mobilidade setTableNacionaId(Long tableNacionaId) {
        this.tableNacionaId = tableNacionaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public Mobilidade setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableProgMobilidade getTableProgMobilidade() {
        return this.tableProgMobilidade;
    }

    public Mobilidade setTableProgMobilidade(pt.bratevex.alratro.model.data.cse.TableProgMobilidade tableProgMobilidade) {
        this.tableProgMobilidade = tableProgMobilidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipoProgMob getTableTipoProgMob() {
        return this.tableTipoProgMob;
    }

    public Mobilidade setTableTipoProgMob(pt.bratevex.alratro.model.data.cse.TableTipoProgMob tableTipoProgMob) {
        this.tableTipoProgMob = tableTipoProgMob;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output begins with the class name, "@" and the hex hashCode. After "[" come only the
        // four scalar fields; relation references are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDALUNO).append("='").append(getIdAluno()).append("' ");
        buffer.append(Fields.MODO).append("='").append(getModo()).append("' ");
        buffer.append(Fields.TABLENACIONAID).append("='").append(getTableNacionaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload taking Mobilidade, not an override of equals(Object), so collections
     * calling equals(Object) do not reach it. A null argument gives false.
     */
    public boolean equals(Mobilidade other) {
        if (other == null)
            return false;
        // The comparison starts at the first '['. Neither the class name nor the hex hash contains
        // '[', so the identity prefix is skipped. Two beans with id 5, idAluno 9, modo "P" and
        // tableNacionaId 1 are equal even as distinct objects, and their relation fields are not
        // compared.
        String text = toString();
        String otherText = other.toString();
        return text.substring(text.indexOf('[')).equals(otherText.substring(otherText.indexOf('[')));
    }

    /**
     * A null or "" numeric value clears the field; any other value is trimmed and parsed, so " 12
     * " becomes 12L and non-numeric text throws NumberFormatException. Dotted names are forwarded
     * with the text after the first dot to the nested bean's own setAttributeFromString, creating
     * that bean if absent.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstAcolMob.")) {
            if (this.tableInstAcolMob == null)
                this.tableInstAcolMob = new pt.bratevex.alratro.model.data.cse.TableInstAcolMob();
            this.tableInstAcolMob.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProgMobilidade.")) {
            if (this.tableProgMobilidade == null)
                this.tableProgMobilidade = new pt.bratevex.alratro.model.data.cse.TableProgMobilidade();
            this.tableProgMobilidade.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoProgMob.")) {
            if (this.tableTipoProgMob == null)
                this.tableTipoProgMob = new pt.bratevex.alratro.model.data.cse.TableTipoProgMob();
            this.tableTipoProgMob.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only four relations accept a plain key string: ramos, tableInstituic, tableNaciona and
        // tablePeriodolectivo. A plain "tableAreaEstudo", "tableInstAcolMob",
        // "tableProgMobilidade" or "tableTipoProgMob" matches no branch here, so such a call
        // changes nothing. A null or "" value drops the reference, and any other value replaces it
        // with a new bean that has only its key set.
        if ("ramos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ramos = null;
            else {
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
                this.ramos.setAttributeFromString("id", attributeValue);
            }
        }
        // The key attribute differs by target. For example, "123" here creates a TableInstituic
        // and hands "123" to its codeInstituic, while ramos and tablePeriodolectivo put the value
        // into "id".
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                // The value becomes TableNaciona's codeNaciona; the separate tableNacionaId field
                // is not touched.
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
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
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // modo is stored as given, with no trimming and no parsing, so both null and "" are kept
        // unchanged.
        if ("modo".equalsIgnoreCase(attributeName))
            this.modo = attributeValue;
        // This is parsed like the other numeric columns; it is independent of the tableNaciona
        // branch above.
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session; what that session is bound to depends on the
        // factory's configured session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
