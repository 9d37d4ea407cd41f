/*
 * Decides whether a student's enrollment form for a given year and enrollment passes validation by
 * running the BoletimMatricula stage twice on a synthetic request. The first run initializes,
 * executes and finalizes the stage so its parameters hold their computed values, which are then
 * copied into a form-submission request. The second run executes that submission, and the result
 * is valid when it records no parameter errors. Any exception gives false.
 */
package pt.bratevex.alratro.entities.netpa.boletim;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.exception.controller.BusinessFlowException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.model.rules.sia.IBoletimMatriculaValidator;
import pt.bratevex.utils.common.Chronometer;

public class BoletimMatriculaValidator implements IBoletimMatriculaValidator {

	/**
	 * Builds a request and a context on the given session and returns a newly initialized
	 * instance. requirementData joins year and enrollment with a trailing -I, so codes A and B
	 * give A-B-I. Caller parameters are added after the fixed ones. The request uses the
	 * lowercased class name, while the registry lookup uses the name as written.
	 */
	private IStageInstance getBoletimStageInstance(IDIFSession session, String codeLetivo, String codeMatricula, Map<String, String> parameters) throws BusinessFlowException {
		String boletimStageID = BoletimMatricula.class.getSimpleName();
		IDIFRequest request = new DIFRequest();

		request.setSession(session);
		request.setStage(boletimStageID.toLowerCase());
		request.addParameter("requirement", "true");
		request.addParameter("requirementData", codeLetivo + "-" + codeMatricula + "-I");

		if (parameters != null) {
			for (Map.Entry<String, String> parameterEntry : parameters.entrySet()) {
				request.addParameter(parameterEntry.getKey(), parameterEntry.getValue());
			}
		}

		IStage boletimStage = DEMRegistryImpl.getRegistry().getStage(boletimStageID);
		IStageInstance boletimStageInstance = boletimStage.getInstance();
		IDIFContext context = new DIFContext();

		context.setRequest(request);
		context.setSession(session);
		context.setStage(boletimStageID);
		context.setStageInstance(boletimStageInstance);
		// The context is attached to the instance before _CG_init, and the instance is attached to
		// the context, so initialization sees a fully wired context.
		boletimStageInstance.setContext(context);
		boletimStageInstance._CG_init(context);
		return boletimStageInstance;
	}

	@Override
	public boolean isValid(IDIFSession session, String codeLetivo, String codeMatricula, String codeCurso, String codeAluno) {
		try {
			Chronometer crono = new Chronometer();
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("codcurso", codeCurso);
			parameters.put("codaluno", codeAluno);

			IStageInstance boletimStageInstance = getBoletimStageInstance(session, codeLetivo, codeMatricula, parameters);

			boletimStageInstance._CG_execute(boletimStageInstance.getContext());
			boletimStageInstance._CG_finalize(boletimStageInstance.getContext());
			// These entries mark the second request as a submission of boletimForm with
			// _formvalidation set, so its execution records parameter errors.
			parameters.put("_formsubmitstage", boletimStageInstance.getID());
			parameters.put("_formsubmitname", "boletimForm");
			parameters.put("_formsubmitnameconfigbusinessid", "boletim");
			parameters.put("_formvalidation", "true"); 
			
			// Copies every stage parameter from the first run: string-settable ones as a single
			// value, composite ones expanded into several entries. Either kind can overwrite
			// codcurso or codaluno already in the map.
			for (Map.Entry<String, IParameter> parameterEntry : boletimStageInstance.getParameters().getStageParameters().getParameters().entrySet()) {
				if(parameterEntry.getValue().isStringSetterSupported()) {
					parameters.put(parameterEntry.getKey(), parameterEntry.getValue().getValueAsString(boletimStageInstance.getContext()));
				} else if (parameterEntry.getValue().isCompositeParameterValues()){
					parameters.putAll(parameterEntry.getValue().getCompositeParameterValues(boletimStageInstance.getContext()));
				}
			}

			// A fresh instance is built from the enriched map and only executed, since just its
			// parameter errors are read.
			boletimStageInstance = getBoletimStageInstance(session, codeLetivo, codeMatricula, parameters);
			boletimStageInstance._CG_execute(boletimStageInstance.getContext());
			
			boolean valid = !boletimStageInstance.getParameterErrors().hasErrors();
			
			DIFLogger.getLogger().debug("Requisito de Boletim de matr\u00edcula validado em: " + crono.getTimePassedAsFormattedString());
			return valid;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
