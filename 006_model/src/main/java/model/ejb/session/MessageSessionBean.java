package model.ejb.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.naming.NamingException;

import model.interfaces.LanguageData;
import model.interfaces.LanguageLocalHome;
import model.interfaces.LanguagePK;
import model.interfaces.LanguageUtil;
import model.interfaces.MessageBMPLocal;
import model.interfaces.MessageBMPUtil;
import model.interfaces.MessageData;
import model.interfaces.MessageLocal;
import model.interfaces.MessageLocalHome;
import model.interfaces.MessagePK;
import model.interfaces.MessageTranslationBMPData;
import model.interfaces.MessageTranslationBMPLocalHome;
import model.interfaces.MessageTranslationBMPUtil;
import model.interfaces.MessageTranslationData;
import model.interfaces.MessageTranslationLocal;
import model.interfaces.MessageTranslationLocalHome;
import model.interfaces.MessageTranslationPK;
import model.interfaces.MessageTranslationUtil;
import model.interfaces.MessageUtil;
import model.interfaces.MessageWildCardData;
import model.interfaces.MessageWildCardLocalHome;
import model.interfaces.MessageWildCardPK;
import model.interfaces.MessageWildCardUtil;
import model.interfaces.StageConfigMessageLocalHome;
import model.interfaces.StageConfigMessageUtil;
import model.interfaces.StageMessageLocalHome;
import model.interfaces.StageMessageUtil;

import util.sql.OrderByClause;

/**
 * This is the bean class for the MessageSessionBean enterprise bean.
 */
public abstract class MessageSessionBean extends DifSessionTransactionBean implements SessionBean {
	
	/**
	 * Creates a new message definition for the provider through the BMP message bean.
	 */
	public MessageData createMessageDefinition(Short provider, Long msgId, Boolean hasWildCard) throws CreateException, FinderException, NamingException {
		// Any failure from the home lookup or from create is rethrown as a CreateException that
		// carries only the original message text.
		try {
			// The message ID may be null here when called through the two-argument overload, and
			// that null is handed to the BMP create as is.
			MessageBMPLocal msgLocal=MessageBMPUtil.getLocalHome().create(provider, msgId, Boolean.TRUE.equals(hasWildCard));
			return msgLocal.getData();
		} catch (Exception e) {
			e.printStackTrace();
			throw new CreateException(e.getMessage());
		}
	}
	
	/**
	 * Creates a new message definition for the provider without a given message ID.
	 */
	public MessageData createMessageDefinition(Short provider, Boolean hasWildCard) throws CreateException, FinderException, NamingException {
		// Delegates with a null message ID. The hasWildCard value is passed through unchanged.
		return this.createMessageDefinition(provider, null, hasWildCard);
	}
	
	public MessageTranslationData getMessage(Short provider, Short language, Long messageId) throws FinderException, NamingException {
		MessageTranslationLocalHome home=MessageTranslationUtil.getLocalHome();
		// The primary key takes provider, messageId, language, which is not the order of this
		// method's parameters. The finder is named by a string with its parameter types, so
		// renaming it or changing its types is not caught by the compiler.
		return (MessageTranslationData)executeMethodResObj(home, "findByPrimaryKey", new Object[] {new MessageTranslationPK(provider, messageId, language)}, new Class[] {MessageTranslationPK.class});
	}

	public MessageTranslationData getMessage(Short provider, String language, Long messageId) throws FinderException, NamingException {
		MessageTranslationLocalHome home=MessageTranslationUtil.getLocalHome();
		// The finder name and the Class array must match the home method exactly, spelling
		// included, or the call fails at run time.
		return (MessageTranslationData)executeMethodResObj(home, "findByProvideAndLanguageAndMessage", new Object[] {provider, language, messageId}, new Class[] {Short.class, String.class, Long.class});
	}
	
