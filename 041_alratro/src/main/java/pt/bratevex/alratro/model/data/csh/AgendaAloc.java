/*
 * A Hibernate-backed bean for the AgendaAloc table: a Long id key plus references to Funcionarios,
 * TableDiscip, TableInstituic, TableLectivo and TableTiposOcupacao beans. setAttribute and
 * setAttributeFromString accept plain names and dotted paths such as "tableLectivo.x". A dotted
 * path creates the referenced bean if it is missing and hands the rest of the path to it, so a
 * series of named values can fill in a whole object graph. Relations builds criteria paths and
 * steps into each referenced bean's own Relations. Metadata comes from the shared
 * AgendaAlocFieldAttributes, and data sets and sessions come from the factory named by
 * SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the table AgendaAloc,
 * hibernate sessionFactory alratro.
 *
 **/
public class AgendaAloc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AgendaAloc>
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
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLETIPOSOCUPACAO = "tableTiposOcupacao";

        /**
         * Returns a new list holding only ID; the reference names declared above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared by every AgendaAloc; getDefinitions returns it and getDataSetInstance passes it to
     * the data set.
     */
    public static AgendaAlocFieldAttributes FieldAttributes = new AgendaAlocFieldAttributes();

    @Override
    public AgendaAlocFieldAttributes getDefinitions() {
        return AgendaAloc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passing the outer instance to super ties this Relations to its AgendaAloc. A null
         * currentPath marks the root of a path.
         */
        public Relations(String currentPath) {
            super(AgendaAloc.this, currentPath);
        }

        /**
         * A new Funcionarios is created here only to own the nested Relations. Its prefix is this
         * path extended with "funcionarios", so a chain such as FK().funcionarios() continues the
         * path inside Funcionarios.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * Follows the same pattern as funcionarios(). The new bean only hosts a Relations whose
         * prefix is this path plus the property name, which lets calls chain into deeper paths.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.Relations tableTiposOcupacao() {
            pt.bratevex.alratro.model.data.csh.TableTiposOcupacao c = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            return c.new Relations(buildPath("tableTiposOcupacao"));
        }

    }

    /**
     * Exists so that FK() has an enclosing instance for the inner Relations class. Its fields are
     * never set here.
     */
    private static AgendaAloc dummyObj = new AgendaAloc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned Relations build paths from the AgendaAloc root.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AgendaAloc> getDataSet() {
        return AgendaAloc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AgendaAloc> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, passing "id" as the key list and the
        // shared definitions.
        return new HibernateDataSet(AgendaAloc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the fields as they are, matching names without regard to case. References come
        // back as bean objects rather than codes, and an unknown name gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName))
            return this.tableTiposOcupacao;
        return null;
    }

    /**
     * Every branch is tested in turn, and for any given name at most one of them applies. Plain
     * names are compared without regard to case, but dotted prefixes such as "funcionarios." must
     * match case exactly.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // Each cast throws ClassCastException if the value has the wrong type, and a null value
        // clears the field.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The null check protects the startsWith call. A dotted path creates Funcionarios if it is
        // absent and then passes on everything after the first dot. For example,
        // "funcionarios.a.b" sends "a.b" onward, because the split limit of 2 keeps deeper dots
        // for the next level.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        // Follows the same rule as funcionarios. An existing tableDiscip is kept and updated, and
        // only a missing one is created.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName))
            this.tableTiposOcupacao = (pt.bratevex.alratro.model.data.csh.TableTiposOcupacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposOcupacao.")) {
            if (this.tableTiposOcupacao == null)
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            this.tableTiposOcupacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once and cached, and every later call returns the same object. The
        // synchronized modifier stops two first calls from each building a list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. With the single key the result is "id".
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
        return AgendaAlocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AgendaAloc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, because the list holds only "id".
        return (AgendaAloc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are handed to the inherited bean-path parser instead of being looked up
        // directly.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // For a reference such as tableLectivo, the value is the bean itself, so its own toString
        // text is trimmed and returned. A null reference gives "".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.csh.TableTiposOcupacao tableTiposOcupacao;
    private static java.util.List<String> pkFieldList;

    public AgendaAloc() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public AgendaAloc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public AgendaAloc setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public AgendaAloc setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public AgendaAloc setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableTiposOcupacao getTableTiposOcupacao() {
        return this.tableTiposOcupacao;
    }

    public AgendaAloc setTableTiposOcupacao(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao tableTiposOcupacao) {
        this.tableTiposOcupacao = tableTiposOcupacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists no fields, so the output is the class name, "@", the hexadecimal hashCode and an
        // empty "[ ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AgendaAloc other) {
        // Compares the toString texts. Because toString shows no field values, the result depends
        // only on the class name and hashCode.
        return toString().equals(other.toString());
    }

    /**
     * Dotted paths pass the text to the referenced bean's own string parsing. A plain reference
     * name instead takes a code: null or "" clears the reference, and any other text replaces it
     * with a new bean in which only that code field is set.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // A referenced bean that already exists is updated in place, and a missing one is created
        // first. The remainder after the first dot is passed on unchanged.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTiposOcupacao.")) {
            if (this.tableTiposOcupacao == null)
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
            this.tableTiposOcupacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For example, ("tableDiscip", "ABC") drops the current tableDiscip and stores a new
        // TableDiscip whose codeDiscip is set from "ABC". Any other fields of the earlier bean are
        // lost.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // Follows the same rule as tableDiscip, with the code going to codeInstituic of a new
        // TableInstituic.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Follows the same rule, with the code going to codeLectivo of a new TableLectivo.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Follows the same rule, with the code going to codeTipoOcup of a new TableTiposOcupacao.
        if ("tableTiposOcupacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTiposOcupacao = null;
            else {
                this.tableTiposOcupacao = new pt.bratevex.alratro.model.data.csh.TableTiposOcupacao();
                this.tableTiposOcupacao.setAttributeFromString("codeTipoOcup", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the named factory's current session and begins no transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
