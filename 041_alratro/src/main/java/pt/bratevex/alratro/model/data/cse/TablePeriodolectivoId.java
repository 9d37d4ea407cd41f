/*
 * Holds the two-string composite key of TablePeriodolectivo and exposes it to a generic data layer
 * by attribute name. Fields lists the names, FieldAttributes supplies their definitions, and the
 * string-keyed getters and setters map names case-insensitively onto codeDuracao and codeLectivo.
 * Relations, reached through FK, builds criteria paths. Both getDataSetInstance and getSession
 * look up the Hibernate factory named by SESSION_FACTORY_NAME at call time.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TablePeriodolectivo},
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePeriodolectivoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePeriodolectivoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call with codeLectivo before codeDuracao; getIdAsString
         * follows this order, so reordering here changes every id string.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEDURACAO);
            return _fields;
        }
    }

    public static TablePeriodolectivoIdFieldAttributes FieldAttributes = new TablePeriodolectivoIdFieldAttributes();

    @Override
    public TablePeriodolectivoIdFieldAttributes getDefinitions() {
        return TablePeriodolectivoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePeriodolectivoId.this, currentPath);
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    private static TablePeriodolectivoId dummyObj = new TablePeriodolectivoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call makes a new Relations with no current path, using the shared dummyObj as its
        // enclosing instance, since an inner class needs one.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePeriodolectivoId> getDataSet() {
        return TablePeriodolectivoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePeriodolectivoId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call from the named session factory, the
        // comma-joined key names and the shared FieldAttributes.
        return new HibernateDataSet(TablePeriodolectivoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so "CODEDURACAO" returns codeDuracao; any other name yields null
     * rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * The checks are separate ifs, not else-if. An unknown name changes nothing, and a non-String
     * value throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list empty on first use and returns that same instance afterwards;
        // synchronized stops two first callers from each creating one. Changes made through the
        // returned list are seen by every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with bare commas, e.g. codeLectivo and codeDuracao give
     * "codeLectivo,codeDuracao".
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
        return TablePeriodolectivoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePeriodolectivoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TablePeriodolectivoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are delegated as paths through related beans; plain names go through
        // getAttribute, with null shown as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeDuracao;
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public TablePeriodolectivoId() {
    }

    public TablePeriodolectivoId(String codeDuracao, String codeLectivo) {
        this.codeDuracao = codeDuracao;
        this.codeLectivo = codeLectivo;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public TablePeriodolectivoId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TablePeriodolectivoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Values are joined with ':' in Fields.values() order: codeLectivo "L1" and codeDuracao
        // "D2" give "L1:D2". The separator is added only once the buffer holds text, so a null or
        // blank codeLectivo with "D2" gives just "D2".
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hex hashCode and both fields, and the hash depends
        // only on those fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload chosen only when the argument's static type is TablePeriodolectivoId. It
     * compares toString text, and other must not be null since its toString is called.
     */
    public boolean equals(TablePeriodolectivoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TablePeriodolectivoId))
            return false;
        TablePeriodolectivoId castOther = (TablePeriodolectivoId) other;
        // Objects.equals treats two nulls as equal, so keys with the same null parts are equal.
        return java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 before adding each field's hash, with null counting as
        // 0; with both fields null the result is (17*37)*37 = 23273.
        int result = 17;
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    /**
     * Like setAttribute but stores the text as given with no cast; unknown names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Uses the factory named by SESSION_FACTORY_NAME at call time; which session counts as
        // current depends on that factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
