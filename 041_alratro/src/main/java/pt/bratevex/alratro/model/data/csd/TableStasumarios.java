/*
 * Maps one row of TableStasumarios on the "alratro" session factory to a bean with a Long key
 * codeStaSum and nine String columns. Columns are read and written through typed getters and
 * chainable setters, or by name through getAttribute, setAttribute and setAttributeFromString,
 * which ignore case in names. Static FieldAttributes metadata and the lazily built single-key list
 * feed getDataSetInstance, which returns a HibernateDataSet bound to the named factory. Relations,
 * reached through FK(), turns each column name into a criteria path. equals compares the bracketed
 * column list from toString and skips its hash prefix.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableStasumarios,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableStasumarios extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableStasumarios>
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
         * These constants are the property names used by values(), toString and the key list; the
         * by-name accessors repeat the same literals, so a rename must change both.
         */
        public static final String DISPACCAO = "dispAccao";
        public static final String CODEPUBLICA = "codePublica";
        public static final String CODESTASUM = "codeStaSum";
        public static final String DESCSTASUM = "descStaSum";
        public static final String DISPCODOCENCIA = "dispCoDocencia";
        public static final String PROTEGIDO = "protegido";
        public static final String CONTABILIZAHORASMARCADAS = "contabilizaHorasMarcadas";
        public static final String NOTIFICARALUNO = "notificarAluno";
        public static final String NOTIFICARFUNCIONARIO = "notificarFuncionario";
        public static final String EMAILCORPO = "emailCorpo";

        /**
         * Returns a new list in this constant order, which differs from the field order and from
         * the order toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DISPACCAO);
            _fields.add(CODEPUBLICA);
            _fields.add(CODESTASUM);
            _fields.add(DESCSTASUM);
            _fields.add(DISPCODOCENCIA);
            _fields.add(PROTEGIDO);
            _fields.add(CONTABILIZAHORASMARCADAS);
            _fields.add(NOTIFICARALUNO);
            _fields.add(NOTIFICARFUNCIONARIO);
            _fields.add(EMAILCORPO);
            return _fields;
        }
    }

    /**
     * Created once at class initialization and shared by every instance through getDefinitions.
     */
    public static TableStasumariosFieldAttributes FieldAttributes = new TableStasumariosFieldAttributes();

    @Override
    public TableStasumariosFieldAttributes getDefinitions() {
        return TableStasumarios.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and currentPath to AbstractRelations; every column method
         * below hands its property name to the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(TableStasumarios.this, currentPath);
        }

        public String CODESTASUM() {
            return buildPath("codeStaSum");
        }

        public String DESCSTASUM() {
            return buildPath("descStaSum");
        }

        public String CODEPUBLICA() {
            return buildPath("codePublica");
        }

        public String DISPACCAO() {
            return buildPath("dispAccao");
        }

        public String DISPCODOCENCIA() {
            return buildPath("dispCoDocencia");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String CONTABILIZAHORASMARCADAS() {
            return buildPath("contabilizaHorasMarcadas");
        }

        public String NOTIFICARALUNO() {
            return buildPath("notificarAluno");
        }

        public String NOTIFICARFUNCIONARIO() {
            return buildPath("notificarFuncionario");
        }

        public String EMAILCORPO() {
            return buildPath("emailCorpo");
        }

    }

    /**
     * Relations is an inner class, so FK() needs an enclosing instance; this static bean provides
     * it.
     */
    private static TableStasumarios dummyObj = new TableStasumarios();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path is passed, so no parent path is supplied.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableStasumarios> getDataSet() {
        return TableStasumarios.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableStasumarios> getDataSetInstance() {
        // Each call builds a new HibernateDataSet from the class, the factory named by
        // SESSION_FACTORY_NAME, the key string "codeStaSum" and the shared metadata.
        return new HibernateDataSet(TableStasumarios.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Tests the ten names one by one, ignoring case, so "EMAILCORPO" returns emailCorpo. An
     * unknown name falls through to null, the same result as an unset column.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeStaSum".equalsIgnoreCase(attributeName))
            return this.codeStaSum;
        if ("descStaSum".equalsIgnoreCase(attributeName))
            return this.descStaSum;
        if ("codePublica".equalsIgnoreCase(attributeName))
            return this.codePublica;
        if ("dispAccao".equalsIgnoreCase(attributeName))
            return this.dispAccao;
        if ("dispCoDocencia".equalsIgnoreCase(attributeName))
            return this.dispCoDocencia;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("contabilizaHorasMarcadas".equalsIgnoreCase(attributeName))
            return this.contabilizaHorasMarcadas;
        if ("notificarAluno".equalsIgnoreCase(attributeName))
            return this.notificarAluno;
        if ("notificarFuncionario".equalsIgnoreCase(attributeName))
            return this.notificarFuncionario;
        if ("emailCorpo".equalsIgnoreCase(attributeName))
            return this.emailCorpo;
        return null;
    }

    /**
     * Each test is independent and an unknown name changes nothing. codeStaSum needs a Long and
     * every other column a String; any other type throws ClassCastException at the cast, and null
     * is accepted for all of them.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeStaSum".equalsIgnoreCase(attributeName))
            this.codeStaSum = (Long) attributeValue;
        if ("descStaSum".equalsIgnoreCase(attributeName))
            this.descStaSum = (String) attributeValue;
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = (String) attributeValue;
        if ("dispAccao".equalsIgnoreCase(attributeName))
            this.dispAccao = (String) attributeValue;
        if ("dispCoDocencia".equalsIgnoreCase(attributeName))
            this.dispCoDocencia = (String) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (String) attributeValue;
        if ("contabilizaHorasMarcadas".equalsIgnoreCase(attributeName))
            this.contabilizaHorasMarcadas = (String) attributeValue;
        if ("notificarAluno".equalsIgnoreCase(attributeName))
            this.notificarAluno = (String) attributeValue;
        if ("notificarFuncionario".equalsIgnoreCase(attributeName))
            this.notificarFuncionario = (String) attributeValue;
        if ("emailCorpo".equalsIgnoreCase(attributeName))
            this.emailCorpo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock; every caller then shares and gets back this same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESTASUM);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key codeStaSum the loop runs once and adds
     * no comma.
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
        return TableStasumariosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableStasumarios.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the list holds only codeStaSum.
        return (TableStasumarios.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser instead of this bean's own columns.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes "", and any other value is trimmed, so a descStaSum of " Aberto " gives
        // "Aberto" and codeStaSum 3 gives "3".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Only the key is numeric; the nine other columns are kept as Strings and are stored as given,
     * without trimming.
     */
    private Long codeStaSum;
    private String descStaSum;
    private String codePublica;
    private String dispAccao;
    private String dispCoDocencia;
    private String protegido;
    private String contabilizaHorasMarcadas;
    private String notificarAluno;
    private String notificarFuncionario;
    private String emailCorpo;
    private static java.util.List<String> pkFieldList;

    public TableStasumarios() {
    }

    public Long getCodeStaSum() {
        return this.codeStaSum;
    }

    public TableStasumarios setCodeStaSum(Long codeStaSum) {
        this.codeStaSum = codeStaSum;
        return this;
    }

    public String getDescStaSum() {
        return this.descStaSum;
    }

    public TableStasumarios setDescStaSum(String descStaSum) {
        this.descStaSum = descStaSum;
        return this;
    }

    public String getCodePublica() {
        return this.codePublica;
    }

    public TableStasumarios setCodePublica(String codePublica) {
        this.codePublica = codePublica;
        return this;
    }

    public String getDispAccao() {
        return this.dispAccao;
    }

    public TableStasumarios setDispAccao(String dispAccao) {
        this.dispAccao = dispAccao;
        return this;
    }

    public String getDispCoDocencia() {
        return this.dispCoDocencia;
    }

    public TableStasumarios setDispCoDocencia(String dispCoDocencia) {
        this.dispCoDocencia = dispCoDocencia;
        return this;
    }

    public String getProtegido() {
        return this.protegido;
    }

    public TableStasumarios setProtegido(String protegido) {
        this.protegido = protegido;
        return this;
    }

    public String getContabilizaHorasMarcadas() {
        return this.contabilizaHorasMarcadas;
    }

    public TableStasumarios setContabilizaHorasMarcadas(String contabilizaHorasMarcadas) {
        this.contabilizaHorasMarcadas = contabilizaHorasMarcadas;
        return this;
    }

    public String getNotificarAluno() {
        return this.notificarAluno;
    }

    public TableStasumarios setNotificarAluno(String notificarAluno) {
        this.notificarAluno = notificarAluno;
        return this;
    }

    public String getNotificarFuncionario() {
        return this.notificarFuncionario;
    }

    public TableStasumarios setNotificarFuncionario(String notificarFuncionario) {
        this.notificarFuncionario = notificarFuncionario;
        return this;
    }

    public String getEmailCorpo() {
        return this.emailCorpo;
    }

    public TableStasumarios setEmailCorpo(String emailCorpo) {
        this.emailCorpo = emailCorpo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix is the class name, "@" and the hashCode in hex, followed by " [" and then
        // each column as name='value' and a space, e.g. "...TableStasumarios@1f [codeStaSum='3'
        // descStaSum='null' ... ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESTASUM).append("='").append(getCodeStaSum()).append("' ");
        buffer.append(Fields.DESCSTASUM).append("='").append(getDescStaSum()).append("' ");
        buffer.append(Fields.CODEPUBLICA).append("='").append(getCodePublica()).append("' ");
        buffer.append(Fields.DISPACCAO).append("='").append(getDispAccao()).append("' ");
        buffer.append(Fields.DISPCODOCENCIA).append("='").append(getDispCoDocencia()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.CONTABILIZAHORASMARCADAS).append("='").append(getContabilizaHorasMarcadas()).append("' ");
        buffer.append(Fields.NOTIFICARALUNO).append("='").append(getNotificarAluno()).append("' ");
        buffer.append(Fields.NOTIFICARFUNCIONARIO).append("='").append(getNotificarFuncionario()).append("' ");
        buffer.append(Fields.EMAILCORPO).append("='").append(getEmailCorpo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableStasumarios other) {
        String mine = toString();
        String theirs = other.toString();
        // The class test comes first, so an instance of a subclass never equals a plain
        // TableStasumarios. The substring then starts at the first " [", which the prefix never
        // contains.
        return getClass().equals(other.getClass())
                && mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    /**
     * Every column except codeStaSum takes the text unchanged, and null is stored as null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("dispAccao".equalsIgnoreCase(attributeName))
            this.dispAccao = attributeValue;
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = attributeValue;
        // Null or "" clears the key. Other text is trimmed and parsed, so " 15" gives 15. Text
        // that is not a whole number, including text of only spaces, throws NumberFormatException
        // and leaves the key as it was.
        if ("codeStaSum".equalsIgnoreCase(attributeName))
            this.codeStaSum = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descStaSum".equalsIgnoreCase(attributeName))
            this.descStaSum = attributeValue;
        if ("dispCoDocencia".equalsIgnoreCase(attributeName))
            this.dispCoDocencia = attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue;
        if ("contabilizaHorasMarcadas".equalsIgnoreCase(attributeName))
            this.contabilizaHorasMarcadas = attributeValue;
        if ("notificarAluno".equalsIgnoreCase(attributeName))
            this.notificarAluno = attributeValue;
        if ("notificarFuncionario".equalsIgnoreCase(attributeName))
            this.notificarFuncionario = attributeValue;
        if ("emailCorpo".equalsIgnoreCase(attributeName))
            this.emailCorpo = attributeValue;
    }

    public Session getSession() {
        // Uses Hibernate's getCurrentSession, so the caller gets the session bound to the
        // factory's current context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
