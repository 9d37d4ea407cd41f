/*
 * Represents one row of three String columns, codeMostraDet, codePublico and descMotivo, accessed
 * by attribute name for the dataset framework. Every value is text, so setAttributeFromString
 * stores input unchanged and setAttribute only casts to String. Unlike the other tables here,
 * getPKFieldList adds no field. The key list therefore stays empty, and getDataSetInstance passes
 * an empty key string, with the shared FieldAttributes, to a new HibernateDataSet on the alratro
 * session factory.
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
 * Bean with relations and attributes definitions for the table TableMotivosCoincide,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMotivosCoincide extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMotivosCoincide>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEMOSTRADET = "codeMostraDet";
        public static final String CODEPUBLICO = "codePublico";
        public static final String DESCMOTIVO = "descMotivo";

        /**
         * New list per call, in the order codeMostraDet, codePublico, descMotivo; toString and the
         * definitions map use the same order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMOSTRADET);
            _fields.add(CODEPUBLICO);
            _fields.add(DESCMOTIVO);
            return _fields;
        }
    }

    public static TableMotivosCoincideFieldAttributes FieldAttributes = new TableMotivosCoincideFieldAttributes();

    @Override
    public TableMotivosCoincideFieldAttributes getDefinitions() {
        return TableMotivosCoincide.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableMotivosCoincide.this, currentPath);
        }

        public String CODEMOSTRADET() {
            return buildPath("codeMostraDet");
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String DESCMOTIVO() {
            return buildPath("descMotivo");
        }

    }

    /**
     * Only an enclosing instance for FK(), since the inner Relations class cannot be created from
     * a static context without one.
     */
    private static TableMotivosCoincide dummyObj = new TableMotivosCoincide();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations bound to the shared dummyObj with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMotivosCoincide> getDataSet() {
        return TableMotivosCoincide.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMotivosCoincide> getDataSetInstance() {
        return new HibernateDataSet(TableMotivosCoincide.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Each name is compared ignoring case; the first match wins, and names matching none return
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeMostraDet".equalsIgnoreCase(attributeName))
            return this.codeMostraDet;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            return this.descMotivo;
        return null;
    }

    /**
     * Casts to String for each field; a non-String value for a known name throws
     * ClassCastException, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeMostraDet".equalsIgnoreCase(attributeName))
            this.codeMostraDet = (String) attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            this.descMotivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created on the first call but nothing is added, so its size is 0 and every
        // caller shares this same empty list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * With an empty key list the loop never runs and the result is an empty string.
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
        return TableMotivosCoincideFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMotivosCoincide.getPKFieldList();
    }

    /**
     * False, because the key list is empty.
     */
    public boolean isCompositePK() {
        return (TableMotivosCoincide.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names are resolved by getAttributeAsStringParseBeanPath; for plain names, null gives
     * "" and other values are trimmed, e.g. " A1 " gives "A1".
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

    private String codeMostraDet;
    private String codePublico;
    private String descMotivo;
    private static java.util.List<String> pkFieldList;

    public TableMotivosCoincide() {
    }

    public String getCodeMostraDet() {
        return this.codeMostraDet;
    }

    public TableMotivosCoincide setCodeMostraDet(String codeMostraDet) {
        this.codeMostraDet = codeMostraDet;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableMotivosCoincide setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public String getDescMotivo() {
        return this.descMotivo;
    }

    public TableMotivosCoincide setDescMotivo(String descMotivo) {
        this.descMotivo = descMotivo;
        return this;
    }

    /**
     * The three fields in declaration order, each quoted; null shows as null.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMOSTRADET).append("='").append(getCodeMostraDet()).append("' ");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.DESCMOTIVO).append("='").append(getDescMotivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Same text means the same class, the same hex hashCode and the same three field values; a
     * null other throws NullPointerException.
     */
    public boolean equals(TableMotivosCoincide other) {
        return toString().equals(other.toString());
    }

    /**
     * Text is stored as given, without trimming or turning "" into null, so an empty string stays
     * empty, unlike the numeric fields of the other beans.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeMostraDet".equalsIgnoreCase(attributeName))
            this.codeMostraDet = attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            this.descMotivo = attributeValue;
    }

    /**
     * Current session of the alratro factory, with no transaction begun here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
