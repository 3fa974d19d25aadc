/*
 * Holds one message of a conversation, plus the request shapes for posting and editing messages.
 * Besides plain column fields, it derives view data: whether the logged-in user sent the message,
 * whether it was edited, its thumbnail URL, and its attachment list. The attachment list is parsed
 * from the comma-separated filenames string. Readers are loaded lazily through the DaoSession
 * attached by EHSyledorConversationItemDao and cached until resetReaders; delete, refresh and
 * update need that session too.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.AppPreferences;
import com.application.hunting.utils.DateFormatUtils;

import app.strings.TranslationManager;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import images.ImageUrlHelper;

public class EHSyledorConversationItem {
	/**
	 * Body for posting a new message into the conversation given by conversationId.
	 */
	public static class PostRequest {
		public Long conversationId;
		public String text;
		public String subject;
	}
	/**
	 * Body for editing a message, carrying its id together with its conversation, sender, subject
	 * and text.
	 */
	public static class UpdateRequest {
		public Long id;
		public Long conversationId;
		public Long senderId;
		public String subject;
		public String text;
	}

	/**
	 * Values returned by getMessageType.
	 */
	public static final int TYPE_USER_MESSAGE = 2;
	public static final int TYPE_MY_MESSAGE = 1;

	private Long id;
	private Long conversationId;
	private Long senderId;
	private String senderName;
	private String subject;
	private String text;
	private String anotherRead;
	/**
	 * Comma-separated attachment names; getAttachmentsArray splits the string and removeAttachment
	 * rewrites it.
	 */
	private String filenames;
	private String contacts;
	private String senderPhoto;
	private Boolean showProfile;
	/**
	 * created and updated are epoch seconds, since dateToString multiplies them by 1000;
	 * isMessageEdited compares them.
	 */
	private Long created;
	private Long countParticipants;
	private Long updated;

	private transient EHSyledorConversationItemDao myDao;
	private transient DaoSession daoSession;

	public EHSyledorConversationItem() {
	}

	public EHSyledorConversationItem(Long id) {
		this.id = id;
	}

	public EHSyledorConversationItem(Long id, Long conversationId, Long senderId, String senderName, String subject, String text, String anotherRead, String filenames, String contacts, String senderPhoto, Boolean showProfile, Long created, Long countParticipants, Long updated) {
		this.id = id;
		this.conversationId = conversationId;
		this.senderId = senderId;
		this.senderName = senderName;
		this.subject = subject;
		this.text = text;
		this.anotherRead = anotherRead;
		this.filenames = filenames;
		this.contacts = contacts;
		this.senderPhoto = senderPhoto;
		this.showProfile = showProfile;
		this.created = created;
		this.countParticipants = countParticipants;
		this.updated = updated;
	}

	private String dateToString(Long epoch) {
		return DateFormatUtils.formatDateTime(new DateTime(epoch * (long) 1000));
	}

	private List<EHSyledorConversationItemReader> readers;

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getEHSyledorConversationItemDao() : null;
	}

	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	public String getAnotherRead() {
		return anotherRead;
	}

	/**
	 * Null or empty gives a new empty ArrayList; any other result comes from Arrays.asList and is
	 * fixed-size, so adding or removing throws. "a.jpg,b.jpg" gives [a.jpg, b.jpg] and "a.jpg"
	 * gives [a.jpg]; String.split drops trailing empty parts, so "a.jpg," gives [a.jpg].
	 */
	public List<String> getAttachmentsArray() {
		if (filenames == null || filenames.length() == 0)
			return new ArrayList<>();
		if (filenames.contains(","))
			return Arrays.asList(filenames.split(","));
		return Arrays.asList(filenames);
	}

	public String getContacts() {
		return contacts;
	}

	public Long getConversationId() {
		return conversationId;
	}

	public Long getCountParticipants() {
		return countParticipants;
	}

	public Long getCreated() {
		return created;
	}

	public String getFilenames() {
		return filenames;
	}

	public Long getId() {
		return id;
	}

	public int getMessageType() {
		// Compares with equals on the logged user's id, so a null senderId yields
		// TYPE_USER_MESSAGE.
		if (AppPreferences.getLoggedUser().getId().equals(senderId))
			return TYPE_MY_MESSAGE;
		return TYPE_USER_MESSAGE;
	}

	public String getProfileImageUrl() {
		return ImageUrlHelper.getImageUrl(senderId, senderPhoto, "thumb_");
	}

	public List<EHSyledorConversationItemReader> getRawReaders() {
		return readers;
	}

	/** To-many relationship, resolved on first access (and after reset). */
	public List<EHSyledorConversationItemReader> getReaders() {
		if (readers == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock; if two threads race, the synchronized re-check
			// keeps the list stored first.
			List<EHSyledorConversationItemReader> readersNew = daoSession.getEHSyledorConversationItemReaderDao()._queryEHSyledorConversationItem_Readers(id);
			synchronized (this) {
				if (readers == null) {
					readers = readersNew;
				}
			}
		}
		return readers;
	}

	public String getReadersString() {
		List<EHSyledorConversationItemReader> readers = getReaders();
		// Fills the translated template with the loaded reader count and then countParticipants,
		// for example 3 and 5 for three readers among five participants.
		return String.format(TranslationManager.getInstance().translateResource(R.string.readers_string), readers.size(), this.countParticipants);
	}

	public Long getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderPhoto() {
		return senderPhoto;
	}

	public Boolean getShowProfile() {
		return showProfile;
	}

	public String getSubject() {
		return subject;
	}

	public String getText() {
		return text;
	}

	public Long getUpdated() {
		return updated;
	}

	public boolean hasProfileImage() {
		return !TextUtils.isEmpty(senderPhoto);
	}

	public boolean isMessageEdited() {
		// Both times must be set and updated must be strictly later than created; equal values
		// count as unedited.
		return updated != null && created != null && updated > created;
	}

	/** Reloads the entity's values from the database. */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/**
	 * Drops every entry equal to url and rejoins the rest with commas, changing only the field, so
	 * update() is needed to persist it. Removing "b" from "a,b,c": "a" gets a comma because it is
	 * not last, "b" is skipped, and "c" is last, giving "a,c".
	 */
	public void removeAttachment(String url) {
		List<String> attachments =  getAttachmentsArray();
		String newStr = "";
		for (int i = 0; i < attachments.size(); i++) {
			if (!attachments.get(i).equals(url)) {
				newStr += attachments.get(i); //Adding from array 'attachments', not the same sting 'url'
				if (i != attachments.size() - 1)
					newStr += ",";
			}
		}
		setFilenames(newStr);
	}

	/** Resets a to-many relationship, making the next get call to query for a new result list. */
	public synchronized void resetReaders() {
		readers = null;
	}

	public void setAnotherRead(String anotherRead) {
		this.anotherRead = anotherRead;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setConversationId(Long conversationId) {
		this.conversationId = conversationId;
	}

	public void setCountParticipants(Long countParticipants) {
		this.countParticipants = countParticipants;
	}

	public void setCreated(Long created) {
		this.created = created;
	}

	public void setFilenames(String filenames) {
		this.filenames = filenames;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setSenderId(Long senderId) {
		this.senderId = senderId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderPhoto(String senderPhoto) {
		this.senderPhoto = senderPhoto;
	}

	public void setShowProfile(Boolean showProfile) {
		this.showProfile = showProfile;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUpdated(Long updated) {
		this.updated = updated;
	}

	@Override
	public String toString() {
		// Both timestamps pass through dateToString, so created and updated must be non-null here.
		return String.format("id: %s | conversationId: %s | senderId: %s | senderName: %s | subject: %s | text: %s | anotherRead: %s | filenames: %s | contacts: %s | senderPhoto: %s | showProfile: %s | created: %s | countParticipants: %s | updated: %s", id, conversationId, senderId, senderName, subject, text, anotherRead, filenames, contacts, senderPhoto, showProfile, dateToString(created), countParticipants, dateToString(updated));
	}

	public String toStringWithParticipants() {
		// Lists readers rather than participants, loading them first if not cached.
		return String.format("%s | participants: %s", toString(), getReaders());
	}

	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

}
