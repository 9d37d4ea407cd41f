/*
 * Maps a Hibernate entity from the "alratro" session factory with two Long columns,
 * idDocumentoDigital and numberRequisicao, and three relations to PedidoRequisicoes,
 * TableDocumentos and TableSituacaoRequisicao. Values are read by name in
 * getAttributeNoGraphNavigation and written through setAttribute for typed objects or
 * setAttributeFromString for text. Dotted names such as "tableDocumentos.x" are forwarded to the
 * related bean, which is created if it is still null. The Relations inner class, reached through
 * FK(), yields criteria paths for each relation and column. numberRequisicao is the sole primary
 * key, and getDataSetInstance passes that key and the shared FieldAttributes to a new
 * HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.documentos;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table RequisicaoDocumentos,
 * hibernate sessionFactory alratro.
 *
 **/
public class RequisicaoDocumentos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RequisicaoDocumentos>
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
         * Fields.NUMBERREQUISICAO is also the key name in getPKFieldList, and IDDOCUMENTODIGITAL
         * and NUMBERREQUISICAO label the values printed by toString.
         */
        public static final String IDDOCUMENTODIGITAL = "idDocumentoDigital";
        public static final String NUMBERREQUISICAO = "numberRequisicao";
        public static final String PEDIDOREQUISICOES = "pedidoRequisicoes";
        public static final String TABLEDOCUMENTOS = "tableDocumentos";
        public static final String TABLESITUACAOREQUISICAO = "tableSituacaoRequisicao";

        public static java.util.List<String> values() {
            // Lists only the two Long columns; the three relation names are left out.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDDOCUMENTODIGITAL);
            _fields.add(NUMBERREQUISICAO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every dataset this
     * class creates.
     */
    public static RequisicaoDocumentosFieldAttributes FieldAttributes = new RequisicaoDocumentosFieldAttributes();

    @Override
    public RequisicaoDocumentosFieldAttributes getDefinitions() {
        return RequisicaoDocumentos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(RequisicaoDocumentos.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway bean only to construct its inner Relations. The
         * current path is extended with the relation name, so calls can chain into that bean's own
         * paths.
         */
        public pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes.Relations pedidoRequisicoes() {
            pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes c = new pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes();
            return c.new Relations(buildPath("pedidoRequisicoes"));
        }

        public pt.bratevex.alratro.model.data.documentos.TableDocumentos.Relations tableDocumentos() {
            pt.bratevex.alratro.model.data.documentos.TableDocumentos c = new pt.bratevex.alratro.model.data.documentos.TableDocumentos();
            return c.new Relations(buildPath("tableDocumentos"));
        }

        public pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao.Relations tableSituacaoRequisicao() {
            pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao c = new pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao();
            return c.new Relations(buildPath("tableSituacaoRequisicao"));
        }

        /**
         * Column methods end a chain by returning the built path string for that column instead of
         * another Relations object.
         */
        public String IDDOCUMENTODIGITAL() {
            return buildPath("idDocumentoDigital");
        }

        public String NUMBERREQUISICAO() {
            return buildPath("numberRequisicao");
        }

    }

    /**
     * Gives the static FK() an outer instance with which to build the non-static Relations class.
     */
    private static RequisicaoDocumentos dummyObj = new RequisicaoDocumentos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the starting point of a chain of relation and column
        // calls.
        return dummyObj.new Relations(null);
    }

    public IDataSet<RequisicaoDocumentos> getDataSet() {
        return RequisicaoDocumentos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RequisicaoDocumentos> getDataSetInstance() {
        // A new dataset is built on each call, keyed by the "numberRequisicao" string from
        // getPKFieldListAsString.
        return new HibernateDataSet(RequisicaoDocumentos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each name is compared ignoring case, in a fixed order; a name that matches none of them
        // yields null.
        if ("idDocumentoDigital".equalsIgnoreCase(attributeName))
            return this.idDocumentoDigital;
        if ("numberRequisicao".equalsIgnoreCase(attributeName))
            return this.numberRequisicao;
        if ("pedidoRequisicoes".equalsIgnoreCase(attributeName))
            return this.pedidoRequisicoes;
        if ("tableDocumentos".equalsIgnoreCase(attributeName))
            return this.tableDocumentos;
        if ("tableSituacaoRequisicao".equalsIgnoreCase(attributeName))
            return this.tableSituacaoRequisicao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every check runs in turn with no early return, and at most one matches a given name.
        // Bare relation names replace the object through a cast that throws ClassCastException for
        // a wrong type. Prefixed names, matched case-sensitively, create the related bean if it is
        // null and forward the remainder after the first dot, so "tableDocumentos.a.b" passes
        // "a.b".
        if ("pedidoRequisicoes".equalsIgnoreCase(attributeName))
            this.pedidoRequisicoes = (pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("pedidoRequisicoes.")) {
            if (this.pedidoRequisicoes == null)
                this.pedidoRequisicoes = new pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes();
            this.pedidoRequisicoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDocumentos".equalsIgnoreCase(attributeName))
            this.tableDocumentos = (pt.bratevex.alratro.model.data.documentos.TableDocumentos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDocumentos.")) {
            if (this.tableDocumentos == null)
                this.tableDocumentos = new pt.bratevex.alratro.model.data.documentos.TableDocumentos();
            this.tableDocumentos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSituacaoRequisicao".equalsIgnoreCase(attributeName))
            this.tableSituacaoRequisicao = (pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSituacaoRequisicao.")) {
            if (this.tableSituacaoRequisicao == null)
                this.tableSituacaoRequisicao = new pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao();
            this.tableSituacaoRequisicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The Long columns take only Long values: an Integer such as 5 fails the cast with
        // ClassCastException, while null is accepted and clears the column.
        if ("idDocumentoDigital".equalsIgnoreCase(attributeName))
            this.idDocumentoDigital = (Long) attributeValue;
        if ("numberRequisicao".equalsIgnoreCase(attributeName))
            this.numberRequisicao = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily, once, under the class lock, with numberRequisicao as the only key; the
        // same list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.NUMBERREQUISICAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key this yields "numberRequisicao"; more keys would be separated by
        // commas.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return RequisicaoDocumentosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RequisicaoDocumentos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false while the key list holds its single name.
        return (RequisicaoDocumentos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser. Otherwise a null value becomes "" and any
        // other value is trimmed, so Long 15 gives "15". A null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Backing fields, read and written by the name-based accessors above and by the fluent setters
     * below.
     */
    private Long idDocumentoDigital;
    private Long numberRequisicao;
    private pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes pedidoRequisicoes;
    private pt.bratevex.alratro.model.data.documentos.TableDocumentos tableDocumentos;
    private pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao tableSituacaoRequisicao;
    private static java.util.List<String> pkFieldList;

    public RequisicaoDocumentos() {
    }

    public Long getIdDocumentoDigital() {
        return this.idDocumentoDigital;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * RequisicaoDocumentos().setNumberRequisicao(1L).setIdDocumentoDigital(2L).
     */
    public RequisicaoDocumentos setIdDocumentoDigital(Long idDocumentoDigital) {
        this.idDocumentoDigital = idDocumentoDigital;
        return this;
    }

    public Long getNumberRequisicao() {
        return this.numberRequisicao;
    }

    public RequisicaoDocumentos setNumberRequisicao(Long numberRequisicao) {
        this.numberRequisicao = numberRequisicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes getPedidoRequisicoes() {
        return this.pedidoRequisicoes;
    }

    public RequisicaoDocumentos setPedidoRequisicoes(pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes pedidoRequisicoes) {
        this.pedidoRequisicoes = pedidoRequisicoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.documentos.TableDocumentos getTableDocumentos() {
        return this.tableDocumentos;
    }

    public RequisicaoDocumentos setTableDocumentos(pt.bratevex.alratro.model.data.documentos.TableDocumentos tableDocumentos) {
        this.tableDocumentos = tableDocumentos;
        return this;
    }

    public pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao getTableSituacaoRequisicao() {
        return this.tableSituacaoRequisicao;
    }

    public RequisicaoDocumentos setTableSituacaoRequisicao(pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao tableSituacaoRequisicao) {
        this.tableSituacaoRequisicao = tableSituacaoRequisicao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the two Long columns are written and the relations are left out; idDocumentoDigital
        // 7 with no numberRequisicao gives "[idDocumentoDigital='7' numberRequisicao='null' ]"
        // after the class name and hash.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDDOCUMENTODIGITAL).append("='").append(getIdDocumentoDigital()).append("' ");
        buffer.append(Fields.NUMBERREQUISICAO).append("='").append(getNumberRequisicao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object). The compared text includes hashCode(), so
     * beans with the same column values match only if their hash codes also match. A null argument
     * throws NullPointerException.
     */
    public boolean equals(RequisicaoDocumentos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only prefixed relation names are handled here, by creating the related bean if needed
        // and forwarding the rest after the first dot. Bare relation names such as
        // "tableDocumentos" match no branch and leave the bean unchanged.
        if (attributeName != null && attributeName.startsWith("pedidoRequisicoes.")) {
            if (this.pedidoRequisicoes == null)
                this.pedidoRequisicoes = new pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes();
            this.pedidoRequisicoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDocumentos.")) {
            if (this.tableDocumentos == null)
                this.tableDocumentos = new pt.bratevex.alratro.model.data.documentos.TableDocumentos();
            this.tableDocumentos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSituacaoRequisicao.")) {
            if (this.tableSituacaoRequisicao == null)
                this.tableSituacaoRequisicao = new pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao();
            this.tableSituacaoRequisicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("idDocumentoDigital".equalsIgnoreCase(attributeName))
            this.idDocumentoDigital = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRequisicao".equalsIgnoreCase(attributeName))
            this.numberRequisicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the named factory, so Hibernate's
        // current-session setup must be in place.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
