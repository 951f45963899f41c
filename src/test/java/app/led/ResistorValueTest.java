package app.led;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Snapping a resistance to the E12/E24 series. */
public class ResistorValueTest {

    /** A negative resistance, as when the LEDs need more than the supply gives, is marked -1 with zero bands. */
    @Test
    public void negativeResistanceIsMarkedWithZeroBands() {
        ResistorValue value = new ResistorValue(-40, 12);
        assertEquals(-1, value.ohms, 0);
        assertArrayEquals(new int[] { 0, 0, 0, 12 }, value.parts);
    }
}
