/*
 * Stores LED types in a local SQLite table and reads them back as Led objects. A new database is
 * filled from four parallel arrays, one row per index; an upgrade from below version 2 inserts
 * only the 1W SMD row. loadLeds queries every row and closes the cursor and database afterwards.
 */
package app.led;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import com.teltario.ledcalculator.R;

public final class LedDatabase extends SQLiteOpenHelper {

  /**
   * Index i of voltages, currents, names and images describes one LED, so all four must keep the
   * same length and order.
   */
  public final double[] voltages =
      new double[] { 1.5, 1.7, 1.7, 1.7, 1.85, 2, 2.1, 2.1, 2.2, 3.2, 3.6, 3.6, 4.5, 3.3 };

  public final double[] currents =
      new double[] { 50, 50, 10, 2, 20, 10, 10, 10, 10, 20, 20, 20, 20, 300 };

  public int[] images;

  /**
   * Assigned only in onCreate, like images, so both stay null when the database already exists.
   */
  public static String[] names;

  public LedDatabase(Context context) {
    // Version 2; opening an older database runs onUpgrade.
    super(context, "LEDs.db", null, 2);
  }

  public final ArrayList<Led> loadLeds() {
    try {
      SQLiteDatabase database = getReadableDatabase();

      Cursor cursor =
          database.query("LEDs", new String[] {
                  "_id", "name", "voltage", "current", "image" }, null, null, null, null, null);

      int idIndex = cursor.getColumnIndex("_id");
      int nameIndex = cursor.getColumnIndex("name");
      int voltageIndex = cursor.getColumnIndex("voltage");
      int currentIndex = cursor.getColumnIndex("current");
      int imageIndex = cursor.getColumnIndex("image");

      try {
        // An empty table gives an empty list, not null.
        if (cursor.moveToFirst()) {
          ArrayList<Led> leds = new ArrayList<Led>();

          do {
              long id = cursor.getLong(idIndex);
            String name = cursor.getString(nameIndex);
            double voltage = cursor.getDouble(voltageIndex);
            double current = cursor.getDouble(currentIndex);
            int image = cursor.getInt(imageIndex);
            leds.add(new Led(id, name, voltage, current, image));
          } while (cursor.moveToNext());

            return leds;
        }

        return new ArrayList<>();
      }
       finally {
        // Runs on both return paths, closing the cursor and then the database after each load.
        cursor.close();

        database.close();
      }
    } catch (Exception e) {
      // Any failure while opening, querying or reading is printed and returned as null, so callers
      // must handle null as well as an empty list.
      e.printStackTrace();

      return null;
    }
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
    // With _id as INTEGER PRIMARY KEY SQLite assigns ids, so the inserts leave it out.
    db.execSQL("CREATE TABLE LEDs (_id INTEGER PRIMARY KEY, name TEXT, voltage REAL, current REAL,image INTEGER);");

    names =
        new String[] { "Infrared 940nm", "Infrared 880nm", "Red Standard", "Red Low current", "Red Super bright",
                "Red Bright", "Yellow Standard", "Orange Standard", "Green Standard", "Blue Green",
                "Super Blue", "White Cool", "Blue High intensity", "1W High Power SMD" };

    images =
        new int[] { R.drawable.led, R.drawable.led, R.drawable.led_red, R.drawable.led_red,
            R.drawable.led_red, R.drawable.led_red, R.drawable.led_yellow, R.drawable.led_orange,
            R.drawable.led_green, R.drawable.led_blue_2, R.drawable.led_blue_2,
            R.drawable.led_white, R.drawable.led_blue_2, R.drawable.led_1w };

    // Example: index 13 inserts 1W High Power SMD with 3.3 and 300.
    for (int i = 0; i < names.length; ++i) {
      String name = names[i];
      double voltage = voltages[i];
      double current = currents[i];
      int image = images[i];

      ContentValues initialValues = new ContentValues();
      initialValues.put("name", name);
      initialValues.put("voltage", voltage);
      initialValues.put("current", current);
      initialValues.put("image", image);

      db.insert("LEDs", null, initialValues);
    }
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    if (oldVersion < 2) {
        // These values equal index 13 of the onCreate arrays; change both together.
        String name = "1W High Power SMD";
        double voltage = 3.3;
        double current = 300;
        int image = R.drawable.led_1w;

      ContentValues initialValues = new ContentValues();
      initialValues.put("name", name);
      initialValues.put("voltage", voltage);
      initialValues.put("current", current);
      initialValues.put("image", image);

      db.insert("LEDs", null, initialValues);
    }
  }
}
