/*
 * Maps a row with seven plain columns and two relations, to a TableNaciona and a
 * TableProjSectInst, onto a bean that the dif framework reads and writes by attribute name.
 * setAttribute and setAttributeFromString forward a dotted name such as "tableNaciona.x" to the
 * related bean, creating that bean on demand. getAttributeNoGraphNavigation reads only the bean's
 * own fields, including the two related beans as whole objects. Relations builds criteria paths
 * that can continue into each related bean's own Relations. The static getProxy and getInstance
 * helpers load a row by id through the alratro session factory, opening and committing a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table TableProjEntidade,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProjEntidade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProjEntidade>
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
        public static final String SIGLA = "sigla";
        public static final String NUTSII = "nutsIi";
        public static final String FINANCIADORA = "financiadora";
        public static final String PARCEIRO = "parceiro";
        public static final String PUBLICA = "publica";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLEPROJSECTINST = "tableProjSectInst";

        /**
         * Lists only the seven plain attributes; the relation names tableNaciona and
         * tableProjSectInst are not included. toString prints the same seven in this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NOME);
            _fields.add(SIGLA);
            _fields.add(NUTSII);
            _fields.add(FINANCIADORA);
            _fields.add(PARCEIRO);
            _fields.add(PUBLICA);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions, and passed to each data set built by
     * getDataSetInstance.
     */
    public static TableProjEntidadeFieldAttributes FieldAttributes = new TableProjEntidadeFieldAttributes();

    @Override
    public TableProjEntidadeFieldAttributes getDefinitions() {
        return TableProjEntidade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is a non-static inner class, so it needs an enclosing bean. The path given
         * here is the prefix that buildPath extends, and FK passes null for the root.
         */
        public Relations(String currentPath) {
            super(TableProjEntidade.this, currentPath);
        }

        /**
         * Creates a throwaway TableNaciona only to host its inner Relations. That Relations is
         * given this object's path extended with "tableNaciona", so a criteria path can chain on
         * into the related bean's fields.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        /**
         * Follows the same pattern as tableNaciona, continuing the path into TableProjSectInst.
         */
        public pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst.Relations tableProjSectInst() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst c = new pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst();
            return c.new Relations(buildPath("tableProjSectInst"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String SIGLA() {
            return buildPath("sigla");
        }

        public String NUTSII() {
            return buildPath("nutsIi");
        }

        public String FINANCIADORA() {
            return buildPath("financiadora");
        }

        public String PARCEIRO() {
            return buildPath("parceiro");
        }

        public String PUBLICA() {
            return buildPath("publica");
        }

    }

    /**
     * Used only as the enclosing instance that FK needs to create a Relations object.
     */
    private static TableProjEntidade dummyObj = new TableProjEntidade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProjEntidade> getDataSet() {
        return TableProjEntidade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProjEntidade> getDataSetInstance() {
        // Creates a new data set on each call, keyed by "id", the only primary key name.
        return new HibernateDataSet(TableProjEntidade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case. An unknown name returns null, the same result as a field that
     * holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("sigla".equalsIgnoreCase(attributeName))
            return this.sigla;
        if ("nutsIi".equalsIgnoreCase(attributeName))
            return this.nutsIi;
        if ("financiadora".equalsIgnoreCase(attributeName))
            return this.financiadora;
        if ("parceiro".equalsIgnoreCase(attributeName))
            return this.parceiro;
        if ("publica".equalsIgnoreCase(attributeName))
            return this.publica;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableProjSectInst".equalsIgnoreCase(attributeName))
            return this.tableProjSectInst;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact relation name replaces the whole related bean, while a name starting with
        // "tableNaciona." sets one field inside it. The prefix test is case-sensitive, unlike the
        // equalsIgnoreCase tests.
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        // split with limit 2 keeps everything after the first dot, so "tableNaciona.a.b" passes
        // "a.b" on to the related bean. A missing related bean is created first so the value has
        // somewhere to go.
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjSectInst".equalsIgnoreCase(attributeName))
            this.tableProjSectInst = (pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjSectInst.")) {
            if (this.tableProjSectInst == null)
                this.tableProjSectInst = new pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst();
            this.tableProjSectInst.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain fields are cast directly, so a value of the wrong type throws ClassCastException.
        // An unmatched name changes nothing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = (String) attributeValue;
        if ("nutsIi".equalsIgnoreCase(attributeName))
            this.nutsIi = (String) attributeValue;
        if ("financiadora".equalsIgnoreCase(attributeName))
            this.financiadora = (String) attributeValue;
        if ("parceiro".equalsIgnoreCase(attributeName))
            this.parceiro = (String) attributeValue;
        if ("publica".equalsIgnoreCase(attributeName))
            this.publica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call under synchronization. The same list object is returned
        // every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key this gives "id".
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
        return TableProjEntidadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProjEntidade.getPKFieldList();
    }

    /**
     * False for this table, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (TableProjEntidade.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. A dotted name such as "tableNaciona.x" goes to the inherited
     * path parser. Otherwise a null value becomes "" and any other value becomes its trimmed
     * toString text.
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

    private Long id;
    private String nome;
    private String sigla;
    private String nutsIi;
    private String financiadora;
    private String parceiro;
    private String publica;
    /**
     * These relation fields are left out of toString and Fields.values, but getAttribute,
     * setAttribute and Relations can reach them.
     */
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst tableProjSectInst;
    /**
     * Stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableProjEntidade() {
    }

    /**
     * Sets only the key; every other field and both relations stay null.
     */
    public TableProjEntidade(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public TableProjEntidade setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public TableProjEntidade setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getSigla() {
        return this.sigla;
    }

    public String getNutsIi() {
        return this.nutsIi;
    }

    public String getFinanciadora() {
        return this.financiadora;
    }

    public String getParceiro() {
        return this.parceiro;
    }

    public String getPublica() {
        return this.publica;
    }

    public TableProjEntidade setSigla(String sigla) {
        this.sigla = sigla;
        return this;
    }

    public TableProjEntidade setNutsIi(String nutsIi) {
        this.nutsIi = nutsIi;
        return this;
    }

    public TableProjEntidade setFinanciadora(String financiadora) {
        this.financiadora = financiadora;
        return this;
    }

    public TableProjEntidade setParceiro(String parceiro) {
        this.parceiro = parceiro;
        return this;
    }

    public TableProjEntidade setPublica(String publica) {
        this.publica = publica;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public TableProjEntidade setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst getTableProjSectInst() {
        return this.tableProjSectInst;
    }

    public TableProjEntidade setTableProjSectInst(pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst tableProjSectInst) {
        this.tableProjSectInst = tableProjSectInst;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hexadecimal hashCode and the seven plain fields as
        // name='value'; the related beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.SIGLA).append("='").append(getSigla()).append("' ");
        buffer.append(Fields.NUTSII).append("='").append(getNutsIi()).append("' ");
        buffer.append(Fields.FINANCIADORA).append("='").append(getFinanciadora()).append("' ");
        buffer.append(Fields.PARCEIRO).append("='").append(getParceiro()).append("' ");
        buffer.append(Fields.PUBLICA).append("='").append(getPublica()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, so the related beans take no part in the result. Throws
     * NullPointerException when other is null, and overloads rather than overrides Object.equals.
     */
    public boolean equals(TableProjEntidade other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A dotted name has the part before the first dot stripped and is forwarded to the related
        // bean, which is created if missing and parses the string itself.
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjSectInst.")) {
            if (this.tableProjSectInst == null)
                this.tableProjSectInst = new pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst();
            this.tableProjSectInst.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "tableNaciona" value is treated as a key. A null or empty value clears the
        // relation. Otherwise a new TableNaciona holding only that text in its codeNaciona
        // attribute replaces any bean already there.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // A null or empty value clears id. Otherwise the trimmed text is parsed, so " 12 " gives
        // 12, and non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields are stored exactly as given, without trimming, and an empty string stays
        // empty rather than becoming null.
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = attributeValue;
        if ("nutsIi".equalsIgnoreCase(attributeName))
            this.nutsIi = attributeValue;
        if ("financiadora".equalsIgnoreCase(attributeName))
            this.financiadora = attributeValue;
        if ("parceiro".equalsIgnoreCase(attributeName))
            this.parceiro = attributeValue;
        if ("publica".equalsIgnoreCase(attributeName))
            this.publica = attributeValue;
    }

    /**
     * Returns the context-bound session of the alratro factory without starting a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may hand back an uninitialized proxy, so a missing row only shows when the
     * proxy is first used. The caller manages the session and its transaction.
     */
    public static TableProjEntidade getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableProjEntidade) session.load(TableProjEntidade.class, id);
    }

    public static TableProjEntidade getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Commits only a transaction this method began itself, so an outer transaction opened by a
        // caller keeps running.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProjEntidade result = (TableProjEntidade) session.load(TableProjEntidade.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get returns null when no row has this id, instead of returning a proxy.
     */
    public static TableProjEntidade getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableProjEntidade) session.get(TableProjEntidade.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but calls get, so the result is a
     * loaded bean or null.
     */
    public static TableProjEntidade getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProjEntidade result = (TableProjEntidade) session.get(TableProjEntidade.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
