/*
 * Wraps a SQLite database that ships prebuilt in the app's assets and is copied into the app's
 * database folder. The open-helper machinery is used only to create the folder and to notice a
 * version change: onCreate does nothing, and onUpgrade deletes the file so that the copy runs
 * again. Callers check with checkDataBase and isUpgrade, then call createDataBase and
 * openDataBase. After that, each query method gets a connection from the helper and either returns
 * an open Cursor, which the caller must close, or reads one value and closes its own cursor. The
 * kota row marked current = 1 is shared state that limits the contact queries to one city.
 */
package com.synobex.kontakkita;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataModel extends SQLiteOpenHelper {

    /**
     * checkDataBase, copyDataBase and openDataBase use this path directly. The constructor sets it
     * to the folder the helper itself uses, so both reach the same file.
     */
    private static       String              DATABASE_PATH = "/data/data/com.synobex.kontakkita/databases/";
    private static       String              DATABASE_NAME = "mykontakkita";
    /**
     * Raising this makes getReadableDatabase call onUpgrade on an older copied file, which deletes
     * it so the asset is copied again.
     */
    private static final int                 DATABASE_VERSION = 5;
    /**
     * Set only by openDataBase; close() closes it along with the helper's own connection.
     */
    private SQLiteDatabase                   myDataBase;
    private final Context                    myContext;

    public DataModel(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is nothing to build, because the tables come from the asset copy, which overwrites
        // the empty file created here.
        Log.i("DB", "Create database");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("DB", "Upgrade database");
        // The old file is deleted instead of migrated, so favourites and the current city stored
        // in it are replaced by the asset's values on the next copy.
        myContext.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Do upgrade database or not
     * @return true (yes) / false (no)
     */
    public boolean isUpgrade(){
        // Opening through the helper runs onUpgrade when the file's version is below
        // DATABASE_VERSION. That deletes the file, so the check below fails to open it and the
        // method returns true. On a missing file, this call instead creates an empty one at the
        // current version, and the check then succeeds. The result is therefore meaningful only
        // after checkDataBase has found the file.
        getReadableDatabase();
        if(checkDataBase()){
            return false;
        }

        return true;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        if (dbExist) {
            // database is exist
        } else {

            // The helper first creates the databases folder and an empty file, which copyDataBase
            // then overwrites. Its connection is closed first, so later opens read the copy.
            this.getReadableDatabase();
            close();

            try {

                copyDataBase();

            } catch (IOException e) {

                // The partial or empty file is removed, so the next start copies again, and the
                // caller's IOException catch sees the failure.
                myContext.deleteDatabase(DATABASE_NAME);
                throw new IOException("Error copying database", e);
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            // A plain read-only open outside the helper, so it neither creates the file nor
            // triggers onUpgrade. A missing or unreadable file throws and leaves checkDB null.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch(SQLiteException e) {
            // database not exist.
        }
        if(checkDB != null) {
            checkDB.close();
        }
        Log.i("DB", "ceking database");
        return checkDB == null ? false : true;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    public void copyDataBase() throws IOException {
        Log.i("DB", "Copy database");
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        //Open the empty db as the output stream
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
        // bytes actually read, so the last, partly filled buffer is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException{
        //Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // Opens a second, read-only connection and keeps it in myDataBase. The query methods below
        // do not use it; they go through the helper's own connection.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // myDataBase is null unless openDataBase has run, hence the check.
        if(myDataBase != null) myDataBase.close();
        super.close();
    }

    /**
     * Returns an open cursor over all categories sorted by name; the caller owns it and must close
     * it, as with the other Cursor-returning methods here.
     */
    public Cursor getAllKategori(){
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM kategori ORDER BY nama ";

        Cursor cursor = db.rawQuery(query, null);

        return cursor;
    }


    public Cursor getAllKontak(){
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM kontak ORDER BY nama ";

        Cursor cursor = db.rawQuery(query, null);

        return cursor;
    }

    public Cursor getKontakByKotaAndKategori(String idKategori){
        SQLiteDatabase db = this.getReadableDatabase();

        String idKota = getIdCurrentKota();

        // The join yields one row per phone number, so a contact with two numbers appears twice.
        // idKota is the id of the city marked current, or the empty string when none is marked.
        String query = "SELECT kontak._id, kontak.nama, kontak.alamat, kontak.kawasan, telepon.nomor FROM kontak, telepon WHERE kontak._id = telepon.idKontak AND idKota = ? AND idKategori = ? ORDER BY nama";

        Cursor cursor = db.rawQuery(query, new String[]{idKota, idKategori});

        return cursor;
    }


    public String[] getTeleponByKontak(String idKontak){

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT nomor FROM telepon WHERE idKontak = ? ";

        Cursor cursor = db.rawQuery(query, new String[]{idKontak});

        // The array is sized to the row count, so a contact with no numbers gives an empty array,
        // not null. The query has no ORDER BY, so the numbers come in whatever order SQLite
        // returns.
        String arrTelepon[] = new String[cursor.getCount()];
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i=0; i < cursor.getCount(); i++){
                arrTelepon[i] = cursor.getString(cursor.getColumnIndex("nomor"));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return arrTelepon;
    }

    public Cursor getAllKota(){
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT * FROM kota ORDER BY nama ";

        Cursor cursor = db.rawQuery(query, null);

        return cursor;
    }


    /**
     * Counts by fetching every row and reading the cursor's row count; getJmlKategori and
     * getJmlKota do the same for their tables.
     */
    public int getJmlKontak() {
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM kontak ";

        Cursor cursor = db.rawQuery(query, null);

        int jml = cursor.getCount();
        cursor.close();
        return jml;
    }

    public int getJmlKategori() {
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM kategori ";

        Cursor cursor = db.rawQuery(query, null);

        int jml = cursor.getCount();
        cursor.close();
        return jml;
    }

    public int getJmlKota() {
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM kota ";

        Cursor cursor = db.rawQuery(query, null);

        int jml = cursor.getCount();
        cursor.close();
        return jml;
    }

    /**
     * Reads only the first row with current = 1, and returns the empty string when no city is
     * current.
     */
    public String getIdCurrentKota (){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT _id FROM kota WHERE current = ?";

        Cursor cursor = db.rawQuery(query, new String[] {"1"});

        String id = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getString(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return id;
    }

    public String getCurrentKota (){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT nama FROM kota WHERE current = ?";

        Cursor cursor = db.rawQuery(query, new String[] {"1"});

        String nama = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            nama = cursor.getString(cursor.getColumnIndex("nama"));
        }
        cursor.close();
        return nama;
    }

    public String getPosCurrentKota (){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT pos FROM kota WHERE current = ?";

        Cursor cursor = db.rawQuery(query, new String[] {"1"});

        String pos = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            pos = cursor.getString(cursor.getColumnIndex("pos"));
        }
        cursor.close();
        return pos;
    }



    public String getKategoriById (String id){

        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT nama FROM kategori WHERE _id = ?";

        Cursor cursor = db.rawQuery(query, new String[] {id});

        String namaKategori = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            namaKategori = cursor.getString(cursor.getColumnIndex("nama"));
        }
        cursor.close();

        return namaKategori;
    }

    public Cursor getKontakByKeyword (String keyword){

        String idKota = getIdCurrentKota();

        // Each space-separated word becomes a %word% LIKE pattern that the name must match, and
        // the city id fills the last slot, which x equals after the loop. Example: "rumah sakit"
        // gives where = {"%rumah%", "%sakit%", idKota} and the clause ( kontak.nama LIKE ? AND
        // kontak.nama LIKE ? ) AND idKota = ?, so the placeholder count always equals
        // where.length. Two spaces in a row give an empty word, whose pattern %% matches every
        // name.
        String[] key = keyword.split(" ");

        String[] where = new String[key.length + 1];

        int x;

        for(x = 0; x < key.length;  x++){
            where[x] = "%" + key[x] + "%";
        }

        where[x] = idKota;

        String query = "SELECT kontak._id, kontak.nama, kontak.alamat, kontak.kawasan, telepon.nomor FROM kontak, telepon WHERE kontak._id = telepon.idKontak AND ";

        query += "( kontak.nama LIKE ? ";
        for(int y = 1; y < key.length;  y++){
            query += " AND kontak.nama LIKE ? ";
        }

        query += " ) AND idKota = ? ORDER BY nama ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, where);

        return cursor;
    }

    public Cursor getKontakFavorit (){
        String idKota = getIdCurrentKota();

        String query = "SELECT kontak._id, kontak.nama, kontak.alamat, kontak.kawasan, telepon.nomor FROM kontak, telepon WHERE kontak._id = telepon.idKontak AND kontak.fav = 1 AND idKota = ? ORDER BY nama ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[] {idKota});

        return cursor;
    }

    public Cursor getAllKontakFavorit (){
        String query = "SELECT kontak._id FROM kontak WHERE kontak.fav = 1 ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // Returns null rather than an empty cursor when no contact is a favourite, so callers must
        // test for null.
        if(cursor.getCount() <= 0){
            cursor.close();
            cursor = null;
        }

        return cursor;
    }

    public String getUpdateDate (){

        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT tanggal FROM update_data";

        Cursor cursor = db.rawQuery(query, null);

        // Expects update_data to hold at least one row, and reads only the first row's date.
        cursor.moveToFirst();
        String tanggal = cursor.getString(cursor.getColumnIndex("tanggal"));
        cursor.close();
        return tanggal;

    }

    /**
     * Each deleteAll method empties one whole table with no condition, on the writable connection.
     */
    public void deleteAllUpdate(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM update_data";
        db.execSQL(sql);
    }

    public void deleteAllKontakFavBackup(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM kontak_fav_backup";
        db.execSQL(sql);
    }

    public void deleteAllKontak(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM kontak";
        db.execSQL(sql);
    }

    public void deleteAllTelepon(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM telepon";
        db.execSQL(sql);
    }

    public void deleteAllKategori(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM kategori";
        db.execSQL(sql);
    }

    public void deleteAllKota(){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM kota";
        db.execSQL(sql);
    }


    public void setCurKota (String namaKota){
        SQLiteDatabase db = this.getWritableDatabase();
        // Every row is cleared first and the matches are then marked. So a namaKota that matches
        // no row leaves no current city, and a repeated name marks several rows.
        String sql = "UPDATE kota SET current = '0'";
        db.execSQL(sql);
        sql = "UPDATE kota SET current = '1' WHERE nama = ?";
        db.execSQL(sql, new Object[] {namaKota});

    }

    public boolean isKontakFavorit(String idKontak){

        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT fav FROM kontak WHERE _id = ?";

        Cursor cursor = db.rawQuery(query, new String[] {idKontak});

        int fav = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fav = cursor.getInt(cursor.getColumnIndex("fav"));
        }
        cursor.close();
        // fav stays 0 when no contact has this id, so an unknown id reads as not a favourite.
        if (fav == 1 ){
            return true;
        }else {
            return false;
        }

    }


    public void setKontakFavorit(String idKontak){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE kontak SET fav = 1 WHERE _id = ?";
        // Favourite state lives in the kontak row itself, so it is lost when onUpgrade deletes the
        // file.
        db.execSQL(sql, new Object[] {idKontak});
    }

    public void deleteKontakFavorit(String idKontak){

        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE kontak SET fav = 0 WHERE _id = ?";
        db.execSQL(sql, new Object[] {idKontak});
    }

    public void executeSQL(String sql){
        SQLiteDatabase db = this.getWritableDatabase();
        // Runs one statement built by the caller, with no bound arguments, on the writable
        // connection.
        db.execSQL(sql);
    }


}
