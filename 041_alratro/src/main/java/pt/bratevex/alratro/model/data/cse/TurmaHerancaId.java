/*
 * Holds the eight-part composite key of TurmaHeranca, made of five Long codes and three String
 * codes, and exposes it to a generic data layer by attribute name. Name-based reads and writes
 * match names case-insensitively against the eight names listed in Fields, whose order also fixes
 * the layout of getIdAsString. Static members share one TurmaHerancaIdFieldAttributes instance,
 * one lazily created primary-key name list and a placeholder instance used only to create
 * Relations. Data sets and sessions come from the Hibernate session factory named by
 * SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TurmaHeranca},
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmaHerancaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmaHerancaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEAVALIAORI = "codeAvaliaOri";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODEGRUAVAORI = "codeGruAvaOri";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        /**
         * Builds a new list on each call, in declared order; getIdAsString walks this order, so
         * reordering it changes every generated id string.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAVALIA);
            _fields.add(CODEAVALIAORI);
            _fields.add(CODEDISCIP);
            _fields.add(CODEDURACAO);
            _fields.add(CODEGRUAVA);
            _fields.add(CODEGRUAVAORI);
            _fields.add(CODELECTIVO);
            _fields.add(CODETURMA);
            return _fields;
        }
    }

    /**
     * Single shared instance, returned by getDefinitions and handed to every data set made by
     * getDataSetInstance.
     */
    public static TurmaHerancaIdFieldAttributes FieldAttributes = new TurmaHerancaIdFieldAttributes();

    @Override
    public TurmaHerancaIdFieldAttributes getDefinitions() {
        return TurmaHerancaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path is passed with the enclosing instance to the base class; each accessor below
         * gives its attribute name to buildPath, which combines it with that path.
         */
        public Relations(String currentPath) {
            super(TurmaHerancaId.this, currentPath);
        }

        public String CODEAVALIA() {
            return buildPath("codeAvalia");
        }

        public String CODEAVALIAORI() {
            return buildPath("codeAvaliaOri");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODEGRUAVA() {
            return buildPath("codeGruAva");
        }

        public String CODEGRUAVAORI() {
            return buildPath("codeGruAvaOri");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODETURMA() {
            return buildPath("codeTurma");
        }

    }

    /**
     * Placeholder outer instance, needed because Relations is an inner class; its fields stay null
     * and only FK uses it.
     */
    private static TurmaHerancaId dummyObj = new TurmaHerancaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations bound to the shared placeholder, with no starting
        // path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmaHerancaId> getDataSet() {
        return TurmaHerancaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmaHerancaId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, bound to the alratro session factory, the
        // comma-joined primary-key names and the shared attribute definitions.
        return new HibernateDataSet(TurmaHerancaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "CODETURMA" and "codeTurma" both return codeTurma. An
     * unknown name yields null, which looks the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            return this.codeAvalia;
        if ("codeAvaliaOri".equalsIgnoreCase(attributeName))
            return this.codeAvaliaOri;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            return this.codeGruAva;
        if ("codeGruAvaOri".equalsIgnoreCase(attributeName))
            return this.codeGruAvaOri;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        return null;
    }

    /**
     * Assigns only the field whose name matches, ignoring case, and ignores unknown names. The
     * value is cast to the field's type, so an Integer given for codeAvalia throws
     * ClassCastException, while null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = (Long) attributeValue;
        if ("codeAvaliaOri".equalsIgnoreCase(attributeName))
            this.codeAvaliaOri = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = (Long) attributeValue;
        if ("codeGruAvaOri".equalsIgnoreCase(attributeName))
            this.codeGruAvaOri = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty on the first call and then shared by all callers; synchronized so that two
        // threads cannot each create a list. The list is mutable, and the names put in it drive
        // getPKFieldListAsString and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces: a list holding codeAvalia and codeTurma gives
        // "codeAvalia,codeTurma", and an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmaHerancaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmaHerancaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the shared list holds more than one name; zero or one name counts as not
        // composite.
        return (TurmaHerancaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited path parser instead of the direct
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed, so a codeTurma of " T1 "
        // yields "T1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeAvalia;
    private Long codeAvaliaOri;
    private Long codeDiscip;
    private String codeDuracao;
    private Long codeGruAva;
    private Long codeGruAvaOri;
    private String codeLectivo;
    private String codeTurma;
    /**
     * Static and shared by all instances; only getPKFieldList assigns it.
     */
    private static java.util.List<String> pkFieldList;

    public TurmaHerancaId() {
    }

    /**
     * Takes the parts in the same alphabetical order as Fields.values(). Several neighbouring
     * parameters share a type, so swapping two Long arguments still compiles.
     */
    public TurmaHerancaId(Long codeAvalia, Long codeAvaliaOri, Long codeDiscip, String codeDuracao, Long codeGruAva, Long codeGruAvaOri, String codeLectivo, String codeTurma) {
        this.codeAvalia = codeAvalia;
        this.codeAvaliaOri = codeAvaliaOri;
        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
        this.codeGruAva = codeGruAva;
        this.codeGruAvaOri = codeGruAvaOri;
        this.codeLectivo = codeLectivo;
        this.codeTurma = codeTurma;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * TurmaHerancaId().setCodeAvalia(1L).setCodeTurma("A").
     */
    public TurmaHerancaId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeAvaliaOri() {
        return this.codeAvaliaOri;
    }

    public TurmaHerancaId setCodeAvaliaOri(Long codeAvaliaOri) {
        this.codeAvaliaOri = codeAvaliaOri;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public TurmaHerancaId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public TurmaHerancaId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public TurmaHerancaId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    public Long getCodeGruAvaOri() {
        return this.codeGruAvaOri;
    }

    public TurmaHerancaId setCodeGruAvaOri(Long codeGruAvaOri) {
        this.codeGruAvaOri = codeGruAvaOri;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TurmaHerancaId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public TurmaHerancaId setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Each part is rendered through getAttributeAsString, so values are trimmed and nulls
        // become empty, and parts are separated by ':'. With codeAvalia 1, codeAvaliaOri 2,
        // codeDiscip 3, codeDuracao "S", codeGruAva 4, codeGruAvaOri 5, codeLectivo "L" and
        // codeTurma "T", the result is "1:2:3:S:4:5:L:T".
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
        // The prefix is the hex form of hashCode, which is computed from the eight fields, so
        // instances with equal fields print identical strings. Null parts print as 'null' inside
        // the quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODEAVALIAORI).append("='").append(getCodeAvaliaOri()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append(Fields.CODEGRUAVAORI).append("='").append(getCodeGruAvaOri()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is TurmaHerancaId, and it
     * compares the full toString forms. A null argument throws NullPointerException.
     */
    public boolean equals(TurmaHerancaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TurmaHerancaId))
            return false;
        TurmaHerancaId castOther = (TurmaHerancaId) other;
        // Two keys are equal only when all eight parts are equal, and two nulls in the same part
        // count as equal.
        return java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeAvaliaOri, castOther.codeAvaliaOri)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva)
            && java.util.Objects.equals(this.codeGruAvaOri, castOther.codeGruAvaOri)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeTurma, castOther.codeTurma);
    }

    @Override
    public int hashCode() {
        // Folds the eight parts in the same order as equals, multiplying by 37 at each step and
        // counting a null part as 0. Equal keys therefore always give equal hash codes, and int
        // overflow simply wraps.
        int result = 17;
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeAvaliaOri == null ? 0 : this.codeAvaliaOri.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        result = 37 * result + (this.codeGruAvaOri == null ? 0 : this.codeGruAvaOri.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeTurma == null ? 0 : this.codeTurma.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For a Long part, null or "" clears the field, and any other text is trimmed and parsed,
        // so " 42 " becomes 42. Non-numeric text such as "4a" throws NumberFormatException.
        // Whitespace-only text is not treated as empty: it trims to "" and also fails to parse.
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAvaliaOri".equalsIgnoreCase(attributeName))
            this.codeAvaliaOri = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String parts are stored exactly as given, without trimming, and null stays null.
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGruAvaOri".equalsIgnoreCase(attributeName))
            this.codeGruAvaOri = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
    }

    public Session getSession() {
        // Uses getCurrentSession of the alratro factory rather than opening a new session, so the
        // result depends on that factory's current-session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
