package pl.melnebex.weld;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBWeldHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "dbweld";
    /**
     * Raising this number makes onUpgrade run on existing installs. That drops all four tables and
     * reseeds them, so any rows added at runtime are lost.
     */
    private static final int DB_VERSION = 7;

    DBWeldHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        updateWeldDatabase(db);
    }

    /**
     * oldVersion and newVersion are ignored: every upgrade drops and recreates the tables. The
     * drop order doesn't matter because no table references another.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS lets the drop succeed when a table is absent. Without it, execSQL throws and
        // the upgrade fails.
        db.execSQL("DROP TABLE IF EXISTS SHIELDINGGAS");
        db.execSQL("DROP TABLE IF EXISTS WELDINGWIRE");
        db.execSQL("DROP TABLE IF EXISTS WELDINGELECTRODE");
        db.execSQL("DROP TABLE IF EXISTS REFLECTANCE");

        // updateWeldDatabase uses plain CREATE TABLE without IF NOT EXISTS, so every table must be
        // dropped before this call or creation throws.
        updateWeldDatabase(db);
    }

    /**
     * Creates and seeds all four tables. SQLiteOpenHelper runs onCreate and onUpgrade inside one
     * transaction, so an exception here rolls back the whole schema.
     */
    private void updateWeldDatabase(SQLiteDatabase db) {

        // Shielding gas table
        db.execSQL("CREATE TABLE SHIELDINGGAS ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "GAS_TYPE TEXT, "
                + "GAS_DELIVERY_SPEED REAL, "
                + "GAS_COMMENT TEXT);");
        // On a freshly created AUTOINCREMENT table, these rows get _id 1 and 2 in call order.
        insertShieldingGas(db, "AR 98%", 16f, "Gas typu 1");
        insertShieldingGas(db, "AR + 18% CO2", 20f, "Gas typu 2");

        // Welding wire table
        db.execSQL("CREATE TABLE WELDINGWIRE ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "WIRE_TYPE TEXT, "
                + "WIRE_DIAMETER REAL, "
                + "WIRE_COMMENT TEXT);");
        insertWeldingWire(db, "Drut spawalniczy 1", 11.1f, "Drut z materiału 1");
        insertWeldingWire(db, "Drut spawalniczy 2", 22.2f, "Drut z materiału 2");
        insertWeldingWire(db, "Drut spawalniczy 3", 33.3f, "Drut z materiału 3");
        insertWeldingWire(db, "Drut spawalniczy 4", 44.4f, "Drut z materiału 4");

        // Welding electrode table
        db.execSQL("CREATE TABLE WELDINGELECTRODE ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "ELECTRODE_TYPE TEXT, "
                + "ELECTRODE_DIAMETER REAL, "
                + "ELECTRODE_COMMENT TEXT);");
        insertWeldingElectrode(db, "Elektroda spawalnicza 1", 21.1f, "Elektroda z materiału 1");
        insertWeldingElectrode(db, "Elektroda spawalnicza 2", 22.2f, "Elektroda z materiału 1");
        insertWeldingElectrode(db, "Elektroda spawalnicza 3", 23.3f, "Elektroda z materiału 1");

        // Reflectance table
        db.execSQL("CREATE TABLE REFLECTANCE ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "MATERIAL_ID INTEGER, "
                + "WAVE_LENGTH INTEGER, "
                + "SR_00_00 REAL, SR_00_30 REAL, SR_00_45 REAL, SR_00_60 REAL, "
                + "SR_30_00 REAL, SR_30_30 REAL, SR_30_45 REAL, SR_30_60 REAL, "
                + "SR_45_00 REAL, SR_45_30 REAL, SR_45_45 REAL, SR_45_60 REAL, "
                + "SR_60_00 REAL, SR_60_30 REAL, SR_60_45 REAL, SR_60_60 REAL);");

        // Insert reflectance values to reflectance table
        insertReflectance(db, 1, 230, 0.3013589f, 0.0074818f, 0.0006941f, 0.0007114f,
                0.0021538f, 0.0533316f, 0.0169250f, 0.0100715f,
                0.0001523f, 0.0102344f, 0.0940403f, 0.1238477f,
                0.0008534f, 0.0058518f, 0.0296218f, 0.3177653f);

        // Each call adds one row for material 1 at one wave length (230, 231, 232). The 16 floats
        // follow the SR_xx_yy column order in FIELDS.
        insertReflectance(db, 1, 231, 0.3069924f, 0.0067864f, 0.0017043f, 0.0017043f,
                0.0022953f, 0.0653384f, 0.0200497f, 0.0123850f,
                0.0006590f, 0.0143585f, 0.1074264f, 0.1205601f,
                0.0009473f, 0.0052277f, 0.0273520f, 0.3799360f);

        insertReflectance(db, 1, 232, 0.3059382f, 0.0061950f, 0.0019589f, 0.0024189f,
                0.0023152f, 0.0747227f, 0.0221559f, 0.0137344f,
                0.0012479f, 0.0183086f, 0.1171546f, 0.1159193f,
                0.0010304f, 0.0029996f, 0.0243258f, 0.4249820f);

    }

    /**
     * Insert a shielding gas record into the database
     *
     * @param db,                a database to insert into
     * @param gas_type,          a string specifying the shielding gas type
     * @param gas_delivery_speed, a float specifying the shielding gas delivery speed
     * @param gas_comment,       a string specifying the comment for shielding gas type
     */
    private static void insertShieldingGas(SQLiteDatabase db,
                                           String gas_type, float gas_delivery_speed,
                                           String gas_comment) {

        // Keys come from DBShieldingGas.FIELDS, so they must stay equal to the column names in
        // CREATE TABLE SHIELDINGGAS.
        ContentValues FieldValues = new ContentValues();
        // Store field values
        FieldValues.put(DBShieldingGas.FIELDS[0], gas_type);
        // The float goes into a REAL column, so 16f is stored as 16.0 and reads back as 16f
        // through getFloat.
        FieldValues.put(DBShieldingGas.FIELDS[1], gas_delivery_speed);
        FieldValues.put(DBShieldingGas.FIELDS[2], gas_comment);
        // Insert the Value into the table
        db.insert("SHIELDINGGAS", null, FieldValues);
    }

    /**
     * Insert a welding wire type record into the database
     *
     * @param db,            a database to insert into
     * @param wire_type,     a string specifying the welding wire type
     * @param wire_diameter, a float specifying the welding wire diameter
     * @param wire_comment,  a string specifying the comment for welding wire
     */
    private static void insertWeldingWire(SQLiteDatabase db,
                                          String wire_type, float wire_diameter,
                                          String wire_comment) {
        // Create WireTypeValues
        ContentValues WireTypeValues = new ContentValues();
        // Store field values
        WireTypeValues.put("WIRE_TYPE", wire_type);
        // These column names are string literals rather than a FIELDS array, so they must be kept
        // in step with CREATE TABLE WELDINGWIRE by hand.
        WireTypeValues.put("WIRE_DIAMETER", wire_diameter);
        WireTypeValues.put("WIRE_COMMENT", wire_comment);
        // Insert the Value into the table
        db.insert("WELDINGWIRE", null, WireTypeValues);
    }

    /**
     * Insert a welding electrode type record into the database.
     *
     * @param db,                 a database to insert into
     * @param electrode_type,     a string specifying the welding electrode type
     * @param electrode_diameter, a float specifying the welding electrode diameter
     * @param electrode_comment,  a string specifying the comment for welding electrode
     */
    private static void insertWeldingElectrode(SQLiteDatabase db,
                                               String electrode_type, float electrode_diameter,
                                               String electrode_comment) {
        // Create ElectrodeValues
        ContentValues ElectrodeValues = new ContentValues();
        // Keys come from DBWeldingElectrode.FIELDS, which must match the columns in CREATE TABLE
        // WELDINGELECTRODE.
        ElectrodeValues.put(DBWeldingElectrode.FIELDS[0], electrode_type);
        ElectrodeValues.put(DBWeldingElectrode.FIELDS[1], electrode_diameter);
        ElectrodeValues.put(DBWeldingElectrode.FIELDS[2], electrode_comment);
        // Insert the Value into the table
        db.insert("WELDINGELECTRODE", null, ElectrodeValues);
    }

    /**
     * Insert a reflectance values record into the database
     *
     * @param db,
     * @param material_id
     * @param wave_length
     * @param sr_00_00,
     * @param sr_00_30,
     * @param sr_00_45,
     * @param sr_00_60,
     * @param sr_30_00,
     * @param sr_30_30,
     * @param sr_30_45,
     * @param sr_30_60,
     * @param sr_45_00,
     * @param sr_45_30,
     * @param sr_45_45,
     * @param sr_45_60,
     * @param sr_60_00,
     * @param sr_60_30,
     * @param sr_60_45,
     * @param sr_60_60,
     */
    private static void insertReflectance(SQLiteDatabase db, int material_id, int wave_length,
                                          float sr_00_00, float sr_00_30, float sr_00_45, float sr_00_60,
                                          float sr_30_00, float sr_30_30, float sr_30_45, float sr_30_60,
                                          float sr_45_00, float sr_45_30, float sr_45_45, float sr_45_60,
                                          float sr_60_00, float sr_60_30, float sr_60_45, float sr_60_60) {

        // All 16 reflectance parameters are floats, so two swapped arguments compile and are
        // stored under each other's columns. Callers must keep the SR_00_00 … SR_60_60 order.
        ContentValues ReflectanceValues = new ContentValues();
        // Store field values
        ReflectanceValues.put(DBReflectance.FIELDS[0], material_id);
        ReflectanceValues.put(DBReflectance.FIELDS[1], wave_length);

        // FIELDS[2] to FIELDS[17] pair one-to-one with the parameters in declaration order. For
        // example, FIELDS[2] is SR_00_00 and FIELDS[17] is SR_60_60.
        ReflectanceValues.put(DBReflectance.FIELDS[2], sr_00_00);
        ReflectanceValues.put(DBReflectance.FIELDS[3], sr_00_30);
        ReflectanceValues.put(DBReflectance.FIELDS[4], sr_00_45);
        ReflectanceValues.put(DBReflectance.FIELDS[5], sr_00_60);

        ReflectanceValues.put(DBReflectance.FIELDS[6], sr_30_00);
        ReflectanceValues.put(DBReflectance.FIELDS[7], sr_30_30);
        ReflectanceValues.put(DBReflectance.FIELDS[8], sr_30_45);
        ReflectanceValues.put(DBReflectance.FIELDS[9], sr_30_60);

        ReflectanceValues.put(DBReflectance.FIELDS[10], sr_45_00);
        ReflectanceValues.put(DBReflectance.FIELDS[11], sr_45_30);
        ReflectanceValues.put(DBReflectance.FIELDS[12], sr_45_45);
        ReflectanceValues.put(DBReflectance.FIELDS[13], sr_45_60);

        ReflectanceValues.put(DBReflectance.FIELDS[14], sr_60_00);
        ReflectanceValues.put(DBReflectance.FIELDS[15], sr_60_30);
        ReflectanceValues.put(DBReflectance.FIELDS[16], sr_60_45);
        ReflectanceValues.put(DBReflectance.FIELDS[17], sr_60_60);

        // Insert the Value into the table
        db.insert("REFLECTANCE", null, ReflectanceValues);
    }

}
