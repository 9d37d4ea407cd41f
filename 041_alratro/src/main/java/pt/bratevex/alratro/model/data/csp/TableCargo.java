/*
 * Maps a job-position table with a Long code key, a text description and two many-to-one
 * references, one to TableMoedas and one to TableTipoFuncInst, under the "alratro" session
 * factory. The string-based setters accept dotted paths such as "tableMoedas.x". For those they
 * create the referenced bean on demand and forward the rest of the path to it, so a flat set of
 * named values can fill a small object graph. Relations builds criteria paths that continue into
 * the referenced tables' own Relations classes. getDataSetInstance wires the metadata, the session
 * factory and the "codeCargo" key into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableCargo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCargo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCargo>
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
         * All four names have constants, but values() returns only codeCargo and descCargo,
         * leaving out the two reference attributes.
         */
        public static final String CODECARGO = "codeCargo";
        public static final String DESCCARGO = "descCargo";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLETIPOFUNCINST = "tableTipoFuncInst";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECARGO);
            _fields.add(DESCCARGO);
            return _fields;
        }
    }

    /**
     * Shared metadata instance returned by getDefinitions and passed to each dataset.
     */
    public static TableCargoFieldAttributes FieldAttributes = new TableCargoFieldAttributes();

    @Override
    public TableCargoFieldAttributes getDefinitions() {
        return TableCargo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableCargo.this, currentPath);
        }

        /**
         * A throwaway TableMoedas gives the enclosing instance its inner Relations class needs.
         * The new builder starts from this path extended by "tableMoedas", so later calls add
         * TableMoedas attribute names after it.
         */
        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        /**
         * Same pattern as tableMoedas(), continuing the path into TableTipoFuncInst's attributes.
         */
        public pt.bratevex.alratro.model.data.csd.TableTipoFuncInst.Relations tableTipoFuncInst() {
            pt.bratevex.alratro.model.data.csd.TableTipoFuncInst c = new pt.bratevex.alratro.model.data.csd.TableTipoFuncInst();
            return c.new Relations(buildPath("tableTipoFuncInst"));
        }

        public String CODECARGO() {
            return buildPath("codeCargo");
        }

        public String DESCCARGO() {
            return buildPath("descCargo");
        }

    }

    private static TableCargo dummyObj = new TableCargo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes TableCargo the root of the path being built.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCargo> getDataSet() {
        return TableCargo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCargo> getDataSetInstance() {
        // The key-column string passed here is "codeCargo".
        return new HibernateDataSet(TableCargo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of the four direct attributes. A reference is returned as the bean
     * object itself, and any unknown or dotted name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCargo".equalsIgnoreCase(attributeName))
            return this.codeCargo;
        if ("descCargo".equalsIgnoreCase(attributeName))
            return this.descCargo;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableTipoFuncInst".equalsIgnoreCase(attributeName))
            return this.tableTipoFuncInst;
        return null;
    }

    /**
     * The exact name "tableMoedas" replaces the reference, with a cast that throws on a wrong
     * type. A name starting with "tableMoedas." creates a TableMoedas if none exists and forwards
     * everything after the first dot to it. For example, "tableMoedas.a.b" forwards "a.b". The
     * prefix test is case-sensitive, while the exact-name test ignores case.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Same two cases as tableMoedas, applied to the tableTipoFuncInst reference.
        if ("tableTipoFuncInst".equalsIgnoreCase(attributeName))
            this.tableTipoFuncInst = (pt.bratevex.alratro.model.data.csd.TableTipoFuncInst) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoFuncInst.")) {
            if (this.tableTipoFuncInst == null)
                this.tableTipoFuncInst = new pt.bratevex.alratro.model.data.csd.TableTipoFuncInst();
            this.tableTipoFuncInst.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Casts are direct, so codeCargo needs a Long value and descCargo a String value.
        if ("codeCargo".equalsIgnoreCase(attributeName))
            this.codeCargo = (Long) attributeValue;
        if ("descCargo".equalsIgnoreCase(attributeName))
            this.descCargo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created, shared static key list containing only "codeCargo". Callers share the
        // returned object and must not change it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECARGO);
        }
        return pkFieldList;
    }

    /**
     * With a single key this returns "codeCargo" with no comma.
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
        return TableCargoFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return TableCargo.getPKFieldList();
    }

    /**
     * Always false here, since there is one key field.
     */
    public boolean isCompositePK() {
        return (TableCargo.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot goes to the inherited bean-path parser. For other names, null values
     * become "" and the rest are trimmed.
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
     * codeCargo is the primary-key value; the two references hold related beans, or null if none
     * is set.
     */
    private Long codeCargo;
    private String descCargo;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private pt.bratevex.alratro.model.data.csd.TableTipoFuncInst tableTipoFuncInst;
    private static java.util.List<String> pkFieldList;

    public TableCargo() {
    }

    public Long getCodeCargo() {
        return this.codeCargo;
    }

    public TableCargo setCodeCargo(Long codeCargo) {
        this.codeCargo = codeCargo;
        return this;
    }

    public String getDescCargo() {
        return this.descCargo;
    }

    public TableCargo setDescCargo(String descCargo) {
        this.descCargo = descCargo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public TableCargo setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoFuncInst getTableTipoFuncInst() {
        return this.tableTipoFuncInst;
    }

    public TableCargo setTableTipoFuncInst(pt.bratevex.alratro.model.data.csd.TableTipoFuncInst tableTipoFuncInst) {
        this.tableTipoFuncInst = tableTipoFuncInst;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only codeCargo and descCargo are written out, so the references have no effect on this
        // text or on equals below.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECARGO).append("='").append(getCodeCargo()).append("' ");
        buffer.append(Fields.DESCCARGO).append("='").append(getDescCargo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that compares the toString() text, hash part included. other must not be null.
     */
    public boolean equals(TableCargo other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names starting with "tableMoedas." or "tableTipoFuncInst." create the referenced bean
     * if needed and forward the rest of the name with the raw text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoFuncInst.")) {
            if (this.tableTipoFuncInst == null)
                this.tableTipoFuncInst = new pt.bratevex.alratro.model.data.csd.TableTipoFuncInst();
            this.tableTipoFuncInst.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name "tableMoedas" treats the text as that bean's key. Null or "" clears the
        // reference; otherwise a new TableMoedas replaces any existing one and receives the text
        // as its "codeMoeda" attribute. The bare name "tableTipoFuncInst" has no branch here and
        // is ignored.
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Null or "" clears codeCargo, and " 7 " parses to 7L. Non-numeric or whitespace-only text
        // throws NumberFormatException.
        if ("codeCargo".equalsIgnoreCase(attributeName))
            this.codeCargo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descCargo".equalsIgnoreCase(attributeName))
            this.descCargo = attributeValue;
    }

    /**
     * Current session of the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
