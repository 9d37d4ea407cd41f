/*
 * Maps one row keyed by a Long id, holding four other Long values, a String tableLectivoId, a
 * linked TableLectivo and a set of ConfigInstituicao. Callers reach fields either through the
 * fluent setters or by name through setAttribute and setAttributeFromString; there, a name
 * prefixed with "tableLectivo." is forwarded to the linked TableLectivo, which is created on
 * demand. Relations builds criteria paths that can step into TableLectivo and ConfigInstituicao.
 * The static getProxy and getInstance methods load rows by id, opening and committing a
 * transaction on the current session only when none is already active.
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
 * Bean with relations and attributes definitions for the table ConfigBaseHorario,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigBaseHorario extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigBaseHorario>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DURACAOMAXIMA = "duracaoMaxima";
        public static final String DURACAOMINIMA = "duracaoMinima";
        public static final String HORAFINAL = "horaFinal";
        public static final String HORAINICIAL = "horaInicial";
        public static final String ID = "id";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String CONFIGINSTITUICAOS = "configInstituicaos";

        /**
         * Lists only the six plain columns; the relation names TABLELECTIVO and CONFIGINSTITUICAOS
         * are left out, matching what toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DURACAOMAXIMA);
            _fields.add(DURACAOMINIMA);
            _fields.add(HORAFINAL);
            _fields.add(HORAINICIAL);
            _fields.add(ID);
            _fields.add(TABLELECTIVOID);
            return _fields;
        }
    }

    /**
     * One definitions object, shared by all instances and handed to every data set.
     */
    public static ConfigBaseHorarioFieldAttributes FieldAttributes = new ConfigBaseHorarioFieldAttributes();

    @Override
    public ConfigBaseHorarioFieldAttributes getDefinitions() {
        return ConfigBaseHorario.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigBaseHorario.this, currentPath);
        }

        /**
         * A fresh TableLectivo is made only to host its inner Relations. The returned object
         * continues the path from tableLectivo, so criteria can name that table's columns.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Same pattern for the ConfigInstituicao collection, with the nested path starting at
         * configInstituicaos.
         */
        public pt.bratevex.alratro.model.data.csh.ConfigInstituicao.Relations configInstituicaos() {
            pt.bratevex.alratro.model.data.csh.ConfigInstituicao c = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            return c.new Relations(buildPath("configInstituicaos"));
        }

        public String DURACAOMAXIMA() {
            return buildPath("duracaoMaxima");
        }

        public String DURACAOMINIMA() {
            return buildPath("duracaoMinima");
        }

        public String HORAFINAL() {
            return buildPath("horaFinal");
        }

        public String HORAINICIAL() {
            return buildPath("horaInicial");
        }

        public String ID() {
            return buildPath("id");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

    }

    /**
     * Enclosing instance for the Relations objects created by the static FK; its fields stay
     * unset.
     */
    private static ConfigBaseHorario dummyObj = new ConfigBaseHorario();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigBaseHorario> getDataSet() {
        return ConfigBaseHorario.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigBaseHorario> getDataSetInstance() {
        // Each call builds a new data set bound to the alratro factory, with "id" as the key
        // string from getPKFieldListAsString.
        return new HibernateDataSet(ConfigBaseHorario.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Handles plain names only, compared case-insensitively, so "ID" and "id" both return the id;
     * unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("configInstituicaos".equalsIgnoreCase(attributeName))
            return this.configInstituicaos;
        if ("duracaoMaxima".equalsIgnoreCase(attributeName))
            return this.duracaoMaxima;
        if ("duracaoMinima".equalsIgnoreCase(attributeName))
            return this.duracaoMinima;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            return this.horaFinal;
        if ("horaInicial".equalsIgnoreCase(attributeName))
            return this.horaInicial;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every check runs with no else, but a name matches at most one of them, because the exact
        // and the prefixed tableLectivo tests exclude each other.
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // This prefix test is case-sensitive, unlike the others. The text after the first dot goes
        // to the TableLectivo, e.g. "tableLectivo.codeLectivo" forwards "codeLectivo", and
        // "tableLectivo.a.b" forwards "a.b" because the split stops at two parts.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            // Creates an empty TableLectivo so a nested value has somewhere to go.
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A cast throws ClassCastException when the value is not of the field's type. For the set
        // the cast is unchecked, so wrong element types pass here unnoticed.
        if ("duracaoMaxima".equalsIgnoreCase(attributeName))
            this.duracaoMaxima = (Long) attributeValue;
        if ("duracaoMinima".equalsIgnoreCase(attributeName))
            this.duracaoMinima = (Long) attributeValue;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            this.horaFinal = (Long) attributeValue;
        if ("horaInicial".equalsIgnoreCase(attributeName))
            this.horaInicial = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("configInstituicaos".equalsIgnoreCase(attributeName))
            this.configInstituicaos = (java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily, once, under the class lock, and holds just "id", so isCompositePK is false
        // and the joined key string is "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names; with the single key the result is "id".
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
        return ConfigBaseHorarioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigBaseHorario.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfigBaseHorario.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted path is handed to the inherited parser; otherwise null becomes "" and any other
        // value is trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> configInstituicaos;
    private Long duracaoMaxima;
    private Long duracaoMinima;
    private Long horaFinal;
    private Long horaInicial;
    private Long id;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private static java.util.List<String> pkFieldList;

    public ConfigBaseHorario() {
    }

    public ConfigBaseHorario(Long id) {
        this.id = id;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> getConfigInstituicaos() {
        return this.configInstituicaos;
    }

    public ConfigBaseHorario setConfigInstituicaos(java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> configInstituicaos) {
        this.configInstituicaos = configInstituicaos;
        return this;
    }

    public Long getDuracaoMaxima() {
        return this.duracaoMaxima;
    }

    public ConfigBaseHorario setDuracaoMaxima(Long duracaoMaxima) {
        this.duracaoMaxima = duracaoMaxima;
        return this;
    }

    public Long getDuracaoMinima() {
        return this.duracaoMinima;
    }

    public ConfigBaseHorario setDuracaoMinima(Long duracaoMinima) {
        this.duracaoMinima = duracaoMinima;
        return this;
    }

    public Long getHoraFinal() {
        return this.horaFinal;
    }

    public ConfigBaseHorario setHoraFinal(Long horaFinal) {
        this.horaFinal = horaFinal;
        return this;
    }

    public Long getHoraInicial() {
        return this.horaInicial;
    }

    public ConfigBaseHorario setHoraInicial(Long horaInicial) {
        this.horaInicial = horaInicial;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConfigBaseHorario setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public ConfigBaseHorario setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public ConfigBaseHorario setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    /**
     * Prints the six Fields.values() columns; tableLectivo and configInstituicaos are never read
     * here.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DURACAOMAXIMA).append("='").append(getDuracaoMaxima()).append("' ");
        buffer.append(Fields.DURACAOMINIMA).append("='").append(getDuracaoMinima()).append("' ");
        buffer.append(Fields.HORAFINAL).append("='").append(getHoraFinal()).append("' ");
        buffer.append(Fields.HORAINICIAL).append("='").append(getHoraInicial()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload that compares toString output, which includes the class name and hashCode. A
     * null argument throws NullPointerException.
     */
    public boolean equals(ConfigBaseHorario other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Same forwarding as setAttribute: the text after the first dot is parsed by the
        // TableLectivo, which is created first if absent.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableLectivo value is treated as a key: a new TableLectivo gets it as
        // codeLectivo, e.g. "A1" yields one whose codeLectivo is "A1". Null or "" unlinks it.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // For the numeric fields, null or "" become null and other text is trimmed then parsed, so
        // " 900 " gives 900. Whitespace-only or non-numeric text throws NumberFormatException.
        if ("duracaoMaxima".equalsIgnoreCase(attributeName))
            this.duracaoMaxima = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("duracaoMinima".equalsIgnoreCase(attributeName))
            this.duracaoMinima = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaFinal".equalsIgnoreCase(attributeName))
            this.horaFinal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicial".equalsIgnoreCase(attributeName))
            this.horaInicial = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given and untrimmed; "" is kept rather than turned into null, unlike the
        // numeric fields.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
    }

    /**
     * Returns the alratro factory's current session, the same one that getProxy(Long) and
     * getInstance use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialised proxy without reading the row, so a missing row
     * shows up only when the proxy is first used. A null id returns null without reaching
     * Hibernate.
     */
    public static ConfigBaseHorario getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigBaseHorario) session.load(ConfigBaseHorario.class, id);
    }

    public static ConfigBaseHorario getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a caller's transaction is already open. This method then begins and
        // commits only a transaction it started itself, and otherwise joins the caller's.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigBaseHorario result = (ConfigBaseHorario) session.load(ConfigBaseHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row, or returns null when no row has that id.
     */
    public static ConfigBaseHorario getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigBaseHorario) session.get(ConfigBaseHorario.class, id);
    }

    /**
     * Unlike getProxy, this returns a loaded instance or null. A null id returns null before any
     * session is touched.
     */
    public static ConfigBaseHorario getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy(Long): begin and commit only when no transaction is
        // active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigBaseHorario result = (ConfigBaseHorario) session.get(ConfigBaseHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
