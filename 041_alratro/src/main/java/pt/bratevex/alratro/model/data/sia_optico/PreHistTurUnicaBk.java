/*
 * Holds one row of the PreHistTurUnicaBk table, reached through the Hibernate session factory
 * "alratro", as six typed fields with chaining setters. Any attribute can also be read or written
 * by its name, matched without regard to case, or set from text, which is parsed to the field's
 * type. The key list, holding only idBk, and the static FieldAttributes definitions are handed to
 * each HibernateDataSet that getDataSetInstance builds. FK() gives Relations objects for building
 * criteria paths that start at this table.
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
 * Bean with relations and attributes definitions for the table PreHistTurUnicaBk,
 * hibernate sessionFactory alratro.
 *
 **/
public class PreHistTurUnicaBk extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreHistTurUnicaBk>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {
        public static final String DATAPROC = "dataProc";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String IDBK = "idBk";


        /**
         * Builds a new list on each call, in declaration order, so callers may change it without
         * touching the constants.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATAPROC);
            _fields.add(CODELECTIVO);
            _fields.add(CODEDURACAO);
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            _fields.add(IDBK);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each data set built here.
     */
    public static PreHistTurUnicaBkFieldAttributes FieldAttributes = new PreHistTurUnicaBkFieldAttributes();

    @Override
    public PreHistTurUnicaBkFieldAttributes getDefinitions() {
        return PreHistTurUnicaBk.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PreHistTurUnicaBk.this, currentPath);
        }

    }

    /**
     * Exists only so FK() has an enclosing instance: Relations is an inner class and cannot be
     * created without one.
     */
    private static PreHistTurUnicaBk dummyObj = new PreHistTurUnicaBk();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes these relations start at this table itself.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PreHistTurUnicaBk> getDataSet() {
        return PreHistTurUnicaBk.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreHistTurUnicaBk> getDataSetInstance() {
        // Creates a new data set on each call, keyed by the text from getPKFieldListAsString,
        // which is "idBk" here.
        return new HibernateDataSet(PreHistTurUnicaBk.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, so "IDBK" finds idBk; an unknown name gives null, the same
     * as a field holding null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dataProc".equalsIgnoreCase(attributeName))
            return this.dataProc;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("idBk".equalsIgnoreCase(attributeName))
            return this.idBk;
        return null;
    }

    /**
     * The value is cast to the field's type, so a value of another type throws ClassCastException;
     * an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dataProc".equalsIgnoreCase(attributeName))
            this.dataProc = (java.util.Date) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("idBk".equalsIgnoreCase(attributeName))
            this.idBk = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once on first use; the synchronized method keeps two threads from building it
        // together, and later callers all get the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDBK);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, none before the first: with the single key the result is
     * "idBk".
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
        return PreHistTurUnicaBkFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreHistTurUnicaBk.getPKFieldList();
    }

    /**
     * Always false while idBk is the only key.
     */
    public boolean isCompositePK() {
        return (PreHistTurUnicaBk.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "a.b" is resolved by the inherited bean path parser, not by this
        // class's own fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives an empty string; any other value gives its text with the surrounding
        // blanks trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The only key field and the one attribute defined as mandatory.
     */
    private Long idBk;
    private Long codeAluno;
    private Long codeCurso;
    private String codeDuracao;
    private String codeLectivo;
    private java.util.Date dataProc;
    /**
     * Built lazily by getPKFieldList; it stays null until that method first runs.
     */
    private static java.util.List<String> pkFieldList;

    public PreHistTurUnicaBk() {
    }

    public java.util.Date getDataProc() {
        return this.dataProc;
    }

    public PreHistTurUnicaBk setDataProc(java.util.Date dataProc) {
        this.dataProc = dataProc;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public PreHistTurUnicaBk setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public PreHistTurUnicaBk setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public PreHistTurUnicaBk setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public PreHistTurUnicaBk setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getIdBk() {
        return this.idBk;
    }

    public PreHistTurUnicaBk setIdBk(Long idBk) {
        this.idBk = idBk;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives the class name, "@", the hash code in hex, then each field as name='value' in
        // Fields order; a null field shows as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAPROC).append("='").append(getDataProc()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.IDBK).append("='").append(getIdBk()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PreHistTurUnicaBk other) {
        // Takes this class, not Object, so it overloads Object.equals instead of overriding it; it
        // compares the whole text toString builds, and a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For the date and the three numbers, null or "" gives null; other text is parsed, so " 42
        // " becomes 42 after trimming, while "abc" throws NumberFormatException.
        if ("dataProc".equalsIgnoreCase(attributeName))
            this.dataProc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The two text fields take the value as given, with no trimming, and an empty string stays
        // empty.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idBk".equalsIgnoreCase(attributeName))
            this.idBk = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory, so that
        // factory must be set up in HibernateUtil before this is called.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
