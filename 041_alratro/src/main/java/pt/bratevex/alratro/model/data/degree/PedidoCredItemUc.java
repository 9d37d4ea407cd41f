/*
 * Maps one row of the PedidoCredItemUc table in the "alratro" Hibernate session factory. Each bean
 * has sixteen scalar column values and four linked beans (PedidoCredItem, TableDiscip,
 * TableQualita, TableTipdis). Callers can use the typed getters and chainable setters, or work by
 * attribute name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A
 * dotted name such as "tableQualita.codeQualita" is handed to the linked bean, which is created
 * first if missing. On the query side, FK() starts a Relations path builder at the root, and
 * getDataSetInstance wraps the class in a HibernateDataSet keyed on the single primary key "id".
 * Both use the one shared PedidoCredItemUcFieldAttributes instance as their attribute metadata.
 */
package pt.bratevex.alratro.model.data.degree;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PedidoCredItemUc,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoCredItemUc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoCredItemUc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ACEITEALUNO = "aceiteAluno";
        public static final String DATA = "data";
        public static final String ECTS = "ects";
        public static final String EECC = "eecc";
        public static final String ID = "id";
        public static final String INSCRIREGID = "inscriRegId";
        public static final String NOTA = "nota";
        public static final String PEDIDOCREDITEMINSTANCEFROMID = "pedidoCredItemInstanceFromId";
        public static final String TABLEDISCIPBYCDDISMAEID = "tableDiscipByCdDisMaeId";
        public static final String TABLEDISCIPBYCDDISMAEINSTANCEFROMID = "tableDiscipByCdDisMaeInstanceFromId";
        public static final String TABLEDISCIPBYCDDISCIPID = "tableDiscipByCdDiscipId";
        public static final String TABLEDISCIPBYCDDISCIPINSTANCEFROMID = "tableDiscipByCdDiscipInstanceFromId";
        public static final String TABLEGRUPOSID = "tableGruposId";
        public static final String TABLEGRUPOSINSTANCEFROMID = "tableGruposInstanceFromId";
        public static final String TABLEQUALITAID = "tableQualitaId";
        public static final String TABLETIPDISID = "tableTipdisId";
        /**
         * The four relation names are declared here but are not returned by values().
         */
        public static final String PEDIDOCREDITEM = "pedidoCredItem";
        public static final String TABLEDISCIPBYCDDISCIP = "tableDiscipByCdDiscip";
        public static final String TABLEQUALITA = "tableQualita";
        public static final String TABLETIPDIS = "tableTipdis";

        /**
         * Builds a new list on every call, so a caller can change it without affecting others. It
         * holds the sixteen column attribute names in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACEITEALUNO);
            _fields.add(DATA);
            _fields.add(ECTS);
            _fields.add(EECC);
            _fields.add(ID);
            _fields.add(INSCRIREGID);
            _fields.add(NOTA);
            _fields.add(PEDIDOCREDITEMINSTANCEFROMID);
            _fields.add(TABLEDISCIPBYCDDISMAEID);
            _fields.add(TABLEDISCIPBYCDDISMAEINSTANCEFROMID);
            _fields.add(TABLEDISCIPBYCDDISCIPID);
            _fields.add(TABLEDISCIPBYCDDISCIPINSTANCEFROMID);
            _fields.add(TABLEGRUPOSID);
            _fields.add(TABLEGRUPOSINSTANCEFROMID);
            _fields.add(TABLEQUALITAID);
            _fields.add(TABLETIPDISID);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every bean; getDefinitions and getDataSetInstance both
     * hand out this same instance. Creating it initialises PedidoCredItemUcFieldAttributes, whose
     * static block fills the definitions.
     */
    public static PedidoCredItemUcFieldAttributes FieldAttributes = new PedidoCredItemUcFieldAttributes();

    @Override
    public PedidoCredItemUcFieldAttributes getDefinitions() {
        return PedidoCredItemUc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the builder to the enclosing bean and to the path built so far. FK() passes null
         * here to start at the root.
         */
        public Relations(String currentPath) {
            super(PedidoCredItemUc.this, currentPath);
        }

        /**
         * A throwaway PedidoCredItem is created only to reach its inner Relations class. That
         * builder gets this builder's path extended by the relation name, so chained calls such as
         * FK().pedidoCredItem().ID() build on the nested path.
         */
        public pt.bratevex.alratro.model.data.degree.PedidoCredItem.Relations pedidoCredItem() {
            pt.bratevex.alratro.model.data.degree.PedidoCredItem c = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            return c.new Relations(buildPath("pedidoCredItem"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscipByCdDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscipByCdDiscip"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipdis.Relations tableTipdis() {
            pt.bratevex.alratro.model.data.cse.TableTipdis c = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            return c.new Relations(buildPath("tableTipdis"));
        }

        /**
         * These methods return path strings for criteria, not values. Only the sixteen column
         * attributes have one; the linked beans are reached through the four relation methods
         * above.
         */
        public String ACEITEALUNO() {
            return buildPath("aceiteAluno");
        }

        public String DATA() {
            return buildPath("data");
        }

        public String ECTS() {
            return buildPath("ects");
        }

        public String EECC() {
            return buildPath("eecc");
        }

        public String ID() {
            return buildPath("id");
        }

        public String INSCRIREGID() {
            return buildPath("inscriRegId");
        }

        public String NOTA() {
            return buildPath("nota");
        }

        public String PEDIDOCREDITEMINSTANCEFROMID() {
            return buildPath("pedidoCredItemInstanceFromId");
        }

        public String TABLEDISCIPBYCDDISMAEID() {
            return buildPath("tableDiscipByCdDisMaeId");
        }

        public String TABLEDISCIPBYCDDISMAEINSTANCEFROMID() {
            return buildPath("tableDiscipByCdDisMaeInstanceFromId");
        }

        public String TABLEDISCIPBYCDDISCIPID() {
            return buildPath("tableDiscipByCdDiscipId");
        }

        public String TABLEDISCIPBYCDDISCIPINSTANCEFROMID() {
            return buildPath("tableDiscipByCdDiscipInstanceFromId");
        }

        public String TABLEGRUPOSID() {
            return buildPath("tableGruposId");
        }

        public String TABLEGRUPOSINSTANCEFROMID() {
            return buildPath("tableGruposInstanceFromId");
        }

        public String TABLEQUALITAID() {
            return buildPath("tableQualitaId");
        }

        public String TABLETIPDISID() {
            return buildPath("tableTipdisId");
        }

    }

    /**
     * Exists only so that FK() has an enclosing instance for the inner Relations class.
     */
    private static PedidoCredItemUc dummyObj = new PedidoCredItemUc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes every path built from this builder start at this table.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, so it also returns a new dataset on each call.
     */
    public IDataSet<PedidoCredItemUc> getDataSet() {
        return PedidoCredItemUc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoCredItemUc> getDataSetInstance() {
        // Each call builds a new HibernateDataSet from the class, the session factory looked up by
        // SESSION_FACTORY_NAME at that moment, the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(PedidoCredItemUc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case, so "NOTA" returns nota; the four linked beans are returned as
     * objects. Dotted paths are not resolved here. An unknown name returns null, just like a known
     * field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("aceiteAluno".equalsIgnoreCase(attributeName))
            return this.aceiteAluno;
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("ects".equalsIgnoreCase(attributeName))
            return this.ects;
        if ("eecc".equalsIgnoreCase(attributeName))
            return this.eecc;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("inscriRegId".equalsIgnoreCase(attributeName))
            return this.inscriRegId;
        if ("nota".equalsIgnoreCase(attributeName))
            return this.nota;
        if ("pedidoCredItem".equalsIgnoreCase(attributeName))
            return this.pedidoCredItem;
        if ("pedidoCredItemInstanceFromId".equalsIgnoreCase(attributeName))
            return this.pedidoCredItemInstanceFromId;
        if ("tableDiscipByCdDisMaeId".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDisMaeId;
        if ("tableDiscipByCdDisMaeInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDisMaeInstanceFromId;
        if ("tableDiscipByCdDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDiscip;
        if ("tableDiscipByCdDiscipId".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDiscipId;
        if ("tableDiscipByCdDiscipInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDiscipInstanceFromId;
        if ("tableGruposId".equalsIgnoreCase(attributeName))
            return this.tableGruposId;
        if ("tableGruposInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableGruposInstanceFromId;
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            return this.tableQualitaId;
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            return this.tableTipdis;
        if ("tableTipdisId".equalsIgnoreCase(attributeName))
            return this.tableTipdisId;
        return null;
    }

    /**
     * Each check is a separate if, and a name that matches none is ignored silently. An exact
     * relation name replaces the linked bean through a cast, so a value of the wrong type throws
     * ClassCastException. A dotted prefix is matched case-sensitively by startsWith, unlike the
     * case-insensitive exact checks. It creates the linked bean if missing and forwards the rest
     * of the name, so "tableQualita.codeQualita" sets "codeQualita" on tableQualita.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("pedidoCredItem".equalsIgnoreCase(attributeName))
            this.pedidoCredItem = (pt.bratevex.alratro.model.data.degree.PedidoCredItem) attributeValue;
        if (attributeName != null && attributeName.startsWith("pedidoCredItem.")) {
            if (this.pedidoCredItem == null)
                this.pedidoCredItem = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            // The split limit of 2 cuts only at the first dot, so "pedidoCredItem.a.b" hands "a.b"
            // to PedidoCredItem to resolve in turn.
            this.pedidoCredItem.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscipByCdDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDiscip.")) {
            if (this.tableDiscipByCdDiscip == null)
                this.tableDiscipByCdDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            this.tableTipdis = (pt.bratevex.alratro.model.data.cse.TableTipdis) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("aceiteAluno".equalsIgnoreCase(attributeName))
            this.aceiteAluno = (String) attributeValue;
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("ects".equalsIgnoreCase(attributeName))
            this.ects = (java.math.BigDecimal) attributeValue;
        if ("eecc".equalsIgnoreCase(attributeName))
            this.eecc = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("inscriRegId".equalsIgnoreCase(attributeName))
            this.inscriRegId = (Long) attributeValue;
        if ("nota".equalsIgnoreCase(attributeName))
            this.nota = (java.math.BigDecimal) attributeValue;
        // This assigns only the id field; unlike setPedidoCredItemInstanceFromId, it does not
        // rebuild the pedidoCredItem object.
        if ("pedidoCredItemInstanceFromId".equalsIgnoreCase(attributeName))
            this.pedidoCredItemInstanceFromId = (Long) attributeValue;
        if ("tableDiscipByCdDisMaeId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDisMaeId = (Long) attributeValue;
        if ("tableDiscipByCdDisMaeInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDisMaeInstanceFromId = (Long) attributeValue;
        if ("tableDiscipByCdDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDiscipId = (Long) attributeValue;
        if ("tableDiscipByCdDiscipInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDiscipInstanceFromId = (Long) attributeValue;
        if ("tableGruposId".equalsIgnoreCase(attributeName))
            this.tableGruposId = (Long) attributeValue;
        if ("tableGruposInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableGruposInstanceFromId = (Long) attributeValue;
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            this.tableQualitaId = (Long) attributeValue;
        if ("tableTipdisId".equalsIgnoreCase(attributeName))
            this.tableTipdisId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized, so concurrent first calls fill the list once. The returned list is the
        // shared static one, so a caller that changes it changes the key list for every bean.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: the single key gives "id", and keys "a" and "b" would give
     * "a,b". Every getPKFieldList call inside the loop takes the class lock.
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
     * Forwards to the definitions class, which returns null, so this table has no description
     * attribute.
     */
    public String getDescriptionField() {
        return PedidoCredItemUcFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoCredItemUc.getPKFieldList();
    }

    /**
     * With "id" as the only key this is false.
     */
    public boolean isCompositePK() {
        return (PedidoCredItemUc.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains would then throw NullPointerException.
     * Dotted names go to the inherited bean-path parser; other names are read through
     * getAttribute. A null value becomes "", and anything else becomes its trimmed toString, so a
     * nota of 12.50 gives "12.50".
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
     * Column values are object types, and null stands for "not set"; the string setters store
     * their input without trimming.
     */
    private String aceiteAluno;
    private java.util.Date data;
    private java.math.BigDecimal ects;
    private String eecc;
    private Long id;
    private Long inscriRegId;
    private java.math.BigDecimal nota;
    /**
     * The linked bean may only be a placeholder that holds its key, as created by setAttribute,
     * setAttributeFromString or setPedidoCredItemInstanceFromId.
     */
    private pt.bratevex.alratro.model.data.degree.PedidoCredItem pedidoCredItem;
    private Long pedidoCredItemInstanceFromId;
    private Long tableDiscipByCdDisMaeId;
    private Long tableDiscipByCdDisMaeInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDiscip;
    private Long tableDiscipByCdDiscipId;
    private Long tableDiscipByCdDiscipInstanceFromId;
    private Long tableGruposId;
    private Long tableGruposInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    private Long tableQualitaId;
    private pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis;
    private Long tableTipdisId;
    /**
     * Filled lazily by getPKFieldList and read only through it.
     */
    private static java.util.List<String> pkFieldList;

    public PedidoCredItemUc() {
    }

    public String getAceiteAluno() {
        return this.aceiteAluno;
    }

    /**
     * Setters return this, so calls can be chained, as in new
     * PedidoCredItemUc().setId(1L).setNota(n).
     */
    public PedidoCredItemUc setAceiteAluno(String aceiteAluno) {
        this.aceiteAluno = aceiteAluno;
        return this;
    }

    public java.util.Date getData() {
        return this.data;
    }

    public PedidoCredItemUc setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public java.math.BigDecimal getEcts() {
        return this.ects;
    }

    public PedidoCredItemUc setEcts(java.math.BigDecimal ects) {
        this.ects = ects;
        return this;
    }

    public String getEecc() {
        return this.eecc;
    }

    public PedidoCredItemUc setEecc(String eecc) {
        this.eecc = eecc;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoCredItemUc setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getInscriRegId() {
        return this.inscriRegId;
    }

    public PedidoCredItemUc setInscriRegId(Long inscriRegId) {
        this.inscriRegId = inscriRegId;
        return this;
    }

    public java.math.BigDecimal getNota() {
        return this.nota;
    }

    public PedidoCredItemUc setNota(java.math.BigDecimal nota) {
        this.nota = nota;
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.PedidoCredItem getPedidoCredItem() {
        return this.pedidoCredItem;
    }

    /**
     * This does not update pedidoCredItemInstanceFromId, so the id and the object can disagree
     * afterwards.
     */
    public PedidoCredItemUc setPedidoCredItem(pt.bratevex.alratro.model.data.degree.PedidoCredItem pedidoCredItem) {
        this.pedidoCredItem = pedidoCredItem;
        return this;
    }

    public Long getPedidoCredItemInstanceFromId() {
        return this.pedidoCredItemInstanceFromId;
    }

    /**
     * Also replaces pedidoCredItem: null when the id is null, otherwise a new PedidoCredItem built
     * from the id, so both stay paired. Among the other InstanceFromId setters, only the
     * TableDiscip one does the same.
     */
    public PedidoCredItemUc setPedidoCredItemInstanceFromId(Long pedidoCredItemInstanceFromId) {
        this.pedidoCredItemInstanceFromId = pedidoCredItemInstanceFromId;
        this.pedidoCredItem = pedidoCredItemInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.degree.PedidoCredItem(pedidoCredItemInstanceFromId);
        return this;
    }

    public Long getTableDiscipByCdDisMaeId() {
        return this.tableDiscipByCdDisMaeId;
    }

    public PedidoCredItemUc setTableDiscipByCdDisMaeId(Long tableDiscipByCdDisMaeId) {
        this.tableDiscipByCdDisMaeId = tableDiscipByCdDisMaeId;
        return this;
    }

    public Long getTableDiscipByCdDisMaeInstanceFromId() {
        return this.tableDiscipByCdDisMaeInstanceFromId;
    }

    public PedidoCredItemUc setTableDiscipByCdDisMaeInstanceFromId(Long tableDiscipByCdDisMaeInstanceFromId) {
        this.tableDiscipByCdDisMaeInstanceFromId = tableDiscipByCdDisMaeInstanceFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscipByCdDiscip() {
        return this.tableDiscipByCdDiscip;
    }

    public PedidoCredItemUc setTableDiscipByCdDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDiscip) {
        this.tableDiscipByCdDiscip = tableDiscipByCdDiscip;
        return this;
    }

    public Long getTableDiscipByCdDiscipId() {
        return this.tableDiscipByCdDiscipId;
    }

    public PedidoCredItemUc setTableDiscipByCdDiscipId(Long tableDiscipByCdDiscipId) {
        this.tableDiscipByCdDiscipId = tableDiscipByCdDiscipId;
        return this;
    }

    public Long getTableDiscipByCdDiscipInstanceFromId() {
        return this.tableDiscipByCdDiscipInstanceFromId;
    }

    public PedidoCredItemUc setTableDiscipByCdDiscipInstanceFromId(Long tableDiscipByCdDiscipInstanceFromId) {
        this.tableDiscipByCdDiscipInstanceFromId = tableDiscipByCdDiscipInstanceFromId;
        // Same pairing as for pedidoCredItem: null clears tableDiscipByCdDiscip, and any other id
        // builds a new TableDiscip from it.
        this.tableDiscipByCdDiscip = tableDiscipByCdDiscipInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableDiscip(tableDiscipByCdDiscipInstanceFromId);
        return this;
    }

    public Long getTableGruposId() {
        return this.tableGruposId;
    }

    public PedidoCredItemUc setTableGruposId(Long tableGruposId) {
        this.tableGruposId = tableGruposId;
        return this;
    }

    public Long getTableGruposInstanceFromId() {
        return this.tableGruposInstanceFromId;
    }

    public PedidoCredItemUc setTableGruposInstanceFromId(Long tableGruposInstanceFromId) {
        this.tableGruposInstanceFromId = tableGruposInstanceFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    public PedidoCredItemUc setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public Long getTableQualitaId() {
        return this.tableQualitaId;
    }

    public PedidoCredItemUc setTableQualitaId(Long tableQualitaId) {
        this.tableQualitaId = tableQualitaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipdis getTableTipdis() {
        return this.tableTipdis;
    }

    public PedidoCredItemUc setTableTipdis(pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis) {
        this.tableTipdis = tableTipdis;
        return this;
    }

    public Long getTableTipdisId() {
        return this.tableTipdisId;
    }

    public PedidoCredItemUc setTableTipdisId(Long tableTipdisId) {
        this.tableTipdisId = tableTipdisId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode in hex, then lists the sixteen column values as
        // name='value'. Null prints as 'null', and the linked beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACEITEALUNO).append("='").append(getAceiteAluno()).append("' ");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.ECTS).append("='").append(getEcts()).append("' ");
        buffer.append(Fields.EECC).append("='").append(getEecc()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.INSCRIREGID).append("='").append(getInscriRegId()).append("' ");
        buffer.append(Fields.NOTA).append("='").append(getNota()).append("' ");
        buffer.append(Fields.PEDIDOCREDITEMINSTANCEFROMID).append("='").append(getPedidoCredItemInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEDISCIPBYCDDISMAEID).append("='").append(getTableDiscipByCdDisMaeId()).append("' ");
        buffer.append(Fields.TABLEDISCIPBYCDDISMAEINSTANCEFROMID).append("='").append(getTableDiscipByCdDisMaeInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEDISCIPBYCDDISCIPID).append("='").append(getTableDiscipByCdDiscipId()).append("' ");
        buffer.append(Fields.TABLEDISCIPBYCDDISCIPINSTANCEFROMID).append("='").append(getTableDiscipByCdDiscipInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEGRUPOSID).append("='").append(getTableGruposId()).append("' ");
        buffer.append(Fields.TABLEGRUPOSINSTANCEFROMID).append("='").append(getTableGruposInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEQUALITAID).append("='").append(getTableQualitaId()).append("' ");
        buffer.append(Fields.TABLETIPDISID).append("='").append(getTableTipdisId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Object) rather than overriding it, so collections such as HashSet keep
     * using Object.equals. The match compares toString text, hashCode part included, and other
     * must not be null.
     */
    public boolean equals(PedidoCredItemUc other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted prefixes are forwarded to the linked bean as strings. For an exact relation name,
     * null or "" clears the link; any other text builds a new linked bean whose key attribute is
     * set from the text. Column names parse the trimmed text, and null or exactly "" gives null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("pedidoCredItem.")) {
            if (this.pedidoCredItem == null)
                this.pedidoCredItem = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            this.pedidoCredItem.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDiscip.")) {
            if (this.tableDiscipByCdDiscip == null)
                this.tableDiscipByCdDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pedidoCredItem".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pedidoCredItem = null;
            else {
                this.pedidoCredItem = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
                // A new PedidoCredItem replaces any existing one, even a loaded one, and gets only
                // its "id" attribute set.
                this.pedidoCredItem.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableDiscipByCdDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscipByCdDiscip = null;
            else {
                this.tableDiscipByCdDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                // TableDiscip is keyed here by "codeDiscip", not "id".
                this.tableDiscipByCdDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        // Strings are stored as given, without trimming, so "" stays "" rather than becoming null.
        if ("aceiteAluno".equalsIgnoreCase(attributeName))
            this.aceiteAluno = attributeValue;
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // " 6.5 " becomes 6.5. Text that is not numeric throws NumberFormatException. Whitespace
        // alone such as "  " passes the empty check, trims to "" and throws as well.
        if ("ects".equalsIgnoreCase(attributeName))
            this.ects = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("eecc".equalsIgnoreCase(attributeName))
            this.eecc = attributeValue;
        // " 42 " becomes 42L. Non-numeric text, whitespace-only text or a value outside the long
        // range throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("inscriRegId".equalsIgnoreCase(attributeName))
            this.inscriRegId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nota".equalsIgnoreCase(attributeName))
            this.nota = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // This sets only the id field; pedidoCredItem is left unchanged, unlike with
        // setPedidoCredItemInstanceFromId.
        if ("pedidoCredItemInstanceFromId".equalsIgnoreCase(attributeName))
            this.pedidoCredItemInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDiscipByCdDisMaeId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDisMaeId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDiscipByCdDisMaeInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDisMaeInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDiscipByCdDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDiscipId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDiscipByCdDiscipInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDiscipInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableGruposId".equalsIgnoreCase(attributeName))
            this.tableGruposId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableGruposInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableGruposInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            this.tableQualitaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipdisId".equalsIgnoreCase(attributeName))
            this.tableTipdisId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Looks up the "alratro" factory on every call; which session getCurrentSession returns
     * depends on how that factory is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
