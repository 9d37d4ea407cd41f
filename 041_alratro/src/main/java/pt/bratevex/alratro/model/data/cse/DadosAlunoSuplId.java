/*
 * Models the three-part key of DadosAlunoSupl: codeCurso and codeAluno as Long and numberCiclo as
 * Character. Fields.values() fixes their order, and both getIdAsString and DadosAlunoSupl's string
 * conversions follow that order in the colon-joined form. equals(Object) and hashCode use all
 * three parts null-safely, so two keys with the same parts are equal and hash alike. Attributes
 * can also be read or set by name, with strings parsed to Long or to a single character.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link DadosAlunoSupl},
 * hibernate sessionFactory alratro.
 *
 **/
public class DadosAlunoSuplId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DadosAlunoSuplId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String NUMBERCICLO = "numberCiclo";

        /**
         * Returns a new list on each call in the fixed key order, which DadosAlunoSupl uses both
         * for its key list and for joining and splitting the colon form.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            _fields.add(NUMBERCICLO);
            return _fields;
        }
    }

    public static DadosAlunoSuplIdFieldAttributes FieldAttributes = new DadosAlunoSuplIdFieldAttributes();

    @Override
    public DadosAlunoSuplIdFieldAttributes getDefinitions() {
        return DadosAlunoSuplId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DadosAlunoSuplId.this, currentPath);
        }

        /**
         * Returns the criteria path of this key part, built under the current path.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String NUMBERCICLO() {
            return buildPath("numberCiclo");
        }

    }

    private static DadosAlunoSuplId dummyObj = new DadosAlunoSuplId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DadosAlunoSuplId> getDataSet() {
        return DadosAlunoSuplId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DadosAlunoSuplId> getDataSetInstance() {
        // The key list here is empty, so the data set receives no key names.
        return new HibernateDataSet(DadosAlunoSuplId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case; an unknown or null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("numberCiclo".equalsIgnoreCase(attributeName))
            return this.numberCiclo;
        return null;
    }

    /**
     * The checks are independent and ignore case; a value of the wrong class throws
     * ClassCastException, for example an Integer for codeCurso.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("numberCiclo".equalsIgnoreCase(attributeName))
            this.numberCiclo = (Character) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Nothing is ever added, so the list stays empty, getPKFieldListAsString has no names to
        // join and isCompositePK is false.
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
        return DadosAlunoSuplIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DadosAlunoSuplId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DadosAlunoSuplId.getPKFieldList().size() > 1);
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

    private Long codeCurso;
    private Long codeAluno;
    private Character numberCiclo;
    private static java.util.List<String> pkFieldList;

    public DadosAlunoSuplId() {
    }

    public DadosAlunoSuplId(Long codeCurso, Long codeAluno, Character numberCiclo) {
        this.codeCurso = codeCurso;
        this.codeAluno = codeAluno;
        this.numberCiclo = numberCiclo;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public DadosAlunoSuplId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public DadosAlunoSuplId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Character getNumberCiclo() {
        return this.numberCiclo;
    }

    public DadosAlunoSuplId setNumberCiclo(Character numberCiclo) {
        this.numberCiclo = numberCiclo;
        return this;
    }

    /**
     * Joins the parts in Fields order, with each null part empty and the colon skipped while the
     * buffer is still empty; codes 12 and 345 with cycle 'A' give "12:345:A".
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
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.NUMBERCICLO).append("='").append(getNumberCiclo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload whose text includes the class name, the hash code and the three parts. Since the
     * hash comes from the parts, two objects of this exact class compare as equals(Object) does,
     * and a null argument throws NullPointerException.
     */
    public boolean equals(DadosAlunoSuplId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Subclass instances pass this check and are compared by their three parts.
        if (!(other instanceof DadosAlunoSuplId))
            return false;
        DadosAlunoSuplId castOther = (DadosAlunoSuplId) other;
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.numberCiclo, castOther.numberCiclo);
    }

    @Override
    public int hashCode() {
        // Uses 17 as the seed and multiplies by 37 per part, adding 0 for a null part. codeCurso
        // 1, codeAluno 2 and numberCiclo 'A' (hash 65) give 37*17+1=630, then 37*630+2=23312, then
        // 37*23312+65=862609.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.numberCiclo == null ? 0 : this.numberCiclo.hashCode());
        return result;
    }

    /**
     * Codes are trimmed before parsing, so " 7 " gives 7, while whitespace-only or non-numeric
     * text throws NumberFormatException. numberCiclo keeps only the first character without
     * trimming, so "AB" gives 'A' and " A" gives a space.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberCiclo".equalsIgnoreCase(attributeName))
            this.numberCiclo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
    }

    /**
     * Returns the current-context session of the "alratro" factory without starting a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
