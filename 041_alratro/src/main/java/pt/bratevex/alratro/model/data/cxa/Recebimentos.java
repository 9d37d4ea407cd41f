/*
 * Represents one row mapped through Hibernate on the "alratro" session factory. Each row has a
 * composite RecebimentosId key, text, code, date and decimal columns, Long *ProxyFromId columns,
 * and references to nine related beans. A name-driven API lets generic code read attributes,
 * assign objects, parse strings and build criteria paths. Dotted names such as
 * "tableMoedas.codeMoeda" are forwarded to the related bean, which is created first when absent.
 * The static getProxy and getInstance helpers fetch a row by key, opening and committing a
 * transaction only when the current session has none active.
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
 * Bean with relations and attributes definitions for the table Recebimentos,
 * hibernate sessionFactory alratro.
 *
 **/
public class Recebimentos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Recebimentos>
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
         * Name constants. The first block lists the 23 scalar columns that values() returns; the
         * later block holds the relation names, the key property name and two further names.
         */
        public static final String CODEEXPORTADOA = "codeExportadoA";
        public static final String CODEEXPORTADOR = "codeExportadoR";
        public static final String CODEIMPRESSO = "codeImpresso";
        public static final String CODEMOEDAREF = "codeMoedaRef";
        public static final String CONTABANCPROXYFROMID = "contaBancProxyFromId";
        public static final String DATEANULACAO = "dateAnulacao";
        public static final String DATEAUTOMATICA = "dateAutomatica";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DATEDATAVALOR = "dateDataValor";
        public static final String DATERECEBIMENTO = "dateRecebimento";
        public static final String DESCREFERENCIA = "descReferencia";
        public static final String DEVOLVIDO = "devolvido";
        public static final String HORA = "hora";
        public static final String IFINANCEIRAID = "ifinanceiraId";
        public static final String IFINANCEIRAPROXYFROMID = "ifinanceiraProxyFromId";
        public static final String REEMBOLSADO = "reembolsado";
        public static final String TABLEBALCAOPROXYFROMID = "tableBalcaoProxyFromId";
        public static final String TABLEENTBANCPROXYFROMID = "tableEntbancProxyFromId";
        public static final String TABLEMEIOSRECEPPROXYFROMID = "tableMeiosrecepProxyFromId";
        public static final String TABLEMOEDASPROXYFROMID = "tableMoedasProxyFromId";
        public static final String TABLETIPPAGID = "tableTippagId";
        public static final String VLRECEBIDO = "vlRecebido";
        public static final String VLRECEBIDOREF = "vlRecebidoRef";
        /**
         * The constants from CONTABANC down are not included in values(), so toString and any
         * caller that iterates values() skip relations, the key and these last names.
         */
        public static final String CONTABANC = "contaBanc";
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String GUIASDEPOSITO = "guiasDeposito";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEBALCAO = "tableBalcao";
        public static final String TABLEENTBANC = "tableEntbanc";
        public static final String TABLEMEIOSRECEP = "tableMeiosrecep";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String TABLETIPPAG = "tableTippag";
        public static final String ID = "id";
        public static final String NUMBERCONTA = "numberConta";
        public static final String NUMBERRECEBIMENTO = "numberRecebimento";

        /**
         * Builds a fresh list of the 23 scalar column names on each call, in declaration order, so
         * a caller may modify it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEXPORTADOA);
            _fields.add(CODEEXPORTADOR);
            _fields.add(CODEIMPRESSO);
            _fields.add(CODEMOEDAREF);
            _fields.add(CONTABANCPROXYFROMID);
            _fields.add(DATEANULACAO);
            _fields.add(DATEAUTOMATICA);
            _fields.add(DATECRIACAO);
            _fields.add(DATEDATAVALOR);
            _fields.add(DATERECEBIMENTO);
            _fields.add(DESCREFERENCIA);
            _fields.add(DEVOLVIDO);
            _fields.add(HORA);
            _fields.add(IFINANCEIRAID);
            _fields.add(IFINANCEIRAPROXYFROMID);
            _fields.add(REEMBOLSADO);
            _fields.add(TABLEBALCAOPROXYFROMID);
            _fields.add(TABLEENTBANCPROXYFROMID);
            _fields.add(TABLEMEIOSRECEPPROXYFROMID);
            _fields.add(TABLEMOEDASPROXYFROMID);
            _fields.add(TABLETIPPAGID);
            _fields.add(VLRECEBIDO);
            _fields.add(VLRECEBIDOREF);
            return _fields;
        }
    }

    /**
     * Shared by all instances. getDefinitions returns it, and every HibernateDataSet made by
     * getDataSetInstance receives it.
     */
    public static RecebimentosFieldAttributes FieldAttributes = new RecebimentosFieldAttributes();

    @Override
    public RecebimentosFieldAttributes getDefinitions() {
        return Recebimentos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix this helper was created with; FK() passes null, giving paths
         * rooted at Recebimentos.
         */
        public Relations(String currentPath) {
            super(Recebimentos.this, currentPath);
        }

        /**
         * Each relation accessor creates a blank bean of the related class only so it can
         * instantiate that class's inner Relations. It hands over this helper's path extended by
         * the relation name through buildPath. Calls therefore chain: FK().tableMoedas() continues
         * into TableMoedas attributes under the "tableMoedas" segment.
         */
        public RecebimentosId.Relations id() {
            RecebimentosId c = new RecebimentosId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID() returns the path of the key as a whole, whereas id() continues into the individual
         * key parts through RecebimentosId.Relations.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.ContaBanc.Relations contaBanc() {
            pt.bratevex.alratro.model.data.cxa.ContaBanc c = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            return c.new Relations(buildPath("contaBanc"));
        }

        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        public pt.bratevex.alratro.model.data.cxa.GuiasDeposito.Relations guiasDeposito() {
            pt.bratevex.alratro.model.data.cxa.GuiasDeposito c = new pt.bratevex.alratro.model.data.cxa.GuiasDeposito();
            return c.new Relations(buildPath("guiasDeposito"));
        }

        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableBalcao.Relations tableBalcao() {
            pt.bratevex.alratro.model.data.cxa.TableBalcao c = new pt.bratevex.alratro.model.data.cxa.TableBalcao();
            return c.new Relations(buildPath("tableBalcao"));
        }

        /**
         * TableEntbanc is the only related class taken from the data.alratro package instead of
         * data.cxa.
         */
        public pt.bratevex.alratro.model.data.alratro.TableEntbanc.Relations tableEntbanc() {
            pt.bratevex.alratro.model.data.alratro.TableEntbanc c = new pt.bratevex.alratro.model.data.alratro.TableEntbanc();
            return c.new Relations(buildPath("tableEntbanc"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMeiosrecep.Relations tableMeiosrecep() {
            pt.bratevex.alratro.model.data.cxa.TableMeiosrecep c = new pt.bratevex.alratro.model.data.cxa.TableMeiosrecep();
            return c.new Relations(buildPath("tableMeiosrecep"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableTippag.Relations tableTippag() {
            pt.bratevex.alratro.model.data.cxa.TableTippag c = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            return c.new Relations(buildPath("tableTippag"));
        }

        /**
         * Each attribute accessor applies buildPath to the exact stored property name. They cover
         * the same 23 names as Fields.values() and none of the relations.
         */
        public String CODEEXPORTADOA() {
            return buildPath("codeExportadoA");
        }

        public String CODEEXPORTADOR() {
            return buildPath("codeExportadoR");
        }

        public String CODEIMPRESSO() {
            return buildPath("codeImpresso");
        }

        public String CODEMOEDAREF() {
            return buildPath("codeMoedaRef");
        }

        public String CONTABANCPROXYFROMID() {
            return buildPath("contaBancProxyFromId");
        }

        public String DATEANULACAO() {
            return buildPath("dateAnulacao");
        }

        public String DATEAUTOMATICA() {
            return buildPath("dateAutomatica");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DATEDATAVALOR() {
            return buildPath("dateDataValor");
        }

        public String DATERECEBIMENTO() {
            return buildPath("dateRecebimento");
        }

        public String DESCREFERENCIA() {
            return buildPath("descReferencia");
        }

        public String DEVOLVIDO() {
            return buildPath("devolvido");
        }

        public String HORA() {
            return buildPath("hora");
        }

        public String IFINANCEIRAID() {
            return buildPath("ifinanceiraId");
        }

        public String IFINANCEIRAPROXYFROMID() {
            return buildPath("ifinanceiraProxyFromId");
        }

        public String REEMBOLSADO() {
            return buildPath("reembolsado");
        }

        public String TABLEBALCAOPROXYFROMID() {
            return buildPath("tableBalcaoProxyFromId");
        }

        public String TABLEENTBANCPROXYFROMID() {
            return buildPath("tableEntbancProxyFromId");
        }

        public String TABLEMEIOSRECEPPROXYFROMID() {
            return buildPath("tableMeiosrecepProxyFromId");
        }

        public String TABLEMOEDASPROXYFROMID() {
            return buildPath("tableMoedasProxyFromId");
        }

        public String TABLETIPPAGID() {
            return buildPath("tableTippagId");
        }

        public String VLRECEBIDO() {
            return buildPath("vlRecebido");
        }

        public String VLRECEBIDOREF() {
            return buildPath("vlRecebidoRef");
        }

    }

    /**
     * Exists only because Relations is an inner class, so FK() needs an enclosing object to create
     * it from.
     */
    private static Recebimentos dummyObj = new Recebimentos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Recebimentos> getDataSet() {
        return Recebimentos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Recebimentos> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call from the class, the named session factory,
        // the comma-joined key names and the shared FieldAttributes. The key-name list is filled
        // on first use through getPKFieldListAsString.
        return new HibernateDataSet(Recebimentos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively against every instance field, including id and the related
     * beans, and returns the raw field. It returns null both for an unset field and for a name
     * that matches nothing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeExportadoA".equalsIgnoreCase(attributeName))
            return this.codeExportadoA;
        if ("codeExportadoR".equalsIgnoreCase(attributeName))
            return this.codeExportadoR;
        if ("codeImpresso".equalsIgnoreCase(attributeName))
            return this.codeImpresso;
        if ("codeMoedaRef".equalsIgnoreCase(attributeName))
            return this.codeMoedaRef;
        if ("contaBanc".equalsIgnoreCase(attributeName))
            return this.contaBanc;
        if ("contaBancProxyFromId".equalsIgnoreCase(attributeName))
            return this.contaBancProxyFromId;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("dateAnulacao".equalsIgnoreCase(attributeName))
            return this.dateAnulacao;
        if ("dateAutomatica".equalsIgnoreCase(attributeName))
            return this.dateAutomatica;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateDataValor".equalsIgnoreCase(attributeName))
            return this.dateDataValor;
        if ("dateRecebimento".equalsIgnoreCase(attributeName))
            return this.dateRecebimento;
        if ("descReferencia".equalsIgnoreCase(attributeName))
            return this.descReferencia;
        if ("devolvido".equalsIgnoreCase(attributeName))
            return this.devolvido;
        if ("guiasDeposito".equalsIgnoreCase(attributeName))
            return this.guiasDeposito;
        if ("hora".equalsIgnoreCase(attributeName))
            return this.hora;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            return this.ifinanceiraId;
        if ("ifinanceiraProxyFromId".equalsIgnoreCase(attributeName))
            return this.ifinanceiraProxyFromId;
        if ("reembolsado".equalsIgnoreCase(attributeName))
            return this.reembolsado;
        if ("tableBalcao".equalsIgnoreCase(attributeName))
            return this.tableBalcao;
        if ("tableBalcaoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableBalcaoProxyFromId;
        if ("tableEntbanc".equalsIgnoreCase(attributeName))
            return this.tableEntbanc;
        if ("tableEntbancProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableEntbancProxyFromId;
        if ("tableMeiosrecep".equalsIgnoreCase(attributeName))
            return this.tableMeiosrecep;
        if ("tableMeiosrecepProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableMeiosrecepProxyFromId;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableMoedasProxyFromId;
        if ("tableTippag".equalsIgnoreCase(attributeName))
            return this.tableTippag;
        if ("tableTippagId".equalsIgnoreCase(attributeName))
            return this.tableTippagId;
        if ("vlRecebido".equalsIgnoreCase(attributeName))
            return this.vlRecebido;
        if ("vlRecebidoRef".equalsIgnoreCase(attributeName))
            return this.vlRecebidoRef;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The branches are independent ifs, not else-ifs, so every branch is tested for each call.
        // Exact names match case-insensitively and assign the object after a cast; dotted names
        // match case-sensitively by prefix. A null name matches nothing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.RecebimentosId) attributeValue;
        // A dotted name is split at its first dot only: the regex escape is needed because split
        // takes a pattern, and limit 2 keeps the rest whole. So "id.x" hands "x" to the key,
        // creating an empty RecebimentosId first if none is set. A deeper name such as
        // "contaBanc.a.b" passes "a.b" on for the related bean to resolve.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.RecebimentosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contaBanc".equalsIgnoreCase(attributeName))
            this.contaBanc = (pt.bratevex.alratro.model.data.cxa.ContaBanc) attributeValue;
        if (attributeName != null && attributeName.startsWith("contaBanc.")) {
            if (this.contaBanc == null)
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            this.contaBanc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("guiasDeposito".equalsIgnoreCase(attributeName))
            this.guiasDeposito = (pt.bratevex.alratro.model.data.cxa.GuiasDeposito) attributeValue;
        if (attributeName != null && attributeName.startsWith("guiasDeposito.")) {
            if (this.guiasDeposito == null)
                this.guiasDeposito = new pt.bratevex.alratro.model.data.cxa.GuiasDeposito();
            this.guiasDeposito.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableBalcao".equalsIgnoreCase(attributeName))
            this.tableBalcao = (pt.bratevex.alratro.model.data.cxa.TableBalcao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableBalcao.")) {
            if (this.tableBalcao == null)
                this.tableBalcao = new pt.bratevex.alratro.model.data.cxa.TableBalcao();
            this.tableBalcao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntbanc".equalsIgnoreCase(attributeName))
            this.tableEntbanc = (pt.bratevex.alratro.model.data.alratro.TableEntbanc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntbanc.")) {
            if (this.tableEntbanc == null)
                this.tableEntbanc = new pt.bratevex.alratro.model.data.alratro.TableEntbanc();
            this.tableEntbanc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMeiosrecep".equalsIgnoreCase(attributeName))
            this.tableMeiosrecep = (pt.bratevex.alratro.model.data.cxa.TableMeiosrecep) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMeiosrecep.")) {
            if (this.tableMeiosrecep == null)
                this.tableMeiosrecep = new pt.bratevex.alratro.model.data.cxa.TableMeiosrecep();
            this.tableMeiosrecep.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTippag".equalsIgnoreCase(attributeName))
            this.tableTippag = (pt.bratevex.alratro.model.data.cxa.TableTippag) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTippag.")) {
            if (this.tableTippag == null)
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            this.tableTippag.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar branches cast the value to the field's type, so a value of another type throws
        // ClassCastException, while null clears the field.
        if ("codeExportadoA".equalsIgnoreCase(attributeName))
            this.codeExportadoA = (String) attributeValue;
        if ("codeExportadoR".equalsIgnoreCase(attributeName))
            this.codeExportadoR = (String) attributeValue;
        if ("codeImpresso".equalsIgnoreCase(attributeName))
            this.codeImpresso = (Character) attributeValue;
        if ("codeMoedaRef".equalsIgnoreCase(attributeName))
            this.codeMoedaRef = (Long) attributeValue;
        // Assigns only the Long; contaBanc is not rebuilt, unlike setContaBancProxyFromId.
        if ("contaBancProxyFromId".equalsIgnoreCase(attributeName))
            this.contaBancProxyFromId = (Long) attributeValue;
        if ("dateAnulacao".equalsIgnoreCase(attributeName))
            this.dateAnulacao = (java.util.Date) attributeValue;
        if ("dateAutomatica".equalsIgnoreCase(attributeName))
            this.dateAutomatica = (java.util.Date) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("dateDataValor".equalsIgnoreCase(attributeName))
            this.dateDataValor = (java.util.Date) attributeValue;
        if ("dateRecebimento".equalsIgnoreCase(attributeName))
            this.dateRecebimento = (java.util.Date) attributeValue;
        if ("descReferencia".equalsIgnoreCase(attributeName))
            this.descReferencia = (String) attributeValue;
        if ("devolvido".equalsIgnoreCase(attributeName))
            this.devolvido = (String) attributeValue;
        if ("hora".equalsIgnoreCase(attributeName))
            this.hora = (String) attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = (Long) attributeValue;
        if ("ifinanceiraProxyFromId".equalsIgnoreCase(attributeName))
            this.ifinanceiraProxyFromId = (Long) attributeValue;
        if ("reembolsado".equalsIgnoreCase(attributeName))
            this.reembolsado = (String) attributeValue;
        if ("tableBalcaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableBalcaoProxyFromId = (Long) attributeValue;
        if ("tableEntbancProxyFromId".equalsIgnoreCase(attributeName))
            this.tableEntbancProxyFromId = (Long) attributeValue;
        if ("tableMeiosrecepProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMeiosrecepProxyFromId = (Long) attributeValue;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = (Long) attributeValue;
        if ("tableTippagId".equalsIgnoreCase(attributeName))
            this.tableTippagId = (Long) attributeValue;
        if ("vlRecebido".equalsIgnoreCase(attributeName))
            this.vlRecebido = (java.math.BigDecimal) attributeValue;
        if ("vlRecebidoRef".equalsIgnoreCase(attributeName))
            this.vlRecebidoRef = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, by copying RecebimentosId.Fields.values(), so the key
        // names and their order follow that class. The same mutable list is then returned to every
        // caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : RecebimentosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joined without spaces: key names a and b give "a,b". getPKFieldList is called at
        // each step, taking the class lock each time.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return RecebimentosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Recebimentos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when RecebimentosId lists more than one key name.
        return (Recebimentos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It joins each key part's
        // string in RecebimentosId.Fields order with ':', the same layout that
        // setAttributeFromString("id") splits. With no id set, every part is empty and only the
        // separators remain.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : RecebimentosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go through the bean path parser. Plain names read the attribute,
        // mapping null to "" and trimming the text of any other value.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key used by getProxy and getInstance. setAttribute and setAttributeFromString
     * build or replace it through "id" and "id." names.
     */
    private RecebimentosId id;
    private String codeExportadoA;
    private String codeExportadoR;
    /**
     * When parsed from text, only the first character is kept.
     */
    private Character codeImpresso;
    private Long codeMoedaRef;
    /**
     * Several relations are held twice, as a bean field and as a Long *ProxyFromId field. Only the
     * contaBanc and tableMoedas setters derive the bean from the Long.
     */
    private pt.bratevex.alratro.model.data.cxa.ContaBanc contaBanc;
    private Long contaBancProxyFromId;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private java.util.Date dateAnulacao;
    private java.util.Date dateAutomatica;
    private java.util.Date dateCriacao;
    private java.util.Date dateDataValor;
    private java.util.Date dateRecebimento;
    private String descReferencia;
    private String devolvido;
    private pt.bratevex.alratro.model.data.cxa.GuiasDeposito guiasDeposito;
    private String hora;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private Long ifinanceiraId;
    private Long ifinanceiraProxyFromId;
    private String reembolsado;
    private pt.bratevex.alratro.model.data.cxa.TableBalcao tableBalcao;
    private Long tableBalcaoProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TableEntbanc tableEntbanc;
    private Long tableEntbancProxyFromId;
    private pt.bratevex.alratro.model.data.cxa.TableMeiosrecep tableMeiosrecep;
    private Long tableMeiosrecepProxyFromId;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private Long tableMoedasProxyFromId;
    private pt.bratevex.alratro.model.data.cxa.TableTippag tableTippag;
    private Long tableTippagId;
    private java.math.BigDecimal vlRecebido;
    private java.math.BigDecimal vlRecebidoRef;
    private static java.util.List<String> pkFieldList;

    public Recebimentos() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Recebimentos(RecebimentosId id) {
        this.id = id;
    }

    public RecebimentosId getId() {
        return this.id;
    }

    public Recebimentos setId(RecebimentosId id) {
        // Setters return this so calls can be chained, as in new
        // Recebimentos().setId(k).setHora(h).
        this.id = id;
        return this;
    }

    public String getCodeExportadoA() {
        return this.codeExportadoA;
    }

    public Recebimentos setCodeExportadoA(String codeExportadoA) {
        this.codeExportadoA = codeExportadoA;
        return this;
    }

    public String getCodeExportadoR() {
        return this.codeExportadoR;
    }

    public Recebimentos setCodeExportadoR(String codeExportadoR) {
        this.codeExportadoR = codeExportadoR;
        return this;
    }

    public Character getCodeImpresso() {
        return this.codeImpresso;
    }

    public Recebimentos setCodeImpresso(Character codeImpresso) {
        this.codeImpresso = codeImpresso;
        return this;
    }

    public Long getCodeMoedaRef() {
        return this.codeMoedaRef;
    }

    public Recebimentos setCodeMoedaRef(Long codeMoedaRef) {
        this.codeMoedaRef = codeMoedaRef;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.ContaBanc getContaBanc() {
        return this.contaBanc;
    }

    public Recebimentos setContaBanc(pt.bratevex.alratro.model.data.cxa.ContaBanc contaBanc) {
        this.contaBanc = contaBanc;
        return this;
    }

    public Long getContaBancProxyFromId() {
        return this.contaBancProxyFromId;
    }

    /**
     * Replaces contaBanc with a new ContaBanc built from the id, discarding any bean set before
     * along with its attributes. A null id clears both fields. For example,
     * setContaBancProxyFromId(7L) stores 7 and sets contaBanc to new ContaBanc(7L).
     */
    public Recebimentos setContaBancProxyFromId(Long contaBancProxyFromId) {
        this.contaBancProxyFromId = contaBancProxyFromId;
        this.contaBanc = contaBancProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.ContaBanc(contaBancProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public Recebimentos setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public java.util.Date getDateAnulacao() {
        return this.dateAnulacao;
    }

    public Recebimentos setDateAnulacao(java.util.Date dateAnulacao) {
        this.dateAnulacao = dateAnulacao;
        return this;
    }

    public java.util.Date getDateAutomatica() {
        return this.dateAutomatica;
    }

    public Recebimentos setDateAutomatica(java.util.Date dateAutomatica) {
        this.dateAutomatica = dateAutomatica;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public Recebimentos setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.util.Date getDateDataValor() {
        return this.dateDataValor;
    }

    public Recebimentos setDateDataValor(java.util.Date dateDataValor) {
        this.dateDataValor = dateDataValor;
        return this;
    }

    public java.util.Date getDateRecebimento() {
        return this.dateRecebimento;
    }

    public Recebimentos setDateRecebimento(java.util.Date dateRecebimento) {
        this.dateRecebimento = dateRecebimento;
        return this;
    }

    public String getDescReferencia() {
        return this.descReferencia;
    }

    public Recebimentos setDescReferencia(String descReferencia) {
        this.descReferencia = descReferencia;
        return this;
    }

    public String getDevolvido() {
        return this.devolvido;
    }

    public Recebimentos setDevolvido(String devolvido) {
        this.devolvido = devolvido;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.GuiasDeposito getGuiasDeposito() {
        return this.guiasDeposito;
    }

    public Recebimentos setGuiasDeposito(pt.bratevex.alratro.model.data.cxa.GuiasDeposito guiasDeposito) {
        this.guiasDeposito = guiasDeposito;
        return this;
    }

    public String getHora() {
        return this.hora;
    }

    public Recebimentos setHora(String hora) {
        this.hora = hora;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public Recebimentos setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getIfinanceiraId() {
        return this.ifinanceiraId;
    }

    /**
     * ifinanceiraId is separate from both ifinanceiraProxyFromId and the ifinanceira bean; setting
     * it changes neither.
     */
    public Recebimentos setIfinanceiraId(Long ifinanceiraId) {
        this.ifinanceiraId = ifinanceiraId;
        return this;
    }

    public Long getIfinanceiraProxyFromId() {
        return this.ifinanceiraProxyFromId;
    }

    /**
     * Stores the Long only; ifinanceira and ifinanceiraId are left as they are.
     */
    public Recebimentos setIfinanceiraProxyFromId(Long ifinanceiraProxyFromId) {
        this.ifinanceiraProxyFromId = ifinanceiraProxyFromId;
        return this;
    }

    public String getReembolsado() {
        return this.reembolsado;
    }

    public Recebimentos setReembolsado(String reembolsado) {
        this.reembolsado = reembolsado;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableBalcao getTableBalcao() {
        return this.tableBalcao;
    }

    public Recebimentos setTableBalcao(pt.bratevex.alratro.model.data.cxa.TableBalcao tableBalcao) {
        this.tableBalcao = tableBalcao;
        return this;
    }

    public Long getTableBalcaoProxyFromId() {
        return this.tableBalcaoProxyFromId;
    }

    /**
     * Stores the Long only; unlike the contaBanc and tableMoedas variants, tableBalcao is left
     * unchanged.
     */
    public Recebimentos setTableBalcaoProxyFromId(Long tableBalcaoProxyFromId) {
        this.tableBalcaoProxyFromId = tableBalcaoProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableEntbanc getTableEntbanc() {
        return this.tableEntbanc;
    }

    public Recebimentos setTableEntbanc(pt.bratevex.alratro.model.data.alratro.TableEntbanc tableEntbanc) {
        this.tableEntbanc = tableEntbanc;
        return this;
    }

    public Long getTableEntbancProxyFromId() {
        return this.tableEntbancProxyFromId;
    }

    /**
     * Stores the Long only; tableEntbanc is left unchanged.
     */
    public Recebimentos setTableEntbancProxyFromId(Long tableEntbancProxyFromId) {
        this.tableEntbancProxyFromId = tableEntbancProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMeiosrecep getTableMeiosrecep() {
        return this.tableMeiosrecep;
    }

    public Recebimentos setTableMeiosrecep(pt.bratevex.alratro.model.data.cxa.TableMeiosrecep tableMeiosrecep) {
        this.tableMeiosrecep = tableMeiosrecep;
        return this;
    }

    public Long getTableMeiosrecepProxyFromId() {
        return this.tableMeiosrecepProxyFromId;
    }

    /**
     * Stores the Long only; tableMeiosrecep is left unchanged.
     */
    public Recebimentos setTableMeiosrecepProxyFromId(Long tableMeiosrecepProxyFromId) {
        this.tableMeiosrecepProxyFromId = tableMeiosrecepProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Recebimentos setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public Long getTableMoedasProxyFromId() {
        return this.tableMoedasProxyFromId;
    }

    /**
     * Follows the same pattern as setContaBancProxyFromId: tableMoedas becomes new
     * TableMoedas(id), or null when the id is null, replacing any bean set before.
     */
    public Recebimentos setTableMoedasProxyFromId(Long tableMoedasProxyFromId) {
        this.tableMoedasProxyFromId = tableMoedasProxyFromId;
        this.tableMoedas = tableMoedasProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cxa.TableMoedas(tableMoedasProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableTippag getTableTippag() {
        return this.tableTippag;
    }

    public Recebimentos setTableTippag(pt.bratevex.alratro.model.data.cxa.TableTippag tableTippag) {
        this.tableTippag = tableTippag;
        return this;
    }

    public Long getTableTippagId() {
        return this.tableTippagId;
    }

    /**
     * tableTippagId is independent of the tableTippag bean; setting it does not touch the bean.
     */
    public Recebimentos setTableTippagId(Long tableTippagId) {
        this.tableTippagId = tableTippagId;
        return this;
    }

    public java.math.BigDecimal getVlRecebido() {
        return this.vlRecebido;
    }

    /**
     * The value is stored as given, keeping the BigDecimal's own scale; no rounding is applied.
     */
    public Recebimentos setVlRecebido(java.math.BigDecimal vlRecebido) {
        this.vlRecebido = vlRecebido;
        return this;
    }

    public java.math.BigDecimal getVlRecebidoRef() {
        return this.vlRecebidoRef;
    }

    public Recebimentos setVlRecebidoRef(java.math.BigDecimal vlRecebidoRef) {
        this.vlRecebidoRef = vlRecebidoRef;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the 23 Fields.values() attributes in that order, and omits the key and the
        // related beans. The hex part comes from hashCode, which this class inherits rather than
        // declares.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEXPORTADOA).append("='").append(getCodeExportadoA()).append("' ");
        buffer.append(Fields.CODEEXPORTADOR).append("='").append(getCodeExportadoR()).append("' ");
        buffer.append(Fields.CODEIMPRESSO).append("='").append(getCodeImpresso()).append("' ");
        buffer.append(Fields.CODEMOEDAREF).append("='").append(getCodeMoedaRef()).append("' ");
        buffer.append(Fields.CONTABANCPROXYFROMID).append("='").append(getContaBancProxyFromId()).append("' ");
        buffer.append(Fields.DATEANULACAO).append("='").append(getDateAnulacao()).append("' ");
        buffer.append(Fields.DATEAUTOMATICA).append("='").append(getDateAutomatica()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DATEDATAVALOR).append("='").append(getDateDataValor()).append("' ");
        buffer.append(Fields.DATERECEBIMENTO).append("='").append(getDateRecebimento()).append("' ");
        buffer.append(Fields.DESCREFERENCIA).append("='").append(getDescReferencia()).append("' ");
        buffer.append(Fields.DEVOLVIDO).append("='").append(getDevolvido()).append("' ");
        buffer.append(Fields.HORA).append("='").append(getHora()).append("' ");
        buffer.append(Fields.IFINANCEIRAID).append("='").append(getIfinanceiraId()).append("' ");
        buffer.append(Fields.IFINANCEIRAPROXYFROMID).append("='").append(getIfinanceiraProxyFromId()).append("' ");
        buffer.append(Fields.REEMBOLSADO).append("='").append(getReembolsado()).append("' ");
        buffer.append(Fields.TABLEBALCAOPROXYFROMID).append("='").append(getTableBalcaoProxyFromId()).append("' ");
        buffer.append(Fields.TABLEENTBANCPROXYFROMID).append("='").append(getTableEntbancProxyFromId()).append("' ");
        buffer.append(Fields.TABLEMEIOSRECEPPROXYFROMID).append("='").append(getTableMeiosrecepProxyFromId()).append("' ");
        buffer.append(Fields.TABLEMOEDASPROXYFROMID).append("='").append(getTableMoedasProxyFromId()).append("' ");
        buffer.append(Fields.TABLETIPPAGID).append("='").append(getTableTippagId()).append("' ");
        buffer.append(Fields.VLRECEBIDO).append("='").append(getVlRecebido()).append("' ");
        buffer.append(Fields.VLRECEBIDOREF).append("='").append(getVlRecebidoRef()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload runs only when the argument's static type is Recebimentos. It compares
     * toString text, which includes the inherited hashCode and leaves out the key and the related
     * beans. A null argument throws NullPointerException.
     */
    public boolean equals(Recebimentos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Exact, case-sensitive "id" expects the ':'-separated form produced by
        // getAttributeAsString("id"), one part per RecebimentosId.Fields entry in that order. It
        // replaces the key with a newly parsed one. Fewer parts than key fields make the indexing
        // throw ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            RecebimentosId newID = new RecebimentosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : RecebimentosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names pass the text after the first dot to the related bean's own string parser,
        // creating an empty bean first when the field is null. Attributes already set on an
        // existing bean are kept.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.RecebimentosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contaBanc.")) {
            if (this.contaBanc == null)
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
            this.contaBanc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("guiasDeposito.")) {
            if (this.guiasDeposito == null)
                this.guiasDeposito = new pt.bratevex.alratro.model.data.cxa.GuiasDeposito();
            this.guiasDeposito.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableBalcao.")) {
            if (this.tableBalcao == null)
                this.tableBalcao = new pt.bratevex.alratro.model.data.cxa.TableBalcao();
            this.tableBalcao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntbanc.")) {
            if (this.tableEntbanc == null)
                this.tableEntbanc = new pt.bratevex.alratro.model.data.alratro.TableEntbanc();
            this.tableEntbanc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMeiosrecep.")) {
            if (this.tableMeiosrecep == null)
                this.tableMeiosrecep = new pt.bratevex.alratro.model.data.cxa.TableMeiosrecep();
            this.tableMeiosrecep.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTippag.")) {
            if (this.tableTippag == null)
                this.tableTippag = new pt.bratevex.alratro.model.data.cxa.TableTippag();
            this.tableTippag.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name with text builds a new bean and parses one attribute from that
        // text: contaBanc sets "id", contascorrentes "numberConta", tableMoedas "codeMoeda" and
        // tableTippag "codeTippag". Null or "" clears the field. guiasDeposito, ifinanceira,
        // tableBalcao, tableEntbanc and tableMeiosrecep have no such branch, so their bare names
        // are ignored here.
        if ("contaBanc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contaBanc = null;
            else {
                this.contaBanc = new pt.bratevex.alratro.model.data.cxa.ContaBanc();
                this.contaBanc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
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
        // Text columns are stored as given, untrimmed, and "" stays "" instead of becoming null.
        if ("codeExportadoA".equalsIgnoreCase(attributeName))
            this.codeExportadoA = attributeValue;
        if ("codeExportadoR".equalsIgnoreCase(attributeName))
            this.codeExportadoR = attributeValue;
        // Only the first character is kept and nothing is trimmed: "Sim" gives 'S', and " X" gives
        // ' '.
        if ("codeImpresso".equalsIgnoreCase(attributeName))
            this.codeImpresso = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Long columns treat null and "" as null and otherwise trim and parse. " 15 " gives 15,
        // while non-numeric or whitespace-only text throws NumberFormatException.
        if ("codeMoedaRef".equalsIgnoreCase(attributeName))
            this.codeMoedaRef = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Parsing a *ProxyFromId here sets only the Long; unlike setContaBancProxyFromId and
        // setTableMoedasProxyFromId, it never rebuilds the related bean.
        if ("contaBancProxyFromId".equalsIgnoreCase(attributeName))
            this.contaBancProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Non-empty text is parsed by AttributeParser.toDate; null and "" clear the date.
        if ("dateAnulacao".equalsIgnoreCase(attributeName))
            this.dateAnulacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAutomatica".equalsIgnoreCase(attributeName))
            this.dateAutomatica = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateDataValor".equalsIgnoreCase(attributeName))
            this.dateDataValor = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateRecebimento".equalsIgnoreCase(attributeName))
            this.dateRecebimento = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descReferencia".equalsIgnoreCase(attributeName))
            this.descReferencia = attributeValue;
        if ("devolvido".equalsIgnoreCase(attributeName))
            this.devolvido = attributeValue;
        if ("hora".equalsIgnoreCase(attributeName))
            this.hora = attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ifinanceiraProxyFromId".equalsIgnoreCase(attributeName))
            this.ifinanceiraProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("reembolsado".equalsIgnoreCase(attributeName))
            this.reembolsado = attributeValue;
        if ("tableBalcaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableBalcaoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableEntbancProxyFromId".equalsIgnoreCase(attributeName))
            this.tableEntbancProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableMeiosrecepProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMeiosrecepProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTippagId".equalsIgnoreCase(attributeName))
            this.tableTippagId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the scale written in the text. " 12.50 " becomes 12.50 with scale 2,
        // and "12.5" becomes 12.5 with scale 1, so the two differ under BigDecimal.equals.
        if ("vlRecebido".equalsIgnoreCase(attributeName))
            this.vlRecebido = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlRecebidoRef".equalsIgnoreCase(attributeName))
            this.vlRecebidoRef = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME; the static helpers
     * below fetch that session themselves.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Runs within the caller's session and transaction. Hibernate's load may return an
     * uninitialised proxy without querying, so a missing row surfaces only when the proxy is first
     * accessed. A null id returns null before the session is touched.
     */
    public static Recebimentos getProxy(Session session, pt.bratevex.alratro.model.data.cxa.RecebimentosId id) {
        if (id == null)
            return null;
        return (Recebimentos) session.load(Recebimentos.class, id);
    }

    public static Recebimentos getProxy(pt.bratevex.alratro.model.data.cxa.RecebimentosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed here. An outer transaction is reused and left open for its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Recebimentos result = (Recebimentos) session.load(Recebimentos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get queries as needed and returns null when no row has the key, unlike load.
     */
    public static Recebimentos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.RecebimentosId id) {
        if (id == null)
            return null;
        return (Recebimentos) session.get(Recebimentos.class, id);
    }

    public static Recebimentos getInstance(pt.bratevex.alratro.model.data.cxa.RecebimentosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy(id): it begins and commits only when no
        // transaction is active, and a null id returns null without opening anything.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Recebimentos result = (Recebimentos) session.get(Recebimentos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
