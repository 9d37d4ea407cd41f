/*
 * Hibernate-mapped bean for CandClassific rows, with a single Long key id. It has three links, to
 * Candidatos, CursoInstituic and TableNotas, and three value attributes: a date, a BigDecimal and
 * a Long. Name-based getters and setters match plain names ignoring case. Dotted paths such as
 * "candidatos.id" are forwarded to the related bean, which is created first when absent.
 * setAttributeFromString parses text into each field's type and treats null or empty text as null.
 * Data-set and session helpers use the "alratro" session factory.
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
 * Bean with relations and attributes definitions for the table CandClassific,
 * hibernate sessionFactory alratro.
 *
 **/
public class CandClassific extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CandClassific>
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
         * Names of all mapped properties. ID is also the only key field that getPKFieldList uses.
         */
        public static final String ID = "id";
        public static final String DATENOTA = "dateNota";
        public static final String NUMBERCOEFICI = "numberCoefici";
        public static final String NUMBERNOTA = "numberNota";
        public static final String CANDIDATOS = "candidatos";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String TABLENOTAS = "tableNotas";

        /**
         * Lists the key and the three value attributes in this order, leaving out the relations,
         * just as toString does.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DATENOTA);
            _fields.add(NUMBERCOEFICI);
            _fields.add(NUMBERNOTA);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to each new data set.
     */
    public static CandClassificFieldAttributes FieldAttributes = new CandClassificFieldAttributes();

    @Override
    public CandClassificFieldAttributes getDefinitions() {
        return CandClassific.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to this bean. FK() passes null as the starting path.
         */
        public Relations(String currentPath) {
            super(CandClassific.this, currentPath);
        }

        /**
         * The key is a plain Long, so here it is a path string rather than a nested builder as in
         * CandAlunos.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation creates a throwaway bean of the related class only to build its inner
         * Relations, which continues the path under the relation's name.
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.TableNotas.Relations tableNotas() {
            pt.bratevex.alratro.model.data.css.TableNotas c = new pt.bratevex.alratro.model.data.css.TableNotas();
            return c.new Relations(buildPath("tableNotas"));
        }

        public String DATENOTA() {
            return buildPath("dateNota");
        }

        public String NUMBERCOEFICI() {
            return buildPath("numberCoefici");
        }

        public String NUMBERNOTA() {
            return buildPath("numberNota");
        }

    }

    /**
     * Enclosing instance the static FK() needs to create the inner Relations.
     */
    private static CandClassific dummyObj = new CandClassific();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CandClassific> getDataSet() {
        return CandClassific.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CandClassific> getDataSetInstance() {
        // The key field string here is "id", taken from the one-entry key list. A new data set is
        // built on every call.
        return new HibernateDataSet(CandClassific.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Plain names only, compared ignoring case. Dotted paths and unknown names return null, the
     * same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("dateNota".equalsIgnoreCase(attributeName))
            return this.dateNota;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            return this.numberCoefici;
        if ("numberNota".equalsIgnoreCase(attributeName))
            return this.numberNota;
        if ("tableNotas".equalsIgnoreCase(attributeName))
            return this.tableNotas;
        return null;
    }

    /**
     * Unlike CandAlunos, "id" is a plain Long here, so there is no "id." path. A bare relation
     * name takes a bean object, while a dotted name sets a value inside the related bean and
     * creates that bean first if needed. Prefix checks are case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNotas".equalsIgnoreCase(attributeName))
            this.tableNotas = (pt.bratevex.alratro.model.data.css.TableNotas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The values must already have the field types, java.util.Date for dateNota and BigDecimal
        // for numberCoefici; any other type fails its cast with ClassCastException.
        if ("dateNota".equalsIgnoreCase(attributeName))
            this.dateNota = (java.util.Date) attributeValue;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = (java.math.BigDecimal) attributeValue;
        if ("numberNota".equalsIgnoreCase(attributeName))
            this.numberNota = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with the single entry "id". isCompositePK is therefore
        // false, and getPKFieldListAsString gives "id" with no comma.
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
        return CandClassificFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CandClassific.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CandClassific.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // There is no composite "id" branch here, so the key reads like any other attribute: id 42
        // gives "42" and a null id gives "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Single Long key; unlike CandAlunos there is no key bean to create on demand.
     */
    private Long id;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private java.util.Date dateNota;
    private java.math.BigDecimal numberCoefici;
    private Long numberNota;
    private pt.bratevex.alratro.model.data.css.TableNotas tableNotas;
    private static java.util.List<String> pkFieldList;

    public CandClassific() {
    }

    public Long getId() {
        return this.id;
    }

    public CandClassific setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public CandClassific setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public CandClassific setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public java.util.Date getDateNota() {
        return this.dateNota;
    }

    public CandClassific setDateNota(java.util.Date dateNota) {
        this.dateNota = dateNota;
        return this;
    }

    public java.math.BigDecimal getNumberCoefici() {
        return this.numberCoefici;
    }

    public CandClassific setNumberCoefici(java.math.BigDecimal numberCoefici) {
        this.numberCoefici = numberCoefici;
        return this;
    }

    public Long getNumberNota() {
        return this.numberNota;
    }

    public CandClassific setNumberNota(Long numberNota) {
        this.numberNota = numberNota;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableNotas getTableNotas() {
        return this.tableNotas;
    }

    public CandClassific setTableNotas(pt.bratevex.alratro.model.data.css.TableNotas tableNotas) {
        this.tableNotas = tableNotas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hash code, the key and the three value attributes. The
        // relations are omitted.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DATENOTA).append("='").append(getDateNota()).append("' ");
        buffer.append(Fields.NUMBERCOEFICI).append("='").append(getNumberCoefici()).append("' ");
        buffer.append(Fields.NUMBERNOTA).append("='").append(getNumberNota()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CandClassific other) {
        // This is an overload, not an override of Object.equals, so collections never call it. It
        // compares toString output, which is made of the inherited hashCode, id and the three
        // value attributes.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or exactly "" clears the key. Other text is trimmed before parsing, so " 42 "
        // gives 42. Whitespace-only or non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted paths forward the text after the first dot to the related bean's own string
        // setter, creating the bean first when absent.
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related row's key as text. null or "" unlinks the
        // relation; anything else links a new bean that holds only that key and is not loaded from
        // the database.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        // Parsing is delegated to AttributeParser.toDate, which sets the accepted format. The text
        // is passed untrimmed.
        if ("dateNota".equalsIgnoreCase(attributeName))
            this.dateNota = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // new BigDecimal keeps the scale as written, so "1.50" and "1.5" give values that
        // BigDecimal.equals treats as different. Both would also print differently in toString.
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // Same rule as the key: trimmed text must parse as a Long, and null or "" gives null.
        if ("numberNota".equalsIgnoreCase(attributeName))
            this.numberNota = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the "alratro" session factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
