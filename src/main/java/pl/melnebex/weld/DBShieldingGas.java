/*
 * Holds one SHIELDINGGAS row read from a Cursor; FIELDS names the columns in the order the
 * constructor reads them, and DBWeldHelper reuses it as insert keys.
 */
package pl.melnebex.weld;

import android.database.Cursor;

// Database file Table - ShieldingGas
public class DBShieldingGas {

    private static String TAG = "DBShieldingGas";

    public static final String[] FIELDS = {
            "GAS_TYPE",
            "GAS_DELIVERY_SPEED",
            "GAS_COMMENT",
    };

    public int id;
    public String gas_type;
    public float gas_delivery_speed;
    public String gas_comment;

    /**
     * Cursor positions 0 to 2 must match FIELDS, and _id is passed in.
     */
    public DBShieldingGas(int _id, Cursor cursor) {
        this.id = _id;
        this.gas_type = cursor.getString(0);
        this.gas_delivery_speed = cursor.getFloat(1);
        this.gas_comment = cursor.getString(2);
    }
}
