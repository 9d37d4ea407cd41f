/*
 * Bean for rows of T_OCUPACOES. Each row is identified by an OcupacoesId and links to
 * TableModoAula, TableTipoAulaSum and TableTiposOcupacao objects, plus text and Long columns. Code
 * outside reads and writes it by attribute name: setAttribute takes typed values,
 * setAttributeFromString parses text, and both pass dotted names such as "id.x" on to the nested
 * object, creating it when absent. getAttributeAsString("id") and setAttributeFromString("id")
 * turn the key into and back from ':'-joined text in OcupacoesId.Fields order. Static helpers load
 * rows through Hibernate and open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_OCUPACOES,
 * hibernate sessionFactory alratro.
 *
 **/
public class Ocupacoes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Ocupacoes>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DURACAOAULA = "duracaoAula";
        public static final String OBSERVACOES = "observacoes";
        public static final String TABLETIPOSOCUPACAOID = "tableTiposOcupacaoId";
        public static final String TABLEMODOAULA = "tableModoAula";
        public static final String TABLETIPOAULASUM = "tableTipoAulaSum";
        public static final String TABLETIPOSOCUPACAO = "tableTiposOcupacao";
        public static final String ID = "id";
        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String DATEOCUPACAO = "dateOcupacao";
        public static final String NUMBEROCUPACAO = "numberOcupacao";

        /**
         * Returns only duracaoAula, observacoes and tableTiposOcupacaoId, the same three
         * attributes that toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DURACAOAULA);
            _fields.add(OBSERVACOES);
            _fields.add(TABLETIPOSOCUPACAOID);
            return _fields;
        }
    }

    /**
     * Shared by all instances through getDefinitions.
     */
    public static OcupacoesFieldAttributes FieldAttributes = new OcupacoesFieldAttributes();

    @Override
    public OcupacoesFieldAttributes getDefinitions() {
        return Ocupacoes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Ocupacoes.this, currentPath);
        }

        /**
         * Each navigation method makes a throwaway target bean only to host that bean's inner
         * Relations. It passes this path extended by the attribute name, so calls chain; for
         * example, FK().id() continues from "id".
         */
        public OcupacoesId.Relations id() {
            OcupacoesId c = new OcupacoesId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID() returns the path text itself, while id() returns a Relations for going deeper.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csh.TableModoAula.Relations tableModoAula() {
            pt.bratevex.alratro.model.data.csh.TableModoAula c = new pt.bratevex.alratro.model.data.csh.TableModoAula();
            return c.new Relations(buildPath("tableModoAula"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.Relations tableTipoAulaSum() {
            pt.bratevex.alratro.model.data.csd.TableTipoAulaSum c = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            return c.new Relations(buildPath("tableTipoAulaSum"));
        }

        public pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.Relations tableTiposOcupacao() {
            pt.bratevex.alratro.model.data.csh.TableTiposOcupacao c = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            return c.new Relations(buildPath("tableTiposOcupacao"));
        }

        public String DURACAOAULA() {
            return buildPath("duracaoAula");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String TABLETIPOSOCUPACAOID() {
            return buildPath("tableTiposOcupacaoId");
        }

    }

    /**
     * Needed because Relations is an inner class; FK is its only user.
     */
    private static Ocupacoes dummyObj = new Ocupacoes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the result the root of criteria paths.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Ocupacoes> getDataSet() {
        return Ocupacoes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Ocupacoes> getDataSetInstance() {
        // Creates a new data set on each call, using the comma-joined OcupacoesId field names as
        // the key list.
        return new HibernateDataSet(Ocupacoes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns direct fields only, matched case-insensitively; dotted paths and unknown names give
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("duracaoAula".equalsIgnoreCase(attributeName))
            return this.duracaoAula;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableModoAula".equalsIgnoreCase(attributeName))
            return this.tableModoAula;
        if ("tableTipoAulaSum".equalsIgnoreCase(attributeName))
            return this.tableTipoAulaSum;
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName))
            return this.tableTiposOcupacao;
        if ("tableTiposOcupacaoId".equalsIgnoreCase(attributeName))
            return this.tableTiposOcupacaoId;
        return null;
    }

    /**
     * Every check is a separate if, not an else-if. No name matches two branches: exact names have
     * no dot and prefixes end in a dot, so "tableTiposOcupacaoId" never reaches the
     * "tableTiposOcupacao." branch.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.OcupacoesId) attributeValue;
        // Prefix checks are case-sensitive, unlike the exact-name checks. The nested object is
        // created when null, so the first dotted write succeeds. split with limit 2 passes on
        // everything after the first dot; for example, "id.a.b" passes "a.b".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.OcupacoesId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableModoAula".equalsIgnoreCase(attributeName))
            this.tableModoAula = (pt.bratevex.alratro.model.data.csh.TableModoAula) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableModoAula.")) {
            if (this.tableModoAula == null)
                this.tableModoAula = new pt.bratevex.alratro.model.data.csh.TableModoAula();
            this.tableModoAula.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoAulaSum".equalsIgnoreCase(attributeName))
            this.tableTipoAulaSum = (pt.bratevex.alratro.model.data.csd.TableTipoAulaSum) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoAulaSum.")) {
            if (this.tableTipoAulaSum == null)
                this.tableTipoAulaSum = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            this.tableTipoAulaSum.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName))
            this.tableTiposOcupacao = (pt.bratevex.alratro.model.data.csh.TableTiposOcupacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposOcupacao.")) {
            if (this.tableTiposOcupacao == null)
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            this.tableTiposOcupacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("duracaoAula".equalsIgnoreCase(attributeName))
            this.duracaoAula = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        // A value of the wrong type throws ClassCastException; unknown names leave the bean
        // unchanged.
        if ("tableTiposOcupacaoId".equalsIgnoreCase(attributeName))
            this.tableTiposOcupacaoId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, from OcupacoesId.Fields.values(), on the first call. Being synchronized,
        // two first callers never both build the list. Later calls return the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : OcupacoesId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Recomputed on every call and passed to HibernateDataSet as the key-column list.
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

    public String getDescriptionField() {
        return OcupacoesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Ocupacoes.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when OcupacoesId contributes more than one key field.
        return (Ocupacoes.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // "id" is matched case-sensitively here. Each key part is joined with ':' in
        // OcupacoesId.Fields order. With a null id every part is empty, and since the separator
        // follows only non-empty text, the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : OcupacoesId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths go to the inherited parser; a null name throws NullPointerException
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
     * Composite key that getAttributeAsString and setAttributeFromString turn into and back from
     * ':'-joined text.
     */
    private OcupacoesId id;
    /** column DURACAO_AULA */
    private String duracaoAula;
    private String observacoes;
    private pt.bratevex.alratro.model.data.csh.TableModoAula tableModoAula;
    private pt.bratevex.alratro.model.data.csd.TableTipoAulaSum tableTipoAulaSum;
    private pt.bratevex.alratro.model.data.csh.TableTiposOcupacao tableTiposOcupacao;
    private Long tableTiposOcupacaoId;
    private static java.util.List<String> pkFieldList;

    public Ocupacoes() {
    }

    public Ocupacoes(OcupacoesId id) {
        this.id = id;
    }

    public OcupacoesId getId() {
        return this.id;
    }

    public Ocupacoes setId(OcupacoesId id) {
        this.id = id;
        return this;
    }

    public String getDuracaoAula() {
        return this.duracaoAula;
    }

    public Ocupacoes setDuracaoAula(String duracaoAula) {
        this.duracaoAula = duracaoAula;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public Ocupacoes setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableModoAula getTableModoAula() {
        return this.tableModoAula;
    }

    public Ocupacoes setTableModoAula(pt.bratevex.alratro.model.data.csh.TableModoAula tableModoAula) {
        this.tableModoAula = tableModoAula;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoAulaSum getTableTipoAulaSum() {
        return this.tableTipoAulaSum;
    }

    public Ocupacoes setTableTipoAulaSum(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum tableTipoAulaSum) {
        this.tableTipoAulaSum = tableTipoAulaSum;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableTiposOcupacao getTableTiposOcupacao() {
        return this.tableTiposOcupacao;
    }

    public Ocupacoes setTableTiposOcupacao(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao tableTiposOcupacao) {
        this.tableTiposOcupacao = tableTiposOcupacao;
        return this;
    }

    public Long getTableTiposOcupacaoId() {
        return this.tableTiposOcupacaoId;
    }

    public Ocupacoes setTableTiposOcupacaoId(Long tableTiposOcupacaoId) {
        this.tableTiposOcupacaoId = tableTiposOcupacaoId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DURACAOAULA).append("='").append(getDuracaoAula()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.TABLETIPOSOCUPACAOID).append("='").append(getTableTiposOcupacaoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so it matches only when the class name, hash code and the three
     * printed fields all match. It is an overload rather than the equals(Object) override, so
     * collections do not call it.
     */
    public boolean equals(Ocupacoes other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses getAttributeAsString("id"). attributeValue must be non-null and hold one
        // ':'-separated part per OcupacoesId field, assigned by position; for a two-field key,
        // "5:3" gives the first field "5" and the second "3". The id is replaced by a new object,
        // not merged.
        if ("id".equals(attributeName)) {
            OcupacoesId newID = new OcupacoesId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : OcupacoesId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names use the same on-demand creation of the nested object as setAttribute, but
        // pass the text on for parsing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.OcupacoesId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableModoAula.")) {
            if (this.tableModoAula == null)
                this.tableModoAula = new pt.bratevex.alratro.model.data.csh.TableModoAula();
            this.tableModoAula.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoAulaSum.")) {
            if (this.tableTipoAulaSum == null)
                this.tableTipoAulaSum = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            this.tableTipoAulaSum.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTiposOcupacao.")) {
            if (this.tableTiposOcupacao == null)
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            this.tableTiposOcupacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableModoAula value is taken as the related row's id. A new TableModoAula with
        // only that attribute set replaces the current one, and null or "" clears it.
        if ("tableModoAula".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableModoAula = null;
            else {
                this.tableModoAula = new pt.bratevex.alratro.model.data.csh.TableModoAula();
                this.tableModoAula.setAttributeFromString("id", attributeValue);
            }
        }
        // The same rule applies, but the value fills codeTipoOcup on a new TableTiposOcupacao.
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTiposOcupacao = null;
            else {
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
                this.tableTiposOcupacao.setAttributeFromString("codeTipoOcup", attributeValue);
            }
        }
        // Text columns are stored as given, without trimming.
        if ("duracaoAula".equalsIgnoreCase(attributeName))
            this.duracaoAula = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("tableTiposOcupacaoId".equalsIgnoreCase(attributeName))
            this.tableTiposOcupacaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Ocupacoes getProxy(Session session, pt.bratevex.alratro.model.data.csh.OcupacoesId id) {
        // A null id returns null without touching the session. session.load may return an
        // uninitialized proxy without querying, so a missing row only shows up as
        // ObjectNotFoundException when the proxy is first used.
        if (id == null)
            return null;
        return (Ocupacoes) session.load(Ocupacoes.class, id);
    }

    public static Ocupacoes getProxy(pt.bratevex.alratro.model.data.csh.OcupacoesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction. Only a transaction started here is
        // committed here; an outer one is left to its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Ocupacoes result = (Ocupacoes) session.load(Ocupacoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Ocupacoes getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.OcupacoesId id) {
        if (id == null)
            return null;
        // session.get returns the cached or queried row, or null when no row has this key.
        return (Ocupacoes) session.get(Ocupacoes.class, id);
    }

    public static Ocupacoes getInstance(pt.bratevex.alratro.model.data.csh.OcupacoesId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same transaction rule as getProxy, but returns null when no row exists
        // instead of a proxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Ocupacoes result = (Ocupacoes) session.get(Ocupacoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
