/*
 * Maps a CodigosRaides row for the alratro session factory, made of a composite key held in a
 * CodigosRaidesId plus a descricao text. Name-based access routes "id" to the whole key and
 * "id.<field>" to the key's own setters, creating the key on demand. getAttributeAsString and
 * setAttributeFromString convert the key to and from colon-separated text such as "42:CURSO". The
 * key-name list is copied from CodigosRaidesId.Fields. The static getProxy and getInstance methods
 * load a row by key, either in a given session or in the current session, and open and commit a
 * transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.raides;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CodigosRaides,
 * hibernate sessionFactory alratro.
 *
 **/
public class CodigosRaides extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CodigosRaides>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String CODIGO = "codigo";
        public static final String TABELA = "tabela";

        /**
         * Lists only descricao; the ID, CODIGO and TABELA names declared above are not part of
         * this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            return _fields;
        }
    }

    /**
     * Shared definitions for descricao and the composite id, returned by getDefinitions and passed
     * to every data set.
     */
    public static CodigosRaidesFieldAttributes FieldAttributes = new CodigosRaidesFieldAttributes();

    @Override
    public CodigosRaidesFieldAttributes getDefinitions() {
        return CodigosRaides.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CodigosRaides.this, currentPath);
        }

        /**
         * Returns the key's own Relations, started at this object's "id" path, so key attributes
         * can be addressed through it. The new CodigosRaidesId only hosts the inner class.
         */
        public CodigosRaidesId.Relations id() {
            CodigosRaidesId c = new CodigosRaidesId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

    }

    /**
     * Gives FK() an enclosing instance for the inner Relations class.
     */
    private static CodigosRaides dummyObj = new CodigosRaides();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CodigosRaides> getDataSet() {
        return CodigosRaides.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CodigosRaides> getDataSetInstance() {
        // The key argument is "codigo,tabela", the key names joined by getPKFieldListAsString.
        return new HibernateDataSet(CodigosRaides.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Only id and descricao resolve here; a key part such as "id.codigo" is not matched and
        // returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A whole key is cast to CodigosRaidesId, so other value types throw ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.raides.CodigosRaidesId) attributeValue;
        // For "id.codigo", splitting at the first dot gives "codigo", which the key then sets. A
        // missing key is created first so the part has somewhere to go. This prefix test is
        // case-sensitive, unlike the other name checks.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.raides.CodigosRaidesId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copied once from CodigosRaidesId.Fields.values(), so the list is [codigo, tabela] and
        // isCompositePK returns true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CodigosRaidesId.Fields.values()) {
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
        return CodigosRaidesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CodigosRaides.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CodigosRaides.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact name "id" yields the key parts joined by ':' in Fields order, so codigo 42
        // with tabela "CURSO" gives "42:CURSO". A separator is added only after existing text, so
        // a null key gives the empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CodigosRaidesId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "id.codigo", go to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private CodigosRaidesId id;
    private String descricao;
    private static java.util.List<String> pkFieldList;

    public CodigosRaides() {
    }

    public CodigosRaides(CodigosRaidesId id) {
        this.id = id;
    }

    public CodigosRaidesId getId() {
        return this.id;
    }

    public CodigosRaides setId(CodigosRaidesId id) {
        this.id = id;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public CodigosRaides setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only descricao is printed, so the key does not appear in this text.
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CodigosRaides other) {
        // Overload of equals, not an override, that compares the toString text. A null argument
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects the colon format from getAttributeAsString: "42:CURSO" sets codigo from "42" and
        // tabela from "CURSO". Fewer than two parts throws ArrayIndexOutOfBoundsException, parts
        // after the second are ignored, and a null value throws NullPointerException. The old key
        // is replaced only after both parts are set.
        if ("id".equals(attributeName)) {
            CodigosRaidesId newID = new CodigosRaidesId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CodigosRaidesId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Same "id.<field>" routing as setAttribute, but through the key's string parser.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.raides.CodigosRaidesId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CodigosRaides getProxy(Session session, pt.bratevex.alratro.model.data.raides.CodigosRaidesId id) {
        if (id == null)
            return null;
        // session.load may return a reference that is not fetched until used. If no row has this
        // key, Hibernate raises ObjectNotFoundException at that point.
        return (CodigosRaides) session.load(CodigosRaides.class, id);
    }

    public static CodigosRaides getProxy(pt.bratevex.alratro.model.data.raides.CodigosRaidesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so this method commits only a
        // transaction it began itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CodigosRaides result = (CodigosRaides) session.load(CodigosRaides.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CodigosRaides getInstanceForSession(Session session, pt.bratevex.alratro.model.data.raides.CodigosRaidesId id) {
        if (id == null)
            return null;
        // session.get queries at once and returns null when no row matches.
        return (CodigosRaides) session.get(CodigosRaides.class, id);
    }

    public static CodigosRaides getInstance(pt.bratevex.alratro.model.data.raides.CodigosRaidesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same rule as getProxy: a transaction the caller already holds is left open for the
        // caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CodigosRaides result = (CodigosRaides) session.get(CodigosRaides.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
