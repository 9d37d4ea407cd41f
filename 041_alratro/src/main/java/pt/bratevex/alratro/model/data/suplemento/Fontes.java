/*
 * Maps a table row with a Long primary key codeFonte and a String codeDisponivel, with typed
 * accessors, name-based attribute access and Hibernate data set creation. The primary key list
 * holds only codeFonte, so the key is simple and getPKFieldListAsString gives "codeFonte" to the
 * HibernateDataSet. Attribute names are matched ignoring case. The Relations inner class, reached
 * through FK, turns attribute names into criteria paths.
 */
package pt.bratevex.alratro.model.data.suplemento;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Fontes,
 * hibernate sessionFactory alratro.
 *
 **/
public class Fontes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Fontes>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDISPONIVEL = "codeDisponivel";
        public static final String CODEFONTE = "codeFonte";

        /**
         * The order here is codeDisponivel then codeFonte, while toString prints codeFonte first.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDISPONIVEL);
            _fields.add(CODEFONTE);
            return _fields;
        }
    }

    /**
     * A single shared definitions object, used by getDefinitions and by every data set.
     */
    public static FontesFieldAttributes FieldAttributes = new FontesFieldAttributes();

    @Override
    public FontesFieldAttributes getDefinitions() {
        return Fontes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Fontes.this, currentPath);
        }

        public String CODEFONTE() {
            return buildPath("codeFonte");
        }

        public String CODEDISPONIVEL() {
            return buildPath("codeDisponivel");
        }

    }

    /**
     * Exists only to supply the outer instance that the inner Relations class requires.
     */
    private static Fontes dummyObj = new Fontes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Fontes> getDataSet() {
        return Fontes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Fontes> getDataSetInstance() {
        // A new data set is built on each call, bound to the "alratro" session factory.
        return new HibernateDataSet(Fontes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeFonte".equalsIgnoreCase(attributeName))
            return this.codeFonte;
        if ("codeDisponivel".equalsIgnoreCase(attributeName))
            return this.codeDisponivel;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The casts are strict: an Integer for codeFonte, or a non-String for codeDisponivel,
        // throws ClassCastException. Unknown names are ignored.
        if ("codeFonte".equalsIgnoreCase(attributeName))
            this.codeFonte = (Long) attributeValue;
        if ("codeDisponivel".equalsIgnoreCase(attributeName))
            this.codeDisponivel = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock and then cached. The list has one entry, so
        // isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEFONTE);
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
        return FontesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Fontes.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Fontes.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException here. Dotted names go to the inherited bean-path
        // parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // The value is trimmed, so a padded codeDisponivel is returned without its surrounding
        // blanks.
        return value.toString().trim();
    }

    private Long codeFonte;
    private String codeDisponivel;
    private static java.util.List<String> pkFieldList;

    public Fontes() {
    }

    public Long getCodeFonte() {
        return this.codeFonte;
    }

    public Fontes setCodeFonte(Long codeFonte) {
        this.codeFonte = codeFonte;
        return this;
    }

    public String getCodeDisponivel() {
        return this.codeDisponivel;
    }

    public Fontes setCodeDisponivel(String codeDisponivel) {
        this.codeDisponivel = codeDisponivel;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints hashCode() in hex, a method not defined in this class, before the two field
        // values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEFONTE).append("='").append(getCodeFonte()).append("' ");
        buffer.append(Fields.CODEDISPONIVEL).append("='").append(getCodeDisponivel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is used only when the argument's static type is Fontes, or for a literal null,
     * which throws NullPointerException. It compares toString output, so the hash part must match
     * as well as both fields.
     */
    public boolean equals(Fontes other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // codeDisponivel is stored exactly as given, including null or blank text, with no
        // trimming.
        if ("codeDisponivel".equalsIgnoreCase(attributeName))
            this.codeDisponivel = attributeValue;
        // null or "" clears the key. Other text is trimmed and parsed, so " 7 " gives 7, while "
        // " or "x" throws NumberFormatException.
        if ("codeFonte".equalsIgnoreCase(attributeName))
            this.codeFonte = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the "alratro" factory; no transaction is started.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
