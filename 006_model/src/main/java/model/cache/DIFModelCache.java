/*
 * Declares the typed keys the model layer uses with the shared cache module, and supplies the
 * singleton accessor. Each CacheKey pairs a region name with the value type stored under it, so a
 * read under PARAMETER_CACHE_NAME yields an ArrayList of ParameterData.
 * CREDENCIAL_OPERATIONS_CACHE_NAME and CREDENCIAL_OPERATION_CACHE_NAME carry the same region name.
 * getInstance keeps its object in the instance field inherited from DIFCacheModule, so if that
 * field is already set, the stored object is returned whatever its class.
 */
package model.cache;

import java.util.ArrayList;
import java.util.HashMap;

import model.interfaces.LanguageData;
import model.interfaces.ParameterData;
import model.interfaces.RuleData;
import model.interfaces.ServiceConfigurationOperationData;
import model.interfaces.StageConfigData;
import model.interfaces.StageData;

import modules.cache.CacheKey;
import modules.cache.DIFCacheInterface;
import modules.cache.DIFCacheModule;

import net.sf.ehcache.CacheException;

/**
 * Adds no storage or lookup of its own; those come from DIFCacheModule, and this class contributes
 * only the keys and the factory.
 */
public class DIFModelCache extends DIFCacheModule {
	
	// cache para parameterData
	public static final CacheKey<ArrayList<ParameterData>> PARAMETER_CACHE_NAME = new CacheKey<ArrayList<ParameterData>>("PARAMETER_CACHE");
	
	// cache de credenciais de serviços (serviceConfigurationData)
	public static final CacheKey<HashMap<String, ArrayList<Object>>> CREDENCIAL_CACHE_NAME = new CacheKey<HashMap<String,ArrayList<Object>>>("CREDENCIAL_CACHE");
	
	// cache de credenciais de serviços (serviceConfigurationOperationData)
	public static final CacheKey<ArrayList<ServiceConfigurationOperationData>> CREDENCIAL_OPERATIONS_CACHE_NAME = new CacheKey<ArrayList<ServiceConfigurationOperationData>>("CREDENCIAL_OPERATION_CACHE_NAME");
    
	//cache de operações de serviços (serviceConfigurationOperationData)
	public static final CacheKey<ArrayList<ServiceConfigurationOperationData>> CREDENCIAL_OPERATION_CACHE_NAME = new CacheKey<ArrayList<ServiceConfigurationOperationData>>("CREDENCIAL_OPERATION_CACHE_NAME");
	
	//cache de propriedades para definição de uma operação (serviceConfigurationData)
	public static final CacheKey<ArrayList<ServiceConfigurationOperationData>> CONFIG_CREDENCIAL_CACHE_NAME = new CacheKey<ArrayList<ServiceConfigurationOperationData>>("CONFIG_CREDENCIAL_CACHE_NAME");
	/**
	 * Holds a single Boolean under its own region name, kept apart from the list stored under
	 * CONFIG_CREDENCIAL_CACHE_NAME.
	 */
	public static final CacheKey<Boolean> HAS_CONFIG_CREDENCIAL_CACHE_NAME = new CacheKey<Boolean>("HAS_CONFIG_CREDENCIAL_CACHE_NAME");
	
	// cache para LanguageData
	public static final CacheKey<ArrayList<LanguageData>> LANGUAGES_CACHE_NAME = new CacheKey<ArrayList<LanguageData>>("LANGUAGES_CACHE_NAME");
	/**
	 * A single LanguageData entry, as opposed to the whole list kept under LANGUAGES_CACHE_NAME.
	 */
	public static final CacheKey<LanguageData> LANGUAGE_CACHE_NAME = new CacheKey<LanguageData>("LANGUAGE_CACHE");
	
	// cache para RuleData
	public static final CacheKey<ArrayList<RuleData>> RULE_CACHE_NAME = new CacheKey<ArrayList<RuleData>>("RULE_CACHE");
	
	// cache para messages
	public static final CacheKey<HashMap<String, String>> MESSAGE_CACHE_NAME = new CacheKey<HashMap<String,String>>("MESSAGE_CACHE");
	/**
	 * Same value type as MESSAGE_CACHE_NAME but a distinct region name, so the two maps never
	 * share entries.
	 */
	public static final CacheKey<HashMap<String, String>> MESSAGE_FILE_CACHE_NAME = new CacheKey<HashMap<String,String>>("MESSAGE_FILE_CACHE");
	
	// cache para Stage
	public static final CacheKey<StageData> STAGE_CACHE_NAME = new CacheKey<StageData>("STAGE_CACHE");
	/**
	 * Stage configuration lives in its own region, separate from the StageData entries under
	 * STAGE_CACHE_NAME.
	 */
	public static final CacheKey<StageConfigData> STAGE_CONFIG_CACHE_NAME = new CacheKey<StageConfigData>("STAGE_CONFIG_CACHE_NAME");
	
	// cache para UserPassword
	public static final CacheKey<Long> USER_PASSWORD_CACHE_NAME = new CacheKey<Long>("USER_PASSWORD_CACHE_NAME");

	// cache genérico
	public static final CacheKey<Object> OTHER_CACHE_NAME = new CacheKey<Object>("OTHER_CACHE");
	
	// cache de credenciais de usuarios
	public static final CacheKey<ArrayList<Object>> USER_CREDENCIAL_CACHE_NAME = new CacheKey<ArrayList<Object>>("USER_CREDENCIAL_CACHE_NAME");
	
	// cache de credenciais de grupo
	public static final CacheKey<ArrayList<Object>> GROUP_CREDENCIAL_CACHE_NAME = new CacheKey<ArrayList<Object>>("GROUP_CREDENCIAL_CACHE_NAME");

	/**
	 * Protected, so outside the package and subclasses an instance is obtained only through
	 * getInstance; the CacheException from the superclass constructor is not caught there.
	 */
	protected DIFModelCache() throws CacheException{
		super();
	}

	public static DIFCacheInterface getInstance(){	
		// The object is created on the first call only; every later call returns the stored one.
		if (DIFCacheModule.instance == null){
			DIFCacheModule.instance = new DIFModelCache();
		}
		return DIFCacheModule.instance;
	}

}
