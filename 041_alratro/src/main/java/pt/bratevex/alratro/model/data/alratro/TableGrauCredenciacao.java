/*
 * Hibernate-mapped bean for TableGrauCredenciacao with a String descricao, a Long id that is the
 * only primary key, and a reference to a TableTipoCredenciacao. The name-based setters send any
 * name that begins with "tableTipoCredenciacao." into the related object, creating it if it is
 * absent, so one flat list of names can fill both beans. Relations likewise gives a nested
 * TableTipoCredenciacao.Relations the path built for the reference. Fields.values(), toString and
 * equals cover only descricao and id.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableGrauCredenciacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableGrauCredenciacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableGrauCredenciacao>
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
        /**
         * Declared here but not returned by values(), which lists only DESCRICAO and ID.
         */
        public static final String TABLETIPOCREDENCIACAO = "tableTipoCredenciacao";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    public static TableGrauCredenciacaoFieldAttributes FieldAttributes = new TableGrauCredenciacaoFieldAttributes();

    @Override
    public TableGrauCredenciacaoFieldAttributes getDefinitions() {
        return TableGrauCredenciacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableGrauCredenciacao.this, currentPath);
        }

        /**
         * Creates a fresh TableTipoCredenciacao only to act as the enclosing instance for its
         * Relations. It passes this object's path for the reference as the nested current path, so
         * further calls extend that path.
         */
        public pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao.Relations tableTipoCredenciacao() {
            pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao c = new pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao();
            return c.new Relations(buildPath("tableTipoCredenciacao"));
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Enclosing instance required by the inner Relations class in FK().
     */
    private static TableGrauCredenciacao dummyObj = new TableGrauCredenciacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableGrauCredenciacao> getDataSet() {
        return TableGrauCredenciacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableGrauCredenciacao> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call, with "id" as the key string.
        return new HibernateDataSet(TableGrauCredenciacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        // Returns the related object itself; dotted paths into it are not handled here.
        if ("tableTipoCredenciacao".equalsIgnoreCase(attributeName))
            return this.tableTipoCredenciacao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The bare name replaces the whole related object, cast to TableTipoCredenciacao.
        if ("tableTipoCredenciacao".equalsIgnoreCase(attributeName))
            this.tableTipoCredenciacao = (pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao) attributeValue;
        // Unlike the other checks, this prefix test is case-sensitive. If the related object is
        // missing it is created, and then the text after the first dot is passed on, so
        // "tableTipoCredenciacao.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("tableTipoCredenciacao.")) {
            if (this.tableTipoCredenciacao == null)
                this.tableTipoCredenciacao = new pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao();
            this.tableTipoCredenciacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under synchronized, and the same list is shared with all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas; the single key gives "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableGrauCredenciacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableGrauCredenciacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the single key name this returns false.
        return (TableGrauCredenciacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser, so "tableTipoCredenciacao.x" is
        // resolved there.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes ""; other values are trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descricao;
    private Long id;
    /**
     * Holds the reference that dotted attribute names fill in; it stays null until it is set or a
     * dotted name creates it.
     */
    private pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao tableTipoCredenciacao;
    private static java.util.List<String> pkFieldList;

    public TableGrauCredenciacao() {
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableGrauCredenciacao setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableGrauCredenciacao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao getTableTipoCredenciacao() {
        return this.tableTipoCredenciacao;
    }

    public TableGrauCredenciacao setTableTipoCredenciacao(pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao tableTipoCredenciacao) {
        this.tableTipoCredenciacao = tableTipoCredenciacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only descricao and id are printed; the related object does not appear.
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableGrauCredenciacao other) {
        // Overloaded equals that compares toString output, which includes the hex hashCode and
        // leaves out tableTipoCredenciacao.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Uses the same case-sensitive prefix routing as setAttribute, but converts the text
        // inside the related bean. A bare "tableTipoCredenciacao" name matches nothing here and is
        // ignored.
        if (attributeName != null && attributeName.startsWith("tableTipoCredenciacao.")) {
            if (this.tableTipoCredenciacao == null)
                this.tableTipoCredenciacao = new pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao();
            this.tableTipoCredenciacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
