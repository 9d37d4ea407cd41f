/*
 * Maps one row of the DefImportarExcel table in the alratro session factory: eight Long columns
 * and the String configuracao, keyed by codeDocente alone. Besides typed getters and chainable
 * setters, the bean offers access by name, where getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString match names ignoring case and skip unknown ones. Metadata comes from the
 * shared DefImportarExcelFieldAttributes instance, which getDataSetInstance passes to a new
 * HibernateDataSet together with the comma-joined key list. FK() gives a Relations object whose
 * methods build criteria paths for each column.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DefImportarExcel,
 * hibernate sessionFactory alratro.
 *
 **/
public class DefImportarExcel extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DefImportarExcel>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDOCENTE = "codeDocente";
        public static final String COLUNAALUNO = "colunaAluno";
        public static final String COLUNACURSO = "colunaCurso";
        public static final String COLUNAEMAIL = "colunaEmail";
        public static final String COLUNAINDIVIDUO = "colunaIndividuo";
        public static final String COLUNANIA = "colunaNia";
        public static final String COLUNANOTA = "colunaNota";
        public static final String CONFIGURACAO = "configuracao";
        public static final String LINHAINICIO = "linhaInicio";

        /**
         * Returns a new list on each call, in declaration order, so a caller may change it without
         * affecting others; all nine column names are included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDOCENTE);
            _fields.add(COLUNAALUNO);
            _fields.add(COLUNACURSO);
            _fields.add(COLUNAEMAIL);
            _fields.add(COLUNAINDIVIDUO);
            _fields.add(COLUNANIA);
            _fields.add(COLUNANOTA);
            _fields.add(CONFIGURACAO);
            _fields.add(LINHAINICIO);
            return _fields;
        }
    }

    /**
     * Single shared definitions object; getDefinitions returns it and getDataSetInstance passes it
     * to every data set it builds.
     */
    public static DefImportarExcelFieldAttributes FieldAttributes = new DefImportarExcelFieldAttributes();

    @Override
    public DefImportarExcelFieldAttributes getDefinitions() {
        return DefImportarExcel.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing DefImportarExcel; the given path
         * goes with it to AbstractRelations, and each method below passes its column name to
         * buildPath.
         */
        public Relations(String currentPath) {
            super(DefImportarExcel.this, currentPath);
        }

        public String CODEDOCENTE() {
            return buildPath("codeDocente");
        }

        public String COLUNAALUNO() {
            return buildPath("colunaAluno");
        }

        public String COLUNACURSO() {
            return buildPath("colunaCurso");
        }

        public String COLUNAEMAIL() {
            return buildPath("colunaEmail");
        }

        public String COLUNAINDIVIDUO() {
            return buildPath("colunaIndividuo");
        }

        public String COLUNANIA() {
            return buildPath("colunaNia");
        }

        public String COLUNANOTA() {
            return buildPath("colunaNota");
        }

        public String CONFIGURACAO() {
            return buildPath("configuracao");
        }

        public String LINHAINICIO() {
            return buildPath("linhaInicio");
        }

    }

    /**
     * Serves only as the enclosing instance that the static FK() needs to create a Relations;
     * nothing in this class reads or sets its fields.
     */
    private static DefImportarExcel dummyObj = new DefImportarExcel();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path; every call returns a fresh Relations bound to the same
        // shared bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DefImportarExcel> getDataSet() {
        return DefImportarExcel.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DefImportarExcel> getDataSetInstance() {
        // Builds a new data set on each call; with the single key registered, the key string
        // passed is "codeDocente".
        return new HibernateDataSet(DefImportarExcel.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name against each column ignoring case, so "CODEDOCENTE" returns codeDocente; a
     * null or unknown name returns null, which a caller cannot tell apart from a column holding
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDocente".equalsIgnoreCase(attributeName))
            return this.codeDocente;
        if ("colunaAluno".equalsIgnoreCase(attributeName))
            return this.colunaAluno;
        if ("colunaCurso".equalsIgnoreCase(attributeName))
            return this.colunaCurso;
        if ("colunaEmail".equalsIgnoreCase(attributeName))
            return this.colunaEmail;
        if ("colunaIndividuo".equalsIgnoreCase(attributeName))
            return this.colunaIndividuo;
        if ("colunaNia".equalsIgnoreCase(attributeName))
            return this.colunaNia;
        if ("colunaNota".equalsIgnoreCase(attributeName))
            return this.colunaNota;
        if ("configuracao".equalsIgnoreCase(attributeName))
            return this.configuracao;
        if ("linhaInicio".equalsIgnoreCase(attributeName))
            return this.linhaInicio;
        return null;
    }

    /**
     * Every check runs with no else, but the names are distinct, so at most one field is assigned.
     * The value is cast to the column type, so an Integer given for a Long column throws
     * ClassCastException, while an unknown or null name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = (Long) attributeValue;
        if ("colunaAluno".equalsIgnoreCase(attributeName))
            this.colunaAluno = (Long) attributeValue;
        if ("colunaCurso".equalsIgnoreCase(attributeName))
            this.colunaCurso = (Long) attributeValue;
        if ("colunaEmail".equalsIgnoreCase(attributeName))
            this.colunaEmail = (Long) attributeValue;
        if ("colunaIndividuo".equalsIgnoreCase(attributeName))
            this.colunaIndividuo = (Long) attributeValue;
        if ("colunaNia".equalsIgnoreCase(attributeName))
            this.colunaNia = (Long) attributeValue;
        if ("colunaNota".equalsIgnoreCase(attributeName))
            this.colunaNota = (Long) attributeValue;
        if ("configuracao".equalsIgnoreCase(attributeName))
            this.configuracao = (String) attributeValue;
        if ("linhaInicio".equalsIgnoreCase(attributeName))
            this.linhaInicio = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list on the first call only; the method is synchronized so concurrent first
        // calls create a single list. The same mutable list is returned to every caller
        // afterwards, so a change made by one caller is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDOCENTE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces; with the single entry here the result is
        // "codeDocente", and a two-key list such as codeDocente, linhaInicio would give
        // "codeDocente,linhaInicio".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DefImportarExcelFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DefImportarExcel.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only codeDocente is registered, so this returns false.
        return (DefImportarExcel.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null; any name containing a dot goes to the inherited
        // getAttributeAsStringParseBeanPath instead of the plain lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string and any other is trimmed, so a configuracao of " X
        // " reads as "X" and linhaInicio 4 reads as "4".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Primary key column, the only entry in getPKFieldList.
     */
    private Long codeDocente;
    private Long colunaAluno;
    private Long colunaCurso;
    private Long colunaEmail;
    private Long colunaIndividuo;
    private Long colunaNia;
    private Long colunaNota;
    private String configuracao;
    private Long linhaInicio;
    /**
     * Key name list shared by all instances, created on demand by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public DefImportarExcel() {
    }

    public Long getCodeDocente() {
        return this.codeDocente;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * DefImportarExcel().setCodeDocente(1L).setLinhaInicio(2L).
     */
    public DefImportarExcel setCodeDocente(Long codeDocente) {
        this.codeDocente = codeDocente;
        return this;
    }

    public Long getColunaAluno() {
        return this.colunaAluno;
    }

    public DefImportarExcel setColunaAluno(Long colunaAluno) {
        this.colunaAluno = colunaAluno;
        return this;
    }

    public Long getColunaCurso() {
        return this.colunaCurso;
    }

    public DefImportarExcel setColunaCurso(Long colunaCurso) {
        this.colunaCurso = colunaCurso;
        return this;
    }

    public Long getColunaEmail() {
        return this.colunaEmail;
    }

    public DefImportarExcel setColunaEmail(Long colunaEmail) {
        this.colunaEmail = colunaEmail;
        return this;
    }

    public Long getColunaIndividuo() {
        return this.colunaIndividuo;
    }

    public DefImportarExcel setColunaIndividuo(Long colunaIndividuo) {
        this.colunaIndividuo = colunaIndividuo;
        return this;
    }

    public Long getColunaNia() {
        return this.colunaNia;
    }

    public DefImportarExcel setColunaNia(Long colunaNia) {
        this.colunaNia = colunaNia;
        return this;
    }

    public Long getColunaNota() {
        return this.colunaNota;
    }

    public DefImportarExcel setColunaNota(Long colunaNota) {
        this.colunaNota = colunaNota;
        return this;
    }

    public String getConfiguracao() {
        return this.configuracao;
    }

    public DefImportarExcel setConfiguracao(String configuracao) {
        this.configuracao = configuracao;
        return this;
    }

    public Long getLinhaInicio() {
        return this.linhaInicio;
    }

    public DefImportarExcel setLinhaInicio(Long linhaInicio) {
        this.linhaInicio = linhaInicio;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hash code, then lists each column as
        // name='value'; a null column prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDOCENTE).append("='").append(getCodeDocente()).append("' ");
        buffer.append(Fields.COLUNAALUNO).append("='").append(getColunaAluno()).append("' ");
        buffer.append(Fields.COLUNACURSO).append("='").append(getColunaCurso()).append("' ");
        buffer.append(Fields.COLUNAEMAIL).append("='").append(getColunaEmail()).append("' ");
        buffer.append(Fields.COLUNAINDIVIDUO).append("='").append(getColunaIndividuo()).append("' ");
        buffer.append(Fields.COLUNANIA).append("='").append(getColunaNia()).append("' ");
        buffer.append(Fields.COLUNANOTA).append("='").append(getColunaNota()).append("' ");
        buffer.append(Fields.CONFIGURACAO).append("='").append(getConfiguracao()).append("' ");
        buffer.append(Fields.LINHAINICIO).append("='").append(getLinhaInicio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DefImportarExcel other) {
        // Compares the full toString text, hash code prefix included, so two beans are equal here
        // only if their hash codes also match. Its parameter type makes this an overload of
        // Object.equals, so callers working through equals(Object), such as collections, do not
        // reach it; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the column; other text is trimmed and parsed, so " 7 " gives 7L, while
        // whitespace-only text such as "  " or non-numeric text throws NumberFormatException from
        // Long.valueOf.
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("colunaAluno".equalsIgnoreCase(attributeName))
            this.colunaAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("colunaCurso".equalsIgnoreCase(attributeName))
            this.colunaCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("colunaEmail".equalsIgnoreCase(attributeName))
            this.colunaEmail = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("colunaIndividuo".equalsIgnoreCase(attributeName))
            this.colunaIndividuo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("colunaNia".equalsIgnoreCase(attributeName))
            this.colunaNia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("colunaNota".equalsIgnoreCase(attributeName))
            this.colunaNota = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // configuracao is stored as given, with no trimming, and "" stays empty instead of
        // becoming null.
        if ("configuracao".equalsIgnoreCase(attributeName))
            this.configuracao = attributeValue;
        if ("linhaInicio".equalsIgnoreCase(attributeName))
            this.linhaInicio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context by the alratro factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
