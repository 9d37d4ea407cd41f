/*
 * Holds the five Long parts that together identify a Planarea row: codeArea, codeCiclo, codeCurso,
 * codePlano and codeRamo. equals(Object) and hashCode compare and hash exactly these parts, so
 * Hibernate and hash-based collections treat two instances with the same parts as the same key.
 * The parts can be read and written by name, ignoring case. getIdAsString joins them with ':' in
 * the order fixed by Fields.values(), the same order Planarea uses when splitting key text back
 * into parts. The class also carries the same data set, Relations and session helpers as the table
 * beans, although its own key list stays empty.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Planarea},
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanareaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanareaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAREA = "codeArea";
        public static final String CODECICLO = "codeCiclo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * This order is the key order everywhere: Planarea's key list, its ':'-joined key text and
         * getIdAsString all iterate this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAREA);
            _fields.add(CODECICLO);
            _fields.add(CODECURSO);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            return _fields;
        }
    }

    /**
     * Shared definitions instance, returned by getDefinitions and handed to each data set.
     */
    public static PlanareaIdFieldAttributes FieldAttributes = new PlanareaIdFieldAttributes();

    @Override
    public PlanareaIdFieldAttributes getDefinitions() {
        return PlanareaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Paths are built under the currentPath given here; Planarea's Relations passes the
            // path for id, so part paths sit below the key.
            super(PlanareaId.this, currentPath);
        }

        public String CODEAREA() {
            return buildPath("codeArea");
        }

        public String CODECICLO() {
            return buildPath("codeCiclo");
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
     * Static instance used only as the outer object for the Relations returned by FK.
     */
    private static PlanareaId dummyObj = new PlanareaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanareaId> getDataSet() {
        return PlanareaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanareaId> getDataSetInstance() {
        // No key names are passed, because getPKFieldListAsString joins an empty list here.
        return new HibernateDataSet(PlanareaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches the five part names ignoring case; any other name, or null, returns null.
        if ("codeArea".equalsIgnoreCase(attributeName))
            return this.codeArea;
        if ("codeCiclo".equalsIgnoreCase(attributeName))
            return this.codeCiclo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each test is an independent if. The value must be a Long or null, so an Integer throws
        // ClassCastException.
        if ("codeArea".equalsIgnoreCase(attributeName))
            this.codeArea = (Long) attributeValue;
        if ("codeCiclo".equalsIgnoreCase(attributeName))
            this.codeCiclo = (Long) attributeValue;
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
        // Unlike the table beans, nothing is added here, so the list stays empty unless a caller
        // changes the shared list itself.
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
        return PlanareaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanareaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list is empty, even though this object has five parts.
        return (PlanareaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the base class parser; a null name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null part renders as an empty string.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeArea;
    private Long codeCiclo;
    private Long codeCurso;
    private Long codePlano;
    private Long codeRamo;
    private static java.util.List<String> pkFieldList;

    public PlanareaId() {
    }

    public PlanareaId(Long codeArea, Long codeCiclo, Long codeCurso, Long codePlano, Long codeRamo) {
        // Arguments are taken in the same order as Fields.values(), codeArea first and codeRamo
        // last.
        this.codeArea = codeArea;
        this.codeCiclo = codeCiclo;
        this.codeCurso = codeCurso;
        this.codePlano = codePlano;
        this.codeRamo = codeRamo;
    }

    public Long getCodeArea() {
        return this.codeArea;
    }

    public PlanareaId setCodeArea(Long codeArea) {
        this.codeArea = codeArea;
        return this;
    }

    public Long getCodeCiclo() {
        return this.codeCiclo;
    }

    public PlanareaId setCodeCiclo(Long codeCiclo) {
        this.codeCiclo = codeCiclo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public PlanareaId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public PlanareaId setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public PlanareaId setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public String getIdAsString() {
        // Parts are joined with ':' in Fields order, so parts 10, 1, 3, 2, 5 give "10:1:3:2:5".
        // Each part goes through getAttributeAsString, so a null part contributes no text.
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
        // The hash code printed here is the value-based one from hashCode, so keys with equal
        // parts print the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAREA).append("='").append(getCodeArea()).append("' ");
        buffer.append(Fields.CODECICLO).append("='").append(getCodeCiclo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PlanareaId other) {
        // Compares the toString texts, which match when all five parts match because the printed
        // hash is value-based. A null argument throws NullPointerException, and a variable typed
        // as Object calls equals(Object) instead.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Parts are compared through Objects.equals, which handles nulls, so two keys with the
        // same null parts are equal.
        if (this == other)
            return true;
        if (!(other instanceof PlanareaId))
            return false;
        PlanareaId castOther = (PlanareaId) other;
        return java.util.Objects.equals(this.codeArea, castOther.codeArea)
            && java.util.Objects.equals(this.codeCiclo, castOther.codeCiclo)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codePlano, castOther.codePlano)
            && java.util.Objects.equals(this.codeRamo, castOther.codeRamo);
    }

    @Override
    public int hashCode() {
        // A 17/37 hash over the same five parts as equals, with null counting as 0, so equal keys
        // hash alike. With all parts null the result is 17 × 37^5 = 1178847269; larger values wrap
        // in int arithmetic.
        int result = 17;
        result = 37 * result + (this.codeArea == null ? 0 : this.codeArea.hashCode());
        result = 37 * result + (this.codeCiclo == null ? 0 : this.codeCiclo.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codePlano == null ? 0 : this.codePlano.hashCode());
        result = 37 * result + (this.codeRamo == null ? 0 : this.codeRamo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null and "" give null. Otherwise the trimmed text is parsed as a Long, so " 5 " gives 5,
        // and non-numeric or blank text throws NumberFormatException.
        if ("codeArea".equalsIgnoreCase(attributeName))
            this.codeArea = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCiclo".equalsIgnoreCase(attributeName))
            this.codeCiclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the alratro factory, the same factory used by
        // getDataSetInstance.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
