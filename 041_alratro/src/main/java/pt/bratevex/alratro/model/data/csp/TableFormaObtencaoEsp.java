/*
 * Maps a two-column Hibernate table row, a Long key codigo and a String descricao, onto a bean
 * with typed accessors and access by attribute name. The name-based methods compare
 * case-insensitively against "codigo" and "descricao", the same strings Fields declares. Static
 * members supply the key list, a HibernateDataSet on the "alratro" factory, the shared
 * FieldAttributes and Relations for criteria paths. SESSION_FACTORY_NAME is read at call time by
 * getDataSetInstance and getSession, so both follow any change to it.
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
 * Bean with relations and attributes definitions for the table TableFormaObtencaoEsp,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableFormaObtencaoEsp extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableFormaObtencaoEsp>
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
         * Used by the key list, values() and toString; the name-matching methods repeat these
         * literals, so a rename has to update both.
         */
        public static final String CODIGO = "codigo";
        public static final String DESCRICAO = "descricao";

        /**
         * Creates a new list per call in declaration order, [codigo, descricao], so callers may
         * modify it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODIGO);
            _fields.add(DESCRICAO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance and every data set created by
     * getDataSetInstance.
     */
    public static TableFormaObtencaoEspFieldAttributes FieldAttributes = new TableFormaObtencaoEspFieldAttributes();

    @Override
    public TableFormaObtencaoEspFieldAttributes getDefinitions() {
        return TableFormaObtencaoEsp.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class it needs an enclosing TableFormaObtencaoEsp, which FK() provides
         * through dummyObj.
         */
        public Relations(String currentPath) {
            super(TableFormaObtencaoEsp.this, currentPath);
        }

        /**
         * The names handed to buildPath must stay identical to those in Fields.
         */
        public String CODIGO() {
            return buildPath("codigo");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

    }

    /**
     * Built once at class initialisation to serve as the enclosing instance for FK().
     */
    private static TableFormaObtencaoEsp dummyObj = new TableFormaObtencaoEsp();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableFormaObtencaoEsp> getDataSet() {
        return TableFormaObtencaoEsp.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableFormaObtencaoEsp> getDataSetInstance() {
        // A new data set per call, given "codigo" as the key string and the factory found by
        // SESSION_FACTORY_NAME.
        return new HibernateDataSet(TableFormaObtencaoEsp.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive, so "CODIGO" matches; an unmatched or null name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codigo".equalsIgnoreCase(attributeName))
            return this.codigo;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        return null;
    }

    /**
     * Casts by field type, so a String for codigo throws ClassCastException; null clears the field
     * and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = (Long) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the one-key list on first use only; synchronized so two threads cannot both build
        // it, and the same instance is returned afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODIGO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins key names without spaces; here the result is "codigo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableFormaObtencaoEspFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableFormaObtencaoEsp.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false for this table, whose key list has one entry.
        return (TableFormaObtencaoEsp.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited bean-path parser; a null name fails with
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null turns into "", other values are trimmed, so Long 4 gives "4" and " x " gives "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codigo;
    private String descricao;
    /**
     * Null until the first getPKFieldList call, then shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public TableFormaObtencaoEsp() {
    }

    public Long getCodigo() {
        return this.codigo;
    }

    public TableFormaObtencaoEsp setCodigo(Long codigo) {
        this.codigo = codigo;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableFormaObtencaoEsp setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces e.g. "pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp@<hex>
        // [codigo='2' descricao='null' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODIGO).append("='").append(getCodigo()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableFormaObtencaoEsp other) {
        // Because toString carries the hashCode hex, matching fields alone do not make two beans
        // equal here; it overloads equals(Object), so collections bypass it, and null throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears codigo; other text is trimmed then parsed, so " 15 " gives 15, while "
        // " or "1a" throw NumberFormatException. descricao is stored untrimmed.
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
    }

    public Session getSession() {
        // Gets the current session under Hibernate's configured context rather than opening one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
