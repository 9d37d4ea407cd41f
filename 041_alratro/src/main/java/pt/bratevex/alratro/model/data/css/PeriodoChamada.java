/*
 * Maps a row of PeriodoChamada, whose identity is the composite key PeriodoChamadaId and whose
 * data are two dates, for the data-set layer. Name-based getters and setters accept "id" for the
 * whole key and "id.<name>" paths that create the key when missing and forward to it. The primary
 * key names are copied lazily from PeriodoChamadaId.Fields, and the whole key converts to and from
 * a colon-joined string. Static helpers load rows through the "alratro" session factory, starting
 * and committing a transaction only when none is already active.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PeriodoChamada,
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodoChamada extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodoChamada>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String ID = "id";
        public static final String CODECHAMADA = "codeChamada";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Only the two date attributes are listed; the ID, CODECHAMADA and CODELECTIVO names are
         * not returned here.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            return _fields;
        }
    }

    public static PeriodoChamadaFieldAttributes FieldAttributes = new PeriodoChamadaFieldAttributes();

    @Override
    public PeriodoChamadaFieldAttributes getDefinitions() {
        return PeriodoChamada.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PeriodoChamada.this, currentPath);
        }

        /**
         * Returns the key's own path builder rooted at "id", so its parts resolve as "id.<part>".
         */
        public PeriodoChamadaId.Relations id() {
            PeriodoChamadaId c = new PeriodoChamadaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

    }

    /**
     * Relations is an inner class, so FK needs this placeholder instance to create one without a
     * real row.
     */
    private static PeriodoChamada dummyObj = new PeriodoChamada();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodoChamada> getDataSet() {
        return PeriodoChamada.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodoChamada> getDataSetInstance() {
        return new HibernateDataSet(PeriodoChamada.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.PeriodoChamadaId) attributeValue;
        // The "id." prefix is matched with case, unlike the plain names; the key is created if
        // needed and the text after the first dot is forwarded, e.g. "id.a.b" passes "a.b" to the
        // key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.PeriodoChamadaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the lock from the key class's field names, so the primary key of this
        // table is the list of PeriodoChamadaId parts.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PeriodoChamadaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return PeriodoChamadaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PeriodoChamada.getPKFieldList();
    }

    /**
     * True only when PeriodoChamadaId lists more than one field.
     */
    public boolean isCompositePK() {
        return (PeriodoChamada.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact name "id" joins every key part with ':'; with a null key every part is
        // "", no separator is added and the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PeriodoChamadaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, including "id.<part>", are resolved through the bean graph.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PeriodoChamadaId id;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private static java.util.List<String> pkFieldList;

    public PeriodoChamada() {
    }

    public PeriodoChamada(PeriodoChamadaId id) {
        this.id = id;
    }

    public PeriodoChamadaId getId() {
        return this.id;
    }

    public PeriodoChamada setId(PeriodoChamadaId id) {
        this.id = id;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public PeriodoChamada setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public PeriodoChamada setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    /**
     * The printed form covers the class name, the hash and both dates but leaves out the key.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the printed forms, so the key is not part of this check; other must not be null.
     */
    public boolean equals(PeriodoChamada other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            PeriodoChamadaId newID = new PeriodoChamadaId();
            // The text is split on ':' and one part is assigned to each key field in Fields order;
            // String.split drops trailing empty parts, so "5:" yields one part and fewer parts
            // than fields throws ArrayIndexOutOfBoundsException, while a null value throws
            // NullPointerException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PeriodoChamadaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after every part has parsed, so a failure
            // leaves the current key unchanged.
            this.id = newID;
        }
        // Forwards a single key part, creating the key first when none is set.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.PeriodoChamadaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty string clears the date; any other text is converted by AttributeParser.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying, and a missing row only
     * shows up when the proxy is first used.
     */
    public static PeriodoChamada getProxy(Session session, pt.bratevex.alratro.model.data.css.PeriodoChamadaId id) {
        if (id == null)
            return null;
        return (PeriodoChamada) session.load(PeriodoChamada.class, id);
    }

    public static PeriodoChamada getProxy(pt.bratevex.alratro.model.data.css.PeriodoChamadaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed only when the caller has none, so a transaction
        // already in progress is left for its owner to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PeriodoChamada result = (PeriodoChamada) session.load(PeriodoChamada.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PeriodoChamada getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.PeriodoChamadaId id) {
        if (id == null)
            return null;
        // Session.get queries at once and returns null when no row has this key.
        return (PeriodoChamada) session.get(PeriodoChamada.class, id);
    }

    /**
     * Same transaction handling as getProxy, but the row is read immediately and a missing row
     * gives null.
     */
    public static PeriodoChamada getInstance(pt.bratevex.alratro.model.data.css.PeriodoChamadaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PeriodoChamada result = (PeriodoChamada) session.get(PeriodoChamada.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
