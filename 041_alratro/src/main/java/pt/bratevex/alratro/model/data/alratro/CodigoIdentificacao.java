/*
 * Maps a Hibernate entity of the alratro session factory with text columns codigo and url, a Long
 * key id, and references to Individuo and TableTipoCodIdentificacao. setAttribute stores values
 * that already have their type. setAttributeFromString converts text: it parses id, and it turns a
 * bare individuo value into a bean holding only idIndividuo. With either setter, a dotted name
 * creates the referenced bean when absent and delegates the rest. FK() and Relations build
 * criteria paths, and getDataSetInstance combines the class, factory, key "id" and shared
 * definitions into a data set.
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
 * Bean with relations and attributes definitions for the table CodigoIdentificacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class CodigoIdentificacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CodigoIdentificacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODIGO = "codigo";
        public static final String URL = "url";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLETIPOCODIDENTIFICACAO = "tableTipoCodIdentificacao";

        /**
         * Returns only the plain text columns codigo and url; the two relation names and id are
         * not listed.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODIGO);
            _fields.add(URL);
            return _fields;
        }
    }

    public static CodigoIdentificacaoFieldAttributes FieldAttributes = new CodigoIdentificacaoFieldAttributes();

    @Override
    public CodigoIdentificacaoFieldAttributes getDefinitions() {
        return CodigoIdentificacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CodigoIdentificacao.this, currentPath);
        }

        /**
         * A throwaway Individuo is the outer instance for the returned Relations, whose path is
         * this one extended by "individuo".
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao.Relations tableTipoCodIdentificacao() {
            pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao c = new pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao();
            return c.new Relations(buildPath("tableTipoCodIdentificacao"));
        }

        /**
         * Path strings for the two plain columns, built from the current path.
         */
        public String CODIGO() {
            return buildPath("codigo");
        }

        public String URL() {
            return buildPath("url");
        }

    }

    /**
     * Used only by FK() as the outer instance for new Relations.
     */
    private static CodigoIdentificacao dummyObj = new CodigoIdentificacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CodigoIdentificacao> getDataSet() {
        return CodigoIdentificacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CodigoIdentificacao> getDataSetInstance() {
        // Builds a new data set on each call; the key string is "id", since getPKFieldList holds
        // that one name.
        return new HibernateDataSet(CodigoIdentificacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Each name is compared without regard to case. "id" is readable here even though Fields does
     * not list it, and an unknown or null name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codigo".equalsIgnoreCase(attributeName))
            return this.codigo;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("tableTipoCodIdentificacao".equalsIgnoreCase(attributeName))
            return this.tableTipoCodIdentificacao;
        if ("url".equalsIgnoreCase(attributeName))
            return this.url;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every branch is a separate if, so each name is tested against all of them; an exact name
        // and a dotted prefix never both match, because exact names contain no dot. Values are
        // cast to the field type, so passing a String for "id" throws ClassCastException.
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        // For example, "individuo.nome" with value v creates an Individuo when none is set and
        // calls setAttribute("nome", v) on it.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoCodIdentificacao".equalsIgnoreCase(attributeName))
            this.tableTipoCodIdentificacao = (pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoCodIdentificacao.")) {
            if (this.tableTipoCodIdentificacao == null)
                this.tableTipoCodIdentificacao = new pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao();
            this.tableTipoCodIdentificacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = (String) attributeValue;
        if ("url".equalsIgnoreCase(attributeName))
            this.url = (String) attributeValue;
        // "id" needs a Long object here; text must go through setAttributeFromString.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with the single key "id", so isCompositePK returns false
        // and getPKFieldListAsString returns "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Separates the names with commas, so ["a","b"] would give "a,b"; the single name here
        // gives "id" alone.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CodigoIdentificacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CodigoIdentificacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CodigoIdentificacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "individuo.nome" are resolved by the inherited parser; a null name
        // throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string, and other values are trimmed, so a codigo of " A1 " is
        // returned as "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codigo;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao tableTipoCodIdentificacao;
    private String url;
    /**
     * The primary key; it has no typed getter or setter and is reached only by name through
     * getAttribute, setAttribute or setAttributeFromString.
     */
    private Long id;
    private static java.util.List<String> pkFieldList;

    public CodigoIdentificacao() {
    }

    public String getCodigo() {
        return this.codigo;
    }

    public CodigoIdentificacao setCodigo(String codigo) {
        this.codigo = codigo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public CodigoIdentificacao setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao getTableTipoCodIdentificacao() {
        return this.tableTipoCodIdentificacao;
    }

    public CodigoIdentificacao setTableTipoCodIdentificacao(pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao tableTipoCodIdentificacao) {
        this.tableTipoCodIdentificacao = tableTipoCodIdentificacao;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public CodigoIdentificacao setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only codigo and url are printed, and null values print as null; two beans with equal
        // codigo and url render alike apart from the class name and hashCode.
        buffer.append(Fields.CODIGO).append("='").append(getCodigo()).append("' ");
        buffer.append(Fields.URL).append("='").append(getUrl()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CodigoIdentificacao other) {
        // Compares toString output, so id and both references play no part and hashCode does; a
        // null argument throws NullPointerException, and as an overload it is used only with a
        // CodigoIdentificacao static type.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths are converted by the nested bean's own setAttributeFromString, and the
        // nested bean is created first when it is null.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoCodIdentificacao.")) {
            if (this.tableTipoCodIdentificacao == null)
                this.tableTipoCodIdentificacao = new pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao();
            this.tableTipoCodIdentificacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare individuo value is taken as a key. Null or empty clears the reference; other
        // text, such as "123", replaces any earlier object with a new Individuo that has only
        // idIndividuo set from that text. A bare tableTipoCodIdentificacao name has no branch and
        // changes nothing.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("codigo".equalsIgnoreCase(attributeName))
            this.codigo = attributeValue;
        if ("url".equalsIgnoreCase(attributeName))
            this.url = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the factory's current context instead of opening one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
