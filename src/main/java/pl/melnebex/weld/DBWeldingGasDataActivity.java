/*
 * Edits one row of the SHIELDINGGAS table, picked by the id in the EXTRA_GASNUM extra, with 0
 * meaning a new gas. onCreate opens a single database handle and either blanks the form or fills
 * it from the stored row; the save and delete menu actions write through that handle and finish
 * the screen. onDestroy closes the cursor and database, so no handle outlives the activity.
 */
package pl.melnebex.weld;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class DBWeldingGasDataActivity extends AppCompatActivity {

    private static String TAG = "DBWeldingGasDataActivity:";

    public static final  String EXTRA_GASNUM = "gasNum";

    private SQLiteDatabase db;
    private Cursor cursor;
    private EditText editText;


    ContentValues gasValues;

    /**
     * 0 creates a new row on save; a positive value is the _id used by the query, update and
     * delete.
     */
    private int gasNum;

    private DBShieldingGas gas;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbwelding_gas_data);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Unboxing the Object extra throws if the extra is missing or not an Integer.
        gasNum=(int)getIntent().getExtras().get(EXTRA_GASNUM);

        if(gasNum==0){
            try {
                // Only insert will follow for a new gas, which needs a writable handle.
                db = new DBWeldHelper(this).getWritableDatabase();
                setValues();
            } catch (SQLiteException e) {
                Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
            }

        }else{
            try {
                // Kept in db so the menu actions can update or delete through it.
                db = new DBWeldHelper(this).getReadableDatabase();
                cursor = db.query("SHIELDINGGAS",
                        DBShieldingGas.FIELDS,
                        "_id=?",
                        new String[]{Integer.toString(gasNum)},
                        null, null, null);
                // When no row matches, the form keeps its layout defaults and the gas field stays
                // null.
                if (cursor.moveToFirst()) {
                    gas = new DBShieldingGas(gasNum, cursor);

                    editText = findViewById(R.id.editTextGasType);
                    editText.setText(gas.gas_type);

                    editText = findViewById(R.id.editTextGasDeliverySpeed);
                    // A stored delivery speed of 12 appears as "12.0", since Float.toString always
                    // prints a decimal part.
                    editText.setText(Float.toString(gas.gas_delivery_speed));

                    editText = findViewById(R.id.editTextGasComment);
                    editText.setText(gas.gas_comment);
                }
            } catch (SQLiteException e) {
                Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dbwelding_gas_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_dbwelding_gas_save:

                if (db == null) {
                    // No database opened in onCreate: nothing is written and the screen stays.
                    Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
                    return true;
                }
                getValues();
                // Insert for id 0, otherwise update just the row whose _id equals gasNum.
                if (gasNum == 0) {
                    db.insert("SHIELDINGGAS", null, gasValues);
                } else {
                    db.update("SHIELDINGGAS", gasValues,
                            "_id = ?",
                            new String[]{Integer.toString(gasNum)});
                }

                finish();

                return true;
            case R.id.action_dbwelding_gas_delete:

                // A gas that was never saved has nothing to delete, so the screen just closes.
                if (gasNum > 0) {
                    if (db == null) {
                        // No database opened in onCreate: nothing is written and the screen stays.
                        Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    db.delete("SHIELDINGGAS",
                            "_id = ?",
                            new String[]{Integer.toString(gasNum)});
                }

                finish();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed in reverse order of opening; each is null-checked because onCreate may have
        // opened only one or failed.
        if(cursor!=null) {
            cursor.close();
        }
        if(db!=null) {
            db.close();
        }
    }

    private void getValues(){
        gasValues = new ContentValues();

        editText = findViewById(R.id.editTextGasType);
        gasValues.put("GAS_TYPE", editText.getText().toString());

        editText = findViewById(R.id.editTextGasDeliverySpeed);
        // Stored as the typed text; no numeric parsing or validation happens before the write.
        gasValues.put("GAS_DELIVERY_SPEED", editText.getText().toString());

        editText = findViewById(R.id.editTextGasComment);
        gasValues.put("GAS_COMMENT", editText.getText().toString());
    }

    private void setValues(){
        editText = findViewById(R.id.editTextGasType);
        editText.setText("");

        editText = findViewById(R.id.editTextGasDeliverySpeed);
        // Same "0.0" form Float.toString produces for an existing row.
        editText.setText("0.0");

        editText = findViewById(R.id.editTextGasComment);
        editText.setText("");
    }
}
