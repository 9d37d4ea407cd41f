/*
 * Maps one row of the CfgMapNulo table, with String attributes codigoRaides and tabela, for the
 * alratro Hibernate session factory. getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString read and write attributes by name, matching names while ignoring case.
 * The static FieldAttributes object supplies the attribute definitions. getDataSetInstance
 * combines the session factory, the key list built lazily by getPKFieldList and those definitions
 * into a new HibernateDataSet. Relations objects, obtained through FK() from a shared dummy
 * instance, turn attribute names into criteria paths.
 */
package pt.bratevex.alratro.model.data.raides;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgMapNulo,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgMapNulo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgMapNulo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODIGORAIDES = "codigoRaides";
        public static final String TABELA = "tabela";

        /**
         * Returns a new list on each call, in the order codigoRaides then tabela, so callers may
         * change it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODIGORAIDES);
            _fields.add(TABELA);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each data set built by
     * getDataSetInstance.
     */
    public static CfgMapNuloFieldAttributes FieldAttributes = new CfgMapNuloFieldAttributes();

    @Override
    public CfgMapNuloFieldAttributes getDefinitions() {
        return CfgMapNulo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgMapNulo.this, currentPath);
        }

        public String CODIGORAIDES() {
            return buildPath("codigoRaides");
        }

        public String TABELA() {
            return buildPath("tabela");
        }

    }

    /**
     * Gives FK() an enclosing instance, because Relations is an inner class and cannot be created
     * without one.
     */
    private static CfgMapNulo dummyObj = new CfgMapNulo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgMapNulo> getDataSet() {
        return CfgMapNulo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgMapNulo> getDataSetInstance() {
        // Builds a fresh HibernateDataSet on every call. The key argument is the comma-joined list
        // from getPKFieldListAsString, here just "tabela".
        return new HibernateDataSet(CfgMapNulo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "TABELA" also returns tabela. An unrecognised name falls
        // through to null, the same result as an unset attribute.
        if ("codigoRaides".equalsIgnoreCase(attributeName))
            return this.codigoRaides;
        if ("tabela".equalsIgnoreCase(attributeName))
            return this.tabela;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast to String, so a non-String value throws ClassCastException. Unknown
        // names are ignored.
        if ("codigoRaides".equalsIgnoreCase(attributeName))
            this.codigoRaides = (String) attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first call, and the synchronized modifier stops two threads from both
        // creating the list. Only tabela is added, so this bean's key is tabela alone and
        // codigoRaides is plain data.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.TABELA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces, so a list [a, b] gives "a,b". With the single
        // key here the result is "tabela".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CfgMapNuloFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgMapNulo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this bean, since getPKFieldList holds one name.
        return (CfgMapNulo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited path parser instead of the direct
        // lookup below.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string and other values are trimmed, so "  abc " comes back as
        // "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codigoRaides;
    private String tabela;
    private static java.util.List<String> pkFieldList;

    public CfgMapNulo() {
    }

    public String getCodigoRaides() {
        return this.codigoRaides;
    }

    public CfgMapNulo setCodigoRaides(String codigoRaides) {
        this.codigoRaides = codigoRaides;
        return this;
    }

    public String getTabela() {
        return this.tabela;
    }

    public CfgMapNulo setTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, '@', the hex hash code, then each field as name='value'. A null
        // field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODIGORAIDES).append("='").append(getCodigoRaides()).append("' ");
        buffer.append(Fields.TABELA).append("='").append(getTabela()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so code calling equals(Object), such as
     * collections, never reaches it. It compares the whole toString text, and a null argument
     * throws NullPointerException.
     */
    public boolean equals(CfgMapNulo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Stores the text as given, with no trimming or parsing.
        if ("codigoRaides".equalsIgnoreCase(attributeName))
            this.codigoRaides = attributeValue;
        if ("tabela".equalsIgnoreCase(attributeName))
            this.tabela = attributeValue;
    }

    public Session getSession() {
        // getCurrentSession returns the session bound to the factory's current context, so callers
        // share that session rather than owning a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
