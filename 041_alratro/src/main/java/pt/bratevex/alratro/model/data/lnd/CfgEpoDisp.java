/*
 * Maps one configuration record keyed by idConfig, holding codePeriodo, docPodeCriarPauta and
 * links to Cursos, TableEpoava, TableInstituic and TableLectivo beans. Generic code reads and
 * writes it by attribute name. A dotted name such as "tableLectivo.codeLectivo" is split at its
 * first dot and forwarded to the linked bean, which is created if absent. A plain link name given
 * as text instead builds a fresh linked bean holding only its key. Relations builds criteria paths
 * that can continue into each linked bean's own Relations, and static state holds the shared
 * definitions, a dummy instance for FK() and a lazily built key list containing idConfig.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgEpoDisp,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgEpoDisp extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgEpoDisp>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPERIODO = "codePeriodo";
        public static final String DOCPODECRIARPAUTA = "docPodeCriarPauta";
        public static final String IDCONFIG = "idConfig";
        /**
         * These four name linked beans rather than scalar columns, and values() below leaves them
         * out.
         */
        public static final String CURSOS = "cursos";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Lists only the three scalar attributes, so code that iterates values() never touches the
         * linked beans.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPERIODO);
            _fields.add(DOCPODECRIARPAUTA);
            _fields.add(IDCONFIG);
            return _fields;
        }
    }

    /**
     * One instance shared by every CfgEpoDisp.
     */
    public static CfgEpoDispFieldAttributes FieldAttributes = new CfgEpoDispFieldAttributes();

    @Override
    public CfgEpoDispFieldAttributes getDefinitions() {
        return CfgEpoDisp.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath extends; FK() passes null to start at the root.
         */
        public Relations(String currentPath) {
            super(CfgEpoDisp.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            // The new Cursos serves only as the enclosing instance for its Relations. The path is
            // extended by "cursos", so a chain such as CfgEpoDisp.FK().cursos() continues with
            // Cursos attributes under that prefix.
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            // Same pattern as cursos(): a throwaway bean anchors the linked Relations, and the
            // path grows by the link name.
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Scalar accessors return the current path extended by the attribute name. idConfig has no
         * accessor here.
         */
        public String CODEPERIODO() {
            return buildPath("codePeriodo");
        }

        public String DOCPODECRIARPAUTA() {
            return buildPath("docPodeCriarPauta");
        }

    }

    /**
     * Anchors FK(), since the inner Relations class needs an enclosing instance.
     */
    private static CfgEpoDisp dummyObj = new CfgEpoDisp();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgEpoDisp> getDataSet() {
        return CfgEpoDisp.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgEpoDisp> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, passing "idConfig" as the key list.
        return new HibernateDataSet(CfgEpoDisp.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A link name returns the linked bean object itself, not its key. An unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePeriodo".equalsIgnoreCase(attributeName))
            return this.codePeriodo;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("docPodeCriarPauta".equalsIgnoreCase(attributeName))
            return this.docPodeCriarPauta;
        if ("idConfig".equalsIgnoreCase(attributeName))
            return this.idConfig;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A plain link name replaces the linked bean with the given object, cast to its type, so a
        // value of the wrong type throws ClassCastException.
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // The prefix test is case-sensitive while the exact-name test above is not, so "Cursos"
        // sets the link but "Cursos.codeCurso" matches nothing. split with limit 2 keeps deeper
        // paths whole: "cursos.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            // Creates an empty Cursos on the first nested write, so later nested writes add to the
            // same object.
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The scalar fields take the value by cast. null clears the field and a wrong type throws
        // ClassCastException.
        if ("codePeriodo".equalsIgnoreCase(attributeName))
            this.codePeriodo = (Long) attributeValue;
        if ("docPodeCriarPauta".equalsIgnoreCase(attributeName))
            this.docPodeCriarPauta = (String) attributeValue;
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock, holding idConfig as the single key. The same mutable
        // list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDCONFIG);
        }
        return pkFieldList;
    }

    /**
     * With the single key this yields "idConfig".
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
        return CfgEpoDispFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgEpoDisp.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false while idConfig is the only key.
        return (CfgEpoDisp.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited getAttributeAsStringParseBeanPath; a plain name's value
     * is trimmed, null gives an empty string, and a null name throws NullPointerException.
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
     * codePeriodo and idConfig hold Long values and docPodeCriarPauta holds text. The other four
     * hold linked beans that may be created on demand by the name-based setters.
     */
    private Long codePeriodo;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private String docPodeCriarPauta;
    private Long idConfig;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public CfgEpoDisp() {
    }

    public Long getCodePeriodo() {
        return this.codePeriodo;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public CfgEpoDisp setCodePeriodo(Long codePeriodo) {
        this.codePeriodo = codePeriodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public CfgEpoDisp setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getDocPodeCriarPauta() {
        return this.docPodeCriarPauta;
    }

    public Long getIdConfig() {
        return this.idConfig;
    }

    public CfgEpoDisp setIdConfig(Long idConfig) {
        this.idConfig = idConfig;
        return this;
    }

    public CfgEpoDisp setDocPodeCriarPauta(String docPodeCriarPauta) {
        this.docPodeCriarPauta = docPodeCriarPauta;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public CfgEpoDisp setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public CfgEpoDisp setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public CfgEpoDisp setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only codePeriodo and docPodeCriarPauta after the class name and hash hex;
        // idConfig and the linked beans are not shown.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPERIODO).append("='").append(getCodePeriodo()).append("' ");
        buffer.append(Fields.DOCPODECRIARPAUTA).append("='").append(getDocPodeCriarPauta()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload that is chosen only when the argument's static type is CfgEpoDisp. It compares
     * toString text and throws NullPointerException when other is null.
     */
    public boolean equals(CfgEpoDisp other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names create the linked bean if absent and pass the rest of the path and the text
        // to its own setAttributeFromString, which does any parsing. Only one branch of this
        // method can match a given name, so the order of the tests does not change the result.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or empty text removes the link.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                // Any existing Cursos is replaced by a new one whose only set attribute is
                // codeCurso, parsed by Cursos from this text, so values held on the old object are
                // dropped.
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                // TableEpoava is keyed here by its "id" attribute.
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                // TableInstituic is keyed by codeInstituic.
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // TableLectivo is keyed by codeLectivo.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("codePeriodo".equalsIgnoreCase(attributeName))
            this.codePeriodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("docPodeCriarPauta".equalsIgnoreCase(attributeName))
            this.docPodeCriarPauta = attributeValue;
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current-context session of the factory named by SESSION_FACTORY_NAME, shared
        // by callers in the same context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
