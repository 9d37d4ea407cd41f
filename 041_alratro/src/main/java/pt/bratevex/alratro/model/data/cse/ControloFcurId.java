/*
 * Models the six Long parts of ControloFcur's composite key as a bean bound to the session factory
 * named by SESSION_FACTORY_NAME. Parts are read and written by name through case-insensitive
 * if-chains, or through typed setters that return this for chaining. Fields gives the part order
 * used by getIdAsString, by ControloFcur's colon-separated key string and by
 * ControloFcur.getPKFieldList. Equality and hashing cover all six parts, nulls included, so
 * instances work as lookup keys, such as the id passed to ControloFcur.getInstance.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ControloFcur},
 * hibernate sessionFactory alratro.
 *
 **/
public class ControloFcurId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ControloFcurId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECICLO = "codeCiclo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINDEX = "codeIndex";
        public static final String CODEITEM = "codeItem";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns a new list per call in this fixed order; ControloFcur relies on it to line up
         * the pieces of its key string with the parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECICLO);
            _fields.add(CODECURSO);
            _fields.add(CODEINDEX);
            _fields.add(CODEITEM);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            return _fields;
        }
    }

    /**
     * Single definitions instance shared by getDefinitions and every data set this class creates.
     */
    public static ControloFcurIdFieldAttributes FieldAttributes = new ControloFcurIdFieldAttributes();

    @Override
    public ControloFcurIdFieldAttributes getDefinitions() {
        return ControloFcurId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ControloFcurId.this, currentPath);
        }

        /**
         * Each method returns buildPath for one part name; ControloFcur.Relations.id() roots these
         * under the owning bean's path.
         */
        public String CODECICLO() {
            return buildPath("codeCiclo");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEINDEX() {
            return buildPath("codeIndex");
        }

        public String CODEITEM() {
            return buildPath("codeItem");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

    }

    /**
     * Only there so FK() can create the non-static inner Relations.
     */
    private static ControloFcurId dummyObj = new ControloFcurId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call gives a new Relations with a null starting path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ControloFcurId> getDataSet() {
        return ControloFcurId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ControloFcurId> getDataSetInstance() {
        // A new HibernateDataSet per call, with the factory looked up by name and the comma-joined
        // key names.
        return new HibernateDataSet(ControloFcurId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of a direct field, so "codeitem" returns codeItem; anything else,
     * null included, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCiclo".equalsIgnoreCase(attributeName))
            return this.codeCiclo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeIndex".equalsIgnoreCase(attributeName))
            return this.codeIndex;
        if ("codeItem".equalsIgnoreCase(attributeName))
            return this.codeItem;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        return null;
    }

    /**
     * Every part is a Long, so a value of any other type, such as an Integer, throws
     * ClassCastException; null clears the part and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCiclo".equalsIgnoreCase(attributeName))
            this.codeCiclo = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeIndex".equalsIgnoreCase(attributeName))
            this.codeIndex = (Long) attributeValue;
        if ("codeItem".equalsIgnoreCase(attributeName))
            this.codeItem = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created under the class lock and then shared by all callers as one mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * With names a and b in the list the result is "a,b"; an empty list gives "".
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
        return ControloFcurIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ControloFcurId.getPKFieldList();
    }

    /**
     * True only when the shared list holds at least two names.
     */
    public boolean isCompositePK() {
        return (ControloFcurId.getPKFieldList().size() > 1);
    }

    /**
     * A null value becomes "", others are trimmed; dotted names are handed to the bean-path
     * parser, and a null name throws NullPointerException.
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

    private Long codeCiclo;
    /** column CD_CURSO */
    private Long codeCurso;
    private Long codeIndex;
    /** column CD_ITEM */
    private Long codeItem;
    /** column CD_PLANO */
    private Long codePlano;
    /** column CD_RAMO */
    private Long codeRamo;
    private static java.util.List<String> pkFieldList;

    public ControloFcurId() {
    }

    /**
     * Takes the parts in Fields order; any may be null.
     */
    public ControloFcurId(Long codeCiclo, Long codeCurso, Long codeIndex, Long codeItem, Long codePlano, Long codeRamo) {
        this.codeCiclo = codeCiclo;
        this.codeCurso = codeCurso;
        this.codeIndex = codeIndex;
        this.codeItem = codeItem;
        this.codePlano = codePlano;
        this.codeRamo = codeRamo;
    }

    public Long getCodeCiclo() {
        return this.codeCiclo;
    }

    /**
     * Returning this lets calls chain, e.g. new ControloFcurId().setCodeCiclo(1L).setCodeItem(3L).
     */
    public ControloFcurId setCodeCiclo(Long codeCiclo) {
        this.codeCiclo = codeCiclo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ControloFcurId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeIndex() {
        return this.codeIndex;
    }

    public ControloFcurId setCodeIndex(Long codeIndex) {
        this.codeIndex = codeIndex;
        return this;
    }

    public Long getCodeItem() {
        return this.codeItem;
    }

    public ControloFcurId setCodeItem(Long codeItem) {
        this.codeItem = codeItem;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public ControloFcurId setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public ControloFcurId setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    /**
     * Colon-joins the parts in Fields order, so 1 to 6 give "1:2:3:4:5:6"; a separator is added
     * only once text has been written, so an empty first part adds no colon before the second.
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
        // Class name plus hex hash, which depends only on the six parts, so equal keys print
        // alike.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECICLO).append("='").append(getCodeCiclo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEINDEX).append("='").append(getCodeIndex()).append("' ");
        buffer.append(Fields.CODEITEM).append("='").append(getCodeItem()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Chosen by the compiler only for a ControloFcurId argument; hash-based collections use
     * equals(Object). A null argument throws NullPointerException.
     */
    public boolean equals(ControloFcurId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Same object short-circuits; otherwise each part is compared with Objects.equals, so
        // nulls in the same position match.
        if (this == other)
            return true;
        if (!(other instanceof ControloFcurId))
            return false;
        ControloFcurId castOther = (ControloFcurId) other;
        return java.util.Objects.equals(this.codeCiclo, castOther.codeCiclo)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeIndex, castOther.codeIndex)
            && java.util.Objects.equals(this.codeItem, castOther.codeItem)
            && java.util.Objects.equals(this.codePlano, castOther.codePlano)
            && java.util.Objects.equals(this.codeRamo, castOther.codeRamo);
    }

    @Override
    public int hashCode() {
        // Folds each part in as 37 * result + hash, with null as 0; codeCiclo 1 and the rest null
        // give 630 after the first step and then, after five more multiplications by 37, wrap in
        // int arithmetic to 737019950.
        int result = 17;
        result = 37 * result + (this.codeCiclo == null ? 0 : this.codeCiclo.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeIndex == null ? 0 : this.codeIndex.hashCode());
        result = 37 * result + (this.codeItem == null ? 0 : this.codeItem.hashCode());
        result = 37 * result + (this.codePlano == null ? 0 : this.codePlano.hashCode());
        result = 37 * result + (this.codeRamo == null ? 0 : this.codeRamo.hashCode());
        return result;
    }

    /**
     * Name matched ignoring case; null or "" clears the part, other text is trimmed and parsed, so
     * " 12" gives 12, while "  " or "x" throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCiclo".equalsIgnoreCase(attributeName))
            this.codeCiclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeIndex".equalsIgnoreCase(attributeName))
            this.codeIndex = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeItem".equalsIgnoreCase(attributeName))
            this.codeItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the named factory, sharing any transaction already open in
     * that context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
