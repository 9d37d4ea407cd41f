/*
 * Maps one row of a four-column table to a bean that the shared data-set layer reads and writes by
 * attribute name; the columns are a single character, a numeric key and two text values.
 * getDataSetInstance builds a HibernateDataSet from the session factory name, the comma-joined key
 * list and the static definitions held in TableDocumentosFieldAttributes. Generic code reads
 * values through getAttributeNoGraphNavigation and getAttributeAsString and writes them through
 * setAttribute or setAttributeFromString, all of which match names without regard to case. FK
 * builds Relations objects that turn attribute names into criteria paths. The lazily built key
 * list is one static list shared by every instance.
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
 * Bean with relations and attributes definitions for the table TableDocumentos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDocumentos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDocumentos>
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
         * The literals here must stay equal to the names compared in the attribute accessors
         * below, which repeat them as plain strings, so renaming one means changing both.
         */
        public static final String CICLO = "ciclo";
        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String RESUMO = "resumo";
        public static final String TEMPLATEGERLOTE = "templateGerLote";

        /**
         * Builds a new list in declaration order on each call, so a caller may modify the result
         * without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CICLO);
            _fields.add(CODEDOCUMENTO);
            _fields.add(RESUMO);
            _fields.add(TEMPLATEGERLOTE);
            return _fields;
        }
    }

    /**
     * Single definitions object returned by getDefinitions and passed to every data set built by
     * getDataSetInstance; creating it loads TableDocumentosFieldAttributes and runs its static
     * block.
     */
    public static TableDocumentosFieldAttributes FieldAttributes = new TableDocumentosFieldAttributes();

    @Override
    public TableDocumentosFieldAttributes getDefinitions() {
        return TableDocumentos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds to the enclosing bean and keeps currentPath as the prefix that buildPath combines
         * with each attribute name; FK passes null for a path that starts at this table.
         */
        public Relations(String currentPath) {
            super(TableDocumentos.this, currentPath);
        }

        /**
         * Each accessor returns the criteria path for one column, built by buildPath from the
         * current prefix and the column name.
         */
        public String CICLO() {
            return buildPath("ciclo");
        }

        public String CODEDOCUMENTO() {
            return buildPath("codeDocumento");
        }

        public String RESUMO() {
            return buildPath("resumo");
        }

        public String TEMPLATEGERLOTE() {
            return buildPath("templateGerLote");
        }

    }

    /**
     * Enclosing instance that the static FK method needs to create the inner Relations class; it
     * carries no column data.
     */
    private static TableDocumentos dummyObj = new TableDocumentos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDocumentos> getDataSet() {
        return TableDocumentos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDocumentos> getDataSetInstance() {
        // A new data set is created on each call; the key argument is the comma-joined list from
        // getPKFieldListAsString, here "codeDocumento".
        return new HibernateDataSet(TableDocumentos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively, so "CICLO" returns the same value as "ciclo"; an unknown
     * name yields null, which a caller cannot tell apart from a null column value.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ciclo".equalsIgnoreCase(attributeName))
            return this.ciclo;
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            return this.codeDocumento;
        if ("resumo".equalsIgnoreCase(attributeName))
            return this.resumo;
        if ("templateGerLote".equalsIgnoreCase(attributeName))
            return this.templateGerLote;
        return null;
    }

    /**
     * Each test runs on its own and at most one matches. The value must already have the field's
     * type, so an Integer passed for codeDocumento throws ClassCastException. Unknown names change
     * nothing and raise no error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = (Character) attributeValue;
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = (Long) attributeValue;
        if ("resumo".equalsIgnoreCase(attributeName))
            this.resumo = (String) attributeValue;
        if ("templateGerLote".equalsIgnoreCase(attributeName))
            this.templateGerLote = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use under the class lock, so concurrent first calls still create only one
        // list; every later call returns that same instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDOCUMENTO);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas: a one-entry list gives "codeDocumento", and a two-entry list
     * would give "a,b".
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
        return TableDocumentosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDocumentos.getPKFieldList();
    }

    /**
     * False for this table, because the key list holds one name.
     */
    public boolean isCompositePK() {
        return (TableDocumentos.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot is treated as a path into related beans and resolved by the
     * inherited parser. Otherwise null becomes an empty string and other values are trimmed, so a
     * resumo of " texto " yields "texto". attributeName must not be null.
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

    /**
     * Column values; any of them may be null, which matches the non-mandatory definitions.
     */
    private Character ciclo;
    private Long codeDocumento;
    private String resumo;
    private String templateGerLote;
    private static java.util.List<String> pkFieldList;

    public TableDocumentos() {
    }

    public Character getCiclo() {
        return this.ciclo;
    }

    public TableDocumentos setCiclo(Character ciclo) {
        this.ciclo = ciclo;
        return this;
    }

    public Long getCodeDocumento() {
        return this.codeDocumento;
    }

    public TableDocumentos setCodeDocumento(Long codeDocumento) {
        this.codeDocumento = codeDocumento;
        return this;
    }

    public String getResumo() {
        return this.resumo;
    }

    public TableDocumentos setResumo(String resumo) {
        this.resumo = resumo;
        return this;
    }

    public String getTemplateGerLote() {
        return this.templateGerLote;
    }

    public TableDocumentos setTemplateGerLote(String templateGerLote) {
        this.templateGerLote = templateGerLote;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as ClassName@1a2b [ciclo='S' codeDocumento='7' resumo='null'
        // templateGerLote='null' ], where a null field prints as the word null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CICLO).append("='").append(getCiclo()).append("' ");
        buffer.append(Fields.CODEDOCUMENTO).append("='").append(getCodeDocumento()).append("' ");
        buffer.append(Fields.RESUMO).append("='").append(getResumo()).append("' ");
        buffer.append(Fields.TEMPLATEGERLOTE).append("='").append(getTemplateGerLote()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString output of both beans, which includes the hash code segment as
     * well as each field; other must not be null.
     */
    public boolean equals(TableDocumentos other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text input. ciclo keeps only the first character, so "SIM" becomes 'S'. codeDocumento
     * is trimmed before parsing, so " 12 " becomes 12. For both, null or "" clears the field. A
     * blank value such as " " passes the empty check, trims to "" and makes Long.valueOf throw
     * NumberFormatException, as any non-numeric text does.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("resumo".equalsIgnoreCase(attributeName))
            this.resumo = attributeValue;
        if ("templateGerLote".equalsIgnoreCase(attributeName))
            this.templateGerLote = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on each call and returns its current
        // session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
