/*
 * Supplies the individual list grid through one AJAX handler, built on the individual dataset with
 * a left join to current accounts. Each row gets identity, tax and address fields, a balance
 * computed by a database function, and an account number worked out for each individual by a
 * calculated field.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.ContaCorrenteIndividuoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name = "Lista de individuos",	
		service = "CXAClientesService"
			)
@BusinessNode(
		name = "AlraTro BO/CXA/Clientes/Lista de Individuos"
			)
@View(
		target = "cxa/clientes/IndividuosContaCorrente.jsp"
			 )
@Callback
public class IndividuosContaCorrente extends AbstractALRATROStage {

	@OnAJAX("individuos")
	public IJSONResponse getIndividuos() throws ConfigurationException, DataSetException, ALRATROException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, BusinessException {
		  JSONResponseDataSetGrid<Individuo> response = new JSONResponseDataSetGrid<Individuo>(Individuo.getDataSetInstance());
	    
		  response.addField("idIndividuo");
			response.addField("nome" );
		  response.addField("numberContribuinte");
		  response.addField("nifValido");
		  response.addField("moradaValida");
		  response.addField("moradaValida2");
		  response.addField("numberContribuinte");
		  
		  // The left outer join keeps individuals who have no account; an individual with several
		  // accounts would give one joined row per account, which is why distinct entities are
		  // requested next.
		  response.addField(Individuo.FK().contascorrenteses().NUMBERCONTA(),JoinType.LEFT_OUTER_JOIN);
		  
		  response.setDistinctEntities(true);
		  
		  // The {individuo} placeholder in the expression is bound to the idIndividuo field, so
		  // the balance function is called with each row's individual id.
		  response.addSQLExpressionField("saldo", "MANU_CXA.CALC_SALDO_INDIVIDUO({individuo})", StandardBasicTypes.BIG_DECIMAL, new String[]{"individuo", "idIndividuo"});
		  response.addField("saldo");
		  
		  
		  // The calculated field gets the id field, the path to the accounts relation and
		  // messages, and uses them to build the numberConta value.
		  ContaCorrenteIndividuoCalcField calc = new ContaCorrenteIndividuoCalcField("idIndividuo",Individuo.FK().contascorrenteses().path(),messages);
		  
		  response.addCalculatedField("numberConta",calc);
		  
		return response;
	}

}
