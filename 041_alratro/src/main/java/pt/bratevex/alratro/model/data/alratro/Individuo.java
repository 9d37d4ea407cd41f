/*
 * Maps one row of the T_INDIVIDUO table to a bean that can be read and written by attribute name
 * as well as through typed getters and fluent setters. Name-based access runs through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. These match whole names
 * ignoring case, and they pass dotted paths such as "tableTitulos.x" on to the related bean,
 * creating it when it is absent. The Fields constants and the inner Relations class supply the
 * same names, either as plain strings or as path builders for criteria. Static helpers expose the
 * single key idIndividuo and load instances or proxies from the alratro session factory, beginning
 * and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_INDIVIDUO,
 * hibernate sessionFactory alratro.
 *
 **/
public class Individuo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Individuo>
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
         * Attribute names as plain strings, spelled like the fields they name. setAttribute,
         * setAttributeFromString and getAttributeNoGraphNavigation compare against the same
         * spellings written as literals, ignoring case. Changing a value here without changing the
         * literal in those methods makes the constant name nothing.
         */
        public static final String ANOADMENTIDPAT = "anoAdmEntidPat";
        public static final String BICSWIFT = "bicSwift";
        public static final String CNJPORTNECESP = "cnjPortNecEsp";
        public static final String CONTACTOEMERGENCIANOME = "contactoEmergenciaNome";
        public static final String CONTACTOEMERGENCIANUMERO = "contactoEmergenciaNumero";
        /**
         * Every attribute name starting with "date" refers to a java.util.Date field.
         * setAttributeFromString fills these from text through AttributeParser.toDate, and
         * toString prints them with Date.toString.
         */
        public static final String DATEADESAOADC = "dateAdesaoAdc";
        public static final String DATEEMISID = "dateEmisId";
        public static final String DATEEMISSAOID2 = "dateEmissaoId2";
        public static final String DATELIMITEADC = "dateLimiteAdc";
        public static final String DATENASCIMENTO = "dateNascimento";
        public static final String DATEPROMOCAO = "datePromocao";
        public static final String DATEVALVACINAS = "dateValVacinas";
        public static final String DATEVALDID = "dateValdId";
        public static final String DATEVALDVISTO = "dateValdVisto";
        public static final String DATEVALIDAID2 = "dateValidaId2";
        public static final String DESCMORADA = "descMorada";
        public static final String DESCMORADA2 = "descMorada2";
        public static final String DESLOCADO = "deslocado";
        public static final String DIGCONFCC = "digConfCc";
        public static final String DIGVERIFID = "digVerifId";
        public static final String EMAIL = "email";
        public static final String EMAILINST = "emailInst";
        public static final String IBAN = "iban";
        /**
         * The only primary key attribute. getPKFieldList puts this constant into the key list, so
         * getPKFieldListAsString yields "idIndividuo" and the data set built by getDataSetInstance
         * is keyed on it.
         */
        public static final String IDINDIVIDUO = "idIndividuo";
        public static final String IDINSTITUICAO = "idInstituicao";
        public static final String IDENTIFICACAO = "identificacao";
        public static final String IDENTIFICACAO2 = "identificacao2";
        /**
         * ifinanceiraId names a Long field that is kept apart from the ifinanceira relation named
         * further down. The two are read and written by different branches of the name-based
         * methods, and no setter copies one into the other.
         */
        public static final String IFINANCEIRAID = "ifinanceiraId";
        public static final String MORADACORREIO = "moradaCorreio";
        public static final String MORADAVALIDA = "moradaValida";
        public static final String MORADAVALIDA2 = "moradaValida2";
        public static final String NAMEABREVIADO = "nameAbreviado";
        public static final String NAMEACADEMICO = "nameAcademico";
        public static final String NAMECOMPLETO = "nameCompleto";
        public static final String NAMECONJUGE = "nameConjuge";
        public static final String NAMEMAE = "nameMae";
        public static final String NAMEPAI = "namePai";
        public static final String NIB = "nib";
        public static final String NIFVALIDO = "nifValido";
        /**
         * nome and nameCompleto are two distinct String attributes. Each has its own branch in
         * every name-based method and its own pair in toString, so setting one never affects the
         * other.
         */
        public static final String NOME = "nome";
        /**
         * Names starting with "number" do not all hold numbers. numberTelefone and numberSegSocial
         * are Strings, numberAgregado is a Long and numberExpProf is a BigDecimal, so check the
         * field type before converting a value for one of them.
         */
        public static final String NUMBERAGREGADO = "numberAgregado";
        public static final String NUMBERAPOLICESEGSAUDE = "numberApoliceSegSaude";
        public static final String NUMBERCONTRIBCNJ = "numberContribCnj";
        public static final String NUMBERCONTRIBUINTE = "numberContribuinte";
        public static final String NUMBEREXPPROF = "numberExpProf";
        public static final String NUMBERIRMAOS = "numberIrmaos";
        public static final String NUMBERREPARTICAO = "numberReparticao";
        public static final String NUMBERSEGSOCIAL = "numberSegSocial";
        public static final String NUMBERTELEFONE = "numberTelefone";
        public static final String NUMBERTELEFONE2 = "numberTelefone2";
        public static final String NUMBERTELEMOVEL = "numberTelemovel";
        public static final String POSICAOENTIDPAT = "posicaoEntidPat";
        public static final String PROTEGIDO = "protegido";
        public static final String SEXO = "sexo";
        /**
         * Names ending in Id, ProxyFromId or InstanceFromId hold plain Long values in this bean.
         * Some of the InstanceFromId and ProxyFromId ones also replace a related object through
         * their setters further down; the plain Id ones do not.
         */
        public static final String TABLEARQBIID = "tableArqbiId";
        public static final String TABLEARQBIPROXYFROMID = "tableArqbiProxyFromId";
        public static final String TABLECLAARMSERESPID = "tableClaarmSerespId";
        public static final String TABLENACIONABYCDNACIONAID = "tableNacionaByCdNacionaId";
        /**
         * For the CdNaciona relation the plain Id name only stores a Long. The InstanceFromId name
         * also rebuilds tableNacionaByCdNaciona, but only when it is set through its typed setter.
         */
        public static final String TABLENACIONABYCDNACIONAINSTANCEFROMID = "tableNacionaByCdNacionaInstanceFromId";
        public static final String TABLENACIONABYCDPAISFISCALID = "tableNacionaByCdPaisFiscalId";
        public static final String TABLENACIONABYCDPAISFISCALINSTANCEFROMID = "tableNacionaByCdPaisFiscalInstanceFromId";
        public static final String TABLENACIONABYCDPAISMORADA2PROXYFROMID = "tableNacionaByCdPaisMorada2ProxyFromId";
        public static final String TABLENACIONABYCDPAISMORADAID = "tableNacionaByCdPaisMoradaId";
        public static final String TABLENACIONABYCDPAISMORADAINSTANCEFROMID = "tableNacionaByCdPaisMoradaInstanceFromId";
        public static final String TABLENACIONABYCDPAISMORADAPROXYFROMID = "tableNacionaByCdPaisMoradaProxyFromId";
        /**
         * The Natural key holders, unlike several Naciona ones, are tied to their TableNatural
         * relation by no setter in this class. Setting one leaves the related object as it was.
         */
        public static final String TABLENATURALBYCDFREGMORADA2PROXYFROMID = "tableNaturalByCdFregMorada2ProxyFromId";
        public static final String TABLENATURALBYCDFREGMORADAINSTANCEFROMID = "tableNaturalByCdFregMoradaInstanceFromId";
        public static final String TABLENATURALBYCDFREGMORADAPROXYFROMID = "tableNaturalByCdFregMoradaProxyFromId";
        public static final String TABLENATURALBYCDNATURALPROXYFROMID = "tableNaturalByCdNaturalProxyFromId";
        public static final String TABLEPOSTOMILITARID = "tablePostoMilitarId";
        public static final String TABLEQUADROMILITARID = "tableQuadroMilitarId";
        public static final String TABLERAMOMILITARID = "tableRamoMilitarId";
        /**
         * The TiposId key holders store Longs only. The tableTiposIdByCdTipoId and
         * tableTiposIdByCdTipoId2 objects are kept in separate fields and are not rebuilt from
         * these values.
         */
        public static final String TABLETIPOSIDBYCDTIPOID2ID = "tableTiposIdByCdTipoId2Id";
        public static final String TABLETIPOSIDBYCDTIPOIDID = "tableTiposIdByCdTipoIdId";
        public static final String TABLETIPOSIDBYCDTIPOIDPROXYFROMID = "tableTiposIdByCdTipoIdProxyFromId";
        /**
         * Last name returned by Fields.values(). Every name declared after this line is a relation
         * or a collection, and those are left out of that list, out of toString and therefore out
         * of equals.
         */
        public static final String UNIDADEORIGEM = "unidadeOrigem";
        /**
         * Names of single related beans. Each one matches a navigation method in Relations and a
         * dotted-path branch in setAttribute, so a name such as "idiomasDic.x" is routed into the
         * related IdiomasDic.
         */
        public static final String IDIOMASDIC = "idiomasDic";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEAPOIODEFIC = "tableApoioDefic";
        public static final String TABLEARQBI = "tableArqbi";
        public static final String TABLECLAARMSERESP = "tableClaarmSeresp";
        public static final String TABLEDEFICIENCIA = "tableDeficiencia";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLEESTCIVIL = "tableEstCivil";
        public static final String TABLEGRUPOPROFBYCDGRUPOPROF = "tableGrupoProfByCdGrupoProf";
        public static final String TABLEGRUPOPROFBYCDGRUPOPROFMAE = "tableGrupoProfByCdGrupoProfMae";
        public static final String TABLEGRUPOPROFBYCDGRUPOPROFPAI = "tableGrupoProfByCdGrupoProfPai";
        public static final String TABLEHABILITACOESBYCDHABILITMAE = "tableHabilitacoesByCdHabilitMae";
        public static final String TABLEHABILITACOESBYCDHABILITPAI = "tableHabilitacoesByCdHabilitPai";
        /**
         * Five names lead to TableNaciona. Criteria paths, name-based access and the from-string
         * key branches all tell these relations apart only by this name, so a wrong but similar
         * name still compiles and runs.
         */
        public static final String TABLENACIONABYCDNACIONA = "tableNacionaByCdNaciona";
        public static final String TABLENACIONABYCDNACIONA2 = "tableNacionaByCdNaciona2";
        public static final String TABLENACIONABYCDPAISFISCAL = "tableNacionaByCdPaisFiscal";
        public static final String TABLENACIONABYCDPAISMORADA = "tableNacionaByCdPaisMorada";
        public static final String TABLENACIONABYCDPAISMORADA2 = "tableNacionaByCdPaisMorada2";
        public static final String TABLENATURALBYCDFREGMORADA = "tableNaturalByCdFregMorada";
        public static final String TABLENATURALBYCDFREGMORADA2 = "tableNaturalByCdFregMorada2";
        public static final String TABLENATURALBYCDNATURAL = "tableNaturalByCdNatural";
        public static final String TABLEPARENTESCO = "tableParentesco";
        /**
         * Two forms of the postal relation coexist here: TablePostais object names and
         * TablePostaisId key-object names ending in ProxyFromId or FkId. Setting a ProxyFromId key
         * through its typed setter rebuilds the matching TablePostais object; setting the FkId key
         * does not.
         */
        public static final String TABLEPOSTAISBYINDIVIDUOCODPOSTAL2FK = "tablePostaisByIndividuoCodPostal2Fk";
        public static final String TABLEPOSTAISBYINDIVIDUOCODPOSTAL2FKPROXYFROMID = "tablePostaisByIndividuoCodPostal2FkProxyFromId";
        public static final String TABLEPOSTAISBYINDIVIDUOCODPOSTALFK = "tablePostaisByIndividuoCodPostalFk";
        public static final String TABLEPOSTAISBYINDIVIDUOCODPOSTALFKID = "tablePostaisByIndividuoCodPostalFkId";
        public static final String TABLEPOSTAISBYINDIVIDUOCODPOSTALFKPROXYFROMID = "tablePostaisByIndividuoCodPostalFkProxyFromId";
        public static final String TABLEPOSTOMILITAR = "tablePostoMilitar";
        public static final String TABLEPROFISSOESBYCDPROFISMAE = "tableProfissoesByCdProfisMae";
        public static final String TABLEPROFISSOESBYCDPROFISPAI = "tableProfissoesByCdProfisPai";
        public static final String TABLEPROFISSOESBYCDPROFISSAO = "tableProfissoesByCdProfissao";
        public static final String TABLEQUADROMILITAR = "tableQuadroMilitar";
        public static final String TABLERAMOMILITAR = "tableRamoMilitar";
        public static final String TABLESITPROFBYCDSITPROF = "tableSitProfByCdSitProf";
        public static final String TABLESITPROFBYCDSITPROFMAE = "tableSitProfByCdSitProfMae";
        public static final String TABLESITPROFBYCDSITPROFPAI = "tableSitProfByCdSitProfPai";
        /**
         * tableTiposId sits next to the ByCdTipoId and ByCdTipoId2 names, which have the same
         * target type. The bean therefore holds three separate TableTiposId relations,
         * distinguished by name only.
         */
        public static final String TABLETIPOSID = "tableTiposId";
        public static final String TABLETIPOSIDBYCDTIPOID = "tableTiposIdByCdTipoId";
        public static final String TABLETIPOSIDBYCDTIPOID2 = "tableTiposIdByCdTipoId2";
        public static final String TABLETITULOS = "tableTitulos";
        /**
         * Names of the one-to-many collections, held as java.util.Set fields. They can be read and
         * assigned by name, but setAttributeFromString has no branch for them, so a string value
         * for one of these names is ignored.
         */
        public static final String ALUNOSES = "alunoses";
        public static final String CANDIDATOSES = "candidatoses";
        public static final String CONTACTOSES = "contactoses";
        public static final String CONTASCORRENTESES = "contascorrenteses";
        public static final String FUNCIONARIOSES = "funcionarioses";

        /**
         * Builds a new ArrayList on every call, so a caller may modify the result without
         * affecting later calls or the constants. Only scalar and key-holder attributes are
         * included, in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // Insertion order matches the constant order above, so iterating the list gives
            // ANOADMENTIDPAT first and UNIDADEORIGEM last. That is also the order toString uses.
            _fields.add(ANOADMENTIDPAT);
            _fields.add(BICSWIFT);
            _fields.add(CNJPORTNECESP);
            _fields.add(CONTACTOEMERGENCIANOME);
            _fields.add(CONTACTOEMERGENCIANUMERO);
            _fields.add(DATEADESAOADC);
            _fields.add(DATEEMISID);
            _fields.add(DATEEMISSAOID2);
            _fields.add(DATELIMITEADC);
            _fields.add(DATENASCIMENTO);
            _fields.add(DATEPROMOCAO);
            _fields.add(DATEVALVACINAS);
            _fields.add(DATEVALDID);
            _fields.add(DATEVALDVISTO);
            _fields.add(DATEVALIDAID2);
            _fields.add(DESCMORADA);
            _fields.add(DESCMORADA2);
            _fields.add(DESLOCADO);
            _fields.add(DIGCONFCC);
            _fields.add(DIGVERIFID);
            _fields.add(EMAIL);
            _fields.add(EMAILINST);
            _fields.add(IBAN);
            // The key attribute sits among the others with nothing marking it as the key. Use
            // getPKFieldList to learn which names are keys.
            _fields.add(IDINDIVIDUO);
            _fields.add(IDINSTITUICAO);
            _fields.add(IDENTIFICACAO);
            _fields.add(IDENTIFICACAO2);
            _fields.add(IFINANCEIRAID);
            _fields.add(MORADACORREIO);
            _fields.add(MORADAVALIDA);
            _fields.add(MORADAVALIDA2);
            _fields.add(NAMEABREVIADO);
            _fields.add(NAMEACADEMICO);
            _fields.add(NAMECOMPLETO);
            _fields.add(NAMECONJUGE);
            _fields.add(NAMEMAE);
            _fields.add(NAMEPAI);
            _fields.add(NIB);
            _fields.add(NIFVALIDO);
            _fields.add(NOME);
            _fields.add(NUMBERAGREGADO);
            _fields.add(NUMBERAPOLICESEGSAUDE);
            _fields.add(NUMBERCONTRIBCNJ);
            _fields.add(NUMBERCONTRIBUINTE);
            _fields.add(NUMBEREXPPROF);
            _fields.add(NUMBERIRMAOS);
            _fields.add(NUMBERREPARTICAO);
            _fields.add(NUMBERSEGSOCIAL);
            _fields.add(NUMBERTELEFONE);
            _fields.add(NUMBERTELEFONE2);
            _fields.add(NUMBERTELEMOVEL);
            _fields.add(POSICAOENTIDPAT);
            _fields.add(PROTEGIDO);
            _fields.add(SEXO);
            _fields.add(TABLEARQBIID);
            _fields.add(TABLEARQBIPROXYFROMID);
            _fields.add(TABLECLAARMSERESPID);
            _fields.add(TABLENACIONABYCDNACIONAID);
            _fields.add(TABLENACIONABYCDNACIONAINSTANCEFROMID);
            _fields.add(TABLENACIONABYCDPAISFISCALID);
            _fields.add(TABLENACIONABYCDPAISFISCALINSTANCEFROMID);
            _fields.add(TABLENACIONABYCDPAISMORADA2PROXYFROMID);
            _fields.add(TABLENACIONABYCDPAISMORADAID);
            _fields.add(TABLENACIONABYCDPAISMORADAINSTANCEFROMID);
            _fields.add(TABLENACIONABYCDPAISMORADAPROXYFROMID);
            _fields.add(TABLENATURALBYCDFREGMORADA2PROXYFROMID);
            _fields.add(TABLENATURALBYCDFREGMORADAINSTANCEFROMID);
            _fields.add(TABLENATURALBYCDFREGMORADAPROXYFROMID);
            _fields.add(TABLENATURALBYCDNATURALPROXYFROMID);
            _fields.add(TABLEPOSTOMILITARID);
            _fields.add(TABLEQUADROMILITARID);
            _fields.add(TABLERAMOMILITARID);
            _fields.add(TABLETIPOSIDBYCDTIPOID2ID);
            _fields.add(TABLETIPOSIDBYCDTIPOIDID);
            _fields.add(TABLETIPOSIDBYCDTIPOIDPROXYFROMID);
            _fields.add(UNIDADEORIGEM);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by every Individuo. getDefinitions returns it and
     * getDataSetInstance hands it to each new HibernateDataSet, so any state held inside it is
     * visible to all instances and all data sets.
     */
    public static IndividuoFieldAttributes FieldAttributes = new IndividuoFieldAttributes();

    /**
     * Returns the static FieldAttributes instead of building one per bean, so a call on any
     * instance yields the same object.
     */
    @Override
    public IndividuoFieldAttributes getDefinitions() {
        return Individuo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Needs an enclosing Individuo because Relations is an inner class. This bean and the path
         * prefix are passed to AbstractRelations; FK() supplies null as the prefix.
         */
        public Relations(String currentPath) {
            super(Individuo.this, currentPath);
        }

        /**
         * Creates a throwaway instance of the target bean only to reach its inner Relations class.
         * The path built for this step becomes that object's prefix, so calling a method on the
         * result extends the same path. The new instance is not stored in or attached to this
         * bean.
         */
        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        /**
         * The target may live in another package, here cxa. The pattern is unchanged: only the
         * class of the throwaway instance and the step name differ.
         */
        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        /**
         * Same pattern for TableApoioDefic. Every call creates a new target instance and a new
         * Relations, so the results of separate calls share no state.
         */
        public pt.bratevex.alratro.model.data.alratro.TableApoioDefic.Relations tableApoioDefic() {
            pt.bratevex.alratro.model.data.alratro.TableApoioDefic c = new pt.bratevex.alratro.model.data.alratro.TableApoioDefic();
            return c.new Relations(buildPath("tableApoioDefic"));
        }

        /**
         * The step is named tableArqbi after the relation property. The tableArqbiId and
         * tableArqbiProxyFromId Longs are reached through the String path methods further down,
         * not through this method.
         */
        public pt.bratevex.alratro.model.data.alratro.TableArqbi.Relations tableArqbi() {
            pt.bratevex.alratro.model.data.alratro.TableArqbi c = new pt.bratevex.alratro.model.data.alratro.TableArqbi();
            return c.new Relations(buildPath("tableArqbi"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp.Relations tableClaarmSeresp() {
            pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp c = new pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp();
            return c.new Relations(buildPath("tableClaarmSeresp"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableDeficiencia.Relations tableDeficiencia() {
            pt.bratevex.alratro.model.data.alratro.TableDeficiencia c = new pt.bratevex.alratro.model.data.alratro.TableDeficiencia();
            return c.new Relations(buildPath("tableDeficiencia"));
        }

        /**
         * tableEntidades is one of the relations that setAttributeFromString can also set from a
         * bare name, by filling codeEntidad on a new object. Criteria built here address the same
         * property.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableEstCivil.Relations tableEstCivil() {
            pt.bratevex.alratro.model.data.alratro.TableEstCivil c = new pt.bratevex.alratro.model.data.alratro.TableEstCivil();
            return c.new Relations(buildPath("tableEstCivil"));
        }

        /**
         * Three steps lead to TableGrupoProf. They share a target type, but each adds its own step
         * name, so "ByCdGrupoProfMae" and "ByCdGrupoProfPai" address different properties of this
         * bean.
         */
        public pt.bratevex.alratro.model.data.alratro.TableGrupoProf.Relations tableGrupoProfByCdGrupoProf() {
            pt.bratevex.alratro.model.data.alratro.TableGrupoProf c = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            return c.new Relations(buildPath("tableGrupoProfByCdGrupoProf"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableGrupoProf.Relations tableGrupoProfByCdGrupoProfMae() {
            pt.bratevex.alratro.model.data.alratro.TableGrupoProf c = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            return c.new Relations(buildPath("tableGrupoProfByCdGrupoProfMae"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableGrupoProf.Relations tableGrupoProfByCdGrupoProfPai() {
            pt.bratevex.alratro.model.data.alratro.TableGrupoProf c = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            return c.new Relations(buildPath("tableGrupoProfByCdGrupoProfPai"));
        }

        /**
         * The two Habilitacoes steps return the same Relations type and differ only in the step
         * name passed to buildPath.
         */
        public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.Relations tableHabilitacoesByCdHabilitMae() {
            pt.bratevex.alratro.model.data.alratro.TableHabilitacoes c = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            return c.new Relations(buildPath("tableHabilitacoesByCdHabilitMae"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.Relations tableHabilitacoesByCdHabilitPai() {
            pt.bratevex.alratro.model.data.alratro.TableHabilitacoes c = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            return c.new Relations(buildPath("tableHabilitacoesByCdHabilitPai"));
        }

        /**
         * Five steps reach TableNaciona under different property names. All of them return the
         * same Relations type and compile equally well, so choosing the wrong one filters on
         * another property without any error.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdNaciona"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdNaciona2() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdNaciona2"));
        }

        /**
         * The PaisFiscal step, whose related object the InstanceFromId setter can replace with one
         * built from a Long key.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdPaisFiscal() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdPaisFiscal"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdPaisMorada() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdPaisMorada"));
        }

        /**
         * The Morada2 relation, which setTableNacionaByCdPaisMorada2ProxyFromId rebuilds from a
         * key. The path here names the object property, not that Long.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdPaisMorada2() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdPaisMorada2"));
        }

        /**
         * Three steps reach TableNatural. None of the Natural key-holder setters updates the
         * objects these paths name.
         */
        public pt.bratevex.alratro.model.data.alratro.TableNatural.Relations tableNaturalByCdFregMorada() {
            pt.bratevex.alratro.model.data.alratro.TableNatural c = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            return c.new Relations(buildPath("tableNaturalByCdFregMorada"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNatural.Relations tableNaturalByCdFregMorada2() {
            pt.bratevex.alratro.model.data.alratro.TableNatural c = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            return c.new Relations(buildPath("tableNaturalByCdFregMorada2"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNatural.Relations tableNaturalByCdNatural() {
            pt.bratevex.alratro.model.data.alratro.TableNatural c = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            return c.new Relations(buildPath("tableNaturalByCdNatural"));
        }

        /**
         * TableParentesco is set from text through its "id" attribute by setAttributeFromString.
         * Criteria on it start from this step name.
         */
        public pt.bratevex.alratro.model.data.alratro.TableParentesco.Relations tableParentesco() {
            pt.bratevex.alratro.model.data.alratro.TableParentesco c = new pt.bratevex.alratro.model.data.alratro.TableParentesco();
            return c.new Relations(buildPath("tableParentesco"));
        }

        /**
         * The object form of the second postal relation. The key-object form is reached through
         * the ProxyFromId method that follows.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostaisByIndividuoCodPostal2Fk() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostaisByIndividuoCodPostal2Fk"));
        }

        /**
         * Returns TablePostaisId.Relations, the key object's path builder, not
         * TablePostais.Relations. The methods available after this step are therefore those of the
         * key class.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisByIndividuoCodPostal2FkProxyFromId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisByIndividuoCodPostal2FkProxyFromId"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostais.Relations tablePostaisByIndividuoCodPostalFk() {
            pt.bratevex.alratro.model.data.alratro.TablePostais c = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            return c.new Relations(buildPath("tablePostaisByIndividuoCodPostalFk"));
        }

        /**
         * Another key-object step whose target is TablePostaisId. It matches the field of the same
         * name, which is stored without any related TablePostais being rebuilt.
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisByIndividuoCodPostalFkId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisByIndividuoCodPostalFkId"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePostaisId.Relations tablePostaisByIndividuoCodPostalFkProxyFromId() {
            pt.bratevex.alratro.model.data.alratro.TablePostaisId c = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            return c.new Relations(buildPath("tablePostaisByIndividuoCodPostalFkProxyFromId"));
        }

        /**
         * The military relations each pair an object step here with a Long holder reached through
         * a String path method, for example TABLEPOSTOMILITARID().
         */
        public pt.bratevex.alratro.model.data.alratro.TablePostoMilitar.Relations tablePostoMilitar() {
            pt.bratevex.alratro.model.data.alratro.TablePostoMilitar c = new pt.bratevex.alratro.model.data.alratro.TablePostoMilitar();
            return c.new Relations(buildPath("tablePostoMilitar"));
        }

        /**
         * Three TableProfissoes steps that differ only in name, as with the GrupoProf and SitProf
         * groups.
         */
        public pt.bratevex.alratro.model.data.alratro.TableProfissoes.Relations tableProfissoesByCdProfisMae() {
            pt.bratevex.alratro.model.data.alratro.TableProfissoes c = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            return c.new Relations(buildPath("tableProfissoesByCdProfisMae"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableProfissoes.Relations tableProfissoesByCdProfisPai() {
            pt.bratevex.alratro.model.data.alratro.TableProfissoes c = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            return c.new Relations(buildPath("tableProfissoesByCdProfisPai"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableProfissoes.Relations tableProfissoesByCdProfissao() {
            pt.bratevex.alratro.model.data.alratro.TableProfissoes c = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            return c.new Relations(buildPath("tableProfissoesByCdProfissao"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar.Relations tableQuadroMilitar() {
            pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar c = new pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar();
            return c.new Relations(buildPath("tableQuadroMilitar"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableRamoMilitar.Relations tableRamoMilitar() {
            pt.bratevex.alratro.model.data.alratro.TableRamoMilitar c = new pt.bratevex.alratro.model.data.alratro.TableRamoMilitar();
            return c.new Relations(buildPath("tableRamoMilitar"));
        }

        /**
         * TableSitProf comes from the cse package. The three SitProf steps differ only in their
         * step name.
         */
        public pt.bratevex.alratro.model.data.cse.TableSitProf.Relations tableSitProfByCdSitProf() {
            pt.bratevex.alratro.model.data.cse.TableSitProf c = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            return c.new Relations(buildPath("tableSitProfByCdSitProf"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitProf.Relations tableSitProfByCdSitProfMae() {
            pt.bratevex.alratro.model.data.cse.TableSitProf c = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            return c.new Relations(buildPath("tableSitProfByCdSitProfMae"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitProf.Relations tableSitProfByCdSitProfPai() {
            pt.bratevex.alratro.model.data.cse.TableSitProf c = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            return c.new Relations(buildPath("tableSitProfByCdSitProfPai"));
        }

        /**
         * The first of three TableTiposId steps; the ByCdTipoId and ByCdTipoId2 variants follow.
         */
        public pt.bratevex.alratro.model.data.alratro.TableTiposId.Relations tableTiposId() {
            pt.bratevex.alratro.model.data.alratro.TableTiposId c = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            return c.new Relations(buildPath("tableTiposId"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableTiposId.Relations tableTiposIdByCdTipoId() {
            pt.bratevex.alratro.model.data.alratro.TableTiposId c = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            return c.new Relations(buildPath("tableTiposIdByCdTipoId"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableTiposId.Relations tableTiposIdByCdTipoId2() {
            pt.bratevex.alratro.model.data.alratro.TableTiposId c = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            return c.new Relations(buildPath("tableTiposIdByCdTipoId2"));
        }

        /**
         * Last single-valued relation step. The collection steps below use the same construction.
         */
        public pt.bratevex.alratro.model.data.alratro.TableTitulos.Relations tableTitulos() {
            pt.bratevex.alratro.model.data.alratro.TableTitulos c = new pt.bratevex.alratro.model.data.alratro.TableTitulos();
            return c.new Relations(buildPath("tableTitulos"));
        }

        /**
         * Collection steps follow the same pattern. Their names end in "ses" like the Set fields
         * they match, so the path names the collection property itself.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunoses() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunoses"));
        }

        /**
         * Candidatos comes from the css package; the step name still matches the candidatoses
         * field of this bean.
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatoses() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatoses"));
        }

        public pt.bratevex.alratro.model.data.alratro.Contactos.Relations contactoses() {
            pt.bratevex.alratro.model.data.alratro.Contactos c = new pt.bratevex.alratro.model.data.alratro.Contactos();
            return c.new Relations(buildPath("contactoses"));
        }

        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrenteses() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrenteses"));
        }

        /**
         * Funcionarios comes from the csp package. It is the last navigation method before the
         * String path methods.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarioses() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarioses"));
        }

        /**
         * The attribute path methods take no target class. Each returns buildPath applied to the
         * attribute's own name, which gives the string to use in criteria at the current depth of
         * the chain.
         */
        public String ANOADMENTIDPAT() {
            return buildPath("anoAdmEntidPat");
        }

        public String BICSWIFT() {
            return buildPath("bicSwift");
        }

        public String CNJPORTNECESP() {
            return buildPath("cnjPortNecEsp");
        }

        public String CONTACTOEMERGENCIANOME() {
            return buildPath("contactoEmergenciaNome");
        }

        public String CONTACTOEMERGENCIANUMERO() {
            return buildPath("contactoEmergenciaNumero");
        }

        /**
         * Date attributes get String paths like any scalar. Values compared on such a path have to
         * match the Date type of the field.
         */
        public String DATEADESAOADC() {
            return buildPath("dateAdesaoAdc");
        }

        public String DATEEMISID() {
            return buildPath("dateEmisId");
        }

        public String DATEEMISSAOID2() {
            return buildPath("dateEmissaoId2");
        }

        public String DATELIMITEADC() {
            return buildPath("dateLimiteAdc");
        }

        public String DATENASCIMENTO() {
            return buildPath("dateNascimento");
        }

        public String DATEPROMOCAO() {
            return buildPath("datePromocao");
        }

        public String DATEVALVACINAS() {
            return buildPath("dateValVacinas");
        }

        public String DATEVALDID() {
            return buildPath("dateValdId");
        }

        public String DATEVALDVISTO() {
            return buildPath("dateValdVisto");
        }

        public String DATEVALIDAID2() {
            return buildPath("dateValidaId2");
        }

        public String DESCMORADA() {
            return buildPath("descMorada");
        }

        public String DESCMORADA2() {
            return buildPath("descMorada2");
        }

        public String DESLOCADO() {
            return buildPath("deslocado");
        }

        public String DIGCONFCC() {
            return buildPath("digConfCc");
        }

        public String DIGVERIFID() {
            return buildPath("digVerifId");
        }

        public String EMAIL() {
            return buildPath("email");
        }

        public String EMAILINST() {
            return buildPath("emailInst");
        }

        public String IBAN() {
            return buildPath("iban");
        }

        /**
         * Path to the primary key attribute idIndividuo at the current depth of the chain.
         */
        public String IDINDIVIDUO() {
            return buildPath("idIndividuo");
        }

        public String IDINSTITUICAO() {
            return buildPath("idInstituicao");
        }

        public String IDENTIFICACAO() {
            return buildPath("identificacao");
        }

        public String IDENTIFICACAO2() {
            return buildPath("identificacao2");
        }

        /**
         * Path to the ifinanceiraId Long. To reach attributes of the related Ifinanceira object,
         * use the ifinanceira() step instead.
         */
        public String IFINANCEIRAID() {
            return buildPath("ifinanceiraId");
        }

        public String MORADACORREIO() {
            return buildPath("moradaCorreio");
        }

        public String MORADAVALIDA() {
            return buildPath("moradaValida");
        }

        public String MORADAVALIDA2() {
            return buildPath("moradaValida2");
        }

        public String NAMEABREVIADO() {
            return buildPath("nameAbreviado");
        }

        public String NAMEACADEMICO() {
            return buildPath("nameAcademico");
        }

        public String NAMECOMPLETO() {
            return buildPath("nameCompleto");
        }

        public String NAMECONJUGE() {
            return buildPath("nameConjuge");
        }

        public String NAMEMAE() {
            return buildPath("nameMae");
        }

        public String NAMEPAI() {
            return buildPath("namePai");
        }

        public String NIB() {
            return buildPath("nib");
        }

        public String NIFVALIDO() {
            return buildPath("nifValido");
        }

        /**
         * nome and nameCompleto have separate paths because they are separate properties.
         */
        public String NOME() {
            return buildPath("nome");
        }

        public String NUMBERAGREGADO() {
            return buildPath("numberAgregado");
        }

        public String NUMBERAPOLICESEGSAUDE() {
            return buildPath("numberApoliceSegSaude");
        }

        public String NUMBERCONTRIBCNJ() {
            return buildPath("numberContribCnj");
        }

        public String NUMBERCONTRIBUINTE() {
            return buildPath("numberContribuinte");
        }

        public String NUMBEREXPPROF() {
            return buildPath("numberExpProf");
        }

        public String NUMBERIRMAOS() {
            return buildPath("numberIrmaos");
        }

        public String NUMBERREPARTICAO() {
            return buildPath("numberReparticao");
        }

        public String NUMBERSEGSOCIAL() {
            return buildPath("numberSegSocial");
        }

        public String NUMBERTELEFONE() {
            return buildPath("numberTelefone");
        }

        public String NUMBERTELEFONE2() {
            return buildPath("numberTelefone2");
        }

        public String NUMBERTELEMOVEL() {
            return buildPath("numberTelemovel");
        }

        public String POSICAOENTIDPAT() {
            return buildPath("posicaoEntidPat");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String SEXO() {
            return buildPath("sexo");
        }

        /**
         * Key-holder attributes are plain Long properties. Their paths end in a scalar and cannot
         * be navigated any further.
         */
        public String TABLEARQBIID() {
            return buildPath("tableArqbiId");
        }

        public String TABLEARQBIPROXYFROMID() {
            return buildPath("tableArqbiProxyFromId");
        }

        public String TABLECLAARMSERESPID() {
            return buildPath("tableClaarmSerespId");
        }

        public String TABLENACIONABYCDNACIONAID() {
            return buildPath("tableNacionaByCdNacionaId");
        }

        /**
         * The InstanceFromId holder has its own path, distinct from the tableNacionaByCdNaciona()
         * step that leads into the related object.
         */
        public String TABLENACIONABYCDNACIONAINSTANCEFROMID() {
            return buildPath("tableNacionaByCdNacionaInstanceFromId");
        }

        public String TABLENACIONABYCDPAISFISCALID() {
            return buildPath("tableNacionaByCdPaisFiscalId");
        }

        public String TABLENACIONABYCDPAISFISCALINSTANCEFROMID() {
            return buildPath("tableNacionaByCdPaisFiscalInstanceFromId");
        }

        /**
         * The Morada2 ProxyFromId holder. Its setter rebuilds the related object, but in criteria
         * it remains an ordinary Long property.
         */
        public String TABLENACIONABYCDPAISMORADA2PROXYFROMID() {
            return buildPath("tableNacionaByCdPaisMorada2ProxyFromId");
        }

        public String TABLENACIONABYCDPAISMORADAID() {
            return buildPath("tableNacionaByCdPaisMoradaId");
        }

        public String TABLENACIONABYCDPAISMORADAINSTANCEFROMID() {
            return buildPath("tableNacionaByCdPaisMoradaInstanceFromId");
        }

        public String TABLENACIONABYCDPAISMORADAPROXYFROMID() {
            return buildPath("tableNacionaByCdPaisMoradaProxyFromId");
        }

        public String TABLENATURALBYCDFREGMORADA2PROXYFROMID() {
            return buildPath("tableNaturalByCdFregMorada2ProxyFromId");
        }

        public String TABLENATURALBYCDFREGMORADAINSTANCEFROMID() {
            return buildPath("tableNaturalByCdFregMoradaInstanceFromId");
        }

        public String TABLENATURALBYCDFREGMORADAPROXYFROMID() {
            return buildPath("tableNaturalByCdFregMoradaProxyFromId");
        }

        public String TABLENATURALBYCDNATURALPROXYFROMID() {
            return buildPath("tableNaturalByCdNaturalProxyFromId");
        }

        public String TABLEPOSTOMILITARID() {
            return buildPath("tablePostoMilitarId");
        }

        public String TABLEQUADROMILITARID() {
            return buildPath("tableQuadroMilitarId");
        }

        public String TABLERAMOMILITARID() {
            return buildPath("tableRamoMilitarId");
        }

        /**
         * Two TiposId key holders lie on separate paths even though both relate to TableTiposId.
         */
        public String TABLETIPOSIDBYCDTIPOID2ID() {
            return buildPath("tableTiposIdByCdTipoId2Id");
        }

        public String TABLETIPOSIDBYCDTIPOIDID() {
            return buildPath("tableTiposIdByCdTipoIdId");
        }

        public String TABLETIPOSIDBYCDTIPOIDPROXYFROMID() {
            return buildPath("tableTiposIdByCdTipoIdProxyFromId");
        }

        /**
         * Last path method. Relations and collections have navigation methods above rather than
         * String paths, so there is no method such as IDIOMASDIC().
         */
        public String UNIDADEORIGEM() {
            return buildPath("unidadeOrigem");
        }

    }

    /**
     * Static instance whose only use here is to serve as the enclosing object that FK() needs to
     * build the inner Relations class. It is created when Individuo is initialized and is not
     * modified in this class.
     */
    private static Individuo dummyObj = new Individuo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Creates a new Relations on each call, so paths built from separate FK() calls do not
        // share state. Null is passed as the prefix for a path that starts at this table.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level access to the static factory method. Every call returns a new data set that
     * does not depend on this bean's field values.
     */
    public IDataSet<Individuo> getDataSet() {
        return Individuo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Individuo> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from four parts: the bean class, the session
        // factory looked up by SESSION_FACTORY_NAME, the key list joined as "idIndividuo", and the
        // shared FieldAttributes. Reassigning the public static factory name before this call
        // changes which factory the data set uses.
        return new HibernateDataSet(Individuo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field by name with no dotted-path handling. Each name is tested in turn with
     * equalsIgnoreCase, so "NOME" and "nome" both return the nome field. A dotted name, an unknown
     * name or null matches nothing and yields null, which a caller cannot tell apart from a field
     * whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Collections and related beans are returned as the stored references, not as copies. The
        // caller can change this bean's Set contents or related object through the result.
        if ("alunoses".equalsIgnoreCase(attributeName))
            return this.alunoses;
        if ("anoAdmEntidPat".equalsIgnoreCase(attributeName))
            return this.anoAdmEntidPat;
        if ("bicSwift".equalsIgnoreCase(attributeName))
            return this.bicSwift;
        if ("candidatoses".equalsIgnoreCase(attributeName))
            return this.candidatoses;
        if ("cnjPortNecEsp".equalsIgnoreCase(attributeName))
            return this.cnjPortNecEsp;
        if ("contactoEmergenciaNome".equalsIgnoreCase(attributeName))
            return this.contactoEmergenciaNome;
        if ("contactoEmergenciaNumero".equalsIgnoreCase(attributeName))
            return this.contactoEmergenciaNumero;
        // Tests are ordered alphabetically, not by type, so collection branches such as this one
        // sit among the scalar branches.
        if ("contactoses".equalsIgnoreCase(attributeName))
            return this.contactoses;
        if ("contascorrenteses".equalsIgnoreCase(attributeName))
            return this.contascorrenteses;
        if ("dateAdesaoAdc".equalsIgnoreCase(attributeName))
            return this.dateAdesaoAdc;
        if ("dateEmisId".equalsIgnoreCase(attributeName))
            return this.dateEmisId;
        if ("dateEmissaoId2".equalsIgnoreCase(attributeName))
            return this.dateEmissaoId2;
        if ("dateLimiteAdc".equalsIgnoreCase(attributeName))
            return this.dateLimiteAdc;
        if ("dateNascimento".equalsIgnoreCase(attributeName))
            return this.dateNascimento;
        if ("datePromocao".equalsIgnoreCase(attributeName))
            return this.datePromocao;
        if ("dateValVacinas".equalsIgnoreCase(attributeName))
            return this.dateValVacinas;
        if ("dateValdId".equalsIgnoreCase(attributeName))
            return this.dateValdId;
        if ("dateValdVisto".equalsIgnoreCase(attributeName))
            return this.dateValdVisto;
        if ("dateValidaId2".equalsIgnoreCase(attributeName))
            return this.dateValidaId2;
        if ("descMorada".equalsIgnoreCase(attributeName))
            return this.descMorada;
        if ("descMorada2".equalsIgnoreCase(attributeName))
            return this.descMorada2;
        if ("deslocado".equalsIgnoreCase(attributeName))
            return this.deslocado;
        if ("digConfCc".equalsIgnoreCase(attributeName))
            return this.digConfCc;
        if ("digVerifId".equalsIgnoreCase(attributeName))
            return this.digVerifId;
        if ("email".equalsIgnoreCase(attributeName))
            return this.email;
        if ("emailInst".equalsIgnoreCase(attributeName))
            return this.emailInst;
        if ("funcionarioses".equalsIgnoreCase(attributeName))
            return this.funcionarioses;
        if ("iban".equalsIgnoreCase(attributeName))
            return this.iban;
        // The key field. It is null on a bean built with the no-argument constructor until a key
        // is assigned.
        if ("idIndividuo".equalsIgnoreCase(attributeName))
            return this.idIndividuo;
        if ("idInstituicao".equalsIgnoreCase(attributeName))
            return this.idInstituicao;
        if ("identificacao".equalsIgnoreCase(attributeName))
            return this.identificacao;
        if ("identificacao2".equalsIgnoreCase(attributeName))
            return this.identificacao2;
        // Returns the related IdiomasDic object as stored. It may be an empty instance that a
        // dotted-path setter created on demand.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            return this.ifinanceiraId;
        if ("moradaCorreio".equalsIgnoreCase(attributeName))
            return this.moradaCorreio;
        if ("moradaValida".equalsIgnoreCase(attributeName))
            return this.moradaValida;
        if ("moradaValida2".equalsIgnoreCase(attributeName))
            return this.moradaValida2;
        if ("nameAbreviado".equalsIgnoreCase(attributeName))
            return this.nameAbreviado;
        if ("nameAcademico".equalsIgnoreCase(attributeName))
            return this.nameAcademico;
        if ("nameCompleto".equalsIgnoreCase(attributeName))
            return this.nameCompleto;
        if ("nameConjuge".equalsIgnoreCase(attributeName))
            return this.nameConjuge;
        if ("nameMae".equalsIgnoreCase(attributeName))
            return this.nameMae;
        if ("namePai".equalsIgnoreCase(attributeName))
            return this.namePai;
        if ("nib".equalsIgnoreCase(attributeName))
            return this.nib;
        if ("nifValido".equalsIgnoreCase(attributeName))
            return this.nifValido;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("numberAgregado".equalsIgnoreCase(attributeName))
            return this.numberAgregado;
        if ("numberApoliceSegSaude".equalsIgnoreCase(attributeName))
            return this.numberApoliceSegSaude;
        if ("numberContribCnj".equalsIgnoreCase(attributeName))
            return this.numberContribCnj;
        if ("numberContribuinte".equalsIgnoreCase(attributeName))
            return this.numberContribuinte;
        if ("numberExpProf".equalsIgnoreCase(attributeName))
            return this.numberExpProf;
        if ("numberIrmaos".equalsIgnoreCase(attributeName))
            return this.numberIrmaos;
        if ("numberReparticao".equalsIgnoreCase(attributeName))
            return this.numberReparticao;
        if ("numberSegSocial".equalsIgnoreCase(attributeName))
            return this.numberSegSocial;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            return this.numberTelefone;
        if ("numberTelefone2".equalsIgnoreCase(attributeName))
            return this.numberTelefone2;
        if ("numberTelemovel".equalsIgnoreCase(attributeName))
            return this.numberTelemovel;
        if ("posicaoEntidPat".equalsIgnoreCase(attributeName))
            return this.posicaoEntidPat;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("sexo".equalsIgnoreCase(attributeName))
            return this.sexo;
        // Related objects and their key holders are separate entries. "tableArqbi" returns the
        // TableArqbi object while "tableArqbiId" returns the Long field, and neither value is
        // derived from the other here.
        if ("tableApoioDefic".equalsIgnoreCase(attributeName))
            return this.tableApoioDefic;
        if ("tableArqbi".equalsIgnoreCase(attributeName))
            return this.tableArqbi;
        if ("tableArqbiId".equalsIgnoreCase(attributeName))
            return this.tableArqbiId;
        if ("tableArqbiProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableArqbiProxyFromId;
        if ("tableClaarmSeresp".equalsIgnoreCase(attributeName))
            return this.tableClaarmSeresp;
        if ("tableClaarmSerespId".equalsIgnoreCase(attributeName))
            return this.tableClaarmSerespId;
        if ("tableDeficiencia".equalsIgnoreCase(attributeName))
            return this.tableDeficiencia;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableEstCivil".equalsIgnoreCase(attributeName))
            return this.tableEstCivil;
        if ("tableGrupoProfByCdGrupoProf".equalsIgnoreCase(attributeName))
            return this.tableGrupoProfByCdGrupoProf;
        if ("tableGrupoProfByCdGrupoProfMae".equalsIgnoreCase(attributeName))
            return this.tableGrupoProfByCdGrupoProfMae;
        if ("tableGrupoProfByCdGrupoProfPai".equalsIgnoreCase(attributeName))
            return this.tableGrupoProfByCdGrupoProfPai;
        if ("tableHabilitacoesByCdHabilitMae".equalsIgnoreCase(attributeName))
            return this.tableHabilitacoesByCdHabilitMae;
        if ("tableHabilitacoesByCdHabilitPai".equalsIgnoreCase(attributeName))
            return this.tableHabilitacoesByCdHabilitPai;
        if ("tableNacionaByCdNaciona".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdNaciona;
        if ("tableNacionaByCdNaciona2".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdNaciona2;
        // Returns only the stored Long. The related tableNacionaByCdNaciona object is kept in its
        // own field and may carry a different key if it was assigned directly.
        if ("tableNacionaByCdNacionaId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdNacionaId;
        if ("tableNacionaByCdNacionaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdNacionaInstanceFromId;
        if ("tableNacionaByCdPaisFiscal".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisFiscal;
        if ("tableNacionaByCdPaisFiscalId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisFiscalId;
        if ("tableNacionaByCdPaisFiscalInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisFiscalInstanceFromId;
        if ("tableNacionaByCdPaisMorada".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisMorada;
        if ("tableNacionaByCdPaisMorada2".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisMorada2;
        // Reads the ProxyFromId Long. After setTableNacionaByCdPaisMorada2ProxyFromId this matches
        // the key given to the rebuilt tableNacionaByCdPaisMorada2, but direct assignments can
        // make the two differ.
        if ("tableNacionaByCdPaisMorada2ProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisMorada2ProxyFromId;
        if ("tableNacionaByCdPaisMoradaId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisMoradaId;
        if ("tableNacionaByCdPaisMoradaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisMoradaInstanceFromId;
        if ("tableNacionaByCdPaisMoradaProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisMoradaProxyFromId;
        if ("tableNaturalByCdFregMorada".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdFregMorada;
        if ("tableNaturalByCdFregMorada2".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdFregMorada2;
        if ("tableNaturalByCdFregMorada2ProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdFregMorada2ProxyFromId;
        if ("tableNaturalByCdFregMoradaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdFregMoradaInstanceFromId;
        if ("tableNaturalByCdFregMoradaProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdFregMoradaProxyFromId;
        if ("tableNaturalByCdNatural".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdNatural;
        if ("tableNaturalByCdNaturalProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableNaturalByCdNaturalProxyFromId;
        if ("tableParentesco".equalsIgnoreCase(attributeName))
            return this.tableParentesco;
        if ("tablePostaisByIndividuoCodPostal2Fk".equalsIgnoreCase(attributeName))
            return this.tablePostaisByIndividuoCodPostal2Fk;
        // Returns the TablePostaisId key object itself, the same reference the ProxyFromId setter
        // stored.
        if ("tablePostaisByIndividuoCodPostal2FkProxyFromId".equalsIgnoreCase(attributeName))
            return this.tablePostaisByIndividuoCodPostal2FkProxyFromId;
        if ("tablePostaisByIndividuoCodPostalFk".equalsIgnoreCase(attributeName))
            return this.tablePostaisByIndividuoCodPostalFk;
        if ("tablePostaisByIndividuoCodPostalFkId".equalsIgnoreCase(attributeName))
            return this.tablePostaisByIndividuoCodPostalFkId;
        if ("tablePostaisByIndividuoCodPostalFkProxyFromId".equalsIgnoreCase(attributeName))
            return this.tablePostaisByIndividuoCodPostalFkProxyFromId;
        if ("tablePostoMilitar".equalsIgnoreCase(attributeName))
            return this.tablePostoMilitar;
        if ("tablePostoMilitarId".equalsIgnoreCase(attributeName))
            return this.tablePostoMilitarId;
        if ("tableProfissoesByCdProfisMae".equalsIgnoreCase(attributeName))
            return this.tableProfissoesByCdProfisMae;
        if ("tableProfissoesByCdProfisPai".equalsIgnoreCase(attributeName))
            return this.tableProfissoesByCdProfisPai;
        if ("tableProfissoesByCdProfissao".equalsIgnoreCase(attributeName))
            return this.tableProfissoesByCdProfissao;
        if ("tableQuadroMilitar".equalsIgnoreCase(attributeName))
            return this.tableQuadroMilitar;
        if ("tableQuadroMilitarId".equalsIgnoreCase(attributeName))
            return this.tableQuadroMilitarId;
        if ("tableRamoMilitar".equalsIgnoreCase(attributeName))
            return this.tableRamoMilitar;
        if ("tableRamoMilitarId".equalsIgnoreCase(attributeName))
            return this.tableRamoMilitarId;
        if ("tableSitProfByCdSitProf".equalsIgnoreCase(attributeName))
            return this.tableSitProfByCdSitProf;
        if ("tableSitProfByCdSitProfMae".equalsIgnoreCase(attributeName))
            return this.tableSitProfByCdSitProfMae;
        if ("tableSitProfByCdSitProfPai".equalsIgnoreCase(attributeName))
            return this.tableSitProfByCdSitProfPai;
        if ("tableTiposId".equalsIgnoreCase(attributeName))
            return this.tableTiposId;
        if ("tableTiposIdByCdTipoId".equalsIgnoreCase(attributeName))
            return this.tableTiposIdByCdTipoId;
        if ("tableTiposIdByCdTipoId2".equalsIgnoreCase(attributeName))
            return this.tableTiposIdByCdTipoId2;
        if ("tableTiposIdByCdTipoId2Id".equalsIgnoreCase(attributeName))
            return this.tableTiposIdByCdTipoId2Id;
        if ("tableTiposIdByCdTipoIdId".equalsIgnoreCase(attributeName))
            return this.tableTiposIdByCdTipoIdId;
        if ("tableTiposIdByCdTipoIdProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableTiposIdByCdTipoIdProxyFromId;
        // tableTitulos is the last relation tested; only unidadeOrigem follows before the
        // fallback.
        if ("tableTitulos".equalsIgnoreCase(attributeName))
            return this.tableTitulos;
        if ("unidadeOrigem".equalsIgnoreCase(attributeName))
            return this.unidadeOrigem;
        // Reached for any name not listed above, dotted paths included.
        return null;
    }

    /**
     * Assigns a value by name. The branches are independent ifs with no else, so every test runs
     * on each call, and a name that matches none leaves the bean unchanged with no error. A null
     * name matches nothing either. Each value is cast to the field's type, so a wrong type, such
     * as an Integer for a Long field, throws ClassCastException, while null passes every cast and
     * clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // Whole-name matches ignore case, but the dotted-path test below uses startsWith and is
        // case-sensitive. "IDIOMASDIC" therefore replaces the relation, while "IDIOMASDIC.x" is
        // routed nowhere.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        // Dotted path into the related bean. The name is split at its first dot only, so
        // "idiomasDic.a.b" passes "a.b" to IdiomasDic.setAttribute, and deeper paths are resolved
        // one level at a time.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            // Creates an empty related bean when none is held, so the nested value has somewhere
            // to go. An existing object is modified in place, which also changes it for anyone
            // else holding the same reference.
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            // split with limit 2 keeps any further dots in the second part. A name of
            // "idiomasDic." with nothing after the dot passes an empty name to the nested bean.
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The same pair of tests, whole name then dotted prefix, repeats for each single-valued
        // relation down to tableTitulos. Each pair has its own target type in the cast and in the
        // new instance.
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Assigning a related object by whole name replaces the reference. Values previously set
        // into the old object through dotted paths stay with that old object.
        if ("tableApoioDefic".equalsIgnoreCase(attributeName))
            this.tableApoioDefic = (pt.bratevex.alratro.model.data.alratro.TableApoioDefic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableApoioDefic.")) {
            if (this.tableApoioDefic == null)
                this.tableApoioDefic = new pt.bratevex.alratro.model.data.alratro.TableApoioDefic();
            this.tableApoioDefic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableArqbi".equalsIgnoreCase(attributeName))
            this.tableArqbi = (pt.bratevex.alratro.model.data.alratro.TableArqbi) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableArqbi.")) {
            if (this.tableArqbi == null)
                this.tableArqbi = new pt.bratevex.alratro.model.data.alratro.TableArqbi();
            this.tableArqbi.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableClaarmSeresp".equalsIgnoreCase(attributeName))
            this.tableClaarmSeresp = (pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableClaarmSeresp.")) {
            if (this.tableClaarmSeresp == null)
                this.tableClaarmSeresp = new pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp();
            this.tableClaarmSeresp.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDeficiencia".equalsIgnoreCase(attributeName))
            this.tableDeficiencia = (pt.bratevex.alratro.model.data.alratro.TableDeficiencia) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDeficiencia.")) {
            if (this.tableDeficiencia == null)
                this.tableDeficiencia = new pt.bratevex.alratro.model.data.alratro.TableDeficiencia();
            this.tableDeficiencia.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // TableEntidades comes from the cxa package, so the value has to be that class or the cast
        // fails.
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstCivil".equalsIgnoreCase(attributeName))
            this.tableEstCivil = (pt.bratevex.alratro.model.data.alratro.TableEstCivil) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstCivil.")) {
            if (this.tableEstCivil == null)
                this.tableEstCivil = new pt.bratevex.alratro.model.data.alratro.TableEstCivil();
            this.tableEstCivil.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The three GrupoProf relations are separate fields. "tableGrupoProfByCdGrupoProf.x" does
        // not match the Mae or Pai prefixes, because those prefixes require the exact text up to
        // their own dot.
        if ("tableGrupoProfByCdGrupoProf".equalsIgnoreCase(attributeName))
            this.tableGrupoProfByCdGrupoProf = (pt.bratevex.alratro.model.data.alratro.TableGrupoProf) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupoProfByCdGrupoProf.")) {
            if (this.tableGrupoProfByCdGrupoProf == null)
                this.tableGrupoProfByCdGrupoProf = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProfByCdGrupoProf.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupoProfByCdGrupoProfMae".equalsIgnoreCase(attributeName))
            this.tableGrupoProfByCdGrupoProfMae = (pt.bratevex.alratro.model.data.alratro.TableGrupoProf) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupoProfByCdGrupoProfMae.")) {
            if (this.tableGrupoProfByCdGrupoProfMae == null)
                this.tableGrupoProfByCdGrupoProfMae = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProfByCdGrupoProfMae.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupoProfByCdGrupoProfPai".equalsIgnoreCase(attributeName))
            this.tableGrupoProfByCdGrupoProfPai = (pt.bratevex.alratro.model.data.alratro.TableGrupoProf) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupoProfByCdGrupoProfPai.")) {
            if (this.tableGrupoProfByCdGrupoProfPai == null)
                this.tableGrupoProfByCdGrupoProfPai = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProfByCdGrupoProfPai.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableHabilitacoesByCdHabilitMae".equalsIgnoreCase(attributeName))
            this.tableHabilitacoesByCdHabilitMae = (pt.bratevex.alratro.model.data.alratro.TableHabilitacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableHabilitacoesByCdHabilitMae.")) {
            if (this.tableHabilitacoesByCdHabilitMae == null)
                this.tableHabilitacoesByCdHabilitMae = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoesByCdHabilitMae.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableHabilitacoesByCdHabilitPai".equalsIgnoreCase(attributeName))
            this.tableHabilitacoesByCdHabilitPai = (pt.bratevex.alratro.model.data.alratro.TableHabilitacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableHabilitacoesByCdHabilitPai.")) {
            if (this.tableHabilitacoesByCdHabilitPai == null)
                this.tableHabilitacoesByCdHabilitPai = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoesByCdHabilitPai.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Prefix tests include the trailing dot, so "tableNacionaByCdNaciona2.x" does not also
        // fall into this tableNacionaByCdNaciona branch.
        if ("tableNacionaByCdNaciona".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdNaciona.")) {
            if (this.tableNacionaByCdNaciona == null)
                this.tableNacionaByCdNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNacionaByCdNaciona2".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdNaciona2 = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdNaciona2.")) {
            if (this.tableNacionaByCdNaciona2 == null)
                this.tableNacionaByCdNaciona2 = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdNaciona2.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNacionaByCdPaisFiscal".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisFiscal = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisFiscal.")) {
            if (this.tableNacionaByCdPaisFiscal == null)
                this.tableNacionaByCdPaisFiscal = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisFiscal.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNacionaByCdPaisMorada".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMorada = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisMorada.")) {
            if (this.tableNacionaByCdPaisMorada == null)
                this.tableNacionaByCdPaisMorada = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisMorada.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNacionaByCdPaisMorada2".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMorada2 = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisMorada2.")) {
            if (this.tableNacionaByCdPaisMorada2 == null)
                this.tableNacionaByCdPaisMorada2 = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisMorada2.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Natural relations are assigned only through these object branches. The ProxyFromId and
        // InstanceFromId Long branches further down do not rebuild them.
        if ("tableNaturalByCdFregMorada".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMorada = (pt.bratevex.alratro.model.data.alratro.TableNatural) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaturalByCdFregMorada.")) {
            if (this.tableNaturalByCdFregMorada == null)
                this.tableNaturalByCdFregMorada = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNaturalByCdFregMorada.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaturalByCdFregMorada2".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMorada2 = (pt.bratevex.alratro.model.data.alratro.TableNatural) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaturalByCdFregMorada2.")) {
            if (this.tableNaturalByCdFregMorada2 == null)
                this.tableNaturalByCdFregMorada2 = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNaturalByCdFregMorada2.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaturalByCdNatural".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdNatural = (pt.bratevex.alratro.model.data.alratro.TableNatural) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaturalByCdNatural.")) {
            if (this.tableNaturalByCdNatural == null)
                this.tableNaturalByCdNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNaturalByCdNatural.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableParentesco".equalsIgnoreCase(attributeName))
            this.tableParentesco = (pt.bratevex.alratro.model.data.alratro.TableParentesco) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableParentesco.")) {
            if (this.tableParentesco == null)
                this.tableParentesco = new pt.bratevex.alratro.model.data.alratro.TableParentesco();
            this.tableParentesco.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostaisByIndividuoCodPostal2Fk".equalsIgnoreCase(attributeName))
            this.tablePostaisByIndividuoCodPostal2Fk = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostal2Fk.")) {
            if (this.tablePostaisByIndividuoCodPostal2Fk == null)
                this.tablePostaisByIndividuoCodPostal2Fk = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostaisByIndividuoCodPostal2Fk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Key-object relations such as this TablePostaisId are set directly. Unlike
        // setTablePostaisByIndividuoCodPostal2FkProxyFromId, this branch does not rebuild the
        // matching TablePostais object.
        if ("tablePostaisByIndividuoCodPostal2FkProxyFromId".equalsIgnoreCase(attributeName))
            this.tablePostaisByIndividuoCodPostal2FkProxyFromId = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostal2FkProxyFromId.")) {
            if (this.tablePostaisByIndividuoCodPostal2FkProxyFromId == null)
                this.tablePostaisByIndividuoCodPostal2FkProxyFromId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisByIndividuoCodPostal2FkProxyFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostaisByIndividuoCodPostalFk".equalsIgnoreCase(attributeName))
            this.tablePostaisByIndividuoCodPostalFk = (pt.bratevex.alratro.model.data.alratro.TablePostais) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostalFk.")) {
            if (this.tablePostaisByIndividuoCodPostalFk == null)
                this.tablePostaisByIndividuoCodPostalFk = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostaisByIndividuoCodPostalFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted path here creates an empty TablePostaisId when none is held and writes into
        // that key object.
        if ("tablePostaisByIndividuoCodPostalFkId".equalsIgnoreCase(attributeName))
            this.tablePostaisByIndividuoCodPostalFkId = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostalFkId.")) {
            if (this.tablePostaisByIndividuoCodPostalFkId == null)
                this.tablePostaisByIndividuoCodPostalFkId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisByIndividuoCodPostalFkId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostaisByIndividuoCodPostalFkProxyFromId".equalsIgnoreCase(attributeName))
            this.tablePostaisByIndividuoCodPostalFkProxyFromId = (pt.bratevex.alratro.model.data.alratro.TablePostaisId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostalFkProxyFromId.")) {
            if (this.tablePostaisByIndividuoCodPostalFkProxyFromId == null)
                this.tablePostaisByIndividuoCodPostalFkProxyFromId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisByIndividuoCodPostalFkProxyFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePostoMilitar".equalsIgnoreCase(attributeName))
            this.tablePostoMilitar = (pt.bratevex.alratro.model.data.alratro.TablePostoMilitar) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePostoMilitar.")) {
            if (this.tablePostoMilitar == null)
                this.tablePostoMilitar = new pt.bratevex.alratro.model.data.alratro.TablePostoMilitar();
            this.tablePostoMilitar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProfissoesByCdProfisMae".equalsIgnoreCase(attributeName))
            this.tableProfissoesByCdProfisMae = (pt.bratevex.alratro.model.data.alratro.TableProfissoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProfissoesByCdProfisMae.")) {
            if (this.tableProfissoesByCdProfisMae == null)
                this.tableProfissoesByCdProfisMae = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            this.tableProfissoesByCdProfisMae.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProfissoesByCdProfisPai".equalsIgnoreCase(attributeName))
            this.tableProfissoesByCdProfisPai = (pt.bratevex.alratro.model.data.alratro.TableProfissoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProfissoesByCdProfisPai.")) {
            if (this.tableProfissoesByCdProfisPai == null)
                this.tableProfissoesByCdProfisPai = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            this.tableProfissoesByCdProfisPai.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProfissoesByCdProfissao".equalsIgnoreCase(attributeName))
            this.tableProfissoesByCdProfissao = (pt.bratevex.alratro.model.data.alratro.TableProfissoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProfissoesByCdProfissao.")) {
            if (this.tableProfissoesByCdProfissao == null)
                this.tableProfissoesByCdProfissao = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            this.tableProfissoesByCdProfissao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQuadroMilitar".equalsIgnoreCase(attributeName))
            this.tableQuadroMilitar = (pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQuadroMilitar.")) {
            if (this.tableQuadroMilitar == null)
                this.tableQuadroMilitar = new pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar();
            this.tableQuadroMilitar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRamoMilitar".equalsIgnoreCase(attributeName))
            this.tableRamoMilitar = (pt.bratevex.alratro.model.data.alratro.TableRamoMilitar) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRamoMilitar.")) {
            if (this.tableRamoMilitar == null)
                this.tableRamoMilitar = new pt.bratevex.alratro.model.data.alratro.TableRamoMilitar();
            this.tableRamoMilitar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // TableSitProf belongs to the cse package; the cast and the new instance both use that
        // class.
        if ("tableSitProfByCdSitProf".equalsIgnoreCase(attributeName))
            this.tableSitProfByCdSitProf = (pt.bratevex.alratro.model.data.cse.TableSitProf) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitProfByCdSitProf.")) {
            if (this.tableSitProfByCdSitProf == null)
                this.tableSitProfByCdSitProf = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            this.tableSitProfByCdSitProf.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitProfByCdSitProfMae".equalsIgnoreCase(attributeName))
            this.tableSitProfByCdSitProfMae = (pt.bratevex.alratro.model.data.cse.TableSitProf) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitProfByCdSitProfMae.")) {
            if (this.tableSitProfByCdSitProfMae == null)
                this.tableSitProfByCdSitProfMae = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            this.tableSitProfByCdSitProfMae.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitProfByCdSitProfPai".equalsIgnoreCase(attributeName))
            this.tableSitProfByCdSitProfPai = (pt.bratevex.alratro.model.data.cse.TableSitProf) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitProfByCdSitProfPai.")) {
            if (this.tableSitProfByCdSitProfPai == null)
                this.tableSitProfByCdSitProfPai = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            this.tableSitProfByCdSitProfPai.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTiposId".equalsIgnoreCase(attributeName))
            this.tableTiposId = (pt.bratevex.alratro.model.data.alratro.TableTiposId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposId.")) {
            if (this.tableTiposId == null)
                this.tableTiposId = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            this.tableTiposId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTiposIdByCdTipoId".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoId = (pt.bratevex.alratro.model.data.alratro.TableTiposId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposIdByCdTipoId.")) {
            if (this.tableTiposIdByCdTipoId == null)
                this.tableTiposIdByCdTipoId = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            this.tableTiposIdByCdTipoId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTiposIdByCdTipoId2".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoId2 = (pt.bratevex.alratro.model.data.alratro.TableTiposId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTiposIdByCdTipoId2.")) {
            if (this.tableTiposIdByCdTipoId2 == null)
                this.tableTiposIdByCdTipoId2 = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            this.tableTiposIdByCdTipoId2.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Last relation pair. Scalar attributes follow, and those accept only a whole name, never
        // a dotted path.
        if ("tableTitulos".equalsIgnoreCase(attributeName))
            this.tableTitulos = (pt.bratevex.alratro.model.data.alratro.TableTitulos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTitulos.")) {
            if (this.tableTitulos == null)
                this.tableTitulos = new pt.bratevex.alratro.model.data.alratro.TableTitulos();
            this.tableTitulos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values have to be of the field's wrapper type already, because no conversion
        // happens here. setAttributeFromString is the variant that parses text.
        if ("anoAdmEntidPat".equalsIgnoreCase(attributeName))
            this.anoAdmEntidPat = (Long) attributeValue;
        if ("bicSwift".equalsIgnoreCase(attributeName))
            this.bicSwift = (String) attributeValue;
        // Character fields need a Character value. A one-letter String throws ClassCastException
        // here, although setAttributeFromString accepts it.
        if ("cnjPortNecEsp".equalsIgnoreCase(attributeName))
            this.cnjPortNecEsp = (Character) attributeValue;
        if ("contactoEmergenciaNome".equalsIgnoreCase(attributeName))
            this.contactoEmergenciaNome = (String) attributeValue;
        if ("contactoEmergenciaNumero".equalsIgnoreCase(attributeName))
            this.contactoEmergenciaNumero = (String) attributeValue;
        // Date fields accept any java.util.Date, subclasses included, and store the given
        // reference as is.
        if ("dateAdesaoAdc".equalsIgnoreCase(attributeName))
            this.dateAdesaoAdc = (java.util.Date) attributeValue;
        if ("dateEmisId".equalsIgnoreCase(attributeName))
            this.dateEmisId = (java.util.Date) attributeValue;
        if ("dateEmissaoId2".equalsIgnoreCase(attributeName))
            this.dateEmissaoId2 = (java.util.Date) attributeValue;
        if ("dateLimiteAdc".equalsIgnoreCase(attributeName))
            this.dateLimiteAdc = (java.util.Date) attributeValue;
        if ("dateNascimento".equalsIgnoreCase(attributeName))
            this.dateNascimento = (java.util.Date) attributeValue;
        if ("datePromocao".equalsIgnoreCase(attributeName))
            this.datePromocao = (java.util.Date) attributeValue;
        if ("dateValVacinas".equalsIgnoreCase(attributeName))
            this.dateValVacinas = (java.util.Date) attributeValue;
        if ("dateValdId".equalsIgnoreCase(attributeName))
            this.dateValdId = (java.util.Date) attributeValue;
        if ("dateValdVisto".equalsIgnoreCase(attributeName))
            this.dateValdVisto = (java.util.Date) attributeValue;
        if ("dateValidaId2".equalsIgnoreCase(attributeName))
            this.dateValidaId2 = (java.util.Date) attributeValue;
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = (String) attributeValue;
        if ("descMorada2".equalsIgnoreCase(attributeName))
            this.descMorada2 = (String) attributeValue;
        if ("deslocado".equalsIgnoreCase(attributeName))
            this.deslocado = (Character) attributeValue;
        if ("digConfCc".equalsIgnoreCase(attributeName))
            this.digConfCc = (String) attributeValue;
        if ("digVerifId".equalsIgnoreCase(attributeName))
            this.digVerifId = (Long) attributeValue;
        if ("email".equalsIgnoreCase(attributeName))
            this.email = (String) attributeValue;
        if ("emailInst".equalsIgnoreCase(attributeName))
            this.emailInst = (String) attributeValue;
        if ("iban".equalsIgnoreCase(attributeName))
            this.iban = (String) attributeValue;
        // The primary key is assigned with the same cast as any other Long. A String such as "5"
        // throws ClassCastException instead of being parsed.
        if ("idIndividuo".equalsIgnoreCase(attributeName))
            this.idIndividuo = (Long) attributeValue;
        if ("idInstituicao".equalsIgnoreCase(attributeName))
            this.idInstituicao = (Long) attributeValue;
        if ("identificacao".equalsIgnoreCase(attributeName))
            this.identificacao = (Long) attributeValue;
        if ("identificacao2".equalsIgnoreCase(attributeName))
            this.identificacao2 = (Long) attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = (Long) attributeValue;
        if ("moradaCorreio".equalsIgnoreCase(attributeName))
            this.moradaCorreio = (String) attributeValue;
        if ("moradaValida".equalsIgnoreCase(attributeName))
            this.moradaValida = (String) attributeValue;
        if ("moradaValida2".equalsIgnoreCase(attributeName))
            this.moradaValida2 = (String) attributeValue;
        if ("nameAbreviado".equalsIgnoreCase(attributeName))
            this.nameAbreviado = (String) attributeValue;
        if ("nameAcademico".equalsIgnoreCase(attributeName))
            this.nameAcademico = (String) attributeValue;
        if ("nameCompleto".equalsIgnoreCase(attributeName))
            this.nameCompleto = (String) attributeValue;
        if ("nameConjuge".equalsIgnoreCase(attributeName))
            this.nameConjuge = (String) attributeValue;
        if ("nameMae".equalsIgnoreCase(attributeName))
            this.nameMae = (String) attributeValue;
        if ("namePai".equalsIgnoreCase(attributeName))
            this.namePai = (String) attributeValue;
        if ("nib".equalsIgnoreCase(attributeName))
            this.nib = (String) attributeValue;
        if ("nifValido".equalsIgnoreCase(attributeName))
            this.nifValido = (String) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("numberAgregado".equalsIgnoreCase(attributeName))
            this.numberAgregado = (Long) attributeValue;
        if ("numberApoliceSegSaude".equalsIgnoreCase(attributeName))
            this.numberApoliceSegSaude = (String) attributeValue;
        if ("numberContribCnj".equalsIgnoreCase(attributeName))
            this.numberContribCnj = (String) attributeValue;
        if ("numberContribuinte".equalsIgnoreCase(attributeName))
            this.numberContribuinte = (String) attributeValue;
        // numberExpProf is the one BigDecimal attribute, so a Double or Long value throws
        // ClassCastException here.
        if ("numberExpProf".equalsIgnoreCase(attributeName))
            this.numberExpProf = (java.math.BigDecimal) attributeValue;
        if ("numberIrmaos".equalsIgnoreCase(attributeName))
            this.numberIrmaos = (Long) attributeValue;
        if ("numberReparticao".equalsIgnoreCase(attributeName))
            this.numberReparticao = (Long) attributeValue;
        if ("numberSegSocial".equalsIgnoreCase(attributeName))
            this.numberSegSocial = (String) attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = (String) attributeValue;
        if ("numberTelefone2".equalsIgnoreCase(attributeName))
            this.numberTelefone2 = (String) attributeValue;
        if ("numberTelemovel".equalsIgnoreCase(attributeName))
            this.numberTelemovel = (String) attributeValue;
        if ("posicaoEntidPat".equalsIgnoreCase(attributeName))
            this.posicaoEntidPat = (String) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (Character) attributeValue;
        if ("sexo".equalsIgnoreCase(attributeName))
            this.sexo = (Character) attributeValue;
        // Key holders are plain Long assignments in this method, with no related object touched.
        if ("tableArqbiId".equalsIgnoreCase(attributeName))
            this.tableArqbiId = (Long) attributeValue;
        if ("tableArqbiProxyFromId".equalsIgnoreCase(attributeName))
            this.tableArqbiProxyFromId = (Long) attributeValue;
        if ("tableClaarmSerespId".equalsIgnoreCase(attributeName))
            this.tableClaarmSerespId = (Long) attributeValue;
        if ("tableNacionaByCdNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdNacionaId = (Long) attributeValue;
        // Unlike its typed setter, this branch stores only the Long and leaves
        // tableNacionaByCdNaciona as it was, so the two can disagree after a name-based
        // assignment.
        if ("tableNacionaByCdNacionaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdNacionaInstanceFromId = (Long) attributeValue;
        if ("tableNacionaByCdPaisFiscalId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisFiscalId = (Long) attributeValue;
        if ("tableNacionaByCdPaisFiscalInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisFiscalInstanceFromId = (Long) attributeValue;
        if ("tableNacionaByCdPaisMorada2ProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMorada2ProxyFromId = (Long) attributeValue;
        if ("tableNacionaByCdPaisMoradaId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMoradaId = (Long) attributeValue;
        if ("tableNacionaByCdPaisMoradaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMoradaInstanceFromId = (Long) attributeValue;
        if ("tableNacionaByCdPaisMoradaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMoradaProxyFromId = (Long) attributeValue;
        // Stores the Long alone, the same as the typed setter does for the Natural key holders.
        if ("tableNaturalByCdFregMorada2ProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMorada2ProxyFromId = (Long) attributeValue;
        if ("tableNaturalByCdFregMoradaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMoradaInstanceFromId = (Long) attributeValue;
        if ("tableNaturalByCdFregMoradaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMoradaProxyFromId = (Long) attributeValue;
        if ("tableNaturalByCdNaturalProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdNaturalProxyFromId = (Long) attributeValue;
        if ("tablePostoMilitarId".equalsIgnoreCase(attributeName))
            this.tablePostoMilitarId = (Long) attributeValue;
        if ("tableQuadroMilitarId".equalsIgnoreCase(attributeName))
            this.tableQuadroMilitarId = (Long) attributeValue;
        if ("tableRamoMilitarId".equalsIgnoreCase(attributeName))
            this.tableRamoMilitarId = (Long) attributeValue;
        if ("tableTiposIdByCdTipoId2Id".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoId2Id = (Long) attributeValue;
        if ("tableTiposIdByCdTipoIdId".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoIdId = (Long) attributeValue;
        if ("tableTiposIdByCdTipoIdProxyFromId".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoIdProxyFromId = (Long) attributeValue;
        if ("unidadeOrigem".equalsIgnoreCase(attributeName))
            this.unidadeOrigem = (String) attributeValue;
        // The collection is cast to a parameterised Set, but generics are erased at run time, so
        // only the Set type is checked here. Elements of another class surface later, when they
        // are read as Alunos.
        if ("alunoses".equalsIgnoreCase(attributeName))
            this.alunoses = (java.util.Set<pt.bratevex.alratro.model.data.cse.Alunos>) attributeValue;
        if ("candidatoses".equalsIgnoreCase(attributeName))
            this.candidatoses = (java.util.Set<pt.bratevex.alratro.model.data.css.Candidatos>) attributeValue;
        if ("contactoses".equalsIgnoreCase(attributeName))
            this.contactoses = (java.util.Set<pt.bratevex.alratro.model.data.alratro.Contactos>) attributeValue;
        if ("contascorrenteses".equalsIgnoreCase(attributeName))
            this.contascorrenteses = (java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes>) attributeValue;
        // Last branch. With no early return, a call runs every comparison above whatever the name
        // is.
        if ("funcionarioses".equalsIgnoreCase(attributeName))
            this.funcionarioses = (java.util.Set<pt.bratevex.alratro.model.data.csp.Funcionarios>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list lazily on first use. The method is synchronized so that two threads
        // cannot both see null and create separate lists. The same list object is returned on
        // every later call, so a caller that adds to it changes the key list for all users.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // The single key entry. With it the list has size 1, which makes isCompositePK return
            // false.
            pkFieldList.add(Fields.IDINDIVIDUO);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces. One key gives "idIndividuo"; keys a and b would
     * give "a,b". getPKFieldList is called on each loop test and each access, which after the
     * first call only reads the shared list.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            // A comma goes before every name except the first, so there is no leading or trailing
            // separator.
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static method on IndividuoFieldAttributes, so the answer belongs to the
     * class, not to this instance's values.
     */
    public String getDescriptionField() {
        return IndividuoFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return Individuo.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed; with idIndividuo alone this is false.
     */
    public boolean isCompositePK() {
        return (Individuo.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser before any lookup. Otherwise the value comes
     * from getAttribute: null becomes an empty string, and other values go through toString and
     * are trimmed, so "  abc " returns "abc" and a Long 42 returns "42". A null name throws
     * NullPointerException at the contains call.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // getAttribute is inherited; only the dot-free case reaches it.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Because of the trim, a value made only of spaces reads the same as a null value: both
        // give an empty string.
        return value.toString().trim();
    }

    /**
     * One-to-many collections are null until set. The setters and setAttribute store the given Set
     * reference itself, so changes the caller makes afterwards are visible here.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Alunos> alunoses;
    /**
     * Scalar fields use wrapper types so that a missing value can be null. setAttributeFromString
     * turns an empty string into null for each non-String field, never into zero.
     */
    private Long anoAdmEntidPat;
    private String bicSwift;
    private java.util.Set<pt.bratevex.alratro.model.data.css.Candidatos> candidatoses;
    /**
     * Character flags hold one character. setAttributeFromString keeps only the first character of
     * its text, so "XY" is stored as 'X'.
     */
    private Character cnjPortNecEsp;
    private String contactoEmergenciaNome;
    private String contactoEmergenciaNumero;
    private java.util.Set<pt.bratevex.alratro.model.data.alratro.Contactos> contactoses;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> contascorrenteses;
    /**
     * Date fields are filled from text by AttributeParser.toDate. toString prints them with
     * Date.toString, which shows whole seconds and drops milliseconds.
     */
    private java.util.Date dateAdesaoAdc;
    private java.util.Date dateEmisId;
    private java.util.Date dateEmissaoId2;
    private java.util.Date dateLimiteAdc;
    private java.util.Date dateNascimento;
    private java.util.Date datePromocao;
    private java.util.Date dateValVacinas;
    private java.util.Date dateValdId;
    private java.util.Date dateValdVisto;
    private java.util.Date dateValidaId2;
    private String descMorada;
    private String descMorada2;
    private Character deslocado;
    private String digConfCc;
    /**
     * A numeric field held as Long, while digConfCc just above is a String. setAttributeFromString
     * parses this one with Long.valueOf after trimming.
     */
    private Long digVerifId;
    private String email;
    private String emailInst;
    private java.util.Set<pt.bratevex.alratro.model.data.csp.Funcionarios> funcionarioses;
    /**
     * Text fields such as this one are stored exactly as given, with no trimming and no conversion
     * of an empty string to null.
     */
    private String iban;
    /** column ID_INDIVIDUO */
    private Long idIndividuo;
    private Long idInstituicao;
    private Long identificacao;
    private Long identificacao2;
    /**
     * Single-valued related beans start null. The dotted-path setters create an empty instance on
     * demand.
     */
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    /**
     * The related ifinanceira object and this Long are separate fields, and no method in this
     * class copies one into the other.
     */
    private Long ifinanceiraId;
    private String moradaCorreio;
    private String moradaValida;
    private String moradaValida2;
    private String nameAbreviado;
    private String nameAcademico;
    /** column NM_COMPLETO */
    private String nameCompleto;
    private String nameConjuge;
    private String nameMae;
    private String namePai;
    private String nib;
    private String nifValido;
    private String nome;
    private Long numberAgregado;
    private String numberApoliceSegSaude;
    private String numberContribCnj;
    private String numberContribuinte;
    /**
     * The only BigDecimal field. setAttributeFromString builds it with the BigDecimal constructor,
     * which keeps the scale, so "1.50" and "1.5" give values whose toString differs and which
     * equals treats as different.
     */
    private java.math.BigDecimal numberExpProf;
    private Long numberIrmaos;
    private Long numberReparticao;
    private String numberSegSocial;
    private String numberTelefone;
    private String numberTelefone2;
    private String numberTelemovel;
    private String posicaoEntidPat;
    /**
     * Another one-character flag, parsed and printed like the other Character fields.
     */
    private Character protegido;
    private Character sexo;
    private pt.bratevex.alratro.model.data.alratro.TableApoioDefic tableApoioDefic;
    private pt.bratevex.alratro.model.data.alratro.TableArqbi tableArqbi;
    /**
     * tableArqbiId and tableArqbiProxyFromId are plain Long holders; their setters do not touch
     * the tableArqbi object.
     */
    private Long tableArqbiId;
    private Long tableArqbiProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp tableClaarmSeresp;
    private Long tableClaarmSerespId;
    private pt.bratevex.alratro.model.data.alratro.TableDeficiencia tableDeficiencia;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private pt.bratevex.alratro.model.data.alratro.TableEstCivil tableEstCivil;
    private pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProfByCdGrupoProf;
    private pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProfByCdGrupoProfMae;
    private pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProfByCdGrupoProfPai;
    private pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoesByCdHabilitMae;
    private pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoesByCdHabilitPai;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdNaciona;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdNaciona2;
    /**
     * Among the Naciona key holders, those ending in plain Id have plain setters, while the
     * InstanceFromId and ProxyFromId setters also replace the related TableNaciona object.
     */
    private Long tableNacionaByCdNacionaId;
    private Long tableNacionaByCdNacionaInstanceFromId;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisFiscal;
    private Long tableNacionaByCdPaisFiscalId;
    private Long tableNacionaByCdPaisFiscalInstanceFromId;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisMorada;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisMorada2;
    private Long tableNacionaByCdPaisMorada2ProxyFromId;
    private Long tableNacionaByCdPaisMoradaId;
    private Long tableNacionaByCdPaisMoradaInstanceFromId;
    /**
     * This field's setter and the InstanceFromId setter both write the same
     * tableNacionaByCdPaisMorada object, so whichever runs last decides which key that object
     * carries.
     */
    private Long tableNacionaByCdPaisMoradaProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TableNatural tableNaturalByCdFregMorada;
    private pt.bratevex.alratro.model.data.alratro.TableNatural tableNaturalByCdFregMorada2;
    /**
     * The Natural key holders are plain: their setters store the Long only and leave the
     * TableNatural fields untouched.
     */
    private Long tableNaturalByCdFregMorada2ProxyFromId;
    private Long tableNaturalByCdFregMoradaInstanceFromId;
    private Long tableNaturalByCdFregMoradaProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TableNatural tableNaturalByCdNatural;
    private Long tableNaturalByCdNaturalProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TableParentesco tableParentesco;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostaisByIndividuoCodPostal2Fk;
    /**
     * Postal relations are held twice, as a TablePostais object and as TablePostaisId key objects.
     * The ProxyFromId setters rebuild the object from the key; the FkId setter does not.
     */
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisByIndividuoCodPostal2FkProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TablePostais tablePostaisByIndividuoCodPostalFk;
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisByIndividuoCodPostalFkId;
    private pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisByIndividuoCodPostalFkProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TablePostoMilitar tablePostoMilitar;
    private Long tablePostoMilitarId;
    private pt.bratevex.alratro.model.data.alratro.TableProfissoes tableProfissoesByCdProfisMae;
    private pt.bratevex.alratro.model.data.alratro.TableProfissoes tableProfissoesByCdProfisPai;
    private pt.bratevex.alratro.model.data.alratro.TableProfissoes tableProfissoesByCdProfissao;
    private pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar tableQuadroMilitar;
    private Long tableQuadroMilitarId;
    private pt.bratevex.alratro.model.data.alratro.TableRamoMilitar tableRamoMilitar;
    private Long tableRamoMilitarId;
    private pt.bratevex.alratro.model.data.cse.TableSitProf tableSitProfByCdSitProf;
    private pt.bratevex.alratro.model.data.cse.TableSitProf tableSitProfByCdSitProfMae;
    private pt.bratevex.alratro.model.data.cse.TableSitProf tableSitProfByCdSitProfPai;
    private pt.bratevex.alratro.model.data.alratro.TableTiposId tableTiposId;
    private pt.bratevex.alratro.model.data.alratro.TableTiposId tableTiposIdByCdTipoId;
    private pt.bratevex.alratro.model.data.alratro.TableTiposId tableTiposIdByCdTipoId2;
    private Long tableTiposIdByCdTipoId2Id;
    private Long tableTiposIdByCdTipoIdId;
    private Long tableTiposIdByCdTipoIdProxyFromId;
    private pt.bratevex.alratro.model.data.alratro.TableTitulos tableTitulos;
    private String unidadeOrigem;
    /**
     * Static cache for the key list, filled by getPKFieldList on its first call. Read it only
     * through that method, so that the synchronized lazy creation applies.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. dummyObj is built with this constructor, and Hibernate also creates
     * entities through a no-argument constructor.
     */
    public Individuo() {
    }

    /**
     * Sets only the key; every other field, related object and collection stays null.
     */
    public Individuo(Long idIndividuo) {
        this.idIndividuo = idIndividuo;
    }

    /**
     * Returns the stored Set reference, or null when none was set. The caller sees and changes the
     * same collection this bean holds.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cse.Alunos> getAlunoses() {
        return this.alunoses;
    }

    /**
     * Setters return this so calls can be chained, as in new Individuo().setNome(a).setEmail(b).
     * None of them copies or validates the value.
     */
    public Individuo setAlunoses(java.util.Set<pt.bratevex.alratro.model.data.cse.Alunos> alunoses) {
        this.alunoses = alunoses;
        return this;
    }

    /**
     * Returns the stored Long. A value set from the text " 17 " reads back as 17, because
     * setAttributeFromString trims before parsing.
     */
    public Long getAnoAdmEntidPat() {
        return this.anoAdmEntidPat;
    }

    public Individuo setAnoAdmEntidPat(Long anoAdmEntidPat) {
        this.anoAdmEntidPat = anoAdmEntidPat;
        return this;
    }

    public String getBicSwift() {
        return this.bicSwift;
    }

    /**
     * Stores the String as given. The same value set through setAttributeFromString would also be
     * stored untrimmed.
     */
    public Individuo setBicSwift(String bicSwift) {
        this.bicSwift = bicSwift;
        return this;
    }

    /**
     * Returns the Set of Candidatos held by reference; a null result means no collection has been
     * assigned.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.css.Candidatos> getCandidatoses() {
        return this.candidatoses;
    }

    public Individuo setCandidatoses(java.util.Set<pt.bratevex.alratro.model.data.css.Candidatos> candidatoses) {
        this.candidatoses = candidatoses;
        return this;
    }

    /**
     * Returns the single stored character or null. toString prints null as the text null between
     * quotes.
     */
    public Character getCnjPortNecEsp() {
        return this.cnjPortNecEsp;
    }

    public Individuo setCnjPortNecEsp(Character cnjPortNecEsp) {
        this.cnjPortNecEsp = cnjPortNecEsp;
        return this;
    }

    public String getContactoEmergenciaNome() {
        return this.contactoEmergenciaNome;
    }

    /**
     * No length or format check is made; any String, null included, is stored.
     */
    public Individuo setContactoEmergenciaNome(String contactoEmergenciaNome) {
        this.contactoEmergenciaNome = contactoEmergenciaNome;
        return this;
    }

    public String getContactoEmergenciaNumero() {
        return this.contactoEmergenciaNumero;
    }

    public Individuo setContactoEmergenciaNumero(String contactoEmergenciaNumero) {
        this.contactoEmergenciaNumero = contactoEmergenciaNumero;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.alratro.Contactos> getContactoses() {
        return this.contactoses;
    }

    /**
     * Replaces the whole Set reference; the previous Set object is not cleared or changed.
     */
    public Individuo setContactoses(java.util.Set<pt.bratevex.alratro.model.data.alratro.Contactos> contactoses) {
        this.contactoses = contactoses;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> getContascorrenteses() {
        return this.contascorrenteses;
    }

    public Individuo setContascorrenteses(java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> contascorrenteses) {
        this.contascorrenteses = contascorrenteses;
        return this;
    }

    /**
     * Returns the Date object itself. java.util.Date is mutable, so changing it through the
     * returned reference changes this bean's value.
     */
    public java.util.Date getDateAdesaoAdc() {
        return this.dateAdesaoAdc;
    }

    public Individuo setDateAdesaoAdc(java.util.Date dateAdesaoAdc) {
        this.dateAdesaoAdc = dateAdesaoAdc;
        return this;
    }

    public java.util.Date getDateEmisId() {
        return this.dateEmisId;
    }

    /**
     * Stores the caller's Date reference. Later changes the caller makes to that Date are visible
     * in this bean.
     */
    public Individuo setDateEmisId(java.util.Date dateEmisId) {
        this.dateEmisId = dateEmisId;
        return this;
    }

    public java.util.Date getDateEmissaoId2() {
        return this.dateEmissaoId2;
    }

    public Individuo setDateEmissaoId2(java.util.Date dateEmissaoId2) {
        this.dateEmissaoId2 = dateEmissaoId2;
        return this;
    }

    public java.util.Date getDateLimiteAdc() {
        return this.dateLimiteAdc;
    }

    public Individuo setDateLimiteAdc(java.util.Date dateLimiteAdc) {
        this.dateLimiteAdc = dateLimiteAdc;
        return this;
    }

    public java.util.Date getDateNascimento() {
        return this.dateNascimento;
    }

    /**
     * No check relates this date to any other; any Date or null is accepted.
     */
    public Individuo setDateNascimento(java.util.Date dateNascimento) {
        this.dateNascimento = dateNascimento;
        return this;
    }

    public java.util.Date getDatePromocao() {
        return this.datePromocao;
    }

    public Individuo setDatePromocao(java.util.Date datePromocao) {
        this.datePromocao = datePromocao;
        return this;
    }

    public java.util.Date getDateValVacinas() {
        return this.dateValVacinas;
    }

    public Individuo setDateValVacinas(java.util.Date dateValVacinas) {
        this.dateValVacinas = dateValVacinas;
        return this;
    }

    public java.util.Date getDateValdId() {
        return this.dateValdId;
    }

    public Individuo setDateValdId(java.util.Date dateValdId) {
        this.dateValdId = dateValdId;
        return this;
    }

    public java.util.Date getDateValdVisto() {
        return this.dateValdVisto;
    }

    public Individuo setDateValdVisto(java.util.Date dateValdVisto) {
        this.dateValdVisto = dateValdVisto;
        return this;
    }

    public java.util.Date getDateValidaId2() {
        return this.dateValidaId2;
    }

    public Individuo setDateValidaId2(java.util.Date dateValidaId2) {
        this.dateValidaId2 = dateValidaId2;
        return this;
    }

    public String getDescMorada() {
        return this.descMorada;
    }

    public Individuo setDescMorada(String descMorada) {
        this.descMorada = descMorada;
        return this;
    }

    public String getDescMorada2() {
        return this.descMorada2;
    }

    public Individuo setDescMorada2(String descMorada2) {
        this.descMorada2 = descMorada2;
        return this;
    }

    /**
     * Returns the Character set directly or the first character kept by setAttributeFromString.
     */
    public Character getDeslocado() {
        return this.deslocado;
    }

    public Individuo setDeslocado(Character deslocado) {
        this.deslocado = deslocado;
        return this;
    }

    public String getDigConfCc() {
        return this.digConfCc;
    }

    public Individuo setDigConfCc(String digConfCc) {
        this.digConfCc = digConfCc;
        return this;
    }

    /**
     * A Long check value. Set from text it is parsed after trimming, so " 3" gives 3.
     */
    public Long getDigVerifId() {
        return this.digVerifId;
    }

    public Individuo setDigVerifId(Long digVerifId) {
        this.digVerifId = digVerifId;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public Individuo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmailInst() {
        return this.emailInst;
    }

    public Individuo setEmailInst(String emailInst) {
        this.emailInst = emailInst;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csp.Funcionarios> getFuncionarioses() {
        return this.funcionarioses;
    }

    /**
     * Replaces the Funcionarios collection reference without copying it.
     */
    public Individuo setFuncionarioses(java.util.Set<pt.bratevex.alratro.model.data.csp.Funcionarios> funcionarioses) {
        this.funcionarioses = funcionarioses;
        return this;
    }

    public String getIban() {
        return this.iban;
    }

    public Individuo setIban(String iban) {
        this.iban = iban;
        return this;
    }

    /**
     * Returns the key that toString prints like any other field, so equals compares keys as part
     * of the bracketed text.
     */
    public Long getIdIndividuo() {
        return this.idIndividuo;
    }

    /**
     * Changing the key here touches neither the shared key list nor any session; it only replaces
     * the value stored in the field that getPKFields names.
     */
    public Individuo setIdIndividuo(Long idIndividuo) {
        this.idIndividuo = idIndividuo;
        return this;
    }

    public Long getIdInstituicao() {
        return this.idInstituicao;
    }

    public Individuo setIdInstituicao(Long idInstituicao) {
        this.idInstituicao = idInstituicao;
        return this;
    }

    public Long getIdentificacao() {
        return this.identificacao;
    }

    public Individuo setIdentificacao(Long identificacao) {
        this.identificacao = identificacao;
        return this;
    }

    public Long getIdentificacao2() {
        return this.identificacao2;
    }

    public Individuo setIdentificacao2(Long identificacao2) {
        this.identificacao2 = identificacao2;
        return this;
    }

    /**
     * Returns the related bean, which the dotted-path setters may have created empty. A non-null
     * result does not by itself mean the object came from the database.
     */
    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    public Individuo setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    /**
     * Returns the related Ifinanceira object. Its state is separate from ifinanceiraId, which has
     * its own getter.
     */
    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public Individuo setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getIfinanceiraId() {
        return this.ifinanceiraId;
    }

    /**
     * Stores the Long only; the ifinanceira object is not rebuilt from it.
     */
    public Individuo setIfinanceiraId(Long ifinanceiraId) {
        this.ifinanceiraId = ifinanceiraId;
        return this;
    }

    public String getMoradaCorreio() {
        return this.moradaCorreio;
    }

    public Individuo setMoradaCorreio(String moradaCorreio) {
        this.moradaCorreio = moradaCorreio;
        return this;
    }

    public String getMoradaValida() {
        return this.moradaValida;
    }

    public Individuo setMoradaValida(String moradaValida) {
        this.moradaValida = moradaValida;
        return this;
    }

    public String getMoradaValida2() {
        return this.moradaValida2;
    }

    public Individuo setMoradaValida2(String moradaValida2) {
        this.moradaValida2 = moradaValida2;
        return this;
    }

    public String getNameAbreviado() {
        return this.nameAbreviado;
    }

    public Individuo setNameAbreviado(String nameAbreviado) {
        this.nameAbreviado = nameAbreviado;
        return this;
    }

    public String getNameAcademico() {
        return this.nameAcademico;
    }

    public Individuo setNameAcademico(String nameAcademico) {
        this.nameAcademico = nameAcademico;
        return this;
    }

    /**
     * Returns the nameCompleto value, distinct from nome and nameAbreviado.
     */
    public String getNameCompleto() {
        return this.nameCompleto;
    }

    public Individuo setNameCompleto(String nameCompleto) {
        this.nameCompleto = nameCompleto;
        return this;
    }

    public String getNameConjuge() {
        return this.nameConjuge;
    }

    public Individuo setNameConjuge(String nameConjuge) {
        this.nameConjuge = nameConjuge;
        return this;
    }

    public String getNameMae() {
        return this.nameMae;
    }

    public Individuo setNameMae(String nameMae) {
        this.nameMae = nameMae;
        return this;
    }

    public String getNamePai() {
        return this.namePai;
    }

    public Individuo setNamePai(String namePai) {
        this.namePai = namePai;
        return this;
    }

    public String getNib() {
        return this.nib;
    }

    public Individuo setNib(String nib) {
        this.nib = nib;
        return this;
    }

    public String getNifValido() {
        return this.nifValido;
    }

    public Individuo setNifValido(String nifValido) {
        this.nifValido = nifValido;
        return this;
    }

    /**
     * Returns the text exactly as it was stored, with no trimming applied at storage time.
     */
    public String getNome() {
        return this.nome;
    }

    public Individuo setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public Long getNumberAgregado() {
        return this.numberAgregado;
    }

    public Individuo setNumberAgregado(Long numberAgregado) {
        this.numberAgregado = numberAgregado;
        return this;
    }

    public String getNumberApoliceSegSaude() {
        return this.numberApoliceSegSaude;
    }

    public Individuo setNumberApoliceSegSaude(String numberApoliceSegSaude) {
        this.numberApoliceSegSaude = numberApoliceSegSaude;
        return this;
    }

    public String getNumberContribCnj() {
        return this.numberContribCnj;
    }

    public Individuo setNumberContribCnj(String numberContribCnj) {
        this.numberContribCnj = numberContribCnj;
        return this;
    }

    public String getNumberContribuinte() {
        return this.numberContribuinte;
    }

    public Individuo setNumberContribuinte(String numberContribuinte) {
        this.numberContribuinte = numberContribuinte;
        return this;
    }

    /**
     * Returns the stored BigDecimal, with the scale it was created with.
     */
    public java.math.BigDecimal getNumberExpProf() {
        return this.numberExpProf;
    }

    public Individuo setNumberExpProf(java.math.BigDecimal numberExpProf) {
        this.numberExpProf = numberExpProf;
        return this;
    }

    public Long getNumberIrmaos() {
        return this.numberIrmaos;
    }

    public Individuo setNumberIrmaos(Long numberIrmaos) {
        this.numberIrmaos = numberIrmaos;
        return this;
    }

    public Long getNumberReparticao() {
        return this.numberReparticao;
    }

    public Individuo setNumberReparticao(Long numberReparticao) {
        this.numberReparticao = numberReparticao;
        return this;
    }

    public String getNumberSegSocial() {
        return this.numberSegSocial;
    }

    public Individuo setNumberSegSocial(String numberSegSocial) {
        this.numberSegSocial = numberSegSocial;
        return this;
    }

    public String getNumberTelefone() {
        return this.numberTelefone;
    }

    public Individuo setNumberTelefone(String numberTelefone) {
        this.numberTelefone = numberTelefone;
        return this;
    }

    public String getNumberTelefone2() {
        return this.numberTelefone2;
    }

    public Individuo setNumberTelefone2(String numberTelefone2) {
        this.numberTelefone2 = numberTelefone2;
        return this;
    }

    public String getNumberTelemovel() {
        return this.numberTelemovel;
    }

    public Individuo setNumberTelemovel(String numberTelemovel) {
        this.numberTelemovel = numberTelemovel;
        return this;
    }

    public String getPosicaoEntidPat() {
        return this.posicaoEntidPat;
    }

    public Individuo setPosicaoEntidPat(String posicaoEntidPat) {
        this.posicaoEntidPat = posicaoEntidPat;
        return this;
    }

    /**
     * Holds the single character that setAttributeFromString kept from the first position of its
     * text.
     */
    public Character getProtegido() {
        return this.protegido;
    }

    public Individuo setProtegido(Character protegido) {
        this.protegido = protegido;
        return this;
    }

    /**
     * A Character, so reading it as text requires Character.toString or getAttributeAsString,
     * which trims and maps null to "".
     */
    public Character getSexo() {
        return this.sexo;
    }

    public Individuo setSexo(Character sexo) {
        this.sexo = sexo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableApoioDefic getTableApoioDefic() {
        return this.tableApoioDefic;
    }

    public Individuo setTableApoioDefic(pt.bratevex.alratro.model.data.alratro.TableApoioDefic tableApoioDefic) {
        this.tableApoioDefic = tableApoioDefic;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableArqbi getTableArqbi() {
        return this.tableArqbi;
    }

    public Individuo setTableArqbi(pt.bratevex.alratro.model.data.alratro.TableArqbi tableArqbi) {
        this.tableArqbi = tableArqbi;
        return this;
    }

    /**
     * Returns the Long holder only. getTableArqbi gives the related object, which this value does
     * not update.
     */
    public Long getTableArqbiId() {
        return this.tableArqbiId;
    }

    public Individuo setTableArqbiId(Long tableArqbiId) {
        this.tableArqbiId = tableArqbiId;
        return this;
    }

    public Long getTableArqbiProxyFromId() {
        return this.tableArqbiProxyFromId;
    }

    public Individuo setTableArqbiProxyFromId(Long tableArqbiProxyFromId) {
        this.tableArqbiProxyFromId = tableArqbiProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp getTableClaarmSeresp() {
        return this.tableClaarmSeresp;
    }

    public Individuo setTableClaarmSeresp(pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp tableClaarmSeresp) {
        this.tableClaarmSeresp = tableClaarmSeresp;
        return this;
    }

    public Long getTableClaarmSerespId() {
        return this.tableClaarmSerespId;
    }

    public Individuo setTableClaarmSerespId(Long tableClaarmSerespId) {
        this.tableClaarmSerespId = tableClaarmSerespId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDeficiencia getTableDeficiencia() {
        return this.tableDeficiencia;
    }

    public Individuo setTableDeficiencia(pt.bratevex.alratro.model.data.alratro.TableDeficiencia tableDeficiencia) {
        this.tableDeficiencia = tableDeficiencia;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public Individuo setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableEstCivil getTableEstCivil() {
        return this.tableEstCivil;
    }

    public Individuo setTableEstCivil(pt.bratevex.alratro.model.data.alratro.TableEstCivil tableEstCivil) {
        this.tableEstCivil = tableEstCivil;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableGrupoProf getTableGrupoProfByCdGrupoProf() {
        return this.tableGrupoProfByCdGrupoProf;
    }

    public Individuo setTableGrupoProfByCdGrupoProf(pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProfByCdGrupoProf) {
        this.tableGrupoProfByCdGrupoProf = tableGrupoProfByCdGrupoProf;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableGrupoProf getTableGrupoProfByCdGrupoProfMae() {
        return this.tableGrupoProfByCdGrupoProfMae;
    }

    public Individuo setTableGrupoProfByCdGrupoProfMae(pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProfByCdGrupoProfMae) {
        this.tableGrupoProfByCdGrupoProfMae = tableGrupoProfByCdGrupoProfMae;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableGrupoProf getTableGrupoProfByCdGrupoProfPai() {
        return this.tableGrupoProfByCdGrupoProfPai;
    }

    public Individuo setTableGrupoProfByCdGrupoProfPai(pt.bratevex.alratro.model.data.alratro.TableGrupoProf tableGrupoProfByCdGrupoProfPai) {
        this.tableGrupoProfByCdGrupoProfPai = tableGrupoProfByCdGrupoProfPai;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes getTableHabilitacoesByCdHabilitMae() {
        return this.tableHabilitacoesByCdHabilitMae;
    }

    public Individuo setTableHabilitacoesByCdHabilitMae(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoesByCdHabilitMae) {
        this.tableHabilitacoesByCdHabilitMae = tableHabilitacoesByCdHabilitMae;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes getTableHabilitacoesByCdHabilitPai() {
        return this.tableHabilitacoesByCdHabilitPai;
    }

    public Individuo setTableHabilitacoesByCdHabilitPai(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoesByCdHabilitPai) {
        this.tableHabilitacoesByCdHabilitPai = tableHabilitacoesByCdHabilitPai;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdNaciona() {
        return this.tableNacionaByCdNaciona;
    }

    public Individuo setTableNacionaByCdNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdNaciona) {
        this.tableNacionaByCdNaciona = tableNacionaByCdNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdNaciona2() {
        return this.tableNacionaByCdNaciona2;
    }

    public Individuo setTableNacionaByCdNaciona2(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdNaciona2) {
        this.tableNacionaByCdNaciona2 = tableNacionaByCdNaciona2;
        return this;
    }

    /**
     * Plain key holder. It is unrelated to tableNacionaByCdNacionaInstanceFromId, which is the one
     * that rebuilds the related object.
     */
    public Long getTableNacionaByCdNacionaId() {
        return this.tableNacionaByCdNacionaId;
    }

    public Individuo setTableNacionaByCdNacionaId(Long tableNacionaByCdNacionaId) {
        this.tableNacionaByCdNacionaId = tableNacionaByCdNacionaId;
        return this;
    }

    /**
     * Returns the last key passed to the InstanceFromId setter or to the name-based methods. Only
     * the typed setter also rebuilt the relation.
     */
    public Long getTableNacionaByCdNacionaInstanceFromId() {
        return this.tableNacionaByCdNacionaInstanceFromId;
    }

    /**
     * Stores the key and replaces tableNacionaByCdNaciona with a new TableNaciona built from it,
     * or with null when the key is null. Any object previously held there is dropped. For example,
     * passing 12L leaves getTableNacionaByCdNaciona() returning a new TableNaciona(12L).
     */
    public Individuo setTableNacionaByCdNacionaInstanceFromId(Long tableNacionaByCdNacionaInstanceFromId) {
        this.tableNacionaByCdNacionaInstanceFromId = tableNacionaByCdNacionaInstanceFromId;
        // A null key clears the relation instead of creating an object with a null key.
        this.tableNacionaByCdNaciona = tableNacionaByCdNacionaInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableNaciona(tableNacionaByCdNacionaInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdPaisFiscal() {
        return this.tableNacionaByCdPaisFiscal;
    }

    public Individuo setTableNacionaByCdPaisFiscal(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisFiscal) {
        this.tableNacionaByCdPaisFiscal = tableNacionaByCdPaisFiscal;
        return this;
    }

    public Long getTableNacionaByCdPaisFiscalId() {
        return this.tableNacionaByCdPaisFiscalId;
    }

    /**
     * Plain setter. Unlike the InstanceFromId variant below, it does not change
     * tableNacionaByCdPaisFiscal.
     */
    public Individuo setTableNacionaByCdPaisFiscalId(Long tableNacionaByCdPaisFiscalId) {
        this.tableNacionaByCdPaisFiscalId = tableNacionaByCdPaisFiscalId;
        return this;
    }

    public Long getTableNacionaByCdPaisFiscalInstanceFromId() {
        return this.tableNacionaByCdPaisFiscalInstanceFromId;
    }

    /**
     * Writes both the key holder and tableNacionaByCdPaisFiscal, the same pairing as the CdNaciona
     * variant above.
     */
    public Individuo setTableNacionaByCdPaisFiscalInstanceFromId(Long tableNacionaByCdPaisFiscalInstanceFromId) {
        this.tableNacionaByCdPaisFiscalInstanceFromId = tableNacionaByCdPaisFiscalInstanceFromId;
        this.tableNacionaByCdPaisFiscal = tableNacionaByCdPaisFiscalInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableNaciona(tableNacionaByCdPaisFiscalInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdPaisMorada() {
        return this.tableNacionaByCdPaisMorada;
    }

    public Individuo setTableNacionaByCdPaisMorada(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisMorada) {
        this.tableNacionaByCdPaisMorada = tableNacionaByCdPaisMorada;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdPaisMorada2() {
        return this.tableNacionaByCdPaisMorada2;
    }

    public Individuo setTableNacionaByCdPaisMorada2(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisMorada2) {
        this.tableNacionaByCdPaisMorada2 = tableNacionaByCdPaisMorada2;
        return this;
    }

    public Long getTableNacionaByCdPaisMorada2ProxyFromId() {
        return this.tableNacionaByCdPaisMorada2ProxyFromId;
    }

    /**
     * Stores the key and rebuilds tableNacionaByCdPaisMorada2 from it, or clears it for null. This
     * is the only setter that writes that relation other than its own object setter.
     */
    public Individuo setTableNacionaByCdPaisMorada2ProxyFromId(Long tableNacionaByCdPaisMorada2ProxyFromId) {
        this.tableNacionaByCdPaisMorada2ProxyFromId = tableNacionaByCdPaisMorada2ProxyFromId;
        this.tableNacionaByCdPaisMorada2 = tableNacionaByCdPaisMorada2ProxyFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableNaciona(tableNacionaByCdPaisMorada2ProxyFromId);
        return this;
    }

    public Long getTableNacionaByCdPaisMoradaId() {
        return this.tableNacionaByCdPaisMoradaId;
    }

    /**
     * Plain Long setter; tableNacionaByCdPaisMorada is left unchanged.
     */
    public Individuo setTableNacionaByCdPaisMoradaId(Long tableNacionaByCdPaisMoradaId) {
        this.tableNacionaByCdPaisMoradaId = tableNacionaByCdPaisMoradaId;
        return this;
    }

    public Long getTableNacionaByCdPaisMoradaInstanceFromId() {
        return this.tableNacionaByCdPaisMoradaInstanceFromId;
    }

    /**
     * Replaces tableNacionaByCdPaisMorada with an object built from this key.
     * setTableNacionaByCdPaisMoradaProxyFromId overwrites the same relation.
     */
    public Individuo setTableNacionaByCdPaisMoradaInstanceFromId(Long tableNacionaByCdPaisMoradaInstanceFromId) {
        this.tableNacionaByCdPaisMoradaInstanceFromId = tableNacionaByCdPaisMoradaInstanceFromId;
        this.tableNacionaByCdPaisMorada = tableNacionaByCdPaisMoradaInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableNaciona(tableNacionaByCdPaisMoradaInstanceFromId);
        return this;
    }

    public Long getTableNacionaByCdPaisMoradaProxyFromId() {
        return this.tableNacionaByCdPaisMoradaProxyFromId;
    }

    /**
     * Also rebuilds tableNacionaByCdPaisMorada. Setting this after the InstanceFromId setter
     * leaves the relation carrying this key, while the InstanceFromId field keeps its old value.
     */
    public Individuo setTableNacionaByCdPaisMoradaProxyFromId(Long tableNacionaByCdPaisMoradaProxyFromId) {
        this.tableNacionaByCdPaisMoradaProxyFromId = tableNacionaByCdPaisMoradaProxyFromId;
        this.tableNacionaByCdPaisMorada = tableNacionaByCdPaisMoradaProxyFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TableNaciona(tableNacionaByCdPaisMoradaProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNatural getTableNaturalByCdFregMorada() {
        return this.tableNaturalByCdFregMorada;
    }

    public Individuo setTableNaturalByCdFregMorada(pt.bratevex.alratro.model.data.alratro.TableNatural tableNaturalByCdFregMorada) {
        this.tableNaturalByCdFregMorada = tableNaturalByCdFregMorada;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNatural getTableNaturalByCdFregMorada2() {
        return this.tableNaturalByCdFregMorada2;
    }

    public Individuo setTableNaturalByCdFregMorada2(pt.bratevex.alratro.model.data.alratro.TableNatural tableNaturalByCdFregMorada2) {
        this.tableNaturalByCdFregMorada2 = tableNaturalByCdFregMorada2;
        return this;
    }

    public Long getTableNaturalByCdFregMorada2ProxyFromId() {
        return this.tableNaturalByCdFregMorada2ProxyFromId;
    }

    /**
     * Stores only the Long; tableNaturalByCdFregMorada2 is not rebuilt, unlike the relations
     * behind the Naciona ProxyFromId setters.
     */
    public Individuo setTableNaturalByCdFregMorada2ProxyFromId(Long tableNaturalByCdFregMorada2ProxyFromId) {
        this.tableNaturalByCdFregMorada2ProxyFromId = tableNaturalByCdFregMorada2ProxyFromId;
        return this;
    }

    public Long getTableNaturalByCdFregMoradaInstanceFromId() {
        return this.tableNaturalByCdFregMoradaInstanceFromId;
    }

    /**
     * Plain Long setter; the TableNatural relation keeps whatever object it held.
     */
    public Individuo setTableNaturalByCdFregMoradaInstanceFromId(Long tableNaturalByCdFregMoradaInstanceFromId) {
        this.tableNaturalByCdFregMoradaInstanceFromId = tableNaturalByCdFregMoradaInstanceFromId;
        return this;
    }

    public Long getTableNaturalByCdFregMoradaProxyFromId() {
        return this.tableNaturalByCdFregMoradaProxyFromId;
    }

    public Individuo setTableNaturalByCdFregMoradaProxyFromId(Long tableNaturalByCdFregMoradaProxyFromId) {
        this.tableNaturalByCdFregMoradaProxyFromId = tableNaturalByCdFregMoradaProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNatural getTableNaturalByCdNatural() {
        return this.tableNaturalByCdNatural;
    }

    public Individuo setTableNaturalByCdNatural(pt.bratevex.alratro.model.data.alratro.TableNatural tableNaturalByCdNatural) {
        this.tableNaturalByCdNatural = tableNaturalByCdNatural;
        return this;
    }

    public Long getTableNaturalByCdNaturalProxyFromId() {
        return this.tableNaturalByCdNaturalProxyFromId;
    }

    /**
     * Stores only the key holder; tableNaturalByCdNatural is untouched.
     */
    public Individuo setTableNaturalByCdNaturalProxyFromId(Long tableNaturalByCdNaturalProxyFromId) {
        this.tableNaturalByCdNaturalProxyFromId = tableNaturalByCdNaturalProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableParentesco getTableParentesco() {
        return this.tableParentesco;
    }

    public Individuo setTableParentesco(pt.bratevex.alratro.model.data.alratro.TableParentesco tableParentesco) {
        this.tableParentesco = tableParentesco;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostaisByIndividuoCodPostal2Fk() {
        return this.tablePostaisByIndividuoCodPostal2Fk;
    }

    public Individuo setTablePostaisByIndividuoCodPostal2Fk(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostaisByIndividuoCodPostal2Fk) {
        this.tablePostaisByIndividuoCodPostal2Fk = tablePostaisByIndividuoCodPostal2Fk;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisByIndividuoCodPostal2FkProxyFromId() {
        return this.tablePostaisByIndividuoCodPostal2FkProxyFromId;
    }

    /**
     * Key-object version of the same pattern. The TablePostaisId is stored, and
     * tablePostaisByIndividuoCodPostal2Fk becomes a new TablePostais built from it, or null for a
     * null key.
     */
    public Individuo setTablePostaisByIndividuoCodPostal2FkProxyFromId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisByIndividuoCodPostal2FkProxyFromId) {
        this.tablePostaisByIndividuoCodPostal2FkProxyFromId = tablePostaisByIndividuoCodPostal2FkProxyFromId;
        this.tablePostaisByIndividuoCodPostal2Fk = tablePostaisByIndividuoCodPostal2FkProxyFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TablePostais(tablePostaisByIndividuoCodPostal2FkProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostais getTablePostaisByIndividuoCodPostalFk() {
        return this.tablePostaisByIndividuoCodPostalFk;
    }

    public Individuo setTablePostaisByIndividuoCodPostalFk(pt.bratevex.alratro.model.data.alratro.TablePostais tablePostaisByIndividuoCodPostalFk) {
        this.tablePostaisByIndividuoCodPostalFk = tablePostaisByIndividuoCodPostalFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisByIndividuoCodPostalFkId() {
        return this.tablePostaisByIndividuoCodPostalFkId;
    }

    /**
     * Stores the key object only; tablePostaisByIndividuoCodPostalFk is left as it is.
     */
    public Individuo setTablePostaisByIndividuoCodPostalFkId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisByIndividuoCodPostalFkId) {
        this.tablePostaisByIndividuoCodPostalFkId = tablePostaisByIndividuoCodPostalFkId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostaisId getTablePostaisByIndividuoCodPostalFkProxyFromId() {
        return this.tablePostaisByIndividuoCodPostalFkProxyFromId;
    }

    /**
     * Stores the key object and rebuilds tablePostaisByIndividuoCodPostalFk from it, dropping any
     * object held before.
     */
    public Individuo setTablePostaisByIndividuoCodPostalFkProxyFromId(pt.bratevex.alratro.model.data.alratro.TablePostaisId tablePostaisByIndividuoCodPostalFkProxyFromId) {
        this.tablePostaisByIndividuoCodPostalFkProxyFromId = tablePostaisByIndividuoCodPostalFkProxyFromId;
        this.tablePostaisByIndividuoCodPostalFk = tablePostaisByIndividuoCodPostalFkProxyFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TablePostais(tablePostaisByIndividuoCodPostalFkProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePostoMilitar getTablePostoMilitar() {
        return this.tablePostoMilitar;
    }

    public Individuo setTablePostoMilitar(pt.bratevex.alratro.model.data.alratro.TablePostoMilitar tablePostoMilitar) {
        this.tablePostoMilitar = tablePostoMilitar;
        return this;
    }

    public Long getTablePostoMilitarId() {
        return this.tablePostoMilitarId;
    }

    /**
     * Plain Long holder; tablePostoMilitar is not rebuilt from it.
     */
    public Individuo setTablePostoMilitarId(Long tablePostoMilitarId) {
        this.tablePostoMilitarId = tablePostoMilitarId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableProfissoes getTableProfissoesByCdProfisMae() {
        return this.tableProfissoesByCdProfisMae;
    }

    public Individuo setTableProfissoesByCdProfisMae(pt.bratevex.alratro.model.data.alratro.TableProfissoes tableProfissoesByCdProfisMae) {
        this.tableProfissoesByCdProfisMae = tableProfissoesByCdProfisMae;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableProfissoes getTableProfissoesByCdProfisPai() {
        return this.tableProfissoesByCdProfisPai;
    }

    public Individuo setTableProfissoesByCdProfisPai(pt.bratevex.alratro.model.data.alratro.TableProfissoes tableProfissoesByCdProfisPai) {
        this.tableProfissoesByCdProfisPai = tableProfissoesByCdProfisPai;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableProfissoes getTableProfissoesByCdProfissao() {
        return this.tableProfissoesByCdProfissao;
    }

    public Individuo setTableProfissoesByCdProfissao(pt.bratevex.alratro.model.data.alratro.TableProfissoes tableProfissoesByCdProfissao) {
        this.tableProfissoesByCdProfissao = tableProfissoesByCdProfissao;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar getTableQuadroMilitar() {
        return this.tableQuadroMilitar;
    }

    public Individuo setTableQuadroMilitar(pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar tableQuadroMilitar) {
        this.tableQuadroMilitar = tableQuadroMilitar;
        return this;
    }

    public Long getTableQuadroMilitarId() {
        return this.tableQuadroMilitarId;
    }

    /**
     * Plain Long holder for the QuadroMilitar relation; the object field is separate.
     */
    public Individuo setTableQuadroMilitarId(Long tableQuadroMilitarId) {
        this.tableQuadroMilitarId = tableQuadroMilitarId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableRamoMilitar getTableRamoMilitar() {
        return this.tableRamoMilitar;
    }

    public Individuo setTableRamoMilitar(pt.bratevex.alratro.model.data.alratro.TableRamoMilitar tableRamoMilitar) {
        this.tableRamoMilitar = tableRamoMilitar;
        return this;
    }

    public Long getTableRamoMilitarId() {
        return this.tableRamoMilitarId;
    }

    /**
     * Plain Long holder; tableRamoMilitar keeps its current object.
     */
    public Individuo setTableRamoMilitarId(Long tableRamoMilitarId) {
        this.tableRamoMilitarId = tableRamoMilitarId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitProf getTableSitProfByCdSitProf() {
        return this.tableSitProfByCdSitProf;
    }

    public Individuo setTableSitProfByCdSitProf(pt.bratevex.alratro.model.data.cse.TableSitProf tableSitProfByCdSitProf) {
        this.tableSitProfByCdSitProf = tableSitProfByCdSitProf;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitProf getTableSitProfByCdSitProfMae() {
        return this.tableSitProfByCdSitProfMae;
    }

    public Individuo setTableSitProfByCdSitProfMae(pt.bratevex.alratro.model.data.cse.TableSitProf tableSitProfByCdSitProfMae) {
        this.tableSitProfByCdSitProfMae = tableSitProfByCdSitProfMae;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitProf getTableSitProfByCdSitProfPai() {
        return this.tableSitProfByCdSitProfPai;
    }

    public Individuo setTableSitProfByCdSitProfPai(pt.bratevex.alratro.model.data.cse.TableSitProf tableSitProfByCdSitProfPai) {
        this.tableSitProfByCdSitProfPai = tableSitProfByCdSitProfPai;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTiposId getTableTiposId() {
        return this.tableTiposId;
    }

    public Individuo setTableTiposId(pt.bratevex.alratro.model.data.alratro.TableTiposId tableTiposId) {
        this.tableTiposId = tableTiposId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTiposId getTableTiposIdByCdTipoId() {
        return this.tableTiposIdByCdTipoId;
    }

    public Individuo setTableTiposIdByCdTipoId(pt.bratevex.alratro.model.data.alratro.TableTiposId tableTiposIdByCdTipoId) {
        this.tableTiposIdByCdTipoId = tableTiposIdByCdTipoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTiposId getTableTiposIdByCdTipoId2() {
        return this.tableTiposIdByCdTipoId2;
    }

    public Individuo setTableTiposIdByCdTipoId2(pt.bratevex.alratro.model.data.alratro.TableTiposId tableTiposIdByCdTipoId2) {
        this.tableTiposIdByCdTipoId2 = tableTiposIdByCdTipoId2;
        return this;
    }

    public Long getTableTiposIdByCdTipoId2Id() {
        return this.tableTiposIdByCdTipoId2Id;
    }

    public Individuo setTableTiposIdByCdTipoId2Id(Long tableTiposIdByCdTipoId2Id) {
        this.tableTiposIdByCdTipoId2Id = tableTiposIdByCdTipoId2Id;
        return this;
    }

    public Long getTableTiposIdByCdTipoIdId() {
        return this.tableTiposIdByCdTipoIdId;
    }

    /**
     * Plain Long holder; tableTiposIdByCdTipoId is not rebuilt from it.
     */
    public Individuo setTableTiposIdByCdTipoIdId(Long tableTiposIdByCdTipoIdId) {
        this.tableTiposIdByCdTipoIdId = tableTiposIdByCdTipoIdId;
        return this;
    }

    public Long getTableTiposIdByCdTipoIdProxyFromId() {
        return this.tableTiposIdByCdTipoIdProxyFromId;
    }

    /**
     * Plain Long setter; tableTiposIdByCdTipoId is not rebuilt from it.
     */
    public Individuo setTableTiposIdByCdTipoIdProxyFromId(Long tableTiposIdByCdTipoIdProxyFromId) {
        this.tableTiposIdByCdTipoIdProxyFromId = tableTiposIdByCdTipoIdProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableTitulos getTableTitulos() {
        return this.tableTitulos;
    }

    public Individuo setTableTitulos(pt.bratevex.alratro.model.data.alratro.TableTitulos tableTitulos) {
        this.tableTitulos = tableTitulos;
        return this;
    }

    public String getUnidadeOrigem() {
        return this.unidadeOrigem;
    }

    public Individuo setUnidadeOrigem(String unidadeOrigem) {
        this.unidadeOrigem = unidadeOrigem;
        return this;
    }

    /**
     * Builds the class name, the identity hash in hex and then name='value' pairs for each scalar
     * and key-holder field in Fields order, ending with "]". Related beans and collections are not
     * printed, so this method does not read into them. A null value prints as 'null', and an
     * idIndividuo of 7 appears as "idIndividuo='7' ".
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The part before " [" holds the identity hash, which differs between objects. equals cuts
        // the string at " [", so this prefix takes no part in the comparison.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each pair ends with a trailing space, so the text before "]" ends with "' ".
        buffer.append(Fields.ANOADMENTIDPAT).append("='").append(getAnoAdmEntidPat()).append("' ");
        buffer.append(Fields.BICSWIFT).append("='").append(getBicSwift()).append("' ");
        buffer.append(Fields.CNJPORTNECESP).append("='").append(getCnjPortNecEsp()).append("' ");
        buffer.append(Fields.CONTACTOEMERGENCIANOME).append("='").append(getContactoEmergenciaNome()).append("' ");
        buffer.append(Fields.CONTACTOEMERGENCIANUMERO).append("='").append(getContactoEmergenciaNumero()).append("' ");
        buffer.append(Fields.DATEADESAOADC).append("='").append(getDateAdesaoAdc()).append("' ");
        buffer.append(Fields.DATEEMISID).append("='").append(getDateEmisId()).append("' ");
        buffer.append(Fields.DATEEMISSAOID2).append("='").append(getDateEmissaoId2()).append("' ");
        buffer.append(Fields.DATELIMITEADC).append("='").append(getDateLimiteAdc()).append("' ");
        buffer.append(Fields.DATENASCIMENTO).append("='").append(getDateNascimento()).append("' ");
        buffer.append(Fields.DATEPROMOCAO).append("='").append(getDatePromocao()).append("' ");
        buffer.append(Fields.DATEVALVACINAS).append("='").append(getDateValVacinas()).append("' ");
        buffer.append(Fields.DATEVALDID).append("='").append(getDateValdId()).append("' ");
        buffer.append(Fields.DATEVALDVISTO).append("='").append(getDateValdVisto()).append("' ");
        buffer.append(Fields.DATEVALIDAID2).append("='").append(getDateValidaId2()).append("' ");
        buffer.append(Fields.DESCMORADA).append("='").append(getDescMorada()).append("' ");
        buffer.append(Fields.DESCMORADA2).append("='").append(getDescMorada2()).append("' ");
        buffer.append(Fields.DESLOCADO).append("='").append(getDeslocado()).append("' ");
        buffer.append(Fields.DIGCONFCC).append("='").append(getDigConfCc()).append("' ");
        buffer.append(Fields.DIGVERIFID).append("='").append(getDigVerifId()).append("' ");
        buffer.append(Fields.EMAIL).append("='").append(getEmail()).append("' ");
        buffer.append(Fields.EMAILINST).append("='").append(getEmailInst()).append("' ");
        buffer.append(Fields.IBAN).append("='").append(getIban()).append("' ");
        buffer.append(Fields.IDINDIVIDUO).append("='").append(getIdIndividuo()).append("' ");
        buffer.append(Fields.IDINSTITUICAO).append("='").append(getIdInstituicao()).append("' ");
        buffer.append(Fields.IDENTIFICACAO).append("='").append(getIdentificacao()).append("' ");
        buffer.append(Fields.IDENTIFICACAO2).append("='").append(getIdentificacao2()).append("' ");
        buffer.append(Fields.IFINANCEIRAID).append("='").append(getIfinanceiraId()).append("' ");
        buffer.append(Fields.MORADACORREIO).append("='").append(getMoradaCorreio()).append("' ");
        buffer.append(Fields.MORADAVALIDA).append("='").append(getMoradaValida()).append("' ");
        buffer.append(Fields.MORADAVALIDA2).append("='").append(getMoradaValida2()).append("' ");
        buffer.append(Fields.NAMEABREVIADO).append("='").append(getNameAbreviado()).append("' ");
        buffer.append(Fields.NAMEACADEMICO).append("='").append(getNameAcademico()).append("' ");
        buffer.append(Fields.NAMECOMPLETO).append("='").append(getNameCompleto()).append("' ");
        buffer.append(Fields.NAMECONJUGE).append("='").append(getNameConjuge()).append("' ");
        buffer.append(Fields.NAMEMAE).append("='").append(getNameMae()).append("' ");
        buffer.append(Fields.NAMEPAI).append("='").append(getNamePai()).append("' ");
        buffer.append(Fields.NIB).append("='").append(getNib()).append("' ");
        buffer.append(Fields.NIFVALIDO).append("='").append(getNifValido()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.NUMBERAGREGADO).append("='").append(getNumberAgregado()).append("' ");
        buffer.append(Fields.NUMBERAPOLICESEGSAUDE).append("='").append(getNumberApoliceSegSaude()).append("' ");
        buffer.append(Fields.NUMBERCONTRIBCNJ).append("='").append(getNumberContribCnj()).append("' ");
        buffer.append(Fields.NUMBERCONTRIBUINTE).append("='").append(getNumberContribuinte()).append("' ");
        buffer.append(Fields.NUMBEREXPPROF).append("='").append(getNumberExpProf()).append("' ");
        buffer.append(Fields.NUMBERIRMAOS).append("='").append(getNumberIrmaos()).append("' ");
        buffer.append(Fields.NUMBERREPARTICAO).append("='").append(getNumberReparticao()).append("' ");
        buffer.append(Fields.NUMBERSEGSOCIAL).append("='").append(getNumberSegSocial()).append("' ");
        buffer.append(Fields.NUMBERTELEFONE).append("='").append(getNumberTelefone()).append("' ");
        buffer.append(Fields.NUMBERTELEFONE2).append("='").append(getNumberTelefone2()).append("' ");
        buffer.append(Fields.NUMBERTELEMOVEL).append("='").append(getNumberTelemovel()).append("' ");
        buffer.append(Fields.POSICAOENTIDPAT).append("='").append(getPosicaoEntidPat()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.SEXO).append("='").append(getSexo()).append("' ");
        buffer.append(Fields.TABLEARQBIID).append("='").append(getTableArqbiId()).append("' ");
        buffer.append(Fields.TABLEARQBIPROXYFROMID).append("='").append(getTableArqbiProxyFromId()).append("' ");
        buffer.append(Fields.TABLECLAARMSERESPID).append("='").append(getTableClaarmSerespId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDNACIONAID).append("='").append(getTableNacionaByCdNacionaId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDNACIONAINSTANCEFROMID).append("='").append(getTableNacionaByCdNacionaInstanceFromId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDPAISFISCALID).append("='").append(getTableNacionaByCdPaisFiscalId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDPAISFISCALINSTANCEFROMID).append("='").append(getTableNacionaByCdPaisFiscalInstanceFromId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDPAISMORADA2PROXYFROMID).append("='").append(getTableNacionaByCdPaisMorada2ProxyFromId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDPAISMORADAID).append("='").append(getTableNacionaByCdPaisMoradaId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDPAISMORADAINSTANCEFROMID).append("='").append(getTableNacionaByCdPaisMoradaInstanceFromId()).append("' ");
        buffer.append(Fields.TABLENACIONABYCDPAISMORADAPROXYFROMID).append("='").append(getTableNacionaByCdPaisMoradaProxyFromId()).append("' ");
        buffer.append(Fields.TABLENATURALBYCDFREGMORADA2PROXYFROMID).append("='").append(getTableNaturalByCdFregMorada2ProxyFromId()).append("' ");
        buffer.append(Fields.TABLENATURALBYCDFREGMORADAINSTANCEFROMID).append("='").append(getTableNaturalByCdFregMoradaInstanceFromId()).append("' ");
        buffer.append(Fields.TABLENATURALBYCDFREGMORADAPROXYFROMID).append("='").append(getTableNaturalByCdFregMoradaProxyFromId()).append("' ");
        buffer.append(Fields.TABLENATURALBYCDNATURALPROXYFROMID).append("='").append(getTableNaturalByCdNaturalProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPOSTOMILITARID).append("='").append(getTablePostoMilitarId()).append("' ");
        buffer.append(Fields.TABLEQUADROMILITARID).append("='").append(getTableQuadroMilitarId()).append("' ");
        buffer.append(Fields.TABLERAMOMILITARID).append("='").append(getTableRamoMilitarId()).append("' ");
        buffer.append(Fields.TABLETIPOSIDBYCDTIPOID2ID).append("='").append(getTableTiposIdByCdTipoId2Id()).append("' ");
        buffer.append(Fields.TABLETIPOSIDBYCDTIPOIDID).append("='").append(getTableTiposIdByCdTipoIdId()).append("' ");
        buffer.append(Fields.TABLETIPOSIDBYCDTIPOIDPROXYFROMID).append("='").append(getTableTiposIdByCdTipoIdProxyFromId()).append("' ");
        // Last pair. A field left out of this method also takes no part in equals.
        buffer.append(Fields.UNIDADEORIGEM).append("='").append(getUnidadeOrigem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares two beans by their toString text after the first " [", that is by every scalar and
     * key-holder value, ignoring related objects and collections; a null argument gives false. It
     * overloads rather than overrides equals(Object), so a call through an Object-typed reference
     * resolves to the inherited method. Dates equal to the second compare equal even when their
     * milliseconds differ, because Date.toString omits milliseconds.
     */
    public boolean equals(Individuo other) {
        if (other == null)
            return false;
        String mine = toString();
        String theirs = other.toString();
        // indexOf finds the bracket right after the hash, because the class name and hex hash
        // contain no space, so the comparison starts at the same point in both strings.
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    /**
     * Text-based counterpart of setAttribute. Dotted paths go to the related bean's own
     * setAttributeFromString, some relations accept a bare name with a key value, and scalar
     * fields are parsed from the text according to their type. As in setAttribute, every test
     * runs, and a null or unmatched name is ignored. Parsing failures are not caught: "abc" for a
     * Long field throws NumberFormatException out of this method.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are routed first. The prefix test is case-sensitive and the name is split
        // at its first dot, so "tableTitulos.a.b" reaches TableTitulos as "a.b".
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            // Creates the related bean when it is absent, so setting "idiomasDic.x" on a fresh
            // Individuo leaves a non-null idiomasDic holding only that value.
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableApoioDefic.")) {
            if (this.tableApoioDefic == null)
                this.tableApoioDefic = new pt.bratevex.alratro.model.data.alratro.TableApoioDefic();
            this.tableApoioDefic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableArqbi.")) {
            if (this.tableArqbi == null)
                this.tableArqbi = new pt.bratevex.alratro.model.data.alratro.TableArqbi();
            this.tableArqbi.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableClaarmSeresp.")) {
            if (this.tableClaarmSeresp == null)
                this.tableClaarmSeresp = new pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp();
            this.tableClaarmSeresp.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDeficiencia.")) {
            if (this.tableDeficiencia == null)
                this.tableDeficiencia = new pt.bratevex.alratro.model.data.alratro.TableDeficiencia();
            this.tableDeficiencia.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // TableEntidades accepts both a dotted path here and a bare name further down. The bare
        // name replaces the object, while the dotted path edits the existing one.
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstCivil.")) {
            if (this.tableEstCivil == null)
                this.tableEstCivil = new pt.bratevex.alratro.model.data.alratro.TableEstCivil();
            this.tableEstCivil.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupoProfByCdGrupoProf.")) {
            if (this.tableGrupoProfByCdGrupoProf == null)
                this.tableGrupoProfByCdGrupoProf = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProfByCdGrupoProf.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupoProfByCdGrupoProfMae.")) {
            if (this.tableGrupoProfByCdGrupoProfMae == null)
                this.tableGrupoProfByCdGrupoProfMae = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProfByCdGrupoProfMae.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupoProfByCdGrupoProfPai.")) {
            if (this.tableGrupoProfByCdGrupoProfPai == null)
                this.tableGrupoProfByCdGrupoProfPai = new pt.bratevex.alratro.model.data.alratro.TableGrupoProf();
            this.tableGrupoProfByCdGrupoProfPai.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableHabilitacoesByCdHabilitMae.")) {
            if (this.tableHabilitacoesByCdHabilitMae == null)
                this.tableHabilitacoesByCdHabilitMae = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoesByCdHabilitMae.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableHabilitacoesByCdHabilitPai.")) {
            if (this.tableHabilitacoesByCdHabilitPai == null)
                this.tableHabilitacoesByCdHabilitPai = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoesByCdHabilitPai.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The trailing dot in the prefix keeps "tableNacionaByCdNaciona2.x" out of this branch.
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdNaciona.")) {
            if (this.tableNacionaByCdNaciona == null)
                this.tableNacionaByCdNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdNaciona2.")) {
            if (this.tableNacionaByCdNaciona2 == null)
                this.tableNacionaByCdNaciona2 = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdNaciona2.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisFiscal.")) {
            if (this.tableNacionaByCdPaisFiscal == null)
                this.tableNacionaByCdPaisFiscal = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisFiscal.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisMorada.")) {
            if (this.tableNacionaByCdPaisMorada == null)
                this.tableNacionaByCdPaisMorada = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisMorada.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisMorada2.")) {
            if (this.tableNacionaByCdPaisMorada2 == null)
                this.tableNacionaByCdPaisMorada2 = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisMorada2.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaturalByCdFregMorada.")) {
            if (this.tableNaturalByCdFregMorada == null)
                this.tableNaturalByCdFregMorada = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNaturalByCdFregMorada.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaturalByCdFregMorada2.")) {
            if (this.tableNaturalByCdFregMorada2 == null)
                this.tableNaturalByCdFregMorada2 = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNaturalByCdFregMorada2.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaturalByCdNatural.")) {
            if (this.tableNaturalByCdNatural == null)
                this.tableNaturalByCdNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNaturalByCdNatural.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableParentesco.")) {
            if (this.tableParentesco == null)
                this.tableParentesco = new pt.bratevex.alratro.model.data.alratro.TableParentesco();
            this.tableParentesco.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostal2Fk.")) {
            if (this.tablePostaisByIndividuoCodPostal2Fk == null)
                this.tablePostaisByIndividuoCodPostal2Fk = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostaisByIndividuoCodPostal2Fk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The key-object relation is filled by text through TablePostaisId.setAttributeFromString,
        // creating the key object on demand. The TablePostais object is not rebuilt here.
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostal2FkProxyFromId.")) {
            if (this.tablePostaisByIndividuoCodPostal2FkProxyFromId == null)
                this.tablePostaisByIndividuoCodPostal2FkProxyFromId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisByIndividuoCodPostal2FkProxyFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostalFk.")) {
            if (this.tablePostaisByIndividuoCodPostalFk == null)
                this.tablePostaisByIndividuoCodPostalFk = new pt.bratevex.alratro.model.data.alratro.TablePostais();
            this.tablePostaisByIndividuoCodPostalFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostalFkId.")) {
            if (this.tablePostaisByIndividuoCodPostalFkId == null)
                this.tablePostaisByIndividuoCodPostalFkId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisByIndividuoCodPostalFkId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostaisByIndividuoCodPostalFkProxyFromId.")) {
            if (this.tablePostaisByIndividuoCodPostalFkProxyFromId == null)
                this.tablePostaisByIndividuoCodPostalFkProxyFromId = new pt.bratevex.alratro.model.data.alratro.TablePostaisId();
            this.tablePostaisByIndividuoCodPostalFkProxyFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePostoMilitar.")) {
            if (this.tablePostoMilitar == null)
                this.tablePostoMilitar = new pt.bratevex.alratro.model.data.alratro.TablePostoMilitar();
            this.tablePostoMilitar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProfissoesByCdProfisMae.")) {
            if (this.tableProfissoesByCdProfisMae == null)
                this.tableProfissoesByCdProfisMae = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            this.tableProfissoesByCdProfisMae.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProfissoesByCdProfisPai.")) {
            if (this.tableProfissoesByCdProfisPai == null)
                this.tableProfissoesByCdProfisPai = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            this.tableProfissoesByCdProfisPai.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProfissoesByCdProfissao.")) {
            if (this.tableProfissoesByCdProfissao == null)
                this.tableProfissoesByCdProfissao = new pt.bratevex.alratro.model.data.alratro.TableProfissoes();
            this.tableProfissoesByCdProfissao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQuadroMilitar.")) {
            if (this.tableQuadroMilitar == null)
                this.tableQuadroMilitar = new pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar();
            this.tableQuadroMilitar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRamoMilitar.")) {
            if (this.tableRamoMilitar == null)
                this.tableRamoMilitar = new pt.bratevex.alratro.model.data.alratro.TableRamoMilitar();
            this.tableRamoMilitar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitProfByCdSitProf.")) {
            if (this.tableSitProfByCdSitProf == null)
                this.tableSitProfByCdSitProf = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            this.tableSitProfByCdSitProf.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitProfByCdSitProfMae.")) {
            if (this.tableSitProfByCdSitProfMae == null)
                this.tableSitProfByCdSitProfMae = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            this.tableSitProfByCdSitProfMae.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitProfByCdSitProfPai.")) {
            if (this.tableSitProfByCdSitProfPai == null)
                this.tableSitProfByCdSitProfPai = new pt.bratevex.alratro.model.data.cse.TableSitProf();
            this.tableSitProfByCdSitProfPai.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTiposId.")) {
            if (this.tableTiposId == null)
                this.tableTiposId = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            this.tableTiposId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTiposIdByCdTipoId.")) {
            if (this.tableTiposIdByCdTipoId == null)
                this.tableTiposIdByCdTipoId = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            this.tableTiposIdByCdTipoId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTiposIdByCdTipoId2.")) {
            if (this.tableTiposIdByCdTipoId2 == null)
                this.tableTiposIdByCdTipoId2 = new pt.bratevex.alratro.model.data.alratro.TableTiposId();
            this.tableTiposIdByCdTipoId2.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Last dotted-path branch. The bare-name relation branches follow, and they cover fewer
        // relations than the dotted paths do.
        if (attributeName != null && attributeName.startsWith("tableTitulos.")) {
            if (this.tableTitulos == null)
                this.tableTitulos = new pt.bratevex.alratro.model.data.alratro.TableTitulos();
            this.tableTitulos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Bare relation name with a value: an empty or null value clears the relation, and
        // anything else replaces it with a new TableEntidades whose codeEntidad is set from the
        // same text. Only the relations tested from here to tablePostaisByIndividuoCodPostalFk
        // take this form; a bare name such as tableArqbi matches no branch and is ignored.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            // Only null and the exact empty string clear it. A value of spaces still creates a new
            // object and passes the spaces on.
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                // A new object replaces any existing one instead of updating it, so other values
                // held by the previous TableEntidades are lost.
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        if ("tableHabilitacoesByCdHabilitMae".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableHabilitacoesByCdHabilitMae = null;
            else {
                this.tableHabilitacoesByCdHabilitMae = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
                // Both Habilitacoes relations set the same attribute, codeHabilitacoes, on their
                // new object.
                this.tableHabilitacoesByCdHabilitMae.setAttributeFromString("codeHabilitacoes", attributeValue);
            }
        }
        if ("tableHabilitacoesByCdHabilitPai".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableHabilitacoesByCdHabilitPai = null;
            else {
                this.tableHabilitacoesByCdHabilitPai = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
                this.tableHabilitacoesByCdHabilitPai.setAttributeFromString("codeHabilitacoes", attributeValue);
            }
        }
        if ("tableNacionaByCdNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdNaciona = null;
            else {
                this.tableNacionaByCdNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                // All five Naciona relations take the value as codeNaciona of a fresh
                // TableNaciona. The Long key holders are not updated along with them.
                this.tableNacionaByCdNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("tableNacionaByCdNaciona2".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdNaciona2 = null;
            else {
                this.tableNacionaByCdNaciona2 = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNacionaByCdNaciona2.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("tableNacionaByCdPaisFiscal".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdPaisFiscal = null;
            else {
                this.tableNacionaByCdPaisFiscal = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNacionaByCdPaisFiscal.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("tableNacionaByCdPaisMorada".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdPaisMorada = null;
            else {
                this.tableNacionaByCdPaisMorada = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNacionaByCdPaisMorada.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // The Morada2 relation built here is independent of
        // tableNacionaByCdPaisMorada2ProxyFromId, which keeps its previous value.
        if ("tableNacionaByCdPaisMorada2".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdPaisMorada2 = null;
            else {
                this.tableNacionaByCdPaisMorada2 = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNacionaByCdPaisMorada2.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("tableParentesco".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableParentesco = null;
            else {
                this.tableParentesco = new pt.bratevex.alratro.model.data.alratro.TableParentesco();
                // TableParentesco receives the text as its "id" attribute, which that class then
                // parses.
                this.tableParentesco.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePostaisByIndividuoCodPostal2Fk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostaisByIndividuoCodPostal2Fk = null;
            else {
                this.tablePostaisByIndividuoCodPostal2Fk = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                // For postal relations the text goes to TablePostais as "id". How a single string
                // maps onto that key is decided by TablePostais.
                this.tablePostaisByIndividuoCodPostal2Fk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePostaisByIndividuoCodPostalFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePostaisByIndividuoCodPostalFk = null;
            else {
                this.tablePostaisByIndividuoCodPostalFk = new pt.bratevex.alratro.model.data.alratro.TablePostais();
                this.tablePostaisByIndividuoCodPostalFk.setAttributeFromString("id", attributeValue);
            }
        }
        // The numeric branches share one rule: null or "" gives null, and otherwise the trimmed
        // text goes to Long.valueOf. " 42 " gives 42, while "   " trims to "" and throws
        // NumberFormatException, as do "4.2" and any value beyond the Long range.
        if ("anoAdmEntidPat".equalsIgnoreCase(attributeName))
            this.anoAdmEntidPat = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String fields take the text untouched. An empty string is stored as "" rather than null,
        // unlike the numeric, character and date fields.
        if ("bicSwift".equalsIgnoreCase(attributeName))
            this.bicSwift = attributeValue;
        // Character fields keep the first character without trimming, so " S" stores a space.
        if ("cnjPortNecEsp".equalsIgnoreCase(attributeName))
            this.cnjPortNecEsp = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("contactoEmergenciaNome".equalsIgnoreCase(attributeName))
            this.contactoEmergenciaNome = attributeValue;
        if ("contactoEmergenciaNumero".equalsIgnoreCase(attributeName))
            this.contactoEmergenciaNumero = attributeValue;
        // Dates go through AttributeParser.toDate only for non-empty text. The accepted format and
        // the failure behaviour belong to that parser.
        if ("dateAdesaoAdc".equalsIgnoreCase(attributeName))
            this.dateAdesaoAdc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateEmisId".equalsIgnoreCase(attributeName))
            this.dateEmisId = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateEmissaoId2".equalsIgnoreCase(attributeName))
            this.dateEmissaoId2 = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateLimiteAdc".equalsIgnoreCase(attributeName))
            this.dateLimiteAdc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateNascimento".equalsIgnoreCase(attributeName))
            this.dateNascimento = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datePromocao".equalsIgnoreCase(attributeName))
            this.datePromocao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateValVacinas".equalsIgnoreCase(attributeName))
            this.dateValVacinas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateValdId".equalsIgnoreCase(attributeName))
            this.dateValdId = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateValdVisto".equalsIgnoreCase(attributeName))
            this.dateValdVisto = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateValidaId2".equalsIgnoreCase(attributeName))
            this.dateValidaId2 = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descMorada".equalsIgnoreCase(attributeName))
            this.descMorada = attributeValue;
        if ("descMorada2".equalsIgnoreCase(attributeName))
            this.descMorada2 = attributeValue;
        // Same first-character rule as the other flags: "" gives null, and a longer text is cut to
        // its first character.
        if ("deslocado".equalsIgnoreCase(attributeName))
            this.deslocado = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("digConfCc".equalsIgnoreCase(attributeName))
            this.digConfCc = attributeValue;
        if ("digVerifId".equalsIgnoreCase(attributeName))
            this.digVerifId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("email".equalsIgnoreCase(attributeName))
            this.email = attributeValue;
        if ("emailInst".equalsIgnoreCase(attributeName))
            this.emailInst = attributeValue;
        if ("iban".equalsIgnoreCase(attributeName))
            this.iban = attributeValue;
        // The key is parsed like any other Long; "" clears it to null.
        if ("idIndividuo".equalsIgnoreCase(attributeName))
            this.idIndividuo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idInstituicao".equalsIgnoreCase(attributeName))
            this.idInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("identificacao".equalsIgnoreCase(attributeName))
            this.identificacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("identificacao2".equalsIgnoreCase(attributeName))
            this.identificacao2 = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Parses the Long holder only; the ifinanceira relation is not rebuilt from it.
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("moradaCorreio".equalsIgnoreCase(attributeName))
            this.moradaCorreio = attributeValue;
        if ("moradaValida".equalsIgnoreCase(attributeName))
            this.moradaValida = attributeValue;
        if ("moradaValida2".equalsIgnoreCase(attributeName))
            this.moradaValida2 = attributeValue;
        if ("nameAbreviado".equalsIgnoreCase(attributeName))
            this.nameAbreviado = attributeValue;
        if ("nameAcademico".equalsIgnoreCase(attributeName))
            this.nameAcademico = attributeValue;
        if ("nameCompleto".equalsIgnoreCase(attributeName))
            this.nameCompleto = attributeValue;
        if ("nameConjuge".equalsIgnoreCase(attributeName))
            this.nameConjuge = attributeValue;
        if ("nameMae".equalsIgnoreCase(attributeName))
            this.nameMae = attributeValue;
        if ("namePai".equalsIgnoreCase(attributeName))
            this.namePai = attributeValue;
        if ("nib".equalsIgnoreCase(attributeName))
            this.nib = attributeValue;
        if ("nifValido".equalsIgnoreCase(attributeName))
            this.nifValido = attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("numberAgregado".equalsIgnoreCase(attributeName))
            this.numberAgregado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberApoliceSegSaude".equalsIgnoreCase(attributeName))
            this.numberApoliceSegSaude = attributeValue;
        if ("numberContribCnj".equalsIgnoreCase(attributeName))
            this.numberContribCnj = attributeValue;
        if ("numberContribuinte".equalsIgnoreCase(attributeName))
            this.numberContribuinte = attributeValue;
        // new BigDecimal keeps the scale of the text, so "1.50" stays 1.50. Exponent notation such
        // as "1E2" is also accepted by that constructor.
        if ("numberExpProf".equalsIgnoreCase(attributeName))
            this.numberExpProf = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberIrmaos".equalsIgnoreCase(attributeName))
            this.numberIrmaos = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberReparticao".equalsIgnoreCase(attributeName))
            this.numberReparticao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberSegSocial".equalsIgnoreCase(attributeName))
            this.numberSegSocial = attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = attributeValue;
        if ("numberTelefone2".equalsIgnoreCase(attributeName))
            this.numberTelefone2 = attributeValue;
        if ("numberTelemovel".equalsIgnoreCase(attributeName))
            this.numberTelemovel = attributeValue;
        if ("posicaoEntidPat".equalsIgnoreCase(attributeName))
            this.posicaoEntidPat = attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // sexo follows the Character rule: "" gives null, and otherwise only the first character
        // is kept.
        if ("sexo".equalsIgnoreCase(attributeName))
            this.sexo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("tableArqbiId".equalsIgnoreCase(attributeName))
            this.tableArqbiId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableArqbiProxyFromId".equalsIgnoreCase(attributeName))
            this.tableArqbiProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableClaarmSerespId".equalsIgnoreCase(attributeName))
            this.tableClaarmSerespId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNacionaByCdNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdNacionaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Unlike setTableNacionaByCdNacionaInstanceFromId, this stores only the parsed Long and
        // does not rebuild tableNacionaByCdNaciona.
        if ("tableNacionaByCdNacionaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdNacionaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNacionaByCdPaisFiscalId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisFiscalId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNacionaByCdPaisFiscalInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisFiscalInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stores only the parsed Long. The typed ProxyFromId setter, not this branch, is what
        // rebuilds tableNacionaByCdPaisMorada2.
        if ("tableNacionaByCdPaisMorada2ProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMorada2ProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNacionaByCdPaisMoradaId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMoradaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNacionaByCdPaisMoradaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMoradaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNacionaByCdPaisMoradaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisMoradaProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNaturalByCdFregMorada2ProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMorada2ProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNaturalByCdFregMoradaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMoradaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNaturalByCdFregMoradaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdFregMoradaProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableNaturalByCdNaturalProxyFromId".equalsIgnoreCase(attributeName))
            this.tableNaturalByCdNaturalProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Military key holders are parsed as Longs and stored without touching their related
        // objects.
        if ("tablePostoMilitarId".equalsIgnoreCase(attributeName))
            this.tablePostoMilitarId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableQuadroMilitarId".equalsIgnoreCase(attributeName))
            this.tableQuadroMilitarId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRamoMilitarId".equalsIgnoreCase(attributeName))
            this.tableRamoMilitarId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTiposIdByCdTipoId2Id".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoId2Id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTiposIdByCdTipoIdId".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoIdId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTiposIdByCdTipoIdProxyFromId".equalsIgnoreCase(attributeName))
            this.tableTiposIdByCdTipoIdProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Last branch; as with the other text fields, the value is stored as given.
        if ("unidadeOrigem".equalsIgnoreCase(attributeName))
            this.unidadeOrigem = attributeValue;
    }

    /**
     * Returns the current session of the alratro factory. Which session that is depends on the
     * factory's current-session configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. Session.load returns a proxy, possibly without
     * querying the database, so a missing row surfaces as ObjectNotFoundException when the proxy
     * is first used, not here. A null id returns null before the session is touched.
     */
    public static Individuo getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Individuo) session.load(Individuo.class, id);
    }

    public static Individuo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed. A caller's open transaction is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may return an uninitialized proxy. If the session closes with the commit below,
        // reading the proxy's fields afterwards fails with LazyInitializationException.
        Individuo result = (Individuo) session.load(Individuo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get uses the session cache or the database and returns null when no row has this id.
     * Unlike getProxy, the result can therefore be tested for null.
     */
    public static Individuo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Individuo) session.get(Individuo.class, id);
    }

    public static Individuo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy: begin and commit only when no transaction was active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // get returns a loaded object or null, so the object's own fields stay readable after this
        // commit, though relations mapped as lazy may still need an open session.
        Individuo result = (Individuo) session.get(Individuo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
