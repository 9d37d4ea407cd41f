/*
 * Serves the grid of current accounts of a stage and, when the grid posts a new account, prepares
 * its defaults. The grid reads Contascorrentes joined to individual, candidate, student, entity
 * and employee, adds balance and debt computed by database functions and two calculated columns,
 * and narrows rows with the institution, course and account filters taken from the context. On
 * POST it proposes the next account number as the highest one plus one, writes the opening date
 * and the exportado flag into the body parameters, and fills the owner fields from the request
 * according to ccType.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.Date;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.ContaCorrenteTipoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Conta corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Lista de Contas correntes")
@View(target = "cxa/clientes/ContaCorrente.jsp")
@Callback
public class ContaCorrente extends AbstractALRATROStage {

	@OnAJAX("contasCorrentes")
	public IJSONResponse getContasCorrentes() throws Exception {

		JSONResponseDataSetGrid<Contascorrentes> response = new JSONResponseDataSetGrid<>(Contascorrentes.getDataSetInstance());

		response.setHandleRESTActions(true, false, false, true, null);

		response.setFields(Contascorrentes.Fields.values());
		response.addField(Contascorrentes.FK().NUMBERCONTA());
		// The first field of each related table is added with a left outer join, so accounts
		// without that relation still appear, with empty columns.
		response.addField(Contascorrentes.FK().individuo().IDINDIVIDUO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Contascorrentes.FK().individuo().NAMECOMPLETO());
		response.addField(Contascorrentes.FK().candidatos().id().CODECANDIDATO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Contascorrentes.FK().candidatos().id().CODELECTIVO());
		response.addField(Contascorrentes.FK().alunos().id().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Contascorrentes.FK().alunos().id().CODEALUNO());
		response.addField(Contascorrentes.FK().tableEntidades().CODEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Contascorrentes.FK().tableEntidades().NAMEENTIDAD());
		response.addField(Contascorrentes.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);

		// The {conta} placeholder is bound to each row's numberConta; the debt is negated, so a
		// calc_divida_conta result of 50 shows as -50.
		response.addSQLExpressionField("saldo", "manu_cxa.calc_saldo_conta({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", "numberConta" });
		response.addSQLExpressionField("divida", "-manu_cxa.calc_divida_conta({conta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", "numberConta" });

		response.addCalculatedField("tipo", new ContaCorrenteTipoCalcField(this.messages));

		// Entity accounts (ccType "E") show the entity name and every other type shows the
		// individual's full name.
		response.addCalculatedField("nomecalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Contascorrentes conta = (Contascorrentes) record;
				if ("E".equals(conta.getCcType().toString())) {
					return conta.getTableEntidades().getNameEntidad();
				} else {
					return conta.getIndividuo().getNameCompleto();
				}
			}
		});

		applyInstituicFilter(this.context, response, Contascorrentes.FK().alunos().cursos().tableInstituic().CODEINSTITUIC());
		applyCursoFilter(this.context, response, Contascorrentes.FK().alunos().id().CODECURSO());
		applyContaCorrenteFilter(this.context, response, "numberConta", null);

		response.addDefaultSort(new Sort(SortMode.ASCENDING, Contascorrentes.FK().NUMBERCONTA()));
		response.addPinnedFilters(new String[] { "numberConta" });

		// Defaults are prepared only for a POST, the request that creates a record.
		if (this.context.getRequest().getRestAction() == RESTAction.POST) {

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

			params.put("dateAbertura", DateUtils.simpleDateToString(new Date()));
			
			Long novoNumeroCC = 0L;
			
			try {
				
				// The next number is the highest numberConta plus one, e.g. 120 gives 121; with no
				// accounts the max is null, longValue throws, and the catch sets 1.
				novoNumeroCC = Contascorrentes.getDataSetInstance().query().addGroupFunction(GroupFunction.MAX, "numberConta").singleValue().getGroupMax("numberConta").longValue() + 1L;
				if(novoNumeroCC == null) {
					novoNumeroCC = 1L;
				}
			}
			catch(NullPointerException e) {
				novoNumeroCC = 1L;
			}
			
			response.addDefaultValueForNewRecords(Contascorrentes.FK().NUMBERCONTA(), Long.toString(novoNumeroCC));

			
			params.put("exportado", "N");

			// ccType picks the owner parameter: "A" student, "C" or "P" candidate, "F" employee,
			// "E" entity; a blank or other type adds no owner defaults.
			String tipo = params.get("ccType");
			
			if(StringUtils.isNotBlank(tipo)) {
				
				if (tipo.equals("A")) {

					// The request parameter name is the relation path with dots replaced by
					// underscores and lowercased.
					String alunoIdParam = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(Contascorrentes.FK().alunos().id().path().replaceAll("\\.", "_").toLowerCase()));
					
					if (alunoIdParam != null) {
	
						Alunos aluno = new Alunos();
	
						// The composite student id is parsed from its string form to give the
						// course and student codes, which are defaulted and then used to look up
						// the student's individual.
						aluno.setAttributeFromString("id", alunoIdParam);
	
						String codeCurso = aluno.getId().getCodeCurso().toString();
						String codeAluno = aluno.getId().getCodeAluno().toString();
	
						response.addDefaultValueForNewRecords(Contascorrentes.FK().alunos().id().CODECURSO(), codeCurso);
						response.addDefaultValueForNewRecords(Contascorrentes.FK().alunos().id().CODEALUNO(), codeAluno);
	
						Long idAlunoIndividuo = Alunos.getDataSetInstance().query().equals(Alunos.FK().id().CODECURSO(), codeCurso).equals(Alunos.FK().id().CODEALUNO(), codeAluno).singleValue().getIndividuoId();
	
						response.addDefaultValueForNewRecords(Contascorrentes.FK().individuo().IDINDIVIDUO(), Long.toString(idAlunoIndividuo));
					}
					
				} else if (tipo.equals("C") || tipo.equals("P")) {
					
					String candidatoIdParam = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(Contascorrentes.FK().candidatos().id().path().replaceAll("\\.", "_").toLowerCase()));
					
					if (candidatoIdParam != null) {	
						
						// The candidate is found by its whole id path value and only its
						// individual id is defaulted.
						Long idCandidatoIndividuo = Candidatos.getDataSetInstance().query().equals(Candidatos.FK().id().path(), candidatoIdParam).singleValue().getIndividuoId();
						
						response.addDefaultValueForNewRecords(Contascorrentes.FK().individuo().IDINDIVIDUO(), Long.toString(idCandidatoIndividuo));
					}
				} 
				else if (tipo.equals("F")) {					
					
					String funcIdParam = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(Contascorrentes.FK().funcionarios().CODEFUNCIONARIO().replaceAll("\\.", "_").toLowerCase()));					
						
					if (funcIdParam != null) {						
							
						Long idFuncIndividuo = Funcionarios.getDataSetInstance().query().equals(Funcionarios.FK().CODEFUNCIONARIO(), funcIdParam).singleValue().getIndividuoId();
						
						response.addDefaultValueForNewRecords(Contascorrentes.FK().individuo().IDINDIVIDUO(), Long.toString(idFuncIndividuo));							
					}					
				} 
				else if (tipo.equals("E")) {
				
					// For entities only the entity code is defaulted; no individual is looked up.
					String entidadeIdParam = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(Contascorrentes.FK().tableEntidades().CODEENTIDAD().replaceAll("\\.", "_").toLowerCase()));					
					
					if (entidadeIdParam != null) {						
							
						response.addDefaultValueForNewRecords(Contascorrentes.FK().tableEntidades().CODEENTIDAD(), entidadeIdParam);							
					}					
				}
			}		
		}

		return response;
	}
}
