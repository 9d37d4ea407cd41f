/*
 * Holds in memory the A3ES lookup tables fetched by the static MapeamentosA3ESIS web service
 * calls, as one shared instance of eight maps keyed by Integer or String. getInstance builds that
 * instance lazily, or on every call in developer mode. It probes web service access first and
 * fills the maps only when the probe succeeds. The getter and setter pairs hand out and store map
 * references directly. invalidateCache drops the shared instance and empties six of the
 * MapeamentosA3ESIS static maps, so the next getInstance call rebuilds from the web services.
 */
package pt.bratevex.alratro.entities.a3esis.configuracoes;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.alratro.a3esis.model.config.A3ESISConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

import webservices.a3es.exceptions.A3ESISException;
import webservices.a3es.model.CategoriaDocente;
import webservices.a3es.model.TipoCurso;
import webservices.a3es.model.TipoDuracao;
import webservices.a3es.model.TipoPercurso;
import webservices.a3es.model.TipoUinvestigacao;
import webservices.a3es.model.UnidadeInvestigacao;
import webservices.a3es.model.VinculoDocente;
import webservices.a3es.model.bean.ProcessoBean;

public class MapeamentosCache {

	/**
	 * Races Condiction prone. Used for "lazy" memory cache of Entities that are requested
	 * through the WS.
	 */
	private static MapeamentosCache	instance	= null;

	@Context
	protected IDIFContext			context;


	@InjectALRATRO
	protected ISIGESInstance		alratro;


	private HashMap<Integer, CategoriaDocente>			categoriasDocentesA3ESMap;

	private Calendar									dateLastInstance;

	private HashMap<String, ProcessoBean>				processosA3ESMap;

	private HashMap<Integer, TipoCurso>					tiposCursoA3ESMap;

	private HashMap<String, TipoDuracao>				tiposDuracaoA3ESMap;

	private HashMap<String, TipoPercurso>				tiposPercursoA3ESMap;

	private HashMap<Integer, TipoUinvestigacao>			tiposUInvestigacaoA3ESMap;

	private HashMap<Integer, VinculoDocente>			tiposVinculosA3ESMap;

	private HashMap<Integer, UnidadeInvestigacao>		unidadesInvestigacaoA3ESMap;


	public MapeamentosCache() {

		// Every map starts empty, so until a setter replaces one, its getter returns an empty map
		// rather than null.
		categoriasDocentesA3ESMap = new HashMap<Integer, CategoriaDocente>();
		
		// Records the moment this object was constructed.
		dateLastInstance = Calendar.getInstance();

		processosA3ESMap = new HashMap<String, ProcessoBean>();

		tiposCursoA3ESMap = new HashMap<Integer, TipoCurso>();

		tiposDuracaoA3ESMap = new HashMap<String, TipoDuracao>();

		tiposPercursoA3ESMap = new HashMap<String, TipoPercurso>();

		tiposUInvestigacaoA3ESMap = new HashMap<Integer, TipoUinvestigacao>();

		tiposVinculosA3ESMap = new HashMap<Integer, VinculoDocente>();

		unidadesInvestigacaoA3ESMap = new HashMap<Integer, UnidadeInvestigacao>();
	}


	/**
	 * Gets an instance of this Singleton Class.
	 * @return Instance of the Cache manager
	 */
	public static synchronized MapeamentosCache getInstance() {

		// Rebuild when nothing is cached yet or, in developer mode, on every call. For example,
		// with developer mode off and an instance already cached, this branch is skipped and the
		// same object is returned.
		if (DIFStartupConfiguration.getDeveloperMode() || instance == null) {
			// A fresh empty instance is stored first, and it stays the result when the A3ES-IS
			// configuration is not active.
			instance = new MapeamentosCache();
			
			try {
				// getInstance(null) can throw ConfigurationException, which the outer catch
				// rethrows unchecked.
				if (A3ESISConfiguration.getInstance(null).getActive()) {
	
					// Filled separately and stored only at the end, so while the fetches run,
					// instance points to the empty object from above and never to a half-filled
					// one.
					MapeamentosCache tempInstance = new MapeamentosCache();
					
					boolean hasAccess = false;
					try{
						// Probe call. Any of the listed exceptions leaves hasAccess false, and the
						// failure is only printed to standard output.
						MapeamentosA3ESIS.testWSAcess();
						hasAccess = true;
					} catch (A3ESISException | JSONException
							| ConfigurationException | IOException
							| URISyntaxException | CryptoException e1) {
						System.out.println("No Access to A3ES Webservices. Check Configuration Data and IPWhiteList.");
					}
					
					// Without access the maps stay empty, yet the empty tempInstance is still
					// stored, so callers get empty lookups instead of an exception until the cache
					// is rebuilt.
					if(hasAccess){
	
						// Each setter stores the map returned by its web service call, and the
						// eight calls run one after another while this method holds the class
						// lock.
						tempInstance.setTiposCursoA3ESMap(MapeamentosA3ESIS.getTiposCursoA3ESWS());
						tempInstance.setTiposDuracaoA3ESMap(MapeamentosA3ESIS.getTiposDuracaoA3ESWS());
						tempInstance.setTiposPercursoA3ESMap(MapeamentosA3ESIS.getTiposPercursoA3ESWS());
						tempInstance.setTiposUInvestigacaoA3ESMap(MapeamentosA3ESIS.getTiposUInvestigacaoA3ESWS());
						tempInstance.setTiposVinculosA3ESMap(MapeamentosA3ESIS.getTiposVinculosA3ESWS());
						tempInstance.setUnidadesInvestigacaoA3ESMap(MapeamentosA3ESIS.getUnidadesInvestigacaoA3ESWS());
						tempInstance.setCategoriasDocentesA3ESMap(MapeamentosA3ESIS.getCategoriasDocentesA3ESWS());
						tempInstance.setProcessosA3ESMap(MapeamentosA3ESIS.getProcessosA3ESWS());
					} 
	
					instance = tempInstance;
				}
			} catch (ConfigurationException e) {
				// Wrapping in RuntimeException lets getInstance declare no checked exceptions.
				throw new RuntimeException(e);
			}
		}

		return instance;
	}


