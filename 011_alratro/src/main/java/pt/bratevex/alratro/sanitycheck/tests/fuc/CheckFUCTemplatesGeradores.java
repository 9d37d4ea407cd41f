/*
 * Sanity-check suite for the FUC document generators. One test checks that each of four generator
 * templates can be obtained, and four tests run each generator against a sample FUC in Portuguese.
 * The sample FUC is the first one in the FUC dataset and the ALRATRO instance comes from the IoC
 * registry; both are looked up on first need and cached in fields shared by all tests. Each test
 * turns any exception into a FAILED result carrying the exception's message.
 */
package pt.bratevex.alratro.sanitycheck.tests.fuc;

import java.util.List;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.Geradores;

public class CheckFUCTemplatesGeradores extends AbstractSanityCheckTestSuite {
	
	protected List<AreasFuc> areasFuc = null;
	/**
	 * Language code passed to every generator run.
	 */
	private String DEFAULT_IDIOMA = "PT";
	/**
	 * Cache of the sample FUC; it stays null while the FUC dataset is empty.
	 */
	Fuc fuc = null; 
	private ISIGESInstance alratro = null;

	public CheckFUCTemplatesGeradores() {

	}

	/**
	 * Takes element 0 of the full FUC list; with no FUCs it returns null and the query runs again
	 * on the next call.
	 */
	private Fuc getFuc() throws DataSetException, ALRATROException {
		if(fuc == null){
			Query<Fuc> queryFuc = getAlratro().getFUC().getFucDataSet().query();
			List<Fuc> listFucs = queryFuc.asList();
			if(listFucs.size() > 0){
				fuc = listFucs.get(0);
			}
		}
		return fuc;
	}

	/**
	 * Resolves the ALRATRO instance from the IoC registry on first use and caches it.
	 */
	private ISIGESInstance getAlratro() throws ALRATROException {
		if (alratro == null) {
			// A failure here propagates as an exception, which each calling test turns into a
			// FAILED result.
			alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
					.getImplementation(ISIGESInstanceInitializer.class))
					.getALRATROInstance(null);
		}
		return alratro;
	}
	
	@SanityCheckTest
	public TestResult testExistenciaTemplatesGeradores(){
		TestResult testResult = null;
		try {
			String errorGeneralMessage = "Problemas na obten&ccedil;&atilde;o da template do gerador ";
			if(Geradores.getInstance().getGeradorIdentificacao() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage(errorGeneralMessage+"Idenfica&ccedil&atilde;o");
			}
			if(Geradores.getInstance().getGeradorDetalheUnidadeCurricular() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage(errorGeneralMessage+"Detalhe Unidade Curricular");
			}
			if(Geradores.getInstance().getGeradorCargaHoraria() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage(errorGeneralMessage+"Carga Hor&aacute;ria");
			}
			if(Geradores.getInstance().getGeradorDocentes() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage(errorGeneralMessage+"Docentes");
			}
			// PASSED only when none of the four checks set a result.
			if(testResult == null){
				testResult = new TestResult(ExecutionResult.PASSED);
			}		
		} catch (Exception e){
			// The exception is logged at debug level only; its message is what the suite reports.
			DIFLogger.getLogger().debug(e.getMessage());
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage());
		}
		return testResult;
	}
	
	@SanityCheckTest
	public TestResult testGeradorCargaHoraria(){
		TestResult testResult = null;
		try {
			// getFuc() also initialises the alratro field used below; the field is passed directly,
			// so this call must come first.
			if(getFuc() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				// Without any FUC in the dataset the generator cannot be exercised, so the test
				// reports FAILED with this message.
				testResult.setErrorMessage("N&atilde;o existe nenhuma FUC na base de dados. Eacute; necess&aacute;rio a cria&ccedil;&atilde;o de uma.");
			} else {
				// The test passes as soon as the generator call returns without throwing; its
				// output is not examined.
				Geradores.getInstance().processaGeradorCargaHoraria(Geradores.Gerador.CARGA_HORARIA.name(), alratro, Geradores.getInstance().getGeradorCargaHoraria(), fuc, DEFAULT_IDIOMA);
				testResult = new TestResult(ExecutionResult.PASSED);
			}	
		} catch (Exception e){
			DIFLogger.getLogger().debug(e.getMessage());
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage());
		}
		return testResult;
	}
	
	@SanityCheckTest
	public TestResult testGeradorDetalheAreacCurricular(){
		TestResult testResult = null;
		try {
			if(getFuc() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage("N&atilde;o existe nenhuma FUC na base de dados. Eacute; necess&aacute;rio a cria&ccedil;&atilde;o de uma.");
			} else {
				// Same pattern as the other generator tests, with the detail template and the
				// DET_UNID_CURRIC name.
				Geradores.getInstance().processaGeradorDetUnidCurric(Geradores.Gerador.DET_UNID_CURRIC.name(), alratro, Geradores.getInstance().getGeradorDetalheUnidadeCurricular(), fuc, DEFAULT_IDIOMA);
				testResult = new TestResult(ExecutionResult.PASSED);
			}
		} catch (Exception e) {
			DIFLogger.getLogger().debug(e.getMessage());
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage());
		}
		return testResult;
	}	
	
	@SanityCheckTest
	public TestResult testGeradorDocentes(){
		TestResult testResult = null;
		try {
			if(getFuc() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage("N&atilde;o existe nenhuma FUC na base de dados. Eacute; necess&aacute;rio a cria&ccedil;&atilde;o de uma.");
			} else {
				// processarDocentes takes the FUC before the template, unlike the other generator
				// calls.
				Geradores.getInstance().processarDocentes(Geradores.Gerador.DOCENTES.name(), alratro, fuc, Geradores.getInstance().getGeradorDocentes(), DEFAULT_IDIOMA);
				testResult = new TestResult(ExecutionResult.PASSED);
			}
		} catch (Exception e) {
			DIFLogger.getLogger().debug(e.getMessage());
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage());
		}
		return testResult;
	}
	
	@SanityCheckTest
	public TestResult testGeradorIdentificacao(){
		TestResult testResult = null;
		try {
			if(getFuc() == null){
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage("N&atilde;o existe nenhuma FUC na base de dados. Eacute; necess&aacute;rio a cria&ccedil;&atilde;o de uma.");
			} else {
				// The generator receives its enum name, the cached instance, its own template from
				// the Geradores singleton, the sample FUC and the language.
				Geradores.getInstance().processaGeradorIdentificacao(Geradores.Gerador.IDENFIFICACAO.name(), alratro, Geradores.getInstance().getGeradorIdentificacao(), fuc, DEFAULT_IDIOMA);
				testResult = new TestResult(ExecutionResult.PASSED);
			}
		} catch (Exception e) {
			DIFLogger.getLogger().debug(e.getMessage());
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage());
		}
		return testResult;
	}
	
}
