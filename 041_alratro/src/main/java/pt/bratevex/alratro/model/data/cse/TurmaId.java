/*
 * Holds the four values that together identify one row mapped through the "alratro" session
 * factory, reachable through chained getters and setters and through name-based access driven by
 * the inherited AbstractBeanRelationsAttributes code. Name lookup, typed setting, string parsing
 * and the colon-joined id text all dispatch on the same four attribute names, mostly compared
 * without regard to case. equals and hashCode combine exactly those four values, so keys with
 * equal parts match as Hibernate composite identifiers and as hash keys. FK() with the inner
 * Relations class builds criteria path strings, and getDataSetInstance ties the class to a
 * HibernateDataSet using TurmaIdFieldAttributes.
 */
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Turma},
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * Each constant equals the literal used in the string comparisons further down; changing
         * one without the other makes Fields.values() name an attribute that the lookups no longer
         * recognise, so reads give null and writes are ignored.
         */
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        public static java.util.List<String> values() {
            // A new list is built on each call, so callers may change it freely; list order
            // differs from declaration order, and it is the list order that getIdAsString follows,
            // putting codeLectivo first.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // in the key's order, as the ids of requests give it
            _fields.add(CODELECTIVO);
            _fields.add(CODEDURACAO);
            _fields.add(CODEDISCIP);
            _fields.add(CODETURMA);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance through getDefinitions and handed to each
     * data set created by getDataSetInstance.
     */
    public static TurmaIdFieldAttributes FieldAttributes = new TurmaIdFieldAttributes();

    @Override
    public TurmaIdFieldAttributes getDefinitions() {
        return TurmaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The inner class needs an enclosing TurmaId; that bean and the starting path are
            // handed to the inherited AbstractRelations constructor.
            super(TurmaId.this, currentPath);
        }

        public String CODEDISCIP() {
            // Each method returns its attribute name combined by the inherited buildPath with the
            // path this Relations was created with.
            return buildPath("codeDiscip");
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
     * Shared instance used by FK() as the enclosing object that creating an inner Relations
     * requires.
     */
    private static TurmaId dummyObj = new TurmaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations over the same dummyObj, started with a null current
        // path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmaId> getDataSet() {
        return TurmaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmaId> getDataSetInstance() {
        // A new data set is created on every call, bound to this class, to the session factory
        // named by SESSION_FACTORY_NAME at call time, to the comma-joined primary key names and to
        // the shared FieldAttributes.
        return new HibernateDataSet(TurmaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case, so "CODETURMA" and "codeTurma" both resolve; an
        // unknown name falls through to null, which callers cannot tell apart from an unset field.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each branch is tested with no else, but the names are distinct, so at most one
        // assignment happens. The value must already have the field's type, or the cast throws
        // ClassCastException; an unknown name changes nothing.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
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
        // The list is created on first call only, and synchronized keeps two threads from both
        // seeing null and installing different lists. Every caller receives the same mutable
        // instance, so anything added to it shows up in getPKFieldListAsString and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Names are joined by commas with no spaces, so a list holding "a" and "b" gives "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The shared list is read at call time, so the answer follows any names later added to it.
        return (TurmaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name containing a dot is resolved by the inherited bean-path parser instead of by this
        // bean's own attributes.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // getAttribute is inherited; null becomes empty text and other values are trimmed, so a
        // codeTurma of " T1 " is reported as "T1".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * All four parts are nullable object types; equals treats two nulls as equal and hashCode
     * counts a null as 0.
     */
    private Long codeDiscip;
    private String codeDuracao;
    private String codeLectivo;
    private String codeTurma;
    private static java.util.List<String> pkFieldList;

    public TurmaId() {
    }

    /**
     * Parameters follow declaration order, not the Fields.values() order; the three String
     * parameters can be swapped without a compile error, so callers must keep positions straight.
     */
    public TurmaId(Long codeDiscip, String codeDuracao, String codeLectivo, String codeTurma) {
        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
        this.codeLectivo = codeLectivo;
        this.codeTurma = codeTurma;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public TurmaId setCodeDiscip(Long codeDiscip) {
        // Setters return this so calls can be chained, e.g. new
        // TurmaId().setCodeLectivo("L").setCodeTurma("T").
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public TurmaId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TurmaId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public TurmaId setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    public String getIdAsString() {
        // Parts follow Fields.values() order joined by ':'. A separator is added only once
        // something has been written, so codeLectivo "L", codeDuracao "D", codeDiscip 5 and
        // codeTurma "T" give "L:D:5:T", while a null codeLectivo gives "D:5:T".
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
        // The hex hash is the value-based hashCode below, so equal ids print identically; each
        // value is quoted and a null field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmaId other) {
        // This is an overload, not an override: it is chosen only when the argument's static type
        // is TurmaId, and it compares the toString texts, which agree when class, hash and all
        // four printed values agree.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TurmaId))
            return false;
        TurmaId castOther = (TurmaId) other;
        // Objects.equals treats two nulls as equal, so partly filled ids compare field by field
        // without a NullPointerException; the instanceof test also accepts subclasses.
        return java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeTurma, castOther.codeTurma);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal ids always hash equally. Example:
        // codeDiscip 1 with the rest null gives 17*37+1 = 630, then 630*37 = 23310, 862470 and
        // finally 31911390.
        int result = 17;
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeTurma == null ? 0 : this.codeTurma.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For the Long part, null or empty text gives null, and other text is trimmed then parsed,
        // so " 42 " becomes 42; non-numeric text makes Long.valueOf throw NumberFormatException.
        // String parts are stored exactly as given, untrimmed.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
    }

    public Session getSession() {
        // The factory is looked up by name on every call, so a change to SESSION_FACTORY_NAME
        // affects later sessions.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
