/*
 * Maps a table keyed by the Long codeEmolume, with String columns activo and descEmolume and
 * single references to Ifinanceira, TableClassemol and TableIvas, to a Hibernate bean on the
 * session factory named in SESSION_FACTORY_NAME. Name-based access covers the scalar attributes
 * and the three related objects. Dotted names such as "tableClassemol.codeclassif" are forwarded
 * to the related bean, which is created when absent. Relations chains criteria paths into the
 * related beans' own Relations, and the static getters load a proxy or a row by id, opening a
 * transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableEmolume,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEmolume extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEmolume>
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
         * The first three are scalar columns; the last three name references to other beans.
         */
        public static final String ACTIVO = "activo";
        public static final String CODEEMOLUME = "codeEmolume";
        public static final String DESCEMOLUME = "descEmolume";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLECLASSEMOL = "tableClassemol";
        public static final String TABLEIVAS = "tableIvas";

        /**
         * Lists only the three scalar names; TABLECLASSEMOL, TABLEIVAS and IFINANCEIRA are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVO);
            _fields.add(CODEEMOLUME);
            _fields.add(DESCEMOLUME);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and given to each data set.
     */
    public static TableEmolumeFieldAttributes FieldAttributes = new TableEmolumeFieldAttributes();

    @Override
    public TableEmolumeFieldAttributes getDefinitions() {
        return TableEmolume.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEmolume.this, currentPath);
        }

        /**
         * Moves into the related bean's Relations: a new, empty Ifinanceira serves as the
         * enclosing instance, and the path built for "ifinanceira" becomes its current path. Calls
         * can then be chained, as in FK().tableClassemol().CODECLASSIF().
         */
        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableClassemol.Relations tableClassemol() {
            // Same pattern for TableClassemol, whose Relations offers CODECLASSIF and DESCCLASSIF.
            pt.bratevex.alratro.model.data.cxa.TableClassemol c = new pt.bratevex.alratro.model.data.cxa.TableClassemol();
            return c.new Relations(buildPath("tableClassemol"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableIvas.Relations tableIvas() {
            // Same pattern for TableIvas.
            pt.bratevex.alratro.model.data.cxa.TableIvas c = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            return c.new Relations(buildPath("tableIvas"));
        }

        public String ACTIVO() {
            return buildPath("activo");
        }

        public String CODEEMOLUME() {
            return buildPath("codeEmolume");
        }

        public String DESCEMOLUME() {
            return buildPath("descEmolume");
        }

    }

    /**
     * Enclosing instance for the Relations created by FK; carries no row data.
     */
    private static TableEmolume dummyObj = new TableEmolume();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEmolume> getDataSet() {
        return TableEmolume.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEmolume> getDataSetInstance() {
        // New data set on each call, with the key string "codeEmolume".
        return new HibernateDataSet(TableEmolume.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // For the three reference names this returns the related objects themselves. A dotted name
        // equals none of these strings, so it returns null here, as does any unknown name.
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("codeEmolume".equalsIgnoreCase(attributeName))
            return this.codeEmolume;
        if ("descEmolume".equalsIgnoreCase(attributeName))
            return this.descEmolume;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("tableClassemol".equalsIgnoreCase(attributeName))
            return this.tableClassemol;
        if ("tableIvas".equalsIgnoreCase(attributeName))
            return this.tableIvas;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Assigns a whole related object when the name matches exactly, ignoring case; the value
        // must be of the matching type or a ClassCastException is thrown.
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        // A prefixed name such as "ifinanceira.x" creates an empty Ifinanceira if none is set and
        // forwards the rest after the first dot, "x", to it. The prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            // split with limit 2 keeps any further dots in the rest, so "ifinanceira.a.b" forwards
            // "a.b".
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableClassemol".equalsIgnoreCase(attributeName))
            this.tableClassemol = (pt.bratevex.alratro.model.data.cxa.TableClassemol) attributeValue;
        // Same handling for tableClassemol: "tableClassemol.descClassif" creates a TableClassemol
        // if needed and calls its setAttribute with "descClassif".
        if (attributeName != null && attributeName.startsWith("tableClassemol.")) {
            if (this.tableClassemol == null)
                this.tableClassemol = new pt.bratevex.alratro.model.data.cxa.TableClassemol();
            this.tableClassemol.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableIvas".equalsIgnoreCase(attributeName))
            this.tableIvas = (pt.bratevex.alratro.model.data.cxa.TableIvas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The scalar attributes come last; the checks are separate ifs, but at most one exact-name
        // match can apply.
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (String) attributeValue;
        // codeEmolume needs a Long; any other type throws ClassCastException.
        if ("codeEmolume".equalsIgnoreCase(attributeName))
            this.codeEmolume = (Long) attributeValue;
        if ("descEmolume".equalsIgnoreCase(attributeName))
            this.descEmolume = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock; the same list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEEMOLUME);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key this yields "codeEmolume" with no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEmolumeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEmolume.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only codeEmolume.
        return (TableEmolume.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "tableIvas.x" goes to the inherited path parser rather than to
        // getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to ""; any other value gives its toString text, trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String activo;
    private Long codeEmolume;
    private String descEmolume;
    /**
     * The reference fields stay null until set directly or created on demand by a prefixed name in
     * setAttribute or setAttributeFromString.
     */
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private pt.bratevex.alratro.model.data.cxa.TableClassemol tableClassemol;
    private pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas;
    private static java.util.List<String> pkFieldList;

    public TableEmolume() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public TableEmolume(Long codeEmolume) {
        this.codeEmolume = codeEmolume;
    }

    public String getActivo() {
        return this.activo;
    }

    public TableEmolume setActivo(String activo) {
        this.activo = activo;
        return this;
    }

    public Long getCodeEmolume() {
        return this.codeEmolume;
    }

    public TableEmolume setCodeEmolume(Long codeEmolume) {
        this.codeEmolume = codeEmolume;
        return this;
    }

    public String getDescEmolume() {
        return this.descEmolume;
    }

    public TableEmolume setDescEmolume(String descEmolume) {
        this.descEmolume = descEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    /**
     * Stores the reference as given and returns this for chaining.
     */
    public TableEmolume setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableClassemol getTableClassemol() {
        return this.tableClassemol;
    }

    public TableEmolume setTableClassemol(pt.bratevex.alratro.model.data.cxa.TableClassemol tableClassemol) {
        this.tableClassemol = tableClassemol;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableIvas getTableIvas() {
        return this.tableIvas;
    }

    public TableEmolume setTableIvas(pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas) {
        this.tableIvas = tableIvas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the three scalar fields, in the form ClassName@hex [activo='x'
        // codeEmolume='3' descEmolume='y' ]; the references are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.CODEEMOLUME).append("='").append(getCodeEmolume()).append("' ");
        buffer.append(Fields.DESCEMOLUME).append("='").append(getDescEmolume()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEmolume other) {
        // Equality by toString text, so the references play no part and the hash-code prefix must
        // match as well.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only prefixed names reach related beans here, so a bare "ifinanceira", "tableClassemol"
        // or "tableIvas" matches nothing below and is ignored. If the related bean is absent, an
        // empty one is created, then given the text after the first dot.
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableClassemol.")) {
            if (this.tableClassemol == null)
                this.tableClassemol = new pt.bratevex.alratro.model.data.cxa.TableClassemol();
            // For example, "tableClassemol.codeclassif" with "A1" stores "A1" unchanged in the
            // related TableClassemol.
            this.tableClassemol.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            // Converting text for TableIvas attributes is left to its own setAttributeFromString.
            this.tableIvas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue;
        // Null or "" clears the key. Other text is trimmed and parsed, so " 15" gives 15L while
        // "1,5" throws NumberFormatException.
        if ("codeEmolume".equalsIgnoreCase(attributeName))
            this.codeEmolume = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // activo and descEmolume are stored as given, untrimmed.
        if ("descEmolume".equalsIgnoreCase(attributeName))
            this.descEmolume = attributeValue;
    }

    public Session getSession() {
        // Session bound to the current context of the named factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session as given; transaction handling stays with the caller.
     */
    public static TableEmolume getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return an uninitialised proxy, and a missing row surfaces as
        // ObjectNotFoundException only when the proxy is first used.
        return (TableEmolume) session.load(TableEmolume.class, id);
    }

    public static TableEmolume getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only if none is active on entry and commits only that one, so an
        // outer transaction is left to its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEmolume result = (TableEmolume) session.load(TableEmolume.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableEmolume getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns null when no row has this id, instead of a proxy.
        return (TableEmolume) session.get(TableEmolume.class, id);
    }

    public static TableEmolume getInstance(Long id) {
        // A null id returns null before any session is touched.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same begin-and-commit-only-if-needed handling as getProxy(Long), but with get, which
        // reads the row.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEmolume result = (TableEmolume) session.get(TableEmolume.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
