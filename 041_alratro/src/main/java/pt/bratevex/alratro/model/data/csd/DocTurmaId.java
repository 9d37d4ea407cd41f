/*
 * Holds the six-part composite key of a DocTurma row and exposes it to a generic bean framework by
 * name. Fields lists the names in key order. getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString read and write fields by case-insensitive name, and Relations turns the
 * names into criteria paths. getIdAsString joins the values with ':' in Fields order, while
 * toString lists them in declaration order. equals(Object) and hashCode compare all six values,
 * and two nulls count as a match. Data-set and session access both use the factory named by
 * SESSION_FACTORY_NAME, read at each call.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DocTurma},
 * hibernate sessionFactory alratro.
 *
 **/
public class DocTurmaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocTurmaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDOCTURMA = "codeDocTurma";
        public static final String CODEDOCENTE = "codeDocente";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        /**
         * Builds a new list on each call, so a caller's changes do not reach later calls. The
         * order here, not the declaration order above, fixes the position of each value in
         * getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // in the key's order, as the ids of requests give it
            _fields.add(CODEDOCTURMA);
            _fields.add(CODELECTIVO);
            _fields.add(CODEDURACAO);
            _fields.add(CODEDOCENTE);
            _fields.add(CODEDISCIP);
            _fields.add(CODETURMA);
            return _fields;
        }
    }

    /**
     * Shared attribute definitions for every instance. Creating it loads
     * DocTurmaIdFieldAttributes, whose static block builds the six definitions first.
     */
    public static DocTurmaIdFieldAttributes FieldAttributes = new DocTurmaIdFieldAttributes();

    @Override
    public DocTurmaIdFieldAttributes getDefinitions() {
        return DocTurmaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is handed to the inherited AbstractRelations along with this key instance.
         * Each method below passes its attribute name to the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(DocTurmaId.this, currentPath);
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEDOCTURMA() {
            return buildPath("codeDocTurma");
        }

        public String CODEDOCENTE() {
            return buildPath("codeDocente");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODETURMA() {
            return buildPath("codeTurma");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so FK builds it from this one
     * static instance instead of creating a bean per call.
     */
    private static DocTurmaId dummyObj = new DocTurmaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null path, whereas a parent bean's Relations hands in a path it has already
        // built, as DocenteUc does for its id.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocTurmaId> getDataSet() {
        return DocTurmaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocTurmaId> getDataSetInstance() {
        // Each call creates a new HibernateDataSet bound to the factory named by
        // SESSION_FACTORY_NAME, together with the shared FieldAttributes. The key-name string it
        // passes is empty here unless a caller has added names to the list that getPKFieldList
        // returns.
        return new HibernateDataSet(DocTurmaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively, so "CODEDISCIP" finds codeDiscip. Any other name,
     * dotted paths included, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeDocTurma".equalsIgnoreCase(attributeName))
            return this.codeDocTurma;
        if ("codeDocente".equalsIgnoreCase(attributeName))
            return this.codeDocente;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        return null;
    }

    /**
     * The value must already have the field's type: a Long for the three numeric codes and a
     * String for the rest, or the cast throws ClassCastException. null clears the field and
     * unknown names are ignored. At most one branch matches, since the names differ.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeDocTurma".equalsIgnoreCase(attributeName))
            this.codeDocTurma = (Long) attributeValue;
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create a single list. The same mutable list
        // goes to every caller, and nothing in this class adds to it, so it stays empty unless a
        // caller fills it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, e.g. codeDiscip and codeTurma give "codeDiscip,codeTurma".
     * An empty list gives "".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Relays DocTurmaIdFieldAttributes.getDescriptionField, which returns null, so this bean has
     * no description attribute.
     */
    public String getDescriptionField() {
        return DocTurmaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocTurmaId.getPKFieldList();
    }

    /**
     * True only with two or more key names, so with the list empty as above it returns false.
     */
    public boolean isCompositePK() {
        return (DocTurmaId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Other names are read through the inherited
     * getAttribute; null becomes "" and other values are trimmed, e.g. a codeTurma of " T1 " gives
     * "T1". A null name throws NullPointerException at contains.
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

    /** column CD_DISCIP */
    private Long codeDiscip;
    /**
     * Like codeDiscip, codeDocTurma and codeDocente are numeric key parts parsed from text by
     * setAttributeFromString, while the three String parts are stored untrimmed.
     */
    private Long codeDocTurma;
    private Long codeDocente;
    /** column CD_DURACAO */
    private String codeDuracao;
    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column CD_TURMA */
    private String codeTurma;
    /**
     * Created lazily by getPKFieldList and shared by every instance.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * FK's static instance is built with this constructor, and all six parts start null.
     */
    public DocTurmaId() {
    }

    /**
     * Takes the parts in declaration order, codeDiscip first. This differs from the Fields.values
     * order used by getIdAsString, so values read by position from a key string must be reordered
     * before calling it.
     */
    public DocTurmaId(Long codeDiscip, Long codeDocTurma, Long codeDocente, String codeDuracao, String codeLectivo, String codeTurma) {
        this.codeDiscip = codeDiscip;
        this.codeDocTurma = codeDocTurma;
        this.codeDocente = codeDocente;
        this.codeDuracao = codeDuracao;
        this.codeLectivo = codeLectivo;
        this.codeTurma = codeTurma;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * DocTurmaId().setCodeDiscip(12L).setCodeTurma("T1").
     */
    public DocTurmaId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeDocTurma() {
        return this.codeDocTurma;
    }

    public DocTurmaId setCodeDocTurma(Long codeDocTurma) {
        this.codeDocTurma = codeDocTurma;
        return this;
    }

    public Long getCodeDocente() {
        return this.codeDocente;
    }

    public DocTurmaId setCodeDocente(Long codeDocente) {
        this.codeDocente = codeDocente;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public DocTurmaId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public DocTurmaId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public DocTurmaId setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    /**
     * Joins each part's trimmed string form with ':' in Fields.values order and renders null parts
     * as empty. For example, codeDocTurma 5, codeLectivo "L1", codeDuracao "S", codeDocente 12,
     * codeDiscip 34 and codeTurma "T1" give "5:L1:S:12:34:T1". With only codeDocTurma set to 5 the
     * result is "5:::::".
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
        // Starts with the class name and the hex hashCode, then lists the parts in declaration
        // order in quotes; a null part shows as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDOCTURMA).append("='").append(getCodeDocTurma()).append("' ");
        buffer.append(Fields.CODEDOCENTE).append("='").append(getCodeDocente()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Chosen at compile time when the argument's static type is DocTurmaId. It compares toString
     * output, which covers the class name, the hash and all six parts, and it throws
     * NullPointerException when other is null. Calls through an Object-typed reference use
     * equals(Object) below instead.
     */
    public boolean equals(DocTurmaId other) {
        return toString().equals(other.toString());
    }

    /**
     * Compares all six parts with Objects.equals, so two null parts match. hashCode below uses the
     * same six parts, so equal keys always get equal hash codes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DocTurmaId))
            return false;
        DocTurmaId castOther = (DocTurmaId) other;
        return java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDocTurma, castOther.codeDocTurma)
            && java.util.Objects.equals(this.codeDocente, castOther.codeDocente)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeTurma, castOther.codeTurma);
    }

    /**
     * Starts at 17 and, for each part in declaration order, multiplies by 37 and adds the part's
     * hash, or 0 for null; int overflow wraps silently. For example, codeDiscip 1 gives 17·37+1 =
     * 630 before the remaining five steps.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDocTurma == null ? 0 : this.codeDocTurma.hashCode());
        result = 37 * result + (this.codeDocente == null ? 0 : this.codeDocente.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeTurma == null ? 0 : this.codeTurma.hashCode());
        return result;
    }

    /**
     * For numeric parts, null or "" clears the field; otherwise the trimmed text goes to
     * Long.valueOf, so "12 " gives 12 while "abc" or a blank " " throws NumberFormatException.
     * String parts are stored exactly as given, spaces and "" included.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDocTurma".equalsIgnoreCase(attributeName))
            this.codeDocTurma = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
    }

    /**
     * Returns the current Session of the named factory. Which session that is depends on how the
     * factory's current-session context is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
