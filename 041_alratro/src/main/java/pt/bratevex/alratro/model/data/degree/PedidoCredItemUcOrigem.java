/*
 * Maps one PedidoCredItemUcOrigem row to a bean with six scalar attributes and a link to a parent
 * PedidoCredItem. The attributes are reachable through typed getters, fluent setters and
 * name-based access. Name-based reads go through getAttributeNoGraphNavigation, typed writes
 * through setAttribute and text writes through setAttributeFromString. Dotted names such as
 * pedidoCredItem.id are handed on to the linked parent bean. Relations builds criteria paths,
 * while getDataSetInstance, getSession and getPKFieldList tie the bean to the alratro Hibernate
 * session factory, with id as its only key.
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
 * Bean with relations and attributes definitions for the table PedidoCredItemUcOrigem,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoCredItemUcOrigem extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoCredItemUcOrigem>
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
         * These literals are repeated, not referenced, in getAttributeNoGraphNavigation,
         * setAttribute, setAttributeFromString and Relations, so renaming one here alone leaves
         * those name checks on the old spelling.
         */
        public static final String DATA = "data";
        public static final String ECTS = "ects";
        public static final String EECC = "eecc";
        public static final String ID = "id";
        public static final String NOME = "nome";
        public static final String NOTA = "nota";
        public static final String PEDIDOCREDITEM = "pedidoCredItem";

        /**
         * Builds a new list on each call, so callers may change it freely; it holds the six scalar
         * names and leaves out PEDIDOCREDITEM, so code iterating it never reaches the relation.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATA);
            _fields.add(ECTS);
            _fields.add(EECC);
            _fields.add(ID);
            _fields.add(NOME);
            _fields.add(NOTA);
            return _fields;
        }
    }

    /**
     * One shared definitions object for every instance; getDefinitions and getDataSetInstance both
     * hand out this same object.
     */
    public static PedidoCredItemUcOrigemFieldAttributes FieldAttributes = new PedidoCredItemUcOrigemFieldAttributes();

    @Override
    public PedidoCredItemUcOrigemFieldAttributes getDefinitions() {
        return PedidoCredItemUcOrigem.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as FK passes, roots the path at this bean; any other value is the
         * path of the bean that led here.
         */
        public Relations(String currentPath) {
            super(PedidoCredItemUcOrigem.this, currentPath);
        }

        /**
         * Creates a throwaway PedidoCredItem only because its Relations is an inner class needing
         * an enclosing instance; the result is rooted at this path plus pedidoCredItem, so a chain
         * like FK().pedidoCredItem() continues into the parent's attributes.
         */
        public pt.bratevex.alratro.model.data.degree.PedidoCredItem.Relations pedidoCredItem() {
            pt.bratevex.alratro.model.data.degree.PedidoCredItem c = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            return c.new Relations(buildPath("pedidoCredItem"));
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

        public String NOME() {
            return buildPath("nome");
        }

        public String NOTA() {
            return buildPath("nota");
        }

    }

    /**
     * Enclosing instance for FK; it carries no data and nothing here changes it.
     */
    private static PedidoCredItemUcOrigem dummyObj = new PedidoCredItemUcOrigem();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoCredItemUcOrigem> getDataSet() {
        return PedidoCredItemUcOrigem.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoCredItemUcOrigem> getDataSetInstance() {
        return new HibernateDataSet(PedidoCredItemUcOrigem.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so NOTA and nota both return the nota field; an unknown or
     * null name falls through to null, which looks the same to a caller as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("ects".equalsIgnoreCase(attributeName))
            return this.ects;
        if ("eecc".equalsIgnoreCase(attributeName))
            return this.eecc;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("nota".equalsIgnoreCase(attributeName))
            return this.nota;
        if ("pedidoCredItem".equalsIgnoreCase(attributeName))
            return this.pedidoCredItem;
        return null;
    }

    /**
     * Each test runs in turn without else, but the names are distinct, so at most one branch
     * fires. The exact name pedidoCredItem, in any case, replaces the link, while the
     * case-sensitive prefix pedidoCredItem. creates the parent when absent and forwards the rest.
     * A value of the wrong type throws ClassCastException from its cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("pedidoCredItem".equalsIgnoreCase(attributeName))
            this.pedidoCredItem = (pt.bratevex.alratro.model.data.degree.PedidoCredItem) attributeValue;
        if (attributeName != null && attributeName.startsWith("pedidoCredItem.")) {
            if (this.pedidoCredItem == null)
                this.pedidoCredItem = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            // A split limit of 2 keeps later dots in the remainder, so pedidoCredItem.a.b forwards
            // a.b to the parent.
            this.pedidoCredItem.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("ects".equalsIgnoreCase(attributeName))
            this.ects = (String) attributeValue;
        if ("eecc".equalsIgnoreCase(attributeName))
            this.eecc = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("nota".equalsIgnoreCase(attributeName))
            this.nota = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy creation under the class lock leaves one list shared by every caller, holding only
        // id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas; with the single key this yields id, and a two-key list of a and
     * b would give a,b.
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
        return PedidoCredItemUcOrigemFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoCredItemUcOrigem.getPKFieldList();
    }

    /**
     * False for this bean, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (PedidoCredItemUcOrigem.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to the inherited bean-path parser; plain names read the value, turn null
     * into an empty string and trim the toString form, so a nota of 14.50 yields 14.50 and a nome
     * of ' Algebra ' yields Algebra.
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

    private java.util.Date data;
    private String ects;
    private String eecc;
    private Long id;
    private String nome;
    private java.math.BigDecimal nota;
    private pt.bratevex.alratro.model.data.degree.PedidoCredItem pedidoCredItem;
    private static java.util.List<String> pkFieldList;

    public PedidoCredItemUcOrigem() {
    }

    public java.util.Date getData() {
        return this.data;
    }

    public PedidoCredItemUcOrigem setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public String getEcts() {
        return this.ects;
    }

    public PedidoCredItemUcOrigem setEcts(String ects) {
        this.ects = ects;
        return this;
    }

    public String getEecc() {
        return this.eecc;
    }

    public PedidoCredItemUcOrigem setEecc(String eecc) {
        this.eecc = eecc;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoCredItemUcOrigem setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public PedidoCredItemUcOrigem setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public java.math.BigDecimal getNota() {
        return this.nota;
    }

    public PedidoCredItemUcOrigem setNota(java.math.BigDecimal nota) {
        this.nota = nota;
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.PedidoCredItem getPedidoCredItem() {
        return this.pedidoCredItem;
    }

    public PedidoCredItemUcOrigem setPedidoCredItem(pt.bratevex.alratro.model.data.degree.PedidoCredItem pedidoCredItem) {
        this.pedidoCredItem = pedidoCredItem;
        return this;
    }

    /**
     * Prints the class name, hash code and the six scalar fields; the pedidoCredItem link is not
     * printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.ECTS).append("='").append(getEcts()).append("' ");
        buffer.append(Fields.EECC).append("='").append(getEecc()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.NOTA).append("='").append(getNota()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so two beans match only when their hash codes and all six scalar
     * fields print alike; the parent link plays no part, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(PedidoCredItemUcOrigem other) {
        return toString().equals(other.toString());
    }

    /**
     * Prefixed names forward to the parent's own text parser, and the exact name pedidoCredItem
     * builds a new parent holding only the given id. Null or an empty string clears a field.
     * Numbers are trimmed before parsing, so ' 7 ' gives id 7 and ' 12.5 ' gives nota 12.5; text
     * that does not parse throws NumberFormatException. String fields are stored untrimmed.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("pedidoCredItem.")) {
            if (this.pedidoCredItem == null)
                this.pedidoCredItem = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            this.pedidoCredItem.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pedidoCredItem".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pedidoCredItem = null;
            else {
                this.pedidoCredItem = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
                this.pedidoCredItem.setAttributeFromString("id", attributeValue);
            }
        }
        // Date parsing is delegated to AttributeParser.toDate; only null and the exact empty
        // string skip it.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("ects".equalsIgnoreCase(attributeName))
            this.ects = attributeValue;
        if ("eecc".equalsIgnoreCase(attributeName))
            this.eecc = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("nota".equalsIgnoreCase(attributeName))
            this.nota = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Asks the alratro factory for its current session instead of opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
