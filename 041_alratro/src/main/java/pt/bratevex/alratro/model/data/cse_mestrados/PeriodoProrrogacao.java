/*
 * Maps the PeriodoProrrogacao table row onto the generic bean framework, with a Long id as primary
 * key, a Long cursosId and a link to a Cursos bean from the cse package. Name-based access reads
 * and writes these fields case-insensitively and forwards names starting with "cursos." to the
 * linked Cursos, which is created on demand. cursos and cursosId are separate fields, and writing
 * one leaves the other unchanged. Relations and FK build criteria paths that include a hop into
 * Cursos, and getDataSetInstance and getSession use the "alratro" session factory.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PeriodoProrrogacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodoProrrogacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodoProrrogacao>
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
        public static final String CURSOSID = "cursosId";
        public static final String CURSOS = "cursos";

        /**
         * Lists ID and CURSOSID in that order and leaves CURSOS out, matching toString, which
         * prints only id and cursosId.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CURSOSID);
            return _fields;
        }
    }

    public static PeriodoProrrogacaoFieldAttributes FieldAttributes = new PeriodoProrrogacaoFieldAttributes();

    @Override
    public PeriodoProrrogacaoFieldAttributes getDefinitions() {
        return PeriodoProrrogacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PeriodoProrrogacao.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            // A fresh Cursos is made only to host the nested Relations, whose path is this one
            // extended with "cursos".
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public String CURSOSID() {
            // Plain column path for cursosId, separate from the cursos relation above.
            return buildPath("cursosId");
        }

    }

    /**
     * Holds no data; it is only the enclosing instance that inner Relations objects created in FK
     * require.
     */
    private static PeriodoProrrogacao dummyObj = new PeriodoProrrogacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodoProrrogacao> getDataSet() {
        return PeriodoProrrogacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodoProrrogacao> getDataSetInstance() {
        // New data set on each call, with key string "id" and the shared definitions.
        return new HibernateDataSet(PeriodoProrrogacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * cursos and cursosId are each returned as stored; reading one does not consult the other.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("cursosId".equalsIgnoreCase(attributeName))
            return this.cursosId;
        return null;
    }

    /**
     * Independent ifs: exact names match ignoring case, but the "cursos." prefix test is
     * case-sensitive. "cursos" alone misses the prefix test because it has no dot, and "cursosId"
     * hits neither cursos branch.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // For "cursos.codeCurso", split with limit 2 passes "codeCurso" to Cursos.setAttribute; a
        // missing Cursos is created first and receives only that value.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock, holding only id, so isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joined key names; with the single key here the result is "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PeriodoProrrogacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PeriodoProrrogacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PeriodoProrrogacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser; a null value becomes "" and any other
        // value is trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Linked Cursos bean; null until it is set directly or created by a nested "cursos." write,
     * and kept independent of cursosId.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long cursosId;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public PeriodoProrrogacao() {
    }

    public Long getId() {
        return this.id;
    }

    public PeriodoProrrogacao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public PeriodoProrrogacao setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getCursosId() {
        return this.cursosId;
    }

    /**
     * Changes only the stored cursosId; the cursos link stays as it was.
     */
    public PeriodoProrrogacao setCursosId(Long cursosId) {
        this.cursosId = cursosId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Class name and hex hashCode come first, then id and cursosId in quotes; e.g. id 3 with
        // cursosId 9 ends with " [id='3' cursosId='9' ]", and the cursos link is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CURSOSID).append("='").append(getCursosId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PeriodoProrrogacao other) {
        // An overload used only for a PeriodoProrrogacao-typed argument, comparing toString
        // output; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the target field; other text is trimmed then parsed as Long,
        // so whitespace-only or non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Text such as "ABC" becomes a new Cursos with codeCurso set from it, discarding any
        // previous Cursos and its nested values; cursosId is not touched.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current-context session of the "alratro" factory rather than opening a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
