/*
 * Does the same work for an entity record: shows and edits its name, address, tax number, fiscal
 * country and postal code, and reads or toggles its protection flag. The load handler turns the
 * stored entity and its country and postal relations into strings keyed by form field. The submit
 * handler merges the form into the stored record only if validation passed and the record is not
 * protected. Unlike the individual's stage, there is no separate address country; the fiscal
 * country goes into the entity's single tableNaciona relation.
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
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;

@StageDefinition(name = "Conta corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Detalhes da Conta corrente/Validar dados fiscais entidade")
@View(target = "cxa/clientes/ValidarDadosFiscaisEntidade.jsp")
@Callback
public class ValidarDadosFiscaisEntidade {

	/**
	 * Compared against the stored flag; the toggle writes 'S' for true and 'N' for false.
	 */
	private static final Character PROTEGIDO = 'S';

	/**
	 * Key of the stored entity; the toggle, the protection query and submit each load the record
	 * by it.
	 */
	@Parameter(linkToForm = "dadosFiscaisEntidadeForm")
	protected Long codeEntidad;

	/**
	 * First part of the postal code, at most four digits; it is combined with codeSubCodEntidade
	 * on submit.
	 */
	@Parameter(constraints = "required, maxsize=4", linkToForm = "dadosFiscaisEntidadeForm")
	protected Long codePostalEntidade;

	@Parameter(constraints = "required, maxsize=3", linkToForm = "dadosFiscaisEntidadeForm")
	protected Long codeSubCodEntidade;

	@Context
	protected IDIFContext context;

	/**
	 * Name, address and tax number are additionally required; the bean's fields are merged into
	 * the stored entity on submit.
	 */
	@ParameterBean(linkToForm = "dadosFiscaisEntidadeForm", additionalRequiredFields = {"nameEntidad",
		"descMorada", "numberContrib"})
	protected TableEntidades entidade;

	@Parameter
	protected Boolean estadoProtecao;

	@Parameter(constraints = "required", linkToForm = "dadosFiscaisEntidadeForm")
	protected IdentificationFiscalALRATRO identificacaoFiscalEntidade;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Parameter(linkToForm = "dadosFiscaisEntidadeForm")
	protected Long protegido;

	@InjectMessages
	protected Map<String, String> stageMessages;

	@OnAJAX("alterarProtegidoEntidade")
	protected void alterarProtegidoEntidade() throws DataSetException {
		// Persists the new flag at once, without form validation or the protection check of
		// submit.
		TableEntidades entidade = TableEntidades.getInstance(codeEntidad);
		entidade.setProtegido((estadoProtecao) ? 'S' : 'N');
		TableEntidades.getDataSetInstance().update(entidade);
	}

	@OnAJAX("consultaProtegerEntidade")
	protected boolean consultaProtegerEntidade() {
		// Any stored value other than PROTEGIDO reads as unprotected.
		return (TableEntidades.getInstance(codeEntidad).getProtegido() == PROTEGIDO);
	}

	@OnAJAX("dadosFiscaisEntidadeForm")
	public Map<String, String> loadDadosFiscaisEntidadeForm() throws ParameterException, DataSetException,
		IllegalAccessException, InstantiationException {

		// Left outer joins keep the entity loaded when its country or postal relation is missing.
		TableEntidades entidadeTemp = (TableEntidades) Form
			.loadBeanEagerRelations(context, TableEntidades.class)
			.leftOuterJoin(TableEntidades.FK().tableNaciona().path())
			.leftOuterJoin(TableEntidades.FK().tablePostais().path()).getBean();

		Map<String, String> result = new HashMap<String, String>(entidadeTemp.getAttributesAsStringMap());

		// Fiscal identification values go under the identificacaoFiscalEntidade parameter name and
		// overwrite any attribute keys with the same name.
		result.putAll(new IdentificationFiscalALRATRO(entidadeTemp).getValuesAsMap(context,
			"identificacaoFiscalEntidade"));

		// Splits the postal key into the two form fields, so a stored 1000 and 123 fill
		// codePostalEntidade and codeSubCodEntidade.
		result.put("codePostalEntidade",
			entidadeTemp.getAttributeAsString(TableEntidades.FK().tablePostais().id().CODEPOSTAL()));
		result.put("codeSubCodEntidade",
			entidadeTemp.getAttributeAsString(TableEntidades.FK().tablePostais().id().CODESUBCOD()));

		return result;
	}

	@OnAJAXSubmit("dadosFiscaisEntidadeForm")
	public boolean submitDadosFiscaisEntidadeForm() throws ParameterException,
		NoSuchFieldException, IllegalAccessException, InstantiationException,
		DataSetException {

		boolean result = false;

		// Validation errors short-circuit to false with nothing read or saved.
		if (!parameterErrors.hasErrors()) {

			TableEntidades entidadeInDB = TableEntidades.getInstance(codeEntidad);
			// A protected entity is left untouched and gets the protegido error instead.
			if (entidadeInDB.getProtegido() != PROTEGIDO) {
				Form.mergeBean(entidadeInDB, entidade, context, "dadosFiscaisEntidadeForm");

				// Applied after the merge so that the dedicated fiscal parameters set the country
				// and tax number.
				entidadeInDB.setTableNacionaInstanceFromId(identificacaoFiscalEntidade.getPaisFiscalId());
				entidadeInDB.setNumberContrib(identificacaoFiscalEntidade.getNumeroIdentificacaoFiscal());

				// Rebuilds the postal relation; for example, submitted parts 1000 and 123 give
				// TablePostaisId(1000, 123).
				TablePostaisId postaisId = new TablePostaisId(codePostalEntidade, codeSubCodEntidade);
				entidadeInDB.setTablePostaisInstanceFromId(postaisId);

				try {
					TableEntidades.getDataSetInstance().update(entidadeInDB);
					return true;
				} catch (Exception e) {
					// Persistence failures are rethrown with the pt-locale message from
					// HibernateUtil.
					String message = HibernateUtil.getMessage(e, "pt").getMessage();
					throw new DataSetException(message);
				}
			}

			// Protected entity: reject the change
			parameterErrors.addParameterError("protegido",
				new ParameterError(stageMessages.get("dadosProtegidos"), ParameterErrorType.VALIDATOR));

		}

		// False here means validation failed or the entity was protected.
		return result;
	}
}