	/**
	 * Get a copy of the message on a given stage for the preferred language Use
	 * for displaying on screen for the selected language on the service
	 * configuration selection page.
	 * @param provider
	 * @param stageId
	 * @param languageId
	 * @return message list including messages on stage_message table
	 * @throws FinderException
	 * @throws NamingException
	 */
	public HashMap getStageMessages(Short provider, Integer stageId, Short languageId) throws FinderException, NamingException {
		return this.getStageMessages(provider, stageId, languageId, null);
	}
	
	/**
	 * Get a copy of the message on a given stage for the preferred language Use
	 * for displaying on screen for the selected language on the service
	 * configuration selection page.
	 * @param provider
	 * @param stageId
	 * @param languageId
	 * @param msgsToIgnore this is the message to be ignored when getting.
	 * @return message list including messages on stage_message table
	 * @throws FinderException
	 * @throws NamingException
	 */
	public HashMap getStageMessages(Short provider, Integer stageId, Short languageId, String msgsToIgnore) throws FinderException, NamingException {
		MessageTranslationBMPLocalHome home=MessageTranslationBMPUtil.getLocalHome();
		// A null msgsToIgnore selects the finder without exclusion. Otherwise the whole string
		// goes to the NotIn finder as one argument. In both cases the map is built from getName
		// and getMessageText.
		if(msgsToIgnore == null)
			return (HashMap)executeMethodResHashMap(home, "findByProviderStageAndLanguage", new Object[]{provider, stageId, languageId}, new Class[]{Short.class, Integer.class, Short.class}, "getName", "getMessageText");
		else
			return (HashMap)executeMethodResHashMap(home, "findByProviderStageAndLanguageNotIn", new Object[]{provider, stageId, languageId, msgsToIgnore}, new Class[]{Short.class, Integer.class, Short.class, String.class}, "getName", "getMessageText");
	}
	
	public MessageTranslationData getMessage(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName, String name) throws FinderException, NamingException {
		MessageTranslationBMPLocalHome home=MessageTranslationBMPUtil.getLocalHome();
		MessageTranslationData result=(MessageTranslationData)executeMethodResObj(home, "findByProviderApplicationMediaServiceStageLangShortAndName", new Object[]{provider, appId, mediaId, servId, stage, langShortName, name}, new Class[]{Short.class, Short.class, Short.class, String.class, Short.class, String.class, String.class});
		return result;
	}
	
	public ArrayList getMessages(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName) throws FinderException, NamingException {
		return this.getMessages(provider, appId, mediaId, servId, stage, langShortName, null);
	}
	
	public ArrayList getMessages(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName, OrderByClause orderBy) throws FinderException, NamingException {
		// Provider, appId, mediaId and servId are always passed. Stage and langShortName are
		// optional filters, and each null one drops out of the chosen finder. orderBy may be null,
		// as the six-argument overload passes it.
		MessageTranslationBMPLocalHome home=MessageTranslationBMPUtil.getLocalHome();
		ArrayList list=null;
		// Pick the finder matching the filters that were supplied
		if(stage != null && langShortName != null) list=(ArrayList)executeMethodResList(home, "findByProviderApplicationMediaServiceStageAndLangShort", new Object[]{provider, appId, mediaId, servId, stage, langShortName, orderBy}, new Class[]{Short.class, Short.class, Short.class, String.class, Short.class, String.class, OrderByClause.class});
		else if(stage != null) list=(ArrayList)executeMethodResList(home, "findByProviderApplicationMediaServiceStage", new Object[]{provider, appId, mediaId, servId, stage, orderBy}, new Class[]{Short.class, Short.class, Short.class, String.class, Short.class, OrderByClause.class});
		else if(langShortName != null) list=(ArrayList)executeMethodResList(home, "findByProviderApplicationMediaServiceLangShort", new Object[]{provider, appId, mediaId, servId, langShortName, orderBy}, new Class[]{Short.class, Short.class, Short.class, String.class, String.class, OrderByClause.class});
		else list=(ArrayList)executeMethodResList(home, "findByProviderApplicationMediaService", new Object[]{provider, appId, mediaId, servId, orderBy}, new Class[]{Short.class, Short.class, Short.class, String.class, OrderByClause.class});
		return list;
	}
	
