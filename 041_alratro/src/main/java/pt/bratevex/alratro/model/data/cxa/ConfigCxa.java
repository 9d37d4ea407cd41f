/*
 * Maps one row of the ConfigCxa table in the alratro Hibernate session factory: a Long id key, 27
 * other scalar settings and eight references to other beans. Values enter through typed fluent
 * setters, through setAttribute with already-typed objects, or through setAttributeFromString,
 * which parses text. In both by-name setters a dotted name such as "tableTippag.x" forwards the
 * rest to the referenced bean, creating it if null. Relations builds criteria paths over the same
 * names. The static getProxy and getInstance methods fetch rows by id, and begin and commit a
 * transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table ConfigCxa,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCxa extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCxa>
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
         * Each constant's value equals a field name and the literal strings matched in the by-name
         * methods. Renaming an attribute therefore means changing the constant, those literals and
         * the definitions in ConfigCxaFieldAttributes together.
         */
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String AUTOATIVAHISTEMOL = "autoAtivaHistEmol";
        public static final String AUTOATIVAHISTPROP = "autoAtivaHistProp";
        public static final String CODELECTIVOCORRENTE = "codeLectivoCorrente";
        public static final String CONTASOBRGIFEMOL = "contasObrgIfEmol";
        public static final String CRIAREMOLTRANSFINT = "criarEmolTransfInt";
        public static final String DATEANULACAO = "dateAnulacao";
        public static final String DIASALERTANAOCONSOLIDADO = "diasAlertaNaoConsolidado";
        public static final String EMOLTRANSFINTERNA = "emolTransfInterna";
        public static final String ID = "id";
        public static final String INSTMODORIC = "instModoRic";
        public static final String JUSTIFANULACAO = "justifAnulacao";
        public static final String LIMRECEBTRANSBANC = "limRecebTransBanc";
        public static final String LIMITEDIASALTERRECEB = "limiteDiasAlterReceb";
        public static final String LIMITEVIASRECIBOS = "limiteViasRecibos";
        public static final String NUMBERPRESTPPAGTOINCUMP = "numberPrestPpagtoIncump";
        public static final String NUMBERPRESTVLDDIV = "numberPrestVldDiv";
        public static final String PERMITESALDOCONTA = "permiteSaldoConta";
        public static final String PRAZOPRESCDIVIDA = "prazoPrescDivida";
        public static final String RECALCULOTOTAL = "recalculoTotal";
        public static final String RETIFICACAOALTRECIBO = "retificacaoAltRecibo";
        public static final String SIBSDIAMESCALCJUROS = "sibsDiaMesCalcJuros";
        public static final String TABLEMOEDASBYCDMOEDAID = "tableMoedasByCdMoedaId";
        public static final String TABLEPRECOSBYCDPRECOCID = "tablePrecosByCdPrecoCId";
        public static final String TIPOITEMVLDDIV = "tipoitemVldDiv";
        public static final String VLDPRESTVLDDIV = "vldPrestVldDiv";
        public static final String WEBDIAMESCALCJUROS = "webDiaMesCalcJuros";
        public static final String CONTABANC = "contaBanc";
        public static final String TABLEEMOLUME = "tableEmolume";
        public static final String TABLEMOEDASBYCDMOEDA = "tableMoedasByCdMoeda";
        public static final String TABLEMOTIVOCRDBYMOTIVOACRTEMOL = "tableMotivoCrdByMotivoAcrtEmol";
        public static final String TABLEMOTIVOCRDBYMOTIVOCALCPROP = "tableMotivoCrdByMotivoCalcProp";
        public static final String TABLEMOTIVOCRDBYMOTIVOPPAGEXPIRADO = "tableMotivoCrdByMotivoPpagExpirado";
        public static final String TABLETIPISES = "tableTipises";
        public static final String TABLETIPPAG = "tableTippag";

        /**
         * Returns the 28 scalar names, id included, in declaration order. The eight relation
         * constants declared after WEBDIAMESCALCJUROS are not in the list. A new list is built per
         * call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(AUTOATIVAHISTEMOL);
            _fields.add(AUTOATIVAHISTPROP);
            _fields.add(CODELECTIVOCORRENTE);
            _fields.add(CONTASOBRGIFEMOL);
            _fields.add(CRIAREMOLTRANSFINT);
            _fields.add(DATEANULACAO);
            _fields.add(DIASALERTANAOCONSOLIDADO);
            _fields.add(EMOLTRANSFINTERNA);
            _fields.add(ID);
            _fields.add(INSTMODORIC);
            _fields.add(JUSTIFANULACAO);
            _fields.add(LIMRECEBTRANSBANC);
            _fields.add(LIMITEDIASALTERRECEB);
            _fields.add(LIMITEVIASRECIBOS);
            _fields.add(NUMBERPRESTPPAGTOINCUMP);
            _fields.add(NUMBERPRESTVLDDIV);
            _fields.add(PERMITESALDOCONTA);
            _fields.add(PRAZOPRESCDIVIDA);
            _fields.add(RECALCULOTOTAL);
            _fields.add(RETIFICACAOALTRECIBO);
            _fields.add(SIBSDIAMESCALCJUROS);
            _fields.add(TABLEMOEDASBYCDMOEDAID);
            _fields.add(TABLEPRECOSBYCDPRECOCID);
            _fields.add(TIPOITEMVLDDIV);
            _fields.add(VLDPRESTVLDDIV);
            _fields.add(WEBDIAMESCALCJUROS);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances through getDefinitions and passed into every
     * HibernateDataSet this class builds.
     */
    public static ConfigCxaFieldAttributes FieldAttributes = new ConfigCxaFieldAttributes();

    @Override
    public ConfigCxaFieldAttributes getDefinitions() {
        return ConfigCxa.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Ties this path builder to its enclosing ConfigCxa and to the path reached so far. Each
         * relation method passes buildPath(name), so every hop extends the path.
         */
        public Relations(String currentPath) {
            super(ConfigCxa.this, currentPath);
        }

        /**
         * Creates a throwaway ContaBanc only to obtain its inner Relations, started at this path
         * plus "contaBanc". A chain such as FK().contaBanc() therefore continues with ContaBanc's
         * own attribute names.
         */
        public pt.bratevex.alratro.model.data.cxa.ContaBanc.Relations contaBanc() {
            pt.bratevex.alratro.model.data.cxa.ContaBanc c = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            return c.new Relations(buildPath("contaBanc"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEmolume.Relations tableEmolume() {
            pt.bratevex.alratro.model.data.cxa.TableEmolume c = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            return c.new Relations(buildPath("tableEmolume"));
        }

        /**
         * The path segment is the relation name "tableMoedasByCdMoeda", not the Long column
         * tableMoedasByCdMoedaId. That column has its own string method below.
         */
        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedasByCdMoeda() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedasByCdMoeda"));
        }

        /**
         * All three TableMotivoCrd relations share one target type. Only the path segment tells
         * them apart in a criteria, so each method must keep its own name.
         */
        public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.Relations tableMotivoCrdByMotivoAcrtEmol() {
            pt.bratevex.alratro.model.data.cxa.TableMotivoCrd c = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            return c.new Relations(buildPath("tableMotivoCrdByMotivoAcrtEmol"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.Relations tableMotivoCrdByMotivoCalcProp() {
            pt.bratevex.alratro.model.data.cxa.TableMotivoCrd c = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            return c.new Relations(buildPath("tableMotivoCrdByMotivoCalcProp"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.Relations tableMotivoCrdByMotivoPpagExpirado() {
            pt.bratevex.alratro.model.data.cxa.TableMotivoCrd c = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            return c.new Relations(buildPath("tableMotivoCrdByMotivoPpagExpirado"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableTipises.Relations tableTipises() {
            pt.bratevex.alratro.model.data.cxa.TableTipises c = new pt.bratevex.alratro.model.data.cxa.TableTipises();
            return c.new Relations(buildPath("tableTipises"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableTippag.Relations tableTippag() {
            pt.bratevex.alratro.model.data.cxa.TableTippag c = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            return c.new Relations(buildPath("tableTippag"));
        }

        /**
         * Scalar methods return a path string rather than a Relations, which ends a chain. Each
         * argument matches the field name and its Fields constant; for example, ATIVO() appends
         * "ativo".
         */
        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String AUTOATIVAHISTEMOL() {
            return buildPath("autoAtivaHistEmol");
        }

        public String AUTOATIVAHISTPROP() {
            return buildPath("autoAtivaHistProp");
        }

        public String CODELECTIVOCORRENTE() {
            return buildPath("codeLectivoCorrente");
        }

        public String CONTASOBRGIFEMOL() {
            return buildPath("contasObrgIfEmol");
        }

        public String CRIAREMOLTRANSFINT() {
            return buildPath("criarEmolTransfInt");
        }

        public String DATEANULACAO() {
            return buildPath("dateAnulacao");
        }

        public String DIASALERTANAOCONSOLIDADO() {
            return buildPath("diasAlertaNaoConsolidado");
        }

        public String EMOLTRANSFINTERNA() {
            return buildPath("emolTransfInterna");
        }

        public String ID() {
            return buildPath("id");
        }

        public String INSTMODORIC() {
            return buildPath("instModoRic");
        }

        public String JUSTIFANULACAO() {
            return buildPath("justifAnulacao");
        }

        public String LIMRECEBTRANSBANC() {
            return buildPath("limRecebTransBanc");
        }

        public String LIMITEDIASALTERRECEB() {
            return buildPath("limiteDiasAlterReceb");
        }

        public String LIMITEVIASRECIBOS() {
            return buildPath("limiteViasRecibos");
        }

        public String NUMBERPRESTPPAGTOINCUMP() {
            return buildPath("numberPrestPpagtoIncump");
        }

        public String NUMBERPRESTVLDDIV() {
            return buildPath("numberPrestVldDiv");
        }

        public String PERMITESALDOCONTA() {
            return buildPath("permiteSaldoConta");
        }

        public String PRAZOPRESCDIVIDA() {
            return buildPath("prazoPrescDivida");
        }

        public String RECALCULOTOTAL() {
            return buildPath("recalculoTotal");
        }

        public String RETIFICACAOALTRECIBO() {
            return buildPath("retificacaoAltRecibo");
        }

        public String SIBSDIAMESCALCJUROS() {
            return buildPath("sibsDiaMesCalcJuros");
        }

        /**
         * Path to the Long column tableMoedasByCdMoedaId, distinct from tableMoedasByCdMoeda()
         * above, which walks into TableMoedas.
         */
        public String TABLEMOEDASBYCDMOEDAID() {
            return buildPath("tableMoedasByCdMoedaId");
        }

        /**
         * Only a Long is held for tablePrecosByCdPrecoCId and there is no relation method for it.
         * A criteria can reach its value but cannot walk further from it.
         */
        public String TABLEPRECOSBYCDPRECOCID() {
            return buildPath("tablePrecosByCdPrecoCId");
        }

        public String TIPOITEMVLDDIV() {
            return buildPath("tipoitemVldDiv");
        }

        public String VLDPRESTVLDDIV() {
            return buildPath("vldPrestVldDiv");
        }

        public String WEBDIAMESCALCJUROS() {
            return buildPath("webDiaMesCalcJuros");
        }

    }

    /**
     * Relations needs an enclosing ConfigCxa, so FK() builds its root path builder on this shared,
     * otherwise empty instance.
     */
    private static ConfigCxa dummyObj = new ConfigCxa();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the starting path; relation and scalar methods extend it through
        // buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCxa> getDataSet() {
        return ConfigCxa.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCxa> getDataSetInstance() {
        // Creates a new HibernateDataSet per call, with the alratro factory, the key string "id"
        // and the shared FieldAttributes.
        return new HibernateDataSet(ConfigCxa.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A linear chain of case-insensitive comparisons that returns the first match. It covers all
     * 36 attribute names, relations included, and gives null for anything else, dotted paths
     * included.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("autoAtivaHistEmol".equalsIgnoreCase(attributeName))
            return this.autoAtivaHistEmol;
        if ("autoAtivaHistProp".equalsIgnoreCase(attributeName))
            return this.autoAtivaHistProp;
        if ("codeLectivoCorrente".equalsIgnoreCase(attributeName))
            return this.codeLectivoCorrente;
        if ("contaBanc".equalsIgnoreCase(attributeName))
            return this.contaBanc;
        if ("contasObrgIfEmol".equalsIgnoreCase(attributeName))
            return this.contasObrgIfEmol;
        if ("criarEmolTransfInt".equalsIgnoreCase(attributeName))
            return this.criarEmolTransfInt;
        if ("dateAnulacao".equalsIgnoreCase(attributeName))
            return this.dateAnulacao;
        if ("diasAlertaNaoConsolidado".equalsIgnoreCase(attributeName))
            return this.diasAlertaNaoConsolidado;
        if ("emolTransfInterna".equalsIgnoreCase(attributeName))
            return this.emolTransfInterna;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("instModoRic".equalsIgnoreCase(attributeName))
            return this.instModoRic;
        if ("justifAnulacao".equalsIgnoreCase(attributeName))
            return this.justifAnulacao;
        if ("limRecebTransBanc".equalsIgnoreCase(attributeName))
            return this.limRecebTransBanc;
        if ("limiteDiasAlterReceb".equalsIgnoreCase(attributeName))
            return this.limiteDiasAlterReceb;
        if ("limiteViasRecibos".equalsIgnoreCase(attributeName))
            return this.limiteViasRecibos;
        if ("numberPrestPpagtoIncump".equalsIgnoreCase(attributeName))
            return this.numberPrestPpagtoIncump;
        if ("numberPrestVldDiv".equalsIgnoreCase(attributeName))
            return this.numberPrestVldDiv;
        if ("permiteSaldoConta".equalsIgnoreCase(attributeName))
            return this.permiteSaldoConta;
        if ("prazoPrescDivida".equalsIgnoreCase(attributeName))
            return this.prazoPrescDivida;
        if ("recalculoTotal".equalsIgnoreCase(attributeName))
            return this.recalculoTotal;
        if ("retificacaoAltRecibo".equalsIgnoreCase(attributeName))
            return this.retificacaoAltRecibo;
        if ("sibsDiaMesCalcJuros".equalsIgnoreCase(attributeName))
            return this.sibsDiaMesCalcJuros;
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            return this.tableEmolume;
        if ("tableMoedasByCdMoeda".equalsIgnoreCase(attributeName))
            return this.tableMoedasByCdMoeda;
        if ("tableMoedasByCdMoedaId".equalsIgnoreCase(attributeName))
            return this.tableMoedasByCdMoedaId;
        if ("tableMotivoCrdByMotivoAcrtEmol".equalsIgnoreCase(attributeName))
            return this.tableMotivoCrdByMotivoAcrtEmol;
        if ("tableMotivoCrdByMotivoCalcProp".equalsIgnoreCase(attributeName))
            return this.tableMotivoCrdByMotivoCalcProp;
        if ("tableMotivoCrdByMotivoPpagExpirado".equalsIgnoreCase(attributeName))
            return this.tableMotivoCrdByMotivoPpagExpirado;
        if ("tablePrecosByCdPrecoCId".equalsIgnoreCase(attributeName))
            return this.tablePrecosByCdPrecoCId;
        if ("tableTipises".equalsIgnoreCase(attributeName))
            return this.tableTipises;
        if ("tableTippag".equalsIgnoreCase(attributeName))
            return this.tableTippag;
        if ("tipoitemVldDiv".equalsIgnoreCase(attributeName))
            return this.tipoitemVldDiv;
        if ("vldPrestVldDiv".equalsIgnoreCase(attributeName))
            return this.vldPrestVldDiv;
        if ("webDiaMesCalcJuros".equalsIgnoreCase(attributeName))
            return this.webDiaMesCalcJuros;
        return null;
    }

    /**
     * Each test runs independently, so an unmatched name changes nothing. Whole-relation names
     * replace the reference, dotted names update the referenced object in place, and scalar names
     * are cast directly. Dotted prefixes are compared case-sensitively, whereas plain names ignore
     * case.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("contaBanc".equalsIgnoreCase(attributeName))
            this.contaBanc = (pt.bratevex.alratro.model.data.cxa.ContaBanc) attributeValue;
        if (attributeName != null && attributeName.startsWith("contaBanc.")) {
            if (this.contaBanc == null)
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            // split with limit 2 cuts only at the first dot. For example, "contaBanc.a.b" passes
            // "a.b" on, so ContaBanc can route it further. The ContaBanc held here is mutated, not
            // copied.
            this.contaBanc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName))
            this.tableEmolume = (pt.bratevex.alratro.model.data.cxa.TableEmolume) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedasByCdMoeda".equalsIgnoreCase(attributeName))
            this.tableMoedasByCdMoeda = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        // The trailing dot in the prefix matters. Without it, "tableMoedasByCdMoedaId" would also
        // start with "tableMoedasByCdMoeda" and be forwarded to TableMoedas instead of setting the
        // Long field.
        if (attributeName != null && attributeName.startsWith("tableMoedasByCdMoeda.")) {
            if (this.tableMoedasByCdMoeda == null)
                this.tableMoedasByCdMoeda = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedasByCdMoeda.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMotivoCrdByMotivoAcrtEmol".equalsIgnoreCase(attributeName))
            this.tableMotivoCrdByMotivoAcrtEmol = (pt.bratevex.alratro.model.data.cxa.TableMotivoCrd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMotivoCrdByMotivoAcrtEmol.")) {
            if (this.tableMotivoCrdByMotivoAcrtEmol == null)
                this.tableMotivoCrdByMotivoAcrtEmol = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrdByMotivoAcrtEmol.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMotivoCrdByMotivoCalcProp".equalsIgnoreCase(attributeName))
            this.tableMotivoCrdByMotivoCalcProp = (pt.bratevex.alratro.model.data.cxa.TableMotivoCrd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMotivoCrdByMotivoCalcProp.")) {
            if (this.tableMotivoCrdByMotivoCalcProp == null)
                this.tableMotivoCrdByMotivoCalcProp = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrdByMotivoCalcProp.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMotivoCrdByMotivoPpagExpirado".equalsIgnoreCase(attributeName))
            this.tableMotivoCrdByMotivoPpagExpirado = (pt.bratevex.alratro.model.data.cxa.TableMotivoCrd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMotivoCrdByMotivoPpagExpirado.")) {
            if (this.tableMotivoCrdByMotivoPpagExpirado == null)
                this.tableMotivoCrdByMotivoPpagExpirado = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrdByMotivoPpagExpirado.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipises".equalsIgnoreCase(attributeName))
            this.tableTipises = (pt.bratevex.alratro.model.data.cxa.TableTipises) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipises.")) {
            if (this.tableTipises == null)
                this.tableTipises = new pt.bratevex.alratro.model.data.cxa.TableTipises();
            this.tableTipises.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTippag".equalsIgnoreCase(attributeName))
            this.tableTippag = (pt.bratevex.alratro.model.data.cxa.TableTippag) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTippag.")) {
            if (this.tableTippag == null)
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            this.tableTippag.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("autoAtivaHistEmol".equalsIgnoreCase(attributeName))
            this.autoAtivaHistEmol = (String) attributeValue;
        if ("autoAtivaHistProp".equalsIgnoreCase(attributeName))
            this.autoAtivaHistProp = (String) attributeValue;
        // Numeric fields need a Long object. An Integer or a numeric String throws
        // ClassCastException here; setAttributeFromString is the method that parses text.
        if ("codeLectivoCorrente".equalsIgnoreCase(attributeName))
            this.codeLectivoCorrente = (Long) attributeValue;
        if ("contasObrgIfEmol".equalsIgnoreCase(attributeName))
            this.contasObrgIfEmol = (String) attributeValue;
        // Expects a Character object; a one-letter String fails the cast.
        if ("criarEmolTransfInt".equalsIgnoreCase(attributeName))
            this.criarEmolTransfInt = (Character) attributeValue;
        // Expects a java.util.Date instance; text dates go through setAttributeFromString and
        // AttributeParser.toDate instead.
        if ("dateAnulacao".equalsIgnoreCase(attributeName))
            this.dateAnulacao = (java.util.Date) attributeValue;
        if ("diasAlertaNaoConsolidado".equalsIgnoreCase(attributeName))
            this.diasAlertaNaoConsolidado = (Long) attributeValue;
        if ("emolTransfInterna".equalsIgnoreCase(attributeName))
            this.emolTransfInterna = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("instModoRic".equalsIgnoreCase(attributeName))
            this.instModoRic = (String) attributeValue;
        if ("justifAnulacao".equalsIgnoreCase(attributeName))
            this.justifAnulacao = (Character) attributeValue;
        if ("limRecebTransBanc".equalsIgnoreCase(attributeName))
            this.limRecebTransBanc = (String) attributeValue;
        if ("limiteDiasAlterReceb".equalsIgnoreCase(attributeName))
            this.limiteDiasAlterReceb = (Long) attributeValue;
        if ("limiteViasRecibos".equalsIgnoreCase(attributeName))
            this.limiteViasRecibos = (String) attributeValue;
        if ("numberPrestPpagtoIncump".equalsIgnoreCase(attributeName))
            this.numberPrestPpagtoIncump = (Long) attributeValue;
        if ("numberPrestVldDiv".equalsIgnoreCase(attributeName))
            this.numberPrestVldDiv = (Long) attributeValue;
        if ("permiteSaldoConta".equalsIgnoreCase(attributeName))
            this.permiteSaldoConta = (String) attributeValue;
        if ("prazoPrescDivida".equalsIgnoreCase(attributeName))
            this.prazoPrescDivida = (String) attributeValue;
        if ("recalculoTotal".equalsIgnoreCase(attributeName))
            this.recalculoTotal = (String) attributeValue;
        if ("retificacaoAltRecibo".equalsIgnoreCase(attributeName))
            this.retificacaoAltRecibo = (String) attributeValue;
        if ("sibsDiaMesCalcJuros".equalsIgnoreCase(attributeName))
            this.sibsDiaMesCalcJuros = (Long) attributeValue;
        if ("tableMoedasByCdMoedaId".equalsIgnoreCase(attributeName))
            this.tableMoedasByCdMoedaId = (Long) attributeValue;
        if ("tablePrecosByCdPrecoCId".equalsIgnoreCase(attributeName))
            this.tablePrecosByCdPrecoCId = (Long) attributeValue;
        if ("tipoitemVldDiv".equalsIgnoreCase(attributeName))
            this.tipoitemVldDiv = (String) attributeValue;
        if ("vldPrestVldDiv".equalsIgnoreCase(attributeName))
            this.vldPrestVldDiv = (String) attributeValue;
        if ("webDiaMesCalcJuros".equalsIgnoreCase(attributeName))
            this.webDiaMesCalcJuros = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, with id as the only key. Every caller, including
        // getPKFields, gets this same list object, so changes to it affect all instances.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the keys with commas and no spaces, giving "id" for the single-key list used here.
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
     * Forwards to ConfigCxaFieldAttributes, so the description field is decided by that class
     * alone.
     */
    public String getDescriptionField() {
        return ConfigCxaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCxa.getPKFieldList();
    }

    /**
     * False, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (ConfigCxa.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at contains, and dotted names go to the inherited
     * path parser. Otherwise null becomes "" and other values give their trimmed toString; for
     * example, a Character 'S' gives "S" and a Long 30 gives "30".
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
     * String settings are stored exactly as supplied by either setter path, with no trimming or
     * conversion of "" to null.
     */
    private String ativo;
    private String tituloPar;
    private String autoAtivaHistEmol;
    private String autoAtivaHistProp;
    /**
     * Long settings are null when unset. setAttributeFromString maps both null and "" text to
     * null, so an empty input never becomes zero.
     */
    private Long codeLectivoCorrente;
    /**
     * A reference to a ContaBanc bean. setAttributeFromString("contaBanc", text) creates a new one
     * with its id set from the text.
     */
    private pt.bratevex.alratro.model.data.cxa.ContaBanc contaBanc;
    private String contasObrgIfEmol;
    /**
     * Holds a single character or null. From text only the first character is kept (see
     * setAttributeFromString). justifAnulacao follows the same rule.
     */
    private Character criarEmolTransfInt;
    /**
     * Text is turned into a Date only through AttributeParser.toDate; this class does no date
     * parsing of its own.
     */
    private java.util.Date dateAnulacao;
    private Long diasAlertaNaoConsolidado;
    private Long emolTransfInterna;
    /**
     * The primary key: the only entry of pkFieldList and the value that getProxy and getInstance
     * look up.
     */
    private Long id;
    private String instModoRic;
    private Character justifAnulacao;
    private String limRecebTransBanc;
    private Long limiteDiasAlterReceb;
    private String limiteViasRecibos;
    private Long numberPrestPpagtoIncump;
    private Long numberPrestVldDiv;
    private String permiteSaldoConta;
    private String prazoPrescDivida;
    private String recalculoTotal;
    private String retificacaoAltRecibo;
    private Long sibsDiaMesCalcJuros;
    private pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume;
    /**
     * This reference and the separate Long tableMoedasByCdMoedaId are written independently by
     * every setter in this class. Nothing here copies one into the other, so the two can disagree.
     */
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedasByCdMoeda;
    private Long tableMoedasByCdMoedaId;
    private pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrdByMotivoAcrtEmol;
    private pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrdByMotivoCalcProp;
    private pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrdByMotivoPpagExpirado;
    /**
     * Kept only as a Long; this class holds no bean reference for it.
     */
    private Long tablePrecosByCdPrecoCId;
    private pt.bratevex.alratro.model.data.cxa.TableTipises tableTipises;
    private pt.bratevex.alratro.model.data.cxa.TableTippag tableTippag;
    private String tipoitemVldDiv;
    private String vldPrestVldDiv;
    private Long webDiaMesCalcJuros;
    /**
     * Shared by all instances and left null until getPKFieldList first builds it.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigCxa() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public ConfigCxa(Long id) {
        this.id = id;
    }

    public String getAtivo() {
        return this.ativo;
    }

    /**
     * Like every setter here, assigns the field and returns this so calls can be chained. For
     * example, new ConfigCxa(1L).setAtivo(a).setTituloPar(t) sets three fields in one expression.
     */
    public ConfigCxa setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigCxa setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public String getAutoAtivaHistEmol() {
        return this.autoAtivaHistEmol;
    }

    public ConfigCxa setAutoAtivaHistEmol(String autoAtivaHistEmol) {
        this.autoAtivaHistEmol = autoAtivaHistEmol;
        return this;
    }

    public String getAutoAtivaHistProp() {
        return this.autoAtivaHistProp;
    }

    public ConfigCxa setAutoAtivaHistProp(String autoAtivaHistProp) {
        this.autoAtivaHistProp = autoAtivaHistProp;
        return this;
    }

    public Long getCodeLectivoCorrente() {
        return this.codeLectivoCorrente;
    }

    public ConfigCxa setCodeLectivoCorrente(Long codeLectivoCorrente) {
        this.codeLectivoCorrente = codeLectivoCorrente;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.ContaBanc getContaBanc() {
        return this.contaBanc;
    }

    /**
     * Replaces the reference and touches no other field. By contrast, setAttribute("contaBanc.x",
     * v) changes the ContaBanc object already held here.
     */
    public ConfigCxa setContaBanc(pt.bratevex.alratro.model.data.cxa.ContaBanc contaBanc) {
        this.contaBanc = contaBanc;
        return this;
    }

    public String getContasObrgIfEmol() {
        return this.contasObrgIfEmol;
    }

    public ConfigCxa setContasObrgIfEmol(String contasObrgIfEmol) {
        this.contasObrgIfEmol = contasObrgIfEmol;
        return this;
    }

    public Character getCriarEmolTransfInt() {
        return this.criarEmolTransfInt;
    }

    public ConfigCxa setCriarEmolTransfInt(Character criarEmolTransfInt) {
        this.criarEmolTransfInt = criarEmolTransfInt;
        return this;
    }

    public java.util.Date getDateAnulacao() {
        return this.dateAnulacao;
    }

    public ConfigCxa setDateAnulacao(java.util.Date dateAnulacao) {
        this.dateAnulacao = dateAnulacao;
        return this;
    }

    public Long getDiasAlertaNaoConsolidado() {
        return this.diasAlertaNaoConsolidado;
    }

    public ConfigCxa setDiasAlertaNaoConsolidado(Long diasAlertaNaoConsolidado) {
        this.diasAlertaNaoConsolidado = diasAlertaNaoConsolidado;
        return this;
    }

    public Long getEmolTransfInterna() {
        return this.emolTransfInterna;
    }

    public ConfigCxa setEmolTransfInterna(Long emolTransfInterna) {
        this.emolTransfInterna = emolTransfInterna;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConfigCxa setId(Long id) {
        this.id = id;
        return this;
    }

    public String getInstModoRic() {
        return this.instModoRic;
    }

    public ConfigCxa setInstModoRic(String instModoRic) {
        this.instModoRic = instModoRic;
        return this;
    }

    public Character getJustifAnulacao() {
        return this.justifAnulacao;
    }

    public ConfigCxa setJustifAnulacao(Character justifAnulacao) {
        this.justifAnulacao = justifAnulacao;
        return this;
    }

    public String getLimRecebTransBanc() {
        return this.limRecebTransBanc;
    }

    public ConfigCxa setLimRecebTransBanc(String limRecebTransBanc) {
        this.limRecebTransBanc = limRecebTransBanc;
        return this;
    }

    public Long getLimiteDiasAlterReceb() {
        return this.limiteDiasAlterReceb;
    }

    public ConfigCxa setLimiteDiasAlterReceb(Long limiteDiasAlterReceb) {
        this.limiteDiasAlterReceb = limiteDiasAlterReceb;
        return this;
    }

    public String getLimiteViasRecibos() {
        return this.limiteViasRecibos;
    }

    public ConfigCxa setLimiteViasRecibos(String limiteViasRecibos) {
        this.limiteViasRecibos = limiteViasRecibos;
        return this;
    }

    public Long getNumberPrestPpagtoIncump() {
        return this.numberPrestPpagtoIncump;
    }

    public ConfigCxa setNumberPrestPpagtoIncump(Long numberPrestPpagtoIncump) {
        this.numberPrestPpagtoIncump = numberPrestPpagtoIncump;
        return this;
    }

    public Long getNumberPrestVldDiv() {
        return this.numberPrestVldDiv;
    }

    public ConfigCxa setNumberPrestVldDiv(Long numberPrestVldDiv) {
        this.numberPrestVldDiv = numberPrestVldDiv;
        return this;
    }

    public String getPermiteSaldoConta() {
        return this.permiteSaldoConta;
    }

    public ConfigCxa setPermiteSaldoConta(String permiteSaldoConta) {
        this.permiteSaldoConta = permiteSaldoConta;
        return this;
    }

    public String getPrazoPrescDivida() {
        return this.prazoPrescDivida;
    }

    public ConfigCxa setPrazoPrescDivida(String prazoPrescDivida) {
        this.prazoPrescDivida = prazoPrescDivida;
        return this;
    }

    public String getRecalculoTotal() {
        return this.recalculoTotal;
    }

    public ConfigCxa setRecalculoTotal(String recalculoTotal) {
        this.recalculoTotal = recalculoTotal;
        return this;
    }

    public String getRetificacaoAltRecibo() {
        return this.retificacaoAltRecibo;
    }

    public ConfigCxa setRetificacaoAltRecibo(String retificacaoAltRecibo) {
        this.retificacaoAltRecibo = retificacaoAltRecibo;
        return this;
    }

    public Long getSibsDiaMesCalcJuros() {
        return this.sibsDiaMesCalcJuros;
    }

    public ConfigCxa setSibsDiaMesCalcJuros(Long sibsDiaMesCalcJuros) {
        this.sibsDiaMesCalcJuros = sibsDiaMesCalcJuros;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEmolume getTableEmolume() {
        return this.tableEmolume;
    }

    public ConfigCxa setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume tableEmolume) {
        this.tableEmolume = tableEmolume;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedasByCdMoeda() {
        return this.tableMoedasByCdMoeda;
    }

    /**
     * The Long tableMoedasByCdMoedaId is left as it was.
     */
    public ConfigCxa setTableMoedasByCdMoeda(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedasByCdMoeda) {
        this.tableMoedasByCdMoeda = tableMoedasByCdMoeda;
        return this;
    }

    public Long getTableMoedasByCdMoedaId() {
        return this.tableMoedasByCdMoedaId;
    }

    /**
     * The TableMoedas reference is left as it was.
     */
    public ConfigCxa setTableMoedasByCdMoedaId(Long tableMoedasByCdMoedaId) {
        this.tableMoedasByCdMoedaId = tableMoedasByCdMoedaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd getTableMotivoCrdByMotivoAcrtEmol() {
        return this.tableMotivoCrdByMotivoAcrtEmol;
    }

    public ConfigCxa setTableMotivoCrdByMotivoAcrtEmol(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrdByMotivoAcrtEmol) {
        this.tableMotivoCrdByMotivoAcrtEmol = tableMotivoCrdByMotivoAcrtEmol;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd getTableMotivoCrdByMotivoCalcProp() {
        return this.tableMotivoCrdByMotivoCalcProp;
    }

    public ConfigCxa setTableMotivoCrdByMotivoCalcProp(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrdByMotivoCalcProp) {
        this.tableMotivoCrdByMotivoCalcProp = tableMotivoCrdByMotivoCalcProp;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMotivoCrd getTableMotivoCrdByMotivoPpagExpirado() {
        return this.tableMotivoCrdByMotivoPpagExpirado;
    }

    public ConfigCxa setTableMotivoCrdByMotivoPpagExpirado(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd tableMotivoCrdByMotivoPpagExpirado) {
        this.tableMotivoCrdByMotivoPpagExpirado = tableMotivoCrdByMotivoPpagExpirado;
        return this;
    }

    public Long getTablePrecosByCdPrecoCId() {
        return this.tablePrecosByCdPrecoCId;
    }

    /**
     * Writes the Long directly; no reference field backs it in this class.
     */
    public ConfigCxa setTablePrecosByCdPrecoCId(Long tablePrecosByCdPrecoCId) {
        this.tablePrecosByCdPrecoCId = tablePrecosByCdPrecoCId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableTipises getTableTipises() {
        return this.tableTipises;
    }

    /**
     * Replaces the reference. setAttributeFromString accepts only dotted names for tableTipises,
     * which change the object held here.
     */
    public ConfigCxa setTableTipises(pt.bratevex.alratro.model.data.cxa.TableTipises tableTipises) {
        this.tableTipises = tableTipises;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableTippag getTableTippag() {
        return this.tableTippag;
    }

    public ConfigCxa setTableTippag(pt.bratevex.alratro.model.data.cxa.TableTippag tableTippag) {
        this.tableTippag = tableTippag;
        return this;
    }

    public String getTipoitemVldDiv() {
        return this.tipoitemVldDiv;
    }

    public ConfigCxa setTipoitemVldDiv(String tipoitemVldDiv) {
        this.tipoitemVldDiv = tipoitemVldDiv;
        return this;
    }

    public String getVldPrestVldDiv() {
        return this.vldPrestVldDiv;
    }

    public ConfigCxa setVldPrestVldDiv(String vldPrestVldDiv) {
        this.vldPrestVldDiv = vldPrestVldDiv;
        return this;
    }

    public Long getWebDiaMesCalcJuros() {
        return this.webDiaMesCalcJuros;
    }

    public ConfigCxa setWebDiaMesCalcJuros(Long webDiaMesCalcJuros) {
        this.webDiaMesCalcJuros = webDiaMesCalcJuros;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists the 28 scalar fields in the same order as Fields.values(), but none of the eight
        // references. Two objects that differ only in a reference therefore print alike apart from
        // the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.AUTOATIVAHISTEMOL).append("='").append(getAutoAtivaHistEmol()).append("' ");
        buffer.append(Fields.AUTOATIVAHISTPROP).append("='").append(getAutoAtivaHistProp()).append("' ");
        buffer.append(Fields.CODELECTIVOCORRENTE).append("='").append(getCodeLectivoCorrente()).append("' ");
        buffer.append(Fields.CONTASOBRGIFEMOL).append("='").append(getContasObrgIfEmol()).append("' ");
        buffer.append(Fields.CRIAREMOLTRANSFINT).append("='").append(getCriarEmolTransfInt()).append("' ");
        buffer.append(Fields.DATEANULACAO).append("='").append(getDateAnulacao()).append("' ");
        buffer.append(Fields.DIASALERTANAOCONSOLIDADO).append("='").append(getDiasAlertaNaoConsolidado()).append("' ");
        buffer.append(Fields.EMOLTRANSFINTERNA).append("='").append(getEmolTransfInterna()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.INSTMODORIC).append("='").append(getInstModoRic()).append("' ");
        buffer.append(Fields.JUSTIFANULACAO).append("='").append(getJustifAnulacao()).append("' ");
        buffer.append(Fields.LIMRECEBTRANSBANC).append("='").append(getLimRecebTransBanc()).append("' ");
        buffer.append(Fields.LIMITEDIASALTERRECEB).append("='").append(getLimiteDiasAlterReceb()).append("' ");
        buffer.append(Fields.LIMITEVIASRECIBOS).append("='").append(getLimiteViasRecibos()).append("' ");
        buffer.append(Fields.NUMBERPRESTPPAGTOINCUMP).append("='").append(getNumberPrestPpagtoIncump()).append("' ");
        buffer.append(Fields.NUMBERPRESTVLDDIV).append("='").append(getNumberPrestVldDiv()).append("' ");
        buffer.append(Fields.PERMITESALDOCONTA).append("='").append(getPermiteSaldoConta()).append("' ");
        buffer.append(Fields.PRAZOPRESCDIVIDA).append("='").append(getPrazoPrescDivida()).append("' ");
        buffer.append(Fields.RECALCULOTOTAL).append("='").append(getRecalculoTotal()).append("' ");
        buffer.append(Fields.RETIFICACAOALTRECIBO).append("='").append(getRetificacaoAltRecibo()).append("' ");
        buffer.append(Fields.SIBSDIAMESCALCJUROS).append("='").append(getSibsDiaMesCalcJuros()).append("' ");
        buffer.append(Fields.TABLEMOEDASBYCDMOEDAID).append("='").append(getTableMoedasByCdMoedaId()).append("' ");
        buffer.append(Fields.TABLEPRECOSBYCDPRECOCID).append("='").append(getTablePrecosByCdPrecoCId()).append("' ");
        buffer.append(Fields.TIPOITEMVLDDIV).append("='").append(getTipoitemVldDiv()).append("' ");
        buffer.append(Fields.VLDPRESTVLDDIV).append("='").append(getVldPrestVldDiv()).append("' ");
        buffer.append(Fields.WEBDIAMESCALCJUROS).append("='").append(getWebDiaMesCalcJuros()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of equals(Object), so collections do not use it. It compares
     * the full toString text, hash code included, and a null argument throws NullPointerException.
     */
    public boolean equals(ConfigCxa other) {
        return toString().equals(other.toString());
    }

    /**
     * Handles dotted names first, then whole-reference names, then scalars. A name can fall into
     * at most one of these groups, so the order does not change the result. Unmatched names change
     * nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("contaBanc.")) {
            if (this.contaBanc == null)
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            // split with limit 2 keeps everything after the first dot. For example,
            // "contaBanc.a.b" sends "a.b" to ContaBanc's own setAttributeFromString, creating the
            // ContaBanc first if it is null.
            this.contaBanc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEmolume.")) {
            if (this.tableEmolume == null)
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
            this.tableEmolume.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedasByCdMoeda.")) {
            if (this.tableMoedasByCdMoeda == null)
                this.tableMoedasByCdMoeda = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedasByCdMoeda.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMotivoCrdByMotivoAcrtEmol.")) {
            if (this.tableMotivoCrdByMotivoAcrtEmol == null)
                this.tableMotivoCrdByMotivoAcrtEmol = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrdByMotivoAcrtEmol.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMotivoCrdByMotivoCalcProp.")) {
            if (this.tableMotivoCrdByMotivoCalcProp == null)
                this.tableMotivoCrdByMotivoCalcProp = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrdByMotivoCalcProp.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMotivoCrdByMotivoPpagExpirado.")) {
            if (this.tableMotivoCrdByMotivoPpagExpirado == null)
                this.tableMotivoCrdByMotivoPpagExpirado = new pt.bratevex.alratro.model.data.cxa.TableMotivoCrd();
            this.tableMotivoCrdByMotivoPpagExpirado.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipises.")) {
            if (this.tableTipises == null)
                this.tableTipises = new pt.bratevex.alratro.model.data.cxa.TableTipises();
            this.tableTipises.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTippag.")) {
            if (this.tableTippag == null)
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            this.tableTippag.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "contaBanc" value is taken as the referenced row's id. A new ContaBanc is
        // created with that id set from the text, replacing any earlier object. Null or "" clears
        // the reference.
        if ("contaBanc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contaBanc = null;
            else {
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
                this.contaBanc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEmolume".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEmolume = null;
            else {
                // The text is stored under codeEmolume in a new TableEmolume. The next two blocks
                // do the same with codeMoeda for TableMoedas and codeTippag for TableTippag.
                this.tableEmolume = new pt.bratevex.alratro.model.data.cxa.TableEmolume();
                this.tableEmolume.setAttributeFromString("codeEmolume", attributeValue);
            }
        }
        if ("tableMoedasByCdMoeda".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedasByCdMoeda = null;
            else {
                this.tableMoedasByCdMoeda = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedasByCdMoeda.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        if ("tableTippag".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTippag = null;
            else {
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
                this.tableTippag.setAttributeFromString("codeTippag", attributeValue);
            }
        }
        // Strings are assigned untouched, so " S " keeps its spaces and "" stays "".
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("autoAtivaHistEmol".equalsIgnoreCase(attributeName))
            this.autoAtivaHistEmol = attributeValue;
        if ("autoAtivaHistProp".equalsIgnoreCase(attributeName))
            this.autoAtivaHistProp = attributeValue;
        // Null or "" gives null; other text is trimmed and parsed. For example, " 30 " gives 30L.
        // "abc", a blank " " that trims to empty, or digits beyond the Long range all throw
        // NumberFormatException. The other Long fields below use the same rule.
        if ("codeLectivoCorrente".equalsIgnoreCase(attributeName))
            this.codeLectivoCorrente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("contasObrgIfEmol".equalsIgnoreCase(attributeName))
            this.contasObrgIfEmol = attributeValue;
        // Keeps only the first character, with no trimming. "Sim" becomes 'S', while " S" becomes
        // a space.
        if ("criarEmolTransfInt".equalsIgnoreCase(attributeName))
            this.criarEmolTransfInt = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Null or "" gives null. Any other text is passed to AttributeParser.toDate, so accepted
        // formats and failure behaviour are set by that parser.
        if ("dateAnulacao".equalsIgnoreCase(attributeName))
            this.dateAnulacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("diasAlertaNaoConsolidado".equalsIgnoreCase(attributeName))
            this.diasAlertaNaoConsolidado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("emolTransfInterna".equalsIgnoreCase(attributeName))
            this.emolTransfInterna = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The key follows the same null, empty and parse rules as the other Long fields.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("instModoRic".equalsIgnoreCase(attributeName))
            this.instModoRic = attributeValue;
        if ("justifAnulacao".equalsIgnoreCase(attributeName))
            this.justifAnulacao = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("limRecebTransBanc".equalsIgnoreCase(attributeName))
            this.limRecebTransBanc = attributeValue;
        if ("limiteDiasAlterReceb".equalsIgnoreCase(attributeName))
            this.limiteDiasAlterReceb = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("limiteViasRecibos".equalsIgnoreCase(attributeName))
            this.limiteViasRecibos = attributeValue;
        if ("numberPrestPpagtoIncump".equalsIgnoreCase(attributeName))
            this.numberPrestPpagtoIncump = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberPrestVldDiv".equalsIgnoreCase(attributeName))
            this.numberPrestVldDiv = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("permiteSaldoConta".equalsIgnoreCase(attributeName))
            this.permiteSaldoConta = attributeValue;
        if ("prazoPrescDivida".equalsIgnoreCase(attributeName))
            this.prazoPrescDivida = attributeValue;
        if ("recalculoTotal".equalsIgnoreCase(attributeName))
            this.recalculoTotal = attributeValue;
        if ("retificacaoAltRecibo".equalsIgnoreCase(attributeName))
            this.retificacaoAltRecibo = attributeValue;
        if ("sibsDiaMesCalcJuros".equalsIgnoreCase(attributeName))
            this.sibsDiaMesCalcJuros = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableMoedasByCdMoedaId".equalsIgnoreCase(attributeName))
            this.tableMoedasByCdMoedaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tablePrecosByCdPrecoCId".equalsIgnoreCase(attributeName))
            this.tablePrecosByCdPrecoCId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoitemVldDiv".equalsIgnoreCase(attributeName))
            this.tipoitemVldDiv = attributeValue;
        if ("vldPrestVldDiv".equalsIgnoreCase(attributeName))
            this.vldPrestVldDiv = attributeValue;
        if ("webDiaMesCalcJuros".equalsIgnoreCase(attributeName))
            this.webDiaMesCalcJuros = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current-context session of the alratro factory, the same one the static
        // loaders below use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Returns Hibernate's load result, which may be an uninitialised proxy. No query need run now,
     * and a missing row shows up only when the proxy is first used. A null id returns null without
     * reaching Hibernate.
     */
    public static ConfigCxa getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigCxa) session.load(ConfigCxa.class, id);
    }

    /**
     * Uses the current session. If no transaction is active, it begins one around the load and
     * commits it; a transaction the caller already started is left open for the caller to finish.
     */
    public static ConfigCxa getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // As with the Session overload, the object returned may still be a proxy whose fields have
        // not been fetched yet.
        ConfigCxa result = (ConfigCxa) session.load(ConfigCxa.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, session.get resolves the row now, from the session or the database, and
     * returns null when no row has that id.
     */
    public static ConfigCxa getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigCxa) session.get(ConfigCxa.class, id);
    }

    /**
     * Applies the same transaction handling as getProxy(Long): it begins and commits only when the
     * current session has no active transaction.
     */
    public static ConfigCxa getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCxa result = (ConfigCxa) session.get(ConfigCxa.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
