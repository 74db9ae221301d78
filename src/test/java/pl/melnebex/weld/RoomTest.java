/*
 * Checks the code Room keeps in e after each setter: 0 when the room, source and eye are all
 * valid, and 1, 2, 3 or 4 for the faults each test names. The tests show the source is checked
 * before the eye.
 */
package pl.melnebex.weld;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RoomTest {

    @Test
    public void badSizeIsOne() {
        Room room = new Room(4f, 3f, 2.5f);
        room.setSourceCoord(1f, 1f, 1f);
        room.setEyeCoord(2f, 2f, 1f);
        assertEquals(0, room.e);
        // A zero width gives 1 even with source and eye inside.
        room.setRoomCoord(4f, 0f, 2.5f);
        assertEquals(1, room.e);
    }

    @Test
    public void sourceOnOrBeyondAWallIsTwo() {
        Room room = new Room(4f, 3f, 2.5f);
        // A new Room reports 2 before a source is set, and 3 once only the source is set.
        assertEquals(2, room.e);
        room.setEyeCoord(2f, 2f, 1f);
        // x equal to the room length 4 already counts as on the wall.
        room.setSourceCoord(4f, 1f, 1f);
        assertEquals(2, room.e);
        room.setSourceCoord(3.9f, 2.9f, 2.4f);
        assertEquals(0, room.e);
    }

    @Test
    public void eyeOnOrBeyondAWallIsThree() {
        Room room = new Room(4f, 3f, 2.5f);
        room.setSourceCoord(1f, 1f, 1f);
        assertEquals(3, room.e);
        room.setEyeCoord(2f, 3f, 1f);
        assertEquals(3, room.e);
        room.setEyeCoord(2f, 2f, 2.4f);
        assertEquals(0, room.e);
    }

    @Test
    public void sourceAndEyeOnOneVerticalIsFour() {
        Room room = new Room(4f, 3f, 2.5f);
        room.setSourceCoord(1f, 1f, 1f);
        // The same x and y at different heights gives 4; moving y by 0.5 clears it.
        room.setEyeCoord(1f, 1f, 2f);
        assertEquals(4, room.e);
        room.setEyeCoord(1f, 1.5f, 2f);
        assertEquals(0, room.e);
    }
}
