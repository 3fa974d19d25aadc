/*
 * Holds one stored conversation row, plus the request and response shapes used when creating
 * conversations and searching users. EHSyledorConversationDao builds instances and attaches a
 * DaoSession to them. That session lets delete, refresh and update act on the row, and lets
 * getParticipants load participants by this conversation's id. The loaded list is cached in a
 * field until resetParticipants clears it, and the string builders and toStringWithParticipants
 * all read through that cache.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.utils.DateFormatUtils;

import app.strings.TranslationManager;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import images.ImageUrlHelper;
import androidx.core.util.Pair;

public class EHSyledorConversation {
	/**
	 * Request body for starting a conversation: the contact ids to include, plus its subject and
	 * first message text.
	 */
	public static class CreateRequest {
		public List<Long> contacts;
		public String subject;
		public String text;
	}
	public static class UserRequest {
		public ArrayList<Long> teams;
		public String searchString;
	}
	/**
	 * User search result exposed only through getters; its thumbnail URL is built from id and
	 * imageFilename with the "thumb_" prefix.
	 */
	public static class UserResponse {
		private Long id;
		private String fullName;
		private String imageFilename;
		private String address;
		private String ini;
		private Boolean isGuest;

		public Long getId() {
			return id;
		}

		public String getFullName() {
			return fullName;
		}

		public String getImageFilename() {
			return imageFilename;
		}

		public String getProfileImageUrl() {
			return ImageUrlHelper.getImageUrl(id, imageFilename, "thumb_");
		}

		public String getAddress() {
			return address;
		}

		public String getIni() {
			return ini;
		}

		public Boolean getGuest() {
			return isGuest;
		}

		public boolean hasProfileImage() {
			return !TextUtils.isEmpty(imageFilename);
		}

		@Override
		public String toString() {
			return String.format("id: %d | fullname: %s | imageFilename: %s | address: %s | ini: %s | isGuest: %s", id, fullName, imageFilename, address, ini, isGuest);
		}
	}




	private Long id;
	private Long firstSenderId;
	private Long updated;
	private String subject;
	private String type;
	private Boolean isRead;

	/**
	 * Both transient fields are set only through __setDaoSession and stay null on objects built by
	 * hand, so delete, refresh, update and an uncached getParticipants then throw DaoException.
	 */
	private transient EHSyledorConversationDao myDao;
	private transient DaoSession daoSession;

	public EHSyledorConversation() {
	}

	public EHSyledorConversation(Long id) {
		this.id = id;
	}

	public EHSyledorConversation(Long id, Long firstSenderId, Long updated, String subject, String type, Boolean isRead) {
		this.id = id;
		this.firstSenderId = firstSenderId;
		this.updated = updated;
		this.subject = subject;
		this.type = type;
		this.isRead = isRead;
	}

	/**
	 * Treats epoch as seconds and converts to milliseconds for Joda DateTime; for example
	 * 1600000000 becomes 1600000000000 ms before formatting.
	 */
	private String dateToString(Long epoch) {
		return DateFormatUtils.formatDateTime(new DateTime(epoch * (long) 1000));
	}

	private List<EHSyledorConversationParticipant> participants;

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getEHSyledorConversationDao() : null;
	}

	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	public Long getFirstSenderId() {
		return firstSenderId;
	}

	public Long getId() {
		return id;
	}

	public Boolean getIsRead() {
		return isRead;
	}

	/** To-many relationship, resolved on first access (and after reset). */
	public List<EHSyledorConversationParticipant> getParticipants() {
		if (participants == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock, so two threads may both query; the synchronized
			// re-check keeps whichever list is stored first, and every caller then gets that same
			// list.
			List<EHSyledorConversationParticipant> participantsNew = daoSession.getEHSyledorConversationParticipantDao()._queryEHSyledorConversation_Participants(id);
			synchronized (this) {
				if (participants == null) {
					participants = participantsNew;
				}
			}
		}
		return participants;
	}

	/**
	 * Joins full names with ", " and no trailing separator, so Ann, Bo, Cy gives "Ann, Bo, Cy" and
	 * an empty list gives ""; it loads participants if they are not cached.
	 */
	public String getParticipantsString() {
		List<EHSyledorConversationParticipant> participants = getParticipants();
		StringBuilder retVal = new StringBuilder("");
		for (int i = 0; i < participants.size(); ++i) {
			retVal.append(participants.get(i).getFullName()).append((i == participants.size() - 1 || participants.size() == 1) ? "" : ", ");
		}
		return retVal.toString();
	}

	/**
	 * Returns a Pair of the display text and a list of (start, length) pairs: first one for the
	 * translated label plus ": ", then one per name. With a prefix of length P and names Ann and
	 * Bo, the ranges are (0, P), (P, 3) and (P + 5, 2), since "Ann, " takes five characters.
	 */
	public Pair getParticipantsStringWithRanges() {
		List<EHSyledorConversationParticipant> participants = getParticipants();
		StringBuilder retVal = new StringBuilder(TranslationManager.getInstance().translateResource(R.string.participants)).append(": ");
		List<Pair> ranges = new ArrayList<>();
		ranges.add(new Pair(0, retVal.length()));
		for (int i = 0; i < participants.size(); ++i) {
			EHSyledorConversationParticipant participant = participants.get(i);
			ranges.add(new Pair(retVal.length(), participant.getFullName().length()));
			retVal.append(participant.getFullName()).append((i == participants.size() - 1 || participants.size() == 1) ? "" : ", ");
		}
		return new Pair(retVal.toString(), ranges);
	}

	/**
	 * Returns the cache without querying, so it is null until getParticipants has run, or again
	 * after resetParticipants.
	 */
	public List<EHSyledorConversationParticipant> getRawParticipants() {
		return participants;
	}

	public String getSubject() {
		return subject;
	}

	public String getType() {
		return type;
	}

	public Long getUpdated() {
		return updated;
	}

	/** Reloads the entity's values from the database. */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/** Resets a to-many relationship, making the next get call to query for a new result list. */
	public synchronized void resetParticipants() {
		participants = null;
	}

	public void setFirstSenderId(Long firstSenderId) {
		this.firstSenderId = firstSenderId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdated(Long updated) {
		this.updated = updated;
	}

	@Override
	public String toString() {
		return String.format("conversationId: %s | firstSenderId: %s | title: %s | type: %s | isRead: %s | created: %s", id, firstSenderId, subject, type, isRead, dateToString(updated));
	}

	public String toStringWithParticipants() {
		// Forces the lazy participant load, so on a detached entity with nothing cached this
		// throws DaoException.
		return String.format("%s | participants: %s", toString(), getParticipants());
	}

	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

}
