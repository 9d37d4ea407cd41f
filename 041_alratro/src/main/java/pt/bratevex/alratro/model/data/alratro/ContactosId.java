/*
 * Composite key of Contactos, made of two Long values, idIndividuo and idcontacto, and exposed
 * through the same by-name attribute protocol as the table beans. Values arrive either typed
 * through setAttribute or as text through setAttributeFromString, which trims and parses them.
 * getIdAsString and Contactos both render the key as the two values joined by ':'. equals(Object)
 * and hashCode both use exactly the two values, so equal keys hash alike in hash-based
 * collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Contactos},
 * hibernate sessionFactory alratro.
 *
 **/
public class ContactosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContactosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDINDIVIDUO = "idIndividuo";
        public static final String IDCONTACTO = "idcontacto";

        /**
         * Fixed order, idIndividuo then idcontacto; Contactos relies on this order when reading
         * and writing the "a:b" form of the key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDINDIVIDUO);
            _fields.add(IDCONTACTO);
            return _fields;
        }
    }

    /**
     * One definitions instance shared by every ContactosId.
     */
    public static ContactosIdFieldAttributes FieldAttributes = new ContactosIdFieldAttributes();

    @Override
    public ContactosIdFieldAttributes getDefinitions() {
        return ContactosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ContactosId.this, currentPath);
        }

        /**
         * Reached through Contactos.Relations.id(), so these paths sit under the key path.
         */
        public String IDINDIVIDUO() {
            return buildPath("idIndividuo");
        }

        public String IDCONTACTO() {
            return buildPath("idcontacto");
        }

    }

    /**
     * Outer instance needed so the static FK() can create the inner Relations class.
     */
    private static ContactosId dummyObj = new ContactosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContactosId> getDataSet() {
        return ContactosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContactosId> getDataSetInstance() {
        return new HibernateDataSet(ContactosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares names case-insensitively; anything else, including dotted names, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIndividuo".equalsIgnoreCase(attributeName))
            return this.idIndividuo;
        if ("idcontacto".equalsIgnoreCase(attributeName))
            return this.idcontacto;
        return null;
    }

    /**
     * Values must already be Long, or ClassCastException is thrown; unknown names are ignored
     * without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIndividuo".equalsIgnoreCase(attributeName))
            this.idIndividuo = (Long) attributeValue;
        if ("idcontacto".equalsIgnoreCase(attributeName))
            this.idcontacto = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once and left empty, so getPKFieldListAsString returns "" and isCompositePK
        // returns false for the key bean itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return ContactosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContactosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ContactosId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Reads through the inherited getAttribute; a null value renders as "".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idIndividuo;
    private Long idcontacto;
    private static java.util.List<String> pkFieldList;

    public ContactosId() {
    }

    public ContactosId(Long idIndividuo, Long idcontacto) {
        this.idIndividuo = idIndividuo;
        this.idcontacto = idcontacto;
    }

    public Long getIdIndividuo() {
        return this.idIndividuo;
    }

    public ContactosId setIdIndividuo(Long idIndividuo) {
        this.idIndividuo = idIndividuo;
        return this;
    }

    public Long getIdcontacto() {
        return this.idcontacto;
    }

    public ContactosId setIdcontacto(Long idcontacto) {
        this.idcontacto = idcontacto;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the fields in Fields.values() order with ':', e.g. 7 and 3 give "7:3".
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Prints both values, and the hash part comes from the overridden hashCode, so keys with
        // equal values print the same text.
        buffer.append(Fields.IDINDIVIDUO).append("='").append(getIdIndividuo()).append("' ");
        buffer.append(Fields.IDCONTACTO).append("='").append(getIdcontacto()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ContactosId other) {
        // Equal values give equal text, so this agrees with equals(Object); a null other throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContactosId))
            return false;
        ContactosId castOther = (ContactosId) other;
        // Compares both values with null allowed; an instance of a subclass also passes the
        // instanceof check.
        return java.util.Objects.equals(this.idIndividuo, castOther.idIndividuo)
            && java.util.Objects.equals(this.idcontacto, castOther.idcontacto);
    }

    @Override
    public int hashCode() {
        // Mixes the values with 17 and 37, counting null as 0, e.g. idIndividuo 1 and idcontacto 2
        // give 37*17+1 = 630, then 37*630+2 = 23312. It uses the same fields as equals.
        int result = 17;
        result = 37 * result + (this.idIndividuo == null ? 0 : this.idIndividuo.hashCode());
        result = 37 * result + (this.idcontacto == null ? 0 : this.idcontacto.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idIndividuo".equalsIgnoreCase(attributeName))
            this.idIndividuo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idcontacto".equalsIgnoreCase(attributeName))
            this.idcontacto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Current session of the alratro factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
