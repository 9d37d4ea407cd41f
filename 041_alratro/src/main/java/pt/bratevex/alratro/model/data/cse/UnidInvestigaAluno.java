/*
 * Entity bean for a row that links a Histalun record, a TableUnidInvestigacao and a
 * TableTipoLigacaoUi, with a start date, reached through the "alratro" Hibernate session factory.
 * Callers read and write attributes by name. A dotted name such as "histalun.id.codeAluno" creates
 * the related bean if it is absent and forwards the rest of the path to it. The primary key is
 * composite, made of the three id parts of histalun plus tableUnidInvestigacao.id. That key list
 * is built lazily once and shared by getDataSetInstance, getPKFields and isCompositePK. Relations
 * and FK() build property paths for criteria queries.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table UnidInvestigaAluno,
 * hibernate sessionFactory alratro.
 *
 **/
public class UnidInvestigaAluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UnidInvestigaAluno>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEINICIO = "dateInicio";
        public static final String HISTALUN = "histalun";
        public static final String TABLETIPOLIGACAOUI = "tableTipoLigacaoUi";
        public static final String TABLEUNIDINVESTIGACAO = "tableUnidInvestigacao";

        /**
         * Returns a new list holding only dateInicio; the three relation names declared above are
         * not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEINICIO);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance and passed to each HibernateDataSet
     * built by getDataSetInstance.
     */
    public static UnidInvestigaAlunoFieldAttributes FieldAttributes = new UnidInvestigaAlunoFieldAttributes();

    @Override
    public UnidInvestigaAlunoFieldAttributes getDefinitions() {
        return UnidInvestigaAluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The inner class is bound to the enclosing bean through UnidInvestigaAluno.this.
         * currentPath is the prefix that buildPath extends; null is used for the root.
         */
        public Relations(String currentPath) {
            super(UnidInvestigaAluno.this, currentPath);
        }

        /**
         * A throwaway Histalun is created only so that its inner Relations class can be
         * instantiated. It receives this level's path extended by "histalun", which lets calls
         * chain into nested paths.
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi.Relations tableTipoLigacaoUi() {
            pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi c = new pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi();
            return c.new Relations(buildPath("tableTipoLigacaoUi"));
        }

        public pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao.Relations tableUnidInvestigacao() {
            pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao c = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
            return c.new Relations(buildPath("tableUnidInvestigacao"));
        }

    }

    /**
     * Shared instance that exists so the static FK() can create the non-static inner Relations
     * class.
     */
    private static UnidInvestigaAluno dummyObj = new UnidInvestigaAluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes this the root of a criteria path, so names built from it start at this
        // entity.
        return dummyObj.new Relations(null);
    }

    public IDataSet<UnidInvestigaAluno> getDataSet() {
        return UnidInvestigaAluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UnidInvestigaAluno> getDataSetInstance() {
        // Builds a new data set on each call. It passes the key list joined with commas, here
        // "histalun.id.codeLectivo,histalun.id.codeCurso,histalun.id.codeAluno,tableUnidInvestigacao.id",
        // together with the shared attribute definitions.
        return new HibernateDataSet(UnidInvestigaAluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name without regard to case and returns the field itself, or null for an unknown
     * name. Relation names return the related bean object. Dotted paths are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("tableTipoLigacaoUi".equalsIgnoreCase(attributeName))
            return this.tableTipoLigacaoUi;
        if ("tableUnidInvestigacao".equalsIgnoreCase(attributeName))
            return this.tableUnidInvestigacao;
        return null;
    }

    /**
     * The tests are independent ifs, not else-if, so every branch is checked for each call. An
     * exact name assigns the value through a cast, so a value of the wrong type throws
     * ClassCastException. A null value simply clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        // The null check is required because startsWith would throw on a null name, while the
        // equalsIgnoreCase tests above just return false. Unlike those tests, this prefix match is
        // case-sensitive. split with limit 2 cuts only at the first dot: "histalun.id.codeAluno"
        // forwards "id.codeAluno" to the Histalun bean, which is created first if the field is
        // null.
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoLigacaoUi".equalsIgnoreCase(attributeName))
            this.tableTipoLigacaoUi = (pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoLigacaoUi.")) {
            if (this.tableTipoLigacaoUi == null)
                this.tableTipoLigacaoUi = new pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi();
            this.tableTipoLigacaoUi.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableUnidInvestigacao".equalsIgnoreCase(attributeName))
            this.tableUnidInvestigacao = (pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableUnidInvestigacao.")) {
            if (this.tableUnidInvestigacao == null)
                this.tableUnidInvestigacao = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
            this.tableUnidInvestigacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("histalun.id.codeLectivo");
            pkFieldList.add("histalun.id.codeCurso");
            pkFieldList.add("histalun.id.codeAluno");
            pkFieldList.add("tableUnidInvestigacao.id");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, calling getPKFieldList on each loop pass.
     * With the four keys here, the result starts
     * "histalun.id.codeLectivo,histalun.id.codeCurso,…".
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
        return UnidInvestigaAlunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UnidInvestigaAluno.getPKFieldList();
    }

    /**
     * Always true for this class, because getPKFieldList holds four entries.
     */
    public boolean isCompositePK() {
        return (UnidInvestigaAluno.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is handed to the inherited bean-path parser. Any other name is read through
     * getAttribute, which returns "" for null and otherwise the value's trimmed toString. A null
     * attributeName throws NullPointerException at contains.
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

    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi tableTipoLigacaoUi;
    private pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao tableUnidInvestigacao;
    /**
     * Static and lazily filled by getPKFieldList; it stays null until the first call.
     */
    private static java.util.List<String> pkFieldList;
    private java.util.Date dateInicio;

    public UnidInvestigaAluno() {
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public UnidInvestigaAluno setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi getTableTipoLigacaoUi() {
        return this.tableTipoLigacaoUi;
    }

    public UnidInvestigaAluno setTableTipoLigacaoUi(pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi tableTipoLigacaoUi) {
        this.tableTipoLigacaoUi = tableTipoLigacaoUi;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao getTableUnidInvestigacao() {
        return this.tableUnidInvestigacao;
    }

    public UnidInvestigaAluno setTableUnidInvestigacao(pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao tableUnidInvestigacao) {
        this.tableUnidInvestigacao = tableUnidInvestigacao;
        return this;
    }

    /**
     * Prints only the class name and the hex identity of hashCode() followed by an empty " []",
     * because no attributes are appended between the brackets.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals with a UnidInvestigaAluno parameter and compares the two toString results.
     * Here those strings consist of the class name and hashCode. A null argument throws
     * NullPointerException.
     */
    public boolean equals(UnidInvestigaAluno other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses string input into the typed fields. An empty or null date string clears dateInicio,
     * and anything else goes through AttributeParser.toDate. Dotted names are handled before exact
     * relation names, and each prefix branch creates the related bean on demand before forwarding
     * the remainder after the first dot.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoLigacaoUi.")) {
            if (this.tableTipoLigacaoUi == null)
                this.tableTipoLigacaoUi = new pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi();
            this.tableTipoLigacaoUi.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableUnidInvestigacao.")) {
            if (this.tableUnidInvestigacao == null)
                this.tableUnidInvestigacao = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
            this.tableUnidInvestigacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An exact relation name replaces the whole related bean with a new one whose only value
        // is id, parsed from the string by that bean. An empty string or null clears the reference
        // instead.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableUnidInvestigacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableUnidInvestigacao = null;
            else {
                this.tableUnidInvestigacao = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
                this.tableUnidInvestigacao.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Returns the current session of the "alratro" factory. The session it returns depends on how
     * that factory binds its current session.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
