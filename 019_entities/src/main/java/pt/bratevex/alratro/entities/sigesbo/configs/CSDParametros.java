/*
 * A back office stage for reading and editing CSD configuration records. execute loads the record
 * chosen by idConfiguracao into beanParameterCSD, or the active record when none is chosen. The
 * AJAX handlers activate or create records, and the CSDForm submit merges posted fields into the
 * stored record and saves it. idConfiguracao, context and parameterErrors come from
 * AbstractParametros and are shared by every handler.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Parametrização Geral do CSD", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CSD Configurações")
@View(target = "sigesbo/CSDParametros.jsp")
@Callback
@AccessControl(groups = {"csd_users"})
public class CSDParametros extends AbstractParametros {

	// The two rules mirror each other: each one names the other attribute as dependent, with value
	// "N" and a DISABLE action.
	@ParameterBean(linkToForm = "CSDForm", rules = {
		@RuleForAttribute(attributeID = "restringeHorasCont", ruleId = "dependent", value = "N", action = ParameterRuleAction.DISABLE, parameters = {"restHorasContPer"}),
		@RuleForAttribute(attributeID = "restHorasContPer", ruleId = "dependent", value = "N", action = ParameterRuleAction.DISABLE, parameters = {"restringeHorasCont"})})
	protected ConfigCsd beanParameterCSD;

	// Never posted directly; execute sets it from the bean. Its rule targets the form-prefixed id
	// of limiteFactorDsd.
	@Parameter
	@Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.DISABLE, parameters = {"CSDFormlimiteFactorDsd"})
	protected Boolean maxUSDCombo;


	@OnAJAX("ativarConfiguracao")
	public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {

		// A blank id does nothing; a valid id is passed to the inherited activation method.
		String id = this.context.getRequest().getParameter("idConfiguracaoAtivar").toString();

		// Ativar a configuração escolhida
		if (StringUtils.isNotBlank(id)) {
			ativarConfiguracao(id);
		}
	}

	
	@Execute
	public void execute() throws DataSetException {

		// Storing the active record's id here makes the later calls in the same stage work on that
		// record.
		if (this.idConfiguracao == null) {
			//utilizar a configuracao activa
			idConfiguracao = ALRATROConfigs.getConfigCSD(false).getIdConfiguracao();
		}
		this.beanParameterCSD = ALRATROConfigs.getConfigCSDById(this.idConfiguracao);
		// For example, a limiteFactorDsd of 1.5 gives true, and null gives false.
		this.maxUSDCombo = this.beanParameterCSD.getLimiteFactorDsd() != null;
	}

	@Override
	public Object getClassParaParametros() {
		// The Class object of the bean type is returned.
		return ConfigCsd.class;
	}

	@Override
	public Boolean getConfiguracaoAtiva() throws DataSetException {

		// With no record chosen yet, the stage reports the configuration as not active.
		if (idConfiguracao == null) {
			return false;
		}
		// A record counts as active only when ativo is exactly "S".
		return "S".equals(ALRATROConfigs.getConfigCSDById(this.idConfiguracao).getAtivo());
	}

	@Override
	public String getStageName() {
		// The link is built from this class's simple name.
		return TagLibUtils.getStageLink(CSDParametros.class.getSimpleName());
	}

	@OnAJAXSubmit("adicionarConfiguracaoForm")
	public Long submitAdicionarConfiguracaoForm() throws Exception {

		// Recuperar os dados
		String titulo = this.context.getRequest().getParameter("tituloConfiguracao").toString();

		// Gravar info
		return criarConfiguracao(titulo);

	}

	// Saves into the configuration selected by idConfiguracao, or into the active one when none is
	// selected. Only fields posted by CSDForm are merged in. Validation errors, a missing
	// configuration or a failed save all return false.
	@OnAJAXSubmit(value = "CSDForm")
	public boolean submitCSDForm() throws DataSetException {

		// Validar os dados
		if (!parameterErrors.hasErrors()) {
			// Any exception from the lookup, the merge or the save is caught here and turned into
			// false.
			try {

				// Obter a configuração da base de dados
				ConfigCsd beanParameterInDB = this.idConfiguracao == null ? ALRATROConfigs.getConfigCSD(false)
						: ALRATROConfigs.getConfigCSDById(this.idConfiguracao);
				if (beanParameterInDB == null) {
					return false;
				}

				// Values are copied into the stored record, so fields the form does not post keep
				// their stored values.
				Form.mergeBean(beanParameterInDB, beanParameterCSD, context, "CSDForm");

				// The saved record replaces the form bean, so the form shows what was stored.
				beanParameterCSD = ALRATROConfigs.saveConfig(beanParameterInDB);

				// Notificar que correu bem
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		// Reached when validation found errors; nothing is saved.
		return false;

	}

}
