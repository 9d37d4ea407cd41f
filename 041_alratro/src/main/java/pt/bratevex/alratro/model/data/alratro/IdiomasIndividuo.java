/*
 * Holds one row keyed by a Long id that links to an IdiomasDic, an Individuo and five
 * TableNivelIdioma records, mapped through the alratro session factory. The name-based setters
 * send dotted names such as "individuo.x" on to the linked bean, creating an empty one first when
 * the link is null, so a flat set of name/value pairs can fill a small object graph. The Relations
 * inner class chains into the related beans' own Relations to build criteria paths across the
 * links. The static getProxy and getInstance helpers load a row by id, beginning and committing a
 * transaction on the current session only when none is active.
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
 * Bean with relations and attributes definitions for the table T_IDIOMAS_INDIVIDUO,
 * hibernate sessionFactory alratro.
 *
 **/
public class IdiomasIndividuo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<IdiomasIndividuo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String IDIOMASDIC = "idiomasDic";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLENIVELIDIOMABYIDNVLCOMPORAL = "tableNivelIdiomaByIdNvlCompOral";
        public static final String TABLENIVELIDIOMABYIDNVLESCRITA = "tableNivelIdiomaByIdNvlEscrita";
        public static final String TABLENIVELIDIOMABYIDNVLINTORAL = "tableNivelIdiomaByIdNvlIntOral";
        public static final String TABLENIVELIDIOMABYIDNVLLEITURA = "tableNivelIdiomaByIdNvlLeitura";
        public static final String TABLENIVELIDIOMABYIDNVLPRODORAL = "tableNivelIdiomaByIdNvlProdOral";

        /**
         * Returns only ID; the seven relation-name constants above are left out of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set from
     * getDataSetInstance.
     */
    public static IdiomasIndividuoFieldAttributes FieldAttributes = new IdiomasIndividuoFieldAttributes();

    @Override
    public IdiomasIndividuoFieldAttributes getDefinitions() {
        return IdiomasIndividuo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(IdiomasIndividuo.this, currentPath);
        }

        /**
         * Each relation method makes a throwaway target bean only to host its inner Relations
         * class, handing it this object's path extended by the relation name. Calls therefore
         * chain: FK().idiomasDic().SIGLA() builds a path that runs through idiomasDic to sigla.
         */
        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        /**
         * The five TableNivelIdioma relations share one target class and differ only in the path
         * segment, which is what tells the five level links apart in a criteria path.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.Relations tableNivelIdiomaByIdNvlCompOral() {
            pt.bratevex.alratro.model.data.alratro.TableNivelIdioma c = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            return c.new Relations(buildPath("tableNivelIdiomaByIdNvlCompOral"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.Relations tableNivelIdiomaByIdNvlEscrita() {
            pt.bratevex.alratro.model.data.alratro.TableNivelIdioma c = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            return c.new Relations(buildPath("tableNivelIdiomaByIdNvlEscrita"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.Relations tableNivelIdiomaByIdNvlIntOral() {
            pt.bratevex.alratro.model.data.alratro.TableNivelIdioma c = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            return c.new Relations(buildPath("tableNivelIdiomaByIdNvlIntOral"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.Relations tableNivelIdiomaByIdNvlLeitura() {
            pt.bratevex.alratro.model.data.alratro.TableNivelIdioma c = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            return c.new Relations(buildPath("tableNivelIdiomaByIdNvlLeitura"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.Relations tableNivelIdiomaByIdNvlProdOral() {
            pt.bratevex.alratro.model.data.alratro.TableNivelIdioma c = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            return c.new Relations(buildPath("tableNivelIdiomaByIdNvlProdOral"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Throwaway instance that serves only as the enclosing object the inner Relations class
     * requires.
     */
    private static IdiomasIndividuo dummyObj = new IdiomasIndividuo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Null marks the root, so paths built from here start at this bean's own attributes.
        return dummyObj.new Relations(null);
    }

    public IDataSet<IdiomasIndividuo> getDataSet() {
        return IdiomasIndividuo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<IdiomasIndividuo> getDataSetInstance() {
        // The key string is "id", the only entry of getPKFieldList.
        return new HibernateDataSet(IdiomasIndividuo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Relation names return the linked bean itself, not its key. Only direct names match here;
        // dotted paths are not resolved in this method.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("tableNivelIdiomaByIdNvlCompOral".equalsIgnoreCase(attributeName))
            return this.tableNivelIdiomaByIdNvlCompOral;
        if ("tableNivelIdiomaByIdNvlEscrita".equalsIgnoreCase(attributeName))
            return this.tableNivelIdiomaByIdNvlEscrita;
        if ("tableNivelIdiomaByIdNvlIntOral".equalsIgnoreCase(attributeName))
            return this.tableNivelIdiomaByIdNvlIntOral;
        if ("tableNivelIdiomaByIdNvlLeitura".equalsIgnoreCase(attributeName))
            return this.tableNivelIdiomaByIdNvlLeitura;
        if ("tableNivelIdiomaByIdNvlProdOral".equalsIgnoreCase(attributeName))
            return this.tableNivelIdiomaByIdNvlProdOral;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact name, matched case-insensitively, replaces the whole linked IdiomasDic with
        // the cast value. A name starting with "idiomasDic.", matched case-sensitively, sets one
        // attribute on the linked bean instead.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        // The null check is needed because startsWith would throw on a null name; equalsIgnoreCase
        // already returns false for null.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            // A missing link is replaced by an empty IdiomasDic so the nested value has somewhere
            // to go; an existing link is changed in place.
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            // split with limit 2 keeps everything after the first dot: "idiomasDic.sigla" passes
            // "sigla", and a deeper "individuo.a.b" passes "a.b" on to the next bean.
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The five level links repeat the same pair: the exact name replaces the TableNivelIdioma,
        // and the prefixed name fills one attribute of it, creating it when null.
        if ("tableNivelIdiomaByIdNvlCompOral".equalsIgnoreCase(attributeName))
            this.tableNivelIdiomaByIdNvlCompOral = (pt.bratevex.alratro.model.data.alratro.TableNivelIdioma) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlCompOral.")) {
            if (this.tableNivelIdiomaByIdNvlCompOral == null)
                this.tableNivelIdiomaByIdNvlCompOral = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlCompOral.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNivelIdiomaByIdNvlEscrita".equalsIgnoreCase(attributeName))
            this.tableNivelIdiomaByIdNvlEscrita = (pt.bratevex.alratro.model.data.alratro.TableNivelIdioma) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlEscrita.")) {
            if (this.tableNivelIdiomaByIdNvlEscrita == null)
                this.tableNivelIdiomaByIdNvlEscrita = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlEscrita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNivelIdiomaByIdNvlIntOral".equalsIgnoreCase(attributeName))
            this.tableNivelIdiomaByIdNvlIntOral = (pt.bratevex.alratro.model.data.alratro.TableNivelIdioma) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlIntOral.")) {
            if (this.tableNivelIdiomaByIdNvlIntOral == null)
                this.tableNivelIdiomaByIdNvlIntOral = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlIntOral.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNivelIdiomaByIdNvlLeitura".equalsIgnoreCase(attributeName))
            this.tableNivelIdiomaByIdNvlLeitura = (pt.bratevex.alratro.model.data.alratro.TableNivelIdioma) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlLeitura.")) {
            if (this.tableNivelIdiomaByIdNvlLeitura == null)
                this.tableNivelIdiomaByIdNvlLeitura = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlLeitura.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNivelIdiomaByIdNvlProdOral".equalsIgnoreCase(attributeName))
            this.tableNivelIdiomaByIdNvlProdOral = (pt.bratevex.alratro.model.data.alratro.TableNivelIdioma) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlProdOral.")) {
            if (this.tableNivelIdiomaByIdNvlProdOral == null)
                this.tableNivelIdiomaByIdNvlProdOral = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlProdOral.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A value that is neither Long nor null throws ClassCastException; an unknown name matches
        // no branch and changes nothing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list holding only "id"; synchronized so concurrent first calls
        // cannot build two lists, and every caller gets the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // With only "id" in the list the result is "id"; more names would be joined with commas
        // and no spaces.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return IdiomasIndividuoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return IdiomasIndividuo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the single key id the size is 1, so this returns false.
        return (IdiomasIndividuo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the base-class path parser. Plain names give the trimmed toString of
        // the value, or "" when it is null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlCompOral;
    private pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlEscrita;
    private pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlIntOral;
    private pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlLeitura;
    private pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlProdOral;
    private static java.util.List<String> pkFieldList;

    public IdiomasIndividuo() {
    }

    /**
     * Sets only the key; all links start null.
     */
    public IdiomasIndividuo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public IdiomasIndividuo setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    public IdiomasIndividuo setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public IdiomasIndividuo setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma getTableNivelIdiomaByIdNvlCompOral() {
        return this.tableNivelIdiomaByIdNvlCompOral;
    }

    public IdiomasIndividuo setTableNivelIdiomaByIdNvlCompOral(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlCompOral) {
        this.tableNivelIdiomaByIdNvlCompOral = tableNivelIdiomaByIdNvlCompOral;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma getTableNivelIdiomaByIdNvlEscrita() {
        return this.tableNivelIdiomaByIdNvlEscrita;
    }

    public IdiomasIndividuo setTableNivelIdiomaByIdNvlEscrita(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlEscrita) {
        this.tableNivelIdiomaByIdNvlEscrita = tableNivelIdiomaByIdNvlEscrita;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma getTableNivelIdiomaByIdNvlIntOral() {
        return this.tableNivelIdiomaByIdNvlIntOral;
    }

    public IdiomasIndividuo setTableNivelIdiomaByIdNvlIntOral(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlIntOral) {
        this.tableNivelIdiomaByIdNvlIntOral = tableNivelIdiomaByIdNvlIntOral;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma getTableNivelIdiomaByIdNvlLeitura() {
        return this.tableNivelIdiomaByIdNvlLeitura;
    }

    public IdiomasIndividuo setTableNivelIdiomaByIdNvlLeitura(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlLeitura) {
        this.tableNivelIdiomaByIdNvlLeitura = tableNivelIdiomaByIdNvlLeitura;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNivelIdioma getTableNivelIdiomaByIdNvlProdOral() {
        return this.tableNivelIdiomaByIdNvlProdOral;
    }

    public IdiomasIndividuo setTableNivelIdiomaByIdNvlProdOral(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma tableNivelIdiomaByIdNvlProdOral) {
        this.tableNivelIdiomaByIdNvlProdOral = tableNivelIdiomaByIdNvlProdOral;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name, the hexadecimal hashCode and id appear, so the links play no part
        // in this text or in equals below.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(IdiomasIndividuo other) {
        // Overloads equals(Object) and compares the toString text, so two objects match only when
        // both the id and the hashCode text agree. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names go to the linked bean's own text conversion, creating the bean first if
        // needed, as in setAttribute.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlCompOral.")) {
            if (this.tableNivelIdiomaByIdNvlCompOral == null)
                this.tableNivelIdiomaByIdNvlCompOral = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlCompOral.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlEscrita.")) {
            if (this.tableNivelIdiomaByIdNvlEscrita == null)
                this.tableNivelIdiomaByIdNvlEscrita = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlEscrita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlIntOral.")) {
            if (this.tableNivelIdiomaByIdNvlIntOral == null)
                this.tableNivelIdiomaByIdNvlIntOral = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlIntOral.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlLeitura.")) {
            if (this.tableNivelIdiomaByIdNvlLeitura == null)
                this.tableNivelIdiomaByIdNvlLeitura = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlLeitura.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNivelIdiomaByIdNvlProdOral.")) {
            if (this.tableNivelIdiomaByIdNvlProdOral == null)
                this.tableNivelIdiomaByIdNvlProdOral = new pt.bratevex.alratro.model.data.alratro.TableNivelIdioma();
            this.tableNivelIdiomaByIdNvlProdOral.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Among the links, only individuo accepts a bare value. Non-empty text becomes the
        // idIndividuo attribute of a fresh Individuo, which replaces any Individuo already present
        // along with nested values set earlier. Null or empty text clears the link. Bare
        // idiomasDic or level names match no branch and are ignored.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session, so the caller's session context decides which
        // session is used.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static IdiomasIndividuo getProxy(Session session, Long id) {
        // A null id returns null before Hibernate is called. Session.load may hand back an
        // uninitialised proxy without querying, so a missing row shows up only when the proxy is
        // first used.
        if (id == null)
            return null;
        return (IdiomasIndividuo) session.load(IdiomasIndividuo.class, id);
    }

    public static IdiomasIndividuo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction. This method begins and commits one
        // only when it started it, and otherwise leaves the caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        IdiomasIndividuo result = (IdiomasIndividuo) session.load(IdiomasIndividuo.class, id);
        if (!activeTransaction) {
            // The proxy from load is returned after this commit and is not initialised here, so
            // its state is read only when it is first used.
            session.getTransaction().commit();
        }
        return result;
    }

    public static IdiomasIndividuo getInstanceForSession(Session session, Long id) {
        // Session.get on the given session returns the object, or null when no row has this id.
        if (id == null)
            return null;
        return (IdiomasIndividuo) session.get(IdiomasIndividuo.class, id);
    }

    public static IdiomasIndividuo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long), but with get, so the object is fetched
        // while the transaction is open and null comes back when the row is missing.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        IdiomasIndividuo result = (IdiomasIndividuo) session.get(IdiomasIndividuo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
