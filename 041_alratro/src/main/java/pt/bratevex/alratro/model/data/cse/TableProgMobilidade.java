/*
 * Maps a row with a Long key, codeProgMobilidade, two String columns and a reference to a
 * TableTipoProgMob object. Name-based setters send dotted names that start with
 * "tableTipoProgMob." into the referenced object and create it when it is missing, so flat
 * name/value pairs can fill the nested graph. Relations extends criteria paths across the link by
 * handing its own built path to a TableTipoProgMob.Relations. The data-set helpers bind to the
 * "alratro" session factory and use codeProgMobilidade as the only key.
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
 * Bean with relations and attributes definitions for the table TableProgMobilidade,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProgMobilidade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProgMobilidade>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ACTIVO = "activo";
        public static final String CODEPROGMOBILIDADE = "codeProgMobilidade";
        public static final String DESCPROGMOBILIDADE = "descProgMobilidade";
        public static final String TABLETIPOPROGMOB = "tableTipoProgMob";

        /**
         * Lists only the three column names; the TABLETIPOPROGMOB constant above is not included
         * in what this returns.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVO);
            _fields.add(CODEPROGMOBILIDADE);
            _fields.add(DESCPROGMOBILIDADE);
            return _fields;
        }
    }

    /**
     * Every instance shares this one object, and both getDefinitions and getDataSetInstance return
     * it.
     */
    public static TableProgMobilidadeFieldAttributes FieldAttributes = new TableProgMobilidadeFieldAttributes();

    @Override
    public TableProgMobilidadeFieldAttributes getDefinitions() {
        return TableProgMobilidade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableProgMobilidade.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.TableTipoProgMob.Relations tableTipoProgMob() {
            // A new TableTipoProgMob serves only as the enclosing instance for its inner
            // Relations. That Relations receives this object's path extended by
            // "tableTipoProgMob", so its accessors continue the path from the link.
            pt.bratevex.alratro.model.data.cse.TableTipoProgMob c = new pt.bratevex.alratro.model.data.cse.TableTipoProgMob();
            return c.new Relations(buildPath("tableTipoProgMob"));
        }

        public String ACTIVO() {
            return buildPath("activo");
        }

        public String CODEPROGMOBILIDADE() {
            return buildPath("codeProgMobilidade");
        }

        public String DESCPROGMOBILIDADE() {
            return buildPath("descProgMobilidade");
        }

    }

    /**
     * Serves only as the enclosing instance that the inner Relations class requires; FK() never
     * sets its fields.
     */
    private static TableProgMobilidade dummyObj = new TableProgMobilidade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path because this object is where a criteria path begins.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProgMobilidade> getDataSet() {
        return TableProgMobilidade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProgMobilidade> getDataSetInstance() {
        return new HibernateDataSet(TableProgMobilidade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case and any other name gives null; the linked object is
        // returned as held in the field.
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("codeProgMobilidade".equalsIgnoreCase(attributeName))
            return this.codeProgMobilidade;
        if ("descProgMobilidade".equalsIgnoreCase(attributeName))
            return this.descProgMobilidade;
        if ("tableTipoProgMob".equalsIgnoreCase(attributeName))
            return this.tableTipoProgMob;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Order matters: the exact name first replaces the whole linked object, and then a dotted
        // name writes one attribute into it. The split with limit 2 keeps everything after the
        // first dot, so "tableTipoProgMob.a.b" passes "a.b" down for the nested object to resolve.
        if ("tableTipoProgMob".equalsIgnoreCase(attributeName))
            this.tableTipoProgMob = (pt.bratevex.alratro.model.data.cse.TableTipoProgMob) attributeValue;
        // The prefix test is case-sensitive, unlike the equalsIgnoreCase checks, so
        // "TABLETIPOPROGMOB.x" is not sent to the nested object. When the link is null, a new
        // empty TableTipoProgMob is created before the write.
        if (attributeName != null && attributeName.startsWith("tableTipoProgMob.")) {
            if (this.tableTipoProgMob == null)
                this.tableTipoProgMob = new pt.bratevex.alratro.model.data.cse.TableTipoProgMob();
            this.tableTipoProgMob.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (String) attributeValue;
        // Needs a Long or null; an Integer or a String here throws ClassCastException.
        if ("codeProgMobilidade".equalsIgnoreCase(attributeName))
            this.codeProgMobilidade = (Long) attributeValue;
        if ("descProgMobilidade".equalsIgnoreCase(attributeName))
            this.descProgMobilidade = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call under synchronization, and the same list object is
        // returned to every caller after that.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPROGMOBILIDADE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas; with the single key here the result is just
        // "codeProgMobilidade".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableProgMobilidadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProgMobilidade.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableProgMobilidade.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null; a dotted name goes to the inherited path parser, which
        // lets callers read through the tableTipoProgMob link.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string and any other value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String activo;
    private Long codeProgMobilidade;
    private String descProgMobilidade;
    private pt.bratevex.alratro.model.data.cse.TableTipoProgMob tableTipoProgMob;
    private static java.util.List<String> pkFieldList;

    public TableProgMobilidade() {
    }

    public String getActivo() {
        return this.activo;
    }

    public TableProgMobilidade setActivo(String activo) {
        this.activo = activo;
        return this;
    }

    public Long getCodeProgMobilidade() {
        return this.codeProgMobilidade;
    }

    public TableProgMobilidade setCodeProgMobilidade(Long codeProgMobilidade) {
        this.codeProgMobilidade = codeProgMobilidade;
        return this;
    }

    public String getDescProgMobilidade() {
        return this.descProgMobilidade;
    }

    public TableProgMobilidade setDescProgMobilidade(String descProgMobilidade) {
        this.descProgMobilidade = descProgMobilidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipoProgMob getTableTipoProgMob() {
        return this.tableTipoProgMob;
    }

    public TableProgMobilidade setTableTipoProgMob(pt.bratevex.alratro.model.data.cse.TableTipoProgMob tableTipoProgMob) {
        this.tableTipoProgMob = tableTipoProgMob;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The linked TableTipoProgMob is not printed; only the three columns appear inside the
        // brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.CODEPROGMOBILIDADE).append("='").append(getCodeProgMobilidade()).append("' ");
        buffer.append(Fields.DESCPROGMOBILIDADE).append("='").append(getDescProgMobilidade()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProgMobilidade other) {
        // Only the text from the first " [" onward is compared, so the class name and hash code
        // are ignored. Two instances with equal column text therefore match even when their linked
        // TableTipoProgMob objects differ. other must not be null.
        String mine = toString();
        String theirs = other.toString();
        // The first " [" always falls right after the hexadecimal hash code, so column values that
        // contain " [" cannot shift the cut point.
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only the dotted form is handled here; no branch builds the whole linked object from a
        // string, so the plain name "tableTipoProgMob" is ignored.
        if (attributeName != null && attributeName.startsWith("tableTipoProgMob.")) {
            if (this.tableTipoProgMob == null)
                this.tableTipoProgMob = new pt.bratevex.alratro.model.data.cse.TableTipoProgMob();
            this.tableTipoProgMob.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue;
        if ("codeProgMobilidade".equalsIgnoreCase(attributeName))
            this.codeProgMobilidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descProgMobilidade".equalsIgnoreCase(attributeName))
            this.descProgMobilidade = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
