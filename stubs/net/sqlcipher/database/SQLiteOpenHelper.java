// Stand-in for SQLCipher's SQLiteOpenHelper: opens or creates the file under the app's database
// path and runs onCreate or onUpgrade as Android's helper does; the password is not applied.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import java.io.File;

public abstract class SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final CursorFactory factory;
    private final int version;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, CursorFactory factory, int version) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.version = version;
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        if (database != null) {
            return database;
        }
        File file = context.getDatabasePath(name);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), password, factory,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        // Unlike Android's helper, which runs onCreate or onUpgrade and the version update inside
        // one transaction, this stub runs them outside any transaction.
        int oldVersion = db.getVersion();
        if (oldVersion == 0) {
            onCreate(db);
            db.setVersion(version);
        } else if (oldVersion < version) {
            onUpgrade(db, oldVersion, version);
            db.setVersion(version);
        }
        database = db;
        return db;
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        database = null;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
