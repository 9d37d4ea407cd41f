/*
 * Represents one PedAssocEntd row, keyed by a single Long id, with its eleven plain columns and
 * nine related beans, and adapts it to the generic data-set layer. Attributes are read and written
 * by name. A plain name reaches its field directly, while a dotted name such as
 * "tableEntidades.codeEntidad" creates the related bean if it is absent and forwards the rest of
 * the name to it. Relations and FK() build criteria paths, and FieldAttributes supplies the shared
 * definitions. The static getProxy and getInstance methods load rows through the factory named by
 * SESSION_FACTORY_NAME, beginning and committing a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PedAssocEntd,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedAssocEntd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedAssocEntd>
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
         * Property names of the bean: the first eleven name plain columns and the last nine name
         * related beans.
         */
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEPEDIDO = "datePedido";
        public static final String DESCJUSTESTADO = "descJustEstado";
        public static final String ID = "id";
        public static final String NIF = "nif";
        public static final String PERCEMOL = "percEmol";
        public static final String PERCPROP = "percProp";
        public static final String TABLEENTIDADESID = "tableEntidadesId";
        public static final String TABLEESTPEDASSOCENTDID = "tableEstPedAssocEntdId";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String CANDIDATOS = "candidatos";
        public static final String CANDIDATOSID = "candidatosId";
        public static final String CANDIDATURA = "candidatura";
        public static final String HISTALUN = "histalun";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLEESTPEDASSOCENTD = "tableEstPedAssocEntd";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPOSTAIS = "tablePostais";
        public static final String TABLEPOSTAISID = "tablePostaisId";

        /**
         * Lists only the eleven plain columns, in the same order toString prints them. The
         * relation names are left out, so code iterating values() never reaches related beans. A
         * new list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DATEPEDIDO);
            _fields.add(DESCJUSTESTADO);
            _fields.add(ID);
            _fields.add(NIF);
            _fields.add(PERCEMOL);
            _fields.add(PERCPROP);
            _fields.add(TABLEENTIDADESID);
            _fields.add(TABLEESTPEDASSOCENTDID);
            _fields.add(TABLELECTIVOID);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all instances; getDefinitions and getDataSetInstance
     * both hand out this one object.
     */
    public static PedAssocEntdFieldAttributes FieldAttributes = new PedAssocEntdFieldAttributes();

    @Override
    public PedAssocEntdFieldAttributes getDefinitions() {
        return PedAssocEntd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that this bean's property names are appended to; FK() passes
         * null to start a path at this bean.
         */
        public Relations(String currentPath) {
            super(PedAssocEntd.this, currentPath);
        }

        /**
         * Each navigation method creates a new related bean only to host that bean's inner
         * Relations, handing it this path extended by the property name. Calls can therefore
         * chain, so FK().tableEntidades() continues the path from the tableEntidades step into
         * that bean's own properties.
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.CandidatosId.Relations candidatosId() {
            pt.bratevex.alratro.model.data.css.CandidatosId c = new pt.bratevex.alratro.model.data.css.CandidatosId();
            return c.new Relations(buildPath("candidatosId"));
        }

        public pt.bratevex.alratro.model.data.css.Candidatura.Relations candidatura() {
            pt.bratevex.alratro.model.data.css.Candidatura c = new pt.bratevex.alratro.model.data.css.Candidatura();
            return c.new Relations(buildPath("candidatura"));
        }

        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd.Relations tableEstPedAssocEntd() {
            pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd c = new pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd();
            return c.new Relations(buildPath("tableEstPedAssocEntd"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostais() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostais"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisId"));
        }

        /**
         * Leaf methods return the path for a plain column and end the chain; only the eleven plain
         * columns have one, and relations are reached through the navigation methods above.
         */
        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DATEPEDIDO() {
            return buildPath("datePedido");
        }

        public String DESCJUSTESTADO() {
            return buildPath("descJustEstado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String NIF() {
            return buildPath("nif");
        }

        public String PERCEMOL() {
            return buildPath("percEmol");
        }

        public String PERCPROP() {
            return buildPath("percProp");
        }

        public String TABLEENTIDADESID() {
            return buildPath("tableEntidadesId");
        }

        public String TABLEESTPEDASSOCENTDID() {
            return buildPath("tableEstPedAssocEntdId");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this bean serves only as that
     * instance for FK().
     */
    private static PedAssocEntd dummyObj = new PedAssocEntd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starting point for paths rooted at this bean; each call returns a new Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedAssocEntd> getDataSet() {
        return PedAssocEntd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedAssocEntd> getDataSetInstance() {
        // Builds a new data set on every call, passing the key string "id" from
        // getPKFieldListAsString, the factory looked up by name and the shared definitions.
        return new HibernateDataSet(PedAssocEntd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up all twenty fields by case-insensitive name. A relation name returns the related
     * bean itself, not its key. A dotted or unknown name returns null, because no navigation
     * happens here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("candidatosId".equalsIgnoreCase(attributeName))
            return this.candidatosId;
        if ("candidatura".equalsIgnoreCase(attributeName))
            return this.candidatura;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("datePedido".equalsIgnoreCase(attributeName))
            return this.datePedido;
        if ("descJustEstado".equalsIgnoreCase(attributeName))
            return this.descJustEstado;
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nif".equalsIgnoreCase(attributeName))
            return this.nif;
        if ("percEmol".equalsIgnoreCase(attributeName))
            return this.percEmol;
        if ("percProp".equalsIgnoreCase(attributeName))
            return this.percProp;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableEntidadesId".equalsIgnoreCase(attributeName))
            return this.tableEntidadesId;
        if ("tableEstPedAssocEntd".equalsIgnoreCase(attributeName))
            return this.tableEstPedAssocEntd;
        if ("tableEstPedAssocEntdId".equalsIgnoreCase(attributeName))
            return this.tableEstPedAssocEntdId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tablePostais".equalsIgnoreCase(attributeName))
            return this.tablePostais;
        if ("tablePostaisId".equalsIgnoreCase(attributeName))
            return this.tablePostaisId;
        return null;
    }

    /**
     * Every check below runs, with no else chain, but the exact names and dotted prefixes never
     * overlap, so at most one branch acts. A null name matches nothing and leaves the bean
     * unchanged. Plain names are compared case-insensitively, whereas the dotted prefixes use
     * case-sensitive startsWith.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        // For a dotted name, the related bean is created if absent and then receives the text
        // after the first dot. A name starting with "candidatosId." does not match here, because
        // the character after "candidatos" must be a dot.
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            // split with a limit of 2 cuts only at the first dot; for example, "candidatos.a.b"
            // forwards "a.b", so the related bean can resolve deeper paths itself.
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatosId".equalsIgnoreCase(attributeName))
            this.candidatosId = (pt.bratevex.alratro.model.data.css.CandidatosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatosId.")) {
            if (this.candidatosId == null)
                this.candidatosId = new pt.bratevex.alratro.model.data.css.CandidatosId();
            this.candidatosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatura".equalsIgnoreCase(attributeName))
            this.candidatura = (pt.bratevex.alratro.model.data.css.Candidatura) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatura.")) {
            if (this.candidatura == null)
                this.candidatura = new pt.bratevex.alratro.model.data.css.Candidatura();
            this.candidatura.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstPedAssocEntd".equalsIgnoreCase(attributeName))
            this.tableEstPedAssocEntd = (pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstPedAssocEntd.")) {
            if (this.tableEstPedAssocEntd == null)
                this.tableEstPedAssocEntd = new pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd();
            this.tableEstPedAssocEntd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostais".equalsIgnoreCase(attributeName))
            this.tablePostais = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostaisId".equalsIgnoreCase(attributeName))
            this.tablePostaisId = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisId.")) {
            if (this.tablePostaisId == null)
                this.tablePostaisId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns are cast directly, so a value of another type, such as an Integer for id
        // or a Double for percEmol, throws ClassCastException.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = (java.util.Date) attributeValue;
        if ("descJustEstado".equalsIgnoreCase(attributeName))
            this.descJustEstado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = (String) attributeValue;
        if ("percEmol".equalsIgnoreCase(attributeName))
            this.percEmol = (java.math.BigDecimal) attributeValue;
        if ("percProp".equalsIgnoreCase(attributeName))
            this.percProp = (java.math.BigDecimal) attributeValue;
        if ("tableEntidadesId".equalsIgnoreCase(attributeName))
            this.tableEntidadesId = (Long) attributeValue;
        if ("tableEstPedAssocEntdId".equalsIgnoreCase(attributeName))
            this.tableEstPedAssocEntdId = (Long) attributeValue;
        // tableLectivoId is the one foreign key held as a String rather than a Long, so callers
        // must pass text here.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call with the single key "id"; the method is synchronized so that
        // concurrent first calls cannot build two lists. Every caller receives the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the one key this yields "id"; further entries would be joined with commas and no
        // spaces.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PedAssocEntdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedAssocEntd.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false while the shared list holds only "id".
        return (PedAssocEntd.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Plain names are read through
     * getAttribute: null becomes an empty string, and any other value is rendered with toString
     * and trimmed. A null name throws NullPointerException at contains.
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
     * tableEntidades, tableEstPedAssocEntd and tableLectivo each have a separate key field beside
     * the related bean. Nothing in this class keeps such a pair in step, so setting one of the two
     * leaves the other as it was.
     */
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.CandidatosId candidatosId;
    private pt.bratevex.alratro.model.data.css.Candidatura candidatura;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private java.util.Date datePedido;
    private String descJustEstado;
    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private Long id;
    private String nif;
    private java.math.BigDecimal percEmol;
    private java.math.BigDecimal percProp;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private Long tableEntidadesId;
    private pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd tableEstPedAssocEntd;
    private Long tableEstPedAssocEntdId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais;
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisId;
    private static java.util.List<String> pkFieldList;

    public PedAssocEntd() {
    }

    /**
     * Sets only the key; every other field stays null until it is set.
     */
    public PedAssocEntd(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    /**
     * Setters return this so that calls can chain, for example new
     * PedAssocEntd(1L).setNif(nif).setPercProp(p).
     */
    public PedAssocEntd setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CandidatosId getCandidatosId() {
        return this.candidatosId;
    }

    public PedAssocEntd setCandidatosId(pt.bratevex.alratro.model.data.css.CandidatosId candidatosId) {
        this.candidatosId = candidatosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatura getCandidatura() {
        return this.candidatura;
    }

    public PedAssocEntd setCandidatura(pt.bratevex.alratro.model.data.css.Candidatura candidatura) {
        this.candidatura = candidatura;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public PedAssocEntd setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public PedAssocEntd setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public java.util.Date getDatePedido() {
        return this.datePedido;
    }

    public PedAssocEntd setDatePedido(java.util.Date datePedido) {
        this.datePedido = datePedido;
        return this;
    }

    public String getDescJustEstado() {
        return this.descJustEstado;
    }

    public PedAssocEntd setDescJustEstado(String descJustEstado) {
        this.descJustEstado = descJustEstado;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public PedAssocEntd setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedAssocEntd setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNif() {
        return this.nif;
    }

    public PedAssocEntd setNif(String nif) {
        this.nif = nif;
        return this;
    }

    public java.math.BigDecimal getPercEmol() {
        return this.percEmol;
    }

    public PedAssocEntd setPercEmol(java.math.BigDecimal percEmol) {
        this.percEmol = percEmol;
        return this;
    }

    public java.math.BigDecimal getPercProp() {
        return this.percProp;
    }

    public PedAssocEntd setPercProp(java.math.BigDecimal percProp) {
        this.percProp = percProp;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public PedAssocEntd setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public Long getTableEntidadesId() {
        return this.tableEntidadesId;
    }

    public PedAssocEntd setTableEntidadesId(Long tableEntidadesId) {
        this.tableEntidadesId = tableEntidadesId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd getTableEstPedAssocEntd() {
        return this.tableEstPedAssocEntd;
    }

    public PedAssocEntd setTableEstPedAssocEntd(pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd tableEstPedAssocEntd) {
        this.tableEstPedAssocEntd = tableEstPedAssocEntd;
        return this;
    }

    public Long getTableEstPedAssocEntdId() {
        return this.tableEstPedAssocEntdId;
    }

    public PedAssocEntd setTableEstPedAssocEntdId(Long tableEstPedAssocEntdId) {
        this.tableEstPedAssocEntdId = tableEstPedAssocEntdId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public PedAssocEntd setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public PedAssocEntd setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostais() {
        return this.tablePostais;
    }

    public PedAssocEntd setTablePostais(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais) {
        this.tablePostais = tablePostais;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisId() {
        return this.tablePostaisId;
    }

    public PedAssocEntd setTablePostaisId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisId) {
        this.tablePostaisId = tablePostaisId;
        return this;
    }

    /**
     * Prints only the eleven plain columns in Fields.values() order; related beans are left out,
     * so rendering never reaches into them, and null fields print as 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEPEDIDO).append("='").append(getDatePedido()).append("' ");
        buffer.append(Fields.DESCJUSTESTADO).append("='").append(getDescJustEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NIF).append("='").append(getNif()).append("' ");
        buffer.append(Fields.PERCEMOL).append("='").append(getPercEmol()).append("' ");
        buffer.append(Fields.PERCPROP).append("='").append(getPercProp()).append("' ");
        buffer.append(Fields.TABLEENTIDADESID).append("='").append(getTableEntidadesId()).append("' ");
        buffer.append(Fields.TABLEESTPEDASSOCENTDID).append("='").append(getTableEstPedAssocEntdId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is PedAssocEntd. It compares
     * toString output, which starts with the class name and the hex hashCode before the column
     * values. A null argument throws NullPointerException.
     */
    public boolean equals(PedAssocEntd other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first: the related bean is created if absent and parses the rest of
     * the name itself. Plain relation names then rebuild the related bean from a single key
     * string, and plain columns are parsed last. As in setAttribute, at most one branch applies,
     * and a null name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatosId.")) {
            if (this.candidatosId == null)
                this.candidatosId = new pt.bratevex.alratro.model.data.css.CandidatosId();
            this.candidatosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatura.")) {
            if (this.candidatura == null)
                this.candidatura = new pt.bratevex.alratro.model.data.css.Candidatura();
            this.candidatura.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstPedAssocEntd.")) {
            if (this.tableEstPedAssocEntd == null)
                this.tableEstPedAssocEntd = new pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd();
            this.tableEstPedAssocEntd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostais.")) {
            if (this.tablePostais == null)
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostais.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostaisId.")) {
            if (this.tablePostaisId == null)
                this.tablePostaisId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name replaces any existing related bean with a new one in which only
        // the key is set from the text, while null or empty clears the field. The key property
        // differs by relation: "id" for candidatos, candidatura, histalun and tablePostais,
        // "codeEntidad" for tableEntidades and "codeLectivo" for tableLectivo.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("candidatura".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatura = null;
            else {
                this.candidatura = new pt.bratevex.alratro.model.data.css.Candidatura();
                this.candidatura.setAttributeFromString("id", attributeValue);
            }
        }
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // No plain-name branch exists for candidatosId, tableEstPedAssocEntd or tablePostaisId, so
        // a string given under one of those bare names changes nothing; only their dotted forms
        // take effect.
        if ("tablePostais".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostais = null;
            else {
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                this.tablePostais.setAttributeFromString("id", attributeValue);
            }
        }
        // Dates are parsed with AttributeParser.toDate only for non-empty text; null or "" sets
        // the field to null.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text columns are stored as given: untrimmed, and with an empty string kept as empty
        // rather than turned into null.
        if ("descJustEstado".equalsIgnoreCase(attributeName))
            this.descJustEstado = attributeValue;
        // Numbers are trimmed before parsing, so " 7 " gives 7. A whitespace-only string passes
        // the empty check and then throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = attributeValue;
        // BigDecimal keeps the scale of the text, so "12.50" has scale 2 and is not equals to the
        // value parsed from "12.5".
        if ("percEmol".equalsIgnoreCase(attributeName))
            this.percEmol = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("percProp".equalsIgnoreCase(attributeName))
            this.percProp = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("tableEntidadesId".equalsIgnoreCase(attributeName))
            this.tableEntidadesId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableEstPedAssocEntdId".equalsIgnoreCase(attributeName))
            this.tableEstPedAssocEntdId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory; it opens no
     * transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Hibernate's load may hand back an
     * uninitialized proxy without querying, in which case a missing row shows up as an exception
     * when the proxy is first used rather than as null.
     */
    public static PedAssocEntd getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PedAssocEntd) session.load(PedAssocEntd.class, id);
    }

    public static PedAssocEntd getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed and an outer caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may return an uninitialized proxy, and this method does not initialize it before
        // returning.
        PedAssocEntd result = (PedAssocEntd) session.load(PedAssocEntd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get returns null when no row has this id, and otherwise a loaded instance from
     * the session or the database.
     */
    public static PedAssocEntd getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PedAssocEntd) session.get(PedAssocEntd.class, id);
    }

    public static PedAssocEntd getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same begin-and-commit-only-if-needed steps as getProxy(Long), but with get, so
        // the result is a loaded bean or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedAssocEntd result = (PedAssocEntd) session.get(PedAssocEntd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
