/*
 * Rejects an entity association request in two AJAX steps. The load handler reads the request id
 * from the "id" parameter and returns that record's attributes as strings to fill the form. The
 * submit handler runs only when form binding reported no parameter errors. It reloads the record
 * by the form's id, sets its state to the row whose id is REJEITADO, merges the submitted form
 * values over it and saves it. Submit returns true only when an update was made.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd;
import pt.bratevex.utils.common.StringUtils;

@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades/Rejeitar Pedido Associação Entidade")
@StageDefinition(name = "Rejeitar Pedido Associação Entidade", service = "GestaoEntidadesService")
@View(target = "cse/gestaodeentidades/RejeitarPedAssocEntid.jsp")
public class RejeitarPedAssocEntid {

	/**
	 * Id of the state row looked up on submit and assigned to the rejected request.
	 */
	private static final Long REJEITADO = 3L;

	@Context
	protected IDIFContext context;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Bound from the submitted form. Because descJustEstado is an additional required field,
	 * leaving it out causes parameter errors, and submit then returns false without touching the
	 * database.
	 */
	@ParameterBean(linkToForm = "rejeitarPedidoAssocForm", additionalRequiredFields = "descJustEstado")
	protected PedAssocEntd rejeitarPedidoAssocForm;

	@OnAJAX("rejeitarPedidoAssocForm")
	public Map<String, String> loadRejeitarPedidoAssocForm() throws DataSetException {
		// A missing or blank "id" parameter skips the lookup and returns null, so the form gets no
		// values.
		String idAssocEntdForm = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));
		if (StringUtils.isNotBlank(idAssocEntdForm)) {
			// No null check on this result: an unknown id leaves pedAssocEntd null for the calls
			// below.
			PedAssocEntd pedAssocEntd = PedAssocEntd.getDataSetInstance().query().equals("id", idAssocEntdForm).singleValue();
			pedAssocEntd.setId(pedAssocEntd.getId());
			pedAssocEntd.setDatePedido(pedAssocEntd.getDatePedido());
			pedAssocEntd.setDateInicio(pedAssocEntd.getDateInicio());
			pedAssocEntd.setDateFim(pedAssocEntd.getDateFim());
			pedAssocEntd.setPercEmol(pedAssocEntd.getPercEmol());
			pedAssocEntd.setPercProp(pedAssocEntd.getPercProp());
			// The string attribute map is copied into a new HashMap, and its keys are the names
			// the form fields are filled from.
			return new HashMap<String, String>(pedAssocEntd.getAttributesAsStringMap());
		}
		return null;
	}

	@OnAJAXSubmit("rejeitarPedidoAssocForm")
	public boolean submitRejeitarPedidoAssocForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		if (!parameterErrors.hasErrors()) {
			// The stored record, not the form bean, is the base of the update, so fields the form
			// does not carry keep their stored values.
			PedAssocEntd pedRejeitado = PedAssocEntd.getDataSetInstance().query().equals("id", rejeitarPedidoAssocForm.getId().toString()).singleValue();
			if (pedRejeitado != null) {
				// The state is set before the merge, so a state value sent in the form would be
				// merged over it.
				TableEstPedAssocEntd estadoRejeitado = TableEstPedAssocEntd.getDataSetInstance().query().equals("id", REJEITADO.toString()).singleValue();
				pedRejeitado.setTableEstPedAssocEntd(estadoRejeitado);
				// The empty relations array is passed because no related beans are merged along
				// with the record.
				Form.mergeBean(pedRejeitado, rejeitarPedidoAssocForm, context, "rejeitarPedidoAssocForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				PedAssocEntd.getDataSetInstance().update(pedRejeitado);

				return true;
			}
		}
		// Reached when binding had errors or no record matched the form's id.
		return false;
	}
}
