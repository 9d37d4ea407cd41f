/*
 * Maps a Hibernate entity of the "alratro" factory that has a Long id key, a Long minimoAplEmol
 * and three references to other beans: AssocTemasCurso, TableEmolume and TableLectivo. Two
 * proxy-id fields hold the keys of the TableEmolume and TableLectivo references. Name-driven
 * accessors match names ignoring case, and the setters also accept dotted paths such as
 * "tableEmolume.x", creating the referenced bean when it is missing and forwarding the rest of the
 * path to it. The typed proxy-id setters keep the key and the referenced object in step, while the
 * name-driven setters write only the field named. Relations chains into the related beans' own
 * Relations to build nested criteria paths.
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
 * Bean with relations and attributes definitions for the table TemasEmolCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class TemasEmolCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TemasEmolCurso>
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
        public static final String MINIMOAPLEMOL = "minimoAplEmol";
        public static final String TABLEEMOLUMEPROXYFROMID = "tableEmolumeProxyFromId";
        public static final String TABLELECTIVOPROXYFROMID = "tableLectivoProxyFromId";
        public static final String ASSOCTEMASCURSO = "assocTemasCurso";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Returns only the four plain column names; the three relation names are left out, so code
         * that iterates these values never sees assocTemasCurso, tableEmolume or tableLectivo.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(MINIMOAPLEMOL);
            _fields.add(TABLEEMOLUMEPROXYFROMID);
            _fields.add(TABLELECTIVOPROXYFROMID);
            return _fields;
        }
    }

    /**
     * Shared metadata instance returned by getDefinitions and passed to every data set this class
     * builds.
     */
    public static TemasEmolCursoFieldAttributes FieldAttributes = new TemasEmolCursoFieldAttributes();

    @Override
    public TemasEmolCursoFieldAttributes getDefinitions() {
        return TemasEmolCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TemasEmolCurso.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * The new AssocTemasCurso serves only as the outer instance; the returned Relations starts
         * from this bean's path extended by "assocTemasCurso", so calls on it build paths that
         * pass through the relation.
         */
        public pt.bratevex.alratro.model.data.css.AssocTemasCurso.Relations assocTemasCurso() {
            pt.bratevex.alratro.model.data.css.AssocTemasCurso c = new pt.bratevex.alratro.model.data.css.AssocTemasCurso();
            return c.new Relations(buildPath("assocTemasCurso"));
        }

        /**
         * Uses the same pattern for the TableEmolume reference, whose class is in the cxa package.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        /**
         * Uses the same pattern for the TableLectivo reference, whose class is in the cse package.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String MINIMOAPLEMOL() {
            return buildPath("minimoAplEmol");
        }

        public String TABLEEMOLUMEPROXYFROMID() {
            return buildPath("tableEmolumeProxyFromId");
        }

        public String TABLELECTIVOPROXYFROMID() {
            return buildPath("tableLectivoProxyFromId");
        }

    }

    private static TemasEmolCurso dummyObj = new TemasEmolCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null starting path makes every path built from the result begin at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TemasEmolCurso> getDataSet() {
        return TemasEmolCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TemasEmolCurso> getDataSetInstance() {
        // Creates a new data set on each call, with the key string "id" and the shared metadata.
        return new HibernateDataSet(TemasEmolCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads plain names only: a dotted name falls through to null here, and a relation name
     * returns the referenced bean itself, not its key.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("assocTemasCurso".equalsIgnoreCase(attributeName))
            return this.assocTemasCurso;
        if ("minimoAplEmol".equalsIgnoreCase(attributeName))
            return this.minimoAplEmol;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableEmolumeProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableEmolumeProxyFromId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoProxyFromId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("assocTemasCurso".equalsIgnoreCase(attributeName))
            this.assocTemasCurso = (pt.bratevex.alratro.model.data.css.AssocTemasCurso) attributeValue;
        // The exact-name checks ignore case but this prefix test does not, so "AssocTemasCurso.id"
        // is ignored. The split with limit 2 forwards everything after the first dot, so
        // "assocTemasCurso.a.b" sends "a.b".
        if (attributeName != null && attributeName.startsWith("assocTemasCurso.")) {
            // A missing referenced bean is created empty before forwarding, so setting a nested
            // attribute builds the relation if it is not there yet.
            if (this.assocTemasCurso == null)
                this.assocTemasCurso = new pt.bratevex.alratro.model.data.css.AssocTemasCurso();
            this.assocTemasCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("minimoAplEmol".equalsIgnoreCase(attributeName))
            this.minimoAplEmol = (Long) attributeValue;
        // Sets only the key value. Unlike setTableEmolumeProxyFromId, this leaves tableEmolume as
        // it was.
        if ("tableEmolumeProxyFromId".equalsIgnoreCase(attributeName))
            this.tableEmolumeProxyFromId = (Long) attributeValue;
        // The TableLectivo key is held as text, so this cast is to String, not Long.
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the key list, with the single entry "id", on first use; synchronized, and every
        // caller shares the same list instance.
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
        return TemasEmolCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TemasEmolCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key list holds only "id", so this returns false.
        return (TemasEmolCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. A dotted path goes to the inherited parser; otherwise
        // null becomes "" and any other value becomes its trimmed text.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.css.AssocTemasCurso assocTemasCurso;
    private Long minimoAplEmol;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    private Long tableEmolumeProxyFromId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoProxyFromId;
    private static java.util.List<String> pkFieldList;

    public TemasEmolCurso() {
    }

    public Long getId() {
        return this.id;
    }

    public TemasEmolCurso setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.AssocTemasCurso getAssocTemasCurso() {
        return this.assocTemasCurso;
    }

    public TemasEmolCurso setAssocTemasCurso(pt.bratevex.alratro.model.data.css.AssocTemasCurso assocTemasCurso) {
        this.assocTemasCurso = assocTemasCurso;
        return this;
    }

    public Long getMinimoAplEmol() {
        return this.minimoAplEmol;
    }

    public TemasEmolCurso setMinimoAplEmol(Long minimoAplEmol) {
        this.minimoAplEmol = minimoAplEmol;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public TemasEmolCurso setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public Long getTableEmolumeProxyFromId() {
        return this.tableEmolumeProxyFromId;
    }

    public TemasEmolCurso setTableEmolumeProxyFromId(Long tableEmolumeProxyFromId) {
        this.tableEmolumeProxyFromId = tableEmolumeProxyFromId;
        // Replaces any tableEmolume set earlier with a new TableEmolume built from the id, or
        // clears it when the id is null, so a bean passed to setTableEmolume before this call is
        // lost.
        this.tableEmolume = tableEmolumeProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.TableEmolume(tableEmolumeProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TemasEmolCurso setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoProxyFromId() {
        return this.tableLectivoProxyFromId;
    }

    public TemasEmolCurso setTableLectivoProxyFromId(String tableLectivoProxyFromId) {
        this.tableLectivoProxyFromId = tableLectivoProxyFromId;
        // Uses the same coupling for tableLectivo, whose key type here is String.
        this.tableLectivo = tableLectivoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoProxyFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class, the hash and only the four plain fields; the referenced beans are not
        // printed, so equals does not compare them either.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MINIMOAPLEMOL).append("='").append(getMinimoAplEmol()).append("' ");
        buffer.append(Fields.TABLEEMOLUMEPROXYFROMID).append("='").append(getTableEmolumeProxyFromId()).append("' ");
        buffer.append(Fields.TABLELECTIVOPROXYFROMID).append("='").append(getTableLectivoProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override of Object.equals, so collections that call
     * equals(Object) do not use it; other must not be null.
     */
    public boolean equals(TemasEmolCurso other) {
        String mine = toString();
        String theirs = other.toString();
        // Cuts each string at " [" to drop the "Class@hash" prefix, so two instances with the same
        // id, minimoAplEmol and proxy ids compare equal: "...@1f [id='5' ...]" matches "...@2c
        // [id='5' ...]".
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted paths forward the raw text to the related bean's own setAttributeFromString,
        // which does any parsing; as in setAttribute, the prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("assocTemasCurso.")) {
            if (this.assocTemasCurso == null)
                this.assocTemasCurso = new pt.bratevex.alratro.model.data.css.AssocTemasCurso();
            this.assocTemasCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related key as text: null or "" clears the relation, and
        // any other text creates a new bean with that text set as its "id".
        if ("assocTemasCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.assocTemasCurso = null;
            else {
                this.assocTemasCurso = new pt.bratevex.alratro.model.data.css.AssocTemasCurso();
                this.assocTemasCurso.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                // For TableEmolume the key attribute is named "codeEmolume", and that bean
                // converts the text.
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // For TableLectivo the key attribute is named "codeLectivo".
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("minimoAplEmol".equalsIgnoreCase(attributeName))
            this.minimoAplEmol = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableEmolumeProxyFromId".equalsIgnoreCase(attributeName))
            this.tableEmolumeProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
