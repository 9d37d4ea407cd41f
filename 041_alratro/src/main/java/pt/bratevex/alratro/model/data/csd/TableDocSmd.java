/*
 * Maps a row with a Long key codeDocumento and two String columns onto a bean that also holds two
 * sets of related rows, DocSmd and TableDocSmdLect objects. The name-based getters and setters
 * cover all five properties, but the string setter and Fields.values cover only the three scalar
 * columns. Relations lets criteria paths run from this table into both related sets.
 * getDataSetInstance binds the class to the alratro factory with codeDocumento as its single key.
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
 * Bean with relations and attributes definitions for the table TableDocSmd,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDocSmd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDocSmd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String DESCDOCUMENTO = "descDocumento";
        public static final String DESCRITIVO = "descritivo";
        public static final String DOCSMDS = "docSmds";
        public static final String TABLEDOCSMDLECTS = "tableDocSmdLects";

        /**
         * Lists only the three scalar columns. DOCSMDS and TABLEDOCSMDLECTS are left out, so code
         * that iterates this list never meets the set-valued properties.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDOCUMENTO);
            _fields.add(DESCDOCUMENTO);
            _fields.add(DESCRITIVO);
            return _fields;
        }
    }

    public static TableDocSmdFieldAttributes FieldAttributes = new TableDocSmdFieldAttributes();

    @Override
    public TableDocSmdFieldAttributes getDefinitions() {
        return TableDocSmd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDocSmd.this, currentPath);
        }

        /**
         * Creates a throwaway DocSmd only to obtain its inner Relations, seeded with this path
         * extended by "docSmds". Further calls on it then continue the path inside the related
         * rows.
         */
        public pt.bratevex.alratro.model.data.csd.DocSmd.Relations docSmds() {
            pt.bratevex.alratro.model.data.csd.DocSmd c = new pt.bratevex.alratro.model.data.csd.DocSmd();
            return c.new Relations(buildPath("docSmds"));
        }

        /**
         * Same pattern for the TableDocSmdLect set, under "tableDocSmdLects".
         */
        public pt.bratevex.alratro.model.data.csd.TableDocSmdLect.Relations tableDocSmdLects() {
            pt.bratevex.alratro.model.data.csd.TableDocSmdLect c = new pt.bratevex.alratro.model.data.csd.TableDocSmdLect();
            return c.new Relations(buildPath("tableDocSmdLects"));
        }

        public String CODEDOCUMENTO() {
            return buildPath("codeDocumento");
        }

        public String DESCDOCUMENTO() {
            return buildPath("descDocumento");
        }

        public String DESCRITIVO() {
            return buildPath("descritivo");
        }

    }

    private static TableDocSmd dummyObj = new TableDocSmd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every root path starts here, from the shared empty instance with a null prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDocSmd> getDataSet() {
        return TableDocSmd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDocSmd> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, sharing the static FieldAttributes.
        return new HibernateDataSet(TableDocSmd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unlike the string-based setter, this lookup also returns the two related sets. Either may be
     * null if it was never assigned.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            return this.codeDocumento;
        if ("descDocumento".equalsIgnoreCase(attributeName))
            return this.descDocumento;
        if ("descritivo".equalsIgnoreCase(attributeName))
            return this.descritivo;
        if ("docSmds".equalsIgnoreCase(attributeName))
            return this.docSmds;
        if ("tableDocSmdLects".equalsIgnoreCase(attributeName))
            return this.tableDocSmdLects;
        return null;
    }

    /**
     * The set casts check only that the value is a java.util.Set, because generic element types
     * are erased. A set with the wrong element type is stored without error and fails only when
     * its elements are read as the expected class.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = (Long) attributeValue;
        if ("descDocumento".equalsIgnoreCase(attributeName))
            this.descDocumento = (String) attributeValue;
        if ("descritivo".equalsIgnoreCase(attributeName))
            this.descritivo = (String) attributeValue;
        if ("docSmds".equalsIgnoreCase(attributeName))
            this.docSmds = (java.util.Set<pt.bratevex.alratro.model.data.csd.DocSmd>) attributeValue;
        if ("tableDocSmdLects".equalsIgnoreCase(attributeName))
            this.tableDocSmdLects = (java.util.Set<pt.bratevex.alratro.model.data.csd.TableDocSmdLect>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the one-entry key list under the class lock and returns that same list
        // afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDOCUMENTO);
        }
        return pkFieldList;
    }

    /**
     * Produces "codeDocumento" for this single-key table.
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
        return TableDocSmdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDocSmd.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableDocSmd.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names such as "docSmds.x" go to the path parser. A plain name that resolves to null
     * yields "", and anything else is converted with toString and trimmed.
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

    private Long codeDocumento;
    private String descDocumento;
    private String descritivo;
    /**
     * Neither set is initialised, so both stay null until assigned through a setter or
     * setAttribute.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.csd.DocSmd> docSmds;
    private java.util.Set<pt.bratevex.alratro.model.data.csd.TableDocSmdLect> tableDocSmdLects;
    private static java.util.List<String> pkFieldList;

    public TableDocSmd() {
    }

    public Long getCodeDocumento() {
        return this.codeDocumento;
    }

    public TableDocSmd setCodeDocumento(Long codeDocumento) {
        this.codeDocumento = codeDocumento;
        return this;
    }

    public String getDescDocumento() {
        return this.descDocumento;
    }

    public TableDocSmd setDescDocumento(String descDocumento) {
        this.descDocumento = descDocumento;
        return this;
    }

    public String getDescritivo() {
        return this.descritivo;
    }

    public TableDocSmd setDescritivo(String descritivo) {
        this.descritivo = descritivo;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.DocSmd> getDocSmds() {
        return this.docSmds;
    }

    public TableDocSmd setDocSmds(java.util.Set<pt.bratevex.alratro.model.data.csd.DocSmd> docSmds) {
        this.docSmds = docSmds;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.TableDocSmdLect> getTableDocSmdLects() {
        return this.tableDocSmdLects;
    }

    public TableDocSmd setTableDocSmdLects(java.util.Set<pt.bratevex.alratro.model.data.csd.TableDocSmdLect> tableDocSmdLects) {
        this.tableDocSmdLects = tableDocSmdLects;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDOCUMENTO).append("='").append(getCodeDocumento()).append("' ");
        buffer.append(Fields.DESCDOCUMENTO).append("='").append(getDescDocumento()).append("' ");
        buffer.append(Fields.DESCRITIVO).append("='").append(getDescritivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString outputs from the first " [" onward, which drops the class name and
     * hash prefix and keeps only the three scalar columns. For example, "...TableDocSmd@1f
     * [codeDocumento='3' descDocumento='A' descritivo='null' ]" is compared from "
     * [codeDocumento='3'". The related sets never take part, and a null other throws
     * NullPointerException.
     */
    public boolean equals(TableDocSmd other) {
        return toString().substring(toString().indexOf(" [")).equals(other.toString().substring(other.toString().indexOf(" [")));
    }

    /**
     * Only the three scalar columns can be set from text. A null or empty code clears it, other
     * text is trimmed and parsed as a Long, and both descriptions are stored as given. The two set
     * names fall through and are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descDocumento".equalsIgnoreCase(attributeName))
            this.descDocumento = attributeValue;
        if ("descritivo".equalsIgnoreCase(attributeName))
            this.descritivo = attributeValue;
    }

    /**
     * Returns the current-context session of the alratro factory without starting a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
