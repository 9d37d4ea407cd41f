/*
 * Maps one Hibernate entity from the "alratro" session factory whose only property is the
 * individuo relation. Callers read and write that property by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A name such as
 * "individuo.x" is handed on to the nested Individuo, which is created on demand. The Relations
 * inner class, reached through FK(), builds criteria paths, and getDataSetInstance wraps the class
 * in a HibernateDataSet. The primary key list is empty, so the key string passed to that dataset
 * is empty and isCompositePK returns false.
 */
package pt.bratevex.alratro.model.data.documentos;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PedidoRequisicoes,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoRequisicoes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoRequisicoes>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String INDIVIDUO = "individuo";

        /**
         * Returns a new, empty list on each call; INDIVIDUO is a relation name and is not added.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every dataset this
     * class creates.
     */
    public static PedidoRequisicoesFieldAttributes FieldAttributes = new PedidoRequisicoesFieldAttributes();

    @Override
    public PedidoRequisicoesFieldAttributes getDefinitions() {
        return PedidoRequisicoes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PedidoRequisicoes.this, currentPath);
        }

        /**
         * A throwaway Individuo is created only to serve as the outer instance that its inner
         * Relations class requires. That Relations continues the path from "individuo".
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

    }

    /**
     * Exists so the static FK() method has an outer instance with which to build the non-static
     * Relations class.
     */
    private static PedidoRequisicoes dummyObj = new PedidoRequisicoes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the starting point of a chain of relation calls.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoRequisicoes> getDataSet() {
        return PedidoRequisicoes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoRequisicoes> getDataSetInstance() {
        // A new dataset is built on each call; with no key fields, getPKFieldListAsString
        // contributes an empty string.
        return new HibernateDataSet(PedidoRequisicoes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "INDIVIDUO" also returns the relation; any other name yields
        // null.
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        return null;
    }

    /**
     * The bare name replaces the relation, and the cast throws ClassCastException for any value
     * that is not an Individuo. A prefixed name, matched case-sensitively, creates the Individuo
     * if it is absent and forwards the rest after the first dot, so "individuo.a.b" passes "a.b".
     * Unrecognised names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list lazily, once, under the class lock and returns that same shared list; no
        // key field is added, so it stays empty.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas, so [a, b] gives "a,b" and an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PedidoRequisicoesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoRequisicoes.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PedidoRequisicoes.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser. A null name throws NullPointerException
        // here, and a null value becomes "" rather than "null".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private static java.util.List<String> pkFieldList;

    public PedidoRequisicoes() {
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public PedidoRequisicoes setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No attributes are written between the brackets, so the text depends only on the class
        // name and hashCode().
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so collections do not use it. Since toString
     * holds no attributes, two beans compare equal only when their hash codes match. A null
     * argument throws NullPointerException.
     */
    public boolean equals(PedidoRequisicoes other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The prefix check comes first and is case-sensitive; it never matches the bare name, so
        // at most one of the two branches runs.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName)) {
            // A null or "" value clears the relation; any other text becomes a new Individuo whose
            // idIndividuo is set from that text.
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the session bound to the current context of the named factory, so Hibernate's
        // current-session setup must be in place.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
