package pt.bratevex.alratro.entities.fuc.imports.ipcb;

import java.util.Date;
import java.util.List;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.FuncionarioUser;

/**
 * Copies FUC area contents from the bratevex.tmigsiges_fuc table into newly created FUCs,
 * reporting progress through a shared ServerProcessResult.
 */
public class ImportFUCsThread extends Thread
{
	
	private ConfiguracaoRules configuracaoRules;
	private FichaRules fichaRules;
	private FUCFlow fucFlow;
	private FuncionarioUser funcionarioUser;
	
	/**
	 * Maps an area's order number to a column of the import row. Orders 8 to 17 alternate between
	 * a text and its "_en" version, 18 is the bibliography, and any other order gives null, so
	 * that area is left empty.
	 */
	private static String getContent(AreasFuc area,
			GenericBeanAttributes bean)
	{
		String content = null;
		switch (area.getOrdem().intValue())
		{
			 case 8: content = bean.getAttributeAsString("obj_aprendizagem"); break;
			 case 9: content = bean.getAttributeAsString("obj_aprendizagem_en"); break;
			 case 10: content = bean.getAttributeAsString("cont_programaticos"); break;
			 case 11: content = bean.getAttributeAsString("cont_programaticos_en"); break;
			 case 12: content = bean.getAttributeAsString("dem_coerencia_conteudos"); break;
			 case 13: content = bean.getAttributeAsString("dem_coerencia_conteudos_en"); break;
			 case 14: content = bean.getAttributeAsString("met_ensino"); break;
			 case 15: content = bean.getAttributeAsString("met_ensino_en"); break;
			 case 16: content = bean.getAttributeAsString("dem_coe_met_ensino"); break;
			 case 17: content = bean.getAttributeAsString("dem_coe_met_ensino_en"); break;
			 case 18: content = bean.getAttributeAsString("bibliografia"); break;	 
		 }
		return content;
	}
	
	private final ServerProcessResult result = new ServerProcessResult();
	
	private ISIGESInstance alratro;
	
	public ImportFUCsThread(FuncionarioUser funcionarioUser, ISIGESInstance alratro)
	{
		this.funcionarioUser = funcionarioUser;
		this.alratro = alratro;
	}

	/**
	 * Rule objects are created lazily, once per thread instance, for the "docentes" context.
	 */
	protected ConfiguracaoRules getConfiguracaoRules() 
		throws Exception 
	{
		
		if (configuracaoRules == null) {
			
			configuracaoRules = ConfiguracaoRules
					.getInstance(alratro, "docentes");
		}
		
		return configuracaoRules;
	}
	
	
	protected FichaRules getFichaRules() 
		throws Exception 
	{
		if (fichaRules == null) {
			fichaRules = FichaRules.getInstance(alratro, "docentes");	
		}
		
		return fichaRules;
	}
	
	protected FUCFlow getFUCFlow() 
			throws Exception 
	{
		if (fucFlow == null) {
					
			fucFlow = FUCFlow.getInstance(alratro, "docentes");
		}
		
		return fucFlow;
	}
	
	public ServerProcessResult getResult()
	{
		return result;
	}

	@Override
	public void run()
	{
		result.setHasStarted(true);
		result.setCurrentActionDescription("A importar fucs");
		// A total of 1 lets progress show before the query returns; it is replaced by the row
		// count below.
		result.setTotalCount(1);
		result.setCurrentCount(0);
		
		try
		{
			// The school year is fixed, so every imported row is attached to 201516.
			String anoLectivo = "201516";
			
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT *\n");
			sql.append("FROM bratevex.tmigsiges_fuc T, TBDISCIP D \n");
			sql.append("WHERE T.CODE_DISCIPLINE = D.CD_DISCIP \n");
			
			SQLDataSet dataSet = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			List<GenericBeanAttributes> list =  dataSet.query().asList();
			
			result.setTotalCount(list.size());
			result.setCurrentActionDescription("A importar fucs");
			Integer counter = 0 ;
			
			for(GenericBeanAttributes bean : list) {
				
				//Obter o codigo da disciplina, o codigo da instituicao e o ano lectivo para 
				//obter a ficha pela chave conjunta dos tres campos
				
				Long codeDiscip = Long.valueOf(bean.getAttributeAsString("CODE_DISCIPLINE"));
				
				String cdInstituic = bean.getAttributeAsString("CD_INSTITUIC");
				
				Long codeInstituicao = null;
				
				// An unparsable institution code is ignored and stays null, so the lookup and
				// configuration use no institution.
				if (cdInstituic != null) {
					
					try {
						
						codeInstituicao = Long.valueOf(cdInstituic);
					}catch (Exception e) {}
				}							
				
				Fuc fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao, anoLectivo);
				
				// Only subjects with no FUC yet are imported; existing FUCs are never overwritten,
				// so rerunning skips rows already done.
				if (fuc == null) {
					
					/*
					 * Se a ficha for nula significa que para este caso nao foi criada uma fuc previamente 
					 * ou seja nao aconteceram as minimas condicoes necessarias para iniciar o processo da ficha
					 * Para este caso tem que se obter a configuracao e a ela associada a quantidade de areas para preencher.  
					 */
					
					Configuracao configuracao = getConfiguracaoRules().getConfiguracao(anoLectivo, codeInstituicao);	
					
					// Without a configuration for the year and institution the row is skipped, yet
					// still counted as progress.
					if (configuracao != null) {
						
						IDataSet<AreasFuc> areas = getFichaRules().getAreasFUCTempFromConfiguracao(configuracao.getId());
						
						//Confirmar a configuracao para criar a ficha e preencher as areas
						
						String userId = this.funcionarioUser.getDIFUser().getID();					
						
						// The same user id is passed for both user arguments. The areas returned
						// by creation replace the template areas, so contents are saved against
						// the new FUC's area ids.
						areas = getFUCFlow().criaFUC(this.funcionarioUser,
												codeDiscip,
												codeInstituicao,
												anoLectivo,
												userId,
												userId,
												areas).getValue();
						
						//Percorrer a area e preencher o valor correspodente
						
						for(AreasFuc area : areas.query().asList()) {
							
							String content = getContent(area, bean);
							
							if (content != null) {
								
								getFichaRules().gravarConteudoArea(area.getId(), content, funcionarioUser.getDIFUser());
							}
						}
					}
				}
				
				
				// Counts every row processed, whether or not a FUC was created.
				result.setCurrentCount(++counter);
				
			}
			
			
		} catch (Exception e)
		{
			// The first exception stops the remaining rows; rows already saved stay saved.
			result.setHasFailed(true);
			e.printStackTrace();
		}
		// Set after the catch, so polling always sees an end, whether the import succeeded or
		// failed.
		result.setHasEnded(true);
		result.setFinishDate(new Date());
	}
	
}
