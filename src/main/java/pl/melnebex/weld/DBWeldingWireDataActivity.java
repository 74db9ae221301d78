/*
 * Edits one row of the WELDINGWIRE table, chosen by the id in the EXTRA_WIRENUM extra, where 0
 * means a new wire. onCreate opens one database handle and either sets blank defaults or loads the
 * row through DBWeldingWire into the text fields. Save inserts or updates from the field text and
 * delete removes the row, both through the same handle, then finish; onDestroy closes what
 * onCreate opened.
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

public class DBWeldingWireDataActivity extends AppCompatActivity {

    private static String TAG = "DBWeldingWireDataActivity:";

    public static final  String EXTRA_WIRENUM = "wireNum";

    private SQLiteDatabase db;
    private Cursor cursor;
    private EditText editText;


    ContentValues wireValues;

    /**
     * 0 for an unsaved wire; otherwise the _id bound into the query, update and delete.
     */
    private int wireNum;

    private DBWeldingWire wire;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbwelding_wire_data);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // A missing or non-Integer extra makes this unboxing cast throw.
        wireNum=(int)getIntent().getExtras().get(EXTRA_WIRENUM);

        if(wireNum== 0){
            try {
                // Writable because saving a new wire ends in insert.
                db = new DBWeldHelper(this).getWritableDatabase();
                setValues();
            } catch (SQLiteException e) {
                Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
            }

        }else{
            try {
                db = new DBWeldHelper(this).getReadableDatabase();
                // Columns come back in FIELDS order, which is the index order the DBWeldingWire
                // constructor reads.
                cursor = db.query("WELDINGWIRE",
                        DBWeldingWire.FIELDS,
                        "_id=?",
                        new String[]{Integer.toString(wireNum)},
                        null, null, null);
                // No matching row leaves the layout values in place; saving then updates no row.
                if (cursor.moveToFirst()) {
                    wire = new DBWeldingWire(wireNum, cursor);

                    editText = findViewById(R.id.editTextWireType);
                    editText.setText(wire.wire_type);

                    editText = findViewById(R.id.editTextWireDiameter);
                    // A stored 1.2 shows as "1.2" and 1 as "1.0".
                    editText.setText(Float.toString(wire.wire_diameter));

                    editText = findViewById(R.id.editTextWireComment);
                    editText.setText(wire.wire_comment);
                }
            } catch (SQLiteException e) {
                Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dbwelding_wire_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_dbwelding_wire_save:

                if (db == null) {
                    // No database opened in onCreate: nothing is written and the screen stays.
                    Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
                    return true;
                }
                getValues();
                // Id 0 inserts; any other id rewrites the row with that _id.
                if (wireNum == 0) {
                    db.insert("WELDINGWIRE", null, wireValues);
                } else {
                    db.update("WELDINGWIRE", wireValues,
                            "_id = ?",
                            new String[]{Integer.toString(wireNum)});
                }

                finish();

                return true;
            case R.id.action_dbwelding_wire_delete:

                // Nothing stored for id 0, so delete only closes the screen.
                if (wireNum > 0) {
                    if (db == null) {
                        // No database opened in onCreate: nothing is written and the screen stays.
                        Toast.makeText(this, "Baza danych niedostępna", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    db.delete("WELDINGWIRE",
                            "_id = ?",
                            new String[]{Integer.toString(wireNum)});
                }

                finish();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either handle may be null when onCreate took the other branch or hit an SQLiteException.
        if(cursor!=null) {
            cursor.close();
        }
        if(db!=null) {
            db.close();
        }
    }

    private void getValues(){
        wireValues = new ContentValues();

        editText = findViewById(R.id.editTextWireType);
        wireValues.put("WIRE_TYPE", editText.getText().toString());

        editText = findViewById(R.id.editTextWireDiameter);
        // The diameter is passed on as raw text with no check.
        wireValues.put("WIRE_DIAMETER", editText.getText().toString());

        editText = findViewById(R.id.editTextWireComment);
        wireValues.put("WIRE_COMMENT", editText.getText().toString());
    }

    private void setValues(){
        editText = findViewById(R.id.editTextWireType);
        editText.setText("");

        editText = findViewById(R.id.editTextWireDiameter);
        // "0.0" mirrors how Float.toString shows a stored diameter.
        editText.setText("0.0");

        editText = findViewById(R.id.editTextWireComment);
        editText.setText("");
    }
}
