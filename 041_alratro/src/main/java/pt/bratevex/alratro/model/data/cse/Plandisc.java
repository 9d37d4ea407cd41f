/*
 * A persistent bean reached through the Hibernate session factory named by SESSION_FACTORY_NAME,
 * holding a composite key object, 40 scalar columns and seven references to other beans. Data can
 * be read and written in three ways. The first is through chained typed getters and setters. The
 * second is by property name: whole names are mostly matched without regard to case, and dotted
 * paths are forwarded into referenced beans, which are created on demand. The third is the
 * Relations inner class, started from FK(), which builds criteria path strings. Static helpers
 * fetch instances by key, opening and committing a transaction only when none is already active.
 * getDataSetInstance wraps the class in a HibernateDataSet using the comma-joined key names, which
 * are read once from PlandiscId.Fields and cached.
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
 * Bean with relations and attributes definitions for the table T_PLANDISC,
 * hibernate sessionFactory alratro.
 *
 **/
public class Plandisc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Plandisc>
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
         * Property names used by toString and the Relations path methods; they must equal the
         * bean's field names, because getAttributeNoGraphNavigation and setAttribute compare
         * against the same literals.
         */
        public static final String CICLO = "ciclo";
        public static final String CODEACTIVA = "codeActiva";
        public static final String CODEDURINSCRICAO = "codeDurInscricao";
        public static final String CODEESTAGIO = "codeEstagio";
        public static final String CODEOBRIGAT = "codeObrigat";
        public static final String CODEPROJECTO = "codeProjecto";
        /**
         * The name is codenuclear with a lower-case n, matching the field and every literal that
         * refers to it.
         */
        public static final String CODENUCLEAR = "codenuclear";
        public static final String HOURESTAGIO = "hourEstagio";
        public static final String HOURESTAGIOASNCDISTANCIA = "hourEstagioAsncDistancia";
        public static final String HOURESTAGIOSNCDISTANCIA = "hourEstagioSncDistancia";
        public static final String HOURLABORAT = "hourLaborat";
        public static final String HOURORIENTACAO = "hourOrientacao";
        public static final String HOURORIENTACAOASNCDISTANCIA = "hourOrientacaoAsncDistancia";
        public static final String HOURORIENTACAOSNCDISTANCIA = "hourOrientacaoSncDistancia";
        public static final String HOUROUTRA = "hourOutra";
        public static final String HOUROUTRAASNCDISTANCIA = "hourOutraAsncDistancia";
        public static final String HOUROUTRASNCDISTANCIA = "hourOutraSncDistancia";
        public static final String HOURPRATICA = "hourPratica";
        public static final String HOURPRATICAASNCDISTANCIA = "hourPraticaAsncDistancia";
        public static final String HOURPRATICASNCDISTANCIA = "hourPraticaSncDistancia";
        public static final String HOURSEMINAR = "hourSeminar";
        public static final String HOURSEMINARIOASNCDISTANCIA = "hourSeminarioAsncDistancia";
        public static final String HOURSEMINARIOSNCDISTANCIA = "hourSeminarioSncDistancia";
        public static final String HOURTEOPRA = "hourTeoPra";
        public static final String HOURTEOPRAASNCDISTANCIA = "hourTeoPraAsncDistancia";
        public static final String HOURTEOPRASNCDISTANCIA = "hourTeoPraSncDistancia";
        public static final String HOURTEORICA = "hourTeorica";
        public static final String HOURTEORICAASNCDISTANCIA = "hourTeoricaAsncDistancia";
        public static final String HOURTEORICASNCDISTANCIA = "hourTeoricaSncDistancia";
        public static final String HOURTOTALCONTACTO = "hourTotalContacto";
        public static final String HOURTOTALTRABALHO = "hourTotalTrabalho";
        public static final String MODOAPRVDISMODL = "modoAprvDisModl";
        public static final String MODOCONJUNTO = "modoConjunto";
        public static final String NUMBERCOEFICI = "numberCoefici";
        public static final String NUMBERCONJMODOVARIOS = "numberConjModoVarios";
        public static final String NUMBERCREEUR = "numberCreEur";
        public static final String NUMBERCREDITO = "numberCredito";
        public static final String PUBLICO = "publico";
        /**
         * These two hold plain values (a String and a Long), not references to other beans, so
         * they are handled like the other scalar columns.
         */
        public static final String TABLEESTRUTURADISCIPPROXYFROMID = "tableEstruturaDiscipProxyFromId";
        public static final String TABLEGRUPOSINSTANCEFROMID = "tableGruposInstanceFromId";
        /**
         * The seven names from here to TABLETIPDIS refer to other beans; values() leaves them out,
         * and toString prints none of them.
         */
        public static final String IDIOMASDIC = "idiomasDic";
        public static final String RAMOS = "ramos";
        public static final String TABLECOMPONENTEFORMACAO = "tableComponenteFormacao";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEESTRUTURADISCIP = "tableEstruturaDiscip";
        public static final String TABLEGRUPOS = "tableGrupos";
        public static final String TABLETIPDIS = "tableTipdis";
        /**
         * ID and the four names after it are also absent from values(); none of those four matches
         * a field declared in this class.
         */
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns the 40 scalar column names in declaration order, the same order toString prints
         * them. A fresh ArrayList is built on each call, so a caller may change its copy without
         * affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CICLO);
            _fields.add(CODEACTIVA);
            _fields.add(CODEDURINSCRICAO);
            _fields.add(CODEESTAGIO);
            _fields.add(CODEOBRIGAT);
            _fields.add(CODEPROJECTO);
            _fields.add(CODENUCLEAR);
            _fields.add(HOURESTAGIO);
            _fields.add(HOURESTAGIOASNCDISTANCIA);
            _fields.add(HOURESTAGIOSNCDISTANCIA);
            _fields.add(HOURLABORAT);
            _fields.add(HOURORIENTACAO);
            _fields.add(HOURORIENTACAOASNCDISTANCIA);
            _fields.add(HOURORIENTACAOSNCDISTANCIA);
            _fields.add(HOUROUTRA);
            _fields.add(HOUROUTRAASNCDISTANCIA);
            _fields.add(HOUROUTRASNCDISTANCIA);
            _fields.add(HOURPRATICA);
            _fields.add(HOURPRATICAASNCDISTANCIA);
            _fields.add(HOURPRATICASNCDISTANCIA);
            _fields.add(HOURSEMINAR);
            _fields.add(HOURSEMINARIOASNCDISTANCIA);
            _fields.add(HOURSEMINARIOSNCDISTANCIA);
            _fields.add(HOURTEOPRA);
            _fields.add(HOURTEOPRAASNCDISTANCIA);
            _fields.add(HOURTEOPRASNCDISTANCIA);
            _fields.add(HOURTEORICA);
            _fields.add(HOURTEORICAASNCDISTANCIA);
            _fields.add(HOURTEORICASNCDISTANCIA);
            _fields.add(HOURTOTALCONTACTO);
            _fields.add(HOURTOTALTRABALHO);
            _fields.add(MODOAPRVDISMODL);
            _fields.add(MODOCONJUNTO);
            _fields.add(NUMBERCOEFICI);
            _fields.add(NUMBERCONJMODOVARIOS);
            _fields.add(NUMBERCREEUR);
            _fields.add(NUMBERCREDITO);
            _fields.add(PUBLICO);
            _fields.add(TABLEESTRUTURADISCIPPROXYFROMID);
            _fields.add(TABLEGRUPOSINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all Plandisc instances and handed to each HibernateDataSet
     * that getDataSetInstance creates.
     */
    public static PlandiscFieldAttributes FieldAttributes = new PlandiscFieldAttributes();

    /**
     * Returns the shared static object rather than a per-instance one, so any change made through
     * it is seen by all instances.
     */
    @Override
    public PlandiscFieldAttributes getDefinitions() {
        return Plandisc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Path builder for criteria. The enclosing Plandisc is passed, along with the current
         * path, to AbstractRelations; FK() supplies null as the starting path.
         */
        public Relations(String currentPath) {
            super(Plandisc.this, currentPath);
        }

        /**
         * Returns the key's own Relations so that a path can continue into the key components. The
         * PlandiscId created here serves only as the enclosing instance of that inner class.
         */
        public PlandiscId.Relations id() {
            PlandiscId c = new PlandiscId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Ends navigation at the key itself and returns its path string, where id() instead
         * returns a builder to go deeper.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method follows one pattern: build the path for the property name, then
         * hand it to the target bean's Relations so further calls extend it. For example,
         * FK().ramos() followed by a method of Ramos.Relations.
         */
        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        /**
         * ramos can also be filled from plain text: setAttributeFromString turns a bare value into
         * the id of a new Ramos.
         */
        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramos() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramos"));
        }

        /**
         * The TableComponenteFormacao created here exists only to own the returned Relations; it
         * is not stored on this bean.
         */
        public pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.Relations tableComponenteFormacao() {
            pt.bratevex.alratro.model.data.cse.TableComponenteFormacao c = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            return c.new Relations(buildPath("tableComponenteFormacao"));
        }

        /**
         * tableDiscip is the other reference that setAttributeFromString fills from a bare value,
         * in its case through the codeDiscip property.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        /**
         * This path leads to the referenced TableEstruturaDiscip bean; the separate scalar
         * tableEstruturaDiscipProxyFromId has its own path method further down.
         */
        public pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip.Relations tableEstruturaDiscip() {
            pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip c = new pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip();
            return c.new Relations(buildPath("tableEstruturaDiscip"));
        }

        /**
         * This leads to the TableGrupos bean, not to the plain Long tableGruposInstanceFromId,
         * which has its own path method below.
         */
        public pt.bratevex.alratro.model.data.cse.TableGrupos.Relations tableGrupos() {
            pt.bratevex.alratro.model.data.cse.TableGrupos c = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            return c.new Relations(buildPath("tableGrupos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipdis.Relations tableTipdis() {
            pt.bratevex.alratro.model.data.cse.TableTipdis c = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            return c.new Relations(buildPath("tableTipdis"));
        }

        /**
         * From here on the scalar path methods return finished path strings for criteria. Their
         * literals must stay in step with the Fields constants and the bean's property names.
         */
        public String CICLO() {
            return buildPath("ciclo");
        }

        public String CODEACTIVA() {
            return buildPath("codeActiva");
        }

        public String CODEDURINSCRICAO() {
            return buildPath("codeDurInscricao");
        }

        public String CODEESTAGIO() {
            return buildPath("codeEstagio");
        }

        public String CODEOBRIGAT() {
            return buildPath("codeObrigat");
        }

        public String CODEPROJECTO() {
            return buildPath("codeProjecto");
        }

        /**
         * Lower-case n, matching the property as it is declared.
         */
        public String CODENUCLEAR() {
            return buildPath("codenuclear");
        }

        public String HOURESTAGIO() {
            return buildPath("hourEstagio");
        }

        public String HOURESTAGIOASNCDISTANCIA() {
            return buildPath("hourEstagioAsncDistancia");
        }

        public String HOURESTAGIOSNCDISTANCIA() {
            return buildPath("hourEstagioSncDistancia");
        }

        public String HOURLABORAT() {
            return buildPath("hourLaborat");
        }

        public String HOURORIENTACAO() {
            return buildPath("hourOrientacao");
        }

        public String HOURORIENTACAOASNCDISTANCIA() {
            return buildPath("hourOrientacaoAsncDistancia");
        }

        public String HOURORIENTACAOSNCDISTANCIA() {
            return buildPath("hourOrientacaoSncDistancia");
        }

        public String HOUROUTRA() {
            return buildPath("hourOutra");
        }

        public String HOUROUTRAASNCDISTANCIA() {
            return buildPath("hourOutraAsncDistancia");
        }

        public String HOUROUTRASNCDISTANCIA() {
            return buildPath("hourOutraSncDistancia");
        }

        public String HOURPRATICA() {
            return buildPath("hourPratica");
        }

        public String HOURPRATICAASNCDISTANCIA() {
            return buildPath("hourPraticaAsncDistancia");
        }

        public String HOURPRATICASNCDISTANCIA() {
            return buildPath("hourPraticaSncDistancia");
        }

        public String HOURSEMINAR() {
            return buildPath("hourSeminar");
        }

        public String HOURSEMINARIOASNCDISTANCIA() {
            return buildPath("hourSeminarioAsncDistancia");
        }

        public String HOURSEMINARIOSNCDISTANCIA() {
            return buildPath("hourSeminarioSncDistancia");
        }

        public String HOURTEOPRA() {
            return buildPath("hourTeoPra");
        }

        public String HOURTEOPRAASNCDISTANCIA() {
            return buildPath("hourTeoPraAsncDistancia");
        }

        public String HOURTEOPRASNCDISTANCIA() {
            return buildPath("hourTeoPraSncDistancia");
        }

        public String HOURTEORICA() {
            return buildPath("hourTeorica");
        }

        public String HOURTEORICAASNCDISTANCIA() {
            return buildPath("hourTeoricaAsncDistancia");
        }

        public String HOURTEORICASNCDISTANCIA() {
            return buildPath("hourTeoricaSncDistancia");
        }

        public String HOURTOTALCONTACTO() {
            return buildPath("hourTotalContacto");
        }

        public String HOURTOTALTRABALHO() {
            return buildPath("hourTotalTrabalho");
        }

        public String MODOAPRVDISMODL() {
            return buildPath("modoAprvDisModl");
        }

        public String MODOCONJUNTO() {
            return buildPath("modoConjunto");
        }

        public String NUMBERCOEFICI() {
            return buildPath("numberCoefici");
        }

        public String NUMBERCONJMODOVARIOS() {
            return buildPath("numberConjModoVarios");
        }

        public String NUMBERCREEUR() {
            return buildPath("numberCreEur");
        }

        public String NUMBERCREDITO() {
            return buildPath("numberCredito");
        }

        public String PUBLICO() {
            return buildPath("publico");
        }

        /**
         * A path to a plain String property, not to a referenced bean.
         */
        public String TABLEESTRUTURADISCIPPROXYFROMID() {
            return buildPath("tableEstruturaDiscipProxyFromId");
        }

        /**
         * A path to a plain Long property, separate from the tableGrupos() navigation above.
         */
        public String TABLEGRUPOSINSTANCEFROMID() {
            return buildPath("tableGruposInstanceFromId");
        }

    }

    /**
     * A static instance used here only as the enclosing object that FK() needs to create a
     * Relations.
     */
    private static Plandisc dummyObj = new Plandisc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path starts navigation at this table. Each call creates a new Relations,
        // so paths built from separate calls don't interfere.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance route to the same data set as the static method; a new HibernateDataSet is made on
     * each call.
     */
    public IDataSet<Plandisc> getDataSet() {
        return Plandisc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Plandisc> getDataSetInstance() {
        // Wires together the bean class, the session factory named by SESSION_FACTORY_NAME, the
        // key field names joined by commas and the shared FieldAttributes. With key fields x and
        // y, the third argument would be "x,y".
        return new HibernateDataSet(Plandisc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a property by its name only, without following dotted paths. The 48 names are tried in
     * turn ignoring case, and the first match returns. An unknown name and a property that holds
     * null both give null, so callers can't tell them apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The key comes back as the PlandiscId object itself, not as the ':'-joined text that
        // getAttributeAsString builds.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ciclo".equalsIgnoreCase(attributeName))
            return this.ciclo;
        if ("codeActiva".equalsIgnoreCase(attributeName))
            return this.codeActiva;
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            return this.codeDurInscricao;
        if ("codeEstagio".equalsIgnoreCase(attributeName))
            return this.codeEstagio;
        if ("codeObrigat".equalsIgnoreCase(attributeName))
            return this.codeObrigat;
        if ("codeProjecto".equalsIgnoreCase(attributeName))
            return this.codeProjecto;
        if ("codenuclear".equalsIgnoreCase(attributeName))
            return this.codenuclear;
        if ("hourEstagio".equalsIgnoreCase(attributeName))
            return this.hourEstagio;
        if ("hourEstagioAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourEstagioAsncDistancia;
        if ("hourEstagioSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourEstagioSncDistancia;
        if ("hourLaborat".equalsIgnoreCase(attributeName))
            return this.hourLaborat;
        if ("hourOrientacao".equalsIgnoreCase(attributeName))
            return this.hourOrientacao;
        if ("hourOrientacaoAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourOrientacaoAsncDistancia;
        if ("hourOrientacaoSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourOrientacaoSncDistancia;
        if ("hourOutra".equalsIgnoreCase(attributeName))
            return this.hourOutra;
        if ("hourOutraAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourOutraAsncDistancia;
        if ("hourOutraSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourOutraSncDistancia;
        if ("hourPratica".equalsIgnoreCase(attributeName))
            return this.hourPratica;
        if ("hourPraticaAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourPraticaAsncDistancia;
        if ("hourPraticaSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourPraticaSncDistancia;
        if ("hourSeminar".equalsIgnoreCase(attributeName))
            return this.hourSeminar;
        if ("hourSeminarioAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourSeminarioAsncDistancia;
        if ("hourSeminarioSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourSeminarioSncDistancia;
        if ("hourTeoPra".equalsIgnoreCase(attributeName))
            return this.hourTeoPra;
        if ("hourTeoPraAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourTeoPraAsncDistancia;
        if ("hourTeoPraSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourTeoPraSncDistancia;
        if ("hourTeorica".equalsIgnoreCase(attributeName))
            return this.hourTeorica;
        if ("hourTeoricaAsncDistancia".equalsIgnoreCase(attributeName))
            return this.hourTeoricaAsncDistancia;
        if ("hourTeoricaSncDistancia".equalsIgnoreCase(attributeName))
            return this.hourTeoricaSncDistancia;
        if ("hourTotalContacto".equalsIgnoreCase(attributeName))
            return this.hourTotalContacto;
        if ("hourTotalTrabalho".equalsIgnoreCase(attributeName))
            return this.hourTotalTrabalho;
        // Referenced beans are returned as the objects held in the fields, not as their keys.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("modoAprvDisModl".equalsIgnoreCase(attributeName))
            return this.modoAprvDisModl;
        if ("modoConjunto".equalsIgnoreCase(attributeName))
            return this.modoConjunto;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            return this.numberCoefici;
        if ("numberConjModoVarios".equalsIgnoreCase(attributeName))
            return this.numberConjModoVarios;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            return this.numberCreEur;
        if ("numberCredito".equalsIgnoreCase(attributeName))
            return this.numberCredito;
        if ("publico".equalsIgnoreCase(attributeName))
            return this.publico;
        if ("ramos".equalsIgnoreCase(attributeName))
            return this.ramos;
        if ("tableComponenteFormacao".equalsIgnoreCase(attributeName))
            return this.tableComponenteFormacao;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableEstruturaDiscip".equalsIgnoreCase(attributeName))
            return this.tableEstruturaDiscip;
        if ("tableEstruturaDiscipProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableEstruturaDiscipProxyFromId;
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            return this.tableGrupos;
        if ("tableGruposInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableGruposInstanceFromId;
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            return this.tableTipdis;
        return null;
    }

    /**
     * Sets a property from an already typed value. The tests are not chained with else, so every
     * test runs, and a name that matches nothing is ignored without error. Whole names match
     * ignoring case, but dotted prefixes such as "ramos." must match case exactly. A null name
     * matches nothing, because equalsIgnoreCase(null) is false and the prefix tests check for null
     * first.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast to the field's type, so passing, say, a String for id throws
        // ClassCastException; null is accepted and clears the field.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlandiscId) attributeValue;
        // A dotted name goes to the key object, which is created empty first if it is missing.
        // split with a limit of 2 cuts only at the first dot, so "id.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlandiscId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The same pattern applies to each referenced bean. A bare name replaces the reference; a
        // dotted name creates the bean if it is null and forwards the rest of the path, so
        // "idiomasDic.x" calls setAttribute("x", value) on the IdiomasDic.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ramos".equalsIgnoreCase(attributeName))
            this.ramos = (pt.bratevex.alratro.model.data.cse.Ramos) attributeValue;
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableComponenteFormacao".equalsIgnoreCase(attributeName))
            this.tableComponenteFormacao = (pt.bratevex.alratro.model.data.cse.TableComponenteFormacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableComponenteFormacao.")) {
            if (this.tableComponenteFormacao == null)
                this.tableComponenteFormacao = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            this.tableComponenteFormacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstruturaDiscip".equalsIgnoreCase(attributeName))
            this.tableEstruturaDiscip = (pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstruturaDiscip.")) {
            if (this.tableEstruturaDiscip == null)
                this.tableEstruturaDiscip = new pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip();
            this.tableEstruturaDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            this.tableGrupos = (pt.bratevex.alratro.model.data.cse.TableGrupos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            this.tableTipdis = (pt.bratevex.alratro.model.data.cse.TableTipdis) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // From here the scalar columns take plain casts to Character, String, Long or BigDecimal,
        // with no conversion. For example, an Integer passed for codeEstagio fails the cast to
        // Long.
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = (Character) attributeValue;
        if ("codeActiva".equalsIgnoreCase(attributeName))
            this.codeActiva = (Character) attributeValue;
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            this.codeDurInscricao = (String) attributeValue;
        if ("codeEstagio".equalsIgnoreCase(attributeName))
            this.codeEstagio = (Long) attributeValue;
        if ("codeObrigat".equalsIgnoreCase(attributeName))
            this.codeObrigat = (Character) attributeValue;
        if ("codeProjecto".equalsIgnoreCase(attributeName))
            this.codeProjecto = (Long) attributeValue;
        if ("codenuclear".equalsIgnoreCase(attributeName))
            this.codenuclear = (String) attributeValue;
        // The hour fields are BigDecimal, so a Double value fails the cast. Callers holding text
        // should use setAttributeFromString, which parses it.
        if ("hourEstagio".equalsIgnoreCase(attributeName))
            this.hourEstagio = (java.math.BigDecimal) attributeValue;
        if ("hourEstagioAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourEstagioAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourEstagioSncDistancia".equalsIgnoreCase(attributeName))
            this.hourEstagioSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourLaborat".equalsIgnoreCase(attributeName))
            this.hourLaborat = (java.math.BigDecimal) attributeValue;
        if ("hourOrientacao".equalsIgnoreCase(attributeName))
            this.hourOrientacao = (java.math.BigDecimal) attributeValue;
        if ("hourOrientacaoAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourOrientacaoAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourOrientacaoSncDistancia".equalsIgnoreCase(attributeName))
            this.hourOrientacaoSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourOutra".equalsIgnoreCase(attributeName))
            this.hourOutra = (java.math.BigDecimal) attributeValue;
        if ("hourOutraAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourOutraAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourOutraSncDistancia".equalsIgnoreCase(attributeName))
            this.hourOutraSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourPratica".equalsIgnoreCase(attributeName))
            this.hourPratica = (java.math.BigDecimal) attributeValue;
        if ("hourPraticaAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourPraticaAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourPraticaSncDistancia".equalsIgnoreCase(attributeName))
            this.hourPraticaSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourSeminar".equalsIgnoreCase(attributeName))
            this.hourSeminar = (java.math.BigDecimal) attributeValue;
        if ("hourSeminarioAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourSeminarioAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourSeminarioSncDistancia".equalsIgnoreCase(attributeName))
            this.hourSeminarioSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourTeoPra".equalsIgnoreCase(attributeName))
            this.hourTeoPra = (java.math.BigDecimal) attributeValue;
        if ("hourTeoPraAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoPraAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourTeoPraSncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoPraSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourTeorica".equalsIgnoreCase(attributeName))
            this.hourTeorica = (java.math.BigDecimal) attributeValue;
        if ("hourTeoricaAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoricaAsncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourTeoricaSncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoricaSncDistancia = (java.math.BigDecimal) attributeValue;
        if ("hourTotalContacto".equalsIgnoreCase(attributeName))
            this.hourTotalContacto = (java.math.BigDecimal) attributeValue;
        if ("hourTotalTrabalho".equalsIgnoreCase(attributeName))
            this.hourTotalTrabalho = (java.math.BigDecimal) attributeValue;
        if ("modoAprvDisModl".equalsIgnoreCase(attributeName))
            this.modoAprvDisModl = (String) attributeValue;
        if ("modoConjunto".equalsIgnoreCase(attributeName))
            this.modoConjunto = (String) attributeValue;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = (java.math.BigDecimal) attributeValue;
        if ("numberConjModoVarios".equalsIgnoreCase(attributeName))
            this.numberConjModoVarios = (Long) attributeValue;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = (java.math.BigDecimal) attributeValue;
        if ("numberCredito".equalsIgnoreCase(attributeName))
            this.numberCredito = (Long) attributeValue;
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = (String) attributeValue;
        if ("tableEstruturaDiscipProxyFromId".equalsIgnoreCase(attributeName))
            this.tableEstruturaDiscipProxyFromId = (String) attributeValue;
        // tableGruposInstanceFromId is stored as a Long, while tableEstruturaDiscipProxyFromId
        // just above is a String.
        if ("tableGruposInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableGruposInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, on first use and under the class lock, by copying the key names from
        // PlandiscId.Fields in that class's order; later calls return the cached list. Every
        // caller receives the same list object, so a change made to it alters the key list
        // everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PlandiscId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: names a, b and c give "a,b,c", and a single
     * key gives just that name.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called on each pass. After the first call it only returns the cached
        // list, but it still takes the class lock each time.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static method of the definitions class, so the answer does not depend on
     * this instance's data.
     */
    public String getDescriptionField() {
        return PlandiscFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared cached list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return Plandisc.getPKFieldList();
    }

    /**
     * True when PlandiscId declares more than one key field; the count comes from the cached list.
     */
    public boolean isCompositePK() {
        return (Plandisc.getPKFieldList().size() > 1);
    }

    /**
     * Returns a property as display text. attributeName must not be null, since any name other
     * than "id" reaches contains. A null value becomes an empty string and other values are
     * trimmed, so " A " reads as "A".
     */
    public String getAttributeAsString(String attributeName) {
        // This match is exact-case, unlike setAttribute, so "ID" falls through to the generic
        // path. The key is written as its components joined by ':' in PlandiscId.Fields order:
        // with three components 1, 2 and 3 the result is "1:2:3", and a null key with three
        // components gives "::".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PlandiscId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                // Components are placed by position, so the order of PlandiscId.Fields.values()
                // defines the text layout that setAttributeFromString reads back.
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A dotted path such as "ramos.id" is resolved by the inherited
        // getAttributeAsStringParseBeanPath, which this class does not define.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key object. setAttribute and setAttributeFromString create it on demand when
     * they receive a dotted "id." name.
     */
    private PlandiscId id;
    /**
     * Single-character values; setAttributeFromString keeps only the first character of the text
     * it receives.
     */
    private Character ciclo;
    private Character codeActiva;
    /** column CD_DUR_INSCRICAO */
    private String codeDurInscricao;
    /**
     * Whole numbers stored as Long; setAttributeFromString trims the text before parsing it.
     */
    private Long codeEstagio;
    private Character codeObrigat;
    private Long codeProjecto;
    private String codenuclear;
    /**
     * Hour counts and the coefficient and credit amounts are BigDecimal, so they keep their scale:
     * parsing "1.50" stores 1.50, which toString prints as 1.50, not 1.5.
     */
    private java.math.BigDecimal hourEstagio;
    private java.math.BigDecimal hourEstagioAsncDistancia;
    private java.math.BigDecimal hourEstagioSncDistancia;
    private java.math.BigDecimal hourLaborat;
    private java.math.BigDecimal hourOrientacao;
    private java.math.BigDecimal hourOrientacaoAsncDistancia;
    private java.math.BigDecimal hourOrientacaoSncDistancia;
    private java.math.BigDecimal hourOutra;
    private java.math.BigDecimal hourOutraAsncDistancia;
    private java.math.BigDecimal hourOutraSncDistancia;
    private java.math.BigDecimal hourPratica;
    private java.math.BigDecimal hourPraticaAsncDistancia;
    private java.math.BigDecimal hourPraticaSncDistancia;
    private java.math.BigDecimal hourSeminar;
    private java.math.BigDecimal hourSeminarioAsncDistancia;
    private java.math.BigDecimal hourSeminarioSncDistancia;
    private java.math.BigDecimal hourTeoPra;
    private java.math.BigDecimal hourTeoPraAsncDistancia;
    private java.math.BigDecimal hourTeoPraSncDistancia;
    private java.math.BigDecimal hourTeorica;
    private java.math.BigDecimal hourTeoricaAsncDistancia;
    private java.math.BigDecimal hourTeoricaSncDistancia;
    private java.math.BigDecimal hourTotalContacto;
    private java.math.BigDecimal hourTotalTrabalho;
    /**
     * References to other beans. They may be null, and the dotted-name setters create empty ones
     * on demand.
     */
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    private String modoAprvDisModl;
    private String modoConjunto;
    private java.math.BigDecimal numberCoefici;
    private Long numberConjModoVarios;
    private java.math.BigDecimal numberCreEur;
    private Long numberCredito;
    private String publico;
    private pt.bratevex.alratro.model.data.cse.Ramos ramos;
    private pt.bratevex.alratro.model.data.cse.TableComponenteFormacao tableComponenteFormacao;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip tableEstruturaDiscip;
    /**
     * A plain String, separate from the tableEstruturaDiscip reference two lines above.
     */
    private String tableEstruturaDiscipProxyFromId;
    private pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos;
    private Long tableGruposInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis;
    /**
     * A lazily filled cache of key field names, guarded by the class lock in getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null; the static dummyObj is created through this constructor.
     */
    public Plandisc() {
    }

    /**
     * Sets only the key; every other field starts as null.
     */
    public Plandisc(PlandiscId id) {
        this.id = id;
    }

    public PlandiscId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * Plandisc().setCiclo('A').setCodeActiva('S').
     */
    public Plandisc setId(PlandiscId id) {
        this.id = id;
        return this;
    }

    public Character getCiclo() {
        return this.ciclo;
    }

    public Plandisc setCiclo(Character ciclo) {
        this.ciclo = ciclo;
        return this;
    }

    public Character getCodeActiva() {
        return this.codeActiva;
    }

    public Plandisc setCodeActiva(Character codeActiva) {
        this.codeActiva = codeActiva;
        return this;
    }

    public String getCodeDurInscricao() {
        return this.codeDurInscricao;
    }

    public Plandisc setCodeDurInscricao(String codeDurInscricao) {
        this.codeDurInscricao = codeDurInscricao;
        return this;
    }

    public Long getCodeEstagio() {
        return this.codeEstagio;
    }

    public Plandisc setCodeEstagio(Long codeEstagio) {
        this.codeEstagio = codeEstagio;
        return this;
    }

    public Character getCodeObrigat() {
        return this.codeObrigat;
    }

    public Plandisc setCodeObrigat(Character codeObrigat) {
        this.codeObrigat = codeObrigat;
        return this;
    }

    public Long getCodeProjecto() {
        return this.codeProjecto;
    }

    public Plandisc setCodeProjecto(Long codeProjecto) {
        this.codeProjecto = codeProjecto;
        return this;
    }

    public String getCodenuclear() {
        return this.codenuclear;
    }

    public Plandisc setCodenuclear(String codenuclear) {
        this.codenuclear = codenuclear;
        return this;
    }

    /**
     * Getters return the stored objects directly. BigDecimal and the wrapper types are immutable,
     * so a caller cannot change the bean through what a getter returns.
     */
    public java.math.BigDecimal getHourEstagio() {
        return this.hourEstagio;
    }

    public Plandisc setHourEstagio(java.math.BigDecimal hourEstagio) {
        this.hourEstagio = hourEstagio;
        return this;
    }

    public java.math.BigDecimal getHourEstagioAsncDistancia() {
        return this.hourEstagioAsncDistancia;
    }

    public Plandisc setHourEstagioAsncDistancia(java.math.BigDecimal hourEstagioAsncDistancia) {
        this.hourEstagioAsncDistancia = hourEstagioAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourEstagioSncDistancia() {
        return this.hourEstagioSncDistancia;
    }

    public Plandisc setHourEstagioSncDistancia(java.math.BigDecimal hourEstagioSncDistancia) {
        this.hourEstagioSncDistancia = hourEstagioSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourLaborat() {
        return this.hourLaborat;
    }

    public Plandisc setHourLaborat(java.math.BigDecimal hourLaborat) {
        this.hourLaborat = hourLaborat;
        return this;
    }

    public java.math.BigDecimal getHourOrientacao() {
        return this.hourOrientacao;
    }

    public Plandisc setHourOrientacao(java.math.BigDecimal hourOrientacao) {
        this.hourOrientacao = hourOrientacao;
        return this;
    }

    public java.math.BigDecimal getHourOrientacaoAsncDistancia() {
        return this.hourOrientacaoAsncDistancia;
    }

    public Plandisc setHourOrientacaoAsncDistancia(java.math.BigDecimal hourOrientacaoAsncDistancia) {
        this.hourOrientacaoAsncDistancia = hourOrientacaoAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourOrientacaoSncDistancia() {
        return this.hourOrientacaoSncDistancia;
    }

    public Plandisc setHourOrientacaoSncDistancia(java.math.BigDecimal hourOrientacaoSncDistancia) {
        this.hourOrientacaoSncDistancia = hourOrientacaoSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourOutra() {
        return this.hourOutra;
    }

    public Plandisc setHourOutra(java.math.BigDecimal hourOutra) {
        this.hourOutra = hourOutra;
        return this;
    }

    public java.math.BigDecimal getHourOutraAsncDistancia() {
        return this.hourOutraAsncDistancia;
    }

    public Plandisc setHourOutraAsncDistancia(java.math.BigDecimal hourOutraAsncDistancia) {
        this.hourOutraAsncDistancia = hourOutraAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourOutraSncDistancia() {
        return this.hourOutraSncDistancia;
    }

    public Plandisc setHourOutraSncDistancia(java.math.BigDecimal hourOutraSncDistancia) {
        this.hourOutraSncDistancia = hourOutraSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourPratica() {
        return this.hourPratica;
    }

    public Plandisc setHourPratica(java.math.BigDecimal hourPratica) {
        this.hourPratica = hourPratica;
        return this;
    }

    public java.math.BigDecimal getHourPraticaAsncDistancia() {
        return this.hourPraticaAsncDistancia;
    }

    public Plandisc setHourPraticaAsncDistancia(java.math.BigDecimal hourPraticaAsncDistancia) {
        this.hourPraticaAsncDistancia = hourPraticaAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourPraticaSncDistancia() {
        return this.hourPraticaSncDistancia;
    }

    public Plandisc setHourPraticaSncDistancia(java.math.BigDecimal hourPraticaSncDistancia) {
        this.hourPraticaSncDistancia = hourPraticaSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourSeminar() {
        return this.hourSeminar;
    }

    public Plandisc setHourSeminar(java.math.BigDecimal hourSeminar) {
        this.hourSeminar = hourSeminar;
        return this;
    }

    public java.math.BigDecimal getHourSeminarioAsncDistancia() {
        return this.hourSeminarioAsncDistancia;
    }

    public Plandisc setHourSeminarioAsncDistancia(java.math.BigDecimal hourSeminarioAsncDistancia) {
        this.hourSeminarioAsncDistancia = hourSeminarioAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourSeminarioSncDistancia() {
        return this.hourSeminarioSncDistancia;
    }

    public Plandisc setHourSeminarioSncDistancia(java.math.BigDecimal hourSeminarioSncDistancia) {
        this.hourSeminarioSncDistancia = hourSeminarioSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourTeoPra() {
        return this.hourTeoPra;
    }

    public Plandisc setHourTeoPra(java.math.BigDecimal hourTeoPra) {
        this.hourTeoPra = hourTeoPra;
        return this;
    }

    public java.math.BigDecimal getHourTeoPraAsncDistancia() {
        return this.hourTeoPraAsncDistancia;
    }

    public Plandisc setHourTeoPraAsncDistancia(java.math.BigDecimal hourTeoPraAsncDistancia) {
        this.hourTeoPraAsncDistancia = hourTeoPraAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourTeoPraSncDistancia() {
        return this.hourTeoPraSncDistancia;
    }

    public Plandisc setHourTeoPraSncDistancia(java.math.BigDecimal hourTeoPraSncDistancia) {
        this.hourTeoPraSncDistancia = hourTeoPraSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourTeorica() {
        return this.hourTeorica;
    }

    public Plandisc setHourTeorica(java.math.BigDecimal hourTeorica) {
        this.hourTeorica = hourTeorica;
        return this;
    }

    public java.math.BigDecimal getHourTeoricaAsncDistancia() {
        return this.hourTeoricaAsncDistancia;
    }

    public Plandisc setHourTeoricaAsncDistancia(java.math.BigDecimal hourTeoricaAsncDistancia) {
        this.hourTeoricaAsncDistancia = hourTeoricaAsncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourTeoricaSncDistancia() {
        return this.hourTeoricaSncDistancia;
    }

    public Plandisc setHourTeoricaSncDistancia(java.math.BigDecimal hourTeoricaSncDistancia) {
        this.hourTeoricaSncDistancia = hourTeoricaSncDistancia;
        return this;
    }

    public java.math.BigDecimal getHourTotalContacto() {
        return this.hourTotalContacto;
    }

    public Plandisc setHourTotalContacto(java.math.BigDecimal hourTotalContacto) {
        this.hourTotalContacto = hourTotalContacto;
        return this;
    }

    public java.math.BigDecimal getHourTotalTrabalho() {
        return this.hourTotalTrabalho;
    }

    public Plandisc setHourTotalTrabalho(java.math.BigDecimal hourTotalTrabalho) {
        this.hourTotalTrabalho = hourTotalTrabalho;
        return this;
    }

    /**
     * Returns the referenced object itself, so any change made to it changes the bean this
     * Plandisc points at.
     */
    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    public Plandisc setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    public String getModoAprvDisModl() {
        return this.modoAprvDisModl;
    }

    public Plandisc setModoAprvDisModl(String modoAprvDisModl) {
        this.modoAprvDisModl = modoAprvDisModl;
        return this;
    }

    public String getModoConjunto() {
        return this.modoConjunto;
    }

    public Plandisc setModoConjunto(String modoConjunto) {
        this.modoConjunto = modoConjunto;
        return this;
    }

    public java.math.BigDecimal getNumberCoefici() {
        return this.numberCoefici;
    }

    public Plandisc setNumberCoefici(java.math.BigDecimal numberCoefici) {
        this.numberCoefici = numberCoefici;
        return this;
    }

    public Long getNumberConjModoVarios() {
        return this.numberConjModoVarios;
    }

    public Plandisc setNumberConjModoVarios(Long numberConjModoVarios) {
        this.numberConjModoVarios = numberConjModoVarios;
        return this;
    }

    public java.math.BigDecimal getNumberCreEur() {
        return this.numberCreEur;
    }

    public Plandisc setNumberCreEur(java.math.BigDecimal numberCreEur) {
        this.numberCreEur = numberCreEur;
        return this;
    }

    public Long getNumberCredito() {
        return this.numberCredito;
    }

    public Plandisc setNumberCredito(Long numberCredito) {
        this.numberCredito = numberCredito;
        return this;
    }

    public String getPublico() {
        return this.publico;
    }

    public Plandisc setPublico(String publico) {
        this.publico = publico;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Ramos getRamos() {
        return this.ramos;
    }

    public Plandisc setRamos(pt.bratevex.alratro.model.data.cse.Ramos ramos) {
        this.ramos = ramos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableComponenteFormacao getTableComponenteFormacao() {
        return this.tableComponenteFormacao;
    }

    public Plandisc setTableComponenteFormacao(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao tableComponenteFormacao) {
        this.tableComponenteFormacao = tableComponenteFormacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Plandisc setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip getTableEstruturaDiscip() {
        return this.tableEstruturaDiscip;
    }

    public Plandisc setTableEstruturaDiscip(pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip tableEstruturaDiscip) {
        this.tableEstruturaDiscip = tableEstruturaDiscip;
        return this;
    }

    /**
     * A plain String; in this class, setting it leaves the tableEstruturaDiscip reference
     * untouched.
     */
    public String getTableEstruturaDiscipProxyFromId() {
        return this.tableEstruturaDiscipProxyFromId;
    }

    public Plandisc setTableEstruturaDiscipProxyFromId(String tableEstruturaDiscipProxyFromId) {
        this.tableEstruturaDiscipProxyFromId = tableEstruturaDiscipProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrupos getTableGrupos() {
        return this.tableGrupos;
    }

    public Plandisc setTableGrupos(pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos) {
        this.tableGrupos = tableGrupos;
        return this;
    }

    public Long getTableGruposInstanceFromId() {
        return this.tableGruposInstanceFromId;
    }

    public Plandisc setTableGruposInstanceFromId(Long tableGruposInstanceFromId) {
        this.tableGruposInstanceFromId = tableGruposInstanceFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipdis getTableTipdis() {
        return this.tableTipdis;
    }

    public Plandisc setTableTipdis(pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis) {
        this.tableTipdis = tableTipdis;
        return this;
    }

    /**
     * Lists the class name, the hex hash code and the 40 scalar properties as name='value' pairs
     * in Fields order, with null printed as 'null'. The key and the referenced beans are left out,
     * so beans with different keys can show the same property pairs.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // hashCode() is part of this text, so equals(Plandisc) below also depends on it.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each pair ends with a space, for example ciclo='A' followed by a space, so the last pair
        // is followed by a space before the closing bracket.
        buffer.append(Fields.CICLO).append("='").append(getCiclo()).append("' ");
        buffer.append(Fields.CODEACTIVA).append("='").append(getCodeActiva()).append("' ");
        buffer.append(Fields.CODEDURINSCRICAO).append("='").append(getCodeDurInscricao()).append("' ");
        buffer.append(Fields.CODEESTAGIO).append("='").append(getCodeEstagio()).append("' ");
        buffer.append(Fields.CODEOBRIGAT).append("='").append(getCodeObrigat()).append("' ");
        buffer.append(Fields.CODEPROJECTO).append("='").append(getCodeProjecto()).append("' ");
        buffer.append(Fields.CODENUCLEAR).append("='").append(getCodenuclear()).append("' ");
        buffer.append(Fields.HOURESTAGIO).append("='").append(getHourEstagio()).append("' ");
        buffer.append(Fields.HOURESTAGIOASNCDISTANCIA).append("='").append(getHourEstagioAsncDistancia()).append("' ");
        buffer.append(Fields.HOURESTAGIOSNCDISTANCIA).append("='").append(getHourEstagioSncDistancia()).append("' ");
        buffer.append(Fields.HOURLABORAT).append("='").append(getHourLaborat()).append("' ");
        buffer.append(Fields.HOURORIENTACAO).append("='").append(getHourOrientacao()).append("' ");
        buffer.append(Fields.HOURORIENTACAOASNCDISTANCIA).append("='").append(getHourOrientacaoAsncDistancia()).append("' ");
        buffer.append(Fields.HOURORIENTACAOSNCDISTANCIA).append("='").append(getHourOrientacaoSncDistancia()).append("' ");
        buffer.append(Fields.HOUROUTRA).append("='").append(getHourOutra()).append("' ");
        buffer.append(Fields.HOUROUTRAASNCDISTANCIA).append("='").append(getHourOutraAsncDistancia()).append("' ");
        buffer.append(Fields.HOUROUTRASNCDISTANCIA).append("='").append(getHourOutraSncDistancia()).append("' ");
        buffer.append(Fields.HOURPRATICA).append("='").append(getHourPratica()).append("' ");
        buffer.append(Fields.HOURPRATICAASNCDISTANCIA).append("='").append(getHourPraticaAsncDistancia()).append("' ");
        buffer.append(Fields.HOURPRATICASNCDISTANCIA).append("='").append(getHourPraticaSncDistancia()).append("' ");
        buffer.append(Fields.HOURSEMINAR).append("='").append(getHourSeminar()).append("' ");
        buffer.append(Fields.HOURSEMINARIOASNCDISTANCIA).append("='").append(getHourSeminarioAsncDistancia()).append("' ");
        buffer.append(Fields.HOURSEMINARIOSNCDISTANCIA).append("='").append(getHourSeminarioSncDistancia()).append("' ");
        buffer.append(Fields.HOURTEOPRA).append("='").append(getHourTeoPra()).append("' ");
        buffer.append(Fields.HOURTEOPRAASNCDISTANCIA).append("='").append(getHourTeoPraAsncDistancia()).append("' ");
        buffer.append(Fields.HOURTEOPRASNCDISTANCIA).append("='").append(getHourTeoPraSncDistancia()).append("' ");
        buffer.append(Fields.HOURTEORICA).append("='").append(getHourTeorica()).append("' ");
        buffer.append(Fields.HOURTEORICAASNCDISTANCIA).append("='").append(getHourTeoricaAsncDistancia()).append("' ");
        buffer.append(Fields.HOURTEORICASNCDISTANCIA).append("='").append(getHourTeoricaSncDistancia()).append("' ");
        buffer.append(Fields.HOURTOTALCONTACTO).append("='").append(getHourTotalContacto()).append("' ");
        buffer.append(Fields.HOURTOTALTRABALHO).append("='").append(getHourTotalTrabalho()).append("' ");
        buffer.append(Fields.MODOAPRVDISMODL).append("='").append(getModoAprvDisModl()).append("' ");
        buffer.append(Fields.MODOCONJUNTO).append("='").append(getModoConjunto()).append("' ");
        buffer.append(Fields.NUMBERCOEFICI).append("='").append(getNumberCoefici()).append("' ");
        buffer.append(Fields.NUMBERCONJMODOVARIOS).append("='").append(getNumberConjModoVarios()).append("' ");
        buffer.append(Fields.NUMBERCREEUR).append("='").append(getNumberCreEur()).append("' ");
        buffer.append(Fields.NUMBERCREDITO).append("='").append(getNumberCredito()).append("' ");
        buffer.append(Fields.PUBLICO).append("='").append(getPublico()).append("' ");
        buffer.append(Fields.TABLEESTRUTURADISCIPPROXYFROMID).append("='").append(getTableEstruturaDiscipProxyFromId()).append("' ");
        buffer.append(Fields.TABLEGRUPOSINSTANCEFROMID).append("='").append(getTableGruposInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads Object.equals rather than overriding it, so collections and any code that
     * calls equals(Object) do not use it. It compares the full toString text, which covers
     * hashCode() and the 40 scalar properties but not the key or the references. other must not be
     * null.
     */
    public boolean equals(Plandisc other) {
        return toString().equals(other.toString());
    }

    /**
     * Sets a property from text, parsing it to the field's type. As in setAttribute, the tests are
     * not chained with else and unknown names are ignored. For scalar fields, null or "" clears
     * the value, while numbers are trimmed and parsed, throwing NumberFormatException on bad text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Exact-case match. The text is split on ':' and the parts are assigned to the key
        // components by position in PlandiscId.Fields order, so "1:2:3" sets three components.
        // There must be at least as many parts as components. Java's split drops trailing empty
        // parts, so the last part must not be empty, and a null value throws at split.
        if ("id".equals(attributeName)) {
            PlandiscId newID = new PlandiscId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PlandiscId.Fields.values()) {
                // Each component goes through PlandiscId's own text parser, so type conversion and
                // any error it raises are handled there.
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after the loop has set every component, so a failure
            // partway through leaves the old key in place.
            this.id = newID;
        }
        // Dotted names go to the key or to a referenced bean, which is created empty if it is
        // null. The text is passed on unparsed for that bean to convert, and split with a limit of
        // 2 keeps the rest of the path, so "ramos.id.x" forwards "id.x".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlandiscId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Unlike setAttribute, this method has no branch for a bare "idiomasDic" name; only ramos
        // and tableDiscip can be set from a bare value, further below.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ramos.")) {
            if (this.ramos == null)
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
            this.ramos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableComponenteFormacao.")) {
            if (this.tableComponenteFormacao == null)
                this.tableComponenteFormacao = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            this.tableComponenteFormacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstruturaDiscip.")) {
            if (this.tableEstruturaDiscip == null)
                this.tableEstruturaDiscip = new pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip();
            this.tableEstruturaDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "ramos" value is read as the key text of a new Ramos, which parses it as its own
        // "id"; null or "" clears the reference. The previous Ramos object is replaced rather than
        // updated.
        if ("ramos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ramos = null;
            else {
                this.ramos = new pt.bratevex.alratro.model.data.cse.Ramos();
                this.ramos.setAttributeFromString("id", attributeValue);
            }
        }
        // tableDiscip is rebuilt in the same way, except that the text goes to its codeDiscip
        // property instead of to an id.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // Only the first character is kept, so "Sim" stores 'S'. The text is not trimmed, so " S"
        // stores a space.
        if ("ciclo".equalsIgnoreCase(attributeName))
            this.ciclo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeActiva".equalsIgnoreCase(attributeName))
            this.codeActiva = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // String columns take the text as given, without trimming, and "" is stored as an empty
        // string rather than null.
        if ("codeDurInscricao".equalsIgnoreCase(attributeName))
            this.codeDurInscricao = attributeValue;
        // The text is trimmed before parsing, so " 42 " gives 42. Text made only of spaces is not
        // "" before trimming, so it reaches Long.valueOf as an empty string and throws
        // NumberFormatException.
        if ("codeEstagio".equalsIgnoreCase(attributeName))
            this.codeEstagio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeObrigat".equalsIgnoreCase(attributeName))
            this.codeObrigat = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeProjecto".equalsIgnoreCase(attributeName))
            this.codeProjecto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codenuclear".equalsIgnoreCase(attributeName))
            this.codenuclear = attributeValue;
        // BigDecimal keeps the scale as written: "2.50" stores 2.50 and "2.5" stores 2.5, while
        // text such as "1,5" throws NumberFormatException.
        if ("hourEstagio".equalsIgnoreCase(attributeName))
            this.hourEstagio = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourEstagioAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourEstagioAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourEstagioSncDistancia".equalsIgnoreCase(attributeName))
            this.hourEstagioSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourLaborat".equalsIgnoreCase(attributeName))
            this.hourLaborat = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourOrientacao".equalsIgnoreCase(attributeName))
            this.hourOrientacao = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourOrientacaoAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourOrientacaoAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourOrientacaoSncDistancia".equalsIgnoreCase(attributeName))
            this.hourOrientacaoSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourOutra".equalsIgnoreCase(attributeName))
            this.hourOutra = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourOutraAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourOutraAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourOutraSncDistancia".equalsIgnoreCase(attributeName))
            this.hourOutraSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourPratica".equalsIgnoreCase(attributeName))
            this.hourPratica = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourPraticaAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourPraticaAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourPraticaSncDistancia".equalsIgnoreCase(attributeName))
            this.hourPraticaSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourSeminar".equalsIgnoreCase(attributeName))
            this.hourSeminar = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourSeminarioAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourSeminarioAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourSeminarioSncDistancia".equalsIgnoreCase(attributeName))
            this.hourSeminarioSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTeoPra".equalsIgnoreCase(attributeName))
            this.hourTeoPra = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTeoPraAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoPraAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTeoPraSncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoPraSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTeorica".equalsIgnoreCase(attributeName))
            this.hourTeorica = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTeoricaAsncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoricaAsncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTeoricaSncDistancia".equalsIgnoreCase(attributeName))
            this.hourTeoricaSncDistancia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTotalContacto".equalsIgnoreCase(attributeName))
            this.hourTotalContacto = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("hourTotalTrabalho".equalsIgnoreCase(attributeName))
            this.hourTotalTrabalho = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("modoAprvDisModl".equalsIgnoreCase(attributeName))
            this.modoAprvDisModl = attributeValue;
        if ("modoConjunto".equalsIgnoreCase(attributeName))
            this.modoConjunto = attributeValue;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberConjModoVarios".equalsIgnoreCase(attributeName))
            this.numberConjModoVarios = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberCredito".equalsIgnoreCase(attributeName))
            this.numberCredito = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = attributeValue;
        // Stored as text without parsing, unlike tableGruposInstanceFromId below, which is parsed
        // as a Long.
        if ("tableEstruturaDiscipProxyFromId".equalsIgnoreCase(attributeName))
            this.tableEstruturaDiscipProxyFromId = attributeValue;
        if ("tableGruposInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableGruposInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session that the named factory treats as current; no transaction is started
     * here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. load can return an uninitialized proxy without checking that the
     * row exists, and Hibernate throws ObjectNotFoundException when such a proxy for a missing row
     * is first used. A null id returns null without touching the session.
     */
    public static Plandisc getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlandiscId id) {
        if (id == null)
            return null;
        // The cast holds because load with Plandisc.class yields this class or a Hibernate proxy
        // subclass of it.
        return (Plandisc) session.load(Plandisc.class, id);
    }

    /**
     * Works like the two-argument form but on the factory's current session, starting a
     * transaction only if none is active.
     */
    public static Plandisc getProxy(pt.bratevex.alratro.model.data.cse.PlandiscId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The flag is read before anything changes, so the method commits only a transaction it
        // started itself. A transaction the caller already began is left open for the caller to
        // finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Plandisc result = (Plandisc) session.load(Plandisc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses the caller's session. get returns null when no row has this key, so unlike getProxy a
     * missing row shows up at once.
     */
    public static Plandisc getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlandiscId id) {
        if (id == null)
            return null;
        return (Plandisc) session.get(Plandisc.class, id);
    }

    /**
     * Reads an instance on the current session, beginning and committing a transaction only if
     * none was already active. It returns null for a null id or a missing row.
     */
    public static Plandisc getInstance(pt.bratevex.alratro.model.data.cse.PlandiscId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Plandisc result = (Plandisc) session.get(Plandisc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
