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
 * Bean with relations and attributes definitions for the table TableQualita,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableQualita extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableQualita>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NOTAMAX = "notaMax";
        public static final String CODEQUALITA = "codeQualita";
        public static final String DESCQUALITA = "descQualita";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NOTAMAX);
            _fields.add(CODEQUALITA);
            _fields.add(DESCQUALITA);
            return _fields;
        }
    }

    public static TableQualitaFieldAttributes FieldAttributes = new TableQualitaFieldAttributes();

    @Override
    public TableQualitaFieldAttributes getDefinitions() {
        return TableQualita.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableQualita.this, currentPath);
        }

        public String CODEQUALITA() {
            return buildPath("codeQualita");
        }

        public String DESCQUALITA() {
            return buildPath("descQualita");
        }

        public String NOTAMAX() {
            return buildPath("notaMax");
        }

    }

    private static TableQualita dummyObj = new TableQualita();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableQualita> getDataSet() {
        return TableQualita.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableQualita> getDataSetInstance() {
        return new HibernateDataSet(TableQualita.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeQualita".equalsIgnoreCase(attributeName))
            return this.codeQualita;
        if ("descQualita".equalsIgnoreCase(attributeName))
            return this.descQualita;
        if ("notaMax".equalsIgnoreCase(attributeName))
            return this.notaMax;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeQualita".equalsIgnoreCase(attributeName))
            this.codeQualita = (Long) attributeValue;
        if ("descQualita".equalsIgnoreCase(attributeName))
            this.descQualita = (String) attributeValue;
        if ("notaMax".equalsIgnoreCase(attributeName))
            this.notaMax = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEQUALITA);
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
        return TableQualitaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableQualita.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableQualita.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeQualita;
    private String descQualita;
    private java.math.BigDecimal notaMax;
    private static java.util.List<String> pkFieldList;

    public TableQualita() {
    }

    public TableQualita(Long codeQualita) {
        this.codeQualita = codeQualita;
    }

    public Long getCodeQualita() {
        return this.codeQualita;
    }

    public TableQualita setCodeQualita(Long codeQualita) {
        this.codeQualita = codeQualita;
        return this;
    }

    public String getDescQualita() {
        return this.descQualita;
    }

    public TableQualita setDescQualita(String descQualita) {
        this.descQualita = descQualita;
        return this;
    }

    public java.math.BigDecimal getNotaMax() {
        return this.notaMax;
    }

    public TableQualita setNotaMax(java.math.BigDecimal notaMax) {
        this.notaMax = notaMax;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEQUALITA).append("='").append(getCodeQualita()).append("' ");
        buffer.append(Fields.DESCQUALITA).append("='").append(getDescQualita()).append("' ");
        buffer.append(Fields.NOTAMAX).append("='").append(getNotaMax()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableQualita other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("notaMax".equalsIgnoreCase(attributeName))
            this.notaMax = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("codeQualita".equalsIgnoreCase(attributeName))
            this.codeQualita = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descQualita".equalsIgnoreCase(attributeName))
            this.descQualita = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableQualita getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableQualita) session.load(TableQualita.class, id);
    }

    public static TableQualita getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableQualita result = (TableQualita) session.load(TableQualita.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableQualita getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableQualita) session.get(TableQualita.class, id);
    }

    public static TableQualita getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableQualita result = (TableQualita) session.get(TableQualita.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
