/*
 * Holds the two Long parts of DisponibilidadeDoc's composite key, campoReferencia and codeDocente.
 * DisponibilidadeDoc uses Fields.values() as its primary-key name list and as the positional order
 * for parsing and printing "a:b" key strings. Parts can be read and set by case-insensitive name,
 * from objects or from strings. equals and hashCode use both parts by value, so equal keys match
 * in hashed collections and Hibernate lookups. FK() builds path Relations from a static dummy
 * instance.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DisponibilidadeDoc},
 * hibernate sessionFactory alratro.
 *
 **/
public class DisponibilidadeDocId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DisponibilidadeDocId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String CODEDOCENTE = "codeDocente";

        /**
         * The order campoReferencia then codeDocente is relied on by DisponibilidadeDoc when it
         * splits or joins "a:b" key strings, so reordering these lines changes how stored strings
         * are read.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPOREFERENCIA);
            _fields.add(CODEDOCENTE);
            return _fields;
        }
    }

    /**
     * Shared static definitions object, returned by every instance's getDefinitions.
     */
    public static DisponibilidadeDocIdFieldAttributes FieldAttributes = new DisponibilidadeDocIdFieldAttributes();

    @Override
    public DisponibilidadeDocIdFieldAttributes getDefinitions() {
        return DisponibilidadeDocId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DisponibilidadeDocId.this, currentPath);
        }

        public String CAMPOREFERENCIA() {
            return buildPath("campoReferencia");
        }

        public String CODEDOCENTE() {
            return buildPath("codeDocente");
        }

    }

    /**
     * Serves only as the enclosing object FK() needs to instantiate the inner Relations class.
     */
    private static DisponibilidadeDocId dummyObj = new DisponibilidadeDocId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DisponibilidadeDocId> getDataSet() {
        return DisponibilidadeDocId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DisponibilidadeDocId> getDataSetInstance() {
        // Builds a fresh data set on each call, passing this class's own key list, which is empty
        // here, so the key argument is "".
        return new HibernateDataSet(DisponibilidadeDocId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive match; an unknown name returns null, just as an unset part would.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            return this.campoReferencia;
        if ("codeDocente".equalsIgnoreCase(attributeName))
            return this.codeDocente;
        return null;
    }

    /**
     * Values must be Long or null, otherwise a ClassCastException is thrown; names that match
     * neither part are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = (Long) attributeValue;
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates an empty list under the class lock; nothing is added, so isCompositePK
        // returns false for this class itself.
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
        return DisponibilidadeDocIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DisponibilidadeDocId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DisponibilidadeDocId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise a null value becomes "" and any
     * other value its trimmed toString, so 17 gives "17".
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

    private Long campoReferencia;
    private Long codeDocente;
    private static java.util.List<String> pkFieldList;

    public DisponibilidadeDocId() {
    }

    public DisponibilidadeDocId(Long campoReferencia, Long codeDocente) {
        this.campoReferencia = campoReferencia;
        this.codeDocente = codeDocente;
    }

    public Long getCampoReferencia() {
        return this.campoReferencia;
    }

    public DisponibilidadeDocId setCampoReferencia(Long campoReferencia) {
        this.campoReferencia = campoReferencia;
        return this;
    }

    public Long getCodeDocente() {
        return this.codeDocente;
    }

    public DisponibilidadeDocId setCodeDocente(Long codeDocente) {
        this.codeDocente = codeDocente;
        return this;
    }

    /**
     * Joins both parts with ':'. For example, campoReferencia=4 and codeDocente=17 give "4:17",
     * and a null first part gives just the second part, because no separator follows empty text.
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
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CAMPOREFERENCIA).append("='").append(getCampoReferencia()).append("' ");
        buffer.append(Fields.CODEDOCENTE).append("='").append(getCodeDocente()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equal part values give equal toString output, because hashCode is value-based.
     */
    public boolean equals(DisponibilidadeDocId other) {
        return toString().equals(other.toString());
    }

    /**
     * Identity short-cut first, then a type check, then null-tolerant comparison of both parts.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DisponibilidadeDocId))
            return false;
        DisponibilidadeDocId castOther = (DisponibilidadeDocId) other;
        return java.util.Objects.equals(this.campoReferencia, castOther.campoReferencia)
            && java.util.Objects.equals(this.codeDocente, castOther.codeDocente);
    }

    /**
     * For example, parts 1 and 2 give 17*37+1 = 630, then 630*37+2 = 23,312; null parts contribute
     * 0.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.campoReferencia == null ? 0 : this.campoReferencia.hashCode());
        result = 37 * result + (this.codeDocente == null ? 0 : this.codeDocente.hashCode());
        return result;
    }

    /**
     * Null or "" clears the part, and other text is trimmed and parsed, so " 12 " gives 12.
     * Whitespace-only or non-numeric text throws NumberFormatException because the empty check
     * runs before the trim.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
