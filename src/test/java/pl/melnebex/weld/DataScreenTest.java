/*
 * Runs the same four checks against each of the three edit screens, each paired with its own
 * table, Intent extra, form fields and menu items. open starts a screen with a row number in its
 * extra, form and type read and fill its three EditTexts, and tap fires a toolbar item and then
 * destroys the screen. row and count then open the database afresh to see what the screen wrote.
 * tap needs the controller that open stores, so within a test open always comes first.
 */
package pl.melnebex.weld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * The three edit screens, each started from an Intent as the app starts it, with its menu items
 * tapped on its toolbar as a user taps them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DataScreenTest {

    /**
     * The name pattern picks the third element of each array, the table name, so each run is
     * labelled by its table.
     */
    @Parameters(name = "{2}")
    public static List<Object[]> screens() {
        // Each array must follow the constructor's parameter order. row2 holds row 2 as the form
        // shows it, so its number is written the way Float.toString prints it, for example "20.0"
        // rather than "20".
        return Arrays.asList(new Object[][]{
                {DBWeldingGasDataActivity.class, "gasNum", "SHIELDINGGAS", DBShieldingGas.FIELDS,
                        new int[]{R.id.editTextGasType, R.id.editTextGasDeliverySpeed, R.id.editTextGasComment},
                        R.id.action_dbwelding_gas_save, R.id.action_dbwelding_gas_delete,
                        new String[]{"AR + 18% CO2", "20.0", "Gas typu 2"}},
                {DBWeldingWireDataActivity.class, "wireNum", "WELDINGWIRE", DBWeldingWire.FIELDS,
                        new int[]{R.id.editTextWireType, R.id.editTextWireDiameter, R.id.editTextWireComment},
                        R.id.action_dbwelding_wire_save, R.id.action_dbwelding_wire_delete,
                        new String[]{"Drut spawalniczy 2", "22.2", "Drut z materiału 2"}},
                {DBWeldingElectrodeDataActivity.class, "electrodeNum", "WELDINGELECTRODE", DBWeldingElectrode.FIELDS,
                        new int[]{R.id.editTextElectrodeType, R.id.editTextElectrodeDiameter, R.id.editTextElectrodeComment},
                        R.id.action_dbwelding_electrode_save, R.id.action_dbwelding_electrode_delete,
                        new String[]{"Elektroda spawalnicza 2", "22.2", "Elektroda z materiału 1"}},
        });
    }

    private final Class<? extends Activity> screen;
    private final String extra;
    private final String table;
    private final String[] fields;
    private final int[] editTexts;
    private final int save;
    private final int delete;
    private final String[] row2;

    public DataScreenTest(Class<? extends Activity> screen, String extra, String table, String[] fields,
                          int[] editTexts, int save, int delete, String[] row2) {
        this.screen = screen;
        this.extra = extra;
        this.table = table;
        this.fields = fields;
        this.editTexts = editTexts;
        this.save = save;
        this.delete = delete;
        this.row2 = row2;
    }

    /**
     * Set by each call to open and used by tap to run the rest of the lifecycle for that same
     * screen.
     */
    private ActivityController<? extends Activity> controller;

    /**
     * setup() takes the activity through create, start and resume, so the form is already filled
     * from the database when this returns.
     */
    private Activity open(int num) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, num);
        controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    /**
     * Values come back in editTexts order: text field, number field, comment.
     */
    private String[] form(Activity activity) {
        String[] values = new String[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            values[i] = ((EditText) activity.findViewById(editTexts[i])).getText().toString();
        }
        return values;
    }

    /**
     * values needs at least as many entries as editTexts, or the loop runs past its end.
     */
    private void type(Activity activity, String... values) {
        for (int i = 0; i < editTexts.length; i++) {
            ((EditText) activity.findViewById(editTexts[i])).setText(values[i]);
        }
    }

    /**
     * performIdentifierAction returns true only when the menu handled the item, and the screen
     * must have called finish. Destroying it afterwards lets any closing work run before the
     * database is read.
     */
    private void tap(Activity activity, int item) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** The row with this _id as the form shows it, or null when there is none. */
    private String[] row(long id) {
        // A new helper opens the same database the screens use, so the query sees what they
        // committed.
        SQLiteDatabase db = new DBWeldHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.query(table, fields, "_id = ?", new String[]{Long.toString(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            // The number column is read as a float and printed with Float.toString, so a stored
            // 1.5 comes back as "1.5" and matches the form. This assumes fields lists the text,
            // number and comment columns in that order.
            return new String[]{cursor.getString(0), Float.toString(cursor.getFloat(1)), cursor.getString(2)};
        } finally {
            db.close();
        }
    }

    private long count() {
        SQLiteDatabase db = new DBWeldHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try {
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    @Test
    public void existingRowIsShownAndSaveUpdatesIt() {
        Activity activity = open(2);
        assertEquals(Arrays.asList(row2), Arrays.asList(form(activity)));
        long before = count();

        type(activity, "Zmieniony", "1.5", "Nowy komentarz");
        tap(activity, save);

        // The edited values must land on _id 2 itself, with no row added.
        assertEquals(Arrays.asList("Zmieniony", "1.5", "Nowy komentarz"), Arrays.asList(row(2)));
        assertEquals(before, count());
    }

    @Test
    public void zeroShowsAnEmptyFormAndSaveInsertsARow() {
        long before = count();
        Activity activity = open(0);
        // A new form shows empty text fields and "0.0" in the number field.
        assertEquals(Arrays.asList("", "0.0", ""), Arrays.asList(form(activity)));

        type(activity, "Nowy", "2.5", "Dodany");
        tap(activity, save);

        assertEquals(before + 1, count());
        // The new row is looked up at _id equal to the old count plus one, which holds while the
        // seeded ids run from 1 with no gaps; for example two seeded gas rows put the new one at
        // _id 3.
        assertEquals(Arrays.asList("Nowy", "2.5", "Dodany"), Arrays.asList(row(before + 1)));
    }

    @Test
    public void deleteRemovesTheRow() {
        long before = count();
        tap(open(2), delete);

        assertNull(row(2));
        assertEquals(before - 1, count());
    }

    @Test
    public void deleteOnZeroOnlyCloses() {
        long before = count();
        tap(open(0), delete);

        assertEquals(before, count());
        // Row 1 must still be there, so a delete with 0 touched nothing.
        assertNotNull(row(1));
    }
}
