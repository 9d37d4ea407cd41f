/*
 * Represents one row of the OutrasActiv table for the alratro Hibernate session factory. Its
 * columns can be reached through typed getters and setters, or by name.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString dispatch on
 * case-insensitive name matches, and hand dotted names such as "funcionarios.x" to the related
 * bean, creating that bean first if it is null. The nested Relations class builds criteria path
 * strings starting from FK(). getDataSetInstance combines the class, the session factory, the
 * "idActiv" key string and the shared FieldAttributes into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table OutrasActiv,
 * hibernate sessionFactory alratro.
 *
 **/
public class OutrasActiv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OutrasActiv>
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
         * values() and toString use only DATEINICIO; the other three constants are not used
         * anywhere else in this class.
         */
        public static final String DATEINICIO = "dateInicio";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLETIPOACTIV = "tableTipoActiv";

        /**
         * Builds a fresh list on each call holding just "dateInicio", so a caller can modify it
         * without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEINICIO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances. It is returned by getDefinitions and passed
     * to every HibernateDataSet that getDataSetInstance builds.
     */
    public static OutrasActivFieldAttributes FieldAttributes = new OutrasActivFieldAttributes();

    @Override
    public OutrasActivFieldAttributes getDefinitions() {
        return OutrasActiv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that the inherited buildPath extends; FK() passes null to
         * start at this table.
         */
        public Relations(String currentPath) {
            super(OutrasActiv.this, currentPath);
        }

        /**
         * Creates a throwaway Funcionarios only because its Relations is an inner class and needs
         * an enclosing instance. The returned object continues the path from "funcionarios", so
         * further calls on it extend that path.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoActiv.Relations tableTipoActiv() {
            pt.bratevex.alratro.model.data.csd.TableTipoActiv c = new pt.bratevex.alratro.model.data.csd.TableTipoActiv();
            return c.new Relations(buildPath("tableTipoActiv"));
        }

        /**
         * Ends a chain: it returns the built path string for dateInicio rather than another
         * Relations object.
         */
        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

    }

    /**
     * Enclosing instance that FK() needs, because Relations is a non-static inner class. It is
     * created during class initialization and is used for nothing else here.
     */
    private static OutrasActiv dummyObj = new OutrasActiv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations rooted at a null path.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance shortcut to the static factory; the data set it returns does not depend on this
     * object's field values.
     */
    public IDataSet<OutrasActiv> getDataSet() {
        return OutrasActiv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OutrasActiv> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, looking up the session factory by
        // SESSION_FACTORY_NAME. The key argument is the comma-joined string from
        // getPKFieldListAsString, here just "idActiv".
        return new HibernateDataSet(OutrasActiv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field by its direct name only and does not follow dotted paths. Matching ignores
     * case, so "IDACTIV" returns idActiv.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableTipoActiv".equalsIgnoreCase(attributeName))
            return this.tableTipoActiv;
        if ("idActiv".equalsIgnoreCase(attributeName))
            return this.idActiv;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("detalhes".equalsIgnoreCase(attributeName))
            return this.detalhes;
        if ("ligacoes".equalsIgnoreCase(attributeName))
            return this.ligacoes;
        if ("horasPrevistas".equalsIgnoreCase(attributeName))
            return this.horasPrevistas;
        if ("horasGastas".equalsIgnoreCase(attributeName))
            return this.horasGastas;
        if ("periodicidade".equalsIgnoreCase(attributeName))
            return this.periodicidade;
        if ("actividadeLectiva".equalsIgnoreCase(attributeName))
            return this.actividadeLectiva;
        // Unknown names and a null name both end here, because equalsIgnoreCase(null) is false.
        // This null cannot be told apart from a field whose value is null.
        return null;
    }

    /**
     * Sets one field by name, casting attributeValue to that field's type, so a value of the wrong
     * type throws ClassCastException. Names that match no branch are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. For example,
        // "Funcionarios.x" matches neither and is silently ignored.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            // A missing related bean is created empty so the nested value has an owner; an
            // existing bean is changed in place.
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            // split with limit 2 keeps everything after the first dot, so "funcionarios.a.b"
            // passes "a.b" to Funcionarios to resolve further.
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoActiv".equalsIgnoreCase(attributeName))
            this.tableTipoActiv = (pt.bratevex.alratro.model.data.csd.TableTipoActiv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoActiv.")) {
            if (this.tableTipoActiv == null)
                this.tableTipoActiv = new pt.bratevex.alratro.model.data.csd.TableTipoActiv();
            this.tableTipoActiv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Casting means a String date throws ClassCastException here; setAttributeFromString is
        // the method that parses text.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        // A reference cast does no numeric widening, so an Integer value throws
        // ClassCastException; only a Long is accepted.
        if ("idActiv".equalsIgnoreCase(attributeName))
            this.idActiv = (Long) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("detalhes".equalsIgnoreCase(attributeName))
            this.detalhes = (String) attributeValue;
        if ("ligacoes".equalsIgnoreCase(attributeName))
            this.ligacoes = (String) attributeValue;
        if ("horasPrevistas".equalsIgnoreCase(attributeName))
            this.horasPrevistas = (Long) attributeValue;
        if ("horasGastas".equalsIgnoreCase(attributeName))
            this.horasGastas = (Long) attributeValue;
        if ("periodicidade".equalsIgnoreCase(attributeName))
            this.periodicidade = (String) attributeValue;
        if ("actividadeLectiva".equalsIgnoreCase(attributeName))
            this.actividadeLectiva = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the shared list lazily on the first call. The method is synchronized so that
        // concurrent first calls do not build it twice. Every caller gets the same mutable list
        // object, so a change made through it alters the key list used everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("idActiv");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: ["a","b"] gives "a,b", and the single key
     * here gives "idActiv".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Calls getPKFieldList() on each pass; its lazy build lets this work even when nothing has
        // requested the list yet.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the attributes class, which returns null.
     */
    public String getDescriptionField() {
        return OutrasActivFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OutrasActiv.getPKFieldList();
    }

    /**
     * False for this table, which has a single key column.
     */
    public boolean isCompositePK() {
        return (OutrasActiv.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it first.
     */
    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited bean-path parser instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string; any other value is converted with toString and
        // trimmed, so a descricao of " Aula " returns "Aula".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date dateInicio;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.csd.TableTipoActiv tableTipoActiv;
    /**
     * The only primary-key column, as listed by getPKFieldList.
     */
    private Long idActiv;
    private java.util.Date dateFim;
    private String descricao;
    private String detalhes;
    private String ligacoes;
    private Long horasPrevistas;
    private Long horasGastas;
    private String periodicidade;
    private String actividadeLectiva;
    /**
     * Static and shared by all instances; stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public OutrasActiv() {
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * OutrasActiv().setDateInicio(d).setFuncionarios(f).
     */
    public OutrasActiv setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public OutrasActiv setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public OutrasActiv setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoActiv getTableTipoActiv() {
        return this.tableTipoActiv;
    }

    public OutrasActiv setTableTipoActiv(pt.bratevex.alratro.model.data.csd.TableTipoActiv tableTipoActiv) {
        this.tableTipoActiv = tableTipoActiv;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, "@", the hash code in hexadecimal, and only the
        // dateInicio value; a fresh object ends with " [dateInicio='null' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, so the result depends only on the class name, hash code and
     * dateInicio, and other must not be null. Its parameter type is OutrasActiv, so it overloads
     * equals(Object) and is chosen only when the argument's static type is OutrasActiv.
     */
    public boolean equals(OutrasActiv other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. Related beans are reached only through dotted names,
     * because no branch assigns a whole related bean from a string.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // As in setAttribute, the prefix test is case-sensitive and the related bean is created
        // when it is null.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoActiv.")) {
            if (this.tableTipoActiv == null)
                this.tableTipoActiv = new pt.bratevex.alratro.model.data.csd.TableTipoActiv();
            this.tableTipoActiv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" clears the date; any other text goes to AttributeParser.toDate.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Null or "" gives null; other text is trimmed and parsed, so " 42 " gives 42L and "abc"
        // throws NumberFormatException. horasPrevistas and horasGastas follow the same rule.
        if ("idActiv".equalsIgnoreCase(attributeName))
            this.idActiv = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // String columns keep the text exactly as given, including "" and any surrounding spaces.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("detalhes".equalsIgnoreCase(attributeName))
            this.detalhes = attributeValue;
        if ("ligacoes".equalsIgnoreCase(attributeName))
            this.ligacoes = attributeValue;
        if ("horasPrevistas".equalsIgnoreCase(attributeName))
            this.horasPrevistas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horasGastas".equalsIgnoreCase(attributeName))
            this.horasGastas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("periodicidade".equalsIgnoreCase(attributeName))
            this.periodicidade = attributeValue;
        if ("actividadeLectiva".equalsIgnoreCase(attributeName))
            this.actividadeLectiva = attributeValue;
    }

    /**
     * Uses getCurrentSession on the alratro factory, so it returns the session Hibernate binds to
     * the current context rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
