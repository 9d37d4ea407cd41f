/*
 * Holds three references, to Ramos, TableEpoava and TablePeriodolectivo, with no scalar columns of
 * its own. A plain name replaces a reference outright. A dotted name creates the related bean if
 * needed and forwards the rest of the name into it, so "tableEpoava.id.codeAvalia" is resolved one
 * level at a time. The primary key is seven paths into the ids of the three beans, which
 * getPKFieldListAsString joins for HibernateDataSet. Relations lets criteria paths continue into
 * each related bean's Relations, starting from FK on a shared static dummy instance.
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
 * Bean with relations and attributes definitions for the table Avacurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class Avacurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Avacurso>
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
         * These constants name the three reference attributes and must match the literals used by
         * the name-based accessors.
         */
        public static final String RAMOS = "ramos";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set.
     */
    public static AvacursoFieldAttributes FieldAttributes = new AvacursoFieldAttributes();

    @Override
    public AvacursoFieldAttributes getDefinitions() {
        return Avacurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Needs an enclosing Avacurso, which FK supplies through the static dummy object.
         */
        public Relations(String currentPath) {
            super(Avacurso.this, currentPath);
        }

        /**
         * A throwaway Ramos hosts the next Relations, which receives this path extended by
         * "ramos", so FK().ramos() starts a path at ramos.
         */
        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramos() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramos"));
        }

        /**
         * Works like ramos(), extending the path by "tableEpoava" and continuing in TableEpoava's
         * Relations.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        /**
         * Works like ramos(), extending the path by "tablePeriodolectivo" and continuing in
         * TablePeriodolectivo's Relations.
         */
        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

    }

    /**
     * Serves only as the enclosing instance for the Relations that FK returns.
     */
    private static Avacurso dummyObj = new Avacurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path means path building starts at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Avacurso> getDataSet() {
        return Avacurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Avacurso> getDataSetInstance() {
        // Builds a new data set on each call; its key string is the seven paths joined by commas,
        // starting "ramos.id.codeCurso,ramos.id.codePlano".
        return new HibernateDataSet(Avacurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the related bean itself; an unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ramos".equalsIgnoreCase(attributeName))
            return this.ramos;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        return null;
    }

    /**
     * For each reference, an exact name in any case replaces it with a cast, and a case-sensitive
     * dotted prefix forwards inward. At most one branch matches a given name, because each prefix
     * ends in a dot and the three exact names differ.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("ramos".equalsIgnoreCase(attributeName))
            this.ramos = (pt.bratevex.alratro.model.data.cse.Ramos) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            // For example, "ramos.id.codeRamo" passes "id.codeRamo" to the Ramos, created empty
            // first if it was null.
            this.ramos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock: three paths into the ramos id, two into the tableEpoava
        // id and two into the tablePeriodolectivo id. The order set here is the order of the
        // joined key string, and callers receive the shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("ramos.id.codeCurso");
            pkFieldList.add("ramos.id.codePlano");
            pkFieldList.add("ramos.id.codeRamo");
            pkFieldList.add("tableEpoava.id.codeGruAva");
            pkFieldList.add("tableEpoava.id.codeAvalia");
            pkFieldList.add("tablePeriodolectivo.id.codeLectivo");
            pkFieldList.add("tablePeriodolectivo.id.codeDuracao");
        }
        return pkFieldList;
    }

    /**
     * Joins the seven paths with commas and no spaces, in the order they were added.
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
        return AvacursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Avacurso.getPKFieldList();
    }

    /**
     * With the seven key paths above this returns true.
     */
    public boolean isCompositePK() {
        return (Avacurso.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Plain names give "" for null and otherwise the
     * trimmed toString of the related bean.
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
     * All three start null; the dotted-name setters create them on demand.
     */
    private pt.bratevex.alratro.model.data.cse.Ramos ramos;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private static java.util.List<String> pkFieldList;

    public Avacurso() {
    }

    public pt.bratevex.alratro.model.data.cse.Ramos getRamos() {
        return this.ramos;
    }

    public Avacurso setRamos(pt.bratevex.alratro.model.data.cse.Ramos ramos) {
        this.ramos = ramos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public Avacurso setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public Avacurso setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the class name and hashCode, with nothing between the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output; a null argument throws NullPointerException.
     */
    public boolean equals(Avacurso other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded as text into the related bean, which is created if missing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain name rebuilds the reference rather than updating it. ("tableEpoava", "") sets it
        // to null, while ("tableEpoava", "7") puts a new TableEpoava in place and has it parse "7"
        // as its "id", dropping any parts set earlier.
        if ("ramos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ramos = null;
            else {
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
                this.ramos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Returns Hibernate's current session for the alratro factory, so it depends on the context
     * that binds it.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