	public int countMessages(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName) throws FinderException, NamingException {
		// Counts by loading the full unordered list and taking its size, so the cost grows with
		// the number of matching rows.
		return this.getMessages(provider, appId, mediaId, servId, stage, langShortName, null).size();
	}
	
	/** 
	 * Get all message translation for a provider for the given message ID
	 * This include the current language and the xlate to other languages
	 * @param messageId
	 * @return list of all the language translation
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getMessagesForAllLangs(Short provider, Long messageId) throws FinderException, NamingException {
		MessageTranslationLocalHome home=MessageTranslationUtil.getLocalHome();
		return (ArrayList)executeMethodResList(home, "findByProviderAndMessageId", new Object[]{provider, messageId}, new Class[]{Short.class, Long.class});
	}
	
	/**
	 * Update the existing message in the database
	 * @param msgId
	 * @param languageId
	 * @param msg
	 * @throws CreateException
	 * @throws FinderException
	 * @throws NamingException
	 */
	public void updateMessage(Short provider, Long msgId, Short languageId, String msg) throws CreateException, FinderException, NamingException {
		MessageTranslationLocalHome home=MessageTranslationUtil.getLocalHome();
		// A missing translation for this provider, message and language ends in a FinderException.
		// This method never creates one.
		MessageTranslationLocal msgBean=home.findByPrimaryKey(new MessageTranslationPK(provider, msgId, languageId));
		MessageTranslationData data=msgBean.getData();
		data.setMessageText(msg);
		// Every update sets custom to true, whatever its earlier value.
		data.setCustom(new Boolean(true));
		// The whole data object is written back, so every field read above is stored again along
		// with the new text and flag.
		msgBean.setData(data);
	}

	/**
	 * Create the new msg for the selected language
	 * @param msgId
	 * @param languageId
	 * @param msg
	 * @throws CreateException
	 * @throws FinderException
	 * @throws NamingException
	 */
	public MessageTranslationData createMessage(Short provider, Long msgId, Short languageId, String msg) throws CreateException, FinderException, NamingException {
		// The constructor takes provider, msgId, msg, languageId, true, which is not the order of
		// this method's parameters.
		MessageTranslationBMPData data=new MessageTranslationBMPData(provider, msgId, msg, languageId, true);
		try {
			return MessageTranslationBMPUtil.getLocalHome().create(data).getData();
		} catch (Exception e) {
			e.fillInStackTrace();
			// When the failure wraps another exception, the inner message is reported instead of
			// the wrapper's.
			if(e.getCause() != null) throw new CreateException(e.getCause().getMessage());
			else throw new CreateException(e.getMessage());
		}
	}
	
	/**
	 * Delete a message translations from the MessageTranslationEJB and 
	 * one row in the MessageEJB given a message ID
	 * @param msgId
	 */
	public void deleteMessage(Short provider, Long msgId) throws CreateException, FinderException, NamingException, EJBException, RemoveException {
		//Delete message translation rows for all languages
		MessageTranslationLocalHome homeMsgTrans=MessageTranslationUtil.getLocalHome();
		// All translations are removed one by one before the message row. An empty result skips
		// the loop.
		Iterator msgTransDataIter=(homeMsgTrans.findByProviderAndMessageId(provider, msgId)).iterator();
		while(msgTransDataIter.hasNext()) {
			MessageTranslationLocal msgTransData=(MessageTranslationLocal)msgTransDataIter.next();
			msgTransData.remove();
		}
		
		//Delete message for the given message ID
		MessageLocalHome homeMsg=MessageUtil.getLocalHome();
		// If no message row exists, this throws a FinderException after the translations have
		// already been removed.
		MessageLocal msgData=homeMsg.findByPrimaryKey(new MessagePK(provider, msgId));
		msgData.remove();
	}
	
