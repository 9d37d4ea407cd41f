/*
 * Maps a Hibernate entity for the UcAnoLetivo table of the "alratro" session factory and lets
 * generic code read and write its fields by name. getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString dispatch on case-insensitive name matches. Names with a "tableDiscip." or
 * "tableLectivo." prefix are forwarded to the related bean, which is created first when absent.
 * The Relations inner class and FK() build property paths for criteria, and the static key getters
 * report "id" as the only primary key, which getDataSetInstance uses. getProxy and getInstance
 * fetch rows through the factory's current session and open and commit a transaction only when
 * none is already active.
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
 * Bean with relations and attributes definitions for the table UcAnoLetivo,
 * hibernate sessionFactory alratro.
 *
 **/
public class UcAnoLetivo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UcAnoLetivo>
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
         * The same literals are repeated in the dispatch methods below, so renaming a property
         * means changing every copy.
         */
        public static final String EXPORTARGUIACURSOS = "exportarGuiaCursos";
        public static final String ID = "id";
        public static final String MATERIALPEDAGOGICO = "materialPedagogico";
        public static final String TABLEDISCIPPROXYFROMID = "tableDiscipProxyFromId";
        public static final String TABLELECTIVOPROXYFROMID = "tableLectivoProxyFromId";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Returns a new list on each call holding only the five scalar names. The relation names
         * TABLEDISCIP and TABLELECTIVO are left out, and toString prints the same five in this
         * order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(EXPORTARGUIACURSOS);
            _fields.add(ID);
            _fields.add(MATERIALPEDAGOGICO);
            _fields.add(TABLEDISCIPPROXYFROMID);
            _fields.add(TABLELECTIVOPROXYFROMID);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each HibernateDataSet. Static
     * fields initialize in textual order, so it exists before dummyObj below is created.
     */
    public static UcAnoLetivoFieldAttributes FieldAttributes = new UcAnoLetivoFieldAttributes();

    @Override
    public UcAnoLetivoFieldAttributes getDefinitions() {
        return UcAnoLetivo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath extends; FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(UcAnoLetivo.this, currentPath);
        }

        /**
         * A throwaway TableDiscip is created only to host its inner Relations, which continues
         * from the path extended with "tableDiscip". This lets calls be chained across the
         * relation.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        /**
         * Same pattern as tableDiscip(), but continuing the path through "tableLectivo".
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Each of these returns buildPath applied to one of this bean's own property names, for
         * use as a criteria path.
         */
        public String EXPORTARGUIACURSOS() {
            return buildPath("exportarGuiaCursos");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MATERIALPEDAGOGICO() {
            return buildPath("materialPedagogico");
        }

        public String TABLEDISCIPPROXYFROMID() {
            return buildPath("tableDiscipProxyFromId");
        }

        public String TABLELECTIVOPROXYFROMID() {
            return buildPath("tableLectivoProxyFromId");
        }

    }

    /**
     * Serves as the enclosing instance that the inner Relations class requires; no field values
     * are ever given to it here.
     */
    private static UcAnoLetivo dummyObj = new UcAnoLetivo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root Relations on each call, all bound to the same dummyObj.
        return dummyObj.new Relations(null);
    }

    /**
     * Does not depend on this bean's fields and returns the same kind of fresh data set as the
     * static getDataSetInstance.
     */
    public IDataSet<UcAnoLetivo> getDataSet() {
        return UcAnoLetivo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UcAnoLetivo> getDataSetInstance() {
        // Builds a new HibernateDataSet per call from the named session factory, the comma-joined
        // key names (here just "id") and the shared FieldAttributes.
        return new HibernateDataSet(UcAnoLetivo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively against direct fields only, relation objects included, and
     * does not resolve dotted paths. An unknown or null name returns null, the same result as a
     * field whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            return this.exportarGuiaCursos;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("materialPedagogico".equalsIgnoreCase(attributeName))
            return this.materialPedagogico;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableDiscipProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableDiscipProxyFromId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoProxyFromId;
        return null;
    }

    /**
     * Each check is a separate if, and any given name matches at most one branch. An unknown or
     * null name changes nothing, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        // This prefix test is case-sensitive, unlike the exact-name tests.
        // "tableDiscip.codeDiscip" creates an empty TableDiscip if needed and passes "codeDiscip"
        // on. A deeper path such as "tableDiscip.a.b" passes "a.b", because a split limit of 2
        // cuts only at the first dot.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            this.exportarGuiaCursos = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("materialPedagogico".equalsIgnoreCase(attributeName))
            this.materialPedagogico = (String) attributeValue;
        // This branch sets only the id field and leaves tableDiscip as it is, unlike
        // setTableDiscipProxyFromId.
        if ("tableDiscipProxyFromId".equalsIgnoreCase(attributeName))
            this.tableDiscipProxyFromId = (Long) attributeValue;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled lazily, once, under the class lock. Callers receive the shared list itself, so
        // anything one caller adds becomes part of the key list for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces. With the single key this yields "id"; two
        // keys a and b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return UcAnoLetivoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UcAnoLetivo.getPKFieldList();
    }

    /**
     * Returns false here, because the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (UcAnoLetivo.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it. Dotted names go to the
     * inherited path parser; otherwise the value is returned as trimmed text, and a null value
     * becomes "".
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

    private String exportarGuiaCursos;
    private Long id;
    private String materialPedagogico;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private Long tableDiscipProxyFromId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoProxyFromId;
    /**
     * Stays null until the first call to getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public UcAnoLetivo() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public UcAnoLetivo(Long id) {
        this.id = id;
    }

    public String getExportarGuiaCursos() {
        return this.exportarGuiaCursos;
    }

    public UcAnoLetivo setExportarGuiaCursos(String exportarGuiaCursos) {
        this.exportarGuiaCursos = exportarGuiaCursos;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public UcAnoLetivo setId(Long id) {
        this.id = id;
        return this;
    }

    public String getMaterialPedagogico() {
        return this.materialPedagogico;
    }

    public UcAnoLetivo setMaterialPedagogico(String materialPedagogico) {
        this.materialPedagogico = materialPedagogico;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    /**
     * Replaces the relation only; tableDiscipProxyFromId keeps its previous value.
     */
    public UcAnoLetivo setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public Long getTableDiscipProxyFromId() {
        return this.tableDiscipProxyFromId;
    }

    /**
     * Keeps the id and the relation in step: 5L stores 5 and a new TableDiscip(5L), while null
     * clears both.
     */
    public UcAnoLetivo setTableDiscipProxyFromId(Long tableDiscipProxyFromId) {
        this.tableDiscipProxyFromId = tableDiscipProxyFromId;
        this.tableDiscip = tableDiscipProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableDiscip(tableDiscipProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public UcAnoLetivo setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoProxyFromId() {
        return this.tableLectivoProxyFromId;
    }

    /**
     * Applies the same pairing to TableLectivo, whose key is a String here.
     */
    public UcAnoLetivo setTableLectivoProxyFromId(String tableLectivoProxyFromId) {
        this.tableLectivoProxyFromId = tableLectivoProxyFromId;
        this.tableLectivo = tableLectivoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoProxyFromId);
        return this;
    }

    /**
     * Renders the class name, "@" and the hex of hashCode(), then the five scalar fields as
     * name='value', each followed by a space. Null fields print as null, and relation objects are
     * not printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.EXPORTARGUIACURSOS).append("='").append(getExportarGuiaCursos()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MATERIALPEDAGOGICO).append("='").append(getMaterialPedagogico()).append("' ");
        buffer.append(Fields.TABLEDISCIPPROXYFROMID).append("='").append(getTableDiscipProxyFromId()).append("' ");
        buffer.append(Fields.TABLELECTIVOPROXYFROMID).append("='").append(getTableLectivoProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is UcAnoLetivo. It compares the toString renderings, hashCode part included, and
     * throws NullPointerException when other is null.
     */
    public boolean equals(UcAnoLetivo other) {
        return toString().equals(other.toString());
    }

    /**
     * Prefix branches run before the exact-name ones, but each test is independent. For
     * "tableDiscip", a null or "" value clears the relation; any other value, such as "7", builds
     * a new TableDiscip whose codeDiscip is set from "7".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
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
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            this.exportarGuiaCursos = attributeValue;
        // Only null and exactly "" map to null. "  12 " trims to 12L, while "   " trims to "" and
        // makes Long.valueOf throw NumberFormatException, as any non-numeric text does.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("materialPedagogico".equalsIgnoreCase(attributeName))
            this.materialPedagogico = attributeValue;
        // Parses and stores the id only; tableDiscip is not rebuilt, unlike with
        // setTableDiscipProxyFromId.
        if ("tableDiscipProxyFromId".equalsIgnoreCase(attributeName))
            this.tableDiscipProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given, without trimming and without mapping "" to null.
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = attributeValue;
    }

    /**
     * Returns the named factory's current session, so its scope depends on how that factory is
     * configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Hibernate load may return an
     * uninitialized proxy without querying the database, and a missing row only shows up when the
     * proxy is first initialized.
     */
    public static UcAnoLetivo getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (UcAnoLetivo) session.load(UcAnoLetivo.class, id);
    }

    /**
     * Begins a transaction only when none is active and commits only the one it began, leaving a
     * caller's open transaction untouched.
     */
    public static UcAnoLetivo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UcAnoLetivo result = (UcAnoLetivo) session.load(UcAnoLetivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate get uses the session cache or queries the row, and returns null when no row has
     * this id, unlike load.
     */
    public static UcAnoLetivo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (UcAnoLetivo) session.get(UcAnoLetivo.class, id);
    }

    /**
     * Handles the transaction the same way as getProxy(Long), but uses get, so the result is a
     * loaded entity or null.
     */
    public static UcAnoLetivo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UcAnoLetivo result = (UcAnoLetivo) session.get(UcAnoLetivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
