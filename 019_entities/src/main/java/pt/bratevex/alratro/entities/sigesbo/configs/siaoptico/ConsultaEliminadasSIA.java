/*
 * Serves five AJAX grids, each listing the backup rows of one backup table whose dataProc falls on
 * a single day picked by the user. Each handler reads its own Date parameter and returns null
 * while that date is unset. Otherwise it builds a dataset grid with every entity field and a
 * dataProc BETWEEN filter running from that date to one day later. It then adds an
 * AnoLectivoCalcField column and SQL expression columns that the database computes from code
 * fields. The handlers share no state beyond the injected parameters, so they can be called in any
 * order.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.util.Date;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.PeriodoLectivoCalcField;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptBk;
import pt.bratevex.alratro.model.data.sia_optico.PreHistTunicaOrdBk;
import pt.bratevex.alratro.model.data.sia_optico.PreHistTurUnicaBk;
import pt.bratevex.alratro.model.data.sia_optico.PreHistalunBk;
import pt.bratevex.alratro.model.data.sia_optico.PreInscriBk;
import pt.bratevex.utils.common.DateUtils;

@StageDefinition(name = "SIA Config - Consulta Pré-Inscrições Eliminadas", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/Geral/Consultar backup de validação")
@View(target = "sigesbo/siaoptico/ConsultaEliminadasSIA.jsp")
@Callback
public class ConsultaEliminadasSIA {

	/**
	 * Day whose matriculas backups are listed; it stays null until the page sends it, and
	 * consultaBkpMatriculas returns no grid while it is null.
	 */
	@Parameter
	protected Date dataBkpMatriculas;
	
	/**
	 * Day used by consultaBkpPreHistorico in the same way; null means that grid returns nothing.
	 */
	@Parameter
    protected Date dataBkpPreHist;
	
	/**
	 * Day used by consultaBkpPreInsc; null means that grid returns nothing.
	 */
	@Parameter
    protected Date dataBkpPreInsc;
	
	/**
	 * Day used by the consultaBkpPriTurUni handler; null means that grid returns nothing.
	 */
	@Parameter
    protected Date dataBkpPriTurUni;
	
	/**
	 * Day used by the consultaBkpTurUni handler; null means that grid returns nothing.
	 */
	@Parameter
    protected Date dataBkpTurUni;

	/**
	 * Answers the consultaBkpMatriculas call with MatriculasSiaOptBk rows processed on
	 * dataBkpMatriculas, plus derived year, period, name and state columns.
	 */
	@OnAJAX("consultaBkpMatriculas")
	public IJSONResponse consultaBkpMatriculas() {
		if (dataBkpMatriculas != null) {
			JSONResponseDataSetGrid<MatriculasSiaOptBk> response = new JSONResponseDataSetGrid<MatriculasSiaOptBk>(MatriculasSiaOptBk.getDataSetInstance());
			response.addFields(MatriculasSiaOptBk.Fields.values());
			// ini and fin bound the processing window. For a date at 00:00 on day D, fin is 00:00
			// on D+1, so the BETWEEN filter on dataProc spans that whole day. If the date carries
			// a time of day, the window starts at that time instead. Every handler below repeats
			// these two steps.
			String ini = DateUtils.dateToTimestampString(dataBkpMatriculas);
			String fin = DateUtils.dateToTimestampString(DateUtils.addDays(dataBkpMatriculas, 1));
			// Both bounds are passed as strings from the same DateUtils call, so they share one
			// format for the filter to compare.
			response.addFilter(new Filter("dataProc", FilterType.BETWEEN, ini, fin));
			// codeLetivoCalc is not a table column; AnoLectivoCalcField derives it per record from
			// codeLectivo.
			response.addCalculatedField("codeLetivoCalc", new AnoLectivoCalcField("codeLectivo"));
			// Here the period column is fed from the periodo field, whereas the two turma-unica
			// grids feed it from codeDuracao.
			response.addCalculatedField("dsPeriodo", new PeriodoLectivoCalcField("periodo"));
			// Each string array holds two entries per placeholder in the expression, here the
			// placeholder name written twice; the nmAluno expression below has two placeholders
			// and so four entries.
			response.addSQLExpressionField("nmCurso", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurso})", StandardBasicTypes.STRING, new String[] { "codeCurso",
                    "codeCurso" });
			response.addSQLExpressionField("nmAluno", "MANU_CSE.DEVOLVE_NM_ALUNO({codeCurso}, {codeAluno})", StandardBasicTypes.STRING, new
                    String[] { "codeCurso", "codeCurso", "codeAluno", "codeAluno" });
			response.addSQLExpressionField("dsEstadoMatricula", "MANU_SIA_OPTICO.DEVOLVE_ESTADO_MATRICULA({codeEstado})", StandardBasicTypes
					.STRING, new String[] {	"codeEstado", "codeEstado" });
			// With no other order requested, the highest idBk comes first, so the latest backup
			// rows top the grid.
			response.addDefaultSort(new Sort(SortMode.DESCENDING, "idBk"));
			return response;
		}
		// Without a date no grid is built, so the call yields no data rather than every backup row
		// in the table.
		return null;
	}
	
	/**
	 * Same pattern as consultaBkpMatriculas over PreHistalunBk, with no period column and several
	 * more code-to-text expression columns.
	 */
	@OnAJAX("consultaBkpPreHistorico")
    public IJSONResponse consultaBkpPreHistorico() {
        if (dataBkpPreHist != null) {
            JSONResponseDataSetGrid<PreHistalunBk> response = new JSONResponseDataSetGrid<PreHistalunBk>(PreHistalunBk
                    .getDataSetInstance());
            response.addFields(PreHistalunBk.Fields.values());
            String ini = DateUtils.dateToTimestampString(dataBkpPreHist);
            String fin = DateUtils.dateToTimestampString(DateUtils.addDays(dataBkpPreHist, 1));
            response.addFilter(new Filter("dataProc", FilterType.BETWEEN, ini, fin));
            response.addCalculatedField("codeLetivoCalc", new AnoLectivoCalcField("codeLectivo"));
            response.addSQLExpressionField("nmCurso", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurso})", StandardBasicTypes.STRING, new String[] { "codeCurso",
                    "codeCurso" });
            response.addSQLExpressionField("nmAluno", "MANU_CSE.DEVOLVE_NM_ALUNO({codeCurso}, {codeAluno})", StandardBasicTypes.STRING, new
                    String[] { "codeCurso", "codeCurso", "codeAluno", "codeAluno" });
            // The plan and ramo expressions take codeCurso as well, so their arrays grow to four
            // and six entries.
            response.addSQLExpressionField("nmPlano", "MANU_CSE.DEVOLVE_NM_PLANO({codeCurso}, {codePlano})", StandardBasicTypes.STRING, new
                    String[] { "codeCurso", "codeCurso", "codePlano", "codePlano" });
            response.addSQLExpressionField("nmRamo", "MANU_CSE.DEVOLVE_NM_RAMO({codeCurso}, {codePlano}, {codeRamo})",
                    StandardBasicTypes.STRING, new String[] { "codeCurso", "codeCurso", "codePlano", "codePlano", "codeRamo", "codeRamo" });
            response.addSQLExpressionField("dsRegimeEstudo", "MANU_CSE.DEVOLVE_DS_REGIME_ESTUDO({codeRegEstudo})", StandardBasicTypes.STRING,
                    new String[]{"codeRegEstudo", "codeRegEstudo"});
            response.addSQLExpressionField("dsRegime", "MANU_CSE.DEVOLVE_DS_REGIME({codeRegime})",
                    StandardBasicTypes.STRING, new String[]{"codeRegime", "codeRegime"});
            response.addSQLExpressionField("dsLocal", "MANU_CSE.DEVOLVE_DS_LOCAL({codeLocal})",
                    StandardBasicTypes.STRING, new String[]{"codeLocal", "codeLocal"});
            response.addSQLExpressionField("dsRecolhaBolsa", "MANU_SIA_OPTICO.DEVOLVE_RECOLHA_BOLSA({recolhaBolsa})",
                    StandardBasicTypes.STRING, new String[]{"recolhaBolsa", "recolhaBolsa"});
            response.addDefaultSort(new Sort(SortMode.DESCENDING, "idBk"));
            return response;
        }
        return null;
    }
	
	/**
	 * Builds the PreInscriBk grid for dataBkpPreInsc; unlike the matriculas grid, it sets no
	 * default sort.
	 */
	@OnAJAX("consultaBkpPreInsc")
    public IJSONResponse consultaBkpPreInsc() {
        if (dataBkpPreInsc != null) {
            JSONResponseDataSetGrid<PreInscriBk> response = new JSONResponseDataSetGrid<PreInscriBk>(PreInscriBk.getDataSetInstance());
            response.addFields(PreInscriBk.Fields.values());
            String ini = DateUtils.dateToTimestampString(dataBkpPreInsc);
            String fin = DateUtils.dateToTimestampString(DateUtils.addDays(dataBkpPreInsc, 1));
            response.addFilter(new Filter("dataProc", FilterType.BETWEEN, ini, fin));
            response.addCalculatedField("codeLetivoCalc", new AnoLectivoCalcField("codeLectivo"));
            // periodos is computed in SQL by CALC.PERIODOS from codeDuracao, not by a
            // PeriodoLectivoCalcField.
            response.addSQLExpressionField("periodos", "CALC.PERIODOS({codeDuracao})", StandardBasicTypes.STRING, new String[] { "codeDuracao", "codeDuracao" });
            response.addSQLExpressionField("dsDisciplina", "MANU_CSE.DEVOLVE_DS_DISCIP({codeDiscip})", StandardBasicTypes.STRING, new
                    String[] { "codeDiscip", "codeDiscip" });
            response.addSQLExpressionField("dsGrupo", "MANU_CSE.DEVOLVE_DS_GRUPO({codeGrupo})", StandardBasicTypes.STRING, new String[] {
                    "codeGrupo", "codeGrupo" });
            // dsDisMae reuses the same function as dsDisciplina, fed from codeDisMae instead of
            // codeDiscip.
            response.addSQLExpressionField("dsDisMae", "MANU_CSE.DEVOLVE_DS_DISCIP({codeDisMae})", StandardBasicTypes.STRING, new String[] {
                    "codeDisMae", "codeDisMae" });
            // These three columns call the same functions as nmCurso, nmPlano and nmRamo in the
            // pre-histórico grid, but feed them codeCurDis, codePlaDis and codeRamDis.
            response.addSQLExpressionField("dsCurDiscip", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurDis})", StandardBasicTypes.STRING,
                    new String[] { "codeCurDis", "codeCurDis" });
            response.addSQLExpressionField("dsPlaDiscip", "MANU_CSE.DEVOLVE_NM_PLANO({codeCurDis}, {codePlaDis})", StandardBasicTypes.STRING,
                    new String[] { "codeCurDis", "codeCurDis", "codePlaDis", "codePlaDis" });
            response.addSQLExpressionField("dsRamDis", "MANU_CSE.DEVOLVE_NM_RAMO({codeCurDis}, {codePlaDis}, {codeRamDis})",
                    StandardBasicTypes.STRING, new String[] { "codeCurDis", "codeCurDis", "codePlaDis", "codePlaDis", "codeRamDis", "codeRamDis" });
            response.addSQLExpressionField("dsTipIns", "MANU_CSE.DEVOLVE_DS_TIPINS({codeTipIns})", StandardBasicTypes.STRING, new String[] { "codeTipIns", "codeTipIns" });
            return response;
        }
        return null;
    }
	
	/**
	 * Grid over PreHistTunicaOrdBk for dataBkpPriTurUni, with its period column fed from
	 * codeDuracao and no default sort.
	 */
	@OnAJAX("consultaBkpPriTurUni")
    public IJSONResponse consultaBkpPriTurUniGrid() {
        if (dataBkpPriTurUni != null) {
            JSONResponseDataSetGrid<PreHistTunicaOrdBk> response = new JSONResponseDataSetGrid<PreHistTunicaOrdBk>(PreHistTunicaOrdBk.getDataSetInstance());
            response.addFields(PreHistTunicaOrdBk.Fields.values());
            String ini = DateUtils.dateToTimestampString(dataBkpPriTurUni);
            String fin = DateUtils.dateToTimestampString(DateUtils.addDays(dataBkpPriTurUni, 1));
            response.addFilter(new Filter("dataProc", FilterType.BETWEEN, ini, fin));
            response.addCalculatedField("codeLetivoCalc", new AnoLectivoCalcField("codeLectivo"));
            response.addCalculatedField("dsPeriodo", new PeriodoLectivoCalcField("codeDuracao"));
            response.addSQLExpressionField("nmCurso", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurso})", StandardBasicTypes.STRING, new String[]{
                    "codeCurso", "codeCurso"});
            response.addSQLExpressionField("nmAluno", "MANU_CSE.DEVOLVE_NM_ALUNO({codeCurso}, {codeAluno})", StandardBasicTypes.STRING, new
                    String[]{"codeCurso", "codeCurso", "codeAluno", "codeAluno"});
            return response;
        }
        return null;
    }

	/**
	 * Same columns as the previous grid but over PreHistTurUnicaBk, with a descending idBk default
	 * sort added.
	 */
	@OnAJAX("consultaBkpTurUni")
    public IJSONResponse getConsultaBkpTurUni() {
        if (dataBkpTurUni != null) {
            JSONResponseDataSetGrid<PreHistTurUnicaBk> response = new JSONResponseDataSetGrid<PreHistTurUnicaBk>(PreHistTurUnicaBk.getDataSetInstance());
            response.addFields(PreHistTurUnicaBk.Fields.values());
            String ini = DateUtils.dateToTimestampString(dataBkpTurUni);
            String fin = DateUtils.dateToTimestampString(DateUtils.addDays(dataBkpTurUni, 1));
            response.addFilter(new Filter("dataProc", FilterType.BETWEEN, ini, fin));
            response.addCalculatedField("codeLetivoCalc", new AnoLectivoCalcField("codeLectivo"));
            // In this grid the period calculated field is fed from codeDuracao.
            response.addCalculatedField("dsPeriodo", new PeriodoLectivoCalcField("codeDuracao"));
            response.addSQLExpressionField("nmCurso", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurso})", StandardBasicTypes.STRING, new String[]{
                    "codeCurso", "codeCurso"});
            response.addSQLExpressionField("nmAluno", "MANU_CSE.DEVOLVE_NM_ALUNO({codeCurso}, {codeAluno})", StandardBasicTypes.STRING, new
                    String[]{"codeCurso", "codeCurso", "codeAluno", "codeAluno"});
            response.addDefaultSort(new Sort(SortMode.DESCENDING, "idBk"));
            return response;
        }
        return null;
    }

}
