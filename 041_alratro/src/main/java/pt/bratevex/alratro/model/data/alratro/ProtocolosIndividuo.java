/*
 * Holds one row of the ProtocolosIndividuo table of the alratro Hibernate session factory. A row
 * has an id key, three numeric codes, a workflow instance number and a description, plus links to
 * an Individuo, a Protocolo, a TableLectivo and a TablePeriodos. Values are read and written
 * through typed fluent accessors or by name; names match case-insensitively, and a dotted name
 * starting with one of the four link names passes to that linked object, which is created if
 * absent. Every instance shares the static definitions, key list and factory name, and
 * getDataSetInstance hands them to a new HibernateDataSet. Relations objects, rooted at a shared
 * dummy instance, build criteria paths and continue into each linked type's own Relations.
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
 * Bean with relations and attributes definitions for the table ProtocolosIndividuo,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProtocolosIndividuo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProtocolosIndividuo>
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
         * Each constant is an attribute name that the name-based accessors below use as a key.
         */
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODECURSO = "codeCurso";
        public static final String DESCNOVOPROTOCOLO = "descNovoProtocolo";
        public static final String WORKFLOWINSTANCEID = "workflowInstanceId";
        public static final String INDIVIDUO = "individuo";
        public static final String PROTOCOLO = "protocolo";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPERIODOS = "tablePeriodos";

        /**
         * Returns a new list of the six plain names in declaration order. The four link names
         * INDIVIDUO, PROTOCOLO, TABLELECTIVO and TABLEPERIODOS are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CODEALUNO);
            _fields.add(CODECANDIDATO);
            _fields.add(CODECURSO);
            _fields.add(DESCNOVOPROTOCOLO);
            _fields.add(WORKFLOWINSTANCEID);
            return _fields;
        }
    }

    /**
     * getDefinitions returns this shared object, and creating it initialises
     * ProtocolosIndividuoFieldAttributes.
     */
    public static ProtocolosIndividuoFieldAttributes FieldAttributes = new ProtocolosIndividuoFieldAttributes();

    @Override
    public ProtocolosIndividuoFieldAttributes getDefinitions() {
        return ProtocolosIndividuo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here so that path building starts at this bean's root.
         */
        public Relations(String currentPath) {
            super(ProtocolosIndividuo.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each link builder creates a throwaway instance of the linked type only to act as the
         * outer object of its inner Relations. It passes the path built for the link name as that
         * object's prefix. The linked types come from three packages: alratro, web_projeto and
         * cse.
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Protocolo.Relations protocolo() {
            pt.bratevex.alratro.model.data.web_projeto.Protocolo c = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            return c.new Relations(buildPath("protocolo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECANDIDATO() {
            return buildPath("codeCandidato");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String DESCNOVOPROTOCOLO() {
            return buildPath("descNovoProtocolo");
        }

        public String WORKFLOWINSTANCEID() {
            return buildPath("workflowInstanceId");
        }

    }

    /**
     * Outer instance for the root Relations returned by FK(); it is shared and never filled with
     * row data.
     */
    private static ProtocolosIndividuo dummyObj = new ProtocolosIndividuo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root Relations with a null path on each call, for example FK().individuo()
        // to reach Individuo's builders.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProtocolosIndividuo> getDataSet() {
        return ProtocolosIndividuo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProtocolosIndividuo> getDataSetInstance() {
        // Builds a new data set on each call from the class, the factory named by
        // SESSION_FACTORY_NAME, the key string id and the shared FieldAttributes.
        return new HibernateDataSet(ProtocolosIndividuo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the raw value for a plain name matched case-insensitively, and the linked object
     * itself for a link name. Dotted and unknown names match nothing and give null, just as an
     * unset field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            return this.codeCandidato;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("descNovoProtocolo".equalsIgnoreCase(attributeName))
            return this.descNovoProtocolo;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("protocolo".equalsIgnoreCase(attributeName))
            return this.protocolo;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            return this.workflowInstanceId;
        return null;
    }

    /**
     * The tests run in turn without else, but no two can match the same name, so at most one
     * branch applies, and a null name changes nothing. Casts throw ClassCastException on a wrong
     * type: the three codes and workflowInstanceId need a Long, so an Integer such as 5 fails.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        // For individuo.x, split with limit 2 yields individuo and x, and x goes to the linked
        // Individuo, which is created empty first if absent; the other three links follow the same
        // pattern. The prefix tests are case-sensitive, while the plain-name tests are not.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("protocolo".equalsIgnoreCase(attributeName))
            this.protocolo = (pt.bratevex.alratro.model.data.web_projeto.Protocolo) attributeValue;
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        // descNovoProtocolo is the only String column here, so it is the only cast to String.
        if ("descNovoProtocolo".equalsIgnoreCase(attributeName))
            this.descNovoProtocolo = (String) attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, so concurrent first callers share one
        // list. The same mutable list is returned to every caller and instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, so the single key id gives id.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        // Forwards whatever ProtocolosIndividuoFieldAttributes names as the description field.
        return ProtocolosIndividuoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProtocolosIndividuo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // This is false while id is the only key name.
        return (ProtocolosIndividuo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as individuo.x goes to the inherited bean-path parser. Otherwise null
        // becomes the empty string and any other value is turned into text and trimmed, so a
        // codeCurso of 12 gives "12". A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * id is the single key name listed by getPKFieldList.
     */
    private Long id;
    private Long codeAluno;
    private Long codeCandidato;
    private Long codeCurso;
    private String descNovoProtocolo;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private Long workflowInstanceId;
    /**
     * Shared key list that stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public ProtocolosIndividuo() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Each setter returns this for chaining, for example new
     * ProtocolosIndividuo().setCodeAluno(1L).setCodeCurso(2L).
     */
    public ProtocolosIndividuo setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public ProtocolosIndividuo setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCandidato() {
        return this.codeCandidato;
    }

    public ProtocolosIndividuo setCodeCandidato(Long codeCandidato) {
        this.codeCandidato = codeCandidato;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ProtocolosIndividuo setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getDescNovoProtocolo() {
        return this.descNovoProtocolo;
    }

    public ProtocolosIndividuo setDescNovoProtocolo(String descNovoProtocolo) {
        this.descNovoProtocolo = descNovoProtocolo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public ProtocolosIndividuo setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Protocolo getProtocolo() {
        return this.protocolo;
    }

    public ProtocolosIndividuo setProtocolo(pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo) {
        this.protocolo = protocolo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public ProtocolosIndividuo setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public ProtocolosIndividuo setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public Long getWorkflowInstanceId() {
        return this.workflowInstanceId;
    }

    public ProtocolosIndividuo setWorkflowInstanceId(Long workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
        return this;
    }

    @Override
    public String toString() {
        // Prints the six plain values after the class name and hex hash code. The four links are
        // not printed, so the output never walks into linked objects.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECANDIDATO).append("='").append(getCodeCandidato()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.DESCNOVOPROTOCOLO).append("='").append(getDescNovoProtocolo()).append("' ");
        buffer.append(Fields.WORKFLOWINSTANCEID).append("='").append(getWorkflowInstanceId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads Object.equals, so it is picked only for an argument whose static type is
     * ProtocolosIndividuo. The whole toString is compared, class name and hash code included, so
     * two distinct objects match only when their hash codes print the same as well as their six
     * plain values. Links are ignored, and a null argument throws NullPointerException.
     */
    public boolean equals(ProtocolosIndividuo other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses the text according to each field's type. The id, the three codes and
     * workflowInstanceId are trimmed and read with Long.valueOf, descNovoProtocolo is stored as
     * given, and null or the empty string stores null. For example, codeCurso given " 12 " stores
     * 12, while text of only spaces or non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted names are handled before plain link names. The order does not change the outcome,
        // because a plain name never starts with its own prefix plus a dot.
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain value for a link is handed to a new linked object under a field name that
        // differs by type: idIndividuo for Individuo, id for Protocolo, codeLectivo for
        // TableLectivo and codePeriodo for TablePeriodos. For example, protocolo with 15 creates a
        // Protocolo, passes 15 to it as id and replaces any link already held. Null or empty
        // clears the link.
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("protocolo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.protocolo = null;
            else {
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
                this.protocolo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // The three codes follow the same parsing rules as id, so an empty string clears them
        // rather than failing.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descNovoProtocolo".equalsIgnoreCase(attributeName))
            this.descNovoProtocolo = attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context of the alratro factory; which session that
     * is depends on how the factory is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
