/*
 * Describes each attribute of the Pautas bean as a DataSetAttributeDefinition that records its
 * name, whether it is mandatory and its Java type. The static block at the end of the class builds
 * every definition once, when the class is loaded. createDefinitionsMap, which overrides
 * AbstractBeanAttributesDefinition, then gathers those shared objects into one map keyed by each
 * definition's name. The map reads the static fields, so it depends on the static block having run
 * first. Java ensures this before the class can be instantiated. getDescriptionField returns null,
 * so no attribute is named as the description of a Pautas.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Pautas}.
 */
public class PautasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field holds the definition of the Pautas attribute with the same name. Because the
     * fields are static, every instance and every caller shares the same 33 objects, and they stay
     * null until the static block below assigns them.
     */
    public static DataSetAttributeDefinition alertaNovosAlunos;
    public static DataSetAttributeDefinition codeAutoIncluir;
    public static DataSetAttributeDefinition codeLocal;
    public static DataSetAttributeDefinition codeMostraMelhorias;
    public static DataSetAttributeDefinition codePauta;
    public static DataSetAttributeDefinition codeStaEpo;
    public static DataSetAttributeDefinition codeTurma;
    /**
     * Relation attributes such as cursos are typed with the related bean class rather than a key
     * type, so a value for them is a whole Cursos bean.
     */
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition dataConsulta;
    public static DataSetAttributeDefinition dateAvalia;
    public static DataSetAttributeDefinition dateExpiracao;
    public static DataSetAttributeDefinition dateLancNotas;
    /**
     * Four attributes point to the same Funcionarios bean type, each reaching it through a
     * different link, so the type alone does not tell them apart; only the name does.
     */
    public static DataSetAttributeDefinition funcionariosByCdDocente;
    public static DataSetAttributeDefinition funcionariosByCdFuncCriou;
    public static DataSetAttributeDefinition funcionariosByCdFuncExport;
    public static DataSetAttributeDefinition funcionariosByCdFuncLanca;
    /**
     * Both consultation hours are typed Long in the static block, not Date, unlike dataConsulta,
     * so they carry a number rather than a timestamp.
     */
    public static DataSetAttributeDefinition horaFinalConsulta;
    public static DataSetAttributeDefinition horaInicioConsulta;
    public static DataSetAttributeDefinition idDocumento;
    public static DataSetAttributeDefinition lancAnonimo;
    public static DataSetAttributeDefinition obsPauta;
    public static DataSetAttributeDefinition sala;
    /**
     * The table* attributes reference beans from three packages (cse, alratro and lnd); the exact
     * class each one expects is fixed in the static block.
     */
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tableSitPauta;
    public static DataSetAttributeDefinition temAssinaturaInstitucional;
    public static DataSetAttributeDefinition temAssinaturaPessoal;
    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition userDisponib;
    public static DataSetAttributeDefinition userExportCse;

    /**
     * Keeps no state of its own; everything the instance exposes comes from the static fields.
     */
    public PautasFieldAttributes() {
    }

    /**
     * Static, so it can be called without an instance; it returns null for every caller.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built fresh on each call, so changing the returned map does not alter any map returned
        // earlier or later.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName() rather than from literals, so a key always
        // follows the definition itself. If two definitions reported the same name, the later put
        // would replace the earlier one and the map would hold fewer than 33 entries.
        definitions.put(alertaNovosAlunos.getName(), alertaNovosAlunos);
        definitions.put(codeAutoIncluir.getName(), codeAutoIncluir);
        definitions.put(codeLocal.getName(), codeLocal);
        definitions.put(codeMostraMelhorias.getName(), codeMostraMelhorias);
        definitions.put(codePauta.getName(), codePauta);
        definitions.put(codeStaEpo.getName(), codeStaEpo);
        definitions.put(codeTurma.getName(), codeTurma);
        definitions.put(cursos.getName(), cursos);
        definitions.put(dataConsulta.getName(), dataConsulta);
        definitions.put(dateAvalia.getName(), dateAvalia);
        definitions.put(dateExpiracao.getName(), dateExpiracao);
        definitions.put(dateLancNotas.getName(), dateLancNotas);
        definitions.put(funcionariosByCdDocente.getName(), funcionariosByCdDocente);
        definitions.put(funcionariosByCdFuncCriou.getName(), funcionariosByCdFuncCriou);
        definitions.put(funcionariosByCdFuncExport.getName(), funcionariosByCdFuncExport);
        definitions.put(funcionariosByCdFuncLanca.getName(), funcionariosByCdFuncLanca);
        definitions.put(horaFinalConsulta.getName(), horaFinalConsulta);
        definitions.put(horaInicioConsulta.getName(), horaInicioConsulta);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(lancAnonimo.getName(), lancAnonimo);
        definitions.put(obsPauta.getName(), obsPauta);
        definitions.put(sala.getName(), sala);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tableSitPauta.getName(), tableSitPauta);
        definitions.put(temAssinaturaInstitucional.getName(), temAssinaturaInstitucional);
        definitions.put(temAssinaturaPessoal.getName(), temAssinaturaPessoal);
        definitions.put(tipo.getName(), tipo);
        definitions.put(userDisponib.getName(), userDisponib);
        definitions.put(userExportCse.getName(), userExportCse);
        // The map holds one entry per static field, 33 in all, provided every name is distinct.
        return definitions;
    }

    static {
        // Every definition follows the same chain: it is created from Pautas.class and the
        // attribute name, then marked optional and given a type, and whatever the chain returns is
        // cast and stored. All 33 definitions set mandatory to false, so none is required.
        alertaNovosAlunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "alertaNovosAlunos")
            .setMandatory(false)
            .setType(String.class);
        // Numeric codes such as codeAutoIncluir are typed Long, so a value for this attribute is a
        // Long and not an Integer or a String.
        codeAutoIncluir = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "codeAutoIncluir")
            .setMandatory(false)
            .setType(Long.class);
        codeLocal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "codeLocal")
            .setMandatory(false)
            .setType(String.class);
        codeMostraMelhorias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "codeMostraMelhorias")
            .setMandatory(false)
            .setType(Long.class);
        codePauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "codePauta")
            .setMandatory(false)
            .setType(Long.class);
        codeStaEpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "codeStaEpo")
            .setMandatory(false)
            .setType(Long.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "codeTurma")
            .setMandatory(false)
            .setType(String.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        // Each of the four date attributes uses java.util.Date.
        dataConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "dataConsulta")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "dateAvalia")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateExpiracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "dateExpiracao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateLancNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "dateLancNotas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionariosByCdDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "funcionariosByCdDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByCdFuncCriou = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "funcionariosByCdFuncCriou")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByCdFuncExport = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "funcionariosByCdFuncExport")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByCdFuncLanca = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "funcionariosByCdFuncLanca")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // Hours are numbers here, matching horaInicioConsulta just below.
        horaFinalConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "horaFinalConsulta")
            .setMandatory(false)
            .setType(Long.class);
        horaInicioConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "horaInicioConsulta")
            .setMandatory(false)
            .setType(Long.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "idDocumento")
            .setMandatory(false)
            .setType(String.class);
        lancAnonimo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "lancAnonimo")
            .setMandatory(false)
            .setType(String.class);
        obsPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "obsPauta")
            .setMandatory(false)
            .setType(String.class);
        sala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "sala")
            .setMandatory(false)
            .setType(String.class);
        // Typed with the cse TableDiscip bean, so a value is a linked bean rather than a code.
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        // TableSitPauta is the one table type in this file taken from the same lnd package as
        // Pautas.
        tableSitPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tableSitPauta")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.lnd.TableSitPauta.class);
        // Both signature flags are typed String, not Boolean, so their values are text.
        temAssinaturaInstitucional = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "temAssinaturaInstitucional")
            .setMandatory(false)
            .setType(String.class);
        temAssinaturaPessoal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "temAssinaturaPessoal")
            .setMandatory(false)
            .setType(String.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        userDisponib = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "userDisponib")
            .setMandatory(false)
            .setType(String.class);
        userExportCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Pautas.class, "userExportCse")
            .setMandatory(false)
            .setType(String.class);
    }
}
