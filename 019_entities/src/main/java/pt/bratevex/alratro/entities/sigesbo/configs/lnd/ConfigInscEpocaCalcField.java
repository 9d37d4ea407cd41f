/*
 * Fills calculated columns of a CfgInscEpoca grid. Most columns count the items in a
 * comma-separated field and add a label. dsPeriodo instead looks up codeDuracao in a map of period
 * descriptions. prepareData builds that map with one TablePeriodos query over the codeDuracao
 * values of all rows, so it must run before getValue for dsPeriodo to resolve.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.CfgInscEpoca;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class ConfigInscEpocaCalcField extends AbstractCalcField
{

	/**
	 * codePeriodo to descPeriodo for the current result list; cleared and refilled by prepareData.
	 */
	private final Map<String, String> mapPeriodos = new HashMap<String, String>();

	@Override
	public String getOrderByField()
	{
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException
	{
		CfgInscEpoca cfgInscEpoca = (CfgInscEpoca) record;

		// Each count branch needs both a non-null field and a matching calcFieldID; otherwise the
		// checks continue and end at "-".
		if (cfgInscEpoca.getNotasQualita() != null && calcFieldID.equals("countNotasQualita"))
		{
			// String.split drops trailing empty strings: "A,B,C" gives 3 notas, "A,B," gives 2,
			// and an empty string still gives 1.
			List<String> myList = new ArrayList<String>(Arrays.asList(cfgInscEpoca.getNotasQualita().split(",")));

			return myList.size() + " notas";
		}

		// countStatusEpo and countStatusIns share the label "status".
		if (cfgInscEpoca.getStatusEpo() != null && calcFieldID.equals("countStatusEpo"))
		{
			List<String> myList = new ArrayList<String>(Arrays.asList(cfgInscEpoca.getStatusEpo().split(",")));

			return myList.size() + " status";
		}

		if (cfgInscEpoca.getStatusIns() != null && calcFieldID.equals("countStatusIns"))
		{
			List<String> myList = new ArrayList<String>(Arrays.asList(cfgInscEpoca.getStatusIns().split(",")));

			return myList.size() + " status";
		}
		
		if (cfgInscEpoca.getTipoAluno() != null && calcFieldID.equals("countTiposAlunos"))
		{
			List<String> myList = new ArrayList<String>(Arrays.asList(cfgInscEpoca.getTipoAluno().split(",")));

			return myList.size() + " tipo aluno";
		}
		
		if (cfgInscEpoca.getCursos() != null && calcFieldID.equals("countCursos"))
		{
			List<String> myList = new ArrayList<String>(Arrays.asList(cfgInscEpoca.getCursos().split(",")));

			return myList.size() + " cursos";
		}
		
		if (cfgInscEpoca.getDisciplinas() != null && calcFieldID.equals("countDisciplinas"))
		{
			List<String> myList = new ArrayList<String>(Arrays.asList(cfgInscEpoca.getDisciplinas().split(",")));

			return myList.size() + " disciplinas";
		}
		
		if (cfgInscEpoca.getCodeDuracao() != null && calcFieldID.equals("dsPeriodo"))
		{
			// A codeDuracao missing from the map yields null, not "-".
			return mapPeriodos.get(cfgInscEpoca.getCodeDuracao());
		}

		// Returned for an unknown calcFieldID or when the field backing the requested column is
		// null.
		return "-";
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException
	{
		// Collects the codeDuracao of every row so a single in-query covers the whole page.
		String idsDuracao = CollectionUtils.listToCommaSeparatedString(results, "codeDuracao");
		
		try
		{
			List<TablePeriodos> periodos = TablePeriodos.getDataSetInstance().query()
					.in(TablePeriodos.FK().CODEPERIODO(),idsDuracao)
					.asList();
			
			// Cleared only after the query succeeds; if two periods share a code, the later put
			// wins.
			mapPeriodos.clear();
			
			for (TablePeriodos periodo : periodos)
			{
				mapPeriodos.put(periodo.getCodePeriodo(), periodo.getDescPeriodo());
			}
		}
		catch (DataSetException e)
		{
			// Printed and swallowed; dsPeriodo then reads the map as it stood before.
			e.printStackTrace();
		}
	}

}
