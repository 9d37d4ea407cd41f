/*
 * Maps a Hibernate table in the alratro session factory whose key is a Long codeEquipamento. Each
 * row also carries a String tiposRequisicao, five single references to other beans and a Set of
 * EquipamentoSala. Generic code reads attributes by name through getAttributeNoGraphNavigation and
 * writes them through setAttribute or setAttributeFromString; both setters accept dotted names
 * such as "tableSala.<rest>", creating the referenced bean when it is absent and passing the rest
 * of the name on to it. Relations, reached through FK(), chains into the related beans' own
 * Relations to build criteria paths. getDataSetInstance wraps the class, the factory, the lazily
 * built key list and the shared FieldAttributes into a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableEquipamentos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEquipamentos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEquipamentos>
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
         * Eight name constants, covering the scalar attributes, the five references and the set.
         */
        public static final String CODEEQUIPAMENTO = "codeEquipamento";
        public static final String TIPOSREQUISICAO = "tiposRequisicao";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLESALA = "tableSala";
        public static final String TABLESITEQUIPAMENTO = "tableSitequipamento";
        public static final String TABLETIPOEQUIPAMENTO = "tableTipoequipamento";
        public static final String EQUIPAMENTOSALAS = "equipamentoSalas";

        /**
         * Returns only the two scalar attributes, codeEquipamento and tiposRequisicao, in a fresh
         * list; the reference and set names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEQUIPAMENTO);
            _fields.add(TIPOSREQUISICAO);
            return _fields;
        }
    }

    /**
     * Shared definitions object, handed out by getDefinitions and passed to every data set that
     * getDataSetInstance creates.
     */
    public static TableEquipamentosFieldAttributes FieldAttributes = new TableEquipamentosFieldAttributes();

    @Override
    public TableEquipamentosFieldAttributes getDefinitions() {
        return TableEquipamentos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Passes this bean and the path prefix to AbstractRelations; FK() passes null for the
            // root.
            super(TableEquipamentos.this, currentPath);
        }

        /**
         * Each reference method creates a throwaway target bean only to own a new inner Relations,
         * whose prefix is this path extended with the reference name, so calls chain, for example
         * FK().tableSala() followed by one of TableSala's attribute methods.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.csh.TableSala.Relations tableSala() {
            pt.bratevex.alratro.model.data.csh.TableSala c = new pt.bratevex.alratro.model.data.csh.TableSala();
            return c.new Relations(buildPath("tableSala"));
        }

        public pt.bratevex.alratro.model.data.csh.TableSitequipamento.Relations tableSitequipamento() {
            pt.bratevex.alratro.model.data.csh.TableSitequipamento c = new pt.bratevex.alratro.model.data.csh.TableSitequipamento();
            return c.new Relations(buildPath("tableSitequipamento"));
        }

        public pt.bratevex.alratro.model.data.csh.TableTipoequipamento.Relations tableTipoequipamento() {
            pt.bratevex.alratro.model.data.csh.TableTipoequipamento c = new pt.bratevex.alratro.model.data.csh.TableTipoequipamento();
            return c.new Relations(buildPath("tableTipoequipamento"));
        }

        /**
         * Navigates the set-valued equipamentoSalas in the same way, giving paths into
         * EquipamentoSala attributes.
         */
        public pt.bratevex.alratro.model.data.csh.EquipamentoSala.Relations equipamentoSalas() {
            pt.bratevex.alratro.model.data.csh.EquipamentoSala c = new pt.bratevex.alratro.model.data.csh.EquipamentoSala();
            return c.new Relations(buildPath("equipamentoSalas"));
        }

        /**
         * Scalar attributes end the chain with a finished path string instead of another
         * Relations.
         */
        public String CODEEQUIPAMENTO() {
            return buildPath("codeEquipamento");
        }

        public String TIPOSREQUISICAO() {
            return buildPath("tiposRequisicao");
        }

    }

    /**
     * Static instance kept only as the enclosing object that FK() needs to create a Relations.
     */
    private static TableEquipamentos dummyObj = new TableEquipamentos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEquipamentos> getDataSet() {
        return TableEquipamentos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEquipamentos> getDataSetInstance() {
        // Creates a new HibernateDataSet per call; the single key gives the PK string
        // "codeEquipamento".
        return new HibernateDataSet(TableEquipamentos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the stored field, reference or set as it is, without following dotted paths;
        // names match case-insensitively and unknown names give null.
        if ("codeEquipamento".equalsIgnoreCase(attributeName))
            return this.codeEquipamento;
        if ("equipamentoSalas".equalsIgnoreCase(attributeName))
            return this.equipamentoSalas;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        if ("tableSitequipamento".equalsIgnoreCase(attributeName))
            return this.tableSitequipamento;
        if ("tableTipoequipamento".equalsIgnoreCase(attributeName))
            return this.tableTipoequipamento;
        if ("tiposRequisicao".equalsIgnoreCase(attributeName))
            return this.tiposRequisicao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test below runs in turn, and a name matches at most one exact name or one prefix;
        // a null name matches nothing, because equalsIgnoreCase(null) is false and each prefix
        // test checks for null.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The prefix test is case-sensitive while exact names are not, so "Funcionarios.x" is
        // ignored; a missing bean is created first, then split with limit 2 hands it everything
        // after the first dot, so "funcionarios.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSala".equalsIgnoreCase(attributeName))
            this.tableSala = (pt.bratevex.alratro.model.data.csh.TableSala) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitequipamento".equalsIgnoreCase(attributeName))
            this.tableSitequipamento = (pt.bratevex.alratro.model.data.csh.TableSitequipamento) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitequipamento.")) {
            if (this.tableSitequipamento == null)
                this.tableSitequipamento = new pt.bratevex.alratro.model.data.csh.TableSitequipamento();
            this.tableSitequipamento.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoequipamento".equalsIgnoreCase(attributeName))
            this.tableTipoequipamento = (pt.bratevex.alratro.model.data.csh.TableTipoequipamento) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoequipamento.")) {
            if (this.tableTipoequipamento == null)
                this.tableTipoequipamento = new pt.bratevex.alratro.model.data.csh.TableTipoequipamento();
            this.tableTipoequipamento.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeEquipamento".equalsIgnoreCase(attributeName))
            this.codeEquipamento = (Long) attributeValue;
        if ("tiposRequisicao".equalsIgnoreCase(attributeName))
            this.tiposRequisicao = (String) attributeValue;
        // Unchecked cast: any Set is accepted and its element types are not verified here; only
        // the whole set can be assigned, as there is no dotted form into its elements.
        if ("equipamentoSalas".equalsIgnoreCase(attributeName))
            this.equipamentoSalas = (java.util.Set<pt.bratevex.alratro.model.data.csh.EquipamentoSala>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and returned as the same mutable list on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEEQUIPAMENTO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; with one key the result is "codeEquipamento".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEquipamentosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEquipamentos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the one key added in getPKFieldList, this returns false.
        return (TableEquipamentos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null gives ""; any other value becomes its trimmed toString, so a referenced bean yields
        // its own bracketed text.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEquipamento;
    /**
     * Only setEquipamentoSalas and setAttribute assign this set; setAttributeFromString never
     * touches it.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.csh.EquipamentoSala> equipamentoSalas;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    private pt.bratevex.alratro.model.data.csh.TableSitequipamento tableSitequipamento;
    private pt.bratevex.alratro.model.data.csh.TableTipoequipamento tableTipoequipamento;
    private String tiposRequisicao;
    /**
     * Shared by all instances, and null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableEquipamentos() {
    }

    public Long getCodeEquipamento() {
        return this.codeEquipamento;
    }

    /**
     * Setters return this so calls can chain, as in new
     * TableEquipamentos().setCodeEquipamento(1L).setTiposRequisicao(s).
     */
    public TableEquipamentos setCodeEquipamento(Long codeEquipamento) {
        this.codeEquipamento = codeEquipamento;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.EquipamentoSala> getEquipamentoSalas() {
        return this.equipamentoSalas;
    }

    public TableEquipamentos setEquipamentoSalas(java.util.Set<pt.bratevex.alratro.model.data.csh.EquipamentoSala> equipamentoSalas) {
        this.equipamentoSalas = equipamentoSalas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public TableEquipamentos setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public TableEquipamentos setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public TableEquipamentos setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSitequipamento getTableSitequipamento() {
        return this.tableSitequipamento;
    }

    public TableEquipamentos setTableSitequipamento(pt.bratevex.alratro.model.data.csh.TableSitequipamento tableSitequipamento) {
        this.tableSitequipamento = tableSitequipamento;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableTipoequipamento getTableTipoequipamento() {
        return this.tableTipoequipamento;
    }

    public TableEquipamentos setTableTipoequipamento(pt.bratevex.alratro.model.data.csh.TableTipoequipamento tableTipoequipamento) {
        this.tableTipoequipamento = tableTipoequipamento;
        return this;
    }

    public String getTiposRequisicao() {
        return this.tiposRequisicao;
    }

    public TableEquipamentos setTiposRequisicao(String tiposRequisicao) {
        this.tiposRequisicao = tiposRequisicao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists only the hash prefix, codeEquipamento and tiposRequisicao; references and the set
        // are left out, so building the text never reads them.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEQUIPAMENTO).append("='").append(getCodeEquipamento()).append("' ");
        buffer.append(Fields.TIPOSREQUISICAO).append("='").append(getTiposRequisicao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEquipamentos other) {
        // Compares the toString text, meaning the class name, the hex hashCode and the two scalar
        // values; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first: a missing bean is created and receives the text after
        // the first dot through its own setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitequipamento.")) {
            if (this.tableSitequipamento == null)
                this.tableSitequipamento = new pt.bratevex.alratro.model.data.csh.TableSitequipamento();
            this.tableSitequipamento.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoequipamento.")) {
            if (this.tableTipoequipamento == null)
                this.tableTipoequipamento = new pt.bratevex.alratro.model.data.csh.TableTipoequipamento();
            this.tableTipoequipamento.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableInstituic name treats the value as the related record's codeInstituic: null
        // or "" clears the reference, and any other value makes a new TableInstituic that replaces
        // the existing one, so "7" gives a bean whose codeInstituic is set from "7". The other
        // bare reference names and equipamentoSalas are not handled here.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("codeEquipamento".equalsIgnoreCase(attributeName))
            this.codeEquipamento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tiposRequisicao".equalsIgnoreCase(attributeName))
            this.tiposRequisicao = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, which needs a current-session context configured
        // for that factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
