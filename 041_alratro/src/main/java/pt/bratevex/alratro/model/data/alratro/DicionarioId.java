/*
 * Represents the five-part composite key of Dicionario (campo, numberRegisto, owner, sigla,
 * tabela) as a bean. It can be read and written by attribute name as well as through typed getters
 * and fluent setters. Name-based access ignores case, and parsing from text turns numberRegisto
 * into a Long. Value-based equals and hashCode let two keys with the same five values compare
 * equal. Data sets and sessions come from the Hibernate session factory named by
 * SESSION_FACTORY_NAME, and attribute metadata comes from the shared DicionarioIdFieldAttributes
 * instance.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Dicionario},
 * hibernate sessionFactory alratro.
 *
 **/
public class DicionarioId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DicionarioId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CAMPO = "campo";
        public static final String NUMBERREGISTO = "numberRegisto";
        public static final String OWNER = "owner";
        public static final String SIGLA = "sigla";
        public static final String TABELA = "tabela";

        /**
         * Builds a new list on each call, in declaration order, so callers may change it freely;
         * getIdAsString relies on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPO);
            _fields.add(NUMBERREGISTO);
            _fields.add(OWNER);
            _fields.add(SIGLA);
            _fields.add(TABELA);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all DicionarioId instances; getDefinitions returns it
     * and every data set receives it.
     */
    public static DicionarioIdFieldAttributes FieldAttributes = new DicionarioIdFieldAttributes();

    @Override
    public DicionarioIdFieldAttributes getDefinitions() {
        return DicionarioId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath goes to the base class together with the enclosing bean; FK() passes null to
         * start a path at this bean.
         */
        public Relations(String currentPath) {
            super(DicionarioId.this, currentPath);
        }

        public String CAMPO() {
            return buildPath("campo");
        }

        public String NUMBERREGISTO() {
            return buildPath("numberRegisto");
        }

        public String OWNER() {
            return buildPath("owner");
        }

        public String SIGLA() {
            return buildPath("sigla");
        }

        public String TABELA() {
            return buildPath("tabela");
        }

    }

    /**
     * This shared instance lets FK() create the inner Relations class, which needs an enclosing
     * object.
     */
    private static DicionarioId dummyObj = new DicionarioId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DicionarioId> getDataSet() {
        return DicionarioId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DicionarioId> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call and looks up the session factory by name each
        // time.
        return new HibernateDataSet(DicionarioId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match without regard to case, so "TABELA" returns tabela. An unknown name returns
     * null, the same result as an attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campo".equalsIgnoreCase(attributeName))
            return this.campo;
        if ("numberRegisto".equalsIgnoreCase(attributeName))
            return this.numberRegisto;
        if ("owner".equalsIgnoreCase(attributeName))
            return this.owner;
        if ("sigla".equalsIgnoreCase(attributeName))
            return this.sigla;
        if ("tabela".equalsIgnoreCase(attributeName))
            return this.tabela;
        return null;
    }

    /**
     * Each branch casts the value to the field's type, so a wrong type, such as an Integer for
     * numberRegisto, throws ClassCastException. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campo".equalsIgnoreCase(attributeName))
            this.campo = (String) attributeValue;
        if ("numberRegisto".equalsIgnoreCase(attributeName))
            this.numberRegisto = (Long) attributeValue;
        if ("owner".equalsIgnoreCase(attributeName))
            this.owner = (String) attributeValue;
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = (String) attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock, so concurrent first calls end up
        // sharing one list. The shared list itself is returned, not a copy.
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
        return DicionarioIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DicionarioId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // A key counts as composite only when the list holds more than one name.
        return (DicionarioId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is treated as a path into related beans and is resolved by the inherited
        // parser instead of by a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed, so a campo of " NOME " reads
        // as "NOME".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String campo;
    private Long numberRegisto;
    private String owner;
    private String sigla;
    private String tabela;
    private static java.util.List<String> pkFieldList;

    public DicionarioId() {
    }

    public DicionarioId(String campo, Long numberRegisto, String owner, String sigla, String tabela) {
        this.campo = campo;
        this.numberRegisto = numberRegisto;
        this.owner = owner;
        this.sigla = sigla;
        this.tabela = tabela;
    }

    public String getCampo() {
        return this.campo;
    }

    public DicionarioId setCampo(String campo) {
        this.campo = campo;
        return this;
    }

    public Long getNumberRegisto() {
        return this.numberRegisto;
    }

    public DicionarioId setNumberRegisto(Long numberRegisto) {
        this.numberRegisto = numberRegisto;
        return this;
    }

    public String getOwner() {
        return this.owner;
    }

    public DicionarioId setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    public String getSigla() {
        return this.sigla;
    }

    public DicionarioId setSigla(String sigla) {
        this.sigla = sigla;
        return this;
    }

    public String getTabela() {
        return this.tabela;
    }

    public DicionarioId setTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the five parts with ':' in Fields.values() order. For example, campo "NOME",
        // numberRegisto 7, owner "ADM", sigla "PT" and tabela "CLIENTE" give
        // "NOME:7:ADM:PT:CLIENTE". The separator is added only once some text exists, so a null
        // campo leaves no leading colon and the result starts with "7:".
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
        // The hex part comes from the value-based hashCode below, so equal keys print the same
        // text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CAMPO).append("='").append(getCampo()).append("' ");
        buffer.append(Fields.NUMBERREGISTO).append("='").append(getNumberRegisto()).append("' ");
        buffer.append(Fields.OWNER).append("='").append(getOwner()).append("' ");
        buffer.append(Fields.SIGLA).append("='").append(getSigla()).append("' ");
        buffer.append(Fields.TABELA).append("='").append(getTabela()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DicionarioId other) {
        // Equal text means the same class name, hash and five printed values. A null other throws
        // NullPointerException at other.toString().
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DicionarioId))
            return false;
        DicionarioId castOther = (DicionarioId) other;
        // Objects.equals treats two nulls as equal, so keys that lack the same parts still match.
        return java.util.Objects.equals(this.campo, castOther.campo)
            && java.util.Objects.equals(this.numberRegisto, castOther.numberRegisto)
            && java.util.Objects.equals(this.owner, castOther.owner)
            && java.util.Objects.equals(this.sigla, castOther.sigla)
            && java.util.Objects.equals(this.tabela, castOther.tabela);
    }

    @Override
    public int hashCode() {
        // Combines the parts with 17 and 37 in field order, counting null as 0, and uses the same
        // five fields as equals. With all five parts null the result is 17 × 37^5 = 1178847269.
        // Larger values wrap around under int overflow.
        int result = 17;
        result = 37 * result + (this.campo == null ? 0 : this.campo.hashCode());
        result = 37 * result + (this.numberRegisto == null ? 0 : this.numberRegisto.hashCode());
        result = 37 * result + (this.owner == null ? 0 : this.owner.hashCode());
        result = 37 * result + (this.sigla == null ? 0 : this.sigla.hashCode());
        result = 37 * result + (this.tabela == null ? 0 : this.tabela.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("campo".equalsIgnoreCase(attributeName))
            this.campo = attributeValue;
        // null and "" become null; any other text is trimmed and parsed, so " 42 " becomes 42L,
        // and non-numeric text throws NumberFormatException.
        if ("numberRegisto".equalsIgnoreCase(attributeName))
            this.numberRegisto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("owner".equalsIgnoreCase(attributeName))
            this.owner = attributeValue;
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = attributeValue;
    }

    public Session getSession() {
        // getCurrentSession returns the session bound to the current context of the named factory
        // rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
