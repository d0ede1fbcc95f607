/*
 * Keeps one process-wide Room database, reached through getInstance, and exposes its report and
 * device-data DAOs.
 */
package ca.zennera.smartassistant.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.device.DeviceDataDao;
import app.device.ReportDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract ReportDao reportDao();
    public abstract DeviceDataDao deviceDataDao();

    /**
     * Built once from the application context. A schema version change with no migration drops and
     * recreates the tables, and queries may run on the main thread.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app-database")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

}
