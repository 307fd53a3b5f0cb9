/*
 * Makes sure egsdmg.db exists in the app's database folder, copying it from the bundled asset the
 * first time. ensureDatabaseExists probes the file with a read-only open, and only when that open
 * fails does it let the helper create the file, close it, and overwrite it byte for byte with the
 * asset. onCreate and onUpgrade are empty, so the tables come from the asset copy, and every open
 * switches write-ahead logging off.
 */
package app.career.levels;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {
    //The folder in which the app's databases are kept.
    public String DB_PATH = null;

    public final Context myContext;

    public AssetDatabaseHelper(Context context) {
        super(context, "egsdmg.db", null, 1);
        this.myContext = context;
        // Parent folder of the database path plus a trailing slash, so "egsdmg.db" can be appended
        // to rebuild the full file name.
        this.DB_PATH = context.getDatabasePath("egsdmg.db").getParent() + "/";
    }

    public void ensureDatabaseExists() throws IOException {
        SQLiteDatabase mDatabase = null;
        boolean exists = false;
        try {
            String fileName = DB_PATH + "egsdmg.db";
            mDatabase = SQLiteDatabase
                    .openDatabase(fileName, null, SQLiteDatabase.OPEN_READONLY);
            // Reached only when the open succeeded; any SQLiteException leaves exists false and
            // sends control to the copy.
            exists = true;
        } catch (SQLiteException e) {
            // The database does not exist yet, so we need to create it
        }
        if (mDatabase != null) {
            mDatabase.close();


        }
        if (!exists) {
            // Opening through the helper creates the database file and its folder, and closing it
            // right after releases the connection before the copy overwrites the file.
            SQLiteDatabase dbReadable = this.getReadableDatabase();
            this.close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new IOException("Error copying database", e);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public synchronized void close() {
        super.close();
    }

    public final void copyDatabaseFromAssets() throws IOException {

        InputStream mInput = myContext.getAssets().open("egsdmg.db");
        try {
            String outFileName = DB_PATH + "egsdmg.db";
            OutputStream mOutput = new FileOutputStream(outFileName);
            try {
                byte[] mBuffer = new byte[1024];
                int mLength;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written as soon as it is read.
                while ((mLength = mInput.read(mBuffer)) > 0) {
                    mOutput.write(mBuffer, 0, mLength);
                }
                mOutput.flush();
            } finally {
                mOutput.close();
            }
        } finally {
            mInput.close();
        }

    }


}
