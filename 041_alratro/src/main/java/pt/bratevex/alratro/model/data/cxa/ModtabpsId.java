/*
 * Composite primary key bean for Modtabps, made of codeLectivo (a String) and three Long codes.
 * Besides typed getters and chainable setters, it offers access by attribute name, matched without
 * regard to case, plus string forms of each part. A Relations helper builds criteria paths for the
 * four parts, and getDataSetInstance makes a HibernateDataSet bound to the "alratro" session
 * factory. getIdAsString joins the parts with ':' in Fields.values() order, and equals(Object) and
 * hashCode use the same four fields, so keys behave consistently in hash collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Modtabps},
 * hibernate sessionFactory alratro.
 *
 **/
public class ModtabpsId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ModtabpsId>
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
         * Constant names that match the attribute names accepted by the name-based accessors and
         * printed by toString.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";

        /**
         * Builds a new list on each call, in the order codeLectivo, codePreco, codePropina,
         * codeModalidade; getIdAsString follows this order, so any code that splits an id string
         * must use it too.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEPRECO);
            _fields.add(CODEPROPINA);
            _fields.add(CODEMODALIDADE);
            return _fields;
        }
    }

    /**
     * Shared definitions object that getDefinitions returns for every instance.
     */
    public static ModtabpsIdFieldAttributes FieldAttributes = new ModtabpsIdFieldAttributes();

    @Override
    public ModtabpsIdFieldAttributes getDefinitions() {
        return ModtabpsId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ModtabpsId; FK passes a null path,
         * while an owning bean's Relations passes its own path so the part names are prefixed by
         * it.
         */
        public Relations(String currentPath) {
            super(ModtabpsId.this, currentPath);
        }

        /**
         * Each accessor returns the path to one key part, built from currentPath by the inherited
         * buildPath.
         */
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

    }

    /**
     * Exists only to serve as the enclosing instance for the Relations objects created by FK.
     */
    private static ModtabpsId dummyObj = new ModtabpsId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to getDataSetInstance, so each call gets a new data set.
     */
    public IDataSet<ModtabpsId> getDataSet() {
        return ModtabpsId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ModtabpsId> getDataSetInstance() {
        // Passes the class, the named session factory, the comma-joined key names from
        // getPKFieldListAsString and the shared FieldAttributes.
        return new HibernateDataSet(ModtabpsId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared with equalsIgnoreCase, so "CODEPRECO" works; an unknown or null name
     * returns null, just as a part that is unset does.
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
        return null;
    }

    /**
     * The value is cast to the part's type, so a value of the wrong type throws
     * ClassCastException; unknown names are ignored, and at most one of the tests can match.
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
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock so that concurrent first calls share one list; the
        // list itself is returned rather than a copy, so changes made by a caller are seen by
        // every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces, e.g. [a, b] gives "a,b"; an empty list gives "".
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
        return ModtabpsIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ModtabpsId.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed.
     */
    public boolean isCompositePK() {
        return (ModtabpsId.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it. Dotted names go to the
     * inherited path parser; otherwise a null value becomes "" and any other value its trimmed
     * toString.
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

    private String codeLectivo;
    private Long codeModalidade;
    private Long codePreco;
    private Long codePropina;
    private static java.util.List<String> pkFieldList;

    public ModtabpsId() {
    }

    /**
     * Sets all four parts at once and checks none of them for null.
     */
    public ModtabpsId(String codeLectivo, Long codeModalidade, Long codePreco, Long codePropina) {
        this.codeLectivo = codeLectivo;
        this.codeModalidade = codeModalidade;
        this.codePreco = codePreco;
        this.codePropina = codePropina;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ModtabpsId().setCodePreco(5L).setCodePropina(2L).
     */
    public ModtabpsId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeModalidade() {
        return this.codeModalidade;
    }

    public ModtabpsId setCodeModalidade(Long codeModalidade) {
        this.codeModalidade = codeModalidade;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public ModtabpsId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public ModtabpsId setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    /**
     * Appends each part's getAttributeAsString in Fields.values() order, separated by ':'; an
     * unset part adds "". Example: codeLectivo "A1", codePreco 5, codePropina 2, codeModalidade 7
     * gives "A1:5:2:7", and with codePreco null it gives "A1::2:7".
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    /**
     * The output includes hashCode, which depends only on the four parts, so two keys with equal
     * parts produce equal strings.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEMODALIDADE).append("='").append(getCodeModalidade()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override: it runs only when the argument's static type is
     * ModtabpsId, and it compares toString output; a null argument throws NullPointerException.
     */
    public boolean equals(ModtabpsId other) {
        return toString().equals(other.toString());
    }

    /**
     * Compares all four parts with Objects.equals, so two null parts count as equal; this agrees
     * with hashCode, which hashes the same parts.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ModtabpsId))
            return false;
        ModtabpsId castOther = (ModtabpsId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeModalidade, castOther.codeModalidade)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codePropina, castOther.codePropina);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 37 and adds one part's hash, using 0 for null; with every part
        // null the result is 17 × 37^4 = 31860737, and larger values wrap around in int
        // arithmetic.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeModalidade == null ? 0 : this.codeModalidade.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codePropina == null ? 0 : this.codePropina.hashCode());
        return result;
    }

    /**
     * Null or "" clears a part; other text for the Long parts is trimmed before Long.valueOf, so "
     * 42 " gives 42 and non-numeric text throws NumberFormatException. codeLectivo is stored as
     * given, without trimming.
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
    }

    /**
     * Returns the current session of the "alratro" factory; which session that is depends on
     * Hibernate's current-session context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
