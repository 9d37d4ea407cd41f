/*
 * Supplies the list screens with filter criteria kept in the session and bound to "filterForm",
 * plus the option lists that fill the contract, nature and protocol selectors. Contract and
 * protocol options are built from the lists returned by getPROJETOSRules(). Nature options come
 * straight from a query over the nature table. Subclasses read the filter fields when they build
 * their own queries.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;

public abstract class AbstractLista extends AbstractBaseProjetos {
	
	/**
	 * Each filter is stored with session scope, so a value set on the form is kept across requests
	 * until the form changes it.
	 */
	@Parameter(linkToForm="filterForm", scope = ParameterScope.SESSION)
	protected String filtroContrato;
	
	/**
	 * The four date filters carry a "date" constraint, so form input is checked as a date before
	 * it is bound.
	 */
	@Parameter(linkToForm="filterForm", constraints="date", scope = ParameterScope.SESSION)
	protected Date filtroDataAte;
	
	@Parameter(linkToForm="filterForm", constraints="date", scope = ParameterScope.SESSION)
	protected Date filtroDataDe;
	
	@Parameter(linkToForm="filterForm", constraints="date", scope = ParameterScope.SESSION)
	protected Date filtroDataSubmissaoAte;
	
	@Parameter(linkToForm="filterForm", constraints="date", scope = ParameterScope.SESSION)
	protected Date filtroDataSubmissaoDe;
	
	@Parameter(linkToForm="filterForm", scope = ParameterScope.SESSION)
	protected String filtroNatureza;
	
	@Parameter(linkToForm="filterForm", scope = ParameterScope.SESSION)
	protected String filtroProtocolo;
	
	@Parameter(linkToForm="filterForm", scope = ParameterScope.SESSION)
	protected String filtroReferencia;
	
	@Parameter(linkToForm="filterForm", scope = ParameterScope.SESSION)
	protected String filtroSituacao;
	
	@Parameter(linkToForm="filterForm", scope = ParameterScope.SESSION)
	protected String filtroSitCand;

	public AbstractLista() {
		super();
	}
	
	public List<Option<String>> getFiltroContrato() throws MissingContextException, DataSetException, RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		// The option value is the contract id as text. The label is the description, prefixed by
		// the reference when one exists: reference "C12" and description "Obras" give "C12 -
		// Obras", while a null reference leaves just "Obras".
		for(Contrato record : getPROJETOSRules().getContratosList()) {
			String desc = record.getDescricao();
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}
		return result;
	}

	@Override
	public List<Option<String>> getFiltroNatureza() throws DataSetException {
		// An unfiltered query over the nature data set, so every row becomes an option, using ID
		// as the value and DESCRICAO as the label.
		Query<TableProjNatureza> query = this.alratro.getWEB_PROJETO().getTableProjNaturezaDataSet().query();
		return Option.listToOptions(query.asList(), TableProjNatureza.Fields.ID.toString(), TableProjNatureza.Fields.DESCRICAO.toString());
	}
	
	public List<Option<String>> getFiltroProtocolo() throws MissingContextException, DataSetException, RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		// Uses the same label rule as getFiltroContrato, applied to protocols; a null reference
		// leaves the description on its own.
		for(Protocolo record : getPROJETOSRules().getProtocolosList()) {
			String desc = record.getDescricao();
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}
		return result;
	}
}
