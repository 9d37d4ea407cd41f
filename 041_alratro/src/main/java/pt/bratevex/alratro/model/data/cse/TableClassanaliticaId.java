/*
 * Holds the four Long parts of TableClassanalitica's key, codeASCur, codeCurso, codePlano and
 * codeRamo, and exposes them by name as a table bean does: case-insensitive lookups, typed and
 * text setters, and criteria paths through Relations. Fields.values() fixes the order of the
 * parts, which both getIdAsString and the owning bean's ':'-joined text form follow. Equality and
 * hashing go by the four values, so two keys with equal parts are interchangeable when Hibernate
 * looks rows up by key. It also offers data-set and session helpers on the "alratro" factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TableClassanalitica},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClassanaliticaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClassanaliticaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEASCUR = "codeASCur";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * This order sets the position of each part in ':'-joined key text, from codeASCur first
         * to codeRamo last.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            _fields.add(CODECURSO);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            return _fields;
        }
    }

    public static TableClassanaliticaIdFieldAttributes FieldAttributes = new TableClassanaliticaIdFieldAttributes();

    @Override
    public TableClassanaliticaIdFieldAttributes getDefinitions() {
        return TableClassanaliticaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableClassanaliticaId.this, currentPath);
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

    }

    /**
     * Holds no data; it only serves as the enclosing instance for Relations in FK().
     */
    private static TableClassanaliticaId dummyObj = new TableClassanaliticaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClassanaliticaId> getDataSet() {
        return TableClassanaliticaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClassanaliticaId> getDataSetInstance() {
        return new HibernateDataSet(TableClassanaliticaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown or null names yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        return null;
    }

    /**
     * Each value is cast to Long, so an Integer or a String throws ClassCastException; unknown
     * names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty and never filled by this class, so getPKFieldListAsString joins no names
        // and isCompositePK is false.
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
        return TableClassanaliticaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClassanaliticaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableClassanaliticaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; otherwise a null value becomes an
        // empty string and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeASCur;
    private Long codeCurso;
    private Long codePlano;
    private Long codeRamo;
    private static java.util.List<String> pkFieldList;

    public TableClassanaliticaId() {
    }

    public TableClassanaliticaId(Long codeASCur, Long codeCurso, Long codePlano, Long codeRamo) {
        this.codeASCur = codeASCur;
        this.codeCurso = codeCurso;
        this.codePlano = codePlano;
        this.codeRamo = codeRamo;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public TableClassanaliticaId setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public TableClassanaliticaId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public TableClassanaliticaId setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public TableClassanaliticaId setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    /**
     * Joins each part's text with ':' in Fields order, so a key of 1, 2, 3, 4 gives "1:2:3:4". A
     * null part adds no text but still gets its separator once the buffer is non-empty, so (1,
     * null, 3, 4) gives "1::3:4".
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
        // hashCode is computed from the four parts, so this text is the same for any two keys
        // whose parts are equal.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the text forms, which list all four parts; a null argument throws
     * NullPointerException.
     */
    public boolean equals(TableClassanaliticaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true. A null or non-key argument fails the
        // instanceof test and gives false. Parts are compared with Objects.equals, so two null
        // parts count as equal.
        if (this == other)
            return true;
        if (!(other instanceof TableClassanaliticaId))
            return false;
        TableClassanaliticaId castOther = (TableClassanaliticaId) other;
        return java.util.Objects.equals(this.codeASCur, castOther.codeASCur)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codePlano, castOther.codePlano)
            && java.util.Objects.equals(this.codeRamo, castOther.codeRamo);
    }

    @Override
    public int hashCode() {
        // Computes ((((17*37 + a)*37 + b)*37 + c)*37 + d) in int arithmetic, which wraps on
        // overflow, with null parts counting as 0. A Long's hash equals its value for small
        // non-negative numbers, so parts 1, 2, 3, 4 give 31914243 and an all-null key gives
        // 31860737. It uses the same four parts as equals(Object), so equal keys hash alike.
        int result = 17;
        result = 37 * result + (this.codeASCur == null ? 0 : this.codeASCur.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codePlano == null ? 0 : this.codePlano.hashCode());
        result = 37 * result + (this.codeRamo == null ? 0 : this.codeRamo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears a part; other text is trimmed and parsed, so " 7 " gives 7L, while
        // whitespace-only or non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Each call asks the "alratro" factory for its current session; the key object keeps none of
     * its own.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
