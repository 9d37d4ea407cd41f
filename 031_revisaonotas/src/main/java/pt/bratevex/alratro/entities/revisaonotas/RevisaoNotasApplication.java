/*
 * Migrates three grade-review settings, once, from generic parameter records into the grade-review
 * type row. On application init, unless the migrated flag is already set, it reads the
 * request-days, teacher-response-days and staff-validation parameters through the parameter
 * session bean. It writes them onto the review-type entry found by the grade-review code and
 * updates that entry through its dataset. It then sets the flag so later starts skip the work.
 */
package pt.bratevex.alratro.entities.revisaonotas;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.ejb.session.ParameterSessionLocal;
import model.ejb.session.ParameterSessionUtil;
import model.interfaces.ParameterData;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.config.ALRATROInternalConfigurations;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_cse.TableTiposRevisao;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasConstants;
import pt.bratevex.utils.config.ConfigurationException;

@ApplicationDefinition(id="revisaonotas", name="Revisão de Notas", provider="bratevex")
public class RevisaoNotasApplication {

	
	@Init
	protected void init() throws CreateException, NamingException, FinderException, ALRATROException, DataSetException, NumberFormatException, ConfigurationException {
		// The flag is set only at the end of this block, so an exception thrown before then leaves
		// it false and the migration runs again on the next init.
		if( !ALRATROInternalConfigurations.getInstance().getRevisaoNotasApplicationMigrate() ) {
		/*
		 * 
		 * REV_NOTAS_DIASPEDIDO	1	3
		 * REV_NOTAS_DIASRESPOSTA	1	3
		 * REV_NOTAS_VALIDARPEDIDOS	1	3
		 */
			
			String funcionarioValidaPedido = "S";
			// Both day limits stay null when their parameter is missing or empty, and null is then
			// what gets written to the type row.
			Long numeroDiasPedirRevisaoAluno = null;
			Long numeroDiasRespostaDocente = null;
			
			ParameterSessionLocal psl = ParameterSessionUtil.getLocalHome().create();
			ParameterData pd = psl.getParameter( new Short( (short)1 ), new Short( (short)3 ), "REV_NOTAS_DIASPEDIDO" );
				
			// Long.valueOf throws NumberFormatException on a non-numeric value such as "3d", which
			// init declares and lets escape.
			if( pd != null && pd.getValue() != null && !"".equals( pd.getValue() ) )numeroDiasPedirRevisaoAluno = Long.valueOf( pd.getValue() );
			pd = psl.getParameter( new Short( (short)1 ), new Short( (short)3 ), "REV_NOTAS_DIASRESPOSTA" );
				
			if( pd != null && pd.getValue() != null && !"".equals( pd.getValue() ) )numeroDiasRespostaDocente = Long.valueOf( pd.getValue() );
			pd = psl.getParameter( new Short( (short)1 ), new Short( (short)3 ), "REV_NOTAS_VALIDARPEDIDOS" );
			
			if( pd != null && pd.getValue() != null && !"".equals( pd.getValue() ) )funcionarioValidaPedido = pd.getValue();
			
			// The instance comes from whichever initializer implementation the IoC registry holds.
			ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance( null );
			TableTiposRevisao tipoRevisaoNota = (TableTiposRevisao)alratroInstance.getRevisaoNotas().getTableTiposRevisaoDataSet().get( RevisaoNotasConstants.CODE_TIPO_REVISAO_NOTA.toString() );
	
			tipoRevisaoNota.setNumberDiasPedirRev( numeroDiasPedirRevisaoAluno );
			tipoRevisaoNota.setNumberDiasRespDoc( numeroDiasRespostaDocente );
			tipoRevisaoNota.setFuncValidaPedido( funcionarioValidaPedido );
			
			alratroInstance.getRevisaoNotas().getTableTiposRevisaoDataSet().update( tipoRevisaoNota );
			
			ALRATROInternalConfigurations.getInstance().setRevisaoNotasApplicationMigrate( true );
		}
	}
	
}
