/*
 * Staff-side stage for teachers' academic qualifications. It reuses the shared base stage and a
 * JSP under the docente path, and only adds a parameter customization hook. The framework calls
 * the @CustomParameters method, which looks up three inherited parameters by name and marks each
 * one as not required. Each lookup is cast to AbstractParameter before the change.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractHabilitacoesLiterarias;

/**
 * Binds the stage to the service named gestaohabilitacoesliterariasdocentesservice, while the view
 * points at the JSP under csdnet/docente rather than a funcionario page.
 */
@StageDefinition(name = "Habilita\u00e7\u00f5es liter\u00e1rias dos docentes", service = "gestaohabilitacoesliterariasdocentesservice")
@View(target = "csdnet/docente/habilitacoesliterarias/habilitacoesliterarias.jsp")
@Callback
public class HabilitacoesLiterarias extends AbstractHabilitacoesLiterarias {

	
	/**
	 * Relaxes three date fields inherited from the base stage so staff can save a record without
	 * an obtention date or year (the base stage's "hl" parameters).
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException {
		
		((AbstractParameter) parameters.getAllAvailableParameters().getParameter("hltipoDataObtencao")).setRequired(false);
		((AbstractParameter) parameters.getAllAvailableParameters().getParameter("hlcampoDataObtencao")).setRequired(false);
		((AbstractParameter) parameters.getAllAvailableParameters().getParameter("hlcampoAnoObtencao")).setRequired(false);

	}
}
