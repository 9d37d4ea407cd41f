/*
 * Maps one row of the AssocNotLetReg table in the alratro session factory, keyed by a single Long
 * id, with links to TableLectivo, TableNotas and TableRegCand. Three setters named
 * ...InstanceFromId store a companion value and also replace the matching link with a new bean
 * built from it. The link setters, setTableRegCandId and the by-name setters change only their own
 * field. Attributes are read and written by name as objects or strings, with dotted names reaching
 * into linked beans. Relations builds criteria paths rooted at FK().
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
 * Bean with relations and attributes definitions for the table AssocNotLetReg,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocNotLetReg extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocNotLetReg>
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
        public static final String TABLELECTIVOINSTANCEFROMID = "tableLectivoInstanceFromId";
        public static final String TABLENOTASINSTANCEFROMID = "tableNotasInstanceFromId";
        public static final String TABLEREGCANDID = "tableRegCandId";
        public static final String TABLEREGCANDINSTANCEFROMID = "tableRegCandInstanceFromId";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLENOTAS = "tableNotas";
        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Builds a fresh list on each call with id and the four companion value fields, the same
         * names toString prints; the three link names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TABLELECTIVOINSTANCEFROMID);
            _fields.add(TABLENOTASINSTANCEFROMID);
            _fields.add(TABLEREGCANDID);
            _fields.add(TABLEREGCANDINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * A shared definitions object, used by getDefinitions and by every data set this class
     * creates.
     */
    public static AssocNotLetRegFieldAttributes FieldAttributes = new AssocNotLetRegFieldAttributes();

    @Override
    public AssocNotLetRegFieldAttributes getDefinitions() {
        return AssocNotLetReg.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing AssocNotLetReg; FK() supplies one
         * through dummyObj.
         */
        public Relations(String currentPath) {
            super(AssocNotLetReg.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each link method makes a blank bean of the target type only to host its Relations, which
         * continues this path with the link name.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.css.TableNotas.Relations tableNotas() {
            pt.bratevex.alratro.model.data.css.TableNotas c = new pt.bratevex.alratro.model.data.css.TableNotas();
            return c.new Relations(buildPath("tableNotas"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * The companion value fields are plain path ends, not further Relations.
         */
        public String TABLELECTIVOINSTANCEFROMID() {
            return buildPath("tableLectivoInstanceFromId");
        }

        public String TABLENOTASINSTANCEFROMID() {
            return buildPath("tableNotasInstanceFromId");
        }

        public String TABLEREGCANDID() {
            return buildPath("tableRegCandId");
        }

        public String TABLEREGCANDINSTANCEFROMID() {
            return buildPath("tableRegCandInstanceFromId");
        }

    }

    /**
     * A static instance kept only as the enclosing object for the Relations that FK() creates.
     */
    private static AssocNotLetReg dummyObj = new AssocNotLetReg();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocNotLetReg> getDataSet() {
        return AssocNotLetReg.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocNotLetReg> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call; with the single key field, the key string is
        // just "id".
        return new HibernateDataSet(AssocNotLetReg.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively. Links and their companion fields are separate names, so
     * "tableNotas" returns the bean and "tableNotasInstanceFromId" returns the stored Long.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoInstanceFromId;
        if ("tableNotas".equalsIgnoreCase(attributeName))
            return this.tableNotas;
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNotasInstanceFromId;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            return this.tableRegCandId;
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableRegCandInstanceFromId;
        return null;
    }

    /**
     * Assigns fields directly with a cast. Setting a companion field here, e.g.
     * "tableNotasInstanceFromId", does not rebuild the linked bean the way the matching setter
     * does.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // Dotted names create the linked bean when absent and pass the rest, after the first dot,
        // to its own setAttribute.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNotas".equalsIgnoreCase(attributeName))
            this.tableNotas = (pt.bratevex.alratro.model.data.css.TableNotas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableLectivoInstanceFromId is a String while the other companion fields are Long, so the
        // value must match that type.
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = (String) attributeValue;
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNotasInstanceFromId = (Long) attributeValue;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = (Long) attributeValue;
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, lazily, under the class lock. The key is the single field id, so
        // isCompositePK is false and getPKFieldListAsString gives "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return AssocNotLetRegFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocNotLetReg.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocNotLetReg.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. Dotted names go to the inherited path parser; other
        // values are trimmed, so id 42 gives "42", and unset ones give "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoInstanceFromId;
    private pt.bratevex.alratro.model.data.css.TableNotas tableNotas;
    private Long tableNotasInstanceFromId;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private Long tableRegCandId;
    private Long tableRegCandInstanceFromId;
    /**
     * Lazily filled by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public AssocNotLetReg() {
    }

    public Long getId() {
        return this.id;
    }

    public AssocNotLetReg setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    /**
     * Replaces only the link; tableLectivoInstanceFromId keeps whatever it held.
     */
    public AssocNotLetReg setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoInstanceFromId() {
        return this.tableLectivoInstanceFromId;
    }

    /**
     * Keeps the companion value and the link in step. A non-null value builds a new TableLectivo
     * through its String constructor, and null clears the link. Any TableLectivo held before is
     * dropped.
     */
    public AssocNotLetReg setTableLectivoInstanceFromId(String tableLectivoInstanceFromId) {
        this.tableLectivoInstanceFromId = tableLectivoInstanceFromId;
        this.tableLectivo = tableLectivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableNotas getTableNotas() {
        return this.tableNotas;
    }

    public AssocNotLetReg setTableNotas(pt.bratevex.alratro.model.data.css.TableNotas tableNotas) {
        this.tableNotas = tableNotas;
        return this;
    }

    public Long getTableNotasInstanceFromId() {
        return this.tableNotasInstanceFromId;
    }

    /**
     * Same pairing here: a non-null value gives a new TableNotas whose codeNota is that value, and
     * null gives no link.
     */
    public AssocNotLetReg setTableNotasInstanceFromId(Long tableNotasInstanceFromId) {
        this.tableNotasInstanceFromId = tableNotasInstanceFromId;
        this.tableNotas = tableNotasInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.TableNotas().setCodeNota(tableNotasInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public AssocNotLetReg setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public Long getTableRegCandId() {
        return this.tableRegCandId;
    }

    /**
     * Unlike the ...InstanceFromId setters, this stores the value alone and leaves tableRegCand
     * untouched.
     */
    public AssocNotLetReg setTableRegCandId(Long tableRegCandId) {
        this.tableRegCandId = tableRegCandId;
        return this;
    }

    public Long getTableRegCandInstanceFromId() {
        return this.tableRegCandInstanceFromId;
    }

    /**
     * Builds the link with TableRegCand's Long constructor, or clears it when the value is null.
     */
    public AssocNotLetReg setTableRegCandInstanceFromId(Long tableRegCandInstanceFromId) {
        this.tableRegCandInstanceFromId = tableRegCandInstanceFromId;
        this.tableRegCand = tableRegCandInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.TableRegCand(tableRegCandInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints id and the four companion values but none of the linked beans, e.g. "[id='5'
        // tableLectivoInstanceFromId='null' ...]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLELECTIVOINSTANCEFROMID).append("='").append(getTableLectivoInstanceFromId()).append("' ");
        buffer.append(Fields.TABLENOTASINSTANCEFROMID).append("='").append(getTableNotasInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEREGCANDID).append("='").append(getTableRegCandId()).append("' ");
        buffer.append(Fields.TABLEREGCANDINSTANCEFROMID).append("='").append(getTableRegCandInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocNotLetReg other) {
        // Compares the two toString outputs, which include the hash code; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Text for Long fields is trimmed and parsed, so " 42 " gives 42. Null or "" gives null,
        // and other non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name treats the text as the target's code: tableLectivo sets codeLectivo and
        // tableRegCand sets codeRegCand. Null or "" clears the link.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // The String companion is stored as given, without trimming, and the linked TableLectivo
        // is not rebuilt from it.
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = attributeValue;
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNotasInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the alratro session factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
