package model.ejb.session;

import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import model.interfaces.LanguageData;
import model.interfaces.MessageData;
import model.interfaces.MessageTranslationData;
import model.interfaces.MessageWildCardData;

import util.sql.OrderByClause;

/**
 * This is the local interface for the message session enterprise bean.
 */
public interface MessageSessionLocal extends EJBLocalObject {
	
	/**
	 * This method ask for the message session bean to create a brand new 
	 * message based on the given messageId.
	 */
	public MessageData createMessageDefinition(Short provider, Long msgId, Boolean hasWildCard) throws CreateException, FinderException, NamingException;
	
	/**
	 * Creates a new message definition for the provider without a given message ID.
	 */
	public MessageData createMessageDefinition(Short provider, Boolean hasWildCard) throws CreateException, FinderException, NamingException;
	
	/**
	 * Looks up one translation by primary key built from provider, messageId and language ID.
	 */
	public MessageTranslationData getMessage(Short provider, Short language, Long messageId) throws FinderException, NamingException;
	
	/**
	 * Same lookup, but the language is given as a string and goes to a named finder instead of the
	 * primary key.
	 */
	public MessageTranslationData getMessage(Short provider, String language, Long messageId) throws FinderException, NamingException;
	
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
	public HashMap getStageMessages(Short provider, Integer stageId, Short languageId) throws FinderException, NamingException;
	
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
	public HashMap getStageMessages(Short provider, Integer stageId, Short languageId, String msgsToIgnore) throws FinderException, NamingException;
	
	/**
	 * Returns the single translation matching every filter, including the message name.
	 */
	public MessageTranslationData getMessage(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName, String name) throws FinderException, NamingException;
	
	/**
	 * Same as the overload below with no ordering clause.
	 */
	public ArrayList getMessages(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName) throws FinderException, NamingException;
	
	/**
	 * Stage and langShortName may be null, and each null one is left out of the search. orderBy
	 * may be null.
	 */
	public ArrayList getMessages(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName, OrderByClause orderBy) throws FinderException, NamingException;
	
	/**
	 * Returns the size of the unordered getMessages result for the same filters.
	 */
	public int countMessages(Short provider, Short appId, Short mediaId, String servId, Short stage, String langShortName) throws FinderException, NamingException;
	
	/** 
	 * Get all message translation for a provider for the given message ID
	 * This include the current language and the xlate to other languages
	 * @param messageId
	 * @return list of all the language translation
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getMessagesForAllLangs(Short provider, Long messageId) throws FinderException, NamingException;
	
	/**
	 * Update the existing message in the database
	 * @param msgId
	 * @param languageId
	 * @param msg
	 * @throws CreateException
	 * @throws FinderException
	 * @throws NamingException
	 */
	public void updateMessage(Short provider, Long msgId, Short languageId, String msg) throws CreateException, FinderException, NamingException;

	/**
	 * Create the new msg for the selected language
	 * @param msgId
	 * @param languageId
	 * @param msg
	 * @throws CreateException
	 * @throws FinderException
	 * @throws NamingException
	 */
	public MessageTranslationData createMessage(Short provider, Long msgId, Short languageId, String msg) throws CreateException, FinderException, NamingException;
	
	/**
	 * Delete a message translations from the MessageTranslationEJB and 
	 * one row in the MessageEJB given a message ID
	 * @param msgId
	 */
	public void deleteMessage(Short provider, Long msgId) throws CreateException, FinderException, NamingException, EJBException, RemoveException;
	
	/**
	 * get the service name that belongs for a particular service Id
	 * @param provider
	 * @param serviceId
	 * @param languageId
	 * @return Message translation object
	 * @throws FinderException
	 * @throws NamingException
	 */
	public MessageTranslationData getServiceName(Short provider, String serviceId, Short languageId) throws FinderException, NamingException;
	
	/**
	 * Same as the overload below with no messages to ignore.
	 */
	public HashMap getConfigMessages(Short provider, Integer stageId, Short languageId, Short config) throws FinderException, NamingException;
	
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
	public HashMap getConfigMessages(Short provider, Integer stageId, Short languageId, Short config, String msgsToIgnore) throws FinderException, NamingException;
	
	/**
	 * Finds all the language translation for messages in text
	 * @param messagesQuery
	 * @param languageId
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public ArrayList getLanguageTranslationForMessages(String messagesQuery, Short languageId) throws FinderException, NamingException;
	
	/**
	 * For the given language name, returns the language that belongs to the data
	 * @param name
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public LanguageData getLanguage(String name) throws FinderException, NamingException;
	
	/**
	 * For a given language ID in database, returns the language data object
	 * @param languageId
	 * @return
	 * @throws FinderException
	 * @throws NamingException
	 */
	public LanguageData getLanguage(Short languageId) throws FinderException, NamingException;
	
	/**
	 * Returns every language, with no provider filter.
	 */
	public ArrayList getAllLanguages() throws FinderException, NamingException;
	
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
	public ArrayList getAllStageLanguages(Short provider, Short _appId, Short _medId, String _servId, Short _stage) throws FinderException, NamingException;

	/**
	 * Returns the default language for the provider, application and media. getAllStageLanguages
	 * always puts it first.
	 */
	public LanguageData getDefaultLanguage(Short provider, Short _appId, Short _medId) throws NamingException, FinderException;
	
	/**
	 * The key is the language ID followed by the wildcard ID.
	 */
	public MessageWildCardData getMessageWildCard(Short language, Short messagewildcardId) throws FinderException, NamingException;
	
	/**
	 * Wildcards for one provider, selected by language short name, not ID.
	 */
	public ArrayList getLanguageMessageWildCards(Short provider, String langShortName) throws FinderException, NamingException;
	
	/**
	 * Stage message rows for the provider and stage, without translation text.
	 */
	public ArrayList getStageMessagesData(Short provider, Integer stageId) throws FinderException, NamingException;
	
	/**
	 * Like getStageMessagesData, further narrowed by config.
	 */
	public ArrayList getStageConfigMessagesData(Short provider, Integer stageId, Short config) throws FinderException, NamingException; 
}
