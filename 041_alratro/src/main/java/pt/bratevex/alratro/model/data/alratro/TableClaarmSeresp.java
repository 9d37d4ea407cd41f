/*
 * Represents a row of TableClaarmSeresp in the alratro session factory, with a Long id as primary
 * key, a String descricao and a reference to a TablePostoMilitar bean. The setters that work by
 * name accept either the bare name tablePostoMilitar or a dotted name starting with
 * "tablePostoMilitar.". A dotted name creates the related bean if it is missing and forwards the
 * rest of the name to it. Relations adds a tablePostoMilitar() step that hands off to the related
 * class's own Relations, so criteria paths can cross into that table. Fields.values() and toString
 * cover only descricao and id, not the relation.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableClaarmSeresp,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClaarmSeresp extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClaarmSeresp>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        /**
         * Gives callers a name for the relation, but values() below lists only descricao and id.
         */
        public static final String TABLEPOSTOMILITAR = "tablePostoMilitar";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    public static TableClaarmSerespFieldAttributes FieldAttributes = new TableClaarmSerespFieldAttributes();

    @Override
    public TableClaarmSerespFieldAttributes getDefinitions() {
        return TableClaarmSeresp.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableClaarmSeresp.this, currentPath);
        }

        /**
         * Each call creates a throwaway TablePostoMilitar only to serve as the enclosing instance
         * of its Relations. That Relations gets, as its current path, the path this object builds
         * for "tablePostoMilitar", so further calls continue from there.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostoMilitar.Relations tablePostoMilitar() {
            pt.bratevex.alratro.model.data.alratro.TablePostoMilitar c = new pt.bratevex.alratro.model.data.alratro.TablePostoMilitar();
            return c.new Relations(buildPath("tablePostoMilitar"));
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * The enclosing instance FK() needs for the inner Relations class.
     */
    private static TableClaarmSeresp dummyObj = new TableClaarmSeresp();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClaarmSeresp> getDataSet() {
        return TableClaarmSeresp.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClaarmSeresp> getDataSetInstance() {
        // Returns a new HibernateDataSet on each call, with "id" as its key string.
        return new HibernateDataSet(TableClaarmSeresp.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For "tablePostoMilitar" this returns the related bean itself without looking inside it.
     * Dotted names such as "tablePostoMilitar.id" are not handled here and yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tablePostoMilitar".equalsIgnoreCase(attributeName))
            return this.tablePostoMilitar;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The bare name replaces the whole related bean; the cast requires a TablePostoMilitar or
        // null.
        if ("tablePostoMilitar".equalsIgnoreCase(attributeName))
            this.tablePostoMilitar = (pt.bratevex.alratro.model.data.alratro.TablePostoMilitar) attributeValue;
        // Dotted names go one level down: "tablePostoMilitar.a.b" creates the related bean if
        // needed and passes "a.b" to its setAttribute, because the split stops after the first
        // dot. This prefix test is case-sensitive, unlike the equalsIgnoreCase checks around it.
        if (attributeName != null && attributeName.startsWith("tablePostoMilitar.")) {
            if (this.tablePostoMilitar == null)
                this.tablePostoMilitar = new pt.bratevex.alratro.model.data.alratro.TablePostoMilitar();
            this.tablePostoMilitar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock and holding only "id". The same mutable list is
        // returned to every caller.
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
        return TableClaarmSerespFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClaarmSeresp.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableClaarmSeresp.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot is resolved by the inherited path parser. A plain name is read
     * through the inherited getAttribute, giving "" for null and trimmed text otherwise.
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

    private String descricao;
    private Long id;
    private pt.bratevex.alratro.model.data.alratro.TablePostoMilitar tablePostoMilitar;
    private static java.util.List<String> pkFieldList;

    public TableClaarmSeresp() {
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableClaarmSeresp setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableClaarmSeresp setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostoMilitar getTablePostoMilitar() {
        return this.tablePostoMilitar;
    }

    public TableClaarmSeresp setTablePostoMilitar(pt.bratevex.alratro.model.data.alratro.TablePostoMilitar tablePostoMilitar) {
        this.tablePostoMilitar = tablePostoMilitar;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString outputs, so only the class name, the hex hashCode, descricao and id take
     * part; the related bean does not. A null other throws NullPointerException.
     */
    public boolean equals(TableClaarmSeresp other) {
        return toString().equals(other.toString());
    }

    /**
     * Text also reaches the related bean through the "tablePostoMilitar." prefix. The bare name
     * tablePostoMilitar matches no branch in this method, so such a call changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tablePostoMilitar.")) {
            if (this.tablePostoMilitar == null)
                this.tablePostoMilitar = new pt.bratevex.alratro.model.data.alratro.TablePostoMilitar();
            this.tablePostoMilitar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // null or "" clears id, " 15 " becomes 15, and non-numeric text throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Hands back the factory's current session and opens none itself.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
