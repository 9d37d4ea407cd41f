/*
 * Holds one TituloEspecialista row: five scalar columns keyed by the Long id, plus references to
 * four related beans. Values can be read and written by case-insensitive name, and dotted names
 * such as "tableAreas.x" create the related bean on demand and pass the rest of the name to it.
 * Relations chains related beans into criteria paths. The static lookups load or fetch a row by
 * id, and the variants without a session open and commit a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TituloEspecialista,
 * hibernate sessionFactory alratro.
 *
 **/
public class TituloEspecialista extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TituloEspecialista>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ATUAL = "atual";
        public static final String DATEOBTENCAO = "dateObtencao";
        public static final String DATEVALIDADE = "dateValidade";
        public static final String ID = "id";
        public static final String OBSERVACOES = "observacoes";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEAREAS = "tableAreas";
        public static final String TABLEFORMAOBTENCAOESP = "tableFormaObtencaoEsp";
        public static final String TABLERECONHECIMENTOESP = "tableReconhecimentoEsp";

        /**
         * Lists only the five scalar column names; the four relation names above are left out, as
         * they also are from toString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATUAL);
            _fields.add(DATEOBTENCAO);
            _fields.add(DATEVALIDADE);
            _fields.add(ID);
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * Creating this instance initializes TituloEspecialistaFieldAttributes before getDefinitions
     * can return it.
     */
    public static TituloEspecialistaFieldAttributes FieldAttributes = new TituloEspecialistaFieldAttributes();

    @Override
    public TituloEspecialistaFieldAttributes getDefinitions() {
        return TituloEspecialista.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TituloEspecialista.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway related bean only to serve as the outer object
         * of its Relations. That Relations takes this one's path extended by the relation name as
         * its current path, so FK().tableAreas() continues the chain into TableAreas.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

        public pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp.Relations tableFormaObtencaoEsp() {
            pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp c = new pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp();
            return c.new Relations(buildPath("tableFormaObtencaoEsp"));
        }

        public pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp.Relations tableReconhecimentoEsp() {
            pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp c = new pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp();
            return c.new Relations(buildPath("tableReconhecimentoEsp"));
        }

        /**
         * Attribute methods end a chain, returning the path to that column as a String.
         */
        public String ATUAL() {
            return buildPath("atual");
        }

        public String DATEOBTENCAO() {
            return buildPath("dateObtencao");
        }

        public String DATEVALIDADE() {
            return buildPath("dateValidade");
        }

        public String ID() {
            return buildPath("id");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * Created during class initialization; it only anchors the Relations objects that FK builds.
     */
    private static TituloEspecialista dummyObj = new TituloEspecialista();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call shares the static dummy instance as outer object and starts from a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TituloEspecialista> getDataSet() {
        return TituloEspecialista.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TituloEspecialista> getDataSetInstance() {
        // Builds a new data set per call, keyed by "id" from getPKFieldListAsString.
        return new HibernateDataSet(TituloEspecialista.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The lookup ignores case and returns the related beans themselves, not their keys;
        // unknown names yield null.
        if ("atual".equalsIgnoreCase(attributeName))
            return this.atual;
        if ("dateObtencao".equalsIgnoreCase(attributeName))
            return this.dateObtencao;
        if ("dateValidade".equalsIgnoreCase(attributeName))
            return this.dateValidade;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        if ("tableFormaObtencaoEsp".equalsIgnoreCase(attributeName))
            return this.tableFormaObtencaoEsp;
        if ("tableReconhecimentoEsp".equalsIgnoreCase(attributeName))
            return this.tableReconhecimentoEsp;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact relation name replaces the related bean, and a value of the wrong type fails
        // with ClassCastException.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // For a dotted name, the related bean is created if absent and then given everything after
        // the first dot, so "funcionarios.a.b" passes "a.b" on. This prefix test is
        // case-sensitive, unlike the exact-name checks.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFormaObtencaoEsp".equalsIgnoreCase(attributeName))
            this.tableFormaObtencaoEsp = (pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFormaObtencaoEsp.")) {
            if (this.tableFormaObtencaoEsp == null)
                this.tableFormaObtencaoEsp = new pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp();
            this.tableFormaObtencaoEsp.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableReconhecimentoEsp".equalsIgnoreCase(attributeName))
            this.tableReconhecimentoEsp = (pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableReconhecimentoEsp.")) {
            if (this.tableReconhecimentoEsp == null)
                this.tableReconhecimentoEsp = new pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp();
            this.tableReconhecimentoEsp.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each scalar value must already have the field's type (String, Date or Long) or the cast
        // throws; null clears the field.
        if ("atual".equalsIgnoreCase(attributeName))
            this.atual = (String) attributeValue;
        if ("dateObtencao".equalsIgnoreCase(attributeName))
            this.dateObtencao = (java.util.Date) attributeValue;
        if ("dateValidade".equalsIgnoreCase(attributeName))
            this.dateValidade = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock; callers get the shared list itself, so
        // changes to it affect every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key this yields "id"; several keys would be joined as "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TituloEspecialistaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TituloEspecialista.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only id is a key, so this returns false.
        return (TituloEspecialista.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Otherwise null becomes "", and dates
        // or related beans print through their own toString before trimming.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String atual;
    private java.util.Date dateObtencao;
    private java.util.Date dateValidade;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private String observacoes;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp tableFormaObtencaoEsp;
    private pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp tableReconhecimentoEsp;
    /**
     * Stays null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public TituloEspecialista() {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public TituloEspecialista(Long id) {
        this.id = id;
    }

    public String getAtual() {
        return this.atual;
    }

    public TituloEspecialista setAtual(String atual) {
        this.atual = atual;
        return this;
    }

    public java.util.Date getDateObtencao() {
        return this.dateObtencao;
    }

    public TituloEspecialista setDateObtencao(java.util.Date dateObtencao) {
        this.dateObtencao = dateObtencao;
        return this;
    }

    public java.util.Date getDateValidade() {
        return this.dateValidade;
    }

    public TituloEspecialista setDateValidade(java.util.Date dateValidade) {
        this.dateValidade = dateValidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public TituloEspecialista setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TituloEspecialista setId(Long id) {
        this.id = id;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public TituloEspecialista setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public TituloEspecialista setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp getTableFormaObtencaoEsp() {
        return this.tableFormaObtencaoEsp;
    }

    public TituloEspecialista setTableFormaObtencaoEsp(pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp tableFormaObtencaoEsp) {
        this.tableFormaObtencaoEsp = tableFormaObtencaoEsp;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp getTableReconhecimentoEsp() {
        return this.tableReconhecimentoEsp;
    }

    public TituloEspecialista setTableReconhecimentoEsp(pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp tableReconhecimentoEsp) {
        this.tableReconhecimentoEsp = tableReconhecimentoEsp;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the scalar columns are printed; the related beans do not appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATUAL).append("='").append(getAtual()).append("' ");
        buffer.append(Fields.DATEOBTENCAO).append("='").append(getDateObtencao()).append("' ");
        buffer.append(Fields.DATEVALIDADE).append("='").append(getDateValidade()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TituloEspecialista other) {
        // Matches only when the toString texts agree, and those include the hex hashCode, so equal
        // columns alone are not enough. Related beans are not compared, and this overloads
        // Object.equals rather than overriding it.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names work as in setAttribute, creating the related bean if needed and passing
        // the remainder to its string setter. A bare relation name matches no branch here and is
        // ignored.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFormaObtencaoEsp.")) {
            if (this.tableFormaObtencaoEsp == null)
                this.tableFormaObtencaoEsp = new pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp();
            this.tableFormaObtencaoEsp.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableReconhecimentoEsp.")) {
            if (this.tableReconhecimentoEsp == null)
                this.tableReconhecimentoEsp = new pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp();
            this.tableReconhecimentoEsp.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // atual and observacoes keep the text as given, empty strings included.
        if ("atual".equalsIgnoreCase(attributeName))
            this.atual = attributeValue;
        // Null or exactly empty text clears the date; any other text goes to
        // AttributeParser.toDate.
        if ("dateObtencao".equalsIgnoreCase(attributeName))
            this.dateObtencao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateValidade".equalsIgnoreCase(attributeName))
            this.dateValidade = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The text is trimmed before parsing, so " 42 " gives 42L. Only the exact empty string
        // counts as empty, so "  " reaches Long.valueOf and throws NumberFormatException, as does
        // any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    public Session getSession() {
        // Returns the named factory's current session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TituloEspecialista getProxy(Session session, Long id) {
        // Uses the caller's session, and a null id returns null before the session is touched.
        // load may hand back an uninitialized proxy without querying; Hibernate throws
        // ObjectNotFoundException when such a proxy for a missing row is first used.
        if (id == null)
            return null;
        return (TituloEspecialista) session.load(TituloEspecialista.class, id);
    }

    public static TituloEspecialista getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed here only when the current session has none, so a
        // caller's open transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TituloEspecialista result = (TituloEspecialista) session.load(TituloEspecialista.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TituloEspecialista getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, get queries when the row is not already in the session and returns null
        // when no row has this id.
        return (TituloEspecialista) session.get(TituloEspecialista.class, id);
    }

    public static TituloEspecialista getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but it uses get, so a missing row gives null
        // instead of a proxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TituloEspecialista result = (TituloEspecialista) session.get(TituloEspecialista.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
