/*
 * Describes the attributes of TableInstituic as DataSetAttributeDefinition objects held in static
 * fields. Each field starts null and is filled once by the static block at the end of the class,
 * which runs when the class is initialized. Each definition is built from TableInstituic.class and
 * an attribute name, then given a mandatory flag and a Java type. createDefinitionsMap then
 * gathers the same static objects into a map keyed by each definition's getName(). Every instance
 * therefore shares one set of definition objects, and the block that assigns the fields must cover
 * every field the map reads.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableInstituic}.
 */
public class TableInstituicFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by all instances and assigned only in the static block. There is no initializer on
     * the declaration, so a field the block does not assign stays null.
     */
    public static DataSetAttributeDefinition actExtraCurricularLazer;
    public static DataSetAttributeDefinition actExtraCurricularLazerEn;
    public static DataSetAttributeDefinition associacaoEstudantes;
    public static DataSetAttributeDefinition associacaoEstudantesEn;
    /**
     * One of four attributes typed java.util.Set; configInstituicaos, cursoInstituics and cursoses
     * are the others. Apart from cargo and codeInstituic, every remaining attribute is typed
     * String.
     */
    public static DataSetAttributeDefinition associacaoIfIses;
    public static DataSetAttributeDefinition bibliotecas;
    public static DataSetAttributeDefinition bibliotecasEn;
    /**
     * Typed with the Cargo class from the csp model package rather than a plain value type.
     */
    public static DataSetAttributeDefinition cargo;
    public static DataSetAttributeDefinition codeEstEnsino;
    /**
     * The only definition marked mandatory and the only one given a database schema and table.
     */
    public static DataSetAttributeDefinition codeInstituic;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition configInstituicaos;
    public static DataSetAttributeDefinition cursoInstituics;
    public static DataSetAttributeDefinition cursosLinguas;
    public static DataSetAttributeDefinition cursosLinguasEn;
    public static DataSetAttributeDefinition cursoses;
    public static DataSetAttributeDefinition descInstAbr;
    public static DataSetAttributeDefinition descInstituic;
    public static DataSetAttributeDefinition descMorada;
    public static DataSetAttributeDefinition descricaoGeral;
    public static DataSetAttributeDefinition descricaoGeralEn;
    public static DataSetAttributeDefinition estagios;
    public static DataSetAttributeDefinition estagiosEn;
    public static DataSetAttributeDefinition infoMobilidade;
    public static DataSetAttributeDefinition infoMobilidadeEn;
    public static DataSetAttributeDefinition necessidadesEduEspeciais;
    public static DataSetAttributeDefinition necessidadesEduEspeciaisEn;
    public static DataSetAttributeDefinition outrasInformacoes;
    public static DataSetAttributeDefinition outrasInformacoesEn;
    public static DataSetAttributeDefinition outrosEquipamentos;
    public static DataSetAttributeDefinition outrosEquipamentosEn;
    public static DataSetAttributeDefinition premiosBolsas;
    public static DataSetAttributeDefinition premiosBolsasEn;
    public static DataSetAttributeDefinition procedimentosAdmissao;
    public static DataSetAttributeDefinition procedimentosAdmissaoEn;
    public static DataSetAttributeDefinition procedimentosInscricao;
    public static DataSetAttributeDefinition procedimentosInscricaoEn;
    public static DataSetAttributeDefinition programasIntercambio;
    public static DataSetAttributeDefinition programasIntercambioEn;
    public static DataSetAttributeDefinition refeicoes;
    public static DataSetAttributeDefinition refeicoesEn;
    public static DataSetAttributeDefinition servicosDeApoio;
    public static DataSetAttributeDefinition servicosDeApoioEn;

    /**
     * Needs no setup of its own. The definitions it exposes live in static fields, and class
     * initialization fills those before any constructor can run.
     */
    public TableInstituicFieldAttributes() {
    }

    /**
     * Always returns null, so this table offers no attribute to act as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds the lookup from attribute name to definition by reading each static field's
     * getName(). All 43 fields are put in, so the map holds 43 entries when the names are
     * distinct. If two names collided, the later put would replace the earlier one. A field left
     * unassigned by the static block would throw NullPointerException at its getName() call.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call. Changing one returned map does not affect another, but
        // the definition objects inside are the shared static ones.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(actExtraCurricularLazer.getName(), actExtraCurricularLazer);
        definitions.put(actExtraCurricularLazerEn.getName(), actExtraCurricularLazerEn);
        definitions.put(associacaoEstudantes.getName(), associacaoEstudantes);
        definitions.put(associacaoEstudantesEn.getName(), associacaoEstudantesEn);
        definitions.put(associacaoIfIses.getName(), associacaoIfIses);
        definitions.put(bibliotecas.getName(), bibliotecas);
        definitions.put(bibliotecasEn.getName(), bibliotecasEn);
        definitions.put(cargo.getName(), cargo);
        definitions.put(codeEstEnsino.getName(), codeEstEnsino);
        definitions.put(codeInstituic.getName(), codeInstituic);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(configInstituicaos.getName(), configInstituicaos);
        definitions.put(cursoInstituics.getName(), cursoInstituics);
        definitions.put(cursosLinguas.getName(), cursosLinguas);
        definitions.put(cursosLinguasEn.getName(), cursosLinguasEn);
        definitions.put(cursoses.getName(), cursoses);
        definitions.put(descInstAbr.getName(), descInstAbr);
        definitions.put(descInstituic.getName(), descInstituic);
        definitions.put(descMorada.getName(), descMorada);
        definitions.put(descricaoGeral.getName(), descricaoGeral);
        definitions.put(descricaoGeralEn.getName(), descricaoGeralEn);
        definitions.put(estagios.getName(), estagios);
        definitions.put(estagiosEn.getName(), estagiosEn);
        definitions.put(infoMobilidade.getName(), infoMobilidade);
        definitions.put(infoMobilidadeEn.getName(), infoMobilidadeEn);
        definitions.put(necessidadesEduEspeciais.getName(), necessidadesEduEspeciais);
        definitions.put(necessidadesEduEspeciaisEn.getName(), necessidadesEduEspeciaisEn);
        definitions.put(outrasInformacoes.getName(), outrasInformacoes);
        definitions.put(outrasInformacoesEn.getName(), outrasInformacoesEn);
        definitions.put(outrosEquipamentos.getName(), outrosEquipamentos);
        definitions.put(outrosEquipamentosEn.getName(), outrosEquipamentosEn);
        definitions.put(premiosBolsas.getName(), premiosBolsas);
        definitions.put(premiosBolsasEn.getName(), premiosBolsasEn);
        definitions.put(procedimentosAdmissao.getName(), procedimentosAdmissao);
        definitions.put(procedimentosAdmissaoEn.getName(), procedimentosAdmissaoEn);
        definitions.put(procedimentosInscricao.getName(), procedimentosInscricao);
        definitions.put(procedimentosInscricaoEn.getName(), procedimentosInscricaoEn);
        definitions.put(programasIntercambio.getName(), programasIntercambio);
        definitions.put(programasIntercambioEn.getName(), programasIntercambioEn);
        definitions.put(refeicoes.getName(), refeicoes);
        definitions.put(refeicoesEn.getName(), refeicoesEn);
        definitions.put(servicosDeApoio.getName(), servicosDeApoio);
        definitions.put(servicosDeApoioEn.getName(), servicosDeApoioEn);
        // The entry order follows the field declarations. Adding an attribute needs three edits: a
        // field, a put here, and an assignment in the static block.
        return definitions;
    }

    static {
        // Each definition is built the same way: the owning bean class and the attribute name go
        // to the constructor, and setMandatory and setType are chained onto the new object. The
        // chained result is cast back to DataSetAttributeDefinition before being stored.
        actExtraCurricularLazer = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "actExtraCurricularLazer")
            .setMandatory(false)
            .setType(String.class);
        actExtraCurricularLazerEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "actExtraCurricularLazerEn")
            .setMandatory(false)
            .setType(String.class);
        associacaoEstudantes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "associacaoEstudantes")
            .setMandatory(false)
            .setType(String.class);
        associacaoEstudantesEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "associacaoEstudantesEn")
            .setMandatory(false)
            .setType(String.class);
        // The type recorded is the raw java.util.Set, so the element type of the collection is not
        // part of this definition.
        associacaoIfIses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "associacaoIfIses")
            .setMandatory(false)
            .setType(java.util.Set.class);
        bibliotecas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "bibliotecas")
            .setMandatory(false)
            .setType(String.class);
        bibliotecasEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "bibliotecasEn")
            .setMandatory(false)
            .setType(String.class);
        // The declared type is the Cargo entity class. Consumers of this definition therefore see
        // an object reference rather than a scalar column value.
        cargo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "cargo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Cargo.class);
        codeEstEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "codeEstEnsino")
            .setMandatory(false)
            .setType(String.class);
        // Unlike every other entry, this one carries schema ALRATRO and table T_TBINSTITUIC, and
        // it is the only one set mandatory (true). It is typed Long, not String.
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "codeInstituic")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBINSTITUIC")
            .setMandatory(true)
            .setType(Long.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        configInstituicaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "configInstituicaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        cursoInstituics = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "cursoInstituics")
            .setMandatory(false)
            .setType(java.util.Set.class);
        cursosLinguas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "cursosLinguas")
            .setMandatory(false)
            .setType(String.class);
        cursosLinguasEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "cursosLinguasEn")
            .setMandatory(false)
            .setType(String.class);
        // Set-typed like associacaoIfIses; the name is kept exactly as the bean attribute is
        // spelled.
        cursoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "cursoses")
            .setMandatory(false)
            .setType(java.util.Set.class);
        descInstAbr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "descInstAbr")
            .setMandatory(false)
            .setType(String.class);
        descInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "descInstituic")
            .setMandatory(false)
            .setType(String.class);
        descMorada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "descMorada")
            .setMandatory(false)
            .setType(String.class);
        descricaoGeral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "descricaoGeral")
            .setMandatory(false)
            .setType(String.class);
        descricaoGeralEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "descricaoGeralEn")
            .setMandatory(false)
            .setType(String.class);
        estagios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "estagios")
            .setMandatory(false)
            .setType(String.class);
        estagiosEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "estagiosEn")
            .setMandatory(false)
            .setType(String.class);
        infoMobilidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "infoMobilidade")
            .setMandatory(false)
            .setType(String.class);
        infoMobilidadeEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "infoMobilidadeEn")
            .setMandatory(false)
            .setType(String.class);
        necessidadesEduEspeciais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "necessidadesEduEspeciais")
            .setMandatory(false)
            .setType(String.class);
        necessidadesEduEspeciaisEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "necessidadesEduEspeciaisEn")
            .setMandatory(false)
            .setType(String.class);
        outrasInformacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "outrasInformacoes")
            .setMandatory(false)
            .setType(String.class);
        outrasInformacoesEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "outrasInformacoesEn")
            .setMandatory(false)
            .setType(String.class);
        outrosEquipamentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "outrosEquipamentos")
            .setMandatory(false)
            .setType(String.class);
        outrosEquipamentosEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "outrosEquipamentosEn")
            .setMandatory(false)
            .setType(String.class);
        premiosBolsas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "premiosBolsas")
            .setMandatory(false)
            .setType(String.class);
        premiosBolsasEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "premiosBolsasEn")
            .setMandatory(false)
            .setType(String.class);
        procedimentosAdmissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "procedimentosAdmissao")
            .setMandatory(false)
            .setType(String.class);
        procedimentosAdmissaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "procedimentosAdmissaoEn")
            .setMandatory(false)
            .setType(String.class);
        procedimentosInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "procedimentosInscricao")
            .setMandatory(false)
            .setType(String.class);
        procedimentosInscricaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "procedimentosInscricaoEn")
            .setMandatory(false)
            .setType(String.class);
        programasIntercambio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "programasIntercambio")
            .setMandatory(false)
            .setType(String.class);
        programasIntercambioEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "programasIntercambioEn")
            .setMandatory(false)
            .setType(String.class);
        refeicoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "refeicoes")
            .setMandatory(false)
            .setType(String.class);
        refeicoesEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "refeicoesEn")
            .setMandatory(false)
            .setType(String.class);
        // From here to the end, all remaining definitions are optional String attributes.
        servicosDeApoio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "servicosDeApoio")
            .setMandatory(false)
            .setType(String.class);
        // Keep this block and createDefinitionsMap in step. A field that the map reads but this
        // block never assigns stays null and makes building the map fail.
        servicosDeApoioEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstituic.class, "servicosDeApoioEn")
            .setMandatory(false)
            .setType(String.class);
    }
}
