/*
 * Stores and reads back a single dispatch/connection state record in the Room table
 * CurrentConnectConfigEntity. save() runs the insertion adapter built in the constructor inside a
 * transaction. The adapter's bind() copies each DispatchState getter, and the fields of its five
 * embedded objects, into the 42 numbered placeholders of an INSERT OR REPLACE. load() selects the
 * row whose id is 0 and rebuilds a DispatchState by reading the same columns in the same order.
 * Two private switch methods convert PlatformType to and from its constant name, so a value
 * written by save is turned back into the same constant by load.
 */
package app.connect.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.braberio.watermelon.core.database.entity.PriviLioExtra;
import com.braberio.watermelon.core.database.entity.HmcpExtra;
import com.braberio.watermelon.core.database.entity.KaoPuCloudExtra;
import com.braberio.watermelon.core.model.game.Archives;

import java.util.Collections;
import java.util.List;

import app.dispatch.model.DispatchAddress;
import app.dispatch.model.DispatchQueueStatus;
import app.dispatch.model.DispatchState;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import platform.PlatformType;

public final class CurrentConnectConfigDaoImpl implements DispatchStateStore {
  /**
   * Database handle shared by save and load. Both assert they are not inside a suspending
   * (coroutine) transaction before touching it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every save call, so the SQL text and the bind
   * logic live in one place.
   */
  private final EntityInsertionAdapter<DispatchState> __insertionAdapterOfCurrentConnectConfigEntity;

