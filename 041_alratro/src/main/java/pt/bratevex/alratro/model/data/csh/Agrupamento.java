/*
 * A Hibernate-backed bean for the Agrupamento table, keyed by a composite AgrupamentoId and
 * holding a description string and a TableLectivo reference. The key is handled as one unit.
 * getPKFieldList uses AgrupamentoId's field names, getAttributeAsString("id") joins the key's
 * values with ':', and setAttributeFromString("id", ...) splits such text back into a new
 * AgrupamentoId, so both depend on the same field order. The static getProxy and getInstance
 * methods load rows by key through Hibernate, and they begin and commit a transaction themselves
 * when none is active.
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
 * Bean with relations and attributes definitions for the table Agrupamento,
 * hibernate sessionFactory alratro.
 *
 **/
public class Agrupamento extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Agrupamento>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCAGRUPAMENTO = "descAgrupamento";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String ID = "id";
        public static final String NUMBERAGRUPAMENTO = "numberAgrupamento";

        /**
         * Returns a new list holding only DESCAGRUPAMENTO; the key and reference names are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCAGRUPAMENTO);
            return _fields;
        }
    }

    /**
     * Shared by every Agrupamento; getDefinitions returns it and getDataSetInstance passes it to
     * the data set.
     */
    public static AgrupamentoFieldAttributes FieldAttributes = new AgrupamentoFieldAttributes();

    @Override
    public AgrupamentoFieldAttributes getDefinitions() {
        return Agrupamento.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Agrupamento.this, currentPath);
        }

        /**
         * id() steps into AgrupamentoId's Relations to build paths to individual key fields, while
         * ID() below returns the plain "id" path.
         */
        public AgrupamentoId.Relations id() {
            AgrupamentoId c = new AgrupamentoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A new TableLectivo is created here only to own the nested Relations, whose prefix is
         * this path extended with "tableLectivo".
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String DESCAGRUPAMENTO() {
            return buildPath("descAgrupamento");
        }

    }

    /**
     * Exists so that FK() has an enclosing instance for the inner Relations class. Its fields are
     * never set here.
     */
    private static Agrupamento dummyObj = new Agrupamento();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned Relations build paths from the Agrupamento root.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Agrupamento> getDataSet() {
        return Agrupamento.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Agrupamento> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, with the key field names joined by commas.
        return new HibernateDataSet(Agrupamento.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the fields as they are, matching names without regard to case. The id comes back
        // as the whole AgrupamentoId, and an unknown name gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            return this.descAgrupamento;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value must be an AgrupamentoId or null, otherwise the cast throws
        // ClassCastException. A path such as "id.x" instead updates one field of the key, creating
        // the key first if it is missing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.AgrupamentoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.AgrupamentoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // A dotted tableLectivo path creates the bean if it is absent and passes on everything
        // after the first dot.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The cast requires a String or null, and unknown names are ignored.
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The key names come from AgrupamentoId.Fields.values() and are copied once into the
        // cached list. As a result, the data set's key string lists the embedded fields rather
        // than "id", and later calls return the same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AgrupamentoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so two key fields named a and b give "a,b".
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
        return AgrupamentoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Agrupamento.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when AgrupamentoId lists more than one field.
        return (Agrupamento.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" is handled here. Each key field's string value
        // is appended with ':' between them, and "" stands in for every field when the key is
        // null. For example, a two-field key holding 5 and 7 gives "5:7", and a null key gives
        // ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AgrupamentoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "tableLectivo.x", are handed to the inherited bean-path
        // parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes "". Any other value gives its trimmed toString text.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AgrupamentoId id;
    private String descAgrupamento;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public Agrupamento() {
    }

    public Agrupamento(AgrupamentoId id) {
        this.id = id;
    }

    public AgrupamentoId getId() {
        return this.id;
    }

    public Agrupamento setId(AgrupamentoId id) {
        this.id = id;
        return this;
    }

    public String getDescAgrupamento() {
        return this.descAgrupamento;
    }

    public Agrupamento setDescAgrupamento(String descAgrupamento) {
        this.descAgrupamento = descAgrupamento;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Agrupamento setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only descAgrupamento is printed; the key and tableLectivo do not appear.
        buffer.append(Fields.DESCAGRUPAMENTO).append("='").append(getDescAgrupamento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Agrupamento other) {
        // Two beans compare equal only when their toString texts match, and that text includes the
        // hashCode part as well as the description.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects text in the form produced by getAttributeAsString("id"), meaning non-null and
        // with a part for each key field. The text is split on ':' and the parts are assigned to
        // AgrupamentoId's fields in order, so "5:7" sets the first field from "5" and the second
        // from "7". The new key always replaces the current one.
        if ("id".equals(attributeName)) {
            AgrupamentoId newID = new AgrupamentoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AgrupamentoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted path such as "id.x" updates one field of the existing key in place, creating
        // the key only if it is missing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.AgrupamentoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" clears the reference. Any other text replaces it with a new TableLectivo
        // whose codeLectivo is set from that text.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // The text is stored as given, so "" stays an empty string rather than becoming null.
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null key returns null without touching the session. Otherwise session.load returns a
     * reference that Hibernate may give as an uninitialized proxy without querying the table.
     */
    public static Agrupamento getProxy(Session session, pt.bratevex.alratro.model.data.csh.AgrupamentoId id) {
        if (id == null)
            return null;
        return (Agrupamento) session.load(Agrupamento.class, id);
    }

    public static Agrupamento getProxy(pt.bratevex.alratro.model.data.csh.AgrupamentoId id) {
        if (id == null)
            return null;
        // Works on the named factory's current session. A transaction is begun and committed here
        // only when none was active; a transaction the caller already has is left open.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Agrupamento result = (Agrupamento) session.load(Agrupamento.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Agrupamento getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.AgrupamentoId id) {
        if (id == null)
            return null;
        // session.get reads the row, or takes it from the session cache, and returns null when no
        // row has this key.
        return (Agrupamento) session.get(Agrupamento.class, id);
    }

    public static Agrupamento getInstance(pt.bratevex.alratro.model.data.csh.AgrupamentoId id) {
        if (id == null)
            return null;
        // Uses the same transaction handling as getProxy, but loads the row with get, so a missing
        // key gives null.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Agrupamento result = (Agrupamento) session.get(Agrupamento.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
