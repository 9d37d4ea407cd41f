/*
 * Maps one row of the PremiosDoc table in the alratro Hibernate session factory to a bean whose
 * properties can be read and written by name as well as through typed accessors. setAttribute and
 * setAttributeFromString send each name either to a field or, when it starts with "funcionarios.",
 * to a nested Funcionarios bean that is created on demand. getAttributeNoGraphNavigation reads
 * fields by name without following dots. The inner Relations class, reached through FK(), chains
 * criteria paths into related beans. getDataSetInstance pairs the class with the named session
 * factory, the comma-joined key list and the shared FieldAttributes definitions.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PremiosDoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class PremiosDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PremiosDoc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * Only the relation to Funcionarios has a name constant; the plain column names appear as
         * string literals in the attribute methods below.
         */
        public static final String FUNCIONARIOS = "funcionarios";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every PremiosDoc and by each data set from
     * getDataSetInstance. Creating it first initialises PremiosDocFieldAttributes, whose static
     * block fills the definitions.
     */
    public static PremiosDocFieldAttributes FieldAttributes = new PremiosDocFieldAttributes();

    @Override
    public PremiosDocFieldAttributes getDefinitions() {
        return PremiosDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as FK() passes, makes this the root of a path; the enclosing
         * PremiosDoc goes to the base class with it.
         */
        public Relations(String currentPath) {
            super(PremiosDoc.this, currentPath);
        }

        /**
         * A throwaway Funcionarios exists only because its Relations is an inner class that needs
         * an enclosing instance. The result of buildPath("funcionarios") becomes that Relations'
         * current path, so further calls continue the chain.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

    }

    /**
     * Serves only as the enclosing instance for FK(); no data is ever set on it, and every call
     * shares it.
     */
    private static PremiosDoc dummyObj = new PremiosDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PremiosDoc> getDataSet() {
        return PremiosDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PremiosDoc> getDataSetInstance() {
        // A new HibernateDataSet is built on each call. The key string is "id" because
        // getPKFieldList holds that single name.
        return new HibernateDataSet(PremiosDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches names ignoring case. It returns null for any name it does not know, including
        // dotted paths such as "funcionarios.id", which it does not follow.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("ambito".equalsIgnoreCase(attributeName))
            return this.ambito;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("dataEntrega".equalsIgnoreCase(attributeName))
            return this.dataEntrega;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("reconhecidoMerito".equalsIgnoreCase(attributeName))
            return this.reconhecidoMerito;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are not chained with else, so each one runs. A name that matches none of them
        // leaves the bean unchanged. A null name is a no-op, because equalsIgnoreCase(null) is
        // false and the prefix test checks for null. A value of the wrong type throws
        // ClassCastException.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // This prefix test is case-sensitive, unlike the exact-name tests. split with limit 2
        // keeps everything after the first dot, so "funcionarios.a.b" passes "a.b" to the nested
        // bean, which is created first if it is still null.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = (String) attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (String) attributeValue;
        if ("dataEntrega".equalsIgnoreCase(attributeName))
            this.dataEntrega = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("reconhecidoMerito".equalsIgnoreCase(attributeName))
            this.reconhecidoMerito = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared key list on the first call. The method is synchronized, so two
        // threads cannot both see null and build separate lists. Later calls return the same list
        // object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces: with only "id" the result is "id", and
        // keys ["a","b"] would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PremiosDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PremiosDoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PremiosDoc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null, because contains is called on it directly. Dotted names
        // go to the inherited path parser. Plain names are read through getAttribute: null becomes
        // "" and any other value is trimmed, so a descricao of " texto " returns "texto".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private String ambito;
    private String codeTipo;
    private java.util.Date dataEntrega;
    private String descricao;
    private Long id;
    private String observacoes;
    private String reconhecidoMerito;
    private static java.util.List<String> pkFieldList;

    public PremiosDoc() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public PremiosDoc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PremiosDoc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A name starting with "funcionarios." passes the text after the first dot to the nested
        // bean's own string setter, creating that bean first if needed.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue;
        if ("dataEntrega".equalsIgnoreCase(attributeName))
            this.dataEntrega = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("reconhecidoMerito".equalsIgnoreCase(attributeName))
            this.reconhecidoMerito = attributeValue;
    }

    public Session getSession() {
        // Returns the named factory's current session, so which session the caller gets depends on
        // that factory's session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