	/**
	 * Getters return the cached map itself, so changes a caller makes to it are visible to every
	 * other user of the instance.
	 */
	public HashMap<Integer, CategoriaDocente> getCategoriasDocentesA3ESMap() {

		return categoriasDocentesA3ESMap;
	}


	/**
	 * Setters keep the passed reference without copying it.
	 */
	public void setCategoriasDocentesA3ESMap(HashMap<Integer, CategoriaDocente> categoriasDocentesA3ESMap) {

		this.categoriasDocentesA3ESMap = categoriasDocentesA3ESMap;
	}


	public HashMap<String, ProcessoBean> getProcessosA3ESMap() {

		return processosA3ESMap;
	}


	public void setProcessosA3ESMap(HashMap<String, ProcessoBean> processosA3ESMap) {

		this.processosA3ESMap = processosA3ESMap;
	}


	public HashMap<Integer, TipoCurso> getTiposCursoA3ESMap() {

		return tiposCursoA3ESMap;
	}


	public void setTiposCursoA3ESMap(HashMap<Integer, TipoCurso> tiposCursoA3ESMap) {

		this.tiposCursoA3ESMap = tiposCursoA3ESMap;
	}


	public HashMap<String, TipoDuracao> getTiposDuracaoA3ESMap() {

		return tiposDuracaoA3ESMap;
	}


	public void setTiposDuracaoA3ESMap(HashMap<String, TipoDuracao> tiposDuracaoA3ESMap) {

		this.tiposDuracaoA3ESMap = tiposDuracaoA3ESMap;
	}


	public HashMap<String, TipoPercurso> getTiposPercursoA3ESMap() {

		return tiposPercursoA3ESMap;
	}


	public void setTiposPercursoA3ESMap(HashMap<String, TipoPercurso> tiposPercursoA3ESMap) {

		this.tiposPercursoA3ESMap = tiposPercursoA3ESMap;
	}


	public HashMap<Integer, TipoUinvestigacao> getTiposUInvestigacaoA3ESMap() {

		return tiposUInvestigacaoA3ESMap;
	}


	public void setTiposUInvestigacaoA3ESMap(HashMap<Integer, TipoUinvestigacao> tiposUInvestigacaoA3ESMap) {

		this.tiposUInvestigacaoA3ESMap = tiposUInvestigacaoA3ESMap;
	}


	public HashMap<Integer, VinculoDocente> getTiposVinculosA3ESMap() {

		return tiposVinculosA3ESMap;
	}


	public void setTiposVinculosA3ESMap(HashMap<Integer, VinculoDocente> tiposVinculosA3ESMap) {

		this.tiposVinculosA3ESMap = tiposVinculosA3ESMap;
	}


	public HashMap<Integer, UnidadeInvestigacao> getUnidadesInvestigacaoA3ESMap() {

		return unidadesInvestigacaoA3ESMap;
	}


	public void setUnidadesInvestigacaoA3ESMap(HashMap<Integer, UnidadeInvestigacao> unidadesInvestigacaoA3ESMap) {

		this.unidadesInvestigacaoA3ESMap = unidadesInvestigacaoA3ESMap;
	}


	/**
	 * Clears the shared static instance, not just this object, so the next getInstance call builds
	 * a new one. It always returns true.
	 */
	public boolean invalidateCache() {

		instance = null;

		// Replaces MapeamentosA3ESIS static maps with new empty ones.
		MapeamentosA3ESIS.tiposCursoA3ESMap = new HashMap<Integer, TipoCurso>();

		MapeamentosA3ESIS.tiposDuracaoA3ESMap = new HashMap<String, TipoDuracao>();

		MapeamentosA3ESIS.tiposUInvestigacaoA3ESMap = new HashMap<Integer, TipoUinvestigacao>();

		MapeamentosA3ESIS.tiposPercursoA3ESMap = new HashMap<String, TipoPercurso>();

		MapeamentosA3ESIS.tiposVinculosA3ESMap = new HashMap<Integer, VinculoDocente>();

		MapeamentosA3ESIS.unidadesInvestigacaoA3ESMap = new HashMap<Integer, UnidadeInvestigacao>();

		return true;
	}
}
