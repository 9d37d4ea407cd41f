/*
 * Backs the screen that lists the rows of the latest RAIDES export log, filtered by processing
 * state. execute picks the first state option as the default filter, and the
 * "dadosprocessadosultimaexport" AJAX call turns that filter into a WHERE clause on ESTADO. Rows
 * are read fully into memory before the grid response is built.
 */
package pt.bratevex.alratro.entities.raides.consultas;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(name = "Consultas RAIDES", service = "ConsultasRAIDESService")
@BusinessNode(name = "AlraTro BO/RAIDES/Consultas/Dados processados (da última exportação efetuada)")
@View(target = "raides/consultas/ConsultarUltimaExportacao.jsp")
@Callback
public class ConsultarUltimaExportacao extends AbstractALRATROStage {

	/**
	 * One of the keys from getEstados; "EE" is also its default.
	 */
	@Parameter(linkToForm = "filtrosDadosProcessadoUltimaExportacao", defaultValue = "EE", preventSQLInjection = true)
	protected String	detalheEstadoFilter;

	public ConsultarUltimaExportacao() {

		super();

	}

	/**
	 * Always resets the filter to the first option, "EE", which shows every error row.
	 */
	@Execute
	public void execute() throws DataSetException {

		detalheEstadoFilter = getEstados().get(0).getKey();

	}

	@OnAJAX("dadosprocessadosultimaexport")
	public IJSONResponse getDadosProcessadorUltimaExport() throws DataSetException {

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT DT_ESTADO, CURSO CD_CURSO, MANU_CSE.DEVOLVE_NM_CURSO(CURSO) NM_CURSO, \n");
		sql.append(" CURSO ||' - '|| MANU_CSE.DEVOLVE_NM_CURSO(CURSO) CURSO, \n");
		sql.append(" ALUNO CD_ALUNO, MANU_CSE.DEVOLVE_NM_ALUNO(CURSO, ALUNO, 'S') NM_ALUNO, \n");
		sql.append(" ALUNO ||' - '|| MANU_CSE.DEVOLVE_NM_ALUNO(CURSO, ALUNO, 'S') ALUNO, \n");
		sql.append(" ESTADO, \n");
		sql.append(" DECODE(ESTADO, 'TS', 'Dados traduzidos com sucesso',  \n");
		sql.append(" 'TE', 'Ocorreu um erro na tradução dos dados',   \n");
		sql.append(" 'ES', 'Dados exportados para o RAIDES com sucesso',  \n");
		sql.append(" 'EE', 'Ocorreu um erro na exportação dos dados',  \n");
		sql.append(" 'EC', 'Exportação para o RAIDES cancelada,  \n");
		sql.append(" porque o aluno já existe na base de dados') DS_ESTADO,  \n");
		sql.append(" DESC_ERRO, \n");
		// MB and D are shown as they are; any other type is shown as M/I.
		sql.append(" DECODE(TIPO_ALUNO, 'MB', 'MB', 'D', 'D', 'M/I') TIPO_ALUNO, \n");
		sql.append(" MANU_RAIDES.DEVOLVE_NR_PROCESSO(CURSO, ALUNO, TIPO_ALUNO) NR_PROCESSO \n");
		sql.append(" FROM DADOS_LOG \n");

		// "EE" selects both translation and export errors, "TE" only translation errors, and "EX"
		// only export errors (state EE). Any other non-null value adds no WHERE clause, so every
		// row is returned; a null filter throws NullPointerException here.
		if (detalheEstadoFilter.equals("EE")) {

			sql.append(" WHERE ( ESTADO IN ('TE', 'EE') ) \n");

		}
		else if (detalheEstadoFilter.equals("TE")) {

			sql.append(" WHERE ( ESTADO IN ('TE') ) \n");

		}
		else if (detalheEstadoFilter.equals("EX")) {

			sql.append(" WHERE ( ESTADO IN ('EE') ) \n");

		}
		else if (detalheEstadoFilter.equals("TS")) {

			sql.append(" WHERE ( ESTADO IN ('TS') ) \n");

		}
		else if (detalheEstadoFilter.equals("ES")) {

			sql.append(" WHERE ( ESTADO IN ('ES') ) \n");

		}

		// The query result is copied into a ListDataSet built from the rows and their attribute
		// definitions, and the grid is served from that list.
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> listAlunos = new ListDataSet(GenericBeanAttributes.class, "DT_ESTADO", sqlDataSet.query().asList(), sqlDataSet.getAttributesDefinition());
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(listAlunos);

		String[] fields = {"DT_ESTADO", "CD_CURSO", "NM_CURSO", "CURSO", "CD_ALUNO", "NM_ALUNO", "ALUNO", "ESTADO", "DS_ESTADO", "DESC_ERRO", "TIPO_ALUNO", "NR_PROCESSO"};

		response.setFields(fields);

		return response;

	}

	/**
	 * The option order matters: execute uses the first entry as the default filter.
	 */
	public List<Option<String>> getEstados() throws DataSetException {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("EE", messages.get("erros")));
		result.add(new Option<String>("TE", messages.get("errostraducao")));
		result.add(new Option<String>("EX", messages.get("errosexportacao")));
		result.add(new Option<String>("TS", messages.get("traduzidos")));
		result.add(new Option<String>("ES", messages.get("exportados")));

		return result;

	}

}
