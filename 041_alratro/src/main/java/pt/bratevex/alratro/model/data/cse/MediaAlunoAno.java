/*
 * Holds one MediaAlunoAno row from the "alratro" Hibernate session factory: an id, codeASCur, a
 * BigDecimal media and a reference to an Alunos bean. Attributes can be read and written by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. Dotted names
 * beginning "alunos." are passed on to the nested Alunos, which is created on demand. Relations
 * and FK build criteria path strings that start at this bean. getDataSetInstance combines the
 * class, the session factory, the comma-joined key names and the shared FieldAttributes into a
 * HibernateDataSet. The key-name list is built lazily once and held statically.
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
 * Bean with relations and attributes definitions for the table MediaAlunoAno,
 * hibernate sessionFactory alratro.
 *
 **/
public class MediaAlunoAno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MediaAlunoAno>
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
        public static final String CODEASCUR = "codeASCur";
        public static final String MEDIA = "media";
        public static final String ALUNOS = "alunos";

        /**
         * Lists only the three scalar columns ID, CODEASCUR and MEDIA; the relation name ALUNOS is
         * declared above but left out of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CODEASCUR);
            _fields.add(MEDIA);
            return _fields;
        }
    }

    /**
     * There is one definitions object for all beans, and every HibernateDataSet built below
     * receives it. Creating it here forces MediaAlunoAnoFieldAttributes to run its static block
     * first.
     */
    public static MediaAlunoAnoFieldAttributes FieldAttributes = new MediaAlunoAnoFieldAttributes();

    @Override
    public MediaAlunoAnoFieldAttributes getDefinitions() {
        return MediaAlunoAno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK passes a null path, so the path is rooted at this bean; nested Relations receive the
         * path already built from their parent.
         */
        public Relations(String currentPath) {
            super(MediaAlunoAno.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String MEDIA() {
            return buildPath("media");
        }

        /**
         * A throwaway Alunos is created only because its inner Relations class needs an enclosing
         * instance. The returned object's prefix is this path extended by "alunos", so callers can
         * chain on into Alunos attribute paths.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

    }

    /**
     * Gives the static FK() an enclosing instance for the non-static inner Relations class; it
     * carries no row data.
     */
    private static MediaAlunoAno dummyObj = new MediaAlunoAno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MediaAlunoAno> getDataSet() {
        return MediaAlunoAno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MediaAlunoAno> getDataSetInstance() {
        // Each call builds a new data set. For this bean the key string passed along is "id".
        return new HibernateDataSet(MediaAlunoAno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched case-insensitively, so "ID" and "Media" also work. An unknown name yields
     * null, just as a field that has not been set does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("media".equalsIgnoreCase(attributeName))
            return this.media;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        return null;
    }

    /**
     * Every branch is tested independently. A value of the wrong type fails at the cast with
     * ClassCastException. For "alunos.nome", split("\\.", 2) yields ["alunos", "nome"] and only
     * "nome" is passed on; a deeper path such as "alunos.a.b" forwards "a.b". The prefix test is
     * case-sensitive, unlike the plain-name tests.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("media".equalsIgnoreCase(attributeName))
            this.media = (java.math.BigDecimal) attributeValue;
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so concurrent first calls build the list only once. Callers
        // receive the shared list itself, so adding to it would change the key for every later
        // caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and puts no separator before the first. With the single key
     * "id" the result is "id".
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
        return MediaAlunoAnoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MediaAlunoAno.getPKFieldList();
    }

    /**
     * Returns false for this bean because the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (MediaAlunoAno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited bean-path parser. Plain names go through getAttribute,
        // where null becomes "" and any other value is trimmed text; for example, a media of 12.50
        // gives "12.50". A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private java.math.BigDecimal media;
    private Long codeASCur;
    private Long id;
    /**
     * Stays null until the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public MediaAlunoAno() {
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public MediaAlunoAno setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public java.math.BigDecimal getMedia() {
        return this.media;
    }

    public MediaAlunoAno setMedia(java.math.BigDecimal media) {
        this.media = media;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public MediaAlunoAno setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public MediaAlunoAno setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output begins with the class name, "@" and the hex hashCode, then lists id,
        // codeASCur and media; alunos is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.MEDIA).append("='").append(getMedia()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload taking MediaAlunoAno, not an override of equals(Object). It compares the
     * whole toString text, so the hashCode prefix counts along with the three fields, and alunos
     * plays no part. A null argument throws NullPointerException.
     */
    public boolean equals(MediaAlunoAno other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or "" value clears the field. Otherwise the trimmed text is parsed, so " 7 "
        // becomes 7L, and non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("media".equalsIgnoreCase(attributeName))
            this.media = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "alunos" value is taken as the Alunos id. For example, "42" replaces any current
        // reference with a new Alunos whose only set attribute is id, parsed by Alunos itself. A
        // null or "" value drops the reference.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the factory's current session; which session that is depends on how the
        // factory's session context is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
