/*
 * Hibernate-mapped bean for UcTrabalhoAluno rows, linking a Long id to a Histalun and to a
 * UcTrabalhoInstancia, each held both as a related object and as a key value. Callers read and
 * write attributes by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. A dotted name such as "histalun.x" is split at its first dot and the
 * rest is handed to the nested bean, which is created empty when absent. FK() starts a chain of
 * Relations objects that build criteria path strings into the related beans. Data access, through
 * getDataSetInstance and getSession, uses the session factory named by SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the table UcTrabalhoAluno,
 * hibernate sessionFactory alratro.
 *
 **/
public class UcTrabalhoAluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UcTrabalhoAluno>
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
        public static final String UCTRABALHOINSTANCIAINSTANCEFROMID = "ucTrabalhoInstanciaInstanceFromId";
        public static final String HISTALUN = "histalun";
        public static final String HISTALUNINSTANCEFROMID = "histalunInstanceFromId";
        public static final String UCTRABALHOINSTANCIA = "ucTrabalhoInstancia";

        /**
         * Returns a new list on each call holding only the id and
         * ucTrabalhoInstanciaInstanceFromId names; the three relation names declared above are not
         * in it, so callers iterating this list do not see them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(UCTRABALHOINSTANCIAINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by all instances; creating it initializes
     * UcTrabalhoAlunoFieldAttributes, whose static block builds the per-attribute definitions
     * handed out by getDefinitions and getDataSetInstance.
     */
    public static UcTrabalhoAlunoFieldAttributes FieldAttributes = new UcTrabalhoAlunoFieldAttributes();

    @Override
    public UcTrabalhoAlunoFieldAttributes getDefinitions() {
        return UcTrabalhoAluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(UcTrabalhoAluno.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway Histalun only to reach its inner Relations, passing on this level's
         * path for "histalun" so that further calls extend it; the two navigation methods below
         * follow the same pattern.
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.cse.HistalunId.Relations histalunInstanceFromId() {
            pt.bratevex.alratro.model.data.cse.HistalunId c = new pt.bratevex.alratro.model.data.cse.HistalunId();
            return c.new Relations(buildPath("histalunInstanceFromId"));
        }

        public pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia.Relations ucTrabalhoInstancia() {
            pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia c = new pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia();
            return c.new Relations(buildPath("ucTrabalhoInstancia"));
        }

        public String UCTRABALHOINSTANCIAINSTANCEFROMID() {
            return buildPath("ucTrabalhoInstanciaInstanceFromId");
        }

    }

    /**
     * Exists only to own the Relations objects made by FK(), since an inner class needs an
     * enclosing instance.
     */
    private static UcTrabalhoAluno dummyObj = new UcTrabalhoAluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<UcTrabalhoAluno> getDataSet() {
        return UcTrabalhoAluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UcTrabalhoAluno> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, using the comma-joined primary-key names
        // (here just "id") and the shared FieldAttributes; the factory is looked up by
        // SESSION_FACTORY_NAME, so assigning that public static field redirects later calls.
        return new HibernateDataSet(UcTrabalhoAluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up a direct field by case-insensitive name without following dotted paths; an unknown
     * or dotted name returns null, the same result as a known field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("histalunInstanceFromId".equalsIgnoreCase(attributeName))
            return this.histalunInstanceFromId;
        if ("ucTrabalhoInstancia".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoInstancia;
        if ("ucTrabalhoInstanciaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoInstanciaInstanceFromId;
        return null;
    }

    /**
     * The tests run one after another with no else, but any name matches at most one branch: exact
     * names compare ignoring case, while the dotted-prefix tests are case-sensitive. Values are
     * cast to the field type, so a value of the wrong class throws ClassCastException. Example:
     * "histalun.a.b" splits with limit 2 into "histalun" and "a.b", and "a.b" goes on to
     * Histalun.setAttribute.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            // Creates an empty related bean on the first nested write so the value has somewhere
            // to land; later nested writes reuse it.
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Unlike setHistalunInstanceFromId, this sets only the key object and leaves histalun
        // unchanged.
        if ("histalunInstanceFromId".equalsIgnoreCase(attributeName))
            this.histalunInstanceFromId = (pt.bratevex.alratro.model.data.cse.HistalunId) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalunInstanceFromId.")) {
            if (this.histalunInstanceFromId == null)
                this.histalunInstanceFromId = new pt.bratevex.alratro.model.data.cse.HistalunId();
            this.histalunInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ucTrabalhoInstancia".equalsIgnoreCase(attributeName))
            this.ucTrabalhoInstancia = (pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia) attributeValue;
        if (attributeName != null && attributeName.startsWith("ucTrabalhoInstancia.")) {
            if (this.ucTrabalhoInstancia == null)
                this.ucTrabalhoInstancia = new pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia();
            this.ucTrabalhoInstancia.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Unlike setUcTrabalhoInstanciaInstanceFromId, this does not rebuild ucTrabalhoInstancia.
        if ("ucTrabalhoInstanciaInstanceFromId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoInstanciaInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list once under the class lock; every later call returns that same instance,
        // so a caller that modifies it changes the key list for all users.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces; with the single key this gives "id", and keys a
     * and b would give "a,b".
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
        return UcTrabalhoAlunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UcTrabalhoAluno.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (UcTrabalhoAluno.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser; other names are read through getAttribute
     * and come back trimmed, with null mapped to an empty string. A null attributeName throws
     * NullPointerException at the contains check.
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

    private Long id;
    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private pt.bratevex.alratro.model.data.cse.HistalunId histalunInstanceFromId;
    private pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia ucTrabalhoInstancia;
    private Long ucTrabalhoInstanciaInstanceFromId;
    /**
     * Null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public UcTrabalhoAluno() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * UcTrabalhoAluno().setId(1L).setHistalun(h).
     */
    public UcTrabalhoAluno setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public UcTrabalhoAluno setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.HistalunId getHistalunInstanceFromId() {
        return this.histalunInstanceFromId;
    }

    public UcTrabalhoAluno setHistalunInstanceFromId(pt.bratevex.alratro.model.data.cse.HistalunId histalunInstanceFromId) {
        this.histalunInstanceFromId = histalunInstanceFromId;
        // Keeps the object side in step with the key: a non-null key replaces histalun with a new
        // Histalun built from that key, dropping any instance held before, and a null key clears
        // it.
        this.histalun = histalunInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.Histalun(histalunInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia getUcTrabalhoInstancia() {
        return this.ucTrabalhoInstancia;
    }

    public UcTrabalhoAluno setUcTrabalhoInstancia(pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia ucTrabalhoInstancia) {
        this.ucTrabalhoInstancia = ucTrabalhoInstancia;
        return this;
    }

    public Long getUcTrabalhoInstanciaInstanceFromId() {
        return this.ucTrabalhoInstanciaInstanceFromId;
    }

    public UcTrabalhoAluno setUcTrabalhoInstanciaInstanceFromId(Long ucTrabalhoInstanciaInstanceFromId) {
        this.ucTrabalhoInstanciaInstanceFromId = ucTrabalhoInstanciaInstanceFromId;
        // Same pairing for the work instance: a non-null key such as 42 gives a new
        // UcTrabalhoInstancia whose getId() is 42 and whose other fields are null, and a null key
        // clears ucTrabalhoInstancia.
        this.ucTrabalhoInstancia = ucTrabalhoInstanciaInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia(ucTrabalhoInstanciaInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode value and only the two scalar fields listed in
        // Fields.values(), not the related beans.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.UCTRABALHOINSTANCIAINSTANCEFROMID).append("='").append(getUcTrabalhoInstanciaInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares class names and the String.valueOf forms of id and
     * ucTrabalhoInstanciaInstanceFromId, so two null values match as "null"; relation objects play
     * no part, and a null other throws NullPointerException.
     */
    public boolean equals(UcTrabalhoAluno other) {
        return getClass().getName().equals(other.getClass().getName())
            && String.valueOf(getId()).equals(String.valueOf(other.getId()))
            && String.valueOf(getUcTrabalhoInstanciaInstanceFromId()).equals(String.valueOf(other.getUcTrabalhoInstanciaInstanceFromId()));
    }

    /**
     * Parses text into typed fields. For Long fields only null or an exact empty string become
     * null; any other text is trimmed and parsed, so "  7 " gives 7, while "  " throws
     * NumberFormatException because the trimmed empty text reaches Long.valueOf.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Nested prefixes are handled first and pass on the remainder after the first dot; the
        // related bean is created on demand as in setAttribute.
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histalunInstanceFromId.")) {
            if (this.histalunInstanceFromId == null)
                this.histalunInstanceFromId = new pt.bratevex.alratro.model.data.cse.HistalunId();
            this.histalunInstanceFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ucTrabalhoInstancia.")) {
            if (this.ucTrabalhoInstancia == null)
                this.ucTrabalhoInstancia = new pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia();
            this.ucTrabalhoInstancia.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the text as the related row's id: "15" yields a new Histalun
        // whose "id" attribute is set from "15", while null or "" clears the relation.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ucTrabalhoInstancia".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ucTrabalhoInstancia = null;
            else {
                this.ucTrabalhoInstancia = new pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia();
                this.ucTrabalhoInstancia.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ucTrabalhoInstanciaInstanceFromId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoInstanciaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the named factory's current session, so its scope follows the session context that
     * factory is configured with.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
