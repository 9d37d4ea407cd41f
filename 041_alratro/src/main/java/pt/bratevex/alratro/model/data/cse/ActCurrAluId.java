/*
 * Holds the three-part primary key of ActCurrAlu, made of codeCurso, codeAluno and codeNivel, all
 * Long. It offers the same by-name access as the other beans, so the owning row can read and write
 * its key through paths that start with "id.". Fields.values() fixes the order of the parts:
 * getIdAsString joins them with ':' in that order, and ActCurrAlu.setAttributeFromString splits
 * them back the same way. equals(Object) and hashCode compare only the three parts, so key objects
 * with equal codes match as map keys and as identifiers.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ActCurrAlu},
 * hibernate sessionFactory alratro.
 *
 **/
public class ActCurrAluId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ActCurrAluId>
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
        public static final String CODENIVEL = "codeNivel";

        /**
         * The key part order used by getIdAsString, ActCurrAlu.getAttributeAsString and
         * ActCurrAlu.setAttributeFromString; reordering these entries changes the text form of
         * every key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            _fields.add(CODENIVEL);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to every data set built
     * here.
     */
    public static ActCurrAluIdFieldAttributes FieldAttributes = new ActCurrAluIdFieldAttributes();

    @Override
    public ActCurrAluIdFieldAttributes getDefinitions() {
        return ActCurrAluId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * An inner class, so it needs an ActCurrAluId. ActCurrAlu.Relations.id() passes a path
         * ending in "id", while FK starts with no path.
         */
        public Relations(String currentPath) {
            super(ActCurrAluId.this, currentPath);
        }

        /**
         * Each method returns the path of one key column below the current path.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODENIVEL() {
            return buildPath("codeNivel");
        }

    }

    /**
     * An instance without data that only hosts the Relations created by FK.
     */
    private static ActCurrAluId dummyObj = new ActCurrAluId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ActCurrAluId> getDataSet() {
        return ActCurrAluId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ActCurrAluId> getDataSetInstance() {
        return new HibernateDataSet(ActCurrAluId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of the three parts; any other name, or null, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeNivel".equalsIgnoreCase(attributeName))
            return this.codeNivel;
        return null;
    }

    /**
     * Values must be Long or null, otherwise ClassCastException is thrown; unknown names change
     * nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeNivel".equalsIgnoreCase(attributeName))
            this.codeNivel = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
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
        return ActCurrAluIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ActCurrAluId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ActCurrAluId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and values are
     * rendered and trimmed, so a codeAluno of 345 gives "345".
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

    /**
     * Key parts; any of them may be null, and equals and hashCode treat null as a value of its
     * own.
     */
    private Long codeCurso;
    private Long codeAluno;
    private Long codeNivel;
    private static java.util.List<String> pkFieldList;

    public ActCurrAluId() {
    }

    /**
     * Arguments follow the order of Fields.values().
     */
    public ActCurrAluId(Long codeCurso, Long codeAluno, Long codeNivel) {
        this.codeCurso = codeCurso;
        this.codeAluno = codeAluno;
        this.codeNivel = codeNivel;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ActCurrAluId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public ActCurrAluId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeNivel() {
        return this.codeNivel;
    }

    public ActCurrAluId setCodeNivel(Long codeNivel) {
        this.codeNivel = codeNivel;
        return this;
    }

    /**
     * Joins the parts with ':' in Fields order, so 12, 345 and 1 give "12:345:1".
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
        // hashCode is overridden below, so the hex value printed here depends only on the key
        // parts.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODENIVEL).append("='").append(getCodeNivel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Because toString uses the value-based hashCode and the three parts, two keys with equal
     * codes give equal strings; a null argument throws NullPointerException.
     */
    public boolean equals(ActCurrAluId other) {
        return toString().equals(other.toString());
    }

    /**
     * Value equality over the three parts through Objects.equals, so a null part matches only a
     * null part; null, or any object that is not an ActCurrAluId, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ActCurrAluId))
            return false;
        ActCurrAluId castOther = (ActCurrAluId) other;
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeNivel, castOther.codeNivel);
    }

    /**
     * Starts at 17 and, for each part, multiplies by 37 and adds the part's hash, with null
     * counting as 0. Codes 1, 2 and 3 give 37*17+1=630, then 37*630+2=23312, then
     * 37*23312+3=862547. Equal parts always give equal hashes, which matches equals.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeNivel == null ? 0 : this.codeNivel.hashCode());
        return result;
    }

    /**
     * For each part, null or "" clears it; other text is trimmed and parsed as a Long, so "12"
     * gives 12, and non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeNivel".equalsIgnoreCase(attributeName))
            this.codeNivel = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the alratro factory, the same way ActCurrAlu.getSession does.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
