/*
 * Edits one row of the WELDINGELECTRODE table, chosen by the id in the EXTRA_ELECTRODENUM extra,
 * where id 0 means a new row. onCreate opens the database once: writable with blank fields for a
 * new row, or readable with the stored row copied into the three text fields. The menu handler
 * reuses that same handle to insert, update or delete, then finishes, and onDestroy closes the
 * cursor and the database. Each write path depends on db having been set in onCreate.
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

public class DBWeldingElectrodeDataActivity extends AppCompatActivity {

    private static String TAG = "DBWeldingElectrodeDataActivity:";

    public static final  String EXTRA_ELECTRODENUM = "electrodeNum";

    private SQLiteDatabase db;
    private Cursor cursor;
    private EditText editText;


    /**
     * Rebuilt by getValues on every save; its keys are the table's column names.
     */
    ContentValues electrodeValues;

    /**
     * 0 for a new record; any other value is the _id of the row being edited or deleted.
     */
    private int electrodeNum;

    private DBWeldingElectrode electrode;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbwelding_electrode_data);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The extra is read as Object and unboxed, so a missing extra throws NullPointerException
        // and a non-Integer one ClassCastException before any database work.
        electrodeNum=(int)getIntent().getExtras().get(EXTRA_ELECTRODENUM);

        if(electrodeNum== 0){
            try {
                // A new record is written later by insert, so the handle is opened writable here.
                db = new DBWeldHelper(this).getWritableDatabase();
                setValues();
            } catch (SQLiteException e) {
                Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
            }

        }else{
            try {
                // This same handle is the one the save and delete actions use later.
                db = new DBWeldHelper(this).getReadableDatabase();
                cursor = db.query("WELDINGELECTRODE",
                        DBWeldingElectrode.FIELDS,
                        "_id=?",
                        new String[]{Integer.toString(electrodeNum)},
                        null, null, null);
                // If no row has this id, the fields keep their layout values and a later save runs
                // an update that matches no row.
                if (cursor.moveToFirst()) {
                    electrode = new DBWeldingElectrode(electrodeNum, cursor);

                    editText = findViewById(R.id.editTextElectrodeType);
                    editText.setText(electrode.electrode_type);

                    editText = findViewById(R.id.editTextElectrodeDiameter);
                    // Float.toString always gives at least one decimal digit, so a stored 2.5
                    // shows as "2.5" and 3 shows as "3.0".
                    editText.setText(Float.toString(electrode.electrode_diameter));

                    editText = findViewById(R.id.editTextElectrodeComment);
                    editText.setText(electrode.electrode_comment);
                }
            } catch (SQLiteException e) {
                Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dbwelding_electrode_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both actions call finish() once written, so the handle opened in onCreate is closed in
        // onDestroy soon after.
        switch (item.getItemId())
        {
            case R.id.action_dbwelding_electrode_save:

                if (db == null) {
                    // No database opened in onCreate: nothing is written and the screen stays.
                    Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
                    return true;
                }
                getValues();
                // The id picks the statement: 0 inserts a new row, any other value rewrites only
                // the row whose _id matches.
                if (electrodeNum == 0) {
                    db.insert("WELDINGELECTRODE", null, electrodeValues);
                } else {
                    db.update("WELDINGELECTRODE", electrodeValues,
                            "_id = ?",
                            new String[]{Integer.toString(electrodeNum)});
                }

                finish();

                return true;
            case R.id.action_dbwelding_electrode_delete:

                // With id 0 there is no stored row, so delete only closes the screen without
                // touching the database.
                if (electrodeNum > 0) {
                    if (db == null) {
                        // No database opened in onCreate: nothing is written and the screen stays.
                        Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    db.delete("WELDINGELECTRODE",
                            "_id = ?",
                            new String[]{Integer.toString(electrodeNum)});
                }

                finish();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is closed before the database that produced it; either may be null if
        // onCreate took the other branch or failed.
        if(cursor!=null) {
            cursor.close();
        }
        if(db!=null) {
            db.close();
        }
    }

    private void getValues(){
        electrodeValues = new ContentValues();

        editText = findViewById(R.id.editTextElectrodeType);
        electrodeValues.put("ELECTRODE_TYPE", editText.getText().toString());

        editText = findViewById(R.id.editTextElectrodeDiameter);
        // The diameter goes in as the raw typed text, with no parsing or range check here.
        electrodeValues.put("ELECTRODE_DIAMETER", editText.getText().toString());

        editText = findViewById(R.id.editTextElectrodeComment);
        electrodeValues.put("ELECTRODE_COMMENT", editText.getText().toString());
    }

    private void setValues(){
        editText = findViewById(R.id.editTextElectrodeType);
        editText.setText("");

        editText = findViewById(R.id.editTextElectrodeDiameter);
        // "0.0" matches the form Float.toString gives when an existing row is shown.
        editText.setText("0.0");

        editText = findViewById(R.id.editTextElectrodeComment);
        editText.setText("");
    }
}
