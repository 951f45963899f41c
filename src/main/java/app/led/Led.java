/*
 * Value holder for one stored LED: row id, name, voltage, current and image resource id, all
 * final.
 */
package app.led;

public final class Led {

  public final long id;

  public final int image;

  public final String name;

  public final Double voltage;

  public final Double current;

  public Led(long id, String name, Double voltage, Double current, int image) {
    this.id = id;
    this.name = name;
    this.voltage = voltage;
    this.current = current;
    this.image = image;
  }
}
