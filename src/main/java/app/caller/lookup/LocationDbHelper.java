/*
 * Open helper for the findmobilenumberlocation database; it defines three tables and looks up
 * operator, state, icon and coordinates by number. findByNumber runs a parameterised query on
 * mobileNumberfinder and maps each row to a LocationInfo. It returns an empty list when nothing
 * matches. onUpgrade drops and recreates all three tables, so any stored rows are lost.
 */
package app.caller.lookup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class LocationDbHelper extends SQLiteOpenHelper{

	public List<LocationInfo> findByNumber( String phoneNumber )
	{
		List<LocationInfo> out = new ArrayList<LocationInfo>();
		final SQLiteDatabase database = this.getWritableDatabase();
		final String query = "SELECT operatorname, statename,iconval,lat,lang"
		                   + " FROM mobileNumberfinder WHERE mobilenumber = ?";
		// The number is bound as a query argument rather than joined into the SQL text.
		final Cursor cursor = database.rawQuery( query, new String[] { phoneNumber } );

		if ( cursor.moveToFirst() )
		{
			do
			{
				LocationInfo loc = new LocationInfo();
				loc.operatorName = cursor.getString( 0 );
				loc.stateName = cursor.getString( 1 );
				// iconval is read as a string and parsed, so a null or non-numeric value throws
				// NumberFormatException here.
				loc.iconValue = Integer.parseInt( cursor.getString( 2 ) );
				loc.latitude = cursor.getString( 3 );
				loc.longitude = cursor.getString( 4 );
				out.add( loc );
			}
			while ( cursor.moveToNext() );
		}
		cursor.close();

		return out;
	}

	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
	{
		db.execSQL( "DROP TABLE IF EXISTS mobileNumberfinder" );
		db.execSQL( "DROP TABLE IF EXISTS stdcodes" );
		db.execSQL( "DROP TABLE IF EXISTS isdcodes" );

		db.execSQL( "CREATE TABLE mobileNumberfinder(mobilenumber INTEGER PRIMARY KEY,operatorname TEXT,statename TEXT,iconval INTEGER, lat TEXT,lang TEXT)" );
		db.execSQL( "CREATE TABLE stdcodes(city TEXT,stdcode INTEGER )" );
		db.execSQL( "CREATE TABLE isdcodes(country TEXT,isdcode INTEGER )" );

	}

	public LocationDbHelper( final Context context )
	{
		super( context, "findmobilenumberlocation", null, 1 );
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//Creating required tables
		db.execSQL("CREATE TABLE mobileNumberfinder(mobilenumber INTEGER PRIMARY KEY,operatorname TEXT,statename TEXT,iconval INTEGER, lat TEXT,lang TEXT)");
		db.execSQL("CREATE TABLE stdcodes(city TEXT,stdcode INTEGER )");
		db.execSQL("CREATE TABLE isdcodes(country TEXT,isdcode INTEGER )");
	}

}
