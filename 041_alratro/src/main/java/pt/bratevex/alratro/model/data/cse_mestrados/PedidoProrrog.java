/*
 * Maps the PedidoProrrog table row onto the generic bean framework, with a Long id as its sole
 * primary key and a link to a Mestrados bean. Name-based access reads and writes these fields
 * case-insensitively, and names starting with "mestrados." are forwarded to the linked Mestrados,
 * which is created on demand. Relations and FK build criteria paths, including a hop into the
 * Mestrados Relations. getDataSetInstance and getSession connect to the "alratro" session factory.
 * Only id is listed in Fields.values and shown by toString, so the Mestrados link takes part in
 * neither.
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
 * Bean with relations and attributes definitions for the table PedidoProrrog,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoProrrog extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoProrrog>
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
        public static final String MESTRADOS = "mestrados";

        /**
         * Lists only ID; MESTRADOS exists as a name constant but is left out of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    public static PedidoProrrogFieldAttributes FieldAttributes = new PedidoProrrogFieldAttributes();

    @Override
    public PedidoProrrogFieldAttributes getDefinitions() {
        return PedidoProrrog.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PedidoProrrog.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            // A throwaway Mestrados is created only to own the nested Relations, whose path is
            // this relation's path extended with "mestrados", so chained calls reach Mestrados
            // attributes.
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

    }

    private static PedidoProrrog dummyObj = new PedidoProrrog();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Root Relations with a null path, hosted by the shared dummy instance because Relations
        // is an inner class.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoProrrog> getDataSet() {
        return PedidoProrrog.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoProrrog> getDataSetInstance() {
        // New data set on each call; the key string passed here is "id", from
        // getPKFieldListAsString.
        return new HibernateDataSet(PedidoProrrog.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For "mestrados" it returns the linked Mestrados object itself; dotted paths are not handled
     * here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        return null;
    }

    /**
     * The checks are independent ifs, not else-if. Exact names match case-insensitively, but the
     * "mestrados." prefix test is case-sensitive, so "Mestrados.id" matches nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        // For a path such as "mestrados.id", split with limit 2 keeps everything after the first
        // dot, so "id" goes to Mestrados.setAttribute, and "mestrados.a.b" passes "a.b" on. A
        // missing Mestrados is created first, so the value lands in a new, otherwise empty bean.
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with the single key name id, so isCompositePK returns
        // false and the joined key string is "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return PedidoProrrogFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoProrrog.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PedidoProrrog.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser; a null value becomes "" and any other
        // value is trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Linked Mestrados bean; null until it is set directly or created by a nested "mestrados."
     * write.
     */
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public PedidoProrrog() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns this for chaining, e.g. new PedidoProrrog().setId(7L).setMestrados(m).
     */
    public PedidoProrrog setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public PedidoProrrog setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only id is printed, so the Mestrados link never appears in the text.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PedidoProrrog other) {
        // An overload chosen only for a PedidoProrrog-typed argument; it compares toString output,
        // which includes the class name and hashCode as well as id, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears id; other text is trimmed and parsed, so whitespace-only or
        // non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Text such as "42" builds a fresh Mestrados and hands "42" to its setAttributeFromString
        // as id, so only a reference carrying its key is formed, replacing any earlier link and
        // its nested values.
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
