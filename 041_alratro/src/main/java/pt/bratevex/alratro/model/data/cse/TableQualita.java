/*
 * Maps a row keyed by the Long codeQualita, with a description, a BigDecimal notaMax and four
 * String columns. Access comes through typed accessors, case-insensitive name-based get and set,
 * and Relations for criteria paths. Besides the usual data-set helpers, static lookups by id on
 * the "alratro" factory are offered: getProxy uses Session.load and getInstance uses Session.get,
 * each with one variant taking the caller's session and one using the current session. The
 * current-session variants begin and commit a transaction only when none is active, and leave any
 * outer transaction for its owner to end.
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
 * Bean with relations and attributes definitions for the table TableQualita,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableQualita extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableQualita>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DISPETHESIS = "dispEthesis";
        public static final String NOTA1CICLO = "nota1Ciclo";
        public static final String NOTA2CICLO = "nota2Ciclo";
        public static final String NOTA3CICLO = "nota3Ciclo";
        public static final String NOTAMAX = "notaMax";
        public static final String CODEQUALITA = "codeQualita";
        public static final String DESCQUALITA = "descQualita";

        /**
         * Builds a new list on every call, in the order the constants are declared above, so
         * callers may change it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DISPETHESIS);
            _fields.add(NOTA1CICLO);
            _fields.add(NOTA2CICLO);
            _fields.add(NOTA3CICLO);
            _fields.add(NOTAMAX);
            _fields.add(CODEQUALITA);
            _fields.add(DESCQUALITA);
            return _fields;
        }
    }

    /**
     * Every instance shares this one object, and both getDefinitions and getDataSetInstance return
     * it.
     */
    public static TableQualitaFieldAttributes FieldAttributes = new TableQualitaFieldAttributes();

    @Override
    public TableQualitaFieldAttributes getDefinitions() {
        return TableQualita.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableQualita.this, currentPath);
        }

        public String DISPETHESIS() {
            return buildPath("dispEthesis");
        }

        public String NOTA1CICLO() {
            return buildPath("nota1Ciclo");
        }

        public String NOTA2CICLO() {
            return buildPath("nota2Ciclo");
        }

        public String NOTA3CICLO() {
            return buildPath("nota3Ciclo");
        }

        public String CODEQUALITA() {
            return buildPath("codeQualita");
        }

        public String DESCQUALITA() {
            return buildPath("descQualita");
        }

        public String NOTAMAX() {
            return buildPath("notaMax");
        }

    }

    /**
     * Serves only as the enclosing instance that the inner Relations class requires; FK() never
     * sets its fields.
     */
    private static TableQualita dummyObj = new TableQualita();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path because this object is where a criteria path begins.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableQualita> getDataSet() {
        return TableQualita.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableQualita> getDataSetInstance() {
        // A new data set is built on every call, with "codeQualita" as the key string.
        return new HibernateDataSet(TableQualita.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case, and any name outside the seven columns gives null.
        if ("dispEthesis".equalsIgnoreCase(attributeName))
            return this.dispEthesis;
        if ("nota1Ciclo".equalsIgnoreCase(attributeName))
            return this.nota1Ciclo;
        if ("nota2Ciclo".equalsIgnoreCase(attributeName))
            return this.nota2Ciclo;
        if ("nota3Ciclo".equalsIgnoreCase(attributeName))
            return this.nota3Ciclo;
        if ("codeQualita".equalsIgnoreCase(attributeName))
            return this.codeQualita;
        if ("descQualita".equalsIgnoreCase(attributeName))
            return this.descQualita;
        if ("notaMax".equalsIgnoreCase(attributeName))
            return this.notaMax;
        return null;
    }

    /**
     * Every branch is tested, not only the first match, but each name matches one branch at most,
     * so one field changes. notaMax needs a BigDecimal and codeQualita a Long; any other type
     * throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dispEthesis".equalsIgnoreCase(attributeName))
            this.dispEthesis = (String) attributeValue;
        if ("nota1Ciclo".equalsIgnoreCase(attributeName))
            this.nota1Ciclo = (String) attributeValue;
        if ("nota2Ciclo".equalsIgnoreCase(attributeName))
            this.nota2Ciclo = (String) attributeValue;
        if ("nota3Ciclo".equalsIgnoreCase(attributeName))
            this.nota3Ciclo = (String) attributeValue;
        if ("codeQualita".equalsIgnoreCase(attributeName))
            this.codeQualita = (Long) attributeValue;
        if ("descQualita".equalsIgnoreCase(attributeName))
            this.descQualita = (String) attributeValue;
        if ("notaMax".equalsIgnoreCase(attributeName))
            this.notaMax = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call under synchronization, and the same list object is
        // returned to every caller after that.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEQUALITA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas; with the single key the result is "codeQualita".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableQualitaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableQualita.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the key list has exactly one entry.
        return (TableQualita.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null; a dotted name goes to the inherited path parser instead
        // of the local lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string and any other value is trimmed, so a BigDecimal
        // of 20 reads as "20".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeQualita;
    private String descQualita;
    private java.math.BigDecimal notaMax;
    private String nota3Ciclo;
    private String nota2Ciclo;
    private String nota1Ciclo;
    private String dispEthesis;
    private static java.util.List<String> pkFieldList;

    public TableQualita() {
    }

    public String getDispEthesis() {
        return this.dispEthesis;
    }

    public TableQualita setDispEthesis(String dispEthesis) {
        this.dispEthesis = dispEthesis;
        return this;
    }

    public String getNota1Ciclo() {
        return this.nota1Ciclo;
    }

    public TableQualita setNota1Ciclo(String nota1Ciclo) {
        this.nota1Ciclo = nota1Ciclo;
        return this;
    }

    public String getNota2Ciclo() {
        return this.nota2Ciclo;
    }

    public TableQualita setNota2Ciclo(String nota2Ciclo) {
        this.nota2Ciclo = nota2Ciclo;
        return this;
    }

    public String getNota3Ciclo() {
        return this.nota3Ciclo;
    }

    public TableQualita setNota3Ciclo(String nota3Ciclo) {
        this.nota3Ciclo = nota3Ciclo;
        return this;
    }

    /**
     * Sets only the key and leaves the six other columns null.
     */
    public TableQualita(Long codeQualita) {
        this.codeQualita = codeQualita;
    }

    public Long getCodeQualita() {
        return this.codeQualita;
    }

    public TableQualita setCodeQualita(Long codeQualita) {
        this.codeQualita = codeQualita;
        return this;
    }

    public String getDescQualita() {
        return this.descQualita;
    }

    public TableQualita setDescQualita(String descQualita) {
        this.descQualita = descQualita;
        return this;
    }

    public java.math.BigDecimal getNotaMax() {
        return this.notaMax;
    }

    public TableQualita setNotaMax(java.math.BigDecimal notaMax) {
        this.notaMax = notaMax;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hexadecimal hashCode, then all seven columns
        // in brackets; a null notaMax prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DISPETHESIS).append("='").append(getDispEthesis()).append("' ");
        buffer.append(Fields.NOTA1CICLO).append("='").append(getNota1Ciclo()).append("' ");
        buffer.append(Fields.NOTA2CICLO).append("='").append(getNota2Ciclo()).append("' ");
        buffer.append(Fields.NOTA3CICLO).append("='").append(getNota3Ciclo()).append("' ");
        buffer.append(Fields.CODEQUALITA).append("='").append(getCodeQualita()).append("' ");
        buffer.append(Fields.DESCQUALITA).append("='").append(getDescQualita()).append("' ");
        buffer.append(Fields.NOTAMAX).append("='").append(getNotaMax()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableQualita other) {
        // Compares the whole toString text, hash code included, so a match needs equal hashCode
        // values as well as equal columns. This overload takes the concrete type and does not
        // replace equals(Object).
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("dispEthesis".equalsIgnoreCase(attributeName))
            this.dispEthesis = attributeValue;
        if ("nota1Ciclo".equalsIgnoreCase(attributeName))
            this.nota1Ciclo = attributeValue;
        if ("nota2Ciclo".equalsIgnoreCase(attributeName))
            this.nota2Ciclo = attributeValue;
        if ("nota3Ciclo".equalsIgnoreCase(attributeName))
            this.nota3Ciclo = attributeValue;
        if ("notaMax".equalsIgnoreCase(attributeName))
            this.notaMax = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("codeQualita".equalsIgnoreCase(attributeName))
            this.codeQualita = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descQualita".equalsIgnoreCase(attributeName))
            this.descQualita = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableQualita getProxy(Session session, Long id) {
        // A null id returns null before the session is touched. Session.load may return an
        // uninitialized proxy without querying, and a missing row shows up as an exception only
        // when the proxy is first used.
        if (id == null)
            return null;
        return (TableQualita) session.load(TableQualita.class, id);
    }

    public static TableQualita getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so this call commits only a
        // transaction it began itself and never the caller's.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableQualita result = (TableQualita) session.load(TableQualita.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableQualita getInstanceForSession(Session session, Long id) {
        // A null id returns null before the session is used.
        if (id == null)
            return null;
        // Session.get returns the session's cached instance or queries the row, and gives null
        // when no row has this id.
        return (TableQualita) session.get(TableQualita.class, id);
    }

    public static TableQualita getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // As in getProxy, a transaction is begun and committed here only when the current session
        // has none active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike load in getProxy, this returns null for a missing id instead of a proxy.
        TableQualita result = (TableQualita) session.get(TableQualita.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
