/*
 * Holds the seven-part composite key of AlunosSdDoc and exposes it through the same
 * attribute-by-name interface as the table beans. Fields.values() fixes the order codeAluno,
 * codeCurso, codeFonte, codeIdioma, codeLectivo, idImpressao, numberCiclo. That order drives
 * getIdAsString and, in AlunosSdDoc, both the ':'-joined text form of the key and its parsing.
 * equals(Object) and hashCode cover all seven fields with null-aware checks. The typed setters
 * return this for chaining, and the text setters turn empty input into null.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AlunosSdDoc},
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunosSdDocId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunosSdDocId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEFONTE = "codeFonte";
        public static final String CODEIDIOMA = "codeIdioma";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String IDIMPRESSAO = "idImpressao";
        public static final String NUMBERCICLO = "numberCiclo";

        /**
         * A fresh list is built on each call, so callers may change it freely. Reordering the adds
         * here changes the key's text form in getIdAsString and in AlunosSdDoc.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(CODEFONTE);
            _fields.add(CODEIDIOMA);
            _fields.add(CODELECTIVO);
            _fields.add(IDIMPRESSAO);
            _fields.add(NUMBERCICLO);
            return _fields;
        }
    }

    /**
     * The shared definitions instance that getDefinitions returns for every key bean.
     */
    public static AlunosSdDocIdFieldAttributes FieldAttributes = new AlunosSdDocIdFieldAttributes();

    @Override
    public AlunosSdDocIdFieldAttributes getDefinitions() {
        return AlunosSdDocId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AlunosSdDocId.this, currentPath);
        }

        /**
         * Each of these methods passes one key field name to buildPath; when reached through
         * AlunosSdDoc.Relations.id(), the result is that field's path beneath the id attribute.
         */
        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEFONTE() {
            return buildPath("codeFonte");
        }

        public String CODEIDIOMA() {
            return buildPath("codeIdioma");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String IDIMPRESSAO() {
            return buildPath("idImpressao");
        }

        public String NUMBERCICLO() {
            return buildPath("numberCiclo");
        }

    }

    /**
     * The enclosing instance that FK() needs to create the inner Relations class.
     */
    private static AlunosSdDocId dummyObj = new AlunosSdDocId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunosSdDocId> getDataSet() {
        return AlunosSdDocId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunosSdDocId> getDataSetInstance() {
        // The key string comes from this class's own primary-key list, which it leaves empty, so
        // the string is "".
        return new HibernateDataSet(AlunosSdDocId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each field name matches case-insensitively; unknown or dotted names give null.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeFonte".equalsIgnoreCase(attributeName))
            return this.codeFonte;
        if ("codeIdioma".equalsIgnoreCase(attributeName))
            return this.codeIdioma;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("idImpressao".equalsIgnoreCase(attributeName))
            return this.idImpressao;
        if ("numberCiclo".equalsIgnoreCase(attributeName))
            return this.numberCiclo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs. Values are cast straight to Long, or to String for
        // codeLectivo, so an Integer or a String passed for a Long field throws ClassCastException
        // instead of being converted. Unknown names are ignored.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeFonte".equalsIgnoreCase(attributeName))
            this.codeFonte = (Long) attributeValue;
        if ("codeIdioma".equalsIgnoreCase(attributeName))
            this.codeIdioma = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("idImpressao".equalsIgnoreCase(attributeName))
            this.idImpressao = (Long) attributeValue;
        if ("numberCiclo".equalsIgnoreCase(attributeName))
            this.numberCiclo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock and never filled here, so the key bean
        // reports no key fields of its own; Fields.values() lists the seven names instead.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Names are joined with commas; this class's empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AlunosSdDocIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AlunosSdDocId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false while the key list stays empty.
        return (AlunosSdDocId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null fields become "", which getIdAsString and AlunosSdDoc turn into empty parts of the
        // key text.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_ALUNO */
    private Long codeAluno;
    /** column CD_CURSO */
    private Long codeCurso;
    private Long codeFonte;
    private Long codeIdioma;
    private String codeLectivo;
    private Long idImpressao;
    private Long numberCiclo;
    private static java.util.List<String> pkFieldList;

    public AlunosSdDocId() {
    }

    /**
     * The arguments follow Fields.values() order; codeLectivo is the only String.
     */
    public AlunosSdDocId(Long codeAluno, Long codeCurso, Long codeFonte, Long codeIdioma, String codeLectivo, Long idImpressao, Long numberCiclo) {
        this.codeAluno = codeAluno;
        this.codeCurso = codeCurso;
        this.codeFonte = codeFonte;
        this.codeIdioma = codeIdioma;
        this.codeLectivo = codeLectivo;
        this.idImpressao = idImpressao;
        this.numberCiclo = numberCiclo;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public AlunosSdDocId setCodeAluno(Long codeAluno) {
        // Each setter returns this so key values can be chained, e.g. new
        // AlunosSdDocId().setCodeAluno(5L).setCodeCurso(2L).
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public AlunosSdDocId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeFonte() {
        return this.codeFonte;
    }

    public AlunosSdDocId setCodeFonte(Long codeFonte) {
        this.codeFonte = codeFonte;
        return this;
    }

    public Long getCodeIdioma() {
        return this.codeIdioma;
    }

    public AlunosSdDocId setCodeIdioma(Long codeIdioma) {
        this.codeIdioma = codeIdioma;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public AlunosSdDocId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getIdImpressao() {
        return this.idImpressao;
    }

    public AlunosSdDocId setIdImpressao(Long idImpressao) {
        this.idImpressao = idImpressao;
        return this;
    }

    public Long getNumberCiclo() {
        return this.numberCiclo;
    }

    public AlunosSdDocId setNumberCiclo(Long numberCiclo) {
        this.numberCiclo = numberCiclo;
        return this;
    }

    /**
     * Joins each field's text with ':' in Fields.values() order, e.g. 5, 2, 1, 3, "L1", 7, 1 give
     * "5:2:1:3:L1:7:1". A colon is added only once the buffer is non-empty, so a null codeLectivo
     * gives "5:2:1:3::7:1", but a null codeAluno gives "2:1:3:L1:7:1" with no leading colon.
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
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEFONTE).append("='").append(getCodeFonte()).append("' ");
        buffer.append(Fields.CODEIDIOMA).append("='").append(getCodeIdioma()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.IDIMPRESSAO).append("='").append(getIdImpressao()).append("' ");
        buffer.append(Fields.NUMBERCICLO).append("='").append(getNumberCiclo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload compares toString text. That text holds hashCode(), which depends only on the
     * seven fields, so equal field values give equal text; a null argument throws
     * NullPointerException.
     */
    public boolean equals(AlunosSdDocId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, and any other type, null included, is unequal.
        // Otherwise all seven fields must match, with two nulls counting as equal.
        if (this == other)
            return true;
        if (!(other instanceof AlunosSdDocId))
            return false;
        AlunosSdDocId castOther = (AlunosSdDocId) other;
        return java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeFonte, castOther.codeFonte)
            && java.util.Objects.equals(this.codeIdioma, castOther.codeIdioma)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.idImpressao, castOther.idImpressao)
            && java.util.Objects.equals(this.numberCiclo, castOther.numberCiclo);
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares with the 17/37 scheme, counting null as
        // 0, so equal keys hash alike. E.g. codeAluno 5 gives 37·17+5 = 634, then codeCurso 2
        // gives 37·634+2 = 23460, and so on, with int overflow wrapping silently.
        int result = 17;
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeFonte == null ? 0 : this.codeFonte.hashCode());
        result = 37 * result + (this.codeIdioma == null ? 0 : this.codeIdioma.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.idImpressao == null ? 0 : this.idImpressao.hashCode());
        result = 37 * result + (this.numberCiclo == null ? 0 : this.numberCiclo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears a numeric field to null, and other text is trimmed and parsed, so " 42
        // " gives 42L. Non-numeric text throws NumberFormatException, as does blank text such as "
        // ", which passes the empty check and only becomes "" after the trim.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeFonte".equalsIgnoreCase(attributeName))
            this.codeFonte = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeIdioma".equalsIgnoreCase(attributeName))
            this.codeIdioma = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // codeLectivo is stored as given, untrimmed, and an empty string stays "" rather than
        // becoming null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("idImpressao".equalsIgnoreCase(attributeName))
            this.idImpressao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberCiclo".equalsIgnoreCase(attributeName))
            this.numberCiclo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the named factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
