/*
 * Reads every row of an import table and makes sure a FUC exists for each row's discipline code. A
 * missing FUC is created from the configuration, and its areas are filled from the row's columns.
 * Each FUC is then moved one step along its state flow and finally stored with the VALIDA state.
 * Progress and failure go into a ServerProcessResult that callers can poll while the thread runs.
 * The rules objects are created lazily and cached for the life of this thread instance.
 */
package pt.bratevex.alratro.entities.fuc.imports.iscsp;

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
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.FuncionarioUser;

public class ImportFUCsThread extends Thread {

	/**
	 * Starts as null and is filled by getConfiguracaoRules; the other rules fields follow the same
	 * pattern, so use the getters rather than these fields.
	 */
	private ConfiguracaoRules configuracaoRules;
	private FichaRules fichaRules;
	private FUCFlow fucFlow;

	private FuncionarioUser funcionarioUser;
	
	/**
	 * Maps an area's ordem to the row column that holds its content. Most orders read a single
	 * column; for example, ordem 8 reads "a6". Orders 10, 11 and 21 wrap pairs of columns into an
	 * HTML table with one row per pair. Orders not listed return null, and run then skips saving
	 * that area.
	 */
	private static String getContent(AreasFuc area, GenericBeanAttributes bean) {
		String content = null;
		
		StringBuffer str;
		
		// getOrdem() is unboxed here, so an area with a null ordem throws NullPointerException and
		// aborts the run.
		switch (area.getOrdem().intValue()) {
			case 1 :
				content = bean.getAttributeAsString("a1");
				break;
			case 2 :
				content = bean.getAttributeAsString("a2");
				break;
			case 3 :
				content = bean.getAttributeAsString("a3");
				break;
			case 4 :
				content = bean.getAttributeAsString("a4");
				break;
			case 5 :
				content = bean.getAttributeAsString("a5");
				break;
			case 8 :
				content = bean.getAttributeAsString("a6");
				break;
			case 9 :
				content = bean.getAttributeAsString("a7");
				break;
			case 10 :
				str = new StringBuffer();
				
				str.append("<table cellspacing=\"0\" cellpadding=\"2\" style=\"width:100%; font-family:Arial, Helvetica, sans-serif; font-size:0.9em; margin-top:0px;\" caption=\"Docentes Responsáveis\" summary=\"Dados dos Docentes Responsáveis\">\n");
				str.append("<tbody><tr style=\"margin-bottom:5px;\">\n");
				str.append("<td style=\"width:70%;\">\n");
				// Column values are inserted between the cell tags as they come;
				// StringBuffer.append writes the text "null" for a null value.
				str.append(bean.getAttributeAsString("a8_1"));
				str.append("</td>\n");
				str.append("<td style=\"width:30%;align:center\">\n");
				str.append(bean.getAttributeAsString("a8_2"));
				str.append("</td>\n");
				str.append("</tr>\n");
				str.append("</tbody>\n");
				str.append("</table>\n");
				
				content = str.toString();
				break;
			case 11 :
				// Ordem 11 yields a two-row table: a9_1 and a9_2 in the first row, a9_3 and a9_4
				// in the second.
				str = new StringBuffer();
				
				str.append("<table cellspacing=\"0\" cellpadding=\"2\" style=\"width:100%; font-family:Arial, Helvetica, sans-serif; font-size:0.9em; margin-top:0px;\" caption=\"Docentes Responsáveis\" summary=\"Dados dos Docentes Responsáveis\">\n");
				str.append("<tbody>\n");
				str.append("<tr style=\"margin-bottom:5px;\">\n");
				str.append("<td style=\"width:70%;\">\n");
				str.append(bean.getAttributeAsString("a9_1"));
				str.append("</td>\n");
				str.append("<td style=\"width:30%;align:center\">\n");
				str.append(bean.getAttributeAsString("a9_2"));
				str.append("</td>\n");
				str.append("</tr>\n");
				str.append("<tr style=\"margin-bottom:5px;\">\n");
				str.append("<td style=\"width:70%;\">\n");
				str.append(bean.getAttributeAsString("a9_3"));
				str.append("</td>\n");
				str.append("<td style=\"width:30%;align:center\">\n");
				str.append(bean.getAttributeAsString("a9_4"));
				str.append("</td>\n");
				str.append("</tr>\n");
				str.append("</tbody>\n");
				str.append("</table>\n");
				
				content = str.toString();
				break;
			case 13 :
				content = bean.getAttributeAsString("a10");
				break;
			case 14 :
				content = bean.getAttributeAsString("a11");
				break;
			case 15 :
				content = bean.getAttributeAsString("a12");
				break;
			case 16 :
				content = bean.getAttributeAsString("a13");
				break;
			case 17 :
				content = bean.getAttributeAsString("a14");
				break;
			case 18 :
				content = bean.getAttributeAsString("a15");
				break;
			case 19 :
				content = bean.getAttributeAsString("a16");
				break;
			case 21 :
				str = new StringBuffer();
				
				str.append("<table cellspacing=\"0\" cellpadding=\"2\" style=\"width:100%; font-family:Arial, Helvetica, sans-serif; font-size:0.9em; margin-top:0px;\" caption=\"Docentes Responsáveis\" summary=\"Dados dos Docentes Responsáveis\">\n");
				str.append("<tbody><tr style=\"margin-bottom:5px;\">\n");
				str.append("<td style=\"width:70%;\">\n");
				str.append(bean.getAttributeAsString("a17_1"));
				str.append("</td>\n");
				str.append("<td style=\"width:30%;align:center\">\n");
				str.append(bean.getAttributeAsString("a17_2"));
				str.append("</td>\n");
				str.append("</tr>\n");
				str.append("</tbody>\n");
				str.append("</table>\n");
				
				content = str.toString();
				break;
			case 22 :
				content = bean.getAttributeAsString("a18");
				break;
			case 23 :
				content = bean.getAttributeAsString("a19");
				break;
			case 24 :
				content = bean.getAttributeAsString("a20");
				break;
			case 25 :
				content = bean.getAttributeAsString("a21");
				break;
			case 27 :
				content = bean.getAttributeAsString("a22");
				break;
			case 28 :
				content = bean.getAttributeAsString("a23");
				break;
			case 30 :
				content = bean.getAttributeAsString("a24");
				break;
			case 31 :
				content = bean.getAttributeAsString("a25");
				break;
			case 33 :
				content = bean.getAttributeAsString("a26");
				break;
			case 34 :
				content = bean.getAttributeAsString("a27");
				break;
			case 36 :
				content = bean.getAttributeAsString("a28");
				break;
			case 37 :
				content = bean.getAttributeAsString("a29");
				break;
		}
		
		return content;
	}
	
