/*
 * Defines the app's Room database at schema version 7, with six entity tables and one DAO accessor
 * for each. Older installs are brought up one version at a time by migrations that either create a
 * table or add a column. A single instance is built lazily under a lock, using
 * `EDebuggerApplication.instance` as the context, and then reused.
 */
package com.quavelin.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.debugger.EDebuggerApplication

@Database(
    entities = [
        LogHistoryData::class,
        CollectData::class,
        ConnectData::class,
        HistoryUsedService::class,
        CustomerUiData::class,
        IPData::class,
    ], version = 7,
    exportSchema = true
)
abstract class EDebuggerDatabase :RoomDatabase() {
    abstract val collectDao : CollectDao
    abstract val connectDao : ConnectDao
    abstract val customerUiDao : CustomerUiDao
    abstract val logHistoryDao:LogHistoryDao
    abstract val historyUsedServiceDao:HistoryUsedServiceDao
    abstract val ipDao: IpPortDao

    companion object{
        @Volatile
        private var INSTANCE:EDebuggerDatabase? = null
        /**
         * Returns null until `getDatabase` has run once.
         */
        val instance:EDebuggerDatabase?
            get() = INSTANCE

        private val MIGRATION_1_2 = object : Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows inserted without `servicesJson` get '{}'. Room checks the resulting table
                // against the entity when the database opens, so these column definitions must
                // match it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `used_service` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "`mac` TEXT, " +
                            "`servicesJson` TEXT DEFAULT '{}'" + ")")

            }

        }

        private val MIGRATION_2_3 = object : Migration(2,3){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `customer_ui` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "`name` TEXT, " +
                            "`filePath` TEXT, " + "`orientation` INTEGER NOT NULL, " +
                            "`uiConfigJson` TEXT, " + "`timeStamp` INTEGER NOT NULL" + ")"
                )

            }

        }

        private val MIGRATION_3_4 = object : Migration(3,4){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates a table with the same columns as `customer_ui` and leaves `customer_ui`
                // in place.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `customer_ui_list` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "`name` TEXT, " +
                            "`filePath` TEXT, " + "`orientation` INTEGER NOT NULL, " +
                            "`uiConfigJson` TEXT, " + "`timeStamp` INTEGER NOT NULL" + ")"
                )

            }

        }

        private val MIGRATION_4_5 = object : Migration(4,5){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is nullable, so existing rows get NULL.
                database.execSQL("ALTER TABLE `customer_ui_list` ADD COLUMN `dataStructureJson` TEXT")

            }

        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ip_port` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`ip` TEXT, " +
                            "`port` INTEGER NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`timeStamp` INTEGER NOT NULL" +
                            ")"
                )
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a default value when adding a NOT NULL column, so existing rows
                // become 0.
                database.execSQL(
                    "ALTER TABLE `customer_ui_list` " +
                            "ADD COLUMN `uploaded` INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        val migration1To2 : Migration
            get() = MIGRATION_1_2

        val migration2To3: Migration
        get() = MIGRATION_2_3
        val migration3To4: Migration
            get() = MIGRATION_3_4
        val migration4To5: Migration
            get() = MIGRATION_4_5

        val migration5To6 :Migration
            get() = MIGRATION_5_6

        val migration6To7: Migration
            get() = MIGRATION_6_7
        private fun buildDatabase(context: Context):EDebuggerDatabase{
           // Room chains the registered steps from the installed version up to 7. If no path is
           // registered for an upgrade, Room throws instead of recreating the database, because no
           // destructive fallback is configured.
           return Room.databaseBuilder(context,EDebuggerDatabase::class.java,"e-debugger-db")
                .addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .addMigrations(migration3To4)
                .addMigrations(migration4To5)
                .addMigrations(migration5To6)
                .addMigrations(migration6To7)
                .build()

        }

        fun getDatabase(): EDebuggerDatabase {
            // The first check avoids locking once the instance exists. The second check, inside
            // the lock, ensures that concurrent first callers build only one database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(EDebuggerApplication.instance).also { INSTANCE = it }
            }
        }
    }

}
