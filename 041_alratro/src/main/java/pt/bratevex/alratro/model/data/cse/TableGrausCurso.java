/*
 * Maps eight columns of TableGrausCurso, with codeGrau as the single key, and adds key lookups on
 * top of the name-based access it shares with the other beans. Text input is converted per field:
 * codeGrau, maxOrientadores and minOrientadoresInt are parsed as Long, ciclo takes the first
 * character, and the rest are stored as given. getProxy and getInstance fetch a row by codeGrau,
 * either in a session the caller passes in or in the current session of the factory named by
 * SESSION_FACTORY_NAME. When they use that current session, they open and commit a transaction
 * only if none is already active.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableGrausCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableGrausCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableGrausCurso>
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
         * Declared apart from the other names, but values() and toString both put codeActivo
         * first.
         */
        public static final String CODEACTIVO = "codeActivo";

        public static final String CICLO = "ciclo";
        public static final String CODEGRAU = "codeGrau";
        public static final String DESCGRAU = "descGrau";
        public static final String DESCGRAUCONF = "descGrauConf";
        public static final String MAXORIENTADORES = "maxOrientadores";
        public static final String MINORIENTADORESINT = "minOrientadoresInt";
        public static final String TIPOGRAU = "tipoGrau";

        /**
         * Returns a new list of all eight names. These are exactly the names that setAttribute,
         * setAttributeFromString and getAttributeNoGraphNavigation recognise.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTIVO);
            _fields.add(CICLO);
            _fields.add(CODEGRAU);
            _fields.add(DESCGRAU);
            _fields.add(DESCGRAUCONF);
            _fields.add(MAXORIENTADORES);
            _fields.add(MINORIENTADORESINT);
            _fields.add(TIPOGRAU);
            return _fields;
        }
    }

    /**
     * Creating this shared object loads TableGrausCursoFieldAttributes. Every instance returns it
     * from getDefinitions, and getDataSetInstance passes it on.
     */
    public static TableGrausCursoFieldAttributes FieldAttributes = new TableGrausCursoFieldAttributes();

    @Override
    public TableGrausCursoFieldAttributes getDefinitions() {
        return TableGrausCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableGrausCurso.this, currentPath);
        }

        public String CICLO() {
            return buildPath("ciclo");
        }

        public String CODEGRAU() {
            return buildPath("codeGrau");
        }

        public String DESCGRAU() {
            return buildPath("descGrau");
        }

        public String DESCGRAUCONF() {
            return buildPath("descGrauConf");
        }

        public String MAXORIENTADORES() {
            return buildPath("maxOrientadores");
        }

        public String MINORIENTADORESINT() {
            return buildPath("minOrientadoresInt");
        }

        public String TIPOGRAU() {
            return buildPath("tipoGrau");
        }

    }

    private static TableGrausCurso dummyObj = new TableGrausCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Uses the static dummyObj as the outer instance, so paths such as CODEGRAU() can be built
        // without a loaded row. The starting path is null.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableGrausCurso> getDataSet() {
        return TableGrausCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableGrausCurso> getDataSetInstance() {
        // Builds a new data set on each call, keyed by "codeGrau", against the factory whose name
        // SESSION_FACTORY_NAME holds at that moment.
        return new HibernateDataSet(TableGrausCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Tests the names one by one, ignoring case, and returns at the first match. An unknown name
     * gives null, which is the same as a field that was never set.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("ciclo".equalsIgnoreCase(attributeName))
            return this.ciclo;
        if ("codeGrau".equalsIgnoreCase(attributeName))
            return this.codeGrau;
        if ("descGrau".equalsIgnoreCase(attributeName))
            return this.descGrau;
        if ("descGrauConf".equalsIgnoreCase(attributeName))
            return this.descGrauConf;
        if ("maxOrientadores".equalsIgnoreCase(attributeName))
            return this.maxOrientadores;
        if ("minOrientadoresInt".equalsIgnoreCase(attributeName))
            return this.minOrientadoresInt;
        if ("tipoGrau".equalsIgnoreCase(attributeName))
            return this.tipoGrau;
        return null;
    }

    /**
     * Each branch casts to its field's own type: ciclo needs a Character, and codeGrau,
     * maxOrientadores and minOrientadoresInt need Long. So an Integer 3 for maxOrientadores throws
     * ClassCastException. Null clears any field, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = (Character) attributeValue;
        if ("codeGrau".equalsIgnoreCase(attributeName))
            this.codeGrau = (Long) attributeValue;
        if ("descGrau".equalsIgnoreCase(attributeName))
            this.descGrau = (String) attributeValue;
        if ("descGrauConf".equalsIgnoreCase(attributeName))
            this.descGrauConf = (String) attributeValue;
        if ("maxOrientadores".equalsIgnoreCase(attributeName))
            this.maxOrientadores = (Long) attributeValue;
        if ("minOrientadoresInt".equalsIgnoreCase(attributeName))
            this.minOrientadoresInt = (Long) attributeValue;
        if ("tipoGrau".equalsIgnoreCase(attributeName))
            this.tipoGrau = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // codeGrau is stored once, on the first call. The list then lives for the life of the
        // class and is shared by getPKFields, isCompositePK and getPKFieldListAsString.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEGRAU);
        }
        return pkFieldList;
    }

    /**
     * The comma goes only between entries, so the single key gives "codeGrau".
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
        return TableGrausCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableGrausCurso.getPKFieldList();
    }

    /**
     * Reads the shared static list, so the result is the same for every instance: false while it
     * holds only codeGrau.
     */
    public boolean isCompositePK() {
        return (TableGrausCurso.getPKFieldList().size() > 1);
    }

    /**
     * For plain names, ciclo 'M' gives "M" and codeGrau 7 gives "7", and null fields give "".
     * Dotted names are resolved by the inherited path parser.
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

    private Character ciclo;
    private Long codeGrau;
    private String descGrau;
    private String descGrauConf;
    private Long maxOrientadores;
    private Long minOrientadoresInt;
    private String tipoGrau;
    private String codeActivo;
    private static java.util.List<String> pkFieldList;

    public TableGrausCurso() {
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public TableGrausCurso setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    /**
     * Sets only the key. The other seven fields stay null until set.
     */
    public TableGrausCurso(Long codeGrau) {
        this.codeGrau = codeGrau;
    }

    public Character getCiclo() {
        return this.ciclo;
    }

    public TableGrausCurso setCiclo(Character ciclo) {
        this.ciclo = ciclo;
        return this;
    }

    public Long getCodeGrau() {
        return this.codeGrau;
    }

    public TableGrausCurso setCodeGrau(Long codeGrau) {
        this.codeGrau = codeGrau;
        return this;
    }

    public String getDescGrau() {
        return this.descGrau;
    }

    public TableGrausCurso setDescGrau(String descGrau) {
        this.descGrau = descGrau;
        return this;
    }

    public String getDescGrauConf() {
        return this.descGrauConf;
    }

    public TableGrausCurso setDescGrauConf(String descGrauConf) {
        this.descGrauConf = descGrauConf;
        return this;
    }

    public Long getMaxOrientadores() {
        return this.maxOrientadores;
    }

    public TableGrausCurso setMaxOrientadores(Long maxOrientadores) {
        this.maxOrientadores = maxOrientadores;
        return this;
    }

    public Long getMinOrientadoresInt() {
        return this.minOrientadoresInt;
    }

    public TableGrausCurso setMinOrientadoresInt(Long minOrientadoresInt) {
        this.minOrientadoresInt = minOrientadoresInt;
        return this;
    }

    public String getTipoGrau() {
        return this.tipoGrau;
    }

    public TableGrausCurso setTipoGrau(String tipoGrau) {
        this.tipoGrau = tipoGrau;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each field is printed as name='value' in the order of Fields.values, and a null value is
        // printed as the word null.
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append(Fields.CICLO).append("='").append(getCiclo()).append("' ");
        buffer.append(Fields.CODEGRAU).append("='").append(getCodeGrau()).append("' ");
        buffer.append(Fields.DESCGRAU).append("='").append(getDescGrau()).append("' ");
        buffer.append(Fields.DESCGRAUCONF).append("='").append(getDescGrauConf()).append("' ");
        buffer.append(Fields.MAXORIENTADORES).append("='").append(getMaxOrientadores()).append("' ");
        buffer.append(Fields.MINORIENTADORESINT).append("='").append(getMinOrientadoresInt()).append("' ");
        buffer.append(Fields.TIPOGRAU).append("='").append(getTipoGrau()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the complete toString text, hash part included. A null argument throws
     * NullPointerException.
     */
    public boolean equals(TableGrausCurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // String fields are stored untrimmed, and "" is kept as it is.
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
        // Takes the first character without trimming, so "AB" stores 'A' and " A" stores a space.
        // Null or exactly "" clears the field.
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Null or exactly "" clears the field. Other text is trimmed and then parsed, so " 12 "
        // stores 12, while "x" or whitespace-only text throws NumberFormatException.
        if ("codeGrau".equalsIgnoreCase(attributeName))
            this.codeGrau = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descGrau".equalsIgnoreCase(attributeName))
            this.descGrau = attributeValue;
        if ("descGrauConf".equalsIgnoreCase(attributeName))
            this.descGrauConf = attributeValue;
        // Same parsing as codeGrau, so "3" stores 3 and "3.5" throws NumberFormatException.
        if ("maxOrientadores".equalsIgnoreCase(attributeName))
            this.maxOrientadores = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("minOrientadoresInt".equalsIgnoreCase(attributeName))
            this.minOrientadoresInt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoGrau".equalsIgnoreCase(attributeName))
            this.tipoGrau = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and does not touch transactions. Hibernate load may return an
     * uninitialised proxy without querying the database, so a missing row shows up as an
     * ObjectNotFoundException when the proxy is first used, not as null.
     */
    public static TableGrausCurso getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableGrausCurso) session.load(TableGrausCurso.class, id);
    }

    public static TableGrausCurso getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so the commit below ends only a
        // transaction begun here and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The result may be a proxy whose columns are read from the database only when first
        // accessed. That read needs the session to still be usable at that point.
        TableGrausCurso result = (TableGrausCurso) session.load(TableGrausCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * A null id returns null before the session is used. Otherwise get returns the row's object,
     * or null when no row has this codeGrau.
     */
    public static TableGrausCurso getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableGrausCurso) session.get(TableGrausCurso.class, id);
    }

    /**
     * Handles transactions the same way as getProxy(Long) but uses get, so the object comes back
     * fully loaded and null means no matching row.
     */
    public static TableGrausCurso getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // get queries at once unless the session already holds this row, so any data access error
        // shows up here, inside the transaction.
        TableGrausCurso result = (TableGrausCurso) session.get(TableGrausCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
