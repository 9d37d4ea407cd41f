/*
 * Builds a generic editor stage for one configuration table, chosen by an encrypted request
 * parameter. customizeParameters decodes editorIDParam into a table path and a title, maps the
 * table to a model bean class, and declares form parameters for its attributes under the "config"
 * form. init adds the title to the page heading. initConfigData loads the stored bean and pushes
 * its values into the parameters. submitData copies the submitted values onto a freshly loaded
 * bean and replaces the entity's rows with it in one transaction. The load and submit steps use
 * the bean built in customizeParameters, so they need editorIDParam on the request.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.Session;
import org.json.JSONObject;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.BeanAttributesFromParameters;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.DeclareTrustedParameters;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.model.ModelEntityAnalyzer;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

@StageDefinition(name = "ALRATRO Back Office Edição de Configuração", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/AlraTro Configurações (editor)")
@View(target = "sigesbo/SIGESBOConfigEditor.jsp")
@Callback
@DeclareTrustedParameters("editorIDParam")
public class SIGESBOConfigEditor extends AbstractALRATROStage {

	@InjectMessages
	protected Map<String, String>						messages;

	/**
	 * Wraps the model entity and links its attributes to the stage parameters. It is null until
	 * customizeParameters receives a non-blank editorIDParam.
	 */
	private BeanAttributesFromParameters		bean;

	/**
	 * Taken from the "ID" key and resolved to a model class inside the package
	 * pt.bratevex.alratro.model.data.
	 */
	private String									tablePathInDB;

	/**
	 * Taken from the "NAME" key; init appends it to the page title.
	 */
	private String									tableTitle;

	@CustomParameters
	protected void customizeParameters(IParameters parameters)
			throws ParameterException, ConfigurationException, CryptoException, UnsupportedEncodingException,
			IllegalAccessException, ClassNotFoundException, InstantiationException, NoSuchFieldException {

		IStageInstance stage = this;

		String editorIDParamValue = StringUtils
				.toStringOrNull(stage.getContext().getRequest().getParameter("editorIDParam"));

		// A blank or missing parameter skips all setup, so no form parameters are declared.
		if (StringUtils.isNotBlank(editorIDParamValue)) {

			// The decoded JSON must hold both "ID" and "NAME"; org.json's getString throws
			// JSONException when a key is absent.
			JSONObject infoReceived = DIFEncryptator.decodeToJSON(editorIDParamValue);

			tablePathInDB = infoReceived.getString("ID");
			tableTitle = infoReceived.getString("NAME");

			IBeanAttributesDataSet beanDataSetInstance = ModelEntityAnalyzer
					.dataBaseTableToClassInstance(tablePathInDB, "pt.bratevex.alratro.model.data");

			bean = new BeanAttributesFromParameters(beanDataSetInstance);
			bean.declareParameters(stage.getContext(), parameters, "config");
		}
	}

	@SuppressWarnings("unchecked")
	public Class<? extends IBeanAttributesDataSet> getBeanClass() {

		// Returns the runtime class of the wrapped bean, which also gives the entity name for the
		// HQL delete in submitData.
		return (Class<? extends IBeanAttributesDataSet>) bean.getBean().getClass();
	}

	public IBeanAttributesDataSet getBeanInstance() throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, DataSetException {

		Class<? extends IBeanAttributesDataSet> beanClass = getBeanClass();

		// The method is invoked with a null target, so getInstance must be a public static
		// no-argument method of the bean class.
		Method getInstanceMethod = beanClass.getMethod("getInstance");

		IBeanAttributesDataSet beanInstance;
		if (getInstanceMethod != null) {

			beanInstance = (IBeanAttributesDataSet) getInstanceMethod.invoke(null);

		} else {

			beanInstance = (IBeanAttributesDataSet) bean.getBean().getDataSet().query().singleValue();
		}

		return beanInstance;
	}

	@Override
	@Init
	public void init()
			throws DataSetException, ALRATROException, NetpaUserPreferencesException, ConfigurationException,
			BusinessException, IdentityManagerException, InternalFrameworkException {

		if (StringUtils.isNotBlank(tableTitle)) {

			// Changes the injected message map in place. For example, title "Editor" with NAME
			// "CSE" becomes "Editor: CSE".
			messages.put("title", messages.get("title") + ": " + tableTitle);
		}
	}

	@Execute
	public void initConfigData() throws DataSetException, InvocationTargetException, IllegalAccessException,
			NoSuchMethodException, ConfigurationException, ParameterException {

		// Replaces the bean with the stored instance before copying it into the parameters, so the
		// form opens with the persisted values.
		bean.setBean(getBeanInstance());

		bean.updateParameterValues(context);
	}

	@OnSubmit("config")
	public void submitData() throws DataSetException, IllegalAccessException, ParameterException,
			NoSuchMethodException, InvocationTargetException {

		// Loads the stored entity first, then overwrites its attributes from the submitted
		// "config" parameters.
		bean.setBean(getBeanInstance());

		bean.updateValuesFromParameters(context);

		Session session = ALRATROFactory.getSession(null);

		try {
			session.beginTransaction();

			// Replace the stored configuration rows with the submitted bean
			session.createQuery("delete from " + getBeanClass().getSimpleName()).executeUpdate();

			// The delete uses the entity's simple class name as its HQL entity name. Because it
			// runs in the same transaction as this persist, a failure in either step undoes both.
			session.persist(bean.getBean());

			session.getTransaction().commit();

			context.addResultMessage("info", messages.get("updateSuccess"), messages.get("updateSuccessMessage"), true);

			// The redirect to the list stage happens only after a successful commit.
			context.redirectTo(SIGESBOConfigs.class.getSimpleName());

		} catch (Exception exception) {

			// Any exception, including one from the delete or the commit, rolls back, so the
			// previous rows remain. The message is shown with the exception text after two HTML
			// line breaks.
			session.getTransaction().rollback();

			context.addResultMessage("warn", messages.get("updateError"),
					messages.get("updateErrorMessage") + "<br/><br/>" + exception.getMessage(), true);
		}
	}
}
