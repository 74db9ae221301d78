/*
 * Holds one WELDINGELECTRODE row read from a Cursor; FIELDS names the columns in the order the
 * constructor reads them, and DBWeldHelper reuses that array as insert keys.
 */
package pl.melnebex.weld;

import android.database.Cursor;

// Database file Table - WeldingElectrode
public class DBWeldingElectrode {

    private static String TAG = "DBWeldingElectrode";

    public static final String[] FIELDS = {
            "ELECTRODE_TYPE",
            "ELECTRODE_DIAMETER",
            "ELECTRODE_COMMENT",
    };

    public int id;
    public String electrode_type;
    public float electrode_diameter;
    public String electrode_comment;

    /**
     * Cursor positions 0 to 2 must follow FIELDS, and _id comes in separately.
     */
    public DBWeldingElectrode(int _id, Cursor cursor) {
        this.id = _id;
        this.electrode_type = cursor.getString(0);
        this.electrode_diameter = cursor.getFloat(1);
        this.electrode_comment = cursor.getString(2);
    }
}
