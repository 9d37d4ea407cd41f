/*
 * Data bean for the CalInscAluno table of the "alratro" Hibernate session factory, holding two
 * Long codes and eight dates. Fields lists the attribute names, and CalInscAlunoFieldAttributes
 * supplies their definitions. getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString match names to fields case-insensitively, so generic code can read and
 * write the bean by name. getPKFieldList lazily builds the primary key list, which holds only
 * codeAlunoIni. getDataSetInstance joins that list into a string and passes it, with the session
 * factory and the definitions, to a new HibernateDataSet. FK returns a Relations object bound to a
 * shared dummy instance, for building criteria paths.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CalInscAluno,
 * hibernate sessionFactory alratro.
 *
 **/
public class CalInscAluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CalInscAluno>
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
         * The constant values match the private field names and the literals compared in the
         * by-name accessors below.
         */
        public static final String CODEALUNOINI = "codeAlunoIni";
        public static final String CODEALUNOFIM = "codeAlunoFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINIPREP = "dateIniPrep";
        public static final String DATEFIMPREP = "dateFimPrep";
        public static final String DATEINICIOTURMAS = "dateInicioTurmas";
        public static final String DATEFIMTURMAS = "dateFimTurmas";
        public static final String DATEINICIOREINSC = "dateInicioReinsc";
        public static final String DATEFIMREINSC = "dateFimReinsc";

        /**
         * Builds a new list on every call, in declaration order, so a caller may change it without
         * affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNOINI);
            _fields.add(CODEALUNOFIM);
            _fields.add(DATEINICIO);
            _fields.add(DATEFIM);
            _fields.add(DATEINIPREP);
            _fields.add(DATEFIMPREP);
            _fields.add(DATEINICIOTURMAS);
            _fields.add(DATEFIMTURMAS);
            _fields.add(DATEINICIOREINSC);
            _fields.add(DATEFIMREINSC);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every CalInscAluno; getDefinitions and
     * getDataSetInstance both hand out this same object.
     */
    public static CalInscAlunoFieldAttributes FieldAttributes = new CalInscAlunoFieldAttributes();

    /**
     * Returns the shared static definitions, not an object specific to this instance.
     */
    @Override
    public CalInscAlunoFieldAttributes getDefinitions() {
        return CalInscAluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the relations to the enclosing CalInscAluno; FK passes null as currentPath.
         */
        public Relations(String currentPath) {
            super(CalInscAluno.this, currentPath);
        }

    }

    /**
     * Exists only to give FK an enclosing instance, because the inner Relations class cannot be
     * created without one.
     */
    private static CalInscAluno dummyObj = new CalInscAluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations on each call, all bound to the same dummyObj.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call returns a new data set rather than a cached
     * one.
     */
    public IDataSet<CalInscAluno> getDataSet() {
        return CalInscAluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CalInscAluno> getDataSetInstance() {
        // With the current key list, the primary key string passed here is "codeAlunoIni".
        return new HibernateDataSet(CalInscAluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns null both for an unknown name and for a known field that is null. A null name
     * matches nothing, because equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAlunoIni".equalsIgnoreCase(attributeName))
            return this.codeAlunoIni;
        if ("codeAlunoFim".equalsIgnoreCase(attributeName))
            return this.codeAlunoFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateIniPrep".equalsIgnoreCase(attributeName))
            return this.dateIniPrep;
        if ("dateFimPrep".equalsIgnoreCase(attributeName))
            return this.dateFimPrep;
        if ("dateInicioTurmas".equalsIgnoreCase(attributeName))
            return this.dateInicioTurmas;
        if ("dateFimTurmas".equalsIgnoreCase(attributeName))
            return this.dateFimTurmas;
        if ("dateInicioReinsc".equalsIgnoreCase(attributeName))
            return this.dateInicioReinsc;
        if ("dateFimReinsc".equalsIgnoreCase(attributeName))
            return this.dateFimReinsc;
        return null;
    }

    /**
     * Checks the names one after another without else; because the names differ, at most one
     * assignment runs. Unknown names are ignored, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAlunoIni".equalsIgnoreCase(attributeName))
            this.codeAlunoIni = (Long) attributeValue;
        if ("codeAlunoFim".equalsIgnoreCase(attributeName))
            this.codeAlunoFim = (Long) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateIniPrep".equalsIgnoreCase(attributeName))
            this.dateIniPrep = (java.util.Date) attributeValue;
        if ("dateFimPrep".equalsIgnoreCase(attributeName))
            this.dateFimPrep = (java.util.Date) attributeValue;
        if ("dateInicioTurmas".equalsIgnoreCase(attributeName))
            this.dateInicioTurmas = (java.util.Date) attributeValue;
        if ("dateFimTurmas".equalsIgnoreCase(attributeName))
            this.dateFimTurmas = (java.util.Date) attributeValue;
        if ("dateInicioReinsc".equalsIgnoreCase(attributeName))
            this.dateInicioReinsc = (java.util.Date) attributeValue;
        if ("dateFimReinsc".equalsIgnoreCase(attributeName))
            this.dateFimReinsc = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so the list is created and filled only once even when
        // several threads call it first at the same moment; later calls return that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEALUNOINI);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. A single key gives "codeAlunoIni"; two keys a
     * and b would give "a,b".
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

    /**
     * Delegates to the companion definitions class, which currently returns null.
     */
    public String getDescriptionField() {
        return CalInscAlunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CalInscAluno.getPKFieldList();
    }

    /**
     * Returns false here, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (CalInscAluno.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to bean-path parsing. Otherwise a null value becomes "" and any other value
     * is converted with toString and trimmed. A null attributeName throws NullPointerException at
     * contains.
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
     * Backing field for the sole primary-key attribute, declared mandatory in
     * CalInscAlunoFieldAttributes.
     */
    private Long codeAlunoIni;
    private Long codeAlunoFim;
    private java.util.Date dateInicio;
    private java.util.Date dateFim;
    private java.util.Date dateIniPrep;
    private java.util.Date dateFimPrep;
    private java.util.Date dateInicioTurmas;
    private java.util.Date dateFimTurmas;
    private java.util.Date dateInicioReinsc;
    private java.util.Date dateFimReinsc;
    /**
     * Shared by all instances and left null until the first call to getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * The static dummyObj is created through this constructor, and every field starts out null.
     */
    public CalInscAluno() {
    }

    public Long getCodeAlunoIni() {
        return this.codeAlunoIni;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * CalInscAluno().setCodeAlunoIni(7L).setDateFim(d).
     */
    public CalInscAluno setCodeAlunoIni(Long codeAlunoIni) {
        this.codeAlunoIni = codeAlunoIni;
        return this;
    }

    public Long getCodeAlunoFim() {
        return this.codeAlunoFim;
    }

    public CalInscAluno setCodeAlunoFim(Long codeAlunoFim) {
        this.codeAlunoFim = codeAlunoFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public CalInscAluno setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public CalInscAluno setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateIniPrep() {
        return this.dateIniPrep;
    }

    public CalInscAluno setDateIniPrep(java.util.Date dateIniPrep) {
        this.dateIniPrep = dateIniPrep;
        return this;
    }

    public java.util.Date getDateFimPrep() {
        return this.dateFimPrep;
    }

    public CalInscAluno setDateFimPrep(java.util.Date dateFimPrep) {
        this.dateFimPrep = dateFimPrep;
        return this;
    }

    public java.util.Date getDateInicioTurmas() {
        return this.dateInicioTurmas;
    }

    public CalInscAluno setDateInicioTurmas(java.util.Date dateInicioTurmas) {
        this.dateInicioTurmas = dateInicioTurmas;
        return this;
    }

    public java.util.Date getDateFimTurmas() {
        return this.dateFimTurmas;
    }

    public CalInscAluno setDateFimTurmas(java.util.Date dateFimTurmas) {
        this.dateFimTurmas = dateFimTurmas;
        return this;
    }

    public java.util.Date getDateInicioReinsc() {
        return this.dateInicioReinsc;
    }

    public CalInscAluno setDateInicioReinsc(java.util.Date dateInicioReinsc) {
        this.dateInicioReinsc = dateInicioReinsc;
        return this;
    }

    public java.util.Date getDateFimReinsc() {
        return this.dateFimReinsc;
    }

    public CalInscAluno setDateFimReinsc(java.util.Date dateFimReinsc) {
        this.dateFimReinsc = dateFimReinsc;
        return this;
    }

    /**
     * Writes the class name, hashCode() in hex and each field as name='value' in Fields order; a
     * null field shows as 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALUNOINI).append("='").append(getCodeAlunoIni()).append("' ");
        buffer.append(Fields.CODEALUNOFIM).append("='").append(getCodeAlunoFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINIPREP).append("='").append(getDateIniPrep()).append("' ");
        buffer.append(Fields.DATEFIMPREP).append("='").append(getDateFimPrep()).append("' ");
        buffer.append(Fields.DATEINICIOTURMAS).append("='").append(getDateInicioTurmas()).append("' ");
        buffer.append(Fields.DATEFIMTURMAS).append("='").append(getDateFimTurmas()).append("' ");
        buffer.append(Fields.DATEINICIOREINSC).append("='").append(getDateInicioReinsc()).append("' ");
        buffer.append(Fields.DATEFIMREINSC).append("='").append(getDateFimReinsc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a CalInscAluno parameter, so it overloads Object.equals instead of overriding it. It
     * compares the toString output, which includes hashCode() as well as every field value. A null
     * argument throws NullPointerException.
     */
    public boolean equals(CalInscAluno other) {
        return toString().equals(other.toString());
    }

    /**
     * A null or empty string sets the field to null. Otherwise codes are trimmed and parsed, so "
     * 42 " becomes 42L. A whitespace-only value such as " " gets past the empty check and then
     * fails in Long.valueOf with NumberFormatException. Dates are handed untrimmed to
     * AttributeParser.toDate.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAlunoIni".equalsIgnoreCase(attributeName))
            this.codeAlunoIni = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAlunoFim".equalsIgnoreCase(attributeName))
            this.codeAlunoFim = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateIniPrep".equalsIgnoreCase(attributeName))
            this.dateIniPrep = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimPrep".equalsIgnoreCase(attributeName))
            this.dateFimPrep = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicioTurmas".equalsIgnoreCase(attributeName))
            this.dateInicioTurmas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimTurmas".equalsIgnoreCase(attributeName))
            this.dateFimTurmas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicioReinsc".equalsIgnoreCase(attributeName))
            this.dateInicioReinsc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimReinsc".equalsIgnoreCase(attributeName))
            this.dateFimReinsc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    /**
     * Asks the named factory for its current session on each call; the factory's configuration
     * decides which session that is.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
