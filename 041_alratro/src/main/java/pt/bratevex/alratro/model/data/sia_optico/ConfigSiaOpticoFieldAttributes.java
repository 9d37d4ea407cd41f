/*
 * Builds the attribute definitions for ConfigSiaOptico and hands them to the
 * AbstractBeanAttributesDefinition base as a map. A static initializer creates each
 * DataSetAttributeDefinition once, when the class is initialized, and stores it in a public static
 * field. Each one gets ConfigSiaOptico.class as its owner, a property name, a mandatory flag and a
 * Java type. createDefinitionsMap later reads all 113 of those fields and puts each one under the
 * key its getName() returns. Because the fields are static, every instance shares the same
 * definition objects; only id is marked mandatory, and the others are typed String, Date, Long or
 * TablePeriodolectivo.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigSiaOptico}.
 */
public class ConfigSiaOpticoFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Every field in this first run is public, static and non-final. Each holds null until the
     * static block at the end of the class runs and assigns it, once. Declaration order,
     * assignment order in that block and put order in createDefinitionsMap are the same for all
     * 113 fields. A field added or removed must therefore be changed in all three places, and a
     * field declared but never assigned would make its getName() call in createDefinitionsMap
     * throw NullPointerException.
     */
    public static DataSetAttributeDefinition modoEscTurmas;
    public static DataSetAttributeDefinition modoEscTurInsDef;
    /**
     * dataIniTurmas and dataFinTurmas get java.util.Date as their type in the static block, while
     * modoEscTurmas and modoEscTurInsDef above are String; the type is chosen entry by entry
     * there, not by where a field is declared.
     */
    public static DataSetAttributeDefinition dataIniTurmas;
    public static DataSetAttributeDefinition dataFinTurmas;
    public static DataSetAttributeDefinition modoDtVenc;
    /**
     * The static block mixes types in this stretch. dateVencEmolProp, dateVencEmol,
     * vencFixaPropDtLim and vencFixaEmolPropDtLim are Date; vencFixaEmolPropDias, vencPropDias and
     * vencEmolPropDias are Long; modoDtVenc just above is String. A sibling added here needs its
     * type picked deliberately rather than copied from the neighbouring entry.
     */
    public static DataSetAttributeDefinition dateVencEmolProp;
    public static DataSetAttributeDefinition dateVencEmol;
    public static DataSetAttributeDefinition vencFixaEmolPropDias;
    public static DataSetAttributeDefinition vencPropDias;
    public static DataSetAttributeDefinition vencFixaPropDtLim;
    public static DataSetAttributeDefinition vencEmolPropDias;
    public static DataSetAttributeDefinition vencFixaEmolPropDtLim;
    /**
     * From enviarEmailAlunosImportados through templateEmail, all six definitions are optional
     * Strings. The only properties their entries set are the mandatory flag and the type, so this
     * class puts no length, format or allowed-value limit on them.
     */
    public static DataSetAttributeDefinition enviarEmailAlunosImportados;
    public static DataSetAttributeDefinition assuntEmailAlunosImportados;
    public static DataSetAttributeDefinition templtEmailAlunosImportados;
    public static DataSetAttributeDefinition enviarEmail;
    public static DataSetAttributeDefinition enviaEmailMatInvalida;
    public static DataSetAttributeDefinition templateEmail;
    /**
     * impressaoAuto down to listaDocAtiva are also optional Strings, each built with the same two
     * chained setters and nothing more.
     */
    public static DataSetAttributeDefinition impressaoAuto;
    public static DataSetAttributeDefinition impressaoDupli;
    public static DataSetAttributeDefinition imprimirDocInsc;
    public static DataSetAttributeDefinition mostrarDocIns;
    public static DataSetAttributeDefinition gerarCc;
    public static DataSetAttributeDefinition gerarPropinas;
    public static DataSetAttributeDefinition calcPropSVald;
    public static DataSetAttributeDefinition recalcularModalidade;
    public static DataSetAttributeDefinition gerarFactura;
    public static DataSetAttributeDefinition gerarFactPrest;
    public static DataSetAttributeDefinition atribuirRefMb;
    public static DataSetAttributeDefinition imprimirRefMb;
    public static DataSetAttributeDefinition imprimirDuplicadoRefMb;
    public static DataSetAttributeDefinition intDocAtiva;
    public static DataSetAttributeDefinition ambitoIntDoc;
    public static DataSetAttributeDefinition listaDocAtiva;
    /**
     * The pm-prefixed definitions fall into two runs: pmCriarCc to pmAutoCxaComHist here, and
     * pmTipAluAtrb to pmDataVencXDias further down. All of them are String except pmDataVenc,
     * which is Date, and pmDataVencXDias, which is Long.
     */
    public static DataSetAttributeDefinition pmCriarCc;
    public static DataSetAttributeDefinition pmCalcProp;
    public static DataSetAttributeDefinition pmPermiteEscModalidade;
    public static DataSetAttributeDefinition pmFactProp;
    public static DataSetAttributeDefinition pmFactPrest;
    public static DataSetAttributeDefinition pmAtrbRefmb;
    public static DataSetAttributeDefinition pmAutoCxa;
    public static DataSetAttributeDefinition pmAutoCxaComHist;
    /**
     * ambitoEscTurmas through manterTurmasInativas, and exePrepMat after them, are optional
     * Strings.
     */
    public static DataSetAttributeDefinition ambitoEscTurmas;
    public static DataSetAttributeDefinition ambitoEscTurDef;
    public static DataSetAttributeDefinition impEscTurCompOrg;
    public static DataSetAttributeDefinition impEscTurCompDup;
    public static DataSetAttributeDefinition impEscTurPlanopag;
    public static DataSetAttributeDefinition impEscTurHorario;
    public static DataSetAttributeDefinition manterTurmasInativas;
    public static DataSetAttributeDefinition exePrepMat;
    /**
     * dateIniPrep and dateFimPrep are both Date-typed. This class does not relate them to each
     * other, so nothing here checks that one falls before the other.
     */
    public static DataSetAttributeDefinition dateIniPrep;
    public static DataSetAttributeDefinition dateFimPrep;
    public static DataSetAttributeDefinition pmTipAluAtrb;
    public static DataSetAttributeDefinition pmSitAluAtrb;
    public static DataSetAttributeDefinition pmMntTipAlu;
    public static DataSetAttributeDefinition pmManterAtivoHistorico;
    public static DataSetAttributeDefinition pmAlteracaoRegEstudo;
    public static DataSetAttributeDefinition pmAmbitoAltRegEstd;
    public static DataSetAttributeDefinition pmInscDiscip;
    /**
     * pmModoDtVenc, pmDataVenc and pmDataVencXDias are typed String, Date and Long, in that order.
     * These are the only pm-prefixed entries that are not String-typed apart from none, so code
     * reading the pm group cannot assume a single type.
     */
    public static DataSetAttributeDefinition pmModoDtVenc;
    public static DataSetAttributeDefinition pmDataVenc;
    public static DataSetAttributeDefinition pmDataVencXDias;
    public static DataSetAttributeDefinition disponFichaaluno;
    public static DataSetAttributeDefinition manuFichaaluno;
    public static DataSetAttributeDefinition tornarDefenitivas;
    public static DataSetAttributeDefinition ignPreInscriValidar;
    public static DataSetAttributeDefinition vldMatPorFingresso;
    public static DataSetAttributeDefinition rejeitarInscricoes;
    /**
     * alteracaoAcesso through ambitoAltAscur come in pairs, each an alteracao-prefixed entry
     * followed by an ambitoAlt-prefixed one, and all are optional Strings. Keeping each pair
     * adjacent in all three lists keeps the lists easy to compare side by side.
     */
    public static DataSetAttributeDefinition alteracaoAcesso;
    public static DataSetAttributeDefinition ambitoAltTacesso;
    public static DataSetAttributeDefinition alteracaoTurUni;
    public static DataSetAttributeDefinition ambitoAltTunica;
    public static DataSetAttributeDefinition alteracaoRegime;
    public static DataSetAttributeDefinition ambitoAltRegFreq;
    public static DataSetAttributeDefinition alteracaoRegEstudo;
    public static DataSetAttributeDefinition ambitoAltRegEstd;
    public static DataSetAttributeDefinition alteracaoPlano;
    public static DataSetAttributeDefinition ambitoAltPlano;
    public static DataSetAttributeDefinition alteracaoRamo;
    public static DataSetAttributeDefinition ambitoAltRamo;
    public static DataSetAttributeDefinition alteracaoTipoaluno;
    public static DataSetAttributeDefinition ambitoAltTipalu;
    public static DataSetAttributeDefinition alteracaoAscur;
    public static DataSetAttributeDefinition ambitoAltAscur;
    /**
     * atrb1TurDisp through actListaTurAutoriz close the first run and are all optional Strings.
     * The field atrbturdisadiantaluno is written all in lower case, and the name string given to
     * its definition matches it exactly.
     */
    public static DataSetAttributeDefinition atrb1TurDisp;
    public static DataSetAttributeDefinition baseAtribTurmas;
    public static DataSetAttributeDefinition atrbturdisadiantaluno;
    public static DataSetAttributeDefinition atrbTurDisAnoaluAluno;
    public static DataSetAttributeDefinition atrbTurDisAtras;
    public static DataSetAttributeDefinition dispTurGenericas;
    public static DataSetAttributeDefinition turmasGenericas;
    public static DataSetAttributeDefinition atrbTurDisAnoaluCurso;
    public static DataSetAttributeDefinition atrbTurDisAdiantCurso;
    public static DataSetAttributeDefinition turmaAcessoExclusiva;
    public static DataSetAttributeDefinition escolherTurmaAcesso;
    public static DataSetAttributeDefinition turmasAcesso;
    public static DataSetAttributeDefinition actListaTurAutoriz;

    /**
     * A second run of definitions starts after the blank line. Both the static block and
     * createDefinitionsMap handle it after the first run, in the same order as it is declared
     * here.
     */
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    /**
     * The credAuto definitions differ in type: credAutoArred is String, credAutoDataEquiv is Date,
     * and credAutoEpoca and credAutoOpcaoDtEquiv are Long.
     */
    public static DataSetAttributeDefinition credAutoArred;
    public static DataSetAttributeDefinition credAutoDataEquiv;
    public static DataSetAttributeDefinition credAutoEpoca;
    public static DataSetAttributeDefinition credAutoOpcaoDtEquiv;
    /**
     * dataFinal is declared before dataInicial, and both are Date-typed. As with the other pairs
     * of Date entries, no rule in this class ties one to the other.
     */
    public static DataSetAttributeDefinition dataFinal;
    public static DataSetAttributeDefinition dataInicial;
    public static DataSetAttributeDefinition diasAvisoIniInsc;
    public static DataSetAttributeDefinition execCredAuto;
    public static DataSetAttributeDefinition execCredAutoHistAnt;
    /**
     * id is the only definition in this class created with setMandatory(true), and its type is
     * Long. Every other entry, in both runs, is created with setMandatory(false).
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition periodosDisp;
    /**
     * tablePeriodolectivo is the only definition whose type is not String, Date or Long. It is
     * given the TablePeriodolectivo class from the cse package, written with its fully qualified
     * name because that class is not imported.
     */
    public static DataSetAttributeDefinition tablePeriodolectivo;
    /**
     * tableTipinsId and tableTipinsInstanceFromId are both optional and Long-typed.
     */
    public static DataSetAttributeDefinition tableTipinsId;
    public static DataSetAttributeDefinition tableTipinsInstanceFromId;

    /**
     * The constructor does no work of its own. The definition objects are static, so constructing
     * several instances reuses the same objects instead of rebuilding them.
     */
    public ConfigSiaOpticoFieldAttributes() {
    }

    /**
     * Returns null on every call. A caller that would use the result as a property name gets no
     * name back and has to handle null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Depends on the static block having run. Java initializes a class, and so runs that block,
     * before an instance created from outside the class can exist. The fields read here are
     * therefore already assigned, even though the static block appears later in the source.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, so two calls give distinct maps that hold the same
        // shared definition objects; adding to or removing from one returned map does not affect
        // another.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Worked case: the static block built modoEscTurmas with owner ConfigSiaOptico.class, name
        // "modoEscTurmas", mandatory false and type String. This line asks that object for its
        // name and stores the object under whatever getName() returns. Each following line does
        // the same for one field, 113 puts in all, in declaration order.
        definitions.put(modoEscTurmas.getName(), modoEscTurmas);
        definitions.put(modoEscTurInsDef.getName(), modoEscTurInsDef);
        definitions.put(dataIniTurmas.getName(), dataIniTurmas);
        definitions.put(dataFinTurmas.getName(), dataFinTurmas);
        definitions.put(modoDtVenc.getName(), modoDtVenc);
        definitions.put(dateVencEmolProp.getName(), dateVencEmolProp);
        definitions.put(dateVencEmol.getName(), dateVencEmol);
        definitions.put(vencFixaEmolPropDias.getName(), vencFixaEmolPropDias);
        definitions.put(vencPropDias.getName(), vencPropDias);
        definitions.put(vencFixaPropDtLim.getName(), vencFixaPropDtLim);
        definitions.put(vencEmolPropDias.getName(), vencEmolPropDias);
        definitions.put(vencFixaEmolPropDtLim.getName(), vencFixaEmolPropDtLim);
        definitions.put(enviarEmailAlunosImportados.getName(), enviarEmailAlunosImportados);
        definitions.put(assuntEmailAlunosImportados.getName(), assuntEmailAlunosImportados);
        definitions.put(templtEmailAlunosImportados.getName(), templtEmailAlunosImportados);
        definitions.put(enviarEmail.getName(), enviarEmail);
        definitions.put(enviaEmailMatInvalida.getName(), enviaEmailMatInvalida);
        definitions.put(templateEmail.getName(), templateEmail);
        definitions.put(impressaoAuto.getName(), impressaoAuto);
        definitions.put(impressaoDupli.getName(), impressaoDupli);
        definitions.put(imprimirDocInsc.getName(), imprimirDocInsc);
        definitions.put(mostrarDocIns.getName(), mostrarDocIns);
        // gerarCc through listaDocAtiva are registered next, in the same order as their
        // declarations and their entries in the static block, so the three lists can be checked
        // against each other line by line.
        definitions.put(gerarCc.getName(), gerarCc);
        definitions.put(gerarPropinas.getName(), gerarPropinas);
        definitions.put(calcPropSVald.getName(), calcPropSVald);
        definitions.put(recalcularModalidade.getName(), recalcularModalidade);
        definitions.put(gerarFactura.getName(), gerarFactura);
        definitions.put(gerarFactPrest.getName(), gerarFactPrest);
        definitions.put(atribuirRefMb.getName(), atribuirRefMb);
        definitions.put(imprimirRefMb.getName(), imprimirRefMb);
        definitions.put(imprimirDuplicadoRefMb.getName(), imprimirDuplicadoRefMb);
        definitions.put(intDocAtiva.getName(), intDocAtiva);
        definitions.put(ambitoIntDoc.getName(), ambitoIntDoc);
        definitions.put(listaDocAtiva.getName(), listaDocAtiva);
        definitions.put(pmCriarCc.getName(), pmCriarCc);
        definitions.put(pmCalcProp.getName(), pmCalcProp);
        definitions.put(pmPermiteEscModalidade.getName(), pmPermiteEscModalidade);
        definitions.put(pmFactProp.getName(), pmFactProp);
        definitions.put(pmFactPrest.getName(), pmFactPrest);
        definitions.put(pmAtrbRefmb.getName(), pmAtrbRefmb);
        definitions.put(pmAutoCxa.getName(), pmAutoCxa);
        definitions.put(pmAutoCxaComHist.getName(), pmAutoCxaComHist);
        definitions.put(ambitoEscTurmas.getName(), ambitoEscTurmas);
        definitions.put(ambitoEscTurDef.getName(), ambitoEscTurDef);
        definitions.put(impEscTurCompOrg.getName(), impEscTurCompOrg);
        definitions.put(impEscTurCompDup.getName(), impEscTurCompDup);
        definitions.put(impEscTurPlanopag.getName(), impEscTurPlanopag);
        definitions.put(impEscTurHorario.getName(), impEscTurHorario);
        definitions.put(manterTurmasInativas.getName(), manterTurmasInativas);
        definitions.put(exePrepMat.getName(), exePrepMat);
        definitions.put(dateIniPrep.getName(), dateIniPrep);
        definitions.put(dateFimPrep.getName(), dateFimPrep);
        // The second pm-prefixed run, pmTipAluAtrb to pmDataVencXDias, is registered here. This is
        // the stretch where the map gets its only pm-prefixed Date and Long entries.
        definitions.put(pmTipAluAtrb.getName(), pmTipAluAtrb);
        definitions.put(pmSitAluAtrb.getName(), pmSitAluAtrb);
        definitions.put(pmMntTipAlu.getName(), pmMntTipAlu);
        definitions.put(pmManterAtivoHistorico.getName(), pmManterAtivoHistorico);
        definitions.put(pmAlteracaoRegEstudo.getName(), pmAlteracaoRegEstudo);
        definitions.put(pmAmbitoAltRegEstd.getName(), pmAmbitoAltRegEstd);
        definitions.put(pmInscDiscip.getName(), pmInscDiscip);
        definitions.put(pmModoDtVenc.getName(), pmModoDtVenc);
        definitions.put(pmDataVenc.getName(), pmDataVenc);
        definitions.put(pmDataVencXDias.getName(), pmDataVencXDias);
        definitions.put(disponFichaaluno.getName(), disponFichaaluno);
        definitions.put(manuFichaaluno.getName(), manuFichaaluno);
        definitions.put(tornarDefenitivas.getName(), tornarDefenitivas);
        definitions.put(ignPreInscriValidar.getName(), ignPreInscriValidar);
        definitions.put(vldMatPorFingresso.getName(), vldMatPorFingresso);
        definitions.put(rejeitarInscricoes.getName(), rejeitarInscricoes);
        definitions.put(alteracaoAcesso.getName(), alteracaoAcesso);
        definitions.put(ambitoAltTacesso.getName(), ambitoAltTacesso);
        definitions.put(alteracaoTurUni.getName(), alteracaoTurUni);
        definitions.put(ambitoAltTunica.getName(), ambitoAltTunica);
        definitions.put(alteracaoRegime.getName(), alteracaoRegime);
        definitions.put(ambitoAltRegFreq.getName(), ambitoAltRegFreq);
        definitions.put(alteracaoRegEstudo.getName(), alteracaoRegEstudo);
        definitions.put(ambitoAltRegEstd.getName(), ambitoAltRegEstd);
        definitions.put(alteracaoPlano.getName(), alteracaoPlano);
        definitions.put(ambitoAltPlano.getName(), ambitoAltPlano);
        definitions.put(alteracaoRamo.getName(), alteracaoRamo);
        definitions.put(ambitoAltRamo.getName(), ambitoAltRamo);
        definitions.put(alteracaoTipoaluno.getName(), alteracaoTipoaluno);
        definitions.put(ambitoAltTipalu.getName(), ambitoAltTipalu);
        definitions.put(alteracaoAscur.getName(), alteracaoAscur);
        definitions.put(ambitoAltAscur.getName(), ambitoAltAscur);
        definitions.put(atrb1TurDisp.getName(), atrb1TurDisp);
        definitions.put(baseAtribTurmas.getName(), baseAtribTurmas);
        definitions.put(atrbturdisadiantaluno.getName(), atrbturdisadiantaluno);
        definitions.put(atrbTurDisAnoaluAluno.getName(), atrbTurDisAnoaluAluno);
        definitions.put(atrbTurDisAtras.getName(), atrbTurDisAtras);
        definitions.put(dispTurGenericas.getName(), dispTurGenericas);
        definitions.put(turmasGenericas.getName(), turmasGenericas);
        definitions.put(atrbTurDisAnoaluCurso.getName(), atrbTurDisAnoaluCurso);
        definitions.put(atrbTurDisAdiantCurso.getName(), atrbTurDisAdiantCurso);
        definitions.put(turmaAcessoExclusiva.getName(), turmaAcessoExclusiva);
        definitions.put(escolherTurmaAcesso.getName(), escolherTurmaAcesso);
        definitions.put(turmasAcesso.getName(), turmasAcesso);
        definitions.put(actListaTurAutoriz.getName(), actListaTurAutoriz);
        // From here on, the second run of fields, ativo to tableTipinsInstanceFromId, is
        // registered in the same order as it is declared.
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(credAutoArred.getName(), credAutoArred);
        definitions.put(credAutoDataEquiv.getName(), credAutoDataEquiv);
        definitions.put(credAutoEpoca.getName(), credAutoEpoca);
        definitions.put(credAutoOpcaoDtEquiv.getName(), credAutoOpcaoDtEquiv);
        definitions.put(dataFinal.getName(), dataFinal);
        definitions.put(dataInicial.getName(), dataInicial);
        definitions.put(diasAvisoIniInsc.getName(), diasAvisoIniInsc);
        definitions.put(execCredAuto.getName(), execCredAuto);
        definitions.put(execCredAutoHistAnt.getName(), execCredAutoHistAnt);
        // id, the one mandatory definition, goes into the map like any other entry. The map keeps
        // no separate record of which entries are mandatory beyond the flag each definition object
        // holds.
        definitions.put(id.getName(), id);
        definitions.put(periodosDisp.getName(), periodosDisp);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tableTipinsId.getName(), tableTipinsId);
        // This is the last of the 113 puts. A new field needs its own put added to this list, or
        // it will exist as a static field but be absent from the returned map.
        definitions.put(tableTipinsInstanceFromId.getName(), tableTipinsInstanceFromId);
        // The map is declared with AttributeDefinition values and filled with
        // DataSetAttributeDefinition objects, which compiles only because
        // DataSetAttributeDefinition is assignable to AttributeDefinition.
        return definitions;
    }

    static {
        // Each entry creates a definition for ConfigSiaOptico.class under a name, then chains
        // setMandatory and setType. The cast stores the chain's result in the field's declared
        // type, and at run time it succeeds only if the chain returns a
        // DataSetAttributeDefinition. A ClassCastException, or any other exception thrown here,
        // aborts class initialization, and Java then reports the class as unusable to every later
        // use.
        modoEscTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "modoEscTurmas")
            .setMandatory(false)
            .setType(String.class);
        // In every entry the name string matches its field name exactly. Renaming a field without
        // changing its string, or the reverse, makes the two disagree.
        modoEscTurInsDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "modoEscTurInsDef")
            .setMandatory(false)
            .setType(String.class);
        // java.util.Date is written in full because the imports do not include it; the same holds
        // for every Date-typed entry below.
        dataIniTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataIniTurmas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataFinTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataFinTurmas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        modoDtVenc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "modoDtVenc")
            .setMandatory(false)
            .setType(String.class);
        dateVencEmolProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dateVencEmolProp")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateVencEmol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dateVencEmol")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Numeric entries use the boxed Long.class rather than the primitive long.class, so the
        // type recorded for them is the wrapper class.
        vencFixaEmolPropDias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "vencFixaEmolPropDias")
            .setMandatory(false)
            .setType(Long.class);
        vencPropDias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "vencPropDias")
            .setMandatory(false)
            .setType(Long.class);
        vencFixaPropDtLim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "vencFixaPropDtLim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        vencEmolPropDias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "vencEmolPropDias")
            .setMandatory(false)
            .setType(Long.class);
        vencFixaEmolPropDtLim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "vencFixaEmolPropDtLim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // The e-mail-related entries from here to templateEmail all pass String.class and false,
        // matching their declarations above.
        enviarEmailAlunosImportados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "enviarEmailAlunosImportados")
            .setMandatory(false)
            .setType(String.class);
        assuntEmailAlunosImportados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "assuntEmailAlunosImportados")
            .setMandatory(false)
            .setType(String.class);
        templtEmailAlunosImportados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "templtEmailAlunosImportados")
            .setMandatory(false)
            .setType(String.class);
        enviarEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "enviarEmail")
            .setMandatory(false)
            .setType(String.class);
        enviaEmailMatInvalida = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "enviaEmailMatInvalida")
            .setMandatory(false)
            .setType(String.class);
        templateEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "templateEmail")
            .setMandatory(false)
            .setType(String.class);
        impressaoAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "impressaoAuto")
            .setMandatory(false)
            .setType(String.class);
        impressaoDupli = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "impressaoDupli")
            .setMandatory(false)
            .setType(String.class);
        imprimirDocInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "imprimirDocInsc")
            .setMandatory(false)
            .setType(String.class);
        mostrarDocIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "mostrarDocIns")
            .setMandatory(false)
            .setType(String.class);
        gerarCc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "gerarCc")
            .setMandatory(false)
            .setType(String.class);
        gerarPropinas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "gerarPropinas")
            .setMandatory(false)
            .setType(String.class);
        calcPropSVald = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "calcPropSVald")
            .setMandatory(false)
            .setType(String.class);
        recalcularModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "recalcularModalidade")
            .setMandatory(false)
            .setType(String.class);
        gerarFactura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "gerarFactura")
            .setMandatory(false)
            .setType(String.class);
        gerarFactPrest = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "gerarFactPrest")
            .setMandatory(false)
            .setType(String.class);
        atribuirRefMb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atribuirRefMb")
            .setMandatory(false)
            .setType(String.class);
        imprimirRefMb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "imprimirRefMb")
            .setMandatory(false)
            .setType(String.class);
        imprimirDuplicadoRefMb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "imprimirDuplicadoRefMb")
            .setMandatory(false)
            .setType(String.class);
        intDocAtiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "intDocAtiva")
            .setMandatory(false)
            .setType(String.class);
        ambitoIntDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoIntDoc")
            .setMandatory(false)
            .setType(String.class);
        listaDocAtiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "listaDocAtiva")
            .setMandatory(false)
            .setType(String.class);
        // pmCriarCc to pmAutoCxaComHist are all optional Strings; the pm-prefixed entries with
        // other types appear later in this block.
        pmCriarCc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmCriarCc")
            .setMandatory(false)
            .setType(String.class);
        pmCalcProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmCalcProp")
            .setMandatory(false)
            .setType(String.class);
        pmPermiteEscModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmPermiteEscModalidade")
            .setMandatory(false)
            .setType(String.class);
        pmFactProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmFactProp")
            .setMandatory(false)
            .setType(String.class);
        pmFactPrest = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmFactPrest")
            .setMandatory(false)
            .setType(String.class);
        pmAtrbRefmb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmAtrbRefmb")
            .setMandatory(false)
            .setType(String.class);
        pmAutoCxa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmAutoCxa")
            .setMandatory(false)
            .setType(String.class);
        pmAutoCxaComHist = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmAutoCxaComHist")
            .setMandatory(false)
            .setType(String.class);
        ambitoEscTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoEscTurmas")
            .setMandatory(false)
            .setType(String.class);
        ambitoEscTurDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoEscTurDef")
            .setMandatory(false)
            .setType(String.class);
        impEscTurCompOrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "impEscTurCompOrg")
            .setMandatory(false)
            .setType(String.class);
        impEscTurCompDup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "impEscTurCompDup")
            .setMandatory(false)
            .setType(String.class);
        impEscTurPlanopag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "impEscTurPlanopag")
            .setMandatory(false)
            .setType(String.class);
        impEscTurHorario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "impEscTurHorario")
            .setMandatory(false)
            .setType(String.class);
        manterTurmasInativas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "manterTurmasInativas")
            .setMandatory(false)
            .setType(String.class);
        exePrepMat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "exePrepMat")
            .setMandatory(false)
            .setType(String.class);
        // dateIniPrep and dateFimPrep are the two Date entries in a run that is otherwise
        // String-typed.
        dateIniPrep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dateIniPrep")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimPrep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dateFimPrep")
            .setMandatory(false)
            .setType(java.util.Date.class);
        pmTipAluAtrb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmTipAluAtrb")
            .setMandatory(false)
            .setType(String.class);
        pmSitAluAtrb = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmSitAluAtrb")
            .setMandatory(false)
            .setType(String.class);
        pmMntTipAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmMntTipAlu")
            .setMandatory(false)
            .setType(String.class);
        pmManterAtivoHistorico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmManterAtivoHistorico")
            .setMandatory(false)
            .setType(String.class);
        pmAlteracaoRegEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmAlteracaoRegEstudo")
            .setMandatory(false)
            .setType(String.class);
        pmAmbitoAltRegEstd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmAmbitoAltRegEstd")
            .setMandatory(false)
            .setType(String.class);
        pmInscDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmInscDiscip")
            .setMandatory(false)
            .setType(String.class);
        pmModoDtVenc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmModoDtVenc")
            .setMandatory(false)
            .setType(String.class);
        // pmDataVenc is Date and pmDataVencXDias, next, is Long; these are the only pm-prefixed
        // entries that do not pass String.class.
        pmDataVenc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmDataVenc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        pmDataVencXDias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "pmDataVencXDias")
            .setMandatory(false)
            .setType(Long.class);
        disponFichaaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "disponFichaaluno")
            .setMandatory(false)
            .setType(String.class);
        manuFichaaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "manuFichaaluno")
            .setMandatory(false)
            .setType(String.class);
        tornarDefenitivas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tornarDefenitivas")
            .setMandatory(false)
            .setType(String.class);
        ignPreInscriValidar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ignPreInscriValidar")
            .setMandatory(false)
            .setType(String.class);
        vldMatPorFingresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "vldMatPorFingresso")
            .setMandatory(false)
            .setType(String.class);
        rejeitarInscricoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "rejeitarInscricoes")
            .setMandatory(false)
            .setType(String.class);
        // Each alteracao-prefixed entry is followed here by its ambitoAlt-prefixed partner, the
        // same pairing used in the declarations and the puts.
        alteracaoAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoAcesso")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltTacesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltTacesso")
            .setMandatory(false)
            .setType(String.class);
        alteracaoTurUni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoTurUni")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltTunica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltTunica")
            .setMandatory(false)
            .setType(String.class);
        alteracaoRegime = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoRegime")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltRegFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltRegFreq")
            .setMandatory(false)
            .setType(String.class);
        alteracaoRegEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoRegEstudo")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltRegEstd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltRegEstd")
            .setMandatory(false)
            .setType(String.class);
        alteracaoPlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoPlano")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltPlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltPlano")
            .setMandatory(false)
            .setType(String.class);
        alteracaoRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoRamo")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltRamo")
            .setMandatory(false)
            .setType(String.class);
        alteracaoTipoaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoTipoaluno")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltTipalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltTipalu")
            .setMandatory(false)
            .setType(String.class);
        alteracaoAscur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "alteracaoAscur")
            .setMandatory(false)
            .setType(String.class);
        ambitoAltAscur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ambitoAltAscur")
            .setMandatory(false)
            .setType(String.class);
        atrb1TurDisp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atrb1TurDisp")
            .setMandatory(false)
            .setType(String.class);
        baseAtribTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "baseAtribTurmas")
            .setMandatory(false)
            .setType(String.class);
        atrbturdisadiantaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atrbturdisadiantaluno")
            .setMandatory(false)
            .setType(String.class);
        atrbTurDisAnoaluAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atrbTurDisAnoaluAluno")
            .setMandatory(false)
            .setType(String.class);
        atrbTurDisAtras = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atrbTurDisAtras")
            .setMandatory(false)
            .setType(String.class);
        dispTurGenericas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dispTurGenericas")
            .setMandatory(false)
            .setType(String.class);
        turmasGenericas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "turmasGenericas")
            .setMandatory(false)
            .setType(String.class);
        atrbTurDisAnoaluCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atrbTurDisAnoaluCurso")
            .setMandatory(false)
            .setType(String.class);
        atrbTurDisAdiantCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "atrbTurDisAdiantCurso")
            .setMandatory(false)
            .setType(String.class);
        turmaAcessoExclusiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "turmaAcessoExclusiva")
            .setMandatory(false)
            .setType(String.class);
        escolherTurmaAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "escolherTurmaAcesso")
            .setMandatory(false)
            .setType(String.class);
        turmasAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "turmasAcesso")
            .setMandatory(false)
            .setType(String.class);
        actListaTurAutoriz = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "actListaTurAutoriz")
            .setMandatory(false)
            .setType(String.class);
        // ativo begins the second run in this block, in the same place it holds among the
        // declarations and the puts.
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        credAutoArred = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoArred")
            .setMandatory(false)
            .setType(String.class);
        // credAutoDataEquiv is the only Date entry among the credAuto group; credAutoEpoca and
        // credAutoOpcaoDtEquiv, next, are Long.
        credAutoDataEquiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoDataEquiv")
            .setMandatory(false)
            .setType(java.util.Date.class);
        credAutoEpoca = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoEpoca")
            .setMandatory(false)
            .setType(Long.class);
        credAutoOpcaoDtEquiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoOpcaoDtEquiv")
            .setMandatory(false)
            .setType(Long.class);
        // dataFinal and dataInicial are both built as optional Dates, in the same order as they
        // are declared.
        dataFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataFinal")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataInicial")
            .setMandatory(false)
            .setType(java.util.Date.class);
        diasAvisoIniInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "diasAvisoIniInsc")
            .setMandatory(false)
            .setType(String.class);
        execCredAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "execCredAuto")
            .setMandatory(false)
            .setType(String.class);
        execCredAutoHistAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "execCredAutoHistAnt")
            .setMandatory(false)
            .setType(String.class);
        // setMandatory(true) appears only in this entry. Changing it, or marking another entry
        // mandatory, changes which definition objects carry the required flag.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        periodosDisp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "periodosDisp")
            .setMandatory(false)
            .setType(String.class);
        // The type here is an entity class, not a scalar, so this is the one definition whose
        // values are TablePeriodolectivo objects rather than Strings, Dates or Longs.
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tableTipinsId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tableTipinsId")
            .setMandatory(false)
            .setType(Long.class);
        // This is the last assignment. Once this block completes without an exception, all 113
        // static fields are non-null and createDefinitionsMap can read each of them.
        tableTipinsInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tableTipinsInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
