/*
 * Maps a FuncoesInst row of the alratro session factory to a bean holding five links to other
 * beans plus an id, two dates and three text fields, with name-based access as in FormacaoDoc.
 * Reads go through getAttributeNoGraphNavigation and writes through setAttribute or
 * setAttributeFromString. Dotted names are forwarded to the related bean, which is created when
 * missing. Relations builds criteria paths over the five links, and getDataSetInstance wires the
 * bean to a HibernateDataSet keyed on "id" with the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table FuncoesInst,
 * hibernate sessionFactory alratro.
 *
 **/
public class FuncoesInst extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<FuncoesInst>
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
         * Only the five relation names have constants; the scalar attribute names appear as
         * literals in the accessor methods.
         */
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEEXERCIDAPOR = "tableExercidaPor";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLETIPOFUNCINST = "tableTipoFuncInst";
        public static final String TABLETIPOREMUN = "tableTipoRemun";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared definitions used by all instances and by each data set created in getDataSetInstance.
     */
    public static FuncoesInstFieldAttributes FieldAttributes = new FuncoesInstFieldAttributes();

    @Override
    public FuncoesInstFieldAttributes getDefinitions() {
        return FuncoesInst.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path to the enclosing FuncoesInst; FK() passes a null path.
         */
        public Relations(String currentPath) {
            super(FuncoesInst.this, currentPath);
        }

        /**
         * Instantiates the related bean only to reach its inner Relations class, extending the
         * current path with the relation name so calls chain across tables.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableExercidaPor.Relations tableExercidaPor() {
            pt.bratevex.alratro.model.data.csd.TableExercidaPor c = new pt.bratevex.alratro.model.data.csd.TableExercidaPor();
            return c.new Relations(buildPath("tableExercidaPor"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoFuncInst.Relations tableTipoFuncInst() {
            pt.bratevex.alratro.model.data.csd.TableTipoFuncInst c = new pt.bratevex.alratro.model.data.csd.TableTipoFuncInst();
            return c.new Relations(buildPath("tableTipoFuncInst"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoRemun.Relations tableTipoRemun() {
            pt.bratevex.alratro.model.data.csd.TableTipoRemun c = new pt.bratevex.alratro.model.data.csd.TableTipoRemun();
            return c.new Relations(buildPath("tableTipoRemun"));
        }

    }

    /**
     * Carries no data; it serves only as the outer instance for Relations made by FK().
     */
    private static FuncoesInst dummyObj = new FuncoesInst();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<FuncoesInst> getDataSet() {
        return FuncoesInst.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<FuncoesInst> getDataSetInstance() {
        // Constructs a new HibernateDataSet on each call from the alratro session factory, the key
        // string "id" and the shared definitions.
        return new HibernateDataSet(FuncoesInst.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * The name match ignores case and covers all eleven fields. Unknown or null names return null,
     * and dotted paths are not followed here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableExercidaPor".equalsIgnoreCase(attributeName))
            return this.tableExercidaPor;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableTipoFuncInst".equalsIgnoreCase(attributeName))
            return this.tableTipoFuncInst;
        if ("tableTipoRemun".equalsIgnoreCase(attributeName))
            return this.tableTipoRemun;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("descFuncao".equalsIgnoreCase(attributeName))
            return this.descFuncao;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        return null;
    }

    /**
     * Branches are independent ifs. Exact names match regardless of case, whereas the dotted
     * prefixes are case-sensitive, so "Funcionarios.x" is ignored. Values must already have the
     * field's type, or the cast throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableExercidaPor".equalsIgnoreCase(attributeName))
            this.tableExercidaPor = (pt.bratevex.alratro.model.data.csd.TableExercidaPor) attributeValue;
        // With "tableExercidaPor.a.b" only the first dot splits, so "a.b" goes to the related
        // bean's setAttribute. An absent related bean is created empty beforehand.
        if (attributeName != null && attributeName.startsWith("tableExercidaPor.")) {
            if (this.tableExercidaPor == null)
                this.tableExercidaPor = new pt.bratevex.alratro.model.data.csd.TableExercidaPor();
            this.tableExercidaPor.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoFuncInst".equalsIgnoreCase(attributeName))
            this.tableTipoFuncInst = (pt.bratevex.alratro.model.data.csd.TableTipoFuncInst) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoFuncInst.")) {
            if (this.tableTipoFuncInst == null)
                this.tableTipoFuncInst = new pt.bratevex.alratro.model.data.csd.TableTipoFuncInst();
            this.tableTipoFuncInst.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoRemun".equalsIgnoreCase(attributeName))
            this.tableTipoRemun = (pt.bratevex.alratro.model.data.csd.TableTipoRemun) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoRemun.")) {
            if (this.tableTipoRemun == null)
                this.tableTipoRemun = new pt.bratevex.alratro.model.data.csd.TableTipoRemun();
            this.tableTipoRemun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("descFuncao".equalsIgnoreCase(attributeName))
            this.descFuncao = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled on the first call under the class lock and reused afterwards. The key is the
        // literal "id" because Fields has no constant for it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names; with the single key this gives "id", which getDataSetInstance
     * passes on.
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
        return FuncoesInstFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return FuncoesInst.getPKFieldList();
    }

    /**
     * False while the list holds only id.
     */
    public boolean isCompositePK() {
        return (FuncoesInst.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names use the base class path parser. Otherwise null becomes "" and other values are
     * trimmed. A null name throws NullPointerException at contains.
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

    /**
     * Only the five relation fields have getters and setters; the scalar fields are reachable only
     * through the name-based methods.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.csd.TableExercidaPor tableExercidaPor;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.csd.TableTipoFuncInst tableTipoFuncInst;
    private pt.bratevex.alratro.model.data.csd.TableTipoRemun tableTipoRemun;
    private Long id;
    private java.util.Date dateInicio;
    private java.util.Date dateFim;
    private String descFuncao;
    private String observacoes;
    private String linkInfo;
    private static java.util.List<String> pkFieldList;

    public FuncoesInst() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    /**
     * Setters return this to allow chained calls.
     */
    public FuncoesInst setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableExercidaPor getTableExercidaPor() {
        return this.tableExercidaPor;
    }

    public FuncoesInst setTableExercidaPor(pt.bratevex.alratro.model.data.csd.TableExercidaPor tableExercidaPor) {
        this.tableExercidaPor = tableExercidaPor;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public FuncoesInst setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoFuncInst getTableTipoFuncInst() {
        return this.tableTipoFuncInst;
    }

    public FuncoesInst setTableTipoFuncInst(pt.bratevex.alratro.model.data.csd.TableTipoFuncInst tableTipoFuncInst) {
        this.tableTipoFuncInst = tableTipoFuncInst;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoRemun getTableTipoRemun() {
        return this.tableTipoRemun;
    }

    public FuncoesInst setTableTipoRemun(pt.bratevex.alratro.model.data.csd.TableTipoRemun tableTipoRemun) {
        this.tableTipoRemun = tableTipoRemun;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a FuncoesInst, so it overloads Object.equals rather than overriding it, and compares
     * the two toString texts.
     */
    public boolean equals(FuncoesInst other) {
        return toString().equals(other.toString());
    }

    /**
     * There is no branch for plain relation names, so only dotted names reach the related beans; a
     * plain "funcionarios" is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableExercidaPor.")) {
            if (this.tableExercidaPor == null)
                this.tableExercidaPor = new pt.bratevex.alratro.model.data.csd.TableExercidaPor();
            this.tableExercidaPor.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoFuncInst.")) {
            if (this.tableTipoFuncInst == null)
                this.tableTipoFuncInst = new pt.bratevex.alratro.model.data.csd.TableTipoFuncInst();
            this.tableTipoFuncInst.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoRemun.")) {
            if (this.tableTipoRemun == null)
                this.tableTipoRemun = new pt.bratevex.alratro.model.data.csd.TableTipoRemun();
            this.tableTipoRemun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // null or "" gives null. Otherwise the trimmed text goes to Long.valueOf, so " 7 " becomes
        // 7, and a non-number throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dates are parsed by AttributeParser.toDate after the same null-or-empty check.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text fields are stored exactly as given, with no trimming and no empty-to-null
        // conversion.
        if ("descFuncao".equalsIgnoreCase(attributeName))
            this.descFuncao = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
    }

    /**
     * Returns the current-context session of the alratro factory rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