  public CurrentConnectConfigDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentConnectConfigEntity = new EntityInsertionAdapter<DispatchState>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique key
        // before inserting, so save overwrites instead of failing. The 42 column names are listed
        // in the exact order of bind indices 1 to 42. Adding or moving a column means changing
        // this list, the bind indices and the load reads together.
        return "INSERT OR REPLACE INTO `CurrentConnectConfigEntity` (`id`,`platform_type`,`game_id`,`server_config_id`,`server_room_id`,`is_reconnect`,`is_queue`,`start_queue_time`,`finish_queue_time`,`coturn`,`business`,`device_host_name`,`webrtc_address`,`webrtc_address_backup`,`irdc_ws_address`,`irdc_ws_address_backup`,`ping_value`,`cluster_id`,`tencent_game_local_session`,`tencent_game_server_session`,`target`,`dispatch_name`,`dispatch_address`,`dispatch_address_bak`,`is_use_fast_queue_prop`,`last_user_wait_second`,`total_num`,`wait_fast_queue_num`,`wait_num`,`wait_second`,`wait_vip_num`,`kao_pu_session`,`kao_pu_token`,`package_name`,`privilio_package_name`,`privilio_param`,`cid`,`downLoadUrl`,`createdTime`,`fileMD5`,`source`,`format`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DispatchState entity) {
        // Index 1 is the id column, so the value of getLastWaitSecond() becomes the row id. load
        // only selects id = 0, so it finds the row saved while this value was 0.
        statement.bindLong(1, entity.getLastWaitSecond());
        // A null platform value is stored as SQL NULL; otherwise the constant's name is stored as
        // text through the private switch.
        if (entity.getQueueState() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __PlatformType_enumToString(entity.getQueueState()));
        }
        statement.bindLong(3, entity.getTotalNum());
        statement.bindLong(4, entity.getFastQueueNum());
        statement.bindLong(5, entity.getWaitNum());
        // Booleans are stored as 1 or 0; load turns any non-zero integer back into true.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isNeedsRefresh() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getTimestamp());
        statement.bindLong(9, entity.getLastUpdateTime());
        if (entity.getHost() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHost());
        }
        statement.bindLong(11, entity.getWaitSecond());
        if (entity.getQueueTip() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getQueueTip());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemark());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMessage());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGameId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTitle());
        }
        // The rate goes into ping_value as a double; load reads it back with getFloat.
        statement.bindDouble(17, entity.getRate());
        statement.bindLong(18, entity.getVipNum());
        if (entity.getSubtitle() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSubtitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getUrl());
        }
        if (entity.getFooter() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFooter());
        }
        // The DispatchAddress fills indices 22 to 24. A null object writes three NULLs. A non-null
        // object whose three strings are all null also writes three NULLs, and load then returns
        // null for it instead of an empty DispatchAddress.
        final DispatchAddress _tmpDispatchAddress = entity.getDispatchAddress();
        if (_tmpDispatchAddress != null) {
          if (_tmpDispatchAddress.getName() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpDispatchAddress.getName());
          }
          if (_tmpDispatchAddress.getDispatchAddress() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpDispatchAddress.getDispatchAddress());
          }
          if (_tmpDispatchAddress.getDispatchAddressBackUp() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpDispatchAddress.getDispatchAddressBackUp());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // The queue status fills indices 25 to 31. A non-null status always writes seven numbers,
        // never NULL, so load always rebuilds it. A null status writes seven NULLs and load leaves
        // it null.
        final DispatchQueueStatus _tmpQueueStatus = entity.getQueueStatus();
        if (_tmpQueueStatus != null) {
          final int _tmp_2 = _tmpQueueStatus.isUseFastQueueProp() ? 1 : 0;
          statement.bindLong(25, _tmp_2);
          statement.bindLong(26, _tmpQueueStatus.getLastUserWaitSecond());
          statement.bindLong(27, _tmpQueueStatus.getTotalNum());
          statement.bindLong(28, _tmpQueueStatus.getWaitFastQueueNum());
          statement.bindLong(29, _tmpQueueStatus.getWaitNum());
          statement.bindLong(30, _tmpQueueStatus.getWaitSecond());
          statement.bindLong(31, _tmpQueueStatus.getWaitVipNum());
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
        }
        // The two KaoPu strings go to indices 32 and 33. An object with both strings null comes
        // back from load as null.
        final KaoPuCloudExtra _tmpKaoPuCloudExtra = entity.getKaoPuCloudExtra();
        if (_tmpKaoPuCloudExtra != null) {
          if (_tmpKaoPuCloudExtra.getKaoPuSession() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpKaoPuCloudExtra.getKaoPuSession());
          }
          if (_tmpKaoPuCloudExtra.getKaoPuToken() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpKaoPuCloudExtra.getKaoPuToken());
          }
        } else {
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // HmcpExtra has only package_name at index 34. An HmcpExtra with a null package name is
        // therefore read back as a null HmcpExtra.
        final HmcpExtra _tmpHmcpExtra = entity.getHmcpExtra();
        if (_tmpHmcpExtra != null) {
          if (_tmpHmcpExtra.getPackageName() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpHmcpExtra.getPackageName());
          }
        } else {
          statement.bindNull(34);
        }
        // The PriviLio package name and param go to indices 35 and 36. The same all-null rule
        // applies on load.
        final PriviLioExtra _tmpPriviLioExtra = entity.getPriviLioExtra();
        if (_tmpPriviLioExtra != null) {
          if (_tmpPriviLioExtra.getPackageName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpPriviLioExtra.getPackageName());
          }
          if (_tmpPriviLioExtra.getParam() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpPriviLioExtra.getParam());
          }
        } else {
          statement.bindNull(35);
          statement.bindNull(36);
        }
        // The Archives fields fill indices 37 to 42. createdTime is bound as a long whenever the
        // object exists, so a non-null Archives is always rebuilt on load, even when all five of
        // its strings are null.
        final Archives _tmpArchives = entity.getArchives();
        if (_tmpArchives != null) {
          if (_tmpArchives.getCid() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpArchives.getCid());
          }
          if (_tmpArchives.getDownLoadUrl() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpArchives.getDownLoadUrl());
          }
          statement.bindLong(39, _tmpArchives.getCreatedTime());
          if (_tmpArchives.getFileMD5() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpArchives.getFileMD5());
          }
          if (_tmpArchives.getSource() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpArchives.getSource());
          }
          if (_tmpArchives.getFormat() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpArchives.getFormat());
          }
        } else {
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
        }
      }
    };
  }

  /**
   * Writes the constant's name as text; load relies on __PlatformType_stringToEnum accepting
   * exactly these names. If this throws during save, the exception leaves save before
   * setTransactionSuccessful, so the transaction is rolled back.
   */
  private String __PlatformType_enumToString(final PlatformType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case UN_KNOW:
        return "UN_KNOW";
      case BUKA_CLOUD_PC:
        return "BUKA_CLOUD_PC";
      case BUKA_CLOUD_GAME:
        return "BUKA_CLOUD_GAME";
      case TENCENT_CLOUD_GAME:
        return "TENCENT_CLOUD_GAME";
      case TENCENT_PHONE_GAME:
        return "TENCENT_PHONE_GAME";
      case EASY_PLAYER_CLOUD_GAME:
        return "EASY_PLAYER_CLOUD_GAME";
      case KAO_PU_PLAYER_CLOUD_GAME:
        return "KAO_PU_PLAYER_CLOUD_GAME";
      case HAI_MA_PLAYER_CLOUD_GAME:
        return "HAI_MA_PLAYER_CLOUD_GAME";
      case AN_TONG_PLAYER_CLOUD_GAME:
        return "AN_TONG_PLAYER_CLOUD_GAME";
      case DIS_PATCH_CENTER:
        return "DIS_PATCH_CENTER";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Returns an empty list because no TypeConverter classes are involved; the enum mapping is done
   * by the two private switch methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final DispatchState entity) {
    // The assertion makes a call from inside a suspending transaction fail fast.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single insert so that a failure in binding or executing it leaves
    // the table unchanged.
    __db.beginTransaction();
    try {
      // Binds the entity through bind() and executes the INSERT OR REPLACE.
      __insertionAdapterOfCurrentConnectConfigEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when insert throws. It commits only if setTransactionSuccessful
      // was reached, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public DispatchState load() {
    // The constant id 0 means there is at most one logical record to read; rows saved with any
    // other id are never returned here.
    final String _sql = "select * from CurrentConnectConfigEntity where id = 0";
    // Takes a statement from Room's shared pool with zero bind arguments. It must be released in
    // the finally block below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. Each lookup throws if
      // a column is missing from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfServerConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_config_id");
      final int _cursorIndexOfServerRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_room_id");
      final int _cursorIndexOfIsReconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reconnect");
      final int _cursorIndexOfIsQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_queue");
      final int _cursorIndexOfStartQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_queue_time");
      final int _cursorIndexOfFinishQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_queue_time");
      final int _cursorIndexOfCoturn = CursorUtil.getColumnIndexOrThrow(_cursor, "coturn");
      final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfDeviceHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_host_name");
      final int _cursorIndexOfWebrtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address");
      final int _cursorIndexOfWebrtcAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address_backup");
      final int _cursorIndexOfIrdcWsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address");
      final int _cursorIndexOfIrdcWsAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address_backup");
      final int _cursorIndexOfPingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ping_value");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster_id");
      final int _cursorIndexOfTencentGameLocalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_local_session");
      final int _cursorIndexOfTencentGameServerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_server_session");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_name");
      final int _cursorIndexOfDispatchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address");
      final int _cursorIndexOfDispatchAddressBackUp = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address_bak");
      final int _cursorIndexOfIsUseFastQueueProp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_use_fast_queue_prop");
      final int _cursorIndexOfLastUserWaitSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "last_user_wait_second");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "total_num");
      final int _cursorIndexOfWaitFastQueueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_fast_queue_num");
      final int _cursorIndexOfWaitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_num");
      final int _cursorIndexOfWaitSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_second");
      final int _cursorIndexOfWaitVipNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_vip_num");
      final int _cursorIndexOfKaoPuSession = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_session");
      final int _cursorIndexOfKaoPuToken = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_token");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfPackageName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "privilio_package_name");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "privilio_param");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfDownLoadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadUrl");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMD5");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final DispatchState _result;
      // Only the first row is used. An empty result, such as when nothing was ever saved with id
      // 0, makes load return null.
      if (_cursor.moveToFirst()) {
        // An embedded object stays null when all of its columns are null.
        final DispatchAddress _tmpDispatchAddress;
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDispatchAddress) && _cursor.isNull(_cursorIndexOfDispatchAddressBackUp))) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDispatchAddress_1;
          if (_cursor.isNull(_cursorIndexOfDispatchAddress)) {
            _tmpDispatchAddress_1 = null;
          } else {
            _tmpDispatchAddress_1 = _cursor.getString(_cursorIndexOfDispatchAddress);
          }
          final String _tmpDispatchAddressBackUp;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressBackUp)) {
            _tmpDispatchAddressBackUp = null;
          } else {
            _tmpDispatchAddressBackUp = _cursor.getString(_cursorIndexOfDispatchAddressBackUp);
          }
          _tmpDispatchAddress = new DispatchAddress(_tmpName,_tmpDispatchAddress_1,_tmpDispatchAddressBackUp);
        } else {
          _tmpDispatchAddress = null;
        }
        final DispatchQueueStatus _tmpQueueStatus;
        // The status is built as soon as any one of its seven columns is non-null. All seven are
        // then read with getInt, and is_use_fast_queue_prop becomes true for any non-zero value.
        if (!(_cursor.isNull(_cursorIndexOfIsUseFastQueueProp) && _cursor.isNull(_cursorIndexOfLastUserWaitSecond) && _cursor.isNull(_cursorIndexOfTotalNum) && _cursor.isNull(_cursorIndexOfWaitFastQueueNum) && _cursor.isNull(_cursorIndexOfWaitNum) && _cursor.isNull(_cursorIndexOfWaitSecond) && _cursor.isNull(_cursorIndexOfWaitVipNum))) {
          final boolean _tmpIsUseFastQueueProp;
          final int _tmp = _cursor.getInt(_cursorIndexOfIsUseFastQueueProp);
          _tmpIsUseFastQueueProp = _tmp != 0;
          final int _tmpLastUserWaitSecond;
          _tmpLastUserWaitSecond = _cursor.getInt(_cursorIndexOfLastUserWaitSecond);
          final int _tmpTotalNum;
          _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
          final int _tmpWaitFastQueueNum;
          _tmpWaitFastQueueNum = _cursor.getInt(_cursorIndexOfWaitFastQueueNum);
          final int _tmpWaitNum;
          _tmpWaitNum = _cursor.getInt(_cursorIndexOfWaitNum);
          final int _tmpWaitSecond;
          _tmpWaitSecond = _cursor.getInt(_cursorIndexOfWaitSecond);
          final int _tmpWaitVipNum;
          _tmpWaitVipNum = _cursor.getInt(_cursorIndexOfWaitVipNum);
          _tmpQueueStatus = new DispatchQueueStatus(_tmpIsUseFastQueueProp,_tmpLastUserWaitSecond,_tmpTotalNum,_tmpWaitFastQueueNum,_tmpWaitNum,_tmpWaitSecond,_tmpWaitVipNum);
        } else {
          _tmpQueueStatus = null;
        }
        final KaoPuCloudExtra _tmpKaoPuCloudExtra;
        // Both KaoPu columns NULL gives a null KaoPuCloudExtra; otherwise the object is made empty
        // and each field is set, keeping a NULL column as a null string.
        if (!(_cursor.isNull(_cursorIndexOfKaoPuSession) && _cursor.isNull(_cursorIndexOfKaoPuToken))) {
          _tmpKaoPuCloudExtra = new KaoPuCloudExtra();
          final String _tmpKaoPuSession;
          if (_cursor.isNull(_cursorIndexOfKaoPuSession)) {
            _tmpKaoPuSession = null;
          } else {
            _tmpKaoPuSession = _cursor.getString(_cursorIndexOfKaoPuSession);
          }
          _tmpKaoPuCloudExtra.setKaoPuSession(_tmpKaoPuSession);
          final String _tmpKaoPuToken;
          if (_cursor.isNull(_cursorIndexOfKaoPuToken)) {
            _tmpKaoPuToken = null;
          } else {
            _tmpKaoPuToken = _cursor.getString(_cursorIndexOfKaoPuToken);
          }
          _tmpKaoPuCloudExtra.setKaoPuToken(_tmpKaoPuToken);
        } else {
          _tmpKaoPuCloudExtra = null;
        }
        final HmcpExtra _tmpHmcpExtra;
        // Presence is decided by package_name alone, the only HmcpExtra column.
        if (!_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpHmcpExtra = new HmcpExtra();
          final String _tmpPackageName;
          if (_cursor.isNull(_cursorIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
          }
          _tmpHmcpExtra.setPackageName(_tmpPackageName);
        } else {
          _tmpHmcpExtra = null;
        }
        final PriviLioExtra _tmpPriviLioExtra;
        // The PriviLio object is created when either of its two columns holds a value.
        if (!(_cursor.isNull(_cursorIndexOfPackageName_1) && _cursor.isNull(_cursorIndexOfParam))) {
          _tmpPriviLioExtra = new PriviLioExtra();
          final String _tmpPackageName_1;
          if (_cursor.isNull(_cursorIndexOfPackageName_1)) {
            _tmpPackageName_1 = null;
          } else {
            _tmpPackageName_1 = _cursor.getString(_cursorIndexOfPackageName_1);
          }
          _tmpPriviLioExtra.setPackageName(_tmpPackageName_1);
          final String _tmpParam;
          if (_cursor.isNull(_cursorIndexOfParam)) {
            _tmpParam = null;
          } else {
            _tmpParam = _cursor.getString(_cursorIndexOfParam);
          }
          _tmpPriviLioExtra.setParam(_tmpParam);
        } else {
          _tmpPriviLioExtra = null;
        }
        final Archives _tmpArchives;
        // Archives is built when any of its six columns is non-null. createdTime is read with
        // getLong, and the five string columns keep NULL as null.
        if (!(_cursor.isNull(_cursorIndexOfCid) && _cursor.isNull(_cursorIndexOfDownLoadUrl) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfFileMD5) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfFormat))) {
          final String _tmpCid;
          if (_cursor.isNull(_cursorIndexOfCid)) {
            _tmpCid = null;
          } else {
            _tmpCid = _cursor.getString(_cursorIndexOfCid);
          }
          final String _tmpDownLoadUrl;
          if (_cursor.isNull(_cursorIndexOfDownLoadUrl)) {
            _tmpDownLoadUrl = null;
          } else {
            _tmpDownLoadUrl = _cursor.getString(_cursorIndexOfDownLoadUrl);
          }
          final long _tmpCreatedTime;
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          final String _tmpFileMD5;
          if (_cursor.isNull(_cursorIndexOfFileMD5)) {
            _tmpFileMD5 = null;
          } else {
            _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
          }
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          final String _tmpFormat;
          if (_cursor.isNull(_cursorIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
          }
          _tmpArchives = new Archives(_tmpCid,_tmpDownLoadUrl,_tmpCreatedTime,_tmpFileMD5,_tmpSource,_tmpFormat);
        } else {
          _tmpArchives = null;
        }
        // Top-level fields are read back in bind order, each column returning to the setter paired
        // with the getter that wrote it. For example, game_id at index 3 goes to setTotalNum and
        // coturn at index 10 goes to setHost.
        _result = new DispatchState();
        final int _tmpLastWaitSecond;
        _tmpLastWaitSecond = _cursor.getInt(_cursorIndexOfId);
        _result.setLastWaitSecond(_tmpLastWaitSecond);
        final PlatformType _tmpQueueState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPlatformType);
        }
        // Text that is none of the ten known names makes this throw, so load fails for such a row
        // instead of returning a partial state.
        _tmpQueueState = __PlatformType_stringToEnum(_tmp_1);
        _result.setQueueState(_tmpQueueState);
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfGameId);
        _result.setTotalNum(_tmpTotalNum);
        final int _tmpFastQueueNum;
        _tmpFastQueueNum = _cursor.getInt(_cursorIndexOfServerConfigId);
        _result.setFastQueueNum(_tmpFastQueueNum);
        final int _tmpWaitNum;
        _tmpWaitNum = _cursor.getInt(_cursorIndexOfServerRoomId);
        _result.setWaitNum(_tmpWaitNum);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReconnect);
        _tmpEnabled = _tmp_2 != 0;
        _result.setEnabled(_tmpEnabled);
        final boolean _tmpNeedsRefresh;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsQueue);
        _tmpNeedsRefresh = _tmp_3 != 0;
        _result.setNeedsRefresh(_tmpNeedsRefresh);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfStartQueueTime);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfFinishQueueTime);
        _result.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfCoturn)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfCoturn);
        }
        _result.setHost(_tmpHost);
        final int _tmpWaitSecond;
        _tmpWaitSecond = _cursor.getInt(_cursorIndexOfBusiness);
        _result.setWaitSecond(_tmpWaitSecond);
        final String _tmpQueueTip;
        if (_cursor.isNull(_cursorIndexOfDeviceHostName)) {
          _tmpQueueTip = null;
        } else {
          _tmpQueueTip = _cursor.getString(_cursorIndexOfDeviceHostName);
        }
        _result.setQueueTip(_tmpQueueTip);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddress)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfWebrtcAddress);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddressBackup)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfWebrtcAddressBackup);
        }
        _result.setMessage(_tmpMessage);
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddress)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfIrdcWsAddress);
        }
        _result.setGameId(_tmpGameId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddressBackup)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfIrdcWsAddressBackup);
        }
        _result.setTitle(_tmpTitle);
        final float _tmpRate;
        // ping_value is read as a float, the type that setRate receives here.
        _tmpRate = _cursor.getFloat(_cursorIndexOfPingValue);
        _result.setRate(_tmpRate);
        final int _tmpVipNum;
        _tmpVipNum = _cursor.getInt(_cursorIndexOfClusterId);
        _result.setVipNum(_tmpVipNum);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfTencentGameLocalSession)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfTencentGameLocalSession);
        }
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfTencentGameServerSession)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfTencentGameServerSession);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpFooter;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpFooter = null;
        } else {
          _tmpFooter = _cursor.getString(_cursorIndexOfTarget);
        }
        _result.setFooter(_tmpFooter);
        // The embedded objects built above, some possibly null, are attached last.
        _result.setDispatchAddress(_tmpDispatchAddress);
        _result.setQueueStatus(_tmpQueueStatus);
        _result.setKaoPuCloudExtra(_tmpKaoPuCloudExtra);
        _result.setHmcpExtra(_tmpHmcpExtra);
        _result.setPriviLioExtra(_tmpPriviLioExtra);
        _result.setArchives(_tmpArchives);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // conversion above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inverse of __PlatformType_enumToString. A null column gives a null PlatformType, and any text
   * outside the ten names throws IllegalArgumentException.
   */
  private PlatformType __PlatformType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "UN_KNOW":
        return PlatformType.UN_KNOW;
      case "BUKA_CLOUD_PC":
        return PlatformType.BUKA_CLOUD_PC;
      case "BUKA_CLOUD_GAME":
        return PlatformType.BUKA_CLOUD_GAME;
      case "TENCENT_CLOUD_GAME":
        return PlatformType.TENCENT_CLOUD_GAME;
      case "TENCENT_PHONE_GAME":
        return PlatformType.TENCENT_PHONE_GAME;
      case "EASY_PLAYER_CLOUD_GAME":
        return PlatformType.EASY_PLAYER_CLOUD_GAME;
      case "KAO_PU_PLAYER_CLOUD_GAME":
        return PlatformType.KAO_PU_PLAYER_CLOUD_GAME;
      case "HAI_MA_PLAYER_CLOUD_GAME":
        return PlatformType.HAI_MA_PLAYER_CLOUD_GAME;
      case "AN_TONG_PLAYER_CLOUD_GAME":
        return PlatformType.AN_TONG_PLAYER_CLOUD_GAME;
      case "DIS_PATCH_CENTER":
        return PlatformType.DIS_PATCH_CENTER;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
