/*
 * Maps one ActExtraAlu row for the alratro Hibernate session factory and lets generic code read
 * and write its columns by name. Values enter through typed setters, through setAttribute with
 * ready objects, or through setAttributeFromString with text; names beginning "alunos." or
 * "tableActivExtra." create the related bean when absent and hand it the rest of the name. The
 * nested Relations class, reached through FK(), builds dotted property paths for criteria, and
 * getDataSetInstance wraps the class, its key list and the shared FieldAttributes in a
 * HibernateDataSet. The key is the single Long column id.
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
 * Bean with relations and attributes definitions for the table ActExtraAlu,
 * hibernate sessionFactory alratro.
 *
 **/
public class ActExtraAlu extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ActExtraAlu>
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
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCACTEXTRA = "descActExtra";
        public static final String VALIDO = "valido";
        public static final String ALUNOS = "alunos";
        public static final String TABLEACTIVEXTRA = "tableActivExtra";

        /**
         * Builds a new list on each call holding the scalar columns only: id, dateFim, dateInicio,
         * descActExtra and valido; ALUNOS and TABLEACTIVEXTRA have constants but are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCACTEXTRA);
            _fields.add(VALIDO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions returns it and
     * getDataSetInstance passes it to each new data set.
     */
    public static ActExtraAluFieldAttributes FieldAttributes = new ActExtraAluFieldAttributes();

    @Override
    public ActExtraAluFieldAttributes getDefinitions() {
        return ActExtraAlu.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ActExtraAlu.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway Alunos only so its inner Relations can be instantiated with the path
         * buildPath makes from "alunos"; chaining such as FK().alunos().ID() feeds each name
         * through buildPath in turn to reach the related bean's columns.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableActivExtra.Relations tableActivExtra() {
            pt.bratevex.alratro.model.data.cse.TableActivExtra c = new pt.bratevex.alratro.model.data.cse.TableActivExtra();
            return c.new Relations(buildPath("tableActivExtra"));
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCACTEXTRA() {
            return buildPath("descActExtra");
        }

    }

    /**
     * Serves only as the enclosing instance the inner Relations class needs for FK(); it holds no
     * row data.
     */
    private static ActExtraAlu dummyObj = new ActExtraAlu();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Ignores this instance's state and returns a new data set, exactly as the static
     * getDataSetInstance does.
     */
    public IDataSet<ActExtraAlu> getDataSet() {
        return ActExtraAlu.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ActExtraAlu> getDataSetInstance() {
        // Each call builds a new HibernateDataSet; the factory is looked up by
        // SESSION_FACTORY_NAME at call time, so assigning that public field changes later calls,
        // and the key is passed as the comma-joined list, here "id".
        return new HibernateDataSet(ActExtraAlu.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads one field by name, case ignored, without following dots; an unknown name returns null,
     * the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descActExtra".equalsIgnoreCase(attributeName))
            return this.descActExtra;
        if ("valido".equalsIgnoreCase(attributeName))
            return this.valido;
        if ("tableActivExtra".equalsIgnoreCase(attributeName))
            return this.tableActivExtra;
        return null;
    }

    /**
     * Every test runs, with no else, so the method keeps checking after a match. Plain names match
     * case-insensitively but the "alunos." and "tableActivExtra." prefixes only in the case
     * written. Values are cast, so a wrong type throws ClassCastException. Example:
     * "alunos.id.codeCurso" creates an Alunos if none is held and passes "id.codeCurso" to its
     * setAttribute.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            // A split limit of 2 cuts at the first dot only, so deeper dots stay in the name for
            // the related bean to resolve.
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableActivExtra".equalsIgnoreCase(attributeName))
            this.tableActivExtra = (pt.bratevex.alratro.model.data.cse.TableActivExtra) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableActivExtra.")) {
            if (this.tableActivExtra == null)
                this.tableActivExtra = new pt.bratevex.alratro.model.data.cse.TableActivExtra();
            this.tableActivExtra.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (String) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (String) attributeValue;
        if ("descActExtra".equalsIgnoreCase(attributeName))
            this.descActExtra = (String) attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first use under the class lock; the same list object is returned every
        // time, so a caller that changes it changes it for all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces; with the single key here the result is
        // just "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ActExtraAluFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ActExtraAlu.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this bean, since the key list holds only id.
        return (ActExtraAlu.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser, and a null name throws
        // NullPointerException on this check. Otherwise null becomes "" and other values become
        // trimmed text, so "  x " reads as "x".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private String dateFim;
    private String dateInicio;
    private String descActExtra;
    private String valido; // S when valid: the supplement's activity lists filter on it
    private pt.bratevex.alratro.model.data.cse.TableActivExtra tableActivExtra;
    private static java.util.List<String> pkFieldList;

    public ActExtraAlu() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ActExtraAlu().setId(1L).setDescActExtra(d).
     */
    public ActExtraAlu setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public ActExtraAlu setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public String getDateFim() {
        return this.dateFim;
    }

    public ActExtraAlu setDateFim(String dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public String getDateInicio() {
        return this.dateInicio;
    }

    public ActExtraAlu setDateInicio(String dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescActExtra() {
        return this.descActExtra;
    }

    public ActExtraAlu setDescActExtra(String descActExtra) {
        this.descActExtra = descActExtra;
        return this;
    }

    public String getValido() {
        return this.valido;
    }

    public ActExtraAlu setValido(String valido) {
        this.valido = valido;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableActivExtra getTableActivExtra() {
        return this.tableActivExtra;
    }

    public ActExtraAlu setTableActivExtra(pt.bratevex.alratro.model.data.cse.TableActivExtra tableActivExtra) {
        this.tableActivExtra = tableActivExtra;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name and hex hashCode, then id, both dates and the description; valido
        // and the relations are not printed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCACTEXTRA).append("='").append(getDescActExtra()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so collections and Object-typed calls do not
     * use it; it compares the toString text, which includes the hashCode, and a null argument
     * throws NullPointerException.
     */
    public boolean equals(ActExtraAlu other) {
        return toString().equals(other.toString());
    }

    /**
     * Empty or null text clears id and the relations, while the string columns take the text as
     * given, empty included. The id is trimmed before Long.valueOf, so " 7" gives 7, and
     * non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableActivExtra.")) {
            if (this.tableActivExtra == null)
                this.tableActivExtra = new pt.bratevex.alratro.model.data.cse.TableActivExtra();
            this.tableActivExtra.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "alunos" value is taken as the related key and passed to
        // Alunos.setAttributeFromString as its id, which splits on ':'; e.g. "12:345" fills the
        // key parts in AlunosId field order. Empty text drops the relation.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue;
        if ("descActExtra".equalsIgnoreCase(attributeName))
            this.descActExtra = attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory, the same factory getDataSetInstance
     * hands to the data set.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
