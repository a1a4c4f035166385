/*
 * Maps VideoEntity objects to rows of the xs_video_drafts table and back, through one
 * RoomDatabase. The constructor builds three adapters that hold the insert, delete and update SQL
 * and bind an entity's getters to statement parameters in column order. insert, insertAll, delete
 * and update each run their adapter between beginTransaction and endTransaction. The three finders
 * bind their arguments to a pooled query, read each cursor row into a new VideoEntity through its
 * setters, and close the cursor and release the query in a finally block. Column names and
 * parameter positions here must stay in step with the table's columns and the entity's fields.
 */
package com.galvinor.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvinor.bean.VideoEntity;

import java.util.Collections;
import java.util.List;

/**
 * Implements VideoDraftDao for the Room database passed to the constructor. All statements and all
 * column reads live in this class, so a column added to the table must be added to the insert SQL,
 * both bind methods and all three cursor readers together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDraftDaoImpl implements VideoDraftDao {
  // Database shared by the three adapters and the three finders. Every write and read goes through
  // it, so they all see the same transactions.
  private final RoomDatabase __db;

  // Writes one or many entities with a single INSERT statement, binding each entity in turn.
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  // Deletes by primary key; it binds only the id of the entity it is given.
  private final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<VideoEntity> __updateAdapterOfVideoEntity;

  // Only builds the adapters and opens no connection. Each adapter keeps the database so it can
  // run its statement later, when a DAO method calls it.
  public VideoDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the order the bind method fills parameters 1 to 21. nullif(?, 0)
        // turns a bound id of 0 into NULL, so an entity whose id is still 0 is not written with
        // key 0; any other id is inserted as given. OR ABORT makes a constraint conflict, such as
        // an id that already exists, fail the statement with an exception instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `xs_video_drafts` (`id`,`createBy`,`createTime`,`videoTitle`,`fileId`,`img`,`videoLabel`,`videoRange`,`downFlag`,`activeId`,`activeName`,`videoWidth`,`videoHeight`,`videoLabelValue`,`videoStatus`,`isOpenEffects`,`isActiveAgreement`,`address`,`aliFileId`,`aliImg`,`isOriginal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        // Parameter positions are one-based and must match the column list above. Numeric getters
        // are bound directly; a null String is bound with bindNull because bindString does not
        // take null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateBy());
        stmt.bindLong(3, value.getCreateTime());
        // The same null check is repeated for every String column: videoTitle, fileId, img,
        // videoLabel, activeName, videoLabelValue, address, aliFileId and aliImg.
        if (value.getVideoTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoTitle());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileId());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getVideoLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLabel());
        }
        stmt.bindLong(8, value.getVideoRange());
        stmt.bindLong(9, value.getDownFlag());
        stmt.bindLong(10, value.getActiveId());
        if (value.getActiveName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActiveName());
        }
        stmt.bindLong(12, value.getVideoWidth());
        stmt.bindLong(13, value.getVideoHeight());
        if (value.getVideoLabelValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVideoLabelValue());
        }
        stmt.bindLong(15, value.getVideoStatus());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The finders turn them back
        // with "!= 0", so any non-zero value stored by other code also reads as true.
        _tmp = value.isOpenEffects() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActiveAgreement() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddress());
        }
        if (value.getAliFileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAliFileId());
        }
        if (value.getAliImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAliImg());
        }
        final int _tmp_2;
        _tmp_2 = value.isOriginal() ? 1 : 0;
        // isOriginal is the last parameter, 21, matching the last column in the insert list.
        stmt.bindLong(21, _tmp_2);
      }
    };
    this.__deletionAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row. The other fields of the passed entity are ignored, so a
        // stale copy with the right id still deletes the row.
        return "DELETE FROM `xs_video_drafts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        // The id is the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 21 set every column in the same order as the insert. Parameter 22, in
        // the WHERE clause, picks the row by the entity's current id. OR ABORT makes a constraint
        // violation throw rather than be ignored.
        return "UPDATE OR ABORT `xs_video_drafts` SET `id` = ?,`createBy` = ?,`createTime` = ?,`videoTitle` = ?,`fileId` = ?,`img` = ?,`videoLabel` = ?,`videoRange` = ?,`downFlag` = ?,`activeId` = ?,`activeName` = ?,`videoWidth` = ?,`videoHeight` = ?,`videoLabelValue` = ?,`videoStatus` = ?,`isOpenEffects` = ?,`isActiveAgreement` = ?,`address` = ?,`aliFileId` = ?,`aliImg` = ?,`isOriginal` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        // Positions 1 to 21 are bound exactly as in the insertion adapter. A change to one bind
        // method must be repeated here, or update will write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateBy());
        stmt.bindLong(3, value.getCreateTime());
        if (value.getVideoTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoTitle());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileId());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getVideoLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLabel());
        }
        stmt.bindLong(8, value.getVideoRange());
        stmt.bindLong(9, value.getDownFlag());
        stmt.bindLong(10, value.getActiveId());
        if (value.getActiveName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActiveName());
        }
        stmt.bindLong(12, value.getVideoWidth());
        stmt.bindLong(13, value.getVideoHeight());
        if (value.getVideoLabelValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVideoLabelValue());
        }
        stmt.bindLong(15, value.getVideoStatus());
        final int _tmp;
        _tmp = value.isOpenEffects() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActiveAgreement() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddress());
        }
        if (value.getAliFileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAliFileId());
        }
        if (value.getAliImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAliImg());
        }
        final int _tmp_2;
        _tmp_2 = value.isOriginal() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        // The id is bound a second time for the WHERE clause. Because parameter 1 receives the
        // same value, an update never changes a row's id. If no row has that id, nothing is
        // written and update returns 0.
        stmt.bindLong(22, value.getId());
      }
    };
  }

  // The list is empty because every column maps to a long, int, boolean or String, so no type
  // converter is needed.
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final VideoEntity bean) {
    // Throws if the caller is inside a suspending transaction, since this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction this one nests in it, and the work commits only
    // when the outer transaction does.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR ABORT and returns the new row's rowid. On a conflict it throws, so the
      // success mark below is skipped.
      final long _result = __insertionAdapterOfVideoEntity.insertAndReturnId(bean);
      // Must come before endTransaction in the finally block; without it the insert would be
      // rolled back even though it succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception. It commits when the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends VideoEntity> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so either all are written or none are. For five
      // entities where the third conflicts, the exception skips setTransactionSuccessful and the
      // first two are rolled back too. On success the returned ids are in the same order as the
      // input list.
      final List<Long> _result = __insertionAdapterOfVideoEntity.insertAndReturnIdsList(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final VideoEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted: 1 when the id exists, 0 when it does not.
      _total += __deletionAdapterOfVideoEntity.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VideoEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows changed, so 0 tells the caller that no row had this entity's id.
      _total += __updateAdapterOfVideoEntity.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VideoEntity findById(final long id) {
    // Only the first matching row is read below, so at most one entity comes back.
    final String _sql = "SELECT * FROM xs_video_drafts WHERE id = ?";
    // Takes a statement from the shared pool sized for one argument; it must be handed back with
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no in-memory copy of the cursor, so the cursor reads the
    // database directly and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so the order of columns in SELECT * does not
      // matter. A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfVideoLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLabel");
      final int _cursorIndexOfVideoRange = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRange");
      final int _cursorIndexOfDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downFlag");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfActiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "activeName");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoWidth");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHeight");
      final int _cursorIndexOfVideoLabelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLabelValue");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
      final int _cursorIndexOfOpenEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenEffects");
      final int _cursorIndexOfActiveAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveAgreement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAliFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliFileId");
      final int _cursorIndexOfAliImg = CursorUtil.getColumnIndexOrThrow(_cursor, "aliImg");
      final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
      final VideoEntity _result;
      // moveToFirst is false when no row has this id, and the method then returns null rather than
      // an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new VideoEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCreateBy(_cursor.getLong(_cursorIndexOfCreateBy));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmpVideoTitle;
        // isNull is checked before getString so a NULL column leaves the field null. Numeric
        // columns are read without this check.
        if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
          _tmpVideoTitle = null;
        } else {
          _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
        }
        _result.setVideoTitle(_tmpVideoTitle);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _result.setFileId(_tmpFileId);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _result.setImg(_tmpImg);
        final String _tmpVideoLabel;
        if (_cursor.isNull(_cursorIndexOfVideoLabel)) {
          _tmpVideoLabel = null;
        } else {
          _tmpVideoLabel = _cursor.getString(_cursorIndexOfVideoLabel);
        }
        _result.setVideoLabel(_tmpVideoLabel);
        _result.setVideoRange(_cursor.getInt(_cursorIndexOfVideoRange));
        _result.setDownFlag(_cursor.getInt(_cursorIndexOfDownFlag));
        _result.setActiveId(_cursor.getLong(_cursorIndexOfActiveId));
        final String _tmpActiveName;
        if (_cursor.isNull(_cursorIndexOfActiveName)) {
          _tmpActiveName = null;
        } else {
          _tmpActiveName = _cursor.getString(_cursorIndexOfActiveName);
        }
        _result.setActiveName(_tmpActiveName);
        _result.setVideoWidth(_cursor.getInt(_cursorIndexOfVideoWidth));
        _result.setVideoHeight(_cursor.getInt(_cursorIndexOfVideoHeight));
        final String _tmpVideoLabelValue;
        if (_cursor.isNull(_cursorIndexOfVideoLabelValue)) {
          _tmpVideoLabelValue = null;
        } else {
          _tmpVideoLabelValue = _cursor.getString(_cursorIndexOfVideoLabelValue);
        }
        _result.setVideoLabelValue(_tmpVideoLabelValue);
        _result.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
        final boolean _tmpIsOpenEffects;
        // Stored integers become booleans: 0 gives false and any other value, such as 1 or 2,
        // gives true.
        _tmpIsOpenEffects = _cursor.getInt(_cursorIndexOfOpenEffects) != 0;
        _result.setOpenEffects(_tmpIsOpenEffects);
        final boolean _tmpIsActiveAgreement;
        _tmpIsActiveAgreement = _cursor.getInt(_cursorIndexOfActiveAgreement) != 0;
        _result.setActiveAgreement(_tmpIsActiveAgreement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpAliFileId;
        if (_cursor.isNull(_cursorIndexOfAliFileId)) {
          _tmpAliFileId = null;
        } else {
          _tmpAliFileId = _cursor.getString(_cursorIndexOfAliFileId);
        }
        _result.setAliFileId(_tmpAliFileId);
        final String _tmpAliImg;
        if (_cursor.isNull(_cursorIndexOfAliImg)) {
          _tmpAliImg = null;
        } else {
          _tmpAliImg = _cursor.getString(_cursorIndexOfAliImg);
        }
        _result.setAliImg(_tmpAliImg);
        final boolean _tmpIsOriginal;
        _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal) != 0;
        _result.setOriginal(_tmpIsOriginal);
      } else {
        // No row is not an error; callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor comes first, then the pooled statement goes back for reuse; both run
      // even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoEntity[] findByUserOrderedById(final long userid) {
    // Newest first by id. For example, if the user's drafts have ids 3, 7 and 5, the array comes
    // back as 7, 5, 3.
    final String _sql = "SELECT * FROM xs_video_drafts WHERE createBy = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfVideoLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLabel");
      final int _cursorIndexOfVideoRange = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRange");
      final int _cursorIndexOfDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downFlag");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfActiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "activeName");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoWidth");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHeight");
      final int _cursorIndexOfVideoLabelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLabelValue");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
      final int _cursorIndexOfOpenEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenEffects");
      final int _cursorIndexOfActiveAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveAgreement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAliFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliFileId");
      final int _cursorIndexOfAliImg = CursorUtil.getColumnIndexOrThrow(_cursor, "aliImg");
      final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
      // The array is sized from the row count before reading. When the user has no drafts the
      // result is an empty array, never null.
      final VideoEntity[] _result = new VideoEntity[_cursor.getCount()];
      int _index = 0;
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // stops after the last row.
      while(_cursor.moveToNext()) {
        final VideoEntity _item;
        _item = new VideoEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCreateBy(_cursor.getLong(_cursorIndexOfCreateBy));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmpVideoTitle;
        if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
          _tmpVideoTitle = null;
        } else {
          _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
        }
        _item.setVideoTitle(_tmpVideoTitle);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _item.setImg(_tmpImg);
        final String _tmpVideoLabel;
        if (_cursor.isNull(_cursorIndexOfVideoLabel)) {
          _tmpVideoLabel = null;
        } else {
          _tmpVideoLabel = _cursor.getString(_cursorIndexOfVideoLabel);
        }
        _item.setVideoLabel(_tmpVideoLabel);
        _item.setVideoRange(_cursor.getInt(_cursorIndexOfVideoRange));
        _item.setDownFlag(_cursor.getInt(_cursorIndexOfDownFlag));
        _item.setActiveId(_cursor.getLong(_cursorIndexOfActiveId));
        final String _tmpActiveName;
        if (_cursor.isNull(_cursorIndexOfActiveName)) {
          _tmpActiveName = null;
        } else {
          _tmpActiveName = _cursor.getString(_cursorIndexOfActiveName);
        }
        _item.setActiveName(_tmpActiveName);
        _item.setVideoWidth(_cursor.getInt(_cursorIndexOfVideoWidth));
        _item.setVideoHeight(_cursor.getInt(_cursorIndexOfVideoHeight));
        final String _tmpVideoLabelValue;
        if (_cursor.isNull(_cursorIndexOfVideoLabelValue)) {
          _tmpVideoLabelValue = null;
        } else {
          _tmpVideoLabelValue = _cursor.getString(_cursorIndexOfVideoLabelValue);
        }
        _item.setVideoLabelValue(_tmpVideoLabelValue);
        _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
        final boolean _tmpIsOpenEffects;
        _tmpIsOpenEffects = _cursor.getInt(_cursorIndexOfOpenEffects) != 0;
        _item.setOpenEffects(_tmpIsOpenEffects);
        final boolean _tmpIsActiveAgreement;
        _tmpIsActiveAgreement = _cursor.getInt(_cursorIndexOfActiveAgreement) != 0;
        _item.setActiveAgreement(_tmpIsActiveAgreement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAliFileId;
        if (_cursor.isNull(_cursorIndexOfAliFileId)) {
          _tmpAliFileId = null;
        } else {
          _tmpAliFileId = _cursor.getString(_cursorIndexOfAliFileId);
        }
        _item.setAliFileId(_tmpAliFileId);
        final String _tmpAliImg;
        if (_cursor.isNull(_cursorIndexOfAliImg)) {
          _tmpAliImg = null;
        } else {
          _tmpAliImg = _cursor.getString(_cursorIndexOfAliImg);
        }
        _item.setAliImg(_tmpAliImg);
        final boolean _tmpIsOriginal;
        _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal) != 0;
        _item.setOriginal(_tmpIsOriginal);
        // _index moves in step with the cursor, so the array holds rows in the query's order with
        // no gaps.
        _result[_index] = _item;
        _index ++;
      }
      // Every slot has been filled, since the loop runs once per row counted above.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoEntity[] findByUserAndStatus(final long userid, final int videoStatus) {
    // Filters on both creator and status, with no ORDER BY, so the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM xs_video_drafts WHERE createBy = ? AND videoStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    // The second placeholder takes the status. For user 12 and status 2, only rows with createBy =
    // 12 and videoStatus = 2 come back.
    _statement.bindLong(_argIndex, videoStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfVideoLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLabel");
      final int _cursorIndexOfVideoRange = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRange");
      final int _cursorIndexOfDownFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downFlag");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfActiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "activeName");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoWidth");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHeight");
      final int _cursorIndexOfVideoLabelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLabelValue");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
      final int _cursorIndexOfOpenEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenEffects");
      final int _cursorIndexOfActiveAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveAgreement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAliFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliFileId");
      final int _cursorIndexOfAliImg = CursorUtil.getColumnIndexOrThrow(_cursor, "aliImg");
      final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
      // With no match, for example a status no row has, the result is a zero-length array.
      final VideoEntity[] _result = new VideoEntity[_cursor.getCount()];
      int _index = 0;
      // Each row is mapped the same way as in findByUserOrderedById; a column change must be made
      // in all three readers.
      while(_cursor.moveToNext()) {
        final VideoEntity _item;
        _item = new VideoEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCreateBy(_cursor.getLong(_cursorIndexOfCreateBy));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmpVideoTitle;
        if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
          _tmpVideoTitle = null;
        } else {
          _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
        }
        _item.setVideoTitle(_tmpVideoTitle);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _item.setImg(_tmpImg);
        final String _tmpVideoLabel;
        if (_cursor.isNull(_cursorIndexOfVideoLabel)) {
          _tmpVideoLabel = null;
        } else {
          _tmpVideoLabel = _cursor.getString(_cursorIndexOfVideoLabel);
        }
        _item.setVideoLabel(_tmpVideoLabel);
        _item.setVideoRange(_cursor.getInt(_cursorIndexOfVideoRange));
        _item.setDownFlag(_cursor.getInt(_cursorIndexOfDownFlag));
        _item.setActiveId(_cursor.getLong(_cursorIndexOfActiveId));
        final String _tmpActiveName;
        if (_cursor.isNull(_cursorIndexOfActiveName)) {
          _tmpActiveName = null;
        } else {
          _tmpActiveName = _cursor.getString(_cursorIndexOfActiveName);
        }
        _item.setActiveName(_tmpActiveName);
        _item.setVideoWidth(_cursor.getInt(_cursorIndexOfVideoWidth));
        _item.setVideoHeight(_cursor.getInt(_cursorIndexOfVideoHeight));
        final String _tmpVideoLabelValue;
        if (_cursor.isNull(_cursorIndexOfVideoLabelValue)) {
          _tmpVideoLabelValue = null;
        } else {
          _tmpVideoLabelValue = _cursor.getString(_cursorIndexOfVideoLabelValue);
        }
        _item.setVideoLabelValue(_tmpVideoLabelValue);
        _item.setVideoStatus(_cursor.getInt(_cursorIndexOfVideoStatus));
        final boolean _tmpIsOpenEffects;
        _tmpIsOpenEffects = _cursor.getInt(_cursorIndexOfOpenEffects) != 0;
        _item.setOpenEffects(_tmpIsOpenEffects);
        final boolean _tmpIsActiveAgreement;
        _tmpIsActiveAgreement = _cursor.getInt(_cursorIndexOfActiveAgreement) != 0;
        _item.setActiveAgreement(_tmpIsActiveAgreement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAliFileId;
        if (_cursor.isNull(_cursorIndexOfAliFileId)) {
          _tmpAliFileId = null;
        } else {
          _tmpAliFileId = _cursor.getString(_cursorIndexOfAliFileId);
        }
        _item.setAliFileId(_tmpAliFileId);
        final String _tmpAliImg;
        if (_cursor.isNull(_cursorIndexOfAliImg)) {
          _tmpAliImg = null;
        } else {
          _tmpAliImg = _cursor.getString(_cursorIndexOfAliImg);
        }
        _item.setAliImg(_tmpAliImg);
        final boolean _tmpIsOriginal;
        _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal) != 0;
        _item.setOriginal(_tmpIsOriginal);
        // Each new entity is stored at the current position, and then the position moves on.
        _result[_index] = _item;
        _index ++;
      }
      // The array's length equals the number of rows that matched both conditions.
      return _result;
    } finally {
      // As in the other finders, closing the cursor and releasing the statement in the finally
      // block keeps a failed read from leaving the cursor open or the pooled statement unreturned.
      _cursor.close();
      _statement.release();
    }
  }
}
