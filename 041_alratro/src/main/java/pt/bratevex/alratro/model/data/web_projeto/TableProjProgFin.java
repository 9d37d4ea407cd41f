/*
 * Holds one row of the TableProjProgFin table for the Hibernate session factory named by
 * SESSION_FACTORY_NAME: scalar columns, two many-to-one links and a set of Projeto. Callers read
 * and write fields by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. A dotted name such as tableProjAmbito.id is split and passed on to the
 * linked object, which is created when absent. The inner Relations class builds criteria path
 * strings, and the static dataset, proxy and instance methods reach the database through that
 * factory's current session.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableProjProgFin,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProjProgFin extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProjProgFin>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String LIMITESUMARIO = "limiteSumario";
        public static final String NOME = "nome";
        public static final String TABLEPROJAMBITO = "tableProjAmbito";
        public static final String TABLEPROJTIPOFIN = "tableProjTipoFin";
        public static final String PROJETOS = "projetos";

        /**
         * Returns a fresh list on each call, so callers may change it. It holds only the four
         * scalar names, in declaration order, and leaves out tableProjAmbito, tableProjTipoFin and
         * projetos.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(LIMITESUMARIO);
            _fields.add(NOME);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions and getDataSetInstance both
     * hand out this same reference.
     */
    public static TableProjProgFinFieldAttributes FieldAttributes = new TableProjProgFinFieldAttributes();

    @Override
    public TableProjProgFinFieldAttributes getDefinitions() {
        return TableProjProgFin.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class, each Relations is tied to an enclosing TableProjProgFin; currentPath
         * is the prefix built so far, null at the root made by FK.
         */
        public Relations(String currentPath) {
            super(TableProjProgFin.this, currentPath);
        }

        /**
         * Creates a throwaway TableProjAmbito only to reach its inner Relations, passing a path
         * built from this level plus tableProjAmbito, so chained calls extend the criteria path
         * one relation at a time.
         */
        public pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito.Relations tableProjAmbito() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito c = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
            return c.new Relations(buildPath("tableProjAmbito"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin.Relations tableProjTipoFin() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin c = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin();
            return c.new Relations(buildPath("tableProjTipoFin"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projetos() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projetos"));
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LIMITESUMARIO() {
            return buildPath("limiteSumario");
        }

        public String NOME() {
            return buildPath("nome");
        }

    }

    /**
     * Exists only as the enclosing instance that FK needs to create a Relations object; its fields
     * are never set here.
     */
    private static TableProjProgFin dummyObj = new TableProjProgFin();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProjProgFin> getDataSet() {
        return TableProjProgFin.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProjProgFin> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, passing the key string from
        // getPKFieldListAsString, which is "id" here, and the shared FieldAttributes.
        return new HibernateDataSet(TableProjProgFin.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name against each field, ignoring case, and returns the linked objects and the
     * projetos set as they are. An unknown or null name yields null, the same as a field that is
     * unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("limiteSumario".equalsIgnoreCase(attributeName))
            return this.limiteSumario;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("projetos".equalsIgnoreCase(attributeName))
            return this.projetos;
        if ("tableProjAmbito".equalsIgnoreCase(attributeName))
            return this.tableProjAmbito;
        if ("tableProjTipoFin".equalsIgnoreCase(attributeName))
            return this.tableProjTipoFin;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The branches are separate ifs, but no name can satisfy two of them. A value of the wrong
        // type throws ClassCastException at the cast, and an unknown or null name changes nothing.
        if ("tableProjAmbito".equalsIgnoreCase(attributeName))
            this.tableProjAmbito = (pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito) attributeValue;
        // The prefix test is case sensitive, unlike the plain-name tests. For
        // tableProjAmbito.nome, split with limit 2 leaves nome, which is set on a TableProjAmbito
        // created here if the field was null. A longer path keeps its remaining dots for the next
        // level.
        if (attributeName != null && attributeName.startsWith("tableProjAmbito.")) {
            if (this.tableProjAmbito == null)
                this.tableProjAmbito = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
            this.tableProjAmbito.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjTipoFin".equalsIgnoreCase(attributeName))
            this.tableProjTipoFin = (pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjTipoFin.")) {
            if (this.tableProjTipoFin == null)
                this.tableProjTipoFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin();
            this.tableProjTipoFin.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("limiteSumario".equalsIgnoreCase(attributeName))
            this.limiteSumario = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        // The cast is unchecked, so the element type of the set is not verified here.
        if ("projetos".equalsIgnoreCase(attributeName))
            this.projetos = (java.util.Set<pt.bratevex.alratro.model.data.web_projeto.Projeto>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once. Afterwards every
        // caller gets the same list object, so a change made by one caller is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no trailing separator: the single key id gives "id",
        // and a two-key list a, b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableProjProgFinFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProjProgFin.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only id in the key list the size is 1, so this returns false.
        return (TableProjProgFin.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null, because contains is called on it. A dotted path goes to
        // the base-class path parser. Otherwise a null value becomes an empty string and any other
        // value is trimmed, so " Norte " is returned as "Norte".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descricao;
    private Long id;
    private Long limiteSumario;
    private String nome;
    private java.util.Set<pt.bratevex.alratro.model.data.web_projeto.Projeto> projetos;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito tableProjAmbito;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin tableProjTipoFin;
    private static java.util.List<String> pkFieldList;

    public TableProjProgFin() {
    }

    public TableProjProgFin(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableProjProgFin setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableProjProgFin setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getLimiteSumario() {
        return this.limiteSumario;
    }

    public TableProjProgFin setLimiteSumario(Long limiteSumario) {
        this.limiteSumario = limiteSumario;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public TableProjProgFin setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_projeto.Projeto> getProjetos() {
        return this.projetos;
    }

    public TableProjProgFin setProjetos(java.util.Set<pt.bratevex.alratro.model.data.web_projeto.Projeto> projetos) {
        this.projetos = projetos;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito getTableProjAmbito() {
        return this.tableProjAmbito;
    }

    public TableProjProgFin setTableProjAmbito(pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito tableProjAmbito) {
        this.tableProjAmbito = tableProjAmbito;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin getTableProjTipoFin() {
        return this.tableProjTipoFin;
    }

    public TableProjProgFin setTableProjTipoFin(pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin tableProjTipoFin) {
        this.tableProjTipoFin = tableProjTipoFin;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Begins with the class name and the hex hashCode, then quotes the four scalar fields,
        // printing null for unset ones; the linked objects and projetos are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LIMITESUMARIO).append("='").append(getLimiteSumario()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProjProgFin other) {
        // An overload taking this type, not an override of Object.equals. It compares the whole
        // toString text, hashCode part included, and a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested paths are handled first and create the linked object when it is null, as in
        // setAttribute; the prefix match is case sensitive.
        if (attributeName != null && attributeName.startsWith("tableProjAmbito.")) {
            if (this.tableProjAmbito == null)
                this.tableProjAmbito = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
            this.tableProjAmbito.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjTipoFin.")) {
            if (this.tableProjTipoFin == null)
                this.tableProjTipoFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin();
            this.tableProjTipoFin.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableProjAmbito value is taken as that row's id. A null or empty value clears the
        // link. Any other text replaces the current object with a new TableProjAmbito and passes
        // the text to its setAttributeFromString under id, so "7" gives a new object for id 7.
        if ("tableProjAmbito".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjAmbito = null;
            else {
                this.tableProjAmbito = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
                this.tableProjAmbito.setAttributeFromString("id", attributeValue);
            }
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // A null or exactly empty value maps to null. Other text is trimmed before parsing, so "
        // 12 " gives 12, while text that is blank after trimming or not a number throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("limiteSumario".equalsIgnoreCase(attributeName))
            this.limiteSumario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableProjProgFin getProxy(Session session, Long id) {
        // A null id returns null without touching the session. Hibernate's load may return an
        // uninitialized proxy without querying, so a missing row shows up only when the proxy is
        // first used.
        if (id == null)
            return null;
        return (TableProjProgFin) session.load(TableProjProgFin.class, id);
    }

    public static TableProjProgFin getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens a transaction only when none is active and commits only the one it opened, so a
        // caller's own transaction is neither committed nor ended here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProjProgFin result = (TableProjProgFin) session.load(TableProjProgFin.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableProjProgFin getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, Hibernate's get returns a real object, or null when no row has this id.
        return (TableProjProgFin) session.get(TableProjProgFin.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but with get, so the result is a
     * loaded object or null.
     */
    public static TableProjProgFin getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProjProgFin result = (TableProjProgFin) session.get(TableProjProgFin.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