	/**
	 * get the service name that belongs for a particular service Id
	 * @param provider
	 * @param serviceId
	 * @param languageId
	 * @return Message translation object
	 * @throws FinderException
	 * @throws NamingException
	 */
	public MessageTranslationData getServiceName(Short provider, String serviceId, Short languageId) throws FinderException, NamingException {
		MessageTranslationLocalHome home=MessageTranslationUtil.getLocalHome();
		return (MessageTranslationData)executeMethodResObj(home, "findByServiceName", new Object[]{provider, serviceId, languageId}, new Class[]{Short.class, String.class, Short.class});
	}
	
	public HashMap getConfigMessages(Short provider, Integer stageId, Short languageId, Short config) throws FinderException, NamingException {
		return this.getConfigMessages(provider, stageId, languageId, config, null);
	}
	
	/**
	 * Get a copy of the configuration messages on a given stage for the preferred language
	 * Use for displaying on the bottom of the screen for the selected language on the service
	 * configuration selection page
	 * @param provider
	 * @param stageId
	 * @param languageId
	 * @param config
	 * @param msgsToIgnore
	 * @return
	 * @throws FinderException 
	 * @throws NamingException 
	 */
	public HashMap getConfigMessages(Short provider, Integer stageId, Short languageId, Short config, String msgsToIgnore) throws FinderException, NamingException {
		MessageTranslationBMPLocalHome home=MessageTranslationBMPUtil.getLocalHome();
		// Same choice as getStageMessages: a null msgsToIgnore selects the finder without the
		// NotIn exclusion.
		if(msgsToIgnore == null)
			return (HashMap)executeMethodResHashMap(home, "findByProviderStageAndLanguageAndConfig", new Object[] {provider, stageId, languageId, config}, new Class[] {Short.class, Integer.class, Short.class, Short.class}, "getName", "getMessageText");
		else
			return (HashMap)executeMethodResHashMap(home, "findByProviderStageAndLanguageAndConfigNotIn", new Object[] {provider, stageId, languageId, config, msgsToIgnore}, new Class[] {Short.class, Integer.class, Short.class, Short.class, String.class}, "getName", "getMessageText");
	}
	
