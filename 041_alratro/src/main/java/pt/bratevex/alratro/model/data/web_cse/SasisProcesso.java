/*
 * Persistent bean with ten attributes, exposed through typed getters and through fluent setters
 * that return this. The same attributes can be reached by name. Fields lists the names,
 * getAttributeNoGraphNavigation and setAttribute read and write fields with case-insensitive
 * matching, and setAttributeFromString parses text into each field's type. Relations turns the
 * names into criteria paths. Static helpers take the current Hibernate session of the "alratro"
 * factory and load rows by id, opening and committing a transaction themselves when none is
 * active. The primary key is the single field id.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table SasisProcesso,
 * hibernate sessionFactory alratro.
 *
 **/
public class SasisProcesso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SasisProcesso>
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
         * Each constant equals the property name in the spelling used by
         * getAttributeNoGraphNavigation, setAttribute and the Relations methods, so a constant can
         * be passed to any of them.
         */
        public static final String ANOLETIVO = "anoLetivo";
        public static final String DATA = "data";
        public static final String ERRO = "erro";
        public static final String ID = "id";
        public static final String NUMBERALUNOSENVIADOS = "numberAlunosEnviados";
        public static final String NUMBERALUNOSENVIADOSERRO = "numberAlunosEnviadosErro";
        public static final String NUMBERALUNOSRECEBIDOS = "numberAlunosRecebidos";
        public static final String SUCESSO = "sucesso";
        public static final String TIPO = "tipo";
        public static final String USERNAME = "username";

        /**
         * Builds a new list on every call, in declaration order. A caller can therefore change the
         * returned list without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ANOLETIVO);
            _fields.add(DATA);
            _fields.add(ERRO);
            _fields.add(ID);
            _fields.add(NUMBERALUNOSENVIADOS);
            _fields.add(NUMBERALUNOSENVIADOSERRO);
            _fields.add(NUMBERALUNOSRECEBIDOS);
            _fields.add(SUCESSO);
            _fields.add(TIPO);
            _fields.add(USERNAME);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by the whole class. It is created at class
     * initialization, returned by getDefinitions and passed into every data set that
     * getDataSetInstance builds.
     */
    public static SasisProcessoFieldAttributes FieldAttributes = new SasisProcessoFieldAttributes();

    @Override
    public SasisProcessoFieldAttributes getDefinitions() {
        return SasisProcesso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing SasisProcesso. The constructor
         * forwards that instance and the starting path to AbstractRelations, and each method below
         * hands one attribute name to buildPath.
         */
        public Relations(String currentPath) {
            super(SasisProcesso.this, currentPath);
        }

        /**
         * Every method passes a literal identical to the matching Fields constant, so renaming an
         * attribute means changing the name both here and in Fields.
         */
        public String ANOLETIVO() {
            return buildPath("anoLetivo");
        }

        public String DATA() {
            return buildPath("data");
        }

        public String ERRO() {
            return buildPath("erro");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NUMBERALUNOSENVIADOS() {
            return buildPath("numberAlunosEnviados");
        }

        public String NUMBERALUNOSENVIADOSERRO() {
            return buildPath("numberAlunosEnviadosErro");
        }

        public String NUMBERALUNOSRECEBIDOS() {
            return buildPath("numberAlunosRecebidos");
        }

        public String SUCESSO() {
            return buildPath("sucesso");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        public String USERNAME() {
            return buildPath("username");
        }

    }

    /**
     * Provides the enclosing instance that the inner Relations class requires. It is created
     * during class initialization, after FieldAttributes, and nothing in this class reassigns it.
     */
    private static SasisProcesso dummyObj = new SasisProcesso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, which the constructor forwards unchanged to
        // AbstractRelations. Each call returns a new Relations object.
        return dummyObj.new Relations(null);
    }

    public IDataSet<SasisProcesso> getDataSet() {
        return SasisProcesso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SasisProcesso> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. It is bound to the session factory named by
        // SESSION_FACTORY_NAME and receives the key names joined into one string ("id" here) and
        // the shared FieldAttributes.
        return new HibernateDataSet(SasisProcesso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name with each attribute while ignoring case, so "ANOLETIVO" and "anoletivo"
     * both return anoLetivo. Dotted paths are not handled here. An unknown or null name falls
     * through to null, which looks the same as an attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("anoLetivo".equalsIgnoreCase(attributeName))
            return this.anoLetivo;
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("erro".equalsIgnoreCase(attributeName))
            return this.erro;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberAlunosEnviados".equalsIgnoreCase(attributeName))
            return this.numberAlunosEnviados;
        if ("numberAlunosEnviadosErro".equalsIgnoreCase(attributeName))
            return this.numberAlunosEnviadosErro;
        if ("numberAlunosRecebidos".equalsIgnoreCase(attributeName))
            return this.numberAlunosRecebidos;
        if ("sucesso".equalsIgnoreCase(attributeName))
            return this.sucesso;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("username".equalsIgnoreCase(attributeName))
            return this.username;
        return null;
    }

    /**
     * The tests are not chained with else, so every comparison runs. Because the ten names differ,
     * at most one assignment happens. The value is cast to the field's type, so passing an Integer
     * for "id" throws ClassCastException. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("anoLetivo".equalsIgnoreCase(attributeName))
            this.anoLetivo = (String) attributeValue;
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.sql.Timestamp) attributeValue;
        if ("erro".equalsIgnoreCase(attributeName))
            this.erro = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("numberAlunosEnviados".equalsIgnoreCase(attributeName))
            this.numberAlunosEnviados = (Long) attributeValue;
        if ("numberAlunosEnviadosErro".equalsIgnoreCase(attributeName))
            this.numberAlunosEnviadosErro = (Long) attributeValue;
        if ("numberAlunosRecebidos".equalsIgnoreCase(attributeName))
            this.numberAlunosRecebidos = (Long) attributeValue;
        if ("sucesso".equalsIgnoreCase(attributeName))
            this.sucesso = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("username".equalsIgnoreCase(attributeName))
            this.username = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call and cached in the static pkFieldList. The method is
        // synchronized, so two concurrent first calls cannot both create it. Every call returns
        // that same list instance, which holds only "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces: the single key here gives "id", while
        // keys a and b would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return SasisProcessoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SasisProcesso.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (SasisProcesso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Names containing a dot go to getAttributeAsStringParseBeanPath, and plain names go
        // through getAttribute. A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string. Any other value is rendered with toString and trimmed, so
        // a Long 7 gives "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String anoLetivo;
    private java.sql.Timestamp data;
    private String erro;
    private Long id;
    private Long numberAlunosEnviados;
    private Long numberAlunosEnviadosErro;
    private Long numberAlunosRecebidos;
    private Long sucesso;
    private String tipo;
    private String username;
    private static java.util.List<String> pkFieldList;

    public SasisProcesso() {
    }

    public SasisProcesso(Long id) {
        this.id = id;
    }

    public String getAnoLetivo() {
        return this.anoLetivo;
    }

    /**
     * Each setter returns this, so calls can be chained, for example new
     * SasisProcesso().setId(1L).setTipo(tipo).
     */
    public SasisProcesso setAnoLetivo(String anoLetivo) {
        this.anoLetivo = anoLetivo;
        return this;
    }

    public java.sql.Timestamp getData() {
        return this.data;
    }

    public SasisProcesso setData(java.sql.Timestamp data) {
        this.data = data;
        return this;
    }

    public String getErro() {
        return this.erro;
    }

    public SasisProcesso setErro(String erro) {
        this.erro = erro;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public SasisProcesso setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getNumberAlunosEnviados() {
        return this.numberAlunosEnviados;
    }

    public SasisProcesso setNumberAlunosEnviados(Long numberAlunosEnviados) {
        this.numberAlunosEnviados = numberAlunosEnviados;
        return this;
    }

    public Long getNumberAlunosEnviadosErro() {
        return this.numberAlunosEnviadosErro;
    }

    public SasisProcesso setNumberAlunosEnviadosErro(Long numberAlunosEnviadosErro) {
        this.numberAlunosEnviadosErro = numberAlunosEnviadosErro;
        return this;
    }

    public Long getNumberAlunosRecebidos() {
        return this.numberAlunosRecebidos;
    }

    public SasisProcesso setNumberAlunosRecebidos(Long numberAlunosRecebidos) {
        this.numberAlunosRecebidos = numberAlunosRecebidos;
        return this;
    }

    public Long getSucesso() {
        return this.sucesso;
    }

    public SasisProcesso setSucesso(Long sucesso) {
        this.sucesso = sucesso;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public SasisProcesso setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getUsername() {
        return this.username;
    }

    public SasisProcesso setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name, "@" and the hexadecimal hashCode, followed by " [".
        // Each attribute then appears as name='value' plus a space, with null values printed as
        // null, and the text ends with "]". The equals method below relies on the " [" marker.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ANOLETIVO).append("='").append(getAnoLetivo()).append("' ");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.ERRO).append("='").append(getErro()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NUMBERALUNOSENVIADOS).append("='").append(getNumberAlunosEnviados()).append("' ");
        buffer.append(Fields.NUMBERALUNOSENVIADOSERRO).append("='").append(getNumberAlunosEnviadosErro()).append("' ");
        buffer.append(Fields.NUMBERALUNOSRECEBIDOS).append("='").append(getNumberAlunosRecebidos()).append("' ");
        buffer.append(Fields.SUCESSO).append("='").append(getSucesso()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.USERNAME).append("='").append(getUsername()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload taking SasisProcesso, not an override of Object.equals(Object), so it is
     * chosen only when the argument's compile-time type is SasisProcesso. It compares the toString
     * text from " [" onward, which drops the class name and hash. Two beans therefore match when
     * all ten attributes print alike. A null argument throws NullPointerException.
     */
    public boolean equals(SasisProcesso other) {
        String thisFields = toString();
        String otherFields = other.toString();
        return thisFields.substring(thisFields.indexOf(" [")).equals(otherFields.substring(otherFields.indexOf(" [")));
    }

    /**
     * Text attributes are stored unchanged. For the numeric attributes, null or "" gives null, and
     * any other text is trimmed and parsed, so " 42 " gives 42L. A whitespace-only value is not
     * "", so it trims to "" and Long.valueOf throws NumberFormatException; non-numeric text throws
     * the same exception.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("anoLetivo".equalsIgnoreCase(attributeName))
            this.anoLetivo = attributeValue;
        // The date text is parsed by AttributeParser.toDate and converted to a Timestamp through
        // its millisecond value; null or "" gives null.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("erro".equalsIgnoreCase(attributeName))
            this.erro = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberAlunosEnviados".equalsIgnoreCase(attributeName))
            this.numberAlunosEnviados = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberAlunosEnviadosErro".equalsIgnoreCase(attributeName))
            this.numberAlunosEnviadosErro = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberAlunosRecebidos".equalsIgnoreCase(attributeName))
            this.numberAlunosRecebidos = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("sucesso".equalsIgnoreCase(attributeName))
            this.sucesso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        if ("username".equalsIgnoreCase(attributeName))
            this.username = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the factory's current-session context rather than opening a
        // new one. Callers share that session with other code using the same factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static SasisProcesso getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return an uninitialized proxy without querying the database. A missing row then
        // shows up as an exception when the proxy is first used, not as a null return.
        return (SasisProcesso) session.load(SasisProcesso.class, id);
    }

    public static SasisProcesso getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is opened only when none is active and is committed only in that case, so
        // a caller that is already inside a transaction keeps control of it.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        SasisProcesso result = (SasisProcesso) session.load(SasisProcesso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static SasisProcesso getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get reads the row, or the instance the session already holds, immediately, and returns
        // null when no row has that id.
        return (SasisProcesso) session.get(SasisProcesso.class, id);
    }

    public static SasisProcesso getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Handles the transaction the same way as getProxy(Long) but uses get. The row is
        // therefore read before any transaction opened here is committed, and a missing id yields
        // null.
        SasisProcesso result = (SasisProcesso) session.get(SasisProcesso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
