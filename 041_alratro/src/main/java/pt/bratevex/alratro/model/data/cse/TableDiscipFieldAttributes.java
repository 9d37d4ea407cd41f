/*
 * Describes the 50 properties of TableDiscip as attribute definitions, each recording the property
 * name, whether a value is required and the Java type it holds. A static initializer builds one
 * DataSetAttributeDefinition per property and stores it in a public static field when the class is
 * first initialized, so every instance shares the same definition objects. createDefinitionsMap
 * overrides the superclass method and gathers those fields into a new CaseInsensitiveHashMap keyed
 * by each definition's getName(). Creating an instance first completes class initialization, so
 * the fields are filled before any instance can build its map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDiscip}.
 */
public class TableDiscipFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is assigned once in the static block below but is not final, so any code can
     * replace it. createDefinitionsMap reads the fields at the moment it runs, so a replacement
     * made before that call is what lands in the map. A field set to null makes the getName() call
     * on it throw a NullPointerException.
     */
    public static DataSetAttributeDefinition activa;
    public static DataSetAttributeDefinition bibliografia;
    public static DataSetAttributeDefinition bibliografiaEn;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition coerenciaConteudos;
    public static DataSetAttributeDefinition coerenciaConteudosEn;
    public static DataSetAttributeDefinition coerenciaMetodologias;
    public static DataSetAttributeDefinition coerenciaMetodologiasEn;
    public static DataSetAttributeDefinition consultaProva;
    public static DataSetAttributeDefinition conteudo;
    public static DataSetAttributeDefinition conteudoEn;
    public static DataSetAttributeDefinition dateAltPagDiscip;
    public static DataSetAttributeDefinition descAbreviatura;
    public static DataSetAttributeDefinition descDiscip;
    public static DataSetAttributeDefinition disopcaos;
    public static DataSetAttributeDefinition durInscricao;
    public static DataSetAttributeDefinition duracaoDef;
    public static DataSetAttributeDefinition freqlectiva;
    public static DataSetAttributeDefinition idiomaEnsino;
    public static DataSetAttributeDefinition idiomaEnsinoEn;
    public static DataSetAttributeDefinition idiomaEnsinoIngles;
    public static DataSetAttributeDefinition inscricaoCriaFa;
    public static DataSetAttributeDefinition inscris;
    public static DataSetAttributeDefinition metodosAvaliacao;
    public static DataSetAttributeDefinition metodosAvaliacaoEn;
    public static DataSetAttributeDefinition metodosEnsino;
    public static DataSetAttributeDefinition metodosEnsinoEn;
    public static DataSetAttributeDefinition modoAprendizagem;
    public static DataSetAttributeDefinition modoAvaliacao;
    public static DataSetAttributeDefinition numberCreEur;
    public static DataSetAttributeDefinition objetivosGerais;
    public static DataSetAttributeDefinition objetivosGeraisEn;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition observacoesEn;
    public static DataSetAttributeDefinition pagDiscipPub;
    public static DataSetAttributeDefinition plandiscs;
    public static DataSetAttributeDefinition pubMobilidade;
    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition requisitosFrequencia;
    public static DataSetAttributeDefinition requisitosFrequenciaEn;
    public static DataSetAttributeDefinition tableComponenteFormacao;
    public static DataSetAttributeDefinition tableComponenteFormacaoId;
    public static DataSetAttributeDefinition tableDepart;
    public static DataSetAttributeDefinition tableDepartId;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;
    public static DataSetAttributeDefinition turmas;
    public static DataSetAttributeDefinition ucAnoLetivos;
    public static DataSetAttributeDefinition wfFormacaoAvancada;

    /**
     * Takes no arguments and does nothing itself. The static fields are already set by the time it
     * runs, because instantiation first completes class initialization, including the static
     * block.
     */
    public TableDiscipFieldAttributes() {
    }

    /**
     * Always returns null. Any caller asking this class for a description field name receives no
     * name and must handle null rather than look it up in the definitions map.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call, so callers that change the returned map do not affect one
     * another. Every map still holds the same shared static definition objects, so a setter
     * applied to a definition through one map is seen through all of them.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Values are held as AttributeDefinition, matching the declared return type, so each
        // DataSetAttributeDefinition is stored through that supertype.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each entry is keyed by the definition's own getName() rather than a repeated literal, so
        // key and value cannot drift apart. The 50 names passed to the constructors all differ
        // even ignoring case. As long as getName() returns that name, no put replaces an earlier
        // entry in the case-insensitive map.
        definitions.put(activa.getName(), activa);
        definitions.put(bibliografia.getName(), bibliografia);
        definitions.put(bibliografiaEn.getName(), bibliografiaEn);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(coerenciaConteudos.getName(), coerenciaConteudos);
        definitions.put(coerenciaConteudosEn.getName(), coerenciaConteudosEn);
        definitions.put(coerenciaMetodologias.getName(), coerenciaMetodologias);
        definitions.put(coerenciaMetodologiasEn.getName(), coerenciaMetodologiasEn);
        definitions.put(consultaProva.getName(), consultaProva);
        definitions.put(conteudo.getName(), conteudo);
        definitions.put(conteudoEn.getName(), conteudoEn);
        definitions.put(dateAltPagDiscip.getName(), dateAltPagDiscip);
        definitions.put(descAbreviatura.getName(), descAbreviatura);
        definitions.put(descDiscip.getName(), descDiscip);
        definitions.put(disopcaos.getName(), disopcaos);
        definitions.put(durInscricao.getName(), durInscricao);
        definitions.put(duracaoDef.getName(), duracaoDef);
        definitions.put(freqlectiva.getName(), freqlectiva);
        definitions.put(idiomaEnsino.getName(), idiomaEnsino);
        definitions.put(idiomaEnsinoEn.getName(), idiomaEnsinoEn);
        definitions.put(idiomaEnsinoIngles.getName(), idiomaEnsinoIngles);
        definitions.put(inscricaoCriaFa.getName(), inscricaoCriaFa);
        definitions.put(inscris.getName(), inscris);
        definitions.put(metodosAvaliacao.getName(), metodosAvaliacao);
        definitions.put(metodosAvaliacaoEn.getName(), metodosAvaliacaoEn);
        definitions.put(metodosEnsino.getName(), metodosEnsino);
        definitions.put(metodosEnsinoEn.getName(), metodosEnsinoEn);
        definitions.put(modoAprendizagem.getName(), modoAprendizagem);
        definitions.put(modoAvaliacao.getName(), modoAvaliacao);
        definitions.put(numberCreEur.getName(), numberCreEur);
        definitions.put(objetivosGerais.getName(), objetivosGerais);
        definitions.put(objetivosGeraisEn.getName(), objetivosGeraisEn);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(observacoesEn.getName(), observacoesEn);
        definitions.put(pagDiscipPub.getName(), pagDiscipPub);
        definitions.put(plandiscs.getName(), plandiscs);
        definitions.put(pubMobilidade.getName(), pubMobilidade);
        definitions.put(registerId.getName(), registerId);
        definitions.put(requisitosFrequencia.getName(), requisitosFrequencia);
        definitions.put(requisitosFrequenciaEn.getName(), requisitosFrequenciaEn);
        definitions.put(tableComponenteFormacao.getName(), tableComponenteFormacao);
        definitions.put(tableComponenteFormacaoId.getName(), tableComponenteFormacaoId);
        definitions.put(tableDepart.getName(), tableDepart);
        definitions.put(tableDepartId.getName(), tableDepartId);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        definitions.put(turmas.getName(), turmas);
        definitions.put(ucAnoLetivos.getName(), ucAnoLetivos);
        definitions.put(wfFormacaoAvancada.getName(), wfFormacaoAvancada);
        // The returned map holds one entry per static field, 50 in all. A property added to the
        // static block must also be put here, or it stays out of the map.
        return definitions;
    }

    static {
        // Each definition is built the same way: the constructor takes the bean class TableDiscip
        // and the property name, then the chained setters set the mandatory flag and the value
        // type. The whole chain is cast back to DataSetAttributeDefinition so it fits the field.
        // If that cast ever failed, the class would fail to initialize with an
        // ExceptionInInitializerError.
        activa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "activa")
            .setMandatory(false)
            .setType(String.class);
        bibliografia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "bibliografia")
            .setMandatory(false)
            .setType(String.class);
        bibliografiaEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "bibliografiaEn")
            .setMandatory(false)
            .setType(String.class);
        // codeDiscip is the only definition marked mandatory, and it is typed Long; the other 49
        // are all optional.
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        coerenciaConteudos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "coerenciaConteudos")
            .setMandatory(false)
            .setType(String.class);
        coerenciaConteudosEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "coerenciaConteudosEn")
            .setMandatory(false)
            .setType(String.class);
        coerenciaMetodologias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "coerenciaMetodologias")
            .setMandatory(false)
            .setType(String.class);
        coerenciaMetodologiasEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "coerenciaMetodologiasEn")
            .setMandatory(false)
            .setType(String.class);
        consultaProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "consultaProva")
            .setMandatory(false)
            .setType(String.class);
        conteudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "conteudo")
            .setMandatory(false)
            .setType(String.class);
        conteudoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "conteudoEn")
            .setMandatory(false)
            .setType(String.class);
        // dateAltPagDiscip is the only date-valued property, and it uses java.util.Date rather
        // than a java.time type.
        dateAltPagDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "dateAltPagDiscip")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descAbreviatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "descAbreviatura")
            .setMandatory(false)
            .setType(String.class);
        descDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "descDiscip")
            .setMandatory(false)
            .setType(String.class);
        // disopcaos, inscris, plandiscs, turmas and ucAnoLetivos are the five collection-valued
        // properties. They are typed only as the raw java.util.Set, so their definitions record no
        // element type.
        disopcaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "disopcaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        durInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "durInscricao")
            .setMandatory(false)
            .setType(String.class);
        duracaoDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "duracaoDef")
            .setMandatory(false)
            .setType(String.class);
        freqlectiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "freqlectiva")
            .setMandatory(false)
            .setType(String.class);
        idiomaEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "idiomaEnsino")
            .setMandatory(false)
            .setType(String.class);
        idiomaEnsinoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "idiomaEnsinoEn")
            .setMandatory(false)
            .setType(String.class);
        idiomaEnsinoIngles = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "idiomaEnsinoIngles")
            .setMandatory(false)
            .setType(String.class);
        inscricaoCriaFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "inscricaoCriaFa")
            .setMandatory(false)
            .setType(String.class);
        inscris = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "inscris")
            .setMandatory(false)
            .setType(java.util.Set.class);
        metodosAvaliacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "metodosAvaliacao")
            .setMandatory(false)
            .setType(String.class);
        metodosAvaliacaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "metodosAvaliacaoEn")
            .setMandatory(false)
            .setType(String.class);
        metodosEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "metodosEnsino")
            .setMandatory(false)
            .setType(String.class);
        metodosEnsinoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "metodosEnsinoEn")
            .setMandatory(false)
            .setType(String.class);
        modoAprendizagem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "modoAprendizagem")
            .setMandatory(false)
            .setType(String.class);
        // modoAvaliacao is typed Long, while modoAprendizagem and the metodos properties around it
        // are all String, so values for it are numbers rather than text.
        modoAvaliacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "modoAvaliacao")
            .setMandatory(false)
            .setType(Long.class);
        // numberCreEur is the only property typed BigDecimal, which holds decimal values without
        // binary floating-point rounding.
        numberCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "numberCreEur")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        objetivosGerais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "objetivosGerais")
            .setMandatory(false)
            .setType(String.class);
        objetivosGeraisEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "objetivosGeraisEn")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        observacoesEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "observacoesEn")
            .setMandatory(false)
            .setType(String.class);
        pagDiscipPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "pagDiscipPub")
            .setMandatory(false)
            .setType(String.class);
        plandiscs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "plandiscs")
            .setMandatory(false)
            .setType(java.util.Set.class);
        pubMobilidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "pubMobilidade")
            .setMandatory(false)
            .setType(String.class);
        // registerId is a Long like codeDiscip but is declared optional. Among the numeric
        // properties, only codeDiscip carries the mandatory flag.
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "registerId")
            .setMandatory(false)
            .setType(Long.class);
        requisitosFrequencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "requisitosFrequencia")
            .setMandatory(false)
            .setType(String.class);
        requisitosFrequenciaEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "requisitosFrequenciaEn")
            .setMandatory(false)
            .setType(String.class);
        // The three related-entity properties come in pairs. tableComponenteFormacao, tableDepart
        // and tableInstituic are typed as their entity classes, two of which live in the
        // pt.bratevex.alratro.model.data.alratro package rather than this one. Each matching
        // property ending in Id is typed Long.
        tableComponenteFormacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "tableComponenteFormacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.class);
        tableComponenteFormacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "tableComponenteFormacaoId")
            .setMandatory(false)
            .setType(Long.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "tableDepart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
        tableDepartId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "tableDepartId")
            .setMandatory(false)
            .setType(Long.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "tableInstituicId")
            .setMandatory(false)
            .setType(Long.class);
        turmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "turmas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        ucAnoLetivos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "ucAnoLetivos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // wfFormacaoAvancada is the last definition. The static block must assign every field
        // declared above, because an unassigned field stays null and makes createDefinitionsMap
        // throw a NullPointerException on its getName() call.
        wfFormacaoAvancada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDiscip.class, "wfFormacaoAvancada")
            .setMandatory(false)
            .setType(String.class);
    }
}
