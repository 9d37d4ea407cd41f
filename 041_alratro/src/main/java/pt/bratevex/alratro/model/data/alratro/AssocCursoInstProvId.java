/*
 * Models the two-part key of AssocCursoInstProv, codeInstituicao and codeCurso, both Long. It
 * reads and writes these by name, renders them joined with ':' in Fields order, the form
 * AssocCursoInstProv splits when setting "id" from text, and compares instances by value through
 * equals(Object) and hashCode. It carries the same dataset, Relations and session helpers as the
 * entity beans, over the "alratro" factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AssocCursoInstProv},
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocCursoInstProvId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocCursoInstProvId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODECURSO = "codeCurso";

        /**
         * This order, codeInstituicao then codeCurso, fixes the part order in getIdAsString, in
         * AssocCursoInstProv's ':' handling and in the entity's key-name list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTITUICAO);
            _fields.add(CODECURSO);
            return _fields;
        }
    }

    /**
     * Creating this shared instance initializes AssocCursoInstProvIdFieldAttributes, whose static
     * block sets both definitions.
     */
    public static AssocCursoInstProvIdFieldAttributes FieldAttributes = new AssocCursoInstProvIdFieldAttributes();

    @Override
    public AssocCursoInstProvIdFieldAttributes getDefinitions() {
        return AssocCursoInstProvId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocCursoInstProvId.this, currentPath);
        }

        public String CODEINSTITUICAO() {
            return buildPath("codeInstituicao");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

    }

    /**
     * Empty shared instance on which FK() creates each root Relations.
     */
    private static AssocCursoInstProvId dummyObj = new AssocCursoInstProvId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocCursoInstProvId> getDataSet() {
        return AssocCursoInstProvId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocCursoInstProvId> getDataSetInstance() {
        return new HibernateDataSet(AssocCursoInstProvId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the two key names ignoring case; any other name, dotted ones included, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            return this.codeInstituicao;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        return null;
    }

    /**
     * Names match ignoring case; the value must be a Long or null, so an Integer throws
     * ClassCastException, and unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Nothing is ever added, so the list stays empty: getPKFieldListAsString yields no names
        // and isCompositePK returns false for the key bean itself.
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
        return AssocCursoInstProvIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocCursoInstProvId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocCursoInstProvId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeInstituicao;
    private Long codeCurso;
    private static java.util.List<String> pkFieldList;

    public AssocCursoInstProvId() {
    }

    public AssocCursoInstProvId(Long codeInstituicao, Long codeCurso) {
        this.codeInstituicao = codeInstituicao;
        this.codeCurso = codeCurso;
    }

    public Long getCodeInstituicao() {
        return this.codeInstituicao;
    }

    public AssocCursoInstProvId setCodeInstituicao(Long codeInstituicao) {
        this.codeInstituicao = codeInstituicao;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public AssocCursoInstProvId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    /**
     * Joins each key field's getAttributeAsString text with ':' in Fields order, so fields 12 and
     * 7 give "12:7".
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

    @Override
    public String toString() {
        // Lists both fields after the class name and hash, e.g. "...[codeInstituicao='12'
        // codeCurso='7' ]".
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTITUICAO).append("='").append(getCodeInstituicao()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * toString embeds the field values and the value-based hash code, so equal fields give equal
     * strings; a null other throws NullPointerException.
     */
    public boolean equals(AssocCursoInstProvId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both fields match by Objects.equals, so two null fields count as equal;
        // instances of subclasses also pass the instanceof test.
        if (this == other)
            return true;
        if (!(other instanceof AssocCursoInstProvId))
            return false;
        AssocCursoInstProvId castOther = (AssocCursoInstProvId) other;
        return java.util.Objects.equals(this.codeInstituicao, castOther.codeInstituicao)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso);
    }

    @Override
    public int hashCode() {
        // Folds the fields in with 17 and 37, a null field adding 0: fields 12 and 7 give 37*17+12
        // = 641, then 37*641+7 = 23724. Keys equal under equals(Object) always hash alike.
        int result = 17;
        result = 37 * result + (this.codeInstituicao == null ? 0 : this.codeInstituicao.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        return result;
    }

    /**
     * Null or "" sets the field to null; other text is trimmed and parsed with Long.valueOf, so "
     * 12 " gives 12, while whitespace-only or non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
