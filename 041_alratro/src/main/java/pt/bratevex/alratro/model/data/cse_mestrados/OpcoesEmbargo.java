/*
 * Maps one row of the OpcoesEmbargo table of the alratro Hibernate session factory to a bean with
 * a Long id and six String columns, and lets generic code read and write those columns by name.
 * The name lookups in getAttributeNoGraphNavigation, setAttribute and setAttributeFromString all
 * ignore case and use the seven names listed in Fields, while the typed setters return the bean
 * itself for chaining. The shared FieldAttributes definitions and the lazily built primary-key
 * list feed getDataSetInstance, which combines them with the session factory into a
 * HibernateDataSet. Relations, reached through FK(), yields a criteria path string for each
 * column.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table OpcoesEmbargo,
 * hibernate sessionFactory alratro.
 *
 **/
public class OpcoesEmbargo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OpcoesEmbargo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String NOME = "nome";
        public static final String DESCRICAO = "descricao";
        public static final String NOMEEN = "nomeEn";
        public static final String DESCRICAOEN = "descricaoEn";
        public static final String OBRIGAANEXACAODOCUMENTO = "obrigaAnexacaoDocumento";
        public static final String OBRIGAJUSTIFICACAO = "obrigaJustificacao";

        /**
         * Builds a new list on every call, in the same order as the constants above, so a caller
         * may change the returned list without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NOME);
            _fields.add(DESCRICAO);
            _fields.add(NOMEEN);
            _fields.add(DESCRICAOEN);
            _fields.add(OBRIGAANEXACAODOCUMENTO);
            _fields.add(OBRIGAJUSTIFICACAO);
            return _fields;
        }
    }

    /**
     * One static definitions object shared by every bean; getDefinitions and getDataSetInstance
     * both hand out this same instance rather than creating one.
     */
    public static OpcoesEmbargoFieldAttributes FieldAttributes = new OpcoesEmbargoFieldAttributes();

    @Override
    public OpcoesEmbargoFieldAttributes getDefinitions() {
        return OpcoesEmbargo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is tied to an enclosing OpcoesEmbargo; that
         * instance and currentPath are passed to AbstractRelations, and the column methods below
         * build their paths through it.
         */
        public Relations(String currentPath) {
            super(OpcoesEmbargo.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String NOMEEN() {
            return buildPath("nomeEn");
        }

        public String DESCRICAOEN() {
            return buildPath("descricaoEn");
        }

        public String OBRIGAANEXACAODOCUMENTO() {
            return buildPath("obrigaAnexacaoDocumento");
        }

        public String OBRIGAJUSTIFICACAO() {
            return buildPath("obrigaJustificacao");
        }

    }

    /**
     * Exists only to act as the enclosing object for the Relations that FK() creates; it is built
     * once during class initialization.
     */
    private static OpcoesEmbargo dummyObj = new OpcoesEmbargo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, whereas the nested Relations built in Orientador
        // receive a path produced by buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<OpcoesEmbargo> getDataSet() {
        return OpcoesEmbargo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OpcoesEmbargo> getDataSetInstance() {
        // Builds a new data set on each call from the session factory named alratro, the key names
        // joined with commas (here just id) and the shared FieldAttributes.
        return new HibernateDataSet(OpcoesEmbargo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Each test ignores case, so NOME and nome both return the nome field. An unknown name returns
     * null, which is the same result as a known column whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("nomeEn".equalsIgnoreCase(attributeName))
            return this.nomeEn;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            return this.descricaoEn;
        if ("obrigaAnexacaoDocumento".equalsIgnoreCase(attributeName))
            return this.obrigaAnexacaoDocumento;
        if ("obrigaJustificacao".equalsIgnoreCase(attributeName))
            return this.obrigaJustificacao;
        return null;
    }

    /**
     * Casts the value to the column's type, Long for id and String for the rest, so a value of
     * another type raises ClassCastException; an unknown name changes nothing. The names are
     * distinct, so at most one of the separate ifs assigns.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("nomeEn".equalsIgnoreCase(attributeName))
            this.nomeEn = (String) attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = (String) attributeValue;
        if ("obrigaAnexacaoDocumento".equalsIgnoreCase(attributeName))
            this.obrigaAnexacaoDocumento = (String) attributeValue;
        if ("obrigaJustificacao".equalsIgnoreCase(attributeName))
            this.obrigaJustificacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on first use and then cached in the static pkFieldList; synchronized stops two
        // first callers from each building a list. Every caller gets the same list object, so
        // changing it changes the key list for all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Puts a comma before every entry except the first; with the single key id the result is
        // just id.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return OpcoesEmbargoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OpcoesEmbargo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, because getPKFieldList holds only id.
        return (OpcoesEmbargo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser. A plain name is read through
        // getAttribute: null becomes an empty string, and any other value is trimmed, so a nome
        // with spaces at both ends comes back without them.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String obrigaAnexacaoDocumento;
    private String obrigaJustificacao;
    private Long id;
    private String nome;
    private String descricao;
    private String nomeEn;
    private String descricaoEn;
    /**
     * Null until the first call to getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public OpcoesEmbargo() {
    }

    public Long getId() {
        return this.id;
    }

    public OpcoesEmbargo setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public OpcoesEmbargo setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public OpcoesEmbargo setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getNomeEn() {
        return this.nomeEn;
    }

    public OpcoesEmbargo setNomeEn(String nomeEn) {
        this.nomeEn = nomeEn;
        return this;
    }

    public String getDescricaoEn() {
        return this.descricaoEn;
    }

    public OpcoesEmbargo setDescricaoEn(String descricaoEn) {
        this.descricaoEn = descricaoEn;
        return this;
    }

    public String getObrigaAnexacaoDocumento() {
        return this.obrigaAnexacaoDocumento;
    }

    public OpcoesEmbargo setObrigaAnexacaoDocumento(String obrigaAnexacaoDocumento) {
        this.obrigaAnexacaoDocumento = obrigaAnexacaoDocumento;
        return this;
    }

    public String getObrigaJustificacao() {
        return this.obrigaJustificacao;
    }

    public OpcoesEmbargo setObrigaJustificacao(String obrigaJustificacao) {
        this.obrigaJustificacao = obrigaJustificacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output starts with the class name, @ and the hex hash code, then gives one
        // name='value' pair per column, with null printed as null; for example, an id of 7 adds
        // id='7' and a space.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.NOMEEN).append("='").append(getNomeEn()).append("' ");
        buffer.append(Fields.DESCRICAOEN).append("='").append(getDescricaoEn()).append("' ");
        buffer.append(Fields.OBRIGAANEXACAODOCUMENTO).append("='").append(getObrigaAnexacaoDocumento()).append("' ");
        buffer.append(Fields.OBRIGAJUSTIFICACAO).append("='").append(getObrigaJustificacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares all seven columns pairwise with sameValue. other must not be null, since its
     * getters are called directly. The parameter type is OpcoesEmbargo, so this method is chosen
     * only when the argument's static type is OpcoesEmbargo.
     */
    public boolean equals(OpcoesEmbargo other) {
        return sameValue(getId(), other.getId()) && sameValue(getNome(), other.getNome())
                && sameValue(getDescricao(), other.getDescricao()) && sameValue(getNomeEn(), other.getNomeEn())
                && sameValue(getDescricaoEn(), other.getDescricaoEn())
                && sameValue(getObrigaAnexacaoDocumento(), other.getObrigaAnexacaoDocumento())
                && sameValue(getObrigaJustificacao(), other.getObrigaJustificacao());
    }

    private static boolean sameValue(Object a, Object b) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first value's
        // equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For id, null or an empty string clears the field; any other value is trimmed and parsed,
        // so 42 with spaces around it becomes 42L. Non-numeric text raises NumberFormatException,
        // and so does text made only of spaces, because the empty test runs before trimming.
        // String columns store the value as given, untrimmed.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("nomeEn".equalsIgnoreCase(attributeName))
            this.nomeEn = attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = attributeValue;
        if ("obrigaAnexacaoDocumento".equalsIgnoreCase(attributeName))
            this.obrigaAnexacaoDocumento = attributeValue;
        if ("obrigaJustificacao".equalsIgnoreCase(attributeName))
            this.obrigaJustificacao = attributeValue;
    }

    public Session getSession() {
        // Asks the named factory for its current session on every call; how that session is scoped
        // is left to the factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
