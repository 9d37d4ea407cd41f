/*
 * Backs a stage that shows and edits an individual's fiscal data and postal address, and reads or
 * toggles a protection flag. Injected parameters carry the form values. The load handler reads the
 * stored individual with its country and postal relations and turns them into strings keyed by
 * form field. The submit handler writes those values back only when validation passed and the
 * stored record is not protected. Two further AJAX handlers read and set the protection flag
 * directly on the stored record.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;

@StageDefinition(name = "Conta corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Detalhes da Conta corrente/Validar dados fiscais")
@View(target = "cxa/clientes/ValidarDadosFiscaisCXA.jsp")
@Callback
public class ValidarDadosFiscaisCXA {

	/**
	 * Stored flag value that marks a record as read-only for this form; the toggle below writes
	 * this same 'S' for true and 'N' for false.
	 */
	private static final Character PROTEGIDO = 'S';

	/**
	 * First part of the principal address postal code, at most four digits; on submit it is paired
	 * with subPostMoradaPrincipal to build the TablePostaisId key.
	 */
	@Parameter(constraints = "required, maxsize=4", linkToForm = "dadosFiscaisForm")
	protected Long codPostMoradaPrincipal;

	@Context
	protected IDIFContext context;

	@Parameter
	protected Boolean estadoProtecao;

	@Parameter(linkToForm = "dadosFiscaisForm")
	protected Long idIndividuo;

	@Parameter(constraints = "required", linkToForm = "dadosFiscaisForm")
	protected IdentificationFiscalALRATRO identificacaoFiscal;

	/**
	 * Form-bound copy of the individual, whose submitted fields are merged into the stored record
	 * on submit; descMorada is additionally required.
	 */
	@ParameterBean(linkToForm = "dadosFiscaisForm", additionalRequiredFields = "descMorada")
	protected Individuo individuo;

	@Parameter(constraints = "required", linkToForm = "dadosFiscaisForm")
	protected Long paisFiscal;

	@Parameter(constraints = "required", linkToForm = "dadosFiscaisForm")
	protected Long paisMorada;

	/**
	 * Holds validation failures for the submitted parameters; submit checks it first and also adds
	 * the protection error to it.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Parameter(linkToForm = "dadosFiscaisForm")
	protected Long protegido;

	@InjectMessages
	protected Map<String, String> stageMessages;

	@Parameter(constraints = "required, maxsize=3", linkToForm = "dadosFiscaisForm")
	protected Long subPostMoradaPrincipal;

	@OnAJAX("consultaStatusProtegerIndividuo")
	protected boolean consultaStatusProtegerIndividuo() {
		// Loads the stored record by idIndividuo and compares its flag with PROTEGIDO, so any
		// other stored value reports unprotected.
		return Individuo.getInstance(idIndividuo).getProtegido() == PROTEGIDO;
	}

	@OnAJAX("dadosFiscaisForm")
	public Map<String, String> loadDadosFiscaisForm() throws ParameterException, DataSetException,
		IllegalAccessException, InstantiationException {

		// Left outer joins keep the individual loaded even when a nationality, fiscal country,
		// address country or postal code relation is absent, and make those related columns
		// readable below.
		Individuo individuoTemp = (Individuo) Form
			.loadBeanEagerRelations(context, Individuo.class)
			.leftOuterJoin(Individuo.FK().tableNacionaByCdNaciona().path())
			.leftOuterJoin(Individuo.FK().tableNacionaByCdPaisFiscal().path())
			.leftOuterJoin(Individuo.FK().tableNacionaByCdPaisMorada().path())
			.leftOuterJoin(Individuo.FK().tablePostaisByIndividuoCodPostalFk().path())
			.getBean();

		// Starts from every attribute as a string; the later puts add or overwrite keys named
		// after this stage's form parameters so each field is filled.
		Map<String, String> result = new HashMap<String, String>(individuoTemp.getAttributesAsStringMap());

		// Fiscal identification values are added under the identificacaoFiscal parameter name.
		result.putAll(new IdentificationFiscalALRATRO(individuoTemp)
			.getValuesAsMap(context, "identificacaoFiscal"));
		result.put("paisMorada", individuoTemp.getAttributeAsString(Individuo.FK().tableNacionaByCdPaisMorada()
			.CODENACIONA()));
		// The composite postal key is split into two fields: a stored key of 1000 and 123 fills
		// codPostMoradaPrincipal with 1000 and subPostMoradaPrincipal with 123.
		result.put("codPostMoradaPrincipal", individuoTemp.getAttributeAsString(Individuo.FK()
			.tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL()));
		result.put("subPostMoradaPrincipal", individuoTemp.getAttributeAsString(Individuo.FK()
			.tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD()));

		return result;
	}

	@OnAJAX("mudarEstadoProtecao")
	protected void mudarEstadoProtecao() throws DataSetException {
		// Writes 'S' when estadoProtecao is true and 'N' when false, then persists at once,
		// without form validation or the protection check of submit.
		Individuo individuo = Individuo.getInstance(idIndividuo);
		individuo.setProtegido((estadoProtecao) ? 'S' : 'N');
		Individuo.getDataSetInstance().update(individuo);
	}

	@OnAJAXSubmit("dadosFiscaisForm")
	public boolean submitDadosFiscaisForm() throws ParameterException,
		NoSuchFieldException, IllegalAccessException, InstantiationException,
		DataSetException {

		boolean result = false;

		// With validation errors nothing is loaded or saved and false is returned, leaving the
		// errors for the view.
		if (!parameterErrors.hasErrors()) {
			Individuo individuoInDB = Individuo.getInstance(idIndividuo);
			// A protected stored record skips the whole update and falls through to add the
			// protegido error, so the result stays false.
			if (individuoInDB.getProtegido() != PROTEGIDO) {
				// The merge runs first, so the setters after it set the fiscal country, tax
				// number, postal code and address country from their own parameters, whatever the
				// merge wrote.
				Form.mergeBean(individuoInDB, individuo, context, "dadosFiscaisForm");

				individuoInDB.setTableNacionaByCdPaisFiscalInstanceFromId(identificacaoFiscal
					.getPaisFiscalId());

				individuoInDB.setNumberContribuinte(identificacaoFiscal.getNumeroIdentificacaoFiscal());

				// Rebuilds the postal relation from the two submitted parts; for example, 1000 and
				// 123 give TablePostaisId(1000, 123).
				TablePostaisId postaisId = new TablePostaisId(codPostMoradaPrincipal, subPostMoradaPrincipal);
				individuoInDB.setTablePostaisByIndividuoCodPostalFkProxyFromId(postaisId);

				individuoInDB.setTableNacionaByCdPaisMoradaInstanceFromId(paisMorada);
				try {
					Individuo.getDataSetInstance().update(individuoInDB);
					return true;
				} catch (Exception e) {
					// Any persistence failure is rethrown as a DataSetException carrying the
					// message HibernateUtil resolves for the pt locale.
					String message = HibernateUtil.getMessage(e, "pt").getMessage();
					throw new DataSetException(message);
				}
			}

			// Protected individual: reject the change
			parameterErrors.addParameterError("protegido",
				new ParameterError(stageMessages.get("dadosProtegidos"), ParameterErrorType.VALIDATOR));
		}

		// Reached only when validation failed or the record was protected.
		return result;
	}
}