	/**
	 * getResult hands out this one instance, so a caller holding it sees the counters that run
	 * updates later.
	 */
	private final ServerProcessResult result = new ServerProcessResult();
	private ISIGESInstance alratro;
	
	public ImportFUCsThread(FuncionarioUser funcionarioUser, ISIGESInstance alratro){
		this.funcionarioUser = funcionarioUser;
		this.alratro = alratro;
	}
	
	/**
	 * Built on the first call only; all three getters pass "docentes" along with the shared
	 * alratro instance.
	 */
	protected ConfiguracaoRules getConfiguracaoRules() throws Exception { 
		if (configuracaoRules == null) {
			configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
		}
		return configuracaoRules;
	}
	
	protected FichaRules getFichaRules() throws Exception { 
		if (fichaRules == null) {
			fichaRules = FichaRules.getInstance(alratro, "docentes");
		}
		return fichaRules;
	}
	
	protected FUCFlow getFUCFlow() throws Exception { 
		if (fucFlow == null) {
			fucFlow = FUCFlow.getInstance(alratro, "docentes");
		}
		return fucFlow;
	}
	
	public ServerProcessResult getResult() {
		return result;
	}
	
	@Override
	public void run() {
		result.setHasStarted(true);
		
		result.setCurrentActionDescription("A importar fucs");
		result.setTotalCount(1);
		result.setCurrentCount(0);
		
		try {
			// These two values are passed unchanged to every lookup and creation below.
			Long codeInstituicao = null;
			String anoLectivo = "201314";
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT *\n");
			sql.append("FROM   BRATEVEX.ISCSP_LOAD_FICHAS_UC T\n");
			
			// Selects every column, so each row must supply CD_DISCIP plus whatever area columns
			// getContent reads.
			SQLDataSet dataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			
			List<GenericBeanAttributes> list = dataSet.query().asList();
			
			result.setTotalCount(list.size());
			result.setCurrentActionDescription("A importar fucs");
			
			Integer counter = Integer.valueOf(0);
			
			for (GenericBeanAttributes bean : list) {
				// A missing or non-numeric CD_DISCIP makes Long.valueOf throw
				// NumberFormatException. The catch below then ends the loop, and no later rows are
				// processed.
				Long codeDiscip = Long.valueOf(bean.getAttributeAsString("CD_DISCIP"));
				
				Fuc fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao, anoLectivo);
				
				if (fuc == null) {
					// Without a configuration no FUC is created, and the row continues with fuc
					// still null.
					Configuracao configuracao = getConfiguracaoRules().getConfiguracao(anoLectivo, codeInstituicao);
					if (configuracao != null) {
						IDataSet<AreasFuc> areas = getFichaRules().getAreasFUCTempFromConfiguracao(configuracao.getId());
						
						String userId = funcionarioUser.getDIFUser().getID();
						
						// criaFUC returns a wrapper whose value replaces areas with the areas of
						// the new FUC. Their ids are the targets of the content saves below.
						areas = getFUCFlow().criaFUC(funcionarioUser, codeDiscip, codeInstituicao, anoLectivo, userId, userId, areas).getValue();
						
						for (AreasFuc area : areas.query().asList()) {
							String content = getContent(area, bean);
							if (content != null) {
								getFichaRules().gravarConteudoArea(area.getId(), content, funcionarioUser.getDIFUser());
							}
						}
						
						// Re-read so that the state check below sees the FUC that was just
						// created.
						fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao, anoLectivo);
					}
				}
				
				if (fuc != null) {
					
					// At most one transition per row: EDICAO leads to finalizarFUC, FINALIZADA to
					// validarFUC, and VALIDA to publicarFUC. Any other state is left as it is.
					if (EstadoFUC.EDICAO.getId().equals(fuc.getEstado())) {
						getFUCFlow().finalizarFUC(funcionarioUser, fuc);
					} else if (EstadoFUC.FINALIZADA.getId().equals(fuc.getEstado())) {
						getFUCFlow().validarFUC(funcionarioUser, fuc);
					} else if (EstadoFUC.VALIDA.getId().equals(fuc.getEstado())) {
						getFUCFlow().publicarFUC(funcionarioUser, fuc);
					}
					
				}
				
				
				// Reloaded after the transition; if no FUC exists here, the row is skipped.
				fuc = getFichaRules().getFUC(codeDiscip, codeInstituicao, anoLectivo);
				if (fuc != null) {
					// Whatever state the transition produced, the estado is overwritten with
					// VALIDA and written straight through the FUC data set.
					fuc.setEstado(EstadoFUC.VALIDA.getId());
					alratro.getFUC().getFucDataSet().update(fuc);
				}
				
				
				result.setCurrentCount(++counter);
			}
			
			
			
		} catch (Exception e) {
			// Any exception stops the loop, so the remaining rows are skipped and pollers see the
			// failure flag.
			result.setHasFailed(true);
			e.printStackTrace();
		}
		
		// Reached both after success and after the catch, so a poller always sees the import end.
		result.setHasEnded(true);
		result.setFinishDate(new Date());
	}
}
