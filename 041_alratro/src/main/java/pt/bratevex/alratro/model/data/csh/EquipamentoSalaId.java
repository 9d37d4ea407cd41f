/*
 * Represents the two-part key of an EquipamentoSala row, a pair of Long codes, and exposes it to
 * the generic data layer through name-based accessors. Reads and writes by attribute name match
 * names case-insensitively, and getAttributeAsString and getIdAsString turn values into text.
 * Relations builds criteria path strings from a shared placeholder instance. getDataSetInstance
 * and getSession reach Hibernate through the factory named in SESSION_FACTORY_NAME. equals and
 * hashCode compare both codes by value, so two keys with the same codes are interchangeable in
 * hash-based collections.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link EquipamentoSala},
 * hibernate sessionFactory alratro.
 *
 **/
public class EquipamentoSalaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EquipamentoSalaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEEQUIPAMENTO = "codeEquipamento";
        public static final String CODESALA = "codeSala";

        /**
         * Returns a new list on each call, so callers may change it freely; its order,
         * codeEquipamento then codeSala, fixes the order of the parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEQUIPAMENTO);
            _fields.add(CODESALA);
            return _fields;
        }
    }

    public static EquipamentoSalaIdFieldAttributes FieldAttributes = new EquipamentoSalaIdFieldAttributes();

    @Override
    public EquipamentoSalaIdFieldAttributes getDefinitions() {
        return EquipamentoSalaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EquipamentoSalaId.this, currentPath);
        }

        public String CODEEQUIPAMENTO() {
            return buildPath("codeEquipamento");
        }

        public String CODESALA() {
            return buildPath("codeSala");
        }

    }

    /**
     * Holds no key data; it only serves as the enclosing instance that Relations needs, because an
     * inner class can only be created through an object of its outer class.
     */
    private static EquipamentoSalaId dummyObj = new EquipamentoSalaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EquipamentoSalaId> getDataSet() {
        return EquipamentoSalaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EquipamentoSalaId> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call rather than a cached one, passing the named
        // session factory, the comma-joined key names and the shared definitions.
        return new HibernateDataSet(EquipamentoSalaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so 'CODESALA' reads codeSala; an unknown name yields
        // null rather than an error.
        if ("codeEquipamento".equalsIgnoreCase(attributeName))
            return this.codeEquipamento;
        if ("codeSala".equalsIgnoreCase(attributeName))
            return this.codeSala;
        return null;
    }

    /**
     * Each branch casts straight to Long, so a value of any other type throws ClassCastException;
     * a name that matches neither test is silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeEquipamento".equalsIgnoreCase(attributeName))
            this.codeEquipamento = (Long) attributeValue;
        if ("codeSala".equalsIgnoreCase(attributeName))
            this.codeSala = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily on the first call; synchronized so that concurrent first
        // callers cannot each create a separate list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return EquipamentoSalaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EquipamentoSalaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EquipamentoSalaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser instead of being looked up here;
        // attributeName must not be null, because contains is called on it. A null value becomes
        // "", and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEquipamento;
    private Long codeSala;
    private static java.util.List<String> pkFieldList;

    public EquipamentoSalaId() {
    }

    public EquipamentoSalaId(Long codeEquipamento, Long codeSala) {
        this.codeEquipamento = codeEquipamento;
        this.codeSala = codeSala;
    }

    public Long getCodeEquipamento() {
        return this.codeEquipamento;
    }

    public EquipamentoSalaId setCodeEquipamento(Long codeEquipamento) {
        this.codeEquipamento = codeEquipamento;
        return this;
    }

    public Long getCodeSala() {
        return this.codeSala;
    }

    public EquipamentoSalaId setCodeSala(Long codeSala) {
        this.codeSala = codeSala;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Parts follow the order of Fields.values() and are separated by ':', so codes 5 and 7
        // give '5:7'; a null code adds no text.
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Uses the value-based hashCode, so codes 5 and 7 always print as
        // '...EquipamentoSalaId@5ba9 [codeEquipamento='5' codeSala='7' ]'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEQUIPAMENTO).append("='").append(getCodeEquipamento()).append("' ");
        buffer.append(Fields.CODESALA).append("='").append(getCodeSala()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EquipamentoSalaId other) {
        // The toString form depends only on the class and the two codes, so keys with the same
        // codes compare equal; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EquipamentoSalaId))
            return false;
        EquipamentoSalaId castOther = (EquipamentoSalaId) other;
        return java.util.Objects.equals(this.codeEquipamento, castOther.codeEquipamento)
            && java.util.Objects.equals(this.codeSala, castOther.codeSala);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 scheme and counts a null code as 0. For codes 5 and 7: 17*37+5 = 634,
        // then 634*37+7 = 23465.
        int result = 17;
        result = 37 * result + (this.codeEquipamento == null ? 0 : this.codeEquipamento.hashCode());
        result = 37 * result + (this.codeSala == null ? 0 : this.codeSala.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty text clears the code. Otherwise the text is trimmed and parsed, so
        // ' 12 ' gives 12, while blank or non-numeric text throws NumberFormatException.
        if ("codeEquipamento".equalsIgnoreCase(attributeName))
            this.codeEquipamento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeSala".equalsIgnoreCase(attributeName))
            this.codeSala = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
