/*
 * Maps one PagamentoAula row as a bean that generic data-access code can drive by attribute name
 * as well as through typed getters and fluent setters. Attribute names reach the fields through
 * case-insensitive string matches in getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Dotted names that begin with "tableTipoAulaSum." are handed on to a
 * nested TableTipoAulaSum, which is created when absent. FK() and the inner Relations class build
 * property paths for criteria. getDataSetInstance combines the class, the session factory named by
 * SESSION_FACTORY_NAME, the key list and the shared PagamentoAulaFieldAttributes into a
 * HibernateDataSet keyed by id.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PagamentoAula,
 * hibernate sessionFactory alratro.
 *
 **/
public class PagamentoAula extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PagamentoAula>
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
         * Each constant repeats a property name that the attribute methods below also spell as
         * string literals, so renaming a property means changing both places.
         */
        public static final String CODESUMARIO = "codeSumario";
        public static final String DATEAULA = "dateaula";
        public static final String HORAFINAL = "horaFinal";
        public static final String HORAINICIAL = "horaInicial";
        public static final String NUMBERAULA = "numberAula";
        public static final String TABLETIPOAULASUM = "tableTipoAulaSum";

        /**
         * Builds a new list on every call, in declaration order, holding only the five scalar
         * names; TABLETIPOAULASUM is declared above but not added, and id and pagamentoDocente
         * have no constant here.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESUMARIO);
            _fields.add(DATEAULA);
            _fields.add(HORAFINAL);
            _fields.add(HORAINICIAL);
            _fields.add(NUMBERAULA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by the class; getDefinitions returns it for every instance,
     * and it is passed to each HibernateDataSet built by getDataSetInstance.
     */
    public static PagamentoAulaFieldAttributes FieldAttributes = new PagamentoAulaFieldAttributes();

    @Override
    public PagamentoAulaFieldAttributes getDefinitions() {
        return PagamentoAula.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath marks the root of a path, as FK() uses; nested relations receive the
         * path built so far.
         */
        public Relations(String currentPath) {
            super(PagamentoAula.this, currentPath);
        }

        /**
         * Relations is an inner class, so a throwaway TableTipoAulaSum is created only to act as
         * the enclosing instance. The returned object continues the path from "tableTipoAulaSum".
         */
        public pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.Relations tableTipoAulaSum() {
            pt.bratevex.alratro.model.data.csd.TableTipoAulaSum c = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            return c.new Relations(buildPath("tableTipoAulaSum"));
        }

        public String CODESUMARIO() {
            return buildPath("codeSumario");
        }

        public String DATEAULA() {
            return buildPath("dateaula");
        }

        public String HORAFINAL() {
            return buildPath("horaFinal");
        }

        public String HORAINICIAL() {
            return buildPath("horaInicial");
        }

        public String NUMBERAULA() {
            return buildPath("numberAula");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to construct the non-static Relations
     * class; it holds no data.
     */
    private static PagamentoAula dummyObj = new PagamentoAula();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new root Relations, so paths built from one call do not affect
        // another.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PagamentoAula> getDataSet() {
        return PagamentoAula.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PagamentoAula> getDataSetInstance() {
        // A new data set is created on every call; the key argument is the comma-joined list from
        // getPKFieldListAsString, which here is "id".
        return new HibernateDataSet(PagamentoAula.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "DATEAULA" and "dateaula" both return the date. Unknown
     * names and known but unset fields both give null, so a null result does not tell them apart.
     * Unlike Fields, this lookup also covers tableTipoAulaSum, pagamentoDocente and id.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeSumario".equalsIgnoreCase(attributeName))
            return this.codeSumario;
        if ("dateaula".equalsIgnoreCase(attributeName))
            return this.dateaula;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            return this.horaFinal;
        if ("horaInicial".equalsIgnoreCase(attributeName))
            return this.horaInicial;
        if ("numberAula".equalsIgnoreCase(attributeName))
            return this.numberAula;
        if ("tableTipoAulaSum".equalsIgnoreCase(attributeName))
            return this.tableTipoAulaSum;
        if ("pagamentoDocente".equalsIgnoreCase(attributeName))
            return this.pagamentoDocente;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Every check runs in turn, with no early return. Each matching name casts attributeValue to
     * that field's type, so a value of the wrong type throws ClassCastException. A null name
     * matches nothing and leaves the bean unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("pagamentoDocente".equalsIgnoreCase(attributeName))
            this.pagamentoDocente = (PagamentoDocente) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableTipoAulaSum".equalsIgnoreCase(attributeName))
            this.tableTipoAulaSum = (pt.bratevex.alratro.model.data.csd.TableTipoAulaSum) attributeValue;
        // The prefix test is case-sensitive, unlike the plain names. For "tableTipoAulaSum.x.y"
        // the split with limit 2 yields "x.y", which the nested bean resolves in its own
        // setAttribute, so deeper paths descend one level per call. A missing nested bean is
        // created first so the value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("tableTipoAulaSum.")) {
            if (this.tableTipoAulaSum == null)
                this.tableTipoAulaSum = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            this.tableTipoAulaSum.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeSumario".equalsIgnoreCase(attributeName))
            this.codeSumario = (Long) attributeValue;
        if ("dateaula".equalsIgnoreCase(attributeName))
            this.dateaula = (java.util.Date) attributeValue;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            this.horaFinal = (Long) attributeValue;
        if ("horaInicial".equalsIgnoreCase(attributeName))
            this.horaInicial = (Long) attributeValue;
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call; synchronized so that concurrent first callers create the
        // list only once. Every later call returns the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>(java.util.List.of("id"));
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas. With the single entry "id" the result is "id"; a
        // two-entry list such as id and code would give "id,code".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PagamentoAulaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PagamentoAula.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed; with the single "id" built by
     * getPKFieldList it returns false.
     */
    public boolean isCompositePK() {
        return (PagamentoAula.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath, which follows the relation path; plain
     * names are read through getAttribute. Null becomes the empty string and other values are
     * trimmed, so a Long 42 gives "42". attributeName must not be null, since contains is called
     * on it.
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

    private Long codeSumario;
    private java.util.Date dateaula;
    private Long horaFinal;
    private Long horaInicial;
    private Long numberAula;
    private pt.bratevex.alratro.model.data.csd.TableTipoAulaSum tableTipoAulaSum;
    /**
     * Static, so one key list is shared by every instance and filled once by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;
    /**
     * Owning PagamentoDocente; it is set through setPagamentoDocente or setAttribute and read
     * through getAttributeNoGraphNavigation.
     */
    private PagamentoDocente pagamentoDocente;
    private Long id;

    public PagamentoAula setPagamentoDocente(PagamentoDocente pagamentoDocente) {
        this.pagamentoDocente = pagamentoDocente;
        return this;
    }

    public PagamentoAula() {
    }

    public Long getCodeSumario() {
        return this.codeSumario;
    }

    public PagamentoAula setCodeSumario(Long codeSumario) {
        this.codeSumario = codeSumario;
        return this;
    }

    public java.util.Date getDateaula() {
        return this.dateaula;
    }

    public PagamentoAula setDateaula(java.util.Date dateaula) {
        this.dateaula = dateaula;
        return this;
    }

    public Long getHoraFinal() {
        return this.horaFinal;
    }

    public PagamentoAula setHoraFinal(Long horaFinal) {
        this.horaFinal = horaFinal;
        return this;
    }

    public Long getHoraInicial() {
        return this.horaInicial;
    }

    public PagamentoAula setHoraInicial(Long horaInicial) {
        this.horaInicial = horaInicial;
        return this;
    }

    public Long getNumberAula() {
        return this.numberAula;
    }

    public PagamentoAula setNumberAula(Long numberAula) {
        this.numberAula = numberAula;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoAulaSum getTableTipoAulaSum() {
        return this.tableTipoAulaSum;
    }

    public PagamentoAula setTableTipoAulaSum(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum tableTipoAulaSum) {
        this.tableTipoAulaSum = tableTipoAulaSum;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output holds the class name, the hash code in hex and the five scalar values; id and
        // the two relations are left out, and a null value prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESUMARIO).append("='").append(getCodeSumario()).append("' ");
        buffer.append(Fields.DATEAULA).append("='").append(getDateaula()).append("' ");
        buffer.append(Fields.HORAFINAL).append("='").append(getHoraFinal()).append("' ");
        buffer.append(Fields.HORAINICIAL).append("='").append(getHoraInicial()).append("' ");
        buffer.append(Fields.NUMBERAULA).append("='").append(getNumberAula()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PagamentoAula other) {
        // Two beans count as equal when their toString renderings match, which also requires equal
        // hashCode values because the hash is part of the text. other must not be null. Because
        // the parameter is PagamentoAula, this is an overload, and calls typed as Object use the
        // inherited equals.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Converts text to each field's type. Only names that start with "tableTipoAulaSum." and
        // the five scalar names are handled; any other name, including id, leaves the bean
        // unchanged. A null or empty value clears the field.
        if (attributeName != null && attributeName.startsWith("tableTipoAulaSum.")) {
            if (this.tableTipoAulaSum == null)
                this.tableTipoAulaSum = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            this.tableTipoAulaSum.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeSumario".equalsIgnoreCase(attributeName))
            this.codeSumario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateaula".equalsIgnoreCase(attributeName))
            this.dateaula = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("horaFinal".equalsIgnoreCase(attributeName))
            this.horaFinal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicial".equalsIgnoreCase(attributeName))
            this.horaInicial = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns whatever session the named factory treats as current; beginning and ending
        // transactions around it is left to the caller.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
