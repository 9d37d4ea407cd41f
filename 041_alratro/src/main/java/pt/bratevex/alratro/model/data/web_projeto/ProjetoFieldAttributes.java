/*
 * Publishes one attribute definition for each name listed for Projeto as a public static field,
 * and gathers them into a name-keyed lookup map. The static initializer builds every definition
 * once, at class initialization. Each definition records the owning class, the property name,
 * whether a value is mandatory and the Java type the value should have. Class initialization
 * finishes before any constructor runs, so createDefinitionsMap reads fully assigned fields when
 * called on an instance. The map ignores letter case, so callers can find a definition by its name
 * in any case.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Projeto}.
 */
public class ProjetoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is null until the static block below assigns it. The fields are public and not
     * final, so any code in the program can replace a definition, and a map built afterwards holds
     * the replacement. A new field needs both an assignment in the static block and a put in
     * createDefinitionsMap. Without the assignment, that method throws NullPointerException.
     * Without the put, the attribute is absent from the map.
     */
    public static DataSetAttributeDefinition abstract_;
    public static DataSetAttributeDefinition acronimo;
    public static DataSetAttributeDefinition concurso;
    public static DataSetAttributeDefinition contrato;
    /**
     * Relations appear as triples. The object attribute is typed with the related class, and an Id
     * and a ProxyFromId attribute are both typed Long, as with contrato, contratoId and
     * contratoProxyFromId.
     */
    public static DataSetAttributeDefinition contratoId;
    public static DataSetAttributeDefinition contratoProxyFromId;
    public static DataSetAttributeDefinition dateAprovacao;
    public static DataSetAttributeDefinition dateCancRejeicao;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateFimEfetivo;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateInicioEfetivo;
    public static DataSetAttributeDefinition dateSubmissao;
    public static DataSetAttributeDefinition duracao;
    public static DataSetAttributeDefinition entidade;
    public static DataSetAttributeDefinition financiamentoGlobal;
    public static DataSetAttributeDefinition financiamentoInstituicao;
    public static DataSetAttributeDefinition funcionarios;
    /**
     * funcionariosId pairs with the object attribute funcionarios but has no ProxyFromId companion
     * in this class.
     */
    public static DataSetAttributeDefinition funcionariosId;
    /**
     * id is the one attribute flagged mandatory in the static block; every other definition here
     * is optional.
     */
    public static DataSetAttributeDefinition id;
    /**
     * idDocProjeto, idFileCandidatura and idFileFinanceiro are standalone Long attributes with no
     * object-typed or ProxyFromId companion.
     */
    public static DataSetAttributeDefinition idDocProjeto;
    public static DataSetAttributeDefinition idFileCandidatura;
    public static DataSetAttributeDefinition idFileFinanceiro;
    public static DataSetAttributeDefinition impacto;
    public static DataSetAttributeDefinition objetivo;
    public static DataSetAttributeDefinition pctAdiantamento;
    public static DataSetAttributeDefinition pctFinanciamento;
    public static DataSetAttributeDefinition projParceiros;
    /**
     * projParticipanteId and projParticipanteProxyFromId have no single-object counterpart here;
     * the attribute nearest in name, projParticipantes, is typed as a Set.
     */
    public static DataSetAttributeDefinition projParticipanteId;
    public static DataSetAttributeDefinition projParticipanteProxyFromId;
    public static DataSetAttributeDefinition projParticipantes;
    public static DataSetAttributeDefinition projPlvChaves;
    public static DataSetAttributeDefinition prorrogacao;
    public static DataSetAttributeDefinition protocolo;
    public static DataSetAttributeDefinition protocoloId;
    public static DataSetAttributeDefinition protocoloProxyFromId;
    public static DataSetAttributeDefinition referencia;
    public static DataSetAttributeDefinition referenciasBibliograficas;
    public static DataSetAttributeDefinition resultados;
    public static DataSetAttributeDefinition resumo;
    public static DataSetAttributeDefinition revisaoLiteratura;
    public static DataSetAttributeDefinition sinteseDescritiva;
    public static DataSetAttributeDefinition tableCcustosId;
    public static DataSetAttributeDefinition tableCcustosProxyFromId;
    /**
     * tableInstituic, like tableRespInstitucional further down, is described only through its Id
     * and ProxyFromId attributes, both Long, with no attribute typed by a related class.
     */
    public static DataSetAttributeDefinition tableInstituicId;
    public static DataSetAttributeDefinition tableInstituicProxyFromId;
    public static DataSetAttributeDefinition tableProjNatureza;
    public static DataSetAttributeDefinition tableProjNaturezaId;
    public static DataSetAttributeDefinition tableProjNaturezaProxyFromId;
    public static DataSetAttributeDefinition tableProjProgFin;
    public static DataSetAttributeDefinition tableProjProgFinId;
    public static DataSetAttributeDefinition tableProjProgFinProxyFromId;
    public static DataSetAttributeDefinition tableProjSitCand;
    public static DataSetAttributeDefinition tableProjSitCandId;
    public static DataSetAttributeDefinition tableProjSitCandProxyFromId;
    public static DataSetAttributeDefinition tableProjSituacao;
    public static DataSetAttributeDefinition tableProjSituacaoId;
    public static DataSetAttributeDefinition tableProjSituacaoProxyFromId;
    public static DataSetAttributeDefinition tableRespInstitucionalId;
    public static DataSetAttributeDefinition tableRespInstitucionalProxyFromId;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition tituloInt;

    /**
     * The constructor does nothing itself; the new expression that reaches it first triggers class
     * initialization, so the static definitions exist before any instance method runs.
     */
    public ProjetoFieldAttributes() {
    }

    /**
     * Returns null unconditionally, so any caller that uses the result as an attribute name has to
     * handle null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Overrides the base-class hook that supplies the attribute lookup table. Each call builds and
     * returns a new map from the current values of the static fields; this method keeps no copy of
     * it.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are compared ignoring letter case, so a lookup for "DATEFIM" or "datefim" finds the
        // definition whose getName() is dateFim. Two definitions whose names differ only in case
        // would share one key, with the later put replacing the earlier.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each entry is keyed by the definition's own getName() rather than a literal, so the key
        // follows whatever name the static block gave that definition.
        definitions.put(abstract_.getName(), abstract_);
        definitions.put(acronimo.getName(), acronimo);
        definitions.put(concurso.getName(), concurso);
        definitions.put(contrato.getName(), contrato);
        definitions.put(contratoId.getName(), contratoId);
        definitions.put(contratoProxyFromId.getName(), contratoProxyFromId);
        definitions.put(dateAprovacao.getName(), dateAprovacao);
        definitions.put(dateCancRejeicao.getName(), dateCancRejeicao);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateFimEfetivo.getName(), dateFimEfetivo);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateInicioEfetivo.getName(), dateInicioEfetivo);
        definitions.put(dateSubmissao.getName(), dateSubmissao);
        definitions.put(duracao.getName(), duracao);
        definitions.put(entidade.getName(), entidade);
        definitions.put(financiamentoGlobal.getName(), financiamentoGlobal);
        definitions.put(financiamentoInstituicao.getName(), financiamentoInstituicao);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(id.getName(), id);
        definitions.put(idDocProjeto.getName(), idDocProjeto);
        definitions.put(idFileCandidatura.getName(), idFileCandidatura);
        definitions.put(idFileFinanceiro.getName(), idFileFinanceiro);
        definitions.put(impacto.getName(), impacto);
        definitions.put(objetivo.getName(), objetivo);
        definitions.put(pctAdiantamento.getName(), pctAdiantamento);
        definitions.put(pctFinanciamento.getName(), pctFinanciamento);
        definitions.put(projParceiros.getName(), projParceiros);
        definitions.put(projParticipanteId.getName(), projParticipanteId);
        definitions.put(projParticipanteProxyFromId.getName(), projParticipanteProxyFromId);
        definitions.put(projParticipantes.getName(), projParticipantes);
        definitions.put(projPlvChaves.getName(), projPlvChaves);
        definitions.put(prorrogacao.getName(), prorrogacao);
        definitions.put(protocolo.getName(), protocolo);
        definitions.put(protocoloId.getName(), protocoloId);
        definitions.put(protocoloProxyFromId.getName(), protocoloProxyFromId);
        definitions.put(referencia.getName(), referencia);
        definitions.put(referenciasBibliograficas.getName(), referenciasBibliograficas);
        definitions.put(resultados.getName(), resultados);
        definitions.put(resumo.getName(), resumo);
        definitions.put(revisaoLiteratura.getName(), revisaoLiteratura);
        definitions.put(sinteseDescritiva.getName(), sinteseDescritiva);
        definitions.put(tableCcustosId.getName(), tableCcustosId);
        definitions.put(tableCcustosProxyFromId.getName(), tableCcustosProxyFromId);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        definitions.put(tableInstituicProxyFromId.getName(), tableInstituicProxyFromId);
        definitions.put(tableProjNatureza.getName(), tableProjNatureza);
        definitions.put(tableProjNaturezaId.getName(), tableProjNaturezaId);
        definitions.put(tableProjNaturezaProxyFromId.getName(), tableProjNaturezaProxyFromId);
        definitions.put(tableProjProgFin.getName(), tableProjProgFin);
        definitions.put(tableProjProgFinId.getName(), tableProjProgFinId);
        definitions.put(tableProjProgFinProxyFromId.getName(), tableProjProgFinProxyFromId);
        definitions.put(tableProjSitCand.getName(), tableProjSitCand);
        definitions.put(tableProjSitCandId.getName(), tableProjSitCandId);
        definitions.put(tableProjSitCandProxyFromId.getName(), tableProjSitCandProxyFromId);
        definitions.put(tableProjSituacao.getName(), tableProjSituacao);
        definitions.put(tableProjSituacaoId.getName(), tableProjSituacaoId);
        definitions.put(tableProjSituacaoProxyFromId.getName(), tableProjSituacaoProxyFromId);
        definitions.put(tableRespInstitucionalId.getName(), tableRespInstitucionalId);
        definitions.put(tableRespInstitucionalProxyFromId.getName(), tableRespInstitucionalProxyFromId);
        definitions.put(titulo.getName(), titulo);
        definitions.put(tituloInt.getName(), tituloInt);
        // The returned map holds the 63 entries put above, provided no two names collide when case
        // is ignored.
        return definitions;
    }

    static {
        // Runs once when the class is initialized, before any outside read of a static field or
        // any constructor call completes. Each definition is created for Projeto with its property
        // name. Then setMandatory and setType are chained, and the result is cast back to
        // DataSetAttributeDefinition so it can be stored in the typed field. The field carries an
        // underscore because abstract is a Java keyword, and the name string repeats it, so map
        // lookups must use abstract_.
        abstract_ = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "abstract_")
            .setMandatory(false)
            .setType(String.class);
        acronimo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "acronimo")
            .setMandatory(false)
            .setType(String.class);
        concurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "concurso")
            .setMandatory(false)
            .setType(String.class);
        // An object-valued relation typed with the entity class Contrato; the two definitions that
        // follow describe the same name with an Id and a ProxyFromId suffix and are typed Long
        // instead.
        contrato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "contrato")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Contrato.class);
        contratoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "contratoId")
            .setMandatory(false)
            .setType(Long.class);
        // A ProxyFromId definition carries the same Long type and optional flag as its matching Id
        // definition, so here the two differ only in name.
        contratoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "contratoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // Dates use java.util.Date. None of the eight date attributes, from dateAprovacao to
        // dateSubmissao, is flagged mandatory.
        dateAprovacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateAprovacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateCancRejeicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateCancRejeicao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimEfetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateFimEfetivo")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicioEfetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateInicioEfetivo")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateSubmissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "dateSubmissao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // duracao is declared Long rather than a date or time-span type, so the definition records
        // only a whole number.
        duracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "duracao")
            .setMandatory(false)
            .setType(Long.class);
        entidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "entidade")
            .setMandatory(false)
            .setType(String.class);
        // financiamentoGlobal and financiamentoInstituicao are declared as String. By contrast,
        // pctAdiantamento and pctFinanciamento below are declared BigDecimal, so only the
        // percentages are described as numeric values.
        financiamentoGlobal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "financiamentoGlobal")
            .setMandatory(false)
            .setType(String.class);
        financiamentoInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "financiamentoInstituicao")
            .setMandatory(false)
            .setType(String.class);
        // funcionarios takes its type from the csp package, unlike contrato, protocolo and the
        // table relations, whose classes sit in web_projeto.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        // The only setMandatory(true) in the block, which makes id the one required attribute
        // among the 63.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idDocProjeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "idDocProjeto")
            .setMandatory(false)
            .setType(Long.class);
        idFileCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "idFileCandidatura")
            .setMandatory(false)
            .setType(Long.class);
        idFileFinanceiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "idFileFinanceiro")
            .setMandatory(false)
            .setType(Long.class);
        impacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "impacto")
            .setMandatory(false)
            .setType(String.class);
        objetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "objetivo")
            .setMandatory(false)
            .setType(String.class);
        // Percentages use java.math.BigDecimal, which holds decimal digits exactly, so a value
        // such as 12.5 is kept without binary rounding.
        pctAdiantamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "pctAdiantamento")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        pctFinanciamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "pctFinanciamento")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // projParceiros, projParticipantes and projPlvChaves use the raw java.util.Set type. The
        // definition therefore keeps no element class, and anything reading it learns only that
        // the value is a set.
        projParceiros = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "projParceiros")
            .setMandatory(false)
            .setType(java.util.Set.class);
        projParticipanteId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "projParticipanteId")
            .setMandatory(false)
            .setType(Long.class);
        projParticipanteProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "projParticipanteProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        projParticipantes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "projParticipantes")
            .setMandatory(false)
            .setType(java.util.Set.class);
        projPlvChaves = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "projPlvChaves")
            .setMandatory(false)
            .setType(java.util.Set.class);
        prorrogacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "prorrogacao")
            .setMandatory(false)
            .setType(String.class);
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
        protocoloId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "protocoloId")
            .setMandatory(false)
            .setType(Long.class);
        protocoloProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "protocoloProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        referencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "referencia")
            .setMandatory(false)
            .setType(String.class);
        referenciasBibliograficas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "referenciasBibliograficas")
            .setMandatory(false)
            .setType(String.class);
        resultados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "resultados")
            .setMandatory(false)
            .setType(String.class);
        resumo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "resumo")
            .setMandatory(false)
            .setType(String.class);
        revisaoLiteratura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "revisaoLiteratura")
            .setMandatory(false)
            .setType(String.class);
        sinteseDescritiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "sinteseDescritiva")
            .setMandatory(false)
            .setType(String.class);
        // tableCcustosId and tableCcustosProxyFromId are declared String, the one Id and
        // ProxyFromId pair in this class not typed Long.
        tableCcustosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableCcustosId")
            .setMandatory(false)
            .setType(String.class);
        tableCcustosProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableCcustosProxyFromId")
            .setMandatory(false)
            .setType(String.class);
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableInstituicId")
            .setMandatory(false)
            .setType(Long.class);
        tableInstituicProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableInstituicProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // tableProjNatureza, tableProjProgFin, tableProjSitCand and tableProjSituacao each follow
        // the full triple. First comes an object typed with the web_projeto class of the same
        // name, then an Id and a ProxyFromId typed Long.
        tableProjNatureza = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjNatureza")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.class);
        tableProjNaturezaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjNaturezaId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjNaturezaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjNaturezaProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjProgFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjProgFin")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin.class);
        tableProjProgFinId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjProgFinId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjProgFinProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjProgFinProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjSitCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjSitCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand.class);
        tableProjSitCandId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjSitCandId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjSitCandProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjSitCandProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjSituacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao.class);
        tableProjSituacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjSituacaoId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjSituacaoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableProjSituacaoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // tableRespInstitucional appears only as an Id and a ProxyFromId, both Long, with no
        // attribute typed by a related class.
        tableRespInstitucionalId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableRespInstitucionalId")
            .setMandatory(false)
            .setType(Long.class);
        tableRespInstitucionalProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tableRespInstitucionalProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        // The last assignment of the block. Once it completes, all 63 static fields are non-null,
        // so createDefinitionsMap can call getName() on each without a NullPointerException.
        tituloInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Projeto.class, "tituloInt")
            .setMandatory(false)
            .setType(String.class);
    }
}
