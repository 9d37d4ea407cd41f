/*
 * Maps a Contactos row onto the alratro Hibernate session factory. The row is keyed by a composite
 * ContactosId and holds a contacto string and a link to an Individuo. Generic callers read and
 * write it by attribute name, either typed through getAttribute/setAttribute or as text through
 * getAttributeAsString/setAttributeFromString. Dotted names such as "individuo.x" are forwarded to
 * the linked bean, which is created first if absent. Relations and FK() build criteria paths that
 * continue into ContactosId and Individuo. The static getters return either a lazy proxy (load) or
 * a fetched row (get), joining the current transaction or wrapping the call in their own when none
 * is active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Contactos,
 * hibernate sessionFactory alratro.
 *
 **/
public class Contactos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Contactos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CONTACTO = "contacto";
        public static final String INDIVIDUO = "individuo";
        public static final String ID = "id";
        public static final String IDINDIVIDUO = "idIndividuo";
        public static final String IDCONTACTO = "idcontacto";

        /**
         * Lists only contacto, so callers iterating it see neither the key nor the individuo link.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONTACTO);
            return _fields;
        }
    }

    /**
     * One shared definitions instance, returned by getDefinitions for every Contactos and passed
     * to each HibernateDataSet.
     */
    public static ContactosFieldAttributes FieldAttributes = new ContactosFieldAttributes();

    @Override
    public ContactosFieldAttributes getDefinitions() {
        return Contactos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as passed by FK(), makes this the root; each method below extends
         * the path through the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(Contactos.this, currentPath);
        }

        /**
         * A fresh ContactosId serves only as the outer instance for its Relations, so key columns
         * can be reached as FK().id().IDINDIVIDUO().
         */
        public ContactosId.Relations id() {
            ContactosId c = new ContactosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the Individuo link, letting criteria paths continue into Individuo's
         * own attributes.
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public String CONTACTO() {
            return buildPath("contacto");
        }

    }

    /**
     * Throwaway instance, needed because Relations is an inner class and must be created from some
     * Contactos.
     */
    private static Contactos dummyObj = new Contactos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a new data set.
     */
    public IDataSet<Contactos> getDataSet() {
        return Contactos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Contactos> getDataSetInstance() {
        // Builds a new data set on every call, with the key names given as
        // "idIndividuo,idcontacto" by getPKFieldListAsString.
        return new HibernateDataSet(Contactos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively against the three own fields only; any other name,
     * including dotted paths, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contacto".equalsIgnoreCase(attributeName))
            return this.contacto;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        return null;
    }

    /**
     * The checks are separate ifs, but the names never overlap, so at most one branch applies.
     * Dotted prefixes are matched case-sensitively, unlike the plain names. A value of the wrong
     * type for a plain name throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.ContactosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.ContactosId();
            // Splits at the first dot only, so "id.idcontacto" sends "idcontacto" to the key,
            // after creating the key if it is null.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contacto".equalsIgnoreCase(attributeName))
            this.contacto = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from the key bean's field list, giving [idIndividuo,
        // idcontacto]; the same mutable list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ContactosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas, e.g. "idIndividuo,idcontacto"; an empty list yields "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ContactosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Contactos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the key list has two names.
        return (Contactos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Renders the whole key as its parts joined by ':', e.g. idIndividuo 7 and idcontacto 3
        // give "7:3". With a null id every part is empty, no colon is added, and the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ContactosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser; a null attributeName throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ContactosId id;
    private String contacto;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public Contactos() {
    }

    public Contactos(ContactosId id) {
        this.id = id;
    }

    public ContactosId getId() {
        return this.id;
    }

    public Contactos setId(ContactosId id) {
        this.id = id;
        return this;
    }

    public String getContacto() {
        return this.contacto;
    }

    public Contactos setContacto(String contacto) {
        this.contacto = contacto;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public Contactos setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only contacto is printed; the key and the Individuo link are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONTACTO).append("='").append(getContacto()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Contactos other) {
        // An overload taking Contactos, so calls typed as Object still resolve to the inherited
        // equals(Object). It compares key and contacto but not individuo, and a null other throws
        // NullPointerException.
        return java.util.Objects.equals(getId(), other.getId()) && java.util.Objects.equals(getContacto(), other.getContacto());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ContactosId newID = new ContactosId();
            // Expects "idIndividuo:idcontacto" text, e.g. "7:3", and assigns the parts to the key
            // fields by position before replacing the whole key. Fewer than two parts throws
            // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ContactosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.ContactosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare individuo value is taken as the Individuo key. A new Individuo holding only
        // idIndividuo replaces any existing one, and null or "" clears the link.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("contacto".equalsIgnoreCase(attributeName))
            this.contacto = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the alratro factory, the same source the static getters
        // below use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Contactos getProxy(Session session, pt.bratevex.alratro.model.data.alratro.ContactosId id) {
        if (id == null)
            return null;
        // Hibernate load returns a proxy without necessarily querying; a missing row shows up only
        // when the proxy is initialised.
        return (Contactos) session.load(Contactos.class, id);
    }

    public static Contactos getProxy(pt.bratevex.alratro.model.data.alratro.ContactosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already open, so the method commits only a transaction
        // it began itself and leaves a caller's transaction running.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Contactos result = (Contactos) session.load(Contactos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Contactos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.ContactosId id) {
        if (id == null)
            return null;
        // Hibernate get queries at once and returns null when no row has this key.
        return (Contactos) session.get(Contactos.class, id);
    }

    public static Contactos getInstance(pt.bratevex.alratro.model.data.alratro.ContactosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy(id), but uses get, so the result is null for an
        // absent key.
        Contactos result = (Contactos) session.get(Contactos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
