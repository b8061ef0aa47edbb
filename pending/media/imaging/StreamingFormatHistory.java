/*
 * Holds a tag-named logger, an empty linked list and a timestamp field starting at minus one.
 */
package media.imaging;

import Y4.c_2;

import java.util.LinkedList;

public class StreamingFormatHistory {
    private static final c_2 logger = new c_2(
            "StreamingFormatChecker", "");
    private final LinkedList history = new LinkedList();
    private long lastTimestamp = -1;

}
