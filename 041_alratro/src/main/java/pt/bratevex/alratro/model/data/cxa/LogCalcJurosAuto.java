/*
 * Holds a row with a Long id as the sole primary key, a Long itemContaJuro, a text situacao and a
 * reference to an Itemscc, and exposes them by name to the data-set framework in the superclass.
 * setAttribute and setAttributeFromString accept "itemscc.x" names and forward the rest to an
 * Itemscc created on demand. setAttributeFromString also turns plain text given for "itemscc" into
 * a new Itemscc that receives the text as its "id". Relations builds criteria paths from here into
 * Itemscc, and getDataSetInstance ties the class to the "alratro" session factory.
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
 * Bean with relations and attributes definitions for the table LogCalcJurosAuto,
 * hibernate sessionFactory alratro.
 *
 **/
public class LogCalcJurosAuto extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<LogCalcJurosAuto>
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

        public static final String ITEMCONTAJURO = "itemContaJuro";
        public static final String SITUACAO = "situacao";
        /**
         * ITEMSCC names the object reference. values() and toString cover only id, itemContaJuro
         * and situacao.
         */
        public static final String ITEMSCC = "itemscc";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ITEMCONTAJURO);
            _fields.add(SITUACAO);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions returns this one object.
     */
    public static LogCalcJurosAutoFieldAttributes FieldAttributes = new LogCalcJurosAutoFieldAttributes();

    @Override
    public LogCalcJurosAutoFieldAttributes getDefinitions() {
        return LogCalcJurosAuto.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(LogCalcJurosAuto.this, currentPath);
        }

        /**
         * A throwaway Itemscc supplies the enclosing instance that its inner Relations needs.
         * Passing buildPath("itemscc") lets later calls continue the path into Itemscc.
         */
        public pt.bratevex.alratro.model.data.cxa.Itemscc.Relations itemscc() {
            pt.bratevex.alratro.model.data.cxa.Itemscc c = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            return c.new Relations(buildPath("itemscc"));
        }

        public String ITEMCONTAJURO() {
            return buildPath("itemContaJuro");
        }

        public String SITUACAO() {
            return buildPath("situacao");
        }

    }

    /**
     * Placeholder so the static FK() can create the inner Relations class.
     */
    private static LogCalcJurosAuto dummyObj = new LogCalcJurosAuto();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<LogCalcJurosAuto> getDataSet() {
        return LogCalcJurosAuto.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<LogCalcJurosAuto> getDataSetInstance() {
        return new HibernateDataSet(LogCalcJurosAuto.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case. An unknown name returns null, and "itemscc" returns the nested object
     * itself.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("itemContaJuro".equalsIgnoreCase(attributeName))
            return this.itemContaJuro;
        if ("itemscc".equalsIgnoreCase(attributeName))
            return this.itemscc;
        if ("situacao".equalsIgnoreCase(attributeName))
            return this.situacao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent. Null or unknown names change nothing, and a value of the
        // wrong type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("itemscc".equalsIgnoreCase(attributeName))
            this.itemscc = (pt.bratevex.alratro.model.data.cxa.Itemscc) attributeValue;
        // This prefix test is case-sensitive. "itemscc.id" creates an Itemscc if none exists and
        // sets "id" on it, while "ITEMSCC.id" matches nothing.
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            // Splitting at the first dot only keeps deeper paths together, so "itemscc.a.b" hands
            // "a.b" to Itemscc.
            this.itemscc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("itemContaJuro".equalsIgnoreCase(attributeName))
            this.itemContaJuro = (Long) attributeValue;
        if ("situacao".equalsIgnoreCase(attributeName))
            this.situacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled lazily under the class lock with id alone; every caller gets the same cached
        // list.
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
        return LogCalcJurosAutoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return LogCalcJurosAuto.getPKFieldList();
    }

    /**
     * False here, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (LogCalcJurosAuto.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the superclass path parser. Otherwise null becomes "" and other
        // values are trimmed, so a Long 3 gives "3".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long itemContaJuro;
    private pt.bratevex.alratro.model.data.cxa.Itemscc itemscc;
    private String situacao;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public LogCalcJurosAuto() {
    }

    public Long getId() {
        return this.id;
    }

    public LogCalcJurosAuto setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getItemContaJuro() {
        return this.itemContaJuro;
    }

    public LogCalcJurosAuto setItemContaJuro(Long itemContaJuro) {
        this.itemContaJuro = itemContaJuro;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Itemscc getItemscc() {
        return this.itemscc;
    }

    public LogCalcJurosAuto setItemscc(pt.bratevex.alratro.model.data.cxa.Itemscc itemscc) {
        this.itemscc = itemscc;
        return this;
    }

    public String getSituacao() {
        return this.situacao;
    }

    public LogCalcJurosAuto setSituacao(String situacao) {
        this.situacao = situacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // itemscc is not printed, so the nested object plays no part in the string or in equals.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ITEMCONTAJURO).append("='").append(getItemContaJuro()).append("' ");
        buffer.append(Fields.SITUACAO).append("='").append(getSituacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload for LogCalcJurosAuto arguments that compares toString output; a null argument
     * throws NullPointerException.
     */
    public boolean equals(LogCalcJurosAuto other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Numeric fields map null or "" to null and otherwise parse the trimmed text, so " 9 "
        // gives 9. Text that is not a number throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Runs before the plain "itemscc" branch. The two never match the same name, since
        // "itemscc" itself has no dot.
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Replaces any existing Itemscc with a new one, so values set earlier through "itemscc.x"
        // are lost; set "itemscc" first, then its dotted fields. Null or "" clears the reference.
        if ("itemscc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.itemscc = null;
            else {
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
                // The text is passed to the new Itemscc as its "id" attribute, parsed by Itemscc's
                // own setAttributeFromString rules.
                this.itemscc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("itemContaJuro".equalsIgnoreCase(attributeName))
            this.itemContaJuro = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given: it is not trimmed, and "" stays "" rather than becoming null.
        if ("situacao".equalsIgnoreCase(attributeName))
            this.situacao = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory, so the result depends on that
     * factory's session context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
