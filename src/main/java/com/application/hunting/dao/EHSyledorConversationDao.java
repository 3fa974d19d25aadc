/*
 * Maps conversation entities to rows of one SQLite table keyed by ID. Three places must agree on
 * column positions: the Properties ordinals, the statement parameters in bindValues (ordinal plus
 * one), and the cursor offsets in both readEntity methods. attachEntity hands the DAO's session to
 * each entity it attaches. That session is what lets the entity's own delete, refresh, update and
 * lazy participant query work.
 */
package com.application.hunting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps EHSyledorConversation to its table, with the ID column as the Long key.
 */
public class EHSyledorConversationDao extends AbstractDao<EHSyledorConversation, Long> {

	public static final String TABLENAME = "EHEASYTALK_CONVERSATION";

	/**
	 * Properties of entity EHSyledorConversation.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the primary-key flag makes Id the key that getKey and readKey return.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "ID");
		public final static Property FirstSenderId = new Property(1, Long.class, "firstSenderId", false, "FIRST_SENDER_ID");
		public final static Property Updated = new Property(2, Long.class, "updated", false, "UPDATED");
		public final static Property Subject = new Property(3, String.class, "subject", false, "SUBJECT");
		public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
		public final static Property IsRead = new Property(5, Boolean.class, "isRead", false, "IS_READ");
	}

	private DaoSession daoSession;


	public EHSyledorConversationDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Only this constructor stores a session; with the single-argument one, attachEntity passes
	 * null and attached entities stay detached.
	 */
	public EHSyledorConversationDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it can run on a
		// database that already has the table.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'EHEASYTALK_CONVERSATION' (" + //
				"'ID' INTEGER PRIMARY KEY ," + // 0: id
				"'FIRST_SENDER_ID' INTEGER," + // 1: firstSenderId
				"'UPDATED' INTEGER," + // 2: updated
				"'SUBJECT' TEXT," + // 3: subject
				"'TYPE' TEXT," + // 4: type
				"'IS_READ' INTEGER);"); // 5: isRead
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EHEASYTALK_CONVERSATION'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	public void bindValues(SQLiteStatement stmt, EHSyledorConversation entity) {
		// Clearing first means a field skipped below for being null binds as NULL, instead of a
		// value left from an earlier use of the statement.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Long firstSenderId = entity.getFirstSenderId();
		if (firstSenderId != null) {
			stmt.bindLong(2, firstSenderId);
		}

		Long updated = entity.getUpdated();
		if (updated != null) {
			stmt.bindLong(3, updated);
		}

		String subject = entity.getSubject();
		if (subject != null) {
			stmt.bindString(4, subject);
		}

		String type = entity.getType();
		if (type != null) {
			stmt.bindString(5, type);
		}

		Boolean isRead = entity.getIsRead();
		if (isRead != null) {
			// Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
			stmt.bindLong(6, isRead ? 1L : 0L);
		}
	}

	@Override
	public void attachEntity(EHSyledorConversation entity) {
		super.attachEntity(entity);
		entity.__setDaoSession(daoSession);
	}

	/** @inheritdoc */
	@Override
	public Long getKey(EHSyledorConversation entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean isEntityUpdateable() {
		return true;
	}

	/** @inheritdoc */
	@Override
	public EHSyledorConversation readEntity(Cursor cursor, int offset) {
		// Each column is checked for NULL first, so SQL NULL becomes a null field instead of zero
		// or false.
		EHSyledorConversation obj = new EHSyledorConversation( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // firstSenderId
				cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // updated
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subject
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
				cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isRead
		);

		return obj;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, EHSyledorConversation entity, int offset) {
		// Fills an existing instance in place, in the same column order, for reloading an object
		// that is already in memory.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setFirstSenderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setUpdated(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
		entity.setSubject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setIsRead(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
	}

	/** @inheritdoc */
	@Override
	public Long updateKeyAfterInsert(EHSyledorConversation entity, long rowId) {
		// Copies the row id SQLite assigned into the entity, so an entity inserted with a null id
		// receives its key.
		entity.setId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

}
