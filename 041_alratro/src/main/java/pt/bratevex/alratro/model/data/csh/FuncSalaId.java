/*
 * Serves as the composite primary key of FuncSala, holding two Long parts, codeFuncionario and
 * codeSala. The order in Fields.values() fixes how the key is flattened into a colon-joined
 * string, both here in getIdAsString and in FuncSala, and how FuncSala parses such a string back.
 * Parts can be set directly, by attribute name, or from text. equals and hashCode compare the two
 * parts by value, so distinct objects holding the same numbers act as the same key in hashed
 * collections.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link FuncSala},
 * hibernate sessionFactory alratro.
 *
 **/
public class FuncSalaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<FuncSalaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String CODESALA = "codeSala";

        /**
         * The list is rebuilt on each call, so callers may change it freely; its order,
         * codeFuncionario then codeSala, is the order of the colon-joined key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFUNCIONARIO);
            _fields.add(CODESALA);
            return _fields;
        }
    }

    public static FuncSalaIdFieldAttributes FieldAttributes = new FuncSalaIdFieldAttributes();

    @Override
    public FuncSalaIdFieldAttributes getDefinitions() {
        return FuncSalaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations from FK() start with a null path, while those from FuncSala.Relations.id()
         * start at "id", so the same column methods serve both.
         */
        public Relations(String currentPath) {
            super(FuncSalaId.this, currentPath);
        }

        public String CODEFUNCIONARIO() {
            return buildPath("codeFuncionario");
        }

        public String CODESALA() {
            return buildPath("codeSala");
        }

    }

    private static FuncSalaId dummyObj = new FuncSalaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<FuncSalaId> getDataSet() {
        return FuncSalaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<FuncSalaId> getDataSetInstance() {
        return new HibernateDataSet(FuncSalaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case; unknown names yield null.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            return this.codeFuncionario;
        if ("codeSala".equalsIgnoreCase(attributeName))
            return this.codeSala;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast to Long, so passing an Integer or a String throws ClassCastException;
        // a null value clears the part.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = (Long) attributeValue;
        if ("codeSala".equalsIgnoreCase(attributeName))
            this.codeSala = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return FuncSalaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return FuncSalaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (FuncSalaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; other names are read through
        // getAttribute and trimmed, with null becoming "". A null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeFuncionario;
    private Long codeSala;
    private static java.util.List<String> pkFieldList;

    public FuncSalaId() {
    }

    public FuncSalaId(Long codeFuncionario, Long codeSala) {
        this.codeFuncionario = codeFuncionario;
        this.codeSala = codeSala;
    }

    public Long getCodeFuncionario() {
        return this.codeFuncionario;
    }

    public FuncSalaId setCodeFuncionario(Long codeFuncionario) {
        this.codeFuncionario = codeFuncionario;
        return this;
    }

    public Long getCodeSala() {
        return this.codeSala;
    }

    public FuncSalaId setCodeSala(Long codeSala) {
        this.codeSala = codeSala;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts in Fields order with ':', so codeFuncionario 5 and codeSala 12 give
        // "5:12". An empty second part still gets its colon, giving "5:", but the colon depends on
        // the buffer already holding text, so an empty first part with codeSala 12 gives just
        // "12".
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
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // With parts 5 and 12 hashCode is 23470, hex 5bae, so this yields
        // "pt.bratevex.alratro.model.data.csh.FuncSalaId@5bae [codeFuncionario='5' codeSala='12'
        // ]".
        buffer.append(Fields.CODEFUNCIONARIO).append("='").append(getCodeFuncionario()).append("' ");
        buffer.append(Fields.CODESALA).append("='").append(getCodeSala()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen at compile time when the argument's static type is FuncSalaId. It
     * compares toString text, which is built from the class name, the value-based hashCode and
     * both parts. A null argument throws NullPointerException.
     */
    public boolean equals(FuncSalaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Value equality: both parts are compared null-safely with Objects.equals, so two objects
        // holding the same Longs are equal, and a subclass instance passes the instanceof test.
        if (this == other)
            return true;
        if (!(other instanceof FuncSalaId))
            return false;
        FuncSalaId castOther = (FuncSalaId) other;
        return java.util.Objects.equals(this.codeFuncionario, castOther.codeFuncionario)
            && java.util.Objects.equals(this.codeSala, castOther.codeSala);
    }

    @Override
    public int hashCode() {
        // Mixes both parts with the 17/37 scheme, counting null as 0. For 5 and 12: 37*17+5 = 634,
        // then 37*634+12 = 23470. Equal parts always give equal hashes, which keeps this
        // consistent with equals.
        int result = 17;
        result = 37 * result + (this.codeFuncionario == null ? 0 : this.codeFuncionario.hashCode());
        result = 37 * result + (this.codeSala == null ? 0 : this.codeSala.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeSala".equalsIgnoreCase(attributeName))
            this.codeSala = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
