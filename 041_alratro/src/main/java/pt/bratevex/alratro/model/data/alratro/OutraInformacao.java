/*
 * Maps a row of the OutraInformacao table of the alratro session factory to a bean with a Long id
 * key and two linked beans, an Individuo and a TableTipoInformacao. Plain names are matched
 * ignoring case. setAttribute and setAttributeFromString also accept paths such as "individuo.x":
 * they create the linked bean when it is null and forward the rest of the path to it. Relations
 * extends criteria paths into the linked beans' own Relations. Static helpers supply a
 * HibernateDataSet and the current session of the named factory.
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
 * Bean with relations and attributes definitions for the table OutraInformacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class OutraInformacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OutraInformacao>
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
        public static final String INDIVIDUO = "individuo";
        public static final String TABLETIPOINFORMACAO = "tableTipoInformacao";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance, and getDefinitions returns this same
     * object.
     */
    public static OutraInformacaoFieldAttributes FieldAttributes = new OutraInformacaoFieldAttributes();

    @Override
    public OutraInformacaoFieldAttributes getDefinitions() {
        return OutraInformacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing OutraInformacao is required because Relations is an inner class.
         * currentPath is the prefix for every path built here, and FK passes null for a path that
         * starts at this table.
         */
        public Relations(String currentPath) {
            super(OutraInformacao.this, currentPath);
        }

        /**
         * Returns the path of the id column under the current prefix.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            // A new Individuo is created here only to serve as the enclosing instance. The
            // returned Individuo.Relations is rooted at this prefix plus "individuo", so its
            // column methods give paths through the link.
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableTipoInformacao.Relations tableTipoInformacao() {
            // Works the same way as individuo(): a throwaway TableTipoInformacao encloses a
            // Relations rooted at this prefix plus "tableTipoInformacao".
            pt.bratevex.alratro.model.data.alratro.TableTipoInformacao c = new pt.bratevex.alratro.model.data.alratro.TableTipoInformacao();
            return c.new Relations(buildPath("tableTipoInformacao"));
        }

    }

    /**
     * Used only as the enclosing instance that FK needs to create the inner Relations class.
     */
    private static OutraInformacao dummyObj = new OutraInformacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<OutraInformacao> getDataSet() {
        return OutraInformacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OutraInformacao> getDataSetInstance() {
        // A new data set is built on each call, with the single key passed as "id".
        return new HibernateDataSet(OutraInformacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the linked bean objects themselves, not their keys. Dotted names match no test
        // here and give null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("tableTipoInformacao".equalsIgnoreCase(attributeName))
            return this.tableTipoInformacao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A plain name sets the field through a cast, so a value of the wrong type throws
        // ClassCastException and null clears the link. Unknown names change nothing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        // The prefix test is case-sensitive, unlike the plain-name tests. For "individuo.nome", an
        // Individuo is created if none is set and "nome" is forwarded to it. The split limit of 2
        // keeps "individuo.a.b" forwarding "a.b" whole. A null name skips this branch.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoInformacao".equalsIgnoreCase(attributeName))
            this.tableTipoInformacao = (pt.bratevex.alratro.model.data.alratro.TableTipoInformacao) attributeValue;
        // Same path handling as for individuo: the linked bean is created when null, and
        // everything after the first dot goes to its setAttribute.
        if (attributeName != null && attributeName.startsWith("tableTipoInformacao.")) {
            if (this.tableTipoInformacao == null)
                this.tableTipoInformacao = new pt.bratevex.alratro.model.data.alratro.TableTipoInformacao();
            this.tableTipoInformacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call under the class lock, then the same mutable list is returned to
        // every caller. Changing it would change the key used by all data sets.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas. With the single key the loop runs once and yields "id".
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
        return OutraInformacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OutraInformacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, because the key list holds one name.
        return (OutraInformacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "individuo.nome" goes to the inherited bean-path parser. A plain
        // name is read through getAttribute, with null turned into "" and the text trimmed. A null
        // name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private pt.bratevex.alratro.model.data.alratro.TableTipoInformacao tableTipoInformacao;
    private static java.util.List<String> pkFieldList;

    public OutraInformacao() {
    }

    public Long getId() {
        return this.id;
    }

    public OutraInformacao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public OutraInformacao setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTipoInformacao getTableTipoInformacao() {
        return this.tableTipoInformacao;
    }

    public OutraInformacao setTableTipoInformacao(pt.bratevex.alratro.model.data.alratro.TableTipoInformacao tableTipoInformacao) {
        this.tableTipoInformacao = tableTipoInformacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only id is written after the class name and hashCode hex, so the linked beans neither
        // appear here nor affect equals.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(OutraInformacao other) {
        // Compares the toString texts, which hold only the class name, the hashCode hex and id.
        // This overload is chosen only when the argument's static type is OutraInformacao.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears id. Any other text is trimmed and parsed as a Long, so text of only
        // spaces or non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // A dotted name creates the linked bean if it is absent and passes the part after the
        // first dot to that bean's own setAttributeFromString, which parses the text by its own
        // field types.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoInformacao.")) {
            if (this.tableTipoInformacao == null)
                this.tableTipoInformacao = new pt.bratevex.alratro.model.data.alratro.TableTipoInformacao();
            this.tableTipoInformacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "individuo" value is taken as the key of a new Individuo, set through its
        // idIndividuo attribute, and replaces any bean already linked. Null or "" unlinks it. A
        // plain "tableTipoInformacao" name matches no branch in this method and is ignored.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the current session of the same alratro factory that getDataSetInstance uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
