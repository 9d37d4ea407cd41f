/*
 * Maps one row of the Ramos table in the alratro Hibernate session factory to a bean whose
 * attributes can be read and written through typed fluent setters or by name, as objects or as
 * strings. Name-based access matches a flat name against each column, and a dotted name such as
 * "planos.x" first creates the related bean if it is null, then passes the rest of the path to it.
 * The composite key is held in a RamosId, whose field list also fills the lazily built static
 * pkFieldList. That list is joined into the comma-separated key string given to each new
 * HibernateDataSet. Relations and FK() produce dotted property paths for criteria queries. The
 * static getProxy and getInstance lookups run on the factory's current session and open and commit
 * a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Ramos,
 * hibernate sessionFactory alratro.
 *
 **/
public class Ramos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Ramos>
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
         * Constants name the bean's properties, including relation names and the CODECURSO,
         * CODEPLANO and CODERAMO names, which are not fields of this class; values() below returns
         * only a subset.
         */
        public static final String CODEACTIVO = "codeActivo";
        public static final String CODEPUBLICO = "codePublico";
        public static final String ECTSRAMO = "ectsRamo";
        public static final String EPOCASRESTRICAO = "epocasRestricao";
        public static final String NAMERAMO = "nameRamo";
        public static final String OBSERVACOES = "observacoes";
        public static final String OBSERVACOESEN = "observacoesEn";
        public static final String SIGLARAMO = "siglaRamo";
        public static final String SIGLARAMOEN = "siglaRamoEn";
        public static final String STATUSRESTRICAO = "statusRestricao";
        public static final String TIPINSRESTRICAO = "tipInsRestricao";
        public static final String PLANOS = "planos";
        public static final String PLANOSID = "planosId";
        public static final String TABLETIPRAMO = "tableTipRamo";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Builds a new list on each call holding the 11 plain column names in declaration order;
         * ID, PLANOS, PLANOSID, TABLETIPRAMO, CODECURSO, CODEPLANO and CODERAMO are left out, so
         * code iterating it never meets a key or a relation.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTIVO);
            _fields.add(CODEPUBLICO);
            _fields.add(ECTSRAMO);
            _fields.add(EPOCASRESTRICAO);
            _fields.add(NAMERAMO);
            _fields.add(OBSERVACOES);
            _fields.add(OBSERVACOESEN);
            _fields.add(SIGLARAMO);
            _fields.add(SIGLARAMOEN);
            _fields.add(STATUSRESTRICAO);
            _fields.add(TIPINSRESTRICAO);
            return _fields;
        }
    }

    /**
     * One static attribute-definitions object shared by everything: getDefinitions hands this same
     * instance to every Ramos and getDataSetInstance passes it to each data set, so a change to it
     * is seen by all of them.
     */
    public static RamosFieldAttributes FieldAttributes = new RamosFieldAttributes();

    @Override
    public RamosFieldAttributes getDefinitions() {
        return Ramos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds this path builder to the enclosing Ramos; currentPath is the prefix inherited from
         * the parent relation, or null at the root as passed by FK().
         */
        public Relations(String currentPath) {
            super(Ramos.this, currentPath);
        }

        /**
         * A throwaway RamosId exists only to host its inner Relations, whose base path is this
         * level's path for "id", so key parts chain beneath it.
         */
        public RamosId.Relations id() {
            RamosId c = new RamosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for related beans: the new Planos instance serves only as the enclosing
         * object of its Relations, which continue the path from "planos".
         */
        public pt.bratevex.alratro.model.data.cse.Planos.Relations planos() {
            pt.bratevex.alratro.model.data.cse.Planos c = new pt.bratevex.alratro.model.data.cse.Planos();
            return c.new Relations(buildPath("planos"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanosId.Relations planosId() {
            pt.bratevex.alratro.model.data.cse.PlanosId c = new pt.bratevex.alratro.model.data.cse.PlanosId();
            return c.new Relations(buildPath("planosId"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipRamo.Relations tableTipRamo() {
            pt.bratevex.alratro.model.data.cse.TableTipRamo c = new pt.bratevex.alratro.model.data.cse.TableTipRamo();
            return c.new Relations(buildPath("tableTipRamo"));
        }

        /**
         * Column accessors return a finished path string instead of a Relations, which ends the
         * chain; each passes its attribute name to the inherited buildPath.
         */
        public String CODEACTIVO() {
            return buildPath("codeActivo");
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String ECTSRAMO() {
            return buildPath("ectsRamo");
        }

        public String EPOCASRESTRICAO() {
            return buildPath("epocasRestricao");
        }

        public String NAMERAMO() {
            return buildPath("nameRamo");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String OBSERVACOESEN() {
            return buildPath("observacoesEn");
        }

        public String SIGLARAMO() {
            return buildPath("siglaRamo");
        }

        public String SIGLARAMOEN() {
            return buildPath("siglaRamoEn");
        }

        public String STATUSRESTRICAO() {
            return buildPath("statusRestricao");
        }

        public String TIPINSRESTRICAO() {
            return buildPath("tipInsRestricao");
        }

    }

    /**
     * Static instance used only as the enclosing object that FK() needs to create the inner
     * Relations class.
     */
    private static Ramos dummyObj = new Ramos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so the paths produced start at this bean's own attributes.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Ramos> getDataSet() {
        return Ramos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Ramos> getDataSetInstance() {
        // Each call creates a new HibernateDataSet over the alratro factory, keyed by the
        // comma-joined primary key names (for example "a,b" for a two-field key) and sharing the
        // static FieldAttributes.
        return new HibernateDataSet(Ramos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively, so "NAMERAMO" finds nameRamo, and returns the field
     * itself, relations included, without following dots; an unknown name and an unset field both
     * give null, so the caller cannot tell them apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("ectsRamo".equalsIgnoreCase(attributeName))
            return this.ectsRamo;
        if ("epocasRestricao".equalsIgnoreCase(attributeName))
            return this.epocasRestricao;
        if ("nameRamo".equalsIgnoreCase(attributeName))
            return this.nameRamo;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("observacoesEn".equalsIgnoreCase(attributeName))
            return this.observacoesEn;
        if ("planos".equalsIgnoreCase(attributeName))
            return this.planos;
        if ("planosId".equalsIgnoreCase(attributeName))
            return this.planosId;
        if ("siglaRamo".equalsIgnoreCase(attributeName))
            return this.siglaRamo;
        if ("siglaRamoEn".equalsIgnoreCase(attributeName))
            return this.siglaRamoEn;
        if ("statusRestricao".equalsIgnoreCase(attributeName))
            return this.statusRestricao;
        if ("tableTipRamo".equalsIgnoreCase(attributeName))
            return this.tableTipRamo;
        if ("tipInsRestricao".equalsIgnoreCase(attributeName))
            return this.tipInsRestricao;
        return null;
    }

    /**
     * Every branch is tested in turn rather than as else-if, but no exact name matches any dotted
     * prefix, so at most one branch acts. A null or unknown name changes nothing, and a value of
     * the wrong type throws ClassCastException from the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.RamosId) attributeValue;
        // The exact-name check ignores case but startsWith does not, so "ID.x" is ignored. split
        // with limit 2 keeps any further dots: "id.a.b" passes "a.b" to the RamosId.
        if (attributeName != null && attributeName.startsWith("id.")) {
            // A missing key object is created before the nested set, so key parts set one at a
            // time build up a single RamosId.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.RamosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planos".equalsIgnoreCase(attributeName))
            this.planos = (pt.bratevex.alratro.model.data.cse.Planos) attributeValue;
        // The dot is part of the prefix, so "planosId.x" does not match here and reaches the
        // planosId branch instead.
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planosId".equalsIgnoreCase(attributeName))
            this.planosId = (pt.bratevex.alratro.model.data.cse.PlanosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("planosId.")) {
            if (this.planosId == null)
                this.planosId = new pt.bratevex.alratro.model.data.cse.PlanosId();
            this.planosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipRamo".equalsIgnoreCase(attributeName))
            this.tableTipRamo = (pt.bratevex.alratro.model.data.cse.TableTipRamo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipRamo.")) {
            if (this.tableTipRamo == null)
                this.tableTipRamo = new pt.bratevex.alratro.model.data.cse.TableTipRamo();
            this.tableTipRamo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        // ectsRamo must arrive as a BigDecimal; any other numeric type fails the cast.
        if ("ectsRamo".equalsIgnoreCase(attributeName))
            this.ectsRamo = (java.math.BigDecimal) attributeValue;
        if ("epocasRestricao".equalsIgnoreCase(attributeName))
            this.epocasRestricao = (String) attributeValue;
        if ("nameRamo".equalsIgnoreCase(attributeName))
            this.nameRamo = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("observacoesEn".equalsIgnoreCase(attributeName))
            this.observacoesEn = (String) attributeValue;
        if ("siglaRamo".equalsIgnoreCase(attributeName))
            this.siglaRamo = (String) attributeValue;
        if ("siglaRamoEn".equalsIgnoreCase(attributeName))
            this.siglaRamoEn = (String) attributeValue;
        if ("statusRestricao".equalsIgnoreCase(attributeName))
            this.statusRestricao = (String) attributeValue;
        if ("tipInsRestricao".equalsIgnoreCase(attributeName))
            this.tipInsRestricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call from RamosId's key field list and then cached in the static
        // field for all Ramos. The method is synchronized, so two first callers cannot both build
        // it. The cached list itself is returned, so changing it changes every later result.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : RamosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, so [x, y, z] becomes "x,y,z"; getPKFieldList
     * is called on every pass but returns the same cached list each time.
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
        return RamosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Ramos.getPKFieldList();
    }

    /**
     * Read from the cached key list: true only when RamosId supplies two or more key fields.
     */
    public boolean isCompositePK() {
        return (Ramos.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact, case-sensitive "id" takes this path. It joins the string of each RamosId key
     * field with ':' in field order, so parts 10 and 3 give "10:3". If id is null each part is
     * empty, so a two-field key yields ":". setAttributeFromString("id", ...) splits this format
     * back apart.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : RamosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names are resolved by the inherited bean-path parser; a null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names are read through the inherited getAttribute; null becomes "" and any other
        // value is trimmed, so "  ABC " reads as "ABC".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite primary key; toString and equals below leave it out.
     */
    private RamosId id;
    private String codeActivo;
    private String codePublico;
    private java.math.BigDecimal ectsRamo;
    private String epocasRestricao;
    private String nameRamo;
    private String observacoes;
    private String observacoesEn;
    private pt.bratevex.alratro.model.data.cse.Planos planos;
    private pt.bratevex.alratro.model.data.cse.PlanosId planosId;
    private String siglaRamo;
    private String siglaRamoEn;
    private String statusRestricao;
    private pt.bratevex.alratro.model.data.cse.TableTipRamo tableTipRamo;
    private String tipInsRestricao;
    /**
     * Lazily filled static cache of key names, shared by all instances; see getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Ramos() {
    }

    public Ramos(RamosId id) {
        this.id = id;
    }

    public RamosId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * Ramos().setNameRamo(n).setEctsRamo(e).
     */
    public Ramos setId(RamosId id) {
        this.id = id;
        return this;
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public Ramos setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public Ramos setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public java.math.BigDecimal getEctsRamo() {
        return this.ectsRamo;
    }

    public Ramos setEctsRamo(java.math.BigDecimal ectsRamo) {
        this.ectsRamo = ectsRamo;
        return this;
    }

    public String getEpocasRestricao() {
        return this.epocasRestricao;
    }

    public Ramos setEpocasRestricao(String epocasRestricao) {
        this.epocasRestricao = epocasRestricao;
        return this;
    }

    public String getNameRamo() {
        return this.nameRamo;
    }

    public Ramos setNameRamo(String nameRamo) {
        this.nameRamo = nameRamo;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public Ramos setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getObservacoesEn() {
        return this.observacoesEn;
    }

    public Ramos setObservacoesEn(String observacoesEn) {
        this.observacoesEn = observacoesEn;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Planos getPlanos() {
        return this.planos;
    }

    public Ramos setPlanos(pt.bratevex.alratro.model.data.cse.Planos planos) {
        this.planos = planos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanosId getPlanosId() {
        return this.planosId;
    }

    public Ramos setPlanosId(pt.bratevex.alratro.model.data.cse.PlanosId planosId) {
        this.planosId = planosId;
        return this;
    }

    public String getSiglaRamo() {
        return this.siglaRamo;
    }

    public Ramos setSiglaRamo(String siglaRamo) {
        this.siglaRamo = siglaRamo;
        return this;
    }

    public String getSiglaRamoEn() {
        return this.siglaRamoEn;
    }

    public Ramos setSiglaRamoEn(String siglaRamoEn) {
        this.siglaRamoEn = siglaRamoEn;
        return this;
    }

    public String getStatusRestricao() {
        return this.statusRestricao;
    }

    public Ramos setStatusRestricao(String statusRestricao) {
        this.statusRestricao = statusRestricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipRamo getTableTipRamo() {
        return this.tableTipRamo;
    }

    public Ramos setTableTipRamo(pt.bratevex.alratro.model.data.cse.TableTipRamo tableTipRamo) {
        this.tableTipRamo = tableTipRamo;
        return this;
    }

    public String getTipInsRestricao() {
        return this.tipInsRestricao;
    }

    public Ramos setTipInsRestricao(String tipInsRestricao) {
        this.tipInsRestricao = tipInsRestricao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix is the class name plus hashCode in hex. Only the 11 plain columns follow,
        // with a null shown as 'null'; id and the related beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.ECTSRAMO).append("='").append(getEctsRamo()).append("' ");
        buffer.append(Fields.EPOCASRESTRICAO).append("='").append(getEpocasRestricao()).append("' ");
        buffer.append(Fields.NAMERAMO).append("='").append(getNameRamo()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.OBSERVACOESEN).append("='").append(getObservacoesEn()).append("' ");
        buffer.append(Fields.SIGLARAMO).append("='").append(getSiglaRamo()).append("' ");
        buffer.append(Fields.SIGLARAMOEN).append("='").append(getSiglaRamoEn()).append("' ");
        buffer.append(Fields.STATUSRESTRICAO).append("='").append(getStatusRestricao()).append("' ");
        buffer.append(Fields.TIPINSRESTRICAO).append("='").append(getTipInsRestricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so two beans match only when their hashCode hex and all 11 plain
     * columns match; id and relations play no part. The parameter type is Ramos, so this overloads
     * rather than overrides Object.equals, and collections still use the inherited equals(Object).
     * A null argument throws NullPointerException.
     */
    public boolean equals(Ramos other) {
        return toString().equals(other.toString());
    }

    /**
     * String counterpart of setAttribute. Each branch is tested on its own, and text is converted
     * wherever the field is not a String. Key parts, dotted relation paths and whole relation
     * values are handled first, then the plain columns.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The exact name "id", case-sensitive, replaces the key with a new RamosId filled from the
        // ':'-separated value, part i going to key field i, so "10:3" sets the first field from
        // "10" and the second from "3". A null value throws NullPointerException at split. split
        // drops trailing empty parts, so "10:" counts as one part. Fewer parts than key fields
        // throw ArrayIndexOutOfBoundsException before id is assigned, which leaves the old key in
        // place.
        if ("id".equals(attributeName)) {
            RamosId newID = new RamosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : RamosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.RamosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planos.")) {
            if (this.planos == null)
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
            this.planos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planosId.")) {
            if (this.planosId == null)
                this.planosId = new pt.bratevex.alratro.model.data.cse.PlanosId();
            this.planosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipRamo.")) {
            if (this.tableTipRamo == null)
                this.tableTipRamo = new pt.bratevex.alratro.model.data.cse.TableTipRamo();
            this.tableTipRamo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A whole related bean is rebuilt from one string: null or empty clears the link, and any
        // other text goes to a new Planos as its "id" value.
        if ("planos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planos = null;
            else {
                this.planos = new pt.bratevex.alratro.model.data.cse.Planos();
                this.planos.setAttributeFromString("id", attributeValue);
            }
        }
        // Here the text becomes the new TableTipRamo's codeTipRamo attribute rather than an id.
        if ("tableTipRamo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTipRamo = null;
            else {
                this.tableTipRamo = new pt.bratevex.alratro.model.data.cse.TableTipRamo();
                this.tableTipRamo.setAttributeFromString("codeTipRamo", attributeValue);
            }
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        // Null or empty gives null; other text is trimmed and parsed, so " 7.5 " becomes 7.5.
        // Non-numeric text throws NumberFormatException, and so does whitespace-only text, which
        // trims to "" before parsing.
        if ("ectsRamo".equalsIgnoreCase(attributeName))
            this.ectsRamo = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("epocasRestricao".equalsIgnoreCase(attributeName))
            this.epocasRestricao = attributeValue;
        if ("nameRamo".equalsIgnoreCase(attributeName))
            this.nameRamo = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("observacoesEn".equalsIgnoreCase(attributeName))
            this.observacoesEn = attributeValue;
        if ("siglaRamo".equalsIgnoreCase(attributeName))
            this.siglaRamo = attributeValue;
        if ("siglaRamoEn".equalsIgnoreCase(attributeName))
            this.siglaRamoEn = attributeValue;
        if ("statusRestricao".equalsIgnoreCase(attributeName))
            this.statusRestricao = attributeValue;
        if ("tipInsRestricao".equalsIgnoreCase(attributeName))
            this.tipInsRestricao = attributeValue;
    }

    /**
     * Returns the factory's current session; its scope depends on the session context Hibernate is
     * configured with.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying, so a missing row shows up
     * as ObjectNotFoundException when the proxy is first used, not as null. A null id returns null
     * at once.
     */
    public static Ramos getProxy(Session session, pt.bratevex.alratro.model.data.cse.RamosId id) {
        if (id == null)
            return null;
        return (Ramos) session.load(Ramos.class, id);
    }

    public static Ramos getProxy(pt.bratevex.alratro.model.data.cse.RamosId id) {
        if (id == null)
            return null;
        // Joins a transaction already active on the current session, or opens one and commits it
        // right after the load; a caller's own transaction is never committed here.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Ramos result = (Ramos) session.load(Ramos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get loads at once, from the session cache or the database, and returns null when no
     * row has the key.
     */
    public static Ramos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.RamosId id) {
        if (id == null)
            return null;
        return (Ramos) session.get(Ramos.class, id);
    }

    public static Ramos getInstance(pt.bratevex.alratro.model.data.cse.RamosId id) {
        if (id == null)
            return null;
        // Same join-or-open transaction handling as getProxy, wrapped around an immediate get.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Ramos result = (Ramos) session.get(Ramos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
