/*
 * Error page stage for the Mapear Disciplinas service that catches RESTException and
 * ELearningCommunicationException and renders moodleiserror.jsp without authentication or
 * authorization. The view reads the title, content and type through the getters, which fill all
 * three together on first use by calling setMessage.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.ExceptionHandler;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.elearning.moodle.integration.RESTException;
import pt.bratevex.dif.presentation.stages.AbstractErrorHandler;

/**
 * Error Stage used by the Moodle-IS application
 */
@StageDefinition(
		service = "MapearDisciplinasService",
		name = "Moodle-IS Error Stage")
@ExceptionHandler(
		exceptions = "pt.bratevex.dif.elearning.moodle.integration.RESTException, pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException")
@View(target = "moodleis/moodleiserror.jsp")
@DispatcherMode(
		authenticate = false,
		authorize = false)
public class MapearDisciplinasErrorStage extends AbstractErrorHandler {

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	/**
	 * Cached view values; each is null until setMessage runs, which is what each getter checks.
	 */
	private String messageContent = null;
	private String messageTitle   = null;
	private String messageType    = null;

	public MapearDisciplinasErrorStage() {
	}

	/**
	 * If the injected messages lack the messageDesc key, content stays null and every call reruns
	 * setMessage.
	 */
	public String getMessageContent()
	{

		if (this.messageContent == null) {
			setMessage();
		}

		return messageContent;
	}

	public String getMessageTitle()
	{

		if (this.messageTitle == null) {
			setMessage();
		}

		return messageTitle;
	}

	public String getMessageType()
	{

		if (this.messageType == null) {
			setMessage();
		}

		return messageType;
	}

	private void setMessage()
	{

		// Reads the raised exception from the request attribute of this name.
		Exception originalException = (Exception) this.context.getRequest().getAttribute(
				"RaisedExceptionCaghtInHandler");
		Exception exception = null;

		// Defaults: a warn type with the generic title and description taken from the injected
		// messages.
		this.messageType = "warn";
		this.messageContent = this.messages.get("messageDesc");
		this.messageTitle = this.messages.get("title");

		// Looks for a RESTException first, and only when none is found for an
		// ELearningCommunicationException.
		exception = getExceptionWithinStack(
				RESTException.class,
				originalException);

		if (exception == null) {
			exception = getExceptionWithinStack(
					ELearningCommunicationException.class,
					originalException);
		}

	}

}
