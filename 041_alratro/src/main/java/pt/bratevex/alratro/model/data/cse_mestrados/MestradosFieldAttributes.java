/*
 * Builds one DataSetAttributeDefinition for each of the 106 attributes of the Mestrados bean,
 * recording the bean class, the attribute name, a mandatory flag and the Java type. The static
 * block creates them once, at class initialisation, before any instance can exist. Because of
 * that, createDefinitionsMap can gather the shared fields into a map keyed by each definition's
 * getName(). The field list, the map puts and the static assignments all follow the same order. An
 * attribute appears only when it has a field, a put and an initialiser, and omitting any of the
 * three leaves it out of the map or null. Only id is mandatory.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Mestrados}.
 */
public class MestradosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * alunos is typed with the entity class Alunos from the cse package. Elsewhere in this list,
     * an entity-typed attribute sits next to plain key attributes typed Long or String, and both
     * kinds go into the same map.
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition avaliacaoPriReuniao;
    public static DataSetAttributeDefinition avaliacaoUltReuniao;
    public static DataSetAttributeDefinition bibliografia;
    /**
     * There are two codigoIdentificacao links, each with an Id and a ProxyFromId attribute, making
     * four attributes in all, every one typed Long. Each is put in the map under its own name, so
     * a lookup can use any of the four.
     */
    public static DataSetAttributeDefinition codigoIdentificacaoByIdCodigoCienciaIdId;
    public static DataSetAttributeDefinition codigoIdentificacaoByIdCodigoCienciaIdProxyFromId;
    public static DataSetAttributeDefinition codigoIdentificacaoByIdCodigoOrcidId;
    public static DataSetAttributeDefinition codigoIdentificacaoByIdCodigoOrcidProxyFromId;
    /**
     * coorientadors is typed with the raw java.util.Set class. The definition records only Set,
     * not the type of its elements, so anything reading this definition sees nothing finer than
     * Set.
     */
    public static DataSetAttributeDefinition coorientadors;
    /**
     * This field and the twenty that follow it, down to dateUltReuniao, are all typed
     * java.util.Date in the static block. None of them is mandatory.
     */
    public static DataSetAttributeDefinition dateAprovacao;
    public static DataSetAttributeDefinition dateAvaliacaoFinal;
    public static DataSetAttributeDefinition dateAvaliacaoPriReuniao;
    public static DataSetAttributeDefinition dateAvaliacaoUltReuniao;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateFimEstrg;
    public static DataSetAttributeDefinition dateFinCur;
    public static DataSetAttributeDefinition dateIniCur;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateInscricao;
    public static DataSetAttributeDefinition dateLicenciam;
    public static DataSetAttributeDefinition dateLimiteEnt;
    public static DataSetAttributeDefinition dateNomeacao;
    public static DataSetAttributeDefinition datePriReuniao;
    public static DataSetAttributeDefinition datePriReuniaoCat;
    public static DataSetAttributeDefinition dateProrrog;
    public static DataSetAttributeDefinition dateProvaPub;
    public static DataSetAttributeDefinition datePublicacao;
    public static DataSetAttributeDefinition dateReformulacao;
    public static DataSetAttributeDefinition dateSitTese;
    public static DataSetAttributeDefinition dateUltReuniao;
    /**
     * The string attributes here, from descAvaProvaPubFinal to enquadramentoTeorico, carry no
     * length or format rule in their definitions, only the type String.
     */
    public static DataSetAttributeDefinition descAvaProvaPubFinal;
    public static DataSetAttributeDefinition despachoReitoralPublico;
    public static DataSetAttributeDefinition enquadramentoTeorico;
    /**
     * ficheiroDespachoReitoral is typed Long, not String, even though it sits between string
     * attributes.
     */
    public static DataSetAttributeDefinition ficheiroDespachoReitoral;
    /**
     * funcionarios is typed with the Funcionarios class from the csp package. The two fields after
     * it, funcionariosId and funcionariosProxyFromId, are both typed Long and are separate
     * definitions with their own map entries.
     */
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition funcionariosProxyFromId;
    public static DataSetAttributeDefinition grauEstrg;
    public static DataSetAttributeDefinition handledepositorcaap;
    /**
     * horasSumariar is typed java.math.BigDecimal, while the four hour attributes after it are
     * typed Long.
     */
    public static DataSetAttributeDefinition horasSumariar;
    public static DataSetAttributeDefinition hourInicialPriReuniao;
    public static DataSetAttributeDefinition hourInicialUltReuniao;
    public static DataSetAttributeDefinition hourInicioPriReuniaoCat;
    public static DataSetAttributeDefinition hourInicioProvaPublica;
    /**
     * id is the only definition in this class built with setMandatory(true), and here it is typed
     * Long.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idInscri;
    public static DataSetAttributeDefinition idOpcaoEmbargoDoc;
    public static DataSetAttributeDefinition idRegistoInterno;
    /**
     * idiomasDic is typed with the IdiomasDic class from the alratro package. instParcerias and
     * juris, which follow it, are raw java.util.Set types.
     */
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition instParcerias;
    public static DataSetAttributeDefinition juris;
    public static DataSetAttributeDefinition linkPriReuniao;
    public static DataSetAttributeDefinition linkReuniao;
    public static DataSetAttributeDefinition linkUltReuniao;
    /**
     * mestrados is typed with Mestrados itself, the same bean these definitions describe. Passing
     * Mestrados.class as a class literal does not initialise Mestrados, so building this
     * definition does not trigger that class's own initialisation.
     */
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition metodologia;
    /**
     * numberDefesaDespachoReitoral is typed String. The four numberDuracao attributes and
     * numberExemplares are typed Long, and numberMestrado is BigDecimal, so the number prefix does
     * not decide the type.
     */
    public static DataSetAttributeDefinition numberDefesaDespachoReitoral;
    public static DataSetAttributeDefinition numberDuracaoPriReuniao;
    public static DataSetAttributeDefinition numberDuracaoPriReuniaoCat;
    public static DataSetAttributeDefinition numberDuracaoProvaPublica;
    public static DataSetAttributeDefinition numberDuracaoUltReuniao;
    public static DataSetAttributeDefinition numberExemplares;
    public static DataSetAttributeDefinition numberMestrado;
    public static DataSetAttributeDefinition obsExternas;
    public static DataSetAttributeDefinition obsInternas;
    public static DataSetAttributeDefinition observacoesEmbargo;
    /**
     * opcoesEmbargoId and opcoesEmbargoInstanceFromId are both typed Long. Unlike funcionarios,
     * there is no entity-typed opcoesEmbargo definition beside them.
     */
    public static DataSetAttributeDefinition opcoesEmbargoId;
    public static DataSetAttributeDefinition opcoesEmbargoInstanceFromId;
    /**
     * orientadors and palavrasChaves are raw java.util.Set types, as are coorientadors,
     * instParcerias and juris. That makes five Set attributes in all, none with an element type
     * recorded.
     */
    public static DataSetAttributeDefinition orientadors;
    public static DataSetAttributeDefinition outInstEstrg;
    public static DataSetAttributeDefinition outPaisEstrg;
    public static DataSetAttributeDefinition palavrasChaves;
    public static DataSetAttributeDefinition relevancia;
    public static DataSetAttributeDefinition sugestaoJuri;
    /**
     * The four supervisor attributes are typed String and are not mandatory.
     */
    public static DataSetAttributeDefinition supervisorEmail;
    public static DataSetAttributeDefinition supervisorEntidade;
    public static DataSetAttributeDefinition supervisorNome;
    public static DataSetAttributeDefinition supervisorOutroContacto;
    /**
     * The table-prefixed attributes mix entity types (TableAreaIncid, TableDiscip, TableLectivo,
     * TableQualita, TableRamosTese, TableSitTese) with key attributes. The key types differ by
     * target: tableLectivoId is String, while tableQualitaId is Long.
     */
    public static DataSetAttributeDefinition tableAreaIncid;
    public static DataSetAttributeDefinition tableDiscipByCdDiscip;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableQualitaId;
    public static DataSetAttributeDefinition tableRamosTese;
    /**
     * These six attributes cover three room links (Defesa, PriReuniao, UltReuniao), each with an
     * Id and a ProxyFromId, all typed Long. No entity-typed tableSala attribute is defined
     * alongside them.
     */
    public static DataSetAttributeDefinition tableSalaByCdSalaDefesaId;
    public static DataSetAttributeDefinition tableSalaByCdSalaDefesaProxyFromId;
    public static DataSetAttributeDefinition tableSalaByCdSalaPriReuniaoId;
    public static DataSetAttributeDefinition tableSalaByCdSalaPriReuniaoProxyFromId;
    public static DataSetAttributeDefinition tableSalaByCdSalaUltReuniaoId;
    public static DataSetAttributeDefinition tableSalaByCdSalaUltReuniaoProxyFromId;
    public static DataSetAttributeDefinition tableSitTese;
    /**
     * tableSitTeseProxyFromId is typed String, unlike the other ProxyFromId attributes in this
     * class, which are typed Long.
     */
    public static DataSetAttributeDefinition tableSitTeseProxyFromId;
    public static DataSetAttributeDefinition tema;
    public static DataSetAttributeDefinition temaEn;
    public static DataSetAttributeDefinition tipoDeAvaliacao;
    public static DataSetAttributeDefinition tipoDeDefesa;
    public static DataSetAttributeDefinition tipoDoutor;
    public static DataSetAttributeDefinition tipoPriReuniao;
    public static DataSetAttributeDefinition tipoProjeto;
    public static DataSetAttributeDefinition tipoUltReuniao;
    public static DataSetAttributeDefinition titulo;
    /**
     * ativo is declared between titulo and tituloEn, and it keeps that position in the map puts
     * and in the static block. A HashMap lookup does not depend on insertion order, so the
     * position has no effect. Its type is String.
     */
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloEn;
    public static DataSetAttributeDefinition topicos;
    /**
     * workflowInstanceId is typed Long and is the last attribute. Its put and its initialiser are
     * likewise the last in their sections.
     */
    public static DataSetAttributeDefinition workflowInstanceId;

    /**
     * The constructor does no work. Every instance relies on the same static definitions, which
     * class initialisation has already built before this constructor runs.
     */
    public MestradosFieldAttributes() {
    }

    /**
     * Returns null, so this class names no description attribute, and callers must handle the
     * null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The puts follow the field order exactly, which makes it easy to check visually that a
        // field has not been skipped.
        definitions.put(alunos.getName(), alunos);
        definitions.put(avaliacaoPriReuniao.getName(), avaliacaoPriReuniao);
        definitions.put(avaliacaoUltReuniao.getName(), avaliacaoUltReuniao);
        definitions.put(bibliografia.getName(), bibliografia);
        definitions.put(codigoIdentificacaoByIdCodigoCienciaIdId.getName(), codigoIdentificacaoByIdCodigoCienciaIdId);
        definitions.put(codigoIdentificacaoByIdCodigoCienciaIdProxyFromId.getName(), codigoIdentificacaoByIdCodigoCienciaIdProxyFromId);
        definitions.put(codigoIdentificacaoByIdCodigoOrcidId.getName(), codigoIdentificacaoByIdCodigoOrcidId);
        definitions.put(codigoIdentificacaoByIdCodigoOrcidProxyFromId.getName(), codigoIdentificacaoByIdCodigoOrcidProxyFromId);
        definitions.put(coorientadors.getName(), coorientadors);
        definitions.put(dateAprovacao.getName(), dateAprovacao);
        definitions.put(dateAvaliacaoFinal.getName(), dateAvaliacaoFinal);
        definitions.put(dateAvaliacaoPriReuniao.getName(), dateAvaliacaoPriReuniao);
        definitions.put(dateAvaliacaoUltReuniao.getName(), dateAvaliacaoUltReuniao);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateFimEstrg.getName(), dateFimEstrg);
        definitions.put(dateFinCur.getName(), dateFinCur);
        definitions.put(dateIniCur.getName(), dateIniCur);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateInscricao.getName(), dateInscricao);
        definitions.put(dateLicenciam.getName(), dateLicenciam);
        definitions.put(dateLimiteEnt.getName(), dateLimiteEnt);
        definitions.put(dateNomeacao.getName(), dateNomeacao);
        definitions.put(datePriReuniao.getName(), datePriReuniao);
        definitions.put(datePriReuniaoCat.getName(), datePriReuniaoCat);
        definitions.put(dateProrrog.getName(), dateProrrog);
        definitions.put(dateProvaPub.getName(), dateProvaPub);
        definitions.put(datePublicacao.getName(), datePublicacao);
        definitions.put(dateReformulacao.getName(), dateReformulacao);
        definitions.put(dateSitTese.getName(), dateSitTese);
        definitions.put(dateUltReuniao.getName(), dateUltReuniao);
        definitions.put(descAvaProvaPubFinal.getName(), descAvaProvaPubFinal);
        definitions.put(despachoReitoralPublico.getName(), despachoReitoralPublico);
        definitions.put(enquadramentoTeorico.getName(), enquadramentoTeorico);
        definitions.put(ficheiroDespachoReitoral.getName(), ficheiroDespachoReitoral);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(funcionariosProxyFromId.getName(), funcionariosProxyFromId);
        definitions.put(grauEstrg.getName(), grauEstrg);
        definitions.put(handledepositorcaap.getName(), handledepositorcaap);
        definitions.put(horasSumariar.getName(), horasSumariar);
        definitions.put(hourInicialPriReuniao.getName(), hourInicialPriReuniao);
        definitions.put(hourInicialUltReuniao.getName(), hourInicialUltReuniao);
        definitions.put(hourInicioPriReuniaoCat.getName(), hourInicioPriReuniaoCat);
        definitions.put(hourInicioProvaPublica.getName(), hourInicioProvaPublica);
        // id is put under its name like any other attribute. The mandatory flag lives only in the
        // definition object.
        definitions.put(id.getName(), id);
        definitions.put(idInscri.getName(), idInscri);
        definitions.put(idOpcaoEmbargoDoc.getName(), idOpcaoEmbargoDoc);
        definitions.put(idRegistoInterno.getName(), idRegistoInterno);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(instParcerias.getName(), instParcerias);
        definitions.put(juris.getName(), juris);
        definitions.put(linkPriReuniao.getName(), linkPriReuniao);
        definitions.put(linkReuniao.getName(), linkReuniao);
        definitions.put(linkUltReuniao.getName(), linkUltReuniao);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(metodologia.getName(), metodologia);
        definitions.put(numberDefesaDespachoReitoral.getName(), numberDefesaDespachoReitoral);
        definitions.put(numberDuracaoPriReuniao.getName(), numberDuracaoPriReuniao);
        definitions.put(numberDuracaoPriReuniaoCat.getName(), numberDuracaoPriReuniaoCat);
        definitions.put(numberDuracaoProvaPublica.getName(), numberDuracaoProvaPublica);
        definitions.put(numberDuracaoUltReuniao.getName(), numberDuracaoUltReuniao);
        definitions.put(numberExemplares.getName(), numberExemplares);
        definitions.put(numberMestrado.getName(), numberMestrado);
        definitions.put(obsExternas.getName(), obsExternas);
        definitions.put(obsInternas.getName(), obsInternas);
        definitions.put(observacoesEmbargo.getName(), observacoesEmbargo);
        definitions.put(opcoesEmbargoId.getName(), opcoesEmbargoId);
        definitions.put(opcoesEmbargoInstanceFromId.getName(), opcoesEmbargoInstanceFromId);
        definitions.put(orientadors.getName(), orientadors);
        definitions.put(outInstEstrg.getName(), outInstEstrg);
        definitions.put(outPaisEstrg.getName(), outPaisEstrg);
        definitions.put(palavrasChaves.getName(), palavrasChaves);
        definitions.put(relevancia.getName(), relevancia);
        definitions.put(sugestaoJuri.getName(), sugestaoJuri);
        definitions.put(supervisorEmail.getName(), supervisorEmail);
        definitions.put(supervisorEntidade.getName(), supervisorEntidade);
        definitions.put(supervisorNome.getName(), supervisorNome);
        definitions.put(supervisorOutroContacto.getName(), supervisorOutroContacto);
        definitions.put(tableAreaIncid.getName(), tableAreaIncid);
        definitions.put(tableDiscipByCdDiscip.getName(), tableDiscipByCdDiscip);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableQualitaId.getName(), tableQualitaId);
        definitions.put(tableRamosTese.getName(), tableRamosTese);
        definitions.put(tableSalaByCdSalaDefesaId.getName(), tableSalaByCdSalaDefesaId);
        definitions.put(tableSalaByCdSalaDefesaProxyFromId.getName(), tableSalaByCdSalaDefesaProxyFromId);
        definitions.put(tableSalaByCdSalaPriReuniaoId.getName(), tableSalaByCdSalaPriReuniaoId);
        definitions.put(tableSalaByCdSalaPriReuniaoProxyFromId.getName(), tableSalaByCdSalaPriReuniaoProxyFromId);
        definitions.put(tableSalaByCdSalaUltReuniaoId.getName(), tableSalaByCdSalaUltReuniaoId);
        definitions.put(tableSalaByCdSalaUltReuniaoProxyFromId.getName(), tableSalaByCdSalaUltReuniaoProxyFromId);
        definitions.put(tableSitTese.getName(), tableSitTese);
        definitions.put(tableSitTeseProxyFromId.getName(), tableSitTeseProxyFromId);
        definitions.put(tema.getName(), tema);
        definitions.put(temaEn.getName(), temaEn);
        definitions.put(tipoDeAvaliacao.getName(), tipoDeAvaliacao);
        definitions.put(tipoDeDefesa.getName(), tipoDeDefesa);
        definitions.put(tipoDoutor.getName(), tipoDoutor);
        definitions.put(tipoPriReuniao.getName(), tipoPriReuniao);
        definitions.put(tipoProjeto.getName(), tipoProjeto);
        definitions.put(tipoUltReuniao.getName(), tipoUltReuniao);
        definitions.put(titulo.getName(), titulo);
        // ativo is put between titulo and tituloEn, matching its declaration order.
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloEn.getName(), tituloEn);
        definitions.put(topicos.getName(), topicos);
        // After this last put the map holds 106 entries, one for each declared field.
        definitions.put(workflowInstanceId.getName(), workflowInstanceId);
        return definitions;
    }

    static {
        // The static block runs once, during class initialisation, and assigns the fields in
        // declaration order. Each chain creates a definition for Mestrados.class, calls
        // setMandatory and setType, and casts the result back to DataSetAttributeDefinition. That
        // cast throws if the setters return another subtype. Any exception here fails
        // initialisation with ExceptionInInitializerError, and later uses of the class then fail
        // as well.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        avaliacaoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "avaliacaoPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        avaliacaoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "avaliacaoUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        bibliografia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "bibliografia")
            .setMandatory(false)
            .setType(String.class);
        // Both codigoIdentificacao pairs take Long.class, so the Id and ProxyFromId definitions of
        // one link differ only in name.
        codigoIdentificacaoByIdCodigoCienciaIdId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "codigoIdentificacaoByIdCodigoCienciaIdId")
            .setMandatory(false)
            .setType(Long.class);
        codigoIdentificacaoByIdCodigoCienciaIdProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "codigoIdentificacaoByIdCodigoCienciaIdProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        codigoIdentificacaoByIdCodigoOrcidId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "codigoIdentificacaoByIdCodigoOrcidId")
            .setMandatory(false)
            .setType(Long.class);
        codigoIdentificacaoByIdCodigoOrcidProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "codigoIdentificacaoByIdCodigoOrcidProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // java.util.Set.class is a raw class literal, so the recorded type cannot say what the set
        // holds.
        coorientadors = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "coorientadors")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // The Date attributes starting here are built identically, non-mandatory with
        // java.util.Date.class. Adding a new date attribute means adding one more chain of this
        // shape, plus its field and put.
        dateAprovacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateAprovacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAvaliacaoFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateAvaliacaoFinal")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAvaliacaoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateAvaliacaoPriReuniao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAvaliacaoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateAvaliacaoUltReuniao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateFimEstrg")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFinCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateFinCur")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateIniCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateIniCur")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateInscricao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateLicenciam = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateLicenciam")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateLimiteEnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateLimiteEnt")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateNomeacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateNomeacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datePriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "datePriReuniao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datePriReuniaoCat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "datePriReuniaoCat")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateProrrog = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateProrrog")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateProvaPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateProvaPub")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datePublicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "datePublicacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateReformulacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateReformulacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateSitTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateSitTese")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "dateUltReuniao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descAvaProvaPubFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "descAvaProvaPubFinal")
            .setMandatory(false)
            .setType(String.class);
        despachoReitoralPublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "despachoReitoralPublico")
            .setMandatory(false)
            .setType(String.class);
        enquadramentoTeorico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "enquadramentoTeorico")
            .setMandatory(false)
            .setType(String.class);
        // ficheiroDespachoReitoral takes Long.class even though its neighbours are String.
        ficheiroDespachoReitoral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "ficheiroDespachoReitoral")
            .setMandatory(false)
            .setType(Long.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        funcionariosProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "funcionariosProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        grauEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "grauEstrg")
            .setMandatory(false)
            .setType(String.class);
        handledepositorcaap = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "handledepositorcaap")
            .setMandatory(false)
            .setType(String.class);
        // horasSumariar uses java.math.BigDecimal.class, one of two BigDecimal attributes here.
        // The other is numberMestrado.
        horasSumariar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "horasSumariar")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        hourInicialPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "hourInicialPriReuniao")
            .setMandatory(false)
            .setType(Long.class);
        hourInicialUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "hourInicialUltReuniao")
            .setMandatory(false)
            .setType(Long.class);
        hourInicioPriReuniaoCat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "hourInicioPriReuniaoCat")
            .setMandatory(false)
            .setType(Long.class);
        hourInicioProvaPublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "hourInicioProvaPublica")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only chain that passes true to setMandatory, and the id type is Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idInscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "idInscri")
            .setMandatory(false)
            .setType(Long.class);
        idOpcaoEmbargoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "idOpcaoEmbargoDoc")
            .setMandatory(false)
            .setType(Long.class);
        idRegistoInterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "idRegistoInterno")
            .setMandatory(false)
            .setType(String.class);
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "idiomasDic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        instParcerias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "instParcerias")
            .setMandatory(false)
            .setType(java.util.Set.class);
        juris = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "juris")
            .setMandatory(false)
            .setType(java.util.Set.class);
        linkPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "linkPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        linkReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "linkReuniao")
            .setMandatory(false)
            .setType(String.class);
        linkUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "linkUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        // This chain names the type with a fully qualified reference to the same Mestrados class
        // that is passed as the bean class.
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        metodologia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "metodologia")
            .setMandatory(false)
            .setType(String.class);
        numberDefesaDespachoReitoral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberDefesaDespachoReitoral")
            .setMandatory(false)
            .setType(String.class);
        numberDuracaoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberDuracaoPriReuniao")
            .setMandatory(false)
            .setType(Long.class);
        numberDuracaoPriReuniaoCat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberDuracaoPriReuniaoCat")
            .setMandatory(false)
            .setType(Long.class);
        numberDuracaoProvaPublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberDuracaoProvaPublica")
            .setMandatory(false)
            .setType(Long.class);
        numberDuracaoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberDuracaoUltReuniao")
            .setMandatory(false)
            .setType(Long.class);
        numberExemplares = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberExemplares")
            .setMandatory(false)
            .setType(Long.class);
        // numberMestrado takes java.math.BigDecimal.class, while the numberDuracao attributes
        // above take Long.class.
        numberMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "numberMestrado")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        obsExternas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "obsExternas")
            .setMandatory(false)
            .setType(String.class);
        obsInternas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "obsInternas")
            .setMandatory(false)
            .setType(String.class);
        observacoesEmbargo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "observacoesEmbargo")
            .setMandatory(false)
            .setType(String.class);
        opcoesEmbargoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "opcoesEmbargoId")
            .setMandatory(false)
            .setType(Long.class);
        opcoesEmbargoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "opcoesEmbargoInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        // orientadors takes the raw Set class, like coorientadors, instParcerias, juris and
        // palavrasChaves.
        orientadors = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "orientadors")
            .setMandatory(false)
            .setType(java.util.Set.class);
        outInstEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "outInstEstrg")
            .setMandatory(false)
            .setType(String.class);
        outPaisEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "outPaisEstrg")
            .setMandatory(false)
            .setType(String.class);
        palavrasChaves = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "palavrasChaves")
            .setMandatory(false)
            .setType(java.util.Set.class);
        relevancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "relevancia")
            .setMandatory(false)
            .setType(String.class);
        sugestaoJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "sugestaoJuri")
            .setMandatory(false)
            .setType(String.class);
        supervisorEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "supervisorEmail")
            .setMandatory(false)
            .setType(String.class);
        supervisorEntidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "supervisorEntidade")
            .setMandatory(false)
            .setType(String.class);
        supervisorNome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "supervisorNome")
            .setMandatory(false)
            .setType(String.class);
        supervisorOutroContacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "supervisorOutroContacto")
            .setMandatory(false)
            .setType(String.class);
        tableAreaIncid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableAreaIncid")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid.class);
        tableDiscipByCdDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableDiscipByCdDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // tableLectivoId takes String.class, while tableQualitaId below takes Long.class.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableQualita")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableQualitaId")
            .setMandatory(false)
            .setType(Long.class);
        tableRamosTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableRamosTese")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese.class);
        tableSalaByCdSalaDefesaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSalaByCdSalaDefesaId")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaByCdSalaDefesaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSalaByCdSalaDefesaProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaByCdSalaPriReuniaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSalaByCdSalaPriReuniaoId")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaByCdSalaPriReuniaoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSalaByCdSalaPriReuniaoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaByCdSalaUltReuniaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSalaByCdSalaUltReuniaoId")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaByCdSalaUltReuniaoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSalaByCdSalaUltReuniaoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableSitTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSitTese")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese.class);
        // tableSitTeseProxyFromId takes String.class. The other ProxyFromId chains pass
        // Long.class.
        tableSitTeseProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tableSitTeseProxyFromId")
            .setMandatory(false)
            .setType(String.class);
        tema = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tema")
            .setMandatory(false)
            .setType(String.class);
        temaEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "temaEn")
            .setMandatory(false)
            .setType(String.class);
        tipoDeAvaliacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tipoDeAvaliacao")
            .setMandatory(false)
            .setType(String.class);
        tipoDeDefesa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tipoDeDefesa")
            .setMandatory(false)
            .setType(String.class);
        tipoDoutor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tipoDoutor")
            .setMandatory(false)
            .setType(String.class);
        tipoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tipoPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        tipoProjeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tipoProjeto")
            .setMandatory(false)
            .setType(String.class);
        tipoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tipoUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        // ativo is initialised between titulo and tituloEn, matching its declaration, and is typed
        // String.
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "tituloEn")
            .setMandatory(false)
            .setType(String.class);
        topicos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "topicos")
            .setMandatory(false)
            .setType(String.class);
        // This last chain completes the 106 assignments. When the static block ends without an
        // exception, none of the fields is null, unless other code later reassigns one.
        workflowInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mestrados.class, "workflowInstanceId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
