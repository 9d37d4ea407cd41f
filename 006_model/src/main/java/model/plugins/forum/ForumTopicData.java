/*
 * Holds one forum topic's data: forum and topic identifiers, topic name, reply, subject and
 * message body, each kept as a string behind a getter and setter with no other logic.
 */
package model.plugins.forum;

import model.dao.ObjectData;

public class ForumTopicData extends ObjectData 
{
	/**
	 * Every field starts null until its setter runs; IDs are strings here although ForumTopicHome
	 * methods take them as int, and property names match ForumTopicHome's FIELD_ constants.
	 */
	private String forumID = null;
	private String forumName = null;
	private String topicID = null;
	private String topicName = null;
	private String topicReply = null;
	private String topicSubject = null;
	private String topicMessageBody = null;
	
	
	public String getForumID() {
		return forumID;
	}
	public void setForumID(String forumID) {
		this.forumID = forumID;
	}
	public String getForumName() {
		return forumName;
	}
	public void setForumName(String forumName) {
		this.forumName = forumName;
	}
	public String getTopicID() {
		return topicID;
	}
	public void setTopicID(String topicID) {
		this.topicID = topicID;
	}
	public String getTopicMessageBody() {
		return topicMessageBody;
	}
	public void setTopicMessageBody(String topicMessageBody) {
		this.topicMessageBody = topicMessageBody;
	}
	public String getTopicName() {
		return topicName;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	public String getTopicReply() {
		return topicReply;
	}
	public void setTopicReply(String topicReply) {
		this.topicReply = topicReply;
	}
	public String getTopicSubject() {
		return topicSubject;
	}
	public void setTopicSubject(String topicSubject) {
		this.topicSubject = topicSubject;
	}	
}
