/*
 * Reads regions from a bundled SQLite table through one shared instance. Each public lookup calls
 * query with one where argument. query opens the database read-only through open, maps each row to
 * a Region in numeric sort order, and closes the cursor and the database before returning. When
 * the file is absent and the asset can't be copied, lookups return an empty list.
 */
package com.valrorio.app.module.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valrorio.app.framework.AppApplication;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.util.region.Region;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The region data: provinces, cities and districts of the app_area table. The database lives at
 * db/app_area.db in the app's own folder; the first use copies the one that ships in the assets
 * there, and a downloaded update replaces it. Each query opens the file anew.
 */
public class ConfigModel {

    /**
     * The same relative path names both the asset and the file under the app folder.
     */
    static final String DB_FILE = "db/app_area.db";

    private static final String TABLE = "app_area";

    private static ConfigModel sInstance;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ConfigModel getInstace() {
        if (sInstance == null) {
            sInstance = new ConfigModel();
        }
        return sInstance;
    }

    private ConfigModel() {
    }

    public List<Region> getProvinceList() {
        return query(Region.FIELD_TYPE + "=?", Region.TYPE_PROVINCE);
    }

    public List<Region> findChildRegions(String parentId) {
        return query(Region.FIELD_PARENT_ID + "=?", parentId);
    }

    /** Null when no region has that id. */
    public Region getRegionById(String id) {
        List<Region> regions = query(Region.FIELD_ID + "=?", id);
        // When several rows share the id, only the first in sort order is returned.
        return regions.isEmpty() ? null : regions.get(0);
    }

    private List<Region> query(String where, String arg) {
        List<Region> regions = new ArrayList<>();
        SQLiteDatabase db = open();
        if (db == null) {
            return regions;
        }
        // Sorted by the sort column cast to integer, so "10" comes after "9" instead of after "1"
        // as text order would put it.
        Cursor c = db.query(TABLE, null, where, new String[]{arg}, null, null,
                "CAST(" + Region.FIELD_SORT + " AS INTEGER)");
        try {
            while (c.moveToNext()) {
                Region r = new Region(c.getString(c.getColumnIndex(Region.FIELD_ID)), c.getString(c.getColumnIndex("name")));
                r.setParent_id(c.getString(c.getColumnIndex(Region.FIELD_PARENT_ID)));
                r.setSort(c.getString(c.getColumnIndex(Region.FIELD_SORT)));
                r.setCode(c.getString(c.getColumnIndex("code")));
                r.setType(c.getString(c.getColumnIndex(Region.FIELD_TYPE)));
                r.setPinyin(c.getString(c.getColumnIndex("pinyin")));
                regions.add(r);
            }
        } finally {
            // Both are closed in finally, so an error while reading rows still releases the
            // database.
            c.close();
            db.close();
        }
        return regions;
    }

    private SQLiteDatabase open() {
        // The folder string and DB_FILE are joined with no separator added, so the folder string
        // has to end with one.
        File file = new File(ApplicationData.getInstance().getNotTempDir() + DB_FILE);
        // The copy is tried only when the file is absent; an existing file is opened as it is.
        if (!file.exists() && !copyFromAssets(AppApplication.getInstance(), file)) {
            return null;
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private static boolean copyFromAssets(Context context, File file) {
        // The result of mkdirs is not checked; if the folder can't be made, opening the output
        // stream fails with an IOException.
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(DB_FILE);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (IOException e) {
            // Deletes a partly written file, so the next open tries the copy again instead of
            // opening a cut-off database.
            file.delete();
            return false;
        }
    }
}
