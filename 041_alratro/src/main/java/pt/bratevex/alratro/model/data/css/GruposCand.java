/*
 * Hibernate-mapped bean for the GruposCand table, with a single Long key id and links to
 * Candidatos, TableGrupoPr and TableStatusGruposPr. Generic code reads and writes properties by
 * name. A dotted name starting "tableGrupoPr." creates the related bean if it is absent and hands
 * the rest of the path to it. The lazily built pkFieldList holds only "id", which
 * getDataSetInstance passes with the shared FieldAttributes to a new HibernateDataSet bound to the
 * "alratro" session factory.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table GruposCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class GruposCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<GruposCand>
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
        public static final String CANDIDATOS = "candidatos";
        public static final String TABLEGRUPOPR = "tableGrupoPr";
        public static final String TABLESTATUSGRUPOSPR = "tableStatusGruposPr";

        /**
         * Lists only the key name "id", not the relation names declared above.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * A single shared definitions object, returned by getDefinitions and passed to each data set.
     */
    public static GruposCandFieldAttributes FieldAttributes = new GruposCandFieldAttributes();

    @Override
    public GruposCandFieldAttributes getDefinitions() {
        return GruposCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The constructor binds to the enclosing GruposCand; FK() supplies dummyObj and a null
         * path.
         */
        public Relations(String currentPath) {
            super(GruposCand.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A blank Candidatos is made just to own the nested Relations, whose path continues under
         * "candidatos".
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.TableGrupoPr.Relations tableGrupoPr() {
            pt.bratevex.alratro.model.data.css.TableGrupoPr c = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            return c.new Relations(buildPath("tableGrupoPr"));
        }

        public pt.bratevex.alratro.model.data.css.TableStatusGruposPr.Relations tableStatusGruposPr() {
            pt.bratevex.alratro.model.data.css.TableStatusGruposPr c = new pt.bratevex.alratro.model.data.css.TableStatusGruposPr();
            return c.new Relations(buildPath("tableStatusGruposPr"));
        }

    }

    /**
     * Exists only to enclose the Relations returned by FK().
     */
    private static GruposCand dummyObj = new GruposCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<GruposCand> getDataSet() {
        return GruposCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<GruposCand> getDataSetInstance() {
        // The PK string here is "id"; a new data set is built on each call.
        return new HibernateDataSet(GruposCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive whole-name match that returns the stored reference. Dotted or unknown names
     * give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("tableGrupoPr".equalsIgnoreCase(attributeName))
            return this.tableGrupoPr;
        if ("tableStatusGruposPr".equalsIgnoreCase(attributeName))
            return this.tableStatusGruposPr;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Whole names ignore case, but the dotted prefixes are case-sensitive. A value of the
        // wrong type fails with ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            // Creates the related bean when it is absent so that a nested write succeeds, then
            // passes the text after the first dot to it.
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupoPr".equalsIgnoreCase(attributeName))
            this.tableGrupoPr = (pt.bratevex.alratro.model.data.css.TableGrupoPr) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupoPr.")) {
            if (this.tableGrupoPr == null)
                this.tableGrupoPr = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            this.tableGrupoPr.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatusGruposPr".equalsIgnoreCase(attributeName))
            this.tableStatusGruposPr = (pt.bratevex.alratro.model.data.css.TableStatusGruposPr) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatusGruposPr.")) {
            if (this.tableStatusGruposPr == null)
                this.tableStatusGruposPr = new pt.bratevex.alratro.model.data.css.TableStatusGruposPr();
            this.tableStatusGruposPr.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and holding just "id"; every caller gets the same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With only one name there is no comma, so the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return GruposCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return GruposCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, because the list has one entry.
        return (GruposCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException. Dotted paths go to the superclass parser; other
        // names are read, with null turned into an empty string and text trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.TableGrupoPr tableGrupoPr;
    private pt.bratevex.alratro.model.data.css.TableStatusGruposPr tableStatusGruposPr;
    private static java.util.List<String> pkFieldList;

    public GruposCand() {
    }

    public Long getId() {
        return this.id;
    }

    public GruposCand setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public GruposCand setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableGrupoPr getTableGrupoPr() {
        return this.tableGrupoPr;
    }

    public GruposCand setTableGrupoPr(pt.bratevex.alratro.model.data.css.TableGrupoPr tableGrupoPr) {
        this.tableGrupoPr = tableGrupoPr;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableStatusGruposPr getTableStatusGruposPr() {
        return this.tableStatusGruposPr;
    }

    public GruposCand setTableStatusGruposPr(pt.bratevex.alratro.model.data.css.TableStatusGruposPr tableStatusGruposPr) {
        this.tableStatusGruposPr = tableStatusGruposPr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Prints the key; an id of 5 gives "[id='5' ]" after the class name and hash.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(GruposCand other) {
        // Overloads equals and compares toString output, which also carries the hashCode in hex. A
        // null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the id. Other text is trimmed and parsed, so a non-numeric
        // value throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The prefix matches below are case-sensitive, unlike the equalsIgnoreCase checks on whole
        // names.
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupoPr.")) {
            if (this.tableGrupoPr == null)
                this.tableGrupoPr = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            this.tableGrupoPr.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStatusGruposPr.")) {
            if (this.tableStatusGruposPr == null)
                this.tableStatusGruposPr = new pt.bratevex.alratro.model.data.css.TableStatusGruposPr();
            this.tableStatusGruposPr.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "candidatos" value is the related row's key. Null or empty clears the link;
        // anything else builds a new Candidatos with that string as its "id".
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Current session of the "alratro" factory, the same factory getDataSetInstance binds to.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
