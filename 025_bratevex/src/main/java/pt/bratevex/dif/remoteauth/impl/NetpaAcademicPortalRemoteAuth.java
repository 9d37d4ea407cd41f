/*
 * Takes the user data the parent Netpa authentication builds and adjusts it in three ordered
 * steps. It maps the "perfil" field to a local profile id. It collects non-blank identifiers into
 * an attribute map. Then it may promote the user to "docentes" using the ALRATRO employee record.
 */
package pt.bratevex.dif.remoteauth.impl;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.scribe.model.Response;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.oauth.remoteauth.RemoteUserData;
import pt.bratevex.dif.oauth.remoteauth.impl.netpa.NetpaRemoteAuth;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.utils.common.StringUtils;

/**
 * Netpa remote authentication that maps the Netpa "perfil" value onto a local profile and copies
 * ALRATRO identifiers into user attributes.
 */
public class NetpaAcademicPortalRemoteAuth extends NetpaRemoteAuth {
		
	@Override
	@SuppressWarnings("unchecked")
	protected RemoteUserData buildRemoteUserData(JSONObject jsonResult, Response response)
			throws Exception {
		
		RemoteUserData result = super.buildRemoteUserData(jsonResult, response);
				
		String perfil = jsonResult.getString("perfil");
		
		// Each supported "perfil" maps to one local profile; any other value, including a missing
		// one, throws and stops building the user data.
		if ("ALUNO_LECCIONAMENTO".equals(perfil) || "ALUMNI".equals(perfil)) {
			
			result.setProfileId("candidatos");
		} else if ("FUNCIONARIO".equals(perfil)) {
			
			result.setProfileId("funcionariosAdministrativos");
		} else if ("DOCENTE".equals(perfil)) {
			
			result.setProfileId("docentes");
		} else {
			
			throw new Exception("The Netpa user profile is not supported!");
		}
		
		Map<String, Object> attribs = new HashMap<String, Object>();
		
		// An identifier goes into the map only when its key is present and its value is not blank.
		if (jsonResult.containsKey("idIndividuo")) {
			
			String idIndividuo = jsonResult.getString("idIndividuo");
			
			if (StringUtils.isNotBlank(idIndividuo)) {
				attribs.put(ALRATROConfigurations.getInstance().getKeyIndividuo(), idIndividuo);		
			}
		}
		
		if (jsonResult.containsKey("codeFuncionario")) {
			
			String codeFuncionario = jsonResult.getString("codeFuncionario");
			
			if (StringUtils.isNotBlank(codeFuncionario)) {
			
				attribs.put(ALRATROConfigurations.getInstance().getKeyCodeFuncionario(), codeFuncionario);
			}
			
			// The ALRATRO lookup runs whenever the "codeFuncionario" key is present, even when its
			// value was blank and not stored.
			ISIGESInstance alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().
					getImplementation(ISIGESInstanceInitializer.class)).
					getALRATROInstance(null);
			
			Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario);
			
			// If the user is professor, it is assigned professor profile to
			// enable professor features.
			if (funcionario != null && funcionario.getDocente().toString().equals("S")) {
				result.setProfileId("docentes");
			}
		}
		
		// setUserAttributes is called only when at least one identifier was found.
		if (attribs.size() > 0) {
			result.setUserAttributes(attribs);
		}
		
		return result;
	}
}
