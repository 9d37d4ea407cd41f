/*
 * Maps one T_CONFIG_INSTITUICAO row of the alratro factory. It holds an embedded
 * ConfigInstituicaoId key, a numeric configBaseHorarioId, and three associated beans:
 * ConfigBaseHorario, TableInstituic and TableLectivo. Name-based access follows the other beans of
 * this package, and dotted names such as "tableLectivo.x" are forwarded to the matching associated
 * bean, which is created empty when absent. setAttributeFromString also turns a bare association
 * name plus text into a new associated object whose key attribute is set from that text. Primary
 * key names come from ConfigInstituicaoId.Fields, and the static lookups begin and commit a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_CONFIG_INSTITUICAO,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigInstituicao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigInstituicao>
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
         * Name constants for the association, key and code properties. values() below returns only
         * CONFIGBASEHORARIOID, which is also the only field toString prints.
         */
        public static final String CONFIGBASEHORARIOID = "configBaseHorarioId";
        public static final String CONFIGBASEHORARIO = "configBaseHorario";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String ID = "id";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODELECTIVO = "codeLectivo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONFIGBASEHORARIOID);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by every instance's getDefinitions and handed to each
     * HibernateDataSet.
     */
    public static ConfigInstituicaoFieldAttributes FieldAttributes = new ConfigInstituicaoFieldAttributes();

    @Override
    public ConfigInstituicaoFieldAttributes getDefinitions() {
        return ConfigInstituicao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class bound to an enclosing ConfigInstituicao; FK() supplies dummyObj for this.
         */
        public Relations(String currentPath) {
            super(ConfigInstituicao.this, currentPath);
        }

        /**
         * Navigates into the embedded key's own Relations under the path for "id".
         */
        public ConfigInstituicaoId.Relations id() {
            ConfigInstituicaoId c = new ConfigInstituicaoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each association method creates a throwaway target instance only so it can construct
         * that class's inner Relations rooted at this path. Criteria can then continue into the
         * target's own attributes.
         */
        public pt.bratevex.alratro.model.data.csh.ConfigBaseHorario.Relations configBaseHorario() {
            pt.bratevex.alratro.model.data.csh.ConfigBaseHorario c = new pt.bratevex.alratro.model.data.csh.ConfigBaseHorario();
            return c.new Relations(buildPath("configBaseHorario"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Plain path to the numeric column, separate from the configBaseHorario association path.
         */
        public String CONFIGBASEHORARIOID() {
            return buildPath("configBaseHorarioId");
        }

    }

    /**
     * Only the enclosing instance needed by FK().
     */
    private static ConfigInstituicao dummyObj = new ConfigInstituicao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigInstituicao> getDataSet() {
        return ConfigInstituicao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigInstituicao> getDataSetInstance() {
        // Creates a new data set on each call. Its key string is built from ConfigInstituicaoId's
        // field names.
        return new HibernateDataSet(ConfigInstituicao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match. Associations are returned as currently held; nothing is loaded
        // here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("configBaseHorario".equalsIgnoreCase(attributeName))
            return this.configBaseHorario;
        if ("configBaseHorarioId".equalsIgnoreCase(attributeName))
            return this.configBaseHorarioId;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // All branches are tested, not else-if. A bare name replaces the whole object through a
        // cast, while a prefixed name updates fields of the existing object. The prefix tests are
        // case-sensitive.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId();
            // split with limit 2 keeps any further dots in the remainder, so "id.a.b" passes "a.b"
            // on.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("configBaseHorario".equalsIgnoreCase(attributeName))
            this.configBaseHorario = (pt.bratevex.alratro.model.data.csh.ConfigBaseHorario) attributeValue;
        // If the association is null, an empty ConfigBaseHorario is created first, so setting one
        // nested attribute leaves all its other attributes unset.
        if (attributeName != null && attributeName.startsWith("configBaseHorario.")) {
            if (this.configBaseHorario == null)
                this.configBaseHorario = new pt.bratevex.alratro.model.data.csh.ConfigBaseHorario();
            this.configBaseHorario.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // configBaseHorarioId is stored apart from configBaseHorario, and neither setter updates
        // the other. The cast requires a Long or null.
        if ("configBaseHorarioId".equalsIgnoreCase(attributeName))
            this.configBaseHorarioId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, on the first call and under the class lock, from the embedded key's field
        // names in their declared order. The same list is reused afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConfigInstituicaoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, with no separator before the first name.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConfigInstituicaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigInstituicao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when ConfigInstituicaoId.Fields lists more than one name.
        return (ConfigInstituicao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match on "id". The key fields are joined with colons, and a null
        // key gives one empty part per field.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfigInstituicaoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths such as "tableLectivo.x" go to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names use the inherited getAttribute. A null result becomes "", and any other
        // value is trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Embedded key, created lazily by the "id." branches of both setters.
     */
    private ConfigInstituicaoId id;
    private pt.bratevex.alratro.model.data.csh.ConfigBaseHorario configBaseHorario;
    /**
     * Kept independently of the configBaseHorario object below.
     */
    private Long configBaseHorarioId;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Lazily built by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigInstituicao() {
    }

    public ConfigInstituicao(ConfigInstituicaoId id) {
        this.id = id;
    }

    public ConfigInstituicaoId getId() {
        return this.id;
    }

    public ConfigInstituicao setId(ConfigInstituicaoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.ConfigBaseHorario getConfigBaseHorario() {
        return this.configBaseHorario;
    }

    public ConfigInstituicao setConfigBaseHorario(pt.bratevex.alratro.model.data.csh.ConfigBaseHorario configBaseHorario) {
        this.configBaseHorario = configBaseHorario;
        return this;
    }

    public Long getConfigBaseHorarioId() {
        return this.configBaseHorarioId;
    }

    public ConfigInstituicao setConfigBaseHorarioId(Long configBaseHorarioId) {
        this.configBaseHorarioId = configBaseHorarioId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public ConfigInstituicao setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public ConfigInstituicao setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only configBaseHorarioId, so the text leaves out the key and all three
        // associations.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONFIGBASEHORARIOID).append("='").append(getConfigBaseHorarioId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that compares the toString() text: the class name and hashCode() followed by
     * configBaseHorarioId. A null argument throws NullPointerException.
     */
    public boolean equals(ConfigInstituicao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // "id" needs one colon-separated part per ConfigInstituicaoId field, in Fields order.
        // Missing parts throw ArrayIndexOutOfBoundsException, extra parts are ignored, and a null
        // value throws NullPointerException.
        if ("id".equals(attributeName)) {
            ConfigInstituicaoId newID = new ConfigInstituicaoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfigInstituicaoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names forward the string value into the association, creating an empty target
        // first if it is null.
        if (attributeName != null && attributeName.startsWith("configBaseHorario.")) {
            if (this.configBaseHorario == null)
                this.configBaseHorario = new pt.bratevex.alratro.model.data.csh.ConfigBaseHorario();
            this.configBaseHorario.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare association name with text replaces the association with a new object that
        // carries only its key, for example "7" becomes a ConfigBaseHorario whose id is set from
        // "7". Null or exactly empty text clears the association, but whitespace does not.
        if ("configBaseHorario".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.configBaseHorario = null;
            else {
                this.configBaseHorario = new pt.bratevex.alratro.model.data.csh.ConfigBaseHorario();
                this.configBaseHorario.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                // TableInstituic is keyed through its codeInstituic attribute, and TableLectivo,
                // below, through codeLectivo.
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Only null or exactly empty text maps to null. Otherwise the text is trimmed before
        // parsing, so " 3" gives 3L, and non-numeric text throws NumberFormatException.
        if ("configBaseHorarioId".equalsIgnoreCase(attributeName))
            this.configBaseHorarioId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and load, which may return a proxy without reading the row. A null
     * id returns null.
     */
    public static ConfigInstituicao getProxy(Session session, pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId id) {
        if (id == null)
            return null;
        return (ConfigInstituicao) session.load(ConfigInstituicao.class, id);
    }

    public static ConfigInstituicao getProxy(pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already open, so that only a transaction begun here
        // is committed.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigInstituicao result = (ConfigInstituicao) session.load(ConfigInstituicao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigInstituicao getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId id) {
        if (id == null)
            return null;
        // get returns null when no row matches the key.
        return (ConfigInstituicao) session.get(ConfigInstituicao.class, id);
    }

    public static ConfigInstituicao getInstance(pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same begin-only-if-inactive pattern, but with get, so the row is read and a missing row
        // gives null rather than a proxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigInstituicao result = (ConfigInstituicao) session.get(ConfigInstituicao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
