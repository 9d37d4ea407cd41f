/*
 * Maps a row keyed by codeEntidad that holds text contact, address and tax fields, Long codes, a
 * Character flag, six single links and two sets. Generic callers read and write by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. Dotted names such as
 * "tableEntTipo.descricao" are cut at the first dot and passed to the linked bean, which is
 * created if absent. Two setters keep a link in step with an id field: setting
 * tableNacionaInstanceFromId or tablePostaisInstanceFromId also replaces tableNaciona or
 * tablePostais. Static methods read rows through the "alratro" factory's current session, and FK()
 * starts Relations chains for criteria paths.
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
 * Bean with relations and attributes definitions for the table TableEntidades,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEntidades extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEntidades>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CARGOCONTACTO = "cargoContacto";
        public static final String CODEENTIDAD = "codeEntidad";
        public static final String CODETIPOID = "codeTipoId";
        public static final String DESCEMAIL = "descEmail";
        public static final String DESCMORADA = "descMorada";
        public static final String DESCWEBPAGE = "descWebpage";
        public static final String IDENTIFICACAO = "identificacao";
        public static final String NAMECONTACTO = "nameContacto";
        public static final String NAMEENTIDAD = "nameEntidad";
        public static final String NIFVALIDO = "nifValido";
        public static final String NUMBERCONTRIB = "numberContrib";
        public static final String NUMBEREXTERNO = "numberExterno";
        public static final String NUMBERFAX = "numberFax";
        public static final String NUMBERTELEF = "numberTelef";
        public static final String PROTEGIDO = "protegido";
        public static final String TABLENACIONAID = "tableNacionaId";
        public static final String TABLENACIONAINSTANCEFROMID = "tableNacionaInstanceFromId";
        public static final String TIPO = "tipo";
        public static final String TIPOCOLETIVA = "tipoColetiva";
        public static final String TABLEACTIVENT = "tableActivEnt";
        public static final String TABLEENTTIPO = "tableEntTipo";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLEPOSTAIS = "tablePostais";
        public static final String TABLEPOSTAISID = "tablePostaisId";
        public static final String TABLEPOSTAISINSTANCEFROMID = "tablePostaisInstanceFromId";
        public static final String CONTASCORRENTESES = "contascorrenteses";
        public static final String TABLEENTAMBITOS = "tableEntAmbitos";

        /**
         * Returns 19 names. The eight link and collection names from TABLEACTIVENT to
         * TABLEENTAMBITOS are left out, while the Long TABLENACIONAINSTANCEFROMID is kept.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CARGOCONTACTO);
            _fields.add(CODEENTIDAD);
            _fields.add(CODETIPOID);
            _fields.add(DESCEMAIL);
            _fields.add(DESCMORADA);
            _fields.add(DESCWEBPAGE);
            _fields.add(IDENTIFICACAO);
            _fields.add(NAMECONTACTO);
            _fields.add(NAMEENTIDAD);
            _fields.add(NIFVALIDO);
            _fields.add(NUMBERCONTRIB);
            _fields.add(NUMBEREXTERNO);
            _fields.add(NUMBERFAX);
            _fields.add(NUMBERTELEF);
            _fields.add(PROTEGIDO);
            _fields.add(TABLENACIONAID);
            _fields.add(TABLENACIONAINSTANCEFROMID);
            _fields.add(TIPO);
            _fields.add(TIPOCOLETIVA);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions from every instance and passed to
     * each data set built by getDataSetInstance.
     */
    public static TableEntidadesFieldAttributes FieldAttributes = new TableEntidadesFieldAttributes();

    @Override
    public TableEntidadesFieldAttributes getDefinitions() {
        return TableEntidades.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEntidades.this, currentPath);
        }

        /**
         * Builds a throwaway TableActivEnt only to own the nested Relations. Its path extends this
         * chain by "tableActivEnt", so FK().tableActivEnt() then continues with that table's
         * columns.
         */
        public pt.bratevex.alratro.model.data.cxa.TableActivEnt.Relations tableActivEnt() {
            pt.bratevex.alratro.model.data.cxa.TableActivEnt c = new pt.bratevex.alratro.model.data.cxa.TableActivEnt();
            return c.new Relations(buildPath("tableActivEnt"));
        }

        /**
         * Walks into TableEntTipo, whose Relations offers CODEENTTIPO(), DESCRICAO() and ID().
         * FK().tableEntTipo().DESCRICAO() therefore addresses the linked row's description.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEntTipo.Relations tableEntTipo() {
            pt.bratevex.alratro.model.data.cxa.TableEntTipo c = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
            return c.new Relations(buildPath("tableEntTipo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostais() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostais"));
        }

        /**
         * tablePostaisId() and tablePostaisInstanceFromId() return the same Relations type but
         * extend the path with different segments, so they address two separate links.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisId"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisInstanceFromId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisInstanceFromId"));
        }

        /**
         * The collection links work like the single ones: the segment names the set, and the
         * returned Relations continues with the element table's members.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrenteses() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrenteses"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntAmbito.Relations tableEntAmbitos() {
            pt.bratevex.alratro.model.data.cxa.TableEntAmbito c = new pt.bratevex.alratro.model.data.cxa.TableEntAmbito();
            return c.new Relations(buildPath("tableEntAmbitos"));
        }

        /**
         * Each column method returns buildPath of its own name. From FK() the path starts at the
         * root; after a link method it starts under that link.
         */
        public String CARGOCONTACTO() {
            return buildPath("cargoContacto");
        }

        public String CODEENTIDAD() {
            return buildPath("codeEntidad");
        }

        public String CODETIPOID() {
            return buildPath("codeTipoId");
        }

        public String DESCEMAIL() {
            return buildPath("descEmail");
        }

        public String DESCMORADA() {
            return buildPath("descMorada");
        }

        public String DESCWEBPAGE() {
            return buildPath("descWebpage");
        }

        public String IDENTIFICACAO() {
            return buildPath("identificacao");
        }

        public String NAMECONTACTO() {
            return buildPath("nameContacto");
        }

        public String NAMEENTIDAD() {
            return buildPath("nameEntidad");
        }

        public String NIFVALIDO() {
            return buildPath("nifValido");
        }

        public String NUMBERCONTRIB() {
            return buildPath("numberContrib");
        }

        public String NUMBEREXTERNO() {
            return buildPath("numberExterno");
        }

        public String NUMBERFAX() {
            return buildPath("numberFax");
        }

        public String NUMBERTELEF() {
            return buildPath("numberTelef");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String TABLENACIONAID() {
            return buildPath("tableNacionaId");
        }

        public String TABLENACIONAINSTANCEFROMID() {
            return buildPath("tableNacionaInstanceFromId");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

        public String TIPOCOLETIVA() {
            return buildPath("tipoColetiva");
        }

    }

    /**
     * Shared outer instance that FK() uses to build an inner Relations without allocating a bean
     * per call.
     */
    private static TableEntidades dummyObj = new TableEntidades();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEntidades> getDataSet() {
        return TableEntidades.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEntidades> getDataSetInstance() {
        // The key string passed here is "codeEntidad".
        return new HibernateDataSet(TableEntidades.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, and an unknown name returns null just as an unset field does. The two
     * sets are returned as the stored objects, so changes made through them reach this bean.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cargoContacto".equalsIgnoreCase(attributeName))
            return this.cargoContacto;
        if ("codeEntidad".equalsIgnoreCase(attributeName))
            return this.codeEntidad;
        if ("codeTipoId".equalsIgnoreCase(attributeName))
            return this.codeTipoId;
        if ("contascorrenteses".equalsIgnoreCase(attributeName))
            return this.contascorrenteses;
        if ("descEmail".equalsIgnoreCase(attributeName))
            return this.descEmail;
        if ("descMorada".equalsIgnoreCase(attributeName))
            return this.descMorada;
        if ("descWebpage".equalsIgnoreCase(attributeName))
            return this.descWebpage;
        if ("identificacao".equalsIgnoreCase(attributeName))
            return this.identificacao;
        if ("nameContacto".equalsIgnoreCase(attributeName))
            return this.nameContacto;
        if ("nameEntidad".equalsIgnoreCase(attributeName))
            return this.nameEntidad;
        if ("nifValido".equalsIgnoreCase(attributeName))
            return this.nifValido;
        if ("numberContrib".equalsIgnoreCase(attributeName))
            return this.numberContrib;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            return this.numberExterno;
        if ("numberFax".equalsIgnoreCase(attributeName))
            return this.numberFax;
        if ("numberTelef".equalsIgnoreCase(attributeName))
            return this.numberTelef;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("tableActivEnt".equalsIgnoreCase(attributeName))
            return this.tableActivEnt;
        if ("tableEntAmbitos".equalsIgnoreCase(attributeName))
            return this.tableEntAmbitos;
        if ("tableEntTipo".equalsIgnoreCase(attributeName))
            return this.tableEntTipo;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            return this.tableNacionaId;
        if ("tableNacionaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNacionaInstanceFromId;
        if ("tablePostais".equalsIgnoreCase(attributeName))
            return this.tablePostais;
        if ("tablePostaisId".equalsIgnoreCase(attributeName))
            return this.tablePostaisId;
        if ("tablePostaisInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tablePostaisInstanceFromId;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        if ("tipoColetiva".equalsIgnoreCase(attributeName))
            return this.tipoColetiva;
        return null;
    }

    /**
     * Link names are handled first, then scalar columns, then the two sets. The checks are not
     * chained, but each name reaches at most one branch, because plain comparisons ignore case
     * while prefix checks are case-sensitive and end in a dot. Wrong value types throw
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableActivEnt".equalsIgnoreCase(attributeName))
            this.tableActivEnt = (pt.bratevex.alratro.model.data.cxa.TableActivEnt) attributeValue;
        // For example, "tableActivEnt.codeActivEnt" creates a TableActivEnt if none is set and
        // passes "codeActivEnt" to it, keeping any existing bean's other fields.
        if (attributeName != null && attributeName.startsWith("tableActivEnt.")) {
            if (this.tableActivEnt == null)
                this.tableActivEnt = new pt.bratevex.alratro.model.data.cxa.TableActivEnt();
            this.tableActivEnt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntTipo".equalsIgnoreCase(attributeName))
            this.tableEntTipo = (pt.bratevex.alratro.model.data.cxa.TableEntTipo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntTipo.")) {
            if (this.tableEntTipo == null)
                this.tableEntTipo = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
            this.tableEntTipo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostais".equalsIgnoreCase(attributeName))
            this.tablePostais = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        // "tablePostaisId.x" does not start with "tablePostais.", because the character after
        // "tablePostais" is "I", so these two prefixes never both match.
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
        // Assigns only this field; unlike setTablePostaisInstanceFromId, this branch leaves
        // tablePostais unchanged.
        if ("tablePostaisInstanceFromId".equalsIgnoreCase(attributeName))
            this.tablePostaisInstanceFromId = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisInstanceFromId.")) {
            if (this.tablePostaisInstanceFromId == null)
                this.tablePostaisInstanceFromId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cargoContacto".equalsIgnoreCase(attributeName))
            this.cargoContacto = (String) attributeValue;
        if ("codeEntidad".equalsIgnoreCase(attributeName))
            this.codeEntidad = (Long) attributeValue;
        if ("codeTipoId".equalsIgnoreCase(attributeName))
            this.codeTipoId = (Long) attributeValue;
        if ("descEmail".equalsIgnoreCase(attributeName))
            this.descEmail = (String) attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = (String) attributeValue;
        if ("descWebpage".equalsIgnoreCase(attributeName))
            this.descWebpage = (String) attributeValue;
        if ("identificacao".equalsIgnoreCase(attributeName))
            this.identificacao = (String) attributeValue;
        if ("nameContacto".equalsIgnoreCase(attributeName))
            this.nameContacto = (String) attributeValue;
        if ("nameEntidad".equalsIgnoreCase(attributeName))
            this.nameEntidad = (String) attributeValue;
        if ("nifValido".equalsIgnoreCase(attributeName))
            this.nifValido = (String) attributeValue;
        if ("numberContrib".equalsIgnoreCase(attributeName))
            this.numberContrib = (String) attributeValue;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            this.numberExterno = (Long) attributeValue;
        if ("numberFax".equalsIgnoreCase(attributeName))
            this.numberFax = (String) attributeValue;
        if ("numberTelef".equalsIgnoreCase(attributeName))
            this.numberTelef = (String) attributeValue;
        // Needs a Character object; a String such as "S" fails the cast.
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (Character) attributeValue;
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaId = (Long) attributeValue;
        // Assigns only the Long; unlike setTableNacionaInstanceFromId, this branch leaves
        // tableNaciona unchanged.
        if ("tableNacionaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaInstanceFromId = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        if ("tipoColetiva".equalsIgnoreCase(attributeName))
            this.tipoColetiva = (String) attributeValue;
        // The cast checks only that the value is a Set, not its element type; the set is stored as
        // given, not copied.
        if ("contascorrenteses".equalsIgnoreCase(attributeName))
            this.contascorrenteses = (java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes>) attributeValue;
        if ("tableEntAmbitos".equalsIgnoreCase(attributeName))
            this.tableEntAmbitos = (java.util.Set<pt.bratevex.alratro.model.data.cxa.TableEntAmbito>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first call under the class lock and shared afterwards, so changes to the
        // returned list affect every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEENTIDAD);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key the result is "codeEntidad"; a comma appears only between two or
        // more keys.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEntidadesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEntidades.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only codeEntidad in the list this returns false.
        return (TableEntidades.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "tableEntTipo.descricao" goes to the inherited path parser; a null
        // name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // A null value gives "" and other values are trimmed; a set is rendered through its own
        // toString.
        return value.toString().trim();
    }

    private String cargoContacto;
    private Long codeEntidad;
    private Long codeTipoId;
    /**
     * Changed only by its setter or setAttribute; setAttributeFromString has no branch for it.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> contascorrenteses;
    private String descEmail;
    private String descMorada;
    private String descWebpage;
    private String identificacao;
    private String nameContacto;
    private String nameEntidad;
    private String nifValido;
    private String numberContrib;
    private Long numberExterno;
    private String numberFax;
    private String numberTelef;
    /**
     * One Character; setAttributeFromString keeps just the first character of its text.
     */
    private Character protegido;
    private pt.bratevex.alratro.model.data.cxa.TableActivEnt tableActivEnt;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.TableEntAmbito> tableEntAmbitos;
    private pt.bratevex.alratro.model.data.cxa.TableEntTipo tableEntTipo;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    /**
     * A plain Long whose setter, unlike setTableNacionaInstanceFromId, never touches tableNaciona.
     */
    private Long tableNacionaId;
    private Long tableNacionaInstanceFromId;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais;
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisId;
    /**
     * Holds a TablePostaisId; its setter also rebuilds tablePostais from it.
     */
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisInstanceFromId;
    private String tipo;
    private String tipoColetiva;
    /**
     * Lazily filled by getPKFieldList and shared across all instances.
     */
    private static java.util.List<String> pkFieldList;

    public TableEntidades() {
    }

    /**
     * Sets only the key, leaving every other field and link null.
     */
    public TableEntidades(Long codeEntidad) {
        this.codeEntidad = codeEntidad;
    }

    public String getCargoContacto() {
        return this.cargoContacto;
    }

    public TableEntidades setCargoContacto(String cargoContacto) {
        this.cargoContacto = cargoContacto;
        return this;
    }

    public Long getCodeEntidad() {
        return this.codeEntidad;
    }

    public TableEntidades setCodeEntidad(Long codeEntidad) {
        this.codeEntidad = codeEntidad;
        return this;
    }

    public Long getCodeTipoId() {
        return this.codeTipoId;
    }

    public TableEntidades setCodeTipoId(Long codeTipoId) {
        this.codeTipoId = codeTipoId;
        return this;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> getContascorrenteses() {
        return this.contascorrenteses;
    }

    public TableEntidades setContascorrenteses(java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> contascorrenteses) {
        this.contascorrenteses = contascorrenteses;
        return this;
    }

    public String getDescEmail() {
        return this.descEmail;
    }

    public TableEntidades setDescEmail(String descEmail) {
        this.descEmail = descEmail;
        return this;
    }

    public String getDescMorada() {
        return this.descMorada;
    }

    public TableEntidades setDescMorada(String descMorada) {
        this.descMorada = descMorada;
        return this;
    }

    public String getDescWebpage() {
        return this.descWebpage;
    }

    public TableEntidades setDescWebpage(String descWebpage) {
        this.descWebpage = descWebpage;
        return this;
    }

    public String getIdentificacao() {
        return this.identificacao;
    }

    public TableEntidades setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
        return this;
    }

    public String getNameContacto() {
        return this.nameContacto;
    }

    public TableEntidades setNameContacto(String nameContacto) {
        this.nameContacto = nameContacto;
        return this;
    }

    public String getNameEntidad() {
        return this.nameEntidad;
    }

    public TableEntidades setNameEntidad(String nameEntidad) {
        this.nameEntidad = nameEntidad;
        return this;
    }

    public String getNifValido() {
        return this.nifValido;
    }

    public TableEntidades setNifValido(String nifValido) {
        this.nifValido = nifValido;
        return this;
    }

    public String getNumberContrib() {
        return this.numberContrib;
    }

    public TableEntidades setNumberContrib(String numberContrib) {
        this.numberContrib = numberContrib;
        return this;
    }

    public Long getNumberExterno() {
        return this.numberExterno;
    }

    public TableEntidades setNumberExterno(Long numberExterno) {
        this.numberExterno = numberExterno;
        return this;
    }

    public String getNumberFax() {
        return this.numberFax;
    }

    public TableEntidades setNumberFax(String numberFax) {
        this.numberFax = numberFax;
        return this;
    }

    public String getNumberTelef() {
        return this.numberTelef;
    }

    public TableEntidades setNumberTelef(String numberTelef) {
        this.numberTelef = numberTelef;
        return this;
    }

    public Character getProtegido() {
        return this.protegido;
    }

    public TableEntidades setProtegido(Character protegido) {
        this.protegido = protegido;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableActivEnt getTableActivEnt() {
        return this.tableActivEnt;
    }

    public TableEntidades setTableActivEnt(pt.bratevex.alratro.model.data.cxa.TableActivEnt tableActivEnt) {
        this.tableActivEnt = tableActivEnt;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.TableEntAmbito> getTableEntAmbitos() {
        return this.tableEntAmbitos;
    }

    public TableEntidades setTableEntAmbitos(java.util.Set<pt.bratevex.alratro.model.data.cxa.TableEntAmbito> tableEntAmbitos) {
        this.tableEntAmbitos = tableEntAmbitos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntTipo getTableEntTipo() {
        return this.tableEntTipo;
    }

    public TableEntidades setTableEntTipo(pt.bratevex.alratro.model.data.cxa.TableEntTipo tableEntTipo) {
        this.tableEntTipo = tableEntTipo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public TableEntidades setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public Long getTableNacionaId() {
        return this.tableNacionaId;
    }

    public TableEntidades setTableNacionaId(Long tableNacionaId) {
        this.tableNacionaId = tableNacionaId;
        return this;
    }

    public Long getTableNacionaInstanceFromId() {
        return this.tableNacionaInstanceFromId;
    }

    /**
     * Also replaces tableNaciona: 7L gives a new TableNaciona built from 7, and null clears the
     * link. Any previous TableNaciona object is dropped, not updated.
     */
    public TableEntidades setTableNacionaInstanceFromId(Long tableNacionaInstanceFromId) {
        this.tableNacionaInstanceFromId = tableNacionaInstanceFromId;
        this.tableNaciona = tableNacionaInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableNaciona(tableNacionaInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostais() {
        return this.tablePostais;
    }

    public TableEntidades setTablePostais(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostais) {
        this.tablePostais = tablePostais;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisId() {
        return this.tablePostaisId;
    }

    public TableEntidades setTablePostaisId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisId) {
        this.tablePostaisId = tablePostaisId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisInstanceFromId() {
        return this.tablePostaisInstanceFromId;
    }

    /**
     * Also replaces tablePostais with a new TablePostais built from the given TablePostaisId, or
     * clears it when the argument is null.
     */
    public TableEntidades setTablePostaisInstanceFromId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisInstanceFromId) {
        this.tablePostaisInstanceFromId = tablePostaisInstanceFromId;
        this.tablePostais = tablePostaisInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TablePostais(tablePostaisInstanceFromId);
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableEntidades setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getTipoColetiva() {
        return this.tipoColetiva;
    }

    public TableEntidades setTipoColetiva(String tipoColetiva) {
        this.tipoColetiva = tipoColetiva;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes only the 19 scalar fields, in the order of Fields.values; no link or set is read
        // here.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CARGOCONTACTO).append("='").append(getCargoContacto()).append("' ");
        buffer.append(Fields.CODEENTIDAD).append("='").append(getCodeEntidad()).append("' ");
        buffer.append(Fields.CODETIPOID).append("='").append(getCodeTipoId()).append("' ");
        buffer.append(Fields.DESCEMAIL).append("='").append(getDescEmail()).append("' ");
        buffer.append(Fields.DESCMORADA).append("='").append(getDescMorada()).append("' ");
        buffer.append(Fields.DESCWEBPAGE).append("='").append(getDescWebpage()).append("' ");
        buffer.append(Fields.IDENTIFICACAO).append("='").append(getIdentificacao()).append("' ");
        buffer.append(Fields.NAMECONTACTO).append("='").append(getNameContacto()).append("' ");
        buffer.append(Fields.NAMEENTIDAD).append("='").append(getNameEntidad()).append("' ");
        buffer.append(Fields.NIFVALIDO).append("='").append(getNifValido()).append("' ");
        buffer.append(Fields.NUMBERCONTRIB).append("='").append(getNumberContrib()).append("' ");
        buffer.append(Fields.NUMBEREXTERNO).append("='").append(getNumberExterno()).append("' ");
        buffer.append(Fields.NUMBERFAX).append("='").append(getNumberFax()).append("' ");
        buffer.append(Fields.NUMBERTELEF).append("='").append(getNumberTelef()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.TABLENACIONAID).append("='").append(getTableNacionaId()).append("' ");
        buffer.append(Fields.TABLENACIONAINSTANCEFROMID).append("='").append(getTableNacionaInstanceFromId()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append(Fields.TIPOCOLETIVA).append("='").append(getTipoColetiva()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, which starts with the hashCode, so both the hash text and all 19
     * field texts must agree. It overloads rather than overrides Object.equals, and a null other
     * throws NullPointerException.
     */
    public boolean equals(TableEntidades other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first, each creating the missing linked bean and passing the
        // text after the first dot. For example, "tableEntTipo.descricao" with "x" sets descricao
        // on a new or existing TableEntTipo.
        if (attributeName != null && attributeName.startsWith("tableActivEnt.")) {
            if (this.tableActivEnt == null)
                this.tableActivEnt = new pt.bratevex.alratro.model.data.cxa.TableActivEnt();
            this.tableActivEnt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntTipo.")) {
            if (this.tableEntTipo == null)
                this.tableEntTipo = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
            this.tableEntTipo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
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
        if (attributeName != null && attributeName.startsWith("tablePostaisInstanceFromId.")) {
            if (this.tablePostaisInstanceFromId == null)
                this.tablePostaisInstanceFromId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisInstanceFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain link name is read as the linked row's key, and "" or null clears the link. For
        // example, "12" makes a new TableActivEnt whose codeActivEnt is parsed from "12",
        // replacing any earlier bean.
        if ("tableActivEnt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableActivEnt = null;
            else {
                this.tableActivEnt = new pt.bratevex.alratro.model.data.cxa.TableActivEnt();
                this.tableActivEnt.setAttributeFromString("codeActivEnt", attributeValue);
            }
        }
        if ("tableEntTipo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntTipo = null;
            else {
                // The key text reaches TableEntTipo.setAttributeFromString, so " 3 " becomes
                // codeEntTipo 3L and non-numeric text throws NumberFormatException.
                this.tableEntTipo = new pt.bratevex.alratro.model.data.cxa.TableEntTipo();
                this.tableEntTipo.setAttributeFromString("codeEntTipo", attributeValue);
            }
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // tablePostais is keyed through "id" rather than a code column. The plain names
        // tablePostaisId, tablePostaisInstanceFromId, contascorrenteses and tableEntAmbitos have
        // no branch in this method, so text for them changes nothing.
        if ("tablePostais".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostais = null;
            else {
                this.tablePostais = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                this.tablePostais.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cargoContacto".equalsIgnoreCase(attributeName))
            this.cargoContacto = attributeValue;
        // "" or null clears the key, and " 42 " gives 42L after trimming. Whitespace-only or
        // non-numeric text throws NumberFormatException.
        if ("codeEntidad".equalsIgnoreCase(attributeName))
            this.codeEntidad = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeTipoId".equalsIgnoreCase(attributeName))
            this.codeTipoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descEmail".equalsIgnoreCase(attributeName))
            this.descEmail = attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = attributeValue;
        if ("descWebpage".equalsIgnoreCase(attributeName))
            this.descWebpage = attributeValue;
        if ("identificacao".equalsIgnoreCase(attributeName))
            this.identificacao = attributeValue;
        if ("nameContacto".equalsIgnoreCase(attributeName))
            this.nameContacto = attributeValue;
        if ("nameEntidad".equalsIgnoreCase(attributeName))
            this.nameEntidad = attributeValue;
        if ("nifValido".equalsIgnoreCase(attributeName))
            this.nifValido = attributeValue;
        if ("numberContrib".equalsIgnoreCase(attributeName))
            this.numberContrib = attributeValue;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            this.numberExterno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberFax".equalsIgnoreCase(attributeName))
            this.numberFax = attributeValue;
        if ("numberTelef".equalsIgnoreCase(attributeName))
            this.numberTelef = attributeValue;
        // Keeps the first character without trimming: "ab" gives 'a' and " b" gives ' '.
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Assigns only the Long; tableNaciona stays as it was, unlike when
        // setTableNacionaInstanceFromId is called.
        if ("tableNacionaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
        if ("tipoColetiva".equalsIgnoreCase(attributeName))
            this.tipoColetiva = attributeValue;
    }

    public Session getSession() {
        // Uses the named factory's current session, whose lifetime depends on the configured
        // session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialized proxy without querying, so a missing row fails
     * only when the proxy is first read. A null id returns null at once.
     */
    public static TableEntidades getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableEntidades) session.load(TableEntidades.class, id);
    }

    public static TableEntidades getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens a transaction only when the caller has none, and commits only that one, so an
        // outer transaction keeps its own boundaries.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEntidades result = (TableEntidades) session.load(TableEntidades.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableEntidades getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get reads at once, or uses the session cache, and returns null when no row has this
        // identifier.
        return (TableEntidades) session.get(TableEntidades.class, id);
    }

    public static TableEntidades getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The row is read with get before any transaction begun here is committed; otherwise this
        // method works like getProxy(Long).
        TableEntidades result = (TableEntidades) session.get(TableEntidades.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
