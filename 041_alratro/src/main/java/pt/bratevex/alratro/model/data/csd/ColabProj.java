/*
 * Maps one ColabProj row for the "alratro" Hibernate session factory, exposing its columns and its
 * five related beans through typed getters, setters and name-based access. Callers read and write
 * by attribute name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. When writing, a dotted name such as "tableAlcance.x" is handed to the
 * related bean, which is created first if absent. FK() and the inner Relations class build
 * criteria paths through the related beans. getDataSetInstance wraps the class, its session
 * factory, the primary-key list and the attribute definitions into a HibernateDataSet, and the key
 * list is static, built once on first use.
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
 * Bean with relations and attributes definitions for the table ColabProj,
 * hibernate sessionFactory alratro.
 *
 **/
public class ColabProj extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ColabProj>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEALCANCE = "tableAlcance";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLEORIENTACAO = "tableOrientacao";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * A single definitions object is shared by all instances, and getDefinitions returns it rather
     * than a new one.
     */
    public static ColabProjFieldAttributes FieldAttributes = new ColabProjFieldAttributes();

    @Override
    public ColabProjFieldAttributes getDefinitions() {
        return ColabProj.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean is ColabProj.this, so a Relations object exists only through a
         * ColabProj instance, as FK() and the methods below create it.
         */
        public Relations(String currentPath) {
            super(ColabProj.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            // A fresh related bean serves only as the outer instance of its Relations. The child
            // path is built from this one's path plus "funcionarios", so chained calls extend the
            // criteria path one step at a time.
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableAlcance.Relations tableAlcance() {
            pt.bratevex.alratro.model.data.csd.TableAlcance c = new pt.bratevex.alratro.model.data.csd.TableAlcance();
            return c.new Relations(buildPath("tableAlcance"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.csd.TableOrientacao.Relations tableOrientacao() {
            pt.bratevex.alratro.model.data.csd.TableOrientacao c = new pt.bratevex.alratro.model.data.csd.TableOrientacao();
            return c.new Relations(buildPath("tableOrientacao"));
        }

    }

    /**
     * Used only so that the static FK() has an outer instance for the inner Relations class; its
     * data is never read here.
     */
    private static ColabProj dummyObj = new ColabProj();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, from which each relation method builds its own path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ColabProj> getDataSet() {
        return ColabProj.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ColabProj> getDataSetInstance() {
        // Creates a new data set on every call, using the factory named by SESSION_FACTORY_NAME
        // and the comma-joined key list, here "id".
        return new HibernateDataSet(ColabProj.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names without regard to case and returns the field itself, with no dotted-path
     * handling. An unknown name and an unset field both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableAlcance".equalsIgnoreCase(attributeName))
            return this.tableAlcance;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableOrientacao".equalsIgnoreCase(attributeName))
            return this.tableOrientacao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("descCofinancia".equalsIgnoreCase(attributeName))
            return this.descCofinancia;
        if ("descProjecto".equalsIgnoreCase(attributeName))
            return this.descProjecto;
        if ("equipa".equalsIgnoreCase(attributeName))
            return this.equipa;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each test is independent, with no else, so every branch is checked. The exact name and
        // the name plus a dot exclude each other, so at most one branch fires per attribute. The
        // prefix test is case-sensitive while the exact test is not, so "FUNCIONARIOS.x" matches
        // nothing. A value of the wrong type fails its cast with ClassCastException.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            // Splitting with a limit of 2 keeps everything after the first dot, so
            // "funcionarios.a.b" passes "a.b" to the related bean, which resolves its own next
            // step. A null related bean is first replaced by an empty one so that the nested value
            // has somewhere to go.
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAlcance".equalsIgnoreCase(attributeName))
            this.tableAlcance = (pt.bratevex.alratro.model.data.csd.TableAlcance) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAlcance.")) {
            if (this.tableAlcance == null)
                this.tableAlcance = new pt.bratevex.alratro.model.data.csd.TableAlcance();
            this.tableAlcance.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableOrientacao".equalsIgnoreCase(attributeName))
            this.tableOrientacao = (pt.bratevex.alratro.model.data.csd.TableOrientacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableOrientacao.")) {
            if (this.tableOrientacao == null)
                this.tableOrientacao = new pt.bratevex.alratro.model.data.csd.TableOrientacao();
            this.tableOrientacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns take the value as it is after the cast, and a null value clears the field.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("descCofinancia".equalsIgnoreCase(attributeName))
            this.descCofinancia = (String) attributeValue;
        if ("descProjecto".equalsIgnoreCase(attributeName))
            this.descProjecto = (String) attributeValue;
        if ("equipa".equalsIgnoreCase(attributeName))
            this.equipa = (String) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, so concurrent first calls create only one
        // list. The same list object goes to every caller, so a change made through it is seen by
        // all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. With the single key here the result is
        // just "id"; a two-key list ["a","b"] would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        // Delegates to the attribute-definitions class, which returns null, so no description
        // attribute is declared.
        return ColabProjFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ColabProj.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is listed, so it is false with "id" alone.
        return (ColabProj.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException here. Dotted names go to the inherited path
        // parser. Other names are read through getAttribute, with null turned into an empty string
        // and the text trimmed, so a value " abc " comes back as "abc".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Related beans; setAttribute and setAttributeFromString create empty ones on demand when a
     * dotted name targets them.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.csd.TableAlcance tableAlcance;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private pt.bratevex.alratro.model.data.csd.TableOrientacao tableOrientacao;
    private Long id;
    private java.util.Date dateInicio;
    private java.util.Date dateFim;
    private String descCofinancia;
    private String descProjecto;
    private String equipa;
    private String linkInfo;
    /**
     * Null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public ColabProj() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public ColabProj setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableAlcance getTableAlcance() {
        return this.tableAlcance;
    }

    public ColabProj setTableAlcance(pt.bratevex.alratro.model.data.csd.TableAlcance tableAlcance) {
        this.tableAlcance = tableAlcance;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public ColabProj setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public ColabProj setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableOrientacao getTableOrientacao() {
        return this.tableOrientacao;
    }

    public ColabProj setTableOrientacao(pt.bratevex.alratro.model.data.csd.TableOrientacao tableOrientacao) {
        this.tableOrientacao = tableOrientacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ColabProj other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first, in the same way as in setAttribute, and the rest of the
        // name and the raw string go to the related bean's own string setter.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAlcance.")) {
            if (this.tableAlcance == null)
                this.tableAlcance = new pt.bratevex.alratro.model.data.csd.TableAlcance();
            this.tableAlcance.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableOrientacao.")) {
            if (this.tableOrientacao == null)
                this.tableOrientacao = new pt.bratevex.alratro.model.data.csd.TableOrientacao();
            this.tableOrientacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Of the related beans, only tableNaciona is built from a plain name. The string becomes
        // its codeNaciona, and null or "" clears it.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text columns store the string unchanged, with no trimming and no conversion of "" to
        // null.
        if ("descCofinancia".equalsIgnoreCase(attributeName))
            this.descCofinancia = attributeValue;
        if ("descProjecto".equalsIgnoreCase(attributeName))
            this.descProjecto = attributeValue;
        if ("equipa".equalsIgnoreCase(attributeName))
            this.equipa = attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session; nothing here opens, begins or closes it.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