	/**
	 * Finds all the language translation for messages in text
	 * @param messagesQuery
	 * @param languageId
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getLanguageTranslationForMessages(String messagesQuery, Short languageId) throws FinderException, NamingException {
		MessageTranslationBMPLocalHome home=MessageTranslationBMPUtil.getLocalHome();
		return (ArrayList)executeMethodResList(home, "findByProviderMessageAndLanguage", new Object[]{messagesQuery, languageId}, new Class[]{String.class, Short.class});
	}
	
	/**
	 * For a given language name in database, returns the language data object
	 * @param name
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public LanguageData getLanguage(String name) throws FinderException, NamingException {
		LanguageLocalHome home=LanguageUtil.getLocalHome();
		return (LanguageData)executeMethodResObj(home, "findByLanguageName", new Object[]{name}, new Class[]{String.class});
	}
	
	/**
	 * For a given language ID in database, returns the language data object
	 * @param languageId
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public LanguageData getLanguage(Short languageId) throws FinderException, NamingException {
		LanguageLocalHome home=LanguageUtil.getLocalHome();
		return (LanguageData)executeMethodResObj(home, "findByPrimaryKey", new Object[] {new LanguagePK(languageId)}, new Class[] {LanguagePK.class});
	}
	
	public ArrayList getAllLanguages() throws FinderException, NamingException {
		LanguageLocalHome home=LanguageUtil.getLocalHome();
		// A finder with no arguments is called with null for both the argument and type arrays.
		return (ArrayList)executeMethodResList(home, "findAll", null, null);
	}
	
	/**
	 * This method is to get back a list of language objects that has the messages on the 
	 * language translation table
	 * @param provider
	 * @param _appId
	 * @param _medId
	 * @param _servId
	 * @param _stage
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getAllStageLanguages(Short provider, Short _appId, Short _medId, String _servId, Short _stage)
	throws FinderException, NamingException{
		LanguageLocalHome home = LanguageUtil.getLocalHome();
		ArrayList langs = null;
		try {
			// Any failure of this finder is caught here. langs then stays null, and the result
			// holds only the default language.
			langs= (ArrayList)executeMethodResList(home, "findByProviderApplicationMediaServiceAndStage",
					new Object[] { provider, _appId, _medId, _servId, _stage },
					new Class[] { Short.class, Short.class, Short.class, String.class, Short.class});

		} catch (Exception e) {
		} 

		// The default language always comes first in the list
		LanguageData defaultLang =getDefaultLanguage(provider, _appId, _medId);
		if (langs == null) langs = new ArrayList<LanguageData>();
		// Finds the default among the finder results using LanguageData.equals. For example, [fr,
		// en, de] with default en becomes [en, fr, de]. [fr] without en becomes [en, fr].
		int index = langs.indexOf(defaultLang);
		if (index == -1) {
			langs.add(0, defaultLang);
		} else if (index != 0) {
			// remove returns the element it took out, so the default moves to the front and the
			// other entries keep their order.
			langs.add(0, langs.remove(index));	
		}
		
    	return langs;
	}
	
	/**
	 * Get the default language object for the service
	 * @param provider
	 * @param _appId
	 * @param _medId
	 * @return
	 * @throws NamingException
	 * @throws FinderException
	 */
	public LanguageData getDefaultLanguage(Short provider, Short _appId, Short _medId) throws NamingException, FinderException {
		LanguageLocalHome home = LanguageUtil.getLocalHome();
		return (LanguageData)executeMethodResObj(home, "findByProviderApplicationAndMedia", new Object[]{provider, _appId, _medId}, new Class[]{Short.class, Short.class, Short.class});
	}
	
	/**
	 * This method is to look up the message wildcard data
	 * @param language
	 * @param messagewildcardId
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public MessageWildCardData getMessageWildCard(Short language, Short messagewildcardId) throws FinderException, NamingException {
		MessageWildCardLocalHome home=MessageWildCardUtil.getLocalHome();
		// The key takes language first, then the wildcard ID.
		return (MessageWildCardData)executeMethodResObj(home, "findByPrimaryKey", new Object[] {new MessageWildCardPK(language, messagewildcardId)}, new Class[] {MessageWildCardPK.class});
	}
	
	/**
	 * This method is to find all the wildcard data for the given provider and the language short name
	 * @param provider
	 * @param langShortName
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getLanguageMessageWildCards(Short provider, String langShortName) throws FinderException, NamingException {
		MessageWildCardLocalHome home=MessageWildCardUtil.getLocalHome();
		return (ArrayList)executeMethodResList(home, "findByProviderAndLanguageShort", new Object[]{provider, langShortName}, new Class[]{Short.class, String.class});
	}
	
	/**
	 * This method is to get the stage message data for a particular stage
	 * @param provider
	 * @param stageId
	 * @return list of stage message data
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getStageMessagesData(Short provider, Integer stageId) throws FinderException, NamingException {
		StageMessageLocalHome home=StageMessageUtil.getLocalHome();
		return (ArrayList)executeMethodResList(home, "findByProviderAndStageId", new Object[]{provider, stageId}, new Class[]{Short.class, Integer.class});
	}
	
	/**
	 * This method is to get the stageconfigmessages data
	 * @param provider
	 * @param stageId
	 * @param config
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getStageConfigMessagesData(Short provider, Integer stageId, Short config) throws FinderException, NamingException {
		StageConfigMessageLocalHome home=StageConfigMessageUtil.getLocalHome();
		return (ArrayList)executeMethodResList(home, "findByProviderAndStageIdAndConfig", new Object[]{provider, stageId, config}, new Class[]{Short.class, Integer.class, Short.class});
	}
}
