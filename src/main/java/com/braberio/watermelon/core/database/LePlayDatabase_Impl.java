/*
 * Implements the Room database that stores one table, CurrentConnectConfigEntity, alongside Room's
 * own room_master_table. createOpenHelper wires a RoomOpenHelper delegate at schema version 10
 * that creates or drops the table, checks the on-disk schema column by column, and on open records
 * the database and starts the invalidation tracker. The tracker watches only this table, so
 * observers are told when its rows change. clearAllTables empties the table inside a transaction,
 * then checkpoints and vacuums the file. getPlayDao lazily builds one CurrentConnectConfigDaoImpl
 * and shares it across threads.
 */
package com.braberio.watermelon.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.connect.dao.CurrentConnectConfigDaoImpl;
import app.connect.dao.DispatchStateStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LePlayDatabase_Impl extends LePlayDatabase {
  // Volatile so that a DAO published inside the synchronized block in getPlayDao is seen fully
  // built by threads that read it on the unlocked fast path.
  private volatile DispatchStateStore _playDao;

  // Builds the SQLite helper that Room uses for every connection; the callback below decides how a
  // new, old or mismatched database file is handled when it is first opened.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 10 is compared with the version stored in the file to decide between create, migrate
    // or destructive drop; the first hash string passed after the delegate must equal the one
    // written into room_master_table below, otherwise Room treats the stored schema as different.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns declared NOT NULL here must keep the same nullability, type and key flags in
        // onValidateSchema, or a freshly created database would fail its own validation on the
        // next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentConnectConfigEntity` (`id` INTEGER NOT NULL, `platform_type` TEXT NOT NULL, `game_id` INTEGER NOT NULL, `server_config_id` INTEGER NOT NULL, `server_room_id` INTEGER NOT NULL, `is_reconnect` INTEGER NOT NULL, `is_queue` INTEGER NOT NULL, `start_queue_time` INTEGER NOT NULL, `finish_queue_time` INTEGER NOT NULL, `coturn` TEXT NOT NULL, `business` INTEGER NOT NULL, `device_host_name` TEXT NOT NULL, `webrtc_address` TEXT NOT NULL, `webrtc_address_backup` TEXT NOT NULL, `irdc_ws_address` TEXT NOT NULL, `irdc_ws_address_backup` TEXT NOT NULL, `ping_value` REAL NOT NULL, `cluster_id` INTEGER NOT NULL, `tencent_game_local_session` TEXT NOT NULL, `tencent_game_server_session` TEXT NOT NULL, `target` TEXT NOT NULL, `dispatch_name` TEXT, `dispatch_address` TEXT, `dispatch_address_bak` TEXT, `is_use_fast_queue_prop` INTEGER, `last_user_wait_second` INTEGER, `total_num` INTEGER, `wait_fast_queue_num` INTEGER, `wait_num` INTEGER, `wait_second` INTEGER, `wait_vip_num` INTEGER, `kao_pu_session` TEXT, `kao_pu_token` TEXT, `package_name` TEXT, `privilio_package_name` TEXT, `privilio_param` TEXT, `cid` TEXT, `downLoadUrl` TEXT, `createdTime` INTEGER, `fileMD5` TEXT, `source` TEXT, `format` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so re-running creation
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6c628d9fa68dfe2c3a1e201d72bdebd')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when Room chooses a destructive migration; afterwards the listeners are told,
        // so they can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `CurrentConnectConfigEntity`");
        // mCallbacks is null when no callbacks were registered on the builder, so each
        // notification loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once, after createAllTables, for a brand-new file; it is not called for an existing
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before the tracker is initialised, because the tracker
        // installs its bookkeeping through this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run; this schema declares no FTS tables, so
        // nothing is recreated in onPostMigrate.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no triggers or views to rebuild after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the schema expected by the entity with the one found in the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 42 matches the 42 columns put below. In each Column the boolean is notNull and
        // the int is the primary-key position: id has 1 (the only key column) and every other
        // column has 0; for example dispatch_name is TEXT, nullable, not a key, matching its
        // unconstrained declaration in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCurrentConnectConfigEntity = new HashMap<String, TableInfo.Column>(42);
        _columnsCurrentConnectConfigEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("platform_type", new TableInfo.Column("platform_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("server_config_id", new TableInfo.Column("server_config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("server_room_id", new TableInfo.Column("server_room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("is_reconnect", new TableInfo.Column("is_reconnect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("is_queue", new TableInfo.Column("is_queue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("start_queue_time", new TableInfo.Column("start_queue_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("finish_queue_time", new TableInfo.Column("finish_queue_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("coturn", new TableInfo.Column("coturn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("business", new TableInfo.Column("business", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("device_host_name", new TableInfo.Column("device_host_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("webrtc_address", new TableInfo.Column("webrtc_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("webrtc_address_backup", new TableInfo.Column("webrtc_address_backup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("irdc_ws_address", new TableInfo.Column("irdc_ws_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("irdc_ws_address_backup", new TableInfo.Column("irdc_ws_address_backup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("ping_value", new TableInfo.Column("ping_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("cluster_id", new TableInfo.Column("cluster_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("tencent_game_local_session", new TableInfo.Column("tencent_game_local_session", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("tencent_game_server_session", new TableInfo.Column("tencent_game_server_session", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("dispatch_name", new TableInfo.Column("dispatch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("dispatch_address", new TableInfo.Column("dispatch_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("dispatch_address_bak", new TableInfo.Column("dispatch_address_bak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("is_use_fast_queue_prop", new TableInfo.Column("is_use_fast_queue_prop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("last_user_wait_second", new TableInfo.Column("last_user_wait_second", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("total_num", new TableInfo.Column("total_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_fast_queue_num", new TableInfo.Column("wait_fast_queue_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_num", new TableInfo.Column("wait_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_second", new TableInfo.Column("wait_second", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("wait_vip_num", new TableInfo.Column("wait_vip_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("kao_pu_session", new TableInfo.Column("kao_pu_session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("kao_pu_token", new TableInfo.Column("kao_pu_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("privilio_package_name", new TableInfo.Column("privilio_package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("privilio_param", new TableInfo.Column("privilio_param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("downLoadUrl", new TableInfo.Column("downLoadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("fileMD5", new TableInfo.Column("fileMD5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentConnectConfigEntity.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets because the entity declares neither foreign keys nor indices; an expected
        // TableInfo with these sets is compared against what SQLite reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentConnectConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentConnectConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentConnectConfigEntity = new TableInfo("CurrentConnectConfigEntity", _columnsCurrentConnectConfigEntity, _foreignKeysCurrentConnectConfigEntity, _indicesCurrentConnectConfigEntity);
        final TableInfo _existingCurrentConnectConfigEntity = TableInfo.read(db, "CurrentConnectConfigEntity");
        // Any difference in a column's name, type affinity, nullability or key position makes the
        // result invalid; the message prints both descriptions so the mismatched column can be
        // spotted.
        if (!_infoCurrentConnectConfigEntity.equals(_existingCurrentConnectConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrentConnectConfigEntity(com.braberio.watermelon.core.database.entity.CurrentConnectConfigEntity).\n"
                  + " Expected:\n" + _infoCurrentConnectConfigEntity + "\n"
                  + " Found:\n" + _existingCurrentConnectConfigEntity);
        }
        // A valid result lets the open complete and the stored identity hash be trusted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c6c628d9fa68dfe2c3a1e201d72bdebd", "5009ff48e649261914ed12bdb0c6b104");
    // config.name is the database file name; the same callback handles create, upgrade, downgrade
    // and open events for it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite implementation can
    // be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty and only
    // CurrentConnectConfigEntity is tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CurrentConnectConfigEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so this throws on the main thread unless the builder
    // allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class so Room's own bookkeeping and the invalidation
      // tracker see the delete as one unit.
      super.beginTransaction();
      // Removes every row but keeps the table and schema; if the delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls it back.
      _db.execSQL("DELETE FROM `CurrentConnectConfigEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so that a committed delete can be flushed from the WAL into the
      // main file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction on this connection; the rows are then deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface so Room can check that each converter class the DAO needs was
    // supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DispatchStateStore.class, CurrentConnectConfigDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any version change must be covered by migrations supplied to
    // the builder or by destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public DispatchStateStore getPlayDao() {
    // Fast path without locking once the DAO exists; every later call returns the same instance.
    if (_playDao != null) {
      return _playDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // one to enter constructs the DAO.
        if(_playDao == null) {
          _playDao = new CurrentConnectConfigDaoImpl(this);
        }
        return _playDao;
      }
    }
  }
}
