/*
 * Holds the four-part composite key of ConfiguracaoHorario (codeInstituicao, codeLectivo,
 * diaSemana, horaInicio) and lets generic framework code read and write each part by name, as an
 * object or parsed from a string. Fields.values fixes the order that getIdAsString joins on.
 * equals and hashCode compare all four values. Relations turns the property names into criteria
 * path strings, and getDataSetInstance wraps the class in a HibernateDataSet on session factory
 * "alratro". The primary-key list stays empty here, so the key string passed to that data set is
 * "" and isCompositePK returns false.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfiguracaoHorario},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfiguracaoHorarioId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfiguracaoHorarioId>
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
         * These constants are the names accepted, ignoring case, by the by-name accessors below,
         * and they are the segments joined by getIdAsString.
         */
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String DIASEMANA = "diaSemana";
        public static final String HORAINICIO = "horaInicio";

        /**
         * Builds a new list on every call, in the fixed order institution, lectivo, weekday, start
         * hour. A caller may change the returned list without affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTITUICAO);
            _fields.add(CODELECTIVO);
            _fields.add(DIASEMANA);
            _fields.add(HORAINICIO);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions returns this one object.
     */
    public static ConfiguracaoHorarioIdFieldAttributes FieldAttributes = new ConfiguracaoHorarioIdFieldAttributes();

    @Override
    public ConfiguracaoHorarioIdFieldAttributes getDefinitions() {
        return ConfiguracaoHorarioId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here for a top-level path; a non-null prefix nests these names under an
         * outer path.
         */
        public Relations(String currentPath) {
            super(ConfiguracaoHorarioId.this, currentPath);
        }

        public String CODEINSTITUICAO() {
            return buildPath("codeInstituicao");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String DIASEMANA() {
            return buildPath("diaSemana");
        }

        public String HORAINICIO() {
            return buildPath("horaInicio");
        }

    }

    /**
     * Used only because an inner Relations needs an enclosing instance, and the static FK() has
     * none of its own.
     */
    private static ConfiguracaoHorarioId dummyObj = new ConfiguracaoHorarioId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfiguracaoHorarioId> getDataSet() {
        return ConfiguracaoHorarioId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfiguracaoHorarioId> getDataSetInstance() {
        // Creates a new data set on each call. The key string comes from getPKFieldListAsString,
        // which gives "" for this class because its list is never filled.
        return new HibernateDataSet(ConfiguracaoHorarioId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so "CODELECTIVO" returns codeLectivo. An unknown name returns
     * null rather than throwing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            return this.codeInstituicao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("diaSemana".equalsIgnoreCase(attributeName))
            return this.diaSemana;
        if ("horaInicio".equalsIgnoreCase(attributeName))
            return this.horaInicio;
        return null;
    }

    /**
     * Each cast throws ClassCastException for a wrong type, for example an Integer given for
     * codeInstituicao. An unknown name changes nothing. The names differ, so at most one branch
     * matches even without else.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("diaSemana".equalsIgnoreCase(attributeName))
            this.diaSemana = (Long) attributeValue;
        if ("horaInicio".equalsIgnoreCase(attributeName))
            this.horaInicio = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized so that concurrent first callers share one list. Nothing adds
        // names to it, so its size stays 0 and isCompositePK is false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins with commas and no spaces, for example ["a","b"] gives "a,b". An empty list gives "".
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
        return ConfiguracaoHorarioIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfiguracaoHorarioId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfiguracaoHorarioId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to bean-path parsing. Otherwise null becomes "" and other values are
     * trimmed, so codeLectivo " 2023 " gives "2023". A null attributeName throws
     * NullPointerException at contains.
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

    /** column CD_INSTITUICAO */
    private Long codeInstituicao;
    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column DIA_SEMANA */
    private Long diaSemana;
    /** column HORA_INICIO */
    private Long horaInicio;
    private static java.util.List<String> pkFieldList;

    public ConfiguracaoHorarioId() {
    }

    public ConfiguracaoHorarioId(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio) {
        this.codeInstituicao = codeInstituicao;
        this.codeLectivo = codeLectivo;
        this.diaSemana = diaSemana;
        this.horaInicio = horaInicio;
    }

    public Long getCodeInstituicao() {
        return this.codeInstituicao;
    }

    public ConfiguracaoHorarioId setCodeInstituicao(Long codeInstituicao) {
        this.codeInstituicao = codeInstituicao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ConfiguracaoHorarioId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getDiaSemana() {
        return this.diaSemana;
    }

    public ConfiguracaoHorarioId setDiaSemana(Long diaSemana) {
        this.diaSemana = diaSemana;
        return this;
    }

    public Long getHoraInicio() {
        return this.horaInicio;
    }

    public ConfiguracaoHorarioId setHoraInicio(Long horaInicio) {
        this.horaInicio = horaInicio;
        return this;
    }

    /**
     * Joins the parts with ':' in Fields.values order. Example: 1, "2023", 2, 9 gives
     * "1:2023:2:9". A separator is added only once the buffer is non-empty, so null, "2023", 2, 9
     * gives "2023:2:9", and four nulls give "".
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
        // Output looks like "…ConfiguracaoHorarioId@hex [codeInstituicao='1' codeLectivo='2023'
        // …]". Null parts print as 'null', and the hex comes from the value-based hashCode below.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTITUICAO).append("='").append(getCodeInstituicao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.DIASEMANA).append("='").append(getDiaSemana()).append("' ");
        buffer.append(Fields.HORAINICIO).append("='").append(getHoraInicio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is picked only when the argument's static type is ConfiguracaoHorarioId. It
     * compares toString output and throws NullPointerException for a null other.
     */
    public boolean equals(ConfiguracaoHorarioId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares all four parts with null-safe Objects.equals. This matches hashCode, so equal
        // keys hash alike in Hibernate and in collections.
        if (this == other)
            return true;
        if (!(other instanceof ConfiguracaoHorarioId))
            return false;
        ConfiguracaoHorarioId castOther = (ConfiguracaoHorarioId) other;
        return java.util.Objects.equals(this.codeInstituicao, castOther.codeInstituicao)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.diaSemana, castOther.diaSemana)
            && java.util.Objects.equals(this.horaInicio, castOther.horaInicio);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 before each part, and a null part adds 0. With all
        // four null the result is 17·37⁴ = 31860737.
        int result = 17;
        result = 37 * result + (this.codeInstituicao == null ? 0 : this.codeInstituicao.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.diaSemana == null ? 0 : this.diaSemana.hashCode());
        result = 37 * result + (this.horaInicio == null ? 0 : this.horaInicio.hashCode());
        return result;
    }

    /**
     * For the Long parts, null or "" becomes null. Other input is trimmed and parsed, so " 9 "
     * gives 9L, while "  " trims to "" and Long.valueOf throws NumberFormatException. codeLectivo
     * is stored as given, untrimmed and including "".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("diaSemana".equalsIgnoreCase(attributeName))
            this.diaSemana = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicio".equalsIgnoreCase(attributeName))
            this.horaInicio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context of factory "alratro". This method neither
     * opens nor closes a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
