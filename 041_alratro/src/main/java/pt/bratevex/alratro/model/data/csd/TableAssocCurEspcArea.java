/*
 * Represents an association row with a Long id key and references to four related beans:
 * TableAreaEstudo, TableCursosProv, TableEspcAcad and TableInstProv. The name-based writers send a
 * plain name to the field itself and a dotted name such as "tableEspcAcad.x" to the related bean,
 * creating that bean on demand and forwarding the rest of the path. This lets one flat set of
 * name/value pairs fill a whole object graph. Relations builds criteria paths the same way by
 * chaining into each related bean's own Relations, and the id-only key list drives isCompositePK
 * and each new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableAssocCurEspcArea,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAssocCurEspcArea extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAssocCurEspcArea>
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
         * Names of the four reference attributes and of the id key; getPKFieldList uses ID.
         */
        public static final String TABLEAREAESTUDO = "tableAreaEstudo";
        public static final String TABLECURSOSPROV = "tableCursosProv";
        public static final String TABLEESPCACAD = "tableEspcAcad";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String ID = "id";

        /**
         * Returns a new, empty list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static TableAssocCurEspcAreaFieldAttributes FieldAttributes = new TableAssocCurEspcAreaFieldAttributes();

    @Override
    public TableAssocCurEspcAreaFieldAttributes getDefinitions() {
        return TableAssocCurEspcArea.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableAssocCurEspcArea.this, currentPath);
        }

        /**
         * Creates a TableAreaEstudo that is never stored, only to reach its inner Relations, and
         * hands it this object's path extended by "tableAreaEstudo". Calls can then be chained,
         * for example FK().tableAreaEstudo() followed by that bean's own path methods.
         */
        public pt.bratevex.alratro.model.data.cse.TableAreaEstudo.Relations tableAreaEstudo() {
            pt.bratevex.alratro.model.data.cse.TableAreaEstudo c = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            return c.new Relations(buildPath("tableAreaEstudo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableCursosProv.Relations tableCursosProv() {
            pt.bratevex.alratro.model.data.alratro.TableCursosProv c = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            return c.new Relations(buildPath("tableCursosProv"));
        }

        /**
         * Same pattern: the new TableEspcAcad is discarded and only its Relations, rooted at this
         * path plus "tableEspcAcad", is returned.
         */
        public pt.bratevex.alratro.model.data.csd.TableEspcAcad.Relations tableEspcAcad() {
            pt.bratevex.alratro.model.data.csd.TableEspcAcad c = new pt.bratevex.alratro.model.data.csd.TableEspcAcad();
            return c.new Relations(buildPath("tableEspcAcad"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

    }

    /**
     * Enclosing object for the Relations instance that FK() returns, since Relations cannot exist
     * without one.
     */
    private static TableAssocCurEspcArea dummyObj = new TableAssocCurEspcArea();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAssocCurEspcArea> getDataSet() {
        return TableAssocCurEspcArea.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAssocCurEspcArea> getDataSetInstance() {
        // The key string passed here is "id", as getPKFieldList holds only that name.
        return new HibernateDataSet(TableAssocCurEspcArea.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the related objects themselves, not their keys; names that match nothing, in any
     * letter case, give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            return this.tableAreaEstudo;
        if ("tableCursosProv".equalsIgnoreCase(attributeName))
            return this.tableCursosProv;
        if ("tableEspcAcad".equalsIgnoreCase(attributeName))
            return this.tableEspcAcad;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        return null;
    }

    /**
     * Each reference is checked twice. An exact, case-insensitive match replaces the reference,
     * while a name starting with the attribute name and a dot goes to the related bean, and that
     * prefix test is case-sensitive. Every check runs, but no name can satisfy more than one. A
     * null name matches nothing and changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            this.tableAreaEstudo = (pt.bratevex.alratro.model.data.cse.TableAreaEstudo) attributeValue;
        // Creates an empty TableAreaEstudo when none is set, then passes on the part after the
        // first dot, so "tableAreaEstudo.a.b" forwards "a.b" for the related bean to resolve in
        // turn.
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCursosProv".equalsIgnoreCase(attributeName))
            this.tableCursosProv = (pt.bratevex.alratro.model.data.alratro.TableCursosProv) attributeValue;
        // When a TableCursosProv is already present it is modified in place instead of being
        // replaced, so its other fields are kept.
        if (attributeName != null && attributeName.startsWith("tableCursosProv.")) {
            if (this.tableCursosProv == null)
                this.tableCursosProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEspcAcad".equalsIgnoreCase(attributeName))
            this.tableEspcAcad = (pt.bratevex.alratro.model.data.csd.TableEspcAcad) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEspcAcad.")) {
            if (this.tableEspcAcad == null)
                this.tableEspcAcad = new pt.bratevex.alratro.model.data.csd.TableEspcAcad();
            this.tableEspcAcad.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The key list holds only "id", so isCompositePK returns false and getPKFieldListAsString
        // returns "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return TableAssocCurEspcAreaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAssocCurEspcArea.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableAssocCurEspcArea.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name such as "tableInstProv.x" goes to the inherited bean-path parser instead of
     * getAttribute; a null name throws NullPointerException at contains.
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
     * References to related beans; each stays null until it is set directly or created on demand
     * by a dotted-name write.
     */
    private pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo;
    private pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProv;
    private pt.bratevex.alratro.model.data.csd.TableEspcAcad tableEspcAcad;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    private static java.util.List<String> pkFieldList;
    /**
     * Key attribute, read and written in this class only through the name-based methods.
     */
    private Long id;

    public TableAssocCurEspcArea() {
    }

    public pt.bratevex.alratro.model.data.cse.TableAreaEstudo getTableAreaEstudo() {
        return this.tableAreaEstudo;
    }

    /**
     * Returns this, so several references can be set in one chained expression.
     */
    public TableAssocCurEspcArea setTableAreaEstudo(pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo) {
        this.tableAreaEstudo = tableAreaEstudo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableCursosProv getTableCursosProv() {
        return this.tableCursosProv;
    }

    public TableAssocCurEspcArea setTableCursosProv(pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProv) {
        this.tableCursosProv = tableCursosProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableEspcAcad getTableEspcAcad() {
        return this.tableEspcAcad;
    }

    public TableAssocCurEspcArea setTableEspcAcad(pt.bratevex.alratro.model.data.csd.TableEspcAcad tableEspcAcad) {
        this.tableEspcAcad = tableEspcAcad;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public TableAssocCurEspcArea setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No field values are printed, only the class name and the hash followed by " []", so
        // equals compares just those two parts.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString() texts, so two objects with different ids and references still compare
     * equal when class and hash match. This overloads rather than overrides equals(Object), and a
     * null other throws NullPointerException.
     */
    public boolean equals(TableAssocCurEspcArea other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses id, the dotted forms of the four references, and the bare name tableInstProv. A bare
     * tableAreaEstudo, tableCursosProv or tableEspcAcad changes nothing here.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted names forward the text after the first dot to the related bean's own
        // setAttributeFromString, which does any parsing of the value.
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCursosProv.")) {
            if (this.tableCursosProv == null)
                this.tableCursosProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEspcAcad.")) {
            if (this.tableEspcAcad == null)
                this.tableEspcAcad = new pt.bratevex.alratro.model.data.csd.TableEspcAcad();
            this.tableEspcAcad.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name takes the value as the codeInstituicao of a new TableInstProv: null or ""
        // clears the reference, and any other text replaces it, dropping the previous object and
        // every field set on it.
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
    }

    /**
     * Resolves the factory by name on every call and returns that factory's current session.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
