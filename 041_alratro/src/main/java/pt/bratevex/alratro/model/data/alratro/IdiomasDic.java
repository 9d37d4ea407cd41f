/*
 * Holds one row of the language dictionary for the Hibernate session factory named by
 * SESSION_FACTORY_NAME. Its seven values sit in plain fields that are reachable through typed
 * getters, fluent setters and name-based accessors. The name-based methods match names
 * case-insensitively and ignore unknown names, and setAttributeFromString converts text to the
 * Long and Character fields. The static FK entry point returns a Relations object whose methods
 * build criteria paths. getDataSetInstance wraps the class in a HibernateDataSet keyed by the
 * names from getPKFieldList, which holds only sigla.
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
 * Bean with relations and attributes definitions for the table IdiomasDic,
 * hibernate sessionFactory alratro.
 *
 **/
public class IdiomasDic extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<IdiomasDic>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDUNICO = "idUnico";
        public static final String IDIOMA = "idioma";
        public static final String MASCARADATA = "mascaraData";
        public static final String MASCARAVALOR = "mascaraValor";
        public static final String PROTEGIDO = "protegido";
        public static final String SIGLA = "sigla";
        public static final String DISPETHESIS = "dispEthesis";

        /**
         * Builds a new list on each call, in declaration order, so a caller may change the result
         * without affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDUNICO);
            _fields.add(IDIOMA);
            _fields.add(MASCARADATA);
            _fields.add(MASCARAVALOR);
            _fields.add(PROTEGIDO);
            _fields.add(SIGLA);
            _fields.add(DISPETHESIS);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions for every instance and passed to
     * each data set built by getDataSetInstance.
     */
    public static IdiomasDicFieldAttributes FieldAttributes = new IdiomasDicFieldAttributes();

    @Override
    public IdiomasDicFieldAttributes getDefinitions() {
        return IdiomasDic.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing IdiomasDic instance goes to the base class together with the path prefix;
         * FK passes null for the root of a path.
         */
        public Relations(String currentPath) {
            super(IdiomasDic.this, currentPath);
        }

        public String IDUNICO() {
            return buildPath("idUnico");
        }

        public String IDIOMA() {
            return buildPath("idioma");
        }

        public String MASCARADATA() {
            return buildPath("mascaraData");
        }

        public String MASCARAVALOR() {
            return buildPath("mascaraValor");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String SIGLA() {
            return buildPath("sigla");
        }

        public String DISPETHESIS() {
            return buildPath("dispEthesis");
        }

    }

    /**
     * Throwaway instance that serves only as the enclosing object the inner Relations class
     * requires; its field values are never read in this class.
     */
    private static IdiomasDic dummyObj = new IdiomasDic();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<IdiomasDic> getDataSet() {
        return IdiomasDic.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<IdiomasDic> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call; the key argument is the comma-joined
        // primary-key string, here just "sigla".
        return new HibernateDataSet(IdiomasDic.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared case-insensitively, so "SIGLA" and "sigla" return the same field. An
        // unknown or null name falls through to null, which looks the same as a field whose value
        // is null.
        if ("idUnico".equalsIgnoreCase(attributeName))
            return this.idUnico;
        if ("idioma".equalsIgnoreCase(attributeName))
            return this.idioma;
        if ("mascaraData".equalsIgnoreCase(attributeName))
            return this.mascaraData;
        if ("mascaraValor".equalsIgnoreCase(attributeName))
            return this.mascaraValor;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("sigla".equalsIgnoreCase(attributeName))
            return this.sigla;
        if ("dispEthesis".equalsIgnoreCase(attributeName))
            return this.dispEthesis;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each branch casts to the field's type, so passing an Integer for idUnico throws
        // ClassCastException. A null value clears the field, and an unknown name changes nothing.
        // The names are distinct, so at most one branch runs.
        if ("idUnico".equalsIgnoreCase(attributeName))
            this.idUnico = (Long) attributeValue;
        if ("idioma".equalsIgnoreCase(attributeName))
            this.idioma = (String) attributeValue;
        if ("mascaraData".equalsIgnoreCase(attributeName))
            this.mascaraData = (String) attributeValue;
        if ("mascaraValor".equalsIgnoreCase(attributeName))
            this.mascaraValor = (String) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (Character) attributeValue;
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = (String) attributeValue;
        if ("dispEthesis".equalsIgnoreCase(attributeName))
            this.dispEthesis = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list on the first call; synchronized so two concurrent first
        // calls cannot build two lists. Every caller gets the same mutable list, so adding to it
        // would change the key used by getDataSetInstance and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.SIGLA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces: ["sigla"] gives "sigla", and a list ["a",
        // "b"] would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return IdiomasDicFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return IdiomasDic.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With sigla as the single key the size is 1, so this returns false.
        return (IdiomasDic.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the base-class path parser. A plain name yields the trimmed
        // toString of the value, or "" when the value is null. A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idUnico;
    private String idioma;
    private String mascaraData;
    private String mascaraValor;
    private Character protegido;
    private String sigla;
    private String dispEthesis;
    private static java.util.List<String> pkFieldList;

    public IdiomasDic() {
    }

    public Long getIdUnico() {
        return this.idUnico;
    }

    public IdiomasDic setIdUnico(Long idUnico) {
        this.idUnico = idUnico;
        return this;
    }

    public String getIdioma() {
        return this.idioma;
    }

    public IdiomasDic setIdioma(String idioma) {
        this.idioma = idioma;
        return this;
    }

    public String getMascaraData() {
        return this.mascaraData;
    }

    public IdiomasDic setMascaraData(String mascaraData) {
        this.mascaraData = mascaraData;
        return this;
    }

    public String getMascaraValor() {
        return this.mascaraValor;
    }

    public IdiomasDic setMascaraValor(String mascaraValor) {
        this.mascaraValor = mascaraValor;
        return this;
    }

    public Character getProtegido() {
        return this.protegido;
    }

    public IdiomasDic setProtegido(Character protegido) {
        this.protegido = protegido;
        return this;
    }

    public String getSigla() {
        return this.sigla;
    }

    public IdiomasDic setSigla(String sigla) {
        this.sigla = sigla;
        return this;
    }

    public String getDispEthesis() {
        return this.dispEthesis;
    }

    public IdiomasDic setDispEthesis(String dispEthesis) {
        this.dispEthesis = dispEthesis;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hexadecimal hashCode, followed by six of the
        // seven fields; dispEthesis is not written.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDUNICO).append("='").append(getIdUnico()).append("' ");
        buffer.append(Fields.IDIOMA).append("='").append(getIdioma()).append("' ");
        buffer.append(Fields.MASCARADATA).append("='").append(getMascaraData()).append("' ");
        buffer.append(Fields.MASCARAVALOR).append("='").append(getMascaraValor()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.SIGLA).append("='").append(getSigla()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals(Object) rather than overriding it, so generic callers such as collections
     * never reach it. It compares the full toString text, hashCode part included, and a null
     * argument throws NullPointerException.
     */
    public boolean equals(IdiomasDic other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears idUnico; any other text is trimmed and parsed, so " 42 "
        // becomes 42L. Whitespace-only or non-numeric text throws NumberFormatException, because
        // the empty check runs before trimming.
        if ("idUnico".equalsIgnoreCase(attributeName))
            this.idUnico = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idioma".equalsIgnoreCase(attributeName))
            this.idioma = attributeValue;
        if ("mascaraData".equalsIgnoreCase(attributeName))
            this.mascaraData = attributeValue;
        if ("mascaraValor".equalsIgnoreCase(attributeName))
            this.mascaraValor = attributeValue;
        // Keeps only the first character, without trimming: "Yes" stores 'Y' and " Y" stores a
        // space.
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = attributeValue;
        if ("dispEthesis".equalsIgnoreCase(attributeName))
            this.dispEthesis = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, so the caller's session context decides which
        // session and transaction are used; nothing is opened here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
