/*
 * Describes the columns of the T_INDIVIDUO table in schema ALRATRO as shared
 * DataSetAttributeDefinition objects, one per property of Individuo, and hands them to the
 * framework base class as a single lookup map. The static initializer at the bottom builds every
 * definition once, when the class is first initialized, using a chained builder: property name,
 * schema, table, an optional explicit column id, a mandatory flag and a Java value type.
 * createDefinitionsMap then reads those static fields and files each object under the name it
 * reports through getName(). Because static initialization finishes before any instance can exist,
 * the map-building method always sees fields that the static block has assigned. The only shared
 * state is the set of public static fields, which both the static block and the map method use.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Individuo}, table T_INDIVIDUO.
 */
public class IndividuoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The definition fields are public, static and not final, so every instance shares them and
     * any code can reassign them. The map from createDefinitionsMap holds the objects these fields
     * referred to at the moment it was built, so a later reassignment does not change maps already
     * returned. The static block types this one, like candidatoses, contactoses, contascorrenteses
     * and funcionarioses, as java.util.Set rather than as a scalar column value.
     */
    public static DataSetAttributeDefinition alunoses;
    /**
     * Typed Long in the static block and optional, like most of the numeric definitions that
     * follow.
     */
    public static DataSetAttributeDefinition anoAdmEntidPat;
    public static DataSetAttributeDefinition bicSwift;
    public static DataSetAttributeDefinition candidatoses;
    /**
     * Typed Character, as are deslocado, protegido and sexo; these four are the single-character
     * definitions in this class.
     */
    public static DataSetAttributeDefinition cnjPortNecEsp;
    public static DataSetAttributeDefinition contactoEmergenciaNome;
    public static DataSetAttributeDefinition contactoEmergenciaNumero;
    public static DataSetAttributeDefinition contactoses;
    public static DataSetAttributeDefinition contascorrenteses;
    /**
     * The run of date definitions from here through dateValidaId2 is typed java.util.Date. All of
     * them are optional, and none sets an explicit database id.
     */
    public static DataSetAttributeDefinition dateAdesaoAdc;
    public static DataSetAttributeDefinition dateEmisId;
    public static DataSetAttributeDefinition dateEmissaoId2;
    public static DataSetAttributeDefinition dateLimiteAdc;
    public static DataSetAttributeDefinition dateNascimento;
    public static DataSetAttributeDefinition datePromocao;
    public static DataSetAttributeDefinition dateValVacinas;
    public static DataSetAttributeDefinition dateValdId;
    public static DataSetAttributeDefinition dateValdVisto;
    public static DataSetAttributeDefinition dateValidaId2;
    /**
     * descMorada has no explicit column id, while its second variant descMorada2 below is given
     * DS_MORADA_2 explicitly.
     */
    public static DataSetAttributeDefinition descMorada;
    public static DataSetAttributeDefinition descMorada2;
    public static DataSetAttributeDefinition deslocado;
    /**
     * digConfCc is typed String while digVerifId on the next line is typed Long, so the two digit
     * fields do not share a value type.
     */
    public static DataSetAttributeDefinition digConfCc;
    public static DataSetAttributeDefinition digVerifId;
    public static DataSetAttributeDefinition email;
    public static DataSetAttributeDefinition emailInst;
    /**
     * Another java.util.Set-typed definition. The map treats it the same way as the scalar ones,
     * keyed only by its reported name.
     */
    public static DataSetAttributeDefinition funcionarioses;
    public static DataSetAttributeDefinition iban;
    /**
     * This is the only definition in the class built with setMandatory(true), and it also names
     * its column explicitly as ID_INDIVIDUO.
     */
    public static DataSetAttributeDefinition idIndividuo;
    public static DataSetAttributeDefinition idInstituicao;
    public static DataSetAttributeDefinition identificacao;
    public static DataSetAttributeDefinition identificacao2;
    /**
     * Typed with the IdiomasDic entity class from this same package rather than with a plain value
     * type.
     */
    public static DataSetAttributeDefinition idiomasDic;
    /**
     * ifinanceira is typed with an entity class from the sibling cxa package, while ifinanceiraId
     * on the next line carries a plain Long.
     */
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition ifinanceiraId;
    public static DataSetAttributeDefinition moradaCorreio;
    public static DataSetAttributeDefinition moradaValida;
    public static DataSetAttributeDefinition moradaValida2;
    /**
     * nameCompleto, further down this group, is the name field with an explicit column id
     * (NM_COMPLETO). The other name fields leave it unset.
     */
    public static DataSetAttributeDefinition nameAbreviado;
    public static DataSetAttributeDefinition nameAcademico;
    public static DataSetAttributeDefinition nameCompleto;
    public static DataSetAttributeDefinition nameConjuge;
    public static DataSetAttributeDefinition nameMae;
    public static DataSetAttributeDefinition namePai;
    /**
     * nib, iban and bicSwift are all typed String, so no numeric conversion is declared for them.
     */
    public static DataSetAttributeDefinition nib;
    public static DataSetAttributeDefinition nifValido;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition numberAgregado;
    public static DataSetAttributeDefinition numberApoliceSegSaude;
    public static DataSetAttributeDefinition numberContribCnj;
    public static DataSetAttributeDefinition numberContribuinte;
    /**
     * numberExpProf is the only definition here typed java.math.BigDecimal. Every other
     * number-named field is typed Long or String.
     */
    public static DataSetAttributeDefinition numberExpProf;
    public static DataSetAttributeDefinition numberIrmaos;
    public static DataSetAttributeDefinition numberReparticao;
    public static DataSetAttributeDefinition numberSegSocial;
    public static DataSetAttributeDefinition numberTelefone;
    /**
     * numberTelefone2 carries the explicit column id NR_TELEFONE_2, while numberTelefone and
     * numberTelemovel carry none.
     */
    public static DataSetAttributeDefinition numberTelefone2;
    public static DataSetAttributeDefinition numberTelemovel;
    public static DataSetAttributeDefinition posicaoEntidPat;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition sexo;
    /**
     * The fields prefixed table mostly come in families. One definition is typed with a referenced
     * entity class, and companion definitions ending in Id, ProxyFromId or InstanceFromId are
     * typed Long, or TablePostaisId for the postal family. All of them map to T_INDIVIDUO.
     */
    public static DataSetAttributeDefinition tableApoioDefic;
    /**
     * tableArqbi is typed TableArqbi, while tableArqbiId and tableArqbiProxyFromId, on the next
     * two lines, are both typed Long.
     */
    public static DataSetAttributeDefinition tableArqbi;
    public static DataSetAttributeDefinition tableArqbiId;
    public static DataSetAttributeDefinition tableArqbiProxyFromId;
    /**
     * tableClaarmSeresp is given the explicit column id ID_CASE_MILITAR, and its companion
     * tableClaarmSerespId has none.
     */
    public static DataSetAttributeDefinition tableClaarmSeresp;
    public static DataSetAttributeDefinition tableClaarmSerespId;
    public static DataSetAttributeDefinition tableDeficiencia;
    /**
     * Typed with TableEntidades from the cxa package. This is one of two definitions here whose
     * type comes from that package, the other being ifinanceira.
     */
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableEstCivil;
    /**
     * Three definitions share the TableGrupoProf type and differ only in their property names.
     * Their keys in the map therefore come from getName() and not from the type.
     */
    public static DataSetAttributeDefinition tableGrupoProfByCdGrupoProf;
    public static DataSetAttributeDefinition tableGrupoProfByCdGrupoProfMae;
    public static DataSetAttributeDefinition tableGrupoProfByCdGrupoProfPai;
    public static DataSetAttributeDefinition tableHabilitacoesByCdHabilitMae;
    public static DataSetAttributeDefinition tableHabilitacoesByCdHabilitPai;
    /**
     * The TableNaciona family. tableNacionaByCdNaciona, tableNacionaByCdNaciona2,
     * tableNacionaByCdPaisFiscal, tableNacionaByCdPaisMorada and tableNacionaByCdPaisMorada2 are
     * entity-typed, and the Id, InstanceFromId and ProxyFromId variants are Long.
     */
    public static DataSetAttributeDefinition tableNacionaByCdNaciona;
    public static DataSetAttributeDefinition tableNacionaByCdNaciona2;
    public static DataSetAttributeDefinition tableNacionaByCdNacionaId;
    public static DataSetAttributeDefinition tableNacionaByCdNacionaInstanceFromId;
    public static DataSetAttributeDefinition tableNacionaByCdPaisFiscal;
    public static DataSetAttributeDefinition tableNacionaByCdPaisFiscalId;
    public static DataSetAttributeDefinition tableNacionaByCdPaisFiscalInstanceFromId;
    public static DataSetAttributeDefinition tableNacionaByCdPaisMorada;
    /**
     * tableNacionaByCdPaisMorada2 is the one definition in the Naciona family with an explicit
     * column id (CD_PAIS_MORADA_2).
     */
    public static DataSetAttributeDefinition tableNacionaByCdPaisMorada2;
    public static DataSetAttributeDefinition tableNacionaByCdPaisMorada2ProxyFromId;
    public static DataSetAttributeDefinition tableNacionaByCdPaisMoradaId;
    public static DataSetAttributeDefinition tableNacionaByCdPaisMoradaInstanceFromId;
    public static DataSetAttributeDefinition tableNacionaByCdPaisMoradaProxyFromId;
    /**
     * The TableNatural family. tableNaturalByCdFregMorada2 carries the explicit id
     * CD_FREG_MORADA_2, and the ProxyFromId and InstanceFromId companions are typed Long.
     */
    public static DataSetAttributeDefinition tableNaturalByCdFregMorada;
    public static DataSetAttributeDefinition tableNaturalByCdFregMorada2;
    public static DataSetAttributeDefinition tableNaturalByCdFregMorada2ProxyFromId;
    public static DataSetAttributeDefinition tableNaturalByCdFregMoradaInstanceFromId;
    public static DataSetAttributeDefinition tableNaturalByCdFregMoradaProxyFromId;
    public static DataSetAttributeDefinition tableNaturalByCdNatural;
    public static DataSetAttributeDefinition tableNaturalByCdNaturalProxyFromId;
    public static DataSetAttributeDefinition tableParentesco;
    /**
     * In the postal family the companions are typed TablePostaisId instead of Long, matching the
     * two-column ids given to the two TablePostais-typed definitions.
     */
    public static DataSetAttributeDefinition tablePostaisByIndividuoCodPostal2Fk;
    public static DataSetAttributeDefinition tablePostaisByIndividuoCodPostal2FkProxyFromId;
    public static DataSetAttributeDefinition tablePostaisByIndividuoCodPostalFk;
    public static DataSetAttributeDefinition tablePostaisByIndividuoCodPostalFkId;
    public static DataSetAttributeDefinition tablePostaisByIndividuoCodPostalFkProxyFromId;
    /**
     * tablePostoMilitar, tableQuadroMilitar and tableRamoMilitar each pair an entity-typed
     * definition with a Long-typed Id companion.
     */
    public static DataSetAttributeDefinition tablePostoMilitar;
    public static DataSetAttributeDefinition tablePostoMilitarId;
    public static DataSetAttributeDefinition tableProfissoesByCdProfisMae;
    public static DataSetAttributeDefinition tableProfissoesByCdProfisPai;
    public static DataSetAttributeDefinition tableProfissoesByCdProfissao;
    public static DataSetAttributeDefinition tableQuadroMilitar;
    public static DataSetAttributeDefinition tableQuadroMilitarId;
    public static DataSetAttributeDefinition tableRamoMilitar;
    public static DataSetAttributeDefinition tableRamoMilitarId;
    /**
     * The three TableSitProf definitions use an entity class from the cse package, unlike the
     * other table-prefixed definitions, which come from this package or cxa.
     */
    public static DataSetAttributeDefinition tableSitProfByCdSitProf;
    public static DataSetAttributeDefinition tableSitProfByCdSitProfMae;
    public static DataSetAttributeDefinition tableSitProfByCdSitProfPai;
    /**
     * tableTiposId and the two ByCdTipoId variants are all typed TableTiposId. The Id and
     * ProxyFromId companions that follow are typed Long.
     */
    public static DataSetAttributeDefinition tableTiposId;
    public static DataSetAttributeDefinition tableTiposIdByCdTipoId;
    public static DataSetAttributeDefinition tableTiposIdByCdTipoId2;
    public static DataSetAttributeDefinition tableTiposIdByCdTipoId2Id;
    public static DataSetAttributeDefinition tableTiposIdByCdTipoIdId;
    public static DataSetAttributeDefinition tableTiposIdByCdTipoIdProxyFromId;
    public static DataSetAttributeDefinition tableTitulos;
    /**
     * unidadeOrigem is the last definition declared, and the static block assigns it last as well.
     */
    public static DataSetAttributeDefinition unidadeOrigem;

    /**
     * Holds no instance state. Creating an instance first initializes the class, so the static
     * block has already built every definition by the time this constructor body runs.
     */
    public IndividuoFieldAttributes() {
    }

    /**
     * Always returns null, so this class names no description attribute. Any caller that uses the
     * result as an attribute name must handle null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on every call, so callers each get their own instance and none of
        // them share entries through it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each entry is keyed by the name the definition reports through getName() and stores the
        // definition object itself. A static field the initializer left unassigned would make this
        // call throw a NullPointerException. A new definition therefore needs both an assignment
        // in the static block and a put here; with only the field, it stays out of the map.
        definitions.put(alunoses.getName(), alunoses);
        definitions.put(anoAdmEntidPat.getName(), anoAdmEntidPat);
        definitions.put(bicSwift.getName(), bicSwift);
        definitions.put(candidatoses.getName(), candidatoses);
        definitions.put(cnjPortNecEsp.getName(), cnjPortNecEsp);
        definitions.put(contactoEmergenciaNome.getName(), contactoEmergenciaNome);
        definitions.put(contactoEmergenciaNumero.getName(), contactoEmergenciaNumero);
        definitions.put(contactoses.getName(), contactoses);
        definitions.put(contascorrenteses.getName(), contascorrenteses);
        definitions.put(dateAdesaoAdc.getName(), dateAdesaoAdc);
        definitions.put(dateEmisId.getName(), dateEmisId);
        definitions.put(dateEmissaoId2.getName(), dateEmissaoId2);
        definitions.put(dateLimiteAdc.getName(), dateLimiteAdc);
        definitions.put(dateNascimento.getName(), dateNascimento);
        definitions.put(datePromocao.getName(), datePromocao);
        definitions.put(dateValVacinas.getName(), dateValVacinas);
        definitions.put(dateValdId.getName(), dateValdId);
        definitions.put(dateValdVisto.getName(), dateValdVisto);
        definitions.put(dateValidaId2.getName(), dateValidaId2);
        definitions.put(descMorada.getName(), descMorada);
        definitions.put(descMorada2.getName(), descMorada2);
        definitions.put(deslocado.getName(), deslocado);
        definitions.put(digConfCc.getName(), digConfCc);
        definitions.put(digVerifId.getName(), digVerifId);
        definitions.put(email.getName(), email);
        definitions.put(emailInst.getName(), emailInst);
        definitions.put(funcionarioses.getName(), funcionarioses);
        definitions.put(iban.getName(), iban);
        // The mandatory definition goes into the map in exactly the same way as the optional ones,
        // so nothing about its entry marks it as special.
        definitions.put(idIndividuo.getName(), idIndividuo);
        definitions.put(idInstituicao.getName(), idInstituicao);
        definitions.put(identificacao.getName(), identificacao);
        definitions.put(identificacao2.getName(), identificacao2);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(ifinanceiraId.getName(), ifinanceiraId);
        definitions.put(moradaCorreio.getName(), moradaCorreio);
        definitions.put(moradaValida.getName(), moradaValida);
        definitions.put(moradaValida2.getName(), moradaValida2);
        definitions.put(nameAbreviado.getName(), nameAbreviado);
        definitions.put(nameAcademico.getName(), nameAcademico);
        definitions.put(nameCompleto.getName(), nameCompleto);
        definitions.put(nameConjuge.getName(), nameConjuge);
        definitions.put(nameMae.getName(), nameMae);
        definitions.put(namePai.getName(), namePai);
        definitions.put(nib.getName(), nib);
        definitions.put(nifValido.getName(), nifValido);
        definitions.put(nome.getName(), nome);
        definitions.put(numberAgregado.getName(), numberAgregado);
        definitions.put(numberApoliceSegSaude.getName(), numberApoliceSegSaude);
        definitions.put(numberContribCnj.getName(), numberContribCnj);
        definitions.put(numberContribuinte.getName(), numberContribuinte);
        definitions.put(numberExpProf.getName(), numberExpProf);
        definitions.put(numberIrmaos.getName(), numberIrmaos);
        definitions.put(numberReparticao.getName(), numberReparticao);
        definitions.put(numberSegSocial.getName(), numberSegSocial);
        definitions.put(numberTelefone.getName(), numberTelefone);
        definitions.put(numberTelefone2.getName(), numberTelefone2);
        definitions.put(numberTelemovel.getName(), numberTelemovel);
        definitions.put(posicaoEntidPat.getName(), posicaoEntidPat);
        definitions.put(protegido.getName(), protegido);
        definitions.put(sexo.getName(), sexo);
        definitions.put(tableApoioDefic.getName(), tableApoioDefic);
        // For the Arqbi family, the entity-typed definition and its two Long companions go in as
        // three separate entries under their own names.
        definitions.put(tableArqbi.getName(), tableArqbi);
        definitions.put(tableArqbiId.getName(), tableArqbiId);
        definitions.put(tableArqbiProxyFromId.getName(), tableArqbiProxyFromId);
        definitions.put(tableClaarmSeresp.getName(), tableClaarmSeresp);
        definitions.put(tableClaarmSerespId.getName(), tableClaarmSerespId);
        definitions.put(tableDeficiencia.getName(), tableDeficiencia);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableEstCivil.getName(), tableEstCivil);
        definitions.put(tableGrupoProfByCdGrupoProf.getName(), tableGrupoProfByCdGrupoProf);
        definitions.put(tableGrupoProfByCdGrupoProfMae.getName(), tableGrupoProfByCdGrupoProfMae);
        definitions.put(tableGrupoProfByCdGrupoProfPai.getName(), tableGrupoProfByCdGrupoProfPai);
        definitions.put(tableHabilitacoesByCdHabilitMae.getName(), tableHabilitacoesByCdHabilitMae);
        definitions.put(tableHabilitacoesByCdHabilitPai.getName(), tableHabilitacoesByCdHabilitPai);
        definitions.put(tableNacionaByCdNaciona.getName(), tableNacionaByCdNaciona);
        definitions.put(tableNacionaByCdNaciona2.getName(), tableNacionaByCdNaciona2);
        definitions.put(tableNacionaByCdNacionaId.getName(), tableNacionaByCdNacionaId);
        // Definitions with names ending in InstanceFromId or ProxyFromId are registered like any
        // other definition, so lookups by those names find their Long- or TablePostaisId-typed
        // definitions.
        definitions.put(tableNacionaByCdNacionaInstanceFromId.getName(), tableNacionaByCdNacionaInstanceFromId);
        definitions.put(tableNacionaByCdPaisFiscal.getName(), tableNacionaByCdPaisFiscal);
        definitions.put(tableNacionaByCdPaisFiscalId.getName(), tableNacionaByCdPaisFiscalId);
        definitions.put(tableNacionaByCdPaisFiscalInstanceFromId.getName(), tableNacionaByCdPaisFiscalInstanceFromId);
        definitions.put(tableNacionaByCdPaisMorada.getName(), tableNacionaByCdPaisMorada);
        definitions.put(tableNacionaByCdPaisMorada2.getName(), tableNacionaByCdPaisMorada2);
        definitions.put(tableNacionaByCdPaisMorada2ProxyFromId.getName(), tableNacionaByCdPaisMorada2ProxyFromId);
        definitions.put(tableNacionaByCdPaisMoradaId.getName(), tableNacionaByCdPaisMoradaId);
        definitions.put(tableNacionaByCdPaisMoradaInstanceFromId.getName(), tableNacionaByCdPaisMoradaInstanceFromId);
        definitions.put(tableNacionaByCdPaisMoradaProxyFromId.getName(), tableNacionaByCdPaisMoradaProxyFromId);
        definitions.put(tableNaturalByCdFregMorada.getName(), tableNaturalByCdFregMorada);
        definitions.put(tableNaturalByCdFregMorada2.getName(), tableNaturalByCdFregMorada2);
        definitions.put(tableNaturalByCdFregMorada2ProxyFromId.getName(), tableNaturalByCdFregMorada2ProxyFromId);
        definitions.put(tableNaturalByCdFregMoradaInstanceFromId.getName(), tableNaturalByCdFregMoradaInstanceFromId);
        definitions.put(tableNaturalByCdFregMoradaProxyFromId.getName(), tableNaturalByCdFregMoradaProxyFromId);
        definitions.put(tableNaturalByCdNatural.getName(), tableNaturalByCdNatural);
        definitions.put(tableNaturalByCdNaturalProxyFromId.getName(), tableNaturalByCdNaturalProxyFromId);
        definitions.put(tableParentesco.getName(), tableParentesco);
        // The two composite-key postal definitions and their TablePostaisId companions are stored
        // as ordinary single entries. The comma-separated column list lives inside the definition,
        // not in the key.
        definitions.put(tablePostaisByIndividuoCodPostal2Fk.getName(), tablePostaisByIndividuoCodPostal2Fk);
        definitions.put(tablePostaisByIndividuoCodPostal2FkProxyFromId.getName(), tablePostaisByIndividuoCodPostal2FkProxyFromId);
        definitions.put(tablePostaisByIndividuoCodPostalFk.getName(), tablePostaisByIndividuoCodPostalFk);
        definitions.put(tablePostaisByIndividuoCodPostalFkId.getName(), tablePostaisByIndividuoCodPostalFkId);
        definitions.put(tablePostaisByIndividuoCodPostalFkProxyFromId.getName(), tablePostaisByIndividuoCodPostalFkProxyFromId);
        definitions.put(tablePostoMilitar.getName(), tablePostoMilitar);
        definitions.put(tablePostoMilitarId.getName(), tablePostoMilitarId);
        definitions.put(tableProfissoesByCdProfisMae.getName(), tableProfissoesByCdProfisMae);
        definitions.put(tableProfissoesByCdProfisPai.getName(), tableProfissoesByCdProfisPai);
        definitions.put(tableProfissoesByCdProfissao.getName(), tableProfissoesByCdProfissao);
        definitions.put(tableQuadroMilitar.getName(), tableQuadroMilitar);
        definitions.put(tableQuadroMilitarId.getName(), tableQuadroMilitarId);
        definitions.put(tableRamoMilitar.getName(), tableRamoMilitar);
        definitions.put(tableRamoMilitarId.getName(), tableRamoMilitarId);
        definitions.put(tableSitProfByCdSitProf.getName(), tableSitProfByCdSitProf);
        definitions.put(tableSitProfByCdSitProfMae.getName(), tableSitProfByCdSitProfMae);
        definitions.put(tableSitProfByCdSitProfPai.getName(), tableSitProfByCdSitProfPai);
        definitions.put(tableTiposId.getName(), tableTiposId);
        definitions.put(tableTiposIdByCdTipoId.getName(), tableTiposIdByCdTipoId);
        definitions.put(tableTiposIdByCdTipoId2.getName(), tableTiposIdByCdTipoId2);
        definitions.put(tableTiposIdByCdTipoId2Id.getName(), tableTiposIdByCdTipoId2Id);
        definitions.put(tableTiposIdByCdTipoIdId.getName(), tableTiposIdByCdTipoIdId);
        definitions.put(tableTiposIdByCdTipoIdProxyFromId.getName(), tableTiposIdByCdTipoIdProxyFromId);
        definitions.put(tableTitulos.getName(), tableTitulos);
        definitions.put(unidadeOrigem.getName(), unidadeOrigem);
        // The map returned holds only the definitions put above. A name not listed there will not
        // be found, even if a matching static field exists.
        return definitions;
    }

    static {
        // Each definition is built with a builder chain: constructor with the owning class and
        // property name, then schema, table, mandatory flag and value type. The cast is needed
        // because the chained setters' declared return type is not DataSetAttributeDefinition. It
        // would throw a ClassCastException if a setter returned an object of another type. An
        // exception anywhere in this block fails class initialization, and later uses of the class
        // then fail as well.
        alunoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "alunoses")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // The assignments here do not read one another, so their order within the block does not
        // matter. What matters is that all of them finish before createDefinitionsMap runs, which
        // class initialization ensures.
        anoAdmEntidPat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "anoAdmEntidPat")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        bicSwift = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "bicSwift")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        candidatoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "candidatoses")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Declared as Character, so a value for this attribute is expected as a single char and
        // not as a String.
        cnjPortNecEsp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "cnjPortNecEsp")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Character.class);
        contactoEmergenciaNome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "contactoEmergenciaNome")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        contactoEmergenciaNumero = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "contactoEmergenciaNumero")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        contactoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "contactoses")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        contascorrenteses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "contascorrenteses")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // The date definitions use java.util.Date, not a java.time type, and every one of them is
        // optional.
        dateAdesaoAdc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateAdesaoAdc")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateEmisId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateEmisId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateEmissaoId2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateEmissaoId2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateLimiteAdc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateLimiteAdc")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateNascimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateNascimento")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datePromocao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "datePromocao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateValVacinas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateValVacinas")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateValdId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateValdId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateValdVisto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateValdVisto")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateValidaId2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "dateValidaId2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descMorada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "descMorada")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        // Unlike descMorada just above, this definition calls setDatabaseId with DS_MORADA_2. The
        // explicit id goes between setDatabaseTable and setMandatory in the chain, as in every
        // definition here that sets one.
        descMorada2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "descMorada2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("DS_MORADA_2")
            .setMandatory(false)
            .setType(String.class);
        deslocado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "deslocado")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Character.class);
        digConfCc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "digConfCc")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        digVerifId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "digVerifId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        email = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "email")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        emailInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "emailInst")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        funcionarioses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "funcionarioses")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        iban = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "iban")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        // The only definition built with setMandatory(true). Together with its explicit column id
        // ID_INDIVIDUO and Long type, it is the attribute that every Individuo row is required to
        // carry.
        idIndividuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "idIndividuo")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("ID_INDIVIDUO")
            .setMandatory(true)
            .setType(Long.class);
        idInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "idInstituicao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        identificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "identificacao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        identificacao2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "identificacao2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        // The type is the fully qualified IdiomasDic entity class, so the definition carries a
        // referenced object rather than a column value of a plain Java type.
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "idiomasDic")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        // Typed with Ifinanceira from the cxa package, while ifinanceiraId below is its Long-typed
        // companion with the same schema and table.
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "ifinanceira")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        ifinanceiraId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "ifinanceiraId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        moradaCorreio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "moradaCorreio")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        moradaValida = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "moradaValida")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        moradaValida2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "moradaValida2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        nameAbreviado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nameAbreviado")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        nameAcademico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nameAcademico")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        // Given the explicit column id NM_COMPLETO, while nameAbreviado, nameAcademico and the
        // other name definitions around it set none.
        nameCompleto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nameCompleto")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("NM_COMPLETO")
            .setMandatory(false)
            .setType(String.class);
        nameConjuge = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nameConjuge")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        nameMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nameMae")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        namePai = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "namePai")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        nib = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nib")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        // nifValido, like moradaValida and moradaValida2, is typed String and not Boolean or
        // Character, so values are handled as text.
        nifValido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nifValido")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "nome")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        numberAgregado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberAgregado")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        numberApoliceSegSaude = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberApoliceSegSaude")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        numberContribCnj = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberContribCnj")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        numberContribuinte = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberContribuinte")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        // The only BigDecimal-typed definition in the class, so values of this attribute keep
        // decimal precision instead of being held as Long.
        numberExpProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberExpProf")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberIrmaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberIrmaos")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        numberReparticao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberReparticao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        numberSegSocial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberSegSocial")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        numberTelefone = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberTelefone")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        // numberTelefone2 sets NR_TELEFONE_2 explicitly, while numberTelefone above leaves its
        // column id unset.
        numberTelefone2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberTelefone2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("NR_TELEFONE_2")
            .setMandatory(false)
            .setType(String.class);
        numberTelemovel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "numberTelemovel")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        posicaoEntidPat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "posicaoEntidPat")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "protegido")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Character.class);
        // sexo is one of the four Character-typed definitions, along with cnjPortNecEsp, deslocado
        // and protegido.
        sexo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "sexo")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Character.class);
        // From here on the table-prefixed definitions are built. Their types are entity classes
        // written with full package names because they are not imported.
        tableApoioDefic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableApoioDefic")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableApoioDefic.class);
        tableArqbi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableArqbi")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableArqbi.class);
        tableArqbiId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableArqbiId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableArqbiProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableArqbiProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        // Sets the explicit column id ID_CASE_MILITAR. The companion tableClaarmSerespId below is
        // a separate Long-typed definition with no explicit id.
        tableClaarmSeresp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableClaarmSeresp")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("ID_CASE_MILITAR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp.class);
        tableClaarmSerespId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableClaarmSerespId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableDeficiencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableDeficiencia")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDeficiencia.class);
        // The type comes from the cxa package, unlike most entity types in this block, which come
        // from the alratro package.
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableEntidades")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableEstCivil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableEstCivil")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableEstCivil.class);
        // This and the next two definitions share the TableGrupoProf type. They are told apart in
        // the map only by the property names passed to the constructor.
        tableGrupoProfByCdGrupoProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableGrupoProfByCdGrupoProf")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableGrupoProf.class);
        tableGrupoProfByCdGrupoProfMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableGrupoProfByCdGrupoProfMae")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableGrupoProf.class);
        tableGrupoProfByCdGrupoProfPai = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableGrupoProfByCdGrupoProfPai")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableGrupoProf.class);
        tableHabilitacoesByCdHabilitMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableHabilitacoesByCdHabilitMae")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.class);
        tableHabilitacoesByCdHabilitPai = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableHabilitacoesByCdHabilitPai")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.class);
        tableNacionaByCdNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdNaciona")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNacionaByCdNaciona2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdNaciona2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNacionaByCdNacionaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdNacionaId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        // Although its name says instance, this definition is typed Long, the same as the Id
        // companion before it.
        tableNacionaByCdNacionaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdNacionaInstanceFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaByCdPaisFiscal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisFiscal")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNacionaByCdPaisFiscalId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisFiscalId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaByCdPaisFiscalInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisFiscalInstanceFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaByCdPaisMorada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisMorada")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        // Sets the explicit column id CD_PAIS_MORADA_2. Of the Naciona definitions, only this one
        // names its column.
        tableNacionaByCdPaisMorada2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisMorada2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("CD_PAIS_MORADA_2")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        // The Long-typed ProxyFromId companion of the second address country definition; it sets
        // no explicit column id.
        tableNacionaByCdPaisMorada2ProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisMorada2ProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaByCdPaisMoradaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisMoradaId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaByCdPaisMoradaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisMoradaInstanceFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaByCdPaisMoradaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNacionaByCdPaisMoradaProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNaturalByCdFregMorada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdFregMorada")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNatural.class);
        // Sets the explicit column id CD_FREG_MORADA_2, matching the naming of the other
        // second-address definitions, such as DS_MORADA_2 and CD_PAIS_MORADA_2.
        tableNaturalByCdFregMorada2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdFregMorada2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("CD_FREG_MORADA_2")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNatural.class);
        tableNaturalByCdFregMorada2ProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdFregMorada2ProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNaturalByCdFregMoradaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdFregMoradaInstanceFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNaturalByCdFregMoradaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdFregMoradaProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableNaturalByCdNatural = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdNatural")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNatural.class);
        tableNaturalByCdNaturalProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableNaturalByCdNaturalProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableParentesco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableParentesco")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableParentesco.class);
        // The explicit id holds two column names in one comma-separated string, CD_POSTAL_2 and
        // then CD_SUBPOS_2. This matches the TablePostais type, whose companions are typed with
        // the TablePostaisId key class below.
        tablePostaisByIndividuoCodPostal2Fk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostaisByIndividuoCodPostal2Fk")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("CD_POSTAL_2,CD_SUBPOS_2")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
        // Typed TablePostaisId rather than Long, unlike the ProxyFromId companions of the other
        // families.
        tablePostaisByIndividuoCodPostal2FkProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostaisByIndividuoCodPostal2FkProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        // The first address postal definition uses the two-column id CD_POSTAL,CD_SUBPOS, in the
        // same order as the second address variant above.
        tablePostaisByIndividuoCodPostalFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostaisByIndividuoCodPostalFk")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setDatabaseId("CD_POSTAL,CD_SUBPOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
        // The Id companion of the postal family is also typed TablePostaisId, so both of its
        // Id-style companions use the key class.
        tablePostaisByIndividuoCodPostalFkId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostaisByIndividuoCodPostalFkId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        // Like the other postal companions, it carries a TablePostaisId and sets no explicit
        // column id.
        tablePostaisByIndividuoCodPostalFkProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostaisByIndividuoCodPostalFkProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        tablePostoMilitar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostoMilitar")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostoMilitar.class);
        tablePostoMilitarId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tablePostoMilitarId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableProfissoesByCdProfisMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableProfissoesByCdProfisMae")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableProfissoes.class);
        tableProfissoesByCdProfisPai = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableProfissoesByCdProfisPai")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableProfissoes.class);
        tableProfissoesByCdProfissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableProfissoesByCdProfissao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableProfissoes.class);
        tableQuadroMilitar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableQuadroMilitar")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar.class);
        tableQuadroMilitarId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableQuadroMilitarId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableRamoMilitar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableRamoMilitar")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableRamoMilitar.class);
        tableRamoMilitarId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableRamoMilitarId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        // TableSitProf comes from the cse package, and this definition plus the Mae and Pai
        // variants below all use it.
        tableSitProfByCdSitProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableSitProfByCdSitProf")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitProf.class);
        tableSitProfByCdSitProfMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableSitProfByCdSitProfMae")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitProf.class);
        tableSitProfByCdSitProfPai = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableSitProfByCdSitProfPai")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitProf.class);
        // tableTiposId and the ByCdTipoId definitions below all share the TableTiposId type and
        // differ only in property name.
        tableTiposId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTiposId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTiposId.class);
        tableTiposIdByCdTipoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTiposIdByCdTipoId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTiposId.class);
        tableTiposIdByCdTipoId2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTiposIdByCdTipoId2")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTiposId.class);
        // Long-typed companion for the second identification type definition. Like the other Id
        // companions, it sets no explicit column id.
        tableTiposIdByCdTipoId2Id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTiposIdByCdTipoId2Id")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableTiposIdByCdTipoIdId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTiposIdByCdTipoIdId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableTiposIdByCdTipoIdProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTiposIdByCdTipoIdProxyFromId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(Long.class);
        tableTitulos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "tableTitulos")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTitulos.class);
        // The final assignment. Once it completes, class initialization is done and
        // createDefinitionsMap can read every field without meeting a null.
        unidadeOrigem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Individuo.class, "unidadeOrigem")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_INDIVIDUO")
            .setMandatory(false)
            .setType(String.class);
    }
}
