/*
 * Holds one WELDINGWIRE row read from a cursor by column position, so the cursor must be queried
 * with FIELDS in this order.
 */
package pl.melnebex.weld;

import android.database.Cursor;

public class DBWeldingWire {
    private static String TAG = "DBWeldingWire";

    /**
     * Index 0, 1 and 2 here are the positions the constructor reads.
     */
    public static final String[] FIELDS={"WIRE_TYPE","WIRE_DIAMETER","WIRE_COMMENT"};

    public int id;
    public String wire_type;
    public float wire_diameter;
    public String wire_comment;

    public DBWeldingWire(int _id, Cursor cursor){
        this.id=_id;
        this.wire_type=cursor.getString(0);
        this.wire_diameter=cursor.getFloat(1);
        this.wire_comment=cursor.getString(2);
    }

}
