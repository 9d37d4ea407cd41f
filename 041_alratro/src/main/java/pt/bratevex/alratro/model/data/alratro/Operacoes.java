/*
 * Maps one row of the Operacoes table of the alratro session factory to a bean of three columns,
 * operId, operacao and registerId, with operId as the single primary key. Code reaches the fields
 * by name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which
 * match plain names ignoring case. The typed setters return the bean so calls can be chained.
 * Static helpers build a new HibernateDataSet from the class, the named session factory, the
 * comma-joined key list and the shared OperacoesFieldAttributes. FK() returns a Relations object
 * whose methods give column paths for criteria.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Operacoes,
 * hibernate sessionFactory alratro.
 *
 **/
public class Operacoes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Operacoes>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String REGISTERID = "registerId";
        public static final String OPERACAO = "operacao";
        public static final String OPERID = "operId";

        /**
         * Builds a new list on each call, in the fixed order registerId, operacao, operId, so a
         * caller may change the list without affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(REGISTERID);
            _fields.add(OPERACAO);
            _fields.add(OPERID);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every Operacoes instance, and getDefinitions hands back
     * this same object instead of building one per bean.
     */
    public static OperacoesFieldAttributes FieldAttributes = new OperacoesFieldAttributes();

    @Override
    public OperacoesFieldAttributes getDefinitions() {
        return Operacoes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so an enclosing Operacoes must exist to create it.
         * currentPath is the prefix that buildPath extends, and FK passes null for a path that
         * starts at this table.
         */
        public Relations(String currentPath) {
            super(Operacoes.this, currentPath);
        }

        /**
         * Each of these methods returns the path of one column under the current prefix, for use
         * in criteria.
         */
        public String REGISTERID() {
            return buildPath("registerId");
        }

        public String OPERACAO() {
            return buildPath("operacao");
        }

        public String OPERID() {
            return buildPath("operId");
        }

    }

    /**
     * Used only as the enclosing instance that FK needs to create the inner Relations class. Its
     * own field values are never read here.
     */
    private static Operacoes dummyObj = new Operacoes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Operacoes> getDataSet() {
        // Delegates to the static factory, so each call creates a new HibernateDataSet and none is
        // cached.
        return Operacoes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Operacoes> getDataSetInstance() {
        // Key names are passed as one comma-joined string, which for this table is just "operId".
        return new HibernateDataSet(Operacoes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the raw field for a plain name matched ignoring case, so "OPERID" gives operId. An
     * unknown name, a null name or a dotted path gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("operacao".equalsIgnoreCase(attributeName))
            return this.operacao;
        if ("operId".equalsIgnoreCase(attributeName))
            return this.operId;
        return null;
    }

    /**
     * Every test runs, but the names are distinct, so at most one field is written and an unknown
     * name changes nothing. The value is cast, so a non-Long value for an id field throws
     * ClassCastException, while null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
        if ("operacao".equalsIgnoreCase(attributeName))
            this.operacao = (String) attributeValue;
        if ("operId".equalsIgnoreCase(attributeName))
            this.operId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call, and synchronized stops two threads from each
        // creating one. The same mutable list is returned to every caller, so adding to it would
        // change the key used by all data sets.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.OPERID);
        }
        return pkFieldList;
    }

    /**
     * A comma goes before every name except the first. With the single key the loop runs once and
     * yields "operId".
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
        return OperacoesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Operacoes.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, because the key list holds one name.
        return (Operacoes.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name containing a dot goes to the inherited bean-path parser. Other names are read
        // through getAttribute, null becomes "", and text is trimmed, so an operacao of " abc "
        // gives "abc". A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long operId;
    private String operacao;
    private Long registerId;
    private static java.util.List<String> pkFieldList;

    public Operacoes() {
    }

    public Long getOperId() {
        return this.operId;
    }

    public Operacoes setOperId(Long operId) {
        this.operId = operId;
        return this;
    }

    public String getOperacao() {
        return this.operacao;
    }

    public Operacoes setOperacao(String operacao) {
        this.operacao = operacao;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    public Operacoes setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hex of hashCode(), followed by each field in
        // quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        buffer.append(Fields.OPERACAO).append("='").append(getOperacao()).append("' ");
        buffer.append(Fields.OPERID).append("='").append(getOperId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Operacoes other) {
        // Compares the toString texts, so two beans are equal only when their hashCode values
        // match as well as their fields. This overload takes Operacoes, so a call through an
        // Object reference uses the inherited equals(Object) instead. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears a Long field. Any other text is trimmed and parsed, so " 42 " gives
        // 42. Text of only spaces passes the empty test, trims to "" and makes Long.valueOf throw
        // NumberFormatException, as non-numeric text also does. operacao is stored exactly as
        // given.
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("operacao".equalsIgnoreCase(attributeName))
            this.operacao = attributeValue;
        if ("operId".equalsIgnoreCase(attributeName))
            this.operId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the same alratro factory that getDataSetInstance uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
