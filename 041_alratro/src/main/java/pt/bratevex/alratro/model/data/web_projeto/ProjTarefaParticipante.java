/*
 * Maps a ProjTarefaParticipante row, which has its own Long id and links to one ProjParticipante
 * and one ProjTarefa. By-name accessors read and write the id and the links; names such as
 * "projTarefa.x" or "projParticipante.x" are forwarded to the linked bean, which is created if
 * missing. Relations and FK chain into the Relations of both linked classes to build criteria
 * paths. getDataSetInstance packages the class, the alratro session factory, the "id" key string
 * and the shared FieldAttributes into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ProjTarefaParticipante,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjTarefaParticipante extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjTarefaParticipante>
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
        public static final String PROJPARTICIPANTE = "projParticipante";
        public static final String PROJTAREFA = "projTarefa";

        /**
         * Only ID is listed. The two link names are defined above but are not part of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * The single shared definitions object, used by getDefinitions and passed to each
     * HibernateDataSet.
     */
    public static ProjTarefaParticipanteFieldAttributes FieldAttributes = new ProjTarefaParticipanteFieldAttributes();

    @Override
    public ProjTarefaParticipanteFieldAttributes getDefinitions() {
        return ProjTarefaParticipante.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes this ProjTarefaParticipante as the owner and currentPath as the prefix, which is
         * null when the object is built through FK.
         */
        public Relations(String currentPath) {
            super(ProjTarefaParticipante.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway ProjParticipante serves as the outer instance. Its Relations starts from the
         * path built for "projParticipante", so later calls extend that path.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjParticipante.Relations projParticipante() {
            pt.bratevex.alratro.model.data.web_projeto.ProjParticipante c = new pt.bratevex.alratro.model.data.web_projeto.ProjParticipante();
            return c.new Relations(buildPath("projParticipante"));
        }

        /**
         * Works like projParticipante, but steps into ProjTarefa.Relations, so a path can continue
         * on to that task's own projeto.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjTarefa.Relations projTarefa() {
            pt.bratevex.alratro.model.data.web_projeto.ProjTarefa c = new pt.bratevex.alratro.model.data.web_projeto.ProjTarefa();
            return c.new Relations(buildPath("projTarefa"));
        }

    }

    /**
     * Required because Relations is an inner class; FK uses it as the outer instance.
     */
    private static ProjTarefaParticipante dummyObj = new ProjTarefaParticipante();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call returns a new root Relations with a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjTarefaParticipante> getDataSet() {
        return ProjTarefaParticipante.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjTarefaParticipante> getDataSetInstance() {
        // A new data set is built per call, with "id" as its key string.
        return new HibernateDataSet(ProjTarefaParticipante.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, and unknown or null names give null. Only the id and the
     * two link objects are reachable here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projParticipante".equalsIgnoreCase(attributeName))
            return this.projParticipante;
        if ("projTarefa".equalsIgnoreCase(attributeName))
            return this.projTarefa;
        return null;
    }

    /**
     * Each exact match casts to the field's type, so a mismatched value throws ClassCastException.
     * The two links are handled in the same way.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("projParticipante".equalsIgnoreCase(attributeName))
            this.projParticipante = (pt.bratevex.alratro.model.data.web_projeto.ProjParticipante) attributeValue;
        // Case-sensitive prefix check. The ProjParticipante is created if it is null, and the text
        // after the first dot is forwarded to its setAttribute.
        if (attributeName != null && attributeName.startsWith("projParticipante.")) {
            if (this.projParticipante == null)
                this.projParticipante = new pt.bratevex.alratro.model.data.web_projeto.ProjParticipante();
            this.projParticipante.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projTarefa".equalsIgnoreCase(attributeName))
            this.projTarefa = (pt.bratevex.alratro.model.data.web_projeto.ProjTarefa) attributeValue;
        // Same routing for the task link: "projTarefa.projeto.x" sends "projeto.x" to the
        // ProjTarefa, which passes it on to its Projeto in turn.
        if (attributeName != null && attributeName.startsWith("projTarefa.")) {
            if (this.projTarefa == null)
                this.projTarefa = new pt.bratevex.alratro.model.data.web_projeto.ProjTarefa();
            this.projTarefa.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then returned as the same list object on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key the result is "id".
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
        return ProjTarefaParticipanteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjTarefaParticipante.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only ID is added to the key list, so this returns false.
        return (ProjTarefaParticipante.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to the inherited path parser. Plain names return "" for null and the trimmed
     * text otherwise. A null name throws NullPointerException.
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

    private pt.bratevex.alratro.model.data.web_projeto.ProjParticipante projParticipante;
    private pt.bratevex.alratro.model.data.web_projeto.ProjTarefa projTarefa;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public ProjTarefaParticipante() {
    }

    public pt.bratevex.alratro.model.data.web_projeto.ProjParticipante getProjParticipante() {
        return this.projParticipante;
    }

    public ProjTarefaParticipante setProjParticipante(pt.bratevex.alratro.model.data.web_projeto.ProjParticipante projParticipante) {
        this.projParticipante = projParticipante;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.ProjTarefa getProjTarefa() {
        return this.projTarefa;
    }

    public ProjTarefaParticipante setProjTarefa(pt.bratevex.alratro.model.data.web_projeto.ProjTarefa projTarefa) {
        this.projTarefa = projTarefa;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjTarefaParticipante setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Shows only the class name, the hashCode in hex and id; neither link is printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * True only when both toString outputs match, including their hashCode text. Passing null
     * throws NullPointerException.
     */
    public boolean equals(ProjTarefaParticipante other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty gives null; otherwise the trimmed text is parsed with Long.valueOf, which
        // throws NumberFormatException on non-numeric or whitespace-only text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Creates the ProjParticipante on demand and forwards the rest of the name after the first
        // dot to its string setter.
        if (attributeName != null && attributeName.startsWith("projParticipante.")) {
            if (this.projParticipante == null)
                this.projParticipante = new pt.bratevex.alratro.model.data.web_projeto.ProjParticipante();
            this.projParticipante.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Same for the task link: "projTarefa.id" with "5" creates a ProjTarefa and sets its id
        // from "5".
        if (attributeName != null && attributeName.startsWith("projTarefa.")) {
            if (this.projTarefa == null)
                this.projTarefa = new pt.bratevex.alratro.model.data.web_projeto.ProjTarefa();
            this.projTarefa.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "projParticipante" value is treated as that row's key: empty or null clears the
        // link, and otherwise a new ProjParticipante receives it as "id". A bare "projTarefa" name
        // matches no branch in this method and leaves the bean unchanged.
        if ("projParticipante".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projParticipante = null;
            else {
                this.projParticipante = new pt.bratevex.alratro.model.data.web_projeto.ProjParticipante();
                this.projParticipante.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Resolves the session factory by SESSION_FACTORY_NAME at call time and returns its
        // current session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
