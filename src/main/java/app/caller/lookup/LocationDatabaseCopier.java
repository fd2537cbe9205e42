/*
 * Copies the bundled asset named findmobilenumberlocation over the app's database file of the same
 * name. The constructor builds an open helper and resolves the databases folder. copyDatabase
 * first opens the database through the helper, then streams the asset over the file in 1 KB
 * chunks. Exceptions raised while copying are rethrown as Error.
 */
package app.caller.lookup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocationDatabaseCopier {
	public static String DATABASE_NAME = "findmobilenumberlocation";
	public SQLiteDatabase database;
	public DatabaseOpenHelper helper;
	public Context context;

	private static class DatabaseOpenHelper extends SQLiteOpenHelper {

		public DatabaseOpenHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("DBHelper",
					"Upgrading database from version " + oldVersion + " to "
							+ newVersion
							+ ", which will destroy all old data");
		}
	}

	public LocationDatabaseCopier(Context context) {
		this.context = context;

		helper = new DatabaseOpenHelper(context);
		databasePath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 * The context's databases folder, where SQLiteOpenHelper looks for the file.
	 */
	public String databasePath;

	public void copyDatabase() {

		// Opening through the helper creates the databases folder and the file before the raw
		// FileOutputStream writes to that path.
		database = helper.getWritableDatabase();
		
		try {
			InputStream dbFio = context.getAssets().open(DATABASE_NAME);
			FileOutputStream dbOutput = new FileOutputStream(databasePath + DATABASE_NAME);
			byte[] mBuffer = new byte[1024];
			int mLength;
			// read returns -1 at end of stream, which ends the loop. A zero-length read would also
			// stop it.
			while ((mLength = dbFio.read(mBuffer)) > 0) {
				dbOutput.write(mBuffer, 0, mLength);
			}
			
			if (database.isOpen()) {
				database.close();
			}
			dbOutput.flush();
			dbOutput.close();
			dbFio.close();
		} catch (FileNotFoundException e) {
			throw new Error("file not found --  " + e.getMessage());
		} catch (IOException e) {
			throw new Error("io exception " + e.getMessage());
		} catch (Exception e) {
			throw new Error(" exception " + e.getMessage());
		}
	}
	
}
