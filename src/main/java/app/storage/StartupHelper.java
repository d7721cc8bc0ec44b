/*
 * Keeps a prebuilt SQLCipher database from the app's assets at the app's database path and reads
 * its tables into lists of CategoryItem. When no file exists, the constructor copies the asset
 * over a freshly created empty file. openDatabase then opens the file directly with a passphrase
 * into the shared database field, which every query method reads. It treats a stored version below
 * 1 as a file needing replacement and, once per instance through migrationPending, closes the
 * handle and lets resetDatabase delete, recopy and reopen it. Each query method runs one rawQuery
 * and builds a new list, empty when no row matches.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import model.CategoryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class StartupHelper extends SQLiteOpenHelper{
	/**
	 * Passed only to the helper; openDatabase compares the stored version with its own literal 1
	 * instead.
	 */
	private static final int DATABASE_VERSION =1;
	/**
	 * The same name is used for the asset to copy and for the file under the database path.
	 */
	private static final String DATABASE_NAME="phsychology.db";
	 /**
	  * One-shot guard for the version-driven replacement in openDatabase; it starts true for each
	  * new instance, so each instance can replace the file from there at most once.
	  */
	 public boolean migrationPending = true;

	
	/**
	 * Handle read by every query method; it is assigned only in openDatabase and keeps its
	 * reference after close, so a query needs another open call after any close.
	 */
	public SQLiteDatabase database;
	public final Context context;
	
	/**
	 * With prepare true the native SQLCipher libraries are loaded and the file is copied from assets
	 * when absent; with prepare false the file is opened directly, so loadLibs must already have run
	 * in this process.
	 */
	public StartupHelper(Context context,Boolean prepare)
	{
		super (context,DATABASE_NAME,null,DATABASE_VERSION);
		this.context=context;
		if(prepare)
		{
			SQLiteDatabase.loadLibs(context);
			  if (checkDataBase()) {
				  System.out.println("Database exists");
				  openDatabase();
				   
			  }
			  else
			  {
				  System.out.println("Database doesn't exist");

			      try {
			    	  // Exceptions from these two calls are only printed, leaving database null;
			    	  // an Error from a failed copy is not an Exception and passes through this
			    	  // catch.
			    	  createDataBase();
			    	  openDatabase();

			      } catch (Exception e) {
			    	  
			    	  System.out.println(e.toString());
			  }
				  
			  }
		}
		else
		{
			 // If the file is missing, the empty database created here reports version 0, so
			 // openDatabase replaces it from the assets anyway.
			 openDatabase();	
		}
		
		

	}
	  /**
	   * Only tests for the file at the app's database path; it does not check that the file opens or
	   * holds the expected tables.
	   */
	  public final boolean checkDataBase() {
			boolean checkDB = false;

			try {
				String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
				File dbfile = new File(myPath);
				checkDB = dbfile.exists();
			} catch (SQLiteException e) {

			}

			return checkDB;
		}
	  /**
	   * Streams the asset's bytes over whatever file is at the database path, in 2024-byte chunks;
	   * FileOutputStream needs the databases directory to exist, which the empty-file step in
	   * createDataBase or an earlier open provides.
	   */
	  public final void copyDataBase() throws IOException {

			// Open your local db as the input stream
			InputStream myInput = context.getAssets().open(DATABASE_NAME);

			// Path to the just created empty db
			String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();

			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[2024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
	  public void createDataBase() throws IOException {

			boolean dbExist = checkDataBase();

			// An existing file is never overwritten here; replacing one goes through
			// resetDatabase.
			if (dbExist) {
				// do nothing - database already exist
			} else {

				// By calling this method and empty database will be created into
				// the default system path
				// of your application so we are gonna be able to overwrite that
				// database with our database.
				this.getReadableDatabase("DB_PASSPHRASE_PLACEHOLDER");

				try {

					// Closes the helper's handle from getReadableDatabase, and the database
					// field's handle when set, so no open handle remains on the file the copy
					// overwrites.
					close();

					copyDataBase();

				} catch (IOException e) {

					// Rethrown as an Error, which is unchecked and escapes the constructor's catch
					// of Exception.
					throw new Error("Error copying database");

				}
			}

		}
	  @Override
		public synchronized void close() throws SQLException {

			// The directly opened handle is not tracked by the helper, so super.close alone would
			// leave it open.
			if (database != null)
				database.close();

			super.close();

		}
	  
	  public void resetDatabase(){
		  File dbfile = context.getDatabasePath(DATABASE_NAME);
          // Nothing happens at all when no file exists.
          if (dbfile.exists()) { 	        	  
              dbfile.delete();
              	 // Re-tests the path, so if delete did not remove the file, the copy and reopen
              	 // are skipped.
              	 if (!checkDataBase()) {
             	
				   	
				   		try {
				   			copyDataBase();
				   			// Reopening runs the version check again; because migrationPending is
				   			// already cleared when this is reached from openDatabase, that check
				   			// cannot start a second replacement.
				   			openDatabase();	
				   			} 
				   		catch (IOException e) 
				   		{
							throw new Error("Error copying database");
							}
				   		
            		
				  	}
		      // Printed whenever the file existed, whether or not the copy ran.
		      System.out.println("delete database file.");
		    }    		  
	  }
	  
	  /**
	   * Reads every row of short ordered by Id, mapping Id, Category and URL to id, title and
	   * content; an empty table gives an empty list because moveToFirst fails.
	   */
	  public List<CategoryItem> getShorts()
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	          String SELECT_CATEGORIES_QUERY =  "select * from short order by Id";
	 
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, null);
	          if (cursor.moveToFirst()) 
	          {
	          	 do 
	          	 {   
	          		 CategoryItem category=new CategoryItem();  
	          		 category.id=cursor.getInt(cursor.getColumnIndex("Id"));
	          		 category.title=cursor.getString(cursor.getColumnIndex("Category"));
	          		 category.content=cursor.getString(cursor.getColumnIndex("URL"));
	           		  
	          		 	categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
	  public List<CategoryItem>getItemsFromTable(String table)
	    {  
	          
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	          // The table name is joined into the SQL text rather than bound, so it must name a
	          // table with Id, Category and URL columns; the mapping matches getShorts.
	          String SELECT_CATEGORIES_QUERY = "select * from "+table+"  order by Id";
	 
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, null);
	          if (cursor.moveToFirst()) 
	          {
	          	 do 
	          	 {   
	          		 CategoryItem category=new CategoryItem();  
	          		 category.id=cursor.getInt(cursor.getColumnIndex("Id"));
	          		 category.title=cursor.getString(cursor.getColumnIndex("Category"));
	          		 category.content=cursor.getString(cursor.getColumnIndex("URL"));
	           		  
	          		 categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
	 
	  public List<CategoryItem> getCategoriesForTopic(String table,String topic)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		// Only the topic is bound as a parameter, while the table is joined into the SQL text;
	  		// each item gets only its title.
	  		String SELECT_CATEGORIES_QUERY =  "SELECT Category FROM "+table+" WHERE "+
	                "Topic"+" =? order by Id " ;
	          // String.valueOf turns a null topic into the text "null", so a null argument matches
	          // that text rather than SQL NULL.
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, new String[]{String.valueOf(topic)});
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();  
	           		  category.title=cursor.getString(cursor.getColumnIndex("Category"));
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
	  
	  public List<CategoryItem> getHtmlLinks(String topic)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		// Works like getCategoriesForTopic on the fixed htmltable, except that the Url column
	  		// goes into detail, not content.
	  		String SELECT_CATEGORIES_QUERY =  "SELECT Category,Url FROM htmltable where Topic=? order by Id " ;
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, new String[]{String.valueOf(topic)});
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();  
	           		  category.title=cursor.getString(cursor.getColumnIndex("Category"));
	           		  category.detail=cursor.getString(cursor.getColumnIndex("Url"));
	           		  
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
	 
	  public List<CategoryItem> getNotes(String topic)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		String SELECT_CATEGORIES_QUERY =  "SELECT * FROM notes WHERE "+
	                "Topic"+" =? group by Category order by Id " ;
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, new String[]{String.valueOf(topic)});
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();  
	           		  category.id=cursor.getInt(cursor.getColumnIndex("Id"));
	           		  category.title=cursor.getString(cursor.getColumnIndex("Category"));
	           		  category.content=cursor.getString(cursor.getColumnIndex("Description"));
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
	  
	  public List<CategoryItem> getOneLiners(String topic)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		// There is no order by, so items come in whatever order SQLite returns; Question goes
	  		// into title and Answer into answer.
	  		String SELECT_CATEGORIES_QUERY =  "select * from oneliner where "+
	                "Topic"+"=?" ;
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, new String[]{String.valueOf(topic)});
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();  
	           		  category.title=cursor.getString(cursor.getColumnIndex("Question"));
	           		  category.answer=cursor.getString(cursor.getColumnIndex("Answer"));
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
		  }
	  
	  public List<CategoryItem> getNcertChapters(String classno)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		// Filters on the Class column with no ordering; Chapter goes into title and Url into
	  		// detail, as in getHtmlLinks.
	  		String SELECT_CATEGORIES_QUERY =  "select * from ncert where "+
	                "Class"+"=?" ;
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, new String[]{String.valueOf(classno)});
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();  
	           		  category.title=cursor.getString(cursor.getColumnIndex("Chapter"));
	           		  category.detail=cursor.getString(cursor.getColumnIndex("Url"));
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
		  }
	 
	  /**
	   * The argument is matched against the Category column of questionbank; the correct answer goes
	   * into answer.
	   */
	  public List<CategoryItem> getQuestions(String categoryName)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		String SELECT_CATEGORIES_QUERY =  "SELECT * FROM questionbank WHERE "+
	                "Category"+" =?" ;
	  		
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, new String[]{String.valueOf(categoryName)});
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();
	           		  category.id=cursor.getInt(cursor.getColumnIndex("Id"));
	          		  category.question=cursor.getString(cursor.getColumnIndex("Question"));
	          		  category.optionA=cursor.getString(cursor.getColumnIndex("ansa"));
	           		  category.optionB=cursor.getString(cursor.getColumnIndex("ansb"));
	           		  category.optionC=cursor.getString(cursor.getColumnIndex("ansc"));
	           		  category.optionD=cursor.getString(cursor.getColumnIndex("ansd"));
	           		  category.answer=cursor.getString(cursor.getColumnIndex("correct"));
	           		 
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
   
	  public List<CategoryItem> getCategoriesFromTable(String table)
	    { 
	  		List<CategoryItem> categorylist=new ArrayList<CategoryItem>();  
	  		// Unlike getNotes, every row is kept, so repeated Category values give repeated items,
	  		// in no defined order.
	  		String SELECT_CATEGORIES_QUERY =  "select Category from "+table;
	          Cursor cursor = database.rawQuery(SELECT_CATEGORIES_QUERY, null);
	          if (cursor.moveToFirst()) {
	          	 do {
	           		  CategoryItem category=new CategoryItem();  
	           		  category.title=cursor.getString(cursor.getColumnIndex("Category"));
	          		  categorylist.add(category);
	            			  
	          } while (cursor.moveToNext());
	      	}
	          cursor.close();
	        
	          return categorylist;
	    }
	   
	  /**
	   * Opens the file at the app's database path with the passphrase, creating an empty one if it is
	   * missing.
	   */
	  public boolean  openDatabase() throws SQLException {
		  
          // The static open bypasses the helper's version handling, so onCreate and onUpgrade
          // never run for this handle and the version is checked by hand below.
          database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), "DB_PASSPHRASE_PLACEHOLDER", null, SQLiteDatabase.CREATE_IF_NECESSARY);
		 
          // A version below 1 triggers a one-time replacement from the assets
          int version = database.getVersion();
          // Example: a missing file, created empty here, reports 0, so the handle is closed and
          // resetDatabase deletes it, copies the asset and calls back into this method; if that
          // copy also reports 0, migrationPending is now false and the copy is kept.
          if (version < 1 ) {
              if (migrationPending) {
                  migrationPending = false;
                  // resetDatabase deletes the file and opens a new handle, so this one is closed first.
                  database.close();
                  resetDatabase();
              } 
          } 
          
          if (database != null) 
          {
              return true;
          } 
          return false;
     
	  }	  
	  /**
	   * Left empty because the schema comes from the copied asset; it runs for the empty file
	   * created through getReadableDatabase in createDataBase.
	   */
	  @Override
	public void onCreate(SQLiteDatabase db) {
	}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (newVersion > oldVersion) {
				resetDatabase();
			} 
		}
		  
	}
