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

        public static final String OBRIGAANEXACAODOCUMENTO = "obrigaAnexacaoDocumento";
        public static final String OBRIGAJUSTIFICACAO = "obrigaJustificacao";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(OBRIGAANEXACAODOCUMENTO);
            _fields.add(OBRIGAJUSTIFICACAO);
            return _fields;
        }
    }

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

        public Relations(String currentPath) {
            super(OpcoesEmbargo.this, currentPath);
        }

        public String OBRIGAANEXACAODOCUMENTO() {
            return buildPath("obrigaAnexacaoDocumento");
        }

        public String OBRIGAJUSTIFICACAO() {
            return buildPath("obrigaJustificacao");
        }

    }

    private static OpcoesEmbargo dummyObj = new OpcoesEmbargo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<OpcoesEmbargo> getDataSet() {
        return OpcoesEmbargo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OpcoesEmbargo> getDataSetInstance() {
        return new HibernateDataSet(OpcoesEmbargo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("obrigaAnexacaoDocumento".equalsIgnoreCase(attributeName))
            return this.obrigaAnexacaoDocumento;
        if ("obrigaJustificacao".equalsIgnoreCase(attributeName))
            return this.obrigaJustificacao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("obrigaAnexacaoDocumento".equalsIgnoreCase(attributeName))
            this.obrigaAnexacaoDocumento = (String) attributeValue;
        if ("obrigaJustificacao".equalsIgnoreCase(attributeName))
            this.obrigaJustificacao = (String) attributeValue;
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
        return OpcoesEmbargoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OpcoesEmbargo.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (OpcoesEmbargo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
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
    private static java.util.List<String> pkFieldList;

    public OpcoesEmbargo() {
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.OBRIGAANEXACAODOCUMENTO).append("='").append(getObrigaAnexacaoDocumento()).append("' ");
        buffer.append(Fields.OBRIGAJUSTIFICACAO).append("='").append(getObrigaJustificacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(OpcoesEmbargo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("obrigaAnexacaoDocumento".equalsIgnoreCase(attributeName))
            this.obrigaAnexacaoDocumento = attributeValue;
        if ("obrigaJustificacao".equalsIgnoreCase(attributeName))
            this.obrigaJustificacao = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
