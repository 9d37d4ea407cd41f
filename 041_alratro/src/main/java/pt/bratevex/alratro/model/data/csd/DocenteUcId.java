/*
 * Holds the three-part key of a DocenteUc (codeFuncionario, codeDiscip, codeLectivo), with by-name
 * read and write in the same case-insensitive style as the other beans. getIdAsString joins the
 * parts with ':' in Fields order and is the basis of toString, equals and hashCode, so two keys
 * are equal exactly when their rendered strings match. DocenteUc uses Fields.values both as its
 * primary-key names and to split an "id" string back into parts.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DocenteUc}
 * (the columns of its unique key CSD.DOCENTE_UC_UK), hibernate sessionFactory alratro.
 *
 **/
public class DocenteUcId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocenteUcId>
{
    public static String SESSION_FACTORY_NAME = "alratro";

    /**
     * The order in values() sets each part's position both in getIdAsString and when
     * DocenteUc.setAttributeFromString splits "a:b:c". Reordering these lines changes how existing
     * key strings are read.
     */
    public static class Fields {

        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODELECTIVO = "codeLectivo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFUNCIONARIO);
            _fields.add(CODEDISCIP);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    public static DocenteUcIdFieldAttributes FieldAttributes = new DocenteUcIdFieldAttributes();

    @Override
    public DocenteUcIdFieldAttributes getDefinitions() {
        return DocenteUcId.FieldAttributes;
    }

    /**
     * Built by DocenteUc.Relations.id with the path that bean built, so these methods yield paths
     * below the owner's "id".
     */
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocenteUcId.this, currentPath);
        }

        public String CODEFUNCIONARIO() {
            return buildPath("codeFuncionario");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }
    }

    private static DocenteUcId dummyObj = new DocenteUcId();

    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocenteUcId> getDataSet() {
        return DocenteUcId.getDataSetInstance();
    }

    public static IDataSet<DocenteUcId> getDataSetInstance() {
        // Passes an empty key-name string, as this key bean has no primary key of its own;
        // getPKFields and isCompositePK agree with this.
        return new HibernateDataSet(DocenteUcId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), "", FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            return this.codeFuncionario;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * The casts need a Long for the two numeric codes and a String for codeLectivo. Unknown names
     * are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    public String getDescriptionField() {
        return null;
    }

    public java.util.List<String> getPKFields() {
        return new java.util.ArrayList<String>();
    }

    public boolean isCompositePK() {
        return false;
    }

    /**
     * There is no dotted-name branch here; the name goes straight to the inherited getAttribute.
     * null becomes "" and other values are trimmed.
     */
    public String getAttributeAsString(String attributeName) {
        Object value = getAttribute(attributeName);
        return value == null ? "" : value.toString().trim();
    }

    private Long codeFuncionario;
    private Long codeDiscip;
    private String codeLectivo;

    public Long getCodeFuncionario() {
        return this.codeFuncionario;
    }

    public DocenteUcId setCodeFuncionario(Long codeFuncionario) {
        this.codeFuncionario = codeFuncionario;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public DocenteUcId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public DocenteUcId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    /**
     * For example, codeFuncionario 7, codeDiscip 12 and codeLectivo "L1" give "7:12:L1", and a
     * null codeLectivo gives "7:12:".
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        // Gives the class name, the hex hash of the key string, then the key string in brackets.
        return getClass().getName() + "@" + Integer.toHexString(hashCode()) + " [" + getIdAsString() + "]";
    }

    @Override
    public boolean equals(Object other) {
        // Because the comparison is on rendered text, a null codeLectivo equals an empty one, and
        // " L1" equals "L1" after trimming. A null or non-DocenteUcId argument gives false.
        return other instanceof DocenteUcId && getIdAsString().equals(((DocenteUcId) other).getIdAsString());
    }

    @Override
    public int hashCode() {
        // Uses the same string as equals, so equal keys always share a hash code.
        return getIdAsString().hashCode();
    }

    /**
     * null or "" clears each part, codeLectivo included; other codeLectivo text is kept untrimmed.
     * Numeric parts are parsed from trimmed text, so "12 " gives 12, and "x" throws
     * NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue == null || "".equals(attributeValue) ? null : attributeValue;
    }

    /**
     * Returns the current Session of the factory named by SESSION_FACTORY_NAME, as read at the
     * time of the call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
