/*
 * Maps a table row keyed by the numeric codeInstituic to a bean with thirty-eight column fields,
 * 32 of them forming 16 pairs of a base name and an En-suffixed twin, plus a link to one Cargo and
 * four sets of related beans. The generic data-set layer reads and writes it by attribute name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match
 * names case-insensitively. Names starting with cargo. are split at the first dot and forwarded to
 * a Cargo that is created when needed. Relations builds query paths, and its five relation methods
 * continue a path into the linked classes. The static lookups fetch rows by key through the
 * alratro session factory, opening a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableInstituic,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableInstituic extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableInstituic>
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
         * Forty-three names: the first thirty-eight are columns, and the last five, from CARGO on,
         * name links to other beans. The accessors below use their own string literals, so a
         * rename has to change both places.
         */
        public static final String ACTEXTRACURRICULARLAZER = "actExtraCurricularLazer";
        public static final String ACTEXTRACURRICULARLAZEREN = "actExtraCurricularLazerEn";
        public static final String ASSOCIACAOESTUDANTES = "associacaoEstudantes";
        public static final String ASSOCIACAOESTUDANTESEN = "associacaoEstudantesEn";
        public static final String BIBLIOTECAS = "bibliotecas";
        public static final String BIBLIOTECASEN = "bibliotecasEn";
        public static final String CODEESTENSINO = "codeEstEnsino";
        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String CODEPUBLICO = "codePublico";
        public static final String CURSOSLINGUAS = "cursosLinguas";
        public static final String CURSOSLINGUASEN = "cursosLinguasEn";
        public static final String DESCINSTABR = "descInstAbr";
        public static final String DESCINSTITUIC = "descInstituic";
        public static final String DESCMORADA = "descMorada";
        public static final String DESCRICAOGERAL = "descricaoGeral";
        public static final String DESCRICAOGERALEN = "descricaoGeralEn";
        public static final String ESTAGIOS = "estagios";
        public static final String ESTAGIOSEN = "estagiosEn";
        public static final String INFOMOBILIDADE = "infoMobilidade";
        public static final String INFOMOBILIDADEEN = "infoMobilidadeEn";
        public static final String NECESSIDADESEDUESPECIAIS = "necessidadesEduEspeciais";
        public static final String NECESSIDADESEDUESPECIAISEN = "necessidadesEduEspeciaisEn";
        public static final String OUTRASINFORMACOES = "outrasInformacoes";
        public static final String OUTRASINFORMACOESEN = "outrasInformacoesEn";
        public static final String OUTROSEQUIPAMENTOS = "outrosEquipamentos";
        public static final String OUTROSEQUIPAMENTOSEN = "outrosEquipamentosEn";
        public static final String PREMIOSBOLSAS = "premiosBolsas";
        public static final String PREMIOSBOLSASEN = "premiosBolsasEn";
        public static final String PROCEDIMENTOSADMISSAO = "procedimentosAdmissao";
        public static final String PROCEDIMENTOSADMISSAOEN = "procedimentosAdmissaoEn";
        public static final String PROCEDIMENTOSINSCRICAO = "procedimentosInscricao";
        public static final String PROCEDIMENTOSINSCRICAOEN = "procedimentosInscricaoEn";
        public static final String PROGRAMASINTERCAMBIO = "programasIntercambio";
        public static final String PROGRAMASINTERCAMBIOEN = "programasIntercambioEn";
        public static final String REFEICOES = "refeicoes";
        public static final String REFEICOESEN = "refeicoesEn";
        public static final String SERVICOSDEAPOIO = "servicosDeApoio";
        public static final String SERVICOSDEAPOIOEN = "servicosDeApoioEn";
        /**
         * The constants from here on name relations rather than columns; values() leaves them out.
         */
        public static final String CARGO = "cargo";
        public static final String ASSOCIACAOIFISES = "associacaoIfIses";
        public static final String CONFIGINSTITUICAOS = "configInstituicaos";
        public static final String CURSOINSTITUICS = "cursoInstituics";
        public static final String CURSOSES = "cursoses";

        /**
         * Returns a new list on each call, holding the thirty-eight column names in declaration
         * order and none of the five relation names, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTEXTRACURRICULARLAZER);
            _fields.add(ACTEXTRACURRICULARLAZEREN);
            _fields.add(ASSOCIACAOESTUDANTES);
            _fields.add(ASSOCIACAOESTUDANTESEN);
            _fields.add(BIBLIOTECAS);
            _fields.add(BIBLIOTECASEN);
            _fields.add(CODEESTENSINO);
            _fields.add(CODEINSTITUIC);
            _fields.add(CODEPUBLICO);
            _fields.add(CURSOSLINGUAS);
            _fields.add(CURSOSLINGUASEN);
            _fields.add(DESCINSTABR);
            _fields.add(DESCINSTITUIC);
            _fields.add(DESCMORADA);
            _fields.add(DESCRICAOGERAL);
            _fields.add(DESCRICAOGERALEN);
            _fields.add(ESTAGIOS);
            _fields.add(ESTAGIOSEN);
            _fields.add(INFOMOBILIDADE);
            _fields.add(INFOMOBILIDADEEN);
            _fields.add(NECESSIDADESEDUESPECIAIS);
            _fields.add(NECESSIDADESEDUESPECIAISEN);
            _fields.add(OUTRASINFORMACOES);
            _fields.add(OUTRASINFORMACOESEN);
            _fields.add(OUTROSEQUIPAMENTOS);
            _fields.add(OUTROSEQUIPAMENTOSEN);
            _fields.add(PREMIOSBOLSAS);
            _fields.add(PREMIOSBOLSASEN);
            _fields.add(PROCEDIMENTOSADMISSAO);
            _fields.add(PROCEDIMENTOSADMISSAOEN);
            _fields.add(PROCEDIMENTOSINSCRICAO);
            _fields.add(PROCEDIMENTOSINSCRICAOEN);
            _fields.add(PROGRAMASINTERCAMBIO);
            _fields.add(PROGRAMASINTERCAMBIOEN);
            _fields.add(REFEICOES);
            _fields.add(REFEICOESEN);
            _fields.add(SERVICOSDEAPOIO);
            _fields.add(SERVICOSDEAPOIOEN);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and passed to every data set that
     * getDataSetInstance creates.
     */
    public static TableInstituicFieldAttributes FieldAttributes = new TableInstituicFieldAttributes();

    @Override
    public TableInstituicFieldAttributes getDefinitions() {
        return TableInstituic.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Gives the relations base this bean as the outer instance and the path prefix; FK passes
         * null for a root path.
         */
        public Relations(String currentPath) {
            super(TableInstituic.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the target class only to act as the
         * enclosing object of its inner Relations, and hands it the path built for this property
         * as its prefix, so FK().cargo() continues the path into Cargo's own accessors.
         */
        public pt.bratevex.alratro.model.data.csp.Cargo.Relations cargo() {
            pt.bratevex.alratro.model.data.csp.Cargo c = new pt.bratevex.alratro.model.data.csp.Cargo();
            return c.new Relations(buildPath("cargo"));
        }

        /**
         * Collection links build their path the same way as cargo; the path names the set
         * property, and the returned Relations belongs to the element class of that set field.
         */
        public pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs.Relations associacaoIfIses() {
            pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs c = new pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs();
            return c.new Relations(buildPath("associacaoIfIses"));
        }

        /**
         * Each call makes a new ConfigInstituicao just for this purpose; it is not stored or
         * linked to this bean.
         */
        public pt.bratevex.alratro.model.data.csh.ConfigInstituicao.Relations configInstituicaos() {
            pt.bratevex.alratro.model.data.csh.ConfigInstituicao c = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            return c.new Relations(buildPath("configInstituicaos"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituics() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituics"));
        }

        /**
         * The property name cursoses, not the class name Cursos, goes into the path, because the
         * path must match the field on this bean.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursoses() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursoses"));
        }

        /**
         * Each column accessor passes its exact property name to buildPath; there are thirty-eight
         * of them, mirroring the entries of Fields.values().
         */
        public String ACTEXTRACURRICULARLAZER() {
            return buildPath("actExtraCurricularLazer");
        }

        public String ACTEXTRACURRICULARLAZEREN() {
            return buildPath("actExtraCurricularLazerEn");
        }

        public String ASSOCIACAOESTUDANTES() {
            return buildPath("associacaoEstudantes");
        }

        public String ASSOCIACAOESTUDANTESEN() {
            return buildPath("associacaoEstudantesEn");
        }

        public String BIBLIOTECAS() {
            return buildPath("bibliotecas");
        }

        public String BIBLIOTECASEN() {
            return buildPath("bibliotecasEn");
        }

        public String CODEESTENSINO() {
            return buildPath("codeEstEnsino");
        }

        public String CODEINSTITUIC() {
            return buildPath("codeInstituic");
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String CURSOSLINGUAS() {
            return buildPath("cursosLinguas");
        }

        public String CURSOSLINGUASEN() {
            return buildPath("cursosLinguasEn");
        }

        public String DESCINSTABR() {
            return buildPath("descInstAbr");
        }

        public String DESCINSTITUIC() {
            return buildPath("descInstituic");
        }

        public String DESCMORADA() {
            return buildPath("descMorada");
        }

        public String DESCRICAOGERAL() {
            return buildPath("descricaoGeral");
        }

        public String DESCRICAOGERALEN() {
            return buildPath("descricaoGeralEn");
        }

        public String ESTAGIOS() {
            return buildPath("estagios");
        }

        public String ESTAGIOSEN() {
            return buildPath("estagiosEn");
        }

        public String INFOMOBILIDADE() {
            return buildPath("infoMobilidade");
        }

        public String INFOMOBILIDADEEN() {
            return buildPath("infoMobilidadeEn");
        }

        public String NECESSIDADESEDUESPECIAIS() {
            return buildPath("necessidadesEduEspeciais");
        }

        public String NECESSIDADESEDUESPECIAISEN() {
            return buildPath("necessidadesEduEspeciaisEn");
        }

        public String OUTRASINFORMACOES() {
            return buildPath("outrasInformacoes");
        }

        public String OUTRASINFORMACOESEN() {
            return buildPath("outrasInformacoesEn");
        }

        public String OUTROSEQUIPAMENTOS() {
            return buildPath("outrosEquipamentos");
        }

        public String OUTROSEQUIPAMENTOSEN() {
            return buildPath("outrosEquipamentosEn");
        }

        public String PREMIOSBOLSAS() {
            return buildPath("premiosBolsas");
        }

        public String PREMIOSBOLSASEN() {
            return buildPath("premiosBolsasEn");
        }

        public String PROCEDIMENTOSADMISSAO() {
            return buildPath("procedimentosAdmissao");
        }

        public String PROCEDIMENTOSADMISSAOEN() {
            return buildPath("procedimentosAdmissaoEn");
        }

        public String PROCEDIMENTOSINSCRICAO() {
            return buildPath("procedimentosInscricao");
        }

        public String PROCEDIMENTOSINSCRICAOEN() {
            return buildPath("procedimentosInscricaoEn");
        }

        public String PROGRAMASINTERCAMBIO() {
            return buildPath("programasIntercambio");
        }

        public String PROGRAMASINTERCAMBIOEN() {
            return buildPath("programasIntercambioEn");
        }

        public String REFEICOES() {
            return buildPath("refeicoes");
        }

        public String REFEICOESEN() {
            return buildPath("refeicoesEn");
        }

        public String SERVICOSDEAPOIO() {
            return buildPath("servicosDeApoio");
        }

        public String SERVICOSDEAPOIOEN() {
            return buildPath("servicosDeApoioEn");
        }

    }

    /**
     * Exists only as the enclosing instance that FK needs in order to create Relations objects.
     */
    private static TableInstituic dummyObj = new TableInstituic();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root Relations on every call, each sharing the same outer bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableInstituic> getDataSet() {
        return TableInstituic.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableInstituic> getDataSetInstance() {
        // Creates a new data set on each call, keyed by codeInstituic, the single name in the key
        // list.
        return new HibernateDataSet(TableInstituic.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Exact names only, ignoring case, over all forty-three names including the relations;
        // cargo and the four sets come back as the stored references, and an unknown or dotted
        // name gives null.
        if ("actExtraCurricularLazer".equalsIgnoreCase(attributeName))
            return this.actExtraCurricularLazer;
        if ("actExtraCurricularLazerEn".equalsIgnoreCase(attributeName))
            return this.actExtraCurricularLazerEn;
        if ("associacaoEstudantes".equalsIgnoreCase(attributeName))
            return this.associacaoEstudantes;
        if ("associacaoEstudantesEn".equalsIgnoreCase(attributeName))
            return this.associacaoEstudantesEn;
        if ("associacaoIfIses".equalsIgnoreCase(attributeName))
            return this.associacaoIfIses;
        if ("bibliotecas".equalsIgnoreCase(attributeName))
            return this.bibliotecas;
        if ("bibliotecasEn".equalsIgnoreCase(attributeName))
            return this.bibliotecasEn;
        // Returns the linked Cargo itself, or null if none was set; no lookup takes place here.
        if ("cargo".equalsIgnoreCase(attributeName))
            return this.cargo;
        if ("codeEstEnsino".equalsIgnoreCase(attributeName))
            return this.codeEstEnsino;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            return this.codeInstituic;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        // Set-valued relations return the live set held by this bean, so changes made through the
        // result are seen here too.
        if ("configInstituicaos".equalsIgnoreCase(attributeName))
            return this.configInstituicaos;
        if ("cursoInstituics".equalsIgnoreCase(attributeName))
            return this.cursoInstituics;
        if ("cursosLinguas".equalsIgnoreCase(attributeName))
            return this.cursosLinguas;
        if ("cursosLinguasEn".equalsIgnoreCase(attributeName))
            return this.cursosLinguasEn;
        if ("cursoses".equalsIgnoreCase(attributeName))
            return this.cursoses;
        if ("descInstAbr".equalsIgnoreCase(attributeName))
            return this.descInstAbr;
        if ("descInstituic".equalsIgnoreCase(attributeName))
            return this.descInstituic;
        if ("descMorada".equalsIgnoreCase(attributeName))
            return this.descMorada;
        if ("descricaoGeral".equalsIgnoreCase(attributeName))
            return this.descricaoGeral;
        if ("descricaoGeralEn".equalsIgnoreCase(attributeName))
            return this.descricaoGeralEn;
        if ("estagios".equalsIgnoreCase(attributeName))
            return this.estagios;
        if ("estagiosEn".equalsIgnoreCase(attributeName))
            return this.estagiosEn;
        if ("infoMobilidade".equalsIgnoreCase(attributeName))
            return this.infoMobilidade;
        if ("infoMobilidadeEn".equalsIgnoreCase(attributeName))
            return this.infoMobilidadeEn;
        if ("necessidadesEduEspeciais".equalsIgnoreCase(attributeName))
            return this.necessidadesEduEspeciais;
        if ("necessidadesEduEspeciaisEn".equalsIgnoreCase(attributeName))
            return this.necessidadesEduEspeciaisEn;
        if ("outrasInformacoes".equalsIgnoreCase(attributeName))
            return this.outrasInformacoes;
        if ("outrasInformacoesEn".equalsIgnoreCase(attributeName))
            return this.outrasInformacoesEn;
        if ("outrosEquipamentos".equalsIgnoreCase(attributeName))
            return this.outrosEquipamentos;
        if ("outrosEquipamentosEn".equalsIgnoreCase(attributeName))
            return this.outrosEquipamentosEn;
        if ("premiosBolsas".equalsIgnoreCase(attributeName))
            return this.premiosBolsas;
        if ("premiosBolsasEn".equalsIgnoreCase(attributeName))
            return this.premiosBolsasEn;
        if ("procedimentosAdmissao".equalsIgnoreCase(attributeName))
            return this.procedimentosAdmissao;
        if ("procedimentosAdmissaoEn".equalsIgnoreCase(attributeName))
            return this.procedimentosAdmissaoEn;
        if ("procedimentosInscricao".equalsIgnoreCase(attributeName))
            return this.procedimentosInscricao;
        if ("procedimentosInscricaoEn".equalsIgnoreCase(attributeName))
            return this.procedimentosInscricaoEn;
        if ("programasIntercambio".equalsIgnoreCase(attributeName))
            return this.programasIntercambio;
        if ("programasIntercambioEn".equalsIgnoreCase(attributeName))
            return this.programasIntercambioEn;
        if ("refeicoes".equalsIgnoreCase(attributeName))
            return this.refeicoes;
        if ("refeicoesEn".equalsIgnoreCase(attributeName))
            return this.refeicoesEn;
        if ("servicosDeApoio".equalsIgnoreCase(attributeName))
            return this.servicosDeApoio;
        if ("servicosDeApoioEn".equalsIgnoreCase(attributeName))
            return this.servicosDeApoioEn;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // cargo is handled first, both as a whole bean and as a dotted path; the column branches
        // follow, and the four set branches come last. Every test runs even after a match, but no
        // name matches more than one branch.
        if ("cargo".equalsIgnoreCase(attributeName))
            this.cargo = (pt.bratevex.alratro.model.data.csp.Cargo) attributeValue;
        // The prefix test is case-sensitive while the exact names are not. For cargo.id, the split
        // with limit 2 passes id to the Cargo, creating one if the field is null, so a fresh Cargo
        // can be filled one property at a time.
        if (attributeName != null && attributeName.startsWith("cargo.")) {
            if (this.cargo == null)
                this.cargo = new pt.bratevex.alratro.model.data.csp.Cargo();
            this.cargo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("actExtraCurricularLazer".equalsIgnoreCase(attributeName))
            this.actExtraCurricularLazer = (String) attributeValue;
        if ("actExtraCurricularLazerEn".equalsIgnoreCase(attributeName))
            this.actExtraCurricularLazerEn = (String) attributeValue;
        if ("associacaoEstudantes".equalsIgnoreCase(attributeName))
            this.associacaoEstudantes = (String) attributeValue;
        if ("associacaoEstudantesEn".equalsIgnoreCase(attributeName))
            this.associacaoEstudantesEn = (String) attributeValue;
        if ("bibliotecas".equalsIgnoreCase(attributeName))
            this.bibliotecas = (String) attributeValue;
        if ("bibliotecasEn".equalsIgnoreCase(attributeName))
            this.bibliotecasEn = (String) attributeValue;
        if ("codeEstEnsino".equalsIgnoreCase(attributeName))
            this.codeEstEnsino = (String) attributeValue;
        // The key cast needs a Long; an Integer or String value throws ClassCastException.
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = (Long) attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("cursosLinguas".equalsIgnoreCase(attributeName))
            this.cursosLinguas = (String) attributeValue;
        if ("cursosLinguasEn".equalsIgnoreCase(attributeName))
            this.cursosLinguasEn = (String) attributeValue;
        if ("descInstAbr".equalsIgnoreCase(attributeName))
            this.descInstAbr = (String) attributeValue;
        if ("descInstituic".equalsIgnoreCase(attributeName))
            this.descInstituic = (String) attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = (String) attributeValue;
        if ("descricaoGeral".equalsIgnoreCase(attributeName))
            this.descricaoGeral = (String) attributeValue;
        if ("descricaoGeralEn".equalsIgnoreCase(attributeName))
            this.descricaoGeralEn = (String) attributeValue;
        if ("estagios".equalsIgnoreCase(attributeName))
            this.estagios = (String) attributeValue;
        if ("estagiosEn".equalsIgnoreCase(attributeName))
            this.estagiosEn = (String) attributeValue;
        if ("infoMobilidade".equalsIgnoreCase(attributeName))
            this.infoMobilidade = (String) attributeValue;
        if ("infoMobilidadeEn".equalsIgnoreCase(attributeName))
            this.infoMobilidadeEn = (String) attributeValue;
        if ("necessidadesEduEspeciais".equalsIgnoreCase(attributeName))
            this.necessidadesEduEspeciais = (String) attributeValue;
        if ("necessidadesEduEspeciaisEn".equalsIgnoreCase(attributeName))
            this.necessidadesEduEspeciaisEn = (String) attributeValue;
        if ("outrasInformacoes".equalsIgnoreCase(attributeName))
            this.outrasInformacoes = (String) attributeValue;
        if ("outrasInformacoesEn".equalsIgnoreCase(attributeName))
            this.outrasInformacoesEn = (String) attributeValue;
        if ("outrosEquipamentos".equalsIgnoreCase(attributeName))
            this.outrosEquipamentos = (String) attributeValue;
        if ("outrosEquipamentosEn".equalsIgnoreCase(attributeName))
            this.outrosEquipamentosEn = (String) attributeValue;
        if ("premiosBolsas".equalsIgnoreCase(attributeName))
            this.premiosBolsas = (String) attributeValue;
        if ("premiosBolsasEn".equalsIgnoreCase(attributeName))
            this.premiosBolsasEn = (String) attributeValue;
        if ("procedimentosAdmissao".equalsIgnoreCase(attributeName))
            this.procedimentosAdmissao = (String) attributeValue;
        if ("procedimentosAdmissaoEn".equalsIgnoreCase(attributeName))
            this.procedimentosAdmissaoEn = (String) attributeValue;
        if ("procedimentosInscricao".equalsIgnoreCase(attributeName))
            this.procedimentosInscricao = (String) attributeValue;
        if ("procedimentosInscricaoEn".equalsIgnoreCase(attributeName))
            this.procedimentosInscricaoEn = (String) attributeValue;
        if ("programasIntercambio".equalsIgnoreCase(attributeName))
            this.programasIntercambio = (String) attributeValue;
        if ("programasIntercambioEn".equalsIgnoreCase(attributeName))
            this.programasIntercambioEn = (String) attributeValue;
        if ("refeicoes".equalsIgnoreCase(attributeName))
            this.refeicoes = (String) attributeValue;
        if ("refeicoesEn".equalsIgnoreCase(attributeName))
            this.refeicoesEn = (String) attributeValue;
        if ("servicosDeApoio".equalsIgnoreCase(attributeName))
            this.servicosDeApoio = (String) attributeValue;
        if ("servicosDeApoioEn".equalsIgnoreCase(attributeName))
            this.servicosDeApoioEn = (String) attributeValue;
        // Because of erasure, the cast checks only that the value is a Set, not its element type,
        // so a non-Set throws ClassCastException here while a set of other elements is stored
        // without error.
        if ("associacaoIfIses".equalsIgnoreCase(attributeName))
            this.associacaoIfIses = (java.util.Set<pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs>) attributeValue;
        if ("configInstituicaos".equalsIgnoreCase(attributeName))
            this.configInstituicaos = (java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao>) attributeValue;
        if ("cursoInstituics".equalsIgnoreCase(attributeName))
            this.cursoInstituics = (java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic>) attributeValue;
        if ("cursoses".equalsIgnoreCase(attributeName))
            this.cursoses = (java.util.Set<pt.bratevex.alratro.model.data.cse.Cursos>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock with the single key codeInstituic; every caller
        // receives the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINSTITUIC);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With one key the loop yields codeInstituic; getPKFieldList is called on each pass, and
        // each call takes the class lock.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableInstituicFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableInstituic.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since only one key name is ever added.
        return (TableInstituic.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; plain names give "" for null and otherwise
        // trimmed text, e.g. 5 for a key of 5, or a set's own toString for a relation.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String actExtraCurricularLazer;
    private String actExtraCurricularLazerEn;
    private String associacaoEstudantes;
    private String associacaoEstudantesEn;
    /**
     * Set fields hold whatever reference a setter or setAttribute gave them; nothing in this class
     * creates an empty set, so they stay null until assigned.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs> associacaoIfIses;
    private String bibliotecas;
    private String bibliotecasEn;
    /**
     * Linked Cargo; the cargo. paths in setAttribute and setAttributeFromString create it when it
     * is null.
     */
    private pt.bratevex.alratro.model.data.csp.Cargo cargo;
    private String codeEstEnsino;
    /**
     * Key column, and the Long id that the Hibernate lookups below take.
     */
    private Long codeInstituic;
    private String codePublico;
    private java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> configInstituicaos;
    private java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic> cursoInstituics;
    private String cursosLinguas;
    private String cursosLinguasEn;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Cursos> cursoses;
    private String descInstAbr;
    private String descInstituic;
    private String descMorada;
    private String descricaoGeral;
    private String descricaoGeralEn;
    private String estagios;
    private String estagiosEn;
    private String infoMobilidade;
    private String infoMobilidadeEn;
    private String necessidadesEduEspeciais;
    private String necessidadesEduEspeciaisEn;
    private String outrasInformacoes;
    private String outrasInformacoesEn;
    private String outrosEquipamentos;
    private String outrosEquipamentosEn;
    private String premiosBolsas;
    private String premiosBolsasEn;
    private String procedimentosAdmissao;
    private String procedimentosAdmissaoEn;
    private String procedimentosInscricao;
    private String procedimentosInscricaoEn;
    private String programasIntercambio;
    private String programasIntercambioEn;
    private String refeicoes;
    private String refeicoesEn;
    private String servicosDeApoio;
    private String servicosDeApoioEn;
    /**
     * Shared key list created lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public TableInstituic() {
    }

    /**
     * Sets only the key, leaving every other field, relations included, null.
     */
    public TableInstituic(Long codeInstituic) {
        this.codeInstituic = codeInstituic;
    }

    /**
     * Sets the key and descInstituic; all other fields, including the relations, remain null.
     */
    public TableInstituic(Long codeInstituic, String descInstituic) {
        this.codeInstituic = codeInstituic;
        this.descInstituic = descInstituic;
    }

    public String getActExtraCurricularLazer() {
        return this.actExtraCurricularLazer;
    }

    /**
     * Fluent setter returning this, e.g. new
     * TableInstituic(5L).setDescInstAbr(a).setDescMorada(b).
     */
    public TableInstituic setActExtraCurricularLazer(String actExtraCurricularLazer) {
        this.actExtraCurricularLazer = actExtraCurricularLazer;
        return this;
    }

    public String getActExtraCurricularLazerEn() {
        return this.actExtraCurricularLazerEn;
    }

    /**
     * The En twin is stored on its own; setting one field of a pair never touches the other.
     */
    public TableInstituic setActExtraCurricularLazerEn(String actExtraCurricularLazerEn) {
        this.actExtraCurricularLazerEn = actExtraCurricularLazerEn;
        return this;
    }

    public String getAssociacaoEstudantes() {
        return this.associacaoEstudantes;
    }

    public TableInstituic setAssociacaoEstudantes(String associacaoEstudantes) {
        this.associacaoEstudantes = associacaoEstudantes;
        return this;
    }

    public String getAssociacaoEstudantesEn() {
        return this.associacaoEstudantesEn;
    }

    public TableInstituic setAssociacaoEstudantesEn(String associacaoEstudantesEn) {
        this.associacaoEstudantesEn = associacaoEstudantesEn;
        return this;
    }

    /**
     * Returns the stored set reference itself, not a copy, or null if none was assigned.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs> getAssociacaoIfIses() {
        return this.associacaoIfIses;
    }

    /**
     * Stores the caller's set reference without copying, so later changes to that set are seen
     * through this bean.
     */
    public TableInstituic setAssociacaoIfIses(java.util.Set<pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs> associacaoIfIses) {
        this.associacaoIfIses = associacaoIfIses;
        return this;
    }

    public String getBibliotecas() {
        return this.bibliotecas;
    }

    public TableInstituic setBibliotecas(String bibliotecas) {
        this.bibliotecas = bibliotecas;
        return this;
    }

    public String getBibliotecasEn() {
        return this.bibliotecasEn;
    }

    public TableInstituic setBibliotecasEn(String bibliotecasEn) {
        this.bibliotecasEn = bibliotecasEn;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Cargo getCargo() {
        return this.cargo;
    }

    /**
     * Replacing cargo here discards any Cargo that earlier dotted setAttribute calls had filled.
     */
    public TableInstituic setCargo(pt.bratevex.alratro.model.data.csp.Cargo cargo) {
        this.cargo = cargo;
        return this;
    }

    public String getCodeEstEnsino() {
        return this.codeEstEnsino;
    }

    public TableInstituic setCodeEstEnsino(String codeEstEnsino) {
        this.codeEstEnsino = codeEstEnsino;
        return this;
    }

    public Long getCodeInstituic() {
        return this.codeInstituic;
    }

    /**
     * getAttributeAsString renders this value as decimal text, and setAttributeFromString parses
     * it back after trimming, so " 5 " and "5" give the same key.
     */
    public TableInstituic setCodeInstituic(Long codeInstituic) {
        this.codeInstituic = codeInstituic;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableInstituic setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> getConfigInstituicaos() {
        return this.configInstituicaos;
    }

    /**
     * Like the other set setters, this keeps the given reference, and passing null clears the
     * relation.
     */
    public TableInstituic setConfigInstituicaos(java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> configInstituicaos) {
        this.configInstituicaos = configInstituicaos;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic> getCursoInstituics() {
        return this.cursoInstituics;
    }

    public TableInstituic setCursoInstituics(java.util.Set<pt.bratevex.alratro.model.data.css.CursoInstituic> cursoInstituics) {
        this.cursoInstituics = cursoInstituics;
        return this;
    }

    public String getCursosLinguas() {
        return this.cursosLinguas;
    }

    public TableInstituic setCursosLinguas(String cursosLinguas) {
        this.cursosLinguas = cursosLinguas;
        return this;
    }

    public String getCursosLinguasEn() {
        return this.cursosLinguasEn;
    }

    public TableInstituic setCursosLinguasEn(String cursosLinguasEn) {
        this.cursosLinguasEn = cursosLinguasEn;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Cursos> getCursoses() {
        return this.cursoses;
    }

    public TableInstituic setCursoses(java.util.Set<pt.bratevex.alratro.model.data.cse.Cursos> cursoses) {
        this.cursoses = cursoses;
        return this;
    }

    public String getDescInstAbr() {
        return this.descInstAbr;
    }

    public TableInstituic setDescInstAbr(String descInstAbr) {
        this.descInstAbr = descInstAbr;
        return this;
    }

    public String getDescInstituic() {
        return this.descInstituic;
    }

    public TableInstituic setDescInstituic(String descInstituic) {
        this.descInstituic = descInstituic;
        return this;
    }

    public String getDescMorada() {
        return this.descMorada;
    }

    public TableInstituic setDescMorada(String descMorada) {
        this.descMorada = descMorada;
        return this;
    }

    public String getDescricaoGeral() {
        return this.descricaoGeral;
    }

    public TableInstituic setDescricaoGeral(String descricaoGeral) {
        this.descricaoGeral = descricaoGeral;
        return this;
    }

    public String getDescricaoGeralEn() {
        return this.descricaoGeralEn;
    }

    public TableInstituic setDescricaoGeralEn(String descricaoGeralEn) {
        this.descricaoGeralEn = descricaoGeralEn;
        return this;
    }

    public String getEstagios() {
        return this.estagios;
    }

    public TableInstituic setEstagios(String estagios) {
        this.estagios = estagios;
        return this;
    }

    public String getEstagiosEn() {
        return this.estagiosEn;
    }

    public TableInstituic setEstagiosEn(String estagiosEn) {
        this.estagiosEn = estagiosEn;
        return this;
    }

    public String getInfoMobilidade() {
        return this.infoMobilidade;
    }

    public TableInstituic setInfoMobilidade(String infoMobilidade) {
        this.infoMobilidade = infoMobilidade;
        return this;
    }

    public String getInfoMobilidadeEn() {
        return this.infoMobilidadeEn;
    }

    public TableInstituic setInfoMobilidadeEn(String infoMobilidadeEn) {
        this.infoMobilidadeEn = infoMobilidadeEn;
        return this;
    }

    public String getNecessidadesEduEspeciais() {
        return this.necessidadesEduEspeciais;
    }

    public TableInstituic setNecessidadesEduEspeciais(String necessidadesEduEspeciais) {
        this.necessidadesEduEspeciais = necessidadesEduEspeciais;
        return this;
    }

    public String getNecessidadesEduEspeciaisEn() {
        return this.necessidadesEduEspeciaisEn;
    }

    public TableInstituic setNecessidadesEduEspeciaisEn(String necessidadesEduEspeciaisEn) {
        this.necessidadesEduEspeciaisEn = necessidadesEduEspeciaisEn;
        return this;
    }

    public String getOutrasInformacoes() {
        return this.outrasInformacoes;
    }

    public TableInstituic setOutrasInformacoes(String outrasInformacoes) {
        this.outrasInformacoes = outrasInformacoes;
        return this;
    }

    public String getOutrasInformacoesEn() {
        return this.outrasInformacoesEn;
    }

    public TableInstituic setOutrasInformacoesEn(String outrasInformacoesEn) {
        this.outrasInformacoesEn = outrasInformacoesEn;
        return this;
    }

    public String getOutrosEquipamentos() {
        return this.outrosEquipamentos;
    }

    public TableInstituic setOutrosEquipamentos(String outrosEquipamentos) {
        this.outrosEquipamentos = outrosEquipamentos;
        return this;
    }

    public String getOutrosEquipamentosEn() {
        return this.outrosEquipamentosEn;
    }

    public TableInstituic setOutrosEquipamentosEn(String outrosEquipamentosEn) {
        this.outrosEquipamentosEn = outrosEquipamentosEn;
        return this;
    }

    public String getPremiosBolsas() {
        return this.premiosBolsas;
    }

    public TableInstituic setPremiosBolsas(String premiosBolsas) {
        this.premiosBolsas = premiosBolsas;
        return this;
    }

    public String getPremiosBolsasEn() {
        return this.premiosBolsasEn;
    }

    public TableInstituic setPremiosBolsasEn(String premiosBolsasEn) {
        this.premiosBolsasEn = premiosBolsasEn;
        return this;
    }

    public String getProcedimentosAdmissao() {
        return this.procedimentosAdmissao;
    }

    public TableInstituic setProcedimentosAdmissao(String procedimentosAdmissao) {
        this.procedimentosAdmissao = procedimentosAdmissao;
        return this;
    }

    public String getProcedimentosAdmissaoEn() {
        return this.procedimentosAdmissaoEn;
    }

    public TableInstituic setProcedimentosAdmissaoEn(String procedimentosAdmissaoEn) {
        this.procedimentosAdmissaoEn = procedimentosAdmissaoEn;
        return this;
    }

    public String getProcedimentosInscricao() {
        return this.procedimentosInscricao;
    }

    public TableInstituic setProcedimentosInscricao(String procedimentosInscricao) {
        this.procedimentosInscricao = procedimentosInscricao;
        return this;
    }

    public String getProcedimentosInscricaoEn() {
        return this.procedimentosInscricaoEn;
    }

    public TableInstituic setProcedimentosInscricaoEn(String procedimentosInscricaoEn) {
        this.procedimentosInscricaoEn = procedimentosInscricaoEn;
        return this;
    }

    public String getProgramasIntercambio() {
        return this.programasIntercambio;
    }

    public TableInstituic setProgramasIntercambio(String programasIntercambio) {
        this.programasIntercambio = programasIntercambio;
        return this;
    }

    public String getProgramasIntercambioEn() {
        return this.programasIntercambioEn;
    }

    public TableInstituic setProgramasIntercambioEn(String programasIntercambioEn) {
        this.programasIntercambioEn = programasIntercambioEn;
        return this;
    }

    public String getRefeicoes() {
        return this.refeicoes;
    }

    public TableInstituic setRefeicoes(String refeicoes) {
        this.refeicoes = refeicoes;
        return this;
    }

    public String getRefeicoesEn() {
        return this.refeicoesEn;
    }

    public TableInstituic setRefeicoesEn(String refeicoesEn) {
        this.refeicoesEn = refeicoesEn;
        return this;
    }

    public String getServicosDeApoio() {
        return this.servicosDeApoio;
    }

    public TableInstituic setServicosDeApoio(String servicosDeApoio) {
        this.servicosDeApoio = servicosDeApoio;
        return this;
    }

    public String getServicosDeApoioEn() {
        return this.servicosDeApoioEn;
    }

    public TableInstituic setServicosDeApoioEn(String servicosDeApoioEn) {
        this.servicosDeApoioEn = servicosDeApoioEn;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists all thirty-eight columns after the class name and hexadecimal hashCode; cargo and
        // the four sets are not read, so this never touches them.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each field renders as name='value' followed by a space, and a null value prints as null,
        // e.g. codeInstituic='5' .
        buffer.append(Fields.ACTEXTRACURRICULARLAZER).append("='").append(getActExtraCurricularLazer()).append("' ");
        buffer.append(Fields.ACTEXTRACURRICULARLAZEREN).append("='").append(getActExtraCurricularLazerEn()).append("' ");
        buffer.append(Fields.ASSOCIACAOESTUDANTES).append("='").append(getAssociacaoEstudantes()).append("' ");
        buffer.append(Fields.ASSOCIACAOESTUDANTESEN).append("='").append(getAssociacaoEstudantesEn()).append("' ");
        buffer.append(Fields.BIBLIOTECAS).append("='").append(getBibliotecas()).append("' ");
        buffer.append(Fields.BIBLIOTECASEN).append("='").append(getBibliotecasEn()).append("' ");
        buffer.append(Fields.CODEESTENSINO).append("='").append(getCodeEstEnsino()).append("' ");
        buffer.append(Fields.CODEINSTITUIC).append("='").append(getCodeInstituic()).append("' ");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.CURSOSLINGUAS).append("='").append(getCursosLinguas()).append("' ");
        buffer.append(Fields.CURSOSLINGUASEN).append("='").append(getCursosLinguasEn()).append("' ");
        buffer.append(Fields.DESCINSTABR).append("='").append(getDescInstAbr()).append("' ");
        buffer.append(Fields.DESCINSTITUIC).append("='").append(getDescInstituic()).append("' ");
        buffer.append(Fields.DESCMORADA).append("='").append(getDescMorada()).append("' ");
        buffer.append(Fields.DESCRICAOGERAL).append("='").append(getDescricaoGeral()).append("' ");
        buffer.append(Fields.DESCRICAOGERALEN).append("='").append(getDescricaoGeralEn()).append("' ");
        buffer.append(Fields.ESTAGIOS).append("='").append(getEstagios()).append("' ");
        buffer.append(Fields.ESTAGIOSEN).append("='").append(getEstagiosEn()).append("' ");
        buffer.append(Fields.INFOMOBILIDADE).append("='").append(getInfoMobilidade()).append("' ");
        buffer.append(Fields.INFOMOBILIDADEEN).append("='").append(getInfoMobilidadeEn()).append("' ");
        buffer.append(Fields.NECESSIDADESEDUESPECIAIS).append("='").append(getNecessidadesEduEspeciais()).append("' ");
        buffer.append(Fields.NECESSIDADESEDUESPECIAISEN).append("='").append(getNecessidadesEduEspeciaisEn()).append("' ");
        buffer.append(Fields.OUTRASINFORMACOES).append("='").append(getOutrasInformacoes()).append("' ");
        buffer.append(Fields.OUTRASINFORMACOESEN).append("='").append(getOutrasInformacoesEn()).append("' ");
        buffer.append(Fields.OUTROSEQUIPAMENTOS).append("='").append(getOutrosEquipamentos()).append("' ");
        buffer.append(Fields.OUTROSEQUIPAMENTOSEN).append("='").append(getOutrosEquipamentosEn()).append("' ");
        buffer.append(Fields.PREMIOSBOLSAS).append("='").append(getPremiosBolsas()).append("' ");
        buffer.append(Fields.PREMIOSBOLSASEN).append("='").append(getPremiosBolsasEn()).append("' ");
        buffer.append(Fields.PROCEDIMENTOSADMISSAO).append("='").append(getProcedimentosAdmissao()).append("' ");
        buffer.append(Fields.PROCEDIMENTOSADMISSAOEN).append("='").append(getProcedimentosAdmissaoEn()).append("' ");
        buffer.append(Fields.PROCEDIMENTOSINSCRICAO).append("='").append(getProcedimentosInscricao()).append("' ");
        buffer.append(Fields.PROCEDIMENTOSINSCRICAOEN).append("='").append(getProcedimentosInscricaoEn()).append("' ");
        buffer.append(Fields.PROGRAMASINTERCAMBIO).append("='").append(getProgramasIntercambio()).append("' ");
        buffer.append(Fields.PROGRAMASINTERCAMBIOEN).append("='").append(getProgramasIntercambioEn()).append("' ");
        buffer.append(Fields.REFEICOES).append("='").append(getRefeicoes()).append("' ");
        buffer.append(Fields.REFEICOESEN).append("='").append(getRefeicoesEn()).append("' ");
        buffer.append(Fields.SERVICOSDEAPOIO).append("='").append(getServicosDeApoio()).append("' ");
        buffer.append(Fields.SERVICOSDEAPOIOEN).append("='").append(getServicosDeApoioEn()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals, so it is chosen only when the argument's static type is
     * TableInstituic; the text it compares is the output of toString above.
     */
    public boolean equals(TableInstituic other) {
        return toString().equals(other.toString());
    }

    /**
     * Converts string input one attribute at a time; names with no branch, including the four set
     * relations, are ignored without error.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted cargo names are forwarded to Cargo's own string parser after the split at the
        // first dot, and the Cargo is created if needed; this prefix match is case-sensitive.
        if (attributeName != null && attributeName.startsWith("cargo.")) {
            if (this.cargo == null)
                this.cargo = new pt.bratevex.alratro.model.data.csp.Cargo();
            this.cargo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name takes an id: null or empty unlinks, and any other text replaces the
        // current Cargo with a new one whose id is set from that text, dropping anything set on
        // the old one.
        if ("cargo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cargo = null;
            else {
                this.cargo = new pt.bratevex.alratro.model.data.csp.Cargo();
                this.cargo.setAttributeFromString("id", attributeValue);
            }
        }
        // Text columns store the string as given, untrimmed, and empty text stays empty rather
        // than becoming null.
        if ("actExtraCurricularLazer".equalsIgnoreCase(attributeName))
            this.actExtraCurricularLazer = attributeValue;
        if ("actExtraCurricularLazerEn".equalsIgnoreCase(attributeName))
            this.actExtraCurricularLazerEn = attributeValue;
        if ("associacaoEstudantes".equalsIgnoreCase(attributeName))
            this.associacaoEstudantes = attributeValue;
        if ("associacaoEstudantesEn".equalsIgnoreCase(attributeName))
            this.associacaoEstudantesEn = attributeValue;
        if ("bibliotecas".equalsIgnoreCase(attributeName))
            this.bibliotecas = attributeValue;
        if ("bibliotecasEn".equalsIgnoreCase(attributeName))
            this.bibliotecasEn = attributeValue;
        if ("codeEstEnsino".equalsIgnoreCase(attributeName))
            this.codeEstEnsino = attributeValue;
        // Null or empty clears the key; other text is trimmed and parsed, so " 5 " becomes 5,
        // while letters, or text of only spaces, throw NumberFormatException.
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("cursosLinguas".equalsIgnoreCase(attributeName))
            this.cursosLinguas = attributeValue;
        if ("cursosLinguasEn".equalsIgnoreCase(attributeName))
            this.cursosLinguasEn = attributeValue;
        if ("descInstAbr".equalsIgnoreCase(attributeName))
            this.descInstAbr = attributeValue;
        if ("descInstituic".equalsIgnoreCase(attributeName))
            this.descInstituic = attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = attributeValue;
        if ("descricaoGeral".equalsIgnoreCase(attributeName))
            this.descricaoGeral = attributeValue;
        if ("descricaoGeralEn".equalsIgnoreCase(attributeName))
            this.descricaoGeralEn = attributeValue;
        if ("estagios".equalsIgnoreCase(attributeName))
            this.estagios = attributeValue;
        if ("estagiosEn".equalsIgnoreCase(attributeName))
            this.estagiosEn = attributeValue;
        if ("infoMobilidade".equalsIgnoreCase(attributeName))
            this.infoMobilidade = attributeValue;
        if ("infoMobilidadeEn".equalsIgnoreCase(attributeName))
            this.infoMobilidadeEn = attributeValue;
        if ("necessidadesEduEspeciais".equalsIgnoreCase(attributeName))
            this.necessidadesEduEspeciais = attributeValue;
        if ("necessidadesEduEspeciaisEn".equalsIgnoreCase(attributeName))
            this.necessidadesEduEspeciaisEn = attributeValue;
        if ("outrasInformacoes".equalsIgnoreCase(attributeName))
            this.outrasInformacoes = attributeValue;
        if ("outrasInformacoesEn".equalsIgnoreCase(attributeName))
            this.outrasInformacoesEn = attributeValue;
        if ("outrosEquipamentos".equalsIgnoreCase(attributeName))
            this.outrosEquipamentos = attributeValue;
        if ("outrosEquipamentosEn".equalsIgnoreCase(attributeName))
            this.outrosEquipamentosEn = attributeValue;
        if ("premiosBolsas".equalsIgnoreCase(attributeName))
            this.premiosBolsas = attributeValue;
        if ("premiosBolsasEn".equalsIgnoreCase(attributeName))
            this.premiosBolsasEn = attributeValue;
        if ("procedimentosAdmissao".equalsIgnoreCase(attributeName))
            this.procedimentosAdmissao = attributeValue;
        if ("procedimentosAdmissaoEn".equalsIgnoreCase(attributeName))
            this.procedimentosAdmissaoEn = attributeValue;
        if ("procedimentosInscricao".equalsIgnoreCase(attributeName))
            this.procedimentosInscricao = attributeValue;
        if ("procedimentosInscricaoEn".equalsIgnoreCase(attributeName))
            this.procedimentosInscricaoEn = attributeValue;
        if ("programasIntercambio".equalsIgnoreCase(attributeName))
            this.programasIntercambio = attributeValue;
        if ("programasIntercambioEn".equalsIgnoreCase(attributeName))
            this.programasIntercambioEn = attributeValue;
        if ("refeicoes".equalsIgnoreCase(attributeName))
            this.refeicoes = attributeValue;
        if ("refeicoesEn".equalsIgnoreCase(attributeName))
            this.refeicoesEn = attributeValue;
        if ("servicosDeApoio".equalsIgnoreCase(attributeName))
            this.servicosDeApoio = attributeValue;
        if ("servicosDeApoioEn".equalsIgnoreCase(attributeName))
            this.servicosDeApoioEn = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on each call and returns its current
        // session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load may return a proxy without querying, and a key
     * with no row shows up only when that proxy is first used; a null id returns null without
     * calling load.
     */
    public static TableInstituic getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableInstituic) session.load(TableInstituic.class, id);
    }

    public static TableInstituic getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so this method begins and commits
        // only its own and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may hand back a proxy rather than a loaded row, and this happens inside the
        // transaction that is committed just below when it was begun here.
        TableInstituic result = (TableInstituic) session.load(TableInstituic.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableInstituic getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get reads now and returns null when no row has this key, unlike the load-based getProxy
        // with a session.
        return (TableInstituic) session.get(TableInstituic.class, id);
    }

    public static TableInstituic getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: begin only if none is active, and commit only
        // what was begun here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // get reads the row before the commit below, returning null if the key has no row.
        TableInstituic result = (TableInstituic) session.get(TableInstituic.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
