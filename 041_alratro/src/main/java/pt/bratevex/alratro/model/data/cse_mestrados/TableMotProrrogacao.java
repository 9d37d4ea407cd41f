/*
 * Holds one record of TableMotProrrogacao from the alratro Hibernate session factory: a Long code,
 * which is the sole primary key, and a String description. Callers read and write attributes by
 * name ignoring case, through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, or through the typed chainable setters. getDataSetInstance combines the
 * session factory, the comma-joined key names and the shared FieldAttributes into a
 * HibernateDataSet. FK() supplies Relations objects, attached to a static dummy instance, for
 * building criteria paths. The key list is a lazily built static list shared by all instances.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableMotProrrogacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMotProrrogacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMotProrrogacao>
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
         * These names are reused by Relations, toString, values() and the primary-key list, so
         * renaming one changes all of them.
         */
        public static final String CODEMOTPRORROGACAO = "codeMotProrrogacao";
        public static final String DESCMOTPRORROGACAO = "descMotProrrogacao";
        /**
         * Builds a fresh list each time, so changes a caller makes do not persist between calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMOTPRORROGACAO);
            _fields.add(DESCMOTPRORROGACAO);
            return _fields;
        }
    }

    /**
     * Created when the class initializes. This also runs TableMotProrrogacaoFieldAttributes'
     * static block, so the definitions exist before any data set uses them.
     */
    public static TableMotProrrogacaoFieldAttributes FieldAttributes = new TableMotProrrogacaoFieldAttributes();

    @Override
    public TableMotProrrogacaoFieldAttributes getDefinitions() {
        return TableMotProrrogacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Relations is an inner class, so it needs an enclosing bean. That bean and the
            // current path prefix are passed to AbstractRelations for buildPath.
            super(TableMotProrrogacao.this, currentPath);
        }

        public String CODEMOTPRORROGACAO() {
            return buildPath("codeMotProrrogacao");
        }

        public String DESCMOTPRORROGACAO() {
            return buildPath("descMotProrrogacao");
        }

    }

    /**
     * Serves only as the enclosing instance that the static FK() needs; it never holds data.
     */
    private static TableMotProrrogacao dummyObj = new TableMotProrrogacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations starting with a null path on each call.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMotProrrogacao> getDataSet() {
        // Delegates to the static factory, so every call yields a separate data set object.
        return TableMotProrrogacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMotProrrogacao> getDataSetInstance() {
        // The factory name is read at call time, so changing the public SESSION_FACTORY_NAME
        // redirects later data sets. The key argument here evaluates to "codeMotProrrogacao".
        return new HibernateDataSet(TableMotProrrogacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match: "DESCMOTPRORROGACAO" returns the description. Unknown names fall
        // through to null.
        if ("codeMotProrrogacao".equalsIgnoreCase(attributeName))
            return this.codeMotProrrogacao;
        if ("descMotProrrogacao".equalsIgnoreCase(attributeName))
            return this.descMotProrrogacao;
        return null;
    }

    /**
     * Both checks always run, but the names differ, so at most one assignment happens. A value of
     * the wrong type throws ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeMotProrrogacao".equalsIgnoreCase(attributeName))
            this.codeMotProrrogacao = (Long) attributeValue;
        if ("descMotProrrogacao".equalsIgnoreCase(attributeName))
            this.descMotProrrogacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created under the class lock, so only one list is ever built. The returned
        // reference is the shared list, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEMOTPRORROGACAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Calls getPKFieldList on every step; with one key the loop runs once and yields
        // "codeMotProrrogacao" with no comma.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableMotProrrogacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMotProrrogacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns true only when more than one key name is listed, which is not the case here.
        return (TableMotProrrogacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Paths containing a dot are handled by the inherited parser, which walks related beans.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // The inherited getAttribute supplies the value. Null maps to "" and other values are
        // trimmed, so a code of 7 gives "7".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeMotProrrogacao;
    private String descMotProrrogacao;
    private static java.util.List<String> pkFieldList;

    public TableMotProrrogacao() {
    }

    public Long getCodeMotProrrogacao() {
        return this.codeMotProrrogacao;
    }

    public TableMotProrrogacao setCodeMotProrrogacao(Long codeMotProrrogacao) {
        this.codeMotProrrogacao = codeMotProrrogacao;
        return this;
    }

    public String getDescMotProrrogacao() {
        return this.descMotProrrogacao;
    }

    public TableMotProrrogacao setDescMotProrrogacao(String descMotProrrogacao) {
        this.descMotProrrogacao = descMotProrrogacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMOTPRORROGACAO).append("='").append(getCodeMotProrrogacao()).append("' ");
        buffer.append(Fields.DESCMOTPRORROGACAO).append("='").append(getDescMotProrrogacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableMotProrrogacao other) {
        // Equality rests on matching toString output, which includes the class name, hashCode() in
        // hex and both fields. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the code. Otherwise the trimmed text is parsed, so " 15" becomes 15,
        // and "x" throws NumberFormatException. The description is copied as given.
        if ("codeMotProrrogacao".equalsIgnoreCase(attributeName))
            this.codeMotProrrogacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descMotProrrogacao".equalsIgnoreCase(attributeName))
            this.descMotProrrogacao = attributeValue;
    }

    public Session getSession() {
        // Each call resolves the factory again and returns its current session instead of opening
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
