/*
 * Maps one notification row tied to an account for the generic dataset layer; the row is held as a
 * Contascorrentes reference plus the notificacao, ativa and dataValidade values. Callers read and
 * write attributes by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, and names starting with "contascorrentes." are handed on to a
 * Contascorrentes created on demand. The key is the pair contascorrentes.numberConta and
 * notificacao, cached in a static list that getDataSetInstance joins into the key string for
 * HibernateDataSet. Relations, reached through FK(), builds criteria paths, and getSession returns
 * the current session of the "alratro" factory.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table NotificacoesConta,
 * hibernate sessionFactory alratro.
 *
 **/
public class NotificacoesConta extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotificacoesConta>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NOTIFICACAO = "notificacao";
        public static final String CONTASCORRENTES = "contascorrentes";

        /**
         * Builds a new list on each call with ativa, dataValidade and notificacao;
         * contascorrentes, a reference to another bean, is not in it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add("ativa");
            _fields.add("dataValidade");
            _fields.add(NOTIFICACAO);
            return _fields;
        }
    }

    /**
     * Shared by all instances and returned by getDefinitions; creating it here initializes
     * NotificacoesContaFieldAttributes, whose static block fills the definitions that its map
     * uses.
     */
    public static NotificacoesContaFieldAttributes FieldAttributes = new NotificacoesContaFieldAttributes();

    @Override
    public NotificacoesContaFieldAttributes getDefinitions() {
        return NotificacoesConta.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NotificacoesConta.this, currentPath);
        }

        /**
         * A new, empty Contascorrentes only serves as the enclosing instance that its inner
         * Relations needs; the path is extended with "contascorrentes" so nested paths can be
         * built from it.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        public String NOTIFICACAO() {
            return buildPath("notificacao");
        }

    }

    /**
     * Relations is an inner class, so FK() needs some enclosing instance; this empty bean fills
     * that role for every call and holds no data.
     */
    private static NotificacoesConta dummyObj = new NotificacoesConta();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call gets a new Relations over the shared dummy bean, with null as its current
        // path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<NotificacoesConta> getDataSet() {
        return NotificacoesConta.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotificacoesConta> getDataSetInstance() {
        // Each call creates a new HibernateDataSet over the "alratro" factory, passing the key as
        // the comma-joined string "contascorrentes.numberConta,notificacao" together with the
        // shared field definitions.
        return new HibernateDataSet(NotificacoesConta.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and returns the field directly; unknown names, dotted paths and
     * null all yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativa".equalsIgnoreCase(attributeName))
            return this.ativa;
        if ("dataValidade".equalsIgnoreCase(attributeName))
            return this.dataValidade;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("notificacao".equalsIgnoreCase(attributeName))
            return this.notificacao;
        return null;
    }

    /**
     * Every test runs, not only the first match, yet the names are exclusive, so one call sets at
     * most one plain field or one nested path. Unknown names are ignored, and a value of the wrong
     * type throws ClassCastException at its cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("ativa".equalsIgnoreCase(attributeName))
            this.ativa = (String) attributeValue;
        if ("dataValidade".equalsIgnoreCase(attributeName))
            this.dataValidade = (java.util.Date) attributeValue;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        // The prefix test is case-sensitive. Split with limit 2 keeps the rest of the path whole,
        // so "contascorrentes.a.b" passes "a.b" on. A missing Contascorrentes is created first, so
        // the value lands in a new bean that holds only that attribute.
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("notificacao".equalsIgnoreCase(attributeName))
            this.notificacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, one-time build under the class lock; every caller gets the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // The account part of the key is reached through the Contascorrentes reference, as a
            // dotted path.
            pkFieldList.add("contascorrentes.numberConta");
            pkFieldList.add(Fields.NOTIFICACAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, and calls getPKFieldList on each pass, so
        // the lazy list is built on first use.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return NotificacoesContaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotificacoesConta.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True with the two key names the list is built with.
        return (NotificacoesConta.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser, and a null name throws
        // NullPointerException here. Plain names go through getAttribute: null shows as an empty
        // string and other values are trimmed, so a notificacao of " X " reads as "X".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private String notificacao;
    /**
     * Cached key names, shared by all instances and filled only by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;
    private String ativa;
    private java.util.Date dataValidade;

    public NotificacoesConta() {
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public NotificacoesConta setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public String getNotificacao() {
        return this.notificacao;
    }

    public NotificacoesConta setNotificacao(String notificacao) {
        this.notificacao = notificacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and hashCode in hex, then shows only notificacao
        // among the fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NOTIFICACAO).append("='").append(getNotificacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals for this type only and compares the full toString text, hash included, with
     * notificacao the only field that takes part. A null other throws NullPointerException.
     */
    public boolean equals(NotificacoesConta other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text by name: plain strings are copied unchanged, and empty or null text clears the
     * date or the reference.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value is taken as the account key: "123" yields a new Contascorrentes with
        // only numberConta set from "123", replacing any earlier reference.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        if ("notificacao".equalsIgnoreCase(attributeName))
            this.notificacao = attributeValue;
        if ("ativa".equalsIgnoreCase(attributeName))
            this.ativa = attributeValue;
        // Other text goes to AttributeParser.toDate.
        if ("dataValidade".equalsIgnoreCase(attributeName))
            this.dataValidade = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    /**
     * Returns the session bound to the current context of the "alratro" factory rather than
     * opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
