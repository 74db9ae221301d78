/*
 * Checks that DBWeldHelper creates and seeds four tables on first open, and that opening a file
 * marked with an older version brings it back to exactly the seeded rows and sets version 7. It
 * also checks that DBReflectance reads a row's values in the order given by DBReflectance.FIELDS.
 */
package pl.melnebex.weld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Kept in the same order as the expected counts in the tests below.
     */
    private static final String[] TABLES = {"SHIELDINGGAS", "WELDINGWIRE", "WELDINGELECTRODE", "REFLECTANCE"};

    private static long[] counts(SQLiteDatabase db) {
        long[] counts = new long[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            counts[i] = DatabaseUtils.queryNumEntries(db, TABLES[i]);
        }
        return counts;
    }

    @Test
    public void firstOpenCreatesAndSeedsTheFourTables() {
        SQLiteDatabase db = new DBWeldHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Seeded counts: 2 gas, 4 wire, 3 electrode and 3 reflectance rows.
        assertArrayEquals(new long[]{2, 4, 3, 3}, counts(db));
        db.close();
    }

    @Test
    public void openingAnOlderVersionDropsRuntimeRowsAndReseeds() {
        // One wire row is added (five in all) and every gas row is removed, so the counts differ
        // from the seed before the version is set back to 6.
        SQLiteDatabase db = new DBWeldHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues wire = new ContentValues();
        wire.put("WIRE_TYPE", "Drut dodany");
        db.insert("WELDINGWIRE", null, wire);
        db.delete("SHIELDINGGAS", null, null);
        db.setVersion(6);
        db.close();

        db = new DBWeldHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Both the added wire row and the emptied gas table are gone, so the upgrade rebuilt the
        // tables rather than keeping their rows.
        assertArrayEquals(new long[]{2, 4, 3, 3}, counts(db));
        assertEquals(7, db.getVersion());
        db.close();
    }

    @Test
    public void reflectanceRowIsReadInColumnOrder() {
        SQLiteDatabase db = new DBWeldHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor cursor = db.query("REFLECTANCE", DBReflectance.FIELDS, "WAVE_LENGTH = ?",
                new String[]{"231"}, null, null, null);
        // The cursor must sit on the row before the constructor reads it.
        cursor.moveToFirst();
        DBReflectance r = new DBReflectance(2, cursor);
        cursor.close();
        db.close();

        assertEquals(1, r.material_id);
        assertEquals(231, r.wave_length);
        // A delta of 0 demands exact float equality for all sixteen values, in field order.
        assertArrayEquals(new float[]{0.3069924f, 0.0067864f, 0.0017043f, 0.0017043f,
                        0.0022953f, 0.0653384f, 0.0200497f, 0.0123850f,
                        0.0006590f, 0.0143585f, 0.1074264f, 0.1205601f,
                        0.0009473f, 0.0052277f, 0.0273520f, 0.3799360f},
                new float[]{r.sr_00_00, r.sr_00_30, r.sr_00_45, r.sr_00_60,
                        r.sr_30_00, r.sr_30_30, r.sr_30_45, r.sr_30_60,
                        r.sr_45_00, r.sr_45_30, r.sr_45_45, r.sr_45_60,
                        r.sr_60_00, r.sr_60_30, r.sr_60_45, r.sr_60_60}, 0f);
    }
}
