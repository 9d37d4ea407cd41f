/*
 * Carries nine scalar columns keyed by codeCurso, one reference to a Cursos bean and five
 * references to TableEmolume beans, for the alratro session factory. Generic code reads values by
 * name through getAttributeNoGraphNavigation and writes them through setAttribute, which takes
 * typed objects, or through setAttributeFromString, which parses text and turns a bare relation
 * name plus a key into a new referenced bean. In both setters a dotted name such as
 * "cursos.codeCurso" is forwarded to the referenced bean, which is created first if it is absent.
 * FK() and the inner Relations class build criteria paths, and getDataSetInstance gives a new
 * HibernateDataSet the class, the session factory, the key string and the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCurso>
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
         * Scalar column names, in the order that values() and toString use.
         */
        public static final String APLICARPENALIDADE = "aplicarPenalidade";
        public static final String CODECURSO = "codeCurso";
        public static final String CURSOSID = "cursosId";
        public static final String DATEREFPENALIDADE = "dateRefPenalidade";
        public static final String NUMBERDIAS1PERIODO = "numberDias1periodo";
        public static final String NUMBERDIAS2PERIODO = "numberDias2periodo";
        public static final String NUMBERDIAS3PERIODO = "numberDias3periodo";
        public static final String NUMBERDIAS4PERIODO = "numberDias4periodo";
        public static final String NUMBERDIAS5PERIODO = "numberDias5periodo";
        public static final String CURSOS = "cursos";
        /**
         * These five relation names all point to TableEmolume rows and are told apart only by the
         * number in the name.
         */
        public static final String TABLEEMOLUMEBYCDEMOL1PERIODO = "tableEmolumeByCdEmol1periodo";
        public static final String TABLEEMOLUMEBYCDEMOL2PERIODO = "tableEmolumeByCdEmol2periodo";
        public static final String TABLEEMOLUMEBYCDEMOL3PERIODO = "tableEmolumeByCdEmol3periodo";
        public static final String TABLEEMOLUMEBYCDEMOL4PERIODO = "tableEmolumeByCdEmol4periodo";
        public static final String TABLEEMOLUMEBYCDEMOL5PERIODO = "tableEmolumeByCdEmol5periodo";

        /**
         * Builds a new list of the nine scalar names on each call; the six relation names are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(APLICARPENALIDADE);
            _fields.add(CODECURSO);
            _fields.add(CURSOSID);
            _fields.add(DATEREFPENALIDADE);
            _fields.add(NUMBERDIAS1PERIODO);
            _fields.add(NUMBERDIAS2PERIODO);
            _fields.add(NUMBERDIAS3PERIODO);
            _fields.add(NUMBERDIAS4PERIODO);
            _fields.add(NUMBERDIAS5PERIODO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every ConfigCurso and handed to each data set built by
     * getDataSetInstance.
     */
    public static ConfigCursoFieldAttributes FieldAttributes = new ConfigCursoFieldAttributes();

    /**
     * Returns the same shared object for every instance.
     */
    @Override
    public ConfigCursoFieldAttributes getDefinitions() {
        return ConfigCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to this bean; FK() passes null as the starting path.
         */
        public Relations(String currentPath) {
            super(ConfigCurso.this, currentPath);
        }

        /**
         * Each relation method makes a throwaway target bean only to own the returned Relations,
         * whose paths continue from "cursos".
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        /**
         * The five emolument relations share the TableEmolume type and differ only in the segment
         * added to the path.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmol1periodo() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmol1periodo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmol2periodo() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmol2periodo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmol3periodo() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmol3periodo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmol4periodo() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmol4periodo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolumeByCdEmol5periodo() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolumeByCdEmol5periodo"));
        }

        /**
         * Scalar path methods return a String rather than a Relations, so they end a chain; each
         * passes its column name to buildPath.
         */
        public String APLICARPENALIDADE() {
            return buildPath("aplicarPenalidade");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CURSOSID() {
            return buildPath("cursosId");
        }

        public String DATEREFPENALIDADE() {
            return buildPath("dateRefPenalidade");
        }

        public String NUMBERDIAS1PERIODO() {
            return buildPath("numberDias1periodo");
        }

        public String NUMBERDIAS2PERIODO() {
            return buildPath("numberDias2periodo");
        }

        public String NUMBERDIAS3PERIODO() {
            return buildPath("numberDias3periodo");
        }

        public String NUMBERDIAS4PERIODO() {
            return buildPath("numberDias4periodo");
        }

        public String NUMBERDIAS5PERIODO() {
            return buildPath("numberDias5periodo");
        }

    }

    private static ConfigCurso dummyObj = new ConfigCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a criteria path from the top, for example FK().CODECURSO(); a new Relations
        // object is created on each call.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, so callers holding a bean need not name its class.
     */
    public IDataSet<ConfigCurso> getDataSet() {
        return ConfigCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCurso> getDataSetInstance() {
        // A new HibernateDataSet on each call, with the key string "codeCurso" taken from
        // getPKFieldListAsString.
        return new HibernateDataSet(ConfigCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names without regard to case and returns the field directly, relation beans
     * included. Dotted names and unknown names both give null, since no branch splits on dots.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("aplicarPenalidade".equalsIgnoreCase(attributeName))
            return this.aplicarPenalidade;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("cursosId".equalsIgnoreCase(attributeName))
            return this.cursosId;
        if ("dateRefPenalidade".equalsIgnoreCase(attributeName))
            return this.dateRefPenalidade;
        if ("numberDias1periodo".equalsIgnoreCase(attributeName))
            return this.numberDias1periodo;
        if ("numberDias2periodo".equalsIgnoreCase(attributeName))
            return this.numberDias2periodo;
        if ("numberDias3periodo".equalsIgnoreCase(attributeName))
            return this.numberDias3periodo;
        if ("numberDias4periodo".equalsIgnoreCase(attributeName))
            return this.numberDias4periodo;
        if ("numberDias5periodo".equalsIgnoreCase(attributeName))
            return this.numberDias5periodo;
        if ("tableEmolumeByCdEmol1periodo".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmol1periodo;
        if ("tableEmolumeByCdEmol2periodo".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmol2periodo;
        if ("tableEmolumeByCdEmol3periodo".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmol3periodo;
        if ("tableEmolumeByCdEmol4periodo".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmol4periodo;
        if ("tableEmolumeByCdEmol5periodo".equalsIgnoreCase(attributeName))
            return this.tableEmolumeByCdEmol5periodo;
        return null;
    }

    /**
     * Each test is a separate if with no early return, so all are checked on every call; the names
     * are distinct, so at most one exact-name branch fires. Exact names ignore case, but the
     * dotted prefixes are case-sensitive, so "Cursos.codeCurso" changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name in any case replaces the whole reference; the value must be a Cursos, and
        // null clears it.
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // A name such as "cursos.codeCurso" creates the Cursos if it is absent and forwards
        // "codeCurso"; the split limit of 2 keeps any deeper path whole.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The emolument branches repeat the cursos pattern, each writing to its own TableEmolume
        // field.
        if ("tableEmolumeByCdEmol1periodo".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmol1periodo = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol1periodo.")) {
            if (this.tableEmolumeByCdEmol1periodo == null)
                this.tableEmolumeByCdEmol1periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol1periodo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolumeByCdEmol2periodo".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmol2periodo = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol2periodo.")) {
            if (this.tableEmolumeByCdEmol2periodo == null)
                this.tableEmolumeByCdEmol2periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol2periodo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolumeByCdEmol3periodo".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmol3periodo = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol3periodo.")) {
            if (this.tableEmolumeByCdEmol3periodo == null)
                this.tableEmolumeByCdEmol3periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol3periodo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolumeByCdEmol4periodo".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmol4periodo = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol4periodo.")) {
            if (this.tableEmolumeByCdEmol4periodo == null)
                this.tableEmolumeByCdEmol4periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol4periodo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolumeByCdEmol5periodo".equalsIgnoreCase(attributeName))
            this.tableEmolumeByCdEmol5periodo = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol5periodo.")) {
            if (this.tableEmolumeByCdEmol5periodo == null)
                this.tableEmolumeByCdEmol5periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol5periodo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // aplicarPenalidade is the one scalar String column; the value must be a String or null.
        if ("aplicarPenalidade".equalsIgnoreCase(attributeName))
            this.aplicarPenalidade = (String) attributeValue;
        // Numeric columns need a value that is already a Long; an Integer or String makes the cast
        // throw ClassCastException, while setAttributeFromString converts text.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = (Long) attributeValue;
        // Expects a java.util.Date; subclasses of Date also pass the cast.
        if ("dateRefPenalidade".equalsIgnoreCase(attributeName))
            this.dateRefPenalidade = (java.util.Date) attributeValue;
        if ("numberDias1periodo".equalsIgnoreCase(attributeName))
            this.numberDias1periodo = (Long) attributeValue;
        if ("numberDias2periodo".equalsIgnoreCase(attributeName))
            this.numberDias2periodo = (Long) attributeValue;
        if ("numberDias3periodo".equalsIgnoreCase(attributeName))
            this.numberDias3periodo = (Long) attributeValue;
        if ("numberDias4periodo".equalsIgnoreCase(attributeName))
            this.numberDias4periodo = (Long) attributeValue;
        if ("numberDias5periodo".equalsIgnoreCase(attributeName))
            this.numberDias5periodo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock; every caller then shares the same list, so a change
        // made through any caller is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECURSO);
        }
        return pkFieldList;
    }

    /**
     * Joins names with commas; the one key here gives "codeCurso", whereas two keys a and b would
     * give "a,b".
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

    /**
     * Delegates to the attribute class, which returns null, so no description column is named.
     */
    public String getDescriptionField() {
        return ConfigCursoFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared key list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return ConfigCurso.getPKFieldList();
    }

    /**
     * False here, since codeCurso is the only key.
     */
    public boolean isCompositePK() {
        return (ConfigCurso.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser, and a null name throws at contains.
     * Otherwise a null value yields "", and any other value is trimmed, so a numberDias1periodo of
     * 30 gives "30".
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

    private String aplicarPenalidade;
    /**
     * Primary key, the one entry of getPKFieldList.
     */
    private Long codeCurso;
    /**
     * cursos and cursosId are separate fields; no method here updates one when the other is set.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long cursosId;
    private java.util.Date dateRefPenalidade;
    private Long numberDias1periodo;
    private Long numberDias2periodo;
    private Long numberDias3periodo;
    private Long numberDias4periodo;
    private Long numberDias5periodo;
    /**
     * The five emolument references are independent, and each is filled on its own by its setter,
     * setAttribute or setAttributeFromString.
     */
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol1periodo;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol2periodo;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol3periodo;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol4periodo;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol5periodo;
    /**
     * Created lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Every field starts null, so the getters return null until a value is set.
     */
    public ConfigCurso() {
    }

    public String getAplicarPenalidade() {
        return this.aplicarPenalidade;
    }

    /**
     * Setters return this so that calls can be chained, for example new
     * ConfigCurso().setCodeCurso(1L).setCursosId(2L).
     */
    public ConfigCurso setAplicarPenalidade(String aplicarPenalidade) {
        this.aplicarPenalidade = aplicarPenalidade;
        return this;
    }

    /**
     * Returns the stored Long object; a null value comes back as null.
     */
    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ConfigCurso setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    /**
     * Replaces the reference only; cursosId is left as it was.
     */
    public ConfigCurso setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getCursosId() {
        return this.cursosId;
    }

    public ConfigCurso setCursosId(Long cursosId) {
        this.cursosId = cursosId;
        return this;
    }

    public java.util.Date getDateRefPenalidade() {
        return this.dateRefPenalidade;
    }

    /**
     * The Date is stored as passed, so later changes to the same Date object show through this
     * bean.
     */
    public ConfigCurso setDateRefPenalidade(java.util.Date dateRefPenalidade) {
        this.dateRefPenalidade = dateRefPenalidade;
        return this;
    }

    public Long getNumberDias1periodo() {
        return this.numberDias1periodo;
    }

    public ConfigCurso setNumberDias1periodo(Long numberDias1periodo) {
        this.numberDias1periodo = numberDias1periodo;
        return this;
    }

    public Long getNumberDias2periodo() {
        return this.numberDias2periodo;
    }

    public ConfigCurso setNumberDias2periodo(Long numberDias2periodo) {
        this.numberDias2periodo = numberDias2periodo;
        return this;
    }

    public Long getNumberDias3periodo() {
        return this.numberDias3periodo;
    }

    public ConfigCurso setNumberDias3periodo(Long numberDias3periodo) {
        this.numberDias3periodo = numberDias3periodo;
        return this;
    }

    public Long getNumberDias4periodo() {
        return this.numberDias4periodo;
    }

    public ConfigCurso setNumberDias4periodo(Long numberDias4periodo) {
        this.numberDias4periodo = numberDias4periodo;
        return this;
    }

    public Long getNumberDias5periodo() {
        return this.numberDias5periodo;
    }

    public ConfigCurso setNumberDias5periodo(Long numberDias5periodo) {
        this.numberDias5periodo = numberDias5periodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmol1periodo() {
        return this.tableEmolumeByCdEmol1periodo;
    }

    /**
     * Storing a TableEmolume here does not affect the other four emolument fields.
     */
    public ConfigCurso setTableEmolumeByCdEmol1periodo(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol1periodo) {
        this.tableEmolumeByCdEmol1periodo = tableEmolumeByCdEmol1periodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmol2periodo() {
        return this.tableEmolumeByCdEmol2periodo;
    }

    public ConfigCurso setTableEmolumeByCdEmol2periodo(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol2periodo) {
        this.tableEmolumeByCdEmol2periodo = tableEmolumeByCdEmol2periodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmol3periodo() {
        return this.tableEmolumeByCdEmol3periodo;
    }

    public ConfigCurso setTableEmolumeByCdEmol3periodo(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol3periodo) {
        this.tableEmolumeByCdEmol3periodo = tableEmolumeByCdEmol3periodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmol4periodo() {
        return this.tableEmolumeByCdEmol4periodo;
    }

    public ConfigCurso setTableEmolumeByCdEmol4periodo(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol4periodo) {
        this.tableEmolumeByCdEmol4periodo = tableEmolumeByCdEmol4periodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolumeByCdEmol5periodo() {
        return this.tableEmolumeByCdEmol5periodo;
    }

    public ConfigCurso setTableEmolumeByCdEmol5periodo(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolumeByCdEmol5periodo) {
        this.tableEmolumeByCdEmol5periodo = tableEmolumeByCdEmol5periodo;
        return this;
    }

    @Override
    public String toString() {
        // Prints the nine scalar fields in Fields order and none of the relations; a null value
        // shows as 'null'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.APLICARPENALIDADE).append("='").append(getAplicarPenalidade()).append("' ");
        // For a codeCurso of 7 this adds codeCurso='7' followed by a space.
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CURSOSID).append("='").append(getCursosId()).append("' ");
        buffer.append(Fields.DATEREFPENALIDADE).append("='").append(getDateRefPenalidade()).append("' ");
        buffer.append(Fields.NUMBERDIAS1PERIODO).append("='").append(getNumberDias1periodo()).append("' ");
        buffer.append(Fields.NUMBERDIAS2PERIODO).append("='").append(getNumberDias2periodo()).append("' ");
        buffer.append(Fields.NUMBERDIAS3PERIODO).append("='").append(getNumberDias3periodo()).append("' ");
        buffer.append(Fields.NUMBERDIAS4PERIODO).append("='").append(getNumberDias4periodo()).append("' ");
        buffer.append(Fields.NUMBERDIAS5PERIODO).append("='").append(getNumberDias5periodo()).append("' ");
        // The closing bracket follows the trailing space of the last field, so the text ends with
        // "' ]".
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString text, including the hash code, so matching column values do not
     * make two beans equal unless their hash codes also match. A null argument throws, and calls
     * through equals(Object) do not reach this overload.
     */
    public boolean equals(ConfigCurso other) {
        return toString().equals(other.toString());
    }

    /**
     * Text-based counterpart of setAttribute; every branch is tested in turn with no early return.
     * Dotted relation paths are handled first, then bare relation names, then scalar columns,
     * which are parsed from text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A dotted path such as "cursos.codeCurso" creates the Cursos if it is absent and forwards
        // the rest as text; the prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Same pattern for each emolument reference, each forwarding to its own TableEmolume.
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol1periodo.")) {
            if (this.tableEmolumeByCdEmol1periodo == null)
                this.tableEmolumeByCdEmol1periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol1periodo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol2periodo.")) {
            if (this.tableEmolumeByCdEmol2periodo == null)
                this.tableEmolumeByCdEmol2periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol2periodo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol3periodo.")) {
            if (this.tableEmolumeByCdEmol3periodo == null)
                this.tableEmolumeByCdEmol3periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol3periodo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol4periodo.")) {
            if (this.tableEmolumeByCdEmol4periodo == null)
                this.tableEmolumeByCdEmol4periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol4periodo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolumeByCdEmol5periodo.")) {
            if (this.tableEmolumeByCdEmol5periodo == null)
                this.tableEmolumeByCdEmol5periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolumeByCdEmol5periodo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the key of the target row: "12" becomes a new Cursos whose
        // codeCurso is set from "12", replacing any Cursos already held; null or "" clears the
        // reference.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                // Only the key attribute is set on the new Cursos; its other fields stay as that
                // class leaves them after construction.
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        // The emolument references take their key through codeEmolume and follow the same
        // null-or-empty rule as cursos.
        if ("tableEmolumeByCdEmol1periodo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmol1periodo = null;
            else {
                this.tableEmolumeByCdEmol1periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                // The text is passed unconverted; turning it into the key's type is left to
                // TableEmolume.setAttributeFromString.
                this.tableEmolumeByCdEmol1periodo.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableEmolumeByCdEmol2periodo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmol2periodo = null;
            else {
                this.tableEmolumeByCdEmol2periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolumeByCdEmol2periodo.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableEmolumeByCdEmol3periodo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmol3periodo = null;
            else {
                this.tableEmolumeByCdEmol3periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolumeByCdEmol3periodo.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableEmolumeByCdEmol4periodo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmol4periodo = null;
            else {
                this.tableEmolumeByCdEmol4periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolumeByCdEmol4periodo.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableEmolumeByCdEmol5periodo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolumeByCdEmol5periodo = null;
            else {
                this.tableEmolumeByCdEmol5periodo = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolumeByCdEmol5periodo.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        // Stored as given, without trimming; "" stays "" rather than becoming null.
        if ("aplicarPenalidade".equalsIgnoreCase(attributeName))
            this.aplicarPenalidade = attributeValue;
        // The empty check looks at the untrimmed text, so " 42 " gives 42 and "" gives null. Text
        // of spaces only, such as "   ", trims to "" and makes Long.valueOf throw
        // NumberFormatException, as does any non-numeric text.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // cursosId is parsed the same way and is not copied into the cursos reference.
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Null or "" clears the date; any other text is handed to AttributeParser.toDate without
        // being trimmed first.
        if ("dateRefPenalidade".equalsIgnoreCase(attributeName))
            this.dateRefPenalidade = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The five day counts follow the codeCurso rule: null or "" gives null, and other text is
        // trimmed and parsed as a Long.
        if ("numberDias1periodo".equalsIgnoreCase(attributeName))
            this.numberDias1periodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDias2periodo".equalsIgnoreCase(attributeName))
            this.numberDias2periodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDias3periodo".equalsIgnoreCase(attributeName))
            this.numberDias3periodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDias4periodo".equalsIgnoreCase(attributeName))
            this.numberDias4periodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // A name that matches none of the branches leaves the bean unchanged.
        if ("numberDias5periodo".equalsIgnoreCase(attributeName))
            this.numberDias5periodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the alratro factory; which session that is depends on how the
     * factory is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
