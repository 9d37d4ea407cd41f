/*
 * Maps a link row between a ReservaSalas and a TableEquipamentos, whose composite primary key is
 * the pair reservaSalas.id and tableEquipamentos.codeEquipamento. The bean holds only the two
 * related objects. Named access sends a plain name to the field and a dotted name on to the
 * related bean, creating that bean when it is absent. getDataSetInstance builds a HibernateDataSet
 * on the "alratro" factory from the joined key string, and Relations chains into each related
 * bean's own Relations to build criteria paths.
 */
package pt.bratevex.alratro.model.data.web_csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ReservaEquipSalas,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReservaEquipSalas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReservaEquipSalas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String RESERVASALAS = "reservaSalas";
        public static final String TABLEEQUIPAMENTOS = "tableEquipamentos";

        /**
         * Returns a new, empty list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ReservaEquipSalasFieldAttributes FieldAttributes = new ReservaEquipSalasFieldAttributes();

    @Override
    public ReservaEquipSalasFieldAttributes getDefinitions() {
        return ReservaEquipSalas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReservaEquipSalas.this, currentPath);
        }

        /**
         * Creates a throwaway ReservaSalas only to reach its inner Relations, passing this level's
         * path extended by "reservaSalas", so calls chain as in FK().reservaSalas().
         */
        public pt.bratevex.alratro.model.data.web_csh.ReservaSalas.Relations reservaSalas() {
            pt.bratevex.alratro.model.data.web_csh.ReservaSalas c = new pt.bratevex.alratro.model.data.web_csh.ReservaSalas();
            return c.new Relations(buildPath("reservaSalas"));
        }

        public pt.bratevex.alratro.model.data.csh.TableEquipamentos.Relations tableEquipamentos() {
            pt.bratevex.alratro.model.data.csh.TableEquipamentos c = new pt.bratevex.alratro.model.data.csh.TableEquipamentos();
            return c.new Relations(buildPath("tableEquipamentos"));
        }

    }

    /**
     * Enclosing instance needed by FK() to create the inner Relations class.
     */
    private static ReservaEquipSalas dummyObj = new ReservaEquipSalas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReservaEquipSalas> getDataSet() {
        return ReservaEquipSalas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReservaEquipSalas> getDataSetInstance() {
        return new HibernateDataSet(ReservaEquipSalas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the two whole related objects are returned; dotted names are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("reservaSalas".equalsIgnoreCase(attributeName))
            return this.reservaSalas;
        if ("tableEquipamentos".equalsIgnoreCase(attributeName))
            return this.tableEquipamentos;
        return null;
    }

    /**
     * An exact name, matched ignoring case, replaces the related object; a name with a matching
     * prefix instead creates the related bean if it is null and forwards the rest of the name. For
     * example "reservaSalas.id" splits with limit 2 into "reservaSalas" and "id", so "id" is set
     * on the ReservaSalas, while "a.b.c" would forward "b.c" for the next level to split.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("reservaSalas".equalsIgnoreCase(attributeName))
            this.reservaSalas = (pt.bratevex.alratro.model.data.web_csh.ReservaSalas) attributeValue;
        // The null check is needed because startsWith throws on null, unlike equalsIgnoreCase
        // called on a literal. This prefix test is case-sensitive, unlike the exact-name test
        // above.
        if (attributeName != null && attributeName.startsWith("reservaSalas.")) {
            if (this.reservaSalas == null)
                this.reservaSalas = new pt.bratevex.alratro.model.data.web_csh.ReservaSalas();
            this.reservaSalas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEquipamentos".equalsIgnoreCase(attributeName))
            this.tableEquipamentos = (pt.bratevex.alratro.model.data.csh.TableEquipamentos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEquipamentos.")) {
            if (this.tableEquipamentos == null)
                this.tableEquipamentos = new pt.bratevex.alratro.model.data.csh.TableEquipamentos();
            this.tableEquipamentos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Order matters: getPKFieldListAsString joins the keys in this order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("reservaSalas.id");
            pkFieldList.add("tableEquipamentos.codeEquipamento");
        }
        return pkFieldList;
    }

    /**
     * Gives "reservaSalas.id,tableEquipamentos.codeEquipamento" here.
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
        return ReservaEquipSalasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReservaEquipSalas.getPKFieldList();
    }

    /**
     * True here, since there are two key paths.
     */
    public boolean isCompositePK() {
        return (ReservaEquipSalas.getPKFieldList().size() > 1);
    }

    /**
     * A path such as "tableEquipamentos.codeEquipamento" goes to the inherited parser. A plain
     * name yields the related object's toString, trimmed, or "" when that object is null.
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

    private pt.bratevex.alratro.model.data.web_csh.ReservaSalas reservaSalas;
    private pt.bratevex.alratro.model.data.csh.TableEquipamentos tableEquipamentos;
    private static java.util.List<String> pkFieldList;

    public ReservaEquipSalas() {
    }

    public pt.bratevex.alratro.model.data.web_csh.ReservaSalas getReservaSalas() {
        return this.reservaSalas;
    }

    public ReservaEquipSalas setReservaSalas(pt.bratevex.alratro.model.data.web_csh.ReservaSalas reservaSalas) {
        this.reservaSalas = reservaSalas;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableEquipamentos getTableEquipamentos() {
        return this.tableEquipamentos;
    }

    public ReservaEquipSalas setTableEquipamentos(pt.bratevex.alratro.model.data.csh.TableEquipamentos tableEquipamentos) {
        this.tableEquipamentos = tableEquipamentos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No fields are printed, so the text is only the class name and hashCode().
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equal only when the toString outputs match, meaning the same class and the same hashCode()
     * result.
     */
    public boolean equals(ReservaEquipSalas other) {
        return toString().equals(other.toString());
    }

    /**
     * Only dotted names are handled: the related bean is created if needed and converts the
     * remaining name and text itself. A plain "reservaSalas" or "tableEquipamentos" is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("reservaSalas.")) {
            if (this.reservaSalas == null)
                this.reservaSalas = new pt.bratevex.alratro.model.data.web_csh.ReservaSalas();
            this.reservaSalas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEquipamentos.")) {
            if (this.tableEquipamentos == null)
                this.tableEquipamentos = new pt.bratevex.alratro.model.data.csh.TableEquipamentos();
            this.tableEquipamentos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Returns the factory's context-bound current session rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
