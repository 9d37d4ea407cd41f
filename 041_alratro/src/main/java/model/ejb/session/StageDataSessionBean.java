package model.ejb.session;

import java.util.ArrayList;
import java.util.HashMap;

import javax.naming.InitialContext;

import model.exceptions.DIFModelException;
import model.interfaces.MessageTranslationData;
import model.interfaces.MessageTranslationUtil;
import model.interfaces.StageData;
import model.interfaces.StageMessageData;
import model.interfaces.StageMessageUtil;
import model.interfaces.StageLocalHome;

/**
 * Session over one stage of a service (provider, application, media): its messages in a language, the
 * application media's default language giving those the language lacks.
 */
public abstract class StageDataSessionBean extends DifSessionTransactionBean implements javax.ejb.SessionBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by initialize; getStageMessages throws until it has succeeded.
	 */
	private StageData stage;
	private Short applicationId;
	private Short mediaId;
	private String language;

	/** Sets the stage (of the service, media, application and provider; config: the service configuration, null for the default) and language read. */
	public void initialize(Short providerId, Short applicationId, Short mediaId, String serviceId, Short stage, Short config,
			String language) throws DIFModelException {
		try {
			// Any failure of the lookup or the finder becomes a DIFModelException.
			this.stage = (StageData) executeMethodResObj(new InitialContext().lookup(StageLocalHome.COMP_NAME), "findByProviderAndApplicationServiceMediaAndStage",
					new Object[] { providerId, applicationId, mediaId, serviceId, stage },
					new Class[] { Short.class, Short.class, Short.class, String.class, Short.class });
		} catch (Exception e) {
			throw new DIFModelException(e);
		}
		// A finder that finds nothing is reported with the five keys asked for.
		if (this.stage == null)
			throw new DIFModelException("No stage " + providerId + "/" + applicationId + "/" + mediaId + "/" + serviceId + "/" + stage);
		// Set only after the stage is found; a failed initialize keeps the earlier values, though
		// stage itself may already be null.
		this.applicationId = applicationId;
		this.mediaId = mediaId;
		this.language = language;
	}

	/** The stage's messages (name to text); withDefaults: also the default-language ones its language lacks. */
	public HashMap<String, String> getStageMessages(boolean withDefaults) throws DIFModelException {
		if (stage == null)
			throw new DIFModelException("The stage session is not initialized");
		HashMap<String, String> messages = new HashMap<String, String>();
		try {
			// Looked up once, outside the loop.
			Object translations = MessageTranslationUtil.getLocalHome();
			for (Object row : executeMethodResList(StageMessageUtil.getLocalHome(), "findByProviderAndStageId",
					new Object[] { stage.getProviderId(), stage.getStageId() }, new Class[] { Short.class, Integer.class })) {
				StageMessageData message = (StageMessageData) row;
				ArrayList texts = executeMethodResList(translations, "findByProviderMessageAndLanguage",
						new Object[] { message.getProviderId(), message.getMessageId(), language },
						new Class[] { Short.class, Long.class, String.class });
				// The fallback uses the default language of the application and media, and only
				// when the language has no text.
				if (texts.isEmpty() && withDefaults)
					texts = executeMethodResList(translations, "findByProviderMessageAndDefaultLanguage",
							new Object[] { message.getProviderId(), message.getMessageId(), applicationId, mediaId },
							new Class[] { Short.class, Long.class, Short.class, Short.class });
				// A message with no text is left out, not mapped to null; with several texts the
				// first is taken, and a name already present is overwritten.
				if (!texts.isEmpty())
					messages.put(message.getName(), ((MessageTranslationData) texts.get(0)).getMessageText());
			}
		} catch (Exception e) {
			throw new DIFModelException(e);
		}
		return messages;
	}
}
