/*
 * Maps one row of a Hibernate entity of the "alratro" session factory, with two text columns,
 * descricao and descricaoEn, and a Long id key, and gives name-driven access to it. Attribute
 * names are matched ignoring case in getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, so data sets and forms can read and write fields without the typed
 * getters. Static helpers supply the key list, a data set bound to the session factory, and a
 * Relations builder for criteria paths rooted at this bean. The field metadata comes from one
 * shared TableTipoPubConcursoFieldAttributes instance.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableTipoPubConcurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoPubConcurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoPubConcurso>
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
        public static final String DESCRICAOEN = "descricaoEn";
        public static final String ID = "id";

        /**
         * Builds a new list on each call in declaration order, so a caller can change it without
         * affecting this class.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(DESCRICAOEN);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One metadata instance shared by every bean of this class; getDefinitions and
     * getDataSetInstance both hand it out.
     */
    public static TableTipoPubConcursoFieldAttributes FieldAttributes = new TableTipoPubConcursoFieldAttributes();

    @Override
    public TableTipoPubConcursoFieldAttributes getDefinitions() {
        return TableTipoPubConcurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The enclosing bean is passed as owner, and currentPath is the prefix for the paths
            // that buildPath returns; FK() passes null to start at this bean.
            super(TableTipoPubConcurso.this, currentPath);
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DESCRICAOEN() {
            return buildPath("descricaoEn");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Private and read only by FK(), where it serves as the outer instance needed to create the
     * inner Relations class.
     */
    private static TableTipoPubConcurso dummyObj = new TableTipoPubConcurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoPubConcurso> getDataSet() {
        return TableTipoPubConcurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoPubConcurso> getDataSetInstance() {
        // Builds a new data set on every call from the entity class, the factory looked up by
        // SESSION_FACTORY_NAME at call time, the key names joined with commas (here "id") and the
        // shared metadata.
        return new HibernateDataSet(TableTipoPubConcurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The comparison ignores case, so "DESCRICAO" reads descricao; an unknown name returns
        // null, the same result as an unset field.
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            return this.descricaoEn;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Every check runs with no early exit; the value is cast to the field's type, so a value of
     * the wrong type throws ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the one-entry key list on first use; synchronized so two threads cannot both
        // create it, and every caller then gets the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Puts a comma before every name except the first, so ["id"] gives "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoPubConcursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoPubConcurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTipoPubConcurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. A dotted name goes to the inherited path parser; a plain
        // name reads the value and turns null into "" and anything else into its trimmed text, so
        // " Edital " becomes "Edital".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descricao;
    private String descricaoEn;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public TableTipoPubConcurso() {
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableTipoPubConcurso setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getDescricaoEn() {
        return this.descricaoEn;
    }

    public TableTipoPubConcurso setDescricaoEn(String descricaoEn) {
        this.descricaoEn = descricaoEn;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableTipoPubConcurso setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DESCRICAOEN).append("='").append(getDescricaoEn()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoPubConcurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // getCurrentSession returns the session bound to the current context of the named factory
        // rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
