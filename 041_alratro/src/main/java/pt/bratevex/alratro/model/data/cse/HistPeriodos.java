/*
 * Holds one row of T_HIST_PERIODOS for the alratro session factory, keyed by the composite
 * HistPeriodosId. It has two single-valued relations (histalun, tablePeriodolectivo) and four
 * Set-valued ones. Name-based accessors let the dataset layer read and write fields by string,
 * forwarding dotted names such as "id.x" or "histalun.x" to a nested bean created on demand.
 * getAttributeAsString flattens the key into the HistPeriodosId values joined by ':' and
 * setAttributeFromString splits it back, so both rely on HistPeriodosId.Fields.values() keeping
 * one order. Static getInstance and getProxy look rows up by key, and begin and commit a
 * transaction themselves only when none is active.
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
 * Bean with relations and attributes definitions for the table T_HIST_PERIODOS,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistPeriodos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistPeriodos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String HISTALUN = "histalun";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String HISTTURUNICAS = "histTurUnicas";
        public static final String INSCRIS = "inscris";
        public static final String SITALUNOS = "sitalunos";
        public static final String TIPALUNOS = "tipalunos";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Returns a new, empty list; the class has no plain column fields, only the composite id
         * and relations.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared metadata object, returned by getDefinitions for every instance.
     */
    public static HistPeriodosFieldAttributes FieldAttributes = new HistPeriodosFieldAttributes();

    @Override
    public HistPeriodosFieldAttributes getDefinitions() {
        return HistPeriodos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Bound to the enclosing HistPeriodos; FK() supplies a null path for the root.
         */
        public Relations(String currentPath) {
            super(HistPeriodos.this, currentPath);
        }

        /**
         * Offers two forms of the key. id() returns HistPeriodosId Relations so its parts can be
         * reached as nested paths, while ID() gives the path of the whole id.
         */
        public HistPeriodosId.Relations id() {
            HistPeriodosId c = new HistPeriodosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method builds a fresh target bean only to create its inner Relations,
         * extending the current path by the relation name. The Set-valued relations below return
         * the element type's Relations in the same way.
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.HistTurUnica.Relations histTurUnicas() {
            pt.bratevex.alratro.model.data.cse.HistTurUnica c = new pt.bratevex.alratro.model.data.cse.HistTurUnica();
            return c.new Relations(buildPath("histTurUnicas"));
        }

        public pt.bratevex.alratro.model.data.cse.Inscri.Relations inscris() {
            pt.bratevex.alratro.model.data.cse.Inscri c = new pt.bratevex.alratro.model.data.cse.Inscri();
            return c.new Relations(buildPath("inscris"));
        }

        public pt.bratevex.alratro.model.data.cse.Sitaluno.Relations sitalunos() {
            pt.bratevex.alratro.model.data.cse.Sitaluno c = new pt.bratevex.alratro.model.data.cse.Sitaluno();
            return c.new Relations(buildPath("sitalunos"));
        }

        public pt.bratevex.alratro.model.data.cse.Tipaluno.Relations tipalunos() {
            pt.bratevex.alratro.model.data.cse.Tipaluno c = new pt.bratevex.alratro.model.data.cse.Tipaluno();
            return c.new Relations(buildPath("tipalunos"));
        }

    }

    /**
     * Holds no data. It exists so that the static FK() can instantiate the inner Relations class.
     */
    private static HistPeriodos dummyObj = new HistPeriodos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistPeriodos> getDataSet() {
        return HistPeriodos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistPeriodos> getDataSetInstance() {
        // The key string passed here is the HistPeriodosId field names joined by commas, as built
        // by getPKFieldListAsString.
        return new HibernateDataSet(HistPeriodos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and does not follow dots. Set-valued relations come back as the
     * field's own Set reference, and unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("histTurUnicas".equalsIgnoreCase(attributeName))
            return this.histTurUnicas;
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("inscris".equalsIgnoreCase(attributeName))
            return this.inscris;
        if ("sitalunos".equalsIgnoreCase(attributeName))
            return this.sitalunos;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tipalunos".equalsIgnoreCase(attributeName))
            return this.tipalunos;
        return null;
    }

    /**
     * Each check runs on its own. Plain names cast the value to the field type and throw
     * ClassCastException on a mismatch. The Set casts are unchecked, so wrong element types only
     * surface when the Set is read. Dotted names for id, histalun and tablePeriodolectivo are
     * split once at the first dot, and the rest goes to the nested bean, which is created if null.
     * The Set relations have no dotted branch, so such names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.HistPeriodosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistPeriodosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histTurUnicas".equalsIgnoreCase(attributeName))
            this.histTurUnicas = (java.util.Set<pt.bratevex.alratro.model.data.cse.HistTurUnica>) attributeValue;
        if ("inscris".equalsIgnoreCase(attributeName))
            this.inscris = (java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri>) attributeValue;
        if ("sitalunos".equalsIgnoreCase(attributeName))
            this.sitalunos = (java.util.Set<pt.bratevex.alratro.model.data.cse.Sitaluno>) attributeValue;
        if ("tipalunos".equalsIgnoreCase(attributeName))
            this.tipalunos = (java.util.Set<pt.bratevex.alratro.model.data.cse.Tipaluno>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the HistPeriodosId field names once into the cached static list, so the key order
        // here follows HistPeriodosId.Fields.values(). synchronized guards this first build
        // against concurrent calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : HistPeriodosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas, so key fields [a, b] give "a,b". getPKFieldList is called on
     * each pass but returns the same cached list.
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
        return HistPeriodosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistPeriodos.getPKFieldList();
    }

    /**
     * True when HistPeriodosId defines more than one field.
     */
    public boolean isCompositePK() {
        return (HistPeriodos.getPKFieldList().size() > 1);
    }

    /**
     * Applies only to exactly "id", matched case-sensitively unlike the other matchers. It joins
     * each HistPeriodosId field's text with ':', so parts "12" and "3" give "12:3". A ':' is added
     * only once sb is non-empty, so a null id yields "" and parts "" and "3" give "3".
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : HistPeriodosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, including "id.x", are resolved by getAttributeAsStringParseBeanPath.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A plain name gives "" when its value is null and otherwise the trimmed toString; for a
        // Set that is the Set's own toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key; getPKFieldList takes its field names from HistPeriodosId.Fields.
     */
    private HistPeriodosId id;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.HistTurUnica> histTurUnicas;
    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri> inscris;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Sitaluno> sitalunos;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Tipaluno> tipalunos;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public HistPeriodos() {
    }

    /**
     * Sets only the key and leaves every relation null.
     */
    public HistPeriodos(HistPeriodosId id) {
        this.id = id;
    }

    public HistPeriodosId getId() {
        return this.id;
    }

    public HistPeriodos setId(HistPeriodosId id) {
        this.id = id;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.HistTurUnica> getHistTurUnicas() {
        return this.histTurUnicas;
    }

    public HistPeriodos setHistTurUnicas(java.util.Set<pt.bratevex.alratro.model.data.cse.HistTurUnica> histTurUnicas) {
        this.histTurUnicas = histTurUnicas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public HistPeriodos setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri> getInscris() {
        return this.inscris;
    }

    public HistPeriodos setInscris(java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri> inscris) {
        this.inscris = inscris;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Sitaluno> getSitalunos() {
        return this.sitalunos;
    }

    public HistPeriodos setSitalunos(java.util.Set<pt.bratevex.alratro.model.data.cse.Sitaluno> sitalunos) {
        this.sitalunos = sitalunos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public HistPeriodos setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Tipaluno> getTipalunos() {
        return this.tipalunos;
    }

    public HistPeriodos setTipalunos(java.util.Set<pt.bratevex.alratro.model.data.cse.Tipaluno> tipalunos) {
        this.tipalunos = tipalunos;
        return this;
    }

    @Override
    public String toString() {
        // Holds only the class name and hex hashCode, with no field values.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals. Because toString holds only the class name
     * and hashCode, two beans compare equal exactly when both of those match.
     */
    public boolean equals(HistPeriodos other) {
        return toString().equals(other.toString());
    }

    /**
     * The exact name "id" expects the ':'-joined form from getAttributeAsString and replaces the
     * whole key. Parts go to HistPeriodosId fields in Fields.values() order, so "12:3" with two
     * fields sets the first to "12" and the second to "3". Fewer parts than fields throws
     * ArrayIndexOutOfBoundsException, and extra parts are ignored. split drops trailing empty
     * strings, so "12:" counts as one part. A null value throws NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            HistPeriodosId newID = new HistPeriodosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HistPeriodosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted forms update one part of the existing nested bean, creating it first if null, so
        // values already set on it are kept.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistPeriodosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name takes the target's id as text. null or "" clears the relation; any
        // other value replaces it with a new bean that has only its id set. The Set relations have
        // no branch here, so their names are ignored.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying. A missing row then surfaces
     * only when the proxy is first accessed, at which point Hibernate throws
     * ObjectNotFoundException.
     */
    public static HistPeriodos getProxy(Session session, pt.bratevex.alratro.model.data.cse.HistPeriodosId id) {
        if (id == null)
            return null;
        return (HistPeriodos) session.load(HistPeriodos.class, id);
    }

    /**
     * Uses the current session of the alratro factory. If no transaction is active, it begins one
     * and commits right after load; otherwise it leaves the caller's transaction open and
     * untouched.
     */
    public static HistPeriodos getProxy(pt.bratevex.alratro.model.data.cse.HistPeriodosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistPeriodos result = (HistPeriodos) session.load(HistPeriodos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the instance already in the session or reads the row. Unlike getProxy,
     * it gives null when no row has the key.
     */
    public static HistPeriodos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.HistPeriodosId id) {
        if (id == null)
            return null;
        return (HistPeriodos) session.get(HistPeriodos.class, id);
    }

    /**
     * Handles the transaction the same way as getProxy(id), but uses Session.get, so the row is
     * read before any commit and a missing key returns null.
     */
    public static HistPeriodos getInstance(pt.bratevex.alratro.model.data.cse.HistPeriodosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistPeriodos result = (HistPeriodos) session.get(HistPeriodos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
