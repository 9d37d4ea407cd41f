/*
 * Holds one ProjIban row, made of a Long id plus links to a Projeto and a TableProjIban, and
 * exposes it through typed getters and setters and through access by name. The name-based setters
 * send a plain name to a field. A dotted name such as "projeto.id" goes to the linked bean, which
 * is created when missing. Static helpers supply the key list, the shared attribute definitions
 * and a new HibernateDataSet on the "alratro" session factory, while Relations builds criteria
 * paths that can walk into linked beans.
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
 * Bean with relations and attributes definitions for the table ProjIban,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjIban extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjIban>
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
        public static final String PROJETO = "projeto";
        public static final String TABLEPROJIBAN = "tableProjIban";

        /**
         * Returns a fresh list holding only ID; the relation names projeto and tableProjIban are
         * not part of it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every ProjIban; constructing it initialises
     * ProjIbanFieldAttributes, so its static definitions exist before getDefinitions or
     * getDataSetInstance use them.
     */
    public static ProjIbanFieldAttributes FieldAttributes = new ProjIbanFieldAttributes();

    @Override
    public ProjIbanFieldAttributes getDefinitions() {
        return ProjIban.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ProjIban.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway Projeto only to serve as the enclosing instance of its Relations,
         * giving it this path extended by "projeto" so Projeto's own path methods continue from
         * there.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjIban.Relations tableProjIban() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjIban c = new pt.bratevex.alratro.model.data.web_projeto.TableProjIban();
            return c.new Relations(buildPath("tableProjIban"));
        }

    }

    private static ProjIban dummyObj = new ProjIban();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations is an inner class, so it needs dummyObj as its enclosing instance; each call
        // starts a new chain at a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjIban> getDataSet() {
        return ProjIban.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjIban> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, passing the "alratro" factory, the key
        // string "id" and the shared FieldAttributes.
        return new HibernateDataSet(ProjIban.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so "ID" and "id" both return the id; dotted or unknown names
     * return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tableProjIban".equalsIgnoreCase(attributeName))
            return this.tableProjIban;
        return null;
    }

    /**
     * The tests are not chained with else, but the names exclude each other, so at most one branch
     * runs. A value of the wrong type for a plain name throws ClassCastException, and an unknown
     * name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        // The dotted prefix test is case-sensitive, unlike the plain names. A missing Projeto is
        // created to receive the value, and split with limit 2 keeps deeper paths whole:
        // "projeto.a.b" passes "a.b" to Projeto.setAttribute.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjIban".equalsIgnoreCase(attributeName))
            this.tableProjIban = (pt.bratevex.alratro.model.data.web_projeto.TableProjIban) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjIban.")) {
            if (this.tableProjIban == null)
                this.tableProjIban = new pt.bratevex.alratro.model.data.web_projeto.TableProjIban();
            this.tableProjIban.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled lazily under the class lock, because the method is static synchronized, so
        // concurrent first calls build the list once and later calls get that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: ["id"] gives "id", and keys "a","b" would give "a,b".
     * getDataSetInstance passes this string on.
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
        return ProjIbanFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjIban.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ProjIban.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException here. Dotted paths go to the inherited
        // getAttributeAsStringParseBeanPath rather than getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjIban tableProjIban;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public ProjIban() {
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjIban setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjIban getTableProjIban() {
        return this.tableProjIban;
    }

    public ProjIban setTableProjIban(pt.bratevex.alratro.model.data.web_projeto.TableProjIban tableProjIban) {
        this.tableProjIban = tableProjIban;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjIban setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, "@", the hex hash code, then " [id='5' ]"; the linked beans are
        // not written.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString text, so the hash code must match as well as the id. This overloads
     * Object.equals rather than overriding it, so it applies only when the argument's static type
     * is ProjIban, and a null argument throws NullPointerException.
     */
    public boolean equals(ProjIban other) {
        return toString().equals(other.toString());
    }

    /**
     * For id, null or "" gives null and other text is trimmed before Long.valueOf, so " 42 " gives
     * 42. A blank "  " or "abc" throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjIban.")) {
            if (this.tableProjIban == null)
                this.tableProjIban = new pt.bratevex.alratro.model.data.web_projeto.TableProjIban();
            this.tableProjIban.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "projeto" value is read as the Projeto id: null or "" clears the link, and any
        // other text replaces the link with a new Projeto whose id is parsed from it. No branch
        // handles a plain "tableProjIban", so that name is ignored.
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
