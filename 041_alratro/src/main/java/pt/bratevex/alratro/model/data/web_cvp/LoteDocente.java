/*
 * Holds a record with a Long id key, free-text observacoes and references to one Funcionarios bean
 * and one Lote bean, bound to the alratro Hibernate session factory. Attributes are read and
 * written by name. setAttribute takes typed objects and setAttributeFromString parses text, and
 * dotted names such as "lote.x" are passed on to a related bean that is created when missing.
 * Relations builds criteria paths through the related beans. getDataSetInstance wraps the class,
 * the session factory, the key text and the shared definitions in a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table LoteDocente,
 * hibernate sessionFactory alratro.
 *
 **/
public class LoteDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<LoteDocente>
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
        public static final String OBSERVACOES = "observacoes";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String LOTE = "lote";

        /**
         * Builds a new list on each call holding only id and observacoes; funcionarios and lote
         * are left out, so iterating it covers just the two plain attributes.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * Shared static definitions object. Creating it first initialises LoteDocenteFieldAttributes,
     * whose static block sets up each attribute definition.
     */
    public static LoteDocenteFieldAttributes FieldAttributes = new LoteDocenteFieldAttributes();

    @Override
    public LoteDocenteFieldAttributes getDefinitions() {
        return LoteDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing LoteDocente is passed through LoteDocente.this; FK() supplies null as the
         * starting path, so paths built from it begin at this bean.
         */
        public Relations(String currentPath) {
            super(LoteDocente.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            // A throwaway Funcionarios is created only to host its inner Relations. The path is
            // extended by "funcionarios", so calls on the result build paths beneath that
            // relation.
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.web_cvp.Lote.Relations lote() {
            pt.bratevex.alratro.model.data.web_cvp.Lote c = new pt.bratevex.alratro.model.data.web_cvp.Lote();
            return c.new Relations(buildPath("lote"));
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * Used only as the outer instance for Relations created by FK(); its fields are never filled.
     */
    private static LoteDocente dummyObj = new LoteDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<LoteDocente> getDataSet() {
        return LoteDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<LoteDocente> getDataSetInstance() {
        // A fresh HibernateDataSet is built on every call, using the factory named by
        // SESSION_FACTORY_NAME at that moment, the key text "id" and the shared FieldAttributes.
        return new HibernateDataSet(LoteDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name against the four fields, ignoring case, and returns the stored value.
     * Unknown names, dotted paths such as "lote.id", and null all return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("lote".equalsIgnoreCase(attributeName))
            return this.lote;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Plain names match ignoring case, but the dotted prefixes below match case-sensitively.
        // Passing an object of the wrong type for a plain name throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // "funcionarios.nome" is split once at the first dot, so "nome" is passed on to the
        // related bean. An empty Funcionarios is created first when the field is null, so the
        // nested assignment has a target.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("lote".equalsIgnoreCase(attributeName))
            this.lote = (pt.bratevex.alratro.model.data.web_cvp.Lote) attributeValue;
        if (attributeName != null && attributeName.startsWith("lote.")) {
            if (this.lote == null)
                this.lote = new pt.bratevex.alratro.model.data.web_cvp.Lote();
            this.lote.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared key list on first use with the single entry "id"; synchronized so
        // concurrent first callers do not build it twice. Every caller receives the same list
        // object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; with only id in the list the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return LoteDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return LoteDocente.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false while id is the only key in the list.
        return (LoteDocente.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is resolved by the inherited bean-path parser. Otherwise the value from
        // getAttribute is returned trimmed, and null becomes "". A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.web_cvp.Lote lote;
    private String observacoes;
    private Long id;
    /**
     * Static list shared by all instances, created lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public LoteDocente() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public LoteDocente setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cvp.Lote getLote() {
        return this.lote;
    }

    public LoteDocente setLote(pt.bratevex.alratro.model.data.web_cvp.Lote lote) {
        this.lote = lote;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public LoteDocente setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public LoteDocente setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name, the hashCode hex, id and observacoes, and omits both relations.
        // For id 3 with observacoes "x" the text ends with " [id='3' observacoes='x' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(LoteDocente other) {
        // Equality rests on the two toString texts matching, so the hashCode hex takes part along
        // with id and observacoes. A null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text sets id to null. Otherwise the text is trimmed and parsed, so " 15 "
        // gives 15 and text that is not a number throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // "lote.id" is split at its first dot and "id" goes to the related Lote, which is created
        // first when lote is null.
        if (attributeName != null && attributeName.startsWith("lote.")) {
            if (this.lote == null)
                this.lote = new pt.bratevex.alratro.model.data.web_cvp.Lote();
            this.lote.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "lote" value is read as the key of the related Lote: a new Lote replaces any
        // current one and receives the text as its id. Null or empty text clears lote.
        if ("lote".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.lote = null;
            else {
                this.lote = new pt.bratevex.alratro.model.data.web_cvp.Lote();
                this.lote.setAttributeFromString("id", attributeValue);
            }
        }
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    public Session getSession() {
        // SESSION_FACTORY_NAME is read on each call, and that factory's current session is
        // returned; how long the session lives follows the factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
