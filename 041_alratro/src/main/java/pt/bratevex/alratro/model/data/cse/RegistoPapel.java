/*
 * Maps one RegistoPapel row for the alratro session factory: a numberpapel string, an id key and a
 * reference to a parent RegistoFolha. Name-based access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. setAttribute also
 * accepts names prefixed with "registoFolha." and forwards the rest to the parent object, creating
 * it when absent. Relations, FK() and getDataSetInstance work as in RegistoFolha, with id as the
 * sole key.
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
 * Bean with relations and attributes definitions for the table RegistoPapel,
 * hibernate sessionFactory alratro.
 *
 **/
public class RegistoPapel extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RegistoPapel>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERPAPEL = "numberpapel";
        public static final String ID = "id";
        public static final String REGISTOFOLHA = "registoFolha";

        /**
         * Returns only numberpapel; id and registoFolha are not listed.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERPAPEL);
            return _fields;
        }
    }

    public static RegistoPapelFieldAttributes FieldAttributes = new RegistoPapelFieldAttributes();

    @Override
    public RegistoPapelFieldAttributes getDefinitions() {
        return RegistoPapel.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(RegistoPapel.this, currentPath);
        }

        /**
         * This is the only path exposed; no method leads into registoFolha.
         */
        public String NUMBERPAPEL() {
            return buildPath("numberpapel");
        }

    }

    private static RegistoPapel dummyObj = new RegistoPapel();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<RegistoPapel> getDataSet() {
        return RegistoPapel.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RegistoPapel> getDataSetInstance() {
        return new HibernateDataSet(RegistoPapel.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up one plain name, ignoring case. An unknown name and an unset field both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("registoFolha".equalsIgnoreCase(attributeName))
            return this.registoFolha;
        if ("numberpapel".equalsIgnoreCase(attributeName))
            return this.numberpapel;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("registoFolha".equalsIgnoreCase(attributeName))
            this.registoFolha = (pt.bratevex.alratro.model.data.cse.RegistoFolha) attributeValue;
        // The prefix test is case-sensitive, unlike the plain checks. split with limit 2 keeps
        // everything after the first dot, so "registoFolha.estado" becomes
        // registoFolha.setAttribute("estado", value). A deeper path such as
        // "registoFolha.registoPapels.x" reaches RegistoFolha.setAttribute, which matches only
        // plain names, so it sets nothing.
        if (attributeName != null && attributeName.startsWith("registoFolha.")) {
            // Creating the parent on demand lets several nested keys fill one object, but a later
            // plain registoFolha key replaces it.
            if (this.registoFolha == null)
                this.registoFolha = new pt.bratevex.alratro.model.data.cse.RegistoFolha();
            this.registoFolha.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberpapel".equalsIgnoreCase(attributeName))
            this.numberpapel = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized creation of the shared key list ["id"]; the same list is returned
        // each time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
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
        return RegistoPapelFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RegistoPapel.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (RegistoPapel.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Null becomes "" and other values are
        // trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String numberpapel;
    private Long id;
    /**
     * id and registoFolha have no public getters or setters; they are reached only by name.
     */
    private pt.bratevex.alratro.model.data.cse.RegistoFolha registoFolha;
    private static java.util.List<String> pkFieldList;

    public RegistoPapel() {
    }

    public String getNumberpapel() {
        return this.numberpapel;
    }

    public RegistoPapel setNumberpapel(String numberpapel) {
        this.numberpapel = numberpapel;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only numberpapel is printed, so the parent RegistoFolha is not touched.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NUMBERPAPEL).append("='").append(getNumberpapel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(RegistoPapel other) {
        // Overloads Object.equals with a RegistoPapel parameter. Two papers match only when their
        // whole toString output, hashCode included, is equal, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only numberpapel is read from text, and it is stored untrimmed. Other names, including
        // id and registoFolha, are ignored.
        if ("numberpapel".equalsIgnoreCase(attributeName))
            this.numberpapel = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
