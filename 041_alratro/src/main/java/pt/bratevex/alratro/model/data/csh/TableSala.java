/*
 * Maps a Hibernate entity keyed by a Long codeSala, with two optional text columns and many-to-one
 * links to TableCategoriaSala, TableEdificio, TableEmolume and TableInstituic. Getters and setters
 * by name ignore case. A name with one of the four link prefixes is forwarded to that linked
 * object, which is created when absent. As text, only tableEmolume and tableInstituic accept a
 * bare value, which is stored as the linked object's codeEmolume or codeInstituic. The static key
 * list, FieldAttributes and the "alratro" session factory back the data set and getSession, and FK
 * and Relations build criteria path strings across the four links.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableSala,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSala extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSala>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESALA = "codeSala";
        public static final String DESCABREVIATURA = "descAbreviatura";
        public static final String DESCSALA = "descSala";
        public static final String TABLECATEGORIASALA = "tableCategoriaSala";
        public static final String TABLEEDIFICIO = "tableEdificio";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLEINSTITUIC = "tableInstituic";

        /**
         * Lists only the three scalar columns and leaves out the four relation names; each call
         * returns a new list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESALA);
            _fields.add(DESCABREVIATURA);
            _fields.add(DESCSALA);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance and passed to each data set built by
     * getDataSetInstance.
     */
    public static TableSalaFieldAttributes FieldAttributes = new TableSalaFieldAttributes();

    @Override
    public TableSalaFieldAttributes getDefinitions() {
        return TableSala.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableSala.this, currentPath);
        }

        /**
         * Creates a TableCategoriaSala only to host its inner Relations class, handing it the path
         * built for tableCategoriaSala.
         */
        public pt.bratevex.alratro.model.data.csh.TableCategoriaSala.Relations tableCategoriaSala() {
            pt.bratevex.alratro.model.data.csh.TableCategoriaSala c = new pt.bratevex.alratro.model.data.csh.TableCategoriaSala();
            return c.new Relations(buildPath("tableCategoriaSala"));
        }

        /**
         * Works like tableCategoriaSala(), continuing the path into TableEdificio.
         */
        public pt.bratevex.alratro.model.data.csp.TableEdificio.Relations tableEdificio() {
            pt.bratevex.alratro.model.data.csp.TableEdificio c = new pt.bratevex.alratro.model.data.csp.TableEdificio();
            return c.new Relations(buildPath("tableEdificio"));
        }

        /**
         * Works like tableCategoriaSala(), continuing the path into TableEmolume.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        /**
         * Works like tableCategoriaSala(), continuing the path into TableInstituic.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public String CODESALA() {
            return buildPath("codeSala");
        }

        public String DESCABREVIATURA() {
            return buildPath("descAbreviatura");
        }

        public String DESCSALA() {
            return buildPath("descSala");
        }

    }

    /**
     * Serves only as the enclosing instance that FK needs to create the non-static Relations
     * class.
     */
    private static TableSala dummyObj = new TableSala();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSala> getDataSet() {
        return TableSala.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSala> getDataSetInstance() {
        // Builds a new data set on each call with the key string "codeSala" and the shared
        // definitions.
        return new HibernateDataSet(TableSala.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so "CODESALA" returns codeSala; unknown names and null return
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeSala".equalsIgnoreCase(attributeName))
            return this.codeSala;
        if ("descAbreviatura".equalsIgnoreCase(attributeName))
            return this.descAbreviatura;
        if ("descSala".equalsIgnoreCase(attributeName))
            return this.descSala;
        if ("tableCategoriaSala".equalsIgnoreCase(attributeName))
            return this.tableCategoriaSala;
        if ("tableEdificio".equalsIgnoreCase(attributeName))
            return this.tableEdificio;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Assigns the whole related object; any value of another type throws ClassCastException.
        if ("tableCategoriaSala".equalsIgnoreCase(attributeName))
            this.tableCategoriaSala = (pt.bratevex.alratro.model.data.csh.TableCategoriaSala) attributeValue;
        // This prefix test is case-sensitive. The split happens at the first dot only, so
        // "tableCategoriaSala.a.b" hands "a.b" to the linked object, which is created here when it
        // is absent.
        if (attributeName != null && attributeName.startsWith("tableCategoriaSala.")) {
            if (this.tableCategoriaSala == null)
                this.tableCategoriaSala = new pt.bratevex.alratro.model.data.csh.TableCategoriaSala();
            this.tableCategoriaSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEdificio".equalsIgnoreCase(attributeName))
            this.tableEdificio = (pt.bratevex.alratro.model.data.csp.TableEdificio) attributeValue;
        // Same forwarding for TableEdificio: a missing object is created, then the rest of the
        // name after the first dot is passed on.
        if (attributeName != null && attributeName.startsWith("tableEdificio.")) {
            if (this.tableEdificio == null)
                this.tableEdificio = new pt.bratevex.alratro.model.data.csp.TableEdificio();
            this.tableEdificio.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        // Same forwarding for TableEmolume.
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        // Same forwarding for TableInstituic.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The value must be a Long; an Integer here throws ClassCastException.
        if ("codeSala".equalsIgnoreCase(attributeName))
            this.codeSala = (Long) attributeValue;
        if ("descAbreviatura".equalsIgnoreCase(attributeName))
            this.descAbreviatura = (String) attributeValue;
        if ("descSala".equalsIgnoreCase(attributeName))
            this.descSala = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with codeSala as the single key, and the same list is
        // returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESALA);
        }
        return pkFieldList;
    }

    /**
     * With the single key this returns "codeSala", the key string used by getDataSetInstance.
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
        return TableSalaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSala.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only the codeSala key this is false.
        return (TableSala.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as tableEdificio.x go to the inherited path parser; a null name throws
        // NullPointerException at this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes ""; any other value, related objects included, is converted with
        // toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * This is the key listed by getPKFieldList; no constructor takes it, so it is set through
     * setCodeSala or by name.
     */
    private Long codeSala;
    private String descAbreviatura;
    private String descSala;
    private pt.bratevex.alratro.model.data.csh.TableCategoriaSala tableCategoriaSala;
    private pt.bratevex.alratro.model.data.csp.TableEdificio tableEdificio;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private static java.util.List<String> pkFieldList;

    public TableSala() {
    }

    public Long getCodeSala() {
        return this.codeSala;
    }

    public TableSala setCodeSala(Long codeSala) {
        this.codeSala = codeSala;
        return this;
    }

    public String getDescAbreviatura() {
        return this.descAbreviatura;
    }

    public TableSala setDescAbreviatura(String descAbreviatura) {
        this.descAbreviatura = descAbreviatura;
        return this;
    }

    public String getDescSala() {
        return this.descSala;
    }

    public TableSala setDescSala(String descSala) {
        this.descSala = descSala;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableCategoriaSala getTableCategoriaSala() {
        return this.tableCategoriaSala;
    }

    public TableSala setTableCategoriaSala(pt.bratevex.alratro.model.data.csh.TableCategoriaSala tableCategoriaSala) {
        this.tableCategoriaSala = tableCategoriaSala;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableEdificio getTableEdificio() {
        return this.tableEdificio;
    }

    public TableSala setTableEdificio(pt.bratevex.alratro.model.data.csp.TableEdificio tableEdificio) {
        this.tableEdificio = tableEdificio;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public TableSala setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public TableSala setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the three scalar columns are written; none of the four links appears in the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESALA).append("='").append(getCodeSala()).append("' ");
        buffer.append(Fields.DESCABREVIATURA).append("='").append(getDescAbreviatura()).append("' ");
        buffer.append(Fields.DESCSALA).append("='").append(getDescSala()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableSala other) {
        // Compares the whole toString text, hash part included; a null other throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Each prefix branch reuses an existing linked object or creates one, then forwards the
        // rest of the name in text form, so "tableEdificio.x" becomes setAttributeFromString("x",
        // value) on TableEdificio.
        if (attributeName != null && attributeName.startsWith("tableCategoriaSala.")) {
            if (this.tableCategoriaSala == null)
                this.tableCategoriaSala = new pt.bratevex.alratro.model.data.csh.TableCategoriaSala();
            this.tableCategoriaSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEdificio.")) {
            if (this.tableEdificio == null)
                this.tableEdificio = new pt.bratevex.alratro.model.data.csp.TableEdificio();
            this.tableEdificio.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableEmolume value replaces the link with a new TableEmolume whose codeEmolume is
        // set from the text; null or "" clears the link.
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // A bare tableInstituic value replaces the link with a new TableInstituic whose
        // codeInstituic is set from the text; null or "" clears the link.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("codeSala".equalsIgnoreCase(attributeName))
            this.codeSala = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descAbreviatura".equalsIgnoreCase(attributeName))
            this.descAbreviatura = attributeValue;
        if ("descSala".equalsIgnoreCase(attributeName))
            this.descSala = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory, which
        // HibernateUtil looks up by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
