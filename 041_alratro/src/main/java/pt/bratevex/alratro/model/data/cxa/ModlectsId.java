/*
 * Composite primary key of Modlects, made of one String part and four Long parts. Parts can be
 * read and written by name through case-insensitive string matching, parsed from strings, rendered
 * as a colon-joined id and compared by value through equals and hashCode. A Relations inner class
 * yields criteria path strings for each part. getDataSetInstance wires the class to a
 * HibernateDataSet on the alratro session factory. The static FieldAttributes, dummyObj and
 * pkFieldList are shared by all instances.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Modlects},
 * hibernate sessionFactory alratro.
 *
 **/
public class ModlectsId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ModlectsId>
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
         * These names are the strings matched case-insensitively in the get and set methods and
         * printed by toString.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Returns a new list on each call. Its order is codeLectivo, codePreco, codePropina,
         * codeModalidade, numberItem, which is not the declaration order. getIdAsString writes its
         * segments in this order, so callers that split that string must use the same order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEPRECO);
            _fields.add(CODEPROPINA);
            _fields.add(CODEMODALIDADE);
            _fields.add(NUMBERITEM);
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions returns it for every ModlectsId instance.
     */
    public static ModlectsIdFieldAttributes FieldAttributes = new ModlectsIdFieldAttributes();

    @Override
    public ModlectsIdFieldAttributes getDefinitions() {
        return ModlectsId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The inner class is bound to an enclosing ModlectsId through ModlectsId.this. Each method
         * below passes its attribute name to buildPath, and currentPath supplies the prefix when
         * this key is reached from another bean's relations.
         */
        public Relations(String currentPath) {
            super(ModlectsId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODEMODALIDADE() {
            return buildPath("codeModalidade");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String CODEPROPINA() {
            return buildPath("codePropina");
        }

        public String NUMBERITEM() {
            return buildPath("numberItem");
        }

    }

    /**
     * Static FK() needs an enclosing instance to create the inner Relations class, and this
     * otherwise unused instance provides it.
     */
    private static ModlectsId dummyObj = new ModlectsId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts the relations at the root rather than under another bean's path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ModlectsId> getDataSet() {
        return ModlectsId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ModlectsId> getDataSetInstance() {
        // Creates a new dataset on every call. The key-field string comes from
        // getPKFieldListAsString, which is empty unless something has added names to the shared
        // list returned by getPKFieldList.
        return new HibernateDataSet(ModlectsId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "CODEPRECO" returns codePreco. An unknown name returns
     * null, the same result as a known part whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            return this.codeModalidade;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codePropina".equalsIgnoreCase(attributeName))
            return this.codePropina;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        return null;
    }

    /**
     * The checks are independent with no else, but the names differ even ignoring case, so at most
     * one branch runs. Unknown names are ignored silently. A value of the wrong type, such as an
     * Integer for codeModalidade, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = (Long) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock and starts empty. The same mutable
        // instance is returned to every caller, so anything added to it is visible to
        // getPKFieldListAsString, isCompositePK and getPKFields.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Puts a comma before every element after the first: ["a","b"] gives "a,b", and an empty
        // list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ModlectsIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ModlectsId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one name is listed; with the list as created here, this is
        // false.
        return (ModlectsId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Otherwise a null value becomes "" and
        // anything else is trimmed, so " X1 " gives "X1". A null attributeName throws on contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeLectivo;
    private Long codeModalidade;
    private Long codePreco;
    private Long codePropina;
    private Long numberItem;
    /**
     * Lazily set by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ModlectsId() {
    }

    /**
     * The parameters follow declaration order, which differs from the order used by
     * Fields.values() and getIdAsString.
     */
    public ModlectsId(String codeLectivo, Long codeModalidade, Long codePreco, Long codePropina, Long numberItem) {
        this.codeLectivo = codeLectivo;
        this.codeModalidade = codeModalidade;
        this.codePreco = codePreco;
        this.codePropina = codePropina;
        this.numberItem = numberItem;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public ModlectsId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeModalidade() {
        return this.codeModalidade;
    }

    public ModlectsId setCodeModalidade(Long codeModalidade) {
        this.codeModalidade = codeModalidade;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public ModlectsId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public ModlectsId setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public ModlectsId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    public String getIdAsString() {
        // The separator is added only once the buffer is non-empty, so empty leading values add no
        // colon. With all parts set to A, 3, 7, 1, 2 (in values() order) the result is A:3:7:1:2.
        // With codeLectivo null and the rest 3, null, 1, 2, the result is 3::1:2.
        StringBuffer idStr = new StringBuffer();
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
        // Starts with the class name and the hex form of hashCode, then lists the five parts in
        // declaration order, each value in single quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEMODALIDADE).append("='").append(getCodeModalidade()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, which holds the five values and the hashCode derived from them, so
     * equal parts give equal strings. This overload is picked only when the argument's static type
     * is ModlectsId, and a null argument throws.
     */
    public boolean equals(ModlectsId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ModlectsId))
            return false;
        ModlectsId castOther = (ModlectsId) other;
        // Objects.equals makes two null parts count as equal. This method and hashCode use the
        // same five fields, so equal keys hash alike, as hash-based collections and Hibernate
        // identity checks require.
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeModalidade, castOther.codeModalidade)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codePropina, castOther.codePropina)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each part by multiplying by 37; a null part adds 0. With all
        // five null, the result is 17 × 37^5 = 1178847269.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeModalidade == null ? 0 : this.codeModalidade.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codePropina == null ? 0 : this.codePropina.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        return result;
    }

    /**
     * codeLectivo is stored exactly as given, without trimming. A Long part becomes null for null
     * or "", otherwise the trimmed text is parsed, so " 12 " gives 12. A blank value such as "  "
     * trims to "" and throws NumberFormatException, as does non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the alratro factory; how it is bound depends on the
        // Hibernate configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
