/*
 * Maps the PreHistalunBk table onto the framework's generic bean interface: eleven columns of
 * Date, String or Long, keyed by idBk. Each column can be reached in three ways: through typed
 * getters and chainable setters, by name through getAttributeNoGraphNavigation and setAttribute,
 * and from text through setAttributeFromString, which parses into Date or Long. Name matching
 * ignores case. The names, types and mandatory flags must agree with Fields and
 * PreHistalunBkFieldAttributes, so a new column has to be added in all of these places. Every
 * instance shares the static definitions, the placeholder instance for Relations and the lazily
 * built key list. Data sets and sessions come from the "alratro" session factory.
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
 * Bean with relations and attributes definitions for the table PreHistalunBk,
 * hibernate sessionFactory alratro.
 *
 **/
public class PreHistalunBk extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreHistalunBk>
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
         * These strings match the literals used in the name-based methods and the definition names
         * exactly. toString and getPKFieldList read their names from here.
         */
        public static final String DATAPROC = "dataProc";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String CODEREGESTUDO = "codeRegEstudo";
        public static final String CODEREGIME = "codeRegime";
        public static final String CODELOCAL = "codeLocal";
        public static final String RECOLHABOLSA = "recolhaBolsa";
        public static final String IDBK = "idBk";


        /**
         * Returns a new list on each call, in declaration order with the key idBk last, so a
         * caller can change its copy without affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATAPROC);
            _fields.add(CODELECTIVO);
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(CODEREGESTUDO);
            _fields.add(CODEREGIME);
            _fields.add(CODELOCAL);
            _fields.add(RECOLHABOLSA);
            _fields.add(IDBK);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance. Creating it initializes
     * PreHistalunBkFieldAttributes, whose static block builds the eleven definitions.
     */
    public static PreHistalunBkFieldAttributes FieldAttributes = new PreHistalunBkFieldAttributes();

    @Override
    public PreHistalunBkFieldAttributes getDefinitions() {
        return PreHistalunBk.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * This table declares no relation methods, so these Relations only carry the bean and its
         * path.
         */
        public Relations(String currentPath) {
            super(PreHistalunBk.this, currentPath);
        }

    }

    /**
     * Exists only so that static FK() can create an inner Relations, which needs an enclosing
     * instance.
     */
    private static PreHistalunBk dummyObj = new PreHistalunBk();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the root of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PreHistalunBk> getDataSet() {
        return PreHistalunBk.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreHistalunBk> getDataSetInstance() {
        // Each call builds a new data set from the class, the shared session factory, the key
        // string "idBk" and the shared definitions.
        return new HibernateDataSet(PreHistalunBk.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The tests run in turn and the first case-insensitive match wins. An unknown or null name
        // returns null, the same result as a known column whose value is unset.
        if ("dataProc".equalsIgnoreCase(attributeName))
            return this.dataProc;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("codeRegEstudo".equalsIgnoreCase(attributeName))
            return this.codeRegEstudo;
        if ("codeRegime".equalsIgnoreCase(attributeName))
            return this.codeRegime;
        if ("codeLocal".equalsIgnoreCase(attributeName))
            return this.codeLocal;
        if ("recolhaBolsa".equalsIgnoreCase(attributeName))
            return this.recolhaBolsa;
        if ("idBk".equalsIgnoreCase(attributeName))
            return this.idBk;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test runs, since these are not else-if, but a name can match at most one. The
        // value is cast to the column's type, for instance a Long for codeCurso, and a wrong type
        // throws a ClassCastException. Null passes every cast and clears the column. An unknown
        // name changes nothing.
        if ("dataProc".equalsIgnoreCase(attributeName))
            this.dataProc = (java.util.Date) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("codeRegEstudo".equalsIgnoreCase(attributeName))
            this.codeRegEstudo = (Long) attributeValue;
        if ("codeRegime".equalsIgnoreCase(attributeName))
            this.codeRegime = (Long) attributeValue;
        if ("codeLocal".equalsIgnoreCase(attributeName))
            this.codeLocal = (Long) attributeValue;
        if ("recolhaBolsa".equalsIgnoreCase(attributeName))
            this.recolhaBolsa = (String) attributeValue;
        if ("idBk".equalsIgnoreCase(attributeName))
            this.idBk = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build a single list holding idBk. The
        // returned list is the shared one, so a change to it reaches every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDBK);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names, putting a comma before every name except the first; the single key
        // gives "idBk".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PreHistalunBkFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreHistalunBk.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is one key, so this returns false.
        return (PreHistalunBk.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved as bean paths before any single-column lookup. A null name
        // throws a NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string rather than null, and other values are trimmed.
        // For example, codeLectivo "A1 " gives "A1" and codeCurso 42 gives "42".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * These fields are declared in the reverse of the Fields order. Field order has no effect on
     * the name-based methods or on toString.
     */
    private Long idBk;
    private String recolhaBolsa;
    private Long codeLocal;
    private Long codeRegime;
    private Long codeRegEstudo;
    private Long codeRamo;
    private Long codePlano;
    private Long codeAluno;
    private Long codeCurso;
    private String codeLectivo;
    private java.util.Date dataProc;
    private static java.util.List<String> pkFieldList;

    public PreHistalunBk() {
    }

    public java.util.Date getDataProc() {
        return this.dataProc;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * PreHistalunBk().setIdBk(1L).setCodeAluno(2L).
     */
    public PreHistalunBk setDataProc(java.util.Date dataProc) {
        this.dataProc = dataProc;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public PreHistalunBk setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public PreHistalunBk setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public PreHistalunBk setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public PreHistalunBk setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public PreHistalunBk setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public Long getCodeRegEstudo() {
        return this.codeRegEstudo;
    }

    public PreHistalunBk setCodeRegEstudo(Long codeRegEstudo) {
        this.codeRegEstudo = codeRegEstudo;
        return this;
    }

    public Long getCodeRegime() {
        return this.codeRegime;
    }

    public PreHistalunBk setCodeRegime(Long codeRegime) {
        this.codeRegime = codeRegime;
        return this;
    }

    public Long getCodeLocal() {
        return this.codeLocal;
    }

    public PreHistalunBk setCodeLocal(Long codeLocal) {
        this.codeLocal = codeLocal;
        return this;
    }

    public String getRecolhaBolsa() {
        return this.recolhaBolsa;
    }

    public PreHistalunBk setRecolhaBolsa(String recolhaBolsa) {
        this.recolhaBolsa = recolhaBolsa;
        return this;
    }

    public Long getIdBk() {
        return this.idBk;
    }

    public PreHistalunBk setIdBk(Long idBk) {
        this.idBk = idBk;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists every column as name='value' in Fields order, with an unset column showing as
        // 'null'. For example, idBk 7 adds "idBk='7' ".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAPROC).append("='").append(getDataProc()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.CODEREGESTUDO).append("='").append(getCodeRegEstudo()).append("' ");
        buffer.append(Fields.CODEREGIME).append("='").append(getCodeRegime()).append("' ");
        buffer.append(Fields.CODELOCAL).append("='").append(getCodeLocal()).append("' ");
        buffer.append(Fields.RECOLHABOLSA).append("='").append(getRecolhaBolsa()).append("' ");
        buffer.append(Fields.IDBK).append("='").append(getIdBk()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PreHistalunBk other) {
        // Compares the toString texts, which hold the class name, the hash code and every column
        // value. A null argument throws a NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the column. Any other text is passed to AttributeParser.toDate
        // without trimming.
        if ("dataProc".equalsIgnoreCase(attributeName))
            this.dataProc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRegEstudo".equalsIgnoreCase(attributeName))
            this.codeRegEstudo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRegime".equalsIgnoreCase(attributeName))
            this.codeRegime = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLocal".equalsIgnoreCase(attributeName))
            this.codeLocal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given, the same way as codeLectivo.
        if ("recolhaBolsa".equalsIgnoreCase(attributeName))
            this.recolhaBolsa = attributeValue;
        // The key is parsed like the other Long columns, so null or "" clears it.
        if ("idBk".equalsIgnoreCase(attributeName))
            this.idBk = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session, so the result depends on the session context
        // Hibernate is configured with.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
