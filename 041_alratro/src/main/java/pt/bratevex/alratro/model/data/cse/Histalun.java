/*
 * Hibernate-mapped bean for T_HISTALUN rows, keyed by a HistalunId and holding ten scalar columns,
 * fourteen single related beans and a set of HistPeriodos. Generic framework code works with it
 * through attribute names: getAttributeNoGraphNavigation and setAttribute map names to fields, and
 * dotted names such as "ramos.x" go to a related bean that is created when absent.
 * setAttributeFromString parses text for scalars, the key and related rows. Relations builds
 * criteria paths over the same names. Static helpers share one definitions object, a lazily built
 * key name list and the "alratro" session factory used by getInstance and getProxy.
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
 * Bean with relations and attributes definitions for the table T_HISTALUN,
 * hibernate sessionFactory alratro.
 *
 **/
public class Histalun extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Histalun>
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
         * Constants for the scalar, relation, collection and key attribute names, for use in place
         * of string literals.
         */
        public static final String CFGMEDIA = "cfgMedia";
        public static final String CICLO = "ciclo";
        public static final String CODEASCUR = "codeASCur";
        public static final String CODEACTCSE = "codeActCse";
        public static final String CODEACTCXA = "codeActCxa";
        public static final String DATAMEDIA = "dataMedia";
        public static final String DATEFIMINS = "dateFimIns";
        public static final String DATEMATRIC = "dateMatric";
        public static final String MEDIA = "media";
        public static final String MOBILIDADE = "mobilidade";
        public static final String ALUNOS = "alunos";
        public static final String CURSOS = "cursos";
        public static final String PLANOEDICAO = "planoEdicao";
        public static final String PLANOESPECIAL = "planoEspecial";
        public static final String PLANOESPECIALID = "planoEspecialId";
        public static final String RAMOS = "ramos";
        public static final String RAMOSID = "ramosId";
        public static final String REGIMESALUNO = "regimesAluno";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLELOCALEXAME = "tableLocalexame";
        public static final String TABLEREGIMEFREQ = "tableRegimeFreq";
        public static final String TABLEREGIMESESTUDO = "tableRegimesEstudo";
        public static final String TABLESITBOLSA = "tableSitbolsa";
        public static final String TABLETURNOS = "tableTurnos";
        public static final String HISTPERIODOSES = "histPeriodoses";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";

        /**
         * Lists only the ten scalar names, in the same order toString prints them. Relations, the
         * set and the key names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CFGMEDIA);
            _fields.add(CICLO);
            _fields.add(CODEASCUR);
            _fields.add(CODEACTCSE);
            _fields.add(CODEACTCXA);
            _fields.add(DATAMEDIA);
            _fields.add(DATEFIMINS);
            _fields.add(DATEMATRIC);
            _fields.add(MEDIA);
            _fields.add(MOBILIDADE);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to every data set built
     * here.
     */
    public static HistalunFieldAttributes FieldAttributes = new HistalunFieldAttributes();

    @Override
    public HistalunFieldAttributes getDefinitions() {
        return Histalun.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path reached so far to AbstractRelations, whose
         * buildPath every method below uses.
         */
        public Relations(String currentPath) {
            super(Histalun.this, currentPath);
        }

        /**
         * Gives the key's Relations for paths into HistalunId's columns. ID() returns the path of
         * the key as a whole instead.
         */
        public HistalunId.Relations id() {
            HistalunId c = new HistalunId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method builds a throwaway instance of the target bean only to own the next
         * Relations, and passes buildPath of the property name on as its current path. Navigation
         * can then continue into that bean's own columns and relations.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEdicao.Relations planoEdicao() {
            pt.bratevex.alratro.model.data.cse.PlanoEdicao c = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            return c.new Relations(buildPath("planoEdicao"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEspecial.Relations planoEspecial() {
            pt.bratevex.alratro.model.data.cse.PlanoEspecial c = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            return c.new Relations(buildPath("planoEspecial"));
        }

        /**
         * planoEspecialId and ramosId are navigated as beans of their own, separate from
         * planoEspecial and ramos.
         */
        public pt.bratevex.alratro.model.data.cse.PlanoEspecialId.Relations planoEspecialId() {
            pt.bratevex.alratro.model.data.cse.PlanoEspecialId c = new pt.bratevex.alratro.model.data.cse.PlanoEspecialId();
            return c.new Relations(buildPath("planoEspecialId"));
        }

        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramos() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramos"));
        }

        public pt.bratevex.alratro.model.data.cse.RamosId.Relations ramosId() {
            pt.bratevex.alratro.model.data.cse.RamosId c = new pt.bratevex.alratro.model.data.cse.RamosId();
            return c.new Relations(buildPath("ramosId"));
        }

        public pt.bratevex.alratro.model.data.cse.RegimesAluno.Relations regimesAluno() {
            pt.bratevex.alratro.model.data.cse.RegimesAluno c = new pt.bratevex.alratro.model.data.cse.RegimesAluno();
            return c.new Relations(buildPath("regimesAluno"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLocalexame.Relations tableLocalexame() {
            pt.bratevex.alratro.model.data.cse.TableLocalexame c = new pt.bratevex.alratro.model.data.cse.TableLocalexame();
            return c.new Relations(buildPath("tableLocalexame"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimeFreq.Relations tableRegimeFreq() {
            pt.bratevex.alratro.model.data.cse.TableRegimeFreq c = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            return c.new Relations(buildPath("tableRegimeFreq"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimesEstudo.Relations tableRegimesEstudo() {
            pt.bratevex.alratro.model.data.cse.TableRegimesEstudo c = new pt.bratevex.alratro.model.data.cse.TableRegimesEstudo();
            return c.new Relations(buildPath("tableRegimesEstudo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitbolsa.Relations tableSitbolsa() {
            pt.bratevex.alratro.model.data.cse.TableSitbolsa c = new pt.bratevex.alratro.model.data.cse.TableSitbolsa();
            return c.new Relations(buildPath("tableSitbolsa"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTurnos.Relations tableTurnos() {
            pt.bratevex.alratro.model.data.cse.TableTurnos c = new pt.bratevex.alratro.model.data.cse.TableTurnos();
            return c.new Relations(buildPath("tableTurnos"));
        }

        /**
         * Navigates the histPeriodoses set through HistPeriodos' Relations, so paths continue into
         * the element type's properties.
         */
        public pt.bratevex.alratro.model.data.cse.HistPeriodos.Relations histPeriodoses() {
            pt.bratevex.alratro.model.data.cse.HistPeriodos c = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            return c.new Relations(buildPath("histPeriodoses"));
        }

        /**
         * The ten scalar columns return a finished path string rather than a further Relations,
         * ending the chain.
         */
        public String CFGMEDIA() {
            return buildPath("cfgMedia");
        }

        public String CICLO() {
            return buildPath("ciclo");
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CODEACTCSE() {
            return buildPath("codeActCse");
        }

        public String CODEACTCXA() {
            return buildPath("codeActCxa");
        }

        public String DATAMEDIA() {
            return buildPath("dataMedia");
        }

        public String DATEFIMINS() {
            return buildPath("dateFimIns");
        }

        public String DATEMATRIC() {
            return buildPath("dateMatric");
        }

        public String MEDIA() {
            return buildPath("media");
        }

        public String MOBILIDADE() {
            return buildPath("mobilidade");
        }

    }

    /**
     * Enclosing instance for the Relations that FK() creates. It holds no row data and is shared
     * by every call.
     */
    private static Histalun dummyObj = new Histalun();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts navigation at the root with a null current path, e.g. FK().cursos() or
        // FK().MEDIA().
        return dummyObj.new Relations(null);
    }

    public IDataSet<Histalun> getDataSet() {
        // Instance form of getDataSetInstance, giving a fresh data set on each call.
        return Histalun.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Histalun> getDataSetInstance() {
        // Builds a new HibernateDataSet each time from the class, the "alratro" factory, the
        // comma-joined key names and the shared definitions.
        return new HibernateDataSet(Histalun.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns stored references by case-insensitive name, including the histPeriodoses set as it
     * is held. Dotted paths, unknown names and null give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("cfgMedia".equalsIgnoreCase(attributeName))
            return this.cfgMedia;
        if ("ciclo".equalsIgnoreCase(attributeName))
            return this.ciclo;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("codeActCse".equalsIgnoreCase(attributeName))
            return this.codeActCse;
        if ("codeActCxa".equalsIgnoreCase(attributeName))
            return this.codeActCxa;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("dataMedia".equalsIgnoreCase(attributeName))
            return this.dataMedia;
        if ("dateFimIns".equalsIgnoreCase(attributeName))
            return this.dateFimIns;
        if ("dateMatric".equalsIgnoreCase(attributeName))
            return this.dateMatric;
        if ("histPeriodoses".equalsIgnoreCase(attributeName))
            return this.histPeriodoses;
        if ("media".equalsIgnoreCase(attributeName))
            return this.media;
        if ("mobilidade".equalsIgnoreCase(attributeName))
            return this.mobilidade;
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            return this.planoEdicao;
        if ("planoEspecial".equalsIgnoreCase(attributeName))
            return this.planoEspecial;
        if ("planoEspecialId".equalsIgnoreCase(attributeName))
            return this.planoEspecialId;
        if ("ramos".equalsIgnoreCase(attributeName))
            return this.ramos;
        if ("ramosId".equalsIgnoreCase(attributeName))
            return this.ramosId;
        if ("regimesAluno".equalsIgnoreCase(attributeName))
            return this.regimesAluno;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLocalexame".equalsIgnoreCase(attributeName))
            return this.tableLocalexame;
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreq;
        if ("tableRegimesEstudo".equalsIgnoreCase(attributeName))
            return this.tableRegimesEstudo;
        if ("tableSitbolsa".equalsIgnoreCase(attributeName))
            return this.tableSitbolsa;
        if ("tableTurnos".equalsIgnoreCase(attributeName))
            return this.tableTurnos;
        return null;
    }

    /**
     * Exact names are matched case-insensitively but dotted prefixes case-sensitively. Every check
     * runs with no else, and no name matches more than one of them. A value of the wrong type
     * fails its cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.HistalunId) attributeValue;
        // Splitting at the first dot only keeps deeper paths intact. For example, "alunos.x.y"
        // hands "x.y" to the Alunos bean, which is created here if absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistalunId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            this.planoEdicao = (pt.bratevex.alratro.model.data.cse.PlanoEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEspecial".equalsIgnoreCase(attributeName))
            this.planoEspecial = (pt.bratevex.alratro.model.data.cse.PlanoEspecial) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEspecial.")) {
            if (this.planoEspecial == null)
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            this.planoEspecial.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // planoEspecialId and ramosId are stored and forwarded independently of planoEspecial and
        // ramos; setting one does not touch the other.
        if ("planoEspecialId".equalsIgnoreCase(attributeName))
            this.planoEspecialId = (pt.bratevex.alratro.model.data.cse.PlanoEspecialId) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEspecialId.")) {
            if (this.planoEspecialId == null)
                this.planoEspecialId = new pt.bratevex.alratro.model.data.cse.PlanoEspecialId();
            this.planoEspecialId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramos".equalsIgnoreCase(attributeName))
            this.ramos = (pt.bratevex.alratro.model.data.cse.Ramos) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramosId".equalsIgnoreCase(attributeName))
            this.ramosId = (pt.bratevex.alratro.model.data.cse.RamosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramosId.")) {
            if (this.ramosId == null)
                this.ramosId = new pt.bratevex.alratro.model.data.cse.RamosId();
            this.ramosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("regimesAluno".equalsIgnoreCase(attributeName))
            this.regimesAluno = (pt.bratevex.alratro.model.data.cse.RegimesAluno) attributeValue;
        if (attributeName != null && attributeName.startsWith("regimesAluno.")) {
            if (this.regimesAluno == null)
                this.regimesAluno = new pt.bratevex.alratro.model.data.cse.RegimesAluno();
            this.regimesAluno.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalexame".equalsIgnoreCase(attributeName))
            this.tableLocalexame = (pt.bratevex.alratro.model.data.cse.TableLocalexame) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalexame.")) {
            if (this.tableLocalexame == null)
                this.tableLocalexame = new pt.bratevex.alratro.model.data.cse.TableLocalexame();
            this.tableLocalexame.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            this.tableRegimeFreq = (pt.bratevex.alratro.model.data.cse.TableRegimeFreq) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegimesEstudo".equalsIgnoreCase(attributeName))
            this.tableRegimesEstudo = (pt.bratevex.alratro.model.data.cse.TableRegimesEstudo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegimesEstudo.")) {
            if (this.tableRegimesEstudo == null)
                this.tableRegimesEstudo = new pt.bratevex.alratro.model.data.cse.TableRegimesEstudo();
            this.tableRegimesEstudo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitbolsa".equalsIgnoreCase(attributeName))
            this.tableSitbolsa = (pt.bratevex.alratro.model.data.cse.TableSitbolsa) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitbolsa.")) {
            if (this.tableSitbolsa == null)
                this.tableSitbolsa = new pt.bratevex.alratro.model.data.cse.TableSitbolsa();
            this.tableSitbolsa.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTurnos".equalsIgnoreCase(attributeName))
            this.tableTurnos = (pt.bratevex.alratro.model.data.cse.TableTurnos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTurnos.")) {
            if (this.tableTurnos == null)
                this.tableTurnos = new pt.bratevex.alratro.model.data.cse.TableTurnos();
            this.tableTurnos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalars have no dotted form. Values must already have the field's Java type, so passing
        // a String for ciclo throws ClassCastException.
        if ("cfgMedia".equalsIgnoreCase(attributeName))
            this.cfgMedia = (String) attributeValue;
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = (Character) attributeValue;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("codeActCse".equalsIgnoreCase(attributeName))
            this.codeActCse = (Character) attributeValue;
        if ("codeActCxa".equalsIgnoreCase(attributeName))
            this.codeActCxa = (Character) attributeValue;
        if ("dataMedia".equalsIgnoreCase(attributeName))
            this.dataMedia = (java.util.Date) attributeValue;
        if ("dateFimIns".equalsIgnoreCase(attributeName))
            this.dateFimIns = (java.util.Date) attributeValue;
        if ("dateMatric".equalsIgnoreCase(attributeName))
            this.dateMatric = (java.util.Date) attributeValue;
        if ("media".equalsIgnoreCase(attributeName))
            this.media = (java.math.BigDecimal) attributeValue;
        if ("mobilidade".equalsIgnoreCase(attributeName))
            this.mobilidade = (String) attributeValue;
        // The set is stored by reference as given, with no copying or element checks.
        if ("histPeriodoses".equalsIgnoreCase(attributeName))
            this.histPeriodoses = (java.util.Set<pt.bratevex.alratro.model.data.cse.HistPeriodos>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once from HistalunId.Fields under the class lock, then returned as the same
        // shared list on every call. Changes a caller makes to it are seen by all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : HistalunId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, in HistalunId.Fields order.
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
        return HistalunFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Histalun.getPKFieldList();
    }

    /**
     * True whenever HistalunId.Fields lists more than one name.
     */
    public boolean isCompositePK() {
        return (Histalun.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lower-case "id" takes this branch. It joins each HistalunId field's text
        // with ':' in that class's Fields order, leaving parts empty when the key is null; this is
        // the form setAttributeFromString("id", ...) splits.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : HistalunId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths go to the inherited path parser. A null name reaching this line throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes empty text and other values are trimmed; dates and BigDecimal values are
        // rendered by their own toString.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; its parts are filled through the "id" and "id." forms of the setters.
     */
    private HistalunId id;
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private String cfgMedia;
    private Character ciclo;
    private Long codeASCur;
    /** column CD_ACT_CSE */
    private Character codeActCse;
    private Character codeActCxa;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private java.util.Date dataMedia;
    private java.util.Date dateFimIns;
    private java.util.Date dateMatric;
    /**
     * Collection of HistPeriodos. It has no text form in setAttributeFromString and is not printed
     * by toString.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.HistPeriodos> histPeriodoses;
    private java.math.BigDecimal media;
    private String mobilidade;
    private pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao;
    private pt.bratevex.alratro.model.data.cse.PlanoEspecial planoEspecial;
    private pt.bratevex.alratro.model.data.cse.PlanoEspecialId planoEspecialId;
    private pt.bratevex.alratro.model.data.cse.Ramos ramos;
    private pt.bratevex.alratro.model.data.cse.RamosId ramosId;
    private pt.bratevex.alratro.model.data.cse.RegimesAluno regimesAluno;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cse.TableLocalexame tableLocalexame;
    private pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq;
    private pt.bratevex.alratro.model.data.cse.TableRegimesEstudo tableRegimesEstudo;
    private pt.bratevex.alratro.model.data.cse.TableSitbolsa tableSitbolsa;
    private pt.bratevex.alratro.model.data.cse.TableTurnos tableTurnos;
    /**
     * Cache for getPKFieldList, shared by all instances and null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public Histalun() {
    }

    /**
     * Stores the given key reference as passed; all other fields stay null.
     */
    public Histalun(HistalunId id) {
        this.id = id;
    }

    public HistalunId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * Histalun(id).setCiclo('1').setMedia(m).
     */
    public Histalun setId(HistalunId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public Histalun setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public String getCfgMedia() {
        return this.cfgMedia;
    }

    public Histalun setCfgMedia(String cfgMedia) {
        this.cfgMedia = cfgMedia;
        return this;
    }

    public Character getCiclo() {
        return this.ciclo;
    }

    public Histalun setCiclo(Character ciclo) {
        this.ciclo = ciclo;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public Histalun setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public Character getCodeActCse() {
        return this.codeActCse;
    }

    public Histalun setCodeActCse(Character codeActCse) {
        this.codeActCse = codeActCse;
        return this;
    }

    public Character getCodeActCxa() {
        return this.codeActCxa;
    }

    public Histalun setCodeActCxa(Character codeActCxa) {
        this.codeActCxa = codeActCxa;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public Histalun setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public java.util.Date getDataMedia() {
        return this.dataMedia;
    }

    public Histalun setDataMedia(java.util.Date dataMedia) {
        this.dataMedia = dataMedia;
        return this;
    }

    public java.util.Date getDateFimIns() {
        return this.dateFimIns;
    }

    public Histalun setDateFimIns(java.util.Date dateFimIns) {
        this.dateFimIns = dateFimIns;
        return this;
    }

    public java.util.Date getDateMatric() {
        return this.dateMatric;
    }

    public Histalun setDateMatric(java.util.Date dateMatric) {
        this.dateMatric = dateMatric;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.HistPeriodos> getHistPeriodoses() {
        return this.histPeriodoses;
    }

    public Histalun setHistPeriodoses(java.util.Set<pt.bratevex.alratro.model.data.cse.HistPeriodos> histPeriodoses) {
        this.histPeriodoses = histPeriodoses;
        return this;
    }

    public java.math.BigDecimal getMedia() {
        return this.media;
    }

    public Histalun setMedia(java.math.BigDecimal media) {
        this.media = media;
        return this;
    }

    public String getMobilidade() {
        return this.mobilidade;
    }

    public Histalun setMobilidade(String mobilidade) {
        this.mobilidade = mobilidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEdicao getPlanoEdicao() {
        return this.planoEdicao;
    }

    public Histalun setPlanoEdicao(pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao) {
        this.planoEdicao = planoEdicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEspecial getPlanoEspecial() {
        return this.planoEspecial;
    }

    public Histalun setPlanoEspecial(pt.bratevex.alratro.model.data.cse.PlanoEspecial planoEspecial) {
        this.planoEspecial = planoEspecial;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEspecialId getPlanoEspecialId() {
        return this.planoEspecialId;
    }

    public Histalun setPlanoEspecialId(pt.bratevex.alratro.model.data.cse.PlanoEspecialId planoEspecialId) {
        this.planoEspecialId = planoEspecialId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Ramos getRamos() {
        return this.ramos;
    }

    public Histalun setRamos(pt.bratevex.alratro.model.data.cse.Ramos ramos) {
        this.ramos = ramos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.RamosId getRamosId() {
        return this.ramosId;
    }

    public Histalun setRamosId(pt.bratevex.alratro.model.data.cse.RamosId ramosId) {
        this.ramosId = ramosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.RegimesAluno getRegimesAluno() {
        return this.regimesAluno;
    }

    public Histalun setRegimesAluno(pt.bratevex.alratro.model.data.cse.RegimesAluno regimesAluno) {
        this.regimesAluno = regimesAluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Histalun setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLocalexame getTableLocalexame() {
        return this.tableLocalexame;
    }

    public Histalun setTableLocalexame(pt.bratevex.alratro.model.data.cse.TableLocalexame tableLocalexame) {
        this.tableLocalexame = tableLocalexame;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimeFreq getTableRegimeFreq() {
        return this.tableRegimeFreq;
    }

    public Histalun setTableRegimeFreq(pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq) {
        this.tableRegimeFreq = tableRegimeFreq;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimesEstudo getTableRegimesEstudo() {
        return this.tableRegimesEstudo;
    }

    public Histalun setTableRegimesEstudo(pt.bratevex.alratro.model.data.cse.TableRegimesEstudo tableRegimesEstudo) {
        this.tableRegimesEstudo = tableRegimesEstudo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitbolsa getTableSitbolsa() {
        return this.tableSitbolsa;
    }

    public Histalun setTableSitbolsa(pt.bratevex.alratro.model.data.cse.TableSitbolsa tableSitbolsa) {
        this.tableSitbolsa = tableSitbolsa;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTurnos getTableTurnos() {
        return this.tableTurnos;
    }

    public Histalun setTableTurnos(pt.bratevex.alratro.model.data.cse.TableTurnos tableTurnos) {
        this.tableTurnos = tableTurnos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash in hex and the ten scalar fields in Fields order.
        // Related beans, the set and the key are not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CFGMEDIA).append("='").append(getCfgMedia()).append("' ");
        buffer.append(Fields.CICLO).append("='").append(getCiclo()).append("' ");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CODEACTCSE).append("='").append(getCodeActCse()).append("' ");
        buffer.append(Fields.CODEACTCXA).append("='").append(getCodeActCxa()).append("' ");
        buffer.append(Fields.DATAMEDIA).append("='").append(getDataMedia()).append("' ");
        buffer.append(Fields.DATEFIMINS).append("='").append(getDateFimIns()).append("' ");
        buffer.append(Fields.DATEMATRIC).append("='").append(getDateMatric()).append("' ");
        buffer.append(Fields.MEDIA).append("='").append(getMedia()).append("' ");
        buffer.append(Fields.MOBILIDADE).append("='").append(getMobilidade()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload comparing toString text, so it depends on hashCode and the ten scalars only.
     * Collections call equals(Object) instead, and a null other throws NullPointerException.
     */
    public boolean equals(Histalun other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into fields, with all checks running in turn. For "id" the value is split on ':'
     * and fed part by part to a new HistalunId in HistalunId.Fields order. The text therefore
     * needs at least as many parts as that list has names, and a null value throws
     * NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            HistalunId newID = new HistalunId();
            // String.split drops trailing empty parts, so text ending in ':' yields fewer parts
            // than the key may need.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HistalunId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names create the related bean if absent and pass the rest of the name, split at
        // the first dot, to that bean's own string parser.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistalunId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEspecial.")) {
            if (this.planoEspecial == null)
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
            this.planoEspecial.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEspecialId.")) {
            if (this.planoEspecialId == null)
                this.planoEspecialId = new pt.bratevex.alratro.model.data.cse.PlanoEspecialId();
            this.planoEspecialId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ramosId.")) {
            if (this.ramosId == null)
                this.ramosId = new pt.bratevex.alratro.model.data.cse.RamosId();
            this.ramosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("regimesAluno.")) {
            if (this.regimesAluno == null)
                this.regimesAluno = new pt.bratevex.alratro.model.data.cse.RegimesAluno();
            this.regimesAluno.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalexame.")) {
            if (this.tableLocalexame == null)
                this.tableLocalexame = new pt.bratevex.alratro.model.data.cse.TableLocalexame();
            this.tableLocalexame.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegimesEstudo.")) {
            if (this.tableRegimesEstudo == null)
                this.tableRegimesEstudo = new pt.bratevex.alratro.model.data.cse.TableRegimesEstudo();
            this.tableRegimesEstudo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitbolsa.")) {
            if (this.tableSitbolsa == null)
                this.tableSitbolsa = new pt.bratevex.alratro.model.data.cse.TableSitbolsa();
            this.tableSitbolsa.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTurnos.")) {
            if (this.tableTurnos == null)
                this.tableTurnos = new pt.bratevex.alratro.model.data.cse.TableTurnos();
            this.tableTurnos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related row's key text. Null or empty text clears the
        // link; other text becomes a new bean filled by its own parser. Only six relations have
        // this form; planoEspecialId, ramosId, regimesAluno and the other table beans can be set
        // from text only through a dotted path.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                // Cursos receives the text as "codeCurso", and TableLectivo below as
                // "codeLectivo", rather than "id" as the other four relations here use.
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEdicao = null;
            else {
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
                this.planoEdicao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("planoEspecial".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEspecial = null;
            else {
                this.planoEspecial = new pt.bratevex.alratro.model.data.cse.PlanoEspecial();
                this.planoEspecial.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ramos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ramos = null;
            else {
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
                this.ramos.setAttributeFromString("id", attributeValue);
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
        // Text columns are stored untrimmed, and "" stays an empty string.
        if ("cfgMedia".equalsIgnoreCase(attributeName))
            this.cfgMedia = attributeValue;
        // Character columns keep only the first character, so "AB" becomes 'A'. Empty or null text
        // gives null, but " " keeps the space.
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Trimmed before Long.valueOf, so " 7 " gives 7 and non-digits throw
        // NumberFormatException.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeActCse".equalsIgnoreCase(attributeName))
            this.codeActCse = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeActCxa".equalsIgnoreCase(attributeName))
            this.codeActCxa = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Dates are parsed by AttributeParser.toDate; only null and "" skip it and give null.
        if ("dataMedia".equalsIgnoreCase(attributeName))
            this.dataMedia = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimIns".equalsIgnoreCase(attributeName))
            this.dateFimIns = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateMatric".equalsIgnoreCase(attributeName))
            this.dateMatric = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Trimmed and parsed by the BigDecimal constructor, which keeps the written scale: "12.50"
        // gives 12.50 with scale 2. Malformed text throws NumberFormatException.
        if ("media".equalsIgnoreCase(attributeName))
            this.media = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("mobilidade".equalsIgnoreCase(attributeName))
            this.mobilidade = attributeValue;
    }

    /**
     * Current session of the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate's load, which may return an uninitialised proxy without querying. A missing
     * row surfaces only when the proxy is first read.
     */
    public static Histalun getProxy(Session session, pt.bratevex.alratro.model.data.cse.HistalunId id) {
        if (id == null)
            return null;
        return (Histalun) session.load(Histalun.class, id);
    }

    public static Histalun getProxy(pt.bratevex.alratro.model.data.cse.HistalunId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a caller's transaction is running, so that only a transaction begun here
        // is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Histalun result = (Histalun) session.load(Histalun.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Histalun getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.HistalunId id) {
        if (id == null)
            return null;
        // Hibernate's get returns the session's copy or a fresh database read, or null when no row
        // has this key.
        return (Histalun) session.get(Histalun.class, id);
    }

    public static Histalun getInstance(pt.bratevex.alratro.model.data.cse.HistalunId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy: an outer active transaction is left open for its
        // owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Histalun result = (Histalun) session.get(Histalun.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
