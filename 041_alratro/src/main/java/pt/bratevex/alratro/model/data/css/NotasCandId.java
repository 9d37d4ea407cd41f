/*
 * Composite key bean for NotasCand, made of codeCandidato (Long), codeLectivo (String) and
 * codeNota (Long). It offers name-based get and set, parsing from text, and value-based equality.
 * Fields.values fixes the order of the three parts. That order is used by getIdAsString, by the
 * owning bean when it builds its key-name list, and when that bean joins or splits the key on ':'.
 * equals(Object) and hashCode depend on exactly the same three fields, so equal keys always share
 * a hash.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link NotasCand},
 * hibernate sessionFactory alratro.
 *
 **/
public class NotasCandId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotasCandId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODENOTA = "codeNota";

        /**
         * Returns a new list on each call, so callers may change it freely; the order
         * codeCandidato, codeLectivo, codeNota is the order of the parts in the ':'-separated key
         * string.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECANDIDATO);
            _fields.add(CODELECTIVO);
            _fields.add(CODENOTA);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and passed to each data set built here.
     */
    public static NotasCandIdFieldAttributes FieldAttributes = new NotasCandIdFieldAttributes();

    @Override
    public NotasCandIdFieldAttributes getDefinitions() {
        return NotasCandId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NotasCandId.this, currentPath);
        }

        /**
         * Each of these returns the path of one key part below this Relations' current path, e.g.
         * reached from the owner as FK().id().CODECANDIDATO().
         */
        public String CODECANDIDATO() {
            return buildPath("codeCandidato");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODENOTA() {
            return buildPath("codeNota");
        }

    }

    /**
     * Shared instance that FK uses as the enclosing object for a new Relations.
     */
    private static NotasCandId dummyObj = new NotasCandId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<NotasCandId> getDataSet() {
        return NotasCandId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotasCandId> getDataSetInstance() {
        return new HibernateDataSet(NotasCandId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of one key part; a name matching none returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            return this.codeCandidato;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeNota".equalsIgnoreCase(attributeName))
            return this.codeNota;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Casts without conversion, so a value of the wrong type, such as an Integer for
        // codeCandidato, throws ClassCastException; unknown names are ignored.
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeNota".equalsIgnoreCase(attributeName))
            this.codeNota = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list on first call under the class lock and returns the same object
        // on every later call.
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
        return NotasCandIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotasCandId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (NotasCandId.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null; dotted names go to the inherited bean-path parser, and
     * others are read through getAttribute and returned trimmed, with null as "".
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

    /**
     * Key parts; equals(Object), hashCode, toString and getIdAsString all read these three fields.
     */
    private Long codeCandidato;
    private String codeLectivo;
    private Long codeNota;
    private static java.util.List<String> pkFieldList;

    public NotasCandId() {
    }

    public NotasCandId(Long codeCandidato, String codeLectivo, Long codeNota) {
        this.codeCandidato = codeCandidato;
        this.codeLectivo = codeLectivo;
        this.codeNota = codeNota;
    }

    public Long getCodeCandidato() {
        return this.codeCandidato;
    }

    public NotasCandId setCodeCandidato(Long codeCandidato) {
        this.codeCandidato = codeCandidato;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public NotasCandId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeNota() {
        return this.codeNota;
    }

    public NotasCandId setCodeNota(Long codeNota) {
        this.codeNota = codeNota;
        return this;
    }

    /**
     * Joins the parts in Fields order with ':', e.g. (5, "L1", 12) gives "5:L1:12", the form
     * NotasCand.setAttributeFromString splits; a separator is written only once the buffer is
     * non-empty, so empty leading parts add no colon.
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
        buffer.append(Fields.CODECANDIDATO).append("='").append(getCodeCandidato()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODENOTA).append("='").append(getCodeNota()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output; since hashCode depends only on the three parts, keys with equal
     * parts print the same text and compare equal here too. A null argument throws
     * NullPointerException.
     */
    public boolean equals(NotasCandId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Identity check first, then an instanceof test that also rejects null, then a null-safe
        // comparison of all three parts.
        if (this == other)
            return true;
        if (!(other instanceof NotasCandId))
            return false;
        NotasCandId castOther = (NotasCandId) other;
        return java.util.Objects.equals(this.codeCandidato, castOther.codeCandidato)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeNota, castOther.codeNota);
    }

    @Override
    public int hashCode() {
        // A 17/37 fold with null parts counted as 0: all parts null give ((17·37)·37)·37 = 861101,
        // and (1L, null, 2L) gives 37·(37·(629+1))+2 = 862472.
        int result = 17;
        result = 37 * result + (this.codeCandidato == null ? 0 : this.codeCandidato.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeNota == null ? 0 : this.codeNota.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty text clears a numeric part; other text is trimmed and parsed, so
        // non-numeric text throws NumberFormatException, and text made only of spaces passes the
        // empty check and then fails to parse. codeLectivo is stored as given, untrimmed.
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeNota".equalsIgnoreCase(attributeName))
            this.codeNota = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current-context session of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
