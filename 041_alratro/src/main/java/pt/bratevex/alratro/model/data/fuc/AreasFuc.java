/*
 * Maps a table of areas to a bean that holds a string key, descriptive, ordering and limit
 * columns, and two associated beans, a Fuc and an IdiomasDic. The data-set layer reads and writes
 * columns by name, and names with a dot such as "fuc.id" are forwarded to the associated bean,
 * which is created on demand. Relations chains into the Relations of both associated types to
 * build nested criteria paths. Static getProxy and getInstance methods load a row by key through
 * Hibernate, either in a given session or in the factory's current session. In the current session
 * they begin and commit a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.fuc;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table AreasFuc,
 * hibernate sessionFactory alratro.
 *
 **/
public class AreasFuc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AreasFuc>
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
         * FUC and IDIOMASDIC name the two associations; the other constants name plain columns and
         * must match the literals used in the accessors below.
         */
        public static final String CATEGORIA = "categoria";
        public static final String CONTENTID = "contentId";
        public static final String COSTUMIZAVEL = "costumizavel";
        public static final String FUC = "fuc";
        public static final String GERADOR = "gerador";
        public static final String ID = "id";
        public static final String NOMEAREA = "nomeArea";
        public static final String NUMBERMAXCARACTERES = "numberMaxCaracteres";
        public static final String OBRIGATORIO = "obrigatorio";
        public static final String ORDEM = "ordem";
        public static final String TITULOVISIVEL = "tituloVisivel";
        public static final String IDIOMASDIC = "idiomasDic";

        /**
         * Returns a fresh list holding only the ten plain columns; the association names FUC and
         * IDIOMASDIC are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CATEGORIA);
            _fields.add(CONTENTID);
            _fields.add(COSTUMIZAVEL);
            _fields.add(GERADOR);
            _fields.add(ID);
            _fields.add(NOMEAREA);
            _fields.add(NUMBERMAXCARACTERES);
            _fields.add(OBRIGATORIO);
            _fields.add(ORDEM);
            _fields.add(TITULOVISIVEL);
            return _fields;
        }
    }

    /**
     * Single definitions object returned by getDefinitions and passed to every data set built
     * here.
     */
    public static AreasFucFieldAttributes FieldAttributes = new AreasFucFieldAttributes();

    @Override
    public AreasFucFieldAttributes getDefinitions() {
        return AreasFuc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds to the enclosing bean and keeps currentPath as the prefix for buildPath; FK passes
         * null to start at this table.
         */
        public Relations(String currentPath) {
            super(AreasFuc.this, currentPath);
        }

        /**
         * A throwaway IdiomasDic serves only as the enclosing instance for its Relations. That
         * Relations gets this table's path extended by idiomasDic as its prefix, so a following
         * IdiomasDic accessor yields a path through the association.
         */
        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        /**
         * Same chaining for the Fuc association, prefixed with this path extended by fuc.
         */
        public pt.bratevex.alratro.model.data.fuc.Fuc.Relations fuc() {
            pt.bratevex.alratro.model.data.fuc.Fuc c = new pt.bratevex.alratro.model.data.fuc.Fuc();
            return c.new Relations(buildPath("fuc"));
        }

        /**
         * Column accessors return the path built by buildPath from the current prefix and the
         * column name.
         */
        public String CATEGORIA() {
            return buildPath("categoria");
        }

        public String CONTENTID() {
            return buildPath("contentId");
        }

        public String COSTUMIZAVEL() {
            return buildPath("costumizavel");
        }

        public String GERADOR() {
            return buildPath("gerador");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOMEAREA() {
            return buildPath("nomeArea");
        }

        public String NUMBERMAXCARACTERES() {
            return buildPath("numberMaxCaracteres");
        }

        public String OBRIGATORIO() {
            return buildPath("obrigatorio");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

        public String TITULOVISIVEL() {
            return buildPath("tituloVisivel");
        }

    }

    /**
     * Enclosing instance that lets the static FK method create the inner Relations class; it holds
     * no data.
     */
    private static AreasFuc dummyObj = new AreasFuc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AreasFuc> getDataSet() {
        return AreasFuc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AreasFuc> getDataSetInstance() {
        // Each call creates a new data set whose key argument is "id".
        return new HibernateDataSet(AreasFuc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Also returns the associated beans for "fuc" and "idiomasDic". Dotted paths are not resolved
     * here, and an unknown name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("categoria".equalsIgnoreCase(attributeName))
            return this.categoria;
        if ("contentId".equalsIgnoreCase(attributeName))
            return this.contentId;
        if ("costumizavel".equalsIgnoreCase(attributeName))
            return this.costumizavel;
        if ("fuc".equalsIgnoreCase(attributeName))
            return this.fuc;
        if ("gerador".equalsIgnoreCase(attributeName))
            return this.gerador;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("nomeArea".equalsIgnoreCase(attributeName))
            return this.nomeArea;
        if ("numberMaxCaracteres".equalsIgnoreCase(attributeName))
            return this.numberMaxCaracteres;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            return this.obrigatorio;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("tituloVisivel".equalsIgnoreCase(attributeName))
            return this.tituloVisivel;
        return null;
    }

    /**
     * A bare association name replaces the associated bean with the given object, which must be an
     * IdiomasDic or a Fuc respectively.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        // A dotted name is split at the first dot only, so "idiomasDic.a.b" passes "a.b" on to the
        // IdiomasDic bean for further nesting, creating that bean first if it is missing. This
        // prefix test is case-sensitive, unlike the plain-name matches.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("fuc".equalsIgnoreCase(attributeName))
            this.fuc = (pt.bratevex.alratro.model.data.fuc.Fuc) attributeValue;
        // Same forwarding for fuc: "fuc.id" sets id on the existing Fuc or on a new one.
        if (attributeName != null && attributeName.startsWith("fuc.")) {
            if (this.fuc == null)
                this.fuc = new pt.bratevex.alratro.model.data.fuc.Fuc();
            this.fuc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns need values already of the field type: costumizavel takes a Character, and
        // numberMaxCaracteres and ordem take Long. Any other type throws ClassCastException, and
        // unknown names change nothing.
        if ("categoria".equalsIgnoreCase(attributeName))
            this.categoria = (String) attributeValue;
        if ("contentId".equalsIgnoreCase(attributeName))
            this.contentId = (String) attributeValue;
        if ("costumizavel".equalsIgnoreCase(attributeName))
            this.costumizavel = (Character) attributeValue;
        if ("gerador".equalsIgnoreCase(attributeName))
            this.gerador = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (String) attributeValue;
        if ("nomeArea".equalsIgnoreCase(attributeName))
            this.nomeArea = (String) attributeValue;
        if ("numberMaxCaracteres".equalsIgnoreCase(attributeName))
            this.numberMaxCaracteres = (Long) attributeValue;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = (String) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
        if ("tituloVisivel".equalsIgnoreCase(attributeName))
            this.tituloVisivel = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The single key is id, so isCompositePK returns false and the joined key string is "id".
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
        return AreasFucFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AreasFuc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AreasFuc.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name such as "fuc.id" goes to the inherited path parser. Plain names return "" for
     * null and otherwise the trimmed text, so an ordem of 5 gives "5". attributeName must not be
     * null.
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

    /**
     * Column values, any of which may be null; fuc and idiomasDic hold associated beans rather
     * than key values.
     */
    private String categoria;
    private String contentId;
    private Character costumizavel;
    private pt.bratevex.alratro.model.data.fuc.Fuc fuc;
    private String gerador;
    private String id;
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    private String nomeArea;
    private Long numberMaxCaracteres;
    private String obrigatorio;
    private Long ordem;
    private String tituloVisivel;
    private static java.util.List<String> pkFieldList;

    public AreasFuc() {
    }

    /**
     * Sets only the key, leaving every other column and both associations null.
     */
    public AreasFuc(String id) {
        this.id = id;
    }

    public String getCategoria() {
        return this.categoria;
    }

    public AreasFuc setCategoria(String categoria) {
        this.categoria = categoria;
        return this;
    }

    public String getContentId() {
        return this.contentId;
    }

    public AreasFuc setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public Character getCostumizavel() {
        return this.costumizavel;
    }

    public AreasFuc setCostumizavel(Character costumizavel) {
        this.costumizavel = costumizavel;
        return this;
    }

    public pt.bratevex.alratro.model.data.fuc.Fuc getFuc() {
        return this.fuc;
    }

    public AreasFuc setFuc(pt.bratevex.alratro.model.data.fuc.Fuc fuc) {
        this.fuc = fuc;
        return this;
    }

    public String getGerador() {
        return this.gerador;
    }

    public AreasFuc setGerador(String gerador) {
        this.gerador = gerador;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public AreasFuc setId(String id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    public AreasFuc setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    public String getNomeArea() {
        return this.nomeArea;
    }

    public AreasFuc setNomeArea(String nomeArea) {
        this.nomeArea = nomeArea;
        return this;
    }

    public Long getNumberMaxCaracteres() {
        return this.numberMaxCaracteres;
    }

    public AreasFuc setNumberMaxCaracteres(Long numberMaxCaracteres) {
        this.numberMaxCaracteres = numberMaxCaracteres;
        return this;
    }

    public String getObrigatorio() {
        return this.obrigatorio;
    }

    public AreasFuc setObrigatorio(String obrigatorio) {
        this.obrigatorio = obrigatorio;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public AreasFuc setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public String getTituloVisivel() {
        return this.tituloVisivel;
    }

    public AreasFuc setTituloVisivel(String tituloVisivel) {
        this.tituloVisivel = tituloVisivel;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the ten plain columns are printed; the associated beans do not appear in the
        // output.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CATEGORIA).append("='").append(getCategoria()).append("' ");
        buffer.append(Fields.CONTENTID).append("='").append(getContentId()).append("' ");
        buffer.append(Fields.COSTUMIZAVEL).append("='").append(getCostumizavel()).append("' ");
        buffer.append(Fields.GERADOR).append("='").append(getGerador()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOMEAREA).append("='").append(getNomeArea()).append("' ");
        buffer.append(Fields.NUMBERMAXCARACTERES).append("='").append(getNumberMaxCaracteres()).append("' ");
        buffer.append(Fields.OBRIGATORIO).append("='").append(getObrigatorio()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append(Fields.TITULOVISIVEL).append("='").append(getTituloVisivel()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, which covers the plain columns and the hash code segment but not
     * the associated beans; other must not be null.
     */
    public boolean equals(AreasFuc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are split at the first dot and forward the raw text to the associated
        // bean's own setAttributeFromString, creating the bean if it is absent.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("fuc.")) {
            if (this.fuc == null)
                this.fuc = new pt.bratevex.alratro.model.data.fuc.Fuc();
            this.fuc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare fuc value is taken as the Fuc's id: "F1" yields a new Fuc whose id attribute is
        // set from "F1", and any previous Fuc is discarded. null or "" removes the association.
        if ("fuc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.fuc = null;
            else {
                this.fuc = new pt.bratevex.alratro.model.data.fuc.Fuc();
                this.fuc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("categoria".equalsIgnoreCase(attributeName))
            this.categoria = attributeValue;
        if ("contentId".equalsIgnoreCase(attributeName))
            this.contentId = attributeValue;
        // Keeps only the first character, so "Sim" becomes 'S'; null or "" clears the field.
        if ("costumizavel".equalsIgnoreCase(attributeName))
            this.costumizavel = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("gerador".equalsIgnoreCase(attributeName))
            this.gerador = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue;
        if ("nomeArea".equalsIgnoreCase(attributeName))
            this.nomeArea = attributeValue;
        // Text is trimmed before parsing, so " 250 " becomes 250. A blank " " or non-numeric text
        // throws NumberFormatException, and the same applies to ordem below.
        if ("numberMaxCaracteres".equalsIgnoreCase(attributeName))
            this.numberMaxCaracteres = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tituloVisivel".equalsIgnoreCase(attributeName))
            this.tituloVisivel = attributeValue;
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load can return an uninitialised proxy without querying, so a missing row shows up
     * only when the proxy is first accessed. A null id returns null before the session is touched.
     */
    public static AreasFuc getProxy(Session session, String id) {
        if (id == null)
            return null;
        return (AreasFuc) session.load(AreasFuc.class, id);
    }

    /**
     * Uses the factory's current session. When no transaction is active it begins one around the
     * load and commits it; otherwise it joins the caller's transaction and leaves the commit to
     * the caller.
     */
    public static AreasFuc getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AreasFuc result = (AreasFuc) session.load(AreasFuc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the loaded AreasFuc, or null when no row has this id.
     */
    public static AreasFuc getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        return (AreasFuc) session.get(AreasFuc.class, id);
    }

    /**
     * Handles transactions as getProxy(String) does, but uses Session.get, so the result is a
     * loaded AreasFuc or null when the id is not found.
     */
    public static AreasFuc getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AreasFuc result = (AreasFuc) session.get(AreasFuc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
