/*
 * Holds a row with a Long id as the sole primary key, an optional text cursosExcl, a Long
 * tablePrecosId and an optional TablePrecos object, and exposes them by name to the data-set
 * framework in the superclass. Names of the form "tablePrecos.x" are passed on to the nested
 * TablePrecos, which is created on demand, so a flat list of name/value pairs can fill both
 * objects. Relations builds criteria paths that run from here into TablePrecos, and
 * getDataSetInstance ties the class to the "alratro" session factory with id as the key.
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
 * Bean with relations and attributes definitions for the table JurosMoraAssoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class JurosMoraAssoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<JurosMoraAssoc>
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

        public static final String CURSOSEXCL = "cursosExcl";
        public static final String TABLEPRECOSID = "tablePrecosId";
        /**
         * TABLEPRECOS names the object reference. values() and toString list only id, cursosExcl
         * and tablePrecosId, and leave it out.
         */
        public static final String TABLEPRECOS = "tablePrecos";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CURSOSEXCL);
            _fields.add(TABLEPRECOSID);
            return _fields;
        }
    }

    public static JurosMoraAssocFieldAttributes FieldAttributes = new JurosMoraAssocFieldAttributes();

    @Override
    public JurosMoraAssocFieldAttributes getDefinitions() {
        return JurosMoraAssoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(JurosMoraAssoc.this, currentPath);
        }

        /**
         * A throwaway TablePrecos supplies the enclosing instance that its inner Relations needs.
         * Passing buildPath("tablePrecos") lets further calls on the result continue this path
         * into TablePrecos.
         */
        public pt.bratevex.alratro.model.data.cxa.TablePrecos.Relations tablePrecos() {
            pt.bratevex.alratro.model.data.cxa.TablePrecos c = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            return c.new Relations(buildPath("tablePrecos"));
        }

        /**
         * Returns the criteria path for the column, as buildPath forms it from this Relations'
         * current path.
         */
        public String CURSOSEXCL() {
            return buildPath("cursosExcl");
        }

        public String TABLEPRECOSID() {
            return buildPath("tablePrecosId");
        }

    }

    /**
     * Placeholder instance so the static FK() can create the inner Relations class.
     */
    private static JurosMoraAssoc dummyObj = new JurosMoraAssoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<JurosMoraAssoc> getDataSet() {
        return JurosMoraAssoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<JurosMoraAssoc> getDataSetInstance() {
        return new HibernateDataSet(JurosMoraAssoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared without case. An unmatched name returns null, and "tablePrecos"
        // returns the nested object itself.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursosExcl".equalsIgnoreCase(attributeName))
            return this.cursosExcl;
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            return this.tablePrecos;
        if ("tablePrecosId".equalsIgnoreCase(attributeName))
            return this.tablePrecosId;
        return null;
    }

    /**
     * Each check runs on its own rather than as an else-if chain. A null name matches none of them
     * and is ignored, and a value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            this.tablePrecos = (pt.bratevex.alratro.model.data.cxa.TablePrecos) attributeValue;
        // Unlike the other checks, this prefix test is case-sensitive. "TABLEPRECOS.id" is
        // ignored, while "tablePrecos.id" creates a TablePrecos if none is set and passes "id" and
        // the value on to it.
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            // The limit of 2 splits only at the first dot, so "tablePrecos.a.b" hands "a.b" to
            // TablePrecos for it to resolve.
            this.tablePrecos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursosExcl".equalsIgnoreCase(attributeName))
            this.cursosExcl = (String) attributeValue;
        if ("tablePrecosId".equalsIgnoreCase(attributeName))
            this.tablePrecosId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock. The key is id alone, and the same cached list is
        // returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key, this yields "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return JurosMoraAssocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return JurosMoraAssoc.getPKFieldList();
    }

    /**
     * Always false here, since the key list holds one name.
     */
    public boolean isCompositePK() {
        return (JurosMoraAssoc.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names such as "tablePrecos.x" go to the superclass path parser. Otherwise null
     * becomes "" and other values are trimmed.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String cursosExcl;
    private pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos;
    private Long tablePrecosId;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public JurosMoraAssoc() {
    }

    public Long getId() {
        return this.id;
    }

    public JurosMoraAssoc setId(Long id) {
        this.id = id;
        return this;
    }

    public String getCursosExcl() {
        return this.cursosExcl;
    }

    public JurosMoraAssoc setCursosExcl(String cursosExcl) {
        this.cursosExcl = cursosExcl;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TablePrecos getTablePrecos() {
        return this.tablePrecos;
    }

    /**
     * Sets only the object and leaves tablePrecosId unchanged; setTablePrecosId likewise leaves
     * the object alone.
     */
    public JurosMoraAssoc setTablePrecos(pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos) {
        this.tablePrecos = tablePrecos;
        return this;
    }

    public Long getTablePrecosId() {
        return this.tablePrecosId;
    }

    public JurosMoraAssoc setTablePrecosId(Long tablePrecosId) {
        this.tablePrecosId = tablePrecosId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // tablePrecos is not printed, so the nested object's state has no effect on the string or
        // on equals.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CURSOSEXCL).append("='").append(getCursosExcl()).append("' ");
        buffer.append(Fields.TABLEPRECOSID).append("='").append(getTablePrecosId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals for JurosMoraAssoc arguments and compares toString output; a null
     * argument throws NullPointerException.
     */
    public boolean equals(JurosMoraAssoc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // There is no branch for plain "tablePrecos", so text given for that name is ignored.
        // Numeric fields map null or "" to null and otherwise parse the trimmed text, so " 5 "
        // gives 5.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Creates the nested TablePrecos if it is absent, then hands it the text after the first
        // dot to parse by its own rules.
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Stored as given: it is not trimmed, and "" stays "" instead of becoming null.
        if ("cursosExcl".equalsIgnoreCase(attributeName))
            this.cursosExcl = attributeValue;
        if ("tablePrecosId".equalsIgnoreCase(attributeName))
            this.tablePrecosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
