/*
 * Maps an entity whose only attribute is a many-to-one link to Protocolo onto the alratro
 * Hibernate session factory. It exposes that link through generic name-based access. setAttribute
 * and setAttributeFromString either replace the link or forward a dotted name such as
 * "protocolo.x" to the linked Protocolo. FK() starts a Relations chain used to build criteria
 * paths. getDataSetInstance wraps the class, its key-name list (which stays empty here) and the
 * shared ProtAtividadeFieldAttributes in a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ProtAtividade,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProtAtividade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProtAtividade>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PROTOCOLO = "protocolo";

        /**
         * Builds a fresh list on each call, so callers may change it. PROTOCOLO is not added, so
         * the list comes back empty. This follows ProtParceiro.Fields.values, which holds only its
         * Long columns and none of its links.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Single definitions object shared by every instance through getDefinitions and passed to each
     * HibernateDataSet. Creating it loads ProtAtividadeFieldAttributes, whose static block fills
     * the protocolo definition.
     */
    public static ProtAtividadeFieldAttributes FieldAttributes = new ProtAtividadeFieldAttributes();

    @Override
    public ProtAtividadeFieldAttributes getDefinitions() {
        return ProtAtividade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Ties this relations object to the enclosing bean and to the path reached so far. A
            // null path marks the root, which is what FK() passes.
            super(ProtAtividade.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.web_projeto.Protocolo.Relations protocolo() {
            // A throwaway Protocolo exists only as the enclosing instance its inner Relations
            // needs. That Relations continues the path from the name built for "protocolo".
            pt.bratevex.alratro.model.data.web_projeto.Protocolo c = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            return c.new Relations(buildPath("protocolo"));
        }

    }

    /**
     * Shared instance that is never changed; it only serves as the outer object FK() needs to
     * create the inner Relations class.
     */
    private static ProtAtividade dummyObj = new ProtAtividade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProtAtividade> getDataSet() {
        return ProtAtividade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProtAtividade> getDataSetInstance() {
        // Builds a new data set on every call from the alratro factory, the comma-joined key names
        // and the shared field definitions.
        return new HibernateDataSet(ProtAtividade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches the name ignoring case. Any other name, dotted ones included, yields null.
        if ("protocolo".equalsIgnoreCase(attributeName))
            return this.protocolo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A whole-name match replaces the link with the given object. The object must be a
        // Protocolo or null, otherwise the cast throws ClassCastException.
        if ("protocolo".equalsIgnoreCase(attributeName))
            this.protocolo = (pt.bratevex.alratro.model.data.web_projeto.Protocolo) attributeValue;
        // A dotted name is split at its first dot only, so "protocolo.a.b" passes "a.b" down. A
        // missing Protocolo is created first so the nested value has a target. This prefix test is
        // case-sensitive, unlike the whole-name test above.
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled lazily under the class lock. No key names are added, so the list stays empty and
        // isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas, e.g. ["a","b"] gives "a,b". With an empty list the loop never
        // runs.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProtAtividadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProtAtividade.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ProtAtividade.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dotted name goes to the inherited path parser. Otherwise a null value becomes an
        // empty result and other values are trimmed. A null name throws NullPointerException at
        // this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo;
    private static java.util.List<String> pkFieldList;

    public ProtAtividade() {
    }

    public pt.bratevex.alratro.model.data.web_projeto.Protocolo getProtocolo() {
        return this.protocolo;
    }

    public ProtAtividade setProtocolo(pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo) {
        this.protocolo = protocolo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes only the class name and hashCode, since this bean has no plain columns to list
        // between the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProtAtividade other) {
        // Compares the text from toString, which includes hashCode(). A null argument throws
        // NullPointerException. This overloads Object.equals rather than overriding it.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first. For example, "protocolo.id" with "7" fills the id of the
        // existing Protocolo, or of a newly created one.
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("protocolo".equalsIgnoreCase(attributeName)) {
            // A null or empty value clears the link. Any other value becomes a new Protocolo whose
            // only content is that text set as its id.
            if (attributeValue == null || "".equals(attributeValue))
                this.protocolo = null;
            else {
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
                this.protocolo.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the alratro factory's current session. What that session is bound to is decided
        // by the factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
