/*
 * Maps one row of the PreReqCand table in the alratro Hibernate session factory to a bean with a
 * Long key and five related beans. Besides plain getters and fluent setters, it lets callers read
 * and write attributes by name. A dotted name such as "tableTemas.id" creates the related bean if
 * it is absent and forwards the rest of the name to it. The nested Relations class builds criteria
 * paths and is reached through FK(). getDataSetInstance and getSession both look up the session
 * factory by SESSION_FACTORY_NAME, and the key list built lazily by getPKFieldList feeds both the
 * data set and isCompositePK.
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
 * Bean with relations and attributes definitions for the table PreReqCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class PreReqCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreReqCand>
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
         * These are the attribute names used by the name-based accessors; only IDPREREQCAND is in
         * the key list and in values().
         */
        public static final String IDPREREQCAND = "idPreReqCand";
        public static final String CANDIDATOS = "candidatos";
        public static final String PERIODOCHAMADA = "periodoChamada";
        public static final String TABLEPREREQUISITOS = "tablePreRequisitos";
        public static final String TABLESTATUSPR = "tableStatusPr";
        public static final String TABLETEMAS = "tableTemas";

        /**
         * Builds a new list on every call, holding just the key attribute name.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDPREREQCAND);
            return _fields;
        }
    }

    /**
     * One shared definitions instance, returned by every getDefinitions call and handed to each
     * data set that getDataSetInstance builds.
     */
    public static PreReqCandFieldAttributes FieldAttributes = new PreReqCandFieldAttributes();

    /**
     * Returns the shared static instance, not a copy made for this bean.
     */
    @Override
    public PreReqCandFieldAttributes getDefinitions() {
        return PreReqCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the path built so far; FK() passes null to start at this bean.
         */
        public Relations(String currentPath) {
            super(PreReqCand.this, currentPath);
        }

        /**
         * Each navigation method creates a throwaway target bean only because the target's
         * Relations is an inner class and needs an enclosing instance. The returned object
         * continues the path, extended by the attribute name through buildPath.
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.PeriodoChamada.Relations periodoChamada() {
            pt.bratevex.alratro.model.data.css.PeriodoChamada c = new pt.bratevex.alratro.model.data.css.PeriodoChamada();
            return c.new Relations(buildPath("periodoChamada"));
        }

        public pt.bratevex.alratro.model.data.css.TablePreRequisitos.Relations tablePreRequisitos() {
            pt.bratevex.alratro.model.data.css.TablePreRequisitos c = new pt.bratevex.alratro.model.data.css.TablePreRequisitos();
            return c.new Relations(buildPath("tablePreRequisitos"));
        }

        public pt.bratevex.alratro.model.data.css.TableStatusPr.Relations tableStatusPr() {
            pt.bratevex.alratro.model.data.css.TableStatusPr c = new pt.bratevex.alratro.model.data.css.TableStatusPr();
            return c.new Relations(buildPath("tableStatusPr"));
        }

        public pt.bratevex.alratro.model.data.css.TableTemas.Relations tableTemas() {
            pt.bratevex.alratro.model.data.css.TableTemas c = new pt.bratevex.alratro.model.data.css.TableTemas();
            return c.new Relations(buildPath("tableTemas"));
        }

        /**
         * Gives the criteria path to the key attribute under the current path.
         */
        public String IDPREREQCAND() {
            return buildPath("idPreReqCand");
        }

    }

    /**
     * Serves as the shared enclosing instance of the root Relations objects that FK() returns.
     */
    private static PreReqCand dummyObj = new PreReqCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a new path at the root; for example, FK().tableTemas() gives a
        // TableTemas.Relations positioned at the tableTemas attribute.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level access to the same factory as getDataSetInstance, so each call gets a new
     * data set.
     */
    public IDataSet<PreReqCand> getDataSet() {
        return PreReqCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreReqCand> getDataSetInstance() {
        // Creates a new data set on each call, bound to the alratro factory. It passes the key
        // string from getPKFieldListAsString, which is "idPreReqCand" for the single key, and the
        // shared FieldAttributes.
        return new HibernateDataSet(PreReqCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches only direct attribute names, ignoring case. An unknown or null name returns null
     * because equalsIgnoreCase(null) is false, so a null result can also mean the attribute's
     * value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("idPreReqCand".equalsIgnoreCase(attributeName))
            return this.idPreReqCand;
        if ("periodoChamada".equalsIgnoreCase(attributeName))
            return this.periodoChamada;
        if ("tablePreRequisitos".equalsIgnoreCase(attributeName))
            return this.tablePreRequisitos;
        if ("tableStatusPr".equalsIgnoreCase(attributeName))
            return this.tableStatusPr;
        if ("tableTemas".equalsIgnoreCase(attributeName))
            return this.tableTemas;
        return null;
    }

    /**
     * Every branch is tested in turn, so unknown names are ignored without error. A value of the
     * wrong type for an exact name throws ClassCastException; for example, an Integer for
     * idPreReqCand fails the cast to Long.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        // Dotted names are matched case-sensitively, unlike exact names. For "candidatos.id", the
        // split at the first dot forwards "id" to the candidatos bean, which is created first if
        // it was null, so nested values can be set even when no relation was loaded.
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("periodoChamada".equalsIgnoreCase(attributeName))
            this.periodoChamada = (pt.bratevex.alratro.model.data.css.PeriodoChamada) attributeValue;
        if (attributeName != null && attributeName.startsWith("periodoChamada.")) {
            if (this.periodoChamada == null)
                this.periodoChamada = new pt.bratevex.alratro.model.data.css.PeriodoChamada();
            this.periodoChamada.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePreRequisitos".equalsIgnoreCase(attributeName))
            this.tablePreRequisitos = (pt.bratevex.alratro.model.data.css.TablePreRequisitos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePreRequisitos.")) {
            if (this.tablePreRequisitos == null)
                this.tablePreRequisitos = new pt.bratevex.alratro.model.data.css.TablePreRequisitos();
            this.tablePreRequisitos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatusPr".equalsIgnoreCase(attributeName))
            this.tableStatusPr = (pt.bratevex.alratro.model.data.css.TableStatusPr) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatusPr.")) {
            if (this.tableStatusPr == null)
                this.tableStatusPr = new pt.bratevex.alratro.model.data.css.TableStatusPr();
            this.tableStatusPr.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTemas".equalsIgnoreCase(attributeName))
            this.tableTemas = (pt.bratevex.alratro.model.data.css.TableTemas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTemas.")) {
            if (this.tableTemas == null)
                this.tableTemas = new pt.bratevex.alratro.model.data.css.TableTemas();
            this.tableTemas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Checked last; the key must be passed as a Long.
        if ("idPreReqCand".equalsIgnoreCase(attributeName))
            this.idPreReqCand = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the static list once. Later calls
        // return that same mutable list, so callers must not modify it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDPREREQCAND);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas: [idPreReqCand] gives "idPreReqCand", and two keys a and b would
     * give "a,b". getPKFieldList is called again on each iteration.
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
        return PreReqCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreReqCand.getPKFieldList();
    }

    /**
     * False here, since the key list holds one name.
     */
    public boolean isCompositePK() {
        return (PreReqCand.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null, because contains is called on it first.
     */
    public String getAttributeAsString(String attributeName) {
        // Dotted paths are resolved by the inherited bean-path parser rather than by getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value comes back as an empty string and any other value is trimmed, so a value
        // whose text is " 5 " reads as "5".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private Long idPreReqCand;
    private pt.bratevex.alratro.model.data.css.PeriodoChamada periodoChamada;
    private pt.bratevex.alratro.model.data.css.TablePreRequisitos tablePreRequisitos;
    private pt.bratevex.alratro.model.data.css.TableStatusPr tableStatusPr;
    private pt.bratevex.alratro.model.data.css.TableTemas tableTemas;
    /**
     * Null until the first getPKFieldList call fills it; shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public PreReqCand() {
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * PreReqCand().setIdPreReqCand(1L).setTableTemas(t).
     */
    public PreReqCand setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public Long getIdPreReqCand() {
        return this.idPreReqCand;
    }

    public PreReqCand setIdPreReqCand(Long idPreReqCand) {
        this.idPreReqCand = idPreReqCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.PeriodoChamada getPeriodoChamada() {
        return this.periodoChamada;
    }

    public PreReqCand setPeriodoChamada(pt.bratevex.alratro.model.data.css.PeriodoChamada periodoChamada) {
        this.periodoChamada = periodoChamada;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TablePreRequisitos getTablePreRequisitos() {
        return this.tablePreRequisitos;
    }

    public PreReqCand setTablePreRequisitos(pt.bratevex.alratro.model.data.css.TablePreRequisitos tablePreRequisitos) {
        this.tablePreRequisitos = tablePreRequisitos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableStatusPr getTableStatusPr() {
        return this.tableStatusPr;
    }

    public PreReqCand setTableStatusPr(pt.bratevex.alratro.model.data.css.TableStatusPr tableStatusPr) {
        this.tableStatusPr = tableStatusPr;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableTemas getTableTemas() {
        return this.tableTemas;
    }

    public PreReqCand setTableTemas(pt.bratevex.alratro.model.data.css.TableTemas tableTemas) {
        this.tableTemas = tableTemas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the class name, hashCode() in hex and the key appear, so related beans are not
        // printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDPREREQCAND).append("='").append(getIdPreReqCand()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload taking PreReqCand, not an override of equals(Object), so collections do
     * not call it. It compares toString results, which include hashCode() in hex as well as the
     * key. A null argument throws NullPointerException.
     */
    public boolean equals(PreReqCand other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first: the related bean is created when absent, and the rest of the
     * name and the raw string go to its own setAttributeFromString.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("periodoChamada.")) {
            if (this.periodoChamada == null)
                this.periodoChamada = new pt.bratevex.alratro.model.data.css.PeriodoChamada();
            this.periodoChamada.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePreRequisitos.")) {
            if (this.tablePreRequisitos == null)
                this.tablePreRequisitos = new pt.bratevex.alratro.model.data.css.TablePreRequisitos();
            this.tablePreRequisitos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStatusPr.")) {
            if (this.tableStatusPr == null)
                this.tableStatusPr = new pt.bratevex.alratro.model.data.css.TableStatusPr();
            this.tableStatusPr.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTemas.")) {
            if (this.tableTemas == null)
                this.tableTemas = new pt.bratevex.alratro.model.data.css.TableTemas();
            this.tableTemas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For the exact names candidatos and periodoChamada, null or "" clears the relation. Any
        // other string replaces the relation with a new bean whose "id" attribute is set from that
        // string; for example, "42" gives a new Candidatos with id set from "42", and the previous
        // object is dropped.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("periodoChamada".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.periodoChamada = null;
            else {
                this.periodoChamada = new pt.bratevex.alratro.model.data.css.PeriodoChamada();
                this.periodoChamada.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" clears the key; other text is trimmed and parsed, so " 7 " gives 7L. A lone "
        // " trims to empty and, like non-numeric text, makes Long.valueOf throw
        // NumberFormatException.
        if ("idPreReqCand".equalsIgnoreCase(attributeName))
            this.idPreReqCand = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Looks up the factory by SESSION_FACTORY_NAME on each call and returns its current context
     * session rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
